/*
 * Title label on the engine's Txt: black text whose default size and typeface depend on the
 * language resource string. Constructors accept a string or a string resource id, with an optional
 * explicit font size.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class TitleTxt extends com.jalreto.game.engine.objects.Txt {
	/**
	 * Fixed at class load: ko and de get 16 (24 in HD), ru, uk, sk and es get 20 (30 in HD), all
	 * others 22 (34 in HD).
	 */
	static final int defaultFontSize = (Game.getResString(R.string.lng).equals("ko") || Game.getResString(R.string.lng).equals("de")) ? (Game.isHD() ? 24 : 16) : ((Game.getResString(R.string.lng).equals("ru") || Game.getResString(R.string.lng).equals("uk") || Game.getResString(R.string.lng).equals("sk") || Game.getResString(R.string.lng).equals("es")) ? (Game.isHD() ? 30 : 20) : (Game.isHD() ? 34 : 22));

	@Override
	protected int getDefaultFontSize() {
		return defaultFontSize;
	}

	/**
	 * The listed languages hit an empty statement and keep the current font; the others load the
	 * bundled title typeface.
	 */
	@Override
	protected void loadFont(int fontSize) {
		// Ces langues gardent la police par défaut
		if (Game.getResString(R.string.lng).equals("cs")
				||Game.getResString(R.string.lng).equals("ar")
				||Game.getResString(R.string.lng).equals("el")
				||Game.getResString(R.string.lng).equals("hu")
				||Game.getResString(R.string.lng).equals("tr") 
				||Game.getResString(R.string.lng).equals("sk") 
				||Game.getResString(R.string.lng).equals("th")) ;
		else font = Label.loadTypeface("Gabrielle.ttf");
		super.setTypeface(font);
		super.setColor(0xFF000000);
		super.setFontSize(fontSize);
		measure();
	}

	public TitleTxt(int txt, int _x, int _y, int fontsize) {
		// Resolves the resource id to its string and delegates to the string and size constructor.
		this(Game.getResString(txt), _x, _y, fontsize);
	}

	public TitleTxt(int txt, int _x, int _y) {
		super(Game.getResString(txt), _x, _y);
	}

	public TitleTxt(String txt, int _x, int _y) {
		super(txt, _x, _y);
	}

	public TitleTxt(String txt, int _x, int _y, int fontSize) {
		super(txt, _x, _y, fontSize);
	}

	public TitleTxt() {
		super();
	}

	/**
	 * Only moves the anchor; no re-measure happens because the text and font are unchanged.
	 */
	public void setPosition(int newX, int newY) {
		this.x = newX;
		this.y = newY;		
	}
}
