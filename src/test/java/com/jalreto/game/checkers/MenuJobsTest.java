/*
 * Drives the menu screens through Player and checks what each action starts, shows or saves.
 * Pixels are read from a rendered copy of the view and compared per channel with a tolerance, so
 * small colour shifts do not fail the tests. Intents the activity starts are collected by
 * Player.report, and last() reads the newest of them. Dialogs are compared by identity, because a
 * dialog that was not shown again is still returned as the latest one.
 */
package com.jalreto.game.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.jalreto.game.checkers.activities.PreferencesActivity;
import com.jalreto.game.checkers.params.GamePlayParams;
import com.jalreto.game.checkers.stages.MenuStage;
import com.jalreto.game.checkers.stages.highScores.StageHighscores;
import com.jalreto.game.checkers.stats.PersonalStats;
import com.jalreto.game.engine.Game;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The jobs of the main menu, the options menu, the scores and the settings screen.
 */
public class MenuJobsTest extends TestBase {
	/**
	 * The default shared preferences of the app, where the game keeps counters such as GameCount
	 * and LastVersion.
	 */
	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	String last(Player p) {
		Intent i = p.started.get(p.started.size() - 1);
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getData().toString();
	}

	/**
	 * Compares blue, green and red (shifts 0, 8, 16) and ignores alpha; each channel may differ by
	 * up to 23. For 0xD4A017 against 0xD0A21A the differences are 4, 2 and 3, which pass.
	 */
	static void assertColor(int rgb, int pixel) {
		for (int shift = 0; shift < 24; shift += 8)
			assertTrue(Integer.toHexString(pixel), Math.abs((rgb >> shift & 0xFF) - (pixel >> shift & 0xFF)) < 24);
	}

	/** Whether text is drawn in that part of the buffer. */
	static boolean inked(Player p, int x1, int y1, int x2, int y2) {
		// Text counts as dark: any pixel in the inclusive rectangle whose blue byte is below 80
		// makes it true.
		Bitmap screen = p.screen();
		for (int x = x1; x <= x2; x++)
			for (int y = y1; y <= y2; y++)
				if ((p.pixel(screen, x, y) & 0xFF) < 80)
					return true;
		return false;
	}

	@Test
	public void launchDrawsTheMenuAndShowsAboutOncePerNewVersion() {
		Player p = new Player().waitMs(1000);
		assertEquals(1, Ndk.version());
		assertTrue(p.stage() instanceof MenuStage);
		Bitmap screen = p.screen();
		assertColor(0xD4A017, p.pixel(screen, 50, 45)); // logo
		assertColor(0xFFF3D6, p.pixel(screen, 100, 160)); // One player
		assertColor(0xFFF3D6, p.pixel(screen, 100, 220)); // Two players
		assertColor(0xFFE0B2, p.pixel(screen, 40, 244)); // scores, first of the button row
		assertColor(0x00897B, p.pixel(screen, 180, 288)); // app of the day, in the promotion row
		// On a first launch no About dialog appears, but the current version is still saved.
		assertNull("no About on the very first launch", p.dialog());
		assertEquals("1.0", prefs().getString("LastVersion", null));

		// An older saved version makes the next launch show About.
		prefs().edit().putString("LastVersion", "0.9").commit();
		p = new Player();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_title),
				shadowTitle(p.dialog()));
		// The third launch shows no new dialog: the latest dialog is still the same About object,
		// so it appears once per version.
		AlertDialog about = p.dialog();
		p = new Player();
		assertSame(about, p.dialog());
	}

	static String shadowTitle(AlertDialog d) {
		return org.robolectric.Shadows.shadowOf(d).getTitle().toString();
	}

	@Test
	public void rateDialogComesEveryTenGamesUntilNever() {
		// At 10 games the rate dialog appears and AskedMarketCount goes to 1.
		prefs().edit().putInt("GameCount", 10).commit();
		Player p = new Player();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_title), shadowTitle(p.dialog()));
		assertEquals(1, prefs().getInt("AskedMarketCount", 0));
		AlertDialog rate = p.dialog();
		p = new Player();
		// Relaunching at the same GameCount does not ask again.
		assertSame("asked once for these ten games", rate, p.dialog());
		prefs().edit().putInt("GameCount", 20).commit();
		p = new Player();
		assertNotSame(rate, p.dialog());
		// The negative button is "never": it sets Ask4RateNeverAskAgain, and 30 games bring no new
		// dialog.
		p.dialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(prefs().getBoolean("Ask4RateNeverAskAgain", false));
		rate = p.dialog();
		prefs().edit().putInt("GameCount", 30).commit();
		p = new Player();
		assertSame(rate, p.dialog());
	}

	@Test
	public void optionsMenuItems() {
		Player p = new Player();
		RoboMenu menu = new RoboMenu(p.activity);
		p.activity.onCreateOptionsMenu(menu);
		// Four items, with ids 0, 2, 3 and 5 used below.
		assertEquals(4, menu.size());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.PrivacyPolicy), menu.findItem(5).getTitle());
		p.menu(2);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), last(p));
		p.menu(3);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_title), shadowTitle(p.dialog()));
		p.menu(5);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.privacy_policy_url), last(p));
		p.menu(0);
		// Item 0 finishes the activity.
		assertTrue(p.activity.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreensAndPages() {
		Player p = new Player().waitMs(1000);
		// The button row is at y 250 and the promotion row at y 300, with columns at x 62, 128,
		// 192 and 258.
		p.tap(128, 250);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.facebook_url), last(p));
		p.tap(192, 250);
		assertEquals(MMUSIAMoreGamesActivity.class.getName(), last(p));
		p.tap(258, 250);
		assertEquals(PreferencesActivity.class.getName(), last(p));
		p.tap(62, 300);
		assertEquals("market://details?id=com.jalreto.game.Checkers2", last(p));
		p.tap(128, 300);
		assertEquals("market://details?id=com.jalreto.game.reversi", last(p));
		p.tap(258, 300);
		assertEquals("market://details?id=com.jalreto.game.fourinarow", last(p));
		p.tap(192, 300);
		// The app of the day is told apart by its appOfTheDay extra, not by its target.
		assertTrue(p.started.get(p.started.size() - 1).getBooleanExtra("appOfTheDay", false));
		p.tap(62, 250);
		assertTrue(p.stage() instanceof StageHighscores);
	}

	@Test
	public void backOnTheMenuAsksBeforeLeaving() {
		Player p = new Player().waitMs(1000);
		// The exit dialog has no at (205, 420), more games at (160, 460) and yes at (110, 420).
		p.back().waitMs(100);
		p.tap(205, 420); // no
		assertFalse(p.activity.isFinishing());
		assertNull(get(p.stage(), "exit"));
		p.back().tap(160, 460); // more games
		assertEquals(MMUSIABeforeExitActivity.class.getName(), last(p));
		p.back().tap(110, 420); // yes
		assertTrue(p.activity.isFinishing());
	}

	@Test
	public void highScoresShowResetAndGoBack() {
		Player p = new Player().waitMs(1000);
		// Level 2 gets one game, one win and a time of 65000 ms, so the scores screen has a row to
		// draw.
		PersonalStats.get().getLvlStats(2).incrGame();
		PersonalStats.get().getLvlStats(2).incrWin();
		PersonalStats.get().getLvlStats(2).addTime(65000);
		p.tap(62, 250).waitMs(100);
		// lignes holds the baseline of each row, and the check looks for text in the 14 pixels
		// above it; columns 125 to 145 show wins and 235 to 275 the best time.
		int[] rows = (int[]) get(get(p.stage(), "personalObject"), "lignes");
		assertTrue("wins and best time of Medium", inked(p, 125, rows[3] - 14, 145, rows[3])
				&& inked(p, 235, rows[3] - 14, 275, rows[3]));
		assertFalse("nothing for Hard", inked(p, 125, rows[4] - 14, 275, rows[4]));
		// The reset button's buffer y: 40 above the bottom less 50 dp converted to buffer pixels.
		int resetY = Game.getBufferHeight() - Game.screenTobufferY(Game.dpi(50)) - 40;
		p.tap(160, resetY).tap(205, 300); // no
		assertEquals(1, PersonalStats.get().getLvlStats(2).getNbrWin());
		p.tap(160, resetY).tap(110, 300); // yes
		assertEquals(0, PersonalStats.get().getLvlStats(2).getNbrWin());
		// Resetting puts the best time back to Long.MAX_VALUE, the value that means no time yet.
		assertEquals(Long.MAX_VALUE, PersonalStats.get().getLvlStats(2).getBest());
		p.back();
		assertTrue(p.stage() instanceof MenuStage);
	}

	@Test
	public void settingsScreen() {
		Player p = new Player().waitMs(1000);
		// (258, 250) starts PreferencesActivity, and open() builds it so that Player.settings is
		// set for pref().
		p.tap(258, 250).open();
		assertEquals("1.0", p.settings.findPreference("version").getSummary());
		p.pref("changelog", null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.about_title), shadowTitle(p.dialog()));
		p.pref("market", null);
		assertTrue(last(p).startsWith(RuntimeEnvironment.getApplication().getString(R.string.market_publisher)));
		assertTrue(GamePlayParams.get().animation);
		// The change listeners accept the values, so GamePlayParams follows at once and the saved
		// preference is false.
		p.pref("animation", "false").pref("animation_speed", "4");
		assertFalse(GamePlayParams.get().animation);
		assertEquals(4, GamePlayParams.get().animation_speed);
		assertFalse(prefs().getBoolean("animation", true));
		// A new US game with the human first; with animation off, the pawn is on (2, 4) right
		// after the tap.
		p.tap(160, 160).waitMs(1000).tap(160, 240).waitMs(1000).tap(70, 240).waitMs(100); // a US game
		p.tapSquare(1, 5).tapSquare(2, 4);
		assertEquals("moved at once", TwoTeamsE.White, App.onePlayerStage.dgo.board.cases[4 * 8 + 2].content.t);
	}
}
