/*
 * Starts the app the way the launcher does, and prints each screen it reaches with the text of its
 * visible views. The launch Intent comes from the manifest through the package manager. After the
 * splash's wait the test idles the main looper, takes the Intent the splash started, and opens
 * that screen too. The same open and collect helpers serve both screens.
 */
package com.selbero.almonthery.rwayaty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the device does it: the manifest's launcher activity, the two-second splash, then
 * the screen it opens. Prints each screen with its visible texts. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null if the manifest declares no launcher activity,
		// and open would then throw on getComponent.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = open(launch);
		// Sleeping past the splash's two seconds and then idling the main looper lets its delayed
		// start of the next screen run.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		open(shadowOf(splash).getNextStartedActivity());
	}
	
	@SuppressWarnings("unchecked")
	private static Activity open(Intent intent) throws Exception {
		// The Intent names its target only by class name, so the class is loaded by reflection in
		// order to build the activity.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		StringBuilder texts = new StringBuilder();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println(type.getSimpleName() + ":" + texts);
		return activity;
	}
	
	private static void collect(View view, StringBuilder texts) {
		// A hidden view is skipped together with its whole subtree, so text inside a gone
		// container isn't printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			// Buttons and EditTexts extend TextView, so their text is printed too. Each text goes
			// on its own indented line.
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Children are visited in index order, depth first, so the texts come out in layout
			// order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
