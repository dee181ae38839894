/*
 * Caches one shared bitmap through Game.getBitmap and copies it to the buffer's top left on each
 * render; onInitialize must come first.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

/**
 * Un fond plein écran.
 */
public class FixedBackground {
	static Bitmap bitmap;

	public static void onInitialize(int n) {
		bitmap = Game.getBitmap(n);
	}

	public static Bitmap getBitmap() {
		return bitmap;
	}

	public static void onRender() {
		Game.drawBitmap(bitmap);
	}
}
