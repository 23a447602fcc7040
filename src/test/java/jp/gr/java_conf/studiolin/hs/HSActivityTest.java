/*
 * Runs the whole game under Robolectric through GameHost, from the first start through new game,
 * save and continue, settings, pause and the back key. Most tests tap at game coordinates and then
 * tick the loop until Propaties reports the expected process, failing after 60 ticks. restart
 * finishes the host and starts a new one while the saved files stay, so anything read back after
 * it must have come from those files. Some tests skip the UI and call HSActivity's static save and
 * load methods directly, then reset Propaties to prove the values come from disk. The file-format
 * tests cut bytes off the saved files to check how missing trailing fields are read.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.EditText;

import java.io.IOException;
import java.io.RandomAccessFile;

import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * HSActivity and MainView as the game joins them: the first start, a new game, save and
 * continue, the settings, the activity's own calls, and the save files.
 */
@RunWith(RobolectricTestRunner.class)
public class HSActivityTest {
	/**
	 * Set by each test; tearDown finishes it unless the test has already finished it and set it to
	 * null.
	 */
	private GameHost host;

	@After
	public void tearDown() {
		// Without this, a test's activity and surface would stay alive into the next test.
		if (host != null) host.finish();
	}

	/** 初回起動: サウンドの質問に答えると設定が保存され、次の起動では聞かない */
	@Test
	public void firstStartAsksForSoundOnce() {
		host = GameHost.launch();
		AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(question.isShowing());
		assertEquals("BGMと効果音を鳴らしますか？", shadowOf(question).getMessage());
		// While the sound question is open, attach finds no game view, and nothing is written to
		// the setting file yet.
		host.attach(false);
		assertNull(host.view);
		assertFalse(host.activity.getFileStreamPath("HS_SETTING").exists());

		host.answerDialog(true);
		assertTrue(host.activity.getFileStreamPath("HS_SETTING").exists());
		host.attach(false);
		waitFor(PROCESS.TITLE);

		restart();
		// After the restart the latest dialog is still the old one, which shows no new question
		// was asked once the setting file existed.
		assertSame(question, ShadowDialog.getLatestDialog());
		assertNotNull(host.view);
		assertEquals(1.0f, Propaties.getBgmVol(), 0);
		assertEquals(1.0f, Propaties.getSeVol(), 0);
	}

	/** 新しいゲーム: タイトル、キャラ設定(容姿と名前のダイアログ)、オープニング(イベント10)、タウン */
	@Test
	public void newGameSetsUpThePartyAndPlaysTheOpening() {
		host = GameHost.start();
		waitFor(PROCESS.TITLE);
		MediaPlayer titleBgm = GameResorce.mediaPlayer;
		host.tap(160, 200);
		waitFor(PROCESS.CHARA_SET);
		assertEquals("決定", Propaties.getButtonName(0));
		// The title track is checked after the screen change, because switching music releases the
		// old player into the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(titleBgm).getState());	// 曲を替えると前の曲は解放

		host.tap(160, 450);	// 2人目
		host.tap(160, 415);
		AlertDialog face = inputDialog();
		assertEquals("容姿を選択", shadowOf(face).getTitle());
		// Choosing item 5 and confirming must write appearance 5 for the second character selected
		// by the first tap.
		shadowOf(face).clickOnItem(5);
		decide(face);
		assertEquals(5, Propaties.getChrInfo(1, 0));

		host.tap(195, 415);	// 名前
		host.tap(160, 415);
		AlertDialog name = inputDialog();
		((EditText) name.findViewById(R.id.dialog_edittext)).setText("アルス");
		decide(name);
		assertEquals("アルス", Propaties.getChrName(1));

		host.tap(50, 373);	// 決定
		waitFor(PROCESS.TOWN_EVENT);
		assertEquals(10, Propaties.getEventNo());
		host.tick();
		// One tick is needed after the process changes before the event's first frame is drawn
		// into the shadow surface.
		assertEquals(Color.rgb(40, 100, 230), ShadowGameSurface.frame.getPixel(56, 128));	// 長老の顔
		assertEquals(MENU.EVENT, Propaties.getMenu());
		readEvent();
		assertEquals(MENU.MAIN, Propaties.getMenu());
		assertEquals("ｾｰﾌﾞ", Propaties.getButtonName(0));
	}

	/** ｾｰﾌﾞボタンで保存し、起動し直すと同じパーティ、アイテム、所持金でタウンから続ける */
	@Test
	public void savedGameContinuesInTown() {
		host = GameHost.start();
		newGame();
		Propaties.setChrName(0, "リナ");
		Propaties.setPsGold(1234L);
		// The four starters fill slots 0 to 3, so this item lands in slot 4. Its name and damage
		// are kept to compare after continuing.
		Common.makeEquipItem(0, 5, 5, 0, 3, "炎");
		Common.setEquipItem();
		String item = Propaties.getPsItemName(4);
		int damage = Propaties.getPsItemInfo(4, 5);

		host.tap(50, 373);	// ｾｰﾌﾞ
		waitFor(PROCESS.DATA_SAVE_COMP_CHECK);
		// The tap confirms the save-complete message; without it the game would stay on that
		// screen instead of returning to the town.
		host.tap(160, 415);
		waitFor(PROCESS.TOWN);

		restart();
		continueGame();
		assertEquals("リナ", Propaties.getChrName(0));
		assertEquals(1234L, Propaties.getPsGold());
		assertEquals(item, Propaties.getPsItemName(4));
		assertEquals(damage, Propaties.getPsItemInfo(4, 5));
		assertEquals(5, Propaties.getPsItemCount());
	}

	/** 戻るボタンでゲームを終える: アクティビティが終わり、端末側の後始末でゲームループが止まる */
	@Test
	public void backKeyEndsTheGame() {
		host = GameHost.start();
		newGame();
		// The back key only marks the activity as finishing. The loop flag falls only when
		// host.finish destroys the surface, as the device would.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(host.activity.isFinishing());

		host.finish();
		assertTrue(host.activity.isDestroyed());
		assertFalse(Propaties.getMainThread());
		// Set to null because the host is already finished, so tearDown does not finish it a
		// second time.
		host = null;
	}

	/** 自動セーブが有効なら、迷宮へ出発する時に保存する */
	@Test
	public void autoSaveSavesOnLeavingForTheMaze() {
		host = GameHost.start();
		newGame();
		Propaties.setAutoSave(1);
		Propaties.setPsGold(777L);
		// Nothing is saved by hand here, so the 777 gold seen after restart must come from the
		// auto-save on departure.
		host.tap(160, 415);	// 迷宮
		assertEquals(MENU.MAZE_SELECT, Propaties.getMenu());
		host.tap(160, 415);	// 1つ目の迷宮へ
		assertEquals(PROCESS.TOWN_MAZE_BLACK_OUT, Propaties.getProcess());

		restart();
		continueGame();
		assertEquals(777L, Propaties.getPsGold());
		assertEquals(1, Propaties.getCanMazeListInfo(0));	// 案内を見た
	}

	/** 設定画面: 音量、アイテムランク、自動セーブは起動し直しても残る。設定からキャラ設定へ */
	@Test
	public void settingsAreKeptAcrossARestart() {
		host = GameHost.start();
		newGame();
		// The taps below rely on fixed button spots: 195 moves a setting and 160/450 goes on to
		// the next item, so the sequence sets music 0.2, effects 0.1, item rank 2 and auto-save 1.
		host.tap(160, 380);	// 設定(メニューの最後)
		host.tap(160, 415);
		assertEquals(MENU.GAME_SETTING, Propaties.getMenu());
		host.tap(195, 415);	// BGM
		host.tap(195, 415);
		host.tap(160, 450);
		host.tap(195, 415);	// 効果音
		host.tap(160, 450);
		host.tap(195, 415);	// アイテムランク
		host.tap(195, 415);
		host.tap(160, 450);
		host.tap(195, 415);	// 自動セーブ
		host.tap(160, 450);
		host.tap(160, 450);
		host.tap(160, 415);	// キャラ設定
		waitFor(PROCESS.CHARA_SET);
		host.tap(50, 373);
		waitFor(PROCESS.TOWN);
		// The playing player's volume is checked as well as the stored value, so the new setting
		// must reach the music already running.
		assertEquals(0.2f, shadowOf(GameResorce.mediaPlayer).getLeftVolume(), 0.001f);	// 鳴っているBGM

		restart();
		assertEquals(0.2f, Propaties.getBgmVol(), 0.001f);
		assertEquals(0.1f, Propaties.getSeVol(), 0.001f);
		assertEquals(2, Propaties.getGetItemRank());
		assertEquals(1, Propaties.getAutoSave());
	}

	/** 一時停止でBGMが止まり、再開で鳴り直す */
	@Test
	public void pauseAndResumeTheBgm() {
		host = GameHost.start();
		waitFor(PROCESS.TITLE);
		assertTrue(GameResorce.mediaPlayer.isPlaying());
		host.controller.pause();
		assertFalse(GameResorce.mediaPlayer.isPlaying());
		host.controller.resume();
		assertTrue(GameResorce.mediaPlayer.isPlaying());
	}

	/** 設定とゲームデータは保存した通りに読み込まれる(ソート設定は範囲に収める) */
	@Test
	public void settingsAndGameDataRoundTrip() {
		host = GameHost.start();
		Propaties.setBgmVol(0.7f);
		Propaties.setSeVol(0.3f);
		Propaties.setGetItemRank(4);
		Propaties.setAutoSave(1);
		HSActivity.saveSetting();
		// The values go to the last indices of each table (character 3, item 999, class 29,
		// monster 152), so a save or load that stops early would miss them.
		Propaties.setChrInfo(3, 16, 99);
		Propaties.setChrClassInfo(2, 29, 1, 7);
		Propaties.setChrClassInfo(1, 5, 2, 3);
		Propaties.setChrSkillInfo(3, 1, 3, 1, 5);
		Propaties.setPsGold(123456789012L);
		Propaties.setPsItemName(999, "最後の剣");
		Propaties.setPsItemInfo(999, 42, 8);
		Propaties.setChrName(3, "ミナ");
		Propaties.setCanMazeListInfo(16, 3);
		Propaties.setClassBookList(29, 1);
		Propaties.setStoneList(6, 3, 2);
		Propaties.setCanColosseumListInfo(9, 3);
		Propaties.setMedalList(3, 4);
		Propaties.setMonDictionary(152, 1);
		Propaties.setGameInfo(5, 7);
		Propaties.setGameInfo(6, 3);
		// Sort values 45 and 5 are saved as they are, but come back as 30 and 1, because loading
		// keeps sort settings within range.
		Propaties.setSortInfo(9, 6, 45);
		Propaties.setSortInfo(9, 7, 5);
		HSActivity.SaveGameData();

		Propaties.reset();
		HSActivity.loadSetting();
		HSActivity.LoadGameData();
		assertEquals(0.7f, Propaties.getBgmVol(), 0.001f);
		assertEquals(0.3f, Propaties.getSeVol(), 0.001f);
		assertEquals(4, Propaties.getGetItemRank());
		assertEquals(1, Propaties.getAutoSave());
		assertTrue(Propaties.getDataLoad());
		assertEquals(99, Propaties.getChrInfo(3, 16));
		assertEquals(7, Propaties.getChrClassInfo(2, 29, 1));
		assertEquals(3, Propaties.getChrClassInfo(1, 5, 2));
		assertEquals(5, Propaties.getChrSkillInfo(3, 1, 3, 1));
		assertEquals(123456789012L, Propaties.getPsGold());
		assertEquals("最後の剣", Propaties.getPsItemName(999));
		assertEquals(8, Propaties.getPsItemInfo(999, 42));
		assertEquals("ミナ", Propaties.getChrName(3));
		assertEquals(3, Propaties.getCanMazeListInfo(16));
		assertEquals(1, Propaties.getClassBookList(29));
		assertEquals(2, Propaties.getStoneList(6, 3));
		assertEquals(3, Propaties.getCanColosseumListInfo(9));
		assertEquals(4, Propaties.getMedalList(3));
		assertEquals(1, Propaties.getMonDictionary(152));
		assertEquals(7, Propaties.getGameInfo(5));
		assertEquals(3, Propaties.getGameInfo(6));
		assertEquals(30, Propaties.getSortInfo(9, 6));
		assertEquals(1, Propaties.getSortInfo(9, 7));
	}

	/** 後の項目が無い古い版の設定とセーブは、無い項目を0として読む */
	@Test
	public void olderFilesReadTheirMissingFieldsAsZero() throws IOException {
		host = GameHost.start();
		Propaties.setGetItemRank(1);
		HSActivity.saveSetting();
		Propaties.setMonDictionary(152, 1);
		Propaties.setGameInfo(5, 7);
		Propaties.setSortInfo(9, 7, 1);
		HSActivity.SaveGameData();
		try (RandomAccessFile setting = new RandomAccessFile(host.activity.getFileStreamPath("HS_SETTING"), "rw");
				RandomAccessFile data = new RandomAccessFile(host.activity.getFileStreamPath("HS_GAMEDATA"), "rw")) {
			// Cutting one int removes the auto-save field, and cutting 202 ints removes the
			// trailing blocks of game data. Each must then load as 0, while the earlier monster
			// dictionary entry still loads.
			setting.setLength(setting.length() - 4);	// 自動セーブ
			data.setLength(data.length() - 202 * 4);	// 転職データ、最上位階層、電池、ソート
		}

		Propaties.reset();
		HSActivity.loadSetting();
		HSActivity.LoadGameData();
		assertEquals(1, Propaties.getGetItemRank());
		assertEquals(0, Propaties.getAutoSave());
		assertEquals(1, Propaties.getMonDictionary(152));
		assertEquals(0, Propaties.getChrClassInfo(0, 0, 2));
		assertEquals(0, Propaties.getGameInfo(5));
		assertEquals(0, Propaties.getSortInfo(9, 7));
	}

	/** アイテム名のファイルが無いセーブは読まず、新しいゲームの初期値のまま始まる */
	@Test
	public void saveWithoutItemNamesStartsANewGame() {
		host = GameHost.start();
		Propaties.setPsGold(500L);
		Propaties.setChrName(0, "リナ");
		HSActivity.SaveGameData();
		// With the item-name file gone, the start must skip the whole save. The checks confirm
		// new-game defaults: gold 0, name キャラ０, four starters, and the title leading to character
		// setup.
		assertTrue(host.activity.deleteFile("HS_ITEMNAMEDATA"));

		restart();
		assertFalse(Propaties.getDataLoad());
		assertEquals(0L, Propaties.getPsGold());
		assertEquals("キャラ０", Propaties.getChrName(0));
		assertEquals(4, Propaties.getPsItemCount());
		waitFor(PROCESS.TITLE);
		host.tap(160, 200);
		waitFor(PROCESS.CHARA_SET);
	}

	// ---- 画面の移動 ----

	private void waitFor(PROCESS process) {
		// The message includes the current process, so a stalled screen shows where it stopped.
		assertTrue("waiting for " + process + ", at " + Propaties.getProcess(),
				host.tickUntil(() -> Propaties.getProcess() == process, 60));
	}

	/** 終了して起動し直す(ファイルはテストの間残る) */
	private void restart() {
		host.finish();
		host = GameHost.start();
	}

	/** タイトルから新しいゲーム: キャラ設定をそのまま決定し、オープニングを読んでタウンへ */
	private void newGame() {
		waitFor(PROCESS.TITLE);
		host.tap(160, 200);
		waitFor(PROCESS.CHARA_SET);
		host.tap(50, 373);
		waitFor(PROCESS.TOWN_EVENT);
		readEvent();
	}

	/** タイトルから続き: キャラ設定を通らずにタウンへ */
	private void continueGame() {
		waitFor(PROCESS.TITLE);
		host.tap(160, 200);
		waitFor(PROCESS.TOWN);
	}

	/** イベントを中央ボタンで最後の行まで読む */
	private void readEvent() {
		// At most 50 taps, so an event that never ends fails in waitFor instead of looping
		// forever.
		for (int i = 0; i < 50 && Propaties.getProcess() == PROCESS.TOWN_EVENT; ++i) {
			host.tap(160, 415);
		}
		waitFor(PROCESS.TOWN);
	}

	/** ゲームが開いたInputActivityを起動し、そのダイアログを返す */
	private static AlertDialog inputDialog() {
		// Robolectric only records the activity the game starts, so the test builds InputActivity
		// from that intent to get its dialog.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(InputActivity.class.getName(), intent.getComponent().getClassName());
		Robolectric.buildActivity(InputActivity.class, intent).setup();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** ダイアログの決定ボタン(押した処理はメインスレッドで走る) */
	private static void decide(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's handler runs on the main looper, so the looper must be idled before the
		// chosen value appears in Propaties.
		ShadowLooper.idleMainLooper();
	}
}
