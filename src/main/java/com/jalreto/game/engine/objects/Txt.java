/*
 * Text centred on x, y, drawn through a Label. w and h hold the measured size of the current text
 * and font, which BtnTxt uses for its box. setText and loadFont refresh them; setFontSize and
 * setTypeface alone do not remeasure.
 */
package com.jalreto.game.engine.objects;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

/**
 * Texte centré sur x, y.
 */
public class Txt extends GameObject {
	protected Typeface font;
	protected String text;
	public int w, h;
	final Label painter = new Label();

	public Txt() {
		this("", 0, 0);
	}

	public Txt(String txt, int x, int y) {
		// fontSize 0 skips loading there, so the font is set once, at the default size 20.
		this(txt, x, y, 0);
		loadFont(getDefaultFontSize());
	}

	public Txt(String txt, int x, int y, int fontSize) {
		this.text = txt;
		this.x = x;
		this.y = y;
		getPaint().setTextAlign(Paint.Align.CENTER);
		if (fontSize > 0)
			loadFont(fontSize);
	}

	protected int getDefaultFontSize() {
		return 20;
	}

	protected void loadFont(int fontSize) {
		setFontSize(fontSize);
		measure();
	}

	public void setTypeface(Typeface font) {
		getPaint().setTypeface(font);
	}

	public void setColor(int color) {
		getPaint().setColor(color);
	}

	public void setFontSize(int size) {
		getPaint().setTextSize(size);
	}

	public void measure() {
		w = (int) getPaint().measureText(text);
		Paint.FontMetrics fm = getPaint().getFontMetrics();
		// ascent is negative, so this is the full line height.
		h = (int) (fm.descent - fm.ascent);
	}

	public void setText(String text) {
		this.text = text;
		measure();
	}

	public Paint getPaint() {
		return painter.paint;
	}

	public Label getPainter() {
		return painter;
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onRender() {
		Paint.FontMetrics fm = getPaint().getFontMetrics();
		// Moves the baseline down by half the glyph height to centre the text vertically; for
		// example, ascent -15 and descent 5 give y + 5.
		painter.draw(text, x, y - (fm.ascent + fm.descent) / 2);
	}
}
