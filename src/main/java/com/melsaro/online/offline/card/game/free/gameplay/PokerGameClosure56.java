/*
 * When makeItNull is called, clears the owning game's videoPop. If noEnoughBalance is still set,
 * it then shows the not-enough-money popup.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure56
    implements DialogCloseInterface
{

	private PokerGame owner;
	
    PokerGameClosure56(PokerGame poker)
    {
    	this.owner = poker;
    }

    @Override
	public void makeItNull()
    {
        owner.videoPop = null;
        if(owner.noEnoughBalance)
            owner.showNoEnoughMoneyPopup();
    }

   
}
