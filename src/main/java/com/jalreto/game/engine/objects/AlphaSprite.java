/*
 * Draws a bitmap centred on x, y. onAction recomputes its opacity from the time since
 * construction, ramping up and then holding within each period.
 */
package com.jalreto.game.engine.objects;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.SystemClock;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/**
 * Image centrée sur x, y qui apparaît en fade ms jusqu'à l'opacité alpha, et recommence toutes
 * les period ms.
 */
public class AlphaSprite extends GameObject {
	final long period, fade, start = SystemClock.elapsedRealtime();
	final int alpha;
	Bitmap bitmap;
	final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public AlphaSprite(long period, long fade, int alpha) {
		this.period = period;
		this.fade = fade;
		this.alpha = alpha;
		paint.setAlpha(0);
	}

	public void setBitmap(Bitmap b) {
		bitmap = b;
	}

	@Override
	public void onAction() {
		// Example: period 2000, fade 500, alpha 200; 250 ms into a cycle gives 200 * 250 / 500 =
		// 100. period must not be 0; with fade 0, full alpha applies at once.
		long t = (SystemClock.elapsedRealtime() - start) % period;
		paint.setAlpha(t < fade ? (int) (alpha * t / fade) : alpha);
	}

	@Override
	public void onRender() {
		if (bitmap != null)
			Game.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, paint);
	}
}
