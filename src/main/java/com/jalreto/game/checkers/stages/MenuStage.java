/*
 * Runs the main menu as an animated scroll-like panel whose lower edge y_bottom moves by vitesse
 * between y_middle and y_bottom_end. Each time the panel closes down to y_middle, onAction loads
 * next_menu through load_menu and reverses the motion so the panel opens again. Input reaches the
 * current submenu object only while the panel is still (vitesse 0); action, onBackButton and
 * backToStart just pick next_menu and start the closing motion. On menu 0 the Back key opens an
 * exit confirmation, which takes over rendering and input until yes or no clears it. onCall maps
 * numeric ids to options, the Facebook page, other activities and promotions.
 */
package com.jalreto.game.checkers.stages;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.objects.BtnTxt;
import com.jalreto.game.checkers.objects.BtnsOneTwo;
import com.jalreto.game.checkers.objects.Confirm;
import com.jalreto.game.checkers.objects.Logo;
import com.jalreto.game.checkers.objects.OnePlayer;
import com.jalreto.game.checkers.objects.ParamsGameObject;
import com.jalreto.game.checkers.objects.SelectorKind;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.IGameEvents;
import com.jalreto.game.engine.objects.Button;
import com.jalreto.game.engine.objects.HBox;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIABeforeExitActivity;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class MenuStage extends GameStage
{
	Bitmap parchemin_head;
	Bitmap[] parchemin_bottom;
	BtnsOneTwo btns_one_two;
	Bitmap bg;
	GameMode gameMode;
	boolean isInternational;
	OnePlayer onePlayer;
	Confirm exit;
	ParamsGameObject paramsGameObject;
	SelectorKind kindSelector;
	/**
	 * Current lower edge of the panel; it stays between y_middle and y_bottom_end.
	 */
	int y_bottom;
	int parchemin_h;
	int y_bottom_end;
	int y_middle;
	/**
	 * Index of the shown submenu, 0 to 4, set by load_menu; onBackButton throws for any other
	 * value.
	 */
	int current_menu;
	int next_menu;
	int width;
	/**
	 * Pixels added to y_bottom per onAction tick: positive opens, negative closes, and 0 means
	 * still with input enabled.
	 */
	int vitesse;
	/**
	 * Evaluated at construction, so the buffer height must already be known; for example, a height
	 * of 800 gives 40 pixels per tick.
	 */
	int vitesseMax = Game.getBufferHeight() / 20;
	IGameEvents gameobject;
	BtnTxt otherGames;
	HBox autoPromoBox;
	HBox btnHbox;

	enum GameMode
	{
		OnePlayer, TwoPlayers
	}

	/**
	 * charge l'image de papier
	 */
	private void loadParchemins()
	{

		// Old bitmaps are recycled before reloading, because onEnter calls this again after
		// onInitialize already did.
		if (parchemin_head != null)
			parchemin_head.recycle();
		parchemin_head = null;
		if (parchemin_bottom != null)
			for (Bitmap b : parchemin_bottom)
			{
				if (b != null)
					b.recycle();
			}
		parchemin_bottom = null;
		System.gc();
		parchemin_head = Game.loadBitmap(127);
		// The four bottom frames are indexed in onRender by how far the panel has opened.
		parchemin_bottom = new Bitmap[] { Game.loadBitmap(123), Game.loadBitmap(124), Game.loadBitmap(125), Game.loadBitmap(126) };
	}

	@Override
	public synchronized void onInitialize()
	{

		int middle = Game.getBufferWidth() / 2;

		btns_one_two = new BtnsOneTwo();

		btns_one_two.btnOne = new BtnTxt(R.string.one_player, middle, (Game.isHD() ? 240 : 160))
		{
			@Override
			protected void onPress()
			{
				App.btnPress();
				action(0);
			}
		};
		btns_one_two.btnTwo = new BtnTxt(R.string.two_players, middle, (Game.isHD() ? 330 : 220))
		{
			@Override
			protected void onPress()
			{
				App.btnPress();
				action(1);
			}
		};
		Button scores = new Button(116, 118)
		{
			protected void onPress()
			{
				App.btnPress();
				App.setStage(AllStages.StageHighScores);
			};
		};
		Button facebook = new Button(101, 102)
		{
			protected void onPress()
			{
				App.btnPress();
				call(2);
			};
		};
		Button mmusia = new Button(107, 108)
		{
			protected void onPress()
			{
				App.btnPress();
				call(1);
			};
		};
		Button settings = new Button(119, 120)
		{
			protected void onPress()
			{
				App.btnPress();
				call(3);
			};
		};
		btnHbox = new HBox();
		btnHbox.w = Game.isHD() ? 390 : 260;
		btnHbox.x = Game.isHD() ? 45 : 30;
		btnHbox.y = Game.isHD() ? 375 : 250;
		btnHbox.add(scores).add(facebook).add(mmusia).add(settings);

		autoPromoBox = new HBox();
		autoPromoBox.w = Game.isHD() ? 390 : 260;
		autoPromoBox.x = Game.isHD() ? 45 : 30;
		autoPromoBox.y = Game.isHD() ? 450 : 300;

		// The promoV2 button is added only when the API level is above 7.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() > 7)
		{
			Button promoV2 = new Button(8, 8)
			{
				protected void onPress()
				{
					App.btnPress();
					call(1442);
				};
			};
			promoV2.scale(Game.isHD() ? 0.75f : 0.5f);
			promoV2.setLabeled(true);
			autoPromoBox.add(promoV2);
		}

		Button promoV3 = new Button(Game.getBitmap(9), Game.getBitmap(9), 0, 0)
		{
			protected void onPress()
			{
				App.btnPress();
				call(42);

			};
		};
		promoV3.setLabeled(true);
		autoPromoBox.add(promoV3);

		int size = Game.isHD() ? 48 : 32;
		AppOfDayButton moreGames = new AppOfDayButton(0, 0, size, size);
		autoPromoBox.add(moreGames);

		Button promoV4 = new Button(Game.getBitmap(5), Game.getBitmap(5), 0, 0)
		{
			protected void onPress()
			{
				App.btnPress();
				call(43);

			};
		};
		promoV4.setLabeled(true);
		autoPromoBox.add(promoV4);

		paramsGameObject = new ParamsGameObject(this);
		kindSelector = new SelectorKind(this);
		onePlayer = new OnePlayer();
		loadParchemins();
		width = Game.getBufferWidth();
		y_middle = Game.isHD() ? 150 : 100;
		y_bottom = y_middle;
		// The panel is fully open when its lower edge reaches the bottom of the head image;
		// parchemin_h is the travel distance and is the divisor in onRender.
		y_bottom_end = parchemin_head.getHeight();
		parchemin_h = y_bottom_end - y_middle;
		load_menu(0);
		// Starts with the opening motion from y_middle.
		vitesse = vitesseMax;

	}

	@Override
	public synchronized void onEnter()
	{
		super.onEnter();
		Game.showBanner();
		System.gc();
		bg = Game.getBitmap(1);
		loadParchemins();
	}

	@Override
	public void onCall(int id)
	{
		switch (id)
		{
		case 3:
			App.showOptions(Game.getContext());
			break;
		case 2:
			Game.showFacebookPage();
			break;
		case 1:
		{
			final Activity ctx = Game.getContext();
			Intent i = new Intent(ctx, MMUSIAMoreGamesActivity.class);
			// The more-games and before-exit activities are both started with request code 1.
			ctx.startActivityForResult(i, 1);
		}
			break;
		case 42:
			App.promotion("reversi");
			break;
		case 43:
			App.promotion("fourinarow");
			break;
		case 123456:
		{
			final Activity ctx = Game.getContext();
			Intent i = new Intent(ctx, MMUSIABeforeExitActivity.class);
			ctx.startActivityForResult(i, 1);
		}
			break;
		case 442:
			MMUSIA.openAppOfTheDay(Game.getContext());
			break;
		case 1442:
			App.promotion("Checkers2");
			break;
		}

	}

	/**
	 * load the menu
	 * 
	 * @param menu
	 *            number
	 */
	public void load_menu(int menu)
	{
		// Menus 0, 1, 3 and 4 swap the object that receives render and action calls.
		if (menu == 0)
		{
			gameobject = btns_one_two;
		}
		else if (menu == 1)
		{
			gameobject = onePlayer;
		}
		else if (menu == 2)
		{
			// Leaves the stage directly, so current_menu is not updated.
			App.setStage(AllStages.TwoPlayersStage);
			return;
		}
		else if (menu == 3)
		{
			gameobject = paramsGameObject;
		}
		else if (menu == 4)
		{
			gameobject = kindSelector;
		}
		current_menu = menu;
	}

	public void action(int option)
	{
		// From menu 0, either mode leads to the kind selector (menu 4), and gameMode records which
		// button was pressed.
		if (current_menu == 0)
		{
			if (option == 0)
			{
				next_menu = 4;
				gameMode = GameMode.OnePlayer;
			}
			else if (option == 1)
			{
				next_menu = 4;
				gameMode = GameMode.TwoPlayers;
			}
			else
				return;
		}
		else if (current_menu == 3)
		{
			isInternational = false;
			// Any option on the parameters menu starts a non-international game, with gameMode
			// choosing menu 2 or 1.
			next_menu = gameMode.equals(GameMode.TwoPlayers) ? 2 : 1;
		}
		else if (current_menu == 4)
		{
			if (option == 0)
			{
				isInternational = true;
				// Option 0 on the kind selector starts an international game; option 1 goes to the
				// parameters menu instead.
				next_menu = gameMode.equals(GameMode.TwoPlayers) ? 2 : 1;
			}
			else if (option == 1)
				next_menu = 3;
			else
				return;
		}
		else
			return;
		// Starts closing; onAction loads next_menu once y_bottom reaches y_middle.
		vitesse = -vitesseMax;
	}

	@Override
	public synchronized void onBackButton()
	{
		if (current_menu == 0)
		{

			// The dialog is built only once; a second Back press while it is shown does nothing.
			if (exit == null)
			{
				System.gc();
				Game.hideBanner();
				Game.showSquare();
				int h = Game.isHD() ? 32 : 22;
				exit = new Confirm(R.string.really_exit_game, h)
				{
					public void yes()
					{
						// Clearing exit and otherGames hands rendering and input back to the menu.
						exit = null;
						otherGames = null;
						App.exit();
						Game.hideSquare();
					};

					public void no()
					{
						exit = null;
						otherGames = null;
						Game.showBanner();
						Game.hideSquare();
					};
				};
				// Stretches the dialog background to the full buffer height and places the yes and
				// no buttons 420 pixels down, or 630 in HD.
				exit.bg.setBitmap(Game.getBitmap(3));
				exit.bg.h = Game.getBufferHeight();
				exit.bg.y = 0;
				exit.bg.resetMatrix();
				exit.txt.y = Game.isHD() ? 60 : 40;
				exit.no.y = Game.isHD() ? 630 : 420;
				exit.yes.y = exit.no.y;
				// Puts the more-games button 40 pixels below the yes and no buttons, or 60 in HD.
				otherGames = new BtnTxt(R.string.more_games, Game.getBufferWidth() / 2, (int) (exit.no.y + (Game.isHD() ? 60 : 40)))
				{
					@Override
					protected void onPress()
					{
						call(123456);
						exit = null;
						Game.hideSquare();
						otherGames = null;
					}
				};

			}
		}
		else if (current_menu == 1)
		{
			// Back from a one-player game returns to the menu that started it: 4 if international
			// was chosen there, otherwise 3.
			next_menu = isInternational ? 4 : 3;
			vitesse = -vitesseMax;
		}
		else if (current_menu == 2)
		{
			next_menu = 0;
			vitesse = -vitesseMax;
		}
		else if (current_menu == 3)
		{
			next_menu = 4;
			vitesse = -vitesseMax;
		}
		else if (current_menu == 4)
		{
			next_menu = 0;
			vitesse = -vitesseMax;
		}
		else
		{
			throw new RuntimeException();
		}
	}

	@Override
	public synchronized void onLeave()
	{
		// Frees the panel bitmaps; onRender draws nothing while parchemin_head is null, until
		// onEnter reloads them.
		if (parchemin_bottom != null)
			for (Bitmap b : parchemin_bottom)
			{
				b.recycle();
			}
		if (parchemin_head != null)
			parchemin_head.recycle();
		parchemin_head = null;
		parchemin_bottom = null;
	}

	@Override
	public synchronized void onRender()
	{
		if (bg == null || parchemin_head == null)
			return;

		// The background and the head image are drawn down to y_bottom, so the head stretches as
		// the panel opens.
		Game.drawBitmapParcel(bg, 0, 0, Game.getBufferWidth(), y_bottom);
		Game.drawBitmapParcel(parchemin_head, 0, 0, width, y_bottom);
		if (gameobject != null)
			gameobject.onRender();
		if (current_menu == 0)
		{
			Game.drawBitmap(Logo.get(), Game.isHD() ? 60 : 40, !Game.isHD() ? 40 : 60);
			if (autoPromoBox != null)
				autoPromoBox.onRender();
			if (btnHbox != null)

				btnHbox.onRender();
		}

		// Redraws the background below y_bottom so the bottom frame sits on top of it.
		Game.drawBitmapParcel(bg, 0, y_bottom, Game.getBufferWidth(), Game.getBufferHeight() - y_bottom, 0, y_bottom, Game.getBufferWidth(), Game.getBufferHeight() - y_bottom);
		// Maps opening progress to a frame: with y_middle 100, y_bottom_end 400 and four frames,
		// y_bottom 250 gives (150*3)/300 = 1, and full opening gives 3.
		int parchemin_indice = ((y_bottom - y_middle) * (parchemin_bottom.length - 1)) / parchemin_h;
		if (parchemin_bottom != null && parchemin_bottom[parchemin_indice] != null)
			Game.drawBitmap(parchemin_bottom[parchemin_indice], 0, y_bottom);

		if (exit != null)
			exit.onRender();
		if (otherGames != null)
			otherGames.onRender();

		// The ad mask is skipped while the exit dialog is shown.
		if (exit == null)
			AdMask.onRender();

	}

	@Override
	public void onAction()
	{
		// While the exit dialog is shown, it and the more-games button receive all input.
		if (exit != null)
		{
			exit.onAction();
			if (otherGames != null)
				otherGames.onAction();
		}
		else if (vitesse == 0)
		{
			if (gameobject != null)
				gameobject.onAction();
			if (current_menu == 0)
			{
				if (autoPromoBox != null)
					autoPromoBox.onAction();
				if (btnHbox != null)
					btnHbox.onAction();
			}
		}
		else
		{
			y_bottom += vitesse;
			// Fully open: stop, which enables input on the next tick.
			if (y_bottom >= y_bottom_end)
			{
				y_bottom = y_bottom_end;
				vitesse = 0;
			}
			else if (y_bottom <= y_middle)
			{
				y_bottom = y_middle;
				vitesse = vitesseMax;
				load_menu(next_menu);
			}
		}

	}

	public void backToStart()
	{
		// Closes the panel and returns to the one-player and two-player buttons.
		next_menu = 0;
		vitesse = -vitesseMax;
	}

}
