/*
 * Runs one or more poker tables as a single libGDX screen, with a tab strip along the top edge for
 * switching between them and, while fewer than four are open, a button that adds another. Each
 * frame it renders every PokerGame in games, drawing the enabled one last, then draws tabs whose
 * tint and content show each background table's state: folded, all in, the turn timer, hole cards
 * or hand strength. Touches are unprojected through the shared camera and checked against the tabs
 * and the add button; otherwise selectView routes them to the enabled table's topmost popup or to
 * its table controls. Network and rewarded-video callbacks mostly set flags that the tables act
 * on, and while online a timer in render periodically re-tests connectivity after a disconnect.
 * Leaving the last table replaces the Poker screen with a NewMainScreen.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.NetworkInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.util.Calendar;
import java.util.Vector;

/**
 * Implements both InputProcessor and GestureListener, so one object receives raw touch and key
 * events as well as recognised gestures through the multiplexer built in setInputProcessor.
 */
public final class PokerMultiTask
  implements Screen, InputProcessor, GestureDetector.GestureListener
{
  /**
   * Rebuilt on every setInputProcessor call and installed as the global libGDX input processor.
   */
  InputMultiplexer multiplexer;
  /**
   * Open tables in tab order. A table's index is its tab slot and the number in its "Table n"
   * label, so replacing or removing entries shifts the tabs after it.
   */
  public Vector<PokerGame> games = new Vector<>();
  /**
   * Application object. Its game field reaches the platform services used here (listeners, invite,
   * connectivity test, event logging), and its screen field is reassigned when the last table
   * closes.
   */
  Poker game;
  /**
   * Reused scratch vector for unprojecting touches, so the touch handlers allocate nothing per
   * event.
   */
  private Vector3 input = new Vector3();
  /**
   * Connectivity callbacks, registered in the constructor. They update flags on this screen and on
   * the tables; only a pending invite is acted on directly.
   */
  NetworkInterface networkListener = new NetworkInterface()
  {
    public final void disconnected()
    {
      // Arms the connectivity test that render runs each time connectionCheckTimer expires.
      PokerMultiTask.this.checkConnection = true;
      System.out.println("Disconected");
      int i = 0;
      while (i < PokerMultiTask.this.games.size())
      {
        // Tables waiting on an invite or a video cannot continue without a connection, so loading
        // is cleared and a network error is flagged instead.
        if (PokerMultiTask.this.games.get(i).inviteFriends)
        {
          PokerMultiTask.this.games.get(i).networkError = true;
          PokerMultiTask.this.games.get(i).loading = false;
        }
        else if (PokerMultiTask.this.games.get(i).watchVideo)
        {
          PokerMultiTask.this.games.get(i).networkError = true;
          PokerMultiTask.this.games.get(i).loading = false;
        }
        i++;
      }
      // Online play depends on the server, so every table, not only the waiting ones, is marked
      // with a connection error.
      if (PokerMultiTask.this.online) {
          for (int i2 = 0; i2 < PokerMultiTask.this.games.size(); i2++) {
            PokerMultiTask.this.games.get(i2).connectionError = true;
          }
        }
      
    }
    
    public final void connected()
    {
      // Stops render from calling testConnectivity again until the next disconnect.
      PokerMultiTask.this.checkConnection = false;
      System.out.println("Connected");
      if (PokerMultiTask.this.online)
      {
        // Restarts the polling interval from this moment.
        PokerMultiTask.this.connectionCheckTimer.start();
        int i = 0;
        while (i < PokerMultiTask.this.games.size())
        {
          PokerMultiTask.this.games.get(i).connectionError = false;
          i++;
        }
      }
      int i = 0;
      while (i < PokerMultiTask.this.games.size())
      {
        // A pending invite is retried now. Its flags are cleared first, so the table stops showing
        // loading and a later connect does not send the invite again.
        if (PokerMultiTask.this.games.get(i).inviteFriends)
        {
          PokerGame pokerGame = PokerMultiTask.this.games.get(i);
          pokerGame.inviteFriends = false;
          pokerGame.loading = false;
          pokerGame.game.game.invite(pokerGame.fbinviteListener, true);
        }
        else if (PokerMultiTask.this.games.get(i).watchVideo)
        {
          // Video tables are only flagged here; starting the video is left to the table.
          PokerMultiTask.this.games.get(i).startVideo = true;
        }
        i++;
      }
    }
  };
  /**
   * Fixed in the constructor and passed to every table. It selects server balance and connection
   * polling, or the local offline balance.
   */
  boolean online;
  private Rectangle tempRect = new Rectangle();
  /**
   * Set on disconnect and cleared on connect. While it is set, each expiry of connectionCheckTimer
   * triggers a connectivity test.
   */
  protected boolean checkConnection;
  /**
   * Polling interval for the connectivity test. Render restarts it after each expiry, but only
   * while online and not server busy.
   */
  Timer connectionCheckTimer = new Timer(15, true);
  /**
   * While true, render skips polling and calls checkServer each frame. That call clears the flag
   * once no table reports serverGained.
   */
  boolean serverBusy;
  /**
   * Shared batch taken from the CasinoStore singleton, created on first use. It draws the tab
   * strip and the add-table button.
   */
  private Batch batch;
  /**
   * touchUp records a click with setClicked; render then polls getAction and adds the table.
   */
  private PokerButton addTable;
  /**
   * Its sprite supplies the width, y and height that render and touchUp use for every tab slot and
   * hit box.
   */
  private PokerButton tab;
  private PokerButton tabFocus;
  /**
   * Created only while the addNewTable preference is true. Render reads it only under the same
   * check, so it is never touched when absent.
   */
  private Sprite addNewTableText;
  /**
   * Owned by this screen: created in the constructor and disposed in hide.
   */
  private BitmapFont tabFont;
  /**
   * Created under the same preference as the hint. It limits how long the hint stays visible once
   * it first appears.
   */
  private Timer addNewTableTimer;
  /**
   * Rewarded-video callbacks. A completed, unskipped video grants 1500 chips to the balance for
   * the current mode, and the table that started the video is marked to show its reward popup.
   */
  private WatchVideoListener videoListener = new WatchVideoListener()
  {
    public final void onVideoStarted() {}
    
    @Override
    public final void onVideoCompleted(boolean skipped) {
    	// A skipped video grants nothing and leaves videoStarted set on the table.
    	if (!skipped) {
    		if (PokerMultiTask.this.online) {
    			// The local copy of the online balance rises at once, and giveMoney reports the
    			// grant to the server, with PokerMultiTaskClosure3 as the response callback.
    			PokerNewDataStore.getInstance().onlineBalance += 1500L;
    			PokerMultiTask.this.game.giveMoney(1500L, new PokerMultiTaskClosure3(PokerMultiTask.this), 3);
    		} else {
    			// Offline chips go straight into the stored offline balance through its getter and
    			// setter.
    			PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() + 1500L);
    		}
    		// Every table that started a video gets the popup. Its flag is cleared so a later
    		// video does not show the popup again.
    		for (int i = 0; i < PokerMultiTask.this.games.size(); i++) {
    			if (PokerMultiTask.this.games.get(i).videoStarted) {
    				PokerMultiTask.this.games.get(i).showVideoRewardPop = true;
    				PokerMultiTask.this.games.get(i).videoStarted = false;
    			} 
    		} 
    	} 
    }
  };
  
  /**
   * Builds the screen around a first table with the given stake and tournament type, enables it,
   * installs input, and prepares the tab sprites from the shared atlas.
   */
  public PokerMultiTask(Poker game, boolean online, long tableAmount, Tournament tournamentType)
  {
    this.game = game;
    this.online = online;
    // Routes connectivity and video callbacks from the platform layer to this screen.
    game.game.setNetworkListener(networkListener);
    game.game.setVideoCallbackListener(videoListener);
    this.games.add(new PokerGame(game, online, this, tableAmount, tournamentType));
    // Makes the first table active: render draws it last, and touchUp sends it touches.
    this.games.get(0).setEnable(this.games);
    setInputProcessor();
    // Creates the store singleton lazily. The same guard precedes every use of CasinoStore and
    // PokerSound here.
    if (CasinoStore.storeInstance == null) {
      CasinoStore.storeInstance = new CasinoStore();
    }
    CasinoStore store = CasinoStore.storeInstance;
    if (store.batch == null) {
      store.batch = new Batch();
    }
    this.batch = store.batch;
    // The atlas must already be loaded, because AssetManager.get returns a loaded asset and does
    // not load it.
    TextureAtlas allgraphics = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
    this.addTable = new PokerButton(allgraphics.createSprite("addtable"), allgraphics.createSprite("addtable focus"), "", false, false);
    // The start positions place the sprites at the top edge (480 minus the sprite height). Render
    // later moves the add button along x so it follows the last tab.
    this.addTable.setPosition(200.0F, 480.0F - this.addTable.getSpriteHeight());
    this.tab = new PokerButton(allgraphics.createSprite("tablebar"), null, "", false, false);
    this.tab.setPosition(200.0F, 480.0F - this.tab.getSpriteHeight());
    Color fontColor = Color.WHITE;
    BitmapFont bitmapFont = CasinoStore.getNewFont();
    // Linear filtering keeps the glyphs smooth when they are drawn scaled.
    bitmapFont.regions[0].texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // The colour is set as packed float bits directly on the font cache.
    bitmapFont.cache.color = fontColor.toFloatBits();
    this.tabFont = bitmapFont;
    this.tabFocus = new PokerButton(allgraphics.createSprite("focusTab"), null, "", false, false);
    this.tabFocus.setPosition(200.0F, 480.0F - this.tab.getSpriteHeight());
    // The hint is prepared only while the addNewTable preference is true. Render clears that
    // preference once a table is added.
    if (PokerNewDataStore.getInstance().getAddNewTable()) {
      this.addNewTableText = allgraphics.createSprite("addnewtable");
      this.addNewTableText.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      this.addNewTableTimer = new Timer(10, true);
    }
    if (PokerSound.instance == null) {
      PokerSound.instance = new PokerSound();
    }
    PokerSound sound = PokerSound.instance;
    // Stops casinoMusic if it is still playing when table play begins.
    if (sound.casinoMusic.isPlaying()) {
      sound.casinoMusic.stop();
    }
  }
  
  /**
   * Builds a multiplexer with the gesture detector first and this screen second. InputMultiplexer
   * stops at the first processor that returns true, so an event the detector consumes never
   * reaches this screen's raw handlers.
   */
  public final void setInputProcessor()
  {
    GestureDetector gestureDetector = new GestureDetector(this);
    this.multiplexer = new InputMultiplexer();
    this.multiplexer.processors.add(gestureDetector);
    InputMultiplexer multiplexer = this.multiplexer;
    if (this == null) {
      throw new NullPointerException("processor cannot be null");
    }
    multiplexer.processors.add(this);
    // Replaces the current global input processor. Calling this again after another screen has
    // taken input restores touches here.
    Gdx.input.setInputProcessor(this.multiplexer);
  }
  
  /**
   * Draws all tables, then the tab strip, then handles connection polling and add-table clicks.
   * The tables come first so the strip overlays them. The add-table action is handled after
   * drawing, so a new table first appears on the next frame.
   */
  public final void render(float delta)
  {
    int enableTable;
    int i;
    // Inactive tables render first, the enabled one last so it ends up on top.
    for (enableTable = 0, i = 0; i < games.size(); i++)
      if (games.get(i).enable) {
        // Remembers the last enabled table. It stays 0 when none is enabled, and the size check
        // below skips the extra draw when no tables remain.
        enableTable = i;
      }
    else
    {
      games.get(i).render(delta);
    }
    if (games.size() > enableTable) {
    	games.get(enableTable).render(delta);
    }
    batch.begin();
    // While any table shows the free chips popup, the whole tab strip and the add button are
    // hidden. touchUp matches this by forwarding touches only to that table.
    if (!anyFreeChipsOpen())
    {
      for (i = 0; i < games.size(); ++i)
      {
      	PokerGame pokerGame = games.get(i);
      	if (pokerGame.enable)
      	{
      		// Tab i starts at x = 122 + i times the tab width. With a 100-wide tab, Table 3 (i =
      		// 2) starts at x = 322. The label is centred on the tab at y = 470.
      		pokerGame.tableOpen.setPosition(122.0F + i * pokerGame.tableOpen.getWidth(), 480.0F - pokerGame.tableOpen.getHeight());
      
      		Sprite tableOpen = pokerGame.tableOpen;
      		// Each sprite holds 20 vertex floats (four vertices of x, y, colour, u, v) and is
      		// drawn straight from that array.
      		pokerGame.batch.draw(tableOpen.texture, tableOpen.getVertices(), 0, 20);
      		pokerGame.logoutFont.draw(pokerGame.batch, Language.getString("Table ") + (i + 1), pokerGame.tableOpen.getX() + pokerGame.tableOpen.getWidth() / 2.0F - pokerGame.logoutFont.getBounds(Language.getString("Table ") + (i + 1)).width / 2.0F, 470.0F);
      	}
      	else
      	{
      		// Background tabs use the same slot formula, based on the bar width, for both the
      		// tinted back and the bar.
      		pokerGame.tableBarBack.setPosition(122.0F + i * pokerGame.tableBar.getWidth(), 480.0F - pokerGame.tableBar.getHeight());
      		pokerGame.tableBar.setPosition(122.0F + i * pokerGame.tableBar.getWidth(), 480.0F - pokerGame.tableBar.getHeight());
      		// No player is looked up before the game starts, so an unstarted table falls through
      		// to the plain "Table n" tab.
      		Player player = pokerGame.gameStarted ? pokerGame.getPlayer() : null;
      		if (player != null)
      		{
      				// A folded or all-in table shows a status word in place of cards.
      				if (player.folded)
      				{
      					Sprite sprite = pokerGame.tableBarBack;
      					float color = Color.valueOf("593d61").toFloatBits();
      					// Indices 2, 7, 12 and 17 are the colour slots of the four vertices in the
      					// 5-float layout, so these writes tint the whole back sprite with the
      					// fixed default colour.
      					sprite.vertices[2] = color;
      					sprite.vertices[7] = color;
      					sprite.vertices[12] = color;
      					sprite.vertices[17] = color;
 
      					sprite = pokerGame.tableBarBack;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
      					sprite = pokerGame.tableBar;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
						pokerGame.logoutFont.draw(pokerGame.batch, Language.getString("FOLDED"), pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F - pokerGame.logoutFont.getBounds(Language.getString("FOLDED")).width / 2.0F, 470.0F);
	      			}
      				else if (player.allIn)
      				{
      					// Pulse the bar red while the player is all in.
      					if (pokerGame.toIncreaseRedColor) {
      						// The value moves 0.005 per frame between 0.05 and 0.9, so one sweep
      						// takes about 170 frames. The level and its direction live on the
      						// table, so the pulse carries on across frames.
      						pokerGame.redColor += 0.005F;
      						if (pokerGame.redColor > 0.9F) {
      							pokerGame.toIncreaseRedColor = false;
      						} 
      					} else {
      						pokerGame.redColor -= 0.005F;
      						if (pokerGame.redColor < 0.05F) {
      							pokerGame.toIncreaseRedColor = true;
      						} 
      					}
      					
      					Sprite sprite = pokerGame.tableBarBack;
     					float color = new Color(pokerGame.redColor, 0f, 0f, 1f).toFloatBits();
      					sprite.vertices[2] = color;
      					sprite.vertices[7] = color;
      					sprite.vertices[12] = color;
      					sprite.vertices[17] = color;

      					sprite = pokerGame.tableBarBack;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);

      					sprite = pokerGame.tableBar;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
      					pokerGame.logoutFont.draw(pokerGame.batch, Language.getString("ALL IN"), pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F - pokerGame.logoutFont.getBounds(Language.getString("ALL IN")).width / 2.0F, 470.0F);
      				}
      				else
      				{
      					// The tab shows the timer colour only while seat 3 is to act; otherwise it
      					// uses the default tint.
      					if (pokerGame.players.get(pokerGame.playerTurn).seatNo == 3)
      					{
      						// Bar fades from green to red as the player's turn time runs out.
      						Timer turnTimer = pokerGame.turnTimer;
      						// percent is elapsed time over the limit: now minus initialtime while
      						// the timer runs, otherwise the stored seconds. With a timelimit of
      						// 20000 and 5000 elapsed, percent is 0.25 and the colour is (0.25,
      						// 0.75, 0), mostly green. At the limit the colour is pure red.
      						float percent = (float) (turnTimer.isStarted ? Calendar.getInstance().getTimeInMillis() - turnTimer.initialtime : turnTimer.seconds) / (long)(int)pokerGame.turnTimer.timelimit;
      						Sprite sprite = pokerGame.tableBarBack;
      						float color = new Color(percent, 1 - percent, 0f, 1f).toFloatBits();
      						sprite.vertices[2] = color;
      						sprite.vertices[7] = color;
      						sprite.vertices[12] = color;
      						sprite.vertices[17] = color;
      					}
      					else
      					{
      						Sprite sprite = pokerGame.tableBarBack;
      						float color = Color.valueOf("593d61").toFloatBits();
      						sprite.vertices[2] = color;
      						sprite.vertices[7] = color;
      						sprite.vertices[12] = color;
      						sprite.vertices[17] = color;
      					}
      					Sprite sprite = pokerGame.tableBarBack;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
      					sprite = pokerGame.tableBar;
      					pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
	      				// Shows the two hole cards when there are no community cards yet, when the
	      				// "hand strength" preference (default true) is off, or when getHand
	      				// returns 7 or more. Otherwise the tab shows the sprite for the hand rank.
	      				if (pokerGame.cardsOnDeck.size() == 0 || !PokerNewDataStore.getInstance().preference.getBoolean("hand strength", true) || (player.getHand(pokerGame.cardsOnDeck) >= 7))
	      				{
	      					// smallCardsRegion is indexed by suit, then value, both 1-based, hence
	      					// the minus one. The two 47x36 cards sit left and right of the tab
	      					// centre, raised 2.5 above the bar.
	      					pokerGame.batch.draw(pokerGame.smallCardsRegion[player.card1Suit - 1][player.card1Value - 1], pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F - 47.0F, pokerGame.tableBar.getY() + 2.5F, 0.0F, 0.0F, 47.0F, 36.0F, 1.0F, 1.0F, 0.0F);
	      					pokerGame.batch.draw(pokerGame.smallCardsRegion[player.card2Suit - 1][player.card2Value - 1], pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F, pokerGame.tableBar.getY() + 2.5F, 0.0F, 0.0F, 47.0F, 36.0F, 1.0F, 1.0F, 0.0F);
	      				}
	      				else
	      				{
	      					// Borrow the hand-strength sprite, draw it on the tab, then put it back.
	      					float savedX = pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].getX();
	      					// getHand is called again for every access. The save, the move and the
	      					// restore all rely on it returning the same rank within this frame.
	      					float savedY = pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].getY();
	      					pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].setPosition(pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F - pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].getWidth() / 2.0F, pokerGame.tableBar.getY() + pokerGame.tableBar.getHeight() / 2.0F - pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].getHeight() / 2.0F);
	      					sprite = pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)];
							pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
							pokerGame.view.hands[player.getHand(pokerGame.cardsOnDeck)].setPosition(savedX, savedY);
	      				}
      				}
      		}
      		else
      		{
      			// Tab for a table that has not started, or that has no player from getPlayer: the
      			// default tint and the "Table n" label.
      			Sprite sprite;
      			sprite = pokerGame.tableBarBack;
      			float color = Color.valueOf("593d61").toFloatBits();
      			sprite.vertices[2] = color;
      			sprite.vertices[7] = color;
      			sprite.vertices[12] = color;
      			sprite.vertices[17] = color;
      			sprite = pokerGame.tableBarBack;
      			pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
      			sprite = pokerGame.tableBar;
      			pokerGame.batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
      			pokerGame.logoutFont.draw(pokerGame.batch, Language.getString("Table ") + (i + 1), pokerGame.tableBar.getX() + pokerGame.tableBar.getWidth() / 2.0F - pokerGame.logoutFont.getBounds(Language.getString("Table ") + (i + 1)).width / 2.0F, 470.0F);
      		} 
      	}
      } 
      // The add button appears only while fewer than four tables are open. It sits right after the
      // last tab, at 122 plus the table count times the tab width.
      if (games.size() < 4)
      {
        addTable.setX(122.0F + tab.nonFocusSprite.getWidth() * games.size());
        Sprite sprite = addTable.getSprite();
        batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
        // The hint shows beside the add button until its timer runs out. The timer starts on the
        // first frame the hint is drawn.
        if ((PokerNewDataStore.getInstance().getAddNewTable()) && (!addNewTableTimer.isTimeOver()))
        {
          addNewTableText.setPosition(addTable.nonFocusSprite.getX() + addTable.nonFocusSprite.getWidth(), 480.0F - addNewTableText.getHeight());
          sprite = addNewTableText;
          batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
          if (!addNewTableTimer.isStarted) {
            addNewTableTimer.start();
          }
        }
      }
    }
    batch.end();
    Timer timer;
    // Connectivity polling: start the timer, and on each expiry run a test only if a disconnect
    // was seen. The timer is then reset so the next frame starts a fresh interval.
    if ((online) && (!serverBusy))
    {
      if (!connectionCheckTimer.isStarted)
      {
        connectionCheckTimer.start();
      }
      else if (connectionCheckTimer.isTimeOver())
      {
        if (checkConnection) {
          game.game.testConnectivity(null);
        }
        timer = connectionCheckTimer;
        // Clearing isStarted together with both time fields sends the next frame back into the
        // start branch.
        timer.seconds = 0L;
        timer.initialtime = 0L;
        timer.isStarted = false;
      }
    }
    // While busy, polling is paused and serverBusy is re-evaluated from the tables each frame.
    if ((online) && (serverBusy)) {
      checkServer();
    }
    // A click recorded in touchUp is handled here. A table built with the three-argument
    // constructor is appended as the last tab, the new count is logged, and the hint preference is
    // cleared so the hint is not prepared again.
    if (addTable.getAction() != null)
    {
      games.add(new PokerGame(game, online, this));
      game.game.logEvent("Playing " + games.size());
      PokerNewDataStore.getInstance().putAddNewTable(false);
    }
  }
  
  /**
   * Clears serverBusy only when no table has serverGained. A single table with it set keeps the
   * screen busy for at least one more frame.
   */
  private void checkServer()
  {
    for (int i = 0; i < games.size(); i++)
    {
      if (games.get(i).serverGained)
      {
        return;
      }
    }
    serverBusy = false;
  }
  
  /**
   * Returns true as soon as any table has its freeChips popup open, and false when none has one or
   * the list is empty.
   */
  private boolean anyFreeChipsOpen()
  {
    int i = 0;
    do
    {
      if (i < games.size())
      {
        if (((PokerGame)games.get(i)).freeChips != null) {
          return true;
        }
      }
      else {
    	  return false;
      }
      i++;
    } while (true);
  }
  
  public final void resume() {}
  
  /**
   * Releases the tab font, which the constructor created for this screen.
   */
  public final void hide()
  {
    tabFont.dispose();
  }
  
  public final boolean keyDown(int keycode)
  {
    return false;
  }
  
  /**
   * Both key codes call onBackPress on every table, not only the enabled one, and report the key
   * as handled. Any other key returns false, so the multiplexer can pass it on.
   */
  public final boolean keyUp(int keycode)
  {
    switch (keycode)
    {
      case 4: 
      case 131: 
        for (int i = 0; i < games.size(); i++) {
          ((PokerGame)games.get(i)).onBackPress();
        }
        break;
      default: 
        return false;
    }
    return true;
  }
  
  public final boolean keyTyped(char character)
  {
    return false;
  }
  
  /**
   * Presses are ignored; every touch action here happens on release, in touchUp.
   */
  public final boolean touchDown(int x, int y, int pointer, int button)
  {
    return false;
  }
  
  /**
   * Main touch handler. It unprojects the touch, handles tab switching and the add-table button,
   * and then forwards the touch to selectView for each table allowed to take it. It always returns
   * true, so the event stops here.
   */
  public final boolean touchUp(int x, int y, int pointer, int button)
  {
    // Captured before anything changes, so the free chips checks below use the state from the
    // start of this touch.
    boolean onFreeChips = anyFreeChipsOpen();
    System.out.println("PokerMultiTask.touchUp()");
    input.x = x;
    input.y = y;
    input.z = 0.0F;
    if (CasinoStore.storeInstance == null) {
      CasinoStore.storeInstance = new CasinoStore();
    }
    // Converts window coordinates to world coordinates of the shared camera over the full-screen
    // viewport, matching the layout that drawing uses with its top at y = 480.
    CasinoStore.storeInstance.getCamera().unproject(input, 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    float touchX = input.x;
    float touchY = input.y;
    // Tabs cannot be switched while a gift, flag, smiley or hand history popup is open.
    boolean popupOpen = false;
    // While any table shows a gift, flag or smiley popup, or an open hand history, neither tabs
    // nor the add button respond.
    for (int i = 0; i < games.size(); i++)
    {
      PokerGame pokerGame = games.get(i);
      if ((pokerGame.giftPop != null) || (pokerGame.flagPop != null) || (pokerGame.smileyPop != null)
          || ((pokerGame.handHistory != null) && (pokerGame.handHistory.show)))
      {
        popupOpen = true;
        break;
      }
    }
    boolean handled = false;
    if (!popupOpen)
    {
      for (int j = 0; j < games.size(); j++)
      {
        // The hit box for tab j uses the same x formula as render, 122 + j times the tab width,
        // with the tab sprite's y and height.
        tempRect.x = (122.0F + j * tab.nonFocusSprite.getWidth());
        tempRect.y = tab.nonFocusSprite.getY();
        tempRect.width = tab.nonFocusSprite.getWidth();
        tempRect.height = tab.getSpriteHeight();
        if (tempRect.contains(touchX, touchY))
        {
          // Switches the active table. The same touch is not also passed to the newly active table
          // unless a free chips popup is open.
          games.get(j).setEnable(games);
          handled = true;
          break;
        }
      }
      // The add button's box is tested only when no tab was hit and fewer than four tables are
      // open. Render adds the table on its next frame.
      if (!handled && games.size() < 4)
      {
        tempRect.x = (122.0F + games.size() * tab.nonFocusSprite.getWidth());
        tempRect.y = addTable.nonFocusSprite.getY();
        tempRect.width = addTable.nonFocusSprite.getWidth();
        tempRect.height = addTable.getSpriteHeight();
        if (tempRect.contains(touchX, touchY))
        {
          addTable.setClicked();
          handled = true;
        }
      }
    }
    // With a free chips popup open, the touch goes on even after a tab hit, so the popup still
    // receives it.
    if (handled && (!onFreeChips)) {
      return true;
    }
    for (int j = 0; j < games.size(); j++)
    {
      // While any free chips popup is open, only the tables showing one receive the touch.
      if ((!onFreeChips) || (games.get(j).freeChips != null)) {
        PokerGame pokerGame = games.get(j);
        // A table takes input only when it is enabled and not loading. When online, its controller
        // must also not be server busy, unless a table is already selected.
        if (((!pokerGame.online) || (!pokerGame.controller.isServerBusy()) || (pokerGame.tableSelected))
            && (pokerGame.enable) && (!pokerGame.loading)) {
          selectView(pokerGame, touchX, touchY);
        }
      }
    }
    return true;
  }
  
  /**
   * Drags move only the raise slider, on enabled tables whose view has it open. Coordinates are
   * unprojected the same way as in touchUp.
   */
  public final boolean touchDragged(int x, int y, int pointer)
  {
    input.x = x;
    input.y = y;
    input.z = 0.0F;
    if (CasinoStore.storeInstance == null) {
      CasinoStore.storeInstance = new CasinoStore();
    }
    CasinoStore.storeInstance.getCamera().unproject(input, 0.0F, 0.0F, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    for (int i = 0; i < games.size(); i++) {
      PokerGame pokerGame = games.get(i);
      if (pokerGame.enable && pokerGame.view != null && pokerGame.view.raiseClicked) {
        pokerGame.view.handleDrag(input.x, input.y, pokerGame);
      }
    }
    return true;
  }
  
  public final boolean mouseMoved(int screenX, int screenY)
  {
    return false;
  }
  
  public final boolean scrolled(int amount)
  {
    return false;
  }
  
  /**
   * A double tap returns true, marking the gesture as handled; single taps return false.
   */
  public final boolean tap(float x, float y, int count)
  {
    if (count == 2)
    {
      System.out.println("PokerMultiTask.tap()");
      return true;
    }
    return false;
  }
  
  public final boolean longPress(float x, float y)
  {
    return false;
  }
  
  /**
   * A horizontal fling pages each enabled table's tournament or country carousel, but only when
   * that table has none of the listed popups open. The vertical velocity separately scrolls any
   * open carrier list in the buy chips popup, whatever else is open.
   */
  public final boolean fling(float velocityX, float velocityY)
  {
    System.out.println("PokerMultiTask.fling()");
    for (int i = 0; i < games.size(); i++)
    {
    	  PokerGame pokerGame = games.get(i);
    	  if ((pokerGame.buyChips != null) && (pokerGame.buyChips.carrierPop != null))
    	  {
    		  pokerGame.buyChips.carrierPop.fling(velocityY);
    	  }
    	  if ((pokerGame.notEnoughChips == null) && (pokerGame.invitePop == null))
    	  {
    		  if ((pokerGame.inviteRewardPop == null) && (pokerGame.networkErrorPop == null))
    		  {
    			  if ((pokerGame.videoRewardPop == null) && (pokerGame.videoPop == null) && (pokerGame.videoError == null) && (pokerGame.optionPopup == null))
    			  {
    				  if ((pokerGame.exitPopup == null) && (pokerGame.playOptions == null) && (pokerGame.buyChips == null) && (pokerGame.freeChips == null) && (pokerGame.gameOverPopup == null))
    				  {
    					  if ((pokerGame.profilePop == null) && (pokerGame.connectionErrorPop == null) && (pokerGame.enable))
    					  {
    						  if (velocityX > 0.0F)
    						  {
    							  // With the country list shown, a rightward fling animates the
    							  // country sprites to the left. continue skips moveTournaments,
    							  // which serves only the tournament list.
    							  if (pokerGame.showCountries)
    							  {
    								  PokerButton[] buttons = pokerGame.sitNGoTournament ? pokerGame.sitNGoCountries : pokerGame.countries;
    								  Sprite[] sprites = new Sprite[buttons.length];
    								  for (int k = 0; k < buttons.length; k++) {
    									  sprites[k] = buttons[k].getSprite();
    								  }
    								  pokerGame.startAnimationTowardsLeft(sprites);
    								  continue;
    							  }
    							  // Wraps forward: with 5 tournaments, index 4 becomes 0.
    							  pokerGame.tournamentIndex = ((pokerGame.tournamentIndex + 1) % pokerGame.tournaments.length);
    						  }
    						  else
    						  {
    							  if (pokerGame.showCountries)
    							  {
    								  PokerButton[] buttons = pokerGame.sitNGoTournament ? pokerGame.sitNGoCountries : pokerGame.countries;
    								  Sprite[] sprites = new Sprite[buttons.length];
    								  for (int k = 0; k < buttons.length; k++) {
    									  sprites[k] = buttons[k].getSprite();
    								  }
    								  pokerGame.startAnimationTowardsRight(sprites);
    								  continue;
    							  }
    							  // Wraps backward explicitly, because -1 % n stays negative in
    							  // Java: index 0 becomes length - 1.
    							  if (pokerGame.tournamentIndex != 0)
    							  {
    								  pokerGame.tournamentIndex -= 1;
    							  }
    							  else
    							  {
    								  pokerGame.tournamentIndex = (pokerGame.tournaments.length - 1);
    							  }
    						  }
    						  // Runs after either index change, so the table reflects the new
    						  // tournamentIndex.
    						  pokerGame.moveTournaments();
    					  }
    				  }
    			  }
    		  }
    	  }
    }
    return true;
  }
  
  public final boolean pan(float x, float y, float deltaX, float deltaY)
  {
    return false;
  }
  
  public final boolean panStop()
  {
    return false;
  }
  
  public final boolean zoom()
  {
    return false;
  }
  
  public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2)
  {
    return false;
  }
  
  /**
   * Closes one table. Closing the last table ends this screen and opens NewMainScreen in the
   * current mode with 0 chips. Otherwise a neighbouring tab is enabled first, and then the table
   * is disposed and removed.
   */
  public final void exitGame(PokerGame myGame, Tournament tournamentType)
  {
    if (games.size() == 1)
    {
      games.get(0).dispose();
      games.clear();
      if (online)
      {
        Poker poker = game;
        // The outgoing screen is hidden, and the new screen is assigned directly to poker.screen.
        NewMainScreen nextScreen = new NewMainScreen(game, Mode.Online, tournamentType, 0L);
        if (poker.screen != null) {
          poker.screen.hide();
        }
        poker.screen = nextScreen;
      }
      else
      {
        Poker poker = game;
        NewMainScreen nextScreen = new NewMainScreen(game, Mode.Offline, tournamentType, 0L);
        if (poker.screen != null) {
          poker.screen.hide();
        }
        poker.screen = nextScreen;
      }
    }
    else
    {
      // The neighbour is chosen while myGame is still in the list, so the indices are valid.
      // Leaving tab 2 of [A, B, C] enables A; leaving tab 1 enables B, which becomes the new first
      // tab.
      if (games.indexOf(myGame) > 0) {
        ((PokerGame)games.get(games.indexOf(myGame) - 1)).setEnable(games);
      } else {
        ((PokerGame)games.get(1)).setEnable(games);
      }
      myGame.dispose();
      games.remove(myGame);
    }
  }
  
  /**
   * Works like the other exitGame but carries the table's chips. On the last table they are passed
   * to NewMainScreen. Otherwise they are credited here: to the online balance, both locally and
   * through giveMoney, or to the offline balance.
   */
  public final void exitGame(PokerGame myGame, long chips, Tournament tournamentType)
  {
    if (games.size() == 1)
    {
      games.get(0).dispose();
      games.clear();
      if (online)
      {
        Poker poker = game;
        NewMainScreen nextScreen = new NewMainScreen(game, Mode.Online, tournamentType, chips);
        if (poker.screen != null) {
          poker.screen.hide();
        }
        poker.screen = nextScreen;
      }
      else
      {
        Poker poker = game;
        NewMainScreen nextScreen = new NewMainScreen(game, Mode.Offline, tournamentType, chips);
        if (poker.screen != null) {
          poker.screen.hide();
        }
        poker.screen = nextScreen;
      }
    }
    else
    {
      if (games.indexOf(myGame) > 0) {
        ((PokerGame)games.get(games.indexOf(myGame) - 1)).setEnable(games);
      } else {
        ((PokerGame)games.get(1)).setEnable(games);
      }
      myGame.dispose();
      games.remove(myGame);
      if (online)
      {
          // The local online balance rises immediately, and the server's response to giveMoney is
          // ignored.
          PokerNewDataStore.getInstance().onlineBalance += chips;
          game.giveMoney(chips, new OnResponseListener(){
  			
  			@Override
  			public void onResponse(String response) {
  			}
          }, 5);
      }
      else {
          PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() + chips);
      }
    }
  }
  
  public final boolean isServerBusy()
  {
    return serverBusy;
  }
  
  /**
   * Replaces a table in the same slot with a fresh PokerGame for the given stake and tournament,
   * so its tab keeps its position and number, and makes it active. Nothing happens if the table is
   * not in the list.
   */
  public final void resetGame(PokerGame activeGame, Tournament tournamentType, long chips)
  {
    if (games.contains(activeGame))
    {
      int i = games.indexOf(activeGame);
      games.set(i, new PokerGame(game, online, this, chips, tournamentType));
      ((PokerGame)games.get(i)).setEnable(games);
    }
  }

	/** Routes a touch to the topmost open popup of the table, or to the table view itself. */
	private void selectView(PokerGame pokerGame, float touchX, float touchY) {
		// Popups are checked in a fixed priority order, and exactly one branch handles the touch.
		// A popup earlier in this chain therefore shadows any later one on the same table.
		if (pokerGame.connectionErrorPop != null) {
			pokerGame.connectionErrorPop.handleTouch(touchX, touchY);
		} else if (pokerGame.showInfo) {
			if (pokerGame.showInfo) {
				pokerGame.showInfo = false;
			}
		} else if (pokerGame.exitPopup != null) {
			pokerGame.exitPopup.handleTouch(touchX, touchY);

		} else if (pokerGame.leaderBoardPop != null) {
			pokerGame.leaderBoardPop.handleTouch(touchX, touchY);

		} else if (pokerGame.playOptions != null) {
			pokerGame.playOptions.handleTouch(touchX, touchY);
		} else if (pokerGame.invitePop != null) {
			pokerGame.invitePop.handleTouch(touchX, touchY);
		} else if (pokerGame.videoRewardPop != null) {
			pokerGame.videoRewardPop.handleTouch(touchX, touchY);
		} else if (pokerGame.flagPop != null) {
			// For this popup and several result popups below, a touch outside the background
			// cancels the popup, and a touch inside it reaches only the listed buttons.
			if (!pokerGame.flagPop.bg.getBoundingRectangle().contains(touchX,
					touchY)) {
				pokerGame.flagPop.cancel();
			} else {
				if (pokerGame.flagPop.tempRect1.contains(touchX, touchY)) {
					pokerGame.flagPop.right.setClicked();
				}
			}
		} else if (pokerGame.giftPop != null) {
			PokerButton buygift = pokerGame.giftPop.buygift;
			PokerButton giftToAll = pokerGame.giftPop.giftToAll;
			if (!pokerGame.giftPop.bg.getBoundingRectangle().contains(touchX,
					touchY)) {
				pokerGame.giftPop.cancel();
			} else {
				// Buy buttons respond only after an item is selected. Each button's box comes from
				// its non-focus sprite, or from the focus sprite when there is none.
				if ((pokerGame.giftPop.itemSelected != null)
						&& ((buygift.nonFocusSprite != null ? buygift.nonFocusSprite.getBoundingRectangle()
								: buygift.focusSprite != null ? buygift.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY))) {
					pokerGame.giftPop.buygift.setClicked();
				} else if ((pokerGame.giftPop.itemSelected != null)
						&& ((giftToAll.nonFocusSprite != null ? giftToAll.nonFocusSprite.getBoundingRectangle()
								: giftToAll.focusSprite != null ? giftToAll.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY))) {
					pokerGame.giftPop.giftToAll.setClicked();
				} else {
					// Otherwise the popup's tempRect serves as the hit area of its right arrow.
					if (pokerGame.giftPop.tempRect.contains(touchX, touchY)) {
						pokerGame.giftPop.right.setClicked();
					}
				}
			}
		} else if (pokerGame.smileyPop != null) {
			PokerButton buygift = pokerGame.smileyPop.buygift;
			if (!pokerGame.smileyPop.bg.getBoundingRectangle().contains(touchX,
					touchY)) {
				pokerGame.smileyPop.cancel();
			} else {
				if ((pokerGame.smileyPop.itemSelected != null)
						&& ((buygift.nonFocusSprite != null ? buygift.nonFocusSprite.getBoundingRectangle()
								: buygift.focusSprite != null ? buygift.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY))) {
					pokerGame.smileyPop.buygift.setClicked();
				} else if (pokerGame.smileyPop.tempRect.contains(touchX, touchY)) {
					pokerGame.smileyPop.left.setClicked();
				}
			}
		} else if (pokerGame.videoPop != null) {
			pokerGame.videoPop.handleTouch(touchX, touchY);
		} else if (pokerGame.videoError != null) {
			// Touches are ignored while the video error is shown.
		} else if (pokerGame.inviteRewardPop != null) {
			pokerGame.inviteRewardPop.handleTouch(touchX, touchY);
		} else if (pokerGame.networkErrorPop != null) {
			pokerGame.networkErrorPop.handleTouch(touchX, touchY);
		} else if (pokerGame.notEnoughChips != null) {
			pokerGame.notEnoughChips.handleTouch(touchX, touchY);
		} else if (pokerGame.noChips != null) {
			// The no chips popup offers different buttons by mode. Buy cash works only when
			// forChips is false; watch video and invite work only when it is true; free chips and
			// buy chips always work.
			NoBalance noChips = pokerGame.noChips;
			PokerButton freeChips = noChips.freeChips;
			PokerButton buyChips = noChips.buyChips;
			PokerButton buyCash = noChips.buyCash;
			PokerButton watchVideo = noChips.watchVideo;
			PokerButton inviteFriends = noChips.inviteFriends;
			if ((freeChips.nonFocusSprite != null ? freeChips.nonFocusSprite.getBoundingRectangle()
					: freeChips.focusSprite != null ? freeChips.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				noChips.freeChips.setClicked();
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
			} else if ((buyChips.nonFocusSprite != null ? buyChips.nonFocusSprite.getBoundingRectangle()
					: buyChips.focusSprite != null ? buyChips.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				noChips.buyChips.setClicked();
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
			} else if (((buyCash.nonFocusSprite != null ? buyCash.nonFocusSprite.getBoundingRectangle()
					: buyCash.focusSprite != null ? buyCash.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					&& (!noChips.forChips)) {
				noChips.buyCash.setClicked();
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
			} else if (((watchVideo.nonFocusSprite != null ? watchVideo.nonFocusSprite.getBoundingRectangle()
					: watchVideo.focusSprite != null ? watchVideo.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					&& (noChips.forChips)) {
				noChips.watchVideo.setClicked();
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
			} else if (((inviteFriends.nonFocusSprite != null ? inviteFriends.nonFocusSprite.getBoundingRectangle()
					: inviteFriends.focusSprite != null ? inviteFriends.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					&& (noChips.forChips)) {
				noChips.inviteFriends.setClicked();
			} else if (!noChips.popup.getBoundingRectangle().contains(
					touchX, touchY)) {
				noChips.cancel();
			}
		} else if (pokerGame.freeChips != null) {
			pokerGame.freeChips.handleTouch(touchX, touchY);
		} else if (pokerGame.buyChips != null) {
			pokerGame.buyChips.handleTouch(touchX, touchY);
		} else if (pokerGame.allinShootoutLose != null) {
			AllinShootLosePop allinShootoutLose = pokerGame.allinShootoutLose;
			PokerButton playButton = allinShootoutLose.playButton;
			PokerButton exitButton = allinShootoutLose.exitButton;
			PokerButton closeButton = allinShootoutLose.closeButton;
			// The all-in shootout result popups have no outside-tap cancel; only their three
			// buttons react.
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutLose.playButton.setClicked();
			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutLose.exitButton.setClicked();
			} else if ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getBoundingRectangle()
					: closeButton.focusSprite != null ? closeButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutLose.closeButton.setClicked();
			} 
		} else if (pokerGame.shootoutLose != null) {
			ShootoutLose shootoutLose = pokerGame.shootoutLose;
			PokerButton playButton = shootoutLose.playButton;
			PokerButton exitButton = shootoutLose.exitButton;
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				shootoutLose.playButton.setClicked();
			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				shootoutLose.exitButton.setClicked();
			} else if (!shootoutLose.bg.getBoundingRectangle().contains(
					touchX, touchY)) {
				shootoutLose.cancel();
			}
		} else if (pokerGame.vipPop != null) {
			pokerGame.vipPop.handleTouch(touchX, touchY);
		} else if (pokerGame.billionLose != null) {
			BillionLose billionLose = pokerGame.billionLose;
			PokerButton playButton = billionLose.playButton;
			PokerButton exitButton = billionLose.exitButton;
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				billionLose.playButton.setClicked();

			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				billionLose.exitButton.setClicked();
			} else if (!billionLose.bg.getBoundingRectangle().contains(
					touchX, touchY)) {
				billionLose.cancel();
			}
		} else if (pokerGame.allinShootoutWin != null) {
			AllinShootWinPop allinShootoutWin = pokerGame.allinShootoutWin;
			PokerButton playButton = allinShootoutWin.playButton;
			PokerButton exitButton = allinShootoutWin.exitButton;
			PokerButton closeButton = allinShootoutWin.closeButton;
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutWin.playButton.setClicked();
			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutWin.exitButton.setClicked();
			} else if ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getBoundingRectangle()
					: closeButton.focusSprite != null ? closeButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				allinShootoutWin.closeButton.setClicked();
			} 
		} else if (pokerGame.shootoutWin != null) {
			ShootoutWinPop shootoutWin = pokerGame.shootoutWin;
			PokerButton playButton = shootoutWin.playButton;
			PokerButton exitButton = shootoutWin.exitButton;
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				shootoutWin.playButton.setClicked();
			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				shootoutWin.exitButton.setClicked();
			} else if (!shootoutWin.bg.getBoundingRectangle().contains(
					touchX, touchY)) {
				shootoutWin.cancel();
			}
		} else if (pokerGame.billionWin != null) {
			BillionaireWinPop billionWin = pokerGame.billionWin;
			PokerButton playButton = billionWin.playButton;
			PokerButton exitButton = billionWin.exitButton;
			if ((playButton.nonFocusSprite != null ? playButton.nonFocusSprite.getBoundingRectangle()
					: playButton.focusSprite != null ? playButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				billionWin.playButton.setClicked();
			} else if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
					: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				billionWin.exitButton.setClicked();
			} else if (!billionWin.bg.getBoundingRectangle().contains(
					touchX, touchY)) {
				billionWin.cancel();
			}
		} else if (pokerGame.shootoutPop != null) {
			pokerGame.shootoutPop.handleTouch(touchX, touchY);
		} else if (pokerGame.billionPop != null) {
			pokerGame.billionPop.handleTouch(touchX, touchY);
		} else if ((pokerGame.handHistory != null) && (pokerGame.handHistory.show)) {
			pokerGame.handHistory.handleTouch(touchX, touchY);
		} else if (!pokerGame.tableSelected) {
			PokerButton shop = pokerGame.shop;
			PokerButton infoButton = pokerGame.infoButton;
			PokerButton balanceButton = pokerGame.balanceButton;
			PokerButton freeChipsButton = pokerGame.freeChipsButton;
			PokerButton backButton = pokerGame.backButton;
			if (pokerGame.allinShootPop != null) {
				pokerGame.allinShootPop.handleTouch(touchX, touchY);
			} else if (((shop.nonFocusSprite != null ? shop.nonFocusSprite.getBoundingRectangle()
					: shop.focusSprite != null ? shop.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					|| (pokerGame.shopText.bound.contains(touchX, touchY))) {
				// Tapping the text label counts the same as tapping the button.
				pokerGame.shop.setClicked();
				pokerGame.shopText.clicked = true;
				pokerGame.shopText.clickTimer.start();
			} else if ((infoButton.nonFocusSprite != null ? infoButton.nonFocusSprite.getBoundingRectangle()
					: infoButton.focusSprite != null ? infoButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				pokerGame.infoButton.setClicked();
			} else if ((balanceButton.nonFocusSprite != null ? balanceButton.nonFocusSprite.getBoundingRectangle()
					: balanceButton.focusSprite != null ? balanceButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY)) {
				pokerGame.balanceButton.setClicked();
			} else if (((freeChipsButton.nonFocusSprite != null ? freeChipsButton.nonFocusSprite.getBoundingRectangle()
					: freeChipsButton.focusSprite != null ? freeChipsButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					|| (pokerGame.freeChipsText.bound.contains(touchX, touchY))) {
				pokerGame.freeChipsButton.setClicked();
				pokerGame.freeChipsText.clicked = true;
				pokerGame.freeChipsText.clickTimer.start();
			}
			else if (((backButton.nonFocusSprite != null ? backButton.nonFocusSprite.getBoundingRectangle()
					: backButton.focusSprite != null ? backButton.focusSprite.getBoundingRectangle() : null)
					.contains(touchX, touchY))
					|| (pokerGame.backText.bound.contains(touchX, touchY))) {
					pokerGame.backButton.setClicked();
					pokerGame.backText.clicked = true;
					pokerGame.backText.clickTimer.start();
			} else if (pokerGame.showCountries) {
				if (!pokerGame.sitNGoTournament) {
					// Only the country at indexToShow can be clicked; touches on the others are
					// ignored.
					PokerButton country = pokerGame.countries[pokerGame.indexToShow];
					if ((country.nonFocusSprite != null ? country.nonFocusSprite.getBoundingRectangle()
							: country.focusSprite != null ? country.focusSprite.getBoundingRectangle() : null)
							.contains(touchX, touchY)) {
						pokerGame.countries[pokerGame.indexToShow].setClicked();
					}
				}
				else {
					PokerButton country = pokerGame.sitNGoCountries[pokerGame.indexToShow];
					if ((country.nonFocusSprite != null ? country.nonFocusSprite.getBoundingRectangle()
							: country.focusSprite != null ? country.focusSprite.getBoundingRectangle() : null)
							.contains(touchX, touchY)) {
						pokerGame.sitNGoCountries[pokerGame.indexToShow].setClicked();
					}
				}
				
			} else {
				// Tapping the current tournament clicks it. Tapping any other tournament button
				// only makes it current and moves the carousel to it.
				PokerButton tournament = pokerGame.tournaments[pokerGame.tournamentIndex];
				if ((tournament.nonFocusSprite != null ? tournament.nonFocusSprite.getBoundingRectangle()
						: tournament.focusSprite != null ? tournament.focusSprite.getBoundingRectangle() : null)
						.contains(touchX, touchY)) {
					pokerGame.tournaments[pokerGame.tournamentIndex].setClicked();
				} else {
					for (int k = 0; k < pokerGame.tournaments.length; k++) {
						PokerButton other = pokerGame.tournaments[k];
						if ((other.nonFocusSprite != null ? other.nonFocusSprite.getBoundingRectangle()
								: other.focusSprite != null ? other.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerGame.tournamentIndex = k;
							pokerGame.moveTournaments();
							break;
						}
					}
				}
			}
		} else if (pokerGame.optionPopup != null) {
			pokerGame.optionPopup.handleTouch(touchX, touchY);
		} else if (pokerGame.profilePop != null) {
			// No buttons of the profile popup are handled here; a touch outside its background
			// closes it.
			if (!pokerGame.profilePop.bg.getBoundingRectangle().contains(touchX,
					touchY)) {
				pokerGame.profilePop.cancel();
			}
		} else if (pokerGame.gameOverPopup != null) {
			pokerGame.gameOverPopup.handleTouch(touchX, touchY);
		} else {
			PokerView pokerView = pokerGame.view;
			// singleTable holds the table's online flag. Online tables wait for gameSet before
			// accepting table touches, and only online tables get the leaderboard and chat
			// buttons.
			boolean singleTable = pokerGame.online;
			if ((!singleTable) || (pokerGame.gameSet)) {
				PokerButton infoButton = pokerGame.infoButton;
				PokerButton handHistory = pokerView.handHistory;
				PokerButton leaderBoard = pokerGame.leaderBoard;
				if ((infoButton.nonFocusSprite != null ? infoButton.nonFocusSprite.getBoundingRectangle()
						: infoButton.focusSprite != null ? infoButton.focusSprite.getBoundingRectangle() : null)
						.contains(touchX, touchY)) {
					pokerGame.infoButton.setClicked();
				} else if ((handHistory.nonFocusSprite != null ? handHistory.nonFocusSprite.getBoundingRectangle()
						: handHistory.focusSprite != null ? handHistory.focusSprite.getBoundingRectangle() : null)
						.contains(touchX, touchY)) {
					pokerView.handHistory.setClicked();
				} else if (((leaderBoard.nonFocusSprite != null ? leaderBoard.nonFocusSprite.getBoundingRectangle()
						: leaderBoard.focusSprite != null ? leaderBoard.focusSprite.getBoundingRectangle() : null)
						.contains(touchX, touchY)) && (singleTable)) {
					pokerGame.leaderBoard.setClicked();
				} else {
					// In JUMP tournaments a folded local player can press bounce; the return keeps
					// the touch from reaching any control below.
					if ((pokerGame.tournamentType == Tournament.JUMP)
							&& (pokerGame.getPlayer() != null)
							&& (pokerGame.getPlayer().folded)) {
						PokerButton bounce = pokerView.bounce;
						if ((bounce.nonFocusSprite != null ? bounce.nonFocusSprite.getBoundingRectangle()
								: bounce.focusSprite != null ? bounce.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerView.bounce.setClicked();
							return;
						}
					}
					// Chat buttons respond only online and after winnerAnnounced is set, and a hit
					// on any one of them ends the touch.
					if (singleTable && pokerGame.winnerAnnounced) {
						PokerButton chatButton = pokerView.chatButton;
						if ((chatButton.nonFocusSprite != null ? chatButton.nonFocusSprite.getBoundingRectangle()
								: chatButton.focusSprite != null ? chatButton.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerView.chatButton.setClicked();
							return;
						}
					}
					if (singleTable && pokerGame.winnerAnnounced) {
						PokerButton chatButton1 = pokerView.chatButton1;
						if ((chatButton1.nonFocusSprite != null ? chatButton1.nonFocusSprite.getBoundingRectangle()
								: chatButton1.focusSprite != null ? chatButton1.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerView.chatButton1.setClicked();
							return;
						}
					}
					if (singleTable && pokerGame.winnerAnnounced) {
						PokerButton chatButton3 = pokerView.chatButton3;
						if ((chatButton3.nonFocusSprite != null ? chatButton3.nonFocusSprite.getBoundingRectangle()
								: chatButton3.focusSprite != null ? chatButton3.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerView.chatButton3.setClicked();
							return;
						}
					}
					if (singleTable && pokerGame.winnerAnnounced) {
						PokerButton chatButton4 = pokerView.chatButton4;
						if ((chatButton4.nonFocusSprite != null ? chatButton4.nonFocusSprite.getBoundingRectangle()
								: chatButton4.focusSprite != null ? chatButton4.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY)) {
							pokerView.chatButton4.setClicked();
							return;
						}
					}
					// Action buttons need a started game and a playerTurn index inside the player
					// list.
					if (pokerGame.players.size() > pokerGame.playerTurn && pokerGame.gameStarted) {
						if (pokerGame.players.get(pokerGame.playerTurn).seatNo == 3) {
							// It is the local player's turn: action buttons act immediately.
							PokerButton raiseButton = pokerView.raiseButton;
							// In the all-in shootout, raise/bet, call/check and the slider
							// controls are disabled; all in and fold stay available.
							if (((raiseButton.nonFocusSprite != null ? raiseButton.nonFocusSprite.getBoundingRectangle()
									: raiseButton.focusSprite != null ? raiseButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (!pokerView.raiseClicked)
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								// The same button bets when nothing is owed. With toBet 200 and
								// the player's onBet 200 it bets; with onBet 100 it raises.
								if (pokerGame.toBet > pokerGame.players.get(pokerGame.playerTurn).onBet) {
									pokerView.raiseButton.setClicked();
								} else {
									pokerView.betButton.setClicked();
								}
								return;
							}
							PokerButton callButton = pokerView.callButton;
							if (((callButton.nonFocusSprite != null ? callButton.nonFocusSprite.getBoundingRectangle()
									: callButton.focusSprite != null ? callButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (!pokerView.raiseClicked)
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								// Likewise, call becomes check once the player has matched toBet.
								if (pokerGame.toBet > pokerGame.players.get(pokerGame.playerTurn).onBet) {
									pokerView.callButton.setClicked();
								} else {
									pokerView.checkButton.setClicked();
								}
								return;
							}
							PokerButton allinButton = pokerView.allinButton;
							if ((allinButton.nonFocusSprite != null ? allinButton.nonFocusSprite.getBoundingRectangle()
									: allinButton.focusSprite != null ? allinButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY)) {
								pokerView.allinButton.setClicked();
								return;
							}
							PokerButton foldButton = pokerView.foldButton;
							if ((foldButton.nonFocusSprite != null ? foldButton.nonFocusSprite.getBoundingRectangle()
									: foldButton.focusSprite != null ? foldButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY)) {
								pokerView.foldButton.setClicked();
								return;
							}
							PokerButton half = pokerView.half;
							// Half, quarter and confirm belong to the open raise slider and
							// respond only while raiseClicked is set. Confirm also needs a
							// raiseAmount above zero.
							if (((half.nonFocusSprite != null ? half.nonFocusSprite.getBoundingRectangle()
									: half.focusSprite != null ? half.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (pokerView.raiseClicked)
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								pokerView.half.setClicked();
								return;
							}
							PokerButton oneForth = pokerView.oneForth;
							if (((oneForth.nonFocusSprite != null ? oneForth.nonFocusSprite.getBoundingRectangle()
									: oneForth.focusSprite != null ? oneForth.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (pokerView.raiseClicked)
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								pokerView.oneForth.setClicked();
								return;
							}
							PokerButton confirmButton = pokerView.confirmButton;
							if (((confirmButton.nonFocusSprite != null ? confirmButton.nonFocusSprite.getBoundingRectangle()
									: confirmButton.focusSprite != null ? confirmButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (pokerView.raiseClicked)
									&& (pokerGame.raiseAmount > 0L)
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								pokerView.confirmButton.setClicked();
								return;
							}
							// Any other touch off the raise bar while the slider is open is passed
							// to raiseClicked with the table.
							if ((pokerView.raiseClicked)
									&& (!pokerView.raiseBar.getBoundingRectangle().contains(touchX, touchY))) {
								pokerView.raiseClicked(pokerGame);
								return;
							}
						} else if ((pokerGame.getPlayer() != null)
								&& (!pokerGame.getPlayer().folded)
								&& (!pokerGame.getPlayer().allIn)) {
							// Not the local player's turn: the buttons toggle pre-selected actions.
							PokerButton raiseButton = pokerView.raiseButton;
							if (((raiseButton.nonFocusSprite != null ? raiseButton.nonFocusSprite.getBoundingRectangle()
									: raiseButton.focusSprite != null ? raiseButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								// The four preselected actions exclude each other: turning one on
								// clears the other three, and tapping it again turns it off.
								pokerView.callAnyClicked = !pokerView.callAnyClicked;
								pokerView.callClicked = false;
								pokerView.allinClicked = false;
								pokerView.checkOrFoldClicked = false;
								if (PokerSound.instance == null) {
									PokerSound.instance = new PokerSound();
								}
								// The button sound plays only when the "sound" preference is true,
								// which is the default.
								PokerSound sound = PokerSound.instance;
								if (PokerNewDataStore.getInstance().preference.getBoolean(
										"sound", true)) {
									sound.button.play();
								}
								return;
							}
							PokerButton callButton = pokerView.callButton;
							if (((callButton.nonFocusSprite != null ? callButton.nonFocusSprite.getBoundingRectangle()
									: callButton.focusSprite != null ? callButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY))
									&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)) {
								if (PokerSound.instance == null) {
									PokerSound.instance = new PokerSound();
								}
								PokerSound sound = PokerSound.instance;
								if (PokerNewDataStore.getInstance().preference.getBoolean(
										"sound", true)) {
									sound.button.play();
								}
								pokerView.callClicked = !pokerView.callClicked;
								// callClickedOn keeps the amount owed when the choice was made;
								// callAnyClicked keeps no amount.
								pokerView.callClickedOn = pokerGame.toBet;
								pokerView.callAnyClicked = false;
								pokerView.allinClicked = false;
								pokerView.checkOrFoldClicked = false;
								return;
							}
							PokerButton allinButton = pokerView.allinButton;
							if ((allinButton.nonFocusSprite != null ? allinButton.nonFocusSprite.getBoundingRectangle()
									: allinButton.focusSprite != null ? allinButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY)) {
								if (PokerSound.instance == null) {
									PokerSound.instance = new PokerSound();
								}
								PokerSound sound = PokerSound.instance;
								if (PokerNewDataStore.getInstance().preference.getBoolean(
										"sound", true)) {
									sound.button.play();
								}
								
								pokerView.callAnyClicked = false;
								pokerView.callClicked = false;
								pokerView.checkOrFoldClicked = false;
								pokerView.allinClicked = !pokerView.allinClicked;
								return;
							}
							PokerButton foldButton = pokerView.foldButton;
							if ((foldButton.nonFocusSprite != null ? foldButton.nonFocusSprite.getBoundingRectangle()
									: foldButton.focusSprite != null ? foldButton.focusSprite.getBoundingRectangle() : null)
									.contains(touchX, touchY)) {
								if (PokerSound.instance == null) {
									PokerSound.instance = new PokerSound();
								}
								PokerSound sound = PokerSound.instance;
								if (PokerNewDataStore.getInstance().preference.getBoolean(
										"sound", true)) {
									sound.button.play();
								}
								
								pokerView.callAnyClicked = false;
								pokerView.callClicked = false;
								pokerView.allinClicked = false;
								pokerView.checkOrFoldClicked = !pokerView.checkOrFoldClicked;
								return;
							}
						}
					}
					// Strength bar toggle. If neither the hsmb nor the hsmv preference is set, the
					// toggle is refused and a notification bar slides from y = 480 to 480 minus
					// twice its height, with a duration of 0.5. Otherwise the hsm preference is
					// flipped and flushed to storage.
					if (pokerView.strengthbarOff
							.getBoundingRectangle().contains(
									touchX, touchY)) {
						if ((!PokerNewDataStore.getInstance().preference.getBoolean("hsmb", false))
								&& (!PokerNewDataStore.getInstance().preference.getBoolean("hsmv", false))) {
							pokerGame.view.hsmNotiBar.setY(480.0F);
							pokerGame.hsmNoti = true;
							Timeline timeline = Timeline.createParallel();
							timeline.push(Tween.to(pokerGame.view.hsmNotiBar, 1, 0.5F).target(0.0F, 480.0F - pokerGame.view.hsmNotiBar.getHeight() * 2.0F)).start(pokerGame.tweenManager);
						}
						else{
							PokerNewDataStore.getInstance().preference.putBoolean("hsm", !PokerNewDataStore.getInstance().preference.getBoolean("hsm", false));
							PokerNewDataStore.getInstance().preference.flush();
						}
						return;
					}
					// Exit is ignored while the raise slider is open.
					PokerButton exitButton = pokerView.exitButton;
					if (((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
							: exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
							.contains(touchX, touchY))
							&& (!pokerView.raiseClicked)) {
						pokerView.exitButton.setClicked();
						return;
					}
					// Join back works after game over only at a started table with more than one
					// player, and never in Sit N Go, either shootout, or Billionaire Club
					// tournaments.
					if (pokerGame.gameOver) {
						PokerButton joinBack = pokerView.joinBack;
						if (((joinBack.nonFocusSprite != null ? joinBack.nonFocusSprite.getBoundingRectangle()
								: joinBack.focusSprite != null ? joinBack.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY))
								&& (pokerGame.players.size() > 1)
								&& (pokerGame.gameStarted)
								&& (pokerGame.tournamentType != Tournament.Sit_N_GO)
								&& (pokerGame.tournamentType != Tournament.ALLIN_SHOOTOUT)
								&& (pokerGame.tournamentType != Tournament.SHOOTOUT)
								&& (pokerGame.tournamentType != Tournament.BILLIONAIRE_CLUB)) {
							pokerView.joinBack.setClicked();
							return;
						}
					}
					// Tip works through its button or the first dealer sprite, and only while a
					// game is running.
					if ((pokerGame.gameStarted) && (!pokerGame.gameOver)) {
						PokerButton tipButton = pokerView.tipButton;
						if (((tipButton.nonFocusSprite != null ? tipButton.nonFocusSprite.getBoundingRectangle()
								: tipButton.focusSprite != null ? tipButton.focusSprite.getBoundingRectangle() : null)
								.contains(touchX, touchY))
								|| (pokerView.dealer[0].getBoundingRectangle().contains(touchX, touchY))) {
							pokerView.tipButton.setClicked();
							return;
						}
					}
					// Taps on players are ignored while the raise slider is open.
					if (!pokerView.raiseClicked) {
						boolean out = false;
						int playerIndex = 0;
						// The gift button is moved next to each avatar in turn to hit-test it.
						while (true) {
							if (playerIndex >= pokerGame.players.size()) {
								break;
							}
							// The offset from the avatar depends on the seat: seat 3 (-60, +30),
							// seat 2 (-60, +2.5), lower seats (-50, +25), seat 4 (+35, +2), any
							// other seat (+15, +15). Seats 3 and 2 are tested first, so the seat <
							// 3 branch catches only seats below 2.
							if (pokerGame.players.get(playerIndex).seatNo == 3) {
								pokerView.giftButton
										.setPosition(
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].x - 60.0F,
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].y + 30.0F);
							} else if (pokerGame.players
									.get(playerIndex).seatNo == 2) {
								pokerView.giftButton
										.setPosition(
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].x - 60.0F,
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].y + 2.5F);
							} else if (pokerGame.players
									.get(playerIndex).seatNo < 3) {
								pokerView.giftButton
										.setPosition(
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].x - 50.0F,
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].y + 25.0F);
							} else if (pokerGame.players
									.get(playerIndex).seatNo == 4) {
								pokerView.giftButton
										.setPosition(
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].x + 35.0F,
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].y + 2.0F);
							} else {
								pokerView.giftButton
										.setPosition(
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].x + 15.0F,
												pokerView.avtarPosition[pokerGame.players
														.get(playerIndex).seatNo].y + 15.0F);
							}
							if (pokerView.giftButton
									.getBoundingRectangle()
									.contains(touchX, touchY)) {
								// The first player whose gift box contains the touch gets the gift
								// popup for their seat, and the scan stops there.
								pokerGame.openGifts(pokerGame.players
										.get(playerIndex).seatNo);
								out = true;
								break;
							}
							playerIndex++;
						}
						// A touch that hits no gift button goes to checkPlayers for the rest of
						// the table.
						if (!out) {
							pokerView.checkPlayers(pokerGame,
									touchX, touchY);
						}
					}
				}
			}
		}
	}
}
