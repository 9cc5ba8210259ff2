/*
 * Shows a dialog saying the player lacks chips or cash, chosen by forChips, with FREE CHIPS and
 * BUY CHIPS buttons. handleTouch only marks a button as clicked or closes the dialog on an outside
 * tap; render draws everything and then calls handleEvents, which forwards the chosen action to
 * the callback dialog and closes this one. The buy button asks the callback for its chip or cash
 * shop depending on forChips, and the free button always asks it for free chips.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class NotEnoughMoneyPopup extends PokerDialogBox {

	private Sprite popup;
	private PokerButton buyChips, freeChips;
	private boolean forChips;
	/**
	 * Dialog that receives the follow-up request; it is used only when a button fires, so it must
	 * be set by then.
	 */
	private PokerDialogBox callback;
	private BitmapFont headingFont;
	private BitmapFont textFont;

	public NotEnoughMoneyPopup(Stage stage, Skin skin, DialogCloseInterface refer,
			boolean forChips, PokerDialogBox callback) {
		super(stage, skin, refer);
		this.forChips = forChips;
		this.callback = callback;
		setSprite();
	}

	/**
	 * Releases both fonts created in setSprite.
	 */
	@Override
	public final void disposeFonts() {
		headingFont.dispose();
		textFont.dispose();
	}

	@Override
	public final void setSprite() {
		super.setSprite();
		TextureAtlas atlas = ((TextureAtlas) PokerAssetManager.getInstance().assetManager.get(
						"graphics/allgraphics.atlas"));
		popup = atlas.createSprite("new popup");
		popup.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		popup.setPosition(400f - popup.getWidth() / 2,
				240f - popup.getHeight() / 2);
		buyChips = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"),"buy", false, true);
		buyChips.setText(Language.getString("BUY CHIPS"),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		buyChips.setSizeAccToText();
		// BUY CHIPS starts at x = 450 and FREE CHIPS ends at x = 350, leaving a 100-unit gap
		// centred on x = 400.
		buyChips.setPosition(
				450,
				140);

		freeChips = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"),"free", false, true);
		freeChips.setText(Language.getString("FREE CHIPS"),
				setFont(20, Color.valueOf("5d1313"), Font.BEBAS));
		freeChips.setSizeAccToText();
		freeChips.setPosition(
				350-freeChips.getNonFocusSprite().getWidth(),
				140);

		headingFont = setFont(35, Color.ORANGE, Font.BEBAS);
		// Uses the KING face at size 30 for the body text, unlike the BEBAS heading.
		textFont = setFont(30, Color.WHITE, Font.KING);
	}

	public final void render(Batch ppr) {
		ppr.begin();
		ppr.draw(popup.getTexture(), popup.getVertices(), 0, 20);
		freeChips.draw(ppr);
		buyChips.draw(ppr);
		// Both the heading and the body switch on forChips; the buttons keep their chip labels in
		// both cases.
		if (forChips)
			headingFont.draw(
					ppr,
					Language.getString("NOT ENOUGH CHIPS"),
					400f
							- headingFont.getBounds(Language.getString("NOT ENOUGH CHIPS")).width / 2,
					popup.getY() + popup.getHeight() * 0.9f);
		else
			headingFont.draw(
					ppr,
					Language.getString("NOT ENOUGH CASH"),
					400f
							- headingFont.getBounds(Language.getString("NOT ENOUGH CASH")).width / 2,
					popup.getY() + popup.getHeight() * 0.9f);
		if (forChips)
			textFont.drawWrapped(
					ppr,
					Language.getString("Sorry you don't have enough chips to buy this"),
					400f - popup.getWidth() * 0.3f,
					280f,
					popup.getWidth() * 0.6f,
					BitmapFont.HAlignment.CENTER);
		else
			textFont.drawWrapped(
					ppr,
					Language.getString("Sorry you don't have enough cash to buy this"),
					400f - popup.getWidth() * 0.3f,
					280f,
					popup.getWidth() * 0.6f,
					BitmapFont.HAlignment.CENTER);
		ppr.end();
		// Events are handled after the batch ends because they may close this dialog and open
		// another.
		handleEvents();
	}

	/**
	 * Only one action per frame: buy wins over free, and each path closes this dialog after
	 * calling the callback.
	 */
	private void handleEvents() {
		if (buyChips.getAction() != null) {
			if (forChips)
				callback.showChips();

			else
				callback.showCash();
			this.cancel();
		} else if (freeChips.getAction() != null) {
			callback.showFreechips();
			this.cancel();
		}
	}

	/**
	 * FREE CHIPS is tested first; unlike NotEnoughBalance, no button is gated by forChips and no
	 * sound singleton is created.
	 */
	public final void handleTouch(float x, float y) {

		Rectangle rect;
		rect = freeChips.getNonFocusSprite() != null ? freeChips
				.getNonFocusSprite().getBoundingRectangle() : freeChips
				.getFocusSprite() != null ? freeChips.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y)) {
			freeChips.setClicked();
			return;
		}

		rect = buyChips.getNonFocusSprite() != null ? buyChips
				.getNonFocusSprite().getBoundingRectangle() : buyChips
				.getFocusSprite() != null ? buyChips.getFocusSprite()
				.getBoundingRectangle() : null;
		if (rect.contains(x, y)) {
			buyChips.setClicked();
			return;
		}
		
		// A tap outside the popup closes it without calling the callback.
		if (!popup.getBoundingRectangle().contains(x, y)) {
			this.cancel();
		}

	}

}
