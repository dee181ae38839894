/*
 * Walks the menus from One player to a started game and checks what each choice sets or saves.
 * current_menu tells which screen is on show: 4 is rule kind, 1 is level and colour, and 3 is the
 * custom rules. resetSingletons followed by a new Player checks that rules, size, theme and level
 * are read back from storage and not only kept in memory. The last test checks which side the
 * computer plays and that it moves first when asked to.
 */
package com.jalreto.game.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.checkers.stages.OnePlayerStage;
import com.jalreto.game.gamelib.TwoTeamsE;

import org.junit.Test;

/**
 * From the menu to a one-player game: rule kind, custom rules, board theme, level and colour.
 */
public class SetupJobsTest extends TestBase {
	/**
	 * The stage's current_menu field, read by name.
	 */
	static int menu(Player p) {
		return (Integer) get(p.stage(), "current_menu");
	}

	@Test
	public void ruleKindSetsRulesAndSize() {
		Player p = new Player().waitMs(1000).tap(160, 160).waitMs(1000);
		assertEquals(4, menu(p));
		p.tap(160, 160).waitMs(1000); // International
		assertEquals(1, menu(p));
		assertEquals(10, DamesSize.get().x);
		// International turns on long dames, backward captures and forced captures; US turns all
		// three off.
		assertTrue(Rules.get().long_dames() && Rules.get().prend_arriere() && Rules.get().oblige_prendre());
		p.back().waitMs(1000).tap(160, 240).waitMs(1000); // US
		assertEquals(1, menu(p));
		assertEquals(8, DamesSize.get().x);
		assertFalse(Rules.get().long_dames() || Rules.get().prend_arriere() || Rules.get().oblige_prendre());
		p.back().waitMs(1000).tap(160, 320).waitMs(1000); // Custom
		assertEquals(3, menu(p));
	}

	@Test
	public void customRulesChangeAtOnceAndComeBack() throws Exception {
		Player p = new Player().waitMs(1000).tap(160, 160).waitMs(1000).tap(160, 320).waitMs(1000);
		// The first two taps switch long dames and backward captures off, and the third picks 6x6;
		// forced capture stays on.
		p.tap(65, 55).tap(65, 155).tap(65, 195); // long dames, take backward, 6x6
		assertFalse(Rules.get().long_dames());
		assertFalse(Rules.get().prend_arriere());
		assertTrue(Rules.get().oblige_prendre());
		assertEquals(6, DamesSize.get().x);
		// 6x6 is played with 2 rows of pieces.
		assertEquals(2, DamesSize.get().nlignes);
		// Tapping the size already chosen keeps it.
		p.tap(65, 195); // the size already chosen
		assertEquals(6, DamesSize.get().x);
		p.tap(65, 235); // 8x8
		assertEquals(8, DamesSize.get().x);
		p.tap(65, 275); // 10x10
		// Forced capture is switched off too before Start, which leads to menu 1.
		p.tap(65, 115).tap(160, 320).waitMs(1000); // must take, Start
		assertFalse(Rules.get().oblige_prendre());
		assertEquals(1, menu(p));

		// After the singletons are reset and the activity restarted, the custom rules and 10x10
		// with 4 rows are still in force.
		resetSingletons();
		p = new Player();
		assertFalse(Rules.get().long_dames() || Rules.get().prend_arriere() || Rules.get().oblige_prendre());
		assertEquals(10, DamesSize.get().x);
		assertEquals(4, DamesSize.get().nlignes);
	}

	@Test
	public void boardThemeIsSavedAndUsedByTheNextGame() throws Exception {
		Player p = new Player().waitMs(1000).tap(160, 160).waitMs(1000);
		// One tap moves both the pieces and the board to theme 1 and saves it under the PionConf
		// key.
		p.tap(296, 80); // next theme
		assertEquals(1, PionsConf.get().modele_damier);
		assertEquals(1, DamierConf.get().modele_damier);
		assertTrue(p.activity.getSharedPreferences("PionConf", 0).contains("PionConf"));
		p.tap(160, 160).waitMs(1000).tap(70, 240).waitMs(200);
		// Buffer points on the new game's board in the theme's colours.
		MenuJobsTest.assertColor(0x303030, p.pixel(304, 178)); // empty dark square (0, 4)
		MenuJobsTest.assertColor(0xC62828, p.pixel(304, 50)); // black pawn on (0, 0)

		resetSingletons();
		p = new Player();
		assertEquals(1, PionsConf.get().modele_damier);
		assertEquals(1, DamierConf.get().modele_damier);
	}

	@Test
	public void levelAndColourOfTheComputer() throws Exception {
		Player p = new Player().waitMs(1000).tap(160, 160).waitMs(1000).tap(160, 240).waitMs(1000);
		p.tap(267, 120); // next level
		assertEquals(Lvls.Easy, LvlControler.get().lvl);
		// From Easy, two steps back pass Beginner and wrap round to Master.
		p.tap(53, 120).tap(53, 120); // back twice wraps round
		assertEquals(Lvls.Master, LvlControler.get().lvl);
		// The level survives a reset, so the selector saved it.
		resetSingletons();
		assertEquals(Lvls.Master, LvlControler.get().lvl);

		p.tap(70, 240).waitMs(200); // human first
		OnePlayerStage s = App.onePlayerStage;
		// With the human first, the computer takes Black and White is to play.
		assertEquals(TwoTeamsE.Black, get(s, "iaPlayer"));
		assertEquals(TwoTeamsE.White, s.dgo.toplay);
		// Back, then the quit row at (160, 280), then computer first at (250, 240); after 1500 ms
		// the computer, now White, has moved and Black is to play.
		p.back().tap(160, 280).waitMs(1000).tap(250, 240).waitMs(1500); // quit, computer first
		assertEquals(TwoTeamsE.White, get(s, "iaPlayer"));
		assertEquals("the computer has played", TwoTeamsE.Black, s.dgo.toplay);
	}
}
