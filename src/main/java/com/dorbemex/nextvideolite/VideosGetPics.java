package com.dorbemex.nextvideolite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.BaseAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The row pictures. Each picture is loaded once, off the UI thread, and kept; when one arrives
 * the current listener (the adapter made last) is told to redraw.
 */
public class VideosGetPics {

	/**
	 * Pictures are keyed by page URL, not by picture URL.
	 */
	private final HashMap<String, Bitmap> pictures = new HashMap<String, Bitmap>();
	/**
	 * A page URL enters once and never leaves, so a load that fails is not started again.
	 */
	private final HashSet<String> requested = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Two daemon threads load the pictures, so pending loads never keep the process alive.
	 */
	private final ExecutorService loader = Executors.newFixedThreadPool(2, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "VideosGetPics");
			t.setDaemon(true);
			return t;
		}
	});
	private BaseAdapter listener;

	public synchronized void setListener(BaseAdapter listener) {
		this.listener = listener;
	}

	/**
	 * Returns the picture of the title at pageUrl, or null until it is loaded; the first call
	 * starts loading it from pictureUrl.
	 */
	public synchronized Bitmap getImage(final String pageUrl, final String pictureUrl) {
		if (requested.add(pageUrl)) {
			loader.execute(new Runnable() {
				public void run() {
					Bitmap bitmap = null;
					try {
						InputStream in = new URL(pictureUrl.trim()).openStream();
						try {
							bitmap = BitmapFactory.decodeStream(in);
						} finally {
							in.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A failed download or decode stores nothing, so getImage keeps returning
					// null.
					if (bitmap != null) {
						arrived(pageUrl, bitmap);
					}
				}
			});
		}
		return pictures.get(pageUrl);
	}

	private synchronized void arrived(String pageUrl, Bitmap bitmap) {
		pictures.put(pageUrl, bitmap);
		// The listener is read under the lock at arrival. The notification runs on the main
		// thread, because adapters must be told there.
		final BaseAdapter current = listener;
		if (current != null) {
			handler.post(new Runnable() {
				public void run() {
					current.notifyDataSetChanged();
				}
			});
		}
	}
}
