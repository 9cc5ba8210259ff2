/*
 * Shows the winning screen of the all-in shootout. It has a centred background, a "300,000 Chips"
 * label centred on x 400, a close cross, and "Play Again" and "Exit" buttons centred at x 275 and
 * 525. Each render draws everything, then acts on at most one button, in this order: Play Again
 * asks the game for another shootout, Exit asks it to exit, and the cross cancels the popup. The
 * label's font is kept in a field so that disposeFonts can release it.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class AllinShootWinPop extends PokerDialogBox
{
	private PokerGame game;
	
	private Sprite bg;
	private BitmapFont font;

	PokerButton closeButton;
	PokerButton playButton;
	PokerButton exitButton;
	
	
	public AllinShootWinPop(DialogCloseInterface cancelInterface, PokerGame activityScreenForAd) 
	{
		super(null, null, cancelInterface);
		game = activityScreenForAd;
		
		// Builds all sprites and the label font at once, so render and disposeFonts can rely on
		// them.
		setSprite();
	}
	
	@Override
	public final void setSprite()
	{
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("allinshootwinpop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400f - bg.getWidth()/2, 240f - bg.getHeight()/2);
		
		closeButton = new PokerButton(atlas.createSprite("cross-min"), null, "close", true, false);
		closeButton.setPosition((bg.getX() + bg.getWidth()) - (closeButton.nonFocusSprite.getWidth() * 0.8f), (bg.getY() + bg.getHeight()) - ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getHeight() : closeButton.focusSprite != null ? closeButton.focusSprite.getHeight() : 0.0f) * 0.8f));
		
		playButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		playButton.setPosition(275f - playButton.nonFocusSprite.getWidth()/2 , 120);
		playButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		playButton.text = Language.getString("Play Again");
		
		exitButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		exitButton.setPosition(525f - exitButton.nonFocusSprite.getWidth()/2 , 120);
		exitButton.font = setFont(20, Color.WHITE, Font.BEBAS);
		exitButton.text = Language.getString("Exit");
		
		// The size-40 font is the only one kept in this class's own field; the button fonts stay
		// with their buttons.
		font = setFont(40, Color.WHITE, Font.BEBAS);
	}
	
	@Override
	public final void disposeFonts() 
	{
		// Safe to call only after setSprite, which the constructor guarantees, because font is
		// assigned only there.
		font.dispose();
	}

	public final void render(Batch spriteBatch) 
	{
		spriteBatch.begin();
		
		spriteBatch.draw(bg.getTexture(), bg.getVertices(), 0, 20);

		// The label is centred by halving its measured width; a 200-wide label starts at x = 400 -
		// 100 = 300.
		font.draw(spriteBatch, "300,000 Chips", 400f - font.getBounds("300,000 Chips").width/2, 240f);
		
		Sprite closeSprite = closeButton.getSprite();
		spriteBatch.draw(closeSprite.getTexture(), closeSprite.getVertices(), 0, 20);

		playButton.draw(spriteBatch);
		exitButton.draw(spriteBatch);
		
		spriteBatch.end();
		
		// Each branch returns once its action fires, so only one action runs per frame even if
		// several buttons were marked. Play and Exit hand control to the game without calling
		// cancel here.
		if(playButton.getAction() != null)
		{
			game.startAnotherAllInShootout();
			return;
		}
		
		if(exitButton.getAction() != null)
		{
			game.exitGame();
			return;
		}
		
		// Only the cross dismisses the popup through cancel, leaving the game state unchanged.
		if(closeButton.getAction() != null)
		{
			cancel();
			return;
		}
	}
}
