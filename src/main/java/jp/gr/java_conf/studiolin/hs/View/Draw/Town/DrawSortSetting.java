/*
 * Draws the sort settings dialog: a title bar with a page counter out of 10, and a panel of four
 * sort levels, each showing a key name and a direction, with a highlight box on the cursor cell.
 * The cursor and page come from menu slot 11, and the levels come from Propaties.getSortInfo for
 * that page; nothing is written back.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Enum;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * ソート設定描写クラス
 * 
 */
public class DrawSortSetting {
	/**
	 * ソート設定描写
	 */
	public static void draw(Canvas g2) {
		int selectSortPos = Propaties.getMenuValue(11, 0);
		int selectPagePos = Propaties.getMenuValue(11, 1);
		// The cursor packs row and column as row*2+column, so 5 is row 2 in the direction column
		// and 4 is row 2 in the key column.
		int selectPos = selectSortPos/2;
		int selectColumn = selectSortPos%2;
		String drawCharacter;

		// Indexed by the key code stored at even sort-info positions; code 0 is "無し" and marks
		// that level as unused.
		String[] settingSort={
				"無し",
				"ｱｲﾃﾑﾚﾍﾞﾙ",
				"ｱｲﾃﾑﾗﾝｸ",
				"攻撃力",
				"防御力",
				"腕力",
				"敏捷",
				"知力",
				"体力",
				"火属性攻撃力",
				"氷属性攻撃力",
				"雷属性攻撃力",
				"風属性攻撃力",
				"火属性抵抗力",
				"氷属性抵抗力",
				"雷属性抵抗力",
				"風属性抵抗力",
				"全属性抵抗力",
				"最大HP",
				"最大MP",
				"探索時HP回復",
				"探索時MP回復",
				"戦闘時HP回復",
				"HP吸収率",
				"MP吸収率",
				"ｸﾘﾃｨｶﾙ率",
				"MP使用量",
				"特殊ﾀﾞﾒｰｼﾞ",
				"探索速度",
				"ｿｹｯﾄ",
				"部位"
				};
		
		int p[] = new int[4];
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);
		
		//// 全
		p[0]=40;p[1]=100;p[2]=240;p[3]=18;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		drawCharacter="ソート設定";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+8,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
		// The stored page is zero-based, so page 0 shows "1/10".
		drawCharacter=""+(selectPagePos+1)+"/10";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+p[2]-4,p[1]+4+8,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.RIGHT,g2);
		
		// 選択値
		p[0]=40;p[1]=130;p[2]=240;p[3]=100;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		// Both highlights use 25-unit rows starting at y 135, so row 2 spans 185 to 205; the key
		// box covers x 104 to 224 and the direction box x 229 to 279.
		if (selectColumn == 0) {
			// 項目
			Common.drawWhiteSelect(Common.getIntDimension(p[0]+4+60),Common.getIntDimension(p[1]+5+25*selectPos),Common.getIntDimension(p[0]+4+180),Common.getIntDimension(p[1]+5+20+25*selectPos),g2);
		} else {
			// 順序
			Common.drawWhiteSelect(Common.getIntDimension(p[0]+4+185),Common.getIntDimension(p[1]+5+25*selectPos),Common.getIntDimension(p[0]+4+235),Common.getIntDimension(p[1]+5+20+25*selectPos),g2);
		}
		
		// 表示
		for(int i=0;i<4;i++) {
			drawCharacter="第"+(i+1)+"ｿｰﾄ";
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+4+8+25*i,16f,Color.argb(255, 50, 255, 155),Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
			drawCharacter=settingSort[Propaties.getSortInfo(selectPagePos,2*i)];
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+120,p[1]+4+4+8+25*i,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.CENTER,g2);
			// Level i reads its key at 2*i and its direction at 2*i+1; an unused key shows dashes
			// whatever the direction flag holds, otherwise 0 is descending and any other value is
			// ascending.
			if (Propaties.getSortInfo(selectPagePos,2*i)==0) {
				drawCharacter="――";
			} else {
				if (Propaties.getSortInfo(selectPagePos,2*i+1)==0) {
					drawCharacter="降順";
				} else {
					drawCharacter="昇順";
				}
			}
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+210,p[1]+4+4+8+25*i,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.CENTER,g2);
		
		}
		
		
		
	}

}
