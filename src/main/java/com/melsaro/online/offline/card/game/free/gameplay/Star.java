/*
 * Animates a single star sprite that twinkles around a rectangle: it grows from zero scale while
 * it rotates, then jumps to a new random spot outside a circle once it reaches full size. Each
 * getStar call rebuilds the circle from the rectangle it is given. If the star has reached full
 * size, getStar moves it and rerolls its speed. The star steps forward only when the timer has run
 * out, and the timer is then restarted.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.Timer;

public final class Star {
   private Circle circle;
   private Timer animationTimer = new Timer(2, false);
   private Sprite star;
   private float speed;

   public Star(Sprite star) {
      this.star = new Sprite(star);
      this.star.setOrigin(star.getWidth() / 2.0F, star.getHeight() / 2.0F);
      // nextInt(10) gives 0 to 9, so the speed is 0.005 to 0.014 per step, and the star reaches
      // full size after about 72 to 200 steps.
      this.speed = (float)(MathUtils.random.nextInt(10) + 5) / 1000.0F;
      this.animationTimer.start();
   }

   public final Sprite getStar(Rectangle starRange) {
      if (this.circle == null) this.circle = new Circle();
      this.circle.x = starRange.x;
      this.circle.y = starRange.y;
      // The excluded circle is centred on the rectangle's x and y with radius width / 2.5; for a
      // width of 100 the radius is 40.
      this.circle.radius = starRange.width / 2.5F;
      if (this.star.scaleX >= 1.0F) {
         this.star.scaleX = 0.0F;
         this.star.scaleY = 0.0F;
         this.star.dirty = true;

         // pick a new position outside the circle
         while(true) {
            // The candidate x runs from x - width/2 - 5 up to x + width/2 - 6; with x 200 and
            // width 100 that is 145 to 244. nextInt throws if the width casts to zero or less.
            float nrx = (starRange.x - starRange.width / 2.0F - 5.0F) + (float)MathUtils.random.nextInt((int)starRange.width);
            float nry = (starRange.y - starRange.width / 2.0F - 5.0F) + (float)MathUtils.random.nextInt((int)starRange.width);
            float distance = this.circle.x - nrx;
            float dy = this.circle.y - nry;
            // Points on or inside the circle are rejected and the loop draws again, so a star
            // never appears over the middle.
            if (!(distance * distance + dy * dy <= this.circle.radius * this.circle.radius)) {
               this.star.setPosition(nrx, nry);
               this.speed = (float)(MathUtils.random.nextInt(10) + 5) / 1000.0F;
               break;
            }
         }
      }

      if (this.animationTimer.isTimeOver()) {
         this.star.rotation += 0.5F;
         this.star.dirty = true;
         Sprite sprite = this.star;
         sprite.scaleY = sprite.scaleX = this.star.scaleX + this.speed;
         this.star.dirty = true;
         // The timer's fields are cleared before start() so that each step waits a fresh interval.
         this.animationTimer.seconds = 0L;
         this.animationTimer.initialtime = 0L;
         this.animationTimer.isStarted = false;
         this.animationTimer.start();
      }

      return this.star;
   }
}
