package com.jalreto.game.gamelib.position;

public class Case<T> {
	public T content;
	public Position position;
	/** Les quatre voisines en diagonale, indexées par Direction.ordinal(), null hors du plateau. */
	public Case<T>[] links;

	@SuppressWarnings("unchecked")
	Case(Position position) {
		this.position = position;
		this.links = new Case[Direction.values().length];
	}

	public Case<T> followDirection(Direction d) {
		return links[d.ordinal()];
	}
}
