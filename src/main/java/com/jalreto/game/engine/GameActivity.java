/*
 * Hosts the engine. onCreate initializes Game and shows its view. While the activity is resumed, a
 * Runnable on the main looper calls Game.frame and reposts itself every 33 ms. onDestroy lets
 * initialized stages clean up. Back goes to the current stage, and the options menu goes to
 * wrapper methods that subclasses can override.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;

/**
 * Montre le tampon du jeu et fait tourner la boucle d'images, environ 30 par seconde, tant que
 * l'activité est au premier plan.
 */
public class GameActivity extends Activity {
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = new Runnable() {
		public void run() {
			Game.frame();
			handler.postDelayed(this, 33);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Game.init(this);
		setContentView(Game.view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Removing first keeps a second resume from starting a second loop.
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Game.terminate();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity here; the stage decides what it does.
		if (Game.stage != null)
			Game.stage.onBackButton();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return onCreateOptionsMenu(new MenuEx(menu));
	}

	public boolean onCreateOptionsMenu(MenuEx menu) {
		// Returning false shows no menu unless a subclass overrides this.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return onOptionsItemSelected(new MenuItemEx(item));
	}

	public boolean onOptionsItemSelected(MenuItemEx item) {
		return false;
	}
}
