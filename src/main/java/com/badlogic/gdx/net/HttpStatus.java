/*
 * Static helpers that seat players at a poker table held as a Vector of Player objects, deal their
 * cards and settle each hand. The seating methods and resetGame post blinds and deal hole cards.
 * Every random deal draws from a caller-owned drawn grid indexed [value-1][suit-1], where 1 marks
 * a dealt card, so each later dealing call for the same hand must pass that same grid. When the
 * decision is WIN or LOSE, some deals come from prepared hands taken from the shared
 * HandStore.instance instead of random draws. After a showdown, distributeMoney pays out the onBet
 * stakes by rank, and removeBustedPlayers refills or removes players whose cash ran out.
 */
package com.badlogic.gdx.net;

import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.gameplay.Card;
import com.melsaro.online.offline.card.game.free.gameplay.Decision;
import com.melsaro.online.offline.card.game.free.gameplay.HandStore;
import com.melsaro.online.offline.card.game.free.gameplay.LoseHands;
import com.melsaro.online.offline.card.game.free.gameplay.Player;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.melsaro.online.offline.card.game.free.gameplay.Tournament;
import com.melsaro.online.offline.card.game.free.gameplay.WinHands;

import java.util.Vector;

public final class HttpStatus {

	/**
	 * Settles stakes by rank, where a smaller positive rank beats a larger one and rank 0 counts
	 * as a loser. Each outer pass pays the best level still unpaid: every worse-ranked or rank-0
	 * player gives up to the level's largest stake, and the level's holders split that money on
	 * top of their own stakes. Paid holders get rank -1 so later passes skip them. Whatever onBet
	 * is left at the end goes back to its owner.
	 */
	public static void distributeMoney(Vector<Player> players) {
		
		// Cash before settlement, indexed like the Vector, so players must not be added or removed
		// during the call.
		long[] startCash = new long[players.size()];
		
		for (int i = 0; i < startCash.length; i++) {
			startCash[i] = players.get(i).cashInHand;
		}
	
		while (true) {
			// 10 means "none found": only ranks below 10 that are not 0 or -1 are candidates, and
			// the smallest one is paid next.
			int maxLevel = 10;

			for (int i = 0; i < players.size(); i++) {

				if (players.get(i).rank != 0
						&& players.get(i).rank != -1
						&& players.get(i).rank < maxLevel) {
					maxLevel = players.get(i).rank;
				}
			}

			// No candidate is left, so the settlement ends and all remaining stakes go to the
			// refund below.
			if (maxLevel == 10) {
				maxLevel = 0;
			}

			if (maxLevel == 0) {
				break;
			}
			
			// A loser can never pay a level more than that level's highest stake. For example, a
			// winner with 50 on bet against a loser with 200 takes 50, and the loser keeps 150 on
			// bet for the next level or the refund.
			long maxBetOfWinner = getMaxBetOfRankCategory(maxLevel, players);
			long totalMoneyRemainder = 0;
						
			for (int i = 0; i < players.size(); i++) {
				// Holders of this level and already paid players (-1) are skipped; rank 0 is
				// treated like any worse rank.
				if(players.get(i).rank>maxLevel||players.get(i).rank==0){
					if (players.get(i).onBet > maxBetOfWinner) {
						players.get(i).onBet=players.get(i).onBet - maxBetOfWinner;
						totalMoneyRemainder += maxBetOfWinner;
					} else {
						totalMoneyRemainder+= players.get(i).onBet;
						players.get(i).onBet = 0;
					}
				}
				
			}

			// Nothing could be collected, which ends the whole settlement; the holders keep their
			// onBet and get it back in the refund.
			if (totalMoneyRemainder == 0) {
				break;
			}

			// Splits the collected money in rounds; each round settles the holders whose stake
			// equals the smallest stake at this level.
			while (totalMoneyRemainder > 0) {

				maxBetOfWinner = getMaxBetOfRankCategory(maxLevel, players);
				
				// Starts at the largest stake and drops to the smallest stake among this level's
				// holders.
				long minBetOfWinners = maxBetOfWinner;

				for (int i = 0; i < players.size(); i++) {
					
					if (players.get(i).rank == maxLevel) {
						if (players.get(i).onBet < minBetOfWinners)
							minBetOfWinners = players.get(i).onBet;
					}
				}

				if (getNoOfRankHolders(maxLevel, players) == 0) {
					break;
				}

				// The holder count is re-read for each player because settled holders turn to -1
				// during this loop, so each later holder divides the shrinking remainder among
				// fewer people.
				for (int i = 0; i < players.size(); i++) {

					int noOfRankHolders = getNoOfRankHolders(maxLevel, players);

					if (players.get(i).rank == maxLevel) {

						if (players.get(i).onBet == minBetOfWinners) {
						
							// The holder gets back its matched stake plus an equal part of the
							// remainder, scaled by min/max. Example: two holders with 100 each and
							// a loser with 100 give max=min=100 and a remainder of 100. The first
							// holder gets 100 + 100/2 = 150 and the remainder drops to 50. The
							// second holder, now counted alone, gets 100 + 50 = 150. The float
							// ratio and the long cast drop fractions.
							players.get(i).cashInHand = (long) (players.get(i).cashInHand+(minBetOfWinners+(totalMoneyRemainder* ((float)minBetOfWinners/maxBetOfWinner))/noOfRankHolders));
							players.get(i).onBet=0;
							players.get(i).rank = -1;

						} else {
						
							// A holder who staked more than the smallest stake takes the same
							// scaled share but keeps its rank, with onBet reduced by the smallest
							// stake, so it joins the next round.
							players.get(i).cashInHand = (long) (players.get(i).cashInHand+(minBetOfWinners+(totalMoneyRemainder* ((float)minBetOfWinners/maxBetOfWinner))/noOfRankHolders));
							players.get(i).onBet=players.get(i).onBet-minBetOfWinners;

						}

						// Removes exactly the part of the remainder just handed out; the holder's
						// own stake never came from the remainder.
						totalMoneyRemainder =(long) (totalMoneyRemainder-(totalMoneyRemainder* ((float)minBetOfWinners/maxBetOfWinner))/noOfRankHolders);

					}
				}
			}
		}

		// Refunds every stake that was not won and clears all bets.
		for (int i = 0; i < players.size(); i++) {
			players.get(i).cashInHand = players.get(i).cashInHand + players.get(i).onBet;
			players.get(i).onBet =0;
		}
		
		// Turns the snapshot into each player's net gain or loss for this hand.
		for (int i = 0; i < startCash.length; i++) {
			startCash[i] = players.get(i).cashInHand-startCash[i];
		}
		
		// Largest positive gain; it stays 0 when nobody gained.
		long maxCashGet=0;
		for (int i = 0; i < startCash.length; i++) {
			if(startCash[i]>maxCashGet){
				maxCashGet = startCash[i];
			}
		}
		
		if(maxCashGet!=0)
		for (int i = 0; i < players.size(); i++) {
			// Scales each result against the biggest winner on a 0..10 scale: a gain of 150
			// against a maximum of 300 gives 5, and a loss gives a negative value. When nobody
			// gained, winPercentage is left as it was.
			players.get(i).winPercentage = (long)(((double)startCash[i] / maxCashGet) * 10);
		}
		
	}

	/**
	 * Counts the players holding exactly this rank; returns 0 for an empty list.
	 */
	private static int getNoOfRankHolders(int maxLevel, Vector<Player> players) {
		int noOfRankHolder = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).rank == maxLevel) {
				noOfRankHolder++;
			}
		}
		return noOfRankHolder;
	}

	/**
	 * Largest onBet among the players holding this rank, or 0 when nobody holds it.
	 */
	private static long getMaxBetOfRankCategory(int maxLevel, Vector<Player> players) {
		long maxMoney = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).rank == maxLevel) {
				if (players.get(i).onBet > maxMoney)
					maxMoney = players.get(i).onBet;
			}
		}
		return maxMoney;
	}

	/**
	 * Appends seven new players for seats 0..6, each starting with tableAmount, then posts blinds
	 * and deals hole cards. players.get(i) must address the newly added player, so the Vector has
	 * to be empty on entry.
	 */
	public static Vector<Player> setPlayers(Vector<Player> players,
			long tableAmount, int dealerPosition, long bet,
			boolean online,int[][] drawn,Tournament tournament,Decision decision,PokerGame game) {

		// Clears the grid before anything is dealt.
		setNumDrawn(drawn);
		
		WinHands winHand=null;
		// makeWinHands builds a hand from the current time, and the result is pushed onto
		// winningHands before the last entry is popped. A null result therefore falls back to an
		// earlier stored hand, if there is one.
		if(decision==Decision.WIN && game!=null){
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			WinHands newWinHand = HandStore.instance.hands.makeWinHands(Timer.getCurrentTime());
			if (newWinHand != null) {
				HandStore.instance.winningHands.add(newWinHand);
			}
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			if (HandStore.instance.winningHands.size() > 0) {
				winHand = HandStore.instance.winningHands.remove(HandStore.instance.winningHands.size() - 1);
			} else {
				winHand = null;
			}

				if (winHand != null) {
					// Replaces the game's board with the prepared community cards.
					game.communityCards = new Vector<Card>();
					for (int i = 0; i < winHand.communityCards.size(); i++) {
						game.communityCards.add(winHand.communityCards.get(i));
					}
				}	
		}
		
		int loserCardIndex=0;
		boolean maleUsed=false;
		boolean femaleUsed=false;
		for (int i = 0; i < 7; i++) {

			players.add(new Player(tableAmount));
			players.get(i).seatNo = i;

			// Blinds are placed relative to the dealer: with dealer 5, seat 6 posts bet and seat 0
			// posts bet<<1, which is twice bet.
			if (i == ((dealerPosition + 1) % 7)) {
				players.get(i).onBet = bet;
				players.get(i).cashInHand = players.get(i).cashInHand - bet;
				players.get(i).chipsThrown = true;
			}
			if (i == ((dealerPosition + 2) % 7)) {
				players.get(i).onBet = bet << 1;
				players.get(i).cashInHand = players.get(i).cashInHand
						- (bet << 1);
				players.get(i).chipsThrown = true;
			
			}
			
			// Seat 3 gets the winnerCards pair, and every other seat takes the next pair of
			// loserCards in seat order, so the prepared hand must supply six loser pairs.
			if(winHand!=null){
				if(players.get(i).seatNo==3){
					players.get(i).card1Value = winHand.winnerCards.get(0).cardValue;
					players.get(i).card2Value =winHand.winnerCards.get(1).cardValue;
					
					players.get(i).card1Suit =winHand.winnerCards.get(0).cardSuit;
					players.get(i).card2Suit =winHand.winnerCards.get(1).cardSuit;
					
					players.get(i).open=true;
					
					// A seat with nothing on bet and nothing in hand starts folded.
					if (players.get(i).onBet == 0&& players.get(i).cashInHand == 0)
						players.get(i).folded = true;
				}else{
					System.out.println("Loser Cards count="+winHand.loserCards.size()+"        index="+loserCardIndex);
					players.get(i).card1Value = winHand.loserCards.get(loserCardIndex).get(0).cardValue;
					players.get(i).card2Value =winHand.loserCards.get(loserCardIndex).get(1).cardValue;
					
					players.get(i).card1Suit =winHand.loserCards.get(loserCardIndex).get(0).cardSuit;
					players.get(i).card2Suit =winHand.loserCards.get(loserCardIndex++).get(1).cardSuit;
					
				}
			
			}else{
				
				// Draws a random value 1..13 and suit 1..4 until it finds a cell not equal to 1,
				// then marks it. The loop never ends if all 52 cells are 1.
				int cardValue, cardSuit;
				do {
					cardValue = MathUtils.random(1, 13);
					cardSuit =  MathUtils.random(1, 4);
					boolean block = drawn[cardValue-1][cardSuit-1] == 1;
					if (block) {

					} else {
						drawn[cardValue-1][cardSuit-1] = 1;
						break;
					}
				} while (true);
				players.get(i).card1Value = cardValue;
				players.get(i).card1Suit =cardSuit;
				
				do {
					cardValue = MathUtils.random(1, 13);
					cardSuit =  MathUtils.random(1, 4);
					boolean block = drawn[cardValue-1][cardSuit-1] == 1;
					if (block) {

					} else {
						drawn[cardValue-1][cardSuit-1] = 1;
						break;
					}
				} while (true);
				players.get(i).card2Value = cardValue;
				players.get(i).card2Suit =cardSuit;
			}
			// setOnlineStyle receives the Vector as filled so far, which holds only seats up to
			// this one.
			if (online)
				players.get(i).setOnlineStyle(players);
			// Seat 3 takes its avatar and name from PokerNewDataStore and is always shown and
			// open.
			if (i == 3) {
				players.get(i).show=true;
				players.get(i).open=true;
				players.get(i).avtarIndex = PokerNewDataStore.getInstance().getSelectedAvatarIndex(online);
				players.get(i).avtarSetIndex = PokerNewDataStore.getInstance().getAvatarSetNo(online);
				players.get(i).name = PokerNewDataStore.getInstance().getName(online);
			} else {
				// Other seats show their cards offline and hide them online.
				players.get(i).show= !online ;
                players.get(i).avtarIndex = MathUtils.random(1, 10);
				players.get(i).avtarSetIndex = MathUtils.random(1,12);
				// If no earlier bot, seat 3 excluded, drew avatar set 2, seat 5 is forced to set
				// 2. The same check forces set 1 at seat 6.
				if(!femaleUsed){
					if(players.get(i).avtarSetIndex ==2)
						femaleUsed=true;
					else
						femaleUsed=false;
				if(!femaleUsed){
					if(i==5)
						players.get(i).avtarSetIndex = 2;
				}
				}
				if(!maleUsed){
					if(players.get(i).avtarSetIndex ==1)
						maleUsed=true;
					else
						maleUsed=false;
				if(!maleUsed){
					if(i==6)
						players.get(i).avtarSetIndex = 1;
				}
				}
				players.get(i).setName(players,i);
				// Only on online Normal tables: after a 50% gate, each flag is set on a further
				// independent 50%, so each ends true with 1 in 4 odds.
				if (MathUtils.randomBoolean() && tournament==Tournament.Normal && online) {
					if (MathUtils.randomBoolean()) {
						players.get(i).autoBuyIn = true;
					}
					if (MathUtils.randomBoolean()) {
						players.get(i).autoTopup = true;
					}
				}

			}
		}
		return players;
	}
	
	/**
	 * Seats NoOfPlayers players; seat 3 gets tableAmount, and every other seat gets a random
	 * stack. Like setPlayers, it expects an empty Vector.
	 */
	public static Vector<Player> setPlayersJumpStyle(
			Vector<Player> players, long tableAmount, int dealerPosition,
			int NoOfPlayers, long bet, boolean online,int[][] drawn) {
		boolean maleUsed=false;
		boolean femaleUsed=false;
		
		setNumDrawn(drawn);
		
		for (int i = 0; i < NoOfPlayers; i++) {

			if (i==3) {
				players.add(new Player(tableAmount));
			} else {
				// MathUtils.random(int) includes both ends, so stacks run from 3*bet to 3*bet +
				// 5*tableAmount - 1. For example, bet 10 and tableAmount 100 give 30..529.
				players.add(new Player(3*bet+MathUtils.random((int)(5*tableAmount) - 1)));
			}

			// Blind seats wrap around NoOfPlayers, not seven.
			if (i == ((dealerPosition + 1) % NoOfPlayers)) {
				players.get(i).onBet = bet;
				players.get(i).cashInHand = players.get(i).cashInHand - bet;
				players.get(i).chipsThrown = true;
			}
			if (i == ((dealerPosition + 2) % NoOfPlayers)) {
				players.get(i).onBet = bet << 1;
				players.get(i).cashInHand = players.get(i).cashInHand
						- (bet << 1);
				players.get(i).chipsThrown = true;

			}
			int cardValue, cardSuit;
			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			players.get(i).card1Value = cardValue;
			players.get(i).card1Suit =cardSuit;

			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			players.get(i).card2Value = cardValue;
			players.get(i).card2Suit =cardSuit;

			players.get(i).seatNo = i;
			if (online)
				players.get(i).setOnlineStyle(players);
			if (i == 3) {
				players.get(i).show= true;
				players.get(i).open=true;
				players.get(i).avtarIndex = PokerNewDataStore.getInstance().getSelectedAvatarIndex(online);
				players.get(i).avtarSetIndex = PokerNewDataStore.getInstance().getAvatarSetNo(online);
				players.get(i).name = PokerNewDataStore.getInstance().getName(online);
			} else {
				players.get(i).show= !online;
                players.get(i).avtarIndex = MathUtils.random(1, 10);
				players.get(i).avtarSetIndex = MathUtils.random(1, 12);
				// With fewer than six or seven players, the forcing at seat 5 or seat 6 never
				// happens.
				if(!femaleUsed){
					if(players.get(i).avtarSetIndex ==2)
						femaleUsed=true;
					else
						femaleUsed=false;
				if(!femaleUsed){
					if(i==5)
						players.get(i).avtarSetIndex = 2;
				}
				}
				if(!maleUsed){
					if(players.get(i).avtarSetIndex ==1)
						maleUsed=true;
					else
						maleUsed=false;
				if(!maleUsed){
					if(i==6)
						players.get(i).avtarSetIndex = 1;
				}
				}
				players.get(i).setName(players,i);
				
			}
		}

		return players;
	}

	/**
	 * Sets every cell to -1; only the value 1 blocks a card, so any other value reads as free.
	 */
	private static void setNumDrawn(int[][] drawn) {
		for(int i=0;i<drawn.length;i++){
			for(int j=0;j<drawn[i].length;j++){
				drawn[i][j]= -1;
			}
		}
	}
	
	/**
	 * Appends three distinct undealt cards and marks them, so drawn must already hold every card
	 * dealt in this hand.
	 */
	public static void setThreeCards(Vector<Card> cards, int[][] drawn) {
		for (int i = 0; i < 3; i++) {
			int cardValue, cardSuit;
			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			cards.add(new Card(cardValue,cardSuit));
		}
	}
	
	/**
	 * Appends exactly one undealt card per call, because the loop runs once.
	 */
	public static void setLastTwoCard(Vector<Card> cards, int[][] drawn) {
		for (int i = 0; i < 1; i++) {
			int cardValue, cardSuit;
			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			cards.add(new Card(cardValue,cardSuit));
		}
	}
	/**
	 * Walks the list backwards so that remove(i) never shifts a player who has not been visited
	 * yet. Returns whether myLose is still set at the end.
	 */
	public static boolean removeBustedPlayers(Vector<Player> players, boolean myLose,Tournament tournament,PokerGame dataStore,long tableAmount,boolean autoTopup) {
		
		for (int i = players.size() - 1; i >= 0; i--) {
			// Refills happen only at HOLDEM, Normal and JUMP tables.
			if(tournament==Tournament.HOLDEM||tournament==Tournament.Normal||tournament==Tournament.JUMP){
					
				// Bots refill from their own balance; the local player tops up from the account when auto top-up is on
				if ((!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("auto topup", true)&&!autoTopup)||players.get(i).seatNo!=3) {
						// Buy-in happens only at exactly 0 cash: the player takes tableAmount from
						// cashBalance, or the whole balance if it is not larger. random(6) returns
						// 0..6, so there is a 1 in 7 chance that autoBuyIn is switched off. There
						// is no continue here, so the bust check below still runs.
						if(players.get(i).autoBuyIn&&players.get(i).cashInHand==0){
							if(players.get(i).cashBalance>0){
							if(players.get(i).cashBalance>tableAmount){
								players.get(i).cashInHand=tableAmount;
								players.get(i).cashBalance=players.get(i).cashBalance-tableAmount; 
							}else{
								players.get(i).cashInHand=players.get(i).cashBalance;
								players.get(i).cashBalance=0;
							}
							if(MathUtils.random(6)==4)
							players.get(i).autoBuyIn=false;
							}
						}else if(players.get(i).autoTopup&&players.get(i).cashInHand<tableAmount){
							long requiredAmount=tableAmount-players.get(i).cashInHand;
							if(players.get(i).cashBalance>0){
							if(players.get(i).cashBalance>requiredAmount){
								players.get(i).cashInHand+=requiredAmount; 
								players.get(i).cashBalance=players.get(i).cashBalance-requiredAmount; 
								continue;
							}else{
								players.get(i).cashInHand+=players.get(i).cashBalance;
								players.get(i).cashBalance=0;
								continue;
							}
							}else{
							// With an empty balance there is a 1 in 7 chance that auto top-up is
							// switched off; the player then reaches the bust check.
							if(MathUtils.random(6)==4)
							players.get(i).autoTopup=false;
							}
						}
				}else if(players.get(i).cashInHand<tableAmount){
					// The account is the online balance, or the stored "offline" preference with a
					// default of 50000. giveMoney gets a negative amount to debit it, and when the
					// account holds no more than the amount needed, the whole account moves to the
					// stack.
					long requiredAmount=tableAmount-players.get(i).cashInHand;
					long amount= dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000);
					if(amount>0){
						if(amount>requiredAmount){
							players.get(i).cashInHand=players.get(i).cashInHand+requiredAmount;
							dataStore.giveMoney(-requiredAmount);
							continue;
						}else{
							players.get(i).cashInHand=players.get(i).cashInHand+(dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000));
							dataStore.giveMoney(-(dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000)));
							continue;
						}
					
					}
				}
						
				}
			
			// Bust check; every path that refilled the stack through continue never reaches it.
			if (players.get(i).cashInHand == 0) {
				
				if(players.get(i).seatNo==3){
					myLose = true;
				}
				// A rebuy needs myLose, which is either passed in or set just above for seat 3. It
				// happens when the "auto buy" preference (default true) is on, or always at Normal
				// tables. A successful rebuy clears myLose; an empty account means the player is
				// removed.
				if (myLose && (tournament==Tournament.HOLDEM||tournament==Tournament.Normal||tournament==Tournament.JUMP)) {
					if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("auto buy", true)||tournament==Tournament.Normal) {
						long amount= dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000);
						if(amount>0){
							if(amount>tableAmount){
								players.get(i).cashInHand =tableAmount;
								dataStore.giveMoney(-tableAmount);
								myLose=false;
							}else{
								players.get(i).cashInHand =dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000);
								dataStore.giveMoney(-(dataStore.online?PokerNewDataStore.getInstance().onlineBalance:PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000)));
								myLose=false;
							}
						}else{
							players.remove(i);
						}
						
					} else {
						players.remove(i);
					}
				} else {
					players.remove(i);
				}
			}
		}

		return myLose;
	}
	
	/**
	 * Reuses the existing players for the next hand: it clears the grid, may load a prepared WIN
	 * or LOSE hand, posts blinds of bet/2 and bet, resets the per-hand flags and deals hole cards.
	 */
	public static void resetGame(Vector<Player> players,
			int dealerPosition, long bet,int[][] drawn,PokerGame game,Decision decision) {
		
		boolean loserSetReplicated=false;
		setNumDrawn(drawn);
		
		WinHands winHand=null;
		LoseHands loseHand=null;
		// Same WIN handling as setPlayers, except that a null game only skips copying the board.
		if(decision==Decision.WIN){
			
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			WinHands newWinHand = HandStore.instance.hands.makeWinHands(Timer.getCurrentTime());
			if (newWinHand != null) {
				HandStore.instance.winningHands.add(newWinHand);
			}
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			if (HandStore.instance.winningHands.size() > 0) {
				winHand = HandStore.instance.winningHands.remove(HandStore.instance.winningHands.size() - 1);
			} else {
				winHand = null;
			}
			
				if (winHand != null) {
					if(game!=null) {
						game.communityCards = new Vector<Card>();
						for (int i = 0; i < winHand.communityCards.size(); i++) {
							game.communityCards.add(winHand.communityCards.get(i));
						}
					}
				}
				
		}else if(decision==Decision.LOSE){
			
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			long currentTime = Timer.getCurrentTime();
			// The opponent gets a strong hand: rarely a royal flush, otherwise straight flush, four of a kind or full house
			int handType = MathUtils.random(99);
			// MathUtils.random(99) returns 0..99. Value 77 gives a 1% royal flush, 0..32 a
			// straight flush, 33..65 four of a kind, and the other 33 values a full house.
			if (handType == 77) {
				loseHand = HandStore.instance.hands.getRoyalFlush(currentTime);
			} else if (handType < 33) {
				loseHand = HandStore.instance.hands.getStraightFlush(currentTime);
			} else if (handType < 66) {
				loseHand = HandStore.instance.hands.getFourOfAKind(currentTime);
			} else {
				loseHand = HandStore.instance.hands.getFullHouse(currentTime);
			}
			// Pushed and then popped, so a null result falls back to a stored losing hand, if any.
			if (loseHand != null) {
				HandStore.instance.losingHands.add(loseHand);
			}
			if (HandStore.instance==null) {
				HandStore.instance= new HandStore();
			}
			if (HandStore.instance.losingHands.size() > 0) {
				loseHand = HandStore.instance.losingHands.remove(HandStore.instance.losingHands.size() - 1);
			} else {
				loseHand = null;
			}
			
				// Marks both hole-card pairs and the whole board as dealt so the random deals
				// below can't repeat them. This runs only when game is non-null, while the seat
				// dealing below uses loseHand whenever it is non-null.
				if (loseHand != null && game != null) {
					int cardValue = loseHand.loserCards.get(0).cardValue;
					int cardSuit =loseHand.loserCards.get(0).cardSuit;
					if(drawn[cardValue-1][cardSuit-1]!=1){
						drawn[cardValue-1][cardSuit-1]=1;
					}
					cardValue = loseHand.loserCards.get(1).cardValue;
					cardSuit =loseHand.loserCards.get(1).cardSuit;
					if(drawn[cardValue-1][cardSuit-1]!=1){
						drawn[cardValue-1][cardSuit-1]=1;
					}
					cardValue = loseHand.winnerCards.get(0).cardValue;
					cardSuit =loseHand.winnerCards.get(0).cardSuit;
					if(drawn[cardValue-1][cardSuit-1]!=1){
						drawn[cardValue-1][cardSuit-1]=1;
					}
					cardValue = loseHand.winnerCards.get(1).cardValue;
					cardSuit =loseHand.winnerCards.get(1).cardSuit;
					if(drawn[cardValue-1][cardSuit-1]!=1){
						drawn[cardValue-1][cardSuit-1]=1;
					}
					game.communityCards = new Vector<Card>();
					
					for (int i = 0; i < loseHand.communityCards.size(); i++) {
				
					game.communityCards.add(loseHand.communityCards.get(i));
					cardValue = loseHand.communityCards.get(i).cardValue;
					cardSuit =loseHand.communityCards.get(i).cardSuit;
					if(drawn[cardValue-1][cardSuit-1]!=1){
						drawn[cardValue-1][cardSuit-1]=1;
					}
					}
					System.out.println("PokerInitialization.resetGame()"+loseHand);
				}
		}
		// Counts the pairs taken from winHand.loserCards.
		int loserCardIndex=0;
		
		for (int i = 0; i < players.size(); i++) {
			
			players.get(i).chipsThrown = false;
			players.get(i).allIn = false;
			players.get(i).justJoined = false;
			players.get(i).deckCards =-1;
			// Blinds here are bet/2 and bet, and a stack must exceed the blind strictly. Example:
			// bet 100 and a small-blind stack of 40 give onBet 40, cash 0 and allIn; a stack of
			// exactly 50 also goes all in.
			if (i == ((dealerPosition + 1) % players.size())) {
				if(players.get(i).cashInHand>bet/2){
				players.get(i).onBet = (bet/2);
				players.get(i).cashInHand =   players.get(i).cashInHand-(bet/2);
				players.get(i).chipsThrown = true;
				}else{
					players.get(i).onBet=(int)(players.get(i).cashInHand);
					players.get(i).cashInHand =   0;
					players.get(i).chipsThrown = true;
					players.get(i).allIn = true;
				}
			}
			if (i == ((dealerPosition + 2) % players.size())) {
				if(players.get(i).cashInHand>bet){
				players.get(i).onBet = bet;
				players.get(i).cashInHand = players.get(i).cashInHand - (bet);
				players.get(i).chipsThrown = true;
				}else{
					players.get(i).onBet=(int)(players.get(i).cashInHand); 
					players.get(i).cashInHand =  0;
					players.get(i).chipsThrown = true;
					players.get(i).allIn = true;
				}
			}
			// Per-hand state is cleared; rank 0 is what distributeMoney treats as unranked.
			players.get(i).open = false;
			players.get(i).folded = false;
			players.get(i).isWin = false;
			players.get(i).winByFold = false;
			players.get(i).dontFold = false;
			players.get(i).cardGot = 0;
			players.get(i).rank=0;
			players.get(i).aceIsOne=false;
			
			if(winHand!=null){
				if(players.get(i).seatNo==3){
					players.get(i).card1Value = winHand.winnerCards.get(0).cardValue;
					players.get(i).card2Value =winHand.winnerCards.get(1).cardValue;
					
					players.get(i).card1Suit =winHand.winnerCards.get(0).cardSuit;
					players.get(i).card2Suit =winHand.winnerCards.get(1).cardSuit;
					
					players.get(i).open=true;
					
					if (players.get(i).onBet == 0&& players.get(i).cashInHand == 0)
						players.get(i).folded = true;
				}else{
					players.get(i).card1Value = winHand.loserCards.get(loserCardIndex).get(0).cardValue;
					players.get(i).card2Value =winHand.loserCards.get(loserCardIndex).get(1).cardValue;
					
					players.get(i).card1Suit =winHand.loserCards.get(loserCardIndex).get(0).cardSuit;
					players.get(i).card2Suit =winHand.loserCards.get(loserCardIndex++).get(1).cardSuit;
					
				}
				
			}else if (loseHand != null) {
				// Seat 3 gets the loserCards pair of the LoseHands.
				if(players.get(i).seatNo==3){
					players.get(i).card1Value = loseHand.loserCards.get(0).cardValue;
					players.get(i).card2Value =loseHand.loserCards.get(1).cardValue;
					
					players.get(i).card1Suit =loseHand.loserCards.get(0).cardSuit;
					players.get(i).card2Suit =loseHand.loserCards.get(1).cardSuit;
					
					players.get(i).open=true;
					
					if (players.get(i).onBet == 0&& players.get(i).cashInHand == 0)
						players.get(i).folded = true;
				}else{
					// random(2) returns 0..2, so with three or more players each bot gets random
					// cards 2 times in 3. The first bot that doesn't gets winnerCards and
					// dontFold, and loserSetReplicated then sends every later bot to random cards.
					// With fewer than three players, the first bot always takes winnerCards.
					boolean callLoser=MathUtils.random(2)!=1&&players.size()>=3;
					if(callLoser||loserSetReplicated){
						int cardValue, cardSuit;
						do {
							cardValue = MathUtils.random(1, 13);
							cardSuit = MathUtils.random(1, 4);
							boolean block = drawn[cardValue-1][cardSuit-1] == 1;
							if (block) {

							} else {
								drawn[cardValue-1][cardSuit-1] = 1;
								break;
							}
						} while (true);
						players.get(i).card1Value = cardValue;
						players.get(i).card1Suit =cardSuit;

						do {
							cardValue = MathUtils.random(1, 13);
							cardSuit = MathUtils.random(1, 4);
							boolean block = drawn[cardValue-1][cardSuit-1] == 1;
							if (block) {

							} else {
								drawn[cardValue-1][cardSuit-1] = 1;
								break;
							}
						} while (true);
						players.get(i).card2Value = cardValue;
						players.get(i).card2Suit =cardSuit;
					}else{
						loserSetReplicated=true;
						players.get(i).dontFold = true;
						players.get(i).card1Value = loseHand.winnerCards.get(0).cardValue;
						players.get(i).card2Value =loseHand.winnerCards.get(1).cardValue;
						
						players.get(i).card1Suit =loseHand.winnerCards.get(0).cardSuit;
						players.get(i).card2Suit =loseHand.winnerCards.get(1).cardSuit;
					}
				}
			}else{
				
				// No prepared hand: every seat gets random cards, and seat 3 is opened afterwards.
				int cardValue, cardSuit;
				
					do {
						cardValue = MathUtils.random(1, 13);
						cardSuit = MathUtils.random(1, 4);
						boolean block = drawn[cardValue-1][cardSuit-1] == 1;
						if (block) {

						} else {
							drawn[cardValue-1][cardSuit-1] = 1;
							break;
						}
					} while (true);
					players.get(i).card1Value = cardValue;
					players.get(i).card1Suit =cardSuit;
				
					do {
						cardValue = MathUtils.random(1, 13);
						cardSuit = MathUtils.random(1, 4);
						boolean block = drawn[cardValue-1][cardSuit-1] == 1;
						if (block) {

						} else {
							drawn[cardValue-1][cardSuit-1] = 1;
							break;
						}
					} while (true);
					players.get(i).card2Value = cardValue;
					players.get(i).card2Suit =cardSuit;
					if (players.get(i).seatNo==3) {
						players.get(i).open=true;
						if (players.get(i).onBet == 0&& players.get(i).cashInHand == 0)
							players.get(i).folded = true;
					}
			}
		}
	}
	
	/**
	 * Builds a seven-seat table that looks like a hand already in progress: blinds skip seat 3, a
	 * random board of 3 to 5 cards is appended to cards, and seat 3 then sits out folded while the
	 * bots get random stacks and bets. It expects an empty Vector.
	 */
	public static Vector<Player> setPlayersHoldemStyle(Vector<Player> players,
			long tableAmount, int dealerPosition, long bet,
			Vector<Card> cards, long totalBet,boolean online,int[][] drawn) {
		boolean maleUsed=false;
		boolean femaleUsed=false;
		
		setNumDrawn(drawn);
		
		for (int i = 0; i < 7; i++) {

			players.add(new Player(tableAmount));
			// Seat 3 never posts a blind here.
			if (i == ((dealerPosition + 1) % 7)&& i!=3) {
				players.get(i).onBet = bet;
				players.get(i).cashInHand = players.get(i).cashInHand - bet;
				players.get(i).chipsThrown = true;
			}
			if (i == ((dealerPosition + 2) % 7)&& i!=3) {
				players.get(i).onBet = bet << 1;
				players.get(i).cashInHand = players.get(i).cashInHand
						- (bet << 1);
				players.get(i).chipsThrown = true;

			}
			int cardValue, cardSuit;
			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			players.get(i).card1Value = cardValue;
			players.get(i).card1Suit =cardSuit;
			
			do {
				cardValue = MathUtils.random(1, 13);
				cardSuit = MathUtils.random(1, 4);
				boolean block = drawn[cardValue-1][cardSuit-1] == 1;
				if (block) {

				} else {
					drawn[cardValue-1][cardSuit-1] = 1;
					break;
				}
			} while (true);
			players.get(i).card2Value = cardValue;
			players.get(i).card2Suit =cardSuit;

			players.get(i).seatNo = i;
			if(online)
				players.get(i).setOnlineStyle(players);
			
			// Every seat starts with two cards; the loop at the end sets seat 3 back to 0.
			players.get(i).cardGot=2;
			if (i == 3) {
				players.get(i).open = true;
				players.get(i).show= true;
				players.get(i).holdemShow= true;
				players.get(i).justJoined=true;
				players.get(i).avtarIndex = PokerNewDataStore.getInstance().getSelectedAvatarIndex(online);
				players.get(i).avtarSetIndex = PokerNewDataStore.getInstance().getAvatarSetNo(online);
				players.get(i).name = PokerNewDataStore.getInstance().getName(online);
			} else {
				players.get(i).show= !online;
				players.get(i).holdemShow= !online;
				players.get(i).avtarIndex = MathUtils.random(1, 10);
				players.get(i).avtarSetIndex = MathUtils.random(1, 12);
				if(!femaleUsed){
					if(players.get(i).avtarSetIndex ==2)
						femaleUsed=true;
					else
						femaleUsed=false;
				if(!femaleUsed){
					if(i==5)
						players.get(i).avtarSetIndex = 2;
				}
				}
				if(!maleUsed){
					if(players.get(i).avtarSetIndex ==1)
						maleUsed=true;
					else
						maleUsed=false;
				if(!maleUsed){
					if(i==6)
						players.get(i).avtarSetIndex = 1;
				}
				}
				players.get(i).setName(players,i);
				if (MathUtils.randomBoolean()&&online) {
					if (MathUtils.randomBoolean()) {
						players.get(i).autoBuyIn = true;
					}
					if (MathUtils.randomBoolean()) {
						players.get(i).autoTopup = true;
					}
				}

			}

		}
		
		// random(2) returns 0, 1 or 2, giving a board of 3, 4 or 5 cards with equal odds.
		switch (MathUtils.random(2)) {
		case 0:
			for (int i = 0; i < 3; i++) {
				int cardValue, cardSuit;
				do {
					cardValue = MathUtils.random(1, 13);
					cardSuit = MathUtils.random(1, 4);
					boolean block = drawn[cardValue-1][cardSuit-1] == 1;
					if (block) {

					} else {
						drawn[cardValue-1][cardSuit-1] = 1;
						break;
					}
				} while (true);
				cards.add(new Card(cardValue,cardSuit));
			}
			break;
		case 1:
			for (int i = 0; i < 4; i++) {
				int cardValue, cardSuit;
				do {
					cardValue = MathUtils.random(1, 13);
					cardSuit = MathUtils.random(1, 4);
					boolean block = drawn[cardValue-1][cardSuit-1] == 1;
					if (block) {

					} else {
						drawn[cardValue-1][cardSuit-1] = 1;
						break;
					}
				} while (true);
				cards.add(new Card(cardValue,cardSuit));
			}

			break;
		case 2:
			for (int i = 0; i < 5; i++) {
				int cardValue, cardSuit;
				do {
					cardValue = MathUtils.random(1, 13);
					cardSuit = MathUtils.random(1, 4);
					boolean block = drawn[cardValue-1][cardSuit-1] == 1;
					if (block) {

					} else {
						drawn[cardValue-1][cardSuit-1] = 1;
						break;
					}
				} while (true);
				cards.add(new Card(cardValue,cardSuit));
			}
			break;
		}
		
		// Overwrites the stacks and bets set during seating.
		for (int i=0;i<players.size();i++) {
			
			if(players.get(i).seatNo==3){
				players.get(i).folded = true;
				players.get(i).cardGot=0;
			} else if(MathUtils.random(4)==1)
			{
				players.get(i).folded =true;
				players.get(i).cardGot=2;
				// A random fraction of tableAmount times random(9) (0..9), so a stack can be 0 or
				// reach nearly nine times tableAmount.
				players.get(i).cashInHand = (long)((tableAmount*MathUtils.random(0.0f,1.0f))*MathUtils.random(9));
				players.get(i).onBet =(long)(MathUtils
				.random(0.0f, 1.0f)*bet);

			}else
			{
				// Bots that stay in have called exactly bet.
				players.get(i).onBet =bet;
				players.get(i).cashInHand = (long)((tableAmount*MathUtils.random(0.0f,1.0f))*MathUtils.random(9));
				players.get(i).cardGot=2;
				
			}
		}

		return players;
	}

	/**
	 * The only state an instance holds; none of the static methods reads or writes it.
	 */
	public int statusCode;

	public HttpStatus() {
	}

	public HttpStatus(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Builds a single player for the given seat without adding it to players; it starts folded, so
	 * it sits out the hand in progress. Seat 3 takes its profile from PokerNewDataStore, and other
	 * seats get a random avatar and a name from setName.
	 */
	public static Player getNewPlayer(int seatNo, long tableAmount,Vector<Player> players,boolean online) {
		Player player = new Player(tableAmount);
		
		if(seatNo!=3){
			player.avtarIndex = MathUtils.random(1, 10);
			player.avtarSetIndex = MathUtils.random(1, 12);
			player.setName(players,seatNo);
			player.show= !online;
			player.holdemShow= !online;
		}else{
			player.avtarIndex =PokerNewDataStore.getInstance().getSelectedAvatarIndex(online);
			player.avtarSetIndex =PokerNewDataStore. getInstance().getAvatarSetNo(online);
			player.name = PokerNewDataStore.getInstance().getName(online);
			player.show=true;
			player.holdemShow=true;
		}
		
		player.seatNo = seatNo;
		player.folded=true;
		
		return player;
	}

}
