/*
 * Shop dialog drawn on an 800x480 layout. setSprite builds the background, the balance badge and a
 * three-by-two grid of tab buttons from the shared atlas. Each render call draws them along with
 * the chip balance (online or offline, chosen by the constructor flag). It then polls the buttons
 * and passes at most one click per frame to NewMainScreen, or closes the dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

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

import java.text.DecimalFormat;

public final class PokerShop extends PokerDialogBox {

	PokerButton cashButton;
	PokerButton chipsButton;
	private Sprite bg;
	private Sprite header;
	private BitmapFont headingFont;
	PokerButton exitButton;
	Sprite chipImage;
	NewMainScreen screen;
	private Sprite chip;
	private BitmapFont buttonFont;
	private String text;
	private DecimalFormat format;
	PokerButton offersButton;
	PokerButton freeChips;
	private boolean online;
	PokerButton avtarsButton;
	PokerButton decksButton;
	
	public PokerShop(Stage stage, Skin skin,
			DialogCloseInterface changeInterface,NewMainScreen screen,boolean online){
		// setSprite runs before online and screen are assigned; this works because it reads
		// neither field.
		super(stage, skin, changeInterface);
		setSprite();
		this.online = online;
		this.screen = screen;
		
	}
	@Override
	public void disposeFonts() {
		headingFont.dispose();
		buttonFont.dispose();
	}
	/**
	 * Shortens a chip count to one decimal with a scale suffix: 1,234,567 gives 1.234567f,
	 * formatted with "#.#" as "1.2M". Values under 1000, and all negative values, fall through to
	 * the plain number. Rounding can carry past a boundary: 999,999 gives "1000K", not "1M". The
	 * division is done in float, so very large counts lose precision before formatting.
	 */
	private String getInKorMorB(long amountToSet){
		text = "";
		// The formatter is created lazily on first use and reused on every later frame.
		if(format==null){
			format = new DecimalFormat("#.#");	
		}
		
		if(amountToSet>=1000000000000l){
			text = format.format(amountToSet / 1000000000000.0f)+"T";
		}else if(amountToSet>=1000000000){
			text = format.format(amountToSet / 1000000000.0f)+"B";
		}else if(amountToSet>=1000000){
			text = format.format(amountToSet / 1000000.0f)+"M";
		}else if(amountToSet>=1000){
			text = format.format(amountToSet / 1000.0f)+"K";
		}else{
			text = amountToSet+"";
		}
		return text;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void setSprite() {
		super.setSprite();
	
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		
		bg = atlas.createSprite("POKER BG");
		// Linear filtering applies to the whole atlas page texture, so it also affects every other
		// sprite on that page.
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		exitButton = new PokerButton(atlas.createSprite("exit"), null,"exit",true,false);
		// The exit button sits at the top-left, with its top edge on the 480-high screen edge.
		exitButton.setPosition(20, (480 - exitButton.setYAccordingToSelf()));
		
		chipImage = atlas.createSprite("lobby_btn");
		chipImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The balance badge sits in the top-right corner of the 800x480 screen.
		chipImage.setPosition(800-chipImage.getWidth(), 480-chipImage.getHeight());
		
		
		header = atlas.createSprite("multi table header");
		header.setY(480-header.getHeight());
		
		chip = atlas.createSprite("balancechip");
		// The chip icon is inset 5 by 3 units from the badge's corner, so it must be placed after
		// chipImage.
		chip.setPosition(chipImage.getX()+5, chipImage.getY()+3);
		
		cashButton = new PokerButton(atlas.createSprite("cash_tab"), null,"showCash",true,false);
		// The cash tab anchors the grid: the chips tab goes to its left and the free tab to its
		// right, each 12.5 units away.
		cashButton.setPosition(283.5f, 222.5f);
		
		chipsButton = new PokerButton(atlas.createSprite("chips_tab"), null,"showChips",true,false);
		chipsButton.setPosition(cashButton.nonFocusSprite.getX() - chipsButton.nonFocusSprite.getWidth()-12.5f, cashButton.nonFocusSprite.getY());
		
		freeChips = new PokerButton(atlas.createSprite("free stuff_tab"), null,"free",true,false);
		freeChips.setPosition(cashButton.nonFocusSprite.getX() + cashButton.nonFocusSprite.getWidth()+12.5f, cashButton.nonFocusSprite.getY());
		
		avtarsButton = new PokerButton(atlas.createSprite("avatars_tab"), null,"avtar",true,false);
		// The second row sits below y 217.5, and each button lines up under the top-row column
		// above it: avatars under chips, decks under cash, offers under free.
		avtarsButton.setPosition(chipsButton.nonFocusSprite.getX(), 217.5f - avtarsButton.setYAccordingToSelf());
		
		decksButton = new PokerButton(atlas.createSprite("decks_tab"), null,"decks",true,false);
		decksButton.setPosition(cashButton.nonFocusSprite.getX(), avtarsButton.nonFocusSprite.getY());
		
		offersButton = new PokerButton(atlas.createSprite("offers_tab"), null,"offers",true,false);
		offersButton.setPosition(freeChips.nonFocusSprite.getX(), avtarsButton.nonFocusSprite.getY());
		
		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		buttonFont = setFont(20,Color.WHITE, Font.BEBAS);
		
	}

	/**
	 * Draws the whole shop in one begin/end pair, then handles clicks after the batch has closed.
	 * The 20 passed with each sprite is one quad's vertex array (4 vertices of 5 floats).
	 */
	public void render(Batch batcher) {
		batcher.begin();
		batcher.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		batcher.draw(header.getTexture(), header.getVertices(), 0, 20);
		batcher.draw(chipImage.getTexture(),chipImage.getVertices(),0,20);
		batcher.draw(chip.getTexture(), chip.getVertices(), 0, 20);
		// Online mode shows the data store's live balance. Offline mode reads the "offline"
		// preference and falls back to 50000 when it is not set.
		if(online){
			buttonFont.draw(batcher, ""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance), 
				(chipImage.getX()+chipImage.getWidth() *0.65f) 
				- (buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance)).width)/2,
				476 - 6);		
		}else{
			buttonFont.draw(batcher, ""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000)), 
				(chipImage.getX()+chipImage.getWidth() *0.65f) 
				- (buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000))).width)/2,
				476 - 6);		
		}
		BitmapFont.TextBounds bound = headingFont.getBounds("SHOP");
		// The heading is centred horizontally on the 800-wide screen, with its baseline 5 units
		// below the top.
		headingFont.draw(batcher, "SHOP", 400-bound.width/2, 480-5);		
		
		
		batcher.draw(exitButton.getSprite().getTexture(), exitButton.getSprite().getVertices(), 0, 20);
		batcher.draw(cashButton.getSprite().getTexture(), cashButton.getSprite().getVertices(), 0, 20);
		batcher.draw(chipsButton.getSprite().getTexture(), chipsButton.getSprite().getVertices(), 0, 20);
		batcher.draw(freeChips.getSprite().getTexture(), freeChips.getSprite().getVertices(), 0, 20);
		batcher.draw(avtarsButton.getSprite().getTexture(), avtarsButton.getSprite().getVertices(), 0, 20);
		batcher.draw(decksButton.getSprite().getTexture(), decksButton.getSprite().getVertices(), 0, 20);
		batcher.draw(offersButton.getSprite().getTexture(), offersButton.getSprite().getVertices(), 0, 20);
		
		batcher.end();
		
		handleClicks();
	}

	/**
	 * Checks the buttons in a fixed priority order and handles only the first one that has a
	 * pending action. So if two actions are set in one frame, only the earlier button in this
	 * chain takes effect.
	 */
	private void handleClicks() {
		
		if(cashButton.getAction()!=null){
			screen.showCash();
		}else if (chipsButton.getAction()!=null){
			screen.showChips();
		}else if (avtarsButton.getAction()!=null){
			screen.showAvtars();
		}else if (decksButton.getAction()!=null){
			screen.showDecks();
		}else if(offersButton.getAction()!=null){
			screen.showOffers();
		}else if (freeChips.getAction()!=null){
			screen.showFreeChips();
		}else if (exitButton.getAction()!=null){
			cancel();
		}
		
	}


	
}
