package jp.gr.java_conf.studiolin.hs.View;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;

/**
 * Key and command-bar handlers for the shop, status, colosseum and settings screens. Menu group 5
 * holds shop cursors, 6 settings and 7 colosseum.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * One shared generator drives the escape roll and the level of medal equipment.
	 */
	private static Random rnd = new Random();

	/* ******************************************************** */
	/*	Other Process Key                                       */
	/* ******************************************************** */
	private void processCenterShopSelectMenuKey()
	{
		// Cursor and scroll of the item list are reset so any list opened from here starts at the
		// top.
		int selectMenuPos = Propaties.getMenuValue(5, 0);
		Propaties.setMenuValue(5, 1, 0);
		Propaties.setMenuValue(5, 2, 0);
		if(selectMenuPos == 0)
		{
			boolean itemFlag = Common.makeSellItemList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_SELL_SELECT_ITEM);
				setCommandButtonInfo(0, 1, "ｿｰﾄ");
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			}
		} else if(selectMenuPos == 1) {
			boolean itemFlag = Common.makeBackItemList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_BACK_SELECT_ITEM);
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			}
		} else if(selectMenuPos == 2) {
			boolean itemFlag = Common.makeStoneSetItemList();
			// Both lists are built first; the stone-set screen opens only when there is equipment
			// to fit and a stone to fit into it.
			boolean itemFlag2 = Common.makeSetStoneList();
			if(itemFlag) {
				if(itemFlag2) {
					Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_ITEM);
					setCommandButtonInfo(0, 1, "ｿｰﾄ");
				} else {
					Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
					Propaties.setBattleMessageCount(2, 50);
					Sound.playSE(1);
				}
			}
		} else if(selectMenuPos == 3) {
			boolean itemFlag = Common.makeStoneGetItemList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_STONE_GET_SELECT_ITEM);
				setCommandButtonInfo(0, 1, "ｿｰﾄ");
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			}
		} else if(selectMenuPos == 4) {
			boolean itemFlag = Common.makeMixStoneList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_STONE_MIX_SELECT_STONE);
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);				
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			}
		}
	}
	
	private void processCenterShopSellSelectItemKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);
		// The sale price is read from slot 42 before the loop below zeroes every slot, so this
		// read has to come first.
		int gold = Propaties.getPsItemInfo(selectListItemNo, 42);

		Common.setSellItemList(selectListItemNo);
		Propaties.calPsGold(gold);
		Propaties.setPsItemName(selectListItemNo, "");
		// All 43 info slots are cleared, which leaves the entry empty for the rebuilt sell list.
		for(int i=0; i < 43; i++) {
			Propaties.setPsItemInfo(selectListItemNo, i, 0);
		}

		boolean itemFlag = Common.makeSellItemList();
		if(!itemFlag) {
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
			setCommandButtonInfo(0, 0, "");
		} else {
			int itemListCount = Propaties.getItemListCount();
			// The list shows five rows, cursor 0..4. Scrolling back one and moving the cursor down
			// one keeps pos+scroll on the same index, which now holds the next item. At scroll 0
			// the cursor is clamped to the last item instead.
			if(itemListCount <= selectListScrollPos+5) {
				if(selectListScrollPos > 0) {
					selectListScrollPos -= 1; 
					if(selectListPos < 4) selectListPos += 1;
				} else {
					if(selectListPos > itemListCount-1) selectListPos = itemListCount-1;
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			}
		}
	}
	
	private void processCenterShopBackSelectItemKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		long myGold = Propaties.getPsGold();
		int gold = Propaties.getSlItemInfo(selectListItemNo, 42);
		// Gold is checked before processBackItem, so nothing is bought back when it falls short.
		if(myGold >= gold) {			
			if(Common.processBackItem(selectListItemNo)) {
				// Gold is taken only after processBackItem reports success; on failure the holding
				// limit message is shown and gold is untouched.
				Propaties.calPsGold(-gold);
				boolean itemFlag = Common.makeBackItemList();
				if(!itemFlag) {
					Propaties.setMenu(MENU.SHOP_SELECT_MENU);					
				} else {
					int itemListCount = Propaties.getItemListCount();
					if(itemListCount <= selectListScrollPos+5) {
						if(selectListScrollPos > 0) {
							selectListScrollPos -= 1; 
							if(selectListPos < 4) selectListPos += 1;
						} else {
							if(selectListPos > itemListCount-1) selectListPos = itemListCount-1;
						}
						Propaties.setMenuValue(5, 1, selectListPos);
						Propaties.setMenuValue(5, 2, selectListScrollPos);
					}
				}
			} else {
				Propaties.setBattleMessage(2, "所持できる上限を超えています", Color.argb(255, 255, 0, 0), 1);				
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			}
		} else {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		}
	}
	
	private void processCenterShopStoneSetSelectItemKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		// The stone list opens with its own cursor (values 3 and 4) at the top. The equipment
		// cursor (values 1 and 2) is kept.
		Propaties.setMenuValue(5, 3, 0);
		Propaties.setMenuValue(5, 4, 0);
		Propaties.setTargetEquip(selectListItemNo);
		Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_STONE);
		setCommandButtonInfo(0, 0, "");
	}
	
	private void processCenterShopStoneSetSelectStoneKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 3);
		int selectListScrollPos = Propaties.getMenuValue(5, 4);
		int selectListItemNo = Propaties.getItemListInfo2(selectListPos+selectListScrollPos);
		int targetEquip = Propaties.getTargetEquip();
		long myGold = Propaties.getPsGold();

		// Stone numbers pack rank and type as rank*4+type, e.g. 6 is rank 1, type 2.
		int itemRank = selectListItemNo/4; 
		int itemType = selectListItemNo%4; 
		// Cost grows with the square of the rank, e.g. rank 2 costs 2*2*500+200 = 2200.
		int cost = itemRank*itemRank*500+200;	
		
		// The equipment list cursor is read here so it can be adjusted after that list is rebuilt
		// below.
		int selectListPos2 = Propaties.getMenuValue(5, 1);
		int selectListScrollPos2 = Propaties.getMenuValue(5, 2);

		if(myGold >= cost) {
			Propaties.calPsGold(-cost);
			Propaties.calStoneList(itemRank, itemType, -1);

			// Slot 40 is filled first, then slot 41. The stored value is stone number plus one, so
			// 0 means an empty slot.
			if(Propaties.getPsItemInfo(targetEquip, 40) == 0) {
				Propaties.setPsItemInfo(targetEquip, 40, selectListItemNo+1);
			} else {
				Propaties.setPsItemInfo(targetEquip, 41, selectListItemNo+1);
			}
			
			// The stats of all four characters are recalculated because the item may be equipped
			// by any of them.
			for(int i=0; i < 4; i++) {
				Common.calChrStatusValue(i);
			}

			boolean itemFlag = Common.makeStoneSetItemList();
			boolean itemFlag2 = Common.makeSetStoneList();
			if(itemFlag) {
				if(itemFlag2) {
					int itemListCount = Propaties.getItemListCount();
					if(itemListCount <= selectListScrollPos2+5) {
						if(selectListScrollPos2 > 0) {
							selectListScrollPos2 -= 1; 
							if(selectListPos2 < 4) selectListPos2 += 1;
						} else {
							if(selectListPos2 > itemListCount-1) selectListPos2 = itemListCount-1;
						}
						Propaties.setMenuValue(5, 1, selectListPos2);
						Propaties.setMenuValue(5, 2, selectListScrollPos2);
					}

					Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_ITEM);
					setCommandButtonInfo(0, 1, "ｿｰﾄ");
				} else {
					Propaties.setMenu(MENU.SHOP_SELECT_MENU);
				}
			} else {
				Propaties.setMenu(MENU.SHOP_SELECT_MENU);
			}
		} else {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		}
	}
	
	private void processCenterShopStoneGetSelectItemKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);
	
		int i;
		for(i=0; i < 2; i++) {
			// Subtracting one turns an empty slot (0) into -1, which the check below skips.
			int stoneNo = Propaties.getPsItemInfo(selectListItemNo, i+40)-1;
			int stoneRank = stoneNo/4;
			int stoneType = stoneNo%4;
			if(stoneNo >= 0) {
				Propaties.calStoneList(stoneRank, stoneType, 1);
				Propaties.setPsItemInfo(selectListItemNo, i+40, 0);
			}
		}
	
		// Stones removed from equipment change stats, so all four characters are recalculated.
		for(i=0; i < 4; i++) {
			Common.calChrStatusValue(i);
		}

		boolean itemFlag = Common.makeStoneGetItemList();
		if(itemFlag) {
			int itemListCount = Propaties.getItemListCount();
			if(itemListCount <= selectListScrollPos+5) {
				if(selectListScrollPos > 0) {
					selectListScrollPos -= 1; 
					if(selectListPos < 4) selectListPos += 1;
				} else {
					if(selectListPos > itemListCount-1) selectListPos = itemListCount-1;
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			}
		} else {
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
			setCommandButtonInfo(0, 0, "");
		}
	}
	
	private void processCenterShopStoneMixSelectStoneKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		long myGold = Propaties.getPsGold();
		int stoneRank = selectListItemNo/4; 
		int stoneType = selectListItemNo%4; 
		// Mixing costs rank*rank*1000+500, e.g. rank 2 costs 4500.
		int cost = stoneRank*stoneRank*1000+500;	
		if(myGold >= cost) {
			Propaties.calPsGold(-cost);
			Propaties.calStoneList(stoneRank  , stoneType,  1);
			// One stone of the chosen rank is made from four of the same type one rank lower.
			Propaties.calStoneList(stoneRank-1, stoneType, -4);

			boolean itemFlag = Common.makeMixStoneList();
			if(itemFlag) {
				int itemListCount = Propaties.getItemListCount();
				if(itemListCount <= selectListScrollPos+5) {
					if(selectListScrollPos > 0) {
						selectListScrollPos -= 1; 
						if(selectListPos < 4) selectListPos += 1;
					} else {
						if(selectListPos > itemListCount-1) selectListPos = itemListCount-1;
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				}
			} else {
				Propaties.setMenu(MENU.SHOP_SELECT_MENU);
				setCommandButtonInfo(0, 0, "");
			}
		} else {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		}
	}
	
	private void processCenterStatusSelectChrKey()
	{
		Propaties.setMenu(MENU.STATUS_VIEW);
	}
	
	private void processCenterColosseumSelectMenuKey()
	{
		int selectMenuPos = Propaties.getMenuValue(7, 0);
		if(selectMenuPos == 0) {
			Common.makeColosseumList();
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_RANK);
		} else if(selectMenuPos ==1) {
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_MEDAL);
		}
	}

	private void processCenterColosseumSelectRankKey()
	{
		int selectListPos = Propaties.getMenuValue(7, 1);
		int selectListScrollPos = Propaties.getMenuValue(7, 2);
		int colosseumNo = Propaties.getColosseumListInfo(selectListPos+selectListScrollPos);
		
		long money = Propaties.getPsGold(); 
		// Entry fee, e.g. colosseum 4 costs 5*50 + 1*100 + 50 = 400.
		int needMoney = (colosseumNo+1)*50 + (colosseumNo/3)*100 + 50;
		
		if(needMoney > money) {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		} else {
			Propaties.setPsGold(money-needMoney);

			// The boss flag set here also blocks the escape command during this fight.
			Propaties.setBossFlag(true);
			Propaties.setColosseumFlag(true);
			Sound.stopBGM();
			Sound.playBGM(4, true);
			Propaties.setBattleMessage(0, "対戦相手が現れた", Color.argb(255, 255, 255, 255), 1);
			Propaties.setBattleMessageCount(0, 30);

			if(Propaties.getCanColosseumListInfo(colosseumNo) == 2) {
				Propaties.setCanColosseumListInfo(colosseumNo, 1);
			}
		
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");
			
			Propaties.setProcessTime(0, 0);
			// Process time is reset so the white-out transition starts from its first frame.
			Propaties.setProcess(PROCESS.TOWN_WHITE_OUT);
		}
	}

	private void processCenterColosseumSelectMedalKey()
	{
		int selectListPos = Propaties.getMenuValue(7, 3);
		int selectListScrollPos = Propaties.getMenuValue(7, 4);
		int medalNo = selectListPos+selectListScrollPos;
		// Each rank has two entries: even numbers cost 5 medals and odd numbers 10. Level rises by
		// 8 per entry, e.g. entry 3 is rank 1, 10 medals, level 28.
		int medalRank = medalNo / 2; /* メダルのランク */
		int medalNumber = (medalNo % 2)*5+5; /* 交換に必要なメダルの数 */
		int medalLv = medalNo*8+4; /* 入手するLV */
		
		int psItemCount = Propaties.getPsItemCount();

		if(Propaties.getMedalList(medalRank) < medalNumber) {
			Propaties.setBattleMessage(2, "ﾒﾀﾞﾙが足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		} else if(psItemCount >= 1000) {
			Propaties.setBattleMessage(2, "所持できる上限を超えています", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(1);
		} else {
			Propaties.setMedalList(medalRank, Propaties.getMedalList(medalRank)-medalNumber);
			// The item level is medalLv plus 0 to 9 at random.
			Common.makeEquipItem(0, medalLv, medalLv+rnd.nextInt(10), -1, 5, Propaties.getMedalEquipName(medalNo));
			Common.setEquipItem();
			Propaties.setBattleMessage(2, Propaties.getTmpItemName()+"を獲得した", Color.argb(255, 255, 255, 255), 1);				
			Propaties.setBattleMessageCount(2, 50);
		}
	}

	private void processCenterGameSettingKey()
	{
		int selectListPos = Propaties.getMenuValue(6, 0);
		if(selectListPos == 4) {
			setCommandButtonInfo(0, 1, "次へ");
			setCommandButtonInfo(1, 1, "戻る");
			Propaties.setProcess(PROCESS.SORT_SETTING);
		} else if(selectListPos == 5) {
			setCommandButtonInfo(1, 0, "");
			Propaties.setProcess(PROCESS.SETTING_CHARA_SET_BLACK_OUT);
			Propaties.setMenu(MENU.MAIN);
		}
	}

	/* ******************************************************** */
	/*	Other Command Bar                                       */
	/* ******************************************************** */

	private void processCommandButtonCharaSet()
	{
		// The value at index 3 is cleared once read, so a single press runs this handler only
		// once.
		if(Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");
			Propaties.setProcess(PROCESS.CHARA_SET_BLACK_OUT);
		}
	}

	private void processCommandButtonBattle()
	{
		if(Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");
			Propaties.setAutoBattle(false);
		}
	}

	private void processCommandButtonBattleSelect()
	{
		if(Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			// During auto battle button 0 is relabelled to stop it.
			setCommandButtonInfo(0, 1, "中止");
			setCommandButtonInfo(1, 0, "");
			Propaties.setProcess(PROCESS.BATTLE_TURN_SET);
			Propaties.setAutoBattle(true);
		}
		// Escape is not offered while the boss flag is set, which includes colosseum fights.
		if(Propaties.getButtonInfo(1, 3) == 1 && !Propaties.getBossFlag()) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");

			// Escape succeeds on a roll of 0..59 out of 100, a 60% chance.
			if(rnd.nextInt(100) < 60) {
				Sound.playSE(11);
				Propaties.setWinLoseFlag(2);
				Propaties.setProcessTime(0, 0);
				Propaties.setBattleMessage(0, "逃走に成功した", Color.argb(255, 255, 255, 255), 1);
				Propaties.setBattleMessageCount(0, 20);
				Propaties.setProcess(PROCESS.BATTLE_ESCAPE_SUCCESS);
			} else {
				Propaties.setProcessTime(0, 0);
				Propaties.setBattleMessage(0, "逃走に失敗した", Color.argb(255, 255, 255, 255), 1);
				Propaties.setBattleMessageCount(0, 20);
				Propaties.setProcess(PROCESS.BATTLE_ESCAPE_FAILED);
			}
		}
	}
}
