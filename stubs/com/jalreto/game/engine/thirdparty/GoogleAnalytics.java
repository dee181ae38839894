/*
 * Stand-in for Google Analytics, which can't be had here: it keeps and logs each page tracked and
 * sends nothing.
 */
package com.jalreto.game.engine.thirdparty;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
	public static final List<String> pages = new ArrayList<String>();

	public static void start(Activity activity) {
		Log.d("GoogleAnalytics", "start " + activity.getClass().getSimpleName());
	}

	public static synchronized void trackAndDispatch(String page) {
		pages.add(page);
		Log.d("GoogleAnalytics", page);
	}
}
