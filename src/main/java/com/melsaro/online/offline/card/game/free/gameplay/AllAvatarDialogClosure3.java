/*
 * A close callback bound at construction to one AllAvatarDialog; when fired, it clears only that
 * dialog's purchasePop reference and touches nothing else.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

//Instantiated to remove purchasePop.
final class AllAvatarDialogClosure3 implements DialogCloseInterface
{
	private AllAvatarDialog allAvatarDialog;
	AllAvatarDialogClosure3(AllAvatarDialog allAvatarDialog)
	{
		this.allAvatarDialog = allAvatarDialog;
	}
	
	@Override
	public final void makeItNull() 
	{
		allAvatarDialog.purchasePop = null;
	}
}
