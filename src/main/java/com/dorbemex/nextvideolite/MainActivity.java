package com.dorbemex.nextvideolite;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import java.util.ArrayList;

/**
 * Lists beginning with "m" (mlistA, mcurrentTitle and the like) mirror the unprefixed series
 * fields for movies; the two sets are kept apart and are not shared.
 */
public class MainActivity extends SherlockActivity implements
		ActionBar.OnNavigationListener {
	private ViewFlipper seriesScreen, moviesScreen, screen, bottomScreen;
	private ImageView displayPic, login, imdbPic, mdisplayPic, mimdbPic;
	private TextView title, description, rating, subTitle, infoText, mtitle,
			mdescription, mrating, msubTitle;

	private HorizontalListView listviewA, listviewB, listviewC, listviewD;
	private HorizontalListView listviewE, listviewF, listviewG, listviewH;
	private HorizontalListView listviewI, listviewJ, listviewK, listviewL;
	private HorizontalListView listviewM, listviewN, listviewO, listviewP;
	private HorizontalListView listviewQ, listviewR, listviewS, listviewT;
	private HorizontalListView listviewU, listviewV, listviewW, listviewX;
	private HorizontalListView listviewY, listviewZ, listview_fav_movies,
			listview_movies_search;

	private ListView seasonsListView, episodesListView;
	private ListView linksListView;

	private HorizontalListView mlistviewA, mlistviewB, mlistviewC, mlistviewD;
	private HorizontalListView mlistviewE, mlistviewF, mlistviewG, mlistviewH;
	private HorizontalListView mlistviewI, mlistviewJ, mlistviewK, mlistviewL;
	private HorizontalListView mlistviewM, mlistviewN, mlistviewO, mlistviewP;
	private HorizontalListView mlistviewQ, mlistviewR, mlistviewS, mlistviewT;
	private HorizontalListView mlistviewU, mlistviewV, mlistviewW, mlistviewX;
	private HorizontalListView mlistviewY, mlistviewZ, listview_fav_series,
			listview_series_search;

	private ListView mlinksListView;

	private Spinner seriesSpinner, moviesSpinner;

	private Button postButton;
	private CheckBox picCheckBox;

	private String[] selections;

	private SharedPreferences sp;

	private EditText search;

	/**
	 * Created while the activity object is constructed, so it is bound to the looper of that
	 * thread and posted work runs there.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Starts as empty strings rather than null, so reading these before any title or picture has
	 * been chosen never throws.
	 */
	private String currentTitle = "", currentPicURL = "", currentPicUID = "";
	private String mcurrentTitle = "", mcurrentPicURL = "", mcurrentPicUID = "";

	/**
	 * onSeries starts true, so the series state is the active one until it is switched.
	 */
	private boolean onSeries = true, disableBackButton = false,
			disablePictures = false, fToJ = false, kToO = false, pToT = false;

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

	private ArrayList<String> currentEpisodesList = new ArrayList<String>();

	private ArrayList<String> currentVideoDetails = new ArrayList<String>();

	private ArrayList<String> currentSeasonsList = new ArrayList<String>();
	private ArrayList<String> currentLinksList = new ArrayList<String>();

	private Thread mThread, aThread, bThread, cThread, dThread, eThread,
			fThread, gThread, hThread, iThread, jThread, kThread, lThread,
			nThread, oThread, pThread, qThread, rThread, sThread, tThread,
			uThread, vThread, wThread, xThread, yThread, zThread,
			mbThread, mcThread, mdThread, meThread, mfThread, mgThread,
			mhThread, miThread, mjThread, mkThread, mlThread, mmThread,
			mnThread, moThread, mpThread, mqThread, mrThread, msThread,
			mtThread, muThread, mvThread, mwThread, mxThread, myThread,
			mzThread, maThread;

	private ArrayList<String> mcurrentVideoDetails = new ArrayList<String>();
	private ArrayList<String> moviesFavs = new ArrayList<String>();
	private ArrayList<String> seriesFavs = new ArrayList<String>();
	private ArrayList<String> seriesSearchList = new ArrayList<String>();
	private ArrayList<String> moviesSearchList = new ArrayList<String>();

	private ArrayList<String> settings = new ArrayList<String>();

	private ArrayAdapter<CharSequence> adapterlist;

	/**
	 * The counters start at zero. The two position fields get the default value 0 until they are
	 * assigned.
	 */
	private int currentSeriesPosition, currentMoviesPosition,
			seriesCount = 0, moviesCount = 0;

	private Bitmap bmp = null;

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
		// The field is looked up inside the action view of the item just added, not in the
		// activity layout, because the collapsible layout is only created when it is set as that
		// item's action view.
		search = (EditText) menu.findItem(searchItemId).getActionView()
				.findViewById(R.id.search);
		// Clears any focus the field took when it was inflated, so the keyboard does not open as
		// soon as the menu is built.
		search.clearFocus();
		// This turns the action bar progress indicator on each time the menu is created; nothing
		// in this method turns it off again.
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
				// Returning false leaves the action unconsumed, so the platform still applies its
				// default handling for that editor action, such as closing the keyboard.
				return false;
			}

		});

		search.setOnKeyListener(new View.OnKeyListener() {
			// Runs for every key event that reaches the field, both key down and key up, so one
			// keystroke shows the notice more than once.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				Toast.makeText(
						MainActivity.this,
						"The search option can only be unlocked by purchasing the full app",
						Toast.LENGTH_LONG).show();
				// Returning false lets the key through, so typed characters still appear in the
				// field even though search never runs.
				return false;
			}
		});

		// Returning true makes the menu visible; false would hide every item, including the search
		// field.
		return true;
	}

}
