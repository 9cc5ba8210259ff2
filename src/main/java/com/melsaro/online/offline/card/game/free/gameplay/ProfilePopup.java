/*
 * Shows a player's profile dialog, filling in random profile stats the first time a given player
 * is shown and then building its sprites, fonts and slide-in animation. The constructor fills in
 * the stats, then calls setSprite. setSprite creates the fonts that disposeFonts later releases
 * and ends by starting setAnimation on the game's tween manager.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class ProfilePopup extends PokerDialogBox {
	private PokerGame game;
	Sprite bg;
	Sprite profilePic;
	Sprite chipBox;
	BitmapFont nameFont;
	BitmapFont levelFont;
	BitmapFont amountFont;
	String name;
	Player player;
	Sprite picFrame;
	Sprite profileStick;
	BitmapFont statFont;
	String winPercentage;
	
	public ProfilePopup(Stage stage, Skin skin, DialogCloseInterface changeInterface, Player player,PokerGame game) {
		super(stage, skin, changeInterface);
		this.player = player;
		this.game = game;
		
		// The statsSet flag stored on the player makes these random values stick, so reopening the
		// popup for the same player shows the same stats.
		if(!this.player.statsSet){
			// nextInt(25) gives 0 to 24, so the level is 15 to 39.
			this.player.profileLevel = MathUtils.random.nextInt(25) + 15;
			
			// With levels 15 to 39, level/10 is only 1, 2 or 3; for example 27/10 = 2 gives "Under
			// Dog".
			switch(this.player.profileLevel/10){
			case 0:
				this.player.profileRank = "Fish"; 
				break;
			case 1:
				this.player.profileRank = "Playa";
				break;
			case 2:
				this.player.profileRank = "Under Dog";
				break;
			case 3:
				this.player.profileRank = "Big Dog";
				break;
			case 4:
				this.player.profileRank = "Cow Boy";
				break;
			case 5:
				this.player.profileRank = "Shark";
				break;
			case 6:
				this.player.profileRank = "Marksman";
				break;
			case 7:
				this.player.profileRank = "Pro";
				break;
			case 8:
				this.player.profileRank = "Star";
				break;
			case 9:
				this.player.profileRank = "Legend";
				break;
			case 10:
				this.player.profileRank = "Ace";
				break;
			case 11:
				this.player.profileRank = "Champion";
				break;
			case 12:
				this.player.profileRank = "V.I.P.";
				break;
			default:
				this.player.profileRank = "Power House";
				break;
			}
			
			
			// Games won range from 15 to 514.
			this.player.gamesWon = MathUtils.random.nextInt(500)+15;
			// An int of 0 to 24 plus a float in [0, 1) gives a value from 0 up to but not
			// including 25.
			this.player.profileWinPercentage = (MathUtils.random.nextInt(25)+MathUtils.random.nextFloat());
			this.player.statsSet=true;
			
			// Achievements range from 25 to 74.
			this.player.achievements = MathUtils.random.nextInt(50)+25;
		}
		
		setSprite();
	}
	
	@Override
	public void disposeFonts() {
		nameFont.dispose();
		levelFont.dispose();
		amountFont.dispose();
		statFont.dispose();
	}
	
	@Override
	public void setSprite() {
		super.setSprite();
		
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
	
		bg = atlas.createSprite("profile bg");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(0,0);
		
		
		chipBox = atlas.createSprite("chips");
		chipBox.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centered horizontally on the background, using bg's x while it is still 0, before
		// setAnimation moves it.
		chipBox.setPosition(bg.getX()+bg.getWidth()/2-chipBox.getWidth()/2, 185);
		
		nameFont = setFont(25,Color.WHITE,Font.BEBAS);
		levelFont = setFont(16, Color.WHITE, Font.BEBAS);
		amountFont = setFont(22, Color.WHITE, Font.BEBAS);
		statFont = setFont(20, Color.WHITE, Font.KING);
		picFrame = atlas.createSprite("profile pic frame 1");
		picFrame.setPosition(bg.getWidth()/2 - picFrame.getWidth()/2, 285);
		
		profileStick = atlas.createSprite("profile stick");
		profileStick.setPosition(bg.getWidth()/2 - profileStick.getWidth()/2, 165);
		
		setAnimation();
	}
	
	private void setAnimation() {
		// Places the background one full width off the left edge so the tween can slide it back in
		// to (0, 0) over half a second.
		bg.setX(-bg.getWidth());
		
		Timeline parallel = Timeline.createParallel();
		parallel.push(Tween.to(bg, 1, 0.5f).target(0,0)).start(((PokerGame)game).tweenManager);
	}

}
