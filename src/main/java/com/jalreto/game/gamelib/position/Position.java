/*
 * Holds a square's coordinates and its flat index y * BoardSize.x + x, so BoardSize.init must run
 * before any Position is built; on width 8, (3, 2) gets indice 19.
 */
package com.jalreto.game.gamelib.position;

public class Position {
	public int x, y, indice;

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
		this.indice = y * BoardSize.x + x;
	}

	/**
	 * Un pas en diagonale compte 2, un saut 4.
	 */
	public int distance(Position p) {
		return Math.abs(p.x - x) + Math.abs(p.y - y);
	}

	public Direction getDirectionFor(Position p) {
		if (p.y < y)
			return p.x < x ? Direction.TopLeft : Direction.TopRight;
		return p.x < x ? Direction.BottomLeft : Direction.BottomRight;
	}

	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
