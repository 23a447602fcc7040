/*
 * Draws up to three timed battle messages, each in a white frame 304 wide and 20 tall, and counts
 * each shown message down by one per call. A slot is shown only while its count is positive. Its
 * text is left, centre or right aligned according to its position value.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.Color;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawBattleMessage {
    static public void draw(Canvas canvas){
        int fc;
        int []frame = new int [4];

        for(int i = 0; i < 3; i++){
        if (Propaties.getBattleMessageCount(i) > 0){
            fc = Propaties.getBattleMessageColor(i);
            frame[0] = 8;
            // Slot 0 sits at y 4 and slot 1 at y 224, and slot 2 is moved to y 322 below.
            frame[1] = 4 + (i * 220);
            frame[2] = 304;
            frame[3] = 20;

            if (i == 2) {
                frame[1] = 322;
            }
            Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2]), Common.getIntDimension(frame[1] + frame[3]), canvas);
            // Positions 0, 1 and 2 anchor the text at x 12, 160 and 308, and any other value
            // leaves the frame empty. py is the frame top plus 10, which DrawOutsideCharacter
            // centres the glyphs on, so the text sits in the middle of the 20-unit frame.
            if (Propaties.getBattleMessagePos(i) == 0) {
                DrawCharacter.DrawOutsideCharacter(Propaties.getBattleMessage(i), 12, frame[1] + 2 + 8, 16, fc, Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            } else if (Propaties.getBattleMessagePos(i) == 1) {
                DrawCharacter.DrawOutsideCharacter(Propaties.getBattleMessage(i), 160, frame[1] + 2 + 8, 16, fc, Color.argb(255, 0, 0, 0), ALIGN.CENTER, canvas);
            } else if (Propaties.getBattleMessagePos(i) == 2) {
                DrawCharacter.DrawOutsideCharacter(Propaties.getBattleMessage(i), 308, frame[1] + 2 + 8, 16, fc, Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
            }
            // Counting down here ties each message's lifetime to the number of frames it is drawn.
            Propaties.incBattleMessageCount(i, -1);
        }
        }
    }
}
