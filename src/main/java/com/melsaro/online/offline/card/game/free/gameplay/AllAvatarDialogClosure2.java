/*
 * A reply counts as a success only when it contains "added"; any other reply changes nothing. On
 * success, the avatar id held in the dialog's tempName is recorded in the shared store's avatarSet
 * string and in the dialog's owned list. The price is then deducted, and setPurchasePop is raised
 * so the dialog can show its confirmation.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

//Handles the response to an avatar purchase.
final class AllAvatarDialogClosure2 implements OnResponseListener
{
	private AllAvatarDialog allAvatarDialog;
	AllAvatarDialogClosure2(AllAvatarDialog allAvatarDialog)
	{
		this.allAvatarDialog = allAvatarDialog;
	}
	
	@Override
	public final void onResponse(String msg) 
	{
		if(msg.contains("added"))
		{	
			// Each purchase appends " <id>," so the string grows as space-led, comma-ended
			// entries.
			PokerNewDataStore.getInstance().avatarSet = PokerNewDataStore.getInstance().avatarSet+" "+allAvatarDialog.tempName+",";
			
			// tempName must be a decimal integer; otherwise parseInt throws before any balance
			// changes.
			allAvatarDialog.ownedAvatars.add(Integer.parseInt(allAvatarDialog.tempName));
			
			// The price chooses the wallet: 50 is taken from cash, while 150 is taken from
			// onlineBalance.
			if(allAvatarDialog.getPrice() < 100)
			{
				PokerNewDataStore.getInstance().cash = PokerNewDataStore.getInstance().cash - allAvatarDialog.getPrice();
				
			}
			else
			{
				PokerNewDataStore.getInstance().onlineBalance = PokerNewDataStore.getInstance().onlineBalance - allAvatarDialog.getPrice();	
			}
			
			PokerNewDataStore.getInstance().addOwnedAvtarSet(allAvatarDialog.tempName);
			allAvatarDialog.setPurchasePop = true;
		}
	}
}
