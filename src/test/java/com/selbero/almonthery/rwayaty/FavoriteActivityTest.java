/*
 * Drives the favourites screen as a user would, after laying its data out in the app's files
 * folder: a JSON list of name and part-count pairs, plus one file per novel. Each test opens the
 * screen from the home row through Ui. It then checks the title count, the row labels, the toasts,
 * the preference written on a tap, and which files a delete leaves. Only novels whose own file
 * holds text are expected in the list.
 */
package com.selbero.almonthery.rwayaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
	
	private File dir;
	
	@Before
	public void setUp() {
		// This is the folder the app reads through FileUtil, so the files written here are what
		// the screen finds.
		dir = new File(FileUtil.getPackageDataDir(RuntimeEnvironment.getApplication()));
	}
	
	private void write(File file, String text) throws Exception {
		// Creates the subfolder on the first write, because Files.write fails when the parent
		// folder is missing.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
	
	private File novel(String name) {
		// A novel's file is named by the hash code of its name, so a test can find the file that
		// belongs to a given title.
		return new File(dir, "66956923/" + name.hashCode());
	}
	
	/** Writes the list and a file for each novel, with text for all but the last. */
	private void favourites(String... namesAndParts) throws Exception {
		StringBuilder json = new StringBuilder("[");
		// Arguments come as name and part pairs, so the loop steps by two and needs an even count.
		for (int i = 0; i < namesAndParts.length; i += 2) {
			json.append(i == 0 ? "" : ",").append("{\"n\":\"").append(namesAndParts[i]).append("\",\"p\":\"").append(namesAndParts[i + 1]).append("\"}");
			// Only the last pair gets an empty file. With six arguments, i takes 0, 2 and 4, and
			// only at 4 is i + 2 (6) not below the length, so that novel is written empty and left
			// out of the list.
			write(novel(namesAndParts[i]), i + 2 < namesAndParts.length ? "text" : "");
		}
		// The list lives in its own folder, apart from the novel files.
		write(new File(dir, "66956921/66956921"), json.append("]").toString());
	}
	
	private FavoriteActivity open() {
		return Ui.fromHome(R.id.favorite, FavoriteActivity.class);
	}
	
	private String title(FavoriteActivity activity) {
		return ((TextView) activity.findViewById(R.id.name)).getText().toString();
	}
	
	private TextView row(FavoriteActivity activity, int position, int id) {
		return (TextView) Ui.row(activity, position).findViewById(id);
	}
	
	@Test
	public void listKeepsNovelsWhoseFileHasText() throws Exception {
		favourites("أ", "3", "ب", "4", "فارغة", "5");
		FavoriteActivity activity = open();
		// Three entries, one of them with an empty file, give a count of two in the title.
		assertEquals("المفضلة (2)", title(activity));
		assertEquals("أ", row(activity, 0, R.id.name).getText().toString());
		assertEquals("ب", row(activity, 1, R.id.name).getText().toString());
	}
	
	@Test
	public void partsLabelFollowsItsRules() throws Exception {
		// The final pair f is written empty, so only rows a to e are shown and checked. The
		// expected labels cover an empty part count, 12, 1, 2 and a non-numeric value.
		favourites("a", "", "b", "12", "c", "1", "d", "2", "e", "ثلاث", "f", "");
		FavoriteActivity activity = open();
		assertEquals("---\n فصل ", row(activity, 0, R.id.parts).getText().toString());
		assertEquals("12\n فصل ", row(activity, 1, R.id.parts).getText().toString());
		assertEquals(" فصل \nواحد", row(activity, 2, R.id.parts).getText().toString());
		assertEquals("2\nفصول", row(activity, 3, R.id.parts).getText().toString());
		assertEquals("ثلاث", row(activity, 4, R.id.parts).getText().toString());
	}
	
	@Test
	public void noListFileShowsTheFailureAndCloses() {
		FavoriteActivity activity = open();
		// Nothing is written in this test, so the failure toast is expected and the screen closes.
		assertEquals("فشل فتح المفضلة", Ui.toast());
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void noNovelLeftShowsItAndCloses() throws Exception {
		// A single pair is also the last pair, so its file is empty and no novel is left to show.
		favourites("a", "2");
		FavoriteActivity activity = open();
		assertEquals("لا توجد أي رواية في المفضلة", Ui.toast());
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void tapStoresTheNameAndOpensItsNovel() throws Exception {
		favourites("أ", "3", "ب", "4", "c", "");
		// Row 1 is the second novel, because c has an empty file and isn't listed.
		Ui.row(open(), 1).findViewById(R.id.linear1).performClick();
		assertEquals("ب", Ui.prefs().getString("name", ""));
		PartActivity part = Ui.open(PartActivity.class);
		assertEquals("ب", ((TextView) part.findViewById(R.id.name)).getText().toString());
	}
	
	@Test
	public void longPressAndDeleteRemovesThatNovel() throws Exception {
		favourites("أ", "3", "ب", "4", "c", "");
		FavoriteActivity activity = open();
		Ui.row(activity, 0).findViewById(R.id.linear1).performLongClick();
		// textview3 confirms the delete dialog. tapInDialog also idles the main looper, so the
		// removal is done before the checks.
		Ui.tapInDialog(R.id.textview3);
		assertFalse(novel("أ").exists());
		assertTrue(novel("ب").exists());
		assertEquals("المفضلة (1)", title(activity));
		assertEquals("ب", row(activity, 0, R.id.name).getText().toString());
		assertEquals("تم الحذف", Ui.toast());
	}
	
	@Test
	public void menuDeleteRemovesAllSoTheNextOpenFindsNone() throws Exception {
		favourites("أ", "3", "ب", "4", "c", "");
		FavoriteActivity activity = open();
		Ui.inMenu(activity, R.id.l2).performClick();
		Ui.tapInDialog(R.id.textview3);
		// The menu delete removes the whole novel folder and closes the screen. The second open
		// then shows the no-novel toast, not the open-failure toast.
		assertFalse(new File(dir, "66956923").exists());
		assertTrue(activity.isFinishing());
		open();
		assertEquals("لا توجد أي رواية في المفضلة", Ui.toast());
	}
}
