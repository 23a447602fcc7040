/*
 * Draws each active floating number slot through Common.drawNumeric1, raising and fading it
 * according to the slot's COUNT. Slots with COUNT 0 or below are skipped, and COUNT is only read
 * here.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Propaties;

public class DrawNumric {
    static public void draw(Canvas canvas){
        int cy = 0;
        int val = 255;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        for(int i = 0; i < Const.MAX.NUMERIC; i++){
            int frame = Propaties.getNumericInfo(i, Const.NUMERIC_INFO.COUNT);
            if(frame > 0){
                // The number rises 2 units per step of COUNT, capped at 16 from COUNT 8 on.
                cy = frame * 2;
                val = 255;
                if(cy > 16) cy = 16;
                // From COUNT 25, alpha falls by 255/5 = 51 per step: 25 gives 255, 29 gives 51 and
                // 30 gives 0.
                if(frame >= 25){
                    val = val - ((frame - 25) * (255 / 5));
                }
                paint.setAlpha(val);
                Common.drawNumeric1(Propaties.getNumericInfo(i, Const.NUMERIC_INFO.NUMERIC),Propaties.getNumericInfo(i, Const.NUMERIC_INFO.X), Propaties.getNumericInfo(i, Const.NUMERIC_INFO.Y) - cy, Propaties.getNumericInfo(i, Const.NUMERIC_INFO.TYPE), Propaties.getNumericInfo(i, Const.NUMERIC_INFO.COLOR), canvas, paint);
            }
        }
    }
}
