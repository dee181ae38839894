/*
 * Plays whole games through Player taps on the buffer and checks the outcome by reading the stage
 * and its DamesGameObject by field name through TestBase's get and set. position() wipes the board
 * and puts down a few chosen pieces, so that a single tap can end a game. It also checks what a
 * finished game leaves behind: the status line, the level statistics, the analytics pages and the
 * GameCount preference. Several tests turn off GamePlayParams animation so that a move lands
 * within the tap's own frames.
 */
package com.jalreto.game.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.jalreto.game.checkers.objects.DamesGameObject;
import com.jalreto.game.checkers.objects.Pion;
import com.jalreto.game.checkers.params.GamePlayParams;
import com.jalreto.game.checkers.stages.MenuStage;
import com.jalreto.game.checkers.stages.OnePlayerStage;
import com.jalreto.game.checkers.stages.TwoPlayersStage;
import com.jalreto.game.checkers.stats.LvlStats;
import com.jalreto.game.checkers.stats.PersonalStats;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.game.gamelib.TwoTeamsE;

import org.junit.Test;

/**
 * Playing: one player against the computer, the end of a game, undo, the back key, two players.
 */
public class GameJobsTest extends TestBase {
	/**
	 * Buffer y of the rule-kind buttons, used as the second tap of onePlayer: 160 picks
	 * International (10x10) and 240 picks US (8x8).
	 */
	static final float INTERNATIONAL = 160, US = 240;

	/** One player, from the menu: the rule kind, then the human plays first. */
	static Player onePlayer(float kind) {
		// The first tap at (160, 160) opens the rule-kind menu, the second picks the kind, and
		// (70, 240) starts the game with the human first, as SetupJobsTest also does.
		return new Player().waitMs(1000).tap(160, 160).waitMs(1000).tap(160, kind).waitMs(1000).tap(70, 240)
				.waitMs(100);
	}

	static DamesGameObject dgo(Player p) {
		return (DamesGameObject) get(p.stage(), "dgo");
	}

	/** Only the given pieces stay: x, y, colour for each. */
	static void position(DamesGameObject dgo, Object... pieces) {
		// The board is square, so its side is the root of the square count: 100 squares give 10,
		// 64 give 8.
		int n = (int) Math.sqrt(dgo.board.cases.length);
		// Every square is emptied and loses its dame flag first, so only the listed pieces are
		// left.
		for (int i = 0; i < dgo.board.cases.length; i++) {
			dgo.board.cases[i].content.is_dame = false;
			dgo.board.cases[i].content.set((TwoTeamsE) null);
		}
		for (int i = 0; i < pieces.length; i += 3) {
			// Pieces come in triples of x, y and colour, at index y * n + x: on 10x10, (3, 5) is
			// square 53.
			Pion c = dgo.board.cases[(Integer) pieces[i + 1] * n + (Integer) pieces[i]].content;
			c.set((TwoTeamsE) pieces[i + 2]);
			// canMove is set only on pieces of the colour whose turn it is.
			c.canMove = pieces[i + 2] == dgo.toplay;
		}
	}

	static String status(GameStage s) {
		// The status text sits two objects deep: the stage's bottomGame, then its status.
		return (String) get(get(get(s, "bottomGame"), "status"), "text");
	}

	static boolean tracked(String start) {
		// Only the start is matched, so whatever follows the prefix is ignored.
		for (String page : GoogleAnalytics.pages)
			if (page.startsWith(start))
				return true;
		return false;
	}

	@Test
	public void onePlayerMoveAndTheComputersAnswer() {
		Player p = onePlayer(US);
		OnePlayerStage s = App.onePlayerStage;
		// On the 8x8 US board, square (1, 5) is index 5 * 8 + 1 = 41, a white pawn at the start.
		Pion piece = s.dgo.board.cases[5 * 8 + 1].content;
		p.tapSquare(1, 5);
		assertTrue(piece.selected && piece.canMove);
		// Both forward diagonals of (1, 5) are shown as destinations: (0, 4) at index 32 and (2,
		// 4) at index 34.
		assertTrue("destinations", s.dgo.board.cases[4 * 8].content.selected && s.dgo.board.cases[4 * 8 + 2].content.selected);
		long black = s.dgo.get_black_long();
		p.tapSquare(2, 4);
		assertNotNull("the piece is on its way", piece.target);
		// The loop steps one frame at a time, up to 60 frames, until the iaIsThinking sprite
		// appears.
		synchronized (s) { // the computer's answer waits for the stage
			for (int i = 0; i < 60 && get(s, "iaIsThinking") == null; i++)
				p.frames(1);
			assertNotNull("the thinking sprite", get(s, "iaIsThinking"));
		}
		// waitMs joins the game's worker threads between frames, so the computer's move is
		// complete after it.
		p.waitMs(1000);
		assertEquals(TwoTeamsE.White, s.dgo.board.cases[4 * 8 + 2].content.t);
		assertEquals(TwoTeamsE.White, s.dgo.toplay);
		// A plain move clears one bit and sets another, so the XOR of black's bitboards before and
		// after has exactly 2 bits set; a capture would change white's too.
		assertEquals("one black pawn moved", 2, Long.bitCount(black ^ s.dgo.get_black_long()));
		assertNull(get(s, "iaIsThinking"));
	}

	@Test
	public void gameEndsWithWinLossOrDraw() {
		Player p = onePlayer(INTERNATIONAL);
		OnePlayerStage s = App.onePlayerStage;
		LvlStats stats = PersonalStats.get().getLvlStats(0);
		GamePlayParams.get().animation = false;

		// White at (3, 5) jumps over Black at (4, 4) and lands on (5, 3), which leaves Black with
		// no pieces.
		position(s.dgo, 3, 5, TwoTeamsE.White, 4, 4, TwoTeamsE.Black);
		p.tapSquare(3, 5).tapSquare(5, 3);
		assertEquals("You win!", status(s));
		assertEquals(1, stats.getNbrWin());
		assertTrue("time kept", stats.getBest() < Long.MAX_VALUE);
		assertTrue(tracked("Checker/IA/PlayerWin/"));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(p.activity).getInt("GameCount", 0));

		DamesGameObject won = s.dgo;
		// The retry button builds a new DamesGameObject, so the test reads s.dgo again instead of
		// keeping the old one.
		p.tap(292, 389); // retry
		assertNotSame(won, s.dgo);
		// Black to play at (2, 4) stands diagonally next to White's only piece at (3, 5), and
		// start_ia lets the computer play from there.
		position(s.dgo, 3, 5, TwoTeamsE.White, 2, 4, TwoTeamsE.Black);
		s.dgo.toplay = TwoTeamsE.Black;
		s.start_ia();
		p.waitMs(500);
		assertEquals("You lose", status(s));
		assertEquals(1, stats.getNbrLose());
		assertTrue(tracked("Checker/IA/CpuWin/"));

		p.tap(292, 389);
		set(get(s.dgo, "drawCounter"), "big_no_prise", 99);
		p.tapSquare(2, 6).tapSquare(3, 5);
		assertEquals("Draw", status(s));
		assertEquals(1, stats.getNbrDraw());
		assertEquals(1, stats.getNbrWin());
		assertTrue(tracked("Checker/IA/Draw/"));
		// Three games so far: the win, the loss and the draw, each counted once in the stats and
		// in GameCount.
		assertEquals(3, stats.getNbrGames());
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(p.activity).getInt("GameCount", 0));
	}

	@Test
	public void undoTakesBackTheWholeTurn() {
		Player p = onePlayer(INTERNATIONAL);
		OnePlayerStage s = App.onePlayerStage;
		GamePlayParams.get().animation = false;
		long white = s.dgo.get_white_long(), black = s.dgo.get_black_long();
		// After 500 ms the computer has also answered, which is why black's bitboard has changed.
		p.tapSquare(2, 6).tapSquare(3, 5).waitMs(500);
		assertNotEquals(black, s.dgo.get_black_long());
		p.tap(296, 396); // back arrow
		// The back arrow first opens a confirmation, so white's pieces have not moved back yet.
		assertNotEquals("asks first", white, s.dgo.get_white_long());
		p.tap(110, 300); // yes
		// After yes, both sides match the start and White is to play, so both the computer's
		// answer and the human's move were taken back.
		assertEquals(white, s.dgo.get_white_long());
		assertEquals(black, s.dgo.get_black_long());
		assertEquals(TwoTeamsE.White, s.dgo.toplay);
	}

	@Test
	public void backKeyInAGame() {
		Player p = onePlayer(INTERNATIONAL);
		OnePlayerStage s = App.onePlayerStage;
		GamePlayParams.get().animation = false;
		long white = s.dgo.get_white_long();
		p.tapSquare(2, 6).tapSquare(3, 5).waitMs(500);
		p.back();
		assertNotNull(get(s, "exit"));
		p.tap(160, 320); // cancel
		assertNull(get(s, "exit"));
		// In the exit dialog, the row at (160, 240) undoes the last turn and closes the dialog.
		p.back().tap(160, 240); // undo
		assertEquals(white, s.dgo.get_white_long());
		assertNull(get(s, "exit"));

		set(s.dgo, "ended", true);
		p.back();
		// Once ended is set, the exit dialog is built without its undo entry, so quit moves up to
		// the first row.
		assertNull("no undo once ended", get(get(s, "exit"), "undo"));
		p.tap(160, 240); // quit game, first row
		assertTrue(p.stage() instanceof MenuStage);
	}

	@Test
	public void backToTheMenuFromAFinishedGame() {
		Player p = onePlayer(INTERNATIONAL);
		GamePlayParams.get().animation = false;
		position(App.onePlayerStage.dgo, 3, 5, TwoTeamsE.White, 4, 4, TwoTeamsE.Black);
		// The same winning capture as above, then a tap at (160, 20) goes straight back to the
		// menu.
		p.tapSquare(3, 5).tapSquare(5, 3).tap(160, 20);
		assertTrue(p.stage() instanceof MenuStage);
		p.waitMs(1500);
		// current_menu 0 is the first menu screen, reached once the 1500 ms transition is over.
		assertEquals(0, get(p.stage(), "current_menu"));
	}

	@Test
	public void twoPlayersTakeTurns() {
		// (160, 220) is the Two players button, then the US kind.
		Player p = new Player().waitMs(1000).tap(160, 220).waitMs(1000).tap(160, US).waitMs(1000);
		TwoPlayersStage s = (TwoPlayersStage) p.stage();
		GamePlayParams.get().animation = false;
		p.tapSquare(1, 5).tapSquare(2, 4);
		assertEquals(TwoTeamsE.Black, s.dgo.toplay);
		p.tapSquare(0, 2).tapSquare(1, 3);
		assertEquals(TwoTeamsE.White, s.dgo.toplay);
		// With two players, undo takes back only Black's move from (0, 2), so Black is to play
		// again and its pawn is back at index 2 * 8 = 16.
		p.back().tap(160, 240); // undo: the last turn only
		assertEquals(TwoTeamsE.Black, s.dgo.toplay);
		assertEquals(TwoTeamsE.Black, s.dgo.board.cases[2 * 8].content.t);

		set(get(s.dgo, "drawCounter"), "big_no_prise", 99);
		p.tapSquare(0, 2).tapSquare(1, 3);
		assertEquals("Draw", status(s));
		p.tap(292, 389); // retry
		// White at (2, 5) jumps over Black at (3, 4) to (4, 3); the two-player status shows the
		// same "You win!" text.
		position(s.dgo, 2, 5, TwoTeamsE.White, 3, 4, TwoTeamsE.Black);
		p.tapSquare(2, 5).tapSquare(4, 3);
		assertEquals("You win!", status(s));
	}
}
