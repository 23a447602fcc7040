/*
 * Holds only int constants, grouped in nested classes, with no methods or state. Most groups
 * number the fields of one record from 0 upward without gaps, and several MAX entries equal the
 * size of such a group. SYSTEM_RES values serve as slots of GameResorce.imgSystem. Groups that
 * share field names do not share positions: CHR_STATUS_INFO runs five places behind PS_ITEM_INFO,
 * and BATTLE_CHR_INFO and BATTLE_MON_INFO put COMMAND, ACTION and the rest at different indexes.
 * An index from one group therefore reads the wrong field when applied to another group's array.
 */
package jp.gr.java_conf.studiolin.hs;

/**
 * Every member is a static final int set from a literal, which Java treats as a compile-time
 * constant and copies into each class that reads it, so a changed value only takes effect in
 * classes that are recompiled.
 */
public class Const {
	/** 最大値一覧 */
	public static class MAX {
		public static final int MON = 153;
		/**
		 * Equals the 17 CHR_INFO indexes, NO (0) through FINGER (16), so an array of this length
		 * has one slot per CHR_INFO field.
		 */
		public static final int CHR_INFO = 17;

		public static final int CHR_CLASS = 30;

		public static final int MAZE = 17;

		public static final int COLOSSEUM = 10;

		/**
		 * GAME_INFO names only indexes 0 to 6, so an array of length 10 has slots 7 to 9 with no
		 * name.
		 */
		public static final int GAME_INFO = 10;
		public static final int PS_ITEM = 1000;
		/**
		 * Not the count of EQUIP_TYPE codes, which is 22 (0 to 21).
		 */
		public static final int EQUIP_PTN = 24;

		/**
		 * Not the field count of BATTLE_EFFECT_INFO, which has 4 indexes (0 to 3).
		 */
		public static final int BATTLE_EFFECT = 10;

		/**
		 * Not the field count of NUMERIC_INFO, which has 6 indexes (0 to 5).
		 */
		public static final int NUMERIC = 30;

		/**
		 * Matches BATTLE_MON_INFO, whose indexes run from LV (0) to ITEM_LV (35). It does not
		 * match the 13-field MON_INFO group, which MON_STATUS counts.
		 */
		public static final int MON_INFO = 36;
		/**
		 * Equals the 13 MON_INFO indexes, HP (0) to ITEM_LV (12).
		 */
		public static final int MON_STATUS = 13;

		public static final int STONE = 7;

		/**
		 * BATTLE_BUFF names 14 codes, 0 to 13, so an array of length 20 keeps slots 14 to 19
		 * unnamed.
		 */
		public static final int BATTLE_BUFF = 20;

		public static final int MEDAL = 4;

		/**
		 * Equals the 43 PS_ITEM_INFO indexes, NO (0) to GOLD (42), even though the group name
		 * differs.
		 */
		public static final int ITEM_INFO = 43;

		/**
		 * Equals the 39 CHR_STATUS_INFO indexes, DAMAGE1 (0) to REDUCE_ATTR (38).
		 */
		public static final int CHR_STATUS_INFO = 39;

		/**
		 * SE names 5 sounds, 0 to 4, so a table of 16 leaves slots 5 to 15 unnamed.
		 */
		public static final int SE = 16;

	}

	/** 装備タイプ */
	public static class EQUIP_TYPE {
		/**
		 * Codes run from 0 to 21 with no gaps: the R_ codes take 0 to 5, the T_ codes 6 to 10 and
		 * the L_ codes 11 to 12.
		 */
		public static final int R_SWORD = 0;
		public static final int R_AXE = 1;
		public static final int R_SPEAR = 2;
		public static final int R_DAGGER = 3;
		public static final int R_WAND = 4;
		public static final int R_FIST = 5;
		public static final int T_SWORD = 6;
		public static final int T_AXE = 7;
		public static final int T_MACE = 8;
		public static final int T_STAFF = 9;
		public static final int T_BOW = 10;
		/**
		 * L_SHIELD and L_ORB are the only L_ codes. The next code, HEAD, starts the run of body
		 * slots.
		 */
		public static final int L_SHIELD = 11;
		public static final int L_ORB = 12;
		/**
		 * HEAD through FINGER (13 to 21) follow the same order as CHR_INFO.HEAD through FINGER (8
		 * to 16), each code 5 higher: TORSO is 14 against 9, and FINGER is 21 against 16.
		 */
		public static final int HEAD = 13;
		public static final int TORSO = 14;
		public static final int SHOULDERS = 15;
		public static final int HANDS = 16;
		public static final int LEGS = 17;
		public static final int FEET = 18;
		public static final int EAR = 19;
		public static final int NECK = 20;
		public static final int FINGER = 21;

	}

	/** PS要素アイテム情報 */
	public static class PS_ITEM_INFO {
		/** 要素番号 */
		public static final int NO = 0;
		/** 道具No */
		public static final int NUMBER = 1;
		/** ランク */
		public static final int RANK = 2;
		/** 種類 */
		public static final int TYPE = 3;
		/** 取得難易度 */
		public static final int LV = 4;
		/** 与えるダメージ１ **/
		public static final int DAMAGE1 = 5;
		/** 与えるダメージ２ */
		public static final int DAMAGE2 = 6;
		/** 防御力 **/
		public static final int ARMOR = 7;
		/** 与えるダメージアップ１（％） */
		public static final int DAMAGE1_UP = 8;
		/** 与えるダメージアップ２（％） */
		public static final int DAMAGE2_UP = 9;
		/** 与えるダメージアップ（％） */
		public static final int DAMAGE_PER_UP = 10;
		/** 防御力アップ（％） */
		public static final int ARMOR_UP = 11;
		/** 与える炎ダメージアップ（％） */
		public static final int FDAMAGE_UP = 12;
		/** 与える氷ダメージアップ（％） */
		public static final int IDAMAGE_UP = 13;
		/** 与える雷ダメージアップ（％） */
		public static final int LDAMAGE_UP = 14;
		/** 与える風ダメージアップ（％） */
		public static final int WDAMAGE_UP = 15;
		/** STRアップ **/
		public static final int STR = 16;
		/** DEXアップ **/
		public static final int DEX = 17;
		/** INTアップ **/
		public static final int INT = 18;
		/** VITアップ **/
		public static final int VIT = 19;
		/** HPアップ **/
		public static final int HP_UP = 20;
		/** MPアップ **/
		public static final int MP_UP = 21;
		/** 炎耐性上昇（％） */
		public static final int FRESI_UP = 22;
		/** 氷耐性上昇（％） */
		public static final int IRESI_UP = 23;
		/** 雷耐性上昇（％） */
		public static final int LRESI_UP = 24;
		/** 風耐性上昇（％） */
		public static final int WRESI_UP = 25;
		/** 全耐性上昇（％） */
		public static final int ALLRESI_UP = 26;
		/** 毎ターンのHP自動回復（％） */
		public static final int HP_REGENE = 27;
		/** 毎ターンのMP自動回復（％） */
		public static final int MP_REGENE = 28;
		/** 攻撃が当たる毎にHP回復 */
		public static final int HP_ADD_HIT = 29;
		/** 与えたダメージでHP回復（％） */
		public static final int HP_STEAL = 30;
		/** 与えたダメージでMP回復（％） */
		public static final int MP_STEAL = 31;
		/** クリティカル確率アップ（％） */
		public static final int CRIT = 32;
		/** MP消費軽減 */
		public static final int MP_COST = 33;
		/** 近接による物理被ダメ軽減（％） */
		public static final int MELEE_REDUCE = 34;
		/** 移動速度アップ **/
		public static final int MOVE_SPEED = 35;
		/** ソケット個数 */
		public static final int SOCKET = 36;
		/** 使用クラス指定 **/
		public static final int CLASS = 37;
		/** 一応判定用 */
		public static final int JUDGMENT = 38;
		/** 装備しているキャラ */
		public static final int EQUIPED = 39;
		/** 装着中宝石種類１ */
		public static final int JEWEL1 = 40;
		/** 装備中宝石種類２ */
		public static final int JEWEL2 = 41;
		/** ゴールド **/
		public static final int GOLD = 42;

	}

	/** モンスター情報 */
	public static class MON_INFO {
		/** HP */
		public static final int HP = 0;
		/** 与ダメージ */
		public static final int DAMAGE = 1;
		/** 防御力 */
		public static final int ARMOR = 2;
		/** 動くスピード */
		public static final int SPEED = 3;
		/** 炎耐性 */
		public static final int F_RESI = 4;
		/** 氷耐性 */
		public static final int I_RESI = 5;
		/** 雷耐性 */
		public static final int L_RESI = 6;
		/** 風耐性 */
		public static final int W_RESI = 7;
		/** 属性１ */
		public static final int ATTR1 = 8;
		/** 属性２ */
		public static final int ATTR2 = 9;
		/** 経験値 */
		public static final int EXP = 10;
		/** ゴールド */
		public static final int GOLD = 11;
		/** アイテムレベル */
		public static final int ITEM_LV = 12;

	}

	/** 戦闘効果情報 */
	public static class BATTLE_EFFECT_INFO {
		/** カウント */
		public static final int COUNT = 0;
		/** Ｘ座標 */
		public static final int X = 1;
		/** Ｙ座標 */
		public static final int Y = 2;
		/** 種類 */
		public static final int TYPE = 3;
	}

	/** 戦闘キャラ情報 */
	public static class BATTLE_CHR_INFO {
		/**
		 * Fields 0 to 7 of a battle record. The same names in BATTLE_MON_INFO sit at 27 to 33 in
		 * another order, with VIBRATION at 27, FLASH at 28 and COMMAND at 29. So COMMAND (0) used
		 * on a monster array would read LV instead.
		 */
		public static final int COMMAND = 0;
		public static final int ACTION = 1;
		public static final int TURN = 2;
		public static final int TARGET = 3;
		public static final int VIBRATION = 4;
		public static final int FLASH = 5;
		public static final int SKILL_NO = 6;
		/**
		 * USE_SKILL has no counterpart in BATTLE_MON_INFO, whose last fields are FADE (34) and
		 * ITEM_LV (35).
		 */
		public static final int USE_SKILL = 7;

	}

	/** 戦闘モンスター情報 */
	public static class BATTLE_MON_INFO {
		/** レベル */
		public static final int LV = 0;
		/** 種族 */
		public static final int TYPE = 1;
		/** HP */
		public static final int HP = 2;
		/** MAX HP */
		public static final int MHP = 3;
		/** ダメージ１ */
		public static final int B_DAMAGE1 = 4;
		/** ダメージ２ */
		public static final int B_DAMAGE2 = 5;
		/** 防御 */
		public static final int B_ARMOR = 6;
		/** 移動スピード */
		public static final int B_SPEED = 7;
		/** 炎耐性 */
		public static final int B_FRESI = 8;
		/** 氷耐性 */
		public static final int B_IRESI = 9;
		/** 雷耐性 */
		public static final int B_LRESI = 10;
		/** 風耐性 */
		public static final int B_WRESI = 11;

		/** ダメージ１（設定値）  */
		public static final int R_DAMAGE1 = 12;
		/** ダメージ２（設定値） */
		public static final int R_DAMAGE2 = 13;
		/** 防御（設定値） */
		public static final int R_ARMOR = 14;
		/** 移動スピード（設定値） */
		public static final int R_SPEED = 15;
		/** 炎耐性（設定値） */
		public static final int R_FRESI = 16;
		/** 氷耐性（設定値） */
		public static final int R_IRESI = 17;
		/** 雷耐性（設定値） */
		public static final int R_LRESI = 18;
		/** 風耐性（設定値） */
		public static final int R_WRESI = 19;
		/** クリティカル */
		public static final int CRIT = 20;
		/** 属性 */
		public static final int ATTR = 21;
		/** スキルＮｏ。０～２ */
		public static final int SKILL_0 = 22;
		/**
		 * SKILL_0 to SKILL_2 are consecutive, so skill k (0 to 2) sits at SKILL_0 + k; for
		 * example, skill 2 is at 22 + 2 = 24.
		 */
		public static final int SKILL_1 = 23;
		public static final int SKILL_2 = 24;
		/** 得られる経験値 */
		public static final int EXP = 25;
		/** 得られるゴールド */
		public static final int GOLD = 26;
		/** 振動 */
		public static final int VIBRATION = 27;
		/** 点滅 */
		public static final int FLASH = 28;
		/** 戦闘コマンド */
		public static final int COMMAND = 29;
		/** どう動くか */
		public static final int ACTION = 30;
		/** ターン間隔 */
		public static final int TURN = 31;
		/** ターゲット */
		public static final int TARGET = 32;
		/** 使用スキルNo */
		public static final int SKILL_NO = 33;
		/** 消えてるか */
		public static final int FADE = 34;
		/** アイテムレベル */
		public static final int ITEM_LV = 35;

	}

	/** 戦闘主人公の行動 */
	public static class BATTLE_COMMAND {
		/** なし */
		public static final int NONE = 0;
		/** 攻撃 */
		public static final int ATTACK = 1;
		/** 必殺 */
		public static final int SPECIAL = 2;
	}

	/** 戦闘各キャラの行動 */
	public static class BATTLE_ACTION {
		/** 通常 */
		public static final int WAIT = 0;
		/** 攻撃 */
		public static final int ATTACK = 1;
		/** ダメージ */
		public static final int DAMAGE = 2;
	}

	/** 探索情報 */
	public static class GAME_INFO {
		public static final int TURN = 0;
		public static final int MAP = 1;
		public static final int FLOOR = 2;
		public static final int SEARCH_PROGRESS = 3;
		public static final int SEARCH_SPEED = 4;
		/**
		 * CP_MAP (5) and CP_FLOOR (6) are slots apart from MAP (1) and FLOOR (2), so one record
		 * holds two map-and-floor pairs at once.
		 */
		public static final int CP_MAP = 5;
		public static final int CP_FLOOR = 6;

	}

	/** 戦闘情報 */
	public static class BATTLE_INFO {
		/**
		 * Three fields, 0 to 2. MAX has no entry that counts them.
		 */
		public static final int COUNT = 0;
		public static final int NOW = 1;
		public static final int TIME = 2;

	}

	/** RPG要素キャラ情報 */
	public static class CHR_INFO {
		/** 番号 */
		public static final int NO = 0;
		/** レベル */
		public static final int LV = 1;
		/** HP */
		public static final int HP = 2;
		/** MP */
		public static final int MP = 3;
		/** 経験値 */
		public static final int EXP = 4;
		/** クラス */
		public static final int CLASS = 5;
		/** 右手 */
		public static final int R_HAND = 6;
		/** 左手 */
		public static final int L_HAND = 7;
		/** 頭 */
		public static final int HEAD = 8;
		/** ボディー */
		public static final int TORSO = 9;
		/** 肩 */
		public static final int SHOULDERS = 10;
		/** 腕 **/
		public static final int HANDS = 11;
		/** 太もも **/
		public static final int LEGS = 12;
		/** 足 **/
		public static final int FEET = 13;
		/** 耳 **/
		public static final int EAR = 14;
		/** 首 */
		public static final int NECK = 15;
		/** 指 */
		public static final int FINGER = 16;

	}

	/** キャラ描画サイズ */
	public static class DRAW_CHR {
		/**
		 * A single size with no base value to scale from, unlike DRAW_ITEM, where DRAW_SIZE 40
		 * over BASE_SIZE 24 gives a factor of about 1.67.
		 */
		public static final int SIZE = 32;

	}

	/** アイテム描画サイズ */
	public static class DRAW_ITEM {
		/** アイテムサイズ基準（拡大率を求めるためのみに使用） */
		public static final int BASE_SIZE = 24;
		/** アイテム描画サイズ */
		public static final int DRAW_SIZE = 40;

	}

	/** 各クラス情報 */
	public static class CHR_STATUS_INFO {
		/** ダメージ１ */
		public static final int DAMAGE1 = 0;
		/** ダメージ２  */
		public static final int DAMAGE2 = 1;
		/** 防御力 */
		public static final int ARMOR = 2;
		/** ダメージ１アップ */
		public static final int DAMAGE1_UP = 3;
		/** ダメージ２アップ */
		public static final int DAMAGE2_UP = 4;
		/** ダメージアップ */
		public static final int DAMAGE_PER_UP = 5;
		/** 防御力アップ */
		public static final int ARMOR_UP = 6;
		/** 炎属性ダメージアップ */
		public static final int FDAMAGE_UP = 7;
		/** 氷属性ダメージアップ */
		public static final int IDAMAGE_UP = 8;
		/** 電撃属性ダメージアップ */
		public static final int LDAMAGE_UP = 9;
		/** 風属性ダメージアップ */
		public static final int WDAMAGE_UP = 10;
		/** STR */
		public static final int STR = 11;
		/** DEX */
		public static final int DEX = 12;
		/** INT */
		public static final int INT = 13;
		/** VIT */
		public static final int VIT = 14;
		/** HPアップ */
		public static final int HP_UP = 15;
		/** MPアップ */
		public static final int MP_UP = 16;
		/** 炎耐性 */
		public static final int FRESI_UP = 17;
		/** 氷耐性 */
		public static final int IRESI_UP = 18;
		/** 電撃耐性 */
		public static final int LRESI_UP = 19;
		/** 風耐性 */
		public static final int WRESI_UP = 20;
		/** 全耐性上昇 */
		public static final int ALLRESI_UP = 21;
		/** HP回復 */
		public static final int HP_REGENE = 22;
		/** MP回復 */
		public static final int MP_REGENE = 23;
		/** 攻撃ヒット時HP回復 */
		public static final int HP_ADD_HIT = 24;
		/** HP吸収 */
		public static final int HP_STEAL = 25;
		/** MP吸収 */
		public static final int MP_STEAL = 26;
		/** クリティカル */
		public static final int CRIT = 27;
		/** MP消費軽減 */
		public static final int MP_COST = 28;
		/**
		 * CHR_STATUS_INFO indexes 0 to 30 follow PS_ITEM_INFO DAMAGE1 (5) through MOVE_SPEED (35)
		 * in the same order, each 5 lower; CRIT, for example, is 27 here and 32 there. At 29 this
		 * group has REDUCE_SPECIAL where PS_ITEM_INFO has MELEE_REDUCE (34). Indexes 31 to 38
		 * exist only here.
		 */
		public static final int REDUCE_SPECIAL = 29;
		/** 移動スピード */
		public static final int MOVE_SPEED = 30;
		/** MAX HP */
		public static final int MHP = 31;
		/** MAX MP */
		public static final int MMP = 32;
		/** 合計ダメージ１  */
		public static final int TTL_DAMAGE1 = 33;
		/** 合計ダメージ２  */
		public static final int TTL_DAMAGE2 = 34;
		/** 合計防御力  */
		public static final int TTL_ARMOR = 35;
		/** 逃げやすい  */
		public static final int ESCAPE = 36;
		/** 無属性被ダメ軽減 */
		public static final int REDUCE_NO_ATTR = 37;
		/** 属性被ダメ軽減 */
		public static final int REDUCE_ATTR = 38;
	}

	/** バトルバフ */
	public static class BATTLE_BUFF {
		/** デバフ攻撃低下 */
		public static final int DEBUFF_ATK = 0;
		/** デバフ防御低下 */
		public static final int DEBUFF_DEF = 1;
		/** デバフSTR低下  */
		public static final int DEBUFF_STR = 2;
		/** デバフDEX低下 */
		public static final int DEBUFF_DEX = 3;
		/** デバフINT低下 */
		public static final int DEBUFF_INT = 4;
		/** デバフ耐性低下  */
		public static final int DEBUFF_RESI = 5;
		/** デバフスタン  */
		public static final int DEBUFF_STUN = 6;
		/** バフ攻撃  */
		public static final int BUFF_ATK = 7;
		/** バフ防御 */
		public static final int BUFF_DEF = 8;
		/** バフSTR */
		public static final int BUFF_STR = 9;
		/** バフDEX  */
		public static final int BUFF_DEX = 10;
		/** バフINT  */
		public static final int BUFF_INT = 11;
		/** バフHP回復  */
		public static final int BUFF_HP_REGENE = 12;
		/** バフ被ダメ軽減  */
		public static final int BUFF_REDUCE_DAMAGE = 13;
	}
	/**
	 * Fields 0 to 5 of one record. COUNT is 0 as in BATTLE_EFFECT_INFO, but X, Y and TYPE sit one
	 * place later here (2, 3, 4 against 1, 2, 3), so the two groups cannot share indexes.
	 */
	public static class NUMERIC_INFO{
		public static final int COUNT = 0;
		/**
		 * NUMERIC takes index 1, where BATTLE_EFFECT_INFO keeps X, which pushes the coordinate
		 * fields back.
		 */
		public static final int NUMERIC = 1;
		public static final int X = 2;
		public static final int Y = 3;
		public static final int TYPE = 4;
		public static final int COLOR = 5;
	}

	/** システムリソース情報 */
	public static class SYSTEM_RES {
		/** キャラ */
		public static final int CHARACTER = 0;
		/** 背景 */
		public static final int BG = 1;
		/** 数字専用フォント */
		public static final int NUMERIC1 = 2;
		/** 汎用ボタン */
		public static final int BUTTON_CENTER = 3;
		/** キー */
		public static final int KEY_BG = 4;
		/** 方向キー */
		public static final int KEY_UP = 5;
		/**
		 * KEY_DOWN, KEY_LEFT and KEY_RIGHT are not decoded from drawables.
		 * GameResorce.getResourceData makes them by rotating the KEY_UP image.
		 */
		public static final int KEY_DOWN = 6;
		public static final int KEY_LEFT = 7;
		public static final int KEY_RIGHT = 8;
		/** コマンドボタン */
		public static final int BUTTON_COMMAND = 9;
		/** アイテムアイコン */
		public static final int ITEM_ICON = 10;
		/** キャラステータス背景 */
		public static final int CHR_STAT_BG = 11;
		/** モンスターステータス背景 */
		public static final int MONS_STAT_BG = 12;
		/** 戦闘中ステータス背景 */
		public static final int BATTLE_STATUS_BG = 13;
		/** 戦闘キャラカット */
		public static final int BATTLE_CHR_CUT = 14;
		/** 宝石アイコン */
		public static final int JEWEL = 15;
		/** イラスト囲い数字用フォント */
		public static final int NUMERIC2 = 16;
		/** 戦闘エフェクト */
		public static final int BATTLE_EFFECT1 = 17;
		/**
		 * BATTLE_EFFECT1 and BATTLE_EFFECT2 (17, 18) are the only SYSTEM_RES slots that
		 * getResourceData does not load. They stay null until something like getSystemResorce
		 * writes them.
		 */
		public static final int BATTLE_EFFECT2 = 18;
		/** セレクト */
		public static final int SELECT = 19;
		/** サーチエフェクト */
		public static final int SEARCH_EFFECT = 20;
		/** 迷路マーク */
		public static final int MAZE_MARK = 21;
		/** 属性アイコン */
		public static final int ATTR_ICON = 22;
		/** 各クラス正面顔 */
		public static final int FACE = 23;
		/** カーソル */
		public static final int CURSOR = 24;
		/** グレード */
		public static final int GRADE = 25;
	}

	/**
	 * Numbered apart from SYSTEM_RES: SE.SELECT is 0 while SYSTEM_RES.SELECT is 19, so one SELECT
	 * constant cannot stand in for the other.
	 */
	public static class SE{
		public static final int SELECT = 0;
		public static final int ERROR  = 1;
		public static final int SWORD_ATTACK    = 2;
		public static final int ARROW_ATTACK = 3;
		public static final int GUN_ATTACK = 4;
	}
}
