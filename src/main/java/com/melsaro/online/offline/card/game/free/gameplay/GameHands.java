/*
 * Ranks a group of players who all hold the same hand code. sort reorders the player positions
 * stored in indexes so the strongest hand comes first, using tie-break values read from each
 * Player according to that code. It then walks adjacent pairs to write each player's rank field.
 * The rank counter passed in goes up once for each new strength, and the last value handed out is
 * returned. indexes must hold valid positions into the player vector before sort is called, and
 * must not be empty, because ranking starts from indexes.get(0).
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import java.util.Vector;

public final class GameHands
{
	/**
	 * Positions into the player vector passed to sort, not Player objects; sort swaps these
	 * entries in place, so after the call they run from strongest to weakest.
	 */
	Vector<Integer> indexes;
	
	public GameHands() {
		indexes = new Vector<Integer>();
	}
	
	public final int getSize() {
		return indexes.size();
	}
	
	// Orders the players holding the same hand type from strongest to weakest, gives them ranks
	// following the given rank (equal hands share a rank) and returns the last rank handed out.
	public final int sort(Vector<Player> player, final int hand, int rank)
	{
		int temp;
		// Insertion-style pass: each entry i is moved toward the front by adjacent swaps while it
		// beats its left neighbour. Only the final else branch breaks early; the other branches
		// keep comparing down to j = 1 even after a pair that did not swap.
		for (int i = 1; i < indexes.size(); ++i)
        {
            for (int j = i; j > 0; --j)
            {
            	// Hand codes 0, 1 and 5 compare on getSum alone; equal sums keep their current
            	// order.
            	if(hand == 0 || hand == 1 || hand == 5) {
                    if (player.get(indexes.get(j)).getSum() > player.get(indexes.get(j - 1)).getSum())
                    {
                        temp = indexes.get(j);
                        indexes.set(j, indexes.get(j - 1));
                        indexes.set(j - 1, temp);
                    }
            	}
            	else if(hand == 3)
            	{
            		// Code 3 compares threeCardSum first and uses twoCardSum only when those are
            		// equal, e.g. equal threeCardSum values with twoCardSum 20 against 18 move the
            		// 20 ahead.
            		if(player.get(indexes.get(j)).threeCardSum() > player.get(indexes.get(j-1)).threeCardSum())
            		{
            			temp = indexes.get(j);
            			indexes.set(j, indexes.get(j-1));
            			indexes.set(j-1, temp);
            		}
            		else if(player.get(indexes.get(j)).threeCardSum() == player.get(indexes.get(j-1)).threeCardSum())
            		{
            			if(player.get(indexes.get(j)).twoCardSum() > player.get(indexes.get(j-1)).twoCardSum())
            			{
                			temp = indexes.get(j);
                			indexes.set(j, indexes.get(j-1));
                			indexes.set(j-1, temp);
            			}
            		}
            	}
            	else if(hand == 4 || hand == 9)
            	{
            		// Both players' cards are put in descending order in place before comparing,
            		// which changes fiveCards on the Player objects themselves; the ranking pass
            		// below repeats this before its own comparison.
            		player.get(indexes.get(j)).sortInDescendingOrder();
            		player.get(indexes.get(j-1)).sortInDescendingOrder();
            		// Position-by-position comparison from index 0: the first differing value
            		// decides. Example: 14,10,8,5,3 against 14,10,7,6,2 stops at t = 2 because 8 >
            		// 7, and the first moves ahead; five equal values mean no swap.
            		for(int t=0; t<5; t++)
            		{
            			if(player.get(indexes.get(j)).fiveCards.get(t).cardValue > player.get(indexes.get(j-1)).fiveCards.get(t).cardValue)
            			{
                			temp = indexes.get(j);
                			indexes.set(j, indexes.get(j-1));
                			indexes.set(j-1, temp);
                			break;
                		
            			}
            			else if(player.get(indexes.get(j)).fiveCards.get(t).cardValue < player.get(indexes.get(j-1)).fiveCards.get(t).cardValue)
            				break;
            		}
            	}
            	else if(hand == 6)
            	{
            		// Code 6 compares getMainCardsSum, then on a tie the vectors from
            		// getCardsInDescOrderOtherThanMainCards, position by position.
            		if(player.get(indexes.get(j)).getMainCardsSum() > player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			temp = indexes.get(j);
            			indexes.set(j, indexes.get(j-1));
            			indexes.set(j-1, temp);
            		}
            		else if(player.get(indexes.get(j)).getMainCardsSum() == player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			Vector<Card> playerJTwoCards = player.get(indexes.get(j)).getCardsInDescOrderOtherThanMainCards();
            			Vector<Card> playerJ1TwoCards = player.get(indexes.get(j-1)).getCardsInDescOrderOtherThanMainCards();
            			
            			// Only positions 0 and 1 are read, so each returned vector needs at least
            			// two cards.
            			for(int t=0; t<2; t++)
            			{
            				if(playerJTwoCards.get(t).cardValue > playerJ1TwoCards.get(t).cardValue)
            				{
                    			temp = indexes.get(j);
                    			indexes.set(j, indexes.get(j-1));
                    			indexes.set(j-1, temp);
                    			break;
            				}
            				else if(playerJTwoCards.get(t).cardValue < playerJ1TwoCards.get(t).cardValue)
            					break;
            			}
            		}
            	}
            	else if(hand == 7)
            	{
                		// Code 7 tie-break chain: getHighestPairSum, then getSecondPairSum, then
                		// element 0 of the other cards; a tie at every level leaves the order
                		// unchanged.
                		if(player.get(indexes.get(j)).getHighestPairSum() > player.get(indexes.get(j-1)).getHighestPairSum())
                		{
                			temp = indexes.get(j);
                			indexes.set(j, indexes.get(j-1));
                			indexes.set(j-1, temp);
                		}
                		else if(player.get(indexes.get(j)).getHighestPairSum() == player.get(indexes.get(j-1)).getHighestPairSum())
                		{
                    		if(player.get(indexes.get(j)).getSecondPairSum() > player.get(indexes.get(j-1)).getSecondPairSum())
                    		{
                    			temp = indexes.get(j);
                    			indexes.set(j, indexes.get(j-1));
                    			indexes.set(j-1, temp);
                    		}
                    		else if(player.get(indexes.get(j)).getSecondPairSum() == player.get(indexes.get(j-1)).getSecondPairSum())
                    		{
                    			if(player.get(indexes.get(j)).getCardsInDescOrderOtherThanMainCards().get(0).cardValue > player.get(indexes.get(j-1)).getCardsInDescOrderOtherThanMainCards().get(0).cardValue)
                    			{
                    				temp = indexes.get(j);
                        			indexes.set(j, indexes.get(j-1));
                        			indexes.set(j-1, temp);
                    			}
                    		}
                		}
            	}
            	else if(hand == 8)
            	{
            		// Code 8 works like code 6 but compares three leftover cards, so each vector
            		// must hold at least three.
            		if(player.get(indexes.get(j)).getMainCardsSum() > player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			temp = indexes.get(j);
            			indexes.set(j, indexes.get(j-1));
            			indexes.set(j-1, temp);
            		}
            		else if(player.get(indexes.get(j)).getMainCardsSum() == player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			Vector<Card> playerJTwoCards = player.get(indexes.get(j)).getCardsInDescOrderOtherThanMainCards();
            			Vector<Card> playerJ1TwoCards = player.get(indexes.get(j-1)).getCardsInDescOrderOtherThanMainCards();
            			
            			for(int t=0; t<3; t++)
            			{
            				if(playerJTwoCards.get(t).cardValue > playerJ1TwoCards.get(t).cardValue)
            				{
                    			temp = indexes.get(j);
                    			indexes.set(j, indexes.get(j-1));
                    			indexes.set(j-1, temp);
                    			break;
            				}
            				else if(playerJTwoCards.get(t).cardValue < playerJ1TwoCards.get(t).cardValue)
            					break;
            			}
            		}
            	}
            	else
            	{
            		// All other codes: getMainCardsSum, then getSum. Unlike the branches above,
            		// this one leaves the j loop as soon as the entry does not beat its neighbour,
            		// since the entries to its left are already in order.
            		if(player.get(indexes.get(j)).getMainCardsSum() > player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			temp = indexes.get(j);
            			indexes.set(j, indexes.get(j-1));
            			indexes.set(j-1, temp);
            		}
            		else if(player.get(indexes.get(j)).getMainCardsSum() == player.get(indexes.get(j-1)).getMainCardsSum())
            		{
            			if(player.get(indexes.get(j)).getSum() > player.get(indexes.get(j-1)).getSum())
            			{
                			temp = indexes.get(j);
                			indexes.set(j, indexes.get(j-1));
                			indexes.set(j-1, temp);
            			}
            			else
            				break;
            		}
            		else
            		{
            			break;
            		}
            	}
            }
        }
		// The leader gets the next rank after the one passed in; with rank = 2 on entry the first
		// player here becomes 3.
		player.get(indexes.get(0)).rank = ++rank;
		System.out.println("player "+ indexes.get(0) +"    rank "+ (rank) +"   hand "+ hand);
		// Dense ranking over adjacent pairs: a strictly weaker next player gets ++rank and an
		// equal one repeats rank. Example for code 0 starting from rank 0 with getSum values 30,
		// 30, 25: ranks 1, 1, 2, and 2 is returned.
		for (int i = 0; i < indexes.size() - 1; ++i)
        {
			if(hand == 0 || hand == 1 || hand == 5)
			{
				if ( player.get(indexes.get(i + 1)).getSum() < player.get(indexes.get(i)).getSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
				}
				else player.get(indexes.get(i + 1)).rank = rank;
			}
			else if(hand == 3)
			{
				// Same tie-break order as the sort: threeCardSum, then twoCardSum when the
				// three-card sums are equal.
				if(player.get(indexes.get(i + 1)).threeCardSum() < player.get(indexes.get(i)).threeCardSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
				}
				else if(player.get(indexes.get(i + 1)).threeCardSum() != player.get(indexes.get(i)).threeCardSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = rank;
				}
            	else if(player.get(indexes.get(i)).threeCardSum() == player.get(indexes.get(i + 1)).threeCardSum())
            	{
            		if(player.get(indexes.get(i + 1)).twoCardSum() < player.get(indexes.get(i)).twoCardSum())
            		{
					player.get(indexes.get(i + 1)).rank = ++rank;
            		}
            		else if(player.get(indexes.get(i + 1)).twoCardSum() == player.get(indexes.get(i)).twoCardSum())
            		player.get(indexes.get(i + 1)).rank = rank;
            	}
			}
			else if(hand == 4 || hand == 9)
			{
        		player.get(indexes.get(i+1)).sortInDescendingOrder();
        		player.get(indexes.get(i)).sortInDescendingOrder();
        		// Because the list is already sorted, any differing position means the next player
        		// is weaker; the rank is shared only when all five values match, which is when t
        		// reaches 4.
        		for(int t=0; t<5; t++)
        		{
        			if(player.get(indexes.get(i+1)).fiveCards.get(t).cardValue != player.get(indexes.get(i)).fiveCards.get(t).cardValue)
        			{
    					player.get(indexes.get(i + 1)).rank = ++rank;
        				break;
        			}
        			else if(t == 4)
        				player.get(indexes.get(i + 1)).rank = rank;
        		}
			}
			else if(hand == 6)
			{
				if(player.get(indexes.get(i + 1)).getMainCardsSum() < player.get(indexes.get(i)).getMainCardsSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
				}
				else if(player.get(indexes.get(i + 1)).getMainCardsSum() == player.get(indexes.get(i)).getMainCardsSum() ) 
				{
        			Vector<Card> playerJTwoCards = player.get(indexes.get(i+1)).getCardsInDescOrderOtherThanMainCards();
        			Vector<Card> playerJ1TwoCards = player.get(indexes.get(i)).getCardsInDescOrderOtherThanMainCards();
        			
        			// With equal main sums the two leftover cards decide; reaching t == 1 without
        			// a difference means both matched.
        			for(int t=0; t<2; t++)
        			{
        				if(playerJTwoCards.get(t).cardValue != playerJ1TwoCards.get(t).cardValue)
        				{
        					player.get(indexes.get(i + 1)).rank = ++rank;
                			break;
        				}
        				else if(t == 1)
        					player.get(indexes.get(i + 1)).rank = rank;
        			}
				}
			}
			else if(hand == 7)
			{
				if(player.get(indexes.get(i + 1)).getHighestPairSum() < player.get(indexes.get(i)).getHighestPairSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
				}
				else if(player.get(indexes.get(i + 1)).getHighestPairSum() != player.get(indexes.get(i)).getHighestPairSum())
					player.get(indexes.get(i + 1)).rank = rank;
				else if(player.get(indexes.get(i + 1)).getHighestPairSum() == player.get(indexes.get(i)).getHighestPairSum())
				{
					if(player.get(indexes.get(i + 1)).getSecondPairSum() < player.get(indexes.get(i)).getSecondPairSum())
					{
						player.get(indexes.get(i + 1)).rank = ++rank;
					}
					else if(player.get(indexes.get(i + 1)).getSecondPairSum() == player.get(indexes.get(i)).getSecondPairSum())
					{
						if(player.get(indexes.get(i + 1)).getCardsInDescOrderOtherThanMainCards().get(0).cardValue < player.get(indexes.get(i)).getCardsInDescOrderOtherThanMainCards().get(0).cardValue)
						{
							player.get(indexes.get(i + 1)).rank = ++rank;
						}
						else
						{
							player.get(indexes.get(i + 1)).rank = rank;
						}
					}
					else
					player.get(indexes.get(i + 1)).rank = rank;
				}
			}
			else if(hand == 8)
			{
				if(player.get(indexes.get(i + 1)).getMainCardsSum() < player.get(indexes.get(i)).getMainCardsSum() ) 
					player.get(indexes.get(i + 1)).rank = ++rank;
				else if(player.get(indexes.get(i + 1)).getMainCardsSum() == player.get(indexes.get(i)).getMainCardsSum() ) 
				{
        			Vector<Card> playerJTwoCards = player.get(indexes.get(i+1)).getCardsInDescOrderOtherThanMainCards();
        			Vector<Card> playerJ1TwoCards = player.get(indexes.get(i)).getCardsInDescOrderOtherThanMainCards();
        			
        			// Same as code 6 but over three leftover cards; reaching t == 2 without a
        			// difference means all three matched.
        			for(int t=0; t<3; t++)
        			{
        				if(playerJTwoCards.get(t).cardValue != playerJ1TwoCards.get(t).cardValue)
        				{
        					player.get(indexes.get(i + 1)).rank = ++rank;
                			break;
        				}
        				else if(t == 2)
        					player.get(indexes.get(i + 1)).rank = rank;
        			}
				}
				else
				{
					player.get(indexes.get(i + 1)).rank = rank;
				}
			}
			else
			{
				// A lower getMainCardsSum, or failing that a lower getSum, starts a new rank;
				// otherwise the player shares the current one.
				if( player.get(indexes.get(i + 1)).getMainCardsSum() < player.get(indexes.get(i)).getMainCardsSum() ) 
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
					
				}
				else if(player.get(indexes.get(i + 1)).getSum() < player.get(indexes.get(i)).getSum())
				{
					player.get(indexes.get(i + 1)).rank = ++rank;
				}
				else
				{
					player.get(indexes.get(i + 1)).rank = rank;
				}
			}
			// Writes the rank just assigned to each player to standard output.
			System.out.println("player "+ indexes.get(i+1) +"    rank "+ (rank) +"   hand "+ hand);
        }
		for (int i = 0; i < indexes.size() - 1; ++i) player.get(indexes.get(i)).make20Ace();
		// The returned value is the rank of the weakest player in this group, so passing it into
		// another sort call continues the numbering from there.
		return rank;
	}
}
