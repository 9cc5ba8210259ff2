/*
 * Declares the services the game logic asks of its host platform: sign-in with Facebook or Google,
 * in-app purchases, ads and rewarded video, friends and sharing, device and locale details, links,
 * feedback and vibration. Results that come later arrive through listener objects passed in, such
 * as ShootEntryListener for the buyShoot and buyBillion calls and PurchaseListener for the chip
 * and cash offers. Network and video listeners are handed to the implementer and fetched back
 * through paired set and get methods.
 */
package com.melsaro.online.offline.card.game.free;

import com.melsaro.online.offline.card.game.free.gameplay.PurchaseListener;

import jxl.Sheet;

public interface PokerInterface {

		public abstract void setCountOfCurrentlyInstalledUserApps();

		boolean isLogin();

		void login(LoginListener loginListener);

		void logout();

		void getFacebookId(LoginIdListener loginIdListener);

		void shareApp();

		/**
		 * ShootEntryListener.onBuy takes no arguments, so when the callback runs the caller must
		 * already know which pack it asked for.
		 */
		void buyShoot1(ShootEntryListener shootEntryListener);

		void buyShoot2(ShootEntryListener shootEntryListener);

		void buyShoot3(ShootEntryListener shootEntryListener);

		void buyShoot4(ShootEntryListener shootEntryListener);

		void buyShoot5(ShootEntryListener shootEntryListener);

		void buyShoot100(ShootEntryListener shootEntryListener);

		void buyShoot10(ShootEntryListener shootEntryListener);

		void buyShoot15(ShootEntryListener shootEntryListener);

		void buyShoot25(ShootEntryListener shootEntryListener);

		void buyShoot50(ShootEntryListener shootEntryListener);

		void buyShoot75(ShootEntryListener shootEntryListener);

		void playAd();

		boolean canShowAds();

		/**
		 * The id names the friend whose picture is wanted; nothing is returned, so the image can
		 * only come back through the listener.
		 */
		void getImage(FriendImageListener listener, String id);

		void queryInAPP();

		void invite(FBInviteListener listener, boolean inviteFrnds);

		void buyBillion100(ShootEntryListener shootEntryListener);

		void buyBillion75(ShootEntryListener shootEntryListener);

	   void getFriendsInGame(FriendListener friendListener);

		void shareTable(String id);

		NetworkInterface getCurrentNetworkListener();

	    void setNetworkListener(NetworkInterface networkListener);

	    String getGCMID();

	    void buyHSM();

	    WatchVideoListener getCurrentVideoListener();

	    void setVideoCallbackListener(WatchVideoListener listener);

	    boolean containsApp(String packageName);

	    /**
	     * Returns nothing; the VideoInstallInterface argument carries a NewMainScreen reference
	     * that the implementer can act on.
	     */
	    void isVideoInstalled(VideoInstallInterface listener);

	    String getVersionNo();

	    String getDeviceEmiCode();

	    String getCountryCode();

	    String getNetworkOperatorName();

	    void vibrate();

		/**
		 * The offers and chip packs from here on report through PurchaseListener from the gameplay
		 * package, not ShootEntryListener.
		 */
		void buy20CashOffer(PurchaseListener purchaseListener);

		void buy50CashOffer(PurchaseListener purchaseListener);

		void buy75CashOffer(PurchaseListener purchaseListener);

		void buy100Cash(PurchaseListener purchaseListener);

		void buy150Cash(PurchaseListener purchaseListener);

		void buy200KChips(PurchaseListener purchaseListener);

		void buy2MillionOffer(PurchaseListener purchaseListener);

		void buy3MillionOffer(PurchaseListener purchaseListener);

		void buy600KOffer(PurchaseListener purchaseListener);

		void buy500CashOffer(PurchaseListener purchaseListener);

		void buy200KOffer(PurchaseListener purchaseListener);

		void buy4MillionOffer(PurchaseListener purchaseListener);

		void buy30CashOffer(PurchaseListener purchaseListener);

		void buy150KChips(PurchaseListener purchaseListener);

		void buy50KChips(PurchaseListener purchaseListener);

		void buy100KChips(PurchaseListener purchaseListener);

		void buy1MillionChips(PurchaseListener purchaseListener);

		void buy2MillionChips(PurchaseListener purchaseListener);

		void buy5BillionChips(PurchaseListener purchaseListener);

		void buy750CashOffer(PurchaseListener purchaseListener);

		void buy1BillionChips(PurchaseListener purchaseListener);

		void giveFeedback();

		void buy20MillionChips(PurchaseListener purchaseListener);

		void buy200MillionChips(PurchaseListener purchaseListener);

		void buy6MillionOffer(PurchaseListener purchaseListener);

		void logEvent(String event);

		void openLink(String url);

		void loginGoogle(LoginListener loginListener);

		void openSettings();

		String getEmailId();

		long getCRCCode();

		/**
		 * Returns a sheet from the jxl spreadsheet library rather than ready strings, so callers
		 * read its cells themselves.
		 */
		Sheet getLanguageSheet();

		void testConnectivity(String string);

}
