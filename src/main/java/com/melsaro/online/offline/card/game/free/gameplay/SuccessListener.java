package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

public interface SuccessListener extends OnResponseListener {
	void success();
	default void onResponse(String data) { if (data != null) success(); }
}
