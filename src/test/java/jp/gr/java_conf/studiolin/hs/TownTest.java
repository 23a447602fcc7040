/*
 * Plays the town's jobs through GameHost taps at the coordinates below and checks each step by
 * reading the menu, process and party data from Propaties. toTown() is the shared start: it sets
 * the data-load flag and taps through the title into the main menu. tap(), menu(), strongParty()
 * and fight() have package access so that MazeTest can reuse them. Each test seeds Propaties, taps
 * through one job and then compares the values before and after.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The town's jobs, each played from the main menu with the pad and the command buttons as a
 * player plays them. The helpers here are shared with MazeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TownTest {
	// パッドとコマンドボタンの位置（320x480のゲーム座標）
	static final int[] UP = {160, 380}, DOWN = {160, 450}, LEFT = {125, 415}, RIGHT = {195, 415};
	/**
	 * Coordinates are given in the 320x480 game space that host.tap takes.
	 */
	static final int[] CENTRE = {160, 415}, LEFT_BUTTON = {50, 370}, RIGHT_BUTTON = {270, 370};

	/**
	 * New from toTown before each test.
	 */
	private GameHost host;

	@Before
	public void setUp() {
		host = toTown();
	}

	/** Starts the game and takes the continue path from the title into the town's main menu. */
	static GameHost toTown() {
		GameHost host = GameHost.start();
		// Set before the title appears, so the tap at (160, 200) takes the continue path into the
		// town.
		Propaties.setDataLoad(true);
		// Each wait is bounded at 40 ticks and asserted, so a stuck game fails the test instead of
		// hanging it.
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TITLE, 40));
		host.tap(160, 200);
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN, 40));
		assertEquals(MENU.MAIN, Propaties.getMenu());
		return host;
	}

	/** One tap on a pad key or a command button, times times. */
	static void tap(GameHost host, int[] at, int times) {
		for (int i = 0; i < times; ++i) host.tap(at[0], at[1]);
	}

	static void tap(GameHost host, int[] at) {
		tap(host, at, 1);
	}

	/** Moves the main menu's cursor down to item and opens it with the centre key. */
	static void menu(GameHost host, int item) {
		// Taps DOWN until menu value (0, 0) equals item, at most 9 times, then presses centre on
		// wherever the cursor stands. From item 0, menu(host, 2) taps DOWN twice.
		for (int i = 0; i < 9 && Propaties.getMenuValue(0, 0) != item; ++i) tap(host, DOWN);
		tap(host, CENTRE);
	}

	/** Raises the party to Lv 60 with full HP and MP, so that it wins its fights. */
	static void strongParty() {
		for (int i = 0; i < 4; ++i) {
			// The status must be recomputed after the level change and before fields 2 and 3 are
			// copied from status values 31 and 32.
			Propaties.setChrInfo(i, 1, 60);
			Common.calChrStatusValue(i);
			Propaties.setChrInfo(i, 2, Propaties.getChrStatusInfo(i, 0, 31));
			Propaties.setChrInfo(i, 3, Propaties.getChrStatusInfo(i, 0, 32));
		}
	}

	/**
	 * Plays a battle from its start to the loot: 戦う, the automatic rounds, then the result and
	 * the loot with the centre key. The gold and the chosen equipment must reach the party.
	 */
	static void fight(GameHost host) {
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_SELECT, 100));
		// LEFT_BUTTON starts the fight. The rounds then run alone for up to 3000 ticks, and a win
		// flag of 1 is required.
		tap(host, LEFT_BUTTON);
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_END, 3000));
		assertEquals(1, Propaties.getWinLoseFlag());
		tap(host, CENTRE);
		assertEquals(PROCESS.BATTLE_GET_ITEM, Propaties.getProcess());
		// Gold and item count are taken before the loot is collected. Each loot entry with
		// selection 0 and field 0 equal to 1 is expected to add one item.
		long gold = Propaties.getPsGold();
		int items = Propaties.getPsItemCount();
		for (int i = 0; i < Propaties.getAcItemCount(); ++i) {
			if (Propaties.getAcItemSelected(i) == 0 && Propaties.getAcItemInfo(i, 0) == 1) ++items;
		}
		// The second centre collects the loot. Gold must rise by exactly the battle's gold, which
		// has to be positive.
		tap(host, CENTRE);
		assertEquals(PROCESS.BATTLE_GET_ITEM_BLACK_OUT, Propaties.getProcess());
		assertTrue(Propaties.getBattleGetGold() > 0);
		assertEquals(gold + Propaties.getBattleGetGold(), Propaties.getPsGold());
		assertEquals(items, Propaties.getPsItemCount());
	}

	@Test
	public void equipTakesOffAndPutsOnAWeapon() {
		int weapon = Propaties.getChrInfo(0, 6);
		// Status value 33 is recorded so that taking the weapon off can be seen to lower it and
		// putting it back to restore it.
		int damage = Propaties.getChrStatusInfo(0, 0, 33);
		menu(host, 1);				// 装備 → キャラクタ選択
		tap(host, CENTRE);			// キャラ0 → 部位選択（右手）
		assertEquals(MENU.EQUIP_SELECT_PART, Propaties.getMenu());
		tap(host, LEFT_BUTTON);		// 外す
		// Taking the weapon off sets slot 6 to -1 and the weapon's field 39 to 0; putting it back
		// restores both.
		assertEquals(-1, Propaties.getChrInfo(0, 6));
		assertEquals(0, Propaties.getPsItemInfo(weapon, 39));
		assertTrue(Propaties.getChrStatusInfo(0, 0, 33) < damage);
		tap(host, CENTRE);			// 右手に装備できる品（外した武器だけ）
		assertEquals(MENU.EQUIP_SELECT_ITEM, Propaties.getMenu());
		tap(host, CENTRE);			// 装備する
		assertEquals(MENU.EQUIP_SELECT_PART, Propaties.getMenu());
		assertEquals(weapon, Propaties.getChrInfo(0, 6));
		assertEquals(1, Propaties.getPsItemInfo(weapon, 39));
		assertEquals(damage, Propaties.getChrStatusInfo(0, 0, 33));
	}

	@Test
	public void skillIsSetAndTakenOff() {
		// キャラ0はクラス5（パッシブ技能 MP上昇）もLv20まで経験済み
		Propaties.setChrClassInfo(0, 5, 0, 1);
		// Class 5 gets field 0 set to 1 and field 1 set to 20.
		Propaties.setChrClassInfo(0, 5, 1, 20);
		int mpUp = Propaties.getChrStatusInfo(0, 0, 16);
		menu(host, 3);				// 技能 → キャラクタ選択
		tap(host, CENTRE);			// キャラ0 → 技能の枠
		// Five DOWN taps move from the first slot to passive slot 1.
		tap(host, DOWN, 5);			// パッシブの枠1
		tap(host, CENTRE);			// 設定できる技能
		assertEquals(MENU.SKILL_SELECT_LIST, Propaties.getMenu());
		tap(host, CENTRE);			// クラス5の技能
		assertEquals(MENU.SKILL_SELECT_USE, Propaties.getMenu());
		assertEquals(5, Propaties.getChrSkillInfo(0, 1, 1, 0));
		assertEquals(2, Propaties.getChrSkillInfo(0, 1, 1, 1));
		// Setting the skill raises status value 16 by 3 * 3 = 9. Removing it brings the value back
		// to mpUp.
		assertEquals(mpUp + 3 * 3, Propaties.getChrStatusInfo(0, 0, 16));
		tap(host, LEFT_BUTTON);		// 外す
		assertEquals(-1, Propaties.getChrSkillInfo(0, 1, 1, 0));
		assertEquals(mpUp, Propaties.getChrStatusInfo(0, 0, 16));
	}

	@Test
	public void classChangeWithABook() {
		// The book for class 3 makes that class selectable, and the change uses it up, leaving 0.
		Propaties.setClassBookList(3, 1);
		int weapon = Propaties.getChrInfo(0, 6);
		menu(host, 5);				// 転職 → キャラクタ選択
		tap(host, CENTRE);			// キャラ0 → クラス0と本のあるクラス3
		assertEquals(MENU.CLASS_SELECT_CLASS, Propaties.getMenu());
		tap(host, DOWN);
		tap(host, CENTRE);			// クラス3 → 確認
		assertEquals(MENU.CLASS_SELECT_CHECK, Propaties.getMenu());
		tap(host, CENTRE);			// はい
		assertEquals(MENU.MAIN, Propaties.getMenu());
		assertEquals(3, Propaties.getChrInfo(0, 5));
		assertEquals(3, Propaties.getChrSkillInfo(0, 0, 0, 0));
		assertEquals(0, Propaties.getClassBookList(3));
		// The change also takes the weapon off, just as 外す does in the equipment test.
		assertEquals(-1, Propaties.getChrInfo(0, 6));
		assertEquals(0, Propaties.getPsItemInfo(weapon, 39));
	}

	@Test
	public void shopSellsAndBuysBack() {
		// After setEquipItem the new sword is inventory item 4. Field 42 is its price.
		Common.makeEquipItem(0, 5, 5, 0, 1, "");
		Common.setEquipItem();		// 装備していない剣（所持品4）
		String name = Propaties.getPsItemName(4);
		int price = Propaties.getPsItemInfo(4, 42);
		long gold = Propaties.getPsGold();
		menu(host, 2);				// 雑貨屋
		tap(host, CENTRE);			// 売却 → 剣だけの一覧
		assertEquals(MENU.SHOP_SELL_SELECT_ITEM, Propaties.getMenu());
		tap(host, CENTRE);			// 売る
		// Selling adds the price and clears item 4's field 0. Buying back pays the same price, so
		// the gold returns to where it started.
		assertEquals(gold + price, Propaties.getPsGold());
		assertEquals(0, Propaties.getPsItemInfo(4, 0));
		assertEquals(MENU.SHOP_SELECT_MENU, Propaties.getMenu());
		tap(host, DOWN);
		tap(host, CENTRE);			// 買戻し
		assertEquals(MENU.SHOP_BACK_SELECT_ITEM, Propaties.getMenu());
		tap(host, CENTRE);			// 買い戻す
		assertEquals(gold, Propaties.getPsGold());
		assertEquals(name, Propaties.getPsItemName(4));
		assertEquals(MENU.SHOP_SELECT_MENU, Propaties.getMenu());
	}

	@Test
	public void shopSetsAndRemovesAStone() {
		int weapon = Propaties.getChrInfo(0, 6);
		// One hole and one rank-1 stone, with exactly the 200 G that setting it costs.
		Propaties.setPsItemInfo(weapon, 36, 1);	// 穴1つ
		Propaties.setStoneList(0, 0, 1);		// 腕力の石（ランク1）
		Propaties.setPsGold(200);
		int str = Propaties.getChrStatusInfo(0, 0, 11);
		menu(host, 2);				// 雑貨屋
		tap(host, DOWN, 2);
		tap(host, CENTRE);			// 魔石加工 → 穴のある装備
		assertEquals(MENU.SHOP_STONE_SET_SELECT_ITEM, Propaties.getMenu());
		tap(host, CENTRE);			// 武器 → 石の一覧
		tap(host, CENTRE);			// 200Gではめる
		assertEquals(0, Propaties.getPsGold());
		assertEquals(1, Propaties.getPsItemInfo(weapon, 40));
		assertEquals(0, Propaties.getStoneList(0, 0));
		// The stone adds 10 to status value 11, and taking it out returns both the stone and the
		// value.
		assertEquals(str + 10, Propaties.getChrStatusInfo(0, 0, 11));
		assertEquals(MENU.SHOP_SELECT_MENU, Propaties.getMenu());
		tap(host, DOWN);
		tap(host, CENTRE);			// 魔石解除 → 石のある装備
		assertEquals(MENU.SHOP_STONE_GET_SELECT_ITEM, Propaties.getMenu());
		tap(host, CENTRE);			// 外す
		assertEquals(0, Propaties.getPsItemInfo(weapon, 40));
		assertEquals(1, Propaties.getStoneList(0, 0));
		assertEquals(str, Propaties.getChrStatusInfo(0, 0, 11));
		assertEquals(MENU.SHOP_SELECT_MENU, Propaties.getMenu());
	}

	@Test
	public void shopMixesStones() {
		// Four rank-1 stones and 1500 G are all consumed to make one rank-2 stone.
		Propaties.setStoneList(0, 1, 4);		// 敏捷の石（ランク1）4個
		Propaties.setPsGold(1500);
		menu(host, 2);				// 雑貨屋
		tap(host, DOWN, 4);
		tap(host, CENTRE);			// 魔石合成 → ランク2の敏捷の石
		assertEquals(MENU.SHOP_STONE_MIX_SELECT_STONE, Propaties.getMenu());
		tap(host, CENTRE);			// 1500Gで合成
		assertEquals(0, Propaties.getPsGold());
		assertEquals(0, Propaties.getStoneList(0, 1));
		assertEquals(1, Propaties.getStoneList(1, 1));
		assertEquals(MENU.SHOP_SELECT_MENU, Propaties.getMenu());
	}

	@Test
	public void statusShowsEachCharacter() {
		menu(host, 4);				// 状態 → キャラクタ選択
		tap(host, DOWN);
		tap(host, CENTRE);			// キャラ1の能力
		assertEquals(MENU.STATUS_VIEW, Propaties.getMenu());
		// RIGHT steps the viewed character, menu value (2, 0), from 1 to 2. Two RIGHT_BUTTON taps
		// go back through character select to the main menu.
		tap(host, RIGHT);			// キャラ2
		assertEquals(2, Propaties.getMenuValue(2, 0));
		tap(host, RIGHT_BUTTON);	// 戻る
		assertEquals(MENU.STATUS_SELECT_CHR, Propaties.getMenu());
		tap(host, RIGHT_BUTTON);
		assertEquals(MENU.MAIN, Propaties.getMenu());
	}

	@Test
	public void dictionaryShowsTheMonsters() {
		// Marks monster 1 in the dictionary, so DOWN can land on it.
		Propaties.setMonDictionary(1, 1);
		menu(host, 7);				// 図鑑
		assertEquals(MENU.DICTIONARY, Propaties.getMenu());
		int shown = Propaties.getDictionarySwitch();
		tap(host, DOWN);			// 既知のモンスター1
		assertEquals(1, Propaties.getMenuValue(8, 1));
		// Moving the cursor changes the dictionary switch, and that monster's image must then be
		// loaded.
		assertNotEquals(shown, Propaties.getDictionarySwitch());
		assertNotNull(GameResorce.imgMon[Propaties.getDictionarySwitch()]);
		tap(host, RIGHT_BUTTON);	// 戻る
		assertEquals(MENU.MAIN, Propaties.getMenu());
	}

	@Test
	public void colosseumRankFightAndClearEvent() {
		strongParty();
		Propaties.setPsGold(100);
		menu(host, 6);				// 闘技場
		tap(host, CENTRE);			// 対戦 → ランク一覧
		assertEquals(MENU.COLOSSEUM_SELECT_RANK, Propaties.getMenu());
		tap(host, CENTRE);			// ランク1、参加費100G
		// The 100 G entry fee takes the gold to 0.
		assertEquals(0, Propaties.getPsGold());
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_SELECT, 40));
		assertEquals(0, Propaties.getButtonInfo(1, 0));	// 逃げられない
		fight(host);
		assertEquals(1, Propaties.getMedalList(0));
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN_EVENT, 40));
		assertEquals(0, Propaties.getEventNo());
		// One tick draws the event frame before its pixel is read.
		host.tick();
		assertEquals(Color.rgb(220, 50, 40), ShadowGameSurface.frame.getPixel(56, 128));	// 闘技場の主の顔
		// At most 10 taps end the event, so a stuck event fails instead of looping.
		for (int i = 0; i < 10 && Propaties.getProcess() == PROCESS.TOWN_EVENT; ++i) tap(host, CENTRE);
		assertEquals(PROCESS.TOWN, Propaties.getProcess());
		// Clearing rank 1 sets can-colosseum entries 0 and 1 to 3 and 2.
		assertEquals(3, Propaties.getCanColosseumListInfo(0));
		assertEquals(2, Propaties.getCanColosseumListInfo(1));
	}

	@Test
	public void colosseumMedalExchange() {
		Propaties.setMedalList(0, 5);
		int items = Propaties.getPsItemCount();
		menu(host, 6);				// 闘技場
		tap(host, DOWN);
		tap(host, CENTRE);			// メダル交換
		assertEquals(MENU.COLOSSEUM_SELECT_MEDAL, Propaties.getMenu());
		tap(host, CENTRE);			// ランク1のメダル5枚で交換
		assertEquals(0, Propaties.getMedalList(0));
		assertEquals(items + 1, Propaties.getPsItemCount());
		// The new item is appended at index items, and its field 2 is 5.
		assertEquals(5, Propaties.getPsItemInfo(items, 2));
		// With no medals left, a second exchange adds nothing.
		tap(host, CENTRE);			// もう足りない
		assertEquals(items + 1, Propaties.getPsItemCount());
	}

	@Test
	public void helpPagesAndBack() {
		tap(host, RIGHT_BUTTON);	// ﾍﾙﾌﾟ
		assertEquals(PROCESS.HELP, Propaties.getProcess());
		// RIGHT goes from page 0 to page 1. Two UP taps then go 1 to 0 and wrap from 0 to the last
		// page, count - 1.
		tap(host, RIGHT);
		assertEquals(1, Propaties.getMenuValue(10, 0));
		tap(host, UP, 2);			// 先頭から最後のページへ
		assertEquals(Propaties.getHelpCount() - 1, Propaties.getMenuValue(10, 0));
		tap(host, RIGHT_BUTTON);	// 戻る
		assertEquals(PROCESS.TOWN, Propaties.getProcess());
		// Leaving help restores button 1's label.
		assertEquals("ﾍﾙﾌﾟ", Propaties.getButtonName(1));
	}

	@Test
	public void sortSettingOrdersTheSellList() {
		// 売れる剣3本（所持品4～6）、Lv3・Lv9・Lv5
		for (int lv : new int[] {3, 9, 5}) {
			// Makes swords of Lv 3, 9 and 5 as items 4, 5 and 6. Sorting by Lv, descending, gives
			// 5 (Lv 9), 6 (Lv 5), 4 (Lv 3).
			Common.makeEquipItem(0, lv, lv, 0, 0, "");
			Common.setEquipItem();
		}
		menu(host, 8);				// 設定
		tap(host, DOWN, 4);
		tap(host, CENTRE);			// ソート設定
		assertEquals(PROCESS.SORT_SETTING, Propaties.getProcess());
		tap(host, LEFT_BUTTON);		// 次へ：ｿｰﾄを1回押すと使われる設定2
		tap(host, RIGHT);			// 1番目の項目をLv（降順）に
		assertEquals(1, Propaties.getSortInfo(1, 0));
		tap(host, RIGHT_BUTTON);	// 戻る → 設定
		tap(host, RIGHT_BUTTON);	// 戻る → メインメニュー
		assertEquals(MENU.MAIN, Propaties.getMenu());
		menu(host, 2);				// 雑貨屋
		tap(host, CENTRE);			// 売却：所持品の順
		assertArrayEquals(new int[] {4, 5, 6}, sellList());
		tap(host, LEFT_BUTTON);		// ｿｰﾄ
		assertArrayEquals(new int[] {5, 6, 4}, sellList());
	}

	/**
	 * Copies the shop's current item list, entry by entry, for comparison.
	 */
	private static int[] sellList() {
		int[] list = new int[Propaties.getItemListCount()];
		for (int i = 0; i < list.length; ++i) list[i] = Propaties.getItemListInfo(i);
		return list;
	}
}
