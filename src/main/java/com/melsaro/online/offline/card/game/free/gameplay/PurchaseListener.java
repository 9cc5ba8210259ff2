/*
 * Callback pair telling a caller whether a purchase succeeded or failed.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public interface PurchaseListener {

	abstract void onPurchaseSuccessfull();
	abstract void onPurchaseFailed();
}
