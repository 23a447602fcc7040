/*
 * Stretches the whole system background bitmap into the 320 by 350 area at the top-left of the
 * canvas, with the destination corners scaled by Common.getIntDimension.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;

/**
 * タウン背景描写クラス
 * 
 */
public class DrawTownBg {

	/**
	 * 画像描写処理
	 */
	public static void draw(Canvas g2) {
		// 背景画像描写
		Rect rectSrc = new Rect(0,
				0,
				GameResorce.imgSystem[Const.SYSTEM_RES.BG].getWidth(),
				GameResorce.imgSystem[Const.SYSTEM_RES.BG].getHeight());
		Rect rectDst = new Rect(Common.getIntDimension(0f),
				Common.getIntDimension(0f),
				Common.getIntDimension(320f),
				Common.getIntDimension(350f));
		// A null Paint draws the bitmap with default settings.
		g2.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BG], rectSrc, rectDst, null);
	}

}
