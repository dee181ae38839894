/*
 * Holds the rule flags prend_arriere, oblige_prendre and long_dames, all true by default, as one
 * lazily loaded instance. Each single-flag setter saves at once. international and us switch all
 * three flags together without saving, and remember the prior values so that custom can restore
 * them once.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.engine.Game;

import java.io.Serializable;

public class Rules  extends InMemory<Rules> implements Serializable{
	private static Rules instance;
	
	public boolean reverseX = true;
	public boolean reverseY = false;
	
	private boolean prend_arriere=true;
	private boolean oblige_prendre=true;
	private boolean long_dames=true;
	
	private Rules() {
		//Par défaut, true true true
		
	}
	public String toString()
	{
		// With all three flags true this gives "RulesTakeRevMustRevLongDames"; after us it gives
		// just "Rules".
		StringBuffer sb = new StringBuffer();
		sb.append("Rules");
		if(prend_arriere)
		{
			sb.append("TakeRev");
		}
		if(oblige_prendre)
		{
			sb.append("MustRev");
		}
		if(long_dames)
		{
			sb.append("LongDames");
		}
		return sb.toString();
	}
	
	private Rules copy() {
		Rules copy = new Rules();
		copy.prend_arriere = this.prend_arriere;
		copy.oblige_prendre = this.oblige_prendre;
		copy.long_dames = this.long_dames;
		return copy;
	}
	

	private Rules ex_rules;
	
	public void international()
	{
		ex_rules = copy();
		prend_arriere = true;
		oblige_prendre = true;
		long_dames=true;
	}
	
	public void us()
	{
		ex_rules = copy();
	
		prend_arriere = false;
		oblige_prendre = false;
		long_dames=false;
		
	}
	/**
	 * Does nothing unless a preset ran since the last restore. After us is applied to the
	 * defaults, it sets all three flags back to true.
	 */
	public void custom()
	{
		if(ex_rules != null)
		{
			prend_arriere = ex_rules.prend_arriere;
			oblige_prendre = ex_rules.oblige_prendre;
			long_dames = ex_rules.long_dames;
			ex_rules = null;
		}
	}
	
	protected String key()
	{
		return "Rules";
	}
	
	public boolean prend_arriere()
	{
		return prend_arriere;
	}
	
	public boolean oblige_prendre()
	{
		return oblige_prendre;
	}
	
	public boolean long_dames()
	{
		return long_dames;
	}
	
	public void long_dames(boolean l)
	{
		long_dames = l;
		save(this);
	}
	
	public void prend_arriere(boolean p)
	{
		prend_arriere = p;
		save(this);
	}
	
	public void oblige_prendre(boolean o)
	{
		oblige_prendre = o;
		save(this);
	}
	
	public static Rules get()
	{
		if(instance == null)
		{

			try
			{
				instance = new Rules();
				// A missing entry yields null, and any failure is caught; both cases end in new
				// defaults below.
				instance = instance.repairFromPref(Game.getContext());
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			if(instance == null)
			{
				instance = new Rules();
			}
		}
		return instance;
	}

}
