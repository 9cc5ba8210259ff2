/*
 * Acts as the game's application entry point and its bridge to the platform: create installs the
 * loading screen, and nearly every interface method passes its call unchanged to the MainActivity
 * held in game. Two methods do real work here. setRequest packs a string map into JSON, POSTs it
 * to a server picked by CasinoStore's playing mode, and hands the reply body, or null, to an
 * OnResponseListener. downloadSprite GETs an image, follows one redirect, and builds a Sprite on
 * the render thread. giveMoney links stored preferences to setRequest: with no online id the
 * amount builds up locally, otherwise it is sent to the server.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.melsaro.online.offline.card.game.free.gameplay.LoadingScreen;
import com.melsaro.online.offline.card.game.free.gameplay.MyServer;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.melsaro.online.offline.card.game.free.gameplay.PurchaseListener;

import java.util.HashMap;
import java.util.Set;

import jxl.Sheet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Poker is the application listener of the game; platform calls are forwarded to the activity
 */
public final class Poker extends ApplicationListener implements PokerInterface
{
	/**
	 * Receives every forwarded platform call; it is set only in the constructor, and each
	 * forwarding method dereferences it.
	 */
	public MainActivity game;

	public Poker(MainActivity game)
	{
		this.game = game;
	}

	@Override
	public final void create()
	{
		// The new screen is built first, then any screen already set gets hide() before the field
		// is overwritten, so the old screen is told it is leaving before the new one takes over.
		LoadingScreen screen = new LoadingScreen(this);
		if (this.screen != null)
		{
			this.screen.hide();
		}
		this.screen = screen;

		// Catching the back key lets Android's back button reach the game's input handling instead
		// of closing the activity.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Each map entry becomes a JSON string field. The url argument is wrapped in PostJsonDesk, and
	 * only that object's page field is appended to the chosen base. The reply reaches
	 * responseListener on the network callback, not the render thread.
	 */
	public final void setRequest( final HashMap<String, String> mapToBeSent, String url, final OnResponseListener responseListener)
	{

		System.out.println("Poker.setRequest()");
		PostJsonDesk desk = new PostJsonDesk(url);
		JSONObject jsonObject = new JSONObject();

		Set<String> keySet = mapToBeSent.keySet();

		try
        {
            // Keys come out in HashMap order, so JSON field order is unspecified. A JSONException
            // stops the loop, and the request still goes out with the fields added so far.
            for (String s : keySet) {
				jsonObject.put(s, mapToBeSent.get(s));
				System.out.println("Key=" + s + "     Value" + mapToBeSent.get(s));
			}
			
		}
        catch (JSONException e)
        {
			e.printStackTrace();
		}

		Net.HttpResponseListener listener = new Net.HttpResponseListener()
        {

			@Override
			public final void handleHttpResponse(Net.HttpResponse httpResponse)
            {
				System.out.println("Poker.setRequest(...).new HttpResponseListener() {...}.handleHttpResponse()");
				// Runs for any status code, so the listener gets whatever body the server
				// returned, error pages included.
				responseListener.onResponse(httpResponse.getResultAsString());
				
			}

			@Override
			public final void failed(Exception t)
            {

				System.out.println("Poker.setRequest(...).new HttpResponseListener() {...}.failed()");
				// null tells the listener the transport failed or timed out; callers must check
				// for it before parsing.
				responseListener.onResponse(null);
				
			}
		};

		String baseinstance = "";
		if(CasinoStore.getInstance().playingMode == MyServer.PUBLIC)
		{
			baseinstance = System.getProperty("poker.server", "poker-server.example") + "/userone";
		}
		else
		{
			baseinstance = System.getProperty("poker.server", "203.0.113.34") + "/p2pwf";
		}
		
		Net.HttpRequest httpPost = new Net.HttpRequest("POST");

		httpPost.url = "http://" + baseinstance + "/" + desk.page;
		// Five seconds in milliseconds; when a request runs past it, failed() fires and the
		// listener receives null.
		httpPost.timeOut = 5 * 1000;
		httpPost.headers.put("char-set", "UTF-8");
		String json = jsonObject.toString();
		// The same JSON text goes out twice: once in this header and once as the request body
		// below.
		httpPost.headers.put("json", json);

		httpPost.content = jsonObject.toString();

		// Asynchronous: it returns at once, and the result arrives later through the listener
		// above.
		Gdx.net.sendHttpRequest(httpPost, listener);
	
	}
	
	
	
	
	@Override
	public final void login(LoginListener loginListener)
	{
		game.login(loginListener);	
	}

	@Override
	public final boolean isLogin()
	{
		return game.isLogin();
	}
	@Override
	public final void getFacebookId(LoginIdListener idListener)
	{
		this.game.getFacebookId( idListener);
	}	
	@Override
	public final void vibrate()
	{
		game.vibrate();
	}
	@Override
	public final void testConnectivity(String host)
	{
		this.game.testConnectivity( host);
	}
	@Override
	public final void setNetworkListener(NetworkInterface networkListener)
	{
		game.setNetworkListener(networkListener);
	}
	
	@Override
	public final boolean containsApp(String url)
	{
		return game.containsApp(url);
	}
	
	@Override
	public final void playAd() {
		game.playAd();
	}
	
	@Override
	public final void setVideoCallbackListener(WatchVideoListener listener) {
		game.setVideoCallbackListener(listener);
	}	
	@Override
	public final void openLink(String url){
		game.openLink(url);
	}
	
	/**
	 * With no stored online id, the amount is added to the saved "money to deduct later" total and
	 * the listener is never called; for example, a stored 500 plus an amount of 200 leaves 700.
	 * With an id, user_id, amount and k are posted to addMoney.php, and the listener gets the
	 * reply.
	 */
	public final void giveMoney(long amount, OnResponseListener listener, int key )
	{
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id",
				null) == null)
		{
			PokerNewDataStore
					.getInstance()
					.preference
					.putLong(
							"money to deduct later",
							PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
									"money to deduct later", 0) + amount);
			// Commits the pending edit from putLong, if an editor exists, then drops the editor
			// reference so the new total is written to storage.
			Preferences preferences = PokerNewDataStore.getInstance().preference;
			if (preferences.editor != null)
			{
				preferences.editor.commit();
				preferences.editor = null;
			}
		
		} 
		else
		{

			HashMap<String, String> mapToBeSent = new HashMap<String, String>();
			mapToBeSent.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs
					.getString("online id", null));
			// Every map value must be a string, so the numbers are sent as decimal text.
			mapToBeSent.put("amount", amount + "");
			mapToBeSent.put("k", key + "");
			setRequest(mapToBeSent, "addMoney.php",
					listener);

		}

	}
	/**
	 * -----------WATCH ADS------------*/
	@Override
	public final boolean canShowAds() {
		return game.canShowAds();
	}
	
	@Override
	public final void logEvent(String string){
		game.logEvent(string);
	}
	
	
	@Override
	public final void invite(final FBInviteListener fbInviteListener, boolean inviteAll){
		game.invite(fbInviteListener, inviteAll);
	}
	@Override
	public final void getFriendsInGame(final FriendListener friendListener){
		game.getFriendsInGame(friendListener);
	}
	@Override
	public final void getImage(final FriendImageListener imageListener, String url){
		// Image downloads are handled here, not by the activity; the listener is passed to
		// downloadSprite as its FbBmpData callback.
		downloadSprite(url, imageListener);
	}
	@Override
	public final void logout() {
		game.logout();
	}
	@Override
	public final String getDeviceEmiCode() {
		return game.getDeviceEmiCode();
	}
	@Override
	public final void buy1MillionChips(PurchaseListener purchaseListener)
	{
		game.buy1MillionChips( purchaseListener);
	}
	@Override
	public final void buy1BillionChips(PurchaseListener purchaseListener)
	{
		game.buy1BillionChips( purchaseListener);
	}
	@Override
	public final void buy2MillionChips(PurchaseListener purchaseListener)
	{
		game.buy2MillionChips( purchaseListener);
	}
	@Override
	public final void buy20MillionChips(PurchaseListener purchaseListener)
	{
		game.buy20MillionChips( purchaseListener);
	}
	@Override
	public final void buy200KChips(PurchaseListener purchaseListener)
	{
		game.buy200KChips( purchaseListener);
	}
	@Override
	public final void buy200MillionChips(PurchaseListener purchaseListener)
	{
		game.buy200MillionChips( purchaseListener);
	}
	@Override
	public final void buy5BillionChips(PurchaseListener purchaseListener)
	{
		game.buy5BillionChips( purchaseListener);
	}
	@Override
	public final void buy50KChips(PurchaseListener purchaseListener)
	{
		game.buy50KChips( purchaseListener);
	}
	@Override
	public final void buy100Cash(PurchaseListener purchaseListener)
	{
		game.buy100Cash( purchaseListener);
	}
	@Override
	public final void buy100KChips(PurchaseListener purchaseListener)
	{
		game.buy100KChips( purchaseListener);
	}
	@Override
	public final void buy150Cash(PurchaseListener purchaseListener)
	{
		game.buy150Cash( purchaseListener);
	}
	@Override
	public final void buy150KChips(PurchaseListener purchaseListener)
	{
		game.buy150KChips( purchaseListener);
	}
	@Override
	public final void buy2MillionOffer(PurchaseListener purchaseListener)
	{
		game.buy2MillionOffer( purchaseListener);
	}
	@Override
	public final void buy20CashOffer(PurchaseListener purchaseListener)
	{
		game.buy20CashOffer( purchaseListener);
	}
	@Override
	public final void buy200KOffer(PurchaseListener purchaseListener)
	{
		game.buy200KOffer( purchaseListener);
	}
	@Override
	public final void buy3MillionOffer(PurchaseListener purchaseListener)
	{
		game.buy3MillionOffer( purchaseListener);
	}
	@Override
	public final void buy30CashOffer(PurchaseListener purchaseListener)
	{
		game.buy30CashOffer( purchaseListener);
	}
	
	@Override
	public final void buy4MillionOffer(PurchaseListener purchaseListener)
	{
		game.buy4MillionOffer( purchaseListener);
	}
	@Override
	public final void buy50CashOffer(PurchaseListener purchaseListener)
	{
		game.buy50CashOffer( purchaseListener);
	}
	@Override
	public final void buy500CashOffer(PurchaseListener purchaseListener)
	{
		game.buy500CashOffer( purchaseListener);
	}
	
	@Override
	public final void buy6MillionOffer(PurchaseListener purchaseListener)
	{
		game.buy6MillionOffer( purchaseListener);
	}
	@Override
	public final void buy600KOffer(PurchaseListener purchaseListener)
	{
		game.buy600KOffer( purchaseListener);
	}
	@Override
	public final void buy75CashOffer(PurchaseListener purchaseListener)
	{
		game.buy75CashOffer( purchaseListener);
	}
	@Override
	public final void buy750CashOffer(PurchaseListener purchaseListener)
	{
		game.buy750CashOffer( purchaseListener);
	}
	@Override
	public final void giveFeedback()
	{
		game.giveFeedback();
	}
	@Override
	public final void openSettings()
	{
		game.openSettings();
	}
	@Override
	public final NetworkInterface getCurrentNetworkListener()
	{
		return game.getCurrentNetworkListener();
	}
	@Override
	public final void shareApp()
	{
		game.shareApp();
	}
	@Override
	public final void setCountOfCurrentlyInstalledUserApps()
	{
		game.setCountOfCurrentlyInstalledUserApps();
	}
	@Override
	public final void isVideoInstalled(VideoInstallInterface listener ) {
	game.isVideoInstalled(listener);
	}
	@Override
	public final String getCountryCode() {
		return game.getCountryCode();
	}
/**
 * ----------------------------PURCHASE STUFF-----------------------
 * 
 */
	
	
	@Override
	public final String getEmailId()
	{
		return game.getEmailId();
	}
	
	@Override
	public final void buyShoot1(ShootEntryListener  listener)
	{
		game.buyShoot1( listener);
	}
	@Override
	public final void buyShoot2(ShootEntryListener  listener)
	{
		game.buyShoot2( listener);
	}
	@Override
	public final void buyShoot3(ShootEntryListener  listener)
	{
		game.buyShoot3( listener);
	}
	@Override
	public final void buyShoot4(ShootEntryListener  listener)
	{
		game.buyShoot4( listener);
	}
	@Override
	public final void buyShoot5(ShootEntryListener  listener)
	{
		game.buyShoot5( listener);
	}
	@Override
	public final void buyShoot10(ShootEntryListener  listener)
	{
		game.buyShoot10( listener);
	}
	@Override
	public final void buyShoot15(ShootEntryListener  listener)
	{
		game.buyShoot15( listener);
	}
	@Override
	public final void buyShoot25(ShootEntryListener  listener)
	{
		game.buyShoot25( listener);
	}
	@Override
	public final void buyShoot50(ShootEntryListener  listener)
	{
		game.buyShoot50( listener);
	}
	@Override
	public final void buyShoot75(ShootEntryListener  listener)
	{
		game.buyShoot75( listener);
	}
	@Override
	public final void buyShoot100(ShootEntryListener  listener)
	{
		game.buyShoot100( listener);
	}

	/**
	 * A null or empty url does nothing and never calls onDownloaded. Otherwise onDownloaded later
	 * receives either a Sprite or null, and a null onDownloaded is allowed.
	 */
	public final void downloadSprite(final String url, final FbBmpData onDownloaded)
	{

		if (url != null && url.length() != 0) {

			Net.HttpRequest request = new Net.HttpRequest("GET");

			request.url = url;
			System.out.println("downloading image from " + url);

			request.content = null;

			Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
				@Override
				public final void handleHttpResponse(Net.HttpResponse httpResponse) {
					// A 200 reply decodes the bytes, a 301 or 302 follows the Location header, and
					// any other status reports null.
					switch (httpResponse.status.statusCode)
					{
						case 200: // ok
							final byte[] rawImageBytes = httpResponse.getResult();
							// Pixmap and Texture need the GL context, so decoding is posted to the
							// render thread instead of being done on the network thread.
							Gdx.app.postRunnable(new Runnable()
							{

								@Override
								public final void run() {
									Pixmap pixmap = new Pixmap(rawImageBytes, rawImageBytes.length);
									Sprite sprite = new Sprite(new Texture(pixmap));
									if (onDownloaded != null)
										onDownloaded.onComplete(sprite);
								}
							});
							break;
						case 301:
						case 302: // Redirect
							// Only one level of redirect is followed: this second request has its
							// own listener, which treats only 200 as a result.
							String location = httpResponse.connection.getHeaderField("Location");

							Net.HttpRequest httpRequest = new Net.HttpRequest("GET");
							httpRequest.url = location;
							httpRequest.content = null;

							Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
								@Override
								public final void handleHttpResponse(Net.HttpResponse httpResponse) {
									// Only a 200 reply reaches onDownloaded here; any other status
									// ends the download with no callback.
									if (httpResponse.status.statusCode == 200) {
										final byte[] rawImageBytes = httpResponse.getResult();
										Gdx.app.postRunnable(new Runnable() {
											@Override
											public final void run() {
												Pixmap pixmap = new Pixmap(rawImageBytes, rawImageBytes.length);
												Sprite sprite = new Sprite(new Texture(pixmap));
												if (onDownloaded != null) {
													onDownloaded.onComplete(sprite);
												}
											}
										});
									}
								}

								@Override
								public final void failed(Exception t) {
									System.out.println("Failed to perform the HTTP Request: " + t.getMessage());
									if (onDownloaded != null) onDownloaded.onComplete(null);
								}
							});

							break;
						default:
							System.out.println("An error ocurred since statusCode is not OK");
							if (onDownloaded != null)
								onDownloaded.onComplete(null);
							break;
					}
				}

				@Override
				public final void failed(Exception t) {
					// A transport failure on the first request reports null, the same as a bad
					// status code.
					System.out.println("Failed to perform the HTTP Request: " + t.getMessage());
					if (onDownloaded != null)
						onDownloaded.onComplete(null);
				}
			});
		}
	}
	
	@Override
	public final void buyBillion75(ShootEntryListener  listener)
	{
		game.buyBillion75( listener);
	}
	@Override
	public final void buyBillion100(ShootEntryListener  listener)
	{
		game.buyBillion100( listener);
	}
	@Override
	public final WatchVideoListener getCurrentVideoListener()
	{
		return game.getCurrentVideoListener();
	}
	@Override
	public final String getGCMID()
	{
		return game.getGCMID();
	}
	@Override
	public final String getVersionNo()
	{
		return game.getVersionNo();
	}
	@Override
	public final String getNetworkOperatorName()
	{
		return game.getNetworkOperatorName();
	}
	@Override
	public final long getCRCCode() {
		return game.getCRCCode();
	}
	@Override
	public final void queryInAPP()
	{
		game.queryInAPP();
	}
	@Override
	public final void buyHSM()
	{
		game.buyHSM();
	}
	@Override
	public final Sheet getLanguageSheet()
	{
		return game.getLanguageSheet();
	}

	@Override
	public final void loginGoogle(LoginListener loginListener) {
		game.loginGoogle(loginListener);
		
	}

	@Override
	public final void shareTable(String link) {
		game.shareTable(link);
	}
}
