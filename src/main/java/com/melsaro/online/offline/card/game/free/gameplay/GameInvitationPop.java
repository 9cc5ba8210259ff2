/*
 * Invitation popup dialog. The constructor stores the invitation and the main screen, then builds
 * the visuals through setSprite. setSprite lays out a centred background with a join button and a
 * skip button side by side and creates the fonts. disposeFonts releases the two fonts held in
 * textFont and font.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.GameInvitation;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class GameInvitationPop extends PokerDialogBox
{
	BitmapFont textFont, font;
	Sprite bg;
	PokerButton join, skip;
	
	GameInvitation invitation;
	NewMainScreen screen;
	
	public GameInvitationPop(DialogCloseInterface cancel, GameInvitation invitation, NewMainScreen screen)
	{
		super(null, null, cancel);
		this.invitation = invitation;
		this.screen = screen;
		// Called after invitation and screen are assigned, so setSprite runs with both fields set.
		setSprite();
	}
	
	@Override
	public final void setSprite()
	{
		super.setSprite();
		// The atlas must already be loaded in the shared AssetManager; libGDX's get throws
		// otherwise.
		TextureAtlas graphics = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = graphics.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		// Places the background's centre at (400, 240) whatever its size.
		bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);
		textFont = setFont(28, Color.WHITE, Font.BEBAS);
		
		join = new PokerButton(graphics.createSprite("new button"), graphics.createSprite("new button focus"), "play", true, false);
		join.text = Language.getString("JOIN TABLE");
		join.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		// Called after text and font are set; the next line centres the button on x = 290 using
		// nonFocusSprite's width as it stands after this call.
		join.setSizeAccToText();
		join.setPosition(290-join.nonFocusSprite.getWidth()/2, 150);
		
		skip = new PokerButton(graphics.createSprite("new button"), graphics.createSprite("new button focus"), "quit", true, false);
		skip.text = Language.getString("SKIP");
		skip.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		skip.setSizeAccToText();
		// Skip is centred on x = 510, opposite join at 290 on the same row, y = 150.
		skip.setPosition(510-skip.nonFocusSprite.getWidth()/2, 150);
		
		font = setFont(35, Color.ORANGE, Font.BEBAS);
	}
	
	@Override
	public final void disposeFonts()
	{
		// Only dispose is guarded by the if; the null assignment always runs, so a second call
		// finds null and disposes nothing.
		if(textFont != null) textFont.dispose();textFont = null;
		if(font != null) font.dispose();font = null;
	}
}
