package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests do as a user: open a screen from the Intent the app starts, tap the views of the
 * latest dialog or popup, read the latest toast and the next started screen.
 */
final class Ui {
	
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("f", Context.MODE_PRIVATE);
	}
	
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Taps a row of the home screen and opens the screen it starts. */
	static <T extends Activity> T fromHome(int row, Class<T> type) {
		Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(row).performClick();
		return open(type);
	}
	
	/** Opens the next screen that the app started, which must be of the given type. */
	static <T extends Activity> T open(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
	
	static String nextStarted() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
	
	static View inDialog(int id) {
		return ShadowDialog.getLatestDialog().findViewById(id);
	}
	
	static void tapInDialog(int id) {
		inDialog(id).performClick();
		idle();
	}
	
	/** Opens the screen's menu and returns the popup's view with that id. */
	static View inMenu(Activity activity, int id) {
		activity.findViewById(R.id.menu).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}
	
	/** Row view of the screen's list at that position, made by the screen's own adapter. */
	static View row(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.listview1);
		return list.getAdapter().getView(position, null, list);
	}
	
	static String toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview1)).getText().toString();
	}
	
	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}
}
