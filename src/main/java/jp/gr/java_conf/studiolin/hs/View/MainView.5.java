package jp.gr.java_conf.studiolin.hs.View;

import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.HSActivity;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	//ゲーム情報
	private static GameResorce gameRecorce;
	
	//押されたキー情報
	private boolean downCenterIsPressed = false;
	private boolean firstDownKey = false;

	//キーによるメニュー変更
	int touchCnt ;
	int touchType;
	
	/**
	 * A held key acts on the first call (firstDownKey), then on every fourth call while held,
	 * because touchCnt is reset to 3 after each step and counted down to 0. touchType 1/2 moves
	 * the cursor up/down; 3/4 lowers/raises the selected value.
	 */
	private void processMoveGameSettingKey() {
		int selectPos = Propaties.getMenuValue(6, 0);
		float bgmVol = Propaties.getBgmVol();
		float seVol = Propaties.getSeVol();
		int getItemRank = Propaties.getGetItemtRank();

		if (touchType == 1) {
			// The first-press branch and the repeat branch do the same work; change both together.
			if (firstDownKey == true) {
				firstDownKey = false;
				selectPos--;
				// The cursor wraps across six rows, 0 to 5, but only rows 0 to 3 have a value to
				// change.
				if (selectPos < 0) selectPos = 5;
				Propaties.setMenuValue(6, 0, selectPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectPos--;
					if (selectPos < 0) selectPos = 5;
					Propaties.setMenuValue(6, 0, selectPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectPos++;
				if (selectPos > 5) selectPos = 0;
				Propaties.setMenuValue(6, 0, selectPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectPos++;
					if (selectPos > 5) selectPos = 0;
					Propaties.setMenuValue(6, 0, selectPos);
				} else {
					touchCnt--;
				}
			}
		}

		if (touchType == 3) {
			if (firstDownKey == true) {
				firstDownKey = false;
				if (selectPos == 0) {
					bgmVol -= 0.1f;
					// Volumes move in steps of 0.1 and are clamped to the range 0 to 1. Each
					// change is saved at once.
					if (bgmVol < 0) bgmVol = 0;
					Propaties.setBgmVol(bgmVol);
					// Only the BGM row calls Sound.volumeBGM, so the new level is heard on the
					// music now playing.
					Sound.volumeBGM();
					HSActivity.saveSetting();
				} else if (selectPos == 1) {
					seVol -= 0.1f;
					if (seVol < 0) seVol = 0;
					Propaties.setSeVol(seVol);
					HSActivity.saveSetting();
				} else if (selectPos == 2) {
					getItemRank--;
					// getItemRank is clamped to the range 0 to 6.
					if (getItemRank < 0) getItemRank = 0;
					Propaties.setGetItemRank(getItemRank);
					HSActivity.saveSetting();
				} else if (selectPos == 3) {
					// Left and right both flip auto-save, which only works while the value is 0 or
					// 1.
					Propaties.setAutoSave(1 - Propaties.getAutoSave());
					HSActivity.saveSetting();
				}
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (selectPos == 0) {
						bgmVol -= 0.1f;
						if (bgmVol < 0) bgmVol = 0;
						Propaties.setBgmVol(bgmVol);
						Sound.volumeBGM();
						HSActivity.saveSetting();
					} else if (selectPos == 1) {
						seVol -= 0.1f;
						if (seVol < 0) seVol = 0;
						Propaties.setSeVol(seVol);
						HSActivity.saveSetting();
					} else if (selectPos == 2) {
						getItemRank--;
						if (getItemRank < 0) getItemRank = 0;
						Propaties.setGetItemRank(getItemRank);
						HSActivity.saveSetting();
					} else if (selectPos == 3) {
						Propaties.setAutoSave(1 - Propaties.getAutoSave());
						HSActivity.saveSetting();
					}
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 4) {
			if (firstDownKey == true) {
				firstDownKey = false;
				if (selectPos == 0) {
					bgmVol += 0.1f;
					if (bgmVol > 1.0f) bgmVol = 1.0f;
					Propaties.setBgmVol(bgmVol);
					Sound.volumeBGM();
					HSActivity.saveSetting();
				} else if (selectPos == 1) {
					seVol += 0.1f;
					if (seVol > 1.0f) seVol = 1.0f;
					Propaties.setSeVol(seVol);
					HSActivity.saveSetting();
				} else if (selectPos == 2) {
					getItemRank++;
					if (getItemRank > 6) getItemRank = 6;
					Propaties.setGetItemRank(getItemRank);
					HSActivity.saveSetting();
				} else if (selectPos == 3) {
					Propaties.setAutoSave(1 - Propaties.getAutoSave());
					HSActivity.saveSetting();
				}
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (selectPos == 0) {
						bgmVol += 0.1f;
						if (bgmVol > 1.0f) bgmVol = 1.0f;
						Propaties.setBgmVol(bgmVol);
						Sound.volumeBGM();
						HSActivity.saveSetting();
					} else if (selectPos == 1) {
						seVol += 0.1f;
						if (seVol > 1.0f) seVol = 1.0f;
						Propaties.setSeVol(seVol);
						HSActivity.saveSetting();
					} else if (selectPos == 2) {
						getItemRank++;
						if (getItemRank > 6) getItemRank = 6;
						Propaties.setGetItemRank(getItemRank);
						HSActivity.saveSetting();
					} else if (selectPos == 3) {
						Propaties.setAutoSave(1 - Propaties.getAutoSave());
						HSActivity.saveSetting();
					}
				} else {
					touchCnt--;
				}
			}
		}
	}

	//コロッセオメニュー処理（キーによる選択メニュー変更）
	private void processMoveColosseumSelectMenuKey() {
		int selectChrPos = Propaties.getMenuValue(7, 0);

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectChrPos--;
				// Only two rows exist here, so up and down both wrap between 0 and 1.
				if (selectChrPos < 0) selectChrPos = 1;
				Propaties.setMenuValue(7, 0, selectChrPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos--;
					if (selectChrPos < 0) selectChrPos = 1;
					Propaties.setMenuValue(7, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectChrPos++;
				if (selectChrPos > 1) selectChrPos = 0;
				Propaties.setMenuValue(7, 0, selectChrPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos++;
					if (selectChrPos > 1) selectChrPos = 0;
					Propaties.setMenuValue(7, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	//コロッセオメニュー処理（キーによる選択メニュー変更）
	//ランキング選択
	private void processMoveColosseumSelectRankKey() {
		// The list shows a window of 10 rows. selectListPos is the row in the window and
		// selectListScrollPos is the index of the window's first row, so the entry index is their
		// sum.
		int selectListPos = Propaties.getMenuValue(7, 1);
		int selectListScrollPos = Propaties.getMenuValue(7, 2);
		int colosseumListCount = Propaties.getColosseumListCount();

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos--;
				// Moving up from the top row scrolls the window back by one entry. At the very
				// first entry it wraps to the last one. For example, with 25 entries the scroll
				// becomes 15 and the row 9, which is entry 24.
				if (selectListPos < 0) {
					if (selectListScrollPos == 0) {
						if (colosseumListCount < 10) {
							selectListScrollPos = 0;
							selectListPos = colosseumListCount - 1;
						} else {
							selectListScrollPos = colosseumListCount - 10;
							selectListPos = 9;
						}
					} else {
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(7, 1, selectListPos);
				Propaties.setMenuValue(7, 2, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0) {
						if (selectListScrollPos == 0) {
							if (colosseumListCount < 10) {
								selectListScrollPos = 0;
								selectListPos = colosseumListCount - 1;
							} else {
								selectListScrollPos = colosseumListCount - 10;
								selectListPos = 9;
							}
						} else {
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(7, 1, selectListPos);
					Propaties.setMenuValue(7, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos++;
				// Moving down past the last entry wraps to the top. A full window scrolls forward
				// by one entry and keeps the cursor on row 9.
				if (selectListScrollPos + selectListPos >= colosseumListCount) {
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 9) {
					if (selectListScrollPos == colosseumListCount - 10) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {
						selectListScrollPos++;
						selectListPos = 9;
					}
				}
				Propaties.setMenuValue(7, 1, selectListPos);
				Propaties.setMenuValue(7, 2, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if (selectListScrollPos + selectListPos >= colosseumListCount) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 9) {
						if (selectListScrollPos == colosseumListCount - 10) {
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {
							selectListScrollPos++;
							selectListPos = 9;
						}
					}
					Propaties.setMenuValue(7, 1, selectListPos);
					Propaties.setMenuValue(7, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	//コロッセオメニュー処理（キーによる選択メニュー変更）
	//メダル選択
	private void processMoveColosseumSelectMedalKey() {
		// This uses the same 10-row windowing as the ranking list, with menu slots 3 and 4.
		int selectListPos = Propaties.getMenuValue(7, 3);
		int selectListScrollPos = Propaties.getMenuValue(7, 4);
		int medalListCount = Propaties.getMedalListCount();

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0) {
					if (selectListScrollPos == 0) {
						if (medalListCount < 10) {
							selectListScrollPos = 0;
							selectListPos = medalListCount - 1;
						} else {
							selectListScrollPos = medalListCount - 10;
							selectListPos = 9;
						}
					} else {
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(7, 3, selectListPos);
				Propaties.setMenuValue(7, 4, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0) {
						if (selectListScrollPos == 0) {
							if (medalListCount < 10) {
								selectListScrollPos = 0;
								selectListPos = medalListCount - 1;
							} else {
								selectListScrollPos = medalListCount - 10;
								selectListPos = 9;
							}
						} else {
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(7, 3, selectListPos);
					Propaties.setMenuValue(7, 4, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos++;
				if (selectListScrollPos + selectListPos >= medalListCount) {
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 9) {
					if (selectListScrollPos == medalListCount - 10) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {
						selectListScrollPos++;
						selectListPos = 9;
					}
				}
				Propaties.setMenuValue(7, 3, selectListPos);
				Propaties.setMenuValue(7, 4, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if (selectListScrollPos + selectListPos >= medalListCount) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 9) {
						if (selectListScrollPos == medalListCount - 10) {
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {
							selectListScrollPos++;
							selectListPos = 9;
						}
					}
					Propaties.setMenuValue(7, 3, selectListPos);
					Propaties.setMenuValue(7, 4, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	//図鑑メニュー処理
	private void processMoveDictionaryKey() {
		int selectListPos = Propaties.getMenuValue(8, 1);
		int selectListScrollPos = Propaties.getMenuValue(8, 2);
		// The list length is fixed at 153 with a 15-row window, so the last window starts at 138
		// and wraps to entry 152.
		int monListCount = 153;

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0) {
					if (selectListScrollPos == 0) {
						if (monListCount < 15) {
							selectListScrollPos = 0;
							selectListPos = monListCount - 1;
						} else {
							selectListScrollPos = monListCount - 15;
							selectListPos = 14;
						}
					} else {
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				// The image is loaded into the slot not currently shown (1 - switch), and then the
				// switch flips. Both calls must stay in this order.
				gameRecorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
				Propaties.changeDictionarySwitch();
				Propaties.setMenuValue(8, 1, selectListPos);
				Propaties.setMenuValue(8, 2, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0) {
						if (selectListScrollPos == 0) {
							if (monListCount < 15) {
								selectListScrollPos = 0;
								selectListPos = monListCount - 1;
							} else {
								selectListScrollPos = monListCount - 15;
								selectListPos = 14;
							}
						} else {
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					gameRecorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
					Propaties.changeDictionarySwitch();
					Propaties.setMenuValue(8, 1, selectListPos);
					Propaties.setMenuValue(8, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectListPos++;
				if (selectListScrollPos + selectListPos >= monListCount) {
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 14) {
					// This literal must match monListCount.
					if (selectListScrollPos == 153 - 15) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {
						selectListScrollPos++;
						selectListPos = 14;
					}
				}
				gameRecorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
				Propaties.changeDictionarySwitch();
				Propaties.setMenuValue(8, 1, selectListPos);
				Propaties.setMenuValue(8, 2, selectListScrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if (selectListScrollPos + selectListPos >= monListCount) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 14) {
						if (selectListScrollPos == 153 - 15) {
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {
							selectListScrollPos++;
							selectListPos = 14;
						}
					}
					gameRecorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
					Propaties.changeDictionarySwitch();
					Propaties.setMenuValue(8, 1, selectListPos);
					Propaties.setMenuValue(8, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	//キャラクタ作成画面中央ボタン処理
	private void processCenterCharaSetKey() {
		// Clearing the flag makes one press act only once.
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;
			HSActivity.doInputActivity();
		}
	}

	//戦闘終了画面中央ボタン処理
	private void processCenterBattleEndKey() {
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;

			// A flag of 0 goes straight to the blackout, and any other value opens the item screen
			// first.
			if (Propaties.getWinLoseFlag() == 0) {
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.BATTLE_BLACK_OUT);

				setCommandButtonInfo(0, 0, "");
				setCommandButtonInfo(1, 0, "");
			} else {
				Propaties.setBattleMessageCount(0, 0);
				Propaties.setSelectValue(0, 0, 0);
				Propaties.setSelectValue(0, 1, 0);

				Propaties.setProcess(PROCESS.BATTLE_GET_ITEM);

				setCommandButtonInfo(0, 1, "切替");
				setCommandButtonInfo(1, 1, "一括切替");
			}
		}
	}

	//アイテム取得メッセージ中央ボタン処理
	private void processCenterBattlGetItemKey() {
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;

			int psItemCount = Propaties.getPsItemCount();
			int itemListCount = Propaties.getAcItemCount();

			int selectCount = 0;
			// Only equipment (type 1) that is still selected counts toward the 1000-item limit.
			for (int i=0; i<itemListCount; i++) {
				if (Propaties.getAcItemSelected(i) == 0) {
					if (Propaties.getAcItemInfo(i, 0) == 1) {
						//装備品
						selectCount ++;
					}
				}
			}
			// Going over the limit grants nothing, neither gold nor experience nor items. It shows
			// a red message with the excess and plays SE 1 instead. For example, 995 held plus 8
			// picked gives "3個超えています".
			if (psItemCount + selectCount > 1000) {
				Propaties.setBattleMessage(2, "所持できる上限を" + (psItemCount + selectCount - 1000) + "個超えています", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(1);
			} else {
				// Gold is added before experience and items, and only when the limit check passes.
				Propaties.calPsGold(Propaties.getBattleGetGold());

				//経験値
				int chrLv = 0;
				int chrExp = 0;
				int chrClassLv = 0;
				int chrClassExp = 0;
				int chrClass = 0;
				for (int i=0; i<4; i++) {
					// A member whose field 2 is 0 or less gains nothing this battle, and that
					// field is set to 1.
					if (Propaties.getChrInfo(i, 2) > 0) {
						chrLv = Propaties.getChrInfo(i, 1);
						chrExp = Propaties.getChrInfo(i, 4);
						chrExp = chrExp + Propaties.getBattleGetExp();
						// Stored experience is capped at 2,000,000,000 after the gain is added.
						if (chrExp > 2000000000) chrExp = 2000000000;

						// The loop takes levels while the stored experience covers the cost and
						// keeps the rest, up to level 100. With integer division, level 10 costs
						// 50+5*10*20 = 1050, and level 20 costs 50+10*20*20+2*1*50 = 4150. At
						// level 100 experience only builds up.
						for (; chrLv<100; chrLv++) {
							int nextExp = 50;
							nextExp += (chrLv/2) * chrLv * 20;
							nextExp += (chrLv/10) * (chrLv/20) * 50;
							if (chrExp >= nextExp) {
								chrExp -= nextExp;
							} else {
								break;
							}
						}
						Propaties.setChrInfo(i, 1, chrLv);
						Propaties.setChrInfo(i, 4, chrExp);

						chrClass = Propaties.getChrInfo(i, 5);
						chrClassLv = Propaties.getChrClassInfo(i, chrClass, 1);
						chrClassExp = Propaties.getChrClassInfo(i, chrClass, 2);
						chrClassExp = chrClassExp + Propaties.getBattleGetExp();
						if (chrClassExp > 2000000000) chrClassExp = 2000000000;
						// The class level uses its own cost of 30+(lv/3)*lv*9. For example, level
						// 9 costs 30+3*9*9 = 273, also up to level 100.
						for (; chrClassLv<100; chrClassLv++) {
							int nextExp = 30;
							nextExp += (chrClassLv/3) * chrClassLv * 9;
							if (chrClassExp >= nextExp) {
								chrClassExp -= nextExp;
							} else {
								break;
							}
						}
						Propaties.setChrClassInfo(i, chrClass, 1, chrClassLv);
						Propaties.setChrClassInfo(i, chrClass, 2, chrClassExp);

						// Skills 0 and 1 of the current class are set to one tenth of the class
						// level, so class level 37 gives 3.
						Propaties.setChrSkillInfo(i, 0, 0, 1, chrClassLv / 10);
						Propaties.setChrSkillInfo(i, 1, 0, 1, chrClassLv / 10);

						// Status is recalculated after the level and skill changes so it reflects
						// them.
						Common.calChrStatusValue(i);
					} else {
						Propaties.setChrInfo(i, 2, 1);
					}
				}

				//アイテム取得
				for (int i=0; i<itemListCount; i++) {
					if (Propaties.getAcItemSelected(i) == 0) {
						if (Propaties.getAcItemInfo(i, 0) == 1) {
							//装備品
							Common.setAcItem(i);
						} else if (Propaties.getAcItemInfo(i, 0) == 2) {
							//スキル本
							Propaties.calClassBookList(Propaties.getAcItemInfo(i, 1), 1);
						} else if (Propaties.getAcItemInfo(i, 0) == 3) {
							//特殊石
							Propaties.calStoneList(Propaties.getAcItemInfo(i, 2), Propaties.getAcItemInfo(i, 1), 1);
						} else if (Propaties.getAcItemInfo(i, 0) == 4) {
							//メダル
							Propaties.calMedalList(Propaties.getAcItemInfo(i, 1), 1);
						}
					}
				}

				Propaties.setBattleMessageCount(2, 0);
				Propaties.setProcess(PROCESS.BATTLE_GET_ITEM_BLACK_OUT);

				setCommandButtonInfo(0, 0, "");
				setCommandButtonInfo(1, 0, "");
			}
		}
	}
	
	//セーブ完了チェック
	private void processCenterDataSaveCompCheckKey() {
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setProcess(PROCESS.TOWN);
		}
	}

	//イベント中央ボタン処理
	private void processCenterEventKey() {
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;

			//イベントデータ取得
			int eventNo = Propaties.getEventNo();
			int eventLine = Propaties.getEventLine();
			int eventCount = Propaties.getEventCount(eventNo);

			// After the last line, the event ends and control returns to the town main menu with
			// the save and help buttons.
			eventLine++;
			if (eventLine >= eventCount) {
				// Events 9 and 11 set maze list entries 15 and 16. Event 11 also restarts BGM 0.
				if (eventNo == 9) {
					Propaties.setCanMazeListInfo(15, 2);
				} else if (eventNo == 11) {
					Propaties.setCanMazeListInfo(16, 2);
					Sound.stopBGM();
					Sound.playBGM(0, true);
				}

				setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
				setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
				Propaties.setProcess(PROCESS.TOWN);
				Propaties.setMenu(MENU.MAIN);
			} else {
				Propaties.setEventLine(eventLine);
			}
		}
	}
}
