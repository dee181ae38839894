/*
 * Main game activity. On creation it sets up the native layer and preferences, shows the about
 * screen after an install or update, may ask for a rating once per ten games, starts analytics and
 * MMUSIA, and ends by calling App.start. Its options menu gives items the ids 0, 2, 3 and 5, and
 * onOptionsItemSelected maps those ids to their actions.
 */
package com.jalreto.game.checkers.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.Ndk;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.modPreferences;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameActivity;
import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

public final class DamesActivity extends GameActivity {
	@Override
	public boolean onCreateOptionsMenu(MenuEx menu) {
		menu.add(0, 0, 0, R.string.res_quit).setIcon(
				android.R.drawable.ic_menu_revert);

		menu.add(0, 2, 0, R.string.res_mmusia_menu)
				.setIcon(R.drawable.mmusiaicon);
		menu.add(0, 3, 0, getString(R.string.about_title))
				.setIcon(R.drawable.icon32);
		
		menu.add(0, 5, 0,
				getString(R.string.PrivacyPolicy)).setIcon(
				android.R.drawable.ic_menu_info_details);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItemEx item) {
		switch (item.getItemId()) {
		case 0:
			App.exit();
			break;
		case 2:
			MMUSIA.launch(this, 0);
			break;
		case 3:
			modCommon.showAbout(this);
			break;
		case 4:
			App.showOptions(Game.getContext());
			break;
		case 5:
			Game.showPrivacyPolicy();
			break;
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		modCommon.Log_d("GameActivity : onCreate");
		super.onCreate(savedInstanceState);
		Ndk.init();
		modPreferences.LoadPreferences(this);

		// A stored version that differs from the running one marks the first launch of this
		// version. The new version is then written under LastVersion, so this block runs once per
		// version.
		if (!modCommon.getAppVersion(this).equals(
				modPreferences.prefLastVersion)) { // Dernière
													// version
			if (!Game.isFirstUse()) {
				modCommon.showAbout(this);
			}
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("LastVersion", modCommon.getAppVersion(this));
			editor.commit();
		}

		// Integer division turns the game count into completed tens: 23 games gives 2. The prompt
		// appears when that number is above zero, differs from the last one asked for, and the
		// user has not chosen never-ask. Recording the number and saving it limits the prompt to
		// once per ten games.
		if (modPreferences.prefGameCount / 10 != modPreferences.prefAskedMarketCount
				&& !modPreferences.prefAsk4RateNeverAskAgain
				&& modPreferences.prefGameCount / 10 > 0) {
			modPreferences.prefAskedMarketCount = modPreferences.prefGameCount / 10;
			modCommon.showAsk4Rate(this);
			modPreferences.savePreferences(this);
		}

		GoogleAnalytics.start(this);
		new MMUSIA().Init(this, getString(R.string.mmusialng), "-Checkers");
		App.start();
	}
}
