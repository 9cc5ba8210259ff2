/*
 * Holds one spark sprite, a copy of the given one, at a tenth of its scale and centred on 400,
 * 240.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;

public final class BonusSparks {
		
	float xFactor;
	float yFactor;
	Sprite spark;

	public BonusSparks(Sprite sprite) {
		spark = new Sprite(sprite);
		spark.setOrigin(spark.getWidth() / 2, spark.getHeight() / 2);
		spark.setPosition(400 - spark.getWidth() / 2, 240
				- spark.getHeight() / 2);

		// Each step is the difference of two values in 0 to 4, so it lies between -4 and 4.
		xFactor = MathUtils.random.nextFloat() * 4
				- MathUtils.random.nextFloat() * 4;
		yFactor = MathUtils.random.nextFloat() * 4
				- MathUtils.random.nextFloat() * 4;
		spark.setScale(0.1f, 0.1f);
	}
}
