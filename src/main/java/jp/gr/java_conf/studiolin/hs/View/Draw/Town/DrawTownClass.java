/*
 * Draws the class-change screens: a character picker, a scrolling list of classes the chosen
 * character can change to, and a yes/no confirmation. Each method only reads Propaties. The
 * character index comes from menu slot 2 value 0, and the list cursor and scroll offset come from
 * menu slot 4 values 1 and 2. As long as those values stay unchanged between calls,
 * drawSelectCheck names the same class that drawSelectClass highlights.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * タウン転職処理描写クラス
 * 
 */
public class DrawTownClass {
	/**
	 * 画像描写_キャラ選択
	 */
	public static void drawSelectChr(Canvas g2) {
		int p[] = new int[4];
		int selectChrPos = Propaties.getMenuValue(2, 0);
		p[0]=104;p[1]=128;p[2]=140;p[3]=96;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		// There are always four rows of 24 units; only the row equal to the menu cursor gets the
		// highlight, which is drawn before the name so the text sits on top.
		for(int i=0;i<4;i++) {
			if(selectChrPos==i) {
				Common.drawWhiteSelect(Common.getIntDimension(p[0]+4),Common.getIntDimension(p[1]+4+24*i),
						Common.getIntDimension(p[0]+p[2]+4),Common.getIntDimension(p[1]+4+24*i+24),g2);
			}
			String drawCharacter;
			drawCharacter=Propaties.getChrName(i);
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+24*i+11,22f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
		}
	}
	
	/**
	 * 画像描写_選択クラス
	 */
	public static void drawSelectClass(Canvas g2) {
		int p[] = new int[4];
		int selectListPos = Propaties.getMenuValue(4,1);
		int selectListScrollPos = Propaties.getMenuValue(4,2);
		int selectChrPos = Propaties.getMenuValue(2, 0);
		int maxClassDraw = Propaties.getClassCanListCount();
		String drawCharacter;
		
		int myClass = Propaties.getChrInfo(selectChrPos,Const.CHR_INFO.CLASS);
		
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(true);

		//// 転職可能クラス一覧
		
		p[0]=8;p[1]=8;p[2]=140;p[3]=18;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		drawCharacter="転職可能Job";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+8,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
		
		//　全クラス数表示枠
		p[0]=224;p[1]=14;p[2]=80;p[3]=12;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		// The counter shows the absolute position, which is cursor plus scroll offset plus one, so
		// cursor 2 with scroll 3 reads "6/N", where N is the count of changeable classes.
		drawCharacter=""+(selectListPos+selectListScrollPos+1)+"/"+maxClassDraw;
		DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+p[2]-4,p[1]+4+7,14f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.RIGHT,g2);
		
		// 一覧枠
		p[0]=8;p[1]=38;p[2]=296;p[3]=240;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		// 選択一覧枠
		for(int i=0;i<10 && i<maxClassDraw;i++) {
			int classNo=Propaties.getClassCanList(i+selectListScrollPos);
			int color;
			if(selectListPos==i) {
				Common.drawWhiteSelect(Common.getIntDimension(p[0]+4),Common.getIntDimension(p[1]+4+24*i),
						Common.getIntDimension(p[0]+p[2]+4),Common.getIntDimension(p[1]+4+24*i+24),g2);
			}
			// The character's current class is drawn in grey, and every other class in white.
			if (myClass==classNo) {
				color =Color.argb(255, 128, 128, 128);
			} else {
				color =Color.argb(255, 255, 255, 255);
			}

			drawCharacter=Propaties.getClassName(classNo);
			
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+24*i+4+8,16f,color,Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
			// The level is field 1 of the character's per-class info for this class.
			drawCharacter="Lv"+Propaties.getChrClassInfo(selectChrPos,classNo,1);
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+100,p[1]+4+24*i+4+8,16f,color,Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
			// Class number 0 shows dashes in place of the remaining book count.
			if (classNo==0) {
				drawCharacter="－－－－";
			} else {
				drawCharacter="残り"+Propaties.getClassBookList(classNo)+"冊";
			}
			DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4+26+170,p[1]+4+24*i+4+8,16f,color,Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
		}
		
		// 選択中枠
		p[0]=8;p[1]=290;p[2]=296;p[3]=24;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		// The bottom panel shows the four growth values of the class under the cursor, with
		// indices 0 to 3 for 腕力, 敏捷, 知力 and 体力.
		int classNo=Propaties.getClassCanList(selectListScrollPos+selectListPos);
		// 成長値
		drawCharacter="成長値 腕力:"+Propaties.getClassGrowth(0, classNo)+" 敏捷:"+Propaties.getClassGrowth(1, classNo)+" 知力:"+Propaties.getClassGrowth(2, classNo)+" 体力:"+Propaties.getClassGrowth(3,classNo);
		DrawCharacter.DrawOutsideCharacter(drawCharacter,p[0]+4,p[1]+4+4+8,16f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.LEFT,g2);
	}

	/**
	 * 画像描写_転職チェック
	 */
	public static void drawSelectCheck(Canvas g2) {
		String drawCharacter;
		int p[]= new int[4];
		int selectListPos = Propaties.getMenuValue(4,1);
		int selectListScrollPos = Propaties.getMenuValue(4,2);
		int selectPos = Propaties.getMenuValue(4,3);
		// Uses the same cursor and scroll values as the list, so the question names the
		// highlighted class.
		int classNo = Propaties.getClassCanList(selectListScrollPos+selectListPos);
		
		p[0]=40;p[1]=130;p[2]=240;p[3]=46;
		Common.drawWhiteFrame(Common.getIntDimension(p[0]),Common.getIntDimension(p[1]),Common.getIntDimension(p[0]+p[2]+8),Common.getIntDimension(p[1]+p[3]+8),g2);
		drawCharacter=Propaties.getClassName(classNo)+"に転職しますか？";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,160f,p[1]+4+9,18f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.CENTER,g2);
		// はい/いいえ選択枠
		Common.drawWhiteSelect(Common.getIntDimension(100+120*selectPos-36),Common.getIntDimension(p[1]+28-1),Common.getIntDimension(100+120*selectPos+36),Common.getIntDimension(p[1]+28+19),g2);

		drawCharacter="はい";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,100,p[1]+28+9,18f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.CENTER,g2);
		drawCharacter="いいえ";
		DrawCharacter.DrawOutsideCharacter(drawCharacter,220,p[1]+28+9,18f,Color.argb(255, 255, 255, 255),Color.argb(255, 0, 0, 0),Enum.ALIGN.CENTER,g2);
		
	}
}
