package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.FbBmpData;
import com.melsaro.online.offline.card.game.free.OnSetImageListener;
import com.melsaro.online.offline.card.game.free.Poker;

import java.util.Vector;

public final class Player {

	private static final String[] MALE_NAMES = { "Jack", "Oliver", "Harry", "Leo", "Max", "Ryan", "Lucas", "Sam",
			"Victor", "Oscar", "Felix", "Bruno" };
	private static final String[] FEMALE_NAMES = { "Emma", "Sophia", "Mia", "Lily", "Chloe", "Grace", "Zoe", "Ruby",
			"Nina", "Ella" };

	public String name, onlineId, imgURL, profileRank;
	public Sprite avtar, giftSprite;
	public int avtarIndex, avtarSetIndex, seatNo, onlineSeatNo;
	public int card1Value, card1Suit, card2Value, card2Suit, cardGot;
	public long cashInHand, onBet, cashBalance, winPercentage;
	public boolean open, folded, allIn, isWin, winByFold, chipsThrown, justJoined;
	public boolean show, holdemShow, settingImage, updated, autoBuyIn, autoTopup, dontFold;
	public boolean aceIsOne;	// the best five is a straight from ace to five: the ace counts 1
	public int rank, hand;
	public int deckCards = -1;	// board size on which the bot last raised
	public Vector<Card> fiveCards = new Vector<Card>();
	public int profileLevel, gamesWon, achievements;
	public float profileWinPercentage;
	public boolean statsSet;

	public Player(long tableAmount) {
		this.cashInHand = tableAmount;
	}

	// Hand number of the best five of the two cards and the board: 0 royal flush ... 9 high card (PokerView.getWinningHand).
	public final int getHand(Vector<Card> cardsOnDeck) {
		return 9 - (int) (bestFive(cardsOnDeck, new Vector<Card>()) >> 20);
	}

	public final void computeResult(Vector<Card> cardsOnDeck, Offline game, int index) {
		fiveCards.clear();
		long score = bestFive(cardsOnDeck, fiveCards);
		aceIsOne = (score & 0xFFFFF) == 5;
		game.pokerHands[9 - (int) (score >> 20)].indexes.add(index);
	}

	private long bestFive(Vector<Card> cardsOnDeck, Vector<Card> five) {
		Vector<Card> all = new Vector<Card>();
		all.add(new Card(card1Value, card1Suit));
		all.add(new Card(card2Value, card2Suit));
		for (int i = 0; i < cardsOnDeck.size(); i++)
			all.add(new Card(cardsOnDeck.get(i).cardValue, cardsOnDeck.get(i).cardSuit));
		int size = Math.min(5, all.size());
		long best = -1;
		for (int mask = 0; mask < 1 << all.size(); mask++) {
			if (Integer.bitCount(mask) != size)
				continue;
			Vector<Card> cards = new Vector<Card>();
			for (int i = 0; i < all.size(); i++)
				if ((mask & 1 << i) != 0)
					cards.add(all.get(i));
			long score = score(cards);
			if (score > best) {
				best = score;
				five.clear();
				five.addAll(cards);
			}
		}
		return best;
	}

	// (9 - hand) << 20, then the values that decide between equal hands, four bits each (ace 14, top of a straight)
	private static long score(Vector<Card> cards) {
		int[] count = new int[15];
		boolean flush = cards.size() == 5;
		for (int i = 0; i < cards.size(); i++) {
			count[cards.get(i).cardValue == 1 ? 14 : cards.get(i).cardValue]++;
			flush &= cards.get(i).cardSuit == cards.get(0).cardSuit;
		}
		long key = 0;
		int pairs = 0, trips = 0, quads = 0, high = 0, low = 0;
		for (int k = 4; k >= 1; k--)
			for (int v = 14; v >= 2; v--)
				if (count[v] == k) {
					for (int i = 0; i < k; i++)
						key = key << 4 | v;
					if (k == 4) quads++;
					else if (k == 3) trips++;
					else if (k == 2) pairs++;
					if (high == 0) high = v;
					low = v;
				}
		for (int i = cards.size(); i < 5; i++)
			key <<= 4;
		int top = 0;
		if (cards.size() == 5 && pairs + trips + quads == 0)
			top = high - low == 4 ? high : count[14] + count[2] + count[3] + count[4] + count[5] == 5 ? 5 : 0;
		int hand = top > 0 ? (flush ? (top == 14 ? 0 : 1) : 5) : quads > 0 ? 2 : trips > 0 && pairs > 0 ? 3
				: flush ? 4 : trips > 0 ? 6 : pairs > 1 ? 7 : pairs > 0 ? 8 : 9;
		return (long) (9 - hand) << 20 | (top > 0 ? top : key);
	}

	// Value of a card of fiveCards when hands are compared: the ace is 20 unless it is the low end of a straight.
	private int value(Card card) {
		return card.cardValue == 1 && !aceIsOne ? 20 : card.cardValue;
	}

	private int count(int cardValue) {
		int n = 0;
		for (int i = 0; i < fiveCards.size(); i++)
			if (fiveCards.get(i).cardValue == cardValue)
				n++;
		return n;
	}

	private int sumOf(int minCount, int maxCount) {
		int sum = 0;
		for (int i = 0; i < fiveCards.size(); i++) {
			int n = count(fiveCards.get(i).cardValue);
			if (n >= minCount && n <= maxCount)
				sum += value(fiveCards.get(i));
		}
		return sum;
	}

	public final int getSum() {
		return sumOf(1, 4);
	}

	public final int getMainCardsSum() {
		return sumOf(2, 4);
	}

	public final int threeCardSum() {
		return sumOf(3, 3);
	}

	public final int twoCardSum() {
		return sumOf(2, 2);
	}

	private int pairSum(boolean highest) {
		int sum = 0;
		for (int i = 0; i < fiveCards.size(); i++) {
			int pair = 2 * value(fiveCards.get(i));
			if (count(fiveCards.get(i).cardValue) == 2 && (sum == 0 || (highest ? pair > sum : pair < sum)))
				sum = pair;
		}
		return sum;
	}

	public final int getHighestPairSum() {
		return pairSum(true);
	}

	public final int getSecondPairSum() {
		return pairSum(false);
	}

	public final Vector<Card> getCardsInDescOrderOtherThanMainCards() {
		Vector<Card> cards = new Vector<Card>();
		for (int i = 0; i < fiveCards.size(); i++)
			if (count(fiveCards.get(i).cardValue) == 1)
				cards.add(new Card(value(fiveCards.get(i)), fiveCards.get(i).cardSuit));
		sortDescending(cards);
		return cards;
	}

	public final void sortInDescendingOrder() {
		for (int i = 0; i < fiveCards.size(); i++)
			fiveCards.get(i).cardValue = value(fiveCards.get(i));
		sortDescending(fiveCards);
	}

	private static void sortDescending(Vector<Card> cards) {
		for (int i = 1; i < cards.size(); i++)
			for (int j = i; j > 0 && cards.get(j).cardValue > cards.get(j - 1).cardValue; j--)
				cards.set(j, cards.set(j - 1, cards.get(j)));
	}

	// After the hands are ranked the aces of fiveCards (20 while compared) are aces again, as on the table.
	public final void make20Ace() {
		for (int i = 0; i < fiveCards.size(); i++)
			if (fiveCards.get(i).cardValue == 20)
				fiveCards.get(i).cardValue = 1;
	}

	// The hand-strength meter's percentage (PokerView.drawHandStrength) of the cards the bot sees.
	private int strength(Vector<Card> cardsOnDeck) {
		int hand = getHand(cardsOnDeck);
		if (cardsOnDeck.size() == 0)
			return hand == 8 ? 70 : card1Suit == card2Suit ? 50
					: (card1Value + 1) % 13 == card2Value || (card2Value + 1) % 13 == card1Value ? 40
					: card1Value == 13 || card1Value == 1 || card2Value == 13 || card2Value == 1 ? 30 : 20;
		boolean flop = cardsOnDeck.size() == 3;
		return new int[] { 100, 95, 90, 80, 75, 70, 60, flop ? 50 : 40, flop ? 30 : 15, 5 }[hand];
	}

	// The bot's move: 1 fold, 2 all in, 3 check or call, 4 raise, 5 double raise (PokerGame.takeAction).
	public final int getInput(Vector<Card> cardsOnDeck, long bet) {
		int strength = strength(cardsOnDeck);
		long toCall = bet - onBet;
		if (toCall > 0 && toCall >= cashInHand)
			return strength >= 60 || dontFold ? 2 : 1;
		if (strength >= 95)
			return 2;
		if (strength >= 70 && deckCards != cardsOnDeck.size()) {
			deckCards = cardsOnDeck.size();
			return strength >= 80 ? 5 : 4;
		}
		return toCall <= 0 || dontFold || toCall * 100 <= cashInHand * strength ? 3 : 1;
	}

	public final void call(long toBet) {
		long amount = toBet - onBet;
		if (amount >= cashInHand) {
			onBet += cashInHand;
			cashInHand = 0;
			allIn = true;
		} else if (amount > 0) {
			onBet += amount;
			cashInHand -= amount;
		}
	}

	// Puts amount more chips on the bet (a bot, with no amount, calls and raises by the table's bet); returns the new bet.
	public final long raise(long toBet, long amount) {
		return bet(amount > 0 ? amount : toBet - onBet + toBet);
	}

	public final long doubleRaise(long toBet) {
		return bet(toBet - onBet + 2 * toBet);
	}

	private long bet(long amount) {
		if (amount >= cashInHand) {
			amount = cashInHand;
			allIn = true;
		}
		cashInHand -= amount;
		onBet += amount;
		return onBet;
	}

	// A bot gets a name no other player at the table has: a woman's for the girl avatars, otherwise a man's.
	public final void setName(Vector<Player> players, int seatNo) {
		String[] names = avtarSetIndex == 2 ? FEMALE_NAMES : MALE_NAMES;
		int start = MathUtils.random(names.length - 1);
		for (int i = 0; i < names.length; i++) {
			name = names[(start + i) % names.length];
			boolean used = false;
			for (int j = 0; j < players.size(); j++)
				if (players.get(j) != this && players.get(j).seatNo != seatNo && name.equals(players.get(j).name))
					used = true;
			if (!used)
				return;
		}
	}

	// A bot dressed as an online player has a bank besides its stack, to buy in and top up from.
	public final void setOnlineStyle(Vector<Player> players) {
		cashBalance = (cashInHand + onBet) * MathUtils.random(1, 20);
	}

	public final void setImage(Poker game) {
		setImage(game, null);
	}

	// Loads the picture of imgURL, or of the Facebook id; keeps the atlas avatar when there is none.
	public final void setImage(Poker game, final OnSetImageListener listener) {
		settingImage = true;
		String url = imgURL;
		if (url == null || url.length() == 0)
			url = onlineId == null || onlineId.length() == 0 || onlineId.contains("b") ? null
					: "http://graph.facebook.com/" + onlineId + "/picture?type=normal";
		FbBmpData imageListener = new FbBmpData() {
			@Override
			public void onComplete(Sprite photo) {
				if (photo != null) {
					avtar = CasinoStore.clip(photo);
					avtar.setSize(120, 120);
					avtar.setOrigin(60, 60);
				}
				settingImage = false;
				show = true;
				if (listener != null)
					listener.onImageSet();
			}
		};
		if (url == null)
			imageListener.onComplete(null);
		else
			game.downloadSprite(url, imageListener);
	}
}
