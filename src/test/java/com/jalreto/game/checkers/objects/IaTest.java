package com.jalreto.game.checkers.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.Ndk;
import com.jalreto.game.checkers.Player;
import com.jalreto.game.checkers.TestBase;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.common.Couple;
import com.jalreto.game.gamelib.position.Case;

import org.junit.Before;
import org.junit.Test;

import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * The native search against the game's rules: the computer plays both sides, and every hop it
 * returns must be one that DamesGameObject.allowedMoves lists.
 */
public class IaTest extends TestBase {
	static final TwoTeamsE W = TwoTeamsE.White, B = TwoTeamsE.Black;

	DamesGameObject dgo;
	int X;
	boolean drawn;
	String game;

	PlayNotifiable listener = new PlayNotifiable() {
		public void move() {
		}

		public void draw() {
			drawn = true;
		}

		public void dame() {
		}

		public void selectPawn(Pion what) {
		}
	};

	@Before
	public void setUp() {
		new Player();
		// Same native random numbers on every run.
		Ndk.init(20240601);
	}

	/**
	 * A start position on an x board; rules holds 1 for long dames, 2 for backward captures, 4 for
	 * compulsory captures.
	 */
	private void newGame(int x, int rules) {
		DamesSize.get().set(x, x / 2 - 1);
		Rules r = Rules.get();
		r.long_dames((rules & 1) != 0);
		r.prend_arriere((rules & 2) != 0);
		r.oblige_prendre((rules & 4) != 0);
		App.onePlayerStage.size = DamesSize.get();
		dgo = new DamesGameObject(PionsConf.get(), listener, DamesSize.get(),
				new GraphDames(DamierConf.get(), DamesSize.get()));
		X = x;
		drawn = false;
		game = x + "x" + x + " " + r;
	}

	/** Replaces the start position by random pieces (pawns never on their crowning row). */
	private void randomPosition(Random rnd) {
		do {
			for (Case<Pion> c : dgo.board.cases) {
				// A dark square holds a piece of each colour with 19% chance; one in five is a dame.
				int k = (c.position.x + c.position.y) % 2 == 0 ? rnd.nextInt(100) : 99;
				TwoTeamsE t = k < 19 ? W : k < 38 ? B : null;
				c.content.is_dame = t != null && (k % 19 < 4 || c.position.y == (t == W ? 0 : X - 1));
				c.content.set(t);
			}
			dgo.toplay = rnd.nextBoolean() ? W : B;
			dgo.ended = false;
		} while (dgo.ended());
	}

	private static Ia ia(TwoTeamsE color, Lvls lvl) {
		LvlControler.get().lvlset(lvl);
		return new Ia(color);
	}

	/**
	 * Plays at most max hops, white and black answering in turn (a capture chain asks the same
	 * side again with its pinned piece); returns the winner, or null.
	 */
	private TwoTeamsE play(Ia white, Ia black, int max) {
		for (int n = 0; n < max && !dgo.ended(); n++)
			hop(dgo.toplay == W ? white : black, Long.MAX_VALUE);
		return dgo.ended() && !drawn ? dgo.toplay.other() : null;
	}

	/** The computer's hop for the side to play, as "(x,y)>(x,y)". */
	private String answer(Ia ia) {
		int fx = -1, fy = -1;
		if (dgo.from != null) {
			fx = X - 1 - dgo.from.position.x;
			fy = X - 1 - dgo.from.position.y;
		}
		int[] ou = { -1, -1, -1, -1 };
		ia.process(dgo.get_white_long(), dgo.get_black_long(), dgo.get_whiteQueen_long(),
				dgo.get_blackQueen_long(), fx, fy, ou);
		return square(App.onePlayerStage.convert_from(ou[0], ou[1])) + ">"
				+ square(App.onePlayerStage.convert_from(ou[2], ou[3]));
	}

	/** The hops the game allows. */
	private Set<String> legal() {
		Set<String> s = new TreeSet<String>();
		for (Couple<Case<Pion>, Case<Pion>> m : dgo.allowedMoves(dgo.toplay))
			s.add(square(m.f1.position.indice) + ">" + square(m.f2.position.indice));
		return s;
	}

	/** One hop of the computer, which must be legal and come within ms milliseconds. */
	private void hop(Ia ia, long ms) {
		String before = position();
		long t = System.currentTimeMillis();
		String h = answer(ia);
		t = System.currentTimeMillis() - t;
		Set<String> legal = legal();
		if (!legal.contains(h))
			fail(game + " " + ia.lvl + ": illegal hop " + h + " in " + before + "; legal: " + legal);
		assertTrue(game + " " + ia.lvl + ": " + t + " ms for a hop", t <= ms);
		String[] sq = h.replaceAll("[()]", "").split("[,>]");
		dgo.move(at(sq[0], sq[1]), at(sq[2], sq[3]));
	}

	private Pion at(String x, String y) {
		return dgo.board.cases[Integer.parseInt(y) * X + Integer.parseInt(x)].content;
	}

	private String square(int i) {
		return i < 0 || i >= X * X ? "?" + i : "(" + i % X + "," + i / X + ")";
	}

	/** Rows from y = 0, . empty, w b pawns, W B dames; then the side to play and the pinned piece. */
	private String position() {
		StringBuilder sb = new StringBuilder();
		for (Case<Pion> c : dgo.board.cases) {
			Pion p = c.content;
			if (c.position.x == 0 && c.position.y > 0)
				sb.append('/');
			sb.append(p.t == null ? "." : p.t == W ? (p.is_dame ? "W" : "w") : (p.is_dame ? "B" : "b"));
		}
		return sb + " " + dgo.toplay + " to play"
				+ (dgo.from == null ? "" : ", pinned " + square(dgo.from.position.indice));
	}

	@Test
	public void legalHopsFromTheStartOnEveryBoardAndRule() {
		for (int x = 6; x <= 10; x += 2)
			for (int rules = 0; rules < 8; rules++)
				for (Lvls lvl : new Lvls[] { Lvls.Beginner, Lvls.Easy }) {
					newGame(x, rules);
					play(ia(W, lvl), ia(B, lvl), 150);
				}
	}

	@Test
	public void legalHopsFromRandomPositionsWithDames() {
		Random rnd = new Random(7);
		for (int x = 6; x <= 10; x += 2)
			for (int rules = 0; rules < 8; rules++)
				for (Lvls lvl : new Lvls[] { Lvls.Easy, Lvls.Medium, Lvls.Hard }) {
					newGame(x, rules);
					randomPosition(rnd);
					play(ia(W, lvl), ia(B, lvl), lvl == Lvls.Hard ? 10 : lvl == Lvls.Medium ? 20 : 40);
				}
	}

	@Test
	public void beginnerAnswersCoverEveryLegalHop() {
		// Beginner mostly plays a random hop among those the search generates: over many answers
		// from one position, these must be all the hops the game allows, no fewer.
		Random rnd = new Random(11);
		for (int x = 6; x <= 10; x += 2)
			for (int rules = 0; rules < 8; rules++) {
				newGame(x, rules);
				randomPosition(rnd);
				for (TwoTeamsE color : TwoTeamsE.values())
					assertBeginnerPlaysEveryLegalHop(color);
			}
		// A long dame's landing that faces two pieces in a row is no better than the others.
		newGame(10, 7);
		dgo.board.cases[91].content.is_dame = true;
		for (Case<Pion> c : dgo.board.cases) {
			int i = c.position.indice;
			c.content.set(i == 91 || i == 19 ? W : i == 64 || i == 26 || i == 15 ? B : null);
		}
		assertBeginnerPlaysEveryLegalHop(W);
	}

	private void assertBeginnerPlaysEveryLegalHop(TwoTeamsE color) {
		dgo.toplay = color;
		Ia ia = ia(color, Lvls.Beginner);
		Set<String> seen = new TreeSet<String>();
		for (int n = 0; n < 400; n++)
			seen.add(answer(ia));
		assertEquals(game + " in " + position(), legal(), seen);
	}

	@Test
	public void masterAnswersWithinSecondsOnTenByTen() {
		newGame(10, 7);
		Ia white = ia(W, Lvls.Master), black = ia(B, Lvls.Master);
		for (int n = 0; n < 4; n++)
			hop(dgo.toplay == W ? white : black, 3000);
		newGame(10, 7);
		randomPosition(new Random(3));
		hop(dgo.toplay == W ? white : black, 3000);
	}

	@Test
	public void masterBeatsBeginner() {
		// Beginner plays at random most of the time: Master wins every game, with either colour.
		for (int g = 0; g < 4; g++) {
			newGame(6, 7);
			TwoTeamsE master = g % 2 == 0 ? W : B;
			Ia m = ia(master, Lvls.Master), b = ia(master.other(), Lvls.Beginner);
			assertEquals("game " + g, master, master == W ? play(m, b, 200) : play(b, m, 200));
		}
	}
}
