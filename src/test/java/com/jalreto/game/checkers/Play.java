package com.jalreto.game.checkers;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the game under Robolectric and plays it from standard input (README).
 */
public class Play {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(PlaySession.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
