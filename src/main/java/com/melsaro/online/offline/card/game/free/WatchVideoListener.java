/*
 * Video callbacks for start and completion; completion reports whether it was skipped.
 */
package com.melsaro.online.offline.card.game.free;

public interface WatchVideoListener {

	public void onVideoCompleted(boolean skipped);
	public void onVideoStarted();
	
}
