/*
 * Loads the native library named "ia" and declares its entry points as static methods. init()
 * first calls link(1), which tries System.loadLibrary up to five times by recursion, then seeds
 * the native side through init(int) with a random int. linkError() is the shared failure path: it
 * sends a Google Analytics event, calls modCommon.showSorry with the game context, and ends by
 * throwing a RuntimeException. The class keeps no state of its own, so nothing records whether
 * loading worked. A native method binds only once a loaded library supplies it, so the library
 * must be loaded (init() does this) before any of the 194 native declarations is called.
 */
package com.jalreto.game.checkers;

import android.os.Build;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import java.net.URLEncoder;
import java.util.Random;

/**
 * Holds only static members and no fields. Every caller therefore shares the one process-wide
 * native library, and a repeated link call leaves repeated loads of an already loaded library to
 * System.loadLibrary.
 */
public class Ndk {
	/**
	 * There are three possible outcomes. On success the library is loaded and seeded. If all five
	 * load attempts fail, linkError's exception leaves this method. If loading works but the seed
	 * call cannot be bound, one more load-and-seed round runs; any failure in that round ends in
	 * linkError and is swallowed, so the method returns normally.
	 */
	public static void init() {
		// The outer handler catches only UnsatisfiedLinkError. A RuntimeException thrown by
		// linkError during the first load therefore passes straight through to whoever called
		// init().
		try {
			// This must come before the native call on the next line. A native method is bound to
			// its implementation only on its first call, and that lookup fails with
			// UnsatisfiedLinkError unless a loaded library supplies it.
			link(1);
			// A fresh Random gives a seed anywhere in the int range, negatives included, so the
			// native side generally gets a different value on each run. The int this call returns
			// is discarded.
			init(new Random().nextInt());
		} catch (UnsatisfiedLinkError ule) {
			// Reached when the seed call could not be bound. Load failures never arrive here,
			// because link catches every UnsatisfiedLinkError from loadLibrary and turns the final
			// one into linkError's RuntimeException.
			ule.printStackTrace();
			// This try is closed by a RuntimeException handler, which covers what linkError
			// throws. It does not cover Errors, but link lets no UnsatisfiedLinkError escape.
			try {
				// Runs the full five-attempt load again. If that ends in linkError, the
				// RuntimeException skips the inner block and is dropped by the outer handler, so
				// the seed call below is never attempted.
				link(1);
				// retry the native initialisation once; a second failure is reported by linkError,
				// whose RuntimeException the handler below drops
				try {
					// Uses a new random seed, not the one from the first attempt.
					init(new Random().nextInt());
				} catch (UnsatisfiedLinkError ule2) {
					// linkError never returns normally, so control goes straight to the empty
					// RuntimeException handler. init() then returns as if setup had finished.
					linkError();
				}
			} catch (RuntimeException e) {
			}
		}
	}

	/**
	 * Shared failure path for both link and init(). It reports the device model, hands the game
	 * context to modCommon.showSorry, then throws. Callers cannot continue past it: the final
	 * throw runs whether or not the report succeeded.
	 */
	public static void linkError() {
		try {
			// Stays empty when MODEL is null, so the event then carries no model suffix after the
			// prefix.
			String m = "";
			if (android.os.Build.MODEL != null) {
				// The one-argument URLEncoder.encode uses the platform default charset and escapes
				// characters that would change the event path. A model text of "AB 12/X" becomes
				// "AB+12%2FX", so a slash in the model cannot add path segments to the event name.
				m = URLEncoder.encode(android.os.Build.MODEL);
			}
			// With the example above this sends "Error/Ndk/LinkError/AB+12%2FX", tracked and
			// dispatched in one call rather than left queued.
			GoogleAnalytics.trackAndDispatch(
					"Error/Ndk/LinkError/" + m);
		} catch (Exception ex) {
			// Any Exception from encoding or reporting is only printed, so the step and the throw
			// below still run. Errors are not caught here and would skip both.
			ex.printStackTrace();
		}
		// Runs after the report so it happens even when reporting failed. It runs on whichever
		// thread called linkError, since nothing here switches threads.
		modCommon.showSorry(Game.getContext());
		// Unconditional and without a message. This throw stops link's recursion, and init()
		// relies on it to leave its retry path.
		throw new RuntimeException();
	}
	
	/**
	 * Loads the "ia" library, where n counts the attempt about to be made. Each failed
	 * System.loadLibrary recurses with n+1. Called as link(1), it tries attempts 1 to 5; after the
	 * fifth failure, link(6) goes straight to linkError, whose RuntimeException unwinds through
	 * every level. The first success returns at once with no further attempts.
	 */
	public static void link(int n) {
		// The bound is checked before loading. A call with n of 6 or more makes no attempt and
		// fails at once, while link(0) would make six attempts.
		if (n > 5) { 
			linkError();
		} else {
			// Only UnsatisfiedLinkError is caught. Other throwables from loadLibrary, such as a
			// SecurityException, leave link directly and skip linkError.
			try {
				// The bare name is mapped to a platform file name by System.mapLibraryName, which
				// on Android gives "libia.so". No path is given, so the library search path
				// decides which file is found.
				System.loadLibrary("ia");
			} catch (UnsatisfiedLinkError ule) {
				// Retries with no delay between attempts, so all five run back to back, and the
				// caught error is dropped without being logged.
				link(n+1);
			}
		}
	}

    /**
     * 192 native methods share this signature and differ only by name. Each name is ia, then 10, 6
     * or 8, then Black or White, then Easy, Hard, Master or Medium, then one of eight suffixes:
     * optional TakeRev, optional MustTake, and LongDames or NoLongDames. This block of eight is
     * the ia10 Black Easy set, sorted alphabetically by suffix, and that suffix order repeats in
     * every block of eight below.
     */
    public static native int ia10BlackEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia10 Black Hard set. Because every set takes the same parameters in the same order,
     * switching between sets changes only which method name is called.
     */
    public static native int ia10BlackHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * Each method here is bound on its first call. A library lacking one of these names throws
     * UnsatisfiedLinkError only when that name is used, and this class does not catch it at that
     * point.
     */
    public static native int ia10BlackMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * Medium follows Master because levels are sorted alphabetically within each side, and sides
     * and prefixes are sorted the same way.
     */
    public static native int ia10BlackMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10BlackMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia10 White sets start here. They have the same four levels and the same eight suffixes in
     * the same order as the Black sets above, giving 32 methods per side.
     */
    public static native int ia10WhiteEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * Every argument except ou is a primitive copied into the call. The native side cannot change
     * the caller's variables, only the elements of the ou array, and any writes it makes there are
     * visible to the caller after return.
     */
    public static native int ia10WhiteHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia10WhiteMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia6 sets begin here. Sorting by name text puts ia10 before ia6 and ia8, since the character
     * 1 sorts before 6 and 8.
     */
    public static native int ia6BlackEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6BlackMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia6 White sets, matching the ia6 Black block above entry for entry apart from the side name.
     */
    public static native int ia6WhiteEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * Each call blocks the calling thread until the native side returns; nothing in this class
     * moves the work to another thread.
     */
    public static native int ia6WhiteHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia6WhiteMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia8 sets, the last of the three prefixes. Each prefix has 64 methods: two sides times four
     * levels times eight suffixes.
     */
    public static native int ia8BlackEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * The returned int is handed back unchanged; this class neither checks nor interprets it.
     */
    public static native int ia8BlackHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8BlackMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * ia8 White sets, which end the 192-method grid. Each long argument is a 64-bit Java long and
     * reaches the native side at full width.
     */
    public static native int ia8WhiteEasyLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteEasyTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteHardTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMasterTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumTakeRevLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumTakeRevMustTakeLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumTakeRevMustTakeNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    public static native int ia8WhiteMediumTakeRevNoLongDames(long white, long black, long damesWhite, long damesBlack, int fromX, int fromY, int[] ou, int coef);
    /**
     * Takes no arguments and returns an int from the library. Like the others it is bound on first
     * call, so it too throws UnsatisfiedLinkError if the library lacks it.
     */
    public static native int version();
    /**
     * Overloads the no-argument init(), and Java selects this native version by its int parameter.
     * init() calls it right after loading and ignores its result; failure to bind it is what sends
     * init() into its retry path.
     */
    public static native int init(int seed);
}
