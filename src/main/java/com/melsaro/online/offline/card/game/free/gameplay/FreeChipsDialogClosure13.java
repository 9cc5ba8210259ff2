/*
 * Close callback for FreeChipsDialog that clears the dialog's videoErrorPop field and restores the
 * dialog's multiplexer as the input processor.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

final class FreeChipsDialogClosure13 implements DialogCloseInterface {
	private FreeChipsDialog dialog;
	
	FreeChipsDialogClosure13(FreeChipsDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void makeItNull() {
		dialog.videoErrorPop = null;
		Gdx.input.setInputProcessor(dialog.multiplexer);
	}

}
