/*
 * Shows a leaderboard dialog that slides in from the left and holds two scrollable player lists, a
 * top list and a league list, switched by two tab buttons. The constructor either reuses the lists
 * cached in CasinoStore.storeInstance and builds the panes at once, or asks the screen to fetch
 * them through a LeaderboardListener, whose onComplete stores the lists, raises setImages and
 * builds the panes. render draws the background, then a spinning loading sprite until the panes
 * exist, then the tabs and the stage. While setImages is true it loads player images one at a time
 * and, once all are set, caches both lists in the store. handleTouch switches tabs by moving the
 * panes between x 0 and -300, and closes the dialog on touches outside the background.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.Vector;

public final class Leaderboard extends PokerDialogBox {
	
	private TextureAtlas atlas;
	private Sprite bg, button, buttonFocus, loading;
	Sprite picFrame;
	/**
	 * Both lists are replaced whole, either by the cached store lists or by the lists passed to
	 * onComplete, and are never filled in place.
	 */
	protected Vector<LeaderBoardPlayers> topPlayers = new Vector<LeaderBoardPlayers>(); 
	protected Vector<LeaderBoardPlayers> levelPlayers = new Vector<LeaderBoardPlayers>();		
	private BitmapFont buttonFont;
	BitmapFont statFont;
	private ScrollPane worldPane, levelPane;
	/**
	 * Raised only by onComplete and cleared by render after every player image is set, so cached
	 * lists skip image loading.
	 */
	protected boolean setImages;	
	private Rectangle worldRect, levelRect;
	private boolean openWorldPane = true;
	/**
	 * True from setSprite until setLevelPane runs, which swaps the spinner for the tabs.
	 */
	private boolean showLoading; 
	/**
	 * Created during field initialisation, so it already exists when the constructor body hands it
	 * to getLeaderBoardDetails.
	 */
	private LeaderboardListener leaderboardListener = new LeaderboardListener(this);	
	private PokerOfflineOnlineCommon screen;
	private Poker game; 
	
	public Leaderboard(Stage stage, Skin skin, DialogCloseInterface cancelInterface, 
			Poker game, PokerOfflineOnlineCommon screen) {
		super(stage, skin, cancelInterface);
		
		this.game = game;
		this.screen = screen;
		setSprite();
		
		if(CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		// With no cached top list, the panes are built later in onComplete; otherwise both cached
		// lists are reused and the panes are built now.
		if(CasinoStore.storeInstance.topPlayers == null)
			screen.getLeaderBoardDetails(leaderboardListener);			
		else {
			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			topPlayers = CasinoStore.storeInstance.topPlayers;

			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			levelPlayers = CasinoStore.storeInstance.levelPlayers;
				
			setPane();									
		}
	}
	
	@Override
	public void setSprite() {
		super.setSprite();
		atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");		
		bg = atlas.createSprite("leaderboard bg");
		bg.setPosition(0, 0);
				
		button = atlas.createSprite("leaderboard button");
		buttonFocus = atlas.createSprite("leaderboard button focus");		
		// The two tabs sit side by side at y 398, each one button wide, with levelRect starting
		// where worldRect ends.
		worldRect = new Rectangle(0, 398, button.getWidth(), button.getHeight());
		levelRect = new Rectangle(worldRect.width, 398, button.getWidth(), button.getHeight());
		picFrame = atlas.createSprite("propic");
		picFrame.setOrigin(picFrame.getWidth()/2, picFrame.getHeight()/2);
		// Profile pictures in each row are sized to this 50 by 50 frame.
		picFrame.setSize(50, 50);
		statFont = setFont(15, Color.WHITE,Font.BEBAS);
		buttonFont = setFont(25, Color.WHITE,Font.BEBAS);
		loading = atlas.createSprite("Loading");
		loading.setPosition(bg.getWidth()/2 - loading.getWidth()/2, 
				240 - loading.getHeight()/2);
		// The origin is centred so the rotation applied in render spins the sprite in place.
		loading.setOrigin(loading.getWidth()/2, loading.getHeight()/2);
		showLoading = true;
		
		// Starting slide animation 
		bg.setX(-bg.getWidth());
		Timeline.createParallel().push(Tween.to(bg, 1, 0.5f).target(0, 0)).start(screen.tweenManager);
	}
	
	public final void setPane() {
		System.out.println("Leaderboard.setPane()");		
		setWorldPane();
		setLevelPane();
		if(CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		// The store is written only when it has no top list, that is after a fetch; cached lists
		// leave it unchanged.
		if(CasinoStore.storeInstance.topPlayers == null) {
			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.topPlayers = topPlayers;

			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.levelPlayers = levelPlayers;			
		}
	}
	/**
	 * The band comes from integer division by 10: level 37 gives 3, so "Big Dog"; levels 0 to 9
	 * give "Fish"; 130 and above fall to "Power House".
	 */
	static String levelName(int level) {
		String str = "";
		switch(level/10) {
		case 0: str = "Fish"; break;
		case 1: str = "Playa"; break;
		case 2: str = "Under Dog"; break;
		case 3: str = "Big Dog"; break;
		case 4: str = "Cow Boy"; break;
		case 5: str = "Shark"; break;
		case 6: str = "Marksman"; break;
		case 7: str = "Pro"; break;
		case 8: str = "Star"; break;
		case 9: str = "Legend"; break;
		case 10: str = "Ace"; break;
		case 11: str = "Champion"; break;
		case 12: str = "V.I.P."; break;
		default: str = "Power House"; break;
		}
		return str;
	}
	
	private void setWorldPane() {		
		Table table = new Table(skin);
		worldPane = new ScrollPane(table);
		for(int i = 0 ; i < topPlayers.size() ; i++) {
			// The row whose id matches the saved "online id" gets the highlighted tab; with no
			// saved id the lookup yields null and no row matches.
			if(topPlayers.get(i).id.equals(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null)))				
				table.add(new LeaderBoardImage(skin.getDrawable("leaderboard player tab"), topPlayers.get(i))).row();
			else
				table.add(new LeaderBoardImage(skin.getDrawable("leaderboard tab"), topPlayers.get(i))).row();
		}
		// The pane takes bg's position and height minus the tab height and a 3 pixel gap, leaving
		// the tabs uncovered. When cached lists are used, bg is still off screen here, which
		// render corrects.
		worldPane.setBounds(bg.getX(), bg.getY(), bg.getWidth(), bg.getHeight() - button.getHeight() - 3);
		stage.root.addActor(worldPane);
	}
	private void setLevelPane() {
		Table table = new Table(skin);
		levelPane = new ScrollPane(table);
		for(int i = 0 ; i < levelPlayers.size() ; i++) {
			if(levelPlayers.get(i).id.equals(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null)))				
				table.add(new LeaderBoardImage(skin.getDrawable("leaderboard player tab"), levelPlayers.get(i))).row();
			else
				table.add(new LeaderBoardImage(skin.getDrawable("leaderboard tab"), levelPlayers.get(i))).row();
		}		
		// The league pane starts one background width to the left, off screen, until its tab is
		// chosen.
		levelPane.setBounds(-bg.getWidth(), 0, bg.getWidth(), bg.getHeight() - button.getHeight() - 3);
		stage.root.addActor(levelPane);
		// Both panes exist at this point, because setPane builds the world pane first.
		showLoading = false;
	}
	
	public void render(float delta, Batch batch) {
		batch.begin();
		bg.draw(batch);
		if(bg.getX() == 0) {
			if(showLoading) {
				loading.draw(batch);
				// Turns 5 degrees per drawn frame, so the spin speed follows the frame rate.
				loading.setRotation(loading.getRotation() - 5);				
			}
			else {					
				if(openWorldPane) {
					// Snaps the world pane to 0 once the slide ends, since it may have been placed
					// at bg's off-screen x.
					if(worldPane.getX() != 0 && worldPane.getX() != 0)
						worldPane.setX(0);
					// The focused sprite marks the active tab, and the plain one the other tab.
					buttonFocus.setPosition(worldRect.x, worldRect.y);
					buttonFocus.draw(batch);
					button.setPosition(levelRect.x, levelRect.y);
					button.draw(batch);
				}else {
					button.setPosition(worldRect.x, worldRect.y);
					button.draw(batch);
					buttonFocus.setPosition(levelRect.x, levelRect.y);
					buttonFocus.draw(batch);
				}
				// Each label is centred on its tab: x is the tab centre minus half the text width;
				// y adds half the text height to the tab centre.
				buttonFont.draw(batch, Language.getString("TOP 10"), worldRect.x + worldRect.width/2 - 
						buttonFont.getBounds(Language.getString("TOP 10")).width/2, 
						worldRect.y + worldRect.height / 2 + buttonFont.getBounds(Language.getString("TOP 10")).height/2);
				buttonFont.draw(batch, Language.getString("LEAGUE"), levelRect.x + levelRect.width/2 - 
						buttonFont.getBounds(Language.getString("LEAGUE")).width/2, 
						levelRect.y + levelRect.height / 2 + buttonFont.getBounds(Language.getString("LEAGUE")).height/2);
			}
		}		
		batch.end();		
		// The stage draws with its own batch, so it runs after batch.end, and only once the slide
		// has finished.
		if(bg.getX() == 0) {
			stage.draw();
			stage.act(delta);
		}
		// Each frame finds the first player, top list first, whose image is not set, starts
		// setImage unless one is already running, and returns. Images therefore load one at a time
		// in list order. For example, while the third top player is loading, every frame returns
		// at index 2.
		if(setImages) {
			for(int i = 0 ; i < topPlayers.size() ; i++) {
				if(!topPlayers.get(i).imageSet) {
					if(!topPlayers.get(i).settingImage)
						topPlayers.get(i).setImage(game);
					return;
				}
			}			
			for(int i = 0 ; i < levelPlayers.size() ; i++) {
				if(!levelPlayers.get(i).imageSet) {
					if(!levelPlayers.get(i).settingImage)
						levelPlayers.get(i).setImage(game);
					return;
				}
			}			
			// Reached only when every image in both lists is set, so the cached lists carry their
			// images into the next Leaderboard.
			setImages = false;
			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.topPlayers = topPlayers;

			if(CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.levelPlayers = levelPlayers;
		}
	}

	@Override
	public void disposeFonts() {
		
	}
	@Override
	public void cancel() {
		// The panes were added straight to stage.root, so they are removed here before the base
		// cancel. The null checks cover a cancel made before a fetch has built them.
		if(levelPane != null && levelPane.getParent() != null)
			levelPane.getParent().removeActor(levelPane);
		if(worldPane != null && worldPane.getParent() != null)
			worldPane.getParent().removeActor(worldPane);
		
		super.cancel();		
	}

	public final void handleTouch(float x, float y) {
		
		// Any touch outside the background closes the dialog and skips the tab checks.
		if(!bg.getBoundingRectangle().contains(x, y)) {
			cancel();
			return;
		}		
		
		if(worldRect.contains(x, y)) {
			// Acts only on an actual tab change; the hidden pane is parked at x -300.
			if(!openWorldPane) {
				openWorldPane = true;
				if(worldPane.getX() != 0)
					worldPane.setX(0);
				if(levelPane.getX() != -300)
					levelPane.setX(-300);
			}					
		}else if(levelRect.contains(x, y)) {
			if(openWorldPane) {
				openWorldPane = false;
				if(worldPane.getX() != -300)
					worldPane.setX(-300);
				if(levelPane.getX() != 0)
					levelPane.setX(0);
			}
		}
	}

	/**
	 * One leaderboard row, which draws its tab drawable and then the player's rank, picture, name,
	 * league, level and points using the outer statFont and picFrame.
	 */
	final class LeaderBoardImage extends Image {
    
		private LeaderBoardPlayers player;
    
	    public LeaderBoardImage(Drawable drawable, LeaderBoardPlayers lbPlayer) {
			super(drawable);
			this.player = lbPlayer;
		}
	    
	    @Override    
	    public void draw(Batch batch, float parentAlpha) {
	            super.draw(batch, parentAlpha);
	            // Rank
				statFont.draw(batch, player.rank + ".", x + 15, y + height / 2 + statFont.getBounds(player.rank + ".").height/2);
				
				// Profile Pic
				if(player.fbPic != null) { 
					// The picture is placed 47.5 pixels in from the row's left edge, and the frame
					// is drawn over it at the same spot.
					player.fbPic.setBounds(x + 47.5f, y + height / 2 - player.fbPic.getHeight() / 2, picFrame.getWidth(), picFrame.getHeight());
					player.fbPic.draw(batch);
					picFrame.setPosition(x + 47.5f, y + height / 2 - player.fbPic.getHeight() / 2);
					picFrame.draw(batch);
				}				
				// Name 
				if(player.name != null)
					statFont.draw(batch, player.name, x + width / 2.5f, y + (height * 0.65f) + statFont.getBounds(player.name).height);
				else 
					statFont.draw(batch,"Player", x + width / 2.5f, y + (height * 0.65f) + statFont.getBounds("Player").height);				
				
				// League Name
				statFont.draw(batch, levelName(player.level), x + width / 2.5f, 
						y + (height * 0.5f) + statFont.getBounds(levelName(player.level)).height/2);
				// Levels are shown one-based, so level 0 prints as "Level 1".
				statFont.draw(batch, "Level " + (player.level + 1), x + width / 2.5f, 
						y + (height * 0.35f));
				
				// Points
				statFont.draw(batch, "PTS. " + player.pointStr, 
						x + width - 5 - statFont.getBounds("PTS. " + player.pointStr).width, y + 10 + statFont.getBounds("PTS. " + player.pointStr).height);				
	    }	    
	}

	/**
	 * Receives fetched lists and hands them to its Leaderboard.
	 */
	public static final class LeaderboardListener {
		
		private Leaderboard leaderboard;
		
		LeaderboardListener(Leaderboard leaderboard) {
			this.leaderboard = leaderboard;
		}
		
		public final void onComplete(Vector<LeaderBoardPlayers> topPlayers, Vector<LeaderBoardPlayers> levelPlayers) {
			System.out.println("Leaderboard.leaderboardListener.new LeaderboardListener() {...}.onComplete()");
			leaderboard.topPlayers = topPlayers;
			leaderboard.levelPlayers = levelPlayers;			
			// The lists are assigned before setPane so the panes are built from them and setPane
			// caches them in the empty store.
			leaderboard.setImages = true;
			leaderboard.setPane();
		}
	}
}
