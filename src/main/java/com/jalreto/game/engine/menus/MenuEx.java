/*
 * Wraps an Android Menu so that adding an item returns a MenuItemEx, the type GameActivity's
 * overridable menu callbacks use.
 */
package com.jalreto.game.engine.menus;

import android.view.Menu;

public class MenuEx {
	final Menu menu;

	public MenuEx(Menu menu) {
		this.menu = menu;
	}

	public MenuItemEx add(int groupId, int itemId, int order, int titleRes) {
		return new MenuItemEx(menu.add(groupId, itemId, order, titleRes));
	}

	public MenuItemEx add(int groupId, int itemId, int order, CharSequence title) {
		return new MenuItemEx(menu.add(groupId, itemId, order, title));
	}
}
