package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.LoginListener;
import com.melsaro.online.offline.card.game.free.MainActivity;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.SpriteAccessor;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Main menu. Button rectangles (world 800x480, y up, x/y = lower-left; screen y = 480 - world y):
 *  top bar   y=424 h=48: PROFILE (10,w120) profile popup | FACEBOOK (140,w110) startOnline | GOOGLE (260,w110) Google sign-in
 *                        | GUEST (380,w100) startGuest | OFFLINE (490,w100) startOffline | EXIT (690,w100) finish
 *  tables    h=56 w=180: y=290: CLASSIC x=20, HOLDEM x=210, BOUNCE x=400, SIT N GO x=590
 *                        y=222: SHOOTOUT x=20, ALL-IN SHOOTOUT x=210, BILLIONAIRE x=400, VIP x=590
 *  stake     y=160 h=50: "<" (240,w60) lower stake, ">" (500,w60) higher stake (stake shown at x=400)
 *  row       y=90 h=50 w=146: TUTORIAL x=10, FRIENDS x=166, CHALLENGE x=322, HSM x=478, LEADERBOARD x=634
 *  bottom    y=20 h=50 w=72: SHOP x=10, BONUS x=88, SPIN x=166, ALERTS x=244, FLAGS x=322, SETTINGS x=400,
 *                        SHARE x=478, MAIL US x=556, RATE x=634, TRANSFER x=712
 *  settings panel h=44 w=220: SOUND (170,300), MUSIC (410,300), VIBRATION (170,240), GIFTS (410,240),
 *                        HAND STRENGTH (170,180), LANGUAGE (410,180); CLOSE (340,110,w120)
 *  profile popup: EDIT NAME (340,215,w120,h40) plus ProfileOptions' FACEBOOK PIC / CHOOSE AVATAR at y=150
 * A touch outside an open popup without its own close button closes it; BACK closes the open popup, else exits.
 */
public final class NewMainScreen extends PokerOfflineOnlineCommon
  implements Screen, InputProcessor, GestureDetector.GestureListener, VideoAndInviteInterface, LoginListener
{
  private static final long[] STAKES = {5000L, 20000L, 50000L, 100000L, 500000L, 1000000L, 5000000L, 10000000L, 50000000L, 100000000L, 2500000000L};
  Poker game;
  public boolean online;
  InputMultiplexer multiplexer;
  Stage stage;
  Skin skin;
  private Batch batch;
  private Vector3 input = new Vector3();
  private Sprite bg;
  private Sprite header;
  private BitmapFont font;
  private BitmapFont buttonFont;
  private PokerButton[] buttons;
  private PokerButton[] settingsButtons;
  private PokerButton editName;
  private boolean showSettings;
  private boolean googleLogin;
  private boolean pendingPrivate;
  private Tournament tournament = Tournament.Normal;
  private int indexToPlay;
  private long requiredAmount;
  Sprite offlinePic;
  Sprite guestPic;
  boolean showProfile;
  boolean noEnoughBalance;
  boolean checkAchievement;
  boolean getTableAmount;
  String tableIdToJoin;
  long amountToSend;
  // popups
  PokerShop shopPop;
  ChipShop buyChips;
  CashShop buyCash;
  FreeChipsDialog freeChips;
  OfferShop offerShop;
  AvatarShop avatarShop;
  AllAvatarDialog allAvatars;
  DeckShop deckShop;
  FlagShop flagShop;
  PlayWithFriendPop pwfPop;
  ManageFriendsPop manageFriendsPop;
  NotificationPop notificationsPop;
  HourlyBonusPop bonusPop;
  DailyBonus bonusWheel;
  WelcomePop welcomePop;
  ChallangePop challengePop;
  HandStrengthPop hsmPop;
  Leaderboard leaderBoardPop;
  Leaderboard.LeaderboardListener leaderboardListener;
  NewLearnPokerInfo learnPokerPop;
  ProfileOptions profileOptionPop;
  ExperiencePop achievementPopup;
  ReviewDialog reviewPop;
  MailUsPop mailPop;
  UpdatePopup updatePop;
  TransferPop transferPop;
  NetworkError networkErrorPop;
  BelowLevelPop belowLevelPop;
  CarrierNotifyPop carrierNotiPop;
  BillionairePop billionPop;
  VIPPop vipPop;
  AllinShootPop allinShootPop;
  ShootoutPop shootoutPop;
  VideoNotification videoPop;
  VideoError videoError;
  WatchVideoCongo videoRewardPop;
  InviteNotification invitePop;
  InviteRewardPop inviteRewardPop;
  NotEnoughBalance notEnoughChips;

  private WatchVideoListener videoListener = new WatchVideoListener() {
    public final void onVideoStarted() {}

    public final void onVideoCompleted(boolean skipped) {
      if (!skipped) {
        giveMoney(1500L);
        videoRewardPop = new WatchVideoCongo(() -> videoRewardPop = null, game, NewMainScreen.this, 1500);
      }
    }
  };

  public NewMainScreen(Poker game) {
    this(game, Mode.Offline, Tournament.Normal, 0L);
    if (PokerNewDataStore.getInstance().getNoOfGamesPlayed(false) > 0) {
      welcomePop = new WelcomePop(stage, skin, () -> welcomePop = null, this, online);
    }
    if (game.isLogin()) {
      startOnline();
    }
    if (game.game.isUpdateAvailable()) {
      updatePop = new UpdatePopup(() -> updatePop = null, this);
    }
  }

  public NewMainScreen(Poker game, Mode mode, Tournament tournamentType, long chips) {
    this.game = game;
    this.online = mode != Mode.Offline;
    if (tournamentType != Tournament.LEARN_POKER && tournamentType != Tournament.PLAY_WITH_FRIENDS) {
      tournament = tournamentType;
    }
    if (chips != 0L) {
      if (online) {
        PokerNewDataStore.getInstance().onlineBalance += chips;
        game.giveMoney(chips, new NewMainScreenClosure12(this), 5);
      } else {
        PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() + chips);
      }
    }
    batch = CasinoStore.getInstance().getSpriteBatch();
    batch.setProjectionMatrix(CasinoStore.getInstance().getCamera().combined);
    Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    tweenManager = new TweenManager();
    TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas", TextureAtlas.class);
    stage = new Stage(new ScalingViewport(Scaling.stretch));
    skin = new Skin(atlas);
    bg = PokerAssetManager.getInstance().assetManager.get(PokerAssetManager.MAIN_SCREEN, TextureAtlas.class).createSprite("bg");
    bg.setBounds(0, 0, 800, 480);
    header = atlas.createSprite("multi table header");
    header.setBounds(0, 420, 800, 60);
    font = PokerDialogBox.setFont(25, Color.WHITE, Font.BEBAS);
    buttonFont = PokerDialogBox.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
    String[] top = {"PROFILE", "FACEBOOK", "GOOGLE", "GUEST", "OFFLINE", "EXIT"};
    float[] topX = {10, 140, 260, 380, 490, 690};
    float[] topW = {120, 110, 110, 100, 100, 100};
    String[] tables = {"CLASSIC", "HOLDEM", "BOUNCE", "SIT N GO", "SHOOTOUT", "ALL-IN SHOOTOUT", "BILLIONAIRE", "VIP"};
    String[] row = {"TUTORIAL", "FRIENDS", "CHALLENGE", "HSM", "LEADERBOARD"};
    String[] bottom = {"SHOP", "BONUS", "SPIN", "ALERTS", "FLAGS", "SETTINGS", "SHARE", "MAIL US", "RATE", "TRANSFER"};
    Vector<PokerButton> list = new Vector<>();
    for (int i = 0; i < top.length; i++) list.add(button(atlas, top[i], topX[i], 424, topW[i], 48));
    for (int i = 0; i < tables.length; i++) list.add(button(atlas, tables[i], 20 + (i % 4) * 190, i < 4 ? 290 : 222, 180, 56));
    list.add(button(atlas, "<", 240, 160, 60, 50));
    list.add(button(atlas, ">", 500, 160, 60, 50));
    for (int i = 0; i < row.length; i++) list.add(button(atlas, row[i], 10 + i * 156, 90, 146, 50));
    for (int i = 0; i < bottom.length; i++) list.add(button(atlas, bottom[i], 10 + i * 78, 20, 72, 50));
    buttons = list.toArray(new PokerButton[0]);
    String[] settings = {"SOUND", "MUSIC", "VIBRATION", "GIFTS", "HAND STRENGTH", "LANGUAGE"};
    settingsButtons = new PokerButton[settings.length + 1];
    for (int i = 0; i < settings.length; i++) settingsButtons[i] = button(atlas, settings[i], i % 2 == 0 ? 170 : 410, 300 - (i / 2) * 60, 220, 44);
    settingsButtons[settings.length] = button(atlas, "CLOSE", 340, 110, 120, 44);
    editName = button(atlas, "EDIT NAME", 340, 215, 120, 40);
    offlinePic = atlas.createSprite(getAvatarSetName(PokerNewDataStore.getInstance().getAvatarSetNo(false)) + PokerNewDataStore.getInstance().getSelectedAvatarIndex(false));
    guestPic = atlas.createSprite(getAvatarSetName(PokerNewDataStore.getInstance().getAvatarSetNo(true)) + PokerNewDataStore.getInstance().getSelectedAvatarIndex(true));
    openAppropriateTable();
    game.game.setVideoCallbackListener(videoListener);
    GestureDetector gestureDetector = new GestureDetector(this);
    multiplexer = new InputMultiplexer();
    multiplexer.processors.add(gestureDetector);
    multiplexer.processors.add(this);
    Gdx.input.setInputProcessor(multiplexer);
  }

  private PokerButton button(TextureAtlas atlas, String label, float x, float y, float w, float h) {
    PokerButton b = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), label, true, false);
    b.setLabel(Language.getString(label), buttonFont);
    b.setSize(w, h);
    b.setPosition(x, y);
    return b;
  }

  private static boolean tap(PokerButton b, float x, float y) {
    if (b == null || !b.getBoundingRectangle().contains(x, y)) {
      return false;
    }
    b.setClicked();
    return true;
  }

  private long balance() {
    return online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().getOfflineBalance();
  }

  private static String getInKorMorB(long amount) {
    DecimalFormat format = new DecimalFormat("#.#");
    if (amount >= 1000000000L) return format.format(amount / 1000000000.0) + "B";
    if (amount >= 1000000L) return format.format(amount / 1000000.0) + "M";
    if (amount >= 1000L) return format.format(amount / 1000.0) + "K";
    return String.valueOf(amount);
  }

  static String getAvatarSetName(int set) {
    String[] names = {"boy", "girl", "bunny", "cartoon", "clown", "cowboy", "ghost", "god", "manga", "pirate", "old", "vampire"};
    return set >= 1 && set <= names.length ? names[set - 1] : null;
  }

  private static int getLevel(double points) {
    double levelPoints = 10;
    for (int i = 1; i <= 130; i++) {
      if (levelPoints > points) return i - 1;
      levelPoints *= 1.5;
    }
    return 130;
  }

  /** Stake of table index 0..10 (5K .. 2.5B). */
  public static long getTableAmount(int index) {
    return STAKES[Math.max(0, Math.min(index, STAKES.length - 1))];
  }

  /** Index of the highest stake the balance covers. */
  public static int getIndexToPlay(long balance) {
    int index = 0;
    while (index + 1 < STAKES.length && STAKES[index + 1] <= balance) index++;
    return index;
  }

  public static String getBonusText() {
    long left = PokerNewDataStore.getInstance().preference.getLong("bonti", 0L) + MainActivity.BONUS_INTERVAL - Timer.getCurrentTime();
    if (left <= 0L) return "CLAIM BONUS";
    return String.format("%02d:%02d:%02d", left / 3600000L, left / 60000L % 60L, left / 1000L % 60L);
  }

  final void setIndexesOfCountriesAccToOnlineBalance() {
    indexToPlay = getIndexToPlay(PokerNewDataStore.getInstance().onlineBalance);
  }

  public final void giveMoney(long amount) {
    if (online) {
      PokerNewDataStore.getInstance().onlineBalance += amount;
      game.giveMoney(amount, new NewMainScreenClosure12(this), 2);
    } else {
      PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() + amount);
    }
  }

  // ---------------- modes and sign-in ----------------

  public final void startOffline() {
    online = false;
    CasinoStore.getInstance().playingMode = null;
    openAppropriateTable();
  }

  public final void startOnline() {
    CasinoStore.getInstance().playingMode = MyServer.PUBLIC;
    googleLogin = false;
    game.login(this);
  }

  final void startGoogle() {
    CasinoStore.getInstance().playingMode = MyServer.PUBLIC;
    googleLogin = true;
    game.loginGoogle(this);
  }

  public final void startGuest() {
    CasinoStore.getInstance().playingMode = MyServer.PUBLIC;
    signedIn("gu" + game.getDeviceEmiCode(), null);
  }

  public final void startPrivatePlay() {
    CasinoStore.getInstance().playingMode = MyServer.PRIVATE;
    if (PokerNewDataStore.getInstance().onlineId == null) {
      pendingPrivate = true;
      game.login(this);
    } else if (pwfPop == null) {
      online = true;
      pwfPop = new PlayWithFriendPop(stage, skin, new NewMainScreenClosure85(this), game, this);
    }
  }

  @Override
  public final void onLogin(boolean success) {
    if (!success) {
      pendingPrivate = false;
      showNetworkError();
    } else if (googleLogin) {
      signedIn("gp" + game.getEmailId(), null);
    } else {
      game.getFacebookId(id -> signedIn("fb" + id, "http://graph.facebook.com/" + id + "/picture?type=normal"));
    }
  }

  private void signedIn(String id, String imgURL) {
    PokerNewDataStore store = PokerNewDataStore.getInstance();
    store.onlineId = id;
    store.imgURL = imgURL;
    store.friends = "";
    store.preference.putString("online id", id);
    store.preference.flush();
    game.setRequest(new HashMap<>(Map.of("user_id", id, "gcm_id", game.getGCMID())), "setGCM.php", response -> { });
    if (imgURL != null) {
      game.downloadSprite(imgURL, sprite -> CasinoStore.getInstance().fbImage = sprite);
    }
    getDetailsOfUser();
    if (pendingPrivate) {
      pendingPrivate = false;
      startPrivatePlay();
    }
  }

  /** Sends the chips earned while signed out; NewMainScreenClosure54 turns the menu online on the answer. */
  private void getDetailsOfUser() {
    amountToSend = PokerNewDataStore.getInstance().preference.getLong("money to deduct later", 0L);
    PokerNewDataStore.getInstance().onlineBalance += amountToSend;
    game.giveMoney(amountToSend, new NewMainScreenClosure54(this), 5);
  }

  private void showNetworkError() {
    if (networkErrorPop == null) {
      networkErrorPop = new NetworkError(null, null, new NewMainScreenClosure35(this), this, true, true, game);
    }
  }

  @Override
  public final void getLeaderBoardDetails(Leaderboard.LeaderboardListener listener) {
    leaderboardListener = listener;
    HashMap<String, String> request = new HashMap<>();
    request.put("user_id", PokerNewDataStore.getInstance().getOnlineId());
    game.setRequest(request, "leaderboard2.php", new OnResponseListener() {
      @Override
      public void onResponse(String response) {
        if (response == null || leaderboardListener == null) return;
        CasinoStore store = CasinoStore.getInstance();
        store.topPlayers = readPlayers(response, "player ", 0);
        store.levelPlayers = readPlayers(response, "level player ", 1);
        leaderboardListener.onComplete(store.topPlayers, store.levelPlayers);
      }
    });
  }

  /** leaderboard2.php answers JSON on the public server and "<top>`<level>" lists (entries joined by ^) on the private one. */
  private static Vector<LeaderBoardPlayers> readPlayers(String response, String prefix, int part) {
    Vector<LeaderBoardPlayers> players = new Vector<>();
    if (!response.startsWith("{")) {
      String[] parts = response.split("`");
      for (String entry : parts.length > part && parts[part].length() > 0 ? parts[part].split("\\^") : new String[0]) {
        players.add(new LeaderBoardPlayers(entry.replace(",", "'")));
      }
      return players;
    }
    JsonValue value = new JsonReader().parse(response);
    for (int i = 0; i < 10; i++) {
      String id = value.getString(prefix + i + " id", null);
      if (id == null || id.length() == 0) continue;
      LeaderBoardPlayers player = new LeaderBoardPlayers();
      player.id = id;
      player.name = value.getString(prefix + i + " name", "");
      if (player.name.length() > 10) player.name = player.name.substring(0, 10);
      player.balance = player.getInKorMorB(Long.parseLong(value.getString(prefix + i + " balance", "0")));
      player.setPoints(Double.parseDouble(value.getString(prefix + i + " points", "0")));
      player.rank = i + 1;
      players.add(player);
    }
    return players;
  }

  // ---------------- tables ----------------

  private void selectTable(Tournament type) {
    tournament = type;
    if (type == Tournament.ALLIN_SHOOTOUT) {
      allinShootPop = new AllinShootPop(null, null, new NewMainScreenClosure50(this), this);
    } else if (type == Tournament.BILLIONAIRE_CLUB) {
      billionPop = new BillionairePop(null, null, new NewMainScreenClosure24(this), PokerNewDataStore.getInstance().preference.getBoolean("billion first", false),
          PokerNewDataStore.getInstance().preference.getBoolean("billion second", false), game, this);
    } else if (type == Tournament.SHOOTOUT) {
      shootoutPop = new ShootoutPop(() -> shootoutPop = null, getTableAmount(indexToPlay), this, game, false, false);
    } else if (type == Tournament.VIP) {
      vipPop = new VIPPop(null, null, new NewMainScreenClosure49(this), this, balance());
    } else if (indexToPlay + 1 < getIndexToPlay(balance())) {
      belowLevelPop = new BelowLevelPop(new NewMainScreenClosure60(this), this);
    } else {
      startGame();
    }
  }

  /** Buys in (offline; online tables deduct through addMoney) and opens the table. */
  private void openTable(long amount, Tournament type, boolean buyIn) {
    if (buyIn && balance() < amount) {
      showNoEnoughMoneyPopup(amount);
      return;
    }
    if (buyIn && !online) {
      PokerNewDataStore.getInstance().setOfflineBalance(balance() - amount);
    }
    CasinoStore.getInstance().playingMode = online ? MyServer.PUBLIC : CasinoStore.getInstance().playingMode;
    PokerMultiTask next = new PokerMultiTask(game, online, amount, type);
    if (game.screen != null) {
      game.screen.hide();
    }
    game.screen = next;
  }

  @Override
  public final void startGame() {
    openTable(getTableAmount(indexToPlay), tournament == Tournament.ALLIN_SHOOTOUT || tournament == Tournament.BILLIONAIRE_CLUB || tournament == Tournament.VIP ? Tournament.Normal : tournament, true);
  }

  @Override
  public final void openAppropriateTable() {
    indexToPlay = getIndexToPlay(balance());
  }

  @Override
  public final void startShootOut(long bet) {
    openTable(bet, Tournament.SHOOTOUT, true);
  }

  @Override
  public final void startAnotherShootout(long bet) {
    startShootOut(bet);
  }

  @Override
  public final void startShootOutSecondRound(long bet) {
    openTable(bet, Tournament.SHOOTOUT, false);
  }

  @Override
  public final void exitShootoutGame() { }

  @Override
  public final void returnMoney() { }

  @Override
  public final void startAllInShoot() {
    openTable(50000L, Tournament.ALLIN_SHOOTOUT, true);
  }

  @Override
  public final void startBillionairClub() {
    openTable(1000000000L, Tournament.BILLIONAIRE_CLUB, true);
  }

  @Override
  public final void startBillionairClubSecondRound() {
    openTable(3000000000L, Tournament.BILLIONAIRE_CLUB, false);
  }

  @Override
  public final void startBillionairClubThirdRound() {
    openTable(5000000000L, Tournament.BILLIONAIRE_CLUB, false);
  }

  @Override
  public final void startVIP() {
    long amount = balance();
    if (amount < 1000000L) {
      showNoEnoughMoneyPopup(1000000L);
      return;
    }
    if (!online) {
      PokerNewDataStore.getInstance().setOfflineBalance(0L);
    }
    openTable(amount, Tournament.VIP, false);
  }

  // ---------------- chips, videos, invites ----------------

  private void showNoEnoughMoneyPopup(long amount) {
    requiredAmount = amount;
    showNoEnoughMoneyPopup();
  }

  final void showNoEnoughMoneyPopup() {
    noEnoughBalance = false;
    if (notEnoughChips == null) {
      notEnoughChips = new NotEnoughBalance(null, null, () -> notEnoughChips = null, this, game, requiredAmount, tweenManager);
    }
  }

  @Override
  public final void showNoEnoughChips() {
    noEnoughBalance = true;
  }

  final void setVideoError(boolean noNetwork) {
    if (videoError == null) {
      videoError = new VideoError(() -> videoError = null, game);
    }
  }

  @Override
  public final void prepareToWatch() {
    PokerNewDataStore store = PokerNewDataStore.getInstance();
    if (Timer.getCurrentTime() - store.preference.getLong("video timer", 0L) > Timer.HALF_HOUR << 4) {
      store.preference.putLong("video timer", Timer.getCurrentTime());
      store.preference.putInteger("video count", 0);
      store.preference.flush();
    }
    if (game.canShowAds() && store.preference.getInteger("video count", 0) < 8) {
      store.preference.putInteger("video count", store.preference.getInteger("video count", 0) + 1);
      store.preference.flush();
      game.game.setVideoCallbackListener(videoListener);
      game.playAd();
    } else {
      setVideoError(false);
    }
  }

  @Override
  public final void prepareToInvite() {
    game.invite(sent -> {
      game.logEvent("Invited " + sent + " People");
      giveMoney(sent * 1000L);
      inviteRewardPop = new InviteRewardPop(null, null, () -> inviteRewardPop = null, this, sent, tweenManager);
    }, true);
  }

  final void showInviteFriend(boolean toSetPop) {
    if (invitePop == null) {
      invitePop = new InviteNotification(() -> {
        invitePop = null;
        if (noEnoughBalance) showNoEnoughMoneyPopup();
      }, this, toSetPop, tweenManager);
    }
  }

  // ---------------- shops ----------------

  private <T extends PokerDialogBox> T withStage(T pop) {
    pop.setMultiplexer(multiplexer);
    return pop;
  }

  final void showShop() {
    if (shopPop == null) shopPop = new PokerShop(stage, skin, () -> shopPop = null, this, online);
  }

  final void showCash() {
    if (buyCash == null) buyCash = new CashShop(null, null, () -> buyCash = null, online, game);
  }

  final void showChips() {
    if (buyChips == null) buyChips = new ChipShop(null, null, () -> buyChips = null, online, game);
  }

  @Override
  public final void drawBuyChips() {
    showChips();
  }

  final void showFreeChips() {
    if (freeChips == null) freeChips = withStage(new FreeChipsDialog(stage, skin, () -> freeChips = null, game, online, this));
  }

  @Override
  public final void drawFreeChips() {
    showFreeChips();
  }

  final void showOffers() {
    if (offerShop == null) offerShop = new OfferShop(stage, skin, () -> offerShop = null, online, game, this);
  }

  final void showAvtars() {
    if (avatarShop == null) avatarShop = withStage(new AvatarShop(stage, skin, () -> avatarShop = null, this, online, game));
  }

  final void showDecks() {
    if (deckShop == null) deckShop = withStage(new DeckShop(stage, skin, () -> deckShop = null, online, game, this));
  }

  final void showFlags() {
    if (flagShop == null) flagShop = withStage(new FlagShop(stage, skin, () -> flagShop = null, online, game, this));
  }

  final void drawBonus() {
    if (bonusWheel == null) bonusWheel = new DailyBonus(null, null, () -> bonusWheel = null, tweenManager, online, this, game);
  }

  private void openProfile() {
    if (profileOptionPop == null) profileOptionPop = new ProfileOptions(stage, skin, new NewMainScreenClosure61(this), this);
  }

  // ---------------- menu actions ----------------

  private void doAction(String action) {
    switch (action) {
      case "PROFILE": openProfile(); break;
      case "FACEBOOK": startOnline(); break;
      case "GOOGLE": startGoogle(); break;
      case "GUEST": startGuest(); break;
      case "OFFLINE": startOffline(); break;
      case "EXIT": game.game.finish(); break;
      case "CLASSIC": selectTable(Tournament.Normal); break;
      case "HOLDEM": selectTable(Tournament.HOLDEM); break;
      case "BOUNCE": selectTable(Tournament.JUMP); break;
      case "SIT N GO": selectTable(Tournament.Sit_N_GO); break;
      case "SHOOTOUT": selectTable(Tournament.SHOOTOUT); break;
      case "ALL-IN SHOOTOUT": selectTable(Tournament.ALLIN_SHOOTOUT); break;
      case "BILLIONAIRE": selectTable(Tournament.BILLIONAIRE_CLUB); break;
      case "VIP": selectTable(Tournament.VIP); break;
      case "<": indexToPlay = Math.max(0, indexToPlay - 1); break;
      case ">": indexToPlay = Math.min(STAKES.length - 1, indexToPlay + 1); break;
      case "TUTORIAL": learnPokerPop = new NewLearnPokerInfo(() -> learnPokerPop = null, this); break;
      case "FRIENDS": startPrivatePlay(); break;
      case "CHALLENGE":
        challengePop = new ChallangePop(() -> challengePop = null, this, (long) (balance() * 0.7f), game, getTableAmount(getIndexToPlay(balance()) + 1));
        break;
      case "HSM": hsmPop = new HandStrengthPop(() -> hsmPop = null, game, this); break;
      case "LEADERBOARD": leaderBoardPop = withStage(new Leaderboard(stage, skin, new NewMainScreenClosure47(this), game, this)); break;
      case "SHOP": showShop(); break;
      case "BONUS": bonusPop = new HourlyBonusPop(new NewMainScreenClosure45(this), this, game); break;
      case "SPIN": drawBonus(); break;
      case "ALERTS": notificationsPop = withStage(new NotificationPop(stage, skin, new NewMainScreenClosure44(this), this, game)); break;
      case "FLAGS": showFlags(); break;
      case "SETTINGS": showSettings = true; break;
      case "SHARE": game.shareApp(); break;
      case "MAIL US": mailPop = new MailUsPop(new NewMainScreenClosure81(this), this); break;
      case "RATE": achievementPopup = new ExperiencePop(new NewMainScreenClosure56(this), this); break;
      case "TRANSFER": transferPop = new TransferPop(new NewMainScreenClosure46(this), this); break;
      case "CLOSE": showSettings = false; break;
      case "EDIT NAME":
        Gdx.input.getTextInput(name -> PokerNewDataStore.getInstance().setName(name, online), Language.getString("Enter Name"), PokerNewDataStore.getInstance().getName(online), "");
        break;
      default: toggleSetting(action);
    }
  }

  private void toggleSetting(String action) {
    PokerNewDataStore store = PokerNewDataStore.getInstance();
    if (action.equals("SOUND")) store.changeSoundSettings();
    else if (action.equals("MUSIC")) store.changeMusicSettings();
    else if (action.equals("VIBRATION")) store.changeVibrationSettings();
    else if (action.equals("GIFTS")) store.changeGiftSettings();
    else if (action.equals("HAND STRENGTH")) store.preference.putBoolean("hand strength", !store.preference.getBoolean("hand strength", true));
    else if ((CasinoStore.sheet = game.getLanguageSheet()) != null) store.preference.putInteger("lang", (store.preference.getInteger("lang", 0) + 1) % 4);
    store.preference.flush();
  }

  private String settingText(String action) {
    PokerNewDataStore store = PokerNewDataStore.getInstance();
    switch (action) {
      case "SOUND": return action + (store.preference.getBoolean("sound", true) ? ": ON" : ": OFF");
      case "MUSIC": return action + (store.isMusicOn() ? ": ON" : ": OFF");
      case "VIBRATION": return action + (store.preference.getBoolean("vibration", true) ? ": ON" : ": OFF");
      case "GIFTS": return action + (store.getChatSetting() ? ": ON" : ": OFF");
      case "HAND STRENGTH": return action + (store.preference.getBoolean("hand strength", true) ? ": ON" : ": OFF");
      case "LANGUAGE": return action + ": " + store.preference.getInteger("lang", 0);
      default: return action;
    }
  }

  // ---------------- rendering ----------------

  private void draw(Sprite sprite) {
    batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
  }

  @Override
  public final void render(float delta) {
    tweenManager.update(delta);
    if (showProfile) {
      showProfile = false;
      openProfile();
    }
    if (getTableAmount && PokerNewDataStore.getInstance().onlineId == null) {
      getTableAmount = false; // an invitation accepted signed out: sign in first, then join from the friends popup
      startPrivatePlay();
    }
    if (getTableAmount) {
      getTableAmount = false;
      CasinoStore.getInstance().playingMode = MyServer.PRIVATE;
      game.setScreen(new PlayWithFriends(game, tableIdToJoin, getTableAmount(indexToPlay)));
      return;
    }
    batch.begin();
    draw(bg);
    draw(header);
    Sprite pic = online && CasinoStore.getInstance().fbImage != null && PokerNewDataStore.getInstance().preference.getInteger("profile setting", 0) == 0
        ? CasinoStore.getInstance().fbImage : online ? guestPic : offlinePic;
    if (pic != null) {
      pic.setBounds(10, 364, 52, 52);
      draw(pic);
    }
    font.draw(batch, PokerNewDataStore.getInstance().getName(online) + "   " + Language.getString("Level ") + (getLevel(PokerNewDataStore.getInstance().getPoints(online)) + 1), 70, 410);
    font.draw(batch, Language.getString(online ? "ONLINE" : "OFFLINE") + "   " + getInKorMorB(balance()) + Language.getString(" CHIPS"), 70, 385);
    font.draw(batch, Language.getString("STAKE ") + getInKorMorB(getTableAmount(indexToPlay)), 400 - font.getBounds(Language.getString("STAKE ") + getInKorMorB(getTableAmount(indexToPlay))).width / 2, 195);
    for (PokerButton b : buttons) b.draw(batch);
    if (showSettings) {
      for (PokerButton b : settingsButtons) {
        b.setText(Language.getString(settingText(b.action)));
        b.draw(batch);
      }
    }
    drawOwnPopups();
    batch.end();
    for (PokerButton b : showSettings ? settingsButtons : buttons) {
      String action = b.getAction();
      if (action != null) doAction(action);
    }
    if (editName.getAction() != null) doAction("EDIT NAME");
    renderPopups(delta);
  }

  /** Popups whose classes carry no render of their own. */
  private void drawOwnPopups() {
    if (pwfPop != null) {
      draw(pwfPop.bg);
      pwfPop.createTable.draw(batch);
      pwfPop.joinTable.draw(batch);
      pwfPop.manageFriends.draw(batch);
    }
    if (profileOptionPop != null) {
      draw(profileOptionPop.popup);
      PokerNewDataStore store = PokerNewDataStore.getInstance();
      profileOptionPop.headingFont.draw(batch, store.getName(online), 400 - profileOptionPop.headingFont.getBounds(store.getName(online)).width / 2, 345);
      font.drawWrapped(batch, Language.getString("Level ") + (getLevel(store.getPoints(online)) + 1) + "   " + Language.getString("Games ") + store.getNoOfGamesPlayed(online)
          + "   " + Language.getString("Won ") + store.getNoOfGamesWon(online) + "   " + Language.getString("Achievements ") + (store.getAchievements(online).split(",").length - 1),
          250, 300, 300, BitmapFont.HAlignment.CENTER);
      editName.draw(batch);
      profileOptionPop.facebookButton.draw(batch);
      profileOptionPop.avtarButton.draw(batch);
    }
    if (reviewPop != null) {
      draw(reviewPop.bg);
      reviewPop.textFont.drawWrapped(batch, Language.getString("Please rate us on the Play Store"), 250, 300, 300, BitmapFont.HAlignment.CENTER);
      reviewPop.reviewLater.draw(batch);
      reviewPop.reviewNow.draw(batch);
    }
    if (transferPop != null) {
      draw(transferPop.bg);
      draw(transferPop.bar);
      transferPop.slider.setX(transferPop.bar.getX() + transferPop.barWidth * Math.min(1f, transferPop.transferAmount / (float) Math.max(1L, transferPop.getBalance())) - transferPop.slider.getWidth() / 2);
      draw(transferPop.slider);
      transferPop.transferFont.draw(batch, transferPop.getInKorMorB(transferPop.transferAmount), 400 - transferPop.transferFont.getBounds(transferPop.getInKorMorB(transferPop.transferAmount)).width / 2, 280);
      transferPop.balanceFont.draw(batch, Language.getString("BALANCE ") + transferPop.getInKorMorB(transferPop.getBalance()), 300, 230);
      draw(transferPop.minus.getSprite());
      draw(transferPop.plus.getSprite());
      transferPop.confirmButton.draw(batch);
      transferPop.cancelButton.draw(batch);
    }
  }

  private void renderPopups(float delta) {
    if (pwfPop != null) {
      if (pwfPop.createTable.getAction() != null) {
        if (balance() < getTableAmount(indexToPlay)) {
          showNoEnoughMoneyPopup(getTableAmount(indexToPlay));
        } else {
          pwfPop.cancel();
          PokerNewDataStore.getInstance().onlineBalance -= getTableAmount(indexToPlay);
          game.setScreen(new PlayWithFriends(game, getTableAmount(indexToPlay)));
          return;
        }
      } else if (pwfPop.joinTable.getAction() != null) {
        Gdx.input.getTextInput(new NewMainScreenClosure43(this), Language.getString("Enter Table Id"), "", "");
      } else if (pwfPop.manageFriends.getAction() != null && manageFriendsPop == null) {
        manageFriendsPop = withStage(new ManageFriendsPop(stage, skin, new NewMainScreenClosure42(this), game));
      }
    }
    if (profileOptionPop != null) {
      if (profileOptionPop.facebookButton.getAction() != null) {
        PokerNewDataStore.getInstance().preference.putInteger("profile setting", 0);
        PokerNewDataStore.getInstance().preference.flush();
        profileOptionPop.cancel();
        if (CasinoStore.getInstance().fbImage == null) startOnline();
      } else if (profileOptionPop.avtarButton.getAction() != null) {
        profileOptionPop.cancel();
        showAvtars();
      }
    }
    if (reviewPop != null) {
      if (reviewPop.reviewNow.getAction() != null) {
        game.openLink("https://play.google.com/store/apps/details?id=com.melsaro.online.offline.card.game.free");
        reviewPop.cancel();
      } else if (reviewPop.reviewLater.getAction() != null) {
        reviewPop.cancel();
      }
    }
    if (transferPop != null) {
      if (transferPop.plus.getAction() != null) {
        transferPop.transferAmount = Math.min(transferPop.getBalance(), transferPop.transferAmount + transferPop.increment);
      } else if (transferPop.minus.getAction() != null) {
        transferPop.transferAmount = Math.max(0L, transferPop.transferAmount - transferPop.increment);
      } else if (transferPop.confirmButton.getAction() != null) {
        long amount = online ? -transferPop.transferAmount : transferPop.transferAmount; // to the other mode's balance
        PokerNewDataStore.getInstance().setOfflineBalance(PokerNewDataStore.getInstance().getOfflineBalance() - amount);
        if (PokerNewDataStore.getInstance().getOnlineId() != null) PokerNewDataStore.getInstance().onlineBalance += amount; // signed out: queued, added at sign-in
        game.giveMoney(amount, new NewMainScreenClosure12(this), 5);
        transferPop.cancel();
      } else if (transferPop.cancelButton.getAction() != null) {
        transferPop.cancel();
      }
    }
    if (welcomePop != null) welcomePop.render(batch);
    if (updatePop != null) updatePop.render(batch);
    if (learnPokerPop != null) learnPokerPop.render(batch);
    if (challengePop != null) challengePop.render(batch);
    if (hsmPop != null) hsmPop.render(batch);
    if (belowLevelPop != null) belowLevelPop.render(batch);
    if (allinShootPop != null) allinShootPop.render(batch);
    if (shootoutPop != null) shootoutPop.render(batch);
    if (billionPop != null) billionPop.render(batch);
    if (vipPop != null) vipPop.render(batch);
    if (bonusPop != null) bonusPop.render(batch);
    if (bonusWheel != null) bonusWheel.render(batch);
    if (achievementPopup != null) achievementPopup.render(batch);
    if (mailPop != null) mailPop.render(batch);
    if (manageFriendsPop != null) manageFriendsPop.render(batch);
    if (notificationsPop != null) notificationsPop.render(batch);
    if (leaderBoardPop != null) leaderBoardPop.render(delta, batch);
    if (shopPop != null) shopPop.render(batch);
    if (offerShop != null) offerShop.render(batch);
    if (deckShop != null) deckShop.render(delta, batch);
    if (flagShop != null) flagShop.render(delta, batch);
    if (avatarShop != null) avatarShop.render(delta, batch);
    if (allAvatars != null) allAvatars.render(delta, batch);
    if (freeChips != null) freeChips.render(delta, batch);
    if (buyChips != null) buyChips.render(batch);
    if (buyCash != null) buyCash.render(batch);
    if (notEnoughChips != null) notEnoughChips.render(batch);
    if (invitePop != null) invitePop.render(batch);
    if (inviteRewardPop != null) inviteRewardPop.render(batch);
    if (videoPop != null) videoPop.render(batch);
    if (videoRewardPop != null) videoRewardPop.render(batch);
    if (videoError != null) videoError.render(batch);
    if (networkErrorPop != null) networkErrorPop.render(batch);
  }

  // ---------------- input ----------------

  /** Routes a touch to the topmost open popup; true when one took it. */
  private boolean touchPopups(float x, float y) {
    if (updatePop != null) tap(updatePop.updateGame, x, y);
    else if (networkErrorPop != null) networkErrorPop.handleTouch(x, y);
    else if (videoError != null) { }
    else if (videoRewardPop != null) videoRewardPop.handleTouch(x, y);
    else if (videoPop != null) videoPop.handleTouch(x, y);
    else if (inviteRewardPop != null) inviteRewardPop.handleTouch(x, y);
    else if (invitePop != null) invitePop.handleTouch(x, y);
    else if (notEnoughChips != null) notEnoughChips.handleTouch(x, y);
    else if (buyCash != null) buyCash.handleTouch(x, y);
    else if (buyChips != null) buyChips.handleTouch(x, y);
    else if (freeChips != null) freeChips.handleTouch(x, y);
    else if (allAvatars != null) allAvatars.handleTouch(x, y);
    else if (avatarShop != null && avatarShop.noMoneyPop != null) avatarShop.noMoneyPop.handleTouch(x, y);
    else if (deckShop != null && deckShop.noMoney != null) deckShop.noMoney.handleTouch(x, y);
    else if (flagShop != null && flagShop.noMoney != null) flagShop.noMoney.handleTouch(x, y);
    else if (avatarShop != null) tap(avatarShop.backButton, x, y);
    else if (flagShop != null) tap(flagShop.backButton, x, y);
    else if (deckShop != null) {
      if (!tap(deckShop.backButton, x, y)) deckTab(x, y);
    }
    else if (offerShop != null) {
      if (!tap(offerShop.backButton, x, y) && !tap(offerShop.offer1, x, y) && !tap(offerShop.offer2, x, y) && !tap(offerShop.offer3, x, y)) tap(offerShop.offer4, x, y);
    } else if (shopPop != null) {
      if (!tap(shopPop.exitButton, x, y) && !tap(shopPop.chipsButton, x, y) && !tap(shopPop.cashButton, x, y) && !tap(shopPop.freeChips, x, y)
          && !tap(shopPop.avtarsButton, x, y) && !tap(shopPop.decksButton, x, y)) tap(shopPop.offersButton, x, y);
    } else if (leaderBoardPop != null) leaderBoardPop.handleTouch(x, y);
    else if (notificationsPop != null) {
      if (notificationsPop.invitePop != null) {
        if (!tap(notificationsPop.invitePop.join, x, y)) tap(notificationsPop.invitePop.skip, x, y);
      } else if (!notificationsPop.bg.getBoundingRectangle().contains(x, y)) notificationsPop.cancel();
    } else if (manageFriendsPop != null) manageFriendsPop.handleTouch(x, y);
    else if (mailPop != null) {
      if (!tap(mailPop.mailNow, x, y)) tap(mailPop.mailLater, x, y);
    } else if (reviewPop != null) {
      if (!tap(reviewPop.reviewNow, x, y)) tap(reviewPop.reviewLater, x, y);
    } else if (achievementPopup != null) {
      if (!tap(achievementPopup.badButton, x, y) && !tap(achievementPopup.goodButton, x, y) && !achievementPopup.bg.getBoundingRectangle().contains(x, y)) achievementPopup.cancel();
    } else if (bonusWheel != null) {
      if (!tap(bonusWheel.spinButton, x, y)) tap(bonusWheel.spinClose, x, y);
    } else if (bonusPop != null) {
      if (!tap(bonusPop.spinNWin, x, y) && !bonusPop.bg.getBoundingRectangle().contains(x, y)) bonusPop.cancel();
    } else if (vipPop != null) vipPop.handleTouch(x, y);
    else if (billionPop != null) billionPop.handleTouch(x, y);
    else if (allinShootPop != null) allinShootPop.handleTouch(x, y);
    else if (shootoutPop != null) shootoutPop.handleTouch(x, y);
    else if (belowLevelPop != null) {
      if (!tap(belowLevelPop.takeMeButton, x, y) && !tap(belowLevelPop.playAnyWays, x, y) && !belowLevelPop.bg.getBoundingRectangle().contains(x, y)) belowLevelPop.cancel();
    } else if (hsmPop != null) {
      if (!tap(hsmPop.watchButton, x, y) && !tap(hsmPop.buyButton, x, y) && !tap(hsmPop.playButton, x, y) && !hsmPop.bg.getBoundingRectangle().contains(x, y)) hsmPop.cancel();
    } else if (challengePop != null) {
      if (!tap(challengePop.accept, x, y) && !challengePop.bg.getBoundingRectangle().contains(x, y)) challengePop.cancel();
    } else if (learnPokerPop != null) {
      if (!tap(learnPokerPop.yesButton, x, y) && !tap(learnPokerPop.noButton, x, y) && !learnPokerPop.bg.getBoundingRectangle().contains(x, y)) learnPokerPop.cancel();
    } else if (transferPop != null) {
      if (transferPop.tempRect.contains(x, y)) transferPop.transferAmount = (long) (transferPop.getBalance() * (x - transferPop.bar.getX()) / transferPop.barWidth);
      else if (!tap(transferPop.plus, x, y) && !tap(transferPop.minus, x, y) && !tap(transferPop.confirmButton, x, y)) tap(transferPop.cancelButton, x, y);
    } else if (profileOptionPop != null) {
      if (!tap(profileOptionPop.facebookButton, x, y) && !tap(profileOptionPop.avtarButton, x, y) && !tap(editName, x, y)
          && !profileOptionPop.popup.getBoundingRectangle().contains(x, y)) profileOptionPop.cancel();
    } else if (pwfPop != null) {
      if (!tap(pwfPop.createTable, x, y) && !tap(pwfPop.joinTable, x, y) && !tap(pwfPop.manageFriends, x, y) && !pwfPop.bg.getBoundingRectangle().contains(x, y)) pwfPop.cancel();
    } else if (welcomePop != null) {
      if (!tap(welcomePop.play, x, y) && !tap(welcomePop.spinNWin, x, y) && !tap(welcomePop.strip, x, y)) welcomePop.cancel();
    } else {
      return false;
    }
    return true;
  }

  /** DeckShop's tabs Basic, Country, Elite, Owned: the chosen tab's pane slides in, the others out. */
  private void deckTab(float x, float y) {
    Sprite[] tabs = {deckShop.basicFocus, deckShop.countryFocus, deckShop.eliteFocus, deckShop.ownedFocus};
    ScrollPane[] panes = {deckShop.basicPane, deckShop.countryPane, deckShop.elitePane, deckShop.ownedPane};
    for (int i = 0; i < tabs.length; i++) {
      if (tabs[i].getBoundingRectangle().contains(x, y)) {
        deckShop.buttonClicked = i + 1;
        for (int j = 0; j < panes.length; j++) panes[j].x = i == j ? 24f : -800f;
      }
    }
  }

  @Override
  public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
    input.x = screenX;
    input.y = screenY;
    input.z = 0f;
    CasinoStore.getInstance().getCamera().unproject(input, 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    if (!touchPopups(input.x, input.y)) {
      for (PokerButton b : showSettings ? settingsButtons : buttons) {
        if (tap(b, input.x, input.y)) break;
      }
    }
    return true;
  }

  @Override
  public final boolean touchDown(int screenX, int screenY, int pointer, int button) { return false; }

  @Override
  public final boolean keyUp(int keycode) {
    if (keycode != 4 && keycode != 131) return false;
    PokerDialogBox[] pops = {networkErrorPop, videoError, videoRewardPop, videoPop, inviteRewardPop, invitePop, notEnoughChips, buyCash, buyChips, freeChips, allAvatars,
        avatarShop, flagShop, deckShop, offerShop, shopPop, leaderBoardPop, notificationsPop, manageFriendsPop, mailPop, reviewPop, achievementPopup,
        bonusWheel, bonusPop, vipPop, billionPop, allinShootPop, shootoutPop, belowLevelPop, hsmPop, challengePop, learnPokerPop, transferPop, profileOptionPop, pwfPop, welcomePop, updatePop};
    for (PokerDialogBox pop : pops) {
      if (pop != null) {
        pop.cancel();
        return true;
      }
    }
    if (showSettings) showSettings = false;
    else game.game.finish();
    return true;
  }

  @Override
  public final boolean keyDown(int keycode) { return false; }

  @Override
  public final boolean keyTyped(char character) { return false; }

  @Override
  public final boolean touchDragged(int screenX, int screenY, int pointer) { return false; }

  @Override
  public final boolean mouseMoved(int screenX, int screenY) { return false; }

  @Override
  public final boolean scrolled(int amount) { return false; }

  @Override
  public final boolean tap(float x, float y, int count) { return false; }

  @Override
  public final boolean longPress(float x, float y) { return false; }

  @Override
  public final boolean fling(float velocityX, float velocityY) {
    if (buyChips != null && buyChips.carrierPop != null) buyChips.carrierPop.fling(velocityY);
    return false;
  }

  @Override
  public final boolean pan(float x, float y, float deltaX, float deltaY) { return false; }

  @Override
  public final boolean panStop() { return false; }

  @Override
  public final boolean zoom() { return false; }

  @Override
  public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return false; }

  @Override
  public final void resume() { }

  @Override
  public final void hide() {
    font.dispose();
    buttonFont.dispose();
  }

  @Override
  public final void makeWinAnimation(Sprite potPot) { }

  @Override
  public final Player getPlayer() { return null; }
}
