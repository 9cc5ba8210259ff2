/*
 * Shows a connection warning popup with a quit button. setSprite builds the background, message
 * font and button from the shared atlas. handleTouch marks the button clicked when a touch falls
 * inside its sprite bounds. render draws the popup and then polls the button, and once getAction
 * returns non-null it exits the game through Offline and cancels the dialog. There is no timer, so
 * render closes the popup only after the button is used.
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;

public final class ConnectionError extends PokerDialogBox {
	private Sprite bg;
	private PokerButton quit;
	private Offline game;
	private BitmapFont textFont;

	public ConnectionError(Stage stage, Skin skin, DialogCloseInterface click,Offline newOfflinePoker) {
		super(stage,skin,click);
		setSprite();
		// game is read only in render, so storing it after setSprite still comes before any use.
		this.game=newOfflinePoker;
	}

	@Override
	public void setSprite() {
		super.setSprite();

		TextureAtlas allSprite = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");

		bg = allSprite.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(800 / 2f - bg.getWidth() / 2f, 480 / 2f
				- bg.getHeight() / 2f);
		
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
		quit = new PokerButton(allSprite.createSprite("new button"), allSprite.createSprite("new button focus"),"quit", true,false);
		
		quit.setFont(Language.getString("QUIT"), setFont(25, Color.valueOf("5d1313"), Font.BEBAS));
		// Sizing comes before positioning because the centering reads nonFocusSprite's width.
		quit.setSizeAccToText();
		quit.setPosition(800 / 2f - quit.nonFocusSprite.getWidth() / 2f, 150);
	}

	public void render(Batch batch) {
		batch.begin();
		bg.draw(batch);
		textFont.drawWrapped(batch,	Language.getString("Connection is slow, please wait..."),800 / 2f - bg.getWidth() * 0.3f,280 , bg.getWidth() * 0.6f, HAlignment.CENTER);
		quit.draw(batch);
		batch.end();
		
		if (quit.getAction()!=null) {
			game.exitGameAndSetToInitial();
			cancel();
		}
	}
	
	@Override
	public void disposeFonts() {
		textFont.dispose();
	}
	
	public void handleTouch(float x,float y){
		PokerButton[] pokerbtn={quit};
		for (int i = 0; i < pokerbtn.length; i++) {
			// The hit area is the non-focus sprite's bounds, falling back to the focus sprite's
			// bounds when the former is null.
			Rectangle touchArea=pokerbtn[i].nonFocusSprite!=null?pokerbtn[i].nonFocusSprite.getBoundingRectangle():pokerbtn[i].focusSprite!=null?pokerbtn[i].focusSprite.getBoundingRectangle():null;
			if (touchArea.contains(x, y)) {
				pokerbtn[i].setClicked();
				// Makes sure the shared PokerSound instance exists once the button has been
				// touched.
				if (PokerSound.instance == null)
					PokerSound.instance = new PokerSound();
			}
		}
	}
}
