/*
 * Draws the battle-result screen listing the items just acquired, together with the experience and
 * gold gained, onto an Android Canvas. draw() clears to black and hands off to the one-argument
 * drawSelectItem, which lays out the title, a counter, a five-row item list and the
 * experience/gold box. When at least one item exists, it also calls the three-argument
 * drawSelectItem to fill a detail panel for the highlighted item. All data is read on each call
 * from static Propaties getters, so the screen reflects whatever cursor and item state is current.
 * Frame corners go through Common.getIntDimension, while text coordinates are passed to
 * DrawCharacter unconverted.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Battle;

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

/*************************************************************************
 *
 * バトル用のアイテム獲得画面を描画するためのクラス
 *
 **************************************************************************/
public class DrawBattleGetItem
{
	
	// ========================================================
	//             描画処理
	// ========================================================
	public static void draw(Canvas canvas)
	{
		//背景
		canvas.drawColor(Color.argb(255, 0, 0, 0));
		
		//選択アイテム
		drawSelectItem(canvas);
		
	}
	
	/**
	 * Builds the whole left-hand layout in one pass; nR is reused as the x, y, width and height of
	 * each box in turn, so every frame and every text position below must be computed from the
	 * values last assigned to it.
	 */
	private static void drawSelectItem(Canvas canvas)
	{
		// selectValue0 is treated as the cursor row within the visible list (0 to 4) and
		// selectValue1 as the scroll offset into the acquired items; the item under the cursor is
		// their sum.
		int selectValue0 = Propaties.getSelectValue(0, 0);
		int selectValue1 = Propaties.getSelectValue(0, 1);
    	// The item count gates the counter, the list loop and the detail panel, so zero items
    	// leaves only the empty frames and the experience/gold box.
    	int iAcItemCount = Propaties.getAcItemCount();
        int[] nR = new int[4];
		// Each list row is 24 units tall; five rows of 24 fill the 120-unit list frame set further
		// down.
		int TY = 24;
		int X0, X1;
		String sBuf;
		
		// The paint starts fully opaque and has its alpha changed per row inside the loop, so
		// every row must set it again before it draws.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
    	//● タイトル枠
        nR[0] = 8; nR[1] = 8; nR[2] = 140; nR[3] = 18;
    	// Frames are drawn 8 units wider and taller than nR[2] and nR[3], which leaves a 4-unit
    	// margin on each side; content therefore starts at nR[0] + 4.
    	Common.drawWhiteFrame(Common.getIntDimension(nR[0]), Common.getIntDimension(nR[1]), Common.getIntDimension(nR[0] + nR[2] + 8), Common.getIntDimension(nR[1] + nR[3] + 8), canvas);
        
    	//獲得アイテムタイトル
        sBuf = "獲得アイテム";
        // The text y of nR[1] + 4 + 8 places the 16-point label inside the 4-unit margin of the
        // title frame.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4, nR[1] + 4 + 8, 16.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
    
    	//★ アイテム数枠
        nR[0] = 224; nR[1] = 14; nR[2] = 80; nR[3] = 12;
        // The counter frame sits at the top right beside the title and uses the same 8-unit
        // padding rule.
        Common.drawWhiteFrame(Common.getIntDimension(nR[0]), Common.getIntDimension(nR[1]), Common.getIntDimension(nR[0] + nR[2] + 8), Common.getIntDimension(nR[1] + nR[3] + 8), canvas);

        //アイテム一覧表示数
        if (iAcItemCount > 0)
        {
        	// Shows the 1-based position of the selected item against the total. For example, a
        	// scroll offset of 3 with the cursor on row 1 over 10 items gives "5/10".
        	sBuf = (selectValue0 + selectValue1 + 1) + "/" + iAcItemCount;
            // The x of nR[0] + 4 + nR[2] - 4 is the inner right edge of the frame, and RIGHT
            // alignment keeps the counter flush against it as the digit count changes.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + nR[2] - 4, nR[1] + 4 + 7, 14.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        }
    
        //☆ アイテム一覧枠
        nR[0] = 8; nR[1] = 38; nR[2] = 296; nR[3] = 120;
        // This frame holds the scrolling list; each row's y is nR[1] + 4 + row * TY.
        Common.drawWhiteFrame(Common.getIntDimension(nR[0]), Common.getIntDimension(nR[1]), Common.getIntDimension(nR[0] + nR[2] + 8), Common.getIntDimension(nR[1] + nR[3] + 8), canvas);

        //★ アイテム一覧 --------------------------------------------------
        for (int row = 0; row < 5 && row < iAcItemCount; row++)
        {
        	//選択されているアイテムには色付をする
            if (selectValue0 == row)
            {
            	// Only the cursor row gets the highlight band, which runs the full inner width
            	// from nR[0] + 4 to nR[0] + nR[2] + 4.
            	Common.drawWhiteSelect(Common.getIntDimension(nR[0] + 4), Common.getIntDimension(nR[1] + 4 + (row * TY)), Common.getIntDimension(nR[0] + nR[2] + 4), Common.getIntDimension(nR[1] + 4 + (row * TY) + TY), canvas);
            }
            
            //選択状態
            int sImageNo = Propaties.getAcItemSelected(selectValue1 + row);
            
            // The selected-state value both picks the icon cell and dims the row: 0 keeps alpha
            // 255, and 1 gives 255 - 128 = 127.
            paint.setAlpha(255 - (sImageNo * 128));
            
            //アイテムランク
            int iItemRank = Propaties.getAcItemInfo(selectValue1 + row, Const.PS_ITEM_INFO.RANK);
            //アイテムタイプ
            int iItemType = Propaties.getAcItemInfo(selectValue1 + row, Const.PS_ITEM_INFO.TYPE);
            //選択状態アイコン
            Rect sIRectInfo = new Rect(sImageNo * 24, 0, (sImageNo * 24) + 24, 0 + 24);
            // The source rectangle takes the 24-by-24 cell at x = sImageNo * 24 in the select
            // sheet, so state 1 reads x 24 to 48.
            Rect dIRectInfo = new Rect(Common.getIntDimension(nR[0] + 4), Common.getIntDimension(nR[1] + 4 + (row * TY)), Common.getIntDimension(nR[0] + 4 + 24), Common.getIntDimension(nR[1] + 4 + (row * TY) + 24));
            // Drawing with the shared paint applies the alpha set above, so the state icon fades
            // with the row.
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.SELECT], sIRectInfo, dIRectInfo, paint);
        
            //アイテムアイコン背景色
            X0 = 24; X1 = 24 + 24;
            // The icon background occupies the second 24-unit column (X0 to X1). Its two colours
            // come from getIconBackColor using the selected state and the rank, so both the rank
            // and the dim state affect the tile.
            Common.drawFrame(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + (row * TY)), Common.getIntDimension(nR[0] + 4 + X1), Common.getIntDimension(nR[1] + 4 + (row * TY) + 24), Propaties.getIconBackColor(sImageNo, iItemRank, 0), Propaties.getIconBackColor(sImageNo, iItemRank, 1), canvas);
            
            //アイテムアイコン
            Rect sRectInfo = new Rect(iItemType * 24, 0, (iItemType * 24) + 24, 0 + 24);
            // The item icon is cut from its sheet at x = iItemType * 24 and is drawn over the
            // background tile in the same column.
            Rect dRectInfo = new Rect(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + (row * TY)), Common.getIntDimension(nR[0] + 4 + X1), Common.getIntDimension(nR[1] + 4 + (row * TY) + 24));
            // Reusing the row's paint dims the item icon together with the state icon.
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], sRectInfo, dRectInfo, paint);
            
            //アイテム名
            sBuf = Propaties.getAcItemName(selectValue1 + row);
            // The name starts 2 units after the icon column. Its fill uses the rank colour with no
            // alpha change, while only its outline is dimmed by the selected state.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X1 + 2, nR[1] + 4 + (row * TY) + 4 + 8, 16.0f, Propaties.getIconBackColor(sImageNo, iItemRank, 0), Color.argb(255 - (sImageNo * 128), 0, 0, 0), ALIGN.LEFT, canvas);
            
            //レベル
            sBuf = "Lv" + Propaties.getAcItemInfo(selectValue1 + row, Const.PS_ITEM_INFO.LV); //レベル
            // The level is placed 140 units to the right of the name start, and both its fill and
            // outline use the row's dimmed alpha.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X1 + 2 + 140, nR[1] + 4 + (row * TY) + 4 + 8, 16.0f, Color.argb(255 - (sImageNo * 128), 255, 255, 255), Color.argb(255 - (sImageNo * 128), 0, 0, 0), ALIGN.LEFT, canvas);

            
        }
    
        //★ アイテムステータス、詳細
        if (iAcItemCount > 0)
        {
            // The detail panel sits at the lower right, below the list frame (list frame bottom 38
            // + 120 + 8 = 166, panel top 174).
            nR[0] = 168; nR[1] = 174; nR[2] = 136; nR[3] = 164;

            // Passes the absolute index of the cursor item, the same sum shown in the counter
            // minus one.
            drawSelectItem(nR, (selectValue0 + selectValue1), canvas);
        }
    
        //☆ 経験値枠
        nR[0] = 8; nR[1] = 174; nR[2] = 136; nR[3] = 80;
        // The experience/gold box shares the detail panel's top edge at y 174 and sits at the
        // lower left.
        Common.drawWhiteFrame(Common.getIntDimension(nR[0]), Common.getIntDimension(nR[1]), Common.getIntDimension(nR[0] + nR[2] + 8), Common.getIntDimension(nR[1] + nR[3] + 8), canvas);

        //獲得経験値
        sBuf = "獲得経験値";
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4, nR[1] + 4 + 8, 16.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // The format adds grouping separators with a minimum width of 3, so 12345 becomes "12,345"
        // and 5 becomes "  5".
        sBuf = String.format("%1$,3d", Propaties.getBattleGetExp());
        // The value line sits 18 units below its label and is right-aligned to the inner right
        // edge, matching the counter layout.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + nR[2] - 4, nR[1] + 4 + 7 + 18, 14.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);

        //獲得ゴールド
        sBuf = "獲得ゴールド";
        // The gold pair repeats the experience pair shifted 44 units down.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4, nR[1] + 4 + 8 + 44, 16.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        // The same grouped format is used, with a trailing "G".
        sBuf = String.format("%1$,3d", Propaties.getBattleGetGold()) + "G";
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + nR[2] - 4, nR[1] + 4 + 7 + 44 + 18, 14.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
    
	}
	
	/**
	 * Fills the detail panel for item ID. nDraw is a running vertical offset below the 28-unit
	 * header (icon, name, rank): each text line adds 12 and each separator adds 4, so any block
	 * inserted or removed shifts everything drawn after it.
	 */
	private static void drawSelectItem(int[] nR, int ID, Canvas canvas)
	{
		// Text lines reuse one buffer, and each block overwrites it before drawing.
		String sBuf;
		int TY = 24;
		int X0, Y0, X1, Y1;
		
		// This paint is used only for separator lines, whose colour is set to white just before
		// each drawLine.
		Paint paint = new Paint();
		paint.setAntiAlias(true);

        //枠
    	Common.drawWhiteFrame(Common.getIntDimension(nR[0]), Common.getIntDimension(nR[1]), Common.getIntDimension(nR[0] + nR[2] + 8), Common.getIntDimension(nR[1] + nR[3] + 8), canvas);
    	
        // Rank drives both the colour of the name and icon tile and the rank label.
        int iItemRank = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.RANK);
        int iItemType = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.TYPE);
        // The NO value picks the branch below: 1 for equipment, 2 for the book, 3 for the jewel;
        // any other value shows only the header, gold and level.
        int iItemTypeNo = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.NO);
        // The NUMBER value serves as a class number for books and as a stat selector for jewels.
        int iAllClassNo = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.NUMBER);

        //アイテムアイコン背景色
        X0 = 2; Y0 = 0; X1 = 2 + 24; Y1 = 0 + 24;
        // Passing 0 as the selected state means the detail icon is always drawn in its undimmed
        // colours.
        Common.drawFrame(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + Y0), Common.getIntDimension(nR[0] + 4 + X1), Common.getIntDimension(nR[1] + 4 + Y1), Propaties.getIconBackColor(0, iItemRank, 0), Propaties.getIconBackColor(0, iItemRank, 1), canvas);

        //アイテムアイコン
        Rect sRectInfo = new Rect(iItemType * 24, 0, (iItemType * 24) + 24, 0 + 24);
        Rect dRectInfo = new Rect(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + Y0), Common.getIntDimension(nR[0] + 4 + X1), Common.getIntDimension(nR[1] + 4 + Y1));
        // A null paint draws the icon fully opaque, unlike the list rows.
        canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], sRectInfo, dRectInfo, null);

        //アイテム名
        sBuf = Propaties.getAcItemName(ID);
        // The name's y works out to nR[1] + 4 + 7, which vertically centres it against the upper
        // half of the 24-unit icon.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X1 + 2, nR[1] + 4 + Y1 - 24 + 14 - 7, 14.0f, Propaties.getIconBackColor(0, iItemRank, 0), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        
        //アイテムランク
        sBuf = "ﾗﾝｸ" + (iItemRank + 1);
        // The rank line sits 13 units below the name in a smaller 12-point size.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4 + X1 + 2, nR[1] + 4 + Y1 - 24 + 14 + 6, 12.0f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

        // Starts at 0 so the first stat line lands at nR[1] + 4 + 28 + 6.
        int nDraw = 0;
        
		// Only equipment lists stats and sockets; the other branches draw fixed description text.
		if (iItemTypeNo == 1)
		{
            //装備品の場合、ここで描画をする
			
			//装備タイプ
            sBuf = Propaties.getEquipTypeName(iItemType);
            // The equipment type name is right-aligned on the same line as the rank label.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4 + nR[2] - 4, nR[1] + 4 + Y1 - 24 + 14 + 6, 12.0f, Color.argb(255, 180, 120, 80), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
                        
            //0:武器 1:防具 2:その他
            int kind;
			//上が武器用のステータスで下が防具用のステータス
            if (iItemType >= Const.EQUIP_TYPE.R_SWORD && iItemType <= Const.EQUIP_TYPE.T_BOW)
            {
                //武器の場合
            	kind = 0;
            	// DAMAGE1 and DAMAGE2 act as the low and high ends of a damage range.
            	int iDamage0 = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE1);
            	int iDamage1 = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE2);
            	// Applies the percent bonus and then the flat bonus. For example, a base of 20
            	// with 50% and +3 gives 20 + 10 + 3 = 33; integer division drops fractions.
            	iDamage0 = iDamage0 + (iDamage0 * Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE_PER_UP) / 100) + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE1_UP);
            	iDamage1 = iDamage1 + (iDamage1 * Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE_PER_UP) / 100) + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE2_UP);
            	// Shown as the average followed by the range. For example, 33 and 47 give
            	// "40(33-47)".
            	int iDamage = (iDamage0 + iDamage1) / 2;
            	
            	sBuf = "攻撃力";
                // Labels go at the left edge; values are offset 40 units right on the same y.
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X0, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            	sBuf = iDamage + "(" + iDamage0 + "-" + iDamage1 + ")";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X0 + 40, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// One stat line consumed.
            	nDraw += 12;
            	
			}
			else if ((iItemType >= Const.EQUIP_TYPE.HEAD && iItemType <= Const.EQUIP_TYPE.FEET) || iItemType == Const.EQUIP_TYPE.L_SHIELD)
            {
                //防具の場合
            	kind = 1;
            	// Defence is the base armor value plus its flat bonus, with no percentage step.
            	int iDefence = Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ARMOR) + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ARMOR_UP);
            	
            	sBuf = "防御力";
                // Same label/value layout as the weapon branch.
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X0, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            	sBuf = iDefence + "";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + X0 + 40, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// One stat line consumed.
            	nDraw += 12;

			}
			else
			{
				// Items that are neither weapons nor armor have no main stat line, so the
				// separator is drawn straight away.
				kind = 2;
                paint.setColor(Color.argb(255, 255, 255, 255));
                // Every separator spans the panel from X0 inside the left margin to X0 inside the
                // right margin, 3 units below the current offset.
                canvas.drawLine(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), Common.getIntDimension(nR[0] + nR[2] + 4 - X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), paint);

                // Separators cost 4 units instead of 12.
                nDraw += 4;
			}

            //ステータス
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE1_UP) > 0)
            {
            	// Flat damage bonuses are shown as the pair of low and high increments, but only
            	// when the low increment is positive.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE1_UP) + "-" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE2_UP) + " 攻撃力";
            	int cColor = 0;
            	// A bonus matching the item's own kind (damage on a weapon) is drawn in the blue
            	// tone; on other kinds it is drawn in the same green as the other affixes.
            	if (kind == 0) {	cColor = Color.argb(255, 50, 155, 255); } else {	cColor = Color.argb(255, 50, 255, 155); }
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, cColor, Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            	// The affix line advances the offset.
            	nDraw += 12;
            }

            //攻撃力
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE_PER_UP) > 0)
            {
            	// The percent damage bonus is listed separately from the flat one.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DAMAGE_PER_UP) + "% 攻撃力";
            	int cColor = 0;
            	// Same colouring rule as the flat damage line.
            	if (kind == 0) {	cColor = Color.argb(255, 50, 155, 255); } else {	cColor = Color.argb(255, 50, 255, 155); }
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, cColor, Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;

            }
            
            // For weapons, the separator closes the damage group. Armor gets its separator after
            // the armor bonus instead, and the other kind already drew one, so each kind gets one
            // divider here.
            if (kind == 0) {
                paint.setColor(Color.argb(255, 255, 255, 255));
                canvas.drawLine(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), Common.getIntDimension(nR[0] + nR[2] + 4 - X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), paint);
                
                // Separators cost 4 units.
                nDraw += 4;
            }

            // The armor bonus is shown for any kind; armor items colour it blue by the rule below.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ARMOR_UP) > 0)
            {
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ARMOR_UP) + " 防御力";
            	int cColor = 0;
            	// Blue when the item is armor (kind 1); green otherwise.
            	if (kind == 1) {	cColor = Color.argb(255, 50, 155, 255); } else {	cColor = Color.argb(255, 50, 255, 155); }
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, cColor, Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

            	// The affix line advances the offset.
            	nDraw += 12;
            }
            
            // Closes the defence group for armor only.
            if (kind == 1) {
                paint.setColor(Color.argb(255, 255, 255, 255));
                canvas.drawLine(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), Common.getIntDimension(nR[0] + nR[2] + 4 - X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), paint);
                
                // Separators cost 4 units.
                nDraw += 4;
            }

            //-----------------------------
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.FDAMAGE_UP) > 0)
            {
            	// Each affix from here on follows one pattern: skipped when zero or negative,
            	// otherwise one green 12-unit line. The elemental damage group comes first.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.FDAMAGE_UP) + "% 火属性攻撃力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Ice damage percent.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.IDAMAGE_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.IDAMAGE_UP) + "% 氷属性攻撃力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Lightning damage percent.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.LDAMAGE_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.LDAMAGE_UP) + "% 雷属性攻撃力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Wind damage percent, the last of the elemental group.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.WDAMAGE_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.WDAMAGE_UP) + "% 風属性攻撃力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            //-----------------------------
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.STR) > 0)
            {
            	// Strength as a flat value.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.STR) + " 腕力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Agility (敏捷).
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DEX) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.DEX) + " 敏捷";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Intelligence (知力).
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.INT) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.INT) + " 知力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Vitality (体力).
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.VIT) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.VIT) + " 体力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Maximum HP and MP bonuses are shown as percentages.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_UP) + "% 最大HP";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Maximum MP percentage.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_UP) + "% 最大MP";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            //-----------------------------
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.FRESI_UP) > 0)
            {
            	// Fire resistance.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.FRESI_UP) + " 火属性抵抗力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Ice resistance.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.IRESI_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.IRESI_UP) + " 氷属性抵抗力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Lightning resistance.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.LRESI_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.LRESI_UP) + " 雷属性抵抗力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Wind resistance.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.WRESI_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.WRESI_UP) + " 風属性抵抗力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // The all-element resistance gets its own line rather than being folded into the four
            // above.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ALLRESI_UP) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.ALLRESI_UP) + " 全属性抵抗力";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            //-----------------------------
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_REGENE) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_REGENE) + " 探索時HP回復";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // MP regeneration while exploring.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_REGENE) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_REGENE) + " 探索時MP回復";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // HP recovery in battle, shown as a flat value.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_ADD_HIT) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_ADD_HIT) + " 戦闘時HP回復";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // HP and MP steal are shown as percentages.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_STEAL) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.HP_STEAL) + "% HP吸収率";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // MP steal percentage.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_STEAL) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_STEAL) + "% MP吸収率";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Critical rate percentage.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.CRIT) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.CRIT) + "% ｸﾘﾃｨｶﾙ率";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // A positive stored value is shown with a minus sign, because it reduces MP cost.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_COST) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "-" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MP_COST) + "% MP使用量";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Likewise shown as a reduction, with a leading minus.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MELEE_REDUCE) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "-" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MELEE_REDUCE) + "% 特殊ﾀﾞﾒｰｼﾞ";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // Exploration speed percentage, the last affix.
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MOVE_SPEED) > 0)
            {
            	// The label is built from the same getter that was tested above.
            	sBuf = "+" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.MOVE_SPEED) + "% 探索速度";
                DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            	
            	// The affix line advances the offset.
            	nDraw += 12;
            }

            // This separator is always drawn for equipment, closing the affix list before the
            // sockets.
            paint.setColor(Color.argb(255, 255, 255, 255));
            // It spans the same width as the other separators, 3 units below the current offset.
            canvas.drawLine(Common.getIntDimension(nR[0] + 4 + X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), Common.getIntDimension(nR[0] + nR[2] + 4 - X0), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 3), paint);

            // Separators cost 4 units.
            nDraw += 4;
        
            //宝石
            if (Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.SOCKET) > 0)
            {
                // The socket count is re-read on every iteration; socket i is read from info index
                // 40 + i.
                for (int i = 0; i < Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.SOCKET); i++)
                {
                    // Stored values are one-based, so 0 means an empty socket and becomes -1 here.
                    int stoneNo = Propaties.getAcItemInfo(ID, 40 + i) - 1;
                    // Each rank holds four jewel types. For example, a stored 7 gives stoneNo 6,
                    // rank 1 and type 2.
                    int stoneRank = stoneNo / 4;
                    int stoneType = stoneNo % 4;
                    
                    Rect sRect = null;
                    
                    // A filled socket takes the 12-wide cell at x = type * 12 + 12; type 2 reads x
                    // 36 to 48.
                    if (stoneNo >= 0) 
                    { 
                    	sRect = new Rect(stoneType * 12 + 12, 0, stoneType * 12 + 24, 0 + 12);
                    } 
                    else 
                    { 
                    	// An empty socket uses the first cell, at x 0 to 12.
                    	sRect = new Rect(0, 0, 12, 0 + 12);
                    }
                    
                    // The gem icon sits at the left margin; text for a filled socket starts 14
                    // units to its right.
                    Rect dRect = new Rect(Common.getIntDimension(nR[0] + 4 + 4), Common.getIntDimension(nR[1] + 4 + 28 + nDraw), Common.getIntDimension(nR[0] + 4 + 4 + 12), Common.getIntDimension(nR[1] + 4 + 28 + nDraw + 12));
                    // A null paint draws the gem fully opaque.
                    canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.JEWEL], sRect, dRect, null);
                    
                    // Empty sockets show only the icon, with no text.
                    if (stoneNo >= 0) 
                    {
                    	// The bonus grows by 20 per rank from a base of 10, so rank 1 gives +30.
                    	if (stoneType == 0) 
						{
                    		// Type 0 is strength.
                    		sBuf = "+" + (stoneRank * 20 + 10) + " 腕力";
                		} 
                    	else if (stoneType == 1) 
                		{
                    		// Type 1 is agility.
                    		sBuf = "+" + (stoneRank * 20 + 10) + " 敏捷";
                		} 
                    	else if (stoneType == 2) 
                		{
                    		// Type 2 is intelligence.
                    		sBuf = "+" + (stoneRank * 20 + 10) + " 知力";
						} 
                    	else if (stoneType == 3) 
						{
                    		// Type 3 is vitality.
                    		sBuf = "+" + (stoneRank * 20 + 10) + " 体力";
						} 
                    	else 
						{
                    		// An empty string is drawn if the type falls outside 0 to 3.
                    		sBuf = "";
						}
                    	
                        // Text is placed at the same 6-unit baseline offset as the affix lines.
                        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4 + 14, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
                    }
                    
                    // Advances for every socket, so empty sockets still take a row.
                    nDraw += 12;
                }
            }
        }
		else if (iItemTypeNo == 2)
		{
            //転職用の本の場合
            String className = Propaties.getClassName(iAllClassNo);
        	// The job-change text is split over two lines because of the narrow panel; the class
        	// name comes from the NUMBER field.
        	sBuf = className + "に転職する時";
            // The first line starts 2 units inside the margin.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 2, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            
            // The first text line advances the offset.
            nDraw += 12;
            
            sBuf = "に消費する本";
            // The second line is placed a fixed 12 units below the first.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 2, nR[1] + 4 + 28 + 6 + 12, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
        	
            // The second text line advances the offset.
            nDraw += 12;
		}
		else if (iItemTypeNo == 3)
		{
            //宝石の場合、ここで描画する
			sBuf = "穴の開いた装備に装着す";
            // The jewel description is likewise split across two 12-unit lines.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 2, nR[1] + 4 + 28 + 6 + nDraw, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			
			// The first text line advances the offset.
			nDraw += 12;
			
            // Continuation of the split phrase.
            sBuf = "る宝石";
            // The second line is placed a fixed 12 units below the first.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 2, nR[1] + 4 + 28 + 6 + 12, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
			
            // The second text line advances the offset.
            nDraw += 12;

            // For jewels, NUMBER picks the stat (0 to 3) and the item's rank sets the size with
            // the same formula as sockets; rank 2 gives +50.
            if (iAllClassNo == 0)
            {
            	// Stat 0 is strength.
            	sBuf = "+" + (iItemRank * 20 + 10) + " 腕力";
            }
            else if (iAllClassNo == 1)
            {
            	// Stat 1 is agility.
            	sBuf = "+" + (iItemRank * 20 + 10) + " 敏捷";
            }
            else if (iAllClassNo == 2)
            {
            	// Stat 2 is intelligence.
            	sBuf = "+" + (iItemRank * 20 + 10) + " 知力";
            }
            else if (iAllClassNo == 3)
            {
            	// Stat 3 is vitality.
            	sBuf = "+" + (iItemRank * 20 + 10) + " 体力";
            }
            else
            {
            	// Values outside 0 to 3 draw an empty string.
            	sBuf = "";
            }
            
            // TY (24) places the bonus line below the two description lines, in the green affix
            // colour.
            DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 2, nR[1] + 4 + 28 + 6 + TY, 12.0f, Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);
            
            // The bonus line advances the offset.
            nDraw += 12;

		}
        
        //金額
        sBuf = String.format("%1$,3d", Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.GOLD)) + "G";
        // Gold and level are anchored to the bottom of the panel via nR[3], not to nDraw, so a
        // long affix list can reach down into this line.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4, nR[1] + 4 + 6 + nR[3] - 12, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, canvas);

        //アイテムレベル
        sBuf = "Lv" + Propaties.getAcItemInfo(ID, Const.PS_ITEM_INFO.LV); //レベル
        // The level is right-aligned on the same bottom line as the gold.
        DrawCharacter.DrawOutsideCharacter(sBuf, nR[0] + 4 + 4 + nR[2] - 4, nR[1] + 4 + 6 + nR[3] - 12, 12.0f, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, canvas);
        
	}

}
