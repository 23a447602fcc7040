/*
 * Renders one frame of the town screen: the background first, then a set of panels chosen by the
 * MENU state, each call painting over the previous one. For the first selection step of each town
 * feature, the mini status strip and main menu stay underneath the new sub-panel. Deeper states
 * draw only their own panels, sometimes redrawing the previous list beneath a dialog. A separate
 * method draws a fixed save-confirmation dialog with a single highlighted OK button.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawTownMain {
    /**
     * The background is drawn before the switch so every state paints over it, and a MENU value
     * not listed below gets only the background. The menu must be non-null, since switching on a
     * null enum reference throws NullPointerException.
     */
    public static void drawTownMain(Canvas canvas, MENU menu) {
        DrawTownBg.draw(canvas);
        switch (menu) {
            case MAIN:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                break;
            case MAZE_SELECT:
                DrawTownMaze.drawSelectMaze(canvas);
                break;
            // Unlike MAZE_SELECT, which shows only the maze list, the checkpoint prompt keeps the
            // main menu and mini status visible behind it.
            case MAZE_SELECT_CP:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownMaze.drawSelectCp(canvas);
                break;
            case EQUIP_SELECT_CHR:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownEquip.drawSelectChr(canvas);
                break;
            case EQUIP_SELECT_PART:
                DrawTownEquip.drawSelectPart(canvas);
                break;
            case EQUIP_SELECT_ITEM:
                DrawTownEquip.drawSelectItem(canvas);
                break;
            case SKILL_SELECT_CHR:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownSkill.drawSelectChr(canvas);
                break;
            // The two skill states pass different boolean values to drawSelectUse. The list state
            // draws the use panel first, so the list appears on top of it.
            case SKILL_SELECT_USE:
                DrawTownSkill.drawSelectUse(canvas, true);
                break;
            case SKILL_SELECT_LIST:
                DrawTownSkill.drawSelectUse(canvas, false);
                DrawTownSkill.drawSelectList(canvas);
                break;
            case CLASS_SELECT_CHR:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownClass.drawSelectChr(canvas);
                break;
            case CLASS_SELECT_CLASS:
                DrawTownClass.drawSelectClass(canvas);
                break;
            // The class list is redrawn before the check panel so the confirmation sits on top of
            // it.
            case CLASS_SELECT_CHECK:
                DrawTownClass.drawSelectClass(canvas);
                DrawTownClass.drawSelectCheck(canvas);
                break;
            case SHOP_SELECT_MENU:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownShop.drawSelectMenu(canvas);
                break;
            // The integer argument is the only thing that separates the four item-list states: 0
            // sell, 1 back, 2 stone set and 3 stone get.
            case SHOP_SELL_SELECT_ITEM:
                DrawTownShop.drawSelectItem(canvas, 0);
                break;
            case SHOP_BACK_SELECT_ITEM:
                DrawTownShop.drawSelectItem(canvas, 1);
                break;
            case SHOP_STONE_SET_SELECT_ITEM:
                DrawTownShop.drawSelectItem(canvas, 2);
                break;
            case SHOP_STONE_SET_SELECT_STONE:
                DrawTownShop.drawSelectSetStone(canvas);
                break;
            case SHOP_STONE_GET_SELECT_ITEM:
                DrawTownShop.drawSelectItem(canvas, 3);
                break;
            case SHOP_STONE_MIX_SELECT_STONE:
                DrawTownShop.drawSelectMixStone(canvas);
                break;
            case STATUS_SELECT_CHR:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownStatus.drawSelectChr(canvas);
                break;
            case STATUS_VIEW:
                DrawTownStatus.drawView(canvas);
                break;
            case GAME_SETTING:
                DrawGameSetting.drawSelectSetting(canvas);
                break;
            case COLOSSEUM_SELECT_MENU:
                DrawTownMiniStatus.draw(canvas);
                DrawTownMainMenu.draw(canvas);
                DrawTownColosseum.drawSelectColosseumMenu(canvas);
                break;
            case COLOSSEUM_SELECT_RANK:
                DrawTownColosseum.drawSelectColosseumRank(canvas);
                break;
            case COLOSSEUM_SELECT_MEDAL:
                DrawTownColosseum.drawSelectColosseumMedal(canvas);
                break;
            case EVENT:
                DrawTownEvent.drawEvent(canvas);
                break;
            // The monster list is drawn first and the detail panel second, so the detail overlays
            // the list.
            case DICTIONARY:
                DrawDictionary.drawSelectMonster(canvas);
                DrawDictionary.drawDetailMonster(canvas);
                break;
        }
    }

    /**
     * tmpBp holds x, y, width and height in layout units, and the frame adds 8 to each extent: x
     * runs 40 to 288 and y runs 130 to 184. Frame and highlight coordinates go through
     * Common.getIntDimension, while text coordinates are passed to DrawCharacter raw.
     */
    public static void drawDataSaveCheck(Canvas canvas) {
        String tmpStr;
        int tmpBp[] = {40, 130, 240, 46};
        Common.drawWhiteFrame(
                Common.getIntDimension(tmpBp[0]),
                Common.getIntDimension(tmpBp[1]),
                Common.getIntDimension(tmpBp[0] + tmpBp[2] + 8),
                Common.getIntDimension(tmpBp[1] + tmpBp[3] + 8),
                canvas);
        tmpStr = "ｹﾞｰﾑﾃﾞｰﾀをｾｰﾌﾞしました";
        DrawCharacter.DrawOutsideCharacter(tmpStr, 160, tmpBp[1] + 4 + 9, 18,
                Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.CENTER, canvas);
        // With a single choice, the highlight is drawn unconditionally: x 124 to 196 and y 157 to
        // 177. The OK text baseline at y 167 sits inside that band.
        Common.drawWhiteSelect(
                Common.getIntDimension(124),
                Common.getIntDimension(tmpBp[1] + 28 - 1),
                Common.getIntDimension(196),
                Common.getIntDimension(tmpBp[1] + 28 + 19)
                , canvas);
        tmpStr = "OK";
        DrawCharacter.DrawOutsideCharacter(tmpStr, 160, tmpBp[1] + 28 + 9, 18, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.CENTER, canvas);
    }
}
