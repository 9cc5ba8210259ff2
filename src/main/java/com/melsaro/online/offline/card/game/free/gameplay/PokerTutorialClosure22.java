/*
 * Holds a PokerTutorial and, when its DialogCloseInterface callback runs, clears that tutorial's
 * optionPopup reference.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.DialogCloseInterface;

	final class PokerTutorialClosure22 implements DialogCloseInterface {
		private PokerTutorial tutorial;
		PokerTutorialClosure22(final PokerTutorial tutorial) {
			this.tutorial = tutorial;
		}

		@Override
		public final void makeItNull() {
			tutorial.optionPopup = null;
		}
	}
