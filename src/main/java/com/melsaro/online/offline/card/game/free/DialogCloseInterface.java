package com.melsaro.online.offline.card.game.free;

public interface DialogCloseInterface {
	void makeItNull();
}
