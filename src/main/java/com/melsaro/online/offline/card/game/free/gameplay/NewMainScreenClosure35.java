/*
 * Close callback for the network error popup. It clears the screen's reference, then opens the
 * no-money popup if the screen has flagged an insufficient balance.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class NewMainScreenClosure35 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure35(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        // The reference is cleared first, so the error popup is already gone when the next popup
        // opens.
        this.screen.networkErrorPop = null;
        if (this.screen.noEnoughBalance) {
            this.screen.showNoEnoughMoneyPopup();
            System.out.println("NewMainScreen.showNetworkError().new DialogCloseInterface() {...}.makeItNull()");
        }
    }
}
