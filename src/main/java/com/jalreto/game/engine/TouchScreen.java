package com.jalreto.game.engine;

import android.view.MotionEvent;

import java.util.LinkedList;

/**
 * Une touche par image, en pixels du tampon.
 */
public class TouchScreen {
	public static int x, y;
	public static boolean eventDown, eventMoving, eventUp;
	static final LinkedList<int[]> events = new LinkedList<int[]>();

	static synchronized void add(int action, int x, int y) {
		// Successive moves are merged into the last one.
		if (action == MotionEvent.ACTION_MOVE && !events.isEmpty() && events.getLast()[0] == action)
			events.removeLast();
		events.add(new int[] { action, x, y });
	}

	static synchronized void next() {
		int[] e = events.poll();
		eventDown = e != null && e[0] == MotionEvent.ACTION_DOWN;
		eventMoving = e != null && e[0] == MotionEvent.ACTION_MOVE;
		eventUp = e != null && e[0] == MotionEvent.ACTION_UP;
		if (e != null) {
			x = e[1];
			y = e[2];
		}
	}

	/** Vrai seulement dans l'image où le doigt se lève dans la boîte. */
	public static boolean touch(int x1, int y1, int x2, int y2) {
		return eventUp && inside(x1, y1, x2, y2);
	}

	/** Le doigt est dans la boîte. */
	public static boolean inside(int x1, int y1, int x2, int y2) {
		return x >= x1 && x <= x2 && y >= y1 && y <= y2;
	}
}
