package com.jalreto.game.engine.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/**
 * Image étirée à w x h, x et y étant son coin haut gauche ; dessinée une fois montrée.
 */
public class MSprite extends GameObject {
	Bitmap bitmap;
	public int w, h;
	boolean visible;
	final Matrix matrix = new Matrix();
	static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	/** cx, cy : le centre. */
	public MSprite(int n, int cx, int cy, int w, int h) {
		this.bitmap = Game.getBitmap(n);
		this.w = w;
		this.h = h;
		this.x = cx - w / 2f;
		this.y = cy - h / 2f;
		resetMatrix();
	}

	public void show() {
		visible = true;
	}

	public void setBitmap(Bitmap b) {
		bitmap = b;
		resetMatrix();
	}

	/** À rappeler après un changement de x, y, w ou h. */
	public void resetMatrix() {
		matrix.setScale(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
		matrix.postTranslate(x, y);
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		if (visible)
			Game.drawBitmap(bitmap, matrix, paint);
	}
}
