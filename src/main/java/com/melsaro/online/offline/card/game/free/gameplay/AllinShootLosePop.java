/*
 * Builds the losing screen of the all-in shootout: a background centred on the point (400, 240), a
 * close cross on its top-right corner, and two labelled buttons. The buttons are "Play Again"
 * centred at x 275 and "Exit" centred at x 525, both with bottom edge at y 120. That places them
 * 125 units either side of x 400. The class only lays out these sprites and buttons, keeping the
 * PokerGame passed in as game.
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

public final class AllinShootLosePop extends PokerDialogBox
{
	PokerGame game;
	
	Sprite bg;

	PokerButton closeButton;
	PokerButton playButton;
	PokerButton exitButton;
	
	
	public AllinShootLosePop(DialogCloseInterface cancelInterface, PokerGame activityScreenForAd) 
	{
		// Stage and skin are passed as null, so this popup relies only on its own sprites.
		super(null, null, cancelInterface);
		game = activityScreenForAd;
		
		// Runs after game is assigned, so layout code can already use it.
		setSprite();
	}
	
	@Override
	public final void setSprite()
	{
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("allinshootlosepop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centring subtracts half the size; a 300-wide background gets x = 400 - 150 = 250.
		bg.setPosition(400f - bg.getWidth()/2, 240f - bg.getHeight()/2);
		
		
		closeButton = new PokerButton(atlas.createSprite("cross-min"), null, "close", true, false);
		// The cross is placed at the background's right and top edges minus 0.8 of its own size,
		// so 20% of it sticks out. With a right edge at 550 and a 50-wide cross, x is 510 and the
		// cross spans 510 to 560.
		closeButton.setPosition((bg.getX() + bg.getWidth()) - (closeButton.nonFocusSprite.getWidth() * 0.8f), (bg.getY() + bg.getHeight()) - ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getHeight() : closeButton.focusSprite != null ? closeButton.focusSprite.getHeight() : 0.0f) * 0.8f));
		
		playButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		playButton.setPosition(275f - playButton.nonFocusSprite.getWidth()/2 , 120);
		// Each button gets its own font from the inherited setFont, at size 20 and in white.
		playButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		playButton.text = Language.getString("Play Again");
		
		exitButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		exitButton.setPosition(525f - exitButton.nonFocusSprite.getWidth()/2 , 120);
		exitButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		exitButton.text = Language.getString("Exit");
	}

	@Override
	public final void disposeFonts() 
	{
		
	}
}
