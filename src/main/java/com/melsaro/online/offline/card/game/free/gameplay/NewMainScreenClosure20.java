/*
 * Close callback for the carrier notification popup: when the dialog closes, it clears the
 * screen's carrierNotiPop so the screen no longer holds that dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class NewMainScreenClosure20 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure20(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        this.screen.carrierNotiPop = null;
    }
}
