/*
 * Generates random seven-card deals from a space of 13 values and 4 suits, then shapes them so the
 * dealt cards beat one or more other hands. Each public method deals seven distinct cards and
 * redeals until they show a wanted hand. It then picks five of those cards in order and builds
 * extra hands from those five plus two fresh random cards, redrawing the two until a stopping test
 * on the hand passes. The field arr is shared scratch state that marks used value and suit pairs
 * and is reset before each draw, so two calls running at once on one instance would overwrite each
 * other's marks. The private static tests sort a copy of the cards by value and report whether a
 * poker hand is present, and every public method returns null once the Timer difference from
 * startTime passes its limit.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.Timer;

import java.util.Random;
import java.util.Vector;

public final class GoodHands {
	/**
	 * Marks taken cards: arr[value-1][suit-1] is 1 once that card is drawn, so values run 1 to 13
	 * and suits 1 to 4; each deal and each redraw replaces it with a zeroed array before marking.
	 */
	private int arr[][] = new int[13][4];
	
	public GoodHands(){

	}
	
	/**
	 * Returns a WinHands holding seven dealt cards with at least two pair, three of a kind, a
	 * straight or a flush, plus six hands that share five of those cards; returns null once the
	 * Timer difference from startTime exceeds 1000.
	 */
	public final WinHands makeWinHands(long startTime){
		long currentTime;
		
		while(true){
			// Each pass of the outer loop gets a new Random; the inner loop keeps redealing until
			// the break at the bottom sends control back here.
			Random rand = new Random();
			Vector<Card> cardsOnDeck = new Vector<Card>();
			
			while(true){
				cardsOnDeck.clear();
				arr = new int[13][4];//clean array numbers
				for(int i = 0; i < 7; i++){
					int value, suit;
					// Redraws on collision with a marked card; at most 19 cards are marked in this
					// method, so free cards remain and the loop ends.
					do{
						value = rand.nextInt(13) + 1;
						suit = rand.nextInt(4) + 1;
					}while(arr[value-1][suit-1] == 1);					
					
					arr[value-1][suit-1] = 1;
					cardsOnDeck.add(new Card(value, suit));
				}
				
				currentTime = Timer.getCurrentTime();
				// The time limit is checked after every deal, before the hand tests run.
				if((currentTime - startTime) > 1000){
					return null;
				}
				
				
				// Four of a kind and a full house also pass through threeOfAKind, because
				// getNumWhichHaveOccurence accepts three or more copies.
				if(twoPair(cardsOnDeck) || threeOfAKind(cardsOnDeck) || straight(cardsOnDeck) || flush(cardsOnDeck)){
					Vector<Vector<Card>> newCardsOnDeck = new Vector<Vector<Card>>();
					for(int i = 0; i < 6; i++){
						newCardsOnDeck.add(new Vector<Card>());
					}
					
					//all six hands start with the same five cards picked from the seven
					for(int i = 0; i < cardsOnDeck.size(); i++){
						// Picks exactly five of the seven cards in their dealt order: a card is
						// taken by coin flip while more cards remain than are still needed, and
						// taken for certain once they are equal. Example: if cards 0 and 1 are
						// skipped, at i = 2 five cards remain for five places, so cards 2 to 6 are
						// all taken.
						if(newCardsOnDeck.get(0).size() < 5){
							if((cardsOnDeck.size() - i) > (5 - newCardsOnDeck.get(0).size())){
								if(rand.nextBoolean()){									
									newCardsOnDeck.get(0).add(cardsOnDeck.get(i));
									newCardsOnDeck.get(1).add(cardsOnDeck.get(i));
									newCardsOnDeck.get(2).add(cardsOnDeck.get(i));
									newCardsOnDeck.get(3).add(cardsOnDeck.get(i));
									newCardsOnDeck.get(4).add(cardsOnDeck.get(i));
									newCardsOnDeck.get(5).add(cardsOnDeck.get(i));
								}
							}
							else{
								newCardsOnDeck.get(0).add(cardsOnDeck.get(i));
								newCardsOnDeck.get(1).add(cardsOnDeck.get(i));
								newCardsOnDeck.get(2).add(cardsOnDeck.get(i));
								newCardsOnDeck.get(3).add(cardsOnDeck.get(i));
								newCardsOnDeck.get(4).add(cardsOnDeck.get(i));
								newCardsOnDeck.get(5).add(cardsOnDeck.get(i));
							}
						}	
					}
					
					// The branches are empty on purpose: if the five shared cards already make one
					// of these hands, no cards are added and the six vectors are returned with
					// five cards each.
					if(royalFlush(newCardsOnDeck.get(0))){
					}
					else if(straightFlush(newCardsOnDeck.get(0))){
					}
					else if(fourOfAKind(newCardsOnDeck.get(0))){
					}
					else if(fullHouse(newCardsOnDeck.get(0))){
					}
					else if(flush(newCardsOnDeck.get(0))){
					}
					else if(straight(newCardsOnDeck.get(0))){
					}
					else if(threeOfAKind(newCardsOnDeck.get(0))){
					}
					else if(twoPair(newCardsOnDeck.get(0))){
					}
					else{
						// Two placeholder cards per hand give the loop below something to take off
						// on its first pass, so every pass can begin by removing two cards.
						newCardsOnDeck.get(0).add(new Card(0,0));
						newCardsOnDeck.get(0).add(new Card(0,0));
						newCardsOnDeck.get(1).add(new Card(0,0));
						newCardsOnDeck.get(1).add(new Card(0,0));
						newCardsOnDeck.get(2).add(new Card(0,0));
						newCardsOnDeck.get(2).add(new Card(0,0));
						newCardsOnDeck.get(3).add(new Card(0,0));
						newCardsOnDeck.get(3).add(new Card(0,0));
						newCardsOnDeck.get(4).add(new Card(0,0));
						newCardsOnDeck.get(4).add(new Card(0,0));
						newCardsOnDeck.get(5).add(new Card(0,0));
						newCardsOnDeck.get(5).add(new Card(0,0));
					
						//the five cards make no good hand: for every hand replace the
						//two last cards until that hand still makes none
						for(int currentDeckStart = 0; currentDeckStart < 6; currentDeckStart++){
							while(true){
							// Takes off the two trailing cards: the placeholders on the first
							// pass, and the previously rejected draw on later passes.
							newCardsOnDeck.get(currentDeckStart).remove(newCardsOnDeck.get(currentDeckStart).lastElement());
							newCardsOnDeck.get(currentDeckStart).remove(newCardsOnDeck.get(currentDeckStart).lastElement());
										
							// Only the seven dealt cards and the hands already finished are
							// marked, so the new pair differs from the deal and from every earlier
							// hand's extra cards; the rejected pair's marks vanish with the reset.
							arr = new int[13][4];//clear all arrays
						
							for(int i = 0; i < cardsOnDeck.size(); i++){
								arr[cardsOnDeck.get(i).cardValue-1][cardsOnDeck.get(i).cardSuit-1] = 1;
							}
						
							for(int i = 0; i < currentDeckStart; i++){
								for(int k = 0; k < newCardsOnDeck.get(i).size(); k++){
									arr[newCardsOnDeck.get(i).get(k).cardValue - 1][newCardsOnDeck.get(i).get(k).cardSuit - 1] = 1;
								}
							}
							
							// Draws two unused cards and marks each one, so the two cannot match
							// each other.
							for(int i = 0; i < 2; i++){
								int value, suit;
								do{
									value = rand.nextInt(13) + 1;
									suit = rand.nextInt(4) + 1;
								}while(arr[value-1][suit-1] == 1);					
								
								arr[value-1][suit-1] = 1;
								newCardsOnDeck.get(currentDeckStart).add(new Card(value, suit));
							}
							
							currentTime = Timer.getCurrentTime();
							if((currentTime - startTime) > 1000){
								return null;
							}
							
							//if this hand is not better - go ahead!
							if(!royalFlush(newCardsOnDeck.get(currentDeckStart)) && !straightFlush(newCardsOnDeck.get(currentDeckStart)) && 
									!fourOfAKind(newCardsOnDeck.get(currentDeckStart)) && !fullHouse(newCardsOnDeck.get(currentDeckStart)) && 
									!flush(newCardsOnDeck.get(currentDeckStart)) && !straight(newCardsOnDeck.get(currentDeckStart)) && !threeOfAKind(newCardsOnDeck.get(currentDeckStart)) &&
									!twoPair(newCardsOnDeck.get(currentDeckStart))){
									// A hand is accepted only when its seven cards make none of
									// the checked hands; otherwise the while loop redraws its two
									// cards.
									break;
							}
						}//--end while		
					}//--end for currentDeckStart					
					
					// Reached either when the five shared cards already rank or after all six
					// hands were filled; cardsOnDeck still holds the original seven cards.
					return new WinHands(cardsOnDeck, newCardsOnDeck);					
					}
					// The seven dealt cards lacked every wanted hand: leaving the inner loop makes
					// the outer loop start over with a new Random.
					break;
				}
			}
		}
	}
	
	/**
	 * Returns a LoseHands pairing seven dealt cards that hold a royal flush with one seven-card
	 * hand that shares five of them and is strong but lacks a royal flush; returns null once the
	 * Timer difference from startTime exceeds 2000.
	 */
	public final LoseHands getRoyalFlush(long startTime) {
		long currentTime;
		while(true){
			Random rand = new Random();
			Vector<Card> cardsOnDeck = new Vector<Card>();
			
			while(true){
				cardsOnDeck.clear();
				arr = new int[13][4];//clean array numbers
				for(int i = 0; i < 7; i++){
					int value, suit;
					do{
						value = rand.nextInt(13) + 1;
						suit = rand.nextInt(4) + 1;
					}while(arr[value-1][suit-1] == 1);					
					
					arr[value-1][suit-1] = 1;
					cardsOnDeck.add(new Card(value, suit));
				}
				
				currentTime = Timer.getCurrentTime();
				if((currentTime - startTime) > 2000){
					return null;
				}
				
				if(royalFlush(cardsOnDeck)){
					Vector<Card> newCardsOnDeck = new Vector<Card>();	
					
					// Same ordered five-of-seven pick as in makeWinHands, with a coin flip while
					// spare cards remain.
					for(int i = 0; i < cardsOnDeck.size(); i++){
						if(newCardsOnDeck.size() < 5){
							if((cardsOnDeck.size() - i) > (5 - newCardsOnDeck.size())){
								if(rand.nextBoolean()){
									newCardsOnDeck.add(cardsOnDeck.get(i));
								}
							}
							else{
								newCardsOnDeck.add(cardsOnDeck.get(i));
							}
						}
					}
					
					if(royalFlush(newCardsOnDeck)){
						// A pick whose five cards alone form the royal flush is rejected: this
						// break leaves the inner loop, and the outer loop deals again.
						break;
					}
					else{
						//if this hand is not better - change two last cards while won't
						//got five or six
						newCardsOnDeck.add(new Card(0,0));
						newCardsOnDeck.add(new Card(0,0));
						
						while(true){
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
										
							arr = new int[13][4];//clear all arrays
						
							// Only the seven dealt cards are marked, so the two draws never repeat
							// any card of the deal.
							for(int i = 0; i < cardsOnDeck.size(); i++){
								arr[cardsOnDeck.get(i).cardValue-1][cardsOnDeck.get(i).cardSuit-1] = 1;
							}
						
							for(int i = 0; i < 2; i++){
								int value, suit;
								do{
									value = rand.nextInt(13) + 1;
									suit = rand.nextInt(4) + 1;
								}while(arr[value-1][suit-1] == 1);					
								
								arr[value-1][suit-1] = 1;
								newCardsOnDeck.add(new Card(value, suit));
							}
							
							currentTime = Timer.getCurrentTime();
							if((currentTime - startTime) > 2000){
								return null;
							}
							
							// Stops only when the seven cards miss a royal flush but show a
							// straight flush, four of a kind, full house, flush or straight;
							// anything weaker is redrawn.
							if(!royalFlush(newCardsOnDeck)){
								if(straightFlush(newCardsOnDeck)){	
									break;
								}
								else if(fourOfAKind(newCardsOnDeck)){									
									break;
								}
								else if(fullHouse(newCardsOnDeck)){									
									break;
								}
								else if(flush(newCardsOnDeck)){									
									break;
								}
								else if(straight(newCardsOnDeck)){									
									break;
								}	
							}
						}//--end while					
					}
					// The second hand holds the five picked cards followed by the two accepted
					// draws.
					return new LoseHands(cardsOnDeck, newCardsOnDeck);
				}
			}
		}	
	}
	
	/**
	 * Same flow as getRoyalFlush keyed to straightFlush: the other hand must miss a straight flush
	 * but make four of a kind, a full house, a flush or a straight.
	 */
	public final LoseHands getStraightFlush(long startTime) {
		long currentTime;
		while(true){
			Random rand = new Random();
			Vector<Card> cardsOnDeck = new Vector<Card>();
			
			while(true){
				cardsOnDeck.clear();
				arr = new int[13][4];//clean array numbers
				for(int i = 0; i < 7; i++){
					int value, suit;
					do{
						value = rand.nextInt(13) + 1;
						suit = rand.nextInt(4) + 1;
					}while(arr[value-1][suit-1] == 1);					
					
					arr[value-1][suit-1] = 1;
					cardsOnDeck.add(new Card(value, suit));
				}
				
				currentTime = Timer.getCurrentTime();
				if((currentTime - startTime) > 2000){
					return null;
				}
				
				// straightFlush treats an ace only as value 1, so a suited 10 to ace run on its
				// own does not pass this test.
				if(straightFlush(cardsOnDeck)){
					Vector<Card> newCardsOnDeck = new Vector<Card>();	
					
					for(int i = 0; i < cardsOnDeck.size(); i++){
						if(newCardsOnDeck.size() < 5){
							if((cardsOnDeck.size() - i) > (5 - newCardsOnDeck.size())){
								if(rand.nextBoolean()){
									newCardsOnDeck.add(cardsOnDeck.get(i));
								}
							}
							else{
								newCardsOnDeck.add(cardsOnDeck.get(i));
							}
						}
					}
					
					if(straightFlush(newCardsOnDeck)){
						break;
					}
					else{
						//if this hand is not better - change two last cards while won't
						//got five or six
						newCardsOnDeck.add(new Card(0,0));
						newCardsOnDeck.add(new Card(0,0));
						
						while(true){
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
										
							arr = new int[13][4];//clear all arrays
						
							for(int i = 0; i < cardsOnDeck.size(); i++){
								arr[cardsOnDeck.get(i).cardValue-1][cardsOnDeck.get(i).cardSuit-1] = 1;
							}
						
							for(int i = 0; i < 2; i++){
								int value, suit;
								do{
									value = rand.nextInt(13) + 1;
									suit = rand.nextInt(4) + 1;
								}while(arr[value-1][suit-1] == 1);					
								
								arr[value-1][suit-1] = 1;
								newCardsOnDeck.add(new Card(value, suit));
							}
							
							currentTime = Timer.getCurrentTime();
							if((currentTime - startTime) > 2000){
								return null;
							}
							
							if(!straightFlush(newCardsOnDeck)){
								if(fourOfAKind(newCardsOnDeck)){									
									break;
								}
								else if(fullHouse(newCardsOnDeck)){									
									break;
								}
								else if(flush(newCardsOnDeck)){									
									break;
								}
								else if(straight(newCardsOnDeck)){									
									break;
								}	
							}
						}//--end while					
					}
					return new LoseHands(cardsOnDeck, newCardsOnDeck);
				}
			}
		}
	}

	/**
	 * Same flow keyed to fourOfAKind: the other hand must miss four of a kind but make a full
	 * house, a flush or a straight.
	 */
	public final LoseHands getFourOfAKind(long startTime) {
		long currentTime;
		while(true){
			Random rand = new Random();
			Vector<Card> cardsOnDeck = new Vector<Card>();
			
			while(true){
				cardsOnDeck.clear();
				arr = new int[13][4];//clean array numbers
				for(int i = 0; i < 7; i++){
					int value, suit;
					do{
						value = rand.nextInt(13) + 1;
						suit = rand.nextInt(4) + 1;
					}while(arr[value-1][suit-1] == 1);					
					
					arr[value-1][suit-1] = 1;
					cardsOnDeck.add(new Card(value, suit));
				}
				
				currentTime = Timer.getCurrentTime();
				if((currentTime - startTime) > 2000){
					return null;
				}
				
				if(fourOfAKind(cardsOnDeck)){
					Vector<Card> newCardsOnDeck = new Vector<Card>();	
					
					for(int i = 0; i < cardsOnDeck.size(); i++){
						if(newCardsOnDeck.size() < 5){
							if((cardsOnDeck.size() - i) > (5 - newCardsOnDeck.size())){
								if(rand.nextBoolean()){
									newCardsOnDeck.add(cardsOnDeck.get(i));
								}
							}
							else{
								newCardsOnDeck.add(cardsOnDeck.get(i));
							}
						}
					}
					
					if(fourOfAKind(newCardsOnDeck)){
						break;
					}
					else{
						//if this hand is not better - change two last cards while won't
						//got five or six
						newCardsOnDeck.add(new Card(0,0));
						newCardsOnDeck.add(new Card(0,0));
						
						while(true){
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
										
							arr = new int[13][4];//clear all arrays
						
							for(int i = 0; i < cardsOnDeck.size(); i++){
								arr[cardsOnDeck.get(i).cardValue-1][cardsOnDeck.get(i).cardSuit-1] = 1;
							}
						
							for(int i = 0; i < 2; i++){
								int value, suit;
								do{
									value = rand.nextInt(13) + 1;
									suit = rand.nextInt(4) + 1;
								}while(arr[value-1][suit-1] == 1);					
								
								arr[value-1][suit-1] = 1;
								newCardsOnDeck.add(new Card(value, suit));
							}
							
							currentTime = Timer.getCurrentTime();
							if((currentTime - startTime) > 2000){
								return null;
							}
							
							// A straight flush in the other hand is also accepted here, since it
							// passes the flush test.
							if(!fourOfAKind(newCardsOnDeck)){
								if(fullHouse(newCardsOnDeck)){									
									break;
								}
								else if(flush(newCardsOnDeck)){									
									break;
								}
								else if(straight(newCardsOnDeck)){									
									break;
								}	
							}
						}//--end while					
					}
					return new LoseHands(cardsOnDeck, newCardsOnDeck);
				}
			}
		}
	}

	/**
	 * Same flow keyed to fullHouse: the other hand must miss a full house but make a flush, a
	 * straight or three of a kind.
	 */
	public final LoseHands getFullHouse(long startTime) {
		long currentTime;
		while(true){
			Random rand = new Random();
			Vector<Card> cardsOnDeck = new Vector<Card>();
			
			while(true){
				cardsOnDeck.clear();
				arr = new int[13][4];//clean array numbers
				for(int i = 0; i < 7; i++){
					int value, suit;
					do{
						value = rand.nextInt(13) + 1;
						suit = rand.nextInt(4) + 1;
					}while(arr[value-1][suit-1] == 1);					
					
					arr[value-1][suit-1] = 1;
					cardsOnDeck.add(new Card(value, suit));
				}
				
				currentTime = Timer.getCurrentTime();
				if((currentTime - startTime) > 2000){
					return null;
				}
				
				if(fullHouse(cardsOnDeck)){
					Vector<Card> newCardsOnDeck = new Vector<Card>();	
					
					for(int i = 0; i < cardsOnDeck.size(); i++){
						if(newCardsOnDeck.size() < 5){
							if((cardsOnDeck.size() - i) > (5 - newCardsOnDeck.size())){
								if(rand.nextBoolean()){
									newCardsOnDeck.add(cardsOnDeck.get(i));
								}
							}
							else{
								newCardsOnDeck.add(cardsOnDeck.get(i));
							}
						}
					}
					
					if(fullHouse(newCardsOnDeck)){
						break;
					}
					else{
						//if this hand is not better - change two last cards while won't
						//got five or six
						newCardsOnDeck.add(new Card(0,0));
						newCardsOnDeck.add(new Card(0,0));
						
						while(true){
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
							newCardsOnDeck.remove(newCardsOnDeck.lastElement());
										
							arr = new int[13][4];//clear all arrays
						
							for(int i = 0; i < cardsOnDeck.size(); i++){
								arr[cardsOnDeck.get(i).cardValue-1][cardsOnDeck.get(i).cardSuit-1] = 1;
							}
						
							for(int i = 0; i < 2; i++){
								int value, suit;
								do{
									value = rand.nextInt(13) + 1;
									suit = rand.nextInt(4) + 1;
								}while(arr[value-1][suit-1] == 1);					
								
								arr[value-1][suit-1] = 1;
								newCardsOnDeck.add(new Card(value, suit));
							}
							
							currentTime = Timer.getCurrentTime();
							// The redraw loop here allows up to 5000 from startTime, more than the
							// 2000 allowed while dealing.
							if((currentTime - startTime) > 5000){
								return null;
							}
							
							// Three of a kind is accepted here, while two pair or less is redrawn.
							if(!fullHouse(newCardsOnDeck)){								
								if(flush(newCardsOnDeck)){									
									break;
								}
								else if(straight(newCardsOnDeck)){									
									break;
								}
								else if(threeOfAKind(newCardsOnDeck)){
									break;
								}
							}
						}//--end while					
					}
					return new LoseHands(cardsOnDeck, newCardsOnDeck);
				}
			}
		}
	}

	//private methods////
	private static Card[] getAllCardsIntoOrder(Vector<Card> cardsOnDeck){
		// Copies the vector into a new array, so sorting never reorders the caller's vector.
		Card arr[] = new Card[cardsOnDeck.size()];
		for(int i = 0; i < cardsOnDeck.size(); i++){
			arr[i] = cardsOnDeck.get(i);
		}
		
		//sort array
		for(int i = 1; i < arr.length; i++){
			// Insertion sort by cardValue alone: a card moves left only past strictly larger
			// values, so equal values keep their input order and suits are not ordered. Example:
			// 5,2,9,2 becomes 2,2,5,9, with the first 2 still ahead of the second.
			if(arr[i].cardValue < arr[i-1].cardValue){
				for(int k = i; k > 0; k--){
					if(arr[k].cardValue < arr[k-1].cardValue){
						Card temp = arr[k-1];
						arr[k-1] = arr[k];
						arr[k] = temp;
					}
					else{
						break;
					}
				}
			}
		}
		
		return arr;
	}
	
	/**
	 * True when every wanted value appears at least once, counting one hit per wanted value; an
	 * empty numToFind gives true. Example: {10,11,12} against 1,10,11,12,13 counts 3.
	 */
	private static boolean arrayContains(Card[] arr, int numToFind[]){
		int countFindedInOrderNums = 0;
		for(int k = 0; k < numToFind.length; k++){
			for(int i = 0; i < arr.length; i++){
				if(arr[i].cardValue == numToFind[k]){
					countFindedInOrderNums++;
					break;
				}
			}
		}
		
		if(countFindedInOrderNums == numToFind.length){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the lowest suit number holding five or more cards, or -1; with seven cards at most
	 * one suit can reach five.
	 */
	private static int gotFiveOfSameSuit(Card[] arr){		
		for(int currentSuitNumber = 1; currentSuitNumber <= 4; currentSuitNumber++){
			int sameSuitCount = 0;
			for(int i = 0; i < arr.length; i++){
				if(arr[i].cardSuit == currentSuitNumber){
					sameSuitCount++;
				}
			}	
			
			if(sameSuitCount >= 5){
				return currentSuitNumber;
			}
		}
		
		return -1;
	}
	
	/**
	 * Keeps the input order, so a sorted array gives a sorted result.
	 */
	private static Card[] getAllCardsOfSameSuit(Card[] arr, int suit){
		Vector<Card> temp = new Vector<Card>();
		for(int i = 0; i < arr.length; i++){
			if(arr[i].cardSuit == suit){
				temp.add(arr[i]);
			}
		}
		
		Card[] cards = new Card[temp.size()];

		for(int i = 0; i < cards.length; i++){
			cards[i] = temp.get(i);
		}
		
		return cards;
	}
	
	/**
	 * Expects a nonempty array sorted ascending, since it reads arr[0] and the last element as the
	 * lowest and highest values.
	 */
	private static boolean gotAto10Straight(Card[] arr){
		// Ace-high test: an ace (1) must come first and a king (13) last, with 10, 11 and 12
		// present. Example: 1,4,10,11,12,12,13 passes.
		if((arr[0].cardValue == 1) && (arr[arr.length - 1].cardValue == 13)){
			if(arrayContains(arr, new int[]{10,11,12})){
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Expects an array sorted ascending and looks for five distinct consecutive values.
	 */
	private static boolean containAnyFiveInOrder(Card[] arr){
		Vector<Card> fiveCards = new Vector<Card>();
		// Start points run from the top index down to 4, so at least four cards lie below each
		// one; arrays shorter than five give false.
		for(int i = arr.length - 1; i > 3; i--){
			fiveCards.add(arr[i]);
			for(int k = i; k > 0; k--){
				// A step of exactly one extends the run, an equal value is skipped without ending
				// it, and any other gap ends this start point. Example: 3,4,4,5,6,7 from 7
				// collects 6, 5 and 4, skips the second 4 and reaches 3 for five cards.
				if(arr[k].cardValue == (arr[k-1].cardValue+1)){
					fiveCards.add(arr[k-1]);
					if(fiveCards.size() == 5){				
						return true;
					}
				}
				else if(arr[k].cardValue != arr[k-1].cardValue){
					break;
				}
			}
			fiveCards.clear();
		}
		return false;
	}
	
	/**
	 * Scans from the highest index, so on a sorted array it returns the highest value other than
	 * numNotToSearch that has at least numOfOccurence copies, or -1. Example: 3,3,3,9,9,9 with 3
	 * copies gives 9; with 2 copies and 9 excluded it gives 3.
	 */
	private static int getNumWhichHaveOccurence(Card[] arr, int numOfOccurence, int numNotToSearch){
		for(int i = arr.length - 1; i >= 0; i--){
			if(arr[i].cardValue != numNotToSearch){
				int occurence = 1;
				for(int k = i - 1; k >= 0; k--){
					if(arr[k].cardValue == arr[i].cardValue){
						occurence++;
					}
					
					// Checked inside the inner loop, so a value is returned as soon as enough
					// matching copies below it are seen.
					if(occurence >= numOfOccurence){
						return arr[i].cardValue;
					}
				}
			}
		}
		
		return -1;
	}
	
	/**
	 * True when some suit holds five or more cards and that suit's sorted cards start with an ace,
	 * end with a king and hold 10, 11 and 12.
	 */
	private static boolean royalFlush(Vector<Card> cardsOnDeck){
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		int suitNumber;
		if(arrayContains(arr, new int[]{1})){
			if((suitNumber = gotFiveOfSameSuit(arr)) != -1){
				if(gotAto10Straight(getAllCardsOfSameSuit(arr, suitNumber))){
					return true;
				}
			}
		}
		
		return false;
	}
		
	/**
	 * Checks only the one suit with five or more cards for five consecutive values.
	 */
	private static boolean straightFlush(Vector<Card> cardsOnDeck){		
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		int suitNumber;
		if((suitNumber = gotFiveOfSameSuit(arr)) != -1){
			if(containAnyFiveInOrder(getAllCardsOfSameSuit(arr, suitNumber))){
				return true;
			}
		}
		
		return false;
	}
	
	private static boolean fourOfAKind(Vector<Card> cardsOnDeck){		
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		// Card values run 1 to 13, so -1 excludes none of them.
		int needToExclude = -1;//normally we want -1, can have any minus
		if(getNumWhichHaveOccurence(arr, 4, needToExclude) != -1){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Finds the highest value with three copies, then any other value with two. Example: 4,4,4,7,7
	 * finds 4 and then 7; two sets of three also pass, because the second set counts as a pair.
	 */
	private static boolean fullHouse(Vector<Card> cardsOnDeck){		
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		int needToExclude = -1;//normally we want -1, can have any minus
		
		int threeOfAkind;
		if((threeOfAkind = getNumWhichHaveOccurence(arr, 3, needToExclude)) != -1){
				if(getNumWhichHaveOccurence(arr, 2, threeOfAkind) != -1){
					return true;
				}
		}
		
		return false;
	}
	
	/**
	 * Five or more cards of one suit; sorting does not change the suit counts.
	 */
	private static boolean flush(Vector<Card> cardsOnDeck){	
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		
		if(gotFiveOfSameSuit(arr) != -1){
			return true;
		}
		return false;
	}
	
	/**
	 * Passes on an ace-high run or on any five consecutive values; on the full hand the ace-high
	 * test needs an ace as the lowest card and a king as the highest.
	 */
	private static boolean straight(Vector<Card> cardsOnDeck){
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		
		//if got Ato10 straight
		if(gotAto10Straight(arr)){
			return true;
		}
		
		//if got straight vsee after sorted array	
		if(containAnyFiveInOrder(arr)){	
			return true;	
		}
		
		return false;
	}
	
	/**
	 * Three or more copies of any value, so four of a kind also passes.
	 */
	private static boolean threeOfAKind(Vector<Card> cardsOnDeck){		
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		int needToExclude = -1;//normally we want -1, can have any minus
		if(getNumWhichHaveOccurence(arr, 3, needToExclude) != -1){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Takes the highest paired value, then looks for a pair of a different value. Example:
	 * 2,2,5,9,9 finds 9 and then 2; a set of three plus a pair also passes.
	 */
	private static boolean twoPair(Vector<Card> cardsOnDeck){
		Card[] arr = getAllCardsIntoOrder(cardsOnDeck);
		int needToExclude = -1;//normally we want -1, can have any minus
		
		int firstPair;
		if((firstPair = getNumWhichHaveOccurence(arr, 2, needToExclude)) != -1){
				int secondPair = firstPair;
				if((secondPair = getNumWhichHaveOccurence(arr, 2, firstPair)) != -1){
					return true;
				}
		}	
		
		return false;
	}
}
