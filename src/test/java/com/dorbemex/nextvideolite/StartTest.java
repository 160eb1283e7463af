/*
 * Starts the app fresh, checks the first-start notice, the series rows and, after switching the
 * action bar to its second entry, the movie rows, then dismisses the notice and starts again to
 * check it stays away.
 */
package com.dorbemex.nextvideolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartShowsTheNoticeOnceAndFillsTheShownRows() {
		MainActivity activity = AppDriver.start();

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Important Notice!", shadowOf(notice).getTitle().toString());
		assertEquals(Arrays.asList("Alder Creek", "Ashen Coast", "Atlas Ward"),
				AppDriver.shown(activity, R.id.listview_a));
		assertEquals(Arrays.asList("Echo Station", "Emerald Row", "Evening Tide"),
				AppDriver.shown(activity, R.id.listview_e));
		assertEquals(View.GONE, activity.findViewById(R.id.listview_f).getVisibility());
		assertEquals(4, activity.getSupportActionBar().getNavigationItemCount());

		activity.getSupportActionBar().setSelectedNavigationItem(1);
		assertEquals(Arrays.asList("Dark Harbour", "Dawn Patrol", "Desert Bloom"),
				AppDriver.shown(activity, R.id.mlistview_d));
		assertEquals(View.GONE, activity.findViewById(R.id.mlistview_e).getVisibility());

		notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling lets work queued by the button click finish before the second start.
		AppDriver.idle();
		// Clearing the record of the last dialog means a null afterwards proves the second start
		// showed none.
		ShadowAlertDialog.reset();
		AppDriver.start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
