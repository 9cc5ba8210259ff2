/*
 * When makeItNull is called, clears the owning game's exitPopup reference so it no longer holds
 * that dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure53
    implements DialogCloseInterface
{

	private PokerGame owner;
	
    PokerGameClosure53(PokerGame poker)
    {
    	this.owner = poker;
    }

    @Override
	public void makeItNull()
    {
        owner.exitPopup = null;
    }

}
