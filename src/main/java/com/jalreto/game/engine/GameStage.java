package com.jalreto.game.engine;

/**
 * Un écran du jeu. onInitialize vient une fois avant le premier onEnter, onLeave quand une autre
 * étape la remplace, onTerminate à la fin de l'activité.
 */
public abstract class GameStage implements IGameEvents {
	boolean initialized;

	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onLeave() {
	}

	public void onTerminate() {
	}

	public void onBackButton() {
	}

	public void onCall(int id) {
	}

	/** Lance onCall(id) sur le fil principal. */
	public void call(final int id) {
		Game.getContext().runOnUiThread(new Runnable() {
			public void run() {
				onCall(id);
			}
		});
	}
}
