/*
 * Shared helpers: scaling by the game scale, big-endian int and long packing in byte arrays, and
 * Canvas drawing of frames, bars and bitmap digits. It recomputes character stats from level,
 * class, equipment, stones and passive skills, and generates random equipment into the temporary
 * item. Items move between the temporary, acquired, owned and sell-back stores kept in Propaties.
 * The list builders write indices and counts into Propaties list arrays, and most item lists are
 * then reordered by execItemSort using the current sort page.
 */
package jp.gr.java_conf.studiolin.hs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;

/**
 * 共通処理（拡大率、セーブ用バイト変換、共通描画、ステータス計算、アイテム・各種一覧の作成）
 */
public class Common {
	// /////////////////////////////////////////////////////////////////////////
	// ■内部変数定義
	// /////////////////////////////////////////////////////////////////////////
	private static Random rnd = new Random();

	/** 種類別の基本値補正（％）：0～10 は攻撃力、11・13～18 は防御力、その他は基本値なし */
	private static final int[] TYPE_RATE = {
		100, 110, 100, 80, 70, 90, 140, 150, 140, 110, 120,
		100, 0, 60, 120, 50, 50, 80, 50, 0, 0, 0 };

	/** ランダム効果（アイテム情報 8～35）の基本値 */
	private static final int[] BONUS_BASE = {
		2, 3, 5, 2, 5, 5, 5, 5, 2, 2, 2, 2, 5, 5,
		5, 5, 5, 5, 3, 1, 1, 1, 2, 1, 2, 5, 3, 5 };
	/** ランダム効果のレベル10毎の上昇値 */
	private static final int[] BONUS_LV = {
		5, 6, 1, 5, 1, 1, 1, 1, 3, 3, 3, 3, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 2, 0, 0, 0, 0, 0, 1 };

	/** パッシブ技能（クラス番号%10）の対象ステータスと技能Lv毎の上昇値 */
	private static final int[] PASSIVE_FIELD = { 11, 12, 13, 14, 15, 16, 21, 27, 28, 30 };
	/**
	 * Paired by index with PASSIVE_FIELD: passive class c adds PASSIVE_VALUE[c % 10] * (skill
	 * level + 1) to field PASSIVE_FIELD[c % 10].
	 */
	private static final int[] PASSIVE_VALUE = { 2, 2, 2, 2, 3, 3, 2, 1, 2, 3 };

	// /////////////////////////////////////////////////////////////////////////
	// ■拡大率の適用
	// /////////////////////////////////////////////////////////////////////////
	public static int getIntDimension(int v) {
		// Truncates after scaling, e.g. at scale 1.5, 10 gives 15 and 3 gives 4.
		return (int) (v * Propaties.getGameScale());
	}

	public static int getIntDimension(float v) {
		return (int) (v * Propaties.getGameScale());
	}

	public static float getFloatDimension(int v) {
		return v * Propaties.getGameScale();
	}

	public static float getFloatDimension(float v) {
		return v * Propaties.getGameScale();
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■バイト変換（ビッグエンディアン）
	// /////////////////////////////////////////////////////////////////////////
	public static int getInt(byte[] b, int off) {
		// Each byte is masked with 0xFF so negative bytes are not sign-extended; e.g. 00 00 01 02
		// reads as 258.
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16)
				| ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	public static void printInt(byte[] b, int off, int v) {
		for (int i = 0; i < 4; i++) {
			// The unsigned shift and byte cast keep 8 bits at a time, most significant byte first.
			b[off + i] = (byte) (v >>> (24 - i * 8));
		}
	}

	public static long getLong(byte[] b, int off) {
		// The low half is masked to unsigned 32 bits; without the mask a negative low int would
		// set every high bit.
		return ((long) getInt(b, off) << 32) | (getInt(b, off + 4) & 0xFFFFFFFFL);
	}

	public static void printLong(byte[] b, int off, long v) {
		printInt(b, off, (int) (v >>> 32));
		printInt(b, off + 4, (int) v);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■半角数字を全角数字に変換
	// /////////////////////////////////////////////////////////////////////////
	public static String hankakuNumToZenkaku(String s) {
		StringBuilder sb = new StringBuilder(s);
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if (c >= '0' && c <= '9') {
				// Moves ASCII digits into the full-width digit range by the same offset; other
				// characters are left as they are.
				sb.setCharAt(i, (char) ('０' + (c - '0')));
			}
		}
		return sb.toString();
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■白枠ウィンドウ描画（座標は拡大済み）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawWhiteFrame(int l, int t, int r, int b, Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rect = new RectF(l, t, r, b);
		// Corner radius and stroke width are scaled here, while the rectangle comes in already
		// scaled.
		float round = getFloatDimension(4);
		// 暗い半透明の塗り
		paint.setColor(Color.argb(180, 0, 0, 0));
		canvas.drawRoundRect(rect, round, round, paint);
		// 白い縁
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getFloatDimension(1.5f));
		paint.setColor(Color.argb(255, 255, 255, 255));
		canvas.drawRoundRect(rect, round, round, paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■アイコン背景枠描画（c1 明るい色の縁、c2 暗い色の内側）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawFrame(int l, int t, int r, int b, int c1, int c2, Canvas canvas) {
		Paint paint = new Paint();
		// The inset is at least 1 pixel, so the border still shows when scaling rounds 1 down to
		// 0.
		int in = Math.max(1, getIntDimension(1));
		paint.setColor(c1);
		canvas.drawRect(new Rect(l, t, r, b), paint);
		paint.setColor(c2);
		canvas.drawRect(new Rect(l + in, t + in, r - in, b - in), paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■選択行描画（文字の前に描くので半透明）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawWhiteSelect(int l, int t, int r, int b, Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF rect = new RectF(l, t, r, b);
		paint.setColor(Color.argb(90, 255, 255, 255));
		canvas.drawRect(rect, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getFloatDimension(1));
		paint.setColor(Color.argb(200, 255, 255, 255));
		canvas.drawRect(rect, paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■点滅する選択枠描画（文字の後に描くので枠線のみ）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawWhiteBlinkSelect(int l, int t, int r, int b, Canvas canvas) {
		// 20フレーム周期でアルファ値を上下させる
		int time = Propaties.getAnimeTime() % 20;
		// A triangle wave: alpha rises from 80 at time 0 to 250 at time 10 and falls back, e.g.
		// time 15 gives 80 + 5*17 = 165.
		int alpha = 80 + (time < 10 ? time : 20 - time) * 17;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getFloatDimension(2));
		paint.setColor(Color.argb(alpha, 255, 255, 255));
		canvas.drawRect(new RectF(l, t, r, b), paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■ゲージ描画（上半分を色1、下半分を色2で描く）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawStatusBar(int l, int t, int r, int b, int back1, int back2,
			int bar1, int bar2, int fill, boolean fromLeft, Canvas canvas) {
		Paint paint = new Paint();
		int mid = (t + b) / 2;
		paint.setColor(back1);
		canvas.drawRect(new Rect(l, t, r, mid), paint);
		paint.setColor(back2);
		canvas.drawRect(new Rect(l, mid, r, b), paint);

		// 最大値を超えた場合も枠内に収める
		if (fill > r - l) fill = r - l;
		// Zero or negative fill draws only the background.
		if (fill <= 0) return;
		// fromLeft が true なら左から、false なら右から伸ばす
		int bl = fromLeft ? l : r - fill;
		paint.setColor(bar1);
		canvas.drawRect(new Rect(bl, t, bl + fill, mid), paint);
		paint.setColor(bar2);
		canvas.drawRect(new Rect(bl, mid, bl + fill, b), paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■戦闘用数字描画（numeric1：1行10桁、セル幅は画像幅/10、縦横比4:5、色毎に1行）
	// 　座標は基準単位、align 0 左 1 中央 2 右揃え
	// /////////////////////////////////////////////////////////////////////////
	public static void drawNumeric1(int v, int x, int y, int align, int color, Canvas canvas, Paint paint) {
		Bitmap bmp = GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC1];
		// Cell width is a tenth of the sheet width and cell height is 5/4 of that, e.g. a 240 px
		// sheet gives 24 by 30 cells.
		int cw = bmp.getWidth() / 10;
		int ch = cw * 5 / 4;
		// 画像にない色は先頭行を使う
		if ((color + 1) * ch > bmp.getHeight() || color < 0) color = 0;
		// The sign is dropped and the absolute value is drawn; each digit takes 12 by 15 base
		// units on screen.
		drawDigits(bmp, Math.abs(v), x, y, align, 12, 15, cw, ch, color * ch, canvas, paint);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■枠内数字描画（numeric2：8x9 のセル、色毎に1行）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawNumeric2(int v, int x, int y, int align, int color, Canvas canvas, Paint paint) {
		// Uses fixed 8 by 9 cells both in the sheet and on screen.
		drawDigits(GameResorce.imgSystem[Const.SYSTEM_RES.NUMERIC2], Math.abs(v), x, y, align, 8, 9, 8, 9, color * 9, canvas, paint);
	}

	/** 数字を1桁ずつ描画（w,h 描画サイズ、cw,ch 画像のセルサイズ、sy 画像の行） */
	private static void drawDigits(Bitmap bmp, int v, int x, int y, int align, int w, int h,
			int cw, int ch, int sy, Canvas canvas, Paint paint) {
		String s = String.valueOf(v);
		int dx = x;
		// Alignment moves the start back by half or all of the string width, e.g. "123" centred
		// with w 12 starts 18 units left of x.
		if (align == 1) dx -= s.length() * w / 2;
		else if (align == 2) dx -= s.length() * w;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			Rect src = new Rect(d * cw, sy, d * cw + cw, sy + ch);
			// Positions are in base units and each edge is scaled separately, so rounding happens
			// per edge.
			Rect dst = new Rect(getIntDimension(dx + i * w), getIntDimension(y),
					getIntDimension(dx + i * w + w), getIntDimension(y + h));
			canvas.drawBitmap(bmp, src, dst, paint);
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■数字表示カウンタ更新（30フレームで消える）
	// /////////////////////////////////////////////////////////////////////////
	public static void calNumeric() {
		for (int i = 0; i < Const.MAX.NUMERIC; i++) {
			int count = Propaties.getNumericInfo(i, Const.NUMERIC_INFO.COUNT);
			if (count > 0) {
				// The count runs from 1 to 30 and then resets to 0, which frees the slot for
				// Battle.setNumeric.
				count++;
				if (count > 30) count = 0;
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.COUNT, count);
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■戦闘エフェクトカウンタ更新（11フレームで消える）
	// /////////////////////////////////////////////////////////////////////////
	public static void calBattleEffect() {
		// Works the same way over 10 slots, each shown for 11 frames.
		for (int i = 0; i < 10; i++) {
			int count = Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.COUNT);
			if (count > 0) {
				count++;
				if (count > 11) count = 0;
				Propaties.setBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.COUNT, count);
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■キャラクタ初期値設定（新規ゲーム）
	// /////////////////////////////////////////////////////////////////////////
	public static void setChrStatusInitialValue(int chr) {
		// Equipment fields 6-16 start at -1 (empty), a value calChrStatusValue skips.
		Propaties.setChrInfo(chr, Const.CHR_INFO.NO, chr);
		Propaties.setChrInfo(chr, Const.CHR_INFO.LV, 1);
		Propaties.setChrInfo(chr, Const.CHR_INFO.EXP, 0);
		Propaties.setChrInfo(chr, Const.CHR_INFO.CLASS, 0);
		// 装備なしは -1
		for (int i = 6; i < 17; i++) Propaties.setChrInfo(chr, i, -1);

		// クラス0のみ経験済み、クラスLv1
		for (int i = 0; i < Const.MAX.CHR_CLASS; i++) {
			for (int j = 0; j < 3; j++) Propaties.setChrClassInfo(chr, i, j, 0);
		}
		// Class info index 0 is the experienced flag and index 1 is the class level;
		// createSkillCanUseList and makeClassList read both.
		Propaties.setChrClassInfo(chr, 0, 0, 1);
		Propaties.setChrClassInfo(chr, 0, 1, 1);

		// メイン技能はクラス0、サブ技能は空き
		for (int i = 0; i < 2; i++) {
			Propaties.setChrSkillInfo(chr, i, 0, 0, 0);
			// Skill level is class level / 10, so it is 0 at class level 1.
			Propaties.setChrSkillInfo(chr, i, 0, 1, Propaties.getChrClassInfo(chr, 0, 1) / 10);
			for (int j = 1; j < 4; j++) {
				Propaties.setChrSkillInfo(chr, i, j, 0, -1);
				Propaties.setChrSkillInfo(chr, i, j, 1, 0);
			}
		}

		// HP・MPは最大値から
		calChrStatusValue(chr);
		// HP and MP are set after the status calculation because they start at the computed
		// maxima.
		Propaties.setChrInfo(chr, Const.CHR_INFO.HP, Propaties.getChrStatusInfo(chr, 0, Const.CHR_STATUS_INFO.MHP));
		Propaties.setChrInfo(chr, Const.CHR_INFO.MP, Propaties.getChrStatusInfo(chr, 0, Const.CHR_STATUS_INFO.MMP));
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■キャラクタ能力値計算
	// /////////////////////////////////////////////////////////////////////////
	public static void calChrStatusValue(int chr) {
		int[] s = new int[Const.MAX.CHR_STATUS_INFO];
		int lv = Propaties.getChrInfo(chr, Const.CHR_INFO.LV);
		int cls = Propaties.getChrInfo(chr, Const.CHR_INFO.CLASS);

		// 装備品（アイテム情報 5～35 が能力値 0～30 に対応）と装着中の宝石
		for (int part = 6; part < 17; part++) {
			// Only slots holding a valid owned-item index are counted.
			int item = Propaties.getChrInfo(chr, part);
			if (item < 0 || item >= Const.MAX.PS_ITEM) continue;
			// Item fields 5-35 add directly onto status fields 0-30.
			for (int k = 0; k <= 30; k++) s[k] += Propaties.getPsItemInfo(item, k + 5);
			for (int j = 40; j <= 41; j++) {
				int stoneNo = Propaties.getPsItemInfo(item, j) - 1;
				// A socket holds stone number + 1, with 0 meaning empty. Stone n raises stat 11 +
				// n % 4 by (n / 4) * 20 + 10, e.g. value 6 is stone 5 and adds 30 to field 12.
				if (stoneNo >= 0) s[11 + stoneNo % 4] += (stoneNo / 4) * 20 + 10;
			}
		}

		// パッシブ技能
		for (int slot = 0; slot < 4; slot++) {
			int no = Propaties.getChrSkillInfo(chr, 1, slot, 0);
			if (no < 0) continue;
			// A negative skill level counts as 0, so every set passive gives at least one step.
			int skillLv = Math.max(0, Propaties.getChrSkillInfo(chr, 1, slot, 1));
			s[PASSIVE_FIELD[no % 10]] += PASSIVE_VALUE[no % 10] * (skillLv + 1);
		}

		// 腕力・敏捷・知力・体力はレベルとクラスの成長値から
		for (int k = 0; k < 4; k++) s[11 + k] += 5 + Propaties.getClassGrowth(k, cls) * lv;

		// 最大HP・最大MP（1以上）
		s[31] = Math.max(1, (30 + s[14] * 3 + lv * 5) * (100 + s[15]) / 100);
		// Max HP is (30 + 3*field 14 + 5*lv) scaled by the field 15 percent, e.g. 10 at lv 5 with
		// 20% gives 85*120/100 = 102. Max MP works the same way from field 13 and field 16, and
		// both are kept at least 1.
		s[32] = Math.max(1, (10 + s[13] * 2 + lv * 2) * (100 + s[16]) / 100);

		// 合計攻撃力・防御力（能力値の影響は％）
		int atk = s[11] * Propaties.getClassGrowth(4, cls) + s[12] * Propaties.getClassGrowth(5, cls)
				+ s[13] * Propaties.getClassGrowth(6, cls);
		// atk adds the three stats times class growth 4-6 and is applied / 100. Minimum damage
		// applies the field 5 percent to field 0, then adds field 3; maximum is never allowed
		// below minimum.
		s[33] = Math.max(1, s[0] * (100 + s[5]) / 100 + s[3] + atk / 100);
		s[34] = Math.max(s[33], s[1] * (100 + s[5]) / 100 + s[4] + atk / 100);
		s[35] = s[2] + s[6] + (s[11] * Propaties.getClassGrowth(7, cls)
				+ s[12] * Propaties.getClassGrowth(8, cls) + s[14] * Propaties.getClassGrowth(9, cls)) / 100;

		// 通常時(0)と戦闘時(1)は同じ値
		for (int plane = 0; plane < 2; plane++) {
			// Both planes get the same values, so Battle's reads from plane 1 start from these
			// numbers.
			for (int k = 0; k < Const.MAX.CHR_STATUS_INFO; k++) Propaties.setChrStatusInfo(chr, plane, k, s[k]);
		}

		// HP・MPを最大値に収める
		if (Propaties.getChrInfo(chr, Const.CHR_INFO.HP) > s[31]) Propaties.setChrInfo(chr, Const.CHR_INFO.HP, s[31]);
		if (Propaties.getChrInfo(chr, Const.CHR_INFO.MP) > s[32]) Propaties.setChrInfo(chr, Const.CHR_INFO.MP, s[32]);

		// 探索速度はパーティの探索速度（％）の平均
		int speed = 0;
		// Reads plane 0 of all four members, so the average is only current if the others were
		// already calculated; e.g. a total of 400 gives 120 * 400 / 4 / 100 = 120.
		for (int i = 0; i < 4; i++) speed += Propaties.getChrStatusInfo(i, 0, Const.CHR_STATUS_INFO.MOVE_SPEED);
		Propaties.setGameInfo(Const.GAME_INFO.SEARCH_SPEED, 120 * speed / 4 / 100);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■装備品作成（一時アイテムへ）
	// 　reserved 予備(0)、baseLv 基準レベル、itemLv アイテムレベル、equipType 種類(-1 ランダム)、
	// 　equipRank ランク、name 接頭名
	// /////////////////////////////////////////////////////////////////////////
	public static void makeEquipItem(int reserved, int baseLv, int itemLv, int equipType, int equipRank, String name) {
		// Level is at least 1 and rank is clamped to 0-6.
		int lv = Math.max(1, Math.max(baseLv, itemLv));
		int rank = Math.max(0, Math.min(6, equipRank));

		// 元になる名前を種類から選ぶ（-1 は全種類から）
		int baseNo = -1;
		int hit = 0;
		// Reservoir sampling: the n-th match replaces the choice with chance 1/n, so every
		// matching base has equal odds in one pass. With type -1, every type up to FINGER matches.
		for (int n = 0; n < Propaties.getEquipCount(); n++) {
			int t = Propaties.getEquipInfo(n);
			if ((equipType < 0 && t <= Const.EQUIP_TYPE.FINGER) || t == equipType) {
				hit++;
				if (rnd.nextInt(hit) == 0) baseNo = n;
			}
		}
		// If no base matches, a random type 0-21 is used with its type name as the base name, and
		// info[1] stores 0.
		int type = equipType >= 0 ? equipType : (baseNo >= 0 ? Propaties.getEquipInfo(baseNo) : rnd.nextInt(22));
		String base = baseNo >= 0 ? Propaties.getEquipName(baseNo) : Propaties.getEquipTypeName(type);

		int[] info = new int[Const.MAX.ITEM_INFO];
		info[0] = 1;
		info[1] = Math.max(0, baseNo);
		info[2] = rank;
		info[3] = type;
		info[4] = lv;

		// 基本値はレベルに比例、ランク毎に10％上昇
		int rankRate = 100 + rank * 10;
		// Weapons get a damage range. For example, lv 10, rate 110, rank 2: 10*2*110/100 = 22,
		// then 22*120/100 = 26 minimum, and 26*3/2 + 1 = 40 maximum. Other types with a nonzero
		// rate get armor in field 7; zero-rate types get neither.
		if (type <= Const.EQUIP_TYPE.T_BOW) {
			info[5] = Math.max(1, lv * 2 * TYPE_RATE[type] / 100 * rankRate / 100);
			info[6] = info[5] * 3 / 2 + 1;
		} else if (TYPE_RATE[type] > 0) {
			info[7] = Math.max(1, (1 + lv) * TYPE_RATE[type] / 100 * rankRate / 100);
		}

		// ランダム効果はランク数（装飾品はさらに1つ）
		int bonus = rank + (TYPE_RATE[type] == 0 ? 1 : 0);
		// Bonus count is rank, plus one for zero-rate types. Each bonus picks one of 28 effects at
		// random, so the same effect can stack. It adds base + a random 0..base + lv * per-level /
		// 10, scaled by rankRate.
		for (int i = 0; i < bonus; i++) {
			int k = rnd.nextInt(BONUS_BASE.length);
			info[k + 8] += (BONUS_BASE[k] + rnd.nextInt(BONUS_BASE[k] + 1) + lv * BONUS_LV[k] / 10) * rankRate / 100;
		}

		// ソケットはランク1で0～1、ランク2以上で0～2
		info[36] = rnd.nextInt(Math.min(2, rank) + 1);
		// Field 42 is (lv*10 + 10) * (rank + 2) / 2, e.g. lv 10 at rank 2 gives 220.
		info[42] = (lv * 10 + 10) * (rank + 2) / 2;

		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setTmpItemInfo(f, info[f]);
		// A non-empty prefix is joined to the base name with の; a null or empty name uses the base
		// name alone.
		Propaties.setTmpItemName(name == null || name.length() == 0 ? base : name + "の" + base);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■一時アイテムを所持品の空きへ
	// /////////////////////////////////////////////////////////////////////////
	public static void setEquipItem() {
		int ps = getFreePsItem();
		// With no free slot the item is not added and nothing reports it.
		if (ps < 0) return;
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setPsItemInfo(ps, f, Propaties.getTmpItemInfo(f));
		// NO is forced to 1 to mark the slot used, and EQUIPED is cleared.
		Propaties.setPsItemInfo(ps, Const.PS_ITEM_INFO.NO, 1);
		Propaties.setPsItemInfo(ps, Const.PS_ITEM_INFO.EQUIPED, 0);
		Propaties.setPsItemName(ps, Propaties.getTmpItemName());
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■戦闘で得た装備品を所持品の空きへ
	// /////////////////////////////////////////////////////////////////////////
	public static void setAcItem(int i) {
		int ps = getFreePsItem();
		if (ps < 0) return;
		// Copies an acquired drop by its index, with the same free-slot rule as setEquipItem.
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setPsItemInfo(ps, f, Propaties.getAcItemInfo(i, f));
		Propaties.setPsItemInfo(ps, Const.PS_ITEM_INFO.NO, 1);
		Propaties.setPsItemInfo(ps, Const.PS_ITEM_INFO.EQUIPED, 0);
		Propaties.setPsItemName(ps, Propaties.getAcItemName(i));
	}

	/** 所持品の最初の空き（なければ -1） */
	private static int getFreePsItem() {
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			// A slot is free when its NO field is 0.
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.NO) == 0) return i;
		}
		return -1;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■売却品を買戻し一覧へ（古い順に詰める、100件を超えたら最古を捨てる）
	// /////////////////////////////////////////////////////////////////////////
	public static void setSellItemList(int ps) {
		int sl = getSlItemCount();
		// At 100 entries every entry shifts down one, dropping index 0 (the oldest), and the new
		// item goes to 99.
		if (sl >= 100) {
			for (int i = 1; i < 100; i++) copySlItem(i, i - 1);
			sl = 99;
		}
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setSlItemInfo(sl, f, Propaties.getPsItemInfo(ps, f));
		Propaties.setSlItemInfo(sl, Const.PS_ITEM_INFO.NO, 1);
		Propaties.setSlItemInfo(sl, Const.PS_ITEM_INFO.EQUIPED, 0);
		Propaties.setSlItemName(sl, Propaties.getPsItemName(ps));
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■買戻し（所持品が一杯なら false）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean processBackItem(int sl) {
		int ps = getFreePsItem();
		if (ps < 0) return false;
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setPsItemInfo(ps, f, Propaties.getSlItemInfo(sl, f));
		Propaties.setPsItemInfo(ps, Const.PS_ITEM_INFO.EQUIPED, 0);
		Propaties.setPsItemName(ps, Propaties.getSlItemName(sl));

		// 買戻し一覧から外して詰める
		int count = getSlItemCount();
		// Later entries shift down to close the gap, and the last one is cleared so
		// getSlItemCount, which stops at the first NO of 0, stays correct.
		for (int i = sl + 1; i < count; i++) copySlItem(i, i - 1);
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setSlItemInfo(count - 1, f, 0);
		Propaties.setSlItemName(count - 1, "");
		return true;
	}

	/** 買戻し一覧の件数 */
	private static int getSlItemCount() {
		// Counts the leading run of used entries, up to 100.
		int count = 0;
		while (count < 100 && Propaties.getSlItemInfo(count, Const.PS_ITEM_INFO.NO) != 0) count++;
		return count;
	}

	private static void copySlItem(int from, int to) {
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) Propaties.setSlItemInfo(to, f, Propaties.getSlItemInfo(from, f));
		Propaties.setSlItemName(to, Propaties.getSlItemName(from));
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■装備可能アイテム一覧（メニュー値(2,0)のキャラ、(2,1)の部位）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean createCanEquipItems() {
		int part = Propaties.getMenuValue(2, 1);
		int count = 0;
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			// Skips empty slots and items already equipped.
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.NO) == 0 || Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.EQUIPED) != 0) continue;
			int type = Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.TYPE);
			// 右手は武器(0～10)、左手は盾・オーブ(11～12)、頭以降は部位+11
			boolean fit;
			// Part 0 takes weapons (types up to T_BOW), part 1 takes a shield or orb, and part p
			// of 2 or more takes type p + 11.
			if (part == 0) fit = type <= Const.EQUIP_TYPE.T_BOW;
			else if (part == 1) fit = type == Const.EQUIP_TYPE.L_SHIELD || type == Const.EQUIP_TYPE.L_ORB;
			else fit = type == part + 11;
			if (fit) Propaties.setItemListInfo(count++, i);
		}
		Propaties.setItemListCount(count);
		execItemSort();
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■設定可能な技能一覧（経験済みクラスのうち、現クラスと設定済みを除く）
	// /////////////////////////////////////////////////////////////////////////
	public static int createSkillCanUseList(int chr, int type) {
		int count = 0;
		int cls = Propaties.getChrInfo(chr, Const.CHR_INFO.CLASS);
		for (int c = 0; c < Const.MAX.CHR_CLASS; c++) {
			// Lists only classes with experienced flag 1 that are not the current class and not
			// already in a slot of the given skill type.
			if (Propaties.getChrClassInfo(chr, c, 0) != 1 || c == cls) continue;
			boolean used = false;
			for (int slot = 0; slot < 4; slot++) {
				if (Propaties.getChrSkillInfo(chr, type, slot, 0) == c) used = true;
			}
			if (!used) Propaties.setSkillCanUseList(count++, c);
		}
		Propaties.setSkillCanUseListCount(count);
		return count;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■転職可能クラス一覧（クラス0、現クラス、クラスLv5以上か本を持つクラス）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeClassList(int chr) {
		int count = 0;
		int cls = Propaties.getChrInfo(chr, Const.CHR_INFO.CLASS);
		for (int c = 0; c < Const.MAX.CHR_CLASS; c++) {
			// Class 0 and the current class always qualify; any other class needs class level 5 or
			// an owned class book.
			if (c == 0 || c == cls || Propaties.getChrClassInfo(chr, c, 1) >= 5
					|| Propaties.getClassBookList(c) > 0) {
				Propaties.setClassCanList(count++, c);
			}
		}
		Propaties.setClassCanListCount(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■迷宮一覧
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeMazeList() {
		int count = 0;
		for (int i = 0; i < 17; i++) {
			// Adds the indices of unlocked mazes 0-16 in order.
			if (Propaties.getCanMazeListInfo(i) != 0) Propaties.setMazeListInfo(count++, i);
		}
		Propaties.setMazeListCount(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■闘技場一覧
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeColosseumList() {
		int count = 0;
		for (int i = 0; i < 10; i++) {
			// Adds the indices of unlocked colosseum ranks 0-9 in order.
			if (Propaties.getCanColosseumListInfo(i) != 0) Propaties.setColosseumListInfo(count++, i);
		}
		Propaties.setColosseumListCount(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■売却一覧（売却では装備が外れないので装備中は除く）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeSellItemList() {
		int count = 0;
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.NO) != 0 && Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.EQUIPED) == 0) {
				Propaties.setItemListInfo(count++, i);
			}
		}
		Propaties.setItemListCount(count);
		execItemSort();
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■買戻し一覧（新しい順）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeBackItemList() {
		int count = getSlItemCount();
		// Reversed, so the newest sell-back entry (the highest index) is listed first.
		for (int i = 0; i < count; i++) Propaties.setItemListInfo(i, count - 1 - i);
		Propaties.setItemListCount(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■魔石加工一覧（空きソケットのある装備、装備中も含む）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeStoneSetItemList() {
		int count = 0;
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.NO) == 0) continue;
			// An item has a free socket when SOCKET is greater than the number of nonzero jewel
			// fields.
			int used = (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.JEWEL1) != 0 ? 1 : 0) + (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.JEWEL2) != 0 ? 1 : 0);
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.SOCKET) > used) Propaties.setItemListInfo(count++, i);
		}
		Propaties.setItemListCount(count);
		execItemSort();
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■所持魔石一覧（魔石番号 = ランク*4+種類）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeSetStoneList() {
		int count = 0;
		for (int rank = 0; rank < 7; rank++) {
			for (int type = 0; type < 4; type++) {
				// The stone id is rank * 4 + type, written to the second list.
				if (Propaties.getStoneList(rank, type) > 0) Propaties.setItemListInfo2(count++, rank * 4 + type);
			}
		}
		Propaties.setItemListCount2(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■魔石加工解除一覧（魔石を装着している装備）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeStoneGetItemList() {
		int count = 0;
		for (int i = 0; i < Const.MAX.PS_ITEM; i++) {
			if (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.NO) != 0
					&& (Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.JEWEL1) != 0 || Propaties.getPsItemInfo(i, Const.PS_ITEM_INFO.JEWEL2) != 0)) {
				Propaties.setItemListInfo(count++, i);
			}
		}
		Propaties.setItemListCount(count);
		execItemSort();
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■魔石合成一覧（1ランク下を4個持つ魔石、ランク1以上）
	// /////////////////////////////////////////////////////////////////////////
	public static boolean makeMixStoneList() {
		int count = 0;
		for (int rank = 1; rank < 7; rank++) {
			for (int type = 0; type < 4; type++) {
				// Lists the resulting stone when four of rank - 1 are owned, e.g. four rank 0 type
				// 2 stones list id 6.
				if (Propaties.getStoneList(rank - 1, type) >= 4) Propaties.setItemListInfo(count++, rank * 4 + type);
			}
		}
		Propaties.setItemListCount(count);
		return count > 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■アイテム一覧の並び替え（ソート設定のページ = 現在のソート種類）
	// /////////////////////////////////////////////////////////////////////////
	public static void execItemSort() {
		// The sort config for each page holds four (key, direction) pairs at indices k*2 and k*2 +
		// 1.
		int page = getSortPage();
		int count = Propaties.getItemListCount();
		final int[] ps = new int[count];
		final int[][] key = new int[count][4];
		Integer[] order = new Integer[count];
		for (int i = 0; i < count; i++) {
			order[i] = i;
			ps[i] = Propaties.getItemListInfo(i);
			for (int k = 0; k < 4; k++) {
				// 降順(0)は符号を反転して昇順に揃える
				int v = getSortValue(ps[i], Propaties.getSortInfo(page, k * 2));
				// Direction 0 means descending; negating the value turns it into ascending, so one
				// comparator handles both.
				key[i][k] = Propaties.getSortInfo(page, k * 2 + 1) == 0 ? -v : v;
			}
		}
		// 同じ値は所持品番号順
		Arrays.sort(order, new Comparator<Integer>() {
			public int compare(Integer x, Integer y) {
				for (int k = 0; k < 4; k++) {
					if (key[x][k] != key[y][k]) return key[x][k] < key[y][k] ? -1 : 1;
				}
				// Items equal on all four keys fall back to owned-item index order.
				return ps[x] - ps[y];
			}
		});
		// order holds positions in the original list, so the sorted indices are written back
		// through ps.
		for (int i = 0; i < count; i++) Propaties.setItemListInfo(i, ps[order[i]]);
	}

	/** ソート項目の値（項目番号はソート設定画面の並び） */
	private static int getSortValue(int ps, int key) {
		// Sort keys map to item fields: 5-8 to 16-19, 9-12 to 12-15, 13-17 to 22-26, 18-19 to
		// 20-21 and 20-28 to 27-35. Unknown keys return 0 and leave the order alone.
		if (key == 1) return Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.LV);
		if (key == 2) return Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.RANK);
		if (key == 3) {
			// 攻撃力は最小と最大の平均（％と固定値の上昇込み）
			int per = Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.DAMAGE_PER_UP);
			int d1 = Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.DAMAGE1);
			int d2 = Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.DAMAGE2);
			// The percent bonus and then the flat bonus are applied to each end, e.g. 10-20 with
			// 50% and no flat bonus gives 15-30, averaging 22.
			d1 += per * d1 / 100 + Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.DAMAGE1_UP);
			d2 += per * d2 / 100 + Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.DAMAGE2_UP);
			return (d1 + d2) / 2;
		}
		if (key == 4) return Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.ARMOR) + Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.ARMOR_UP);
		if (key >= 5 && key <= 8) return Propaties.getPsItemInfo(ps, key + 11);
		if (key >= 9 && key <= 12) return Propaties.getPsItemInfo(ps, key + 3);
		if (key >= 13 && key <= 17) return Propaties.getPsItemInfo(ps, key + 9);
		if (key >= 18 && key <= 19) return Propaties.getPsItemInfo(ps, key + 2);
		if (key >= 20 && key <= 28) return Propaties.getPsItemInfo(ps, key + 7);
		if (key == 29) return Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.SOCKET);
		if (key == 30) return Propaties.getPsItemInfo(ps, Const.PS_ITEM_INFO.TYPE);
		return 0;
	}

	private static int getSortPage() {
		// The double modulo keeps the page in 0-9 even for negative sort types, e.g. -3 gives 7.
		return ((Propaties.getItemSortType() % 10) + 10) % 10;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■並び替えの種類を表示（メッセージ欄2）
	// /////////////////////////////////////////////////////////////////////////
	public static void drawSetItemSortType() {
		Propaties.setBattleMessage(2, "ｿｰﾄ設定" + (getSortPage() + 1) + "/10", Color.argb(255, 255, 255, 255), 1);
		Propaties.setBattleMessageCount(2, 50);
	}
}
