/*
 * Stand-in for the MMUSIA "more games" screen: a plain text that back closes.
 */
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MMUSIAMoreGamesActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView t = new TextView(this);
		t.setText(getIntent().getBooleanExtra("appOfTheDay", false)
				? "App of the day (stand-in for the MMUSIA network)"
				: "More games (stand-in for the MMUSIA network)");
		setContentView(t);
	}
}
