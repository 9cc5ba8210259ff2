/*
 * Shows a reward popup telling the player how many chips they got for the friends they invited,
 * with a button to invite again. setSprite builds the background, the "cong" sprite, the body font
 * and the button, and starts a grow-in tween only when a tween manager was given. render draws the
 * contents once the background's x scale is 1 and acts on a button click from handleTouch by
 * asking the main screen to prepare an invite and closing. A touch outside the background just
 * closes the popup.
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
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

/** bg is mid */
public final class InviteRewardPop extends PokerDialogBox
{
	private Sprite bg;
	private Sprite cong;
	private BitmapFont textFont;
	
	private TweenManager manager;
	private PokerButton inviteAgain;
	private VideoAndInviteInterface mainScreen;
	
	private int noOfInvites;
	public InviteRewardPop(Stage stage, Skin skin, DialogCloseInterface cancelInterface, VideoAndInviteInterface mainScreen, int noOfInvites, TweenManager manager)
	{
		super(stage, skin, cancelInterface);
		this.manager = manager;
		this.mainScreen = mainScreen;
		this.noOfInvites = noOfInvites;
		setSprite();
	}

	@Override
	public void setSprite()
	{
		super.setSprite();
		AssetManager assetManager = PokerAssetManager.getInstance().assetManager;
		TextureAtlas allgraphics = assetManager.get("graphics/allgraphics.atlas");
		bg = allgraphics.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400-bg.getWidth()/2, 240-bg.getHeight()/2);
		
		cong = allgraphics.createSprite("cong");
		cong.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Puts the top edge of cong a quarter of its own height below the top edge of the
		// background: its y is the background's top minus 1.25 heights.
		cong.setPosition(400-cong.getWidth()/2, bg.getY()+bg.getHeight()-cong.getHeight()*1.25f);
		
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		
		inviteAgain = new PokerButton(allgraphics.createSprite("new button"), allgraphics.createSprite("new button focus"),
			"quit",true,false);
		inviteAgain.setText(Language.getString("INVITE AGAIN"), setFont(25, Color.valueOf("5d1313"), Font.BEBAS));
		inviteAgain.setSizeAccToText();
		inviteAgain.setPosition(400-(inviteAgain.nonFocusSprite.getWidth()/2), 125);
		
		// With no manager the background keeps its default scale of 1, so render shows the text
		// and button at once.
		if(manager != null)
			setAnimation();
	}

	private void setAnimation()
	{
		bg.setScale(0);
		Timeline.createParallel()
		.push(Tween.to(bg, 3, .5f).target(1, 1))
		.start(manager);
	}


	public void render(Batch batch)
	{
		batch.begin();
		
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		if(bg.getScaleX()==1)
		{
			batch.draw(cong.getTexture(), cong.getVertices(), 0, 20);
			
			// The count is followed by the text "000", so 3 invites read "You received 3000 chips
			// for inviting your 3 friends." and 1 reads "1000 chips for inviting your friend."; 0
			// or less also takes the singular branch.
			if(noOfInvites>1)
			{	
			String temp=Language.getString("You received ")+ noOfInvites+Language.getString("000 chips for inviting your ")+noOfInvites+Language.getString(" friends.");
				textFont.drawWrapped(batch, temp, 400-bg.getWidth()*.4f, 265,bg.getWidth()*.8f);
			}
			else
			{
				String temp=Language.getString("You received ")+ noOfInvites+Language.getString("000 chips for inviting your friend.");
				textFont.drawWrapped(batch, temp, 400-bg.getWidth()*.4f, 265,bg.getWidth()*.8f);
			}
			inviteAgain.draw(batch);
		}
		
		batch.end();
		
		// A click marked in handleTouch is acted on at this next render: the invite is prepared,
		// then the popup closes.
		if(inviteAgain.getAction()!=null)
		{
			mainScreen.prepareToInvite();
			cancel();
		}
	}

	@Override
	public void disposeFonts()
	{
		textFont.dispose();
		textFont = null;
	}

	public void handleTouch(float x, float y)
	{
		if(inviteAgain.boundRect().contains(x, y))
		{
			inviteAgain.setClicked();
		}
		else if(!bg.getBoundingRectangle().contains(x, y))
			cancel();

	}
	
}
