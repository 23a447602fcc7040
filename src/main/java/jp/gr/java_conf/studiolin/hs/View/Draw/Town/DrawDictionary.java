/*
 * Draws the two panels of the monster dictionary: a scrolling list of fifteen numbered entries and
 * a detail panel for the entry under the cursor. Both read the same menu state:
 * Propaties.getMenuValue(8, 1) is the cursor row within the visible window, and getMenuValue(8, 2)
 * is the number of the first visible monster. Their sum is the selected monster number in both
 * panels. A monster whose getMonDictionary flag is 0 shows only a placeholder name; otherwise its
 * name, picture and eight stat bars appear, and drawGrade scales each bar between a fixed minimum
 * and maximum. Frame and picture rectangles pass through Common.getIntDimension, while text
 * positions go to DrawCharacter unscaled.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * モンスター図鑑画面描画クラス
 *
 */

public class DrawDictionary {

	/**
	 * モンスター一覧の描画
	 *
	 * @param canvas
	 */
	public static void drawSelectMonster(Canvas canvas) {

		// The cursor is a row within the window (0 to 14), not a monster number; with scroll 10
		// and cursor 2, monster 12 is highlighted.
		int selectListPos = Propaties.getMenuValue(8, 1);
		int selectListScrollPos = Propaties.getMenuValue(8, 2);

		int y = 0;
		// frame holds left, top, width and height; drawWhiteFrame adds 8 to width and height, so
		// this list frame runs from 8 to 171 horizontally.
		int[] frame = new int[] { 8, 8, 155, 330 };
		// 下地
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

		// 表示
		for (int i = 0; i < 15 && i < Const.MAX.MON; i++) {
			// Row i shows monster scroll + i. The loop stops at 15 rows or at Const.MAX.MON,
			// whichever is smaller.
			int monNo = selectListScrollPos + i;
			int flg = Propaties.getMonDictionary(monNo);
			String chara = "";
			// 選択マーク
			if (selectListPos == i) {

				// Rows are 22 units tall and start 4 below the frame top, so row 3's highlight
				// spans 78 to 100 vertically.
				Common.drawWhiteSelect(
						Common.getIntDimension(frame[0] + 4),
						Common.getIntDimension(frame[1] + 4 + (i * 22)),
						Common.getIntDimension(frame[0] + frame[2] + 4),
						Common.getIntDimension(frame[1] + 4 + (i * 22) + 22),
						canvas);
			}
			// NO
			y = frame[1] + 5 + (i * 22) + 3 + 7;
			// Zero-pads to three digits, so monster 7 reads "007"; right alignment at x 38 keeps
			// the numbers lined up.
			chara = String.format("%1$03d", monNo);
			DrawCharacter.DrawOutsideCharacter(chara,
					frame[0] + 4 + 26, y,
					14.0F, Color.argb(255, 255, 255, 255),
					Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
			// モンスター
			if (flg == 0) {
				// Flag 0 marks an unregistered monster, so its real name is withheld.
				chara = "？？？？？？？？";
			} else {
				chara = Propaties.getMonName(monNo);
			}
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4
					+ 26 + 8, y,
					14.0F, Color.argb(255, 255, 255, 255),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

		}
	}

	/**
	 * モンスター図鑑詳細の描画
	 *
	 * @param canvas
	 */
	public static void drawDetailMonster(Canvas canvas) {

		int selectListPos = Propaties.getMenuValue(8, 1);
		int selectListScrollPos = Propaties.getMenuValue(8, 2);
		// This is the same sum the list uses for row i, so the detail panel always describes the
		// highlighted row.
		int monNo = selectListPos + selectListScrollPos;
		int flg = Propaties.getMonDictionary(monNo);
		int dicSwitch = Propaties.getDictionarySwitch();
		int y = 0;
		int[] frame = new int[] { 188 - 9, 8, 135 - 9, 330 };

		// The picture size is read first because both the horizontal centring and the
		// bottom-aligned placement below depend on it.
		int width = GameResorce.imgMon[dicSwitch].getWidth();
		int height = GameResorce.imgMon[dicSwitch].getHeight();

		// The frame spans x 179 to 313.
		frame[0] = 179;
		frame[1] = 8;
		frame[2] = 126;
		frame[3] = 330;
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
		// モンスター名
		String chara = "";
		if (flg == 0) {
			chara = "？？？？？？？？";
		} else {
			chara = Propaties.getMonName(monNo);
		}
		// y is still 0 here, so the name is centred on frame[1]+11.
		DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
				+ y + 7,
				14.0F, Color.argb(255, 255, 255, 255),
				Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
		// Moves past the name line; the picture block then adds 140, so the picture's bottom edge
		// lands at frame[1] + 154 = 162.
		y += 14;
		// 未登録のモンスターは絵とパラメータを表示しない
		if (flg != 0) {
			// 絵
			int x = frame[0] + (frame[2] / 2) - (width / 2);
			// The picture is drawn with its bottom edge on this line and its top at height units
			// above it, so taller pictures grow upward instead of pushing the stat rows down.
			y += 140;
			Rect srcRect = new Rect(0, 0, width, height);
			Rect dstRect = new Rect(Common.getIntDimension(x),
					Common.getIntDimension(frame[1] + y - height),
					Common.getIntDimension(x + width),
					Common.getIntDimension(frame[1] + y));
			canvas.drawBitmap(GameResorce.imgMon[dicSwitch], srcRect, dstRect,
					null);
			// HP
			chara = "Ｈ　Ｐ";
			// Each stat row puts its label at the frame's left edge and its 80-unit bar at
			// frame[0] + 44, i.e. from 223 to 303, inside the frame's right edge at 313.
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.HP),
					80,
					250,
					canvas);
			// Rows are 22 units apart. Each stat has its own bar range (HP 80–250, attack 75–150,
			// defence 60–140, speed 0–140, each resistance 0–300), so bars of equal length do not
			// mean equal raw values.
			y += 22;
			// 攻撃力
			chara = "攻撃力";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.DAMAGE),
					75,
					150,
					canvas);
			y += 22;
			// 防御力
			chara = "防御力";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.ARMOR),
					60,
					140,
					canvas);
			y += 22;
			// 敏捷
			chara = "敏　捷";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.SPEED),
					0,
					140,
					canvas);
			y += 22;
			// 火抵抗
			chara = "火抵抗";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.F_RESI),
					0,
					300,
					canvas);
			y += 22;
			// 氷抵抗
			chara = "氷抵抗";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.I_RESI),
					0,
					300,
					canvas);
			y += 22;
			// 雷抵抗
			chara = "雷抵抗";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.L_RESI),
					0,
					300,
					canvas);
			y += 22;
			// 風抵抗
			chara = "風抵抗";
			DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4, frame[1] + 4
					+ y + 6,
					12.0F, Color.argb(255, 50, 255, 155),
					Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			// ﾊﾟﾗﾒｰﾀ
			drawGrade(frame[0] + 44, frame[1] + 4
					+ y, Propaties.getMonInfo(monNo, Const.MON_INFO.W_RESI),
					0,
					300,
					canvas);
			y += 22;
		}

	}
	/**
	 * 図鑑のパラメータグレードの描画
	 * @param x
	 * @param y
	 * @param param
	 * @param min
	 * @param max
	 * @param canvas
	 */
	private static void drawGrade(int x, int y, int param, int min, int max, Canvas canvas) {
		// Maps param linearly onto 0–80 pixels using integer division. For example, HP 165 on the
		// 80–250 range gives (85 * 80) / 170 = 40, which is half a bar, and param equal to max
		// gives the full 80.
		int grade =((param-min) * 80) / (max-min);

		// The GRADE image holds the empty bar in rows 11–22 and the filled bar in rows 0–11. The
		// empty bar is drawn first, at full width, as the background.
		Rect srcRect = new Rect(0, 11, 80, 11 + 11);
		Rect dstRect = new Rect(Common.getIntDimension(x),
				Common.getIntDimension(y), Common.getIntDimension(x
						+ 80),
				Common.getIntDimension(y + 11));
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.GRADE],
				srcRect, dstRect, null);

		// The filled bar is then cropped to grade pixels from the left and drawn over the
		// background, so the two draws must stay in this order.
		srcRect = new Rect(0, 0, grade, 11);
		dstRect = new Rect(Common.getIntDimension(x),
				Common.getIntDimension(y), Common.getIntDimension(x
						+ grade),
				Common.getIntDimension(y + 11));
		canvas.drawBitmap(
				GameResorce.imgSystem[Const.SYSTEM_RES.GRADE], srcRect,
				dstRect, null);
	}
}
