package com.jalreto.game.checkers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.game.checkers.activities.DamesActivity;
import com.jalreto.game.checkers.objects.Logo;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays DamesActivity as a person does, under Robolectric: taps on the game's view in buffer
 * pixels, the back key, the options menu, dialogs and the settings screen. What the game starts,
 * shows and tracks is kept (and printed when out is set).
 */
public class Player {
	public final DamesActivity activity;
	public final List<Intent> started = new ArrayList<Intent>();
	public PreferenceActivity settings;
	PrintStream out;
	AlertDialog lastDialog;
	int pages;
	boolean finished;

	public Player() {
		this(null);
	}

	public Player(PrintStream out) {
		this.out = out;
		pages = GoogleAnalytics.pages.size();
		activity = Robolectric.buildActivity(DamesActivity.class).setup().get();
		report();
	}

	View view() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Where buffer pixel x, y is on the view, which shows the buffer scaled to fit, centred. */
	private float[] onView(float x, float y) {
		View v = view();
		float s = Math.min(v.getWidth() / (float) Game.getBufferWidth(), v.getHeight() / (float) Game.getBufferHeight());
		return new float[] { (v.getWidth() - Game.getBufferWidth() * s) / 2 + x * s,
				(v.getHeight() - Game.getBufferHeight() * s) / 2 + y * s };
	}

	private void touch(int action, float x, float y) {
		float[] at = onView(x + 0.5f, y + 0.5f);
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap in buffer pixels: a down and an up touch, a frame each. */
	public Player tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
		return report();
	}

	/** A horizontal drag from x1 to x2 at height y, a frame a touch. */
	public Player drag(float x1, float y, float x2) {
		touch(MotionEvent.ACTION_DOWN, x1, y);
		frames(1);
		touch(MotionEvent.ACTION_MOVE, x2, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x2, y);
		frames(2);
		return report();
	}

	public Player back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
		return report();
	}

	public Player menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		frames(1);
		return report();
	}

	/** Runs n frames of the game. */
	public void frames(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34));
	}

	/** Runs the game ms long, letting the computer's thread finish between frames. */
	public Player waitMs(long ms) {
		for (long t = 0; t < ms; t += 34) {
			frames(1);
			for (Thread th : Thread.getAllStackTraces().keySet())
				if (th.getName().startsWith("Thread-"))
					try {
						th.join();
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
		}
		return report();
	}

	/** The screen as the player sees it. */
	public Bitmap screen() {
		View v = view();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	/** The colour the player sees at buffer pixel x, y. */
	public int pixel(float x, float y) {
		return pixel(screen(), x, y);
	}

	public int pixel(Bitmap screen, float x, float y) {
		float[] at = onView(x, y);
		return screen.getPixel((int) at[0], (int) at[1]);
	}

	/** Taps board square x, y where the game draws it. */
	public Player tapSquare(int x, int y) {
		int n = DamesSize.get().x, w = Game.getBufferWidth() / n;
		int sx = Rules.get().reverseX ? n - 1 - x : x, sy = Rules.get().reverseY ? n - 1 - y : y;
		return tap(sx * w + w / 2, Logo.getHeight() + Game.getBitmap(DamierConf.get().borderTop).getHeight() + sy * w + w / 2);
	}

	/** The stage on show. */
	public GameStage stage() {
		return (GameStage) TestBase.get(Game.class, "stage");
	}

	public Player shot(String file) throws IOException {
		FileOutputStream f = new FileOutputStream(file);
		screen().compress(Bitmap.CompressFormat.PNG, 100, f);
		f.close();
		return this;
	}

	public AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Presses a button (AlertDialog.BUTTON_POSITIVE ...) of the dialog on show. */
	public Player dialog(int button) {
		dialog().getButton(button).performClick();
		frames(1);
		return report();
	}

	/** Builds the last activity the game started, as Android would. */
	public Activity open() {
		Intent i = started.get(started.size() - 1);
		Activity a = Robolectric.buildActivity(activityClass(i), i).setup().get();
		if (a instanceof PreferenceActivity)
			settings = (PreferenceActivity) a;
		report();
		return a;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent i) {
		try {
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Clicks a preference of the settings screen, or changes it to value. */
	@SuppressWarnings("deprecation")
	public Player pref(String key, String value) {
		Preference p = settings.findPreference(key);
		if (value == null)
			p.getOnPreferenceClickListener().onPreferenceClick(p);
		else if (p instanceof CheckBoxPreference) {
			if (p.getOnPreferenceChangeListener().onPreferenceChange(p, Boolean.valueOf(value)))
				((CheckBoxPreference) p).setChecked(Boolean.valueOf(value));
		} else if (p.getOnPreferenceChangeListener().onPreferenceChange(p, value))
			((ListPreference) p).setValue(value);
		frames(1);
		return report();
	}

	/** Keeps (and prints) what has happened since the last command. */
	Player report() {
		for (Activity a : settings == null ? new Activity[] { activity } : new Activity[] { activity, settings })
			for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null;) {
				started.add(i);
				print("started: " + (i.getComponent() != null ? i.getComponent().getShortClassName()
						: i.getAction() + " " + i.getData()));
			}
		AlertDialog d = dialog();
		if (d != null && d != lastDialog && d.isShowing()) {
			lastDialog = d;
			print("dialog: " + shadowOf(d).getTitle() + " / " + shadowOf(d).getMessage());
		}
		while (pages < GoogleAnalytics.pages.size())
			print("analytics: " + GoogleAnalytics.pages.get(pages++));
		if (activity.isFinishing() && !finished) {
			finished = true;
			print("finished");
		}
		return this;
	}

	private void print(String s) {
		if (out != null)
			out.println(s);
	}
}
