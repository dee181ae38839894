package com.jalreto.game.checkers.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.checkers.Player;
import com.jalreto.game.checkers.TestBase;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.common.Couple;
import com.jalreto.game.gamelib.position.Case;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * The rules of DamesGameObject on hand-made positions. Squares are (x, y); White moves toward
 * y - 1, Black toward y + 1. Moves are written "fx,fy>tx,ty".
 */
public class DamesGameObjectTest extends TestBase {
	static final TwoTeamsE W = TwoTeamsE.White, B = TwoTeamsE.Black;
	static final int[] BLACK_SHUFFLE = { 7, 7, 6, 6 };

	Player player;
	DamesGameObject dgo;
	int X, draws, dames;

	PlayNotifiable listener = new PlayNotifiable() {
		public void move() {
		}

		public void draw() {
			draws++;
		}

		public void dame() {
			dames++;
		}

		public void selectPawn(Pion what) {
		}
	};

	/** A game on an x by x board in its start position, under the given rules. */
	private void start(int x, boolean longDames, boolean takeBack, boolean mustTake) {
		if (player == null)
			player = new Player();
		DamesSize.get().set(x, x / 2 - 1);
		Rules r = Rules.get();
		r.long_dames(longDames);
		r.prend_arriere(takeBack);
		r.oblige_prendre(mustTake);
		dgo = new DamesGameObject(PionsConf.get(), listener, DamesSize.get(),
				new GraphDames(DamierConf.get(), DamesSize.get()));
		X = x;
		draws = dames = 0;
	}

	/** The same on an empty board. */
	private void empty(int x, boolean longDames, boolean takeBack, boolean mustTake) {
		start(x, longDames, takeBack, mustTake);
		for (Case<Pion> c : dgo.board.cases)
			c.content.set((TwoTeamsE) null);
	}

	private Pion at(int x, int y) {
		return dgo.board.cases[y * X + x].content;
	}

	/** Puts pieces of colour t on the squares x0, y0, x1, y1... */
	private void put(TwoTeamsE t, boolean dame, int... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			at(xy[i], xy[i + 1]).is_dame = dame;
			at(xy[i], xy[i + 1]).set(t);
		}
	}

	private void hop(int fx, int fy, int tx, int ty) {
		dgo.move(at(fx, fy), at(tx, ty));
	}

	private Set<String> moves(TwoTeamsE t) {
		Set<String> s = new TreeSet<String>();
		for (Couple<Case<Pion>, Case<Pion>> m : dgo.allowedMoves(t))
			s.add(m.f1.position.x + "," + m.f1.position.y + ">" + m.f2.position.x + "," + m.f2.position.y);
		return s;
	}

	private static Set<String> set(String... s) {
		return new TreeSet<String>(Arrays.asList(s));
	}

	/** The board as text: . empty, w b pawns, W B dames. */
	private String board() {
		StringBuilder sb = new StringBuilder();
		for (Case<Pion> c : dgo.board.cases) {
			Pion p = c.content;
			sb.append(p.t == null ? "." : p.t == W ? (p.is_dame ? "W" : "w") : (p.is_dame ? "B" : "b"));
		}
		return sb.toString();
	}

	/** n plain moves: the side to play steps its dame back and forth between two squares. */
	private void shuffle(int n, int[] white, int[] black) {
		for (int i = 0; i < n; i++) {
			int[] s = dgo.toplay == W ? white : black;
			if (at(s[0], s[1]).t != null)
				hop(s[0], s[1], s[2], s[3]);
			else
				hop(s[2], s[3], s[0], s[1]);
		}
	}

	@Test
	public void plainMovesPawnsForwardShortDamesOneStepLongDamesSlide() {
		empty(8, false, true, true);
		put(W, true, 2, 4);
		put(W, false, 4, 6);
		put(B, false, 6, 2);
		assertEquals(set("2,4>1,3", "2,4>3,3", "2,4>1,5", "2,4>3,5", "4,6>3,5", "4,6>5,5"), moves(W));
		assertEquals(set("6,2>5,3", "6,2>7,3"), moves(B));
		// A long dame slides to the edge or up to a piece of its own.
		Rules.get().long_dames(true);
		assertEquals(set("2,4>1,3", "2,4>0,2", "2,4>3,3", "2,4>4,2", "2,4>5,1", "2,4>6,0", "2,4>1,5",
				"2,4>0,6", "2,4>3,5", "4,6>3,5", "4,6>5,5"), moves(W));
	}

	@Test
	public void capturesAreCompulsoryOnlyWithObligePrendre() {
		empty(8, false, true, true);
		put(W, false, 3, 5, 0, 6, 6, 6);
		// (0,6) cannot take (1,5): the square behind it is taken.
		put(B, false, 4, 4, 2, 4, 1, 5);
		assertEquals(set("3,5>1,3", "3,5>5,3"), moves(W));
		Rules.get().oblige_prendre(false);
		assertEquals(set("3,5>1,3", "3,5>5,3", "6,6>5,5", "6,6>7,5"), moves(W));
	}

	@Test
	public void backwardCapturesOnlyWithPrendArriereOrForADame() {
		empty(8, false, false, true);
		put(W, false, 3, 3);
		put(W, true, 5, 1);
		put(B, false, 4, 4, 6, 2);
		assertEquals(set("5,1>7,3"), moves(W));
		assertEquals(set("4,4>3,5", "4,4>5,5", "6,2>5,3", "6,2>7,3"), moves(B));
		Rules.get().prend_arriere(true);
		assertEquals(set("5,1>7,3", "3,3>5,5"), moves(W));
		assertEquals(set("4,4>2,2", "6,2>4,0"), moves(B));
	}

	@Test
	public void longDameLandsAnywhereBehindPreferringLandingsThatTakeAgain() {
		empty(10, true, true, true);
		put(W, true, 1, 9);
		put(W, false, 9, 1);
		put(B, false, 4, 6);
		assertEquals(set("1,9>5,5", "1,9>6,4", "1,9>7,3", "1,9>8,2"), moves(W));
		// Two pieces in a row cannot be taken: (7,3) is no better a landing than the others.
		put(B, false, 6, 2, 5, 1);
		assertEquals(set("1,9>5,5", "1,9>6,4", "1,9>7,3", "1,9>8,2"), moves(W));
		put(null, false, 6, 2, 5, 1);
		// From (6,4) only, the dame can go on to take (4,2).
		put(B, false, 4, 2);
		assertEquals(set("1,9>6,4"), moves(W));
		hop(1, 9, 6, 4);
		// The taken piece leaves at once; the dame is pinned and may take again, landing anywhere.
		assertNull(at(4, 6).t);
		assertSame(at(6, 4).c, dgo.from);
		assertEquals(set("6,4>3,1", "6,4>2,0"), moves(W));
	}

	@Test
	public void captureChainPinsThePieceAndKeepsTheTurn() {
		empty(8, false, true, false);
		put(W, false, 0, 6, 7, 7);
		put(B, false, 1, 5, 3, 3);
		hop(0, 6, 2, 4);
		assertSame(at(2, 4).c, dgo.from);
		assertEquals(W, dgo.toplay);
		assertNull(at(1, 5).t);
		// Only the pinned piece plays, and only a capture, even when capture is not compulsory.
		assertEquals(set("2,4>4,2"), moves(W));
		hop(2, 4, 4, 2);
		assertNull(dgo.from);
		assertEquals(B, dgo.toplay);
		assertNull(at(3, 3).t);
	}

	@Test
	public void crowningOnlyWhenTheTurnEnds() {
		empty(8, false, true, true);
		put(W, false, 2, 2, 1, 1);
		put(B, false, 3, 1, 5, 1, 6, 6);
		hop(2, 2, 4, 0);
		// On the last row in mid-chain: not crowned.
		assertFalse(at(4, 0).is_dame);
		hop(4, 0, 6, 2);
		assertFalse(at(6, 2).is_dame);
		assertEquals(0, dames);
		hop(6, 6, 7, 7);
		assertTrue(at(7, 7).is_dame);
		hop(1, 1, 0, 0);
		assertTrue(at(0, 0).is_dame);
		assertEquals(2, dames);
	}

	@Test
	public void drawAfter64MovesOfLoneDameOr100MovesWithoutCapture() {
		// White's lone dame against three pieces: the small counter runs; a capture resets both.
		empty(8, false, true, false);
		put(W, true, 2, 2);
		put(B, true, 7, 7, 5, 7);
		put(B, false, 3, 3);
		shuffle(12, new int[] { 2, 2, 1, 1 }, BLACK_SHUFFLE);
		assertEquals(12, dgo.drawCounter.big_no_prise);
		assertEquals(12, dgo.drawCounter.small_no_prise);
		hop(2, 2, 4, 4);
		assertEquals(0, dgo.drawCounter.big_no_prise);
		assertEquals(0, dgo.drawCounter.small_no_prise);
		shuffle(63, new int[] { 4, 4, 3, 5 }, BLACK_SHUFFLE);
		assertFalse(dgo.ended());
		shuffle(1, new int[] { 4, 4, 3, 5 }, BLACK_SHUFFLE);
		assertTrue(dgo.ended());
		assertEquals(1, draws);

		// Two dames each: only the big counter runs.
		empty(8, false, true, true);
		put(W, true, 0, 0, 2, 0);
		put(B, true, 7, 7, 5, 7);
		shuffle(99, new int[] { 0, 0, 1, 1 }, BLACK_SHUFFLE);
		assertFalse(dgo.ended());
		assertEquals(0, dgo.drawCounter.small_no_prise);
		shuffle(1, new int[] { 0, 0, 1, 1 }, BLACK_SHUFFLE);
		assertTrue(dgo.ended());
		assertEquals(1, draws);
	}

	@Test
	public void fullCancelTakesBackOneWholeTurn() {
		empty(8, false, true, true);
		put(W, false, 4, 4);
		put(W, true, 7, 7);
		put(B, false, 2, 2);
		put(B, true, 1, 1);
		String s0 = board();
		hop(7, 7, 6, 6);
		String s1 = board();
		hop(2, 2, 3, 3);
		String s2 = board();
		// Undone in mid-chain, the first hop goes back and nothing stays pinned.
		hop(4, 4, 2, 2);
		dgo.fullCancel();
		assertEquals(s2, board());
		assertNull(dgo.from);
		// A chain taking a pawn and a dame and crowning, undone at once.
		hop(4, 4, 2, 2);
		hop(2, 2, 0, 0);
		assertTrue(at(0, 0).is_dame);
		assertEquals(B, dgo.toplay);
		dgo.fullCancel();
		assertEquals(s2, board());
		assertEquals(W, dgo.toplay);
		assertNull(dgo.from);
		dgo.fullCancel();
		assertEquals(s1, board());
		assertEquals(B, dgo.toplay);
		dgo.fullCancel();
		assertEquals(s0, board());
		assertEquals(W, dgo.toplay);
		// A pawn taken on a square a dame has since crossed comes back a pawn.
		empty(8, false, false, true);
		put(W, false, 2, 6);
		put(B, false, 3, 5);
		put(B, true, 2, 4);
		String s3 = board();
		hop(2, 6, 4, 4);
		hop(2, 4, 3, 5);
		dgo.fullCancel();
		dgo.fullCancel();
		assertEquals(s3, board());
	}

	@Test
	public void getLongSetsOneBitPerDarkSquareCountedDownInRows() {
		// Start positions: Black fills the high bits, White the low ones.
		for (int x = 6; x <= 10; x += 2) {
			start(x, true, true, true);
			int half = x * x / 2, rows = (x / 2 - 1) * x / 2;
			assertEquals((1L << half) - (1L << (half - rows)), dgo.get_black_long());
			assertEquals((1L << rows) - 1, dgo.get_white_long());
			assertEquals(0, dgo.get_whiteQueen_long() | dgo.get_blackQueen_long());
		}
		empty(10, true, true, true);
		put(W, false, 0, 0);
		put(W, true, 1, 1);
		put(B, false, 9, 9);
		put(B, true, 2, 0);
		assertEquals(1L << 49, dgo.get_white_long());
		assertEquals(1L << 44, dgo.get_whiteQueen_long());
		assertEquals(1L, dgo.get_black_long());
		assertEquals(1L << 48, dgo.get_blackQueen_long());
	}

	@Test
	public void endedWhenTheSideToPlayHasNoMove() {
		empty(8, false, true, true);
		// The white pawn is blocked: its step and its jump land on taken squares.
		put(W, false, 0, 2);
		put(B, false, 1, 1, 2, 0);
		dgo.toplay = B;
		assertFalse(dgo.ended());
		dgo.toplay = W;
		assertTrue(dgo.ended());
	}
}
