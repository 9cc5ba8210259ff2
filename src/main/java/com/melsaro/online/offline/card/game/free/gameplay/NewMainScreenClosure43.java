/*
 * Receives the table ID typed into a libGDX text input prompt and records it on the screen.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Input;

final class NewMainScreenClosure43 implements Input.TextInputListener
{
    private NewMainScreen screen;
    
    NewMainScreenClosure43(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void input(final String s) {
        System.out.println("Join Table : ->" + s);
        final NewMainScreen screen = this.screen;
        System.out.println("NewMainScreen.startPrivate()");
        // Nothing is sent from here: the ID is stored as typed, with no check, so empty text is
        // kept as is, and getTableAmount is raised.
        screen.tableIdToJoin = s;
        screen.getTableAmount = true;
    }
}
