/*
 * Mirrors the general settings as static fields. LoadPreferences fills them from the default
 * SharedPreferences, other code changes them, and savePreferences writes them back.
 */
package com.jalreto.game.checkers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Les préférences générales, dans les préférences par défaut. "LastVersion" est écrite par
 * DamesActivity elle-même, donc jamais ici.
 */
public class modPreferences {
	/**
	 * Only read here; it stays "" when no version was ever stored.
	 */
	public static String prefLastVersion = "";
	public static int prefGameCount;
	public static int prefAskedMarketCount;
	public static boolean prefAsk4RateNeverAskAgain;

	public static void LoadPreferences(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		prefLastVersion = settings.getString("LastVersion", "");
		prefGameCount = settings.getInt("GameCount", 0);
		prefAskedMarketCount = settings.getInt("AskedMarketCount", 0);
		prefAsk4RateNeverAskAgain = settings.getBoolean("Ask4RateNeverAskAgain", false);
	}

	public static void savePreferences(Context context) {
		// commit writes synchronously, so the values are stored when the call returns.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt("GameCount", prefGameCount)
				.putInt("AskedMarketCount", prefAskedMarketCount)
				.putBoolean("Ask4RateNeverAskAgain", prefAsk4RateNeverAskAgain)
				.commit();
	}
}
