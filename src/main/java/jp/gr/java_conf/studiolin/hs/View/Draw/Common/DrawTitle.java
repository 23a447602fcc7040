/*
 * Draws the title screen by stretching the whole background image over the full 320 by 480 layout.
 * It then writes the version name right-aligned 4 units from the right edge at y 440, so the text
 * ends at x 316.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawTitle {

	public static void draw(Canvas canvas) {
		
		Rect srcRect = new Rect(0, 0, GameResorce.imgSystem[Const.SYSTEM_RES.BG].getWidth(),
				GameResorce.imgSystem[Const.SYSTEM_RES.BG].getHeight());
		Rect dstRect = new Rect(Common.getIntDimension(0f), Common.getIntDimension(0f),
				Common.getIntDimension(320f), Common.getIntDimension(480f));
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BG], srcRect, dstRect, null);
		
		// バージョン
		DrawCharacter.DrawOutsideCharacter("Ver " + Propaties.getVersionName(), 320f - 4f, 440f, 16,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.RIGHT, canvas);
		
	}

}
