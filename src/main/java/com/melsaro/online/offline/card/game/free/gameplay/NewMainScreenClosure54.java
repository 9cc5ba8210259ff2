/*
 * Handles the reply to the user-details request. A non-empty reply settles the pending deduction
 * in memory and in stored preferences, then switches the screen to online mode.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Preferences;
import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class NewMainScreenClosure54 implements OnResponseListener
{
    private NewMainScreen screen;
    
    NewMainScreenClosure54(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void onResponse(final String s) {
        System.out.println("NewMainScreen.getDetailsOfUser().new OnResponseListener() {...}.onResponse()" + s);
        // A null or empty reply is ignored, which leaves amountToSend and the stored deduction as
        // they were.
        if (s != null && s.length() != 0) {
            System.out.println("Money Added now is " + PokerNewDataStore.getInstance().onlineBalance);
            this.screen.amountToSend = 0L;
            final PokerNewDataStore instance = PokerNewDataStore.getInstance();
            // The stored deduction is reset to match the in-memory amountToSend of zero.
            instance.preference.putLong("money to deduct later", 0L);
            final Preferences preference = instance.preference;
            // Edits are committed only when an editor is pending, and the reference is cleared
            // afterwards.
            if (preference.editor != null) {
                preference.editor.commit();
                preference.editor = null;
            }
            // Country indexes are recomputed only after the balance has settled, and before online
            // and checkAchievement are raised.
            this.screen.setIndexesOfCountriesAccToOnlineBalance();
            this.screen.online = true;
            this.screen.checkAchievement = true;
        }
    }
}
