/*
 * Tests settings and per-level statistics by writing through a singleton, nulling its static
 * instance with restart, and checking what get() builds again. The rule and size presets are
 * checked the same way: international() and us() set fixed values, and custom() brings back the
 * values from before the first preset.
 */
package com.jalreto.game.checkers.params;

import static org.junit.Assert.assertEquals;

import com.jalreto.game.checkers.Player;
import com.jalreto.game.checkers.TestBase;
import com.jalreto.game.checkers.stats.LvlStats;
import com.jalreto.game.checkers.stats.PersonalStats;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Settings and statistics kept in the preferences, and the rule and size presets.
 */
public class ParamsTest extends TestBase {
	@Before
	public void setUp() {
		new Player();
	}

	/** Empties the singleton of c, as a new start of the app does: get() reads it back. */
	private static void restart(Class<?> c) throws Exception {
		// Only c itself is searched, not its superclasses as in TestBase.field, so each class
		// passed here must declare its own instance field.
		Field f = c.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** long_dames, prend_arriere, oblige_prendre as t or f. */
	private static String flags(Rules r) {
		// For example, long_dames off with the other two on gives "ftt".
		return (r.long_dames() ? "t" : "f") + (r.prend_arriere() ? "t" : "f") + (r.oblige_prendre() ? "t" : "f");
	}

	private static String size(DamesSize s) {
		// The n values asserted below are x * y: 36, 64, 100.
		return s.x + "x" + s.y + "/" + s.nlignes + "/" + s.n;
	}

	private static String stats(LvlStats s) {
		// In the order games, wins, draws, losses, best time; a level with no times reads
		// Long.MAX_VALUE as its best.
		return s.getNbrGames() + " " + s.getNbrWin() + " " + s.getNbrDraw() + " " + s.getNbrLose() + " " + s.getBest();
	}

	@Test
	public void settingsSurviveARestart() throws Exception {
		// Each rule setter saves.
		Rules.get().long_dames(false);
		// A restart after each setter shows each value was stored on its own: the flags go "ftt",
		// "fft", "fff" one at a time.
		restart(Rules.class);
		assertEquals("ftt", flags(Rules.get()));
		Rules.get().prend_arriere(false);
		restart(Rules.class);
		assertEquals("fft", flags(Rules.get()));
		Rules.get().oblige_prendre(false);
		restart(Rules.class);
		assertEquals("fff", flags(Rules.get()));

		// set takes the side and the rows of pawns per side: 6 with 2 gives "6x6/2/36".
		DamesSize.get().set(6, 2);
		restart(DamesSize.class);
		assertEquals("6x6/2/36", size(DamesSize.get()));
		// A stored size out of range gives the 8x8 default.
		DamesSize.get().set(12, 3);
		restart(DamesSize.class);
		assertEquals("8x8/3/64", size(DamesSize.get()));

		LvlControler.get().lvlset(Lvls.Master);
		restart(LvlControler.class);
		assertEquals(Lvls.Master, LvlControler.get().lvl);
	}

	@Test
	public void statsSurviveARestartUntilResetAndKeepTheBestTime() throws Exception {
		LvlStats s = PersonalStats.get().getLvlStats(Lvls.Hard.ordinal());
		s.incrGame();
		s.incrGame();
		s.incrGame();
		s.incrWin();
		s.incrDraw();
		s.incrLose();
		// Best keeps the lowest time: 42000 then 50000 leaves 42000, and 30000 later replaces it.
		s.addTime(42000);
		s.addTime(50000);
		restart(PersonalStats.class);
		s = PersonalStats.get().getLvlStats(Lvls.Hard.ordinal());
		assertEquals("3 1 1 1 42000", stats(s));
		s.addTime(30000);
		assertEquals(30000, s.getBest());
		// Levels are counted apart.
		assertEquals("0 0 0 0 " + Long.MAX_VALUE, stats(PersonalStats.get().getLvlStats(Lvls.Easy.ordinal())));

		// Reset clears both the stats in memory and the stored ones, since a restart still reads
		// zeros.
		PersonalStats.reset();
		assertEquals("0 0 0 0 " + Long.MAX_VALUE, stats(PersonalStats.get().getLvlStats(Lvls.Hard.ordinal())));
		restart(PersonalStats.class);
		assertEquals("0 0 0 0 " + Long.MAX_VALUE, stats(PersonalStats.get().getLvlStats(Lvls.Hard.ordinal())));
	}

	@Test
	public void rulePresetsThenCustomRestoresTheFlagsFromBeforeOnce() {
		Rules r = Rules.get();
		r.long_dames(false);
		r.oblige_prendre(false);
		r.international();
		assertEquals("ttt", flags(r));
		// International came after long_dames and oblige_prendre were turned off, so custom
		// restores "ftf".
		r.custom();
		assertEquals("ftf", flags(r));
		r.us();
		assertEquals("fff", flags(r));
		// The flags kept for custom() survive a second preset: after us(), custom() again gives
		// "ftf".
		r.custom();
		assertEquals("ftf", flags(r));
		// A second custom() changes nothing.
		r.prend_arriere(false);
		r.custom();
		assertEquals("fff", flags(r));
	}

	@Test
	public void sizePresetsThenCustomRestoresTheSizeFromBeforeOnce() throws Exception {
		DamesSize s = DamesSize.get();
		s.set(6, 2);
		s.international();
		assertEquals("10x10/4/100", size(s));
		s.custom();
		assertEquals("6x6/2/36", size(s));
		s.us();
		assertEquals("8x8/3/64", size(s));
		s.custom();
		assertEquals("6x6/2/36", size(s));
		// A plain set is not a preset, so custom() keeps 10x10 instead of going back to 6x6.
		s.set(10, 4);
		s.custom();
		assertEquals("10x10/4/100", size(s));
		// Size presets are saved at once.
		s.us();
		restart(DamesSize.class);
		assertEquals("8x8/3/64", size(DamesSize.get()));
	}
}
