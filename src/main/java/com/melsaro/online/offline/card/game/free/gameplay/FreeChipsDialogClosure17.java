/*
 * Response listener that holds a FreeChipsDialog reference; its onResponse body is empty, so any
 * message it receives changes nothing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class FreeChipsDialogClosure17 implements OnResponseListener {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure17(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(String msg) {
	}

}
