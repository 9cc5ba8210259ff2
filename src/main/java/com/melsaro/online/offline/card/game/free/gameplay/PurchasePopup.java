/*
 * Shows a timed purchase confirmation: the constructor stores the item name and builds a
 * background, a heading sprite and a font, and render draws them with a localized line naming the
 * item. render also drives the timer, starting it on the first call and calling cancel once it
 * reports time over, so the popup closes only while render keeps being called.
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
import com.melsaro.online.offline.card.game.free.Timer;

public final class PurchasePopup extends PokerDialogBox{
	
	private Sprite popBG;
	private Sprite cong;
	private String itemName;
	private Timer timer = new Timer(3, true);

	public PurchasePopup(Stage stage, Skin skin, DialogCloseInterface cancelInterface, String name) {
		super(stage, skin, cancelInterface);
		itemName = name;	
		// setSprite runs after itemName is stored and creates textFont, which render and
		// disposeFonts both rely on.
		setSprite();
	}
	
	private Sprite sprite = null;	
	@Override
	public void setSprite() {		
		super.setSprite();
		
		TextureAtlas atlas=PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		popBG = atlas.createSprite("new popup");
		popBG.setPosition(400-popBG.getWidth()/2, 240-popBG.getHeight()/2);
		
		cong = atlas.createSprite("cong");
		cong.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The heading's top sits a quarter of its height below the popup's top: a popup top at 440
		// and an 80-high heading give y = 340, top at 420.
		cong.setPosition(400-cong.getWidth()/2, popBG.getY()+popBG.getHeight()-cong.getHeight()*1.25f);
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
		
	    
	}
	
	@Override
	public void disposeFonts() {
		textFont.dispose();
	}
	
	private BitmapFont textFont;

	// Draws the popup and closes it once the timer has run out
	public void render(Batch batch) {
		batch.begin();
		batch.draw(popBG.getTexture(), popBG.getVertices(), 0, 20);
		batch.draw(cong.getTexture(), cong.getVertices(), 0, 20);

		String t = Language.getString("You Have Purchased ");

		StringBuilder r = new StringBuilder();
		r.append(t).append(itemName);
		t = r.toString();
		// The wrap box starts 0.3 popup widths left of x = 400 and spans 0.6 widths, so the text
		// is centered on 400.
		textFont.drawWrapped(batch, t, 400-popBG.getWidth()*.3f, 250, popBG.getWidth()*.6f);
		batch.end();
		if (!timer.isStarted) {
			timer.start();
		} else if (timer.isTimeOver()) {
			cancel();
		}
	}

}
