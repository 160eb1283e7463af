/*
 * Tests MainActivity features that need no login: locked letter groups in the series spinner,
 * favourites, back navigation and exit, the pictures setting, search and the info page. Files the
 * app reads at start are written with AppDriver.store before AppDriver.start. Persistence is
 * checked by starting a second activity, which reads what the earlier one saved. Toasts, dialogs
 * and started intents are read from Robolectric shadows.
 */
package com.dorbemex.nextvideolite;

import static com.dorbemex.nextvideolite.AppDriver.idle;
import static com.dorbemex.nextvideolite.AppDriver.longPress;
import static com.dorbemex.nextvideolite.AppDriver.shown;
import static com.dorbemex.nextvideolite.AppDriver.store;
import static com.dorbemex.nextvideolite.AppDriver.tap;
import static com.dorbemex.nextvideolite.AppDriver.text;
import static com.dorbemex.nextvideolite.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 6, 7, 8, 9 and 10: what runs on the device alone. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

	/**
	 * Toast for groups that a post can unlock.
	 */
	private static final String LOCKED = "This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app";
	/**
	 * Toast for groups that only a purchase unlocks.
	 */
	private static final String FULL_APP = "This selection can only be unlocked by purchasing the full app";

	/**
	 * idle lets the selection handler and the following layout run.
	 */
	private static void choose(MainActivity activity, int position) {
		((Spinner) activity.findViewById(R.id.seriesSpinner)).setSelection(position);
		idle();
	}

	private static boolean visible(MainActivity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static Intent nextStarted(MainActivity activity) {
		return shadowOf(activity.getApplication()).getNextStartedActivity();
	}

	/**
	 * The title check makes sure back reached the top screen and asked to exit. button is one of
	 * AlertDialog's button ids.
	 */
	private static void exit(MainActivity activity, int button) {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit ?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void lockedLetterGroupsShowNoticesAndUnlockedOnesShowTheirRows() throws Exception {
		MainActivity activity = AppDriver.start();
		// Without a post, position 1 toasts LOCKED and the A lists stay. Positions 4 and 7 toast
		// FULL_APP.
		choose(activity, 1);
		assertEquals(LOCKED, ShadowToast.getTextOfLatestToast());
		assertTrue(visible(activity, R.id.listview_a));
		assertFalse(visible(activity, R.id.listview_f));
		choose(activity, 4);
		assertEquals(FULL_APP, ShadowToast.getTextOfLatestToast());
		choose(activity, 7);
		assertEquals(FULL_APP, ShadowToast.getTextOfLatestToast());
		assertTrue(visible(activity, R.id.listview_a));

		// With F-J in the posted file, the next start shows F and J rows for that group and hides
		// A and K, and the movie lists follow the same group.
		store("posted", "F-J");
		MainActivity unlocked = AppDriver.start();
		choose(unlocked, 1);
		assertTrue(visible(unlocked, R.id.listview_f) && visible(unlocked, R.id.listview_j));
		assertFalse(visible(unlocked, R.id.listview_a) || visible(unlocked, R.id.listview_k));
		assertTrue(visible(unlocked, R.id.mlistview_f) && !visible(unlocked, R.id.mlistview_a));
		// For a HorizontalListView, shown lists the names of the children on screen.
		assertEquals(Arrays.asList("Falcon Ridge", "Frost Line", "Fable Street"), shown(unlocked, R.id.listview_f));
	}

	@Test
	public void onlyTheFirstStoredRangeIsUnlockedAtStart() throws Exception {
		// Of two stored ranges only the first, K-O, is unlocked: F-J still toasts LOCKED while K
		// shows at position 2.
		store("posted", "K-O", "F-J");
		MainActivity activity = AppDriver.start();
		choose(activity, 1);
		assertEquals(LOCKED, ShadowToast.getTextOfLatestToast());
		choose(activity, 2);
		assertTrue(visible(activity, R.id.listview_k));
	}

	@Test
	public void favouritesAreToggledListedOpenedAndKept() {
		MainActivity activity = AppDriver.start();
		// Long press toggles: the first adds and the second removes. The test ends with rows 1 and
		// 0 of list A as favourites.
		longPress(activity, R.id.listview_a, 0);
		assertEquals("Show added to favorites", ShadowToast.getTextOfLatestToast());
		longPress(activity, R.id.listview_a, 0);
		assertEquals("Show removed from favorites", ShadowToast.getTextOfLatestToast());
		longPress(activity, R.id.listview_a, 1);
		longPress(activity, R.id.listview_a, 0);
		// Navigation items: 1 is movies, 2 is favourites.
		activity.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		longPress(activity, R.id.mlistview_b, 2);
		assertEquals("Movie added to favorites", ShadowToast.getTextOfLatestToast());

		activity.getSupportActionBar().setSelectedNavigationItem(2);
		idle();
		assertEquals(Arrays.asList("Alder Creek", "Ashen Coast"), shown(activity, R.id.listview_fav_series));
		assertEquals(Arrays.asList("Broken Compass"), shown(activity, R.id.listview_fav_movies));
		// Tapping a favourite opens its details on screen 0, and a long click on its picture
		// removes it from favourites.
		tap(activity, R.id.listview_fav_series, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.seasonsListView) != null);
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.screen)).getDisplayedChild());
		assertEquals("Alder Creek", text(activity, R.id.title));
		activity.findViewById(R.id.displayPic).performLongClick();
		assertEquals("Show removed from favorites", ShadowToast.getTextOfLatestToast());

		activity.getSupportActionBar().setSelectedNavigationItem(2);
		idle();
		tap(activity, R.id.listview_fav_movies, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.mlinksListView) != null);
		assertEquals("Broken Compass", text(activity, R.id.mtitle));
		activity.findViewById(R.id.mdisplayPic).performLongClick();
		assertEquals("Movie removed from favorites", ShadowToast.getTextOfLatestToast());
		// Adds the first movie of group C, which the next start must list.
		longPress(activity, R.id.mlistview_c, 0);

		// A new start lists the favourites the previous activity saved. Long pressing row 1 of
		// list A now removes it, so the loaded favourites are matched to the list rows.
		MainActivity again = AppDriver.start();
		again.getSupportActionBar().setSelectedNavigationItem(2);
		idle();
		assertEquals(Arrays.asList("Ashen Coast"), shown(again, R.id.listview_fav_series));
		assertEquals(Arrays.asList("Cinder Road"), shown(again, R.id.listview_fav_movies));
		again.getSupportActionBar().setSelectedNavigationItem(0);
		idle();
		longPress(again, R.id.listview_a, 1);
		assertEquals("Show removed from favorites", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shortSavedFavouritesAreDroppedAtStart() throws Exception {
		// The lines ab and x are dropped. The line of name, page and picture joined by bars is
		// kept, and its name is shown.
		store("seriesFavs", "ab", "x", "Lost|http://www.movs.ch/TVshows/Lost.html|http://www.movs.ch/images/TVshows/Lost.png");
		MainActivity activity = AppDriver.start();
		activity.getSupportActionBar().setSelectedNavigationItem(2);
		idle();
		assertEquals(Arrays.asList("Lost"), shown(activity, R.id.listview_fav_series));
	}

	@Test
	public void backWalksUpTheScreensAndExitAsks() {
		MainActivity activity = AppDriver.start();
		tap(activity, R.id.listview_a, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.seasonsListView) != null);
		tap(activity, R.id.seasonsListView, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.episodesListView) != null);
		tap(activity, R.id.episodesListView, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.linksListView) != null);
		ViewFlipper series = (ViewFlipper) activity.findViewById(R.id.seriesScreen);
		ViewFlipper bottom = (ViewFlipper) activity.findViewById(R.id.bottomScreen);

		// Back steps from links to episodes (bottom child 1), restoring the series description,
		// then to seasons (child 0), then off the details screen.
		activity.onBackPressed();
		assertEquals(1, bottom.getDisplayedChild());
		assertEquals("Episodes", text(activity, R.id.subTitle));
		assertTrue(text(activity, R.id.description).startsWith("Description:\nTwo sisters"));
		activity.onBackPressed();
		assertEquals(0, bottom.getDisplayedChild());
		assertEquals("Seasons", text(activity, R.id.subTitle));
		activity.onBackPressed();
		assertEquals(0, series.getDisplayedChild());

		// Negative keeps the activity open. Positive opens the store page and finishes. In a later
		// start, positive exits without starting anything.
		exit(activity, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		exit(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.Rastar.streamcomplete", nextStarted(activity).getDataString());
		assertTrue(activity.isFinishing());

		MainActivity again = AppDriver.start();
		exit(again, AlertDialog.BUTTON_POSITIVE);
		assertNull(nextStarted(again));
	}

	@Test
	public void picturesSettingIsStoredOnExitAndAppliedAtTheNextStart() {
		MainActivity activity = AppDriver.start();
		CheckBox box = (CheckBox) activity.findViewById(R.id.picCheckBox);
		assertFalse(box.isChecked());
		box.setChecked(true);
		// Rows drawn without pictures show them again when their views are reused.
		HorizontalListView row = (HorizontalListView) activity.findViewById(R.id.listview_b);
		// setSelection rebuilds the row from position 0, so its views pass through the adapter
		// again with the box now checked.
		row.setSelection(0);
		AppDriver.idle();
		assertEquals(View.VISIBLE, row.getChildAt(0).findViewById(R.id.pic).getVisibility());
		// The setting is saved on exit. The next start shows the box checked and loads pictures
		// into the rows, hence the wait for a bitmap.
		exit(activity, AlertDialog.BUTTON_POSITIVE);

		MainActivity withPictures = AppDriver.start();
		assertTrue(((CheckBox) withPictures.findViewById(R.id.picCheckBox)).isChecked());
		View item = ((HorizontalListView) withPictures.findViewById(R.id.listview_b)).getChildAt(0);
		waitUntil(() -> ((ImageView) item.findViewById(R.id.pic)).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.VISIBLE, item.findViewById(R.id.pic).getVisibility());

		((CheckBox) withPictures.findViewById(R.id.picCheckBox)).setChecked(false);
		// Unchecked and exited again, the next start hides the row pictures with GONE.
		exit(withPictures, AlertDialog.BUTTON_POSITIVE);
		MainActivity without = AppDriver.start();
		assertFalse(((CheckBox) without.findViewById(R.id.picCheckBox)).isChecked());
		View plain = ((HorizontalListView) without.findViewById(R.id.listview_b)).getChildAt(0);
		assertEquals(View.GONE, plain.findViewById(R.id.pic).getVisibility());
	}

	@Test
	public void searchIsLocked() {
		MainActivity activity = AppDriver.start();
		View decor = activity.getWindow().getDecorView();
		ArrayList<View> icons = new ArrayList<View>();
		// The search action is found by its content description.
		decor.findViewsWithText(icons, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		icons.get(0).performClick();
		idle();
		EditText search = (EditText) decor.findViewById(R.id.search);
		// Typing a key and submitting a search both toast the full-app notice. reset clears the
		// first toast so the second assertion sees a new one.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals("The search option can only be unlocked by purchasing the full app",
				ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("The search option can only be unlocked by purchasing the full app",
				ShadowToast.getTextOfLatestToast());
		idle();
		// No search results adapter is ever set.
		assertNull(AppDriver.adapterOf(activity, R.id.listview_series_search));
	}

	@Test
	public void infoPageShowsItsTextAndOpensTheSupportPage() {
		MainActivity activity = AppDriver.start();
		// Navigation item 3 shows the info screen as the screen flipper's child 3.
		activity.getSupportActionBar().setSelectedNavigationItem(3);
		idle();
		assertEquals(3, ((ViewFlipper) activity.findViewById(R.id.screen)).getDisplayedChild());
		assertTrue(activity.findViewById(R.id.infoText).isShown());
		assertTrue(text(activity, R.id.infoText).startsWith("There is a selection of up to 48,000+ movies"));
		// A long click on the info text opens the support page.
		activity.findViewById(R.id.infoText).performLongClick();
		assertEquals("http://www.videoapp-support.example", nextStarted(activity).getDataString());
	}
}
