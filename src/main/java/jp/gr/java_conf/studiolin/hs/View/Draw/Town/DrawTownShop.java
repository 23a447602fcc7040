/*
 * Draws the town shop screens on an Android Canvas. These are a five-entry shop menu, an equipment
 * list used by four shop actions, and two stone lists, one for setting stones into equipment and
 * one for combining them. Each list screen also draws a gold box and a detail panel for the
 * highlighted entry. Cursor and scroll state come from Propaties.getMenuValue group 5, and list
 * contents come from other Propaties lists, so these must be set before drawing; nothing is kept
 * between calls. The two detail panels, drawEquipItem and drawBackItem, share one layout and
 * differ only in reading the player's item tables (getPs*) or the buyback tables (getSl*).
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

//********************************************************************************
//
// DrawTownShop
//
//********************************************************************************
public class DrawTownShop{

	/*-----------------------------------------------------------------*/
	/* SelectMenuの描画													*/
	/*-----------------------------------------------------------------*/
	public static void drawSelectMenu(Canvas canvas){

		// 業務変数
		String[] menuName = {
			"装備の売却",
			"装備の買戻し",
			"宝石の装着",
			"宝石の脱着",
			"宝石の合成"
		};
		// Draws the top shop menu and highlights the entry whose index equals menu value (5,0). A
		// value outside 0..4 leaves every row unhighlighted but still draws all five labels. The
		// list screens below use slots 1..4 of the same group, so this slot is separate from their
		// cursors.
		int selectMenuPos = Propaties.getMenuValue(5,0);
		// Holds a box as x, y, width and height in layout units. The white frame runs from (x, y)
		// to (x+width+8, y+height+8), which gives a 4-unit margin on each side. Boxes and bitmaps
		// pass through Common.getIntDimension, but text positions go to DrawCharacter as raw
		// layout numbers.
		int[] frame = new int[4];


		// 枠の描画
		frame[0] = 104; frame[1] = 56; frame[2] = 140; frame[3] = 120;
		// A height of 120 is exactly five rows of 24, so the five entries fill the box. Adding an
		// entry means growing frame[3] by 24.
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);


		// メニュー選択カーソルの描画
		for(int i=0; i<menuName.length; i++){
			// Row i spans y+4+i*24 to y+4+i*24+24. With y = 56, the third entry (i = 2) spans
			// 108..132 before scaling.
			if(selectMenuPos == i){
				Common.drawWhiteSelect(
					Common.getIntDimension(frame[0]+4),
					Common.getIntDimension(frame[1]+4+i*24),
					Common.getIntDimension(frame[0]+frame[2]+4),
					Common.getIntDimension(frame[1]+4+i*24+24),
					canvas
				);
			}
			// The label baseline is 11 units below the row top, near the middle of the 24-unit
			// row, and is drawn after the highlight so the text stays on top.
			DrawCharacter.DrawOutsideCharacter(
				menuName[i], frame[0]+4, frame[1]+4+i*24+11, 22,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
		}
	}


	/*-----------------------------------------------------------------*/
	/* SelectItemの描画													*/
	/*-----------------------------------------------------------------*/
	public static void drawSelectItem(Canvas canvas, int sourceNo){

		// 業務変数
		int selectListPos = Propaties.getMenuValue(5,1);
		// Draws a five-row scrolling equipment list, a position counter, the gold box and a detail
		// panel for the selected item. sourceNo 1 reads the buyback tables (getSl*) and every
		// other value reads the player's tables (getPs*); values 0..3 also pick the title. Scroll
		// is the list index shown in the first row, and the cursor is relative to the visible
		// rows. Slots 1 and 2 are also used by drawSelectMixStone.
		int selectListScrollPos = Propaties.getMenuValue(5,2);
		// Size of the equipment list built elsewhere for the current screen. It limits how many
		// rows are drawn and is the denominator of the counter.
		int itemListCount = Propaties.getItemListCount();
		int itemNo;
		int itemRank, itemType;
		int[] frame = new int[4];
		Paint pFrame = new Paint();
		pFrame.setAntiAlias(true);
		Rect rectSrc,rectDst;
		String buf;

		// 枠の描画
		frame[0] = 8; frame[1] = 8; frame[2] = 140; frame[3] = 18;
		// Title box at the top left, 140 by 18 layout units, drawn before its text so the label
		// sits inside it.
		Common.drawWhiteFrame(
				Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0]+frame[2]+8),
				Common.getIntDimension(frame[1]+frame[3]+8),
				canvas
		);
		// Titles exist only for 0..3. Any other source number draws an empty title but still lists
		// and details items from the player's tables.
		if(sourceNo == 0){
			buf = "売却可能装備";
		}else if(sourceNo == 1){
			buf = "買戻し可能装備";
		}else if(sourceNo == 2){
			buf = "宝石装着可能装備";
		}else if(sourceNo == 3){
			buf = "宝石脱着可能装備";
		}else{
			buf = "";
		}
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		
		
		// アイテム件数
		frame[0] = 224; frame[1] = 14; frame[2] = 80; frame[3] = 12;
		// Counter box at the top right. Its frame runs from x 224 to 312 once the 8-unit margin is
		// added.
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		// Shows the 1-based list position of the selected entry over the total. For example,
		// cursor 2, scroll 3 and 10 entries give "6/10".
		buf = (selectListPos+selectListScrollPos+1) +"/"+ itemListCount;
		// Right-aligned at x+width, the inner right edge of the box, so extra digits grow leftward
		// and stay inside the frame.
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		// アイテムの描画
		frame[0] = 8; frame[1] = 38; frame[2] = 296; frame[3] = 120;
		// List box 296 wide and 120 high, which holds exactly five 24-unit rows, the same row
		// pitch as the menu.
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		// At most five rows are visible. Longer lists are paged by changing the scroll slot, and
		// row i shows list entry i+scroll.
		for(int i=0; i<5; i++){
			// Stops early when the list holds fewer than five entries, so short lists leave blank
			// rows and an empty list draws none.
			if(i >= itemListCount) break;
			// The list holds item numbers. These index the player's or buyback item tables and are
			// passed to every later lookup in this row.
			itemNo = Propaties.getItemListInfo(i+selectListScrollPos);

			// カーソルの描画
			if(selectListPos == i){
				// The highlight covers the full inner width of the list box and is drawn first, so
				// the icon and text drawn after it sit on top.
				Common.drawWhiteSelect(
					Common.getIntDimension(frame[0]+4),
					Common.getIntDimension(frame[1]+4+i*24),
					Common.getIntDimension(frame[0]+frame[2]+4),
					Common.getIntDimension(frame[1]+4+i*24+24),
					canvas
				);
			}

			// クラスと種類の設定
			if(sourceNo == 1){
				// Buyback items live in their own tables but are read with the same PS_ITEM_INFO
				// field constants as the player's items.
				itemRank = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.RANK);
				itemType = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.TYPE);
			}else{
				// Every source except buyback, including the empty-title case, reads the player's
				// item tables.
				itemRank = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.RANK);
				itemType = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.TYPE);
			}

			// アイコンの描画
			Common.drawFrame(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24),
				Propaties.getIconBackColor(0,itemRank,0),
				Propaties.getIconBackColor(0,itemRank,1),
				canvas
			);
			// The atlas ITEM_ICON image holds 24-pixel cells in one row, one per equipment type:
			// type 5 takes x 120..144.
			rectSrc = new Rect(itemType*24,0,itemType*24+24,24);
			// The 24-by-24 destination square at the left of the row, matching the rank-coloured
			// frame drawn just before it.
			rectDst = new Rect(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24)
			);
			// Drawn after the frame so the type icon overlays the rank background colour.
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], rectSrc, rectDst, null);

			// アイテム名の描画
			if(sourceNo == 1){
				// The name comes from the same table as rank and type so the three stay consistent
				// for the row.
				buf = Propaties.getSlItemName(itemNo);
			}else{
				buf = Propaties.getPsItemName(itemNo);
			}
			// The name starts 26 units in, just past the 24-unit icon. Its fill is the first rank
			// colour, so the text tint matches the icon background.
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26, frame[1]+4+i*24+4+8, 16,
				Propaties.getIconBackColor(0,itemRank,0),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);

			// アイテムレベルの描画
			if(sourceNo == 1){
				// The level is read from the same table as the name, which is the buyback table
				// for source 1.
				buf = "Lv"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LV);
			}else{
				buf = "Lv"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LV);
			}
			// The level column starts 140 units past the name start.
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26+140, frame[1]+4+i*24+4+8, 16,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			
			// 装着中表示
			if(sourceNo != 1){
				// The equipped marker is checked only for the player's items, so buyback rows
				// never show it. It is drawn in red 190 units past the name start.
				if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.EQUIPED) > 0){
					buf = "装備中";
					DrawCharacter.DrawOutsideCharacter(
						buf, frame[0]+4+26+190, frame[1]+4+i*24+4+8, 16,
						Color.argb(255, 255, 50, 50),	// 赤
						Color.argb(255, 000, 000, 000),
						ALIGN.LEFT, canvas
					);
				}
			}
		}
		

		// 所持金の描画
		frame[0] = 8; frame[1] = 174; frame[2] = 136; frame[3] = 32;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		buf = "所持金";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// %1$,3d groups digits with the default locale's separator and pads to at least three
		// characters. For example, 1234567 becomes "1,234,567" and 5 becomes "  5", and then G is
		// appended.
		buf = String.format("%1$,3d",Propaties.getPsGold()) +"G";
		// Right-aligned at the box's inner right edge, so large amounts grow leftward.
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7+18, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		// アイテム装備状態の表示
		frame[0] = 168; frame[1] = 174; frame[2] = 136; frame[3] = 164;
		// The detail panel shows the selected list entry, cursor plus scroll. It takes the right
		// column from x 168, y 174, with a height of 164.
		itemNo = Propaties.getItemListInfo(selectListPos + selectListScrollPos);
		// Source 1 needs the buyback renderer because its item numbers index the buyback tables;
		// all other sources index the player's items.
		if(sourceNo != 1){	// 買戻し以外は装備アイテムの表示
			drawEquipItem(frame,itemNo,canvas);
		}else{	// 買戻しアイテムの表示
			drawBackItem(frame,itemNo,canvas);
		}
	}


	/*-----------------------------------------------------------------*/
	/* SelectSetStoneの描画												*/
	/*-----------------------------------------------------------------*/
	public static void drawSelectSetStone(Canvas canvas){

		// 業務変数
		int selectListPos = Propaties.getMenuValue(5,3);
		// Draws the list of stones that can be set into equipment. It uses its own cursor slots 3
		// and 4 and the second list (getItemListCount2/getItemListInfo2), separate from the slots
		// 1 and 2 and first list used by drawSelectItem. It also draws the effect of the selected
		// stone and a detail panel for the target equipment.
		int selectListScrollPos = Propaties.getMenuValue(5,4);
		int itemListCount = Propaties.getItemListCount2();
		int itemRank, itemType, cost;
		// Gold is read once as a long and compared with each row's cost to choose the cost colour.
		long myGold = Propaties.getPsGold();
		int[] frame = new int[4];
		Paint pFrame = new Paint();
		pFrame.setAntiAlias(true);
		Rect rectSrc,rectDst;
		String buf;


		// 枠の描画
		frame[0] = 8; frame[1] = 8; frame[2] = 140; frame[3] = 18;
		Common.drawWhiteFrame(
				Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0]+frame[2]+8),
				Common.getIntDimension(frame[1]+frame[3]+8),
				canvas
		);
		buf = "装着可能宝石";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		
		
		// アイテム件数
		frame[0] = 224; frame[1] = 14; frame[2] = 80; frame[3] = 12;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		// Same 1-based counter as the equipment list, taken over the second list. For example,
		// cursor 0, scroll 4 and 7 stones give "5/7".
		buf = (selectListPos+selectListScrollPos+1) +"/"+ itemListCount;
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		// アイテムの描画
		frame[0] = 8; frame[1] = 38; frame[2] = 296; frame[3] = 120;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		// Up to five visible rows again, each showing entry i+scroll of the stone list.
		for(int i=0; i<5; i++){
			// A stone list shorter than five rows ends the loop early and leaves the remaining
			// rows blank.
			if(i >= itemListCount) break;
			// Entries here are stone numbers, not item numbers: rank is number/4 and type is
			// number%4, with four types per rank.
			int itemNo = Propaties.getItemListInfo2(i+selectListScrollPos);
	
			// カーソルの描画
			if(selectListPos == i){
				Common.drawWhiteSelect(
					Common.getIntDimension(frame[0]+4),
					Common.getIntDimension(frame[1]+4+i*24),
					Common.getIntDimension(frame[0]+frame[2]+4),
					Common.getIntDimension(frame[1]+4+i*24+24),
					canvas
				);
			}

			// ランクと種類の設定
			itemRank = itemNo / 4;
			// Stone 9 gives rank 2, type 1, and stone 3 gives rank 0, type 3. Only the rank is
			// used for the frame and name colours.
			itemType = itemNo % 4;

			// アイコンの描画
			Common.drawFrame(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24),
				Propaties.getIconBackColor(0,itemRank,0),
				Propaties.getIconBackColor(0,itemRank,1),
				canvas
			);
			// Stone icons start at cell 23 of the 24-pixel item-icon strip, one cell per type.
			// Type 1 uses x 576..600.
			rectSrc = new Rect((itemType+23)*24,0,(itemType+23)*24+24,24);
			rectDst = new Rect(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24)
			);
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], rectSrc, rectDst, null);

			// 名称の描画
			buf = Propaties.getStoneName(itemType, itemRank);
			// Note that getStoneName takes (type, rank), while getStoneList below takes (rank,
			// type).
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26, frame[1]+4+i*24+4+8, 16,
				Propaties.getIconBackColor(0,itemRank,0),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);

			// 個数の描画
			buf = String.format("%1$,3d",Propaties.getStoneList(itemRank, itemType)) +"個";
			// The stone count is right-aligned at 140 units past the name start, so its digits end
			// before the cost text that begins 10 units further right.
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26+140, frame[1]+4+i*24+4+8, 16,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.RIGHT, canvas
			);

			// 費用の描画
			cost = (itemRank * itemRank * 500) + 200;
			// The setting cost grows with the square of the rank: rank 0 costs 200G, rank 1 costs
			// 700G and rank 2 costs 2,200G.
			buf = "費用 "+ String.format("%1$,3d",cost) +"G";
			// The two branches draw the same text at the same spot; only the fill differs, red
			// when the player's gold is below the cost and white otherwise.
			if(myGold < cost){
				DrawCharacter.DrawOutsideCharacter(
					buf, frame[0]+4+26+150, frame[1]+4+i*24+4+8, 16,
					Color.argb(255, 255, 50, 50),	// 赤
					Color.argb(255, 000, 000, 000),
					ALIGN.LEFT, canvas
				);
			}else{
				DrawCharacter.DrawOutsideCharacter(
					buf, frame[0]+4+26+150, frame[1]+4+i*24+4+8, 16,
					Color.argb(255, 255, 255, 255),
					Color.argb(255, 000, 000, 000),
					ALIGN.LEFT, canvas
				);
			}
		}
		

		// 所持金の描画
		frame[0] = 8; frame[1] = 174; frame[2] = 136; frame[3] = 32;
		// Same gold box as the equipment list, at the same place, so the layout does not jump
		// between screens.
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		buf = "所持金";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		buf = String.format("%1$,3d",Propaties.getPsGold()) +"G";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7+18, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		// 選択宝石の効果の表示
		int itemNo = Propaties.getItemListInfo2(selectListPos + selectListScrollPos);	// 宝石NO
		// The effect box is for the selected stone, cursor plus scroll, split into rank and type
		// the same way as the rows.
		itemRank = itemNo / 4;
		itemType = itemNo % 4;
		// Effect box at y 218, directly under the gold box, sized for a label and one effect line.
		frame[0] = 8; frame[1] = 218; frame[2] = 136; frame[3] = 32;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		buf = "装着効果";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// A stone adds 20 per rank plus 10 to one stat chosen by type 0..3, so rank 2 gives +50.
		// The socket lines in drawEquipItem use the same formula, so this preview matches what the
		// socket will show. A negative stone number gives a negative remainder and falls through
		// to the empty text.
		if(itemType == 0){
			buf = "+"+ ((itemRank*20)+10) +" 腕力";
		}else if(itemType == 1){
			buf = "+"+ ((itemRank*20)+10) +" 敏捷";
		}else if(itemType == 2){
			buf = "+"+ ((itemRank*20)+10) +" 知力";
		}else if(itemType == 3){
			buf = "+"+ ((itemRank*20)+10) +" 体力";
		}else{
			buf = "";
		}
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+2, frame[1]+4+7+18, 14,
			Color.argb(255, 50, 255, 155),	// 緑
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);


		// 装着アイテムの表示
		frame[0] = 168; frame[1] = 174; frame[2] = 136; frame[3] = 164;
		// The right panel shows the equipment the stone would go into, numbered by getTargetEquip.
		// It is always read from the player's item tables through drawEquipItem.
		itemNo = Propaties.getTargetEquip();
		drawEquipItem(frame,itemNo,canvas);
	}


	/*-----------------------------------------------------------------*/
	/* SelectMixStoneの描画												*/
	/*-----------------------------------------------------------------*/
	public static void drawSelectMixStone(Canvas canvas){

		// 業務変数
		int selectListPos = Propaties.getMenuValue(5,1);
		// Draws the stone-combining list. It reuses slots 1 and 2 and the first list
		// (getItemListCount/getItemListInfo), which drawSelectItem also reads. Here that list's
		// entries are treated as stone numbers, not item numbers. It also draws the resulting
		// stone's effect and the material the combination needs.
		int selectListScrollPos = Propaties.getMenuValue(5,2);
		int itemListCount = Propaties.getItemListCount();
		int itemRank, itemType, cost;
		// Gold is read once and compared with each row's combining cost.
		long myGold = Propaties.getPsGold();
		int[] frame = new int[4];
		Paint pFrame = new Paint();
		pFrame.setAntiAlias(true);
		Rect rectSrc,rectDst;
		String buf;

		// 枠の描画
		frame[0] = 8; frame[1] = 8; frame[2] = 140; frame[3] = 18;
		Common.drawWhiteFrame(
				Common.getIntDimension(frame[0]),
				Common.getIntDimension(frame[1]),
				Common.getIntDimension(frame[0]+frame[2]+8),
				Common.getIntDimension(frame[1]+frame[3]+8),
				canvas
		);
		buf = "合成可能宝石";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);


		// アイテム件数
		frame[0] = 224; frame[1] = 14; frame[2] = 80; frame[3] = 12;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		// The same counter, counting stones in the shared first list.
		buf = (selectListPos+selectListScrollPos+1) +"/"+ itemListCount;
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);

		// アイテムの描画
		frame[0] = 8; frame[1] = 38; frame[2] = 296; frame[3] = 120;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		for(int i=0; i<5; i++){
			if(i >= itemListCount) break;
			// As in the setting list, rank is number/4 and type is number%4 for each row.
			int itemNo = Propaties.getItemListInfo(i+selectListScrollPos);
	
			// カーソルの描画
			if(selectListPos == i){
				Common.drawWhiteSelect(
					Common.getIntDimension(frame[0]+4),
					Common.getIntDimension(frame[1]+4+i*24),
					Common.getIntDimension(frame[0]+frame[2]+4),
					Common.getIntDimension(frame[1]+4+i*24+24),
					canvas
				);
			}

			// ランクと種類の設定
			itemRank = itemNo / 4;
			itemType = itemNo % 4;

			// アイコンの描画
			Common.drawFrame(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24),
				Propaties.getIconBackColor(0,itemRank,0),
				Propaties.getIconBackColor(0,itemRank,1),
				canvas
			);
			// Same icon cell as the setting list: cell 23 plus type in the item-icon strip.
			rectSrc = new Rect((itemType+23)*24,0,(itemType+23)*24+24,24);
			rectDst = new Rect(
				Common.getIntDimension(frame[0]+4),
				Common.getIntDimension(frame[1]+4+i*24),
				Common.getIntDimension(frame[0]+4+24),
				Common.getIntDimension(frame[1]+4+i*24+24)
			);
			canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], rectSrc, rectDst, null);

			// 名称の描画
			buf = Propaties.getStoneName(itemType, itemRank);
			// The name is tinted with the rank colour like the icon frame, which also uses
			// getIconBackColor for that rank.
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26, frame[1]+4+i*24+4+8, 16,
				Propaties.getIconBackColor(0,itemRank,0),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);

			// 個数の描画
			buf = String.format("%1$,3d",Propaties.getStoneList(itemRank, itemType)) +"個";
			// Stone count, right-aligned 140 units past the name start. As before, getStoneList
			// takes rank before type.
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+26+140, frame[1]+4+i*24+4+8, 16,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.RIGHT, canvas
			);

			// 費用の描画
			cost = (itemRank * itemRank * 1000) + 500;
			// Combining costs rank squared times 1000 plus 500: rank 1 costs 1,500G and rank 3
			// costs 9,500G.
			buf = "費用 "+ String.format("%1$,3d",cost) +"G";
			// Red when the player's gold is below the cost, white otherwise; the text and position
			// do not change.
			if(myGold < cost){
				DrawCharacter.DrawOutsideCharacter(
					buf, frame[0]+4+26+150, frame[1]+4+i*24+4+8, 16,
					Color.argb(255, 255, 50, 50),	// 赤
					Color.argb(255, 000, 000, 000),
					ALIGN.LEFT, canvas
				);
			}else{
				DrawCharacter.DrawOutsideCharacter(
					buf, frame[0]+4+26+150, frame[1]+4+i*24+4+8, 16,
					Color.argb(255, 255, 255, 255),
					Color.argb(255, 000, 000, 000),
					ALIGN.LEFT, canvas
				);
			}
		}
		

		// 所持金の描画
		frame[0] = 8; frame[1] = 174; frame[2] = 136; frame[3] = 32;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		buf = "所持金";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		buf = String.format("%1$,3d",Propaties.getPsGold()) +"G";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-4, frame[1]+4+7+18, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);

		// 選択宝石の効果の表示
		int itemNo = Propaties.getItemListInfo(selectListPos + selectListScrollPos);	// 宝石NO
		// The selected stone number, cursor plus scroll, split the same way as the rows for the
		// effect and material lines.
		itemRank = itemNo / 4;
		itemType = itemNo % 4;
		// This box is 90 high instead of 32 so it can also hold the material section drawn 40, 58
		// and 87 units below its top.
		frame[0] = 8; frame[1] = 218; frame[2] = 136; frame[3] = 90;
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		buf = "装着効果";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// The result stone's effect uses the same 20-per-rank-plus-10 formula as the setting
		// screen.
		if(itemType == 0){
			buf = "+"+ ((itemRank*20)+10) +" 腕力";
		}else if(itemType == 1){
			buf = "+"+ ((itemRank*20)+10) +" 敏捷";
		}else if(itemType == 2){
			buf = "+"+ ((itemRank*20)+10) +" 知力";
		}else if(itemType == 3){
			buf = "+"+ ((itemRank*20)+10) +" 体力";
		}else{
			buf = "";
		}
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+2, frame[1]+4+7+18, 14,
			Color.argb(255, 50, 255, 155),	// 緑
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);


		// 必要素材の表示
		buf = "必要素材";
		// The material heading sits 40 units below the effect label, beneath the effect line.
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+8+40, 16,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// The material is four stones of the same type one rank lower. A rank 2, type 1 result
		// needs four rank 1, type 1 stones, named and tinted with the lower rank.
		buf = Propaties.getStoneName(itemType, itemRank-1) +" x 4";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+2, frame[1]+4+8+40+18, 16,
			Propaties.getIconBackColor(0,itemRank-1,0),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// The held count of that lower-rank stone is shown right-aligned near the box's right
		// edge. Only the count is drawn; no comparison with the four needed is made here.
		buf = "残り"+ Propaties.getStoneList(itemRank-1, itemType) +"個";
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+frame[2]-2, frame[1]+4+7+40+36, 14,
			Color.argb(255, 255, 255, 255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);

	}

	/*-----------------------------------------------------------------*/
	/* 装着アイテムの描画												*/
	/*-----------------------------------------------------------------*/
	private static void drawEquipItem(int frame[], int itemNo, Canvas canvas){

		// 業務変数
		int itemRank, itemType;
		// Draws a player item's detail panel into the given frame. The header holds the icon,
		// name, 1-based rank and type name; below it come a variable stack of stat lines, then the
		// socket rows, then gold and level at the bottom. addHeight is a running vertical cursor
		// below the 28-unit header: each text line adds 12 and each rule line adds 4, so every
		// later line lands under what was drawn before it.
		int type,value,value1,value2;
		int addHeight = 0,color;
		Paint pFrame = new Paint();
		pFrame.setAntiAlias(true);
		Rect rectSrc,rectDst;
		String buf;
		
		// 枠の描画
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		

		// クラスと種類の設定
		itemRank = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.RANK);
		// Type selects the icon cell and decides below whether the item shows attack, armor or
		// neither.
		itemType = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.TYPE);

		// アイコンと名前、クラスの描画
		Common.drawFrame(
			Common.getIntDimension(frame[0]+4+2),
			Common.getIntDimension(frame[1]+4),
			Common.getIntDimension(frame[0]+4+2+24),
			Common.getIntDimension(frame[1]+4+24),
			Propaties.getIconBackColor(0,itemRank,0),
			Propaties.getIconBackColor(0,itemRank,1),
			canvas
		);
		// Same icon cell formula as the list rows, but the icon is placed 2 units further in, at
		// the top left of the panel.
		rectSrc = new Rect(itemType*24,0,itemType*24+24,24);
		rectDst = new Rect(
			Common.getIntDimension(frame[0]+4+2),
			Common.getIntDimension(frame[1]+4),
			Common.getIntDimension(frame[0]+4+2+24),
			Common.getIntDimension(frame[1]+4+24)
		);
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], rectSrc, rectDst, null);
		// The name is tinted with the first rank colour, matching the icon frame.
		buf = Propaties.getPsItemName(itemNo);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+28, frame[1]+4+7, 14,
			Propaties.getIconBackColor(0,itemRank,0),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// Rank is stored 0-based and shown 1-based, so stored rank 0 reads as rank 1.
		buf = "ﾗﾝｸ"+ (itemRank+1);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+28, frame[1]+4+14+6, 12,
			Color.argb(255, 180, 120, 80),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// The type name is right-aligned on the same line as the rank, at the panel's inner right
		// edge.
		buf = Propaties.getEquipTypeName(itemType);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+frame[2]-4, frame[1]+4+14+6, 12,
			Color.argb(255, 180, 120, 80),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		
		// 値1、値2の描画（攻撃力、防御力、属性攻撃）
		if			(itemType >= Const.EQUIP_TYPE.R_SWORD && itemType<=Const.EQUIP_TYPE.T_BOW){	// 武器のみ
			// This branch relies on the weapon constants forming the continuous range
			// R_SWORD..T_BOW; reordering EQUIP_TYPE would change which items show attack.
			type = 0;	// 攻撃力
			value1 = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1);
			value2 = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2);
			// Each damage bound is raised by DAMAGE_PER_UP percent of itself, truncated by integer
			// division, and then by its flat bonus. Damage 10-20 with +50% and flat +2/+3 gives 17
			// and 33.
			value1 += (value1*Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP)/100) + Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP);
			value2 += (value2*Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP)/100) + Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2_UP);
			// The shown value is the truncated average of the two bounds, so that example reads
			// "25(17-33)".
			value = (value1+value2)/2;
			buf = "攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			buf = value +"("+ value1 +"-"+ value2 +")";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2+40, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			// One 12-unit line is used for the attack row.
			addHeight += 12;
		}else if	(itemType >= Const.EQUIP_TYPE.HEAD && itemType <= Const.EQUIP_TYPE.FEET || itemType == Const.EQUIP_TYPE.L_SHIELD){
			// && binds tighter than ||, so this branch covers HEAD..FEET plus L_SHIELD on its own.
			type = 1;	// 防御力
			// Shown armor includes the flat bonus: ARMOR 30 with ARMOR_UP 5 reads 35.
			value1 = Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR)
					 + Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP);
			buf = "防御力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			buf = value1+"";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2+40, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}else{
			// Items of neither kind show no base stat; a rule line is drawn right away and takes 4
			// units in place of the stat row.
			type = 2;	// 種類の無い不明な場合
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		// The line appears only when the lower flat bonus is positive, and then prints both
		// bounds, for example "+2-3". It is blue on a weapon (type 0), where it adds to the shown
		// attack, and green otherwise.
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP) > 0){	// 追加攻撃力
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP) +"-"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2_UP) +" 攻撃力";
			if(type == 0){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// Percent attack follows the same rule: blue on weapons, green on other items.
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP) > 0){					// 攻撃力＋％
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP) +"% 攻撃力";
			if(type == 0){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// For weapons this rule line closes the attack block after its bonus lines, separating it
		// from the green extras below.
		if(type == 0){	// 罫線
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		// The armor bonus is blue on armor (type 1) and green on weapons and other items,
		// mirroring the attack colour rule.
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP) > 0){					// 防御力＋値
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP) +" 防御力";
			if(type == 1){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// Armor gets its closing rule after the armor bonus instead, so each item has exactly one
		// rule under its primary block.
		if(type == 1){	// 罫線
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		// Each remaining effect takes one green 12-unit line only when its value is positive, in
		// this fixed order. Zero or negative values draw nothing and leave no gap.
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.FDAMAGE_UP) > 0){		// 火属性＋％
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.FDAMAGE_UP) +"% 火属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.IDAMAGE_UP) > 0){		// 氷属性＋％
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.IDAMAGE_UP) +"% 氷属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LDAMAGE_UP) > 0){		// 雷属性＋％
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LDAMAGE_UP) +"% 雷属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.WDAMAGE_UP) > 0){		// 風属性＋％
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.WDAMAGE_UP) +"% 風属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.STR) > 0){		// ＋腕力
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.STR) +" 腕力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DEX) > 0){		// ＋敏捷
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.DEX) +" 敏捷";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.INT) > 0){		// ＋知力
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.INT) +" 知力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.VIT) > 0){		// ＋体力
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.VIT) +" 体力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_UP) > 0){		// ＋最大HP
			// HP_UP and MP_UP are printed with a percent sign, unlike the flat stat lines above
			// them.
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_UP) +"% 最大HP";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_UP) > 0){		// ＋最大MP
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_UP) +"% 最大MP";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.FRESI_UP) > 0){		// ＋火属性抵抗
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.FRESI_UP) +" 火属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.IRESI_UP) > 0){		// ＋氷属性抵抗
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.IRESI_UP) +" 氷属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LRESI_UP) > 0){		// ＋雷属性抵抗
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LRESI_UP) +" 雷属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.WRESI_UP) > 0){		// ＋風属性抵抗
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.WRESI_UP) +" 風属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ALLRESI_UP) > 0){		// ＋全属性抵抗
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.ALLRESI_UP) +" 全属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_REGENE) > 0){		// ＋探索時HP回復
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_REGENE) +" 探索時HP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_REGENE) > 0){		// ＋探索時MP回復
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_REGENE) +" 探索時MP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_ADD_HIT) > 0){		// ＋戦闘時HP回復
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_ADD_HIT) +" 戦闘時HP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_STEAL) > 0){		// ＋HP吸収率
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.HP_STEAL) +"% HP吸収率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_STEAL) > 0){		// ＋MP吸収率
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_STEAL) +"% MP吸収率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.CRIT) > 0){		// ＋ｸﾘﾃｨｶﾙ率
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.CRIT) +"% ｸﾘﾃｨｶﾙ率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// MP_COST is shown with a minus sign although the stored value is tested as positive;
		// MELEE_REDUCE below is shown the same way.
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_COST) > 0){		// ーMP使用量
			buf = "-"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MP_COST) +"% MP使用量";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MELEE_REDUCE) > 0){		// ー特殊ﾀﾞﾒｰｼﾞ
			buf = "-"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MELEE_REDUCE) +"% 特殊ﾀﾞﾒｰｼﾞ";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MOVE_SPEED) > 0){		// ＋探索速度
			buf = "+"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.MOVE_SPEED) +"% 探索速度";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		
		// 罫線
		pFrame.setColor(Color.argb(255, 255,255,255));
		// This closing rule is drawn for every item, so the socket rows are always separated from
		// the lines above, even when there are no extras.
		canvas.drawLine(
			Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
			Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
			pFrame
		);
		addHeight+=4;

		// 宝石枠の描画
		if(Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.SOCKET) > 0){
		
			// One 12-unit row is drawn per socket, and the socket count is reread on each pass.
			for(int i=0; i<Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.SOCKET); i++){
				// Socket i is stored at info index 40+i as one more than the stone number, so 0
				// means empty. Stored 0 gives -1, the empty cell and no text; stored 10 gives
				// stone 9, which is rank 2, type 1.
				int myStoneNo = Propaties.getPsItemInfo(itemNo,40+i) - 1;	// 装備宝石NO (インデックス調整-1)
				int myStoneRank = myStoneNo / 4;
				int myStoneType = myStoneNo % 4;
				
				// 宝石はめ込み枠＆アイコン描画
				if(myStoneNo >= 0){
					// The JEWEL image holds 12-pixel cells: cell 0 is the empty socket and cells
					// 1..4 the stone types, so type 3 takes x 48..60.
					rectSrc = new Rect(myStoneType*12+12,0,myStoneType*12+24,12);	// 空枠 + 12
				}else{
					// The empty-socket cell is drawn for any negative stone number.
					rectSrc = new Rect(0,0,12,12);
				}
				rectDst = new Rect(
					Common.getIntDimension(frame[0]+4+4),
					Common.getIntDimension(frame[1]+4+28+addHeight),
					Common.getIntDimension(frame[0]+4+4+12),
					Common.getIntDimension(frame[1]+4+28+addHeight+12)
				);
				// The socket icon is 12 units square, at the current cursor row.
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.JEWEL], rectSrc, rectDst, null);
		
				// 宝石はめ込み説明文
				if(myStoneNo >= 0){
					// The text uses the same formula as the stone screens, so stone 9 reads "+50"
					// for type 1. It starts 14 units in, just past the icon.
					if(myStoneType == 0){
						buf = "+"+ ((myStoneRank*20)+10) +" 腕力";
					}else if(myStoneType == 1){
						buf = "+"+ ((myStoneRank*20)+10) +" 敏捷";
					}else if(myStoneType == 2){
						buf = "+"+ ((myStoneRank*20)+10) +" 知力";
					}else if(myStoneType == 3){
						buf = "+"+ ((myStoneRank*20)+10) +" 体力";
					}else{
						buf = "";
					}
					DrawCharacter.DrawOutsideCharacter(
						buf, frame[0]+4+4+14, frame[1]+4+28+addHeight+6, 12,
						Color.argb(255, 50,255,155),	// 緑
						Color.argb(255, 000, 000, 000),
						ALIGN.LEFT, canvas
					);
				}
				// Rows advance for empty and filled sockets alike, so an empty socket still takes
				// a 12-unit row.
				addHeight += 12;
			}
		}

		// 売却金額＆レベル
		buf = String.format("%1$,3d",Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.GOLD)) +"G";
		// Gold and level are anchored to the panel bottom, frame[1] plus frame[3], and not to
		// addHeight, so they stay put however many lines are drawn above.
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+6+frame[3]-12, 12,
			Color.argb(255, 255,255,255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// The level is right-aligned at the inner right edge, on the same line as the gold.
		buf = "Lv"+ Propaties.getPsItemInfo(itemNo,Const.PS_ITEM_INFO.LV);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+frame[2]-4, frame[1]+4+6+frame[3]-12, 12,
			Color.argb(255, 255,255,255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);

	}



	/*-----------------------------------------------------------------*/
	/* 買戻しアイテムの描画												*/
	/*-----------------------------------------------------------------*/
	private static void drawBackItem(int frame[], int itemNo, Canvas canvas){

		// 業務変数
		int itemRank, itemType;
		// Draws the same panel as drawEquipItem for a buyback item. Every field is read through
		// getSlItemInfo and getSlItemName with the same PS_ITEM_INFO indices, so a layout change
		// in one panel has to be repeated in the other for both to match.
		int type,value,value1,value2;
		int addHeight = 0,color;
		Paint pFrame = new Paint();
		pFrame.setAntiAlias(true);
		Rect rectSrc,rectDst;
		String buf;

		// 枠の描画
		Common.drawWhiteFrame(
			Common.getIntDimension(frame[0]),
			Common.getIntDimension(frame[1]),
			Common.getIntDimension(frame[0]+frame[2]+8),
			Common.getIntDimension(frame[1]+frame[3]+8),
			canvas
		);
		

		// クラスと種類の設定
		itemRank = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.RANK);
		// Rank and type come from the buyback tables and drive the icon and colours exactly as in
		// the player panel.
		itemType = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.TYPE);

		// アイコンと名前、クラスの描画
		Common.drawFrame(
			Common.getIntDimension(frame[0]+4+2),
			Common.getIntDimension(frame[1]+4),
			Common.getIntDimension(frame[0]+4+2+24),
			Common.getIntDimension(frame[1]+4+24),
			Propaties.getIconBackColor(0,itemRank,0),
			Propaties.getIconBackColor(0,itemRank,1),
			canvas
		);
		rectSrc = new Rect(itemType*24,0,itemType*24+24,24);
		rectDst = new Rect(
			Common.getIntDimension(frame[0]+4+2),
			Common.getIntDimension(frame[1]+4),
			Common.getIntDimension(frame[0]+4+2+24),
			Common.getIntDimension(frame[1]+4+24)
		);
		canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], rectSrc, rectDst, null);
		// The name is read from the buyback tables, tinted with the first rank colour.
		buf = Propaties.getSlItemName(itemNo);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+28, frame[1]+4+7, 14,
			Propaties.getIconBackColor(0,itemRank,0),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		// Shown 1-based, as in drawEquipItem.
		buf = "ﾗﾝｸ"+ (itemRank+1);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+28, frame[1]+4+14+6, 12,
			Color.argb(255, 180, 120, 80),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		buf = Propaties.getEquipTypeName(itemType);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+frame[2]-4, frame[1]+4+14+6, 12,
			Color.argb(255, 180, 120, 80),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);


		
		// 値1、値2の描画（攻撃力、防御力、属性攻撃）
		if			(itemType >= Const.EQUIP_TYPE.R_SWORD && itemType<=Const.EQUIP_TYPE.T_BOW){	// 武器のみ
			type = 0;	// 攻撃力
			value1 = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1);
			value2 = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2);
			// Same damage formula as the player panel, with buyback fields: damage 10-20, +50% and
			// flat +2/+3 give 17 and 33.
			value1 += (value1*Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP)/100) + Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP);
			value2 += (value2*Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP)/100) + Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2_UP);
			value = (value1+value2)/2;
			buf = "攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			buf = value +"("+ value1 +"-"+ value2 +")";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2+40, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}else if	(itemType >= Const.EQUIP_TYPE.HEAD && itemType <= Const.EQUIP_TYPE.FEET || itemType == Const.EQUIP_TYPE.L_SHIELD){
			// The armor branch adds ARMOR_UP to ARMOR exactly as the player panel does.
			type = 1;	// 防御力
			value1 = Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR)
					 + Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP);
			buf = "防御力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			buf = value1+"";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+ 2+40, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 255, 255, 255),
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}else{
			type = 2;	// 種類の無い不明な場合
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		// Printed only when the lower flat bonus is positive; blue on weapons and green otherwise.
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP) > 0){	// 追加攻撃力
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE1_UP) +"-"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE2_UP) +" 攻撃力";
			if(type == 0){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP) > 0){					// 攻撃力＋％
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DAMAGE_PER_UP) +"% 攻撃力";
			if(type == 0){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// The rule line after the attack block is drawn only for weapons, as in drawEquipItem.
		if(type == 0){	// 罫線
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP) > 0){					// 防御力＋値
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ARMOR_UP) +" 防御力";
			if(type == 1){
				color = Color.argb(255,50,155,255);
			}else{
				color = Color.argb(255,50,255,155);
			}
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				color,
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		// The rule line after the armor block is drawn only for armor.
		if(type == 1){	// 罫線
			pFrame.setColor(Color.argb(255, 255,255,255));
			canvas.drawLine(
				Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
				pFrame
			);
			addHeight+=4;
		}
		// Extra effects follow in the same order and with the same positive-only rule as the
		// player panel, so both panels list matching items identically.
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.FDAMAGE_UP) > 0){		// 火属性＋％
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.FDAMAGE_UP) +"% 火属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.IDAMAGE_UP) > 0){		// 氷属性＋％
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.IDAMAGE_UP) +"% 氷属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LDAMAGE_UP) > 0){		// 雷属性＋％
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LDAMAGE_UP) +"% 雷属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.WDAMAGE_UP) > 0){		// 風属性＋％
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.WDAMAGE_UP) +"% 風属性攻撃力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.STR) > 0){		// ＋腕力
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.STR) +" 腕力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DEX) > 0){		// ＋敏捷
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.DEX) +" 敏捷";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.INT) > 0){		// ＋知力
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.INT) +" 知力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.VIT) > 0){		// ＋体力
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.VIT) +" 体力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_UP) > 0){		// ＋最大HP
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_UP) +"% 最大HP";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_UP) > 0){		// ＋最大MP
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_UP) +"% 最大MP";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.FRESI_UP) > 0){		// ＋火属性抵抗
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.FRESI_UP) +" 火属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.IRESI_UP) > 0){		// ＋氷属性抵抗
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.IRESI_UP) +" 氷属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LRESI_UP) > 0){		// ＋雷属性抵抗
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LRESI_UP) +" 雷属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.WRESI_UP) > 0){		// ＋風属性抵抗
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.WRESI_UP) +" 風属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ALLRESI_UP) > 0){		// ＋全属性抵抗
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.ALLRESI_UP) +" 全属性抵抗力";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_REGENE) > 0){		// ＋探索時HP回復
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_REGENE) +" 探索時HP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_REGENE) > 0){		// ＋探索時MP回復
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_REGENE) +" 探索時MP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_ADD_HIT) > 0){		// ＋戦闘時HP回復
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_ADD_HIT) +" 戦闘時HP回復";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_STEAL) > 0){		// ＋HP吸収率
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.HP_STEAL) +"% HP吸収率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_STEAL) > 0){		// ＋MP吸収率
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_STEAL) +"% MP吸収率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.CRIT) > 0){		// ＋ｸﾘﾃｨｶﾙ率
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.CRIT) +"% ｸﾘﾃｨｶﾙ率";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_COST) > 0){		// ーMP使用量
			buf = "-"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MP_COST) +"% MP使用量";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MELEE_REDUCE) > 0){		// ー特殊ﾀﾞﾒｰｼﾞ
			buf = "-"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MELEE_REDUCE) +"% 特殊ﾀﾞﾒｰｼﾞ";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MOVE_SPEED) > 0){		// ＋探索速度
			buf = "+"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.MOVE_SPEED) +"% 探索速度";
			DrawCharacter.DrawOutsideCharacter(
				buf, frame[0]+4+4, frame[1]+4+28+6+addHeight, 12,
				Color.argb(255, 50,255,155),	// 緑
				Color.argb(255, 000, 000, 000),
				ALIGN.LEFT, canvas
			);
			addHeight += 12;
		}
		
		// 罫線
		pFrame.setColor(Color.argb(255, 255,255,255));
		// An unconditional closing rule before the sockets, matching the player panel.
		canvas.drawLine(
			Common.getIntDimension(frame[0]+4+2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
			Common.getIntDimension(frame[0]+frame[2]+4-2), Common.getIntDimension(frame[1]+4+28+addHeight+3),
			pFrame
		);
		addHeight+=4;

		// 宝石枠の描画
		if(Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.SOCKET) > 0){
		
			for(int i=0; i<Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.SOCKET); i++){
				// Buyback sockets use the same 40+i index and the same minus-one step, so stored 0
				// is an empty socket.
				int myStoneNo = Propaties.getSlItemInfo(itemNo,40+i) - 1;	// 装備宝石NO (インデックス調整)
				int myStoneRank = myStoneNo / 4;
				int myStoneType = myStoneNo % 4;
				
				// 宝石はめ込み枠＆アイコン描画
				if(myStoneNo >= 0){
					rectSrc = new Rect(myStoneType*12+12,0,myStoneType*12+24,12);	// 空枠 + 12
				}else{
					rectSrc = new Rect(0,0,12,12);
				}
				rectDst = new Rect(
					Common.getIntDimension(frame[0]+4+4),
					Common.getIntDimension(frame[1]+4+28+addHeight),
					Common.getIntDimension(frame[0]+4+4+12),
					Common.getIntDimension(frame[1]+4+28+addHeight+12)
				);
				canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.JEWEL], rectSrc, rectDst, null);
		
				// 宝石はめ込み説明文
				if(myStoneNo >= 0){
					if(myStoneType == 0){
						buf = "+"+ ((myStoneRank*20)+10) +" 腕力";
					}else if(myStoneType == 1){
						buf = "+"+ ((myStoneRank*20)+10) +" 敏捷";
					}else if(myStoneType == 2){
						buf = "+"+ ((myStoneRank*20)+10) +" 知力";
					}else if(myStoneType == 3){
						buf = "+"+ ((myStoneRank*20)+10) +" 体力";
					}else{
						buf = "";
					}
					DrawCharacter.DrawOutsideCharacter(
						buf, frame[0]+4+4+14, frame[1]+4+28+addHeight+6, 12,
						Color.argb(255, 50,255,155),	// 緑
						Color.argb(255, 000, 000, 000),
						ALIGN.LEFT, canvas
					);
				}
				// Each socket takes one 12-unit row whether empty or filled.
				addHeight += 12;
			}
		}

		// 売却金額＆レベル
		buf = String.format("%1$,3d",Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.GOLD)) +"G";
		// Gold and level are anchored to the panel bottom, as in drawEquipItem, here read from the
		// buyback table's GOLD and LV fields.
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4, frame[1]+4+6+frame[3]-12, 12,
			Color.argb(255, 255,255,255),
			Color.argb(255, 000, 000, 000),
			ALIGN.LEFT, canvas
		);
		buf = "Lv"+ Propaties.getSlItemInfo(itemNo,Const.PS_ITEM_INFO.LV);
		DrawCharacter.DrawOutsideCharacter(
			buf, frame[0]+4+4+frame[2]-4, frame[1]+4+6+frame[3]-12, 12,
			Color.argb(255, 255,255,255),
			Color.argb(255, 000, 000, 000),
			ALIGN.RIGHT, canvas
		);
	}
}
