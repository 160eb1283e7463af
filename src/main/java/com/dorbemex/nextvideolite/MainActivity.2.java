package com.dorbemex.nextvideolite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.actionbarsherlock.app.SherlockActivity;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SherlockActivity implements OnNavigationListener {

    private ListView seasonsListView;
    private ListView episodesListView;
    private ListView linksListView;

    private ListView mlinksListView;
    private ImageView mdisplayPic;
    private ImageView mimdbPic;
    private TextView mtitle;
    private TextView mrating;
    private TextView mdescription;
    private Spinner seriesSpinner;
    private Spinner moviesSpinner;
    private TextView infoText;

    private CheckBox picCheckBox;

    private ImageView displayPic, imdbPic, login;
    private TextView title, rating, description, subTitle;
    private Button postButton;

    private SharedPreferences sp;

    private int currentSeriesPosition, currentMoviesPosition;


    private ArrayList<String> currentSeriesList;
	
	private ArrayList<String> currentMoviesList;

    private ArrayList<String> listA = new ArrayList<String>();
    private ArrayList<String> listB = new ArrayList<String>();

    private boolean disableBackButton = false;
    private boolean fToJ = false, kToO = false, pToT = false;

    private Thread aThread, bThread, cThread, dThread, eThread, fThread, gThread, hThread, iThread, jThread, kThread, lThread, mThread, nThread, oThread, pThread, qThread, rThread, sThread,
            tThread, uThread, vThread, wThread, xThread, yThread, zThread;
    private Thread maThread, mbThread, mcThread, mdThread, meThread, mfThread, mgThread, mhThread, miThread, mjThread, mkThread, mlThread, mmThread, mnThread, moThread, mpThread, mqThread, mrThread, msThread,
            mtThread, muThread, mvThread, mwThread, mxThread, myThread, mzThread;


    private String[] selections;
    private ArrayAdapter<CharSequence> adapterlist;

    private ViewFlipper bottomScreen, screen, seriesScreen, moviesScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView, otherwise
        // the platform rejects the request once the content view exists.
        requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        Toast.makeText(this, "Please check out Info tab before you use this app", Toast.LENGTH_LONG).show();

        Toast.makeText(this, "Please check out Info tab before you use this app", Toast.LENGTH_LONG).show();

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
        adapterlist = ArrayAdapter.createFromResource(
                getSupportActionBar().getThemedContext(), R.array.selections,
                R.layout.sherlock_spinner_item);
        adapterlist.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

        getSupportActionBar().setNavigationMode(
                ActionBar.NAVIGATION_MODE_LIST);

        getSupportActionBar().setListNavigationCallbacks(adapterlist, this);

        linksListView.setBackgroundColor(Color.DKGRAY);
        mlinksListView.setBackgroundColor(Color.DKGRAY);
        seasonsListView.setBackgroundColor(Color.DKGRAY);
        episodesListView.setBackgroundColor(Color.DKGRAY);

        // A null "displayedd" entry means the notice has never been acknowledged. Saving an empty
        // list under that key is enough to stop it showing again on later launches.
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


        seriesFavs = getPreferences("seriesFavs");
        moviesFavs = getPreferences("moviesFavs");
        settings = getPreferences("settings");
        // Only the first entry of "posted" is read. At most one of the three letter ranges is
        // marked unlocked per install.
        ArrayList<String> p = getPreferences("posted");
        if (p != null) {
            if (p.get(0).equals("F-J")) {
                fToJ = true;
            } else if (p.get(0).equals("K-O")) {
                kToO = true;
            } else if (p.get(0).equals("P-T")) {
                pToT = true;
            }
        }

        // On first run "on" is stored as the setting, but the checkbox is left as the layout
        // defines it. Only later launches copy the stored value into the checkbox.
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

        if (seriesFavs == null) {
            seriesFavs = new ArrayList<String>();
            savePreferences("seriesFavs", seriesFavs);
        } else {
            // Entries whose trimmed text is shorter than 3 characters are dropped. After a
            // removal, i is stepped back so the element that shifted into slot i is also checked.
            // For example, ["ab", "x", "Lost"] becomes ["Lost"].
            for (int i = 0; i < seriesFavs.size(); i++) {
                if (seriesFavs.get(i).trim().length() < 3) {
                    seriesFavs.remove(i);
                    i--;
                }
            }
        }
        if (moviesFavs == null) {
            moviesFavs = new ArrayList<String>();
            savePreferences("moviesFavs", moviesFavs);
        } else {
            // Same filtering as the series favourites: short entries are removed and the index is
            // stepped back after each removal.
            for (int i = 0; i < moviesFavs.size(); i++) {
                if (moviesFavs.get(i).trim().length() < 3) {
                    moviesFavs.remove(i);
                    i--;
                }
            }
        }


        Utility.fb = new Facebook("YOUR_FACEBOOK_APP_ID");
        Utility.asyncRunner = new AsyncFacebookRunner(Utility.fb);

        // Restore a saved Facebook session
        sp = getPreferences(Context.MODE_PRIVATE);
        // Only whether a token exists is logged, never its value.
        String access_token = sp.getString("access_token", null);
        Log.i("", "ACESS TOKEN: " + (access_token != null ? "present" : "none"));
        // An expiry of 0 means nothing was stored, so the SDK default is kept.
        long expires = sp.getLong("access_expires", 0);
        if (access_token != null) {
            Utility.fb.setAccessToken(access_token);
        }
        if (expires != 0) {
            Utility.fb.setAccessExpires(expires);
        }


        updateButtonImage();
        login.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // On logout the token is cleared and the expiry is written back as 0, so the
                // restore step in onCreate skips both on the next launch.
                if (Utility.fb.isSessionValid()) {
                    try {
                        Utility.fb.logout(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("access_token", null);
                        editor.putLong("access_expires", (long) 0);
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
                    // The listener persists the new token and expiry so the session survives a
                    // restart.
                    Utility.fb.authorize(MainActivity.this, new String[]{"email", "user_about_me"}, new DialogListener() {

                        @Override
                        public void onComplete(Bundle values) {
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
                        // A completed feed dialog that returns an empty bundle is treated as a
                        // cancel, and nothing is unlocked.
                        if (values.isEmpty()) {
                            Toast.makeText(
                                    MainActivity.this,
                                    "canceled.",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            // The unlock choice is offered only while "posted" is absent. Once any
                            // range is saved, later posts go to the store page instead.
                            if (getPreferences("posted") == null) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(
                                        MainActivity.this);
                                dialog.setTitle("Which letters would you like to unlock?");
                                // The negative, positive and neutral buttons map to F-J, K-O and
                                // P-T. Each choice sets its flag and persists the choice as a
                                // one-element list.
                                dialog.setNegativeButton("F-J", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<String> r = new ArrayList<String>();
                                        r.add("F-J");
                                        fToJ = true;
                                        savePreferences("posted", r);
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
                                        ArrayList<String> r = new ArrayList<String>();
                                        r.add("K-O");
                                        kToO = true;
                                        savePreferences("posted", r);
                                        Toast.makeText(
                                                MainActivity.this,
                                                "Letters K-O is now selectable",
                                                Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        // This choice also runs the inherited back handling after
                                        // dismissing the dialog.
                                        MainActivity.super.onBackPressed();
                                    }
                                });
                                dialog.setNeutralButton("P-T", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<String> r = new ArrayList<String>();
                                        r.add("P-T");
                                        pToT = true;
                                        savePreferences("posted", r);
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

        infoText.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.videoapp-support.example"));
                Toast.makeText(MainActivity.this, "Like us!", Toast.LENGTH_LONG).show();
                startActivity(intent);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        setSupportProgressBarIndeterminateVisibility(true);
        // There are eight spinner entries, and the selected index is passed straight to viewEdit.
        // Reordering this list changes what each index selects.
        List<String> spinList = new ArrayList<String>();
        spinList.add("Letters A-E");
        spinList.add("Letters F-J");
        spinList.add("Letters K-O");
        spinList.add("Letters P-T");
        spinList.add("Letters U-Z");
        spinList.add("Letters A--N");
        spinList.add("Letters O--Z");
        spinList.add("Letters A---Z");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        seriesSpinner.setAdapter(dataAdapter);
        // Both spinners share one adapter, so they always offer the same entries.
        moviesSpinner.setAdapter(dataAdapter);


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

        // The first entry is applied up front rather than waiting for a selection callback.
        viewEdit(0);

        // Lists load on background threads; some loaders start the next group of loaders once their list is shown.
        aThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listA = getList("listA");
                // seriesCount accumulates the sizes from every loader and is logged once Z is
                // shown.
                seriesCount += listA.size();
                // Adapters must be set on the UI thread, so each result is posted back through
                // mHandler.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewA.setAdapter(new VideoListAdapter(MainActivity.this, listA));
                    }
                });

            }
        });
        aThread.start();

        listviewA.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                populateShowDetails(listA, position);
            }
        });

        listviewA.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Long press passes the tapped list and index to seriesFavs. The same pattern
                // repeats for every letter list.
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

        cThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listC = getList("listC");
                seriesCount += listC.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewC.setAdapter(new VideoListAdapter(MainActivity.this, listC));
                        // The null checks matter because D, E and F are assigned later in
                        // onCreate. By the time this posted runnable runs, onCreate has returned
                        // and they are set.
                        if (dThread != null && eThread != null && fThread != null) {
                            dThread.start();
                            eThread.start();
                            fThread.start();
                        }
                    }
                });
            }
        });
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

        xThread = new Thread(new Runnable() {

            @Override
            public void run() {
                listX = getList("listX");
                seriesCount += listX.size();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        listviewX.setAdapter(new VideoListAdapter(MainActivity.this, listX));
                        // X starts only the last two loaders, Y and Z.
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
                        // Z is the end of the series chain, so the spinner is hidden here. Sibling
                        // loaders started alongside Z may still be running.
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

        // The movie lists use the same staged chain: MA, MB and MC start at once, and each
        // "C/F/I/L/O/R/U/X" loader starts the next group when its list is shown.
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
                        // MZ ends the movie chain. The progress indicator shared with the series
                        // chain is hidden here as well.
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

        seasonsListView.setOnItemClickListener(new OnItemClickListener() {

            // The position is final so the worker thread can read it.
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {
                bottomScreen.setDisplayedChild(1);
                setSupportProgressBarIndeterminateVisibility(true);
                // Back is disabled while a fetch is in flight, and re-enabled in the posted
                // result.
                disableBackButton = true;
                subTitle.setText("Episodes");
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        currentEpisodesList = nextVideoGetEpisodes(currentSeasonsList.get(position));
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                setSupportProgressBarIndeterminateVisibility(false);
                                disableBackButton = false;
                                ArrayList<String> l = new ArrayList<String>();
                                for (int i = 0; i < currentEpisodesList.size(); i++) {
                                    // Each episode entry has the form "id|title". Index 1 is
                                    // displayed, and index 0 is later used to fetch that episode's
                                    // links.
                                    l.add(currentEpisodesList.get(i).split("\\|")[1]);
                                }
                                episodesListView.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.simple_list_item_1, l));
                            }
                        });
                    }
                }).start();
            }
        });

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
                        // The list is cleared before being replaced.
                        currentLinksList.clear();
                        currentLinksList = nextVideoGetLinks(currentEpisodesList.get(position).split("\\|")[0]);

                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                setSupportProgressBarIndeterminateVisibility(false);
                                disableBackButton = false;
                                // Entry 0 of the links result is the episode summary. Displayed
                                // rows start at entry 1, which is why clicks map position p to
                                // entry p + 1.
                                if (currentLinksList.size() > 0) {
                                    description.setText("Episode summary:\n" + currentLinksList.get(0));
                                    ArrayList<String> l = new ArrayList<String>();
                                    for (int i = 1; i < currentLinksList.size(); i++) {
                                        // Known hosts are shown by their site name only; any other
                                        // entry is shown verbatim.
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

        linksListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, final View v, final int position, long arg3) {
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Row p corresponds to entry p + 1 because entry 0 is the summary. A click
                        // past the end does nothing, and the progress indicator is left showing.
                        if (currentLinksList.size() > (position + 1)) {
                            // Rows reading english, german or spanish (any case) are section
                            // headers, not links, so no resolution is attempted.
                            if (!currentLinksList.get(position + 1).equalsIgnoreCase("english") && !currentLinksList.get(position + 1).equalsIgnoreCase("german") && !currentLinksList.get(position + 1).equalsIgnoreCase("spanish")) {
                                final String link = getVid(currentLinksList.get(position + 1));

                                mHandler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        v.setBackgroundColor(Color.LTGRAY);
                                        setSupportProgressBarIndeterminateVisibility(false);
                                        disableBackButton = false;
                                        // An empty result from getVid means no playable link was
                                        // found.
                                        if (link.length() > 0) {

                                            Uri uri = Uri.parse(link);
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            // Starting the viewer can fail if no app handles the
                                            // URI, so the error is turned into a toast.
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

        mlinksListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, final View v, final int position, long arg3) {
                setSupportProgressBarIndeterminateVisibility(true);
                disableBackButton = true;

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // Movie link rows are offset by 3 within the details list, so row p maps
                        // to entry p + 3.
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

        listview_fav_series.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Series favourites open child 4 of the screen flipper.
                screen.setDisplayedChild(4);
                populateShowDetails(seriesFavs, position);
            }
        });

        listview_fav_series.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v, int position, long arg3) {
                seriesFavs(seriesFavs, position);
                return false;
            }
        });

        displayPic.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                // A long press on the series picture toggles the item most recently opened from a
                // series list.
                seriesFavs(currentSeriesList, currentSeriesPosition);
                return false;
            }
        });

        mdisplayPic.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                moviesFavs(currentMoviesList, currentMoviesPosition);
                return false;
            }
        });

        listview_fav_movies.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Movie favourites open child 1 of the screen flipper.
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

    private HorizontalListView listviewA, listviewB, listviewC, listviewD, listviewE, listviewF, listviewG, listviewH, listviewI, listviewJ, listviewK, listviewL, listviewM, listviewN, listviewO, listviewP, listviewQ, listviewR, listviewS,
            listviewT, listviewU, listviewV, listviewW, listviewX, listviewY, listviewZ, mlistviewA, mlistviewB, mlistviewC, mlistviewD, mlistviewE, mlistviewF, mlistviewG, mlistviewH, mlistviewI, mlistviewJ, mlistviewK, mlistviewL, mlistviewM,
            mlistviewN, mlistviewO, mlistviewP, mlistviewQ, mlistviewR, mlistviewS, mlistviewT, mlistviewU, mlistviewV, mlistviewW, mlistviewX, mlistviewY, mlistviewZ, listview_fav_series, listview_fav_movies, listview_series_search, listview_movies_search;

    /**
     * The Handler is created on the UI thread with the activity, so posts from loader threads run
     * on the UI thread.
     */
    private Handler mHandler = new Handler();

}
