/*
 * Draws the colosseum screens: a two-entry menu, a paged list of ranks that can be challenged, and
 * a list of equipment to trade medals for. Each method reads its cursor row and scroll offset from
 * Propaties menu slots under index 7 (entries 0 to 4) and reads list contents from Propaties. It
 * lays out white frames in base units scaled by Common.getIntDimension and highlights the selected
 * row with drawWhiteSelect. Text is drawn outlined through DrawCharacter. The methods share no
 * fields and only draw onto the canvas they are given.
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
import jp.gr.java_conf.studiolin.hs.View.Draw.DrawCharacter;

import static jp.gr.java_conf.studiolin.hs.Enum.ALIGN.LEFT;
import static jp.gr.java_conf.studiolin.hs.Enum.ALIGN.RIGHT;

/*************************
 * 画面描画（コロシアム選択）
 *************************/
public class DrawTownColosseum {
    /*************************
     * 選択（コロシアム選択）
     *************************/
    public static void drawSelectColosseumMenu(Canvas canvas) {
        // メニュー
        String[] menuName = {"挑戦", "ﾒﾀﾞﾙ交換"};
        // 選択場所取得
        int selectMenuPos = Propaties.getMenuValue(7, 0);
        // 枠情報
        int[] frame = new int[4];

        // メニュー枠
        frame[0] = 104;
        // frame holds x, y, width and height in base units. Each drawn frame reaches 8 units past
        // width and height, so this menu spans x 104 to 232 and y 56 to 112.
        frame[1] = 56;
        frame[2] = 120;
        frame[3] = 48;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // メニュー
        for (int i = 0; i < menuName.length; i++) {
            // 選択枠
            if (selectMenuPos == i) {
                // Rows are 24 units tall and start 4 inside the frame, so row 1 spans y 84 to 108.
                // The 48-unit height fits exactly the two menu rows.
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24), Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 24 + 24), canvas);
            }
            // メニュー
            DrawCharacter.DrawOutsideCharacter(menuName[i], frame[0] + 4, (frame[1] + 4 + i * 24) + (22 / 2), 22, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);
        }

    }

    /*************************
     * 選択（ランク一覧）
     *************************/
    public static void drawSelectColosseumRank(Canvas canvas) {
        // 選択場所取得
        int selectListPos = Propaties.getMenuValue(7, 1);
        // スクロール場所取得
        int selectListScrollPos = Propaties.getMenuValue(7, 2);
        // リスト数取得
        int colosseumListCount = Propaties.getColosseumListCount();
        // 枠情報
        int[] frame = new int[4];

        // ペイント
        Paint paint = new Paint();
        paint.setAntiAlias(true);   // アンチエイリアス

        // リストタイトル枠
        frame[0] = 8;
        frame[1] = 8;
        frame[2] = 124 + 16;
        frame[3] = 16 + 2;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // リストタイトル
        String title = "選択可能ﾗﾝｸ";
        // The text y is the frame top plus 4 of padding plus half the font size: 8 + 4 + 8 = 20.
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

        // ランク枠
        frame[0] = 224;
        frame[1] = 14;
        frame[2] = 64 + 16;
        frame[3] = 8 + 4;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // ランク
        title = (selectListPos + selectListScrollPos + 1) + "/" + colosseumListCount;
        // selectListPos is the row on screen and selectListScrollPos is the first visible entry,
        // so their sum plus one is the 1-based position. For example, row 2 with scroll 5 shows
        // "8/N". The text is right-aligned at x 224 + 80 = 304, the inner right edge.
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + frame[2] - 4, (frame[1] + 4) + (14 / 2), 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), RIGHT, canvas);

        // 所持枠
        frame[0] = 8;
        frame[1] = 294;
        frame[2] = 120 + 16;
        frame[3] = 24 + 8;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // 所持
        title = "所持金";
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

        // 所持金
        title = String.format("%1$,3d", Propaties.getPsGold()) + "G";
        // "%1$,3d" adds locale digit grouping with a minimum width of 3, so 12345 becomes
        // "12,345G" in a comma locale. The extra 18 units place it on a second line under the 所持金
        // label, inside the 32-unit frame height.
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + frame[2] - 4, (frame[1] + 4) + (14 / 2) + 18, 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), RIGHT, canvas);

        // リスト
        frame[0] = 8;
        frame[1] = 38;
        frame[2] = 288 + 8;
        frame[3] = 240;
        // The 240-unit height holds ten 24-unit rows. This matches the loop below, which shows at
        // most 10 entries starting at the scroll offset and stops early when the list is shorter.
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // ランク一覧
        for (int i = 0; i < 10 && i < colosseumListCount; i++) {
            // ランク取得
            int colosseumNo = Propaties.getColosseumListInfo(selectListScrollPos + i);
            // 挑戦可能情報
            int colosseumFlag = Propaties.getCanColosseumListInfo(colosseumNo);
            // 選択枠
            if (selectListPos == i) {
                // selectListPos is relative to the visible rows, so the highlight compares it with
                // i rather than with scroll + i.
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24), Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 24 + 24), canvas);
            }

            // 達成アイコン
            if (colosseumFlag > 1) {
                // Flags above 1 pick a 48x24 cell in the MAZE_MARK sheet at column flag − 2, so
                // flag 3 takes x 48 to 96. Flags 0 and 1 draw no icon.
                Rect src = new Rect((colosseumFlag - 2) * 48, 0, (colosseumFlag - 2) * 48 + 48, 24);
                Rect dst = new Rect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24), Common.getIntDimension(frame[0] + 4 + 48), Common.getIntDimension(frame[1] + 4 + i * 24 + 24));
                canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.MAZE_MARK], src, dst, null);
            }

            // ランク
            title = Propaties.getColosseumName(colosseumNo);
            // The name starts 50 units in, clearing the 48-unit icon column whether or not an icon
            // was drawn.
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + 50, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

            // 確認ランク
            title = "ﾗﾝｸ" + (colosseumNo + 1);
            // colosseumNo is 0-based, so entry 0 shows ﾗﾝｸ1.
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + 26 + 120, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

            // コスト
            title = "費用" + ((colosseumNo + 1) * 50 + colosseumNo / 3 * 100 + 50) + "G";
            // The fee is (n+1)*50 + (n/3)*100 + 50, using integer division. n = 0 gives 100G, n =
            // 2 gives 200G and n = 3 gives 200 + 100 + 50 = 350G, so each group of three ranks
            // adds another 100.
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + 26 + 170, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);
        }
    }

    /*************************
     * 選択（メダル交換）
     *************************/
    public static void drawSelectColosseumMedal(Canvas canvas) {
        // 選択場所取得
        int selectListPos = Propaties.getMenuValue(7, 3);
        // スクロール場所取得
        int selectListScrollPos = Propaties.getMenuValue(7, 4);
        // 装備数取得
        int medalListCount = Propaties.getMedalListCount();
        // 枠情報
        int[] frame = new int[4];

        // ペイント
        Paint paint = new Paint();
        paint.setAntiAlias(true);   // アンチエイリアス

        // リストタイトル枠
        frame[0] = 8;
        frame[1] = 8;
        frame[2] = 124 + 16;
        frame[3] = 16 + 2;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // リストタイトル
        String title = "交換装備";
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

        // 装備枠
        frame[0] = 224;
        frame[1] = 14;
        frame[2] = 64 + 16;
        frame[3] = 8 + 4;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // 装備
        title = (selectListPos + selectListScrollPos + 1) + "/" + medalListCount;
        // This uses the same 1-based position as the rank counter, built from menu slots 3 and 4
        // and the medal list count.
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + frame[2] - 4, (frame[1] + 4) + (14 / 2), 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), RIGHT, canvas);

        // 所持枠
        frame[0] = 8;
        frame[1] = 294;
        frame[2] = 250 + 8;
        // This frame is wider than the gold frame so that four medal columns 64 units apart fit
        // inside it.
        frame[3] = 34 + 8;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // 所持
        title = "所持ﾒﾀﾞﾙ";
        DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

        // 所持メダル
        for(int i=0;i<4;i++){
            // Four medal kinds, indices 0 to 3, are shown. Kind i takes the 24x24 ITEM_ICON cell
            // at x 648 + 24i, and its count is drawn at x 48 + 64i, to the right of the icon.
            title = String.valueOf(Propaties.getMedalList(i));
            DrawCharacter.DrawOutsideCharacter(title, (frame[0] + 4 + 36) + i * 64, (frame[1] + 4) + (14 / 2) + 22, 14, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);
            // アイテムマーク
            Rect src = new Rect(648 + i * 24, 0, 648 + i * 24 + 24, 24);
            // The icon starts at x 24 + 64i and y 317, below the label line.
            Rect dst = new Rect(Common.getIntDimension((frame[0] + 4 + 12) + i * 64), Common.getIntDimension((frame[1] + 5 + 18)), Common.getIntDimension((frame[0] + 4 + 12 + 24) + i * 64), Common.getIntDimension((frame[1] + 5 + 18 + 24)));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], src, dst, null);
        }

        // リスト
        frame[0] = 8;
        frame[1] = 38;
        frame[2] = 288 + 8;
        frame[3] = 240;
        // These values are derived per row from the index alone. rank = i/2 picks the medal kind,
        // num alternates 5 and 10, and lv = 4 + 8i. For example, i = 3 gives kind 1, 10 medals and
        // Lv28.
        int rank = 0;
        int num = 0;
        int lv = 0;
        Common.drawWhiteFrame(Common.getIntDimension(frame[0]), Common.getIntDimension(frame[1]), Common.getIntDimension(frame[0] + frame[2] + 8), Common.getIntDimension(frame[1] + frame[3] + 8), canvas);
        // 装備一覧
        for (int i = 0; i < medalListCount; i++) {
            // ランク取得
            rank = i / 2;
            // 枚数取得
            num = (i % 2) * 5 + 5;
            // レベル取得
            lv = 4 + i * 8;
            
            // 選択枠
            if (selectListPos == i) {
                // Each entry i is drawn at row i, 24 units apart, so the highlight compares
                // selectListPos directly with i.
                Common.drawWhiteSelect(Common.getIntDimension(frame[0] + 4), Common.getIntDimension(frame[1] + 4 + i * 24), Common.getIntDimension(frame[0] + frame[2] + 4), Common.getIntDimension(frame[1] + 4 + i * 24 + 24), canvas);
            }

            // 装備名
            title = Propaties.getMedalEquipName(i) + "の装備";
            // The name color comes from Propaties.getIconBackColor(0, 5, 0) instead of the white
            // used for the other text.
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Propaties.getIconBackColor(0, 5, 0), Color.argb(255, 0, 0, 0), LEFT, canvas);

            // レベル
            title = "Lv" + (lv);
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + 120, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);

            // アイテムマーク
            Rect src = new Rect(648 + rank * 24, 0, 648 + rank * 24 + 24, 24);
            // The price icon uses the same sheet cell as the held-medal icon for that kind, so the
            // two rows line up visually. It sits at x 192, after the name and level columns.
            Rect dst = new Rect(Common.getIntDimension(frame[0] + 4 + 180), Common.getIntDimension((frame[1] + 4 + i * 24)), Common.getIntDimension(frame[0] + 4 + 180 + 24), Common.getIntDimension((frame[1] + 4 + i * 24 + 24)));
            canvas.drawBitmap(GameResorce.imgSystem[Const.SYSTEM_RES.ITEM_ICON], src, dst, null);

            // 枚数
            title = "x" + num;
            // The count text follows directly after the 24-unit icon.
            DrawCharacter.DrawOutsideCharacter(title, frame[0] + 4 + 180 + 24, (frame[1] + 4 + i * 24 + 4) + (16 / 2), 16, Color.argb(255, 255, 255, 255), Color.argb(255, 0, 0, 0), LEFT, canvas);
        }
    }

}
