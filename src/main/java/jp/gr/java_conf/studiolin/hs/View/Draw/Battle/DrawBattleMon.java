/*
 * Draws each monster in the current battle right-aligned at x 290, standing on a baseline that
 * depends on how many monsters there are. Live monsters shake sideways while VIBRATION is positive
 * and turn solid white while FLASH is nonzero. During the BATTLE_SELECT process, their name and an
 * attribute icon are added. Defeated monsters fade out, and the draw itself lowers their fade
 * value, so drawing advances that animation. Bitmaps come from GameResorce.imgMon by the same slot
 * index i used for the battle monster info.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawBattleMon {
    private static Random rnd = new Random();
    /**
     * Both tables are indexed by monster count and cover counts 1 to 3. This one is the first
     * monster's baseline.
     */
    private static int []startPos = {0, 160, 100, 75};
    /**
     * Step between baselines: two monsters stand at 100 and 210, three at 75, 150 and 225, and a
     * single monster at 160.
     */
    private static int []nextPos = {0, 0, 110, 75};

    static public void draw(Canvas canvas){
        int attr;
        int dx;
        int dy;
        int type = 0;
        int hp = 0;
        int Fade = 0;
        int [] colors = new int[4];
        Rect rectSrc;
        Rect rectDst;
        String monName;

        colors[0] = Color.argb(255, 255, 255, 255);
        colors[1] = Color.argb(255, 50, 155, 255);
        colors[2] = Color.argb(255, 255, 240, 50);
        colors[3] = Color.argb(255, 175, 50, 255);

        Paint paintLight = new Paint();
        paintLight.setAntiAlias(true);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Same white flash filter as the party sprites: adding white to every channel makes the
        // sprite solid white while keeping its alpha.
        LightingColorFilter flashFilter = new LightingColorFilter( 0xFFFFFF, 0xFFFFFF);
        paintLight.setColorFilter(flashFilter);

        for(int i = 0; i < Propaties.getBattleMonCount(); i++){
            monName = Propaties.getMonName(Propaties.getBattleMonList(i));
            type = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.TYPE);
            attr = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.ATTR);
            int vib = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.VIBRATION);
            int flash = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.FLASH);
            hp = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.HP);
            Fade = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.FADE);
            int MW = GameResorce.imgMon[i].getWidth();
            int MH = GameResorce.imgMon[i].getHeight();
            // The right edge stays at 290 whatever the bitmap width.
            dx = 290 - MW;
            // dy is the bottom edge, and every rectangle below runs from dy - MH to dy, so each
            // sprite grows upward from its baseline.
            dy = startPos[Propaties.getBattleMonCount()] + (nextPos[Propaties.getBattleMonCount()] * i);
            rectSrc = new Rect(0,0 , 0 + MW, 0+MH);
            // A defeated monster (hp 0) is drawn only while Fade is above 0. Fade drops by one each
            // frame and alpha is Fade*32-1: Fade 8 gives 255 and Fade 1 gives 31.
            if(hp == 0){
                if (Fade > 0) {
                    paint.setAlpha((Fade * 32) - 1);
                    rectDst = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy - MH), Common.getIntDimension(dx + MW), Common.getIntDimension(dy));
                    canvas.drawBitmap(GameResorce.imgMon[i], rectSrc, rectDst, paint);
                    Propaties.calBattleMonInfo(i, 34, -1);
                }

            } else {
                if(vib > 0) {
                    // The offset is -5 to 4 and is redrawn every frame. It also moves the name and
                    // icon drawn below, because they use dx too.
                    dx += rnd.nextInt(10) - 5;
                }
                rectDst = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy - MH), Common.getIntDimension(dx + MW), Common.getIntDimension(dy));
                if (flash==0) canvas.drawBitmap(GameResorce.imgMon[i], rectSrc, rectDst, null);
                else canvas.drawBitmap(GameResorce.imgMon[i], rectSrc, rectDst, paintLight);

                if(Propaties.getProcess() == PROCESS.BATTLE_SELECT){
                    float fpx;
                    // The name is right-aligned to the sprite's right edge just below the
                    // baseline, and its colour comes from colors[TYPE], so TYPE must be 0 to 3.
                    // The returned width places the icon.
                    fpx = DrawCharacter.DrawOutsideCharacter(monName, dx + MW, dy + 6, 12, colors[type], Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
                    rectSrc = new Rect(attr * 24, 0, (attr * 24) + 24, 24);
                    // The 24-unit icon uses cell attr of ATTR_ICON and ends where the name begins.
                    // fpx is already in screen pixels, so it is subtracted after getIntDimension
                    // scaling, not before.
                    rectDst = new Rect(Common.getIntDimension(dx + MW - 24) - (int)fpx, Common.getIntDimension(dy - 6), Common.getIntDimension(dx + MW) - (int)fpx, Common.getIntDimension(dy + 18));
                    // An earlier slot's fade may have left its alpha on the shared paint.
                    paint.setAlpha(255);
                    canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ATTR_ICON], rectSrc, rectDst, paint);
                }
            }
        }
    }
}
