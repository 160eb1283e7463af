package com.dorbemex.nextvideolite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends SherlockActivity implements ActionBar.OnNavigationListener {
	private ViewFlipper screen, moviesScreen, seriesScreen;
	private EditText search;

	private Handler mHandler = new Handler();
	private String mcurrentTitle = "";
	private String mcurrentPicURL = "";
	private String mcurrentPicUID = "";
	private ImageView mimdbPic, mdisplayPic;
	private TextView mrating, mdescription, mtitle;
	private HorizontalListView listview_fav_movies;
	private HorizontalListView listview_fav_series;
	private int currentMoviesPosition;
	private ArrayList<String> currentMoviesList;
	private ArrayList<String> moviesFavs = new ArrayList<String>();
	private ArrayList<String> seriesFavs = new ArrayList<String>();

	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		switch (position) {
		case 0: // Series
			search.setHint("enter title of show");
			screen.setDisplayedChild(4);
			search.clearFocus();
			// The progress spinner is turned on only when no show list is loaded yet, and the next
			// test turns it off again when details are open or a list exists.
			if (listZ.size() == 0)
				setSupportProgressBarIndeterminateVisibility(true);
			if (seriesScreen.getDisplayedChild() == 1 || listZ.size() > 0)
				setSupportProgressBarIndeterminateVisibility(false);
			onSeries = true;
			break;
		case 1: // Movies
			search.clearFocus();
			search.setHint("enter title of movie");
			screen.setDisplayedChild(1);
			if (mlistZ.size() == 0)
				setSupportProgressBarIndeterminateVisibility(true);
			if (moviesScreen.getDisplayedChild() == 1 || mlistZ.size() > 0)
				setSupportProgressBarIndeterminateVisibility(false);
			onSeries = false;
			break;
		case 2: // Favourites
			screen.setDisplayedChild(2);
			// Both favourites lists are sorted in place before each display, so they stay ordered
			// alphabetically.
			Collections.sort(seriesFavs);
			Collections.sort(moviesFavs);
			Log.i("", seriesFavs.toString());
			listview_fav_series.setAdapter(new VideoListAdapter(this,
					seriesFavs));
			listview_fav_movies.setAdapter(new VideoListAdapter(this,
					moviesFavs));

			break;
		case 3:
			screen.setDisplayedChild(3);
			break;
		}
		return true;
	}
	private ListView mlinksListView;
	private boolean onSeries = true;
	private boolean disableBackButton = false;
	private ArrayList<String> mcurrentVideoDetails = new ArrayList<String>();
	protected void populateMovieDetails(final ArrayList<String> list,
			final int pos) {
		moviesScreen.setDisplayedChild(1);
		currentMoviesList = list;
		currentMoviesPosition = pos;
		setSupportProgressBarIndeterminateVisibility(true);
		mcurrentVideoDetails.clear();
		// Records are "title|UID|picURL". The UID at index 1 is what the fetch below uses.
		mcurrentPicUID = list.get(pos).split("\\|")[1];
		mcurrentPicURL = list.get(pos).split("\\|")[2];
		mcurrentTitle = list.get(pos).split("\\|")[0];
		// The back button is held off from here until the worker posts its result.
		disableBackButton = true;
		new Thread(new Runnable() {
			public void run() {
				// This runs off the UI thread. The list is swapped in whole and read only in the
				// posted runnable.
				mcurrentVideoDetails = nextVideoGetMovieLinks(list.get(pos)
						.split("\\|")[1]);
				mHandler.post(new Runnable() {
					public void run() {
						disableBackButton = false;
						setSupportProgressBarIndeterminateVisibility(false);
						// The detail views are filled only when slots 0 to 2 exist. Anything past
						// slot 2 is a link row.
						if (mcurrentVideoDetails.size() > 2) {

							mimdbPic.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									if (mcurrentVideoDetails.get(0)
											.equalsIgnoreCase("no")) {
										Toast.makeText(MainActivity.this,
												"Not available",
												Toast.LENGTH_LONG).show();
									} else {
										Intent browserIntent = new Intent(
												Intent.ACTION_VIEW, Uri
														.parse(mcurrentVideoDetails
																.get(0)));
										startActivity(browserIntent);
									}
								}
							});
							mrating.setText("Rating: "
									+ mcurrentVideoDetails.get(1));

							mdescription.setText("Description:\n"
									+ mcurrentVideoDetails.get(2));

							mtitle.setText(mcurrentTitle);

							new Thread(new Runnable() {
								public void run() {
									try {
										URL img_url = new URL(mcurrentPicURL);
										// decodeStream returns null on data it cannot decode. That
										// null, or the earlier bitmap if the fetch throws, is
										// posted to the view either way.
										bmp = BitmapFactory.decodeStream(img_url
												.openConnection()
												.getInputStream());

									} catch (MalformedURLException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
									mHandler.post(new Runnable() {
										public void run() {
											mdisplayPic.setImageBitmap(bmp);
										}
									});
								}

							}).start();

							Toast.makeText(MainActivity.this,
									"Long press on picture to add to/remove from favs",
									Toast.LENGTH_SHORT).show();
							ArrayList<String> l = new ArrayList<String>();
							// Links to the listed hosts appear by host name only. All others are
							// shown as raw entries.
							for (int i = 3; i < mcurrentVideoDetails.size(); i++) {
								if (mcurrentVideoDetails.get(i).contains(
										"videoweed.es")) {
									l.add("External Link: www.videoweed.es");
								} else if (mcurrentVideoDetails.get(i).contains(
										"divxstage.eu")) {
									l.add("External Link: www.divxstage.eu");

								} else if (mcurrentVideoDetails.get(i).contains(
										"novamov.com")) {
									l.add("External Link: www.novamov.com");

								} else if (mcurrentVideoDetails.get(i).contains(
										"movshare.net")) {
									l.add("External Link: www.movshare.net");

								} else if (mcurrentVideoDetails.get(i).contains(
										"nowvideo.eu")) {
									l.add("External Link: www.nowvideo.eu");
								} else
									l.add(mcurrentVideoDetails.get(i));
							}
							mlinksListView
									.setAdapter(new ArrayAdapter<String>(
											MainActivity.this,
											R.layout.simple_list_item_1, l));

						} 
					}

				});
			}

		}).start();

	}
	private ArrayList<String> listZ = new ArrayList<String>();
	private ArrayList<String> mlistZ = new ArrayList<String>();
	private Bitmap bmp = null;

	private ArrayList<String> nextVideoGetShows(String l) {
		ArrayList<String> shows = new ArrayList<String>();
		ArrayList<String> allshows = new ArrayList<String>();
		InputStream is = null;
		boolean done = false;

		int pageCounter = 1;
		while (!done) {

			try {
				URL u = new URL(
						"http://www.movs.ch/TVshows/Year-Any/Genre-Any/Letter-"
								+ l + "/PopularFirst/Page" + pageCounter
								+ ".html");
				is = u.openStream();
				BufferedReader dis = new BufferedReader(new InputStreamReader(
						is));
				String s = "";
				while ((s = dis.readLine()) != null) {

					if (s.contains("href=") && s.contains("src=")
							&& s.contains("title=")) {
						shows.add(s.trim());

					}
				}
			} catch (MalformedURLException mue) {
				System.out.println("Ouch - a MalformedURLException happened.");
				mue.printStackTrace();
				System.exit(1);

			} catch (IOException ioe) {
				System.out.println("Oops- an IOException happened.");
				System.out.println("Failed to connect");
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ioe) {
					}
				}
			}
			// Removing at index i shifts the next row into slot i while i still advances, so the
			// row that follows each removal is skipped unchecked.
			for (int i = 0; i < shows.size(); i++) {
				// Rows are split on double quotes, so a row shaped href="path" ... src="pic" ...
				// alt="title" yields path at index 1, picture at 3 and title at 5. Index 5 exists
				// only when at least six pieces come back.
				String[] arr = shows.get(i).split("\"");
				if (arr.length > 0) {
					if (arr[0].contains("href") && arr[2].contains("img")
							&& arr[4].contains("alt")) {
						String t = arr[1].trim();
						String t1 = arr[3].trim();
						String t2 = arr[5].trim();

						t2 = t2.replace(".", "");
						t2 = t2.replace("online free", "");
						t2.trim();
						// The stored record is "title|pageURL|picURL". substring(5) drops the
						// first five characters of the cleaned alt text and throws when that text
						// is shorter than five characters.
						String combined = (t2.substring(5)) + "|"
								+ "http://www.movs.ch" + t + "|" + t1;
						shows.set(i, combined);
					} else
						shows.remove(i);
				} else
					shows.remove(i);
			}

			// The loop stops only when the last row of a new page equals the last row already
			// kept, which takes a repeated page. A page whose rows all fail to parse never meets
			// this test, so paging goes on.
			if (allshows.size() > 0
					&& shows.size() > 0
					&& shows.get(shows.size() - 1).equalsIgnoreCase(
							allshows.get(allshows.size() - 1)))
				done = true;
			else {

				for (int i = 0; i < shows.size(); i++) {
					allshows.add(shows.get(i));

				}
				pageCounter++;
				shows.clear();
			}
		}
		return allshows;
	}
	private ArrayList<String> nextVideoGetMovies(String l) {

		ArrayList<String> movies = new ArrayList<String>();
		ArrayList<String> allmovies = new ArrayList<String>();
		InputStream is = null;
		boolean done = false;

		int pageCounter = 1;
		while (!done) {

			try {
				URL u = new URL(
						"http://www.movs.ch/Films/Year-Any/Genre-Any/Letter-"
								+ l + "/PopularFirst/Page" + pageCounter
								+ ".html");
				is = u.openStream();
				BufferedReader dis = new BufferedReader(new InputStreamReader(
						is));
				String s = "";
				while ((s = dis.readLine()) != null) {

					if (s.contains("href=") && s.contains("src=")
							&& s.contains("title=")) {
						movies.add(s.trim());

					}
				}
			} catch (MalformedURLException mue) {
				System.out.println("Ouch - a MalformedURLException happened.");
				mue.printStackTrace();
				System.exit(1);

			} catch (IOException ioe) {
				System.out.println("Oops- an IOException happened.");
				System.out.println("Failed to connect");
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ioe) {
					}
				}
			}
			// Movie rows are parsed and stored as "title|pageURL|picURL", the same layout as
			// shows.
			for (int i = 0; i < movies.size(); i++) {
				String[] arr = movies.get(i).split("\"");
				if (arr.length > 0) {
					if (arr[0].contains("href") && arr[2].contains("img")
							&& arr[4].contains("alt")) {
						String t = arr[1].trim();
						String t1 = arr[3].trim();
						String t2 = arr[5].trim();

						t2 = t2.replace(".", "");
						t2 = t2.replace("online free", "");
						t2.trim();
						String combined = (t2.substring(5)) + "|"
								+ "http://www.movs.ch" + t + "|" + t1;
						movies.set(i, combined);
					} else
						movies.remove(i);
				} else
					movies.remove(i);
			}

			// Paging ends the same way as for shows, when a fetched page ends on the row already
			// stored last.
			if (allmovies.size() > 0
					&& movies.size() > 0
					&& movies.get(movies.size() - 1).equalsIgnoreCase(
							allmovies.get(allmovies.size() - 1)))
				done = true;
			else {

				for (int i = 0; i < movies.size(); i++) {
					allmovies.add(movies.get(i));

				}
				pageCounter++;
				movies.clear();
			}
		}
		return allmovies;
	}

	private ArrayList<String> nextVideoGetDetails(String url) {
		ArrayList<String> details = new ArrayList<String>();
		InputStream is = null;
		try {

			boolean found = false;
			URL u = new URL(url);
			is = u.openStream();
			BufferedReader dis = new BufferedReader(new InputStreamReader(
					is));
			String s = "";
			while ((s = dis.readLine()) != null) {

				if (s.contains("<span><strong>Description</strong>")
						|| s.contains("\"numb noscript\"")) {
					details.add(s.trim());

				}
				if (s.contains("imdb.com")) {

					String t = s.split("\"")[1];

					// IMDb ids get a zero after every "tt", then the first "tt0" turns back to
					// "tt", so "tt123" becomes "tt0123" and only later occurrences keep the added
					// zero.
					String temp = t.replace("tt", "tt0").replaceFirst("tt0",
							"tt");

					details.add(temp);

				}
				if (s.contains("class=\"percent\"") && !found) {
					// Only the first rating block is kept. Its value is on the line after the
					// marker, and a marker on the last line gives null and a NullPointerException.
					details.add(dis.readLine().trim());
					found = true;
				}
			}
		} catch (MalformedURLException mue) {
			System.out.println("Ouch - a MalformedURLException happened.");
			mue.printStackTrace();
			System.exit(1);

		} catch (IOException ioe) {
			System.out.println("Oops- an IOException happened.");
			System.out.println("Failed to connect");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
				}
			}

		}
		// Slot 0 must hold the IMDb link or "no", which the picture click handler tests, so a
		// missing link is marked by putting "no" in front.
		if (details.size() > 0 && !details.get(0).contains("imdb"))
			details.add(0, "no");
		for (int i = 2; i < details.size(); i++) {

			try {
				if (i == 2) {
					// Slot 2 should be the description line. Fixed counts of characters are cut
					// from its start and end, and any anchor markup that follows is dropped.
					details.set(i, details.get(i).substring(42,
							details.get(i).length() - 14));
					if (details.get(i).contains("<a"))
						details.set(i, (details.get(i).split("<a")[0]));

				} else {

					String[] arr = details.get(i).split("\"");

					 details.set(i,"http://www.movs.ch" + arr[3] + "|"
							+ arr[4].substring(1).split("</a>")[0].trim());
					

				}

			} catch (Exception e) {
				System.out.println(e.getStackTrace());
			}
		}

		return details;
	}
	
	private ArrayList<String> nextVideoGetEpisodes(String url) {
		ArrayList<String> episodes = new ArrayList<String>();
		InputStream is = null;
		try {

			URL u = new URL(url);
			is = u.openStream();
			BufferedReader dis = new BufferedReader(new InputStreamReader(
					is));
			String s = "";
			while ((s = dis.readLine()) != null) {

				if (s.contains("\"noscript numb\"")) {
					episodes.add(s.trim());
					// Each episode marker line is stored with the line after it, which holds the
					// date, so the list alternates marker and date. Null is not checked at end of
					// stream.
					episodes.add(dis.readLine().trim());

				}

			}
		} catch (MalformedURLException mue) {
			System.out.println("Ouch - a MalformedURLException happened.");
			mue.printStackTrace();
			System.exit(1);

		} catch (IOException ioe) {
			System.out.println("Oops- an IOException happened.");
			System.out.println("Failed to connect");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
				}
			}

		}
		for (int i = 0; i < episodes.size(); i++) {

			try {
				String[] arr = episodes.get(i).split("\"");
				String name = arr[6].substring(1).split("-")[1].trim();
				// Pairs are folded into "pageURL|name(date)" and the date entry is removed, so i
				// then points at the next pair.
				String date = episodes.get(i + 1);

				episodes.set(i, "http://www.movs.ch" + arr[1] + "|"
						+ name.substring(0, name.length() - 12) + "("
						+ date.substring(4, date.length() - 5) + ")");
				episodes.remove(i + 1);
				

			} catch (Exception e) {
				// A failed pair loses both entries, and i is stepped back so the loop's increment
				// lands on the entry that moved into slot i.
				episodes.remove(i);
				episodes.remove(i);
				if(i==0)i=-1;
				else
					i--;
				System.out.println(e.getStackTrace());
			}
		}
	

		return episodes;
	}

}
