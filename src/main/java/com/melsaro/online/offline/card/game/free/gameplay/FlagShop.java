/*
 * Shows a horizontally scrolling shop of 68 flags where the player buys, selects or clears a flag,
 * and a purchase costs 100000 from either the online or the offline balance. The constructor first
 * loads sprites from the shared atlas through setSprite, then builds a skin from that atlas and
 * fills a two-row table of FlagImage cells inside a scroll pane on the stage. A single table
 * listener handles every cell tap by reading and writing the owned-flag list and the selected
 * index in PokerNewDataStore. Each cell redraws its button from that same store every frame.
 * render draws the fixed chrome, then the stage, then any not-enough-money popup.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.text.DecimalFormat;

public final class FlagShop extends PokerDialogBox  {

	/**
	 * Non-null only while the not-enough-money popup is open; its close callback sets it back to
	 * null, and render draws it only in that case.
	 */
	public NotEnoughMoneyPopup noMoney;
	PokerButton backButton;

	private Sprite bg, header, buyButton, removeButton, useButton,chip;
	Sprite chipImage;
	private BitmapFont buttonFont, headingFont;
	private TextureAtlas atlas;

	NewMainScreen screen;

	/**
	 * Chooses which balance and which flag records in PokerNewDataStore every read and write here
	 * uses.
	 */
	boolean online;
	Poker game;
	private Sprite chipImg;
	private String str;
	private DecimalFormat format;
	private Table table;
	
	public FlagShop(Stage stage, Skin skin, DialogCloseInterface dci, boolean online, Poker game, NewMainScreen screen) {
		super(stage, skin, dci);
		this.online = online;
		this.game = game;
		this.screen = screen;
		// setSprite must run before the skin is built, because it assigns the atlas that the Skin
		// constructor and every flag cell read.
		this.setSprite();
		this.skin = new Skin(atlas);

		table = new Table();
		pane = new ScrollPane(table);
		pane.disableX = false;
		pane.disableY = true;
		BitmapFont f = setFont(20, Color.WHITE, Font.BEBAS);
		
		// Cell i is named with its index and uses atlas region flag(i+1), so index 0 shows flag1;
		// the row break after index 33 gives two rows of 34 cells.
		for(int i = 0 ; i < 68 ; i++) {
			Actor temp = new FlagImage(this.skin.getDrawable("flag box"), this.skin.getDrawable("gift focus"),chipImg, atlas.createSprite("flag"+(i+1)), buyButton,useButton,removeButton,f,i); 
			temp.name = String.valueOf(i);
			Cell c = table.add(temp);
			c.padLeft(5);
			c.padBottom(10);
			c.padRight(5);
			c.width(141);
			c.height(147);
			if(i == 33)table.row();
		}

		table.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				event.handled = true;
				// The tapped actor must be a FlagImage; its name is the flag index as a string,
				// which the store compares and records.
				FlagImage img = (FlagImage)event.targetActor;
				// Tapping the selected flag clears the selection by storing -1.
				if(PokerNewDataStore.getInstance().getFlagIndex(FlagShop.this.online) == Integer.parseInt(img.name)){
					PokerNewDataStore.getInstance().setFlagIndex(-1 , FlagShop.this.online);;
				}else if(PokerNewDataStore.getInstance().getFlags(FlagShop.this.online).contains(" "+img.name+",")){
					PokerNewDataStore.getInstance().setFlagIndex(Integer.parseInt(img.name) , FlagShop.this.online);	
				}else {
					// A purchase needs strictly more than 100000, so a balance of exactly 100000
					// goes to the popup branch.
					if((FlagShop.this.online ? PokerNewDataStore.getInstance().getOnlineBalance() : 
						PokerNewDataStore.getInstance().getOfflineBalance()) > 100000){
						System.out.println("PokerGame.giveMoney()");
						
						
						if(FlagShop.this.online){
							// Online: the local balance drops at once, and the same -100000 is
							// also passed to game.giveMoney, whose response is ignored.
							PokerNewDataStore.getInstance().onlineBalance += -100000;
							FlagShop.this.game.giveMoney(-100000, new OnResponseListener() {
								@Override
								public void onResponse(String msg) {
								}
							}, 2);
						}else{
							// Offline: the balance is rewritten as the current value minus 100000
							// through updateOfflineBalance.
							PokerNewDataStore.getInstance().updateOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() + -100000);
						}

						// Records the purchase and then selects it, so a bought flag is in use
						// straight away.
						PokerNewDataStore.getInstance().setFlags(FlagShop.this.online,img.name);
						PokerNewDataStore.getInstance().setFlagIndex(Integer.parseInt(img.name) , FlagShop.this.online);

					}else{
						// The popup's close callback clears the field and hands input back to this
						// dialog's multiplexer; until then, input goes to originalInputProcessor.
						FlagShop.this.noMoney = new NotEnoughMoneyPopup(FlagShop.this.stage, FlagShop.this.skin, new DialogCloseInterface() {
							@Override
							public void makeItNull() {
								FlagShop.this.noMoney = null;
								Gdx.input.setInputProcessor(FlagShop.this.multiplexer);
							}
						}, true, FlagShop.this);
						Gdx.input.setInputProcessor(FlagShop.this.originalInputProcessor);
					}
				}
				
			}
		});
		
		// The pane sits 30 units in from each side of bg and 35 above its bottom, and it is 120
		// shorter, which leaves 85 units free at the top of bg.
		pane.setBounds(bg.getX()+30, bg.getY()+35, bg.getWidth() - 60, bg.getHeight()-120);
		stage.root.addActor(pane);
		
	}

	@Override
	public final void setSprite() {
		super.setSprite();
		atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");

		bg = atlas.createSprite("POKER BG");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
		backButton.setPosition(20, 480 - backButton.getHeight());		
		
		buyButton = atlas.createSprite("flag buy");	
		removeButton = atlas.createSprite("flag remove");
		useButton = atlas.createSprite("flag use");

		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);
		
		chipImage = atlas.createSprite("lobby_btn");
		chipImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		chipImage.setPosition(800 - chipImage.getWidth(),480-chipImage.getHeight());		

		header = atlas.createSprite("multi table header");
		header.setY(480 - header.getHeight());
		
		chip = atlas.createSprite("balancechip");
		chip.setPosition(chipImage.getX()+5,chipImage.getY()+3);

		chipImg = atlas.createSprite("red chip");
	}
	@Override
	public void disposeFonts() {
	}
	@Override
	public void showChips() {
		super.showChips();
		screen.drawBuyChips();
		cancel();
	}

	@Override
	public void showFreechips() {
		super.showFreechips();
		screen.showFreeChips();
		cancel();
	}
	
	/**
	 * Shortens n to at most one decimal plus a T, B, M or K suffix, picked by the largest
	 * threshold reached: 1500000 gives 1.5M, 12000 gives 12K and 999 stays 999, while negative
	 * values fall through to plain digits. The division runs in float, so very large balances lose
	 * precision past the one digit shown. The result is also stored in the str field, and the
	 * formatter is created once and then reused.
	 */
	private String getInKorMorB(long n) {
		str = ""; 
		if(format == null)format = new DecimalFormat("#.#");
		if(n>=1000000000000L) {
			str = format.format((float)n/1e12f) + "T";
		}else if(n>=1000000000L) {
			str = format.format((float)n/1e9f) + "B";
		}else if(n>=1000000L) {
			str = format.format((float)n/1e6f) + "M";
		}else if(n>=1000L) {
			str = format.format((float)n/1000f) + "K";
		}else {
			str = String.valueOf(n);
		}
		return str;
	}
	
	public final void render(float delta, Batch batch) {
		batch.begin();
		// Each call passes a sprite's 20 vertex floats, which make one quad of four vertices with
		// five values each.
		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);	
		batch.draw(header.getTexture(), header.getVertices(), 0, 20);	
		batch.draw(chipImage.getTexture(), chipImage.getVertices(), 0, 20);	
		batch.draw(chip.getTexture(), chip.getVertices(), 0, 20);	
		// The balance text is centred on the point 65% across the balance panel by subtracting
		// half its measured width; the same string is built twice, once to draw it and once to
		// measure it.
		buttonFont.draw(batch, getInKorMorB((this.online ? PokerNewDataStore.getInstance().getOnlineBalance() : 
			PokerNewDataStore.getInstance().getOfflineBalance()))+"", chipImage.getX()+ chipImage.getWidth()*0.65f - buttonFont.getBounds(getInKorMorB(online ? PokerNewDataStore.getInstance().getOnlineBalance() : PokerNewDataStore.getInstance().getOfflineBalance())+"").width/2, 470);
		BitmapFont.TextBounds b = headingFont.getBounds(Language.getString("FLAGS"));
		// Centres the heading on x 400, the middle of the 800-wide layout.
		float x =  400 - b.width/2.0f;
		headingFont.draw(batch, Language.getString("FLAGS"), x, 475);		

		Sprite sprite = backButton.getSprite();
		batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		
		// The batch ends before the stage draws the scroll pane and its cells, so the chrome lies
		// beneath them.
		batch.end();
		stage.draw();
		stage.act(delta);
		
		// Drawn after the stage so that the popup covers the flag cells.
		if(noMoney != null){
			noMoney.render(batch);
		}
		
		// Calls cancel as soon as the back button holds an action.
		if(backButton.getAction() != null) {
			cancel();	
		}		
	}
	
	
	
	
	
	/**
	 * One scroll-pane cell that draws its box, its flag art and one of three states, read from
	 * PokerNewDataStore each frame.
	 */
	public final class FlagImage extends Image{
		private Drawable nonfocusImage;
		private Drawable focusImage;
		private Sprite itemSprite,buy,use,remove;
		private Sprite chip;
		private int price;
		private BitmapFont font;
		private int index;
		
		public FlagImage(Drawable nonfocusImage, Drawable focusImage, Sprite chip, Sprite itemSprite, Sprite buy, Sprite use, Sprite remove, BitmapFont f, int index) {
			super(nonfocusImage);
			
			this.nonfocusImage = nonfocusImage;
			this.focusImage = focusImage;
			this.itemSprite = itemSprite;
			this.buy = buy;
			this.use = use;
			this.remove = remove;
			this.chip = chip;
			this.price = 1000;
			font = f;
			// draw repositions the item sprite every frame from the current bounds, so this
			// initial placement is overwritten.
			this.itemSprite.setPosition(x + width/2 - this.itemSprite.getWidth()/2, y + height/2 -this.itemSprite.getHeight()/2);
			this.index = index;
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// The flag is centred horizontally, with its bottom edge 7.5 units below the cell's
			// vertical centre.
			this.itemSprite.setPosition(x + width/2 - this.itemSprite.getWidth()/2, y + height/2 - 7.5f);
			batch.draw(itemSprite.getTexture(), itemSprite.getVertices(), 0, 20);
			
			// The states are checked in order: a selected flag shows USING with remove, an owned
			// flag shows USE with use, and any other flag shows the chip, a fixed 100K label and
			// buy. The buy, use, remove and chip sprites are shared by every cell, so each one is
			// moved right before it is drawn.
			if(PokerNewDataStore.getInstance().getFlagIndex(FlagShop.this.online) == index){
				font.draw(batch, Language.getString("USING"), x + width/2 - font.getBounds(Language.getString("USING")).width/2,y+55);						
				remove.setPosition(x + width/2 - remove.getWidth()/2, y + 5);
				batch.draw(remove.getTexture(), remove.getVertices(), 0, 20);	
			}else{
				if(PokerNewDataStore.getInstance().getFlags(FlagShop.this.online).contains(" "+name+",")){
						font.draw(batch, Language.getString("USE"), x + width/2 - font.getBounds(Language.getString("USE")).width/2,y+55);		
						use.setPosition(x + width/2 - use.getWidth()/2, y + 5);
						batch.draw(use.getTexture(), use.getVertices(), 0, 20);	
				}else{
					chip.setPosition(x + width/3.25f, y + 38);
					batch.draw(chip.getTexture(), chip.getVertices(), 0, 20);		
					font.draw(batch, "100K", x + width/2.15f, y+55);							
					buy.setPosition(x + width / 2 - buy.getWidth()/2, y + 5);
					batch.draw(buy.getTexture(), buy.getVertices(), 0, 20);	
				}
			}
		}
	}
}
