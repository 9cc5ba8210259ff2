/*
 * Callback signalled after an image is set, carrying no data.
 */
package com.melsaro.online.offline.card.game.free;

public interface OnSetImageListener {
	void onImageSet();
}
