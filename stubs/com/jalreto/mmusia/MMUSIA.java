/*
 * Stand-in for the MMUSIA cross-promotion network, which can't be had here: its screens are plain
 * activities that say what they stand for.
 */
package com.jalreto.mmusia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class MMUSIA {
	public void Init(Activity activity, String lang, String suffix) {
	}

	public static void launch(Activity activity, int n) {
		activity.startActivity(new Intent(activity, MMUSIAMoreGamesActivity.class));
	}

	public static void openAppOfTheDay(Context context) {
		context.startActivity(new Intent(context, MMUSIAMoreGamesActivity.class).putExtra("appOfTheDay", true));
	}
}
