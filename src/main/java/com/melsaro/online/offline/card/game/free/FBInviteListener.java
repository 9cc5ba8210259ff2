package com.melsaro.online.offline.card.game.free;

public interface FBInviteListener {
	void numOfInvitationSent(int number);
}
