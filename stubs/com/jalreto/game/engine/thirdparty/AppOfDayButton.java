/*
 * Stand-in for the cross-promotion network's app-of-the-day button: a plain square with a word; a
 * tap opens MMUSIA.openAppOfTheDay.
 */
package com.jalreto.game.engine.thirdparty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.objects.Button;
import com.jalreto.mmusia.MMUSIA;

public class AppOfDayButton extends Button {
	public AppOfDayButton(int x, int y, int w, int h) {
		super(square(w, h, 0xFF00897B), square(w, h, 0xFF00574B), x, y);
	}

	private static Bitmap square(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(color);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xFFFFFFFF);
		p.setTextSize(h / 3f);
		p.setTextAlign(Paint.Align.CENTER);
		c.drawText("Day", w / 2f, h * 0.6f, p);
		return b;
	}

	@Override
	protected void onPress() {
		MMUSIA.openAppOfTheDay(Game.getContext());
	}
}
