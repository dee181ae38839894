/*
 * Settings screen for rules and board size. Three Checkboxes mirror the long_dames, oblige_prendre
 * and prend_arriere values of Rules, and three RadioBoxes mirror DamesSize, each with a Txt label
 * to its right. A start button calls menuStage.action(0). Controls start from the current
 * settings, and onAction writes each toggle straight back, so there is no separate save step.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.params.DamesSize;
import com.jalreto.game.checkers.params.Rules;
import com.jalreto.game.checkers.stages.MenuStage;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.IGameEvents;

public class ParamsGameObject implements IGameEvents {

    BtnTxt startBtn;
    Checkbox long_dames;
    Checkbox must_take_checkbox;
    Checkbox take_rev;
    Checkbox size6x6;
    Checkbox size8x8;
    Checkbox size10x10;

    Txt long_moves_for_queen_label;
    Txt must_take_label;
    Txt take_backward_label;
    Txt size_6x6_label;
    Txt size_8x8_label;
    Txt size_10x10_label;

    int x0 = Game.getBufferWidth()/3;
    int x1 = Game.getBufferWidth()*2/3;
    /**
     * startY is the top of the first row: 60 in HD, 40 otherwise. h (22 or 15) places each label
     * that far below its control's y.
     */
    int startY = Game.isHD() ? 60 : 40;
    int h = Game.isHD() ? 22 : 15;

    MenuStage menuStage;

    int middle;
    public ParamsGameObject(MenuStage menuStage) {

        this.menuStage = menuStage;
        int x_checkbox = Game.isHD() ? 75 : 50;
        // Labels start at the horizontal centre plus 30 (HD) or 20.
        this.middle =  (Game.getBufferWidth()/2) + (Game.isHD() ? 30 : 20);
        int y1 = startY;
        int diffY = Game.isHD() ? 60 : 40;
        int size = Game.isHD() ? 45 : 30;

        // The start button is centred at y 480 (HD) or 320, below the last row.
        startBtn = new BtnTxt( R.string.start, (Game.getBufferWidth()/2), (Game.isHD() ? 480 : 320)) {
            @Override
            protected void onPress() {
                App.btnPress();
                ParamsGameObject.this.menuStage.action(0);
            }
        };

        Rules r = Rules.get();
        long_dames = new Checkbox();
        long_dames.padding(10);
        long_dames.set(x_checkbox,y1);
        long_dames.resize(size);
        long_dames.value = r.long_dames();

        // The first gap is 1.5 rows, and the compound assignment truncates back to int. This gives
        // SD rows at 40, 100, 140, 180, 220 and 260, and HD rows at 60, 150, 210, 270, 330 and
        // 390.
        y1 += diffY*1.5;
        must_take_checkbox = new Checkbox();
        must_take_checkbox.padding(10);
        must_take_checkbox.set(x_checkbox,y1);
        must_take_checkbox.resize(size);
        must_take_checkbox.value = r.oblige_prendre();

        y1 += diffY;
        take_rev = new Checkbox();
        take_rev.padding(10);
        take_rev.set(x_checkbox,y1);
        take_rev.resize(size);
        take_rev.value = r.prend_arriere();

        y1 += diffY;
        DamesSize ds = DamesSize.get();
        size6x6 = new RadioBox();
        size6x6.padding(10);
        size6x6.set(x_checkbox,y1);
        size6x6.resize(size);
        // Only the radio box matching the current DamesSize.x starts checked. A size other than 6,
        // 8 or 10 leaves none checked.
        size6x6.value = ds.x==6;

        y1 += diffY;
        size8x8 = new RadioBox();
        size8x8.set(x_checkbox,y1);
        size8x8.resize(size);
        size8x8.padding(10);
        size8x8.value = ds.x==8;

        y1 += diffY;
        size10x10 = new RadioBox();
        size10x10.set(x_checkbox,y1);
        size10x10.resize(size);
        size10x10.padding(10);
        size10x10.value = ds.x==10;


        long_moves_for_queen_label = new Txt(Game.getResString(R.string.long_moves_for_queen), middle, long_dames.y+h);

        // Under the "ja" language resource, this label gets a smaller text size: 18 in HD, 14
        // otherwise.
        if(Game.getResString(R.string.gfxlang).equals("ja")) {
            long_moves_for_queen_label.setTextSize(Game.isHD() ? 18 : 14);
        }

        must_take_label = new Txt(Game.getResString(R.string.must_take), middle, must_take_checkbox.y+h);
        take_backward_label = new Txt(Game.getResString(R.string.take_backward), middle, take_rev.y+h);
        // Under the "it" language resource, the take-backward label gets text size 24 in HD, 16
        // otherwise.
        if(Game.getResString(R.string.gfxlang).equals("it")) {
            take_backward_label.setTextSize(Game.isHD() ? 24 : 16);
        }
        size_6x6_label = new Txt("6x6", middle, size6x6.y+h);
        size_8x8_label = new Txt("8x8", middle, size8x8.y+h);
        size_10x10_label = new Txt("10x10", middle, size10x10.y+h);
    }

    @Override
    public void onRender() {

        startBtn.onRender();

        long_dames.onRender();
        long_moves_for_queen_label.onRender();

        must_take_checkbox.onRender();
        must_take_label.onRender();

        take_rev.onRender();
        take_backward_label.onRender();

        size6x6.onRender();
        size_6x6_label.onRender();

        size8x8.onRender();
        size_8x8_label.onRender();

        size10x10.onRender();
        size_10x10_label.onRender();
    }

    @Override
    public void onAction() {

        // The start button is polled before any setting toggles in the same pass.
        startBtn.onAction();

        // Each checkbox click plays the button sound, flips the box's value and writes it to Rules
        // immediately.
        if(take_rev.onClick()) {
            App.btnPress();
            take_rev.value = ! take_rev.value;
            Rules.get().prend_arriere(take_rev.value);
        }

        if(must_take_checkbox.onClick()) {
            App.btnPress();
            must_take_checkbox.value = ! must_take_checkbox.value;
            Rules.get().oblige_prendre(must_take_checkbox.value);
        }

        if(long_dames.onClick()) {
            App.btnPress();
            long_dames.value = ! long_dames.value;
            Rules.get().long_dames(long_dames.value);
        }

        // Clicking the size that is already checked does nothing. Otherwise, DamesSize is set (6
        // with 2, 8 with 3, 10 with 4) and the clicked box becomes the only checked one.
        if(size6x6.onClick()) {
            if( ! size6x6.value) {
                App.btnPress();
                DamesSize.get().set(6, 2);
                size6x6.value = true;
                size8x8.value = false;
                size10x10.value = false;
            }
        }


        if(size8x8.onClick()) {
            if( ! size8x8.value) {
                App.btnPress();
                DamesSize.get().set(8, 3);
                size6x6.value = false;
                size8x8.value = true;
                size10x10.value = false;
            }
        }

        if(size10x10.onClick()) {
            if( ! size10x10.value) {
                App.btnPress();
                DamesSize.get().set(10, 4);
                size6x6.value = false;
                size8x8.value = false;
                size10x10.value = true;
            }
        }
    }


}
