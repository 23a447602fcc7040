package jp.gr.java_conf.studiolin.hs.View;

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
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleEffect;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleGetItem;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleMain;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawBattleMessage;
import jp.gr.java_conf.studiolin.hs.View.Draw.Battle.DrawMazeSearch;
import jp.gr.java_conf.studiolin.hs.View.Draw.Common.DrawCharaSet;
import jp.gr.java_conf.studiolin.hs.View.Draw.Common.DrawTitle;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawNumric;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawHelp;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawSortSetting;
import jp.gr.java_conf.studiolin.hs.View.Draw.Town.DrawTownMain;

/**
 * Game surface view: drawing routines for each game process, the on-screen key
 * and command buttons, and the touch handling that drives them.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback{
	
////////////////////////////////////////////////////////////////////////
// touch 関連  start 
////////////////////////////////////////////////////////////////////////
	private boolean downKeyIsPressed=false;
	private boolean downCenterIsPressed=false;
	/**
	 * downKeyIsPressed tells a new direction press from a held one. firstDownKey and touchCnt are
	 * set on each new press or change of direction.
	 */
	private boolean firstDownKey=false;
	private GestureDetector gestureDetector;
	int touchCnt;
	int touchType;
////////////////////////////////////////////////////////////////////////
// touch 関連 end  
////////////////////////////////////////////////////////////////////////


////////////////////////////////////////////////////////////////////////
// Game処理  start 
////////////////////////////////////////////////////////////////////////
	protected void Draw(PROCESS process,Canvas curCanvas){
	    // Each case paints back to front, with the key pad and command buttons last so fades never
	    // dim them. Title cases draw no controls, and a process without a case leaves the canvas
	    // unchanged.
	    switch(process){
	    // ---------------------------------------
	    // タウン画面 (メイン)
	    // ---------------------------------------
	    case TOWN:
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
    	    
		// ---------------------------------------
	    // 自動保存画面
	    // ---------------------------------------
	    case DATA_SAVE_COMP_CHECK:
	    	DrawTownMain.drawTownMain(curCanvas,Propaties.getMenu());
	    	DrawTownMain.drawDataSaveCheck(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
			
		// ---------------------------------------
	    // 戦闘画面選択載せ
	    // ---------------------------------------
	    case BATTLE_SELECT:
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
	    	DrawBattleGetItem.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;

			
		// ---------------------------------------
	    // 迷宮探索画面
	    // ---------------------------------------
	    case MAZE_SEARCH:
			DrawMazeSearch.draw(curCanvas);
			DrawBattleMessage.draw(curCanvas);
			drawKey(curCanvas);
			drawCommandButton(curCanvas);
			break;
	
			
		// ---------------------------------------
	    // 迷宮探索画面のホワイトアウト
	    // ---------------------------------------
	    case MAZE_SEARCH_WHITE_OUT:    	
			DrawMazeSearch.draw(curCanvas);
			// Fades cover base height 248 for the upper play area, 350 for everything above the
			// key pad, or 480 for the full title screen. A message drawn after the fade stays
			// visible through it.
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
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		// Alpha treats time as a percentage with integer division: 0 is clear, 100 is opaque
		// white, and 50 gives 127.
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
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		// This uses the same percent-to-alpha rule as the white fade: 100 gives opaque black and
		// 40 gives 102.
		paint.setColor(Color.argb(255*time/100, 0, 0, 0));
		Rect dstRect=new Rect(
				Common.getIntDimension(sx), Common.getIntDimension(sy), 
				Common.getIntDimension(ex), Common.getIntDimension(ey));
		curCanvas.drawRect(dstRect, paint);
	}

	private void drawCommandButton(Canvas Canvas ){
		Paint         paint = new Paint();
		paint.setAntiAlias(true);
		
		Paint         paintLight = new Paint();
		paintLight.setAntiAlias(true);
		
		// Button bounds are in base units as {left, top, right, bottom}. checkCommandButton keeps
		// its own copy, and the two must stay equal for hit tests to match what is drawn.
		int bm[][]={
				{4,	354,101,	393},
				{219,354,316,	393},
		};

		paint.setTextSize(Common.getFloatDimension(14));
		Paint.FontMetrics fm = paint.getFontMetrics();
		paint.setColor(Color.argb(255,0,0,0));
		// The 97x37 source is stretched into each 97x39 base-unit rect.
		Rect srcRect=new Rect(0,0,97,37);
		for (int i=0;i<2;i++){
			// ボタンの描画
			if (Propaties.getButtonInfo(i,0)>0){
				Rect dstRect=new Rect(
						Common.getIntDimension(bm[i][0]), 
						Common.getIntDimension(bm[i][1]), 
						Common.getIntDimension(bm[i][2]), 
						Common.getIntDimension(bm[i][3]) );
				Canvas.drawBitmap(GameResorce.imgSystem[9], srcRect, dstRect, null);
			}
			
			// タッチ時のライトを点灯
			if (Propaties.getButtonInfo(i, 2)==1){
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x00FFFFFF, 0x0020FF80);
	            paintLight.setColorFilter(mapFilter);
	            paintLight.setAlpha(200);
	            Rect dstRect=new Rect(
	            		Common.getIntDimension(bm[i][0]), 
	            		Common.getIntDimension(bm[i][1]), 
	            		Common.getIntDimension(bm[i][2]), 
	            		Common.getIntDimension(bm[i][3]) );
				Canvas.drawBitmap(GameResorce.imgSystem[9], srcRect, dstRect, paintLight);
			}
			
			// ライト移動
			int cnt=Propaties.getButtonInfo(i, 1);
			if (cnt>0){
				LightingColorFilter mapFilter =
	                  new LightingColorFilter(0x0000FF44, 0x0011FF66);
	            paintLight.setColorFilter(mapFilter);
	            paintLight.setAlpha(145-cnt*10);
	            Rect dstRect=new Rect(
	            		Common.getIntDimension(bm[i][0]-cnt), 
	            		Common.getIntDimension(bm[i][1]-cnt), 
	            		Common.getIntDimension(bm[i][2]+cnt), 
	            		Common.getIntDimension(bm[i][3]+cnt) );
				Canvas.drawBitmap(GameResorce.imgSystem[9], srcRect, dstRect, paintLight);
			}
			
			
			if (Propaties.getButtonInfo(i,0)>0){
				String putmes=Propaties.getButtonName(i);
				// Text is centered on base point (left+49, top+19). Subtracting half of the font
				// metrics' top+bottom shifts the baseline so the glyphs sit centered vertically.
				Canvas.drawText(putmes, 
					Common.getIntDimension(bm[i][0]+49)-paint.measureText(putmes)/2, 
					Common.getIntDimension(bm[i][1]+19)-(fm.top + fm.bottom)/2,  paint);
			}
		}		
	}
	
	
	private void drawKey(Canvas Canvas ){
		Paint         paintLight = new Paint();
		paintLight.setAntiAlias(true);
		Paint         paint = new Paint();
		paint.setAntiAlias(true);
		
		// The pad background fills base y 350..480, the band below the 350 fade limit.
		Rect srcRect=new Rect(0,0,320,130);
		Rect dstRect=new Rect(
				Common.getIntDimension(0), 
				Common.getIntDimension(350), 
				Common.getIntDimension(320), 
				Common.getIntDimension(480) );
		Canvas.drawBitmap(GameResorce.imgSystem[4], srcRect, dstRect, null);

		// キーの描画
		for (int i=0;i<4;i++){
			srcRect=new Rect(0,0,120,120);
			dstRect=new Rect(
					Common.getIntDimension(100), 
					Common.getIntDimension(355), 
					Common.getIntDimension(220), 
					Common.getIntDimension(475) );
			Canvas.drawBitmap(GameResorce.imgSystem[5+i], srcRect, dstRect, null);
			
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
				Canvas.drawBitmap(GameResorce.imgSystem[5+i], srcRect, dstRect, paintLight);
			}
		}
			
		// センターキーの描画
		{
			srcRect=new Rect(0,0,120,120);
			dstRect=new Rect(
					Common.getIntDimension(100), 
					Common.getIntDimension(355), 
					Common.getIntDimension(220), 
					Common.getIntDimension(475) );
			Canvas.drawBitmap(GameResorce.imgSystem[3], srcRect, dstRect, null);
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
	    		Canvas.drawBitmap(GameResorce.imgSystem[3], srcRect, dstRect, paintLight);
			}
		}

	    // These panels sit inside the command button rects. Draw calls drawKey before
	    // drawCommandButton, so a shown button covers its panel and a hidden one leaves it
	    // visible. Each panel is a dark edge at alpha 200, then two translucent brown layers, the
	    // last inset by 2 at top-left. The corner radius 3 is in pixels, not scaled.
	    RectF dstRectF=new RectF(
	    		Common.getIntDimension(7), 
	    		Common.getIntDimension(357),
	    		Common.getIntDimension(98),
	    		Common.getIntDimension(390));
	    paint.setColor(Color.argb(200, 0, 0, 0));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(8), 
				Common.getIntDimension(358),
				Common.getIntDimension(97),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 44, 25, 5));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(10), 
				Common.getIntDimension(360),
				Common.getIntDimension(97),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 84, 60, 10));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);

	    dstRectF=new RectF(
	    		Common.getIntDimension(222), 
	    		Common.getIntDimension(357),
	    		Common.getIntDimension(313),
	    		Common.getIntDimension(390));
	    paint.setColor(Color.argb(200, 0, 0, 0));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(223), 
				Common.getIntDimension(358),
				Common.getIntDimension(312),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 44, 25, 5));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);
		dstRectF=new RectF(
				Common.getIntDimension(225), 
				Common.getIntDimension(360),
				Common.getIntDimension(312),
				Common.getIntDimension(389));
	    paint.setColor(Color.argb(150, 84, 60, 10));
	    Canvas.drawRoundRect(dstRectF, 3, 3, paint);
	}
////////////////////////////////////////////////////////////////////////
// 入力情報のチェック
////////////////////////////////////////////////////////////////////////
	private void checkKey(int tx,int ty,boolean down){
		// Offsets are taken from the pad center at base point (160,415). That is the middle of the
		// key image rect 100..220 by 355..475, so the 60-unit radius below is half the 120-unit
		// image width.
		int x=tx-Common.getIntDimension(160);
		int y=ty-Common.getIntDimension(415);
		double rx=Math.sqrt(x*x+y*y);
			
		// Keys are only re-evaluated on a down event or while a key is already held, so a move
		// that starts outside the pad never picks up a key.
		if (Propaties.getTouchKey()!=0 || down){
			// キータッチ
			if (rx<Common.getIntDimension(60)){			// center pad
				
				if (rx<Common.getIntDimension(25)){		// center button
					Propaties.setTouchKey(5);
					
					
				}else{									// cursor
				
					// When |x| equals |y| the touch falls to the vertical branch. Screen y grows
					// downward, so y>0 is below center. The codes are 1 up, 2 down, 3 left, 4
					// right and 5 center.
					if (Math.abs(x)-Math.abs(y)>0){  			// |x| > |y|  -> left or right
						if (x>0){
							Propaties.setTouchKey(4);
							
						}else{
							Propaties.setTouchKey(3);
						}
						
					}else{										// |x| <= |y| -> top or bottom
						if (y>0){
							Propaties.setTouchKey(2);
						
						}else{
							Propaties.setTouchKey(1);
						}
					}	
					// The center button (5) skips this block, so only direction keys reset
					// firstDownKey and touchCnt. Pressing a key, or sliding onto a different
					// direction, sets firstDownKey and restarts touchCnt at 10. Holding the same
					// direction leaves both untouched.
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
							touchType=Propaties.getTouchKey();
							touchCnt=10;
						}else {
							// key の指定に変更なし
							touchType=Propaties.getTouchKey();
						}
					}
				}
			}else{										// none
				// Sliding off the pad releases the key as a lift would, but without the
				// center-confirm or button-release handling of check_Up.
				Propaties.setTouchKey(0);
				touchType=Propaties.getTouchKey();
				downKeyIsPressed=false;
			}
		}
	}
	
	private void checkCommandButton(int tx,int ty,boolean down){
		
		int bm[][]={
				{4,	354,101,393},
				{219,354,316,393},
		};
		for (int i=0;i<2;i++){
			if (Propaties.getButtonInfo(i,0)>0){	// ボタンが表示状態にあり、タッチと判定されれば処理を行う
				// Bounds are half-open in scaled pixels and must equal the bm table in
				// drawCommandButton. A move back inside a button keeps its state, so a button left
				// during a slide stays unlit until a new down.
				if (tx>=Common.getIntDimension(bm[i][0]) && tx<Common.getIntDimension(bm[i][2]) && ty>=Common.getIntDimension(bm[i][1]) && ty<Common.getIntDimension(bm[i][3])){
					if (down)
						Propaties.setButtonInfo(i,2,1);
				}else{
					Propaties.setButtonInfo(i,2,0);
				}
			}
		}
	}

	private void check_Down(int tx,int ty){
		checkKey(tx, ty,true);
		checkCommandButton(tx, ty,true);
	}
	
	private void check_Move(int tx,int ty){
		checkKey(tx, ty,false);
		checkCommandButton(tx, ty,false);
	}

	private void check_Up(int tx,int ty){
		// This must run before the touch key is cleared below; that order is what lets a lift on
		// the center button count as a confirm.
		if (Propaties.getTouchKey()==5){	// 決定ボタンを押しているかを確認する
			downCenterIsPressed=true;
		}
		
		Propaties.setTouchKey(0);
		touchType=Propaties.getTouchKey();
		downKeyIsPressed=false;
		for (int i=0;i<2;i++){
			// Column 2 is the held flag. Releasing a held button sets column 3 and cancels any
			// center confirm from the same lift, so one lift never triggers both.
			if (Propaties.getButtonInfo(i,2)==1){	// ボタンを一度でも押し、その後離した時
				Propaties.setButtonInfo(i,3,1);		// 光らせるフラグを立てる
				downCenterIsPressed=false;
			}
			Propaties.setButtonInfo(i,2,0);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int tx=(int) event.getX();
		int ty=(int)event.getY();
		if (Propaties.getMainThread()){
			// The action is compared unmasked, so secondary-pointer down and up events match no
			// case and are ignored here.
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
			// The gesture detector is fed only single-pointer events.
			if (event.getPointerCount()==1){
				gestureDetector.onTouchEvent(event);
			}
		}
		// Returning true even while the main thread flag is off keeps the view receiving the rest
		// of each gesture.
		return true;
	}
	
	private class simpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
	}
////////////////////////////////////////////////////////////////////////
// Game処理  end 
////////////////////////////////////////////////////////////////////////

}
