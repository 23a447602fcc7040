package jp.gr.java_conf.studiolin.hs.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * The loop period is 1000 / 25 = 40 ms per tick.
	 */
	private static final int FPS = 25;
	/**
	 * Executor
	 */
	private static ScheduledExecutorService executor;

	/**
	 * ゲームリソース
	 */
	private static GameResorce gameRecorce;

	/**
	 * 乱数
	 */
	private static Random rnd = new Random();
	private Context context;
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleGestureDetector;
	private boolean downKeyIsPressed = false;
	private boolean downCenterIsPressed = false;
	private boolean firstDownKey = false;
	int battleWait = 0;
	boolean firstClear = false;

	int touchCnt;
	int touchType;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public MainView(final Context context) {
		super(context);
		// The resource holder is static, so each new view replaces the one shared by all
		// instances.
		gameRecorce = new GameResorce(context);
		this.context = context;

		// コンポーネントに登録
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * The surface can be recreated, so the detectors and a fresh executor are set up each time it
	 * is. The previous executor was shut down in surfaceDestroyed.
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
			public void run() {
				//ゲームのメインループ							
				if (Propaties.getMainThread()) {
					// 描画するCanvasを取得
					final Canvas c = getHolder().lockCanvas();
					// The process is read once per tick and passed to both calls, so a state
					// change made inside checkAction is drawn only from the next frame.
					final PROCESS process = Propaties.getProcess();

					checkAction(process);
					Draw(process, c);

					// 描画したCanvasを破棄
					getHolder().unlockCanvasAndPost(c);

				}
			}
		}, 1000 / FPS, 1000 / FPS, TimeUnit.MILLISECONDS);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// ループを解除
		Propaties.setMainThread(false);
		// The flag is cleared before shutdown, so a tick already queued or running skips locking
		// the canvas instead of drawing on a destroyed surface.
		executor.shutdown();
	}

	/***********************************************
	 * アクション制御
	 ***********************************************/
	//アクティビティからの処理をすべて集めてまとめる場所
	private void checkAction(PROCESS process) {
		//描画用タイマー
		Propaties.calAnimeTime(1);//アニメーションさせた時間/1

		switch (process) {
		case TITLE://タイトル
			
			break;
		case TOWN:
			townRestCheck();

			processMoveMenuKey();
			processCenterMenuKey();
			processCommandButtonMenu();
			break;
			
		case DATA_SAVE_COMP_CHECK://セーブデータ読み込み時確認
			townRestCheck();
			
			processCenterDataSaveCompCheckKey();
			break;
			
		case BATTLE_ENCOUNT://バトル
			// This runs for a single tick: it sets up the battle once and moves on at once.
			Propaties.setAutoBattle(false);
			Battle.setBattleMon();
			Battle.setBattleChr();
			Propaties.setProcess(PROCESS.BATTLE_WHITE_IN);
			break;
		case BATTLE_SELECT://バトル選択
			processCommandButtonBattleSelect();
			break;
		case BATTLE_TURN_SET:
			Battle.setBattleTurn();
			Battle.setBattleTurnChr();
			Propaties.setProcess(PROCESS.BATTLE);
			break;
		case BATTLE:
			Battle.calBattleAction();
			processCommandButtonBattle();
			break;
		case BATTLE_END:
			processCenterBattleEndKey();
			break;
		case BATTLE_GET_ITEM:
			processMoveBattlGetItemKey();
			processCenterBattlGetItemKey();
			processCommandButtonBattlGetItem();
			break;
		case MAZE_SEARCH:
			processMazeSearch();
			processCommandButtonMazeSearch();
			break;
		case MAZE_SEARCH_WHITE_OUT:
			// Fade counters step 10 per tick from 0 to 100, which is 10 ticks or 400 ms at 25 FPS.
			// This out-fade leaves the counter at 100 so BATTLE_WHITE_IN can count it back down to
			// 0.
			if(Propaties.getProcessTime(0)>=100){
				Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			
			break;
		case BATTLE_WHITE_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.BATTLE_SELECT);
				setCommandButtonInfo(0,1,"戦う");
				// In a boss battle the second button gets 0 and an empty label instead of the
				// escape command.
				if(Propaties.getBossFlag()){
					setCommandButtonInfo(1,0,"");
				}else{
					setCommandButtonInfo(1,1,"逃げる");
				}
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		case BATTLE_GET_ITEM_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				
				if(Propaties.getBossFlag()){
					//迷宮クリア
					if(!Propaties.getColosseumFlag()){
						// A colosseum boss does not count as a maze clear. processMazeClear also
						// sets firstClear, which TOWN_BLACK_IN reads.
						processMazeClear();
					}
					
					Sound.playBGM(0, true);
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setMenu(MENU.MAIN);
					gameRecorce.getSystemResorce("bg_" + 0,1,-1);
					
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
		case BATTLE_ESCAPE_SUCCESS:
			// The escape pause steps by 1, so 20 ticks is 800 ms. The counter is reset to 0
			// because BATTLE_BLACK_OUT counts up from 0.
			if(Propaties.getProcessTime(0)>=20){
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.BATTLE_BLACK_OUT);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			
			break;
		case BATTLE_ESCAPE_FAILED:
			if(Propaties.getProcessTime(0)>=20){
				Propaties.setProcess(PROCESS.BATTLE_TURN_SET);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			break;
			
		case BATTLE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				// The player goes back to town after a boss fight or when the win/lose flag is 0.
				// Otherwise the maze search resumes. The boss flag is cleared only on the town
				// path.
				if(Propaties.getBossFlag() || Propaties.getWinLoseFlag()==0){
					Propaties.setBossFlag(false);
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
					Propaties.setMenu(MENU.MAIN);
					gameRecorce.getSystemResorce("bg_" + 0,1,-1);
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
		case MAZE_BATTLE_EFFECT:
			// The equality test plays the sound effect only once, on the 13th tick of the effect.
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
				// This resets the counter to 0 so MAZE_SEARCH_WHITE_OUT counts up from 0. Without
				// it the 30 left here would shorten that fade.
				Propaties.setProcessTime(0, 0);
				Propaties.setProcess(PROCESS.MAZE_SEARCH_WHITE_OUT);
			}else{
				Propaties.calProcessTime(0, 1);
			}
			break;
			
		case MAZE_FLOOR_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				//次の階へ
				Propaties.calGameInfo(2, 1);
				Propaties.setGameInfo(5, Propaties.getGameInfo(1));
				Propaties.setGameInfo(6,Propaties.getGameInfo(2));
				Propaties.setGameInfo(3, 0);
				Propaties.setProcess(PROCESS.MAZE_FLOOR_BLACK_IN);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		case MAZE_FLOOR_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.MAZE_SEARCH);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
			
		case MAZE_BACK_TOWN_CHECK:
			processMoveMazeBackTownCheck();
			processMazeBackTownCheck();
			processCommandButtonMazeBackTownCheck();
			break;
			
		case MAZE_TOWN_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Propaties.setMenu(MENU.MAIN);
				gameRecorce.getSystemResorce("bg_" + 0, 1, -1);
				Propaties.setProcess(PROCESS.TOWN_BLACK_IN);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		case TOWN_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				
				//コロシアムのイベント
				if(Propaties.getColosseumFlag()){					
					Sound.stopBGM();
					Sound.playBGM(0, true);
					Propaties.setColosseumFlag(false);	
					
					if(processColosseumClear()){
						setCommandButtonInfo(0,0,"");
						Propaties.setMenu(MENU.EVENT);
						Propaties.setProcess(PROCESS.TOWN_EVENT);
					}else{
						setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
						setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
						Propaties.setProcess(PROCESS.TOWN);				
					}					
					
				}else if(Propaties.getGameInfo(1)==15 && firstClear &&Propaties.getWinLoseFlag()==1){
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
		case TOWN_MAZE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(1, true);
				// The maze background is chosen from the floor level of the maze in game info 1.
				gameRecorce.getSystemResorce("bg_" + Propaties.getMazeFloorLv(Propaties.getGameInfo(1),1), 1, -1);
				
				// The counter is left at 100, so MAZE_FLOOR_BLACK_IN fades in from full black.
				Propaties.setProcess(PROCESS.MAZE_FLOOR_BLACK_IN);
				setCommandButtonInfo(0,0,"");
				setCommandButtonInfo(1,1,"帰還");
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		case TOWN_WHITE_OUT:
			if(Propaties.getProcessTime(0)>=100){
				gameRecorce.getSystemResorce("bg_11",1,-1);
				Propaties.setProcess(PROCESS.BATTLE_ENCOUNT);
			}else{
				Propaties.calProcessTime(0, 10);
			}
			
			break;
			
		case TOWN_EVENT:
			townRestCheck();
			
			processCenterEventKey();
			break;
			
		case CHARA_SET_BLACK_IN://キャラクター設定
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.CHARA_SET);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		case CHARA_SET:
			processMoveCharaSetKey();
			processCenterCharaSetKey();
			processCommandButtonCharaSet();
			break;
		case CHARA_SET_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(0, true);	
				Propaties.setMenu(MENU.MAIN);
				gameRecorce.getSystemResorce("bg_" + 0, 1, -1);			
				Propaties.setProcess(PROCESS.TOWN_CHARA_SET_BLACK_IN);				
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		case TOWN_CHARA_SET_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				// With no loaded data, event 10 plays once, and setting dataLoad to true keeps it
				// from playing again.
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
		case TITLE_BLACK_IN:
			if(Propaties.getProcessTime(0)<=0){
				Propaties.setProcess(PROCESS.TITLE);
			}else{
				Propaties.calProcessTime(0, -10);
			}
			break;
		case TITLE_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				//新しく始める
				if(!Propaties.getDataLoad()){
					Sound.stopBGM();
					Sound.playBGM(5, true);	
					setCommandButtonInfo(0,1,"決定");
					gameRecorce.getSystemResorce("bg_" + 12, 1, -1);
					Propaties.setProcess(PROCESS.CHARA_SET);
				}else{
					Sound.stopBGM();
					Sound.playBGM(0, true);		
					gameRecorce.getSystemResorce("bg_" + 0, 1, -1);			
					Propaties.setProcess(PROCESS.TOWN);
					Propaties.setMenu(MENU.MAIN);		
					setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
					setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
				}
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
		case SETTING_CHARA_SET_BLACK_OUT:
			if(Propaties.getProcessTime(0)>=100){
				Sound.stopBGM();
				Sound.playBGM(5, true);		
				setCommandButtonInfo(0,1,"決定");
				setCommandButtonInfo(1,0,"");
				gameRecorce.getSystemResorce("bg_" + 12, 1, -1);			
				Propaties.setProcess(PROCESS.CHARA_SET);			
			}else{
				Propaties.calProcessTime(0, 10);
			}
			break;
			
		case HELP:
			townRestCheck();
			
			processMoveHelpKey();
			processCommandButtonHelp();
			break;
			
		case SORT_SETTING:
			townRestCheck();
			
			processMoveSortSettingKey();
			processCommandButtonSortSetting();
			break;
		}	
		
		// These counters advance on every tick, whatever the process.
		Common.calNumeric();
		Common.calBattleEffect();
		
		calCommandButton();
	}


	// 拡大縮小
	private class simpleOnScaleGestureListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
	}

	// タッチ、フリック処理
	private final GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		// シングルタッチ処理
		public boolean onSingleTapConfirmed(final MotionEvent e) {
			// 画面の位置(px)取得
			final int touchPositionX = (int) e.getX();
			final int touchPositionY = (int) e.getY();
			
			// Taps are ignored while the loop is stopped. Only the title screen reacts, by
			// starting its fade-out.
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

		@Override
		// ダブルタッチ処理
		public boolean onDoubleTap(final MotionEvent e) {
			// 画面の位置(px)取得
			final int touchPositionX = (int) e.getX();
			final int touchPositionY = (int) e.getY();

			if (!Propaties.getMainThread()) {

			}
			return false;
		}

		@Override
		// スクロール処理
		public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
				final float distanceX, final float distanceY) {

			if (!Propaties.getMainThread()) {

			}
			return false;
		}
	};

	private void processMazeClear(){
		int map = Propaties.getGameInfo(1);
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
		
		Propaties.setGameInfo(5,0);
		Propaties.setGameInfo(6,0);
	}

	private boolean processColosseumClear(){
		int selectListPos = Propaties.getMenuValue(7, 0);
		int selectListScrollPos = Propaties.getMenuValue(7, 1);
		// The entry is the cursor position plus the scroll offset. For example, cursor 2 and
		// scroll 3 select list entry 5.
		int colosseumNo = Propaties.getColosseumListInfo(selectListPos + selectListScrollPos);
		boolean eventFlag = false;
				
		if(Propaties.getWinLoseFlag()!=0){
			//クリアさせる場合
			if(Propaties.getCanColosseumListInfo(colosseumNo)!=3){
				Propaties.setCanColosseumListInfo(colosseumNo, 3);
				eventFlag = true;
				Propaties.setEventNo(colosseumNo);
				Propaties.setEventLine(0);
				
				// The next colosseum is unlocked only below 9, so the highest entry this can
				// unlock is 9.
				if(colosseumNo<9){
					Propaties.setCanColosseumListInfo(colosseumNo+1, 2);
				
				}
			}			
		}		
		// This is true only on the first win of that colosseum, when its event has been set.
		return eventFlag;
	}






}
