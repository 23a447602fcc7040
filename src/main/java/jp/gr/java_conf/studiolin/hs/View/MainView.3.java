package jp.gr.java_conf.studiolin.hs.View;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Propaties;

/*
 * Directional key movement for the menu selection screens, moving the
 * highlighted character, part, item, skill, class and shop entries.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Repeat countdown shared by every handler. After a repeated step it is reset to 3 and then
     * drops by one per call, so a held key steps again on every fourth call. A handler that
     * ignores the current touchType leaves it untouched.
     */
    int touchCnt;
    /**
     * Handlers treat 1 as a step back and 2 as a step forward through their main list. Where
     * handled, 3 and 4 step back and forward through characters or the two-entry choice. Other
     * values change nothing.
     */
    int touchType;
    private boolean downKeyIsPressed = false;
    /**
     * While true, the next handled key steps at once and clears it. After that, steps wait for
     * touchCnt to reach 0.
     */
    private boolean firstDownKey = false;

    /**
     * The character index is menu value (2,0), wrapping 0..3 in both directions. The skill and
     * class character handlers read and write the same value, so the selection carries between
     * them.
     */
    private void processMoveEquipSelectChrKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                // The pre-decrement steps first, and only a result below 0 wraps to the last
                // character, 3.
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                // A zero count means the repeat delay has run out, so the handler takes one step
                // and restarts the countdown at 3.
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                // Stepping forward from 3 wraps to 0.
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * This handler moves on two axes. Types 1 and 2 walk the eleven parts in menu value (2,1),
     * wrapping 0..10. Types 3 and 4 walk the four characters in (2,0), the same index the other
     * character screens use.
     */
    private void processMoveEquipSelectPartKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectPartPos = Propaties.getMenuValue(2, 1);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                // Stepping back from part 0 wraps to the last part, 10.
                if(--selectPartPos < 0) selectPartPos = 10;
				Propaties.setMenuValue(2, 1, selectPartPos);
                // The equip list is rebuilt only when a step was taken, and only after the new
                // part index is stored. A repeat tick that just counts down does not rebuild it.
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectPartPos < 0) selectPartPos = 10;
					Propaties.setMenuValue(2, 1, selectPartPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectPartPos > 10) selectPartPos = 0;
				Propaties.setMenuValue(2, 1, selectPartPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectPartPos > 10) selectPartPos = 0;
					Propaties.setMenuValue(2, 1, selectPartPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 3) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
                // A character change also rebuilds the equip list, after the new character index
                // is stored. The part index is kept.
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 4) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * The item list is shown five rows at a time. Menu value (2,2) is the row inside the window
     * (0..4) and (2,3) is the first visible entry, so the selected entry is row + scroll.
     */
    private void processMoveEquipSelectItemKey() {
		int selectListPos = Propaties.getMenuValue(2, 2);
		int selectListScrollPos = Propaties.getMenuValue(2, 3);
        int itemListCount = Propaties.getItemListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                // Stepping above the top row scrolls up by one. From the very top it wraps to the
                // last entry. With 8 items this gives scroll 8 - 5 = 3 and row 4, which is entry
                // 7. With 3 items the window stays at 0 and row 2 is selected.
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(itemListCount < 5) {
                            selectListScrollPos = 0;
                            selectListPos = itemListCount - 1;
                        }else {
                            selectListScrollPos = itemListCount - 5; // 0 始まり
                            selectListPos = 4;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				// Row and scroll are always written back as a pair, even when only one of them
				// changed.
				Propaties.setMenuValue(2, 2, selectListPos);
				Propaties.setMenuValue(2, 3, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectListPos < 0) {
                        if(selectListScrollPos == 0) {
                            if(itemListCount < 5) {
                                selectListScrollPos = 0;
                                selectListPos = itemListCount - 1;
                            }else {
                                selectListScrollPos = itemListCount - 5; // 0 始まり
                                selectListPos = 4;
                            }
                        }else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(2, 2, selectListPos);
					Propaties.setMenuValue(2, 3, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                // The pre-increment is part of the test. The new row plus the scroll offset is
                // compared with the count, so stepping past the last entry wraps to row 0, scroll
                // 0.
                if(++selectListPos + selectListScrollPos >= itemListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    // Moving past the bottom row keeps the cursor on row 4 and scrolls by one
                    // instead. With 8 items, row 4 and scroll 0 become row 4 and scroll 1, which
                    // is entry 5.
                    if(selectListPos > 4) {
                        if(selectListScrollPos == itemListCount - 5) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 4;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(2, 2, selectListPos);
				Propaties.setMenuValue(2, 3, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= itemListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 4) {
                            if(selectListScrollPos == itemListCount - 5) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 4;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(2, 2, selectListPos);
					Propaties.setMenuValue(2, 3, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * Same movement as the equip character handler: (2,0) wraps 0..3, and only touchType 1 and 2
     * move it.
     */
    private void processMoveSkillSelectChrKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * Types 1 and 2 walk the eight skill-use entries in (3,0), wrapping 0..7. Types 3 and 4 change
     * the character in (2,0) without resetting the skill-use position.
     */
    private void processMoveSkillSelectUseKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectSkillUsePos = Propaties.getMenuValue(3, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectSkillUsePos < 0) selectSkillUsePos = 7;
				Propaties.setMenuValue(3, 0, selectSkillUsePos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectSkillUsePos < 0) selectSkillUsePos = 7;
					Propaties.setMenuValue(3, 0, selectSkillUsePos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectSkillUsePos > 7) selectSkillUsePos = 0;
				Propaties.setMenuValue(3, 0, selectSkillUsePos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectSkillUsePos > 7) selectSkillUsePos = 0;
					Propaties.setMenuValue(3, 0, selectSkillUsePos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 3) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 4) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * The skill list uses the same windowed scheme as the item list but shows 13 rows. The row is
     * stored in (3,1) and the scroll in (3,2).
     */
    private void processMoveSkillSelectListKey() {
		int selectListPos = Propaties.getMenuValue(3, 1);
		int selectListScrollPos = Propaties.getMenuValue(3, 2);
        int skillListCount = Propaties.getSkillCanUseListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(skillListCount < 13) {
                            selectListScrollPos = 0;
                            selectListPos = skillListCount - 1;
                        }else {
                            // With 20 skills, wrapping up from the top gives scroll 7 and row 12,
                            // which is entry 19.
                            selectListScrollPos = skillListCount - 13; // 0 始まり
                            selectListPos = 12;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				Propaties.setMenuValue(3, 1, selectListPos);
				Propaties.setMenuValue(3, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if (--selectListPos < 0) {
                        if (selectListScrollPos == 0) {
                            if (skillListCount < 13) {
                                selectListScrollPos = 0;
                                selectListPos = skillListCount - 1;
                            } else {
                                selectListScrollPos = skillListCount - 13; // 0 始まり
                                selectListPos = 12;
                            }
                        } else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(3, 1, selectListPos);
					Propaties.setMenuValue(3, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectListPos + selectListScrollPos >= skillListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    // Past the bottom row the cursor stays on row 12 and the window scrolls by
                    // one.
                    if(selectListPos > 12) {
                        if(selectListScrollPos == skillListCount - 13) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 12;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(3, 1, selectListPos);
				Propaties.setMenuValue(3, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= skillListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 12) {
                            if(selectListScrollPos == skillListCount - 13) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 12;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(3, 1, selectListPos);
					Propaties.setMenuValue(3, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * Unlike the list handlers, this two-entry choice in menu value (20,0) moves only while
     * downKeyIsPressed is set, and only on touchType 3 and 4. Otherwise firstDownKey and touchCnt
     * stay as they were.
     */
    private void processMoveMazeBackTownCheck() {
        if(downKeyIsPressed) {
            int selectPos = Propaties.getMenuValue(20, 0);
            if(touchType == 3) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(--selectPos < 0) selectPos = 1;
					Propaties.setMenuValue(20, 0, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(--selectPos < 0) selectPos = 1;
						Propaties.setMenuValue(20, 0, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }else if(touchType == 4) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(++selectPos > 1) selectPos = 0;
					Propaties.setMenuValue(20, 0, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(++selectPos > 1) selectPos = 0;
						Propaties.setMenuValue(20, 0, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }
        }
    }

    /**
     * Same movement as the equip character handler: (2,0) wraps 0..3, and only touchType 1 and 2
     * move it.
     */
    private void processMoveClassSelectChrKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * The class list uses the same windowed scheme with 10 visible rows. The row is stored in
     * (4,1) and the scroll in (4,2).
     */
    private void processMoveClassSelectClassKey() {
		int selectListPos = Propaties.getMenuValue(4, 1);
		int selectListScrollPos = Propaties.getMenuValue(4, 2);
        int classListCount = Propaties.getClassCanListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(classListCount < 10) {
                            selectListScrollPos = 0;
                            selectListPos = classListCount - 1;
                        }else {
                            // With 14 classes, wrapping up from the top gives scroll 4 and row 9,
                            // which is entry 13.
                            selectListScrollPos = classListCount - 10; // 0 始まり
                            selectListPos = 9;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				Propaties.setMenuValue(4, 1, selectListPos);
				Propaties.setMenuValue(4, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectListPos < 0) {
                        if(selectListScrollPos == 0) {
                            if(classListCount < 10) {
                                selectListScrollPos = 0;
                                selectListPos = classListCount - 1;
                            }else {
                                selectListScrollPos = classListCount - 10; // 0 始まり
                                selectListPos = 9;
                            }
                        }else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(4, 1, selectListPos);
					Propaties.setMenuValue(4, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectListPos + selectListScrollPos >= classListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    // Past the bottom row the cursor stays on row 9 and the window scrolls by one.
                    if(selectListPos > 9) {
                        if(selectListScrollPos == classListCount - 10) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 9;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(4, 1, selectListPos);
				Propaties.setMenuValue(4, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= classListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 9) {
                            if(selectListScrollPos == classListCount - 10) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 9;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(4, 1, selectListPos);
					Propaties.setMenuValue(4, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * The same gated two-entry choice for the class check, stored in (4,3) and wrapping between 0
     * and 1.
     */
    private void processMoveClassSelectCheckKey() {
        if(downKeyIsPressed) {
            int selectPos = Propaties.getMenuValue(4, 3);
            if(touchType == 3) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(--selectPos < 0) selectPos = 1;
					Propaties.setMenuValue(4, 3, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(--selectPos < 0) selectPos = 1;
						Propaties.setMenuValue(4, 3, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }else if(touchType == 4) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(++selectPos > 1) selectPos = 0;
					Propaties.setMenuValue(4, 3, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(++selectPos > 1) selectPos = 0;
						Propaties.setMenuValue(4, 3, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }
        }
    }

    /**
     * The shop menu has five entries in (5,0), wrapping 0..4. Only touchType 1 and 2 move it.
     */
    private void processMoveShopSelectMenuKey() {
		int selectMenuPos = Propaties.getMenuValue(5, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectMenuPos < 0) selectMenuPos = 4;
				Propaties.setMenuValue(5, 0, selectMenuPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectMenuPos < 0) selectMenuPos = 4;
					Propaties.setMenuValue(5, 0, selectMenuPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectMenuPos > 4) selectMenuPos = 0;
				Propaties.setMenuValue(5, 0, selectMenuPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectMenuPos > 4) selectMenuPos = 0;
					Propaties.setMenuValue(5, 0, selectMenuPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }
}
