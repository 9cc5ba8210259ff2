package com.melsaro.online.offline.card.game.free;

public interface LoginIdListener {
	void onIdAvailable(String onlineId);
}
