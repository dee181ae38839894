package com.jalreto.game.checkers.objects;

/** Interface qui informe des events attendus lors d'une partie.
 */
public interface PlayNotifiable {
	/** Les pions viennent de se déplacer. */
	public void move();

	/** Le damier a besoin d'être redessiné. */
	public void draw();

	/** Un pion vient de devenir dame. */
	public void dame();

	/** Le joueur a sélectionné un pion. */
	public void selectPawn(Pion what);
}
