/*
 * Stand-in for the ad network, which is not rebuilt: while Game's banner or square is shown it
 * draws a plain placeholder where the ad would be.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;

public class AdMask {
	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static void onRender() {
		int w = Game.bufferWidth, h = Game.bufferHeight, band = Game.screenTobufferY(Game.dpi(50));
		if (Game.banner)
			draw(0, h - band, w, h);
		if (Game.square)
			draw(w / 2 - w * 15 / 32, h / 2 - w * 25 / 64, w / 2 + w * 15 / 32, h / 2 + w * 25 / 64);
	}

	private static void draw(int l, int t, int r, int b) {
		paint.setColor(0xFF424242);
		Game.mCanvas.drawRect(l, t, r, b, paint);
		paint.setColor(0xFFBDBDBD);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14);
		Game.mCanvas.drawText("Ad", (l + r) / 2f, (t + b) / 2f + 5, paint);
	}
}
