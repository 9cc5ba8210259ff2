/*
 * Dialog-close callback that, when invoked through makeItNull, clears the purchaseError field of
 * the OfferShop given at construction.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class OfferShopClosure2 implements DialogCloseInterface {

    private OfferShop shop;

    OfferShopClosure2(OfferShop shop) {
        this.shop = shop;
    }

    @Override
    public void makeItNull() {
        shop.purchaseError = null;
    }
}
