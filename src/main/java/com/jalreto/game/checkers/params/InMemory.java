/*
 * Persists a configuration object in three steps: it serializes the object to bytes,
 * base64-encodes them, and stores the text in a preferences file whose name and entry both come
 * from key(). repairFromPref reverses these steps with ObjectInputStream.
 */
package com.jalreto.game.checkers.params;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalreto.game.checkers.modCommon;
import com.jalreto.game.engine.Game;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;

public abstract class InMemory<T> {
	
	protected abstract String key();
	
	protected synchronized void save(T o) {
		
		Context context = Game.getContext();
		byte[] data = modCommon.Object2bytes(o);

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences settings = context.getSharedPreferences(key(), 0);
		SharedPreferences.Editor editor = settings.edit();
		
		//on encode en base64	
		String data64 = modCommon.base64Encode(data);
		
		//pour le passer dans une option
		editor.putString(key(), data64);
	    
		//commit	
		editor.commit();
	}
	
	@SuppressWarnings("unchecked")
	protected T repairFromPref(Context context) throws StreamCorruptedException, IOException, ClassNotFoundException {
	
		SharedPreferences settings = context.getSharedPreferences(key(), 0);
		String data64 = settings.getString(key(), "");
		Object o = null;
		
		if(data64 == "")
		{
			o = null;
		}
		else
		{
			//on décode le base64
			byte[] data = modCommon.base64Decode(data64);
			
			//les octets obtenus donnent un objet lorsque désérialisés avec readObject de ObjectInputStream
			ByteArrayInputStream bais;
			bais = new ByteArrayInputStream(data);
			ObjectInputStream ois;
			
			ois = new ObjectInputStream(bais);
			o = ois.readObject();
			
			
			ois.close();
			bais.close();
		}
		
		return (T)o;
	}
	
}
