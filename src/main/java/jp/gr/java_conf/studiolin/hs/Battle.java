/*
 * Runs a turn-based battle between up to four party members and up to three monsters, keeping
 * per-battle numbers in Propaties and in a few static arrays here. setBattleMon fills the monster
 * slots and setBattleChr resets party battle fields and buffs. Each turn, setBattleTurn ticks
 * buffs and picks monster commands; setBattleTurnChr then picks party commands and sorts everyone
 * by speed into battleOrder. calBattleAction is then called once per frame: it plays each actor's
 * action over ACTION_TIME frames and applies the hit at HIT_TIME. When the order runs out it calls
 * endTurn, or it ends the battle through setBattleWin or setBattleLose.
 */
package jp.gr.java_conf.studiolin.hs;

import android.content.Context;
import android.graphics.Color;

import java.util.Random;

import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.View.MainView;

public class Battle {
	// /////////////////////////////////////////////////////////////////////////
	// ■内部変数定義
	// /////////////////////////////////////////////////////////////////////////
	private static GameResorce gameResorce;
	// 乱数（テストから種を入れ替えられる）
	static Random rnd = new Random();
	// 戦闘情報（0:行動数 1:現在の行動 2:経過時間）
	private static int[] battleInfo = new int[3];
	// 行動順（0～3:キャラ 4～6:モンスター）
	private static int[] battleOrder = new int[7];
	// バフ（0～3:キャラ [バフ番号][0:残りターン 1:値]）
	private static int[][][] battleBuff = new int[4][Const.MAX.BATTLE_BUFF][2];
	// 読み込み済みのエフェクト番号
	private static int effectNo = -1;

	// 1回の行動にかかる時間と攻撃が当たる時間
	private static final int ACTION_TIME = 20;
	/**
	 * The hit lands on frame HIT_TIME out of ACTION_TIME, so damage appears mid-motion; HIT_TIME
	 * must stay below ACTION_TIME or no hit ever fires.
	 */
	private static final int HIT_TIME = 8;

	// 表示位置（DrawBattleMonと同じ）
	private static int[] startPos = {0, 160, 100, 75};
	/**
	 * Indexed by monster count: the vertical centre of slot s is startPos[count] + nextPos[count]
	 * * s, minus half the image height. For example, two monsters sit at 100 and 210.
	 */
	private static int[] nextPos = {0, 0, 110, 75};

	// モンスターの技
	private static String[] monSkillName = {"強撃", "全体攻撃", "防御低下"};

	// /////////////////////////////////////////////////////////////////////////
	// ■コンストラクタ
	// /////////////////////////////////////////////////////////////////////////
	public Battle(Context context) {
		// モンスター画像とエフェクトの読み込みに使う
		gameResorce = new GameResorce(context);
		// Resetting the cache makes the first effect of a new Battle instance load even if its
		// number matches the last one loaded.
		effectNo = -1;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■敵の設定
	// /////////////////////////////////////////////////////////////////////////
	public static void setBattleMon() {
		int count = 0;
		int lv;
		int type = 0;
		int[] monNo = new int[3];

		// The colosseum rank comes from the list entry at menu values (7,1) + (7,2). Rank entry 0
		// gives the level and entries 1-3 give monster numbers; negative entries are skipped, so
		// the filled slots stay packed from slot 0.
		if (Propaties.getColosseumFlag()) {
			// コロシアム：ランクごとの対戦相手
			int rank = Propaties.getColosseumListInfo(Propaties.getMenuValue(7, 1) + Propaties.getMenuValue(7, 2));
			lv = Propaties.getColosseumMonster(rank, 0);
			type = 2;
			for (int k = 1; k <= 3; k++) {
				if (Propaties.getColosseumMonster(rank, k) >= 0) {
					monNo[count] = Propaties.getColosseumMonster(rank, k);
					count++;
				}
			}
		} else {
			int map = Propaties.getGameInfo(Const.GAME_INFO.MAP);
			int floor = Propaties.getGameInfo(Const.GAME_INFO.FLOOR);
			// 終わりのない迷宮は階層がそのままレベル
			if (Propaties.getMazeFloorLv(map, 0) == -1) {
				lv = floor + 1;
			} else {
				// Otherwise the level is the map's base level (habitat entry 0) plus the floor
				// index, e.g. base 10 on floor 3 gives 13.
				lv = Propaties.getMonsterHabitat(map, 0) + floor;
			}
			if (Propaties.getBossFlag()) {
				// ボス
				count = 1;
				// A boss comes from habitat entry 9 and fights alone, as type 3 with two extra
				// levels.
				monNo[0] = Propaties.getMonsterHabitat(map, 9);
				type = 3;
				lv += 2;
			} else {
				// One to three monsters, each drawn on its own from habitat entries 1-8, so the
				// same monster can appear more than once.
				count = 1 + rnd.nextInt(3);
				for (int i = 0; i < count; i++) {
					monNo[i] = Propaties.getMonsterHabitat(map, 1 + rnd.nextInt(8));
				}
			}
		}
		Propaties.setBattleMonCount(count);
		// All 36 fields of all three slots are zeroed, unused slots included. The per-frame
		// countdowns in calBattleAction loop over all three slots, so unused ones have nothing
		// left to count down.
		for (int i = 0; i < 3; i++) {
			for (int f = 0; f < 36; f++) {
				Propaties.setBattleMonInfo(i, f, 0);
			}
		}
		for (int i = 0; i < count; i++) {
			int t = type;
			if (t == 0) {
				// 通常の敵は時々強い個体が出る
				int r = rnd.nextInt(100);
				// With r uniform in 0-99, values 95-99 (5%) give type 2 and 80-94 (15%) give type
				// 1; the rest stay type 0.
				if (r >= 95) {
					t = 2;
				} else if (r >= 80) {
					t = 1;
				}
			}
			setBattleMonStatus(i, monNo[i], lv, t);
		}

		// 戦闘結果の初期化
		Propaties.setWinLoseFlag(0);
		Propaties.setBattleGetExp(0);
		Propaties.setBattleGetGold(0);
		Propaties.setAcItemCount(0);
	}

	// モンスター1体のステータスを設定
	private static void setBattleMonStatus(int slot, int no, int lv, int type) {
		// tier scales HP, exp and gold by 50% per type step, so type 3 gives 250%.
		int tier = 100 + type * 50;
		// Integer division runs left to right, so the order of steps changes the result. For
		// example, base HP 100 at lv 3, type 1: 100*95/100 = 95, then 95*150/100 = 142.
		int hp = Propaties.getMonInfo(no, Const.MON_INFO.HP) * (20 + lv * 25) / 100 * tier / 100;
		// Damage grows with the square of the level and gains 20% per type. For example, base 50
		// at lv 3, type 1: 50*108/1000 = 5, then 5*120/100 = 6, which gives a damage range of 4 to
		// 7 below.
		int dmg = Propaties.getMonInfo(no, Const.MON_INFO.DAMAGE) * (45 + lv * 18 + lv * lv) / 1000 * (100 + type * 20) / 100;
		int armor = Propaties.getMonInfo(no, Const.MON_INFO.ARMOR) * lv * 2 / 100;
		int speed = Propaties.getMonInfo(no, Const.MON_INFO.SPEED) * (5 + lv * 2) / 100;
		int attr = Propaties.getMonInfo(no, Const.MON_INFO.ATTR1);
		// When the species has a second attribute, a coin flip picks which of the two this monster
		// uses.
		if (Propaties.getMonInfo(no, Const.MON_INFO.ATTR2) != 0 && rnd.nextInt(2) == 1) {
			attr = Propaties.getMonInfo(no, Const.MON_INFO.ATTR2);
		}

		Propaties.setBattleMonList(slot, no);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.LV, lv);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.TYPE, type);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.HP, Math.max(1, hp));
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.MHP, Math.max(1, hp));
		// 設定値（12～19）と戦闘値（4～11）
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.R_DAMAGE1, Math.max(1, dmg * 80 / 100));
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.R_DAMAGE2, Math.max(1, dmg * 120 / 100));
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.R_ARMOR, armor);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.R_SPEED, speed);
		// Resistances are written to fields 16-19 before the copy below, because that copy reads
		// fields 12-19 into 4-11; reversing the order would leave the battle resistances at 0.
		for (int e = 0; e < 4; e++) {
			// 耐性はそのまま
			Propaties.setBattleMonInfo(slot, 16 + e, Propaties.getMonInfo(no, 4 + e));
		}
		// Battle values 4-11 start equal to the set values 12-19; attackMon and attackChr read the
		// battle side.
		for (int f = 4; f < 12; f++) {
			Propaties.setBattleMonInfo(slot, f, Propaties.getBattleMonInfo(slot, f + 8));
		}
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.CRIT, 5 + type * 5);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.ATTR, attr);
		// 技は種族の強さの数だけ
		for (int s = 0; s < 3; s++) {
			// Only the first type skill slots get a skill, each (no + s) % 3, so type 0 has none
			// and type 3 has all three. For example, monster 4 at type 2 gets skills 1 and 2.
			// Unused slots hold -1, which setBattleTurn checks.
			Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.SKILL_0 + s, s < type ? (no + s) % 3 : -1);
		}
		// Exp uses the square of the level and gold grows linearly with it; both are scaled by
		// tier and kept at least 1.
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.EXP, Math.max(1, Propaties.getMonInfo(no, Const.MON_INFO.EXP) * (5 + lv * lv) / 100 * tier / 100));
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.GOLD, Math.max(1, Propaties.getMonInfo(no, Const.MON_INFO.GOLD) * (5 + lv * 3) / 100 * tier / 100));
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.TARGET, 0);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.SKILL_NO, -1);
		// The drop item level is the battle level plus the species offset; setBattleWin rolls
		// equipment levels between lv and this value.
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.ITEM_LV, lv + Propaties.getMonInfo(no, Const.MON_INFO.ITEM_LV));

		// 画像
		gameResorce.getMonResorce("mon_" + no, slot);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■味方の設定
	// /////////////////////////////////////////////////////////////////////////
	public static void setBattleChr() {
		// Zeroes fields 0-7 of every member, sets SKILL_NO to -1 and clears all buffs. Resetting
		// battleInfo below keeps an order from the previous battle from being replayed.
		for (int i = 0; i < 4; i++) {
			for (int f = 0; f < 8; f++) {
				Propaties.setBattleChrInfo(i, f, 0);
			}
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.SKILL_NO, -1);
			// バフの解除
			for (int b = 0; b < 20; b++) {
				battleBuff[i][b][0] = 0;
				battleBuff[i][b][1] = 0;
			}
		}
		battleInfo[0] = 0;
		battleInfo[1] = 0;
		battleInfo[2] = 0;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■敵の行動決定
	// /////////////////////////////////////////////////////////////////////////
	public static void setBattleTurn() {
		// バフの残りターンを進める
		for (int i = 0; i < 4; i++) {
			// Buffs count down here at the start of each turn. A buff set to 3 therefore lasts the
			// rest of its own turn plus two more turns.
			for (int b = 0; b < 20; b++) {
				if (battleBuff[i][b][0] > 0) {
					battleBuff[i][b][0]--;
				}
			}
		}
		// Each living monster defaults to ATTACK; dead ones keep NONE, so setBattleTurnChr leaves
		// them out of the order.
		for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
			Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.COMMAND, Const.BATTLE_COMMAND.NONE);
			Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.SKILL_NO, -1);
			if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.HP) > 0) {
				Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.COMMAND, Const.BATTLE_COMMAND.ATTACK);
				// 技を持っていれば時々使う
				int s = rnd.nextInt(3);
				if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.SKILL_0 + s) >= 0 && rnd.nextInt(100) < 30) {
					Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.COMMAND, Const.BATTLE_COMMAND.SPECIAL);
					Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.SKILL_NO, Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.SKILL_0 + s));
				}
				// Targets a random living party member, or -1 if none are alive.
				Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.TARGET, getLiveChr());
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■味方の行動決定と行動順
	// /////////////////////////////////////////////////////////////////////////
	public static void setBattleTurnChr() {
		// setBattleTurn must run first this turn, because monsters join the order only while their
		// COMMAND is positive.
		int[] speed = new int[7];
		int count = 0;

		// Each party member that joins the order gets ATTACK on a random living monster, upgraded
		// to SPECIAL when selectSkill returns a skill.
		for (int i = 0; i < 4; i++) {
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.COMMAND, Const.BATTLE_COMMAND.NONE);
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.SKILL_NO, -1);
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.USE_SKILL, 0);
			// 逃走失敗のターンは敵だけが動く
			if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0 && Propaties.getAutoBattle()) {
				Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.COMMAND, Const.BATTLE_COMMAND.ATTACK);
				Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.TARGET, getLiveMon());
				int skill = selectSkill(i);
				if (skill >= 0) {
					Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.COMMAND, Const.BATTLE_COMMAND.SPECIAL);
					Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.SKILL_NO, skill);
					Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.USE_SKILL, 1);
				}
				battleOrder[count] = i;
				// Speed is buffed agility (field 12) plus a random 0-4, and monsters get the same
				// jitter, so close speeds can change order from turn to turn.
				speed[count] = getStatus(i, 12) + rnd.nextInt(5);
				count++;
			}
		}
		for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
			if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.COMMAND) > 0) {
				battleOrder[count] = 4 + i;
				speed[count] = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.B_SPEED) + rnd.nextInt(5);
				count++;
			}
		}
		// 素早い順に並べる
		for (int i = 0; i < count - 1; i++) {
			// Bubble sort, fastest first; only a strictly greater speed swaps, so ties keep
			// insertion order with party members ahead of monsters. For example, speeds 10, 14, 12
			// end as 14, 12, 10.
			for (int j = count - 1; j > i; j--) {
				if (speed[j] > speed[j - 1]) {
					int w = speed[j];
					speed[j] = speed[j - 1];
					speed[j - 1] = w;
					w = battleOrder[j];
					battleOrder[j] = battleOrder[j - 1];
					battleOrder[j - 1] = w;
				}
			}
		}
		// battleInfo[2] = 0 puts the first action at frame 0, so calBattleAction checks win/lose
		// before anyone acts.
		battleInfo[0] = count;
		battleInfo[1] = 0;
		battleInfo[2] = 0;
	}

	// 使う技を選ぶ（-1は通常攻撃）
	private static int selectSkill(int chr) {
		// Counts living members below half their battle max HP: 40 of 100 counts as hurt, 50 of
		// 100 does not.
		int hurt = 0;
		for (int i = 0; i < 4; i++) {
			if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0 && Propaties.getChrInfo(i, Const.CHR_INFO.HP) * 2 < Propaties.getChrStatusInfo(i, 1, Const.CHR_STATUS_INFO.MHP)) {
				hurt++;
			}
		}
		int[] list = new int[4];
		int listCount = 0;
		for (int s = 0; s < 4; s++) {
			// Reads the main skill slots (type 0); a slot is skipped when it is empty (negative)
			// or its MP cost can't be paid.
			int skill = Propaties.getChrSkillInfo(chr, 0, s, 0);
			if (skill < 0 || Propaties.getChrInfo(chr, Const.CHR_INFO.MP) < getSkillMp(chr, skill)) {
				continue;
			}
			// skill % 5 gives the skill kind: 0 strong hit, 1 all-enemy, 2 magic, 3 heal, 4
			// support, the same order as the switch in hitChr.
			if (skill % 5 == 3) {
				// 回復は傷ついた仲間がいる時に優先
				if (hurt > 0) {
					// A usable heal is returned at once, without the 40% roll, whenever anyone is
					// hurt; when nobody is hurt it is never chosen.
					return skill;
				}
			} else if (skill % 5 == 4) {
				// Support becomes a candidate only when its buff (index BUFF_ATK + skill / 5) has
				// run out, so it is not recast while still active.
				if (battleBuff[chr][Const.BATTLE_BUFF.BUFF_ATK + skill / 5][0] == 0) {
					list[listCount++] = skill;
				}
			} else {
				list[listCount++] = skill;
			}
		}
		// 40% of the time a random candidate is used; otherwise -1 means a plain attack.
		if (listCount > 0 && rnd.nextInt(100) < 40) {
			return list[rnd.nextInt(listCount)];
		}
		return -1;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■戦闘処理（毎フレーム）
	// /////////////////////////////////////////////////////////////////////////
	public static void calBattleAction() {
		// 振動と点滅を戻す
		for (int i = 0; i < 3; i++) {
			// Each frame counts vibration and flash down by one for every monster slot, unused
			// ones included.
			if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.VIBRATION) > 0) Propaties.calBattleMonInfo(i, 27, -1);
			if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.FLASH) > 0) Propaties.calBattleMonInfo(i, 28, -1);
		}
		for (int i = 0; i < 4; i++) {
			if (Propaties.getBattleChrInfo(i, Const.BATTLE_CHR_INFO.FLASH) > 0) Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.FLASH, Propaties.getBattleChrInfo(i, Const.BATTLE_CHR_INFO.FLASH) - 1);
		}

		// 行動の合間に勝敗判定
		if (battleInfo[2] == 0) {
			if (getLiveMon() < 0) {
				setBattleWin();
				return;
			} else if (getLiveChr() < 0) {
				setBattleLose();
				return;
			}
		}

		// 行動できない者は飛ばす
		while (battleInfo[2] == 0 && battleInfo[1] < battleInfo[0] && !startAction(battleOrder[battleInfo[1]])) {
			battleInfo[1]++;
		}
		// Once every entry has acted or been skipped, the turn ends.
		if (battleInfo[1] >= battleInfo[0]) {
			endTurn();
			return;
		}

		int actor = battleOrder[battleInfo[1]];
		// The party motion frame maps action frames 0-19 to 0-22, e.g. frame 10 gives TURN 12.
		if (actor < 4) {
			// 攻撃モーション
			Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.TURN, battleInfo[2] * 24 / ACTION_TIME);
		}
		// Damage is applied once, on frame HIT_TIME.
		if (battleInfo[2] == HIT_TIME) {
			if (actor < 4) {
				hitChr(actor);
			} else {
				hitMon(actor - 4);
			}
		}
		battleInfo[2]++;
		// After ACTION_TIME frames the actor goes back to WAIT, and the next entry starts on the
		// following frame with battleInfo[2] at 0.
		if (battleInfo[2] >= ACTION_TIME) {
			// 行動終了
			if (actor < 4) {
				Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.ACTION, Const.BATTLE_ACTION.WAIT);
				Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.TURN, 0);
				Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.VIBRATION, 0);
			} else {
				Propaties.setBattleMonInfo(actor - 4, Const.BATTLE_MON_INFO.ACTION, Const.BATTLE_ACTION.WAIT);
			}
			battleInfo[1]++;
			battleInfo[2] = 0;
		}
	}

	// 行動開始（行動できなければfalse）
	private static boolean startAction(int actor) {
		// Returns false for dead actors and for actors whose command is NONE; otherwise it pays
		// the cost, sets up the visuals and returns true.
		if (actor < 4) {
			if (Propaties.getChrInfo(actor, Const.CHR_INFO.HP) <= 0 || Propaties.getBattleChrInfo(actor, Const.BATTLE_CHR_INFO.COMMAND) == Const.BATTLE_COMMAND.NONE) {
				return false;
			}
			// 狙った敵が先に倒れていたら別の敵を狙う
			if (Propaties.getBattleMonInfo(Propaties.getBattleChrInfo(actor, Const.BATTLE_CHR_INFO.TARGET), Const.BATTLE_MON_INFO.HP) <= 0) {
				Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.TARGET, getLiveMon());
			}
			int skill = Propaties.getBattleChrInfo(actor, Const.BATTLE_CHR_INFO.SKILL_NO);
			int effect = 0;
			if (Propaties.getBattleChrInfo(actor, Const.BATTLE_CHR_INFO.COMMAND) == Const.BATTLE_COMMAND.SPECIAL) {
				int mp = getSkillMp(actor, skill);
				// MP is checked again at the moment of acting; if it falls short the command drops
				// to ATTACK, which hitChr treats as a normal hit.
				if (Propaties.getChrInfo(actor, Const.CHR_INFO.MP) < mp) {
					// MPが足りなければ通常攻撃
					Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.COMMAND, Const.BATTLE_COMMAND.ATTACK);
				} else {
					Propaties.setChrInfo(actor, Const.CHR_INFO.MP, Propaties.getChrInfo(actor, Const.CHR_INFO.MP) - mp);
					Propaties.setBattleMessage(1, Propaties.getUsingSkillName2(actor, skill, 0), Color.argb(255, 255, 255, 255), 1);
					Propaties.setBattleMessageCount(1, ACTION_TIME);
					// Effect number by kind: strong hit 1, all-enemy 2, magic 2 + attribute (3-6),
					// heal and support 7. Plain attacks keep 0.
					effect = skill % 5 + 1;
					if (skill % 5 == 2) {
						effect = 2 + getSkillAttr(skill);
					} else if (skill % 5 >= 3) {
						effect = 7;
					}
				}
			}
			Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.ACTION, Const.BATTLE_ACTION.ATTACK);
			Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.TURN, 0);
			Propaties.setBattleChrInfo(actor, Const.BATTLE_CHR_INFO.VIBRATION, 1);
			loadEffect(effect);
		} else {
			int slot = actor - 4;
			if (Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.HP) <= 0 || Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.COMMAND) == Const.BATTLE_COMMAND.NONE) {
				return false;
			}
			// Monsters retarget the same way when the member they chose has already fallen.
			if (Propaties.getChrInfo(Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.TARGET), Const.CHR_INFO.HP) <= 0) {
				Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.TARGET, getLiveChr());
			}
			int effect = 0;
			if (Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.COMMAND) == Const.BATTLE_COMMAND.SPECIAL) {
				// SKILL_NO indexes monSkillName directly, so monster skill numbers have to stay
				// within 0-2.
				Propaties.setBattleMessage(1, monSkillName[Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.SKILL_NO)], Color.argb(255, 255, 120, 120), 1);
				Propaties.setBattleMessageCount(1, ACTION_TIME);
				// The all-enemy skill uses effect 2; the other monster skills use effect 1.
				effect = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.SKILL_NO) == 1 ? 2 : 1;
			}
			Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.FLASH, 6);
			Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.ACTION, Const.BATTLE_ACTION.ATTACK);
			loadEffect(effect);
		}
		return true;
	}

	// エフェクト画像の読み込み（17とその反転18）
	private static void loadEffect(int no) {
		// Reloads both effect images only when the number differs from the cached one.
		if (effectNo != no) {
			effectNo = no;
			gameResorce.getSystemResorce("battle_effect_" + no, Const.SYSTEM_RES.BATTLE_EFFECT1, Const.SYSTEM_RES.BATTLE_EFFECT2);
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■味方の攻撃
	// /////////////////////////////////////////////////////////////////////////
	private static void hitChr(int chr) {
		int skill = Propaties.getBattleChrInfo(chr, Const.BATTLE_CHR_INFO.SKILL_NO);
		int target = Propaties.getBattleChrInfo(chr, Const.BATTLE_CHR_INFO.TARGET);
		// Any command other than SPECIAL, including the MP fallback to ATTACK, is a 100% physical
		// hit on the target.
		if (Propaties.getBattleChrInfo(chr, Const.BATTLE_CHR_INFO.COMMAND) != Const.BATTLE_COMMAND.SPECIAL) {
			// 通常攻撃
			Sound.playSE(2);
			attackMon(chr, target, 100, 0);
			return;
		}
		// The skill level comes from the main skill slots and feeds each formula, e.g. a level 2
		// strong hit deals 170%.
		int lv = getSkillLv(chr, skill);
		switch (skill % 5) {
		case 0:
			// 強撃
			Sound.playSE(4);
			attackMon(chr, target, 150 + 10 * lv, 0);
			break;
		case 1:
			// 全体攻撃
			Sound.playSE(5);
			for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
				if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.HP) > 0) {
					// Each living monster takes 60% + 5% per level, with its own damage roll and
					// crit check.
					attackMon(chr, i, 60 + 5 * lv, 0);
				}
			}
			break;
		case 2:
			// 魔法
			Sound.playSE(5 + getSkillAttr(skill));
			// Passing the attribute makes attackMon use the magic path, based on intellect rather
			// than weapon damage.
			attackMon(chr, target, 200 + 20 * lv, getSkillAttr(skill));
			break;
		case 3:
			// 回復
			Sound.playSE(12);
			// Heal is buffed intellect times (100 + 10*lv)% plus 10. For example, intellect 30 at
			// level 2 gives 30*120/100 + 10 = 46, applied to every living member.
			int heal = getStatus(chr, 13) * (100 + 10 * lv) / 100 + 10;
			for (int i = 0; i < 4; i++) {
				if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
					healChr(i, heal);
					setEffect(i, -1, Const.SYSTEM_RES.BATTLE_EFFECT1);
				}
			}
			break;
		default:
			// 支援
			Sound.playSE(13);
			for (int i = 0; i < 4; i++) {
				if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
					// Sets a 3-turn buff worth 10 + 2*lv on every living member; the index
					// BUFF_ATK + skill / 5 means the skill number selects which buff is set.
					battleBuff[i][Const.BATTLE_BUFF.BUFF_ATK + skill / 5][0] = 3;
					battleBuff[i][Const.BATTLE_BUFF.BUFF_ATK + skill / 5][1] = 10 + 2 * lv;
					setEffect(i, -1, Const.SYSTEM_RES.BATTLE_EFFECT1);
				}
			}
			break;
		}
	}

	// 敵1体への攻撃（attr 0は物理、1～4は魔法の属性）
	static int attackMon(int chr, int slot, int per, int attr) {
		// Returns the final damage dealt, which is at least 1.
		int dmg;
		int base;
		if (attr == 0) {
			int d1 = Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.TTL_DAMAGE1);
			int d2 = Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.TTL_DAMAGE2);
			// Rolls uniformly in d1..d2; max(1, ...) keeps the nextInt bound valid when d2 < d1.
			base = d1 + rnd.nextInt(Math.max(1, d2 - d1 + 1));
			// 腕力・敏捷・知力のバフで上がった分の攻撃力影響
			int cls = Propaties.getChrInfo(chr, Const.CHR_INFO.CLASS);
			int up = 0;
			for (int k = 0; k < 3; k++) {
				// Adds only the buff gain: buffed minus plain strength, agility and intellect,
				// times class growth, later divided by 100. calChrStatusValue already puts the
				// plain stats into TTL_DAMAGE.
				up += (getStatus(chr, 11 + k) - Propaties.getChrStatusInfo(chr, 1, 11 + k)) * Propaties.getClassGrowth(4 + k, cls);
			}
			// 攻撃力UP
			base = (base + up / 100) * per / 100 * (100 + getBuff(chr, Const.BATTLE_BUFF.BUFF_ATK)) / 100;
			// Armor cuts damage along a curve: base 90 against armor 50 gives 90*100/150 = 60, and
			// armor 0 leaves it unchanged.
			dmg = base * 100 / (100 + Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.B_ARMOR));
			// 属性ダメージの追加
			for (int e = 1; e <= 4; e++) {
				// Each of the four elemental damage percentages (character fields 7-10) adds base
				// times that percent, reduced by the monster's resistance in fields 8-11.
				dmg += base * Propaties.getChrStatusInfo(chr, 1, 6 + e) / 100 * 100 / (100 + Propaties.getBattleMonInfo(slot, 7 + e));
			}
		} else {
			// 魔法は知力と属性ダメージアップ
			base = getStatus(chr, 13) * per / 100 * (100 + Propaties.getChrStatusInfo(chr, 1, 6 + attr)) / 100;
			// Magic resistance is monster field 7 + attr, the same field that reduces the matching
			// physical elemental bonus.
			dmg = base * 100 / (100 + Propaties.getBattleMonInfo(slot, 7 + attr));
		}
		// クリティカル
		if (rnd.nextInt(100) < 5 + Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.CRIT)) {
			// Crit chance is 5% plus the character's CRIT; a crit multiplies damage by 1.5,
			// rounded down.
			dmg = dmg * 3 / 2;
		}
		if (dmg < 1) {
			dmg = 1;
		}

		int hp = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.HP) - dmg;
		// A kill clamps HP to 0 and starts FADE at 8; calBattleAction picks up the win after the
		// action finishes.
		if (hp <= 0) {
			// 倒した
			hp = 0;
			Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.FADE, 8);
		}
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.HP, hp);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.VIBRATION, 10);
		Propaties.setBattleMonInfo(slot, Const.BATTLE_MON_INFO.ACTION, Const.BATTLE_ACTION.DAMAGE);
		setEffect(-1, slot, Const.SYSTEM_RES.BATTLE_EFFECT1);
		setNumeric(dmg, -1, slot, 0);

		// 吸収と攻撃時回復
		int hpAdd = dmg * Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.HP_STEAL) / 100 + Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.HP_ADD_HIT);
		int mpAdd = dmg * Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.MP_STEAL) / 100;
		if (hpAdd > 0) {
			healChr(chr, hpAdd);
		}
		if (mpAdd > 0) {
			Propaties.setChrInfo(chr, Const.CHR_INFO.MP, Math.min(Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.MMP), Propaties.getChrInfo(chr, Const.CHR_INFO.MP) + mpAdd));
		}
		return dmg;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■敵の攻撃
	// /////////////////////////////////////////////////////////////////////////
	private static void hitMon(int slot) {
		int target = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.TARGET);
		int skill = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.SKILL_NO);
		// Monster skills pass special = true to attackChr, so REDUCE_SPECIAL applies to them but
		// not to plain attacks.
		if (Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.COMMAND) != Const.BATTLE_COMMAND.SPECIAL) {
			Sound.playSE(3);
			attackChr(slot, target, 100, false);
		} else if (skill == 0) {
			// 強撃
			Sound.playSE(10);
			attackChr(slot, target, 150, true);
		} else if (skill == 1) {
			// 全体攻撃
			Sound.playSE(10);
			for (int i = 0; i < 4; i++) {
				if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
					attackChr(slot, i, 60, true);
				}
			}
		} else {
			// 防御低下
			Sound.playSE(10);
			attackChr(slot, target, 100, true);
			// Hits for 100%, then gives the target a 3-turn armor debuff of 20, which attackChr
			// subtracts.
			battleBuff[target][Const.BATTLE_BUFF.DEBUFF_DEF][0] = 3;
			battleBuff[target][Const.BATTLE_BUFF.DEBUFF_DEF][1] = 20;
		}
	}

	// 味方1人への攻撃
	static int attackChr(int slot, int chr, int per, boolean special) {
		int d1 = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.B_DAMAGE1);
		int d2 = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.B_DAMAGE2);
		// The roll is scaled by per before armor, e.g. a roll of 20 at 150% gives 30.
		int base = (d1 + rnd.nextInt(Math.max(1, d2 - d1 + 1))) * per / 100;
		// 防御UPと防御低下
		int armor = Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.TTL_ARMOR) * (100 + getBuff(chr, Const.BATTLE_BUFF.BUFF_DEF) - getBuff(chr, Const.BATTLE_BUFF.DEBUFF_DEF)) / 100;
		int dmg = base * 100 / (100 + Math.max(0, armor));
		int attr = Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.ATTR);
		if (attr == 0) {
			// Each reduction is capped at 75%, so at least a quarter gets through each step.
			// Attribute damage passes through two steps: resistance (field 16 + attr plus
			// ALLRESI_UP), then REDUCE_ATTR.
			dmg = dmg * (100 - Math.min(75, Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.REDUCE_NO_ATTR))) / 100;
		} else {
			// 属性耐性
			dmg = dmg * (100 - Math.min(75, Propaties.getChrStatusInfo(chr, 1, 16 + attr) + Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.ALLRESI_UP))) / 100;
			dmg = dmg * (100 - Math.min(75, Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.REDUCE_ATTR))) / 100;
		}
		if (special) {
			dmg = dmg * (100 - Math.min(75, Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.REDUCE_SPECIAL))) / 100;
		}
		if (rnd.nextInt(100) < Propaties.getBattleMonInfo(slot, Const.BATTLE_MON_INFO.CRIT)) {
			dmg = dmg * 3 / 2;
		}
		if (dmg < 1) {
			dmg = 1;
		}
		// HP is clamped at 0, and getLiveChr then treats the member as fallen.
		int hp = Propaties.getChrInfo(chr, Const.CHR_INFO.HP) - dmg;
		if (hp < 0) {
			hp = 0;
		}
		Propaties.setChrInfo(chr, Const.CHR_INFO.HP, hp);
		Propaties.setBattleChrInfo(chr, Const.BATTLE_CHR_INFO.FLASH, 8);
		setEffect(chr, -1, Const.SYSTEM_RES.BATTLE_EFFECT2);
		setNumeric(dmg, chr, -1, 1);
		return dmg;
	}

	// HP回復
	private static void healChr(int chr, int v) {
		// Caps HP at battle max HP, but the number shown is the amount requested, not what was
		// actually restored.
		Propaties.setChrInfo(chr, Const.CHR_INFO.HP, Math.min(Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.MHP), Propaties.getChrInfo(chr, Const.CHR_INFO.HP) + v));
		setNumeric(v, chr, -1, 2);
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■ターン終了
	// /////////////////////////////////////////////////////////////////////////
	private static void endTurn() {
		// HP回復のバフ
		for (int i = 0; i < 4; i++) {
			// Regen heals a percent of max HP each turn, at least 1, e.g. 5% of 150 gives 7.
			if (battleBuff[i][Const.BATTLE_BUFF.BUFF_HP_REGENE][0] > 0 && Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
				healChr(i, Math.max(1, Propaties.getChrStatusInfo(i, 1, Const.CHR_STATUS_INFO.MHP) * battleBuff[i][Const.BATTLE_BUFF.BUFF_HP_REGENE][1] / 100));
			}
		}
		clearAction();
		// Auto battle goes straight to the next turn setup; otherwise the command buttons are
		// shown, with the second one hidden in boss fights.
		if (Propaties.getAutoBattle()) {
			Propaties.setProcess(PROCESS.BATTLE_TURN_SET);
		} else {
			Propaties.setProcess(PROCESS.BATTLE_SELECT);
			MainView.setCommandButtonInfo(0, 1, "戦う");
			if (Propaties.getBossFlag()) {
				MainView.setCommandButtonInfo(1, 0, "");
			} else {
				MainView.setCommandButtonInfo(1, 1, "逃げる");
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■勝利
	// /////////////////////////////////////////////////////////////////////////
	private static void setBattleWin() {
		int exp = 0;
		int gold = 0;
		Propaties.setAcItemCount(0);
		for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
			int no = Propaties.getBattleMonList(i);
			int type = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.TYPE);
			int lv = Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.LV);
			// itemLv is kept at least lv, so the nextInt bound in the equipment roll stays
			// positive.
			int itemLv = Math.max(lv, Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.ITEM_LV));
			exp += Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.EXP);
			gold += Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.GOLD);
			// 図鑑に登録
			Propaties.setMonDictionary(no, 1);

			// 装備品
			if (rnd.nextInt(100) < 30 + type * 20) {
				int r = rnd.nextInt(100);
				int rank = r < 60 ? 0 : r < 85 ? 1 : r < 97 ? 2 : 3;
				rank += type / 2;
				Common.makeEquipItem(0, lv, lv + rnd.nextInt(itemLv - lv + 1), -1, rank, "");
				// The new drop is filled from the temporary item starting at field 1, so field 0
				// keeps the kind set by addAcItem.
				int n = addAcItem(1, 0, 0, 0, 0, 0, Propaties.getTmpItemName());
				for (int f = 1; f < Const.MAX.ITEM_INFO; f++) {
					Propaties.setAcItemInfo(n, f, Propaties.getTmpItemInfo(f));
				}
				// 設定ランク未満は置いていく
				if (rank < Propaties.getGetItemRank()) {
					Propaties.setAcItemSelected(n, 1);
				}
			}
			// 転職の本
			if (rnd.nextInt(100) < 2 + type * 2) {
				// Class books drop at 2% + 2% per type and pick a class from 1-29; class 0 never
				// drops.
				int cls = 1 + rnd.nextInt(29);
				addAcItem(2, cls, 0, 22, lv, 100 + lv * 10, Propaties.getClassName(cls) + "の本");
			}
			// 特殊石
			if (rnd.nextInt(100) < 4 + type * 3) {
				int stoneType = rnd.nextInt(4);
				// Stone rank rises every 15 levels, capped at 6; e.g. lv 40 gives rank 2, valued
				// 300.
				int stoneRank = Math.min(6, lv / 15);
				addAcItem(3, stoneType, stoneRank, 23 + stoneType, lv, (stoneRank + 1) * 100, Propaties.getStoneName(stoneType, stoneRank));
			}
		}
		// コロシアムのメダル
		if (Propaties.getColosseumFlag()) {
			// The medal index is the colosseum list value divided by 3, e.g. 7 gives index 2,
			// shown as rank 3.
			int medal = Propaties.getColosseumListInfo(Propaties.getMenuValue(7, 1) + Propaties.getMenuValue(7, 2)) / 3;
			addAcItem(4, medal, 5, 27 + medal, 0, 0, "ﾗﾝｸ" + (medal + 1) + "ﾒﾀﾞﾙ");
		}
		Propaties.setBattleGetExp(exp);
		Propaties.setBattleGetGold(gold);
		Propaties.setWinLoseFlag(1);
		Propaties.setBattleMessage(0, "戦闘に勝利した", Color.argb(255, 255, 255, 255), 1);
		Propaties.setBattleMessageCount(0, 10000);
		setBattleEnd();
	}

	// 入手アイテムの追加
	private static int addAcItem(int kind, int no, int rank, int type, int lv, int gold, String name) {
		// Appends at the current count after zeroing every field, so nothing from earlier drops
		// leaks in; returns the new index so the caller can fill in more fields.
		int n = Propaties.getAcItemCount();
		for (int f = 0; f < Const.MAX.ITEM_INFO; f++) {
			Propaties.setAcItemInfo(n, f, 0);
		}
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.NO, kind);
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.NUMBER, no);
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.RANK, rank);
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.TYPE, type);
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.LV, lv);
		Propaties.setAcItemInfo(n, Const.PS_ITEM_INFO.GOLD, gold);
		Propaties.setAcItemName(n, name);
		Propaties.setAcItemSelected(n, 0);
		Propaties.setAcItemCount(n + 1);
		return n;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■敗北
	// /////////////////////////////////////////////////////////////////////////
	private static void setBattleLose() {
		Propaties.setWinLoseFlag(0);
		Propaties.setBattleGetExp(0);
		Propaties.setBattleGetGold(0);
		Propaties.setAcItemCount(0);
		Propaties.setBattleMessage(0, "全滅した", Color.argb(255, 255, 80, 80), 1);
		Propaties.setBattleMessageCount(0, 100);
		setBattleEnd();
	}

	// 戦闘終了
	private static void setBattleEnd() {
		clearAction();
		MainView.setCommandButtonInfo(0, 0, "");
		MainView.setCommandButtonInfo(1, 0, "");
		// Resets the process timer before switching to BATTLE_END.
		Propaties.setProcessTime(0, 0);
		Propaties.setProcess(PROCESS.BATTLE_END);
	}

	// 振動、点滅、動作を戻す
	private static void clearAction() {
		for (int i = 0; i < 3; i++) {
			Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.VIBRATION, 0);
			Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.FLASH, 0);
			Propaties.setBattleMonInfo(i, Const.BATTLE_MON_INFO.ACTION, Const.BATTLE_ACTION.WAIT);
		}
		for (int i = 0; i < 4; i++) {
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.ACTION, Const.BATTLE_ACTION.WAIT);
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.TURN, 0);
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.VIBRATION, 0);
			Propaties.setBattleChrInfo(i, Const.BATTLE_CHR_INFO.FLASH, 0);
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■共通
	// /////////////////////////////////////////////////////////////////////////
	// 生きている敵（いなければ-1）
	private static int getLiveMon() {
		int[] list = new int[3];
		int count = 0;
		for (int i = 0; i < Propaties.getBattleMonCount(); i++) {
			if (Propaties.getBattleMonInfo(i, Const.BATTLE_MON_INFO.HP) > 0) {
				list[count++] = i;
			}
		}
		// Picks a random living slot, or returns -1 when all are dead, which calBattleAction
		// treats as a win.
		return count == 0 ? -1 : list[rnd.nextInt(count)];
	}

	// 生きている味方（いなければ-1）
	private static int getLiveChr() {
		int[] list = new int[4];
		int count = 0;
		for (int i = 0; i < 4; i++) {
			if (Propaties.getChrInfo(i, Const.CHR_INFO.HP) > 0) {
				list[count++] = i;
			}
		}
		// Picks a random living member, or returns -1 when all have fallen, which calBattleAction
		// treats as a loss.
		return count == 0 ? -1 : list[rnd.nextInt(count)];
	}

	// バフの値（切れていれば0）
	private static int getBuff(int chr, int no) {
		return battleBuff[chr][no][0] > 0 ? battleBuff[chr][no][1] : 0;
	}

	// バフ込みの腕力(11)・敏捷(12)・知力(13)
	private static int getStatus(int chr, int f) {
		// Field f uses buff index f - 2, e.g. agility 20 with a 15 buff gives 23.
		return Propaties.getChrStatusInfo(chr, 1, f) * (100 + getBuff(chr, f - 2)) / 100;
	}

	// 技のレベル
	private static int getSkillLv(int chr, int skill) {
		for (int s = 0; s < 4; s++) {
			if (Propaties.getChrSkillInfo(chr, 0, s, 0) == skill) {
				return Propaties.getChrSkillInfo(chr, 0, s, 1);
			}
		}
		// Returns 0 when the skill is in none of the main slots.
		return 0;
	}

	// 技の消費MP
	private static int getSkillMp(int chr, int skill) {
		int[] mp = {3, 6, 5, 6, 5};
		// Base cost by kind, reduced by MP_COST percent capped at 100. For example, magic costs 5
		// and at 30% becomes 5*70/100 = 3; at 100% skills cost nothing.
		return mp[skill % 5] * (100 - Math.min(100, Propaties.getChrStatusInfo(chr, 1, Const.CHR_STATUS_INFO.MP_COST))) / 100;
	}

	// 魔法の属性（1:炎 2:氷 3:雷 4:風）
	private static int getSkillAttr(int skill) {
		// For example, skill 7 gives 1 % 4 + 1 = 2, and skills 0-4 all share attribute 1.
		return (skill / 5) % 4 + 1;
	}

	// エフェクト開始（chr >= 0 なら味方、それ以外は敵slot）
	private static void setEffect(int chr, int slot, int type) {
		int x = getCenterX(chr, slot);
		int y = getCenterY(chr, slot);
		// Takes the first idle slot (COUNT 0) and starts it at 1, and Common.calBattleEffect
		// advances it; if every slot is busy the effect is dropped.
		for (int i = 0; i < Const.MAX.BATTLE_EFFECT; i++) {
			if (Propaties.getBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.COUNT) == 0) {
				Propaties.setBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.COUNT, 1);
				Propaties.setBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.X, x - 24);
				Propaties.setBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.Y, y - 24);
				Propaties.setBattleEffectInfo(i, Const.BATTLE_EFFECT_INFO.TYPE, type);
				return;
			}
		}
	}

	// ダメージ数字（color 0:敵へ 1:味方へ 2:回復）
	private static void setNumeric(int v, int chr, int slot, int color) {
		int x = getCenterX(chr, slot);
		int y = getCenterY(chr, slot);
		// Takes the first idle number slot; Common.calNumeric frees it again after 30 frames.
		for (int i = 0; i < Const.MAX.NUMERIC; i++) {
			if (Propaties.getNumericInfo(i, Const.NUMERIC_INFO.COUNT) == 0) {
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.COUNT, 1);
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.NUMERIC, v);
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.X, x);
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.Y, y);
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.TYPE, 1);
				Propaties.setNumericInfo(i, Const.NUMERIC_INFO.COLOR, color);
				return;
			}
		}
	}

	// 中心座標（chr >= 0 なら味方、それ以外は敵slot）
	private static int getCenterX(int chr, int slot) {
		if (chr >= 0) {
			return 46;
		}
		// Each monster is centred on x = 290 minus half its image width; all party members share x
		// = 46.
		return 290 - GameResorce.imgMon[slot].getWidth() / 2;
	}

	private static int getCenterY(int chr, int slot) {
		if (chr >= 0) {
			// Party rows are 48 apart starting at 66, e.g. member 2 is at 162.
			return 66 + 48 * chr;
		}
		int count = Propaties.getBattleMonCount();
		return startPos[count] + nextPos[count] * slot - GameResorce.imgMon[slot].getHeight() / 2;
	}
}
