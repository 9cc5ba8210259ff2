/*
 * Offers the VIP table as a dialog. setSprite builds the background and a "BUY IN" button, and
 * render shows the player's balance in short form through getInKorMorB and draws the button.
 * handleTouch routes taps: a tap on the button marks it clicked, and on the next render the
 * button's action leads to screen.startVIP and the dialog closes. A tap outside the background
 * closes the dialog without starting anything.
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
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.text.DecimalFormat;

public final class VIPPop extends PokerDialogBox {

	private VideoAndInviteInterface screen;
	private Sprite bg;
	private BitmapFont font;
	private PokerButton playButton;

	private String tempStr;
	private DecimalFormat format;
	private long balance;

	/**
	 * The balance is fixed at construction, but render formats it again every frame.
	 */
	public VIPPop(Stage stage, Skin skin, DialogCloseInterface parent,
			VideoAndInviteInterface screen, long balance) {
		super(stage, skin, parent);
		this.screen = screen;
		this.balance = balance;

		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = textureAtlas.createSprite("vip buy in");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400f - bg.getWidth() / 2f,
				220f - bg.getHeight() / 2f);

		playButton = new PokerButton(textureAtlas.createSprite("new button"),
				textureAtlas.createSprite("new button focus"), "", false, false);
		playButton.setPosition(
				bg.getX() + bg.getWidth() * 0.73f - playButton.nonFocusSprite.getWidth() / 2f,
				176.5f);
		playButton.font = setFont(35, Color.valueOf("5d1313"), Font.BEBAS);
		playButton.text = "BUY IN";

		font = setFont(30, Color.WHITE, Font.BEBAS);
	}

	/**
	 * Picks the largest suffix the value reaches, divides in float and formats with one optional
	 * decimal. For example, 1,500,000 gives "1.5M", and 2,000 gives "2K" because "#.#" drops a
	 * zero fraction. 999, or any negative value, is printed as-is. The DecimalFormat is created on
	 * first use and reused.
	 */
	private String getInKorMorB(final long bet) {
		tempStr = "";
		if (format == null)
			format = new DecimalFormat("#.#");
		if (bet >= 1000000000000l)
			tempStr = format.format(bet * 1f / 1000000000000f) + "T";
		else if (bet >= 1000000000)
			tempStr = format.format(bet * 1f / 1000000000f) + "B";
		else if (bet >= 1000000)
			tempStr = format.format(bet * 1f / 1000000f) + "M";
		else if (bet >= 1000)
			tempStr = format.format(bet / 1000f) + "K";
		else
			tempStr = String.valueOf(bet);
		return tempStr;
	}

	public void render(Batch batch) {
		batch.begin();
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		// Formats the balance twice, once to draw it and once to measure it, so the text is
		// centred on x = 375.
		font.draw(batch, "" + getInKorMorB(balance),
				375f - font.getBounds("" + getInKorMorB(balance)).width / 2f,
				210f);
		playButton.draw(batch);
		batch.end();
		if (playButton.getAction() != null) {
			screen.startVIP();
			cancel();
		}
	}

	public void handleTouch(final float x, final float y) {
		// The hit area is the non-focus sprite's rectangle, or the focus sprite's rectangle when
		// there is no non-focus sprite.
		if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
				: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
				.contains(x, y)) {
			playButton.setClicked();
		} else if (!bg.getBoundingRectangle().contains(x, y)) {
			cancel();
		}
	}

	@Override
	public void disposeFonts() {

	}

}
