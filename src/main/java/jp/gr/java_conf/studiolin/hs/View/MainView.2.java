package jp.gr.java_conf.studiolin.hs.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {

	private static Random rnd = new Random();

	// タッチ情報
	int touchCnt;
	/**
	 * Held direction: 1 up, 2 down, 3 left, 4 right.
	 */
	int touchType;
	private boolean downKeyIsPressed = false;	// キータッチ中
	private boolean firstDownKey = false;			// キー最初タッチ

	/**
	 * Crossings left before a random encounter is allowed again. It is kept on this view, not in
	 * Propaties.
	 */
	int battleWait = 0;

	/** 迷宮移動処理 */
	private void processMazeSearch() {
		int search = Propaties.getGameInfo(3);
		int spd = Propaties.getGameInfo(4);
		// oldSearch and newSearch count whole thousands, so the rest and the encounter roll happen
		// at most once per call, even when one step crosses more than one thousand.
		int oldSearch = search / 1000;
		// Progress is stored scaled by 1000 and capped at 100000, so 100 units make up a full
		// floor. Each call adds spd + 120, e.g. 999 + (30 + 120) = 1149.
		search += (spd + 120);
		if (search > 100000) {
			search = 100000;
		}
		int newSearch = search / 1000;
		int mazeNo = Propaties.getGameInfo(1);
		int floorNo = Propaties.getGameInfo(2);
		Propaties.setGameInfo(3, search);
		// The rest and random-encounter branch below never runs on the capped step; reaching
		// 100000 leads only to a boss battle or a floor change.
		if (search == 100000) {
			// ボスがいるか判定
			if (Propaties.getMazeFloorLv(mazeNo, 0) <= (floorNo + 1) &&
					Propaties.getMazeFloorLv(mazeNo, 0) != -1) {
				// バトルへ
				Sound.playSE(14);
				// Both command buttons are cleared before the battle effect starts, so no maze
				// command stays active into the fight.
				setCommandButtonInfo(0, 0, "");
				setCommandButtonInfo(1, 0, "");
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.MAZE_BATTLE_EFFECT);
				Propaties.setBossFlag(true);
			} else {
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.MAZE_FLOOR_BLACK_OUT);
			}
		} else if (oldSearch < newSearch) {
			// 一定間隔ごと
			mazeSearchRest();
			// ランダムでエンカウント
			if (rnd.nextInt(100) < 7 && battleWait <= 0) {
				Sound.playSE(14);
				setCommandButtonInfo(0, 0, "");
				setCommandButtonInfo(1, 0, "");
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.MAZE_BATTLE_EFFECT);
				Propaties.setBossFlag(false);
				battleWait = 3;
			} else if (battleWait > 0) {
				battleWait--;
			}
		}
	}

	private void mazeSearchRest() {
		for (int chrNo = 0; chrNo < 4; chrNo++) {
			int hp = Propaties.getChrInfo(chrNo, 2);
			// Each step restores the character's recovery stat and stops at the maximum. All four
			// party slots are always processed.
			int maxHp = Propaties.getChrStatusInfo(chrNo, 0, 31);
			int mp = Propaties.getChrInfo(chrNo, 3);
			int maxMp = Propaties.getChrStatusInfo(chrNo, 0, 32);
			int hprec = Propaties.getChrStatusInfo(chrNo, 0, 22);
			int mprec = Propaties.getChrStatusInfo(chrNo, 0, 23);
			hp += hprec;
			if (hp > maxHp) {
				hp = maxHp;
			}
			mp += mprec;
			if (mp > maxMp) {
				mp = maxMp;
			}
			Propaties.setChrInfo(chrNo, 2, hp);
			Propaties.setChrInfo(chrNo, 3, mp);
		}
	}
	
	private void townRestCheck() {
		// Town recovery runs only on every 10th animation tick.
		if (Propaties.getAnimeTime() % 10 == 0) {
			for (int chrNo = 0; chrNo < 4; chrNo++) {
				int hp = Propaties.getChrInfo(chrNo, 2);
				int maxHp = Propaties.getChrStatusInfo(chrNo, 0, 31);
				int mp = Propaties.getChrInfo(chrNo, 3);
				int maxMp = Propaties.getChrStatusInfo(chrNo, 0, 32);
				// Recovery is 1% of the maximum and at least 1, e.g. maxHp 250 gives 2 and maxHp
				// 80 gives 1.
				int hprec = maxHp / 100;
				int mprec = maxMp / 100;
				if (hprec < 1) {
					hprec = 1;
				}
				if (mprec < 1) {
					mprec = 1;
				}
				hp += hprec;
				if (hp > maxHp) {
					hp = maxHp;
				}
				mp += mprec;
				if (mp > maxMp) {
					mp = maxMp;
				}
				Propaties.setChrInfo(chrNo, 2, hp);
				Propaties.setChrInfo(chrNo, 3, mp);
			}
		}
	}

	// 共通コマンドボタン処理
	private void calCommandButton() {
		for (int no = 0; no < 2; no++) {
			// Zero means the button is idle. A running counter is stepped each call and cleared
			// once it passes 12.
			if (Propaties.getButtonInfo(no, 1) > 0) {
				Propaties.calButtonInfo(no, 1, 1);
				if (Propaties.getButtonInfo(no, 1) > 12) {
					Propaties.setButtonInfo(no, 1, 0);
				}
			}
		}
	}
	// コマンドボタン設定
	public static void setCommandButtonInfo(int no, int cmd, String txt) {
		Propaties.setButtonInfo(no, 0, cmd);
		// Assigning a command also zeroes entries 2 and 3 of the button. An empty text with
		// command 0 is used to clear a button.
		Propaties.setButtonInfo(no, 2, 0);
		Propaties.setButtonInfo(no, 3, 0);
		Propaties.setButtonName(no, txt);
	}

	// 系統割り振りメニューキー移動処理
	private void processMoveCharaSetKey() {
		if (downKeyIsPressed) {
			// pos cycles through rows 0..3 with up/down. attr toggles between 0 and 1 with
			// left/right.
			int pos = Propaties.getMenuValue(9, 0);
			int attr = Propaties.getMenuValue(9, 1);		
			if (touchType == 1) {
				// Key repeat scheme shared by every key handler here: the first frame of a press
				// moves at once, then touchCnt counts 3, 2, 1, 0, so a held key moves again on
				// every fourth call.
				if (firstDownKey) {
					firstDownKey = false;
					pos--;
					if (pos < 0) {
						pos = 3;
					}
					Propaties.setMenuValue(9, 0, pos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos--;
						if (pos < 0) {
							pos = 3;
						}
						Propaties.setMenuValue(9, 0, pos);
					} else {
						touchCnt--;
					}
				}
			} else if (touchType == 2) {
				if (firstDownKey) {
					firstDownKey = false;
					pos++;
					if (pos > 3) {
						pos = 0;
					}
					Propaties.setMenuValue(9, 0, pos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos++;
						if (pos > 3) {
							pos = 0;
						}
						Propaties.setMenuValue(9, 0, pos);
					} else {
						touchCnt--;
					}
				}
			} else if (touchType == 3) {
				if (firstDownKey) {
					firstDownKey = false;
					attr--;
					if (attr < 0) {
						attr = 1;
					}
					Propaties.setMenuValue(9, 1, attr);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						attr--;
						if (attr < 0) {
							attr = 1;
						}
						Propaties.setMenuValue(9, 1, attr);
					} else {
						touchCnt--;
					}
				}
			} else if (touchType == 4) {
				if (firstDownKey) {
					firstDownKey = false;
					attr++;
					if (attr > 1) {
						attr = 0;
					}
					Propaties.setMenuValue(9, 1, attr);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						attr++;
						if (attr > 1) {
							attr = 0;
						}
						Propaties.setMenuValue(9, 1, attr);
					} else {
						touchCnt--;
					}
				}
			}
		}
	}

	// 入手アイテムキー移動処理
	private void processMoveBattlGetItemKey() {
		if (downKeyIsPressed) {
			// Scrolling list with 5 visible rows. pos is the row in the window, aPos is the scroll
			// offset, and the chosen item is aPos + pos.
			int pos = Propaties.getSelectValue(0, 0);
			int aPos = Propaties.getSelectValue(0, 1);
			int itemCount = Propaties.getAcItemCount();
			if (touchType == 1) {
				if (firstDownKey) {
					firstDownKey = false;
					pos--;
					if (pos < 0) {
						if (aPos == 0) {
							if (itemCount < 5) {
								aPos = 0;
								pos = itemCount - 1;
							} else {
								// Wrapping up from the first item jumps to the last one, e.g. 8
								// items gives aPos 3, pos 4, which is item 7.
								aPos = itemCount - 5;
								pos = 4;
							}
						} else {
							aPos--;
							pos = 0;
						}
					}
					Propaties.setSelectValue(0, 0, pos);
					Propaties.setSelectValue(0, 1, aPos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos--;
						if (pos < 0) {
							if (aPos == 0) {
								if (itemCount < 5) {
									aPos = 0;
									pos = itemCount - 1;
								} else {
									aPos = itemCount - 5;
									pos = 4;
								}
							} else {
								aPos--;
								pos = 0;
							}
						}
						Propaties.setSelectValue(0, 0, pos);
						Propaties.setSelectValue(0, 1, aPos);
					} else {
						touchCnt--;
					}
				}
			} else if (touchType == 2) {
				if (firstDownKey) {
					firstDownKey = false;
					pos++;
					// Stepping past the last item, or past the bottom row when the window is
					// already at the end, wraps to the top.
					if ((aPos + pos) >= itemCount) {
						aPos = 0;
						pos = 0;
					} else if (pos > 4) {
						if (aPos == itemCount - 5) {
							aPos = 0;
							pos = 0;
						} else {
							aPos++;
							pos = 4;
						}
					}
					Propaties.setSelectValue(0, 0, pos);
					Propaties.setSelectValue(0, 1, aPos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos++;
						if ((aPos + pos) >= itemCount) {
							aPos = 0;
							pos = 0;
						} else if (pos > 4) {
							if (aPos == itemCount - 5) {
								aPos = 0;
								pos = 0;
							} else {
								aPos++;
								pos = 4;
							}
						}
						Propaties.setSelectValue(0, 0, pos);
						Propaties.setSelectValue(0, 1, aPos);
					} else {
						touchCnt--;
					}
				}
			}
		}
	}

	// メニューキー移動処理
	private void processMoveMenuKey() {
		// キーが離されていたら処理しない
		if (!downKeyIsPressed) {
			return;
		}
		// Menus not listed in the switch ignore direction keys.
		MENU menu = Propaties.getMenu();
		switch (menu) {
		case MAIN:
			processMoveMainMenuKey();
			break;
		case MAZE_SELECT:
			processMoveMazeSelectKey();
			break;
		case MAZE_SELECT_CP:
			processMoveMazeSelectCpKey();
			break;
		case EQUIP_SELECT_CHR:
			processMoveEquipSelectChrKey();
			break;
		case EQUIP_SELECT_PART:
			processMoveEquipSelectPartKey();
			break;
		case EQUIP_SELECT_ITEM:
			processMoveEquipSelectItemKey();
			break;
		case SKILL_SELECT_CHR:
			processMoveSkillSelectChrKey();
			break;
		case SKILL_SELECT_USE:
			processMoveSkillSelectUseKey();
			break;
		case SKILL_SELECT_LIST:
			processMoveSkillSelectListKey();
			break;
		case CLASS_SELECT_CHR:
			processMoveClassSelectChrKey();
			break;
		case CLASS_SELECT_CLASS:
			processMoveClassSelectClassKey();
			break;
		case CLASS_SELECT_CHECK:
			processMoveClassSelectCheckKey();
			break;
		case SHOP_SELECT_MENU:
			processMoveShopSelectMenuKey();
			break;
		case SHOP_SELL_SELECT_ITEM:
			processMoveShopSellSelectItemKey();
			break;
		case SHOP_BACK_SELECT_ITEM:
			processMoveShopBackSelectItemKey();
			break;
		case SHOP_STONE_SET_SELECT_ITEM:
			processMoveShopStoneSetSelectItemKey();
			break;
		case SHOP_STONE_SET_SELECT_STONE:
			processMoveShopStoneSetSelectStoneKey();
			break;
		case SHOP_STONE_GET_SELECT_ITEM:
			processMoveShopStoneGetSelectItemKey();
			break;
		case SHOP_STONE_MIX_SELECT_STONE:
			processMoveShopStoneMixSelectStoneKey();
			break;
		case STATUS_SELECT_CHR:
			processMoveStatusSelectChrKey();
			break;
		case STATUS_VIEW:
			processMoveStatusViewKey();
			break;
		case GAME_SETTING:
			processMoveGameSettingKey();
			break;
		case COLOSSEUM_SELECT_MENU:
			processMoveColosseumSelectMenuKey();
			break;
		case COLOSSEUM_SELECT_RANK:
			processMoveColosseumSelectRankKey();
			break;
		case COLOSSEUM_SELECT_MEDAL:
			processMoveColosseumSelectMedalKey();
			break;
		case DICTIONARY:
			processMoveDictionaryKey();
			break;
		}
	}

	private void processMoveMainMenuKey() {
		// Main menu entries are 0..8, moved with up/down only.
		int pos = Propaties.getMenuValue(0, 0);
		// ↑キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					pos = 8;
				}
				Propaties.setMenuValue(0, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						pos = 8;
					}
					Propaties.setMenuValue(0, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// ↓キーチェック
		else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if (pos > 8) {
					pos = 0;
				}
				Propaties.setMenuValue(0, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if (pos > 8) {
						pos = 0;
					}
					Propaties.setMenuValue(0, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// ヘルプキー移動処理
	private void processMoveHelpKey() {
		int pos = Propaties.getMenuValue(10, 0);
		// Left/right behave the same as up/down, cycling through all help entries 0..max.
		int max = Propaties.getHelpCount() - 1;
		// 上キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					pos = max;
				}
				Propaties.setMenuValue(10, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						pos = max;
					}
					Propaties.setMenuValue(10, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 下キーチェック
		else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if (pos > max) {
					pos = 0;
				}
				Propaties.setMenuValue(10, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if (pos > max) {
						pos = 0;
					}
					Propaties.setMenuValue(10, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 左キーチェック
		else if (touchType == 3) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					pos = max;
				}
				Propaties.setMenuValue(10, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						pos = max;
					}
					Propaties.setMenuValue(10, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 右キーチェック
		else if (touchType == 4) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if (pos > max) {
					pos = 0;
				}
				Propaties.setMenuValue(10, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if (pos > max) {
						pos = 0;
					}
					Propaties.setMenuValue(10, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// ソート設定キー移動処理
	private void processMoveSortSettingKey() {
		int pos = Propaties.getMenuValue(11, 0);
		int no = Propaties.getMenuValue(11, 1);
		// Each value is stored per (no, pos), so only the setting under the cursor changes.
		int sort = Propaties.getSortInfo(no, pos);
		// Even rows pick a sort key in 0..30 that wraps at both ends. Odd rows hold a 0/1 flag
		// that left and right both toggle.
		int pos2 = pos/2;
		int pos3 = pos%2;
		// 上キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					pos = 7;
				}
				Propaties.setMenuValue(11, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						pos = 7;
					}
					Propaties.setMenuValue(11, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 下キーチェック
		else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if (pos > 7) {
					pos = 0;
				}
				Propaties.setMenuValue(11, 0, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if (pos > 7) {
						pos = 0;
					}
					Propaties.setMenuValue(11, 0, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 左キーチェック
		else if (touchType == 3) {
			if (firstDownKey) {
				firstDownKey = false;
				if (pos3 == 0) {
					sort--;
					if (sort < 0) {
						sort = 30;
					}
				} else {
					sort = 1 - sort;
				}
				Propaties.setSortInfo(no, pos, sort);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (pos3 == 0) {
						sort--;
						if (sort < 0) {
							sort = 30;
						}
					} else {
						sort = 1 - sort;
					}
					Propaties.setSortInfo(no, pos, sort);
				} else {
					touchCnt--;
				}
			}
		}
		// 右キーチェック
		else if (touchType == 4) {
			if (firstDownKey) {
				firstDownKey = false;
				if (pos3 == 0) {
					sort++;
					if (sort > 30) {
						sort = 0;
					}
				} else {
					sort = 1 - sort;
				}
				Propaties.setSortInfo(no, pos, sort);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (pos3 == 0) {
						sort++;
						if (sort > 30) {
							sort = 0;
						}
					} else {
						sort = 1 - sort;
					}
					Propaties.setSortInfo(no, pos, sort);
				} else {
					touchCnt--;
				}
			}		
		}
	}

	// 選択迷宮キー移動処理
	private void processMoveMazeSelectKey() {
		// Same windowed scheme as the item list, with 12 visible rows.
		int pos = Propaties.getMenuValue(1, 0);
		int aPos = Propaties.getMenuValue(1, 1);
		int mazeCount = Propaties.getMazeListCount();
		// 上キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					if (aPos == 0) {
						if (mazeCount < 12) {
							aPos = 0;
							pos = mazeCount - 1;
						} else {
							aPos = mazeCount - 12;
							pos = 11;
						}
					} else {
						aPos--;
						pos = 0;
					}
				}
				Propaties.setMenuValue(1, 0, pos);
				Propaties.setMenuValue(1, 1, aPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						if (aPos == 0) {
							if (mazeCount < 12) {
								aPos = 0;
								pos = mazeCount - 1;
							} else {
								aPos = mazeCount - 12;
								pos = 11;
							}
						} else {
							aPos--;
							pos = 0;
						}
					}
					Propaties.setMenuValue(1, 0, pos);
					Propaties.setMenuValue(1, 1, aPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if ((aPos + pos) >= mazeCount) {
					aPos = 0;
					pos = 0;
				} else if (pos > 11) {
					if (aPos == mazeCount - 12) {
						aPos = 0;
						pos = 0;
					} else {
						aPos++;
						pos = 11;
					}
				}
				Propaties.setMenuValue(1, 0, pos);
				Propaties.setMenuValue(1, 1, aPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if ((aPos + pos) >= mazeCount) {
						aPos = 0;
						pos = 0;
					} else if (pos > 11) {
						if (aPos == mazeCount - 12) {
							aPos = 0;
							pos = 0;
						} else {
							aPos++;
							pos = 11;
						}
					}
					Propaties.setMenuValue(1, 0, pos);
					Propaties.setMenuValue(1, 1, aPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	private void processMoveMazeSelectCpKey() {
		// Two choices (0 and 1) kept in slot 2 of menu 1, separate from the maze list position.
		int pos = Propaties.getMenuValue(1, 2);
		// 上キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					pos = 1;
				}
				Propaties.setMenuValue(1, 2, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						pos = 1;
					}
					Propaties.setMenuValue(1, 2, pos);
				} else {
					touchCnt--;
				}
			}
		}
		// 下キーチェック
		else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				if (pos > 1) {
					pos = 0;
				}
				Propaties.setMenuValue(1, 2, pos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if (pos > 1) {
						pos = 0;
					}
					Propaties.setMenuValue(1, 2, pos);
				} else {
					touchCnt--;
				}
			}
		}
	}

}
