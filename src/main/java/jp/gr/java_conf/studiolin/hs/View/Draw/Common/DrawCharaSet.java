/*
 * Draws the character setup screen: a full background plus a list of four party members with their
 * cut image, animated icon and name. Two menu values pick the highlighted member and whether the
 * name or the appearance is being edited. That edit mode changes both the bottom caption and which
 * part of the row the blinking frame surrounds. `draw` supplies the background and `drawChrSelect`
 * the list on top.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawCharaSet {

	public static void draw(Canvas canvas) {
		
		// The whole background image is stretched to 320 by 350 layout units, whatever its pixel
		// size.
		Rect srcRect = new Rect(0, 0, GameResorce.imgSystem[Const.SYSTEM_RES.BG].getWidth(),
				GameResorce.imgSystem[Const.SYSTEM_RES.BG].getHeight());
		Rect dstRect = new Rect(Common.getIntDimension(0f), Common.getIntDimension(0f),
				Common.getIntDimension(320f), Common.getIntDimension(350f));
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BG], srcRect, dstRect, null);
		
	}

	// キャラセット画面描画
	public static void drawChrSelect(Canvas canvas) {
		
		// Used only for the translucent name plates. It is recreated on each call, and its colour
		// is set inside the loop.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		int[] frame = new int[4];
		int selectChrPos;
		int selectTypePos;

		int ptn = Propaties.getAnimePattern(4);
		String drawCharacter;
		
		// Index 0 is the highlighted member (0 to 3) and index 1 is the edit mode, where 1 means
		// the name.
		selectChrPos = Propaties.getMenuValue(9, 0);
		selectTypePos = Propaties.getMenuValue(9, 1);

		frame[0] = 8;
		frame[1] = 4;
		frame[2] = 304;
		frame[3] = 20;
		
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2]), Common.getIntDimension(frame[1] + frame[3]),
				canvas);
		
		drawCharacter = "グラディエーターを設定してください。";
		DrawCharacter.DrawOutsideCharacter(drawCharacter, 160, (frame[1] + 2 + 8), 16,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.CENTER, canvas);
		
		// The frame array is reused for the bottom caption bar at y 322, below the last row, which
		// ends at y 306.
		frame[0] = 8;
		frame[1] = 322;
		frame[2] = 304;
		frame[3] = 20;
		
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2]), Common.getIntDimension(frame[1] + frame[3]),
				canvas);
		
		// 名前の変更
		if (selectTypePos == 1) {
			drawCharacter = "名前の変更";
		}
		// 容姿の変更
		else {
			drawCharacter = "容姿の変更";
		}
		DrawCharacter.DrawOutsideCharacter(drawCharacter, 160, (frame[1] + 2 + 8), 16,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.CENTER, canvas);
		
		int chrNo;
		int dx;
		int dy;
		
		// 4人分
		for (int i = 0; i < 4; i++) {
			
			// キャラ番号取得
			chrNo = Propaties.getChrInfo(i, Const.CHR_INFO.NO);
			
			dx = 20;
			// Rows are spaced 70 units apart, so row 3 starts at y 270.
			dy = 60 + i * 70;
			
			// ボタン背景
			Rect srcRect = new Rect(0 * 96, chrNo * 36, (0 + 1) * 96, 36 + chrNo * 36);
			Rect dstRect = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy),
					Common.getIntDimension(dx + 96), Common.getIntDimension(dy + 36));
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BATTLE_CHR_CUT], srcRect, dstRect, null);
			
			// アイコン
			srcRect = new Rect(384 + ptn * 32, chrNo * 32,
					384 + (ptn * 32) + 32, chrNo * 32 + 32);
			dstRect = new Rect(Common.getIntDimension(dx + 100), Common.getIntDimension(dy + 2),
					Common.getIntDimension(dx + 100 + 32), Common.getIntDimension(dy + 2 + 32));
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CHARACTER], srcRect, dstRect, null);
			
			// ネームプレート
			paint.setColor(Color.argb(200, 135, 156, 225));
			// The plate spans x 188 to 298; the name text is inset 4 units inside it.
			dstRect = new Rect(Common.getIntDimension(dx + 168), Common.getIntDimension(dy + 4),
					Common.getIntDimension(dx + 168 + 110), Common.getIntDimension(dy + 4 + 24));
			canvas.drawRect(dstRect, paint);
					
			// キャラ名
			drawCharacter = Propaties.getChrName(i);
			DrawCharacter.DrawOutsideCharacter(drawCharacter, (dx + 172), (dy + 8 + 8), 16,
					Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.LEFT, canvas);

			// 枠
			if (selectChrPos == i) {
				
				// 名前変更
				if (selectTypePos == 1) {
					Common.drawWhiteBlinkSelect(Common.getIntDimension(dx + 164),
							Common.getIntDimension(dy), Common.getIntDimension(dx + 282),
							Common.getIntDimension(dy + 8 + 24), canvas);
				}
				// 画像変更
				else {
					Common.drawWhiteBlinkSelect(Common.getIntDimension(dx - 4), Common.getIntDimension(dy - 4),
							Common.getIntDimension(dx + 136), Common.getIntDimension(dy + 40), canvas);
				}
				
			}
			
		}
		
	}

}
