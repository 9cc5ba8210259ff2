/*
 * Shows a full-screen dialog of up to four in-app purchase offers, with the player's balance, a
 * countdown, and a back button. Which offers appear comes from stored preferences. render draws
 * everything each frame and then acts on deferred flags: startPurchaseProcess runs buyOffer, and
 * purchaseFailed opens an InAppFailed popup. It then polls the buttons through handleClicks. A
 * click records purchaseId and runs checkCrcCode, which either allows the purchase on a later
 * frame or clears the id and plays an ad. The constructor puts this dialog in place as the game's
 * video callback listener, and cancel or the back button restores the previous one.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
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
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;

public final class OfferShop extends PokerDialogBox implements WatchVideoListener, CarrierInterface {
	private DecimalFormat format;
	private String formatted;
	private Sprite bg;
	private Sprite multiplier,banner;
	NewMainScreen screen;
	Poker game;
	PokerButton backButton;
	private BitmapFont headingFont;
	private BitmapFont buttonFont;
	/**
	 * Purchase results arrive here. A failure only raises purchaseFailed, and render turns that
	 * into the error popup on its next frame instead of building the dialog inside the callback.
	 */
	private PurchaseListener purchaseListener = new PurchaseListener(){
	@Override
	public void onPurchaseSuccessfull() {
			
			
		}
	@Override
	public void onPurchaseFailed() {
			purchaseFailed = true;
		}
	};
	private BitmapFont timerFont;
	PokerButton offer1,offer2,offer3,offer4;
	private boolean online;
	/**
	 * Set by checkCrcCode, possibly from inside the network response. render consumes it and calls
	 * buyOffer(purchaseId).
	 */
	boolean startPurchaseProcess;
	/**
	 * Action string of the clicked offer, such as "3xoffer1m". It is cleared when the check fails
	 * or the request returns nothing.
	 */
	String purchaseId;
	/**
	 * Listener that was active before this dialog opened. It is put back on cancel and on the back
	 * button so video callbacks stop reaching a closed shop.
	 */
	private WatchVideoListener videoListener;
	boolean purchaseFailed;
	InAppFailed purchaseError;
	Sprite chipImage;
	CarrierTutorial carrierPop;
	CarrierNotifyPop carrierNoti;
	/**
	 * Index 1 to 4 of the offer clicked last, or 0 before any click. repeatPurchaseProcess uses it
	 * to click the same offer again.
	 */
	private int lastPurchase;
	/**
	 * setSprite runs before online, game and screen are assigned, so it must not rely on those
	 * fields.
	 */
	public OfferShop(Stage stage, Skin skin, DialogCloseInterface parent,
			boolean online, Poker game, NewMainScreen screen) {
		super(stage, skin, parent);
		this.setSprite();
		this.online = online;
		this.game=game;
		this.screen = screen;
		// The current listener has to be read before the next line replaces it with this dialog,
		// or it could not be restored later.
		this.videoListener = game.game.getCurrentVideoListener();
		game.game.setVideoCallbackListener(this);
		game.game.queryInAPP();
	}
	private Sprite chip;
	private Sprite header;
	/**
	 * Maps a stored offer number and multiplier type to an atlas region. Numbers 5 to 8 reuse the
	 * images of 1 to 4; for example offer 6 with type 1 gives "2xoffer400k". Any other pair yields
	 * null. The region names equal the strings from getAction, so a button's image and its action
	 * agree.
	 */
	private static Sprite getOffer(TextureAtlas atlas,int noOfOffer,int offerType){
		System.out.println("OfferShop.getOffer()No.-->"+noOfOffer);
		System.out.println("OfferShop.getOffer()Multiplier-->"+offerType);
		Sprite sprite = null;
		switch(offerType){
			case 1://2x offer
				switch(noOfOffer){
					case 1:
					case 5:
						sprite = atlas.createSprite("2xoffer50k");
						break;
					case 2:
					case 6:
						sprite = atlas.createSprite("2xoffer400k");
						break;
					case 3:
					case 7:
						sprite = atlas.createSprite("2xoffer1m");
					break;
					case 4:
					case 8:
						sprite = atlas.createSprite("2xoffer2m");
						break;
				}
				break;
			case 2://3x offer
				switch(noOfOffer){
			case 1:
			case 5:
				sprite = atlas.createSprite("3xoffer50k");
				break;
			case 2:
			case 6:
				sprite = atlas.createSprite("3xoffer200k");
				break;
			case 3:
			case 7:
				sprite = atlas.createSprite("3xoffer1m");
				break;
			case 4:
			case 8:
				sprite = atlas.createSprite("3xoffer2m");
				break;
				}
				break;
		}
		// TextureAtlas.createSprite returns null for an unknown region, so the filter is set only
		// when a region was found.
		if(sprite != null)
			sprite.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return sprite;
	}
	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("POKER BG");
		bg.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
		backButton.setPosition(20.0f, 480-backButton.getHeight());
		chipImage = atlas.createSprite("lobby_btn");
		chipImage.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		chipImage.setPosition(800.0f-chipImage.getWidth(), 480-chipImage.getHeight());
		header = atlas.createSprite("multi table header");
		header.setY(480.0f-header.getHeight());
		chip = atlas.createSprite("balancechip");
		chip.setPosition(chipImage.getX() + 5.0f, chipImage.getY() + 3.0f);
		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		if(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer type", -1)!=-1){
			// The banner is chosen by "offer type", while the offer images, their actions and the
			// badge all use the "multiplier" preference.
			banner = getBannerSprite(atlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer type", -1));
			banner.setPosition(400 - banner.getWidth()/2, 222.5f);
			TextureAtlas offerAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allinapp.atlas");
			offer1 = new PokerButton(getOffer(offerAtlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer1", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), null, getAction(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer1", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), true, false);
			// With equal button widths w, the row starts at 395 - 1.9w and each button begins
			// 0.95w after the previous one, so neighbours overlap by 0.05w. Their top edges sit at
			// 217.5, just below the banner's bottom at 222.5.
			offer1.setPosition(395 - offer1.nonFocusSprite.getWidth()*1.9f, 217.5f - offer1.getHeight());
			offer2 = new PokerButton(getOffer(offerAtlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer2", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), null, getAction(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer2", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), true, false);
			offer2.setPosition(395 - offer2.nonFocusSprite.getWidth()*0.95f, 217.5f - offer2.getHeight());
			offer3 = new PokerButton(getOffer(offerAtlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer3", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), null, getAction(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer3", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), true, false);
			offer3.setPosition(395, 217.5f - offer3.getHeight());
			offer4 = new PokerButton(getOffer(offerAtlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer4", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), null, getAction(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer4", 0),PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0)), true, false);
			offer4.setPosition(395 + offer4.nonFocusSprite.getWidth()*0.95f, 217.5f - offer4.getHeight());
			multiplier = getMultiplier(atlas, PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("multiplier", 0));
			// Places the badge 4% of the banner width from its left edge and aligns it with the
			// banner's top.
			multiplier.setPosition(banner.getX() + banner.getWidth()*0.04f, banner.getY()+banner.getHeight() - multiplier.getHeight());
			timerFont = setFont(75, Color.GREEN, Font.TIMER);
		}
		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);
	}
	@Override
	public void cancel(){
		game.game.setVideoCallbackListener(videoListener);
		super.cancel();
	}
	private static Sprite getMultiplier(TextureAtlas atlas,int offerType){
		Sprite sprite = null;
		switch(offerType){
			case 1:
				sprite = atlas.createSprite("2x");
				break;
			case 2:
				sprite = atlas.createSprite("3x");
				break;
		}
		if(sprite != null)
			sprite.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return sprite;
	}
	/**
	 * Uses the same mapping as getOffer. An unmatched pair returns "", which matches none of
	 * buyOffer's checks, so nothing is bought.
	 */
	private static String getAction(int noOfOffer,int offerType){
		String action = "";
		switch(offerType){
			case 1://2x offer
				switch(noOfOffer){
					case 1:
					case 5:
						action = "2xoffer50k";
						break;
					case 2:
					case 6:
						action = "2xoffer400k";
						break;
					case 3:
					case 7:
						action = "2xoffer1m";
						break;
					case 4:
					case 8:
						action = "2xoffer2m";
						break;
				}
				break;
			case 2://3x offer
				switch(noOfOffer){
				case 1:
				case 5:
					action = "3xoffer50k";
					break;
				case 2:
				case 6:
					action = "3xoffer200k";
					break;
				case 3:
				case 7:
					action = "3xoffer1m";
					break;
				case 4:
				case 8:
					action = "3xoffer2m";
					break;
				}
				break;
		}
		return action;
	}
	/**
	 * Tests the action against each known string in turn. The strings are distinct, so at most one
	 * purchase call fires. getAction produces only the four chip actions per multiplier.
	 */
	private void buyOffer(String action){
		if(action.equals("2xoffer50k"))
			game.game.buy100KChips(purchaseListener);
		if(action.equals("2xoffer400k"))
			game.game.buy200KOffer(purchaseListener);
		if(action.equals("2xoffer1m"))
			game.game.buy2MillionOffer(purchaseListener);
		if(action.equals("2xoffer2m"))
			game.game.buy4MillionOffer(purchaseListener);
		if(action.equals("2xoffer10cash"))
			game.game.buy20CashOffer(purchaseListener);
		if(action.equals("2xoffer25cash"))
			game.game.buy50CashOffer(purchaseListener);
		if(action.equals("2xoffer50cash"))
			game.game.buy100Cash(purchaseListener);
		if(action.equals("2xoffer250cash"))
			game.game.buy500CashOffer(purchaseListener);
		
		
		if(action.equals("3xoffer50k"))
			game.game.buy150KChips(purchaseListener);
		if(action.equals("3xoffer200k"))
			game.game.buy600KOffer(purchaseListener);
		if(action.equals("3xoffer1m"))
			game.game.buy3MillionOffer(purchaseListener);
		if(action.equals("3xoffer2m"))
			game.game.buy6MillionOffer(purchaseListener);
		if(action.equals("3xoffer10cash"))
			game.game.buy30CashOffer(purchaseListener);
		if(action.equals("3xoffer25cash"))
			game.game.buy75CashOffer(purchaseListener);
		if(action.equals("3xoffer50cash"))
			game.game.buy150Cash(purchaseListener);
		if(action.equals("3xoffer250k"))
			game.game.buy750CashOffer(purchaseListener);
	}
	/**
	 * Types 1, 2 and 3 share a single strip image; any other type returns null.
	 */
	private static Sprite getBannerSprite(TextureAtlas atlas,int offerType){
		System.out.println("OfferShop.getBannerSprite()Offer Type-->"+offerType);
		Sprite sprite = null;
		switch(offerType){
			case 1:
			case 2:
			case 3:
				sprite = atlas.createSprite("CHIPS_STRIP");
				break;
		}
		if(sprite != null)
			sprite.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return sprite;
	}
	/**
	 * Draws the background, header, balance and title, then the offer area, all in one batch. The
	 * popups are drawn after batch.end() and receive the batch themselves, in the order error,
	 * carrier notice, carrier tutorial, so later ones paint over earlier ones.
	 */
	public void render(Batch batch) {
		batch.begin();
		batch.draw(bg.texture, bg.getVertices(), 0, 20);
		batch.draw(header.texture, header.getVertices(), 0, 20);
		batch.draw(chipImage.texture, chipImage.getVertices(), 0, 20);
		batch.draw(chip.texture, chip.getVertices(), 0, 20);
		// The online balance comes from the data store. The offline balance comes from the
		// "offline" preference, defaulting to 50000. The text is centred at 65% of the chip
		// widget's width.
		if(online)
			buttonFont.draw(batch, ""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance), chipImage.getX()+chipImage.getWidth()*0.65f-buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance)).width/2, 470);
		else
			buttonFont.draw(batch, ""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000)), chipImage.getX()+chipImage.getWidth()*0.65f-buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000))).width/2, 470);
		TextBounds bound = headingFont.getBounds("OFFERS");
		headingFont.draw(batch, "OFFERS", 400-bound.width/2, 475);
		batch.draw(backButton.getSprite().texture, backButton.getSprite().getVertices(), 0, 20);
		// Repeats setSprite's preference check so the offer members, which are null when there are
		// no offers, are never drawn.
		if(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("offer type", -1)!=-1){
			batch.draw(banner.texture, banner.getVertices(), 0, 20);
			batch.draw(multiplier.texture, multiplier.getVertices(), 0, 20);
			batch.draw(offer1.getSprite().texture, offer1.getSprite().getVertices(), 0, 20);
			batch.draw(offer2.getSprite().texture, offer2.getSprite().getVertices(), 0, 20);
			batch.draw(offer3.getSprite().texture, offer3.getSprite().getVertices(), 0, 20);
			batch.draw(offer4.getSprite().texture, offer4.getSprite().getVertices(), 0, 20);
			// getTime gives "HH:MM:SS", eight characters while hours stay below 100. Each
			// character is centred on a fixed x so digits don't shift as glyph widths change; the
			// colons at indexes 2 and 5 sit at 360 and 440.
			char[] charArr = getTime().toCharArray();
			timerFont.draw(batch, ""+charArr[0], 302.5f-timerFont.getBounds(""+charArr[0]).width/2, 315);
			timerFont.draw(batch, ""+charArr[1], 337.5f-timerFont.getBounds(""+charArr[1]).width/2, 315);
			timerFont.draw(batch, ""+charArr[2], 360-timerFont.getBounds(""+charArr[2]).width/2, 315);
			timerFont.draw(batch, ""+charArr[3], 382.5f-timerFont.getBounds(""+charArr[3]).width/2, 315);
			timerFont.draw(batch, ""+charArr[4], 417.5f-timerFont.getBounds(""+charArr[4]).width/2, 315);
			timerFont.draw(batch, ""+charArr[5], 440-timerFont.getBounds(""+charArr[5]).width/2, 315);
			timerFont.draw(batch, ""+charArr[6], 462.5f-timerFont.getBounds(""+charArr[6]).width/2, 315);
			timerFont.draw(batch, ""+charArr[7], 497.5f-timerFont.getBounds(""+charArr[7]).width/2, 315);
		}
		else{
			headingFont.draw(batch, "Sorry ! No Offers Today, Come Tomorrow", 400-headingFont.getBounds("Sorry ! No Offers Today, Come Tomorrow").width/2, 240);
		}
		batch.end();
		if(purchaseError!=null)
			purchaseError.render(batch);
		if(carrierNoti!=null)
			carrierNoti.render(batch);
		if(carrierPop!=null)
			carrierPop.render(batch);
		// The flag is reset before buying so a purchase starts once per successful check, one
		// frame after the check sets it.
		if(startPurchaseProcess){
			startPurchaseProcess=false;
			buyOffer(purchaseId);
		}
		// Only one error popup exists at a time. A failure reported while it is open clears the
		// flag without opening another.
		if(purchaseFailed){
			purchaseFailed=false;
			if(purchaseError==null)
				purchaseError = new InAppFailed(new OfferShopClosure2(this), this);
		}
		
		// Click handling runs after drawing and after the deferred flags, so a click made in this
		// frame is acted on here.
		handleClicks();
	}
	/**
	 * returns the value in terms of Thousands,Millions,Billions,Trillions
	 */
	private String getInKorMorB(long bet){
		// Example traces: 999 gives "999", 12,340 gives 12.34 and then "12.3K", and 2,000,000
		// gives "2M" because "#.#" drops a trailing zero. The division is done in float, so very
		// large balances lose precision before formatting.
		formatted = "";
		if(format == null)
			format = new DecimalFormat("#.#");
		if(bet>=1000000000000l)
			formatted = format.format(bet/(1000000000000f)) + "T";
		else
		if(bet>=1000000000l)
			formatted = format.format(bet/(1000000000f)) + "B";
		else
	    if(bet>=1000000)
	    	formatted = format.format(bet/(1000000f)) + "M";
		else
	    	if(bet>=1000){
	    		formatted = format.format(bet/(1000f)) + "K";
	    	}
	    else formatted = String.valueOf(bet);
	    return formatted;
    }
	/**
	 * Gets the reference code from the preference "temporary" plus the version number,
	 * decompressed. If that is missing, it posts version and local code to "setCRC.php". A match
	 * allows the purchase; a mismatch clears purchaseId and plays an ad.
	 */
	private void checkCrcCode(){
		if(PokerNewDataStore.getDecompressedData(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("temporary"+game.getVersionNo(), null))!=null){
			// Long.parseLong throws NumberFormatException if the stored text is not a number.
			long remoteCrc = Long.parseLong(PokerNewDataStore.getDecompressedData(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("temporary"+game.getVersionNo(), null)));
			 if(remoteCrc == game.game.getCRCCode()){
				 startPurchaseProcess=true;
				 return;
			 }
			 else{
				 purchaseId=null;
				 game.game.playAd();
				 return;
			 }
		}
		else{
			HashMap<String, String> request = new HashMap<String, String>();
			request.put("version",game.getVersionNo());
			request.put("crc",""+game.game.getCRCCode());
			game.setRequest(request,"setCRC.php",new OnResponseListener(){
				@Override
				public void onResponse(String data) {
					// No response counts as a failed purchase, which shows the error popup on the
					// next frame.
					if(data==null){
						purchaseFailed=true;
						purchaseId=null;
						return;
					}
					// A response without "crc" parses as 0, which matches only a local code of 0.
					long remoteCrc = Long.parseLong(new JsonReader().parse(data.toCharArray(), data.toCharArray().length).getString("crc","0"));
					if(remoteCrc == game.game.getCRCCode()){
						startPurchaseProcess = true;
							// Hands the matching value to the data store via setTempPlayerData.
							PokerNewDataStore.getInstance().setTempPlayerData(game, ""+remoteCrc);
					}
					else{
						purchaseId=null;
						game.game.playAd();
					}
				}
			
			});
		
		}
	}
	/**
	 * Checks offer1 to offer4, then back, and stops at the first button reporting an action, so at
	 * most one click is handled per frame. The offer checks guard against null because those
	 * buttons exist only when offers are shown.
	 */
	private void handleClicks() {
		if(offer1!=null && offer1.getAction()!=null){
			purchaseId = offer1.action;
			checkCrcCode();
			// Recorded so repeatPurchaseProcess can click this same button again.
			lastPurchase = 1;
			return;
		}
		if(offer2!=null && offer2.getAction()!=null){
			purchaseId = offer2.action;
			checkCrcCode();
			lastPurchase = 2;
			return;
		}
		if(offer3!=null && offer3.getAction()!=null){
			purchaseId = offer3.action;
			checkCrcCode();
			lastPurchase = 3;
			return;
		}
		if(offer4!=null && offer4.getAction()!=null){
			purchaseId = offer4.action;
			checkCrcCode();
			lastPurchase = 4;
			return;
		}
		if(backButton.getAction() !=null){
			game.game.setVideoCallbackListener(videoListener);
			super.cancel();
		}
	}
	/**
	 * Remaining time is the limit minus the elapsed milliseconds while the timer runs, or minus
	 * its seconds field when it is stopped. Two HALF_HOUR units make one hour and 60000 ms one
	 * minute. For example, 2 h 5 min 7 s left gives "02:05:07".
	 */
	private static String getTime(){
		Timer offerTimer = PokerNewDataStore.getInstance().offerTimer;
		long timeRemaining = (int)offerTimer.timelimit - (offerTimer.isStarted ? Calendar.getInstance().getTimeInMillis() - offerTimer.initialtime : offerTimer.seconds);
		long hours = (timeRemaining)/(Timer.HALF_HOUR*2);
		long minutes = (timeRemaining - hours*2*Timer.HALF_HOUR)/60000L;
		long seconds = (timeRemaining - hours*2*Timer.HALF_HOUR - minutes*60000L)/1000;
		// When every part already has two digits, the parts are joined directly. Otherwise each
		// part below 10 gets a leading zero.
		if(minutes>=10&&hours>=10&&seconds>=10) return hours+":"+minutes+":"+seconds;
		String time="";
		if(seconds<10) time=":0"+seconds;
		else time=":"+seconds;
		if(minutes<10) time= ":0"+minutes+time;
		else time = ":"+minutes+time;
		if(hours<10) time= "0"+hours+time;
		else time = hours+time;
		return time;
	}
	@Override
	public void disposeFonts() {
		headingFont.dispose();
		// timerFont exists only when offers were loaded.
		if(timerFont!=null) timerFont.dispose();
		buttonFont.dispose();
		
	}
	@Override
	public void onVideoStarted() {
		
	}
	@Override
	public void onVideoCompleted(boolean finished) {
		purchaseFailed=true;		
	}
	@Override
	public void showCarrierBilling() {
		// Opens the notice only when "carrier billing" is true, "carrier countries" is true or
		// unset, and no notice is already open. Its close callback nulls the field so the notice
		// can open again.
		if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("carrier billing",false) && PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("carrier countries", true) && carrierNoti==null){
			carrierNoti = new CarrierNotifyPop(new DialogCloseInterface(){
				@Override
				public void makeItNull() {
					carrierNoti = null;					
				}
			}, this);
		}
	}
	@Override
	public void showCarrierBillingSteps() {
		// Keeps at most one tutorial open. The close callback clears the field for the next
		// request.
		if(carrierPop==null)
			carrierPop = new CarrierTutorial(new DialogCloseInterface(){
				@Override
				public void makeItNull() {
					carrierPop = null;
				}
			},this);
	}
	@Override
	public void openLink(String url) {
		game.game.openLink(url);
	}
	@Override
	public void repeatPurchaseProcess() {
		switch(lastPurchase){
			case 1:
				if(offer1!=null)
					offer1.setClicked();
				break;
			case 2:
				if(offer2!=null)
					offer2.setClicked();
				break;
			case 3:
				if(offer3!=null)
					offer3.setClicked();
				break;
			case 4:
				if(offer4!=null)
					offer4.setClicked();
				break;
		}
	}
}
