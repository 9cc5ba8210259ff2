/*
 * Response listener tied to a PokerMultiTask; it keeps the task reference, but its handler ignores
 * the response and changes no state.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.OnResponseListener;

	final class PokerMultiTaskClosure3 implements OnResponseListener {
		private PokerMultiTask task;
		PokerMultiTaskClosure3(final PokerMultiTask pokerMultiTask) {
			this.task = pokerMultiTask;
		}
		@Override
		public final void onResponse(String response) {
		}
	}
