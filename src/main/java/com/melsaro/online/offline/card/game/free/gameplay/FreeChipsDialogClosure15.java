/*
 * Close callback that only sets the dialog's congrat field to null and leaves the current input
 * processor unchanged.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class FreeChipsDialogClosure15 implements DialogCloseInterface {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure15(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void makeItNull() {
		dialog.congrat = null;
	}

}
