/*
 * Draws a status strip across the bottom for party slots 0 to 3, each 80 units wide. Each slot
 * shows a portrait, two label cells from the NUMERIC2 sheet, and HP and MP as whole-number
 * percentages of their maxima. Current values come from getChrInfo and maxima from
 * getChrStatusInfo with a middle argument of 0.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;

public class DrawTownMiniStatus {
    public static void draw(Canvas canvas) {
        Paint paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        // Slot i starts at x = 80i, so slot 3 spans 240 to 320.
        for (int i = 0; i < 4; i++) {
            int tmpHp = Propaties.getChrInfo(i, Const.CHR_INFO.HP);
            int tmpMaxHp = Propaties.getChrStatusInfo(i, 0, Const.CHR_STATUS_INFO.MHP);
            int tmpMp = Propaties.getChrInfo(i, Const.CHR_INFO.MP);
            int tmpMaxMp = Propaties.getChrStatusInfo(i, 0, Const.CHR_STATUS_INFO.MMP);
            // Integer division truncates: 37 of 120 HP gives 3700 / 120 = 30. A maximum of 0
            // throws ArithmeticException.
            int tempPer = tmpHp * 100 / tmpMaxHp;
            int tempPerMp = tmpMp * 100 / tmpMaxMp;
            int tmpChrNo = Propaties.getChrInfo(i, Const.CHR_INFO.NO);
            // The source column is fixed at x 32 to 64 of the CHARACTER sheet, and the row is
            // picked by character number. Number 2 reads y 64 to 96, which is scaled into a 24 ×
            // 24 destination.
            Rect tmpSrcRect = new Rect(32, tmpChrNo * 32, 64, tmpChrNo * 32 + 32);
            Rect tmpDstRect = new Rect(Common.getIntDimension(i * 80 + 0), Common.getIntDimension(319), Common.getIntDimension(i * 80 + 24), Common.getIntDimension(343));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CHARACTER], tmpSrcRect, tmpDstRect, null);
            // The label cells at source x 80 to 95 and 95 to 112 differ in width (15 and 17). Each
            // destination is sized to match its cell, on the y 322 and y 334 rows.
            tmpSrcRect = new Rect(80, 0, 95, 9);
            tmpDstRect = new Rect(Common.getIntDimension(i * 80 + 24), Common.getIntDimension(322), Common.getIntDimension(i * 80 + 24 + 15), Common.getIntDimension(331));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC2], tmpSrcRect, tmpDstRect, null);
            tmpSrcRect = new Rect(95, 0, 112, 9);
            tmpDstRect = new Rect(Common.getIntDimension(i * 80 + 24), Common.getIntDimension(334), Common.getIntDimension(i * 80 + 24 + 17), Common.getIntDimension(343));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC2], tmpSrcRect, tmpDstRect, null);
            Common.drawNumeric2(tempPer, i * 80 + 65, 322, 2, 0, canvas, paint);
            Common.drawNumeric2(tempPerMp, i * 80 + 65, 334, 2, 0, canvas, paint);
            // The same 10-wide cell is drawn on both rows at x + 65. Because it is drawn after the
            // numbers at that position, it paints over them.
            tmpSrcRect = new Rect(112, 0, 122, 9);
            tmpDstRect = new Rect(Common.getIntDimension(i * 80 + 65), Common.getIntDimension(322), Common.getIntDimension(i * 80 + 65 + 10), Common.getIntDimension(331));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC2], tmpSrcRect, tmpDstRect, null);
            tmpDstRect = new Rect(Common.getIntDimension(i * 80 + 65), Common.getIntDimension(334), Common.getIntDimension(i * 80 + 65 + 10), Common.getIntDimension(343));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC2], tmpSrcRect, tmpDstRect, null);
        }
    }
}
