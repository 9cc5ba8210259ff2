package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.pelrezo.simple.fb.SimpleFacebook;
import com.pelrezo.simple.fb.entities.Profile;
import com.unity3d.ads.android.UnityAds;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BonusJobsTest {
	private GameDriver d;

	/** No ad is left over from an earlier test (GameDriver starts the game's stores afresh). */
	@Before
	public void freshStart() throws Exception {
		Field ads = UnityAds.class.getDeclaredField("available");
		ads.setAccessible(true);
		ads.setInt(null, 0);
	}

	@After
	public void signOut() {
		SimpleFacebook.signInForTest(null, Collections.<Profile>emptyList());
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("support", 0);
	}

	private void start() {
		d = new GameDriver();
		d.waitMs(1200);
	}

	/** Main menu SHOP, then the shop's FREE STUFF tab. */
	private void openFreeChips() {
		d.tap(46, 435);
		d.waitMs(600);
		d.tap(392, 242);
		d.waitMs(600);
		assertTrue(d.screen().contains("text \"FREE CHIPS\""));
	}

	/** Scrolls the Free Chips list (from the top) until its first row button drawn as `name` shows in the list's window, and taps it. */
	private void tapRow(String name) {
		for (int i = 0; i < 40; i++) {
			for (String line : d.screen().split("\n")) {
				String[] w = line.split(" ");
				if (!w[0].equals("sprite") || !w[1].equals(name)) continue;
				float bottom = Math.max(Float.parseFloat(w[3]), 38), top = Math.min(Float.parseFloat(w[3]) + Float.parseFloat(w[5]), 327);
				if (top - bottom < 8) break;
				d.tap(400, 480 - (top + bottom) / 2);
				d.waitMs(600);
				return;
			}
			d.drag(400, 440, 400, 421);
		}
		fail(name + " not in the Free Chips list");
	}

	@Test
	public void job34_watchVideoGives1500() {
		start();
		UnityAds.makeAvailableForTest();
		openFreeChips();
		tapRow("1500_BUTTON");
		assertTrue(d.screen().contains("You got 1500 bonus chips for watching a video."));
		assertEquals(51500, prefs().getLong("offline", 50000));
		assertEquals(1, prefs().getInt("video count", 0));
	}

	@Test
	public void job34_noVideoLeftShowsNoMoreVideos() {
		start();
		openFreeChips();
		tapRow("1500_BUTTON");
		assertTrue(d.screen().contains("NO MORE VIDEOS"));
		assertEquals(50000, prefs().getLong("offline", 50000));
	}

	@Test
	public void job35_inviteFriendsGives1000Each() {
		SimpleFacebook.signInForTest(new Profile("501", "Me"), Arrays.asList(new Profile("502", "Ann"), new Profile("503", "Bob")));
		start();
		d.tap(195, 32);
		assertTrue(d.shows("text \"ONLINE"));
		long before = PokerNewDataStore.getInstance().onlineBalance;
		openFreeChips();
		tapRow("INVITE_BUTTON");
		assertTrue(d.shows("You received 2000 chips for inviting your 2 friends."));
		assertTrue(d.until(20000, () -> PokerNewDataStore.getInstance().onlineBalance == before + 2000));
	}

	@Test
	public void job36_installPartnerAppGives2500() {
		start();
		openFreeChips();
		tapRow("2500_BUTTON");
		assertTrue(prefs().getBoolean("poker", false));
		PackageInfo app = new PackageInfo();
		app.packageName = "com.pelrezo.poker";
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = app.packageName;
		shadowOf(d.activity.getPackageManager()).installPackage(app);
		tapRow("CLAIM_BUTTON");
		assertTrue(d.screen().contains("You get 2500 chips for downloading Poker"));
		assertTrue(prefs().getBoolean("pokerclaimed", false));
		assertEquals(52500, prefs().getLong("offline", 50000));
	}

	@Test
	public void job36_claimBeforeInstallShowsClaimError() {
		start();
		openFreeChips();
		tapRow("2500_BUTTON");
		tapRow("CLAIM_BUTTON");
		assertTrue(d.screen().contains("Sorry the app you want to claim is not installed yet."));
		assertFalse(prefs().getBoolean("poker", true));
		assertEquals(50000, prefs().getLong("offline", 50000));
		d.waitMs(4200); // the error closes itself after 4 s; the list takes taps again
		tapRow("2500_BUTTON");
		assertTrue(prefs().getBoolean("poker", false));
	}

	@Test
	public void job37_spinBonusWheelThenVideoUnlocksMultiplier() {
		start();
		d.tap(202, 435);
		d.waitMs(600);
		d.tap(517, 227);
		d.until(60000, () -> d.screen().contains("Watch video to Unlock Chips Multiplier")); // the wheel turns for 10 s
		long won = prefs().getLong("offline", 50000) - 50000;
		assertTrue("won " + won, Arrays.asList(1000L, 2500L, 5000L, 10000L, 25000L, 50000L, 75000L, 100000L, 500000L, 1000000L).contains(won));
		assertTrue(d.screen().contains(String.format(Locale.US, "%,d chips", won)));
		assertEquals(0, prefs().getInt("spins", 1));
		assertTrue(d.screen().contains("Watch video to Unlock Chips Multiplier"));
		UnityAds.makeAvailableForTest();
		d.tap(517, 227);
		d.waitMs(600);
		assertEquals(1, prefs().getInt("spins", 1));
		assertEquals(1, prefs().getInt("video count", 0));
	}

	@Test
	public void job38_claimTimedBonusDoubledByVideo() {
		start();
		d.tap(124, 435);
		d.waitMs(600);
		assertTrue(d.screen().contains("Congratulation! You got 5,000 Chips free."));
		assertEquals(55000, prefs().getLong("offline", 50000));
		assertTrue(prefs().getLong("bonti", 0) > 0);
		UnityAds.makeAvailableForTest();
		d.tap(400, 380);
		d.waitMs(600);
		assertTrue(d.screen().contains("Yay! Your Chips got Doubled to 10,000!"));
		assertEquals(60000, prefs().getLong("offline", 50000));
		assertEquals(2, prefs().getInt("spins", 1));
		d.tap(400, 380);
		d.waitMs(600);
		assertTrue(d.screen().contains("sprite spin wheel"));
	}
}
