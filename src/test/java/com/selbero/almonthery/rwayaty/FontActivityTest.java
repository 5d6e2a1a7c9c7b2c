/*
 * Checks the font screen opened from the home row: its list of fifteen fonts, the preview in the
 * confirm dialog, and what a confirm or cancel leaves under the preference "font". A confirmed
 * choice or a menu reset ends by starting MainActivity.
 */
package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {
	
	private FontActivity open() {
		return Ui.fromHome(R.id.font, FontActivity.class);
	}
	
	@Test
	public void choosingAFontStoresItAndRestarts() {
		FontActivity activity = open();
		Ui.row(activity, 2).findViewById(R.id.linear1).performClick();
		Typeface preview = ((TextView) Ui.inDialog(R.id.textview2)).getTypeface();
		// The preview's Typeface is read through Robolectric's shadow, whose family name is the
		// asset path. Row 2 previews fonts/font2.ttf, and confirming it stores font2.
		assertEquals("fonts/font2.ttf", ((ShadowTypeface) Shadow.extract(preview)).getFontDescription().getFamilyName());
		Ui.tapInDialog(R.id.textview3);
		assertEquals("font2", Ui.prefs().getString("font", ""));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted());
	}
	
	@Test
	public void fifteenRowsWithTheCheckOnTheStoredFontAlone() {
		// commit writes synchronously, so the stored font is in place before the screen reads it.
		Ui.prefs().edit().putString("font", "font14").commit();
		FontActivity activity = open();
		assertEquals(15, ((ListView) activity.findViewById(R.id.listview1)).getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			// With font14 stored, only row 14 shows its check, and the other fourteen rows hide
			// theirs with GONE.
			assertEquals(i == 14 ? View.VISIBLE : View.GONE, Ui.row(activity, i).findViewById(R.id.check).getVisibility());
		}
	}
	
	@Test
	public void cancelStoresNothing() {
		FontActivity activity = open();
		Ui.row(activity, 4).findViewById(R.id.linear1).performClick();
		// textview4 is the dialog's cancel view. After tapping it, no key is stored, no dialog is
		// showing and no screen has been started.
		Ui.tapInDialog(R.id.textview4);
		assertFalse(Ui.prefs().contains("font"));
		assertFalse(Ui.dialog().isShowing());
		assertNull(Ui.nextStarted());
	}
	
	@Test
	public void menuRestoresTheDefaultFont() {
		Ui.prefs().edit().putString("font", "font5").commit();
		FontActivity activity = open();
		// Menu row l1 followed by the confirm view removes the key rather than writing a font
		// name.
		Ui.inMenu(activity, R.id.l1).performClick();
		Ui.tapInDialog(R.id.textview3);
		assertFalse(Ui.prefs().contains("font"));
		assertEquals(MainActivity.class.getName(), Ui.nextStarted());
	}
}
