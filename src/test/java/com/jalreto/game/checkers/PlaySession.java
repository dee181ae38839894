/*
 * Reads commands from standard input and turns each into a call on one Player built with
 * System.out, so everything the game starts, shows or tracks is printed as it happens. The session
 * ends on quit or at the end of input.
 */
package com.jalreto.game.checkers;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start: DamesActivity under Robolectric, played from standard input, one command a line
 * (see README). Run by Play, not by surefire.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaySession {
	@Test
	public void play() throws Exception {
		Player p = new Player(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			// The line is trimmed and split on whitespace, so a blank line gives [""] and falls
			// into the empty case.
			String[] w = line.trim().split("\\s+");
			try {
				// A missing argument or a bad number throws a RuntimeException, which is printed
				// below so that the session goes on.
				switch (w[0]) {
				case "tap": p.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "back": p.back(); break;
				case "menu": p.menu(Integer.parseInt(w[1])); break;
				case "wait": p.waitMs(Long.parseLong(w[1])); break;
				case "shot": p.shot(w[1]); System.out.println("shot: " + w[1]); break;
				// Any word other than positive or negative presses the neutral button.
				case "dialog": p.dialog(w[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE
						: w[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL); break;
				case "open": System.out.println("opened: " + p.open().getClass().getSimpleName()); break;
				case "pref": p.pref(w[1], w.length > 2 ? w[2] : null); break;
				case "quit": return;
				case "": break;
				default: System.out.println("unknown command: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}
}
