/*
 * Draws one character's status sheet onto a canvas: first a white frame over the region given by
 * frame, then 25 rows, each a left-aligned label and a right-aligned value. Every value comes from
 * Propaties.getChrStatusInfo for chrNo. Most rows show one reading directly. Total attack averages
 * two readings, and each elemental resistance adds a shared all-element bonus. One local offset,
 * drawY, grows by 12 after each row, so the order of the blocks in draw is the top-to-bottom order
 * on screen. The frame is drawn before any text, so the text lands on top of it.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * キャラクター能力値表示表示
 */
public class DrawTownChrStatrus {
    /**
     * frame must hold at least four ints, read as left, top, width and height. frame[0] and
     * frame[1] place both the box and the text, frame[2] sets the value column's right edge, and
     * frame[3] is used only for the box. chrNo is passed unchanged to every status lookup. The
     * method is static and keeps no state between calls, so it redraws everything on each call.
     */
    public static void draw(final int[] frame, final int chrNo, final  Canvas canvas) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The box's far corner is frame[0]+frame[2]+8 and frame[1]+frame[3]+8, so it is 8 units
        // larger than width and height. All four numbers go through Common.getIntDimension, while
        // the text calls below receive frame-based numbers without that conversion. Example: frame
        // {10, 20, 200, 300} gives corners (10, 20) and (218, 328) before conversion.
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0]+ frame[2]+8),Common.getIntDimension(frame[1]+ frame[3]+8), canvas);

        // drawY is the offset of the current row below the first one. Row n (counting from 0) is
        // drawn at 12·n, so the last of the 25 rows sits at 288.
        int drawY = 0;
        String drawCharacter = "最大HP";
        // Label column: x is frame[0]+4+2, y is frame[1]+4+6+drawY, size 12, a green fill with
        // black as the second colour, left aligned. With frame {10, 20, 200, 300} the first label
        // starts at (16, 30).
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // "%1$,3d" pads the number to at least three characters and inserts the default locale's
        // grouping separator. For example, 5 becomes "  5", and 1234 becomes "1,234" where the
        // separator is a comma. Because the value is right aligned, the padding only matters when
        // the string is narrower than its neighbours.
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MHP));
        // Value column: x is frame[0]+4+frame[2]-4, which equals frame[0]+frame[2], with right
        // alignment, so values end flush at the frame's nominal width. y is frame[1]+4+2+6+drawY,
        // two units lower than the label on the same row. With frame {10, 20, 200, 300} the first
        // value ends at x 210, y 32.
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        // Advancing by 12 after each row matches the text size of 12 passed to every call.
        // Changing one without the other makes rows overlap or spread apart.
        drawY += 12;

        // The max MP row repeats the max HP layout exactly. Only the label and the MMP key differ.
        drawCharacter = "最大MP";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MMP));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "総攻撃力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Total attack is the mean of TTL_DAMAGE1 and TTL_DAMAGE2, using int division that
        // truncates toward zero. For example, 10 and 15 give 25/2 = 12. drawValue is reused below
        // for the resistance rows.
        int drawValue = (Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.TTL_DAMAGE1) + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.TTL_DAMAGE2)) /2;
        drawCharacter = String.format("%1$,3d", drawValue);
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "総防御力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Total defence shows TTL_ARMOR directly, with the same three-wide grouped format as the
        // other plain-number rows.
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.TTL_ARMOR));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // The four base stats STR, DEX, INT and VIT follow, one row each, in that order.
        drawCharacter = "腕力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.STR));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "敏捷";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.DEX));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "知力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.INT));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "体力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.VIT));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "火属性攻撃力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // The elemental attack rows are built by string concatenation instead of String.format. A
        // reading of 7 shows as "+7%", with no padding or grouping separator. Their values come
        // from the *_DAMAGE_UP keys.
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.FDAMAGE_UP) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // Same "+n%" pattern as the fire row, reading IDAMAGE_UP.
        drawCharacter = "氷属性攻撃力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.IDAMAGE_UP) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // Same "+n%" pattern, reading LDAMAGE_UP.
        drawCharacter = "雷属性攻撃力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.LDAMAGE_UP) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // Same "+n%" pattern, reading WDAMAGE_UP. It is the last of the four elemental attack
        // rows.
        drawCharacter = "風属性攻撃力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.WDAMAGE_UP) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "火属性抵抗力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Each resistance row adds ALLRESI_UP to the element's own reading. For example, FRESI_UP
        // 5 plus ALLRESI_UP 3 shows as "  8". The three rows that follow repeat this with
        // IRESI_UP, LRESI_UP and WRESI_UP.
        drawValue = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.FRESI_UP) +
                Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.ALLRESI_UP);
        drawCharacter = String.format("%1$,3d", drawValue);
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "氷属性抵抗力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Ice resistance is IRESI_UP plus the same ALLRESI_UP, so a change to the all-element
        // bonus moves all four resistance rows together.
        drawValue = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.IRESI_UP) +
                Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.ALLRESI_UP);
        drawCharacter = String.format("%1$,3d", drawValue);
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "雷属性抵抗力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Lightning resistance is LRESI_UP plus ALLRESI_UP, formatted like the fire row.
        drawValue = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.LRESI_UP) +
                Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.ALLRESI_UP);
        drawCharacter = String.format("%1$,3d", drawValue);
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "風属性抵抗力";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // Wind resistance is WRESI_UP plus ALLRESI_UP. It is the last row that combines two
        // readings.
        drawValue = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.WRESI_UP) +
                Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.ALLRESI_UP);
        drawCharacter = String.format("%1$,3d", drawValue);
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // The exploration HP and MP recovery rows show HP_REGENE and MP_REGENE as plain grouped
        // numbers, without a percent sign.
        drawCharacter = "探索時HP回復";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.HP_REGENE));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "探索時MP回復";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // MP_REGENE uses the same three-wide grouped format as the HP recovery row above it.
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MP_REGENE));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // The combat HP recovery row reads HP_ADD_HIT and also prints it as a plain number.
        drawCharacter = "戦闘時HP回復";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = String.format("%1$,3d", Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.HP_ADD_HIT));
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // The HP absorb, MP absorb and critical rows reuse the "+n%" form. The reading is printed
        // as is, so 12 becomes "+12%".
        drawCharacter = "HP吸収率";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.HP_STEAL) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "MP吸収率";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // MP_STEAL uses the same "+n%" form as HP_STEAL above.
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MP_STEAL) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "ｸﾘﾃｨｶﾙ率";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // CRIT is shown with the same "+n%" form as the absorb rows.
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.CRIT) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // This row and the special damage row put a literal "-" before the reading, so a stored 10
        // displays as "-10%". The stored value is therefore shown as a reduction amount, not a
        // signed number.
        drawCharacter = "MP使用量";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "-" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MP_COST) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        drawCharacter = "特殊ﾀﾞﾒｰｼﾞ";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // REDUCE_SPECIAL uses the same "-n%" form as MP_COST.
        drawCharacter = "-" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.REDUCE_SPECIAL) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        drawY += 12;

        // Exploration speed returns to the "+n%" form, reading MOVE_SPEED. It is the 25th and last
        // row, drawn at drawY 288.
        drawCharacter = "探索速度";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + 2,
                frame[1] + 4 + 6 + drawY,
                12, Color.argb(255, 50, 255, 155),
                Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        drawCharacter = "+" + Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MOVE_SPEED) + "%";
        DrawCharacter.DrawOutsideCharacter(drawCharacter, frame[0] + 4 + frame[2] - 4,
                frame[1] + 4 + 2 + 6 + drawY,
                12, Color.argb(255, 255, 255, 255),
                Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        // After this final step drawY is 300 (25 rows × 12). A new row added after this point
        // would start at that offset, and the row spacing stays fixed whatever frame[3] is.
        drawY += 12;

    }
}
