/*
 * Per-frame hooks; the engine calls onAction on the current stage, then onRender.
 */
package com.jalreto.game.engine;

public interface IGameEvents {
	public void onAction();

	public void onRender();
}
