/*
 * Response listener that holds a FreeChipsDialog reference; its onResponse body is empty, so any
 * result string it receives changes nothing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

final class FreeChipsDialogClosure18 implements OnResponseListener {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure18(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onResponse(final String result) {
	}

}
