/*
 * Renders a string with a one-pixel outline: the text is drawn four times in the outline colour,
 * shifted left, right, up and down, then once on top in the main colour. Position and size arrive
 * in layout units and are converted through Common. The string is aligned horizontally on px and
 * centred vertically on py. The returned value tells callers how far left of px the text begins.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;

// ****************************************************************************
// ■ DrawOutsideCharacter(String character, float px, float py, float size, int StrColor1, int StrColor2, ALIGN type, Canvas canvas)
// 　概要    ：文字を描画　縁取りあり
// 　引数    ：文字列、文字X、文字Y、サイズ、色1、色2、位置タイプ、キャンバス
// 　返り値  ：文字幅
// ****************************************************************************
public class DrawCharacter {
    static public float DrawOutsideCharacter(String character, float px, float py, float size,
                                      int StrColor1, int StrColor2, ALIGN type, Canvas canvas){
        Paint paint = new Paint();
        float fpx;
        float fpy;
        float hsx;
        paint.setAntiAlias(true);
        paint.setTextSize(Common.getFloatDimension(size));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        fpx = Common.getIntDimension(px);
        // Font top is negative and bottom positive, both relative to the baseline. Subtracting
        // their midpoint moves the baseline so the glyphs' vertical centre lands on py.
        fpy = Common.getIntDimension(py) - ((fontMetrics.top + fontMetrics.bottom) / 2f);

        hsx = paint.measureText(character);

        switch(type){
            case LEFT:
                // LEFT returns 0, CENTER half the width and RIGHT the full width, each being how
                // far the text was shifted left of px. DrawBattleMon uses the RIGHT width to place
                // an icon beside a name.
                hsx = 0;
                break;

            case CENTER:
                hsx /= 2;
                fpx -= hsx;
                break;

            case RIGHT:
                fpx -= hsx;
                break;
        }

        paint.setTextSize(Common.getFloatDimension(size));
        paint.setColor(StrColor2);
        // These offsets are raw pixels, not layout units, so the outline stays one pixel wide at
        // any scale.
        canvas.drawText(character, fpx - (1f), fpy, paint);
        canvas.drawText(character, fpx + (1f), fpy, paint);
        canvas.drawText(character, fpx, fpy - (1f), paint);
        canvas.drawText(character, fpx, fpy + (1f), paint);
        paint.setColor(StrColor1);
        canvas.drawText(character, fpx, fpy, paint);

        return hsx;
    }

}
