/*
 * Draws a 2×2 preview of a board theme for a carousel: two light and two dark squares, one pawn of
 * each colour on the dark ones, and an optional background. The constructor loads every bitmap
 * from a matching PionsConf/DamierConf pair. set(size) fixes the square size and scale. onRender
 * combines each square's local placement with the carousel's matrix. getWidth and getHeight report
 * the 2×2 footprint, and the selected flag adds an outline when a background is present.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.checkers.params.DamierConf;
import com.jalreto.game.checkers.params.PionsConf;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.objects.caroussel.Carouselable;

public class DamierTheme implements Carouselable {

    public PionsConf pc;
    public DamierConf dc;

    Bitmap white_case;
    Bitmap black_case;
    Bitmap white_pawn;
    Bitmap black_pawn;

    float scale;
    int size;

    Paint paint;
    public boolean selected;

    Bitmap bg;


    /**
     * Charge un theme
     */
    public DamierTheme(PionsConf pc, DamierConf dc) {
        this.pc = pc;
        this.dc = dc;
        this.white_case = Game.loadBitmap(dc.white);
        this.black_case = Game.loadBitmap(dc.black);
        this.white_pawn = Game.loadBitmap(pc.white);
        this.black_pawn = Game.loadBitmap(pc.black);

        // The pawn and board configs must name the same model under !=. A mismatch aborts
        // construction with a RuntimeException, after the four bitmaps are already loaded.
        if(pc.modele_damier != dc.modele_damier) {
            throw new RuntimeException();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        if(dc.hasBg) {
            bg = Game.loadBitmap(dc.bg);
        }

    }

    /**
     * Must run before onRender, since scale and size start at 0. scale maps the light square's
     * pixel height onto size: for example, size 60 with a 120-pixel square gives 0.5. With no
     * light square bitmap, both values stay unchanged.
     */
    public void set(int size) {
        if (this.white_case != null) {
            scale = (float)size / this.white_case.getHeight();
            this.size = size;
        }
    }

    @Override
    public void onRender(Matrix matrix) {

        if (this.white_pawn != null) {
            if (this.black_pawn != null) {
                if (this.white_case != null) {
                    if (this.black_case != null) {
                        if (this.white_pawn != null) {
                            // m holds the local placement. m1 is rebuilt for each draw with m
                            // applied first and the caller's matrix after it, so each square lands
                            // at its offset inside the carousel frame.
                            Matrix m = new Matrix();
                            m.preScale(scale, scale);

                            Matrix m1 = new Matrix();

                            if (bg != null) {
                                Matrix tr = new Matrix();
                                tr.preScale(scale/3, scale/3);
                                tr.postTranslate(0, -size);
                                m1.preConcat(tr);
                                m1.postConcat(matrix);
                                Game.drawBitmap(bg, m1, paint);
                                m1.reset();
                            }

                            m1.preConcat(m);
                            m1.postConcat(matrix);
                            Game.drawBitmap(this.white_case, m1, paint);

                            // Offsets accumulate on m: (0,-size) for the dark square with the
                            // white pawn, then (size,0) for the dark square with the black pawn,
                            // then (size,-size) for the last light square. This forms two rows
                            // spanning y = -size to y = size.
                            m.postTranslate(0, -size);
                            m1.reset();

                            m1.preConcat(m);
                            m1.postConcat(matrix);
                            Game.drawBitmap(this.black_case, m1, paint);
                            Game.drawBitmap(this.white_pawn, m1, paint);

                            m.postTranslate(size, size);
                            m1.reset();

                            m1.preConcat(m);
                            m1.postConcat(matrix);
                            Game.drawBitmap(this.black_case, m1, paint);
                            Game.drawBitmap(this.black_pawn, m1, paint);

                            m.postTranslate(0, -size);
                            m1.reset();

                            m1.preConcat(m);
                            m1.postConcat(matrix);
                            Game.drawBitmap(this.white_case, m1, paint);

                            // This is a closed outline of the 2×2 block in local units, with the
                            // last point repeating the first, mapped through the caller's matrix.
                            // The loop draws four segments, at i = 0, 2, 4 and 6.
                            float[] points1 = new float[] {
                                    0, -size, 2 * size, -size, 2 * size, size, 0, size, 0, -size
                            };

                            matrix.mapPoints(points1);

                            if (bg != null) {
                                if(selected) {
                                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                                    paint.setStrokeWidth(3f);
                                    for (int i=0; i<points1.length-3; i=i+2) {
                                        Game.drawLine((int) points1[i],
                                            (int) points1[i + 1],
                                            (int) points1[i + 2],
                                            (int) points1[i + 3], paint);
                                    }
                                }
                                m1.reset();
                            }


                        }
                    }
                }
            }
        }
    }

    @Override
    public int getWidth() {
        return size * 2;
    }

    @Override
    public int getHeight() {
        return size * 2;
    }

}
