/*
 * Draws the three equipment screens of the town menu onto an Android Canvas: a four-row character
 * picker, an eleven-slot equipment overview for the chosen character, and a scrolling list of
 * candidate items with detail panels. The public methods read their cursors from
 * Propaties.getMenuValue(2, n), with n 0 to 3 holding character, part, list row and scroll offset.
 * As a result, the part and item screens always show whichever character slot (2,0) holds. Layout
 * uses design units in frame arrays {x, y, width, height}. Boxes and bitmaps are scaled through
 * Common.getIntDimension, while text positions go to DrawCharacter unscaled. drawSelectItem hands
 * one item index at a time to drawEquipItem, which lays out that item's full details inside a
 * given box.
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

/**
 * Every method is static and the class keeps no fields, so each call redraws the whole screen from
 * the current Propaties values.
 */
public class DrawTownEquip {

    /********************************************************
     * @brief 装備
     * @note
     * キャラクター選択画面
	 *******************************************************/
    public static void drawSelectChr(Canvas canvas)
    {

        // Menu slot (2,0) is the highlighted character row, compared below against rows 0 to 3.
        int chrPos = Propaties.getMenuValue(2, 0);

        // Frame values are x, y, width and height in design units; the box drawn spans width plus
        // 8 and height plus 8 to leave 4 units of padding on each side.
        int[] frame = {104, 32, 140, 96};
        // With these values the white box runs from 104 to 252 across and from 32 to 136 down,
        // before scaling by getIntDimension.
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        // The four rows are 24 units tall, so they fill the frame height of 96 exactly, with row i
        // starting at 36 + i * 24.
        for (int i = 0; i < 4; i++) {
            if (chrPos == i) {
                // The highlight is drawn before the name so that the text lands on top of it. Only
                // the row equal to chrPos gets it, so an out-of-range cursor simply highlights
                // nothing.
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24),
                        Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 24 + 24), canvas);
            }
            String s = Propaties.getChrName(i);
            // Text coordinates are passed unscaled, unlike the frame calls above; the offset of 11
            // places the name within the 24-unit row.
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4, frame[1] + 4 + i * 24 + 11, 22.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        }

    }

    /********************************************************
     * @brief 装備
     * @note
     * 装備部位選択画面
     *******************************************************/
    public static void drawSelectPart(Canvas canvas)
    {
        // Slot (2,1) is the highlighted equipment part, compared below against rows 0 to 10, which
        // match strPartName.
        int chrPos = Propaties.getMenuValue(2, 0);
        int partPos = Propaties.getMenuValue(2, 1);

        // This count is only displayed, in the bottom-right box as "装備可能 n個".
        int itemListCnt = Propaties.getItemListCount();

        // Eleven labels, one per row; row i also reads character info slot i + 6, so the order
        // here must match that slot order.
        String[] strPartName = {"右", "左", "頭", "胴", "肩", "手", "脚", "足", "耳", "首", "指"};

        // This is the name box at the top left, 8 to 156 across and 8 to 34 down in design units.
        int[] frame = {8, 8, 140, 18};
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        String s = Propaties.getChrName(chrPos);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4, frame[1] + 4 + 8, 16.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);


        // The same frame array is reused for every box; all four entries are reassigned each time,
        // so no value carries over by accident.
        frame[0] = 8;
        frame[1] = 38;
        frame[2] = 140;
        // A height of 286 equals 11 rows of 26 units, so the part rows fill the box exactly.
        frame[3] = 286;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        for (int i = 0; i < 11; i++) {
            // Character info slots 6 to 16 hold the item index equipped in each part. A negative
            // value is treated as an empty part, which gets a grey placeholder and the part label
            // instead of an icon.
            int pos = Propaties.getChrInfo(chrPos, i+6);
            if (partPos == i) {
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 26),
                        Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 26 + 26), canvas);
            }
            if (pos < 0) {
                // The empty part gets a 24-unit grey square inset 2 units from the row edge, in
                // the same spot an item icon would use.
                Common.drawFrame(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 5 + i * 26),
                        Common.getIntDimension(frame[0] + 4 + 2 + 24), Common.getIntDimension(frame[1] + 5 + i * 26 + 24), Color.argb(255, 100, 100, 100), Color.argb(255, 50, 50, 50), canvas);
                s = strPartName[i];
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 5, frame[1] + 5 + i * 26 + 3 + 9, 18.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            } else {
                // Rank picks the icon background colours through getIconBackColor(0, rank, 0 or
                // 1), and the first of these also colours the item name. Type picks the icon cell.
                int rank = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.RANK);
                int kind = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.TYPE);
                Common.drawFrame(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 5 + i * 26),
                        Common.getIntDimension(frame[0] + 4 + 2 + 24), Common.getIntDimension(frame[1] + 5 + i * 26 + 24), Propaties.getIconBackColor(0, rank, 0), Propaties.getIconBackColor(0, rank, 1), canvas);

                // アイコン描画
                Rect origin = new Rect(kind * 24, 0,
                        kind * 24 + 24, 24);
                // The origin selects the kind-th 24-unit cell along the top row of the item icon
                // sheet; for example, kind 3 copies source x 72 to 96 into this 24 by 24 square.
                Rect dest = new Rect(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 5 + i * 26),
                        Common.getIntDimension(frame[0] + 4 + 2 + 24), Common.getIntDimension(frame[1] + 5 + i * 26 + 24));
                canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], origin, dest, null);


                s = Propaties.getPsItemName(pos);
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 28, frame[1] + 4 + i * 26 + 7, 14.f, Propaties.getIconBackColor(0, rank, 0), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

                // Rank is stored zero-based and shown one-based, so a stored 0 prints "ﾗﾝｸ1".
                s = "ﾗﾝｸ" + (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.RANK) + 1);
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + 28, frame[1] + 4 + i * 26 + 14 + 6, 12.f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
                s = "Lv" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LV);
                // The right-aligned level sits at x 8 + 4 + 4 + 140 - 6 = 150, just inside the box
                // edge at 156.
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + frame[2] - 6, frame[1] + 4 + i * 26 + 14 + 6, 12.f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

            }

        }

        // The status panel receives the frame array itself; the array is overwritten right after
        // the call for the count box.
        frame[0] = 168;
        frame[1] = 8;
        frame[2] = 136;
        frame[3] = 300;
        DrawTownChrStatrus.draw(frame, chrPos, canvas);

        frame[0] = 168;
        frame[1] = 324;
        frame[2] = 136;
        frame[3] = 12;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8),Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        // For example, an item list count of 7 prints "装備可能 7個", right-aligned inside the small
        // box.
        s = "装備可能 " + itemListCnt + "個";
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + frame[2] - 4, frame[1] + 4 + 7, 14.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);


    }


    /********************************************************
     * @brief 装備
     * @note
     * 装備アイテムリスト画面
     *******************************************************/
    public static void drawSelectItem(Canvas canvas)
    {

        // Slots (2,0) and (2,1) are the character and part chosen on the earlier screens. Slot
        // (2,2) is the highlighted row within the visible window, and slot (2,3) is the scroll
        // offset into the item list.
        int chrPos = Propaties.getMenuValue(2, 0);
        int partPos = Propaties.getMenuValue(2, 1);
        int listPos = Propaties.getMenuValue(2, 2);
        int listScr = Propaties.getMenuValue(2, 3);

        int itemListCnt = Propaties.getItemListCount();
        // Uses the same part-to-slot mapping as drawSelectPart (part + 6); a negative value means
        // nothing is equipped there, and the left detail panel is then skipped.
        int equipPos = Propaties.getChrInfo(chrPos, partPos+6);
        // The character's level is compared with each listed item's level to colour the level red
        // or white.
        int chrLv = Propaties.getChrInfo(chrPos, Const.CHR_INFO.LV);


        // The frame starts empty and is filled before each box is drawn.
        int[] frame = new int[4];

        Paint p = new Paint();
        p.setAntiAlias(true);

        frame[0] = 8;
        frame[1] = 8;
        frame[2] = 140;
        frame[3] = 18;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        String s = Propaties.getChrName(chrPos);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4, frame[1] + 4 + 8,16.f,Color.argb(255, 255, 255, 255),Color.argb(255,0,0,0),ALIGN.LEFT,canvas);

        // This small box at the top right shows the absolute position of the cursor in the list.
        frame[0] = 224;
        frame[1] = 14;
        frame[2] = 80;
        frame[3] = 12;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);

        // The position is one-based: listScr 3 and listPos 1 with 12 items prints "5/12".
        s = (listPos + listScr + 1) + "/" + itemListCnt;
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + frame[2]-4, frame[1] + 4 + 7,14.f,Color.argb(255, 255, 255, 255),Color.argb(255,0,0,0),ALIGN.RIGHT,canvas);


        // A list box height of 120 holds five rows of 24 units, which matches the loop limit
        // below.
        frame[0] = 8;
        frame[1] = 38;
        frame[2] = 296;
        frame[3] = 120;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8),canvas);

        // At most five rows are drawn, and row i shows list entry listScr + i. The loop stops once
        // i reaches itemListCnt, so a list of 3 items draws only rows 0 to 2 and an empty list
        // draws none.
        for (int i = 0; i < 5; i++) {
            if (i >= itemListCnt) {
                break;
            }
            // getItemListInfo turns a list position into the item index that getPsItemInfo and
            // getPsItemName expect.
            int pos = Propaties.getItemListInfo(listScr + i);
            if (listPos == i) {
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24),
                        Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 24 + 24),canvas);
            }
            int rank = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.RANK);
            int kind = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.TYPE);
            // Here the icon square sits at the row's left edge, without the 2-unit inset used on
            // the part screen, because rows are 24 rather than 26 units tall.
            Common.drawFrame(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24),
                    Common.getIntDimension(frame[0] + 4 + 24), Common.getIntDimension(frame[1] + 4 + i * 24 + 24), Propaties.getIconBackColor(0, rank, 0), Propaties.getIconBackColor(0, rank, 1),canvas);

            // アイコン描画
            Rect origin = new Rect(kind * 24, 0,
                    kind * 24 + 24, 24);
            Rect dest = new Rect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24),
                    Common.getIntDimension(frame[0] + 4 + 24), Common.getIntDimension(frame[1] + 4 + i * 24 + 24));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], origin, dest, null);

            s = Propaties.getPsItemName(pos);
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 26, frame[1] + 4 + i * 24+4+8, 16.f, Propaties.getIconBackColor(0, rank, 0), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            s = "Lv" +Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LV);
            // The level turns red when the item needs more than the character has: chrLv 10 with
            // item Lv 12 is red, while Lv 10 or lower is white.
            if (chrLv < Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LV)) {
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 26 + 140, frame[1] + 4 + i * 24+4+8, 16.f, Color.argb(255, 255, 50, 50), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            }else{
                DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 26 + 140, frame[1] + 4 + i * 24+4+8, 16.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            }

        }


        // The left panel shows the item currently equipped in the chosen part, and only when that
        // slot holds a non-negative index.
        if(equipPos>=0) {
            frame[0] = 8;
            frame[1] = 174;
            frame[2] = 136;
            frame[3] = 164;
            drawEquipItem(frame,equipPos,canvas);
        }
        // The right panel always shows the highlighted candidate, even when no item is equipped,
        // so the two can be compared side by side.
        frame[0] = 168;
        frame[1] = 174;
        frame[2] = 136;
        frame[3] = 164;
        // Adding the scroll offset turns the visible row into an absolute list position, the same
        // sum used for the counter text.
        int pos = Propaties.getItemListInfo(listPos + listScr);
        drawEquipItem(frame,pos,canvas);



    }


    /********************************************************
     * @brief 装備
     * @note
     * 装備アイテム詳細表示
     *******************************************************/
    private static void drawEquipItem(int[] frame,int pos,Canvas canvas)
    {
        // This Paint is used only for the white separator lines, with anti-aliasing so the thin
        // lines draw smoothly.
        Paint p = new Paint();
        p.setAntiAlias(true);


        // Callers pass a width of 136 and a height of 164, so each detail box measures 152 by 180
        // design units.
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
                Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8),canvas);

        // Rank sets the icon and name colours; type sets the icon cell, the type label and which
        // stat section is drawn below.
        int rank = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.RANK);
        int itemType = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.TYPE);
        Common.drawFrame(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4),
                Common.getIntDimension(frame[0] + 4 + 2 + 24), Common.getIntDimension(frame[1] + 4 + 24), Propaties.getIconBackColor(0, rank, 0), Propaties.getIconBackColor(0, rank, 1),canvas);

        // アイコン描画
        Rect origin = new Rect(itemType * 24, 0,
                itemType * 24 + 24, 24);
        Rect dest = new Rect(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4),
                Common.getIntDimension(frame[0] + 4 + 2 + 24), Common.getIntDimension(frame[1] + 4 + 24));
        canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], origin, dest, null);

        String s = Propaties.getPsItemName(pos);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 28, 7 + frame[1] + 4, 14.f, Propaties.getIconBackColor(0, rank, 0), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
        s = "ﾗﾝｸ" + (rank + 1);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + 28, frame[1] + 4 + 14 + 6, 12.f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
        // The type name is right-aligned at the panel's right edge, on the same line as the rank.
        s = Propaties.getEquipTypeName(itemType);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + frame[2] - 4, frame[1] + 4 + 14 + 6,12.f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.RIGHT,canvas);

        // Kind records the category chosen below: 0 for weapons, 1 for head to feet armour or a
        // left shield, and 2 for anything else. It later sets bonus colours and where the section
        // separator goes. y is the offset below the header row at frame[1] + 32; each text line
        // adds 12 and each separator adds 4.
        int kind = 0;
        // For weapons, v holds the final minimum, maximum and average damage; armour uses only
        // v[0].
        int[] v = new int[3];
        int y = 0;

        // The inclusive range R_SWORD to T_BOW depends on the weapon type constants being numbered
        // consecutively.
        if ((itemType >= Const.EQUIP_TYPE.R_SWORD)
                && (itemType <= Const.EQUIP_TYPE.T_BOW)) {
            kind = 0;
            v[0] = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE1);
            v[1] = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE2);
            // The percent bonus scales each bound with integer division before the flat bonus is
            // added. Example: DAMAGE1 10, DAMAGE_PER_UP 15, DAMAGE1_UP 2 gives 10 + 150 / 100 + 2
            // = 13, and DAMAGE2 20 with DAMAGE2_UP 3 gives 20 + 3 + 3 = 26.
            v[0] += Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE_PER_UP) * v[0] / 100+Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE1_UP);
            v[1] += Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE_PER_UP) * v[1] / 100+Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE2_UP);
            // The average is truncated, so bounds 13 and 26 give 19.
            v[2] = (v[0] + v[1]) / 2;

            s = "攻撃力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 2, frame[1] + 4 + 28 + 6 + y, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);

            // With the numbers above, this prints "19(13-26)".
            s = v[2] + "(" + v[0] + "-" + v[1] + ")";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 2 + 40, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
            y += 12;
        } else if (((itemType >= Const.EQUIP_TYPE.HEAD)
                && (itemType <= Const.EQUIP_TYPE.FEET))
                || (itemType == Const.EQUIP_TYPE.L_SHIELD)) {
            kind = 1;
            // Armour shows base plus flat bonus as one number, for example ARMOR 5 and ARMOR_UP 3
            // prints "8".
            v[0] = Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ARMOR) + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ARMOR_UP);

            s = "防御力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 2, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);

            s = v[0] + "";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 2 + 40, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
            y += 12;
        } else {
            // Items with no base stat line draw their separator immediately, so their bonuses
            // always start below a line.
            kind = 2;
            p.setColor(Color.argb(255, 255, 255, 255));
            canvas.drawLine(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3),
                    Common.getIntDimension(frame[0] + frame[2] + 4-2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3), p);
            y += 4;
        }
        // The damage bonus line appears only when DAMAGE1_UP is positive, and it shows both
        // bounds, for example "+2-3 攻撃力". It is blue on weapons, where it belongs to the item's
        // own stat, and green on other items.
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE1_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE1_UP) + "-"+ Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE2_UP) +" 攻撃力";
            int color;
            if (kind == 0) {
                color = Color.argb(255, 50, 155, 255);
            } else {
                color = Color.argb(255, 50, 255, 155);
            }
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, color, Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
            y += 12;
        }
        // The percent damage bonus follows the same colour rule, blue on weapons and green
        // otherwise, for example "+15% 攻撃力".
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE_PER_UP) > 0) {
            s = "+" +Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DAMAGE_PER_UP) + "% 攻撃力";
            int color;
            if (kind == 0) {
                color = Color.argb(255, 50, 155, 255);
            } else {
                color = Color.argb(255, 50, 255, 155);
            }
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, color, Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
            y += 12;
        }
        // For weapons, the separator comes after the base damage and its two bonus lines, grouping
        // them apart from the other bonuses.
        if (kind == 0) {
            p.setColor(Color.argb(255, 255, 255, 255));
            canvas.drawLine(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3),
                    Common.getIntDimension(frame[0] + frame[2] + 4-2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3), p);
            y += 4;
        }
        // The armour bonus is blue on armour, where it is already included in the base line above,
        // and green on other items.
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ARMOR_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ARMOR_UP) + " 防御力";
            int color;
            if (kind == 1) {
                color = Color.argb(255, 50, 155, 255);
            } else {
                color = Color.argb(255, 50, 255, 155);
            }
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, color, Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);
            y += 12;
        }
        // For armour, the separator follows the base armour line and its bonus line.
        if (kind == 1) {
            p.setColor(Color.argb(255, 255, 255, 255));
            canvas.drawLine(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3),
                    Common.getIntDimension(frame[0] + frame[2] + 4-2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3), p);
            y += 4;
        }
        // Each bonus from here on is drawn only when its value is positive, always in green and in
        // this fixed order, each taking 12 units; zero or negative values take no space.
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.FDAMAGE_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.FDAMAGE_UP) + "% 火属性攻撃力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6 + y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.IDAMAGE_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.IDAMAGE_UP) + "% 氷属性攻撃力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LDAMAGE_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LDAMAGE_UP) + "% 雷属性攻撃力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.WDAMAGE_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.WDAMAGE_UP) + "% 風属性攻撃力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.STR) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.STR) + " 腕力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DEX) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.DEX) + " 敏捷";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.INT) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.INT) + " 知力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.VIT) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.VIT) + " 体力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_UP) + "% 最大HP";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_UP) + "% 最大MP";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.FRESI_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.FRESI_UP) + " 火属性抵抗力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.IRESI_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.IRESI_UP) + " 氷属性抵抗力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LRESI_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LRESI_UP) + " 雷属性抵抗力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.WRESI_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.WRESI_UP) + " 風属性抵抗力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ALLRESI_UP) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.ALLRESI_UP) + " 全属性抵抗力";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_REGENE) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_REGENE) + " 探索時HP回復";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_REGENE) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_REGENE) + " 探索時MP回復";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_ADD_HIT) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_ADD_HIT) + " 戦闘時HP回復";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_STEAL) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.HP_STEAL) + "% HP吸収率";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_STEAL) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_STEAL) + "% MP吸収率";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.CRIT) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.CRIT) + "% ｸﾘﾃｨｶﾙ率";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }
        // MP cost and special damage reduction are shown with a minus sign before the stored
        // positive amount, for example 10 prints "-10% MP使用量".
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_COST) > 0) {
            s = "-" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MP_COST) + "% MP使用量";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }

        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MELEE_REDUCE) > 0) {
            s = "-" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MELEE_REDUCE) + "% 特殊ﾀﾞﾒｰｼﾞ";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }

        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MOVE_SPEED) > 0) {
            s = "+" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.MOVE_SPEED) + "% 探索速度";
            DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4, frame[1] + 4 + 28 + 6 + y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            y += 12;
        }

        // This closing separator is drawn for every item and divides the stat bonuses from the
        // socket list.
        p.setColor(Color.argb(255, 255, 255, 255));
        canvas.drawLine(Common.getIntDimension(frame[0] + 4 + 2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3),
                Common.getIntDimension(frame[0] + frame[2] + 4-2), Common.getIntDimension(frame[1] + 4 + 28 + y + 3), p);
        y += 4;


        // スロット表示
        if (Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.SOCKET) > 0) {
            for (int i = 0; i < Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.SOCKET); i++) {
                // Socket i is stored at item info index 40 + i, with 0 meaning empty; subtracting
                // one makes empty sockets negative.
                int no = Propaties.getPsItemInfo(pos, 40 + i) - 1;
                int div, mod;
                div = no / 4;
                mod = no % 4;
                Rect src;
                if (no >= 0) {
                    // Filled sockets use the 12-wide cells after the first one in the JEWEL image,
                    // one per stat. Example: stored 6 gives no 5, div 1, mod 1, so source x 24..36
                    // and the text "+30" on the second stat.
                    src = new Rect(mod * 12 + 12, 0,
                            mod * 12 + 24, 12);
                } else {
                    // An empty socket shows the first 12 by 12 cell of the jewel image and no
                    // text.
                    src = new Rect(0, 0,
                            12,
                            12);
                }
                Rect dist = new Rect(Common.getIntDimension(frame[0] + 4 + 4), Common.getIntDimension(frame[1] + 4 + 28 + y),
                        Common.getIntDimension(frame[0] + 4 + 4 + 12), Common.getIntDimension(frame[1] + 4 + 28 + y + 12));
                canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.JEWEL], src, dist, null);
                if (no >= 0) {
                    if (mod == 0) {
                        // The bonus rises by 20 for each group of four jewel numbers: values 0 to
                        // 3 give +10, 4 to 7 give +30, and 8 to 11 give +50.
                        s = "+" + (div * 20 + 10) + " 腕力";
                    } else if (mod == 1) {
                        s = "+" + (div * 20 + 10) + " 敏捷";
                    } else if (mod == 2) {
                        s = "+" + (div * 20 + 10) + " 知力";
                    } else if (mod == 3) {
                        s = "+" + (div * 20 + 10) + " 体力";
                    }
                    else
                    {
                        s="";
                    }
                    DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + 14, frame[1] + 4 + 28 + 6+ y, 12.f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
                }
                y += 12;
            }
        }

        // The gold format uses a grouping separator with a minimum width of 3, so 12345 prints
        // "12,345" and 5 prints "  5". The separator character follows the default locale.
        s = String.format("%1$,3d", Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.GOLD)) + "G";
        // Gold and level are anchored to the bottom of the frame rather than to y, so they stay in
        // place however many stat lines appear above.
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4, frame[1] + 4 + 6 + frame[3]-12, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT,canvas);

        s = "Lv" + Propaties.getPsItemInfo(pos, Const.PS_ITEM_INFO.LV);
        DrawCharacter.DrawOutsideCharacter(s, frame[0] + 4 + 4 + frame[2] - 4, frame[1] + 4 + 6 + frame[3]-12, 12.f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT,canvas);

    }

}
