/*
 * Shared helpers for the app's UI: debug logging under one tag, the version string, three simple
 * dialogs, and conversion of objects to bytes and Base64 text. The rating dialog is the only part
 * with state. Its never button sets the flag in modPreferences and saves it, so the rest of the
 * app can skip asking. The serialization and Base64 helpers are independent; calling Object2bytes
 * and then base64Encode turns an object into text.
 */
package com.jalreto.game.checkers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.jalreto.game.engine.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class modCommon {
	public static void Log_d(String s) {
		Log.d("Checkers", s);
	}

	public static String getAppVersion(Context context) {
		return Utils.getAppVersion(context);
	}

	public static void showAbout(Context context) {
		// The version name fills the placeholder in about_text; it is empty when the package
		// lookup fails.
		new AlertDialog.Builder(context).setTitle(R.string.about_title)
				.setMessage(context.getString(R.string.about_text, getAppVersion(context)))
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * Noter maintenant ouvre la page du jeu dans la boutique ; jamais ne redemande plus.
	 */
	public static void showAsk4Rate(final Context context) {
		new AlertDialog.Builder(context).setTitle(R.string.rate_title).setMessage(R.string.rate_text)
				.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(context.getString(R.string.market_details, context.getPackageName()))));
					}
				}).setNeutralButton(R.string.rate_later, null)
				.setNegativeButton(R.string.rate_never, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						modPreferences.prefAsk4RateNeverAskAgain = true;
						// savePreferences writes all three values from memory, so they must have
						// been loaded before, or the stored counters are overwritten.
						modPreferences.savePreferences(context);
					}
				}).show();
	}

	public static void showSorry(Context context) {
		new AlertDialog.Builder(context).setTitle(R.string.sorry_title).setMessage(R.string.sorry_text)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static byte[] Object2bytes(Object o) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The object must be Serializable; otherwise the IOException thrown is rethrown
			// unchecked.
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(o);
			// Closing flushes the stream, so toByteArray holds the complete bytes.
			oos.close();
			return bos.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static String base64Encode(byte[] data) {
		// DEFAULT wraps the output into lines and pads it; base64Decode with the same flag reads
		// it back.
		return Base64.encodeToString(data, Base64.DEFAULT);
	}

	public static byte[] base64Decode(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
