/*
 * Paints the battle background by stretching the whole BG system bitmap onto a fixed 320 by 248
 * region at the top-left, scaled through Common.getIntDimension.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;

public class DrawBattleBg {
    static public void draw(Canvas canvas){
        Rect rectSrc;
        Rect rectDst;

        rectSrc = new Rect(0, 0, GameResorce.imgSystem[Const.SYSTEM_RES.BG].getWidth(), GameResorce.imgSystem[Const.SYSTEM_RES.BG].getHeight());
        // The box stops at y 248, which leaves rows 249 and below for the status panel that
        // DrawBattleStatus paints.
        rectDst = new Rect(Common.getIntDimension(0), Common.getIntDimension(0), Common.getIntDimension(320), Common.getIntDimension(248));
        canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BG], rectSrc, rectDst, null);

    }
}
