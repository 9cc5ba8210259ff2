/*
 * Lazily created single instance that receives Unity Ads callbacks. It forwards video start and
 * completion to the WatchVideoListener stored in its field. The hide, show and fetch callbacks do
 * nothing.
 */
package com.melsaro.online.offline.card.game.free;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public final class UnityAdsManager implements IUnityAdsListener {

    /**
     * While this is null, video callbacks are dropped; it is package-visible, so classes in this
     * package assign it.
     */
    WatchVideoListener watchVideoListener;
	private UnityAdsManager() {
	}
	
	 private static UnityAdsManager unityAds = null;
	    public static UnityAdsManager getInstance() {
	        if (unityAds == null) {
	        	unityAds = new UnityAdsManager();
	        }
	        return unityAds;
	    }
	    
	    public static void playAd(){
	       UnityAds.show();
	    }

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onVideoCompleted(String rewardItemKey,boolean skipped) {
		// The reward key is discarded; only the skipped flag reaches the listener.
		if(watchVideoListener != null){
			watchVideoListener.onVideoCompleted(skipped);
		}
		
	}

	@Override
	public void onVideoStarted() {
		if(watchVideoListener != null){
			watchVideoListener.onVideoStarted();
		}
	}

	@Override
	public void onFetchCompleted() {
	}

	@Override
	public void onFetchFailed() {
	}

}
