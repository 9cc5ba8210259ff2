package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.GridView;

import com.android.vending.PlayStore;
import com.melsaro.online.offline.card.game.free.gameplay.MyServer;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.pelrezo.simple.fb.SimpleFacebook;
import com.pelrezo.simple.fb.entities.Profile;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("support", 0);
	}

	/** Starts the game signed out, at the main menu. */
	private static GameDriver start() {
		SimpleFacebook.signInForTest(null, new ArrayList<Profile>());
		GameDriver d = new GameDriver();
		d.waitMs(1500);
		return d;
	}

	private static void tapText(GameDriver d, String text) {
		d.tapLine("text \"" + text + "\"");
	}

	@Test
	public void job01_launchReachesMainMenu() {
		GameDriver d = new GameDriver();
		d.waitMs(1500);
		assertTrue(d.screen().startsWith("NewMainScreen\n"));
	}

	@Test
	public void job02_failedSignInOffersOfflineThenFacebookGoogleAndPrivateSignIn() {
		GameDriver d = start();
		tapText(d, "FACEBOOK");
		assertTrue(d.shows("Internet Connection is Unavailable"));
		tapText(d, "TRY AGAIN"); // fails again: the popup again
		assertTrue(d.shows("Internet Connection is Unavailable"));
		tapText(d, "PLAY OFFLINE");
		assertTrue(d.screen().contains("text \"OFFLINE   50K CHIPS\""));
		assertEquals(null, prefs().getString("online id", null));

		SimpleFacebook.signInForTest(new Profile("42", "Ann"), new ArrayList<Profile>());
		tapText(d, "FACEBOOK");
		d.waitMs(400);
		assertEquals("fb42", prefs().getString("online id", null));
		assertTrue(d.shows("text \"ONLINE   "));

		shadowOf(AccountManager.get(d.activity)).addAccount(new Account("ann@example.com", "com.google"));
		tapText(d, "GOOGLE");
		d.waitMs(400);
		assertEquals("gpann@example.com", prefs().getString("online id", null));

		tapText(d, "FRIENDS");
		assertEquals(MyServer.PRIVATE, CasinoStore.getInstance().playingMode);
		assertTrue(d.screen().contains("text \"CREATE TABLE\""));
	}

	@Test
	public void job40_profileShowsLevelAndEditsName() {
		GameDriver d = start();
		tapText(d, "PROFILE");
		assertTrue(d.shows("Level 1   Games 0   Won 0   Achievements 0"));
		tapText(d, "EDIT NAME");
		d.type("Ann");
		d.waitMs(100);
		assertEquals("Ann", prefs().getString("name", null));
		assertTrue(d.screen().contains("text \"Ann   Level 1\""));
	}

	@Test
	public void job41_transferMovesSliderAmountToOtherBalance() {
		GameDriver d = start();
		tapText(d, "TRANSFER");
		d.tap(245, 289); // the slider's bar (213,175 w64): halfway
		assertTrue(d.shows("text \"25K\""));
		d.tap(629, 297); // plus (597,167): a 7.5% step
		d.waitMs(600);
		tapText(d, "CONFIRM");
		assertEquals(50000 - 28750, prefs().getLong("offline", 50000));
		tapText(d, "GUEST"); // the queued chips arrive once
		assertTrue(d.shows("text \"ONLINE   28.8K CHIPS\""));
		assertEquals(28750, PokerNewDataStore.getInstance().onlineBalance);
	}

	@Test
	public void job43_settingsToggleSoundMusicVibrationGiftsHandStrengthAutoTopUp() {
		GameDriver d = start();
		tapText(d, "SETTINGS");
		for (String s : new String[] { "SOUND", "MUSIC", "VIBRATION", "GIFTS", "HAND STRENGTH" })
			tapText(d, s + ": ON");
		for (String key : new String[] { "sound", "music", "vibration", "chat", "hand strength" })
			assertFalse(key, prefs().getBoolean(key, true));
		assertTrue(d.screen().contains("text \"VIBRATION: OFF\""));
		tapText(d, "LANGUAGE: 0");
		assertEquals(1, prefs().getInt("lang", 0));
		assertTrue(d.shows("   Nivel 1\""));
		for (String lang : new String[] { "1", "2", "3" }) // round to English again
			tapText(d, "LANGUAGE: " + lang);
		assertTrue(d.shows("   Level 1\""));
		tapText(d, "CLOSE");
		tapText(d, "CLASSIC");
		d.tap(768, 16); // the table's LOBBY button: options
		assertTrue(d.shows("text \"AUTO TOP UP\""));
		d.tap(518, 274); // its switch (486,190)
		assertFalse(prefs().getBoolean("auto topup", true));
	}

	@Test
	public void job44_rateOpensStoreAndMailOpensEmail() {
		GameDriver d = start();
		tapText(d, "RATE");
		tapText(d, "GOOD");
		tapText(d, "REVIEW NOW");
		Intent review = shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertTrue(review.getDataString().contains("id=com.melsaro.online.offline.card.game.free"));
		tapText(d, "RATE");
		tapText(d, "BAD");
		tapText(d, "MAIL NOW");
		Intent mail = shadowOf(d.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}

	@Test
	public void job45_outdatedVersionOffersUpdateFromStore() {
		PlayStore.publishForTest("2.0");
		try {
			GameDriver d = start();
			assertTrue(d.shows("POKER UPDATE"));
			tapText(d, "UPDATE NOW");
			Intent store = shadowOf(d.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertTrue(store.getDataString().endsWith("id=com.melsaro.online.offline.card.game.free"));
			assertFalse(d.screen().contains("POKER UPDATE"));
		} finally {
			PlayStore.publishForTest(null);
		}
	}

	@Test
	public void job46_shareSendsGameLinkToChosenApp() {
		GameDriver d = start();
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.whatsapp";
		app.activityInfo.name = "com.whatsapp.Share";
		shadowOf(d.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
		tapText(d, "SHARE");
		GridView apps = ShadowDialog.getLatestDialog().findViewById(R.id.gridView1);
		apps.performItemClick(null, 0, 0);
		Intent share = shadowOf(d.activity).getNextStartedActivity();
		assertEquals("com.whatsapp", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Check out this game now from :https://play.google.com/store/apps/details?id="));
	}

	@Test
	public void job47_exitFinishesActivity() {
		GameDriver d = start();
		d.back();
		d.waitMs(100);
		assertTrue(d.activity.isFinishing());
	}
}
