/*
 * Stand-in for the MMUSIA screen shown before leaving: a plain text that back closes.
 */
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MMUSIABeforeExitActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView t = new TextView(this);
		t.setText("Before you go: more games (stand-in for the MMUSIA network)");
		setContentView(t);
	}
}
