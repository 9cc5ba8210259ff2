/*
 * Builds and draws a welcome-back popup with a background, a greeting, the player's picture in a
 * frame on a strip (itself a button) with name and level, the account balance beside a chip, and
 * two buttons. setSprite loads every sprite and font from the shared atlas. The constructor runs
 * it once the online flag is known. render draws everything each frame, swaps in the store's
 * profile image when one appears, and then calls handleClicks, which closes the popup on the first
 * button action it finds. The online flag picks whether name, points, balance and avatar come from
 * online or offline data.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class WelcomePop extends PokerDialogBox {

	Sprite bg;
	PokerButton play, spinNWin, strip;   
	private Sprite fbImage, picFrame;
	private BitmapFont bigFont, smallFont;
	private Sprite welcomeBackTxt, chip;

	/**
	 * Receives the bonus and profile requests made from the buttons.
	 */
	private NewMainScreen game;
	private boolean online;
	/**
	 * Overwritten by every inComas call.
	 */
	private String balanceStr;
	/**
	 * online must be stored before setSprite runs, because the avatar choice in setSprite reads
	 * it.
	 */
	public WelcomePop(Stage stage, Skin skin, DialogCloseInterface cancelInterface,
			NewMainScreen mainGameScreen, boolean online) {
		super(stage, skin, cancelInterface);
		game = mainGameScreen;
		this.online = online;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");

		bg = atlas.createSprite("new popup");
		// Centres the background on point (400, 240); the same centring pattern (x minus half the
		// width) places most sprites below.
		bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);
		// Sprite.scale adds to the current scale, so the background is drawn at 1.2 times its
		// size.
		bg.scale(0.2f);

		play = new PokerButton(atlas.createSprite("bounce play"), null,
				"play", true, false);
		play.setPosition(400 - play.nonFocusSprite.getWidth() / 2, 50);
		play.setTextFont(Language.getString("Lets Play"), setFont(25,
				Color.valueOf("5d1313"), Font.BEBAS));

		// Only the font is set here; render places this button each frame at x 525, level with
		// play.
		spinNWin = new PokerButton(atlas.createSprite("bounce play"), null,
				"play", true, false);
		spinNWin.setTextFont(
				Language.getString("Spin & Win"),
				setFont(25, Color.valueOf("5d1313"), Font.BEBAS));

		strip = new PokerButton(atlas.createSprite("welcome strip"), null, "",
				true, false);
		// Centres the strip on x 400 and vertically on y 270, using whichever of its two sprites
		// is present for the height.
		strip.setPosition(
				400 - strip.nonFocusSprite.getWidth() / 2,
				270
						- (strip.nonFocusSprite != null ? strip.nonFocusSprite
								.getHeight()
								: (strip.focusSprite != null ? strip.focusSprite
										.getHeight() : 0)) / 2);

		picFrame = atlas.createSprite("profile pic frame");
		// Centres the frame on x 325 and on the strip's vertical middle, so the picture sits on
		// the strip's left.
		picFrame.setPosition(325 - picFrame.getWidth() / 2, strip.nonFocusSprite.getY() + (strip.nonFocusSprite != null ? strip.nonFocusSprite
				.getHeight() : (strip.focusSprite != null ? strip.focusSprite
				.getHeight() : 0)) / 2
				- picFrame.getHeight() / 2);

		if (online) {
			// A zero "profile setting" means use the store's profile image. If that image is not
			// loaded yet, fbImage stays null and render adopts it later.
			if (PokerNewDataStore.getInstance().preference.sharedPrefs.getInt(
					"profile setting", 0) == 0) {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				if (CasinoStore.storeInstance.fbImage != null) {
					if (CasinoStore.storeInstance == null)
						CasinoStore.storeInstance = new CasinoStore();
					fbImage = CasinoStore.storeInstance.fbImage;
					fbImage.setBounds(picFrame.getX(), picFrame.getY(),
							picFrame.getWidth(), picFrame.getHeight());

				}
			} else {

				// The atlas region name is the set prefix plus the selected index, for example set
				// 2 with index 3 gives "girl3".
				fbImage = atlas.createSprite(getAvatarSetName(PokerNewDataStore
						.getInstance().getAvatarSetNo(true))
						+ PokerNewDataStore.getInstance()
								.getSelectedAvatarIndex(true));

				fbImage.setBounds(picFrame.getX(), picFrame.getY(),
						picFrame.getWidth(), picFrame.getHeight());
			}
		} else {
			// offline avatars
			fbImage = atlas.createSprite(getAvatarSetName(PokerNewDataStore
					.getInstance().getAvatarSetNo(online))
					+ PokerNewDataStore.getInstance().getSelectedAvatarIndex(
							online));
			// createSprite returns null for an unknown region name, including the "null…" names
			// produced when the set number is outside 1 to 12.
			if (fbImage == null)
				fbImage = atlas.createSprite("boy4");
			// Linear filtering smooths the avatar when setBounds stretches it to the frame's size.
			fbImage.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			fbImage.setBounds(picFrame.getX(), picFrame.getY(),
					picFrame.getWidth(), picFrame.getHeight());
		}

		welcomeBackTxt = atlas.createSprite("welcome back");
		welcomeBackTxt.setPosition(
				400 - welcomeBackTxt.getWidth() / 2,
				350 - welcomeBackTxt.getHeight() / 2);

		bigFont = setFont(45, Color.WHITE, Font.BEBAS);
		smallFont = setFont(30, Color.WHITE, Font.BEBAS);
		// Only created here; render positions it each frame next to the balance text.
		chip = atlas.createSprite("welcome chip");
	}

	/**
	 * Maps set numbers 1 to 12 to avatar name prefixes; any other number gives null.
	 */
	private static String getAvatarSetName(int avatarSetNo) {
		String avatartext = null;
		switch (avatarSetNo) {
		case 1:
			avatartext = "boy";
			break;
		case 2:
			avatartext = "girl";
			break;
		case 3:
			avatartext = "bunny";
			break;
		case 4:
			avatartext = "cartoon";
			break;
		case 5:
			avatartext = "clown";
			break;
		case 6:
			avatartext = "cowboy";
			break;
		case 7:
			avatartext = "ghost";
			break;
		case 8:
			avatartext = "god";
			break;
		case 9:
			avatartext = "manga";
			break;
		case 10:
			avatartext = "pirate";
			break;
		case 11:
			avatartext = "old";
			break;
		case 12:
			avatartext = "vampire";
			break;
		default:
			break;
		}
		return avatartext;
	}

	/**
	 * Zero-based level, recomputed every frame from the current points.
	 */
	private int level;

	// each level needs 1.5 times the points of the previous one, capped at 130
	private static int getLevel(double userPoint) {
		// Example: 25 points. The threshold goes 10, 15, 22.5, 33.75; the first threshold above 25
		// is reached at i = 4, so the method returns 3, and render shows "Level 4".
		double levelPoints = 10;
		for (int i = 1; i <= 130; i++) {
			if (levelPoints > userPoint) {
				return i - 1;
			} else {
				levelPoints = levelPoints * 1.5d;
			}
		}
		return 130;
	}

	public void render(Batch spriteBatch) {
		spriteBatch.begin();
		// 20 floats are one quad (4 vertices of 5 floats), which is exactly one sprite's vertex
		// array.
		spriteBatch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		spriteBatch.draw(welcomeBackTxt.getTexture(),
				welcomeBackTxt.getVertices(), 0, 20);
		// play stays at y 50 from setSprite and is moved left so the two buttons sit at x 275 and
		// 525.
		play.setX(275 - play.nonFocusSprite.getWidth() / 2);
		play.draw(spriteBatch);
		spinNWin.setPosition(525 - spinNWin.nonFocusSprite.getWidth() / 2, play
				.nonFocusSprite.getY());
		spinNWin.draw(spriteBatch);
		Sprite sprite = strip.getSprite();
		spriteBatch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);

		// When no picture exists yet, the store's image is adopted once it appears, but it is
		// first drawn on the next frame.
		if (fbImage == null) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			if (CasinoStore.storeInstance.fbImage != null) {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				fbImage = CasinoStore.storeInstance.fbImage;
				fbImage.setBounds(picFrame.getX(), picFrame.getY(),
						picFrame.getWidth(), picFrame.getHeight());

			}
		} else {
			// Any store image that differs from the current one replaces it, including an atlas
			// avatar chosen in setSprite.
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			if (CasinoStore.storeInstance.fbImage != null) {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				if (!CasinoStore.storeInstance.fbImage.equals(fbImage)) {
					if (CasinoStore.storeInstance == null)
						CasinoStore.storeInstance = new CasinoStore();
					fbImage = CasinoStore.storeInstance.fbImage;
					fbImage.setBounds(picFrame.getX(), picFrame.getY(),
							picFrame.getWidth(), picFrame.getHeight());

				}
			}
			spriteBatch.draw(fbImage.getTexture(), fbImage.getVertices(), 0, 20);
		}

		spriteBatch.draw(picFrame.getTexture(), picFrame.getVertices(), 0, 20);
		level = getLevel(PokerNewDataStore.getInstance().getPoints(online));
		// Both texts start at x 400, right of the frame: the name one text height above the
		// strip's middle, the level 5 units below it.
		bigFont.draw(spriteBatch, "" + PokerNewDataStore.getInstance().getName(online), 400,
				strip.nonFocusSprite.getY()
						+ (strip.nonFocusSprite != null ? strip.nonFocusSprite
								.getHeight()
								: (strip.focusSprite != null ? strip.focusSprite
										.getHeight() : 0)) / 2
						+ bigFont.getBounds("" + PokerNewDataStore.getInstance().getName(online)).height);

		smallFont.draw(spriteBatch, Language.getString("Level ") + (level + 1),
				400,
				strip.nonFocusSprite.getY()
						+ (strip.nonFocusSprite != null ? strip.nonFocusSprite
								.getHeight()
								: (strip.focusSprite != null ? strip.focusSprite
										.getHeight() : 0)) / 2 - 5);

		smallFont.draw(spriteBatch, Language.getString("YOUR ACCOUNT BALANCE IS"), 400 - smallFont.getBounds(Language.getString("YOUR ACCOUNT BALANCE IS")).width/2, 185);
		// Offline balance falls back to 50000 when the preference is absent. The text is centred
		// on x 400 by subtracting half its measured width.
		bigFont.draw(spriteBatch, ""+inComas(online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000)), 400 - bigFont.getBounds(""+inComas(online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000))).width/2, 150);
		// Puts the chip's right edge 10 units left of the balance text. For text 200 wide, the
		// edge lands at 400 − 100 − 10 = 290.
		chip.setPosition(390 - chip.getWidth() - (bigFont.getBounds(""+inComas(online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000))).width/2), 117.5f);
		spriteBatch.draw(chip.getTexture(), chip.getVertices(), 0, 20);
		spriteBatch.end();

		// Runs after end(), so closing the popup cannot interrupt the batch.
		handleClicks();
	}

	// formats the balance with a comma every three digits
	private String inComas(long bal) {
		String balanceComas = "";

		balanceStr =bal + "";
		int counter = 0;
		// Example: 1234567 is walked from its last digit, with a comma added after every third
		// digit counted, giving "1,234,567".
		for (int i = balanceStr.length() - 1; i >= 0; i = i - 1) {
			counter++;
			balanceComas = balanceStr.charAt(i) + balanceComas;
			// The i != 0 test stops a leading comma, so 123456 gives "123,456".
			if (counter % 3 == 0 && i != 0) {
				balanceComas = "," + balanceComas;
			}
		}
		return balanceComas;
	}

	/**
	 * Only the first set action is handled per call, in the order play, spin, strip; each one
	 * closes the popup.
	 */
	private void handleClicks() {
		if (play.getAction() != null) {
			cancel();
		} else if (spinNWin.getAction() != null) {
			game.drawBonus();
			cancel();
		} else if (strip.getAction() != null) {
			game.showProfile = true;
			cancel();
		}
	}

	/**
	 * Releases the two fonts that setSprite builds for the name, level and balance text.
	 */
	@Override
	public void disposeFonts() {
		bigFont.dispose();
		smallFont.dispose();

	}
}
