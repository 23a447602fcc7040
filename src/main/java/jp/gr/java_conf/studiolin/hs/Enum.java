/*
 * Groups three nested enums for menu screens, alignment and game processing steps, with no fields
 * or methods beyond what Java gives every enum. Because the outer class is named Enum, that simple
 * name inside this package means this class, so java.lang.Enum has to be written in full here.
 */
package jp.gr.java_conf.studiolin.hs;

/**
 * ゲーム中
 */
public class Enum {
    /**
     * 画面
     * MAIN = メインメニュー画面
     * MAZE_SELECT = 迷路セレクト画面
     * EQUIP_SELECT_CHR　=　装備セレクト画面（各キャラ選択）
     * */
    public enum MENU {
        /**
         * Names that share a prefix are the steps of one screen.
         */
        MAIN,
        /**
         * ordinal() and values() follow declaration order, so inserting a constant renumbers every
         * constant after it.
         */
        MAZE_SELECT,
        MAZE_SELECT_CP,
        EQUIP_SELECT_CHR,
        EQUIP_SELECT_PART,
        EQUIP_SELECT_ITEM,
        SKILL_SELECT_CHR,
        SKILL_SELECT_USE,
        SKILL_SELECT_LIST,
        CLASS_SELECT_CHR,
        CLASS_SELECT_CLASS,
        CLASS_SELECT_CHECK,
        SHOP_SELECT_MENU,
        SHOP_SELL_SELECT_ITEM,
        SHOP_BACK_SELECT_ITEM,
        SHOP_STONE_SET_SELECT_ITEM,
        SHOP_STONE_SET_SELECT_STONE,
        SHOP_STONE_GET_SELECT_ITEM,
        SHOP_STONE_MIX_SELECT_STONE,
        STATUS_SELECT_CHR,
        STATUS_VIEW,
        DICTIONARY,
        GAME_SETTING,
        COLOSSEUM_SELECT_MENU,
        COLOSSEUM_SELECT_RANK,
        COLOSSEUM_SELECT_MEDAL,
        EVENT,
    }
    /**
     * A switch over ALIGN that handles LEFT, CENTER and RIGHT covers every value.
     */
    public enum ALIGN{
        LEFT,
        CENTER,
        RIGHT;
    }
    /**
     * ゲーム中の処理
     */
    public enum PROCESS {
        /**【タウン】ゲーム開始時 */
        TOWN,
        /** 【戦闘】敵出現 */
        BATTLE_ENCOUNT,
        /** 【戦闘】選択待ち */
        BATTLE_SELECT,
        /** 【戦闘】バトルのターン設定 */
        BATTLE_TURN_SET,
        /** 【戦闘】バトル */
        BATTLE,
        /** 【戦闘】バトル結果表示処理 */
        BATTLE_END,
        /** 【戦闘】アイテム取得処理 */
        BATTLE_GET_ITEM,
        /** 【迷路】迷路探索 */
        MAZE_SEARCH,
        /** 【迷路】探索からバトルへの切替 */
        MAZE_SEARCH_WHITE_OUT,
        /** 【迷路】通常から戦闘フロアへの切替 */
        BATTLE_WHITE_IN,
        /** 【処理】ブラックアウトしつつアイテム獲得 */
        BATTLE_GET_ITEM_BLACK_OUT,
        /** 【戦闘】逃げる成功 */
        BATTLE_ESCAPE_SUCCESS,
        /** 【戦闘】逃げる失敗 */
        BATTLE_ESCAPE_FAILED,
        /** 【処理】ブラックアウト処理 */
        BATTLE_BLACK_OUT,
        /** 【迷路】移動したらエンカウントの場合のエフェクト */
        MAZE_BATTLE_EFFECT,
        /** 【迷路】フロア切替ブラックアウト */
        MAZE_FLOOR_BLACK_OUT,
        /** 【迷路】フロア切替ブラックイン */
        MAZE_FLOOR_BLACK_IN,
        /** タウンへ戻るかの確認 */
        MAZE_BACK_TOWN_CHECK,
        /** タウンへ戻る */
        MAZE_TOWN_BLACK_OUT,
        /** タウンへ戻る */
        TOWN_BLACK_IN,
        /** 迷路へ出発 */
        TOWN_MAZE_BLACK_OUT,
        /** セーブ完了の確認を取る */
        DATA_SAVE_COMP_CHECK,
        /** タウンのホワイトアウト */
        TOWN_WHITE_OUT,
        /** タウンイベント */
        TOWN_EVENT,
        /** キャラ選択ブラックイン */
        CHARA_SET_BLACK_IN,
        /** キャラ選択 */
        CHARA_SET,
        /** キャラ選択ブラックアウト  */
        CHARA_SET_BLACK_OUT,
        /** キャラ選択からタウン ブラックイン */
        TOWN_CHARA_SET_BLACK_IN,
        /** タイトル */
        TITLE_BLACK_IN,
        /**
         * TITLE sits between its black-in and black-out steps, like the CHARA_SET triple above.
         */
        TITLE,
        TITLE_BLACK_OUT,
        /** その他 */
        SETTING_CHARA_SET_BLACK_OUT,
        HELP,
        SORT_SETTING,
    }
}
