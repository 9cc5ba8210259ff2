/*
 * Close callback for FreeChipsDialog that clears the dialog's inviteRewardPop field and makes the
 * dialog's multiplexer the active input processor again.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class FreeChipsDialogClosure12 implements DialogCloseInterface {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure12(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void makeItNull() {
		dialog.inviteRewardPop = null;
		Gdx.input.setInputProcessor(dialog.multiplexer);
	}
}
