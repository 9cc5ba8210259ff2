package com.melsaro.online.offline.card.game.free;

public interface FriendListener {
	void setFriends(Freinds[] friends);
}
