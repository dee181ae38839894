/*
 * Names the game's stages; num() gives each a one-based number, so MenuStage is 1.
 */
package com.jalreto.game.checkers.stages;

public enum AllStages
{
	MenuStage, OnePlayerStage, TwoPlayersStage, StageHighScores;

	public int num()
	{
		return ordinal() + 1;
	}
}
