package com.jalreto.game.engine.objects;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.TouchScreen;

/**
 * Bouton texte centré sur x, y, dans une boîte w2 x h2 au moins aussi grande que le texte ; son
 * fond change tant qu'il est pressé.
 */
public abstract class BtnTxt extends Txt {
	public MSprite bg;
	public int w2, h2;

	public BtnTxt(int resId, int x, int y, int width, int height, int fontSize) {
		this(Game.getResString(resId), x, y, width, height, fontSize);
	}

	public BtnTxt(String txt, int x, int y, int width, int height, int fontSize) {
		super(txt, x, y, fontSize);
		w2 = Math.max(width, w + 10);
		h2 = Math.max(height, h);
		loadBg();
		setBg();
	}

	protected abstract void onPress();

	protected void loadBg() {
	}

	protected void setBg() {
	}

	protected void setBg2() {
	}

	@Override
	public void onAction() {
		int x1 = (int) x - w2 / 2, y1 = (int) y - h2 / 2, x2 = x1 + w2, y2 = y1 + h2;
		if (TouchScreen.eventDown || TouchScreen.eventMoving) {
			if (TouchScreen.inside(x1, y1, x2, y2))
				setBg2();
			else
				setBg();
		} else if (TouchScreen.eventUp) {
			setBg();
			if (TouchScreen.touch(x1, y1, x2, y2))
				onPress();
		}
	}

	@Override
	public void onRender() {
		if (bg != null) {
			bg.x = x - w2 / 2f;
			bg.y = y - h2 / 2f;
			bg.resetMatrix();
			bg.show();
			bg.onRender();
		}
		super.onRender();
	}
}
