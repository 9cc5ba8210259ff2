/*
 * When makeItNull is called, clears the owning game's shootoutPop so it no longer holds that
 * dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure58
    implements DialogCloseInterface
{
	private PokerGame owner;
	
	PokerGameClosure58(PokerGame poker)
	{
		owner = poker;
	}

    public void makeItNull()
    {
        owner.shootoutPop = null;
    }

}
