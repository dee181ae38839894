/*
 * Base for drawn objects: a position plus the per-frame onAction and onRender hooks.
 */
package com.jalreto.game.engine;

public abstract class GameObject implements IGameEvents {
	public float x, y;

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}
}
