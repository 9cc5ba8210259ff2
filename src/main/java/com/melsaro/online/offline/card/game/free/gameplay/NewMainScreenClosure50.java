/*
 * Close callback for the all-in shoot popup: closing the dialog clears the screen's allinShootPop
 * field.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class NewMainScreenClosure50 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure50(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        this.screen.allinShootPop = null;
    }
}
