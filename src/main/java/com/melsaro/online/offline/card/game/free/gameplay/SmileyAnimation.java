/*
 * Holds the state of one smiley animation: the flags that track the box tween, a timer that
 * SmileyAnimationClosure starts when that tween ends, a copy of the box sprite, and three indices.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.melsaro.online.offline.card.game.free.Timer;

public final class SmileyAnimation {
   public boolean boxAnimation;
   protected boolean boxAnimationOver;
   Timer smileyTimer = new Timer(10, true);
   Sprite box;
   int smileyIndex;
   int toIndex;
   int fromIndex;

   public SmileyAnimation(int smileyIndex, int toIndex, int fromIndex, Sprite box) {
      this.smileyIndex = smileyIndex;
      this.toIndex = toIndex;
      this.fromIndex = fromIndex;
      // The sprite is copied, so moving this box leaves the caller's sprite unchanged.
      this.box = new Sprite(box);
   }
}
