/*
 * Holds the board dimensions as one lazily loaded instance. set derives the square count from the
 * side length and saves once the instance exists. international and us apply a preset, and custom
 * restores the size held before the last preset.
 */
package com.jalreto.game.checkers.params;

import com.jalreto.game.engine.Game;

import java.io.Serializable;

public class DamesSize extends InMemory<DamesSize> implements Serializable {
	private static DamesSize instance;
	
	public int nlignes;
	public int x;
	public int y;
	public int n;
	
	@Override
	public String toString() {
		return x + "x" + y;
	}
	

	private DamesSize copy() {
		return new DamesSize(x, nlignes);
	}
	private DamesSize ex_rules;
	
	public void international()
	{
		// Remembers the current size so that custom can restore it: after international on an
		// 8-side board with 3 rows, custom brings back 8 and 3. Calling a preset twice overwrites
		// this memory.
		ex_rules = copy();
		set(10,4);
	}
	
	public void us()
	{
		ex_rules = copy();
		set(8,3);
	}
	public void custom()
	{
		if(ex_rules != null)
		{
			set(ex_rules.x,ex_rules.nlignes);
			ex_rules = null;
		}
	}
	
	private DamesSize(int size, int nlignes) {
		set(size,nlignes);
	}
	
	public synchronized void set(int size, int nlignes) {
		this.x = size;
		this.y = size;
		this.n = x * y;
		this.nlignes = nlignes;
		
		// Not while get() builds the instance, which would overwrite the stored size before
		// reading it.
		if (instance != null)
			save(this);	
	}
	

	protected String key()
	{
		return "DamesSize";
	}
	
	
	public synchronized static DamesSize get() {
		if (instance == null) {
			try {
				instance = new DamesSize(8,3).repairFromPref(Game.getContext());
				// Stored values out of range, such as a side of 12, fall back to 8 with 3 rows.
				// When nothing is stored, reading x on null throws, and the default is then set
				// below.
				if (instance.x <= 0 || instance.y <= 0 || instance.n <= 0 || instance.nlignes <= 0
						|| instance.x > 10 || instance.y > 10 || instance.n > 100 || instance.nlignes > 4) {
					instance = new DamesSize(8,3);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			if (instance == null) {
				instance = new DamesSize(8,3);
			}
		}
		return instance;
	}

}
