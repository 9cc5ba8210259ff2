/*
 * Shows a dialog that announces a win or a loss in a game with friends, then leaves the game after
 * a timer runs out. setSprite builds the background and text font and starts a tween on bg with
 * the game's tween manager, so game must be set first, as the constructor does. render draws bg
 * and adds the message once bg reaches full x scale. Later frames check the timer.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

public final class BustOrWinPop extends PokerDialogBox {

	private Sprite bg;
	private BitmapFont textFont;
	private PlayWithFriends game;
	private boolean lose;
	private Timer timer = new Timer(5, true);

	public BustOrWinPop(DialogCloseInterface cancelInterface,boolean lose ,PlayWithFriends game) {
		super(null, null, cancelInterface);
		this.game = game;
		this.lose = lose;
		setSprite();
	}

	@Override
	public void disposeFonts() {
	}

	@Override
	public void setSprite() {
		super.setSprite();
		final PokerAssetManager assetManager = PokerAssetManager.getInstance();
		TextureAtlas atlas = assetManager.assetManager
				.get("graphics/allgraphics.atlas");


		bg = atlas.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400 - (bg.getWidth() / 2), 240 - (bg.getHeight() / 2));

		textFont = setFont(45, Color.ORANGE, Font.BEBAS);
		setAnimation();
	}

	private void setAnimation() {

		// bg starts at scale zero, so render keeps the message hidden until bg's x scale is back
		// to exactly 1.
		bg.setScale(0, 0);

		Timeline t1 = Timeline.createParallel();

		t1.push(Tween.to(bg, 3, 0.5f)
		.target(1,1)).start(game.tweenManager);
	}

	public void render(Batch batch) {
		batch.begin();

		bg.draw(batch);

		if (bg.getScaleX() == 1) {
			if (!lose) {
				textFont.draw(batch, "YOU WON", bg.getX() + bg.getWidth() / 2
						- (textFont.getBounds("YOU WON").width / 2), bg.getY()
						+ bg.getHeight() / 2 + 20);
			} else {
				textFont.draw(batch, "YOU LOSE", bg.getX() + bg.getWidth() / 2
						- (textFont.getBounds("YOU LOSE").width / 2), bg.getY()
						+ bg.getHeight() / 2 + 20);
			}
		}

		batch.end();

		// The first call only starts the timer and returns. Once time is over, exitGame runs
		// before cancel.
		if (!timer.isStarted) {
			timer.start();
			return;
		} else {
			if (timer.isTimeOver()) {
				game.exitGame();
				cancel();
			}
		}
	}
}
