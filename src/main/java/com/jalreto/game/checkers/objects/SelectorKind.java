/*
 * Rule-choice menu: shows a board carousel and three text buttons, and forwards each frame's
 * action and render calls to all four. The international and US buttons load the matching rules
 * and board size presets and send menu action 0, while the custom button loads the custom presets
 * and sends action 1.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.checkers.stages.MenuStage;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.IGameEvents;

public class SelectorKind implements IGameEvents {
	MenuStage menu;
	BoardCaroussel bc;
	BtnTxt internationalRules;
	BtnTxt usRules;
	BtnTxt customRules;

	public SelectorKind(MenuStage menu) {
		this.menu = menu;
		// The buttons sit at 1/3, 1/2 and 2/3 of the buffer height, for example at 266, 400 and 533
		// for 800.
		int bufferHeight = Game.getBufferHeight();
		// A sixth of the buffer height, e.g. 133 for 800, passed to the carousel.
		int h = bufferHeight / (2 * 3);
		bc = new BoardCaroussel(h);

		// Buttons are 300 by 60 in HD and 200 by 40 otherwise, centred horizontally.
		int txtW = Game.isHD() ? 300 : 200;
		int x = Game.getBufferWidth() / 2;
		internationalRules = new BtnTxt(R.string.international_rules, x, bufferHeight / 3, txtW, Game.isHD() ? 60 : 40) {
			@Override
			protected void onPress() {
				App.btnPress();
				// Rules and board size are updated before menu.action is called, so whatever that
				// action triggers reads the new presets.
				Rules.get().international();
				DamesSize.get().international();
				SelectorKind.this.menu.action(0);
			}
		};
		usRules = new BtnTxt(R.string.us_rules, x, bufferHeight / 2, txtW, Game.isHD() ? 60 : 40) {
			@Override
			protected void onPress() {
				App.btnPress();
				Rules.get().us();
				DamesSize.get().us();
				SelectorKind.this.menu.action(0);
			}
		};
		customRules = new BtnTxt(R.string.custom_rules, x, bufferHeight * 2 / 3, txtW, Game.isHD() ? 60 : 40) {
			@Override
			protected void onPress() {
				App.btnPress();
				Rules.get().custom();
				DamesSize.get().custom();
				SelectorKind.this.menu.action(1);
			}
		};
	}

	@Override
	public void onAction() {
		bc.onAction();
		customRules.onAction();
		internationalRules.onAction();
		usRules.onAction();
	}

	@Override
	public void onRender() {
		bc.onRender();
		customRules.onRender();
		internationalRules.onRender();
		usRules.onRender();
	}
}
