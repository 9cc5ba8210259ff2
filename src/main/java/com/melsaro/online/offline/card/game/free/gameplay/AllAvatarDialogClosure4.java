/*
 * A close callback bound at construction to one AllAvatarDialog; when fired, it clears only that
 * dialog's noMoneyPop reference and touches nothing else.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

//Instantiated to remove noMoneyPop
final class AllAvatarDialogClosure4 implements DialogCloseInterface
{
	private AllAvatarDialog allAvatarDialog;
	AllAvatarDialogClosure4(AllAvatarDialog allAvatarDialog)
	{
		this.allAvatarDialog = allAvatarDialog;
	}
	
	@Override
	public final void makeItNull() 
	{
		allAvatarDialog.noMoneyPop = null;
	}
}
