/*
 * Drives InputActivity under Robolectric through its two dialogs: a list whose choice is written
 * to a character's field 0, and a text box that edits the character's name. Each test first seeds
 * Propaties and sets menu values 9/0 and 9/1 to pick the character and the dialog. It then builds
 * the activity, clicks a dialog button and idles the main looper. Finally it reads Propaties back
 * and expects the activity to be finishing.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * InputActivity の容姿選択と名前入力のダイアログ。
 */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {
	@Before
	public void setUp() {
		// Resetting first keeps values from earlier tests out. The known names キャラ0 to キャラ3 let
		// the name dialog's starting text be checked.
		Propaties.reset();
		for (int i = 0; i < 4; i++) Propaties.setChrName(i, "キャラ" + i);
	}

	/**
	 * Both menu values must be set before the build, because the dialog is already showing when
	 * setup() returns and the tests fetch it at once.
	 */
	private InputActivity open(int chr, int dialog) {
		Propaties.setMenuValue(9, 0, chr);
		Propaties.setMenuValue(9, 1, dialog);
		return Robolectric.buildActivity(InputActivity.class).setup().get();
	}

	@Test
	public void appearanceChoiceSetsFieldZeroOfTheChosenCharacter() {
		// Field 0 starts at 1, so an expected 6 can only come from the click. Character 1 staying
		// at 0 shows that only the chosen character is written.
		Propaties.setChrInfo(2, 0, 1);
		InputActivity activity = open(2, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(6);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the button click posted before anything is asserted.
		ShadowLooper.idleMainLooper();

		assertEquals(6, Propaties.getChrInfo(2, 0));
		assertEquals(0, Propaties.getChrInfo(1, 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nameIsCutToSixCharactersAndCancelKeepsTheOldName() {
		InputActivity activity = open(3, 1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText edit = dialog.findViewById(R.id.dialog_edittext);
		assertEquals("キャラ3", edit.getText().toString());
		// Eight characters are typed, and only the first six are expected to be kept.
		edit.setText("あいうえおかきく");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("あいうえおか", Propaties.getChrName(3));
		assertTrue(activity.isFinishing());

		// A second activity on the same Propaties, this time for character 1. Its negative button
		// must leave the seeded name alone.
		activity = open(1, 1);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText("べつの名");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("キャラ1", Propaties.getChrName(1));
		assertTrue(activity.isFinishing());
	}
}
