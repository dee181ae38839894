/*
 * Status-line label built on this package's Txt: white text with a black 4-pixel stroke, with a
 * size and typeface chosen from the language resource string.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class StatusTxt extends Txt {
	/**
	 * Evaluated once when the class loads: ru, uk, es, sk and ko get 20 (30 in HD), other
	 * languages 22 (34 in HD).
	 */
	static final int defaultFontSize = (Game.getResString(R.string.lng).equals("ru") || Game.getResString(R.string.lng).equals("uk") || Game.getResString(R.string.lng).equals("es") || Game.getResString(R.string.lng).equals("sk")|| Game.getResString(R.string.lng).equals("ko")) ? (Game.isHD() ? 30 : 20) : (Game.isHD() ? 34 : 22);

	public StatusTxt(String txt, int _x, int _y) {
		super(txt, _x, _y);
	}

	public StatusTxt(int txt, int _x, int _y) {
		super(Game.getResString(txt), _x, _y);
	}

	@Override
	protected int getDefaultFontSize() {
		return defaultFontSize;
	}

	/**
	 * For the listed languages the if branch is an empty statement, so font keeps whatever value
	 * it already had and only colour, size and stroke are applied.
	 */
	@Override
	protected void loadFont(int fontSize) {
		// Ces langues gardent la police par défaut
		if (Game.getResString(R.string.lng).equals("cs")
				||Game.getResString(R.string.lng).equals("ar")
				||Game.getResString(R.string.lng).equals("el")
				||Game.getResString(R.string.lng).equals("hu")
				||Game.getResString(R.string.lng).equals("sk")
				||Game.getResString(R.string.lng).equals("tr")
				||Game.getResString(R.string.lng).equals("th"))
			;
		else font = Label.loadTypeface("AnkeCall.ttf");
		super.setTypeface(font);
		super.setColor(0xFFFFFFFF);
		super.setFontSize(fontSize);
		super.getPainter().setStrokeWidth(4);
		super.getPainter().setStrokeColor(0xFF000000);
		// Re-measures after the font and size change so the label's dimensions match what is
		// drawn.
		measure();
	}
}
