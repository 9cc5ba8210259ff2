/*
 * Shows a timed reward dialog for an amount of chips: a tweened background, a chip sprite with the
 * formatted amount under it, and forty sparks moving out from the centre. The constructor fixes
 * the item as chips and calls setSprite, which builds the sprites and starts the tweens on the
 * shared tween manager. render moves and draws the sparks, starts the timer on its first call and
 * closes the dialog once the timer reports time over.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

import java.util.Vector;

public final class BonusRewardPopup extends PokerDialogBox {

	Timer timer = new Timer(5, true);
	BitmapFont font;
	Sprite bg;
	Sprite bonusItem;
	Vector<BonusSparks> sparks;
	private boolean showchips;
	String item;
	int amount;
	private TweenManager tweenManager;

	public BonusRewardPopup(Stage stage, Skin skin,
			DialogCloseInterface cancelInterface, TweenManager tweenManager, int amount) {
		super(stage, skin, cancelInterface);
		this.tweenManager = tweenManager;
		showchips = true;
		item = "chips";
		this.amount = amount;
		
		setSprite();
	}

	@Override
	public void disposeFonts() {
		font.dispose();
	}

	@Override
	public void setSprite() {
		super.setSprite();

		final PokerAssetManager assetManager = PokerAssetManager.getInstance();
		TextureAtlas atlas = assetManager.assetManager
				.get("graphics/allgraphics.atlas");

		bg = atlas.createSprite("Bonus Reward");
		bg.setPosition(400 - (bg.getWidth() / 2), 240 - (bg.getHeight() / 2));

		// The constructor sets showchips to true before calling setSprite, so the chip sprite is
		// the one taken here.
		if (showchips) {
			bonusItem = atlas.createSprite("Bonus Chip");
		} else
			bonusItem = atlas.createSprite("Bonus Cash");

		bonusItem.setPosition(400 - (bonusItem.getWidth() / 2), 240
				- (bonusItem.getHeight() / 2));

		font = setFont(25, Color.BLACK, Font.BEBAS);

		sparks = new Vector<BonusSparks>();
		for (int i = 0; i < 40; i++) {
			sparks.add(new BonusSparks(atlas.createSprite("bonus spark")));
		}
		startAnimation();
	}

	private void startAnimation() {

		bg.setScale(0.1f, 0.1f);
		bg.setAlpha(0.01f);

		Timeline t1 = Timeline.createParallel();

		// Both tweens go into one parallel timeline, so they run together. The timeline runs on
		// the manager passed in, and that manager has to be updated elsewhere for the tweens to
		// advance.
		t1.push(Tween.to(bg, 5, 1.5f)
		.target(1));

		t1.push(Tween.to(bg, 3, 1)
		.target(1.25f,1.25f)).start(tweenManager);
	}

	public void render(Batch batch) {
		batch.begin();
		for (BonusSparks s : sparks) {
			// Each spark moves by its fixed per-frame step with no bound. Sparks are drawn before
			// bg, so bg covers them where they overlap.
			s.spark.setPosition(s.spark.getX() + s.xFactor, s.spark.getY() + s.yFactor);
			s.spark.draw(batch);
		}
		bg.draw(batch);
		bonusItem.draw(batch);
		String text = inComas(amount) + " " + Language.getString(item);
		font.draw(batch, text, 400 - font.getBounds(text).width / 2, bonusItem.getY());
		batch.end();

		if (!timer.isStarted) {
			timer.start();
		} else if (timer.isTimeOver()) {
			cancel();
		}
	}

	/**
	 * Adds a comma before each group of three digits counted from the right. For example, 1234567
	 * becomes 1,234,567, and 123456 becomes 123,456 because no comma goes before the first digit.
	 * Any value below 1000, including negatives, comes back without commas.
	 */
	static String inComas(long onlineBalance) {

		if (onlineBalance < 1000) {
			return onlineBalance + "";
		}

		String str = onlineBalance + "";
		String str2 = "";

		int count = 0;
		for (int i = str.length() - 1; i >= 0; i--) {
			count++;
			str2 = str.charAt(i) + str2;
			if ((count % 3) == 0) {
				if (i != 0) {
					str2 = "," + str2;
				}
			}
		}
		return str2;
	}
}
