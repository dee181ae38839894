/*
 * Holds one move record: the source and target squares and the mover's colour. pris and only_from
 * start at -1, and both dame flags start false.
 */
package com.jalreto.game.checkers.objects;

import com.jalreto.game.gamelib.TwoTeamsE;

public class Historique {
    int from;
    int to;
    int pris;
    TwoTeamsE color;
    boolean is_dame;
    boolean is_dame_pris;
    int only_from;

    public Historique(int from, int to, TwoTeamsE color) {
        this.from = from;
        this.to = to;
        this.pris = -1;
        this.color = color;
        this.is_dame = false;
        this.is_dame_pris = false;
        this.only_from = -1;
    }
}
