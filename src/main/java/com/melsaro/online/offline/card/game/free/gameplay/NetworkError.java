/*
 * Shows a pop-up dialog saying the internet connection is unavailable, with buttons to try again,
 * play offline or open settings. The constructor stores the main screen before building the
 * sprites, because building them may start a pop-in tween on that screen's tween manager. Each
 * frame, render draws the dialog and then polls the buttons' actions. handleTouch only marks a
 * button as clicked, so a touch becomes a screen change on the next render. The showModes flag
 * hides both the retry and offline buttons and disables them for touches and clicks, leaving only
 * settings.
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class NetworkError extends PokerDialogBox {

	private PokerButton tryAgain, offline, settings;
	private Sprite bg;
	private BitmapFont textFont;
	/**
	 * When false, only the message and the settings button are drawn and respond to input.
	 */
	private boolean showModes;
	private NewMainScreen mainScreen;
	private Poker game;

	/**
	 * Picks what "try again" starts: online or private play when true, guest play when false; it
	 * is only assigned when showModes is true.
	 */
	private boolean online;

	public NetworkError(final Stage stage, final Skin skin,
			final DialogCloseInterface cancelInterface, final NewMainScreen mainScreen,
			final boolean showModes, final boolean loginOnline,
			final Poker game) {
		super(stage, skin, cancelInterface);
		// Must be set before setSprite, which checks mainScreen to decide whether to animate and
		// takes its tween manager.
		this.mainScreen = mainScreen;
		setSprite();
		this.showModes = showModes;
		this.game = game;
		if (showModes) {
			if (loginOnline) {
				online = true;
			} else {
				online = false;
			}
		}
	}

	@Override
	public final void setSprite() {
		super.setSprite();
		final TextureAtlas atlas = PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres the popup on the point (400, 240); for a 600x300 sprite this gives (100, 90).
		bg.setPosition(400 - (bg.getWidth() / 2),
				240 - (bg.getHeight() / 2));
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		offline = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", true, false);
		offline.setLabel(Language.getString("PLAY OFFLINE"), setFont(20,
				Color.valueOf("5d1313"), Font.BEBAS));
		// Sized before positioning, since the x offset below is computed from the sprite width.
		offline.setSizeAccToText();
		// The offline and retry buttons are centred at x 275 and 525, symmetric about 400, with
		// settings centred below them at y 125.
		offline.setPosition(275 - (offline.getNonFocusSprite().getWidth() / 2),
				190);

		tryAgain = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", true, false);
		tryAgain.setLabel(Language.getString("TRY AGAIN"), setFont(20,
				Color.valueOf("5d1313"), Font.BEBAS));
		tryAgain.setSizeAccToText();
		tryAgain.setPosition(
				525 - (tryAgain.getNonFocusSprite().getWidth() / 2), 190);

		settings = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", true, false);
		settings.setLabel(Language.getString("SETTINGS"), setFont(20,
				Color.valueOf("5d1313"), Font.BEBAS));
		settings.setSizeAccToText();
		settings.setPosition(
				400 - settings.getNonFocusSprite().getWidth() / 2,
				125);
		// Without a main screen there is no tween manager, so the popup keeps the sprite's default
		// scale of 1 and its contents draw at once.
		if (mainScreen != null) {
			setAnimation();
		}
	}

	private void setAnimation() {
		// pop the dialog in from zero scale (tween type 3) to full size
		bg.setScale(0.0f);
		// The timeline only runs while mainScreen.tweenManager is updated.
		final Timeline timeline = Timeline.createParallel();
		timeline.push(Tween.to(bg, 3, 0.5f).target(1, 1)).start(mainScreen.tweenManager);
	}

	public final void render(final Batch batch) {
		batch.begin();
		bg.draw(batch);
		// contents are only shown once the pop-in animation has finished
		if (bg.getScaleX() == 1) {
			if (showModes) {
				// The text box starts at 400 - 0.4w and is 0.8w wide, covering the middle 80% of
				// the popup; for w = 500 that is x 200, width 400.
				textFont.drawWrapped(batch, Language.getString("Internet Connection is Unavailable. Please check your connection settings . . ."), 400 - bg.getWidth() * 0.4f, 335, bg.getWidth() * 0.8f, BitmapFont.HAlignment.CENTER);
				offline.draw(batch);
				tryAgain.draw(batch);
			} else {
				textFont.drawWrapped(batch, Language.getString("Internet Connection is Unavailable. Please check your connection settings . . ."), 400 - bg.getWidth() * 0.4f, 335, bg.getWidth() * 0.8f, BitmapFont.HAlignment.CENTER);
			}
			settings.draw(batch);
		}
		batch.end();
		// Runs every frame after drawing, including during the pop-in animation.
		handleClicks();

	}
	
	private void handleClicks() {
		// Only one action is handled per frame, in the order retry, offline, settings.
		if (tryAgain.getAction() != null && showModes) {
			if (online) {
				// The store is created on demand so its playingMode can be read.
				if (CasinoStore.storeInstance == null) {
					CasinoStore.storeInstance = new CasinoStore();
				}
				if (CasinoStore.storeInstance.playingMode == MyServer.PRIVATE) {
					mainScreen.startPrivatePlay();
				} else {
					mainScreen.startOnline();
				}
			} else {
				mainScreen.startGuest();
			}
			// Closes the dialog once the chosen mode has been started.
			cancel();
		} else if (offline.getAction() != null && showModes) {
			mainScreen.startOffline();
			cancel();
		} else if (settings.getAction() != null) {
			game.game.openSettings();
			cancel();
		}
	}
	
	@Override
	public final void disposeFonts() {
		textFont.dispose();
	}

	public final void handleTouch(final float x, final float y) {
		// Hit-testing uses the non-focus sprite's bounds, falling back to the focus sprite; with
		// showModes false a touch on a hidden button falls through to the later checks.
		if (((tryAgain.getNonFocusSprite() != null ? tryAgain
				.getNonFocusSprite().getBoundingRectangle() : tryAgain
				.getFocusSprite() != null ? tryAgain.getFocusSprite()
				.getBoundingRectangle() : null).contains(x, y)) && showModes) {
			tryAgain.setClicked();
		} else if (((offline.getNonFocusSprite() != null ? offline
				.getNonFocusSprite().getBoundingRectangle() : offline
				.getFocusSprite() != null ? offline.getFocusSprite()
				.getBoundingRectangle() : null).contains(x, y)) && showModes) {
			offline.setClicked();
		} else if ((settings.getNonFocusSprite() != null ? settings
				.getNonFocusSprite().getBoundingRectangle() : settings
				.getFocusSprite() != null ? settings.getFocusSprite()
				.getBoundingRectangle() : null).contains(x, y)) {
			settings.setClicked();
		} else if (!bg.getBoundingRectangle().contains(x, y)) {
			cancel();
		}
	}
}
