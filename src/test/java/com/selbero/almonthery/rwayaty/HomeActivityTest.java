/*
 * Taps each of the three home rows and checks the class of the screen that each tap starts.
 */
package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	@Test
	public void rowsOpenFavouritesColoursAndFonts() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.favorite).performClick();
		// getNextStartedActivity takes the Intent off Robolectric's queue, so each assertion sees
		// only the click just made.
		assertEquals(FavoriteActivity.class.getName(), Ui.nextStarted());
		home.findViewById(R.id.theme).performClick();
		assertEquals(ThemeActivity.class.getName(), Ui.nextStarted());
		home.findViewById(R.id.font).performClick();
		assertEquals(FontActivity.class.getName(), Ui.nextStarted());
	}
}
