/*
 * Runs the chip store screen: it draws eight chip-pack buttons, a back button and the player's
 * balance, and turns a click into an in-app purchase. A touch only marks a button as clicked, and
 * the next render sees the button's action and sets one buy flag and lastPurchase. It then calls
 * checkCrcCode, which compares the app CRC with a cached value or asks the server. A match sets
 * startPurchaseProcess, which render later consumes by calling the matching buy method. Failures
 * from the listener, the server callback or a finished ad set purchaseFailed, which render turns
 * into one InAppFailed popup. While the shop is open it replaces the game's video callback
 * listener, and cancel or back press restores the saved one.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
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

/**
 * Implements WatchVideoListener so an ad played on a CRC mismatch reports back here, and
 * CarrierInterface so the carrier popups can call back into the shop.
 */
public final class ChipShop extends PokerDialogBox implements WatchVideoListener,CarrierInterface {
	/**
	 * Created on the first call to getInKorMorB and reused after that; formatted holds only the
	 * most recent result.
	 */
	private DecimalFormat format;
	private String formatted;
	private Sprite bg, chipImage, chip, header;
	private PokerButton chips50K, chips200K, chips1M, chips2M, chips20M,
			chips200M, chips1B, chips5B, backButton;
	private BitmapFont headingFont, buttonFont;
	/**
	 * Each click in render sets at most one flag, because the button checks form an else-if chain;
	 * the startPurchaseProcess branch clears the flag it uses, and a CRC mismatch or null server
	 * response clears them all.
	 */
	boolean buy50, buy200K, buy1M, buy2M, buy20M, buy200M, buy1B, buy5B;
	private boolean online;
	Poker game;
	InAppFailed purchaseError;
	/**
	 * Holds 1 to 8 in button order from 50K to 5B, for repeatPurchaseProcess; it stays 0 until the
	 * first click, and then the switch matches no case.
	 */
	private int lastPurchase;
	protected boolean purchaseFailed, startPurchaseProcess;
	private PurchaseListener purchaseListener;
	CarrierNotifyPop carrierNoti;
	CarrierTutorial carrierPop;
	/**
	 * The listener that was active before this shop registered itself, kept so cancel and
	 * onBackPress can hand callbacks back to it.
	 */
	private WatchVideoListener videoListener;

	public ChipShop(Stage stage, Skin skin,
			DialogCloseInterface dialogCloseInterface, boolean online, Poker game) {
		super(stage, skin, dialogCloseInterface);
		// The listener only records the outcome in purchaseFailed; render polls that flag on each
		// frame.
		purchaseListener = new PurchaseListener() {
			@Override
			public void onPurchaseSuccessfull() {
				purchaseFailed = false;
				 System.out.println("Purchase Successfull");
			}

			@Override
			public void onPurchaseFailed() {
				purchaseFailed = true;
				 
				 System.out.println("Purchase Failed");
			}
		};
		setSprite();
		this.online = online;
		this.game = game;
		// The previous listener has to be read before this shop registers itself, or it would be
		// lost and could not be restored on close.
		videoListener = game.game.getCurrentVideoListener();
		game.game.setVideoCallbackListener(this);
		game.game.queryInAPP();
	}

	@Override
	public void disposeFonts() {
		// Both fonts are created by setFont in setSprite, so this assumes setSprite has already
		// run.
		headingFont.dispose();
		buttonFont.dispose();
	}

	@Override
	public void cancel() {
		// Restores the saved video listener before closing, so ad callbacks stop reaching this
		// shop.
		game.game.setVideoCallbackListener(videoListener);
		super.cancel();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("POKER BG");
		bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
		// Layout uses an 800 by 480 coordinate space; the back button sits 20 units from the left
		// edge with its top at the top edge.
		backButton.setPosition(20,
					480 - backButton.getHeight());

		headingFont = setFont(38, Color.WHITE, Font.BEBAS);

		TextureAtlas inappAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allinapp.atlas");
		// The top row is centred on x of about 400, assuming equal widths w: 50K ends at 395-w and
		// 200K starts at 398.75-w, a gap of 3.75; 200K ends at 398.75 and 1M starts at 401.25, a
		// gap of 2.5; 1M ends at 401.25+w and 2M starts at 405+w, a gap of 3.75.
		chips50K = new PokerButton(inappAtlas.createSprite("50k"), null, "50k", true, false);
		chips50K.setPosition(395 - chips50K.getWidth() * 2,
				222.5f);

		chips200K = new PokerButton(inappAtlas.createSprite("200k"), null, "200k", true, false);
		chips200K.setPosition(
				398.75f - chips200K.getWidth(), 222.5f);

		chips1M = new PokerButton(inappAtlas.createSprite("1m"), null, "1m", true, false);
		chips1M.setPosition(401.25f,
				222.5f);

		chips2M = new PokerButton(inappAtlas.createSprite("2m"), null, "2m", true, false);
		chips2M.setPosition(405 + chips2M.getWidth(),
				222.5f);

		chips20M = new PokerButton(inappAtlas.createSprite("20m"), null, "20m", true, false);
		// The second row reuses the top row's x positions so the columns line up, and its top sits
		// at 217.5, 5 units below the top row's bottom of 222.5.
		chips20M.setPosition(chips50K.getX(), 217.5f - chips20M.getHeight());

		chips200M = new PokerButton(inappAtlas.createSprite("200m"), null, "200m", true, false);
		chips200M.setPosition(chips200K.getX(), chips20M.getY());
		chips1B = new PokerButton(inappAtlas.createSprite("1b"), null, "1b", true, false);
		chips1B.setPosition(chips1M.getX(), chips20M.getY());
		chips5B = new PokerButton(inappAtlas.createSprite("5b"), null, "5b", true, false);
		chips5B.setPosition(chips2M.getX(), chips20M.getY());

		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);

		chipImage = atlas.createSprite("lobby_btn");

		chipImage.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The balance panel is pinned to the top-right corner, and the chip icon below is inset 5
		// and 3 units from its corner.
		chipImage.setPosition(800 - chipImage.getWidth(), 480
				- chipImage.getHeight());

		header = atlas.createSprite("multi table header");
		header.setY(480 - header.getHeight());
		chip = atlas.createSprite("balancechip");
		chip.setPosition(chipImage.getX() + 5, chipImage.getY() + 3);
	}

	public void render(Batch batch) {
		batch.begin();
		// Each sprite is drawn from its vertex array, taking 20 floats from offset 0, which is one
		// quad of four vertices.
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		batch.draw(header.getTexture(), header.getVertices(), 0, 20);
		batch.draw(chipImage.getTexture(), chipImage.getVertices(), 0, 20);
		batch.draw(chip.getTexture(), chip.getVertices(), 0, 20);

		// The balance text is centred at 65% of the panel width: x = panelX + 0.65 * panelWidth -
		// textWidth / 2. Offline play reads the "offline" preference with a default of 50000, so a
		// new offline player sees "50K".
		if (online)
			buttonFont.draw(
					batch,
					""
							+ getInKorMorB(PokerNewDataStore
									.getInstance().onlineBalance),
					chipImage.getX()
							+ chipImage.getWidth()
							* 0.65f
							- buttonFont.getBounds(""
									+ getInKorMorB(PokerNewDataStore
											.getInstance().onlineBalance)).width
							/ 2, 470);
		else
			buttonFont
					.draw(batch,
							""
									+ getInKorMorB(PokerNewDataStore
											.getInstance().preference
											.getLong("offline", 50000)),
							chipImage.getX()
									+ chipImage.getWidth()
									* 0.65f
									- buttonFont.getBounds(""
											+ getInKorMorB(PokerNewDataStore
													.getInstance().preference
													.getLong("offline", 50000))).width
									/ 2, 470);

		// The heading is centred on x = 400, the middle of the 800-wide layout.
		BitmapFont.TextBounds bound = headingFont.getBounds("CHIPS");
		headingFont.draw(batch, "CHIPS", 400 - bound.width / 2, 475);

		batch.draw(chips50K.getSprite().getTexture(), chips50K.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips200K.getSprite().getTexture(), chips200K.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips1M.getSprite().getTexture(), chips1M.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips2M.getSprite().getTexture(), chips2M.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips20M.getSprite().getTexture(), chips20M.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips200M.getSprite().getTexture(), chips200M.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips1B.getSprite().getTexture(), chips1B.getSprite()
				.getVertices(), 0, 20);

		batch.draw(chips5B.getSprite().getTexture(), chips5B.getSprite()
				.getVertices(), 0, 20);

		batch.draw(backButton.getSprite().getTexture(), backButton.getSprite()
				.getVertices(), 0, 20);
		batch.end();

		// Popups are drawn after the shop, so they appear on top of it.
		if (purchaseError != null)
			purchaseError.render(batch);

		if (carrierNoti != null)
			carrierNoti.render(batch);

		if (carrierPop != null)
			carrierPop.render(batch);


		// Only the first button in this order with a non-null action is handled in a frame.
		// checkCrcCode may set startPurchaseProcess at once, so the buy call below can run in this
		// same frame; on the server path the flag is set later in the callback and is picked up on
		// a later frame.
		if (chips50K.getAction() != null) {
			System.out.println("Buying 50 K");
			buy50 = true;
			lastPurchase = 1;
			checkCrcCode();
		} else if (chips200K.getAction() != null) {
			buy200K = true;
			lastPurchase = 2;
			checkCrcCode();
		} else if (chips1M.getAction() != null) {
			buy1M = true;
			lastPurchase = 3;
			checkCrcCode();
		} else if (chips2M.getAction() != null) {
			buy2M = true;
			lastPurchase = 4;
			checkCrcCode();
		} else if (chips20M.getAction() != null) {
			buy20M = true;
			lastPurchase = 5;
			checkCrcCode();
		} else if (chips200M.getAction() != null) {
			buy200M = true;
			lastPurchase = 6;
			checkCrcCode();
		} else if (chips1B.getAction() != null) {
			buy1B = true;
			lastPurchase = 7;
			checkCrcCode();
		} else if (chips5B.getAction() != null) {
			buy5B = true;
			lastPurchase = 8;
			checkCrcCode();
		} else if (backButton.getAction() != null) {
			cancel();
		}

		// The trigger is cleared before the buy call so each check leads to at most one purchase
		// request.
		if (startPurchaseProcess) {
			startPurchaseProcess = false;
			if (buy50) {
				buy50 = false;
				game.game.buy50KChips(purchaseListener);
			} else if (buy200K) {
				buy200K = false;
				game.game.buy200KChips(purchaseListener);
			} else if (buy1M) {
				buy1M = false;
				game.game.buy1MillionChips(purchaseListener);
			} else if (buy2M) {
				buy2M = false;
				game.game.buy2MillionChips(purchaseListener);
			} else if (buy20M) {
				buy20M = false;
				game.game.buy20MillionChips(purchaseListener);
			} else if (buy200M) {
				buy200M = false;
				game.game.buy200MillionChips(purchaseListener);
			} else if (buy1B) {
				buy1B = false;
				game.game.buy1BillionChips(purchaseListener);
			} else if (buy5B) {
				buy5B = false;
				game.game.buy5BillionChips(purchaseListener);
			}
		}
		// The failure flag is consumed on each frame; if an error popup already exists, the flag
		// is only cleared and no second popup is made.
		if(purchaseFailed){
			purchaseFailed = false;
			if(purchaseError == null)
				purchaseError = new InAppFailed(new PurchaseErrorDismissal(this),this);
		}
	}

	/**
	 * Picks the largest unit the value reaches and keeps one decimal with "#.#". For example,
	 * 2,340,000 gives 2.34, shown as "2.3M"; 50000 gives "50K"; 999 and negative values are
	 * printed as they are.
	 */
	private String getInKorMorB(long bet) {
		formatted = "";
		if (format == null)
			format = new DecimalFormat("#.#");
		if (bet >= 1000000000000l)
			formatted = format.format(bet / 1000000000000f) + "T";
		else if (bet >= 1000000000l)
			formatted = format.format(bet / 1000000000f) + "B";
		else if (bet >= 1000000l)
			formatted = format.format((bet / 1000000f)) + "M";
		else if (bet >= 1000l)
			formatted = format.format(bet / 1000f) + "K";
		else
			formatted = String.valueOf(bet);
		return formatted;
	}

	// Purchases only start when the app's CRC matches the stored or server value; otherwise an ad is played.
	private void checkCrcCode() {
		// The cache key is "temporary" plus the game version, so a new version misses the cache
		// and asks the server again. On a mismatch, all buy flags are cleared so no purchase
		// starts, and an ad plays instead; its completion then sets purchaseFailed through
		// onVideoCompleted.
		if (PokerNewDataStore.getDecompressedData(PokerNewDataStore.getInstance().preference.getString("temporary"
				+ game.getVersionNo(), null)) != null) {
			if (Long.parseLong(PokerNewDataStore.getDecompressedData(PokerNewDataStore.getInstance().preference.getString(
					"temporary" + game.getVersionNo(),null))) == game.game.getCRCCode()) {
				startPurchaseProcess = true;
			} else {
				buy1M = buy2M = buy20M = buy200M = buy1B = buy5B = buy200K = buy50=false;
				game.game.playAd();	
			}
		} else {
			// With no cached value, the version and current CRC are posted to setCRC.php, and the
			// reply is checked in a callback.
			HashMap<String, String> requestPlayerData = new HashMap<String, String>();
			requestPlayerData.put("version", game.getVersionNo());
			requestPlayerData.put("crc", game.game.getCRCCode() + "");
			final ChipShop chipShop = this;
			game.setRequest(requestPlayerData, "setCRC.php",
					new OnResponseListener() {
						@Override
						public void onResponse(String httpResponse) {
							// A null response counts as a failed purchase: the error popup is
							// shown on the next frame and the pending buy flag is dropped.
							if (httpResponse == null) {
									chipShop.purchaseFailed = true;
								buy1M = buy2M = buy20M = buy200M = buy1B = buy5B = buy200K = buy50=false;
							} else {
								JsonReader jsonReader = new JsonReader();
								// The reply is read as JSON, and a missing "crc" field falls back
								// to "0", which then fails the comparison unless the app CRC is
								// zero.
								long serverResponse = Long.parseLong(jsonReader
										.parse(httpResponse.toCharArray(), 0,
												httpResponse.length())
										.getString("crc", "0"));
								if (serverResponse == game.game
										.getCRCCode()) {
									startPurchaseProcess = true;
									// A matching value is cached through setTempPlayerData, so
									// later clicks take the local comparison path and skip the
									// request.
									PokerNewDataStore.getInstance().setTempPlayerData(game,
											serverResponse + "");
								} else {
									buy1M = buy2M = buy20M = buy200M = buy1B = buy5B = buy200K = buy50=false;
									chipShop.game.game.playAd();
								}
							}
						}
					});
		}
	}

	public void handleTouch(float x, float y) {
		// Open popups take every touch, in the order error, carrier tutorial, carrier notice, and
		// the buttons underneath are not hit-tested.
		if(purchaseError!= null){
			purchaseError.handleTouch(x, y);
			return;
		}
		if(carrierPop != null){
			carrierPop.handleTouch(x, y);
			return;
		}
		
		if(carrierNoti != null){
			carrierNoti.handleTouch(x, y);
			return;
		}

		// The hit area is the non-focus sprite's bounds, or the focus sprite's bounds if there is
		// no non-focus sprite. The first button hit is marked clicked and the method returns,
		// leaving the purchase work to render.
		if ((chips50K.nonFocusSprite != null ? chips50K.nonFocusSprite
				.getBoundingRectangle() : chips50K.focusSprite != null ? chips50K.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips50K.setClicked();
			return;
		}

		if ((chips200K.nonFocusSprite != null ? chips200K.nonFocusSprite
				.getBoundingRectangle() : chips200K.focusSprite != null ? chips200K.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips200K.setClicked();
			return;
		}

		if ((chips1M.nonFocusSprite != null ? chips1M.nonFocusSprite
				.getBoundingRectangle() : chips1M.focusSprite != null ? chips1M.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips1M.setClicked();
			return;
		}

		if ((chips2M.nonFocusSprite != null ? chips2M.nonFocusSprite
				.getBoundingRectangle() : chips2M.focusSprite != null ? chips2M.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips2M.setClicked();
			return;
		}

		if ((chips20M.nonFocusSprite != null ? chips20M.nonFocusSprite
				.getBoundingRectangle() : chips20M.focusSprite != null ? chips20M.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips20M.setClicked();
			return;
		}

		if ((chips200M.nonFocusSprite != null ? chips200M.nonFocusSprite
				.getBoundingRectangle() : chips200M.focusSprite != null ? chips200M.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips200M.setClicked();
			return;
		}

		if ((chips1B.nonFocusSprite != null ? chips1B.nonFocusSprite
				.getBoundingRectangle() : chips1B.focusSprite != null ? chips1B.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips1B.setClicked();
			return;
		}

		if ((chips5B.nonFocusSprite != null ? chips5B.nonFocusSprite
				.getBoundingRectangle() : chips5B.focusSprite != null ? chips5B.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			chips5B.setClicked();
			return;
		}

		if ((backButton.nonFocusSprite != null ? backButton.nonFocusSprite
				.getBoundingRectangle() : backButton.focusSprite != null ? backButton.focusSprite
				.getBoundingRectangle() : null).contains(x, y)) {
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			backButton.setClicked();
			return;
		}

	}

	public void onBackPress() {
		// Back closes only the topmost popup if one is open; the shop itself closes only when no
		// popup is open.
		if (purchaseError != null)
			purchaseError.cancel();
		else if(carrierPop != null)
			carrierPop.cancel();
		else if(carrierNoti != null)
			carrierNoti.cancel();
		else {
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}

			// Restores the saved video listener as cancel does, then calls super.cancel directly.
			game.game.setVideoCallbackListener(videoListener);
			super.cancel();
		}
	}
	@Override
	public void repeatPurchaseProcess() {
		// Marks the button of the most recent attempt as clicked again, so the next render repeats
		// the whole CRC and purchase flow for it.
		switch(lastPurchase){
		case 1:
			chips50K.setClicked();
			break;
		case 2:
			chips200K.setClicked();
			break;
		case 3:
			chips1M.setClicked();
			break;
		case 4:
			chips2M.setClicked();
			break;
		case 5:
			chips20M.setClicked();
			break;
		case 6:
			chips200M.setClicked();
			break;
		case 7:
			chips1B.setClicked();
			break;
		case 8:
			chips5B.setClicked();
			break;
		}
	}
	@Override
	public void onVideoCompleted(boolean completed) {
		// Sets purchaseFailed whatever the value of completed, so an error popup always follows
		// the ad played after a CRC mismatch.
		purchaseFailed = true;
	}
	@Override
	public void onVideoStarted() {}
	@Override
	public void showCarrierBilling() {
		// The notice is shown only when the "carrier billing" preference is true (default false)
		// and "carrier countries" is also true (default true).
		if(! (PokerNewDataStore.getInstance().preference.getBoolean("carrier billing", false) 
			&& PokerNewDataStore.getInstance().preference.getBoolean("carrier countries", true)))
			return;
		// At most one notice exists at a time; its close callback clears the field, so a later
		// call can create a new one.
		if(carrierNoti==null){
			final ChipShop chipShop = this;
			carrierNoti = new CarrierNotifyPop(new DialogCloseInterface() {
				
				@Override
				public void makeItNull() {
					chipShop.carrierNoti = null;
				}
			},this);
		}
	}
	@Override
	public void showCarrierBillingSteps() {
		// The tutorial follows the same single-instance rule, and its close callback clears
		// carrierPop.
		if(carrierPop ==null){
			final ChipShop chipShop = this;
			carrierPop = new CarrierTutorial(new DialogCloseInterface() {
				@Override
				public void makeItNull() {
					chipShop.carrierPop = null;
				}
			},this);
		}
	}
	@Override
	public void openLink(String link) {
		// Passes the link straight to the game's platform layer.
		game.game.openLink(link);
	}
}
