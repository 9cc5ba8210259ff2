/*
 * Close callback for the video popup. It clears the screen's reference and, if the balance was
 * flagged as too low, opens the no-money popup in its place.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class NewMainScreenClosure82 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure82(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        this.screen.videoPop = null;
        if (this.screen.noEnoughBalance) {
            this.screen.showNoEnoughMoneyPopup();
        }
    }
}
