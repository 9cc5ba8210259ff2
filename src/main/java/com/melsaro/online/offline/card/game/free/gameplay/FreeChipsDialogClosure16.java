/*
 * Close callback for FreeChipsDialog that clears the dialog's networkErrorPop field and makes the
 * dialog's multiplexer the active input processor again.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class FreeChipsDialogClosure16 implements DialogCloseInterface {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure16(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void makeItNull() {
		dialog.networkErrorPop = null;
		Gdx.input.setInputProcessor(dialog.multiplexer);
	}

}
