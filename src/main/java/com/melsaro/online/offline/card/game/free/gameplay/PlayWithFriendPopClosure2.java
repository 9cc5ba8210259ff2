/*
 * Close callback for the manage-friends popup: makeItNull clears the parent PlayWithFriendPop's
 * reference to it, leaving that field null once the popup closes.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class PlayWithFriendPopClosure2 implements DialogCloseInterface {

    private PlayWithFriendPop popup;

    // Construction
    PlayWithFriendPopClosure2(PlayWithFriendPop pop) {
        popup = pop;
    }

    @Override
    public final void makeItNull() {
        // Nullify Manage Friends Popup
        popup.manageFriendsPop = null;
    }
}
