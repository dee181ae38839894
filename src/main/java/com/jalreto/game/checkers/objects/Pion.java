/*
 * Piece or empty square of the checkers board: each instance is bound to one Case, holds the team
 * on it (null when empty) and draws a scaled bitmap at a screen position derived from the square
 * and the board orientation. action() handles touches: a first touch selects a movable piece and
 * highlights the destinations returned by the rules object, and a touch on an empty square asks
 * the rules whether the move is allowed. move() either finishes at once or starts a timed
 * animation, which later action() calls advance until endOfMove() hands the move to rules.move().
 * The bitmaps, paint, moving flag and selected piece are static, so every instance shares them.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.GamePlayParams;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.common.Couple;
import com.jalreto.game.gamelib.position.Case;
import com.jalreto.game.gamelib.position.Position;

import java.util.LinkedList;

public class Pion {

	/**
	 * Game object asked for allowed moves and for its pending origin square in from, and which
	 * performs the move once the animation ends.
	 */
	private DamesGameObject rules;
	public Position p;
	public Case<Pion> c;
	public TwoTeamsE t;

	public boolean is_dame;
	public boolean selected;
	public boolean canMove;

	public DamesSize size;
	public int width, height;
	float scale;
	public Pion target;

	private static Paint paint;

	/**
	 * Shared by all pieces: while true, action() ignores touches on every piece, and only the
	 * piece that has a target advances the animation.
	 */
	static boolean inMove;
	/**
	 * Board size and board model the static bitmaps were last built for; a change to either makes
	 * the next constructor rebuild them.
	 */
	static int size_n;
	static int board;
	Bitmap img;
	float imgx, imgy;
	/**
	 * Animation milliseconds per unit of distance, before dividing by the animation speed.
	 */
	long moveTimeBase = 200;
	/**
	 * Lower bound on the distance used for timing, so a one-square move lasts as long as a
	 * three-square one.
	 */
	int maxDistanceV = 3;
	/**
	 * Start position of the running animation, interpolated toward the target's position.
	 */
	float ox, oy;
	long startTime = 0L;
	long moveTime;
	PionsConf pionsconf;
	static Bitmap white, white_selected, white_queen, white_queen_selected, black, black_selected, black_queen, black_queen_selected, selection, canMove_b;
	/**
	 * Vertical offset added to every piece's y: the logo height plus the top border height.
	 */
	int marginY;
	/**
	 * Couples whose second case is a destination highlighted by select(); unselect() clears those
	 * highlights and drops the list.
	 */
	public LinkedList<Couple<Case<Pion>, Case<Pion>>> li_selected;
	private static Pion pionSelected; // L'instance du pion actuellement sélectionné. Normalement, un seul pion peut l'être.

	public String toString() {
		return "[p:" + p + "/color:" + t + "]";
	}

	public Pion(PionsConf _pionsconf, DamesGameObject rules, Case<Pion> _c, DamesSize size, GraphDames graphDames) {
		marginY = Logo.getHeight() + graphDames.borderTop.getHeight();
		this.is_dame = false;
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
		}
		pionsconf = _pionsconf;
		this.size = size;
		this.t = null; // On initialise Vide
		this.rules = rules;
		// Squares are square and fill the buffer width, e.g. a 480-pixel buffer with 10 columns
		// gives 48-pixel squares.
		width = Game.getBufferWidth() / size.x;
		height = width;
		// Factor that fits the white image to one square, e.g. 0.5 for a 96-pixel image on
		// 48-pixel squares; every bitmap below uses this same factor.
		scale = (float) width / Game.getBitmap(pionsconf.white).getWidth();
		// The shared bitmaps are built only on the first construction (selection still null) or
		// after the board model or size changed; otherwise all pieces reuse them.
		if (board != pionsconf.modele_damier || selection == null || size.n != size_n) {
			Matrix preserve = new Matrix();
			preserve.preScale(scale, scale);
			board = pionsconf.modele_damier;
			size_n = size.n;
			// A non-null selection means a previous set exists, so its bitmaps are recycled to
			// free their pixel memory before being replaced.
			if (selection != null) {
				black.recycle();
				black_queen.recycle();
				black_queen_selected.recycle();
				black_selected.recycle();
				white.recycle();
				white_queen.recycle();
				white_queen_selected.recycle();
				white_selected.recycle();
				canMove_b.recycle();
				selection.recycle();
			}
			Bitmap tmp;
			tmp = Game.loadBitmap(pionsconf.black_selected);
			black_selected = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.black);
			black = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.black_queen);
			black_queen = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.black_queen_selected);
			black_queen_selected = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, false);
			tmp = Game.loadBitmap(pionsconf.white_selected);
			white_selected = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.white);
			white = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.white_queen);
			white_queen = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.white_queen_selected);
			white_queen_selected = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, false);
			tmp = Game.loadBitmap(pionsconf.selection);
			selection = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
			tmp = Game.loadBitmap(pionsconf.canMove);
			canMove_b = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), preserve, true);
		}
		set(_c);
	}

	/**
	 * Sets the occupant (null empties the square) and recomputes img so the next render shows it;
	 * returns this for chaining.
	 */
	public Pion set(TwoTeamsE t) {
		this.t = t;
		if (t == null) // On désélectionne si la case devient vide.
			selected = false;
		img();
		return this;
	}

	/**
	 * Binds the piece to a square and derives its screen position from the square's coordinates.
	 */
	public Pion set(Case<Pion> c) {
		this.p = c.position;
		this.c = c;
		// A reversed axis mirrors the column, e.g. with 10 columns p.x = 0 is drawn in column 9,
		// at 9 * width.
		this.imgx = ((Rules.get().reverseX ? (DamesSize.get().x - p.x - 1) : p.x)) * width;
		this.imgy = ((Rules.get().reverseY ? (DamesSize.get().y - p.y - 1) : p.y)) * height + marginY;
		return this;
	}

	/**
	 * Chooses the bitmap from team, queen flag and selection; an empty square shows the selection
	 * marker only when highlighted as a destination, and otherwise draws nothing.
	 */
	void img() {
		if (t == null) {
			if (selected)
				img = selection;
			else
				img = null;
		} else {
			if (t.equals(TwoTeamsE.Black)) {
				if (is_dame)
					img = (selected ? black_queen_selected : black_queen);
				else
					img = (selected ? black_selected : black);
			} else if (t.equals(TwoTeamsE.White)) {
				if (is_dame)
					img = (selected ? white_queen_selected : white_queen);
				else
					img = (selected ? white_selected : white);
			}
		}
	}

	/** Gestion du déplacement du pion. */
	public synchronized void move(Pion target) {
		// Clears this piece's highlights and those of its destinations before it moves.
		unselect();
		GamePlayParams gp = GamePlayParams.get();
		// Set before either branch because both endOfMove() and continueMove() read it.
		this.target = target;
		if (gp.animation) {
			this.ox = this.imgx;
			this.oy = this.imgy;
			inMove = true;
			this.startTime = SystemClock.elapsedRealtime();
			// Duration in ms, e.g. distance 2, speed 2: max(2, 3) * 200 / 2 = 300.
			this.moveTime = Math.max(this.c.position.distance(target.c.position), maxDistanceV) * moveTimeBase / gp.animation_speed;
		} else {
			endOfMove();
		}
	}

	/** Fin du déplacement du pion. */
	private void endOfMove() {
		// Without a pending target this does nothing, so a second call after the move ends is
		// harmless.
		if (target != null) {
			// Snaps exactly onto the target, whatever the last interpolated step was.
			imgx = target.imgx;
			imgy = target.imgy;
			inMove = false;
			target.selected = false;
			target.img();
			selected = false;
			img();
			// Graphics and the shared selection are reset before rules.move(), so the move starts
			// from a clean selection state.
			pionSelected = null;
			rules.move(this, target);
			// Clearing target ends the animation and lets onRender() show the canMove hint again.
			target = null;
		}
	}

	/** MAJ des propriétés graphiques. */
	private void continueMove() {
		long time = SystemClock.elapsedRealtime();
		// Permet de s'assurer que l'animation sera totalement effectuée dans le laps de temps imparti
		if (this.startTime + this.moveTime < time) {
			endOfMove();
		} else {
			// Fraction of the duration elapsed; its square root makes the piece start fast and
			// slow down, e.g. at a quarter of the time it has covered half the way.
			float _d = (float) (time - this.startTime) / this.moveTime;
			_d = (float) Math.sqrt(_d);
			// Linear blend between the start point and the target's position using the eased
			// fraction.
			this.imgx = this.ox * (1.0f - _d) + target.imgx * _d;
			this.imgy = this.oy * (1.0f - _d) + target.imgy * _d;
		}
	}

	public void onRender() {
		if (img != null) {
			// The canMove hint is drawn beneath the piece, and not while the piece is animating.
			if (canMove && target == null)
				Game.drawBitmap(canMove_b, (int) imgx, (int) imgy, paint);
			Game.drawBitmap(img, (int) imgx, (int) imgy, paint);
		}
	}

	public static final int minAlpha = 190;

	/**
	 * Deselects this piece and every destination it highlighted, refreshing each image.
	 */
	private void unselect() {
		selected = false;
		img();
		if (li_selected != null) {
			for (Couple<Case<Pion>, Case<Pion>> tpl : li_selected) {
				Case<Pion> c = tpl.f2;
				c.content.selected = false;
				c.content.img();
			}
		}
		li_selected = null;
	}

	/** Gestion des événements tactiles. */
	public boolean action() {
		boolean handled = false;
		// During an animation only the moving piece reports the call as handled; touches are not
		// checked.
		if (inMove) {
			if (target != null) {
				continueMove();
				handled = true;
			}
		} else if (TouchScreen.touch((int) imgx, (int) imgy, (int) imgx + width, (int) imgy + height)) {
			// With nothing selected, only an occupied piece flagged canMove can be selected.
			if (pionSelected == null) {
				if (canMove && t != null) {
					select();
				}
			} else {
				// Touching an occupied square while a piece is selected cancels the selection
				// instead of switching to the touched piece.
				if (t != null) {
					pionSelected.unselect();
					pionSelected = null;
				} else {
					// An empty square becomes the destination only if the rules allow the move;
					// otherwise the selection stays.
					if (rules.allowMove(pionSelected, this)) {
						pionSelected.unselect();
						pionSelected.move(this);
					} else {
						modCommon.Log_d("interdit");
					}
				}
			}
			// Any touch inside the square counts as handled, even when the move is refused.
			handled = true;
		}
		return handled;
	}

	public void select() {
		// While rules.from is set, only the piece on that square can be selected.
		if (rules.from == null || rules.from.content.p.indice == this.p.indice) {
			this.selected = true;
			pionSelected = this;
			this.img();
			li_selected = new LinkedList<Couple<Case<Pion>, Case<Pion>>>();
			// The pass with true runs first; the pass with false is added only when no origin is
			// pending and either taking is not compulsory or the first pass found nothing.
			rules.allowedMoves(li_selected, this.c, this.t, true);
			if (rules.from == null && (!Rules.get().oblige_prendre() || li_selected.isEmpty()))
				rules.allowedMoves(li_selected, this.c, this.t, false);
			// Marks each destination square so its img() shows the selection marker.
			for (Couple<Case<Pion>, Case<Pion>> tpl : li_selected) {
				Case<Pion> c = tpl.f2;
				c.content.selected = true;
				c.content.img();
			}
		}
	}
}
