/*
 * Draws the four party members in a column on the left of the battle screen, each as a 32 by 32
 * cell from the CHARACTER sheet. The sheet row comes from the member's NO. The column comes from
 * the member's state: the fixed cell at x 288 when HP is 0, a cell picked from TURN while
 * VIBRATION is positive, or else the shared idle pattern from getAnimePattern(4). A nonzero FLASH
 * draws the same cell through a white lighting filter.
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

public class DrawBattleChr {
    static public void draw(Canvas canvas){
        int dx = 0;
        int dy = 0;
        int dy2 = 0;
        int CurPtn = 0;
        int AniPtn = 0;
        Rect rectSrc;
        Rect rectDst;
        Paint paintLight = new Paint();
        paintLight.setAntiAlias(true);
        // Multiplying by white and then adding white pushes every colour channel to 255 and keeps
        // alpha, so the sprite's shape is drawn solid white.
        LightingColorFilter flashFilter = new LightingColorFilter( 0xFFFFFF, 0xFFFFFF);
        paintLight.setColorFilter(flashFilter);

        for(int i = 0; i < 4; i++){
            CurPtn = Propaties.getChrInfo(i, Const.CHR_INFO.NO);
            AniPtn = Propaties.getBattleChrInfo(i, Const.BATTLE_CHR_INFO.VIBRATION);
            int flash = Propaties.getBattleChrInfo(i, Const.BATTLE_CHR_INFO.FLASH);
            int turn = Propaties.getBattleChrInfo(i, Const.BATTLE_CHR_INFO.TURN);
            dx = 30;
            // Rows are 48 units apart from y 50, so member 0 is at 50 and member 3 is at 194.
            dy = 50 + (i * 48);
            dy2 = Propaties.getAnimePattern(4);
            if(Propaties.getChrInfo(i, Const.CHR_INFO.HP) == 0){
                rectSrc = new Rect(288, CurPtn * 32, 288+32, CurPtn * 32 + 32);
                dy2 = 0;
            }
            else{
                if(AniPtn > 0){
                        // While vibrating, the column is turn/4+3, so TURN 0-3 uses cell 3 and
                        // TURN 4-7 uses cell 4. turn/4 is also kept in dy2 to shift the sprite
                        // left.
                        rectSrc= new Rect((turn / 4 + 3) * 32, CurPtn * 32, (turn / 4 + 3) * 32 + 32, CurPtn * 32 + 32);
                        dy2 = turn / 4;
                }
                else{
                    rectSrc= new Rect(dy2 * 32, CurPtn * 32, dy2 * 32 + 32, CurPtn * 32 + 32);
                        dy2 = 0;
                }
            }
            // Both edges move left by dy2*2. With dy2 at 1, the 32-wide box spans 28 to 60 instead
            // of 30 to 62. The idle and defeated branches set dy2 to 0, so only a vibrating sprite
            // is shifted.
            rectDst = new Rect(Common.getIntDimension(dx - (dy2 * 2)), Common.getIntDimension(dy), Common.getIntDimension(62 - (dy2 * 2)), Common.getIntDimension(dy + 32));
            if(flash==0) canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CHARACTER], rectSrc, rectDst, null);
            else canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CHARACTER], rectSrc, rectDst, paintLight);
        }
    }
}
