/*
 * Checkbox variant whose ok() and ko() return radio-button on and off images for the two states.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;

public class RadioBox extends Checkbox {
	@Override
	public Bitmap ok() {
		return Game.getBitmap(R.drawable.radio_on_30);
	}

	@Override
	public Bitmap ko() {
		return Game.getBitmap(R.drawable.radio_off_30);
	}
}
