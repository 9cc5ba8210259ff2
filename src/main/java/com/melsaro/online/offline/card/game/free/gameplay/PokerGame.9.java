package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {

    private boolean welcomed;
    private boolean shootout;

    private void setGame(Tournament type, long amount) {
        this.tableAmount = amount;
        this.tournamentType = type;
        if (this.tournamentType == Tournament.Normal && !PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getBoolean("auto topup", true)) {
            this.autoTopup = true;
        }

        if (amount == 35000L || amount == 140000L || amount == 350000L || amount == 700000L || amount == 3500000L || amount == 7000000L || amount == 35000000L || amount == 70000000L || amount == 350000000L || amount == 700000000L) {
            this.firstWon = true;
            this.noToDeduct = true;
        }

        if (amount == 3000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.noToDeduct = true;
        }

        if (amount == 5000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.secondWon = true;
            this.noToDeduct = true;
        }

        int delay = MathUtils.random$6ece06ac.nextInt(60);
        this.playerAddTimer = new Timer(delay, true);
        this.view = new PokerView();
        this.tableSelected = true;
        this.players = new Vector();
        this.playerTurn = 3;
        this.toBet = (long)((double)amount * 0.02D);
        if (this.tournamentType == Tournament.SHOOTOUT || this.tournamentType == Tournament.Sit_N_GO) {
            this.shootoutBet = (long)((double)amount * 0.02D) * 2L;
        }

        if (this.tournamentType == Tournament.HOLDEM || this.tournamentType == Tournament.VIP) {
            do {
                this.dealerIndex = MathUtils.random$6ece06ac.nextInt(7);
            } while(this.dealerIndex == 3);

            this.dealerSeatNo = this.dealerIndex;
            int bet;
            if (amount < 1000000000L) {
                bet = (int)(0.04F * (float)amount) + MathUtils.random$6ece06ac.nextInt((int)(0.2F * (float)amount));
            } else {
                bet = (int)((float)amount * (MathUtils.random$6ece06ac.nextFloat() * 2.0F));
            }

            if (this.tournamentType == Tournament.VIP) {
                this.toBet = 200000L;
            }

            this.players = HttpStatus.setPlayersHoldemStyle(this.players, amount, this.dealerIndex, this.toBet, this.cardsOnDeck, bet, this.online, this.numDrawn);

            while(this.playerTurn == 3) {
                this.playerTurn = MathUtils.random$6ece06ac.nextInt(6);
            }

            this.toBet = bet;
            if (!this.online) {
                this.gameStarted = true;
                this.turnTimer.start();
                this.dealerChat.add(new Chat(7, "Welcome " + this.getPlayer().name));
                this.dealerChat.lastElement().removeTimer.timelimit = 1000L;
            }

            this.view.setSprites(amount, this.players);
            if (this.handHistory == null) {
                this.handHistory = new HandHistory(this.view.stage, this.view.skin, new DialogCloseInterface() {
                    public final void makeItNull() {
                        PokerGame.this.handHistory = null;
                    }
                }, this.smallCardsRegion, this.controller.games.indexOf(this));
            }

            Tween.registerAccessor$6d645f1b(Sprite.class, new SpriteAccessor());
        } else {
            if (this.tournamentType == Tournament.JUMP) {
                int noOfPlayers = MathUtils.random$6ece06ac.nextInt(4) + 4;
                this.dealerSeatNo = this.dealerIndex = MathUtils.random$6ece06ac.nextInt(noOfPlayers);
                this.endIndex = (this.dealerIndex + 2) % noOfPlayers;
                this.players = HttpStatus.setPlayersJumpStyle(this.players, amount, this.dealerIndex, noOfPlayers, this.toBet, this.online, this.numDrawn);
                this.setPlayerTurnJump();
            } else {
                Decision decision = Decision.RANDOM;
                if (PokerNewDataStore.getInstance().getNoOfGamesPlayed(this.online) < 5 && amount < 100000L) {
                    decision = Decision.WIN;
                }

                this.players = HttpStatus.setPlayers(this.players, amount, this.dealerIndex, this.toBet, this.online, this.numDrawn, this.tournamentType, decision, this);
            }
            this.toBet = this.toBet << 1;
            if (this.tournamentType == Tournament.ALLIN_SHOOTOUT) {
                this.toBet = 0L;

                for(int i = 0; i < this.players.size(); ++i) {
                    if (this.players.get(i).onBet != 0L) {
                        this.players.get(i).cashInHand += this.players.get(i).onBet;
                        this.players.get(i).onBet = 0L;
                    }
                }

                this.playerTurn = MathUtils.random$6ece06ac.nextInt(this.players.size());
            }

            this.view.setSprites(amount, this.players);
            if (this.handHistory == null) {
                this.handHistory = new HandHistory(this.view.stage, this.view.skin, new DialogCloseInterface() {
                    public final void makeItNull() {
                        PokerGame.this.handHistory = null;
                    }
                }, this.smallCardsRegion, this.controller.games.indexOf(this));
            }

            Tween.registerAccessor$6d645f1b(Sprite.class, new SpriteAccessor());
            if (!this.online) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                this.distributeCards();
            }
        }

        if (this.online && PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getInt("profile setting", 0) == 0) {
            if (CasinoStore.storeInstance == null) {
                CasinoStore.storeInstance = new CasinoStore();
            }

            if (CasinoStore.storeInstance.fbImage != null && this.getPlayer() != null) {
                float width = this.getPlayer().avtar.getWidth();
                float height = this.getPlayer().avtar.getHeight();
                Player player = this.getPlayer();
                if (CasinoStore.storeInstance == null) {
                    CasinoStore.storeInstance = new CasinoStore();
                }
                player.avtar = new Sprite(CasinoStore.storeInstance.fbImage);
                this.getPlayer().avtar.setSize(width, height);
                this.getPlayer().avtar.setOrigin(width / 2.0F, height / 2.0F);
            }
        }

        if (PokerNewDataStore.getInstance().getFlagIndex(this.online) != -1) {
            this.getPlayer().giftSprite = this.view.flags[PokerNewDataStore.getInstance().getFlagIndex(this.online)];
        }

    }

    int cardsDistributed;
    protected int cardsDistributedTimes = 1;
    TextureRegion[][] smallCardsRegion;
    PokerMultiTask controller;
    boolean distributeAnimation;
    NoBalance noChips;
    private boolean bounceClicked;
    private long shootoutBet;
    private boolean secondWon;
    ShootoutPop shootoutPop;
    boolean chatSet;
    HandHistory handHistory;
    private boolean holdemClicked;
    private boolean firstWon;
    private boolean noToDeduct;
    long tableAmount;
    private boolean autoTopup;
    int indexToShow = 0;
    boolean showCountries;
    private Vector<Chat> dealerChat;
    private int dealerSeatNo;
    Vector<Card> cardsOnDeck = new Vector();
    Poker game;
    private Timer playerAddTimer;
    Timer turnTimer = new Timer(15, true);
    private int dealerIndex;
    PokerView view;
    private int[][] numDrawn;
    boolean tableSelected;
    boolean gameStarted;
    private Timer dealerTimer = new Timer(180, false);
    private int endIndex = 3;
    NotEnoughBalance notEnoughChips;
    public boolean online;
    boolean enable;

    private void openTable() {
        if(this.sufficientBalance()) {

            PokerNewDataStore.getInstance().achievementsBeforeGame = PokerNewDataStore.getInstance().getAchievements(this.online);
            if(online){
                if(this.holdemClicked) {
                    this.setGame(Tournament.HOLDEM);
                } else if(this.bounceClicked) {
                    this.setGame(Tournament.JUMP, this.getTableAmount());
                } else if(shootout){
                    showShootoutPop();
                }else{
                    this.setGame(Tournament.Normal);
                }

            }else{
                if (this.holdemClicked) {
                    this.setGame(Tournament.HOLDEM);
                }else  if (this.bounceClicked) {
                    this.setGame(Tournament.JUMP, this.getTableAmount());
                }else if (shootout) {
                    showShootoutPop();
                }else {
                    this.setGame(Tournament.Normal);
                }
            }

        }
        else {
            showNoEnoughMoneyPopup$1385ff();
        }
    }

    private void showShootoutPop() {
        if(shootoutPop == null)
            shootoutPop = new ShootoutPop(new DialogCloseInterface() {
                @Override
                public void makeItNull() {
                    shootoutPop = null;
                }
            },getTableAmount(),this,game,false,false);
    }

    /**
     * function to check if user has enough deposit to play
     *
     * @return: true if user has enough deposit to play
     */

    private boolean sufficientBalance() {

        if(online){
            if(PokerNewDataStore.getInstance().onlineBalance >= getTableAmount()){

                return true;
            }
        }else{
            if(PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getLong("offline",50000L) >= getTableAmount()){

                if(!shootout) {
                    PokerNewDataStore store = PokerNewDataStore.getInstance();
                    store.preference$1409144d$5df23dce.putLong$34d4a23c$6ec15143("offline",PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getLong("offline",50000L) - getTableAmount());
                    Preferences preferences = store.preference$1409144d$5df23dce;
                    if (preferences.editor != null) {
                        preferences.editor.commit();
                        preferences.editor = null;
                    }
                }
                return true;
            }
        }

        return false;
    }

    /**
     * function to show no enough balance popup
     */

    final void showNoEnoughMoneyPopup$1385ff() {
        if(online) {
            notEnoughChips = new NotEnoughBalance(new DialogCloseInterface() {
                public final void makeItNull() {
                    notEnoughChips = null;
                }
            },this,game,getTableAmount(),tweenManager);
        }else{
            notEnoughChips = new NotEnoughBalance(new DialogCloseInterface() {
                public final void makeItNull() {
                    notEnoughChips = null;
                }
            },this,game,getTableAmount(),tweenManager);
        }
    }

    private void showNoEnoughMoneyPopup$25db0a5(long limit) {
        if(online) {
            notEnoughChips = new NotEnoughBalance(new DialogCloseInterface() {
                public final void makeItNull() {
                    notEnoughChips = null;
                }
            },this,game,limit,tweenManager);
        }else{
            notEnoughChips = new NotEnoughBalance(new DialogCloseInterface() {
                public final void makeItNull() {
                    notEnoughChips = null;
                }
            },this,game,limit,tweenManager);
        }
    }

    private void showNoEnoughMoneyPopup$39e7db2f(long low_limit,String limit) {
        if(noChips == null)
            noChips = new NoBalance(new DialogCloseInterface() {
                @Override
                public void makeItNull() {
                    noChips = null;
                }
            },this,low_limit,tweenManager,limit);
        }

    private void setGame(Tournament type) {
        long amount = this.getTableAmount();
        this.showCountries = false;
        this.tableAmount = amount;
        this.tournamentType = type;
        int delay = MathUtils.random$6ece06ac.nextInt(60);
        this.playerAddTimer = new Timer(delay, true);
        this.view = new PokerView();

        this.tableSelected = true;
        this.players = new Vector();
        this.playerTurn = 3;
        this.toBet = (long)((double)amount * 0.02D);
        if (this.tournamentType == Tournament.Normal && !PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getBoolean("auto topup", true)) {
            this.autoTopup = true;
        }

        if (this.tournamentType == Tournament.SHOOTOUT || this.tournamentType == Tournament.Sit_N_GO) {
            this.shootoutBet = (long)((double)amount * 0.02D) * 2L;
        }

        if (amount == 35000L || amount == 140000L || amount == 350000L || amount == 700000L || amount == 3500000L || amount == 7000000L || amount == 35000000L || amount == 70000000L || amount == 350000000L || amount == 700000000L) {
            if(type == Tournament.SHOOTOUT){
                this.firstWon = true;
                this.noToDeduct = true;
            }
        }

        if (amount == 3000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.noToDeduct = true;
        }

        if (amount == 5000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.secondWon = true;
            this.noToDeduct = true;
        }

        if (this.tournamentType == Tournament.HOLDEM || this.tournamentType == Tournament.VIP) {
            do {
                this.dealerIndex = MathUtils.random$6ece06ac.nextInt(7);
            } while(this.dealerIndex == 3);

            this.dealerSeatNo = this.dealerIndex;
            int bet;
            if (amount < 1000000000L) {
                bet = (int)(0.04F * (float)amount) + MathUtils.random$6ece06ac.nextInt((int)(0.2F * (float)amount));
            } else {
                bet = 1000000000 + MathUtils.random$6ece06ac.nextInt(1000000000);
            }

            if (this.tournamentType == Tournament.VIP) {
                this.toBet = 200000L;
            }

            this.players = HttpStatus.setPlayersHoldemStyle(this.players, amount, this.dealerIndex, this.toBet, this.cardsOnDeck, bet, this.online, this.numDrawn);

            while(this.playerTurn == 3) {
                this.playerTurn = MathUtils.random$6ece06ac.nextInt(6);
            }

            this.toBet = bet;
            if (!this.online) {
                this.gameStarted = true;
                this.turnTimer.start();
                this.dealerChat.add(new Chat(7, "Welcome " + this.getPlayer().name));
                this.dealerChat.lastElement().removeTimer.timelimit = 1000L;
            }

            this.view.setSprites(amount, this.players);
            if (this.handHistory == null) {
                this.handHistory = new HandHistory(this.view.stage, this.view.skin, new DialogCloseInterface() {
                    public final void makeItNull() {
                        PokerGame.this.handHistory = null;
                    }
                }, this.smallCardsRegion,this.controller.games.indexOf(this));
            }

            Tween.registerAccessor$6d645f1b(Sprite.class, new SpriteAccessor());
        } else {

            Decision decision = Decision.RANDOM;
            if (PokerNewDataStore.getInstance().getNoOfGamesPlayed(this.online) < 5 && amount < 100000L) {
                decision = Decision.WIN;
            }

            this.players = HttpStatus.setPlayers(this.players, amount, this.dealerIndex, this.toBet, this.online, this.numDrawn, this.tournamentType, decision, this);
            this.toBet = this.toBet << 1;

            this.view.setSprites(amount, this.players);
            if (this.handHistory == null) {
                this.handHistory = new HandHistory(this.view.stage, this.view.skin, new DialogCloseInterface() {
                    public final void makeItNull() {
                        PokerGame.this.handHistory = null;
                    }
                }, this.smallCardsRegion,this.controller.games.indexOf(this));
            }

            Tween.registerAccessor$6d645f1b(Sprite.class, new SpriteAccessor());
            if (!this.online) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                this.distributeCards();
            }
        }

        if (this.online && PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getInt("profile setting", 0) == 0) {
            if (CasinoStore.storeInstance == null) {
                CasinoStore.storeInstance = new CasinoStore();
            }

            if (CasinoStore.storeInstance.fbImage != null) {
                float width = this.getPlayer().avtar.getWidth();
                float height = this.getPlayer().avtar.getHeight();
                Player player = this.getPlayer();
                if (CasinoStore.storeInstance == null) {
                    CasinoStore.storeInstance = new CasinoStore();
                }
                player.avtar = new Sprite(CasinoStore.storeInstance.fbImage);
                this.getPlayer().avtar.setSize(width, height);
                this.getPlayer().avtar.setOrigin(width / 2.0F, height / 2.0F);
            }
        }

        if (PokerNewDataStore.getInstance().getFlagIndex(this.online) != -1) {
            this.getPlayer().giftSprite = this.view.flags[PokerNewDataStore.getInstance().getFlagIndex(this.online)];
        }

    }

    private void setPlayerTurnJump() {
        for(int i = 0; i < this.players.size(); ++i) {
            if (this.players.get(i).onBet == this.toBet << 1) {
                this.playerTurn = (i + 1) % this.players.size();
                break;
            }
        }

    }

    private long getTableAmount() {
        switch(this.indexToShow) {
            case 0:
                return 5000L;
            case 1:
                return 20000L;
            case 2:
                return 50000L;
            case 3:
                return 100000L;
            case 4:
                return 500000L;
            case 5:
                return 1000000L;
            case 6:
                return 5000000L;
            case 7:
                return 10000000L;
            case 8:
                return 50000000L;
            case 9:
                return 100000000L;
            case 10:
                return 2500000000L;
            default:
                return 0L;
        }
    }

    final void distributeCards() {
        try {
            if (this.tournamentType == Tournament.Normal && !this.welcomed) {
                this.welcomed = true;
                this.dealerChat.add(new Chat(7, "Welcome " + this.getPlayer().name));
                this.dealerChat.lastElement().removeTimer.timelimit = 1000L;
            }

            this.distributeAnimation = true;
            Sprite closedCard = this.view.closedCard;
            closedCard.scaleX = 0.5F;
            closedCard.scaleY = 0.5F;
            closedCard.dirty = true;
            if (this.enable) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                if (PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getBoolean("sound", true)) {
                    PokerSound.instance.card$dde44d5.play();
                }
            }

            Timeline timeline = Timeline.createParallel();
            Tween tween = Tween.to$12347fe8(this.view.closedCard, 2, 0.3F);
            tween.targetValues[0] = this.view.cardPosition[this.players.get(this.cardsDistributed).seatNo].x;
            tween.targetValues[1] = this.view.cardPosition[this.players.get(this.cardsDistributed).seatNo].y;
            Timeline started = timeline.push(tween).start$509349dc(this.tweenManager);
            started.callback = new TweenCallback() {
                public final void onEvent$7fab59b3(int i) {
                    try {
                        if (i == 8) {
                            players.get(cardsDistributed).cardGot = cardsDistributedTimes;
                            ++cardsDistributed;
                            view.closedCard.setPosition(375.0F, 272.5F);
                            if (cardsDistributed == players.size() && cardsDistributedTimes < 2) {
                                cardsDistributedTimes = 2;
                                cardsDistributed = 0;
                            }

                            if (cardsDistributedTimes == 2 && cardsDistributed == players.size()) {
                                turnTimer.start();
                                gameStarted = true;
                                if (players.get(playerTurn).seatNo == 3) {
                                    closeAllPops();
                                }

                                chatSet = false;
                                distributeAnimation = false;
                            } else {
                                distributeCards();
                            }
                        }
                    } catch (Exception e) {
                        cardsDistributedTimes = 2;
                        turnTimer.start();
                        gameStarted = true;
                        chatSet = false;
                        distributeAnimation = false;
                        if (players.get(playerTurn).seatNo == 3) {
                            closeAllPops();
                        }

                        for(i = 0; i < players.size(); ++i) {
                            players.get(i).cardGot = 2;
                        }
                    }

                }
            };
            started.callbackTriggers = 8;
            this.dealerTimer.start();
        } catch (Exception e) {
            this.cardsDistributedTimes = 2;
            this.turnTimer.start();
            this.gameStarted = true;
            this.chatSet = false;
            this.distributeAnimation = false;
            if (this.players.get(this.playerTurn).seatNo == 3) {
                this.closeAllPops();
            }

            for(int i = 0; i < this.players.size(); ++i) {
                this.players.get(i).cardGot = 2;
            }
        }
    }

}
