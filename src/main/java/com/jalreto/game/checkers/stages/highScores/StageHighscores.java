/*
 * Shows the personal statistics screen. On enter it loads two background bitmaps and builds a
 * PersonalStatsDrawer from the paint prepared in onInitialize. Each frame it draws both
 * backgrounds, then the stats table and the ad mask, and it forwards input to the drawer. Back
 * returns to the menu stage.
 */
package com.jalreto.game.checkers.stages.highScores;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.objects.Txt;
import com.jalreto.game.checkers.stages.AllStages;
import com.jalreto.game.checkers.stats.PersonalStatsDrawer;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

public final class StageHighscores extends GameStage {
	private Paint _paint;
	PersonalStatsDrawer personalObject;
	Bitmap bg;
	Bitmap bg2;

	@Override
	public void onInitialize() {
		super.onInitialize();
		_paint = new Txt("", 0, 0).getPaint();
		_paint.setTextAlign(Paint.Align.CENTER);
		// Japanese graphics get a smaller text size. This paint is handed to PersonalStatsDrawer,
		// which may shrink its own copy further.
		if (Game.getResString(R.string.gfxlang).equals("ja"))
			_paint.setTextSize(Game.isHD() ? 20 : 8);
		else
			_paint.setTextSize(Game.isHD() ? 22 : 14);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		_paint = null;
	}

	@Override
	public synchronized void onEnter() {
		super.onEnter();
		// The old bitmaps are dropped and a collection is requested before the new ones load, so
		// the previous references are no longer reachable while the new ones are decoded.
		bg = null;
		bg2 = null;
		System.gc();
		bg = Game.getBitmap(0);
		bg2 = Game.getBitmap(3);
		// 150 or 100 is the y origin of the table, which the drawer uses as the top of its first
		// row.
		personalObject = new PersonalStatsDrawer(_paint, Game.isHD() ? 150 : 100);
	}

	@Override
	public synchronized void onLeave() {
		bg = null;
		bg2 = null;
		super.onLeave();
	}

	@Override
	public void onBackButton() {
		App.setStage(AllStages.MenuStage);
	}

	@Override
	public synchronized void onAction() {
		if (personalObject != null)
			personalObject.onAction();
	}

	@Override
	public synchronized void onRender() {
		// Nothing is drawn unless both backgrounds are loaded, so after onLeave clears them a
		// render produces nothing; synchronized keeps this from running in the middle of onEnter.
		if (bg != null) {
			Game.drawBitmap(bg);
			if (bg2 != null) {
				Game.drawBitmap(bg2);
				if (personalObject != null)
					personalObject.onRender();
				AdMask.onRender();
			}
		}
	}
}
