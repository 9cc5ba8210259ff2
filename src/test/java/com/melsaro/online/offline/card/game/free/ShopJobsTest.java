package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.android.vending.billing.InAppBilling;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.unity3d.ads.android.UnityAds;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shop jobs from the main menu's SHOP hub; taps in screen pixels (y down) on the 64x32 placeholder art. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("support", 0);
	}

	/** Starts the game and opens the shop tab at (x, y): CHIPS (239,241), CASH (316,241), AVATARS (239,278), DECKS (316,278), OFFERS (392,278). */
	private static GameDriver openShopTab(float x, float y) {
		GameDriver d = new GameDriver();
		d.waitMs(1500);
		d.tap(46, 435);
		d.waitMs(600);
		d.tap(x, y);
		d.waitMs(600);
		return d;
	}

	/** Behind the tamper check: stores the CRC the shops compare (pref temporary<version>) and marks product paid. */
	private static void behindTheCheck(GameDriver d, String product) {
		PokerNewDataStore.getInstance().setTempPlayerData((Poker) d.listener(), "" + d.activity.getCRCCode());
		InAppBilling.markPaidForTest(product);
	}

	/** Chip Shop: 50K pack; the CRC check is refused, so the game plays an ad instead, which counts as a failed purchase. */
	private static void failPurchaseOf50K(GameDriver d) {
		d.tap(299, 241);
		d.waitMs(1000);
		assertTrue(d.screen().contains("text \"PURCHASE FAILED\""));
	}

	@Test
	public void job29_paidChipPacksCreditUnpaidFailsWithNothingCharged() {
		GameDriver d = new GameDriver();
		d.waitMs(1500);
		behindTheCheck(d, "200kchips");
		d.tap(530, 295); // ">": a 100K table against 50K, so NotEnoughBalance offers BUY 200K CHIPS
		d.waitMs(600);
		d.tap(110, 162);
		assertTrue(d.shows("text \"BUY 200K CHIPS\""));
		d.tap(400, 325);
		assertTrue(d.until(20000, () -> prefs().getLong("offline", 0) == 250000L));
		d.back();
		d.tap(46, 435);
		d.waitMs(600);
		d.tap(239, 241);
		d.waitMs(600);
		assertTrue(d.screen().contains("text \"CHIPS\""));
		failPurchaseOf50K(d);
		assertTrue(d.screen().contains("text \"NOTHING IS CHARGED FROM YOUR ACCOUNT.\""));
		assertEquals(250000L, prefs().getLong("offline", 0));
		d.tap(510, 340); // CANCEL, then the paid 200K pack
		assertTrue(d.until(20000, () -> !d.screen().contains("PURCHASE FAILED")));
		d.tap(366, 241);
		assertTrue(d.until(20000, () -> prefs().getLong("offline", 0) == 450000L));
	}

	@Test
	public void job30_cashShopCreditsAPaidPack() {
		GameDriver d = openShopTab(316, 241);
		assertTrue(d.screen().contains("text \"CASH\""));
		behindTheCheck(d, "150cash");
		d.tap(433, 241); // 150 cash: paid
		assertTrue(d.until(20000, () -> prefs().getLong("offline cash", 10L) == 160L));
		d.tap(366, 241); // 100 cash: unpaid
		assertTrue(d.shows("text \"PURCHASE FAILED\""));
		assertEquals(160L, prefs().getLong("offline cash", 10L));
	}

	@Test
	public void job31_noOffersConfiguredSaysComeTomorrow() {
		GameDriver d = openShopTab(392, 278);
		assertTrue(d.screen().contains("text \"OFFERS\""));
		assertTrue(d.screen().contains("text \"Sorry ! No Offers Today, Come Tomorrow\""));
	}

	@Test
	public void job32_buyAvatarPackWithChipsAndOpenIt() {
		GameDriver d = openShopTab(239, 278);
		d.tap(659, 410); // BUNNIES (set 3, 10K) buy
		d.waitMs(300);
		assertTrue(d.screen().contains("You Have Purchased BUNNIES   AVATAR   PACK"));
		assertEquals(" 1, 2, 3,", prefs().getString("owned avtars", null));
		assertEquals(40000L, prefs().getLong("offline", 0));
		d.tap(600, 200); // the BUNNIES tile opens the all-avatars dialog at that set, now owned: no BUY
		d.waitMs(600);
		assertTrue(d.screen().contains("text \"BUNNIES\" 356 395"));
		assertFalse(d.screen().contains("text \"FOR\""));
		d.back(); // in the shop, CARTOONS (set 4, 50K) is too dear: its popup's FREE CHIPS opens the free chips
		d.drag(700, 300, 448, 300);
		d.tap(659, 410);
		d.shows("text \"Sorry you don't have enough chips to buy this\"");
		d.tap(275, 315);
		d.until(20000, () -> !d.screen().contains("text \"AVATARS\""));
		assertTrue(d.screen().contains("sprite DABBA "));
		assertEquals(" 1, 2, 3,", prefs().getString("owned avtars", null));
	}

	@Test
	public void job33_buyAndUseCardBackAndEliteDeck() {
		prefs().edit().putLong("offline", 125000).commit();
		GameDriver d = openShopTab(316, 278);
		d.tap(357, 197); // Basic tab, Voodoo back (25K) buy
		d.waitMs(300);
		assertTrue(d.screen().contains("You Have Purchased Voodoo   CARD   DECK"));
		assertEquals("Voodoo,", prefs().getString("card backs", null));
		assertEquals(100000L, prefs().getLong("offline", 0));
		d.waitMs(3000); // the purchase popup closes itself
		d.tap(357, 197); // now USE
		d.waitMs(300);
		assertEquals("Voodoo", prefs().getString("current card back", null));
		d.tap(184, 131); // Elite tab: Black deck (100K) buy, then USE
		d.tap(357, 282);
		d.until(20000, () -> prefs().getLong("offline", 0) == 0);
		assertEquals("Standard,Black,", prefs().getString("cards", null));
		d.tap(357, 282);
		d.until(20000, () -> "Black".equals(prefs().getString("current cards", null)));
		assertEquals("Black back", prefs().getString("current card back", null));
		d.tap(357, 367); // Black Magic (500K) is too dear: its popup's BUY CHIPS opens the chip shop
		d.shows("text \"Sorry you don't have enough chips to buy this\"");
		d.tap(517, 315);
		d.until(20000, () -> !d.screen().contains("text \"DECKS\""));
		assertTrue(d.screen().contains("text \"CHIPS\""));
	}

	@Test
	public void job39_carrierBillingAfterFailedPurchase() {
		prefs().edit().putBoolean("carrier billing", true).commit(); // a carrier that offers billing
		UnityAds.makeAvailableForTest();
		UnityAds.makeAvailableForTest();
		GameDriver d = openShopTab(239, 241);
		failPurchaseOf50K(d);
		d.tap(510, 340); // CANCEL
		d.waitMs(600);
		assertTrue(d.screen().contains("text \"Would you like to activate carrier billing ?\""));
		d.tap(260, 320); // YES: the steps, swiped to the last one, whose video opens YouTube
		d.waitMs(600);
		d.drag(400, 100, 400, 300);
		d.waitMs(450);
		d.drag(400, 100, 400, 300);
		d.waitMs(450);
		assertTrue(d.screen().contains("sprite carrier3 "));
		d.tap(682, 240);
		d.waitMs(600);
		Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertTrue(link.getDataString().startsWith("https://www.youtube.com/"));
		failPurchaseOf50K(d);
		d.tap(510, 340);
		d.waitMs(600);
		d.tap(480, 320); // DON'T ASK AGAIN
		d.waitMs(600);
		assertFalse(prefs().getBoolean("carrier countries", true));
	}

	@Test
	public void shopItemTooDearShowsNotEnoughMoney() {
		GameDriver d = openShopTab(316, 278);
		d.tap(357, 367); // Basic tab, Hallucination back: 75K against 50K
		d.waitMs(300);
		assertTrue(d.screen().contains("text \"Sorry you don't have enough chips to buy this\""));
		assertEquals(50000L, prefs().getLong("offline", 50000L));
		assertEquals("", prefs().getString("card backs", ""));
	}
}
