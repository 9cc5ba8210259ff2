/*
 * Shows the quit-confirmation dialog over the offline table: a popup that grows from zero scale,
 * then a message and buttons chosen by the player's bet state. setSprite builds every sprite and
 * font and starts the grow tween on the shared TweenManager. render draws each frame and then acts
 * on any button clicked since, either cancelling the dialog or calling exitGame on the Offline
 * screen. handleTouch only marks a button as clicked, so the action is taken on the next render.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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
import com.melsaro.online.offline.card.game.free.PokerSound;

public final class ExitPopup extends PokerDialogBox{
	private TweenManager manager;
	private PokerButton play;
	private PokerButton quit;
	private Sprite bg;
	private BitmapFont textFont;
	private Offline game;
	private Player player;
	
	/**
	 * The manager field is set before setSprite because setSprite ends by starting the grow tween
	 * on it. The player and game fields are read only later, in render.
	 */
	public ExitPopup(final DialogCloseInterface cancelInterface,Player pl,Offline gameScreen,TweenManager manager)
	{
		super(null,null,cancelInterface);
		this.manager = manager;
		setSprite();

		player=pl;
		game=gameScreen;
	}

	@Override
	public final void disposeFonts()
	{
		this.textFont.dispose();
	}

	@Override
	public final void setSprite()
	{
		super.setSprite();
		TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		this.bg = atlas.createSprite("new popup");
		this.bg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		this.bg.setPosition(400f-this.bg.getWidth()/2f,240f-this.bg.getHeight()/2f);
		this.textFont=setFont(25, Color.valueOf("bb9436"),Font.BEBAS);
		this.play = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "play", true, false);
		String text = Language.getString("PLAY");
		this.play.setFont(setFont(25,Color.valueOf("5d1313"),Font.BEBAS), text);
		this.play.setSizeAccToText();
		this.play.setSize(this.play.getSprite().getWidth()*1.5f, this.play.getSprite().getHeight());
		this.quit = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "quit", true, false);
		String text1 = Language.getString("QUIT");
		this.quit.setFont(setFont(25,Color.valueOf("5d1313"),Font.BEBAS), text1);
		this.quit.setSizeAccToText();
		this.quit.setSize(this.quit.getSprite().getWidth()*1.5f, this.quit.getSprite().getHeight());
		this.setAnimation();

	}
	/**
	 * Starts the popup at scale 0 and tweens it toward (1, 1) over 0.5 seconds. render waits for
	 * that scale before it draws any text or buttons.
	 */
	private void setAnimation()
	{
		this.bg.setScale(0f);
		Timeline p= Timeline.createParallel();
		p.push(Tween.to(bg, 3, 0.5f).target(1,1));
		p.start(manager);
	}

	public final void render(Batch batch)
	{
		batch.begin();
		// The 20 floats are one sprite's four vertices of five components each, so the current
		// scale is drawn.
		batch.draw(this.bg.getTexture(), this.bg.getVertices(), 0, 20);
		// This holds only once the scale X is exactly 1, so nothing is shown while the tween runs.
		if(bg.getScaleX()==1){
			// With no player only quit is shown, centred. Otherwise quit sits at x 525 and play at
			// x 275, mirrored about 400, and the message depends on whether the player has a bet
			// on.
			if(player==null)
			{
				textFont.draw(batch, Language.getString("You pressed the quit button. ."), 400f-textFont.getBounds(Language.getString("You pressed the quit button. .")).width/2f, 325f);
				this.quit.setPosition(400f-this.quit.getSprite().getWidth()/2f, 150f);
				this.quit.draw(batch);
			}
			else if(player.onBet==0)
			{
				textFont.draw(batch, Language.getString("Are you sure want to quit ?"), 400f-textFont.getBounds(Language.getString("Are you sure want to quit ?")).width/2f, 325f);
				this.quit.setPosition(525-this.quit.getSprite().getWidth()/2f, 150f);
				this.quit.draw(batch);
				this.play.setPosition(275-this.play.getSprite().getWidth()/2f, 150f);
				this.play.draw(batch);
			}
			else{
				textFont.draw(batch, Language.getString("You will lose your bet, if you quit?"), 400f-textFont.getBounds(Language.getString("You will lose your bet, if you quit?")).width/2f, 325f);
				this.quit.setPosition(525-this.quit.getSprite().getWidth()/2f, 150f);
				this.quit.draw(batch);
				this.play.setPosition(275-this.play.getSprite().getWidth()/2f, 150f);
				this.play.draw(batch);
			}

		}
		batch.end();

		// Play is checked first and returns, so it wins if both buttons report an action in the
		// same frame.
		if(this.play.getAction() != null)
		{
			this.cancel();
			return;
		}
		if(this.quit.getAction() != null)
		{
			this.game.exitGame();
		}
	}

	/**
	 * Button hits return at once. Only a touch outside the popup's bounds cancels it, so a touch
	 * on the popup body away from the buttons does nothing.
	 */
	public final void handleTouch(float screenX, float screenY)
	{
		if(this.play.getSprite().getBoundingRectangle().contains(screenX, screenY))
		{
			this.play.setClicked();
			if(PokerSound.instance==null){
				PokerSound.instance=new PokerSound();
			}
			return;
		}
		else if(this.quit.getSprite().getBoundingRectangle().contains(screenX, screenY))
		{
			this.quit.setClicked();
			if(PokerSound.instance==null){
				PokerSound.instance=new PokerSound();
			}
			return;
		}

		if(!this.bg.getBoundingRectangle().contains(screenX, screenY))
		{
			this.cancel();
		}
	}
}
