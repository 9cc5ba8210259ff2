package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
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
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.util.HashMap;

/** The cash packs MainActivity sells (100 and 150 cash), bought as ChipShop buys chips: the CRC check, then in-app billing. */
public final class CashShop extends PokerDialogBox implements WatchVideoListener,CarrierInterface {
	private Sprite bg, cashImage, cash, header;
	private PokerButton cash100, cash150, backButton;
	private BitmapFont headingFont, buttonFont;
	private boolean online;
	Poker game;
	InAppFailed purchaseError;
	private int lastPurchase;
	protected boolean purchaseFailed, startPurchaseProcess;
	private PurchaseListener purchaseListener;
	private WatchVideoListener videoListener;

	public CashShop(Stage stage, Skin skin,
			DialogCloseInterface dialogCloseInterface, boolean online, Poker game) {
		super(stage, skin, dialogCloseInterface);
		purchaseListener = new PurchaseListener() {
			@Override
			public void onPurchaseSuccessfull() {
				purchaseFailed = false;
			}

			@Override
			public void onPurchaseFailed() {
				purchaseFailed = true;
			}
		};
		setSprite();
		this.online = online;
		this.game = game;
		videoListener = game.game.getCurrentVideoListener();
		game.game.setVideoCallbackListener(this);
	}

	@Override
	public void disposeFonts() {
		headingFont.dispose();
		buttonFont.dispose();
	}

	@Override
	public void cancel() {
		game.game.setVideoCallbackListener(videoListener);
		super.cancel();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("POKER BG");
		backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
		backButton.setPosition(20, 480 - backButton.getHeight());
		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);

		TextureAtlas inappAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allinapp.atlas");
		cash100 = new PokerButton(inappAtlas.createSprite("100cash"), null, "100cash", true, false);
		cash100.setPosition(398.75f - cash100.getWidth(), 222.5f);
		cash150 = new PokerButton(inappAtlas.createSprite("150cash"), null, "150cash", true, false);
		cash150.setPosition(401.25f, 222.5f);

		cashImage = atlas.createSprite("lobby_btn");
		cashImage.setPosition(800 - cashImage.getWidth(), 480 - cashImage.getHeight());
		header = atlas.createSprite("multi table header");
		header.setY(480 - header.getHeight());
		cash = atlas.createSprite("MONEY-min");
		cash.setPosition(cashImage.getX() + 5, cashImage.getY() + 3);
	}

	public void render(Batch batch) {
		batch.begin();
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		batch.draw(header.getTexture(), header.getVertices(), 0, 20);
		batch.draw(cashImage.getTexture(), cashImage.getVertices(), 0, 20);
		batch.draw(cash.getTexture(), cash.getVertices(), 0, 20);
		String balance = "" + (online ? PokerNewDataStore.getInstance().cash
				: PokerNewDataStore.getInstance().preference.getLong("offline cash", 10));
		buttonFont.draw(batch, balance, cashImage.getX() + cashImage.getWidth() * 0.65f
				- buttonFont.getBounds(balance).width / 2, 470);
		headingFont.draw(batch, "CASH", 400 - headingFont.getBounds("CASH").width / 2, 475);
		batch.draw(cash100.getSprite().getTexture(), cash100.getSprite().getVertices(), 0, 20);
		batch.draw(cash150.getSprite().getTexture(), cash150.getSprite().getVertices(), 0, 20);
		batch.draw(backButton.getSprite().getTexture(), backButton.getSprite().getVertices(), 0, 20);
		batch.end();

		if (purchaseError != null)
			purchaseError.render(batch);

		if (cash100.getAction() != null) {
			lastPurchase = 1;
			checkCrcCode();
		} else if (cash150.getAction() != null) {
			lastPurchase = 2;
			checkCrcCode();
		} else if (backButton.getAction() != null) {
			cancel();
		}

		if (startPurchaseProcess) {
			startPurchaseProcess = false;
			if (lastPurchase == 1)
				game.game.buy100Cash(purchaseListener);
			else
				game.game.buy150Cash(purchaseListener);
		}
		if (purchaseFailed) {
			purchaseFailed = false;
			if (purchaseError == null)
				purchaseError = new InAppFailed(new DialogCloseInterface() {
					@Override
					public void makeItNull() {
						purchaseError = null;
					}
				}, this);
		}
	}

	// As in ChipShop: purchases only start when the app's CRC matches the stored or server value; otherwise an ad is played.
	private void checkCrcCode() {
		String stored = PokerNewDataStore.getDecompressedData(PokerNewDataStore.getInstance().preference.getString("temporary"
				+ game.getVersionNo(), null));
		if (stored != null) {
			if (Long.parseLong(stored) == game.game.getCRCCode())
				startPurchaseProcess = true;
			else
				game.game.playAd();
		} else {
			HashMap<String, String> requestPlayerData = new HashMap<String, String>();
			requestPlayerData.put("version", game.getVersionNo());
			requestPlayerData.put("crc", game.game.getCRCCode() + "");
			game.setRequest(requestPlayerData, "setCRC.php",
					new OnResponseListener() {
						@Override
						public void onResponse(String httpResponse) {
							if (httpResponse == null) {
								purchaseFailed = true;
							} else {
								long serverResponse = Long.parseLong(new JsonReader()
										.parse(httpResponse.toCharArray(), 0, httpResponse.length())
										.getString("crc", "0"));
								if (serverResponse == game.game.getCRCCode()) {
									startPurchaseProcess = true;
									PokerNewDataStore.getInstance().setTempPlayerData(game, serverResponse + "");
								} else {
									game.game.playAd();
								}
							}
						}
					});
		}
	}

	public void handleTouch(float x, float y) {
		if (purchaseError != null)
			purchaseError.handleTouch(x, y);
		else if (cash100.getNonFocusSprite().getBoundingRectangle().contains(x, y))
			cash100.setClicked();
		else if (cash150.getNonFocusSprite().getBoundingRectangle().contains(x, y))
			cash150.setClicked();
		else if (backButton.getNonFocusSprite().getBoundingRectangle().contains(x, y))
			backButton.setClicked();
	}

	@Override
	public void repeatPurchaseProcess() {
		if (lastPurchase == 1)
			cash100.setClicked();
		else
			cash150.setClicked();
	}

	@Override
	public void onVideoCompleted(boolean completed) {
		purchaseFailed = true;
	}

	@Override
	public void onVideoStarted() {}

	// The cash shop offers no carrier billing: CANCEL only closes the failure popup.
	@Override
	public void showCarrierBilling() {}

	@Override
	public void showCarrierBillingSteps() {}

	@Override
	public void openLink(String link) {
		game.game.openLink(link);
	}
}
