/*
 * Draws the town skill-setting screens onto an Android Canvas, taking every cursor and label from
 * Propaties and drawing through Common and DrawCharacter. drawSelectChr draws a four-name
 * character picker. drawSelectUse draws the chosen character's two four-slot skill panels, plus an
 * optional description box. drawSelectList draws a scrollable list of usable skills with a
 * position counter and a description. All three read the same menu values, so the character in (2,
 * 0) and the slot in (3, 0) carry from screen to screen.
 */
package jp.gr.java_conf.studiolin.hs.View.Draw.Town;

import android.graphics.Canvas;
import android.graphics.Color;

import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Enum.ALIGN;
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

public class DrawTownSkill {
	
	public static void drawSelectChr(Canvas c){
		
		int selectChrPos	= Propaties.getMenuValue(2, 0);
		// The array holds x, y, width and height in design units. Frame corners pass through
		// getIntDimension, while text positions go to DrawCharacter unscaled.
		int[] frame = new int[]{104, 80, 140, 96};
		// The far corner is origin plus size plus 8, which leaves a 4-unit border around the
		// content on each side.
		Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
								Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
		// There are four fixed rows, each 24 units tall. With selectChrPos 2, the highlight spans
		// y 132 (80+4+48) to 156.
		for(int pos = 0; pos < 4; pos++){
			//選択状態なら選択枠
			if(selectChrPos == pos) {
				Common.drawWhiteSelect	(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 	+ 24*pos),
										Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 	+ 24*pos + 24), c);
			}
		
			String text = Propaties.getChrName(pos);
			// The text y is the row top plus 11, about the middle of the 24-unit row, so the
			// size-22 name sits centred.
			DrawCharacter.DrawOutsideCharacter(text, frame[0] + 4, frame[1] + 4 	+ 24*pos + 11, 22,
											Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
		}
		
	}
	
	//使用スキル設定選択
	public static void drawSelectUse(Canvas c, boolean manualFlag){
		int selectChrPos 		= Propaties.getMenuValue(2, 0);
		int selectSkillUsePos	= Propaties.getMenuValue(3, 0);
		// Integer division by 4 picks the panel, and the remainder below gives the slot inside it.
		// For example, cursor 5 gives panel 1, slot 1.
		int selectType			= (selectSkillUsePos / 4);//アクティブ技能かパッシブ技能か
		
		int[] frame = new int[4];
		String[] skillTitle = new String[2];
		skillTitle[0] = "\uFF71\uFF78\uFF83\uFF68\uFF8C\uFF9E\u6280\u80FD";//ｱｸﾃｨﾌﾞ技能
		skillTitle[1] = "\uFF8A\uFF9F\uFF6F\uFF7C\uFF8C\uFF9E\u6280\u80FD";//ﾊﾟｯｼﾌﾞ技能
		{
			frame[0] = 8;
			frame[1] = 8;
			frame[2] = 140;
			frame[3] = 18;
			Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
									Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			String text = Propaties.getChrName(selectChrPos);
			DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 4, frame[1] + 4 	+ 8, 16,
					Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
		}
		for(int tPos = 0; tPos < 2; tPos++){
			{
				frame[0] = 8;
				// The two panels are stacked 102 units apart: 90 tall, plus the 8-unit border,
				// plus a 4-unit gap. The first spans y 38 to 136 and the second 140 to 238.
				frame[1] = 38 + tPos * 102;
				frame[2] = 140;
				frame[3] = 90;
				Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
										Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			}
			if(selectType == tPos) {
				// The highlight starts 18 units down to skip the panel's title row. For cursor 5
				// in panel 1, it runs from y 178 (140+2+18+18) to 196.
				Common.drawWhiteSelect	(Common.getIntDimension(frame[0] + 2), Common.getIntDimension(frame[1] + 2 	+ 18 + (selectSkillUsePos - selectType*4)*18),
										Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 2 	+ (selectSkillUsePos - selectType*4)*18 + 36), c);
			}
			//技能種別名
			String text = skillTitle[tPos];
			DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 2, frame[1] + 2 	+ 7, 14,
					Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
			text = "\uFF92\uFF72\uFF9D:";//ﾒｲﾝ:
			DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 2+28, frame[1] + 2 	+ 7+18, 14,
					Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, c);
			// One main label at offset 18 and three sub labels after it line up with the four
			// skill names drawn below.
			for(int pos2 = 0; pos2 < 3; pos2++){
				text = "\uFF7B\uFF8C\uFF9E:";//ｻﾌﾞ:
				DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 2+28, frame[1] + 2 	+ 7+36 + pos2*18, 14,
						Color.argb(255, 50, 255, 155), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, c);
			}
			for(int pos2 = 0; pos2 < 4; pos2++){
				// Slot 0 sits beside the main label and slots 1 to 3 sit beside the sub labels,
				// all 18 units apart.
				text = Propaties.getUsingSkillName(selectChrPos, tPos, pos2);
				DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 2+30, frame[1] + 2 	+ 7 +18 + pos2*18, 14,
						Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
			}
		}
			
		//ｽｷﾙ説明
		if(manualFlag){
			//ｽｷﾙ説明枠
			frame[0] = 8;
			// The description box starts at y 278, below the second panel's bottom edge at 238.
			frame[1] = 278;
			frame[2] = 296;
			frame[3] = 56;
			Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
									Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			
			//ｽｷﾙ説明描画
			String[] drawManual = Propaties.getSkillManual(selectChrPos, selectType, selectSkillUsePos - selectType*4);
			// Exactly four lines are drawn, 14 units apart, so the returned array must hold at
			// least four entries.
			for(int pos2 = 0; pos2 < 4; pos2++){
				DrawCharacter.DrawOutsideCharacter(drawManual[pos2], frame[0] + 4, frame[1] + 4 	+ 7 +pos2*14, 14,
						Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
			}
		}
	}
	
	//使用可能スキル一覧表示
	public static void drawSelectList(Canvas c){
		
		int selectChrPos 			= Propaties.getMenuValue(2, 0);
		int selectSkillUsePos		= Propaties.getMenuValue(3, 0);
		//アクティブ技能かパッシブ技能か
		int selectType				= selectSkillUsePos/4;
		int selectListPos 			= Propaties.getMenuValue(3, 1);
		int selectListScrollPos		= Propaties.getMenuValue(3, 2);
		int skillListCount			= Propaties.getSkillCanUseListCount();
		// The skill number is read at the absolute index, scroll offset plus visible row, and it
		// keys the description at the bottom.
		int selectSkillNo			= Propaties.getSkillCanUseList(selectListScrollPos+selectListPos);//選択スキルの本来の値

		{
			int[] frame = new int[]{224, 4, 80, 12};
			Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
									Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			// The counter is 1-based over the whole list: scroll 3 with row 2 shows 6 before the
			// slash. It is right-aligned at x 304, the frame's inner right edge.
			String text = (selectListPos + selectListScrollPos+1) + "/" + skillListCount;
			DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 4 + frame[2] - 4, frame[1] + 4 	+ 7, 14,
					Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.RIGHT, c);
		}
		
		{
			// The 234-unit height fits exactly 13 rows of 18, matching the 13-row cap in the loop
			// below.
			int[] frame = new int[]{168, 28, 136, 234};
			Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
									Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			//使用可能スキル名
			for(int pos = 0; pos < 13 && pos < skillListCount; pos++){
				// Visible row pos maps to list entry selectListScrollPos + pos, so scrolling
				// shifts which skills fill the rows.
				int skillNo 	= Propaties.getSkillCanUseList(selectListScrollPos + pos);
				//選択されている項目ならば選択枠
				if(selectListPos == pos) {
					Common.drawWhiteSelect	(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 	+ 18*pos ),
											Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 	+ 18*pos + 18), c);
				}
				// The name is looked up by skill number rather than by slot, unlike the slot-based
				// lookup in drawSelectUse.
				String text = Propaties.getUsingSkillName2(selectChrPos, skillNo, selectType);
				DrawCharacter.DrawOutsideCharacter(text, 	frame[0] + 4, frame[1] + 4 	+ 18*pos + 7, 14,
						Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
			}
		}
		//ｽｷﾙ説明
		{
			//ｽｷﾙ説明枠
			int[] frame = new int[]{8, 278, 296, 56};
			Common.drawWhiteFrame	(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]),
									Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), c);
			
			//ｽｷﾙ説明描画
			String[] drawManual = Propaties.getSkillManual2(selectChrPos, selectType, selectSkillNo);
			// This uses the same four-line layout as the description in drawSelectUse, but it is
			// keyed by the list's skill number.
			for(int pos2 = 0; pos2 < 4; pos2++){
				DrawCharacter.DrawOutsideCharacter(drawManual[pos2], frame[0] + 4, frame[1] + 4 	+ 7 +pos2*14, 14,
						Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), ALIGN.LEFT, c);
			}
		}
	}


}
