/*
 * Draws a win effect: a text sprite below a point, twenty Star sprites placed from the same
 * bounds, and a big star that spins half a degree per drawBigStar call.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

import java.util.Vector;

public final class WinAnimation {

	private Vector<Star> stars = new Vector<Star>();
	private Sprite bigStar;
	
	public WinAnimation(Sprite star1, Sprite star2, Sprite bigStar) {
		
		// Even indices take star1 and odd ones star2, so there are ten of each.
		for (int i = 0; i < 20; i++) {
			if(i%2==0)
				stars.add(new Star(star1));
			else
				stars.add(new Star(star2));
		}

		this.bigStar = bigStar;
		this.bigStar.setOrigin(bigStar.getWidth()/2, bigStar.getHeight()/2);
	}

	public void draw(Batch spriteBatch, Sprite text, Rectangle bounds) {
		
		// Centres the text on bounds.x, 1.5 text heights below bounds.y.
		text.setPosition(bounds.x - text.getWidth() / 2,
				(bounds.y - (text.getHeight() * 1.5f)));

		// Twenty floats are one quad: four vertices of five values each.
		spriteBatch.draw(text.getTexture(), text.getVertices(), 0, 20);

		for (int i = 0; i < stars.size(); i++) {

			Sprite star = stars.get(i).getStar(bounds);

			spriteBatch.draw(star.getTexture(), star.getVertices(), 0, 20);
		}
	}

	public void drawBigStar(Batch spriteBatch, float x, float y, float scale) {

		bigStar.setScale(scale);
		// Because the origin is centred, the scaled star's middle lands on (x, y).
		bigStar.setPosition(x-bigStar.getWidth()/2, y-bigStar.getHeight()/2);
		bigStar.rotate(0.5f);
		spriteBatch.draw(bigStar.getTexture(), bigStar.getVertices(), 0, 20);
	}
}
