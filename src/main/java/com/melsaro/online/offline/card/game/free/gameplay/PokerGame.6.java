package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface{

	private boolean tearDown;
	private boolean moneyDistributed;
	boolean gameOver;
	boolean gameStarted;
	private boolean moneyDeducted;
	Vector<Card> cardsOnDeck = new Vector<Card>();
	int cardsDistributed;
	private boolean displayResult;
	Timer turnTimer = new Timer(15, true);

	Poker game;
	PokerView view;
	private String msg;
	PokerMultiTask controller;
	private boolean showBlindNotification;
	private long shootoutBet;
	HandHistory handHistory;
	GameOver gameOverPopup;
	ShootoutPop shootoutPop;
	AllinShootWinPop allinShootoutWin;
	ShootoutLose shootoutLose;
	BillionLose billionLose;
	ShootoutWinPop shootoutWin;
	AllinShootLosePop allinShootoutLose;
	BillionairePop billionPop;
	BillionaireWinPop billionWin;
	private boolean firstWon;
	private boolean secondWon;
	private boolean autoTopup;
	private boolean winByFold;
	private int noOfHands;
	private int loseNum;
	private Vector<Chat> dealerChat;
	protected int cardsDistributedTimes = 1;
	private Timer toastTimer = new Timer(1, true);
	private int[][] numDrawn;
	private int dealerSeatNo; 
	private int dealerIndex;
	public boolean online;
	long tableAmount;

	private int endIndex = 3;
	private boolean givingWinningChips;
	OptionPopup optionPopup;
	public Vector<Card> communityCards;
	private void resetGame() {
		noOfHands++;
		if(communityCards != null)
		{
			communityCards.clear();
			communityCards = null;
		}
		makeEntryOfWinner();
		giveLevelPointsAndCheckAllin();
		gameStarted = false;
		if (players.size() == 1) {
			gameStarted = false;
			if (gameOverPopup != null || (getPlayer() == null)) {
				players.clear();
				tearDown = false;
				displayResult = false;
				if (tournamentType == Tournament.Sit_N_GO
						|| tournamentType == Tournament.SHOOTOUT
						|| tournamentType == Tournament.ALLIN_SHOOTOUT
						|| tournamentType == Tournament.BILLIONAIRE_CLUB) {
					return;
				}
				exitGame();
				return;
			} else {
				PokerNewDataStore.getInstance().incrementNoOfGamesWon(online);
				incrementWinsInCasino();
				PokerNewDataStore.getInstance().incrementWinStreak(online);

				if (tournamentType == Tournament.Sit_N_GO) {
					PokerNewDataStore.getInstance()
							.incrementNoOfTournamentsWon(online);
					gameOverPopup = new GameOver(
							new DialogCloseInterface() {

								@Override
								public final void makeItNull() {
									gameOverPopup = null;
								}
							}, 1, tableAmount, this);
				} else if (tournamentType == Tournament.SHOOTOUT) {
					PokerNewDataStore.getInstance()
							.incrementNoOfTournamentsWon(online);
					if (!firstWon) {
						long winAmount = (tableAmount * 3);
						if (winAmount > 0
								&& !PokerNewDataStore.getInstance().preference.sharedPrefs
										.getBoolean("hand strength", true)
								&& handStrengthUsed) {
						}
						giveMoney(winAmount - 0);
						firstWon = true;
						if (shootoutPop == null) {
							shootoutPop = new ShootoutPop(
									new DialogCloseInterface() {

										@Override
										public final void makeItNull() {
											shootoutPop = null;
										}
									},tableAmount , this, game, firstWon, secondWon);
						}
					} else {
						// display dialog
						long winAmount = getShootoutRewardAmount();
						if (getShootoutRewardAmount() > 0
								&& !PokerNewDataStore.getInstance().preference.sharedPrefs
										.getBoolean("hand strength", true)
								&& handStrengthUsed) {
						}
						giveMoney(winAmount - 0);
						secondWon = true;
						shootoutWin = new ShootoutWinPop(
								new DialogCloseInterface() {

									@Override
									public final void makeItNull() {
										shootoutWin = null;
									}
								}, this,getTotalWinAmount());
					}
				} else if (tournamentType == Tournament.ALLIN_SHOOTOUT) {
					long totalAmount = 300000;
					if (totalAmount > 0
							&& !PokerNewDataStore.getInstance().preference.sharedPrefs
									.getBoolean("hand strength", true)
							&& handStrengthUsed) {
					}
					giveMoney(totalAmount - 0);
					PokerNewDataStore.getInstance()
							.incrementNoOfTournamentsWon(online);
					allinShootoutWin = new AllinShootWinPop(
							new DialogCloseInterface() {

								@Override
								public final void makeItNull() {
									allinShootoutWin = null;
								}
							}, this);
				} else if (tournamentType == Tournament.BILLIONAIRE_CLUB) {
					if (!firstWon) {
						long totalAmount = 3000000000L;
						if (totalAmount > 0
								&& !PokerNewDataStore.getInstance().preference.sharedPrefs
										.getBoolean("hand strength", true)
								&& handStrengthUsed) {
						}
						giveMoney(totalAmount - 0);
						firstWon = true;
						if (billionPop == null) {
							billionPop = new BillionairePop(null,null,
									new DialogCloseInterface() {
										@Override
										public final void makeItNull() {
											billionPop = null;
										}
									}, firstWon, secondWon, game, this);
						}
					} else if (!secondWon) {
						long totalAmount = 9000000000L;
						if (totalAmount > 0
								&& !PokerNewDataStore.getInstance().preference.sharedPrefs
										.getBoolean("hand strength", true)
								&& handStrengthUsed) {
						}
						giveMoney(totalAmount - 0);
						secondWon = true;
						if (billionPop == null) {
							billionPop = new BillionairePop(null,null,
									new DialogCloseInterface() {
										@Override
										public final void makeItNull() {
											billionPop = null;
										}
									}, firstWon, secondWon, game, this);
						}
					}else {
						long totalAmount = 13000000000L;
						if (totalAmount > 0
								&& !PokerNewDataStore.getInstance().preference.sharedPrefs
										.getBoolean("hand strength", true)
								&& handStrengthUsed) {
						}
						giveMoney(totalAmount - 0);
						billionWin = new BillionaireWinPop(
								new DialogCloseInterface() {

									@Override
									public final void makeItNull() {
										billionWin = null;
									}
								}, this,"25000000000");
					}
				} else {
					long winAmount = getPlayer().cashInHand;
					if (getPlayer().cashInHand > 0
							&& !PokerNewDataStore.getInstance().preference.sharedPrefs
									.getBoolean("hand strength", true)
							&& handStrengthUsed) {
					}
					controller.exitGame(this, winAmount - 0, tournamentType);

				}
			}
		}
		view.lastSeat = 6;
		view.closedCards.setPosition(0, 0);
		view.callClicked = false;
		view.callAnyClicked = false;
		view.allinClicked = false;
		view.checkOrFoldClicked = false;
		msg = null;
		toastTimer.seconds = 0;
		toastTimer.initialtime = 0;
		toastTimer.isStarted = false;
		if (tournamentType == Tournament.SHOOTOUT || tournamentType == Tournament.Sit_N_GO){
			if ((shootoutBet < (long) (tableAmount * 0.1f) * 2)
					&& (noOfHands % 5) == 0) {
				if (shootoutBet == (long) (tableAmount * 0.02) * 2) {
					shootoutBet = (long) (tableAmount * 0.04) * 2;
					showBlindNotification = true;
				} else if (shootoutBet == (long) (tableAmount * 0.04) * 2) {
					shootoutBet = (long) (tableAmount * 0.06) * 2;
					showBlindNotification = true;
				}else if (shootoutBet == (long) (tableAmount * 0.06) * 2) {
					shootoutBet = (long) (tableAmount * 0.08) * 2;
					showBlindNotification = true;
				}else if (shootoutBet == (long) (tableAmount * 0.08) * 2) {
					shootoutBet = (long) (tableAmount * 0.1) * 2;
					showBlindNotification = true;
				}
			}
			toBet = shootoutBet;
		}
		else
			toBet = (long) (tableAmount * 0.02) * 2;
		if (tournamentType == Tournament.VIP)
			toBet = 200000;
		cardsOnDeck.clear();
		gameOverByFold = false;
		tearDown = false;
		moneyDistributed = false;
		displayResult = false;
		cardsDistributed = 0;
		cardsDistributedTimes = 1;
		if (tournamentType != Tournament.JUMP)
			setDealerIndex();
		endIndex = (dealerIndex + 3) % players.size();
		playerTurn = (dealerIndex + 3) % players.size();
		winByFold = false;
		Decision decision = Decision.RANDOM;
		Player plyr = getPlayer();
		if (plyr != null) {
		if (PokerNewDataStore.getInstance().getNoOfGamesPlayed(online) < 5
				&& tableAmount < 100000
				&& plyr.cashInHand < 5 * tableAmount) {
				switch (noOfHands) {
				case 1:
				case 4:
				case 7:
					decision = Decision.WIN;
					break;
				default:
					if (noOfHands > 8 && MathUtils.random.nextInt(5) == 1) {
						decision = Decision.WIN;
					}
					break;
				}
		} else if (noOfHands % loseNum == 0 && (tableAmount >= 1000000 || plyr.cashInHand > 10 * tableAmount)) {
			if (MathUtils.random.nextInt(10) == 1) {
				decision = Decision.LOSE;
			}
		}
		}
		HttpStatus.resetGame(players, dealerIndex, toBet, numDrawn, this,
				decision);
		if (tournamentType == Tournament.ALLIN_SHOOTOUT) {
			toBet = 0;
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).onBet != 0) {
					players.get(i).cashInHand += players.get(i).onBet;
					players.get(i).onBet = 0;
				}
			}
		}
		for (int i = 0; i < pokerHands.length; i++) {
			pokerHands[i].indexes.clear();
		}
		turnTimer.seconds = 0;
		turnTimer.initialtime = 0;
		turnTimer.isStarted = false;
		if (players.size() > 1) {
			PokerSound.instance = PokerSound.instance == null ? new PokerSound()
					: PokerSound.instance;
			distributeCards();
		}
	}

	private void makeEntryOfWinner() {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).isWin) {
				if (players.get(i).winByFold) {
					handHistory.addEntry(players.get(i).name + " Wins Before Showdown", null,
							players.get(i).winByFold);
				}else
					handHistory.addEntry(players.get(i).name + " Wins By " 
							+ PokerView.getWinningHand(players.get(i).hand),
							players.get(i).fiveCards,
							players.get(i).winByFold);
			}
		}
	}

	private void setDealerIndex() {
		do {
			dealerSeatNo ++;
			dealerSeatNo %= 7;
		} while (getPlayer(dealerSeatNo) == null);
		dealerIndex = players.indexOf(getPlayer(dealerSeatNo));
	}

	private long getShootoutRewardAmount() {
		if (tableAmount == 35000)
			return 50000;
		else if (tableAmount == 140000)
			return 400000;
		else if (tableAmount == 350000)
			return 1250000;
		else if (tableAmount == 700000)
			return 2000000;
		else if (tableAmount == 3500000)
			return 5000000;
		else if (tableAmount == 7000000)
			return 25000000;
		else if (tableAmount == 35000000)
			return 125000000;
		else if (tableAmount == 70000000)
			return 300000000;
		else if (tableAmount == 350000000)
			return 500000000;
		else if (tableAmount == 700000000)
			return 3000000000l;
		else if (tableAmount == 7000000000l)
			return 23000000000l;
		else if (tableAmount == 175000000000l)
			return 475000000000l;
		return 0;
	}
	
	private String getTotalWinAmount(){
		if (tableAmount == 35000)
			return "65K CHIPS";
		else if (tableAmount == 140000)
			return "460K CHIPS";
		else if (tableAmount == 350000)
			return "1.4M CHIPS";
		else if (tableAmount == 700000)
			return "2.3M CHIPS";
		else if (tableAmount == 3500000)
			return "6.5M CHIPS";
		else if (tableAmount == 7000000)
			return "28M CHIPS";
		else if (tableAmount == 35000000)
			return "140M CHIPS";
		else if (tableAmount == 70000000)
			return "330M CHIPS";
		else if (tableAmount == 350000000)
			return "650M CHIPS";
		else if (tableAmount == 700000000)
			return "3.3B CHIPS";
		else if (tableAmount == 175000000000l)
			return "500B CHIPS";
		return null;
	}

	public final void drawOptions() {
		optionPopup = optionPopup == null ? new OptionPopup(
				new DialogCloseInterface() {

					@Override
					public final void makeItNull() {
						optionPopup = null;
					}
				}, tableAmount, this, online) : optionPopup;
 				
	}

	private int getFoldedPlayers() {
		int noOfPlayers = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).folded) {
				noOfPlayers++;
			}
		}
		return noOfPlayers;
	}

	@Override
	public final void giveAnotherChance(long money) {
		PokerSound.instance = (PokerSound.instance == null) ? new PokerSound()
				: PokerSound.instance;
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			PokerSound.instance.joinSound.play();
		}
		game.game.logEvent("Joining Back");
		int i = 0;
		Vector<Player> players = this.players;
		while (i < this.players.size() && (this.players.get(i).seatNo <= 3)) {
			i++;
		}
		players.add(i, HttpStatus.getNewPlayer(3, money, this.players, online));
		view.setAvtar(this.players.get(i));
		gameOver = false;
		getPlayer().justJoined = true;
		if (online
				&& PokerNewDataStore.getInstance().preference.sharedPrefs.getInt(
						"profile setting", 0) == 0) {
			CasinoStore.storeInstance = CasinoStore.storeInstance == null ? new CasinoStore()
					: CasinoStore.storeInstance;
			if (CasinoStore.storeInstance.fbImage != null) {
				float width = getPlayer().avtar.getWidth();
				float height = getPlayer().avtar.getHeight();
				getPlayer().avtar = new Sprite(CasinoStore.storeInstance.fbImage);
				getPlayer().avtar.setSize(width, height);
				getPlayer().avtar.setOrigin(width / 2, height / 2);
			}
		}
		if (online) {
			moneyDeducted = true;
			game
					.giveMoney(-tableAmount, new PokerGameClosure24(
							this), 5);
		} else {
			PokerNewDataStore store = PokerNewDataStore.getInstance();
			long cash = store.preference.sharedPrefs.getLong("offline", 50000L)
					- tableAmount;
			store.preference.putLong("offline", cash);
			Preferences preferences = store.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		}
		String string = "Welcome back " + getPlayer().name;
		dealerChat.add(new Chat(7, string));
		dealerChat.lastElement().removeTimer.timelimit = 1000;
	}

	private void removeBustedPlayers() {
		boolean addMoney = false;
		int rank = 0;
		if (!gameOver) {
			addMoney = true;
			if (getPlayer() != null) {
				rank = getPlayer().rank;
			} else
				gameOver = true;
		}
		gameOver = HttpStatus.removeBustedPlayers(players, gameOver,
				tournamentType, this, tableAmount,autoTopup);
		if (gameOver && addMoney) {
			if (tournamentType == Tournament.Sit_N_GO) {
				switch (getFoldedPlayers() + rank) {
				case 2:
					if (online) {
						game.giveMoney(tableAmount << 1,
								new OnResponseListener() {

									@Override
									public final void onResponse(String urls) {
										PokerNewDataStore
												.getInstance().onlineBalance += tableAmount << 1;

									}

								}, 5);
					} else {
						PokerNewDataStore store = PokerNewDataStore.getInstance();
						long cash = store.preference.sharedPrefs.getLong("offline", 50000L)
								+ (tableAmount << 1);
						store.preference.putLong("offline", cash);
						Preferences preferences = store.preference;
						if (preferences.editor != null) {
							preferences.editor.commit();
							preferences.editor = null;
						}
					}
					break;
				case 3:
					if (online) {
						game.giveMoney(tableAmount,
								new OnResponseListener() {

									@Override
									public final void onResponse(String urls) {
										PokerNewDataStore
												.getInstance().onlineBalance += tableAmount;

									}

								}, 5);
					} else {
						PokerNewDataStore store = PokerNewDataStore.getInstance();
						long cash = store.preference.sharedPrefs.getLong("offline", 50000L)
								+ tableAmount;
						store.preference.putLong("offline", cash);
						Preferences preferences = store.preference;
						if (preferences.editor != null) {
							preferences.editor.commit();
							preferences.editor = null;
						}
					}
					break;
				default:
					break;
				}
				if (gameOverPopup == null)
					gameOverPopup = new GameOver(new DialogCloseInterface() {

						@Override
						public final void makeItNull() {
							gameOverPopup = null;
						}
					}, getFoldedPlayers() + rank, tableAmount, this);
			}else if (tournamentType == Tournament.ALLIN_SHOOTOUT) {
				if (allinShootoutLose == null)
					allinShootoutLose = new AllinShootLosePop(
							new DialogCloseInterface() {

								@Override
								public final void makeItNull() {
									allinShootoutLose = null;
								}
							}, this);
			}else if (tournamentType == Tournament.SHOOTOUT) {
				if (shootoutLose == null)
					shootoutLose = new ShootoutLose(
							new DialogCloseInterface() {

								@Override
								public final void makeItNull() {
									shootoutLose = null;
								}
							}, this);
			}else if (tournamentType == Tournament.BILLIONAIRE_CLUB) {
				if (billionLose == null)
					billionLose = new BillionLose(
							new DialogCloseInterface() {

								@Override
								public final void makeItNull() {
									billionLose = null;
								}
							}, this);
			}
		}
	}

	// Moves chips to the player with the highest win percentage, then
	// repeats for the next such player once the animation completes.
	final void giveWinnerTheChips() {
		givingWinningChips = true;
		int highPercentage = 0;
		int seatNo = 0;
		int index = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).winPercentage > highPercentage) {
				highPercentage = (int) players.get(i).winPercentage;
				seatNo = players.get(i).seatNo;
				index = i;
			}
		}
		if (highPercentage == 0) {
			givingWinningChips = false;
			return;
		}
		players.get(index).winPercentage = 0;
		Timeline animation = Timeline.createSequence();
		for (int i = 0; i < highPercentage; i++) {
			view.winnersChips[i].setPosition(400 - view.throughingChips[0].getWidth() / 2, 305);
			Tween tween = Tween.to(view.winnersChips[i], 1, 0.225f);
			tween.targetValues[0] = view.avtarPosition[seatNo].x;
			tween.targetValues[1] = view.avtarPosition[seatNo].y - 50;
			animation.push(tween);
		}
		BaseTween started = animation.start(tweenManager);
		started.callback = new TweenCallback() {

			@Override
			public final void onEvent(int type) {
				if (type == 8) {
					giveWinnerTheChips();
				}
			}
		};
		started.callbackTriggers = 8;
	}

}
