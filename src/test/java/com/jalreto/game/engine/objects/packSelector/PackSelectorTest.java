/*
 * Drives a three-pack PackSelector with drags from Player while it is the current stage. loadpack
 * gives null outside 0..2, so no neighbour pack exists past either end.
 */
package com.jalreto.game.engine.objects.packSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalreto.game.checkers.Player;
import com.jalreto.game.checkers.TestBase;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

import org.junit.Test;

public class PackSelectorTest extends TestBase {
	static class Numbered extends Pack {
		Numbered(int i) {
			packIndice = i;
		}

		public void onAction() {
		}

		public void onRender() {
		}
	}

	@Test
	public void dragPastHalfTheWidthSwitchesPacksButNotPastTheEnds() {
		Player p = new Player();
		final PackSelector<Numbered> packs = new PackSelector<Numbered>(3) {
			protected Numbered loadpack(int i) {
				return i < 0 || i >= nPacks ? null : new Numbered(i);
			}
		};
		packs.pack1 = new Numbered(0);
		packs.pack2 = new Numbered(1);
		// The selector only gets input and drawing through a stage that Game runs.
		Game.addStage(99, new GameStage() {
			public void onAction() {
				packs.onAction();
			}

			public void onRender() {
				packs.onRender();
			}
		});
		Game.setStage(99);

		// On pack 0 the pack to its left would be index -1, which loads as null, so the drag
		// cannot switch.
		p.drag(50, 200, 250);
		assertEquals("the first pack stays", 0, packs.pack1.packIndice);
		p.drag(250, 200, 150);
		assertEquals("less than half the width", 0, packs.pack1.packIndice);
		p.drag(250, 200, 50);
		// After a switch the neighbours are reloaded around the new pack: 0 on the left, 2 on the
		// right.
		assertEquals(1, packs.pack1.packIndice);
		assertEquals(0, packs.pack0.packIndice);
		assertEquals(2, packs.pack2.packIndice);
		assertEquals("back in place", packs.ox, (int) packs.pack1.x);
		p.drag(250, 200, 50).drag(250, 200, 50);
		// Pack 2 is last, so pack2 is null and further drags leave it.
		assertEquals("the last pack stays", 2, packs.pack1.packIndice);
		assertNull(packs.pack2);
		p.drag(50, 200, 250);
		assertEquals(1, packs.pack1.packIndice);
	}
}
