/*
 * Lazily created singleton holding one LvlStats per Lvls value, stored as Java-serialized bytes,
 * base64-encoded, in the "stats" SharedPreferences under key "stats". get() first tries to restore
 * the stored object and falls back to a fresh one. LvlStats changes call save, which rewrites the
 * whole object each time. reset swaps in an empty instance and stores it.
 */
package com.jalreto.game.checkers.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.checkers.params.Lvls;
import com.jalreto.game.engine.Game;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public class PersonalStats implements Serializable
{
    private LvlStats[] tab ;
    
    private static PersonalStats instance = null;

    
    private PersonalStats()
    {
        tab = new LvlStats[Lvls.values().length];
    }

    /**
     * Slots stay null until a level is asked for, so a freshly restored or new instance fills in
     * lazily; i outside 0..length-1 throws ArrayIndexOutOfBoundsException.
     */
    public LvlStats getLvlStats(int i)
    {
        if (tab[i] == null)
        {
            tab[i] = new LvlStats(this);
        }
        return tab[i];
    }
    
    public static PersonalStats get()
    {

        if(instance==null)
        {
            try
            {
               // Any decoding or deserialization exception is caught and printed, leaving instance
               // null so the fresh-object branch below runs.
               instance = repairFromPref(Game.getContext());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            
            if(instance==null)
            {
                instance = new PersonalStats();
            }
            
        }
        return instance;
    }
    
    /**
     * Serializes the whole graph, including every LvlStats, and commit writes it synchronously
     * before returning.
     */
    public synchronized void save()
    {
        Context context = Game.getContext();
        byte[] data = modCommon.Object2bytes(this);
        
        SharedPreferences settings = context.getSharedPreferences("stats", 0);
        SharedPreferences.Editor editor = settings.edit();
        
        String text = modCommon.base64Encode(data);
        
        editor.putString("stats", text );
        editor.commit();
    }
    
    private static synchronized PersonalStats repairFromPref(Context context) throws StreamCorruptedException, IOException, ClassNotFoundException
    {
            
        SharedPreferences settings = context.getSharedPreferences("stats", 0);
        String b64Str = settings.getString("stats", "");
        
        if(b64Str == "")
        {
            return null;
        }
        
        byte [] data = modCommon.base64Decode(b64Str);
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Java serialization keeps shared references, so the restored LvlStats entries point back
        // at this restored instance and their saves write it.
        PersonalStats x = (PersonalStats) ois.readObject();
        ois.close();bais.close();
        return x;
    }
    
    /**
     * Replaces the singleton and saves at once, overwriting the stored statistics with an empty
     * table.
     */
    public static void reset()
    {
        instance = new PersonalStats();
        instance.save();
    }

}
