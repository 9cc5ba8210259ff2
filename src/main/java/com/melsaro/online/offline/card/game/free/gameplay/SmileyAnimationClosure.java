/*
 * A tween callback that ends the box phase of a SmileyAnimation and starts its smiley timer.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SmileyAnimationClosure implements TweenCallback {
   private SmileyAnimation animation;

   SmileyAnimationClosure(SmileyAnimation animation) {
      this.animation = animation;
   }

   @Override
   public final void onEvent(int type, BaseTween<?> source) {
      // The flag is set first, and then the timer is started.
      this.animation.boxAnimationOver = true;
      this.animation.smileyTimer.start();
   }
}
