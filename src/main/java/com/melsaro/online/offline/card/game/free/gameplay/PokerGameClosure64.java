/*
 * When makeItNull is called, clears the owning game's flagPop reference so it no longer holds that
 * dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure64
    implements DialogCloseInterface
{
    private PokerGame owner;
    
    PokerGameClosure64(PokerGame poker)
    {
        owner = poker;
    }
    
    public void makeItNull()
    {
        owner.flagPop = null;
    }

}
