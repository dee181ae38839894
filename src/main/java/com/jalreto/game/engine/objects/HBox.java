package com.jalreto.game.engine.objects;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

import java.util.ArrayList;

/**
 * Range ses enfants sur sa largeur, centrés sur y : chacun au milieu de sa part, ou sans bord
 * du premier à x jusqu'au dernier à x + w.
 */
public class HBox extends GameObject {
	public int w = Game.getBufferWidth();
	boolean border = true;
	final ArrayList<GameObject> children = new ArrayList<GameObject>();

	public HBox add(GameObject o) {
		children.add(o);
		align();
		return this;
	}

	public void noBorder() {
		border = false;
		align();
	}

	public void setW(int w) {
		this.w = w;
		align();
	}

	@Override
	public void setX(float x) {
		super.setX(x);
		align();
	}

	@Override
	public void setY(float y) {
		super.setY(y);
		align();
	}

	public void align() {
		int n = children.size();
		for (int i = 0; i < n; i++) {
			GameObject o = children.get(i);
			o.x = border || n == 1 ? x + w * (2 * i + 1) / (2f * n) : x + w * i / (float) (n - 1);
			o.y = y;
		}
	}

	@Override
	public void onAction() {
		for (GameObject o : children)
			o.onAction();
	}

	@Override
	public void onRender() {
		for (GameObject o : children)
			o.onRender();
	}
}
