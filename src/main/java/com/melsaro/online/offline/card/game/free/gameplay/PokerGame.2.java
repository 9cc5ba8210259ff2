package com.melsaro.online.offline.card.game.free.gameplay;

import android.support.v4.app.FragmentActivity$2;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.TextButton;

public final class PokerGame extends Offline implements VideoAndInviteInterface {

	private Sprite alpha;
	private Sprite avatarPic;
	PokerButton backButton;
	TextButton backText;
	PokerButton balanceButton;
	private BitmapFont balanceFont;
	private Sprite bg;
	private Sprite billionText;
	private Sprite bounceTitle;
	private BitmapFont buttonFont;
	private Sprite chip;
	private Sprite classicTitle;
	PokerButton[] countries;
	PokerButton freeChipsButton;
	TextButton freeChipsText;
	private Sprite header;
	private BitmapFont headingFont;
	private Sprite help;
	private Sprite holdemTitle;
	PokerButton infoButton;
	PokerButton leaderBoard;
	private Sprite levelBarBlack;
	private Sprite levelBarGreen;
	private BitmapFont levelFont;
	BitmapFont logoutFont;
	private Sprite lowerHeader;
	private Sprite picFrame;
	private Sprite shootoutTitle;
	PokerButton shop;
	TextButton shopText;
	PokerButton[] sitNGoCountries;
	private Sprite sitNGoTitle;
	TextureRegion[][] smallCardsRegion;
	private Sprite supernovaText;
	Sprite tableBar;
	Sprite tableBarBack;
	Sprite tableOpen;
	private Sprite titleBg;
	int tournamentIndex;
	PokerButton[] tournaments;
	private Sprite vipText;
	int predecessor = 10;
	int successor = 1;
	int indexToShow = 0;
	private Bubbles bubbles[] = new Bubbles[20];
	private float scaleFactor[];
	private Vector2 positions[];
	public boolean online;

	private void setSprite() {
		TextureAtlas menuAtlas=PokerAssetManager.getInstance().load("graphics/allgraphics.atlas");
		TextureAtlas atlas2 = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get(PokerAssetManager.MAIN_SCREEN);
		bg = atlas2.createSprite("bg");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setBounds(0, 0, 800, 480);
		
		//Transparent Alpha for screen
		alpha = menuAtlas.createSprite("alpha");
		alpha.setBounds(0, 0, 800, 480);
		header=menuAtlas.createSprite("multi table header");
		header.setPosition(0,480-header.getHeight());
		
		
		Sprite infoSprite= menuAtlas.createSprite("info");
		Sprite infoSpriteFocus= menuAtlas.createSprite("info focus");
		infoButton = new PokerButton(infoSprite, infoSpriteFocus, "", false, false);
		
		infoButton.setPosition(122.0f - infoButton.nonFocusSprite.getWidth(),
				480.0f
						- infoButton.getHeight());
		
		
		//================================Balance BUtton for chips=======================\\
		
		
		Sprite balanceSprite = menuAtlas.createSprite("lobby_btn");
		Sprite balanceSpriteFocus = menuAtlas.createSprite("lobby_btn_focus");
		balanceButton = new PokerButton(balanceSprite, balanceSpriteFocus, "", false, false);
		balanceButton.setPosition(800f - balanceButton.nonFocusSprite.getWidth(),
				480.0f-balanceButton.getHeight());
		chip = menuAtlas.createSprite("balancechip");
		chip.setPosition(balanceButton.nonFocusSprite.getX()+5, balanceButton.nonFocusSprite.getY()+3);
		//===========================================Help Text=============================\\	
		help = menuAtlas.createSprite("Help");
		help.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		help.setPosition(0, 0);
		//===========================================Title Background=============================\\	
		titleBg= menuAtlas.createSprite("tittle bg");
		titleBg.setPosition(400-titleBg.getWidth()/2, header.getY()-titleBg.getHeight()+5);
		//===========================================Holdem Title=============================\\	
		holdemTitle= menuAtlas.createSprite("holdem title");
		holdemTitle.setPosition(400-holdemTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-holdemTitle.getHeight()/2);
		//===========================================Sit n Go Title=============================\\	
		sitNGoTitle= menuAtlas.createSprite("sit n go title");
		sitNGoTitle.setPosition(400-sitNGoTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-sitNGoTitle.getHeight()/2);
		//===========================================Classic Sit n Go Title=============================\\	
		classicTitle= menuAtlas.createSprite("classic title");
		classicTitle.setPosition(400-classicTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-classicTitle.getHeight()/2);
		//===========================================Bounce Title=============================\\	
		bounceTitle= menuAtlas.createSprite("bounce title");
		bounceTitle.setPosition(400-bounceTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-bounceTitle.getHeight()/2);
		//===========================================Shootout Title=============================\\	
		shootoutTitle= menuAtlas.createSprite("shootout title");
		shootoutTitle.setPosition(400-shootoutTitle.getWidth()/2, titleBg.getY()+titleBg.getHeight()/2-shootoutTitle.getHeight()/2);
		
		sitNGoCountries = new PokerButton[11];
		TextureAtlas citiesAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/cities.atlas");
		
		for(int i = 0; i < sitNGoCountries.length; i++)
		{
			Sprite sprite = citiesAtlas.createSprite("sit" + (i+1));
			sitNGoCountries[i] = new PokerButton(sprite, null, "", false, true);
			sitNGoCountries[i].setPosition(168.5f, 69);
			sitNGoCountries[i].setScale(0.7f);
		}
		sitNGoCountries[predecessor].setPosition(21.5f, 69);
		sitNGoCountries[successor].setPosition(313.5f, 69);
		sitNGoCountries[indexToShow].setPosition(168.5f, 69);
		sitNGoCountries[indexToShow].setScale(1);
		
		countries = new PokerButton[11];
		for(int i = 0; i < countries.length;i++)
		{
			Sprite sprite = citiesAtlas.createSprite(""+(i+1));
			countries[i] = new PokerButton(sprite, null, "", false, true);
			countries[i].setPosition(168.5f, 69);
			countries[i].setScale(0.7f);
		}
		countries[predecessor].setPosition(21.5f, 69);
		countries[successor].setPosition(313.5f, 69);
		countries[indexToShow].setPosition(168.5f, 69);
		countries[indexToShow].setScale(1);
		
		tournaments = new PokerButton[8];
		Sprite sprite = menuAtlas.createSprite("play now");
		tournaments[0] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("holdem");
		tournaments[1] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("allinshooticon");
		tournaments[2] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("billionaire");
		tournaments[3] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("vip");
		tournaments[4] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("play with friends");
		tournaments[5] = new PokerButton(sprite, null, "", false, true);
	
		sprite = menuAtlas.createSprite("bounce");
		tournaments[6] = new PokerButton(sprite, null, "", false, true);
		
		sprite = menuAtlas.createSprite("sitngo");
		tournaments[7] = new PokerButton(sprite, null, "", false, true);
		
		
			// Lay the tournament buttons out, starting from the selected one, centred on their slot positions
			for (int i = tournamentIndex; i < tournamentIndex + tournaments.length; i++)
			{
				tournaments[i % tournaments.length].setScale(scaleFactor[i - tournamentIndex]);
				tournaments[i % tournaments.length].setScaleFactor(scaleFactor[i - tournamentIndex]);
				tournaments[i % tournaments.length].setPosition(positions[i - tournamentIndex].x - tournaments[i % tournaments.length].nonFocusSprite.getWidth() / 2.0f, positions[i - tournamentIndex].y - tournaments[i % tournaments.length].getHeight() / 2.0f);
			}		
			
		//===========================================LEval Bar Black=============================\\	
		levelBarBlack= menuAtlas.createSprite("fill bace");
		levelBarBlack.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		levelBarBlack.setPosition(75, 430);
		//===========================================Level Bar Green=============================\\
		levelBarGreen= menuAtlas.createSprite("green base");
		levelBarGreen.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		levelBarGreen.setPosition(levelBarBlack.getX(), levelBarBlack.getY());
		logoutFont=setFont(28,Color.WHITE);
		levelFont=setFont(12,Color.WHITE);
		//===========================================Avatar Pic Frame=============================\\
		picFrame=menuAtlas.createSprite("profile pic frame");
		picFrame.setPosition(0,480-picFrame.getHeight());
		
		headingFont=setFont(30,Color.WHITE);
		//=================================FBImage=======================================\\
		if (online) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();

			avatarPic = CasinoStore.storeInstance.fbImage;
		} else {
			String avatarName;
			switch (PokerNewDataStore.getInstance().getAvatarSetNo(online)) {
			case 1:
				avatarName = "boy";
				break;
			case 2:
				avatarName = "girl";
				break;
			case 3:
				avatarName = "bunny";
				break;
			case 4:
				avatarName = "cartoon";
				break;
			case 5:
				avatarName = "clown";
				break;
			case 6:
				avatarName = "cowboy";
				break;
			case 7:
				avatarName = "ghost";
				break;
			case 8:
				avatarName = "god";
				break;
			case 9:
				avatarName = "manga";
				break;
			case 10:
				avatarName = "pirate";
				break;
			case 11:
				avatarName = "old";
				break;
			case 12:
				avatarName = "vampire";
				break;
			default:
				avatarName = null;
				break;
			}
			avatarPic = menuAtlas.createSprite(avatarName
					+ PokerNewDataStore.getInstance().getSelectedAvatarIndex(
							online));
		}
		if(avatarPic==null)
			 avatarPic = menuAtlas.createSprite("boy4");
		avatarPic.setBounds(picFrame.getX(), picFrame.getY(),picFrame.getWidth(),picFrame.getHeight());
		
		//========================================Bubbles======================================\\
		Sprite bubble1 = atlas2.createSprite("anime");
		Sprite bubble2 = atlas2.createSprite("anime");

		for (int i = 0; i < bubbles.length; i++) {
			bubbles[i] = new Bubbles(bubble1, bubble2);
		}
		//===================================================Button Font\\
		buttonFont=setFont(20,Color.WHITE);
		balanceFont=setFont(25,Color.WHITE);
		
		//==============================Buttons===========================\\
		//==============================Shop Button=========================\\
		sprite		=	menuAtlas.createSprite("shop");
		shop		=	new PokerButton(sprite, null, "shop", false, true);
		shop.setPosition(400-shop.nonFocusSprite.getWidth()/2,30-shop.getHeight()/2);
		//===================Shop Button Text=========*********
		shopText	=	new TextButton(buttonFont,"Shop", "shop");
		shopText.setPosition(shop.nonFocusSprite.getX()+shop.nonFocusSprite.getWidth()+5,27.5f);
		backButton = new PokerButton(menuAtlas.createSprite("back"), null, "", false, true);
		backButton.setPosition(15, 30 - shop.getHeight() / 2.0f);
		
		//===================BackText=========************
		backText = new TextButton(buttonFont,"Back", "shop");
		backText.setPosition(backButton.nonFocusSprite.getX() + shop.nonFocusSprite.getWidth() + 5, 27.5f);
		//Free Chips Button
		sprite		=	menuAtlas.createSprite("freechipmulti");
		freeChipsButton		=	new PokerButton(sprite, null, "free chips", false, true);
		freeChipsButton.setPosition(695 - freeChipsButton.nonFocusSprite.getWidth(),30-freeChipsButton.getHeight()/2);
		
		Sprite lbSprite= menuAtlas.createSprite("leaderboard");
		Sprite lbSprite2= menuAtlas.createSprite("leaderboard focus");
		//=================================================Leaderboard
		leaderBoard = new PokerButton(lbSprite, lbSprite2, "", false, false);
		leaderBoard.setPosition(0,480-leaderBoard.getHeight());
		
		lowerHeader=menuAtlas.createSprite("lower header");
		
		//Free Chips Text
		freeChipsText = new TextButton(buttonFont,"Free Chips","free chips");
		freeChipsText.setPosition(freeChipsButton.nonFocusSprite.getX()+freeChipsButton.nonFocusSprite.getWidth()+5,27.5f);
		
		TextureAtlas miniCards = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/alldecks.atlas");
		Sprite smallCards = miniCards.createSprite("deckmultitable");
		smallCards.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		smallCardsRegion = smallCards.split(((int)smallCards.getWidth() / 13), ((int)smallCards.getHeight() / 4));
		
		tableOpen = menuAtlas.createSprite("table tab focus");
		
		tableBar = menuAtlas.createSprite("tablebar");
		tableBarBack = menuAtlas.createSprite("tablebarbg");
		
		supernovaText = menuAtlas.createSprite("supernovatext");
		supernovaText.setPosition(400 - supernovaText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
		
		vipText = menuAtlas.createSprite("viptext");
		vipText.setPosition(400 - vipText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
		
		billionText = menuAtlas.createSprite("billiontext");
		billionText.setPosition(400 - billionText.getWidth() / 2.0f, 230 - supernovaText.getHeight() / 2.0f);
	}
		
	

	private static BitmapFont setFont(int size, Color color) {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				new AndroidFileHandle(FragmentActivity$2.files$50d02bec$6532ca2d.assets,
						"MyriadPro-Regular.otf", Files.FileType.Internal));
		BitmapFont font = generator.generateFont$6ca4df4d(size,
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
		generator.dispose();
		TextureRegion font1 = font.regions[0];
		font1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.setColor(color);
		return font;
	}
}
