/*
 * Callbacks a screen supplies for purchase, carrier billing steps and opening links.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public interface CarrierInterface {
	public void repeatPurchaseProcess();
	public void showCarrierBillingSteps();
	public void openLink(String url);
	public void showCarrierBilling();
}
