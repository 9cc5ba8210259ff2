/*
 * Runs an interactive poker lesson on a real table: render draws the table every frame and moves a
 * step counter, infoCount, through scripted help pages, pausing and resuming the turn timer around
 * each one. Bots and the main player (seat 3) bet through takeAction. checkRound then deals the
 * community cards and moves the script on when a betting round closes. Touches only set click
 * flags on buttons, and render acts on those flags on a later frame. At step 27 the hands are
 * ranked and chips paid out, and resetGame opens a dialog that can restart from step 0 or leave.
 * In online mode it also fetches players, takes the table fee and pings the server.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.NetworkInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.Timer;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * Acts as both the screen and the input processor. players, playerTurn, pokerHands, raiseAmount
 * and raiseX are used here but not declared in this class, so they are inherited.
 */
public final class PokerTutorial extends Offline implements Screen, InputProcessor {
	/**
	 * When true, the network listener is registered, server requests are made in render, and most
	 * drawing is skipped while connectionError is set.
	 */
	private boolean online;
	Tournament tournamentType;
	private Poker game;
	private boolean gameOver;
	/**
	 * While true, a tap anywhere advances infoCount and the next button is drawn. Live play steps
	 * switch it off so that taps reach the game controls.
	 */
	private boolean showHelpInfo = true;
	private int dealerIndex = 0;
	boolean gameSet;
	/**
	 * Counts the current player's turn. When it runs out, render folds the player whose turn it
	 * is, except the main player at step 16. Steps 8 to 15 draw it frozen at 3000 of 20000.
	 */
	Timer turnTimer = new Timer(20, true);
	boolean connectionError;
	boolean gameStarted = false;
	private boolean gameOverByFold;
	private boolean tearDown;
	private boolean displayResult;
	private boolean winAnimationHappened;
	
	/**
	 * True only while the restart button is being handled. It makes resetGame do a full reset
	 * instead of opening the exit dialog again.
	 */
	private boolean restartTutorial;
	private TweenManager tweenManager = new TweenManager();
	/**
	 * Index into players of the player who receives the next dealt card. cardsDistributedTimes
	 * says whether this is the first pass of the deal or the second.
	 */
	int cardsDistributed;
	/**
	 * While true, render draws the face-down card sprite that distributeCards tweens to each seat.
	 */
	boolean distributeAnimation;
	protected int cardsDistributedTimes = 1;
	/**
	 * True while the three chip sprites fly from a player to the pot. The tween's completion
	 * callback clears it.
	 */
	protected boolean throughingAnimation;
	/**
	 * Community cards: empty before the flop, then three, then more as checkRound adds them.
	 */
	private Vector<Card> cardsOnDeck = new Vector<Card>();
	/**
	 * Pending move: -1 means none chosen, 1 fold, 2 all-in, 3 call or check, 4 raise, 5 double
	 * raise. takeAction sets it back to -1 after acting.
	 */
	private int playerInput = -1;

	/**
	 * Index of the player at which the betting round may close. A raise moves it to the raiser, so
	 * everyone else gets a chance to answer.
	 */
	private int endIndex = 2;

	/**
	 * Delays each bot's move. takeAction does nothing for a bot until this runs out, and each turn
	 * gives it a random limit of 1000 to 5000.
	 */
	private Timer botInputTimer = new Timer(5, true);

	private boolean winnerAnnounced;
	/**
	 * Controls how long the move text (msg) stays over a bot's seat before render clears it.
	 */
	private Timer toastTimer = new Timer(1, true);
	/**
	 * Gap between showing the result and paying out. The first frame with a result starts it; when
	 * it runs out, the money is distributed and the game is reset.
	 */
	private Timer winnerAnimationTimer = new Timer(10, true);

	private boolean moneyDeducted;

	private Vector3 inputVector = new Vector3();

	private Batch spriteBatch;
	PokerView view;
	protected Player newPlayer;
	/**
	 * Alternates the dealer picture between two frames before play starts. distributeCards starts
	 * it.
	 */
	private Timer dealerTimer = new Timer(300, false);
	private PokerTutorialClosure imageSetListener = new PokerTutorialClosure(this);
	private OrthographicCamera camera;
	long tableAmount;
	private int previousLevel = -1;
	private boolean playerSet;
	ExitPopup exitPopup;

	ChipShop buyChips;
	FreeChipsDialog freeChips;

	/**
	 * Set by the info button and cleared by the next touch. While true, the full-screen help
	 * sprite is drawn over everything.
	 */
	private boolean showInfo;

	/**
	 * Tutorial step. 0-4 are intro pages with prev/next, 5 introduces the dealer, 6 deals once,
	 * and 7 waits for the first turn. 8-15 explain the timer, buttons and hand ranks, 16 asks the
	 * main player to call, and 17-26 alternate live rounds with round-complete messages. 27 ranks
	 * the hands.
	 */
	private int infoCount = 0;

	/**
	 * Pot total, summed each frame from every player's onBet. It is also read for the biggest-pot
	 * statistic.
	 */
	private int totalAmount;

	/**
	 * Highest bet on the table this round, which every active player must match for the round to
	 * close.
	 */
	private long toBet;

	GameOver gameOverPopup;
	OptionPopup optionPopup;

	/**
	 * Move text shown over seat toastTurn (fold, ALL IN, CALL, CHECK, raise). It is only set for
	 * bots.
	 */
	private String msg;
	private int toastTurn;
	private PokerButton infoButton;
	TutorialExit tutorialExit;

	/**
	 * Sets up a fixed 100000-chip table, seats the players, builds the sprites and loads the
	 * header, info button and help picture from the atlas.
	 */
	public PokerTutorial(final Poker game, Tournament tournamentType, boolean online) {
		// Counts this tutorial as a game played, recorded under online or offline.
		PokerNewDataStore.getInstance().incrementNoOfGamesPlayed(online);

		this.online = online;
		this.game = game;
		this.tableAmount = 100000;
		this.tournamentType = tournamentType;
		if (online) {
			// Only online games listen for connect and disconnect events; these set or clear
			// connectionError.
			game.game.setNetworkListener(networkListener);
		}
		this.players = new Vector<Player>();
		// The first turn goes to the player at index 3 of the list.
		playerTurn = 3;
		this.toBet = 2000;
		view = new PokerView();
		// Players are set up with the 2000 blind. The shift that follows doubles toBet, so the
		// table to match starts at 4000. resetGame computes the same value as (int)(100000 *
		// 0.02f) * 2.
		players = HttpStatus.setPlayers(players,
				tableAmount, 0, toBet, online, numDrawn, tournamentType, Decision.RANDOM, null);

		toBet <<= 1;
		view.setSprites(tableAmount, players);

		// Lets Tween.to animate Sprites. Tween types 1, 2 and 3 used below are read by this
		// accessor.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		// Creates the shared store if it does not exist yet, before its sprite batch and camera
		// are read.
		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		spriteBatch = CasinoStore.getInstance().getSpriteBatch();
		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		camera = CasinoStore.getInstance().getCamera();
		// Draws in the camera's world units; touchUp unprojects touches into the same space.
		spriteBatch.setProjectionMatrix(camera.combined);
		// Poker Hands type
		for (int i = 0; i < pokerHands.length; i++) {
			// One bucket per hand category. computeResult puts player indexes into these, and step
			// 27 ranks players by bucket order.
			pokerHands[i] = new GameHands();
		}
		// Touches and keys for this screen come to the methods below.
		Gdx.input.setInputProcessor(this);
		view.setHelpPics(players);

		TextureAtlas atlas = PokerAssetManager.getInstance().load(
				"graphics/allgraphics.atlas");
		header = atlas.createSprite("multi table header");
		// The layout uses a world that is 480 units high, so this pins the header to the top edge.
		header.setPosition(0, 480 - header.getHeight());

		infoButton = new PokerButton(atlas.createSprite("info"),
				atlas.createSprite("info focus"), "", false, false);
		// Places the info button's right edge at x = 122 and its top at the top of the screen,
		// using whichever of the two button sprites exists for the height.
		infoButton.setPosition(122 - infoButton.nonFocusSprite.getWidth(),
				480 - (infoButton.nonFocusSprite != null ? infoButton.nonFocusSprite.getHeight()
						: infoButton.focusSprite != null ? infoButton.focusSprite.getHeight() : 0));

		help = atlas.createSprite("Help");
		// Linear filtering keeps the help picture smooth when it is scaled.
		help.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		help.setPosition(0, 0);
	}

	/**
	 * Runs one frame: draws the table, runs the tutorial step for infoCount, draws the exit dialog
	 * and popups, then drives timers, bot moves, payout, button actions and online polling, in
	 * that order.
	 */
	@Override
	public void render(float delta) {

		// Tweens advance before drawing so that dealt cards and chips appear at their current
		// positions.
		tweenManager.update(delta);

		spriteBatch.begin();
		view.bgSprite.draw(spriteBatch);
		header.draw(spriteBatch);
		infoButton.getSprite().draw(spriteBatch);
		view.exitButton.draw(spriteBatch);
		view.logoutFont.draw(
				spriteBatch,
				"POKER GUIDE",
				400 - (view.logoutFont.getBounds("POKER GUIDE").width / 2),
				470);
		// During play the dealer is drawn still. Before play it shows half-size at a fixed spot,
		// flipping between two frames each time dealerTimer runs out.
		if (gameStarted) {
			view.dealer[0].draw(spriteBatch);
		} else {
			view.dealerCard.setPosition(380, 285);
			view.dealerCard.setScale(0.5f);
			view.dealerCard.draw(spriteBatch);
			if (!dealerTimer.isTimerStarted() || dealerTimer.isTimeOver()) {
				view.dealer[1].draw(spriteBatch);
				dealerTimer.reset();
			} else {
				view.dealer[2].draw(spriteBatch);
			}
		}
		// Steps 8 to 15 keep a frozen timer over the current seat (3000 of 20000), matching the
		// pause that step 7 makes at 3 seconds.
		if (infoCount >= 8 && infoCount <= 15) {
			view.drawTimer(spriteBatch, 20000l, 3000l, players.get(playerTurn).seatNo);
		}

		// The live turn timer is drawn only for a player who can still act.
		if (turnTimer.isTimerStarted() && gameStarted
				&& !players.get(playerTurn).folded
				&& !players.get(playerTurn).allIn
				&& (!online || !connectionError)) {
			view.drawTimer(spriteBatch, turnTimer.getTimelimit(),
					turnTimer.getTimeInMillis(), players.get(playerTurn).seatNo);
		}

		if (winnerAnnounced && (!online || !connectionError)) {
			view.drawWinnerBackgroundEffect(players, spriteBatch);
		}

		// Draws each player whose picture is ready. In Hold'em a player is also hidden until
		// holdemShow is set.
		if (!online || !connectionError) {
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).show) {
					if (tournamentType == Tournament.HOLDEM
							&& !players.get(i).holdemShow) {
						continue;
					}
					view.draw(players.get(i).seatNo, players.get(i).avtar,
							players.get(i).cardGot,
							players.get(i).card1Value,
							players.get(i).card1Suit,
							players.get(i).card2Value,
							players.get(i).card2Suit, players.get(i).open,
							players.get(i).folded, players.get(i).allIn,
							players.get(i).cashInHand, players.get(i).onBet,
							displayResult, players.get(i).justJoined,
							spriteBatch, players.get(i), false, false,
							players.get(i).giftSprite, false);
				}
			}
		}
		
		// The betting controls show only when it is seat 3's turn and that player can act. The
		// raise amount is never allowed below the call amount. For example, with toBet 4000, onBet
		// 2000 and cash 98000, raiseAmount becomes 2000 and raiseX moves 2000/98000 of the bar
		// width past its left edge.
		if ((!online || !connectionError) && gameStarted) {
			Player me = players.get(playerTurn);
			if (me.seatNo == 3 && !me.folded && !me.allIn) {
				if (me.onBet < toBet && raiseAmount < (toBet - me.onBet)) {
					raiseAmount = (toBet - me.onBet);
					raiseX = view.raiseBar.getX() + (view.raiseBar.getWidth() * (toBet - me.onBet))
							/ me.cashInHand;
				}
				view.drawControls(spriteBatch, me.onBet, me.cashInHand, toBet, raiseX, raiseAmount);
			}

		}

		if (!online || !connectionError) {
			Player myPlayer = getPlayer();
			if (gameStarted && myPlayer != null) {
				// The hand-strength panel appears once the main player holds both cards or has
				// them face up.
				if (myPlayer.open || myPlayer.cardGot == 2) {
					view.drawHandStrength(spriteBatch, cardsOnDeck,
							myPlayer.card1Suit, myPlayer.card2Suit,
							myPlayer.card1Value, myPlayer.card2Value,
							myPlayer.getHand(cardsOnDeck), null);
				}
			}
		}

		if ((!online || !connectionError) && (gameStarted || displayResult)) {
			// The pot is recomputed every frame instead of being stored, so it always matches the
			// current onBet values.
			totalAmount = 0;
			for (int i = 0; i < players.size(); i++) {
				totalAmount += players.get(i).onBet;
			}
			view.drawPotAmount(totalAmount, spriteBatch);
		}

		if ((!online || !connectionError) && distributeAnimation) {
			view.closedCard.draw(spriteBatch);
		}

		// Offline, the community cards are always drawn; online, only once the table fee has been
		// taken (gameSet).
		if ((!online || !connectionError) && (gameSet || !online)) {
			for (int i = 0; i < cardsOnDeck.size(); i++) {
				view.drawCardonDeckAnimationTutorial(i, cardsOnDeck.get(i), spriteBatch);
			}
		}

		if ((!online || !connectionError) && winnerAnnounced) {
			view.drawWinner(players, spriteBatch, this);
		}
		
		if ((!online || !connectionError) && throughingAnimation) {
			for (int i = 0; i < 3; i++) {
				view.throughingChips[i].draw(spriteBatch);
			}
		}

		if ((!online || !connectionError) && givingWinningChips) {
			for (int i = 0; i < view.winnersChips.length; i++) {
				view.winnersChips[i].draw(spriteBatch);
			}
		}
		
		// The move text stays until toastTimer runs out; then it is cleared and no longer drawn.
		if ((!online || !connectionError) && msg != null) {
			view.drawMoveOfThePlayer(toastTurn, spriteBatch, msg);
			if (toastTimer.isTimeOver()) {
				msg = null;
			}
		}

		// Tutorial steps
		if (infoCount != 7 && showHelpInfo) {
			view.nextButton.draw(spriteBatch);
		}
		if (infoCount < 5 && infoCount > 0) {
			view.prevButton.draw(spriteBatch);
		}
		// Steps 0 to 4 share one message box and differ only in text. Step 5 below points an
		// upward arrow at the dealer above its box.
		if (infoCount < 5) {
			String helpText = "";
			switch (infoCount) {
			case 0:
				helpText = "Poker is played between two or more players, it has four rounds of play called Pre Flop, Flop, Turn and finally River.";
				break;
			case 1:
				helpText = "Each round of Poker ends when the betting amount of every active player on the table matches.";
				break;
			case 2:
				helpText = "Game start with Pre Flop in which a player becomes the dealer and next two players are Small Blind and Big Blind.";
				break;
			case 3:
				helpText = "Small Blind pays the minimum stake, double of which is paid by the Big Blind in the beginning, to start the game.";
				break;
			case 4:
				helpText = "The betting of the Pre Flop round starts by the player next to the Big Blind. And the game begins...";
				break;
			default:
				break;
			}
			view.drawHelpMsg(spriteBatch, helpText);
		} else if (infoCount == 5) {
			String text = Language.getString("She is the Casino Dealer, who will shuffle and distribute 2 cards each to every player and put community cards on table at the end of each round.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 150, 700, bounds.height + 20);
			view.msgArrow.setPosition(400 - view.msgArrow.getWidth() / 2,
					view.msgBox.getY() + view.msgBox.getHeight() - 5);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
		} else if (infoCount == 6) {
			// Dealing starts once, and the counter moves straight on to 7 so that later frames do
			// not start it again.
			distributeCards();
			infoCount++;
		} else if (infoCount == 7) {
			// Waits for the first turn to reach seat 3 with exactly 3 whole seconds on the timer
			// (for example 3400 ms elapsed / 1000 = 3), then freezes the timer and shows step 8.
			if (gameStarted) {
				// seconds elapsed on the turn timer
				long elapsedSeconds = turnTimer.isStarted
						? (Calendar.getInstance().getTimeInMillis() - turnTimer.initialtime) / 1000
						: turnTimer.seconds / 1000;
				if (elapsedSeconds == 3 && players.get(playerTurn).seatNo == 3) {
					infoCount++;
					turnTimer.stop();
				}
			}
		} else if (infoCount == 8) {
			// From here the arrow is rotated 180 so that it points down from the box toward the
			// controls. It is set back to 0 after each draw so other steps get an upright arrow.
			String text = Language.getString("When the turn comes, each player has to make a move before the timer ends, otherwise the player folds automatically.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 175, 700, bounds.height + 20);
			view.msgArrow.setPosition(400 - view.msgArrow.getWidth() / 2,
					view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
			// Turns tap-to-advance back on, since it was off while the cards were dealt.
			showHelpInfo = true;
		} else if (infoCount == 9) {
			// Steps 9 to 12 use the same box, with the arrow centred under the button being
			// explained: all-in, fold, call and raise.
			String text = Language.getString("A player clicks the All In button to bet all of his Chips on his cards. A player might do that when he is winning or bluffing.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 100, 700, bounds.height + 20);
			view.msgArrow.setPosition(view.allinButton.getX() + view.allinButton.getWidth() / 2
					- view.msgArrow.getWidth() / 2, view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
		} else if (infoCount == 10) {
			String text = Language.getString("If your cards aren't good enough, you can fold to save chips and play the next game.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 100, 700, bounds.height + 20);
			view.msgArrow.setPosition(view.foldButton.getX() + view.foldButton.getWidth() / 2
					- view.msgArrow.getWidth() / 2, view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
		} else if (infoCount == 11) {
			String text = Language.getString("A CALL is made to match the maximum bet of other players and pass the turn.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 100, 700, bounds.height + 20);
			view.msgArrow.setPosition(view.callButton.getX() + view.callButton.getWidth() / 2
					- view.msgArrow.getWidth() / 2, view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
		} else if (infoCount == 12) {
			String text = Language.getString("A player can Raise or Bet to increase the maximum bet of the table. A player could do so to Bluff.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(100, 100, 700, bounds.height + 20);
			view.msgArrow.setPosition(view.raiseButton.getX() + view.raiseButton.getWidth() / 2
					- view.msgArrow.getWidth() / 2, view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 125,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
		} else if (infoCount == 13) {
			view.drawHandRankInfo(spriteBatch, infoCount, infoButton);
		} else if (infoCount == 14) {
			view.drawHandRankInfo(spriteBatch, infoCount, infoButton);
		} else if (infoCount == 15) {
			// The last help page is the same full-screen help picture that the info button shows.
			help.draw(spriteBatch);
		} else if (infoCount == 16) {
			// The main player must now call. touchUp blocks raise and fold at this step, and the
			// timeout fold is skipped for seat 3.
			showHelpInfo = false;
			turnTimer.start();
			if (players.get(playerTurn).seatNo == 3) {
				view.arrow.setPosition(635, 50);
				view.arrow.draw(spriteBatch);
				view.chatBubble.setPosition(view.arrow.getX() + view.arrow.getWidth() / 2
						- view.chatBubble.getWidth() / 2, 60);
				view.chatBubble.draw(spriteBatch);
				view.chatFont.drawWrapped(spriteBatch,
						Language.getString("Please Make A Call"),
						view.chatBubble.getX() + view.chatBubble.getWidth() * 0.1f,
						view.chatBubble.getY() + view.chatBubble.getHeight() * 0.6f,
						view.chatBubble.getWidth() * 0.8f);
			}
		} else if (infoCount == 17) {
			// checkRound moved the script here when the Pre Flop round closed. Both timers stop so
			// that play pauses while the message is shown.
			turnTimer.stop();
			botInputTimer.stop();
			view.drawHelpMsg(spriteBatch,
					"The Pre Flop round is now complete. The Casino Dealer will show 3 of the five community cards on the table.");
		} else if (infoCount == 18) {
			// Play resumes. When the turn reaches seat 3, play pauses again at step 19 to explain
			// Check.
			turnTimer.start();
			botInputTimer.start();
			showHelpInfo = false;
			if (players.get(playerTurn).seatNo == 3) {
				showHelpInfo = true;
				infoCount++;
				turnTimer.stop();
			}
		} else if (infoCount == 19) {
			String text = Language.getString("When your bet matches with every active player on the table, you can check and pass the turn.");
			BitmapFont.TextBounds bounds = view.msgFont.getWrappedBounds(text, 650);
			view.msgBox.setBounds(50, 100, 700, bounds.height + 20);
			view.msgArrow.setPosition(view.checkButton.getX() + view.checkButton.getWidth() / 2
					- view.msgArrow.getWidth() / 2, view.msgBox.getY() - view.msgArrow.getHeight() + 5);
			view.msgArrow.setRotation(180);
			view.msgArrow.draw(spriteBatch);
			view.msgBox.draw(spriteBatch);
			view.msgFont.drawWrapped(spriteBatch, text, 75,
					view.msgBox.getY() + view.msgBox.getHeight() - 10, 650);
			view.msgArrow.setRotation(0);
		} else if (infoCount == 20) {
			// Live Flop betting. The next closed round takes checkRound to step 21.
			showHelpInfo = false;
			turnTimer.start();
		} else if (infoCount == 21) {
			turnTimer.stop();
			if (botInputTimer.isTimerStarted()) {
				botInputTimer.stop();
			}
			view.drawHelpMsg(spriteBatch,
					"The Flop round is now complete. The Casino Dealer will now show the forth card on the table.");
		} else if (infoCount == 22) {
			// Steps 22 and 24 resume live play for the Turn and the River. Steps 23, 25 and 26
			// pause it again for their messages.
			turnTimer.start();
			botInputTimer.start();
			showHelpInfo = false;
		} else if (infoCount == 23) {
			turnTimer.stop();
			if (botInputTimer.isTimerStarted()) {
				botInputTimer.stop();
			}
			view.drawHelpMsg(spriteBatch,
					"The Turn round is now complete. The Casino Dealer show the last and final card of the five community cards on the table.");
		} else if (infoCount == 24) {
			turnTimer.start();
			botInputTimer.start();
			showHelpInfo = false;
		} else if (infoCount == 25) {
			turnTimer.stop();
			if (botInputTimer.isTimerStarted()) {
				botInputTimer.stop();
			}
			view.drawCompletionOfRiver(spriteBatch, infoCount);
		} else if (infoCount == 26) {
			turnTimer.stop();
			if (botInputTimer.isTimerStarted()) {
				botInputTimer.stop();
			}
			view.drawCompletionOfRiver(spriteBatch, infoCount);
		} else if (infoCount == 27) {
			// Display Result
			gameStarted = false;
			turnTimer.reset();
			for (int i = 0; i < players.size(); i++) {
				if (!players.get(i).folded) {
					players.get(i).computeResult(cardsOnDeck, this, i);
				}
			}
			int rank = 0;
			for (int i = 0; i < pokerHands.length; i++) {
				if (pokerHands[i].getSize() > 1) {
					rank = pokerHands[i].sort(players, i, rank);
				} else if (pokerHands[i].getSize() > 0) {
					Player player = players.get(pokerHands[i].indexes.get(0).intValue());
					rank++;
					player.rank = rank;
				}
			}
			displayResult = true;
			for (int i = 0; i < players.size(); i++) {
				players.get(i).open = true;
			}
			turnTimer.start();
			botInputTimer.start();
			showHelpInfo = false;
			infoCount++;
		}

		// Draw help pics
		if (showInfo) {
			help.draw(spriteBatch);
		}

		spriteBatch.end();

		// The exit dialog is drawn in its own batch pass after the table. The restart button
		// appears only when the dialog was opened with a result on screen.
		if (tutorialExit != null) {
			TutorialExit exitDialog = tutorialExit;
			spriteBatch.begin();
			exitDialog.bg.draw(spriteBatch);
			exitDialog.font.draw(spriteBatch, Language.getString("POKER GUIDE"),
					400 - exitDialog.font.getBounds(Language.getString("POKER GUIDE")).width / 2,
					exitDialog.bg.getY() + exitDialog.bg.getHeight() * 0.9f);
			if (exitDialog.resultDisplayed) {
				exitDialog.restart.draw(spriteBatch);
			}
			exitDialog.exit.draw(spriteBatch);
			spriteBatch.end();
			if (exitDialog.restart.getAction() != null) {
				// start the tutorial over with fresh chips
				restartTutorial = true;
				infoCount = 0;
				for (int i = 0; i < players.size(); i++) {
					players.get(i).cashInHand = tableAmount;
					players.get(i).onBet = 0;
				}
				resetGame();
				winnerAnnounced = false;
				restartTutorial = false;
				showHelpInfo = true;
				winnerAnimationTimer.reset();
				exitDialog.cancel();
			} else if (exitDialog.exit.getAction() != null) {
				exitGame();
				exitDialog.cancel();
			}
		}

		// Pop ups
		if (optionPopup != null) {
			optionPopup.render(spriteBatch);
		}

		if (buyChips != null) {
			buyChips.render(spriteBatch);
		}

		if (freeChips != null) {
			freeChips.render(delta, spriteBatch);
		}

		if (exitPopup != null) {
			exitPopup.render(spriteBatch);
		}

		if (gameOverPopup != null) {
			gameOverPopup.render(spriteBatch);
		}

		if (connectionErrorPop != null) {
			connectionErrorPop.render(spriteBatch);
		}

		// Input Controller

		if (turnTimer.isTimeOver() && (infoCount != 16 || players.get(playerTurn).seatNo != 3)) {
			turnTimer.reset();
			turnTimer.start();
			playerInput = 1;
			takeAction();
		}

		// Bot turns: the first frame asks the bot for a move and starts its delay, and later
		// frames call takeAction until the delay ends. Any player who is folded or all-in, bot or
		// main, is skipped, and the round is checked.
		if (gameStarted) {
			Player bot = null;
			if (players.get(playerTurn).seatNo != 3) {
				bot = players.get(playerTurn);
				if (playerInput == -1) {
					if (!bot.folded && !bot.allIn) {
						playerInput = bot.getInput(cardsOnDeck, toBet);
						botInputTimer.start();
					} else {
						playerTurn = (playerTurn + 1) % players.size();
						checkRound();
					}
				} else {
					takeAction();
				}
			} else {
				if (players.get(playerTurn).folded
						|| players.get(playerTurn).allIn) {
					playerTurn = (playerTurn + 1) % players.size();
					checkRound();
				}
			}
		}

		if (displayResult) {

			// Marks the winners once. The first non-empty bucket in array order wins. Other
			// players in that bucket share the win if they have the same getMainCardsSum and
			// getSum as its first player, or only the same getSum in bucket 9. The check stops at
			// the first player who differs. The winners' community cards are flagged for
			// highlighting.
			if (!winnerAnnounced) {
				// Declaring the Winner
				winnerAnnounced = false;
				for (int i = 0; i < pokerHands.length; i++) {
					for (int j = 0; j < pokerHands[i].indexes.size(); j++) {
						if (!winnerAnnounced) {
							// Check for draw
							if (pokerHands[i].getSize() > 1) {
								if (i != 9) {
									int sum = players.get(pokerHands[i].indexes.get(0)
											.intValue()).getMainCardsSum();
									for (int k = 1; k < pokerHands[i].getSize(); k++) {
										if (players.get(pokerHands[i].indexes.get(k).intValue())
												.getMainCardsSum() == sum
												&& players.get(
														pokerHands[i].indexes.get(k).intValue())
														.getSum() == players.get(
															pokerHands[i].indexes.get(0).intValue())
															.getSum()) {
											// Another Winner
											players.get(pokerHands[i].indexes.get(k).intValue()).isWin = true;
											players.get(pokerHands[i].indexes.get(k).intValue()).hand = i;
										} else {
											break;
										}
									}
								} else {
									players.get(pokerHands[i].indexes.get(0).intValue()).getSum();
									for (int k = 1; k < pokerHands[i].getSize(); k++) {
										if (players.get(pokerHands[i].indexes.get(k).intValue())
												.getSum() == players.get(
														pokerHands[i].indexes.get(0).intValue())
														.getSum()) {
											// Another Winner
											players.get(pokerHands[i].indexes.get(k).intValue()).isWin = true;
										} else {
											break;
										}
									}
								}
							}
							players.get(pokerHands[i].indexes.get(j).intValue()).isWin = true;
							players.get(pokerHands[i].indexes.get(j).intValue()).hand = i;

							Vector<Card> win = players.get(
									pokerHands[i].indexes.get(j).intValue()).fiveCards;
							for (int k = 0; k < cardsOnDeck.size(); k++) {
								for (int k1 = 0; k1 < win.size(); k1++) {
									if ((cardsOnDeck.get(k).cardValue == win.get(k1).cardValue)
											&& (cardsOnDeck.get(k).cardSuit == win
													.get(k1).cardSuit)) {
										cardsOnDeck.get(k).isWin = true;
									}
								}
							}
						}
						winnerAnnounced = true;
						PokerSound.getInstance().playWin();
					}
				}
			}

			// The first frame with a result starts the payout delay; once it ends, money is
			// distributed, statistics are updated and the chip animation runs.
			if (!winnerAnimationTimer.isTimerStarted()) {
				winnerAnimationTimer.start();
			} else if (winnerAnimationTimer.isTimeOver()) {
				// Give Chips to winner
				HttpStatus.distributeMoney(players);
				PokerNewDataStore.getInstance().incrementHandPlayed(online);
				Player mainPlayer = getPlayer();
				if (mainPlayer != null) {
					if (mainPlayer.isWin) {
						PokerNewDataStore.getInstance().incrementHandWon(online);
						// totalAmount still holds the pot summed earlier in this frame. For
						// example, a 16000 pot with winPercentage 5 records 16000 * 5 / 10 = 8000
						// if that beats the stored record.
						long myBiggestPot = (long) (totalAmount * mainPlayer.winPercentage / 10);
						if (PokerNewDataStore.getInstance().getBiggestPotWon(online) < myBiggestPot) {
							PokerNewDataStore.getInstance().setBiggestPotWon(myBiggestPot, online);
						}
					}
				}
				giveWinnerTheChips();
				// resetGame is called without restartTutorial here, so it only opens the exit
				// dialog with the restart option, because displayResult is still true.
				resetGame();
				winnerAnimationTimer.reset();
				winnerAnnounced = false;
			}
		}
		// touchUp only marks buttons as clicked; the action happens here on the next frame. The
		// else-if chain handles at most one button per frame.
		if (view.raiseButton.getAction() != null) {
			view.raiseClicked(this);
		} else if (infoButton.getAction() != null) {
			showInfo = true;
		} else if (view.nextButton.getAction() != null) {
			infoCount++;
		} else if (view.prevButton.getAction() != null) {
			infoCount--;
		} else if (view.betButton.getAction() != null) {
			view.raiseClicked(this);
		} else if (view.joinBack.getAction() != null) {
			if (optionPopup == null) {
				optionPopup = new OptionPopup(new PokerTutorialClosure22(this), tableAmount, this, online);
			}
		} else if (view.callButton.getAction() != null) {
			// Call and check both send move 3; takeAction tells them apart from onBet and toBet.
			// The raise slider state is cleared afterwards.
			playerInput = 3;
			takeAction();
			raiseAmount = 0;
			raiseX = 0;
		} else if (view.exitButton.getAction() != null) {
			onBackPressed();
		} else if (view.checkButton.getAction() != null) {
			playerInput = 3;
			takeAction();
			raiseAmount = 0;
			raiseX = 0;
		} else if (view.allinButton.getAction() != null) {
			playerInput = 2;
			takeAction();
			// If the raise panel is open when the player goes all-in or folds, it is toggled
			// closed.
			if (view.raiseClicked) {
				view.raiseClicked(this);
			}
			raiseAmount = 0;
			raiseX = 0;
		} else if (view.foldButton.getAction() != null) {
			playerInput = 1;
			takeAction();
			if (view.raiseClicked) {
				view.raiseClicked(this);
			}
			raiseAmount = 0;
			raiseX = 0;
		} else if (view.half.getAction() != null) {
			Player me = getPlayer();
			// The raise slider runs from x = 138 across 262 units. Half sits at 138 + 131 = 269.
			// It applies only when the call amount's position is left of that. For example, toBet
			// 4000, onBet 0 and cash 100000 gives 148.48 < 269, so raiseAmount becomes 50000.
			if (269 > ((float) toBet - me.onBet) / me.cashInHand * 262 + 138) {
				raiseX = 269;
				raiseAmount = me.cashInHand / 2;
			}
		} else if (view.oneForth.getAction() != null) {
			Player me = getPlayer();
			// A quarter sits at 138 + 262 / 4 = 203.5 and sets a quarter of the cash in hand,
			// under the same rule.
			if (203.5f > ((float) toBet - me.onBet) / me.cashInHand * 262 + 138) {
				raiseX = 203.5f;
				raiseAmount = me.cashInHand / 4;
			}
		} else if (view.confirmButton.getAction() != null) {
			// A confirmed amount equal to the call amount is sent as a call (3); any other amount
			// is sent as a raise (4).
			if (raiseAmount != toBet - players.get(playerTurn).onBet) {
				playerInput = 4;
			} else {
				playerInput = 3;
			}
			takeAction();
			raiseAmount = 0;
			raiseX = 0;
			view.raiseClicked(this);
			PokerSound.getInstance().stopTikTok();
		}



		// In Hold'em with fewer than 7 players, someone joins each time playerAdditionTimer runs
		// out.
		if ((tournamentType == Tournament.HOLDEM) && (players.size() < 7)) {
			if (!playerAdditionTimer.isTimerStarted()) {
				playerAdditionTimer.start();
			} else if (playerAdditionTimer.isTimeOver()) {
				// new player joining at the first free seat
				if (!online) {
					MathUtils.random.nextInt(120);
				}
				// Finds the first free seat by walking the players in seat order, skipping seat 3.
				// For seats 0, 1, 3 and 4 this stops at seat 2 with insertion index 2. A result of
				// 7 means every seat is taken.
				int seatNo = 0;
				int index = 0;
				while (index < players.size()) {
					if (seatNo == 3) {
						// seat 3 belongs to the main player
						seatNo++;
						if (players.get(index).seatNo == 3) {
							index++;
						}
						continue;
					}
					if (players.get(index).seatNo > seatNo) {
						break;
					}
					seatNo++;
					index++;
				}

				if (seatNo != 7) {
					if(!online) {
						Player newPlayer = HttpStatus.getNewPlayer(seatNo,
								tableAmount, players, online);
						players.add(index, newPlayer);
						view.setAvtar(newPlayer);
						if (playerTurn == seatNo){
							playerTurn = (playerTurn + 1) % players.size();
						}
					} else {
						// Online, the new player comes from the server; the seat and index are
						// kept for the response.
						getPlayerFromServer(seatNo, index);
					}

				}
			}
		}


		if (online) {
			// Online set-up: ask once for players (playerSet guards the request), then take the
			// table fee once every picture is loaded. After that, test connectivity each time
			// connectionCheckTimer runs out.
			if (!gameSet) {
				if (!playerSet) {
					try {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("user_id", PokerNewDataStore.getInstance().getOnlineId());
						map.put("limit", "" + 6);
						game.setRequest(map, "getFivePlayers.php", new PokerTutorialClosure5(this));
						playerSet = true;
					} catch (Exception e) {
						// A request that throws leads to the connection-error popup below.
						connectionError = true;
					}
				}

				if (playerSet) {
					if (allSetAndShown()) {
						if (!moneyDeducted) {
							deductMoney();
						}
					}
				}
			} else {
				if (!connectionCheckTimer.isTimerStarted()) {
					connectionCheckTimer.start();
				} else if (connectionCheckTimer.isTimeOver()) {
					game.testConnectivity(null);
					connectionCheckTimer.reset();
				}
			}

		}

		// While the connection is down the popup stays and the rest of the frame is skipped. Once
		// it comes back, any open popup is cancelled.
		if (connectionError) {
			setConnectionError();
			return;
		}

		if (connectionErrorPop != null) {
			connectionErrorPop.cancel();
		}
	}

	/**
	 * Returns false at the first player whose picture is not ready, starting that player's image
	 * load if none is in progress. In Hold'em, once every picture is ready, all players are also
	 * marked holdemShow.
	 */
	private boolean allSetAndShown() {
		for (int i = 0; i < players.size(); i++) {
			if (!players.get(i).show) {
				if(!players.get(i).settingImage) {
					players.get(i).setImage(game);
				}
				return false;
			}
		}
		if (tournamentType == Tournament.HOLDEM) {
			for (int i = 0; i < players.size(); i++) {
				players.get(i).holdemShow = true;
			}
		}
		return true;
	}

	/**
	 * Seat number and list index for a player requested from the server; getPlayerFromServer sets
	 * them before its request.
	 */
	int seatNoToAdd;
	int indexToAdd;
	/**
	 * Sends the ids of every player except seat 3 as a comma-separated list, with a trailing
	 * comma. The response is parsed into setNewPlayer.
	 */
	private void getPlayerFromServer(int seatNo, int index) {
		seatNoToAdd = seatNo;
		indexToAdd = index;
		System.out.println("PokerTutorial.getPlayerFromServer()");

		String ids = "";

		for(int i = 0; i < players.size() ; i ++){
			if(players.get(i).seatNo != 3) {
				ids += players.get(i).onlineId + ",";
			}
		}

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("user_id", PokerNewDataStore.getInstance().getOnlineId());
		map.put("players", ids);



		game.setRequest(map, "getNewPlayer.php", new OnResponseListener() {

			@Override
			public void onResponse(String response) {
				setNewPlayer(new JsonReader().parse(response));
			}
		});
	}

	/**
	 * Builds the joining player with the table amount and a random avatar: index 1 to 10 and set 1
	 * to 12. Missing name or id fields fall back to defaults, and imageSetListener is called once
	 * the picture loads.
	 */
	protected void setNewPlayer(JsonValue value) {
		this.newPlayer = new Player(tableAmount);
		newPlayer.avtarIndex = MathUtils.random.nextInt(10) + 1;
		newPlayer.avtarSetIndex = MathUtils.random.nextInt(12) + 1;
		view.setAvtar(newPlayer);
		newPlayer.name = value.getString("player name", "player");
		newPlayer.onlineId = value.getString("player id", "");
		newPlayer.setImage(game, imageSetListener );
	}

	Timer connectionCheckTimer = new Timer(15, true);
	/**
	 * Disconnect flags the error that render reports. Connect clears it and restarts the periodic
	 * connectivity check.
	 */
	private NetworkInterface networkListener = new NetworkInterface() {

		@Override
		public void disconnected() {
			connectionError = true;
		}

		@Override
		public void connected() {
			System.out.println("Connected");
			connectionError = false;
			connectionCheckTimer.start();
		}
	};



	/**
	 * Creates at most one error popup. Its close callback clears the field, so a later error can
	 * open a new one.
	 */
	private void setConnectionError() {
		if (connectionErrorPop == null) {
			connectionErrorPop = new ConnectionError(view.stage, view.skin,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							connectionErrorPop = null;
						}
					}, this);
		}
	}

	private Sprite header;

	// Hold'em: a new player takes a free seat after a random delay of up to a minute
	private Timer playerAdditionTimer = new Timer(MathUtils.random.nextInt(60), true);

	private Sprite help;

	private Rectangle levelBound = new Rectangle(40, 430, 37.5f, 30);

	ConnectionError connectionErrorPop;

	private Timer levelIncreaseAnimationTimer = new Timer(7, true);

	private boolean givingWinningChips;

	/**
	 * Shared with the dealing helpers (setPlayers, resetGame, setThreeCards, setLastTwoCard),
	 * which all read and update this same array.
	 */
	private int[][] numDrawn = new int[13][4];

	/**
	 * The flag is set before the request, so frames that arrive while the response is pending do
	 * not send it again. When the response arrives, the game is marked set and the local balance
	 * is reduced. Non-Hold'em tables are then dealt; Hold'em starts at once.
	 */
	private void deductMoney() {
		moneyDeducted = true;
		game.giveMoney(-tableAmount, new OnResponseListener() {

			@Override
			public void onResponse(String response) {

				gameSet = true;
				PokerNewDataStore.getInstance().onlineBalance -= tableAmount;
				if (tournamentType != Tournament.HOLDEM) {
					distributeCards();
				} else {
					gameStarted = true;
				}
			}
		}, 5);

	}

	/**
	 * The main player is whoever sits in seat 3, not a fixed list index. Returns null when no one
	 * does, for example after players is cleared.
	 */
	@Override
	public Player getPlayer() {
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).seatNo == 3) {
				return players.get(i);
			}
		}
		return null;
	}

	/**
	 * Without restartTutorial, this only opens the exit dialog with the current displayResult,
	 * which decides whether restart is offered, and then clears displayResult. With
	 * restartTutorial, it clears the hand and deals nothing until the script reaches step 6.
	 */
	private void resetGame() {
		if (!restartTutorial) {
			tutorialExit = new TutorialExit(new DialogCloseInterface() {
				
				@Override
				public void makeItNull() {
					tutorialExit = null;
				}
			}, this, displayResult);
			displayResult = false;
			return;
		}
		gameStarted = false;


		// A lone player ends the table: Sit & Go shows the game-over popup, and the other types go
		// back to the main screen with the player's cash.
		if (players.size() == 1) {
			gameStarted = false;

			if (gameOverPopup != null || getPlayer() == null) {
				players.clear();
				tearDown = false;
				displayResult = false;
				winAnimationHappened = false;
				return;
			}
			if (tournamentType == Tournament.Sit_N_GO) {
				gameOverPopup = new GameOver(new DialogCloseInterface() {

					@Override
					public void makeItNull() {
						gameOverPopup = null;
					}
				}, 1, tableAmount, this);
			} else if (online) {
				NewMainScreen screen = new NewMainScreen(game,
						Mode.Online, tournamentType, getPlayer().cashInHand);
				game.setScreen(screen);
			} else {
				NewMainScreen screen = new NewMainScreen(game,
						Mode.Offline, tournamentType, getPlayer().cashInHand);
				game.setScreen(screen);
			}
		}

		view.lastSeat = 6;
		msg = null;
		toastTimer.seconds = 0;
		toastTimer.initialtime = 0;
		toastTimer.isStarted = false;
		// (int)(100000 * 0.02f) * 2 = 4000, the same opening value set in the constructor.
		toBet = (int) (tableAmount * 0.02f) * 2;
		cardsOnDeck.clear();
		gameOverByFold = false;
		tearDown = false;
		displayResult = false;
		winAnimationHappened = false;
		cardsDistributed = 0;
		cardsDistributedTimes = 1;
		dealerIndex = 0;
		// The modulo keeps both indexes inside a small table. With 3 players, endIndex is 2 and
		// the first turn goes to index 0.
		endIndex = 2 % players.size();
		playerTurn = 3 % players.size();
		HttpStatus.resetGame(players, 0, toBet,
				numDrawn, null, Decision.RANDOM);
		for (int i = 0; i < pokerHands.length; i++) {
			pokerHands[i].indexes.clear();
		}
		// Timer fields are cleared directly, so the turn timer reads as not started until
		// something starts it again.
		turnTimer.seconds = 0;
		turnTimer.initialtime = 0;
		turnTimer.isStarted = false;
	}

	@Override
	public void exitGame() {
		if (online) {
			NewMainScreen screen = new NewMainScreen(game, Mode.Online,
					Tournament.LEARN_POKER, 0);
			game.setScreen(screen);
			return;

		}

		NewMainScreen screen = new NewMainScreen(game, Mode.Offline,
				Tournament.LEARN_POKER, 0);
		game.setScreen(screen);

	}

	/**
	 * Seats a fresh main player at seat 3 with the given amount. The insertion index is the number
	 * of players before the first seat above 3, which keeps the list in seat order.
	 */
	@Override
	public void giveAnotherChance(long amount) {
		int index = 0;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).seatNo > 3) {
				break;
			}
			index++;
		}
		Player newPlayer = HttpStatus.getNewPlayer(3, amount,
				players, online);
		players.add(index, newPlayer);
		view.setAvtar(newPlayer);
		gameOver = false;
		getPlayer().justJoined = true;

		// use the profile picture as avatar when the profile setting asks for it
		if (online && PokerNewDataStore.getInstance().preference.getInteger("profile setting", 0) == 0) {
			if (CasinoStore.getInstance().fbImage != null) {
				float width = getPlayer().avtar.getWidth();
				float height = getPlayer().avtar.getHeight();
				getPlayer().avtar = new Sprite(CasinoStore.getInstance().fbImage);
				getPlayer().avtar.setSize(width, height);
				getPlayer().avtar.setOrigin(width / 2, height / 2);
			}
		}

		// The table fee is charged again: online through the server, offline straight from the
		// stored offline balance.
		if (online) {
			moneyDeducted = true;
			game.giveMoney(-tableAmount, new PokerTutorialClosure13(this), 5);
		} else {
			PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() - tableAmount);
		}
	}

	/**
	 * Pays out one winner at a time. It picks the player with the largest winPercentage (cut to an
	 * int), zeroes it, and flies that many chips one after another, 0.15 each, from the pot to 50
	 * below the winner's avatar. The completion callback calls this again for the next winner.
	 * When none is left, givingWinningChips is cleared. percentage must not exceed
	 * view.winnersChips.length. For example, winners at 7 and 3 animate 7 chips and then 3.
	 */
	void giveWinnerTheChips() {
		givingWinningChips = true;
		int percentage = 0;
		int winnerSeat = 0;
		int winnerIndex = 0;
		for (int j = 0; j < players.size(); j++) {
			if (players.get(j).winPercentage > percentage) {
				
				percentage = (int) players.get(j).winPercentage;
				winnerSeat = players.get(j).seatNo;
				winnerIndex = j;
			}
		}
		if (percentage != 0) {
			players.get(winnerIndex).winPercentage = 0;
			Timeline tp = Timeline.createSequence();
			for (int i = 0; i < percentage; i++) {
				view.winnersChips[i].setPosition(400 - (view.throughingChips[0].getWidth()/2),305);
				tp = tp.push(Tween.to(view.winnersChips[i], 1, 0.15f)
						.target(view.avtarPosition[winnerSeat].x,
								view.avtarPosition[winnerSeat].y-50));
			}
			
			tp.start(tweenManager).setCallback(new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween source) {
					if (type == TweenCallback.COMPLETE) {
						giveWinnerTheChips();
					}
				}
			}).setCallbackTriggers(TweenCallback.COMPLETE);
		} else {
			givingWinningChips = false;
		}
	}

	/**
	 * Applies playerInput to the current player and then passes the turn. A bot acts only after
	 * its delay ends, and its move is always replaced by a call or check. Afterwards the next
	 * player's timers restart and checkRound tests whether the round has closed.
	 */
	private void takeAction() {

		if (players.get(playerTurn).seatNo != 3 && !botInputTimer.isTimeOver()) {
			return;
		}
		if (players.get(playerTurn).seatNo != 3) {
			// Tutorial bots never fold, go all-in or raise; they only call or check.
			playerInput = 3;
		}
		switch (playerInput) {
		case 1:
			players.get(playerTurn).folded = true;
			if (players.get(playerTurn).seatNo != 3) {
				toastTurn = players.get(playerTurn).seatNo;
				toastTimer.seconds = 0;
				toastTimer.initialtime = 0;
				toastTimer.isStarted = false;
				toastTimer.start();
				msg = "fold";
			}
			break;
		case 2:
			Player player = players.get(playerTurn);
			// All-in moves the whole stack into the bet and raises toBet when it is higher.
			// endIndex does not move.
			player.onBet += player.cashInHand;
			player.cashInHand = 0;
			player.allIn = true;
			if (player.onBet > toBet) {
				toBet = player.onBet;
			}
			if (players.get(playerTurn).seatNo != 3) {
				toastTurn = players.get(playerTurn).seatNo;

				toastTimer.seconds = 0;
				toastTimer.initialtime = 0;
				toastTimer.isStarted = false;
				toastTimer.start();
				msg = "ALL IN";
			}
			throughChips();
			break;
		case 3:
			// Chips fly only when the player owes money. Either way, call(toBet) brings the
			// player's bet up to toBet.
			if (players.get(playerTurn).onBet < toBet) {
				if (players.get(playerTurn).seatNo != 3) {
					toastTurn = players.get(playerTurn).seatNo;
					toastTimer.seconds = 0;
					toastTimer.initialtime = 0;
					toastTimer.isStarted = false;
					toastTimer.start();
					msg = "CALL";
				}
				throughChips();
			} else {
				if (players.get(playerTurn).seatNo != 3) {
					toastTurn = players.get(playerTurn).seatNo;
					toastTimer.seconds = 0;
					toastTimer.initialtime = 0;
					toastTimer.isStarted = false;
					toastTimer.start();
					msg = "CHECK";
				}
			}
			players.get(playerTurn).call(toBet);
			break;
		case 4:
			throughChips();
			long previousBet = toBet;
			// The raise counts only if it lifts the table bet. The raiser then becomes endIndex,
			// so the round cannot close until play comes back around to them.
			long bet = players.get(playerTurn).raise(toBet, raiseAmount);
			if (bet > previousBet) {
				endIndex = playerTurn;
				if (players.get(playerTurn).seatNo != 3) {
					toastTurn = players.get(playerTurn).seatNo;
					toastTimer.seconds = 0;
					toastTimer.initialtime = 0;
					toastTimer.isStarted = false;
					toastTimer.start();
					if (bet > previousBet) {
						msg = "raise";
					}else{
						msg = "CALL";
					}
				}
				toBet = bet;
			}

			break;
		case 5:
			long previousBet1 = toBet;
			bet = players.get(playerTurn).doubleRaise(toBet);
			if (bet > previousBet1) {
				endIndex = playerTurn;
				if (players.get(playerTurn).seatNo != 3) {
					toastTurn = players.get(playerTurn).seatNo;
					toastTimer.seconds = 0;
					toastTimer.initialtime = 0;
					toastTimer.isStarted = false;
					toastTimer.start();
					if (bet > previousBet1) {
						msg = "raise";
					}else{
						msg = "CALL";
					}
				}
				toBet = bet;
			}
			break;

		default:
			break;
		}

		// raiseAmount is cleared here as well as by the button handlers, so a bot's turn never
		// reuses the main player's slider value.
		raiseAmount = 0;
		playerInput = -1;
		playerTurn = (playerTurn + 1) % players.size();
		// Vibrates only when the turn passes to a main player who can still act.
		if (players.get(playerTurn).seatNo == 3) {
			if(!players.get(playerTurn).folded && !players.get(playerTurn).allIn) {
				game.game.vibrate();
			}
		}
		botInputTimer.seconds = 0;
		botInputTimer.initialtime = 0;
		botInputTimer.isStarted = false;
		// nextInt(5) gives 0 to 4, so the next bot delay is 1000 to 5000.
		botInputTimer.timelimit = (MathUtils.random.nextInt(5) + 1) * 1000;
		turnTimer.seconds = 0;
		turnTimer.initialtime = 0;
		turnTimer.isStarted = false;
		turnTimer.start();

		checkRound();

	}

	/**
	 * Plays the coin sound and flies three chips from the current player's avatar (60 below it) to
	 * the pot centre in parallel, over 0.3, 0.6 and 0.9. The flag drops when the whole timeline
	 * completes.
	 */
	private void throughChips() {
		if (PokerSound.instance == null) {
			PokerSound.instance = new PokerSound();
		}
		PokerSound.getInstance().playCoin();
		
		throughingAnimation = true;

			Timeline tl = Timeline.createParallel();

			for (int i = 0; i < 3; i++) {
				view.throughingChips[i].setPosition(view.avtarPosition[players.get(playerTurn).seatNo].x-view.throughingChips[0].getWidth()/2,
						view.avtarPosition[players.get(playerTurn).seatNo].y-60);
				tl.push(Tween.to(view.throughingChips[i], 1, (i+1)*0.3f)
						.target(400-(view.throughingChips[0].getWidth()/2),305));
			}

		    tl.start(tweenManager).setCallback(new TweenCallback() {
		    	 
				@Override
				public void onEvent(int type, BaseTween source) {
					 
					 throughingAnimation = false;
					 
				}
			}).setCallbackTriggers(TweenCallback.COMPLETE);
		
	}

	/**
	 * When the betting round has closed, adds community cards: three if there are none, more
	 * through setLastTwoCard if there are fewer than five, none at five. Each close moves
	 * infoCount up by one, for example from 16 to 17 after Pre Flop, so render shows the next
	 * round-complete message. It also turns taps back on.
	 */
	private void checkRound() {

		if (toPutCardsOnTable()) {
			if (cardsOnDeck.size() == 0) {

				HttpStatus.setThreeCards(cardsOnDeck, numDrawn);
				showHelpInfo = true;

				// show help info of flop round
				infoCount++;
			} else if (cardsOnDeck.size() < 5) {

				HttpStatus.setLastTwoCard(cardsOnDeck, numDrawn);
				showHelpInfo = true;

				// show help info of turn/river round

				infoCount++;
			} else {
				showHelpInfo = true;

				// show help info of all rounds over here

				infoCount++;
				System.out.println("PokerTutorial.checkRound()"+infoCount);
			}
		}

	}

	/**
	 * True only when the turn has come back to endIndex and every player who is not folded or
	 * all-in has exactly toBet on the table. For example, after index 2 raises to 8000, the round
	 * closes when the turn returns to 2 and everyone else has matched 8000.
	 */
	private boolean toPutCardsOnTable() {
		if (endIndex == playerTurn) {
			boolean check11 = true;
			for (int k = 0; k < players.size(); k++) {

				if ((players.get(k).folded || players.get(k).allIn)) {
					// No problem
				} else {
					if (players.get(k).onBet != toBet) {
						check11 = false;
					}
				}
			}
			return check11;
		} else {
			return false;
		}
	}



	/**
	 * Deals one face-down card to the player at cardsDistributed over 0.3, going twice round the
	 * table. Each completed tween records the card on that player and calls this again for the
	 * next card. After the second pass, the turn timer and the game start. With 4 players that is
	 * 8 tweens, about 2.4 in all.
	 */
	final void distributeCards() {
		distributeAnimation = true;
		view.closedCard.scaleX = 0.5f;
		view.closedCard.scaleY = 0.5f;
		view.closedCard.dirty = true;
		PokerSound.getInstance().playCard();
		Timeline t = Timeline.createParallel();
		t.push(Tween.to(view.closedCard, 2, 0.3f).target(
						view.cardPosition[players.get(cardsDistributed).seatNo].x,
						view.cardPosition[players.get(cardsDistributed).seatNo].y))
		.start(tweenManager)
		.setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween source) {
				if (type == TweenCallback.COMPLETE) {
					players.get(cardsDistributed).cardGot = cardsDistributedTimes;
					cardsDistributed++;
					view.closedCard.setPosition(375, 272.5f);
					// At the end of the first pass, the deal switches to the second card and
					// starts again from index 0.
					if ((cardsDistributed == players.size()) && (cardsDistributedTimes < 2)) {
						cardsDistributedTimes = 2;
						cardsDistributed = 0;
					}
					if ((cardsDistributedTimes == 2)
							&& (cardsDistributed == players.size())) {
						turnTimer.start();
						gameStarted = true;
						distributeAnimation = false;
						return;
					}
					distributeCards();
				}
			}
		}).setCallbackTriggers(TweenCallback.COMPLETE);

		// Starting dealerTimer makes the dealer picture alternate frames while cards are dealt.
		dealerTimer.start();

	}

	@Override
	public void hide() {
		// Fonts are disposed when the screen is hidden, so the view must not draw text afterwards.
		view.disposeFonts();
	}

	@Override
	public void resume() {
		
			// Creates the sound holder if needed, then stops the casino music if it is playing.
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			if (PokerSound.instance.casinoMusic.isPlaying()) {
				PokerSound.instance.casinoMusic.stop();
			}
		
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	/**
	 * Back on Android falls through to Escape; both run onBackPressed and consume the key.
	 */
	@Override
	public boolean keyUp(int keycode) {
		switch (keycode) {
		case Input.Keys.BACK:

		case Input.Keys.ESCAPE:
			onBackPressed();
			return true;

			
		default:
			return false;
		}
	}

	/**
	 * Closes the topmost open dialog, checking them in a fixed order. If none is open, it opens
	 * the tutorial exit dialog, offering restart only while a result is displayed.
	 */
	private void onBackPressed() {
		if (optionPopup != null) {
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			optionPopup.cancel();
			return;
		}

		if (freeChips != null) {
			freeChips.onBackPress();
			return;
		}

		if (buyChips != null) {
			buyChips.onBackPress();
			return;
		}

		if (exitPopup != null) {
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			exitPopup.cancel();
			return;
		}
		
		if (tutorialExit != null) {
			tutorialExit.cancel();
			return;
		}
		
		
		tutorialExit = new TutorialExit(new DialogCloseInterface() {
			
			@Override
			public void makeItNull() {
				tutorialExit = null;
			}
		}, this, displayResult);
	}

	/**
	 * Opens the exit popup for the main player, sharing this screen's tween manager so its
	 * animations advance in render.
	 */
	@Override
	public void showExit() {
		exitPopup = new ExitPopup(new DialogCloseInterface() {

			@Override
			public void makeItNull() {
				exitPopup = null;
			}
		}, getPlayer(), this, tweenManager);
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
	 * Unprojects the touch into world coordinates, then routes it. An open exit dialog takes it
	 * first. While help is on, the tap pages the script. Below step 12, other taps are swallowed.
	 * Then open popups take it, and finally the exit and info buttons and seat 3's betting
	 * controls.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		inputVector.x = screenX;
		inputVector.y = screenY;
		inputVector.z = 0;
		camera.unproject(inputVector, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		
		// Any touch closes the help picture that the info button opened.
		if (showInfo) {
			showInfo = false;
		} 
		
		if (tutorialExit != null) {
			tutorialExit.handleTouch(inputVector.x, inputVector.y);
			return true;
		}
		
		if (view.exitButton.getBound().contains(inputVector.x, inputVector.y)) {
			view.exitButton.setClicked();
			return true;
		} 
		// In help mode, a tap on next marks the button and render advances later; a tap elsewhere
		// advances now. Prev works only on steps 1 to 4. Step 7 ignores both.
		if (showHelpInfo) {
			if (view.nextButton.getBound().contains(inputVector.x, inputVector.y) && infoCount != 7) {
				view.nextButton.setClicked();
			}else if(view.prevButton.getBound().contains(inputVector.x, inputVector.y) && infoCount < 5 && infoCount > 0){
				view.prevButton.setClicked();
				return true;
			}else	if (infoCount != 7) {
				infoCount ++;
			}
			
			// Only the tap-elsewhere path has already moved the counter, so only that path sees 6
			// here and turns help off before dealing.
			switch (infoCount) {
			case 6:
				// distribute cards
				showHelpInfo = false;
				break;

			default:
				break;
			}
			return true;
		}

		// Before step 12, taps outside help mode, such as during the deal, do nothing.
		if (infoCount < 12) {
			return true;
		}
		if (connectionErrorPop != null) {
			connectionErrorPop.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (optionPopup != null) {
			optionPopup.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (freeChips != null) {
			freeChips.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (buyChips != null) {
			buyChips.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (exitPopup != null) {
			exitPopup.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (gameOverPopup != null) {
			gameOverPopup.handleTouch(inputVector.x, inputVector.y);
			return true;
		}

		if (view.exitButton.getBound().contains(inputVector.x, inputVector.y)) {
			view.exitButton.setClicked();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
		} else if (infoButton.getBound().contains(inputVector.x, inputVector.y)) {
			infoButton.setClicked();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
		} else {
			if (players.get(playerTurn).seatNo == 3 && gameStarted) {
				// Raise and fold are blocked at step 16, where the script asks for a call. Raise
				// shows as Bet when nothing is owed.
				if (view.raiseButton.getBound().contains(inputVector.x,
						inputVector.y) && !view.raiseClicked && infoCount != 16) {
					if (toBet > players.get(playerTurn).onBet) {
						view.raiseButton.setClicked();
					} else {
						view.betButton.setClicked();
					}
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					return true;
				}
				if (view.callButton.getBound().contains(inputVector.x,
						inputVector.y) && !view.raiseClicked) {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					// The same button is call when money is owed and check when it is not.
					if (toBet > players.get(playerTurn).onBet) {
						view.callButton.setClicked();
						return true;
					} else {
						view.checkButton.setClicked();
						return true;
					}
				}
				if (view.foldButton.getBound().contains(inputVector.x,
						inputVector.y) && infoCount != 16) {
					view.foldButton.setClicked();
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					return true;
				}
				// The half, quarter and confirm buttons react only while the raise panel is open,
				// and not in All-in Shootout. Confirm also needs a positive raise amount.
				if (view.half.getBound().contains(inputVector.x,
						inputVector.y) && view.raiseClicked
						&& tournamentType != Tournament.ALLIN_SHOOTOUT) {
					view.half.setClicked();
					return true;
				}
				if (view.oneForth.getBound().contains(inputVector.x,
						inputVector.y) && view.raiseClicked
						&& tournamentType != Tournament.ALLIN_SHOOTOUT) {
					view.oneForth.setClicked();
					return true;
				}
				if (view.confirmButton.getBound().contains(inputVector.x,
						inputVector.y) && view.raiseClicked && raiseAmount > 0
						&& tournamentType != Tournament.ALLIN_SHOOTOUT) {
					view.confirmButton.setClicked();
					return true;
				}
				// A tap outside the raise bar closes the open panel.
				if (view.raiseClicked && !view.raiseBar.getBoundingRectangle().contains(inputVector.x,
						inputVector.y)) {
					view.raiseClicked(this);
					return true;
				}
			}

			view.checkPlayers(this, inputVector.x, inputVector.y);
		}
		return true;
	}

	/**
	 * While the raise panel is open, the drag is passed to the view in world coordinates to move
	 * the slider. It returns false so the event is not consumed.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (view.raiseClicked) {
			inputVector.x = screenX;
			inputVector.y = screenY;
			inputVector.z = 0;
			camera.unproject(inputVector, 0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());
			view.handleDrag(inputVector.x, inputVector.y, this);
		}
		return false;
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
	 * Runs once per hand, since resetGame clears the guard. The winner sprite grows from 0.1 scale
	 * to full size over 1 with tween type 3, and the view's winAlpha restarts from 0.
	 */
	@Override
	public void makeWinAnimation(Sprite sprite) {
		if (winAnimationHappened) {
			return;
		}
		winAnimationHappened = true;
		view.winAlpha = 0;
		sprite.scaleX = 0.1f;
		sprite.scaleY = 0.1f;
		sprite.dirty = true;
		Timeline t = Timeline.createParallel();
		t.push(Tween.to(sprite, 3, 1f).target(1, 1)).start(tweenManager);
	}

	/**
	 * Opens the chip shop only if it is not already open; its close callback clears the field.
	 */
	@Override
	public void drawBuyChips() {
		if (buyChips == null) {
			buyChips = new ChipShop(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							buyChips = null;
						}
					}, false, game);
		}
	}

	/**
	 * Creates the free-chips dialog on first use with its own stretched stage. Its input
	 * multiplexer is set again on every call.
	 */
	@Override
	public void drawFreeChips() {
		if (freeChips == null) {
			freeChips = new FreeChipsDialog(new Stage(new ScalingViewport(
					Scaling.stretch)), new Skin(view.atlas),
					new DialogCloseInterface() {

				@Override
				public void makeItNull() {
					freeChips = null;
				}
			}, game, false, this);
		}
		freeChips.setMultiplexer(this);
	}

	@Override
	public void showProfile(Player player) {
		super.showProfile(player);
	}

	/**
	 * Except in Sit & Go, the main player's remaining cash is added to the stored amount to deduct
	 * before returning to the main screen.
	 */
	@Override
	public void exitGameAndSetToInitial() {
		if (tournamentType != Tournament.Sit_N_GO) {
			if(getPlayer() != null) {
				PokerNewDataStore
				.getInstance()
				.setAmountToDeduct(
						PokerNewDataStore.getInstance().getAmountToDeduct()
						+ getPlayer().cashInHand);
			}
		}
		NewMainScreen screen = new NewMainScreen(game);
		game.setScreen(screen);
	}

	@Override
	public void showWatchVideo() {
	}

	@Override
	public void showInviteFriend() {
	}
	
}
