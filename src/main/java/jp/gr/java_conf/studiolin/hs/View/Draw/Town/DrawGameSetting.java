/*
 * Draws the game settings screen: a title box, then a seven-row menu showing BGM and SE volume,
 * the minimum rank of obtained equipment, auto-save, and two centred entries for sort and
 * character settings. The cursor from Propaties.getMenuValue(6, 0) counts only selectable items
 * and is converted to a row index before the highlight is drawn. Rows are 24 units tall; labels
 * sit on the left and current values are right-aligned 130 units further in.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * ゲーム設定画面描画クラス
 *
 */

public class DrawGameSetting {

	/**
	 * ゲーム設定画面の描画
	 *
	 * @param canvas
	 */
	public static void drawSelectSetting(Canvas canvas) {

		// This cursor value ranges over six selectable items, while the menu box has seven rows.
		int selectListPos = Propaties.getMenuValue(6, 0);
		int[] frame = new int[4];
		String[] settingSwitch = { "OFF", "ON" };
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		// ランク設定の2行目は選択対象外のため飛ばす
		if (selectListPos >= 2) {
			// The rank setting takes two rows, with its label on row 2 and its value on row 3.
			// With this shift, cursor 2 lands on the value row, row 2 is never highlighted, and
			// cursor 5 reaches row 6, the last row.
			selectListPos++;
		}
		// 表題
		frame[0] = 76;
		frame[1] = 70;
		frame[2] = 160;
		frame[3] = 18;
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
		// 表題
		String chara = "ゲーム設定";
		DrawCharacter.DrawOutsideCharacter(chara,
				frame[0] + 4,
				frame[1] + 4 + 8,
				16.0F, Color.argb(255, 255, 255, 255),
				Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

		// メニュー表示
		frame[0] = 76;
		frame[1] = 100;
		frame[2] = 160;
		// Seven rows of 24 units make the menu box 168 units tall.
		frame[3] = (24 * 7);
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
		// 選択
		Common.drawWhiteSelect(
				Common.getIntDimension(frame[0] + 4),
				Common.getIntDimension(frame[1] + 4
						+ (selectListPos * 24)),
				Common.getIntDimension(frame[0] + frame[2] + 4),
				Common.getIntDimension(frame[1] + 4
						+ 24 + (selectListPos * 24)),
				canvas);
		// BGM
		chara = "BGM";
		DrawCharacter.DrawOutsideCharacter(chara, frame[0]
				+ 4 + 8,
				frame[1] + 4
						+ 4 + 8,
				16.0F,
				Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0),
				ALIGN.LEFT, canvas);

		// Multiplying the volume fraction by 100, adding 0.5 and truncating rounds to the nearest
		// percent, so 0.456 shows as 46%.
		chara = String.valueOf((int) ((Propaties.getBgmVol() * 100) + 0.5f)) + "%";
		DrawCharacter.DrawOutsideCharacter(chara, frame[0]
				+ 4 + 8
				+ 130, frame[1]
						+ 4
						+ 4 + 8,
						16.0F,
				Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0),
				ALIGN.RIGHT, canvas);

		// SE
		chara = "SE";
		DrawCharacter.DrawOutsideCharacter(
				chara,
				frame[0] + 4
						+ 8,
				frame[1] + 4 + 4
						+ 8
						+ 24, 16.0F,
				Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0),
				ALIGN.LEFT, canvas);

		chara = String.valueOf((int) ((Propaties.getSeVol() * 100) + 0.5f)) + "%";
		DrawCharacter.DrawOutsideCharacter(chara, frame[0]
				+ 4 + 8
				+ 130, frame[1]
						+ 4
						+ 4 + 8
						+ 24, 16.0F, Color
						.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0),
				ALIGN.RIGHT, canvas);

		// 取得装備のﾗﾝｸ

		chara = "取得装備のﾗﾝｸ設定";
		DrawCharacter.DrawOutsideCharacter(
				chara,
				frame[0] + 4
						+ 8,
				frame[1]
						+ 4
						+ 4
						+ 8
						+ (24 * 2), 16.0F,
				Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0),
				ALIGN.LEFT, canvas);

		// The stored rank is zero-based, so 0 reads as rank 1. The text colour is whatever
		// getIconBackColor returns for that rank.
		chara = "ﾗﾝｸ" + (Propaties.getGetItemRank() + 1) + "以上";
		DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4
				+ 8 + 130, frame[1]
				+ 4 + 4 + 8
				+ (24 * 3), 16.0F, Propaties.getIconBackColor(
				0, Propaties.getGetItemRank(), 0), Color.argb(255, 0, 0, 0),
				ALIGN.RIGHT, canvas);
		// ｵｰﾄｾｰﾌﾞ
		chara = "ｵｰﾄｾｰﾌﾞ";
		DrawCharacter.DrawOutsideCharacter(chara, frame[0] + 4
				+ 8, frame[1] + 4
				+ 4 + 8 + (24 * 4),
				16.0F,
				Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0),
				ALIGN.LEFT, canvas);
		// getAutoSave indexes the two-entry array directly: 0 gives OFF and 1 gives ON.
		chara = settingSwitch[Propaties.getAutoSave()];
		DrawCharacter.DrawOutsideCharacter(
				chara,
				frame[0] + 4
						+ 8
						+ 130,
				frame[1]
						+ 4
						+ 4
						+ 8
						+ (24 * 4), 16.0F,
				Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0),
				ALIGN.RIGHT, canvas);

		// ｿｰﾄ設定
		chara = "ｿｰﾄ設定";
		// The last two rows are centred at frame[0] + 80 in yellow instead of being split into a
		// label and a value.
		DrawCharacter.DrawOutsideCharacter(chara,
				frame[0] + (frame[2] / 2),
				frame[1] + 4 + 4
						+ (24 * 5) + 8,
				16.0F,
				Color.argb(255, 250, 250, 50), Color.argb(255, 0, 0, 0),
				ALIGN.CENTER, canvas);
		chara = "ｷｬﾗｸﾀｰ設定変更";
		DrawCharacter.DrawOutsideCharacter(chara,
				frame[0] + (frame[2] / 2),
				frame[1] + 4 + 4
						+ (24 * 6) + 8,
				16.0F,
				Color.argb(255, 250, 250, 50), Color.argb(255, 0, 0, 0),
				ALIGN.CENTER, canvas);

	}
}
