/*
 * Draws the two maze-start panels: a scrolled list of enterable areas with a position counter, and
 * a prompt to start from a checkpoint or from the beginning. Cursor state comes from
 * Propaties.getMenuValue row 1. Column 0 is the highlighted row within the visible window, column
 * 1 is the scroll offset and column 2 is the prompt choice. Each list position is mapped to a maze
 * number through getMazeListInfo. That number then selects the name, the level text and a flag
 * that controls the mark icon.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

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

public class DrawTownMaze {
    /**
     * Frame at 104,8 with an inner size of 148 × 48. The frame reaches 260,64, and its two 24-unit
     * rows fill the 48-unit height exactly.
     */
    public static void drawSelectCp(Canvas canvas) {
        String tmpStr;
        int selectPos = Propaties.getMenuValue(1, 2);
        int tmpStart[] = new int[4];
        final String[] startName = {"ﾁｪｯｸﾎﾟｲﾝﾄから", "始めから"};

        tmpStart[0] = 104;
        tmpStart[1] = 8;
        tmpStart[2] = 148;
        tmpStart[3] = 48;

        Common.drawWhiteFrame(
                Common.getIntDimension(tmpStart[0]),
                Common.getIntDimension(tmpStart[1]),
                Common.getIntDimension(tmpStart[0] + tmpStart[2] + 8),
                Common.getIntDimension(tmpStart[1] + tmpStart[3] + 8)
                , canvas);
        for (int i = 0; i < startName.length; i++) {
            // A selectPos of 0 highlights the checkpoint row and 1 highlights the start row. Any
            // other value leaves both unhighlighted.
            if (selectPos == i) {
                Common.drawWhiteSelect(
                        Common.getIntDimension(tmpStart[0] + 4),
                        Common.getIntDimension(tmpStart[1] + 4 + i * 24),
                        Common.getIntDimension(tmpStart[0] + tmpStart[2] + 4),
                        Common.getIntDimension(tmpStart[1] + 4 + i * 24 + 24)
                        , canvas);
            }
            tmpStr = startName[i];
            DrawCharacter.DrawOutsideCharacter(tmpStr, tmpStart[0] + 4, tmpStart[1] + 4 + i * 24 + 11, 22, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        }
    }

    /**
     * Draws three frames in sequence, reusing tmpBp for each: a header label, a position counter
     * at the top right, and the list.
     */
    public static void drawSelectMaze(Canvas canvas) {
        String tmpStr;
        int tmpBp[] = new int[4];
        Paint paint;
        int selectListPos = Propaties.getMenuValue(1, 0);
        int selectListScrollPos = Propaties.getMenuValue(1, 1);
        int mazeListCount = Propaties.getMazeListCount();

        paint = new Paint();
        paint.setAntiAlias(true);

        tmpBp[0] = 8;
        tmpBp[1] = 8;
        tmpBp[2] = 140;
        tmpBp[3] = 18;

        Common.drawWhiteFrame(
                Common.getIntDimension(tmpBp[0]),
                Common.getIntDimension(tmpBp[1]),
                Common.getIntDimension(tmpBp[0] + tmpBp[2] + 8),
                Common.getIntDimension(tmpBp[1] + tmpBp[3] + 8)
                , canvas);
        tmpStr = "選択可能ｴﾘｱ";
        DrawCharacter.DrawOutsideCharacter(tmpStr, tmpBp[0] + 4, tmpBp[1] + 4 + 8, 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

        tmpBp[0] = 224;
        tmpBp[1] = 14;
        tmpBp[2] = 80;
        tmpBp[3] = 12;

        Common.drawWhiteFrame(
                Common.getIntDimension(tmpBp[0]),
                Common.getIntDimension(tmpBp[1]),
                Common.getIntDimension(tmpBp[0] + tmpBp[2] + 8),
                Common.getIntDimension(tmpBp[1] + tmpBp[3] + 8)
                , canvas);
        // The counter is 1-based and absolute: cursor 3 with scroll 10 displays "14/20" when 20
        // mazes are listed.
        tmpStr = (selectListPos + selectListScrollPos + 1) + "/" + mazeListCount;
        // Right-aligned at x = 224 + 4 + 80 − 4 = 304, the inner right edge of the counter frame.
        DrawCharacter.DrawOutsideCharacter(tmpStr, tmpBp[0] + 4 + tmpBp[2] - 4, tmpBp[1] + 4 + 7, 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

        tmpBp[0] = 8;
        tmpBp[1] = 38;
        tmpBp[2] = 296;
        // An inner height of 288 holds exactly 12 rows of 24, which matches the loop's limit of
        // 12.
        tmpBp[3] = 288;

        Common.drawWhiteFrame(
                Common.getIntDimension(tmpBp[0]),
                Common.getIntDimension(tmpBp[1]),
                Common.getIntDimension(tmpBp[0] + tmpBp[2] + 8),
                Common.getIntDimension(tmpBp[1] + tmpBp[3] + 8)
                , canvas);
        // Shows up to 12 rows starting at the scroll offset. With fewer than 12 mazes, the loop
        // stops at mazeListCount.
        for (int i = 0; i < 12 && i < mazeListCount; i++) {
            int mazeNo = Propaties.getMazeListInfo(selectListScrollPos + i);
            int mazeFlag = Propaties.getCanMazeListInfo(mazeNo);
            if (selectListPos == i) {
                Common.drawWhiteSelect(
                        Common.getIntDimension(tmpBp[0] + 4),
                        Common.getIntDimension(tmpBp[1] + 4 + i * 24),
                        Common.getIntDimension(tmpBp[0] + tmpBp[2] + 4),
                        Common.getIntDimension(tmpBp[1] + 4 + i * 24 + 24)
                        , canvas);
            }
            // Flags 0 and 1 draw no mark. Flag 2 or above picks a 48 × 24 cell from the MAZE_MARK
            // sheet at x = (flag − 2) × 48, so flag 3 reads source x 48 to 96.
            if (mazeFlag > 1) {
                Rect tmpSrcRect = new Rect((mazeFlag - 2) * 48, 0, (mazeFlag - 2) * 48 + 48, 24);
                Rect tmpDstRect = new Rect(
                        Common.getIntDimension(tmpBp[0] + 4),
                        Common.getIntDimension(tmpBp[1] + 4 + i * 24),
                        Common.getIntDimension(tmpBp[0] + 4 + 48),
                        Common.getIntDimension(tmpBp[1] + 4 + i * 24 + 24)
                );
                canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.MAZE_MARK], tmpSrcRect, tmpDstRect, null);
            }
            tmpStr = Propaties.getMazeName(mazeNo);
            // The name starts at x 62, just past the 48-unit mark slot. The level text is drawn at
            // x 228 on the same baseline.
            DrawCharacter.DrawOutsideCharacter(tmpStr, tmpBp[0] + 4 + 50, tmpBp[1] + 4 + i * 24 + 4 + 8, 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            tmpStr = "Lv" + Propaties.getMonsterHabitat(mazeNo, 0);
            DrawCharacter.DrawOutsideCharacter(tmpStr, tmpBp[0] + 4 + 26 + 190, tmpBp[1] + 4 + i * 24 + 4 + 8, 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        }
    }

}
