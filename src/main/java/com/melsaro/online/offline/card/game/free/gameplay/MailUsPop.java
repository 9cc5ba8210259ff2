/*
 * Shows a popup asking the player to mail their issues, with a mail-now and a mail-later button.
 * Building the sprites starts a half-second tween on the screen's tween manager that scales the
 * background from zero to full size. Until that scale reaches exactly 1, render draws only the
 * background; after that it also draws the text and buttons. After each frame, render closes the
 * dialog once a button reports an action, and for mail now it calls the game's feedback hook
 * first.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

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

public final class MailUsPop extends PokerDialogBox {
	private NewMainScreen screen;
	private BitmapFont textFont;
	Sprite bg;
	PokerButton mailLater,mailNow;
	public MailUsPop( DialogCloseInterface cancelInterface, NewMainScreen screen) {
		super(null, null, cancelInterface);
		this.screen = screen;
		setSprite();
	}
	@Override
	public void setSprite() {
		super.setSprite();
		super.setSprite();
		TextureAtlas	atlas	= (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres the background on an 800x480 layout.
		bg.setPosition((800/2) - bg.getWidth()/2, (480/2) - bg.getHeight()/2);

		mailLater = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"), "",false ,true);
		mailLater.setFont(setFont(25, Color.valueOf("5d1313"), Font.BEBAS),Language.getString("MAIL LATER"));
		mailLater.setSizeAccToText();
		// Centred horizontally on x 290; the mail-now button mirrors it on x 510 at the same
		// height.
		mailLater.setPosition(290 - (mailLater.nonFocusSprite.getWidth()/2),150);
		
		mailNow = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"), "",false ,true);
		mailNow.setFont(setFont(25, Color.valueOf("5d1313"), Font.BEBAS),Language.getString("MAIL NOW"));
		mailNow.setSizeAccToText();
		mailNow.setPosition(510 - (mailNow.nonFocusSprite.getWidth()/2),150);
		
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		setAnimation();
		
	}
	private void setAnimation() {
		// Starts at zero scale so the tween grows it to 1, which render waits on before showing
		// content.
		bg.setScale(0, 0);
		// tween type 3 scales the sprite on both axes
		Timeline.createParallel().push(Tween.to(bg, 3, .5f).target(1, 1)).start(((NewMainScreen)screen).tweenManager);
	}
	public void render(final Batch batch) {
		batch.begin();
		bg.draw(batch);
		// An exact comparison works because the tween's target is 1, so the text and buttons
		// appear only once the tween finishes.
		if(bg.getScaleX()==1){
			textFont.cache.clear();
			// last argument is the horizontal alignment
			textFont.cache.addWrappedText(Language.getString("Mail us your issues , so that we can give you a better experience."), (800/2) - (bg.getWidth()*0.4f), 325,(bg.getWidth()*0.8f),2);
			textFont.cache.draw(batch);
			mailNow.draw(batch);
			mailLater.draw(batch);
		}
		batch.end();
		// Checked after batch.end, so giveFeedback and cancel run outside the drawing pass.
		if(mailNow.getAction()!=null){
			screen.game.game.giveFeedback();
			cancel();
		}else if(mailLater.getAction()!=null){
			cancel();	
		}
		
		
	}
	@Override
	public void disposeFonts() {
		// Releases the text font created in setSprite.
		textFont.dispose();
	}

}
