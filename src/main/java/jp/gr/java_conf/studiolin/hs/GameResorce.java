/*
 * Decodes the game's bitmaps from app drawables into two static arrays that any code can read
 * without holding this view: imgSystem, with 30 slots indexed by Const.SYSTEM_RES, and imgMon,
 * with 3 slots. getResourceData must run first, because it creates both arrays; getSystemResorce
 * and getMonResorce then look up a drawable by name and write one slot. Calling getResourceData
 * again replaces both arrays, which drops any image loaded by name before. The View it extends
 * supplies the Context whose Resources each method reads.
 */
package jp.gr.java_conf.studiolin.hs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.View;

public class GameResorce extends View{
    public static MediaPlayer mediaPlayer;
    /**
     * Static, so all instances share it. It is null until getResourceData runs, and slots 26 to 29
     * are filled only through getSystemResorce.
     */
    public static Bitmap []imgSystem;
    public static Bitmap []imgMon;
    private Resources res;
    public GameResorce(Context context) {
        super(context);
    }
    /**
     * Allocates and fills in one pass. imgMon is left with three null slots for getMonResorce.
     */
    public  void getResourceData(){
        Matrix matrix = new Matrix();

        imgSystem = new Bitmap[30];
        imgMon    = new Bitmap[3];

        res = this.getContext().getResources();
        /**
         * bitmapを読み込む
         */

        imgSystem[Const.SYSTEM_RES.CHARACTER]= BitmapFactory.decodeResource(res, R.drawable.chr);
        imgSystem[Const.SYSTEM_RES.BG]= BitmapFactory.decodeResource(res, R.drawable.bg_0);
        imgSystem[Const.SYSTEM_RES.NUMERIC1]= BitmapFactory.decodeResource(res, R.drawable.numeric1);
        imgSystem[Const.SYSTEM_RES.BUTTON_CENTER]= BitmapFactory.decodeResource(res, R.drawable.center_button);
        imgSystem[Const.SYSTEM_RES.KEY_BG]= BitmapFactory.decodeResource(res, R.drawable.key_bg);
        // KEY_UP must be loaded before the three rotations below, because each one copies from it.
        imgSystem[Const.SYSTEM_RES.KEY_UP]= BitmapFactory.decodeResource(res, R.drawable.key);
        // 回転は累積する（90度→270度→180度）
        matrix.postRotate(90);
        // The 120 by 120 crop from 0,0 needs KEY_UP to be at least that large, or createBitmap
        // throws IllegalArgumentException. A square crop keeps its size after any quarter turn.
        imgSystem[Const.SYSTEM_RES.KEY_RIGHT]    = Bitmap.createBitmap(imgSystem[Const.SYSTEM_RES.KEY_UP],0,0,120,120,matrix,true);
        matrix.postRotate(180);
        imgSystem[Const.SYSTEM_RES.KEY_LEFT]  = Bitmap.createBitmap(imgSystem[Const.SYSTEM_RES.KEY_UP],0,0,120,120,matrix,true);
        matrix.postRotate(270);
        imgSystem[Const.SYSTEM_RES.KEY_DOWN] = Bitmap.createBitmap(imgSystem[Const.SYSTEM_RES.KEY_UP],0,0,120,120,matrix,true);
        imgSystem[Const.SYSTEM_RES.BUTTON_COMMAND]= BitmapFactory.decodeResource(res, R.drawable.command_button);
        imgSystem[Const.SYSTEM_RES.ITEM_ICON]= BitmapFactory.decodeResource(res, R.drawable.item_icon);
        imgSystem[Const.SYSTEM_RES.CHR_STAT_BG]= BitmapFactory.decodeResource(res, R.drawable.chr_stat_bg);
        imgSystem[Const.SYSTEM_RES.MONS_STAT_BG]= BitmapFactory.decodeResource(res, R.drawable.mons_stat_bg);
        imgSystem[Const.SYSTEM_RES.BATTLE_STATUS_BG]= BitmapFactory.decodeResource(res, R.drawable.battle_status_bg);
        imgSystem[Const.SYSTEM_RES.BATTLE_CHR_CUT]= BitmapFactory.decodeResource(res, R.drawable.battle_chr_cut);
        imgSystem[Const.SYSTEM_RES.JEWEL]= BitmapFactory.decodeResource(res, R.drawable.jewel);
        imgSystem[Const.SYSTEM_RES.NUMERIC2]=BitmapFactory.decodeResource(res, R.drawable.numeric2);
        imgSystem[Const.SYSTEM_RES.SELECT]= BitmapFactory.decodeResource(res, R.drawable.select);
        imgSystem[Const.SYSTEM_RES.SEARCH_EFFECT]=BitmapFactory.decodeResource(res, R.drawable.search_effect);
        imgSystem[Const.SYSTEM_RES.MAZE_MARK]=BitmapFactory.decodeResource(res, R.drawable.maze_mark);
        imgSystem[Const.SYSTEM_RES.ATTR_ICON]=BitmapFactory.decodeResource(res, R.drawable.attr_icon);
        imgSystem[Const.SYSTEM_RES.FACE]=BitmapFactory.decodeResource(res, R.drawable.face);
        imgSystem[Const.SYSTEM_RES.CURSOR]=BitmapFactory.decodeResource(res, R.drawable.cursor);
        imgSystem[Const.SYSTEM_RES.GRADE]=BitmapFactory.decodeResource(res, R.drawable.grade);
    }
    /**
     * Needs imgSystem to exist already, and both slot numbers must be 0 to 29. When no drawable
     * has the name, getIdentifier returns 0 and the decode gives null; if mirrorSlot is set, the
     * getWidth call below then throws NullPointerException.
     */
    public  void getSystemResorce(String resorceName,int slot,int mirrorSlot){
        Resources resources = this.getContext().getResources();


        int no = resources.getIdentifier(
                resorceName, "drawable", Propaties.getPackageName());

        imgSystem[slot] = BitmapFactory.decodeResource(resources, no);
        // A negative mirrorSlot skips the mirror. Otherwise mirrorSlot gets a left-right flipped
        // copy of the new image.
        if(mirrorSlot>=0) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            // Passing the same index as both slot and mirrorSlot leaves only the flipped copy in
            // that slot.
            imgSystem[mirrorSlot] = Bitmap.createBitmap(imgSystem[slot], 0, 0, imgSystem[slot].getWidth(), imgSystem[slot].getHeight(), matrix, true);
        }
    }
    /**
     * Same lookup as getSystemResorce but without a mirror. A name that matches no drawable stores
     * null in the slot.
     */
    public  void getMonResorce(String resorceName,int slot){
        Resources resources = this.getContext().getResources();

        int no = resources.getIdentifier(
                resorceName, "drawable", Propaties.getPackageName());

        // imgMon has three slots, so slot must be 0 to 2.
        imgMon[slot] = BitmapFactory.decodeResource(resources, no);

    }
}
