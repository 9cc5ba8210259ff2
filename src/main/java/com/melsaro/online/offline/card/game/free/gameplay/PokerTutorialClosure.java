/*
 * Image-set callback that seats the tutorial's prepared newPlayer. It gives the player fixed card
 * fields, marks them folded, assigns the pending seat number and inserts them into the players
 * list at the pending index.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.OnSetImageListener;

	final class PokerTutorialClosure implements OnSetImageListener {
		private PokerTutorial tutorial;
		PokerTutorialClosure(final PokerTutorial tutorial) {
			this.tutorial = tutorial;
		}

		@Override
		public final void onImageSet() {
			tutorial.newPlayer.folded = true;
			tutorial.newPlayer.card1Suit = 1;
			tutorial.newPlayer.card2Suit = 1;
			tutorial.newPlayer.card1Value = 1;
			tutorial.newPlayer.card2Value = 1;
			tutorial.newPlayer.holdemShow = true;
			tutorial.newPlayer.seatNo = tutorial.seatNoToAdd;
			System.out.println("SeatNo"+tutorial.seatNoToAdd + "index"+tutorial.indexToAdd);
			// An index at or past the end of the list appends instead, so an out-of-range index
			// never reaches Vector.add(int, E), which would throw.
			if(tutorial.indexToAdd>=tutorial.players.size()){
				tutorial.players.add(tutorial.newPlayer);
			}else{
				tutorial.players.add(tutorial.indexToAdd, tutorial.newPlayer);
			}
			MathUtils.random.nextInt(120);
		}
}
