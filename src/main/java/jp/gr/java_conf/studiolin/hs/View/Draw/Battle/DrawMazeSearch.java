/*
 * Draws the dungeon exploration screen and its overlays onto a Canvas. `draw` clears to black,
 * then layers, in order, the location panels, a background band, the four party sprites and the
 * battle status, so later layers cover earlier ones. The exploration progress read from game info
 * is divided by 1000 to give a percentage. That percentage sets both the progress label and the
 * horizontal position of the party and of the battle effect. The return-to-town dialog and the
 * battle effect are separate entry points drawn on top of the base screen.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawMazeSearch {

	// 探索画面描画
	public static void draw(Canvas canvas) {
		
		// 背景を黒く塗りつぶす
		canvas.drawColor(Color.BLACK);
		
		// 場所
		drawPlace(canvas);
		
		// 迷宮背景画像
		drawMazeBg(canvas);
		
		// 主人公画像
		drawMazeChr(canvas);
		
		// 戦闘ステータス描画
		DrawBattleStatus.draw(canvas);
		
	}
	
	// 探索画面→街へ帰る画面描画
	public static void drawMazeBackTownCheck(Canvas canvas) {
		
		// Cursor index for the yes/no choice: 0 selects the yes option and 1 selects the no
		// option, 100 layout units apart.
		int selectPos = Propaties.getMenuValue(20, 0);
		
		// Frame as {left, top, width, height} in layout units; the drawn frame reaches 8 units
		// past width and height.
		int[] frame = { 70, 130, 180, 46 };
		
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8),
				canvas);
		
		String drawCharacter = "街に帰還しますか？";
		DrawCharacter.DrawOutsideCharacter(drawCharacter, (frame[0] + 90), (frame[1] + 4 + 9), 18,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.CENTER, canvas);
		
		// 選択枠
		Common.drawWhiteSelect(Common.getIntDimension((frame[0] + 40 + selectPos * 100 - 36)),
				Common.getIntDimension((frame[1] + 28 - 1)), Common.getIntDimension((frame[0] + 40 + selectPos * 100 + 36)),
				Common.getIntDimension((frame[1] + 28 + 19)), canvas);
		
		// はい
		drawCharacter = "はい";
		DrawCharacter.DrawOutsideCharacter(drawCharacter, (frame[0] + 40), (frame[1] + 28 + 9), 18,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.CENTER, canvas);

		// いいえ
		drawCharacter = "いいえ";
		DrawCharacter.DrawOutsideCharacter(drawCharacter, (frame[0] + 140), (frame[1] + 28 + 9), 18,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.CENTER, canvas);

	}
	
	// 戦闘エフェクト
	public static void drawMazeBattleEffect(Canvas canvas) {
		
		// Integer division turns the stored progress into a whole percent, so 45999 becomes 45.
		int search = Propaties.getGameInfo(Const.GAME_INFO.SEARCH_PROGRESS) / 1000;
		// Frames 2 and 3 appear once this offset reaches 0 and 3, that is at process time 10 and
		// 13.
		int ps = Propaties.getProcessTime(0) - 10;
		
		// Maps 0 to 100 percent onto x 0 to 288, so a 32-wide tile at 100 percent ends at x 320;
		// at 50 percent x is 144.
		int dx = search * 288 / 100;
		int dy = 128;
		
		// 1枚目
		Rect srcRect = new Rect(0, 0, 32, 32);
		Rect dstRect = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy),
				Common.getIntDimension(dx + 32), Common.getIntDimension(dy + 32));
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.SEARCH_EFFECT], srcRect, dstRect, null);
		
		// Frames 2 and 3 share the row below frame 1, and frame 3 is drawn over frame 2.
		dy = 160;
		
		// 2枚目
		if (ps >= 0) {
			srcRect = new Rect(1 * 32, 0, (1 + 1) * 32,  1 * 32);
			dstRect = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy),
					Common.getIntDimension(dx + 32), Common.getIntDimension(dy + 32));
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.SEARCH_EFFECT], srcRect, dstRect, null);
			
			// 3枚目
			if (ps >= 3) {
				srcRect = new Rect(2 * 32, 0, (2 + 1) * 32,  1 * 32);
				dstRect = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy),
						Common.getIntDimension(dx + 32), Common.getIntDimension(dy + 32));
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.SEARCH_EFFECT], srcRect, dstRect, null);
				
			}
		}
		
	}
	
	// 主人公描画
	private static void drawMazeChr(Canvas canvas) {
		
		int search = Propaties.getGameInfo(Const.GAME_INFO.SEARCH_PROGRESS) / 1000;
		
		int chrNo;
		int ptn;
		int dx;
		int dy;
		
		// Drawing from index 3 down to 0 puts member 0 on top. Each member sits 16 units further
		// left, so at 50 percent the x values are 144, 128, 112 and 96.
		for (int i = 3; i >= 0; i--) {
			
			// キャラ番号取得
			chrNo = Propaties.getChrInfo(i, Const.CHR_INFO.NO);
			
			// パターン
			ptn = Propaties.getAnimePattern(4);
			
			dx = (search * 288 / 100)  - (i * (32 / 2) );
			dy = (32 * 5);
			
			// Source column is 384 plus 32 per animation pattern; the row is 32 pixels per
			// character number.
			Rect srcRect = new Rect(ptn * 32 + 384, 32 * chrNo,
					ptn * 32 + 384 + 32, (32 * chrNo) + 32);
			Rect dstRect = new Rect(Common.getIntDimension(dx), Common.getIntDimension(dy),
					Common.getIntDimension(dx + 32), Common.getIntDimension(dy + 32));
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.CHARACTER], srcRect, dstRect, null);
			
		}
		
	}
	
	// 場所表示
	private static void drawPlace(Canvas canvas) {
		
		int[] frame = new int[4];
		int map = Propaties.getGameInfo(Const.GAME_INFO.MAP);
		int floor = Propaties.getGameInfo(Const.GAME_INFO.FLOOR);
		int search = Propaties.getGameInfo(Const.GAME_INFO.SEARCH_PROGRESS) / 1000;
		String drawCharacter;
		
		int lvPtn = Propaties.getMazeFloorLv(map, 2);
		
		frame[0] = 8;
		frame[1] = 86;
		frame[2] = 180;
		frame[3] = 18;
		
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8),
				canvas);
		
		// Floor is zero-based for display: floor 0 shows as "1F" when lvPtn is 1, and as "B1F"
		// otherwise.
		if (lvPtn == 1) {
			// 迷宮/F
			drawCharacter = Propaties.getMazeName(map) + " " + (floor + 1) + "F";
		}
		else {
			// 迷宮/B?F
			drawCharacter = Propaties.getMazeName(map) + " B" + (floor + 1) + "F";
		}
		DrawCharacter.DrawOutsideCharacter(drawCharacter, (frame[0] + 4), (frame[1] + 4 + 8), 16,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.LEFT, canvas);
		
		
		// The frame array is reused for the second, right-hand panel holding the progress
		// percentage.
		frame[0] = 204;
		frame[1] = 86;
		frame[2] = 100;
		frame[3] = 18;
		
		Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8),
				canvas);
		
		// 探索度/?%
		drawCharacter = "探索度 " + search + "%";
		DrawCharacter.DrawOutsideCharacter(drawCharacter, (frame[0] + 4), (frame[1] + 4 + 8), 16,
				Color.argb(255,255,255,255), Color.argb(255,0,0,0), ALIGN.LEFT, canvas);
		
	}

	// 迷宮背景画像
	private static void drawMazeBg(Canvas canvas) {
		
		// Only the top 80 pixel rows of the background image are used, stretched across the full
		// width into the band from y 120 to 200.
		Rect srcRect = new Rect(0, 0, GameResorce.imgSystem[Const.SYSTEM_RES.BG].getWidth(),
				80);
		Rect dstRect = new Rect(Common.getIntDimension(0f), Common.getIntDimension(120f),
				Common.getIntDimension(320f), Common.getIntDimension(200f));
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.BG], srcRect, dstRect, null);
		
	}
	
}
