/*
 * Holds lists of winning and losing hands plus one GoodHands object, each created empty or new
 * when constructed.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import java.util.Vector;

public final class HandStore {
	public Vector<WinHands> winningHands;
	public Vector<LoseHands> losingHands;
	public static HandStore instance;
	public GoodHands hands;

	public HandStore() {
		this.winningHands = new Vector<WinHands>();
		this.losingHands = new Vector<LoseHands>();
		this.hands = new GoodHands();
	}
}
