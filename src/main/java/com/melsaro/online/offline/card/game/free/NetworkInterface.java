/*
 * Callback pair signalling when a connection is made or lost.
 */
package com.melsaro.online.offline.card.game.free;

public interface NetworkInterface {
	void connected();
	void disconnected();
}
