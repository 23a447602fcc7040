/*
 * Draws the party status panel below the battle field as four 25-unit rows starting at y 249, one
 * per member. Each row layers a background strip, a face cut, the name, red HP and green SP gauges
 * with their values, and the base and job levels. Gauge lengths are the current value over the
 * maximum from Propaties, scaled to the gauge width in integer math.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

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

public class DrawBattleStatus {
    static public void draw(Canvas canvas){
        int chrNo = 0;
        int per = 0;
        String drawCharacter;
        Rect rectSrc;
        Rect rectDst;
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        for(int i = 0; i < 4; i++){
            //背景
            rectSrc = new Rect(0, 0, 320, 25);
            // Row i spans y 249+25i to 274+25i, so the four rows fill 249 to 349.
            rectDst = new Rect(Common.getIntDimension(0), Common.getIntDimension((i * 25) + 249), Common.getIntDimension(0 + 320), Common.getIntDimension((i * 25) + 249 + 25));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BATTLE_STATUS_BG], rectSrc, rectDst, null);

            //顔
            chrNo = Propaties.getChrInfo(i, Const.CHR_INFO.NO);
            // Face cuts are 96 by 36 cells stacked by character NO. They are squeezed into a 64 by
            // 24 box at x 188.
            rectSrc = new Rect(0, chrNo * 36, 0 + 96, (chrNo * 36) + 36);
            rectDst = new Rect(Common.getIntDimension(188),Common.getIntDimension((i * 25) + 249 + 0), Common.getIntDimension(188 + 64), Common.getIntDimension((i * 25) + 249 + 24));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BATTLE_CHR_CUT], rectSrc, rectDst, null);

            //名前
            drawCharacter = Propaties.getChrName(i);
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 6, (i * 25) + 255 + 6, 12, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            //HPゲージ
            per = ((Propaties.getChrInfo(i, Const.CHR_INFO.HP) * 50) / Propaties.getChrStatusInfo(i, 1, Const.CHR_STATUS_INFO.MHP));
            // The fill length is scaled the same way as the bar's ends, so at full HP it reaches
            // exactly from 86 to 136.
            Common.drawStatusBar(Common.getIntDimension(86), Common.getIntDimension((i * 25) + 265 - 1), Common.getIntDimension(86 + 50), Common.getIntDimension((i * 25) + 265 + 5), Color.argb(255, 50, 20, 10), Color.argb(255, 20, 10, 0), Color.argb(255, 220, 60, 30), Color.argb(255, 175, 30, 15), Common.getIntDimension(per), true, canvas);

            //HP
            drawCharacter = ""+Propaties.getChrInfo(i, Const.CHR_INFO.HP);
            // The value is right-aligned to x 136, the gauge's right end. The SP value below does
            // the same at 184.
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 136, (i * 25) + 250 + 7, 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
            //SPゲージ
            per = ((Propaties.getChrInfo(i, Const.CHR_INFO.MP) * 40) / Propaties.getChrStatusInfo(i, 1, Const.CHR_STATUS_INFO.MMP));
            Common.drawStatusBar(Common.getIntDimension(144), Common.getIntDimension((i * 25) + 265 - 1), Common.getIntDimension(144 + 40), Common.getIntDimension((i * 25) + 265 + 5), Color.argb(255, 10, 50, 20), Color.argb(255, 0, 20, 10), Color.argb(255, 30, 220, 60), Color.argb(255, 15, 175, 30), Common.getIntDimension(per), true, canvas);

            //SP
            drawCharacter = ""+Propaties.getChrInfo(i, Const.CHR_INFO.MP);
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 184, (i * 25) + 250 + 7, 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

            //Base Level
            drawCharacter = "BaseLv";
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 258, (i * 25) + 249 + 6, 11, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            drawCharacter = ""+Propaties.getChrInfo(i, Const.CHR_INFO.LV);
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 316, (i * 25) + 249 + 6, 11, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

            //Job Level
            int chrClass = Propaties.getChrInfo(i, Const.CHR_INFO.CLASS);
            drawCharacter = "JobLv";
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 258, (i * 25) + 249 + 6 + 11, 11, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            drawCharacter = ""+Propaties.getChrClassInfo(i, chrClass, 1);
            DrawCharacter.DrawOutsideCharacter(drawCharacter, 316, (i * 25) + 249 + 6 + 11, 11, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        }
    }
}
