/*
 * Holds the game's shared state in static fields, along with fixed tables of class names, growth
 * rates, skill texts, mazes, colosseum fights, help pages and event dialogue, all reached through
 * static accessors. The static initializer fills monName with empty strings and calls reset, which
 * allocates fresh per-game arrays and clears counters and flags. It leaves the app values, the
 * monster tables and the equipment master in place. Accessors index arrays directly with no range
 * check, so a bad index throws ArrayIndexOutOfBoundsException. Skill names and descriptions are
 * built on demand from a character's skill slots or class levels plus the constant tables.
 */
package jp.gr.java_conf.studiolin.hs;

import android.graphics.Color;

import java.util.Arrays;

import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

/**
 * ゲーム全体で共有する値と、ゲーム内の文章・数値の表をまとめて持つ。
 * 添字は Const の各クラスの並びで使う。
 */
public class Propaties {
	// /////////////////////////////////////////////////////////////////////////
	// ■内部変数定義
	// /////////////////////////////////////////////////////////////////////////
	// アプリ情報（reset では変えない）
	private static float gameScale = 1.0f;
	/**
	 * These app values are set only at declaration and through their setters. reset leaves them
	 * alone, so they survive the start of a new game.
	 */
	private static String packageName = "";
	private static String versionName = "";

	// 処理状態
	private static volatile PROCESS process;
	/**
	 * reset allocates only one element, so index 0 is the only valid argument to getProcessTime,
	 * setProcessTime and calProcessTime.
	 */
	private static int[] processTime;
	private static MENU menu;
	/**
	 * reset allocates 21 rows by 5 columns, so the menu value accessors accept rows 0 to 20 and
	 * columns 0 to 4. selectValue has a single row of two.
	 */
	private static int[][] menuValue;
	private static int[][] selectValue;
	/**
	 * reset creates two buttons with four fields each. The field meanings are listed above
	 * getButtonInfo, and buttonName holds one label per button.
	 */
	private static int[][] buttonInfo;
	private static String[] buttonName;
	/**
	 * volatile makes a write from one thread visible to reads on another without locking. It
	 * covers only these two fields and process.
	 */
	private static volatile int touchKey;
	private static volatile boolean mainThread;
	/**
	 * Its accessors sit with the app values, but reset clears it, so after reset it reads false
	 * until setDataLoad is called.
	 */
	private static boolean dataLoad;
	/**
	 * Frame counter that getAnimePattern divides to pick a walking frame. Only reset and
	 * calAnimeTime change it.
	 */
	private static int animeTime;

	// 設定
	private static float bgmVol;
	private static float seVol;
	private static int getItemRank;
	private static int autoSave;

	// キャラクター
	private static int[][] chrInfo;
	private static String[] chrName;
	/**
	 * Field 1 of each class entry is divided by 10 to give the skill level in getUsingSkillName2
	 * and getSkillManual2.
	 */
	private static int[][][] chrClassInfo;
	/**
	 * Indexed [character][0 active or 1 passive][slot 0..3][0 skill number or 1 level]. The skill
	 * text methods read field 0 as the skill number and treat a negative value as an empty slot.
	 */
	private static int[][][][] chrSkillInfo;
	private static int[][][] chrStatusInfo;

	// 所持品
	private static int[][] psItemInfo;
	private static String[] psItemName;
	/**
	 * Kept as a long, so the gold total and calPsGold deltas are not limited to the int range.
	 */
	private static long psGold;
	/**
	 * Indexed [rank][type], which is the reverse of the (type, rank) argument order taken by
	 * getStoneName.
	 */
	private static int[][] stoneList;
	private static int[] medalList;
	private static int[] classBookList;

	// 戦利品・買戻し・作成中アイテム
	private static int[][] acItemInfo;
	private static String[] acItemName;
	/**
	 * Parallel to acItemInfo and acItemName, with 30 slots each. acItemCount records how many are
	 * in use, but the setters do not check it.
	 */
	private static int[] acItemSelected;
	private static int acItemCount;
	/**
	 * The buy-back list has 100 slots, with slItemName parallel to slItemInfo.
	 */
	private static int[][] slItemInfo;
	private static String[] slItemName;
	/**
	 * A single item record with the same field width as a held item, plus its name, built up
	 * outside the held item slots.
	 */
	private static int[] tmpItemInfo;
	private static String tmpItemName;
	private static int targetEquip;

	// 各種一覧
	private static int[] itemList;
	private static int itemListCount;
	/**
	 * The second list has a fixed capacity of 28, unlike itemList, which is sized by
	 * Const.MAX.PS_ITEM.
	 */
	private static int[] itemList2;
	private static int itemListCount2;
	private static int[] classCanList;
	private static int classCanListCount;
	private static int[] skillCanUseList;
	private static int skillCanUseListCount;
	private static int[] mazeList;
	private static int mazeListCount;
	private static int[] colosseumList;
	private static int colosseumListCount;
	/**
	 * One state code per maze and per colosseum rank. The codes are listed above the accessors.
	 */
	private static int[] canMazeListInfo;
	private static int[] canColosseumListInfo;

	// ゲーム進行
	private static int[] gameInfo;
	private static boolean bossFlag;
	private static boolean colosseumFlag;
	private static boolean autoBattle;
	private static int winLoseFlag;

	// 戦闘
	private static int[][] battleChrInfo;
	/**
	 * reset allocates four rows of eight fields, one row per party member, and three monster rows
	 * sized by Const.MAX.MON_INFO.
	 */
	private static int[][] battleMonInfo;
	private static int[] battleMonList;
	private static int battleMonCount;
	private static int battleGetExp;
	private static int battleGetGold;
	/**
	 * Three parallel message slots. Text, color and alignment are written together by
	 * setBattleMessage, while the count array is set or incremented on its own.
	 */
	private static String[] battleMessage;
	private static int[] battleMessageColor;
	private static int[] battleMessagePos;
	private static int[] battleMessageCount;
	/**
	 * Each numeric popup row holds 6 fields and each battle effect row holds 4. The row counts
	 * come from Const.MAX.
	 */
	private static int[][] numericInfo;
	private static int[][] battleEffectInfo;

	// 図鑑・並べ替え・イベント
	private static int[] monDictionary;
	/**
	 * Only reset (to 0) and changeDictionarySwitch write this field, so it only ever holds 0 or 1.
	 */
	private static int dictionarySwitch;
	/**
	 * 10 pages of 8 ints give four condition/order pairs per page. itemSortType picks one of the
	 * 10 pages.
	 */
	private static int[][] sortInfo;
	private static int itemSortType;
	private static int eventNo;
	private static int eventLine;

	// 読み込みデータ（reset では消さない）
	private static String[] monName = new String[Const.MAX.MON];
	/**
	 * Monster names and stats are sized by Const.MAX.MON when the class loads and are not touched
	 * by reset, so loaded data stays across games.
	 */
	private static int[][] monInfo = new int[Const.MAX.MON][Const.MAX.MON_STATUS];
	/**
	 * These arrays start empty and are grown by growEquip. equipCount, not the array length, is
	 * the number of entries set.
	 */
	private static String[] equipName = new String[0];
	private static int[] equipInfo = new int[0];
	private static int equipCount = 0;

	static {
		// The static block runs after the field initializers above it, so monName already exists
		// here. Static tables declared further down are still null while reset runs, so reset must
		// not read them.
		Arrays.fill(monName, "");
		// Running reset at class load means every per-game array exists before any accessor can be
		// called.
		reset();
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■初期化
	// /////////////////////////////////////////////////////////////////////////
	public static void reset() {
		// ゲームスケール・パッケージ名・バージョン名・読み込みデータはそのまま
		process = PROCESS.TITLE_BLACK_IN;
		// Each call builds new zero-filled arrays rather than clearing the old ones. No getter
		// returns a field array, so callers never hold a reference that reset would leave stale.
		processTime = new int[1];
		menu = MENU.MAIN;
		menuValue = new int[21][5];
		selectValue = new int[1][2];
		buttonInfo = new int[2][4];
		// String slots are filled with "" so name getters return empty text instead of null on a
		// fresh game.
		buttonName = new String[] { "", "" };
		touchKey = 0;
		mainThread = false;
		dataLoad = false;
		animeTime = 0;

		bgmVol = 0.0f;
		seVol = 0.0f;
		getItemRank = 0;
		autoSave = 0;

		chrInfo = new int[4][Const.MAX.CHR_INFO];
		chrName = new String[] { "", "", "", "" };
		chrClassInfo = new int[4][Const.MAX.CHR_CLASS][3];
		// After reset every skill slot holds skill number 0 at level 0, not a negative number.
		// getUsingSkillName therefore shows the first skill at Lv0 for each slot until a slot is
		// set negative.
		chrSkillInfo = new int[4][2][4][2];
		chrStatusInfo = new int[4][2][Const.MAX.CHR_STATUS_INFO];

		// A held item slot counts as used when field 0 is nonzero, as getPsItemCount checks.
		psItemInfo = new int[Const.MAX.PS_ITEM][Const.MAX.ITEM_INFO];
		psItemName = new String[Const.MAX.PS_ITEM];
		Arrays.fill(psItemName, "");
		psGold = 0;
		stoneList = new int[Const.MAX.STONE][4];
		medalList = new int[Const.MAX.MEDAL];
		classBookList = new int[Const.MAX.CHR_CLASS];

		// Loot is capped at 30 entries. acItemSelected holds one flag per loot slot.
		acItemInfo = new int[30][Const.MAX.ITEM_INFO];
		acItemName = new String[30];
		Arrays.fill(acItemName, "");
		acItemSelected = new int[30];
		acItemCount = 0;
		slItemInfo = new int[100][Const.MAX.ITEM_INFO];
		slItemName = new String[100];
		Arrays.fill(slItemName, "");
		tmpItemInfo = new int[Const.MAX.ITEM_INFO];
		tmpItemName = "";
		targetEquip = 0;

		itemList = new int[Const.MAX.PS_ITEM];
		itemListCount = 0;
		itemList2 = new int[28];
		itemListCount2 = 0;
		classCanList = new int[Const.MAX.CHR_CLASS];
		classCanListCount = 0;
		skillCanUseList = new int[30];
		skillCanUseListCount = 0;
		mazeList = new int[Const.MAX.MAZE];
		mazeListCount = 0;
		colosseumList = new int[Const.MAX.COLOSSEUM];
		colosseumListCount = 0;
		canMazeListInfo = new int[Const.MAX.MAZE];
		canColosseumListInfo = new int[Const.MAX.COLOSSEUM];

		// Game progress counters are sized by Const.MAX.GAME_INFO and start at zero.
		gameInfo = new int[Const.MAX.GAME_INFO];
		bossFlag = false;
		colosseumFlag = false;
		autoBattle = false;
		winLoseFlag = 0;

		battleChrInfo = new int[4][8];
		battleMonInfo = new int[3][Const.MAX.MON_INFO];
		battleMonList = new int[3];
		battleMonCount = 0;
		battleGetExp = 0;
		battleGetGold = 0;
		battleMessage = new String[] { "", "", "" };
		battleMessageColor = new int[3];
		battleMessagePos = new int[3];
		battleMessageCount = new int[3];
		// Numeric popups and effects use fixed pools of Const.MAX.NUMERIC and
		// Const.MAX.BATTLE_EFFECT slots.
		numericInfo = new int[Const.MAX.NUMERIC][6];
		battleEffectInfo = new int[Const.MAX.BATTLE_EFFECT][4];

		monDictionary = new int[Const.MAX.MON];
		dictionarySwitch = 0;
		// Every sort page starts as all zeros, which is condition 0 in descending order for each
		// pair.
		sortInfo = new int[10][8];
		itemSortType = 0;
		eventNo = 0;
		eventLine = 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■アプリ情報
	// /////////////////////////////////////////////////////////////////////////
	public static float getGameScale() { return gameScale; }
	public static void setGameScale(float v) { gameScale = v; }
	public static String getPackageName() { return packageName; }
	public static void setPackageName(String s) { packageName = s; }
	public static String getVersionName() { return versionName; }
	public static void setVersionName(String s) { versionName = s; }
	public static boolean getDataLoad() { return dataLoad; }
	public static void setDataLoad(boolean b) { dataLoad = b; }

	// /////////////////////////////////////////////////////////////////////////
	// ■処理状態
	// /////////////////////////////////////////////////////////////////////////
	public static PROCESS getProcess() { return process; }
	public static void setProcess(PROCESS p) { process = p; }
	public static int getProcessTime(int i) { return processTime[i]; }
	public static void setProcessTime(int i, int v) { processTime[i] = v; }
	/**
	 * The cal methods add a signed delta in place with no bounds. An int pushed past
	 * Integer.MAX_VALUE wraps to a negative.
	 */
	public static void calProcessTime(int i, int d) { processTime[i] += d; }
	public static MENU getMenu() { return menu; }
	public static void setMenu(MENU m) { menu = m; }
	public static int getMenuValue(int row, int col) { return menuValue[row][col]; }
	public static void setMenuValue(int row, int col, int v) { menuValue[row][col] = v; }
	public static int getSelectValue(int row, int col) { return selectValue[row][col]; }
	public static void setSelectValue(int row, int col, int v) { selectValue[row][col] = v; }
	public static int getTouchKey() { return touchKey; }
	public static void setTouchKey(int k) { touchKey = k; }
	public static boolean getMainThread() { return mainThread; }
	public static void setMainThread(boolean b) { mainThread = b; }

	// コマンドボタン（0:表示 1:押下演出カウンタ 2:押下中 3:クリック）
	public static int getButtonInfo(int no, int col) { return buttonInfo[no][col]; }
	public static void setButtonInfo(int no, int col, int v) { buttonInfo[no][col] = v; }
	public static void calButtonInfo(int no, int col, int d) { buttonInfo[no][col] += d; }
	public static String getButtonName(int no) { return buttonName[no]; }
	public static void setButtonName(int no, String s) { buttonName[no] = s; }

	// アニメーション（歩行パターン 0,1,2,1 を n フレームごとに進める）
	private static final int[] ANIME_PATTERN = { 0, 1, 2, 1 };
	public static int getAnimeTime() { return animeTime; }
	public static void calAnimeTime(int d) { animeTime += d; }
	/**
	 * With n = 8, animeTime 20 gives 20 / 8 = 2, then 2 % 4 = 2, so frame 2. animeTime 28 gives 3,
	 * so frame 1. n must be above 0, and animeTime must stay at or above 0, because a negative
	 * remainder is not a valid index.
	 */
	public static int getAnimePattern(int n) { return ANIME_PATTERN[(animeTime / n) % 4]; }

	// /////////////////////////////////////////////////////////////////////////
	// ■設定
	// /////////////////////////////////////////////////////////////////////////
	public static float getBgmVol() { return bgmVol; }
	public static void setBgmVol(float v) { bgmVol = v; }
	public static float getSeVol() { return seVol; }
	public static void setSeVol(float v) { seVol = v; }
	public static int getGetItemRank() { return getItemRank; }
	public static void setGetItemRank(int v) { getItemRank = v; }
	public static int getAutoSave() { return autoSave; }
	public static void setAutoSave(int v) { autoSave = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■キャラクター
	// /////////////////////////////////////////////////////////////////////////
	public static int getChrInfo(int chr, int f) { return chrInfo[chr][f]; }
	public static void setChrInfo(int chr, int f, int v) { chrInfo[chr][f] = v; }
	public static String getChrName(int chr) { return chrName[chr]; }
	public static void setChrName(int chr, String s) { chrName[chr] = s; }
	public static int getChrClassInfo(int chr, int cls, int f) { return chrClassInfo[chr][cls][f]; }
	public static void setChrClassInfo(int chr, int cls, int f, int v) { chrClassInfo[chr][cls][f] = v; }
	public static int getChrSkillInfo(int chr, int type, int slot, int f) { return chrSkillInfo[chr][type][slot][f]; }
	public static void setChrSkillInfo(int chr, int type, int slot, int f, int v) { chrSkillInfo[chr][type][slot][f] = v; }
	public static int getChrStatusInfo(int chr, int plane, int f) { return chrStatusInfo[chr][plane][f]; }
	public static void setChrStatusInfo(int chr, int plane, int f, int v) { chrStatusInfo[chr][plane][f] = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■所持品
	// /////////////////////////////////////////////////////////////////////////
	public static int getPsItemInfo(int item, int f) { return psItemInfo[item][f]; }
	public static void setPsItemInfo(int item, int f, int v) { psItemInfo[item][f] = v; }
	public static String getPsItemName(int item) { return psItemName[item]; }
	public static void setPsItemName(int item, String s) { psItemName[item] = s; }
	// 使用中（NO が 0 以外）の枠の数
	public static int getPsItemCount() {
		int count = 0;
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			if (psItemInfo[i][0] != 0) count++;
		}
		return count;
	}

	public static long getPsGold() { return psGold; }
	public static void setPsGold(long v) { psGold = v; }
	/**
	 * Adds the delta in place. A negative delta can take the total below zero, because nothing
	 * here clamps it.
	 */
	public static void calPsGold(long d) { psGold += d; }

	public static int getStoneList(int rank, int type) { return stoneList[rank][type]; }
	public static void setStoneList(int rank, int type, int v) { stoneList[rank][type] = v; }
	public static void calStoneList(int rank, int type, int d) { stoneList[rank][type] += d; }
	public static int getMedalList(int rank) { return medalList[rank]; }
	public static void setMedalList(int rank, int v) { medalList[rank] = v; }
	/**
	 * Medal and class book counts are adjusted by a delta without limits, just like the stone
	 * counts.
	 */
	public static void calMedalList(int rank, int d) { medalList[rank] += d; }
	public static int getClassBookList(int cls) { return classBookList[cls]; }
	public static void setClassBookList(int cls, int v) { classBookList[cls] = v; }
	public static void calClassBookList(int cls, int d) { classBookList[cls] += d; }

	// 戦利品
	public static int getAcItemInfo(int i, int f) { return acItemInfo[i][f]; }
	public static void setAcItemInfo(int i, int f, int v) { acItemInfo[i][f] = v; }
	public static String getAcItemName(int i) { return acItemName[i]; }
	public static void setAcItemName(int i, String s) { acItemName[i] = s; }
	public static int getAcItemSelected(int i) { return acItemSelected[i]; }
	public static void setAcItemSelected(int i, int v) { acItemSelected[i] = v; }
	public static int getAcItemCount() { return acItemCount; }
	/**
	 * Only stores the count. Callers keep it in line with the 30 loot slots.
	 */
	public static void setAcItemCount(int n) { acItemCount = n; }

	// 買戻し
	public static int getSlItemInfo(int sl, int f) { return slItemInfo[sl][f]; }
	public static void setSlItemInfo(int sl, int f, int v) { slItemInfo[sl][f] = v; }
	public static String getSlItemName(int sl) { return slItemName[sl]; }
	public static void setSlItemName(int sl, String s) { slItemName[sl] = s; }

	// 作成中アイテム
	public static int getTmpItemInfo(int f) { return tmpItemInfo[f]; }
	public static void setTmpItemInfo(int f, int v) { tmpItemInfo[f] = v; }
	public static String getTmpItemName() { return tmpItemName; }
	/**
	 * The in-progress item record stays in place until overwritten or reset.
	 */
	public static void setTmpItemName(String s) { tmpItemName = s; }

	public static int getTargetEquip() { return targetEquip; }
	public static void setTargetEquip(int v) { targetEquip = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■各種一覧
	// /////////////////////////////////////////////////////////////////////////
	public static int getItemListInfo(int i) { return itemList[i]; }
	/**
	 * Each list stores indexes plus a separate count. Setting the count never clears or checks the
	 * entries.
	 */
	public static void setItemListInfo(int i, int v) { itemList[i] = v; }
	public static int getItemListCount() { return itemListCount; }
	public static void setItemListCount(int n) { itemListCount = n; }
	public static int getItemListInfo2(int i) { return itemList2[i]; }
	public static void setItemListInfo2(int i, int v) { itemList2[i] = v; }
	public static int getItemListCount2() { return itemListCount2; }
	public static void setItemListCount2(int n) { itemListCount2 = n; }
	public static int getClassCanList(int i) { return classCanList[i]; }
	public static void setClassCanList(int i, int v) { classCanList[i] = v; }
	public static int getClassCanListCount() { return classCanListCount; }
	public static void setClassCanListCount(int n) { classCanListCount = n; }
	public static int getSkillCanUseList(int i) { return skillCanUseList[i]; }
	public static void setSkillCanUseList(int i, int v) { skillCanUseList[i] = v; }
	public static int getSkillCanUseListCount() { return skillCanUseListCount; }
	public static void setSkillCanUseListCount(int n) { skillCanUseListCount = n; }
	public static int getMazeListInfo(int i) { return mazeList[i]; }
	public static void setMazeListInfo(int i, int v) { mazeList[i] = v; }
	public static int getMazeListCount() { return mazeListCount; }
	public static void setMazeListCount(int n) { mazeListCount = n; }
	public static int getColosseumListInfo(int i) { return colosseumList[i]; }
	public static void setColosseumListInfo(int i, int v) { colosseumList[i] = v; }
	public static int getColosseumListCount() { return colosseumListCount; }
	public static void setColosseumListCount(int n) { colosseumListCount = n; }
	// 0:未開放 1:挑戦済 2:新規 3:クリア
	public static int getCanMazeListInfo(int m) { return canMazeListInfo[m]; }
	/**
	 * Both arrays are indexed by maze number or colosseum rank and allocated by reset with
	 * Const.MAX sizes.
	 */
	public static void setCanMazeListInfo(int m, int v) { canMazeListInfo[m] = v; }
	public static int getCanColosseumListInfo(int n) { return canColosseumListInfo[n]; }
	public static void setCanColosseumListInfo(int n, int v) { canColosseumListInfo[n] = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■ゲーム進行
	// /////////////////////////////////////////////////////////////////////////
	public static int getGameInfo(int i) { return gameInfo[i]; }
	public static void setGameInfo(int i, int v) { gameInfo[i] = v; }
	/**
	 * Adds a delta to one progress counter in place.
	 */
	public static void calGameInfo(int i, int d) { gameInfo[i] += d; }
	public static boolean getBossFlag() { return bossFlag; }
	public static void setBossFlag(boolean b) { bossFlag = b; }
	public static boolean getColosseumFlag() { return colosseumFlag; }
	public static void setColosseumFlag(boolean b) { colosseumFlag = b; }
	public static boolean getAutoBattle() { return autoBattle; }
	public static void setAutoBattle(boolean b) { autoBattle = b; }
	// 0:敗北 1:勝利 2:逃走
	public static int getWinLoseFlag() { return winLoseFlag; }
	public static void setWinLoseFlag(int v) { winLoseFlag = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■戦闘
	// /////////////////////////////////////////////////////////////////////////
	public static int getBattleChrInfo(int chr, int f) { return battleChrInfo[chr][f]; }
	public static void setBattleChrInfo(int chr, int f, int v) { battleChrInfo[chr][f] = v; }
	public static int getBattleMonInfo(int slot, int f) { return battleMonInfo[slot][f]; }
	public static void setBattleMonInfo(int slot, int f, int v) { battleMonInfo[slot][f] = v; }
	/**
	 * Applies a signed delta to one field of one of the three monster slots, for example to
	 * subtract damage.
	 */
	public static void calBattleMonInfo(int slot, int f, int d) { battleMonInfo[slot][f] += d; }
	public static int getBattleMonList(int slot) { return battleMonList[slot]; }
	public static void setBattleMonList(int slot, int no) { battleMonList[slot] = no; }
	public static int getBattleMonCount() { return battleMonCount; }
	public static void setBattleMonCount(int n) { battleMonCount = n; }
	public static int getBattleGetExp() { return battleGetExp; }
	public static void setBattleGetExp(int v) { battleGetExp = v; }
	public static int getBattleGetGold() { return battleGetGold; }
	public static void setBattleGetGold(int v) { battleGetGold = v; }

	// メッセージ（0:上 1:中 2:下、pos 0:左 1:中央 2:右）
	public static void setBattleMessage(int slot, String text, int color, int pos) {
		// Updates text, color and alignment for one slot but leaves its count unchanged.
		battleMessage[slot] = text;
		battleMessageColor[slot] = color;
		battleMessagePos[slot] = pos;
	}
	public static String getBattleMessage(int slot) { return battleMessage[slot]; }
	public static int getBattleMessageColor(int slot) { return battleMessageColor[slot]; }
	public static int getBattleMessagePos(int slot) { return battleMessagePos[slot]; }
	public static int getBattleMessageCount(int slot) { return battleMessageCount[slot]; }
	public static void setBattleMessageCount(int slot, int n) { battleMessageCount[slot] = n; }
	/**
	 * Adds a delta to a slot's count. setBattleMessageCount replaces it outright.
	 */
	public static void incBattleMessageCount(int slot, int d) { battleMessageCount[slot] += d; }

	// 数値表示・戦闘エフェクト
	public static int getNumericInfo(int slot, int f) { return numericInfo[slot][f]; }
	public static void setNumericInfo(int slot, int f, int v) { numericInfo[slot][f] = v; }
	public static int getBattleEffectInfo(int slot, int f) { return battleEffectInfo[slot][f]; }
	public static void setBattleEffectInfo(int slot, int f, int v) { battleEffectInfo[slot][f] = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■モンスター・図鑑
	// /////////////////////////////////////////////////////////////////////////
	public static String getMonName(int no) { return monName[no]; }
	public static void setMonName(int no, String s) { monName[no] = s; }
	public static int getMonInfo(int no, int f) { return monInfo[no][f]; }
	public static void setMonInfo(int no, int f, int v) { monInfo[no][f] = v; }
	public static int getMonDictionary(int no) { return monDictionary[no]; }
	public static void setMonDictionary(int no, int v) { monDictionary[no] = v; }
	public static int getDictionarySwitch() { return dictionarySwitch; }
	/**
	 * 1 - 0 = 1 and 1 - 1 = 0, so each call flips between the two values.
	 */
	public static void changeDictionarySwitch() { dictionarySwitch = 1 - dictionarySwitch; }

	// /////////////////////////////////////////////////////////////////////////
	// ■装備マスター（item_name.dat の n 行目と item_status.dat の n バイト目）
	// /////////////////////////////////////////////////////////////////////////
	private static void growEquip(int n) {
		// The array grows only when n is past the end. The new size is the larger of n + 1 and
		// double the old length. From length 0, n = 0 gives size 1. Then n = 5 gives max(6, 2) =
		// 6, and n = 6 gives max(7, 12) = 12.
		if (n >= equipName.length) {
			int size = Math.max(n + 1, equipName.length * 2);
			int old = equipName.length;
			equipName = Arrays.copyOf(equipName, size);
			// New name slots are filled with "" because Arrays.copyOf pads String arrays with
			// null. The int copy pads with 0.
			Arrays.fill(equipName, old, size, "");
			equipInfo = Arrays.copyOf(equipInfo, size);
		}
		// Tracks the highest index set plus one, so setting index 5 first gives a count of 6 while
		// indexes 0 to 4 stay "" and 0.
		if (n + 1 > equipCount) equipCount = n + 1;
	}
	public static void setEquipName(int n, String s) { growEquip(n); equipName[n] = s; }
	public static void setEquipInfo(int n, int b) { growEquip(n); equipInfo[n] = b; }
	/**
	 * The getters do not grow the arrays, so an index at or past the array length throws.
	 */
	public static String getEquipName(int n) { return equipName[n]; }
	// 装備タイプ（Const.EQUIP_TYPE）
	public static int getEquipInfo(int n) { return equipInfo[n]; }
	public static int getEquipCount() { return equipCount; }

	// /////////////////////////////////////////////////////////////////////////
	// ■並べ替え・イベント
	// /////////////////////////////////////////////////////////////////////////
	// 偶数：条件 0..30（0 は無し）、奇数：0 降順／1 昇順
	public static int getSortInfo(int page, int idx) { return sortInfo[page][idx]; }
	public static void setSortInfo(int page, int idx, int v) { sortInfo[page][idx] = v; }
	public static int getItemSortType() { return itemSortType; }
	/**
	 * The double modulo keeps the result in 0..9 for negative deltas too. From 0 with d = -1: -1 %
	 * 10 = -1, then +10 = 9, then % 10 = 9. From 9 with d = +1: 10 % 10 = 0, then +10 = 10, then %
	 * 10 = 0.
	 */
	public static void calItemSortType(int d) { itemSortType = ((itemSortType + d) % 10 + 10) % 10; }
	public static int getEventNo() { return eventNo; }
	public static void setEventNo(int v) { eventNo = v; }
	public static int getEventLine() { return eventLine; }
	public static void setEventLine(int v) { eventLine = v; }

	// /////////////////////////////////////////////////////////////////////////
	// ■クラス
	// /////////////////////////////////////////////////////////////////////////
	private static final String[] CLASS_NAME = {
		"見習い", "戦士", "魔術師", "僧侶", "吟遊詩人",
		"剣士", "狩人", "氷術師", "神官", "騎士",
		"武闘家", "盗賊", "雷術師", "癒し手", "軍師",
		"侍", "弓兵", "風術師", "司祭", "忍者",
		"狂戦士", "槍騎士", "魔導師", "聖者", "賢者",
		"剣聖", "竜騎士", "大魔導", "聖騎士", "勇者",
	};
	// クラスごとの成長
	// 腕力,敏捷,知力,体力（Lv毎）, 攻撃力影響 腕力,敏捷,知力（%）, 防御力影響 腕力,敏捷,体力（%）
	private static final int[][] CLASS_GROWTH = {
		{ 3, 3, 3, 3,  50,  50,  30, 30, 30,  30 },	// 見習い
		{ 5, 2, 1, 4, 100,  20,   0, 30,  0,  50 },	// 戦士
		{ 1, 2, 5, 2,   0,  10, 100,  0, 20,  30 },	// 魔術師
		{ 2, 2, 4, 4,  30,   0,  60, 10, 10,  60 },	// 僧侶
		{ 2, 4, 3, 3,  20,  70,  30,  0, 40,  30 },	// 吟遊詩人
		{ 4, 4, 1, 3,  80,  50,   0, 20, 30,  40 },	// 剣士
		{ 2, 5, 1, 3,  20, 100,   0,  0, 50,  30 },	// 狩人
		{ 1, 2, 5, 2,   0,  10, 100,  0, 20,  30 },	// 氷術師
		{ 2, 2, 4, 4,  30,   0,  60, 10, 10,  60 },	// 神官
		{ 4, 1, 2, 5,  70,   0,  20, 30,  0, 100 },	// 騎士
		{ 5, 4, 1, 3,  90,  60,   0, 20, 40,  40 },	// 武闘家
		{ 2, 5, 2, 2,  10, 100,  10,  0, 60,  20 },	// 盗賊
		{ 1, 3, 5, 2,   0,  20, 100,  0, 30,  30 },	// 雷術師
		{ 1, 3, 4, 4,  20,  20,  60,  0, 20,  60 },	// 癒し手
		{ 3, 3, 4, 3,  40,  40,  50, 20, 20,  40 },	// 軍師
		{ 5, 4, 1, 3, 100,  50,   0, 20, 30,  40 },	// 侍
		{ 2, 5, 1, 3,  20, 100,   0,  0, 50,  40 },	// 弓兵
		{ 1, 4, 5, 2,   0,  30, 100,  0, 40,  20 },	// 風術師
		{ 2, 2, 5, 4,  20,   0,  80, 10, 10,  60 },	// 司祭
		{ 3, 5, 2, 2,  40, 100,  10,  0, 70,  20 },	// 忍者
		{ 5, 3, 1, 5, 100,  30,   0, 30,  0,  60 },	// 狂戦士
		{ 5, 3, 1, 4,  90,  40,   0, 30, 20,  60 },	// 槍騎士
		{ 1, 2, 5, 3,   0,  10, 100,  0, 20,  40 },	// 魔導師
		{ 2, 2, 5, 5,  20,   0,  80, 10, 10,  80 },	// 聖者
		{ 2, 3, 5, 3,  20,  30, 100,  0, 30,  40 },	// 賢者
		{ 5, 5, 2, 3, 100,  80,   0, 20, 50,  40 },	// 剣聖
		{ 5, 3, 2, 5, 100,  30,  20, 40, 10,  80 },	// 竜騎士
		{ 1, 3, 5, 3,   0,  20, 100,  0, 30,  40 },	// 大魔導
		{ 4, 2, 4, 5,  70,   0,  50, 30,  0, 100 },	// 聖騎士
		{ 5, 5, 5, 5, 100, 100, 100, 50, 50,  50 },	// 勇者
	};
	/**
	 * CLASS_NAME and CLASS_GROWTH both have 30 rows in the same class order, so a class number
	 * 0..29 indexes either. getClassGrowth takes the field first and reads CLASS_GROWTH[cls][f],
	 * so getClassGrowth(4, 1) returns 100.
	 */
	public static String getClassName(int cls) { return CLASS_NAME[cls]; }
	// 項目が先、クラスが後
	public static int getClassGrowth(int f, int cls) { return CLASS_GROWTH[cls][f]; }

	// /////////////////////////////////////////////////////////////////////////
	// ■技能（技能番号＝クラス番号）
	// /////////////////////////////////////////////////////////////////////////
	private static final String[][] SKILL_NAME = {
		// アクティブ（c%5 0:強撃 1:全体攻撃 2:魔法 3:回復 4:支援）
		{
			"強撃", "薙ぎ払い", "火炎", "治癒", "攻撃強化",
			"剛撃", "乱れ撃ち", "氷結", "快癒", "防御強化",
			"鋭撃", "回転斬り", "雷撃", "癒しの風", "腕力強化",
			"重撃", "旋風斬", "疾風", "癒しの光", "敏捷強化",
			"烈撃", "衝撃波", "爆炎", "慈愛", "知力強化",
			"会心撃", "大旋風", "吹雪", "大治癒", "再生の祈り",
		},
		// パッシブ（c%10 で効果が決まる）
		{
			"腕力+", "敏捷+", "知力+", "体力+", "最大HP+",
			"最大MP+", "全抵抗+", "会心+", "MP節約", "探索速度+",
			"剛力", "俊敏", "英知", "頑強", "生命力",
			"精神力", "耐性", "見切り", "省力", "健脚",
			"怪力", "神速", "叡智", "鉄壁", "不死身",
			"魔力", "加護", "達人", "倹約", "疾走",
		},
	};
	// 魔法の属性名（1:火 2:氷 3:雷 4:風）
	private static final String[] ELEMENT_NAME = { "無", "火", "氷", "雷", "風" };
	// 支援の対象（効果番号 7..12）
	private static final String[] BUFF_NAME = { "攻撃力", "防御力", "腕力", "敏捷", "知力", "HP" };
	// パッシブの効果（c%10）と1段階の上昇量
	private static final String[] PASSIVE_NAME = {
		"腕力", "敏捷", "知力", "体力", "最大HP", "最大MP", "全属性抵抗力", "ｸﾘﾃｨｶﾙ率", "MP使用量", "探索速度"
	};
	/**
	 * One passive step adds PASSIVE_VALUE[kind], and makeSkillManual multiplies it by (Lv + 1).
	 * Skill 14 gives kind 4 (max HP, value 3, unit %), so at Lv2 it shows +9%.
	 */
	private static final int[] PASSIVE_VALUE = { 2, 2, 2, 2, 3, 3, 2, 1, 2, 3 };
	/**
	 * Parallel to PASSIVE_NAME and PASSIVE_VALUE, with 10 entries each, so kind = skillNo % 10 is
	 * always in range.
	 */
	private static final String[] PASSIVE_UNIT = { "", "", "", "", "%", "%", "", "%", "%", "%" };

	// 技能名（Lv付き）
	private static String getSkillNameLv(int skillNo, int type, int lv) {
		// Skill 0 of type 0 at level 3 yields "強撃 Lv3". type picks the active or passive row of
		// SKILL_NAME.
		return SKILL_NAME[type][skillNo] + " Lv" + lv;
	}

	// 技能説明（4行）
	private static String[] makeSkillManual(int skillNo, int type, int lv) {
		// Always returns a new four-line array. Active skills use one of five templates, and
		// passive skills use one generic template.
		String[] manual = new String[4];
		if (type == 0) {
			// kind selects the template and group selects the variant. Skill 7 gives kind 2 and
			// group 1, so it is a magic attack.
			int kind = skillNo % 5;
			int group = skillNo / 5;
			switch (kind) {
			case 0:
				manual[0] = "敵単体に強力な物理攻撃を行う";
				manual[1] = "威力：通常攻撃の150%＋Lv×10%";
				manual[2] = "消費MP：3";
				manual[3] = "現在の威力：" + (150 + 10 * lv) + "%";
				break;
			case 1:
				manual[0] = "敵全体に物理攻撃を行う";
				manual[1] = "威力：通常攻撃の60%＋Lv×5%";
				manual[2] = "消費MP：6";
				manual[3] = "現在の威力：" + (60 + 5 * lv) + "%";
				break;
			case 2:
				// group % 4 + 1 always lands on 1..4 and never on 0. Skill 7 (group 1) gets
				// ELEMENT_NAME[2], and skills 20 and 25 (groups 4 and 5) wrap to indexes 1 and 2.
				manual[0] = "敵単体に" + ELEMENT_NAME[group % 4 + 1] + "属性の魔法攻撃を行う";
				manual[1] = "威力：知力の200%＋Lv×20%";
				manual[2] = "消費MP：5";
				// The shown percentage grows by 20 per level, so Lv3 shows 260%.
				manual[3] = "現在の威力：知力の" + (200 + 20 * lv) + "%";
				break;
			case 3:
				manual[0] = "生きている味方全員のHPを回復";
				manual[1] = "回復量：知力の100%＋Lv×10%＋10";
				manual[2] = "消費MP：6";
				manual[3] = "現在の回復量：知力の" + (100 + 10 * lv) + "%＋10";
				break;
			default:
				// Groups 0 to 4 (skills 4, 9, 14, 19, 24) use BUFF_NAME[0..4]. Group 5 (skill 29)
				// gets the HP-over-time text, so BUFF_NAME's last entry is not reached here.
				if (group < 5) {
					manual[0] = "3ターンの間、味方全員の" + BUFF_NAME[group];
					manual[1] = "を10%＋Lv×2%上げる";
				} else {
					manual[0] = "3ターンの間、味方全員のHPを";
					manual[1] = "毎ターン最大HPの10%＋Lv×2%回復";
				}
				manual[2] = "消費MP：5";
				// Both support variants show 10 + 2 × Lv, so Lv3 shows 16%.
				manual[3] = "現在の効果：" + (10 + 2 * lv) + "%";
				break;
			}
		} else {
			int kind = skillNo % 10;
			String unit = PASSIVE_UNIT[kind];
			// Kind 8 is the only passive shown with a minus sign and "減る". Every other kind shows
			// a plus sign.
			String sign = (kind == 8) ? "－" : "＋";
			manual[0] = "設定している間、" + PASSIVE_NAME[kind] + "が" + (kind == 8 ? "減る" : "上がる");
			manual[1] = "効果：" + PASSIVE_NAME[kind] + sign + PASSIVE_VALUE[kind] + unit + "×(Lv＋1)";
			manual[2] = "";
			// The amount is PASSIVE_VALUE × (lv + 1), so a Lv0 passive still shows one step.
			manual[3] = "現在の効果：" + PASSIVE_NAME[kind] + sign + (PASSIVE_VALUE[kind] * (lv + 1)) + unit;
		}
		return manual;
	}

	// 設定中の技能名（空きは「－－－」）
	public static String getUsingSkillName(int chr, int type, int slot) {
		int skillNo = chrSkillInfo[chr][type][slot][0];
		// A negative skill number marks an empty slot. The level comes from field 1 of the same
		// slot.
		if (skillNo < 0) return "－－－";
		return getSkillNameLv(skillNo, type, chrSkillInfo[chr][type][slot][1]);
	}

	// 技能番号から技能名（Lv はそのクラスのLv/10）
	public static String getUsingSkillName2(int chr, int skillNo, int type) {
		// The skill number doubles as the class index into chrClassInfo, and the level is class
		// level / 10 with integer division, so class level 27 shows Lv2. The argument order is
		// (chr, skillNo, type).
		return getSkillNameLv(skillNo, type, chrClassInfo[chr][skillNo][1] / 10);
	}

	// 設定中の技能の説明
	public static String[] getSkillManual(int chr, int type, int slot) {
		int skillNo = chrSkillInfo[chr][type][slot][0];
		if (skillNo < 0) return new String[] { "技能が設定されていません", "", "", "" };
		return makeSkillManual(skillNo, type, chrSkillInfo[chr][type][slot][1]);
	}

	// 技能番号から技能の説明
	public static String[] getSkillManual2(int chr, int type, int skillNo) {
		// Same level rule as getUsingSkillName2, but the argument order here is (chr, type,
		// skillNo).
		return makeSkillManual(skillNo, type, chrClassInfo[chr][skillNo][1] / 10);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■装備・宝石・メダル
	// /////////////////////////////////////////////////////////////////////////
	private static final String[] EQUIP_TYPE_NAME = {
		"片手剣", "片手斧", "片手槍", "短剣", "片手杖", "拳",
		"両手剣", "両手斧", "両手鎚", "両手杖", "弓",
		"盾", "オーブ",
		"頭", "胴", "肩", "手", "脚", "足", "耳", "首", "指",
	};
	/**
	 * 22 type names cover weapons, shields and orbs, then armor and accessory slots, in the order
	 * of Const.EQUIP_TYPE.
	 */
	public static String getEquipTypeName(int type) { return EQUIP_TYPE_NAME[type]; }

	// 宝石名［種類 0:腕力 1:敏捷 2:知力 3:体力］［ランク］
	private static final String[] STONE_TYPE_NAME = { "力", "速", "知", "命" };
	private static final String[] RANK_NUM = { "１", "２", "３", "４", "５", "６", "７" };
	public static String getStoneName(int type, int rank) {
		// type 0..3 and rank 0..6 index the two tables, so getStoneName(1, 2) gives "速の宝石３".
		return STONE_TYPE_NAME[type] + "の宝石" + RANK_NUM[rank];
	}

	// メダル交換装備（交換番号 0..7、ランクは番号/2）
	private static final String[] MEDAL_EQUIP_NAME = { "銅", "青銅", "鉄", "鋼", "銀", "金", "白金", "星" };
	public static String getMedalEquipName(int entry) { return MEDAL_EQUIP_NAME[entry]; }
	/**
	 * The count comes from the table length of 8, not from the size of medalList.
	 */
	public static int getMedalListCount() { return MEDAL_EQUIP_NAME.length; }

	// ランク毎の色［0:通常 1:選択外（暗く）］［ランク］［0:明るい色（縁・文字） 1:暗い色（内側）］
	private static final int[][][] ICON_BACK_COLOR = new int[2][7][2];
	static {
		// Seven base colors, one per rank 0..6. The block fills the three-level array declared
		// just above.
		int[][] rgb = {
			{ 255, 255, 255 },	// 白
			{ 120, 255, 120 },	// 緑
			{ 100, 180, 255 },	// 青
			{ 210, 130, 255 },	// 紫
			{ 255, 235,  80 },	// 黄
			{ 255, 160,  60 },	// 橙
			{ 255,  90,  90 },	// 赤
		};
		for (int r = 0; r < 7; r++) {
			int cr = rgb[r][0], cg = rgb[r][1], cb = rgb[r][2];
			ICON_BACK_COLOR[0][r][0] = Color.argb(255, cr, cg, cb);
			// The dark half is each channel divided by 2 with integer division. Green (120, 255,
			// 120) gives (60, 127, 60).
			ICON_BACK_COLOR[0][r][1] = Color.argb(255, cr / 2, cg / 2, cb / 2);
			// The dimmed state shifts everything down one step, so its bright color equals the
			// normal dark color. Its dark color is each channel / 4, giving (30, 63, 30) for
			// green.
			ICON_BACK_COLOR[1][r][0] = Color.argb(255, cr / 2, cg / 2, cb / 2);
			ICON_BACK_COLOR[1][r][1] = Color.argb(255, cr / 4, cg / 4, cb / 4);
		}
	}
	/**
	 * Returns a packed ARGB int with full alpha, built by Color.argb, ready to pass to Android
	 * drawing calls.
	 */
	public static int getIconBackColor(int state, int rank, int part) { return ICON_BACK_COLOR[state][rank][part]; }

	// /////////////////////////////////////////////////////////////////////////
	// ■迷宮
	// /////////////////////////////////////////////////////////////////////////
	private static final String[] MAZE_NAME = {
		"始まりの洞窟", "静かな森", "古い坑道", "地下水路", "風の丘",
		"荒れた砦", "氷の洞窟", "溶岩の道", "深い森", "砂の遺跡",
		"雷の塔", "地底湖", "天空の庭", "竜の巣", "魔王の城",
		"星の回廊", "果てなき迷宮",
	};
	// 主のいる階数（-1:終わり無し）, 背景番号, 1:地上(NF)／0:地下(BNF)
	private static final int[][] MAZE_FLOOR_LV = {
		{ 3, 1, 0 }, { 3, 2, 1 }, { 4, 3, 0 }, { 4, 4, 0 }, { 5, 5, 1 },
		{ 5, 6, 1 }, { 5, 7, 0 }, { 6, 8, 0 }, { 6, 2, 1 }, { 6, 9, 0 },
		{ 6, 10, 1 }, { 7, 4, 0 }, { 7, 5, 1 }, { 7, 8, 0 }, { 7, 6, 1 },
		{ 8, 10, 1 }, { -1, 1, 0 },
	};
	// 出現Lv
	private static final int[] MAZE_LV = { 1, 5, 9, 13, 15, 17, 21, 25, 29, 31, 33, 37, 35, 36, 41, 50, 1 };
	public static String getMazeName(int m) { return MAZE_NAME[m]; }
	/**
	 * k selects a column of MAZE_FLOOR_LV: 0 for the boss floor, 1 for the background, 2 for above
	 * or below ground. A boss floor of -1 marks the endless maze.
	 */
	public static int getMazeFloorLv(int m, int k) { return MAZE_FLOOR_LV[m][k]; }
	// 0:Lv 1..8:出現モンスター 9:主（迷宮 m は 9m..9m+8 番）
	public static int getMonsterHabitat(int m, int k) {
		// k = 0 returns the maze's level instead of a monster number.
		if (k == 0) return MAZE_LV[m];
		// For k of 1 to 9 the monster number is m × 9 + k - 1. For maze 2, k = 1 gives 18 and the
		// boss (k = 9) gives 26.
		return m * 9 + k - 1;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■闘技場
	// /////////////////////////////////////////////////////////////////////////
	private static final String[] COLOSSEUM_NAME = {
		"新人戦", "若手戦", "一般戦", "中堅戦", "熟練戦",
		"達人戦", "精鋭戦", "英雄戦", "伝説戦", "王者戦",
	};
	// Lv, 対戦モンスター1..3（-1:なし）
	private static final int[][] COLOSSEUM_MONSTER = {
		{  8,  10,  -1,  -1 },
		{ 14,  20,  22,  -1 },
		{ 20,  26,  -1,  -1 },
		{ 26,  45,  47,  49 },
		{ 32,  63,  65,  -1 },
		{ 38,  71,  -1,  -1 },
		{ 44, 117, 119, 121 },
		{ 50, 126, 128,  -1 },
		{ 56, 134,  -1,  -1 },
		{ 62, 143, 135, 137 },
	};
	public static String getColosseumName(int n) { return COLOSSEUM_NAME[n]; }
	/**
	 * Column 0 is the level and columns 1 to 3 are monster numbers, where -1 means no monster.
	 * Callers must skip -1 before using it as an index.
	 */
	public static int getColosseumMonster(int rank, int k) { return COLOSSEUM_MONSTER[rank][k]; }

	// /////////////////////////////////////////////////////////////////////////
	// ■ヘルプ
	// /////////////////////////////////////////////////////////////////////////
	private static final String[][] HELP_MESSAGE = {
		{
			"【操作】",
			"十字キーでカーソルを動かし、",
			"中央のボタンで決定します。",
			"",
			"画面下の左右のボタンは、",
			"画面ごとに役割が変わります。",
			"（ｾｰﾌﾞ・ﾍﾙﾌﾟ・戻る など）",
		},
		{
			"【街のメニュー】",
			"迷宮　：迷宮を探索します",
			"装備　：装備を変更します",
			"雑貨屋：装備の売却と宝石",
			"技能　：技能を設定します",
			"状態　：能力を確認します",
			"転職　：クラスを変えます",
			"闘技場：対戦とメダル交換",
			"図鑑　：出会った敵の記録",
			"設定　：音量などの設定",
		},
		{
			"【迷宮】",
			"迷宮に入ると自動で",
			"探索が進みます。",
			"途中で敵と出会うと",
			"戦闘になります。",
			"",
			"最後の階には主がいて、",
			"倒すと迷宮クリアです。",
			"クリアすると新しい迷宮に",
			"行けるようになります。",
			"",
			"中央のボタンで",
			"街に帰還できます。",
		},
		{
			"【戦闘】",
			"戦う　：自動で戦います",
			"中止　：自動戦闘を止めます",
			"逃げる：戦闘から逃げます",
			"（主とは逃げられません）",
			"",
			"勝つと経験値とお金、",
			"道具が手に入ります。",
			"ボタンで持ち帰る道具を",
			"切り替えられます。",
			"",
			"設定のランク未満の装備は",
			"初めから外されます。",
		},
		{
			"【技能と転職】",
			"クラスごとにアクティブ技能",
			"とパッシブ技能があります。",
			"メイン1つとサブ3つまで",
			"設定できます。",
			"技能のLvはクラスLvの",
			"10分の1です。",
			"",
			"転職には転職の書を1冊",
			"使います。クラスLvが5",
			"以上なら書はいりません。",
		},
		{
			"【雑貨屋と闘技場】",
			"いらない装備は売却できます。",
			"売った装備は買戻せます。",
			"穴のある装備には宝石を",
			"装着できます。",
			"同じ宝石4個で、1つ上の",
			"ランクの宝石に合成します。",
			"",
			"闘技場で勝つとメダルが",
			"もらえます。メダルは",
			"装備と交換できます。",
		},
		{
			"【設定】",
			"BGM・SEの音量を変えます。",
			"取得装備のランクより下の",
			"装備は持ち帰りません。",
			"ｵｰﾄｾｰﾌﾞをONにすると",
			"迷宮に入る時にセーブします。",
			"ｿｰﾄ設定で並べ替えの条件を",
			"10通り登録できます。",
			"一覧でｿｰﾄを押すと",
			"条件が切り替わります。",
		},
	};
	/**
	 * Each help page has its own line count, so callers read getHelpMessageCount per page rather
	 * than assuming a fixed length.
	 */
	public static int getHelpCount() { return HELP_MESSAGE.length; }
	public static int getHelpMessageCount(int page) { return HELP_MESSAGE[page].length; }
	public static String getHelpMessage(int page, int line) { return HELP_MESSAGE[page][line]; }

	// /////////////////////////////////////////////////////////////////////////
	// ■イベント（0..9:闘技場ランク初制覇 10:オープニング 11:エンディング）
	// /////////////////////////////////////////////////////////////////////////
	private static final String HOST = "闘技場の主";
	private static final String ELDER = "町の長老";
	// 話し手の顔（face.pngの列＝クラス番号 主:戦士 長老:賢者）
	private static final int HOST_FACE = 1;
	private static final int ELDER_FACE = 24;
	/**
	 * Messages embed \n for line breaks. EVENT_CHR_NAME and EVENT_FACE_NO must have the same row
	 * lengths as this table, because all three are read with one shared line index.
	 */
	private static final String[][] EVENT_MESSAGE = {
		{ "見事だ！ランク１制覇だ。\n次はランク２に挑めるぞ。", "勝って手に入れたメダルは\n装備と交換できるぞ。" },
		{ "見事だ！ランク２制覇だ。\n次はランク３に挑めるぞ。" },
		{ "見事だ！ランク３制覇だ。\n次はランク４に挑めるぞ。" },
		{ "見事だ！ランク４制覇だ。\n次はランク５に挑めるぞ。" },
		{ "見事だ！ランク５制覇だ。\n次はランク６に挑めるぞ。" },
		{ "見事だ！ランク６制覇だ。\n次はランク７に挑めるぞ。" },
		{ "見事だ！ランク７制覇だ。\n次はランク８に挑めるぞ。" },
		{ "見事だ！ランク８制覇だ。\n次はランク９に挑めるぞ。" },
		{ "見事だ！ランク９制覇だ。\n次はいよいよランク１０だ。" },
		{ "見事だ！ランク１０制覇だ。\nお前たちこそ真の王者だ！", "そういえば、迷宮の奥に\n新しい回廊が見つかった\nそうだ。" },
		{
			"よく来たな、冒険者たちよ。\nここは迷宮に囲まれた町じゃ。",
			"町の周りの迷宮には、\nそれぞれ主が住んでおる。",
			"まずは近くの洞窟から\n挑んでみるがよい。",
		},
		{
			"星の守護者を倒したか！\nよくやってくれた。",
			"だが、さらに奥へと続く\n果てなき迷宮が現れたそうじゃ。",
			"挑むかどうかは\nお前たち次第じゃ。",
		},
	};
	/**
	 * Rows 0 to 9 belong to the colosseum host and rows 10 to 11 to the elder, matching the event
	 * numbers in the section header.
	 */
	private static final String[][] EVENT_CHR_NAME = {
		{ HOST, HOST }, { HOST }, { HOST }, { HOST }, { HOST },
		{ HOST }, { HOST }, { HOST }, { HOST }, { HOST, HOST },
		{ ELDER, ELDER, ELDER }, { ELDER, ELDER, ELDER },
	};
	private static final int[][] EVENT_FACE_NO = {
		{ HOST_FACE, HOST_FACE }, { HOST_FACE }, { HOST_FACE }, { HOST_FACE }, { HOST_FACE },
		{ HOST_FACE }, { HOST_FACE }, { HOST_FACE }, { HOST_FACE }, { HOST_FACE, HOST_FACE },
		{ ELDER_FACE, ELDER_FACE, ELDER_FACE }, { ELDER_FACE, ELDER_FACE, ELDER_FACE },
	};
	/**
	 * The line count comes from EVENT_MESSAGE alone. The name and face getters throw if their rows
	 * are shorter.
	 */
	public static int getEventCount(int no) { return EVENT_MESSAGE[no].length; }
	public static String getEventMessage(int no, int line) { return EVENT_MESSAGE[no][line]; }
	public static String getEventChrName(int no, int line) { return EVENT_CHR_NAME[no][line]; }
	public static int getEventFaceNo(int no, int line) { return EVENT_FACE_NO[no][line]; }
}
