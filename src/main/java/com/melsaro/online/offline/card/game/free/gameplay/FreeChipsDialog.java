/*
 * Builds and runs the free-chips screen: a scrollable list of reward offers (invite, video and
 * several app-install offers) drawn under a header that shows the current balance. A tap on a row
 * button records that row's name and asks the platform to test connectivity. The networkListener
 * installed for the life of the dialog then runs makeAction when connected, or raises networkError
 * when disconnected. makeAction, the video callback and fbInviteListener credit chips to the
 * in-memory online balance, sent on through game.giveMoney, or to the "offline" preference, and
 * set boolean flags. render reads and clears those flags each frame, opening the matching popup
 * and switching input to the second multiplexer processor until that popup closes.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.FBInviteListener;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.NetworkInterface;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.text.DecimalFormat;

public final class FreeChipsDialog extends PokerDialogBox implements
		WatchVideoListener, VideoAndInviteInterface {
	private BitmapFont headingFont;
	private BitmapFont buttonFont;
	private BitmapFont titleFont;
	private BitmapFont detailFont;
	private PokerButton exitButton;
	private Sprite bg;
	private Sprite header;
	private Sprite chip;
	private Sprite chipImage;
	private Sprite paneBg;
	private DecimalFormat format;
	private String amountText;

	/**
	 * Flags raised by callbacks and consumed, then cleared, by render; each one leads to one
	 * popup.
	 */
	private boolean watchVideoPop;
	private boolean videoError;
	protected boolean inviteCongo;
	private boolean claimError;
	protected boolean giveReward;
	private boolean showCongo;
	boolean networkError;

	/**
	 * Popup instances, where non-null means shown; render draws them and each popup's close
	 * callback sets its field back to null.
	 */
	ClaimErrorPop claimErrorPop;
	CongratsDialog congrat;
	InviteRewardPop inviteRewardPop;
	NetworkError networkErrorPop;
	VideoError videoErrorPop;
	WatchVideoCongo watchVideo;

	Poker game;
	/**
	 * Listener that was active before this dialog opened; cancel, onBackPress and the
	 * balance-badge path restore it so this dialog's listener stops receiving connectivity
	 * results.
	 */
	private NetworkInterface previousNetworkListener;
	boolean online;
	private PokerOfflineOnlineCommon screen;
	/**
	 * Button of the last tapped row; giveMoney success callbacks remove it from the pane, and
	 * makeAction swaps its style in place.
	 */
	protected Actor buttonClicked;
	/**
	 * Text and amount for the congratulations popups, set by makeAction or fbInviteListener before
	 * render reads showCongo or inviteCongo.
	 */
	String reason;
	int reward;
	/**
	 * Pending online invite reward, passed to giveMoney by render and then reset to zero.
	 */
	protected int rewardAmount;

	public FreeChipsDialog(Stage stage, Skin skin,
			DialogCloseInterface cancelInterface, final Poker game,
			boolean online, PokerOfflineOnlineCommon screen) {
		super(stage, skin, cancelInterface);
		this.game = game;
		this.online = online;
		this.screen = screen;
		// setSprite must run first because setPane reads titleFont, detailFont and paneBg, which
		// setSprite creates.
		setSprite();
		setPane();
		this.game.game.setVideoCallbackListener(this);
		// networkListener is already non-null here: field initializers run after super returns and
		// before the rest of the constructor body.
		previousNetworkListener = game.game.getCurrentNetworkListener();
		game.game.setNetworkListener(networkListener);
	}

	private void setPane() {
		Table table = new Table();
		pane = new ScrollPane(table);
		Label.LabelStyle style = new Label.LabelStyle(titleFont, Color.YELLOW);
		Label.LabelStyle style2 = new Label.LabelStyle(detailFont, Color.WHITE);
		// Indexes 1 to 16 are tried, but getText names only 1 to 9, and an app offer only while it
		// is not both installed and claimed; unnamed rows are skipped.
		for (int i = 1; i <= 16; i++) {
			String name = getText(i);
			if (name == null)
				continue;
			Image img = new Image(getIcon(i));
			Label label = new Label(name, style);
			label.setAlignment();
			Label label2 = new Label(getDetails(i), style2);
			label2.setAlignment();
			Button button = new Button(getButton(i));
			// The raw row title becomes the button name, which makeAction later matches by
			// substring.
			button.name = name;
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					handleEvent(event);
				}
			});
			// Each row is icon, title, detail and button; the negative paddings pull the text
			// cells back toward the icon, and padTop/padBottom stack the title above the detail.
			table.add(img).padLeft(-575);
			// 8 = left alignment
			table.add(label).align(8).padTop(-30).padLeft(-550);
			table.add(label2).padBottom(-40).padLeft(-550).align(8);
			table.add(button).padLeft(-100);
			// A separator row follows each row except index 16; since 16 never gets a name, the
			// last visible row is also followed by a separator.
			if (i != 16) {
				table.row();
				table.add(new Image(skin.getDrawable("LINE"))).padTop(5)
						.padBottom(5);
				table.row();
			}
		}
		// The pane fits inside paneBg, inset 5 units from its bottom and 5 from its top (height
		// minus 10).
		pane.setBounds(paneBg.getX(), paneBg.getY() + 5, paneBg.getWidth(),
				paneBg.getHeight() - 10);
		stage.root.addActor(pane);
	}

	// an app offer is hidden once the app is installed and its reward claimed
	private String getText(int i) {
		String name = "";
		switch (i) {
		case 1:
			name = "INVITE FRIENDS";
			break;
		case 2:
			name = "WATCH VIDEO";
			break;
		case 3:
			// The row stays visible while the app is missing or its key + "claimed" flag is false;
			// installed but unclaimed still shows it so the reward can be collected.
			if (!game.game.containsApp("com.pelrezo.poker")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("poker" + "claimed",
							false))
				name = "POKER";
			else
				name = null;
			break;
		case 4:
			if (!game.containsApp("com.pelrezo.knocklockapps")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean(
							"knocklock" + "claimed", false))
				name = "KNOCK LOCK";
			else
				name = null;
			break;
		case 5:
			if (!game.containsApp("com.futureprints.smiley")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("smiley" + "claimed",
							false))
				name = "ANIMATED SMILEY";
			else
				name = null;
			break;
		case 6:
			if (!game.containsApp("com.hearts.card.game.free")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("hearts" + "claimed",
							false))
				name = "HEARTS";
			else
				name = null;

			break;
		case 7:
			if (!game.containsApp("com.pelrezo.card.callbreak.game.free")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("callbreak" + "claimed",
							false))
				name = "CALL BREAK";
			else
				name = null;
			break;
		case 8:
			if (!game.containsApp("com.twentynine.cardgame29.free")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("29" + "claimed", false))
				name = "29 CARDS GAME";
			else
				name = null;
			break;
		case 9:
			if (!game.containsApp("com.pelrezo.teenpatti")
					|| !PokerNewDataStore.getInstance().preference
							.sharedPrefs.getBoolean("teenpatti" + "claimed",
							false))
				name = "TEEN PAATI GOLD";
			else
				name = null;
			break;

		default:
			name = null;
			break;
		}

		return name;
	}

	/**
	 * Detail text depends only on the index; non-null strings go through Language.getString, and
	 * indexes outside 1 to 9 give null.
	 */
	private static String getDetails(int i) {
		String name = "";
		switch (i) {
		case 1:
			name = "Invite friends and get chips.";
			break;
		case 2:
			name = "Watch video and get chips.";
			break;
		case 3:
			name = "Download Poker and get chips.";
			break;
		case 4:
			name = "Download Knocklock and get chips.";
			break;
		case 5:
			name = "Download Animated Smileys for Whats APP.";
			break;
		case 6:
			name = "Download Hearts and get chips.";
			break;
		case 7:
			name = "Download Callbreak and get chips.";
			break;
		case 8:
			name = "Download 29 Card Game and get chips.";
			break;
		case 9:
			name = "Download Teen Patti Gold and get chips.";
			break;

		default:
			name = null;
			break;
		}
		if (name != null)
			name = Language.getString(name);
		return name;
	}

	/**
	 * Returns null outside 1 to 9; setPane only asks for rows getText named, which fall in that
	 * range.
	 */
	private Drawable getIcon(int i) {
		Drawable drawable = null;

		switch (i) {
		case 1:
			drawable = skin.getDrawable("INVITE FRIENDS");
			break;
		case 2:
			drawable = skin.getDrawable("WATCH VIDEO");
			break;
		case 3:
			drawable = skin.getDrawable("poker");
			break;
		case 4:
			drawable = skin.getDrawable("knock lock");
			break;
		case 5:
			drawable = skin.getDrawable("smiley");
			break;
		case 6:
			drawable = skin.getDrawable("h");
			break;
		case 7:
			drawable = skin.getDrawable("cb");
			break;
		case 8:
			drawable = skin.getDrawable("29");
			break;
		case 9:
			drawable = skin.getDrawable("3 patti");
			break;

		default:
			break;
		}
		return drawable;
	}

	/**
	 * App rows show the reward image until their bare preference key (such as "poker") is true,
	 * then the claim image; makeAction flips that key and swaps the style without a rebuild.
	 */
	private Drawable getButton(int i) {
		Drawable drawable = null;
		switch (i) {
		case 1:
			drawable = skin.getDrawable("INVITE_BUTTON");
			break;
		case 2:
			drawable = skin.getDrawable("1500_BUTTON");
			break;
		case 3:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("poker", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");

			break;
		case 4:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("knocklock", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;
		case 5:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("smiley", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;
		case 6:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("hearts", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;
		case 7:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("callbreak", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;
		case 8:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("29", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;
		case 9:
			if (!PokerNewDataStore.getInstance().preference
					.sharedPrefs.getBoolean("teenpatti", false))
				drawable = skin.getDrawable("2500_BUTTON");
			else
				drawable = skin.getDrawable("CLAIM_BUTTON");
			break;

		default:
			break;
		}
		return drawable;
	}

	@Override
	public void setSprite() {
		// Every sprite comes from one atlas already loaded through PokerAssetManager; positions
		// assume an 800x480 space, so the balance badge is right-aligned at x = 800 - width.
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance()
				.assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("POKER BG");
		exitButton = new PokerButton(atlas.createSprite("exit"), null, "back",
				true, false);
		exitButton.setPosition(20, 480 - exitButton.getHeight());
		chipImage = atlas.createSprite("lobby_btn");
		// The filter is set on the shared Texture, so every sprite on that atlas page is filtered
		// the same way.
		chipImage.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		chipImage.setPosition(800 - chipImage.getWidth(),
				480 - chipImage.getHeight());
		header = atlas.createSprite("multi table header");
		header.setY(480 - header.getHeight());
		chip = atlas.createSprite("balancechip");
		chip.setPosition(chipImage.getX() + 5, chipImage.getY() + 3);
		paneBg = atlas.createSprite("DABBA");
		// Centred horizontally on x = 400, with its bottom at 32.5.
		paneBg.setPosition(400 - paneBg.getWidth() / 2, 32.5f);
		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);
		titleFont = setFont(28, Color.YELLOW, Font.BEBAS);
		detailFont = setFont(21, Color.WHITE, Font.KING);
	}

	/**
	 * Per frame: draws the static layer, then the stage holding the pane, then open popups on top,
	 * then handles exit and the pending flags in a fixed order.
	 */
	public void render(float delta, Batch batch) {
		batch.begin();
		// Twenty floats are one sprite quad (four vertices of five floats), so each call draws
		// exactly one sprite.
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		batch.draw(header.getTexture(), header.getVertices(), 0, 20);
		batch.draw(chipImage.getTexture(), chipImage.getVertices(), 0, 20);
		batch.draw(chip.getTexture(), chip.getVertices(), 0, 20);
		// The balance is centred at 65% of the badge width: x = badgeX + 0.65 * badgeWidth -
		// textWidth / 2. Offline reads the "offline" preference with a default of 50000, shown as
		// "50K".
		if (online)
			buttonFont.draw(
					batch,
					""
							+ getInKorMorB(PokerNewDataStore.getInstance().onlineBalance),
					chipImage.getX()
							+ chipImage.getWidth()
							* 0.65f
							- buttonFont
									.getBounds(
											""
													+ getInKorMorB(PokerNewDataStore
															.getInstance().onlineBalance)).width / 2, 470);
		else
			buttonFont.draw(
					batch,
					""
							+ getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
									"offline", 50000)),
					chipImage.getX()
							+ chipImage.getWidth()
							* 0.65f
							- buttonFont
									.getBounds(
											""
													+ getInKorMorB(PokerNewDataStore
															.getInstance().preference.sharedPrefs.getLong(
																	"offline",
																	50000)))
									.width / 2, 470);
		BitmapFont.TextBounds bounds = headingFont.getBounds("FREE CHIPS");
		headingFont
				.draw(batch, "FREE CHIPS", 400 - bounds.width / 2,
						475);
		batch.draw(paneBg.getTexture(), paneBg.getVertices(), 0, 20);
		Sprite sprite = exitButton.getSprite();
		batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		batch.end();
		stage.act(delta);
		stage.draw();
		if (networkErrorPop != null)
			networkErrorPop.render(batch);
		if (congrat != null)
			congrat.render(batch);
		if (watchVideo != null)
			watchVideo.render(batch);
		if (videoErrorPop != null)
			videoErrorPop.render(batch);
		if (inviteRewardPop != null)
			inviteRewardPop.render(batch);
		if (claimErrorPop != null)
			claimErrorPop.render(batch);

		// Closes the dialog once the exit button has an action, which follows the setClicked call
		// in handleTouch.
		if (exitButton.getAction() != null) {
			cancel();
		}
		// Online invite rewards are paid here rather than in fbInviteListener; the flag and amount
		// are cleared first, so one raised flag sends the reward once.
		if (giveReward) {
			giveReward = false;
			game.giveMoney(rewardAmount, new SuccessListener() {
				@Override
				public void success() {
					pane.removeActor(buttonClicked);
				}
			}, 3);
			rewardAmount = 0;
		}
		
		// Popups below, except the congratulations one, are created only when not already open.
		// While one is open, input goes to multiplexer.processors.get(1), and its close callback
		// restores the full multiplexer.
		if (networkError) {
			networkError = false;
			if (networkErrorPop == null) {
				networkErrorPop = new NetworkError(null, null, new DialogCloseInterface() {
					@Override
					public void makeItNull() {
						networkErrorPop = null;
						Gdx.input.setInputProcessor(multiplexer);
					}
				}, null, false, false,game);
				Gdx.input.setInputProcessor(multiplexer.processors.get(1));
			}
		}
		
		
		
		// This popup leaves the input processor as it is, and closing it calls clear() on the
		// clicked button instead of removing it.
		if (showCongo) {
			showCongo = false;
			congrat = new CongratsDialog(new DialogCloseInterface() {
				@Override
				public void makeItNull() {
					buttonClicked.clear();
					congrat = null;
				}
			}, "You get " + reward + " chips for " + reason);
		}
		if (watchVideoPop) {
			watchVideoPop = false;
			if (watchVideo == null) {
				watchVideo = new WatchVideoCongo(
						new DialogCloseInterface() {
							@Override
							public void makeItNull() {
								pane.removeActor(buttonClicked);
								watchVideo = null;
								Gdx.input.setInputProcessor(multiplexer);
							}
						}, game, this, 1500);
			}
			Gdx.input.setInputProcessor(multiplexer.processors.get(1));

		}
		if (videoError) {
			videoError = false;
			if (videoErrorPop == null) {
				videoErrorPop = new VideoError(new DialogCloseInterface() {
					@Override
					public void makeItNull() {
						videoErrorPop = null;
						Gdx.input.setInputProcessor(multiplexer);
					}
				},game);
			}
			Gdx.input.setInputProcessor(multiplexer.processors.get(1));

		}
		if (inviteCongo) {
			inviteCongo = false;
			if (inviteRewardPop == null) {
				inviteRewardPop = new InviteRewardPop(null, null,
						new DialogCloseInterface() {
							@Override
							public void makeItNull() {
								pane.removeActor(buttonClicked);
								inviteRewardPop = null;
								Gdx.input.setInputProcessor(multiplexer);
							}
						}, this, reward / 1000, null);
			}
			Gdx.input.setInputProcessor(multiplexer.processors.get(1));
		}
		if (claimError) {
			claimError = false;
			if(claimErrorPop == null){
				claimErrorPop = new ClaimErrorPop(new DialogCloseInterface() {
					@Override
					public void makeItNull() {
						claimErrorPop = null;
						Gdx.input.setInputProcessor(multiplexer);
					}
				});
			}
			Gdx.input.setInputProcessor(multiplexer.processors.get(1));
		}
	}

	/**
	 * Abbreviates a chip count with at most one decimal: 1500 gives "1.5K", 52500 gives "52.5K",
	 * 2000000 gives "2M", 999 gives "999". The formatter is created on first use and reused.
	 */
	private String getInKorMorB(long bet) {
		amountText = "";
		if (format == null)
			format = new DecimalFormat("#.#");
		if (bet >= 1000000000000L) {
			amountText = format.format((float) bet / 1E12f) + "T";
		} else if (bet >= 1000000000) {
			amountText = format.format((float) bet / 1E09f) + "B";
		} else if (bet >= 1000000) {
			amountText = format.format((float) bet / 1E06f) + "M";
		} else if (bet >= 1000) {
			amountText = format.format((float) bet / 1000f) + "K";
		} else {
			amountText = String.valueOf(bet);
		}
		return amountText;
	}

	/**
	 * Touches go to the first open popup in this order and stop there, and an open video-error
	 * popup swallows them. Otherwise the exit button is marked clicked, or a tap on the balance
	 * badge opens buy-chips and closes this dialog after restoring the network listener.
	 */
	public void handleTouch(float x, float y) {
		System.out.println("FreeChipsDialog.handleTouch()");
		if (networkErrorPop != null) {
			networkErrorPop.handleTouch(x, y);
			return;
		}
		if (inviteRewardPop != null) {
			inviteRewardPop.handleTouch(x, y);
			return;
		}
		if (watchVideo != null) {
			watchVideo.handleTouch(x, y);
			return;
		}
		if (videoErrorPop != null) {
			return;
		}
		if (exitButton.contains(x, y)) {
			exitButton.setClicked();
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
		} else if (chipImage.getBoundingRectangle().contains(x, y)) {
			screen.drawBuyChips();
			game.game.setNetworkListener(previousNetworkListener);
			super.cancel();
		}
	}

	/**
	 * Only records the tapped row and starts a connectivity test; the action runs later from
	 * networkListener.connected, so actionName must be set before testConnectivity.
	 */
	private void handleEvent(InputEvent event) {
		String name = ((Actor) event.listenerActor).name;
		buttonClicked = event.listenerActor;
		System.out.println("FreeChipsDialog.handleEvent()");
		actionName = name;
		game.game.testConnectivity(null);
	}

	/**
	 * Same exit as cancel: restores the previous network listener before closing.
	 */
	public void onBackPress() {
		if (PokerSound.instance == null) {
			PokerSound.instance = new PokerSound();
		}
		game.game.setNetworkListener(previousNetworkListener);
		super.cancel();
	}

	/**
	 * Disposes the four fonts built in setSprite; they cannot be drawn with afterwards.
	 */
	@Override
	public void disposeFonts() {
		headingFont.dispose();
		buttonFont.dispose();
		titleFont.dispose();
		detailFont.dispose();
	}

	/**
	 * connected runs the pending action and then clears actionName, so a later result with no new
	 * tap finds an empty name that matches no branch in makeAction.
	 */
	private NetworkInterface networkListener = new NetworkInterface() {

		@Override
		public void disconnected() {
			networkError = true;
		}

		@Override
		public void connected() {
			makeAction(actionName);
			actionName = "";
		}
	};
	String actionName = "";

	/**
	 * Dispatches on a substring of the row name, and the first matching check wins; each current
	 * row title reaches its own branch. App offers take two steps: the first tap opens the store
	 * page and sets the bare key true. The next tap credits 2500 if the app is installed, or else
	 * resets the key, restores the reward image and raises claimError.
	 */
	private void makeAction(String str) {
		System.out.println("FreeChipsDialog.makeAction()" + actionName);

		if (str.contains("INVITE")) {// invite
			game.game.invite(fbInviteListener, false);
			return;
		}

		if (str.contains("VIDEO")) {
			// This local shadows the popup field of the same name.
			boolean watchVideo = false;

			if (game.game.canShowAds()) {
				// start a new quota period once the previous one has run out
				if (Timer.getCurrentTime() - PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
						"video timer", 0) > Timer.HALF_HOUR << 4) {
					PokerNewDataStore.getInstance()
							.putLong("video timer", Timer.getCurrentTime());
					PokerNewDataStore.getInstance().putInteger("video count",
							0);
				}
				// at most 8 videos per period
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getInt(
						"video count", 0) < 8)
					watchVideo = true;
			}
			// The count rises when the ad is requested, not when it finishes, so an aborted video
			// still uses one of the eight. At a count of 8 within the period, a tap raises
			// videoError.
			if (watchVideo) {
				game.game.playAd();
				PokerNewDataStore.getInstance().putInteger(
						"video count",
						PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("video count", 0) + 1);
			} else {
				videoError = true;
			}
			return;
		}
		if (str.contains("TEEN")) {// teen
			// Installed: mark claimed, queue the congratulations popup, credit 2500 and rebuild
			// the pane so getText hides the row. Offline example: the default 50000 becomes 52500.
			if (game.containsApp("com.pelrezo.teenpatti")) {
				// claim
				PokerNewDataStore.getInstance().setClaimed("teenpatti");
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Teen Patti Gold";
				if (online) {
					// Online credit raises the local balance at once and also sends it through
					// giveMoney, whose success callback removes the tapped button.
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				resetPane();
			} else {
				// A true key means the store page was already opened but the app is still missing,
				// so the offer goes back to its first step and the claim error shows.
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"teenpatti", false)) {
					PokerNewDataStore.getInstance().putBoolean("teenpatti",
							false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;
				}else{
					// First tap: open the store page, remember that in the key, and switch this
					// button to the claim image in place.
					game.game
					.openLink("https://play.google.com/store/apps/details?id=com.pelrezo.teenpatti");
					PokerNewDataStore.getInstance().putBoolean("teenpatti",
							true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		// Same two-step flow keyed by "poker", marked claimed before crediting.
		if (str.contains("POKER")) {// poker
			if (game.containsApp("com.pelrezo.poker")) {
				// claim
				PokerNewDataStore.getInstance().setClaimed("poker");
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Poker";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"poker", false)) {
					PokerNewDataStore.getInstance().putBoolean("poker", false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;

				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.pelrezo.poker");
					PokerNewDataStore.getInstance().putBoolean("poker", true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");

				}
			}
			return;
		}
		// Same flow keyed by "knocklock", but the claimed mark is set after crediting rather than
		// before.
		if (str.contains("KNOCK")) {// knock lock
			if (game.containsApp("com.pelrezo.knocklockapps")) {
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Knocklock";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				PokerNewDataStore.getInstance().setClaimed("knocklock");
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"knocklock", false)) {
					PokerNewDataStore.getInstance().putBoolean("knocklock",
							false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;

				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.pelrezo.knocklockapps");
					PokerNewDataStore.getInstance().putBoolean("knocklock",
							true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		// Same flow keyed by "smiley", marked claimed before crediting.
		if (str.contains("SMILEY")) {// smiley
			if (game.containsApp("com.futureprints.smiley")) {
				// claim
				PokerNewDataStore.getInstance().setClaimed("smiley");
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Animated Smiley";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"smiley", false)) {
					PokerNewDataStore.getInstance().putBoolean("smiley", false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;
				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.futureprints.smiley");
					PokerNewDataStore.getInstance().putBoolean("smiley", true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		// Same flow keyed by "hearts", marked claimed before crediting.
		if (str.contains("HEARTS")) {// hearts
			if (game.containsApp("com.hearts.card.game.free")) {
				// claim
				PokerNewDataStore.getInstance().setClaimed("hearts");
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Hearts";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"hearts", false)) {
					PokerNewDataStore.getInstance().putBoolean("hearts", false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;

				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.hearts.card.game.free");
					PokerNewDataStore.getInstance().putBoolean("hearts", true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		// Same flow keyed by "callbreak", matched on the full two-word title.
		if (str.contains("CALL BREAK")) {// call break
			if (game.containsApp("com.pelrezo.card.callbreak.game.free")) {
				// claim
				PokerNewDataStore.getInstance().setClaimed("callbreak");
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading Callbreak";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"callbreak", false)) {
					PokerNewDataStore.getInstance().putBoolean("callbreak",
							false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;

				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.pelrezo.card.callbreak.game.free");
					PokerNewDataStore.getInstance().putBoolean("callbreak",
							true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		// Checked last; same flow keyed by "29", with the claimed mark set after crediting.
		if (str.contains("29")) {// 29
			if (game.containsApp("com.twentynine.cardgame29.free")) {
				// congo
				showCongo = true;
				reward = 2500;
				reason = "downloading 29 Card Game";
				if (online) {
					PokerNewDataStore.getInstance().onlineBalance += 2500;
					game.giveMoney(2500, new SuccessListener() {
						@Override
						public void success() {
							pane.removeActor(buttonClicked);
						}
					}, 3);
				} else {
					long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
							"offline", 50000);
					balance += 2500;
					PokerNewDataStore.getInstance().putLong(
							"offline", balance);
				}
				// claim
				PokerNewDataStore.getInstance().setClaimed("29");
				resetPane();
			} else {
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean(
						"29", false)) {
					PokerNewDataStore.getInstance().putBoolean("29", false);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("2500_BUTTON");
					claimError = true;

				} else {
					game.game
							.openLink("https://play.google.com/store/apps/details?id=com.twentynine.cardgame29.free");
					PokerNewDataStore.getInstance().putBoolean("29", true);
					((Button) buttonClicked).getStyle().up = skin
							.getDrawable("CLAIM_BUTTON");
				}
			}
			return;
		}
		
	}
	/**
	 * Removes the old pane and builds a fresh one, because getText and getButton read the
	 * preferences only when rows are built; a claim needs this to hide its row.
	 */
	private void resetPane() {
		pane.clearChildren();
		pane.clearActions();
		pane.clearListeners();
		pane.remove();
		setPane();
	}

	@Override
	public void onVideoCompleted(boolean aborted) {
		System.out.println("FreeChipsDialog.onVideoCompleted()"+aborted);
		if (!aborted) {
			watchVideoPop = true;
			if (online) {
				PokerNewDataStore.getInstance().onlineBalance += 1500;
				game.giveMoney(1500, new SuccessListener() {
					@Override
					public void success() {
						pane.removeActor(buttonClicked);
					}
				}, 3);
			} else {
				long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
						"offline", 50000);
				balance += 1500;
				PokerNewDataStore.getInstance().putLong(
						"offline", balance);
			}
		}
	}

	/**
	 * Empty body: nothing happens when a video starts.
	 */
	@Override
	public void onVideoStarted() {

	}

	/**
	 * Pays 1000 chips per invitation sent: 3 invites give 3000 and the plural text, while 1 or 0
	 * use the singular text. Online payment is left to render through giveReward and rewardAmount;
	 * offline adds straight to the "offline" preference.
	 */
	private FBInviteListener fbInviteListener = new FBInviteListener() {
		@Override
		public void numOfInvitationSent(int number) {
			game.game.logEvent("Invited " + number + " People");
			inviteCongo = true;
			reward = number * 1000;
			if (number > 1) {
				reason = Language.getString("Inviting your ") + number
						+ Language.getString(" friends");
			} else {
				reason = Language.getString("Inviting your ") + number
						+ Language.getString(" friend");
			}
			if (online) {
				PokerNewDataStore.getInstance().onlineBalance += number * 1000;
				giveReward = true;
				rewardAmount = number * 1000;
			} else {
				long balance = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong(
						"offline", 50000);
				balance += number * 1000;
				PokerNewDataStore.getInstance().putLong(
						"offline", balance);
			}

		}
	};

	/**
	 * Empty body: this dialog opens no table.
	 */
	@Override
	public void openAppropriateTable() {

	}

	@Override
	public void prepareToInvite() {
		System.out.println("FreeChipsDialog.handleEvent()");
		actionName = "INVITE";
		game.game.testConnectivity(null);
	}

	@Override
	public void prepareToWatch() {
		System.out.println("FreeChipsDialog.handleEvent()");
		actionName = "VIDEO";
		game.game.testConnectivity(null);
	}

	@Override
	public void cancel() {
		game.game
				.setNetworkListener(previousNetworkListener);
		super.cancel();
	}
	
	/**
	 * Empty bodies from here to the end: these interface callbacks have no effect on this dialog.
	 */
	@Override
	public void showNoEnoughChips() {

	}

	@Override
	public void startGame() {

	}
	@Override
	public void startBillionairClub() {
		
	}

	@Override
	public void returnMoney() {

	}

	@Override
	public void startBillionairClubSecondRound() {
		
	}

	@Override
	public void startBillionairClubThirdRound() {
		
	}

	@Override
	public void startVIP() {
		
	}

	@Override
	public void startAllInShoot() {
		
	}

	@Override
	public void startShootOut(long bootAmount) {
		
	}

	@Override
	public void startShootOutSecondRound(long bootAmount) {
		
	}

	@Override
	public void exitShootoutGame() {
		
	}

	@Override
	public void startAnotherShootout(long bootAmount) {
		
	}
}
