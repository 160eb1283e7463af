/*
 * Drives MainActivity through AppDriver against the pages CatalogueSite serves: a series' details,
 * its season, episode and link lists, and a movie's details and links. Each test starts a fresh
 * activity, taps rows and then waits with waitUntil for the next list's adapter, because pages
 * load on worker threads. Started activities come from the application shadow, and messages come
 * from ShadowToast.
 */
package com.dorbemex.nextvideolite;

import static com.dorbemex.nextvideolite.AppDriver.shown;
import static com.dorbemex.nextvideolite.AppDriver.tap;
import static com.dorbemex.nextvideolite.AppDriver.text;
import static com.dorbemex.nextvideolite.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4 and 5: details, seasons, episodes, links and playing, read from the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/**
	 * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees the
	 * next started activity.
	 */
	private static Intent nextStarted(MainActivity activity) {
		return shadowOf(activity.getApplication()).getNextStartedActivity();
	}

	@Test
	public void seriesShowsItsDetailsPictureSeasonsAndImdbPage() {
		MainActivity activity = AppDriver.start();
		tap(activity, R.id.listview_a, 0);
		// Waits for both the seasons adapter and a decoded bitmap in the display picture, since
		// the two arrive separately.
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.seasonsListView) != null
				&& ((ImageView) activity.findViewById(R.id.displayPic)).getDrawable() instanceof BitmapDrawable);

		assertEquals("Alder Creek", text(activity, R.id.title));
		assertEquals("Rating: 7.8", text(activity, R.id.rating));
		assertEquals("Description:\nTwo sisters inherit a failing sawmill and the secrets buried beneath it.",
				text(activity, R.id.description));
		assertEquals(Arrays.asList("Season 1", "Season 2", "Season 3"), shown(activity, R.id.seasonsListView));
		// A click on the picture starts a view intent for the title's page.
		activity.findViewById(R.id.imdbPic).performClick();
		Intent imdb = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, imdb.getAction());
		assertEquals("http://www.imdb.com/title/tt0412345/", imdb.getDataString());

		// Back returns to the lists so the second row can be tapped.
		activity.onBackPressed();
		tap(activity, R.id.listview_a, 1);
		// Tapped while the next title loads, the IMDb picture has no link to open yet.
		activity.findViewById(R.id.imdbPic).performClick();
		assertEquals("Not available", ShadowToast.getTextOfLatestToast());
		// Once the second title has loaded, the click still gives the same toast.
		waitUntil(() -> text(activity, R.id.title).equals("Ashen Coast"));
		activity.findViewById(R.id.imdbPic).performClick();
		assertEquals("Not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seasonToEpisodesToLinksPlaysTheVideo() {
		MainActivity activity = AppDriver.start();
		tap(activity, R.id.listview_a, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.seasonsListView) != null);
		// Position 2 is the third season, which the episode summary below names.
		tap(activity, R.id.seasonsListView, 2);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.episodesListView) != null);

		assertEquals("Episodes", text(activity, R.id.subTitle));
		// The special that the site lists without an episode name is dropped, the rest stay.
		assertEquals(Arrays.asList("Chapter 1(2018-09-12)", "Chapter 2(2018-09-19)",
				"Chapter 3(2018-09-26)", "Chapter 4(2018-10-03)"), shown(activity, R.id.episodesListView));

		// Opening an episode replaces the description with its summary and fills the link list.
		tap(activity, R.id.episodesListView, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.linksListView) != null);
		assertEquals("Episode summary:\nAlder Creek, season 3, chapter 1.", text(activity, R.id.description));
		// Language headers and link rows share one list, so positions 0 and 3 are headers.
		assertEquals(Arrays.asList("English", "External Link: www.novamov.com", "External Link: www.videoweed.es",
				"German", "External Link: www.nowvideo.eu"), shown(activity, R.id.linksListView));

		tap(activity, R.id.linksListView, 1);
		// Peeking leaves the intent in place for nextStarted to take.
		waitUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
		Intent play = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Only the form of the address is checked, with any word characters allowed as the file
		// name.
		assertTrue(play.getDataString(), play.getDataString().matches("http://www\\.novamov\\.com/dl/\\w+\\.flv"));

		// A header and a failing link give toasts instead of intents; the waits cover results
		// posted from worker threads.
		tap(activity, R.id.linksListView, 0);
		waitUntil(() -> "This is a header, not a link.".equals(ShadowToast.getTextOfLatestToast()));
		tap(activity, R.id.linksListView, 2);
		waitUntil(() -> "Link may have been removed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void movieShowsItsDetailsAndPlaysALink() {
		MainActivity activity = AppDriver.start();
		// Navigation item 1 shows the movie lists.
		activity.getSupportActionBar().setSelectedNavigationItem(1);
		AppDriver.idle();
		tap(activity, R.id.mlistview_a, 0);
		waitUntil(() -> AppDriver.adapterOf(activity, R.id.mlinksListView) != null);

		assertEquals("Across the Dunes", text(activity, R.id.mtitle));
		assertEquals("Rating: 7.2", text(activity, R.id.mrating));
		assertEquals("Description:\nA camel driver guides a lost expedition home through the sand.",
				text(activity, R.id.mdescription));
		assertEquals(Arrays.asList("English", "External Link: www.movshare.net", "External Link: www.nowvideo.eu",
				"Spanish", "External Link: www.divxstage.eu"), shown(activity, R.id.mlinksListView));

		// The movie's first link resolves to a video address the same way as a series link.
		tap(activity, R.id.mlinksListView, 1);
		waitUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
		assertTrue(nextStarted(activity).getDataString().matches("http://www\\.movshare\\.net/dl/\\w+\\.flv"));
	}
}
