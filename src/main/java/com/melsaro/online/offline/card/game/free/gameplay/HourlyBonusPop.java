/*
 * Shows the hourly bonus popup. When the bonus is due, it pays 5,000 chips once and offers a video
 * that adds another 5,000 chips and a spin. Otherwise, it shows the countdown text and a button
 * that calls the screen's drawBonus. The constructor makes the popup the video listener and keeps
 * the previous one, which each close path restores. render draws the current state and then reads
 * the single button, whose action depends on the videoViewed and giveBonus flags. onVideoCompleted
 * sets videoViewed and relabels the button, so the next press opens the bonus with totalWin
 * preset.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

public final class HourlyBonusPop extends PokerDialogBox implements WatchVideoListener{

	Sprite bg;
	private NewMainScreen screen;
	PokerButton spinNWin;
	private Poker game;
	private WatchVideoListener previousListener;

	private BitmapFont textFont;
	/**
	 * Set only by a completed, unskipped video; it switches the text and the button action to the
	 * spin.
	 */
	private boolean videoViewed;
	/**
	 * Set when the 5,000 chips are paid. It keeps the claim state on later frames whatever
	 * getBonusText returns, and it stops a second payment.
	 */
	private boolean giveBonus;
	private Timer timer = new Timer(10, true);

	public HourlyBonusPop(DialogCloseInterface cancel,NewMainScreen screen,Poker game) {
		super(null, null, cancel);
		this.screen=screen;
		this.game=game;
		// Read before the next line replaces it, so the earlier listener can be restored on close.
		previousListener=game.game.getCurrentVideoListener();
		game.game.setVideoCallbackListener(this);
		setSprite();
	}

	@Override
	public void cancel() {
		game.game.setVideoCallbackListener(previousListener);
		super.cancel();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = ((TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas"));
		bg = atlas.createSprite("new popup");
		// The filter is set on the atlas page texture, so it applies to every sprite drawn from
		// that page.
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400 - bg.getWidth()/2, 240 - bg.getHeight()/2);
		textFont = setFont(30, Color.WHITE, Font.BEBAS);

		spinNWin = new PokerButton(atlas.createSprite("bounce play"), null, "play", true, false);
		spinNWin.setText(setFont(25, Color.valueOf("5d1313"),Font.BEBAS), Language.getString("WATCH VIDEO"));
		spinNWin.setSizeAccToText();
		spinNWin.setPosition(400 - spinNWin.nonFocusSprite.getWidth()/2, 90);
	}

	public void render(Batch batch) {
		batch.begin();
		bg.draw(batch);

		String claimBonus = NewMainScreen.getBonusText();
		// Only the exact string "CLAIM BONUS" from getBonusText marks a due bonus; any other value
		// is drawn below as the countdown text.
		if (claimBonus.equals("CLAIM BONUS") || giveBonus) {
			// Hand out the bonus once and remember when it was given
			if (!giveBonus){
				giveBonus = true;
				screen.giveMoney(5000);
				PokerNewDataStore dataStore = PokerNewDataStore.getInstance();
				dataStore.preference.putLong("bonti", Timer.getCurrentTime());
				dataStore.preference.flush();
			}

			if (videoViewed)
				textFont.drawWrapped(batch, Language.getString("Yay! Your Chips got Doubled to 10,000! You also got a Free Spin for a chance to win upto 1 Million chips. Go ahead, Spin the wheel"), 
						400 - bg.getWidth()*.4f, 325, bg.getWidth()*.8f, HAlignment.CENTER);
			else {
				textFont.drawWrapped(batch, Language.getString("Congratulation! You got 5,000 Chips free. Watch a video to Double your Chips and also get a Free Spin to Win upto 1Million Chips!"), 
						400 - bg.getWidth()*.4f, 325, bg.getWidth()*.8f, HAlignment.CENTER);

				// Compares against the raw English label, and calls setText only when the label
				// differs.
				if (!spinNWin.text.equals("WATCH VIDEO"))
					spinNWin.setText("WATCH VIDEO");
			}
			spinNWin.draw(batch);
		} else {
			textFont.drawWrapped(batch, Language.getString("Your next bonus and spin will be available in "), 
					400 - bg.getWidth()*.4f, 325, bg.getWidth()*.8f, HAlignment.CENTER);

			textFont.drawWrapped(batch, claimBonus, 
					400 - bg.getWidth()*.4f, 250, bg.getWidth()*.8f, HAlignment.CENTER);

			textFont.drawWrapped(batch, Language.getString("Can't wait?"), 
					400 - bg.getWidth()*.4f, 200, bg.getWidth()*.8f, HAlignment.CENTER);

			if (!spinNWin.text.equals("SPIN NOW"))
				spinNWin.setText("SPIN NOW");
			
			spinNWin.draw(batch);

			// The timer starts on the first frame of the countdown state; once it runs out, the
			// popup closes itself.
			if (!timer.isStarted)
				timer.start();
			else if (timer.isTimeOver()) {
				game.game.setVideoCallbackListener(previousListener);
				super.cancel();
			}
		}

		batch.end();

		// Checked after batch.end(). After a video, the bonus opens with totalWin set to 10,000.
		// After a claim without a video, an ad plays; if ads cannot be shown, a video error is
		// shown and the popup closes. In the countdown state, the popup closes and drawBonus runs.
		if (spinNWin.getAction() != null) {
			if (videoViewed) {
				game.game.setVideoCallbackListener(previousListener);
				super.cancel();
				screen.drawBonus();
				screen.bonusWheel.totalWin = 10000;
			} else if (giveBonus) {
				if (game.game.canShowAds())
					game.game.playAd();
				else {
					screen.setVideoError(false);

					game.game.setVideoCallbackListener(previousListener);
					super.cancel();
				}
			} else {
				game.game.setVideoCallbackListener(previousListener);
				super.cancel();
				screen.drawBonus();
			}
		}
	}

	@Override
	public void disposeFonts() {	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onVideoCompleted(boolean skipped) {
		if (!skipped) {
			// Second 5,000 chips, which makes 10,000 together with the claim payment, matching the
			// videoViewed message.
			screen.giveMoney(5000);

			PokerNewDataStore dataStore = PokerNewDataStore.getInstance();
			// Adds one spin; with no stored value, the default of 1 makes the stored result 2.
			dataStore.preference.putInteger("spins", dataStore.preference.getInteger("spins", 1) + 1);
			dataStore.preference.flush();
			videoViewed = true;
			spinNWin.setText("Spin & Win");
			// The new label changes the button size, so the button is resized and re-centred at x
			// 400, y 90.
			spinNWin.setSizeAccToText();
			spinNWin.setPosition(400 - spinNWin.nonFocusSprite.getWidth()/2, 90);
		}
	}
}
