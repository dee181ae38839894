/*
 * Reads the animation switch and speed from the default shared preferences into one lazily created
 * instance. refresh must be called again to pick up later changes.
 */
package com.jalreto.game.checkers.params;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalreto.game.engine.Game;

public class GamePlayParams {
	private static GamePlayParams singleton;


	public boolean animation;
	public int animation_speed;
	
	private GamePlayParams() {
        refresh();
	}

	
	public void refresh()
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Game.getContext());
		animation = settings.getBoolean("animation", true);
		// The speed is stored as text with a default of "1". Text that is not a number throws
		// NumberFormatException.
		animation_speed = new Integer(settings.getString("animation_speed", "1"));

	}

	public static GamePlayParams get() {
		if (singleton == null) {
			singleton = new GamePlayParams();
		}
		return singleton;
	}
}
