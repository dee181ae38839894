/*
 * Per-level record of games, wins, draws and losses, plus the best time, owned by a PersonalStats.
 * Every setter, every increment and every improved best time calls the owner's save, so each
 * change is written out at once.
 */
package com.jalreto.game.checkers.stats;

import java.io.Serializable;

public class LvlStats implements Serializable
{
    private int nbrGames;
    private int nbrWin;
    private int nbrDraw;
    private int nbrLose;
    private long best;
    
    /**
     * Back-reference to the owner; it is serialized together with this object as part of the
     * owner's graph.
     */
    private PersonalStats personal;
    
    public LvlStats(PersonalStats personal)
    {
        this.personal = personal;
        //We put here the maximum supposed value
        this.best = Long.MAX_VALUE;
    }
    
    public int getNbrGames()
    {
        return nbrGames;
    }

    public long getBest()
    {
        return best;
    }

    public int getNbrLose()
    {
        return nbrLose;
    }
    
    public int getNbrWin()
    {
        return nbrWin;
    }
    
    public int getNbrDraw()
    {
        return nbrDraw;
    }
    
    public void setNbrWin(int n)
    {
        nbrWin = n;
        personal.save();
    }
    
    public void setNbrLose(int n)
    {
        nbrLose = n;
        personal.save();
    }
    
    public void setNbrGames(int n)
    {
        nbrGames = n;
        personal.save();
    }
    
    public void setNbrDraw(int n)
    {
        nbrDraw = n;
        personal.save();
    }
    

    public void incrGame()
    {
        setNbrGames(nbrGames +1);
    }
    
    public void incrLose()
    {
        setNbrLose(nbrLose +1);
    }
    
    public void incrWin()
    {
        setNbrWin(nbrWin +1);
    }
    
    public void incrDraw()
    {
        setNbrDraw(nbrDraw +1);
    }
    
    /**
     * Keeps the minimum. Because best starts at Long.MAX_VALUE, the first smaller time is
     * recorded: with best 90000, adding 75000 stores it and saves, while adding 80000 later
     * changes nothing and does not save.
     */
    public void addTime(long t)
    {
        if(t<best)
        {
            best = t;
            personal.save();
        }
    }

}
