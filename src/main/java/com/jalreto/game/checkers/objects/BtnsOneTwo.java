/*
 * Holds up to two text buttons and forwards action and render calls to each one that is set,
 * skipping null slots.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.engine.IGameEvents;

public class BtnsOneTwo implements IGameEvents {
	public BtnTxt btnOne, btnTwo;

	@Override
	public void onAction() {
		if (btnOne != null)
			btnOne.onAction();
		if (btnTwo != null)
			btnTwo.onAction();
	}

	@Override
	public void onRender() {
		if (btnOne != null)
			btnOne.onRender();
		if (btnTwo != null)
			btnTwo.onRender();
	}
}
