/*
 * Asks how the player's experience was, with a bad and a good button under a wrapped question
 * inside a popup that grows into view. Picking bad attaches a MailUsPop to the owning
 * NewMainScreen, and picking good attaches a ReviewDialog. Each is created only if the screen does
 * not already hold one, and the dialog cancels itself either way. The grow tween runs on the
 * screen's tweenManager, so the screen must be set before setSprite runs.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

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

public final class ExperiencePop extends PokerDialogBox
{
    PokerButton badButton,goodButton;
    Sprite bg;
	private BitmapFont textFont;
	private NewMainScreen screen;
    public ExperiencePop(final DialogCloseInterface cancelInterface,NewMainScreen newMainScreen)
	{
        super(null,null,cancelInterface);
        // This is assigned before setSprite because setAnimation reads screen.tweenManager.
        this.screen=newMainScreen;
        setSprite();
	}
    @Override
    public final void setSprite()
	{
    	// The buttons sit at x 290 and 510, mirrored about 400. Each is fitted to its label and
    	// then widened by 1.5.
    	super.setSprite();
		     TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		     this.bg = atlas.createSprite("new popup");

		 	this.bg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		 	this.bg.setPosition(400f-this.bg.getWidth()/2f,240f-this.bg.getHeight()/2f);
			this.badButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, true);
			String text = Language.getString("BAD");
			this.badButton.setFont(setFont(25,Color.valueOf("5d1313"),Font.BEBAS), text);
			this.badButton.setSizeAccToText();
			this.badButton.setSize(this.badButton.getSprite().getWidth()*1.5f, this.badButton.getSprite().getHeight());
			this.badButton.setPosition(290f-this.badButton.getSprite().getWidth()/2f, 150f);
			this.goodButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, true);
			String text1 = Language.getString("GOOD");
			this.goodButton.setFont(setFont(25,Color.valueOf("5d1313"),Font.BEBAS), text1);
			this.goodButton.setSizeAccToText();
			this.goodButton.setSize(this.goodButton.getSprite().getWidth()*1.5f, this.goodButton.getSprite().getHeight());
			this.goodButton.setPosition(510f-this.goodButton.getSprite().getWidth()/2f, 150f);
			this.textFont=setFont(25, Color.WHITE,Font.BEBAS);
			setAnimation();
	}
    /**
     * Scales the background from 0 toward (1, 1) over 0.5 seconds. render shows the contents only
     * once the scale X reaches exactly 1.
     */
    private void setAnimation()
    {
        this.bg.setScale(0f);
        Timeline p= Timeline.createParallel();
        p.push(Tween.to(bg, 3, 0.5f).target(1,1));
        p.start(((NewMainScreen)screen).tweenManager);
    }
    public final void render(final Batch batch)
	{
		batch.begin();
		batch.draw(this.bg.getTexture(), this.bg.getVertices(), 0, 20);
		if(bg.getScaleX()==1){
			// The cache is cleared before each frame's text is added; without this the wrapped
			// text would pile up every frame.
			textFont.getCache().clear();
			// The text wraps within 80% of the popup width, starting 40% of that width left of
			// 400, so the block is centred on x 400.
			textFont.getCache().addWrappedText(Language.getString("How was your experience with Poker?"), 400f-bg.getWidth()*0.4f, 300f, bg.getWidth()*0.8f, HAlignment.CENTER);
			textFont.getCache().draw(batch);
			this.badButton.draw(batch);
			this.goodButton.draw(batch);
		}

		batch.end();

		if(this.badButton.getAction() != null)
		{
			// The existing popup is reused when the screen already has one, so repeated clicks do
			// not stack new dialogs.
			if(this.screen.mailPop == null)
				this.screen.mailPop =  new MailUsPop(new NewMainScreenClosure81(this.screen),this.screen);
			cancel();
			return;
		}
		
		if(this.goodButton.getAction() != null)
		{
			if(this.screen.reviewPop == null)
			this.screen.reviewPop = new ReviewDialog(this.screen.stage, this.screen.skin, new NewMainScreenClosure80(this.screen),this.screen.game);
			cancel();
		}
	}
    @Override
    public final void disposeFonts()
    {
		textFont.dispose();
    }
}
