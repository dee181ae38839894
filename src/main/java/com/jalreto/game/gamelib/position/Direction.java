package com.jalreto.game.gamelib.position;

/**
 * Diagonales : le haut est y - 1, la gauche x - 1.
 */
public enum Direction {
	TopLeft(-1, -1), TopRight(1, -1), BottomLeft(-1, 1), BottomRight(1, 1);

	final int dx, dy;

	Direction(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public Direction reverse() {
		return values()[3 - ordinal()];
	}
}
