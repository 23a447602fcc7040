package jp.gr.java_conf.studiolin.hs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;
import jp.gr.java_conf.studiolin.hs.View.MainView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs HSActivity under Robolectric and plays the device's part for the tests: it gives MainView
 * its surface, and then drives the game loop one tick at a time on the test thread (the executor
 * that surfaceCreated starts is stopped, so every tick runs the loop's own body: checkAction, then
 * Draw), and delivers touches at game coordinates.
 */
public class GameHost {
	public final ActivityController<HSActivity> controller;
	public final HSActivity activity;
	public MainView view;

	private GameHost(ActivityController<HSActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts the game; a first start's sound question is answered with いいえ. */
	public static GameHost start() {
		GameHost host = launch();
		host.answerDialog(false);
		host.attach(false);
		return host;
	}

	/**
	 * Builds HSActivity (create, start, resume); MediaPlayer can prepare the bgm files, each an
	 * hour long, as a short looping track piles up Robolectric's playback events on every loop.
	 */
	public static GameHost launch() {
		// A host that a test left running is gone, as the old surface is before a new start.
		Propaties.setMainThread(false);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		return new GameHost(Robolectric.buildActivity(HSActivity.class).setup());
	}

	/** Answers the showing dialog with its positive or negative button, if one shows. */
	public void answerDialog(boolean yes) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing()) {
			((AlertDialog) d).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
		}
	}

	/**
	 * Finds the game view and creates its surface once; the game loop's executor runs on only
	 * when ownLoop is true, else tick() drives the loop.
	 */
	public void attach(boolean ownLoop) {
		MainView found = find(activity.getWindow().getDecorView());
		if (found == null || found == view) return;
		view = found;
		view.surfaceCreated(view.getHolder());
		if (ownLoop) return;
		try {
			Field f = MainView.class.getDeclaredField("executor");
			f.setAccessible(true);
			ScheduledExecutorService executor = (ScheduledExecutorService) f.get(null);
			executor.shutdownNow();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ends the activity as the device does: the surface goes first (the loop flag falls, which
	 * onDestroy waits for), then pause, stop and destroy.
	 */
	public void finish() {
		if (view != null) view.surfaceDestroyed(view.getHolder());
		controller.pause().stop().destroy();
	}

	private static MainView find(View v) {
		if (v instanceof MainView) return (MainView) v;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); ++i) {
				MainView m = find(g.getChildAt(i));
				if (m != null) return m;
			}
		}
		return null;
	}

	/** One pass of the game loop, as MainView's executor runs it. */
	public void tick() {
		if (!Propaties.getMainThread()) return;
		try {
			Method check = MainView.class.getDeclaredMethod("checkAction", PROCESS.class);
			Method draw = MainView.class.getDeclaredMethod("Draw", PROCESS.class, android.graphics.Canvas.class);
			check.setAccessible(true);
			draw.setAccessible(true);
			android.graphics.Canvas c = view.getHolder().lockCanvas();
			PROCESS process = Propaties.getProcess();
			check.invoke(view, process);
			draw.invoke(view, process, c);
			view.getHolder().unlockCanvasAndPost(c);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Ticks until the condition holds; false when it still fails after maxTicks. */
	public boolean tickUntil(BooleanSupplier condition, int maxTicks) {
		for (int i = 0; i < maxTicks; ++i) {
			if (condition.getAsBoolean()) return true;
			tick();
		}
		return condition.getAsBoolean();
	}

	public void press(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(int x, int y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A short tap: down, one tick, up, the tap timeout, one tick. */
	public void tap(int x, int y) {
		press(x, y);
		tick();
		release(x, y);
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		tick();
	}

	private void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, Common.getIntDimension(x), Common.getIntDimension(y), 0);
		view.onTouchEvent(e);
		e.recycle();
	}
}
