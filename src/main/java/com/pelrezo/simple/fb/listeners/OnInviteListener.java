package com.pelrezo.simple.fb.listeners;

import com.melsaro.online.offline.card.game.free.MainActivity$26$1;

public final class OnInviteListener  implements OnErrorListener
{
   public MainActivity$26$1 owner;
   
   public OnInviteListener(MainActivity$26$1 activity) {
      this.owner = activity;
   }

   public final void onFail() {
      
   }

   public final void onException() {
      
   }
}
