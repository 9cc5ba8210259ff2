package com.melsaro.online.offline.card.game.free.gameplay;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.OnSetImageListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.TextButton;
import com.melsaro.online.offline.card.game.free.Timer;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {
    protected boolean addHoldemPlayer;
    AllinShootPop allinShootPop;
    AllinShootLosePop allinShootoutLose;
    AllinShootWinPop allinShootoutWin;
    private Sprite alpha;
    private boolean autoTopup;
    private Sprite avatarPic;
    PokerButton backButton;
    TextButton backText;
    PokerButton balanceButton;
    private BitmapFont balanceFont;
    private Sprite bg;
    BillionLose billionLose;
    BillionairePop billionPop;
    private Sprite billionText;
    BillionaireWinPop billionWin;
    private boolean bounceClicked;
    private Sprite bounceTitle;
    private BitmapFont buttonFont;
    ChipShop buyChips;
    int cardsDistributed;
    boolean chatSet;
    private Sprite chip;
    private Sprite classicTitle;
    public Vector<Card> communityCards;
    boolean connectionError;
    ConnectionError connectionErrorPop;
    PokerButton[] countries;
    private int dealerIndex;
    private int dealerSeatNo;
    private boolean displayResult;
    boolean distributeAnimation;
    private boolean dontShowCards;
    boolean enable;
    ExitPopup exitPopup;
    private boolean firstWon;
    FlagDialog flagPop;
    private DecimalFormat format;
    FreeChipsDialog freeChips;
    PokerButton freeChipsButton;
    TextButton freeChipsText;
    boolean gameOver;
    GameOver gameOverPopup;
    boolean gameSet;
    boolean gameStarted;
    private boolean getLeaderBoardDetails;
    private int giftCount;
    private int giftIndex;
    GiftDialog giftPop;
    private boolean givingWinningChips;
    HandHistory handHistory;
    private Sprite header;
    private BitmapFont headingFont;
    private Sprite help;
    private boolean holdemClicked;
    private Sprite holdemTitle;
    boolean hsmNoti;
    private int indexToAdd;
    PokerButton infoButton;
    boolean inviteFriends;
    InviteNotification invitePop;
    InviteRewardPop inviteRewardPop;
    PokerButton leaderBoard;
    Leaderboard leaderBoardPop;
    Leaderboard.LeaderboardListener leaderboardListener;
    private Sprite levelBarBlack;
    private Sprite levelBarGreen;
    private BitmapFont levelFont;
    Vector<LeaderBoardPlayers> levelPlayers;
    boolean loading;
    BitmapFont logoutFont;
    private Sprite lowerHeader;
    private boolean moneyDeducted;
    private boolean moneyDistributed;
    private String msg;
    protected boolean networkError;
    NetworkError networkErrorPop;
    Player newPlayer;
    NoBalance noChips;
    boolean noEnoughBalance;
    private int noOfGiftSent;
    private int noOfHands;
    protected int noOfInviteSent;
    private boolean noToDeduct;
    NotEnoughBalance notEnoughChips;
    protected boolean onlinePlayerRecieved;
    protected boolean openCards;
    OptionPopup optionPopup;
    private Sprite picFrame;
    GameplayOptionPopup playOptions;
    private Timer playerAddTimer;
    Player playerForGift;
    private boolean playerSet;
    boolean predFirst;
    ProfilePopup profilePop;
    float redColor;
    boolean redirect;
    private boolean requestMadeForLeaderboard;
    int seatNoToAdd;
    private boolean secondWon;
    boolean sendGiftAnimation;
    boolean sendGiftsToAll;
    public boolean serverGained;
    protected boolean setLeaderBoardPlayerImages;
    private boolean shootout;
    private long shootoutBet;
    ShootoutLose shootoutLose;
    ShootoutPop shootoutPop;
    private Sprite shootoutTitle;
    ShootoutWinPop shootoutWin;
    PokerButton shop;
    TextButton shopText;
    private boolean showBlindNotification;
    boolean showCountries;
    boolean showInfo;
    public boolean showVideoRewardPop;
    PokerButton[] sitNGoCountries;
    private Sprite sitNGoTitle;
    boolean sitNGoTournament;
    TextureRegion[][] smallCardsRegion;
    SmileyDialog smileyPop;
    protected boolean startVideo;
    private Sprite supernovaText;
    long tableAmount;
    Sprite tableBar;
    Sprite tableBarBack;
    Sprite tableOpen;
    boolean tableSelected;
    private boolean tearDown;
    private String tempStr;
    boolean throughingAnimation;
    boolean tipAnimation;
    private Sprite titleBg;
    boolean toIncreaseRedColor;
    private boolean toVibrate;
    private int toastTurn;
    Vector<LeaderBoardPlayers> topPlayers;
    private long totalAmount;
    int tournamentIndex;
    PokerButton[] tournaments;
    VideoError videoError;
    VideoNotification videoPop;
    WatchVideoCongo videoRewardPop;
    boolean videoStarted;
    PokerView view;
    VIPPop vipPop;
    private Sprite vipText;
    boolean watchVideo;
    private boolean welcomed;
    private boolean winByFold;
    boolean winnerAnnounced;
    int predecessor = 10;
    int successor = 1;
    int indexToShow = 0;
    Vector<Card> cardsOnDeck = new Vector<>();
    Timer turnTimer = new Timer(15, true);
    protected int cardsDistributedTimes = 1;
    private Timer dealerTimer = new Timer(180, false);
    private Timer toastTimer = new Timer(1, true);
    private Timer levelIncreaseAnimationTimer = new Timer(7, true);
    private Rectangle levelBound = new Rectangle(40.0f, 430.0f, 37.5f, 30.0f);
    int playerInput = -1;
    private Timer botInputTimer = new Timer(3, true);
    private int endIndex = 3;
    private Timer winnerAnimationTimer = new Timer(7500, false);
    private Bubbles[] bubbles = new Bubbles[20];
    private Vector<PlayerChances> chances = new Vector<>();
    // Seats the newly added holdem player face down once its avatar image is ready.
    private OnSetImageListener imageSetListener = new OnSetImageListener() {
        @Override
        public final void onImageSet() {
            PokerGame.this.newPlayer.folded = true;
            PokerGame.this.newPlayer.card1Suit = 1;
            PokerGame.this.newPlayer.card2Suit = 1;
            PokerGame.this.newPlayer.card1Value = 1;
            PokerGame.this.newPlayer.card2Value = 1;
            PokerGame.this.newPlayer.holdemShow = true;
            PokerGame.this.newPlayer.seatNo = PokerGame.this.seatNoToAdd;
            PokerGame.this.addHoldemPlayer = true;
        }
    };
    PokerGameClosure2 fbinviteListener = new PokerGameClosure2(this);
    private Timer redirectTimer = new Timer(500, false);
    private Vector<Chat> chat;
    private Vector<Chat> dealerChat;
    private float[] scaleFactor;
    private Vector2[] positions;
    private int[][] numDrawn;
    private Timer blindNotiTimer;
    private Timer cardOpenTimer;
    private Timer giftTimer;
    private Timer tipTimer;
    int giftSeatNo;
    private Timer smileySendTimer;
    private Vector<SmileyAnimation> smileys;
    private Timer hsmNotiTimer;
    public boolean online;
    PokerMultiTask controller;
    Poker game;
    Batch batch;
    private OrthographicCamera camera;
    private int loseNum;

    public PokerGame(Poker game, boolean onlineGame, PokerMultiTask controller) {
        chat = new Vector<>();
        dealerChat = new Vector<>();
        scaleFactor = new float[]{0.9f, 0.65f, 0.5f, 0.4f, 0.375f, 0.4f, 0.5f, 0.65f};
        positions = new Vector2[]{new Vector2(400.0f, 180.0f), new Vector2(170.0f, 200.0f), new Vector2(115.0f, 300.0f),
                new Vector2(245.0f, 350.0f), new Vector2(400.0f, 365.0f), new Vector2(555.0f, 350.0f),
                new Vector2(685.0f, 300.0f), new Vector2(630.0f, 200.0f)};
        numDrawn = (int[][]) Array.newInstance(Integer.TYPE, new int[]{13, 4});
        blindNotiTimer = new Timer(5, true);
        cardOpenTimer = new Timer(250, false);
        giftTimer = new Timer(20, true);
        tipTimer = new Timer(20, true);
        giftSeatNo = 3;
        smileySendTimer = new Timer(20, true);
        smileys = new Vector<>();
        hsmNotiTimer = new Timer(3, true);
        this.online = onlineGame;
        this.controller = controller;
        this.game = game;
        if (CasinoStore.storeInstance == null) {
            CasinoStore.storeInstance = new CasinoStore();
        }
        if (CasinoStore.storeInstance.batch == null) {
            CasinoStore.storeInstance.batch = new Batch();
        }
        this.batch = CasinoStore.storeInstance.batch;
        if (CasinoStore.storeInstance == null) {
            CasinoStore.storeInstance = new CasinoStore();
        }
        this.camera = CasinoStore.storeInstance.getCamera();
        setSprite();
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        this.tweenManager = new TweenManager();
        for (int i = 0; i < this.pokerHands.length; i++) {
            this.pokerHands[i] = new GameHands();
        }
        this.loseNum = MathUtils.random.nextInt(4) + 7;
    }

    public PokerGame(Poker game, boolean onlineGame, PokerMultiTask controller, long tableAmount, Tournament type) {
        chat = new Vector<>();
        dealerChat = new Vector<>();
        scaleFactor = new float[]{0.9f, 0.65f, 0.5f, 0.4f, 0.375f, 0.4f, 0.5f, 0.65f};
        positions = new Vector2[]{new Vector2(400.0f, 180.0f), new Vector2(170.0f, 200.0f), new Vector2(115.0f, 300.0f),
                new Vector2(245.0f, 350.0f), new Vector2(400.0f, 365.0f), new Vector2(555.0f, 350.0f),
                new Vector2(685.0f, 300.0f), new Vector2(630.0f, 200.0f)};
        numDrawn = (int[][]) Array.newInstance(Integer.TYPE, new int[]{13, 4});
        blindNotiTimer = new Timer(5, true);
        cardOpenTimer = new Timer(250, false);
        giftTimer = new Timer(20, true);
        tipTimer = new Timer(20, true);
        giftSeatNo = 3;
        smileySendTimer = new Timer(20, true);
        smileys = new Vector<>();
        hsmNotiTimer = new Timer(3, true);
        PokerNewDataStore.getInstance().incrementNoOfGamesPlayed(onlineGame);
        this.online = onlineGame;
        this.controller = controller;
        this.game = game;
        if (CasinoStore.storeInstance == null) {
            CasinoStore.storeInstance = new CasinoStore();
        }
        if (CasinoStore.storeInstance.batch == null) {
            CasinoStore.storeInstance.batch = new Batch();
        }
        this.batch = CasinoStore.storeInstance.batch;
        if (CasinoStore.storeInstance == null) {
            CasinoStore.storeInstance = new CasinoStore();
        }
        this.camera = CasinoStore.storeInstance.getCamera();
        this.batch.setProjectionMatrix(this.camera.combined);
        setSprite();
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        this.tweenManager = new TweenManager();
        setGame(type, tableAmount);
        if (this.online) {
            if (PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("profile setting", 0) == 0) {
                if (CasinoStore.storeInstance == null) {
                    CasinoStore.storeInstance = new CasinoStore();
                }
                if (CasinoStore.storeInstance.fbImage != null) {
                    float width = getPlayer().avtar.getWidth();
                    float height = getPlayer().avtar.getHeight();
                    Player player = getPlayer();
                    if (CasinoStore.storeInstance == null) {
                        CasinoStore.storeInstance = new CasinoStore();
                    }
                    player.avtar = new Sprite(CasinoStore.storeInstance.fbImage);
                    getPlayer().avtar.setSize(width, height);
                    getPlayer().avtar.setOrigin(width / 2.0f, height / 2.0f);
                }
            }
        }
        for (int i = 0; i < this.pokerHands.length; i++) {
            this.pokerHands[i] = new GameHands();
        }
        this.loseNum = MathUtils.random.nextInt(4) + 7;
    }

    public final void giveMoney(long amount) {
        if (this.online) {
            PokerNewDataStore.getInstance().onlineBalance += amount;
            this.game.giveMoney(amount, new OnResponseListener() {
                @Override
                public final void onResponse(String response) {
                }
            }, 5);
            return;
        }
        PokerNewDataStore dataStore = PokerNewDataStore.getInstance();
        long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) + amount;
        dataStore.preference.putLong("offline", balance);
        Preferences preferences = dataStore.preference;
        if (preferences.editor != null) {
            preferences.editor.commit();
            preferences.editor = null;
        }
    }
}
