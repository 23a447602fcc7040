/*
 * Reads the script named by the play property and skips blank lines and lines starting with #.
 * Each other line is split into a command word and the rest, which run() carries out. After each
 * command play() re-attaches the surface, builds any InputActivity the game started, prints the
 * process and menu, and ends the game once its activity is finishing. waitFor() idles the main
 * looper and sleeps in 10 ms steps, so the game's executor gets real time as the looper advances.
 * shot() saves the last frame ShadowGameSurface posted as a PNG.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.gr.java_conf.studiolin.hs.Enum.PROCESS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: plays the game under Robolectric from a script, one command a line (see README):
 * mvn -q test -Dtest=Play -Dplay=FILE. The game loop runs on its own executor, every 40 ms, and
 * this plays the device's part: the surface, the main looper, touches, the started activities,
 * their dialogs, the back key and the end of the game once its activity is finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Replaced by restart, so each use reads the current game.
	 */
	private GameHost host;

	@Test
	public void play() throws Exception {
		// The whole script is read up front as UTF-8. With the play property unset, new File(null)
		// throws before the game starts.
		List<String> script = Files.readAllLines(new File(System.getProperty("play")).toPath(), StandardCharsets.UTF_8);
		host = GameHost.launch();
		host.attach(true);
		for (String line : script) {
			// A limit of 2 keeps spaces inside the argument: "type my name" passes "my name"
			// whole.
			String[] w = line.trim().split("\\s+", 2);
			// A blank line trims to an empty first word.
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			run(w[0], w.length > 1 ? w[1] : "");
			// Attaching again after every command also covers a host newly made by restart.
			host.attach(true);
			startActivities();
			System.out.println(line.trim() + "\t-> process " + Propaties.getProcess() + ", menu " + Propaties.getMenu());
			// The isDestroyed check makes an ended game finish only once.
			if (host.activity.isFinishing() && !host.activity.isDestroyed()) {
				host.finish();
				System.out.println("the game ended");
			}
		}
		Propaties.setMainThread(false);
	}

	private void run(String command, String arg) throws IOException {
		// Numeric arguments come from this split. A missing one throws
		// ArrayIndexOutOfBoundsException, a non-number throws NumberFormatException, and either
		// fails the test.
		String[] a = arg.split("\\s+");
		switch (command) {
		// tap X Y presses, holds 80 ms, releases, then waits 400 ms so the game handles the
		// release before the next command.
		case "tap":
			host.press(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
			waitFor(80);
			host.release(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
			waitFor(400);
			break;
		// hold X Y MS presses for MS milliseconds before releasing.
		case "hold":
			host.press(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
			waitFor(Integer.parseInt(a[2]));
			host.release(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
			waitFor(80);
			break;
		case "wait":
			waitFor(Integer.parseInt(a[0]));
			break;
		case "shot":
			shot(arg);
			break;
		// button yes clicks the positive button, and any other argument clicks the negative one.
		case "button":
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton("yes".equals(arg) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			waitFor(80);
			break;
		// choose N uses N as the child view index, the position and the id.
		case "choose":
			ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
			list.performItemClick(list.getChildAt(Integer.parseInt(arg)), Integer.parseInt(arg), Integer.parseInt(arg));
			waitFor(80);
			break;
		// type only fills the text box; a later button command submits it.
		case "type":
			Dialog d = ShadowDialog.getLatestDialog();
			((EditText) d.findViewById(R.id.dialog_edittext)).setText(arg);
			break;
		// until A|B MS polls every 10 ms until the process is one of the named states or MS
		// passes. A timeout does not fail, and an unknown state name throws from valueOf.
		case "until":
			EnumSet<PROCESS> states = EnumSet.noneOf(PROCESS.class);
			for (String state : a[0].split("\\|")) states.add(PROCESS.valueOf(state));
			for (int t = 0; t < Integer.parseInt(a[1]) && !states.contains(Propaties.getProcess()); t += 10) waitFor(10);
			break;
		// Finishes the old game unless it is already destroyed, then launches a new host, which
		// play() attaches.
		case "restart":
			if (!host.activity.isDestroyed()) host.finish();
			host = GameHost.launch();
			break;
		case "back":
			host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			waitFor(80);
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + command);
		}
	}

	/** Lets the game loop and the main looper run for ms milliseconds. */
	private static void waitFor(int ms) {
		// Rounds up to whole 10 ms steps: 85 ms runs 9 steps, which is 90 ms.
		for (int t = 0; t < ms; t += 10) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and goes on waiting.
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Starts each activity the game started (InputActivity), which shows its dialog. */
	private static void startActivities() {
		Intent intent;
		// Drains every started intent; only InputActivity is built and the others are dropped.
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (InputActivity.class.getName().equals(intent.getComponent().getClassName())) {
				// setup() carries the activity through create to resume, so its dialog is showing,
				// and idling runs what that posted.
				Robolectric.buildActivity(InputActivity.class, intent).setup();
				ShadowLooper.idleMainLooper();
			}
		}
	}

	private static void shot(String name) throws IOException {
		new File("target").mkdirs();
		Bitmap frame;
		// The copy is taken under the class lock that unlockCanvasAndPost holds while writing
		// frame, and compressing happens outside it. Nothing is written if no frame has been
		// posted yet.
		synchronized (ShadowGameSurface.class) {
			if (ShadowGameSurface.frame == null) return;
			frame = ShadowGameSurface.frame.copy(Bitmap.Config.ARGB_8888, false);
		}
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
