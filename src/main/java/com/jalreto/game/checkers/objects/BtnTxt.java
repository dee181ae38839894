/*
 * Game-specific text button. It picks its font size and typeface from the language resource, draws
 * black text, and swaps between two preloaded background sprites for its normal and alternate
 * states.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Color;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.objects.MSprite;

public abstract class BtnTxt extends com.jalreto.game.engine.objects.BtnTxt {
	/**
	 * Evaluated once when the class loads, so Game resources must be readable by then. The six
	 * listed language codes get the smaller 15 (HD 20) size; all others get 18 (HD 26).
	 */
	static final int defaultFontSize = Game.getResString(R.string.lng).equals(
			"ru")
			|| Game.getResString(R.string.lng).equals("uk")
			|| Game.getResString(R.string.lng).equals("de")
			|| Game.getResString(R.string.lng).equals("es")
			|| Game.getResString(R.string.lng).equals("sk")
			|| Game.getResString(R.string.lng).equals("hu") ? Game.isHD() ? 20
			: 15
			: Game.isHD() ? 26 : 18;

	public BtnTxt(int resId, int x, int y) {
		// The short constructors default to half the buffer width and a height of 40 pixels, or 60
		// in HD.
		this(Game.getResString(resId), x, y, Game.getBufferWidth() / 2,
				Game.isHD() ? 60 : 40, defaultFontSize);
	}

	public BtnTxt(String res, int x, int y) {
		this(res, x, y, Game.getBufferWidth() / 2, Game.isHD() ? 60 : 40,
				defaultFontSize);
	}

	public BtnTxt(int resId, int x, int y, int width, int height) {
		super(resId, x, y, width, height, defaultFontSize);
	}

	public BtnTxt(String res, int x, int y, int width, int height) {
		super(res, x, y, width, height, defaultFontSize);
	}

	public BtnTxt(int resId, int x, int y, int width, int height, int size) {
		super(resId, x, y, width, height, size);
	}

	public BtnTxt(String res, int x, int y, int width, int height, int size) {
		super(res, x, y, width, height, size);
	}

	@Override
	protected int getDefaultFontSize() {
		return defaultFontSize;
	};

	@Override
	protected void loadFont(int minSize) {
		// For the six listed codes, font is not reassigned and keeps the value it already had when
		// it is passed to setTypeface.
		if (!Game.getResString(R.string.lng).equals("cs")
				&& !Game.getResString(R.string.lng).equals("ar")
				&& !Game.getResString(R.string.lng).equals("el")
				&& !Game.getResString(R.string.lng).equals("tr")
				&& !Game.getResString(R.string.lng).equals("hu")
				&& !Game.getResString(R.string.lng).equals("th"))
			font = Label.loadTypeface("Gladifilthefte.ttf");
		super.setFontSize(minSize);
		super.setTypeface(font);
		super.setColor(Color.BLACK);
		measure();
	}

	MSprite bg1, bg2;

	@Override
	protected void loadBg() {
		// Both sprites are created once, so setBg and setBg2 only swap a reference.
		bg1 = new MSprite(99, (int) x, (int) y, w2, h2);
		bg2 = new MSprite(100, (int) x, (int) y, w2, h2);
	}

	@Override
	protected void setBg() {
		bg = bg1;
	}

	@Override
	protected void setBg2() {
		bg = bg2;
	}
}
