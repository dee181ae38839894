/*
 * Strip under the board during a game. While play is on, it cross-fades white and black piece
 * images to show whose turn it is and offers an undo button behind a confirmation. Once
 * humain_win, ia_win or draw sets a status text, it switches to retry, high-scores and
 * back-to-menu buttons. onAction and onRender both choose their mode from confirmation_cancel and
 * status.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.checkers.stages.AllStages;
import com.jalreto.game.checkers.stages.CheckerGameStage;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.objects.Button;
import com.jalreto.game.gamelib.TwoTeamsE;

public class BottomGame {
	int bottomY;
	public BottomGame(CheckerGameStage s, DamesGameObject dgo, boolean one_player, TwoTeamsE humanColor) {
		this.stage = s;
		this.humanColor = humanColor;
		this.one_player = one_player;
		
		// Places the strip below the logo and a square board as tall as the buffer is wide, plus a
		// 26-pixel gap, or 41 in HD.
		bottomY = Logo.getHeight() + Game.getBufferWidth() + (Game.isHD() ? 41 : 26);

		this.retry = new Button(114, 115, Game.getBufferWidth(), bottomY) {
			@Override
			protected void onPress() {
				App.btnPress();
				BottomGame.this.retry();
			}
		};
		// Moves the button left by half its width and down by half its height; the back button
		// gets the same adjustment.
		this.retry.setY(retry.y + retry.getH() / 2);
		this.retry.setX(retry.x - retry.getW() / 2);

		this.score = new Button(116, 118, 0, bottomY) {
			@Override
			protected void onPress() {
				BottomGame.this.scores(); 
				App.btnPress();
			}
		};
		this.score.setY(score.y + score.getH() / 2);
		this.score.setX(score.x + score.getW() / 2);

		this.back = new Button(97, 98, Game.getBufferWidth(), bottomY) {
			@Override
			protected void onPress() {
				App.btnPress();
				BottomGame.this.startCancel();
			}
		};
		int y = Game.isHD() ? 30 : 20;
		this.menu = new BtnTxt(R.string.res_back_menu, Game.getBufferWidth() / 2,y){
			@Override protected void onPress() { App.backToMenu();}
		};
		
		this.back.setY(back.y + back.getH() / 2);
		this.back.setX(back.x - back.getW() / 2);

		this.dgo = dgo;

		white = Game.getBitmap(PionsConf.get().white);
		black = Game.getBitmap(PionsConf.get().black);
		matrix = new Matrix();
		// Scales the piece image to one eighth of the buffer width, one board square. For example,
		// a 480-wide buffer and a 40-pixel image give 60/40 = 1.5.
		float ratio = (Game.getBufferWidth() / 8f) / white.getWidth();
		matrix.preScale(ratio, ratio);
		int x = Game.isHD() ? 90 : 60;
		y = Game.isHD() ? 30 : 20;
		toplay_txt = new Txt(R.string.to_play, x, bottomY + y);
		// Puts the piece to the right of the "to play" text: 2*60+20 = 140 pixels, or 2*90+30 =
		// 210 in HD.
		matrix.postTranslate(x * 2 + (Game.isHD() ? 30 : 20), bottomY);

		paint = new Paint();
		paint.setAntiAlias(true);

	};

	protected void scores() {
		App.setStage(AllStages.StageHighScores);
	}

	protected void retry() {
		stage.reset();
	}

	protected void startCancel() {
		confirmation_cancel = new Confirm(
				Game.getResString(R.string.cancel_confirmation),
				Game.isHD() ? 24 : 18) {
			@Override
			public void yes() {
				// Clearing the field closes the dialog, because onAction and onRender only route
				// to it while it is non-null.
				BottomGame.this.confirmation_cancel = null;
				BottomGame.this.trueCancel();
			}

			@Override
			public void no() {
				BottomGame.this.confirmation_cancel = null;
			}
		};
	}

	public void trueCancel() {
		// Undo is skipped while a piece animation is running.
		if (!Pion.inMove) {
			dgo.fullCancel();
			// Against the computer, if one undo leaves the computer to play, a second undo gives
			// the turn back to the human.
			if (!one_player || dgo.toplay.equals(humanColor))
				return;
			else
				dgo.fullCancel();
		}
	}

	/**
	 * Gère les animation du bloc du bas.
	 */

	int speed = 15;
	int black_i, white_i;
	DamesGameObject dgo;
	Bitmap white;
	Bitmap black;
	Paint paint;
	Matrix matrix;
	Txt toplay_txt;
	Button back, retry;
	Button score;
	CheckerGameStage stage;
	boolean one_player;
	TwoTeamsE humanColor;
	BtnTxt menu;
	public Confirm confirmation_cancel;

	StatusTxt status;

	public void onAction() {
		// An open confirmation takes all input; next come the game-over buttons; only otherwise do
		// the turn fade and back button run.
		if (confirmation_cancel != null) {
			confirmation_cancel.onAction();
			return;
		} else if (status != null) {
			retry.onAction();
			score.onAction();
			menu.onAction();
			return;
		}
		// Each call raises the side to play by speed and lowers the other, so 0 reaches 255 in 17
		// calls of 15. The clamps below keep both values within 0..255.
		if (dgo.toplay.equals(TwoTeamsE.White)) {
			if (black_i > 0)
				black_i -= speed;
			if (white_i < 255)
				white_i += speed;
		} else if (dgo.toplay.equals(TwoTeamsE.Black)) {
			if (black_i < 255)
				black_i += speed;
			if (white_i > 0)
				white_i -= speed;
		}
		white_i = Math.min(255, white_i);
		black_i = Math.min(255, black_i);
		white_i = Math.max(0, white_i);
		black_i = Math.max(0, black_i);
		back.onAction();
	}

	public void onRender() {
		if (status != null) {
			status.onRender();
			score.onRender();
			retry.onRender();
			menu.onRender();
		} else {
			// Both images share one matrix, so they are drawn in the same place and the two alphas
			// blend into a cross-fade.
			paint.setAlpha(white_i);
			Game.drawBitmap(white, matrix, paint);
			paint.setAlpha(black_i);
			Game.drawBitmap(black, matrix, paint);
			toplay_txt.onRender();
			back.onRender();
			if (confirmation_cancel != null)
				confirmation_cancel.onRender();
		}
	}

	public void humain_win() {
		int y = Game.isHD() ? 30 : 20;
		status = new StatusTxt(R.string.you_win, Game.getBufferWidth() / 2, bottomY + y);
	}

	public void ia_win() {
		int y = Game.isHD() ? 30 : 20;
		status = new StatusTxt(R.string.you_lose, Game.getBufferWidth() / 2, bottomY + y);
	}

	public void draw() {
		int y = Game.isHD() ? 30 : 20;
		status = new StatusTxt(R.string.draw, Game.getBufferWidth() / 2, bottomY + y);
	}
}
