package com.dorbemex.nextvideolite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Main screen. Covers back-button navigation between screens, the exit
 * confirmation dialog that stops background threads and saves settings, the
 * Facebook login state update, and the adapter that fills the video list rows.
 */
public class MainActivity extends SherlockActivity implements
		ActionBar.OnNavigationListener {

	private ViewFlipper seriesScreen;
	private ViewFlipper bottomScreen;
	private ImageView login;

	private TextView description;

	private TextView subTitle;
	private Button postButton;
	private boolean onSeries = true;

	private ArrayList<String> listZ = new ArrayList<String>();
	private ArrayList<String> mlistZ = new ArrayList<String>();

	private ArrayList<String> currentVideoDetails = new ArrayList<String>();

	private CheckBox picCheckBox;
	private ArrayList<String> settings = new ArrayList<String>();

	@Override
	public void onBackPressed() {
		// Back steps through the screens by flipper child index, and the app only exits from a
		// top-level child. Series screen child 2 and child 1 both lead back to child 3.
		if (onSeries) {
			if (seriesScreen.getDisplayedChild() == 2) {
				seriesScreen.setDisplayedChild(3);
			} else if (seriesScreen.getDisplayedChild() == 1) {
				// Inside series child 1, back walks up the bottom flipper: child 2 goes to child 1
				// (episodes), child 1 goes to child 3 (seasons). Any other child leaves to series
				// child 3.
				if (bottomScreen.getDisplayedChild() == 2) {
					// Index 2 of currentVideoDetails holds the description, so the list must have
					// at least three entries when this branch runs.
					description.setText("Description:\n"
							+ currentVideoDetails.get(2));
					bottomScreen.setDisplayedChild(1);
					subTitle.setText("Episodes");
				} else if (bottomScreen.getDisplayedChild() == 1) {
					subTitle.setText("Seasons");
					bottomScreen.setDisplayedChild(3);
				} else {
					seriesScreen.setDisplayedChild(3);
					// An empty list here means the series data has not arrived yet, so the spinner
					// is shown again on return.
					if (listZ.size() == 0) {
						setSupportProgressBarIndeterminateVisibility(true);
					}
				}
			} else {
				unloadAndExitApp();
			}
		} else {
			if (moviesScreen.getDisplayedChild() == 2) {
				moviesScreen.setDisplayedChild(3);
			} else if (moviesScreen.getDisplayedChild() == 1) {
				moviesScreen.setDisplayedChild(3);
				// Same rule for movies: an empty mlistZ brings the spinner back.
				if (mlistZ.size() == 0) {
					setSupportProgressBarIndeterminateVisibility(true);
				}
			} else {
				unloadAndExitApp();
			}
		}
	}

	private Thread aThread;
	private Thread bThread;
	private Thread cThread;
	private Thread dThread;
	private Thread fThread;
	private Thread gThread;
	private Thread hThread;
	private Thread iThread;
	private Thread jThread;
	private Thread kThread;
	private Thread lThread;
	private Thread mThread;
	private Thread nThread;
	private Thread oThread;
	private Thread pThread;
	private Thread qThread;
	private Thread rThread;
	private Thread sThread;
	private Thread tThread;
	private Thread uThread;
	private Thread vThread;
	private Thread wThread;
	private Thread xThread;
	private Thread yThread;
	private Thread zThread;
	private Thread maThread;
	private Thread mbThread;
	private Thread mcThread;
	private Thread mdThread;
	private Thread mfThread;
	private Thread mgThread;
	private Thread mhThread;
	private Thread miThread;
	private Thread mjThread;
	private Thread mkThread;
	private Thread mlThread;
	private Thread mmThread;
	private Thread mnThread;
	private Thread moThread;
	private Thread mpThread;
	private Thread mqThread;
	private Thread mrThread;
	private Thread msThread;
	private Thread mtThread;
	private Thread muThread;
	private Thread mvThread;
	private Thread mwThread;
	private Thread mxThread;
	private Thread myThread;
	private Thread mzThread;
	private ViewFlipper moviesScreen;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so the Facebook login flow can finish its authorization.
		Utility.fb.authorizeCallback(requestCode, resultCode, data);
	}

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

				// The "checked" preference is null only until the first confirmed exit. It is
				// saved before the store page opens, so that page is shown at most once.
				if (getPreferences("checked") == null) {
					ArrayList<String> rr = new ArrayList<String>();
					rr.add("checked");
					savePreferences("checked", rr);
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri
							.parse("market://details?id=com.Rastar.streamcomplete"));
					Toast.makeText(
							MainActivity.this,
							"Don't like this app? check out one of our competitors...",
							Toast.LENGTH_LONG).show();
					startActivity(intent);
				}
				// Each worker is interrupted and then dropped. An interrupt only asks the thread
				// to stop, so any thread that does not check it keeps running after exit.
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
				// Slot 0 of settings holds the picture toggle as "on" or "off". The list must
				// already have an element there, or set() throws.
				if (picCheckBox.isChecked()) {
					settings.set(0, "on");
					savePreferences("settings", settings);

				} else {
					settings.set(0, "off");
					savePreferences("settings", settings);
				}
				// This calls the superclass directly because calling this class's onBackPressed
				// would reach unloadAndExitApp again and reopen the dialog.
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

			// The profile request is a network call, so it runs off the UI thread. userUID and
			// userName are filled in later, and each becomes "" if the field is missing. Failures
			// are only printed, which leaves the previous values in place.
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
			postButton.setVisibility(View.GONE);
			login.setImageResource(R.drawable.login_button);
		}
	}

	/**
	 * Adapter for the video list rows.
	 */
	public class VideoListAdapter extends BaseAdapter {

		ArrayList<String> list;
		MainActivity videosList;
		private LayoutInflater mInflater;

		public VideoListAdapter(MainActivity videosList, ArrayList<String> list) {
			this.videosList = videosList;
			this.list = list;
			// One shared image model is created lazily. Its listener is replaced by each new
			// adapter, so only the latest adapter receives callbacks.
			if (Utility.model == null) {
				Utility.model = new VideosGetPics();
			}
			Utility.model.setListener(this);

			// The inflater comes from the base context rather than the activity.
			this.mInflater = LayoutInflater.from(videosList.getBaseContext());

		}

		public int getCount() {
			return list.size();
		}

		/**
		 * Items are not exposed through getItem or getItemId; callers read the list directly.
		 */
		public Object getItem(int i) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup arg2) {

			View hView = convertView;

			// Only the name view is cached in the holder when a row is first inflated. The picture
			// view is looked up again on every call.
			if (convertView == null) {
				hView = mInflater.inflate(R.layout.video_item, null);

				ViewHolder holder = new ViewHolder();
				holder.name = (TextView) hView.findViewById(R.id.name);
				hView.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) hView.getTag();

			holder.pic = (ImageView) hView.findViewById(R.id.pic);
			String firstString = "" + position;
			// The picture is tagged with the row position as a string, which ties a recycled view
			// to the row it currently shows.
			holder.pic.setTag(firstString);

			try {
				// list entries are "name|field1|field2"
				if (picCheckBox.isChecked()) {
					holder.pic.setImageBitmap(Utility.model.getImage(
							list.get(position).split("\\|")[1],
							list.get(position).split("\\|")[2]));
				} else
					holder.pic.setVisibility(View.GONE);
			} catch (Exception e) {
				holder.name.setText("");
			}
			try {
				// Field 0 is the display name; an entry with no "|" is shown whole.
				holder.name.setText(list.get(position).split("\\|")[0]);
			} catch (Exception e) {
				holder.name.setText("");
			}

			return hView;
		}

	}

	class ViewHolder {
		TextView name;
		ImageView pic;

	}
}
