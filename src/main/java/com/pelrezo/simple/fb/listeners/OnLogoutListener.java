/*
 * Logout callback that keeps the activity passed to its constructor. Its thinking, fail and
 * exception hooks all do nothing.
 */
package com.pelrezo.simple.fb.listeners;

import com.melsaro.online.offline.card.game.free.MainActivity;

public final class OnLogoutListener implements OnThinkingListetener
{
   private MainActivity activity;
   public OnLogoutListener(MainActivity activity) {
      this.activity=activity;
   }

   public final void onThinking() {
      
   }

   public final void onFail() {
      
   }

   public final void onException() {
      
   }
   
}
