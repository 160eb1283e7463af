package com.dorbemex.nextvideolite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Activity that switches rows of horizontal lists through action bar navigation, keeps series and
 * movie favourites, and loads show details off the main thread.
 */
public class MainActivity extends SherlockActivity implements
		ActionBar.OnNavigationListener{
	private HorizontalListView listviewA, listviewB, listviewC, listviewD,
	listviewE, listviewF, listviewG, listviewH, listviewI, listviewJ,
	listviewK, listviewL, listviewM, listviewN, listviewO, listviewP,
	listviewQ, listviewR, listviewS, listviewT, listviewU, listviewV,
	listviewW, listviewX, listviewY, listviewZ;
	private HorizontalListView mlistviewA, mlistviewB, mlistviewC, mlistviewD,
	mlistviewE, mlistviewF, mlistviewG, mlistviewH, mlistviewI, mlistviewJ,
	mlistviewK, mlistviewL, mlistviewM, mlistviewN, mlistviewO, mlistviewP,
	mlistviewQ, mlistviewR, mlistviewS, mlistviewT, mlistviewU, mlistviewV,
	mlistviewW, mlistviewX, mlistviewY, mlistviewZ;
	private ViewFlipper seriesScreen;
	private TextView  description, title, subTitle, rating;
	private ListView seasonsListView;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here run
	 * on the UI thread where views may be touched.
	 */
	private Handler mHandler = new Handler();
	private String currentTitle = "", currentPicURL = "", currentPicUID = "";
	/**
	 * These flags gate navigation positions 1, 2 and 3 in viewEdit; while false, those positions
	 * only show a message and change no list.
	 */
	private boolean fToJ = false;
	private boolean kToO = false;
	private boolean pToT = false;
	/**
	 * currentVideoDetails is replaced, not filled, by the background load, so code reading it
	 * later sees whichever load finished last.
	 */
	private ArrayList<String> currentSeriesList, currentVideoDetails = new ArrayList<String>();
	private ArrayList<String> currentSeasonsList = new ArrayList<String>(), moviesFavs = new ArrayList<String>(),
			seriesFavs = new ArrayList<String>();
	private int currentSeriesPosition;
	private ImageView displayPic, imdbPic;
	private Bitmap bmp = null;
	
	/**
	 * Shows one group of rows and hides the rest. Position 0 shows listviewA to E but only
	 * mlistviewA to D. Positions 1 to 3 show groups of five (F to J, K to O, P to T) in both sets
	 * when unlocked. Positions 4 to 7 only show a message, and any other position does nothing. U
	 * to Z are never made visible here.
	 */
	protected void viewEdit(int pos){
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
			// When locked, the rows keep whatever visibility they had, so the previous group stays
			// on screen.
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
				// The same toast is queued twice so it stays up for two long durations in a row.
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
			// Positions 4 to 7 have no unlock flag and always end here, whatever the other flags
			// hold.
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
	 * Toggles list.get(pos) in the series favourites and saves the list after each change. The
	 * membership check ignores case, and pos must be a valid index into list.
	 */
	protected void seriesFavs(ArrayList<String> list, int pos){
		boolean found = false;
		for(int i = 0; i < seriesFavs.size(); i++){
			if(seriesFavs.get(i).equalsIgnoreCase(list.get(pos)))
				found = true;
		}
		// The scan does not stop at the first match; found only records that some entry matched.
		if(found){
			seriesFavs.remove(list.get(pos));
			// Saving straight away keeps the stored favourites in step with memory after every
			// toggle.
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
	 * Movie version of the series toggle. The rules are the same, but it uses its own list and its
	 * own "moviesFavs" preference key.
	 */
	protected void moviesFavs(ArrayList<String> list, int pos){
		boolean found = false;
		for(int i = 0; i < moviesFavs.size(); i++){
			if(moviesFavs.get(i).equalsIgnoreCase(list.get(pos)))
				found = true;
		}
		if(found){
			moviesFavs.remove(list.get(pos));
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
	 * Opens the details page for list.get(pos). Fields are set at once and the network fetch runs
	 * on a worker thread. The entry must have at least three '|' fields, or the split indexing
	 * throws before any thread starts.
	 */
	protected void populateShowDetails(final ArrayList<String> list, final int pos){
		// Child 1 of the flipper is the details page, and it is shown before loading so the
		// progress spinner has somewhere to appear.
		seriesScreen.setDisplayedChild(1);
		// Kept so later actions on the details page can find the entry that is open.
		currentSeriesList = list;
		currentSeriesPosition = pos;
		setSupportProgressBarIndeterminateVisibility(true);
		// Clearing here empties the list that older click listeners still point to until the new
		// result replaces it.
		currentVideoDetails.clear();
		// entries are "title|uid|picture url"
		currentPicUID = list.get(pos).split("\\|")[1];
		currentPicURL = list.get(pos).split("\\|")[2];
		currentTitle = list.get(pos).split("\\|")[0];
		subTitle.setText("Seasons");
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				// The fetch runs off the main thread. Its result is handed back through mHandler
				// because the views may only be changed on the UI thread.
				currentVideoDetails = nextVideoGetDetails(list.get(pos).split("\\|")[1]);
				mHandler.post(new Runnable() {
	                @Override
	                public void run() {
	                	// The spinner is hidden before the size check, so it also goes away when
	                	// the result is too short to show.
	                	setSupportProgressBarIndeterminateVisibility(false);
	                	// Index 0 is a link or "no", 1 the rating and 2 the description, so at
	                	// least three entries are needed. Otherwise the screen keeps its previous
	                	// text.
	                	if(currentVideoDetails.size() > 2){
	                    	imdbPic.setOnClickListener(new View.OnClickListener() {
	        				    @Override
	        				    public void onClick(View v) {
	        				   	 // The listener reads currentVideoDetails when it is clicked, not
	        				   	 // when it is attached, so it always follows the latest load.
	        				   	 if(currentVideoDetails.get(0).equalsIgnoreCase("no"))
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
	                		
	            			// The picture is fetched on a second worker so the text and seasons
	            			// appear without waiting for the image.
	            			Thread thread2 = new Thread(new Runnable(){
	            				@Override
	            				public void run() {
	            					try{
	            		        		URL img_url = new URL(currentPicURL);
	            		        		// When the URL is malformed or the read fails, bmp keeps
	            		        		// its previous value and that bitmap, or null, is shown
	            		        		// below.
	            		        		bmp = BitmapFactory.decodeStream(img_url.openConnection().getInputStream());
	            		        	}
	            		        	catch(MalformedURLException e){
	            		        		e.printStackTrace();
	            			        }
	            		        	catch(IOException e){
	            		        		e.printStackTrace();
	            			        }
	            					// Posted back to the handler because setImageBitmap must run
	            					// on the UI thread.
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
	                		// currentSeasonsList holds the season ids in the same order as the
	                		// names in l, so a row position in seasonsListView picks its id. For
	                		// example, 5 detail entries give 2 seasons at positions 0 and 1.
	                		currentSeasonsList.clear();
	                		for(int i = 3; i < currentVideoDetails.size(); i++){
	                			// Each season entry needs a '|' separator, or index 1 throws while
	                			// the list is being built.
	                			l.add(currentVideoDetails.get(i).split("\\|")[1]);
	                			currentSeasonsList.add(currentVideoDetails.get(i).split("\\|")[0]);
	                		}
	                    	seasonsListView.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.simple_list_item_1, l));
	                	}
	                	else{
	                		// Leaving here keeps the old seasons adapter and labels on screen.
	                		return;
	                	}
	                }
				});
			}
        });
        thread.start();
	}
}
