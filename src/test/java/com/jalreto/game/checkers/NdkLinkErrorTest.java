/*
 * Starts DamesActivity without its native library and checks three things: the start fails with a
 * RuntimeException, the first analytics page names the link error with the URL-encoded device
 * model, and the last dialog has the sorry title.
 */
package com.jalreto.game.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;

import com.jalreto.game.checkers.activities.DamesActivity;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * Runs alone, in a JVM whose library path has no libia (see pom.xml).
 */
public class NdkLinkErrorTest extends TestBase {
	@Test
	@SuppressWarnings("deprecation")
	public void missingLibraryIsReportedThenStopsTheStart() {
		try {
			Robolectric.buildActivity(DamesActivity.class).setup();
			// If setup returned normally the test fails here; the empty catch only stands for the
			// expected failure.
			fail("the start goes on without its library");
		} catch (RuntimeException e) {
		}
		assertEquals("Error/Ndk/LinkError/" + URLEncoder.encode(Build.MODEL), GoogleAnalytics.pages.get(0));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sorry_title),
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
	}
}
