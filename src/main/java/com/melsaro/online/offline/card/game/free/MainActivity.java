package com.melsaro.online.offline.card.game.free;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.vending.PlayStore;
import com.android.vending.billing.InAppBilling;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gcm.GCMRegistrar;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.melsaro.online.offline.card.game.free.gameplay.PurchaseListener;
import com.pelrezo.simple.fb.SimpleFacebook;
import com.pelrezo.simple.fb.entities.Profile;
import com.pelrezo.simple.fb.listeners.OnFriendsListener;
import com.pelrezo.simple.fb.listeners.OnInviteListener;
import com.pelrezo.simple.fb.listeners.OnLoginListener;
import com.pelrezo.simple.fb.listeners.OnLogoutListener;
import com.pelrezo.simple.fb.listeners.OnProfileListener;
import com.unity3d.ads.android.UnityAds;

import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The Android host: starts the game and does what Poker forwards to the platform.
 */
public class MainActivity extends AndroidApplication
{
	/** The hourly bonus: a reminder is posted this long after pref "bonti". */
	public static final long BONUS_INTERVAL = 2 * Timer.HALF_HOUR;

	private NetworkInterface networkListener;
	private Poker poker;
	private int installedUserApps = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		UnityAds.setListener(UnityAdsManager.getInstance());
		initialize(poker = new Poker(this));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		long due = PokerNewDataStore.getInstance().preference.getLong("bonti", 0) + BONUS_INTERVAL;
		if (due > Timer.getCurrentTime())
		{
			PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderNotification.class), 0);
			((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, due, reminder);
		}
	}

	/* ---------------- sign-in (Facebook, Google) ---------------- */

	public boolean isLogin()
	{
		return SimpleFacebook.getInstance(this).isLogin();
	}

	public void login(final LoginListener loginListener)
	{
		SimpleFacebook.getInstance(this).login(new OnLoginListener() {
			public void onLogin() { loginListener.onLogin(true); }
			public void onNotAcceptingPermissions() { loginListener.onLogin(false); }
			public void onThinking() { }
			public void onFail() { loginListener.onLogin(false); }
			public void onException() { loginListener.onLogin(false); }
		});
	}

	public void loginGoogle(LoginListener loginListener)
	{
		new Handler(getMainLooper()).post(() -> loginListener.onLogin(getEmailId() != null)); // answers after the current frame, as a real sign-in
	}

	public void logout()
	{
		SimpleFacebook.getInstance(this).logout(new OnLogoutListener(this));
	}

	public void getFacebookId(final LoginIdListener loginIdListener)
	{
		SimpleFacebook.getInstance(this).getProfile(new OnProfileListener() {
			@Override
			public void onComplete(Profile profile) { loginIdListener.onIdAvailable(profile.getId()); }
		});
	}

	public void getFriendsInGame(final FriendListener friendListener)
	{
		SimpleFacebook.getInstance(this).getFriends(new OnFriendsListener() {
			@Override
			public void onComplete(List<Profile> profiles)
			{
				if (profiles.isEmpty())
					return;
				Freinds[] friends = new Freinds[profiles.size()];
				for (int i = 0; i < friends.length; i++)
				{
					friends[i] = new Freinds();
					friends[i].id = profiles.get(i).getId();
					friends[i].name = profiles.get(i).getName();
				}
				friendListener.setFriends(friends);
			}
		});
	}

	public void invite(FBInviteListener listener, boolean inviteFrnds)
	{
		int sent = SimpleFacebook.getInstance(this).invite("Come and play Poker with me!", new OnInviteListener(this), null).size();
		if (listener != null && sent > 0)
			listener.numOfInvitationSent(sent);
	}

	public String getEmailId()
	{
		Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0].name : null;
	}

	/* ---------------- video ads ---------------- */

	public boolean canShowAds()
	{
		return UnityAds.canShow();
	}

	public void playAd()
	{
		UnityAdsManager.playAd();
	}

	public WatchVideoListener getCurrentVideoListener()
	{
		return UnityAdsManager.getInstance().watchVideoListener;
	}

	public void setVideoCallbackListener(WatchVideoListener listener)
	{
		UnityAdsManager.getInstance().watchVideoListener = listener;
	}

	public void setCountOfCurrentlyInstalledUserApps()
	{
		installedUserApps = countUserApps();
	}

	/** After a video, an app installed since then earns the 3,500 chips reward once. */
	public void isVideoInstalled(VideoInstallInterface listener)
	{
		if (installedUserApps >= 0 && countUserApps() > installedUserApps)
		{
			installedUserApps = -1;
			listener.screen.giveMoney(3500);
		}
	}

	private int countUserApps()
	{
		int count = 0;
		for (ApplicationInfo app : getPackageManager().getInstalledApplications(0))
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				count++;
		return count;
	}

	/* ---------------- in-app billing ---------------- */

	private void buy(String productId, PurchaseListener listener)
	{
		boolean paid = InAppBilling.isPaid(productId);
		if (paid)
			credit(productId);
		if (listener == null) // NotEnoughBalance buys with no listener of its own
			return;
		if (paid)
			listener.onPurchaseSuccessfull();
		else
			listener.onPurchaseFailed();
	}

	/** Credits what a paid product's name sells ("50kchips", "2millionoffer", "150cash") to the balance of the mode being played. */
	private void credit(String productId)
	{
		String count = productId.replaceAll("\\D.*", ""), unit = productId.substring(count.length());
		long amount = Long.parseLong(count) * (unit.startsWith("billion") ? 1000000000L : unit.startsWith("million") ? 1000000L : unit.startsWith("k") ? 1000L : 1L);
		PokerNewDataStore store = PokerNewDataStore.getInstance();
		boolean online = CasinoStore.getInstance().playingMode != null;
		if (unit.contains("cash") && online)
			store.cash += amount;
		else if (unit.contains("cash"))
			store.putLong("offline cash", store.getLong("offline cash", 10L) + amount);
		else if (online)
		{
			store.onlineBalance += amount;
			poker.giveMoney(amount, response -> { }, 2);
		}
		else
			store.setOfflineBalance(store.getOfflineBalance() + amount);
	}

	private void buy(String productId, ShootEntryListener listener)
	{
		if (InAppBilling.isPaid(productId))
			listener.onBuy();
	}

	public void buy20CashOffer(PurchaseListener l) { buy("20cashoffer", l); }
	public void buy30CashOffer(PurchaseListener l) { buy("30cashoffer", l); }
	public void buy50CashOffer(PurchaseListener l) { buy("50cashoffer", l); }
	public void buy75CashOffer(PurchaseListener l) { buy("75cashoffer", l); }
	public void buy100Cash(PurchaseListener l) { buy("100cash", l); }
	public void buy150Cash(PurchaseListener l) { buy("150cash", l); }
	public void buy500CashOffer(PurchaseListener l) { buy("500cashoffer", l); }
	public void buy750CashOffer(PurchaseListener l) { buy("750cashoffer", l); }
	public void buy50KChips(PurchaseListener l) { buy("50kchips", l); }
	public void buy100KChips(PurchaseListener l) { buy("100kchips", l); }
	public void buy150KChips(PurchaseListener l) { buy("150kchips", l); }
	public void buy200KChips(PurchaseListener l) { buy("200kchips", l); }
	public void buy200KOffer(PurchaseListener l) { buy("200koffer", l); }
	public void buy600KOffer(PurchaseListener l) { buy("600koffer", l); }
	public void buy1MillionChips(PurchaseListener l) { buy("1millionchips", l); }
	public void buy2MillionChips(PurchaseListener l) { buy("2millionchips", l); }
	public void buy2MillionOffer(PurchaseListener l) { buy("2millionoffer", l); }
	public void buy3MillionOffer(PurchaseListener l) { buy("3millionoffer", l); }
	public void buy4MillionOffer(PurchaseListener l) { buy("4millionoffer", l); }
	public void buy6MillionOffer(PurchaseListener l) { buy("6millionoffer", l); }
	public void buy20MillionChips(PurchaseListener l) { buy("20millionchips", l); }
	public void buy200MillionChips(PurchaseListener l) { buy("200millionchips", l); }
	public void buy1BillionChips(PurchaseListener l) { buy("1billionchips", l); }
	public void buy5BillionChips(PurchaseListener l) { buy("5billionchips", l); }
	public void buyShoot1(ShootEntryListener l) { buy("shoot1", l); }
	public void buyShoot2(ShootEntryListener l) { buy("shoot2", l); }
	public void buyShoot3(ShootEntryListener l) { buy("shoot3", l); }
	public void buyShoot4(ShootEntryListener l) { buy("shoot4", l); }
	public void buyShoot5(ShootEntryListener l) { buy("shoot5", l); }
	public void buyShoot10(ShootEntryListener l) { buy("shoot10", l); }
	public void buyShoot15(ShootEntryListener l) { buy("shoot15", l); }
	public void buyShoot25(ShootEntryListener l) { buy("shoot25", l); }
	public void buyShoot50(ShootEntryListener l) { buy("shoot50", l); }
	public void buyShoot75(ShootEntryListener l) { buy("shoot75", l); }
	public void buyShoot100(ShootEntryListener l) { buy("shoot100", l); }
	public void buyBillion75(ShootEntryListener l) { buy("billion75", l); }
	public void buyBillion100(ShootEntryListener l) { buy("billion100", l); }

	/** The hand-strength meter is bought once and kept (pref "hsmb"). */
	public void buyHSM()
	{
		if (InAppBilling.isPaid("hsm"))
		{
			PokerNewDataStore.getInstance().preference.putBoolean("hsmb", true);
			PokerNewDataStore.getInstance().preference.flush();
		}
	}

	/** Restores what was bought for good: the hand-strength meter. */
	public void queryInAPP()
	{
		buyHSM();
	}

	/** The app's code checksum, compared by the server before a purchase (tamper check). */
	public long getCRCCode()
	{
		try (ZipFile apk = new ZipFile(getPackageCodePath()))
		{
			return apk.getEntry("classes.dex").getCrc();
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/* ---------------- Android ---------------- */

	public void vibrate()
	{
		if (PokerNewDataStore.getInstance().preference.getBoolean("vibration", true))
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
	}

	public void shareApp()
	{
		new NativeShareDialog(this, "I am playing Poker.").show();
	}

	public void shareTable(String id)
	{
		new NativeShareDialog(this, "Join my private Poker table, table id: " + id + ".").show();
	}

	public void openLink(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void openSettings()
	{
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	public void giveFeedback()
	{
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getVersionNo() + " feedback");
		startActivity(Intent.createChooser(mail, "Mail us"));
	}

	public void logEvent(String event)
	{
		// Flurry analytics keeps nothing here
		System.out.println("logEvent " + event);
	}

	public void setNetworkListener(NetworkInterface networkListener)
	{
		this.networkListener = networkListener;
	}

	public NetworkInterface getCurrentNetworkListener()
	{
		return networkListener;
	}

	/** Reports the device's connectivity to the current network listener, after the current frame. */
	public void testConnectivity(String host)
	{
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean connected = info != null && info.isConnected();
		final NetworkInterface listener = networkListener;
		if (listener != null)
			new Handler(getMainLooper()).post(() -> {
				if (connected)
					listener.connected();
				else
					listener.disconnected();
			});
	}

	public boolean containsApp(String packageName)
	{
		try
		{
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		}
		catch (NameNotFoundException e)
		{
			return false;
		}
	}

	public String getVersionNo()
	{
		try
		{
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (NameNotFoundException e)
		{
			return "";
		}
	}

	public boolean isUpdateAvailable()
	{
		return !PlayStore.latestVersion(getVersionNo()).equals(getVersionNo());
	}

	public String getDeviceEmiCode()
	{
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public String getCountryCode()
	{
		return Locale.getDefault().getCountry();
	}

	public String getNetworkOperatorName()
	{
		return ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName();
	}

	public String getGCMID()
	{
		return GCMRegistrar.getRegistrationId(this);
	}

	public Sheet getLanguageSheet()
	{
		try
		{
			return Workbook.getWorkbook(getAssets().open("language.xls")).getSheet(0);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
