/*
 * Runs a deck shop dialog with four scrollable tabs: basic card backs, country card backs, elite
 * card-face decks, and the items the player owns. Each row's button is named after its item plus a
 * suffix, "cardsback" or "cards". One shared click listener reads that name to decide whether to
 * buy the item or make it the current selection. A purchase is paid either through a server
 * request against the online balance or from the offline balance kept in preferences. Ownership
 * and current choices are comma-separated strings in PokerNewDataStore's preferences, and the
 * constructor merges the online lists held on the instance into them. render draws the header,
 * balance and tab sprites, shows the tab picked by buttonClicked as focused, then draws the stage
 * and any open popups, and builds the purchase popup one frame after a purchase sets
 * showPurchasePop.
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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.melsaro.online.offline.card.game.free.PokerSound;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class DeckShop
  extends PokerDialogBox
{
  /**
   * These values match the suffixes the pane builders add to actor names, but the listener and the
   * search loops below use the same text as literals rather than reading these fields.
   */
  private String CARD_BACK = "cardsback";
  private String CARDS = "cards";
  private final String LABEL = "label";
  private final String STRIP = "strip";
  private final String IMAGE = "image";
  private final String PRICE = "price";
  private final String CHIP = "chip";
  private final String TABLE = "table";
  /**
   * Each tab is a ScrollPane around a Table named "table"; the focus and unfocus sprites are the
   * highlighted and plain headers that render draws for that tab.
   */
  ScrollPane basicPane;
  Sprite basicFocus;
  private Sprite basicUnFocus;
  ScrollPane countryPane;
  Sprite countryFocus;
  private Sprite countryUnFocus;
  ScrollPane elitePane;
  Sprite eliteFocus;
  private Sprite eliteUnFocus;
  ScrollPane ownedPane;
  Sprite ownedFocus;
  private Sprite ownedUnFocus;
  /**
   * render checks this button's action every frame and closes the shop once the action is set.
   */
  PokerButton backButton;
  private BitmapFont headingFont;
  private BitmapFont detailFont;
  private BitmapFont nameFont;
  private BitmapFont buttonFont;
  private Sprite bg;
  private Sprite header;
  private Sprite chip;
  Sprite chipImage;
  private Sprite deckBg;
  /**
   * render reads 1 as basic, 2 as country, 3 as elite and 4 as owned; any other value draws no tab
   * headers. It starts at 1 because the basic pane is the only one left on screen after
   * construction.
   */
  int buttonClicked = 1;
  /**
   * Shared by every buy and use button in all four panes, so the button's name is the only way it
   * can tell which item and which kind of item was clicked.
   */
  private ClickListener clickListener = new ClickListener()
  {
    public final void clicked(InputEvent event, float x, float y)
    {
      // Kept on the instance so the server response callback, which runs later, can still restyle
      // the button that was pressed.
      DeckShop.this.actorHit = event.listenerActor;
      // Card-back buttons end in "cardsback" and deck buttons end in "cards". This test has to
      // come first, because every "cardsback" name also contains "cards".
      if (((Actor)event.listenerActor).name.contains("cardsback"))
      {
        // Creates the sound singleton on demand if nothing has created it yet.
        if (PokerSound.instance == null) {
          PokerSound.instance = new PokerSound();
        }
        // Removes the suffix to get the item name, so "Voodoocardsback" becomes "Voodoo". The
        // pattern has no regex metacharacters, so replaceAll acts as a plain replace.
        final String name = ((Actor)event.listenerActor).name.replaceAll("cardsback", "");
        // A card back the player doesn't own yet goes down the purchase path; an owned one goes
        // down the selection path further below.
        if (!DeckShop.this.containsCardBack(name))
        {
          // Online play compares against the in-memory balance, and offline play against the
          // "offline" preference, which defaults to 50000. With the default balance, Acid Trip at
          // 50000 passes because 50000 < 50000 is false, while Red Cover at 100000 opens the
          // not-enough-money popup.
          if ((DeckShop.this.online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L)) < DeckShop.getPrice(name))
          {
            // The close callback clears the popup reference, and render stops drawing a null
            // popup; it also gives input back to the multiplexer.
            DeckShop.this.noMoney = new NotEnoughMoneyPopup(DeckShop.this.stage, DeckShop.this.skin, new DialogCloseInterface()
            {
              public final void makeItNull()
              {
                DeckShop.this.noMoney = null;
                Gdx.input.setInputProcessor(DeckShop.this.multiplexer);
              }
            }, true, DeckShop.this);
            // Input goes to originalInputProcessor while the popup is open, and returns to the
            // multiplexer only through makeItNull.
            Gdx.input.setInputProcessor(DeckShop.this.originalInputProcessor);
            return;
          }
          if (DeckShop.this.online)
          {
            System.out.println("Buying Online Card Back");
            // Online purchase request: item_no is "2" for card backs and "1" for decks; the price
            // is sent as a decimal string.
            HashMap request = new HashMap();
            request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
            request.put("query_type", "2");
            request.put("item_no", "2");
            request.put("item_name", name);
            request.put("price", "" + DeckShop.getPrice(name));
            // Local state changes only after the server reply contains "added". Any other reply
            // leaves ownership and balance untouched and shows nothing.
            DeckShop.this.game.setRequest(request, "addStoreItems.php", new OnResponseListener()
            {
              public final void onResponse(String response)
              {
                if (response.contains("added"))
                {
                  System.out.println("Successfull");
                  // Appends with a trailing comma to keep the comma-separated format that
                  // containsCardBack parses. The instance copy is then refreshed so later
                  // ownership checks in this dialog see the new item.
                  PokerNewDataStore.getInstance().ownedCardBacks += name + ",";
                  DeckShop.this.onlineOwnedCardsBack = PokerNewDataStore.getInstance().ownedCardBacks;
                  PokerNewDataStore.getInstance().addCardBack(name);
                  // Uses actorHit rather than the event, because the event belongs to a click that
                  // has already been handled.
                  DeckShop.this.setUseTagOnThisActor(DeckShop.this.actorHit, name, true);
                  // render checks this flag after drawing and builds the popup then, so the popup
                  // appears on the next frame.
                  DeckShop.this.showPurchasePop = true;
                  DeckShop.this.purchasePopName = name + "   CARD   DECK";
                  // The online balance is lowered locally only after the server confirms the item
                  // was added.
                  PokerNewDataStore.getInstance().onlineBalance -= DeckShop.getPrice(name);
                }
              }
            });
            return;
          }
          // Offline purchase: the item is recorded, its price and chip are hidden, and the new
          // balance is written and flushed. For example, the default 50000 minus Voodoo's 25000
          // leaves 25000.
          PokerNewDataStore.getInstance().addCardBack(name);
          DeckShop.this.setUseTagOnThisActor(DeckShop.this.actorHit, name, true);
          PokerNewDataStore.getInstance().preference.putLong("offline", PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) - DeckShop.getPrice(name));
          PokerNewDataStore.getInstance().preference.flush();
          DeckShop.this.purchasePopName = name + "   CARD   DECK";
          DeckShop.this.showPurchasePop = true;
          System.out.println("CHeck 2");
          return;
        }
        // The card back is already owned. If the stored current card back doesn't contain this
        // name, the buttons are restyled and the new choice is saved.
        if (!PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current card back", "Standard back").contains(name))
        {
          // Both arguments carry the "cardsback" suffix, so the search only matches buttons and
          // never the labels, strips, images, prices or chips in the same table.
          removePreviouslyUsedCardBack(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current card back", "Standard back") + "cardsback", name + "cardsback");
          PokerNewDataStore.getInstance().preference.putString("current card back", name);
          PokerNewDataStore.getInstance().preference.flush();
          System.out.println("CHeck 1");
        }
        return;
      }
      // Deck button: "Goldcards" becomes "Gold".
      final String name = ((Actor)event.listenerActor).name.replaceAll("cards", "");
      System.out.println("DeckShop.CLICKED()" + DeckShop.getPrice(name));
      if (DeckShop.this.containsCard(name))
      {
        // Clicking the deck that is already current does nothing.
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current cards", "Standard").equals(name)) {
          return;
        }
        // The old and new deck names get the "cards" suffix so that only deck buttons match in the
        // elite and owned panes.
        removePreviouslyUsedCards(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current cards", "Standard") + "cards", name + "cards");
        PokerNewDataStore.getInstance().preference.putString("current cards", name);
        PokerNewDataStore.getInstance().preference.flush();
        // Choosing a deck also sets the current card back to the deck name plus " back"; choosing
        // "Gold", for example, stores "Gold back".
        PokerNewDataStore.getInstance().preference.putString("current card back", name + " back");
        PokerNewDataStore.getInstance().preference.flush();
        ((Button)event.listenerActor).getStyle().up = DeckShop.this.skin.getDrawable("using-min");
        System.out.println("CHeck 3");
        return;
      }
      // Same affordability rule as for card backs, using the deck price from getPrice.
      if ((DeckShop.this.online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L)) < DeckShop.getPrice(name))
      {
        DeckShop.this.noMoney = new NotEnoughMoneyPopup(DeckShop.this.stage, DeckShop.this.skin, new DialogCloseInterface()
        {
          public final void makeItNull()
          {
            DeckShop.this.noMoney = null;
            Gdx.input.setInputProcessor(DeckShop.this.multiplexer);
          }
        }, true, DeckShop.this);
        Gdx.input.setInputProcessor(DeckShop.this.originalInputProcessor);
        return;
      }
      if (DeckShop.this.online)
      {
        System.out.println("Buying Online Card Deck");
        HashMap request = new HashMap();
        request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
        request.put("query_type", "2");
        request.put("item_no", "1");
        request.put("item_name", name);
        request.put("price", "" + DeckShop.getPrice(name));
        // Same confirm-then-apply flow as for card backs, except the name goes into the owned deck
        // list and the elite pane is the one updated.
        DeckShop.this.game.setRequest(request, "addStoreItems.php", new OnResponseListener()
        {
          public final void onResponse(String response)
          {
            if (response.contains("added"))
            {
              System.out.println("Succesfull");
              PokerNewDataStore.getInstance().ownedCards += name + ",";
              DeckShop.this.onlineOwnedCards = PokerNewDataStore.getInstance().ownedCards;
              PokerNewDataStore.getInstance().addCard(name);
              DeckShop.this.setUseTagOnThisActor(DeckShop.this.actorHit, name, false);
              DeckShop.this.purchasePopName = name + "   CARD   DECK";
              DeckShop.this.showPurchasePop = true;
              PokerNewDataStore.getInstance().onlineBalance -= DeckShop.getPrice(name);
            }
          }
        });
        return;
      }
      // The offline deck purchase rebuilds the owned pane so the new deck appears there, then
      // subtracts the price and flushes the balance.
      PokerNewDataStore.getInstance().addCard(name);
      DeckShop.this.setUseTagOnThisActor(event.listenerActor, name, false);
      DeckShop.this.setOwnedPane();
      PokerNewDataStore.getInstance().preference.putLong("offline", PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) - DeckShop.getPrice(name));
      PokerNewDataStore.getInstance().preference.flush();
      DeckShop.this.purchasePopName = name + "   CARD   DECK";
      System.out.println("CHeck 4");
    }
    
    // Walks the basic, country and owned panes' tables. Any button whose name contains the old
    // selection is set back to "use-min", and the button whose name equals the new one is set to
    // "using-min".
    private void removePreviouslyUsedCardBack(String name, String actorName)
    {
      Actor actorToChange = null;
      for (Actor actor : DeckShop.this.basicPane.children)
      {
        if (actor.name.equals("table")) {
          for (Actor childActor : ((Table)actor).children)
          {
            if (childActor.name.contains(name)) {
              ((Button)childActor).getStyle().up = DeckShop.this.skin.getDrawable("use-min");
            }
            if (childActor.name.equals(actorName)) {
              actorToChange = childActor;
            }
          }
        }
      }
      for (Actor actor : DeckShop.this.countryPane.children)
      {
        if (actor.name.equals("table")) {
          for (Actor childActor : ((Table)actor).children)
          {
            if (childActor.name.contains(name)) {
              ((Button)childActor).getStyle().up = DeckShop.this.skin.getDrawable("use-min");
            }
            if (childActor.name.equals(actorName)) {
              actorToChange = childActor;
            }
          }
        }
      }
      // Restyles the match found in the shop panes now, because the owned-pane loop below
      // overwrites actorToChange with that pane's own match; in the end both rows show
      // "using-min".
      if (actorToChange != null) {
        ((Button)actorToChange).getStyle().up = DeckShop.this.skin.getDrawable("using-min");
      }
      for (Actor actor : DeckShop.this.ownedPane.children)
      {
        if (actor.name.equals("table")) {
          for (Actor childActor : ((Table)actor).children)
          {
            if (childActor.name.contains(name)) {
              ((Button)childActor).getStyle().up = DeckShop.this.skin.getDrawable("use-min");
            }
            if (childActor.name.equals(actorName)) {
              actorToChange = childActor;
            }
          }
        }
      }
      if (actorToChange != null) {
        ((Button)actorToChange).getStyle().up = DeckShop.this.skin.getDrawable("using-min");
      }
    }
    
    // Same restyling as for card backs, but it searches only the elite pane and the owned pane,
    // since decks are listed only in those two.
    private void removePreviouslyUsedCards(String name, String actorName)
    {
      Actor actorToChange = null;
      for (Actor actor : DeckShop.this.elitePane.children)
      {
        if (actor.name.equals("table")) {
          for (Actor childActor : ((Table)actor).children)
          {
            if (childActor.name.contains(name)) {
              ((Button)childActor).getStyle().up = DeckShop.this.skin.getDrawable("use-min");
            }
            if (childActor.name.equals(actorName)) {
              actorToChange = childActor;
            }
          }
        }
      }
      if (actorToChange != null) {
        ((Button)actorToChange).getStyle().up = DeckShop.this.skin.getDrawable("using-min");
      }
      for (Actor actor : DeckShop.this.ownedPane.children)
      {
        if (actor.name.equals("table")) {
          for (Actor childActor : ((Table)actor).children)
          {
            if (childActor.name.contains(name)) {
              ((Button)childActor).getStyle().up = DeckShop.this.skin.getDrawable("use-min");
            }
            if (childActor.name.equals(actorName)) {
              actorToChange = childActor;
            }
          }
        }
      }
      if (actorToChange != null) {
        ((Button)actorToChange).getStyle().up = DeckShop.this.skin.getDrawable("using-min");
      }
    }
  };
  /**
   * Created on first use by getInKorMorB and reused afterwards.
   */
  private DecimalFormat format;
  private String moneyText;
  /**
   * Chooses between the server-backed balance and lists and the preference-backed ones in every
   * ownership and price check.
   */
  boolean online;
  PurchasePopup purchasePop;
  boolean showPurchasePop;
  /**
   * Popup caption for the most recent purchase, for example "Gold   CARD   DECK".
   */
  String purchasePopName;
  protected Actor actorHit;
  NewMainScreen mainScreen;
  /**
   * Comma-separated deck names from the data store, used only when online. When null, the
   * preference "cards" is used instead; onlineOwnedCardsBack does the same for card backs.
   */
  String onlineOwnedCards;
  String onlineOwnedCardsBack;
  private int level;
  /**
   * Non-null while the not-enough-money popup is open; render draws it and its close callback
   * clears it.
   */
  NotEnoughMoneyPopup noMoney;
  Poker game;
  
  /**
   * Field order matters: online and the owned lists must be set before the panes are built,
   * because the pane builders read them through containsCard and containsCardBack.
   */
  public DeckShop(Stage stage, Skin skin, DialogCloseInterface cancelInterface, boolean online, Poker game, NewMainScreen mainScreen)
  {
    super(stage, skin, cancelInterface);
    this.online = online;
    this.mainScreen = mainScreen;
    if (online)
    {
      this.onlineOwnedCards = PokerNewDataStore.getInstance().ownedCards;
      this.onlineOwnedCardsBack = PokerNewDataStore.getInstance().ownedCardBacks;
      // Values already saved on the device; the deck list defaults to "Standard," so the standard
      // deck always counts as owned locally.
      String savedCardBacks = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("card backs", "");
      String savedCards = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("cards", "Standard,");
      // Merge the server-side owned items into the locally stored lists
      String ownedCardBacks;
      // Inside this branch online is true, so only a null server list falls back to the preference
      // copy.
      if ((this.online) && (this.onlineOwnedCardsBack != null)) {
        ownedCardBacks = this.onlineOwnedCardsBack;
      } else {
        ownedCardBacks = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("card backs", "");
      }
      System.out.println(ownedCardBacks.length());
      if (ownedCardBacks.length() != 0)
      {
        System.out.println(ownedCardBacks);
        System.out.println("Owned1");
        // Merges by appending each missing server item with a trailing comma. For example, a saved
        // "Voodoo," and a server list "Voodoo,Eco," give "Voodoo,Eco,". String.split drops the
        // trailing empty entry after the last comma.
        String[] backs = ownedCardBacks.split(",");
        int i = 0;
        while (i < backs.length)
        {
          if (!savedCardBacks.contains(backs[i])) {
            savedCardBacks = savedCardBacks + backs[i] + ",";
          }
          i += 1;
        }
        PokerNewDataStore.getInstance().preference.putString("card backs", savedCardBacks);
        PokerNewDataStore.getInstance().preference.flush();
      }
      String ownedCards;
      if ((this.online) && (this.onlineOwnedCards != null)) {
        ownedCards = this.onlineOwnedCards;
      } else {
        ownedCards = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("cards", "Standard,");
      }
      // Same merge for decks, written back to the "cards" preference and flushed.
      if (ownedCards.length() != 0)
      {
        System.out.println(ownedCards);
        System.out.println("Owned1");
        String[] cards = ownedCards.split(",");
        int i = 0;
        while (i < cards.length)
        {
          if (!savedCards.contains(cards[i])) {
            savedCards = savedCards + cards[i] + ",";
          }
          i += 1;
        }
        PokerNewDataStore.getInstance().preference.putString("cards", savedCards);
        PokerNewDataStore.getInstance().preference.flush();
      }
    }
    // The level comes from the player's online or offline points.
    this.level = getLevel(PokerNewDataStore.getInstance().getPoints(this.online));
    this.game = game;
    // setSprite must run before the pane builders because it creates nameFont and detailFont,
    // which their label styles use. Only basicPane stays at its on-screen x; the other three are
    // parked at x = -800.
    setSprite();
    setBasicPane();
    setCountryPane();
    setElitePane();
    setOwnedPane();
  }
  
  /**
   * The four fonts exist only after setSprite has run; once disposed here they are not recreated
   * by anything in this class.
   */
  public final void disposeFonts()
  {
    this.headingFont.dispose();
    this.detailFont.dispose();
    this.nameFont.dispose();
    this.buttonFont.dispose();
  }
  
  // Each level needs 1.5 times the points of the previous one, starting at 10
  private static int getLevel(double playerPoints)
  {
    // Start at a threshold of 10 points, grow it by half on each pass, and return the last level
    // whose threshold was reached. For 12 points: 10 ≤ 12 so the threshold becomes 15, then 15 >
    // 12 returns 1. Fewer than 10 points returns 0, and the result is capped at 130.
    double points = 10.0D;
    for (int i = 1; i <= 130; i++)
    {
      if (points > playerPoints) {
        return i - 1;
      }
      points *= 1.5D;
    }
    return 130;
  }
  
  /**
   * Positions use an 800 by 480 layout. The back button sits at the top left, the balance box at
   * the top right, the header along the top edge, and the deck panel is centred at x = 400 with
   * the four tab headers placed side by side on top of it.
   */
  public final void setSprite()
  {
    super.setSprite();
    TextureAtlas atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
    this.bg = atlas.createSprite("POKER BG");
    this.bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
    // The back button is aligned to the top using the height of whichever sprite it has; with
    // neither sprite the height counts as 0.
    this.backButton.setPosition(20.0F, 480.0F - (this.backButton.nonFocusSprite != null ? this.backButton.nonFocusSprite.getHeight() : this.backButton.focusSprite != null ? this.backButton.focusSprite.getHeight() : 0.0F));
    this.chipImage = atlas.createSprite("lobby_btn");
    this.chipImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.chipImage.setPosition(800.0F - this.chipImage.getWidth(), 480.0F - this.chipImage.getHeight());
    this.header = atlas.createSprite("multi table header");
    this.header.setY(480.0F - this.header.getHeight());
    this.chip = atlas.createSprite("balancechip");
    // The balance chip icon sits 5 units in from the balance box's left edge and 3 units up from
    // its bottom edge.
    this.chip.setPosition(this.chipImage.getX() + 5.0F, this.chipImage.getY() + 3.0F);
    this.headingFont = setFont(38, Color.WHITE, Font.BEBAS);
    this.deckBg = atlas.createSprite("grey_box");
    this.deckBg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.deckBg.setPosition(400.0F - this.deckBg.getWidth() / 2.0F, 32.5F);
    this.basicFocus = atlas.createSprite("basic_focus-min");
    this.basicFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.basicFocus.setPosition(this.deckBg.getX(), this.deckBg.getY() + this.deckBg.getHeight());
    this.basicUnFocus = atlas.createSprite("basic-min");
    this.basicUnFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.basicUnFocus.setPosition(this.basicFocus.getX(), this.basicFocus.getY());
    this.countryFocus = atlas.createSprite("country_focus-min");
    this.countryFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.countryFocus.setPosition(this.basicFocus.getX() + this.basicFocus.getWidth(), this.basicFocus.getY());
    this.countryUnFocus = atlas.createSprite("country-min");
    this.countryUnFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.countryUnFocus.setPosition(this.countryFocus.getX(), this.countryFocus.getY());
    this.eliteFocus = atlas.createSprite("elite_focus-min");
    this.eliteFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.eliteFocus.setPosition(this.countryFocus.getX() + this.countryFocus.getWidth(), this.basicFocus.getY());
    this.eliteUnFocus = atlas.createSprite("elite-min");
    this.eliteUnFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.eliteUnFocus.setPosition(this.eliteFocus.getX(), this.eliteFocus.getY());
    this.ownedFocus = atlas.createSprite("owned_focus-min");
    this.ownedFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.ownedFocus.setPosition(this.eliteFocus.getX() + this.eliteFocus.getWidth(), this.basicFocus.getY());
    this.ownedUnFocus = atlas.createSprite("owned-min");
    this.ownedUnFocus.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    this.ownedUnFocus.setPosition(this.ownedFocus.getX(), this.ownedFocus.getY());
    // These fonts are created only here and are disposed by disposeFonts; the label styles in
    // every pane hold references to them.
    this.detailFont = setFont(25, Color.RED, Font.BEBAS);
    this.nameFont = setFont(25, Color.WHITE, Font.KING);
    this.buttonFont = setFont(20, Color.WHITE, Font.BEBAS);
  }
  
  /**
   * Rebuilds the owned tab from scratch every time: the old pane is cleared and taken off its
   * parent before a new pane and table replace it.
   */
  final void setOwnedPane()
  {
    if (this.ownedPane != null)
    {
      this.ownedPane.clear();
      if (this.ownedPane.parent != null) {
        this.ownedPane.parent.removeActor(this.ownedPane);
      }
    }
    Table table = new Table();
    this.ownedPane = new ScrollPane(table);
    Label.LabelStyle style = new Label.LabelStyle(this.nameFont, Color.WHITE);
    // Card backs come first, then decks, all in one table. Each row starts with a strip image, and
    // the later cells use negative left padding to pull them back over that strip.
    String ownedBacksText;
    if ((this.online) && (this.onlineOwnedCardsBack != null)) {
      ownedBacksText = this.onlineOwnedCardsBack;
    } else {
      ownedBacksText = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("card backs", "");
    }
    System.out.println(ownedBacksText.length());
    if (ownedBacksText.length() != 0)
    {
      System.out.println(ownedBacksText);
      System.out.println("Owned1");
      String[] ownedBacks = ownedBacksText.split(",");
      System.out.println("DeckShop.setOwnedPane()" + ownedBacks);
      for (int i = 0; i < ownedBacks.length; i++)
      {
        Label label = new Label(ownedBacks[i], style);
        label.name = (ownedBacks[i] + "label");
        Image image = new Image(this.skin.getDrawable("strip-min"));
        image.name = (ownedBacks[i] + "strip");
        table.add(image).padBottom(5.0F);
        // A card-back row shows four copies of the back, each pulled left by j * 135 - 1000:
        // -1000, -865, -730 and -595 for j = 0 to 3.
        table.add(label).padLeft(-1240.0F);
        for (int j = 0; j < 4; j++)
        {
          System.out.println("Getting Drawable for " + ownedBacks[i]);
          Image cards = new Image(this.skin.getDrawable(ownedBacks[i]));
          cards.name = (ownedBacks[i] + "image");
          table.add(cards).padLeft(j * 135 - 1000).padTop(-5.0F).minWidth(66.8F).prefWidth(66.8F).maxWidth(66.8F).minHeight(90.0F).prefHeight(90.0F).maxHeight(90.0F);
        }
        Button button;
        // Here the current card back must equal the row's name exactly; a default of "Standard
        // back" matches a row only if one has that exact name.
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current card back", "Standard back").equals(ownedBacks[i]))
        {
          button = new Button(this.skin.getDrawable("using-min"));
          button.name = (ownedBacks[i] + "cardsback");
          button.addListener(this.clickListener);
        }
        else
        {
          button = new Button(this.skin.getDrawable("use-min"));
          button.name = (ownedBacks[i] + "cardsback");
          button.addListener(this.clickListener);
        }
        table.add(button).padLeft(-150.0F);
        table.row();
      }
    }
    System.out.println("OwnedIn");
    String ownedCardsText;
    if ((this.online) && (this.onlineOwnedCards != null)) {
      ownedCardsText = this.onlineOwnedCards;
    } else {
      ownedCardsText = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("cards", "Standard,");
    }
    // The "Standard," default means that, offline, an empty saved deck list still produces one
    // "Standard" row.
    if (ownedCardsText.length() != 0)
    {
      System.out.println(ownedCardsText);
      System.out.println("Owned2");
      String[] ownedCards = ownedCardsText.split(",");
      for (int i = 0; i < ownedCards.length; i++)
      {
        Label label = new Label(ownedCards[i], style);
        label.name = (ownedCards[i] + "label");
        Image image = new Image(this.skin.getDrawable("strip-min"));
        image.name = (ownedCards[i] + "strip");
        Image cards = new Image(this.skin.getDrawable(ownedCards[i]));
        cards.name = (ownedCards[i] + "image");
        table.add(image).padBottom(5.0F);
        System.out.println(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current cards", "Standard") + " compares with " + ownedCards[i]);
        Button button;
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current cards", "Standard").equals(ownedCards[i]))
        {
          button = new Button(this.skin.getDrawable("using-min"));
          button.name = (ownedCards[i] + "cards");
          button.addListener(this.clickListener);
        }
        else
        {
          button = new Button(this.skin.getDrawable("use-min"));
          button.name = (ownedCards[i] + "cards");
          button.addListener(this.clickListener);
        }
        table.add(label).padLeft(-1260.0F);
        // A deck row shows one wide 340.4 by 90 image of the deck instead of four card backs.
        table.add(cards).padTop(-5.0F).padLeft(-775.0F).minWidth(340.4F).prefWidth(340.4F).maxWidth(340.4F).minHeight(90.0F).prefHeight(90.0F).maxHeight(90.0F);
        table.add(button).padLeft(-150.0F);
        table.row();
      }
    }
    // Naming the table "table" is what lets the search loops in the listener and in
    // setUseTagOnThisActor find it among the pane's children.
    table.name = "table";
    this.ownedPane.setBounds(24.0F, 50.0F, 752.0F, 275.0F);
    this.stage.addActor(this.ownedPane);
    // The pane starts off-screen at x = -800; rebuilding it after a purchase parks it there again.
    if (this.ownedPane.x != -800.0F) {
      this.ownedPane.x = -800.0F;
    }
  }
  
  /**
   * Builds the elite tab with 11 deck rows for indices 0 to 10. The drawable picked by the switch
   * uses the same name getEliteCardBackName returns for that index.
   */
  private void setElitePane()
  {
    if (this.elitePane != null)
    {
      this.elitePane.clear();
      if (this.elitePane.parent != null) {
        this.elitePane.parent.removeActor(this.elitePane);
      }
    }
    Table localTable = new Table();
    this.elitePane = new ScrollPane(localTable);
    Label.LabelStyle textStyle = new Label.LabelStyle(this.detailFont, Color.WHITE);
    Label.LabelStyle nameStyle = new Label.LabelStyle(this.nameFont, Color.WHITE);
    ImageTextButton.ImageTextButtonStyle localImageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
    localImageTextButtonStyle.font = this.nameFont;
    localImageTextButtonStyle.up = this.skin.getDrawable("locked_btn");
    for (int i = 0; i < 11; i++)
    {
      Label localLabel = new Label(getEliteCardBackName(i), nameStyle);
      localLabel.name = (getEliteCardBackName(i) + "label");
      Image strip = new Image(this.skin.getDrawable("strip-min"));
      strip.name = (getEliteCardBackName(i) + "strip");
      localTable.add(strip).padBottom(5.0F);
      Drawable cardsDrawable;
      switch (i)
      {
      case 0: 
        cardsDrawable = this.skin.getDrawable("Standard");
        break;
      case 1: 
        cardsDrawable = this.skin.getDrawable("Black");
        break;
      case 2: 
        cardsDrawable = this.skin.getDrawable("Black Magic");
        break;
      case 3: 
        cardsDrawable = this.skin.getDrawable("Bronze");
        break;
      case 4: 
        cardsDrawable = this.skin.getDrawable("Classics");
        break;
      case 5: 
        cardsDrawable = this.skin.getDrawable("Galaxy");
        break;
      case 6: 
        cardsDrawable = this.skin.getDrawable("Ghost");
        break;
      case 7: 
        cardsDrawable = this.skin.getDrawable("Gold");
        break;
      case 8: 
        cardsDrawable = this.skin.getDrawable("Leaf");
        break;
      case 9: 
        cardsDrawable = this.skin.getDrawable("Pixel");
        break;
      case 10: 
        cardsDrawable = this.skin.getDrawable("Silver");
        break;
      default: 
        cardsDrawable = this.skin.getDrawable("Wooden");
        break;
      }
      Actor localActor1 = new Image(cardsDrawable);
      localActor1.name = (getEliteCardBackName(i) + "image");
      Cell localCell = localTable.add(localLabel);
      Cell cardsCell = localTable.add(localActor1);
      localCell.padLeft(-1260.0F);
      cardsCell.padTop(-5.0F).padLeft(-775.0F).minWidth(340.4F).prefWidth(340.4F).maxWidth(340.4F).minHeight(90.0F).prefHeight(90.0F).maxHeight(90.0F);
      // An owned deck gets a "using-min" or "use-min" button depending on whether it is the
      // current deck. Otherwise the row shows a chip icon, a short price label and a buy button.
      if (containsCard(getEliteCardBackName(i)))
      {
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current cards", "Standard").equals(getEliteCardBackName(i)))
        {
          Button button = new Button(this.skin.getDrawable("using-min"));
          button.addListener(this.clickListener);
          button.name = (getEliteCardBackName(i) + "cards");
          localTable.add(button).padLeft(-150.0F);
        }
        else
        {
          Button button = new Button(this.skin.getDrawable("use-min"));
          button.addListener(this.clickListener);
          button.name = (getEliteCardBackName(i) + "cards");
          localTable.add(button).padLeft(-150.0F);
        }
      }
      else
      {
        Image localImage = new Image(this.skin.getDrawable("chip-min"));
        localImage.name = (getEliteCardBackName(i) + "chip");
        Button.ButtonStyle localButtonStyle = new Button.ButtonStyle(this.skin.getDrawable("buy-min"));
        // For example, Gold's price of 10000000 is shown as "10M".
        Label localLabel1 = new Label(getInKorMorB(getPrice(getEliteCardBackName(i))), textStyle);
        localLabel1.name = (getEliteCardBackName(i) + "price");
        Cell chipCell = localTable.add(localImage);
        Cell priceCell = localTable.add(localLabel1);
        chipCell.padLeft(-400.0F);
        priceCell.padLeft(-325.0F);
        Button button = new Button(localButtonStyle);
        button.addListener(this.clickListener);
        button.name = (getEliteCardBackName(i) + "cards");
        localTable.add(button).padLeft(-150.0F);
      }
      localTable.row();
    }
    // Parked off-screen like the owned pane, with the same bounds as the other tabs.
    localTable.name = "table";
    this.elitePane.setBounds(24.0F, 50.0F, 752.0F, 275.0F);
    this.stage.addActor(this.elitePane);
    if (this.elitePane.x != -800.0F) {
      this.elitePane.x = -800.0F;
    }
  }
  
  /**
   * Returns the shop price of an item by its exact name. Any name not listed here, "Standard"
   * included, returns 0, so such an item always passes the affordability check.
   */
  static int getPrice(String name)
  {
    if (name.equals("Black")) {
      return 100000;
    }
    if (name.equals("Black Magic")) {
      return 500000;
    }
    if (name.equals("Bronze")) {
      return 1000000;
    }
    if (name.equals("Classics")) {
      return 1500000;
    }
    if (name.equals("Galaxy")) {
      return 2500000;
    }
    if (name.equals("Ghost")) {
      return 5000000;
    }
    if (name.equals("Gold")) {
      return 10000000;
    }
    if (name.equals("Leaf")) {
      return 7500000;
    }
    if (name.equals("Pixel")) {
      return 5000000;
    }
    if (name.equals("Silver")) {
      return 7500000;
    }
    if (name.equals("Wooden")) {
      return 20;
    }
    if (name.equals("U.S.A.")) {
      return 500000;
    }
    if (name.equals("BRAZIL")) {
      return 500000;
    }
    if (name.equals("INDONESIA")) {
      return 500000;
    }
    if (name.equals("PHILIPPINES")) {
      return 500000;
    }
    if (name.equals("MALAYSIA")) {
      return 500000;
    }
    if (name.equals("RUSSIA")) {
      return 500000;
    }
    if (name.equals("GERMANY")) {
      return 500000;
    }
    if (name.equals("PORTUGAL")) {
      return 500000;
    }
    if (name.equals("U.K.")) {
      return 500000;
    }
    if (name.equals("INDIA")) {
      return 500000;
    }
    if (name.equals("FRANCE")) {
      return 500000;
    }
    if (name.equals("GREECE")) {
      return 500000;
    }
    if (name.equals("EGYPT")) {
      return 500000;
    }
    if (name.equals("BELGIUM")) {
      return 500000;
    }
    if (name.equals("SOUTH AFRICA")) {
      return 500000;
    }
    if (name.equals("SWITZERLAND")) {
      return 500000;
    }
    if (name.equals("U.A.E.")) {
      return 500000;
    }
    if (name.equals("QATAR")) {
      return 500000;
    }
    if (name.equals("NEPAL")) {
      return 500000;
    }
    if (name.equals("BANGLADESH")) {
      return 500000;
    }
    if (name.equals("PAKISTAN")) {
      return 500000;
    }
    if (name.equals("Voodoo")) {
      return 25000;
    }
    if (name.equals("Acid Trip")) {
      return 50000;
    }
    if (name.equals("Hallucination")) {
      return 75000;
    }
    if (name.equals("Red Cover")) {
      return 100000;
    }
    if (name.equals("Dying Star")) {
      return 125000;
    }
    if (name.equals("Imagination")) {
      return 150000;
    }
    if (name.equals("Yellow Blocks")) {
      return 175000;
    }
    if (name.equals("Dark Shadow")) {
      return 200000;
    }
    if (name.equals("Eco")) {
      return 225000;
    }
    if (name.equals("Skulls")) {
      return 250000;
    }
    if (name.equals("Tripping")) {
      return 275000;
    }
    if (name.equals("Red Mat")) {
      return 300000;
    }
    if (name.equals("Gold Design")) {
      return 325000;
    }
    if (name.equals("Blue Ray")) {
      return 350000;
    }
    if (name.equals("Happy Trippin")) {
      return 375000;
    }
    if (name.equals("Harvest Moon")) {
      return 400000;
    }
    if (name.equals("ZZZZ Shades")) {
      return 425000;
    }
    if (name.equals("Skulls and Bones")) {
      return 450000;
    }
    if (name.equals("Dark Lord")) {
      return 475000;
    }
    return 0;
  }
  
  // Hides the price label and chip of a bought item; isCardBack selects the card back panes or the elite pane
  protected final void setUseTagOnThisActor(Actor actor, String name, boolean isCardBack)
  {
    System.out.println("DeckShop.setUseTagOnThisActor()" + actor + "   name=" + name);
    ((Button)actor).getStyle().up = this.skin.getDrawable("use-min");
    Actor actorToRemove1 = null;
    Actor actorToRemove2 = null;
    // Card backs can be listed in the basic or country pane, so the basic pane is searched first
    // and the country pane only if the price label wasn't found there.
    if (isCardBack)
    {
      for (Actor table : this.basicPane.children)
      {
        if (table.name.equals("table")) {
          // The inner loop stops once both the price label and the chip have been found; the
          // breaks leave only this inner loop.
          for (Actor actors : ((Table)table).children)
          {
            if (actors.name.equals(name + "price"))
            {
              actorToRemove1 = actors;
              if (actorToRemove2 != null) {
                break;
              }
            }
            if (actors.name.equals(name + "chip"))
            {
              actorToRemove2 = actors;
              if (actorToRemove1 == null) {
                continue;
              }
              break;
            }
          }
        }
      }
      if (actorToRemove1 == null) {
        for (Actor table : this.countryPane.children)
        {
          if (table.name.equals("table")) {
            for (Actor actors : ((Table)table).children)
            {
              if (actors.name.equals(name + "price"))
              {
                actorToRemove1 = actors;
                if (actorToRemove2 != null) {
                  break;
                }
              }
              if (actors.name.equals(name + "chip"))
              {
                actorToRemove2 = actors;
                if (actorToRemove1 == null) {
                  continue;
                }
                break;
              }
            }
          }
        }
      }
      // Hiding the actors instead of removing them keeps their table cells, so the row's layout
      // doesn't shift.
      if (actorToRemove1 != null) {
        actorToRemove1.visible = false;
      }
      if (actorToRemove2 != null) {
        actorToRemove2.visible = false;
      }
      return;
    }
    // Decks are listed only in the elite pane, so only that pane is searched for them.
    for (Actor table : this.elitePane.children)
    {
      if (table.name.equals("table")) {
        for (Actor actors : ((Table)table).children)
        {
          if (actors.name.equals(name + "price"))
          {
            actorToRemove1 = actors;
            if (actorToRemove2 != null) {
              break;
            }
          }
          if (actors.name.equals(name + "chip"))
          {
            actorToRemove2 = actors;
            if (actorToRemove1 == null) {
              continue;
            }
            break;
          }
        }
      }
    }
    if (actorToRemove1 != null) {
      actorToRemove1.visible = false;
    }
    if (actorToRemove2 != null) {
      actorToRemove2.visible = false;
    }
  }
  
  /**
   * Maps a row index to an elite deck name for indices 0 to 10; any other index returns "Wooden".
   */
  private static String getEliteCardBackName(int index)
  {
    switch (index)
    {
    default: 
      return "Wooden";
    case 0: 
      return "Standard";
    case 1: 
      return "Black";
    case 2: 
      return "Black Magic";
    case 3: 
      return "Bronze";
    case 4: 
      return "Classics";
    case 5: 
      return "Galaxy";
    case 6: 
      return "Ghost";
    case 7: 
      return "Gold";
    case 8: 
      return "Leaf";
    case 9: 
      return "Pixel";
    case 10: 
      return "Silver";
    }
  }
  
  /**
   * Builds the country tab with 21 card-back rows, each showing four copies of the back at padLeft
   * j * 135 - 950, then a use button or a buy group.
   */
  private void setCountryPane()
  {
    if (this.countryPane != null)
    {
      this.countryPane.clear();
      if (this.countryPane.parent != null) {
        this.countryPane.parent.removeActor(this.countryPane);
      }
    }
    Table localTable = new Table();
    this.countryPane = new ScrollPane(localTable);
    Label.LabelStyle localLabelStyle1 = new Label.LabelStyle(this.detailFont, Color.WHITE);
    Label.LabelStyle localLabelStyle2 = new Label.LabelStyle(this.nameFont, Color.WHITE);
    for (int i = 0; i < 21; i++)
    {
      Label localLabel = new Label(getCountryCardBackName(i), localLabelStyle2);
      localLabel.name = (getCountryCardBackName(i) + "label");
      Image strip = new Image(this.skin.getDrawable("strip-min"));
      strip.name = (getCountryCardBackName(i) + "strip");
      localTable.add(strip).padBottom(5.0F);
      localTable.add(localLabel).padLeft(-1225.0F);
      for (int j = 0; j < 4; j++)
      {
        Drawable cardsDrawable;
        switch (i)
        {
        case 0: 
          cardsDrawable = this.skin.getDrawable("U.S.A.");
          break;
        case 1: 
          cardsDrawable = this.skin.getDrawable("BRAZIL");
          break;
        case 2: 
          cardsDrawable = this.skin.getDrawable("INDONESIA");
          break;
        case 3: 
          cardsDrawable = this.skin.getDrawable("PHILIPPINES");
          break;
        case 4: 
          cardsDrawable = this.skin.getDrawable("MALAYSIA");
          break;
        case 5: 
          cardsDrawable = this.skin.getDrawable("RUSSIA");
          break;
        case 6: 
          cardsDrawable = this.skin.getDrawable("GERMANY");
          break;
        case 7: 
          cardsDrawable = this.skin.getDrawable("PORTUGAL");
          break;
        case 8: 
          cardsDrawable = this.skin.getDrawable("U.K.");
          break;
        case 9: 
          cardsDrawable = this.skin.getDrawable("INDIA");
          break;
        case 10: 
          cardsDrawable = this.skin.getDrawable("FRANCE");
          break;
        case 11: 
          cardsDrawable = this.skin.getDrawable("GREECE");
          break;
        case 12: 
          cardsDrawable = this.skin.getDrawable("EGYPT");
          break;
        case 13: 
          cardsDrawable = this.skin.getDrawable("BELGIUM");
          break;
        case 14: 
          cardsDrawable = this.skin.getDrawable("SOUTH AFRICA");
          break;
        case 15: 
          cardsDrawable = this.skin.getDrawable("SWITZERLAND");
          break;
        case 16: 
          cardsDrawable = this.skin.getDrawable("U.A.E.");
          break;
        case 17: 
          cardsDrawable = this.skin.getDrawable("QATAR");
          break;
        case 18: 
          cardsDrawable = this.skin.getDrawable("NEPAL");
          break;
        case 19: 
          cardsDrawable = this.skin.getDrawable("BANGLADESH");
          break;
        case 20: 
          cardsDrawable = this.skin.getDrawable("PAKISTAN");
          break;
        default: 
          cardsDrawable = null;
          break;
        }
        Image cards = new Image(cardsDrawable);
        cards.name = (getCountryCardBackName(i) + "image");
        localTable.add(cards).padLeft(j * 135 - 950).padTop(-5.0F).minWidth(66.8F).prefWidth(66.8F).maxWidth(66.8F).minHeight(90.0F).prefHeight(90.0F).maxHeight(90.0F);
      }
      if (containsCardBack(getCountryCardBackName(i)))
      {
        // Owned country backs are shown as current only if the stored current card back equals the
        // country name exactly.
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current card back", "Standard back").equals(getCountryCardBackName(i)))
        {
          Button button = new Button(this.skin.getDrawable("using-min"));
          button.name = (getCountryCardBackName(i) + "cardsback");
          button.addListener(this.clickListener);
          localTable.add(button).padLeft(-150.0F);
        }
        else
        {
          Button button = new Button(this.skin.getDrawable("use-min"));
          button.name = (getCountryCardBackName(i) + "cardsback");
          button.addListener(this.clickListener);
          localTable.add(button).padLeft(-150.0F);
        }
      }
      else
      {
        Image chipImage = new Image(this.skin.getDrawable("chip-min"));
        chipImage.name = (getCountryCardBackName(i) + "chip");
        Label localLabel1 = new Label(getInKorMorB(getPrice(getCountryCardBackName(i))), localLabelStyle1);
        localLabel1.name = (getCountryCardBackName(i) + "price");
        Cell localCell1 = localTable.add(chipImage);
        Cell localCell2 = localTable.add(localLabel1);
        // The chip icon and price label sit further left than in the elite pane, at -410 and -335,
        // to fit beside the four card images.
        localCell1.padLeft(-410.0F);
        localCell2.padLeft(-335.0F);
        Button button = new Button(new Button.ButtonStyle(this.skin.getDrawable("buy-min")));
        button.name = (getCountryCardBackName(i) + "cardsback");
        button.addListener(this.clickListener);
        localTable.add(button).padLeft(-150.0F);
      }
      localTable.row();
    }
    localTable.name = "table";
    this.countryPane.setBounds(24.0F, 50.0F, 752.0F, 275.0F);
    this.stage.addActor(this.countryPane);
    if (this.countryPane.x != -800.0F) {
      this.countryPane.x = -800.0F;
    }
  }
  
  /**
   * Wraps the list and the name in commas so only whole entries match. For example, with the list
   * "Red Mat," the text ",Red Mat,," does not contain ",Red,", so "Red" is not owned. The online
   * list is used when online and not null; otherwise the "card backs" preference is used.
   */
  final boolean containsCardBack(String name)
  {
    if ((this.online) && (this.onlineOwnedCardsBack != null)) {
      return ("," + this.onlineOwnedCardsBack + ",").contains("," + name + ",");
    }
    return ("," + PokerNewDataStore.getInstance().preference.sharedPrefs.getString("card backs", "") + ",").contains("," + name + ",");
  }
  
  /**
   * Same whole-entry test for decks, defaulting to "Standard," when the preference has never been
   * written.
   */
  final boolean containsCard(String name)
  {
    if ((this.online) && (this.onlineOwnedCards != null)) {
      return ("," + this.onlineOwnedCards + ",").contains("," + name + ",");
    }
    return ("," + PokerNewDataStore.getInstance().preference.sharedPrefs.getString("cards", "Standard,") + ",").contains("," + name + ",");
  }
  
  /**
   * Maps indices 0 to 20 to country names; any other index returns null, and setCountryPane only
   * calls it with 0 to 20.
   */
  private static String getCountryCardBackName(int index)
  {
    switch (index)
    {
    default: 
      return null;
    case 0: 
      return "U.S.A.";
    case 1: 
      return "BRAZIL";
    case 2: 
      return "INDONESIA";
    case 3: 
      return "PHILIPPINES";
    case 4: 
      return "MALAYSIA";
    case 5: 
      return "RUSSIA";
    case 6: 
      return "GERMANY";
    case 7: 
      return "PORTUGAL";
    case 8: 
      return "U.K.";
    case 9: 
      return "INDIA";
    case 10: 
      return "FRANCE";
    case 11: 
      return "GREECE";
    case 12: 
      return "EGYPT";
    case 13: 
      return "BELGIUM";
    case 14: 
      return "SOUTH AFRICA";
    case 15: 
      return "SWITZERLAND";
    case 16: 
      return "U.A.E.";
    case 17: 
      return "QATAR";
    case 18: 
      return "NEPAL";
    case 19: 
      return "BANGLADESH";
    case 20: 
      return "PAKISTAN";
    }
  }
  
  /**
   * Builds the basic tab with 19 card-back rows for indices 0 to 18; index 18 falls to the default
   * case in both the name lookup and the drawable switch, giving "Dark Lord".
   */
  private void setBasicPane()
  {
    if (this.basicPane != null)
    {
      this.basicPane.clear();
      if (this.basicPane.parent != null) {
        this.basicPane.parent.removeActor(this.basicPane);
      }
    }
    Table table = new Table();
    this.basicPane = new ScrollPane(table);
    Label.LabelStyle textStyle = new Label.LabelStyle(this.detailFont, Color.WHITE);
    Label.LabelStyle nameStyle = new Label.LabelStyle(this.nameFont, Color.WHITE);
    ImageTextButton.ImageTextButtonStyle localImageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
    localImageTextButtonStyle.font = this.nameFont;
    localImageTextButtonStyle.up = this.skin.getDrawable("locked_btn");
    for (int i = 0; i < 19; i++)
    {
      Label localLabel = new Label(getCardBackName(i), nameStyle);
      localLabel.name = (getCardBackName(i) + "label");
      // 8 is the library's left-alignment constant, so names line up on the left edge of the
      // strip.
      localLabel.setAlignment(8);
      Actor localActor = new Image(this.skin.getDrawable("strip-min"));
      localActor.name = (getCardBackName(i) + "strip");
      table.add(localActor).padBottom(5.0F);
      table.add(localLabel).padLeft(-1250.0F);
      for (int j = 0; j < 4; j++)
      {
        Drawable cardsDrawable;
        switch (i)
        {
        case 0: 
          cardsDrawable = this.skin.getDrawable("Voodoo");
          break;
        case 1: 
          cardsDrawable = this.skin.getDrawable("Acid Trip");
          break;
        case 2: 
          cardsDrawable = this.skin.getDrawable("Hallucination");
          break;
        case 3: 
          cardsDrawable = this.skin.getDrawable("Red Cover");
          break;
        case 4: 
          cardsDrawable = this.skin.getDrawable("Dying Star");
          break;
        case 5: 
          cardsDrawable = this.skin.getDrawable("Imagination");
          break;
        case 6: 
          cardsDrawable = this.skin.getDrawable("Yellow Blocks");
          break;
        case 7: 
          cardsDrawable = this.skin.getDrawable("Dark Shadow");
          break;
        case 8: 
          cardsDrawable = this.skin.getDrawable("Eco");
          break;
        case 9: 
          cardsDrawable = this.skin.getDrawable("Skulls");
          break;
        case 10: 
          cardsDrawable = this.skin.getDrawable("Tripping");
          break;
        case 11: 
          cardsDrawable = this.skin.getDrawable("Red Mat");
          break;
        case 12: 
          cardsDrawable = this.skin.getDrawable("Gold Design");
          break;
        case 13: 
          cardsDrawable = this.skin.getDrawable("Blue Ray");
          break;
        case 14: 
          cardsDrawable = this.skin.getDrawable("Happy Trippin");
          break;
        case 15: 
          cardsDrawable = this.skin.getDrawable("Harvest Moon");
          break;
        case 16: 
          cardsDrawable = this.skin.getDrawable("ZZZZ Shades");
          break;
        case 17: 
          cardsDrawable = this.skin.getDrawable("Skulls and Bones");
          break;
        default: 
          cardsDrawable = this.skin.getDrawable("Dark Lord");
          break;
        }
        Image cards = new Image(cardsDrawable);
        cards.name = (getCardBackName(i) + "image");
        table.add(cards).padLeft(j * 135 - 1000).padTop(-5.0F).minHeight(90.0F).prefHeight(90.0F).maxHeight(90.0F).minWidth(66.8F).prefWidth(66.8F).maxWidth(66.8F);
      }
      if (containsCardBack(getCardBackName(i)))
      {
        // Unlike the country and owned panes, this check uses contains, so a row shows "using-min"
        // whenever its name appears anywhere in the stored current card back.
        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getString("current card back", "Standard back").contains(getCardBackName(i)))
        {
          Button button = new Button(this.skin.getDrawable("using-min"));
          button.name = (getCardBackName(i) + "cardsback");
          button.addListener(this.clickListener);
          table.add(button).padLeft(-150.0F);
        }
        else
        {
          Button button = new Button(this.skin.getDrawable("use-min"));
          button.name = (getCardBackName(i) + "cardsback");
          button.addListener(this.clickListener);
          table.add(button).padLeft(-150.0F);
        }
      }
      else
      {
        Image chipImage = new Image(this.skin.getDrawable("chip-min"));
        Label priceLabel = new Label(getInKorMorB(getPrice(getCardBackName(i))), textStyle);
        Button button = new Button(new Button.ButtonStyle(this.skin.getDrawable("buy-min")));
        button.name = (getCardBackName(i) + "cardsback");
        priceLabel.name = (getCardBackName(i) + "price");
        chipImage.name = (getCardBackName(i) + "chip");
        button.addListener(this.clickListener);
        Cell localCell1 = table.add(chipImage);
        Cell localCell2 = table.add(priceLabel);
        Cell localCell3 = table.add(button);
        localCell1.padLeft(-460.0F);
        localCell2.padLeft(-350.0F);
        localCell3.padLeft(-150.0F);
      }
      table.row();
    }
    table.name = "table";
    this.basicPane.setBounds(24.0F, 50.0F, 752.0F, 275.0F);
    // This is the only pane that isn't moved to x = -800, so it is the tab visible when the shop
    // opens.
    this.stage.addActor(this.basicPane);
  }
  
  private static String getCardBackName(int index)
  {
    switch (index)
    {
    default: 
      return "Dark Lord";
    case 0: 
      return "Voodoo";
    case 1: 
      return "Acid Trip";
    case 2: 
      return "Hallucination";
    case 3: 
      return "Red Cover";
    case 4: 
      return "Dying Star";
    case 5: 
      return "Imagination";
    case 6: 
      return "Yellow Blocks";
    case 7: 
      return "Dark Shadow";
    case 8: 
      return "Eco";
    case 9: 
      return "Skulls";
    case 10: 
      return "Tripping";
    case 11: 
      return "Red Mat";
    case 12: 
      return "Gold Design";
    case 13: 
      return "Blue Ray";
    case 14: 
      return "Happy Trippin";
    case 15: 
      return "Harvest Moon";
    case 16: 
      return "ZZZZ Shades";
    case 17: 
      return "Skulls and Bones";
    }
  }
  
  public final void render(float delta, Batch batch)
  {
    batch.begin();
    // Each draw passes the sprite's 20 vertex floats, four corners of five values each, straight
    // to the batch.
    batch.draw(this.bg.getTexture(), this.bg.getVertices(), 0, 20);
    batch.draw(this.header.getTexture(), this.header.getVertices(), 0, 20);
    batch.draw(this.chipImage.getTexture(), this.chipImage.getVertices(), 0, 20);
    batch.draw(this.chip.getTexture(), this.chip.getVertices(), 0, 20);
    if (this.online) {
      // The balance text is centred on the point 65% of the way across the balance box; 1500000
      // chips, for example, appear as "1.5M".
      this.buttonFont.draw(batch, "" + getInKorMorB(PokerNewDataStore.getInstance().onlineBalance), this.chipImage.getX() + this.chipImage.getWidth() * 0.65F - this.buttonFont.getBounds("" + getInKorMorB(PokerNewDataStore.getInstance().onlineBalance)).width / 2.0F, 470.0F);
    } else {
      this.buttonFont.draw(batch, "" + getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L)), this.chipImage.getX() + this.chipImage.getWidth() * 0.65F - this.buttonFont.getBounds("" + getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L))).width / 2.0F, 470.0F);
    }
    BitmapFont.TextBounds bound = this.headingFont.getBounds("DECKS");
    this.headingFont.draw(batch, "DECKS", 400.0F - bound.width / 2.0F, 475.0F);
    Sprite backSprite = this.backButton.getSprite();
    batch.draw(backSprite.getTexture(), backSprite.getVertices(), 0, 20);
    batch.draw(this.deckBg.getTexture(), this.deckBg.getVertices(), 0, 20);
    // Exactly one tab is drawn with its focus sprite, chosen by buttonClicked, and the other three
    // are drawn plain.
    switch (this.buttonClicked)
    {
    case 1: 
      batch.draw(this.basicFocus.getTexture(), this.basicFocus.getVertices(), 0, 20);
      batch.draw(this.countryUnFocus.getTexture(), this.countryUnFocus.getVertices(), 0, 20);
      batch.draw(this.eliteUnFocus.getTexture(), this.eliteUnFocus.getVertices(), 0, 20);
      batch.draw(this.ownedUnFocus.getTexture(), this.ownedUnFocus.getVertices(), 0, 20);
      break;
    case 2: 
      batch.draw(this.basicUnFocus.getTexture(), this.basicUnFocus.getVertices(), 0, 20);
      batch.draw(this.countryFocus.getTexture(), this.countryFocus.getVertices(), 0, 20);
      batch.draw(this.eliteUnFocus.getTexture(), this.eliteUnFocus.getVertices(), 0, 20);
      batch.draw(this.ownedUnFocus.getTexture(), this.ownedUnFocus.getVertices(), 0, 20);
      break;
    case 3: 
      batch.draw(this.basicUnFocus.getTexture(), this.basicUnFocus.getVertices(), 0, 20);
      batch.draw(this.countryUnFocus.getTexture(), this.countryUnFocus.getVertices(), 0, 20);
      batch.draw(this.eliteFocus.getTexture(), this.eliteFocus.getVertices(), 0, 20);
      batch.draw(this.ownedUnFocus.getTexture(), this.ownedUnFocus.getVertices(), 0, 20);
      break;
    case 4: 
      batch.draw(this.basicUnFocus.getTexture(), this.basicUnFocus.getVertices(), 0, 20);
      batch.draw(this.countryUnFocus.getTexture(), this.countryUnFocus.getVertices(), 0, 20);
      batch.draw(this.eliteUnFocus.getTexture(), this.eliteUnFocus.getVertices(), 0, 20);
      batch.draw(this.ownedFocus.getTexture(), this.ownedFocus.getVertices(), 0, 20);
      break;
    default: 
      break;
    }
    // The batch is ended before the stage draws, because the stage draws with its own begin and
    // end. The popups come after so they sit on top of the panes.
    batch.end();
    this.stage.act(delta);
    this.stage.draw();
    if (this.noMoney != null) {
      this.noMoney.render(batch);
    }
    if (this.purchasePop != null) {
      this.purchasePop.render(batch);
    }
    // Once the back button has an action, the dialog closes and all four panes are taken off the
    // stage.
    if (this.backButton.getAction() != null) {
      cancel();
    }
    // Runs after drawing, so a purchase flagged during this frame's input shows its popup from the
    // next frame. The flag is cleared first so only one popup is built per purchase.
    if (this.showPurchasePop)
    {
      this.showPurchasePop = false;
      this.purchasePop = new PurchasePopup(this.stage, this.skin, new DialogCloseInterface()
      {
        public final void makeItNull()
        {
          DeckShop.this.purchasePop = null;
          Gdx.input.setInputProcessor(DeckShop.this.multiplexer);
        }
      }, this.purchasePopName);
      // As with the not-enough-money popup, input goes to originalInputProcessor until the popup's
      // close callback restores the multiplexer.
      Gdx.input.setInputProcessor(this.originalInputProcessor);
    }
  }
  
  /**
   * Shortens an amount with one optional decimal and a T, B, M or K suffix at the largest
   * threshold it reaches. For example, 25000 gives "25K", 1500000 gives "1.5M", 100000 gives
   * "100K" because "#.#" drops a zero decimal, and 999 stays "999".
   */
  private String getInKorMorB(long amount)
  {
    this.moneyText = "";
    if (this.format == null) {
      this.format = new DecimalFormat("#.#");
    }
    if (amount >= 1000000000000L) {
      this.moneyText = (this.format.format((float)amount / 1.0E+012F) + "T");
    } else if (amount >= 1000000000L) {
      this.moneyText = (this.format.format((float)amount / 1.0E+009F) + "B");
    } else if (amount >= 1000000L) {
      this.moneyText = (this.format.format((float)amount / 1000000.0F) + "M");
    } else if (amount >= 1000L) {
      this.moneyText = (this.format.format((float)amount / 1000.0F) + "K");
    } else {
      this.moneyText = String.valueOf(amount);
    }
    return this.moneyText;
  }
  
  /**
   * Besides the base close, removes all four panes from the stage. Only ownedPane is null-checked;
   * the other three are used directly, so this relies on the constructor having built them.
   */
  public final void cancel()
  {
    super.cancel();
    if (this.ownedPane != null)
    {
      if (this.ownedPane.parent != null) {
        this.ownedPane.parent.removeActor(this.ownedPane);
      }
    }
    if (this.basicPane.parent != null) {
      this.basicPane.parent.removeActor(this.basicPane);
    }
    if (this.countryPane.parent != null) {
      this.countryPane.parent.removeActor(this.countryPane);
    }
    if (this.elitePane.parent != null) {
      this.elitePane.parent.removeActor(this.elitePane);
    }
  }
  
  /**
   * Passes the request to the main screen, then closes the shop and its panes; showChips and
   * showFreechips below follow the same order.
   */
  public final void showCash()
  {
    super.showCash();
    this.mainScreen.showCash();
    cancel();
  }
  
  public final void showChips()
  {
    super.showChips();
    this.mainScreen.showChips();
    cancel();
  }
  
  public final void showFreechips()
  {
    super.showFreechips();
    this.mainScreen.showFreeChips();
    cancel();
  }
}
