/*
 * Holds two public int counters, big_no_prise and small_no_prise, with no logic.
 */
package com.jalreto.game.checkers.objects;

public class DrawCounter {
    public int big_no_prise;
    public int small_no_prise;
}
