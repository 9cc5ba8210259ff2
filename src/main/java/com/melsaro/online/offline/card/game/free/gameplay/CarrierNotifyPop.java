/*
 * Asks the player whether to turn on carrier billing, with a yes button and a don't-ask-again
 * button. The constructor keeps the CarrierInterface and then builds sprites and fonts in
 * setSprite. handleTouch marks a button as clicked, and render polls each button's getAction after
 * drawing. Yes hands control to showCarrierBillingSteps, don't-ask stores false in the data
 * store's carrier flag, and both close the dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class CarrierNotifyPop extends PokerDialogBox {

	private Sprite bg;
	private PokerButton yesButton;
	private PokerButton dontAskButton;
	private BitmapFont textFont;
	private CarrierInterface screen;

	public CarrierNotifyPop(DialogCloseInterface cancelInterface,CarrierInterface chipShop) {
		super(null, null, cancelInterface);
		this.screen = chipShop;
		setSprite();
	}

	@Override
	public void disposeFonts() {
		textFont.dispose();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		final PokerAssetManager assetManager = PokerAssetManager.getInstance();
		TextureAtlas atlas = (TextureAtlas) assetManager.assetManager
				.get("graphics/allgraphics.atlas");

		bg = atlas.createSprite("new popup");
		bg.getTexture()
		.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400 - (bg.getWidth() / 2), 240 - (bg.getHeight() / 2));

		yesButton = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", false,
				true);
		yesButton.setText(Language.getString("YES"), setFont(25,Color.valueOf("5d1313"), Font.BEBAS));
		yesButton.setSizeAccToText();
		// The width becomes 1.5 times the text-fitted non-focus width. The next line centres the
		// button on x 260 using the width read after this resize.
		yesButton.setSize(yesButton.getNonFocusSprite().getWidth()*1.5F, yesButton.getNonFocusSprite().getHeight());
		yesButton.setPosition(260 - (yesButton.getNonFocusSprite().getWidth() / 2), 150);

		dontAskButton = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", false,
				true);
		dontAskButton.setText(Language.getString("DON'T ASK AGAIN"), setFont(25,Color.valueOf("5d1313"), Font.BEBAS));
		dontAskButton.setSizeAccToText();
		// The don't-ask button is narrowed to 0.8 of its text-fitted width and centred on x 480,
		// on the same row at y 150 as yes.
		dontAskButton.setSize(dontAskButton.getNonFocusSprite().getWidth()*0.8F, dontAskButton.getNonFocusSprite().getHeight());
		dontAskButton.setPosition(480 - (dontAskButton.getNonFocusSprite().getWidth() / 2), 150);

		textFont = setFont(25, Color.WHITE, Font.BEBAS);

	}

	public void render(Batch batch) {
		batch.begin();
		bg.draw(batch);
		// The question wraps in a box 0.8 of bg's width that starts 0.4 of that width left of x
		// 400, so the text is centred on x 400 with its top at y 300.
		textFont.drawWrapped(batch, Language.getString("Would you like to activate carrier billing ?"), 400-(bg.getWidth() * 0.4f),300,bg.getWidth()*0.8f, HAlignment.CENTER);
		yesButton.draw(batch);
		dontAskButton.draw(batch);
		batch.end();
		
		// Yes is checked before don't-ask, and each branch does its action before it cancels.
		if(yesButton.getAction() != null) {
			screen.showCarrierBillingSteps();
			cancel();
		}else if(dontAskButton.getAction() != null) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			instance.setCarrerCountries(false);
			cancel();
		}
	}

	public void handleTouch(float x, float y) {
		Rectangle actor = yesButton.getNonFocusSprite().getBoundingRectangle();
		if(actor.contains(x, y)) {
			yesButton.setClicked();
			return;
		}else if(dontAskButton.getNonFocusSprite().getBoundingRectangle().contains(x, y)) {
			dontAskButton.setClicked();
			return;
		}
		// Only a touch outside bg closes the dialog; a touch on bg that misses both buttons does
		// nothing. The yes area is tested first, so yes wins where the two buttons overlap.
		if (!bg.getBoundingRectangle().contains(x, y)) {
			cancel();
		}
	}
}
