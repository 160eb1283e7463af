/*
 * Keeps process-wide mutable state in public static fields, with no accessors or synchronization;
 * each field starts null or false until other code assigns it.
 */
package com.dorbemex.nextvideolite;

import android.net.http.AndroidHttpClient;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class Utility
{
	public static Facebook fb = null;
	public static AsyncFacebookRunner asyncRunner = null;
	/**
	 * Objects assigned here stay referenced while the class stays loaded, until reset to null.
	 */
	public static AndroidHttpClient httpclient = null;
	public static String userUID = null;
	public static String userName = null;
	public static boolean friend = false;
	public static boolean onFriend = false;
	public static boolean onUser = false;
	
	public static VideosGetPics model = null;
	public static boolean clickedallfriends=false;
}
