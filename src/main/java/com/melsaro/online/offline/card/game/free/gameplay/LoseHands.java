/*
 * Separates a showdown into board and hole cards: the loser list's first five entries form the
 * community cards, its entries at indices 5 and 6 become the loser's cards, and the winner cards
 * are the winner list minus any community card.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import java.util.Vector;

public final class LoseHands {
	public Vector<Card> winnerCards;
	public Vector<Card> loserCards;
	public Vector<Card> communityCards;
	public LoseHands(Vector<Card> winCards,Vector<Card> loserCards){
		winnerCards = new Vector<Card>();
		this.loserCards = new Vector<Card>();
		communityCards = new Vector<Card>();
		// Must run before setWinnerCards, which filters against these board cards; the loser list
		// needs at least seven entries or get throws.
		setCommunityCards(loserCards);
		setWinnerCards(winCards);
		this.loserCards.add(loserCards.get(5));
		this.loserCards.add(loserCards.get(6));
	}
	private void setWinnerCards(Vector<Card> winCards) {
		for(int i=0;i<winCards.size();i++)
		{
			/*
			 * If community contains the card that winner has, it 
			 * means that its not winner card.
			 */
			if(!communityCards.contains(winCards.get(i))){
				winnerCards.add(winCards.get(i));
			}
		}
	}

	private void setCommunityCards(Vector<Card> loserCards) {
		for(int i=0;i<5;i++)
		{
			communityCards.add(loserCards.get(i));
		}
	}
}
