/*
 * Runs a poker lobby and its tables on libGDX. render() is called once per frame: it draws either
 * the lobby (tournament wheel, city carousel and header buttons) or the selected table, then every
 * open popup, and then moves play forward by one step. A table is built by one of the setGame
 * methods, which create the PokerView, the players vector and the opening bet. From there
 * distributeCards deals through tween callbacks, takeAction and checkRound drive the betting and
 * the board, and checkResult, displayResult and resetGame carry each hand into the next. These
 * methods share the players vector, playerTurn, toBet, cardsOnDeck and flags such as gameStarted,
 * tearDown and displayResult, and the local user is the player on seat 3. Offline chips are stored
 * under the "offline" preference key; online chips are held in PokerNewDataStore.onlineBalance and
 * mirrored by calls to game.giveMoney.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.OnSetImageListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.TextButton;
import com.melsaro.online.offline.card.game.free.Timer;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {
    /**
     * Raised once newPlayer is fully prepared. render inserts newPlayer into players only while
     * this is true and no dealing animation is running, and then clears it.
     */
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
    /**
     * Index in players of the next player to receive a card in distributeCards. It runs from 0 to
     * players.size() once per pass, goes back to 0 between the two passes, and resetGame sets it
     * to 0.
     */
    int cardsDistributed;
    boolean chatSet;
    private Sprite chip;
    private Sprite classicTitle;
    /**
     * Preset board cards. When this is non-null, checkRound takes the flop, turn and river from it
     * instead of drawing them through HttpStatus; resetGame clears it and sets it back to null.
     */
    public Vector<Card> communityCards;
    boolean connectionError;
    ConnectionError connectionErrorPop;
    PokerButton[] countries;
    /**
     * Position in players of the dealer, not a seat number. removeFoldedPlayers sets it to -1 when
     * it removes the dealer, and render checks for that before drawing the dealer button.
     */
    private int dealerIndex;
    /**
     * Seat number (0 to 6) of the dealer. setDealerIndex moves it on by one occupied seat each
     * hand and then looks up dealerIndex from it.
     */
    private int dealerSeatNo;
    private boolean displayResult;
    boolean distributeAnimation;
    /**
     * True from the start of the card-raise animation until every player's cards are open. While
     * it is set, render draws the closed cards and holds back the winner display.
     */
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
    /**
     * Number of gift sprites launched by the last sendGiftToAll, one per receiving player; the
     * gifts-to-all animation reads it.
     */
    private int giftCount;
    /**
     * Row of view.gifts used by the gift animation now running.
     */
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
    /**
     * Position in players where the pending newPlayer will be inserted, found by managePlayers.
     */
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
    /**
     * Set once the buy-in has been handled, so render does not call deductMoney again.
     * exitGameAndSetToInitial also reads it to decide whether to record the user's stack.
     */
    private boolean moneyDeducted;
    /**
     * Guards HttpStatus.distributeMoney and setHandStats so they run once per result; resetGame
     * clears it.
     */
    private boolean moneyDistributed;
    /**
     * Toast text shown next to seat toastTurn. takeAction sets it only for bots, and render clears
     * it when toastTimer runs out.
     */
    private String msg;
    protected boolean networkError;
    NetworkError networkErrorPop;
    Player newPlayer;
    NoBalance noChips;
    boolean noEnoughBalance;
    /**
     * Number of gifts sent by bots so far. sendGifts compares it with noOfHands to limit gifts
     * early on, and once it is above 5, gifts to everyone become possible.
     */
    private int noOfGiftSent;
    /**
     * Hands finished at this table. resetGame increments it first, so the first hand after a table
     * opens counts as 1.
     */
    private int noOfHands;
    protected int noOfInviteSent;
    /**
     * When set, deductMoney skips the server charge for the buy-in. setGame sets it for shootout
     * and billionaire rounds after the first.
     */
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
    /**
     * Chooses the drawing order in showCountries so that the side card which moved last is drawn
     * under the other side card. The two carousel animations flip it.
     */
    boolean predFirst;
    ProfilePopup profilePop;
    float redColor;
    boolean redirect;
    private boolean requestMadeForLeaderboard;
    /**
     * Seat chosen for the pending newPlayer.
     */
    int seatNoToAdd;
    private boolean secondWon;
    boolean sendGiftAnimation;
    boolean sendGiftsToAll;
    public boolean serverGained;
    protected boolean setLeaderBoardPlayerImages;
    private boolean shootout;
    /**
     * Big blind on Sit n Go and shootout tables. It starts at 2% of the buy-in times two, and
     * resetGame raises it every fifth hand.
     */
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
    /**
     * Buy-in of the current table. It is also the base for blinds, tips (1%), level points and
     * prizes.
     */
    long tableAmount;
    Sprite tableBar;
    Sprite tableBarBack;
    Sprite tableOpen;
    boolean tableSelected;
    /**
     * Set by checkGameStatus when no more betting can happen. While it is set, takeAction ignores
     * input and render calls checkRound every frame, which deals the remaining board cards and
     * then runs the showdown.
     */
    private boolean tearDown;
    private String tempStr;
    boolean throughingAnimation;
    boolean tipAnimation;
    private Sprite titleBg;
    boolean toIncreaseRedColor;
    private boolean toVibrate;
    /**
     * Seat beside which the toast msg is drawn.
     */
    private int toastTurn;
    Vector<LeaderBoardPlayers> topPlayers;
    /**
     * Pot, recomputed every frame by drawTotalBetAmount as the sum of all players' onBet.
     * setHandStats reads it for the biggest-pot statistic.
     */
    private long totalAmount;
    /**
     * Which of the eight tournament buttons sits in the front slot of the lobby wheel.
     */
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
    /**
     * Carousel indexes into the eleven city buttons: the card to the left of the centre, the card
     * to its right, and the centre card. With indexToShow 0 the left neighbour wraps round to 10
     * and the right one is 1.
     */
    int predecessor = 10;
    int successor = 1;
    int indexToShow = 0;
    /**
     * Board cards on the table. checkRound adds three, then one, then one more.
     */
    Vector<Card> cardsOnDeck = new Vector<>();
    /**
     * Turn clock. When it runs out, render folds whoever is to act.
     */
    Timer turnTimer = new Timer(15, true);
    protected int cardsDistributedTimes = 1;
    /**
     * Started with each dealt card. While it runs and no hand is in progress, render shows the
     * dealer in the dealing pose.
     */
    private Timer dealerTimer = new Timer(180, false);
    private Timer toastTimer = new Timer(1, true);
    private Timer levelIncreaseAnimationTimer = new Timer(7, true);
    private Rectangle levelBound = new Rectangle(40.0f, 430.0f, 37.5f, 30.0f);
    /**
     * Action chosen for the current turn: -1 none yet, 1 fold, 2 all in, 3 call or check, 4 raise
     * by raiseAmount, 5 double raise. takeAction uses it and sets it back to -1.
     */
    int playerInput = -1;
    /**
     * Delay before a bot's chosen action is applied. After each move, takeAction gives it a new
     * random limit between 1000 and 3000.
     */
    private Timer botInputTimer = new Timer(3, true);
    /**
     * Index of the player at whose turn the betting round may close. A raise moves it to the
     * raiser, so everyone else gets a chance to answer.
     */
    private int endIndex = 3;
    /**
     * How long the result stays on screen before the table moves to the next hand.
     */
    private Timer winnerAnimationTimer = new Timer(7500, false);
    /**
     * Decorative bubbles on the lobby and loading screens; all twenty share the same two sprites.
     */
    private Bubbles[] bubbles = new Bubbles[20];
    /**
     * Action sounds waiting to be played. takeAction inserts at index 0 and render plays from the
     * end, oldest first, but only while no chip-throw animation is running.
     */
    private Vector<PlayerChances> chances = new Vector<>();
    // Seats the newly added holdem player face down once its avatar image is ready.
    private OnSetImageListener imageSetListener = new OnSetImageListener() {
        @Override
        public final void onImageSet() {
            // The new player sits out the current hand as folded, with placeholder card values,
            // until the next deal.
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
    /**
     * Delay between the end of a bounce hand and the rebuild of the table in redirect.
     */
    private Timer redirectTimer = new Timer(500, false);
    private Vector<Chat> chat;
    private Vector<Chat> dealerChat;
    /**
     * Scale of each of the eight wheel slots, with slot 0 at the front. The smallest value, 0.375
     * at slot 4, is the rear of the wheel.
     */
    private float[] scaleFactor;
    /**
     * Centre point of each wheel slot on the 800 by 480 screen. Slot 0 at (400,180) is the front
     * and slot 4 at (400,365) is the rear.
     */
    private Vector2[] positions;
    /**
     * Cards already drawn this hand, indexed by 13 values and 4 suits. The HttpStatus dealing
     * helpers share it.
     */
    private int[][] numDrawn;
    private Timer blindNotiTimer;
    /**
     * Interval between opening one player's cards and the next at the showdown.
     */
    private Timer cardOpenTimer;
    /**
     * Interval before the first bot gift. sendGifts later sets it to between 60000 and 119000.
     */
    private Timer giftTimer;
    /**
     * Interval before the first bot tip. After each tip, render sets a new limit of 60 to 119
     * through changeTimeLimit.
     */
    private Timer tipTimer;
    /**
     * Seat the gift dialog opens on when openGifts gets -1. It starts on the user's seat 3 and
     * then follows the last seat chosen.
     */
    int giftSeatNo;
    private Timer smileySendTimer;
    /**
     * Smileys in flight or playing. drawSmileyAnimation removes each one once its own timer ends.
     */
    private Vector<SmileyAnimation> smileys;
    /**
     * How long the hand-strength notice stays up once the bar has reached its place.
     */
    private Timer hsmNotiTimer;
    public boolean online;
    PokerMultiTask controller;
    Poker game;
    Batch batch;
    private OrthographicCamera camera;
    /**
     * Drawn once per table as 7 to 10. On every loseNum-th hand at high stakes, resetGame may set
     * up the deal as a loss for the user.
     */
    private int loseNum;

    /**
     * Builds the lobby without a table. No players exist until a setGame call, so getPlayer
     * returns a fresh Player while tableSelected is false.
     */
    public PokerGame(Poker game, boolean onlineGame, PokerMultiTask controller) {
        chat = new Vector<>();
        dealerChat = new Vector<>();
        scaleFactor = new float[]{0.9f, 0.65f, 0.5f, 0.4f, 0.375f, 0.4f, 0.5f, 0.65f};
        positions = new Vector2[]{new Vector2(400.0f, 180.0f), new Vector2(170.0f, 200.0f), new Vector2(115.0f, 300.0f),
                new Vector2(245.0f, 350.0f), new Vector2(400.0f, 365.0f), new Vector2(555.0f, 350.0f),
                new Vector2(685.0f, 300.0f), new Vector2(630.0f, 200.0f)};
        // Equivalent to new int[13][4]; every count starts at zero.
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
        // The batch and camera come from the shared CasinoStore, which is created on first use, so
        // every screen draws with the same Batch.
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
        // Lets Tween animate Sprite objects. Every Tween.to on a sprite in this class depends on
        // this accessor being registered.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        this.tweenManager = new TweenManager();
        // One GameHands per hand ranking. Each collects the indexes of players holding that hand,
        // and index 10 records a win by fold.
        for (int i = 0; i < this.pokerHands.length; i++) {
            this.pokerHands[i] = new GameHands();
        }
        this.loseNum = MathUtils.random.nextInt(4) + 7;
    }

    /**
     * Builds a lobby and opens a table right away. setGame needs sprites made by setSprite, such
     * as smallCardsRegion for the hand history, so setSprite must run first.
     */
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
        // Counted before setGame, which reads the count to decide whether a new user's first games
        // are set up as wins.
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
            // Profile setting 0 means the fbImage picture replaces the seat 3 avatar. The old
            // sprite's size and origin are copied over so the seat layout stays the same.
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

    /**
     * Adds amount, which may be negative, to the user's chips. Online, the local balance changes
     * at once and the server is told with code 5 and an empty response handler. Offline, the
     * stored balance (50000 when nothing is stored yet) is updated. Example: an offline balance of
     * 50000 and giveMoney(-250) stores 49750.
     */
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
        // Commits the pending edit and drops the editor. Every preference write in this class
        // follows the same pattern.
        if (preferences.editor != null) {
            preferences.editor.commit();
            preferences.editor = null;
        }
    }

	/**
	 * Loads all the lobby art and places it in 800 by 480 coordinates, with y counted up from the
	 * bottom edge. The table art comes from PokerView in setGame. Everything set here must exist
	 * before render or setGame runs.
	 */
	private void setSprite() {
		TextureAtlas menuAtlas=PokerAssetManager.getInstance().load("graphics/allgraphics.atlas");
		TextureAtlas atlas2 = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get(PokerAssetManager.MAIN_SCREEN);
		bg = atlas2.createSprite("bg");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setBounds(0, 0, 800, 480);
		
		//Transparent Alpha for screen
		alpha = menuAtlas.createSprite("alpha");
		alpha.setBounds(0, 0, 800, 480);
		header=menuAtlas.createSprite("multi table header");
		header.setPosition(0,480-header.getHeight());
		
		
		Sprite infoSprite= menuAtlas.createSprite("info");
		Sprite infoSpriteFocus= menuAtlas.createSprite("info focus");
		infoButton = new PokerButton(infoSprite, infoSpriteFocus, "", false, false);
		
		// Places the info button with its right edge at x 122 and its top on the top of the
		// screen.
		infoButton.setPosition(122.0f - infoButton.nonFocusSprite.getWidth(),
				480.0f
						- infoButton.getHeight());
		
		
		//================================Balance BUtton for chips=======================\\
		
		
		Sprite balanceSprite = menuAtlas.createSprite("lobby_btn");
		Sprite balanceSpriteFocus = menuAtlas.createSprite("lobby_btn_focus");
		balanceButton = new PokerButton(balanceSprite, balanceSpriteFocus, "", false, false);
		// Top right corner. The chip icon sits 5 pixels right of and 3 pixels above the button's
		// lower left corner.
		balanceButton.setPosition(800f - balanceButton.nonFocusSprite.getWidth(),
				480.0f-balanceButton.getHeight());
		chip = menuAtlas.createSprite("balancechip");
		chip.setPosition(balanceButton.nonFocusSprite.getX()+5, balanceButton.nonFocusSprite.getY()+3);
		//===========================================Help Text=============================\\	
		help = menuAtlas.createSprite("Help");
		help.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		help.setPosition(0, 0);
		//===========================================Title Background=============================\\	
		titleBg= menuAtlas.createSprite("tittle bg");
		// Centred on x 400 and hanging just under the header, with 5 pixels of overlap.
		titleBg.setPosition(400-titleBg.getWidth()/2, header.getY()-titleBg.getHeight()+5);
		//===========================================Holdem Title=============================\\	
		holdemTitle= menuAtlas.createSprite("holdem title");
		// Each mode title is centred inside titleBg; showCountries draws only one of them at a
		// time.
		holdemTitle.setPosition(400-holdemTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-holdemTitle.getHeight()/2);
		//===========================================Sit n Go Title=============================\\	
		sitNGoTitle= menuAtlas.createSprite("sit n go title");
		sitNGoTitle.setPosition(400-sitNGoTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-sitNGoTitle.getHeight()/2);
		//===========================================Classic Sit n Go Title=============================\\	
		classicTitle= menuAtlas.createSprite("classic title");
		classicTitle.setPosition(400-classicTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-classicTitle.getHeight()/2);
		//===========================================Bounce Title=============================\\	
		bounceTitle= menuAtlas.createSprite("bounce title");
		bounceTitle.setPosition(400-bounceTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-bounceTitle.getHeight()/2);
		//===========================================Shootout Title=============================\\	
		shootoutTitle= menuAtlas.createSprite("shootout title");
		shootoutTitle.setPosition(400-shootoutTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-shootoutTitle.getHeight()/2);
		
		// Eleven Sit n Go city cards, named sit1 to sit11. All start stacked in the centre at
		// scale 0.7; then the left, right and centre cards are placed, and only the centre one is
		// shown at full size.
		sitNGoCountries = new PokerButton[11];
		TextureAtlas citiesAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/cities.atlas");
		
		for(int i = 0; i < sitNGoCountries.length; i++)
		{
			Sprite sprite = citiesAtlas.createSprite("sit" + (i+1));
			sitNGoCountries[i] = new PokerButton(sprite, null, "", false, true);
			sitNGoCountries[i].setPosition(168.5f, 69);
			sitNGoCountries[i].setScale(0.7f);
		}
		sitNGoCountries[predecessor].setPosition(21.5f, 69);
		sitNGoCountries[successor].setPosition(313.5f, 69);
		sitNGoCountries[indexToShow].setPosition(168.5f, 69);
		sitNGoCountries[indexToShow].setScale(1);
		
		countries = new PokerButton[11];
		for(int i = 0; i < countries.length;i++)
		{
			// The other carousel, named 1 to 11, laid out the same way. getTableAmount turns its
			// centre index into a buy-in.
			Sprite sprite = citiesAtlas.createSprite(""+(i+1));
			countries[i] = new PokerButton(sprite, null, "", false, true);
			countries[i].setPosition(168.5f, 69);
			countries[i].setScale(0.7f);
		}
		countries[predecessor].setPosition(21.5f, 69);
		countries[successor].setPosition(313.5f, 69);
		countries[indexToShow].setPosition(168.5f, 69);
		countries[indexToShow].setScale(1);
		
		// These eight buttons are in the same order as the cases in handleTournamentClick.
		tournaments = new PokerButton[8];
		Sprite sprite = menuAtlas.createSprite("play now");
		tournaments[0] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("holdem");
		tournaments[1] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("allinshooticon");
		tournaments[2] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("billionaire");
		tournaments[3] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("vip");
		tournaments[4] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("play with friends");
		tournaments[5] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("bounce");
		tournaments[6] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("sitngo");
		tournaments[7] = new PokerButton(sprite, null, "", false, true);
		
		
			// Lay the tournament buttons out, starting from the selected one, centred on their slot positions
			for (int i = tournamentIndex; i < tournamentIndex + tournaments.length; i++)
			{
				// The slot number is i - tournamentIndex and the button is i modulo 8. With
				// tournamentIndex 0, button 0 takes slot 0 at (400,180) with scale 0.9 and button
				// 4 takes slot 4 at (400,365) with scale 0.375. Subtracting half the width and
				// height centres each sprite on its slot.
				tournaments[i % tournaments.length].setScale(scaleFactor[i - tournamentIndex]);
				tournaments[i % tournaments.length].setScaleFactor(scaleFactor[i - tournamentIndex]);
				tournaments[i % tournaments.length].setPosition(positions[i - tournamentIndex].x - tournaments[i % tournaments.length].nonFocusSprite.getWidth() / 2.0f, positions[i - tournamentIndex].y - tournaments[i % tournaments.length].getHeight() / 2.0f);
			}		
			
		//===========================================LEval Bar Black=============================\\	
		levelBarBlack= menuAtlas.createSprite("fill bace");
		levelBarBlack.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		levelBarBlack.setPosition(75, 430);
		//===========================================Level Bar Green=============================\\
		levelBarGreen= menuAtlas.createSprite("green base");
		levelBarGreen.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		levelBarGreen.setPosition(levelBarBlack.getX(), levelBarBlack.getY());
		logoutFont=setFont(28,Color.WHITE);
		levelFont=setFont(12,Color.WHITE);
		//===========================================Avatar Pic Frame=============================\\
		picFrame=menuAtlas.createSprite("profile pic frame");
		picFrame.setPosition(0,480-picFrame.getHeight());
		
		headingFont=setFont(30,Color.WHITE);
		//=================================FBImage=======================================\\
		if (online) {
			// Online, the avatar is the stored fbImage; if that is null, the boy4 fallback below
			// applies.
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();

			avatarPic = CasinoStore.storeInstance.fbImage;
		} else {
			String avatarName;
			// Avatar sets 1 to 12 give a name, and the selected index is appended: set 2 with
			// index 3 asks for "girl3". Any other set number gives a name starting with "null".
			switch (PokerNewDataStore.getInstance().getAvatarSetNo(online)) {
			case 1:
				avatarName = "boy";
				break;
			case 2:
				avatarName = "girl";
				break;
			case 3:
				avatarName = "bunny";
				break;
			case 4:
				avatarName = "cartoon";
				break;
			case 5:
				avatarName = "clown";
				break;
			case 6:
				avatarName = "cowboy";
				break;
			case 7:
				avatarName = "ghost";
				break;
			case 8:
				avatarName = "god";
				break;
			case 9:
				avatarName = "manga";
				break;
			case 10:
				avatarName = "pirate";
				break;
			case 11:
				avatarName = "old";
				break;
			case 12:
				avatarName = "vampire";
				break;
			default:
				avatarName = null;
				break;
			}
			avatarPic = menuAtlas.createSprite(avatarName
					+ PokerNewDataStore.getInstance().getSelectedAvatarIndex(
							online));
		}
		// TextureAtlas.createSprite returns null for a missing region, so any unknown name ends up
		// as the boy4 sprite.
		if(avatarPic==null)
			 avatarPic = menuAtlas.createSprite("boy4");
		// Fills the picture frame in the top left corner.
		avatarPic.setBounds(picFrame.getX(), picFrame.getY(),picFrame.getWidth(),picFrame.getHeight());
		
		//========================================Bubbles======================================\\
		Sprite bubble1 = atlas2.createSprite("anime");
		Sprite bubble2 = atlas2.createSprite("anime");

		for (int i = 0; i < bubbles.length; i++) {
			bubbles[i] = new Bubbles(bubble1, bubble2);
		}
		//===================================================Button Font\\
		buttonFont=setFont(20,Color.WHITE);
		balanceFont=setFont(25,Color.WHITE);
		
		//==============================Buttons===========================\\
		//==============================Shop Button=========================\\
		sprite		=	menuAtlas.createSprite("shop");
		shop		=	new PokerButton(sprite, null, "shop", false, true);
		// Shop icon centred on x 400 and on y 30 near the bottom edge. The labels beside the
		// bottom icons all use baseline 27.5.
		shop.setPosition(400-shop.nonFocusSprite.getWidth()/2,30-shop.getHeight()/2);
		//===================Shop Button Text=========*********
		shopText	=	new TextButton(buttonFont,"Shop", "shop");
		shopText.setPosition(shop.nonFocusSprite.getX()+shop.nonFocusSprite.getWidth()+5,27.5f);
		backButton = new PokerButton(menuAtlas.createSprite("back"), null, "", false, true);
		backButton.setPosition(15, 30 - shop.getHeight() / 2.0f);
		
		//===================BackText=========************
		backText = new TextButton(buttonFont,"Back", "shop");
		// The offset uses the shop icon's width, not the back icon's.
		backText.setPosition(backButton.nonFocusSprite.getX() + shop.nonFocusSprite.getWidth() + 5, 27.5f);
		//Free Chips Button
		sprite		=	menuAtlas.createSprite("freechipmulti");
		freeChipsButton		=	new PokerButton(sprite, null, "free chips", false, true);
		// Places the free chips icon with its right edge at x 695.
		freeChipsButton.setPosition(695 - freeChipsButton.nonFocusSprite.getWidth(),30-freeChipsButton.getHeight()/2);
		
		Sprite lbSprite= menuAtlas.createSprite("leaderboard");
		Sprite lbSprite2= menuAtlas.createSprite("leaderboard focus");
		//=================================================Leaderboard
		leaderBoard = new PokerButton(lbSprite, lbSprite2, "", false, false);
		leaderBoard.setPosition(0,480-leaderBoard.getHeight());
		
		lowerHeader=menuAtlas.createSprite("lower header");
		
		//Free Chips Text
		freeChipsText = new TextButton(buttonFont,"Free Chips","free chips");
		freeChipsText.setPosition(freeChipsButton.nonFocusSprite.getX()+freeChipsButton.nonFocusSprite.getWidth()+5,27.5f);
		
		TextureAtlas miniCards = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/alldecks.atlas");
		Sprite smallCards = miniCards.createSprite("deckmultitable");
		smallCards.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Splits the sheet into a grid of 4 rows by 13 columns, one card per cell; a sheet 1300
		// pixels wide gives cards 100 pixels wide. The hand history reads its small cards from
		// this grid.
		smallCardsRegion = smallCards.split(((int)smallCards.getWidth() / 13), ((int)smallCards.getHeight() / 4));
		
		tableOpen = menuAtlas.createSprite("table tab focus");
		
		tableBar = menuAtlas.createSprite("tablebar");
		tableBarBack = menuAtlas.createSprite("tablebarbg");
		
		supernovaText = menuAtlas.createSprite("supernovatext");
		// Table banners are centred on (400,230). The VIP and billionaire banners take the
		// supernova banner's height for their y.
		supernovaText.setPosition(400 - supernovaText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
		
		vipText = menuAtlas.createSprite("viptext");
		vipText.setPosition(400 - vipText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
		
		billionText = menuAtlas.createSprite("billiontext");
		billionText.setPosition(400 - billionText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
	}
		
	

	/**
	 * Builds a BitmapFont from MyriadPro-Regular.otf at the given pixel size, containing only the
	 * listed characters, so text using any other character has no glyph for it. The generator is
	 * disposed once the font exists. The caller owns the returned font, and dispose releases it.
	 */
	private static BitmapFont setFont(int size, Color color) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				new AndroidFileHandle(Gdx.files.assets,
						"MyriadPro-Regular.otf", Files.FileType.Internal));
		BitmapFont font = generator.generateFont(size,
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
		generator.dispose();
		TextureRegion font1 = font.regions[0];
		// Linear filtering keeps the glyphs smooth when the camera scales the 800 by 480 view.
		font1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.setColor(color);
		return font;
	}

    /**
     * Called every frame. It first draws the lobby or the table with everything on it, then each
     * open popup, and then moves play on: turn timeout, bot or user turn, round checks, random bot
     * tips, gifts and smileys, results, tweens, clicks, online setup and deferred flags. Because
     * drawing comes before these changes, each change shows on the next frame.
     */
    final void render( float delta ) {

        // Keeps the lobby music stopped while this screen runs.
        PokerSound.getInstance().stopCasino();

        // The bounce-table rebuild is delayed: the timer starts here, and the rebuild itself runs
        // near the end of render once redirectTimer is over.
        if( redirect ) {

            if( !redirectTimer.isStarted )
                redirectTimer.start();
        }

        batch.begin();
        // Online, while the controller holds the server for another request and no table is open,
        // only a connecting screen is drawn.
        if( online && controller.serverBusy && !tableSelected ) {

            bg.draw( batch );
            // The width is measured on the text without the dots, so the dots stick out slightly
            // to the right of centre.
            headingFont.draw( batch, Language.getString( "connecting . . ." ),
                    400.0f - headingFont.getBounds( Language.getString( "connecting"
            ) ).width / 2, 250.0f );

            drawBubbles();
        } else {

            if( !tableSelected ) {

                bg.draw( batch );
                header.draw( batch );
                infoButton.getSprite().draw( batch );
                lowerHeader.draw( batch );
                drawBubbles();
                balanceButton.getSprite().draw( batch );
                chip.draw( batch );

                // The balance is shown in short form (2500000 as 2.5M) and centred on 65% of the
                // balance button's width.
                if( online )
                    balanceFont.draw( batch, "" + getInKorMorB( PokerNewDataStore
                            .getInstance().onlineBalance ), balanceButton.getX() + balanceButton
                            .getWidth() * 0.65f - balanceFont.getBounds( "" + getInKorMorB( PokerNewDataStore
                            .getInstance().onlineBalance ) ).width / 2, 470.0f );
                else
                    balanceFont.draw( batch, "" + getInKorMorB( PokerNewDataStore.getInstance()
                            .getOfflineAmount() ),
                            balanceButton.getX() + balanceButton.getWidth()
                                    * 0.65f - balanceFont.getBounds( "" + getInKorMorB( PokerNewDataStore
                            .getInstance().getOfflineAmount() ) ).width / 2, 470.0f );
                shop.getSprite().draw( batch );
                // Button labels fade together with their icons.
                shopText.setAlpha( shop.getAlpha() );
                shopText.draw( batch );
                backButton.getSprite().draw( batch );
                backText.draw( batch );
                freeChipsButton.getSprite().draw( batch );
                freeChipsText.setAlpha( freeChipsButton.getAlpha() );
                freeChipsText.draw( batch );

                // Once a mode has been chosen, the city carousel replaces the tournament wheel.
                if( showCountries )
                    showCountries();
                else
                    drawTournaments();
            }

            if( tableSelected ) {

                // Table screen. Only setGame sets view, so tableSelected must never be true
                // without it.
                view.bgSprite.draw( batch );
                view.handHistory.getSprite().draw( batch );

                if( tournamentType == Tournament.VIP )
                    vipText.draw( batch );
                else if( tournamentType == Tournament.BILLIONAIRE_CLUB )
                    billionText.draw( batch );
                else {
                    // These two buy-ins show the supernova banner on top of the mode graphics.
                    if( tableAmount == 25000000000L || tableAmount == 175000000000L )
                        supernovaText.draw( batch );
                    view.drawTournament( batch, tournamentType );
                }

                header.draw( batch );
                infoButton.getSprite().draw( batch );

                if( online )
                    leaderBoard.getSprite().draw( batch );
                view.exitButton.draw( batch );

                if( gameStarted ) {

                    // During a hand the dealer uses pose 0. Between hands the deck card sits at
                    // (380,285) at half size, and pose 2 shows while dealerTimer runs; after that,
                    // pose 1 shows and the timer is reset.
                    view.dealer[0].draw( batch );
                } else {

                    view.dealerCard.setPosition( 380.0f, 285.0f );
                    view.dealerCard.setScale( 0.5f );
                    view.dealerCard.draw( batch );
                    if( dealerTimer.isTimerStarted() && !dealerTimer.isTimeOver() )
                        view.dealer[2].draw( batch );
                    else {
                        view.dealer[1].draw( batch );
                        dealerTimer.reset();
                    }
                }

                if( winnerAnnounced && !dontShowCards && !( online && connectionError ) )
                    view.drawWinnerBackgroundEffect( players, batch );

                // The twenty floats are the four corners of one sprite quad, five values each,
                // drawn straight from the tip button's sprite.
                if( gameStarted && !gameOver )
                    batch.draw( view.tipButton.getSprite().texture, view.tipButton
                            .getSprite().getVertices(), 0, 20 );

                // The clock is drawn only for a player who can still act, at that player's seat.
                if( turnTimer.isTimerStarted() && gameStarted && !players.get( playerTurn ).folded
                        && !players.get( playerTurn ).allIn && !( online && connectionError ) )
                    view.drawTimer( batch, turnTimer.getTimelimit(), turnTimer
                            .getTimeInMillis(), players.get( playerTurn ).seatNo );

                drawPlayerAndTheirCards();

                // No dealer button in all-in shootout, and none when dealerIndex no longer points
                // into players after a removal.
                if( tournamentType != Tournament.ALLIN_SHOOTOUT && dealerIndex != -1
                        && dealerIndex < players.size() )
                    view.drawDealer( batch, players.get( dealerIndex ).seatNo );

                if( dontShowCards )
                    view.drawClosedCards( batch, players );

                if( online && connectionError ) {

                    // Arms the turn bell so it rings when the connection returns and the user's
                    // turn is shown again.
                    toVibrate = true;
                } else {

                    Player player = getPlayer();
                    if( tournamentType == Tournament.JUMP && player != null && player.folded )
                        view.bounce.draw( batch );

                    // The user's controls show only while a hand runs, betting is still open and
                    // the user is seated, not folded and not all in.
                    if( gameStarted && !tearDown && player != null && !player.folded && !player.allIn ) {

                        if( players.get( playerTurn ).seatNo != 3 ) {

                            // Another player is acting, so the pre-select buttons show, and
                            // toVibrate is armed so the bell rings once when the turn reaches seat
                            // 3.
                            view.drawPreControls( batch, this );
                            toVibrate = true;
                        } else {

                            // Sets the smallest raise to the amount still owed and moves the
                            // slider to match, with 375 pixels standing for the whole stack.
                            // Example: toBet 400, onBet 100 and cashInHand 1500 give raiseAmount
                            // 300 and raiseX = raiseBar y + 45 + 300*375/1500 = y + 120.
                            if( players.get( playerTurn ).onBet < toBet
                                    && raiseAmount < ( toBet - players.get( playerTurn ).onBet ) ) {

                                raiseAmount = toBet - players.get( playerTurn ).onBet;
                                raiseX = view.raiseBar.getY() + 45.0f + ( ( toBet - players.get( playerTurn ).onBet ) * 375L / players
                                        .get( playerTurn ).cashInHand );
                            }

                            // Plays the bell (if sound is on) and vibrates once per user turn;
                            // other branches arm toVibrate again.
                            if( toVibrate ) {

                                PokerSound sound = PokerSound.getInstance();
                                if( PokerNewDataStore.getInstance().preference.getBoolean( "sound", true ) )
                                    sound.turnBellSound.play();
                                game.vibrate();
                                toVibrate = false;
                            }

                            // All-in shootout offers only fold and all in.
                            if( tournamentType != Tournament.ALLIN_SHOOTOUT )

                                view.drawControls( batch, players.get( playerTurn ).onBet, players.get( playerTurn ).cashInHand, toBet, raiseX, raiseAmount );
                            else {

                                view.foldButton.draw( batch );
                                view.allinButton.draw( batch );
                            }
                        }
                    } else
                        toVibrate = true;
                }

                if( online && connectionError )
                    toVibrate = true;
                else {

                    Player player = getPlayer();
                    if( gameStarted && !tearDown && player != null ) {

                        // Hand strength shows once the user's cards are dealt or open. A user who
                        // rejoined mid-hand sees a wait message instead.
                        if( player.open || player.cardGot == 2 ) {

                            if( !player.justJoined )
                                view.drawHandStrength( batch, cardsOnDeck,
                                    player.card1Suit, player.card2Suit, player.card1Value, player.card2Value,
                                    player.getHand( cardsOnDeck ), this );
                            else
                                view.drawWaitForNextHand( batch );
                        }
                    } else
                        toVibrate = true;
                }

                // The pot, the moving deal card and the board are drawn after the seats so they
                // appear on top of them.
                drawTotalBetAmount();

                if( !( online && connectionError ) ) {

                    if( distributeAnimation )
                        view.closedCard.draw( batch );
                }

                drawCardsOnDeck();

                if( !( online && connectionError ) && winnerAnnounced && !dontShowCards ) {

                    // Online, once the winner is shown, the user gets the four quick-chat buttons.
                    view.drawWinner( players, batch, this );
                    if( online )
                        drawChatButtons();
                }

                drawThroughingAnimation();

                drawTipAnimation();

                drawWinAnimation();

                drawChat();

                // Only the oldest dealer message is drawn. Chat.draw returns true once its time is
                // up, and the message is then dropped.
                if( dealerChat.size() > 0 ) {

                    if( dealerChat.get( 0 ).draw( batch, view.chatBubble, view.arrow, view.chatFont,
                            view ) )
                        dealerChat.remove( 0 );
                }

                if( !( online && connectionError ) && msg != null ) {

                    // Bot toasts only; every takeAction that sets msg restarts toastTimer.
                    view.drawMoveOfThePlayer( toastTurn, batch, msg );
                    if( toastTimer.isTimeOver() )
                        msg = null;
                }

                if( !( online && connectionError ) ) {

                    // The join-back button appears on cash-table modes after the user has busted,
                    // as long as a hand is running and at least two players remain.
                    if( gameOver && tournamentType != Tournament.BILLIONAIRE_CLUB
                            && tournamentType != Tournament.Sit_N_GO
                            && tournamentType != Tournament.SHOOTOUT
                            && tournamentType != Tournament.ALLIN_SHOOTOUT
                            && players.size() > 1 && gameStarted ) {

                        view.drawJoinButton( batch );
                    }
                }

                if( showBlindNotification ) {

                    // The banner slides in from the left while blindNotiTimer runs and slides out
                    // once it is over. When it is fully off screen, the timer is reset and the
                    // banner is hidden.
                    if( !blindNotiTimer.isTimerStarted() )
                        blindNotiTimer.start();
                    else if( blindNotiTimer.isTimeOver() ) {

                        // slide the notification out, then hide it once fully off screen
                        if( view.blindNoti.getX() == 0.0f )
                            Timeline.createParallel().push( Tween.to( view.blindNoti, 1, 0.25f )
                                    .target( -view.blindNoti.getWidth(), view.blindNoti.getY() ) )
                                    .start( tweenManager );
                        // Both checks compare exact x values, which the tweens reach at their end.
                        if( view.blindNoti.getX() == -view.blindNoti.getWidth() ) {
                            blindNotiTimer.reset();
                            showBlindNotification = false;
                        }
                    }

                    if( showBlindNotification ) {

                        // Slides back in only from the fully hidden position, so the tween starts
                        // just once.
                        if( !blindNotiTimer.isTimeOver() )
                            if( view.blindNoti.getX() == -view.blindNoti.getWidth() )
                                Timeline.createParallel().push( Tween.to( view.blindNoti, 1, 0.25f )
                                        .target( 0.0f, view.blindNoti.getY() ) ).start( tweenManager );

                        // Small and big blind are taken from shootoutBet: 2800 gives 1400 and
                        // 2800.
                        String blinds = PokerView.inComas( shootoutBet / 2L ) + "/" + PokerView.inComas( shootoutBet );
                        view.blindNoti.draw( batch );
                        view.popupFonts.draw( batch, Language.getString( "BLINDS ARE NOW" ),
                                view.blindNoti.getX() + view.blindNoti.getWidth() * 0.55f
                                - view.popupFonts.getBounds( "BLINDS ARE NOW" ).width / 2,
                                view.blindNoti.getY() + view.blindNoti.getHeight() / 2 + 2.5f
                                + view.popupFonts.getBounds( "BLINDS ARE NOW" ).height );
                        view.popupFonts.draw( batch, blinds,
                                view.blindNoti.getX() + view.blindNoti.getWidth() * 0.55f
                                - view.popupFonts.getBounds( blinds ).width / 2,
                                view.blindNoti.getY() + view.blindNoti.getHeight() / 2 - 2.5f );
                    }
                }

                // A single gift in flight, drawn from row giftIndex.
                if( sendGiftAnimation )
                    view.gifts[giftIndex][0].draw( batch );

                if( sendGiftsToAll )
                    view.drawGiftsToAllAnimation( giftIndex, batch, giftCount );

                drawSmileyAnimation();

                if( hsmNoti ) {

                    // The notice timer starts only once the bar has reached its place, two bar
                    // heights below the top, and the notice hides when that timer is over.
                    if( view.hsmNotiBar.getY() == 480.0f - view.hsmNotiBar.getHeight() * 2 ) {

                        if( !hsmNotiTimer.isTimerStarted() )
                            hsmNotiTimer.start();
                        else if( hsmNotiTimer.isTimeOver() ) {

                            hsmNotiTimer.reset();
                            hsmNoti = false;
                        }
                    }

                    view.hsmNotiBar.draw( batch );
                    buttonFont.draw( batch, Language.getString( "Hand   strength   meter   is   not   purchased" ),
                            400.0f - buttonFont.getBounds( Language.getString( "Hand   strength   meter   is   not   purchased" ) ).width / 2,
                            view.hsmNotiBar.getY() + view.hsmNotiBar.getHeight() / 2 + 10.0f );
                }
            }

            // Loading screens cover everything drawn before them in this batch.
            if( loading || redirect )
                drawLoadingScreen();

            // Online table before the buy-in is handled: bounce tables show the full loading
            // screen, others a dimmed table with a loading text.
            if( online && !gameSet && tableSelected ) {

                if( tournamentType == Tournament.JUMP )
                    drawLoadingScreen();
                else {

                    alpha.draw( batch );
                    headingFont.draw( batch, Language.getString( "Loading . . ." ),
                            400.0f - headingFont.getBounds( Language.getString( "Loading"
                    ) ).width / 2, 250.0f );
                }
            }
        }
        // The batch ends here because several popups below call their own render, which begins and
        // ends drawing itself.
        batch.end();

        // Help overlay, drawn over the table but under every popup.
        if( !( online && connectionError ) && showInfo ) {

            batch.begin();
            help.draw( batch );
            batch.end();
        }

        if( handHistory != null && handHistory.show )
            handHistory.render( batch );

        if( allinShootoutLose != null ) {

            // Popup handled inline: draw it, then act on at most one button per frame, in the
            // order play, exit, close.
            AllinShootLosePop lose = allinShootoutLose;
            batch.begin();
            lose.bg.draw( batch );
            lose.closeButton.getSprite().draw( batch );
            lose.playButton.draw( batch );
            lose.exitButton.draw( batch );
            batch.end();

            if( lose.playButton.getAction() != null )
                lose.game.startAnotherAllInShootout();
            else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
            else if( lose.closeButton.getAction() != null )
                lose.cancel();
        }

        if( shootoutLose != null ) {

            ShootoutLose lose = shootoutLose;
            batch.begin();
            lose.bg.draw( batch );
            lose.playButton.draw( batch );
            lose.exitButton.draw( batch );
            batch.end();

            // Play again charges the buy-in before resetting the table; for the listed
            // second-round amounts the replay costs a seventh, so 140000 replays at 20000.
            // Offline, sufficientBalance(amount) takes the chips itself.
            if( lose.playButton.getAction() != null ) {

                PokerGame pokerGame = lose.game;
                long amount = pokerGame.tableAmount;
                // these table amounts are replayed at a seventh of their value
                if( pokerGame.tableAmount == 35000L || pokerGame.tableAmount == 140000L || pokerGame.tableAmount == 350000L
                        || pokerGame.tableAmount == 700000L || pokerGame.tableAmount == 3500000L || pokerGame.tableAmount == 7000000L
                        || pokerGame.tableAmount == 35000000L || pokerGame.tableAmount == 70000000L
                        || pokerGame.tableAmount == 350000000L || pokerGame.tableAmount == 700000000L )
                    amount = pokerGame.tableAmount / 7L;

                if( pokerGame.sufficientBalance( amount ) )
                    pokerGame.controller.resetGame( pokerGame, pokerGame.tournamentType, amount );
                else
                    pokerGame.showNoEnoughMoneyPopup( amount );
            } else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
        }

        if( billionLose != null ) {

            BillionLose lose = billionLose;
            batch.begin();
            lose.bg.draw( batch );
            lose.playButton.draw( batch );
            lose.exitButton.draw( batch );
            batch.end();

            if( lose.playButton.getAction() != null ) {

                PokerGame pokerGame = lose.game;
                // A billionaire club replay always costs the first-round buy-in of 1000000000.
                if( pokerGame.sufficientBalance( 1000000000L ) )
                    pokerGame.controller.resetGame( pokerGame, pokerGame.tournamentType, 1000000000L );
                else
                    pokerGame.showNoEnoughMoneyPopup( 1000000000L );
            } else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
        }

        if( leaderBoardPop != null )
            leaderBoardPop.render( delta, batch );

        if( giftPop != null )
            giftPop.render( delta, batch );

        if( smileyPop != null )
            smileyPop.render( delta, batch );

        if( flagPop != null )
            flagPop.render( delta, batch );

        if( shootoutWin != null ) {

            // Play reopens the first shootout round at a seventh of this table's buy-in, unless a
            // shootout popup is already open, and then closes this popup.
            ShootoutWinPop win = shootoutWin;
            batch.begin();
            win.bg.draw( batch );
            win.font.draw( batch, win.winAmount,
                    400.0f - win.font.getBounds( win.winAmount ).width / 2, 240.0f );
            System.out.println( "ShootoutWinPop.render()" + win.winAmount );
            win.playButton.draw( batch );
            win.exitButton.draw( batch );
            batch.end();

            if( win.playButton.getAction() != null ) {

                PokerGame pokerGame = win.game;
                if( pokerGame.shootoutPop == null )
                    pokerGame.shootoutPop = new ShootoutPop( new PokerGameClosure58( pokerGame ), pokerGame.tableAmount / 7L,
                            pokerGame, pokerGame.game, false, true );
                win.cancel();
            } else if( win.exitButton.getAction() != null ) {

                win.game.exitGame();
                win.cancel();
            }
        }

        if( billionWin != null )
            billionWin.render( batch );

        if( allinShootoutWin != null )
            allinShootoutWin.render( batch );

        if( allinShootPop != null )
            allinShootPop.render( batch );

        if( shootoutPop != null )
            shootoutPop.render( batch );

        if( billionPop != null )
            billionPop.render( batch );

        if( vipPop != null )
            vipPop.render( batch );

        if( notEnoughChips != null )
            notEnoughChips.render( batch );

        if( noChips != null ) {

            NoBalance noBalance = noChips;
            batch.begin();
            noBalance.popup.draw( batch );

            // The content appears only once the opening animation has brought the popup to full
            // scale 1.
            if( noBalance.popup.getScaleX() == 1.0f ) {

                noBalance.freeChips.draw( batch );
                noBalance.buyChips.draw( batch );

                if( noBalance.forChips ) {

                    // Same short form as getInKorMorB: a requirement of 1500000 reads 1.5M,
                    // 2000000 reads 2M, and 999 stays 999.
                    long required = noBalance.required;
                    noBalance.tempStr = "";
                    if( noBalance.format == null )
                        noBalance.format = new DecimalFormat( "#.#" );

                    // shorten the amount to T / B / M / K
                    if( required >= 1000000000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E12f ) + "T";
                    else if( required >= 1000000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E09f ) + "B";
                    else if( required >= 1000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E06f ) + "M";
                    else if( required >= 1000L )
                        noBalance.tempStr = noBalance.format.format( required / 1000.0f ) + "K";
                    else
                        noBalance.tempStr = String.valueOf( required );

                    noBalance.textFont.drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584( batch,
                            Language.getString( "You Require " ) + noBalance.tempStr + " chips " + noBalance.str,
                            400.0f - noBalance.popup.getWidth() * 0.4f, 290.0f, 0.8f * noBalance.popup.getWidth() );
                    noBalance.watchVideo.draw( batch );
                    noBalance.inviteFriends.draw( batch );
                    noBalance.headingFont.draw( batch, Language.getString( "NOT ENOUGH CHIPS" ),
                            400.0f - noBalance.headingFont.getBounds( Language.getString( "NOT ENOUGH CHIPS" ) ).width / 2,
                            noBalance.popup.getY() + noBalance.popup.getHeight() * 0.9f );
                } else {

                    noBalance.textFont.drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584( batch,
                            Language.getString( "You Require " ) + noBalance.required
                            + Language.getString( " cash to buy a spin." ),
                            400.0f - noBalance.popup.getWidth() * 0.4f, 290.0f, 0.8f * noBalance.popup.getWidth() );
                    noBalance.headingFont.draw( batch, Language.getString( "NOT ENOUGH CASH" ),
                            400.0f - noBalance.headingFont.getBounds( Language.getString( "NOT ENOUGH CASH" ) ).width / 2,
                            noBalance.popup.getY() + noBalance.popup.getHeight() * 0.9f );
                    noBalance.buyCash.draw( batch );
                }
            }
            batch.end();

            // Each button opens the matching screen and then closes this popup; only the first
            // button with an action is handled.
            if( noBalance.freeChips.getAction() != null ) {

                noBalance.pokerGame.drawFreeChips();
                noBalance.cancel();
            } else if( noBalance.buyChips.getAction() != null ) {

                noBalance.pokerGame.drawBuyChips();
                noBalance.cancel();
            } else if( noBalance.buyCash.getAction() != null ) {

                noBalance.pokerGame.drawCash();
                noBalance.cancel();
            } else if( noBalance.watchVideo.getAction() != null ) {

                noBalance.pokerGame.showWatchVideo();
                noBalance.cancel();
            } else if( noBalance.inviteFriends.getAction() != null ) {

                noBalance.pokerGame.showInviteFriend();
                noBalance.cancel();
            }
        }

        if( invitePop != null )
            invitePop.render( batch );

        if( inviteRewardPop != null )
            inviteRewardPop.render( batch );

        if( networkErrorPop != null )
            networkErrorPop.render( batch );

        if( videoRewardPop != null )
            videoRewardPop.render( batch );

        if( videoPop != null )
            videoPop.render( batch );

        if( videoError != null )
            videoError.render( batch );

        if( optionPopup != null )
            optionPopup.render( batch );

        if( exitPopup != null )
            exitPopup.render( batch );

        if( playOptions != null )
            playOptions.render( batch );

        if( buyChips != null )
            buyChips.render( batch );

        if( freeChips != null )
            freeChips.render( delta, batch );

        if( gameOverPopup != null )
            gameOverPopup.render( batch );

        if( profilePop != null ) {

            ProfilePopup profile = profilePop;
            batch.begin();
            profile.bg.draw( batch );

            // The contents are drawn once the sliding panel has reached x 0.
            if( profile.bg.getX() == 0.0f ) {

                // Copies the avatar once, so resizing the copy to 114 by 114 leaves the seat
                // avatar unchanged.
                if( profile.profilePic == null )
                    profile.profilePic = new Sprite( profile.player.avtar );
                profile.profilePic.setBounds( profile.picFrame.getX() + profile.picFrame.getWidth() / 2 - 57.0f,
                        profile.picFrame.getY() + profile.picFrame.getHeight() / 2 - 57.0f, 114.0f, 114.0f );
                profile.profilePic.draw( batch );
                profile.picFrame.draw( batch );
                profile.chipBox.draw( batch );

                // long names are cut to the first word, at most 10 characters
                if( profile.name == null ) {

                    // Example: "Bartholomew Q" is cut at the space to "Bartholomew" and then to
                    // ten characters, "Bartholome". A null name shows as "Player".
                    if( profile.player.name != null ) {

                        profile.name = profile.player.name;
                        if( profile.name.length() > 10 ) {

                            if( profile.name.contains( " " ) )
                                profile.name = profile.name.substring( 0, profile.name.indexOf( " " ) );
                            if( profile.name.length() > 10 )
                                profile.name = profile.name.substring( 0, 10 );
                        }
                    } else
                        profile.name = "Player";
                }

                if( profile.name != null )
                    profile.nameFont.draw( batch, profile.name,
                            profile.bg.getWidth() / 2 - profile.nameFont.getBounds( profile.name ).width / 2, 275.0f );

                // profileLevel counts from 0, so level 0 shows as LEVEL 1.
                String level = Language.getString( "LEVEL " ) + ( profile.player.profileLevel + 1 );
                profile.levelFont.draw( batch, level,
                        profile.bg.getWidth() / 2 - profile.levelFont.getBounds( level ).width / 2, 250.0f );
                profile.amountFont.draw( batch, "" + profile.player.cashBalance,
                        profile.chipBox.getX() + profile.chipBox.getWidth() * 0.6f
                        - profile.amountFont.getBounds( "" + profile.player.cashBalance ).width / 2,
                        profile.chipBox.getY() + profile.chipBox.getHeight() / 2
                        + profile.amountFont.getBounds( "" + profile.player.cashBalance ).height / 2 );
                profile.profileStick.draw( batch );
                profile.statFont.draw( batch, Language.getString( "Rank" ), 15.0f, 150.0f );
                profile.statFont.draw( batch, Language.getString( "Game Won" ), 15.0f, 100.0f );
                profile.statFont.draw( batch, Language.getString( "Win %" ), 15.0f, 50.0f );
                profile.statFont.draw( batch, ":", 125.0f, 150.0f );
                profile.statFont.draw( batch, ":", 125.0f, 100.0f );
                profile.statFont.draw( batch, ":", 125.0f, 50.0f );
                profile.statFont.draw( batch, profile.player.profileRank,
                        190.0f - profile.statFont.getBounds( profile.player.profileRank ).width / 2, 150.0f );
                profile.statFont.draw( batch, "" + profile.player.gamesWon,
                        190.0f - profile.statFont.getBounds( "" + profile.player.gamesWon ).width / 2, 100.0f );

                // Formatted once and kept; 56.789 shows as 56.79%.
                if( profile.winPercentage == null )
                    profile.winPercentage = new DecimalFormat( "##.##" )
                            .format( profile.player.profileWinPercentage );
                profile.statFont.draw( batch, profile.winPercentage + "%",
                        190.0f - profile.statFont.getBounds( profile.winPercentage + "%" ).width / 2, 50.0f );
            }
            batch.end();
        }

        if( connectionErrorPop != null )
            connectionErrorPop.render( batch );

        // When the turn clock runs out, the player to act folds: playerInput becomes 1, the raise
        // slider closes, and takeAction runs at once. For a bot, takeAction may still wait for
        // botInputTimer, and the input then stays set for a later frame.
        if( turnTimer.isTimeOver() ) {

            turnTimer.reset();
            turnTimer.start();
            playerInput = 1;
            view.raiseClicked = false;
            takeAction();
        }

        // One step of the hand per frame, for whoever's turn it is.
        if( gameStarted ) {

            if( players.get( playerTurn ).seatNo != 3 ) {

                // A bot with no decision yet asks Player.getInput. takeAction applies the input on
                // a later frame, once botInputTimer has run.
                if( playerInput == -1 ) {

                    if( !players.get( playerTurn ).folded && !players.get( playerTurn ).allIn
                            && !tearDown ) {

                        playerInput = players.get( playerTurn ).getInput( cardsOnDeck, toBet );

                        // in all-in shootout a bot either folds or goes all in
                        if( tournamentType == Tournament.ALLIN_SHOOTOUT ) {

                            // A call (3) becomes all in or fold at even odds, both raises (4 and
                            // 5) become all in, and fold and all in pass through unchanged.
                            switch( playerInput ) {

                                case 3:

                                    if( MathUtils.random.nextBoolean() )
                                        playerInput = 2;
                                    else
                                        playerInput = 1;

                                    break;

                                case 4:
                                    playerInput = 2;
                                    break;

                                case 5:
                                    playerInput = 2;
                                    break;

                                default:
                                    break;
                            }
                        }
                        botInputTimer.start();
                    } else {

                        // A folded or all-in bot is skipped, and the round check decides whether
                        // the board moves on.
                        if( !tearDown )
                            playerTurn = ( playerTurn + 1 ) % players.size();
                        checkRound();
                    }
                } else
                    takeAction();
            } else {

                // On the user's turn, play waits for a click, unless the user is folded or all in;
                // in that case the turn passes on.
                if( players.get( playerTurn ).folded || players.get( playerTurn ).allIn ) {

                    playerTurn = ( playerTurn + 1 ) % players.size();
                    // Popups close if the turn lands straight on the user.
                    if( players.get( playerTurn ).seatNo == 3 )
                        closeAllPops();
                    checkRound();
                }
            }
            // Checked every frame, so a win by fold or a stand-off with everyone all in is caught
            // even between turns.
            checkGameStatus();
            // Once betting is over, one board step is dealt per frame until checkResult runs.
            if( tearDown )
                checkRound();
        }

        if( gameStarted && players.size() != 0 ) {

            if( !tipTimer.isTimerStarted() )
                tipTimer.start();

            if( !tipAnimation )
                if( tipTimer.isTimeOver() ) {

                    // A random seat from 0 to 6 tips. The user's seat 3 and empty seats are
                    // skipped, and only an actual tip sets a new interval of 60 to 119.
                    int index = MathUtils.random.nextInt( 7 );

                    if( index != 3 ) {
                        if( getPlayer( index ) != null ) {
                            tipTheDealer( index );
                            tipTimer.changeTimeLimit( MathUtils.random.nextInt( 60 ) + 60 );
                        }
                    }
                    tipTimer.reset();
                }
        }

        sendGifts();

        sendSmileys();

        displayResult();

        tweenManager.update( delta );

        handleClicks();

        // Players come and go only on cash, holdem and VIP tables.
        if( tournamentType == Tournament.HOLDEM || tournamentType == Tournament.Normal || tournamentType == Tournament.VIP )
            managePlayers();

        // Online table setup. It waits while another game holds the server, then takes it with
        // serverBusy and serverGained, gives the bots online names, and charges the buy-in through
        // deductMoney once those names have arrived. deductMoney releases serverBusy.
        if( online && tableSelected && !gameSet ) {

            if( controller.isServerBusy() && !playerSet )
                return;

            controller.serverBusy = true;
            serverGained = true;
            if( !playerSet ) {

                // Any failure while picking players turns into the connection error state.
                try {
                    getOnlinePlayers();
                } catch( Exception e ) {

                    connectionError = true;
                }
            }

            if( playerSet && onlinePlayerRecieved && !moneyDeducted ) {

                deductMoney();
            }
        }

        // The connection error popup stays while connectionError is set and closes once it clears.
        if( connectionError )
            setConnectionError();
        else {

            if( connectionErrorPop != null )
                connectionErrorPop.cancel();
        }
        // Invites reported since the last frame are paid at once and the count is cleared.
        if( noOfInviteSent > 0 ) {

            giveInviteMoney( noOfInviteSent );
            noOfInviteSent = 0;
        }

        // Callbacks raise these flags, and each is handled here once. The flag is cleared first so
        // the action does not repeat.
        if( networkError ) {

            networkError = false;
            setNetworkError();
        }

        if( showVideoRewardPop ) {

            showVideoRewardPop = false;
            setVideoRewardPop();
        }

        if( startVideo ) {

            startVideo = false;
            startVideo();
        }

        // Bounce tables drop folded bots between frames at random.
        if( tournamentType == Tournament.JUMP )
            removeFoldedPlayers();

        if( chances.size() > 0 ) {

            // Plays the oldest queued sound first and stops while chips are still flying, so each
            // sound follows its own chip animation.
            for( int i = chances.size() - 1; i >= 0; i-- ) {

                if( !throughingAnimation ) {
                    chances.get( i ).playSound( this );
                    chances.remove( i );
                }
                else
                    break;
            }
        }

        // Each tick opens the first player whose cards are still closed. With three players, ticks
        // 1 to 3 open players 0, 1 and 2; tick 4 finds them all open, ends the reveal and pays the
        // winners.
        if( openCards && displayResult ) {

            // open one player's cards per timer tick, then pay the winner
            if( !cardOpenTimer.isTimerStarted() )
                cardOpenTimer.start();
            else if( cardOpenTimer.isTimeOver() ) {

                for( int i = 0; i < players.size(); i++ ) {

                    if( !players.get( i ).open ) {

                        players.get( i ).open = true;
                        break;
                    } else if( i == players.size() - 1 ) {

                        openCards = false;
                        dontShowCards = false;
                        giveWinnerTheChips();
                        if( enable )
                            PokerSound.getInstance().playWin();
                    }
                }
                cardOpenTimer.reset();
            }
        }

        if( addHoldemPlayer && newPlayer != null && !distributeAnimation ) {

            // Inserting before the dealer's seat shifts the dealer's index by one, so the dealer
            // stays the same player.
            if( newPlayer.seatNo < players.get( dealerIndex ).seatNo )
                dealerIndex++;
            if( indexToAdd >= players.size() )
                players.add( newPlayer );
            else
                players.add( indexToAdd, newPlayer );
            // The next arrival comes after 0 to 59 timer units; managePlayers later shortens
            // limits that are too long.
            playerAddTimer.changeTimeLimit( MathUtils.random.nextInt( 60 ) );
            addDealerChat( "Welcome " + newPlayer.name );
            newPlayer = null;
            addHoldemPlayer = false;
            PokerSound.getInstance().playJoinSound();
        }

        if( redirect )
            if( redirectTimer.isTimeOver() ) {

                redirect = false;
                redirect();
                redirectTimer.reset();
            }

        if( setLeaderBoardPlayerImages )
            setLeaderBoardPlayerImages();

        // The leaderboard request waits until no seat or leaderboard image is loading.
        if( getLeaderBoardDetails )
            if( neitherPlayerSettingImage() ) {

                getLeaderBoardDetails = false;
                getLeaderBoardDetails();
            }
    }

	/**
	 * Loads leaderboard pictures one at a time across frames: it starts the first missing image
	 * unless that one is already loading, then returns. Once every top and level entry has its
	 * image, the flag is cleared and both lists go to the listener, or to CasinoStore when no
	 * listener is set.
	 */
	private void setLeaderBoardPlayerImages() {
		for (int i = 0; i < topPlayers.size(); i++) {
			if (!topPlayers.get(i).imageSet) {
				if (!topPlayers.get(i).settingImage)
					topPlayers.get(i).setImage(game);
				return;
			}
		}

		for (int i = 0; i < levelPlayers.size(); i++) {
			if (!levelPlayers.get(i).imageSet) {
				if (!levelPlayers.get(i).settingImage)
					levelPlayers.get(i).setImage(game);
				return;
			}
		}
		setLeaderBoardPlayerImages = false;
		if (leaderboardListener != null)
			leaderboardListener.onComplete(topPlayers, levelPlayers);
		else {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.topPlayers = topPlayers;
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.levelPlayers = levelPlayers;

		}

	}

	private void removeFoldedPlayers() {
		// Two random draws: 1 in 5, or else an even chance, so about 60% of frames run the scan.
		if (MathUtils.random.nextInt(5) == 2 || MathUtils.random.nextBoolean())
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).seatNo == 3)
					continue;
				if (players.get(i).folded) {
					// Indexes pointing past the removed player move down by one so they still name
					// the same players. A removed dealer leaves -1, and a removed endIndex is
					// drawn again at random.
					players.remove(i);
					if (playerTurn > i)
						playerTurn--;
					if (i == dealerIndex)
						dealerIndex = -1;
					else if (dealerIndex > i)
						dealerIndex--;
					if (i == endIndex)
						endIndex = MathUtils.random.nextInt(players.size());
					else if (endIndex > i)
						endIndex--;
				}
			}
	}

	private void sendSmileys() {
		// The shield preference stops bots from sending smileys.
		if (PokerNewDataStore.getInstance().preference.sharedPrefs
				.getBoolean("shield", false))
			return;
		if (gameStarted && players.size() != 0) {
			{
				if (!smileySendTimer.isStarted)
					smileySendTimer.start();
				if (smileySendTimer.isTimeOver()) {
					// A random smiley (0 to 25) goes from a random bot seat (0 to 6) to a
					// different occupied seat. The next interval of 60000 to 119000 is set only
					// when the sender exists; the timer fields are cleared either way, so counting
					// starts again.
					int smileyIndex = MathUtils.random.nextInt(26);
					int fromSeat = MathUtils.random.nextInt(7);
					if (getPlayer(fromSeat) == null || fromSeat == 3) {

					} else {
						int seatno = MathUtils.random.nextInt(7);
						if (getPlayer(seatno) != null && seatno != fromSeat)
							sendSmiley(seatno, smileyIndex, fromSeat);
						smileySendTimer.timelimit = (60 + MathUtils.random
								.nextInt(60)) * 1000;

					}

					smileySendTimer.seconds = 0;
					smileySendTimer.initialtime = 0;
					smileySendTimer.isStarted = false;

				}
			}
		}
	}

	private void sendGifts() {
		// With the chat preference off, bots send no gifts.
		if (!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
				"chat", true))
			return;
		if (gameStarted && players.size() != 0) {
			{
				if (!giftTimer.isStarted)
					giftTimer.start();
				if (giftTimer.isTimeOver()) {
					int gIndex = MathUtils.random.nextInt(26);
					int fromSeat = MathUtils.random.nextInt(7);
					if (getPlayer(fromSeat) == null || fromSeat == 3) {

					} else {
						// After more than five single gifts, a bot sends its gift to everyone half
						// of the time.
						if (noOfGiftSent > 5 && MathUtils.random.nextBoolean()) {
							sendGiftToAll(gIndex, fromSeat);
							giftTimer.timelimit = (60 + MathUtils.random
									.nextInt(60)) * 1000;
						} else {
							// the number of hands played limits how many gifts are sent
							switch (noOfHands) {
							// The cases fall through, so each limit stacks with the ones below it.
							// After hand 1 a bot stops at exactly 1 gift or at 3 or more; after
							// hand 2 at 3 or more; after hand 3 at 5 or more. Hand 0 sends none,
							// and later hands have no limit.
							case 0:
								return;
							case 1:
								if (noOfGiftSent == 1)
									return;
							case 2:
								if (noOfGiftSent >= 3)
									return;
							case 3:
								if (noOfGiftSent >= 5)
									return;
							}

							// The count rises even when the chosen target seat is empty or is the
							// sender itself, in which case no gift and no new interval follow.
							noOfGiftSent++;
							int seatno = MathUtils.random.nextInt(7);
							if (getPlayer(seatno) != null && seatno != fromSeat) {
								sendGift(seatno, gIndex, fromSeat);
								giftTimer.timelimit = (60 + MathUtils.random
										.nextInt(60)) * 1000;

							}
						}

					}

					giftTimer.seconds = 0;
					giftTimer.initialtime = 0;
					giftTimer.isStarted = false;

				}
			}
		}
	}

	/**
	 * Full loading screen: the background is drawn from its raw vertices, the text is centred on a
	 * measurement without the dots, and the bubbles go on top.
	 */
	private void drawLoadingScreen() {
		batch.draw(bg.texture, bg.getVertices(), 0, 20);
		String loadingText = Language.getString("Loading . . .");
		CharSequence measuredText = Language.getString("Loading");
		headingFont.draw(batch, loadingText,
				400 - headingFont.getBounds(measuredText, 0, measuredText.length(),
						headingFont.cache.textBounds).width / 2, 250);
		for (int i = 0; i < bubbles.length; i++)
			bubbles[i].draw(batch);

	}

	private void setNetworkError() {
		// Created once. Its close callback clears the field so a later error can show it again.
		if (networkErrorPop == null)
			networkErrorPop = new NetworkError(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							networkErrorPop = null;

						}

					}, null, false, false, game);

	}

	/**
	 * Pays 1000 chips per invite and shows the reward popup, so 3 invites give 3000. Online, the
	 * server is told with code 4 and the local balance rises at once; offline, the stored balance
	 * is updated.
	 */
	private void giveInviteMoney(final int noOfInviteSent) {
		if (inviteRewardPop == null)
			inviteRewardPop = new InviteRewardPop(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							inviteRewardPop = null;

						}
					}, this, noOfInviteSent, tweenManager);
		if (online) {
			game.giveMoney(noOfInviteSent * 1000, new OnResponseListener() {
				
				@Override
				public void onResponse(String data) {
				}
			}, 4);
			PokerNewDataStore.getInstance().onlineBalance += (noOfInviteSent * 1000);
		} else {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			instance.preference.putLong(
					"offline",
					(PokerNewDataStore.getInstance().preference.sharedPrefs
							.getLong("offline", 50000)
							+ (noOfInviteSent * 1000)));
			// write the pending changes
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		}
	}

	/**
	 * Rebuilds a bounce table after each hand with 4 to 7 new seats, a random dealer, and blinds
	 * from 2% of the buy-in (1000 on a 50000 table), carrying over the user's stack. Online, bot
	 * identities are fetched before the next hand; offline, the hand starts at once.
	 */
	private void redirect() {
		loading = true;
		gameStarted = false;
		Player player = getPlayer();
		long cashInHand = 0;
		if (player != null)
			cashInHand = player.cashInHand;
		players.clear();
		int noOfPlayers = MathUtils.random.nextInt(4) + 4;
		dealerSeatNo = dealerIndex = MathUtils.random.nextInt(noOfPlayers);
		// Play starts three places after the dealer.
		endIndex = (dealerIndex + 3) % noOfPlayers;
		players = HttpStatus.setPlayersJumpStyle(players, tableAmount,
				dealerIndex, noOfPlayers, (long) (tableAmount * .02), online,
				numDrawn);
		view.setPlayerAvatars(players);
		// A user with no chips left is taken out of list position 3, which the code uses as the
		// user's slot.
		if (cashInHand == 0)
			players.remove(3);
		else {
			players.get(3).cashInHand = cashInHand;
			if (online
					&& PokerNewDataStore.getInstance().preference.sharedPrefs.getInt(
							"profile setting", 0) == 0) {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				if (CasinoStore.storeInstance.fbImage != null)
					if (getPlayer() != null) {
						float width = getPlayer().avtar.getWidth();
						float height = getPlayer().avtar.getHeight();
						getPlayer().avtar = new Sprite(
								CasinoStore.storeInstance.fbImage);
						getPlayer().avtar.setSize(width, height);
						getPlayer().avtar.setOrigin(width / 2, height / 2);
					}
			}
		}
		if (online)
			getPlayerFromServerForBounce();
		else {
			resetThings();
			resetGame();
			loading = false;
		}

	}

	/**
	 * Clears per-hand display state. Zeroing seconds and initialtime and clearing isStarted is how
	 * this class stops a Timer; the next start begins a fresh count.
	 */
	final void resetThings() {
		chances.clear();
		turnTimer.seconds = 0;
		turnTimer.initialtime = 0;
		turnTimer.isStarted = false;
		displayResult = false;
		winnerAnimationTimer.seconds = 0;
		winnerAnimationTimer.initialtime = 0;
		winnerAnimationTimer.isStarted = false;
		winnerAnnounced = false;
		chat.clear();
		givingWinningChips = false;

	}

	/**
	 * Gives bounce bots online identities. With more than 10 cached online players, distinct
	 * random ones are assigned at once; otherwise six are requested from the server and matched to
	 * the bots in list order.
	 */
	private void getPlayerFromServerForBounce() {

		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if (CasinoStore.storeInstance.onlinePlayers != null) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			if (CasinoStore.storeInstance.onlinePlayers.size() > 10) {
				OnlinePlayers player;
				Vector<OnlinePlayers> playersSet = new Vector<OnlinePlayers>();
				for (int i = 0; i < players.size(); i++) {
					if (players.get(i).seatNo == 3)
						continue;
					// Draws again until the entry is not yet used at this table.
					do {
						if (CasinoStore.storeInstance == null)
							CasinoStore.storeInstance = new CasinoStore();
						player = CasinoStore.storeInstance.onlinePlayers
								.get(MathUtils.random
										.nextInt(CasinoStore.storeInstance.onlinePlayers
												.size()));
					} while (playersSet.contains(player));
					players.get(i).onlineId = player.id;
					if (player.avatar != null)
						players.get(i).avtar = player.avatar;
					else
						players.get(i).avtar = view.atlas.createSprite("boy4");
					players.get(i).settingImage = false;
					players.get(i).show = true;
					playersSet.add(player);
				}
				onlinePlayerRecieved = true;
				playerSet = true;
				resetThings();
				resetGame();
				loading = false;
				return;
			}
		}
		// Request for up to six players, keyed by the stored online id.
		HashMap<String, String> request = new HashMap<String, String>();
		request.put(
				"user_id",
				PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id",
						null));
		request.put("limit", "" + 6);

		game.setRequest(request, "getFivePlayers.php",
				new OnResponseListener() {

					@Override
					public void onResponse(String data) {
						try {
							int j = 0;
							JsonReader reader = new JsonReader();

							char[] d = data.toCharArray();
							JsonValue jValue = reader.parse(d, d.length);
							// The user's entry is skipped once. j walks players while i walks the
							// server slots, and both stop when players run out. Names longer than
							// ten characters are cut at the first space and then to ten; a long
							// name with no space is kept whole.
							for (int i = 0; i < 6; i++) {
								if (players.get(j).seatNo == 3) {
									j++;
									if (j == players.size())
										break;
								}
								players.get(j).onlineId = jValue.getString(
										"player " + i + " id", "");
								String name = jValue.getString("player " + i
										+ " name", "player");
								if (name.length() > 10) {
									if (name.contains(" ")) {
										name = name.substring(0,
												name.indexOf(" "));
										if (name.length() > 10)
											name = name.substring(0, 10);
									}
								}
								players.get(j).name = name;
								j++;

								if (j == players.size())
									break;
							}

							resetGame();
							resetThings();
							loading = false;
						} catch (Exception e) {
							connectionError = true;
							controller.checkConnection = true;
						}
					}

				});
	}

	/**
	 * Fills empty seats on cash, holdem and VIP tables, one player per timer period. A delay whose
	 * timelimit / 1000 is above 120 is cut back to a random 0 to 59 thousand, unless a player is
	 * already pending.
	 */
	private void managePlayers() {
		if ((int) (playerAddTimer.timelimit / 1000) > 120 && newPlayer == null)
			playerAddTimer.timelimit = MathUtils.random.nextInt(60) * 1000;
		// At most seven seats, numbered 0 to 6.
		if (players.size() < 7) {
			if (!playerAddTimer.isStarted) {
				playerAddTimer.start();
				return;
			}
			if (!playerAddTimer.isTimeOver())
				return;
			playerAddTimer.seconds = 0;
			playerAddTimer.initialtime = 0;
			playerAddTimer.isStarted = false;
			// Online arrivals are spaced 300000 apart, offline ones 0 to 59000.
			if (online)
				playerAddTimer.timelimit = 300000;
			else
				playerAddTimer.timelimit = MathUtils.random.nextInt(60) * 1000;
			// look for the first free seat and the index to insert the new player at
			int seatNo = 7;
			int i = 0;
			// Walks the list looking for a gap in seat numbers; the insertions here keep the list
			// in seat order. temp is the previous seat, with seat 2 counted as 3 so the user's
			// seat is never offered, and a gap ending at seat 4 gives seat 2. Seats 0,1,3,4,6 give
			// seat 2 at index 2; seats 0,1,2,3,5,6 give seat 4 at index 4. With no gap and the
			// last seat below 6, seat 6 is appended; if seat 0 is free, it goes first.
			if (players.get(0).seatNo == 0) {
				int temp = 1;
				for (i = 1; i < players.size(); i++) {
					if (players.get(i).seatNo - temp > 1) {
						if (players.get(i).seatNo != 4)
							seatNo = players.get(i).seatNo - 1;
						else
							seatNo = 2;
						break;
					}
					if (players.get(i).seatNo == 2)
						temp = 3;
					else
						temp = players.get(i).seatNo;
					if (i == players.size() - 1 && players.get(i).seatNo != 6)
						seatNo = 6;
				}
			} else
				seatNo = 0;
			// Seat 7 means no free seat was found.
			if (seatNo < 7) {
				if (!online) {
					// Shifts dealerIndex when the newcomer is inserted before the dealer.
					if (seatNo < players.get(dealerIndex).seatNo)
						dealerIndex++;
					Player player = HttpStatus.getNewPlayer(seatNo, tableAmount, players, online);
					players.add(i, player);
					dealerChat.add(new Chat(7, "Welcome " + player.name));
					dealerChat.lastElement().removeTimer.timelimit = 1000;
					view.setAvtar(players.get(i));
					if (playerTurn == seatNo)
						playerTurn = (playerTurn + 1) % players.size();
				} else
					getPlayerFromServer(seatNo, i);
			}
		}
	}

	/**
	 * Picks a random cached online player who is not yet seated, skipping null entries, and
	 * prepares newPlayer as a folded placeholder on the chosen seat; render later inserts it at
	 * indexToAdd. Nothing happens when the cache is empty.
	 */
	private void getPlayerFromServer(int seatNoToAdd, final int indexToAdd) {
		this.seatNoToAdd = seatNoToAdd;
		this.indexToAdd = indexToAdd;
		int playerSize;
		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if ((playerSize = CasinoStore.storeInstance.onlinePlayers.size()) > 0) {

			OnlinePlayers player;
			boolean containsPlayer = false;
			do {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				player = CasinoStore.storeInstance.onlinePlayers
						.get(MathUtils.random.nextInt(playerSize));
				// an empty entry is skipped like a player already at the table
				if (player == null) {
					containsPlayer = true;
					continue;
				}
				containsPlayer = false;
				for (int i = 0; i < players.size(); i++) {
					if (players.get(i).seatNo == 3)
						continue;
					if (players.get(i).onlineId.equals(player.id)) {
						containsPlayer = true;
						break;
					}
				}
			} while (containsPlayer);

			newPlayer = new Player(tableAmount);
			newPlayer.setOnlineStyle(players);
			// Random avatar index 1 to 10 and set 1 to 12 for setAvtar; the online picture, or
			// boy4, then replaces the sprite.
			newPlayer.avtarIndex = MathUtils.random.nextInt(10) + 1;
			newPlayer.avtarSetIndex = MathUtils.random.nextInt(12) + 1;

			view.setAvtar(newPlayer);
			newPlayer.name = player.name;
			newPlayer.onlineId = player.id;
			if (player.avatar != null)
				newPlayer.avtar = player.avatar;
			else
				newPlayer.avtar = view.atlas.createSprite("boy4");

			newPlayer.show = true;
			newPlayer.folded = true;
			newPlayer.card1Suit = 1;
			newPlayer.card2Suit = 1;
			newPlayer.card1Value = 1;
			newPlayer.card2Value = 1;
			newPlayer.holdemShow = true;
			newPlayer.seatNo = this.seatNoToAdd;
			addHoldemPlayer = true;
		}

	}

	/**
	 * Closes the chip shop and free chips dialogs and shows a single connection error popup.
	 */
	private void setConnectionError() {
		if (freeChips != null)
			freeChips.cancel();
		if (buyChips != null)
			buyChips.cancel();
		if (connectionErrorPop == null)
			connectionErrorPop = new ConnectionError(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							connectionErrorPop = null;
						}
					}, this);

		connectionError = true;
	}

	/**
	 * Leaves for the main screen. On cash tables where the buy-in was charged, the user's current
	 * stack is added to the stored "money to deduct later" total. The main screen then opens in
	 * online mode and the ticking clock stops.
	 */
	@Override
	public final void exitGameAndSetToInitial() {
		if (tournamentType != Tournament.Sit_N_GO
				&& tournamentType != Tournament.SHOOTOUT
				&& tournamentType != Tournament.ALLIN_SHOOTOUT)
			if (getPlayer() != null)
				if (moneyDeducted) {
					PokerNewDataStore instance = PokerNewDataStore.getInstance();
					instance.preference.putLong(
							"money to deduct later",
							(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
									"money to deduct later", 0) + getPlayer().cashInHand));
					// write the pending changes
					Preferences preferences = instance.preference;
					if (preferences.editor != null) {
						preferences.editor.commit();
						preferences.editor = null;
					}
				}
		NewMainScreen screen = new NewMainScreen(game, Mode.Online, null, 0);
		if (game.screen != null)
			game.screen.hide();
		game.screen = screen;

		if (PokerSound.instance == null) {
			PokerSound.instance = new PokerSound();
		}
		PokerSound.instance.clockTiktok.stop();
	}

	/**
	 * Charges the buy-in once per online table and starts play. With noToDeduct or the store's
	 * dontDeduct flag, the charge is skipped, dontDeduct is cleared for the next table and dealing
	 * starts at once. Otherwise the server is charged and play starts in its reply; moneyDeducted
	 * is set before the call so render never charges twice.
	 */
	private void deductMoney() {
		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if (noToDeduct || CasinoStore.storeInstance.dontDeduct) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.dontDeduct = false;
			moneyDeducted = true;
			gameSet = true;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			distributeCards();
			controller.serverBusy = false;
			serverGained = false;
			return;
		}
		moneyDeducted = true;
		game.giveMoney(-tableAmount, new OnResponseListener() {

			@Override
			public void onResponse(String data) {
				gameSet = true;
				PokerNewDataStore.getInstance().onlineBalance -= tableAmount;
				// Holdem and VIP tables are already mid-hand from setGame, so play resumes without
				// dealing.
				if (tournamentType == Tournament.HOLDEM
						|| tournamentType == Tournament.VIP) {
					gameStarted = true;
					addDealerChat("Welcome " + getPlayer().name);
				} else {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					distributeCards();
				}
				// Frees the server for other games.
				controller.serverBusy = false;
				serverGained = false;
			}
		}, 5);

	}

	/**
	 * Names the bots after online players. From the cache, each bot gets a distinct random entry
	 * at once. Otherwise six players are requested and assigned in list order when the reply
	 * arrives. playerSet is set straight after the request so render does not send it again, and
	 * onlinePlayerRecieved marks the reply.
	 */
	private void getOnlinePlayers() {
		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		if (CasinoStore.storeInstance.onlinePlayers.size() != 0) {

			Vector<OnlinePlayers> playersUsed = new Vector<OnlinePlayers>();

			for (int i = 0; i < players.size(); i++) {

				if (players.get(i).seatNo == 3) {
					continue;
				}
				OnlinePlayers p;

				do {
					if (CasinoStore.storeInstance == null) {
						CasinoStore.storeInstance = new CasinoStore();
					}
					Vector<OnlinePlayers> onlinePlayers = CasinoStore.storeInstance.onlinePlayers;
					Random random = MathUtils.random;
					if (CasinoStore.storeInstance == null) {
						CasinoStore.storeInstance = new CasinoStore();
					}
					p = onlinePlayers.get(random.nextInt(CasinoStore.storeInstance.onlinePlayers.size()));
				} while (playersUsed.contains(p));

				players.get(i).name = p.name;

				players.get(i).onlineId = p.id;
				if (p.avatar != null) {
					players.get(i).avtar = p.avatar;
				} else {
					players.get(i).avtar = view.atlas.createSprite("boy4");

				}
				players.get(i).show = true;
				playersUsed.add(p);

			}
			onlinePlayerRecieved = true;
			playerSet = true;
			return;
		}

		HashMap<String, String> request = new HashMap<>();

		request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));

		request.put("limit", "6");
		PokerGame pokerGame = this;
		game.setRequest(request, "getFivePlayers.php", new OnResponseListener() {
			@Override
			public final void onResponse(String response) {
				try {
					JsonReader reader = new JsonReader();
					char[] cs = response.toCharArray();
					JsonValue jValue = reader.parse(cs, cs.length);
					int j = 0;
					for (int i = 0; i < 6; i++) {
						if (pokerGame.players.get(j).seatNo == 3) {
							j++;
							if (j == pokerGame.players.size()) {
								break;
							}
						}
						pokerGame.players.get(j).onlineId = jValue.getString("player " + i + " id", "");
						String name = jValue.getString("player " + i + " name", "player");
						// Names longer than ten characters that contain a space are cut at the
						// space and then to ten.
						if (name.length()>10 && name.contains(" ")) {
							name = name.substring(0, name.indexOf(" "));
							if(name.length()>10) {
								name = name.substring(0, 10);
							}
						}
						pokerGame.players.get(j).name = name;
						j++;
						if (j == pokerGame.players.size()) {
							break;
						}
					}
					pokerGame.onlinePlayerRecieved = true;
				} catch (Exception e) {
					pokerGame.connectionError = true;
					pokerGame.controller.checkConnection = true;
				}
			}
		});
		playerSet = true;
	}

	/**
	 * Runs every frame while displayResult is set. On the first frame it starts the card raise and
	 * finds the winners, then pays out once, waits for winnerAnimationTimer, and finally removes
	 * busted players and moves to the next hand, or on bounce tables to redirect.
	 */
	private void displayResult() {
		if (!displayResult) {
			return;
		}

		if (!winnerAnnounced) {
			raiseCardsAnimation();
			calculateResult();
		}

		if (!moneyDistributed) {
			HttpStatus.distributeMoney(players);
			setHandStats();
			moneyDistributed = true;
		}

		if (!winnerAnimationTimer.isStarted) {
			winnerAnimationTimer.start();
			return;
		}
		if (winnerAnimationTimer.isTimeOver()) {
			removeBustedPlayers();
			if (gameOver) {
				PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L);
			}
			// Bounce tables are rebuilt in redirect after redirectTimer, so the result display
			// ends here.
			if (tournamentType == Tournament.JUMP) {
				redirect = true;
				displayResult = false;
			} else {
				resetGame();

			}
			// Stops the timer so it is ready for the next result.
			winnerAnimationTimer.seconds = 0;
			winnerAnimationTimer.initialtime = 0;
			winnerAnimationTimer.isStarted = false;
			winnerAnnounced = false;
		}
	}

	private void raiseCardsAnimation() {

		// A win by fold skips the reveal: the chips go straight to the winner, with the win sound.
		if (gameOverByFold) {
			openCards = false;
			dontShowCards = false;
			giveWinnerTheChips();
			if (enable) {
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound sound = PokerSound.instance;
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
					sound.winSound.play();
				}
			}
			return;
		}
		// The closed cards move to (0,20) and grow to 1.25 over one second. When the timeline
		// completes, openCards lets render open the cards one player at a time.
		dontShowCards = true;
		Timeline timeline = Timeline.createParallel();
		Tween tween = Tween.to(view.closedCards, 1, 1.0f);
		tween.getTargetValues()[0]=0.0f;
		tween.getTargetValues()[1]=20.0f;
		Timeline timeline1 = timeline.push(tween);
		Tween tween1 = Tween.to(view.closedCards, 3, 1.0f);
		tween1.getTargetValues()[0]=1.25f;
		tween1.getTargetValues()[1]=1.25f;
		BaseTween tween2 =  timeline1.push(tween1).start(tweenManager);
		PokerGame pokerGame = this;
		tween2.setCallback(new TweenCallback() {

			@Override
			public final void onEvent(int eventType, BaseTween<?> source) {
				if (eventType == TweenCallback.COMPLETE) {
					pokerGame.openCards = true;
				}
			}
		});
		tween2.setCallbackTriggers(TweenCallback.COMPLETE);
	}

	/**
	 * Opens the chip shop once; its close callback clears the field.
	 */
	@Override
	public final void drawBuyChips() {
		if (buyChips == null) {
			PokerGame pokerGame = this;
			buyChips = new ChipShop(null, null, new DialogCloseInterface() {

				@Override
				public final void makeItNull() {
					pokerGame.buyChips = null;
				}
			}, online, game);
		}

	}

	@Override
	public final void drawCash() {
		
	}

	/**
	 * Opens the free chips dialog on its own stage once; closing it hands input back to the
	 * controller. The input multiplexer is set on every call.
	 */
	@Override
	public final void drawFreeChips() {
		if (freeChips == null) {
			PokerGame pokerGame = this;
			freeChips = new FreeChipsDialog(new Stage(new ScalingViewport(Scaling.stretch)), new Skin(
					(TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas")),
					new DialogCloseInterface() {

						@Override
						public final void makeItNull() {
							pokerGame.freeChips = null;
							pokerGame.controller.setInputProcessor();
						}
					}, game, online, this);
		}
		freeChips.setMultiplexer(controller);
	}

	/**
	 * Level points for the user: tableAmount / 5000, doubled on a win, so a 50000 table gives 10
	 * for a loss and 20 for a win. All-in hands also count towards the all-in won or lost totals.
	 */
	private void giveLevelPointsAndCheckAllin() {
		Player player = getPlayer();
		if (player == null) {
			return;
		}
		if (player.isWin) {
			PokerNewDataStore.getInstance().addPoints(online, (int) (tableAmount / 5000) * 2);
			if (player.allIn) {
				PokerNewDataStore.getInstance().incrementNoOfAllinWon(online);
			}
		} else {
			PokerNewDataStore.getInstance().addPoints(online, (int) (tableAmount / 5000));
			if (player.allIn) {
				PokerNewDataStore.getInstance().incrementNoOfAllinLost(online);

			}
		}
	}

	/**
	 * Per-city win counters, chosen by buy-in. Online keys end in "online", so an online win at
	 * 5000 updates "no of games won in atlanticonline". Any other buy-in counts nothing.
	 */
	private void incrementWinsInCasino() {
		if (tableAmount == 5000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in atlantic" + s,
					instance.getNoOfGamesWonInAtlantic(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 20000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in moscow" + s,
					instance.getNoOfGamesWonInMoscow(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 50000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in singapore" + s,
					instance.getNoOfGamesWonInSingapore(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 100000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in london" + s,
					instance.getNoOfGamesWonInLondon(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 500000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in paris" + s,
					instance.getNoOfGamesWonInParis(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 1000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in losangeles" + s,
					instance.getNoOfGamesWonInLosAngeles(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 5000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in montecarlo" + s,
					instance.getNoOfGamesWonInMonteCarlo(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 10000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in dubai" + s,
					instance.getNoOfGamesWonInDubai(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}

		} else if (tableAmount == 50000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in lasvegas" + s,
					instance.getNoOfGamesWonInLasVegas(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 100000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger("no of games won in macau" + s,
					instance.getNoOfGamesWonInMacau(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		}
	}
	/**
	 * Ends one hand and starts the next. The order is: count the hand, log winners and points,
	 * handle a table won outright, clear per-hand state, set the blinds, rotate the dealer, choose
	 * how the cards are arranged, let HttpStatus reset the players, and deal if at least two
	 * remain.
	 */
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
		// One player left means the table is over.
		if (players.size() == 1) {
			gameStarted = false;
			// The user is gone, or a game-over popup is already showing. Tournament modes keep
			// that popup; cash modes leave the table.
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
				// The user is the last one seated: the win is counted and paid according to the
				// mode.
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
					// The first shootout round pays three times the buy-in and opens the
					// next-round popup. A table already marked firstWon pays
					// getShootoutRewardAmount instead and shows the total win.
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
					// The billionaire club pays 3000000000, then 9000000000, then 13000000000 over
					// its three rounds; the final popup's 25000000000 is their sum.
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
					// Cash tables: the user leaves with the stack in hand.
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
		// Clears the table controls and the toast for the new hand.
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
		// Sit n Go and shootout blinds rise every fifth hand until the big blind reaches 20% of
		// the buy-in: on a 100000 table they go 4000, 8000, 12000, 16000, 20000. Each step shows
		// the blind banner.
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
		// Bounce tables keep the dealer chosen in redirect.
		if (tournamentType != Tournament.JUMP)
			setDealerIndex();
		// Betting opens three places after the dealer, and the round can close there. Example:
		// dealer index 2 with 5 players gives 0.
		endIndex = (dealerIndex + 3) % players.size();
		playerTurn = (dealerIndex + 3) % players.size();
		winByFold = false;
		Decision decision = Decision.RANDOM;
		Player plyr = getPlayer();
		if (plyr != null) {
		// New users (fewer than 5 games, buy-in below 100000, stack below five buy-ins) get
		// arranged wins on hands 1, 4 and 7, and on one hand in five after hand 8. For other
		// users, on every loseNum-th hand at a buy-in of 1000000 or more, or with a stack over ten
		// buy-ins, there is a 1 in 10 arranged loss.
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
		// All-in shootout has no blinds: posted bets go back to the stacks and toBet returns to 0.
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
		// Dealing needs at least two players.
		if (players.size() > 1) {
			PokerSound.instance = PokerSound.instance == null ? new PokerSound()
					: PokerSound.instance;
			distributeCards();
		}
	}

	/**
	 * Adds a hand history line for each winner; wins by fold have no cards.
	 */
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

	/**
	 * Moves the dealer to the next occupied seat, wrapping from 6 to 0, and finds that player's
	 * index. Example: from seat 6, with players on seats 0 and 2, the dealer moves to seat 0.
	 */
	private void setDealerIndex() {
		do {
			dealerSeatNo ++;
			dealerSeatNo %= 7;
		} while (getPlayer(dealerSeatNo) == null);
		dealerIndex = players.indexOf(getPlayer(dealerSeatNo));
	}

	/**
	 * Second-round shootout prize for each buy-in; 0 for any other amount.
	 */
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
	
	/**
	 * Text for the shootout total-win popup; null for any other amount.
	 */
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

	/**
	 * Options popup, created once.
	 */
	public final void drawOptions() {
		optionPopup = optionPopup == null ? new OptionPopup(
				new DialogCloseInterface() {

					@Override
					public final void makeItNull() {
						optionPopup = null;
					}
				}, tableAmount, this, online) : optionPopup;
 				
	}

	/**
	 * Counts folded players; added to the user's rank, this gives the Sit n Go finishing place.
	 */
	private int getFoldedPlayers() {
		int noOfPlayers = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).folded) {
				noOfPlayers++;
			}
		}
		return noOfPlayers;
	}

	/**
	 * Seats the user back on seat 3 with the given stack after busting. The user is inserted
	 * before the first seat above 3 to keep seat order (seats 0, 2, 5 put the user at index 2),
	 * waits for the next hand as justJoined, and pays the buy-in: online through the server,
	 * offline from the stored balance.
	 */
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

	/**
	 * After a hand, drops busted players through HttpStatus and, if that ends the user's game,
	 * pays out or shows the end popup. rank is read before the removal, and addMoney is true only
	 * when the game was not already over, so a prize is paid once.
	 */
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
				// The finishing place is folded players plus rank. Second place pays twice the
				// buy-in (10000 on a 5000 table) and third place pays the buy-in; other places get
				// nothing.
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
		// winPercentage serves as a chip count here. The winner with the highest value gets that
		// many chips from winnersChips, and a tie goes to whoever comes first in the list. Zeroing
		// the value lets the next call pick the next winner, and when no value is above 0 the
		// animation ends.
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
		// The chips fly one after another, 0.225 seconds each, from the pot at y 305 to 50 pixels
		// below the winner's avatar.
		for (int i = 0; i < highPercentage; i++) {
			view.winnersChips[i].setPosition(400 - view.throughingChips[0].getWidth() / 2, 305);
			Tween tween = Tween.to(view.winnersChips[i], 1, 0.225f);
			tween.getTargetValues()[0] = view.avtarPosition[seatNo].x;
			tween.getTargetValues()[1] = view.avtarPosition[seatNo].y - 50;
			animation.push(tween);
		}
		BaseTween started = animation.start(tweenManager);
		started.setCallback(new TweenCallback() {

			@Override
			public final void onEvent(int type, BaseTween<?> source) {
				// 8 is TweenCallback.COMPLETE.
				if (type == 8) {
					giveWinnerTheChips();
				}
			}
		});
		started.setCallbackTriggers(8);
	}

  /**
   * Returns to the lobby through the controller with the chips to hand back. A Sit n Go won
   * outright returns three buy-ins. VIP and cash tables return the stack in hand, online only once
   * the buy-in was charged (gameSet), otherwise 0. Shootout, all-in shootout and billionaire
   * tables leave without an amount.
   */
  @Override
  public final void exitGame() {
    if (PokerSound.instance == null) {
      PokerSound.instance = new PokerSound();
    }
    // Stops the clock ticking before leaving.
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

  /**
   * VIP profiles show a zero balance.
   */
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

  /**
   * Hand statistics. potWon is the pot times winPercentage divided by 10, so a 12000 pot with
   * winPercentage 5 counts 6000 towards the biggest pot won.
   */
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

  /**
   * Before a table exists this returns a new Player, so lobby code always gets an object. At a
   * table it returns the player on seat 3, or null once the user has left.
   */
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

  /**
   * Walks pokerHands from index 0 upward; checkResult gives rank 1 to the lowest filled index, so
   * the first filled bucket holds the best hand. Its rank-1 players win (checkWinners handles
   * ties), the first index in it also wins and gets its board cards lit, and later buckets are
   * skipped once winnerAnnounced is set.
   */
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

  /**
   * Lights the board cards that also appear in the winner's five cards, matched by value and suit;
   * wins by fold light none.
   */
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

  /**
   * On a tie, every player in the bucket with rank 1 shares the win.
   */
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

  /**
   * Checks two end conditions. With only one player not folded, that player wins by fold and the
   * hand stops at once. Otherwise, betting stops when no active, not-all-in player still owes
   * chips and at most one of them can still act.
   */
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
      // Only the first unfolded player is marked, and then the pre-select buttons are cleared.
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
      // A player with no chips left cannot call and does not hold up the end of betting.
      if (players.get(i).onBet < toBet && players.get(i).cashInHand > 0) {
        pendingCall = true;
        break;
      }
      ++playersMatched;
    }
    // Example: three players remain, two all in and one who has matched. playersMatched is 1, so
    // tearDown is set.
    if (!pendingCall && playersMatched <= 1) {
      tearDown = true;
      playerInput = -1;
    }
  }

  /**
   * Applies playerInput for the player to act, then passes the turn. Bots wait until botInputTimer
   * has run, while the user's input applies at once. Each action queues a PlayerChances sound and,
   * for bots, a toast.
   */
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
        // All in moves the whole stack into the bet and raises toBet if that bet is higher.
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
        // A call when behind, a check when already level. call() may put a short stack all in,
        // which switches the sound to the all-in one (2).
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
        // A raise that lifts toBet makes this player the round's endIndex, so every other player
        // must answer it.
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
    // Per-turn reset: a new bot delay of 1000 to 3000, a fresh turn clock, and the round check.
    raiseAmount = 0;

    playerInput = -1;
    playerTurn = (playerTurn + 1) % players.size();
    // When the turn reaches the user and the user can act, the slider closes and any popups are
    // shut.
    if (players.get(playerTurn).seatNo == 3) {
      view.raiseClicked = false;
      if (!players.get(playerTurn).folded
          && !players.get(playerTurn).allIn) {
        closeAllPops();
      }
    }
    botInputTimer.seconds = botInputTimer.initialtime = 0;
    botInputTimer.isStarted = false;
    botInputTimer.timelimit = (MathUtils.random.nextInt(3) + 1) * 1000;
    turnTimer.seconds = turnTimer.initialtime = 0;
    turnTimer.isStarted = false;
    turnTimer.start();
    checkRound();
  }

  /**
   * Closes the help overlay and the profile, gift, smiley and flag popups.
   */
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

  /**
   * The board moves on when betting is over (tearDown), or when the turn is back at endIndex and
   * every active, not-all-in player has bet exactly toBet.
   */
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

  /**
   * Showdown. Every player still in computes a hand, and ranks are then handed out bucket by
   * bucket from index 0; a bucket with several players is ordered by GameHands.sort, which returns
   * the next count. displayResult then starts the result display.
   */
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

  /**
   * Deals the next board step once the round is over: three cards, then a fourth, then a fifth,
   * and after that the showdown. With preset communityCards, the fourth card is index 4 and the
   * fifth is index 3.
   */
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

  /**
   * Three chips fly from a seat to the pot in 0.3, 0.6 and 0.9 seconds. render draws them and
   * holds back queued sounds until the timeline ends.
   */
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
      Tween tween = Tween.to(view.throughingChips[i], 1, (i + 1) * 0.3f);
      tween.getTargetValues()[0] = 400 - view.throughingChips[0].getWidth() / 2;
      tween.getTargetValues()[1] = 305;
      animation.push(tween);
    }

    BaseTween started = (Timeline) animation.start(tweenManager);
    started.setCallback(new TweenCallback() {
      @Override
      public final void onEvent(int type, BaseTween<?> source) {
        throughingAnimation = false;
      }
    });
    // fire the callback on completion
    started.setCallbackTriggers(8);
  }

  /**
   * Lobby buttons are read only when no table is open, one per frame in this order; table events
   * always go to the view.
   */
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

  /**
   * Wheel buttons: 0 classic tables, 1 holdem, 2 all-in shootout popup, 3 billionaire club, 4 VIP,
   * 5 shootout, 6 bounce, 7 Sit n Go. The carousel modes only set flags here; openTable or
   * openSitNGoTable reads them later.
   */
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

  /**
   * Shows the VIP popup once, with the current balance.
   */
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

  /**
   * The billionaire club needs 1000000000 available; the popup receives the stored first and
   * second round flags.
   */
  private void openBillionairePop() {
    if (balanceAvailable(1000000000L)) {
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
      showNoEnoughMoneyPopup(1000000000L);
    }
  }



	/**
	 * Checks the balance; offline, the amount is also taken from the offline cash.
	 */
	private boolean sufficientBalance(long amount) {
		boolean enoughCoins = false;
		// Online, this only compares; the server charge happens elsewhere.
		if (online) {
			if (PokerNewDataStore.getInstance().onlineBalance >= amount) {
				enoughCoins = true;
			}

		} else {
			if (PokerNewDataStore.getInstance().getLOfflineCash() >= amount) {
				PokerNewDataStore.getInstance().putLOfflineCash(PokerNewDataStore.getInstance().getLOfflineCash() - amount);
				enoughCoins = true;
			}
		}
		return enoughCoins;
	}





	/**
	 * Checks the balance without taking anything; gifts, tips and smileys are charged later
	 * through giveMoney.
	 */
	private boolean balanceAvailable(long amount) {
		boolean enoughCoins = false;
		if (online) {
			if (PokerNewDataStore.getInstance().onlineBalance >= amount) {
				enoughCoins = true;
			}

		} else {
			if (PokerNewDataStore.getInstance().getLOfflineCash() >= amount) {
				enoughCoins = true;
			}
		}
		return enoughCoins;
	}

	


	/**
	 * Draws every winner's chip while giveWinnerTheChips is running.
	 */
	private void drawWinAnimation() {
		if ((online && connectionError) || !givingWinningChips) {
			return;

		}
		for (int i = 0; i < view.winnersChips.length; i++) {
			Sprite sprite = view.winnersChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}

	}

	private void drawThroughingAnimation() {
		if ((online && connectionError) || !throughingAnimation) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			Sprite sprite = view.throughingChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}

	}
	/**
	 * Tip chips with the tip amount beside them, 1% of the buy-in (500 on a 50000 table).
	 */
	private void drawTipAnimation() {
		if ((online && connectionError) || !tipAnimation) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			Sprite sprite = view.tipChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}
		buttonFont.draw(batch, ""+getInKorMorB((long)(tableAmount*0.01f)), view.tipChips[1].getX()+25, view.tipChips[1].getY()+15);

	}
	/**
	 * Shows four quick-chat texts chosen by the user's result: win, win by fold, folded, folded
	 * while another player won by fold, or lost at showdown. On the first call after each deal,
	 * each bot also has an even chance to post a random line from its own result set.
	 */
	private void drawChatButtons() {
		
		Player player=null;
		player = getPlayer();
		
		if(player==null) {
			return;
		}
		if (player.isWin) {
			if (player.winByFold) {
				view.chatButton.text=view.WIN_FOLD[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.WIN_FOLD[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.WIN_FOLD[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.WIN_FOLD[3];
				view.chatButton4.draw(batch);
			}else{
				view.chatButton.text=view.WIN_CHAT_MSG[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.WIN_CHAT_MSG[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.WIN_CHAT_MSG[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.WIN_CHAT_MSG[3];
				view.chatButton4.draw(batch);
			}

		} else if (player.folded) {
			if (winByFold) {
				view.chatButton.text=view.LOSE_FOLD[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.LOSE_FOLD[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.LOSE_FOLD[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.LOSE_FOLD[3];
				view.chatButton4.draw(batch);
			}else{
				view.chatButton.text=view.FOLD_CHAT_MSG[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.FOLD_CHAT_MSG[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.FOLD_CHAT_MSG[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.FOLD_CHAT_MSG[3];
				view.chatButton4.draw(batch);
			}
		} else{
			view.chatButton.text=view.LOSE_CHAT_MSG[0];
			view.chatButton.draw(batch);
			view.chatButton1.text=view.LOSE_CHAT_MSG[1];
			view.chatButton1.draw(batch);
			view.chatButton3.text=view.LOSE_CHAT_MSG[2];
			view.chatButton3.draw(batch);
			view.chatButton4.text=view.LOSE_CHAT_MSG[3];
			view.chatButton4.draw(batch);
		}		

		
		
	
		// chatSet is cleared when dealing finishes, so bot lines are added once per hand.
		if(!chatSet){
			chatSet=true;
			chat.clear();
		
		  for(int i=0;i<players.size();i++){
			  if(players.get(i).seatNo==3){
				 continue;
			  }
			 if(!MathUtils.random.nextBoolean()){
				 continue;
			 }
			  
			 if (players.get(i).folded) {
				if (winByFold) {
					String name = view.LOSE_FOLD[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
				}else{
					String name = view.FOLD_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
				}
				
			} else if (players.get(i).isWin) {
				if (players.get(i).winByFold) {
					String name = view.WIN_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
					
				}else{
					String name = view.WIN_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));

				}
			} else {
				String name = view.LOSE_CHAT_MSG[MathUtils.random.nextInt(4)];
				chat.add(new Chat(players.get(i).seatNo, name));
			}
			  
		  }
		  
		}
		
		
	
		
	}

	/**
	 * Online only. The user's first message is drawn and the user's later ones wait their turn;
	 * every bot message is drawn. Each message is removed when Chat.draw reports it finished.
	 */
	private void drawChat() {
		if (!online) {
			return;
		}

		int current = -1;
		for (int i = 0; i < chat.size(); i++) {
			if(chat.get(i).seatNo == 3 && current == -1){
				if(chat.get(i).draw(batch, view.chatBubble, view.arrow, view.chatFont, view)){
					chat.remove(i);
				}
				current = 3;
			}else if(chat.get(i).seatNo == current){
				continue;
			}else{
				if(chat.get(i).draw(batch, view.chatBubble, view.arrow, view.chatFont, view)){
					chat.remove(i);
				}
			}
		}

	}
	private void drawCardsOnDeck() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		/**game not set yet*/
		if (!gameSet && online) {
			return;
		}
		/**draw cards on deck*/
		for (int i = 0; i < cardsOnDeck.size(); i++) {
			view.drawCardsOnDeck(cardsOnDeck.get(i), i, batch, enable, displayResult, dontShowCards);
		}
	}
	
	private void drawTotalBetAmount() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		
		/**if game is started or game is over*/
		if (gameStarted || displayResult) {

			// The pot is the sum of the current bets; nothing is drawn while it is empty.
			totalAmount = 0;
			for (int i = 0; i < players.size(); i++) {
				totalAmount += players.get(i).onBet;
			}
			if (totalAmount == 0) {

			} else {
				view.drawPotAmount(totalAmount, batch);
			}

		}
	}
	

	
	private void drawPlayerAndTheirCards() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		
		/**draw players*/
		for (int i = 0; i < players.size(); i++) {
			
			// Players not yet shown get their online picture, one load at a time; on bounce tables
			// about two thirds are shown right away without one.
			if (!players.get(i).show) {
				/**
				 * setting player image
				 */
				if (players.get(i).onlineId == null) {
					continue;
				}else if (neitherPlayerSettingImage()) {

					if (tournamentType == Tournament.JUMP && MathUtils.random.nextInt(3) != 1) {
						players.get(i).show = true;
					} else {
						players.get(i).setImage(game);
					}
					
				}
			}

			view.draw(players.get(i).seatNo,
					players.get(i).avtar,
					players.get(i).cardGot,
					players.get(i).card1Value,
					players.get(i).card1Suit,
					players.get(i).card2Value,
					players.get(i).card2Suit,
					players.get(i).open,
					players.get(i).folded,
					players.get(i).allIn,
					players.get(i).cashInHand,
					players.get(i).onBet,
					displayResult,
					players.get(i).justJoined,
					batch,
					players.get(i),
					dontShowCards,
					gameOverByFold,
					players.get(i).giftSprite, true);

		}
	}

	/**
	 * @return true if none of the player is setting his image
	 */
	private boolean neitherPlayerSettingImage() {
		
		// Leaderboard image loading counts as an image being loaded too.
		if(setLeaderBoardPlayerImages) {
			return false;
		}

		boolean isTrue = true;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).settingImage) {
				isTrue = false;
				break;
			}
		}

		return isTrue;

	}
	
	
	/**
	 * Short chip text with one decimal: 2500000 gives 2.5M, 25000000000 gives 25B, and 999 stays
	 * 999. The result is also kept in tempStr.
	 */
	private String getInKorMorB(long bet) {
		tempStr = "";
		if (format == null) {
			format = new DecimalFormat("#.#");
		}
		if (bet >= 1000000000000L) {
			tempStr = format.format(bet / 1000000000000f) + "T";
		} 
		else if (bet >= 1000000000) {
			tempStr = format.format(bet / 1000000000f) + "B";
		} 
		else if (bet >= 1000000) {
			tempStr = format.format(bet / 1000000f) + "M";
		} else if (bet >= 1000) {
			tempStr = format.format(bet / 1000f) + "K";
		} else {
			tempStr = String.valueOf(bet);
		}
		return tempStr;
	}
	
	private void drawBubbles() {
		for (int i = 0; i < bubbles.length; i++) {
			bubbles[i].draw(batch);
		}

	}
	/**
	 * Draws the wheel from back to front. With tournamentIndex 0 the order is buttons 4, 5, 6, 7,
	 * 0, then 3, 2, 1 and 0 again, so the front button ends up on top of its neighbours.
	 */
	private void drawTournaments() {
		
		for (int i = tournamentIndex + 4; i <= tournamentIndex + tournaments.length; i++) {
			Sprite sprite = tournaments[i % tournaments.length].getSprite();
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			if (i == tournamentIndex + tournaments.length) {
				sprite = tournaments[(i + 3) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = tournaments[(i + 2) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = tournaments[(i + 1) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				sprite = tournaments[i % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		}

	}
	/**
	 * Draws all eleven cards, then the three visible ones again on top with the centre card last;
	 * predFirst decides which side card goes under the other. The title above the carousel follows
	 * the chosen mode.
	 */
	private void showCountries() {
		
		if (sitNGoTournament) {
			for (int i = 0; i < countries.length; i++) {
				Sprite sprite = sitNGoCountries[i].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
			
			if ( !predFirst) {
				Sprite sprite = sitNGoCountries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			} else {
				Sprite sprite = sitNGoCountries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		} else {
			for (int i = 0; i < countries.length; i++) {
				Sprite sprite = countries[i].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
			
			if ( !predFirst) {
				Sprite sprite = countries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			} else {
				Sprite sprite = countries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		}

		

		Sprite titleBg = this.titleBg;
		batch.draw(titleBg.getTexture(), titleBg.getVertices(), 0, 20);

		// Holdem takes priority over Sit n Go, bounce and shootout; the classic title is the
		// default.
		if(holdemClicked){
			Sprite sprite = holdemTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}else if(sitNGoTournament){
			Sprite sprite = sitNGoTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);	
		}else if(bounceClicked){
			Sprite sprite = bounceTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);		
		}else if(shootout){
			Sprite sprite = shootoutTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);		
		}else{
			Sprite sprite = classicTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}
		
		
	}
	
	
	/**
	 * Sit n Go at the carousel's buy-in. Offline, sufficientBalance takes the chips; the
	 * achievements are saved first for comparison after the game.
	 */
	private void openSitNGoTable() {
		
		if(sufficientBalance()){
			
			PokerNewDataStore.getInstance().achievementsBeforeGame = PokerNewDataStore.getInstance().getAchievements(online);
			
			if (online) {
				setGame(Tournament.Sit_N_GO);
			} else {
				setGame(Tournament.Sit_N_GO);
			}
			
		} else{
			showNoEnoughMoneyPopup();
		}
		
	}
	

	@Override
	public final void makeWinAnimation(Sprite sprite) {
	}
	@Override
	public final void startAllInShoot() {
		// All-in shootout costs 50000, which sufficientBalance takes offline.
		if (sufficientBalance(50000L)) {
			setGame(Tournament.ALLIN_SHOOTOUT, 50000L);
		} else {
			showNoEnoughMoneyPopup();
		}
	}
	
	
	@Override
	public final void startShootOut(long amount) {
		
		// Offline, the shootout buy-in is taken here, since sufficientBalance skips it for
		// shootouts.
		if (!online) {
			PokerNewDataStore.getInstance().putLOfflineCash(PokerNewDataStore.getInstance().getLOfflineCash() - (amount));
		}
		setGame(Tournament.SHOOTOUT, amount);
		
	}
	
	/**
	 * Each smiley goes through three phases: its box flies from sender to receiver in 0.5 seconds,
	 * is drawn while in flight, and then the smiley loops over the receiver until its timer ends.
	 * The list is walked from the end so that removals do not skip entries.
	 */
	private void drawSmileyAnimation() {
		if(gameStarted){

			/**nothing to animate*/
			if(smileys.size()==0)
				return;
	
			
			for(int i=smileys.size()-1;i>=0;i--){
				if(!smileys.get(i).boxAnimation){
					
					/**move the box from the sender's avatar to the receiver's avatar*/
					SmileyAnimation animation = smileys.get(i);
					animation.boxAnimation = true;
					animation.box.setPosition(view.avtarPosition[animation.fromIndex].x,
							view.avtarPosition[animation.fromIndex].y);
					Tween tween = Tween.to(animation.box, 1, 0.5f)
							.target(view.avtarPosition[animation.toIndex].x, view.avtarPosition[animation.toIndex].y);
					Timeline.createParallel().push(tween).start(tweenManager)
							.setCallback(new SmileyAnimationClosure(animation))
							.setCallbackTriggers(TweenCallback.COMPLETE);
				}else if(!smileys.get(i).boxAnimationOver){
					
					Sprite box = smileys.get(i).box;
					batch.draw(box.getTexture(), box.getVertices(), 0, 20);
				}else{
					if(smileys.get(i).smileyTimer.isTimeOver()){
						smileys.remove(i);
					}else{
						/**play the smiley in a loop over the receiver's avatar*/
						int smileyIndex = smileys.get(i).smileyIndex;
						int toIndex = smileys.get(i).toIndex;
						// frameCounter is shared and is advanced once for each smiley shown, every
						// frame.
						view.frameCounter += Gdx.graphics.getDeltaTime();
						TextureRegion region = view.anim[smileyIndex].getKeyFrame(view.frameCounter, true);
						batch.draw(region, view.avtarPosition[toIndex].x - view.smileySize[smileyIndex].x / 2.0f,
								view.avtarPosition[toIndex].y - view.smileySize[smileyIndex].y / 2.0f,
								region.getRegionWidth(), region.getRegionHeight());
					}
				}

			}
		}
	}

    /**
     * Opens a table for the given mode and buy-in; the in-game starts and the second constructor
     * use it. Holdem and VIP tables start mid-hand, while bounce and the other modes build fresh
     * seats and deal. It must run after setSprite.
     */
    private void setGame(Tournament type, long amount) {
        this.tableAmount = amount;
        this.tournamentType = type;
        // autoTopup is set only when the stored "auto topup" value is false;
        // HttpStatus.removeBustedPlayers receives it.
        if (this.tournamentType == Tournament.Normal && !PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("auto topup", true)) {
            this.autoTopup = true;
        }

        // Second-round shootout buy-ins: the first round counts as won, and no buy-in is charged
        // online.
        if (amount == 35000L || amount == 140000L || amount == 350000L || amount == 700000L || amount == 3500000L || amount == 7000000L || amount == 35000000L || amount == 70000000L || amount == 350000000L || amount == 700000000L) {
            this.firstWon = true;
            this.noToDeduct = true;
        }

        // The billionaire second round (3000000000) and third round (5000000000) carry over the
        // earlier wins.
        if (amount == 3000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.noToDeduct = true;
        }

        if (amount == 5000000000L && this.tournamentType == Tournament.BILLIONAIRE_CLUB) {
            this.firstWon = true;
            this.secondWon = true;
            this.noToDeduct = true;
        }

        // The first new player arrives after 0 to 59 timer units.
        int delay = MathUtils.random.nextInt(60);
        this.playerAddTimer = new Timer(delay, true);
        this.view = new PokerView();
        this.tableSelected = true;
        this.players = new Vector();
        this.playerTurn = 3;
        // Small blind at 2% of the buy-in; for the non-holdem modes it is doubled to the big blind
        // further down.
        this.toBet = (long)((double)amount * 0.02D);
        if (this.tournamentType == Tournament.SHOOTOUT || this.tournamentType == Tournament.Sit_N_GO) {
            this.shootoutBet = (long)((double)amount * 0.02D) * 2L;
        }

        if (this.tournamentType == Tournament.HOLDEM || this.tournamentType == Tournament.VIP) {
            // Holdem and VIP: a random dealer seat other than the user's.
            do {
                this.dealerIndex = MathUtils.random.nextInt(7);
            } while(this.dealerIndex == 3);

            this.dealerSeatNo = this.dealerIndex;
            int bet;
            // Current bet for the hand already in progress. Below 1000000000 it is 4% plus up to
            // 20% of the buy-in, so a 50000 table gives 2000 to 11999; larger tables use the
            // buy-in times a random 0 to 2.
            if (amount < 1000000000L) {
                bet = (int)(0.04F * (float)amount) + MathUtils.random.nextInt((int)(0.2F * (float)amount));
            } else {
                bet = (int)((float)amount * (MathUtils.random.nextFloat() * 2.0F));
            }

            if (this.tournamentType == Tournament.VIP) {
                this.toBet = 200000L;
            }

            this.players = HttpStatus.setPlayersHoldemStyle(this.players, amount, this.dealerIndex, this.toBet, this.cardsOnDeck, bet, this.online, this.numDrawn);

            // A random bot from 0 to 5 acts first.
            while(this.playerTurn == 3) {
                this.playerTurn = MathUtils.random.nextInt(6);
            }

            this.toBet = bet;
            // Offline play starts now; online play waits for deductMoney.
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

            Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        } else {
            if (this.tournamentType == Tournament.JUMP) {
                // Bounce: 4 to 7 seats, a random dealer, and a round that closes two places after
                // the dealer. setPlayerTurnJump runs before toBet is doubled.
                int noOfPlayers = MathUtils.random.nextInt(4) + 4;
                this.dealerSeatNo = this.dealerIndex = MathUtils.random.nextInt(noOfPlayers);
                this.endIndex = (this.dealerIndex + 2) % noOfPlayers;
                this.players = HttpStatus.setPlayersJumpStyle(this.players, amount, this.dealerIndex, noOfPlayers, this.toBet, this.online, this.numDrawn);
                this.setPlayerTurnJump();
            } else {
                Decision decision = Decision.RANDOM;
                // A new user's first five games below 100000 are set up as wins.
                if (PokerNewDataStore.getInstance().getNoOfGamesPlayed(this.online) < 5 && amount < 100000L) {
                    decision = Decision.WIN;
                }

                this.players = HttpStatus.setPlayers(this.players, amount, this.dealerIndex, this.toBet, this.online, this.numDrawn, this.tournamentType, decision, this);
            }
            this.toBet = this.toBet << 1;
            // All-in shootout: blinds go back to the stacks and a random player acts first.
            if (this.tournamentType == Tournament.ALLIN_SHOOTOUT) {
                this.toBet = 0L;

                for(int i = 0; i < this.players.size(); ++i) {
                    if (this.players.get(i).onBet != 0L) {
                        this.players.get(i).cashInHand += this.players.get(i).onBet;
                        this.players.get(i).onBet = 0L;
                    }
                }

                this.playerTurn = MathUtils.random.nextInt(this.players.size());
            }

            this.view.setSprites(amount, this.players);
            if (this.handHistory == null) {
                this.handHistory = new HandHistory(this.view.stage, this.view.skin, new DialogCloseInterface() {
                    public final void makeItNull() {
                        PokerGame.this.handHistory = null;
                    }
                }, this.smallCardsRegion, this.controller.games.indexOf(this));
            }

            Tween.registerAccessor(Sprite.class, new SpriteAccessor());
            if (!this.online) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                this.distributeCards();
            }
        }

        if (this.online && PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("profile setting", 0) == 0) {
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

        // A saved flag choice is shown on the user's seat.
        if (PokerNewDataStore.getInstance().getFlagIndex(this.online) != -1) {
            this.getPlayer().giftSprite = this.view.flags[PokerNewDataStore.getInstance().getFlagIndex(this.online)];
        }

    }

    /**
     * Opens the carousel's table for the chosen mode after the balance check; shootouts open the
     * shootout popup instead of a table.
     */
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
            showNoEnoughMoneyPopup();
        }
    }

    /**
     * The shootout popup opens once, with the carousel's buy-in.
     */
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
            if(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000L) >= getTableAmount()){

                // Shootouts are charged in startShootOut, so here only the other modes take the
                // buy-in offline.
                if(!shootout) {
                    PokerNewDataStore store = PokerNewDataStore.getInstance();
                    store.preference.putLong("offline",PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline",50000L) - getTableAmount());
                    Preferences preferences = store.preference;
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

    final void showNoEnoughMoneyPopup() {
        // Replaces any open not-enough-chips popup with one for the carousel's buy-in.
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

    /**
     * The same popup for a given amount.
     */
    private void showNoEnoughMoneyPopup(long limit) {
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

    /**
     * Popup for small purchases (gifts, tips, smileys, flags), showing the amount needed and what
     * it is for; shown once.
     */
    private void showNoEnoughMoneyPopup(long low_limit,String limit) {
        if(noChips == null)
            noChips = new NoBalance(new DialogCloseInterface() {
                @Override
                public void makeItNull() {
                    noChips = null;
                }
            },this,low_limit,tweenManager,limit);
        }

    /**
     * Carousel version of setGame: the buy-in comes from getTableAmount and the carousel is
     * hidden. Unlike the two-argument version, second-round shootout amounts count only for
     * shootouts, billionaire holdem bets are 1000000000 plus up to another 1000000000, and there
     * is no bounce branch.
     */
    private void setGame(Tournament type) {
        long amount = this.getTableAmount();
        this.showCountries = false;
        this.tableAmount = amount;
        this.tournamentType = type;
        int delay = MathUtils.random.nextInt(60);
        this.playerAddTimer = new Timer(delay, true);
        this.view = new PokerView();

        this.tableSelected = true;
        this.players = new Vector();
        this.playerTurn = 3;
        this.toBet = (long)((double)amount * 0.02D);
        if (this.tournamentType == Tournament.Normal && !PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("auto topup", true)) {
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
                this.dealerIndex = MathUtils.random.nextInt(7);
            } while(this.dealerIndex == 3);

            this.dealerSeatNo = this.dealerIndex;
            int bet;
            if (amount < 1000000000L) {
                bet = (int)(0.04F * (float)amount) + MathUtils.random.nextInt((int)(0.2F * (float)amount));
            } else {
                bet = 1000000000 + MathUtils.random.nextInt(1000000000);
            }

            if (this.tournamentType == Tournament.VIP) {
                this.toBet = 200000L;
            }

            this.players = HttpStatus.setPlayersHoldemStyle(this.players, amount, this.dealerIndex, this.toBet, this.cardsOnDeck, bet, this.online, this.numDrawn);

            while(this.playerTurn == 3) {
                this.playerTurn = MathUtils.random.nextInt(6);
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

            Tween.registerAccessor(Sprite.class, new SpriteAccessor());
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

            Tween.registerAccessor(Sprite.class, new SpriteAccessor());
            if (!this.online) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                this.distributeCards();
            }
        }

        if (this.online && PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("profile setting", 0) == 0) {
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

    /**
     * The player whose bet equals twice the small blind holds the big blind, and the next player
     * acts first. Example: with toBet 500 and bets of 500 and 1000 at indexes 1 and 2, playerTurn
     * becomes 3.
     */
    private void setPlayerTurnJump() {
        for(int i = 0; i < this.players.size(); ++i) {
            if (this.players.get(i).onBet == this.toBet << 1) {
                this.playerTurn = (i + 1) % this.players.size();
                break;
            }
        }

    }

    /**
     * Buy-in for the carousel's centre card, from 5000 at index 0 to 2500000000 at index 10.
     */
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

    /**
     * Deals one card per call with a 0.3 second tween from the deck to a seat; the completion
     * callback records the card and calls this method again. Two passes over players give everyone
     * two cards, after which the turn clock and the hand start.
     */
    final void distributeCards() {
        try {
            if (this.tournamentType == Tournament.Normal && !this.welcomed) {
                this.welcomed = true;
                this.dealerChat.add(new Chat(7, "Welcome " + this.getPlayer().name));
                this.dealerChat.lastElement().removeTimer.timelimit = 1000L;
            }

            this.distributeAnimation = true;
            Sprite closedCard = this.view.closedCard;
            // Deck card at half scale; setting dirty makes the Sprite recompute its vertices.
            closedCard.scaleX = 0.5F;
            closedCard.scaleY = 0.5F;
            closedCard.dirty = true;
            if (this.enable) {
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }

                if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
                    PokerSound.instance.cardSound.play();
                }
            }

            Timeline timeline = Timeline.createParallel();
            Tween tween = Tween.to(this.view.closedCard, 2, 0.3F);
            tween.getTargetValues()[0] = this.view.cardPosition[this.players.get(this.cardsDistributed).seatNo].x;
            tween.getTargetValues()[1] = this.view.cardPosition[this.players.get(this.cardsDistributed).seatNo].y;
            Timeline started = timeline.push(tween).start(this.tweenManager);
            started.setCallback(new TweenCallback() {
                public final void onEvent(int i, BaseTween<?> source) {
                    try {
                        if (i == 8) {
                            // cardGot is the number of cards the player holds: 1 after the first
                            // pass and 2 after the second.
                            players.get(cardsDistributed).cardGot = cardsDistributedTimes;
                            ++cardsDistributed;
                            view.closedCard.setPosition(375.0F, 272.5F);
                            // The end of the first pass starts the second from index 0.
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
                        // Any exception during dealing ends it at once: everyone holds two cards
                        // and play starts.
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
            });
            started.setCallbackTriggers(8);
            // Keeps the dealer in the dealing pose while cards go out.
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

    /**
     * Animates each wheel button to its slot for the current tournamentIndex over 0.5 seconds,
     * using the slot's scale and centred position. When the animation ends, each button stores its
     * sprite's scale as its scale factor.
     */
    final void moveTournaments() {

        Timeline timeline = Timeline.createParallel();
        // tween type 1 moves a sprite, 3 scales it
        for(int i = tournamentIndex; i < tournamentIndex + tournaments.length;i ++) {
            PokerButton button = tournaments[i % tournaments.length];

            Tween scaleTween = Tween.to(button.getSprite(), 3, 0.5f);
            scaleTween.getTargetValues()[0] = scaleFactor[i - tournamentIndex];
            scaleTween.getTargetValues()[1] = scaleFactor[i - tournamentIndex];
            timeline.push(scaleTween);

            Tween moveTween = Tween.to(button.getSprite(), 1, 0.5f);
            float height = button.nonFocusSprite != null ? button.nonFocusSprite.getHeight()
                    : button.focusSprite != null ? button.focusSprite.getHeight() : 0.0f;
            moveTween.getTargetValues()[0] = positions[i - tournamentIndex].x - button.nonFocusSprite.getWidth() / 2.0f;
            moveTween.getTargetValues()[1] = positions[i - tournamentIndex].y - height / 2.0f;
            timeline.push(moveTween);
        }

        BaseTween started = timeline.start(tweenManager);
        started.setCallback(new TweenCallback() {

            @Override
            public final void onEvent(int type, BaseTween<?> source) {
                // 8: the timeline has completed
                if(type == 8) {
                    for(int i = 0; i< tournaments.length;i ++){
                        tournaments[i].setScaleFactor(tournaments[i].getSprite().scaleX);
                    }

                }
            }
        });
        started.setCallbackTriggers(8);

    }

    /**
     * Left arrow, in two stages. First a 0.1 second push: the centre card moves right to 367 and
     * the left card to 0, both at 0.85, while the right card slides to the centre. Then the index
     * moves back by one, and a 0.3 second settle puts the new centre at full size and its
     * neighbours at 21.5 and 313.5 at 0.7. All other cards are then stacked behind the centre at
     * 0.7.
     */
    final void startAnimationTowardsLeft(final Sprite[] countries) {
        final int succ = (indexToShow + 1) % countries.length;
        final int pred = indexToShow == 0 ? countries.length - 1 : indexToShow - 1;

        predFirst = false;

        // tween type 1 moves a sprite, 3 scales it
        Timeline timeline = Timeline.createParallel();
        Tween tween = Tween.to(countries[indexToShow], 1, 0.1f);
        tween.getTargetValues()[0] = 367.0f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[indexToShow], 3, 0.1f);
        tween.getTargetValues()[0] = 0.85f;
        tween.getTargetValues()[1] = 0.85f;
        timeline.push(tween);
        tween = Tween.to(countries[succ], 1, 0.1f);
        tween.getTargetValues()[0] = 168.5f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[pred], 1, 0.1f);
        tween.getTargetValues()[0] = 0.0f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[pred], 3, 0.1f);
        tween.getTargetValues()[0] = 0.85f;
        tween.getTargetValues()[1] = 0.85f;
        timeline.push(tween);

        BaseTween started = timeline.start(tweenManager);
        started.setCallback(new TweenCallback() {

            @Override
            public final void onEvent(int type, BaseTween<?> source) {
                // 8: the timeline has completed
                if(type == 8) {

                    int pre1;
                    predFirst = true;

                    // Example with 11 cards: from 0 the centre becomes 10 with left card 9, and
                    // card 1 goes back to the centre stack. From 5 the centre becomes 4 with left
                    // card 3, and card 2 goes back.
                    if(indexToShow == 0) {
                        indexToShow = countries.length - 1;
                        pre1 = 1;
                        predecessor = countries.length - 2;
                    } else {
                        indexToShow = indexToShow - 1;
                        if(indexToShow == 0) {
                            predecessor = countries.length - 1;
                        } else {
                            predecessor = indexToShow - 1;
                        }

                        if(predecessor == 0) {
                            pre1 = countries.length - 1;
                        } else {
                            pre1 = predecessor - 1;
                        }
                    }

                    successor = (indexToShow + 1) % countries.length;

                    Timeline nextTimeline = Timeline.createParallel();
                    Tween nextTween = Tween.to(countries[indexToShow], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 168.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[indexToShow], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 1.0f;
                    nextTween.getTargetValues()[1] = 1.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[predecessor], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 21.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[predecessor], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[successor], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 313.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[successor], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[pre1], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 168.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[pre1], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);

                    BaseTween nextStarted = nextTimeline.start(tweenManager);
                    nextStarted.setCallback(new TweenCallback() {

                        @Override
                        public final void onEvent(int type, BaseTween<?> source) {
                            if(type == 8) {

                                for(int i = 0; i < countries.length; i++) {
                                    if(i != predecessor && i != successor && i != indexToShow) {
                                        countries[i].setPosition(168.5f, 69);
                                        Sprite sprite = countries[i];
                                        sprite.scaleX = 0.7f;
                                        sprite.scaleY = 0.7f;
                                        sprite.dirty = true;
                                    }
                                }

                            }

                        }

                    });
                    nextStarted.setCallbackTriggers(8);
                }

            }

        });
        started.setCallbackTriggers(8);
    }

    /**
     * Right arrow, the mirror of the left one: the next card pushes out to 367, the left card
     * slides to the centre and the centre card moves to 0. Then the index moves forward by one and
     * the same settle follows.
     */
    final void startAnimationTowardsRight(final Sprite[] countries) {

        final int pred = indexToShow == 0 ? countries.length - 1 : predecessor;
        predFirst = true;

        // tween type 1 moves a sprite, 3 scales it
        Timeline timeline = Timeline.createParallel();
        Tween tween = Tween.to(countries[(indexToShow + 1) % countries.length], 1, 0.1f);
        tween.getTargetValues()[0] = 367.0f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[(indexToShow + 1) % countries.length], 3, 0.1f);
        tween.getTargetValues()[0] = 0.85f;
        tween.getTargetValues()[1] = 0.85f;
        timeline.push(tween);
        tween = Tween.to(countries[pred], 1, 0.1f);
        tween.getTargetValues()[0] = 168.5f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[indexToShow], 1, 0.1f);
        tween.getTargetValues()[0] = 0.0f;
        tween.getTargetValues()[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to(countries[indexToShow], 3, 0.1f);
        tween.getTargetValues()[0] = 0.85f;
        tween.getTargetValues()[1] = 0.85f;
        timeline.push(tween);

        BaseTween started = timeline.start(tweenManager);
        started.setCallback(new TweenCallback() {

            @Override
            public final void onEvent(int type, BaseTween<?> source) {
                // 8: the timeline has completed
                if(type == 8) {

                    int pre1;
                    predFirst = false;

                    // Example with 11 cards: from 10 the centre becomes 0 with left card 10, and
                    // card 9 goes back to the stack. From 4 it becomes 5 with left card 4, and the
                    // old left card goes back.
                    indexToShow = (indexToShow + 1) % countries.length;
                    if(indexToShow == 0) {
                        pre1 = countries.length - 2;
                        predecessor = countries.length - 1;
                    } else {
                        pre1 = predecessor;
                        predecessor = indexToShow - 1;
                    }

                    successor = (indexToShow + 1) % countries.length;
                    // The new right card starts behind the centre before sliding out.
                    countries[successor].setPosition(168.5f, 69);

                    Timeline nextTimeline = Timeline.createParallel();
                    Tween nextTween = Tween.to(countries[indexToShow], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 168.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[indexToShow], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 1.0f;
                    nextTween.getTargetValues()[1] = 1.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[predecessor], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 21.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[predecessor], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[successor], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 313.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[successor], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[pre1], 1, 0.3f);
                    nextTween.getTargetValues()[0] = 168.5f;
                    nextTween.getTargetValues()[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to(countries[pre1], 3, 0.3f);
                    nextTween.getTargetValues()[0] = 0.7f;
                    nextTween.getTargetValues()[1] = 0.7f;
                    nextTimeline.push(nextTween);

                    BaseTween nextStarted = nextTimeline.start(tweenManager);
                    nextStarted.setCallback(new TweenCallback() {

                        @Override
                        public final void onEvent(int type, BaseTween<?> source) {
                            if(type == 8) {

                                for(int i = 0; i < countries.length; i++) {
                                    if(i != predecessor && i != successor && i != indexToShow) {
                                        countries[i].setPosition(168.5f, 69);
                                        Sprite sprite = countries[i];
                                        sprite.scaleX = 0.7f;
                                        sprite.scaleY = 0.7f;
                                        sprite.dirty = true;
                                    }
                                }

                            }
                        }
                    });
                    nextStarted.setCallbackTriggers(8);
                }

            }
        });
        started.setCallbackTriggers(8);

    }

    /**
     * Only this game takes input; every game in the list is disabled first.
     */
    public final void setEnable(Vector<PokerGame> dialogs) {
        for(int i = 0; i < dialogs.size(); i++) {
            dialogs.get(i).enable = false;
        }
        enable = true;
    }

    /**
     * Back key: closes the first open popup in this order and does nothing else. With nothing
     * open, it leaves the carousel, or asks to exit in the lobby, or shows the table options at a
     * table. A disabled game, a connection error or a video error ignores the key.
     */
    public final void onBackPress() {

        if(!enable) {
            return;
        }

        if(connectionErrorPop!=null){
            return;
        }

        if(vipPop != null) {
            vipPop.cancel();
            return;
        }

        if(shootoutPop != null) {
            shootoutPop.cancel();
            return;
        }

        if(billionPop != null) {
            billionPop.cancel();
            return;
        }

        if(shootoutLose != null) {
            shootoutLose.cancel();
            return;
        }

        if(billionLose != null) {
            billionLose.cancel();
            return;
        }

        if(leaderBoardPop != null) {
            leaderBoardPop.cancel();
            return;
        }

        if(shootoutWin != null) {
            shootoutWin.cancel();
            return;
        }

        if(billionWin != null) {
            billionWin.cancel();
            return;
        }

        if(allinShootPop != null) {
            allinShootPop.cancel();
            return;
        }

        if(showInfo) {
            if(showInfo) {
                showInfo = false;
            }
            return;
        }

        if(exitPopup != null) {
            exitPopup.cancel();
            return;
        }

        if(playOptions != null) {
            playOptions.cancel();
            return;
        }

        if(invitePop != null) {
            invitePop.cancel();
            return;
        }

        if(videoRewardPop != null) {
            videoRewardPop.cancel();
            return;
        }

        if(videoPop != null) {
            videoPop.cancel();
            return;
        }

        // The video error popup cannot be closed with back.
        if(videoError != null) {
            return;
        }

        if(inviteRewardPop != null) {
            inviteRewardPop.cancel();
            return;
        }

        if(networkErrorPop != null) {
            networkErrorPop.cancel();
            return;
        }

        if(notEnoughChips != null) {
            notEnoughChips.cancel();
            return;
        }

        if(freeChips != null) {
            freeChips.cancel();
            return;
        }

        if(buyChips != null) {
            buyChips.cancel();
            return;
        }

        if(allinShootoutLose != null) {
            allinShootoutLose.cancel();
            return;
        }

        if(allinShootoutWin != null) {
            allinShootoutWin.cancel();
            return;
        }

        if(showCountries) {
            showCountries = false;
            sitNGoTournament = false;
            holdemClicked = bounceClicked = false;
            return;
        }

        if(showInfo) {
            if(showInfo) {
                showInfo = false;
            }
            return;
        }
        if(exitPopup != null) {
            if(PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            exitPopup.cancel();
            return;
        } 
        
        if(exitPopup == null) {
            if(!tableSelected) {
                exitPopup = new ExitPopup(new PokerGameClosure53(this), getPlayer(), this, tweenManager);

            } else {
                playOptions = new GameplayOptionPopup(new DialogCloseInterface() {
                    @Override
                    public void makeItNull() {
                        playOptions = null;
                    }
                }, this);
            }

        }
    }

    /**
     * Shows the exit popup directly.
     */
    @Override
    public final void showExit() {
        exitPopup = new ExitPopup(new PokerGameClosure53(this), getPlayer(), this, tweenManager);
    }

    /**
     * Invite popup. If a not-enough-chips event was recorded, that popup comes back when this one
     * closes.
     */
    @Override
    public final void showInviteFriend() {
        if(invitePop == null) {
            invitePop = new InviteNotification(new DialogCloseInterface() {

                @Override
                public final void makeItNull() {
                    invitePop = null;
                    if(noEnoughBalance) {
                        showNoEnoughMoneyPopup();
                    }
                }
            }, this, true, tweenManager);
        }
    }

    /**
     * Both invite and video first test connectivity; the controller's network listener then reads
     * inviteFriends or watchVideo to continue.
     */
    @Override
    public final void prepareToInvite() {
        loading = true;
        controller.game.game.setNetworkListener(controller.networkListener);
        inviteFriends = true;
        game.game.testConnectivity(null);
    }

    @Override
    public final void prepareToWatch() {
        loading = true;
        controller.game.game.setNetworkListener(controller.networkListener);
        watchVideo = true;
        game.game.testConnectivity(null);
    }

    /**
     * Plays a video ad if allowed and counts it in "video count"; otherwise shows the video error.
     */
    private void startVideo() {

        watchVideo = false;

        if(canPlayAds()) {
            loading = false;
            videoStarted = true;
            game.game.playAd();
            PokerNewDataStore store = PokerNewDataStore.getInstance();
            store.preference.putInteger("video count",
                    store.preference.sharedPrefs.getInt("video count", 0) + 1);
            Preferences preferences = store.preference;
            if(preferences.editor != null) {
                preferences.editor.commit();
                preferences.editor = null;
            }
            game.game.setCountOfCurrentlyInstalledUserApps();

        } else {
            setVideoError();
        }
    }

    private void setVideoError() {
        loading = false;
        if(videoError == null) {
            videoError = new VideoError(new DialogCloseInterface() {

                @Override
                public void makeItNull() {
                    videoError = null;
                }
            }, game);
        }
    }

    /**
     * At most 8 videos per window. When the stored "video timer" is older than sixteen times
     * Timer.HALF_HOUR, a new window starts now with a count of 0.
     */
    private boolean canPlayAds() {
        if(game.game.canShowAds()) {

            // the video counter starts over once the timer is older than HALF_HOUR << 4
            if(Timer.getCurrentTime() - PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("video timer", 0L) > ((Timer.HALF_HOUR) << 4)) {
                PokerNewDataStore timerStore = PokerNewDataStore.getInstance();
                timerStore.preference.putLong("video timer", Timer.getCurrentTime());
                Preferences timerPreferences = timerStore.preference;
                if(timerPreferences.editor != null) {
                    timerPreferences.editor.commit();
                    timerPreferences.editor = null;
                }
                PokerNewDataStore countStore = PokerNewDataStore.getInstance();
                countStore.preference.putInteger("video count", 0);
                Preferences countPreferences = countStore.preference;
                if(countPreferences.editor != null) {
                    countPreferences.editor.commit();
                    countPreferences.editor = null;
                }
            }

            if(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("video count", 0) < 8) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void showWatchVideo() {
        if(videoPop == null) {
            videoPop = new VideoNotification(new PokerGameClosure56(this), this);

        }
    }

    /**
     * Reward popup for a watched video, created with 1500.
     */
    private void setVideoRewardPop() {
        if(videoRewardPop == null) {
            videoRewardPop = new WatchVideoCongo(new DialogCloseInterface() {

                @Override
                public void makeItNull() {
                    videoRewardPop = null;
                }
            }, game, this, 1500);
        }
    }

    /**
     * Only records the event; showInviteFriend checks it when its popup closes.
     */
    @Override
    public final void showNoEnoughChips() {
        noEnoughBalance = true;
    }

    /**
     * Without a first-round win this opens a new table; after one, the controller resets this
     * table at the new buy-in.
     */
    @Override
    public final void startShootOutSecondRound(long tableAmount) {
        if(!firstWon) {
            setGame(Tournament.SHOOTOUT, tableAmount);
        } else {
            controller.resetGame(this, tournamentType, tableAmount);
        }
    }



	/**
	 * Adds the user's quick-chat line. messageId 0 to 3 picks from the set that matches the user's
	 * result, as in drawChatButtons.
	 */
	public final void addChat(int messageId)
	{
		Player player = getPlayer();
		if (player != null)
		{
			if (player.isWin)
			{
				if (player.winByFold)
				{
					chat.add(new Chat(3, view.WIN_FOLD[messageId]));
				}
				else
				{
					chat.add(new Chat(3, view.WIN_CHAT_MSG[messageId]));
				}
			}
			else if (player.folded)
			{
				if (winByFold)
				{
					chat.add(new Chat(3, view.LOSE_FOLD[messageId]));
				}
				else
				{
					chat.add(new Chat(3, view.FOLD_CHAT_MSG[messageId]));
				}
			}
			else
			{
				chat.add(new Chat(3, view.LOSE_CHAT_MSG[messageId]));
			}
		}
	}

	/**
	 * Chat on seat 7, the dealer's bubble, with a removeTimer limit of 1000.
	 */
	private void addDealerChat(String message)
	{
		dealerChat.add(new Chat(7, message));
		dealerChat.lastElement().removeTimer.timelimit = 1000;
	}


	/**
	 * Replays a Sit n Go at the same buy-in; offline, sufficientBalance takes the chips.
	 */
	@Override
	public final void startAnotherSitNGo()
	{
		if (sufficientBalance(tableAmount))
		{
			controller.resetGame(this, tournamentType, tableAmount);
		}
		else
		{
			showNoEnoughMoneyPopup(tableAmount);
		}
	}

	public final void startAnotherAllInShootout()
	{
		if (sufficientBalance(50000))
		{
			controller.resetGame(this, tournamentType, 50000);
		}
		else
		{
			showNoEnoughMoneyPopup(50000);
		}
	}

	@Override
	public final void startAnotherShootout(long amount)
	{
		controller.resetGame(this, tournamentType, amount);
	}

	@Override
	public final void exitShootoutGame()
	{
		exitGame();
		if (PokerSound.instance==null)
		{
			PokerSound.instance=new PokerSound();
		}
		PokerSound.instance.clockTiktok.stop();
	}

	@Override
	public final void startGame()
	{
	}

	@Override
	public final void openAppropriateTable()
	{
	}

	@Override
	public final void returnMoney()
	{
	}

	/**
	 * Releases the fonts made by setFont and the view's fonts; the shared batch stays.
	 */
	public final void dispose()
	{
		logoutFont.dispose();
		levelFont.dispose();
		buttonFont.dispose();
		headingFont.dispose();
		balanceFont.dispose();
		if (view!=null)
		{
			view.disposeFonts();
		}
	}

	/**
	 * Opens the gift dialog for a seat, where -1 means the last seat used. Nothing opens while the
	 * chat preference is off.
	 */
	public final void openGifts(int seatIndex)
	{
		if (seatIndex == -1)
		{
			seatIndex = giftSeatNo;
		}
		else
		{
			giftSeatNo = seatIndex;
		}
		if (!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("chat", true))
		{
			return;
		}
		if (giftPop == null)
		{
			final PokerGame outer = this;
			giftPop = new GiftDialog(view.stage, view.skin, new DialogCloseInterface()
			{
				@Override
				public void makeItNull()
				{
					outer.giftPop = null;
				}
			}, this, seatIndex);
		}
		giftPop.setMultiplexer(controller.multiplexer);
	}

	/**
	 * A gift flies for one second from sender to receiver and is copied onto the receiver's seat
	 * on arrival. The user must have 250 available before sending and pays the 250 only on
	 * arrival; bot gifts are free. An empty target seat cancels the gift.
	 */
	public final void sendGift(final int seatIndex, final int giftIndex, final int fromIndex)
	{
		if (fromIndex == 3 && !balanceAvailable(250))
		{
			showNoEnoughMoneyPopup(250, "to buy gift.");
			return;
		}
		playerForGift = null;
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo == seatIndex)
			{
				playerForGift = players.get(i);
				break;
			}
		}
		if (playerForGift == null)
		{
			return;
		}
		sendGiftAnimation = true;

		this.giftIndex = giftIndex;
		view.gifts[giftIndex][0].setPosition(view.avtarPosition[fromIndex].x, view.avtarPosition[fromIndex].y);
		Timeline timeLine = Timeline.createParallel();
		timeLine.push(Tween.to(view.gifts[giftIndex][0], 1, 1).target(view.avtarPosition[seatIndex].x, view.avtarPosition[seatIndex].y));
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					outer.playerForGift.giftSprite = new Sprite(outer.view.gifts[giftIndex][0]);
					outer.sendGiftAnimation = false;
					if (fromIndex == 3)
					{
						outer.giveMoney(-250);
						outer.game.game.logEvent("Gift Sent");
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}

	/**
	 * One copy of the gift goes to each other player. The user must have 250 for each of them;
	 * with 6 players that is 1250, charged when every gift has arrived.
	 */
	public final void sendGiftToAll(final int giftIndex, final int fromSeatIndex)
	{
		if (fromSeatIndex == 3 && !balanceAvailable((players.size() - 1) * 250))
		{
			showNoEnoughMoneyPopup((players.size() - 1) * 250, "to buy gifts for all.");
			return;
		}
		Timeline timeLine = Timeline.createParallel();
		giftCount = 0;
		this.giftIndex = giftIndex;
		for (int i = 0; i < view.gifts[giftIndex].length; i++)
		{
			view.gifts[giftIndex][i].setPosition(view.avtarPosition[fromSeatIndex].x, view.avtarPosition[fromSeatIndex].y);
		}
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo != fromSeatIndex)
			{
				timeLine.push(Tween.to(view.gifts[giftIndex][giftCount++], 1, 1).target(view.avtarPosition[players.get(i).seatNo].x, view.avtarPosition[players.get(i).seatNo].y));
			}
		}
		sendGiftsToAll = true;
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					for (int i = 0; i < outer.players.size(); i++)
					{
						if (outer.players.get(i).seatNo != fromSeatIndex)
						{
							outer.players.get(i).giftSprite = new Sprite(outer.view.gifts[giftIndex][0]);
						}
					}
					outer.sendGiftsToAll = false;
					if (fromSeatIndex == 3)
					{
						outer.giveMoney((outer.players.size() - 1) * -250);
						outer.game.game.logEvent("Gift Sent To ALL");
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}


	/**
	 * The tip is 1% of the buy-in, and the user needs that much available.
	 */
	public final void tipTheDealer(int seatIndex)
	{
		if (seatIndex == 3 && !balanceAvailable((long)(tableAmount * 0.01f)))
		{
			showNoEnoughMoneyPopup((long)(tableAmount * 0.01f), "to tip the dealer.");
			return;
		}
		showAnimationOfTip(seatIndex);
	}
	/**
	 * Three chips fly to the dealer at (400,340) in 0.5, 0.5625 and 0.625 seconds; on arrival the
	 * user is charged and the dealer thanks the tipper.
	 */
	private void showAnimationOfTip(final int seatIndex)
	{
		tipAnimation = true;
		if (enable)
		{
			if (PokerSound.instance==null)
			{
				PokerSound.instance=new PokerSound();
			}
			PokerSound instance=PokerSound.instance;
			if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
			{
				instance.coins.play();
			}
		}
		Timeline timeLine = Timeline.createParallel();
		for (int i = 0; i < 3; i++)
		{
			view.tipChips[i].setPosition(view.avtarPosition[seatIndex].x - (view.tipChips[0].getWidth() / 2), view.avtarPosition[seatIndex].y - 60);
			timeLine.push(Tween.to(view.tipChips[i], 1, 0.5f * ((i / 8.0f) + 1)).target(400 - (view.tipChips[0].getWidth() / 2), 340));
		}
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					try
					{
						outer.tipAnimation = false;
						if (seatIndex == 3)
						{
							outer.giveMoney(-(long)(outer.tableAmount * 0.01f));
						}
						outer.addDealerChat("Thanks " + Sit.getTruncatedString(outer.getPlayer(seatIndex).name));
						outer.game.game.logEvent("Tipped The Dealer");
					}
					catch (Exception e)
					{
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}
	/**
	 * Player on the given seat, or null when that seat is empty.
	 */
	private Player getPlayer(int index)
	{
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo == index)
			{
				return players.get(i);
			}
		}
		return null;
	}

	/**
	 * Leaderboard popup, created once; closing it also drops the pending listener.
	 */
	public final void showLeaderBoard()
	{
		if (leaderBoardPop == null)
		{
			final PokerGame outer = this;
			leaderBoardPop = new Leaderboard(view.stage, view.skin, new DialogCloseInterface()
			{
				@Override
				public void makeItNull()
				{
					outer.leaderBoardPop = null;
					outer.leaderboardListener = null;
				}
			}, game, this);
			leaderBoardPop.setMultiplexer(controller.multiplexer);
		}
	}

	/**
	 * Sets the user's flag. A paid flag needs a balance above its price (a 1000-chip flag with
	 * exactly 1000 is refused), and then the price is taken.
	 */
	public final void setFlag(int index, int noOfChips)
	{
		if (noOfChips != 0)
		{
			long chips;
			if (online)
			{
				chips = PokerNewDataStore.getInstance().onlineBalance;
			}
			else
			{
				chips = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000);
			}
			if (chips <= noOfChips)
			{
				showNoEnoughMoneyPopup(noOfChips, "to set the Flag.");
				return;
			}
			giveMoney(-noOfChips);
		}
		getPlayer().giftSprite = view.flags[index];
		PokerNewDataStore.getInstance().setFlagIndex(index, online);
	}

	/**
	 * The first billionaire round charges 1000000000 (offline, here) and opens the table; after a
	 * first win, the controller resets the table instead.
	 */
	@Override
	public final void startBillionairClub()
	{
		if (!firstWon)
		{
			if (!online)
			{
				PokerNewDataStore.getInstance().putLOfflineCash(PokerNewDataStore.getInstance().getLOfflineCash() - 1000000000L);
			}
			setGame(Tournament.BILLIONAIRE_CLUB, 1000000000);
		}
		else
		{
			controller.resetGame(this, tournamentType, 1000000000);
		}
	}

	@Override
	public final void startBillionairClubSecondRound()
	{
		controller.resetGame(this, tournamentType, 3000000000L);
	}

	@Override
	public final void startBillionairClubThirdRound()
	{
		controller.resetGame(this, tournamentType, 5000000000L);
	}

	/**
	 * VIP needs at least 1000000 and stakes the whole balance as the buy-in; offline, the stored
	 * balance becomes 0.
	 */
	@Override
	public final void startVIP()
	{
		boolean allChips;
		if (online)
		{
			allChips = PokerNewDataStore.getInstance().onlineBalance >= 1000000;
		}
		else
		{
			allChips = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000) >= 1000000;
		}
		if (allChips)
		{
			if (online)
			{
				setGame(Tournament.VIP, PokerNewDataStore.getInstance().onlineBalance);
			}
			else
			{
				setGame(Tournament.VIP, PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000));
				PokerNewDataStore.getInstance().preference.putLong("offline", 0);
				PokerNewDataStore.getInstance().preference.flush();
			}
		}
		else
		{
			showNoEnoughMoneyPopup(1000000);
		}
	}
	/**
	 * Only the first request is sent. render starts it once no images are loading, and the
	 * listener is kept for the result.
	 */
	@Override
	public final void getLeaderBoardDetails(Leaderboard.LeaderboardListener leaderboardListener)
	{
		super.getLeaderBoardDetails(leaderboardListener);
		this.leaderboardListener = leaderboardListener;
		if (!requestMadeForLeaderboard)
		{
			requestMadeForLeaderboard = true;
			getLeaderBoardDetails = true;
		}
	}
	/**
	 * Requests the leaderboard and fills the top and level lists from the keys "player i ..." and
	 * "level player i ..." for i from 0 to 9, skipping slots without an id. Names are shortened
	 * like table names and ranks start at 1. The user is appended with their own rank when outside
	 * the top ten and not already listed; the rank defaults are 1000 and 11. Images load
	 * afterwards.
	 */
	private void getLeaderBoardDetails()
	{
		topPlayers = new Vector<LeaderBoardPlayers>();
		levelPlayers = new Vector<LeaderBoardPlayers>();
		HashMap<String, String> request = new HashMap<String, String>();
		request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
		final PokerGame outer = this;
		game.setRequest(request, "leaderboard2.php", new OnResponseListener()
		{
			@Override
			public void onResponse(String response)
			{
				System.out.println(response);
				JsonReader reader = new JsonReader();
				char[] chars = response.toCharArray();
				JsonValue value = reader.parse(chars, 0, chars.length);
				String playerId = null;
				String playerName = null;
				String balance = null;
				double points = 0;

				for (int i = 0; i < 10; i++)
				{
					playerId = value.getString("player " + i + " id", null);
					playerName = value.getString("player " + i + " name", null);
					balance = value.getString("player " + i + " balance", null);
					String pointString = value.getString("player " + i + " points", null);
					if (playerId != null)
					{
						points = Double.parseDouble(pointString);
						topPlayers.add(new LeaderBoardPlayers());
						LeaderBoardPlayers vector = topPlayers.lastElement();
						vector.id = playerId;
						vector.name = playerName;
						if (vector.name.length() > 10)
						{
							if (vector.name.contains(" "))
							{
								vector.name = vector.name.substring(0, vector.name.indexOf(" "));
							}
							if (vector.name.length() > 10)
							{
								vector.name = vector.name.substring(0, 10);
							}
						}
						vector.balance = vector.getInKorMorB(Long.parseLong(balance));
						vector.setPoints(points);
						vector.rank = i + 1;
					}
				}
				for (int i = 0; i < 10; i++)
				{
					playerId = value.getString("level player " + i + " id", null);
					playerName = value.getString("level player " + i + " name", null);
					balance = value.getString("level player " + i + " balance", null);
					String pointString = value.getString("level player " + i + " points", null);
					if (playerId != null)
					{
						points = Double.parseDouble(pointString);
						levelPlayers.add(new LeaderBoardPlayers());
						LeaderBoardPlayers vector = levelPlayers.lastElement();
						vector.id = playerId;
						vector.name = playerName;
						if (vector.name.length() > 10)
						{
							if (vector.name.contains(" "))
							{
								vector.name = vector.name.substring(0, vector.name.indexOf(" "));
							}
							if (vector.name.length() > 10)
							{
								vector.name = vector.name.substring(0, 10);
							}
						}
						vector.balance = vector.getInKorMorB(Long.parseLong(balance));
						vector.setPoints(points);
						vector.rank = i + 1;
					}
				}
				String worldRank = value.getString("world rank", "" + 1000);
				int rank = Integer.parseInt(worldRank);
				String levelRank = value.getString("level rank", "" + 11);
				int level = Integer.parseInt(levelRank);
				if (rank > 10 && notContainsId(outer.topPlayers))
				{
					outer.topPlayers.add(new LeaderBoardPlayers());
					LeaderBoardPlayers vector = outer.topPlayers.lastElement();
					vector.id = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null);
					vector.name = PokerNewDataStore.getInstance().getName(true);
					if (vector.name.length() > 10)
					{
						if (vector.name.contains(" "))
						{
							vector.name = vector.name.substring(0, vector.name.indexOf(" "));
						}
						if (vector.name.length() > 10)
						{
							vector.name = vector.name.substring(0, 10);
						}
					}
					vector.setPoints(PokerNewDataStore.getInstance().getPoints(true));
					vector.balance = vector.getInKorMorB(Long.parseLong("" + PokerNewDataStore.getInstance().onlineBalance));
					vector.rank = rank;
					if (CasinoStore.storeInstance == null)
					{
						CasinoStore.storeInstance = new CasinoStore();
					}
					vector.fbPic = CasinoStore.storeInstance.fbImage;
				}

				if (level > 10 && notContainsId(outer.levelPlayers))
				{
					outer.levelPlayers.add(new LeaderBoardPlayers());
					LeaderBoardPlayers vector = outer.levelPlayers.lastElement();
					vector.id = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null);
					vector.name = PokerNewDataStore.getInstance().getName(true);
					if (vector.name.length() > 10)
					{
						if (vector.name.contains(" "))
						{
							vector.name = vector.name.substring(0, vector.name.indexOf(" "));
						}
						if (vector.name.length() > 10)
						{
							vector.name = vector.name.substring(0, 10);
						}
					}
					vector.setPoints(PokerNewDataStore.getInstance().getPoints(true));
					vector.balance = vector.getInKorMorB(Long.parseLong("" + PokerNewDataStore.getInstance().onlineBalance));
					vector.rank = level;
					if (CasinoStore.storeInstance == null)
					{
						CasinoStore.storeInstance = new CasinoStore();
					}
					vector.fbPic = CasinoStore.storeInstance.fbImage;
				}
				outer.setLeaderBoardPlayerImages = true;
			}
		});
	}
	/**
	 * True when the list is null, empty, or does not contain the stored online id.
	 */
	protected static boolean notContainsId(Vector<LeaderBoardPlayers> players)
	{
		if (players == null || players.size() == 0)
		{
			return true;
		}
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).id.equals(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null)))
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * Queues a smiley from one seat to another. The user pays 2500 (250 times 10) and must have
	 * that much available.
	 */
	public final void sendSmiley(int seatNo, int index, int fromSeat)
	{
		System.out.println("PokerGame.sendSmileyIndex="+index+"   from index="+fromSeat+"    to index="+seatNo);
		if (fromSeat == 3)
		{
			if (!balanceAvailable(250*10))
			{
				showNoEnoughMoneyPopup(250*10, "to buy smiley.");
				return;
			}
			giveMoney(-250*10);
		}
		smileys.add(new SmileyAnimation(index, seatNo, fromSeat, view.box));
	}
}
