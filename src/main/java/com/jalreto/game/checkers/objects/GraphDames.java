/*
 * Draws the checkers board. The constructor loads border, square and optional background bitmaps,
 * scales the two square bitmaps to the cell size and orders them by the Rules reverse flags.
 * onRender draws the half-scale logo (unless hideLogo was called), then the background, then the
 * num × num grid below the top border. onRenderCadre draws the four borders around that grid
 * separately.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

/**
 * Affichage du damier.
 */
public class GraphDames {
    int num;
    int size;

    Bitmap[] board;

    Paint paint;
    Matrix logoMatrix;

    Bitmap bg;

    Bitmap logo;
    boolean logoHidden;

    int original_size;
    Bitmap borderLeft;
    Bitmap borderRight;
    Bitmap borderTop;
    Bitmap borderBottom;

    /**
     * Constructeur du Damier.
     */
    public GraphDames(DamierConf d, DamesSize size) {

        this.borderLeft = Game.loadBitmap(d.borderLeft);
        this.borderRight = Game.loadBitmap(d.borderRight);
        this.borderTop = Game.loadBitmap(d.borderTop);
        this.borderBottom = Game.loadBitmap(d.borderBottom);

        modCommon.Log_d("Damier : " + d.modele_damier);

        if(d.hasBg) {
            this.bg = Game.loadBitmap(d.bg);
            modCommon.Log_d("Has a background");
        }


        this.logo = Logo.get();

        // Cell size is the buffer width divided by the board dimension using integer division: for
        // example, 480 / 8 = 60 and 480 / 10 = 48.
        this.size = Game.getBufferWidth() / size.x;
        this.num = size.x;

        Bitmap b_noirs = Game.loadBitmap(d.black);
        Bitmap b_blancs = Game.loadBitmap(d.white);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
        this.original_size = b_noirs.getHeight();

        Matrix matrix = new Matrix();
        // The scale goes from the dark square's height to the cell size, for example 60 / 120 =
        // 0.5. Both square bitmaps are resampled once here, so onRender draws them without
        // scaling.
        float s = (float) this.size / this.original_size;
        matrix.preScale(s, s);
        modCommon.Log_d("s=" + s);
        modCommon.Log_d("b_noir=" + b_noirs.getHeight());
        b_noirs = Bitmap.createBitmap(b_noirs, 0, 0, b_noirs.getWidth(), b_noirs.getHeight(), matrix,
                false);
        b_blancs = Bitmap.createBitmap(b_blancs, 0, 0, b_blancs.getWidth(), b_blancs.getHeight(),
                matrix, false);

        // Analytics failures are caught and printed so they never stop the board from being built.
        try {
            GoogleAnalytics.trackAndDispatch("Checker/Damier/"+DamierConf.get().modele_damier);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Inverser un seul axe inverse l'alternance des cases
        Rules r = Rules.get();
        if(r.reverseX == r.reverseY)
            board = new Bitmap[] { b_noirs, b_blancs };
        else
            board = new Bitmap[] { b_blancs, b_noirs };
    }

    public void onRender() {

        if (logoMatrix == null) {
            logoMatrix = new Matrix();
            // Centres the logo drawn at half scale: a 480 buffer and a 400-wide logo give a margin
            // of (480 - 200) / 2 = 140.
            int marginLogo = ((Game.getBufferWidth()-(logo.getWidth() / 2)) / 2);
            logoMatrix.preScale(0.5f, 0.5f);
            logoMatrix.postTranslate(marginLogo, 0);
        }

        if(!logoHidden)
            Game.drawBitmap(logo, logoMatrix, paint);

        // The grid top is the half-scale logo height plus the top border height, which is where
        // onRenderCadre starts the side borders.
        int logoH = logo.getHeight() / 2 + this.borderTop.getHeight();

        if(bg != null) {
            Matrix m2 = new Matrix();
            // Scales the background so that a 480-pixel-wide image fills the buffer width.
            float s = Game.getBufferWidth() / 480.0f;
            m2.preScale(s, s);
            m2.postTranslate(0, logoH);
            Game.drawBitmap(this.bg, m2, paint);
            m2.reset();
        }

        for (int x = 0; x < this.num; x++) {
            for (int y = 0; y < this.num; y++) {
                // (x + y) % 2 alternates the two bitmaps like a chessboard, and cell (0,0) always
                // uses board[0].
                Bitmap b = board[(x + y) % 2];
                Game.drawBitmap(b, this.size * x, this.size * y + logoH, paint);
            }
        }
    }

    public void onRenderCadre() {
        int bth = this.borderTop.getHeight();
        int logoH = logo.getHeight() / 2;
        Game.drawBitmap(this.borderTop,0, logoH, paint);
        Game.drawBitmap(this.borderLeft,0, logoH+bth, paint);
        Game.drawBitmap(this.borderRight,Game.getBufferWidth()-this.borderRight.getWidth(), logoH+bth , paint);
        // The bottom border is placed one buffer width below the grid top, so it meets the grid
        // edge only when num × size equals that width.
        Game.drawBitmap(this.borderBottom,0, Game.getBufferWidth()+logoH+bth, paint);

    }

    public void hideLogo() {
        logoHidden = true;
    }

}
