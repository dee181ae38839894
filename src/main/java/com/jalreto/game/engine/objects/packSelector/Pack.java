/*
 * A GameObject with a public packIndice field for subclasses to set.
 */
package com.jalreto.game.engine.objects.packSelector;

import com.jalreto.game.engine.GameObject;

public abstract class Pack extends GameObject {
	public int packIndice;
}
