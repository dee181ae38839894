/*
 * Draws text into the game buffer with its own Paint: first as an outline when a stroke width is
 * set, then filled on top. Typefaces from the assets are cached by name.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Peint un texte, avec un contour quand une épaisseur est donnée.
 */
public class Label {
	static HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint stroke = new Paint();
	/**
	 * 0 by default, which means no outline is drawn.
	 */
	float strokeWidth;
	int strokeColor;

	/** Police des assets, chargée une fois. */
	public static Typeface loadTypeface(String name) {
		Typeface t = typefaces.get(name);
		if (t == null) {
			t = Typeface.createFromAsset(Game.getContext().getAssets(), name);
			typefaces.put(name, t);
		}
		return t;
	}

	public void setStrokeWidth(float w) {
		strokeWidth = w;
	}

	public void setStrokeColor(int c) {
		strokeColor = c;
	}

	public void draw(String s, float x, float y) {
		if (strokeWidth > 0) {
			// Copies size, typeface and alignment from the fill paint so the outline matches the
			// filled text.
			stroke.set(paint);
			stroke.setStyle(Paint.Style.STROKE);
			stroke.setStrokeWidth(strokeWidth);
			stroke.setColor(strokeColor);
			Game.drawText(s, x, y, stroke);
		}
		Game.drawText(s, x, y, paint);
	}
}
