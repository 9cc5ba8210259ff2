/*
 * Close callback for FreeChipsDialog that clears the dialog's claimErrorPop field and restores the
 * dialog's multiplexer as the input processor.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class FreeChipsDialogClosure11 implements DialogCloseInterface {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure11(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void makeItNull() {
		dialog.claimErrorPop = null;
		Gdx.input.setInputProcessor(dialog.multiplexer);
	}
}
