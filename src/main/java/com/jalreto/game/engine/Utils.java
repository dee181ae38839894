/*
 * Returns the installed versionName of the app, or an empty string when the package lookup fails.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
