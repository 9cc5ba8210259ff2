/*
 * On any server response, whatever its text, marks the owning game as set and deducts its
 * tableAmount from the stored online balance.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class PokerGameClosure24
    implements OnResponseListener
{

	private PokerGame owner;
	
    PokerGameClosure24(PokerGame poker)
    {
    	this.owner = poker;
    }

    @Override
	public void onResponse(String s)
    {
        owner.gameSet = true;
        PokerNewDataStore.getInstance().onlineBalance -= owner.tableAmount;
    }

}
