package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.utils.JsonReader;
import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class PlayWithFriendsClosure32 implements OnResponseListener {
	private String onlineId;

	PlayWithFriendsClosure32(final PlayWithFriends game, final String onlineId) {
		this.onlineId = onlineId;
	}

	@Override
	public final void onResponse(String response) {
		System.out.println("PlayWithFriends.addFriend()Response->" + response);
		if (response == null || Integer.parseInt(new JsonReader().parse(response).getString("c", "0")) < 1)
			return;
		PokerNewDataStore store = PokerNewDataStore.getInstance();
		store.friends = (store.friends.length() == 0 ? "," : store.friends) + onlineId + ",";
	}
}
