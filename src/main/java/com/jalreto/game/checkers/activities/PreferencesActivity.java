/*
 * Settings screen built from the options XML. It shows the app version and opens the about dialog
 * or the publisher's store page on click. Animation speed and on/off changes are copied straight
 * into the shared GamePlayParams, so they take effect at once.
 */
package com.jalreto.game.checkers.activities;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.GamePlayParams;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Utils;

public final class PreferencesActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.options);
		
		findPreference("version").setSummary(Utils.getAppVersion(this));
		findPreference("changelog").setOnPreferenceClickListener(this);
		findPreference("market").setOnPreferenceClickListener(this);
		findPreference("animation_speed").setOnPreferenceChangeListener(this);
		findPreference("animation").setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		if("changelog".equals(preference.getKey())) {
			modCommon.showAbout(this);
		} else if ("market".equals(preference.getKey())) {
			Game.showMarketPublisher("&referrer=utm_source%3Dcheckers%26utm_medium%3DInGame%26utm_campaign%3DMoreGamesButton");
		} else {
			modCommon.Log_d("key : " + preference.getKey() + " non gérée");
		}
		// Every click is reported as handled, including unknown keys, which are only logged.
		return true;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		GamePlayParams p = GamePlayParams.get();
		if("animation_speed".equals(preference.getKey())) {
			// The speed arrives as a String from the preference, so it is parsed here; a
			// non-numeric value would throw NumberFormatException.
			p.animation_speed = new Integer((String) newValue);
		} else if("animation".equals(preference.getKey())) {
			p.animation = (Boolean) newValue;
		} else {
			modCommon.Log_d("key : " + preference.getKey() + " non gérée");
		}
		// Returning true lets the preference also store the new value.
		return true;
	}
}
