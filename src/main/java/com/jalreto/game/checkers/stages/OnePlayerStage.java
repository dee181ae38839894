/*
 * Runs a checkers game between the human and a computer opponent: reset builds a fresh board, game
 * object and bottom bar, and move, called back by the game object after each completed move,
 * decides whose turn follows. The computer's turn locks the board, computes its move on a
 * background thread with Ia, and applies it through the synchronized end_ia. A counter raised on
 * every reset tags each background computation, so results from an abandoned game are dropped. A
 * chronometer counts only the human's thinking time, and results update per-level statistics, a
 * saved game count and analytics.
 */
package com.jalreto.game.checkers.stages;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.modPreferences;
import com.jalreto.game.checkers.objects.BottomGame;
import com.jalreto.game.checkers.objects.DamesGameObject;
import com.jalreto.game.checkers.objects.ExitGameConfirm;
import com.jalreto.game.checkers.objects.GraphDames;
import com.jalreto.game.checkers.objects.Ia;
import com.jalreto.game.checkers.objects.Pion;
import com.jalreto.game.checkers.objects.PlayNotifiable;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.checkers.stats.LvlStats;
import com.jalreto.game.checkers.stats.PersonalStats;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.objects.AlphaSprite;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.game.gamelib.TwoTeamsE;
import com.jalreto.game.gamelib.chronos.Chronometre;
import com.jalreto.game.gamelib.position.Case;
import com.jalreto.game.gamelib.position.Position;

public class OnePlayerStage extends GameStage implements PlayNotifiable, CheckerGameStage {
	public DamesGameObject dgo;
	public DamesSize size;
	Chronometre timer;
	BottomGame bottomGame;
	TwoTeamsE iaPlayer;
	GraphDames damier;
	/**
	 * True from start_ia until end_ia applies a valid move; while it is set, onAction keeps input
	 * away from the board.
	 */
	boolean ia_thinking;
	boolean draw;
	Bitmap iaIsThinkingB;
	Bitmap bg;
	AlphaSprite iaIsThinking;
	/**
	 * Set by end_ia so that the next move callback is known to follow the computer's move.
	 */
	boolean after_ia;
	ExitGameConfirm exit;
	public OnePlayerStage() {
		iaIsThinkingB = Game.getBitmap(4);
	}
	
	@Override
	public void onBackButton() {
		// While the confirmation dialog is open, further back presses are ignored.
		if(exit != null) {
			
		} else {
			System.gc();
			exit = new ExitGameConfirm(this, dgo.ended());
		}
	}
	@Override
	public void exit() {
		App.setStage(AllStages.MenuStage);
	}
	/**
	 * Generation number of the current game, raised by each reset; start_ia hands its value to the
	 * worker thread and end_ia compares it to ignore results from a game that was restarted
	 * meanwhile.
	 */
	int countOnEnter;
	@Override
	public synchronized void reset() {
		bg = Game.getBitmap(0);
		Game.showBanner();
		System.gc();
		draw = false;
		Rules r = Rules.get();
		// The board orientation depends on the computer's side: Y is reversed when it plays White,
		// X when it plays Black.
		if (iaPlayer.equals(TwoTeamsE.White)) {
			r.reverseX = false;
			r.reverseY = true;
		} else {
			r.reverseX = true;
			r.reverseY = false;
		}
		countOnEnter++;
		LvlStats stats = PersonalStats.get().getLvlStats(LvlControler.get().lvl.ordinal());
		stats.incrGame();
		analytics("NewGame");
		timer = new Chronometre() {
			@Override
			public long time() {
				return SystemClock.elapsedRealtime();
			}
		};
		timer.start();
		size = DamesSize.get();
		DamierConf damierConf = DamierConf.get();
		damier = new GraphDames(damierConf, size);
		if(dgo != null) {
			dgo.listener = null;
		}
		dgo = new DamesGameObject(PionsConf.get(), this, size, damier);
		bottomGame = new BottomGame(this, dgo, true, iaPlayer.other());
		modCommon.Log_d("damierConf : " + damierConf.modele_damier);
		ia_thinking = false;	
		exit = null;
		// A computer playing White starts thinking at once; otherwise the human moves first and
		// after_ia stays false.
		if (iaPlayer.equals(TwoTeamsE.White)) {
			start_ia();
		} else {
			after_ia = false;
		}

	}

	public synchronized void setIaPlayer(TwoTeamsE ia) {
		iaPlayer = ia;
	}

	@Override
	public synchronized void onEnter() {
		super.onEnter();
		System.gc();
		reset();
	}

	@Override
	public synchronized void onAction() {
		if(exit != null) {
			exit.onAction();
		} else {
			if (iaIsThinking != null)
				iaIsThinking.onAction();
			// The board takes input only when no cancel confirmation is pending and the computer
			// is not thinking.
			if (bottomGame.confirmation_cancel == null && !ia_thinking) {
				dgo.onAction();
			}
			bottomGame.onAction();
		}
	}

	@Override
	public synchronized void onRender() {
		Game.drawBitmap(bg,0,0);
		damier.onRender();
		damier.onRenderCadre();
		dgo.onRender();
		bottomGame.onRender();
		if (iaIsThinking != null)
			iaIsThinking.onRender();
		
		AdMask.onRender();

		if(exit != null) {
			exit.onRender();
		}
	}

	public void start_ia() {
		System.gc();
		// The chronometer is paused during the computer's turn and restarted in end_ia, so the
		// time recorded on a human win leaves it out.
		timer.stop();
		iaIsThinking = new AlphaSprite(3500, 1500, 255);
		iaIsThinking.x = (Game.getBufferWidth() / 2);
		iaIsThinking.y = (Game.getBufferHeight() / 2);
		iaIsThinking.setBitmap(iaIsThinkingB);

		dgo.locked = true;
		ia_thinking = true;
		modCommon.Log_d("IA w = " + dgo.get_white_long());
		modCommon.Log_d("IA b = " + dgo.get_black_long());
		Runnable calcul_deplacement = new Runnable() {
			
			
			// Snapshot of the game object and generation at launch, so a later reset cannot swap
			// them under the running computation.
			DamesGameObject dgo;
			int countOnEnter;
			public Runnable set(DamesGameObject dgo, int countOnEnter) {
				this.dgo = dgo;
				this.countOnEnter = countOnEnter;
				return this;
			}
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {

				}
				int from[] = new int[4];
				int where_x=-1, where_y=-1;
				// If dgo reports a start square, it is mirrored on both axes before Ia sees it,
				// e.g. on 8 by 8 (2,5) becomes (5,2); without one, -1,-1 is passed.
				Position whereP = dgo.get_only_from();
				if(whereP != null) {
					where_x = whereP.x;
					where_y = whereP.y;

					where_x = size.x - 1 - where_x;
					where_y = size.y - 1 - where_y;
				}

				Ia ia = new Ia(iaPlayer);
				// Ia fills from with four values, read by end_ia as the start pair then the
				// destination pair, each converted by convert_from.
				ia.process(dgo.get_white_long(), dgo.get_black_long(),
						dgo.get_whiteQueen_long(), dgo.get_blackQueen_long(),
						where_x, where_y, from);

				// end_ia is synchronized, so the result is applied only while the UI thread is
				// outside onAction, onRender and move.
				end_ia(dgo, from, countOnEnter);
			}			
		}.set(dgo, countOnEnter);
		new Thread(calcul_deplacement).start();

	}

	public int convert_from(int x, int y) {
		modCommon.Log_d(" x0 = " + x + " y0 = " + y);
		// The incoming column counts only one square in two; c0 restores the full column from the
		// row parity, then both axes are mirrored and a row-major index is returned. Example on 8
		// by 8: (1,2) gives c0 2, mirrored (5,5), index 45.
		int c0 = x * 2 + (y % 2);
		x = (size.x - 1) - c0;
		y = (size.y - 1) - y;
		modCommon.Log_d(" x = " + x + " y = " + y);
		return (size.x * y + x);
	}

	public int convert_to(Position PT2) {
		// Stays -1 when no position is given.
		int tp2 = -1;
		if (PT2 != null) {
			int x = PT2.x;
			int y = PT2.y;
			x = (x - (y % 2)) / 2;
			x = (size.x - 1) - x;
			y = (size.y - 1) - y;
			int c0 = (size.x * y);
			tp2 = (x + (c0 / 2));
			modCommon.Log_d(" x = " + x + " y = " + y + " out = " + tp2);
		}
		return tp2;
	}

	public void logState(String gaTitle, String avAplus) {
		System.gc();
		try {
			StringBuffer log = new StringBuffer();
			
			// Encodes each case in board order: _ for empty, B or W for the side, followed by a
			// dot when the piece is a dame.
			for (Case<Pion> p : dgo.board.cases) {
				if (p.content.t == null) {
					log.append("_");
				} else if (p.content.t.equals(TwoTeamsE.Black)) {
					log.append("B");
					if(p.content.is_dame) {
						log.append(".");
					}
				} else if (p.content.t.equals(TwoTeamsE.White)) {
					log.append("W");
					if(p.content.is_dame) {
						log.append(".");
					}
				}
			}
			

			Lvls lvl = LvlControler.get().lvl;
			
			GoogleAnalytics.trackAndDispatch(gaTitle + "/lvl" + lvl + "/"
					+ DamesSize.get() + "/" + Rules.get() + "/" + iaPlayer
					+ avAplus + "/board_" + log.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void end_ia(DamesGameObject dgo, int from[], int countOnEnter) {
		// A result from a game that has since been reset is dropped.
		if(countOnEnter != this.countOnEnter) {
			return;
		}
		timer.start();
		iaIsThinking = null;
		int tf = convert_from(from[0], from[1]);
		int tp2 = convert_from(from[2], from[3]);
		// The move is applied only when both indices fall inside the board; otherwise the board is
		// sent to analytics as an error.
		if(tf < dgo.board.cases.length && tp2 < dgo.board.cases.length && tf >= 0 && tp2 >= 0) {
			ia_thinking = false;
			after_ia = true;
			modCommon.Log_d("from : " + tf + " to : " + tp2);
			modCommon.Log_d("from : (" + from[0] + ", " + from[1] + ") to : ("
					+ from[2] + ", " + from[3] + ")");
			dgo.board.cases[tf].content.move(dgo.board.cases[tp2].content);
		} else {
			logState("ERROR/IA", "/from_"+tf+"/to_"+tp2);
		}
	}

	@Override
	public synchronized void move() {
		App.moveChips();
		modCommon.Log_d("Move " + after_ia + " / " + dgo.from);
		// After the computer's move, a set dgo.from starts the computer again; otherwise the board
		// is unlocked for the human. A finished game that is not a draw counts as a loss.
		if (after_ia) {
			after_ia = false;

			if (dgo.from != null) {
				start_ia();
			} else {
				dgo.locked = false;
			}

			if (dgo.ended() && !draw) {
				ia_win();
			}

		} else if (dgo.from == null) {
			if(dgo.ended()) {
				if(!draw)
					humain_win();
			} else {
				start_ia();
			}
		} else {
			dgo.locked = false;
		}
	}

	@Override
	public void dame() {
		App.playDames();
	}

	@Override
	public void selectPawn(Pion pion) {
		// Only pieces of the human's side can be selected.
		if(!pion.t.equals(iaPlayer))
			pion.select();
	}
	private void endGame() {
		System.gc();
		// The persisted game count is reloaded before incrementing so the stored value is the
		// base.
		modPreferences.LoadPreferences(Game.getContext());
		modPreferences.prefGameCount++;
		modPreferences.savePreferences(Game.getContext());
		Game.showBanner();
	}
	private void analytics(String p) {
		try {
			System.gc();
			Lvls lvl = LvlControler.get().lvl;
			GoogleAnalytics.trackAndDispatch("Checker/IA/" + p + "/lvl"
					+ lvl + "/" + DamesSize.get() + "/" + Rules.get()
					+ "/" + iaPlayer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void humain_win() {
		endGame();
		timer.stop();
		// Elapsed time covers the human's turns only, since start_ia stops the chronometer.
		long time = timer.getTime();	
		int lvl_index = LvlControler.get().lvl.ordinal();
		LvlStats stats = PersonalStats.get().getLvlStats(lvl_index);
		stats.incrWin();
		stats.addTime(time);
		analytics("PlayerWin");
		App.playWin();
		damier.hideLogo();
		bottomGame.humain_win();
	}

	private void ia_win() {
		endGame();
		LvlStats stats = PersonalStats.get().getLvlStats(LvlControler.get().lvl.ordinal());
		stats.incrLose();
		analytics("CpuWin");
		App.playLose();
		bottomGame.ia_win();
		damier.hideLogo();
	}

	@Override
	public void draw() {
		
		// Set first so that move does not report a win for this game afterwards.
		draw = true;
		endGame();
		LvlStats stats = PersonalStats.get().getLvlStats(LvlControler.get().lvl.ordinal());
		stats.incrDraw();
		analytics("Draw");
		App.playLose();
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
		System.gc();
	}
}
