package com.melsaro.online.offline.card.game.free;

public interface LoginListener {
	void onLogin(boolean success);
}
