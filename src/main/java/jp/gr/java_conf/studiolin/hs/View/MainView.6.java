package jp.gr.java_conf.studiolin.hs.View;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import jp.gr.java_conf.studiolin.hs.Common;
import jp.gr.java_conf.studiolin.hs.GameResorce;
import jp.gr.java_conf.studiolin.hs.HSActivity;
import jp.gr.java_conf.studiolin.hs.Propaties;
import jp.gr.java_conf.studiolin.hs.Sound;
import jp.gr.java_conf.studiolin.hs.Enum.MENU;
import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

/**
 * SurfaceView that turns center-key presses into menu and process changes held in Propaties.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback {
  private static GameResorce gameRecorce; //ゲーム素材
		
  private boolean downCenterIsPressed = false;

  private void processCenterMenuKey(){
    // The flag is cleared before dispatching, so one press is handled once even if the handler
    // changes the menu.
    if(downCenterIsPressed == true){
      downCenterIsPressed = false;
      MENU menu = Propaties.getMenu();
      switch(menu){
        case MAIN:
          processCenterMainMenuKey();
          break;
      	case MAZE_SELECT:
      	  processCenterMazeSelectKey();
      	  break;
      	case MAZE_SELECT_CP:
          processCenterMazeSelectCpKey();
          break;
      	case EQUIP_SELECT_CHR:
          processCenterEquipSelectChrKey();
          break;
      	case EQUIP_SELECT_PART:
          processCenterEquipSelectPartKey();
          break;
      	case EQUIP_SELECT_ITEM:
          processCenterEquipSelectItemKey();
          break;
      	case SKILL_SELECT_CHR:
          processCenterSkillSelectChrKey();
          break;
      	case SKILL_SELECT_USE:
          processCenterSkillSelectChrUse();
          break;
      	case SKILL_SELECT_LIST:
          processCenterSkillSelectChrList();
          break;
      	case CLASS_SELECT_CHR:
          processCenterClassSelectChrKey();
          break;
      	case CLASS_SELECT_CLASS:
          processCenterClassSelectClassKey();
          break;
      	case CLASS_SELECT_CHECK:
          processCenterClassSelectCheckKey();
          break;
      	case SHOP_SELECT_MENU:
          processCenterShopSelectMenuKey();
          break;
      	case SHOP_SELL_SELECT_ITEM:
          processCenterShopSellSelectItemKey();
          break;
      	case SHOP_BACK_SELECT_ITEM:
          processCenterShopBackSelectItemKey();
          break;
      	case SHOP_STONE_SET_SELECT_ITEM:
          processCenterShopStoneSetSelectItemKey();
          break;
      	case SHOP_STONE_SET_SELECT_STONE:
          processCenterShopStoneSetSelectStoneKey();
          break;
      	case SHOP_STONE_GET_SELECT_ITEM:
          processCenterShopStoneGetSelectItemKey();
          break;
      	case SHOP_STONE_MIX_SELECT_STONE:
          processCenterShopStoneMixSelectStoneKey();
          break;
      	case STATUS_SELECT_CHR:
          processCenterStatusSelectChrKey();
          break;
      	case GAME_SETTING:
          processCenterGameSettingKey();
          break;
      	case COLOSSEUM_SELECT_MENU:
          processCenterColosseumSelectMenuKey();
          break;
      	case COLOSSEUM_SELECT_RANK:
          processCenterColosseumSelectRankKey();
          break;
      	case COLOSSEUM_SELECT_MEDAL:
          processCenterColosseumSelectMedalKey();
          break;
      	default:
      	  break;
      }
    }
  }
  
  private void processCenterMainMenuKey(){
    int mainMenuPos = Propaties.getMenuValue(0,0);
    if(mainMenuPos == 0){
      // A positive game info 6 leads to the CP selection menu instead of the maze list. That menu
      // copies info 5 and 6 into 1 and 2.
      if( Propaties.getGameInfo( 6 ) >0 ){
        Propaties.setMenu(MENU.MAZE_SELECT_CP);
      }else{
        //迷宮案内処理
        Common.makeMazeList();
        Propaties.setMenu(MENU.MAZE_SELECT);
      }
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 1){
      Propaties.setMenu(MENU.EQUIP_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 2){
      Propaties.setMenu(MENU.SHOP_SELECT_MENU);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 3){
      Propaties.setMenu(MENU.SKILL_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 4){
      Propaties.setMenu(MENU.STATUS_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 5){
      Propaties.setMenu(MENU.CLASS_SELECT_CHR);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 6){
      Propaties.setMenu(MENU.COLOSSEUM_SELECT_MENU);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 7){
      //Monster辞典
      gameRecorce.getMonResorce(
        "mon_" + (
            Propaties.getMenuValue( 8, 1 )
            + Propaties.getMenuValue( 8, 2 ) )
        ,1 - Propaties.getDictionarySwitch());
      
      Propaties.changeDictionarySwitch();
      Propaties.setMenu(MENU.DICTIONARY);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }else if(mainMenuPos == 8){
      Propaties.setMenu(MENU.GAME_SETTING);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,1,"戻る");
    }
  }

  private void processCenterMazeSelectKey(){
    int selectListPos = Propaties.getMenuValue(1,0);
    int selectListScrollPos = Propaties.getMenuValue(1,1);
    // The list entry is the cursor position plus the scroll offset; e.g. cursor 2 with scroll 5
    // reads entry 7.
    int mazeNo = Propaties.getMazeListInfo(selectListPos + selectListScrollPos);
    Propaties.setGameInfo(1,mazeNo);
    // When floor level 0 of the maze is -1, game info 2 becomes the lowest level of the four
    // characters minus 1. For levels 12, 8, 15 and 9 this gives 7, and a level-1 character gives
    // 0. Otherwise it starts at 0.
    if(Propaties.getMazeFloorLv(mazeNo,0) == -1){
      // 9999 works as the starting minimum, so character levels must stay below it.
      int chrLv = 9999;
      for(int i0=0;i0<4;i0++){
        if(Propaties.getChrInfo(i0,1) < chrLv){
          chrLv = Propaties.getChrInfo(i0,1);
        }
      }
      Propaties.setGameInfo(2,(chrLv-1));
    }else{
      Propaties.setGameInfo(2,0);
    }
    // Clearing info 6 makes the main menu show the maze list next time instead of the CP menu.
    Propaties.setGameInfo(3,0);
    Propaties.setGameInfo(5,0);
    Propaties.setGameInfo(6,0);
    // State 2 is lowered to 1 once the maze is entered.
    if(Propaties.getCanMazeListInfo(mazeNo) == 2){ //案内を見た
      Propaties.setCanMazeListInfo(mazeNo,1);
    }
    setCommandButtonInfo(0,0,"");
    setCommandButtonInfo(1,0,"");
    Propaties.setProcessTime(0,0);
    // The save runs before the process switch, so it records the reset game info.
    if(Propaties.getAutoSave() == 1){
      HSActivity.SaveGameData();
    }
    Propaties.setProcess(PROCESS.TOWN_MAZE_BLACK_OUT);
  }

  private void processCenterMazeSelectCpKey(){
    int selectPos = Propaties.getMenuValue(1,2);
    if(selectPos == 0){
      // The stored values in info 5 and 6 become the active maze values in info 1 and 2. They are
      // then cleared, so the next visit shows the maze list.
      Propaties.setGameInfo(1,Propaties.getGameInfo(5));
      Propaties.setGameInfo(2,Propaties.getGameInfo(6));
      Propaties.setGameInfo(3,0);
      Propaties.setGameInfo(5,0);
      Propaties.setGameInfo(6,0);
      setCommandButtonInfo(0,0,"");
      setCommandButtonInfo(1,0,"");
      Propaties.setProcessTime(0,0);
      if(Propaties.getAutoSave() == 1){
        HSActivity.SaveGameData();
      }
      Propaties.setProcess(PROCESS.TOWN_MAZE_BLACK_OUT);
    //迷宮案内処理
    }else{
      Common.makeMazeList();
      Propaties.setMenu(MENU.MAZE_SELECT);
    }
  }

  private void processCenterEquipSelectChrKey(){
    Common.createCanEquipItems();
    Propaties.setMenu(MENU.EQUIP_SELECT_PART);
    setCommandButtonInfo(0,1,"外す");
  }

  private void processCenterEquipSelectPartKey(){
    boolean itemFlag = Common.createCanEquipItems();
    if(itemFlag == true){
      // The item list cursor and scroll are reset so the new list opens at its top.
      Propaties.setMenuValue(2,2,0);
      Propaties.setMenuValue(2,3,0);
      Propaties.setMenu(MENU.EQUIP_SELECT_ITEM);
      setCommandButtonInfo(0,1,"ｿｰﾄ");
    }else{
      Propaties.setBattleMessage(
        2
        ,"装備できるアイテムがありません"
        ,Color.argb(0xFF,0xFF,0,0),1);
      Propaties.setBattleMessageCount(2,50);
      Sound.playSE(1);
    }
  }

  private void processCenterEquipSelectItemKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectPartPos = Propaties.getMenuValue(2,1);
    int selectListPos = Propaties.getMenuValue(2,2);
    int selectListScrollPos = Propaties.getMenuValue(2,3);
    int selectListItemNo = Propaties.getItemListInfo(selectListPos + selectListScrollPos);
    // Part positions map onto character info from index 6 up; part 0 is index 6 and part 1 is
    // index 7.
    int equipItemNo = Propaties.getChrInfo(selectChrPos,selectPartPos + 6);
    int equipItemRightHandNo = Propaties.getChrInfo(selectChrPos,6);
    int equipItemLeftHandNo = Propaties.getChrInfo(selectChrPos,7);
    int ChrLv = Propaties.getChrInfo(selectChrPos,1);
    if(
      ChrLv
      < Propaties.getPsItemInfo(selectListItemNo,4)){
      Propaties.setBattleMessage(
          2
          ,"BaseLvが足りません"
          ,Color.argb(0xFF,0xFF,0,0),1);
        Propaties.setBattleMessageCount(2,50);
      Sound.playSE(1);
    }else{
      // -1 marks an empty slot. Item info 39 is the equipped flag, and it must be cleared on the
      // old item before it is set on the new one.
      if(equipItemNo >= 0){
        Propaties.setPsItemInfo(equipItemNo, 39, 0);
      }
      Propaties.setPsItemInfo(selectListItemNo, 39, 1);
      Propaties.setChrInfo(selectChrPos,selectPartPos + 6, selectListItemNo);
      // Equipping part 1 frees the right hand (slot 6) when the item held there has type 6 through
      // 10. It uses the right-hand number read before the new item was written.
      if(selectPartPos == 1){
        if(equipItemRightHandNo >= 0
          && Propaties.getPsItemInfo(equipItemRightHandNo, 3) >= 6
          && Propaties.getPsItemInfo(equipItemRightHandNo, 3) <= 10){
          Propaties.setPsItemInfo(equipItemRightHandNo, 39, 0);
          Propaties.setChrInfo(selectChrPos, 6, -1);
        }
      }
      // Equipping part 0 with an item of type 6 through 10 frees the left hand (slot 7). Here the
      // new item's type is checked, not the old one's.
      if(selectPartPos == 0){
        if(equipItemLeftHandNo >= 0
            && Propaties.getPsItemInfo(selectListItemNo, 3) >= 6
            && Propaties.getPsItemInfo(selectListItemNo, 3) <= 10){
          Propaties.setPsItemInfo(equipItemLeftHandNo, 39, 0);
          Propaties.setChrInfo(selectChrPos, 7, -1);
        }
      }
      //変動能力値を変更します。
      Common.calChrStatusValue(selectChrPos);
      Common.createCanEquipItems();
      setCommandButtonInfo(0,1,"外す");
      Propaties.setMenu(MENU.EQUIP_SELECT_PART);
    }
  }

  private void processCenterSkillSelectChrKey(){
    Propaties.setMenu(MENU.SKILL_SELECT_USE);
    setCommandButtonInfo(0,1,"外す");
  }

  private void processCenterSkillSelectChrUse(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectSkillUsePos = Propaties.getMenuValue(3,0);
    // The cursor index packs four slots per type; e.g. 6 gives type 1, slot 2. Slot 0 is the main
    // skill and is refused below.
    int selectType = selectSkillUsePos / 4;
    int selectSkill = selectSkillUsePos % 4;

    if(selectSkill > 0){
      if(Common.createSkillCanUseList(selectChrPos, selectType) >0){
        Propaties.setMenuValue(3,1,0);
        Propaties.setMenuValue(3,2,0);
        Propaties.setMenu(MENU.SKILL_SELECT_LIST);
        setCommandButtonInfo(0,0,"");

      }else{
        Propaties.setBattleMessage(
          2
          ,"変更できる技能がありません"
          ,Color.argb(0xFF,0xFF,0,0),1);
          Propaties.setBattleMessageCount(2,50);
        Sound.playSE(1);
      }
    }else{
      Propaties.setBattleMessage(
        2
        ,"ﾒｲﾝ技能は変更できません"
        ,Color.argb(0xFF,0xFF,0,0),1);
        Propaties.setBattleMessageCount(2,50);
      Sound.playSE(1);
    }
  }

  private void processCenterSkillSelectChrList(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    int selectSkillUsePos = Propaties.getMenuValue(3,0);
    int selectType = selectSkillUsePos / 4;
    int selectSkill = selectSkillUsePos % 4;
    int selectListPos = Propaties.getMenuValue(3,1);
    int selectListScrollPos = Propaties.getMenuValue(3,2);
    int selectSkillNo = Propaties.getSkillCanUseList(selectListScrollPos + selectListPos);
    // The skill level is class info 1 divided by 10 and truncated; e.g. 47 gives 4.
    int skillLv = Propaties.getChrClassInfo(selectChrPos, selectSkillNo, 1)/10;

    Propaties.setChrSkillInfo(selectChrPos,selectType, selectSkill, 0,selectSkillNo);
    Propaties.setChrSkillInfo(selectChrPos,selectType, selectSkill, 1,skillLv);
    //変動能力値を変更します。
    Common.calChrStatusValue(selectChrPos);
    Propaties.setMenu(MENU.SKILL_SELECT_USE);
    setCommandButtonInfo(0,1,"外す");
  }
  
  /**
   * Selection 0 starts the maze-to-town blackout with its timer reset; anything else resumes maze
   * search.
   */
  private void processMazeBackTownCheck(){
    if(downCenterIsPressed == true){
      downCenterIsPressed = false;
      int selectPos = Propaties.getMenuValue(20,0);
      if(selectPos == 0){

        setCommandButtonInfo(0,0,"");
        setCommandButtonInfo(1,0,"");
        Propaties.setProcessTime(0,0);
        Propaties.setProcess(PROCESS.MAZE_TOWN_BLACK_OUT);

      }else{

        setCommandButtonInfo(0,0,"");
        setCommandButtonInfo(1,1,"帰還");
        Propaties.setProcess(PROCESS.MAZE_SEARCH);
      }
    }
  }
  
  private void processCenterClassSelectChrKey(){
    int selectChrPos = Propaties.getMenuValue(2,0);
    Common.makeClassList(selectChrPos);
    Propaties.setMenuValue(4,1,0);
    Propaties.setMenuValue(4,2,0);
    Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
  }

  private void processCenterClassSelectClassKey(){
    int selectListPos = Propaties.getMenuValue(4,1);
    int selectListScrollPos = Propaties.getMenuValue(4,2);
    int classNo = Propaties.getClassCanList(selectListScrollPos + selectListPos);
    int myClass = Propaties.getChrInfo(Propaties.getMenuValue(2,0),5);
    // Choosing the class the character already has does nothing and stays on the list.
    if(classNo == myClass){
    }else{
      // Class 確認
      Propaties.setMenu(MENU.CLASS_SELECT_CHECK);
    }
  }

  private void processCenterClassSelectCheckKey(){
    int selectListPos = Propaties.getMenuValue(4,1);
    int selectListScrollPos = Propaties.getMenuValue(4,2);
    int selectPos = Propaties.getMenuValue(4,3);
    int classNo = Propaties.getClassCanList(selectListScrollPos + selectListPos);
    int selectChrPos = Propaties.getMenuValue(2,0);
    if(selectPos == 0){
      Propaties.setChrInfo(selectChrPos,5,classNo);
      Propaties.setChrClassInfo(selectChrPos,classNo,0,1);
      Propaties.setChrSkillInfo(selectChrPos,0,0,0,classNo);
      Propaties.setChrSkillInfo(
        selectChrPos,0,0,1,
        (Propaties.getChrClassInfo(selectChrPos, classNo, 1)/10));
      Propaties.setChrSkillInfo(selectChrPos,1,0,0,classNo);
      Propaties.setChrSkillInfo(
              selectChrPos,1,0,1,
              (Propaties.getChrClassInfo(selectChrPos, classNo, 1)/10));

      // 特殊技能の解除
      for(int i0=1; i0<4; i0++){
        for(int i1=0;i1<2;i1++){
          if(Propaties.getChrSkillInfo(selectChrPos,i1,i0,0) == classNo){
            Propaties.setChrSkillInfo(selectChrPos,i1,i0,0,-1);
            Propaties.setChrSkillInfo(selectChrPos,i1,i0,1,0);
          }
        }
      }

      //両手の装備を外します。
      for(int i0=6;i0<=7;i0++){
        int equipItemNo = Propaties.getChrInfo(selectChrPos,i0);

        if(equipItemNo >= 0){
          Propaties.setPsItemInfo(equipItemNo, 39, 0);
          Propaties.setChrInfo(selectChrPos, i0, -1);
        }
      }
      //クラスLvが5未満の場合はクラスブック一覧を更新します。
      if(
        Propaties.getChrClassInfo(selectChrPos,classNo,1)<5){
        Propaties.calClassBookList(classNo,-1);
      }
      //変動能力値を変更します。
      Common.calChrStatusValue(selectChrPos);
      
      setCommandButtonInfo(0,1,"ｾｰﾌﾞ");
      setCommandButtonInfo(1,1,"ﾍﾙﾌﾟ");
      Propaties.setMenu(MENU.MAIN);
      
    }else{
      // Any other choice returns to the class list, keeping its cursor and scroll.
      Propaties.setMenu(MENU.CLASS_SELECT_CLASS);
    }
  }

}
