/*
 * Holds the board colours, borders and model number as one lazily built instance that is persisted
 * through InMemory. On load, only the stored model number is reused: get looks it up in
 * Boards.damiers and copies that theme's fields in with set, which also saves. Any failure while
 * loading falls back to the marble board, including a model index outside that table.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.objects.Boards;
import com.jalreto.game.checkers.objects.DamierTheme;
import com.jalreto.game.engine.Game;

import java.io.Serializable;

public class DamierConf extends InMemory<DamierConf> implements Serializable {
	private static DamierConf instance;

	
	protected String key()
	{
		return "DamierConf";
	}
	
	/**
	 * Changes the background only in memory, with no save call. A later set copies a whole
	 * configuration over it.
	 */
	public void setBg(int bg) {
		this.bg = bg;
		this.hasBg = true;
	}
	
	public int bg ;
	public int black ;
	public int white ;
	public int borderLeft ;
	public int borderRight ;
	public int borderTop ;
	public int borderBottom ;
	public int modele_damier ;
	public boolean hasBg = false;
	
	
	
	//deux damiers sont egaux s'ils ont le meme modele
	public boolean equals(Object o)
	{
		DamierConf d = (DamierConf)o;
		return d.modele_damier == this.modele_damier;
	}
	
	public DamierConf() {
		modCommon.Log_d("creation d'un damierConf");
	}

	
	public static DamierConf get()
	{
		if(instance == null)
		{
			try
			{
			instance = new DamierConf();
			DamierConf stored = instance.repairFromPref(Game.getContext());
			if (stored != null)
				instance.modele_damier = stored.modele_damier;
			
			// Stored colours are ignored here: with a stored model of 2, every field comes from
			// Boards.damiers[2] and is saved again.
			instance.set(Boards.damiers[instance.modele_damier]);
			}
			catch (Exception e) {
				e.printStackTrace();
				// Unreadable stored data: the marble set is copied in and saved over it.
				instance.set(Boards.damier_marbre);
			}
			if(instance == null)
			{
				instance = Boards.damier_marbre;
			}
		}
		return instance;
	}
	

	
	public void set(DamierTheme dt)
	{
		set(dt.dc);
	}

	
	public void set(DamierConf dc)
	{
		
		this.white = dc.white;
		this.black = dc.black;
		this.modele_damier = dc.modele_damier;
		this.borderLeft = dc.borderLeft;
		this.borderBottom = dc.borderBottom;
		this.borderTop = dc.borderTop;
		this.borderRight = dc.borderRight;
		this.bg = dc.bg;
		this.hasBg = dc.hasBg;
	
		modCommon.Log_d("damier : " + modele_damier);
		save(this);
	}
}
