/*
 * Takes the table id typed into a text input dialog and hands it to the popup's screen as a
 * pending join request; cancelling the dialog does nothing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Input;

final class PlayWithFriendPopClosure implements Input.TextInputListener {

    private PlayWithFriendPop popup;

    // Construction
    PlayWithFriendPopClosure(PlayWithFriendPop pop) {
        popup = pop;
    }

    // Input Button Click
    @Override
    public final void input(String text) {

        // Output
        System.out.println("Join Table : ->" + text);

        // Request joining the entered table
        NewMainScreen screen = popup.screen;
        System.out.println("NewMainScreen.startPrivate()");
        // The typed text is stored unchanged, even if empty, before the flag is raised.
        screen.tableIdToJoin = text;
        screen.getTableAmount = true;
    }

    // Input Cancel - No Implementation
    @Override
    public final void canceled() {
    }
}
