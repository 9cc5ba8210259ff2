/*
 * Holds one card's value and suit, open and win flags, and a default scale of 1.5.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public final class Card {

	public  int cardValue;		
	public  int cardSuit;
	public boolean open;
	public boolean isWin;
	public float scaleX = 1.5f;

	public Card(int cardValue, int cardSuit) {
		this.cardValue = cardValue;
		this.cardSuit = cardSuit;
	}
}
