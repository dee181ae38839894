/*
 * Builds the exit-confirmation overlay: a title, a panel bitmap and a column of text buttons.
 * Their presses call undo, exit or cancel_exit on the owning CheckerGameStage. Passing noundo as
 * true omits the undo button and leaves it null.
 */
package com.jalreto.game.checkers.objects;

import android.graphics.Bitmap;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.stages.CheckerGameStage;
import com.jalreto.game.engine.Game;

public class ExitGameConfirm {

    BtnTxt quit_game;
    Bitmap bg;
    CheckerGameStage stage;
    TitleTxt t;
    BtnTxt undo;
    BtnTxt cancel;

    public ExitGameConfirm(CheckerGameStage stage, boolean noundo) {
        this.stage = stage;
        int x = Game.getBufferWidth() / 2;
        t = new TitleTxt(R.string.exit_game, x, Game.isHD() ? 210 : 140);
        bg = Game.getBitmap(2);

        int minW = Game.isHD()?270:180;
        int minH = Game.isHD()?45:30;

        if (!noundo) {
            undo = new BtnTxt(R.string.undo, x, 0, minW, minH) {
                @Override
                protected void onPress() {
                    App.btnPress();
                    ExitGameConfirm.this.stage.undo();
                }
            };
        }

        quit_game = new BtnTxt(R.string.quit_game, x, 0, minW, minH) {
            @Override
            protected void onPress() {
                App.btnPress();
                ExitGameConfirm.this.stage.exit();
            }
        };

        cancel = new BtnTxt(R.string.word_cancel, x, 0, minW, minH) {
            @Override
            protected void onPress() {
                App.btnPress();
                ExitGameConfirm.this.stage.cancel_exit();
            }
        };

        // Buttons are stacked from y 360 (HD) or 240, in steps of 60 or 40. Without undo, quit
        // takes the first slot: in SD, quit is at 240 and cancel at 280. With undo, undo is at
        // 240, quit at 280 and cancel at 320.
        int diffY = Game.isHD() ? 60 : 40;

        int y = Game.isHD() ? 360 : 240;
        if (!noundo) {
            undo.setY(y);
            y += diffY;
        }
        quit_game.setY(y);
        y += diffY;
        cancel.setY(y);

    }

    public void onRender() {
        Game.drawBitmap(bg,0, Game.isHD() ? 120 : 80);
        t.onRender();
        if (cancel != null)
            cancel.onRender();
        if (quit_game != null)
            quit_game.onRender();

        if (undo != null)
            undo.onRender();

    }

    /**
     * Forwards input to each existing button. The null checks cover the undo button, which is
     * absent when noundo was true.
     */
    public void onAction() {
        if (cancel != null)
            cancel.onAction();
        if (quit_game != null)
            quit_game.onAction();

        if (undo != null)
            undo.onAction();
    }
}
