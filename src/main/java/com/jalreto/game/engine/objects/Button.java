/*
 * Image button whose hit box is its scaled bitmap size, centred on x, y. onAction reads the touch
 * of the current frame. While the finger is down or moving, down follows whether it is inside, and
 * onRender uses down to pick the pressed image. A release inside calls onPress. scale affects both
 * the hit box and the drawing.
 */
package com.jalreto.game.engine.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.TouchScreen;

/**
 * Bouton image centré sur x, y, avec son image pressée.
 */
public abstract class Button extends GameObject {
	Bitmap normal, pressed;
	boolean down, labeled;
	float scale = 1;
	static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	/**
	 * Shared by all buttons; onRender sets its style and colour each time before use.
	 */
	static final Paint frame = new Paint();

	public Button(int normal, int pressed) {
		this(normal, pressed, 0, 0);
	}

	public Button(int normal, int pressed, int x, int y) {
		this(Game.getBitmap(normal), Game.getBitmap(pressed), x, y);
	}

	public Button(Bitmap normal, Bitmap pressed, int x, int y) {
		this.normal = normal;
		this.pressed = pressed;
		this.x = x;
		this.y = y;
	}

	protected abstract void onPress();

	public int getW() {
		return (int) (normal.getWidth() * scale);
	}

	public int getH() {
		return (int) (normal.getHeight() * scale);
	}

	public void scale(float f) {
		scale = f;
	}

	/** Un bouton étiqueté est encadré. */
	public void setLabeled(boolean b) {
		labeled = b;
	}

	@Override
	public void onAction() {
		// Example: a 60x40 image at x = 100, y = 50 with scale 1 gives the box 70..130 by 30..70.
		int x1 = (int) x - getW() / 2, y1 = (int) y - getH() / 2, x2 = x1 + getW(), y2 = y1 + getH();
		if (TouchScreen.eventDown || TouchScreen.eventMoving) {
			down = TouchScreen.inside(x1, y1, x2, y2);
		} else if (TouchScreen.eventUp) {
			// A release anywhere clears the pressed look, even outside the box.
			down = false;
			if (TouchScreen.touch(x1, y1, x2, y2))
				onPress();
		}
	}

	@Override
	public void onRender() {
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		// Scaling comes first, then the move to the top-left corner, so x, y stays the centre at
		// any scale.
		m.postTranslate(x - getW() / 2f, y - getH() / 2f);
		Game.drawBitmap(down ? pressed : normal, m, paint);
		if (labeled) {
			frame.setStyle(Paint.Style.STROKE);
			frame.setColor(0xFFFFFFFF);
			Game.mCanvas.drawRect(x - getW() / 2f, y - getH() / 2f, x + getW() / 2f, y + getH() / 2f, frame);
		}
	}
}
