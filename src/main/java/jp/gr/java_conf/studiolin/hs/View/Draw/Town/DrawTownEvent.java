/*
 * Draws the event dialog for the current event number and line from Propaties: a face portrait,
 * the speaker's name, a multi-line message split on newlines, and a bobbing cursor in the message
 * frame's corner. The static cursorFrame keeps its value between calls and advances once per draw,
 * so the cursor moves only as fast as this method is called.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

import static jp.gr.java_conf.studiolin.hs.Enum.ALIGN.LEFT;

/*************************
 * 画面描画（イベント）
 *************************/
public class DrawTownEvent {
    // カーソルアニメ
    private static int cursorFrame = 0;
    /**
     * The 16 offsets rise from 0 to 8 and fall back to 1, moving the cursor down and up in a loop.
     * cursorFrame indexes this array and must stay below 16.
     */
    private static int[] cursorAnime = {0, 1, 2, 3, 4, 5, 6, 7,
            8, 7, 6, 5, 4, 3, 2, 1};

    /*************************
     * 表示
     *************************/
    public static void drawEvent(Canvas canvas) {
        // イベント番号
        int eventNo = Propaties.getEventNo();
        // 行
        int eventLine = Propaties.getEventLine();
        // 枠情報
        int[] frame = new int[4];

        // ペイント
        Paint paint = new Paint();
        paint.setAntiAlias(true);   // アンチエイリアス

        // 画像枠
        frame[0] = 8;
        frame[1] = 80;
        frame[2] = 72 + 16;
        frame[3] = 72 + 16;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        // 画像取得
        int faceNo = Propaties.getEventFaceNo(eventNo, eventLine);
        // A negative faceNo means no portrait. Otherwise face n is the 96x96 cell at x 96n in the
        // FACE sheet, drawn to cover the whole frame, which spans 88 + 8 = 96 units.
        if (faceNo >= 0) {
            Rect src = new Rect(faceNo * 96, 0, faceNo * 96 + 96, 96);
            Rect dst = new Rect(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + 96), Common.getIntDimension(frame[1] + 96));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.FACE], src, dst, null);
        }

        // キャラ枠
        frame[0] = 108;
        frame[1] = 152;
        frame[2] = 124 + 16;
        frame[3] = 16;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // キャラ
        String title = Propaties.getEventChrName(eventNo, eventLine);
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

        // メッセージ枠
        frame[0] = 8;
        frame[1] = 180;
        frame[2] = 288 + 8;
        frame[3] = 48 + 16;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        // メッセージ
        // 改行で分割
        String[] splitMessage = Propaties.getEventMessage(eventNo, eventLine).split("\n");
        // 行数分ループ
        for (int i = 0; i < splitMessage.length; i++) {
            // Each line sits 16 units below the previous one. The 64-unit frame height fits four
            // lines, and any further lines are still drawn below it.
            DrawCharacter.DrawOutsideCharacter(splitMessage[i], frame[0] + 4, (frame[1] + 4) + (16 / 2) + i * 16, 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);
        }

        // カーソル
        Rect src = new Rect(0, 0, 16, 16);
        // The 16x16 cursor sits at x 288 to 304, with its top at y 244 plus the current offset, in
        // base units before scaling.
        Rect dst = new Rect(Common.getIntDimension(frame[0] + frame[2] - 16), Common.getIntDimension(frame[1] + frame[3] + cursorAnime[cursorFrame]), Common.getIntDimension(frame[0] + frame[2]), Common.getIntDimension(frame[1] + frame[3] + 16 + cursorAnime[cursorFrame]));
        canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CURSOR], src, dst, null);
        // アニメパターン番号
        cursorFrame++;
        // Wrapping at 16 keeps the index inside cursorAnime.
        if (cursorFrame >= 16) {
            cursorFrame = 0;
        }

    }
}
