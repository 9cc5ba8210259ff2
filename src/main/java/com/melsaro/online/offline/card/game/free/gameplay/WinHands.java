/*
 * Splits a showdown's cards into the five shared cards, the winner's cards that are not among
 * them, and each loser's two private cards.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import java.util.Vector;

public final class WinHands {

	public Vector<Card> winnerCards = new Vector<Card>();
	public Vector<Vector<Card>> loserCards = new Vector<Vector<Card>>();
	public Vector<Card> communityCards = new Vector<Card>();

	/**
	 * Community cards come from the first loser's hand, so losers needs at least one seven-card
	 * hand. They are set first because the winner filter checks against them.
	 */
	public WinHands(Vector<Card> winCards, Vector<Vector<Card>> losers) {
		setCommunityCards(losers.get(0));
		setWinnerCards(winCards);
		setLoserCards(losers);
	}

	private void setLoserCards(Vector<Vector<Card>> losers) {
		for (int i = 0; i < losers.size(); i++) {
			loserCards.add(new Vector<Card>());
			// Positions 5 and 6 of each loser's hand hold the private cards that follow the five
			// shared ones.
			loserCards.lastElement().add(losers.get(i).get(5));
			loserCards.lastElement().add(losers.get(i).get(6));
		}
	}

	private void setWinnerCards(Vector<Card> winCards) {
		for (int i = 0; i < winCards.size(); i++) {
			// contains compares with equals, so a winning card equal to a shared card is left out.
			if (!communityCards.contains(winCards.get(i)))
				winnerCards.add(winCards.get(i));
		}
	}

	private void setCommunityCards(Vector<Card> hand) {
		for (int i = 0; i < 5; i++) {
			communityCards.add(hand.get(i));
		}
	}

}
