/*
 * When makeItNull is called, clears the owning game's allinShootPop so it no longer holds that
 * dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure36
    implements DialogCloseInterface
{
	private PokerGame owner;
	
	PokerGameClosure36(PokerGame poker)
	{
		owner = poker;
	}
    public void makeItNull()
    {
        owner.allinShootPop = null;
    }
}
