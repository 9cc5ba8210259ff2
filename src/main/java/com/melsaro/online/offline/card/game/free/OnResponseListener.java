/*
 * Callback that receives a response delivered as one string.
 */
package com.melsaro.online.offline.card.game.free;

public interface OnResponseListener {
	void onResponse(String data);
}
