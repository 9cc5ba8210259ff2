/*
 * Keeps the player's settings, balances and statistics in one libGDX Preferences store named
 * "support", reached through a lazily created shared instance. Getters read the store on each call
 * rather than caching, and every write follows its put with a flush so the change reaches storage
 * at once. Many keys come in two variants chosen by an isOnline flag: the bare key for the offline
 * profile, and the same key with "online" appended for the online one. Owned items, flags and
 * achievements are kept as strings that grow by appending. A temporary player string is stored
 * once per version as digits encoded into letters.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.Timer;

/**
 * The class is final and its constructor is private, so getInstance is the only way to obtain the
 * store.
 */
public final class PokerNewDataStore {
	public long cash;
	public Preferences preference;
	protected String onlineId;
	protected String avatarSet;
	protected String ownedCards;
	protected String ownedCardBacks;
	
	protected String friends;
	protected String imgURL;
	/**
	 * Held only in memory: setOnlineBalance writes this field and never the preferences, so unlike
	 * the offline balance it is not kept across restarts.
	 */
	public long onlineBalance;
	
	public int levelBeforeGame;
	public String achievementsBeforeGame = "";
	public int currentLevel;
	public Timer offerTimer;

	/**
	 * Created on the first getInstance call and then shared by all callers.
	 */
	private static PokerNewDataStore instance;
	
	public static String fakeGirlNames[] = {"ANNA","ASHLEY","kendl","catalina","TORRY",
		"EVA","ANGELINA","KATE","ROSE","KIMBERLY","BRITNEY","BARBARA","BEHESHTA","MAYA",
		"CAMILA","CAMERON","DYNA","FATIMA","SUPERNA","Rosie","Torry","Aletta","Sophie",
		"Trish","Lita","Emily","Asa","Hatsune","Miku","DENISE","MILLIE","HELENA","MICHELLE",
		"KATIE","CLOUDIA","MARIA","Zhang","Wei","nnaji","MERCEDES","CANDY","NINA","MAUDE",
		"CHARLIZE","NATALIE","SANDRA","NICOLE","JULIANNE","ELIZABETH","JODIE","KRISTEN","REESE",
		"JUDI","JULIA","EMMA","MILA","CATE","KATHERINE","HELEN","ANNE","NAOMI","AMY","JESSICA",
		"RACHEL","GLENN"};
	public static String fakeBoyNames[] = {"ABDUL","AJAY","AARON", "CHRIS","PAUL","LEE","ROCKY",
		"ASHISH","ISHTIYAQ","EDDIE","JAMES","HUNTER","JOHN","JERICHO","MARK","SHAWN","CHRISTOPHER",
		"MOHAMMAD","SHALOM","JACK","IAN","RAHUL","STEVE","BILL","JIM","JOGENDER","HARRY","OBAMA",
		"ROBBIE","ROBIN","WILLIAM","Joshua","Junior","Antonio","Andrew","Akbar","Amar","Anthony",
		"Ukeje","Akira","Sung","Lucas","Zhang","carl","frank","melvin","harris","lance","sean","cesar",
		"wu zi","edward","jimmy","jeffrey","jizzy","michael","kent","ken","SONNY","RICARDO","GARCIA","SCOTT",
		"PHIL"};
	
	/**
	 * Reads Gdx.app, so the first getInstance call must come after the libGDX application has
	 * started.
	 */
	private PokerNewDataStore(){
		preference = Gdx.app.getPreferences("support");
	}

	// get the only instance of this class(singleton)
	public static PokerNewDataStore getInstance(){

		// The null check is not synchronized, so the first call is expected to come from a single
		// thread.
		if (instance==null){
			instance= new PokerNewDataStore();
		}
		return instance;
	}

	/**
	 * Generic write helpers that flush right after each put; the typed setters further down reuse
	 * them or repeat the same put-then-flush pattern.
	 */
	public final void putBoolean(String key, boolean value){
		preference.putBoolean(key, value);
		preference.flush();
	}
	public final void putInteger(String key, int value){
		preference.putInteger(key, value);
		preference.flush();
	}
	public final int getInteger(String key, int defValue){
		return preference.getInteger(key, defValue);
	}
	public final void putLong(String key, long value){
		preference.putLong(key, value);
		preference.flush();
	}
	public final long getLong(String key, long defValue){
		return preference.getLong(key, defValue);
	}
	/**
	 * Routes the key equal to Keys.offline through getOfflineBalance so that its 50000 default
	 * applies. Any other key uses libGDX's one-argument getLong, which gives 0 for an absent key.
	 */
	public final long getLong(String key){
		return Keys.offline.equals(key) ? getOfflineBalance() : preference.getLong(key);
	}
	public final void setLong(String key, long value){
		putLong(key, value);
	}
		
	/**
	 * Builds the key from the profile: offline reads "avatar" and online reads "avataronline".
	 * Both fall back to 1 when nothing is stored.
	 */
	public final int getSelectedAvatarIndex(boolean isOnline){
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("avatar"+s,1);
	}
	/**
	 * Offline cash lives under the "offline" key. A fresh install reads 50000 until the first
	 * setOfflineBalance call writes a value.
	 */
	public final long getOfflineAmount(){
		return preference.getLong("offline",50000L); 
	}	
	public final long getOfflineBalance(){
		return getOfflineAmount();
	}
	/**
	 * setOfflineBalance, updateOfflineBalance and putLOfflineCash all end up in the same putLong
	 * on "offline". getOfflineBalance and getLOfflineCash likewise both return getOfflineAmount.
	 */
	public final void setOfflineBalance(long balance){
		putLong("offline", balance);
	}
	public final void updateOfflineBalance(long balance){
		setOfflineBalance(balance);
	}
	public final long getOnlineBalance(){
		return onlineBalance;
	}
	public final void setOnlineBalance(long balance){
		onlineBalance = balance;
	}
	public final long getLOfflineCash(){
		return getOfflineBalance();
	}
	public final void putLOfflineCash(long cash){
		setOfflineBalance(cash);
	}
	public final void changeSoundSettings(){

		// Toggles read with a default of true before negating, so the first call on a fresh store
		// writes false. The same holds for the music, chat and vibration toggles below.
		preference.putBoolean("sound", !preference.getBoolean("sound",true));
		preference.flush();
	}	
	
	public final boolean isMusicOn(){
		return preference.getBoolean("music",true); 
	}	
	public final void changeMusicSettings(){

		preference.putBoolean("music", !preference.getBoolean("music",true));
		preference.flush();
	}
	public final void changeGiftSettings(){

		preference.putBoolean("chat", !preference.getBoolean("chat",true));
		preference.flush();
	}
	public final boolean getChatSetting(){
		return preference.getBoolean("chat",true);
	}
	
	public final void changeVibrationSettings(){

		preference.putBoolean("vibration", !preference.getBoolean("vibration",true));
		preference.flush();
	}
	
	public final boolean getAutoBuy(boolean defValue){
		return preference.getBoolean("auto buy",defValue);
	}
	public final boolean getAutoTopup(boolean defValue){
		return preference.getBoolean("auto topup",defValue);
	}
	
	/**
	 * Points are stored as a string and parsed as a double, with a default of "3". A stored value
	 * that is not numeric makes Double.parseDouble throw.
	 */
	public final double getPoints(boolean isOnline){
		String s = "";
		if(isOnline)
			s = "online";
		return Double.parseDouble(preference.getString("points"+s,"3"));
	}
	
	public final void addPoints(boolean isOnline,double p){
		String s = "";
		if(isOnline)
			s = "online";
		// Read-modify-write on the stored string. For example, stored "3" plus p = 1.5 writes
		// "4.5".
		preference.putString("points"+s,""+(getPoints(isOnline)+p));
		preference.flush();
	}
	
	public final void setPoints(boolean isOnline,String p){
		String s = "";
		if(isOnline)
			s = "online";
		// An empty string is replaced with the default "3", so an empty value never gets stored
		// and later break getPoints' parse.
		if(p.length()==0)
			p="3";
		preference.putString("points"+s,p);
		preference.flush();
	}
	
	public final String getName(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getString("name"+s,"Player"); 
	}
	
	public final int getNoOfHandsWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		// The counter getters in this class use libGDX's one-argument getInteger, so an absent
		// counter reads as 0.
		return preference.getInteger("hands won"+s); 
	}
	
	public final void incrementHandWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		// Increments read the current count through the matching getter and write it back plus
		// one. For example, an absent "hands wononline" becomes 1 on the first online call.
		preference.putInteger("hands won"+s,getNoOfHandsWon(isOnline)+1);
		preference.flush();
	}	
	
	public final void setHandWon(int handsWon,boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("hands won"+s,handsWon);
		preference.flush();
	}	
	
	public final int getNoOfHandsPlayed(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("hands played"+s); 
	}	
	
	public final void incrementHandPlayed(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("hands played"+s,getNoOfHandsPlayed(isOnline)+1);
		preference.flush();
	}
	
	public final void setHandPlayed(int handsPlayed,boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("hands played"+s,handsPlayed);
		preference.flush();
	}	
	
	public final long getBiggestPotWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		// An absent value reads as 0. setBiggestPotWon overwrites unconditionally, so any
		// comparison with the previous maximum is left to the caller.
		return preference.getLong("biggest pot won"+s); 
	}	
	
	public final void setBiggestPotWon(long amount,boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putLong("biggest pot won"+s,amount);
		preference.flush();
	}	
	
	public final void addOwnedAvtarSet(String avatarNumber){
		
		// Appends " n," to a list whose default is " 1, 2,". For example, adding "3" to a fresh
		// store gives " 1, 2, 3,". Nothing checks for duplicates, so adding the same number twice
		// stores it twice.
		preference.putString("owned avtars", preference.getString("owned avtars"," 1, 2,") + " " + avatarNumber + ",");
		preference.flush();
	}
	public final void setName(String newName,boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putString("name"+s,newName);
		preference.flush();
	}	
	
	public final int getAvatarSetNo(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("avatar set"+s,1); 
	}	
	
	public final void addCardBack(String cardback){
		
		// Card backs start empty and each call appends the name plus a trailing comma. For
		// example, "X" then "Y" gives "X,Y,".
		preference.putString("card backs", preference.getString("card backs","") + cardback + ",");
		preference.flush();
	}
	public final void addCard(String cardname){
		
		// The cards list starts as "Standard,", so adding "X" gives "Standard,X,". As with the
		// other lists, repeats are appended again.
		preference.putString("cards", preference.getString("cards","Standard,") + cardname + ",");
		preference.flush();
	}
	
	public final int getNoOfGamesPlayed(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games played"+s); 
	}	
	
	public final void incrementNoOfGamesPlayed(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games played"+s,getNoOfGamesPlayed(isOnline)+1);
		preference.flush();
	}
	
	public final void setNoOfGamesPlayed(boolean isOnline,int gamesPlayed){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games played"+s,gamesPlayed);
		preference.flush();
	}
	
	public final String getAchievements(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getString("achievements"+s,""); 
	}	
	
	public final void addAchievement(boolean isOnline,String achievement){
		
		String s = "";
		if(isOnline)
			s = "online";
		String oldAchievementStr = getAchievements(isOnline);
		// Achievements are concatenated with no separator, so any delimiting has to be part of the
		// achievement string the caller passes.
		preference.putString("achievements"+s,oldAchievementStr + achievement);
		preference.flush();
	}	
	
	public final void setAchievement(boolean isOnline,String achievement){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putString("achievements"+s,achievement);
		preference.flush();
	}	
	
	public final int getNoOfGamesWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won"+s);
	}	
	
	public final void incrementNoOfGamesWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won"+s,getNoOfGamesWon(isOnline)+1);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWon(boolean isOnline,int gamesWon){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won"+s,gamesWon);	
		preference.flush();
	}
	
	public final int getWinStreak(boolean isOnline){

		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("win streak"+s);
	}	
	
	public final void incrementWinStreak(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("win streak"+s,getWinStreak(isOnline)+1);	
		preference.flush();
	}
	
	public final void setWinStreak(boolean isOnline,int winStreak){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("win streak"+s,winStreak);	
		preference.flush();
	}
	
	public final int getNoOfTournamentsWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of tournaments won"+s);
	}	
	
	public final void incrementNoOfTournamentsWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of tournaments won"+s,getNoOfTournamentsWon(isOnline)+1);	
		preference.flush();
	}	
	
	public final void setNoOfTournamentsWon(boolean isOnline,int tournamentsWon){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of tournaments won"+s,tournamentsWon);	
		preference.flush();
	}
	
	public final int getNoOfAllinWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of allin won"+s);
	}	
	
	public final void incrementNoOfAllinWon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of allin won"+s,getNoOfAllinWon(isOnline)+1);	
		preference.flush();
	}	
	
	public final void setNoOfAllinWon(boolean isOnline,int allinWon){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of allin won"+s,allinWon);	
		preference.flush();
	}
	
	public final int getNoOfAllinLost(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of allin lost"+s);
	}	
	
	public final void incrementNoOfAllinLost(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of allin lost"+s,getNoOfAllinLost(isOnline)+1);	
		preference.flush();
	}	
		
	public final void setNoOfAllinLost(boolean isOnline,int noOfAllInLost){
			
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of allin lost"+s,noOfAllInLost);	
		preference.flush();
	}
	
		
	public final int getNoOfGamesWonInAtlantic(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		// Per-city win counters follow the same scheme as the other counters: a fixed key with
		// "online" appended for the online profile, and 0 when absent. Only setters and getters
		// exist for these, with no increment helpers.
		return preference.getInteger("no of games won in atlantic"+s);
	}	
	
	public final void setNoOfGamesWonInAtlantic(boolean isOnline,int gamesWonInAtlantic){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in atlantic"+s,gamesWonInAtlantic);
		preference.flush();
	}
	
	public final int getNoOfGamesWonInMoscow(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in moscow"+s);
	}
	
	public final int getNoOfGamesWonInSingapore(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in singapore"+s);
	}
	
	public final int getNoOfGamesWonInLondon(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in london"+s);
	}
	
	public final int getNoOfGamesWonInParis(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in paris"+s);
	}
	
	public final int getNoOfGamesWonInLosAngeles(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in losangeles"+s);
	}
	
	public final int getNoOfGamesWonInMonteCarlo(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in montecarlo"+s);
	}
	
	public final int getNoOfGamesWonInDubai(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in dubai"+s);
	}
	
	public final int getNoOfGamesWonInLasVegas(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in lasvegas"+s);
	}
	
	public final int getNoOfGamesWonInMacau(boolean isOnline){
		
		String s = "";
		if(isOnline)
			s = "online";
		return preference.getInteger("no of games won in macau"+s);
	}
	
	public final void setNoOfGamesWonInMoscow(boolean isOnline,int gamesWonInMoscow){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in moscow"+s,gamesWonInMoscow);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInSingapore(boolean isOnline,int gamesWonInSingapore){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in singapore"+s,gamesWonInSingapore);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInLondon(boolean isOnline,int gamesWonInLondon){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in london"+s,gamesWonInLondon);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInParis(boolean isOnline,int gamesWonInParis){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in paris"+s,gamesWonInParis);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInLosAngeles(boolean isOnline,int gamesWonInLosAngeles){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in losangeles"+s,gamesWonInLosAngeles);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInMonteCarlo(boolean isOnline,int gamesWonInMonteCarlo){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in montecarlo"+s,gamesWonInMonteCarlo);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInDubai(boolean isOnline,int gamesWonInDubai){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in dubai"+s,gamesWonInDubai);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInLasVegas(boolean isOnline,int gamesWonInLasVegas){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in lasvegas"+s,gamesWonInLasVegas);	
		preference.flush();
	}	
	
	public final void setNoOfGamesWonInMacau(boolean isOnline,int gamesWonInMacau){
		
		String s = "";
		if(isOnline)
			s = "online";
		preference.putInteger("no of games won in macau"+s,gamesWonInMacau);	
		preference.flush();
	}	
	
	public final String getOnlineId(){
		
		// Returns null rather than an empty string when no online id has been stored.
		return preference.getString("online id",null); 
	}
	
	final public int profileSetting(){
		return preference.getInteger("profile setting");
	}
	final public void setClaimed(String info){
		// The flag key is the given text with "claimed" appended. For example, "X" marks
		// "Xclaimed" as true, and nothing here ever sets it back to false.
		preference.putBoolean(info + "claimed", true);
		preference.flush();
	}
	
	final public int getNoOfVideoWatched(){
		return preference.getInteger("video watched");
	}
	final public long getVideoTime(){
		return preference.getLong("video timer",0L);
	}
	final public void setVideoTime(long time){
		putLong("video timer", time);
	}
	final public int getVideoCount(){
		return preference.getInteger("video count",0);
	}
	final public void setVideoCount(int count){
		putInteger("video count", count);
	}
	final public void setFlagIndex(int index,boolean isOnline){
		String s = "";
		if(isOnline) {
			s = "online";
		}
		preference.putInteger("flag"+s,index);	
		preference.flush();
	}
	final public int getFlagIndex(boolean isOnline) {
		String s = "";
		if(isOnline) {
			s = "online";
		}
		// Returns -1 when no flag index has been stored for the chosen profile.
		return preference.getInteger("flag"+s,-1); 
	}
	final String getFlags(boolean isOnline) {
		String s = "";
		if(isOnline) {
			s = "online";
		}
		return preference.getString("flag added"+s,""); 
	}
	final public void setFlags(boolean isOnline, String flag) {
		String s = "";
		if(isOnline) {
			s = "online";
		}
		// Appends " flag," in the same format as the avatar list, starting from an empty string.
		// For example, "A" then "B" gives " A, B,".
		preference.putString("flag added"+s, getFlags(isOnline) + " " + flag + ",");
		preference.flush();
	}
	
	final public boolean isShootoutPopPending(long tableAmount) {
		// Each table amount gets its own key. For example, 1000 uses "shootout pending1000", and
		// pending is false until storeShootoutPopPending sets it.
		return preference.getBoolean("shootout pending"+tableAmount, false);
	}
	final public void storeShootoutPopPending(long tableAmount) {
		putBoolean("shootout pending"+tableAmount, true);
	}
	final public void clearShootoutPop(long tableAmount) {
		putBoolean("shootout pending"+tableAmount, false);
	}
	final public boolean getAddNewTable() {
		// Defaults to true, so it reads true until putAddNewTable(false) is called.
		return preference.getBoolean("add new table", true);
	}
	final public void putAddNewTable(boolean show) {
		putBoolean("add new table", show);
	}
	final public long getAmountToDeduct() {
		// A pending deduction amount that stays stored across restarts, 0 when none is stored. The
		// setter overwrites it rather than adding to it.
		return preference.getLong("money to deduct later", 0L);
	}
	final public void setAmountToDeduct(long amount) {
		putLong("money to deduct later", amount);
	}
	final public void setCarrerCountries(boolean ask) {
		putBoolean("carrier countries", ask);
	}
	
	/**
	 * Writes only while nothing is stored under "temporary" plus the version number, so the first
	 * value saved for a version is kept and later calls are ignored. getDecompressedData returns
	 * null only for a null argument, which here means the key is absent. The argument is encoded
	 * before the check, so it must meet getCompressedData's input rules even when nothing gets
	 * written.
	 */
	final public void setTempPlayerData(Poker parent, String string) {
		string = getCompressedData(string);
		if(getDecompressedData(preference.getString("temporary" + parent.getVersionNo(),null)) == null) {
			preference.putString("temporary" + parent.getVersionNo(), string);
			preference.flush();
		}
		
	}

	// Encodes each digit as a letter, shifted by the digit's position.
	private static String getCompressedData(String str) {
		// A null input is passed straight through, so setTempPlayerData can store null.
		if(str == null) {
			return str;
		}
		String tempStr = "", tempStr2 = "";
		char[] letters = {'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z'};
		for(int x=0;x<str.length();x++) {
			tempStr2 = "" + str.charAt(x);
			// Each character must be a decimal digit, or Integer.parseInt throws. The digit plus
			// its position picks a letter from the 26-entry table. For example, "12" gives 'b'
			// (1+0) then 'd' (2+1), so the result is "bd".
			tempStr2 = "" + letters[(Integer.parseInt(tempStr2) + x)];
			tempStr = tempStr + "" + tempStr2;
		}
		return tempStr;
	}
	
	
	// Reverses getCompressedData back into the digit string.
	static String getDecompressedData(String str) {
		if(str == null) {
			return str;
		}
		String tempStr = "";
		char[] letters = {'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z'};
		for(int x=0;x<str.length();x++) {
			// Finds the letter's position, subtracts the character's index and turns the result
			// back into a number. For example, "bd" gives 'b'→1-0=1 and 'd'→3-1=2, so the result
			// is "12". The inner lookup of letters[i] returns i again.
			tempStr = tempStr + "" + indexOf(letters[indexOf(str.charAt(x),letters)-x],letters);
		}
		return tempStr;
	}

	/**
	 * A linear search over the 26 letters. A character not in the table returns 0, the same as
	 * 'a'.
	 */
	private static int indexOf(char character, char[] letters) {
		for(int x=0;x<26;x++) {
			if(letters[x] == character) {
				return x;
			}
		}
		return 0;
	}
	
}
