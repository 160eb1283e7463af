package com.dorbemex.nextvideolite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.facebook.android.Facebook;

import movs.CatalogueSite;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity as Android does and waits for what its worker threads post. */
public final class AppDriver {

	/**
	 * Holds only static helpers.
	 */
	private AppDriver() {
	}

	/**
	 * Starts the stand-in site as the JVM's HTTP proxy and points the Facebook SDK's server
	 * settings at plain http on the same hosts, so that they reach it too, then creates, starts
	 * and shows MainActivity, with INTERNET granted as at install, and waits for the list loaders.
	 */
	public static MainActivity start() {
		try {
			CatalogueSite.startAsProxy();
			setFacebook("RESTSERVER_URL", "http://api.facebook.com/restserver.php");
			setFacebook("GRAPH_BASE_URL", "http://graph.facebook.com/");
		} catch (IOException | ReflectiveOperationException e) {
			// Checked failures become assertion errors, so tests can call start() without a throws
			// clause.
			throw new AssertionError(e);
		}
		Application app = RuntimeEnvironment.getApplication();
		// INTERNET is granted before setup, so the activity's network work is permitted from
		// onCreate on.
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(() -> adapterOf(activity, R.id.listview_z) != null
				&& adapterOf(activity, R.id.mlistview_z) != null);
		return activity;
	}

	/**
	 * The settings are static fields, so null is the target.
	 */
	private static void setFacebook(String setting, String url) throws ReflectiveOperationException {
		Field field = Facebook.class.getDeclaredField(setting);
		field.setAccessible(true);
		field.set(null, url);
	}

	/** Runs the main looper until the condition holds; fails after 20 seconds. */
	public static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (true) {
				// Main-looper work runs before each check, and the sleep gives worker threads time
				// between checks.
				idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting");
				}
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what the main looper holds, frames included. */
	public static void idle() {
		// Advancing the clock by 20 ms also runs delayed posts, such as a HorizontalListView fling
		// step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	public static Object adapterOf(MainActivity activity, int id) {
		return ((AdapterView<?>) activity.findViewById(id)).getAdapter();
	}

	/** The names that a row shows on screen, or all the rows of a list, in order. */
	public static ArrayList<String> shown(MainActivity activity, int id) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(id);
		idle();
		ArrayList<String> names = new ArrayList<String>();
		// A ListView yields every adapter item, even off screen; a HorizontalListView yields only
		// its laid-out children.
		for (int i = 0; view instanceof ListView && i < view.getCount(); i++) {
			names.add(view.getItemAtPosition(i).toString());
		}
		for (int i = 0; view instanceof HorizontalListView && i < view.getChildCount(); i++) {
			names.add(((TextView) view.getChildAt(i).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	/** Taps row position of a list as a person does, scrolling it into view first. */
	public static void tap(MainActivity activity, int id, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		// setSelection makes the position the first visible one, so its child index is position
		// minus the first visible position.
		list.setSelection(position);
		idle();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** Long-presses row position of a list as a person does. */
	public static void longPress(MainActivity activity, int id, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		// The listener is called directly with id 0, bypassing the gesture detector, so no haptic
		// feedback happens.
		list.getOnItemLongClickListener().onItemLongClick(list,
				list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	/** Stores lines in the app's file as the app does, before a start. */
	public static void store(String name, String... lines) throws IOException {
		// This overwrites any earlier file of that name in the app's files directory.
		FileWriter out = new FileWriter(RuntimeEnvironment.getApplication().getFileStreamPath(name + ".txt"));
		for (String line : lines) {
			out.write(line + "\n");
		}
		out.close();
	}

	public static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
