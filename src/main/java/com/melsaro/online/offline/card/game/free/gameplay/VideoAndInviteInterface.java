/*
 * Callbacks that dialogs use to hand control back to the screen that opened them. In these files,
 * VIPPop calls startVIP, and VideoNotification and WatchVideoCongo call prepareToWatch when their
 * button fires.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public interface VideoAndInviteInterface {

	public void startGame();
	public void returnMoney();
	public void startShootOut(long bet);
	public void exitShootoutGame();
	public void startAnotherShootout(long bet);
	public void startVIP();
	public void startBillionairClub();
	public void startAllInShoot();
	public void showNoEnoughChips();
	public void prepareToInvite();
	public void prepareToWatch();
	public void startShootOutSecondRound(long bet);
	public void startBillionairClubSecondRound();
	public void startBillionairClubThirdRound();
	public void openAppropriateTable();
}
