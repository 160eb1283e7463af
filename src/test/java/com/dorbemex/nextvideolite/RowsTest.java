/*
 * Drives a HorizontalListView 320 by 100 px over a thousand 100 px TextViews, using synthetic
 * touches and explicit measure and layout passes. Each drag lays the row out again, and shown()
 * reads every child's text and left edge so the assertions can pin exact positions.
 */
package com.dorbemex.nextvideolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows that every list job rests on: views only for what is on screen, sideways scrolling, taps. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

	/** A thousand 100 px items that count the views they are handed back. */
	static class Items extends BaseAdapter {
		/**
		 * made counts views built when none was handed in; reused counts calls that got an old
		 * view back to rebind.
		 */
		int made, reused;

		public int getCount() {
			return 1000;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) convertView;
			if (view == null) {
				made++;
				view = new TextView(parent.getContext());
				view.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
			} else {
				reused++;
			}
			view.setText("item " + position);
			return view;
		}
	}

	private HorizontalListView row;
	private final Items items = new Items();
	private long time = SystemClock.uptimeMillis();

	private void layout() {
		row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		row.layout(0, 0, 320, 100);
	}

	private void touch(int action, float x) {
		row.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 50, 0));
	}

	private void drag(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, from);
		// Ten equal steps, so a drag from 300 to 50 moves 25 px each time.
		for (int step = 1; step <= 10; step++) {
			touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10);
		}
		touch(MotionEvent.ACTION_UP, to);
		layout();
	}

	private ArrayList<String> shown() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < row.getChildCount(); i++) {
			names.add(((TextView) row.getChildAt(i)).getText() + "@" + row.getChildAt(i).getLeft());
		}
		return names;
	}

	@Test
	public void makesViewsOnlyForWhatIsOnScreenAndScrollsBetweenTheEnds() {
		row = new HorizontalListView(RuntimeEnvironment.getApplication());
		row.setAdapter(items);
		layout();
		assertEquals("[item 0@0, item 1@100, item 2@200, item 3@300]", shown().toString());

		drag(300, 50);
		// A 250 px drag left moves item 2 from 200 to -50; items 0 and 1 leave the screen, so
		// their views can serve items 4 and 5.
		assertEquals("[item 2@-50, item 3@50, item 4@150, item 5@250]", shown().toString());
		assertTrue(items.made <= 6 && items.reused >= 2);

		drag(50, 300);
		drag(50, 300);
		// Two 250 px drags back overshoot the 250 px offset, and the row stops at its start.
		assertEquals("[item 0@0, item 1@100, item 2@200, item 3@300]", shown().toString());

		row.setSelection(998);
		layout();
		// Item 998 can't reach the left edge: 1000 items span 100000 px, the furthest offset is
		// 99680, so item 996 starts at 99600 - 99680 = -80 and item 999 ends exactly at 320.
		assertEquals("[item 996@-80, item 997@20, item 998@120, item 999@220]", shown().toString());
		assertTrue(items.made <= 6);
	}

	@Test
	public void tapsAndLongPressesReachTheItemListeners() {
		ArrayList<String> heard = new ArrayList<String>();
		row = new HorizontalListView(RuntimeEnvironment.getApplication());
		row.setAdapter(items);
		row.setOnItemClickListener((parent, view, position, id) -> heard.add("click " + position));
		row.setOnItemLongClickListener((parent, view, position, id) -> heard.add("long " + position));
		layout();
		// After this 200 px scroll item 3 spans 100 to 200 and item 4 spans 200 to 300, which x =
		// 150 and x = 250 hit.
		drag(300, 100);

		touch(MotionEvent.ACTION_DOWN, 150);
		touch(MotionEvent.ACTION_UP, 150);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_DOWN, 250);
		// A second held down outlasts the long-press timeout, so item 4 gets a long press and the
		// following up must add no click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, 250);
		assertEquals("[click 3, long 4]", heard.toString());
	}
}
