/*
 * Holds the appearance values for normal, queen and selected pieces of both colours, plus the
 * model number, as one lazily built instance persisted through InMemory. On reload, only the
 * stored model number is kept: get copies the matching entry of Boards.pions in through set, which
 * saves. A missing entry leaves the model at 0, and any exception falls back to the marble pieces.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.objects.Boards;
import com.jalreto.game.checkers.objects.DamierTheme;
import com.jalreto.game.engine.Game;

import java.io.Serializable;

public class PionsConf extends InMemory<PionsConf> implements Serializable {
	private static PionsConf instance;

	
	protected String key()
	{
		return "PionConf";
	}
	
	public int white;
	public int white_selected;
	public int white_queen;
	public int white_queen_selected;
	public int black;
	public int black_queen_selected;
	public int black_queen;
	public int black_selected;
	public int selection;
	public int canMove;
	
	public int modele_damier;
	

	public void PionsConf() {
		modCommon.Log_d("creation d'un pionConf");
	}
	
	@Override
	public boolean equals(Object o)
	{
		PionsConf p = (PionsConf)o;
		// Only the model number is compared, so two instances with different colours but the same
		// model count as equal.
		return p.modele_damier == this.modele_damier;
	}

	public synchronized static PionsConf get() {
		if (instance == null) {
			try {
				instance = new PionsConf();
				PionsConf stored = instance.repairFromPref(Game.getContext());
				if (stored != null)
					instance.modele_damier = stored.modele_damier;
				
				instance.set(Boards.pions[instance.modele_damier]);
				
			} catch (Exception e) {
				e.printStackTrace();
				// Unreadable stored data: the marble set is copied in and saved over it.
				instance.set(Boards.pions_marbre);
			}
			if (instance == null) {
				instance = Boards.pions_marbre;
			}
		}
		return instance;
	}

	public synchronized void set(DamierTheme dt)
	{
		set(dt.pc);
	}

	
	
	/**
	 * Copies all eleven fields from pc. Taking pc from Boards.pions[3] sets modele_damier to 3,
	 * which is what the next load reads back.
	 */
	public synchronized void set(PionsConf pc)
	{
		this.white = pc.white;
		this.white_selected = pc.white_selected;
		this.white_queen = pc.white_queen;
		this.white_queen_selected = pc.white_queen_selected;
		this.black = pc.black;
		this.black_queen_selected = pc.black_queen_selected;
		this.black_queen = pc.black_queen;
		this.black_selected = pc.black_selected;
		this.selection = pc.selection;
		this.canMove = pc.canMove;
		this.modele_damier = pc.modele_damier;
		
		
		
		modCommon.Log_d("pions : " + modele_damier);
		save(this);
	}
}
