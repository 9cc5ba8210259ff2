/*
 * Shows a popup that offers the hand-strength feature in three ways: watch a video for one game,
 * buy it to unlock it forever, or play without it. The constructor builds the sprites and makes
 * the popup the video callback listener, keeping the previous listener so that each close path can
 * put it back. Each render call draws the popup and then polls the three buttons. A completed
 * video writes preference flags, and the next render sees "hsmv" or "hsmb", sets "hsm", starts the
 * game if this path has not already started it, and closes.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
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

public final class HandStrengthPop extends PokerDialogBox implements WatchVideoListener{

	PokerButton playButton,watchButton,buyButton;
	Sprite bg;
	private Sprite title,hsIcon,alpha;
	private Poker game;
	private BitmapFont smallFont, bigFont;
	/**
	 * Listener that was active before this popup took over video callbacks; cancel, the play path
	 * and the unlock path all restore it.
	 */
	private WatchVideoListener previosVideoListener;

	/**
	 * Starts true and is cleared when the unlock path starts the game, so that path calls
	 * startGame at most once per popup.
	 */
	boolean toStartGame = true;
	NewMainScreen screen;

	public HandStrengthPop(DialogCloseInterface act,Poker game,NewMainScreen screen) {
		super(null, null, act);
		setSprite();
		this.screen=screen;

		this.game=game;
		// Must be read before the next line replaces it, or the earlier listener would be lost.
		previosVideoListener=game.game.getCurrentVideoListener();
		game.game.setVideoCallbackListener(this);
	}

	@Override
	public void setSprite() {
		TextureAtlas atlas = ((TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas"));
		alpha = atlas.createSprite("alpha");

		bg = atlas.createSprite("new popup-min");
		// The scale only affects drawing; getWidth and getHeight still return the unscaled size,
		// and that size is what the centring and button placement below use.
		bg.setScale(.8f);
		// Centres the background on the point (400, 240).
		bg.setPosition(400 - bg.getWidth()/2, 240 - bg.getHeight()/2);

		title = atlas.createSprite("hstitle");
		title.setPosition(400 - title.getWidth()/2, bg.getY()+bg.getHeight()*.70f);

		hsIcon = atlas.createSprite("hsicon");
		hsIcon.setPosition(400 - hsIcon.getWidth()/2, bg.getY()+bg.getHeight()*.50f);

		buyButton = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"), "", false, false);
		watchButton = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"), "", false, false);
		watchButton.setText(setFont(27, Color.valueOf("5d1313"),Font.BEBAS), Language.getString("Watch Video"));
		watchButton.setSizeAccToText();
		// Keeps the height but shrinks the width to 80% of the sprite width set by
		// setSizeAccToText.
		watchButton.setSize(watchButton.nonFocusSprite.getWidth()*.8f, watchButton.nonFocusSprite!=null?watchButton.nonFocusSprite.getHeight():watchButton.focusSprite!=null?watchButton.focusSprite.getHeight():0);
		// Places the button near 29% of the background width (1/3.5) at 18.5% of its height; buy
		// is centred at 50% and play near 71% (1/1.4) on the same row.
		watchButton.setPosition(bg.getX()+bg.getWidth()/3.5f-watchButton.nonFocusSprite.getWidth()/2, bg.getY()+bg.getHeight()*.185f);
		buyButton.setText(setFont(27, Color.valueOf("5d1313"),Font.BEBAS), Language.getString("  Buy  "));
		buyButton.setSizeAccToText();
		buyButton.setPosition(bg.getX()+bg.getWidth()/2-buyButton.nonFocusSprite.getWidth()/2, bg.getY()+bg.getHeight()*.185f);

		bigFont = setFont(25, Color.WHITE,Font.BEBAS);
		smallFont = setFont(18, Color.WHITE, Font.BEBAS);

		playButton = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"), "", false, false);

		// When called from the constructor, the field initializer has already set toStartGame to
		// true, so the Skip N Play label is chosen.
		if (toStartGame)
			playButton.setText(setFont(27, Color.valueOf("5d1313"), Font.BEBAS), Language.getString("Skip N Play"));
		else
			playButton.setText(setFont(27, Color.valueOf("5d1313"), Font.BEBAS), Language.getString("Play Anyways"));

		playButton.setSizeAccToText();
		playButton.setSize(playButton.nonFocusSprite.getWidth()*.8f, playButton.nonFocusSprite!=null?playButton.nonFocusSprite.getHeight():playButton.focusSprite!=null?playButton.focusSprite.getHeight():0);
		playButton.setPosition(bg.getX()+bg.getWidth()/1.4f-playButton.nonFocusSprite.getWidth()/2, bg.getY()+bg.getHeight()*.185f);
	}

	@Override
	public void cancel() {
		// Puts the earlier video listener back before the base close.
		game.game.setVideoCallbackListener(previosVideoListener);
		super.cancel();
	}

	public void render(Batch batch) {
		batch.begin();
		alpha.draw(batch);
		bg.draw(batch);
		title.draw(batch);
		hsIcon.draw(batch);
		watchButton.draw(batch);
		buyButton.draw(batch);
		playButton.draw(batch);

		bigFont.drawWrapped(batch, Language.getString("Get advantage over other players by knowing your winning odds "),
				400 - bg.getWidth()*.3f, 218, bg.getWidth()*.6f, HAlignment.CENTER);

		smallFont.draw(batch, Language.getString("One Game"), watchButton.nonFocusSprite.getX()+watchButton.nonFocusSprite.getWidth()/2 - smallFont.getBounds("One Game").width/2, watchButton.nonFocusSprite.getY()-3);
		smallFont.draw(batch, Language.getString("Unlock forever"), buyButton.nonFocusSprite.getX()+buyButton.nonFocusSprite.getWidth()/2 - smallFont.getBounds("Unlock forever").width/2, buyButton.nonFocusSprite.getY()-3);

		batch.end();

		// Buttons are checked after drawing, and only the first one with an action is handled in a
		// frame.
		if (watchButton.getAction() != null)
			game.game.playAd();
		else if (buyButton.getAction() != null)
			game.game.buyHSM();
		else if (playButton.getAction() != null){
			// Closes through super.cancel() directly, which skips the overridden cancel, so the
			// listener is restored by hand on the next line.
			screen.startGame();
			game.game.setVideoCallbackListener(previosVideoListener);
			super.cancel();
		}

		// Unlocked by purchase or by a watched video: remember it and close the popup
		if (PokerNewDataStore.getInstance().preference.getBoolean("hsmb", false) || PokerNewDataStore.getInstance().preference.getBoolean("hsmv", false)) {
			// Sets "hsm" and flushes it so the unlock is stored.
			PokerNewDataStore dataStore = PokerNewDataStore.getInstance();
			dataStore.preference.putBoolean("hsm", true);
			dataStore.preference.flush();
			// Clearing the flag first stops a later frame from starting the game again.
			if (toStartGame){
				toStartGame = false;
				screen.startGame();
			}

			game.game.setVideoCallbackListener(previosVideoListener);
			super.cancel();
		}
	}

	@Override
	public void disposeFonts() {	}

	@Override
	public void onVideoStarted() {	}

	@Override
	public void onVideoCompleted(boolean skipped) {
		// A skipped video records nothing.
		if (!skipped) {
			PokerNewDataStore dataStore = PokerNewDataStore.getInstance();
			dataStore.preference.putBoolean("hsm", true);
			dataStore.preference.flush();
			// Sets "hsmv", which the next render reads to close the popup, and stores the current
			// time under "hsmt".
			PokerNewDataStore dataStore1 = PokerNewDataStore.getInstance();
			dataStore1.preference.putBoolean("hsmv", true);
			dataStore1.preference.flush();
			PokerNewDataStore dataStore2 = PokerNewDataStore.getInstance();
			dataStore2.preference.putLong("hsmt", Timer.getCurrentTime());
			dataStore2.preference.flush();
		}
	}
}
