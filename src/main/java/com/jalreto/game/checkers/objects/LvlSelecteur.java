/*
 * Difficulty picker: back and next buttons sit around a label in an HBox at the given y. They
 * cycle through Lvls and save each choice through LvlControler.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.params.LvlControler;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.engine.IGameEvents;
import com.jalreto.game.engine.objects.Button;
import com.jalreto.game.engine.objects.HBox;

/**
 * Permet de choisir la difficulté
 */
public class LvlSelecteur implements IGameEvents {

    Lvls lvl;
    Txt label;
    HBox hbox;

    public boolean selected;

    public LvlSelecteur(int y) {

        this.lvl = LvlControler.get().lvl;

        Button next = new Button(109, 110, 0, 0) {
            @Override
            protected void onPress() {
                App.btnPress();
                LvlSelecteur.this.next();
            }
        };
        // The label must exist before setLbl fills it with the current level's text.
        this.label = new Txt("", 0, 0);
        setLbl();

        Button back = new Button(97, 98, 0, 0) {
            @Override
            protected void onPress() {
                App.btnPress();
                LvlSelecteur.this.prev();
            }
        };

        this.hbox = new HBox();
        hbox.y = y;
        hbox.add(back).add(label).add(next);
        hbox.align();
    }

    /**
     * Steps d places with wraparound. Adding len keeps the sum non-negative for d ≥ -len: with 3
     * levels, ordinal 0 and d = -1, (0 + 3 - 1) % 3 = 2. onAction clears selected before
     * forwarding input, so selected reads true only after a change in the current pass.
     */
    public void dec(int d) {
        selected = true;
        Lvls values[] = Lvls.values();
        int len = values.length;
        int index = ((lvl.ordinal() + len) + d) % len;
        lvl = values[index];
        LvlControler.get().lvlset(lvl);
        setLbl();
    }

    private void setLbl() {
        label.setText(lvl.toUserString());
    }

    public void prev() {
        dec(-1);
    }

    public void next() {
        dec(1);
    }

    @Override
    public void onAction() {
        selected = false;
        hbox.onAction();
    }

    @Override
    public void onRender() {
        hbox.onRender();

    }
}
