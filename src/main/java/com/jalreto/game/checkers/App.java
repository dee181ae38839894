/*
 * Loads the game's sounds, registers every stage with the engine under its AllStages number, and
 * gives stages shared entry points for switching screens, leaving the app, opening the settings or
 * a store page, and playing sounds. start must run once the engine has its activity, because both
 * the SoundPool loads and the stages use Game.getContext. It ends by entering the menu. After
 * that, the other methods rely on the sound ids and stage references held in the static fields.
 */
package com.jalreto.game.checkers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;

import com.jalreto.game.checkers.activities.PreferencesActivity;
import com.jalreto.game.checkers.stages.AllStages;
import com.jalreto.game.checkers.stages.MenuStage;
import com.jalreto.game.checkers.stages.OnePlayerStage;
import com.jalreto.game.checkers.stages.TwoPlayersStage;
import com.jalreto.game.checkers.stages.highScores.StageHighscores;
import com.jalreto.game.engine.Game;

/**
 * Relie les étapes du jeu au moteur, et joue les sons.
 */
public class App {
	/**
	 * Kept so other code can reach the one-player stage directly; the two-players and high-score
	 * stages are held only in the engine's table.
	 */
	public static OnePlayerStage onePlayerStage;
	static MenuStage menuStage;
	static SoundPool sounds;
	/**
	 * Sound ids returned by SoundPool.load, each used as the handle passed to play.
	 */
	static int btnPress, moveChips, playDames, playWin, playLose;

	/**
	 * Crée les étapes une fois l'écran du jeu en place, puis montre le menu.
	 */
	public static void start() {
		Context c = Game.getContext();
		// At most two sounds play at once, on the music stream.
		sounds = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		btnPress = sounds.load(c, R.raw.btn_press, 1);
		moveChips = sounds.load(c, R.raw.move_chips, 1);
		playDames = sounds.load(c, R.raw.play_dames, 1);
		playWin = sounds.load(c, R.raw.play_win, 1);
		playLose = sounds.load(c, R.raw.play_lose, 1);
		menuStage = new MenuStage();
		onePlayerStage = new OnePlayerStage();
		Game.addStage(AllStages.MenuStage.num(), menuStage);
		Game.addStage(AllStages.OnePlayerStage.num(), onePlayerStage);
		Game.addStage(AllStages.TwoPlayersStage.num(), new TwoPlayersStage());
		Game.addStage(AllStages.StageHighScores.num(), new StageHighscores());
		// Entering the menu here is what triggers its onInitialize and onEnter.
		setStage(AllStages.MenuStage);
	}

	public static void setStage(AllStages s) {
		Game.setStage(s.num());
	}

	public static void backToMenu() {
		setStage(AllStages.MenuStage);
		// The menu is entered first, then reset to its start screen.
		menuStage.backToStart();
	}

	public static void exit() {
		Game.getContext().finish();
	}

	public static void showOptions(Context context) {
		context.startActivity(new Intent(context, PreferencesActivity.class));
	}

	/** La page du jeu name dans la boutique. */
	public static void promotion(String name) {
		// The package id is built as com.jalreto.game. plus name and formatted into the
		// market_details string to form the store address.
		Game.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(Game.getContext().getString(R.string.market_details, "com.jalreto.game." + name))));
	}

	private static void play(int sound) {
		// Full volume on both sides, priority 1, no loop, normal rate.
		sounds.play(sound, 1, 1, 1, 0, 1);
	}

	public static void btnPress() {
		play(btnPress);
	}

	public static void moveChips() {
		play(moveChips);
	}

	public static void playDames() {
		play(playDames);
	}

	public static void playWin() {
		play(playWin);
	}

	public static void playLose() {
		play(playLose);
	}
}
