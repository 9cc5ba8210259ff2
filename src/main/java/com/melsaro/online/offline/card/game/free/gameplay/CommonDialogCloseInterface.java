package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

public interface CommonDialogCloseInterface extends DialogCloseInterface {
	void cancel();
	void rebuy(long money);
	default void makeItNull() { cancel(); }
}
