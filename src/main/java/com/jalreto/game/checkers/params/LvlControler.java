/*
 * Keeps the selected difficulty as one lazily loaded instance that defaults to Beginner. It is
 * saved through InMemory whenever lvlset changes it.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.engine.Game;

import java.io.Serializable;

public class LvlControler extends InMemory<LvlControler> implements Serializable{
	private static LvlControler instance = null;
	public Lvls lvl;
	
	private LvlControler() {
		lvl = Lvls.Beginner;
		
	}
	
	
	
	protected String key()
	{
		return "Lvl";
	}
	
	public synchronized static LvlControler get() {
		if (instance == null) {
			try {
				instance = new LvlControler();
				instance = instance.repairFromPref(Game.getContext());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (instance == null) {
				instance = new LvlControler();
			}
		}
		// Runs on every call, so a loaded object whose lvl is null is repaired to Beginner.
		if(instance.lvl == null)
		{
			instance.lvl = Lvls.Beginner;
		}
		return instance;
	}
	
	public void lvlset(Lvls lvl)
	{	
		if(lvl == null)
		{
			throw new RuntimeException();
		}
		this.lvl = lvl;
		save(this);
	}

}
