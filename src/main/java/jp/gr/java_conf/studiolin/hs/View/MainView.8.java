package jp.gr.java_conf.studiolin.hs.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.HSActivity;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

/**
 * This part of the view turns pending command button presses into state changes, with one handler
 * per process or menu state. The left button is index 0 and the right button is index 1.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	
	/** 戦闘時のアイテム入手フェーズのコマンドボタン処理 */
	private void processCommandButtonBattlGetItem() {
		int selectListPos = Propaties.getSelectValue(0, 0);
		int selectListScrollPos = Propaties.getSelectValue(0, 1);
		// The absolute item index is the list position plus the scroll offset. For example, row 2
		// with a scroll offset of 5 selects item 7.
		int selectPos = selectListPos + selectListScrollPos;
		int itemListCount = Propaties.getAcItemCount();
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			// Index 3 equal to 1 marks a pending press. Clearing it here consumes the press so it
			// is handled only once; index 1 is set first.
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			// Presses on rows past the end of the list do nothing, which includes any press when
			// the list is empty.
			if (selectPos < itemListCount){
				// Each left press toggles the selected flag of that one item between 0 and 1.
				if (Propaties.getAcItemSelected(selectPos) == 0) {
					//未選択の場合は選択状態へ
					Propaties.setAcItemSelected(selectPos, 1);
				} else {
					//選択済みの場合は未選択状態へ
					Propaties.setAcItemSelected(selectPos, 0);
				}
			}
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			//全選択未選択
			int selectCount = 0;
			// Count the unselected items to decide whether to select all or clear all.
			for (int i = 0; i < itemListCount; i++) {
				if (Propaties.getAcItemSelected(i) == 0) {
					selectCount++;
				}
			}
			// All items are selected only when none was selected before. If even one item is
			// selected, every item is cleared instead. An empty list gives 0 == 0, and both loops
			// then do nothing.
			if (selectCount == itemListCount) {
				for (int i = 0; i < itemListCount; i++) {
					Propaties.setAcItemSelected(i, 1);
				}
			} else {
				for (int i = 0; i < itemListCount; i++) {
					Propaties.setAcItemSelected(i, 0);
				}
			}
		}
	}
	
	
	/** 迷宮捜索のコマンドボタン処理 */
	private void processCommandButtonMazeSearch() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "戻る");
			// Menu value (20, 0) is reset to 0 before entering the back-to-town check.
			Propaties.setMenuValue(20, 0, 0);
			Propaties.setProcess(PROCESS.MAZE_BACK_TOWN_CHECK);
		}
	}
	
	
	/** 迷宮一時帰還選択のコマンドボタン処理 */
	private void processCommandButtonMazeBackTownCheck() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "帰還");
			// This restores the labels and process that processCommandButtonMazeSearch replaced,
			// so pressing right repeatedly switches between the two states.
			Propaties.setProcess(PROCESS.MAZE_SEARCH);
		}
	}
	
	
	/** メニューのコマンドボタン処理 */
	private void processCommandButtonMenu() {
		MENU menu = Propaties.getMenu();
		
		// Menus without a case here ignore command button presses.
		switch (menu) {
			case MAIN:
				processCommandButtonMenuMain();
				break;
			case MAZE_SELECT:
				processCommandButtonMazeSelect();
				break;
			case MAZE_SELECT_CP:
				processCommandButtonMazeSelectCp();
				break;
			case EQUIP_SELECT_CHR:
				processCommandButtonEquipSelectChr();
				break;
			case EQUIP_SELECT_PART:
				processCommandButtonEquipSelectPart();
				break;
			case EQUIP_SELECT_ITEM:
				processCommandButtonEquipSelectItem();
				break;
			case SKILL_SELECT_CHR:
				processCommandButtonSkillSelectChr();
				break;
			case SKILL_SELECT_USE:
				processCommandButtonSkillSelectUse();
				break;
			case SKILL_SELECT_LIST:
				processCommandButtonSkillSelectList();
				break;
			case CLASS_SELECT_CHR:
				processCommandButtonClassSelectChr();
				break;
			case CLASS_SELECT_CLASS:
				processCommandButtonClassSelectClass();
				break;
			case CLASS_SELECT_CHECK:
				processCommandButtonClassSelectCheck();
				break;
			case SHOP_SELECT_MENU:
				processCommandButtonShopSelectMenu();
				break;
			case SHOP_SELL_SELECT_ITEM:
				processCommandButtonShopSellSelectItem();
				break;
			case SHOP_BACK_SELECT_ITEM:
				processCommandButtonShopBackSelectItem();
				break;
			case SHOP_STONE_SET_SELECT_ITEM:
				processCommandButtonShopStoneSetSelectItem();
				break;
			case SHOP_STONE_SET_SELECT_STONE:
				processCommandButtonShopStoneSetSelectStone();
				break;
			case SHOP_STONE_GET_SELECT_ITEM:
				processCommandButtonShopStoneGetSelectItem();
				break;
			case SHOP_STONE_MIX_SELECT_STONE:
				processCommandButtonShopStoneMixSelectStone();
				break;
			case STATUS_SELECT_CHR:
				processCommandButtonStatusSelectChr();
				break;
			case STATUS_VIEW:
				processCommandButtonStatusView();
				break;
			case GAME_SETTING:
				processCommandButtonGameSetting();
				break;
			case COLOSSEUM_SELECT_MENU:
				processCommandButtonColosseumSelectMenu();
				break;
			case COLOSSEUM_SELECT_RANK:
				processCommandButtonColosseumSelectRank();
				break;
			case COLOSSEUM_SELECT_MEDAL:
				processCommandButtonColosseumSelectMedal();
				break;
			case DICTIONARY:
				processCommandButtonDictionary();
				break;
			default:
				break;
		}
	}	
	
	
	/** メインメニューのコマンドボタン処理 */
	private void processCommandButtonMenuMain() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			//セーブ実行
			HSActivity.SaveGameData();
			Propaties.setProcess(PROCESS.DATA_SAVE_COMP_CHECK);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			// The right button becomes 戻る, which processCommandButtonHelp handles to return to
			// TOWN.
			setCommandButtonInfo(1, 1, "戻る");
			Propaties.setProcess(PROCESS.HELP);
		}
	}
	
	
	/** ヘルプのコマンドボタン処理 */
	private void processCommandButtonHelp() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			// Put back the セーブ / ヘルプ labels that processCommandButtonMenuMain handles as save and
			// help.
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setProcess(PROCESS.TOWN);
		}
	}
	
	
	/** 並び順変更のコマンドボタン処理 */
	private void processCommandButtonSortSetting() {
		int selectPagePos = Propaties.getMenuValue(11, 1);
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//開始ページ変更
			selectPagePos++;
			// The start page cycles through 0 to 9, so a press on page 9 goes back to page 0.
			if (selectPagePos > 9) {
				selectPagePos = 0;
			}
			Propaties.setMenuValue(11, 1, selectPagePos);
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "戻る");
			Propaties.setProcess(PROCESS.TOWN);
		}
	}

	
	/** 迷宮選択のコマンドボタン処理 */
	private void processCommandButtonMazeSelect() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			//キャンプチェック
			if (Propaties.getGameInfo(6) > 0) {
				Propaties.setMenu(MENU.MAZE_SELECT_CP);
			} else {
				// Every path back to MENU.MAIN restores these two labels, so the left button saves
				// and the right button opens help again.
				setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
				setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
				Propaties.setMenu(MENU.MAIN);
			}
		}
	}
	
	
	/** 迷宮(キャンプ)選択のコマンドボタン処理 */
	private void processCommandButtonMazeSelectCp() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			//メインメニューへ戻る
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 装備変更のコマンドボタン処理 */
	private void processCommandButtonEquipSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 装備解除のコマンドボタン処理 */
	private void processCommandButtonEquipSelectPart() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectPartPos = Propaties.getMenuValue(2, 1);
		// Equipment slots are stored in character info starting at offset 6. A negative value
		// means the slot is empty, because removal stores -1.
		int equipItemNo = Propaties.getChrInfo(selectChrPos, selectPartPos + 6);
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//解除しアイテムの装備状態を解除にする
			if (equipItemNo >= 0) {
				// The item's equipped flag (item info 39) is cleared and the slot is emptied
				// first. Only then are the stats recalculated and the equippable list rebuilt, so
				// both reflect the removal.
				Propaties.setPsItemInfo(equipItemNo, 39, 0);
				Propaties.setChrInfo(selectChrPos, selectPartPos + 6, -1);
				Common.calChrStatusValue(selectChrPos);
				Common.createCanEquipItems();
			}
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			// Blank the left button because 外す applies only to part selection.
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.EQUIP_SELECT_CHR);
		}
	}
	
	
	/** 装備変更(アイテム選択)のコマンドボタン処理 */
	private void processCommandButtonEquipSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//並び替え実行
			Propaties.calItemSortType(1);
			// The sort type is advanced first so that the sort and the sort-type display both use
			// the new type.
			Common.execItemSort();
			Common.drawSetItemSortType();
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			// Going back to part selection restores the 外す label that its left button acts on.
			setCommandButtonInfo(0, 1, "外す");
			Propaties.setMenu(MENU.EQUIP_SELECT_PART);
		}
	}
	
	
	/** スキル処理のコマンドボタン処理 */
	private void processCommandButtonSkillSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** スキル外し選択のコマンドボタン処理 */
	private void processCommandButtonSkillSelectUse() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectSkillUsePos = Propaties.getMenuValue(3, 0);
		// Skill slots are packed four per type. For example, position 6 gives type 1, slot 2.
		int selectType = selectSkillUsePos / 4;
		int selectSkill = selectSkillUsePos % 4;
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			// Slot 0 of each type is never cleared by this button. Only slots 1 to 3 are set to
			// -1.
			if (selectSkill > 0){
				// Both fields 0 and 1 of the slot are set to -1, and then the stats are
				// recalculated to drop the skill's effect.
				Propaties.setChrSkillInfo(selectChrPos, selectType, selectSkill, 0, -1);
				Propaties.setChrSkillInfo(selectChrPos, selectType, selectSkill, 1, -1);
				Common.calChrStatusValue(selectChrPos);
			}
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			// Blank the left button because 外す applies only to skill-use selection.
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SKILL_SELECT_CHR);
		}
	}
	
	
	/** スキル設定のコマンドボタン処理 */
	private void processCommandButtonSkillSelectList() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			// Going back to skill-use selection restores the 外す label that its left button acts
			// on.
			setCommandButtonInfo(0, 1, "外す");
			Propaties.setMenu(MENU.SKILL_SELECT_USE);
		}
	}
	
	
	/** 転職(キャラクタ選択)のコマンドボタン処理 */
	private void processCommandButtonClassSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** クラス転職処理のコマンドボタン処理 */
	private void processCommandButtonClassSelectClass() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			// Back from class selection leaves the button labels unchanged.
			Propaties.setMenu(MENU.CLASS_SELECT_CHR);
		}
	}
	
	
	/** クラス転職処理確認のコマンドボタン処理 */
	private void processCommandButtonClassSelectCheck() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
		}
	}
	
	
	/** 商店のコマンドボタン処理 */
	private void processCommandButtonShopSelectMenu() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 商店売却のコマンドボタン処理 */
	private void processCommandButtonShopSellSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//並び替え実行
			Propaties.calItemSortType(1);
			Common.execItemSort();
			Common.drawSetItemSortType();
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** 商店(アイテム選択)のコマンドボタン処理 */
	private void processCommandButtonShopBackSelectItem() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** 魔石加工(武具選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneSetSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//並び替え実行
			Propaties.calItemSortType(1);
			Common.execItemSort();
			Common.drawSetItemSortType();
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** 魔石加工(魔石選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneSetSelectStone() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_ITEM);
			// The stone-setting item list uses its left button for sorting, so the ソート label is
			// restored on return.
			setCommandButtonInfo(0, 1, "ｿｰﾄ");
		}
	}
	
	
	/** 魔石加工解除(武具選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneGetSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//並び替え実行
			Propaties.calItemSortType(1);
			Common.execItemSort();
			Common.drawSetItemSortType();
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** 魔石合成(魔石選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneMixSelectStone() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** ステータス閲覧のコマンドボタン処理 */
	private void processCommandButtonStatusSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** ステータス閲覧(キャラクタ表示)のコマンドボタン処理 */
	private void processCommandButtonStatusView() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.STATUS_SELECT_CHR);
		}
	}
	
	
	/** ゲーム設定のコマンドボタン処理 */
	private void processCommandButtonGameSetting() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 闘技場メニューのコマンドボタン処理 */
	private void processCommandButtonColosseumSelectMenu() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 闘技場ランキングのコマンドボタン処理 */
	private void processCommandButtonColosseumSelectRank() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
		}
	}
	
	
	/** 闘技場メダルのコマンドボタン処理 */
	private void processCommandButtonColosseumSelectMedal() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
		}
	}
	
	
	/** 図鑑のコマンドボタン処理 */
	private void processCommandButtonDictionary() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
}
