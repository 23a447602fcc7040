/*
 * Draws two town status screens on an Android Canvas: a four-row character picker and a detail
 * view for the picked character. Both methods read the same selected index from
 * Propaties.getMenuValue(2, 0), so the picker highlight and the detail view follow one menu state.
 * Layout is given in fixed design units. Frame corners go through Common.getIntDimension, while
 * text positions are passed unchanged to DrawCharacter.DrawOutsideCharacter. drawView stacks name,
 * status, equipment and growth panels down the left side, then hands a right-hand region to
 * DrawTownChrStatrus.draw; no state is kept between calls.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Const;
import jp.gr.java_conf.studiolin.hs.Enum;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

/**
 * タウンステータス表示クラス
 */
public class DrawTownStatus {

	/** 選択キャラ */
	public static void drawSelectChr( Canvas canvas ){

		// Index of the highlighted row; the loop below compares it against 0..3, so any other
		// value draws no highlight.
		int selectChrPos = Propaties.getMenuValue( 2, 0 );
		// Layout box as {x, y, width, height} in design units; the white frame extends 8 units
		// past width and height to leave a 4-unit border on each side.
		int[] frame = new int[4];

		frame[0] = 104;
		frame[1] = 104;
		frame[2] = 140;
		frame[3] = 96;

		Common.drawWhiteFrame(
				Common.getIntDimension( frame[0] ),
				Common.getIntDimension( frame[1] ),
				Common.getIntDimension( frame[0]+frame[2]+8 ),
				Common.getIntDimension( frame[1]+frame[3]+8 ),
				canvas );

		// Four rows with a 24-unit pitch: row i spans y = 108 + i*24 to 132 + i*24, so row 3
		// covers 180..204, inside the frame bottom of 104+96+8 = 208.
		for( int i=0; i<4; i++ ){
			if( selectChrPos==i )
				Common.drawWhiteSelect(
						Common.getIntDimension( frame[0]+4 ),
						Common.getIntDimension( frame[1]+4+i*24 ),
						Common.getIntDimension( frame[0]+frame[2]+4 ),
						Common.getIntDimension( frame[1]+4+i*24+24 ),
						canvas );

			// The name is drawn at size 22 with its y at the row top plus 11, which places the
			// text in the middle of the 24-unit row.
			String drawCharacter = Propaties.getChrName( i );
			DrawCharacter.DrawOutsideCharacter(
					drawCharacter,
					frame[0]+4, frame[1]+4+i*24+11, 22,
					Color.argb( 255, 255,255,255 ),
					Color.argb( 255, 0,0,0 ),
					Enum.ALIGN.LEFT, canvas );
		}
	}

	/** キャラ情報 */
	public static void drawView( Canvas canvas ){

		// Same menu value as drawSelectChr, so this view always shows the character highlighted in
		// the picker.
		int selectChrPos = Propaties.getMenuValue( 2, 0 );
		int[] frame = new int[4];

		// Short labels for the 11 equipment slots, indexed the same as the slot loop below; a
		// label is shown only while its slot is empty.
		String[] partName = new String[ 11 ];
		partName[0] = "右";
		partName[1] = "左";
		partName[2] = "頭";
		partName[3] = "胴";
		partName[4] = "肩";
		partName[5] = "手";
		partName[6] = "脚";
		partName[7] = "足";
		partName[8] = "耳";
		partName[9] = "首";
		partName[10]= "指";


		/** パラメータ******************************************************* */

		frame[0] = 8;
		frame[1] = 8;
		frame[2] = 140;
		frame[3] = 18;

		Common.drawWhiteFrame(
				Common.getIntDimension( frame[0] ),
				Common.getIntDimension( frame[1] ),
				Common.getIntDimension( frame[0]+frame[2]+8 ),
				Common.getIntDimension( frame[1]+frame[3]+8 ),
				canvas );

		/* タイトル */
		int drawY=0;
		// The name panel holds one line at size 16, offset 8 down from the inner top edge.
		String drawCharacter = Propaties.getChrName( selectChrPos );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4, frame[1]+4+8, 16,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );

		/** ステータス******************************************************** */

		frame[0] = 8;
		frame[1] = 38;
		frame[2] = 140;
		frame[3] = 100;

		Common.drawWhiteFrame(
				Common.getIntDimension( frame[0] ),
				Common.getIntDimension( frame[1] ),
				Common.getIntDimension( frame[0]+frame[2]+8 ),
				Common.getIntDimension( frame[1]+frame[3]+8 ),
				canvas );

		/* 次のﾚﾍﾞﾙ */
		int nextExp = 0;
		// Next-level cost uses integer division, so it rises in steps. For level 25: 25/2=12,
		// 12*25*20=6000, +50 gives 6050; then 25/10=2 and 25/20=1 add 2*1*50=100, for 6150. Levels
		// 0 and 1 give 50, and the second term stays 0 below level 20.
		int chrLv = Propaties.getChrInfo( selectChrPos, Const.CHR_INFO.LV );
		nextExp = chrLv / 2 * chrLv * 20 + 50;
		nextExp += chrLv / 10 * (chrLv/20) * 50;

		drawCharacter = "BaseLv";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+drawY, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		// "%1$,3d" pads to at least three characters and inserts grouping separators by the
		// default locale, so 6150 prints as "6,150" in an English locale.
		drawCharacter = String.format( "%1$,3d", Propaties.getChrInfo( selectChrPos, Const.CHR_INFO.LV ) );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+drawY, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		// Status rows step 12 units apart; only the first row reads drawY, and later rows use
		// fixed offsets of 12, 24, 48, 60, 72 and 84, with 36 left empty between the base and job
		// groups.
		drawY+=12;

		/** 基本経験値 */
		drawCharacter = "BaseExp";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+12, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = String.format( "%1$,3d", Propaties.getChrInfo( selectChrPos, Const.CHR_INFO.EXP ) );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+12, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		drawCharacter = "Next";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+24, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		// From level 100 on, dashes replace the number, so the formula value is never shown there.
		if( chrLv<100 ){
			drawCharacter = String.format( "%1$,3d", nextExp );
		}else{
			drawCharacter = "------";
		}
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+24, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;
		drawY+=12;

		/** ジョブ */
		int chrClass = Propaties.getChrInfo( selectChrPos, Const.CHR_INFO.CLASS );
		// Info index 1 of the current class is read as its level here and again below; index 2 is
		// read as its experience.
		int chrClassLv = Propaties.getChrClassInfo( selectChrPos, chrClass, 1 );
		/* 次のﾚﾍﾞﾙ */
		nextExp = chrClassLv / 3 * chrClassLv * 9 + 30;

		drawCharacter = "Job";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+48, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		// Right-aligned like the numbers, so long class names grow leftward toward the "Job"
		// label.
		drawCharacter = Propaties.getClassName( chrClass );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+48, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		drawCharacter = "JobLv";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+60, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = String.format( "%1$,3d", Propaties.getChrClassInfo( selectChrPos, chrClass, 1 ) );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+60, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		drawCharacter = "JobExp";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+72, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = String.format( "%1$,3d", Propaties.getChrClassInfo( selectChrPos, chrClass, 2 ) );
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+72, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		drawCharacter = "Next";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+84, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		if( chrClassLv<100 ){
			drawCharacter = String.format( "%1$,3d", nextExp );
		}else{
			drawCharacter = "------";
		}
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+frame[2]-4, frame[1]+4+2+6+84, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/** 装備 ************************************************************* */

		frame[0] = 8;
		// The equipment panel starts at y=150, below the status frame that ends at 38+100+8 = 146.
		frame[1] = 150;
		frame[2] = 140;
		frame[3] = 78;

		Common.drawWhiteFrame(
				Common.getIntDimension( frame[0] ),
				Common.getIntDimension( frame[1] ),
				Common.getIntDimension( frame[0]+frame[2]+8 ),
				Common.getIntDimension( frame[1]+frame[3]+8 ),
				canvas );

		/* タイトル */
		drawCharacter = "装備";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );

		/* アイテム */
		for( int i=0; i<11; i++ ){
			// Slot i is stored at character info index i+6; a negative value marks the slot as
			// empty.
			int itemNo = Propaties.getChrInfo( selectChrPos, i+6 );

			// Slots fill a four-column grid row by row with a 26-unit pitch and 24-unit cells,
			// starting 34 units right of the inner edge to clear the title. Slot 10 lands at
			// column 2, row 2, so the bottom row holds three slots.
			int px = i%4, py = i/4;
			// An empty slot gets a grey frame with the slot's part label instead of an icon.
			if( itemNo<0 ){
				Common.drawFrame(
						Common.getIntDimension( frame[0]+4+34+px*26 ),
						Common.getIntDimension( frame[1]+4+py*26 ),
						Common.getIntDimension( frame[0]+4+34+px*26+24 ),
						Common.getIntDimension( frame[1]+4+py*26+24 ),
						Color.argb( 255, 100,100,100 ),
						Color.argb( 255, 50,50,50 ),
						canvas );

				drawCharacter = partName[i];
				DrawCharacter.DrawOutsideCharacter(
						drawCharacter,
						frame[0]+4+34+3+px*26, frame[1]+4+py*26+3+9, 18,
						Color.argb( 255, 255,255,255 ),
						Color.argb( 255, 0,0,0 ),
						Enum.ALIGN.LEFT, canvas );
			}else{
				// Rank picks the two frame colors through getIconBackColor's last argument, 0 and
				// 1; type picks the icon column.
				int itemRank = Propaties.getPsItemInfo( itemNo, Const.PS_ITEM_INFO.RANK );
				int itemType = Propaties.getPsItemInfo( itemNo, Const.PS_ITEM_INFO.TYPE );

				Common.drawFrame(
						Common.getIntDimension( frame[0]+4+34+px*26 ),
						Common.getIntDimension( frame[1]+4+py*26 ),
						Common.getIntDimension( frame[0]+4+34+px*26+24 ),
						Common.getIntDimension( frame[1]+4+py*26+24 ),
						Propaties.getIconBackColor( 0, itemRank, 0 ),
						Propaties.getIconBackColor( 0, itemRank, 1 ),
						canvas );

				// The icon sheet is read as a row of 24x24 cells, so type 3 takes source x 72..96.
				// The source stays in bitmap pixels, while the destination is scaled like the
				// frame it fills.
				Rect srcRect = new Rect( itemType*24, 0, itemType*24+24, 24 );
				Rect dstRect = new Rect(
						Common.getIntDimension( frame[0]+4+34+px*26 ),
						Common.getIntDimension( frame[1]+4+py*26 ),
						Common.getIntDimension( frame[0]+4+34+px*26+24 ),
						Common.getIntDimension( frame[1]+4+py*26+24 ) );
				canvas.drawBitmap( GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], srcRect, dstRect, null );
			}
		}


		/** 戦闘******************************************************* */

		frame[0] = 8;
		// The growth panel starts at y=240, below the equipment frame that ends at 150+78+8 = 236.
		frame[1] = 240;
		frame[2] = 140;
		frame[3] = 72;

		Common.drawWhiteFrame(
				Common.getIntDimension( frame[0] ),
				Common.getIntDimension( frame[1] ),
				Common.getIntDimension( frame[0]+frame[2]+8 ),
				Common.getIntDimension( frame[1]+frame[3]+8 ),
				canvas );

		/* 成長率表示 */
		drawY = 0;

		/* 攻撃力影響 */
		drawCharacter = "攻撃力影響";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+drawY, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );

		/* 腕力 */
		drawCharacter = "腕力";
		// In this panel, labels sit 75 units in and values are right-aligned at 136, so the header
		// and the first stat share row 0.
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+drawY, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		// Growth indices 4 to 6 fill the attack group and 7 to 9 the defense group, all for the
		// current class, each shown with a percent sign.
		drawCharacter = Propaties.getClassGrowth( 4, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+drawY, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/* 敏捷 */
		drawCharacter = "敏捷";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+12, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = Propaties.getClassGrowth( 5, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+12, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/* 知力 */
		drawCharacter = "知力";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+24, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = Propaties.getClassGrowth( 6, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+24, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;


		/* 防御力影響 */
		drawCharacter = "防御力影響";
		// The defense header shares row 36 with its first stat, in the same way as the attack
		// header on row 0.
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2, frame[1]+4+6+36, 12,
				Color.argb( 255, 50,255,155 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );

		/* 腕力 */
		drawCharacter = "腕力";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+36, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = Propaties.getClassGrowth( 7, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+36, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/* 敏捷 */
		drawCharacter = "敏捷";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+48, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = Propaties.getClassGrowth( 8, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+48, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/* 体力 */
		drawCharacter = "体力";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+75, frame[1]+4+6+60, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.LEFT, canvas );
		drawCharacter = Propaties.getClassGrowth( 9, chrClass )+"%";
		DrawCharacter.DrawOutsideCharacter(
				drawCharacter,
				frame[0]+4+2+136, frame[1]+4+6+60, 12,
				Color.argb( 255, 255,255,255 ),
				Color.argb( 255, 0,0,0 ),
				Enum.ALIGN.RIGHT, canvas );
		drawY+=12;

		/** キャラ描画 */
		frame[0] = 168;
		// The right-hand region starts at x=168, clear of the left panels, whose frames end at
		// 8+140+8 = 156; its drawing is handed to DrawTownChrStatrus along with the same selected
		// index.
		frame[1] = 8;
		frame[2] = 136;
		frame[3] = 300;

		DrawTownChrStatrus.draw( frame, selectChrPos, canvas );

	}
}
