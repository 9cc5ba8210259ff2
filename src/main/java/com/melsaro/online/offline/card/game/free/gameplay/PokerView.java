/*
 * Builds and draws a seven-seat poker table in a fixed 800 by 480 coordinate space, and turns
 * touches into game actions. setSprites must run first: it builds the fonts, loads sprites from
 * the loaded atlases and lays out every button, so each draw or touch method depends on it. Each
 * frame the caller draws seats, community cards, bets, controls, the turn timer and winner
 * effects. handleTouch marks buttons or toggles pre-action flags, and handleEvents then turns
 * those into game input and clears them. Per-seat position tables are indexed by seat number; seat
 * 3 is the seat whose cards are drawn face up and whose turn enables the action buttons.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;

import java.text.DecimalFormat;
import java.util.Vector;

public final class PokerView {

	/**
	 * Card height in table units. CARDS_WIDTH starts at 39.6 and is recomputed in setSprites from
	 * the chosen deck sheet, so the card's aspect ratio follows the artwork.
	 */
	private final float CARDS_HEIGHT = 55;
	float CARDS_WIDTH = 39.6f;

	private BitmapFont detailFonts;
	private BitmapFont waitFont, pressedFont, balanceFont, winBannerFont, moveFont;
	BitmapFont msgFont;

	private Sprite playerMove, potAmount, shootout, private_table, sit_n_go,
			bounceTxt, allinShoot, invite, classic, holdem;

	public Sprite blindNoti;
	Sprite chatBubble;

	private Sprite winnerText, winnerTextSmall;
	public Sprite box, closedCards, bgSprite, arrow;
	private Sprite raiseArrow;

	public Sprite hsmNotiBar;

	private Sprite closedCardSprite, lossCardSprite, winCardSprite, timerSprite,
			bigStar, blackRaiseChip, redRaiseChip, star, starWhite;

	Sprite[] flags;

	private WinAnimation winAnimation;

	public BitmapFont logoutFont, chatFont;
	BitmapFont popupFonts;

	public Sprite[] tipChips;
	Sprite[] winnersChips, throughingChips;

	/**
	 * Twenty-six empty slots until setSprites replaces the array with the one held by the asset
	 * manager.
	 */
	Animation[] anim = new Animation[26];

	public Sprite[] dealer;

	private Sprite chipBar;

	TextureAtlas atlas;

	float frameCounter;

	/**
	 * Does nothing; all sprites, fonts and buttons are created in setSprites, so an instance is
	 * unusable until that runs.
	 */
	PokerView() {
	}

	/**
	 * The table amount picks the background and dealer artwork. The player list gets avatar
	 * sprites assigned before the rest of the layout is built.
	 */
	public final void setSprites(long amount, Vector<Player> players) {
		// The shared animation array from the asset manager replaces the empty one made at
		// construction.
		anim = PokerAssetManager.getInstance().anim;

		// Each setFont call rasterises a new font from the font file. The eleven font fields set
		// here are the ones disposeFonts releases.
		detailFonts = setFont(25, new Color(0.75f, 0.65f, 0.25f, 1));
		balanceFont = setFont(20, Color.YELLOW);
		winBannerFont = setFont(36, Color.BLACK);
		msgFont = setFont(30, Color.BLACK);
		moveFont = setFont(15, Color.WHITE);
		popupFonts = setFont(25, Color.WHITE);
		logoutFont = setFont(28, Color.WHITE);
		preButtonFont = setFont(20, Color.WHITE);
		waitFont = setFont(23, Color.WHITE);
		// An alpha of 0.15 draws the labels of the pressed-state buttons as faint white.
		pressedFont = setFont(23, new Color(1, 1, 1, 0.15f));
		chatFont = setFont(15, Color.BLACK);

		// The atlas must already be loaded by the asset manager; AssetManager.get fails for an
		// asset that is not loaded.
		this.atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");

		// Flags are looked up as flag1 to flag68, so the atlas must hold all 68 regions or
		// createSprite returns null and the next line fails.
		flags = new Sprite[68];

		for (int i = 0; i < flags.length; i++) {
			flags[i] = atlas.createSprite("flag" + (i + 1));
			flags[i].texture.setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			flags[i].setOrigin(flags[i].getWidth() / 2, flags[i].getHeight()
					/ 2);
			// Half scale about the centre origin set just above, so each flag shrinks in place.
			flags[i].setScale(0.5f);
		}
		// Must come after the atlas is stored, because avatar sprites are created from it.
		setPlayerAvatars(players);

		/*
		 * Initialize Background Table Graphics
		 */
		TextureAtlas tablesAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/tables.atlas");

		// Exact matches only, two amounts per table; for example 140000 selects table2. Any amount
		// not listed falls to the else branch, which gives the same table11 as the last listed
		// group.
		if (amount == 5000 || amount == 35000) {
			bgSprite = tablesAtlas.createSprite("table1");
		} else if (amount == 20000 || amount == 140000) {
			bgSprite = tablesAtlas.createSprite("table2");
		} else if (amount == 50000 || amount == 350000) {
			bgSprite = tablesAtlas.createSprite("table3");
		} else if (amount == 100000 || amount == 700000) {
			bgSprite = tablesAtlas.createSprite("table4");
		} else if (amount == 500000 || amount == 3500000) {
			bgSprite = tablesAtlas.createSprite("table5");
		} else if (amount == 1000000 || amount == 7000000) {
			bgSprite = tablesAtlas.createSprite("table6");
		} else if (amount == 5000000 || amount == 35000000) {
			bgSprite = tablesAtlas.createSprite("table7");
		} else if (amount == 10000000 || amount == 70000000) {
			bgSprite = tablesAtlas.createSprite("table8");
		} else if (amount == 50000000 || amount == 350000000) {
			bgSprite = tablesAtlas.createSprite("table9");
		} else if (amount == 100000000 || amount == 700000000) {
			bgSprite = tablesAtlas.createSprite("table10");
		} else if (amount == 25000000000l || amount == 75000000000l
				|| amount == 5000000000l) {
			bgSprite = tablesAtlas.createSprite("table11");
		} else {
			bgSprite = tablesAtlas.createSprite("table11");
		}

		bgSprite.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Stretches the background over the whole 800 by 480 space whatever the region's own size.
		bgSprite.setBounds(0, 0, 800, 480);
		bgSprite.setPosition(0, 0);

		// Uses the same amount groups as the background, so table art and dealer art stay in step.
		setDealer(amount);

		// Its position is set later by the touch handler, which slides it in with a tween.
		hsmNotiBar = atlas.createSprite("back_red");
		
		
		// The black and green level bars share the point (10, 415), so the green one draws over
		// the black one.
		levelBarBlack = atlas.createSprite("fill bace");
		levelBarBlack.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		levelBarBlack.setPosition(10, 415);
		
		levelBarGreen = atlas.createSprite("green base");
		levelBarGreen.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		levelBarGreen.setPosition(levelBarBlack.getX(), levelBarBlack.getY());
		
		playerMove = atlas.createSprite("PLAYER MOVE");

		bgSprite.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		picCircle = atlas.createSprite("PRO_PIC");
		picCircle.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Copied from the profile ring before the ring is resized to 120, then tinted red. draw
		// copies the ring's bounds into it each frame, so the later resize still applies.
		allinCircle = new Sprite(picCircle);
		allinCircle.setColor(Color.RED);

		// Anchored to the top-right corner: x = 800 minus its width, y = 480 minus its height. The
		// height comes from the normal sprite, else the focus sprite, else 0. The x uses the
		// normal sprite directly, so that sprite must exist.
		exitButton = new PokerButton(atlas.createSprite("lobby_btn"),
				atlas.createSprite("lobby_btn_focus"), "", false, false);
		exitButton.font = setFont(28, Color.WHITE);
		exitButton.text = "LOBBY";
		exitButton
				.setPosition(
						800
								- exitButton.nonFocusSprite
										.getWidth(),
						480 - (exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite
								.getHeight()
								: exitButton.focusSprite != null ? exitButton.focusSprite
										.getHeight()
										: 0));

		chipBar = atlas.createSprite("CHIPS_BAR");

		box = atlas.createSprite("box");
		box.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		/*
		 * Initialize Atlas and Sprites for Cards
		 */

		TextureAtlas decksAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/alldecks.atlas");

		// The deck comes from the "current cards" preference, default "Standard", lower-cased with
		// " deck" appended, so the default looks up "standard deck".
		Sprite allCards = decksAtlas.createSprite(PokerNewDataStore
				.getInstance().preference.sharedPrefs.getString("current cards",
						"Standard").toLowerCase()
				+ " deck");

		allCards.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The sheet is cut into 13 columns by 4 rows. Drawing code indexes it as [suit - 1][value
		// - 1], so suits run 1 to 4 and values 1 to 13.
		cardsTextureRegion = allCards.split((int) allCards.getWidth() / 13,
				(int) allCards.getHeight() / 4);


		// Width = cell width / cell height * 55. A sheet with 72 by 100 pixel cells gives 0.72 *
		// 55 = 39.6, the starting value.
		CARDS_WIDTH = (allCards.getWidth() / 13.0f)/
				(allCards.getHeight() / 4.0f) * 55f;

		// The card back comes from the "current card back" preference with commas removed. The
		// sprite is two-thirds of the card size, but its origin is half the full card size, so
		// rotations pivot about that point.
		closedCardSprite = atlas.createSprite(PokerNewDataStore
                .getInstance().preference.sharedPrefs.getString(
						"current card back", "Standard back").replace(",", ""));
		closedCardSprite.setBounds(0, 0, CARDS_WIDTH / 1.5f, CARDS_HEIGHT
						/ 1.5f);
		closedCardSprite.texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		closedCardSprite.setOrigin(CARDS_WIDTH / 2,
                CARDS_HEIGHT / 2);

		// A second card-back sprite with the same setup, used only by drawClosedCards. Its moves
		// and rotations therefore leave closedCardSprite, which draw uses, untouched.
		closedCards = atlas.createSprite(PokerNewDataStore
                .getInstance().preference.sharedPrefs.getString(
                        "current card back", "Standard back").replace(",", ""));
		closedCards.setBounds(0, 0, CARDS_WIDTH / 1.5f, CARDS_HEIGHT
						/ 1.5f);
		closedCards.texture.setFilter(TextureFilter.Linear,
                TextureFilter.Linear);
		closedCards.setOrigin(CARDS_WIDTH / 2,
                CARDS_HEIGHT / 2);

		potAmount = atlas.createSprite("POT_AMOUNT");
		potAmount.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Centred on x = 400; drawPotAmount writes the amount at y 312.5 on top of it.
		potAmount.setPosition(400 - (potAmount.getWidth() / 2), 295);

		// Full-size card back for the community-card flip in drawCardsOnDeck. It is made after
		// CARDS_WIDTH is recomputed, so it matches the deck's aspect ratio.
		closedCard = new Sprite(closedCardSprite);
		closedCard.setBounds(400,
                240, CARDS_WIDTH, 55);
		closedCard.setOrigin(closedCard.getWidth() / 2,
                closedCard.getHeight() / 2);
		closedCard.texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		dealerCard = new Sprite(closedCard);

		picCircle.setSize(120, 120);
		timerSprite = atlas.createSprite("BLUR");

		// The action buttons sit right-aligned along the bottom edge in three slots one width
		// apart: fold at 800 - 3w, check/call at 800 - 2w, bet/raise/confirm at 800 - w.
		foldButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		foldButton
				.setPosition(
						800
								- (foldButton.nonFocusSprite
										.getWidth() * 3),
						0);
		foldButton.font = setFont(23, Color.WHITE);
		foldButton.text = "FOLD";

		checkButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		checkButton
				.setPosition(
						800
								- (checkButton.nonFocusSprite
										.getWidth() * 2),
						0);
		checkButton.font = setFont(23, Color.WHITE);
		checkButton.text = "CHECK";

		callButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		// Shares the check button's slot. drawControls draws call only when money is owed and
		// check only when it is not, so the two never show together.
		callButton
				.setPosition(
						800
								- (checkButton.nonFocusSprite
										.getWidth() * 2),
						0);
		callButton.font = setFont(23, Color.WHITE);
		// Placeholder label; drawControls rewrites it each frame with the amount owed.
		callButton.text = "CALL\n" + "0";

		betButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		betButton.setPosition(
				800 - betButton.nonFocusSprite.getWidth(), 0);
		betButton.font = setFont(23, Color.WHITE);
		betButton.text = "BET";

		raiseButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		// Same slot as bet, placed with the bet button's width; drawControls shows exactly one of
		// bet, raise or confirm.
		raiseButton.setPosition(800 - betButton.nonFocusSprite.getWidth(), 0);
		raiseButton.font = setFont(23, Color.WHITE);
		raiseButton.text = "RAISE";

		// The confirm button uses the unpressed/pressed sprite pair instead of the pre-action
		// pair. drawControls switches its label between CONFIRM and RAISE.
		confirmButton = new PokerButton(atlas
				.createSprite("unpressedbutton"), atlas
				.createSprite("pressedbuttons"), "", false, false);
		confirmButton.setPosition(800 - betButton.nonFocusSprite.getWidth(), 0);
		confirmButton.font = setFont(23, Color.WHITE);
		confirmButton.text = "RAISE";

		// The two pre-action backgrounds are reused for all four pre-action slots. drawPreControls
		// moves them onto each button's position just before drawing.
		preFocus = atlas.createSprite("pre focus");
		preNonFocus = atlas.createSprite("pre non_focus");

		balance = atlas.createSprite("balance");
		balance.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The balance box is centred on x = 400 at the bottom; draw centres the seat-3 cash text
		// inside it.
		balance.setPosition(400 - (balance.getWidth() / 2), 0);

		allinButton = new PokerButton(atlas
				.createSprite("pre non_focus"), atlas
				.createSprite("pre focus"), "", false, false);
		// Placed directly left of the balance box, so it depends on balance being positioned
		// first.
		allinButton.setPosition(balance.getX() - allinButton.nonFocusSprite.getWidth(),
                0);
		allinButton.font = setFont(23, Color.WHITE);
		allinButton.text = "ALL IN";

		// The pressed-state copies have only a normal sprite (focus is null) and use the faint
		// font. Only their x is copied from the live buttons, so they line up in the same slots.
		allinPressedButton = new PokerButton(atlas
				.createSprite("pressedbuttons"), null, "", false, false);
		allinPressedButton.nonFocusSprite.setX(allinButton.nonFocusSprite.getX());
		if (allinPressedButton.focusSprite != null) {
			allinPressedButton.focusSprite.setX(allinButton.nonFocusSprite.getX());
		}
		allinPressedButton.font = pressedFont;
		allinPressedButton.text = "ALL IN";

		foldPressedButton = new PokerButton(atlas
				.createSprite("pressedbuttons"), null, "", false, false);
		foldPressedButton.nonFocusSprite.setX(foldButton.nonFocusSprite.getX());
		if (foldPressedButton.focusSprite != null) {
			foldPressedButton.focusSprite.setX(foldButton.nonFocusSprite.getX());
		}
		foldPressedButton.font = pressedFont;
		foldPressedButton.text = "FOLD";

		checkPressedButton = new PokerButton(atlas
				.createSprite("pressedbuttons"), null, "", false, false);
		checkPressedButton.nonFocusSprite.setX(checkButton.nonFocusSprite.getX());
		if (checkPressedButton.focusSprite != null) {
			checkPressedButton.focusSprite.setX(checkButton.nonFocusSprite.getX());
		}
		checkPressedButton.font = pressedFont;
		checkPressedButton.text = "CHECK";

		betPressedButton = new PokerButton(atlas
                .createSprite("pressedbuttons"), null, "", false,
                false);
		betPressedButton.nonFocusSprite.setX(betButton.nonFocusSprite.getX());
		if (betPressedButton.focusSprite != null) {
			betPressedButton.focusSprite.setX(betButton.nonFocusSprite.getX());
		}
		betPressedButton.font = pressedFont;
		betPressedButton.text = "BET";

		// bigStar, star and starWhite are handed to WinAnimation when drawWinner or
		// drawWinnerBackgroundEffect first needs it.
		bigStar = atlas.createSprite("blur");
		bigStar.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		star = atlas.createSprite("star");
		starWhite = atlas.createSprite("star1");

		winnerText = atlas.createSprite("ribbon_big");
		winnerText
				.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		winnerTextSmall = atlas.createSprite("ribbon_small");
		winnerTextSmall.texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		raiseBar = atlas.createSprite("raise bar");
		raiseBar.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The raise bar is right-aligned and sits directly on top of the raise button (y = that
		// button's height). drawRaiseMeter stacks chips from y 138 inside it.
		raiseBar.setPosition(800 - raiseBar.getWidth(),
		        raiseButton.nonFocusSprite != null ? raiseButton.nonFocusSprite.getHeight() : raiseButton.focusSprite != null ? raiseButton.focusSprite.getHeight() : 0);

		raiseArrow = atlas.createSprite("raise arrow");
		raiseArrow.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Centred horizontally on the bar; drawRaiseMeter sets the arrow's y each frame to draw
		// three arrows from this one sprite.
		raiseArrow.setX(raiseBar.getX() + (raiseBar.getWidth() / 2)
				- (raiseArrow.getWidth() / 2));

		blackRaiseChip = atlas.createSprite("BLACK_CHIP");
		blackRaiseChip.texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		redRaiseChip = atlas.createSprite("RED_CHIP");
		redRaiseChip
				.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		oneForth = new PokerButton(atlas.createSprite("one forth"), null, "", true,
                true);
		// The quarter button is 4 units in from the right edge and 2.5 above the raise button's
		// top. The half button below is stacked 5 units above it, also counting the quarter
		// button's height.
		oneForth.setPosition(
				800 - oneForth.nonFocusSprite.getWidth() - 4,
				(raiseButton.nonFocusSprite != null ? raiseButton.nonFocusSprite	.getHeight() : raiseButton.focusSprite != null ? raiseButton.focusSprite.getHeight() : 0)
						+ 2.5f);
		oneForth.font = setFont(25, Color.WHITE);
		oneForth.text = "1/4";

		half = new PokerButton(atlas.createSprite("half"), null, "", true, true);
		half.setPosition(
				800 - half.nonFocusSprite.getWidth() - 4,
				(raiseButton.nonFocusSprite != null ? raiseButton.nonFocusSprite.getHeight() : raiseButton.focusSprite != null ? raiseButton.focusSprite.getHeight() : 0)
						+ 5 + (oneForth.nonFocusSprite != null ? oneForth.nonFocusSprite.getHeight() : oneForth.focusSprite != null ? oneForth.focusSprite.getHeight() : 0));

		half.font = setFont(25,  Color.WHITE);
		half.text = "HALF";

		winBanner = atlas.createSprite("win banner");
		// A centred origin makes the scale animation applied through makeWinAnimation grow the
		// banner from its middle.
		winBanner.setOrigin(winBanner.getWidth() / 2, winBanner.getHeight() / 2);
		winBanner.setPosition(400 - (winBanner.getWidth() / 2), 185);

		// The three chip arrays each create their own sprites, so moving one array's chips never
		// moves another's. winnersChips repeats red, green, blue for ten entries.
		throughingChips = new Sprite[] { atlas.createSprite("red chip"),
				atlas.createSprite("green chip"),
				atlas.createSprite("blue chip") };

		tipChips = new Sprite[] { atlas.createSprite("red chip"),
				atlas.createSprite("green chip"),
				atlas.createSprite("blue chip") };

		winnersChips = new Sprite[] { atlas.createSprite("red chip"),
				atlas.createSprite("green chip"),
                atlas.createSprite("blue chip"),
				atlas.createSprite("red chip"),
				atlas.createSprite("green chip"),
                atlas.createSprite("blue chip"),
				atlas.createSprite("red chip"),
				atlas.createSprite("green chip"),
                atlas.createSprite("blue chip"),
				atlas.createSprite("red chip") };

		// A copy of the green chip, used as the bet marker beside each seat's bet amount in draw.
		chip = new Sprite(throughingChips[1]);

		joinBack = new PokerButton(atlas
                .createSprite("JOIN"), null, "join", true, false);
		// Centred horizontally, with its top edge at the centre height of seat 3's avatar.
		// avtarPosition is a field initialiser, so it is already set here.
		joinBack.setPosition(400 - (joinBack.nonFocusSprite.getWidth() / 2),
				avtarPosition[3].y - (joinBack.nonFocusSprite != null ? joinBack.nonFocusSprite.getHeight() :joinBack.focusSprite != null ? joinBack.focusSprite.getHeight() : 0));

		botBalance = atlas.createSprite("others balance");

		startButton = new PokerButton(atlas.createSprite("start"), null, "",
                false, true);

		startButton.setPosition(400 - (startButton.nonFocusSprite.getWidth() / 2),
				200);

		inviteButton = new PokerButton(atlas
				.createSprite("invite"), null, "", false, true);
		// x = 800 - 2 * (800 - exit x), which places it one exit-button width left of the exit
		// button. With an exit width of 100, exit x is 700 and this gives 600.
		inviteButton.setPosition(
                800 - (800 - this.exitButton.nonFocusSprite.getX()) * 2,
                this.exitButton.nonFocusSprite.getY());

		bounce = new PokerButton(atlas
	                .createSprite("unpressedbutton"), atlas
	                .createSprite("pressedbuttons"), "", false, true);
		bounce.setPosition(
                800 - bounce.nonFocusSprite.getWidth(), 0);
		bounce.font = setFont(23, Color.WHITE);
		bounce.text = "BOUNCE";


        // The four chat buttons fill the bottom corners, two at the left and two at the right.
        // handleEvents maps them in order to addChat 0, 1, 2 and 3.
        chatButton = new PokerButton(atlas.createSprite("chat button"),atlas.createSprite("chat button focus"), "", true, false);
        chatButton.setPosition(0, 0);
        chatButton.font = setFont(17, Color.WHITE);
        chatButton.text = "";

        chatButton1 = new PokerButton(atlas.createSprite("chat button"),atlas.createSprite("chat button focus"), "", true, false);
        chatButton1.setPosition(chatButton.nonFocusSprite.getWidth(), 0);
        chatButton1.font = setFont(17, Color.WHITE);
        chatButton1.text = "";

        chatButton3 = new PokerButton(atlas.createSprite("chat button"),atlas.createSprite("chat button focus"), "", true, false);
        chatButton3.setPosition(800 - (chatButton3.nonFocusSprite.getWidth()*2), 0);
        chatButton3.font = setFont(17, Color.WHITE);
        chatButton3.text = "";

        chatButton4 = new PokerButton(atlas.createSprite("chat button"),atlas.createSprite("chat button focus"), "", true, false);
        // Uses chatButton3's width; both share the same region, so the two right-hand buttons end
        // up side by side at the edge.
        chatButton4.setPosition(800 - (chatButton3.nonFocusSprite.getWidth()), 0);
        chatButton4.font = setFont(17, Color.WHITE);
        chatButton4.text = "";

        chatBubble = atlas.createSprite("chatbubble");
        chatBubble.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        buttonBar = atlas.createSprite("playscreenbar");
        buttonBar.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        blindNoti = atlas.createSprite("blind noti");
        // Starts fully off-screen to the left (x = minus its width), just below y 200.
        blindNoti.setPosition(-blindNoti.getWidth(),200 - blindNoti.getHeight());

		winCardSprite = atlas.createSprite("win card");

		lossCardSprite = atlas.createSprite("loss card");

		// Ten hand-name labels, hand0 to hand9. drawHandStrength picks them by hand code, from 0
		// (royal flush) to 9 (high card), matching getWinningHand.
		hands = new Sprite[] { atlas.createSprite("hand0"),
				atlas.createSprite("hand1"), atlas.createSprite("hand2"),
				atlas.createSprite("hand3"), atlas.createSprite("hand4"),
				atlas.createSprite("hand5"), atlas.createSprite("hand6"),
				atlas.createSprite("hand7"), atlas.createSprite("hand8"),
				atlas.createSprite("hand9") };

		strengthbarOn = atlas.createSprite("handstrengthbar");
		strengthbarOff = atlas.createSprite("handstrengthbaroff");

		dealerCircle = atlas.createSprite("d");

		for (int i = 0; i < hands.length; i++) {
			hands[i].texture.setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			// Each label is centred within the strength bar's width, measured from x 0 rather than
			// from the bar's own x.
			hands[i].setX((strengthbarOn.getWidth() / 2)
					- (hands[i].getWidth() / 2));
		}

		strengthFrame = atlas.createSprite("strengthframe");
		// The frame sits just above the hand label (label height + 2). The metre below is inset 2
		// units inside the frame, and drawStrength sets its width.
		strengthFrame.setPosition(
				(strengthbarOn.getWidth() / 2)
						- (strengthFrame.getWidth() / 2),
				hands[0].getHeight() + 2);
		strengthMetre = atlas.createSprite("strengthmetre");
		strengthMetre.setPosition(strengthFrame.getX() + 2,
				strengthFrame.getY() + 2);

		msgBox = atlas.createSprite("help block");
		msgArrow = atlas.createSprite("help arrow");
		// A centred origin lets drawHandRankInfo rotate the arrow in place, by 45 or 180 degrees.
		msgArrow.setOrigin(msgArrow.getWidth() / 2, msgArrow.getHeight() / 2);

		arrow = atlas.createSprite("chatArrow");

	    // The skin is built from the same atlas, and the stage uses a stretch viewport.
	    skin = new Skin(atlas);
		stage = new Stage(new ScalingViewport(Scaling.stretch));

		giftButton = atlas.createSprite("giftButton");

		// Six copies of each of 26 gift sprites. drawGiftsToAllAnimation can then draw up to six
		// of one gift in a single frame, each with its own position.
		gifts = new Sprite[26][6];

		nextButton = new PokerButton(atlas
				.createSprite("lobby_btn"), atlas
				.createSprite("lobby_btn_focus"), "", false, false);
		nextButton.font = setFont(25, Color.WHITE);
		nextButton.text = "NEXT";
		nextButton
				.setPosition(
						650
								- nextButton.nonFocusSprite
										.getWidth(),
						480
								- (nextButton.nonFocusSprite != null ? nextButton.nonFocusSprite
										.getHeight()
										: nextButton.focusSprite != null ? nextButton.focusSprite
												.getHeight()
												: 0));

		prevButton = new PokerButton(atlas
				.createSprite("lobby_btn"), atlas
				.createSprite("lobby_btn_focus"), "", false, false);
		prevButton.font = setFont(25, Color.WHITE);
		prevButton.text = "BACK";
		prevButton.setPosition(
                150,
                480
                        - (prevButton.nonFocusSprite != null ? prevButton.nonFocusSprite
                        .getHeight()
                        : prevButton.focusSprite != null ? prevButton.focusSprite
                        .getHeight()
                        : 0));

		
		// Row i holds six sprites of region "gift" + (i + 1), so row 0 is gift1 and row 25 is
		// gift26.
		for (int i = 0; i < gifts.length; i++) {
			for (int j = 0; j < gifts[i].length; j++) {
				gifts[i][j] = atlas.createSprite("gift" + (i + 1));
				gifts[i][j].texture.setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}

		tipButton = new PokerButton(atlas.createSprite("tip_the_dealer"), null, "", true, false);
		// Centred under the pot box, with its top edge at the box's bottom.
		tipButton.setPosition(potAmount.getX() + potAmount.getWidth() / 2 - tipButton.nonFocusSprite.getWidth() / 2, 
		        potAmount.getY() - (tipButton.nonFocusSprite != null ? tipButton.nonFocusSprite.getHeight() : tipButton.focusSprite != null ? tipButton.focusSprite.getHeight() : 0));
		
		
		handHistory = new PokerButton(atlas.createSprite("hand history"), null, "", true, false);
        // Top-left area: x 0, y 370.
        handHistory.setPosition(0, 480 - 110);
        
		invite = atlas.createSprite("invite friend");

		// All tournament titles share the point (315, 175); drawTournament draws just one of them.
		allinShoot = atlas.createSprite("all-in shootout");
		allinShoot.setPosition(315, 175);
		
		bounceTxt = atlas.createSprite("bouncetxt");
		bounceTxt.setPosition(315, 175);

		classic = atlas.createSprite("Classic");
		classic.setPosition(315, 175);

		holdem = atlas.createSprite("hold'em");
		holdem.setPosition(315, 175);

		private_table = atlas.createSprite("private table");
		private_table.setPosition(315, 175);

		shootout = atlas.createSprite("shootout");
		shootout.setPosition(315, 175);

		sit_n_go = atlas.createSprite("sit 'n' go");
		sit_n_go.setPosition(315, 175);

	}

	/**
	 * Null players is ignored. Each name is the set name plus the index; for example set 2 with
	 * index 5 looks up "girl5".
	 */
	public final void setPlayerAvatars(Vector<Player> players) {
		if (players != null) {
			for (int i = 0; i < players.size(); i++) {
				players.get(i).avtar = atlas.createSprite(PokerView
						.getAvatarSetName(players.get(i).avtarSetIndex)
						+ (players.get(i).avtarIndex));
				// createSprite returns null when the atlas has no such region, so unknown
				// combinations fall back to "boy4". A set index outside 1 to 12 gives a name
				// beginning with "null", and if no such region exists the fallback applies.
				if(players.get(i).avtar==null) {
					players.get(i).avtar = atlas.createSprite("boy4");
				}
				players.get(i).avtar.texture.setFilter(
						TextureFilter.Linear, TextureFilter.Linear);
			}
		}
	}
	/**
	 * Loads the font file from internal assets on every call and rasterises it at pixel size i.
	 * The font covers only the listed characters, so other glyphs are missing from it.
	 */
	private static BitmapFont setFont(int i, Color color) {

		AndroidFileHandle file = new AndroidFileHandle(
				Gdx.files.assets,
                "MyriadPro-Regular.otf",
				Files.FileType.Internal);
		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(file);
		BitmapFont pops = gen
                .generateFont(
						i,
						"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");

		// The generator can be disposed straight away; the generated font owns its own texture
		// pages.
		gen.dispose();

		pops.regions[0].texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Sets the colour directly on the font's cache as packed float bits; later draws that
		// change this cache colour affect every text drawn with the font.
		pops.cache.color = color.toFloatBits();
		return pops;
	}

	/**
	 * Draws the move label plate centred on movePosition[seatNo], with the translated move text
	 * centred on it. Seats run 0 to 6, matching the seven-entry table.
	 */
	public final void drawMoveOfThePlayer(int seatNo, Batch batch, String move) {

		playerMove.setPosition(
		        movePosition[seatNo].x - (playerMove.getWidth() / 2),
		        movePosition[seatNo].y - (playerMove.getHeight() / 2));

		batch.draw(playerMove.texture, playerMove.getVertices(), 0, 20);

		// BitmapFont draws downward from the given y. Adding half the text height to the plate's
		// centre therefore centres the text vertically.
		moveFont.draw(
				batch,
				Language.getString(move),
				playerMove.getX()
						+ (playerMove.getWidth() / 2)
						- (moveFont.getBounds(Language.getString(move)).width / 2),
				playerMove.getY()
						+ (playerMove.getHeight() / 2)
						+ (moveFont.getBounds(Language.getString(move)).height / 2));


	}

	public final void drawPotAmount(long amount, Batch batch) {
		batch.draw(potAmount.texture, potAmount.getVertices(), 0, 20);
		// balanceFont is shared with the bet and bot-balance text, so its colour is forced back to
		// white before drawing.
		balanceFont.cache.color = Color.WHITE.toFloatBits();
		balanceFont
				.draw(batch,
						"$" + getInKorMorB(amount),
						400
								- (balanceFont
										.getBounds("$"
												+ getInKorMorB(amount)).width / 2),
						312.5f);
	

	}

	/**
	 * The amount groups match those used for the table background. Every amount above 100000000,
	 * listed or not, gets dealer28 to dealer30.
	 */
	private void setDealer(long amount) {
		if (amount == 5000 || amount == 35000) {
			dealer = setDealer(1, 2, 3);
		} else if (amount == 20000 || amount == 140000) {
			dealer = setDealer(4, 5, 6);
		} else if (amount == 50000 || amount == 350000) {
			dealer = setDealer(7, 8, 9);
		} else if (amount == 100000 || amount == 700000) {
			dealer = setDealer(10, 11, 12);
		} else if (amount == 500000 || amount == 3500000) {
			dealer = setDealer(13, 14, 15);
		} else if (amount == 1000000 || amount == 7000000) {
			dealer = setDealer(16, 17, 18);
		} else if (amount == 5000000 || amount == 35000000) {
			dealer = setDealer(19, 20, 21);
		} else if (amount == 10000000 || amount == 70000000) {
			dealer = setDealer(22, 23, 24);
		} else if (amount == 50000000 || amount == 350000000) {
			dealer = setDealer(25, 26, 27);
		} else if (amount == 100000000 || amount == 700000000) {
			dealer = setDealer(28, 29, 30);
		} else if (amount == 25000000000l || amount == 175000000000l
				|| amount == 5000000000l) {
			dealer = setDealer(28, 29, 30);
		} else {
			dealer = setDealer(28, 29, 30);
		}

		// All three dealer sprites are centred on x = 400 at y 291 and scaled to 0.9.
		for (int i = 0; i < dealer.length; i++) {
			dealer[i].texture.setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			dealer[i].setPosition(
                    400 - (dealer[i].getWidth() / 2),
                    291);
			dealer[i].setScale(0.9f);
		}

	}

	/**
	 * Builds the three dealer sprites "dealer" + n for the given numbers; a missing region gives a
	 * null entry, which setDealer's loop would then dereference.
	 */
	private Sprite[] setDealer(int num_1, int num_2, int num_3) {
		return new Sprite[] { atlas.createSprite("dealer" + num_1),
				atlas.createSprite("dealer" + num_2),
				atlas.createSprite("dealer" + num_3) };
	}

    /**
     * Draws one seat per call: avatar and ring, optional gift, hole cards, balance and bet. Seat 3
     * gets large face-up cards and the bottom control strip; other seats show backs or opened
     * cards. Shared sprites are repositioned, rescaled and reset inside the call, so seats can be
     * drawn in any order.
     */
    public final void draw(int seatNo, Sprite avatar, int cardGot, int cardValue,
                           int cardSuit, int cardValue2, int cardSuit2, boolean openCard,
                           boolean folded, boolean allin, long cashInHand, long onBet,
                           boolean setWinner, boolean justJoined, Batch batch, Player pl,
                           boolean displayResult, boolean folds, Sprite gift, boolean giftShow) {

        // The ring is placed with the avatar's size, not its own, so both share the same
        // lower-left corner.
        avatar.setPosition(avtarPosition[seatNo].x
                - (avatar.getWidth() / 2),
            avtarPosition[seatNo].y
                - (avatar.getHeight() / 2));

        picCircle.setPosition(avtarPosition[seatNo].x
                - (avatar.getWidth() / 2),
                avtarPosition[seatNo].y
                        - (avatar.getHeight() / 2));

        // Seat 3's ring is enlarged slightly and its avatar left at full scale. Other seats shrink
        // the ring to 0.77 and the avatar to 0.75.
        if (seatNo == 3) {
            picCircle.setScale(1.02f);

            picCircle.setPosition(picCircle.getX(),
            picCircle.getY());
        } else {
            picCircle.setScale(0.77f);

            avatar.setScale(0.75f);
        }

        // Folded opponents are drawn at half alpha. Alpha goes back to 1 straight away because the
        // ring sprite is shared by all seats and the avatar persists on the player.
        if (folded && seatNo != 3) {
            avatar.setAlpha(0.5f);
            picCircle.setAlpha(0.5f);
            batch.draw(avatar.texture, avatar.getVertices(), 0, 20);
            batch.draw(picCircle.texture, picCircle.getVertices(), 0, 20);
            avatar.setAlpha(1);
            picCircle.setAlpha(1);
        } else if (allin) {
            batch.draw(avatar.texture, avatar.getVertices(), 0, 20);

            allinCircle.setScale(picCircle.getScaleX());

            allinCircle.setBounds(picCircle.getX(),
            picCircle.getY(), picCircle.getWidth(), picCircle.getHeight());
            allinCircle.setAlpha(alpha);
            allinCircle.setOrigin(allinCircle.getWidth() / 2, allinCircle.getHeight() / 2);
            // The pulse advances after the alpha is applied, so this frame shows the previous
            // value.
            handleAlpha(seatNo);
            batch.draw(allinCircle.texture, allinCircle.getVertices(), 0, 20);
        } else {
            batch.draw(avatar.texture, avatar.getVertices(), 0, 20);
            batch.draw(picCircle.texture, picCircle.getVertices(), 0, 20);
        }

        if(giftShow) {
        	drawGiftButton(batch, seatNo);
            drawGift(batch, seatNo, gift);
        }

        // Scales are reset because the ring is shared across seats and the avatar keeps its scale
        // between frames.
        avatar.setScale(1);

        picCircle.setScale(1);

        // On a winner frame, other seats' opened cards are lifted 25 units.
        float upHeight = setWinner ? 25 : 0;

        if (seatNo == 3) {

            // Seat 3 folded: the whole batch drops to 0.6 alpha so both hole cards look faded.
            // Alpha is set back to 1 after the second card.
            if (folded) {
                batch.setColor(batch.getColor().r, batch.getColor().g,
                batch.getColor().b, 0.6f);
            }

            // A card is drawn only once it has been dealt (cardGot counts dealt cards) and the
            // seat did not just join. Region lookup needs suit 1 to 4 and value 1 to 13, or the
            // array index fails.
            if (cardGot > 0 && !justJoined) {

                // On a winning, non-fold showdown, a hole card that appears in the player's best
                // five (matched by value and suit) is drawn plain. Any other hole card gets the
                // loss overlay at the same transform. For example, if fiveCards contains value 12
                // of suit 2 and this card is 12/2, it is drawn plain.
                if (setWinner && pl.isWin && ! folds) {
                    boolean isBestCard = false;

                    for(int k=0;k < pl.fiveCards.size(); k ++) {
                        if(pl.fiveCards.get(k).cardValue == cardValue &&
                                pl.fiveCards.get(k).cardSuit == cardSuit) {
                            isBestCard = true;
                        }
                    }

                    if(isBestCard) {
                        // Left card: x shifted left by 0.9 card widths, scale 1.5 about the card
                        // centre, tilted 5 degrees.
                        batch.draw(
                                cardsTextureRegion[cardSuit - 1][cardValue - 1],
                                cardPosition[seatNo].x - (CARDS_WIDTH * 0.9f),
                                cardPosition[seatNo].y - (0 * 1.5f),
                                CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                CARDS_HEIGHT, 1.5f, 1.5f, 5);
                    }
                    else {
                        batch.draw(
                                cardsTextureRegion[cardSuit - 1][cardValue - 1],
                                cardPosition[seatNo].x - (CARDS_WIDTH * 0.9f),
                                cardPosition[seatNo].y - (0 * 1.5f),
                                CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                CARDS_HEIGHT, 1.5f, 1.5f, 5);

                        // The overlay copies the card's size, centre origin, 1.5 scale and
                        // 5-degree tilt so it covers the face exactly.
                        lossCardSprite.setSize(CARDS_WIDTH,
                            55);

                        lossCardSprite.setOrigin(CARDS_WIDTH / 2,
                        55 / 2f);
                        lossCardSprite.setScale(1.5f);
                        lossCardSprite.setRotation(5.0f);
                        lossCardSprite.setPosition(cardPosition[seatNo].x - (CARDS_WIDTH * 0.9f),
                                cardPosition[seatNo].y - (0 * 1.5f));
                        batch.draw(lossCardSprite.texture, lossCardSprite.getVertices(), 0, 20);
                    }

                }
                else {
                    batch.draw(
                            cardsTextureRegion[cardSuit - 1][cardValue - 1],
                            cardPosition[seatNo].x - (CARDS_WIDTH * 0.9f),
                            cardPosition[seatNo].y - (0 * 1.5f),
                            CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                            CARDS_HEIGHT, 1.5f, 1.5f, 5);
                }
            }

            // The second card uses the same test against cardValue2/cardSuit2, drawn at the seat x
            // and tilted -5 degrees, so the two cards fan out.
            if (cardGot > 1 && !justJoined) {

                if (setWinner && pl.isWin && ! folds) {
                    boolean isBestCard = false;

                    for(int k=0;k < pl.fiveCards.size(); k ++) {
                        if(pl.fiveCards.get(k).cardValue == cardValue2 &&
                                pl.fiveCards.get(k).cardSuit == cardSuit2) {
                            isBestCard = true;
                        }
                    }

                    if(isBestCard) {
                        batch.draw(
                                cardsTextureRegion[cardSuit2 - 1][cardValue2 - 1],
                                cardPosition[seatNo].x,
                                cardPosition[seatNo].y - (0 * 1.5f),
                                CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                CARDS_HEIGHT, 1.5f, 1.5f, -5);
                    }
                    else {
                        batch.draw(
                                cardsTextureRegion[cardSuit2 - 1][cardValue2 - 1],
                                cardPosition[seatNo].x,
                                cardPosition[seatNo].y - (0 * 1.5f),
                                CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                CARDS_HEIGHT, 1.5f, 1.5f, -5);

                        lossCardSprite.setSize(CARDS_WIDTH,
                            55);

                        lossCardSprite.setOrigin(CARDS_WIDTH / 2,
                        55 / 2f);
                        lossCardSprite.setScale(1.5f);
                        lossCardSprite.setRotation(-5.0f);
                        lossCardSprite.setPosition(cardPosition[seatNo].x,
                                cardPosition[seatNo].y - (0 * 1.5f));
                        batch.draw(lossCardSprite.texture, lossCardSprite.getVertices(), 0, 20);
                    }

                } else {
                    batch.draw(
                            cardsTextureRegion[cardSuit2 - 1][cardValue2 - 1],
                            cardPosition[seatNo].x,
                            cardPosition[seatNo].y - (0 * 1.5f),
                            CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                            CARDS_HEIGHT, 1.5f, 1.5f, -5);
                }
            }

            if (folded) {
                batch.setColor(batch.getColor().r, batch.getColor().g,
                        batch.getColor().b, 1.0f);
            }

        } else {
            // Folded opponents show no cards at all. Faces are drawn only when openCard is true.
            // With displayResult set but openCard false, the outer branch is taken and nothing is
            // drawn for the cards.
            if (!folded) {
                if ((openCard || displayResult) && !folds) {
                    if (openCard) {
                        if (cardGot > 0) {
                            boolean isBestCard = false;

                            // A player who did not win counts every card as part of the best five,
                            // so only winners' unused hole cards get the loss overlay.
                            if (pl.isWin) {

                                for(int k=0;k < pl.fiveCards.size(); k ++) {
                                    if(pl.fiveCards.get(k).cardValue == cardValue &&
                                            pl.fiveCards.get(k).cardSuit == cardSuit) {
                                        isBestCard = true;
                                    }
                                }

                            } else isBestCard = true;

                            if(isBestCard) {
                                // Opened opponent cards: the left card is offset by the card-back
                                // width, scaled 1.25 and tilted 15 degrees, and both are lifted by
                                // upHeight on winner frames.
                                batch.draw(
                                        openCard ? cardsTextureRegion[cardSuit - 1][cardValue - 1] : null,
                                        cardPosition[seatNo].x - closedCardSprite.getWidth(),
                                        cardPosition[seatNo].y + upHeight,
                                        CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                        CARDS_HEIGHT, 1.25f, 1.25f, 15);
                            } else {
                                batch.draw(
                                        openCard ? cardsTextureRegion[cardSuit - 1][cardValue - 1] : null,
                                        cardPosition[seatNo].x - closedCardSprite.getWidth(),
                                        cardPosition[seatNo].y + upHeight,
                                        CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                        CARDS_HEIGHT, 1.25f, 1.25f, 15);

                                // The overlay repeats the 1.25 scale and 15-degree tilt of the
                                // card beneath it.
                                lossCardSprite.setSize(CARDS_WIDTH,
                                    55);

                                lossCardSprite.setOrigin(CARDS_WIDTH / 2,
                                55 / 2f);
                                lossCardSprite.setScale(1.25f);
                                lossCardSprite.setRotation(15.0f);
                                lossCardSprite.setPosition(cardPosition[seatNo].x - closedCardSprite.getWidth(),
                                        cardPosition[seatNo].y + upHeight);
                                batch.draw(lossCardSprite.texture, lossCardSprite.getVertices(), 0, 20);
                            }
                        }

                        if (cardGot > 1) {

                            boolean isBestCard = false;

                            if (pl.isWin) {

                                for(int k=0;k < pl.fiveCards.size(); k ++) {
                                    if(pl.fiveCards.get(k).cardValue == cardValue2 &&
                                            pl.fiveCards.get(k).cardSuit == cardSuit2) {
                                        isBestCard = true;
                                    }
                                }

                            } else isBestCard = true;

                            // The right card uses the same size and is tilted -15 degrees, at the
                            // seat's x.
                            if(isBestCard) {
                                batch.draw(
                                        openCard ? cardsTextureRegion[cardSuit2 - 1][cardValue2 - 1] : null,
                                        cardPosition[seatNo].x,
                                        cardPosition[seatNo].y + upHeight,
                                        CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                        CARDS_HEIGHT, 1.25f, 1.25f, -15);
                            } else {
                                batch.draw(
                                        openCard ? cardsTextureRegion[cardSuit2 - 1][cardValue2 - 1] : null,
                                        cardPosition[seatNo].x,
                                        cardPosition[seatNo].y + upHeight,
                                        CARDS_WIDTH / 2, CARDS_HEIGHT / 2, CARDS_WIDTH,
                                        CARDS_HEIGHT, 1.25f, 1.25f, -15);

                                lossCardSprite.setSize(CARDS_WIDTH,
                                    55);

                                lossCardSprite.setOrigin(CARDS_WIDTH / 2, 55 / 2f);
                                lossCardSprite.setScale(1.25f);
                                lossCardSprite.setRotation(-15.0f);
                                lossCardSprite.setPosition(cardPosition[seatNo].x,
                                        cardPosition[seatNo].y + upHeight);
                                batch.draw(lossCardSprite.texture, lossCardSprite.getVertices(), 0, 20);
                            }
                        }
                    }

                } else {
                    // Face-down backs: the first is shifted left by half its width and tilted 15
                    // degrees; the second sits at the seat point tilted -15 degrees.
                    if (cardGot > 0) {
                        closedCardSprite.setPosition(cardPosition[seatNo].x - (closedCardSprite.getWidth() * 0.5f),
                                cardPosition[seatNo].y);
                        closedCardSprite.setRotation(15.0f);
                        batch.draw(closedCardSprite.texture, closedCardSprite.getVertices(), 0, 20);
                    }
                    if (cardGot > 1) {
                        closedCardSprite.setPosition(cardPosition[seatNo].x, cardPosition[seatNo].y);

                        closedCardSprite.setRotation(-15.0f);

                        batch.draw(closedCardSprite.texture, closedCardSprite.getVertices(), 0, 20);
                    }
                }
            }
        }

        // Opponents still in the hand get a balance plate centred on their balance point, with
        // cash text 20 units above its base.
        if (seatNo != 3 && !folded) {

            botBalance.setPosition(botBalancePosition[seatNo].x
                - (botBalance.getWidth() / 2),
                botBalancePosition[seatNo].y);

            batch.draw(botBalance.texture, botBalance.getVertices(), 0, 20);

            balanceFont
                .draw(batch,
                    "$" + getInKorMorB(cashInHand),
                    botBalancePosition[seatNo].x
                        - (balanceFont.getBounds("$"
                        + getInKorMorB(cashInHand)).width / 2),
                    botBalancePosition[seatNo].y + 20);
        } else if (seatNo == 3) {
            // Seat 3 draws the bottom strip, the faint pressed-state buttons, the balance box and
            // the hand-strength-off bar. Its cash text is then centred in the balance box.
            batch.draw(buttonBar.texture, buttonBar.getVertices(), 0, 20);
            allinPressedButton.draw(batch);
            foldPressedButton.draw(batch);
            checkPressedButton.draw(batch);
            betPressedButton.draw(batch);
            batch.draw(balance.texture, balance.getVertices(), 0, 20);
            batch.draw(strengthbarOff.texture, strengthbarOff.getVertices(), 0, 20);

            detailFonts.draw(batch, "" + getInKorMorB(cashInHand), 400 - (detailFonts
                    .getBounds("" + getInKorMorB(cashInHand)).width / 2),
                balance.getY() + (balance.getHeight() / 2)
                    + (detailFonts
                    .getBounds("" + getInKorMorB(cashInHand))
                    .height / 2));
        }
        // Reset because other methods change balanceFont's cache colour.
        balanceFont.cache.color = Color.WHITE.toFloatBits();

        // Nothing is drawn for a zero bet. Seats 0 to 2 right-align the amount to their bet point
        // with the chip left of the text. Seat 3 centres the text, and seats 4 to 6 start the text
        // at the point with the chip just left of it. The chip sits 17.5 below the text's top.
        if (onBet != 0) {
            switch (seatNo) {
                case 0:
                case 1:
                case 2:
                    balanceFont.draw(batch, "" + getInKorMorB(onBet),
                            (betPosition[seatNo].x - balanceFont.getBounds(""
                                    + getInKorMorB(onBet)).width),
                            betPosition[seatNo].y);

                    chip.setPosition(betPosition[seatNo].x
                            - balanceFont.getBounds(
                            "" + getInKorMorB(onBet)).width
                            - (chip.getWidth()), betPosition[seatNo].y
                            - 17.5f);
                    batch.draw(chip.texture, chip.getVertices(), 0, 20);
                    break;
                case 3:
                    balanceFont.draw(batch, "" + getInKorMorB(onBet),
                            (betPosition[seatNo].x - (balanceFont.getBounds(""
                                    + getInKorMorB(onBet)).width / 2)),
                            betPosition[seatNo].y);

                    chip.setPosition(betPosition[seatNo].x
                            - (balanceFont.getBounds(
                            "" + getInKorMorB(onBet)).width / 2)
                            - (chip.getWidth()), betPosition[seatNo].y
                            - 17.5f);
                    batch.draw(chip.texture, chip.getVertices(), 0, 20);
                    break;
                case 4:
                case 5:
                case 6:
                    balanceFont.draw(batch, "" + getInKorMorB(onBet),
                            betPosition[seatNo].x, betPosition[seatNo].y);

                    chip.setPosition(betPosition[seatNo].x
                            - (chip.getWidth()), betPosition[seatNo].y
                            - 17.5f);
                    batch.draw(chip.texture, chip.getVertices(), 0, 20);
                    break;
            }
        }
        balanceFont.cache.color = Color.WHITE.toFloatBits();

    }

	/**
	 * Pulse state shared by every all-in circle, so all of them fade together. Alpha moves in 0.01
	 * steps and turns at 0.75 and 0.03.
	 */
	private boolean negateAlpha;
	private float alpha = 0.3f;
	/**
	 * The lowest seat that stepped the pulse; starts at 6 so the first all-in seat drawn steps it.
	 */
	int lastSeat = 6;

	/**
	 * The pulse steps only for a seat no higher than the last seat that stepped it. If seats 2 and
	 * 5 are all-in and drawn in that order, seat 2 steps and sets lastSeat to 2, and seat 5
	 * returns early. The pulse therefore moves once per frame, not once per all-in seat.
	 */
	private void handleAlpha(int seat) {
		if(seat > lastSeat) return;
		lastSeat = seat;
		if (negateAlpha) {
			alpha -= 0.01f;
		} else {
			alpha += 0.01f;
		}

		if (alpha >= 0.75f)
			negateAlpha = true;
		if (alpha <= 0.03f)
			negateAlpha = false;
	}

	private String tempStr;
	private DecimalFormat format;

	/**
	 * Shortens an amount with a K, M, B or T suffix and at most one decimal. The format "#.#"
	 * drops a trailing zero: 1500000 gives "1.5M", 2000000 gives "2M", and 999 stays "999".
	 * Division is done in float, and anything below 1000, negatives included, is returned as plain
	 * digits. The formatter is created once and reused.
	 */
	private String getInKorMorB(long bet) {
		tempStr = "";
		if(format == null) format = new DecimalFormat("#.#");
		if (bet >= 1000000000000l) {
			tempStr = format.format(((float) bet / 1e12f)) + "T";
		} else if (bet >= 1000000000) {
			tempStr = format.format(((float) bet / 1e9f)) + "B";
		} else if (bet >= 1000000) {
			tempStr = format.format(((float) bet / 1e6f)) + "M";
		} else if (bet >= 1000) {
			tempStr = format.format(((float) bet / 1e3f)) + "K";
		} else
			tempStr = String.valueOf(bet);
		return tempStr;
	}

	/**
	 * Draws the four pre-action buttons shown while another player acts, highlighted when their
	 * flag is set by handleTouch. All-in is always shown. In all-in shootout only fold is added,
	 * and the call and call-any slots are left empty.
	 */
	public final void drawPreControls(Batch batch, Offline game) {

		if (allinClicked) {
			preFocus.setPosition(allinButton.nonFocusSprite.getX(), allinButton.nonFocusSprite.getY());
			batch.draw(preFocus.texture, preFocus.getVertices(), 0, 20);
			preButtonFont.draw(batch,Language.getString("ALL IN"),
					preFocus.getX() + (preFocus.getWidth() / 2)
							- (preButtonFont.getBounds(Language.getString("ALL IN")).width / 2),
					preFocus.getY() + (preFocus.getHeight() / 2)
							+ (preButtonFont.getBounds(Language.getString("ALL IN")).height / 2));
		} else {
			preNonFocus.setPosition(allinButton.nonFocusSprite.getX(), allinButton.nonFocusSprite.getY());
			batch.draw(preNonFocus.texture, preNonFocus.getVertices(), 0, 20);
			preButtonFont.draw(batch,Language.getString("ALL IN"),
					preNonFocus.getX() + (preNonFocus.getWidth() / 2)
							- (preButtonFont.getBounds(Language.getString("ALL IN")).width / 2),
					preNonFocus.getY() + (preNonFocus.getHeight() / 2)
							+ (preButtonFont.getBounds(Language.getString("ALL IN")).height / 2));
		}

		if (game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
			if (checkOrFoldClicked) {
				preFocus.setPosition(foldButton.nonFocusSprite.getX(), foldButton.nonFocusSprite.getY());
				batch.draw(preFocus.texture, preFocus.getVertices(), 0, 20);
				if (game.getPlayer().onBet == game.toBet) {
					preButtonFont.draw(batch,Language.getString("CHECK /"),
							preFocus.getX() + (preFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("CHECK /")).width / 2),
							preFocus.getY() + (preFocus.getHeight() / 2)
									+ (preButtonFont.getBounds(Language.getString("CHECK /")).height)
									+ 1.5f);
					preButtonFont.draw(batch,Language.getString("FOLD"),
							preFocus.getX() + (preFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
							preFocus.getY() + (preFocus.getHeight() / 2) - 1.5f);
				} else {
					preButtonFont.draw(batch, Language.getString("FOLD"),
							preFocus.getX() + (preFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
							preFocus.getY() + (preFocus.getHeight() / 2)
									+ (preButtonFont.getBounds(Language.getString("FOLD")).height / 2));
				}
			} else {
				preNonFocus.setPosition(foldButton.nonFocusSprite.getX(), foldButton.nonFocusSprite.getY());
				batch.draw(preNonFocus.texture, preNonFocus.getVertices(), 0, 20);
				if (game.getPlayer().onBet == game.toBet) {
					preButtonFont.draw(batch,Language.getString("CHECK /"),
							preNonFocus.getX() + (preNonFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("CHECK /")).width / 2),
							preNonFocus.getY() + (preNonFocus.getHeight() / 2)
									+ (preButtonFont.getBounds(Language.getString("CHECK /")).height)
									+ 1.5f);
					preButtonFont.draw(batch,Language.getString("FOLD"),
							preNonFocus.getX() + (preNonFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
							preNonFocus.getY() + (preNonFocus.getHeight() / 2) - 1.5f);
				} else {
					preButtonFont.draw(batch, Language.getString("FOLD"),
							preNonFocus.getX() + (preNonFocus.getWidth() / 2)
									- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
							preNonFocus.getY() + (preNonFocus.getHeight() / 2)
									+ (preButtonFont.getBounds(Language.getString("FOLD")).height / 2));
				}
			}
		}
		else {
			if (checkOrFoldClicked) {
				preFocus.setPosition(foldButton.nonFocusSprite.getX(), foldButton.nonFocusSprite.getY());
				batch.draw(preFocus.texture, preFocus.getVertices(), 0, 20);
				preButtonFont.draw(batch, Language.getString("FOLD"),
						preFocus.getX() + (preFocus.getWidth() / 2)
								- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
						preFocus.getY() + (preFocus.getHeight() / 2)
								+ (preButtonFont.getBounds(Language.getString("FOLD")).height / 2));
			} else {
				preNonFocus.setPosition(foldButton.nonFocusSprite.getX(), foldButton.nonFocusSprite.getY());
				batch.draw(preNonFocus.texture, preNonFocus.getVertices(), 0, 20);
				preButtonFont.draw(batch, Language.getString("FOLD"),
						preNonFocus.getX() + (preNonFocus.getWidth() / 2)
								- (preButtonFont.getBounds(Language.getString("FOLD")).width / 2),
						preNonFocus.getY() + (preNonFocus.getHeight() / 2)
								+ (preButtonFont.getBounds(Language.getString("FOLD")).height / 2));
			}
		}

		if (game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
			if (callClicked) {
                preFocus.setPosition(callButton.nonFocusSprite.getX(), callButton.nonFocusSprite.getY());
                batch.draw(preFocus.texture, preFocus.getVertices(), 0, 20);

                // In the call slot, a matched bet shows CHECK. Otherwise it shows CALL over the
                // amount owed: toBet 400 with onBet 100 shows "300".
                if (game.getPlayer().onBet == game.toBet) {
                    preButtonFont.draw(batch, Language.getString("CHECK"),
                            preFocus.getX() + (preFocus.getWidth() / 2) - (preButtonFont.getBounds(Language.getString("CHECK")).width / 2),
                            preFocus.getY() + (preFocus.getHeight() / 2) + (preButtonFont.getBounds("CHECK").height / 2));
                } else {
                    preButtonFont.draw(batch, Language.getString("CALL"),
                            preFocus.getX() + (preFocus.getWidth() / 2) - (preButtonFont.getBounds(Language.getString("CALL")).width / 2),
                            preFocus.getY() + (preFocus.getHeight() / 2) + (preButtonFont.getBounds("CALL").height) + 1.5f);
                    preButtonFont.draw(batch, getInKorMorB(game.toBet - game.getPlayer().onBet),
                            preFocus.getX() + (preFocus.getWidth() / 2)
                                    - (preButtonFont.getBounds(getInKorMorB(game.toBet - game.getPlayer().onBet)).width / 2),
                            preFocus.getY() + (preFocus.getHeight() / 2) - 1.5f);
                }
            }
            else {
                preNonFocus.setPosition(callButton.nonFocusSprite.getX(), callButton.nonFocusSprite.getY());
                batch.draw(preNonFocus.texture, preNonFocus.getVertices(), 0, 20);
                if (game.getPlayer().onBet == game.toBet) {
                    preButtonFont.draw(batch, Language.getString("CHECK"),
                            preNonFocus.getX() + (preNonFocus.getWidth() / 2)
                                    - (preButtonFont.getBounds(Language.getString("CHECK")).width / 2),
                            preNonFocus.getY() + (preNonFocus.getHeight() / 2)
                                    + (preButtonFont.getBounds(Language.getString("CHECK")).height / 2));
                }
                else {
                    preButtonFont.draw(batch, Language.getString("CALL"),
                            preNonFocus.getX() + (preNonFocus.getWidth() / 2)
                                    - (preButtonFont.getBounds(Language.getString("CALL")).width / 2),
                            preNonFocus.getY() + (preNonFocus.getHeight() / 2)
                                    + (preButtonFont.getBounds(Language.getString("CALL")).height) + 1.5f);
                    preButtonFont.draw(batch, getInKorMorB(game.toBet - game.getPlayer().onBet),
                            preNonFocus.getX() + (preNonFocus.getWidth() / 2)
                                    - (preButtonFont.getBounds(getInKorMorB(game.toBet - game.getPlayer().onBet)).width / 2),
                            preNonFocus.getY() + (preNonFocus.getHeight() / 2) - 1.5f);
                }
            }
		}

		// The bet slot becomes the call-any pre-action, labelled CALL over ANY.
		if (game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
			if (callAnyClicked) {
				preFocus.setPosition(betButton.nonFocusSprite.getX(),
						betButton.nonFocusSprite.getY());
				batch.draw(preFocus.texture, preFocus.getVertices(), 0, 20);
				preButtonFont.draw(batch,
						Language.getString("CALL"),
						preFocus.getX()
								+ (preFocus.getWidth() / 2)
								- (preButtonFont.getBounds(
										Language.getString("CALL")).width / 2),
						preFocus.getY()
								+ (preFocus.getHeight() / 2)
								+ (preButtonFont.getBounds(
										Language.getString("CALL")).height)
								+ 1.5f);
				preButtonFont.draw(batch,
						"ANY",
						preFocus.getX()
								+ (preFocus.getWidth() / 2)
								- (preButtonFont.getBounds("ANY").width / 2),
						preFocus.getY() + (preFocus.getHeight() / 2) - 1.5f);
			} else {
				preNonFocus.setPosition(betButton.nonFocusSprite.getX(),
						betButton.nonFocusSprite.getY());
				batch.draw(preNonFocus.texture, preNonFocus.getVertices(), 0, 20);
				preButtonFont.draw(batch,
						Language.getString("CALL"),
						preNonFocus.getX()
								+ (preNonFocus.getWidth() / 2)
								- (preButtonFont.getBounds(
										Language.getString("CALL")).width / 2),
						preNonFocus.getY()
								+ (preNonFocus.getHeight() / 2)
								+ (preButtonFont.getBounds(
										Language.getString("CALL")).height)
								+ 1.5f);
				preButtonFont.draw(batch, Language.getString("ANY"),
						preNonFocus.getX()
								+ (preNonFocus.getWidth() / 2)
								- (preButtonFont.getBounds(
										Language.getString("ANY")).width / 2),
						preNonFocus.getY() + (preNonFocus.getHeight() / 2)
								- 1.5f);
			}
		}
	}

	private BitmapFont preButtonFont;

	/**
	 * Chooses which buttons to show. With the raise panel open: fold, all-in, meter, half, quarter
	 * and confirm. If the call exceeds bet plus cash (toBet 1000 against onBet 200 and cash 500),
	 * only fold and all-in. If money is owed: fold, all-in, call with the owed amount, and raise.
	 * Otherwise: fold, all-in, check and bet.
	 */
	public final void drawControls(Batch batch, long onBet, long cashInHand, long toBet,
			float raiseX, long raiseAmount) {
		if (raiseClicked) {
			foldButton.draw(batch);
			allinButton.draw(batch);
			drawRaiseMeter(raiseX, batch, raiseAmount);
			half.draw(batch);
			oneForth.draw(batch);
            // Confirm reads CONFIRM once a raise amount is set and RAISE while it is zero.
            if(raiseAmount > 0) {
                confirmButton.text = Language.getString("CONFIRM");
            } else {
                confirmButton.text = Language.getString("RAISE");
            }
			confirmButton.draw(batch);
		} else if (toBet > onBet + cashInHand) {
			foldButton.draw(batch);
			allinButton.draw(batch);
		} else if (toBet > onBet) {
			foldButton.draw(batch);
			allinButton.draw(batch);
			callButton.text = Language.getString("CALL\n")
					+ getInKorMorB(toBet - onBet);
			callButton.draw(batch);
			raiseButton.draw(batch);
		} else {
			foldButton.draw(batch);
			allinButton.draw(batch);
			checkButton.draw(batch);
			betButton.draw(batch);
		}
	}

	/**
	 * Selects the brightest of the three raise arrows; it cycles 0, 1, 2 each time the 250-tick
	 * timer expires.
	 */
	private int raiseArrowCounter;
	private Timer raiseArrowTimer = new Timer(250, false);

	/**
	 * Draws the raise bar, three arrows, a chip stack up to the slider position and the current
	 * raise amount. The arrow timer is restarted by clearing its fields and calling start, which
	 * loops the animation.
	 */
	private void drawRaiseMeter(float raisePosition, Batch batch, long raiseAmount) {
    
		batch.draw(raiseBar.texture, raiseBar.getVertices(), 0, 20);
        if(!raiseArrowTimer.isStarted) {
            raiseArrowTimer.start();
        } else if(raiseArrowTimer.isTimeOver()) {
            raiseArrowCounter = (raiseArrowCounter + 1) % 3;
            raiseArrowTimer.seconds = 0;
            raiseArrowTimer.initialtime = 0;
            raiseArrowTimer.isStarted = false;
            raiseArrowTimer.start();
        }
        // One arrow sprite is drawn three times, at y 240, 280 and 320, with setRaiseArrowAlpha
        // choosing each copy's brightness.
        setRaiseArrowAlpha(0);
		raiseArrow.setY(240);
		batch.draw(raiseArrow.texture, raiseArrow.getVertices(), 0, 20);
		setRaiseArrowAlpha(1);
		raiseArrow.setY(280);
        batch.draw(raiseArrow.texture, raiseArrow.getVertices(), 0, 20);
        setRaiseArrowAlpha(2);
		raiseArrow.setY(320);
        batch.draw(raiseArrow.texture, raiseArrow.getVertices(), 0, 20);
        // Chips are stacked from y 138 up to the slider in steps of half a red chip's height. Each
        // slot gets a random x jitter of 0 to 4 and a random colour (1 red, 2 black) on first use.
        // The values are kept until raiseClicked clears them, so the stack does not flicker
        // between frames.
        int arrCounter = 0;
        for (float x = 138; x < raisePosition; x += redRaiseChip.getHeight() * 0.5f) {
            if(raiseChipsY[arrCounter] < 0) {
                raiseChipsY[arrCounter] = MathUtils.random.nextInt(5);
            }
            if(raiseChips[arrCounter] == 0) {
                raiseChips[arrCounter] = MathUtils.random.nextInt(2) + 1;
            }
            if(raiseChips[arrCounter] == 1) {
                redRaiseChip.setPosition(800 - raiseBar.getWidth()
                        + 4 + raiseChipsY[arrCounter++], x);
                batch.draw(redRaiseChip.texture, redRaiseChip.getVertices(), 0, 20);
            } else {
                blackRaiseChip.setPosition(800 - raiseBar.getWidth()
                        + 4 + raiseChipsY[arrCounter++], x);
                batch.draw(blackRaiseChip.texture, blackRaiseChip.getVertices(), 0, 20);
            }
        }
		// Draws the raise amount in white at y 470, centred over the bar, then restores the colour
		// the shared detail font had.
		final Color originalDetailFontColor = detailFonts.getColor();
		detailFonts.cache.color = Color.WHITE.toFloatBits();
		String temp = getInKorMorB(raiseAmount);
		detailFonts.draw(
				batch,
                temp,
                raiseBar.getX()
                        + (raiseBar.getWidth() / 2)
                        - (detailFonts.getBounds(temp)
                        .width / 2),
				470);
		detailFonts.cache.color = originalDetailFontColor.toFloatBits();
	}

    /**
     * The current arrow is fully opaque and the one before it is 0.6 (the one before arrow 0 is
     * arrow 2); the remaining arrow is 0.3. With counter 1: arrow 0 is 0.6, arrow 1 is 1.0 and
     * arrow 2 is 0.3.
     */
    private void setRaiseArrowAlpha(int arrowY) {
        if(arrowY == raiseArrowCounter) {
            raiseArrow.setAlpha(1.0f);
        } else {
            if(raiseArrowCounter == 0) {
                if(arrowY == 2) {
                    raiseArrow.setAlpha(0.6f);
                } else {
                    raiseArrow.setAlpha(0.3f);
                }
            } else {
                if(arrowY == raiseArrowCounter - 1) {
                    raiseArrow.setAlpha(0.6f);
                } else {
                    raiseArrow.setAlpha(0.3f);
                }
            }
        }
    }
    /**
     * Per-slot chip jitter (-1 means not yet chosen) and colour (0 means not yet chosen), reset
     * whenever the raise panel opens.
     */
    private int raiseChipsY[] = new int[100];
    private int raiseChips[] = new int[100];

    /**
     * Toggles the raise panel. On opening, the slider starts at the minimum, the amount owed,
     * mapped onto the 138 to 400 bar as 138 + 262 * owed / cash. toBet 500, onBet 100 and cash
     * 1000 give x = 242.8 and a raise amount of 400.
     */
    public final void raiseClicked(Offline game) {
        raiseClicked = !raiseClicked;
        if (raiseClicked) {
            Player p = game.getPlayer();
            game.raiseX = 138
                    + (262 * (((float) game.toBet - p.onBet) / p.cashInHand));
            game.raiseAmount = game.toBet - p.onBet;
            for(int h=0;h<raiseChipsY.length;h++) {
                raiseChipsY[h] = -1;
                raiseChips[h] = 0;
            }
        }
    }

	/**
	 * raiseClicked marks the raise panel as open. The other four are mutually exclusive pre-action
	 * choices set by handleTouch and consumed by handleEvents. callClickedOn records the table bet
	 * at the moment call was pre-selected.
	 */
	boolean raiseClicked,allinClicked, checkOrFoldClicked, callAnyClicked, callClicked;
	long callClickedOn = 0;

	/**
	 * Paces the community-card flip: each expiry moves a card's x-scale by 0.2.
	 */
	Timer cardOpenTimer = new Timer(30, false);

	/**
	 * Same as drawCardsOnDeck with the card sound enabled and no result overlay.
	 */
	public final void drawCardonDeckAnimationTutorial(int cardPos, Card card, Batch batch) {
		drawCardsOnDeck(card, cardPos, batch, true, false, false);
	}

	/**
	 * Draws card backs for every opponent that is not seat 3, not folded and not shown, up to two
	 * per player. closedCards' own position is added as an offset and restored at the end, so
	 * repeated calls do not drift.
	 */
	public final void drawClosedCards(Batch batch, Vector<Player> players) {
		float x = closedCards.getX(), y = closedCards.getY();
		for (int i = 0; i < players.size(); i++) {
			Player p = players.get(i);
			if (p.seatNo == 3 || p.folded || p.open) continue;
			for (int c = 0; c < p.cardGot && c < 2; c++) {
				closedCards.setPosition(cardPosition[p.seatNo].x + x - (c == 0 ? closedCards.getWidth() * 0.5f : 0),
						cardPosition[p.seatNo].y + y);
				closedCards.setRotation(c == 0 ? 15.0f : -15.0f);
				batch.draw(closedCards.texture, closedCards.getVertices(), 0, 20);
			}
		}
		closedCards.setPosition(x, y);
	}

	/**
	 * Animates and draws one community card. While closed, the back is drawn squeezed by scaleX,
	 * which falls 0.2 per timer tick. When it drops below zero, the card opens, playing the card
	 * sound if allowed, and scaleX then grows 0.2 per tick until it reaches 1.5. Winning cards get
	 * a glow; with displayResult, the others get the loss overlay.
	 */
	public final void drawCardsOnDeck(Card card, int cardPos, Batch batch,
			boolean playSound, boolean displayResult, boolean folds) {

		if (! card.open || card.scaleX < 1.5f) {

			if (! card.open) {
				closedCard.setPosition(
                        cardsOnDeckPosition[cardPos].x + 5,
                        cardsOnDeckPosition[cardPos].y
                                + 13.5f);
				closedCard.setScale(card.scaleX, 1.5f);

				batch.draw(closedCard.texture, closedCard.getVertices(), 0, 20);
			}

			if (!cardOpenTimer.isStarted) {
				cardOpenTimer.start();
			} else if (cardOpenTimer.isTimeOver()) {
				cardOpenTimer.seconds = 0;
				cardOpenTimer.initialtime = 0;
				cardOpenTimer.isStarted = false;
				cardOpenTimer.start();
				if (!card.open) {
					card.scaleX -= 0.2f;
					if (card.scaleX < 0) {
						if (playSound) {
							if (PokerSound.instance == null) {
								PokerSound.instance = new PokerSound();
							}
							PokerSound sound = PokerSound.instance;
							if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
							sound.cardSound.play();
						}
						card.open = true;
					}
				} else {
					card.scaleX += 0.2f;
				}
			}

			// No face is drawn in a frame where the card is still closed.
			if (!card.open)
				return;
		}

		// The glow is 20 wider than the card and 70 high, with an origin at the bottom centre so
		// it stretches with the flip. The card face is then drawn through the shared store's
		// batch, 20 units higher, and the method returns before the loss overlay.
		if (card.isWin && !folds) { // to show glowing card

			winCardSprite.setSize(CARDS_WIDTH + 20,
                    70);

			winCardSprite.setOrigin(
                    (CARDS_WIDTH + 20) / 2, 0);
			winCardSprite.setScale(card.scaleX, 1.5f);
			winCardSprite.setPosition(
                    cardsOnDeckPosition[cardPos].x - 10,
                    cardsOnDeckPosition[cardPos].y
                            + 12.5f);
			batch.draw(winCardSprite.texture, winCardSprite.getVertices(), 0, 20);

			if (CasinoStore.storeInstance == null) {
				CasinoStore.storeInstance = new CasinoStore();
			}
			CasinoStore store = CasinoStore.storeInstance;
			if (store.batch == null) {
				store.batch = new Batch();
			}
			Batch currentBatch = store.batch;
			currentBatch.draw(
                    cardsTextureRegion[card.cardSuit - 1][card.cardValue - 1],
                    cardsOnDeckPosition[cardPos].x,
                    cardsOnDeckPosition[cardPos].y + 20, CARDS_WIDTH / 2, 0,
					CARDS_WIDTH, 55, card.scaleX,
					1.5f, 0);
			return;

		} else {

			batch.draw(cardsTextureRegion[card.cardSuit - 1][card.cardValue - 1],
                    cardsOnDeckPosition[cardPos].x,
                    cardsOnDeckPosition[cardPos].y,
                    CARDS_WIDTH / 2, 0, CARDS_WIDTH,
					55, card.scaleX, 1.5f,
					0);
		}

		// The overlay matches the card's width, bottom-centre origin and current flip scale,
		// offset by 1 unit.
		if (displayResult) {

			lossCardSprite.setSize(CARDS_WIDTH, 55);
			lossCardSprite.setOrigin(CARDS_WIDTH / 2, 0 );
			lossCardSprite.setScale(card.scaleX, 1.5f);
			lossCardSprite.setRotation(0);
			lossCardSprite
					.setPosition(
                            cardsOnDeckPosition[cardPos].x
                                    + 1,
                            cardsOnDeckPosition[cardPos].y
                                    + 1f);
			batch.draw(lossCardSprite.texture, lossCardSprite.getVertices(), 0, 20);

		}
	}

	/**
	 * winHand ends as the hand code of the last winner in the list, or -1 if there is none. Each
	 * winner gets a ribbon animation: the big ribbon in a 150 by 120 area for seat 3, the small
	 * one in 120 by 120 for others. Unless the hand ended by folds, the banner animates and its
	 * text fades in.
	 */
	public final void drawWinner(Vector players, Batch batch, Offline soc) {

		int winHand = -1;
		if (winAnimation == null) {
			winAnimation = new WinAnimation(starWhite, star, bigStar);
		}

		for (int i = 0; i < players.size(); i++) {
			if (((Player) players.get(i)).isWin) {
				winHand = ((Player) players.get(i)).hand;
			}

			if (((Player) players.get(i)).isWin) {
				if (((Player) players.get(i)).seatNo == 3) {
					if (tempRect == null)
						tempRect = new Rectangle();
					tempRect.x = avtarPosition[((Player) players.get(i)).seatNo].x;
					tempRect.y = avtarPosition[((Player) players.get(i)).seatNo].y;
					tempRect.width = 150;
					tempRect.height = 120;

					winAnimation.draw(batch, winnerText, tempRect);

				} else {
					if (tempRect == null)
						tempRect = new Rectangle();
					tempRect.x = avtarPosition[((Player) players.get(i)).seatNo].x;
					tempRect.y = avtarPosition[((Player) players.get(i)).seatNo].y;
					tempRect.width = 120;
					tempRect.height = 120;
					winAnimation
							.draw(batch,
									winnerTextSmall,
                                    tempRect);

				}
			}
		}

		if (!soc.gameOverByFold) {

			soc.makeWinAnimation(winBanner);

			batch.draw(winBanner.texture,winBanner.getVertices(),0,20);
			// Text appears only once the banner has reached full scale. winAlpha then rises 0.01
			// per frame to 1, making the hand name fade in.
			if(winBanner.scaleX >= 1) {

				if(winAlpha < 1) {
					winAlpha += 0.01f;
					winBannerFont.setColor(0,0,0,winAlpha);
				} else {
					winBannerFont.setColor(0, 0, 0, 1);
				}

				// Uses the overload that turns an unknown code, such as -1, into a player name or
				// "WINNER".
				String winningHand = getWinningHand(winHand, players);
				winBannerFont.draw(batch, winningHand,
						400
								- (winBannerFont
								.getBounds(winningHand).width / 2),
						winBanner.getY()
								+ (winBanner.getHeight() / 2) + 16);

			}

		}

	}

	/**
	 * Releases the eleven fonts built by setSprites; no text can be drawn with them afterwards.
	 */
	public final void disposeFonts() {
		detailFonts.dispose();
		balanceFont.dispose();
		winBannerFont.dispose();
		moveFont.dispose();
		popupFonts.dispose();
		logoutFont.dispose();
		msgFont.dispose();
		pressedFont.dispose();
		preButtonFont.dispose();
		waitFont.dispose();
		chatFont.dispose();

	}

	private Sprite strengthbarOn;
	Sprite strengthbarOff;
	Sprite[] hands;
	private Sprite winBanner, strengthMetre, strengthFrame;
	Sprite msgArrow;

	/**
	 * Fade level of the winner banner text; it persists across frames so the fade continues from
	 * its last value.
	 */
	float winAlpha = 0;

	/**
	 * With the "hsm" preference off, draws the off bar with its label and stops. When on, it marks
	 * the game as having used the meter and shows a percentage for the hand code. Codes 0 to 6 are
	 * fixed from 100 down to 60. Two pair is 50 with three community cards and 40 otherwise. A
	 * pair is 70 before the flop, 30 on the flop and 15 later.
	 */
	public final void drawHandStrength(Batch batch,
			Vector<Card> cardsOnDeck, int cardSuit1, int cardSuit2,
			int cardValue1, int cardValue2, int hand, Offline game) {
		if (!PokerNewDataStore
				.getInstance().preference.sharedPrefs.getBoolean("hsm", false)) {
			batch.draw(strengthbarOff.texture, strengthbarOff.getVertices(), 0, 20);
			popupFonts.draw(
					batch,
					Language.getString("HSM : OFF"),
					strengthbarOff.getX()
							+ (strengthbarOff.getWidth() / 2)
							- (popupFonts
									.getBounds("HSM : OFF").width / 2),
					strengthbarOff.getY()
							+ (strengthbarOff.getHeight() / 2)
							+ (popupFonts
									.getBounds(Language.getString("HSM : OFF")).height / 2));
			return;
		} else {
			if(game != null) {
			    game.handStrengthUsed = true;
			}
			batch.draw(strengthbarOn.texture, strengthbarOn.getVertices(), 0, 20);
		}

		switch (hand) {
		case 0:
			drawStrength(batch, 0, 100);
			break;
		case 1:
			drawStrength(batch, 1, 95);
			break;
		case 2:
			drawStrength(batch, 2, 90);
			break;
		case 3:
			drawStrength(batch, 3, 80);
			break;
		case 4:
			drawStrength(batch, 4, 75);
			break;
		case 5:
			drawStrength(batch, 5, 70);
			break;
		case 6:
			drawStrength(batch, 6, 60);
			break;
		case 7:
			if (cardsOnDeck.size() == 3) {
				drawStrength(batch, 7, 50);
			} else {
				drawStrength(batch, 7, 40);
			}
			break;
		case 8:
			if (cardsOnDeck.size() > 0) {
				if (cardsOnDeck.size() == 3) {
					drawStrength(batch, 8, 30);
				} else {
					drawStrength(batch, 8, 15);
				}
			} else {
				drawStrength(batch, 8, 70);
			}
			break;
		// High card after the flop is 5. Before the flop: suited 50, connected 40, holding value
		// 13 or 1 gives 30, otherwise 20. The % 13 makes 13 and 1 count as connected, since (13 +
		// 1) % 13 = 1. A 7 and 8 offsuit gives (7 + 1) % 13 = 8, so 40.
		case 9:
			if (cardsOnDeck.size() > 0) {
				drawStrength(batch, 9, 5);
			} else {
				if (cardSuit1 == cardSuit2) {
					drawStrength(batch, 9, 50);
				} else {
					if (((cardValue1 + 1) % 13 == cardValue2)
							|| ((cardValue2 + 1) % 13 == cardValue1)) {
						drawStrength(batch, 9, 40);
					} else if (cardValue1 == 13 || cardValue1 == 1
							|| cardValue2 == 13 || cardValue2 == 1) {
						drawStrength(batch, 9, 30);
					} else {
						drawStrength(batch, 9, 20);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Metre width is 145 * w / 100 and its colour runs from red at 0 toward green at 100. w = 40
	 * gives width 58 and colour (0.6, 0.4, 0).
	 */
	private void drawStrength(Batch batch, int index, float w) {
        batch.draw(hands[index].texture, hands[index].getVertices(), 0, 20);
        batch.draw(strengthFrame.texture, strengthFrame.getVertices(), 0, 20);
        strengthMetre.setSize(145 * w / 100,
        strengthMetre.getHeight());
        strengthMetre.setColor((1.0f - (w / 100)), w / 100, 0, 0.8f);
        batch.draw(strengthMetre.texture, strengthMetre.getVertices(), 0, 20);
    }

	/**
	 * Hand codes run from 0 (best) to 9 (worst); any other code gives an empty string.
	 */
	public final static String getWinningHand(int hand) {
    switch (hand) {
        case 0:
            return "ROYAL FLUSH";
        case 1:
            return "STRAIGHT FLUSH";
        case 2:
            return "FOUR OF A KIND";
        case 3:
            return "FULL HOUSE";
        case 4:
            return "FLUSH";
        case 5:
            return "STRAIGHT";
        case 6:
            return "THREE OF A KIND";
        case 7:
            return "TWO PAIR";
        case 8:
            return "PAIR";
        case 9:
            return "HIGH CARD";
        default:
            return "";
    }
}

	/**
	 * Same names as the public version. An unknown code instead names the first non-folded player
	 * in the list as the winner, or "WINNER" if every player folded.
	 */
	private static String getWinningHand(int hand, Vector<Player> players) {
    switch (hand) {
        case 0:
            return "ROYAL FLUSH";
        case 1:
            return "STRAIGHT FLUSH";
        case 2:
            return "FOUR OF A KIND";
        case 3:
            return "FULL HOUSE";
        case 4:
            return "FLUSH";
        case 5:
            return "STRAIGHT";
        case 6:
            return "THREE OF A KIND";
        case 7:
            return "TWO PAIR";
        case 8:
            return "PAIR";
        case 9:
            return "HIGH CARD";
        default:
            for (int i = 0; i < players.size(); i++) {
                if (!((Player) players.get(i)).folded)
                    return ((Player) players.get(i)).name + " WINS";
            }
            return "WINNER";
    }
}

	/**
	 * Hit-tests each opponent's avatar rectangle, centred on its seat with the avatar's unscaled
	 * width and height, and opens the profile of the first one hit. Seat 3 is never tested.
	 */
	final void checkPlayers(Offline game, float x, float y) {
		if(tempRect == null) tempRect = new Rectangle();
		for (int i = 0; i < game.players.size(); i++) {
			if (game.players.get(i).seatNo != 3) {
                tempRect.x = (avtarPosition[game.players.get(i).seatNo].x
                            - game.players.get(i).avtar
                            .getWidth() / 2);
				tempRect.y = (avtarPosition[game.players.get(i).seatNo].y
						- game.players.get(i).avtar
						.getHeight() / 2);
				tempRect.width = game.players.get(i).avtar
						.getWidth();
				tempRect.height = game.players.get(i).avtar
						.getHeight();

				if (tempRect.contains(x, y)) {
					game.showProfile(game.players.get(i));
					break;
				}
			}
		}

	}

	private Rectangle tempRect;

	/**
	 * First runs any pre-selected action once it is seat 3's turn, then handles at most one
	 * clicked button per call. The else-if order decides which button wins when several report an
	 * action.
	 */
	public final void handleEvents(PokerGame game) {

		// A pre-selected call is dropped if the table bet has risen since it was chosen. Picking
		// call at 200 and then seeing a raise to 600 cancels it, so the player is not committed to
		// the larger amount.
		if (callClicked && game.toBet > callClickedOn) callClicked = false;
		
		if (game.players.size() > game.playerTurn
				&& game.players.get(game.playerTurn).seatNo == 3
				&& (callAnyClicked
						|| callClicked || checkOrFoldClicked || allinClicked)) {
			if (callAnyClicked) {
				game.playerInput = 3; // call
				game.takeAction();
				game.raiseAmount = 0;
                game.raiseX = 0;
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound.instance.clockTiktok.stop();

			} else if (callClicked) {
				game.playerInput = 3; // call
				game.takeAction();
				game.raiseAmount = 0;
                game.raiseX = 0;
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound.instance.clockTiktok.stop();
			} else if (checkOrFoldClicked) {
				// Check-or-fold folds only when money is owed and otherwise checks, matching the
				// "CHECK / FOLD" label drawn by drawPreControls.
				if (game.toBet > game.getPlayer().onBet) {
					game.playerInput = 1; // fold
					game.takeAction();
					if (raiseClicked) {
						this.raiseClicked(game);
					}
					game.raiseAmount = 0;
                    game.raiseX = 0;
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound.instance.clockTiktok.stop();
				} else {
					game.playerInput = 3; // check
					game.takeAction();
					game.raiseAmount = 0;
                    game.raiseX = 0;
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound.instance.clockTiktok.stop();
				}
			} else if (allinClicked) {
				game.playerInput = 2; // all in
				game.takeAction();
				if (raiseClicked) {
					this.raiseClicked(game);
				}
				game.raiseAmount = 0;
                game.raiseX = 0;
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound.instance.clockTiktok.stop();
			}

			// All four pre-action flags are cleared after acting, so a selection applies to one
			// turn only.
			callAnyClicked = false;
			callClicked = false;
			allinClicked = false;
			checkOrFoldClicked = false;
		}

		// Raise and bet both just open or close the raise panel; the amount is committed later
		// through the confirm button.
		if (raiseButton.getAction() != null) {
			this.raiseClicked(game);
		}
		else if(handHistory.getAction() != null) {
			game.handHistory.changeVisibility();
			game.handHistory.setMultiplexer(game.controller.multiplexer);
		}
		else if(tipButton.getAction() != null) {
			game.tipTheDealer(3);
		}
		else if(chatButton.getAction() != null) {
			game.addChat(0);
		}

		else if(chatButton1.getAction() != null) {
			game.addChat(1);
		}else if(chatButton3.getAction() != null) {
			game.addChat(2);
		}else if(chatButton4.getAction() != null) {
			game.addChat(3);
		}
		else if(bounce.getAction() != null) {
			game.redirect = true;
		}
		else if(betButton.getAction() != null) {
			this.raiseClicked(game);
		}
		else if(joinBack.getAction() != null) {
			game.drawOptions();
		}
		else if (callButton.getAction() != null) {
			game.playerInput = 3; // call
			game.takeAction();
			game.raiseAmount = 0;
			game.raiseX = 0;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound.instance.clockTiktok.stop();
		}
		else if(exitButton.getAction() != null) {
            game.onBackPress();
        }
        else if(game.infoButton.getAction() != null) {
            game.showInfo = true;
        }
        else if(game.leaderBoard.getAction() != null) {
            game.showLeaderBoard();
        }
		else if (checkButton.getAction() != null) {
			game.playerInput = 3; // check
			game.takeAction();
			game.raiseAmount = 0;
			game.raiseX = 0;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound.instance.playCheck();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound.instance.clockTiktok.stop();

		} else if (allinButton.getAction() != null) {
			game.playerInput = 2; // all in
			game.takeAction();
			if (raiseClicked) {
				this.raiseClicked(game);
			}
			game.raiseAmount = 0;
			game.raiseX = 0;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound.instance.clockTiktok.stop();

		} else if (foldButton.getAction() != null) {
			game.playerInput = 1; // fold
			game.takeAction();
			if (raiseClicked) {
				this.raiseClicked(game);
			}
			game.raiseAmount = 0;
			game.raiseX = 0;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound sound = PokerSound.instance;
			if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
				sound.foldSound.play();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			PokerSound.instance.clockTiktok.stop();
		} else if (half.getAction() != null) {
			Player p = game.getPlayer();
			float newRaiseX = 138
					+ (262 * (((float) game.toBet - p.onBet) / p.cashInHand));
			if (269 > newRaiseX) {
				game.raiseX = 269;
				game.raiseAmount = p.cashInHand / 2;
			}
		} else if (oneForth.getAction() != null) {
			Player p = game.getPlayer();
			float newRaiseX = 138
					+ (262 * (((float) game.toBet - p.onBet) / p.cashInHand));
			// 203.5 is the quarter-stack position (138 + 262 / 4). It is ignored when the minimum
			// call already lies above it.
			if (203.5f > newRaiseX) {
				game.raiseX = 203.5f;
				game.raiseAmount = p.cashInHand / 4;
			}
		} else if (confirmButton.getAction() != null) {
			// If the chosen amount equals what is owed, it is sent as a call rather than a raise.
			// The panel is then closed by toggling raiseClicked.
			if(game.raiseAmount != game.toBet - game.players.get(game.playerTurn).onBet)
						game.playerInput = 4; // raise
				else game.playerInput = 3; // call
				game.takeAction();
				game.raiseAmount = 0;
				game.raiseX = 0;
				this.raiseClicked(game);
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound.instance.clockTiktok.stop();
		}
	}

	/**
	 * Dragging inside the raise bar, strictly between y 138 and 400, sets the slider to the
	 * touch's y. The amount is cash * (y - 138) / 262, truncated; cash 1000 at y 269 gives 500.
	 * Below the amount owed, both are clamped up: with 600 owed, x becomes 295.2 and the amount
	 * 600.
	 */
	public final void handleDrag(float x, float y, Offline game) {
		if(raiseBar.getBoundingRectangle().contains(x, y) && y < 400f && y > 138f) {
			game.raiseX = y;
			float temp = game.raiseX - 138;
			game.raiseAmount = (long)(game.players.get(game.playerTurn).cashInHand * (temp/262));
			if(game.toBet - game.players.get(game.playerTurn).onBet > game.raiseAmount) {
				game.raiseX = 138
						+ (262 * (((float) game.toBet - game.players.get(game.playerTurn).onBet)
						/ game.players.get(game.playerTurn).cashInHand));
				game.raiseAmount = game.toBet - game.players.get(game.playerTurn).onBet;
			}
		}
	}

	/**
	 * Draws the big star behind every winner's avatar, at 1.25 scale for seat 3 and 1 for others.
	 * The animation object is created on first use.
	 */
	public final void drawWinnerBackgroundEffect(Vector<Player> players, Batch batch) {
		for (int i = 0; i < players.size(); i++) {
			if (( players.get(i)).isWin) {
				if (winAnimation == null) {
					winAnimation = new WinAnimation(starWhite, star, bigStar);
				}
				if (( players.get(i)).seatNo == 3) {

					winAnimation.drawBigStar(batch,
                            avtarPosition[players.get(i).seatNo].x,
                            avtarPosition[players.get(i).seatNo].y, 1.25f);
				} else {
					winAnimation.drawBigStar(batch,
                            avtarPosition[players.get(i).seatNo].x,
                            avtarPosition[players.get(i).seatNo].y, 1);
				}
			}
		}
	}

	/**
	 * Single-player form of setPlayerAvatars, with the same name rule and the same "boy4"
	 * fallback.
	 */
	public final void setAvtar(Player player) {
        player.avtar = atlas.createSprite(PokerView
                .getAvatarSetName(player.avtarSetIndex)
                + (player.avtarIndex));
        if(player.avtar == null) {
            player.avtar = atlas.createSprite("boy4");
        }
		player.avtar.texture.setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
	}

	/**
	 * Draws whichever sprite the button returns, without any text.
	 */
	public final void drawJoinButton(Batch batch) {
		Sprite temp = joinBack.getSprite();
		batch.draw(temp.texture, temp.getVertices(), 0, 20);
	}

	public final void drawStartButton(Batch batch) {
		Sprite temp = startButton.getSprite();
		batch.draw(temp.texture, temp.getVertices(), 0, 20);
	}

	public final void drawTipButton(Batch batch) {
		Sprite temp = tipButton.getSprite();
		batch.draw(temp.texture, temp.getVertices(), 0, 20);
	}

	/**
	 * Draws the turn countdown ring. Its angle is 360 * remaining / total, so a total of 20000
	 * with 5000 passed gives 270 degrees. When time has run out the angle is not positive and
	 * nothing is drawn. It must be called inside batch.begin/end: the batch is ended so
	 * ShapeRenderer can draw, then begun again.
	 */
	public final void drawTimer(Batch batch, long MAX_ALLOWED_TIME, long timePassed, int seatNo) {

		long t;// remaining time

		t = MAX_ALLOWED_TIME - timePassed;

		float angleToBeDrawn =  360 * ((float) t / 1000)
                / (((float) MAX_ALLOWED_TIME / 1000));

		if (angleToBeDrawn > 0) {
			batch.end();
			// GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			Gdx.gl.glEnable(3042);
			Gdx.gl.glBlendFunc(770, 771);
			if (CasinoStore.storeInstance == null) {
				CasinoStore.storeInstance = new CasinoStore();
			}
			CasinoStore store = CasinoStore.storeInstance;
			if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
			store.shapeRenderer
					.setProjectionMatrix(
						store.getCamera().combined);
			if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
			store.shapeRenderer
					.begin(ShapeRenderer.ShapeType.Filled);

			// The remaining fraction, from 1 at the start to 0; the renderer receives 1 minus it
			// and it.
			float red = (float) t / MAX_ALLOWED_TIME;
			if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
			store.shapeRenderer
					.setColor$4098370b(1 - red, red);
			// Seat 3's ring has radius 69 and other seats' rings radius 54. For seat 3 the tick
			// sound plays once when under 5000 units (the units of both arguments) remain.
			if (seatNo == 3) {
				if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
				store.shapeRenderer
						.arc$7b599d08(avtarPosition[seatNo].x, avtarPosition[seatNo].y,
								69, angleToBeDrawn);
				if (t < 5000 && !tiktokPlayed) {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound sound = PokerSound.instance;
					if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
					sound.clockTiktok.play();
					tiktokPlayed = true;
				}
			} else {
				if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
				store.shapeRenderer
						.arc$7b599d08(avtarPosition[seatNo].x, avtarPosition[seatNo].y,
								54, angleToBeDrawn);
				// Drawing any other seat's timer re-arms the tick, so it can play again on seat
				// 3's next turn.
				tiktokPlayed = false;
			}
			if(store.shapeRenderer == null) store.shapeRenderer = new ShapeRenderer();
			store.shapeRenderer.end();

			batch.begin();
		}

	}

	private boolean tiktokPlayed;

	/**
	 * Inserts a comma every three digits from the right. For 1234567, commas go in after counting
	 * 3 and 6 digits, giving "1,234,567". Any value below 1000, negatives included, is returned
	 * unchanged, so -5000 stays "-5000".
	 */
	static String inComas(long onlineBalance) {
		if (onlineBalance < 1000)
			return String.valueOf(onlineBalance);
		String str = String.valueOf(onlineBalance);
		String newStr = "";
		int count = 0;
		for (int i = str.length() - 1; i >= 0; i--) {
			count++;
			newStr = str.charAt(i) + newStr;
			if (count % 3 == 0 && i != 0) {
				newStr = "," + newStr;
			}
		}

		return newStr;
	}

	Sprite giftButton;
	public Sprite[][] gifts;

	/**
	 * Computed once at construction from the starting CARDS_WIDTH of 39.6, and not updated when
	 * setSprites changes the width. The five slots are 1.5 card widths apart around x = 410; the
	 * first is 410 - 39.6 * 5 * 1.5 / 2 = 261.5.
	 */
	Vector2[] cardsOnDeckPosition = {

            new Vector2(410 - (CARDS_WIDTH * 5 * 1.5f / 2), 188.75f),
            new Vector2(410 - (CARDS_WIDTH * 3 * 1.5f / 2), 188.75f),
            new Vector2(410 - (CARDS_WIDTH * 1.5f / 2), 188.75f),
            new Vector2(410 + (CARDS_WIDTH * 1.5f / 2), 188.75f),
            new Vector2(410 + (CARDS_WIDTH * 3 * 1.5f / 2), 188.75f) };

	/**
	 * Seats 0 to 6 run around the table, with seat 3 at the bottom centre. Entry 7 exists only in
	 * this table; the other per-seat tables have seven entries.
	 */
	public Vector2[] avtarPosition = { new Vector2(580, 375),// 0
			new Vector2(725, 270), // 1
			new Vector2(640, 140), // 2
			new Vector2(350, 100), // 3
            new Vector2(160, 140), // 4
            new Vector2(75, 270),  // 5
            new Vector2(220, 375),// 6
            new Vector2(400, 350) // 7

	};

	/**
	 * Lower-left corner of the dealer chip for each seat, used by drawDealer.
	 */
	private Vector2[] dealerPosition = { new Vector2(560, 280),// 0
			new Vector2(640, 233), // 1
			new Vector2(560, 165), // 2
			new Vector2(400, 140), // 3
			new Vector2(240, 165), // 4
            new Vector2(145, 233), // 5
            new Vector2(225, 280) // 6
	};

	/**
	 * Card show position<br/>
	 */
	public final Vector2[] cardPosition = { new Vector2(580, 320),// 0
			new Vector2(725, 210), // 1
			new Vector2(640, 75), // 2
			new Vector2(450, 50), // 3
            new Vector2(155, 75), // 4
            new Vector2(70, 210), // 5
            new Vector2(215, 320) // 6
	};

	/**
	 * Centre-x and base-y of each opponent's balance plate; draw centres both the plate and the
	 * text on x.
	 */
	private Vector2[] botBalancePosition = { new Vector2(580, 310),
			new Vector2(725, 200),
			new Vector2(640, 70),
			new Vector2(395, 60),
			new Vector2(160, 70),
            new Vector2(75, 200),
            new Vector2(220, 310)
	};

	/**
	 * Anchor of each seat's bet text. How draw aligns text and chip to it depends on the seat's
	 * side of the table.
	 */
	private Vector2[] betPosition = { new Vector2(550, 310), // 0
			new Vector2(665, 265), // 1
			new Vector2(605, 197.5f),// 2
			new Vector2(400, 180), // 3
			new Vector2(210, 197.5f), // 4
            new Vector2(150, 265), // 5
            new Vector2(275, 310)// 6
	};

	/**
	 * Centre of the move label plate for each seat, used by drawMoveOfThePlayer.
	 */
	private Vector2[] movePosition = {
			new Vector2(525, 350),// 0
			new Vector2(650, 285), // 1
			new Vector2(575, 160), // 2
			new Vector2(400, 215), // 3
			new Vector2(225, 160), // 4
            new Vector2(150, 285), // 5
            new Vector2(275, 350) // 6
	};

	public final String[] FOLD_CHAT_MSG = { "Why DID I fold", "Shouldn't have Folded",
			"Glad I Folded", "Nice Hand" };
	public final String[] WIN_CHAT_MSG = { "Thanks", "Yess", "Got Lucky", "Nice Try" };
	public final String[] LOSE_CHAT_MSG = { "Ouch", "Nice hand", "Should have folded",
			"You got Lucky" };
	public final String[] LOSE_FOLD = { "You Bluffed", "Glad I folded",
			"Shouldn't have Folded", "Got Lucky" };
	public final String[] WIN_FOLD = { "Afraid to Gamble?", "I Rule Here", "Good Fold",
			"I bluffed" };

	Vector2[] smileySize = { new Vector2(95, 45), new Vector2(84, 57),
			new Vector2(75, 150), new Vector2(83, 40), new Vector2(62, 68),
			new Vector2(65, 64), new Vector2(75, 47), new Vector2(55, 48),
			new Vector2(75, 65), new Vector2(71, 64), new Vector2(67, 49),
			new Vector2(81, 54), new Vector2(97, 84), new Vector2(50, 64),
			new Vector2(78, 66), new Vector2(79, 66), new Vector2(62, 60),
			new Vector2(67, 76), new Vector2(58, 48), new Vector2(85, 40),
			new Vector2(69, 87), new Vector2(90, 45), new Vector2(63, 65),
			new Vector2(61, 60), new Vector2(73, 69), new Vector2(72, 82) };

	private Sprite botBalance;

	/**
	 * Maps set numbers 1 to 12 to avatar name prefixes; any other number returns null.
	 */
	private static String getAvatarSetName(int avatarSetIndex) {
		String avatarSetName = null;
		switch (avatarSetIndex) {

		case 1:
			avatarSetName = "boy";
			break;
		case 2:
			avatarSetName = "girl";
			break;
		case 3:
			avatarSetName = "bunny";
			break;
		case 4:
			avatarSetName = "cartoon";
			break;
		case 5:
			avatarSetName = "clown";
			break;
		case 6:
			avatarSetName = "cowboy";
			break;
		case 7:
			avatarSetName = "ghost";
			break;
		case 8:
			avatarSetName = "god";
			break;
		case 9:
			avatarSetName = "manga";
			break;
		case 10:
			avatarSetName = "pirate";
			break;
		case 11:
			avatarSetName = "old";
			break;
		case 12:
			avatarSetName = "vampire";
			break;

		}
		return avatarSetName;
	}

	PokerButton startButton;

	private Sprite chip;

	private PokerButton inviteButton;

	/**
	 * Draws the message from x = 0 and centres it vertically on the first chat button's height.
	 */
	public final void drawWaitForNextHand(Batch batch) {

	
		waitFont.draw(
				batch,
				Language.getString("WAIT FOR NEXT HAND"),
				0,
				chatButton.nonFocusSprite.getY()
						+ (chatButton.nonFocusSprite != null ? chatButton.nonFocusSprite
								.getHeight()
								: chatButton.focusSprite != null ? chatButton.focusSprite
										.getHeight()
										: 0)
						/ 2
						+ (waitFont.getBounds(
								Language.getString("WAIT FOR THE NEXT HAND")).height / 2));
	}

	/**
	 * Places the dealer chip by its lower-left corner at the seat's dealer point; seatNo must be 0
	 * to 6.
	 */
	public final void drawDealer(Batch batch, int seatNo) {

		dealerCircle.setPosition(
                dealerPosition[seatNo].x,
                dealerPosition[seatNo].y);
		batch.draw(dealerCircle.texture, dealerCircle.getVertices(), 0, 20);
	}

	private Sprite picCircle, dealerCircle, allinCircle;
	Sprite closedCard, dealerCard;

	TextureRegion[][] cardsTextureRegion;

	PokerButton exitButton, checkButton, confirmButton, callButton,
			betButton, foldButton, raiseButton, oneForth, half,
			nextButton, prevButton, allinButton, bounce;

	private PokerButton foldPressedButton, checkPressedButton, allinPressedButton, betPressedButton;

	public PokerButton handHistory;

	private Sprite balance;
	
	Sprite raiseBar;

	private Sprite preFocus;

	private Sprite preNonFocus;

	Sprite msgBox;

	private Sprite levelBarBlack;

	private Sprite levelBarGreen;
    
    private Sprite buttonBar;

    PokerButton chatButton,chatButton1,chatButton3,chatButton4,tipButton,joinBack;

	/**
	 * Hidden when the "chat" preference is off. Seat 3 and seat 2 have their own offsets, seats 0
	 * and 1 share the "< 3" branch, seat 4 has its own, and seats 5 and 6 use the last one.
	 */
	private void drawGiftButton(Batch batch, int seatNo) {

		if(!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("chat", true)) return;

		if (seatNo == 3) {
			giftButton.setPosition(
					avtarPosition[seatNo].x - 60,
					avtarPosition[seatNo].y  + 30);
		} else if (seatNo == 2) {
			giftButton.setPosition(
					avtarPosition[seatNo].x - 60,
					avtarPosition[seatNo].y + 2.5f);
		} else if (seatNo < 3) {
			giftButton.setPosition(
					avtarPosition[seatNo].x - 50,
					avtarPosition[seatNo].y + 25);
		} else if (seatNo == 4) {
			giftButton.setPosition(
					avtarPosition[seatNo].x  + 35,
					avtarPosition[seatNo].y + 2);
		} else {
			giftButton.setPosition(
					avtarPosition[seatNo].x  + 15,
					avtarPosition[seatNo].y + 15);
		}
		batch.draw(giftButton.texture, giftButton.getVertices(), 0, 20);

	}
	
	/**
	 * A null gift draws nothing. The gift goes to the right of the avatar for seats 0 to 3 and 65
	 * units to its left for seats 4 to 6.
	 */
	private void drawGift(Batch batch, int seatNo, Sprite gifts) {

		if(gifts == null) return;
		
		if (seatNo == 3) {
			gifts.setPosition(
					avtarPosition[seatNo].x  + 60,
					avtarPosition[seatNo].y  + 15);
		} else if (seatNo < 3) {
			gifts.setPosition(
					avtarPosition[seatNo].x  + 25,
					avtarPosition[seatNo].y + 25);
		} else {
			gifts.setPosition(
					avtarPosition[seatNo].x  - 25 - 40,
					avtarPosition[seatNo].y + 25);
		}
		batch.draw(gifts.texture, gifts.getVertices(), 0, 20);
		
	}

	Stage stage;

	/**
	 * Draws the first frame_no of the six copies of one gift row, each at whatever position it
	 * already holds; frame_no above 6 would run past the row.
	 */
	public final void drawGiftsToAllAnimation(int seat, Batch batch, int frame_no) {
		for (int i = 0; i < frame_no; i++) {
			batch.draw(gifts[seat][i].texture, gifts[seat][i].getVertices(), 0, 20);
		}
	}

	/**
	 * The box is 700 wide at x 50, with its height fitted to the wrapped text plus 20. Text wraps
	 * at 650 starting 25 in from the box and 10 below its top. The cache is cleared first so only
	 * this message is drawn.
	 */
	final void drawHelpMsg(Batch batch, String msg) {

		BitmapFont.TextBounds bounds = msgFont
				.getWrappedBounds$3bab75f2$1d70b318(Language.getString(msg));
		msgBox.setBounds(50, 0, 700, bounds.height + 20);
		batch.draw(msgBox.texture, msgBox.getVertices(), 0, 20);
		msgFont.cache.clear();
		msgFont.cache.addWrappedText$8183bc2$3bd3485d(Language.getString(msg),
				75, msgBox.getY() + msgBox.getHeight() - 10, 650,
				2);
		msgFont.cache.draw(batch);

	}

	/**
	 * Case 13 puts the box at y 280 with the arrow, rotated 45 degrees, at the right edge of the
	 * given info button. Case 14 puts the box at y 100 with the arrow, rotated 180 degrees, under
	 * it at x 125. Any other value draws nothing. Rotation is reset because the arrow sprite is
	 * shared.
	 */
	public final void drawHandRankInfo(Batch batch, int hi, PokerButton hand_info) {
		String msgTxt = "";
		switch (hi) {
		case 13:
			msgTxt = "Player wins according to the hand rank of their 5 most desirable cards, you can check the hand ranking by clicking on this button.";
			BitmapFont.TextBounds bounds = msgFont
					.getWrappedBounds$3bab75f2$1d70b318(Language.getString(msgTxt));
			msgBox.setBounds(50, 280, 700, bounds.height + 20);
			msgArrow.setPosition(
					hand_info.nonFocusSprite.getX() + hand_info.nonFocusSprite.getWidth(),
					msgBox.getY() + msgBox.getHeight() - 15);
			msgArrow.setRotation(45);
			batch.draw(msgArrow.texture, msgArrow.getVertices(), 0, 20);
			batch.draw(msgBox.texture, msgBox.getVertices(), 0, 20);
			msgFont.cache.clear();
			msgFont.cache.addWrappedText$8183bc2$3bd3485d(Language.getString(msgTxt),
					75, msgBox.getY() + msgBox.getHeight() - 10, 650,
					2);
			msgFont.cache.draw(batch);
			msgArrow.setRotation(0);
			break;
		case 14:
			msgTxt = "You can also see hand ranking of your 5 best possible cards here on the hand strength meter.";
			bounds = msgFont.getWrappedBounds$3bab75f2$1d70b318(Language.getString(msgTxt));
			msgBox.setBounds(50, 100, 700, bounds.height + 20);
			msgArrow.setPosition(125,
					msgBox.getY() - msgArrow.getHeight() + 5);
			msgArrow.setRotation(180);
			batch.draw(msgArrow.texture, msgArrow.getVertices(), 0, 20);
			batch.draw(msgBox.texture, msgBox.getVertices(), 0, 20);
			msgFont.cache.clear();
			msgFont.cache.addWrappedText$8183bc2$3bd3485d(Language.getString(msgTxt),
					75, msgBox.getY() + msgBox.getHeight() - 10, 650,
					2);
			msgFont.cache.draw(batch);
			msgArrow.setRotation(0);
			break;

		}
	}

	/**
	 * Case 25 and case 26 pick one of two help texts. Any other value still draws the message box
	 * with empty text.
	 */
	public final void drawCompletionOfRiver(Batch batch, int gh) {
    String help = "";
     switch (gh) {
        case 25: {
            help = "On Completion of River round, all players show their 2 cards and The Casino Dealer checks each player's card and announces the winner.";
            break;
        }
         case 26: {
             help = "Winner is chosen according to the hand ranking system.";
         }
    }

		drawHelpMsg(batch, help);
	}

	/**
	 * Replaces each non-seat-3 avatar with "pic" + its list position rather than its seat number.
	 */
	public final void setHelpPics(Vector<Player> players) {

		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).seatNo != 3) {
				players.get(i).avtar = atlas.createSprite("pic" + i);
				players.get(i).avtar.texture.setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}
	}

	// Touch area of a button: its normal sprite, else its focus sprite.
	private static Rectangle getButtonBounds(PokerButton button) {
		return button.nonFocusSprite != null ? button.nonFocusSprite.getBoundingRectangle()
				: button.focusSprite != null ? button.focusSprite.getBoundingRectangle() : null;
	}

	/**
	 * Routes one tap, and the first match returns. Checks run in order: info, start (admin only,
	 * two or more players, game not yet initialised), hand history, bounce (jump tournament, own
	 * player folded), the chat buttons (after a winner is announced), then the turn controls.
	 * After those come the hand-strength bar, exit, join, tip, empty-seat invites and finally
	 * opponent profiles.
	 */
	public final void handleTouch(float x, float y, PlayWithFriends game) {
		if (getButtonBounds(game.infoButton).contains(x, y)) {
			game.infoButton.setClicked();
			return;
		}
		if (getButtonBounds(startButton).contains(x, y) && game.players.size() > 1
				&& game.isAdmin && !game.gameInitialized) {
			startButton.setClicked();
			return;
		}
		if (getButtonBounds(handHistory).contains(x, y)) {
			handHistory.setClicked();
			return;
		}
		if (game.tournamentType == Tournament.JUMP && game.getPlayer() != null
				&& game.getPlayer().folded) {
			if (getButtonBounds(bounce).contains(x, y)) {
				bounce.setClicked();
				return;
			}
		}
		if (game.winnerAnnounced && getButtonBounds(chatButton).contains(x, y)) {
			chatButton.setClicked();
			return;
		}
		if (game.winnerAnnounced && getButtonBounds(chatButton1).contains(x, y)) {
			chatButton1.setClicked();
			return;
		}
		if (game.winnerAnnounced && getButtonBounds(chatButton3).contains(x, y)) {
			chatButton3.setClicked();
			return;
		}
		if (game.winnerAnnounced && getButtonBounds(chatButton4).contains(x, y)) {
			chatButton4.setClicked();
			return;
		}

		if (game.players.size() > game.playerTurn && game.gameStarted) {
			if (game.players.get(game.playerTurn).seatNo == 3) {
				// On seat 3's turn, the raise slot means raise when money is owed and bet
				// otherwise. The call slot likewise means call or check.
				if (getButtonBounds(raiseButton).contains(x, y) && !raiseClicked
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					if (game.toBet > game.players.get(game.playerTurn).onBet) {
						raiseButton.setClicked();
					} else {
						betButton.setClicked();
					}
					return;
				}
				if (getButtonBounds(callButton).contains(x, y) && !raiseClicked
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					if (game.toBet > game.players.get(game.playerTurn).onBet) {
						callButton.setClicked();
					} else {
						checkButton.setClicked();
					}
					return;
				}
				if (getButtonBounds(allinButton).contains(x, y)) {
					allinButton.setClicked();
					return;
				}
				if (getButtonBounds(foldButton).contains(x, y)) {
					foldButton.setClicked();
					return;
				}
				if (getButtonBounds(half).contains(x, y) && raiseClicked
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					half.setClicked();
					return;
				}
				if (getButtonBounds(oneForth).contains(x, y) && raiseClicked
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					oneForth.setClicked();
					return;
				}
				if (getButtonBounds(confirmButton).contains(x, y) && raiseClicked
						&& game.raiseAmount > 0
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					confirmButton.setClicked();
					return;
				}
				// With the raise panel open, a tap anywhere outside the bar that hit none of the
				// buttons above closes the panel.
				if (raiseClicked && !raiseBar.getBoundingRectangle().contains(x, y)) {
					this.raiseClicked(game);
					return;
				}
			} else if (game.getPlayer() != null && !game.getPlayer().folded
					&& !game.getPlayer().allIn) {
				// pre-selection of the next move while another player is acting
				if (getButtonBounds(raiseButton).contains(x, y)
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					// While someone else acts, each tap toggles its own choice and clears the
					// other three, so at most one pre-action is active.
					callAnyClicked = !callAnyClicked;
					callClicked = false;
					allinClicked = false;
					checkOrFoldClicked = false;
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound sound = PokerSound.instance;
					if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
						sound.button.play();
					return;
				}
				if (getButtonBounds(callButton).contains(x, y)
						&& game.tournamentType != Tournament.ALLIN_SHOOTOUT) {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound sound = PokerSound.instance;
					if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
						sound.button.play();
					callClicked = !callClicked;
					// Remembers the table bet at selection time; handleEvents drops the selection
					// if the bet later rises above it.
					callClickedOn = game.toBet;
					callAnyClicked = false;
					allinClicked = false;
					checkOrFoldClicked = false;
					return;
				}
				if (getButtonBounds(allinButton).contains(x, y)) {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound sound = PokerSound.instance;
					if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
						sound.button.play();
					callAnyClicked = false;
					callClicked = false;
					checkOrFoldClicked = false;
					allinClicked = !allinClicked;
					return;
				}
				if (getButtonBounds(foldButton).contains(x, y)) {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					PokerSound sound = PokerSound.instance;
					if(PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
						sound.button.play();
					callAnyClicked = false;
					callClicked = false;
					allinClicked = false;
					checkOrFoldClicked = !checkOrFoldClicked;
					return;
				}
			}
		}

		// If neither "hsmb" nor "hsmv" is set, the meter cannot be toggled. The notification bar
		// is placed at y 480 and tweened over 0.5 seconds to 480 minus twice its height. Otherwise
		// the "hsm" preference is flipped and committed at once.
		if (strengthbarOff.getBoundingRectangle().contains(x, y)) {
			if (!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("hsmb", false)
					&& !PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("hsmv", false)) {
				// hand strength meter not unlocked: slide in the notification bar
				game.view.hsmNotiBar.setY(480);
				game.hsmNoti = true;
				Timeline timeline = Timeline.createParallel();
				Tween tween = Tween.to(game.view.hsmNotiBar, 1, 0.5f);
				tween.getTargetValues()[0] = 0;
				tween.getTargetValues()[1] = 480 - game.view.hsmNotiBar.getHeight() * 2;
				timeline.push(tween).start(game.tweenManager);
				return;
			}
			PokerNewDataStore store = PokerNewDataStore.getInstance();
			boolean hsm = !PokerNewDataStore.getInstance().preference.sharedPrefs
					.getBoolean("hsm", false);
			store.preference.putBoolean("hsm", hsm);
			Preferences preferences = store.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
			return;
		}

		// The exit is blocked while the raise panel is open, so a tap there closes nothing by
		// accident.
		if (getButtonBounds(exitButton).contains(x, y) && !raiseClicked) {
			exitButton.setClicked();
			return;
		}
		if (game.gameOver && getButtonBounds(joinBack).contains(x, y)
				&& game.players.size() > 1 && game.gameStarted) {
			joinBack.setClicked();
			return;
		}
		if (game.gameStarted && !game.gameOver && getButtonBounds(tipButton).contains(x, y)) {
			tipButton.setClicked();
			return;
		}

		// Marks seats 0 to 6 taken by a player and hit-tests the invite sprite at each empty seat.
		// The first hit opens the invite screen.
		if (!raiseClicked) {
			int arr[] = new int[7];
			if (game.players != null) {
				for (int i = 0; i < game.players.size(); i++) {
					arr[game.players.get(i).seatNo] = 1;
				}
			}
			boolean inviteTouched = false;
			for (int i = 0; i < 7; i++) {
				if (arr[i] != 1) {
					invite.setPosition(
							avtarPosition[i].x - (invite.getWidth() / 2),
							avtarPosition[i].y - (invite.getHeight() / 2));
					if (invite.getBoundingRectangle().contains(x, y)) {
						inviteTouched = true;
						break;
					}
				}
			}
			if (inviteTouched) {
				game.openInvite();
				return;
			}
		}
		if (!raiseClicked) {
			checkPlayers(game, x, y);
		}
	}

	/**
	 * Draws the invite sprite at each of the seven seats no player occupies; seat numbers outside
	 * 0 to 6 are ignored.
	 */
	public final void drawInviteFriends(Vector<Player> players, Batch batch) {
		int arr[] = new int[7];
		if (players != null) {
			for(int i=0;i<players.size();i++) {
				if(players.get(i).seatNo >=0 && players.get(i).seatNo <7)
				arr[players.get(i).seatNo] = 1;
			}
		}
		for (int i = 0; i < 7; i++) {
			if (arr[i] != 1) {
				invite.setPosition(
                        avtarPosition[i].x - (invite.getWidth() / 2),
                        avtarPosition[i].y - (invite.getHeight() / 2));
				batch.draw(invite.texture, invite.getVertices(), 0, 20);
			}
		}
	}

	/**
	 * Draws the title sprite for the tournament type; any type not listed, null included, shows
	 * the classic title.
	 */
	public final void drawTournament(Batch batch, Tournament tournament) {
    if(tournament == Tournament.ALLIN_SHOOTOUT) {
        batch.draw(allinShoot.texture, allinShoot.getVertices(), 0, 20);
        
    }
    else if(tournament == Tournament.JUMP) {
    	batch.draw(bounceTxt.texture, bounceTxt.getVertices(), 0, 20);
    }
    else if(tournament == Tournament.HOLDEM) {
        batch.draw(holdem.texture, holdem.getVertices(), 0, 20);
    }
    else if(tournament == Tournament.PLAY_WITH_FRIENDS) {
        batch.draw(private_table.texture, private_table.getVertices(), 0, 20);
    }
    else if(tournament == Tournament.SHOOTOUT) {
        batch.draw(shootout.texture, shootout.getVertices(), 0, 20);
    }
    else if(tournament == Tournament.Sit_N_GO) {
        batch.draw(sit_n_go.texture, sit_n_go.getVertices(),0, 20);
    }
    else {
        batch.draw(classic.texture, classic.getVertices(), 0, 20);
    }
}

	Skin skin;

}
