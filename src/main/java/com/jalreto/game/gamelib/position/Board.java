package com.jalreto.game.gamelib.position;

public class Board<T> {
	public Case<T>[] cases;

	/**
	 * Construit les cases ligne par ligne à la taille donnée par BoardSize.init.
	 */
	@SuppressWarnings("unchecked")
	public Board() {
		int w = BoardSize.x, h = BoardSize.y;
		cases = new Case[w * h];
		for (int i = 0; i < cases.length; i++)
			cases[i] = new Case<T>(new Position(i % w, i / w));
		for (Case<T> c : cases)
			for (Direction d : Direction.values()) {
				int x = c.position.x + d.dx, y = c.position.y + d.dy;
				if (x >= 0 && x < w && y >= 0 && y < h)
					c.links[d.ordinal()] = cases[y * w + x];
			}
	}
}
