/*
 * Plays the maze from the town using TownTest's helpers. Each test starts in the main menu with a
 * Lv 60 party and moves the game on with ticks and taps, reading progress from Propaties game info
 * fields. walk() ticks until an encounter reaches BATTLE_SELECT and then plays the whole fight, so
 * a walk stops only on its condition or its bound. One test goes from a checkpoint to the boss and
 * home; the other declines the return prompt once before accepting it.
 */
package jp.gr.java_conf.studiolin.hs;

import static jp.gr.java_conf.studiolin.hs.TownTest.CENTRE;
import static jp.gr.java_conf.studiolin.hs.TownTest.RIGHT;
import static jp.gr.java_conf.studiolin.hs.TownTest.RIGHT_BUTTON;
import static jp.gr.java_conf.studiolin.hs.TownTest.fight;
import static jp.gr.java_conf.studiolin.hs.TownTest.menu;
import static jp.gr.java_conf.studiolin.hs.TownTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The maze, entered from the town's menu: the walk with its rests, encounters and fights, the
 * next floor, the boss and the way home; and 帰還.
 */
@RunWith(RobolectricTestRunner.class)
public class MazeTest {
	/**
	 * The game host of the running test, new from toTown in each setUp.
	 */
	private GameHost host;

	@Before
	public void setUp() {
		// strongParty runs after toTown, so the party is raised on the data the continue path has
		// set up.
		host = TownTest.toTown();
		TownTest.strongParty();
	}

	/** Lets the party walk, fighting each encounter, until done holds; returns the fights. */
	private int walk(BooleanSupplier done, int maxTicks) {
		// Counts the fights played, so the caller can check that encounters happened.
		int fights = 0;
		// maxTicks bounds ticks and fights together, and the loop stops early once done holds.
		for (int i = 0; i < maxTicks && !done.getAsBoolean(); ++i) {
			if (Propaties.getProcess() == PROCESS.BATTLE_SELECT) {
				fight(host);
				++fights;
			} else {
				host.tick();
			}
		}
		// Fails the test when the bound runs out before done holds.
		assertTrue(done.getAsBoolean());
		return fights;
	}

	@Test
	public void checkpointFloorToTheBossAndHome() {
		// 最初の迷宮、主の2つ上の階にチェックポイント
		int bossFloor = Propaties.getMazeFloorLv(0, 0) - 1;
		// Game info 6 takes the checkpoint floor and game info 5 is set to 0. For example, a floor
		// level of 5 gives bossFloor 4 and checkpoint 3.
		Propaties.setGameInfo(5, 0);
		Propaties.setGameInfo(6, bossFloor - 1);
		// キャラ0は武器に探索時HP回復が付く
		Propaties.setPsItemInfo(Propaties.getChrInfo(0, 6), 27, 5);
		Common.calChrStatusValue(0);

		menu(host, 0);				// 迷宮 → チェックポイントの確認
		assertEquals(MENU.MAZE_SELECT_CP, Propaties.getMenu());
		tap(host, CENTRE);			// ﾁｪｯｸﾎﾟｲﾝﾄから
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.MAZE_SEARCH, 40));
		// Game info 2 is the current floor, so starting from the checkpoint puts the party on
		// bossFloor - 1.
		assertEquals(bossFloor - 1, Propaties.getGameInfo(2));

		// 探索の1歩ごとに休む（キャラ0はHP1から）
		Propaties.setChrInfo(0, 2, 1);
		// Game info 3 must reach 1000 within 20 ticks. By then character 0, which started at HP 1,
		// has gained status value 22 exactly once.
		assertTrue(host.tickUntil(() -> Propaties.getGameInfo(3) >= 1000, 20));
		assertEquals(1 + Propaties.getChrStatusInfo(0, 0, 22), Propaties.getChrInfo(0, 2));

		// 敵と戦いつつ次の階へ、そこがチェックポイントになる
		int fights = walk(() -> Propaties.getGameInfo(2) == bossFloor, 8000);
		// Reaching the next floor moves the checkpoint in game info 6 to it.
		assertEquals(bossFloor, Propaties.getGameInfo(6));
		// 階の終わりで主と出会う
		fights += walk(() -> Propaties.getBossFlag() && Propaties.getProcess() == PROCESS.BATTLE_SELECT, 8000);
		// The total over both walks must be above 0, so at least one ordinary encounter came
		// before the boss.
		assertTrue(fights > 0);
		assertEquals(1, Propaties.getBattleMonCount());
		// The boss battle holds one monster, the one in habitat slot 9 of maze 0.
		assertEquals(Propaties.getMonsterHabitat(0, 9), Propaties.getBattleMonList(0));
		assertEquals(0, Propaties.getButtonInfo(1, 0));	// 逃げられない
		fight(host);
		// After the boss the game returns to the main menu. Can-maze entries 0 and 1 become 3 and
		// 2, and the checkpoint is cleared to 0.
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN, 40));
		assertEquals(MENU.MAIN, Propaties.getMenu());
		assertEquals(3, Propaties.getCanMazeListInfo(0));
		assertEquals(2, Propaties.getCanMazeListInfo(1));
		assertEquals(0, Propaties.getGameInfo(6));
	}

	@Test
	public void returnToTownFromTheMaze() {
		menu(host, 0);				// 迷宮 → 迷宮一覧
		assertEquals(MENU.MAZE_SELECT, Propaties.getMenu());
		tap(host, CENTRE);			// 最初の迷宮
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.MAZE_SEARCH, 40));
		assertEquals(0, Propaties.getGameInfo(2));
		// Before any clear, can-maze entry 0 reads 1; the other test shows it become 3.
		assertEquals(1, Propaties.getCanMazeListInfo(0));
		tap(host, RIGHT_BUTTON);	// 帰還
		assertEquals(PROCESS.MAZE_BACK_TOWN_CHECK, Propaties.getProcess());
		// RIGHT moves the prompt's cursor to the second choice, so CENTRE declines.
		tap(host, RIGHT);
		tap(host, CENTRE);			// いいえ：探索を続ける
		assertEquals(PROCESS.MAZE_SEARCH, Propaties.getProcess());
		tap(host, RIGHT_BUTTON);	// 帰還
		// The reopened prompt's cursor is on the first choice again, so CENTRE alone accepts.
		tap(host, CENTRE);			// はい
		assertTrue(host.tickUntil(() -> Propaties.getProcess() == PROCESS.TOWN, 40));
		assertEquals(MENU.MAIN, Propaties.getMenu());
		// Button 0 reading ｾｰﾌﾞ shows the town's command buttons are back.
		assertEquals("ｾｰﾌﾞ", Propaties.getButtonName(0));
	}
}
