/*
 * Checks the game rules in Common against the shared static state in Propaties, with no activity
 * or view running. Each test writes raw slot and field values through Propaties setters, calls one
 * Common routine, and reads the result back from Propaties, mostly as the item index list that the
 * list builders fill. The routines covered are status calculation, item creation and placement,
 * the equip, shop, stone and buy-back lists, sorting, the skill and class lists, byte packing and
 * per-frame counters. Tests share Propaties, so setUp resets it before each one.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class CommonTest {

	@Before
	public void setUp() {
		// Propaties is static and shared by every test, so without this reset one test's items,
		// skills and lists would leak into the next.
		Propaties.reset();
	}

	/** 所持品 ps に種類 type、レベル lv の装備品を置く */
	private static void putItem(int ps, int type, int lv) {
		Propaties.setPsItemInfo(ps, 0, 1);
		Propaties.setPsItemInfo(ps, 3, type);
		Propaties.setPsItemInfo(ps, 4, lv);
		Propaties.setPsItemName(ps, "item" + ps);
	}

	/**
	 * Reads row 0 of a character's status; row 1 is checked against it at the end of the first
	 * test.
	 */
	private static int status(int chr, int f) {
		return Propaties.getChrStatusInfo(chr, 0, f);
	}

	/**
	 * Copies the list that the Common list builders fill into an array, so a whole list can be
	 * compared with one assertArrayEquals.
	 */
	private static int[] itemList() {
		int[] list = new int[Propaties.getItemListCount()];
		for (int i = 0; i < list.length; i++) list[i] = Propaties.getItemListInfo(i);
		return list;
	}

	@Test
	public void statusComesFromLevelClassEquipmentStoneAndPassiveSkill() {
		// メイン技能（クラス0のパッシブ「腕力+」Lv0）で腕力+2
		Common.setChrStatusInitialValue(0);
		// Fresh characters start at 5 plus one level of class 0 growth, and the +2 is the main
		// skill's passive noted above.
		assertEquals(5 + Propaties.getClassGrowth(0, 0) + 2, status(0, 11));
		assertEquals(status(0, 31), Propaties.getChrInfo(0, 2));

		// Lv10、両手剣 10-20 +50%、腕力の魔石ランク1、パッシブ技能「体力+」(クラス3) Lv2
		Propaties.setChrInfo(0, 1, 10);
		putItem(0, 6, 1);
		Propaties.setPsItemInfo(0, 5, 10);
		Propaties.setPsItemInfo(0, 6, 20);
		Propaties.setPsItemInfo(0, 10, 50);
		Propaties.setPsItemInfo(0, 40, 1 * 4 + 0 + 1);
		Propaties.setPsItemInfo(0, 39, 1);
		Propaties.setChrInfo(0, 6, 0);
		Propaties.setChrSkillInfo(0, 1, 1, 0, 3);
		Propaties.setChrSkillInfo(0, 1, 1, 1, 2);
		Common.calChrStatusValue(0);

		int[] g = new int[10];
		for (int k = 0; k < 10; k++) g[k] = Propaties.getClassGrowth(k, 0);
		// The expected sums add growth times level 10 to the base 5. Strength adds 30 more plus
		// the main skill's +2, and vitality adds 2 × 3 for the level 2 passive.
		int str = 5 + g[0] * 10 + 30 + 2;
		int dex = 5 + g[1] * 10;
		int in = 5 + g[2] * 10;
		int vit = 5 + g[3] * 10 + 2 * 3;
		assertEquals(str, status(0, 11));
		assertEquals(vit, status(0, 14));
		// Attack adds weighted strength, dexterity and intelligence, integer divided by 100, to
		// the weapon's damage raised by 50%: 10 × 1.5 = 15 for the low end and 20 × 1.5 = 30 for
		// the high end.
		int atk = (str * g[4] + dex * g[5] + in * g[6]) / 100;
		assertEquals(15 + atk, status(0, 33));
		assertEquals(30 + atk, status(0, 34));
		assertEquals(30 + vit * 3 + 50, status(0, 31));
		// After calChrStatusValue, row 1 must match row 0 for every one of fields 0 to 38.
		for (int k = 0; k < 39; k++) assertEquals(status(0, k), Propaties.getChrStatusInfo(0, 1, k));

		// 最大HPを0にする装備でも最大HPは1、HPはそれに収まる
		putItem(1, 14, 1);
		// A −100 value in field 20 of the item in slot 1 would drive the maximum to zero or below,
		// so this checks the floor of 1 and that the current value (chr info 2) is cut down with
		// it.
		Propaties.setPsItemInfo(1, 20, -100);
		Propaties.setChrInfo(0, 9, 1);
		Common.calChrStatusValue(0);
		assertEquals(1, status(0, 31));
		assertEquals(1, Propaties.getChrInfo(0, 2));
	}

	@Test
	public void newGameStartersLandInSlotOrderWithPlayableStats() {
		// 読み込み済みの装備一覧の後ろに短剣と両手剣を足す
		int n = Propaties.getEquipCount();
		// The two new entries go just past the loaded equipment count, so every base index the
		// starters pick must point at one of these appended names.
		Propaties.setEquipName(n, "ナイフ");
		Propaties.setEquipInfo(n, 3);
		Propaties.setEquipName(n + 1, "大剣");
		Propaties.setEquipInfo(n + 1, 6);
		for (int i = 0; i < 4; i++) {
			Common.setChrStatusInitialValue(i);
			// Each makeEquipItem call fills the temporary item, and setEquipItem moves it into the
			// next free slot. Four passes therefore fill slots 0 to 3 in order, which the count of
			// 4 below confirms.
			Common.makeEquipItem(0, 1, 1, 6, 0, "");
			Common.setEquipItem();
			Propaties.setPsItemInfo(i, 39, 1);
			Propaties.setChrInfo(i, 6, i);
		}
		for (int i = 0; i < 4; i++) Common.calChrStatusValue(i);
		assertEquals(4, Propaties.getPsItemCount());
		for (int i = 0; i < 4; i++) {
			int base = Propaties.getPsItemInfo(i, 1);
			assertEquals(6, Propaties.getEquipInfo(base));
			assertEquals(Propaties.getEquipName(base), Propaties.getPsItemName(i));
			assertEquals(6, Propaties.getPsItemInfo(i, 3));
			// Only ranges are asserted, because a starter's numbers can differ from run to run;
			// the named item below is checked the same way with its field 36 capped at 2.
			assertTrue(status(i, 33) >= 5 && status(i, 34) <= 15);
			assertTrue(status(i, 31) >= 40 && status(i, 31) <= 65);
		}

		// 名前付きはランクとレベルを持ち「名前の元の名前」
		Common.makeEquipItem(0, 20, 25, -1, 5, "竜");
		assertTrue(Propaties.getTmpItemName().startsWith("竜の"));
		assertEquals(5, Propaties.getTmpItemInfo(2));
		assertEquals(25, Propaties.getTmpItemInfo(4));
		assertTrue(Propaties.getTmpItemInfo(36) <= 2);
	}

	@Test
	public void setEquipItemTakesFirstFreeSlotAndFullInventoryRefuses() {
		for (int i = 0; i < 3; i++) putItem(i, 13, 1);
		// Clearing all 43 fields and the name frees slot 1 between two occupied ones. The new item
		// must land there, and slot 3 must stay empty.
		for (int f = 0; f < 43; f++) Propaties.setPsItemInfo(1, f, 0);
		Propaties.setPsItemName(1, "");
		Common.makeEquipItem(0, 1, 1, 11, 0, "");
		Common.setEquipItem();
		assertEquals(11, Propaties.getPsItemInfo(1, 3));
		assertEquals(0, Propaties.getPsItemInfo(3, 0));

		// With all 1000 slots filled, setEquipItem finds no room and the count stays 1000. Buying
		// item 0 back then fails, even though the sold list (makeBackItemList) is not empty.
		for (int i = 0; i < 1000; i++) putItem(i, 13, 1);
		Common.setEquipItem();
		Common.setSellItemList(0);
		assertFalse(Common.processBackItem(0));
		assertEquals(1000, Propaties.getPsItemCount());
		assertTrue(Common.makeBackItemList());
	}

	@Test
	public void equipListHoldsOnlyFreeItemsOfThePart() {
		putItem(0, 6, 1);
		putItem(1, 0, 1);
		Propaties.setPsItemInfo(1, 39, 1);
		putItem(2, 11, 1);
		putItem(3, 12, 1);
		putItem(4, 13, 1);
		putItem(5, 21, 1);
		// Menu value (2,1) picks the body part. Part 0 lists the type 6 weapon but not the type 0
		// item flagged as equipped, part 1 lists types 11 and 12, part 10 lists type 21, and part
		// 3 has no match, so the builder returns false.
		Propaties.setMenuValue(2, 1, 0);
		assertTrue(Common.createCanEquipItems());
		assertArrayEquals(new int[]{0}, itemList());
		Propaties.setMenuValue(2, 1, 1);
		Common.createCanEquipItems();
		assertArrayEquals(new int[]{2, 3}, itemList());
		Propaties.setMenuValue(2, 1, 10);
		Common.createCanEquipItems();
		assertArrayEquals(new int[]{5}, itemList());
		Propaties.setMenuValue(2, 1, 3);
		assertFalse(Common.createCanEquipItems());
	}

	@Test
	public void shopListsFollowEquipSocketAndStoneRules() {
		putItem(0, 6, 1);
		Propaties.setPsItemInfo(0, 39, 1);
		// Field 36 gives both items a socket. Item 1 also has a stone in field 40, so it appears
		// only in the stone-removal list, while equipped item 0 appears only in the stone-setting
		// list.
		Propaties.setPsItemInfo(0, 36, 1);
		putItem(1, 13, 1);
		Propaties.setPsItemInfo(1, 36, 1);
		Propaties.setPsItemInfo(1, 40, 3);
		putItem(2, 14, 1);

		// 装備中は売れない、魔石加工は装備中でも空きソケットがあれば可
		Common.makeSellItemList();
		assertArrayEquals(new int[]{1, 2}, itemList());
		Common.makeStoneSetItemList();
		assertArrayEquals(new int[]{0}, itemList());
		Common.makeStoneGetItemList();
		assertArrayEquals(new int[]{1}, itemList());

		// 合成できるのは1ランク下を4個持つ魔石だけ
		Propaties.setStoneList(0, 1, 4);
		Propaties.setStoneList(0, 0, 3);
		Propaties.setStoneList(6, 2, 9);
		// Only the (0,1) row holds four stones, so it is the single mix candidate. The setting
		// list still counts all three non-empty rows, and dropping that row to three leaves
		// nothing to mix.
		assertTrue(Common.makeMixStoneList());
		assertArrayEquals(new int[]{1 * 4 + 1}, itemList());
		assertTrue(Common.makeSetStoneList());
		assertEquals(3, Propaties.getItemListCount2());
		Propaties.setStoneList(0, 1, 3);
		assertFalse(Common.makeMixStoneList());

		// 売却品は新しい順に並び、買い戻すと空きに戻り一覧から消える
		Common.setSellItemList(1);
		Common.setSellItemList(2);
		// The slots are wiped after selling so that buy-back has free room and must restore the
		// item, stone field 40 included, from the sold list.
		for (int ps = 1; ps <= 2; ps++) {
			for (int f = 0; f < 43; f++) Propaties.setPsItemInfo(ps, f, 0);
		}
		Common.makeBackItemList();
		assertEquals("item2", Propaties.getSlItemName(Propaties.getItemListInfo(0)));
		// The back list is newest first, so index 1 is item1. Once it is bought back, the list
		// shrinks to just item2.
		assertTrue(Common.processBackItem(Propaties.getItemListInfo(1)));
		assertEquals("item1", Propaties.getPsItemName(1));
		assertEquals(3, Propaties.getPsItemInfo(1, 40));
		Common.makeBackItemList();
		assertEquals(1, Propaties.getItemListCount());
		assertEquals("item2", Propaties.getSlItemName(Propaties.getItemListInfo(0)));
	}

	@Test
	public void sortUsesThePageKeysAndOrdersThenItemNumber() {
		int[][] lvRank = {{5, 0}, {9, 2}, {5, 3}, {9, 2}, {1, 6}};
		for (int i = 0; i < lvRank.length; i++) {
			putItem(i, 13, lvRank[i][0]);
			Propaties.setPsItemInfo(i, 2, lvRank[i][1]);
		}
		// ページ1：レベル降順、ランク昇順
		Propaties.setSortInfo(1, 0, 1);
		Propaties.setSortInfo(1, 1, 0);
		Propaties.setSortInfo(1, 2, 2);
		Propaties.setSortInfo(1, 3, 1);
		Common.makeSellItemList();
		assertArrayEquals(new int[]{0, 1, 2, 3, 4}, itemList());
		Propaties.calItemSortType(1);
		Common.execItemSort();
		assertArrayEquals(new int[]{1, 3, 0, 2, 4}, itemList());
	}

	@Test
	public void skillAndClassListsOfferOnlyAllowedClasses() {
		Common.setChrStatusInitialValue(0);
		// クラス0・3・4を経験済み、現在クラス3（メイン技能）、パッシブに技能4を設定済み
		Propaties.setChrClassInfo(0, 3, 0, 1);
		Propaties.setChrClassInfo(0, 4, 0, 1);
		Propaties.setChrInfo(0, 5, 3);
		Propaties.setChrSkillInfo(0, 0, 0, 0, 3);
		Propaties.setChrSkillInfo(0, 1, 0, 0, 3);
		Propaties.setChrSkillInfo(0, 1, 2, 0, 4);
		// Only class 3 holds skills here, so mode 1 yields one entry (skill 0). Mode 0 adds the
		// passive already set, giving 2.
		assertEquals(1, Common.createSkillCanUseList(0, 1));
		assertEquals(0, Propaties.getSkillCanUseList(0));
		assertEquals(2, Common.createSkillCanUseList(0, 0));

		// 転職先はクラス0、現クラス、クラスLv5以上、本のあるクラス
		Propaties.setChrClassInfo(0, 4, 1, 4);
		Propaties.setChrClassInfo(0, 7, 1, 5);
		Propaties.setClassBookList(9, 1);
		Common.makeClassList(0);
		int[] list = new int[Propaties.getClassCanListCount()];
		for (int i = 0; i < list.length; i++) list[i] = Propaties.getClassCanList(i);
		assertArrayEquals(new int[]{0, 3, 7, 9}, list);
	}

	@Test
	public void bytesRoundTripNegativeValues() {
		byte[] b = new byte[8];
		Common.printInt(b, 0, -1);
		assertEquals(-1, Common.getInt(b, 0));
		// A value near Integer.MIN_VALUE and a long below the int range make sure the sign
		// survives packing into bytes and reading back.
		Common.printInt(b, 4, Integer.MIN_VALUE + 5);
		assertEquals(Integer.MIN_VALUE + 5, Common.getInt(b, 4));
		Common.printLong(b, 0, -5000000000L);
		assertEquals(-5000000000L, Common.getLong(b, 0));
		assertEquals("キャラ３", "キャラ" + Common.hankakuNumToZenkaku("3"));
	}

	@Test
	public void tickCountersStopAtTheirLastFrame() {
		// After one step, the counter at 30 and the effect at 11 both return to 0, the counter at
		// 1 moves to 2, and the idle counter 2 stays 0.
		Propaties.setNumericInfo(0, 0, 30);
		Propaties.setNumericInfo(1, 0, 1);
		Propaties.setBattleEffectInfo(0, 0, 11);
		Common.calNumeric();
		Common.calBattleEffect();
		assertEquals(0, Propaties.getNumericInfo(0, 0));
		assertEquals(2, Propaties.getNumericInfo(1, 0));
		assertEquals(0, Propaties.getNumericInfo(2, 0));
		assertEquals(0, Propaties.getBattleEffectInfo(0, 0));
	}
}
