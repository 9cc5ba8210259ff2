/*
 * Animates one decorative bubble that drifts, spins and fades in and out inside an 800 by 480
 * area. The constructor copies both sprites and picks one at random with a random scale, position,
 * spin direction and movement axes. draw must run once per frame: it draws the sprite, then steps
 * rotation, position and alpha. Alpha climbs by 0.01 to 0.9 and falls back to zero, about 90
 * frames each way. At zero a timer runs, and once it is over the bubble respawns with fresh random
 * settings.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public final class Bubbles {

	private float alpha = 0.0f;
	private int alphaDirection = 1;
	/**
	 * Bounds used for bouncing: when the bubble's centre point leaves this box, its direction
	 * flips.
	 */
	private Rectangle rect = new Rectangle(0, 0, 800, 480);
	private Sprite circle;
	private Sprite circle1,circle2;
	private int direction;
	private Timer timer;
	private boolean moveX;
	private boolean moveY;

	public Bubbles(Sprite firstSprite, Sprite secondSprite) {
        this.circle1 = new Sprite(firstSprite);
        this.circle2 =new Sprite(secondSprite);
        if(MathUtils.random.nextBoolean()) {
           this.circle=this.circle1;
        } else {
           this.circle=this.circle2;
        }
        this.circle.setScale(0.5f + MathUtils.random.nextFloat());
        // nextInt(785 - w) + 5 keeps the unscaled sprite inside the area; for a width of 64, x
        // lands between 5 and 725.
        this.circle.setPosition(MathUtils.random.nextInt(785 - (int)this.circle.getWidth()) + 5, MathUtils.random.nextInt(465 - (int)this.circle.getWidth()) + 5);
        this.timer = new Timer(MathUtils.random.nextInt(6000), false);
        switch(MathUtils.random.nextInt(2)) {
           case 1:
              this.direction = -1;
              break;
           default:
              this.direction = 1;
        }
        // moveX is assigned inside the condition, and when it comes out false moveY is forced
        // true, so the bubble always moves along at least one axis.
        if(this.moveX = MathUtils.random.nextBoolean())
           this.moveY = MathUtils.random.nextBoolean();
        else
           this.moveY = true;
     }

	public final void draw(Batch batch) {
        this.circle.draw(batch);
        this.circle.rotate(0.75f * (float)this.direction);
        if(this.moveX)
           this.circle.setX(this.circle.getX() + 0.2f * (float)this.direction);
        if(this.moveY)
           this.circle.setY(this.circle.getY() + 0.2f * (float)this.direction);
        // Alpha is applied before it is stepped, so the sprite shows the previous frame's value.
        this.circle.setAlpha(this.alpha);
        this.alpha = this.alpha + 0.010f * (float)this.alphaDirection;
        if(this.alpha < 0.0f) {
           this.alpha = 0.0f;
           this.timer.start();
        }

        if(this.alpha > 0.9f)
           this.alpha = 0.90f;
        // The timer is started once per fade-out; the next branch waits for it to run out before
        // respawning.
        if(this.alpha <= 0.0f
              && !this.timer.isStarted) {
           this.timer.start();
        } else if(this.alpha <= 0.0f
              && this.timer.isStarted
              && this.timer.isTimeOver()) {
           // Resetting the timer fields and clearing isStarted lets the next fade-out start the
           // timer again.
           this.timer.timelimit = MathUtils.random.nextInt(3000);
           this.timer.seconds = 0L;
           this.timer.initialtime = 0L;
           this.timer.isStarted = false;
           if(MathUtils.random.nextBoolean()) {
              this.circle=this.circle1;
           } else {
              this.circle=this.circle2;
           }
           this.circle.setPosition(MathUtils.random.nextInt(785 - (int)this.circle.getWidth()) + 5, MathUtils.random.nextInt(465 - (int)this.circle.getWidth()) + 5);
           this.circle.setScale(0.5f + MathUtils.random.nextFloat());
           this.alphaDirection = 1;
           switch(MathUtils.random.nextInt(2)) {
              case 0:
                 this.direction = -1;
                 break;
              default:
                 this.direction = 1;
           }

           if(this.moveX = MathUtils.random.nextBoolean())
              this.moveY = MathUtils.random.nextBoolean();
           else
              this.moveY = true;
        }

        if(this.alpha >= 0.9f)
           this.alphaDirection = -1;
        // Flipping direction reverses both drift and spin, which sends the bubble back into the
        // area.
        if(!this.rect.contains(this.circle.getX() + this.circle.getWidth() / 2.0f, this.circle.getY() + this.circle.getWidth() / 2.0f))
           this.direction = -this.direction;
     }
}
