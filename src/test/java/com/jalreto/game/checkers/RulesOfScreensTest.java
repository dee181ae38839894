/*
 * Checks two rules behind the screens. The level selector wraps in both directions and saves the
 * level, which is read back through a fresh LvlControler. The one-player stage's convert_from and
 * convert_to map the search's half-column coordinates to board indexes, and a bit-by-bit round
 * trip through get_white_long checks that mapping.
 */
package com.jalreto.game.checkers;

import static org.junit.Assert.assertEquals;

import com.jalreto.game.checkers.objects.DamesGameObject;
import com.jalreto.game.checkers.objects.GraphDames;
import com.jalreto.game.checkers.objects.LvlSelecteur;
import com.jalreto.game.checkers.objects.Pion;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.stages.OnePlayerStage;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.position.Case;
import com.jalreto.game.gamelib.position.Position;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Rules kept by the screens: the level selector, and the one-player stage's translation of the
 * search's answers into board squares.
 */
public class RulesOfScreensTest extends TestBase {
	@Before
	public void setUp() {
		// Each test first starts the activity with a new Player, so the game's objects such as
		// App.onePlayerStage exist.
		new Player();
	}

	/** The level read back from the preferences, as after a restart. */
	private static Lvls savedLevel() throws Exception {
		// Clearing the static instance makes the next LvlControler.get() build a new controller,
		// which has to load the level again.
		Field f = LvlControler.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		return LvlControler.get().lvl;
	}

	@Test
	public void levelSelectorWrapsAroundAndSavesTheLevel() throws Exception {
		LvlControler.get().lvlset(Lvls.Beginner);
		LvlSelecteur sel = new LvlSelecteur(100);
		// From Beginner, prev wraps round to Master, and next wraps back to Beginner, then moves
		// on to Easy.
		sel.prev();
		assertEquals(Lvls.Master, savedLevel());
		sel.next();
		assertEquals(Lvls.Beginner, savedLevel());
		sel.next();
		assertEquals(Lvls.Easy, savedLevel());
	}

	@Test
	public void convertFromAndConvertTo() {
		OnePlayerStage stage = App.onePlayerStage;
		// 10x10 with 4 rows of pieces, the size the examples below are worked for.
		DamesSize.get().set(10, 4);
		stage.size = DamesSize.get();
		// The examples of their comments.
		assertEquals(66, stage.convert_from(1, 3));
		assertEquals(38, stage.convert_to(new Position(3, 3)));
		assertEquals(-1, stage.convert_to(null));
	}

	@Test
	public void convertFromInvertsTheBitsOfGetLong() {
		OnePlayerStage stage = App.onePlayerStage;
		// Sizes 6, 8 and 10, with x / 2 - 1 rows of pieces: 2, 3 and 4.
		for (int x = 6; x <= 10; x += 2) {
			DamesSize.get().set(x, x / 2 - 1);
			stage.size = DamesSize.get();
			DamesGameObject dgo = new DamesGameObject(PionsConf.get(), null, DamesSize.get(),
					new GraphDames(DamierConf.get(), DamesSize.get()));
			// The board is emptied so that get_white_long shows only the single piece set below.
			for (Case<Pion> c : dgo.board.cases)
				c.content.set((TwoTeamsE) null);
			// Bit b is half-column b % (X/2) of row b / (X/2) in the search's frame.
			for (int b = 0; b < x * x / 2; b++) {
				int i = stage.convert_from(b % (x / 2), b / (x / 2));
				dgo.board.cases[i].content.set(TwoTeamsE.White);
				assertEquals(x + "x" + x + " bit " + b, 1L << b, dgo.get_white_long());
				dgo.board.cases[i].content.set((TwoTeamsE) null);
			}
		}
	}
}
