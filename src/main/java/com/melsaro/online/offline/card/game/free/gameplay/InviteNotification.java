/*
 * Shows a popup asking the player to invite friends, drawn by render each frame and driven by
 * touches passed to handleTouch. setSprite builds the background, fonts and button, then starts a
 * tween that grows the background from scale 0. The caption, text and button appear only once that
 * scale reaches 1. A button touch is acted on at the next render, which asks the screen to prepare
 * an invite and closes the popup; a touch outside the background closes it instead.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.assets.AssetManager;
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

/** bg is mid */
public final class InviteNotification extends PokerDialogBox
{
	private Sprite bg;
	private BitmapFont textFont,font;
	
	private TweenManager manager;
	private PokerButton inviteAgain;
	private VideoAndInviteInterface screen;
	private boolean toSet;
	
	public InviteNotification(DialogCloseInterface cancelInterface, VideoAndInviteInterface screen,boolean tosetPop, TweenManager manager)
	{
		super(null, null, cancelInterface);
		// Must be set before setSprite, because setAnimation starts its timeline on this manager.
		this.manager = manager;
		setSprite();
		
		this.toSet=tosetPop;
		this.screen = screen;
		
	}

	@Override
	public void setSprite()
	{
		AssetManager assetManager = PokerAssetManager.getInstance().assetManager;
		TextureAtlas allgraphics = assetManager.get("graphics/allgraphics.atlas");
		bg = allgraphics.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400-bg.getWidth()/2, 240-bg.getHeight()/2);
		
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		font = setFont(35,Color.ORANGE,Font.BEBAS);
		inviteAgain = new PokerButton(allgraphics.createSprite("new button"), allgraphics.createSprite("new button focus"),
			"",true,false);
		inviteAgain.setText(Language.getString("INVITE"), setFont(25, Color.valueOf("5d1313"), Font.BEBAS));
		inviteAgain.setSizeAccToText();
		inviteAgain.setPosition(400-(inviteAgain.nonFocusSprite.getWidth()/2), 125);
		
		setAnimation();
	}

	private void setAnimation()
	{
		// Starting at scale 0 keeps render from drawing the contents until the half-second tween
		// brings the x scale to exactly 1.
		bg.setScale(0);
		Timeline.createParallel()
		.push(Tween.to(bg, 3, .5f).target(1, 1))
		.start(manager);
	}


	public void render(Batch batch)
	{
		batch.begin();
		
		// Draws the 20 vertex floats of the sprite's single quad, so the current tween scale and
		// position are applied.
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		if(bg.getScaleX()==1)
		{
			String caption=Language.getString("INVITE FRIENDS");
			font.draw(batch,caption,400-(font.getBounds(caption).width/2),bg.getY()+250);
		
			String text1 = Language.getString("For every invite you will get 1000 chips");
			
			// The cache is cleared every frame so the wrapped text is not added again on top of
			// the previous frame's copy.
			textFont.getCache().clear();
			textFont.getCache().addWrappedText(text1, 400-bg.getWidth()*.3f, 280, bg.getWidth()*.6f, HAlignment.CENTER);
			textFont.getCache().draw(batch);
			
			inviteAgain.draw(batch);
		}
		
		batch.end();
		
		// The click marked in handleTouch takes effect here, after the batch has ended: the screen
		// prepares the invite and then the popup closes.
		if(inviteAgain.getAction()!=null)
		{
			screen.prepareToInvite();
			cancel();
		}
	}

	@Override
	public void disposeFonts()
	{
		textFont.dispose();
		
		font.dispose();
	}

	public void handleTouch(float x, float y)
	{
		if(inviteAgain.boundRect().contains(x, y))
		{
			inviteAgain.setClicked();
		}
		else if(!bg.getBoundingRectangle().contains(x, y))
		{
			// With toSet the screen first shows its not-enough-chips message; a touch inside the
			// background but off the button does nothing.
			if(toSet)
			screen.showNoEnoughChips();
			cancel();
		}
	}
}
