/*
 * Starts the app through AppDriver and prints what its first screen holds: a showing dialog's
 * title, toasts, the action-bar entries and every visible series and movie row. It then draws the
 * activity window, with any dialog over it, into a PNG; native graphics mode is what makes drawing
 * yield real pixels.
 */
package com.dorbemex.nextvideolite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: `mvn -q test -Dtest=StartApp` opens the app as Android would, prints what the
 * screen shows and saves a picture of it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = AppDriver.start();

		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		}
		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("Toasts shown: " + ShadowToast.shownToastCount() + ", the last: "
					+ ShadowToast.getTextOfLatestToast());
		}
		StringBuilder entries = new StringBuilder();
		// Labels come from R.array.selections, read one per navigation item.
		for (int i = 0; i < activity.getSupportActionBar().getNavigationItemCount(); i++) {
			entries.append(i > 0 ? ", " : "").append(activity.getResources()
					.getStringArray(R.array.selections)[i]);
		}
		System.out.println("Action bar: " + entries);
		// Rows are looked up by name, listview_a to listview_z for series and mlistview_a to
		// mlistview_z for movies, 52 in all.
		for (char letter = 'a'; letter <= 'z'; letter++) {
			printRow(activity, "Series " + letter, "listview_" + letter);
			printRow(activity, "Movies " + letter, "mlistview_" + letter);
		}

		View decor = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		decor.draw(canvas);
		// The dialog has its own window, so the activity's decor doesn't include it; it is drawn
		// centred on top, e.g. a 400 px dialog on a 480 px screen shifts 40 px right.
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			canvas.translate((decor.getWidth() - window.getWidth()) / 2f,
					(decor.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen saved to target/screen.png");
	}

	private static void printRow(MainActivity activity, String label, String idName) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		AdapterView<?> row = (AdapterView<?>) activity.findViewById(id);
		// isShown skips rows that are hidden, such as those set to GONE.
		if (row.isShown()) {
			System.out.println(label + ": " + AppDriver.shown(activity, id));
		}
	}
}
