/*
 * Places starting pieces: Black on the first nlignes rows and White on the last nlignes, each only
 * on squares whose column and row share parity, indexed row-major as i * size.x + j.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.position.Board;

public class DamesBoard extends Board<Pion> {

	DamesSize size;

	public DamesBoard(DamesSize size) {
		this.size = size;
	}

	public void init() {
		for (int i = 0; i < size.nlignes; i++)
			for (int j = i % 2; j < size.x; j += 2)
				cases[i * size.x + j].content.set(TwoTeamsE.Black);

		for (int i = size.y - size.nlignes; i < size.y; i++)
			for (int j = i % 2; j < size.x; j += 2)
				cases[i * size.x + j].content.set(TwoTeamsE.White);
	}
}
