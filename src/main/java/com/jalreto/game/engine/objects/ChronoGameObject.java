package com.jalreto.game.engine.objects;

public class ChronoGameObject {
	/** Un temps en ms sous la forme m:ss, ou m:ss.mmm. */
	public static String format(boolean millis, long time) {
		long s = time / 1000;
		String out = s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
		return millis ? out + String.format(".%03d", time % 1000) : out;
	}
}
