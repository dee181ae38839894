/*
 * Runs a checkers game between two people on one device, reusing the board, game object and bottom
 * bar of the one-player stage without a computer side, chronometer or level statistics. onEnter
 * sets the background and calls reset, which rebuilds everything with a fixed orientation; the
 * game object then calls back move, dame and draw. The back button opens a confirmation whose
 * outcome comes back through exit or cancel_exit.
 */
package com.jalreto.game.checkers.stages;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.modPreferences;
import com.jalreto.game.checkers.objects.BottomGame;
import com.jalreto.game.checkers.objects.DamesGameObject;
import com.jalreto.game.checkers.objects.ExitGameConfirm;
import com.jalreto.game.checkers.objects.GraphDames;
import com.jalreto.game.checkers.objects.Pion;
import com.jalreto.game.checkers.objects.PlayNotifiable;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class TwoPlayersStage extends GameStage implements PlayNotifiable, CheckerGameStage {
	public DamesGameObject dgo;
	public DamesSize size;
	BottomGame bottomGame;
	GraphDames damier;
	ExitGameConfirm exit;
	boolean draw;

	@Override
	public void onBackButton() {
		
		// Back presses are ignored while the confirmation is open or before reset has created a
		// game.
		if(exit != null) {
			
		} else if(dgo != null) {
            exit = new ExitGameConfirm(this, dgo.ended());
		}			
	}


	@Override
	public void exit() {
		App.setStage(AllStages.MenuStage);
	}


	@Override
	public synchronized void onEnter() {
		super.onEnter();
		FixedBackground.onInitialize(0);
		reset();
	}

	@Override
	public synchronized void onAction() {
		if(exit != null) {
			exit.onAction();
		} else {
			// Parts not yet built by reset are skipped.
			if(dgo != null)
				dgo.onAction();
			if(bottomGame != null)
				bottomGame.onAction();
		}
	}

	@Override
	public synchronized void onRender() {
		if(FixedBackground.getBitmap() != null) 
			FixedBackground.onRender();
		if(damier != null)
			damier.onRender();
		if(damier != null)
			damier.onRenderCadre();
		if(dgo != null)
			dgo.onRender();
		if(bottomGame != null)
			bottomGame.onRender();
		AdMask.onRender();
		if(exit != null) {
			exit.onRender();
		}
	}

	@Override
	public synchronized void move() {
		// Any move that ends the game goes to the shared win screen, unless it is a draw, which
		// keeps its own status. Without a winner side, the two players are not told apart.
		if(dgo.ended()) {
			endGame();
		} else {
			App.moveChips();
		}
	}

	@Override
	public void dame() {
		App.playDames();
	}

	private void endGame() {
		App.playWin();		
		// A draw keeps its own status.
		if (!draw)
			bottomGame.humain_win();
		// The persisted game count is reloaded, incremented and saved each time a game ends.
		modPreferences.LoadPreferences(Game.getContext());
		modPreferences.prefGameCount++;
		modPreferences.savePreferences(Game.getContext());
		damier.hideLogo();
		Game.showBanner();
	}

	@Override
	public void selectPawn(Pion pion) {
		pion.select();
	}

	@Override
	public void draw() {
		// Unlike endGame, no sound is played and the saved game count is not touched here.
		draw = true;
		bottomGame.draw();
		damier.hideLogo();
	}

	@Override
	public void undo() {
		bottomGame.trueCancel();
		exit = null;
	}

	@Override
	public void cancel_exit() {
		exit = null;
	}

	@Override
	public void reset() {
		Game.showBanner();
		draw = false;
		Rules r = Rules.get();
		// Fixed orientation, the same one the one-player stage uses when the computer plays Black.
		r.reverseX = true;
		r.reverseY = false;

		size = DamesSize.get();

		DamierConf damierConf = DamierConf.get();
		modCommon.Log_d("damierConf : " + damierConf.modele_damier);

		
		damier = new GraphDames(damierConf, size);
		
		dgo = new DamesGameObject(PionsConf.get(), this, size, damier);
		
		// Unlike the one-player stage, the bottom bar gets false and no computer side.
		bottomGame = new BottomGame(this, dgo, false, null);
		exit = null;
		try {					
			GoogleAnalytics.trackAndDispatch("Checker/TwoPlayersNewGame/" + DamesSize.get() + "/" + Rules.get());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
