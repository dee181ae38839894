/*
 * Draws a two-state toggle as one of two engine bitmaps, scaled and placed at x,y, and reports a
 * click when a touch falls in that bitmap's scaled bounds widened by padding on every side.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

public class Checkbox {
	public Checkbox() {

	}

	static Paint p = new Paint();

	static {
		p.setAntiAlias(true);
		p.setFilterBitmap(true);
	}

	public Bitmap ok() {
		return Game.getBitmap(111);
	}

	public Bitmap ko() {
		return Game.getBitmap(106);
	}

	boolean value;
	int x, y, padding;
	float scale = 1;

	public boolean onClick() {
		return TouchScreen.touch(x - padding, y - padding, (int) (x
				+ ok().getWidth() * scale + padding), (int) (y + ok()
				.getHeight() * scale + padding));
	}

	public void onRender() {
		Matrix m = new Matrix();
		m.preScale(scale, scale);
		m.postTranslate(x, y);
		if (value)
			Game.drawBitmap(ok(), m, p);
		else
			Game.drawBitmap(ko(), m, p);
	}

	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void resize(int size) {
		Bitmap o = ok();
		if (o != null) {
			// Example: size 64 over a 128-pixel-wide bitmap gives scale 0.5, applied to both axes;
			// nothing changes when the bitmap is null.
			scale = (float) size / o.getWidth();
		}
	}

	public void padding(int padding) {
		this.padding = padding;
	}
}
