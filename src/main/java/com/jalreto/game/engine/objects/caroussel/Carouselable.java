package com.jalreto.game.engine.objects.caroussel;

import android.graphics.Matrix;

/**
 * Un élément dessiné dans son repère : x de 0 à getWidth(), y centré sur 0.
 */
public interface Carouselable {
	public void onRender(Matrix matrix);

	public int getWidth();

	public int getHeight();
}
