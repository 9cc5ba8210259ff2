/*
 * Shows a modal dialog that asks the player to update the game. setSprite runs once from the
 * constructor and loads the popup background, two fonts and a labelled button from the shared
 * atlas. render draws them each frame, then polls the button after the batch is closed. Once the
 * button reports an action, render opens the app's store page through the platform link call and
 * closes the dialog with cancel.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class UpdatePopup extends PokerDialogBox {

	Sprite popup;
	PokerButton updateGame;
	private BitmapFont headingFont;
	private BitmapFont textFont;
	private NewMainScreen screen;

	/**
	 * Passes no stage or skin to the base dialog; screen is stored before setSprite runs and is
	 * read only in render, to reach the link-opening call.
	 */
	public UpdatePopup(DialogCloseInterface parent,NewMainScreen screen) {
		super(null, null, parent);
		this.screen=screen;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager
				.getInstance().assetManager.get("graphics/allgraphics.atlas");
		popup = textureAtlas.createSprite("new popup");
		popup.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres the sprite on the point (400, 240) by subtracting half its width and half its
		// height.
		popup.setPosition(400f - popup.getWidth() / 2f,
				240f - popup.getHeight() / 2f);
		headingFont = setFont(35, Color.ORANGE, Font.BEBAS);
		textFont = setFont(30, Color.WHITE, Font.KING);
		updateGame = new PokerButton(textureAtlas.createSprite("new button"),
				textureAtlas.createSprite("new button focus"), "", true, false);
		String text = Language.getString("UPDATE NOW");
		updateGame.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		updateGame.text = text;
		// Sizing has to come before the positioning below, because the x position uses the
		// non-focus sprite's width to centre the button on x = 400.
		updateGame.setSizeAccToText();
		updateGame
				.setPosition(
						400f - updateGame.nonFocusSprite.getWidth()
								/ 2f, 250f / 2f);
	}
	
	
	

	public void render(Batch batch) {
		batch.begin();
		// Twenty floats make one libGDX sprite quad, four vertices of five values each, taken from
		// the sprite's current position.
		batch.draw(popup.getTexture(), popup.getVertices(), 0,
				20);
		headingFont.draw(batch, Language.getString("POKER UPDATE"),  400f
				- headingFont.getBounds(Language.getString("POKER UPDATE")).width /2f,
				popup.getY() + popup.getHeight() * 0.9f);
		textFont.drawWrapped(batch, Language.getString("You are currently playing an outdated version and missing lot of new features."),  400f
				- popup.getWidth() * 0.4f , 300 , popup.getWidth() * 0.8f, HAlignment.CENTER);
		
		updateGame.draw(batch);
		batch.end();
		if(updateGame.getAction()!=null){
			screen.game.game.openLink("https://play.google.com/store/apps/details?id=com.melsaro.online.offline.card.game.free");
			cancel();
		}

	}

	@Override
	public void disposeFonts() {

	}

}
