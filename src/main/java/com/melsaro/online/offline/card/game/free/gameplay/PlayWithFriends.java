/*
 * Runs a poker table for friends in which the local player is always drawn at seat 3, while the
 * server decides the hand and render polls it for the state. Each frame, render draws the table
 * and then, by its flags, does one of these: creates a table (pwfGetTable), joins one (pwfJoin),
 * polls before the start, waits for the start, deals a hand through pwfResetGame, or polls
 * pwfUpdate during the hand. Local moves go to pwfMove. Non-null move replies and non-failing
 * update replies pass through checkRound, which updates the players, the turn, the bet to match
 * and the board. Touches go through an input multiplexer, and the topmost open popup takes each
 * one.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Freinds;
import com.melsaro.online.offline.card.game.free.FriendListener;
import com.melsaro.online.offline.card.game.free.LoginIdListener;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.Timer;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

public final class PlayWithFriends extends Offline implements Screen,
		InputProcessor, GestureDetector.GestureListener {

	/**
	 * Local id with the first two characters of the stored id removed. Server ids are compared
	 * with it to find the local Player, whose turn it is, and the winners.
	 */
	String onlineId;
	protected String tableId;
	Poker game;
	private Batch batch;
	InviteFriendsToGame inviteFriend;
	PokerView view;
	long tableAmount;
	private Timer toastTimer = new Timer(1, true);
	/**
	 * Keeps the notice bar on screen for its time limit once the bar has reached its resting
	 * position. See the notice block near the end of the batch pass in render.
	 */
	private Timer hsmNotiTimer = new Timer(3, true);
	/**
	 * Paces the dot animation shown while no table id exists yet. Each time it expires,
	 * tableIdDots moves one step through 0 to 3.
	 */
	private Timer tableAnimationTimer = new Timer(250, false);
	NoBalance noChips;
	PokerButton infoButton;
	private PokerButton leaderBoard;
	Leaderboard leaderBoardPop;
	Leaderboard.LeaderboardListener leaderboardListener;
	/**
	 * The three animation flags are set when their tween timeline starts and cleared by its
	 * completion callback. render draws the matching sprites only while a flag is set.
	 */
	boolean tipAnimation;
	boolean throughingAnimation;
	boolean distributeAnimation;
	TableIdPop tableIdPop;
	String previousSettings;
	/**
	 * Online id whose turn the server last reported. It is set to the marker "changed" as soon as
	 * a local move is sent, so a second move or the timeout fold cannot fire until setTurn
	 * receives an id that differs from it.
	 */
	private String turnId = "";
	boolean winnerAnnounced;
	PlayerProfilePop profilePop;
	/**
	 * Restarted by setTurn each time a new turn id arrives. render draws its countdown and folds
	 * the local player when the local turn runs out.
	 */
	Timer turnTimer = new Timer(15, true);
	private boolean exitGame;
	protected boolean changeSettings;
	protected boolean chatSet;
	protected boolean openInvite;
	GameplayOptionPopup playOptions;
	boolean serverBusy;
	OptionPopup optionPopup;
	ExitPopup exitPopup;
	private BustOrWinPop bustOrWin;
	protected String roundName;
	/**
	 * Board cards in deal order, from zero to five of them. The round setters use its size to work
	 * out which entries of the "dc" string are still missing.
	 */
	final Vector<Card> cardsOnDeck = new Vector<Card>();

	private DecimalFormat format;
	private String tempStr;
	private OrthographicCamera camera;
	protected boolean gameStarted;
	boolean joined;
	private BitmapFont buttonFont;
	boolean isAdmin;
	private long totalAmount;
	private boolean displayResult;
	private TextureRegion[][] smallCardsRegion;
	private Vector3 input = new Vector3();
	private final Vector<Card> winCards = new Vector<Card>();
	private Vector<Chat> chat = new Vector<Chat>();
	/**
	 * One timer paces every polling request in render. setGameOver, resetThings and the
	 * table-creation reply set its limit to 10000, 5000 and 2000 to change how often the server is
	 * asked.
	 */
	Timer requestTimer = new Timer(5, true);
	int cardsDistributed;
	/**
	 * Started at every dealing step. While it runs, render draws dealer[2] instead of dealer[1].
	 */
	Timer dealerTimer = new Timer(180, false);
	/**
	 * A single map reused for every request. Most senders clear it before filling it, so the keys
	 * depend on which path last wrote to it.
	 */
	private HashMap<String, String> request = new HashMap<String, String>();
	Vector<Chat> dealerChat = new Vector<Chat>();
	private int dealerSeatNo;
	HandHistory handHistory;
	private InputMultiplexer multiplexer;

	/**
	 * Becomes true once the server reports the start: a reply containing "start" or "started", or
	 * gmstrtd equal to 1. It moves render from the pre-start poll to the pwfOnStarted poll.
	 */
	private boolean onStartGame;
	/**
	 * gameInitialized is set when pwfOnStarted answers "gamestarted". gameOver is set when the
	 * local player disappears from an update and cleared when a rejoin through joinTable(false)
	 * succeeds.
	 */
	boolean gameInitialized, gameOver;

	/**
	 * Set when pwfJoin answers "full". The invitee branch of render then stops calling joinTable.
	 */
	boolean full;
	boolean hsmNoti;
	/**
	 * Arms the turn bell and the vibration so they fire once per local turn. render re-arms it
	 * whenever it is not the local player's turn to act.
	 */
	private boolean toVibrate;
	int steps;

	int tableIdDots;
	/**
	 * Counts dealing passes: 1 while the first card goes to each player, 2 for the second.
	 * Reaching 3 ends the dealing animation. resetThings sets it back to 1.
	 */
	protected int cardsDistributedTimes = 1;
	private Sprite header;

	Vector<LeaderBoardPlayers> topPlayers;
	Vector<LeaderBoardPlayers> levelPlayers;
	private boolean getLeaderBoardDetails;
	private boolean requestMadeForLeaderboard;
	protected boolean setLeaderBoardPlayerImages;

	/**
	 * Set after the start is confirmed and after every game over. render then polls pwfResetGame
	 * until a reply containing "started" deals the next hand.
	 */
	private boolean toRestartGame;
	private boolean showInfo;
	private Sprite help;
	protected Freinds[] friends;
	/**
	 * When a new id arrives, it replaces onlineId and the id of players.get(0), the local entry
	 * that each constructor adds first.
	 */
	private LoginIdListener idListener = new LoginIdListener() {

		@Override
		public void onIdAvailable(String onlineId) {
			PlayWithFriends.this.onlineId = onlineId;

			players.get(0).onlineId = PlayWithFriends.this.onlineId;
		}
	};

	private FriendListener friendListener = new FriendListener() {

		@Override
		public void setFriends(Freinds[] friends) {
			for (int i = 0; i < friends.length; i++) {
				System.out.println("id-->" + friends[i].id);
				System.out.println("name-->" + friends[i].name);
			}
			PlayWithFriends.this.friends = friends;
		}
	};

	/**
	 * Opens a new table as admin. The local player is the only entry, sits at seat 3 and holds
	 * tableAmount as stack. tableId stays null, so render polls pwfGetTable until the server
	 * returns an id in "tid".
	 */
	public PlayWithFriends(Poker game, long tableAmount) {

		this.tableAmount = tableAmount;

		this.game = game;

		tournamentType = Tournament.PLAY_WITH_FRIENDS;

		isAdmin = true;
		players = new Vector<Player>();
		players.add(new Player(this.tableAmount));
		players.lastElement().seatNo = 3;
		players.lastElement().avtarSetIndex = 1;
		players.lastElement().avtarIndex = 5;

		players.lastElement().name = PokerNewDataStore.getInstance()
				.getName(true);
		players.lastElement().imgURL = PokerNewDataStore.getInstance().imgURL;

		view = new PokerView();
		view.setSprites(this.tableAmount, players);

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}

		if (CasinoStore.storeInstance.batch == null) {
			CasinoStore.storeInstance.batch = new Batch();
		}

		batch = CasinoStore.storeInstance.batch;

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}

		camera = CasinoStore.storeInstance.getCamera();

		// Strips the first two characters of the stored id. An id shorter than two characters
		// throws here.
		onlineId = PokerNewDataStore.getInstance().onlineId.substring(2,
				PokerNewDataStore.getInstance().onlineId.length());

		players.lastElement().onlineId = onlineId;

		// This processor is replaced at the end of the constructor, when setInputProcessor
		// installs the multiplexer.
		Gdx.input.setInputProcessor(this);

		// Registering the accessor lets Tween animate Sprite targets through tweenManager, which
		// render advances at the start of every frame.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		tweenManager = new TweenManager();

		setSprite();
		setInputProcessor();
	}

	/**
	 * Joins an existing table by its id as a non-admin, since isAdmin keeps its default false.
	 * render keeps calling joinTable(true) until the join succeeds or the table reports full.
	 */
	public PlayWithFriends(Poker game, String tableId, long tableAmount) {

		this.tableAmount = tableAmount;

		this.game = game;

		this.tableId = tableId;

		tournamentType = Tournament.PLAY_WITH_FRIENDS;

		players = new Vector<Player>();
		players.add(new Player(this.tableAmount));
		players.lastElement().seatNo = 3;
		players.lastElement().avtarSetIndex = 1;
		players.lastElement().avtarIndex = 5;

		players.lastElement().name = PokerNewDataStore.getInstance()
				.getName(true);

		onlineId = PokerNewDataStore.getInstance().onlineId.substring(2,
				PokerNewDataStore.getInstance().onlineId.length());

		players.lastElement().imgURL = PokerNewDataStore.getInstance().imgURL;
		players.lastElement().onlineId = onlineId;

		view = new PokerView();
		view.setSprites(this.tableAmount, players);

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}

		if (CasinoStore.storeInstance.batch == null) {
			CasinoStore.storeInstance.batch = new Batch();
		}

		batch = CasinoStore.storeInstance.batch;

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}

		camera = CasinoStore.storeInstance.getCamera();
		Gdx.input.setInputProcessor(this);

		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		tweenManager = new TweenManager();

		setSprite();
		setInputProcessor();
	}

	private void setInputProcessor() {
		// The gesture detector sees each event first and this screen second. Every GestureListener
		// method here returns false, so the raw touch events still reach touchUp and touchDragged.
		GestureDetector gd = new GestureDetector(this);
		multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(gd);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
	}

	/**
	 * Builds the buttons, header, help overlay and font from the shared atlases. It also creates
	 * HandHistory once, with a close callback that sets the field back to null.
	 */
	private void setSprite() {
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");

		infoButton = new PokerButton(atlas.createSprite("info"),
				atlas.createSprite("info focus"), "", false, false);
		infoButton.setPosition(122 - infoButton.getWidth(), 480
				- infoButton.getHeight());

		leaderBoard = new PokerButton(atlas.createSprite("leaderboard"),
				atlas.createSprite("leaderboard focus"), "", false, false);
		leaderBoard.setPosition(0, 480 - leaderBoard.getHeight());

		Sprite card = ((TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/alldecks.atlas")).createSprite("deckmultitable");
		card.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Cuts the deck sprite into a grid of 4 rows by 13 columns. For example, a 1300×400 sprite
		// gives cells of 100×100, which HandHistory uses to draw small cards.
		smallCardsRegion = card.split((int) card.getWidth() / 13,
				(int) card.getHeight() / 4);
		if (handHistory == null)
			handHistory = new HandHistory(view.stage, view.skin,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							handHistory = null;
						}
					}, smallCardsRegion, 1);
		help = atlas.createSprite("Help");
		help.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		help.setPosition(0, 0);

		header = atlas.createSprite("multi table header");
		header.setPosition(0, 480 - header.getHeight());
		buttonFont = setFont(Color.WHITE);

	}

	/**
	 * Renders the bundled font at size 20 with only the listed characters, so text using other
	 * characters cannot be drawn with it. The generator is disposed straight away, while the font
	 * keeps its own texture.
	 */
	private static BitmapFont setFont(Color c) {
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("MyriadPro-Regular.otf"));
		BitmapFont font = fontGenerator
				.generateFont(20,
						"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");

		fontGenerator.dispose();
		font.getRegions()[0].getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		font.setColor(c);
		return font;
	}

	/**
	 * True when no player is loading an image. Avatar loading and the leaderboard fetch both wait
	 * on it, so a new load starts only when none is in progress.
	 */
	private boolean neitherPlayerSettingImage() {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).settingImage)
				return false;
		}
		return true;
	}

	/**
	 * Called every frame. It advances the tweens, draws the table in one batch pass and hands the
	 * ended batch to each open popup. It then runs whichever polling phase the flags select and
	 * handles at most one button action. The polling branches form an else-if chain, so at most
	 * one phase can send a request in a frame.
	 */
	@Override
	public void render(float delta) {

		tweenManager.update(delta);
		Sprite s;
		batch.begin();

		batch.draw(view.bgSprite.getTexture(),
				view.bgSprite.getVertices(), 0, 20);

		batch.draw(header.getTexture(), header.getVertices(), 0, 20);

		s = infoButton.getSprite();
		batch.draw(s.getTexture(), s.getVertices(), 0, 20);

		s = view.handHistory.getSprite();
		batch.draw(s.getTexture(), s.getVertices(), 0, 20);

		view.exitButton.draw(batch);

		// While the table id is unknown, a dot string of "." followed by 0 to 3 copies of " . " is
		// animated next to the label.
		if (tableId == null) {
			if (!tableAnimationTimer.isStarted) {
				tableAnimationTimer.start();
			} else if (tableAnimationTimer.isTimeOver()) {
				tableAnimationTimer.reset();
				// The counter wraps around: with tableIdDots at 3, the next expiry gives 4 % 4 =
				// 0.
				tableIdDots = (++tableIdDots) % 4;
			}
			String dots = ".";
			for (int i = 0; i < tableIdDots; i++) {
				dots += " . ";
			}
			buttonFont.draw(batch, "Table Id : ",
					400 - buttonFont.getBounds("Table Id : ....").width / 2,
					470);
			buttonFont.draw(batch, dots,
					400 + buttonFont.getBounds("Table Id :").width / 2, 470);
		} else {
			buttonFont.draw(
					batch,
					"TABLE ID : " + tableId,
					400 - buttonFont.getBounds("TABLE ID : " + tableId).width
							/ 2, 470);
		}

		if (gameStarted) {
			s = view.dealer[0];
			batch.draw(s.getTexture(), s.getVertices(), 0, 20);
		} else {

			s = view.dealer[1];
			view.dealerCard.setPosition(380, 285);
			view.dealerCard.setScale(.5f);
			batch.draw(view.dealerCard.getTexture(),
					view.dealerCard.getVertices(), 0, 20);
			// After a dealing step starts dealerTimer, the alternate dealer sprite stays visible
			// until the timer runs out. The timer is then reset, so the idle sprite returns.
			if (dealerTimer.isStarted && !dealerTimer.isTimeOver()) {
				s = view.dealer[2];
				batch.draw(s.getTexture(), s.getVertices(), 0, 20);
			} else {
				batch.draw(s.getTexture(), s.getVertices(), 0, 20);
				dealerTimer.reset();

			}

		}

		if (winnerAnnounced)
			view.drawWinnerBackgroundEffect(players, batch);

		if (gameStarted) {
			view.drawTipButton(batch);
		}

		// The countdown is drawn only for a player who can still act and only while no local move
		// is waiting for a reply. When the local player's timer runs out, fold sends the fold
		// move.
		if (playerTurn != -1 && playerTurn < players.size()) {
			if (turnTimer.isStarted && gameStarted) {
				if (!players.get(playerTurn).folded
						&& !players.get(playerTurn).allIn
						&& !turnId.equals("changed")) {
					// Because isStarted is true here, the elapsed value is the current time in
					// milliseconds minus initialtime.
					view.drawTimer(batch, (int) turnTimer.timelimit,
							turnTimer.isStarted ? (Calendar.getInstance()
									.getTimeInMillis() - turnTimer.initialtime)
									: turnTimer.seconds,
							players.get(playerTurn).seatNo);

					if (turnTimer.isTimeOver() && turnId.equals(onlineId)) {
						fold();
					}

				}
			}
		}

		drawPlayerAndTheirCards();

		view.drawInviteFriends(players, batch);

		view.drawDealer(batch, dealerSeatNo);

		Player player = getPlayer();

		// While the local player is still in the hand, the pre-selection buttons are drawn during
		// another seat's turn and the full controls during the local turn.
		if (gameStarted && player != null&& !player.folded
				&& !player.allIn && playerTurn != -1) {

			if (playerTurn < players.size()) {
				if (players.get(playerTurn).seatNo != 3) {
					view.drawPreControls(batch,PlayWithFriends.this);
					toVibrate = true;
				} else {
					// If the raise slider sits below what the player still owes, it jumps to that
					// amount. Example: toBet 400, onBet 100 and cashInHand 1500 give raiseAmount
					// 300 and raiseX at bar y + 45 + 300×375/1500 = bar y + 120.
					if (players.get(playerTurn).cashInHand > 0 
							&& players.get(playerTurn).onBet < toBet
							&& raiseAmount < toBet
									- players.get(playerTurn).onBet) {
						raiseAmount = toBet - players.get(playerTurn).onBet;
						raiseX = view.raiseBar.getY() + 45
								+ (((toBet - players.get(playerTurn).onBet)
										* 375 
										/ players.get(playerTurn).cashInHand));
					}

					// Plays the turn bell and vibrates once. toVibrate stays false until render
					// re-arms it outside the local turn.
					if (toVibrate) {
						if (PokerSound.instance == null)
							PokerSound.instance = new PokerSound();
						PokerSound.instance.playTurnBell();
						game.game.vibrate();
						toVibrate = false;
					}

					view.drawControls(batch, players.get(playerTurn).onBet,
							players.get(playerTurn).cashInHand, toBet, raiseX,
							raiseAmount);
				}
			}
		} else {

			toVibrate = true;

		}

		player = getPlayer();
		if (gameStarted && player != null) {
			// The hand-strength panel appears once the cards are open or both have arrived. A
			// player marked justJoined sees the wait-for-next-hand message instead.
			if (player.open || player.cardGot==2) {
				if (!player.justJoined) {
					view.drawHandStrength(batch, cardsOnDeck, player.card1Suit,
							player.card2Suit, player.card1Value,
							player.card2Value, player.getHand(cardsOnDeck),
							PlayWithFriends.this);
				} else {
					view.drawWaitForNextHand(batch);
				}
			}
		} else {
			
			toVibrate = true;

		}

		drawTotalBetAmount();

		if (distributeAnimation) {
			s = view.closedCard;
			batch.draw(s.getTexture(), s.getVertices(), 0, 20);
		}

		drawCardsOnDeck();

		if (winnerAnnounced) {
			view.drawWinner(players, batch, PlayWithFriends.this);
		}

		drawThroughingAnimation();
		drawTipAnimation();

		drawChat();

		// Dealer chat shows one bubble at a time. draw returns true when a bubble has finished,
		// and that bubble is then removed.
		if (dealerChat.size() > 0) {
			if (dealerChat.get(0).draw(batch, view.chatBubble, view.arrow,
					view.chatFont, view)) {
				dealerChat.remove(0);
			}
		}

		// The join button appears when the local player has dropped out of a hand that others are
		// still playing.
		if (gameOver && players.size() > 1 && gameStarted) {
			view.drawJoinButton(batch);
		}

		// The admin sees the start button before the game is initialized, as soon as at least one
		// other player is seated.
		if (!gameInitialized && isAdmin && players.size() > 1)
			view.drawStartButton(batch);

		if (showInfo)
			batch.draw(help.getTexture(), help.getVertices(), 0, 20);

		// The notice timer starts only when the bar reaches its resting height, which is twice the
		// bar's height below the top edge. When the timer expires, the notice is hidden.
		if (hsmNoti) {
			if (view.hsmNotiBar.getY() == 480 - view.hsmNotiBar.getHeight()
					* 2) {
				if (!hsmNotiTimer.isStarted) {
					hsmNotiTimer.start();
				} else if (hsmNotiTimer.isTimeOver()) {
					hsmNotiTimer.reset();
					hsmNoti = false;
				}
			}
			batch.draw(view.hsmNotiBar.getTexture(),
					view.hsmNotiBar.getVertices(), 0, 20);
			buttonFont
					.draw(batch,
							Language.getString("Hand   strength   meter   is   not   purchased"),
							400
									- buttonFont
											.getBounds(Language
													.getString("Hand   strength   meter   is   not   purchased")).width
									/ 2, view.hsmNotiBar.getY()
									+ view.hsmNotiBar.getHeight() / 2 + 10);
		}

		batch.end();

		// The popups are drawn after the table batch has ended, in this order, and each one
		// receives the shared batch.
		if (bustOrWin != null)
			bustOrWin.render(batch);

		if (profilePop != null) {
			profilePop.render(batch);

		}
		if(handHistory!=null&&handHistory.show)
		handHistory.render(batch);

		if (inviteFriend != null)
			inviteFriend.render(delta, batch);

		if (optionPopup != null)
			optionPopup.render(batch);
		if (leaderBoardPop != null)
			leaderBoardPop.render(delta, batch);

		if (playOptions != null)
			playOptions.render(batch);

		if (exitPopup != null) {
			exitPopup.render(batch);
		}

		if (tableIdPop != null) {
			tableIdPop.render(batch);
		}

		// Table-creation phase. On each timer expiry, the table amount, player details and
		// settings are posted. A reply containing "over" restarts the wait. Any other reply
		// supplies "tid" and the seated players and shortens the poll interval. A null reply
		// decrements steps.
		if (isAdmin && tableId == null) {
			if (onlineId != null) {
				if (!requestTimer.isStarted) {
					requestTimer.start();
				} else if (requestTimer.isTimeOver()) {
					requestTimer.reset();
					steps++;

					request.put("user_id", onlineId);
					request.put("table_amount", tableAmount + "");
					request.put("imgurl",
							PokerNewDataStore.getInstance().imgURL);
					request.put("n", PokerNewDataStore.getInstance()
							.getName(true) + "");
					request.put("cb", PokerNewDataStore.getInstance()
							.getOnlineBalance() + "");
					// "as" packs two flags as digits. For example, auto-buy on and auto-top-up off
					// give "10".
					request.put(
							"as",
							(PokerNewDataStore.getInstance().getAutoBuy(true) ? 1
									: 0)
									+ ""
									+ (PokerNewDataStore.getInstance()
											.getAutoTopup(true) ? 1 : 0));
					game.setRequest(request, "pwfGetTable.php",
							new OnResponseListener() {

								@Override
								public void onResponse(String response) {
									System.out
											.println("PlayWithFriends.takeAnotherSteps()createGame"
													+ response);

									if (response != null) {
										if (response.contains("over")) {
											requestTimer.reset();
											steps = 0;
										} else {
											requestTimer.timelimit = 2000l;
											JsonReader reader = new JsonReader();
											char[] charArray = response
													.toCharArray();
											JsonValue jobj = reader.parse(
													charArray, charArray.length);
											tableId = jobj.getString("tid",
													null);
											setPlayers(response);
										}

									} else {
										requestTimer.reset();
										steps--;
									}
								}
							});

				}
			}
		} else if (!isAdmin && !joined && !full) {
			// Invitee phase: joinTable(true) sends pwfJoin only when requestTimer expires, so join
			// attempts are spaced out.
			joinTable(true);
		} else if (!onStartGame) {
			if (!requestTimer.isStarted) {
				requestTimer.start();
			} else if (requestTimer.isTimeOver()) {
				requestTimer.reset();
				request.clear();
				request.put("id", onlineId);
				request.put("table_id", tableId);
				game.setRequest(request, "pwfUpdateBeforeStart.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								if (response != null) {
									if (response.contains("fail")) {
										exitGame();
										return;
									} else if (response.contains("start")) {
										onStartGame = true;
									}
									JsonReader reader = new JsonReader();
									char[] charArray = response.toCharArray();
									JsonValue jobj = reader.parse(charArray,
											charArray.length);
									if (jobj.getString("count", null) != null) {
										setPlayers(response);
									}
								}
							}
						});
			}
		} else if (onStartGame && !gameInitialized) {

			if (!requestTimer.isStarted) {
				requestTimer.start();

			} else if (requestTimer.isTimeOver()) {
				request.clear();
				request.put("id", onlineId);
				request.put("table_id", tableId);
				game.setRequest(request, "pwfOnStarted.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								if (response != null) {
									if (response.equals("gamestarted")) {
										gameInitialized = toRestartGame = true;
									} else if (response.equals("fail1")) {
										return;
									} else {
										setPlayers(response);
									}
								}
							}
						});
				requestTimer.reset();
			}
		} else if (gameStarted) {

			if (!requestTimer.isStarted) {
				requestTimer.start();
			} else if (requestTimer.isTimeOver()) {
				requestTimer.reset();

				request.clear();
				request.put("id", onlineId);
				request.put("table_id", tableId);
				game.setRequest(request, "pwfUpdate.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								if (response != null) {
									if (response.contains("fail")) {
										exitGame();
									} else {
										checkRound(response);
									}
								}
							}
						});
			}
		} else if (toRestartGame) {
			if (!requestTimer.isStarted) {
				requestTimer.start();
			} else if (requestTimer.isTimeOver()) {
				requestTimer.reset();
				if (!serverBusy) {
					serverBusy = true;
					request.clear();
					request.put("id", onlineId);
					request.put("table_id", tableId);
					game.setRequest(request, "pwfResetGame.php",
							new OnResponseListener() {

								@Override
								public void onResponse(String response) {
									serverBusy = false;
									if (response != null) {
										if (response.contains("fail1")) {
											exitGame();
										} else if (!response
												.contains("not started")
												&& response
														.contains("started")) {
											JsonReader reader = new JsonReader();
											char[] charArray = response
													.toCharArray();
											JsonValue jobj = reader.parse(
													charArray, charArray.length);
											resetThings();
											setTurn(jobj.getString("turnid",
													null));
											setPlayerCards(jobj);
											toRestartGame = false;
											gameStarted = true;
											distributeCards();
										}
									}
								}
							});
				}
			}
		}

		// A pre-selected call is dropped when the bet rises above the amount that was current when
		// it was chosen.
		if (view.callClicked && toBet > view.callClickedOn)
			view.callClicked = false;

		// Pre-selected actions fire only when the turn is at seat 3. Check-or-fold folds when
		// chips are owed and checks through call otherwise. All four flags are cleared afterwards,
		// so each choice acts once.
		if (players.size() > playerTurn
				&& players.get(playerTurn).seatNo == 3
				&& (view.callAnyClicked || view.callClicked
						|| view.checkOrFoldClicked || view.allinClicked)) {

			if (view.callAnyClicked) {
				System.out.println("Check 1");
				call();
				raiseAmount = 0;
				raiseX = 0;
				if (PokerSound.instance == null)
					PokerSound.instance = new PokerSound();
				PokerSound.instance.stopClockTiktok();
			} else if (view.callClicked) {
				System.out.println("Check 2");
				call();
				raiseAmount = 0;
				raiseX = 0;
				if (PokerSound.instance == null)
					PokerSound.instance = new PokerSound();
				PokerSound.instance.stopClockTiktok();
			} else if (view.checkOrFoldClicked) {
				if (toBet > getPlayer().onBet) {
					fold();
					if (view.raiseClicked)
						view.raiseClicked(PlayWithFriends.this);
					raiseAmount = 0;
					raiseX = 0;
					if (PokerSound.instance == null)
						PokerSound.instance = new PokerSound();
					PokerSound.instance.stopClockTiktok();
				} else {
					System.out.println("Check 3");
					call();
					raiseAmount = 0;
					raiseX = 0;
					if (PokerSound.instance == null)
						PokerSound.instance = new PokerSound();
					PokerSound.instance.stopClockTiktok();
				}
			} else if (view.allinClicked) {
				allIn();
				if (view.raiseClicked)
					view.raiseClicked(PlayWithFriends.this);
				raiseAmount = 0;
				raiseX = 0;
				if (PokerSound.instance == null)
					PokerSound.instance = new PokerSound();
				PokerSound.instance.stopClockTiktok();
			}
			view.callAnyClicked = false;
			view.callClicked = false;
			view.allinClicked = false;
			view.checkOrFoldClicked = false;

		}

		// Button actions form an else-if chain, so at most one is handled per frame, in this order
		// of priority.
		if (view.raiseButton.getAction() != null) {
			view.raiseClicked(PlayWithFriends.this);
		} else if (view.startButton.getAction() != null) {
			// Start request from the admin. "started" moves the game into the start phase. "fail"
			// sets exitGame, which opens the exit popup further down.
			serverBusy = true;
			request.clear();
			request.put("id", onlineId);
			request.put("table_id", tableId);
			System.out.println("Starting Game");
			game.setRequest(request, "pwfStartGame.php",
					new OnResponseListener() {

						@Override
						public void onResponse(String response) {
							serverBusy = false;
							if (response == null)
								return;
							if (response.contains("started")) {
								onStartGame = true;
							} else if (response.contains("fail")) {
								exitGame = true;
							}
						}
					});

		} else if (view.handHistory.getAction() != null) {

			handHistory.changeVisibility();
			handHistory.setMultiplexer(multiplexer);
		} else if (view.tipButton.getAction() != null) {
			// A tip costs 1% of the table amount, truncated: a table of 25000 costs 250. If the
			// balance is short, a NoBalance popup is created once and its close callback clears
			// it.
			if (PokerNewDataStore.getInstance().getOnlineBalance() >= (long) (tableAmount * .01f)) {

				showAnimationOfTip();
			} else {
				final long money = (long) (tableAmount * .01f);
				String text = "to tip the dealer.";

				if (noChips == null) {

					noChips = new NoBalance(
							new PlayWithFriendsDialogCloseInterface(), this,
							money, tweenManager, text);
				}

			}
		} else if (view.chatButton.getAction() != null) {
			addChat(0);
		} else if (view.chatButton1.getAction() != null) {
			addChat(1);
		} else if (view.chatButton3.getAction() != null) {
			addChat(2);
		} else if (view.chatButton4.getAction() != null) {
			addChat(3);
		} else if (view.betButton.getAction() != null) {
			view.raiseClicked(PlayWithFriends.this);
		} else if (view.joinBack.getAction() != null) {
			if (optionPopup == null)
				optionPopup = new OptionPopup(new WaitListCloseInterface(),
						tableAmount, PlayWithFriends.this, true);

		} else if (view.callButton.getAction() != null) {
			System.out.println("Check 4");
			call();
			raiseAmount = 0;
			raiseX = 0;
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.stopClockTiktok();
		} else if (view.exitButton.getAction() != null) {
			// Saves the current auto-buy and auto-top-up flags as previousSettings, so that
			// closing the options popup can tell whether they changed.
			if (playOptions == null) {
				System.out.println("Lobby Clicked");
				previousSettings = (PokerNewDataStore.getInstance().getAutoBuy(
						true) ? 1 : 0)
						+ ""
						+ (PokerNewDataStore.getInstance().getAutoTopup(true) ? 1
								: 0);
				playOptions = new GameplayOptionPopup(
						new PlayWithFriendsCommonDialogCloseInterface(),
						PlayWithFriends.this);
			}
		} else if (infoButton.getAction() != null) {
			showInfo = true;

		} else if (leaderBoard.getAction() != null) {

			if (leaderBoardPop == null) {
				leaderBoardPop = new Leaderboard(view.stage, view.skin,
						new PlayWithFriendsLeaderBoardCloseInterface(), game,
						PlayWithFriends.this);
				leaderBoardPop.setMultiplexer(multiplexer);
			}

		} else if (view.checkButton.getAction() != null) {
			System.out.println("Check 5");
			call();
			raiseAmount = 0;
			raiseX = 0;
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.playCheck();
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.stopClockTiktok();
		} else if (view.allinButton.getAction() != null) {
			allIn();
			if (view.raiseClicked)
				view.raiseClicked(PlayWithFriends.this);
			raiseAmount = 0;
			raiseX = 0;
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.stopClockTiktok();
		} else if (view.foldButton.getAction() != null) {
			fold();
			if (view.raiseClicked)
				view.raiseClicked(PlayWithFriends.this);
			raiseAmount = 0;
			raiseX = 0;
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.playFold();
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.stopClockTiktok();
		} else if (view.half.getAction() != null) {
			Player pla = getPlayer();

			// y is the slider position of the amount owed, on a scale of 138 plus 262 times the
			// share of the stack. 269 and 203.5 are the half and quarter points of that scale, so
			// each shortcut applies only above the call. Example: owing 200 of a 1000 stack gives
			// y = 190.4, so half sets 500.
			float y = 138 + (262 * (((float) toBet - pla.onBet) / pla.cashInHand));
			if (269f > y) {
				raiseX = 269f;
				raiseAmount = pla.cashInHand / 2;
			}
		} else if (view.oneForth.getAction() != null) {
			Player pla = getPlayer();
			float y = 138 + (262 * (((float) toBet - pla.onBet) / pla.cashInHand));
			if (203.5f > y) {
				raiseX = 203.5f;
				raiseAmount = pla.cashInHand / 4;
			}
		} else if (view.confirmButton.getAction() != null) {
			// If the slider holds exactly the call amount, a call is sent. Otherwise raiseAmount
			// is added to the player's bet and to toBet on this side first, then both totals are
			// posted as "bet" and "pbet" with the move "bet".
			System.out.println("Check 6");
			if (raiseAmount == toBet - players.get(playerTurn).onBet) {
				call();
			} else if (!turnId.equals("changed") && turnId.equals(onlineId)
					&& gameStarted) {
				turnId = "changed";
				throughChips(3);

				Player pla = getPlayer();
				pla.onBet += raiseAmount;
				pla.cashInHand -= raiseAmount;
				toBet += raiseAmount;

				requestTimer.reset();
				serverBusy = true;

				request.clear();
				request.put("id", onlineId);
				request.put("table_id", tableId);
				request.put("bet", toBet + "");
				request.put("pbet", pla.onBet + "");
				request.put("move", "bet");
				System.out.println("PlayWithFriends.raise()");
				game.setRequest(request, "pwfMove.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								System.out.println("PlayWithFriends.raise()onResponse()"
										+ response);
								serverBusy = false;

								if (response != null) {
									checkRound(response);
								}

							}
						});
			}
			// After confirming, whether or not a move was sent, the slider is cleared and
			// raiseClicked is invoked on the view.
			raiseAmount = 0;
			raiseX = 0;
			view.raiseClicked(PlayWithFriends.this);
			if (PokerSound.instance == null)
				PokerSound.instance = new PokerSound();
			PokerSound.instance.stopClockTiktok();
		}

		// Runs each frame until every leaderboard image is loaded. setLeaderBoardPlayerImages
		// clears the flag when it finishes.
		if (setLeaderBoardPlayerImages) {
			setLeaderBoardPlayerImages();
		}

		// Waits until no avatar is loading, then fetches once. The reply is split at the backtick
		// into top players and level players, each list separated by ^, with commas turned into
		// apostrophes. A null or "fail2" reply re-arms the fetch. An "err" reply still completes,
		// with empty lists.
		if (getLeaderBoardDetails) {
			if (neitherPlayerSettingImage()) {
				getLeaderBoardDetails = false;
				topPlayers = new Vector<LeaderBoardPlayers>();
				levelPlayers = new Vector<LeaderBoardPlayers>();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs
						.getString("online id", null));
				game.setRequest(map, "leaderboard2.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								System.out.println("Leaderboard2()response=" + response);
								if (response == null
										|| response.contains("fail2")) {
									getLeaderBoardDetails = true;
									requestMadeForLeaderboard = false;
									return;
								}

								if (!response.contains("err")) {
									String[] tempPlayers = response.split("`")[0]
											.split("\\^");

									String[] tempLevels = response.split("`")[1]
											.split("\\^");

									for (int i = 0; i < tempPlayers.length; i++) {
										topPlayers.add(new LeaderBoardPlayers(
												tempPlayers[i].replace(",", "'")));
									}

									for (int i = 0; i < tempLevels.length; i++) {
										levelPlayers.add(new LeaderBoardPlayers(
												tempLevels[i].replace(",", "'")));
									}
								}

								setLeaderBoardPlayerImages = true;
							}
						});
			}
		}

		// The exitGame flag becomes a BustOrWin popup, created only once. Its second argument is
		// true when the local player is no longer seated, and closing the popup calls exitGame().
		if (exitGame) {
			exitGame = false;
			if (bustOrWin == null) {
				bustOrWin = new BustOrWinPop(new BustOrWinCloseInterface(),
						getPlayer() == null, PlayWithFriends.this);
			}
		}

		if (openInvite) {
			openInvite = false;
			openInvite();
		}

		// The table-id popup opens by itself whenever no table id is known and none is showing.
		if (tableId == null) {
			if (tableIdPop == null) {
				tableIdPop = new TableIdPop(new TableIdCloseInterface(),
						PlayWithFriends.this);
			}
		}

		// Sends changed auto settings, but only once a table exists. The reply is only printed.
		if (changeSettings) {
			changeSettings = false;
			if (tableId != null) {
				requestTimer.reset();

				request.put("id", onlineId);
				request.put("tid", tableId + "");
				request.put(
						"as",
						(PokerNewDataStore.getInstance().getAutoBuy(true) ? 1
								: 0)
								+ ""
								+ (PokerNewDataStore.getInstance()
										.getAutoTopup(true) ? 1 : 0));

				game.setRequest(request, "pwfChangeAS.php",
						new OnResponseListener() {

							@Override
							public void onResponse(String response) {
								System.out
										.println("PlayWithFriends.changeSettings()"
												+ response);
							}
						});
			}
		}
	}

	/**
	 * Adds one hand-history line per winner. A win by fold is recorded without the five cards.
	 */
	private void makeEntryOfWinner() {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).isWin) {
				if (players.get(i).winByFold) {
					handHistory.addEntry(players.get(i).name
							+ " Wins Before Showdown", null, players.get(i).winByFold);
				} else {
					handHistory.addEntry(players.get(i).name + " Wins By "
							+ PokerView.getWinningHand(players.get(i).hand),
							players.get(i).fiveCards, players.get(i).winByFold);
				}
			}
		}
	}

	/**
	 * Sends three chip sprites from the avatar at seatNo to the pot. Their durations are 0.3, 0.6
	 * and 0.9 seconds, so they arrive one after another. The flag is cleared when the whole
	 * parallel timeline completes, after the slowest chip.
	 */
	private void throughChips(int seatNo) {
		if (PokerSound.instance == null)
			PokerSound.instance = new PokerSound();
		PokerSound.instance.playCoins();
		throughingAnimation = true;

		Timeline timing = Timeline.createParallel();

		for (int i = 0; i < 3; i++) {
			view.throughingChips[i].setPosition(view.avtarPosition[seatNo].x
					- view.throughingChips[0].getWidth() / 2,
					view.avtarPosition[seatNo].y - 60);
			Tween mt = Tween.to(view.throughingChips[i], 1, (i + 1) * .30f);
			float x = 400 - view.throughingChips[0].getWidth() / 2;
			mt.target(x, 305);
			timing.push(mt);
		}
		Timeline s = (Timeline) timing.start(tweenManager);
		s.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				throughingAnimation = false;
			}
		});
		s.setCallbackTriggers(TweenCallback.COMPLETE);
	}

	private void drawThroughingAnimation() {
		if (throughingAnimation)

			for (int i = 0; i < 3; i++) {
				batch.draw(view.throughingChips[i].getTexture(),
						view.throughingChips[i].getVertices(), 0, 20);
			}
	}

	/**
	 * Only the first bubble from seat 3 is drawn each frame, and later seat-3 entries wait their
	 * turn. Bubbles from other seats all draw. A bubble is removed once draw reports it has
	 * finished.
	 */
	private void drawChat() {
		int seatNo = -1;
		for (int i = 0; i < chat.size(); i++) {
			if (chat.get(i).seatNo == 3 && seatNo == -1) {
				seatNo = 3;
			} else if (chat.get(i).seatNo == seatNo) {
				continue;
			}

			if (chat.get(i).draw(batch, view.chatBubble, view.arrow,
					view.chatFont, view)) {
				chat.remove(i);

			}
		}
	}

	private void drawTipAnimation() {
		if (!tipAnimation)
			return;

		for (int i = 0; i < 3; i++) {
			batch.draw(view.tipChips[i].getTexture(),
					view.tipChips[i].getVertices(), 0, 20);
		}

		// tip amount shortened with T/B/M/K suffixes
		long tip = (long) (tableAmount * .01f);
		tempStr = "";
		if (format == null)
			format = new DecimalFormat("#.#");
		// "#.#" keeps at most one decimal and drops a trailing zero. For example, 2500 shows as
		// "2.5K", 1000 as "1K" and 999 as "999".
		if (tip >= 1000000000000L) {
			tempStr = format.format(tip / 1E12f) + "T";
		} else if (tip >= 1000000000L) {
			tempStr = format.format(tip / 1E09f) + "B";
		} else if (tip >= 1000000L) {
			tempStr = format.format(tip / 1E06f) + "M";
		} else if (tip >= 1000L) {
			tempStr = format.format(tip / 1000f) + "K";
		} else {
			tempStr = String.valueOf(tip);
		}
		buttonFont.draw(
				batch,
				tempStr,
				view.tipChips[1].getX() + 25,
				view.tipChips[1].getY() + 15);
	}

	/**
	 * The pot is the sum of every player's onBet. It is shown during a hand and while results are
	 * displayed, and hidden when it is zero.
	 */
	private void drawTotalBetAmount() {

		if (gameStarted || displayResult) {
			totalAmount = 0;
			for (int i = 0; i < players.size(); i++) {
				totalAmount += players.get(i).onBet;
			}
			if (totalAmount != 0)
				view.drawPotAmount(totalAmount, batch);
		}
	}

	/**
	 * Players who are not shown yet and have no id are skipped. An avatar image load starts only
	 * when no other load is running. An exception while drawing one seat is printed, and the loop
	 * moves on to the next seat.
	 */
	private void drawPlayerAndTheirCards() {

		for (int i = 0; i < players.size(); i++) {
			if (!players.get(i).show) {
				if (players.get(i).onlineId == null) {
					continue;
				}

				if (neitherPlayerSettingImage()) {
					players.get(i).setImage(game);
				}
			}
			try {
				view.draw(players.get(i).seatNo, players.get(i).avtar,
						players.get(i).cardGot, players.get(i).card1Value,
						players.get(i).card1Suit, players.get(i).card2Value,
						players.get(i).card2Suit, players.get(i).open,
						players.get(i).folded, players.get(i).allIn,
						players.get(i).cashInHand, players.get(i).onBet,
						displayResult, players.get(i).justJoined, batch,
						players.get(i), false, gameOverByFold,
						players.get(i).giftSprite, false);
			} catch (Exception e) {
				System.out.println("Exception at seat no = "
						+ players.get(i).seatNo);
			}

		}
	}

	/**
	 * Each board card's index decides where it is drawn.
	 */
	private void drawCardsOnDeck() {
		for (int i = 0; i < cardsOnDeck.size(); i++) {

			view.drawCardsOnDeck(cardsOnDeck.get(i), i, batch, true,
					displayResult, false);

		}
	}

	/**
	 * Moves the whole stack into the bet. toBet goes up only if that total exceeds it. Example:
	 * toBet 500, onBet 100 and cash 300 leave toBet at 500, with onBet 400 and cash 0.
	 */
	private void allIn() {
		if (!turnId.equals("changed") && turnId.equals(onlineId) && gameStarted) {
			turnId = "changed";

			Player player = getPlayer();
			if ((player.onBet + player.cashInHand) > toBet) {
				toBet = player.onBet + player.cashInHand;
			}
			player.onBet += player.cashInHand;

			player.cashInHand = 0;

			throughChips(3);

			requestTimer.reset();
			serverBusy = true;

			request.clear();
			request.put("id", onlineId);
			request.put("table_id", tableId);
			request.put("bet", toBet + "");
			request.put("pbet", player.onBet + "");
			request.put("move", "allin");
			System.out.println("PlayWithFriends.allIn()");
			game.setRequest(request, "pwfMove.php", new OnResponseListener() {

				@Override
				public void onResponse(String response) {
					System.out.println("PlayWithFriends.allin()onResponse()"
							+ response);
					serverBusy = false;
					if (response != null)
						checkRound(response);
				}
			});
		}
	}

	/**
	 * Only sends the move. The local folded flag is set later, from the status that the server
	 * sends back through checkRound.
	 */
	private void fold() {
		if (!turnId.equals("changed") && turnId.equals(onlineId) && gameStarted) {
			turnId = "changed";

			Player player = getPlayer();

			requestTimer.reset();
			serverBusy = true;

			request.clear();
			request.put("id", onlineId);
			request.put("table_id", tableId);
			request.put("bet", toBet + "");
			request.put("pbet", player.onBet + "");
			request.put("move", "fold");
			System.out.println("PlayWithFriends.fold()");
			game.setRequest(request, "pwfMove.php", new OnResponseListener() {

				@Override
				public void onResponse(String response) {

					System.out.println("PlayWithFriends.fold()onResponse()" + response);
					serverBusy = false;
					if (response != null)
						checkRound(response);
				}
			});
		}
	}

	/**
	 * If the player owes chips that the stack can cover, the difference moves into the bet. If the
	 * amount owed is at least the stack, the stack goes in and allIn sends the move. Example:
	 * toBet 800, onBet 200 and cash 500 give onBet 700, and the bet posted stays 800. With nothing
	 * owed, "call" is still sent, which acts as a check.
	 */
	private void call() {
		if (!turnId.equals("changed") && turnId.equals(onlineId)
				&& gameStarted) {
			Player player = getPlayer();
			if (player.onBet < toBet) {

				throughChips(3);

				if (toBet - player.onBet >= player.cashInHand) {
					player.onBet += player.cashInHand;

					player.cashInHand = 0;
					allIn();
					return;
				} else {
					player.cashInHand -= toBet - player.onBet;
					player.onBet = toBet;

				}
			}
			turnId = "changed";
			requestTimer.reset();
			serverBusy = true;

			request.clear();
			request.put("id", onlineId);
			request.put("table_id", tableId);
			request.put("bet", toBet + "");
			request.put("pbet", player.onBet + "");
			request.put("move", "call");
			System.out.println("PlayWithFriends.call()");
			game.setRequest(request, "pwfMove.php", new OnResponseListener() {

				@Override
				public void onResponse(String response) {

					System.out.println("PlayWithFriends.call()onResponse()" + response);
					serverBusy = false;

					if (response != null) {
						checkRound(response);
					}
				}
			});
		}
	}

	/**
	 * Reads the local hole cards from "pc" in the form "value:suit,value:suit". For example,
	 * "12:3,5:1" sets values 12 and 5 with suits 3 and 1. If "pc" equals the default "1:1,1:1" or
	 * is empty, it returns false and keeps the old cards, but folded is still cleared.
	 */
	protected boolean setPlayerCards(JsonValue jobj) {
		System.out.println("PlayWithFriends.setPlayerCards()");
		Player player = getPlayer();
		player.folded = false;
		String s = jobj.getString("pc", "1:1,1:1");
		if (s.equals("1:1,1:1") || s.length() == 0) {

			return false;
		}

		player.card1Value = Integer.parseInt(s.split(",")[0].split(":")[0]);
		player.card2Value = Integer.parseInt(s.split(",")[1].split(":")[0]);

		player.card1Suit = Integer.parseInt(s.split(",")[0].split(":")[1]);
		player.card2Suit = Integer.parseInt(s.split(",")[1].split(":")[1]);

		System.out.println("--->" + player.card1Value);
		System.out.println("--->" + player.card2Value);
		System.out.println("--->" + player.card1Suit);
		System.out.println("--->" + player.card2Suit);
		return true;
	}

	/**
	 * Deals one closed card per call. When a card's tween completes, that player's cardGot is set
	 * to the pass number and the next player is dealt, which recurses. After the last player, the
	 * pass increases. With three players, six tweens run before distributeAnimation turns off. It
	 * relies on resetThings having set both counters back.
	 */
	private void distributeCards() {
		System.out.println("PlayWithFriends.distributeCards()");
		try {
			distributeAnimation = true;
			view.closedCard.setPosition(375, 272.5f);
			view.closedCard.setScale(.5f);
			System.out.println("For Seat No "
					+ players.get(cardsDistributed).seatNo);
			Timeline timing = Timeline.createParallel();
			Tween mt = Tween.to(view.closedCard, 2, .3f);
			float x = view.cardPosition[players.get(cardsDistributed).seatNo].x;
			float y = view.cardPosition[players.get(cardsDistributed).seatNo].y;
			mt.target(x, y);
			Timeline s = (Timeline) timing.push(mt).start(tweenManager);
			s.setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					players.get(cardsDistributed).cardGot = cardsDistributedTimes;
					cardsDistributed++;
					if (cardsDistributed >= players.size()) {
						cardsDistributed = 0;
						cardsDistributedTimes++;
					}
					if (cardsDistributedTimes <= 2) {
						distributeCards();
					} else {
						distributeAnimation = false;
					}
				}
			});
			s.setCallbackTriggers(TweenCallback.COMPLETE);
			dealerTimer.start();
		} catch (Exception e) {
			System.out.println("Exception " + e);
		}
	}

	/**
	 * Picks a message from the array that matches the local result: win by fold, win, folded or
	 * lost. k is the index of the chat button pressed.
	 */
	private void addChat(int k) {
		Player player = getPlayer();
		if (player != null) {
			if (player.isWin) {
				if (player.winByFold)
					chat.add(new Chat(3, view.WIN_FOLD[k]));
				else
					chat.add(new Chat(3, view.WIN_CHAT_MSG[k]));
			} else if (player.folded)
				chat.add(new Chat(3, view.FOLD_CHAT_MSG[k]));
			else
				chat.add(new Chat(3, view.LOSE_CHAT_MSG[k]));
		}
	}

	@Override
	public void drawBuyChips() {
		super.drawBuyChips();
		System.out.println("PlayWithFriends.drawBuyChips()");
	}

	/**
	 * Re-seats the local player after a rebuy, folded until the next hand. The player is inserted
	 * before the first entry whose seat is above 3, or appended if there is none. The join is then
	 * sent at once, without waiting for the timer.
	 */
	@Override
	public void giveAnotherChance(long amount) {
		super.giveAnotherChance(amount);

		Player player = new Player(tableAmount);
		player.seatNo = 3;
		player.avtarSetIndex = 1;
		player.avtarIndex = 5;

		player.onlineId = onlineId;
		player.folded = true;

		view.setAvtar(player);

		boolean added = false;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).seatNo > 3) {

				players.add(i, player);
				added = true;
				break;
			}
		}
		if (!added)
			players.add(player);
		joinTable(false);
	}

	/**
	 * An invitee who never joined just returns to the menu with 0. Otherwise a quit request is
	 * sent without waiting for the reply. The remaining chips go to the menu: cashInHand alone if
	 * others are still seated, or cashInHand plus onBet if the local player is alone.
	 */
	@Override
	public void exitGame() {
		super.exitGame();
		
		if (!isAdmin && !joined) {
			game.setScreen(new NewMainScreen(game, Mode.PLAY_WITH_FRIENDS,
					tournamentType, 0));
		} else {

			request.clear();
			request.put("id", onlineId);
			request.put("tid", tableId);
			game.setRequest(request, "pwfQuitTable.php",
					new OnResponseListener() {

						@Override
						public void onResponse(String response) {
						}
					});

			Player player = getPlayer();
			if (player != null)
				if (players.size() > 1) {
					game.setScreen(new NewMainScreen(game,
							Mode.PLAY_WITH_FRIENDS, tournamentType,
							player.cashInHand));
				} else {
					game.setScreen(new NewMainScreen(game,
							Mode.PLAY_WITH_FRIENDS, tournamentType,
							player.cashInHand + player.onBet));
				}
			else
				game.setScreen(new NewMainScreen(game, Mode.PLAY_WITH_FRIENDS,
						tournamentType, 0));
		}

		System.out.println("PlayWithFriends.exitGame()");
	}

	class PlayWithFriendsDialogCloseInterface implements
			CommonDialogCloseInterface {
		@Override
		public void rebuy(long money) {
			noChips = null;
		}

		@Override
		public void cancel() {
			noChips = null;
		}
	}

	class WaitListCloseInterface implements DialogCloseInterface {
		@Override
		public void makeItNull() {
			optionPopup = null;
		}
	}

	/**
	 * Rebuilds the settings string in the same two-digit form as previousSettings. If it differs,
	 * changeSettings is set, and render then posts pwfChangeAS.
	 */
	class PlayWithFriendsCommonDialogCloseInterface implements
			DialogCloseInterface {
		@Override
		public void makeItNull() {
			playOptions = null;
			String settings = (PokerNewDataStore.getInstance().getAutoBuy(
					true) ? 1 : 0)
					+ ""
					+ (PokerNewDataStore.getInstance().getAutoTopup(true) ? 1
							: 0);
			if (!settings.equals(previousSettings)) {
				changeSettings = true;
			}
		}
	}

	class PlayWithFriendsLeaderBoardCloseInterface implements
			DialogCloseInterface {
		@Override
		public void makeItNull() {
			leaderBoardPop = null;
		}
	}

	/**
	 * Closing the bust-or-win popup always leaves the table.
	 */
	class BustOrWinCloseInterface implements DialogCloseInterface {
		@Override
		public void makeItNull() {
			bustOrWin = null;
			exitGame();
		}
	}

	class TableIdCloseInterface implements DialogCloseInterface {
		@Override
		public void makeItNull() {
			tableIdPop = null;
		}
	}

	@Override
	public void exitGameAndSetToInitial() {

	}

	@Override
	public void makeWinAnimation(Sprite sprite) {

	}

	@Override
	public void showExit() {

		exitPopup = new ExitPopup(new DialogCloseInterface() {

			@Override
			public void makeItNull() {
				exitPopup = null;
			}
		}, getPlayer(), PlayWithFriends.this, tweenManager);

	}

	/**
	 * The dealer seat becomes the screen seat of the player whose id matches. If several match,
	 * the last one wins.
	 */
	protected void setDealerIndex(String str) {
		System.out.println("PlayWithFriends.setDealerIndex()");
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).onlineId.equals(str)) {
				dealerSeatNo = players.get(i).seatNo;
			}
		}

	}

	/**
	 * A null id is ignored. A repeated id is also ignored, so polling every few seconds does not
	 * restart the turn countdown. A new id becomes turnId, and if a player has that id, playerTurn
	 * points at them and turnTimer restarts.
	 */
	protected void setTurn(String data) {
		System.out.println("PlayWithFriends.setTurn()" + data
				+ "   Current Turn = " + turnId);
		if (data == null)
			return;
		if (turnId.equals(data)) {
			return;
		}

		turnId = data;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).onlineId.equals(data)) {
				playerTurn = i;
				turnTimer.reset();
				turnTimer.start();
			}
		}
	}

	/**
	 * With justJoined true, the first call only starts requestTimer and later calls send when it
	 * expires. With false, the request is sent immediately. "entered" takes tableAmount from the
	 * balance and marks the player joined (first join) or clears gameOver (rejoin). A null reply
	 * on a first join decrements steps.
	 */
	private void joinTable(final boolean justJoined) {
		if (justJoined && !requestTimer.isStarted) {
			requestTimer.start();
		} else if (!justJoined || requestTimer.isTimeOver()) {
			requestTimer.reset();

			request.put("user_id", onlineId);
			request.put("table_id", tableId);
			request.put("imgurl", PokerNewDataStore.getInstance().imgURL);
			request.put("n", PokerNewDataStore.getInstance().getName(true));
			request.put("cb", PokerNewDataStore.getInstance()
					.getOnlineBalance() + "");
			request.put("as", (PokerNewDataStore.getInstance().getAutoBuy(true) ? 1 : 0)
					+ ""
					+ (PokerNewDataStore.getInstance().getAutoTopup(true) ? 1 : 0));
			game.setRequest(request, "pwfJoin.php", new OnResponseListener() {

				@Override
				public void onResponse(String response) {
					System.out
							.println("takeAnotherSteps()JoiningGame" + response);

					if (response == null) {
						if (justJoined) {
							steps--;
						}
					} else if (response.contains("entered")) {
						PokerNewDataStore.getInstance().setOnlineBalance(
								PokerNewDataStore.getInstance()
										.getOnlineBalance()
										- tableAmount);
						if (justJoined) {
							joined = true;
						} else {
							gameOver = false;
						}
					} else if (response.contains("full")) {
						full = true;
					}

					System.out.println("onResponse()" + response);
				}
			});
		}
	}

	/**
	 * Clears per-hand state before a new deal. Seat 3 keeps its open flag so the local cards stay
	 * face up, and the poll interval returns to 5000.
	 */
	protected void resetThings() {
		System.out.println("PlayWithFriends.resetThings()");
		PokerNewDataStore.getInstance().incrementHandPlayed(true);
		winnerAnnounced = false;
		displayResult = false;
		cardsDistributed = 0;
		cardsDistributedTimes = 1;
		requestTimer.timelimit = 5000l;
		roundName = "";
		cardsOnDeck.clear();
		winCards.clear();
		for (int i = 0; i < players.size(); i++) {
			players.get(i).winByFold = false;
			players.get(i).folded = false;
			players.get(i).allIn = false;
			players.get(i).onBet = 0;
			players.get(i).cardGot = 0;
			if (players.get(i).seatNo != 3)
				players.get(i).open = false;
			players.get(i).isWin = false;
			players.get(i).rank = 0;
		}

	}

	/**
	 * Missing keys fall back to the current values: "r" to roundName, "turnid" to turnId and "cmb"
	 * to toBet, so a partial reply leaves those unchanged. The turn is not updated at game over.
	 * setRound runs only when the round name changes, so the board is not rebuilt on every poll.
	 */
	protected void checkRound(String datas) {
		System.out.println("PlayWithFriends1.checkRound()");
		JsonReader reader = new JsonReader();
		char[] charArray = datas.toCharArray();
		JsonValue jobj = reader.parse(charArray, charArray.length);

		String round = jobj.getString("r", roundName);
		System.out.println("Round = " + round + "    PlayerTurn = "
				+ playerTurn);
		if (!round.equals("game over"))
			setTurn(jobj.getString("turnid", turnId));
		updatePlayers(jobj);
		this.toBet = Long.parseLong(jobj.getString("cmb", toBet + ""));
		if (!round.equals(roundName)) {
			setRound(jobj, round);
		}

	}

	/**
	 * Switches on the round name. Any other name changes nothing here and leaves roundName as it
	 * was.
	 */
	void setRound(JsonValue jobj, String response) {
		System.out.println("Set Round " + response);

		if (response.equals("flop")) {
			setFlop(jobj);
		} else if (response.equals("turn")) {
			setTurn(jobj);
		} else if (response.equals("river")) {
			setRiver(jobj);
		} else if (response.equals("game over")) {

			setGameOver(jobj);
		}
	}

	/**
	 * Ends the hand. With fewer than two unfolded players, the remaining one wins by fold.
	 * Otherwise the board is filled in from "dc", the shown cards and the winners are read, and
	 * the cards in the winning hand are marked. Points are whole multiples of tableAmount/5000: a
	 * local win earns twice, and another player's win earns once. For example, 25000 gives 10 or
	 * 5.
	 */
	private void setGameOver(JsonValue jobj) {
		System.out.println("PlayWithFriends.setGameOver()");
		gameStarted = false;
		requestTimer.timelimit = 10000l;
		requestTimer.reset();
		steps++;
		int count = 0;
		for (int i = 0; i < players.size(); i++) {
			if (!players.get(i).folded)
				count++;
		}
		boolean isGameOverByFold = count < 2 ? true : false;

		if (!isGameOverByFold) {
			// Fills the board up to five cards based on how many are already shown. Three cards
			// add entries 3 and 4. Four cards add entry 4. Any size other than 0, 3, 4 or 5 is
			// cleared and reloaded.
			switch (cardsOnDeck.size()) {
			case 0:
				addAllFiveCards(jobj);
				break;

			case 3:
				String sRiver = jobj.getString("dc", "1:1,1:1,1:1");
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]), Integer.parseInt(sRiver.split(",")[3]
						.split(":")[1])));
				addFifthCard(jobj);
				break;
			case 4:
				addFifthCard(jobj);
				break;
			case 5:
				break;
			default:
				cardsOnDeck.clear();
				addAllFiveCards(jobj);
				break;
			}

		}

		roundName = "game over";
		if (isGameOverByFold) {
			// the only player left who has not folded wins
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).folded)
					continue;
				players.get(i).winByFold = true;
				players.get(i).isWin = true;
				players.get(i).hand = 10;
				if (players.get(i).onlineId.equals(onlineId)) {
					PokerNewDataStore.getInstance().incrementHandWon(true);

					PokerNewDataStore.getInstance().addPoints(true,

							(int) (tableAmount / 5000) * 2);
				} else {
					PokerNewDataStore.getInstance().addPoints(true,
							(int) (tableAmount / 5000));

				}
				break;
			}
			winnerAnnounced = true;
		} else {
			System.out.println("Game Over");
			// Reveals the cards of each listed player through "p{j}idc", then marks each winner
			// listed as "w{j}id". winCards holds only the five cards of the first winner, "w1".
			int col = Integer.parseInt(jobj.getString("count", "0"));
			for (int j = 1; j <= col; j++) {
				setPlayerCards(jobj, jobj.getString("p" + j + "idc", null), j);
			}
			System.out.println("Player Cards Set");
			col = Integer.parseInt(jobj.getString("wc", "0"));
			for (int j = 1; j <= col; j++) {
				setWinner(jobj, jobj.getString("w" + j + "id", null), j);
			}
			System.out.println("Winner Set");
			winCards.clear();
			for (int i = 1; i <= 5; i++) {
				winCards.add(new Card(Integer.parseInt(jobj.getString(
						"w1cv" + i, "1")), Integer.parseInt(jobj.getString(
						"w1cs" + i, "1"))));

			}

			setWinCards();
			System.out.println("Win Cards Set");

			winnerAnnounced = true;

		}

		displayResult = true;
		makeEntryOfWinner();

		// Setting toRestartGame makes render start polling pwfResetGame. The 10000 limit set above
		// delays the first reset request.
		toRestartGame = true;
	}

	/**
	 * Marks each board card that also appears among the first winner's five cards, matching suit
	 * and value.
	 */
	private void setWinCards() {
		for (int i = 0; i < cardsOnDeck.size(); i++) {
			Card card = cardsOnDeck.get(i);
			boolean win = false;
			for (int j = 0; j < winCards.size(); j++) {
				if (winCards.get(j).cardValue != 20) {
					if (winCards.get(j).cardSuit == card.cardSuit
							&& winCards.get(j).cardValue == card.cardValue) {
						win = true;
						break;
					}
				} else if (winCards.get(j).cardSuit == card.cardSuit
						&& 1 == card.cardValue) {
					// value 20 marks an ace, which lies on the deck as 1
					win = true;
					break;
				}

			}

			if (win)
				cardsOnDeck.get(i).isWin = true;
		}
	}

	/**
	 * Marks only the first unfolded player with that id. The hand rank is "w{k}hd" minus one, so
	 * the default of 10 gives 9. The five cards from "w{k}cv/cs1..5" are appended to that player's
	 * fiveCards. Winning all-in is also counted for the local player.
	 */
	private void setWinner(JsonValue jobj, String str, int k) {

		for (int i = 0; i < players.size(); i++) {
			if (!players.get(i).folded && str.equals(players.get(i).onlineId)) {
				players.get(i).isWin = true;

				if (players.get(i).onlineId.equals(onlineId)) {
					PokerNewDataStore.getInstance().incrementHandWon(true);
					if (players.get(i).allIn) {
						PokerNewDataStore.getInstance().incrementNoOfAllinWon(
								true);
					}
					PokerNewDataStore.getInstance().addPoints(true,
							(int) (tableAmount / 5000) * 2);

				} else {
					PokerNewDataStore.getInstance().addPoints(true,
							(int) (tableAmount / 5000));
				}
				players.get(i).hand = Integer.parseInt(jobj.getString("w" + k
						+ "hd", "10")) - 1;

				for (int j = 1; j <= 5; j++) {
					players.get(i).fiveCards
							.add(new Card(Integer.parseInt(jobj.getString("w"
									+ k + "cv" + j, "1")), Integer
									.parseInt(jobj.getString("w" + k + "cs" + j,
											"1"))));

				}

				return;
			}
		}

	}

	/**
	 * A null id is skipped. The matching unfolded player gets the cards from "p{k}c" unless they
	 * are the default or empty, and is marked open either way.
	 */
	private void setPlayerCards(JsonValue jobj, String str, int k) {
		if (str == null)
			return;

		for (int i = 0; i < players.size(); i++) {
			if (!players.get(i).folded && str.equals(players.get(i).onlineId)) {

				String s = jobj.getString("p" + k + "c", "1:1,1:1");

				if (!s.equals("1:1,1:1") && s.length() != 0) {
					players.get(i).card1Value = Integer.parseInt(s.split(",")[0]
							.split(":")[0]);
					players.get(i).card2Value = Integer.parseInt(s.split(",")[1]
							.split(":")[0]);

					players.get(i).card1Suit = Integer.parseInt(s.split(",")[0]
							.split(":")[1]);
					players.get(i).card2Suit = Integer.parseInt(s.split(",")[1]
							.split(":")[1]);
				}
				players.get(i).open = true;

				return;
			}

		}
	}

	/**
	 * Adds the fifth board card, entry 4 of "dc".
	 */
	private void addFifthCard(JsonValue jobj) {
		String sRiver = jobj.getString("dc", "1:1,1:1,1:1");
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[4].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[4].split(":")[1])));
	}

	/**
	 * Adds entries 0 to 4 of "dc" in order. Fewer than five entries throws.
	 */
	private void addAllFiveCards(JsonValue jobj) {
		String sRiver = jobj.getString("dc", "1:1,1:1,1:1");
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[0].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[1].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[2].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[3].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
		cardsOnDeck.add(new Card(
				Integer.parseInt(sRiver.split(",")[4].split(":")[0]),
				Integer.parseInt(sRiver.split(",")[4].split(":")[1])));
	}

	/**
	 * Brings the board to five cards. Case 3 falls through into case 4, so both the fourth and
	 * fifth cards are added. An empty or default "dc" leaves the board as it is, but roundName is
	 * still set.
	 */
	private void setRiver(JsonValue jobj) {

		String sRiver = jobj.getString("dc", "1:1,1:1,1:1");

		if (!sRiver.equals("1:1,1:1,1:1") && sRiver.length() != 0)
			switch (cardsOnDeck.size()) {
			case 0:
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[0]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[1]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[2]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[4]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[4].split(":")[1])));
				break;
			case 3:
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
			case 4:

				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[4]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[4].split(":")[1])));

				break;
			default:
				cardsOnDeck.clear();
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[0]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[1]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[2]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[4]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[4].split(":")[1])));
				break;
			}
		roundName = "river";
	}

	/**
	 * This overload takes JSON rather than an id and brings the board to four cards. A board that
	 * already holds four cards goes to the default case and is rebuilt from the first four
	 * entries.
	 */
	private void setTurn(JsonValue jobj) {
		String sRiver = jobj.getString("dc", "1:1,1:1,1:1");

		if (!sRiver.equals("1:1,1:1,1:1") && sRiver.length() != 0)

			switch (cardsOnDeck.size()) {
			case 0:
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[0]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[1]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[2]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
				break;
			case 3:
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));

				break;
			default:
				cardsOnDeck.clear();
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[0]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[1]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[2]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
				cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[3]
						.split(":")[0]),
						Integer.parseInt(sRiver.split(",")[3].split(":")[1])));
				break;
			}
		roundName = "turn";
	}

	/**
	 * Always clears the board first, so the flop replaces anything shown. An empty or default "dc"
	 * leaves the board empty.
	 */
	private void addThreeCards(JsonValue jobj) {
		cardsOnDeck.clear();
		String sRiver = jobj.getString("dc", "1:1,1:1,1:1");
		if (!sRiver.equals("1:1,1:1,1:1") && sRiver.length() != 0) {

			cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[0]
					.split(":")[0]),
					Integer.parseInt(sRiver.split(",")[0].split(":")[1])));
			cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[1]
					.split(":")[0]),
					Integer.parseInt(sRiver.split(",")[1].split(":")[1])));
			cardsOnDeck.add(new Card(Integer.parseInt(sRiver.split(",")[2]
					.split(":")[0]),
					Integer.parseInt(sRiver.split(",")[2].split(":")[1])));
		}
	}

	private void setFlop(JsonValue jobj) {
		addThreeCards(jobj);
		roundName = "flop";
	}

	/**
	 * Goes through server slots p1..p{count}, where count defaults to the current size. Known
	 * players are updated and unknown ones are added. Seats are then re-mapped. Anyone not marked
	 * updated in this pass is removed; if that is the local player, gameOver is set. One player or
	 * fewer left sets exitGame.
	 */
	void updatePlayers(JsonValue jobj) {
		System.out.println("PlayWithFriends.updatePlayers()");
		int playersCount = Integer.parseInt(jobj.getString("count", ""
				+ players.size()));
		for (int i = 1; i <= playersCount; i++) {
			String playerId = jobj.getString("p" + i + "id", null);

			if (!updatePlayer(playerId, i, jobj)) {
				Player player = new Player(tableAmount);

				player.onlineId = playerId;
				player.cashInHand = Long.parseLong(jobj.getString("p" + i
						+ "tb", player.cashInHand + ""));
				player.onBet = Long.parseLong(jobj.getString("p" + i + "tbt",
						player.onBet + ""));
				player.imgURL = jobj.getString("p" + i + "img", null);
				player.name = jobj.getString("p" + i + "n", "Player");

				String status = jobj.getString("p" + i + "sts", "playing");
				if (status.equals("fold")) {
					player.folded = true;
				} else if (status.equals("allin")) {
					player.allIn = true;
				}
				player.updated = true;

				player.onlineSeatNo = Integer.parseInt(jobj.getString("p" + i
						+ "st", "0"));
				players.add(player);
			}
		}
		adjustSeats();

		// Iterates backwards so that removing an entry does not shift the entries still to be
		// visited. The updated flags are cleared for the next pass.
		for (int i = players.size() - 1; i >= 0; i--) {
			if (players.get(i).updated)
				players.get(i).updated = false;
			else {
				if (players.get(i).onlineId.equals(onlineId)) {
					gameOver = true;
					PokerNewDataStore.getInstance().incrementNoOfAllinLost(
							true);
				}
				players.remove(i);
			}
		}
		System.out.println("PlayWithFriends.updatePlayers()end");
		if (players.size() <= 1) {
			exitGame = true;
		}
	}

	/**
	 * Finds the player by id. A rise in cashInHand counts as a pot won: a stack going from 1000 to
	 * 1600 records 600 if that beats the stored best. A rise in onBet animates chips from that
	 * seat. "playing" after folded or all-in means a new hand, so both flags clear and cardGot
	 * becomes 2.
	 */
	private boolean updatePlayer(String playerId, int i, JsonValue jobj) {

		for (int j = 0; j < players.size(); j++) {
			System.out.println("PlayWithFriends.updatePlayer()  For "
					+ players.get(j).onlineId);
			if (playerId.equals(players.get(j).onlineId)) {
				long pre;
				pre = players.get(j).cashInHand;
				players.get(j).cashInHand = Long.parseLong(jobj.getString("p"
						+ i + "tb", players.get(j).cashInHand + ""));
				if(players.get(j).cashInHand > pre) {
					pre=players.get(j).cashInHand - pre;
					if(PokerNewDataStore.getInstance().getBiggestPotWon(true)<pre) {
						PokerNewDataStore.getInstance().setBiggestPotWon(pre, true);
					}
				}
				
				long t = Long.parseLong(jobj.getString("p" + i + "tbt",
						players.get(j).onBet + ""));

				if (players.get(j).onBet < t) {
					throughChips(players.get(j).seatNo);
				}

				players.get(j).onBet = t;

				String status = jobj.getString("p" + i + "sts", "playing");
				System.out
						.println("PlayWithFriends.updatePlayer()  Status = "
								+ status);
				if (players.get(j).imgURL == null) {
					players.get(j).imgURL = jobj.getString("p" + i + "img",
							null);
				}
				if (status.equals("fold")) {
					players.get(j).folded = true;
				} else if (status.equals("allin")) {
					players.get(j).allIn = true;
				} else if (status.equals("playing")) {
					if (players.get(j).folded || players.get(j).allIn) {
						players.get(j).folded = false;
						players.get(j).allIn = false;
						players.get(j).cardGot = 2;
					}
				}
				players.get(j).updated = true;
				players.get(j).onlineSeatNo = Integer.parseInt(jobj.getString(
						"p" + i + "st", "0"));
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds players only when the server count exceeds the local list. Known ids just get their
	 * server seat refreshed. New ones get default avatars, an image from "p{i}pic", a name
	 * defaulting to "player" and a balance. gmstrtd equal to 1 also sets onStartGame.
	 */
	protected void setPlayers(String data) {
		System.out.println("PlayWithFriends.setPlayers()");
		JsonReader reader = new JsonReader();
		char[] charArray = data.toCharArray();
		JsonValue jobj = reader.parse(charArray, charArray.length);
		int count = Integer.parseInt(jobj.getString("count", "0"));

		System.out.println("PlayWithFriends.setPlayers()" + "count="
				+ count + " size" + players.size());

		if (count > players.size()) {

			for (int i = 1; i <= count; i++) {
				String player = jobj.getString("p" + i + "id", null);
				System.out.println("id=" + player);
				if (player != null && player.length() > 0) {
					System.out.println("id2=" + player);
					boolean newPlayer = true;

					for (int j = 0; j < players.size(); j++) {
						if (players.get(j).onlineId.equals(player)) {
							newPlayer = false;
							players.get(j).onlineSeatNo = (Integer.parseInt(jobj
									.getString("p" + i + "st", "0")));

						}
					}

					if (newPlayer) {
						System.out.println("New Player Added At Seat No " + (i + 20));

						players.add(new Player(tableAmount));
						players.lastElement().onlineSeatNo = Integer
								.parseInt(jobj.getString("p" + i + "st", "0"));
						players.lastElement().avtarSetIndex = 1;
						players.lastElement().avtarIndex = 5;
						players.lastElement().onlineId = player;
						players.lastElement().imgURL = jobj.getString("p" + i
								+ "pic", "");
						players.lastElement().name = jobj.getString("p" + i
								+ "n", "player");
						players.lastElement().cashBalance = Long
								.parseLong(jobj.getString("p" + i + "b", "0"));
					}

				}
			}
			adjustSeats();
		}
		if(Integer.parseInt(jobj.getString("gmstrtd","0"))==1) {
			onStartGame = true;
		}
	}

	@Override
	public void showProfile(final Player player) {

		super.showProfile(player);

		if (profilePop == null)
			profilePop = new PlayerProfilePop(new DialogCloseInterface() {

				@Override
				public void makeItNull() {

					profilePop = null;
				}
			}, player, PlayWithFriends.this);
	}

	/**
	 * Rotates server seats so the local player lands at screen seat 3, wrapping over seats 0 to 6.
	 * Example: local server seat 5 gives adjustment -2, so server seat 1 becomes -1 + 7 = 6. If no
	 * player matches, 20 is left unchanged and the adjustment falls back to 3.
	 */
	private void adjustSeats() {
		System.out.println("PlayWithFriends.adjustSeats()");
		int adjustment = 20;
		int onlineSeatNo = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).onlineId.equals(onlineId)) {
				onlineSeatNo = players.get(i).onlineSeatNo;
				adjustment = 3 - onlineSeatNo;
				break;
			}
		}
		if (adjustment == 20)
			adjustment = 3 - onlineSeatNo;

		System.out.println("Adjustment Factor=" + adjustment);
		for (int i = 0; i < players.size(); i++) {

			System.out.println("For " + players.get(i).onlineSeatNo);
			int seat = players.get(i).onlineSeatNo + adjustment;
			System.out.println("Seat Set = " + seat);
			if (seat > 6 || seat < 0) {
				if (seat < 0) {
					seat += 7;
				} else
					seat %= 7;

				System.out.println("Seat Modified = " + seat);
			}
			players.get(i).seatNo = seat;
			if (players.get(i).avtar == null)
				view.setAvtar(players.get(i));
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Returns the entry whose id equals onlineId, or null once the local player has been removed.
	 * Entries without an id are skipped.
	 */
	@Override
	public Player getPlayer() {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).onlineId != null)
				if (players.get(i).onlineId.equals(onlineId))
					return players.get(i);
		}
		return null;

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Converts the screen point into camera coordinates, then gives the touch to the first open
	 * overlay in priority order. An open exit popup handles the touch and the view also receives
	 * it. Other overlays consume it.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		input.x = screenX;
		input.y = screenY;
		input.z = 0;
		camera.unproject(input, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		if(showInfo)
		{
			if(showInfo)
				showInfo = false;
			return true;
		}
		
		if (bustOrWin != null) {
			return true;
		}

		if (tableIdPop != null) {
			tableIdPop.handleTouch(input.x, input.y);
			return true;
		}

		if (handHistory!=null&&handHistory.show) {
			handHistory.handleTouch(input.x, input.y);
			return true;
		}
		
		if (playOptions != null) {
			playOptions.handleTouch(input.x, input.y);
			return true;
		}

		// Invite is clickable only when at least one friend is selected. A touch outside the panel
		// background cancels the dialog.
		if (inviteFriend != null) {
			if (inviteFriend.inviteButton.getNonHighlightedBounds()
					.contains(input.x, input.y)
					&& inviteFriend.friendsToInvite.size() > 0) {
				inviteFriend.inviteButton.setClicked();
			} else if (inviteFriend.shareTableId.getNonHighlightedBounds()
					.contains(input.x, input.y)) {
				inviteFriend.shareTableId.setClicked();
			} else if (!inviteFriend.bg.getBoundingRectangle().contains(
					input.x, input.y)) {
				inviteFriend.cancel();
			}
			return true;
		}

		if (leaderBoardPop != null) {
			leaderBoardPop.handleTouch(input.x, input.y);
			return true;
		}

		if (exitPopup != null) {
			exitPopup.handleTouch(input.x, input.y);
		}

		else {
			if (optionPopup != null) {
				optionPopup.handleTouch(input.x, input.y);
				return true;
			}

			if (profilePop != null) {
				profilePop.handleTouch(input.x, input.y);
				return true;
			}
		}
		view.handleTouch(input.x, input.y, PlayWithFriends.this);
		return false;
	}

	/**
	 * Moves the raise slider only while the raise panel is open. It always reports the drag as
	 * handled.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		input.x = screenX;
		input.y = screenY;
		input.z = 0;
		camera.unproject(input, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		if (view != null && view.raiseClicked)
			view.handleDrag(input.x, input.y, PlayWithFriends.this);

		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * Sends three chips from seat 3 toward the dealer. Their durations are 0.5, 0.5625 and 0.625
	 * seconds, from (i/8 + 1) × 0.5. The flag is cleared when the timeline completes.
	 */
	private void showAnimationOfTip() {

		tipAnimation = true;

		if (PokerSound.instance == null)
			PokerSound.instance = new PokerSound();
		PokerSound.instance.playCoins();

		Timeline timing = Timeline.createParallel();

		for (int i = 0; i < 3; i++) {
			view.tipChips[i].setPosition(view.avtarPosition[3].x
					- view.tipChips[0].getWidth() / 2,
					view.avtarPosition[3].y - 60);
			Tween mt = Tween.to(view.tipChips[i], 1, (i / 8f + 1) * .5f);

			float x = 400 - view.tipChips[0].getWidth() / 2;
			mt.target(x, 340);
			timing.push(mt);
		}
		Timeline s = (Timeline) timing.start(tweenManager);
		s.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tipAnimation = false;

			}
		});
		s.setCallbackTriggers(TweenCallback.COMPLETE);
	}

	@Override
	public boolean tap(float x, float y, int count) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop() {
		return false;
	}

	@Override
	public boolean zoom() {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	/**
	 * Keeps the latest listener. A new fetch is armed only if none is pending, and a failed fetch
	 * makes another one possible.
	 */
	@Override
	public void getLeaderBoardDetails(Leaderboard.LeaderboardListener listener) {
		super.getLeaderBoardDetails(listener);
		leaderboardListener = listener;
		if (!requestMadeForLeaderboard) {
			requestMadeForLeaderboard = true;
			getLeaderBoardDetails = true;
		}
	}

	/**
	 * Loads leaderboard images one at a time and returns early while any is missing. When all are
	 * loaded, the lists go to the listener if there is one, or else to the shared CasinoStore.
	 */
	private void setLeaderBoardPlayerImages() {
		for (int i = 0; i < topPlayers.size(); i++) {
			if (topPlayers.get(i).imageSet == false) {
				if (!topPlayers.get(i).settingImage) {
					topPlayers.get(i).setImage(game);
				}
				return;
			}
		}

		for (int i = 0; i < levelPlayers.size(); i++) {
			if (levelPlayers.get(i).imageSet == false) {
				if (!levelPlayers.get(i).settingImage) {
					levelPlayers.get(i).setImage(game);
				}
				return;
			}
		}

		setLeaderBoardPlayerImages = false;

		if (leaderboardListener != null) {
			leaderboardListener.onComplete(topPlayers, levelPlayers);
			return;
		}

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		CasinoStore.storeInstance.topPlayers = topPlayers;

		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		CasinoStore.storeInstance.levelPlayers = levelPlayers;

	}

	/**
	 * True for a null or empty list, or when no entry's id equals the "online id" stored in
	 * preferences.
	 */
	protected static boolean notContainsId(Vector<LeaderBoardPlayers> vec) {

		if (vec == null)
			return true;
		if (vec.size() == 0)
			return true;
		for (int i = 0; i < vec.size(); i++) {
			if (vec.get(i).id.equals(PokerNewDataStore.getInstance().preference.sharedPrefs
					.getString("online id", null))) {
				return false;
			}
		}

		return true;
	}

	@Override
	public void showWatchVideo() {
		
	}

	@Override
	public void showInviteFriend() {
		
	}
	
	/**
	 * Opens the invite dialog only once and lets it share the input multiplexer. Its close
	 * callback sets the field back to null.
	 */
	public void openInvite() {
		if(inviteFriend == null) {
			inviteFriend = new InviteFriendsToGame(view.stage, view.skin, new DialogCloseInterface() {
				
				@Override
				public void makeItNull() {
					inviteFriend = null;
				}
			}, game, this);
		
			inviteFriend.setMultiplexer(multiplexer);
		}

	}

	/**
	 * Quotes each id and joins them with commas, so ["a","b"] becomes "'a','b'". A null array
	 * sends nothing, and the reply is ignored.
	 */
	public void sendInvite(String[] idArray) {
		if (idArray != null) {
			String ids = "";
			if (idArray.length > 0) {
				ids = "'" + idArray[0] + "'";
			}

			for (int i = 1; i < idArray.length; i++) {
				ids += ",'" + idArray[i] + "'";
			}
			System.out.println("SampleScreen.takeSteps()Ids--->" + ids);
			request.clear();
			request.put("name", "Jordan");
			request.put("user_Id", onlineId);
			request.put("table_Id", tableId);
			request.put("table_amount", tableAmount + "");
			request.put("id", ids);

			System.out.println("Sending Invite");
			game.setRequest(request, "pwfSendInvitation.php",
					new OnResponseListener() {

						@Override
						public void onResponse(String response) {
							
						}
					});

		}
	}

	/**
	 * Hands the current table id, which may still be null, to the platform share call.
	 */
	public void shareTable() {
		game.game.shareTable(tableId);
	}

}
