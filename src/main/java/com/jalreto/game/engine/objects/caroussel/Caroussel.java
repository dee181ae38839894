/*
 * Shows a ring of Carouselable items: the selected one full size at x, and its two neighbours at
 * sideScale to its left and right. Two buttons at the buffer's edges step the selection forward or
 * back, with wrap-around. Each step calls btnPress, an empty hook that a subclass can use to play
 * a sound.
 */
package com.jalreto.game.engine.objects.caroussel;

import android.graphics.Matrix;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.objects.Button;

/**
 * L'élément choisi au centre (x, y), ses voisins réduits de côté, et deux flèches qui tournent.
 */
public class Caroussel extends GameObject {
	final Carouselable[] items;
	final int gap;
	final float sideScale;
	int selected;
	final Button next, previous;

	public Caroussel(Carouselable[] items, int gap, int x, int y, float sideScale, int nextN, int nextP,
			int previousN, int previousP) {
		this.items = items;
		this.gap = gap;
		this.x = x;
		this.y = y;
		this.sideScale = sideScale;
		next = new Button(nextN, nextP, 0, y) {
			@Override
			protected void onPress() {
				btnPress();
				// Wraps: with 5 items, next from 4 gives 0.
				selected = (selected + 1) % Caroussel.this.items.length;
			}
		};
		previous = new Button(previousN, previousP, 0, y) {
			@Override
			protected void onPress() {
				btnPress();
				// Adding the length first keeps the value non-negative: with 5 items, previous
				// from 0 gives 4.
				selected = (selected + Caroussel.this.items.length - 1) % Caroussel.this.items.length;
			}
		};
		previous.setX(previous.getW() / 2);
		next.setX(Game.getBufferWidth() - next.getW() / 2);
	}

	public void btnPress() {
	}

	public int getSelected() {
		return selected;
	}

	public void select(Carouselable item) {
		// Compares by identity; an item not in the array leaves the selection unchanged.
		for (int i = 0; i < items.length; i++)
			if (items[i] == item)
				selected = i;
	}

	private void render(int i, float cx, float s) {
		Carouselable c = items[i];
		Matrix m = new Matrix();
		m.setScale(s, s);
		// Centres the scaled item horizontally on cx; y is its vertical centre, since items are
		// drawn around 0.
		m.postTranslate(cx - c.getWidth() * s / 2, y);
		c.onRender(m);
	}

	@Override
	public void onAction() {
		previous.onAction();
		next.onAction();
	}

	@Override
	public void onRender() {
		int n = items.length;
		// Example: a selected width of 200, sideScale 0.5 and gap 10 give d = 200 * 1.5 / 2 + 10 =
		// 160. With one item, both neighbours are that same item.
		float d = items[selected].getWidth() * (1 + sideScale) / 2 + gap;
		render((selected + n - 1) % n, x - d, sideScale);
		render((selected + 1) % n, x + d, sideScale);
		// Drawn last so it lies over its neighbours.
		render(selected, x, 1);
		previous.onRender();
		next.onRender();
	}
}
