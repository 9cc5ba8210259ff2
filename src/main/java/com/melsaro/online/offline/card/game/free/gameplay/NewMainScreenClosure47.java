/*
 * Close callback for the leaderboard popup. It clears both the popup and its listener together, so
 * neither reference stays on the screen after the dialog closes.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class NewMainScreenClosure47 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure47(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        this.screen.leaderBoardPop = null;
        this.screen.leaderboardListener = null;
    }
}
