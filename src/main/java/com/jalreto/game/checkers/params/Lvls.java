/*
 * Lists the five difficulty levels and maps each one to its localized display text through string
 * resources.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.checkers.R;
import com.jalreto.game.engine.Game;

public enum Lvls
{
	Beginner, 
	Easy,
	Medium,
	Hard,
	Master;
	
	public String toUserString()
	{
		int idRes = 0;
		switch(this)
		{
		
		case Beginner : idRes = R.string.ia_beginner;break;
		case Easy : idRes = R.string.ia_easy;break;
		case Medium : idRes = R.string.ia_medium;break;
		case Hard : idRes = R.string.ia_hard;break;
		case Master : idRes = R.string.ia_master;break;
		
		}
		// Every enum value has a case, so the resource id passed here is never 0.
		return Game.getResString(idRes);
	}
}
