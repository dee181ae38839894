package com.jalreto.game.checkers;

import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next: the game's singletons are emptied
 * before each test, as on a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
	@Before
	public void resetSingletons() throws Exception {
		String[][] fields = { { "params.Rules", "instance" }, { "params.DamesSize", "instance" },
				{ "params.PionsConf", "instance" }, { "params.DamierConf", "instance" },
				{ "params.LvlControler", "instance" }, { "params.GamePlayParams", "singleton" },
				{ "stats.PersonalStats", "instance" }, { "objects.Pion", "pionSelected" } };
		for (String[] f : fields)
			set(Class.forName("com.jalreto.game.checkers." + f[0]), f[1], null);
		GoogleAnalytics.pages.clear();
	}

	/** A field of o (or, for a Class, a static field), whatever its access. */
	public static Object get(Object o, String name) {
		try {
			return field(o, name).get(o instanceof Class ? null : o);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o instanceof Class ? null : o, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(Object o, String name) {
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		throw new IllegalArgumentException(name);
	}
}
