/*
 * Wraps a MenuItem; setIcon returns the wrapper so calls can be chained.
 */
package com.jalreto.game.engine.menus;

import android.view.MenuItem;

public class MenuItemEx {
	final MenuItem item;

	public MenuItemEx(MenuItem item) {
		this.item = item;
	}

	public MenuItemEx setIcon(int iconRes) {
		item.setIcon(iconRes);
		return this;
	}

	public int getItemId() {
		return item.getItemId();
	}
}
