package com.jalreto.game.gamelib;

/**
 * Les deux camps d'une partie.
 */
public enum TwoTeamsE {
	White, Black;

	public TwoTeamsE other() {
		return this == White ? Black : White;
	}
}
