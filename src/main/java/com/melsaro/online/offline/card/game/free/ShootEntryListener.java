/*
 * Callback for shoot and billion purchases, signalled without any details.
 */
package com.melsaro.online.offline.card.game.free;

public interface ShootEntryListener {

	public void onBuy();
}
