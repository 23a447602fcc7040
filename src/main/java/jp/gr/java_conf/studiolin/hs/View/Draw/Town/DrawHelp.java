/*
 * Draws one page of help: a title bar showing the 1-based page number out of
 * Propaties.getHelpCount(), then a box listing that page's message lines. The page index comes
 * from Propaties.getMenuValue(10, 0), and getHelpMessageCount and getHelpMessage supply the line
 * count and the text for that page.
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
 * ゲームヘルプの描画クラス
 *
 */

public class DrawHelp {

	/**
	 * draw is static and uses no instance state, so no instance is required to call it.
	 */
	public DrawHelp() {

	}
	/**
	 * ヘルプ画面の描画
	 *
	 * @param canvas
	 */
	public static void draw(Canvas canvas) {

		int help = Propaties.getMenuValue(10, 0);
		int[] frame = new int[4];
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// 表題
		frame[0] = 20;
		frame[1] = 20;
		frame[2] = 272;
		frame[3] = 18;
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
		// 表題
		String chara = "ヘルプ";
		DrawCharacter.DrawOutsideCharacter(chara,
				frame[0] + 4,
				frame[1]
						+ 4
						+ 8,
				16.0F, Color.argb(255, 255, 255, 255),
				Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
		//ﾍﾟｰｼﾞ
		chara = (help + 1) + "/" + Propaties.getHelpCount();

		// Right-aligned at x 284, so page counts of any width end at the same point; for example,
		// page index 0 of 5 reads "1/5".
		DrawCharacter.DrawOutsideCharacter(chara,
				frame[0] + 4 + 260,
				frame[1] + 4
						+ 8,
				16.0F, Color.argb(255, 255, 255, 255),
				Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

		// 内容
		frame[0] = 20;
		frame[1] = 50;
		frame[2] = 272;
		frame[3] = 250;

		Common.drawWhiteFrame(Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8),
				Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

		// 各行の描画
		for (int i= 0; i< Propaties.getHelpMessageCount(help); i++)
		{
			// Lines start 8 units below the content box top and step down 16 units each. Every
			// line the page reports is drawn as is, with no wrapping.
			chara = Propaties.getHelpMessage(help, i);

			DrawCharacter.DrawOutsideCharacter(
					chara,
					frame[0] + 4,
					frame[1] + 4 + 4
							+ (i * 16), 14.0F,
					Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0),
					ALIGN.LEFT, canvas);
		}
	}
}
