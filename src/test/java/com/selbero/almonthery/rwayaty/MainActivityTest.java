/*
 * Starts the splash screen with chosen preferences and checks what it stores. This covers the
 * theme colours it uses, the version it records, and the resets it makes for night mode, an older
 * version or an unparseable colour. One test also waits past the splash delay to see the home
 * screen started.
 */
package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	@Test
	public void splashUsesStoredThemeThenStoresVersionAndOpensHome() throws Exception {
		Ui.prefs().edit().putString("phone", "off").putString("theme", "#000000").putString("color", "#00FF00").commit();
		MainActivity splash = start();
		// With phone set to off, the stored theme #000000 becomes the background, which reads back
		// as Color.BLACK.
		assertEquals(Color.BLACK, ((ColorDrawable) splash.findViewById(R.id.background).getBackground()).getColor());
		// The test waits past the splash delay and then idles the main looper, so the version
		// write and the home Intent happen before the checks.
		Thread.sleep(2500);
		Ui.idle();
		assertEquals("1.1.6", Ui.prefs().getString("ver", ""));
		assertEquals(HomeActivity.class.getName(), Ui.nextStarted());
	}
	
	@Test
	@Config(qualifiers = "night")
	public void nightModeStoresTheDarkTheme() {
		start();
		assertEquals("#101D25", Ui.prefs().getString("theme", ""));
		assertEquals("#505A63", Ui.prefs().getString("color", ""));
	}
	
	@Test
	public void dayModeDropsAStoredTheme() {
		// In day mode these same dark values are removed again.
		Ui.prefs().edit().putString("theme", "#101D25").putString("color", "#505A63").commit();
		start();
		assertFalse(Ui.prefs().contains("theme"));
		assertFalse(Ui.prefs().contains("color"));
	}
	
	@Test
	public void olderVersionWipesThePreferences() {
		// A stored ver of 1.1.5 differs from 1.1.6, so the preferences are cleared and the font
		// key is gone.
		Ui.prefs().edit().putString("ver", "1.1.5").putString("font", "font3").commit();
		start();
		assertFalse(Ui.prefs().contains("font"));
	}
	
	@Test
	public void badStoredColourStoresTheDefaults() {
		// #12 can't be parsed as a colour, so phone is reset to empty and color and theme get the
		// day defaults.
		Ui.prefs().edit().putString("phone", "off").putString("color", "#12").commit();
		start();
		assertEquals("", Ui.prefs().getString("phone", null));
		assertEquals("#FF00FF", Ui.prefs().getString("color", ""));
		assertEquals("#F2F2F2", Ui.prefs().getString("theme", ""));
	}
}
