/*
 * Builds a yes/no prompt from a background sprite, a title text and two buttons, with positions
 * chosen by Game.isHD(). Pressing a button runs App.btnPress, then the subclass's yes() or no(),
 * then Game.invalidate(). onAction forwards input to both buttons, and onRender draws the
 * background first so the buttons and text appear above it.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.objects.MSprite;

public abstract class Confirm extends GameObject {
	public TitleTxt txt;
	public BtnTxt yes, no;
	public MSprite bg;

	public Confirm(int resTxt, int fontsize) {
		this(Game.getResString(resTxt), fontsize);
	}

	public Confirm(String text, int fontsize) {
		// HD coordinates are about one and a half times the standard ones; both buttons share one
		// row and a 100 by 40 size.
		int cx = Game.isHD() ? 240 : 160;
		int x_yes = Game.isHD() ? 165 : 110;
		int x_no = Game.isHD() ? 302 : 205;
		int y_txt = Game.isHD() ? 300 : 200;
		int y_bg = Game.isHD() ? 360 : 240;
		int y_btn = Game.isHD() ? 450 : 300;
		int w_bg = Game.isHD() ? 450 : 300;
		int h_bg = Game.isHD() ? 525 : 350;
		txt = new TitleTxt(text, cx, y_txt, fontsize);
		yes = new BtnTxt(R.string.yes, x_yes, y_btn, 100, 40) {
			protected void onPress() {
				App.btnPress();
				Confirm.this.yes();
				Game.invalidate();
			}
		};
		no = new BtnTxt(R.string.no, x_no, y_btn, 100, 40) {
			protected void onPress() {
				App.btnPress();
				Confirm.this.no();
				Game.invalidate();
			}
		};

		bg = new MSprite(2, cx, y_bg, w_bg, h_bg);
		bg.show();
	}

	public abstract void yes();

	public abstract void no();

	public void onAction() {
		if (yes != null && no != null) {
			Game.invalidate();
			yes.onAction();
			no.onAction();
		}
	}

	public void onRender() {
		if (bg != null && yes != null && no != null && txt != null) {
			bg.onRender();
			yes.onRender();
			no.onRender();
			txt.onRender();
		}
	}
}
