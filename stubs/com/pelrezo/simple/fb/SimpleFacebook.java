// Stands in for SimpleFacebook of the bundled simple-fb library (Facebook sign-in): sign-in fails unless a test signs a profile in.
package com.pelrezo.simple.fb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelrezo.simple.fb.entities.Profile;
import com.pelrezo.simple.fb.listeners.OnFriendsListener;
import com.pelrezo.simple.fb.listeners.OnInviteListener;
import com.pelrezo.simple.fb.listeners.OnLoginListener;
import com.pelrezo.simple.fb.listeners.OnLogoutListener;
import com.pelrezo.simple.fb.listeners.OnProfileListener;

import java.util.ArrayList;
import java.util.List;

public final class SimpleFacebook {
	private static Profile account;
	private static List<Profile> friends = new ArrayList<Profile>();
	private static SimpleFacebook instance;
	private Activity activity;
	private boolean loggedIn;

	/** Test hook: the Facebook account on the device (null: none) and its friends; login then succeeds. */
	public static void signInForTest(Profile profile, List<Profile> profileFriends) {
		account = profile;
		friends = profileFriends;
	}

	public static SimpleFacebook getInstance(Activity activity) {
		if (instance == null || instance.activity != activity) {
			instance = new SimpleFacebook();
			instance.activity = activity;
		}
		return instance;
	}

	public boolean isLogin() {
		return loggedIn;
	}

	/** Answers on a later turn of the main Looper, as the real sign-in does (after its own screen). */
	public void login(OnLoginListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loggedIn = account != null;
			if (loggedIn)
				listener.onLogin();
			else
				listener.onFail();
		});
	}

	public void logout(OnLogoutListener listener) {
		loggedIn = false;
	}

	public void getProfile(OnProfileListener listener) {
		if (loggedIn)
			listener.onComplete(account);
		else
			listener.onFail();
	}

	public void getFriends(OnFriendsListener listener) {
		if (loggedIn)
			listener.onComplete(friends);
		else
			listener.onFail();
	}

	/** Sends the app request to every friend; returns the ids invited (none when signed out). */
	public List<String> invite(String message, OnInviteListener listener, String data) {
		List<String> ids = new ArrayList<String>();
		if (!loggedIn) {
			listener.onFail();
			return ids;
		}
		for (Profile friend : friends)
			ids.add(friend.getId());
		return ids;
	}
}
