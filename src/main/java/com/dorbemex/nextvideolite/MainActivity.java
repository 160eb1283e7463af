/*
 * Builds a browsing screen of alphabetical rows of series and movies, and turns taps into detail,
 * season, episode and link lookups. Each row is filled from a bundled asset list on its own
 * thread. The lookups scrape web pages on background threads and post their results back to the UI
 * thread through mHandler. Opening an entry stores the chosen list and position, fetches its
 * details and fills the seasons or links lists; tapping a link resolves a playable address with
 * getVid and hands it to another app through an ACTION_VIEW intent. Favourites, first-run flags,
 * the unlocked letter range and the picture setting are stored as text files with one entry per
 * line, written by savePreferences and read by getPreferences, which returns null for a missing
 * file. The action bar list, the two letter spinners (through viewEdit) and onBackPressed move
 * between pages, and a Facebook post can unlock one extra letter range.
 */
package com.dorbemex.nextvideolite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that switches rows of horizontal lists through action bar navigation, keeps series and
 * movie favourites, and loads show details off the main thread. It also covers back-button
 * navigation between screens, the exit confirmation dialog that stops background threads and
 * saves settings, the Facebook login state update, and the adapter that fills the video list rows.
 * Lists beginning with "m" (mlistA, mcurrentTitle and the like) mirror the unprefixed series
 * fields for movies; the two sets are kept apart and are not shared.
 */
public class MainActivity extends SherlockActivity implements
		ActionBar.OnNavigationListener {
	/**
	 * Each flipper picks a page by child index. screen holds the top pages chosen in
	 * onNavigationItemSelected: 4 series, 1 movies, 2 favourites, 3 info. seriesScreen and
	 * moviesScreen show a details page at child 1, and onBackPressed moves them to child 3 when it
	 * leaves that page. bottomScreen holds a show's stages: child 1 for episodes and child 2 for
	 * links. onBackPressed goes to child 3 when it steps back from episodes.
	 */
	private ViewFlipper seriesScreen, moviesScreen, screen, bottomScreen;
	/**
	 * login is an image that serves as the Facebook login and logout control; updateButtonImage
	 * sets its picture. displayPic and mdisplayPic show the downloaded poster and take the long
	 * press that toggles favourites. imdbPic and mimdbPic open the IMDb address of the entry being
	 * shown, or show a notice when there is none.
	 */
	private ImageView displayPic, login, imdbPic, mdisplayPic, mimdbPic;
	/**
	 * Text fields of the two details pages. subTitle names the show stage in view (Seasons,
	 * Episodes or Links). description holds the show description, but the links stage overwrites
	 * it with the episode summary, and onBackPressed puts the show text back.
	 */
	private TextView title, description, rating, subTitle, infoText, mtitle,
			mdescription, mrating, msubTitle;

	/**
	 * Series rows, one per letter from A to Z. A row gets an adapter only when its loader thread
	 * posts back, and viewEdit keeps one five-letter range of them visible at a time.
	 */
	private HorizontalListView listviewA, listviewB, listviewC, listviewD;
	private HorizontalListView listviewE, listviewF, listviewG, listviewH;
	private HorizontalListView listviewI, listviewJ, listviewK, listviewL;
	private HorizontalListView listviewM, listviewN, listviewO, listviewP;
	private HorizontalListView listviewQ, listviewR, listviewS, listviewT;
	private HorizontalListView listviewU, listviewV, listviewW, listviewX;
	/**
	 * Favourite rows on page 2 of screen. listview_fav_movies gets a new adapter over moviesFavs
	 * each time the favourites page is chosen, so it shows the list as it stands at that moment.
	 */
	private HorizontalListView listviewY, listviewZ, listview_fav_movies,
			listview_movies_search;

	/**
	 * The first two stages of a show. Tapping a season fetches its episodes into episodesListView,
	 * and tapping an episode fetches its links into linksListView.
	 */
	private ListView seasonsListView, episodesListView;
	/**
	 * Rows here are labels built from currentLinksList starting at entry 1, so row n stands for
	 * entry n + 1 of that list.
	 */
	private ListView linksListView;

	/**
	 * Movie rows, one per letter. They are filled and shown the same way as the series rows, but
	 * by the movie loader chain.
	 */
	private HorizontalListView mlistviewA, mlistviewB, mlistviewC, mlistviewD;
	private HorizontalListView mlistviewE, mlistviewF, mlistviewG, mlistviewH;
	private HorizontalListView mlistviewI, mlistviewJ, mlistviewK, mlistviewL;
	private HorizontalListView mlistviewM, mlistviewN, mlistviewO, mlistviewP;
	private HorizontalListView mlistviewQ, mlistviewR, mlistviewS, mlistviewT;
	private HorizontalListView mlistviewU, mlistviewV, mlistviewW, mlistviewX;
	/**
	 * listview_fav_series gets a new adapter over seriesFavs on each visit to the favourites page,
	 * just like the movie favourites row.
	 */
	private HorizontalListView mlistviewY, mlistviewZ, listview_fav_series,
			listview_series_search;

	/**
	 * Movie link rows, built from mcurrentVideoDetails starting at entry 3, so row n stands for
	 * entry n + 3. Language headers appear as rows of their own.
	 */
	private ListView mlinksListView;

	/**
	 * Both spinners get the same eight-label adapter and the same kind of handler. A range chosen
	 * on either one calls viewEdit, which changes the series rows and the movie rows together.
	 */
	private Spinner seriesSpinner, moviesSpinner;

	/**
	 * Visible only while the Facebook session is valid, as set by updateButtonImage. Tapping it
	 * opens the feed dialog, and a completed post can unlock one letter range.
	 */
	private Button postButton;
	/**
	 * List rows draw pictures only while this box is checked, and the adapter reads it each time a
	 * row is drawn. Its state is loaded from the settings file at start and written back when the
	 * user confirms exit.
	 */
	private CheckBox picCheckBox;

	/**
	 * Labels of the action bar navigation list. adapterlist is built from the same array resource,
	 * so their positions match.
	 */
	private String[] selections;

	/**
	 * Activity-private preferences holding the Facebook access token and its expiry time, read in
	 * onCreate and rewritten on login and logout.
	 */
	private SharedPreferences sp;

	/**
	 * Search box inside the action bar item. It is assigned in onCreateOptionsMenu, so it stays
	 * null until the menu has been built; onNavigationItemSelected calls methods on it.
	 */
	private EditText search;

	/**
	 * Created while the activity is constructed on the main thread, so every runnable posted to it
	 * runs on the UI thread. Background loaders post to it whenever they need to touch a view.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Fields of the series entry being shown, set by populateShowDetails. The picture thread reads
	 * currentPicURL when it runs, and currentTitle is written to the details page once the details
	 * arrive.
	 */
	private String currentTitle = "", currentPicURL = "", currentPicUID = "";
	/**
	 * Movie counterparts of the three fields above, set by populateMovieDetails and read by its
	 * picture thread and its details runnable.
	 */
	private String mcurrentTitle = "", mcurrentPicURL = "", mcurrentPicUID = "";

	/**
	 * onSeries starts true, so the series state is the active one until it is switched.
	 * fToJ, kToO and pToT gate navigation positions 1, 2 and 3 in viewEdit; while false, those
	 * positions only show a message and change no list.
	 */
	private boolean onSeries = true, disableBackButton = false,
			disablePictures = false, fToJ = false, kToO = false, pToT = false;

	/**
	 * Series entries per letter, read from the asset files named listA to listZ. Each loader
	 * replaces its field with a new list. The click listeners read the field when tapped, so they
	 * index the same list their row's adapter was built on. listZ being non-empty is taken
	 * elsewhere as a sign that the series chain has finished.
	 */
	private ArrayList<String> listA = new ArrayList<String>(),
			listB = new ArrayList<String>(), listC = new ArrayList<String>(),
			listD = new ArrayList<String>(), listE = new ArrayList<String>(),
			listF = new ArrayList<String>(), listG = new ArrayList<String>(),
			listH = new ArrayList<String>(), listI = new ArrayList<String>(),
			listJ = new ArrayList<String>(), listK = new ArrayList<String>(),
			listL = new ArrayList<String>(), listM = new ArrayList<String>(),
			listN = new ArrayList<String>(), listO = new ArrayList<String>(),
			listP = new ArrayList<String>(), listQ = new ArrayList<String>(),
			listR = new ArrayList<String>(), listS = new ArrayList<String>(),
			listT = new ArrayList<String>(), listU = new ArrayList<String>(),
			listV = new ArrayList<String>(), listW = new ArrayList<String>(),
			listX = new ArrayList<String>(), listY = new ArrayList<String>(),
			listZ = new ArrayList<String>();

	/**
	 * Movie entries per letter, read from mlistA to mlistZ the same way. mlistZ being non-empty
	 * marks the end of the movie chain for onNavigationItemSelected and onBackPressed.
	 */
	private ArrayList<String> mlistA = new ArrayList<String>(),
			mlistB = new ArrayList<String>(), mlistC = new ArrayList<String>(),
			mlistD = new ArrayList<String>(), mlistE = new ArrayList<String>(),
			mlistF = new ArrayList<String>(), mlistG = new ArrayList<String>(),
			mlistH = new ArrayList<String>(), mlistI = new ArrayList<String>(),
			mlistJ = new ArrayList<String>(), mlistK = new ArrayList<String>(),
			mlistL = new ArrayList<String>(), mlistM = new ArrayList<String>(),
			mlistN = new ArrayList<String>(), mlistO = new ArrayList<String>(),
			mlistP = new ArrayList<String>(), mlistQ = new ArrayList<String>(),
			mlistR = new ArrayList<String>(), mlistS = new ArrayList<String>(),
			mlistT = new ArrayList<String>(), mlistU = new ArrayList<String>(),
			mlistV = new ArrayList<String>(), mlistW = new ArrayList<String>(),
			mlistX = new ArrayList<String>(), mlistY = new ArrayList<String>(),
			mlistZ = new ArrayList<String>();

	private ArrayList<String> seasonsList = new ArrayList<String>(),
			episodesList = new ArrayList<String>();

	/**
	 * One "episode url|name(date)" entry per episode of the chosen season, from
	 * nextVideoGetEpisodes. Row n of episodesListView shows the text after the bar of entry n, and
	 * a tap on it passes the text before the bar to nextVideoGetLinks.
	 */
	private ArrayList<String> currentEpisodesList = new ArrayList<String>();

	/**
	 * Details of the chosen show as returned by nextVideoGetDetails. Index 0 is the IMDb address
	 * or "no", 1 the rating, 2 the description, and each later entry is a "season url|season name"
	 * pair.
	 */
	private ArrayList<String> currentVideoDetails = new ArrayList<String>();

	/**
	 * The list and position last opened by populateShowDetails and populateMovieDetails. A long
	 * press on the details picture toggles that same entry in favourites. Both lists are null
	 * until an entry has been opened.
	 */
	private ArrayList<String> currentSeriesList;
	private ArrayList<String> currentMoviesList;

	/**
	 * Season page addresses in the same order as the season rows, so the row position of a tap is
	 * the index into this list.
	 */
	private ArrayList<String> currentSeasonsList = new ArrayList<String>();
	/**
	 * Result of nextVideoGetLinks for the tapped episode: index 0 is the summary text, followed by
	 * converted player addresses and language headers in page order.
	 */
	private ArrayList<String> currentLinksList = new ArrayList<String>();

	/**
	 * One loader thread per letter row, series first and then movies. a, b and c (and ma, mb and
	 * mc) are started in onCreate. Each later group is started by one loader of the group before
	 * it, once that loader's row is set. unloadAndExitApp interrupts these threads and sets the
	 * fields to null, and the null checks in the chain then keep the next group from starting.
	 */
	private Thread mThread, aThread, bThread, cThread, dThread, eThread,
			fThread, gThread, hThread, iThread, jThread, kThread, lThread,
			nThread, oThread, pThread, qThread, rThread, sThread, tThread,
			uThread, vThread, wThread, xThread, yThread, zThread,
			mbThread, mcThread, mdThread, meThread, mfThread, mgThread,
			mhThread, miThread, mjThread, mkThread, mlThread, mmThread,
			mnThread, moThread, mpThread, mqThread, mrThread, msThread,
			mtThread, muThread, mvThread, mwThread, mxThread, myThread,
			mzThread, maThread;

	/**
	 * Movie details from nextVideoGetMovieLinks. populateMovieDetails reads 0 as the IMDb address
	 * or "no", 1 as the rating and 2 as the description. Entries from 3 on are player addresses
	 * and language headers.
	 */
	private ArrayList<String> mcurrentVideoDetails = new ArrayList<String>();
	/**
	 * Movie favourites, stored as full list entries. moviesFavs(list, pos) compares them
	 * case-insensitively and saves the whole list to the moviesFavs file after every change.
	 */
	private ArrayList<String> moviesFavs = new ArrayList<String>();
	/**
	 * Series favourites in the same form. The favourites page sorts this list in place before
	 * showing it.
	 */
	private ArrayList<String> seriesFavs = new ArrayList<String>();
	private ArrayList<String> seriesSearchList = new ArrayList<String>();
	private ArrayList<String> moviesSearchList = new ArrayList<String>();

	/**
	 * Holds a single entry, "on" or "off", for the picture checkbox. onCreate reads it and
	 * unloadAndExitApp overwrites it.
	 */
	private ArrayList<String> settings = new ArrayList<String>();

	/**
	 * Backs the action bar list navigation. Its positions are the cases handled in
	 * onNavigationItemSelected.
	 */
	private ArrayAdapter<CharSequence> adapterlist;

	/**
	 * currentSeriesPosition and currentMoviesPosition belong with currentSeriesList and
	 * currentMoviesList. The two counts are summed by the loader threads and used only in the log
	 * lines written when a chain ends.
	 */
	private int currentSeriesPosition, currentMoviesPosition,
			seriesCount = 0, moviesCount = 0;

	/**
	 * Shared by both picture download threads. Each thread sets it and then posts a runnable that
	 * reads it, so the image shown is whatever the field holds when that runnable runs.
	 */
	private Bitmap bmp = null;

    /**
     * Wires every view, reads the saved state, restores the Facebook session and starts the first
     * row loaders. Nothing here waits for a loader; each loader posts its adapter back through
     * mHandler after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before the content view is set, so this call comes
        // ahead of setContentView. It enables the indeterminate indicator that the rest of the
        // class switches with setSupportProgressBarIndeterminateVisibility.
        requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        // The same long toast is queued twice, and the second one waits for the first to end, so
        // the notice stays on screen for two long durations.
        Toast.makeText(this, "Please check out Info tab before you use this app", Toast.LENGTH_LONG).show();

        Toast.makeText(this, "Please check out Info tab before you use this app", Toast.LENGTH_LONG).show();

        // Every row view has to be found here, before the loaders and listeners below are built,
        // because those closures read these fields later.
        listviewA = (HorizontalListView) findViewById(R.id.listview_a);
        listviewB = (HorizontalListView) findViewById(R.id.listview_b);
        listviewC = (HorizontalListView) findViewById(R.id.listview_c);
        listviewD = (HorizontalListView) findViewById(R.id.listview_d);
        listviewE = (HorizontalListView) findViewById(R.id.listview_e);
        listviewF = (HorizontalListView) findViewById(R.id.listview_f);
        listviewG = (HorizontalListView) findViewById(R.id.listview_g);
        listviewH = (HorizontalListView) findViewById(R.id.listview_h);
        listviewI = (HorizontalListView) findViewById(R.id.listview_i);
        listviewJ = (HorizontalListView) findViewById(R.id.listview_j);
        listviewK = (HorizontalListView) findViewById(R.id.listview_k);
        listviewL = (HorizontalListView) findViewById(R.id.listview_l);
        listviewM = (HorizontalListView) findViewById(R.id.listview_m);
        listviewN = (HorizontalListView) findViewById(R.id.listview_n);
        listviewO = (HorizontalListView) findViewById(R.id.listview_o);
        listviewP = (HorizontalListView) findViewById(R.id.listview_p);
        listviewQ = (HorizontalListView) findViewById(R.id.listview_q);
        listviewR = (HorizontalListView) findViewById(R.id.listview_r);
        listviewS = (HorizontalListView) findViewById(R.id.listview_s);
        listviewT = (HorizontalListView) findViewById(R.id.listview_t);
        listviewU = (HorizontalListView) findViewById(R.id.listview_u);
        listviewV = (HorizontalListView) findViewById(R.id.listview_v);
        listviewW = (HorizontalListView) findViewById(R.id.listview_w);
        listviewX = (HorizontalListView) findViewById(R.id.listview_x);
        listviewY = (HorizontalListView) findViewById(R.id.listview_y);
        listviewZ = (HorizontalListView) findViewById(R.id.listview_z);

        mlistviewA = (HorizontalListView) findViewById(R.id.mlistview_a);
        mlistviewB = (HorizontalListView) findViewById(R.id.mlistview_b);
        mlistviewC = (HorizontalListView) findViewById(R.id.mlistview_c);
        mlistviewD = (HorizontalListView) findViewById(R.id.mlistview_d);
        mlistviewE = (HorizontalListView) findViewById(R.id.mlistview_e);
        mlistviewF = (HorizontalListView) findViewById(R.id.mlistview_f);
        mlistviewG = (HorizontalListView) findViewById(R.id.mlistview_g);
        mlistviewH = (HorizontalListView) findViewById(R.id.mlistview_h);
        mlistviewI = (HorizontalListView) findViewById(R.id.mlistview_i);
        mlistviewJ = (HorizontalListView) findViewById(R.id.mlistview_j);
        mlistviewK = (HorizontalListView) findViewById(R.id.mlistview_k);
        mlistviewL = (HorizontalListView) findViewById(R.id.mlistview_l);
        mlistviewM = (HorizontalListView) findViewById(R.id.mlistview_m);
        mlistviewN = (HorizontalListView) findViewById(R.id.mlistview_n);
        mlistviewO = (HorizontalListView) findViewById(R.id.mlistview_o);
        mlistviewP = (HorizontalListView) findViewById(R.id.mlistview_p);
        mlistviewQ = (HorizontalListView) findViewById(R.id.mlistview_q);
        mlistviewR = (HorizontalListView) findViewById(R.id.mlistview_r);
        mlistviewS = (HorizontalListView) findViewById(R.id.mlistview_s);
        mlistviewT = (HorizontalListView) findViewById(R.id.mlistview_t);
        mlistviewU = (HorizontalListView) findViewById(R.id.mlistview_u);
        mlistviewV = (HorizontalListView) findViewById(R.id.mlistview_v);
        mlistviewW = (HorizontalListView) findViewById(R.id.mlistview_w);
        mlistviewX = (HorizontalListView) findViewById(R.id.mlistview_x);
        mlistviewY = (HorizontalListView) findViewById(R.id.mlistview_y);
        mlistviewZ = (HorizontalListView) findViewById(R.id.mlistview_z);

        login = (ImageView) findViewById(R.id.login);
        postButton = (Button) findViewById(R.id.postButton);

        listview_fav_series = (HorizontalListView) findViewById(R.id.listview_fav_series);
        listview_fav_movies = (HorizontalListView) findViewById(R.id.listview_fav_movies);

        listview_series_search = (HorizontalListView) findViewById(R.id.listview_series_search);
        listview_movies_search = (HorizontalListView) findViewById(R.id.listview_movies_search);

        picCheckBox = (CheckBox) findViewById(R.id.picCheckBox);

        displayPic = (ImageView) findViewById(R.id.displayPic);
        imdbPic = (ImageView) findViewById(R.id.imdbPic);
        title = (TextView) findViewById(R.id.title);
        rating = (TextView) findViewById(R.id.rating);
        description = (TextView) findViewById(R.id.description);
        subTitle = (TextView) findViewById(R.id.subTitle);

        seasonsListView = (ListView) findViewById(R.id.seasonsListView);
        episodesListView = (ListView) findViewById(R.id.episodesListView);
        linksListView = (ListView) findViewById(R.id.linksListView);

        bottomScreen = (ViewFlipper) findViewById(R.id.bottomScreen);
        screen = (ViewFlipper) findViewById(R.id.screen);
        seriesScreen = (ViewFlipper) findViewById(R.id.seriesScreen);

        mdisplayPic = (ImageView) findViewById(R.id.mdisplayPic);
        mimdbPic = (ImageView) findViewById(R.id.mimdbPic);
        mtitle = (TextView) findViewById(R.id.mtitle);
        mrating = (TextView) findViewById(R.id.mrating);
        mdescription = (TextView) findViewById(R.id.mdescription);

        mlinksListView = (ListView) findViewById(R.id.mlinksListView);

        moviesScreen = (ViewFlipper) findViewById(R.id.moviesScreen);

        seriesSpinner = (Spinner) findViewById(R.id.seriesSpinner);
        moviesSpinner = (Spinner) findViewById(R.id.moviesSpinner);

        infoText = (TextView) findViewById(R.id.infoText);

        selections = getResources().getStringArray(R.array.selections);
        // The navigation adapter uses the action bar's themed context and the ActionBarSherlock
        // spinner layouts for its items and drop-down rows.
        adapterlist = ArrayAdapter.createFromResource(
                getSupportActionBar().getThemedContext(), R.array.selections,
                R.layout.sherlock_spinner_item);
        adapterlist.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

        // List navigation mode replaces the bar title with a drop-down. Because this activity is
        // passed as the callback, every choice arrives in onNavigationItemSelected.
        getSupportActionBar().setNavigationMode(
                ActionBar.NAVIGATION_MODE_LIST);

        getSupportActionBar().setListNavigationCallbacks(adapterlist, this);

        // All four vertical lists get a dark grey background. A tapped link row is later repainted
        // light grey, so used links stand out against it.
        linksListView.setBackgroundColor(Color.DKGRAY);
        mlinksListView.setBackgroundColor(Color.DKGRAY);
        seasonsListView.setBackgroundColor(Color.DKGRAY);
        episodesListView.setBackgroundColor(Color.DKGRAY);

        // First-run notice. getPreferences returns null only when the file is missing or cannot be
        // read. Saving an empty list on dismiss therefore creates the file, and the notice is not
        // shown on later starts.
        if (getPreferences("displayedd") == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    this);
            dialog.setTitle("Important Notice!");
            dialog.setMessage("First screen pictures are now disabled by default since it caused the app to crash for lower end devices. If you want to enable it, What you need to do is force stop the app through settings, then launch the app, check box to enable pictures and THEN Quit out and relaunch it. Do this only if you believe your phone has very good memory space/RAM.");
            dialog.setNeutralButton("I understand", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    savePreferences(
                            "displayedd", new ArrayList<String>());
                }
            });
            dialog.show();
        }


        // Each of these reads is null when its file has never been written. The branches below
        // create the settings and favourites files in that case.
        seriesFavs = getPreferences("seriesFavs");
        moviesFavs = getPreferences("moviesFavs");
        settings = getPreferences("settings");
        // The posted file holds the one range chosen after a Facebook post. Its first line sets
        // the matching one of the three flags that viewEdit checks for positions 1 to 3.
        ArrayList<String> posted = getPreferences("posted");
        if (posted != null) {
            if (posted.get(0).equals("F-J")) {
                fToJ = true;
            } else if (posted.get(0).equals("K-O")) {
                kToO = true;
            } else if (posted.get(0).equals("P-T")) {
                pToT = true;
            }
        }

        // A first run only creates the settings file with "on", leaving the checkbox as the layout
        // sets it. Later runs set the checkbox from the file's first line.
        if (settings == null) {

            settings = new ArrayList<String>();
            settings.add("on");
            savePreferences("settings", settings);
        } else {

            if (settings.get(0).equals("on")) {
                picCheckBox.setChecked(true);
            } else {
                picCheckBox.setChecked(false);
            }
        }

        // Entries whose trimmed text is under three characters, such as blank lines, are dropped.
        // After each removal i steps back, so the entry shifted into slot i is checked too: ["",
        // "Foo|u|p"] loses index 0 and then keeps "Foo|u|p". The cleaned list is saved only at the
        // next favourites change.
        if (seriesFavs == null) {
            seriesFavs = new ArrayList<String>();
            savePreferences("seriesFavs", seriesFavs);
        } else {
            for (int i = 0; i < seriesFavs.size(); i++) {
                if (seriesFavs.get(i).trim().length() < 3) {
                    seriesFavs.remove(i);
                    i--;
                }
            }
        }
        // Same pruning for movie favourites: short entries are removed in memory, and the file is
        // rewritten only when a movie favourite is next toggled.
        if (moviesFavs == null) {
            moviesFavs = new ArrayList<String>();
            savePreferences("moviesFavs", moviesFavs);
        } else {
            for (int i = 0; i < moviesFavs.size(); i++) {
                if (moviesFavs.get(i).trim().length() < 3) {
                    moviesFavs.remove(i);
                    i--;
                }
            }
        }


        // Utility.fb and Utility.asyncRunner are reached through the class name, so they are
        // static. Every class that reads them uses the session created here.
        Utility.fb = new Facebook("YOUR_FACEBOOK_APP_ID");
        Utility.asyncRunner = new AsyncFacebookRunner(Utility.fb);

        // Restore a saved Facebook session
        sp = getPreferences(Context.MODE_PRIVATE);
        // The log records only whether a token exists, never its value.
        String access_token = sp.getString("access_token", null);
        Log.i("", "ACESS TOKEN: " + (access_token != null ? "present" : "none"));
        // A stored expiry of 0 means none was saved. The logout branch writes 0 back, so after
        // logout the restore looks the same as on a first run.
        long expires = sp.getLong("access_expires", 0);
        if (access_token != null) {
            Utility.fb.setAccessToken(access_token);
        }
        if (expires != 0) {
            Utility.fb.setAccessExpires(expires);
        }


        // Sets the login image and the post button from the restored session before the user can
        // tap either one.
        updateButtonImage();
        // Toggles the session. A valid session is logged out and its saved token and expiry are
        // cleared. Otherwise authorize starts a login; onActivityResult must pass the result on
        // through authorizeCallback for the listener below to be called.
        login.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Utility.fb.isSessionValid()) {
                    try {
                        Utility.fb.logout(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("access_token", null);
                        editor.putLong("access_expires", 0);
                        editor.commit();
                        updateButtonImage();
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(MainActivity.this, "session is valid", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(MainActivity.this, "session is not valid, loging in", Toast.LENGTH_LONG).show();
                    Utility.fb.authorize(MainActivity.this, new String[]{"email", "user_about_me"}, new DialogListener() {

                        @Override
                        public void onComplete(Bundle values) {
                            // A successful login saves the token and its expiry, so the next
                            // onCreate can restore the session without asking again.
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("access_token", Utility.fb.getAccessToken());
                            editor.putLong("access_expires", Utility.fb.getAccessExpires());
                            editor.commit();
                            updateButtonImage();
                        }

                        @Override
                        public void onFacebookError(FacebookError e) {
                            Toast.makeText(MainActivity.this, "fbError", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(DialogError e) {
                            Toast.makeText(MainActivity.this, "onError", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(MainActivity.this, "onCancel", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // Opens the Facebook feed dialog with a fixed message. The first completed post lets the
        // user unlock one letter range. Posts after a range has been saved only show a notice and
        // open the app's store page.
        postButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("name", "Download App Here");
                params.putString("caption", "NextVideo App");
                params.putString("description", "Watch 8000+ TV Series & 48,000+ Movies that run inside your phone using it's video player 4 free - no subscription, (No Browser Involved!). Support page at www.videoapp-support.example");
                params.putString("link", "https://play.google.com/store/apps/details?id=com.example.videoapp");
                params.putString("picture", "http://i47.tinypic.com/2v9yhko.png");

                Utility.fb.dialog(MainActivity.this, "feed", params, new DialogListener() {

                    @Override
                    public void onFacebookError(FacebookError e) {

                    }

                    @Override
                    public void onError(DialogError e) {

                    }

                    @Override
                    public void onComplete(Bundle values) {
                        // An empty result bundle is treated as a cancelled post, so no unlock is
                        // offered.
                        if (values.isEmpty()) {
                            Toast.makeText(
                                    MainActivity.this,
                                    "canceled.",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // The choice dialog appears only while no posted file exists, so at
                            // most one range is ever saved, and onCreate reads exactly that one
                            // back.
                            if (getPreferences("posted") == null) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        MainActivity.this);
                                dialog.setTitle("Which letters would you like to unlock?");
                                dialog.setNegativeButton("F-J", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Each button saves its range as the file's only line and
                                        // sets the matching flag at once, so viewEdit accepts that
                                        // range without a restart.
                                        ArrayList<String> choice = new ArrayList<String>();
                                        choice.add("F-J");
                                        fToJ = true;
                                        savePreferences("posted", choice);
                                        Toast.makeText(
                                                MainActivity.this,
                                                "Letters F-J is now selectable",
                                                Toast.LENGTH_LONG).show();

                                        dialog.dismiss();

                                    }
                                });
                                dialog.setPositiveButton("K-O", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<String> choice = new ArrayList<String>();
                                        choice.add("K-O");
                                        kToO = true;
                                        savePreferences("posted", choice);
                                        Toast.makeText(
                                                MainActivity.this,
                                                "Letters K-O is now selectable",
                                                Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        MainActivity.super.onBackPressed();
                                    }
                                });
                                dialog.setNeutralButton("P-T", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<String> choice = new ArrayList<String>();
                                        choice.add("P-T");
                                        pToT = true;
                                        savePreferences("posted", choice);
                                        Toast.makeText(
                                                MainActivity.this,
                                                "Letters P-T is now selectable",
                                                Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                Toast.makeText(
                                        MainActivity.this,
                                        "You have already unlocked more letters, get full version to unlock everything else?",
                                        Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.videoapp"));
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                });


            }
        });

        infoText.setText("There is a selection of up to 48,000+ movies and up to 8,000+ series in this app. However, to play these videos you need to have media players installed on your device capable of playing .flv files. Below is a list of suggested media players that can be downloaded on google play:\n\n" + "MX Player\nMoboPlayer\nVPlayer\nDice Player\nBsPlayer\n\nThe " + "pictures for the videos might not show up on the first page until you scroll backwards after scrolling forward first.\n\n" + "If the app crashes/quits unexpectedly when scrolling through the list, it is because your device doesn't have a high enough memory capacity to cache and uncache the pictures. " + "Simply uncheck the box at the top to disable pictures on the list, then quit the app and relaunch to avoid the crashing OR just use the \"search\" option if you can't live without the pictures.\n\nFavorites:\n" +
                "To add a show/movie to favorites, simply select the show/movie and then on the next page, long press on the picture of the show/movie.\n\n" + "From to time the video streaming sites may change the layout or backend of their website causing an error while downloading " + "the video link details. If this occurs simply send an email to support@videoapp-support.example to have this " + "problem fixed immediately- posting a negative and unconstructive comment does not benefit anyone and we cannot reply directly to a comment.\n\n" +
                "Pro & Lite Version:\n" + "The lite version has the search option locked and some of the letters of the videos to select from locked aswell(more can be unlocked by making a post to facebook from the app). " +
                "It also has ads. Pro version has no restrictions and no ads.\n\nSupport page can be found at: www.videoapp-support.example \nYou can also navigate to this page by long pressing on this info page text.\n" +
                "This app can be moved to your sd card to save space\n\nDMCA Notice:\n" + "NextVideo, its owner(s) or its developer(s), do not own, host, store, share, or distribute any content, video or otherwise, whatsoever.\n" +
                "NextVideo simply provides a tool for its users to locate videos that already exist on many online video and file sharing service websites. Because NextVideo does not store any information, we cannot directly remove content that appears in the application. However, if you are the copyright owner of content that appears in NextVideo app, or any online sharing site, and you did not authorize the use of the content, there are steps that you can take to have the content removed AND you can send an email to support@videoapp-support.example with valid credentials and the name of the show/movie, hosting link name, and we will remove it from the search algorithm. The link aggregate sites are DMCA complaint and are categorized as online service providers by that act. You may have infringing content removed by notifying them through their respective websites:for example: TV Links (http://www.tv-links.eu/tos.html#dmca).");

        // A long press on the info text opens the support page in a browser. Returning false
        // leaves the long click unconsumed.
        infoText.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.videoapp-support.example"));
                Toast.makeText(MainActivity.this, "Like us!", Toast.LENGTH_LONG).show();
                startActivity(intent);
                return false;
            }
        });
        // The indicator stays on until a loader chain reaches its last row, or until
        // onNavigationItemSelected or onBackPressed change it.
        setSupportProgressBarIndeterminateVisibility(true);
        // The labels follow the positions viewEdit handles: 0 A-E, 1 F-J, 2 K-O, 3 P-T, and 4 to 7
        // for the ranges that only show a lock notice.
        List<String> spinList = new ArrayList<String>();
        spinList.add("Letters A-E");
        spinList.add("Letters F-J");
        spinList.add("Letters K-O");
        spinList.add("Letters P-T");
        spinList.add("Letters U-Z");
        spinList.add("Letters A--N");
        spinList.add("Letters O--Z");
        spinList.add("Letters A---Z");


        // One adapter object serves both spinners, so both always offer the same eight labels in
        // the same order.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        seriesSpinner.setAdapter(dataAdapter);
        moviesSpinner.setAdapter(dataAdapter);


        // Every selection goes to viewEdit with its position. viewEdit changes series and movie
        // rows alike, whichever spinner was used.
        seriesSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                viewEdit(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        moviesSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long arg3) {
                viewEdit(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Applies position 0 before any row has loaded, so only the rows of the first range start
        // visible while their adapters are still empty.
        viewEdit(0);

        // Lists load on background threads; some loaders start the next group of loaders once their list is shown.
        aThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // getList reads an asset file, so it runs on this thread. Views may be touched
                // only inside the runnable posted to mHandler.
                listA = getList("listA");
                seriesCount += listA.size();
                // Posting moves the adapter change to the UI thread. The adapter wraps the new
                // list object that was just assigned to listA.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewA.setAdapter(new VideoListAdapter(MainActivity.this, listA));
                    }
                });

            }
        });
        // Rows A, B and C load in parallel from the start. The later letters wait for the chain
        // that begins in cThread.
        aThread.start();

        // The listener reads listA when it is tapped, after the loader has replaced the field, so
        // position indexes the loaded entries that the row shows.
        listviewA.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listA, position);
            }
        });

        // A long press toggles the entry in series favourites. Returning false does not consume
        // the long press.
        listviewA.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listA, position);
                return false;
            }
        });

        bThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listB = getList("listB");
                seriesCount += listB.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewB.setAdapter(new VideoListAdapter(MainActivity.this, listB));
                    }
                });
            }
        });
        bThread.start();

        listviewB.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listB, position);
            }
        });

        listviewB.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listB, position);
                return false;
            }
        });

        // Besides setting row C, this loader's posted runnable starts the D, E and F loaders. That
        // runnable runs on the UI thread only after onCreate has returned and assigned those
        // fields, so the null check passes unless unloadAndExitApp has already cleared them.
        cThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listC = getList("listC");
                seriesCount += listC.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewC.setAdapter(new VideoListAdapter(MainActivity.this, listC));
                        if (dThread != null && eThread != null && fThread != null) {
                            dThread.start();
                            eThread.start();
                            fThread.start();
                        }
                    }
                });
            }
        });
        // cThread starts before dThread, eThread and fThread are created further down. The chain
        // depends on its posted runnable reading those fields later, not now.
        cThread.start();

        listviewC.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listC, position);
            }
        });

        listviewC.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listC, position);
                return false;
            }
        });

        // Created here but started only by cThread's posted runnable. Starting it a second time
        // would throw IllegalThreadStateException, and the chain starts each group only once.
        dThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listD = getList("listD");
                seriesCount += listD.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewD.setAdapter(new VideoListAdapter(MainActivity.this, listD));
                    }
                });
            }
        });

        // Row D's listeners are attached now, before its loader has run. No taps can reach the row
        // until its adapter is set.
        listviewD.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listD, position);
            }
        });

        listviewD.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listD, position);
                return false;
            }
        });

        eThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listE = getList("listE");
                seriesCount += listE.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewE.setAdapter(new VideoListAdapter(MainActivity.this, listE));
                    }
                });
            }
        });

        listviewE.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listE, position);
            }
        });

        listviewE.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listE, position);
                return false;
            }
        });

        // Row F's loader runs alongside D and E. Once row F is set, it starts G, H and I, so each
        // group begins as soon as this one loader posts back, even if its two siblings are still
        // reading.
        fThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listF = getList("listF");
                seriesCount += listF.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewF.setAdapter(new VideoListAdapter(MainActivity.this, listF));
                        if (gThread != null && hThread != null && iThread != null) {
                            gThread.start();
                            hThread.start();
                            iThread.start();
                        }
                    }
                });
            }
        });

        listviewF.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listF, position);
            }
        });

        listviewF.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listF, position);
                return false;
            }
        });

        gThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listG = getList("listG");
                seriesCount += listG.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewG.setAdapter(new VideoListAdapter(MainActivity.this, listG));
                    }
                });
            }
        });

        listviewG.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listG, position);
            }
        });

        listviewG.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listG, position);
                return false;
            }
        });

        hThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listH = getList("listH");
                seriesCount += listH.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewH.setAdapter(new VideoListAdapter(MainActivity.this, listH));
                    }
                });
            }
        });

        listviewH.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listH, position);
            }
        });

        listviewH.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listH, position);
                return false;
            }
        });

        iThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listI = getList("listI");
                seriesCount += listI.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewI.setAdapter(new VideoListAdapter(MainActivity.this, listI));
                        if (jThread != null && kThread != null && lThread != null) {
                            jThread.start();
                            kThread.start();
                            lThread.start();
                        }

                    }
                });
            }
        });

        listviewI.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listI, position);
            }
        });

        listviewI.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listI, position);
                return false;
            }
        });

        jThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listJ = getList("listJ");
                seriesCount += listJ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewJ.setAdapter(new VideoListAdapter(MainActivity.this, listJ));
                    }
                });
            }
        });

        listviewJ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listJ, position);
            }
        });

        listviewJ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listJ, position);
                return false;
            }
        });

        kThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listK = getList("listK");
                seriesCount += listK.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewK.setAdapter(new VideoListAdapter(MainActivity.this, listK));
                    }
                });
            }
        });

        listviewK.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listK, position);
            }
        });

        listviewK.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listK, position);
                return false;
            }
        });

        // Row L's loader starts M, N and O once row L is set.
        lThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listL = getList("listL");
                seriesCount += listL.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewL.setAdapter(new VideoListAdapter(MainActivity.this, listL));
                        if (mThread != null && nThread != null && oThread != null) {
                            mThread.start();
                            nThread.start();
                            oThread.start();
                        }
                    }
                });
            }
        });

        listviewL.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listL, position);
            }
        });

        listviewL.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listL, position);
                return false;
            }
        });

        mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listM = getList("listM");
                seriesCount += listM.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewM.setAdapter(new VideoListAdapter(MainActivity.this, listM));
                    }
                });
            }
        });

        listviewM.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listM, position);
            }
        });

        listviewM.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listM, position);
                return false;
            }
        });

        nThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listN = getList("listN");
                seriesCount += listN.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewN.setAdapter(new VideoListAdapter(MainActivity.this, listN));
                    }
                });
            }
        });

        listviewN.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listN, position);
            }
        });

        listviewN.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listN, position);
                return false;
            }
        });

        // Row O's loader starts P, Q and R once row O is set.
        oThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listO = getList("listO");
                seriesCount += listO.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewO.setAdapter(new VideoListAdapter(MainActivity.this, listO));
                        if (pThread != null && qThread != null && rThread != null) {
                            pThread.start();
                            qThread.start();
                            rThread.start();
                        }
                    }
                });
            }
        });

        listviewO.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listO, position);
            }
        });

        listviewO.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listO, position);
                return false;
            }
        });

        pThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listP = getList("listP");
                seriesCount += listP.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewP.setAdapter(new VideoListAdapter(MainActivity.this, listP));
                    }
                });
            }
        });

        listviewP.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listP, position);
            }
        });

        listviewP.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listP, position);
                return false;
            }
        });

        qThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listQ = getList("listQ");
                seriesCount += listQ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewQ.setAdapter(new VideoListAdapter(MainActivity.this, listQ));
                    }
                });
            }
        });

        listviewQ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listQ, position);
            }
        });

        listviewQ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listQ, position);
                return false;
            }
        });

        // Row R's loader starts S, T and U once row R is set.
        rThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listR = getList("listR");
                seriesCount += listR.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewR.setAdapter(new VideoListAdapter(MainActivity.this, listR));
                        if (sThread != null && tThread != null && uThread != null) {
                            sThread.start();
                            tThread.start();
                            uThread.start();
                        }
                    }
                });
            }
        });

        listviewR.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listR, position);
            }
        });

        listviewR.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listR, position);
                return false;
            }
        });

        sThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listS = getList("listS");
                seriesCount += listS.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewS.setAdapter(new VideoListAdapter(MainActivity.this, listS));
                    }
                });
            }
        });

        listviewS.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listS, position);
            }
        });

        listviewS.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listS, position);
                return false;
            }
        });

        tThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listT = getList("listT");
                seriesCount += listT.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewT.setAdapter(new VideoListAdapter(MainActivity.this, listT));
                    }
                });
            }
        });

        listviewT.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listT, position);
            }
        });

        listviewT.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listT, position);
                return false;
            }
        });

        // Row U's loader starts V, W and X once row U is set.
        uThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listU = getList("listU");
                seriesCount += listU.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewU.setAdapter(new VideoListAdapter(MainActivity.this, listU));
                        if (vThread != null && wThread != null && xThread != null) {
                            vThread.start();
                            wThread.start();
                            xThread.start();
                        }
                    }
                });
            }
        });

        listviewU.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listU, position);
            }
        });

        listviewU.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listU, position);
                return false;
            }
        });

        vThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listV = getList("listV");
                seriesCount += listV.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewV.setAdapter(new VideoListAdapter(MainActivity.this, listV));
                    }
                });
            }
        });

        listviewV.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listV, position);
            }
        });

        listviewV.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listV, position);
                return false;
            }
        });

        wThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listW = getList("listW");
                seriesCount += listW.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewW.setAdapter(new VideoListAdapter(MainActivity.this, listW));
                    }
                });
            }
        });

        listviewW.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listW, position);
            }
        });

        listviewW.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listW, position);
                return false;
            }
        });

        // Last link of the series chain. Row X's loader starts only Y and Z, the two remaining
        // rows.
        xThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listX = getList("listX");
                seriesCount += listX.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewX.setAdapter(new VideoListAdapter(MainActivity.this, listX));
                        if (yThread != null && zThread != null) {
                            yThread.start();
                            zThread.start();
                        }
                    }
                });
            }
        });

        listviewX.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listX, position);
            }
        });

        listviewX.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listX, position);
                return false;
            }
        });

        yThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listY = getList("listY");
                seriesCount += listY.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewY.setAdapter(new VideoListAdapter(MainActivity.this, listY));
                    }
                });
            }
        });

        listviewY.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listY, position);
            }
        });

        listviewY.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listY, position);
                return false;
            }
        });

        // zThread's runnable logs the summed count and hides the indicator. The count includes
        // only loaders that had finished by then, because Y and the siblings of earlier groups may
        // still be running.
        zThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listZ = getList("listZ");
                seriesCount += listZ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("", "SERIES SIZE:" + seriesCount);
                        listviewZ.setAdapter(new VideoListAdapter(MainActivity.this, listZ));
                        setSupportProgressBarIndeterminateVisibility(false);
                    }
                });
            }
        });

        listviewZ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listZ, position);
            }
        });

        listviewZ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(listZ, position);
                return false;
            }
        });

        // The movie loaders form their own chain, from ma, mb and mc through to my and mz. It runs
        // at the same time as the series chain and is independent of it.
        maThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistA = getList("mlistA");
                moviesCount += mlistA.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewA.setAdapter(new VideoListAdapter(MainActivity.this, mlistA));
                    }
                });
            }
        });
        maThread.start();

        // Movie rows open populateMovieDetails and toggle movie favourites, where series rows use
        // populateShowDetails and seriesFavs.
        mlistviewA.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistA, position);
            }
        });

        mlistviewA.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistA, position);
                return false;
            }
        });

        mbThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistB = getList("mlistB");
                moviesCount += mlistB.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewB.setAdapter(new VideoListAdapter(MainActivity.this, mlistB));
                    }
                });
            }
        });
        mbThread.start();

        mlistviewB.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistB, position);
            }
        });

        mlistviewB.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistB, position);
                return false;
            }
        });

        mcThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistC = getList("mlistC");
                moviesCount += mlistC.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewC.setAdapter(new VideoListAdapter(MainActivity.this, mlistC));
                        // The movie C loader starts the movie D, E and F loaders, in the same way
                        // cThread does for the series rows.
                        if (mdThread != null && meThread != null && mfThread != null) {
                            mdThread.start();
                            meThread.start();
                            mfThread.start();
                        }
                    }
                });
            }
        });

        mcThread.start();

        mlistviewC.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistC, position);
            }
        });

        mlistviewC.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistC, position);
                return false;
            }
        });

        mdThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistD = getList("mlistD");
                moviesCount += mlistD.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewD.setAdapter(new VideoListAdapter(MainActivity.this, mlistD));
                    }
                });
            }
        });

        mlistviewD.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistD, position);
            }
        });

        mlistviewD.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistD, position);
                return false;
            }
        });

        meThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistE = getList("mlistE");
                moviesCount += mlistE.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewE.setAdapter(new VideoListAdapter(MainActivity.this, mlistE));
                    }
                });
            }
        });

        mlistviewE.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistE, position);
            }
        });

        mlistviewE.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistE, position);
                return false;
            }
        });

        mfThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistF = getList("mlistF");
                moviesCount += mlistF.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewF.setAdapter(new VideoListAdapter(MainActivity.this, mlistF));
                        if (mgThread != null && mhThread != null && miThread != null) {
                            mgThread.start();
                            mhThread.start();
                            miThread.start();
                        }
                    }
                });
            }
        });

        mlistviewF.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistF, position);
            }
        });

        mlistviewF.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistF, position);
                return false;
            }
        });

        mgThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistG = getList("mlistG");
                moviesCount += mlistG.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewG.setAdapter(new VideoListAdapter(MainActivity.this, mlistG));
                    }
                });
            }
        });

        mlistviewG.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistG, position);
            }
        });

        mlistviewG.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistG, position);
                return false;
            }
        });

        mhThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistH = getList("mlistH");
                moviesCount += mlistH.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewH.setAdapter(new VideoListAdapter(MainActivity.this, mlistH));
                    }
                });
            }
        });

        mlistviewH.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistH, position);
            }
        });

        mlistviewH.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistH, position);
                return false;
            }
        });

        miThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistI = getList("mlistI");
                moviesCount += mlistI.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewI.setAdapter(new VideoListAdapter(MainActivity.this, mlistI));
                        if (mjThread != null && mkThread != null && mlThread != null) {
                            mjThread.start();
                            mkThread.start();
                            mlThread.start();
                        }
                    }
                });
            }
        });

        mlistviewI.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistI, position);
            }
        });

        mlistviewI.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistI, position);
                return false;
            }
        });

        mjThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistJ = getList("mlistJ");
                moviesCount += mlistJ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewJ.setAdapter(new VideoListAdapter(MainActivity.this, mlistJ));
                    }
                });
            }
        });

        mlistviewJ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistJ, position);
            }
        });

        mlistviewJ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistJ, position);
                return false;
            }
        });

        mkThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistK = getList("mlistK");
                moviesCount += mlistK.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewK.setAdapter(new VideoListAdapter(MainActivity.this, mlistK));
                    }
                });
            }
        });

        mlistviewK.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistK, position);
            }
        });

        mlistviewK.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistK, position);
                return false;
            }
        });

        mlThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistL = getList("mlistL");
                moviesCount += mlistL.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewL.setAdapter(new VideoListAdapter(MainActivity.this, mlistL));
                        // The movie L loader starts the movie M, N and O loaders.
                        if (mmThread != null && mnThread != null && moThread != null) {
                            mmThread.start();
                            mnThread.start();
                            moThread.start();
                        }

                    }
                });
            }
        });

        mlistviewL.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistL, position);
            }
        });

        mlistviewL.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistL, position);
                return false;
            }
        });

        mmThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistM = getList("mlistM");
                moviesCount += mlistM.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewM.setAdapter(new VideoListAdapter(MainActivity.this, mlistM));
                    }
                });
            }
        });

        mlistviewM.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistM, position);
            }
        });

        mlistviewM.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistM, position);
                return false;
            }
        });

        mnThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistN = getList("mlistN");
                moviesCount += mlistN.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewN.setAdapter(new VideoListAdapter(MainActivity.this, mlistN));
                    }
                });
            }
        });

        mlistviewN.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistN, position);
            }
        });

        mlistviewN.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistN, position);
                return false;
            }
        });

        moThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistO = getList("mlistO");
                moviesCount += mlistO.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewO.setAdapter(new VideoListAdapter(MainActivity.this, mlistO));
                        // The movie O loader starts the movie P, Q and R loaders.
                        if (mpThread != null && mqThread != null && mrThread != null) {
                            mpThread.start();
                            mqThread.start();
                            mrThread.start();
                        }
                    }
                });
            }
        });

        mlistviewO.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistO, position);
            }
        });

        mlistviewO.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistO, position);
                return false;
            }
        });

        mpThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistP = getList("mlistP");
                moviesCount += mlistP.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewP.setAdapter(new VideoListAdapter(MainActivity.this, mlistP));
                    }
                });
            }
        });

        mlistviewP.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistP, position);
            }
        });

        mlistviewP.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistP, position);
                return false;
            }
        });

        mqThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistQ = getList("mlistQ");
                moviesCount += mlistQ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewQ.setAdapter(new VideoListAdapter(MainActivity.this, mlistQ));
                    }
                });
            }
        });

        mlistviewQ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistQ, position);
            }
        });

        mlistviewQ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistQ, position);
                return false;
            }
        });

        mrThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistR = getList("mlistR");
                moviesCount += mlistR.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewR.setAdapter(new VideoListAdapter(MainActivity.this, mlistR));
                        // The movie R loader starts the movie S, T and U loaders.
                        if (msThread != null && mtThread != null && muThread != null) {
                            msThread.start();
                            mtThread.start();
                            muThread.start();
                        }
                    }
                });
            }
        });

        mlistviewR.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistR, position);
            }
        });

        mlistviewR.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistR, position);
                return false;
            }
        });

        msThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistS = getList("mlistS");
                moviesCount += mlistS.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewS.setAdapter(new VideoListAdapter(MainActivity.this, mlistS));
                    }
                });
            }
        });

        mlistviewS.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistS, position);
            }
        });

        mlistviewS.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistS, position);
                return false;
            }
        });

        mtThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistT = getList("mlistT");
                moviesCount += mlistT.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewT.setAdapter(new VideoListAdapter(MainActivity.this, mlistT));
                    }
                });
            }
        });

        mlistviewT.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistT, position);
            }
        });

        mlistviewT.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistT, position);
                return false;
            }
        });

        muThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistU = getList("mlistU");
                moviesCount += mlistU.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewU.setAdapter(new VideoListAdapter(MainActivity.this, mlistU));
                        // The movie U loader starts the movie V, W and X loaders.
                        if (mvThread != null && mwThread != null && mxThread != null) {
                            mvThread.start();
                            mwThread.start();
                            mxThread.start();
                        }
                    }
                });
            }
        });

        mlistviewU.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistU, position);
            }
        });

        mlistviewU.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistU, position);
                return false;
            }
        });

        mvThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistV = getList("mlistV");
                moviesCount += mlistV.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewV.setAdapter(new VideoListAdapter(MainActivity.this, mlistV));
                    }
                });
            }
        });

        mlistviewV.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistV, position);
            }
        });

        mlistviewV.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistV, position);
                return false;
            }
        });

        mwThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistW = getList("mlistW");
                moviesCount += mlistW.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewW.setAdapter(new VideoListAdapter(MainActivity.this, mlistW));
                    }
                });
            }
        });

        mlistviewW.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistW, position);
            }
        });

        mlistviewW.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistW, position);
                return false;
            }
        });

        mxThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistX = getList("mlistX");
                moviesCount += mlistX.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewX.setAdapter(new VideoListAdapter(MainActivity.this, mlistX));
                        // Last link of the movie chain: only the movie Y and Z loaders remain to
                        // start.
                        if (myThread != null && mzThread != null) {

                            myThread.start();
                            mzThread.start();
                        }
                    }
                });
            }
        });

        mlistviewX.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistX, position);
            }
        });

        mlistviewX.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistX, position);
                return false;
            }
        });

        myThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistY = getList("mlistY");
                moviesCount += mlistY.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mlistviewY.setAdapter(new VideoListAdapter(MainActivity.this, mlistY));
                    }
                });
            }
        });

        mlistviewY.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistY, position);
            }
        });

        mlistviewY.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistY, position);
                return false;
            }
        });

        // Hides the same indicator as zThread. Whichever chain ends first hides it, even while the
        // other chain may still be loading.
        mzThread = new Thread(new Runnable() {

            @Override
            public void run() {
                mlistZ = getList("mlistZ");
                moviesCount += mlistZ.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        Log.i("", "MOVIES SIZE:" + moviesCount);
                        mlistviewZ.setAdapter(new VideoListAdapter(MainActivity.this, mlistZ));
                        setSupportProgressBarIndeterminateVisibility(false);
                    }
                });
            }
        });

        mlistviewZ.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateMovieDetails(mlistZ, position);
            }
        });

        mlistviewZ.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(mlistZ, position);
                return false;
            }
        });

        // Tapping a season shows the episodes stage and fetches that season's page. Its address is
        // taken from currentSeasonsList at the tapped position, which is in the same order as the
        // season rows.
        seasonsListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
                bottomScreen.setDisplayedChild(1);
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;
                subTitle.setText("Episodes");
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // currentEpisodesList is replaced as a whole on this thread and is read
                        // only after the post, on the UI thread.
                        currentEpisodesList = nextVideoGetEpisodes(currentSeasonsList.get(position));
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                setSupportProgressBarIndeterminateVisibility(false);
                                disableBackButton = false;
                                ArrayList<String> l = new ArrayList<String>();
                                for (int i = 0; i < currentEpisodesList.size(); i++) {
                                    // Each entry has the form "url|name(date)", and the row shows
                                    // the part after the bar.
                                    l.add(currentEpisodesList.get(i).split("\\|")[1]);
                                }
                                episodesListView.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.simple_list_item_1, l));
                            }
                        });
                    }
                }).start();
            }
        });

        // Tapping an episode moves to the links stage and fetches its page. The address is the
        // part before the bar of the tapped episode entry.
        episodesListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
                bottomScreen.setDisplayedChild(2);
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;
                subTitle.setText("Links");
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        currentLinksList.clear();
                        currentLinksList = nextVideoGetLinks(currentEpisodesList.get(position).split("\\|")[0]);

                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                setSupportProgressBarIndeterminateVisibility(false);
                                disableBackButton = false;
                                // An empty result, as after a failed fetch, leaves the links list
                                // and the description as they were.
                                if (currentLinksList.size() > 0) {
                                    description.setText("Episode summary:\n" + currentLinksList.get(0));
                                    ArrayList<String> l = new ArrayList<String>();
                                    // Rows start at entry 1 because entry 0 is the summary just
                                    // written to description.
                                    for (int i = 1; i < currentLinksList.size(); i++) {
                                        // Converted player addresses are shown as a fixed label
                                        // for their host. Any other entry, such as a language
                                        // header, is shown as its own text.
                                        if (currentLinksList.get(i).contains("videoweed.es")) {
                                            l.add("External Link: www.videoweed.es");
                                        } else if (currentLinksList.get(i).contains("divxstage.eu")) {
                                            l.add("External Link: www.divxstage.eu");
                                        } else if (currentLinksList.get(i).contains("novamov.com")) {
                                            l.add("External Link: www.novamov.com");
                                        } else if (currentLinksList.get(i).contains("movshare.net")) {
                                            l.add("External Link: www.movshare.net");
                                        } else if (currentLinksList.get(i).contains("nowvideo.eu")) {
                                            l.add("External Link: www.nowvideo.eu");
                                        } else {
                                            l.add(currentLinksList.get(i));
                                        }
                                    }
                                    linksListView.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.simple_list_item_1, l));
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        // Row n stands for currentLinksList entry n + 1, since entry 0 is the summary; tapping row
        // 0 reads entry 1. A language header is reported and not fetched.
        linksListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, final View v, final int position, long arg3) {
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        if (currentLinksList.size() > (position + 1)) {
                            if (!currentLinksList.get(position + 1).equalsIgnoreCase("english") && !currentLinksList.get(position + 1).equalsIgnoreCase("german") && !currentLinksList.get(position + 1).equalsIgnoreCase("spanish")) {
                                // getVid makes network calls, so it runs here and not inside the
                                // posted runnable.
                                final String link = getVid(currentLinksList.get(position + 1));

                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The tapped row turns light grey whether or not an
                                        // address was found.
                                        v.setBackgroundColor(Color.LTGRAY);
                                        setSupportProgressBarIndeterminateVisibility(false);
                                        disableBackButton = false;
                                        // getVid returns an empty string when the page gave no
                                        // address, and that case shows the removed-link notice.
                                        if (link.length() > 0) {

                                            Uri uri = Uri.parse(link);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            // startActivity throws when no installed app handles
                                            // the address. The exception is caught and shown as a
                                            // toast.
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                Toast.makeText(MainActivity.this, "Could not start media player, due to error with link, try switching to Wi-Fi.", Toast.LENGTH_LONG).show();

                                            }
                                        } else {
                                            Toast.makeText(MainActivity.this, "Link may have been removed", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } else {
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        setSupportProgressBarIndeterminateVisibility(false);
                                        disableBackButton = false;
                                        Toast.makeText(MainActivity.this, "This is a header, not a link.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }
        });

        // Same flow for movies, except that row n stands for mcurrentVideoDetails entry n + 3,
        // after the IMDb link, rating and description; tapping row 0 reads entry 3.
        mlinksListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, final View v, final int position, long arg3) {
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        if (mcurrentVideoDetails.size() > (position + 3)) {
                            if (!mcurrentVideoDetails.get(position + 3).equalsIgnoreCase("english") && !mcurrentVideoDetails.get(position + 3).equalsIgnoreCase("german") && !mcurrentVideoDetails.get(position + 3).equalsIgnoreCase("spanish")) {
                                final String link = getVid(mcurrentVideoDetails.get(position + 3));

                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        v.setBackgroundColor(Color.LTGRAY);
                                        setSupportProgressBarIndeterminateVisibility(false);
                                        disableBackButton = false;
                                        if (link.length() > 0) {

                                            Uri uri = Uri.parse(link);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                Toast.makeText(MainActivity.this, "Could not start media player, due to error with link, try switching to Wi-Fi.", Toast.LENGTH_LONG).show();

                                            }
                                        } else {
                                            Toast.makeText(MainActivity.this, "Link may have been removed", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } else {
                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        setSupportProgressBarIndeterminateVisibility(false);
                                        disableBackButton = false;
                                        Toast.makeText(MainActivity.this, "This is a header, not a link.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }
        });

        // Opening a favourite series first switches the top screen to the series page (child 4),
        // then shows the details of seriesFavs at that position.
        listview_fav_series.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                screen.setDisplayedChild(4);
                populateShowDetails(seriesFavs, position);
            }
        });

        // Each entry shown here is already a favourite, so a long press removes it. The adapter
        // holds the same seriesFavs object, so the removal changes the list it reads.
        listview_fav_series.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(seriesFavs, position);
                return false;
            }
        });

        // Toggles the entry that populateShowDetails stored last, using the list and position it
        // saved.
        displayPic.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                seriesFavs(currentSeriesList, currentSeriesPosition);
                return false;
            }
        });

        // Movie counterpart: toggles the entry that populateMovieDetails stored last.
        mdisplayPic.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                moviesFavs(currentMoviesList, currentMoviesPosition);
                return false;
            }
        });

        // Opening a favourite movie switches the top screen to the movies page (child 1) before
        // the details load.
        listview_fav_movies.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                screen.setDisplayedChild(1);
                populateMovieDetails(moviesFavs, position);
            }
        });

        listview_fav_movies.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                moviesFavs(moviesFavs, position);
                return false;
            }
        });

    }

	/**
	 * Shows the rows of one letter range on both the series and the movie screens. Positions 1 to
	 * 3 apply only while their unlock flag is set. Otherwise, like 4 to 7, they only show a notice
	 * and leave every row as it was. Any other position does nothing.
	 */
	protected void viewEdit(int pos){
		// Position 0 needs no flag, so its rows can always be shown.
		if(pos == 0){
			listviewA.setVisibility(ListView.VISIBLE);
			listviewB.setVisibility(ListView.VISIBLE);
			listviewC.setVisibility(ListView.VISIBLE);
			listviewD.setVisibility(ListView.VISIBLE);
			listviewE.setVisibility(ListView.VISIBLE);
			listviewF.setVisibility(ListView.GONE);
			listviewG.setVisibility(ListView.GONE);
			listviewH.setVisibility(ListView.GONE);
			listviewI.setVisibility(ListView.GONE);
			listviewJ.setVisibility(ListView.GONE);
			listviewK.setVisibility(ListView.GONE);
			listviewL.setVisibility(ListView.GONE);
			listviewM.setVisibility(ListView.GONE);
			listviewN.setVisibility(ListView.GONE);
			listviewO.setVisibility(ListView.GONE);
			listviewP.setVisibility(ListView.GONE);
			listviewQ.setVisibility(ListView.GONE);
			listviewR.setVisibility(ListView.GONE);
			listviewS.setVisibility(ListView.GONE);
			listviewT.setVisibility(ListView.GONE);
			listviewU.setVisibility(ListView.GONE);
			listviewV.setVisibility(ListView.GONE);
			listviewW.setVisibility(ListView.GONE);
			listviewX.setVisibility(ListView.GONE);
			listviewY.setVisibility(ListView.GONE);
			listviewZ.setVisibility(ListView.GONE);
			
			mlistviewA.setVisibility(ListView.VISIBLE);
			mlistviewB.setVisibility(ListView.VISIBLE);
			mlistviewC.setVisibility(ListView.VISIBLE);
			mlistviewD.setVisibility(ListView.VISIBLE);
			mlistviewE.setVisibility(ListView.GONE);
			mlistviewF.setVisibility(ListView.GONE);
			mlistviewG.setVisibility(ListView.GONE);
			mlistviewH.setVisibility(ListView.GONE);
			mlistviewI.setVisibility(ListView.GONE);
			mlistviewJ.setVisibility(ListView.GONE);
			mlistviewK.setVisibility(ListView.GONE);
			mlistviewL.setVisibility(ListView.GONE);
			mlistviewM.setVisibility(ListView.GONE);
			mlistviewN.setVisibility(ListView.GONE);
			mlistviewO.setVisibility(ListView.GONE);
			mlistviewP.setVisibility(ListView.GONE);
			mlistviewQ.setVisibility(ListView.GONE);
			mlistviewR.setVisibility(ListView.GONE);
			mlistviewS.setVisibility(ListView.GONE);
			mlistviewT.setVisibility(ListView.GONE);
			mlistviewU.setVisibility(ListView.GONE);
			mlistviewV.setVisibility(ListView.GONE);
			mlistviewW.setVisibility(ListView.GONE);
			mlistviewX.setVisibility(ListView.GONE);
			mlistviewY.setVisibility(ListView.GONE);
			mlistviewZ.setVisibility(ListView.GONE);
		}
		else if(pos == 1){
			// fToJ is set from the posted file at start or by the unlock dialog after a Facebook
			// post.
			if(fToJ){
				listviewA.setVisibility(ListView.GONE);
				listviewB.setVisibility(ListView.GONE);
				listviewC.setVisibility(ListView.GONE);
				listviewD.setVisibility(ListView.GONE);
				listviewE.setVisibility(ListView.GONE);
				listviewF.setVisibility(ListView.VISIBLE);
				listviewG.setVisibility(ListView.VISIBLE);
				listviewH.setVisibility(ListView.VISIBLE);
				listviewI.setVisibility(ListView.VISIBLE);
				listviewJ.setVisibility(ListView.VISIBLE);
				listviewK.setVisibility(ListView.GONE);
				listviewL.setVisibility(ListView.GONE);
				listviewM.setVisibility(ListView.GONE);
				listviewN.setVisibility(ListView.GONE);
				listviewO.setVisibility(ListView.GONE);
				listviewP.setVisibility(ListView.GONE);
				listviewQ.setVisibility(ListView.GONE);
				listviewR.setVisibility(ListView.GONE);
				listviewS.setVisibility(ListView.GONE);
				listviewT.setVisibility(ListView.GONE);
				listviewU.setVisibility(ListView.GONE);
				listviewV.setVisibility(ListView.GONE);
				listviewW.setVisibility(ListView.GONE);
				listviewX.setVisibility(ListView.GONE);
				listviewY.setVisibility(ListView.GONE);
				listviewZ.setVisibility(ListView.GONE);
				
				mlistviewA.setVisibility(ListView.GONE);
				mlistviewB.setVisibility(ListView.GONE);
				mlistviewC.setVisibility(ListView.GONE);
				mlistviewD.setVisibility(ListView.GONE);
				mlistviewE.setVisibility(ListView.GONE);
				mlistviewF.setVisibility(ListView.VISIBLE);
				mlistviewG.setVisibility(ListView.VISIBLE);
				mlistviewH.setVisibility(ListView.VISIBLE);
				mlistviewI.setVisibility(ListView.VISIBLE);
				mlistviewJ.setVisibility(ListView.VISIBLE);
				mlistviewK.setVisibility(ListView.GONE);
				mlistviewL.setVisibility(ListView.GONE);
				mlistviewM.setVisibility(ListView.GONE);
				mlistviewN.setVisibility(ListView.GONE);
				mlistviewO.setVisibility(ListView.GONE);
				mlistviewP.setVisibility(ListView.GONE);
				mlistviewQ.setVisibility(ListView.GONE);
				mlistviewR.setVisibility(ListView.GONE);
				mlistviewS.setVisibility(ListView.GONE);
				mlistviewT.setVisibility(ListView.GONE);
				mlistviewU.setVisibility(ListView.GONE);
				mlistviewV.setVisibility(ListView.GONE);
				mlistviewW.setVisibility(ListView.GONE);
				mlistviewX.setVisibility(ListView.GONE);
				mlistviewY.setVisibility(ListView.GONE);
				mlistviewZ.setVisibility(ListView.GONE);
			}
			else{
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
			}
		}
		else if(pos ==2){ 
			if(kToO){
				listviewA.setVisibility(ListView.GONE);
				listviewB.setVisibility(ListView.GONE);
				listviewC.setVisibility(ListView.GONE);
				listviewD.setVisibility(ListView.GONE);
				listviewE.setVisibility(ListView.GONE);
				listviewF.setVisibility(ListView.GONE);
				listviewG.setVisibility(ListView.GONE);
				listviewH.setVisibility(ListView.GONE);
				listviewI.setVisibility(ListView.GONE);
				listviewJ.setVisibility(ListView.GONE);
				listviewK.setVisibility(ListView.VISIBLE);
				listviewL.setVisibility(ListView.VISIBLE);
				listviewM.setVisibility(ListView.VISIBLE);
				listviewN.setVisibility(ListView.VISIBLE);
				listviewO.setVisibility(ListView.VISIBLE);
				listviewP.setVisibility(ListView.GONE);
				listviewQ.setVisibility(ListView.GONE);
				listviewR.setVisibility(ListView.GONE);
				listviewS.setVisibility(ListView.GONE);
				listviewT.setVisibility(ListView.GONE);
				listviewU.setVisibility(ListView.GONE);
				listviewV.setVisibility(ListView.GONE);
				listviewW.setVisibility(ListView.GONE);
				listviewX.setVisibility(ListView.GONE);
				listviewY.setVisibility(ListView.GONE);
				listviewZ.setVisibility(ListView.GONE);
				
				mlistviewA.setVisibility(ListView.GONE);
				mlistviewB.setVisibility(ListView.GONE);
				mlistviewC.setVisibility(ListView.GONE);
				mlistviewD.setVisibility(ListView.GONE);
				mlistviewE.setVisibility(ListView.GONE);
				mlistviewF.setVisibility(ListView.GONE);
				mlistviewG.setVisibility(ListView.GONE);
				mlistviewH.setVisibility(ListView.GONE);
				mlistviewI.setVisibility(ListView.GONE);
				mlistviewJ.setVisibility(ListView.GONE);
				mlistviewK.setVisibility(ListView.VISIBLE);
				mlistviewL.setVisibility(ListView.VISIBLE);
				mlistviewM.setVisibility(ListView.VISIBLE);
				mlistviewN.setVisibility(ListView.VISIBLE);
				mlistviewO.setVisibility(ListView.VISIBLE);
				mlistviewP.setVisibility(ListView.GONE);
				mlistviewQ.setVisibility(ListView.GONE);
				mlistviewR.setVisibility(ListView.GONE);
				mlistviewS.setVisibility(ListView.GONE);
				mlistviewT.setVisibility(ListView.GONE);
				mlistviewU.setVisibility(ListView.GONE);
				mlistviewV.setVisibility(ListView.GONE);
				mlistviewW.setVisibility(ListView.GONE);
				mlistviewX.setVisibility(ListView.GONE);
				mlistviewY.setVisibility(ListView.GONE);
				mlistviewZ.setVisibility(ListView.GONE);
			}
			else{
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
			}
		}
		else if(pos ==3){
			if(pToT){
				listviewA.setVisibility(ListView.GONE);
				listviewB.setVisibility(ListView.GONE);
				listviewC.setVisibility(ListView.GONE);
				listviewD.setVisibility(ListView.GONE);
				listviewE.setVisibility(ListView.GONE);
				listviewF.setVisibility(ListView.GONE);
				listviewG.setVisibility(ListView.GONE);
				listviewH.setVisibility(ListView.GONE);
				listviewI.setVisibility(ListView.GONE);
				listviewJ.setVisibility(ListView.GONE);
				listviewK.setVisibility(ListView.GONE);
				listviewL.setVisibility(ListView.GONE);
				listviewM.setVisibility(ListView.GONE);
				listviewN.setVisibility(ListView.GONE);
				listviewO.setVisibility(ListView.GONE);
				listviewP.setVisibility(ListView.VISIBLE);
				listviewQ.setVisibility(ListView.VISIBLE);
				listviewR.setVisibility(ListView.VISIBLE);
				listviewS.setVisibility(ListView.VISIBLE);
				listviewT.setVisibility(ListView.VISIBLE);
				listviewU.setVisibility(ListView.GONE);
				listviewV.setVisibility(ListView.GONE);
				listviewW.setVisibility(ListView.GONE);
				listviewX.setVisibility(ListView.GONE);
				listviewY.setVisibility(ListView.GONE);
				listviewZ.setVisibility(ListView.GONE);
				
				mlistviewA.setVisibility(ListView.GONE);
				mlistviewB.setVisibility(ListView.GONE);
				mlistviewC.setVisibility(ListView.GONE);
				mlistviewD.setVisibility(ListView.GONE);
				mlistviewE.setVisibility(ListView.GONE);
				mlistviewF.setVisibility(ListView.GONE);
				mlistviewG.setVisibility(ListView.GONE);
				mlistviewH.setVisibility(ListView.GONE);
				mlistviewI.setVisibility(ListView.GONE);
				mlistviewJ.setVisibility(ListView.GONE);
				mlistviewK.setVisibility(ListView.GONE);
				mlistviewL.setVisibility(ListView.GONE);
				mlistviewM.setVisibility(ListView.GONE);
				mlistviewN.setVisibility(ListView.GONE);
				mlistviewO.setVisibility(ListView.GONE);
				mlistviewP.setVisibility(ListView.VISIBLE);
				mlistviewQ.setVisibility(ListView.VISIBLE);
				mlistviewR.setVisibility(ListView.VISIBLE);
				mlistviewS.setVisibility(ListView.VISIBLE);
				mlistviewT.setVisibility(ListView.VISIBLE);
				mlistviewU.setVisibility(ListView.GONE);
				mlistviewV.setVisibility(ListView.GONE);
				mlistviewW.setVisibility(ListView.GONE);
				mlistviewX.setVisibility(ListView.GONE);
				mlistviewY.setVisibility(ListView.GONE);
				mlistviewZ.setVisibility(ListView.GONE);
			}
			else{
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
				Toast.makeText(MainActivity.this,"This selection is locked in Lite version and can be unlocked by posting on facebook via info tab or purchasing the full app", Toast.LENGTH_LONG).show();
			}
		}
		else if(pos ==4){
			// Positions 4 to 7 have no unlock flag, so in this class they never change the rows.
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
		}
		else if(pos ==5){
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
			
		}
		else if(pos ==6){
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
		}
		else if(pos ==7){
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this,"This selection can only be unlocked by purchasing the full app", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Toggles list.get(pos) in series favourites. An entry equal to it ignoring case is removed;
	 * otherwise the entry is appended. The whole list is saved in either case. With favourites
	 * ["A|u|p"] and a tapped "a|u|p", the match at index 0 is removed and the file is rewritten
	 * empty.
	 */
	protected void seriesFavs(ArrayList<String> list, int pos){
		int found = -1;
		for(int i = 0; i < seriesFavs.size(); i++){
			if(seriesFavs.get(i).equalsIgnoreCase(list.get(pos)))
				found = i;
		}
		// The scan does not stop at the first match; found records the last entry that matched.
		if(found >= 0){
			seriesFavs.remove(found);
			savePreferences("seriesFavs", seriesFavs);
			Toast.makeText(MainActivity.this, "Show removed from favorites", Toast.LENGTH_LONG).show();

		}
		else{
			seriesFavs.add(list.get(pos));
			savePreferences("seriesFavs", seriesFavs);
			Toast.makeText(MainActivity.this, "Show added to favorites", Toast.LENGTH_LONG).show();

		}
	}
	
	/**
	 * Movie twin of seriesFavs: the same case-insensitive toggle, saved to the moviesFavs file.
	 */
	protected void moviesFavs(ArrayList<String> list, int pos){
		int found = -1;
		for(int i = 0; i < moviesFavs.size(); i++){
			// The scan runs to the end, so with duplicates found is the last match, and only that
			// one is removed per call.
			if(moviesFavs.get(i).equalsIgnoreCase(list.get(pos)))
				found = i;
		}
		// A removal writes the shortened list; an addition appends at the end, so the file keeps
		// the order of adding until the favourites page sorts it.
		if(found >= 0){
			moviesFavs.remove(found);
			savePreferences("moviesFavs", moviesFavs);
			Toast.makeText(MainActivity.this, "Movie removed from favorites", Toast.LENGTH_LONG).show();
		}
		else{
			moviesFavs.add(list.get(pos));
			savePreferences("moviesFavs", moviesFavs);
			Toast.makeText(MainActivity.this, "Movie added to favorites", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Opens the details page for list.get(pos). It saves the list and position for the favourites
	 * long press, clears the old details and fetches new ones on a thread. Back on the UI thread
	 * it fills rating, description, title, picture and seasons. A result of three entries or fewer
	 * changes no view except the indicator.
	 */
	protected void populateShowDetails(final ArrayList<String> list, final int pos){
		seriesScreen.setDisplayedChild(1);
		currentSeriesList = list;
		currentSeriesPosition = pos;
		setSupportProgressBarIndeterminateVisibility(true);
		currentVideoDetails.clear();
		// entries are "title|uid|picture url"
		currentPicUID = list.get(pos).split("\\|")[1];
		currentPicURL = list.get(pos).split("\\|")[2];
		currentTitle = list.get(pos).split("\\|")[0];
		subTitle.setText("Seasons");
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				// The second field of the entry is the page address given to nextVideoGetDetails.
				// The field is replaced by the returned list rather than appended to.
				currentVideoDetails = nextVideoGetDetails(list.get(pos).split("\\|")[1]);
				mHandler.post(new Runnable() {
	                @Override
	                public void run() {
	                	setSupportProgressBarIndeterminateVisibility(false);
	                	// A failed fetch returns an empty list, and any result of size 3 or less
	                	// is skipped here, so the page keeps whatever it showed before.
	                	if(currentVideoDetails.size() > 2){
	                    	// Each successful load attaches a new listener, replacing the one set
	                    	// by the previous load.
	                    	imdbPic.setOnClickListener(new View.OnClickListener() {
	        				    @Override
	        				    public void onClick(View v) {
	        				   	 // The listener reads currentVideoDetails when it is clicked, not
	        				   	 // when it is attached, so it always follows the latest load. The list
	        				   	 // is empty while a load runs or after one that failed.
	        				   	 if(currentVideoDetails.size() == 0 || currentVideoDetails.get(0).equalsIgnoreCase("no"))
	        						 Toast.makeText(MainActivity.this, "Not available", Toast.LENGTH_LONG).show();
	        				   	 else{
	        				   		 Intent intent = new Intent(Intent.ACTION_VIEW);
	        				   		 intent.setData(Uri.parse(currentVideoDetails.get(0)));
	        				   		 startActivity(intent);
	        				   	 }
	        				    }
	        				});
	                		rating.setText("Rating: " + currentVideoDetails.get(1));
	                		description.setText("Description:\n" + currentVideoDetails.get(2));
	                		title.setText(currentTitle);
	                		
	            			// The picture is downloaded on its own thread, so rating, description
	            			// and seasons appear without waiting for it.
	            			Thread thread2 = new Thread(new Runnable(){
	            				@Override
	            				public void run() {
	            					try{
	            		        		// When the URL is malformed or the read fails, bmp stays
	            		        		// null and the picture is cleared below.
	            		        		bmp = null;
	            		        		URL img_url = new URL(currentPicURL);
	            		        		InputStream in = img_url.openConnection().getInputStream();
	            		        		bmp = BitmapFactory.decodeStream(in);
	            		        		in.close();
	            		        	}
	            		        	catch(MalformedURLException e){
	            		        		e.printStackTrace();
	            			        }
	            		        	catch(IOException e){
	            		        		e.printStackTrace();
	            			        }
	            					mHandler.post(new Runnable() {
	                	                @Override
	                	                public void run() {
	                	                	displayPic.setImageBitmap(bmp);
	                	                }
	            					});
	            				}
	            			});
	            			thread2.start();
	            			Toast.makeText(MainActivity.this, "Long press on picture to add to/remove from favs", Toast.LENGTH_SHORT).show();
	                		
	                		// entries from index 3 on are "season id|season name"
	                		ArrayList<String> l = new ArrayList<String>();
	                		currentSeasonsList.clear();
	                		// Each season entry gives its name to the row and its page address,
	                		// the part before the bar, to currentSeasonsList at the same index.
	                		for(int i = 3; i < currentVideoDetails.size(); i++){
	                			l.add(currentVideoDetails.get(i).split("\\|")[1]);
	                			currentSeasonsList.add(currentVideoDetails.get(i).split("\\|")[0]);
	                		}
	                    	seasonsListView.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.simple_list_item_1, l));
	                	}
	                	else{
	                		return;
	                	}
	                }
				});
			}
        });
        thread.start();
	}

	/**
	 * Switches the top screen when an action bar entry is chosen: 0 series (child 4), 1 movies
	 * (child 1), 2 favourites (child 2, with both lists sorted and their rows rebuilt), 3 info
	 * (child 3). onSeries records which side onBackPressed steps through; favourites and info
	 * leave it unchanged. It always returns true, marking the choice as handled.
	 */
	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		switch (position) {
		case 0: // Series
			search.setHint("enter title of show");
			screen.setDisplayedChild(4);
			search.clearFocus();
			// An empty listZ means the series chain has not finished, so the indicator is shown.
			// The next check hides it again when the details page is open or loading is done; with
			// details open and listZ empty, the first check shows it and the second hides it.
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
			// Sorted in place in natural String order, so the next save writes this order. Entries
			// begin with the title, so they sort by title, with capitals before lowercase.
			Collections.sort(seriesFavs);
			Collections.sort(moviesFavs);
			Log.i("", seriesFavs.toString());
			// New adapters are built on each visit, so the rows include every toggle made since
			// the last visit.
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

	/**
	 * Movie version of populateShowDetails. The fetched list holds the IMDb link, rating and
	 * description, then player addresses and language headers, which fill mlinksListView directly
	 * with no seasons stage. It also sets disableBackButton while the fetch runs and clears it
	 * when the result is posted.
	 */
	protected void populateMovieDetails(final ArrayList<String> list,
			final int pos) {
		moviesScreen.setDisplayedChild(1);
		currentMoviesList = list;
		currentMoviesPosition = pos;
		setSupportProgressBarIndeterminateVisibility(true);
		mcurrentVideoDetails.clear();
		mcurrentPicUID = list.get(pos).split("\\|")[1];
		mcurrentPicURL = list.get(pos).split("\\|")[2];
		mcurrentTitle = list.get(pos).split("\\|")[0];
		disableBackButton = true;
		new Thread(new Runnable() {
			public void run() {
				// The field is replaced as a whole on the background thread and read only in the
				// posted runnable.
				mcurrentVideoDetails = nextVideoGetMovieLinks(list.get(pos)
						.split("\\|")[1]);
				mHandler.post(new Runnable() {
					public void run() {
						disableBackButton = false;
						setSupportProgressBarIndeterminateVisibility(false);
						if (mcurrentVideoDetails.size() > 2) {

							// A new listener is attached on each successful load. It reads
							// mcurrentVideoDetails when clicked, so it follows the latest load,
							// and "no" or an empty list gives the not-available notice.
							mimdbPic.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {
									if (mcurrentVideoDetails.size() == 0 || mcurrentVideoDetails.get(0)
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

							// The title comes from the tapped entry, not from the fetched page.
							mtitle.setText(mcurrentTitle);

							new Thread(new Runnable() {
								public void run() {
									try {
										bmp = null;
										URL img_url = new URL(mcurrentPicURL);
										// decodeStream returns null on data it cannot decode. That
										// null, also left when the fetch throws, is posted to the
										// view either way.
										InputStream in = img_url.openConnection()
												.getInputStream();
										bmp = BitmapFactory.decodeStream(in);
										in.close();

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
							// Rows start at entry 3, which matches the n + 3 mapping in the
							// mlinksListView click listener.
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

	/**
	 * Collects every series entry for one letter by reading the site's listing page by page. Each
	 * pass reads one page, keeps the lines that contain href=, src= and title=, reshapes them into
	 * "name|page url|picture" and appends them, then moves to the next page number.
	 */
	private ArrayList<String> nextVideoGetShows(String letter) {
		ArrayList<String> shows = new ArrayList<String>();
		ArrayList<String> allshows = new ArrayList<String>();
		InputStream is = null;
		boolean done = false;

		int pageCounter = 1;
		while (!done) {

			try {
				// The letter and the page number go into the path, and pages are counted from 1.
				URL u = new URL(
						"http://www.movs.ch/TVshows/Year-Any/Genre-Any/Letter-"
								+ letter + "/PopularFirst/Page" + pageCounter
								+ ".html");
				is = u.openStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						is));
				String s = "";
				while ((s = reader.readLine()) != null) {

					if (s.contains("href=") && s.contains("src=")
							&& s.contains("title=")) {
						shows.add(s.trim());

					}
				}
			} catch (MalformedURLException mue) {
				System.out.println("Ouch - a MalformedURLException happened.");
				mue.printStackTrace();
				// A malformed address ends the whole process through System.exit(1). A failed
				// connection is only logged and leaves this page with no rows, which ends the
				// paging.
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
			// Removing at index i shifts the next row into slot i, so i steps back to check it.
			for (int i = 0; i < shows.size(); i++) {
				// Rows are split on double quotes, so a row shaped href="path" ... src="pic" ...
				// alt="title" yields path at index 1, picture at 3 and title at 5. Rows with fewer
				// than six pieces are removed.
				String[] arr = shows.get(i).split("\"");
				if (arr.length > 5) {
					if (arr[0].contains("href") && arr[2].contains("img")
							&& arr[4].contains("alt")) {
						String page = arr[1].trim();
						String picture = arr[3].trim();
						String name = arr[5].trim();

						// Every dot is removed and "online free" is cut out before trimming: "X.
						// online free" becomes "X online free", then "X ", then "X".
						name = name.replace(".", "");
						name = name.replace("online free", "");
						name = name.trim();
						// substring(5) drops the first five characters of the cleaned name, so
						// "abcdeTitle" becomes "Title". A name shorter than five characters makes
						// substring throw, and nothing in this method catches it. The page path is
						// made absolute with the site root.
						String combined = (name.substring(5)) + "|"
								+ "http://www.movs.ch" + page + "|" + picture;
						shows.set(i, combined);
					} else
						shows.remove(i--);
				} else
					shows.remove(i--);
			}

			// The loop stops when a page gives no rows (a failed fetch included), or when the last
			// row of a new page equals the last row already kept, which takes a repeated page.
			if (shows.size() == 0 || allshows.size() > 0
					&& shows.get(shows.size() - 1).equalsIgnoreCase(
							allshows.get(allshows.size() - 1)))
				done = true;
			else {

				// Only a page that passes the end check is appended, so the repeated page that
				// stops the loop is never added.
				for (int i = 0; i < shows.size(); i++) {
					allshows.add(shows.get(i));

				}
				pageCounter++;
				shows.clear();
			}
		}
		return allshows;
	}
	/**
	 * Movie listing counterpart of nextVideoGetShows: the same paging, filtering, name cleaning
	 * and "name|page url|picture" shape, with only the path section being different.
	 */
	private ArrayList<String> nextVideoGetMovies(String letter) {

		ArrayList<String> movies = new ArrayList<String>();
		ArrayList<String> allmovies = new ArrayList<String>();
		InputStream is = null;
		boolean done = false;

		int pageCounter = 1;
		while (!done) {

			try {
				URL u = new URL(
						"http://www.movs.ch/Films/Year-Any/Genre-Any/Letter-"
								+ letter + "/PopularFirst/Page" + pageCounter
								+ ".html");
				is = u.openStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						is));
				String s = "";
				while ((s = reader.readLine()) != null) {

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
			for (int i = 0; i < movies.size(); i++) {
				String[] arr = movies.get(i).split("\"");
				if (arr.length > 5) {
					if (arr[0].contains("href") && arr[2].contains("img")
							&& arr[4].contains("alt")) {
						String page = arr[1].trim();
						String picture = arr[3].trim();
						String name = arr[5].trim();

						name = name.replace(".", "");
						name = name.replace("online free", "");
						name = name.trim();
						// The same five-character drop as in nextVideoGetShows, with the same
						// behaviour on shorter names.
						String combined = (name.substring(5)) + "|"
								+ "http://www.movs.ch" + page + "|" + picture;
						movies.set(i, combined);
					} else
						movies.remove(i--);
				} else
					movies.remove(i--);
			}

			// Paging ends the same way as for shows, when a page gives no rows or ends on the row
			// already stored last.
			if (movies.size() == 0 || allmovies.size() > 0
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

	/**
	 * Reads a show page once and collects, in page order, the description line, the season lines,
	 * the IMDb address and the line after the first percent marker. It then reshapes them: index 0
	 * becomes the IMDb link or "no", index 2 the description text, and each entry from 3 on a
	 * "season url|season name" pair. A failed read leaves whatever was collected, possibly
	 * nothing.
	 */
	private ArrayList<String> nextVideoGetDetails(String url) {
		ArrayList<String> details = new ArrayList<String>();
		InputStream is = null;
		try {

			boolean found = false;
			URL u = new URL(url);
			is = u.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));
			String s = "";
			while ((s = reader.readLine()) != null) {

				if (s.contains("<span><strong>Description</strong>")
						|| s.contains("\"numb noscript\"")) {
					details.add(s.trim());

				}
				if (s.contains("imdb.com")) {

					// Piece 1 of the split on double quotes is the first quoted value on the line,
					// which is taken as the address.
					String imdbLink = s.split("\"")[1];

					details.add(imdbLink.replace("tt", "tt0").replaceFirst("tt0",
							"tt"));

				}
				// Only the first percent marker counts. The value shown as the rating is on the
				// next line, and reading it here means the outer loop skips that line.
				if (s.contains("class=\"percent\"") && !found) {
					details.add(reader.readLine().trim());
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
		// When something was collected but index 0 is not an IMDb address, "no" is put in front.
		// Every other entry moves up one index, and the IMDb click listener reports the link as
		// not available. An empty result stays empty.
		if (details.size() > 0 && !details.get(0).contains("imdb"))
			details.add(0, "no");
		// Indexes 0 and 1 are kept as read. Index 2 is cut as the description and every later
		// entry is reshaped as a season.
		for (int i = 2; i < details.size(); i++) {

			try {
				if (i == 2) {
					// Cuts 42 characters from the front and 14 from the end, then drops everything
					// from the first "<a" on. For a 100-character line the kept part is indexes 42
					// to 85. A line shorter than 56 characters throws; the catch below prints it
					// and leaves the entry unchanged.
					details.set(i, details.get(i).substring(42,
							details.get(i).length() - 14));
					if (details.get(i).contains("<a"))
						details.set(i, (details.get(i).split("<a")[0]));

				} else {

					String[] arr = details.get(i).split("\"");

					 // Quote pieces 3 and 4 give the season page path and the text after it. Piece
					 // 4 without its first character, cut at "</a>" and trimmed, becomes the
					 // season name. A line with fewer than five pieces throws, and the entry is
					 // then left as read.
					 details.set(i,"http://www.movs.ch" + arr[3] + "|"
							+ arr[4].substring(1).split("</a>")[0].trim());
					

				}

			} catch (Exception e) {
				System.out.println(e.getStackTrace());
			}
		}

		return details;
	}
	
	/**
	 * Reads a season page and returns one "episode url|name(date)" entry per episode. Each
	 * matching line is stored together with the line after it, and each pair is then merged into
	 * one entry. A pair that cannot be parsed is dropped whole, and a failed read returns whatever
	 * was gathered.
	 */
	private ArrayList<String> nextVideoGetEpisodes(String url) {
		ArrayList<String> episodes = new ArrayList<String>();
		InputStream is = null;
		try {

			URL u = new URL(url);
			is = u.openStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));
			String s = "";
			while ((s = reader.readLine()) != null) {

				if (s.contains("\"noscript numb\"")) {
					episodes.add(s.trim());
					// The line after a match is stored too, so the list runs [match, next, match,
					// next, ...]. The loop below treats each pair as one episode.
					episodes.add(reader.readLine().trim());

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
				// Piece 6 of the quote split, minus its first character, is split on "-" and its
				// second part kept. The last 12 characters are cut from that name, and the date
				// keeps indexes 4 to length - 5: a 15-character date line keeps indexes 4 to 9.
				String name = arr[6].substring(1).split("-")[1].trim();
				String date = episodes.get(i + 1);

				episodes.set(i, "http://www.movs.ch" + arr[1] + "|"
						+ name.substring(0, name.length() - 12) + "("
						+ date.substring(4, date.length() - 5) + ")");
				// Removing the paired line puts the next pair's first line into slot i + 1, so the
				// loop's i++ lands on it.
				episodes.remove(i + 1);
				

			} catch (Exception e) {
				// Both lines of the failed pair are removed, and i moves back so the next pass
				// reads whatever pair has moved into the same slot.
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


    /**
     * Reads an episode page and returns the summary at 0, followed in page order by player
     * addresses and language headers. Each host line is turned into a mobile player address by
     * fetching its intermediate page through getId, so one call can make many requests. Entries
     * that fail to convert are removed.
     */
    private ArrayList<String> nextVideoGetLinks(String url)
    {
        ArrayList<String> links = new ArrayList<String>();
        InputStream is = null;
        try
        {
            URL u = new URL(url);
            is = u.openStream();
            String s;
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            while ((s = reader.readLine()) != null)
            {
                // A line is kept when it is the description or names any of the five hosts. It is
                // added once even when several of these tests match.
                if (s.contains("<span><strong>Description</strong>") || s.contains("novamov.com") || s.contains("videoweed.es") || s.contains("divxstage.eu") || s.contains("movshare.net") || s.contains("nowvideo.eu"))
                {
                    links.add(s.trim());
                }
                // Language lines are reduced to the language name: the text after the first "}"
                // keeps indexes 2 to length - 9. A line that cannot be cut this way is skipped
                // without a trace.
                if (s.contains("English") || s.contains("German") || s.contains("Spanish"))
                {
                    try
                    {
                        String language = (s.trim().split("\\}"))[1];
                        links.add(language.substring(2, language.length() - 9));
                    } catch (Exception e){}
                }

            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
            }
        }

        for (int i = 0; i < links.size(); i++) {
            try {
                // Entry 0 is taken as the description and cut as in nextVideoGetDetails: 42
                // characters off the front, 14 off the end, and everything from "<a" on.
                if (i == 0) {
                    links.set(i, links.get(i).substring(42, links.get(i).length()-14));
                    if (links.get(i).contains("<a")) {
                        links.set(i, links.get(i).split("<a")[0]);
                    }
                } else if (links.get(i).equalsIgnoreCase("english") || links.get(i).equalsIgnoreCase("spanish") || links.get(i).equalsIgnoreCase("german")) {
                } else {
                    // Quote piece 5 is the path of the intermediate page. The id found there goes
                    // into that host's mobile address. After a rewrite the entry holds only its
                    // own host's name, so the host checks that follow do not match it again.
                    if (links.get(i).contains("novamov.com")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.novamov.com/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("videoweed.es")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.videoweed.es/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("divxstage.eu")) {
                        String pageUrl = "http://www.movs.ch" + links.get(i).split("\"")[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.divxstage.eu/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("movshare.net")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.movshare.net/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("nowvideo.eu")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.nowvideo.eu/mobile/index.php?id=" + id);
                    }
                }
            } catch (Exception e) {
                // A failed entry is removed and i steps back, so the entry that moved into slot i
                // is handled next.
                links.remove(i);
                if (i == 0) i = -1;
                else i--;
                System.out.println(e.getStackTrace());
            }
        }
        return links;
    }

    /**
     * Movie version of nextVideoGetLinks. It reads one page for the IMDb address, the line after
     * the first percent marker, the description, the host lines and the language headers, then
     * converts host lines from index 3 on into mobile player addresses through getId.
     */
    private ArrayList<String> nextVideoGetMovieLinks(String url)
    {
        ArrayList<String> links = new ArrayList<String>();
        InputStream is = null;
        try
        {
            boolean found = false;
            URL u = new URL(url);
            is = u.openStream();
            String s;
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            while ((s = reader.readLine()) != null)
            {
                // Hosts are matched only as ">host<", the link text on its own, which is stricter
                // than the match in nextVideoGetLinks.
                if (s.contains("<span><strong>Description</strong>") || s.contains(">novamov.com<") || s.contains(">videoweed.es<") || s.contains(">divxstage.eu<") || s.contains(">movshare.net<") || s.contains(">nowvideo.eu<"))
                {
                    links.add(s.trim());
                }
                // The same "tt" rewrite as in nextVideoGetDetails. No "no" placeholder is added
                // here, so index 0 holds whichever collected line came first on the page.
                if(s.contains("imdb.com")){
                    String imdbLink = s.split("\"")[1];
                    imdbLink = imdbLink.replace("tt", "tt0");
                    imdbLink = imdbLink.replaceFirst("tt0", "tt");
                    links.add(imdbLink);
                }
                // s is replaced by the next line, so the language check below tests that line
                // rather than the marker line.
                if (s.contains("class=\"percent\"") && (!found)){
                    s = reader.readLine();
                    links.add(s.trim());
                    found = true;
                }
                // The same language cut as in nextVideoGetLinks: text after the first "}", indexes
                // 2 to length - 9.
                if (s.contains(">English<") || s.contains(">German<") || s.contains(">Spanish<"))
                {
                    String language = (s.trim().split("\\}"))[1];
                    links.add(language.substring(2, language.length() - 9));
                }

            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
            }
        }

        // Conversion starts at 2, so the entries at 0 and 1 are kept as read and index 2 is cut as
        // the description.
        for (int i = 2; i < links.size(); i++) {
            try {
                if (i == 2) {
                    links.set(i, links.get(i).substring(42, links.get(i).length()-14));
                    if (links.get(i).contains("<a")) {
                        links.set(i, links.get(i).split("<a")[0]);
                    }
                } else if (links.get(i).equalsIgnoreCase("english") || links.get(i).equalsIgnoreCase("spanish") || links.get(i).equalsIgnoreCase("german")) {
                } else {
                    if (links.get(i).contains("novamov.com")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.novamov.com/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("videoweed.es")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.videoweed.es/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("divxstage.eu")) {
                        String pageUrl = "http://www.movs.ch" + links.get(i).split("\"")[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.divxstage.eu/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("movshare.net")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.movshare.net/mobile/index.php?id=" + id);
                    }
                    if (links.get(i).contains("nowvideo.eu")) {
                        String pageUrl = "http://www.movs.ch" + (links.get(i).split("\""))[5];
                        String id = getId(pageUrl);
                        links.set(i, "http://www.nowvideo.eu/mobile/index.php?id=" + id);
                    }
                }
            } catch (Exception e) {
                links.remove(i);
                if (i == 0) i = -1;
                else i--;
                System.out.println(e.getStackTrace());
            }
        }
        return links;
    }

    /**
     * Fetches an intermediate page and returns the first parameter value of its share.php link,
     * cut before any "&". For href="share.php?v=abc&x=1", quote piece 1 is share.php?v=abc&x=1,
     * the part after the first "=" is abc&x, and the "&" cut leaves abc. The last matching line
     * wins, and no match or a failed read returns an empty string.
     */
    private String getId(String pageUrl)
    {
        InputStream is = null;
        String id = "";
        try
        {
            URL u = new URL(pageUrl);
            is = u.openStream();
            String s;
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            while ((s = reader.readLine()) != null)
            {
                if (s.contains("share.php?"))
                {
                    id = (s.split("\""))[1].split("=")[1];
                    if(id.contains("&")) id = id.split("&")[0];
                }
            }
        }
        catch (MalformedURLException mue)
        {
            System.out.println("Ouch - a MalformedURLException happened.");
            mue.printStackTrace();
            System.exit(1);
        }
        catch (IOException ioe)
        {
            System.out.println("Oops- an IOException happened.");
            System.out.println("Failed to connect");
        }
        finally
        {
            try
            {
                if (is != null) is.close();
            }
            catch (IOException ioe)
            {
            }
        }
        return id;
    }

	/**
	 * Fetches a player page and returns the address from the last line that contains "Click here
	 * to", or an empty string when there is none. It runs network calls, so callers invoke it off
	 * the UI thread.
	 */
	public String getVid(String url)
	{
		String link = "";
		InputStream is = null;
		try
		{
			URL u = new URL(url);
			is = u.openStream();
			String s;
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			while ((s = reader.readLine()) != null)
			{
				if (s.contains("Click here to"))
				{
					link = s.trim();
				}

			}
		}
		catch (MalformedURLException mue)
		{
			System.out.println("Ouch - a MalformedURLException happened.");
			mue.printStackTrace();
			System.exit(1);
		}
		catch (IOException ioe)
		{
			System.out.println("Oops- an IOException happened.");
			System.out.println("Failed to connect");
		}
		finally
		{
			try
			{
				if (is != null) is.close();
			}
			catch (IOException ioe)
			{
			}
		}
		// Only the text before the first "class" is kept.
		link = (link.split("class"))[0].trim();
		// For the line <a href="u" class="x">, the split above keeps <a href="u", and substring(9,
		// length - 1) drops those nine leading characters and the closing quote, leaving u. A
		// result of eight characters or fewer, including the empty string, is returned unchanged.
		if (link.length() > 8)
			link = link.substring(9, link.length() - 1);
		return link;
	}

    /**
     * Search version of the listing reader. category is a path section of the site and the query
     * forms the last part of the path. Pages are read until one is empty or repeats the last
     * entry, and the result holds "name|page url|picture" entries.
     */
    private ArrayList<String> nextVideoSearch(String search, String category)
    {
        ArrayList<String> results = new ArrayList<String>();
        ArrayList<String> allresults = new ArrayList<String>();
        InputStream is = null;
        boolean done = false;
        int pageCounter = 1;

        while (done == false)
        {
            try
            {
                // The search text is percent-encoded as UTF-8, spaces as %20.
                URL u = new URL("http://www.movs.ch/" + category + "/Year-Any/Genre-Any/Letter-Any/Relevancy/Page" + pageCounter + "/Search-" + URLEncoder.encode(search, "UTF-8").replace("+", "%20") + ".html");
                is = u.openStream();
                String data;
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((data = reader.readLine()) != null)
                {
                    if (data.contains("href=") && data.contains("src=") && data.contains("title="))
                    {
                        results.add(data.trim());
                    }
                }
            }
            catch (MalformedURLException mue)
            {
                System.out.println("Ouch - a MalformedURLException happened.");
                mue.printStackTrace();
                System.exit(1);
            }
            catch (IOException ioe)
            {
                System.out.println("Oops- an IOException happened.");
                System.out.println("Failed to connect");
            }
            finally
            {
                try
                {
                    if (is != null) is.close();
                }
                catch (IOException ioe)
                {
                }
            }
            //Process results into movie names, images, and the movs urls.
            for (int i = 0; i < results.size(); i++)
            {
                String[] arr = results.get(i).split("\"");
                if (arr.length > 5)
                {
                    if (arr[0].contains("href") && arr[2].contains("img") && arr[4].contains("alt"))
                    {
                        String page = arr[1].trim();
                        String picture = arr[3].trim();
                        String name = arr[5].trim();
                        name = name.replace(".", "");
                        name = name.replace("online free", "");
                        name = name.trim();
                        // The same reshaping as the listings: dots and "online free" are removed
                        // and the first five characters dropped.
                        String combined = name.substring(5) + "|" + "http://www.movs.ch" + page + "|" + picture;
                        results.set(i, combined);
                    }
                    else { results.remove(i); i--; }
                }
                else { results.remove(i); i--; }
            }

            // A page is taken as a repeat of the previous one when its last entry matches the last
            // entry already gathered; that page is discarded and the loop ends. A page with no
            // results (a failed fetch included) ends the loop too.
            if (results.size() == 0 || allresults.size() > 0 && results.get(results.size() - 1).equalsIgnoreCase(allresults.get(allresults.size() - 1)))
            {
                done = true;
            }
            else
            {
                for (int i = 0; i < results.size(); i++)
                {
                    allresults.add(results.get(i));
                }
                pageCounter++;
                results.clear();
            }
        }
        return allresults;
    }
    /**
     * Writes data to <fileName>.txt in app storage, one entry per line. An existing file is
     * replaced: a temp file in the same folder is written, the old file is deleted and the temp
     * file is renamed into place. A new file is written directly. An empty list gives an empty
     * file, which getPreferences reads back as an empty list, not null.
     */
    public void savePreferences(String fileName, ArrayList<String> data){
        File file = this.getFileStreamPath(fileName + ".txt");

        if(file.exists()) {
            try {

                // The temp file sits in the same folder as the target, so the rename stays within
                // one directory.
                File temp = File.createTempFile("file", ".txt", file.getParentFile());

                BufferedReader reader = new BufferedReader(new FileReader(file));
                BufferedWriter writer = new BufferedWriter(new FileWriter(temp));

                String line;
                // The old contents are read to the end and thrown away; none of them carry into
                // the new file.
                while ((line = reader.readLine()) != null) {
                }
                for (int i = 0; i < data.size(); i++) {
                    // Each entry gets a trailing newline, so an entry that itself contains a line
                    // break is read back as two entries.
                    writer.write(data.get(i) + "\n");
                }
                writer.flush();
                reader.close();
                writer.close();
                // The old file is deleted before the rename moves the new contents under its name.
                file.delete();
                temp.renameTo(file);
            }
            catch (IOException ioe) {
                Log.e("", "ERROR trying to RE-access file");
                ioe.printStackTrace();
            }
        } else {
            try {
                // The new file goes where getFileStreamPath points, the place the reads and the
                // rewrite branch use.
                BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                for (int i = 0; i < data.size(); i++) {
                    writer.write(data.get(i) + "\n");
                }

                writer.flush();
                writer.close();
            } catch (IOException ioe) {
                Log.e("", "ERROR trying to create file");
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Reads <fileName>.txt back with one entry per line. It returns null when the file does not
     * exist or cannot be read, which callers take as never saved. An existing empty file gives an
     * empty list.
     */
    public ArrayList<String> getPreferences(String fileName){
        ArrayList<String> data = new ArrayList<String>();
        File file = this.getFileStreamPath(fileName + ".txt");
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));

                Log.i("Preferences", "retreiving data");

                String line;
                while ((line = reader.readLine()) != null) {
                    data.add(line);
                }
                reader.close();
                return data;
            } catch (IOException ioe) {
                Log.e("", "ERROR trying to RE-access file");
                ioe.printStackTrace();
                return null;
            }
        } else {
            Log.i("", "FILE DOESN'T EXIST");
            Log.i("", "Install data");
            return null;
        }
    }

    /**
     * Reads assets/lists/<filename>.jet as UTF-8, one entry a line, so that entries match the
     * favourites read back from file. A read error returns whatever was read so far, possibly an
     * empty list.
     */
    public ArrayList<String> getList(String filename){
        ArrayList<String> entries = new ArrayList<String>();
        try {
            // Assets are read-only files packed with the app. A missing file throws, the error is
            // logged, and the row then gets an empty list.
            InputStream is = getApplicationContext().getAssets().open("lists/" + filename + ".jet");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                entries.add(line);
            }
            reader.close();
        } catch (IOException ioe){
            Log.e("", "ERROR trying to create file");
            ioe.printStackTrace();
        }
        return entries;
    }

	/**
	 * Steps back one stage on the side that onSeries names, and offers to exit only from the top
	 * stage. For series with details open (child 1), links go back to episodes, episodes go back
	 * to the child 3 stage, and any other stage returns the details page to child 3. For movies,
	 * the details page goes straight to child 3.
	 */
	@Override
	public void onBackPressed() {
		if (onSeries) {
			if (seriesScreen.getDisplayedChild() == 2) {
				seriesScreen.setDisplayedChild(3);
			} else if (seriesScreen.getDisplayedChild() == 1) {
				if (bottomScreen.getDisplayedChild() == 2) {
					// The links stage overwrote the description with the episode summary, so the
					// show description is put back from currentVideoDetails index 2.
					description.setText("Description:\n"
							+ currentVideoDetails.get(2));
					bottomScreen.setDisplayedChild(1);
					subTitle.setText("Episodes");
				} else if (bottomScreen.getDisplayedChild() == 1) {
					subTitle.setText("Seasons");
					bottomScreen.setDisplayedChild(3);
				} else {
					seriesScreen.setDisplayedChild(3);
					// Leaving the details while the last series loader is still running turns the
					// indicator back on.
					if (listZ.size() == 0) {
						setSupportProgressBarIndeterminateVisibility(true);
					}
				}
			} else {
				// Any other stage counts as the top one, so the exit dialog is offered instead of
				// leaving at once.
				unloadAndExitApp();
			}
		} else {
			if (moviesScreen.getDisplayedChild() == 2) {
				moviesScreen.setDisplayedChild(3);
			} else if (moviesScreen.getDisplayedChild() == 1) {
				moviesScreen.setDisplayedChild(3);
				if (mlistZ.size() == 0) {
					setSupportProgressBarIndeterminateVisibility(true);
				}
			} else {
				unloadAndExitApp();
			}
		}
	}

	/**
	 * Passes every result to the Facebook SDK, which completes a login started by authorize and
	 * calls its DialogListener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Utility.fb.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Asks before leaving. On YES it may open a store page once, interrupts and drops the loader
	 * threads, saves the picture setting, and finishes through the base class's onBackPressed.
	 * That call skips this class's override, so the dialog is not shown again.
	 */
	public void unloadAndExitApp() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Do you want to exit ?");
		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// Only on the first confirmed exit: the checked file records that the store page
				// has been shown, so later exits skip it.
				if (getPreferences("checked") == null) {
					ArrayList<String> checked = new ArrayList<String>();
					checked.add("checked");
					savePreferences("checked", checked);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id=com.Rastar.streamcomplete"));
					Toast.makeText(
							MainActivity.this,
							"Don't like this app? check out one of our competitors...",
							Toast.LENGTH_LONG).show();
					startActivity(intent);
				}
				// interrupt does not stop a thread that is blocked in a stream read. Setting the
				// field to null keeps the chain runnables from starting the next group of loaders.
				if (aThread != null) {
					aThread.interrupt();
					aThread = null;
				}
				if (bThread != null) {
					bThread.interrupt();
					bThread = null;
				}
				if (cThread != null) {
					cThread.interrupt();
					cThread = null;
				}
				if (dThread != null) {
					dThread.interrupt();
					dThread = null;
				}

				if (fThread != null) {
					fThread.interrupt();
					fThread = null;
				}
				if (gThread != null) {
					gThread.interrupt();
					gThread = null;
				}
				if (hThread != null) {
					hThread.interrupt();
					hThread = null;
				}
				if (iThread != null) {
					iThread.interrupt();
					iThread = null;
				}
				if (jThread != null) {
					jThread.interrupt();
					jThread = null;
				}
				if (kThread != null) {
					kThread.interrupt();
					kThread = null;
				}
				if (lThread != null) {
					lThread.interrupt();
					lThread = null;
				}
				if (mThread != null) {
					mThread.interrupt();
					mThread = null;
				}
				if (nThread != null) {
					nThread.interrupt();
					nThread = null;
				}
				if (oThread != null) {
					oThread.interrupt();
					oThread = null;
				}
				if (pThread != null) {
					pThread.interrupt();
					pThread = null;
				}
				if (qThread != null) {
					qThread.interrupt();
					qThread = null;
				}
				if (rThread != null) {
					rThread.interrupt();
					rThread = null;
				}
				if (sThread != null) {
					sThread.interrupt();
					sThread = null;
				}
				if (tThread != null) {
					tThread.interrupt();
					tThread = null;
				}
				if (uThread != null) {
					uThread.interrupt();
					uThread = null;
				}
				if (vThread != null) {
					vThread.interrupt();
					vThread = null;
				}
				if (wThread != null) {
					wThread.interrupt();
					wThread = null;
				}
				if (xThread != null) {
					xThread.interrupt();
					xThread = null;
				}
				if (yThread != null) {
					yThread.interrupt();
					yThread = null;
				}
				if (zThread != null) {
					zThread.interrupt();
					zThread = null;
				}
				if (maThread != null) {
					maThread.interrupt();
					maThread = null;
				}
				if (mbThread != null) {
					mbThread.interrupt();
					mbThread = null;
				}
				if (mcThread != null) {
					mcThread.interrupt();
					mcThread = null;
				}
				if (mdThread != null) {
					mdThread.interrupt();
					mdThread = null;
				}

				if (mfThread != null) {
					mfThread.interrupt();
					mfThread = null;
				}
				if (mgThread != null) {
					mgThread.interrupt();
					mgThread = null;
				}
				if (mhThread != null) {
					mhThread.interrupt();
					mhThread = null;
				}
				if (miThread != null) {
					miThread.interrupt();
					miThread = null;
				}
				if (mjThread != null) {
					mjThread.interrupt();
					mjThread = null;
				}
				if (mkThread != null) {
					mkThread.interrupt();
					mkThread = null;
				}
				if (mlThread != null) {
					mlThread.interrupt();
					mlThread = null;
				}
				if (mmThread != null) {
					mmThread.interrupt();
					mmThread = null;
				}
				if (mnThread != null) {
					mnThread.interrupt();
					mnThread = null;
				}
				if (moThread != null) {
					moThread.interrupt();
					moThread = null;
				}
				if (mpThread != null) {
					mpThread.interrupt();
					mpThread = null;
				}
				if (mqThread != null) {
					mqThread.interrupt();
					mqThread = null;
				}
				if (mrThread != null) {
					mrThread.interrupt();
					mrThread = null;
				}
				if (msThread != null) {
					msThread.interrupt();
					msThread = null;
				}
				if (mtThread != null) {
					mtThread.interrupt();
					mtThread = null;
				}
				if (muThread != null) {
					muThread.interrupt();
					muThread = null;
				}
				if (mvThread != null) {
					mvThread.interrupt();
					mvThread = null;
				}
				if (mwThread != null) {
					mwThread.interrupt();
					mwThread = null;
				}
				if (mxThread != null) {
					mxThread.interrupt();
					mxThread = null;
				}
				if (myThread != null) {
					myThread.interrupt();
					myThread = null;
				}
				if (mzThread != null) {
					mzThread.interrupt();
					mzThread = null;
				}
				// settings has at least one entry by now, because onCreate either created it with
				// "on" or read its first line. Index 0 is overwritten with the checkbox state.
				if (picCheckBox.isChecked()) {
					settings.set(0, "on");
					savePreferences("settings", settings);

				} else {
					settings.set(0, "off");
					savePreferences("settings", settings);
				}
				// Calls the base class directly, skipping this override, and the default behaviour
				// finishes the activity.
				MainActivity.super.onBackPressed();
			}
		});
		dialog.show();
	}

	/**
	 * Show image according to whether session is authenticated.
	 */
	private void updateButtonImage() {
		if (Utility.fb.isSessionValid()) {
			postButton.setVisibility(View.VISIBLE);
			login.setImageResource(R.drawable.logout_button);

			// The profile request is a network call, so it runs on its own thread. It fills
			// Utility.userUID and Utility.userName, and optString leaves a field empty when the
			// reply lacks it.
			new Thread(new Runnable() {
				public void run() {

					try {

						String jsonUser = Utility.fb.request("me");

						JSONObject obj = Util.parseJson(jsonUser);

						Utility.userUID = obj.optString("id");
						Utility.userName = obj.optString("name");
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (FacebookError e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else {
			// Without a session the post button is hidden, so the unlock flow cannot start.
			postButton.setVisibility(View.GONE);
			login.setImageResource(R.drawable.login_button);
		}
	}

	/**
	 * Adapter for the video list rows.
	 */
	public class VideoListAdapter extends BaseAdapter {

		/**
		 * The list object is kept as passed, not copied, so later changes to it change what
		 * getCount and getView see.
		 */
		ArrayList<String> list;
		MainActivity activity;
		private LayoutInflater mInflater;

		public VideoListAdapter(MainActivity activity, ArrayList<String> list) {
			this.activity = activity;
			this.list = list;
			// One image model is created lazily and shared by every adapter. Each new adapter
			// passes itself to setListener.
			if (Utility.model == null) {
				Utility.model = new VideosGetPics();
			}
			Utility.model.setListener(this);

			this.mInflater = LayoutInflater.from(activity.getBaseContext());

		}

		/**
		 * Rows are counted straight from the list, so an empty list gives an empty row.
		 */
		public int getCount() {
			return list.size();
		}

		/**
		 * getItem and getItemId return null and 0 for every row. The click listeners work from the
		 * position and their own list and do not use these.
		 */
		public Object getItem(int i) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses a recycled row when one is given. The holder is created only for new rows, while
		 * the picture view is looked up on every call and tagged with the row position as text.
		 */
		public View getView(int position, View convertView, ViewGroup arg2) {

			View hView = convertView;

			if (convertView == null) {
				hView = mInflater.inflate(R.layout.video_item, null);

				ViewHolder holder = new ViewHolder();
				holder.name = (TextView) hView.findViewById(R.id.name);
				hView.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) hView.getTag();

			holder.pic = (ImageView) hView.findViewById(R.id.pic);
			// The tag is the position as a string, for example "7" for row 7, and it is set before
			// the image is requested.
			holder.pic.setTag("" + position);

			try {
				// list entries are "name|field1|field2"
				if (picCheckBox.isChecked()) {
					holder.pic.setVisibility(View.VISIBLE);
					// The second and third fields of the entry go to the image model. An entry
					// with fewer than three fields throws here, and the name is cleared and then
					// set again below from the first field.
					holder.pic.setImageBitmap(Utility.model.getImage(
							list.get(position).split("\\|")[1],
							list.get(position).split("\\|")[2]));
				} else
					holder.pic.setVisibility(View.GONE);
			} catch (Exception e) {
				holder.name.setText("");
			}
			try {
				// The first field before the bar is the title. An unreadable entry leaves the name
				// empty rather than failing the row.
				holder.name.setText(list.get(position).split("\\|")[0]);
			} catch (Exception e) {
				holder.name.setText("");
			}

			return hView;
		}

	}

	/**
	 * Row views cached in the row's tag: name is found once per new row, and pic is looked up
	 * again on every getView.
	 */
	class ViewHolder {
		TextView name;
		ImageView pic;

	}

	/**
	 * Inflates the menu and adds a collapsible search item whose action view contains the EditText
	 * kept in search. Both listeners only show the lock notice and return false, so the field
	 * still handles the input as usual.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		getSupportMenuInflater().inflate(R.menu.main, menu);

		// Search module here
		int searchItemId = menu
				.add("Search")
				.setIcon(R.drawable.ic_action_search)
				.setActionView(R.layout.collapsible_edittext)
				.setShowAsActionFlags(
						MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
								| MenuItem.SHOW_AS_ACTION_ALWAYS)
				.getItemId();
		search = (EditText) menu.findItem(searchItemId).getActionView()
				.findViewById(R.id.search);
		search.clearFocus();
		// The indicator is set visible here. It is hidden again only by the end of a loader chain
		// or by onNavigationItemSelected.
		setSupportProgressBarIndeterminateVisibility(true);

		// Search is locked in the lite version; any input only shows a notice
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				return false;
			}

		});

		// A key listener is called for each key event it receives, down and up alike, so one key
		// press can queue four notices.
		search.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				return false;
			}
		});

		// Returning true lets the menu be displayed.
		return true;
	}

}
