package com.jalreto.game.gamelib.position;

/**
 * Taille du prochain plateau construit.
 */
public class BoardSize {
	static int x, y;

	public static void init(int x, int y) {
		BoardSize.x = x;
		BoardSize.y = y;
	}
}
