/*
 * Clears the canvas to black, then paints background, party, monsters and status panel, so each
 * later layer covers the earlier ones.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.Color;

public class DrawBattleMain {
    static public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        DrawBattleBg.draw(canvas);
        DrawBattleChr.draw(canvas);
        DrawBattleMon.draw(canvas);
        DrawBattleStatus.draw(canvas);
    }
}
