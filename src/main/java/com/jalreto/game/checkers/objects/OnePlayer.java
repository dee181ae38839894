/*
 * Popup for a one-player game: a difficulty title with a LvlSelecteur, then a who-plays-first
 * title with two buttons in an HBox. Either button records on App.onePlayerStage which side the
 * computer plays, then switches to OnePlayerStage. onAction and onRender forward to the selector
 * and the button row.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.checkers.App;
import com.jalreto.game.checkers.R;
import com.jalreto.game.checkers.stages.AllStages;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.IGameEvents;
import com.jalreto.game.engine.objects.Button;
import com.jalreto.game.engine.objects.HBox;
import com.jalreto.game.gamelib.TwoTeamsE;

/**
 * Popup pour choisir qui commence une partie à 1 joueur.
 */
public class OnePlayer implements IGameEvents{

    TitleTxt players_label;
    TitleTxt lvl_label;
    /**
     * Created in a field initializer, so it exists before the constructor body runs. It is placed
     * at y 180 (HD) or 120, between the difficulty title and the button row.
     */
    LvlSelecteur lvlSelecteur = new LvlSelecteur(Game.isHD() ? 180 : 120);
    HBox hbox2;

    public OnePlayer() {

        Button humain = new Button(103, 104, 0, 0) {
            @Override
            protected void onPress() {
                App.btnPress();
                OnePlayer.this.start(true);
            }
        };

        Button android = new Button(95, 96, 0, 0) {
            @Override
            protected void onPress() {
                App.btnPress();
                OnePlayer.this.start(false);
            }
        };
        final int x = Game.getBufferWidth() / 2;
        int y_player_label = Game.isHD() ? 330 : 220;
        players_label = new TitleTxt(R.string.who_play_first, x, y_player_label);

        int y_lvl_label = Game.isHD() ? 120 : 80;
        lvl_label = new TitleTxt(R.string.difficulty, x, y_lvl_label);

        hbox2 = new HBox();
        hbox2.setY(Game.isHD() ? 360 : 240);
        hbox2.setX(Game.isHD() ? 105 : 70);
        hbox2.noBorder();
        // The width is the buffer width minus the left margin on both sides, which centres the
        // row: for example, 480 - 2 × 70 = 340.
        hbox2.setW((int) (Game.getBufferWidth() - (hbox2.x * 2)));
        hbox2.add(humain).add(android);
        hbox2.align();
    }

    /**
     * Commence une partie où un des acteurs sera l'ordinateur
     *
     * @param first_player
     *            Le premier joueur est humain
     */
    private void start(boolean first_player) {
        // If the human plays first, the computer gets Black; otherwise the computer gets White. In
        // both cases the computer's side is set before the stage switch.
        if (first_player) {
            App.onePlayerStage.setIaPlayer(TwoTeamsE.Black);
            App.setStage(AllStages.OnePlayerStage);
        }
        else {
            App.onePlayerStage.setIaPlayer(TwoTeamsE.White);
            App.setStage(AllStages.OnePlayerStage);
        }
    }


    @Override
    public void onAction() {
        lvlSelecteur.onAction();
        hbox2.onAction();
    }

    @Override
    public void onRender() {
        lvl_label.onRender();
        players_label.onRender();
        lvlSelecteur.onRender();
        hbox2.onRender();
    }

}
