/*
 * Base label for the checkers screens on the engine's Txt: picks a language-dependent default
 * size, loads a bundled typeface unless the language is listed, paints black and re-measures.
 * StatusTxt extends it.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class Txt extends com.jalreto.game.engine.objects.Txt {
	/**
	 * Fixed at class load: ko gets 18 (27 in HD), ru, sk, uk and es get 20 (30 in HD), all others
	 * 22 (34 in HD).
	 */
	static final int defaultFontSize = (Game.getResString(R.string.lng).equals("ko")) ? (Game.isHD() ? 27 : 18) : ((Game.getResString(R.string.lng).equals("ru") || Game.getResString(R.string.lng).equals("sk") || Game.getResString(R.string.lng).equals("uk") || Game.getResString(R.string.lng).equals("es")) ? (Game.isHD() ? 30 : 20) : (Game.isHD() ? 34 : 22));

	public Txt(String txt, int _x, int _y) {
		super(txt, _x, _y);
	}

	public Txt(int txt, int _x, int _y) {
		super(Game.getResString(txt), _x, _y);
	}

	@Override
	protected int getDefaultFontSize() {
		return defaultFontSize;
	}

	/**
	 * The listed languages hit an empty statement and keep the current font; measure() runs last
	 * so sizes reflect the final font.
	 */
	@Override
	protected void loadFont(int fontSize) {
		// Ces langues gardent la police par défaut
		if (Game.getResString(R.string.lng).equals("cs")
				||Game.getResString(R.string.lng).equals("ar")
				||Game.getResString(R.string.lng).equals("el")
				||Game.getResString(R.string.lng).equals("tr") 
				||Game.getResString(R.string.lng).equals("hu") 
				||Game.getResString(R.string.lng).equals("sk") 
				||Game.getResString(R.string.lng).equals("th")) ;
		else font = Label.loadTypeface("Gladifilthefte.ttf");
		super.setTypeface(font);
		super.setColor(0xFF000000);
		super.setFontSize(fontSize);
		measure();
	}

	/**
	 * Changes the size and re-measures so layout uses the new dimensions.
	 */
	protected void setTextSize(int fontSize) {
		super.setFontSize(fontSize);
		measure();
	}
}
