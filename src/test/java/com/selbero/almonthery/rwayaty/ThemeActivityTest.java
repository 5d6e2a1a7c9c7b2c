/*
 * Checks the colour screen opened from the home row. It covers the three sliders and the
 * background preview, the presets and menu rows that store a theme and restart the splash, and the
 * dialog that takes a typed colour code. The sliders hold the red, green and blue bytes of the
 * accent colour. These are kept as decimal strings in the preferences and restored when the screen
 * opens.
 */
package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
	
	private ThemeActivity open() {
		return Ui.fromHome(R.id.theme, ThemeActivity.class);
	}
	
	private int progress(ThemeActivity activity, int id) {
		return ((SeekBar) activity.findViewById(id)).getProgress();
	}
	
	private int preview(ThemeActivity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.background).getBackground()).getColor();
	}
	
	@Test
	public void slidersStartAtTheDefaultColour() {
		ThemeActivity activity = open();
		// The default #FF00FF splits into red 255, green 0 and blue 255, which the sliders show
		// when nothing is stored.
		assertEquals(255, progress(activity, R.id.seekbar_red));
		assertEquals(0, progress(activity, R.id.seekbar_green));
		assertEquals(255, progress(activity, R.id.seekbar_blue));
		assertEquals(Color.parseColor("#FF00FF"), preview(activity));
	}
	
	@Test
	public void slidersRestoreTheStoredColour() {
		// The channels are stored as decimal strings. Here 10, 20 and 30 come back as slider
		// positions and as the preview Color.rgb(10, 20, 30).
		Ui.prefs().edit().putString("red", "10").putString("green", "20").putString("blue", "30").commit();
		ThemeActivity activity = open();
		assertEquals(20, progress(activity, R.id.seekbar_green));
		assertEquals(Color.rgb(10, 20, 30), preview(activity));
	}
	
	@Test
	public void presetStoresTheThemeAndTheSliders() {
		ThemeActivity activity = open();
		((SeekBar) activity.findViewById(R.id.seekbar_green)).setProgress(128);
		// Moving green to 128 (hex 80) turns the preview from #FF00FF to #FF80FF at once, before
		// anything is stored.
		assertEquals(Color.parseColor("#FF80FF"), preview(activity));
		activity.findViewById(R.id.white).performClick();
		// Confirming the white preset writes several keys together: phone set to off, the theme,
		// the text colour, the slider colour and the slider positions. It then restarts the
		// splash.
		Ui.tapInDialog(R.id.textview3);
		assertEquals("off", Ui.prefs().getString("phone", ""));
		assertEquals("#F2F2F2", Ui.prefs().getString("theme", ""));
		assertEquals("#FF80FF", Ui.prefs().getString("color", ""));
		assertEquals("#000000", Ui.prefs().getString("text", ""));
		// The green slider's position is stored as well, as the string 128.
		assertEquals("128", Ui.prefs().getString("green", ""));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted());
	}
	
	@Test
	public void restoreRowStoresTheDayDefaults() {
		Ui.prefs().edit().putString("phone", "off").putString("red", "10").putString("green", "20").putString("blue", "30").commit();
		ThemeActivity activity = open();
		// Menu row l2 resets to the day defaults. phone becomes an empty string rather than being
		// removed, while the slider keys are removed.
		Ui.inMenu(activity, R.id.l2).performClick();
		Ui.tapInDialog(R.id.textview3);
		assertEquals("", Ui.prefs().getString("phone", null));
		assertEquals("#F2F2F2", Ui.prefs().getString("theme", ""));
		assertEquals("#FF00FF", Ui.prefs().getString("color", ""));
		assertEquals("#000000", Ui.prefs().getString("text", ""));
		assertFalse(Ui.prefs().contains("red"));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted());
	}
	
	@Test
	public void typedCodeEnablesEntryOnlyWhenItParses() {
		ThemeActivity activity = open();
		Ui.inMenu(activity, R.id.l1).performClick();
		EditText code = (EditText) Ui.inDialog(R.id.edittext1);
		code.setText("#12");
		// #12 doesn't parse as a colour, so the apply view stays disabled.
		assertFalse(Ui.inDialog(R.id.textview2).isEnabled());
		code.setText("#80FF0000");
		assertTrue(Ui.inDialog(R.id.textview2).isEnabled());
		Ui.tapInDialog(R.id.textview2);
		// The typed #80FF0000 carries alpha 80, yet the preview comes out as opaque Color.RED, so
		// only the colour channels reach the background.
		assertEquals(Color.RED, preview(activity));
	}
}
