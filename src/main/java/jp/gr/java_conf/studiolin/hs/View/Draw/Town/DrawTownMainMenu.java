/*
 * Draws the town main menu as nine labels stacked in a white frame. The row whose index equals
 * Propaties.getMenuValue(0, 0) is highlighted.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawTownMainMenu {
    public static void draw(Canvas canvas) {
        String drawStr;
        final String[] menuName = {"迷宮", "装備", "雑貨屋", "技能", "状態", "転職", "闘技場", "図鑑", "設定"};
        int mainMenuPos = Propaties.getMenuValue(0, 0);

        // The frame's bottom edge comes from the entry count: 9 × 24 + 16 = 232. Adding a name to
        // menuName therefore enlarges the frame too.
        Common.drawWhiteFrame(
                Common.getIntDimension(8),
                Common.getIntDimension(8),
                Common.getIntDimension(96),
                Common.getIntDimension(menuName.length * 24 + 8 + 8),
                canvas);
        for (int i = 0; i < menuName.length; i++) {
            // Row i spans y from 12 + 24i to 36 + 24i, so row 2 covers 60 to 84. A cursor outside
            // 0 to 8 highlights nothing.
            if (mainMenuPos == i) {
                Common.drawWhiteSelect(
                        Common.getIntDimension(12),
                        Common.getIntDimension(i * 24 + 12),
                        Common.getIntDimension(92),
                        Common.getIntDimension(i * 24 + 12 + 24)
                        , canvas);
            }
            drawStr = menuName[i];
            DrawCharacter.DrawOutsideCharacter(drawStr, 12, i * 24 + 12 + 11, 22, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        }
    }
}
