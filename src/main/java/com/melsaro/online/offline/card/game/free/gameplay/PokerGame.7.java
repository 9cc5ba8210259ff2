package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.Vector;

@SuppressWarnings( {"unused", "CanBeFinal"})
public final class PokerGame extends Offline implements VideoAndInviteInterface {

  AllinShootPop allinShootPop;
  PokerButton backButton;
  PokerButton balanceButton;
  BillionairePop billionPop;
  private boolean bounceClicked;
  public Vector<Card> communityCards;
  PokerButton[] countries;
  private boolean displayResult;
  boolean enable;
  FlagDialog flagPop;
  PokerButton freeChipsButton;
  boolean gameSet;
  boolean gameStarted;
  GiftDialog giftPop;
  private boolean holdemClicked;
  PokerButton infoButton;
  PokerButton leaderBoard;
  private String msg;
  ProfilePopup profilePop;
  private boolean shootout;
  PokerButton shop;
  boolean showCountries;
  boolean showInfo;
  PokerButton[] sitNGoCountries;
  boolean sitNGoTournament;
  SmileyDialog smileyPop;
  long tableAmount;
  boolean tableSelected;
  private boolean tearDown;
  boolean throughingAnimation;
  private int toastTurn;
  private long totalAmount;
  int tournamentIndex;
  PokerButton[] tournaments;
  PokerView view;
  VIPPop vipPop;
  private boolean winByFold;
  boolean winnerAnnounced;
  int indexToShow = 0;
  Vector<Card> cardsOnDeck = new Vector<>();
  Timer turnTimer = new Timer(15, true);
  private Timer toastTimer = new Timer(1, true);
  int playerInput = -1;
  private Timer botInputTimer = new Timer(3, true);
  private int endIndex = 3;
  private Vector<PlayerChances> chances = new Vector<>();
  private int[][] numDrawn;
  public boolean online;
  PokerMultiTask controller;
  Poker game;

  @Override
  public final void exitGame() {
    if (PokerSound.instance == null) {
      PokerSound.instance = new PokerSound();
    }
    PokerSound.instance.clockTiktok.stop();
    if (online) {
      if (tournamentType == Tournament.Sit_N_GO) {
        if (getPlayer() != null && players.size() == 1) {
          long amount = tableAmount * 3L;
          if (amount > 0L
              && !PokerNewDataStore.getInstance().preference.sharedPrefs
              .getBoolean("hand strength", true) && handStrengthUsed) {
            // no fee is deducted for hand strength use
          }
          controller.exitGame(this, amount - 0L, tournamentType);
          return;
        }
        controller.exitGame(this, tournamentType);
        return;
      }
      if (tournamentType != Tournament.SHOOTOUT && tournamentType != Tournament.ALLIN_SHOOTOUT
          && tournamentType != Tournament.BILLIONAIRE_CLUB) {
        if (getPlayer() != null && getPlayer().cashInHand > 0L && tournamentType == Tournament.VIP) {
          if (gameSet) {
            if (getPlayer().cashInHand > tableAmount) {
              long cashInHand = getPlayer().cashInHand;
              if (getPlayer().cashInHand - tableAmount > 0L
                  && !PokerNewDataStore.getInstance().preference.sharedPrefs
                  .getBoolean("hand strength", true) && handStrengthUsed) {
                // no fee is deducted for hand strength use
              }
              controller.exitGame(this, cashInHand - 0L, tournamentType);
              return;
            }
            controller.exitGame(this, getPlayer().cashInHand, tournamentType);
            return;
          }
          controller.exitGame(this, 0L, tournamentType);
          return;
        }
        if (getPlayer() != null && getPlayer().cashInHand > 0L) {
          if (gameSet) {
            long cashInHand = getPlayer().cashInHand;
            if (getPlayer().cashInHand - tableAmount > 0L
                && !PokerNewDataStore.getInstance().preference.sharedPrefs
                .getBoolean("hand strength", true) && handStrengthUsed) {
              // no fee is deducted for hand strength use
            }
            controller.exitGame(this, cashInHand - 0L, tournamentType);
            return;
          }
          controller.exitGame(this, 0L, tournamentType);
          return;
        }
        controller.exitGame(this, tournamentType);
        return;
      }
    } else {
      if (tournamentType == Tournament.Sit_N_GO) {
        if (getPlayer() != null && players.size() == 1) {
          long amount = tableAmount * 3L;
          if (amount > 0L
              && !PokerNewDataStore.getInstance().preference.sharedPrefs
              .getBoolean("hand strength", true) && handStrengthUsed) {
            // no fee is deducted for hand strength use
          }
          controller.exitGame(this, amount - 0L, tournamentType);
          return;
        }
        controller.exitGame(this, tournamentType);
        return;
      }
      if (tournamentType != Tournament.SHOOTOUT && tournamentType != Tournament.ALLIN_SHOOTOUT
          && tournamentType != Tournament.BILLIONAIRE_CLUB) {
        if (getPlayer() != null && getPlayer().cashInHand > 0L && tournamentType == Tournament.VIP) {
          if (getPlayer().cashInHand > tableAmount) {
            long cashInHand = getPlayer().cashInHand;
            if (getPlayer().cashInHand - tableAmount > 0L
                && !PokerNewDataStore.getInstance().preference.sharedPrefs
                .getBoolean("hand strength", true) && handStrengthUsed) {
              // no fee is deducted for hand strength use
            }
            controller.exitGame(this, cashInHand - 0L, tournamentType);
            return;
          }
          controller.exitGame(this, getPlayer().cashInHand, tournamentType);
          return;
        }
        if (getPlayer() != null && getPlayer().cashInHand > 0L) {
          long cashInHand = getPlayer().cashInHand;
          if (getPlayer().cashInHand - tableAmount > 0L
              && !PokerNewDataStore.getInstance().preference.sharedPrefs
              .getBoolean("hand strength", true) && handStrengthUsed) {
            // no fee is deducted for hand strength use
          }
          controller.exitGame(this, cashInHand - 0L, tournamentType);
          return;
        }
      }
    }
    controller.exitGame(this, tournamentType);
  }

  @Override
  public final void showProfile(Player player) {
    super.showProfile(player);
    if (tournamentType == Tournament.VIP) {
      player.cashBalance = 0;
    }
    final PokerGame pokerGame = this;
    profilePop = new ProfilePopup(view.stage, view.skin, new DialogCloseInterface() {
      @Override
      public final void makeItNull() {
        pokerGame.profilePop = null;
      }
    }, player, this);
  }

  private void setHandStats() {
    PokerNewDataStore.getInstance().incrementHandPlayed(online);
    Player player = getPlayer();
    if (player != null) {
      if (player.isWin) {
        PokerNewDataStore.getInstance().incrementHandWon(online);
        long potWon = (long) (totalAmount * player.winPercentage / 10.0F);
        if (PokerNewDataStore.getInstance().getBiggestPotWon(online) < potWon) {
          PokerNewDataStore.getInstance().setBiggestPotWon(potWon, online);
        }
      }
    }
  }

  @Override
  public final Player getPlayer() {
    if (!tableSelected) {
      return new Player(tableAmount);
    }
    for (int i = 0; i < players.size(); i++) {
      if (players.get(i).seatNo == 3) {
        return players.get(i);
      }
    }
    return null;
  }

  private void calculateResult() {
    winnerAnnounced = false;
    for (int i = 0; i < pokerHands.length; i++) {
      if (0 < pokerHands[i].indexes.size()) {
        if (!winnerAnnounced) {
          checkWinners(i);
          if (pokerHands[i].indexes.get(0) < players.size()) {
            players.get(pokerHands[i].indexes.get(0)).isWin = true;
            players.get(pokerHands[i].indexes.get(0)).hand = i;
            setWinCards(players.get(pokerHands[i].indexes.get(0)).fiveCards);
          }
        }
        winnerAnnounced = true;
      }
    }
  }

  private void setWinCards(Vector<Card> winCards) {
    if (gameOverByFold) {
      return;
    }
    for (int i = 0; i < cardsOnDeck.size(); i++) {
      for (int j = 0; j < winCards.size(); j++) {
        if (cardsOnDeck.get(i).cardValue
            == winCards.get(j).cardValue && cardsOnDeck
            .get(i).cardSuit == winCards.get(j).cardSuit) {
          cardsOnDeck.get(i).isWin = true;
        }
      }
    }
  }

  private void checkWinners(int index) {
    if (pokerHands[index].indexes.size() > 1) {
      for (int j = 0; j < pokerHands[index].indexes.size(); j++) {
        if (players.get(pokerHands[index].indexes.get(j)).rank == 1) {
          players.get(pokerHands[index].indexes.get(j)).isWin = true;
          players.get(pokerHands[index].indexes.get(j)).hand = index;
        }
      }
    }
  }

  private void checkGameStatus() {
    int countActive = 0, playersMatched = 0;
    for (int i = 0; i < players.size(); i++) {
      if (!players.get(i).folded) {
        ++countActive;
      }
    }
    boolean remainingOne = (countActive == 1);
    if (remainingOne) {
      gameStarted = false;
      int winnerIndex = 0;
      for (int i = 0; i < players.size(); i++) {
        if (players.get(i).folded) {
          continue;
        }
        winnerIndex = i;
        break;
      }
      pokerHands[10].indexes.add(winnerIndex);
      displayResult = true;
      gameOverByFold = true;
      for (int j = 0; j < players.size(); j++) {
        if (!players.get(j).folded) {
          players.get(j).rank = 1;
          players.get(j).isWin = true;
          players.get(j).winByFold = true;
          winByFold = true;
          view.checkOrFoldClicked = false;
          view.raiseClicked = false;
          view.callAnyClicked = false;
          view.callClicked = false;
          view.callClickedOn = 0;
          view.allinClicked = false;
          return;
        }
      }
      return;
    }
    // betting stops when nobody still has to call and at most one player can still act
    boolean pendingCall = false;
    for (int i = 0; i < players.size(); i++) {
      if (players.get(i).allIn || players.get(i).folded) {
        continue;
      }
      if (players.get(i).onBet < toBet && players.get(i).cashInHand > 0) {
        pendingCall = true;
        break;
      }
      ++playersMatched;
    }
    if (!pendingCall && playersMatched <= 1) {
      tearDown = true;
      playerInput = -1;
    }
  }

  final void takeAction() {
    if (tearDown) {
      return;
    }
    if (players.get(playerTurn).seatNo != 3 && !botInputTimer.isTimeOver()) {
      if (!botInputTimer.isTimeOver() && !botInputTimer.isStarted) {
        botInputTimer.start();
      }
      return;
    }
    switch (playerInput) {
      case -1:
        break;
      case 1:
        players.get(playerTurn).folded = true;
        if (players.get(playerTurn).seatNo != 3) {
          toastTurn = players.get(playerTurn).seatNo;
          toastTimer.seconds = toastTimer.initialtime = 0;
          toastTimer.isStarted = false;
          toastTimer.start();
          msg = "FOLD";
        }
        chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 1, enable));
        break;
      case 2:
        players.get(playerTurn).onBet += players.get(playerTurn).cashInHand;
        players.get(playerTurn).cashInHand = 0;
        players.get(playerTurn).allIn = true;
        if (players.get(playerTurn).onBet > toBet) {
          toBet = players.get(playerTurn).onBet;
        }
        if (players.get(playerTurn).seatNo != 3) {
          toastTurn = players.get(playerTurn).seatNo;
          toastTimer.seconds = toastTimer.initialtime = 0;
          toastTimer.isStarted = false;
          toastTimer.start();
          msg = "ALL IN";
        }
        chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 2, enable));
        break;
      case 3:
        if (players.get(playerTurn).onBet < toBet) {
          if (players.get(playerTurn).seatNo != 3) {
            toastTurn = players.get(playerTurn).seatNo;
            toastTimer.seconds = toastTimer.initialtime = 0;
            toastTimer.isStarted = false;
            toastTimer.start();
            msg = "CALL";
          }
          chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 3, enable));
        } else {
          if (players.get(playerTurn).seatNo != 3) {
            toastTurn = players.get(playerTurn).seatNo;
            toastTimer.seconds = toastTimer.initialtime = 0;
            toastTimer.isStarted = false;
            toastTimer.start();
            msg = "CHECK";
          }
          chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 6, enable));
        }
        players.get(playerTurn).call(toBet);
        if (players.get(playerTurn).allIn) {
          chances.get(0).sound = 2;
        }
        break;
      case 4:
        chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 4, enable));
        long temp = players.get(playerTurn).raise(toBet, raiseAmount);
        if (temp > toBet) {
          endIndex = playerTurn;
          if (players.get(playerTurn).seatNo != 3) {
            toastTurn = players.get(playerTurn).seatNo;
            toastTimer.seconds = toastTimer.initialtime = 0;
            toastTimer.isStarted = false;
            toastTimer.start();
            if (temp > toBet) {
              msg = "RAISE";
            } else {
              msg = "CALL";
            }
          }
          toBet = temp;
        }
        if (players.get(playerTurn).allIn) {
          chances.get(0).sound = 2;
        }
        break;
      case 5:
        chances.add(0, new PlayerChances(players.get(playerTurn).seatNo, 5, enable));
        temp = players.get(playerTurn).doubleRaise(toBet);
        if (temp > toBet) {
          endIndex = playerTurn;
          if (players.get(playerTurn).seatNo != 3) {
            toastTurn = players.get(playerTurn).seatNo;
            toastTimer.seconds = toastTimer.initialtime = 0;
            toastTimer.isStarted = false;
            toastTimer.start();
            if (temp > toBet) {
              msg = "RAISE";
            } else {
              msg = "CALL";
            }
          }
          toBet = temp;
        }
        if (players.get(playerTurn).allIn) {
          chances.get(0).sound = 2;
        }
        break;
    }
    raiseAmount = 0;

    playerInput = -1;
    playerTurn = (playerTurn + 1) % players.size();
    if (players.get(playerTurn).seatNo == 3) {
      view.raiseClicked = false;
      if (!players.get(playerTurn).folded
          && !players.get(playerTurn).allIn) {
        closeAllPops();
      }
    }
    botInputTimer.seconds = botInputTimer.initialtime = 0;
    botInputTimer.isStarted = false;
    botInputTimer.timelimit = (MathUtils.random$6ece06ac.nextInt(3) + 1) * 1000;
    turnTimer.seconds = turnTimer.initialtime = 0;
    turnTimer.isStarted = false;
    turnTimer.start();
    checkRound();
  }

  final void closeAllPops() {
    if (showInfo) {
      showInfo = false;
    }
    if (profilePop != null) {
      profilePop.cancel();
    }
    if (giftPop != null) {
      giftPop.cancel();
    }
    if (smileyPop != null) {
      smileyPop.cancel();
    }
    if (flagPop != null) {
      flagPop.cancel();
    }
  }

  private boolean toPutCardsOnTable() {
    if (tearDown) {
      return true;
    }
    if (endIndex != playerTurn) {
      return false;
    }
    for (int i = 0; i < players.size(); i++) {
      if (players.get(i).folded) {
        continue;
      }
      if (players.get(i).allIn) {
        continue;
      }
      if (players.get(i).onBet != toBet) {
        return false;
      }
    }

    return true;
  }

  private void checkResult() {
    gameStarted = false;
    turnTimer.seconds = turnTimer.initialtime = 0;
    turnTimer.isStarted = false;
    for (int i = 0; i < players.size(); i++) {
      if (!players.get(i).folded) {
        players.get(i).computeResult(cardsOnDeck, this, i);
      }
    }
    int count = 0;
    for (int i = 0; i < pokerHands.length; i++) {
      if (pokerHands[i].indexes.size() > 1) {
        count = pokerHands[i].sort(players, i, count);
      } else if (pokerHands[i].indexes.size() > 0) {
        players.get(pokerHands[i].indexes.get(0)).rank = ++count;
      }
    }
    displayResult = true;
  }

  private void checkRound() {
    if (!toPutCardsOnTable()) {
      return;
    }
    if (cardsOnDeck.size() == 0) {
      if (communityCards != null) {
        cardsOnDeck.add(communityCards.get(0));
        cardsOnDeck.add(communityCards.get(1));
        cardsOnDeck.add(communityCards.get(2));
      } else {
        HttpStatus.setThreeCards(cardsOnDeck, numDrawn);
      }
    } else if (cardsOnDeck.size() < 5) {
      if (communityCards != null) {
        if (cardsOnDeck.size() == 4) {
          cardsOnDeck.add(communityCards.get(3));
        } else {
          cardsOnDeck.add(communityCards.get(4));
        }
      } else {
        HttpStatus.setLastTwoCard(cardsOnDeck, numDrawn);
      }
    } else {
      checkResult();
    }
  }

  final void throughChips(int seatNo) {
    if (enable) {
      if (PokerSound.instance == null) {
        PokerSound.instance = new PokerSound();
      }
      PokerSound instance = PokerSound.instance;
      if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
        instance.coins.play();
      }
    }
    throughingAnimation = true;

    Timeline animation = Timeline.createParallel();

    for (int i = 0; i < 3; i++) {
      view.throughingChips[i].setPosition(view.avtarPosition[seatNo].x
          - view.throughingChips[0].getWidth() / 2, view.avtarPosition[seatNo].y
          - 60);
      Tween tween = Tween.to$12347fe8(view.throughingChips[i], 1, (i + 1) * 0.3f);
      tween.targetValues[0] = 400 - view.throughingChips[0].getWidth() / 2;
      tween.targetValues[1] = 305;
      animation.push(tween);
    }

    BaseTween started = (Timeline) animation.start$509349dc(tweenManager);
    started.callback = new TweenCallback() {
      @Override
      public final void onEvent$7fab59b3(int type) {
        throughingAnimation = false;
      }
    };
    // fire the callback on completion
    started.callbackTriggers = 8;
  }

  private void handleClicks() {
    if (!tableSelected) {
      if (tournaments[tournamentIndex].getAction() != null) {
        handleTournamentClick();
      } else if (showCountries && !sitNGoTournament
          && countries[indexToShow].getAction() != null) {
        openTable();
      } else if (showCountries && sitNGoTournament
          && sitNGoCountries[indexToShow].getAction() != null) {
        openSitNGoTable();
      } else if (backButton.getAction() != null) {
        onBackPress();
      } else if (shop.getAction() != null) {
        drawBuyChips();
      } else if (infoButton.getAction() != null) {
        showInfo = true;
      } else if (leaderBoard.getAction() != null) {
        showLeaderBoard();
      } else if (balanceButton.getAction() != null) {
        drawBuyChips();
      } else if (freeChipsButton.getAction() != null) {
        drawFreeChips();
      }
    }
    if (view != null) {
      view.handleEvents(this);
    }
  }

  private void handleTournamentClick() {
    switch (tournamentIndex) {
      case 0:
        showCountries = true;
        break;
      case 1:
        showCountries = true;
        holdemClicked = true;
        break;
      case 2:
        if (allinShootPop == null) {
          allinShootPop = new AllinShootPop(null, null, new PokerGameClosure36(this), this);
        }
        break;
      case 3:
        openBillionairePop();
        break;
      case 4:
        openVIPTournament();
        break;
      case 5:
        sitNGoTournament = false;
        holdemClicked = bounceClicked = false;
        showCountries = true;
        shootout = true;
        break;
      case 6:
        bounceClicked = true;
        showCountries = true;
        break;
      case 7:
        showCountries = true;
        sitNGoTournament = true;
        break;
    }
  }

  private void openVIPTournament() {
    if (vipPop == null) {
      final PokerGame pokerGame = this;
      vipPop = new VIPPop(null, null, new DialogCloseInterface() {
        @Override
        public final void makeItNull() {
          pokerGame.vipPop = null;
        }
      }, this, online ? PokerNewDataStore.getInstance().onlineBalance
          : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000));

    }
  }

  private void openBillionairePop() {
    if (sufficientBalance(1000000000L)) {
      final PokerGame pokerGame = this;
      billionPop = new BillionairePop(null, null, new DialogCloseInterface() {
        @Override
        public final void makeItNull() {
          pokerGame.billionPop = null;
        }
      }, PokerNewDataStore.getInstance().preference.sharedPrefs
          .getBoolean("billion first", false),
          PokerNewDataStore.getInstance().preference.sharedPrefs
              .getBoolean("billion second", false), game, this);
    } else {
      showNoEnoughMoneyPopup$25db0a5(1000000000L);
    }
  }
}
