/*
 * Shows an animated dialog telling the player they lack chips for a table, with buttons to buy a
 * chip pack sized to the shortfall, watch a video or invite friends; a cash layout is drawn when
 * forChips is false, but both constructors set it true. Construction runs setSprite, which lays
 * out the sprites and starts a scale-in tween; render draws the popup, shows buttons once the
 * tween reaches full scale, then polls button actions through handleClicks. handleTouch only marks
 * a button as clicked, so its action runs on the next render. While open, the dialog replaces the
 * game's video callback listener with itself and restores the saved one on each close path in this
 * class. Buying first checks a CRC code, either stored or fetched from the server, and sets
 * startPurchaseProcess so the purchase starts at the end of a later render.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class NotEnoughBalance extends PokerDialogBox
		implements WatchVideoListener {

	private Sprite popup;
	private PokerButton buyChips, buyCash, watchVideo, inviteFriends;
	private boolean forChips;
	private BitmapFont headingFont;
	private BitmapFont textFont;
	private Sprite lock;
	/**
	 * Chip amount the player needs; it picks the pack on the buy button and is shown shortened in
	 * the message.
	 */
	private long required;
	private TweenManager manager;
	Poker game;
	private NewMainScreen mainScreen;
	private PokerGame pokerGame;
	/**
	 * Listener that was active before this dialog took over video callbacks; each close path hands
	 * it back to the game.
	 */
	private WatchVideoListener videoListener;
	/**
	 * Set by the CRC check, possibly from inside the server response callback, and consumed at the
	 * end of render, so the purchase starts from the render loop rather than from the check
	 * itself.
	 */
	boolean startPurchaseProcess;

	/**
	 * In-table constructor: mainScreen stays null, so every mainScreen null check in handleClicks
	 * and buyChips routes to pokerGame instead.
	 */
	public NotEnoughBalance(DialogCloseInterface cancelListener,
			PokerGame pokerGame, Poker game, long requiredAmount,
			TweenManager manager) {
		super(null, null, cancelListener);
		this.game = game;
		this.forChips = true;
		this.pokerGame = pokerGame;
		this.required = requiredAmount;
		this.manager = manager;
		// Saves the current listener before registering this dialog, so closing can restore it.
		videoListener = game.game.getCurrentVideoListener();
		this.game.game.setVideoCallbackListener(this);
		setSprite();
	}

	/**
	 * Main-screen constructor: pokerGame stays null, and the mainScreen branches are taken.
	 */
	public NotEnoughBalance(Stage stage, Skin skin, DialogCloseInterface refer,
			NewMainScreen mainScreen, Poker game, long require,
			TweenManager manager) {
		super(stage, skin, refer);
		this.game = game;
		this.forChips = true;
		this.mainScreen = mainScreen;
		required = require;
		this.manager = manager;
		videoListener = game.game.getCurrentVideoListener();
		this.game.game.setVideoCallbackListener(this);
		setSprite();
	}

	/**
	 * Restores the saved video listener before the base class closes the dialog.
	 */
	@Override
	public final void cancel() {
		game.game.setVideoCallbackListener(videoListener);
		super.cancel();
	}

	@Override
	public final void setSprite() {
		super.setSprite();
		TextureAtlas atlas = ((TextureAtlas) PokerAssetManager.getInstance().assetManager.get(
						"graphics/allgraphics.atlas"));
		popup = atlas.createSprite("new popup");
		popup.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		// Centres the popup on the point (400, 240) by subtracting half its size from each
		// coordinate.
		popup.setPosition(400f - popup.getWidth() / 2,
				240f - popup.getHeight() / 2);
		buyChips = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"),"buy", false, true);
		// The label embeds the pack chosen by getInAppAmount, e.g. required 150000 gives "BUY 200K
		// CHIPS"; buyChips later reads this text back to decide which pack to buy.
		buyChips.setText(Language.getString("BUY " + getInAppAmount()),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		buyChips.setSizeAccToText();
		// The button is centred horizontally on x = 400 at y = 130.
		buyChips.setPosition(400f
				- buyChips.getNonFocusSprite().getWidth() / 2, 130f);

		buyCash = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "",false,true);
		buyCash.setText(Language.getString("BUY CASH"),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		buyCash.setSizeAccToText();
		buyCash.setPosition(400f
				- buyCash.getNonFocusSprite().getWidth() / 2,
				180f);

		lock = atlas.createSprite("LOCK");
		lock.setScale(0.6f);
		lock.setPosition(400f
				- lock.getWidth() / 2,
				237.5f);

		headingFont = setFont(35, Color.ORANGE, Font.BEBAS);
		watchVideo = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"),"", false, true);
		watchVideo.setText(Language.getString("WATCH & EARN"),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		watchVideo.setSizeAccToText();

		inviteFriends = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "",false, true);
		inviteFriends.setText(Language.getString("INVITE & EARN"),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		inviteFriends.setSizeAccToText();
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		// Must run after watchVideo and inviteFriends are sized and buyCash is positioned, because
		// it copies buyCash's y into both buttons.
		changePosition();
		// Leaves the popup at scale 0; render keeps buttons and text hidden until the tween brings
		// it back to 1.
		setAnimation();
	}

	/**
	 * Picks the smallest pack whose threshold is at least required, e.g. 3000000 fails the 2M
	 * limit and gets "20M CHIPS"; anything above 5000000000 gets plain "CHIPS", which buyChips
	 * matches to no pack and sends to the full chip shop.
	 */
	private String getInAppAmount() {
		String amount = "";
		if (required <= 50000) {
			amount = "50K CHIPS";
		} else if (required <= 200000) {
			amount = "200K CHIPS";
		} else if (required <= 1000000) {
			amount = "1M CHIPS";
		} else if (required <= 2000000) {
			amount = "2M CHIPS";
		} else if (required <= 20000000) {
			amount = "20M CHIPS";
		} else if (required <= 200000000) {
			amount = "200M CHIPS";
		} else if (required <= 1000000000) {
			amount = "1B CHIPS";
		} else if (required <= 5000000000l) {
			amount = "5B CHIPS";
		} else
			amount = "CHIPS";
		return amount;
	}

	private void setAnimation() {
		popup.setScale(0);
		Timeline timeline = Timeline.createParallel();
		// Tweens the popup's scale to (1, 1) over half a second; the animation only advances while
		// the shared TweenManager is updated.
		Tween tween1 = Tween.to(popup, 3, 0.5f);
		tween1.target(1, 1);
		timeline.push(tween1);
		timeline.start(manager);
	}

	/**
	 * Puts the two earn buttons side by side, centred on x = 300 and x = 500, on the row buyCash
	 * occupies at y = 180.
	 */
	private void changePosition() {
		if (forChips) {
			watchVideo.setPosition(300f
					- watchVideo.getNonFocusSprite().getWidth() / 2,
					buyCash.getNonFocusSprite().getY());
			inviteFriends.setPosition(500f-inviteFriends.getNonFocusSprite().getWidth()/2,
					buyCash.getNonFocusSprite().getY());
		}
	}

	public final void render(Batch ppr) {
		ppr.begin();
		// Twenty floats are the four vertices of one sprite quad, so the popup is drawn with its
		// current scale.
		ppr.draw(popup.getTexture(), popup.getVertices(), 0, 20);
		// Buttons and text only appear once the scale-in tween has finished at exactly 1.
		if (popup.getScaleX() == 1) {
		if (forChips) {
			buyChips.draw(ppr);
			ppr.draw(lock.getTexture(), lock.getVertices(), 0, 20);
			textFont.drawWrapped(
					ppr,
					Language.getString("You Require ") + getInKorMorB(required)
							+ Language.getString(" chips to play this table."),
					popup.getX() + popup.getWidth() * 0.1f,
					270f,
					popup.getWidth() * 0.8f);

			watchVideo.draw(ppr);
			inviteFriends.draw(ppr);
			headingFont
					.draw(ppr,
							Language.getString("NOT ENOUGH CHIPS"),
							400f
									- headingFont.getBounds(
											Language.getString("NOT ENOUGH CHIPS"))
											.width / 2, popup.getY()
									+ popup.getHeight() * 0.9f);

		} else {
			textFont.drawWrapped(
					ppr,
					Language.getString("You Require ")
							+ required
							+ Language.getString(" cash to buy a spin."),
					popup.getX() + popup.getWidth() * 0.1f,
					290f,
					popup.getWidth() * 0.8f);
			headingFont
					.draw(ppr,
							Language.getString("NOT ENOUGH CASH"),
							400f
									- headingFont.getBounds(
											Language.getString("NOT ENOUGH CASH"))
											.width / 2, popup.getY()
									+ popup.getHeight() * 0.9f);
			buyCash.draw(ppr);
		}}
		ppr.end();
		// Actions are handled after the batch ends because they may close this dialog or open
		// other screens.
		handleClicks();
		// Consumes the flag so one successful CRC check starts exactly one purchase.
		if(startPurchaseProcess){
			startPurchaseProcess=false;
			buyChips();
		}
	}

	private String str;
	private DecimalFormat format;

	/**
	 * Divides by the largest matching power of a thousand and keeps at most one decimal: 2500000
	 * gives "2.5M", 2000000 gives "2M" because "#.#" drops a zero decimal, and 999 stays "999".
	 */
	private String getInKorMorB(long workingAmount) {
		str = "";
		if (format == null)
			format = new DecimalFormat("#.#");
		// The threshold is one thousand billion, the start of the "T" suffix.
		if (workingAmount >= 1000000000L * 1000) {
			str = format.format(workingAmount / (1000f * 1000f * 1000f * 1000))
					+ "T";
		} else if (workingAmount >= 1000000000) {
			str = format.format(workingAmount / (1000f * 1000f * 1000f)) + "B";
		} else if (workingAmount >= 1000000) {
			str = format.format(workingAmount / (1000f * 1000f)) + "M";
		} else if (workingAmount >= 1000) {
			str = format.format(workingAmount / (1000f)) + "K";
		} else
			str = String.valueOf(workingAmount);
		return str;
	}

	/**
	 * Compares the game's CRC code with one stored under "temporary" plus the version number; a
	 * match starts the purchase and a mismatch plays an ad instead, leaving the dialog open either
	 * way.
	 */
	private void checkCrcCode() {
		if (PokerNewDataStore.getInstance().getDecompressedData(
				PokerNewDataStore.getInstance().preference.getString("temporary"
						+ game.getVersionNo(), null)) != null) {
			// Long.parseLong throws if the stored data is not a plain number.
			long crc_value = Long.parseLong(PokerNewDataStore.getInstance().getDecompressedData(
					PokerNewDataStore.getInstance().preference.getString("temporary"
							+ game.getVersionNo(), null)));
			if (crc_value == game.game.getCRCCode()) {
				startPurchaseProcess=true;
			} else {
				game.game.playAd();
			}
		} else {

			// With nothing stored, the version and current CRC are sent to setCRC.php, and the
			// reply decides the outcome.
			HashMap<String, String> request = new HashMap<String, String>();
			request.put("version", game.getVersionNo());
			request.put("crc", "" + game.game.getCRCCode());
			final NotEnoughBalance dialog = this;
			game.setRequest(request, "setCRC.php",
					new OnResponseListener() {

						@Override
						public void onResponse(String response) {
							// A null response leaves the dialog open with nothing started, so the
							// player must tap again.
							if (response == null) {
								return;
							}
							long crc_value;
							char[] chars = response.toCharArray();
							JsonValue value = new JsonReader().parse(chars, 0,
									chars.length);
							// A reply without a "crc" key becomes 0 and follows the mismatch path.
							crc_value = Long.parseLong(value.getString("crc",
									"0"));
							if (crc_value == dialog.game.game.getCRCCode()) {
								dialog.startPurchaseProcess=true;
								// Storing the confirmed value lets later taps skip the server
								// round trip.
								PokerNewDataStore.getInstance().setTempPlayerData(
										game, crc_value + "");
							} else {
								game.game.playAd();
							}
						}
					});
		}
	}

	/**
	 * At most one button action is handled per frame, checked in the order buy, cash, watch,
	 * invite.
	 */
	private void handleClicks() {
		if (buyChips.getAction() != null) {
			checkCrcCode();
		} else if (buyCash.getAction() != null) {
			if (mainScreen != null) {
				mainScreen.showCash();
			}
			game.game.setVideoCallbackListener(videoListener);
			// Restoring the listener here and then calling super.cancel does the same as this
			// class's cancel.
			super.cancel();
		} else if (watchVideo.getAction() != null) {
			// open the watch-video offer unless one is already showing
			if (mainScreen != null) {
				if (mainScreen.videoPop == null) {
					mainScreen.videoPop = new VideoNotification(
							new NewMainScreenClosure82(mainScreen), mainScreen);
				}
			} else {
				if (pokerGame.videoPop == null) {
					pokerGame.videoPop = new VideoNotification(
							new PokerGameClosure56(pokerGame), pokerGame);
				}
			}
			game.game.setVideoCallbackListener(videoListener);
			super.cancel();

		} else if (inviteFriends.getAction() != null) {
			if (mainScreen != null) {
				mainScreen.showInviteFriend(true);
			} else {
				pokerGame.showInviteFriend();
			}
			game.game.setVideoCallbackListener(videoListener);
			super.cancel();
		}
	}

	/**
	 * Maps the button text back to a pack by substring; text naming no known pack opens the
	 * general chip shop and closes the dialog.
	 */
	private void buyChips() {
		
		String amount= buyChips.getText();
		if (amount.contains("50K")) {
			game.game.buy50KChips(null);
		} else if (amount.contains("200K")) {
			game.game.buy200KChips(null);
		} else if (amount.contains("1M")) {
		    game.game.buy1MillionChips(null);
		} else if (amount.contains("2M")) {
			   game.game.buy2MillionChips(null);
		} else if (amount.contains("20M")) {
			   game.game.buy20MillionChips(null);
		} else if (amount.contains("200M")) {
			   game.game.buy200MillionChips(null);
		} else if (amount.contains("1B")) {
			   game.game.buy1BillionChips(null);
		} else if (amount.contains("5B")) {
			   game.game.buy5BillionChips(null);
		} else {
		        if (mainScreen != null) {
					mainScreen.showChips();
				} else {
					pokerGame.drawBuyChips();
				}
		        game.game.setVideoCallbackListener(videoListener);
		        super.cancel();
		}
	}

	@Override
	public final void disposeFonts() {
		// Fonts are nulled after disposal so later use fails instead of drawing with released
		// fonts.
		headingFont.dispose();
		headingFont = null;
		textFont.dispose();
		
		textFont = null;
	}


	/**
	 * While this dialog is the video listener, completion and start events reach these empty
	 * bodies and are dropped.
	 */
	@Override
	public final void onVideoCompleted(boolean skipped) {
	}

	@Override
	public final void onVideoStarted() {
	}

	/**
	 * Tests the buttons in order and stops at the first hit; each test also requires the forChips
	 * state in which that button is drawn.
	 */
	public final void handleTouch(float x, float y) {

		Rectangle rect;
		rect = buyChips.getNonFocusSprite() != null ? buyChips
				.getNonFocusSprite().getBoundingRectangle() : buyChips
				.getFocusSprite() != null ? buyChips.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y) && forChips) {
			buyChips.setClicked();
			// Makes sure the sound singleton exists; no sound is played here.
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			return;
		}

		rect = buyCash.getNonFocusSprite() != null ? buyCash
				.getNonFocusSprite().getBoundingRectangle() : buyCash
				.getFocusSprite() != null ? buyCash.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y) && !forChips) {
			buyCash.setClicked();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			return;
		}

		rect = watchVideo.getNonFocusSprite() != null ? watchVideo
				.getNonFocusSprite().getBoundingRectangle() : watchVideo
				.getFocusSprite() != null ? watchVideo.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y) && forChips) {
			watchVideo.setClicked();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			return;
		}

		rect = inviteFriends.getNonFocusSprite() != null ? inviteFriends
				.getNonFocusSprite().getBoundingRectangle() : inviteFriends
				.getFocusSprite() != null ? inviteFriends.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y) && forChips) {
			inviteFriends.setClicked();
			// Unlike the other buttons, this one does not create the sound singleton.
			return;
		}

		// A tap outside the popup closes it, while a tap inside that misses every button does
		// nothing.
		if (!popup.getBoundingRectangle().contains(x, y)) {
			game.game.setVideoCallbackListener(videoListener);
			super.cancel();
		}

	}

}
