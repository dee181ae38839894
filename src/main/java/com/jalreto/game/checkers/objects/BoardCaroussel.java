/*
 * Board-style picker. It wraps each matching entry of Boards' piece and board arrays in a
 * DamierTheme and shows them in a Caroussel. One theme is kept at full opacity as the current
 * choice and the rest are dimmed to alpha 100. When the carousel settles on a different theme,
 * that choice is written into the live PionsConf and DamierConf.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.IGameEvents;
import com.jalreto.game.engine.objects.caroussel.Caroussel;

public class BoardCaroussel implements IGameEvents {
	int size = Game.isHD() ? 60 : 40;

	DamierTheme[] themes = new DamierTheme[Boards.pions.length];
	Caroussel caroussel;
	
	public BoardCaroussel(int y) {
		for (int i = 0; i < Boards.pions.length; i++) {
			themes[i] = new DamierTheme(Boards.pions[i], Boards.damiers[i]);
			themes[i].set(size);
			unselect(themes[i]);
		}
		
		caroussel = new Caroussel(themes, Game.isHD() ? 39 : 26,
				Game.isHD() ? 240 : 160, y, .9f, 109, 110, 97, 98) {
			@Override
			public void btnPress() {
				App.btnPress();
			}
		};
		// The stored modele_damier indexes themes directly, so it must lie between 0 and
		// Boards.pions.length - 1.
		DamierTheme dt = themes[PionsConf.get().modele_damier];
		select(dt);
		caroussel.select(dt);
	}

	@Override
	public void onRender() {
		caroussel.onRender();
	}

	@Override
	public void onAction() {
		caroussel.onAction();
		DamierTheme d = themes[caroussel.getSelected()];
		// Only a change of selection triggers the update, so the configs are not rewritten on
		// every call.
		if (!d.selected){
			modCommon.Log_d("selection of board " + d.dc.modele_damier);
			for (DamierTheme dd : themes) unselect(dd);
			select(d);
			PionsConf.get().set(d);
			DamierConf.get().set(d);
		}
	}

	private void unselect(DamierTheme d) {
		d.paint.setAlpha(100);
		d.selected = false;
	}

	private void select(DamierTheme d) {
		d.paint.setAlpha(255);
		d.selected = true;
	}
}
