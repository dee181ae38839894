/*
 * Keeps a draughts position and its rules: legal-move generation per colour, applying a move with
 * its captures, turn and capture-chain tracking, a draw rule, and undo. allowedMoves(color) is the
 * shared query behind allowMove, ended and calcCanMove, and while from is set it lists only
 * further captures from that square. move records a Historique entry, updates toplay and from,
 * promotes on the far row and recomputes canMove before notifying the listener; fullCancel replays
 * those entries backwards.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.common.Couple;
import com.jalreto.game.gamelib.position.BoardSize;
import com.jalreto.game.gamelib.position.Case;
import com.jalreto.game.gamelib.position.Direction;
import com.jalreto.game.gamelib.position.Position;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DamesGameObject extends GameObject {

	public DamesGameObject(PionsConf pionsconf, PlayNotifiable listener,
			DamesSize size, GraphDames graph) {
		// Pion.inMove is static, so a new game clears it for every piece; each case gets its own
		// Pion before board.init colours them and calcCanMove flags the movable ones.
		Pion.inMove = false;
		this.rules = Rules.get();
		this.size = size;
		this.listener = listener;
		BoardSize.init(size.x, size.y);
		this.board = new DamesBoard(size);
		for (int i = 0; i < size.n; i++)
			this.board.cases[i].content = new Pion(pionsconf, this,
					board.cases[i], size, graph);
		board.init();
		calcCanMove();
	}

	/**
	 * Stops at the first Pion whose action() reports a change, so one call changes at most one
	 * piece.
	 */
	public void onAction() {
		for (int i = 0; i < size.n; i++)
			if (board.cases[i].content.action())
				break; // on s'arrete a la premiere modification

	}

	/**
	 * While Pion.inMove is set, the piece with a non-null target is drawn after the loop so it
	 * appears above the others.
	 */
	public void onRender() {
		Pion p_in = null;
		for (int i = 0; i < size.n; i++) {
			Pion p = board.cases[i].content;
			if (!Pion.inMove || p.target == null)
				p.onRender();
			else
				p_in = p;
		}
		if (p_in != null)
			p_in.onRender();
	}

	Rules rules;
	DamesSize size;
	public PlayNotifiable listener;
	public DamesBoard board;
	public boolean locked;
	LinkedList<Historique> historique = new LinkedList<Historique>();

	/**
	 * Forward directions depend on colour, White toward the Top pair and Black toward the Bottom
	 * pair; an is_dame piece is also searched with both directions reversed.
	 */
	public void allowedMoves(List<Couple<Case<Pion>, Case<Pion>>> li,
			Case<Pion> c, TwoTeamsE color, boolean prendre) {
		Direction d1, d2;
		if (color.equals(TwoTeamsE.White)) {
			d1 = Direction.TopLeft;
			d2 = Direction.TopRight;
		} else {
			d1 = Direction.BottomLeft;
			d2 = Direction.BottomRight;
		}
		TwoTeamsE other = color.other();
		allowedMoves(li, c, color, other, d1, d2, prendre);
		if (c.content.is_dame)
			allowedMoves(li, c, color, other, d1.reverse(), d2.reverse(),
					prendre);
	}

	/**
	 * Walks from to along d, one square per recursive call, stopping at the edge or at a piece of
	 * the mover's colour. The first opponent met sets deja_pris and pris; a second one ends the
	 * walk. An empty square is added as a landing when prendre equals deja_pris, after the deeper
	 * squares, and with peut_reprendre only if a further capture exists from it. Example in
	 * capture mode: empty, opponent, empty, empty, edge lists only the last two squares.
	 */
	public void allowedMovesDames_reprendre(List<Couple<Case<Pion>, Case<Pion>>> li,
			Case<Pion> from, Case<Pion> to, TwoTeamsE color, TwoTeamsE other,
			Direction d, boolean deja_pris, Case<Pion> pris, boolean prendre,
			boolean peut_reprendre) {
		if (to == null || color.equals(to.content.t))
			return;
		Case<Pion> next = to.links[d.ordinal()];
		if (other.equals(to.content.t)) {
			if (!deja_pris) {
				allowedMovesDames_reprendre(li, from, next, color, other, d,
						true, to, prendre, peut_reprendre);
			}
		} else {
			if (prendre || !deja_pris) {
				allowedMovesDames_reprendre(li, from, next, color, other, d,
						deja_pris, pris, prendre, peut_reprendre);
				if (prendre == deja_pris) {
					if (!peut_reprendre
							|| dame_peut_reprendre_nocase(to, color, other,
									pris)) {
						li.add(new Couple<Case<Pion>, Case<Pion>>(from, to));
					}
				}
			}
		}
	}

	private boolean dame_peut_reprendre_nocase(Case<Pion> to, TwoTeamsE color,
			TwoTeamsE other, Case<Pion> pris) {
		Direction[] ds = { Direction.BottomLeft, Direction.BottomRight,
				Direction.TopLeft, Direction.TopRight };
		for (Direction d : ds)
			if (dame_peut_reprendre_direction(to, color, other, d, pris))
				return true;
		modCommon.Log_d("dame peut pas reprendre from : " + to.position);
		return false;
	}

	/**
	 * True when, before the edge, an own piece or two opponents in a row, some opponent other
	 * than pris has an empty square right behind it.
	 */
	private boolean dame_peut_reprendre_direction(Case<Pion> to,
			TwoTeamsE color, TwoTeamsE other, Direction d, Case<Pion> pris) {
		Case<Pion> c = to;
		while (true) {
			Case<Pion> c2 = c.followDirection(d);
			if (c2 == null)
				return false;
			if (color.equals(c2.content.t))
				return false;
			if (other.equals(c.content.t) && other.equals(c2.content.t))
				return false;
			// pris is still on the board while moves are being listed, so this index check keeps
			// the piece already jumped from counting as a second capture.
			if (c.position.indice != pris.position.indice
					&& other.equals(c.content.t) && c2.content.t == null)
				return true;
			c = c2;
		}
	}

	/**
	 * With prendre, landings are first limited to squares allowing another capture; only when that
	 * adds nothing to li (n1 == n2) is the walk repeated without that limit. Without prendre both
	 * counts stay 0, so only the unfiltered walk runs.
	 */
	public void allowedMovesDames(List<Couple<Case<Pion>, Case<Pion>>> li,
			Case<Pion> from, Case<Pion> to, TwoTeamsE color, TwoTeamsE other,
			Direction d, boolean prendre) {
		int n1 = 0;
		int n2 = 0;
		if (prendre) {
			n1 = li.size();
			allowedMovesDames_reprendre(li, from, to, color, other, d, false,
					null, prendre, true);
			n2 = li.size();
		}
		if (n1 == n2) {
			allowedMovesDames_reprendre(li, from, to, color, other, d, false,
					null, prendre, false);
		}
	}

	/**
	 * Adds nothing unless c holds color. Under long_dames an is_dame piece scans all four
	 * diagonals at any range; otherwise a piece steps to an empty neighbour when prendre is false,
	 * or jumps an adjacent opponent onto the empty square behind it when prendre is true.
	 */
	public void allowedMoves(List<Couple<Case<Pion>, Case<Pion>>> li,
			Case<Pion> c, TwoTeamsE color, TwoTeamsE other, Direction d1,
			Direction d2, boolean prendre) {
		if (!color.equals(c.content.t))
			return;
		if (rules.long_dames() && c.content.is_dame) {
			Case<Pion> c1 = c.links[d1.ordinal()];
			Case<Pion> c2 = c.links[d2.ordinal()];
			allowedMovesDames(li, c, c1, color, other, d1, prendre);
			allowedMovesDames(li, c, c2, color, other, d2, prendre);

			Direction d3 = d1.reverse();
			Direction d4 = d2.reverse();
			Case<Pion> c3 = c.links[d3.ordinal()];
			Case<Pion> c4 = c.links[d4.ordinal()];
			allowedMovesDames(li, c, c3, color, other, d3, prendre);
			allowedMovesDames(li, c, c4, color, other, d4, prendre);

		} else {
			Case<Pion> c1, c2, c3, c4;
			c1 = c.followDirection(d1);
			c2 = c1 != null ? c1.followDirection(d1) : null;

			c3 = c.followDirection(d2);
			c4 = c3 != null ? c3.followDirection(d2) : null;

			if (c1 != null)
				if (c1.content.t == null) {
					if (!prendre)
						li.add(new Couple<Case<Pion>, Case<Pion>>(c, c1));
				} else if (prendre && c2 != null && c2.content.t == null
						&& c1.content.t.equals(other))
					li.add(new Couple<Case<Pion>, Case<Pion>>(c, c2));

			if (c3 != null)
				if (c3.content.t == null) {
					if (!prendre)
						li.add(new Couple<Case<Pion>, Case<Pion>>(c, c3));
				} else if (prendre && c4 != null && c4.content.t == null
						&& c3.content.t.equals(other))
					li.add(new Couple<Case<Pion>, Case<Pion>>(c, c4));

			// Backward jumps are checked only when capturing, and only if the rules allow them or
			// the piece is_dame.
			if (prendre && (rules.prend_arriere() || c.content.is_dame)) {
				Direction d1_rev = d1.reverse();
				Direction d2_rev = d2.reverse();

				c1 = c.followDirection(d1_rev);
				c2 = c1 != null ? c1.followDirection(d1_rev) : null;

				c3 = c.followDirection(d2_rev);
				c4 = c3 != null ? c3.followDirection(d2_rev) : null;

				if (c1 != null && c1.content.t != null && c2 != null
						&& c2.content.t == null && c1.content.t.equals(other))
					li.add(new Couple<Case<Pion>, Case<Pion>>(c, c2));

				if (c3 != null && c3.content.t != null && c4 != null
						&& c4.content.t == null && c3.content.t.equals(other))
					li.add(new Couple<Case<Pion>, Case<Pion>>(c, c4));

			}
		}
	}

	/**
	 * With no chain in progress, captures for every square are gathered first and, under
	 * oblige_prendre, returned alone when any exist; plain moves are appended otherwise. While
	 * from is set, only captures from that square are listed.
	 */
	public List<Couple<Case<Pion>, Case<Pion>>> allowedMoves(TwoTeamsE color) {
		List<Couple<Case<Pion>, Case<Pion>>> li = new ArrayList<Couple<Case<Pion>, Case<Pion>>>(
				100);
		Direction d1, d2;
		if (color.equals(TwoTeamsE.White)) {
			d1 = Direction.TopLeft;
			d2 = Direction.TopRight;
		} else {
			d1 = Direction.BottomLeft;
			d2 = Direction.BottomRight;
		}
		TwoTeamsE other = color.other();
		if (from == null) {
			for (int i = 0; i < size.n; i++) {
				Case<Pion> c = board.cases[i];
				allowedMoves(li, c, color, other, d1, d2, true);
			}
			if (!li.isEmpty() && rules.oblige_prendre())
				return li;
			for (int i = 0; i < size.n; i++) {
				Case<Pion> c = board.cases[i];
				// A short-range is_dame piece gets plain steps in all four diagonals through these
				// two calls.
				if (!rules.long_dames() && c.content.is_dame) {
					allowedMoves(li, c, color, other, Direction.TopLeft,
							Direction.TopRight, false);
					allowedMoves(li, c, color, other, Direction.BottomRight,
							Direction.BottomLeft, false);
				} else {
					allowedMoves(li, c, color, other, d1, d2, false);
				}
			}
		} else {
			allowedMoves(li, from, color, other, d1, d2, true);
		}
		return li;
	}

	/**
	 * Matching is by board index against allowedMoves, so from and oblige_prendre restrict what a
	 * player may do here too.
	 */
	public boolean allowMove(Pion pion, Pion target) {
		if (locked)
			return false;
		if (pion.t != toplay)
			return false;
		Case<Pion> c1 = pion.c;
		Case<Pion> c2 = target.c;
		List<Couple<Case<Pion>, Case<Pion>>> li = allowedMoves(pion.t);
		for (Couple<Case<Pion>, Case<Pion>> tpl : li) {
			if (tpl.f1.position.indice == c1.position.indice
					&& tpl.f2.position.indice == c2.position.indice)
				return true;
		}
		return false;

	}

	boolean ended;
	public TwoTeamsE toplay = TwoTeamsE.White;

	public Case<Pion> from;
	DrawCounter drawCounter = new DrawCounter();

	public void move(Pion pion, Pion target) {
		modCommon.Log_d("move...");
		Historique historique_part = new Historique(pion.p.indice,
				target.p.indice, pion.t);
		if (from != null)
			historique_part.only_from = from.position.indice;
		historique_part.is_dame = pion.is_dame;
		Case<Pion> c1 = pion.c;
		Case<Pion> c2 = target.c;
		TwoTeamsE color = pion.t;
		// Only moves of distance 4 or more are scanned for jumped squares; every square strictly
		// between c1 and c2 is cleared, and any that held a piece makes the move a capture and is
		// recorded in historique_part.
		boolean pris = c1.position.distance(c2.position) >= 4;
		if (pris) {
			pris = false;
			Direction d = c1.position.getDirectionFor(c2.position);
			Case<Pion> c_pris = c1.links[d.ordinal()];
			while (c_pris.position.indice != c2.position.indice) {
				if (c_pris.content.t != null) {
					pris = true;
					historique_part.pris = c_pris.position.indice;
					historique_part.is_dame_pris = c_pris.content.is_dame;
				}
				c_pris.content.set((TwoTeamsE) null);
				c_pris = c_pris.links[d.ordinal()];
			}
		}
		// Any capture resets both counters; otherwise big_no_prise counts each move and
		// small_no_prise only moves made while small() holds. Reaching 100 or 64 respectively ends
		// the game as a draw.
		if (pris) {
			drawCounter.big_no_prise = 0;
			drawCounter.small_no_prise = 0;
		} else {
			drawCounter.big_no_prise++;
			if (small()) {
				drawCounter.small_no_prise++;
			}
		}
		if (drawCounter.big_no_prise >= 100
				|| drawCounter.small_no_prise >= 64) {
			draw();
		}

		// on permute les pions sans creer de nouveaux
		// car l'appelant de move() peut encore se referer a pion et a target !!
		Pion content = c1.content;
		c1.content = c2.content;
		c2.content = content;
		c1.content.set(c1);
		c2.content.set(c2);

		Pion to_select = null;
		// If the capturing piece, now at its landing square, can capture again, from is pinned to
		// it and the same side keeps the turn; otherwise the turn passes.
		if (pris) {
			List<Couple<Case<Pion>, Case<Pion>>> li_selected = new ArrayList<Couple<Case<Pion>, Case<Pion>>>(
					100);
			allowedMoves(li_selected, pion.c, color, true);
			if (!li_selected.isEmpty()) {
				from = pion.c;
				// change active pawn
				to_select = pion;
			} else {
				from = null;
				toplay = toplay.other();
			}
		} else {
			from = null;
			toplay = toplay.other();
		}
		// Promotion waits until no chain continues; White promotes on row 0 and Black on row
		// size.y - 1.
		if (from == null && is_dame_line(pion.t, pion.c.position.y)) {
			if (!pion.is_dame) {
				pion.is_dame = true;
				pion.img();
				if (listener != null)
					listener.dame();
			}
		}

		historique.addFirst(historique_part);
		calcCanMove();

		// Must be called after calcCanMove
		if (listener != null && to_select != null)
			listener.selectPawn(to_select);
		if (listener != null) {
			listener.move();
		}
	}

	private void draw() {
		ended = true;
		if (listener != null) {
			listener.draw();
		}
	}

	private boolean small() {
		int[] dames = new int[2];
		int[] pions = new int[2];
		for (Case<Pion> c : board.cases) {
			if (c.content.t != null) {
				if (c.content.is_dame) {
					dames[c.content.t.ordinal()]++;
				} else {
					pions[c.content.t.ordinal()]++;
				}
			}
		}
		return small(dames[0], pions[0], dames[1], pions[1])
				|| small(dames[1], pions[1], dames[0], pions[0]);
	}

	/**
	 * True when one side has exactly one is_dame piece and no plain piece while the other has at
	 * most three pieces; e.g. one against two is_dame plus one plain qualifies, one against four
	 * does not.
	 */
	private boolean small(int d, int p, int da, int pa) {
		return d == 1 && p == 0 && da + pa <= 3;
	}

	private boolean is_dame_line(TwoTeamsE t, int y) {
		return (TwoTeamsE.White.equals(t) && y == 0)
				|| (TwoTeamsE.Black.equals(t) && y == size.y - 1);
	}

	public Position get_only_from() {
		return from == null ? null : from.position;
	}

	public boolean ended() {
		modCommon.Log_d("ended...");
		if (ended) {
			return true;
		}
		List<Couple<Case<Pion>, Case<Pion>>> li = allowedMoves(toplay);
		ended = li.isEmpty();
		return ended;
	}

	private void calcCanMove() {
		for (Case<Pion> c : board.cases) {
			c.content.canMove = false;
			c.content.selected = false;
			c.content.img();
		}
		List<Couple<Case<Pion>, Case<Pion>>> li = allowedMoves(toplay);
		for (Couple<Case<Pion>, Case<Pion>> tpl : li)
			tpl.f1.content.canMove = true;
	}

	/*
	 * renvoie une representation sous forme de long de la position
	 */
	public long get_long(TwoTeamsE t, boolean is_dame) {
		// Sets one bit per playable square (x and y of equal parity, as in DamesBoard.init)
		// holding colour t with the given is_dame state. Numbering starts at size.n / 2 - 1 and
		// counts down in reading order, so with size.n of 64 the first square of row 0 is bit 31
		// and the last of the final row bit 0.
		int bit = size.n / 2;
		int x, y;
		long out = 0;
		for (y = 0; y < size.y; y++) {
			for (x = y % 2; x < size.x; x += 2) {
				bit--;
				Pion p = board.cases[y * size.y + x].content;
				if (t.equals(p.t) && p.is_dame == is_dame) {
					out |= (1L << bit);
				}
			}
		}
		return out;
	}

	public long get_white_long() {
		return get_long(TwoTeamsE.White, false);
	}

	public long get_black_long() {
		return get_long(TwoTeamsE.Black, false);
	}

	public long get_blackQueen_long() {
		return get_long(TwoTeamsE.Black, true);
	}

	public long get_whiteQueen_long() {
		return get_long(TwoTeamsE.White, true);
	}

	/**
	 * Undoes the newest record, then keeps undoing while the next belongs to the same colour, so a
	 * whole chain by one side is rolled back; the first record of the other colour is pushed back.
	 * Each step restores the mover's is_dame state at h.from, empties h.to, returns any captured
	 * piece in the other colour and resets from (-1 meaning none). The undone colour is on turn
	 * again.
	 */
	public void fullCancel() {
		Historique h = historique.poll();
		if (h != null) {
			TwoTeamsE t = h.color;
			do {
				if (h.only_from != -1)
					from = board.cases[h.only_from];
				else
					from = null;
				board.cases[h.from].content.is_dame = h.is_dame;
				board.cases[h.from].content.set(t);
				board.cases[h.to].content.set((TwoTeamsE) null);

				if (h.pris != -1) {
					board.cases[h.pris].content.is_dame = h.is_dame_pris;
					board.cases[h.pris].content.set(t.other());
				}

				if (historique.isEmpty())
					break;
				h = historique.poll();
				if (h == null || h.color == null) {
					break;
				} else if (h.color.equals(t)) {
					continue;
				} else {
					historique.addFirst(h);
					break;
				}
			} while (true);
			toplay = t;
			calcCanMove();
		}
		if (from != null)
			modCommon.Log_d("from = " + from.position);
	}
}
