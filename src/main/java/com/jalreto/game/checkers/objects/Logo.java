/*
 * Returns bitmap 6, or 7 when the french_user string is exactly "Oui". getHeight gives half of
 * that bitmap's height, matching the half scale GraphDames draws it at.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;

public class Logo {


    public static Bitmap get() {

        int res = 6;

        if(Game.getResString(R.string.french_user).equals("Oui")) {
            res = 7;
        }


        return Game.getBitmap(res);
    }

    public static int getHeight() {
        return get().getHeight() / 2;
    }

}
