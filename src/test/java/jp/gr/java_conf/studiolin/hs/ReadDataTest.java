/*
 * Checks ReadData against two asset sources. With the game's own assets both reads return true and
 * fill Propaties with 153 named monsters and named equipment covering every base type from 0 to
 * 21. With the system assets, which lack the files, both reads return false. Propaties is reset
 * before each test.
 */
package jp.gr.java_conf.studiolin.hs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ReadData がアセットからモンスターと装備の表を読み込むこと。
 */
@RunWith(RobolectricTestRunner.class)
public class ReadDataTest {
	@Before
	public void setUp() {
		Propaties.reset();
	}

	@Test
	public void readsMonsterAndItemTablesFromShippedAssets() {
		// The asset manager must be set before either read, as both read through it.
		ReadData.setAssetManager(RuntimeEnvironment.getApplication().getAssets());
		assertTrue(ReadData.readMonData());
		assertTrue(ReadData.readItemData());

		// 153体すべてに名前があり、値はリトルエンディアンで図鑑の範囲内
		for (int i = 0; i < 153; i++) {
			assertFalse("name " + i, Propaties.getMonName(i).isEmpty());
			int hp = Propaties.getMonInfo(i, 0);
			// Each monster's field 0 is bounded to 80..250, so a value read in the wrong byte
			// order would fail here.
			assertTrue("hp " + i + "=" + hp, hp >= 80 && hp <= 250);
			int attr = Propaties.getMonInfo(i, 8);
			assertTrue("attr " + i, attr >= 0 && attr <= 4);
			int itemLv = Propaties.getMonInfo(i, 12);
			assertTrue("item lv " + i, itemLv >= 0 && itemLv <= 10);
		}

		// 装備の元の名前は22種類すべてにある
		boolean[] found = new boolean[22];
		for (int n = 0; n < Propaties.getEquipCount(); n++) {
			assertFalse(Propaties.getEquipName(n).isEmpty());
			// A base type outside 0..21 throws ArrayIndexOutOfBoundsException and fails the test.
			found[Propaties.getEquipInfo(n)] = true;
		}
		for (int t = 0; t < 22; t++) assertTrue("type " + t, found[t]);
	}

	@Test
	public void returnsFalseWhenTheFilesAreMissing() {
		// システムのアセットにはゲームのデータファイルが無い
		ReadData.setAssetManager(Resources.getSystem().getAssets());
		// Both reads are checked, so each one reports its own missing file.
		assertFalse(ReadData.readMonData());
		assertFalse(ReadData.readItemData());
	}
}
