/*
 * Stand-in for the ad and leaderboard SDK (AppC), which can't be had here. It has only the members
 * the game calls, shows no ad and calls no server: the exit cut-in ends the activity at once, and the
 * leaderboard keeps the play count and the scores it is given on this device.
 */
package jp.co.cayto.appc.sdk.android;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AppC {
	private final Activity activity;
	public final GamersService Gamers = new GamersService();

	public AppC(Activity activity) {
		this.activity = activity;
	}

	/** 広告の代わりに空のViewを返す */
	public View loadSimpleView(String textColor, String backColor) {
		return new View(activity);
	}

	/** カットイン広告は無い */
	public void initCutin() {
	}

	/** 終了時のカットイン広告も無く、そのままアクティビティを終える */
	public void callCutinFinish(int type) {
		activity.finish();
	}

	/** リーダーボードのスコア */
	public static class LeaderBoard {
		public final int id;
		public final int score;

		LeaderBoard(int id, int score) {
			this.id = id;
			this.score = score;
		}
	}

	public static class GamersService {
		private int playCount;
		private final Map<Integer, Integer> scores = new HashMap<Integer, Integer>();

		/** 接続するサーバーは無い */
		public void start() {
		}

		public void incPlayCount() {
			++playCount;
		}

		public int getPlayCount() {
			return playCount;
		}

		public void setLeaderBoard(int id, int score) {
			scores.put(id, score);
		}

		/** 登録されたスコア(無ければ0) */
		public LeaderBoard getLeaderBoard(int id) {
			Integer score = scores.get(id);
			return new LeaderBoard(id, score == null ? 0 : score);
		}
	}
}
