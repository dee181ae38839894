/*
 * Text button variant for the high-scores stage. It uses a larger font, always the Gladifilthefte
 * typeface in white, and sprite 121 as its normal background. set attaches the stage and returns
 * the button for chaining.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Color;

import com.jalreto.game.checkers.stages.highScores.StageHighscores;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.objects.MSprite;

public abstract class BtnStatsTxt extends BtnTxt {
	protected StageHighscores s;
	final static int defaultFontSize = Game.isHD() ? 46 : 30;

	public BtnStatsTxt(int resId, int x, int y, int width, int height) {
		super(resId, x, y, width, height);
	}

	@Override
	protected int getDefaultFontSize() {
		return defaultFontSize;
	};

	public BtnTxt set(StageHighscores s) {
		this.s = s;
		return this;
	}

	/**
	 * A new sprite is built from the current position on each call. setBg2 is not overridden, so
	 * the alternate look still comes from BtnTxt's bg2.
	 */
	@Override
	public void setBg() {
		this.bg = new MSprite(121, (int) x, (int) y, w2, h2);
	}

	@Override
	protected void loadFont(int minSize) {
		font = Label.loadTypeface("Gladifilthefte.ttf");
		super.setFontSize(minSize);
		super.setTypeface(font);
		super.setColor(Color.WHITE);
		measure();
	}
}
