/*
 * Shows a splash screen with a "Loading" caption while the main graphics atlases load, then
 * switches to NewMainScreen. The constructor asks PokerAssetManager to load the MAIN_SCREEN atlas
 * and builds sprites from it straight away. It also takes the shared batch from CasinoStore,
 * creating it once if absent. On its first frame render posts a runnable that queues five more
 * atlases, and each frame checks whether all five are loaded. changeScreen makes the screen switch
 * happen once.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;

import java.util.Vector;

public final class LoadingScreen implements Screen {

	// Declaration
	private Sprite bg, cardLeftTop, cardRightDown, pokerText;
	private BitmapFont headingFont;
	private Bubbles []bubbles = new Bubbles[50];
	/**
	 * graphicsLoaded makes the atlas loading post only once, and changeScreen makes setScreen run
	 * only once.
	 */
	private boolean changeScreen, graphicsLoaded;
	private Vector<OnlinePlayers> onlinePlayers = new Vector<OnlinePlayers>();
	private Poker game;
	private Batch batch;
	
	public LoadingScreen(Poker game) {
		this.game = game;
		PokerAssetManager.getInstance().load(PokerAssetManager.MAIN_SCREEN);		 
		setSprite();
		
		if(CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		// A single batch lives in the store and is shared, and its projection is taken from the
		// store camera.
		if(CasinoStore.storeInstance.batch == null)
			CasinoStore.storeInstance.batch = new Batch();
		batch = CasinoStore.storeInstance.batch;
		batch.setProjectionMatrix(CasinoStore.storeInstance.getCamera().combined);
	}
	
	private void setSprite() { 
		
		// Atlas
		TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get(PokerAssetManager.MAIN_SCREEN);
		
		// Background
		bg = atlas.createSprite("bg");
		bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The layout assumes an 800 by 480 space: bg fills it, one card sits at the top-left, the
		// other at the bottom-right, and the header is centred at x 400.
		bg.setBounds(0, 0, 800, 480);
		
		// Cards & Header
		cardLeftTop = atlas.createSprite("cardlt");
		cardLeftTop.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		cardLeftTop.setPosition(0, 480 - cardLeftTop.getHeight());
		
		cardRightDown = atlas.createSprite("cardrd");
		cardRightDown.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		cardRightDown.setPosition(800 - cardRightDown.getWidth(), 0);
		
		pokerText = atlas.createSprite("header");
		pokerText.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		pokerText.setPosition(400 - pokerText.getWidth()/2, 290);
		
		// Floating Bubbles
		Sprite bubble1 = atlas.createSprite("anime");		
		Sprite bubble2 = atlas.createSprite("anime2");
		for(int i = 0 ; i < bubbles.length ; i++)
			bubbles[i] = new Bubbles(bubble1, bubble2);

		// Loading text
		headingFont = setFont(30, Color.WHITE);
	}
	
	private BitmapFont setFont(int fontSize, Color color) {
		FileHandle fontFile = Gdx.files.internal("MyriadPro-Regular.otf");
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fontFile);
		// Only the listed characters get glyphs. The generator is disposed once the font is made,
		// and the font keeps its own texture.
		BitmapFont font = generator.generateFont(fontSize,
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
		generator.dispose();
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.setColor(color);
		return font;
	}	
	
	@Override
	public void render(float delta) {
		batch.begin();
		
		// Drawing assets
		bg.draw(batch);
		cardLeftTop.draw(batch);
		cardRightDown.draw(batch);
		pokerText.draw(batch);
		headingFont.draw(batch, "Loading . . .", 400 - headingFont.getBounds("loading").width / 2, 125);
		
		batch.end();		
		
		if(!graphicsLoaded) {
			graphicsLoaded = true;
			// The flag is set before posting, so the five loads are queued once. postRunnable runs
			// them on the render thread on a later frame.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					PokerAssetManager.getInstance().load("graphics/allgraphics.atlas");
					PokerAssetManager.getInstance().load("graphics/tables.atlas");
					PokerAssetManager.getInstance().load("graphics/cities.atlas");
					PokerAssetManager.getInstance().load("graphics/alldecks.atlas");
					PokerAssetManager.getInstance().load("graphics/allinapp.atlas");
				}
			});
		}
		
		PokerAssetManager instance = PokerAssetManager.getInstance();
		// All five atlases must report loaded, and the !changeScreen check prevents a second
		// NewMainScreen.
		if(instance.assetManager.isLoaded("graphics/allgraphics.atlas")
				&& instance.assetManager.isLoaded("graphics/tables.atlas")
				&& instance.assetManager.isLoaded("graphics/cities.atlas")
				&& instance.assetManager.isLoaded("graphics/alldecks.atlas")
				&& instance.assetManager.isLoaded("graphics/allinapp.atlas") && !changeScreen) {
			changeScreen = true;
			game.setScreen(new NewMainScreen(game));
		}
	}
	@Override
	public void resume() {
	}
	@Override
	public void hide() {
		// The heading font is created by this screen and released here when the screen is hidden.
		headingFont.dispose();
	}
}
