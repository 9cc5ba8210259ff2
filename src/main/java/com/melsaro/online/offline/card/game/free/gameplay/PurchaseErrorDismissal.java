/*
 * Dialog-close callback that clears the purchase error stored on the chip shop passed to its
 * constructor.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PurchaseErrorDismissal implements DialogCloseInterface {
	private ChipShop chipShop;

	PurchaseErrorDismissal(ChipShop chipShop) {
		this.chipShop = chipShop;
	}

	@Override
	public void makeItNull() {
		chipShop.purchaseError = null;
	}
}
