// Stands in for Unity Ads 1.x (com.unity3d.ads.android.UnityAds): no ad is available unless a test makes one available.
package com.unity3d.ads.android;

import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
	private static IUnityAdsListener listener;
	private static int available;

	/** Test hook: one more video ad can be shown. */
	public static void makeAvailableForTest() {
		available++;
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static boolean canShow() {
		return available > 0;
	}

	/** Plays an available ad to its end; the callbacks come on the main Looper, as from the ad's own activity. */
	public static boolean show() {
		if (available == 0 || listener == null)
			return false;
		available--;
		final IUnityAdsListener l = listener;
		new Handler(Looper.getMainLooper()).post(() -> {
			l.onShow();
			l.onVideoStarted();
			l.onVideoCompleted("rewardedVideoZone", false);
			l.onHide();
		});
		return true;
	}
}
