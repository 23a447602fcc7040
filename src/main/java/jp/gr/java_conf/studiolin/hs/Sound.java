/*
 * Plays background music through the single MediaPlayer held in GameResorce.mediaPlayer and short
 * effects through a SoundPool, loading both from asset files named by number. setContext must come
 * before playBGM and loadSE, and loadSE must come before playSE, because they use the stored
 * context and pool. Both music and effects take their volume from Propaties when they start.
 * destroySound releases both players and sets them to null, so loadSE has to run again before any
 * effect can play.
 */
package jp.gr.java_conf.studiolin.hs;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Sound {
	// /////////////////////////////////////////////////////////////////////////
	// ■内部変数定義
	// /////////////////////////////////////////////////////////////////////////
	private static Context context;
	private static SoundPool sp;
	private static int[] sounds;

	// /////////////////////////////////////////////////////////////////////////
	// ■コンテキストをセット
	// /////////////////////////////////////////////////////////////////////////
	public static void setContext(final Context c) {
		context = c;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■BGM再生
	// /////////////////////////////////////////////////////////////////////////
	public static void playBGM(final int num, final boolean isLoop) {
		// 再生準備
		if (GameResorce.mediaPlayer != null) GameResorce.mediaPlayer.release();
		// A new player is built for every track after the old one is released, so switching tracks
		// never leaves two players holding audio.
		GameResorce.mediaPlayer = new MediaPlayer();
		try {
			// The file is bgm/bgm<num>.ogg, so num 3 opens bgm/bgm3.ogg. The start offset and
			// length are passed on because openFd describes a slice of the packaged asset, not a
			// standalone file.
			AssetFileDescriptor afd = context.getAssets().openFd(
					"bgm/bgm" + num + ".ogg");
			GameResorce.mediaPlayer.reset();
			GameResorce.mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			GameResorce.mediaPlayer.setLooping(isLoop);
			GameResorce.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Closing comes after setDataSource, which has already taken the file descriptor it
			// needs.
			afd.close();
			GameResorce.mediaPlayer.prepare();
			// Volume is set between prepare and start so the track begins at the Propaties level.
			volumeBGM();
			GameResorce.mediaPlayer.start();
		} catch (Exception e) {
			// A failure is only logged, and the unprepared player stays in
			// GameResorce.mediaPlayer.
			e.printStackTrace();
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■BGM音量変更
	// /////////////////////////////////////////////////////////////////////////
	public static void volumeBGM() {
		// 音量変更
		GameResorce.mediaPlayer.setVolume(Propaties.getBgmVol(),
				Propaties.getBgmVol());
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■BGM一時停止
	// /////////////////////////////////////////////////////////////////////////
	public static void pauseBGM() {
		// The null check lets pause be called before any track has played or after destroySound.
		if (GameResorce.mediaPlayer != null) {
			if (GameResorce.mediaPlayer.isPlaying()) {
				// 一時停止中でなければ一時停止する
				GameResorce.mediaPlayer.pause();
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■BGM再開
	// /////////////////////////////////////////////////////////////////////////
	public static void reStartBGM() {
		if (GameResorce.mediaPlayer != null) {
			if (!GameResorce.mediaPlayer.isPlaying()) {
				// 再生中でなければ再生する
				GameResorce.mediaPlayer.start();
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■BGM停止
	// /////////////////////////////////////////////////////////////////////////
	public static void stopBGM() {
		if (GameResorce.mediaPlayer != null) {
			if (GameResorce.mediaPlayer.isPlaying()) {
				// 再生中ならば後片付け
				GameResorce.mediaPlayer.setVolume(0, 0);
				GameResorce.mediaPlayer.stop();
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■現在BGM位置を取得(MAX値は動作不良)
	// /////////////////////////////////////////////////////////////////////////
	public static int getPositionBGM() {
		if (GameResorce.mediaPlayer != null) {
			if (GameResorce.mediaPlayer.isPlaying()) {
				return GameResorce.mediaPlayer.getCurrentPosition();
			}
		}
		// Integer.MAX_VALUE comes back whenever there is no player or it is not playing, so a
		// paused track reports this value instead of its position.
		return Integer.MAX_VALUE;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■サウンド終了処理
	// /////////////////////////////////////////////////////////////////////////
	public static void destroySound() {
		if (GameResorce.mediaPlayer != null) GameResorce.mediaPlayer.release();
		GameResorce.mediaPlayer = null;
		if (sp != null) sp.release();
		sp = null;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■SE読み込み
	// /////////////////////////////////////////////////////////////////////////
	public static void loadSE() {
		// The pool allows as many simultaneous streams as there are effects, and sounds[i] holds
		// the pool id for se/se<i>.ogg.
		final int se_load_num = Const.MAX.SE;
		sounds = new int[se_load_num];
		sp = new SoundPool(se_load_num, AudioManager.STREAM_MUSIC, 0);
		// プリロード
		for (int i = 0; i < se_load_num; i++) {
			try {
				AssetFileDescriptor afd = context.getAssets().openFd(
						"se/se" + i + ".ogg");
				sounds[i] = sp.load(afd, 0);
				afd.close();
			} catch (Exception e) {
				e.printStackTrace();
				// The first file that fails to open stops the loading, and later sounds entries
				// stay 0.
				break;
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// ■SE再生
	// /////////////////////////////////////////////////////////////////////////
	public static void playSE(final int num) {
		// num indexes sounds directly; the call uses priority 1, loop count 0 (no repeat) and rate
		// 1f (normal speed).
		sp.play(sounds[num], Propaties.getSeVol(), Propaties.getSeVol(), 1, 0,
				1f);
	}
}
