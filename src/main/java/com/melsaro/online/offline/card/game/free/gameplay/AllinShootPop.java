/*
 * Shows the prompt that starts an all-in shootout. It has a centred background, a close cross and
 * a single "Play" button centred on x 400. handleTouch only marks a button as clicked. The next
 * render call draws the popup and then polls the buttons: Play calls startAllInShoot on the given
 * screen and then closes the popup, while the cross only closes it. A tap therefore takes effect
 * one render after it lands, and handleTouch and render must both be driven by the caller.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class AllinShootPop extends PokerDialogBox
{
	private Sprite bg;

	private PokerButton closeButton;
	private PokerButton playButton;
	
	private VideoAndInviteInterface screen;
	
	public AllinShootPop(Stage stage, Skin skin, DialogCloseInterface dialogCloseInterface, VideoAndInviteInterface activityScreen) 
	{
		super(stage, skin, dialogCloseInterface);
		
		this.screen = activityScreen;
		
		setSprite();
	}
	
	@Override
	public final void setSprite()
	{
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("allinshootpop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400f - bg.getWidth()/2, 240f - bg.getHeight()/2);
		
		
		closeButton = new PokerButton(atlas.createSprite("cross-min"), null, "close", true, false);
		closeButton.setPosition((bg.getX() + bg.getWidth()) - (closeButton.nonFocusSprite.getWidth() * 0.8f), (bg.getY() + bg.getHeight()) - ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getHeight() : closeButton.focusSprite != null ? closeButton.focusSprite.getHeight() : 0.0f) * 0.8f));
		
		playButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		playButton.setPosition(400f - playButton.nonFocusSprite.getWidth()/2 , 120);
		// At size 35, this font is larger than the size-20 buttons of the win and lose popups,
		// since it labels a single button.
		playButton.font = setFont(35, Color.WHITE, Font.BEBAS);
		playButton.text = Language.getString("Play");
	}
	
	@Override
	public final void disposeFonts() 
	{
		
	}

	public final void render(Batch spriteBatch)
	{
		spriteBatch.begin();
		// Twenty floats is one sprite's four corners of x, y, colour, u, v, drawn straight from
		// the sprite's vertex array.
		spriteBatch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		
		Sprite closeSprite = closeButton.getSprite();
		spriteBatch.draw(closeSprite.getTexture(), closeSprite.getVertices(), 0, 20);
		
		playButton.draw(spriteBatch);
		
		// The batch is closed before any button action runs, so starting the shootout or
		// cancelling happens outside drawing.
		spriteBatch.end();
		
		// Play is checked first; if both buttons report an action in the same frame, only the Play
		// branch runs.
		if(playButton.getAction() != null)
		{
			screen.startAllInShoot();
			cancel();
		}
		else if(closeButton.getAction() != null)
		{
			cancel();
		}
	}
	
	/**
	 * x and y must be in the same coordinate space as the sprite positions set in setSprite.
	 */
	public final void handleTouch(float x, float y)
	{
		// Hit testing uses the unfocused sprite's bounds, falling back to the focused one. The
		// cross is tested first, so a point inside both rectangles clicks only the cross.
		if((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getBoundingRectangle() : closeButton.focusSprite != null ? closeButton.focusSprite.getBoundingRectangle() : null).contains(x, y))
		{
			closeButton.setClicked();
		}
		else if((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle() : playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null).contains(x, y))
		{
			playButton.setClicked();
		}
	}
}
