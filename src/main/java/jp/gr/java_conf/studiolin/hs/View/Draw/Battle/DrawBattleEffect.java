/*
 * Draws every active battle effect slot as a 96 by 96 frame from a strip bitmap, scaled into a 48
 * by 48 box at the slot's X and Y. The slot's TYPE picks the bitmap in imgSystem, and its COUNT
 * picks the frame. When COUNT is above 1, the adjacent frame is drawn first, lighter and more
 * transparent, under the current one, so consecutive frames blend. Slots with COUNT 0 or below are
 * skipped, and COUNT is only read here.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;

public class DrawBattleEffect {
    // ****************************************************************************
    // ■ draw(Canvas canvas)
    // 　概要    ：エフェクト表示
    // ****************************************************************************
    static public void draw(Canvas canvas){
        int dx;
        int dy;
        int bx;
        int type;
        int frame;
        Rect rectSrc;
        Rect rectDst;

        Paint paintLight = new Paint();
        paintLight.setAntiAlias(true);

        for (int i = 0; i < Const.MAX.BATTLE_EFFECT; i++){
            frame = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.COUNT);
            if(frame > 0) {
                if(frame > 1){
                    dx = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.X);
                    dy = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.Y);
                    type = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.TYPE);
                    // Type 17 walks the strip forward with COUNT and the other types walk it
                    // backward. At COUNT 3, type 17 uses cell 2 for the trail and cell 3 for the
                    // main frame, while other types use cells 9 and 8.
                    if(type == 17) bx = (frame - 1) * 96;
                    else bx = (12 - frame) * 96;

                    // Colours are kept, 0x40 is added to each channel, and alpha is 100. The trail
                    // therefore comes out lighter and fainter than the main frame, which adds 0x20
                    // at alpha 200.
                    LightingColorFilter flashFilter = new LightingColorFilter( 0xFFFFFF, 0x404040);
                    paintLight.setColorFilter(flashFilter);
                    paintLight.setAlpha(100);

                    rectSrc = new Rect(bx,0 , bx + 96, 96);
                    rectDst = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy), Common.getIntDimension(dx + 48), Common.getIntDimension(dy + 48));
                    canvas.drawBitmap(GameResorce.imgSystem[type], rectSrc, rectDst, paintLight);
                }
                {
                    dx = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.X);
                    dy = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.Y);
                    type = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.TYPE);
                    if(type == 17) bx = frame * 96;
                    else bx = (11 - frame) * 96;

                    LightingColorFilter flashFilter = new LightingColorFilter(0xFFFFFF, 0x202020);
                    paintLight.setColorFilter(flashFilter);
                    paintLight.setAlpha(200);

                    rectSrc = new Rect(bx,0 , bx + 96, 96);
                    rectDst = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy), Common.getIntDimension(dx + 48), Common.getIntDimension(dy + 48));
                    canvas.drawBitmap(GameResorce.imgSystem[type], rectSrc, rectDst, paintLight);
                }
            }
        }
    }
}
