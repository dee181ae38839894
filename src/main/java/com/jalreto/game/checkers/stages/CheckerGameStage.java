/*
 * Declares reset, undo, exit and cancel_exit, the commands a game stage must answer.
 */
package com.jalreto.game.checkers.stages;

public interface CheckerGameStage {
	public void reset();
	public void undo();
	public void exit();
	public void cancel_exit();
}
