/*
 * Builds the shootout loss popup: a centered background and two buttons, Play Again and Exit, with
 * localized labels in white 20-size fonts. It keeps the PokerGame passed in, and disposeFonts
 * releases nothing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class ShootoutLose extends PokerDialogBox{
	
	Sprite bg;
	PokerButton playButton;
	PokerButton exitButton;
	PokerGame game;

	public ShootoutLose(DialogCloseInterface cancelInterface, PokerGame game) {
		// Passes null for both stage and skin, so this dialog works only from the close interface
		// and the game.
		super(null, null, cancelInterface);
		this.game = game;
		setSprite();
	}
	
	@Override
	public void setSprite() {
		super.setSprite();
		
		TextureAtlas atlas=PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("allinshootlosepop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400-bg.getWidth()/2, 240-bg.getHeight()/2);
		
		playButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		// The buttons have no focus sprite and are centered on x = 275 and x = 525 at y = 120,
		// using the button sprite's own width.
		playButton.setPosition(275-playButton.nonFocusSprite.getWidth()/2, 120);
		String t = Language.getString("Play Again");
		playButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		playButton.text = t;
		
		exitButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		exitButton.setPosition(525-exitButton.nonFocusSprite.getWidth()/2, 120);
		t = Language.getString("Exit");
		exitButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		exitButton.text = t;
	}

	@Override
	public void disposeFonts() {
		
	}

}
