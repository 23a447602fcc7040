package jp.gr.java_conf.studiolin.hs.View;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import jp.gr.java_conf.studiolin.hs.Propaties;

/**
 * Moves the list and character cursors for the menus. Every handler uses one key-repeat scheme.
 * The first call after a direction key goes down moves the cursor at once. While the key stays
 * held, the cursor moves only when touchCnt reaches 0, and touchCnt is then set to 3, so a held
 * key moves one step every fourth call.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
	// キーの入力状態
	int touchCnt;	// キーリピートまでのカウンタ
	int touchType;	// 押されているキーの種類
	/**
	 * Cleared by the first move of a press; while it is false, movement is paced by touchCnt
	 * instead. The first move never resets touchCnt, so the wait before the first repeat depends
	 * on whatever value touchCnt holds at that moment.
	 */
	private boolean firstDownKey = false;	// 方向指示キーを押した時真

	// 選択項目を移動する[ショップメニュー、売る - アイテム選択]
	private void processMoveShopSellSelectItemKey() {
		// The list shows a window of five rows. The list position is the row inside that window (0
		// to 4), and the scroll position is the index of the top row, so the selected item is
		// scroll + position. The sell, back, stone-set item, stone-get and stone-mix handlers all
		// read and write these same slots 5,1 and 5,2.
		int selectListPos = Propaties.getMenuValue(5, 1);				// リスト位置
		int selectListScrollPos = Propaties.getMenuValue(5, 2);			// リストのスクロール位置
		int itemListCount = Propaties.getItemListCount();			// アイテムリスト数
		// Only touchType 1 and 2 move this list; any other value returns without touching touchCnt
		// or the stored positions.
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) { // 最初の一回押し
				firstDownKey = false;
				selectListPos--;
				// Stepping up past row 0 either scrolls the window back by one item or, at the
				// very top, wraps to the last item.
				if (selectListPos < 0){ // データの先頭 
					if (selectListScrollPos == 0){		// スクロールの先頭 
						// With fewer than five items there is nothing to scroll, so the last item
						// sits on row itemListCount - 1 of an unscrolled window.
						if (itemListCount < 5){
							selectListScrollPos = 0;
							selectListPos = itemListCount - 1;
						} else {
							// Otherwise the window is scrolled so its bottom row shows the last
							// item. For 8 items, scroll 3 and row 4 select item 7.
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
				// Repeat branch: touchCnt counts down 3, 2, 1, 0 between moves, so one step
				// happens every fourth call.
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos--;
					// Same wrap and scroll rules as the first press.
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
				// The end-of-data test comes before the window test, so a list shorter than five
				// wraps to the top as soon as the cursor passes its last item. For 3 items, row 2
				// plus one gives 0 + 3 >= 3, which resets both values to 0.
				if ((selectListScrollPos + selectListPos) >= itemListCount){	// データの終わり
					selectListScrollPos = 0;
					selectListPos = 0;
				} else if (selectListPos > 4){	// 表示幅より大きい 
					if (selectListScrollPos == (itemListCount - 5)){	// スクロール端 
						selectListScrollPos = 0;
						selectListPos = 0;
					} else {	// スクロール途中
						// Scrolling keeps the cursor on the bottom row. For 8 items, stepping down
						// from scroll 0 and row 4 gives scroll 1 and row 4, which is item 5.
						selectListScrollPos++;
						selectListPos = 4;
					}
				}
				// Both slots are written on every move, even when only one of the two values
				// changed.
				Propaties.setMenuValue(5, 1, selectListPos);
				Propaties.setMenuValue(5, 2, selectListScrollPos);
			} else {	// ２回目以降
				if (touchCnt == 0) {
					touchCnt = 3;
					selectListPos++;
					// Same end-of-data and scroll rules as the first press.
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
		// Same movement rules as the sell list, on the same slots 5,1 and 5,2 and bounded by the
		// same getItemListCount.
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
		// Same movement rules as the sell list, on slots 5,1 and 5,2 with getItemListCount.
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
		// Uses slots 5,3 and 5,4 and getItemListCount2, so the stone cursor is stored apart from
		// the item cursor in slots 5,1 and 5,2 and is bounded by a different count. The wrap and
		// scroll rules match the item lists.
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
				// Written back to slots 5,3 and 5,4, not 5,1 and 5,2, so the item cursor is left
				// as it was.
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
		// Same movement rules as the sell list, on slots 5,1 and 5,2 with getItemListCount.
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
		// Same movement rules as the sell list, on slots 5,1 and 5,2 with getItemListCount.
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
		// The character index cycles through 0 to 3 in slot 2,0. Stepping below 0 goes to 3 and
		// stepping above 3 goes back to 0, with no scrolling.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		if (touchType == 1) {
			// マイナスキー
			if (firstDownKey) {	// 一回目
				firstDownKey = false;
				selectChrPos--;
				if (selectChrPos < 0) selectChrPos = 3;
				Propaties.setMenuValue(2, 0, selectChrPos);
			} else {	// ２回目以降
				// Same repeat pacing as the list handlers: one step every fourth call while the
				// key is held.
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
		// Same cycling on slot 2,0 as processMoveStatusSelectChrKey, but driven by touchType 3 and
		// 4 rather than 1 and 2. Both handlers therefore move the same character index.
		int selectChrPos = Propaties.getMenuValue(2, 0);
		// touchType 1 and 2 do nothing here, so only keys 3 and 4 change the shown character.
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

}
