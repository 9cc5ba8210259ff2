/*
 * Listener tied to a NewMainScreen whose onResponse ignores the received string and leaves the
 * screen's state unchanged.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class NewMainScreenClosure12 implements OnResponseListener
{
    private NewMainScreen screen;
    
    NewMainScreenClosure12(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onResponse(final String s) {
    }
}
