/*
 * Server reply handler for the tutorial table. It marks the game as set and deducts the table
 * amount from the online balance. Non-HOLDEM types then deal cards, while HOLDEM only flags the
 * game as started.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

	final class PokerTutorialClosure13 implements OnResponseListener {
		private PokerTutorial tutorial;
		PokerTutorialClosure13(final PokerTutorial tutorial) {
			this.tutorial = tutorial;
		}
		@Override
		public final void onResponse(String response) {
			tutorial.gameSet = true;
			PokerNewDataStore.getInstance().onlineBalance-=tutorial.tableAmount;
			if(tutorial.tournamentType != Tournament.HOLDEM){
				tutorial.distributeCards();
			}else{
				tutorial.gameStarted = true;
			}
			
		}
	}
