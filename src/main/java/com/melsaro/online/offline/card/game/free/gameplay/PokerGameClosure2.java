/*
 * Receives the number of invitations sent, logs it as an event and stores it in the owning
 * PokerGame's noOfInviteSent.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.FBInviteListener;

final class PokerGameClosure2
    implements FBInviteListener
{
	private PokerGame owner;

    PokerGameClosure2(PokerGame poker)
    {
    	this.owner = poker;
    }
    
    @Override
	public void numOfInvitationSent(int noofuser)
    {
        owner.game.game.logEvent("Invited " + noofuser + " People");
        owner.noOfInviteSent = noofuser;
    }
}
