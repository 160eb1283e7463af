/*
 * Checks Facebook login, logout and wall posts in MainActivity through the SDK's web dialogs. page
 * reads the URL the dialog's WebView loaded, and redirect hands a callback URL to the dialog's
 * WebViewClient, which the SDK parses as Facebook's answer. The session is checked in the
 * activity's private preferences and by starting a fresh MainActivity. Unlocking a letter range is
 * checked through the series spinner and the visibility of its lists.
 */
package com.dorbemex.nextvideolite;

import static com.dorbemex.nextvideolite.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 11 and 12 through the Facebook SDK's own web dialogs. Facebook's servers can't be reached,
 * so the test plays the person on Facebook's page: it hands the dialog the redirect Facebook sends.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/**
	 * Depth-first search for the first WebView in the tree; null if there is none.
	 */
	private static WebView webViewOf(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The page the latest Facebook dialog shows. */
	private static String page() {
		return shadowOf(webViewOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getLastLoadedUrl();
	}

	/** Facebook's page answers the latest dialog with this redirect. */
	private static void redirect(String url) {
		WebView web = webViewOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// The client is given the URL as if the page had navigated there, and idle then runs what
		// the SDK posts in response.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
		idle();
	}

	/**
	 * Logs in with token TOKEN123 valid for 3600 seconds.
	 */
	private static MainActivity loggedIn() {
		MainActivity activity = AppDriver.start();
		activity.findViewById(R.id.login).performClick();
		idle();
		redirect("fbconnect://success#access_token=TOKEN123&expires_in=3600");
		return activity;
	}

	/**
	 * Logged in means both the logout image on the login view and a visible post button.
	 */
	private static boolean showsLogout(MainActivity activity) {
		ImageView login = (ImageView) activity.findViewById(R.id.login);
		return shadowOf(login.getDrawable()).getCreatedFromResId() == R.drawable.logout_button
				&& activity.findViewById(R.id.postButton).getVisibility() == View.VISIBLE;
	}

	/**
	 * Position 1 is the F-J group, as the assertions on listview_f show.
	 */
	private static void chooseLetters(MainActivity activity, int position) {
		((Spinner) activity.findViewById(R.id.seriesSpinner)).setSelection(position);
		idle();
	}

	@Test
	public void loginStoresTheSessionAndANewStartRestoresIt() {
		MainActivity activity = AppDriver.start();
		assertFalse(showsLogout(activity));
		activity.findViewById(R.id.login).performClick();
		idle();
		assertTrue(page().startsWith("https://m.facebook.com/v2.2/dialog/oauth?client_id=YOUR_FACEBOOK_APP_ID"));
		// Cancelling the OAuth dialog is reported by the toast onCancel.
		ShadowDialog.getLatestDialog().cancel();
		idle();
		assertEquals("onCancel", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.login).performClick();
		idle();
		// Taken before the redirect, so the stored expiry must be at least this plus 3600 s in
		// milliseconds, 3,600,000.
		long before = System.currentTimeMillis();
		redirect("fbconnect://success#access_token=TOKEN123&expires_in=3600");
		SharedPreferences stored = activity.getPreferences(Context.MODE_PRIVATE);
		assertEquals("TOKEN123", stored.getString("access_token", null));
		assertTrue(stored.getLong("access_expires", 0) >= before + 3600 * 1000);
		assertTrue(showsLogout(activity));

		// A new activity reads the stored session and shows the logged-in state.
		assertTrue(showsLogout(AppDriver.start()));
	}

	@Test
	public void logoutClearsTheStoredSessionAndANewStartStaysLoggedOut() {
		MainActivity activity = loggedIn();
		activity.findViewById(R.id.login).performClick();
		idle();
		SharedPreferences stored = activity.getPreferences(Context.MODE_PRIVATE);
		assertNull(stored.getString("access_token", null));
		// The default -1 is not returned, so logout stores 0 for the expiry rather than removing
		// the key.
		assertEquals(0, stored.getLong("access_expires", -1));
		ImageView login = (ImageView) activity.findViewById(R.id.login);
		assertEquals(R.drawable.login_button, shadowOf(login.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, activity.findViewById(R.id.postButton).getVisibility());

		assertFalse(showsLogout(AppDriver.start()));
	}

	@Test
	public void aPostUnlocksOneLetterRangeOnceAndLaterPostsOpenTheStore() {
		MainActivity activity = loggedIn();
		activity.findViewById(R.id.postButton).performClick();
		idle();
		assertTrue(page().startsWith("https://m.facebook.com/v2.2/dialog/feed?access_token=TOKEN123"));
		// A success redirect without post_id counts as cancelled, and F-J stays locked.
		redirect("fbconnect://success");
		assertEquals("canceled.", ShadowToast.getTextOfLatestToast());
		chooseLetters(activity, 1);
		assertFalse(activity.findViewById(R.id.listview_f).isShown());

		activity.findViewById(R.id.postButton).performClick();
		idle();
		// With a post_id, a dialog offers three ranges on its three buttons.
		redirect("fbconnect://success?post_id=1_2");
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Which letters would you like to unlock?", shadowOf(choice).getTitle().toString());
		assertEquals("F-J", choice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("K-O", choice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("P-T", choice.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Letters F-J is now selectable", ShadowToast.getTextOfLatestToast());
		// The spinner is moved away and back because setting the same selection again does not
		// report a new selection.
		chooseLetters(activity, 0);
		chooseLetters(activity, 1);
		assertTrue(activity.findViewById(R.id.listview_f).isShown());

		// A fresh start keeps F-J unlocked. A second post then toasts and opens the store page
		// instead of offering another range.
		MainActivity again = AppDriver.start();
		chooseLetters(again, 1);
		assertTrue(again.findViewById(R.id.listview_f).isShown());
		again.findViewById(R.id.postButton).performClick();
		idle();
		redirect("fbconnect://success?post_id=1_3");
		assertEquals("You have already unlocked more letters, get full version to unlock everything else?",
				ShadowToast.getTextOfLatestToast());
		assertEquals("market://details?id=com.example.videoapp",
				shadowOf(again.getApplication()).getNextStartedActivity().getDataString());
		Dialog latest = ShadowDialog.getLatestDialog();
		// No choice dialog is left showing after the second post.
		assertFalse(latest instanceof AlertDialog && latest.isShowing());
	}
}
