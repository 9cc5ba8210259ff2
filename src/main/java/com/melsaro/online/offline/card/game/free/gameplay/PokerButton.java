/*
 * A clickable sprite button with an optional centered label. setClicked starts a short press
 * effect and plays a sound. getSprite, called by draw each frame, applies the shrink or fade until
 * clickTimer runs out, then restores the look and arms the action. getAction then hands the action
 * string out once, after actionTimer runs out. A click only completes if the button keeps being
 * drawn, and callers must poll getAction to receive it.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;

public final class PokerButton {
	Sprite nonFocusSprite, focusSprite;
	String text;
	BitmapFont font;
	boolean alpha, scale;
	/**
	 * clickTimer times the press effect; actionTimer delays handing out the action after that
	 * effect ends.
	 */
	private Timer clickTimer, actionTimer = new Timer(100, false);
	/**
	 * clicked is true while the press effect runs; makeAction is true from the end of the effect
	 * until getAction returns the action, and blocks new clicks meanwhile.
	 */
	private boolean clicked, makeAction;
	String action;
	/**
	 * Rest scale that getSprite restores after a click; only setScaleFactor changes it.
	 */
	float scaleFactor = 1f;

	/**
	 * Button constructor
	 * 
	 * @param normal
	 *            Sprite of the button
	 * @param focused
	 *            Sprite of the button
	 * @param actionName
	 *            String i.e to be executed after click on button
	 * @param fade
	 *            decrease the alpha to 0.5 on focus
	 * @param shrink
	 *            scale down the button size on focus
	 */
	public PokerButton(Sprite normal, Sprite focused, String actionName, boolean fade, boolean shrink) {
		if (normal != null) {
			nonFocusSprite = normal;
			// The filter is set on the texture, so it applies to every sprite sharing that
			// texture; the centered origin makes scaling shrink toward the middle.
			nonFocusSprite.getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			nonFocusSprite.setOrigin(nonFocusSprite.getWidth() / 2,
					nonFocusSprite.getHeight() / 2);
		}
		if (focused != null) {
			focusSprite = focused;
			focusSprite.getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			focusSprite.setOrigin(focusSprite.getWidth() / 2,
					focusSprite.getHeight() / 2);
		}
		alpha = fade;
		scale = shrink;
		clickTimer = new Timer(250, false);
		action = actionName;
	}

	/**
	 * PokerButton constructor
	 * 
	 * @param button
	 *            button
	 */
	public PokerButton(PokerButton button) {
		if (button.nonFocusSprite != null) {
			// The copy gets its own Sprite objects, so moving or scaling it leaves the source
			// button alone; text, font and scaleFactor are not copied.
			nonFocusSprite = new Sprite(button.nonFocusSprite);
			nonFocusSprite.getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		if (button.focusSprite != null) {
			focusSprite = new Sprite(button.focusSprite);
			focusSprite.getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		alpha = button.alpha;
		scale = button.scale;
		clickTimer = new Timer(250, false);
		action = button.action;
	}

	/**
	 * Sets the position of the button
	 * 
	 * @param x
	 * @param y
	 */
	public void setPosition(float x, float y) {
		if (nonFocusSprite != null)
			nonFocusSprite.setPosition(x, y);
		if (focusSprite != null)
			focusSprite.setPosition(x, y);
	}
	
	/**
	 * Sets the x position of the button
	 * 
	 * @param x
	 */
	public void setX(float x) {
		nonFocusSprite.setX(x);
		if (focusSprite != null)
			focusSprite.setX(x);
	}
	
	public float getX() {
		return nonFocusSprite.getX();
	}
	
	public float getY() {
		return nonFocusSprite.getY();
	}
	
	public float getWidth() {
		return nonFocusSprite.getWidth();
	}
	
	public float getHeight() {
		// Falls back to the focus sprite's height, and to 0 when neither sprite exists.
		if (nonFocusSprite != null)
			return nonFocusSprite.getHeight();
		else if (focusSprite != null)
			return focusSprite.getHeight();
		return 0;
	}

	public float getSpriteHeight() { return getHeight(); }

	public float setYAccordingToSelf() { return getHeight(); }

	public Sprite getNonFocusSprite() {
		return nonFocusSprite;
	}

	public Sprite getFocusSprite() {
		return focusSprite;
	}

	public String getText() {
		return text;
	}

	public void setText(String text, BitmapFont font) {
		this.text = text;
		this.font = font;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * These overloads all forward to setText(text, font), with the arguments reordered as needed.
	 */
	public void setText(BitmapFont font, String text) { setText(text, font); }

	public void setFont(BitmapFont font, String text) { setText(text, font); }

	public void setFont(String text, BitmapFont font) { setText(text, font); }

	public void setFontAndText(BitmapFont font, String text) { setText(text, font); }

	public void setLabel(String text, BitmapFont font) { setText(text, font); }

	public void setTextFont(String text, BitmapFont font) { setText(text, font); }

	/**
	 * Returns the sprite to draw, applying the click effect while clicked
	 * 
	 * @return
	 */
	public Sprite getSprite() {
		if (clicked) {
			// Scale takes precedence over alpha when both are enabled; for example, a scaleFactor
			// of 1.2 draws the pressed button at 1.08.
			if (scale) {
				nonFocusSprite.setScale(scaleFactor * 0.9f, scaleFactor * 0.9f);
				if (font != null)
					font.setScale(scaleFactor * 0.9f, scaleFactor * 0.9f);
			} else if (alpha) {
				nonFocusSprite.setAlpha(0.5f);
				if (font != null)
				font.setColor(font.getColor().r,
						font.getColor().g,
						font.getColor().b, 0.5f);
			}

			// End of the press: clear clicked, arm makeAction and start actionTimer, then restore
			// scaleFactor and full opacity.
			if (clickTimer.isTimeOver()) {
				clickTimer.reset();
				clicked = false;
				makeAction = true;
				actionTimer.start();
				if (nonFocusSprite != null) {
					nonFocusSprite.setScale(scaleFactor, scaleFactor);
					nonFocusSprite.setAlpha(1f);
					if (font != null){
					font.setColor(font.getColor().r,
							font.getColor().g,
							font.getColor().b, 1f);
					font.setScale(scaleFactor, scaleFactor);
					}
				}
			}
			// The focus sprite is shown only while the button is pressed.
			if (focusSprite != null)
				return focusSprite;
			else
				return nonFocusSprite;
		}
		return nonFocusSprite;
	}

	/**
	 * Draws the button on the given batch instance
	 * 
	 * @param batch
	 */
	public void draw(final Batch batch) {
		final Sprite s = getSprite();
		s.draw(batch);
		// The label is centered on the non-focus sprite. For x 100, width 200 and text width 50,
		// it starts at 100 + 100 - 25 = 175. draw needs text and font to be set.
		if (!text.contains("\n")) {
			font.draw(
					batch,
					text,
					nonFocusSprite.getX() + nonFocusSprite.getWidth() / 2
							- font.getBounds(text).width / 2,
					nonFocusSprite.getY() + getHeight() / 2
							+ font.getBounds(text).height / 2);
		} else {
			// Only the first two lines are drawn: the first above the vertical center, offset by
			// the full text height plus 1, and the second at the center.
			String[] str = text.split("\n");
			font.draw(batch, str[0], nonFocusSprite.getX()
					+ nonFocusSprite.getWidth() / 2
					- font.getBounds(str[0]).width / 2, nonFocusSprite.getY()
					+ getHeight() / 2 + font.getBounds(text).height + 1);
			font.draw(batch, str[1], nonFocusSprite.getX()
					+ nonFocusSprite.getWidth() / 2
					- font.getBounds(str[1]).width / 2, nonFocusSprite.getY()
					+ getHeight() / 2);
		}
	}

	/**
	 * Returns the action string associated with the button
	 * 
	 * @return
	 */
	public String getAction() {
		// Returns the action at most once per click; a later call with nothing pending resets
		// actionTimer and returns null.
		if (actionTimer.isTimeOver()) {
			if (makeAction) {
				makeAction = false;
				return action;
			}
			actionTimer.reset();
		}
		return null;
	}

	/**
	 * Returns the rectangle enclosing the button
	 * 
	 * @return
	 */
	public Rectangle getBoundingRectangle() {
		if (nonFocusSprite != null)
			return nonFocusSprite.getBoundingRectangle();
		else if (focusSprite != null)
			return focusSprite.getBoundingRectangle();
		return null;
	}

	public Rectangle getBound() { return getBoundingRectangle(); }

	public Rectangle boundRect() { return getBoundingRectangle(); }

	public Rectangle getNonFocusBounds() { return getBoundingRectangle(); }

	public Rectangle getNonHighlightedBounds() { return getBoundingRectangle(); }

	public boolean contains(float x, float y) {
		return getBoundingRectangle().contains(x, y);
	}

	public boolean isScreenTouched(float x, float y) { return contains(x, y); }

	/**
	 * Sets the button clicked
	 */
	public void setClicked() {
		// Ignored while a press is animating or its action is still unclaimed, so repeated taps
		// don't queue extra actions.
		if (makeAction || clicked)
			return;
		clicked = true;
		clickTimer.start();
		// Creates the shared sound instance on first use; the button sound plays only if the
		// "sound" preference is true, which is its default.
		if (PokerSound.instance == null) {
			PokerSound.instance = new PokerSound();

		}
		PokerSound r = PokerSound.instance;
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
				"sound", true))
			r.button.play();
	}

	/**
	 * Sets the scale of the button
	 * 
	 * @param s
	 */
	public void setScale(float s) {
		// Unlike setScaleFactor, scaleFactor is left unchanged, so when the next click ends the
		// sprite returns to scaleFactor, not to s.
		nonFocusSprite.setScale(s, s);
		if (focusSprite != null)
		focusSprite.setScale(s, s);
	}
	/**
	 * Sets the scale of the button
	 * 
	 * @param s
	 */
	public void setScaleFactor(float s) {
		nonFocusSprite.setScale(s, s);
		if (focusSprite != null)
		focusSprite.setScale(s, s);
		scaleFactor = s;
	}
	
	public float getAlpha() {
		return nonFocusSprite.getColor().a;
	}
	
	/**
	 * Sets the alpha of the button
	 * 
	 * @param f
	 */
	public void setAlpha(float f) {
		// Changes only the non-focus sprite's alpha and the font's alpha.
		nonFocusSprite.setAlpha(f);
		if (font != null) {
		Color c = font.getColor();
		font.setColor(c.r, c.g, c.b, f);
		}
	}

	public void setSizeAccToText() {
		// Pads the text box; for example, text measuring 40 by 10 gives a 60 by 25 button.
		float w = font.getBounds(text).width * 1.5f;

		float h = font.getBounds(text).height * 2.5f;

		setSize(w, h);
	}

	public void setSize(float width, float height) {
		nonFocusSprite.setSize(width, height);
		// Re-centers the origin after resizing so later scaling still pivots on the middle.
		nonFocusSprite.setOrigin(nonFocusSprite.getWidth() / 2f,
				nonFocusSprite.getHeight() / 2f);
		if (focusSprite != null) {
			focusSprite.setSize(width, height);
			focusSprite.setOrigin(focusSprite.getWidth() / 2f,
				focusSprite.getHeight() / 2f);
		}
	}
	
	public void setDefaultOrigin() {
		if (nonFocusSprite != null)
		nonFocusSprite.setOrigin(nonFocusSprite.getWidth() / 2f,
				nonFocusSprite.getHeight() / 2f);
	}
}
