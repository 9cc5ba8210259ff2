/*
 * When makeItNull is called, clears the owning game's smileyPop so it no longer holds that dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PokerGameClosure66
    implements DialogCloseInterface
{
    private PokerGame owner;
    
    PokerGameClosure66(PokerGame poker)
    {
        owner = poker;
    }
    public void makeItNull()
    {
        owner.smileyPop = null;
    }

}
