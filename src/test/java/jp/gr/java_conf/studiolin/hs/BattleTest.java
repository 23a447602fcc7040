/*
 * Robolectric tests drive the battle flow through GameHost. Each test writes maze, floor and boss
 * state into Propaties, forces the process to BATTLE_ENCOUNT, and ticks the host until an expected
 * PROCESS value appears, tapping screen coordinates to press buttons. setUp starts a new host and
 * seeds Battle.rnd so battle rolls repeat from run to run, and some tests replace random sources
 * to force outcomes. Results are then read back from Propaties: the win/lose flag, loot,
 * experience, gold, HP and unlocked mazes.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.View.MainView;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	private GameHost host;

	@Before
	public void setUp() {
		host = GameHost.start();
		// Seed 1 makes Battle's rolls reproducible, so the drop and victory checks below depend on
		// it.
		Battle.rnd = new Random(1);
	}

	/** 迷宮 map の floor 階で戦闘開始、コマンド選択まで進める */
	private void encount(int map, int floor, boolean boss) {
		Propaties.setGameInfo(1, map);
		Propaties.setGameInfo(2, floor);
		Propaties.setBossFlag(boss);
		Propaties.setColosseumFlag(false);
		Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
		// Fails the test if command selection isn't reached within 50 ticks.
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_SELECT, 50));
	}

	/** パーティのレベルを変えて全回復 */
	private static void setPartyLv(int lv) {
		for (int i = 0; i < 4; i++) {
			Propaties.setChrInfo(i, 1, lv);
			Common.calChrStatusValue(i);
			// After recalculating stats for the new level, status entries 31 and 32 are copied
			// into character slots 2 and 3 so the current values match the new maximums.
			Propaties.setChrInfo(i, 2, Propaties.getChrStatusInfo(i, 0, 31));
			Propaties.setChrInfo(i, 3, Propaties.getChrStatusInfo(i, 0, 32));
		}
	}

	private void fight() {
		// Taps (50,370) to choose fighting, then allows up to 3000 ticks for the whole battle to
		// resolve.
		host.tap(50, 370);
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_END, 3000));
	}

	private void center() {
		host.tap(160, 415);
	}

	@Test
	public void newPartyBeatsFirstMonstersAndTakesTheSpoils() {
		// ランク1未満の装備は置いていく設定
		Propaties.setGetItemRank(1);
		int equip = 0;
		int take = 0;
		// 装備が落ちるまで戦う
		for (int n = 0; n < 10 && equip == 0; n++) {
			encount(0, 0, false);
			fight();
			assertEquals(1, Propaties.getWinLoseFlag());
			for (int i = 0; i < Propaties.getAcItemCount(); i++) {
				if (Propaties.getAcItemInfo(i, 0) == 1) {
					equip++;
					// 一時アイテムから写した装備
					assertTrue(Propaties.getAcItemInfo(i, 3) <= 21);
					assertTrue(Propaties.getAcItemInfo(i, 4) >= 1);
					assertTrue(Propaties.getAcItemName(i).length() > 0);
					// With the rank threshold of 1, an item whose slot 2 is 0 is preselected (1)
					// and left behind, while a rank 2 item is unselected (0), so take grows by 1
					// only for items that will be picked up.
					assertEquals(Propaties.getAcItemInfo(i, 2) < 1 ? 1 : 0, Propaties.getAcItemSelected(i));
					take += 1 - Propaties.getAcItemSelected(i);
				}
			}
		}
		assertTrue(equip > 0);
		assertTrue(Propaties.getBattleGetExp() > 0);
		assertTrue(Propaties.getBattleGetGold() > 0);
		for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
			assertEquals(0, Propaties.getBattleMonInfo(i, 2));
			// Every monster in the battle ends with 0 HP and is recorded as seen in the
			// dictionary.
			assertEquals(1, Propaties.getMonDictionary(Propaties.getBattleMonList(i)));
		}
		// 振動・点滅は止まり、ボタンは隠れる
		for (int i = 0; i < 3; i++) assertEquals(0, Propaties.getBattleMonInfo(i, 27) + Propaties.getBattleMonInfo(i, 28));
		for (int i = 0; i < 4; i++) assertEquals(0, Propaties.getBattleChrInfo(i, 4) + Propaties.getBattleChrInfo(i, 5));
		assertEquals(0, Propaties.getButtonInfo(0, 0) + Propaties.getButtonInfo(1, 0));

		// 中央キーで入手画面、もう一度で入手して迷宮へ戻る
		int items = Propaties.getPsItemCount();
		int exp = Propaties.getChrInfo(0, 4);
		center();
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_GET_ITEM, 10));
		center();
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.MAZE_SEARCH, 50));
		// The inventory grows by exactly the unselected equipment counted in take.
		assertEquals(items + take, Propaties.getPsItemCount());
		// Experience may reset on level-up, so a higher level also counts as progress.
		assertTrue(Propaties.getChrInfo(0, 4) > exp || Propaties.getChrInfo(0, 1) > 1);
		assertTrue(Propaties.getPsGold() > 0);
	}

	@Test
	public void exhaustedPartyIsWipedOutAndGoesBackToTown() {
		encount(14, 0, false);
		// Setting every character's HP to 1 against maze 14 makes the party lose.
		for (int i = 0; i < 4; i++) Propaties.setChrInfo(i, 2, 1);
		fight();

		assertEquals(0, Propaties.getWinLoseFlag());
		assertEquals(0, Propaties.getAcItemCount());
		assertEquals(0, Propaties.getBattleGetExp());
		for (int i = 0; i < 4; i++) assertEquals(0, Propaties.getChrInfo(i, 2));
		assertTrue(Propaties.getBattleMessageCount(0) > 0 && Propaties.getBattleMessageCount(0) <= 100);
		center();
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN, 100));
	}

	@Test
	public void bossWinClearsTheMazeAndOpensTheNext() {
		setPartyLv(20);
		encount(0, 2, true);
		assertEquals(1, Propaties.getBattleMonCount());
		// The boss is entry 9 of maze 0's habitat table.
		assertEquals(Propaties.getMonsterHabitat(0, 9), Propaties.getBattleMonList(0));
		assertEquals(3, Propaties.getBattleMonInfo(0, 1));
		// ボス戦では逃げられない
		assertEquals(0, Propaties.getButtonInfo(1, 0));
		fight();

		assertEquals(1, Propaties.getWinLoseFlag());
		center();
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_GET_ITEM, 10));
		center();
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN, 100));
		// Beating the floor 2 boss of maze 0 changes the first two entries of the accessible-maze
		// list to 3 and 2.
		assertEquals(3, Propaties.getCanMazeListInfo(0));
		assertEquals(2, Propaties.getCanMazeListInfo(1));
	}

	@Test
	public void failedEscapeLetsOnlyMonstersActThenEscapeSucceeds() throws Exception {
		setPartyLv(10);
		encount(0, 0, false);
		// 1回目の逃走は失敗、2回目は成功
		Field f = MainView.class.getDeclaredField("rnd");
		f.setAccessible(true);
		f.set(null, new Random() {
			int n = 0;

			@Override
			public int nextInt(int bound) {
				// The first call returns the top of the range, for example 99 for nextInt(100),
				// and every later call returns 0.
				return n++ == 0 ? bound - 1 : 0;
			}
		});
		int hp = 0;
		for (int i = 0; i < 4; i++) hp += Propaties.getChrInfo(i, 2);
		int monHp = Propaties.getBattleMonInfo(0, 2);

		host.tap(267, 373);
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE, 50));
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_SELECT, 200));
		int hp2 = 0;
		for (int i = 0; i < 4; i++) hp2 += Propaties.getChrInfo(i, 2);
		assertTrue(hp2 < hp);
		// Only monsters acted on the failed escape, so the first monster's HP is unchanged.
		assertEquals(monHp, Propaties.getBattleMonInfo(0, 2));
		assertEquals("戦う", Propaties.getButtonName(0));
		assertEquals("逃げる", Propaties.getButtonName(1));

		host.tap(267, 373);
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.MAZE_SEARCH, 100));
		assertEquals(2, Propaties.getWinLoseFlag());
		// Restores an ordinary Random so the stub can't affect later tests.
		f.set(null, new Random());
	}

	@Test
	public void damageFollowsResistanceAndCritical() {
		encount(0, 0, false);
		// 会心なし、知力100、攻撃力20固定、防御0
		Propaties.setChrStatusInfo(0, 1, 27, -5);
		Propaties.setChrStatusInfo(0, 1, 13, 100);
		Propaties.setChrStatusInfo(0, 1, 7, 0);
		Propaties.setChrStatusInfo(0, 1, 33, 20);
		Propaties.setChrStatusInfo(0, 1, 34, 20);
		for (int e = 7; e <= 10; e++) Propaties.setChrStatusInfo(0, 1, e, 0);
		Propaties.setBattleMonInfo(0, 2, 10000);
		Propaties.setBattleMonInfo(0, 6, 0);

		// 炎魔法（知力の200%）は炎耐性100で半分
		Propaties.setBattleMonInfo(0, 8, 0);
		// 200% of intellect 100 gives 200 with fire resistance 0, and resistance 100 halves it to
		// 100, so 300 is removed from 10000.
		assertEquals(200, Battle.attackMon(0, 0, 200, 1));
		Propaties.setBattleMonInfo(0, 8, 100);
		assertEquals(100, Battle.attackMon(0, 0, 200, 1));
		assertEquals(10000 - 300, Propaties.getBattleMonInfo(0, 2));

		// 会心の一撃は1.5倍
		assertEquals(20, Battle.attackMon(0, 0, 100, 0));
		Propaties.setChrStatusInfo(0, 1, 27, 95);
		assertEquals(30, Battle.attackMon(0, 0, 100, 0));
	}

	@Test
	public void attackTurnsToALivingMonsterWhenItsTargetFellFirst() {
		Battle.rnd = new Random(3);
		encount(0, 0, false);
		// Re-encounters until at least two monsters are present so another target is still alive.
		while (Propaties.getBattleMonCount() < 2) {
			Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
			assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.BATTLE_SELECT, 50));
		}
		// 仲間1～3は倒れたまま、敵は動かない
		for (int i = 1; i < 4; i++) Propaties.setChrInfo(i, 2, 0);
		Propaties.setAutoBattle(true);
		Battle.setBattleTurn();
		Battle.setBattleTurnChr();
		for (int i = 0; i < 3; i++) Propaties.setBattleMonInfo(i, 29, 0);
		Propaties.setBattleChrInfo(0, 0, 1);
		Propaties.setBattleChrInfo(0, 3, 0);
		// Monster 0 is already dead before the turn runs, which forces the attack to switch
		// targets.
		Propaties.setBattleMonInfo(0, 2, 0);
		int hp = 0;
		for (int i = 1; i < Propaties.getBattleMonCount(); i++) hp += Propaties.getBattleMonInfo(i, 2);

		Propaties.setProcess(PROCESS.BATTLE);
		// Runs at most 100 action steps while the process stays BATTLE, and the turn must then end
		// in BATTLE_TURN_SET.
		for (int t = 0; t < 100 && Propaties.getProcess() == PROCESS.BATTLE; t++) Battle.calBattleAction();
		assertEquals(PROCESS.BATTLE_TURN_SET, Propaties.getProcess());
		assertEquals(0, Propaties.getBattleMonInfo(0, 2));
		int hp2 = 0;
		for (int i = 1; i < Propaties.getBattleMonCount(); i++) hp2 += Propaties.getBattleMonInfo(i, 2);
		// The damage must land on the surviving monsters.
		assertTrue(hp2 < hp);
		for (int i = 1; i < 4; i++) assertEquals(0, Propaties.getChrInfo(i, 2));
	}
}
