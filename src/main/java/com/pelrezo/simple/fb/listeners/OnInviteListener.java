/*
 * Error callback that holds the activity it was created for. Both failure hooks do nothing, so
 * invite errors are ignored.
 */
package com.pelrezo.simple.fb.listeners;

import com.melsaro.online.offline.card.game.free.MainActivity;

public final class OnInviteListener  implements OnErrorListener
{
   public MainActivity owner;
   
   public OnInviteListener(MainActivity activity) {
      this.owner = activity;
   }

   public final void onFail() {
      
   }

   public final void onException() {
      
   }
}
