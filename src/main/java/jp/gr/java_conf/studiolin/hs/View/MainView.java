/*
 * Runs the game's surface-view loop and turns touches into game actions. A single-thread scheduled
 * executor ticks every 40 ms; each tick calls checkAction to advance the state kept in Propaties
 * for the current PROCESS, then Draw to paint that process onto the locked canvas. Touch callbacks
 * mostly just record input: checkKey and checkCommandButton set the touch key, touchType,
 * firstDownKey, touchCnt and button press flags, and check_Up turns a release into
 * downCenterIsPressed or a pending button flag in button info column 3. On the next tick, the
 * handlers for the current process or menu consume those flags and change menus, lists and
 * processes. Fade processes step process time 0 by 10 toward 0 or 100 before switching.
 */
package jp.gr.java_conf.studiolin.hs.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import jp.gr.java_conf.studiolin.hs.Battle;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.HSActivity;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawNumric;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleEffect;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleGetItem;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleMain;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleMessage;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawMazeSearch;
import jp.gr.java_conf.studiolin.hs.View.Draw.Common.DrawCharaSet;
import jp.gr.java_conf.studiolin.hs.View.Draw.Common.DrawTitle;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawHelp;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawSortSetting;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawTownMain;

/**
 * Game surface view: drawing routines for each game process, the on-screen key
 * and command buttons, and the touch handling that drives them.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Ticks per second of the main loop; the executor period is 1000 / FPS = 40 ms. A fade that
	 * steps process time by 10 from 0 to 100 therefore takes about ten ticks, roughly 0.4 s.
	 */
	private static final int FPS = 25;
	/**
	 * Executor
	 */
	private static ScheduledExecutorService executor;

	/**
	 * ゲームリソース
	 */
	private static GameResorce gameResorce;

	/**
	 * 乱数
	 * One shared generator drives the encounter roll, the escape roll and the level of medal
	 * equipment.
	 */
	private static Random rnd = new Random();
	/**
	 * Kept so surfaceCreated can build the ScaleGestureDetector, which needs a Context.
	 */
	private Context context;
	/**
	 * Built in surfaceCreated before the main-thread flag is set, and onTouchEvent reads it only
	 * while that flag is true. Events that arrive before the surface exists therefore never reach
	 * a null detector.
	 */
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleGestureDetector;
	/**
	 * Set by checkKey when a touch lands on the direction ring. Cleared on release or when the
	 * touch slides off the pad. The direction handlers step nothing while it is false.
	 */
	private boolean downKeyIsPressed = false;	// キータッチ中
	/**
	 * Set by check_Up when a finger lifts while touch key 5 (the center button) is lit, and
	 * cancelled in the same release if a command button completes. The center handler of the
	 * process running on the next tick resets it before acting, so each release acts once.
	 */
	private boolean downCenterIsPressed = false;
	/**
	 * While true, the next handled key steps at once and clears it. After that, steps wait for
	 * touchCnt to reach 0.
	 * downKeyIsPressed tells a new direction press from a held one. firstDownKey and touchCnt are
	 * set on each new press or change of direction.
	 */
	private boolean firstDownKey = false;	// 方向指示キーを押した時真
	/**
	 * Encounter cooldown in search steps. A random encounter sets it to 3, and each later step
	 * without an encounter lowers it by one. Encounters are blocked while it is above 0: after a
	 * fight, steps one to three only count down, and the fourth step rolls again.
	 */
	int battleWait = 0;
	/**
	 * Set by processMazeClear when a boss win clears a maze for the first time. TOWN_BLACK_IN
	 * reads it to decide whether to play the map-15 ending event, and clears it on every branch it
	 * takes.
	 */
	boolean firstClear = false;

	// タッチ情報
	int touchCnt;	// キーリピートまでのカウンタ
	/**
	 * Held direction: 1 up, 2 down, 3 left, 4 right.
	 * Handlers treat 1 as a step back and 2 as a step forward through their main list. Where
	 * handled, 3 and 4 step back and forward through characters or the two-entry choice. Other
	 * values change nothing.
	 */
	int touchType;	// 押されているキーの種類

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public MainView(final Context context) {
		// Passes the context on to SurfaceView; the drawing surface itself arrives later through
		// the holder callbacks.
		super(context);
		// gameResorce is static, so building a new view replaces the resource holder that every
		// draw and load in this class uses.
		gameResorce = new GameResorce(context);
		this.context = context;

		// コンポーネントに登録
		getHolder().addCallback(this);
	}

	/**
	 * Left empty: the drawing code passes fixed design coordinates through Common.getIntDimension,
	 * so no width or height is kept here.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * Order matters: both detectors are created, then the main-thread flag is set, and only then
	 * is the loop scheduled. Touch input is ignored until the flag is true.
	 */
	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// ユーザー入力イベントの取得設定
		gestureDetector = new GestureDetector(simpleOnGestureListener);
		//拡大
		scaleGestureDetector = new ScaleGestureDetector(context, new simpleOnScaleGestureListener());

		// スレッドの動作フラグ
		Propaties.setMainThread(true);

		// Drawするスレッド生成(スレッドの処理をスケジュールする)
		executor = Executors
				.newSingleThreadScheduledExecutor();

		// ゲームメインループ
		executor.scheduleAtFixedRate(new Runnable() {
			// One tick. The canvas is locked first, and the state update runs before the drawing,
			// so each frame shows the result of that tick's update. As ScheduledExecutorService
			// specifies, an exception thrown here cancels all later runs of the task.
			public void run() {
				//ゲームのメインループ							
				if (Propaties.getMainThread()) {
					// 描画するCanvasを取得
					final Canvas c = getHolder().lockCanvas();
					// A surface that is going away gives no canvas; the tick is skipped.
					if (c == null) return;
					// Read once per tick, so checkAction and Draw receive the same value. A
					// process change made by checkAction therefore shows from the next frame on.
					final PROCESS process = Propaties.getProcess();

					// Advances timers, reads pending input and may switch the process in
					// Propaties.
					checkAction(process);
					// Paints the process read at the start of this tick, even if checkAction has
					// just changed it.
					Draw(process, c);

					// 描画したCanvasを破棄
					getHolder().unlockCanvasAndPost(c);

				}
			}
		}, 1000 / FPS, 1000 / FPS, TimeUnit.MILLISECONDS);
	}

	/**
	 * The flag is cleared first, so a tick that starts after this point skips its work. shutdown
	 * stops further scheduling but lets a tick that is already running finish.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// ループを解除
		Propaties.setMainThread(false);
		// executor was created in surfaceCreated; this assumes that callback has already run for
		// this surface.
		executor.shutdown();
	}

	/***********************************************
	 * アクション制御
	 ***********************************************/
	//アクティビティからの処理をすべて集めてまとめる場所
	private void checkAction(PROCESS process) {
		//描画用タイマー
		Propaties.calAnimeTime(1);//アニメーションさせた時間/1

		// Dispatches on the process read at the start of the tick. One-shot setup processes, such
		// as BATTLE_ENCOUNT and BATTLE_TURN_SET, finish in a single tick and name the next
		// process. Fade processes step process time 0 by 10 each tick and switch once it reaches
		// 100 (out) or 0 (in). Interactive processes call their move, center and command handlers
		// in that order.
		switch (process) {
		// Nothing runs here; leaving the title comes from onSingleTapConfirmed, which sets
		// TITLE_BLACK_OUT.
		case TITLE://タイトル
			
			break;
		// The town heals first, then the direction keys are read, then the center key, then the
		// command buttons. A center press and a button release landing in the same tick are
		// therefore handled in this order.
		case TOWN:
			townRestCheck();

			processMoveMenuKey();
			processCenterMenuKey();
			processCommandButtonMenu();
			break;
			
		// The save-complete notice waits for the center key; the town keeps healing meanwhile.
		case DATA_SAVE_COMP_CHECK://セーブデータ読み込み時確認
			townRestCheck();
			
			processCenterDataSaveCompCheckKey();
			break;
			
		// Battle setup runs for exactly one tick. Process time 0 is left where the white-out
		// stopped (100), so BATTLE_WHITE_IN fades from full white down to 0.
		case BATTLE_ENCOUNT://バトル
			Propaties.setAutoBattle(false);
			Battle.setBattleMon();
			Battle.setBattleChr();
			Propaties.setProcess(PROCESS.BATTLE_WHITE_IN);
			break;
		// Waits for the fight or escape button, which is shown once the white-in ends.
		case BATTLE_SELECT://バトル選択
			processCommandButtonBattleSelect();
			break;
		// One-tick turn setup, after which BATTLE runs the actions.
		case BATTLE_TURN_SET:
			Battle.setBattleTurn();
			Battle.setBattleTurnChr();
			Propaties.setProcess(PROCESS.BATTLE);
			break;
		// Battle.calBattleAction runs every tick; the left button can stop auto battle while the
		// turn plays out.
		case BATTLE:
			Battle.calBattleAction();
			processCommandButtonBattle();
			break;
		case BATTLE_END:
			processCenterBattleEndKey();
			break;
		// The item screen uses the cursor in select value 0 and the acquired-item flags, all three
		// handlers working on the same list.
		case BATTLE_GET_ITEM:
			processMoveBattlGetItemKey();
			processCenterBattlGetItemKey();
			processCommandButtonBattlGetItem();
			break;
		// Search progress advances every tick; the right button opens the back-to-town check.
		case MAZE_SEARCH:
			processMazeSearch();
			processCommandButtonMazeSearch();
			break;
		// Fades to white by 10 per tick. Starting from 0, time reaches 100 on the tenth tick and
		// the switch happens on the eleventh.
		case MAZE_SEARCH_WHITE_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			
			break;
		// Counts process time down from the 100 left by the white-out. At 0 the left button shows
		// "戦う". The right button is hidden (cmd 0) in boss fights, so no escape can be pressed,
		// and labelled "逃げる" otherwise.
		case BATTLE_WHITE_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.BATTLE_SELECT);
				setCommandButtonInfo(0,1,"戦う");
				if(Propaties.getBossFlag()){
					setCommandButtonInfo(1,0,"");
				}else{
					setCommandButtonInfo(1,1,"逃げる");
				}
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		// After the black-out following item collection, a boss win goes back to town and any
		// other win resumes maze search. Process time stays at 100 for TOWN_BLACK_IN to count
		// down.
		case BATTLE_GET_ITEM_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				
				if(Propaties.getBossFlag()){
					//迷宮クリア
					if(!Propaties.getColosseumFlag()){
						// A set colosseum flag means the boss was a colosseum opponent, so maze
						// unlocks and camp data are left alone; TOWN_BLACK_IN settles the
						// colosseum result instead.
						processMazeClear();
					}
					
					Sound.playBGM(0, true);
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setMenu(MENU.MAIN);
					// Town background bg_0 is loaded before the town fades in.
					gameResorce.getSystemResorce("bg_" + 0, Const.SYSTEM_RES.BG, -1);
					
					Propaties.setProcess(PROCESS.TOWN_BLACK_IN);
				}else{
					Sound.playBGM(1, true);
					Propaties.setProcess(PROCESS.MAZE_SEARCH);
					setCommandButtonInfo(0,0,"");
					setCommandButtonInfo(1,1,"帰還");
				}				
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// Escape pause of 20 ticks, counting by 1. Process time is then reset to 0 so
		// BATTLE_BLACK_OUT fades in from transparent.
		case BATTLE_ESCAPE_SUCCESS:
			if(Propaties.getProcessTime(0)>=20){
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.BATTLE_BLACK_OUT);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			
			break;
		// After the same 20-tick pause, the battle goes back to turn setup, and the fight
		// continues.
		case BATTLE_ESCAPE_FAILED:
			if(Propaties.getProcessTime(0)>=20){
				Propaties.setProcess(PROCESS.BATTLE_TURN_SET);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			break;
			
		// Reached after an escape or from the battle-end screen when the win/lose flag is 0. A
		// boss fight or flag 0 returns to town and clears the boss flag; anything else, such as an
		// escape with flag 2, resumes maze search.
		case BATTLE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				if(Propaties.getBossFlag() || Propaties.getWinLoseFlag()==0){
					Propaties.setBossFlag(false);
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setMenu(MENU.MAIN);
					gameResorce.getSystemResorce("bg_" + 0, Const.SYSTEM_RES.BG, -1);
					Propaties.setProcess(PROCESS.TOWN_BLACK_IN);
				}else{
					Sound.playBGM(1, true);
					Propaties.setProcess(PROCESS.MAZE_SEARCH);
					setCommandButtonInfo(0,0,"");
					setCommandButtonInfo(1,1,"帰還");
				}				
			}else{
				Propaties.calProcessTime(0, 10);
			}
			
			break;
		// A 30-tick encounter effect counting by 1 from 0. Sound effect 15 plays on the single
		// tick where the time equals 13. The BGM is then chosen by the boss flag, the encounter
		// message is shown for 30 counts, and process time is reset for the white-out.
		case MAZE_BATTLE_EFFECT:
			if(Propaties.getProcessTime(0)==13){
				Sound.playSE(15);
			}
			if(Propaties.getProcessTime(0)>=30){
				Sound.stopBGM();
				if(Propaties.getBossFlag()){
					Sound.playBGM(3, true);
				}else{
					Sound.playBGM(2, true);
				}
				Propaties.setBattleMessage(0,"敵と遭遇した",Color.argb(255,255,255,255),1);
				Propaties.setBattleMessageCount(0,30);
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.MAZE_SEARCH_WHITE_OUT);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			break;
			
		// At full black, the code adds one to game info entry 2 and records MAP and FLOOR into the
		// camp fields, so the town can later offer to resume here. Search progress is reset for
		// the new floor.
		case MAZE_FLOOR_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				//次の階へ
				Propaties.calGameInfo(2, 1);
				Propaties.setGameInfo(Const.GAME_INFO.CP_MAP, Propaties.getGameInfo(Const.GAME_INFO.MAP));
				Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR,Propaties.getGameInfo(Const.GAME_INFO.FLOOR));
				Propaties.setGameInfo(Const.GAME_INFO.SEARCH_PROGRESS, 0);
				Propaties.setProcess(PROCESS.MAZE_FLOOR_BLACK_IN);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// Counts down from 100 by 10 and resumes searching at 0.
		case MAZE_FLOOR_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.MAZE_SEARCH);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
			
		// The two-way choice reads left and right, the center key confirms, and the right button
		// cancels.
		case MAZE_BACK_TOWN_CHECK:
			processMoveMazeBackTownCheck();
			processMazeBackTownCheck();
			processCommandButtonMazeBackTownCheck();
			break;
			
		// Camp fields are not touched on this path, so a camp saved on a floor change remains
		// available from the main menu.
		case MAZE_TOWN_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Propaties.setMenu(MENU.MAIN);
				gameResorce.getSystemResorce("bg_" + 0, Const.SYSTEM_RES.BG, -1);
				Propaties.setProcess(PROCESS.TOWN_BLACK_IN);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// When the town fade-in ends, one of three branches runs: a colosseum result, the map-15
		// first-clear event (event 11), or plain town. Every branch restarts the BGM.
		case TOWN_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				
				//コロシアムのイベント
				if(Propaties.getColosseumFlag()){					
					Sound.stopBGM();
					Sound.playBGM(0, true);
					Propaties.setColosseumFlag(false);	
					
					// Returns true only when this win is the first clear of that rank, which then
					// plays its event.
					if(processColosseumClear()){
						setCommandButtonInfo(0,0,"");
						Propaties.setMenu(MENU.EVENT);
						Propaties.setProcess(PROCESS.TOWN_EVENT);
					}else{
						setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
						setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
						Propaties.setProcess(PROCESS.TOWN);				
					}					
					
				}else if(Propaties.getGameInfo(Const.GAME_INFO.MAP)==15 && firstClear &&Propaties.getWinLoseFlag()==1){
					//ステージ16クリアのイベント
					firstClear = false;
					
					Sound.stopBGM();
					Sound.playBGM(7, true);
					Propaties.setEventLine(0);
					Propaties.setEventNo(11);
					setCommandButtonInfo(0,0,"");
					Propaties.setProcess(PROCESS.TOWN_EVENT);
					Propaties.setMenu(MENU.EVENT);
					
				}else{
					firstClear = false;
					
					Sound.stopBGM();					
					Sound.playBGM(0, true);				
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setProcess(PROCESS.TOWN);	
				}							
				
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		// At full black, the maze BGM starts, the maze background is loaded, and
		// MAZE_FLOOR_BLACK_IN fades the first floor in.
		case TOWN_MAZE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(1, true);
				// The background number is column 1 of the maze table row for the maze in game
				// info 1.
				gameResorce.getSystemResorce("bg_" + Propaties.getMazeFloorLv(Propaties.getGameInfo(Const.GAME_INFO.MAP),1), Const.SYSTEM_RES.BG, -1);
				
				Propaties.setProcess(PROCESS.MAZE_FLOOR_BLACK_IN);
				setCommandButtonInfo(0,0,"");
				setCommandButtonInfo(1,1,"帰還");
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// Colosseum entry path. The battle background bg_11 is loaded before BATTLE_ENCOUNT sets
		// up the fight.
		case TOWN_WHITE_OUT:
			if(Propaties.getProcessTime(0)>=100){
				gameResorce.getSystemResorce("bg_11", Const.SYSTEM_RES.BG, -1);
				Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			
			break;
			
		// Event text advances with the center key while the party keeps healing.
		case TOWN_EVENT:
			townRestCheck();
			
			processCenterEventKey();
			break;
			
		// Counts down from the current process time and opens character setup at 0.
		case CHARA_SET_BLACK_IN://キャラクター設定
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.CHARA_SET);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		// Character setup: the direction keys move the cursor, the center key opens input through
		// the activity, and the left button confirms.
		case CHARA_SET:
			processMoveCharaSetKey();
			processCenterCharaSetKey();
			processCommandButtonCharaSet();
			break;
		// At full black, the town BGM and background are restored before the town fade-in.
		case CHARA_SET_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(0, true);	
				Propaties.setMenu(MENU.MAIN);
				gameResorce.getSystemResorce("bg_" + 0, Const.SYSTEM_RES.BG, -1);			
				Propaties.setProcess(PROCESS.TOWN_CHARA_SET_BLACK_IN);				
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// On a fresh game (data-load flag false), event 10 plays and the flag is set so the event
		// runs once. Otherwise the town opens at the main menu.
		case TOWN_CHARA_SET_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				if(!Propaties.getDataLoad()){
					Propaties.setEventLine(0);
					Propaties.setEventNo(10);
					Propaties.setDataLoad(true);
					Propaties.setMenu(MENU.EVENT);					
					Propaties.setProcess(PROCESS.TOWN_EVENT);
				}else{
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setMenu(MENU.MAIN);			
					Propaties.setProcess(PROCESS.TOWN);	
				}							
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		// Title fade-in; the title accepts taps once this reaches TITLE.
		case TITLE_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.TITLE);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		// A new game (data-load flag false) goes to character setup with the "決定" button and
		// bg_12. Loaded data goes straight to the town main menu.
		case TITLE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				//新しく始める
				if(!Propaties.getDataLoad()){
					Sound.stopBGM();
					Sound.playBGM(5, true);	
					setCommandButtonInfo(0,1,"決定");
					gameResorce.getSystemResorce("bg_" + 12, Const.SYSTEM_RES.BG, -1);
					Propaties.setProcess(PROCESS.CHARA_SET);
				}else{
					Sound.stopBGM();
					Sound.playBGM(0, true);		
					gameResorce.getSystemResorce("bg_" + 0, Const.SYSTEM_RES.BG, -1);			
					Propaties.setProcess(PROCESS.TOWN);
					Propaties.setMenu(MENU.MAIN);		
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
				}
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		// Reached from the settings row 5; it reopens character setup with only the left button
		// shown.
		case SETTING_CHARA_SET_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(5, true);		
				setCommandButtonInfo(0,1,"決定");
				setCommandButtonInfo(1,0,"");
				gameResorce.getSystemResorce("bg_" + 12, Const.SYSTEM_RES.BG, -1);			
				Propaties.setProcess(PROCESS.CHARA_SET);			
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
			
		// The help page is turned by any direction key; the right button returns to town.
		case HELP:
			townRestCheck();
			
			processMoveHelpKey();
			processCommandButtonHelp();
			break;
			
		// Sort settings: direction keys edit the per-page values, the left button turns the page,
		// and the right button leaves.
		case SORT_SETTING:
			townRestCheck();
			
			processMoveSortSettingKey();
			processCommandButtonSortSetting();
			break;
		}	
		
		// These two run every tick whatever the process is, after that process's own work.
		Common.calNumeric();
		Common.calBattleEffect();
		
		// Runs last, so a glow started by any handler this tick already advances before Draw.
		calCommandButton();
	}


	// 拡大縮小
	private class simpleOnScaleGestureListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
	}

	// タッチ、フリック処理
	private final GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
		// Only the title reacts to a confirmed single tap; other processes take all input through
		// onTouchEvent's own checks. Returns false either way.
		@Override
		// シングルタッチ処理
		public boolean onSingleTapConfirmed(final MotionEvent e) {
			if (Propaties.getMainThread()) {
				PROCESS process = Propaties.getProcess();
				switch (process) {
				case TITLE://ゲーム開始
					Propaties.setProcess(PROCESS.TITLE_BLACK_OUT);
					break;					
				}
			}
			return false;
		}

		// No process uses double taps.
		@Override
		// ダブルタッチ処理
		public boolean onDoubleTap(final MotionEvent e) {
			if (!Propaties.getMainThread()) {

			}
			return false;
		}

		// Scrolling is not used; list movement comes from the on-screen direction keys.
		@Override
		// スクロール処理
		public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
				final float distanceX, final float distanceY) {

			if (!Propaties.getMainThread()) {

			}
			return false;
		}
	};

	/**
	 * Marks the current maze as cleared (state 3) and, on the first clear only, opens follow-on
	 * mazes at state 2. For example, first clearing map 7 opens maps 8 and 9. Maps with no branch,
	 * such as 4 or 12, open nothing. The camp fields are reset either way, so the main menu no
	 * longer offers to resume.
	 */
	private void processMazeClear(){
		int map = Propaties.getGameInfo(Const.GAME_INFO.MAP);
		firstClear = false;
		//最初のクリア
		if(Propaties.getCanMazeListInfo(map)!=3){
			Propaties.setCanMazeListInfo(map, 3);
			firstClear = true;
			if(map==0){
				Propaties.setCanMazeListInfo(1, 2);
			}else if(map==1){
				Propaties.setCanMazeListInfo(2, 2);
			}else if(map==2){
				Propaties.setCanMazeListInfo(3, 2);
				Propaties.setCanMazeListInfo(4, 2);
			}else if(map==3){
				Propaties.setCanMazeListInfo(5, 2);
			}else if(map==5){
				Propaties.setCanMazeListInfo(6, 2);
			}else if(map==6){
				Propaties.setCanMazeListInfo(7, 2);
			}else if(map==7){
				Propaties.setCanMazeListInfo(8, 2);
				Propaties.setCanMazeListInfo(9, 2);
			}else if(map==8){
				Propaties.setCanMazeListInfo(10, 2);
			}else if(map==9){
				Propaties.setCanMazeListInfo(12, 2);
				Propaties.setCanMazeListInfo(13, 2);
			}else if(map==10){
				Propaties.setCanMazeListInfo(11, 2);
			}else if(map==11){
				Propaties.setCanMazeListInfo(14, 2);
			}else if(map==15){
				Propaties.setCanMazeListInfo(16, 2);
			}
		}
		
		// Clearing the camp floor to 0 is what makes processCenterMainMenuKey go to the maze list
		// instead of the camp choice.
		Propaties.setGameInfo(Const.GAME_INFO.CP_MAP,0);
		Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR,0);
	}

	private boolean processColosseumClear(){
		int selectMenuPos = Propaties.getMenuValue(7, 0);
		int selectListPos = Propaties.getMenuValue(7, 1);
		// A fight starts from menu row 0 (挑戦), and the ten-row rank list never scrolls, so the
		// menu row plus the list row is the entry that was fought.
		int colosseumNo = Propaties.getColosseumListInfo(selectMenuPos + selectListPos);
		boolean eventFlag = false;
				
		if(Propaties.getWinLoseFlag()!=0){
			//クリアさせる場合
			if(Propaties.getCanColosseumListInfo(colosseumNo)!=3){
				Propaties.setCanColosseumListInfo(colosseumNo, 3);
				eventFlag = true;
				Propaties.setEventNo(colosseumNo);
				Propaties.setEventLine(0);
				
				if(colosseumNo<9){
					Propaties.setCanColosseumListInfo(colosseumNo+1, 2);
				
				}
			}			
		}		
		return eventFlag;
	}

	/** 迷宮移動処理 */
	private void processMazeSearch() {
		// Progress runs 0 to 100000 and gains speed + 120 per tick. Each 1000 units is one step.
		// With speed 0 a step takes about 8.3 ticks and a floor 834 ticks, about 33 s.
		int search = Propaties.getGameInfo(Const.GAME_INFO.SEARCH_PROGRESS);
		int spd = Propaties.getGameInfo(Const.GAME_INFO.SEARCH_SPEED);
		// Steps are counted in whole thousands, so a step happens on a tick that crosses a
		// thousand boundary, and at most one heal and roll runs per tick.
		int oldSearch = search / 1000;
		search += (spd + 120);
		if (search > 100000) {
			search = 100000;
		}
		int newSearch = search / 1000;
		int mazeNo = Propaties.getGameInfo(Const.GAME_INFO.MAP);
		int floorNo = Propaties.getGameInfo(Const.GAME_INFO.FLOOR);
		Propaties.setGameInfo(Const.GAME_INFO.SEARCH_PROGRESS, search);
		// At the cap, column 0 of the maze table decides between a boss and the next floor. A boss
		// fights when that value is not -1 and is at most floor + 1; for example, a value of 5
		// brings the boss on floor index 4. A value of -1 marks a maze with no boss.
		if (search == 100000) {
			// ボスがいるか判定
			if (Propaties.getMazeFloorLv(mazeNo, 0) <= (floorNo + 1) &&
					Propaties.getMazeFloorLv(mazeNo, 0) != -1) {
				// バトルへ
				Sound.playSE(14);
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

	/**
	 * Called once per search step, before the encounter roll, so a step that starts a fight still
	 * heals first.
	 */
	private void mazeSearchRest() {
		for (int chrNo = 0; chrNo < 4; chrNo++) {
			int hp = Propaties.getChrInfo(chrNo, Const.CHR_INFO.HP);
			// Each step adds the character's HP and MP recovery stats, capped at the maximum. All
			// four party slots are always processed.
			int maxHp = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MHP);
			int mp = Propaties.getChrInfo(chrNo, Const.CHR_INFO.MP);
			int maxMp = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MMP);
			int hprec = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.HP_REGENE);
			int mprec = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MP_REGENE);
			hp += hprec;
			if (hp > maxHp) {
				hp = maxHp;
			}
			mp += mprec;
			if (mp > maxMp) {
				mp = maxMp;
			}
			Propaties.setChrInfo(chrNo, Const.CHR_INFO.HP, hp);
			Propaties.setChrInfo(chrNo, Const.CHR_INFO.MP, mp);
		}
	}
	
	/**
	 * Runs on ticks where the shared anime time is a multiple of 10. Each pulse adds 1% of maximum
	 * HP and MP, at least 1, capped at the maximum. For example, a maximum HP of 250 gains 2 per
	 * pulse, and a maximum of 60 gains 1.
	 */
	private void townRestCheck() {
		if (Propaties.getAnimeTime() % 10 == 0) {
			for (int chrNo = 0; chrNo < 4; chrNo++) {
				int hp = Propaties.getChrInfo(chrNo, Const.CHR_INFO.HP);
				int maxHp = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MHP);
				int mp = Propaties.getChrInfo(chrNo, Const.CHR_INFO.MP);
				int maxMp = Propaties.getChrStatusInfo(chrNo, 0, Const.CHR_STATUS_INFO.MMP);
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
				Propaties.setChrInfo(chrNo, Const.CHR_INFO.HP, hp);
				Propaties.setChrInfo(chrNo, Const.CHR_INFO.MP, mp);
			}
		}
	}

	// 共通コマンドボタン処理
	private void calCommandButton() {
		// Column 1 is the release glow counter. A handler sets it to 1, and this step raises it by
		// one per tick. Since the handler runs earlier in the same tick, frames show counts 2 to
		// 12 (eleven frames), and 13 resets it to 0.
		for (int no = 0; no < 2; no++) {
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
		// Column 0 controls whether the button is drawn and can be pressed (0 hides it). Columns 2
		// and 3 are cleared so a press made on the old label cannot fire on the new one. Column 1
		// is left alone, so a running glow finishes.
		Propaties.setButtonInfo(no, 0, cmd);
		Propaties.setButtonInfo(no, 2, 0);
		Propaties.setButtonInfo(no, 3, 0);
		Propaties.setButtonName(no, txt);
	}

	// 系統割り振りメニューキー移動処理
	private void processMoveCharaSetKey() {
		// Reached straight from checkAction, so this handler checks the held flag itself. Every
		// direction handler repeats the same way: a new press steps at once while touchCnt stays
		// 10. Then touchCnt counts down to 0, so the second step comes 11 ticks later, and after
		// that every 4 ticks. Here up and down wrap the row 0..3, and left and right toggle the
		// column 0..1 in menu 9.
		if (downKeyIsPressed) {
			int pos = Propaties.getMenuValue(9, 0);
			int attr = Propaties.getMenuValue(9, 1);		
			if (touchType == 1) {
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
		// Same repeat timing as the other direction handlers, but only up and down are read. The
		// list is the acquired-item list shown after a battle.
		if (downKeyIsPressed) {
			// Scrolling list with 5 visible rows. pos is the row in the window, scrollPos is the
			// scroll offset, and the chosen item is scrollPos + pos.
			int pos = Propaties.getSelectValue(0, 0);
			int scrollPos = Propaties.getSelectValue(0, 1);
			int itemCount = Propaties.getAcItemCount();
			if (touchType == 1) {
				if (firstDownKey) {
					firstDownKey = false;
					pos--;
					if (pos < 0) {
						if (scrollPos == 0) {
							if (itemCount < 5) {
								scrollPos = 0;
								pos = itemCount - 1;
							} else {
								// Wrapping up from the first item jumps to the last one, e.g. 8
								// items gives scrollPos 3, pos 4, which is item 7.
								scrollPos = itemCount - 5;
								pos = 4;
							}
						} else {
							scrollPos--;
							pos = 0;
						}
					}
					Propaties.setSelectValue(0, 0, pos);
					Propaties.setSelectValue(0, 1, scrollPos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos--;
						if (pos < 0) {
							if (scrollPos == 0) {
								if (itemCount < 5) {
									scrollPos = 0;
									pos = itemCount - 1;
								} else {
									scrollPos = itemCount - 5;
									pos = 4;
								}
							} else {
								scrollPos--;
								pos = 0;
							}
						}
						Propaties.setSelectValue(0, 0, pos);
						Propaties.setSelectValue(0, 1, scrollPos);
					} else {
						touchCnt--;
					}
				}
			} else if (touchType == 2) {
				// Stepping past the last item wraps to the top. When the cursor passes the bottom
				// row, the window scrolls instead. For example, with 8 items, scroll 0 and row 4,
				// down gives scroll 1 and row 4 (item 5). From scroll 3 and row 4, down reaches
				// index 8 and wraps to 0.
				if (firstDownKey) {
					firstDownKey = false;
					pos++;
					if ((scrollPos + pos) >= itemCount) {
						scrollPos = 0;
						pos = 0;
					} else if (pos > 4) {
						if (scrollPos == itemCount - 5) {
							scrollPos = 0;
							pos = 0;
						} else {
							scrollPos++;
							pos = 4;
						}
					}
					Propaties.setSelectValue(0, 0, pos);
					Propaties.setSelectValue(0, 1, scrollPos);
				} else {
					if (touchCnt == 0) {
						touchCnt = 3;
						pos++;
						if ((scrollPos + pos) >= itemCount) {
							scrollPos = 0;
							pos = 0;
						} else if (pos > 4) {
							if (scrollPos == itemCount - 5) {
								scrollPos = 0;
								pos = 0;
							} else {
								scrollPos++;
								pos = 4;
							}
						}
						Propaties.setSelectValue(0, 0, pos);
						Propaties.setSelectValue(0, 1, scrollPos);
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

	/**
	 * The main menu has nine rows (0..8), matching the branches of processCenterMainMenuKey; only
	 * up and down move it. processMoveMenuKey has already checked that a key is held.
	 */
	private void processMoveMainMenuKey() {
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
		// Help pages wrap over 0..helpCount-1. Left acts like up and right like down, so any
		// direction turns the page.
		int pos = Propaties.getMenuValue(10, 0);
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
		// Eight cursor rows (0..7) per page; the page (0..9) is changed by the left command
		// button. sort is read before the cursor moves, but it is written only by left and right,
		// which leave pos unchanged, so the write lands on the entry under the cursor.
		int pos = Propaties.getMenuValue(11, 0);
		int page = Propaties.getMenuValue(11, 1);
		// Each value is stored per (page, pos), so only the setting under the cursor changes.
		int sort = Propaties.getSortInfo(page, pos);
		// Even positions (the key column) pick a sort key in 0..30 that wraps at both ends. Odd
		// positions (the order column) hold a 0/1 flag that left and right both toggle.
		int column = pos%2;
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
				if (column == 0) {
					sort--;
					if (sort < 0) {
						sort = 30;
					}
				} else {
					sort = 1 - sort;
				}
				Propaties.setSortInfo(page, pos, sort);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (column == 0) {
						sort--;
						if (sort < 0) {
							sort = 30;
						}
					} else {
						sort = 1 - sort;
					}
					Propaties.setSortInfo(page, pos, sort);
				} else {
					touchCnt--;
				}
			}
		}
		// 右キーチェック
		else if (touchType == 4) {
			if (firstDownKey) {
				firstDownKey = false;
				if (column == 0) {
					sort++;
					if (sort > 30) {
						sort = 0;
					}
				} else {
					sort = 1 - sort;
				}
				Propaties.setSortInfo(page, pos, sort);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					if (column == 0) {
						sort++;
						if (sort > 30) {
							sort = 0;
						}
					} else {
						sort = 1 - sort;
					}
					Propaties.setSortInfo(page, pos, sort);
				} else {
					touchCnt--;
				}
			}		
		}
	}

	// 選択迷宮キー移動処理
	private void processMoveMazeSelectKey() {
		// A maze list with 12 visible rows: pos is the row in the window and scrollPos the offset.
		// Wrapping up from the first entry jumps to the last. For example, with 15 mazes that is
		// scroll 3 and row 11 (entry 14); with fewer than 12, scroll stays 0 and the row becomes
		// count - 1.
		int pos = Propaties.getMenuValue(1, 0);
		int scrollPos = Propaties.getMenuValue(1, 1);
		int mazeCount = Propaties.getMazeListCount();
		// 上キーチェック
		if (touchType == 1) {
			if (firstDownKey) {
				firstDownKey = false;
				pos--;
				if (pos < 0) {
					if (scrollPos == 0) {
						if (mazeCount < 12) {
							scrollPos = 0;
							pos = mazeCount - 1;
						} else {
							scrollPos = mazeCount - 12;
							pos = 11;
						}
					} else {
						scrollPos--;
						pos = 0;
					}
				}
				Propaties.setMenuValue(1, 0, pos);
				Propaties.setMenuValue(1, 1, scrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos--;
					if (pos < 0) {
						if (scrollPos == 0) {
							if (mazeCount < 12) {
								scrollPos = 0;
								pos = mazeCount - 1;
							} else {
								scrollPos = mazeCount - 12;
								pos = 11;
							}
						} else {
							scrollPos--;
							pos = 0;
						}
					}
					Propaties.setMenuValue(1, 0, pos);
					Propaties.setMenuValue(1, 1, scrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey) {
				firstDownKey = false;
				pos++;
				// Down wraps from the last entry to the top, and scrolls one row when the cursor
				// would leave the 12-row window.
				if ((scrollPos + pos) >= mazeCount) {
					scrollPos = 0;
					pos = 0;
				} else if (pos > 11) {
					if (scrollPos == mazeCount - 12) {
						scrollPos = 0;
						pos = 0;
					} else {
						scrollPos++;
						pos = 11;
					}
				}
				Propaties.setMenuValue(1, 0, pos);
				Propaties.setMenuValue(1, 1, scrollPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					pos++;
					if ((scrollPos + pos) >= mazeCount) {
						scrollPos = 0;
						pos = 0;
					} else if (pos > 11) {
						if (scrollPos == mazeCount - 12) {
							scrollPos = 0;
							pos = 0;
						} else {
							scrollPos++;
							pos = 11;
						}
					}
					Propaties.setMenuValue(1, 0, pos);
					Propaties.setMenuValue(1, 1, scrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	/**
	 * The camp choice has two rows in menu value (1,2). processCenterMazeSelectCpKey resumes the
	 * camp on row 0 and opens the maze list otherwise.
	 */
	private void processMoveMazeSelectCpKey() {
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

	// Directional key movement for the menu selection screens, moving the
	// highlighted character, part, item, skill, class and shop entries.

    private void processMoveEquipSelectChrKey() {
		// The selected character lives in menu value (2,0), which the equip, skill, class and
		// status menus all read. The character chosen in one menu is therefore still selected in
		// the others.
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * Parts 0..10 wrap on up and down; left and right change the character. Each step rebuilds the
     * equippable-item list, so it matches the character and part under the cursor. The part index
     * plus 6 is the character info slot that holds the equipped item.
     */
    private void processMoveEquipSelectPartKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectPartPos = Propaties.getMenuValue(2, 1);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectPartPos < 0) selectPartPos = 10;
				Propaties.setMenuValue(2, 1, selectPartPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectPartPos < 0) selectPartPos = 10;
					Propaties.setMenuValue(2, 1, selectPartPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectPartPos > 10) selectPartPos = 0;
				Propaties.setMenuValue(2, 1, selectPartPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectPartPos > 10) selectPartPos = 0;
					Propaties.setMenuValue(2, 1, selectPartPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 3) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 4) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
                Common.createCanEquipItems();
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                    Common.createCanEquipItems();
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * An item list with 5 visible rows in menu values (2,2) and (2,3). Up wraps from the first
     * item to the last, as in the other scrolling lists. processCenterEquipSelectPartKey resets
     * both values to 0 when the list opens.
     */
    private void processMoveEquipSelectItemKey() {
		int selectListPos = Propaties.getMenuValue(2, 2);
		int selectListScrollPos = Propaties.getMenuValue(2, 3);
        int itemListCount = Propaties.getItemListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(itemListCount < 5) {
                            selectListScrollPos = 0;
                            selectListPos = itemListCount - 1;
                        }else {
                            selectListScrollPos = itemListCount - 5; // 0 始まり
                            selectListPos = 4;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				Propaties.setMenuValue(2, 2, selectListPos);
				Propaties.setMenuValue(2, 3, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectListPos < 0) {
                        if(selectListScrollPos == 0) {
                            if(itemListCount < 5) {
                                selectListScrollPos = 0;
                                selectListPos = itemListCount - 1;
                            }else {
                                selectListScrollPos = itemListCount - 5; // 0 始まり
                                selectListPos = 4;
                            }
                        }else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(2, 2, selectListPos);
					Propaties.setMenuValue(2, 3, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                // The pre-increment happens before the sum, so this tests the index the cursor
                // would move to.
                if(++selectListPos + selectListScrollPos >= itemListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    if(selectListPos > 4) {
                        if(selectListScrollPos == itemListCount - 5) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 4;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(2, 2, selectListPos);
				Propaties.setMenuValue(2, 3, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= itemListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 4) {
                            if(selectListScrollPos == itemListCount - 5) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 4;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(2, 2, selectListPos);
					Propaties.setMenuValue(2, 3, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * The same four-character wrap as the equip menu, on the shared value (2,0).
     */
    private void processMoveSkillSelectChrKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * Eight skill slots (0..7): up and down move through them, left and right change the
     * character. The center and command handlers split a slot into type = slot / 4 and index =
     * slot % 4; for example, slot 5 is type 1, index 1.
     */
    private void processMoveSkillSelectUseKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectSkillUsePos = Propaties.getMenuValue(3, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectSkillUsePos < 0) selectSkillUsePos = 7;
				Propaties.setMenuValue(3, 0, selectSkillUsePos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectSkillUsePos < 0) selectSkillUsePos = 7;
					Propaties.setMenuValue(3, 0, selectSkillUsePos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectSkillUsePos > 7) selectSkillUsePos = 0;
				Propaties.setMenuValue(3, 0, selectSkillUsePos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectSkillUsePos > 7) selectSkillUsePos = 0;
					Propaties.setMenuValue(3, 0, selectSkillUsePos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 3) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 4) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * A skill list with 13 visible rows in menu values (3,1) and (3,2).
     * processCenterSkillSelectUseKey resets both to 0 whenever the list opens.
     */
    private void processMoveSkillSelectListKey() {
		int selectListPos = Propaties.getMenuValue(3, 1);
		int selectListScrollPos = Propaties.getMenuValue(3, 2);
        int skillListCount = Propaties.getSkillCanUseListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(skillListCount < 13) {
                            selectListScrollPos = 0;
                            selectListPos = skillListCount - 1;
                        }else {
                            selectListScrollPos = skillListCount - 13; // 0 始まり
                            selectListPos = 12;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				Propaties.setMenuValue(3, 1, selectListPos);
				Propaties.setMenuValue(3, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if (--selectListPos < 0) {
                        if (selectListScrollPos == 0) {
                            if (skillListCount < 13) {
                                selectListScrollPos = 0;
                                selectListPos = skillListCount - 1;
                            } else {
                                selectListScrollPos = skillListCount - 13; // 0 始まり
                                selectListPos = 12;
                            }
                        } else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(3, 1, selectListPos);
					Propaties.setMenuValue(3, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                // Moving past the last skill returns to the top; otherwise the window scrolls one
                // row when the cursor passes row 12.
                if(++selectListPos + selectListScrollPos >= skillListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    if(selectListPos > 12) {
                        if(selectListScrollPos == skillListCount - 13) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 12;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(3, 1, selectListPos);
				Propaties.setMenuValue(3, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= skillListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 12) {
                            if(selectListScrollPos == skillListCount - 13) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 12;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(3, 1, selectListPos);
					Propaties.setMenuValue(3, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * This two-entry choice in menu value (20,0) checks downKeyIsPressed itself and moves only on
     * touchType 3 and 4. Otherwise firstDownKey and touchCnt stay as they were.
     */
    private void processMoveMazeBackTownCheck() {
        if(downKeyIsPressed) {
            int selectPos = Propaties.getMenuValue(20, 0);
            if(touchType == 3) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(--selectPos < 0) selectPos = 1;
					Propaties.setMenuValue(20, 0, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(--selectPos < 0) selectPos = 1;
						Propaties.setMenuValue(20, 0, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }else if(touchType == 4) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(++selectPos > 1) selectPos = 0;
					Propaties.setMenuValue(20, 0, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(++selectPos > 1) selectPos = 0;
						Propaties.setMenuValue(20, 0, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }
        }
    }

    /**
     * Class menu character choice, again on the shared value (2,0).
     */
    private void processMoveClassSelectChrKey() {
		int selectChrPos = Propaties.getMenuValue(2, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * A class list with 10 visible rows in menu values (4,1) and (4,2);
     * processCenterClassSelectChrKey rebuilds the list and resets both to 0.
     */
    private void processMoveClassSelectClassKey() {
		int selectListPos = Propaties.getMenuValue(4, 1);
		int selectListScrollPos = Propaties.getMenuValue(4, 2);
        int classListCount = Propaties.getClassCanListCount();
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectListPos < 0) {
                    if(selectListScrollPos == 0) {
                        if(classListCount < 10) {
                            selectListScrollPos = 0;
                            selectListPos = classListCount - 1;
                        }else {
                            selectListScrollPos = classListCount - 10; // 0 始まり
                            selectListPos = 9;
                        }
                    }else {
                        selectListScrollPos--;
                        selectListPos = 0;
                    }
                }
				Propaties.setMenuValue(4, 1, selectListPos);
				Propaties.setMenuValue(4, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectListPos < 0) {
                        if(selectListScrollPos == 0) {
                            if(classListCount < 10) {
                                selectListScrollPos = 0;
                                selectListPos = classListCount - 1;
                            }else {
                                selectListScrollPos = classListCount - 10; // 0 始まり
                                selectListPos = 9;
                            }
                        }else {
                            selectListScrollPos--;
                            selectListPos = 0;
                        }
                    }
					Propaties.setMenuValue(4, 1, selectListPos);
					Propaties.setMenuValue(4, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectListPos + selectListScrollPos >= classListCount) {
                    selectListPos = 0;
                    selectListScrollPos = 0;
                }else {
                    if(selectListPos > 9) {
                        if(selectListScrollPos == classListCount - 10) {
                            selectListPos = 0;
                            selectListScrollPos = 0;
                        }else {
                            selectListPos = 9;
                            selectListScrollPos++;
                        }
                    }
                }
				Propaties.setMenuValue(4, 1, selectListPos);
				Propaties.setMenuValue(4, 2, selectListScrollPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectListPos + selectListScrollPos >= classListCount) {
                        selectListPos = 0;
                        selectListScrollPos = 0;
                    }else {
                        if(selectListPos > 9) {
                            if(selectListScrollPos == classListCount - 10) {
                                selectListPos = 0;
                                selectListScrollPos = 0;
                            }else {
                                selectListPos = 9;
                                selectListScrollPos++;
                            }
                        }
                    }
					Propaties.setMenuValue(4, 1, selectListPos);
					Propaties.setMenuValue(4, 2, selectListScrollPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }

    /**
     * A yes/no choice in (4,3), moved by left and right; row 0 confirms the class change in
     * processCenterClassSelectCheckKey.
     */
    private void processMoveClassSelectCheckKey() {
        if(downKeyIsPressed) {
            int selectPos = Propaties.getMenuValue(4, 3);
            if(touchType == 3) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(--selectPos < 0) selectPos = 1;
					Propaties.setMenuValue(4, 3, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(--selectPos < 0) selectPos = 1;
						Propaties.setMenuValue(4, 3, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }else if(touchType == 4) {
                if(firstDownKey) {
                    firstDownKey = false;
                    if(++selectPos > 1) selectPos = 0;
					Propaties.setMenuValue(4, 3, selectPos);
                }else {
                    if(touchCnt == 0) {
                        touchCnt = 3;
                        if(++selectPos > 1) selectPos = 0;
						Propaties.setMenuValue(4, 3, selectPos);
                    }else {
                        touchCnt--;
                    }
                }
            }
        }
    }

    /**
     * The shop menu has five rows (0..4), matching the branches of processCenterShopSelectMenuKey.
     */
    private void processMoveShopSelectMenuKey() {
		int selectMenuPos = Propaties.getMenuValue(5, 0);
        if(touchType == 1) {
            if(firstDownKey) {
                firstDownKey = false;
                if(--selectMenuPos < 0) selectMenuPos = 4;
				Propaties.setMenuValue(5, 0, selectMenuPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(--selectMenuPos < 0) selectMenuPos = 4;
					Propaties.setMenuValue(5, 0, selectMenuPos);
                }else {
                    touchCnt--;
                }
            }
        }else if(touchType == 2) {
            if(firstDownKey) {
                firstDownKey = false;
                if(++selectMenuPos > 4) selectMenuPos = 0;
				Propaties.setMenuValue(5, 0, selectMenuPos);
            }else {
                if(touchCnt == 0) {
                    touchCnt = 3;
                    if(++selectMenuPos > 4) selectMenuPos = 0;
					Propaties.setMenuValue(5, 0, selectMenuPos);
                }else {
                    touchCnt--;
                }
            }
        }
    }


	// 選択項目を移動する[ショップメニュー、売る - アイテム選択]
	private void processMoveShopSellSelectItemKey() {
		// The sell, buy-back, stone-set equipment, stone-remove and stone-mix lists all share the
		// cursor in (5,1) and (5,2). processCenterShopSelectMenuKey resets it to the top when any
		// of them opens. Each shows 5 rows over the item list.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				// Wraps to the top after the last item, or scrolls one row when the cursor passes
				// the fifth row.
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// 選択項目を移動する[ショップメニュー、戻る - アイテム選択]
	private void processMoveShopBackSelectItemKey() {
		// Buy-back list, using the same shared cursor and 5-row window as the sell list.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// 選択項目を移動する[ショップメニュー、石のセット - アイテム選択]
	private void processMoveShopStoneSetSelectItemKey() {
		// Equipment list for setting a stone. Its cursor stays in (5,1) and (5,2) while the stone
		// list is open, so the stone handler can restore it afterwards.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// 選択項目を移動する[ショップメニュー、石のセット - 石選択]
	private void processMoveShopStoneSetSelectStoneKey() {
		// The stone list has its own cursor in (5,3) and (5,4) and counts from the second item
		// list. The equipment cursor in (5,1) and (5,2) is kept for the return to the equipment
		// list.
		int selectListPos = Propaties.getMenuValue(5, 3);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 4);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount2();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 3, selectListPos);
				Propaties.setMenuValue(5, 4, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 3, selectListPos);
					Propaties.setMenuValue(5, 4, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 3, selectListPos);
				Propaties.setMenuValue(5, 4, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 3, selectListPos);
					Propaties.setMenuValue(5, 4, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// 選択項目を移動する[ショップメニュー、石の取得 - アイテム選択]
	private void processMoveShopStoneGetSelectItemKey() {
		// Equipment list for removing stones, with the shared cursor and 5-row window.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// 選択項目を移動する[ショップメニュー、石の合成 - 合成する石選択]
	private void processMoveShopStoneMixSelectStoneKey() {
		// Stone list for mixing, with the shared cursor and 5-row window.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							selectListScrollPos = itemListCount - 5;
							selectListPos = 4;
						}
					} else {	// スクロール途中
						selectListScrollPos--;
						selectListPos = 0;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					if (selectListPos < 0){ // データの先頭 
						if (selectListScrollPos == 0){		// スクロールの先頭 
							if (itemListCount < 5){
								selectListScrollPos = 0;
								selectListPos = itemListCount - 1;
							} else {
								selectListScrollPos = itemListCount - 5;
								selectListPos = 4;
							}
						} else {	// スクロール途中
							selectListScrollPos--;
							selectListPos = 0;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2){  // プラスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos++;
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
						selectListScrollPos = 0;
						selectListPos = 0;
					} else if (selectListPos > 4){	// 表示幅より大きい 
						if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {	// スクロール途中
							selectListScrollPos++;
							selectListPos = 4;
						}
					}
					Propaties.setMenuValue(5, 1, selectListPos);
					Propaties.setMenuValue(5, 2, selectListScrollPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	// ステータスキャラ選択
	private void processMoveStatusSelectChrKey() {
		// Status menu character choice on the shared value (2,0); up and down wrap over four
		// characters.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) {	// 一回目
				firstDownKey = false;
				selectChrPos--;
				if (selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos--;
					if (selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			// プラスキー
			if (firstDownKey) {	// 一回目
				firstDownKey = false;
				selectChrPos++;
				if (selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos++;
					if (selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		}
	}
	// ステータスキャラ切り替え
	private void processMoveStatusViewKey() {
		// While a status page is open, left and right flip through the four characters, wrapping
		// at both ends.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		if (touchType == 3) {
			// マイナスキー
			if (firstDownKey) {	// 一回目
				firstDownKey = false;
				selectChrPos--;
				if (selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos--;
					if (selectChrPos < 0) selectChrPos = 3;
					Propaties.setMenuValue(2, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 4) {
			// プラスキー
			if (firstDownKey) {	// 一回目
				firstDownKey = false;
				selectChrPos++;
				if (selectChrPos > 3) selectChrPos = 0;
				Propaties.setMenuValue(2, 0, selectChrPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectChrPos++;
					if (selectChrPos > 3) selectChrPos = 0;
					Propaties.setMenuValue(2, 0, selectChrPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	/**
	 * Six settings rows (0..5). Left and right change rows 0..3 and save at once through
	 * HSActivity.saveSetting; rows 4 and 5 act only on the center key. Volumes move by 0.1 and are
	 * clamped to 0..1, the item rank is clamped to 0..6, and auto-save is toggled by 1 - value.
	 */
	private void processMoveGameSettingKey() {
		int selectPos = Propaties.getMenuValue(6, 0);
		float bgmVol = Propaties.getBgmVol();
		float seVol = Propaties.getSeVol();
		int getItemRank = Propaties.getGetItemRank();

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectPos--;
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

		// A separate if, but touchType holds one value, so only the up/down block or this block
		// acts on a given tick. The BGM change is applied to the playing music at once through
		// Sound.volumeBGM.
		if (touchType == 3) {
			if (firstDownKey == true) {
				firstDownKey = false;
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
		// Two colosseum rows: row 0 opens the rank list and row 1 the medal exchange.
		int selectMenuPos = Propaties.getMenuValue(7, 0);

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectMenuPos--;
				if (selectMenuPos < 0) selectMenuPos = 1;
				Propaties.setMenuValue(7, 0, selectMenuPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectMenuPos--;
					if (selectMenuPos < 0) selectMenuPos = 1;
					Propaties.setMenuValue(7, 0, selectMenuPos);
				} else {
					touchCnt--;
				}
			}
		} else if (touchType == 2) {
			if (firstDownKey == true) {
				firstDownKey = false;
				selectMenuPos++;
				if (selectMenuPos > 1) selectMenuPos = 0;
				Propaties.setMenuValue(7, 0, selectMenuPos);
			} else {
				if (touchCnt == 0) {
					touchCnt = 3;
					selectMenuPos++;
					if (selectMenuPos > 1) selectMenuPos = 0;
					Propaties.setMenuValue(7, 0, selectMenuPos);
				} else {
					touchCnt--;
				}
			}
		}
	}

	//コロッセオメニュー処理（キーによる選択メニュー変更）
	//ランキング選択
	private void processMoveColosseumSelectRankKey() {
		// A rank list with 10 visible rows. processColosseumClear later adds the menu row and this
		// list row to find the rank that was fought.
		int selectListPos = Propaties.getMenuValue(7, 1);
		int selectListScrollPos = Propaties.getMenuValue(7, 2);
		int colosseumListCount = Propaties.getColosseumListCount();

		if (touchType == 1) {
			if (firstDownKey == true) {
				firstDownKey = false;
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
		// A medal exchange list with 10 visible rows. The entry index (row plus scroll) sets the
		// medal rank, cost and item level in processCenterColosseumSelectMedalKey.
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
		// The dictionary lists every monster up to Const.MAX.MON, with 15 visible rows.
		int selectListPos = Propaties.getMenuValue(8, 1);
		int selectListScrollPos = Propaties.getMenuValue(8, 2);
		int monListCount = Const.MAX.MON;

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
				// Each move loads the newly selected monster image into the slot other than the
				// current switch value, then flips the switch, so the two slots are used in turn.
				gameResorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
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
					gameResorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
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
					if (selectListScrollPos == Const.MAX.MON - 15) {
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {
						selectListScrollPos++;
						selectListPos = 14;
					}
				}
				gameResorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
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
						if (selectListScrollPos == Const.MAX.MON - 15) {
							selectListScrollPos = 0;
							selectListPos = 0;
						} else {
							selectListScrollPos++;
							selectListPos = 14;
						}
					}
					gameResorce.getMonResorce("mon_" + (selectListPos + selectListScrollPos), 1 - Propaties.getDictionarySwitch());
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
		// The center key on character setup hands input over to the activity.
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;
			HSActivity.doInputActivity();
		}
	}

	//戦闘終了画面中央ボタン処理
	private void processCenterBattleEndKey() {
		// Win/lose flag 0 fades out from process time 0 with both buttons hidden. Any other value
		// opens the item screen with the cursor at the top and the slot-0 message cleared, where
		// the left button toggles one item and the right button toggles them all.
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;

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

			// Nothing is granted until this check passes, so a refused press changes no state; the
			// player can untick items and press again. For example, 995 held plus 8 kept items
			// exceeds a limit of 1000 by 3, and the message reports 3.
			int psItemCount = Propaties.getPsItemCount();
			int itemListCount = Propaties.getAcItemCount();

			int selectCount = 0;
			// Only equipment (type 1) not marked to be left behind (flag 0) counts toward the
			// 1000-item limit.
			for (int i=0; i<itemListCount; i++) {
				if (Propaties.getAcItemSelected(i) == 0) {
					if (Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NO) == 1) {
						//装備品
						selectCount ++;
					}
				}
			}
			if (psItemCount + selectCount > Const.MAX.PS_ITEM) {
				Propaties.setBattleMessage(2, "所持できる上限を" + (psItemCount + selectCount - Const.MAX.PS_ITEM) + "個超えています", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(Const.SE.ERROR);
			} else {
				// The battle's gold is added once, on the press that passes the limit check.
				Propaties.calPsGold(Propaties.getBattleGetGold());

				//経験値
				int chrLv = 0;
				int chrExp = 0;
				int chrClassLv = 0;
				int chrClassExp = 0;
				int chrClass = 0;
				// Only characters with HP above 0 gain experience; any other character is set to 1
				// HP and gains nothing. Experience is clamped to 2000000000 after adding the
				// battle's amount.
				for (int i=0; i<4; i++) {
					if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
						chrLv = Propaties.getChrInfo(i, Const.CHR_INFO.LV);
						chrExp = Propaties.getChrInfo(i, Const.CHR_INFO.EXP);
						chrExp = chrExp + Propaties.getBattleGetExp();
						if (chrExp > 2000000000) chrExp = 2000000000;

						// Levels are taken while the experience covers the next cost, 50 +
						// (lv/2)*lv*20 + (lv/10)*(lv/20)*50 with integer division, up to level
						// 100. For example, level 1 with 0 exp gaining 300 pays 50, 90 and 110 and
						// stops before 210: level 4 with 50 left.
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
						Propaties.setChrInfo(i, Const.CHR_INFO.LV, chrLv);
						Propaties.setChrInfo(i, Const.CHR_INFO.EXP, chrExp);

						// The current class gains the same battle experience, counted separately
						// per class.
						chrClass = Propaties.getChrInfo(i, Const.CHR_INFO.CLASS);
						chrClassLv = Propaties.getChrClassInfo(i, chrClass, 1);
						chrClassExp = Propaties.getChrClassInfo(i, chrClass, 2);
						chrClassExp = chrClassExp + Propaties.getBattleGetExp();
						if (chrClassExp > 2000000000) chrClassExp = 2000000000;
						// The class cost is 30 + (clv/3)*clv*9, up to class level 100. For
						// example, class level 1 costs 30 and class level 3 costs 57.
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

						// The main skill in index 0 of both skill types follows the class: its
						// level is class level / 10, so class level 37 gives skill level 3.
						Propaties.setChrSkillInfo(i, 0, 0, 1, chrClassLv / 10);
						Propaties.setChrSkillInfo(i, 1, 0, 1, chrClassLv / 10);

						Common.calChrStatusValue(i);
					} else {
						// A character at 0 HP ends the battle on 1 HP.
						Propaties.setChrInfo(i, Const.CHR_INFO.HP, 1);
					}
				}

				//アイテム取得
				for (int i=0; i<itemListCount; i++) {
					// Only entries left unmarked (flag 0) are taken. Item type 1 is equipment, 2 a
					// class book by number, 3 a stone by rank and number, and 4 a medal by number.
					if (Propaties.getAcItemSelected(i) == 0) {
						if (Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NO) == 1) {
							//装備品
							Common.setAcItem(i);
						} else if (Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NO) == 2) {
							//スキル本
							Propaties.calClassBookList(Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NUMBER), 1);
						} else if (Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NO) == 3) {
							//特殊石
							Propaties.calStoneList(Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.RANK), Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NUMBER), 1);
						} else if (Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NO) == 4) {
							//メダル
							Propaties.calMedalList(Propaties.getAcItemInfo(i, Const.PS_ITEM_INFO.NUMBER), 1);
						}
					}
				}

				// The limit message is cleared and both buttons hidden during the fade back.
				Propaties.setBattleMessageCount(2, 0);
				Propaties.setProcess(PROCESS.BATTLE_GET_ITEM_BLACK_OUT);

				setCommandButtonInfo(0, 0, "");
				setCommandButtonInfo(1, 0, "");
			}
		}
	}
	
	//セーブ完了チェック
	private void processCenterDataSaveCompCheckKey() {
		// The notice is dismissed with the center key, which restores the town buttons.
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setProcess(PROCESS.TOWN);
		}
	}

	//イベント中央ボタン処理
	private void processCenterEventKey() {
		// Each center press shows the next event line. After the last line the town main menu
		// returns, with two special cases: event 9 opens maze 15, and event 11 opens maze 16 and
		// restarts BGM 0.
		if (downCenterIsPressed == true) {
			downCenterIsPressed = false;

			//イベントデータ取得
			int eventNo = Propaties.getEventNo();
			int eventLine = Propaties.getEventLine();
			int eventCount = Propaties.getEventCount(eventNo);

			eventLine++;
			if (eventLine >= eventCount) {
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

	// Center-key handlers: they turn presses into menu and process changes held in Propaties.

  private void processCenterMenuKey(){
    // Clears the flag before dispatching, so each release acts once. STATUS_VIEW and DICTIONARY
    // have no center action.
    if(downCenterIsPressed == true){
      downCenterIsPressed = false;
      MENU menu = Propaties.getMenu();
      switch(menu){
        case MAIN:
          processCenterMainMenuKey();
          break;
      	case MAZE_SELECT:
      	  processCenterMazeSelectKey();
      	  break;
      	case MAZE_SELECT_CP:
          processCenterMazeSelectCpKey();
          break;
      	case EQUIP_SELECT_CHR:
          processCenterEquipSelectChrKey();
          break;
      	case EQUIP_SELECT_PART:
          processCenterEquipSelectPartKey();
          break;
      	case EQUIP_SELECT_ITEM:
          processCenterEquipSelectItemKey();
          break;
      	case SKILL_SELECT_CHR:
          processCenterSkillSelectChrKey();
          break;
      	case SKILL_SELECT_USE:
          processCenterSkillSelectUseKey();
          break;
      	case SKILL_SELECT_LIST:
          processCenterSkillSelectListKey();
          break;
      	case CLASS_SELECT_CHR:
          processCenterClassSelectChrKey();
          break;
      	case CLASS_SELECT_CLASS:
          processCenterClassSelectClassKey();
          break;
      	case CLASS_SELECT_CHECK:
          processCenterClassSelectCheckKey();
          break;
      	case SHOP_SELECT_MENU:
          processCenterShopSelectMenuKey();
          break;
      	case SHOP_SELL_SELECT_ITEM:
          processCenterShopSellSelectItemKey();
          break;
      	case SHOP_BACK_SELECT_ITEM:
          processCenterShopBackSelectItemKey();
          break;
      	case SHOP_STONE_SET_SELECT_ITEM:
          processCenterShopStoneSetSelectItemKey();
          break;
      	case SHOP_STONE_SET_SELECT_STONE:
          processCenterShopStoneSetSelectStoneKey();
          break;
      	case SHOP_STONE_GET_SELECT_ITEM:
          processCenterShopStoneGetSelectItemKey();
          break;
      	case SHOP_STONE_MIX_SELECT_STONE:
          processCenterShopStoneMixSelectStoneKey();
          break;
      	case STATUS_SELECT_CHR:
          processCenterStatusSelectChrKey();
          break;
      	case GAME_SETTING:
          processCenterGameSettingKey();
          break;
      	case COLOSSEUM_SELECT_MENU:
          processCenterColosseumSelectMenuKey();
          break;
      	case COLOSSEUM_SELECT_RANK:
          processCenterColosseumSelectRankKey();
          break;
      	case COLOSSEUM_SELECT_MEDAL:
          processCenterColosseumSelectMedalKey();
          break;
      	default:
      	  break;
      }
    }
  }
  
  private void processCenterMainMenuKey(){
    int mainMenuPos = Propaties.getMenuValue(0,0);
    // Row 0 goes to the camp choice when a camp floor above 0 is recorded, and otherwise to a
    // freshly built maze list. Rows 1..8 open their menus, each hiding the left button and
    // labelling the right "戻る".
    if(mainMenuPos == 0){
      if( Propaties.getGameInfo( Const.GAME_INFO.CP_FLOOR ) >0 ){
        Propaties.setMenu(MENU.MAZE_SELECT_CP);
      }else{
        //迷宮案内処理
        Common.makeMazeList();
        Propaties.setMenu(MENU.MAZE_SELECT);
      }
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 1){
      Propaties.setMenu(MENU.EQUIP_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 2){
      Propaties.setMenu(MENU.SHOP_SELECT_MENU);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 3){
      Propaties.setMenu(MENU.SKILL_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 4){
      Propaties.setMenu(MENU.STATUS_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 5){
      Propaties.setMenu(MENU.CLASS_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 6){
      Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 7){
      //Monster辞典
      gameResorce.getMonResorce(
        "mon_" + (
            Propaties.getMenuValue( 8, 1 )
            + Propaties.getMenuValue( 8, 2 ) )
        ,1 - Propaties.getDictionarySwitch());
      
      // Row 7 loads the monster at the dictionary's saved cursor into the other image slot before
      // the dictionary opens, as processMoveDictionaryKey does on each move.
      Propaties.changeDictionarySwitch();
      Propaties.setMenu(MENU.DICTIONARY);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 8){
      Propaties.setMenu(MENU.GAME_SETTING);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }
  }

  /**
   * The selected list entry is mapped to a maze number through the maze list built by
   * Common.makeMazeList.
   */
  private void processCenterMazeSelectKey(){
    int selectListPos = Propaties.getMenuValue(1,0);
    int selectListScrollPos = Propaties.getMenuValue(1,1);
    int mazeNo = Propaties.getMazeListInfo(selectListPos + selectListScrollPos);
    Propaties.setGameInfo(Const.GAME_INFO.MAP,mazeNo);
    // A maze whose boss column is -1 starts at the lowest party level minus one. For example,
    // levels 12, 8, 15 and 10 start on floor 7. Other mazes start at floor 0.
    if(Propaties.getMazeFloorLv(mazeNo,0) == -1){
      int chrLv = 9999;
      for(int i0=0;i0<4;i0++){
        if(Propaties.getChrInfo(i0,Const.CHR_INFO.LV) < chrLv){
          chrLv = Propaties.getChrInfo(i0,Const.CHR_INFO.LV);
        }
      }
      Propaties.setGameInfo(Const.GAME_INFO.FLOOR,(chrLv-1));
    }else{
      Propaties.setGameInfo(Const.GAME_INFO.FLOOR,0);
    }
    // Entering a maze from the list drops any camp and starts the floor at 0 progress.
    Propaties.setGameInfo(Const.GAME_INFO.SEARCH_PROGRESS,0);
    Propaties.setGameInfo(Const.GAME_INFO.CP_MAP,0);
    Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR,0);
    // State 2 (newly opened) becomes 1 once the maze is entered.
    if(Propaties.getCanMazeListInfo(mazeNo) == 2){ //案内を見た
      Propaties.setCanMazeListInfo(mazeNo,1);
    }
    setCommandButtonInfo(0,0,"");
    setCommandButtonInfo(1,0,"");
    Propaties.setProcessTime(0,0);
    // With auto-save on, the game is saved before the fade to the maze.
    if(Propaties.getAutoSave() == 1){
      HSActivity.SaveGameData();
    }
    Propaties.setProcess(PROCESS.TOWN_MAZE_BLACK_OUT);
  }

  /**
   * Row 0 restores MAP and FLOOR from the camp fields and clears the camp; any other row builds
   * the maze list.
   */
  private void processCenterMazeSelectCpKey(){
    int selectPos = Propaties.getMenuValue(1,2);
    if(selectPos == 0){
      Propaties.setGameInfo(Const.GAME_INFO.MAP,Propaties.getGameInfo(Const.GAME_INFO.CP_MAP));
      Propaties.setGameInfo(Const.GAME_INFO.FLOOR,Propaties.getGameInfo(Const.GAME_INFO.CP_FLOOR));
      Propaties.setGameInfo(Const.GAME_INFO.SEARCH_PROGRESS,0);
      Propaties.setGameInfo(Const.GAME_INFO.CP_MAP,0);
      Propaties.setGameInfo(Const.GAME_INFO.CP_FLOOR,0);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,0,"");
      Propaties.setProcessTime(0,0);
      if(Propaties.getAutoSave() == 1){
        HSActivity.SaveGameData();
      }
      Propaties.setProcess(PROCESS.TOWN_MAZE_BLACK_OUT);
    //迷宮案内処理
    }else{
      Common.makeMazeList();
      Propaties.setMenu(MENU.MAZE_SELECT);
    }
  }

  /**
   * The equippable list is built for the selected character, and the left button becomes "外す" to
   * remove the part's item.
   */
  private void processCenterEquipSelectChrKey(){
    Common.createCanEquipItems();
    Propaties.setMenu(MENU.EQUIP_SELECT_PART);
    setCommandButtonInfo(0,1,"外す");
  }

  /**
   * The item list opens at the top when at least one item can be equipped. Otherwise an error
   * shows in message slot 2 for 50 counts.
   */
  private void processCenterEquipSelectPartKey(){
    boolean itemFlag = Common.createCanEquipItems();
    if(itemFlag == true){
      Propaties.setMenuValue(2,2,0);
      Propaties.setMenuValue(2,3,0);
      Propaties.setMenu(MENU.EQUIP_SELECT_ITEM);
      setCommandButtonInfo(0,1,"ｿｰﾄ");
    }else{
      Propaties.setBattleMessage(
        2
        ,"装備できるアイテムがありません"
        ,Color.argb(0xFF,0xFF,0,0),1);
      Propaties.setBattleMessageCount(2,50);
      Sound.playSE(Const.SE.ERROR);
    }
  }

  /**
   * Equips the item under the cursor. Character info slot part + 6 holds an item index, or -1 when
   * empty.
   */
  private void processCenterEquipSelectItemKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectPartPos = Propaties.getMenuValue(2,1);
    int selectListPos = Propaties.getMenuValue(2,2);
    int selectListScrollPos = Propaties.getMenuValue(2,3);
    int selectListItemNo = Propaties.getItemListInfo(selectListPos + selectListScrollPos);
    // The item currently in the chosen part is read before the new item replaces it.
    int equipItemNo = Propaties.getChrInfo(selectChrPos,selectPartPos + 6);
    int equipItemRightHandNo = Propaties.getChrInfo(selectChrPos,Const.CHR_INFO.R_HAND);
    int equipItemLeftHandNo = Propaties.getChrInfo(selectChrPos,Const.CHR_INFO.L_HAND);
    int ChrLv = Propaties.getChrInfo(selectChrPos,Const.CHR_INFO.LV);
    // The character's base level must reach the item's LV, otherwise nothing changes.
    if(
      ChrLv
      < Propaties.getPsItemInfo(selectListItemNo,Const.PS_ITEM_INFO.LV)){
      Propaties.setBattleMessage(
          2
          ,"BaseLvが足りません"
          ,Color.argb(0xFF,0xFF,0,0),1);
        Propaties.setBattleMessageCount(2,50);
      Sound.playSE(Const.SE.ERROR);
    }else{
      // The old item is marked unequipped first, then the new one marked and stored in the slot.
      if(equipItemNo >= 0){
        Propaties.setPsItemInfo(equipItemNo, Const.PS_ITEM_INFO.EQUIPED, 0);
      }
      Propaties.setPsItemInfo(selectListItemNo, Const.PS_ITEM_INFO.EQUIPED, 1);
      Propaties.setChrInfo(selectChrPos,selectPartPos + 6, selectListItemNo);
      // Equipping part 1 also empties the right hand when its item has TYPE 6..10.
      if(selectPartPos == 1){
        if(equipItemRightHandNo >= 0
          && Propaties.getPsItemInfo(equipItemRightHandNo, Const.PS_ITEM_INFO.TYPE) >= 6
          && Propaties.getPsItemInfo(equipItemRightHandNo, Const.PS_ITEM_INFO.TYPE) <= 10){
          Propaties.setPsItemInfo(equipItemRightHandNo, Const.PS_ITEM_INFO.EQUIPED, 0);
          Propaties.setChrInfo(selectChrPos, Const.CHR_INFO.R_HAND, -1);
        }
      }
      // Equipping an item of TYPE 6..10 in part 0 also empties the left hand.
      if(selectPartPos == 0){
        if(equipItemLeftHandNo >= 0
            && Propaties.getPsItemInfo(selectListItemNo, Const.PS_ITEM_INFO.TYPE) >= 6
            && Propaties.getPsItemInfo(selectListItemNo, Const.PS_ITEM_INFO.TYPE) <= 10){
          Propaties.setPsItemInfo(equipItemLeftHandNo, Const.PS_ITEM_INFO.EQUIPED, 0);
          Propaties.setChrInfo(selectChrPos, Const.CHR_INFO.L_HAND, -1);
        }
      }
      //変動能力値を変更します。
      Common.calChrStatusValue(selectChrPos);
      // The list is rebuilt so equip markers reflect the change before the part menu reopens.
      Common.createCanEquipItems();
      setCommandButtonInfo(0,1,"外す");
      Propaties.setMenu(MENU.EQUIP_SELECT_PART);
    }
  }

  private void processCenterSkillSelectChrKey(){
    Propaties.setMenu(MENU.SKILL_SELECT_USE);
    setCommandButtonInfo(0,1,"外す");
  }

  /**
   * Index 0 of each type (slots 0 and 4) is the main skill and cannot be changed here. Other slots
   * open the list of skills the character can use for that type, or show an error when it is
   * empty.
   */
  private void processCenterSkillSelectUseKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectSkillUsePos = Propaties.getMenuValue(3,0);
    int selectType = selectSkillUsePos / 4;
    int selectSkill = selectSkillUsePos % 4;

    if(selectSkill > 0){
      if(Common.createSkillCanUseList(selectChrPos, selectType) >0){
        Propaties.setMenuValue(3,1,0);
        Propaties.setMenuValue(3,2,0);
        Propaties.setMenu(MENU.SKILL_SELECT_LIST);
        setCommandButtonInfo(0,0,"");

      }else{
        Propaties.setBattleMessage(
          2
          ,"変更できる技能がありません"
          ,Color.argb(0xFF,0xFF,0,0),1);
          Propaties.setBattleMessageCount(2,50);
        Sound.playSE(Const.SE.ERROR);
      }
    }else{
      Propaties.setBattleMessage(
        2
        ,"ﾒｲﾝ技能は変更できません"
        ,Color.argb(0xFF,0xFF,0,0),1);
        Propaties.setBattleMessageCount(2,50);
      Sound.playSE(Const.SE.ERROR);
    }
  }

  /**
   * Writes the chosen skill number and level into the selected type and index, then returns to the
   * slot menu.
   */
  private void processCenterSkillSelectListKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectSkillUsePos = Propaties.getMenuValue(3,0);
    int selectType = selectSkillUsePos / 4;
    int selectSkill = selectSkillUsePos % 4;
    int selectListPos = Propaties.getMenuValue(3,1);
    int selectListScrollPos = Propaties.getMenuValue(3,2);
    int selectSkillNo = Propaties.getSkillCanUseList(selectListScrollPos + selectListPos);
    // The skill number also indexes the character's class info, and the level is that class level
    // / 10; for example, 37 gives 3.
    int skillLv = Propaties.getChrClassInfo(selectChrPos, selectSkillNo, 1)/10;

    Propaties.setChrSkillInfo(selectChrPos,selectType, selectSkill, 0,selectSkillNo);
    Propaties.setChrSkillInfo(selectChrPos,selectType, selectSkill, 1,skillLv);
    //変動能力値を変更します。
    Common.calChrStatusValue(selectChrPos);
    Propaties.setMenu(MENU.SKILL_SELECT_USE);
    setCommandButtonInfo(0,1,"外す");
  }
  
  /**
   * Row 0 fades back to town from process time 0. Any other row resumes searching with the "帰還"
   * button.
   */
  private void processMazeBackTownCheck(){
    if(downCenterIsPressed == true){
      downCenterIsPressed = false;
      int selectPos = Propaties.getMenuValue(20,0);
      if(selectPos == 0){

        setCommandButtonInfo(0,0,"");
        setCommandButtonInfo(1,0,"");
        Propaties.setProcessTime(0,0);
        Propaties.setProcess(PROCESS.MAZE_TOWN_BLACK_OUT);

      }else{

        setCommandButtonInfo(0,0,"");
        setCommandButtonInfo(1,1,"帰還");
        Propaties.setProcess(PROCESS.MAZE_SEARCH);
      }
    }
  }
  
  /**
   * The class list is rebuilt for the selected character before it opens at the top.
   */
  private void processCenterClassSelectChrKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    Common.makeClassList(selectChrPos);
    Propaties.setMenuValue(4,1,0);
    Propaties.setMenuValue(4,2,0);
    Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
  }

  /**
   * Picking the character's current class does nothing; any other class opens the yes/no check.
   */
  private void processCenterClassSelectClassKey(){
    int selectListPos = Propaties.getMenuValue(4,1);
    int selectListScrollPos = Propaties.getMenuValue(4,2);
    int classNo = Propaties.getClassCanList(selectListScrollPos + selectListPos);
    int myClass = Propaties.getChrInfo(Propaties.getMenuValue(2,0),Const.CHR_INFO.CLASS);
    // Intentionally no branch body: the menu stays on the class list.
    if(classNo == myClass){
    }else{
      // Class 確認
      Propaties.setMenu(MENU.CLASS_SELECT_CHECK);
    }
  }

  /**
   * Confirming on row 0 changes the class; any other row returns to the class list.
   */
  private void processCenterClassSelectCheckKey(){
    int selectListPos = Propaties.getMenuValue(4,1);
    int selectListScrollPos = Propaties.getMenuValue(4,2);
    int selectPos = Propaties.getMenuValue(4,3);
    int classNo = Propaties.getClassCanList(selectListScrollPos + selectListPos);
    int selectChrPos = Propaties.getMenuValue(2,0);
    if(selectPos == 0){
      // The class is set, and entry 0 of that class's info is set to 1.
      Propaties.setChrInfo(selectChrPos,Const.CHR_INFO.CLASS,classNo);
      Propaties.setChrClassInfo(selectChrPos,classNo,0,1);
      Propaties.setChrSkillInfo(selectChrPos,0,0,0,classNo);
      // Index 0 of both skill types follows the new class, with level = class level / 10.
      Propaties.setChrSkillInfo(
        selectChrPos,0,0,1,
        (Propaties.getChrClassInfo(selectChrPos, classNo, 1)/10));
      Propaties.setChrSkillInfo(selectChrPos,1,0,0,classNo);
      Propaties.setChrSkillInfo(
              selectChrPos,1,0,1,
              (Propaties.getChrClassInfo(selectChrPos, classNo, 1)/10));

      // 特殊技能の解除
      for(int i0=1; i0<4; i0++){
        // If the new class sits in an extra skill slot (index 1..3) of either type, that slot is
        // emptied.
        for(int i1=0;i1<2;i1++){
          if(Propaties.getChrSkillInfo(selectChrPos,i1,i0,0) == classNo){
            Propaties.setChrSkillInfo(selectChrPos,i1,i0,0,-1);
            Propaties.setChrSkillInfo(selectChrPos,i1,i0,1,0);
          }
        }
      }

      //両手の装備を外します。
      for(int i0=6;i0<=7;i0++){
        // Character info slots 6 and 7 are parts 0 and 1, as used by the equip menu.
        int equipItemNo = Propaties.getChrInfo(selectChrPos,i0);

        if(equipItemNo >= 0){
          Propaties.setPsItemInfo(equipItemNo, Const.PS_ITEM_INFO.EQUIPED, 0);
          Propaties.setChrInfo(selectChrPos, i0, -1);
        }
      }
      //クラスLvが5未満の場合はクラスブック一覧を更新します。
      if(
        Propaties.getChrClassInfo(selectChrPos,classNo,1)<5){
        // A class book is used up when the new class is below class level 5.
        Propaties.calClassBookList(classNo,-1);
      }
      //変動能力値を変更します。
      Common.calChrStatusValue(selectChrPos);
      
      setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
      setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
      Propaties.setMenu(MENU.MAIN);
      
    }else{
      Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
    }
  }


	/* ******************************************************** */
	/*	Other Process Key                                       */
	/* ******************************************************** */
	private void processCenterShopSelectMenuKey()
	{
		// Every shop list opens with the shared cursor at the top. Each branch opens its list only
		// when the list builder reports entries, and otherwise shows the same error in message
		// slot 2.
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
				Sound.playSE(Const.SE.ERROR);
			}
		} else if(selectMenuPos == 1) {
			boolean itemFlag = Common.makeBackItemList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_BACK_SELECT_ITEM);
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(Const.SE.ERROR);
			}
		} else if(selectMenuPos == 2) {
			// Both builders run before the test, so both lists are refreshed even when the first
			// one is empty.
			boolean itemFlag = Common.makeStoneSetItemList();
			boolean itemFlag2 = Common.makeSetStoneList();
			if(itemFlag && itemFlag2) {
				Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_ITEM);
				setCommandButtonInfo(0, 1, "ｿｰﾄ");
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(Const.SE.ERROR);
			}
		} else if(selectMenuPos == 3) {
			boolean itemFlag = Common.makeStoneGetItemList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_STONE_GET_SELECT_ITEM);
				setCommandButtonInfo(0, 1, "ｿｰﾄ");
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(Const.SE.ERROR);
			}
		} else if(selectMenuPos == 4) {
			boolean itemFlag = Common.makeMixStoneList();
			if(itemFlag) {
				Propaties.setMenu(MENU.SHOP_STONE_MIX_SELECT_STONE);
			} else {
				Propaties.setBattleMessage(2, "対象アイテムが存在しません", Color.argb(255, 255, 0, 0), 1);				
				Propaties.setBattleMessageCount(2, 50);
				Sound.playSE(Const.SE.ERROR);
			}
		}
	}
	
	private void processCenterShopSellSelectItemKey()
	{
		// Sells the item under the cursor: its GOLD value is added, then the slot is blanked
		// (empty name, all info fields 0).
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);
		int gold = Propaties.getPsItemInfo(selectListItemNo, Const.PS_ITEM_INFO.GOLD);

		// Runs before the slot is erased, so it still sees the item's data.
		Common.setSellItemList(selectListItemNo);
		Propaties.calPsGold(gold);
		Propaties.setPsItemName(selectListItemNo, "");
		for(int i=0; i < Const.MAX.ITEM_INFO; i++) {
			Propaties.setPsItemInfo(selectListItemNo, i, 0);
		}

		// The list is rebuilt after the sale; when it comes back empty, the shop menu returns.
		boolean itemFlag = Common.makeSellItemList();
		if(!itemFlag) {
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
			setCommandButtonInfo(0, 0, "");
		} else {
			// When the list no longer fills the window below the scroll offset, the window scrolls
			// up one and the row moves down one, keeping the same index. For example, with 8 items
			// at scroll 3, row 2, a sale leaves 7, and the cursor becomes scroll 2, row 3. At
			// scroll 0 the row is clamped to count - 1.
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
	}
	
	private void processCenterShopBackSelectItemKey()
	{
		// Buys back a sold item for its stored GOLD value, after checking the money first.
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		long myGold = Propaties.getPsGold();
		int gold = Propaties.getSlItemInfo(selectListItemNo, Const.PS_ITEM_INFO.GOLD);
		if(myGold >= gold) {			
			// Pays only when Common.processBackItem succeeds; a false result is reported as the
			// item limit being reached.
			if(Common.processBackItem(selectListItemNo)) {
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
				Sound.playSE(Const.SE.ERROR);
			}
		} else {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(Const.SE.ERROR);
		}
	}
	
	/**
	 * The chosen equipment is remembered as the target, and the stone list opens at its own top.
	 */
	private void processCenterShopStoneSetSelectItemKey()
	{
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		Propaties.setMenuValue(5, 3, 0);
		Propaties.setMenuValue(5, 4, 0);
		Propaties.setTargetEquip(selectListItemNo);
		Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_STONE);
		setCommandButtonInfo(0, 0, "");
	}
	
	private void processCenterShopStoneSetSelectStoneKey()
	{
		// The chosen stone's number comes from the second item list.
		int selectListPos = Propaties.getMenuValue(5, 3);
		int selectListScrollPos = Propaties.getMenuValue(5, 4);
		int selectListItemNo = Propaties.getItemListInfo2(selectListPos+selectListScrollPos);
		int targetEquip = Propaties.getTargetEquip();
		long myGold = Propaties.getPsGold();

		// Stone numbers pack rank * 4 + type, and the cost is rank² * 500 + 200. For example,
		// number 9 is rank 2, type 1, and costs 2200.
		int itemRank = selectListItemNo/4; 
		int itemType = selectListItemNo%4; 
		int cost = itemRank*itemRank*500+200;	
		
		int selectListPos2 = Propaties.getMenuValue(5, 1);
		int selectListScrollPos2 = Propaties.getMenuValue(5, 2);

		if(myGold >= cost) {
			Propaties.calPsGold(-cost);
			Propaties.calStoneList(itemRank, itemType, -1);

			// Jewel fields hold the stone number + 1, with 0 meaning empty; the first free field
			// takes the stone, otherwise JEWEL2 is written.
			if(Propaties.getPsItemInfo(targetEquip, Const.PS_ITEM_INFO.JEWEL1) == 0) {
				Propaties.setPsItemInfo(targetEquip, Const.PS_ITEM_INFO.JEWEL1, selectListItemNo+1);
			} else {
				Propaties.setPsItemInfo(targetEquip, Const.PS_ITEM_INFO.JEWEL2, selectListItemNo+1);
			}
			
			// All four characters are recalculated because any of them may wear the target item.
			for(int i=0; i < 4; i++) {
				Common.calChrStatusValue(i);
			}

			// Back on the equipment list, the saved cursor is adjusted the same way as after a
			// sale. The shop menu returns if either list is now empty.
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
			Sound.playSE(Const.SE.ERROR);
		}
	}
	
	private void processCenterShopStoneGetSelectItemKey()
	{
		// Removes every stone from the chosen equipment and returns them to the stone list.
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);
	
		int i;
		for(i=0; i < 2; i++) {
			// Info fields 40 and 41 hold a stone number + 1. For example, 10 gives number 9, rank
			// 2, type 1; 0 gives -1 and is skipped.
			int stoneNo = Propaties.getPsItemInfo(selectListItemNo, i+40)-1;
			int stoneRank = stoneNo/4;
			int stoneType = stoneNo%4;
			if(stoneNo >= 0) {
				Propaties.calStoneList(stoneRank, stoneType, 1);
				Propaties.setPsItemInfo(selectListItemNo, i+40, 0);
			}
		}
	
		// All four characters are recalculated, since the item may be worn by any of them.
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
		// Mixing makes one stone of the chosen rank from four of the rank below, of the same type.
		int selectListPos = Propaties.getMenuValue(5, 1);
		int selectListScrollPos = Propaties.getMenuValue(5, 2);
		int selectListItemNo = Propaties.getItemListInfo(selectListPos+selectListScrollPos);

		long myGold = Propaties.getPsGold();
		// Cost is rank² * 1000 + 500. For example, number 6 is rank 1, type 2, costs 1500 and uses
		// four rank-0 type-2 stones.
		int stoneRank = selectListItemNo/4; 
		int stoneType = selectListItemNo%4; 
		int cost = stoneRank*stoneRank*1000+500;	
		if(myGold >= cost) {
			Propaties.calPsGold(-cost);
			// The new stone is added before the four lower stones are removed.
			Propaties.calStoneList(stoneRank  , stoneType,  1);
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
			Sound.playSE(Const.SE.ERROR);
		}
	}
	
	/**
	 * The status page opens for the character in (2,0), and left and right then flip characters.
	 */
	private void processCenterStatusSelectChrKey()
	{
		Propaties.setMenu(MENU.STATUS_VIEW);
	}
	
	/**
	 * Row 0 builds the rank list before opening it; row 1 opens the medal exchange.
	 */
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

	/**
	 * Pays the entry fee and starts a colosseum fight through TOWN_WHITE_OUT.
	 */
	private void processCenterColosseumSelectRankKey()
	{
		int selectListPos = Propaties.getMenuValue(7, 1);
		int selectListScrollPos = Propaties.getMenuValue(7, 2);
		int colosseumNo = Propaties.getColosseumListInfo(selectListPos+selectListScrollPos);
		
		long money = Propaties.getPsGold(); 
		// Fee = (rank + 1) * 50 + (rank / 3) * 100 + 50. For example, rank 0 costs 100 and rank 4
		// costs 400.
		int needMoney = (colosseumNo+1)*50 + (colosseumNo/3)*100 + 50;
		
		if(needMoney > money) {
			Propaties.setBattleMessage(2, "所持金が足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(Const.SE.ERROR);
		} else {
			// Both flags are set. The boss flag hides the escape button and sends a win back to
			// town. The colosseum flag keeps maze progress unchanged and lets TOWN_BLACK_IN settle
			// the result.
			Propaties.setPsGold(money-needMoney);

			Propaties.setBossFlag(true);
			Propaties.setColosseumFlag(true);
			Sound.stopBGM();
			Sound.playBGM(4, true);
			Propaties.setBattleMessage(0, "対戦相手が現れた", Color.argb(255, 255, 255, 255), 1);
			Propaties.setBattleMessageCount(0, 30);

			// A rank in state 2 (newly opened) becomes 1 once challenged.
			if(Propaties.getCanColosseumListInfo(colosseumNo) == 2) {
				Propaties.setCanColosseumListInfo(colosseumNo, 1);
			}
		
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");
			
			Propaties.setProcessTime(0, 0);
			Propaties.setProcess(PROCESS.TOWN_WHITE_OUT);
		}
	}

	private void processCenterColosseumSelectMedalKey()
	{
		int selectListPos = Propaties.getMenuValue(7, 3);
		int selectListScrollPos = Propaties.getMenuValue(7, 4);
		int medalNo = selectListPos+selectListScrollPos;
		int medalRank = medalNo / 2; /* メダルのランク */
		int medalNumber = (medalNo % 2)*5+5; /* 交換に必要なメダルの数 */
		int medalLv = medalNo*8+4; /* 入手するLV */
		
		// The medal count is checked before the item limit, so a player short of medals sees that
		// message first.
		int psItemCount = Propaties.getPsItemCount();

		if(Propaties.getMedalList(medalRank) < medalNumber) {
			Propaties.setBattleMessage(2, "ﾒﾀﾞﾙが足りません", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(Const.SE.ERROR);
		} else if(psItemCount >= Const.MAX.PS_ITEM) {
			Propaties.setBattleMessage(2, "所持できる上限を超えています", Color.argb(255, 255, 0, 0), 1);				
			Propaties.setBattleMessageCount(2, 50);
			Sound.playSE(Const.SE.ERROR);
		} else {
			Propaties.setMedalList(medalRank, Propaties.getMedalList(medalRank)-medalNumber);
			// The item level is the entry's level plus 0..9 from the shared generator. The item is
			// stored by Common.setEquipItem, and its name shown from the temporary item name.
			Common.makeEquipItem(0, medalLv, medalLv+rnd.nextInt(10), -1, 5, Propaties.getMedalEquipName(medalNo));
			Common.setEquipItem();
			Propaties.setBattleMessage(2, Propaties.getTmpItemName()+"を獲得した", Color.argb(255, 255, 255, 255), 1);				
			Propaties.setBattleMessageCount(2, 50);
		}
	}

	/**
	 * Row 4 opens the sort settings with "次へ" and "戻る". Row 5 returns to character setup through a
	 * black-out. Rows 0..3 do nothing on center.
	 */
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
		// Every command handler follows one pattern: column 3 is the pending release set by
		// check_Up, and it is cleared here and the glow started (column 1 = 1). Here the left
		// button ends character setup.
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
		// Stops auto battle and hides both buttons; the current turn keeps running in BATTLE.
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
		// The left button starts auto battle and relabels itself "中止", so the same button can stop
		// it in BATTLE.
		if(Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			setCommandButtonInfo(0, 1, "中止");
			setCommandButtonInfo(1, 0, "");
			Propaties.setProcess(PROCESS.BATTLE_TURN_SET);
			Propaties.setAutoBattle(true);
		}
		// Escape is handled only outside boss fights. In a boss fight the right button is hidden,
		// so no release can arm it.
		if(Propaties.getButtonInfo(1, 3) == 1 && !Propaties.getBossFlag()) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 0, "");

			// Escape succeeds on 60 of 100 rolls. Success sets win/lose flag 2, which makes
			// BATTLE_BLACK_OUT return to the maze.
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

	// Command-button handlers: they turn pending presses into state changes, with one handler per
	// process or menu state. The left button is index 0 and the right button is index 1.
	
	/** 戦闘時のアイテム入手フェーズのコマンドボタン処理 */
	private void processCommandButtonBattlGetItem() {
		// The index under the cursor is row plus scroll.
		int selectListPos = Propaties.getSelectValue(0, 0);
		int selectListScrollPos = Propaties.getSelectValue(0, 1);
		int selectPos = selectListPos + selectListScrollPos;
		int itemListCount = Propaties.getAcItemCount();
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			// The left button toggles the mark on the item under the cursor, between kept (0) and
			// left behind (1).
			if (selectPos < itemListCount){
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
			// The right button marks every item left behind when all are currently kept, and keeps
			// every item otherwise. For example, with 5 items and one marked, all become kept.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			//全選択未選択
			int selectCount = 0;
			for (int i = 0; i < itemListCount; i++) {
				if (Propaties.getAcItemSelected(i) == 0) {
					selectCount++;
				}
			}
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
			// The right button opens the back-to-town choice with row 0 preselected.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "戻る");
			Propaties.setMenuValue(20, 0, 0);
			Propaties.setProcess(PROCESS.MAZE_BACK_TOWN_CHECK);
		}
	}
	
	
	/** 迷宮一時帰還選択のコマンドボタン処理 */
	private void processCommandButtonMazeBackTownCheck() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Cancelling the choice resumes the search with the "帰還" button.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "帰還");
			Propaties.setProcess(PROCESS.MAZE_SEARCH);
		}
	}
	
	
	/** メニューのコマンドボタン処理 */
	private void processCommandButtonMenu() {
		// Menus with no case, such as EVENT, take no command buttons.
		MENU menu = Propaties.getMenu();
		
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
			// The left button saves at once and shows the save notice with both buttons hidden.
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
			// The right button opens help with only "戻る" shown.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			setCommandButtonInfo(1, 1, "戻る");
			Propaties.setProcess(PROCESS.HELP);
		}
	}
	
	
	/** ヘルプのコマンドボタン処理 */
	private void processCommandButtonHelp() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving help restores the town main buttons.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setProcess(PROCESS.TOWN);
		}
	}
	
	
	/** 並び順変更のコマンドボタン処理 */
	private void processCommandButtonSortSetting() {
		// The left button turns the page, wrapping over 0..9. The right button returns to town,
		// and because the menu value is not changed, the settings menu shows again with "戻る".
		int selectPagePos = Propaties.getMenuValue(11, 1);
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//開始ページ変更
			selectPagePos++;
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
			// Going back checks the camp: a recorded camp floor shows the camp choice again,
			// otherwise the main menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			//キャンプチェック
			if (Propaties.getGameInfo(Const.GAME_INFO.CP_FLOOR) > 0) {
				Propaties.setMenu(MENU.MAZE_SELECT_CP);
			} else {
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
			// Leaving the camp choice goes to the main menu with the town buttons.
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
			// Leaving the equip menu goes to the main menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** 装備解除のコマンドボタン処理 */
	private void processCommandButtonEquipSelectPart() {
		// The equipped item index is read every tick, before either button is checked.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectPartPos = Propaties.getMenuValue(2, 1);
		int equipItemNo = Propaties.getChrInfo(selectChrPos, selectPartPos + 6);
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			// The left button empties the selected part if it holds an item, then recalculates the
			// character and rebuilds the list.
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			
			//解除しアイテムの装備状態を解除にする
			if (equipItemNo >= 0) {
				Propaties.setPsItemInfo(equipItemNo, Const.PS_ITEM_INFO.EQUIPED, 0);
				Propaties.setChrInfo(selectChrPos, selectPartPos + 6, -1);
				Common.calChrStatusValue(selectChrPos);
				Common.createCanEquipItems();
			}
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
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
			// calItemSortType(1) steps the sort type, then the list is reordered and the sort
			// label refreshed.
			Common.execItemSort();
			Common.drawSetItemSortType();
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			
			setCommandButtonInfo(0, 1, "外す");
			Propaties.setMenu(MENU.EQUIP_SELECT_PART);
		}
	}
	
	
	/** スキル処理のコマンドボタン処理 */
	private void processCommandButtonSkillSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving the skill menu goes to the main menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}
	
	
	/** スキル外し選択のコマンドボタン処理 */
	private void processCommandButtonSkillSelectUse() {
		// Type and index are split the same way as in the center handler.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int selectSkillUsePos = Propaties.getMenuValue(3, 0);
		int selectType = selectSkillUsePos / 4;
		int selectSkill = selectSkillUsePos % 4;
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			Propaties.setButtonInfo(0, 1, 1);
			Propaties.setButtonInfo(0, 3, 0);
			// The left button empties an extra skill slot (index above 0) by writing -1 to both
			// fields. Main skills are left unchanged.
			if (selectSkill > 0){
				Propaties.setChrSkillInfo(selectChrPos, selectType, selectSkill, 0, -1);
				Propaties.setChrSkillInfo(selectChrPos, selectType, selectSkill, 1, -1);
				Common.calChrStatusValue(selectChrPos);
			}
		}
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 0, "");
			Propaties.setMenu(MENU.SKILL_SELECT_CHR);
		}
	}
	
	
	/** スキル設定のコマンドボタン処理 */
	private void processCommandButtonSkillSelectList() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Going back from the skill list restores the slot menu with "外す".
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "外す");
			Propaties.setMenu(MENU.SKILL_SELECT_USE);
		}
	}
	
	
	/** 転職(キャラクタ選択)のコマンドボタン処理 */
	private void processCommandButtonClassSelectChr() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving the class menu goes to the main menu.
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
			// Going back from the class list returns to character choice.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.CLASS_SELECT_CHR);
		}
	}
	
	
	/** クラス転職処理確認のコマンドボタン処理 */
	private void processCommandButtonClassSelectCheck() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Cancelling the class check returns to the class list.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
		}
	}
	
	
	/** 商店のコマンドボタン処理 */
	private void processCommandButtonShopSelectMenu() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving the shop goes to the main menu.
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
			// The left button sorts the sell list in the same way as the equip list.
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
			// Going back from buy-back returns to the shop menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.SHOP_SELECT_MENU);
		}
	}
	
	
	/** 魔石加工(武具選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneSetSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			// The left button sorts the equipment list for stone setting.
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
			// Going back from the stone list restores the equipment list with its sort button; its
			// cursor is still in (5,1) and (5,2).
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.SHOP_STONE_SET_SELECT_ITEM);
			setCommandButtonInfo(0, 1, "ｿｰﾄ");
		}
	}
	
	
	/** 魔石加工解除(武具選択)のコマンドボタン処理 */
	private void processCommandButtonShopStoneGetSelectItem() {
		
		//左コマンド処理
		if (Propaties.getButtonInfo(0, 3) == 1) {
			// The left button sorts the list for stone removal.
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
			// Going back from stone mixing returns to the shop menu.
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
			// Leaving status goes to the main menu.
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
			// Closing a status page returns to character choice.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.STATUS_SELECT_CHR);
		}
	}
	
	
	/** ゲーム設定のコマンドボタン処理 */
	private void processCommandButtonGameSetting() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving settings goes to the main menu.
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
			// Leaving the colosseum goes to the main menu.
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
			// Going back from the rank list returns to the colosseum menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
		}
	}
	
	
	/** 闘技場メダルのコマンドボタン処理 */
	private void processCommandButtonColosseumSelectMedal() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Going back from the medal list returns to the colosseum menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
		}
	}
	
	
	/** 図鑑のコマンドボタン処理 */
	private void processCommandButtonDictionary() {
		
		//右コマンド処理
		if (Propaties.getButtonInfo(1, 3) == 1) {
			// Leaving the dictionary goes to the main menu.
			Propaties.setButtonInfo(1, 1, 1);
			Propaties.setButtonInfo(1, 3, 0);
			setCommandButtonInfo(0, 1, "ｾｰﾌﾞ");
			setCommandButtonInfo(1, 1, "ﾍﾙﾌﾟ");
			Propaties.setMenu(MENU.MAIN);
		}
	}

	
////////////////////////////////////////////////////////////////////////
// Game処理  start 
////////////////////////////////////////////////////////////////////////
	protected void Draw(PROCESS process,Canvas curCanvas){
	    // Each case paints back to front: the scene first, then a fade rectangle if the process
	    // fades, then messages, the key pad and the command buttons. A fade therefore covers the
	    // scene while messages and controls stay visible. The fade height is 248 for battle and
	    // maze scenes, 350 for screens above the key pad, and 480 for the title.
	    switch(process){
	    // ---------------------------------------
	    // タウン画面 (メイン)
	    // ---------------------------------------
	    case TOWN:
	    	// The town scene follows the current menu, with error and info messages drawn over it.
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
    	    
		// ---------------------------------------
	    // 自動保存画面
	    // ---------------------------------------
	    case DATA_SAVE_COMP_CHECK:
	    	// The save notice is drawn over the town scene.
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
	    	DrawTownMain.drawDataSaveCheck(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // 戦闘画面選択載せ
	    // ---------------------------------------
	    case BATTLE_SELECT:
			// The battle screens differ only in state, not in layering, so the same five layers
			// repeat in each.
			DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

			
		// ---------------------------------------
	    // 戦闘画面ターン設定
	    // ---------------------------------------
	    case BATTLE_TURN_SET:
			DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

			
		// ---------------------------------------
	    // 戦闘画面選択実行
	    // ---------------------------------------
	    case BATTLE:
			DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;	

			
		// ---------------------------------------
	    // 戦闘終了時
	    // ---------------------------------------
	    case BATTLE_END:
			DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // 戦闘終了時アイテム入手
	    // ---------------------------------------
	    case BATTLE_GET_ITEM:
	    	// The item list replaces the battle scene while items are chosen.
	    	DrawBattleGetItem.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

			
		// ---------------------------------------
	    // 迷宮探索画面
	    // ---------------------------------------
	    case MAZE_SEARCH:
			// The maze scene stays visible behind the back-to-town choice and the fades.
			DrawMazeSearch.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
	
			
		// ---------------------------------------
	    // 迷宮探索画面のホワイトアウト
	    // ---------------------------------------
	    case MAZE_SEARCH_WHITE_OUT:    	
			// The white fade covers the maze area only (height 248), so the key pad stays visible.
			DrawMazeSearch.draw(curCanvas);
			drawWhiteOutIn(0,0,
					320,248,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // 戦闘画面表示前処理
	    // ---------------------------------------
	    case BATTLE_WHITE_IN:
	    	// The battle scene is drawn under the fading white, so it appears as the white clears.
	    	DrawBattleMain.draw(curCanvas);
	    	DrawBattleEffect.draw(curCanvas);
			drawWhiteOutIn(0,0,
					320,248,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
			
		// ---------------------------------------
	    // 戦闘画面終了前処理
	    // ---------------------------------------
	    case BATTLE_GET_ITEM_BLACK_OUT:
	    	// This black-out spans 350, covering the item list down to the key pad.
	    	DrawBattleGetItem.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
	    // ---------------------------------------
	    // 逃亡成功
	    // ---------------------------------------
	    case BATTLE_ESCAPE_SUCCESS:
	    	DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

	    // ---------------------------------------
	    // 逃亡失敗
	    // ---------------------------------------
	    case BATTLE_ESCAPE_FAILED:
	    	DrawBattleMain.draw(curCanvas);
			DrawBattleEffect.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;


	    // ---------------------------------------
	    // 戦闘終了時ブラックアウト
	    // ---------------------------------------
	    case BATTLE_BLACK_OUT:
	    	DrawBattleMain.draw(curCanvas);
	    	DrawBattleEffect.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,248,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			DrawNumric.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

		
		// ---------------------------------------
	    // 戦闘突入時エフェクト
	    // ---------------------------------------
	    case MAZE_BATTLE_EFFECT:
			// The encounter effect draws over the maze, with no message layer.
			DrawMazeSearch.draw(curCanvas);
			DrawMazeSearch.drawMazeBattleEffect(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
	    // ---------------------------------------
	    // フロア移動時ブラックアウト
	    // ---------------------------------------
	    case MAZE_FLOOR_BLACK_OUT:
			DrawMazeSearch.draw(curCanvas);
			drawBlackOutIn(0,0,
					320, 248, 
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // フロア移動時ブラックイン
	    // ---------------------------------------
	    case MAZE_FLOOR_BLACK_IN:
			DrawMazeSearch.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,248,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
						
		// ---------------------------------------
	    // (ラビリンス中) タウンに戻るの有無選択
	    // ---------------------------------------
	    case MAZE_BACK_TOWN_CHECK:
			// The choice panel is drawn over the maze scene.
			DrawMazeSearch.draw(curCanvas);
			DrawMazeSearch.drawMazeBackTownCheck(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // (ラビリンス中) タウンに戻る際のブラックアウト
	    // ---------------------------------------
	    case MAZE_TOWN_BLACK_OUT:
			DrawMazeSearch.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
	    // ---------------------------------------
	    // タウンに戻る際のブラックイン
	    // ---------------------------------------
	    case TOWN_BLACK_IN:    	
			// The town scene is drawn with the current menu under the fading black.
			DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
	    // ---------------------------------------
	    // タウンから迷宮へ向かう際のブラックアウト
	    // ---------------------------------------
	    case TOWN_MAZE_BLACK_OUT:    	
			DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // タウン画面のホワイトアウト
	    // ---------------------------------------
	    case TOWN_WHITE_OUT:
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			drawWhiteOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
	
		// ---------------------------------------
	    // タウンでのイベント
	    // ---------------------------------------
	    case TOWN_EVENT:
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;


		// ---------------------------------------
	    // キャラセット指定
	    // ---------------------------------------
	    case CHARA_SET:
			// Character setup draws its screen and its selection overlay.
			DrawCharaSet.draw(curCanvas);
			DrawCharaSet.drawChrSelect(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
	
		// ---------------------------------------
	    // キャラセット指定後タウンに戻る場合のブラックアウト
	    // ---------------------------------------
	    case CHARA_SET_BLACK_OUT:    	
  			DrawCharaSet.draw(curCanvas);
			DrawCharaSet.drawChrSelect(curCanvas);
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

	    // ---------------------------------------
	    // キャラセット指定から戻る際のブラックイン
	    // ---------------------------------------
	    case TOWN_CHARA_SET_BLACK_IN:    	
			DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
	    // ---------------------------------------
	    // タイトル画面のブラックイン
	    // ---------------------------------------
	    case TITLE_BLACK_IN:    	
	    	// The title fade covers the whole 480-high screen, and no key pad is drawn.
	    	DrawTitle.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,480,
					Propaties.getProcessTime(0), curCanvas);
			break;

	    // ---------------------------------------
	    // タイトル画面のブラックアウト
	    // ---------------------------------------
	    case TITLE_BLACK_OUT:    	
	    	DrawTitle.draw(curCanvas);
			drawBlackOutIn(0,0,
					320,480,
					Propaties.getProcessTime(0), curCanvas);
			break;
 			

	    // ---------------------------------------
	    // 設定画面でキャラセットを表示する際のブラックアウト
	    // ---------------------------------------
	    case SETTING_CHARA_SET_BLACK_OUT:    	
			DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			drawBlackOutIn(0,0,
					320,350,
					Propaties.getProcessTime(0), curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // ヘルプ
	    // ---------------------------------------
	    case HELP:
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
	    	DrawHelp.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
			
		// ---------------------------------------
	    // ソート設定
	    // ---------------------------------------
	    case SORT_SETTING:
			DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			DrawSortSetting.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
					    	
		// ---------------------------------------
	    // タイトル
	    // ---------------------------------------
		case TITLE:	    		
			// The plain title has no key pad or buttons; a tap starts the game.
			DrawTitle.draw(curCanvas);
			break;
	    }
	}
	
	/**
	 * 
	 * @param sx X座標
	 * @param sy Y座標
	 * @param ex X座標
	 * @param ey Y座標
	 * @param time 時間
	 * @param curCanvas Canvas
	 */
	private void drawWhiteOutIn(int sx,int sy,int ex,int ey,int time,
			Canvas curCanvas){
		// Fills a rectangle, given in design coordinates, with white whose alpha scales with
		// process time.
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		// Alpha = 255 * time / 100 in integer math: time 50 gives 127 and time 100 gives 255.
		paint.setColor(Color.argb(255*time/100, 255, 255, 255));
		Rect dstRect=new Rect(
				Common.getIntDimension(sx), Common.getIntDimension(sy), 
				Common.getIntDimension(ex), Common.getIntDimension(ey));
		curCanvas.drawRect(dstRect, paint);
	}
	
	
	/**
	 * 
	 * @param sx X座標
	 * @param sy Y座標
	 * @param ex X座標
	 * @param ey Y座標
	 * @param time 時間
	 * @param curCanvas Canvas
	 */
	private void drawBlackOutIn(int sx,int sy,int ex,int ey,int time,
			Canvas curCanvas){
		// The same as the white fade, but black: time 0 is clear and time 100 fully opaque.
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		// Alpha = 255 * time / 100; for example, time 30 gives 76.
		paint.setColor(Color.argb(255*time/100, 0, 0, 0));
		Rect dstRect=new Rect(
				Common.getIntDimension(sx), Common.getIntDimension(sy), 
				Common.getIntDimension(ex), Common.getIntDimension(ey));
		curCanvas.drawRect(dstRect, paint);
	}

	private void drawCommandButton(Canvas canvas){
		// Draws both command buttons in up to four layers: the base image, a press highlight, a
		// growing release glow, and the label.
		Paint         paint = new Paint();
		paint.setAntiAlias(true);
		
		Paint         paintLight = new Paint();
		paintLight.setAntiAlias(true);
		
		// Button rectangles in design coordinates (left, top, right, bottom): left button first,
		// right button second. checkCommandButton uses the same numbers for hit tests, so the two
		// tables must match.
		int bm[][]={
				{4,	354,101,	393},
				{219,354,316,	393},
		};

		// Label font metrics are taken once and used to center every label vertically.
		paint.setTextSize(Common.getFloatDimension(14));
		Paint.FontMetrics fm = paint.getFontMetrics();
		paint.setColor(Color.argb(255,0,0,0));
		// The whole 97 x 37 button image is scaled into each rectangle.
		Rect srcRect=new Rect(0,0,97,37);
		for (int i=0;i<2;i++){
			// ボタンの描画
			if (Propaties.getButtonInfo(i,0)>0){
				Rect dstRect=new Rect(
						Common.getIntDimension(bm[i][0]), 
						Common.getIntDimension(bm[i][1]), 
						Common.getIntDimension(bm[i][2]), 
						Common.getIntDimension(bm[i][3]) );
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BUTTON_COMMAND], srcRect, dstRect, null);
			}
			
			// タッチ時のライトを点灯
			if (Propaties.getButtonInfo(i, 2)==1){
				// Column 2 is 1 while a finger is pressing the button; the same image is redrawn
				// through a light filter.
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x00FFFFFF, 0x0020FF80);
	            paintLight.setColorFilter(mapFilter);
	            paintLight.setAlpha(200);
	            Rect dstRect=new Rect(
	            		Common.getIntDimension(bm[i][0]), 
	            		Common.getIntDimension(bm[i][1]), 
	            		Common.getIntDimension(bm[i][2]), 
	            		Common.getIntDimension(bm[i][3]) );
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BUTTON_COMMAND], srcRect, dstRect, paintLight);
			}
			
			// ライト移動
			int cnt=Propaties.getButtonInfo(i, 1);
			if (cnt>0){
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x0000FF44, 0x0011FF66);
	            paintLight.setColorFilter(mapFilter);
	            // The glow grows by cnt units on every side and fades as alpha 145 - cnt * 10; for
	            // example, cnt 5 is 5 units larger with alpha 95.
	            paintLight.setAlpha(145-cnt*10);
	            Rect dstRect=new Rect(
	            		Common.getIntDimension(bm[i][0]-cnt), 
	            		Common.getIntDimension(bm[i][1]-cnt), 
	            		Common.getIntDimension(bm[i][2]+cnt), 
	            		Common.getIntDimension(bm[i][3]+cnt) );
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BUTTON_COMMAND], srcRect, dstRect, paintLight);
			}
			
			
			// Labels are drawn only for shown buttons.
			if (Propaties.getButtonInfo(i,0)>0){
				String putmes=Propaties.getButtonName(i);
				// Centered horizontally at left + 49 minus half the text width, and vertically at
				// top + 19 minus the midpoint of the font's top and bottom.
				canvas.drawText(putmes, 
					Common.getIntDimension(bm[i][0]+49)-paint.measureText(putmes)/2, 
					Common.getIntDimension(bm[i][1]+19)-(fm.top + fm.bottom)/2,  paint);
			}
		}		
	}
	
	
	private void drawKey(Canvas canvas){
		// Draws the key pad: its background, four direction images, the center button and two
		// framed wells behind the command buttons.
		Paint         paintLight = new Paint();
		paintLight.setAntiAlias(true);
		Paint         paint = new Paint();
		paint.setAntiAlias(true);
		
		// The pad background fills design coordinates 0..320 by 350..480.
		Rect srcRect=new Rect(0,0,320,130);
		Rect dstRect=new Rect(
				Common.getIntDimension(0), 
				Common.getIntDimension(350), 
				Common.getIntDimension(320), 
				Common.getIntDimension(480) );
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.KEY_BG], srcRect, dstRect, null);

		// キーの描画
		for (int i=0;i<4;i++){
			// All four direction images share the 100..220 by 355..475 square and are layered over
			// one another.
			srcRect=new Rect(0,0,120,120);
			dstRect=new Rect(
					Common.getIntDimension(100), 
					Common.getIntDimension(355), 
					Common.getIntDimension(220), 
					Common.getIntDimension(475) );
			// KEY_UP + i picks images for touch keys 1..4 in order, which requires the four
			// constants to be consecutive.
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.KEY_UP+i], srcRect, dstRect, null);
			
			// Touch key k lights image k - 1, so 1 is up, 2 down, 3 left and 4 right.
			if (Propaties.getTouchKey()-1==i){
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x00FFFFFF, 0x0020FF80);
	            paintLight.setColorFilter(mapFilter);
	            paintLight.setAlpha(200);
				dstRect=new Rect(
						Common.getIntDimension(100), 
						Common.getIntDimension(355), 
						Common.getIntDimension(220), 
						Common.getIntDimension(475) );
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.KEY_UP+i], srcRect, dstRect, paintLight);
			}
		}
			
		// センターキーの描画
		{
			// The center button image goes on top of the four direction images.
			srcRect=new Rect(0,0,120,120);
			dstRect=new Rect(
					Common.getIntDimension(100), 
					Common.getIntDimension(355), 
					Common.getIntDimension(220), 
					Common.getIntDimension(475) );
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BUTTON_CENTER], srcRect, dstRect, null);
			// Touch key 5 is the center button.
			if (Propaties.getTouchKey()==5){
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x00FFFFFF, 0x0020FF80);
	            paintLight.setColorFilter(mapFilter);
	            paintLight.setAlpha(200);
	    		dstRect=new Rect(
	    				Common.getIntDimension(100), 
	    				Common.getIntDimension(355), 
	    				Common.getIntDimension(220), 
	    				Common.getIntDimension(475) );
	    		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BUTTON_CENTER], srcRect, dstRect, paintLight);
			}
		}

	    // Three rounded layers (dark outline, brown, lighter brown) form a well behind the left
	    // command button; drawCommandButton later draws the button over it.
	    RectF dstRectF=new RectF(
	    		Common.getIntDimension(7), 
	    		Common.getIntDimension(357),
	    		Common.getIntDimension(98),
	    		Common.getIntDimension(390));
	    paint.setColor(Color.argb(200, 0, 0, 0));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(8), 
				Common.getIntDimension(358),
				Common.getIntDimension(97),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 44, 25, 5));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(10), 
				Common.getIntDimension(360),
				Common.getIntDimension(97),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 84, 60, 10));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);

	    // The same three-layer well, behind the right command button.
	    dstRectF=new RectF(
	    		Common.getIntDimension(222), 
	    		Common.getIntDimension(357),
	    		Common.getIntDimension(313),
	    		Common.getIntDimension(390));
	    paint.setColor(Color.argb(200, 0, 0, 0));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(223), 
				Common.getIntDimension(358),
				Common.getIntDimension(312),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 44, 25, 5));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(225), 
				Common.getIntDimension(360),
				Common.getIntDimension(312),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 84, 60, 10));
	    canvas.drawRoundRect(dstRectF, 3, 3, paint);
	}
////////////////////////////////////////////////////////////////////////
// 入力情報のチェック
////////////////////////////////////////////////////////////////////////
	private void checkKey(int tx,int ty,boolean down){
		// The pad center is at design point (160, 415). The touch offset from it decides the key.
		int x=tx-Common.getIntDimension(160);
		int y=ty-Common.getIntDimension(415);
		// Distance from the pad center: under 25 scaled units is the center button, 25 to 60 the
		// direction ring, and 60 or more off the pad.
		double rx=Math.sqrt(x*x+y*y);
			
		// Only a new touch (down) or a touch already on a key updates the pad. A touch that begins
		// off the pad does not light it when it slides onto it.
		if (Propaties.getTouchKey()!=0 || down){
			// キータッチ
			if (rx<Common.getIntDimension(60)){			// center pad
				
				// The center button sets key 5 but leaves touchType and the held flag unchanged.
				if (rx<Common.getIntDimension(25)){		// center button
					Propaties.setTouchKey(5);
					
					
				}else{									// cursor
				
					// The larger axis decides the direction, and ties go to the vertical pair. For
					// example, offset (40, -10) is right (4). Screen y grows downward, so a
					// positive y is down (2).
					if (Math.abs(x)-Math.abs(y)>0){  			// |x| > |y|  -> left or right
						if (x>0){
							Propaties.setTouchKey(4);
							
						}else{
							Propaties.setTouchKey(3);
						}
						
					}else{										// |x| <= |y| -> top or bottom
						// Positive y means the touch is below the center: down.
						if (y>0){
							Propaties.setTouchKey(2);
						
						}else{
							Propaties.setTouchKey(1);
						}
					}	
					// A first press and a change of direction both step immediately and reload
					// touchCnt with 10. That count is the wait before key repeat starts.
					if (!downKeyIsPressed){
						// 最初に押されたら初回のみ処理を行う
						downKeyIsPressed=true;
						firstDownKey=true;
						touchType=Propaties.getTouchKey();
						touchCnt=10;
					}else {
						// Keyの変更があるかどうか
						if (touchType!=Propaties.getTouchKey()){
							// key の指定が変わった場合は第一回目は処理を行う
							firstDownKey=true;
							// Holding the same direction keeps touchCnt running, so the repeat
							// timing continues.
							touchType=Propaties.getTouchKey();
							touchCnt=10;
						}else {
							// key の指定に変更なし
							touchType=Propaties.getTouchKey();
						}
					}
				}
			}else{										// none
				// Sliding off the pad clears the key and stops any repeat.
				Propaties.setTouchKey(0);
				touchType=Propaties.getTouchKey();
				downKeyIsPressed=false;
			}
		}
	}
	
	private void checkCommandButton(int tx,int ty,boolean down){
		
		// Must match the table in drawCommandButton.
		int bm[][]={
				{4,	354,101,393},
				{219,354,316,393},
		};
		// Hidden buttons (column 0 at 0) are skipped, and their press state is not touched.
		for (int i=0;i<2;i++){
			if (Propaties.getButtonInfo(i,0)>0){	// ボタンが表示状態にあり、タッチと判定されれば処理を行う
				// The right and bottom edges are exclusive, matching the Rect used for drawing.
				if (tx>=Common.getIntDimension(bm[i][0]) && tx<Common.getIntDimension(bm[i][2]) && ty>=Common.getIntDimension(bm[i][1]) && ty<Common.getIntDimension(bm[i][3])){
					// A move never arms a button, so sliding onto one does not press it.
					if (down)
						Propaties.setButtonInfo(i,2,1);
				}else{
					// Sliding off a button disarms it, so the later release does not fire.
					Propaties.setButtonInfo(i,2,0);
				}
			}
		}
	}

	private void check_Down(int tx,int ty){
		// A touch-down can light a pad key and arm a button in the same event.
		checkKey(tx, ty,true);
		checkCommandButton(tx, ty,true);
	}
	
	private void check_Move(int tx,int ty){
		// Moves only update an existing pad touch and disarm buttons the finger has left.
		checkKey(tx, ty,false);
		checkCommandButton(tx, ty,false);
	}

	private void check_Up(int tx,int ty){
		// Uses the key lit by the last down or move, not the release point.
		if (Propaties.getTouchKey()==5){	// 決定ボタンを押しているかを確認する
			downCenterIsPressed=true;
		}
		
		// Releasing ends any held direction and its repeat.
		Propaties.setTouchKey(0);
		touchType=Propaties.getTouchKey();
		downKeyIsPressed=false;
		// An armed button becomes a pending press in column 3, which the handlers read on the next
		// tick. It also cancels a center press from the same release.
		for (int i=0;i<2;i++){
			// Column 2 is still 1 only if the finger stayed on the button from down to up.
			if (Propaties.getButtonInfo(i,2)==1){	// ボタンを一度でも押し、その後離した時
				Propaties.setButtonInfo(i,3,1);		// 光らせるフラグを立てる
				downCenterIsPressed=false;
			}
			Propaties.setButtonInfo(i,2,0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw touch coordinates go to the checks, which compare them with scaled design
		// coordinates.
		int tx=(int) event.getX();
		int ty=(int)event.getY();
		// Touches are ignored while the loop flag is off, before surfaceCreated and after
		// surfaceDestroyed.
		if (Propaties.getMainThread()){
			switch (event.getAction() ) {
			case MotionEvent.ACTION_DOWN:	// 指が触れた時
				check_Down(tx, ty);
				break;
			case MotionEvent.ACTION_UP:		// 指がなくなった時
				check_Up(tx, ty);
				break;
			case MotionEvent.ACTION_MOVE:	// スライド時
				check_Move(tx, ty);
				break;
			}
			// The gesture detector gets only single-pointer events; it is used for the title tap.
			if (event.getPointerCount()==1){
				gestureDetector.onTouchEvent(event);
			}
		}
		// Returns true so the view keeps receiving the move and up events of each touch.
		return true;
	}
	
////////////////////////////////////////////////////////////////////////
// Game処理  end 
////////////////////////////////////////////////////////////////////////






}
