/*
 * Holds the engine's global state. Stages draw through mCanvas into an off-screen buffer of fixed
 * size: 480x720 when the screen is at least 480 pixels wide, else 320x480. A View shows that
 * buffer scaled and centred, and turns touches into buffer coordinates. The class also keeps the
 * table of numbered stages. init runs first for each activity and clears the stages; stages are
 * then added and one is set. After that, frame, called by the activity's loop, feeds one touch,
 * runs the current stage's onAction then onRender, and asks for a redraw. In HD, bitmaps are
 * loaded 1.5 times larger, matching the larger buffer.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Le jeu : un tampon de taille fixe dans lequel les étapes dessinent, affiché à l'échelle de
 * l'écran, et la liste des étapes numérotées.
 */
public class Game {
	/**
	 * The activity given to init; every resource, asset and intent call goes through it.
	 */
	static Activity context;
	static View view;
	static Bitmap buffer;
	public static Canvas mCanvas;
	static int bufferWidth, bufferHeight;
	/**
	 * firstUse is true only when the launched flag had never been saved in the Game preferences.
	 */
	static boolean hd, firstUse;
	/**
	 * scale maps buffer pixels to screen pixels; init sets it from the display, and onSizeChanged
	 * replaces it using the view's size.
	 */
	static float density, scale;
	static boolean banner, square;
	static HashMap<Integer, GameStage> stages = new HashMap<Integer, GameStage>();
	static GameStage stage;
	static HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

	/**
	 * Prépare le tampon et la vue de l'activité qui démarre.
	 */
	static void init(Activity activity) {
		context = activity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		density = dm.density;
		// Example: a 1080-pixel-wide screen counts as HD, so the buffer is 480x720.
		hd = dm.widthPixels >= 480;
		bufferWidth = hd ? 480 : 320;
		bufferHeight = hd ? 720 : 480;
		scale = Math.min(dm.widthPixels / (float) bufferWidth, dm.heightPixels / (float) bufferHeight);
		buffer = Bitmap.createBitmap(bufferWidth, bufferHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(buffer);
		SharedPreferences settings = activity.getSharedPreferences("Game", 0);
		firstUse = !settings.getBoolean("launched", false);
		// The flag is written right after being read, so firstUse is false on every later init.
		settings.edit().putBoolean("launched", true).commit();
		// Stages from a previous activity are dropped, so they must be added again after init.
		stages.clear();
		stage = null;
		view = new View(activity) {
			final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			final Rect dst = new Rect();

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				// The smaller ratio keeps the whole buffer visible at its own aspect. For a
				// 1080x1920 view and a 480x720 buffer: min(2.25, 2.67) = 2.25, l = 0, t = (1920 -
				// 1620) / 2 = 150, so dst is (0, 150, 1080, 1770).
				scale = Math.min(w / (float) bufferWidth, h / (float) bufferHeight);
				int l = (int) ((w - bufferWidth * scale) / 2), t = (int) ((h - bufferHeight * scale) / 2);
				dst.set(l, t, w - l, h - t);
			}

			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawBitmap(buffer, null, dst, paint);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				// The inverse of the drawing transform: with the example above, a touch at screen
				// y = 300 gives (300 - 150) / 2.25 = 66 in the buffer.
				TouchScreen.add(e.getActionMasked(), (int) ((e.getX() - dst.left) / scale),
						(int) ((e.getY() - dst.top) / scale));
				return true;
			}
		};
	}

	/**
	 * Une image : une touche à traiter, l'action puis le rendu de l'étape courante.
	 */
	static void frame() {
		// One queued touch is consumed per frame, before the stage acts, so onAction sees it.
		TouchScreen.next();
		if (stage != null) {
			stage.onAction();
			stage.onRender();
		}
		// frame runs on the main thread, so invalidate can be called directly; Game.invalidate
		// uses postInvalidate instead, so it can be called from any thread.
		view.invalidate();
	}

	public static void addStage(int num, GameStage s) {
		stages.put(num, s);
	}

	public static void setStage(int num) {
		// num must have been added. The old stage's onLeave always runs first. The new stage's
		// onInitialize runs once, before its first onEnter. Setting the current stage again gives
		// it onLeave, then onEnter.
		GameStage s = stages.get(num);
		if (stage != null)
			stage.onLeave();
		if (!s.initialized) {
			s.initialized = true;
			s.onInitialize();
		}
		s.onEnter();
		stage = s;
	}

	static void terminate() {
		// Stages never entered get no onTerminate.
		for (GameStage s : stages.values())
			if (s.initialized)
				s.onTerminate();
	}

	public static Activity getContext() {
		return context;
	}

	public static boolean isHD() {
		return hd;
	}

	public static boolean isFirstUse() {
		return firstUse;
	}

	public static int getBufferWidth() {
		return bufferWidth;
	}

	public static int getBufferHeight() {
		return bufferHeight;
	}

	public static float getDensity() {
		return density;
	}

	/** Des dp en pixels de l'écran. */
	public static int dpi(float dp) {
		return (int) (dp * density);
	}

	/** Des pixels de l'écran en pixels du tampon. */
	public static int screenTobufferY(int y) {
		// Divides by the current scale only, without the offset of the centred picture.
		return (int) (y / scale);
	}

	public static String getResString(int id) {
		return context.getString(id);
	}

	/** Partagée et gardée : l'appelant ne doit pas la recycler. */
	public static Bitmap getBitmap(int n) {
		// Each number is loaded once, and all callers share the bitmap.
		Bitmap b = bitmaps.get(n);
		if (b == null) {
			b = loadBitmap(n);
			bitmaps.put(n, b);
		}
		return b;
	}

	/**
	 * Une copie neuve, par numéro (assets/gfx/n.png) ou par identifiant R.drawable, agrandie de
	 * moitié en HD.
	 */
	public static Bitmap loadBitmap(int n) {
		Bitmap b;
		// Android resource ids have a nonzero top byte, so those are decoded from R.drawable;
		// smaller numbers name gfx/n.png in the assets.
		if ((n & 0xFF000000) != 0) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			// Turns off density scaling so the bitmap keeps its file size; only the HD step below
			// enlarges it.
			o.inScaled = false;
			b = BitmapFactory.decodeResource(context.getResources(), n, o);
		} else {
			try {
				InputStream in = context.getAssets().open("gfx/" + n + ".png");
				b = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		if (hd)
			b = Bitmap.createScaledBitmap(b, b.getWidth() * 3 / 2, b.getHeight() * 3 / 2, true);
		return b;
	}

	public static void drawBitmap(Bitmap b) {
		mCanvas.drawBitmap(b, 0, 0, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y) {
		mCanvas.drawBitmap(b, x, y, null);
	}

	public static void drawBitmap(Bitmap b, float x, float y, Paint p) {
		mCanvas.drawBitmap(b, x, y, p);
	}

	public static void drawBitmap(Bitmap b, Matrix m, Paint p) {
		mCanvas.drawBitmap(b, m, p);
	}

	/** La partie (x, y, w, h) de l'image, à sa place. */
	public static void drawBitmapParcel(Bitmap b, int x, int y, int w, int h) {
		drawBitmapParcel(b, x, y, w, h, x, y, w, h);
	}

	/** La partie (sx, sy, sw, sh) de l'image dans le rectangle (dx, dy, dw, dh). */
	public static void drawBitmapParcel(Bitmap b, int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
		// Source and destination are given as x, y, width and height, then turned into Rect
		// corners.
		mCanvas.drawBitmap(b, new Rect(sx, sy, sx + sw, sy + sh), new Rect(dx, dy, dx + dw, dy + dh), null);
	}

	public static void drawText(String s, float x, float y, Paint p) {
		mCanvas.drawText(s, x, y, p);
	}

	public static void drawLine(int x1, int y1, int x2, int y2, Paint p) {
		mCanvas.drawLine(x1, y1, x2, y2, p);
	}

	public static void invalidate() {
		view.postInvalidate();
	}

	public static void showBanner() {
		banner = true;
	}

	public static void hideBanner() {
		banner = false;
	}

	public static void showSquare() {
		square = true;
	}

	public static void hideSquare() {
		square = false;
	}

	public static void showFacebookPage() {
		view("facebook_url", "");
	}

	public static void showMarketPublisher(String referrer) {
		view("market_publisher", referrer);
	}

	public static void showPrivacyPolicy() {
		view("privacy_policy_url", "");
	}

	/** Ouvre l'adresse donnée par la ressource texte de ce nom. */
	private static void view(String name, String suffix) {
		Context c = context;
		// The named string resource must exist in this package; suffix is appended to its text
		// unchanged.
		String url = c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
		c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + suffix)));
	}
}
