/*
 * Draws a text label with a BitmapFont and uses it as a tappable button with brief pressed
 * feedback. The bound rectangle is sized from the text and moved with the position, so callers
 * hit-test through getBoundingRectangle. setClicked starts the click timer. While it runs, draw
 * shows the text shrunk or half transparent, then clears the clicked state. Since the font may be
 * shared, draw restores its scale and alpha after each use.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class TextButton {

	private String text;
	public Vector2 position;
	public boolean clicked;
	public Timer clickTimer;
	public Rectangle bound;
	private BitmapFont font ;
	/**
	 * When both flags are on, scale takes priority over alpha for the pressed look.
	 */
	private boolean alpha, scale;
	/**
	 * Opacity used when the button is not pressed, from 0 to 1.
	 */
	private float alphaMeter;
	private Timer actionTimer = new Timer(100, false);
	private String action;
	public TextButton(BitmapFont font_, String text_, String action_) {
		position = new Vector2();
		alphaMeter = 1.0f;
		font = font_;
		text = text_;
		action = action_;
		alpha = true;
		scale = false;
		clickTimer = new Timer(250, false);
		BitmapFont.TextBounds textBound = font.getBounds(text_);
		bound = new Rectangle(0, 0, textBound.width, textBound.height);
	}
	
	/**
	 * Copies font, text, action and the effect flags. Position, alphaMeter and clicked start
	 * fresh, with a new click timer and a bound at the origin.
	 */
	public TextButton(TextButton txtButton) {
		position = new Vector2();
		alphaMeter = 1.0f;
		font = txtButton.font;
		text = txtButton.text;
		action = txtButton.action;
		alpha = txtButton.alpha;
		scale = txtButton.scale;
		clickTimer = new Timer(250, false);
		BitmapFont.TextBounds textBound = font.getBounds(text);
		bound = new Rectangle(0, 0, textBound.width, textBound.height);
	}
	
	

	public final void setPosition(float x, float y) {
		position.x = x;
		position.y = y;
		bound.x = x;
		// Text is drawn downward from y, so the bound sits below it. For example, setPosition(10,
		// 100) with height 20 gives a bound spanning y 80 to 100.
		bound.y = y - bound.height;
	}
	
	/**
	 * Moves horizontally only and leaves bound.y as it was.
	 */
	public final void setX(float xx){
		position.x = xx;
		bound.x = xx;
	}

	public final void draw(Batch batch) {
		if (clicked) {
			if (scale) {
				font.setScale(0.9f, 0.9f);
			} else if (alpha) {
				font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, 0.5f);
			}
			// When the timer runs out, its fields are zeroed and clicked is cleared. The pressed
			// look lasts one timer period, and the next setClicked starts over.
			if (clickTimer.isTimeOver()) {
				clickTimer.seconds = 0;
				clickTimer.initialtime = 0;
				clickTimer.isStarted = false;
				clicked = false;
			}
		} else {
			font.setScale(1.0f, 1.0f);
			font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, alphaMeter);
		}
		font.draw(batch, text, position.x, position.y);
		// Restores normal scale and alphaMeter opacity so later text drawn with this font is not
		// affected.
		font.setScale(1.0f, 1.0f);
		font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, alphaMeter);
	}
	
	public final Rectangle getBoundingRectangle() {
		return bound;
	}

	public final void setClicked() {
		clicked = true;
		clickTimer.start();
	}
	
	/**
	 * Applies only when the button is not pressed. While pressed with the alpha effect, opacity is
	 * fixed at 0.5.
	 */
	public final void setAlpha(float alphaMeter_){
		alphaMeter = alphaMeter_;
	}
        
}
