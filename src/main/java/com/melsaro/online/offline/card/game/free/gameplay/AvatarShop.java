/*
 * Runs the avatar-pack shop dialog: it builds a horizontally scrolling row of twelve avatar-set
 * cards, marks which sets the player owns, and lets them buy the rest with chips or cash. The
 * constructor loads the owned-set list, online from the data store and otherwise from preferences,
 * and online it copies any set the server knows into the local list. Then setSprite creates the
 * sprites and fonts that setPane and render need. A buy click goes to handleAvatarBuying, which
 * checks the balance, records the set, charges the price, rebuilds the pane and raises a purchase
 * popup. render draws the header, the balance and any open popup each frame.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

public final class AvatarShop extends PokerDialogBox {

	/**
	 * Every card actor carries its zero-based set index (0–11) as its name. The all-avatars dialog
	 * is created once and then reused, and input is sent to the screen's multiplexer. scrollX is
	 * set to index × 777, so clicking set 2 gives 1554.
	 */
	private ClickListener avtarTabClickListener=new ClickListener(){

		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(PokerSound.instance==null){
				PokerSound.instance=new PokerSound();
			}
			int cou=Integer.parseInt(event.getListenerActor().name);
			// open the all-avatars dialog scrolled to the clicked set
			if(screen.allAvatars==null){
				screen.allAvatars=new AllAvatarDialog(screen.stage, screen.skin, new NewMainScreenClosure78(screen), screen.online, screen.game, screen);
			}
			screen.allAvatars.multiplexerSet=false;
			Gdx.input.setInputProcessor(screen.multiplexer);
			screen.allAvatars.scrollX=cou*777;
		}

	};
	
	private Poker game;
	private BitmapFont headingFont, buttonFont, paneFont;
	private Sprite bg, chip, header ;
	Sprite chipImage;
	PokerButton backButton;
	private DecimalFormat format;
	private String amountText;
	private boolean online;
	protected String purchasePopName;
	protected boolean showPurchasePop;
	Vector<Integer>ownedAvatars;
	NewMainScreen screen;

	/**
	 * Owned sets are kept as a comma list of 1-based set numbers, with " 1, 2," (sets 1 and 2) as
	 * the offline default. Spaces are stripped before the split, so " 1, 2, 5," parses to [1, 2,
	 * 5], because split drops the trailing empty token. A non-numeric token makes Integer.parseInt
	 * throw.
	 */
	public AvatarShop(Stage stage, Skin skin,DialogCloseInterface cancelInterface ,NewMainScreen avatarShop, boolean online, Poker  game) {
		super(stage, skin, cancelInterface);
		this.screen=avatarShop;
		this.game = game;
		this.online = online;
		String avatar = null;
		if(this.online){
			avatar = PokerNewDataStore.getInstance().avatarSet;
		}
		else{
			avatar = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("owned avtars", " 1, 2,");
		}
		ownedAvatars = new Vector<Integer>();
		if(avatar.length() > 0) {
			String[] avatars = avatar.replace(" ", "").split(",");

			for(int i = 0;i < avatars.length;i++) {
				System.out.println("AchievementDialog.setPane()  ->"+avatars[i]+"<-");
				ownedAvatars.add(Integer.parseInt(avatars[i]));
			}
		}
		if(this.online){
			synchronizeData();
		}
		// setSprite must run before setPane, because setPane builds its label styles from
		// paneFont, which setSprite creates.
		setSprite();
		setPane();
	}

	@Override
	public void disposeFonts() {
		headingFont.dispose();
		buttonFont.dispose();
		paneFont.dispose();
	}

	/**
	 * Merges one way only: any set the server lists that the local preference list lacks is added
	 * locally. For example, server "1,2,5" and local "1,2" add "5", and nothing is ever removed.
	 * The first loop only logs the two lists side by side.
	 */
	private void synchronizeData() {
		String localData = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("owned avtars", " 1, 2,");
		Vector<Integer> localAvatars = new Vector<Integer>();
		if(localData.length() > 0) {
			String[] temp = localData.replace(" ", "").split(",");
			for(int i = 0;i < temp.length;i++) {
				System.out.println("AchievementDialog.setPane()  ->"+temp[i]+"<-");
				localAvatars.add(Integer.parseInt(temp[i]));
			}
		}
		for(int i = 0;i < (ownedAvatars.size());i++) {
			System.out.println("1-->"+ownedAvatars.get(i));
			if(i < (localAvatars.size())) {
				System.out.println("2-->"+localAvatars.get(i));
			}
		}
		for(int i = 0;i < ownedAvatars.size();i++) { 
			if(!localAvatars.contains(ownedAvatars.get(i))) {
				PokerNewDataStore.getInstance().addOwnedAvtarSet(ownedAvatars.get(i)+"");
			}
		}
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("POKER BG");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		//back button
		backButton = new PokerButton(atlas.createSprite("exit"), null, "back", true, false);
		backButton.setPosition(20.0f, 480.0f - backButton.getHeight());

		chipImage = atlas.createSprite("lobby_btn");
		chipImage.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		chipImage.setPosition(800.0f - chipImage.getWidth(), 480.0f-chipImage.getHeight());

		header = atlas.createSprite("multi table header");
		header.setY(480.0f-header.getHeight());

		chip = atlas.createSprite("balancechip");
		chip.setPosition((chipImage.getX() + 5) ,(chipImage.getY() + 3));

		headingFont = setFont(38, Color.WHITE, Font.BEBAS);
		buttonFont = setFont(20, Color.WHITE, Font.BEBAS);
		paneFont = setFont(25, Color.WHITE, Font.BEBAS);
	} 

	/**
	 * The old pane is cleared and detached first, so rebuilding after a purchase replaces the pane
	 * rather than stacking another one on the stage. The table never calls row(), so all twelve
	 * cards fall into one horizontal row. The negative paddings pull the later cells back over
	 * each 242×381 card background.
	 */
	public void setPane() {
		if(pane != null) {
			pane.clear();
			pane.remove();
		}
		Table table = new Table();

		pane = new ScrollPane(table);
		Label.LabelStyle notOwnedStyle= new Label.LabelStyle(paneFont, Color.WHITE);
		notOwnedStyle.background = skin.getDrawable("not_owned");
		Label.LabelStyle ownedStyle= new Label.LabelStyle(paneFont, Color.WHITE);
		Label.LabelStyle labelStyle = new Label.LabelStyle(notOwnedStyle.font, Color.ORANGE);
		ownedStyle.background = skin.getDrawable("owned");
		// The loop index i is the zero-based set index. Ownership, drawable names and the buy
		// button use the 1-based number i+1.
		for(int i = 0;i < 12;i++) {
			Label lbl;
			if(ownedAvatars.contains(i+1)) {
				lbl = new Label("", ownedStyle);
			}
			else {
				lbl = new Label("", notOwnedStyle);
			}
			lbl.name = String.valueOf(i);
			lbl.addListener(avtarTabClickListener);
			Image blurImg1 = new Image(skin.getDrawable("circle_blur-min"));
			blurImg1.name = String.valueOf(i);
			blurImg1.addListener(avtarTabClickListener);
			Image blurImg2 = new Image(skin.getDrawable("circle_blur-min"));
			blurImg2.name = String.valueOf(i);
			blurImg2.addListener(avtarTabClickListener);
			Image blurImg3 = new Image(skin.getDrawable("circle_blur-min"));
			blurImg3.name = String.valueOf(i);
			blurImg3.addListener(avtarTabClickListener);
			// Each set has three drawables named by the set prefix plus 1, 2 and 3, for example
			// "bunny1" to "bunny3" for set 3.
			Image boy1 = new Image(skin.getDrawable(getAvatarSetName(i+1) + "1"));
			boy1.addListener(avtarTabClickListener);
			boy1.name = String.valueOf(i);
			Image boy2 = new Image(skin.getDrawable(getAvatarSetName(i+1) + "2"));
			boy2.name = String.valueOf(i);
			boy2.addListener(avtarTabClickListener);
			Image boy3 = new Image(skin.getDrawable(getAvatarSetName(i+1) + "3"));
			boy3.name = String.valueOf(i);
			boy3.addListener(avtarTabClickListener);
			Image img1 = new Image(skin.getDrawable("circle-min"));
			img1.name = String.valueOf(i);
			img1.addListener(avtarTabClickListener);
			Image img2 = new Image(skin.getDrawable("circle-min"));
			img2.name = String.valueOf(i);
			img2.addListener(avtarTabClickListener);
			Image img3 = new Image(skin.getDrawable("circle-min"));
			img3.name = String.valueOf(i);
			img3.addListener(avtarTabClickListener);
			// The title label has no name or listener, so clicking it does not open the
			// all-avatars dialog.
			Label lblText = new Label(getAvtarText(i), labelStyle);
			lbl.name = String.valueOf(i);
			lbl.addListener(avtarTabClickListener);
			table.add(lbl).size(242.0f,381.0f).padLeft(5.0f).padRight(5.0f);
			table.add(lblText).padLeft(-250).padTop(-300);
			table.add(blurImg1).padLeft(-367.5f).padTop(-75.0f);
			table.add(boy1).padLeft(-367.5f).padTop(-75.0f).size(99.0f);
			table.add(img1).padLeft(-367.5f).padTop(-75.0f);
			table.add(blurImg2).padLeft(-137.5f).padTop(-75.0f);
			table.add(boy2).padLeft(-137.5f).padTop(-75.0f).size(99.0f);
			table.add(img2).padLeft(-137.5f).padTop(-75.0f);
			table.add(blurImg3).padLeft(-255.0f).padBottom(-50.0f);
			table.add(boy3).padLeft(-255.0f).size(99.0f).padBottom(-50.0f);
			table.add(img3).padLeft(-255.0f).padBottom(-50.0f);

			if(ownedAvatars.contains(i+1)) {
				Label lblOwned = new Label("owned", labelStyle);
				table.add(lblOwned).padBottom(-300).padLeft(-250);

			}
			else  {
				// The buy button's name is the 1-based set number, unlike the card actors, because
				// handleAvatarBuying looks up prices by set number.
				Button buy= new Button(skin.getDrawable("buy-min"));
				buy.name=(i+1)+"";
				buy.addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event, float x, float y) {
						super.clicked(event, x, y);
						if(PokerSound.instance==null){
							PokerSound.instance=new PokerSound();
						}
						handleAvatarBuying(event.getListenerActor().name);
					}
				});
				table.add(buy).padBottom(-300).padLeft(-250);
				Image imgChip = new Image(skin.getDrawable("chip-min"));
				int amt = 0;
				// These displayed prices must match the ones charged in handleAvatarBuying. Sets 1
				// and 2 have no case here because they are owned by default.
				switch(i + 1) {
				case 3:
					amt = 10000;
					break;
				case 4:
					amt = 50000;
					break;
				case 5:
					amt = 100000;
					break;
				case 6:
					amt = 2500000;
					break;
				case 7:
					amt = 5000000;
					break;
				case 8:
					amt = 100000;
					break;
				case 9:
					amt = 500000;
					break;
				case 10:
					amt = 5000000;
					break;
				case 11:
					amt = 5000000;
					break;
				case 12:
					amt = 100000;
					break;
				}
				Label amount = new Label(amt + "", labelStyle);
				// price offsets per avatar set
				int chipPadLeft = 0;
				// The chip and amount offsets fall into three groups according to how long the
				// price text is.
				switch(i + 1) {
				case 3:
				case 4:
					chipPadLeft = -325;
					break;
				case 5:
				case 10:
				case 11:
					chipPadLeft = -300;
					break;
				case 6:
				case 7:
				case 8:
				case 9:
				case 12:
					chipPadLeft = -350;
					break;
				}
				int amountPadLeft = 0;
				switch(i + 1) {
				case 3:
				case 4:
					amountPadLeft = -140;
					break;
				case 5:
				case 10:
				case 11:
					amountPadLeft = -125;
					break;
				case 6:
				case 7:
				case 8:
				case 9:
				case 12:
					amountPadLeft = -160;
					break;
				}
				table.add(imgChip).padLeft(chipPadLeft).padBottom(-200);
				// 8 = left alignment
				table.add(amount).align(8).padLeft(amountPadLeft).padBottom(-200);
			}
		}

		pane.setBounds(27.5f, 20.0f, 745.0f, 400.0f);
		stage.getRoot().addActor(pane);
	}

	/**
	 * name is the 1-based set number. Unlisted numbers cost 0.
	 */
	protected void handleAvatarBuying(final String name) {
		final int walletValueDecreases;
		switch(Integer.parseInt(name)) {
		case 3:
			walletValueDecreases = 10000;
			break;
		case 4:
			walletValueDecreases = 50000;
			break;
		case 5:
			walletValueDecreases = 100000;
			break;
		case 6:
			walletValueDecreases = 2500000;
			break;
		case 7:
			walletValueDecreases = 5000000;
			break;
		case 8:
			walletValueDecreases = 100000;
			break;
		case 9:
			walletValueDecreases = 500000;
			break;
		case 10:
			walletValueDecreases = 5000000;
			break;
		case 11:
			walletValueDecreases = 5000000;
			break;
		case 12:
			walletValueDecreases = 100000;
			break;
		default:
			walletValueDecreases = 0;
		}
		// A price under 100 is checked against cash, and anything else against the chip balance.
		// Every listed price is at least 10000, so only the default of 0 takes the cash branch.
		// Balance checks happen before any request or state change, so a short balance changes
		// nothing.
		if(online) {
			if(walletValueDecreases < 100) {
				if(PokerNewDataStore.getInstance().cash < walletValueDecreases) {
					showNoMoney(false);
					return;
				}
			}
			else {
				if(PokerNewDataStore.getInstance().onlineBalance < walletValueDecreases) {
					showNoMoney(true);
					return;
				}
			}
			// The request carries the player's online id, the set number and the price.
			HashMap<String, String> parm=new HashMap<String, String>();
			parm.put("user_id",PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
			parm.put("query_type","2");
			parm.put("item_no","3");
			parm.put("item_name", name);
			parm.put("price",walletValueDecreases+"");
			game.setRequest(parm, "addStoreItems.php", new OnResponseListener(){
				@Override
				public void onResponse(String response) {
					// Nothing changes locally unless the response contains "added". The set is
					// then added to the data store's list, the in-memory list and the local
					// preference list, and the matching balance is reduced. The popup is only
					// flagged here, and render creates it on its next call.
					if(response.contains("added")){
						PokerNewDataStore.getInstance().avatarSet = PokerNewDataStore.getInstance().avatarSet + " " + name + ",";
						ownedAvatars.add(Integer.parseInt(name));
						if(walletValueDecreases < 100) {
							PokerNewDataStore.getInstance().cash = PokerNewDataStore.getInstance().cash - walletValueDecreases;
						}
						else {
							PokerNewDataStore.getInstance().onlineBalance = PokerNewDataStore.getInstance().onlineBalance - walletValueDecreases;
						}
						PokerNewDataStore.getInstance().addOwnedAvtarSet(name);
						setPane();
						showPurchasePop = true;
						purchasePopName = getAvtarText(Integer.parseInt(name) - 1) + "   AVATAR" + "   PACK";
					}
				}
			});
		}
		else {

			// Offline balances default to 10 cash and 50000 chips when unset. A 10000 chip
			// purchase from a fresh install leaves 40000, and flush persists that total.
			if(walletValueDecreases < 100) {
				if(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline cash", 10L) < walletValueDecreases) {
					showNoMoney(false);
					return;
				}
			}
			else {
				if(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) < walletValueDecreases) {
					showNoMoney(true);
					return;
				}
			}
			ownedAvatars.add(Integer.parseInt(name));
			PokerNewDataStore.getInstance().addOwnedAvtarSet(name);
			if(walletValueDecreases < 100) {
				Preferences preferences = PokerNewDataStore.getInstance().preference;
				preferences.putLong("offline cash", preferences.sharedPrefs.getLong("offline cash", 10L) - walletValueDecreases);
				preferences.flush();
			}
			else {
				Preferences preferences = PokerNewDataStore.getInstance().preference;
				preferences.putLong("offline", preferences.sharedPrefs.getLong("offline", 50000L) - walletValueDecreases);
				preferences.flush();
			}
			setPane();
			purchasePop = new PurchasePopup(stage, skin, new DialogCloseInterface() {

				@Override
				public void makeItNull() {
					purchasePop = null;
				}
			}, getAvtarText(Integer.parseInt(name) - 1) + "   AVATAR" + "   PACK");
		}
	}

	protected PurchasePopup purchasePop;
	NotEnoughMoneyPopup noMoneyPop;
	/**
	 * badMoney is true when chips are short and false when cash is short. Input goes to the
	 * original processor while the popup is open, and closing the popup hands input back to the
	 * multiplexer.
	 */
	private void showNoMoney(final boolean badMoney) {
		noMoneyPop = new NotEnoughMoneyPopup(stage, skin, new DialogCloseInterface() {

			@Override
			public void makeItNull() {
				noMoneyPop = null;
				Gdx.input.setInputProcessor(multiplexer);
			}
		}, badMoney, this);
		Gdx.input.setInputProcessor(originalInputProcessor);
	}

	/**
	 * Takes a zero-based set index. Any value outside 0–10, including 11, yields "VAMPIRES".
	 */
	static String getAvtarText(int i) {
		switch(i) {
		case 0:
			return "ANIME BOYS";
		case 1:
			return "ANIME GIRLS";
		case 2:
			return "BUNNIES";
		case 3:
			return "CARTOONS";
		case 4:
			return "CLOWNS";
		case 5:
			return "COWBOYS";
		case 6:
			return "GHOSTS";
		case 7:
			return "GREEK GODS";
		case 8:
			return "MANGAS";
		case 9:
			return "PIRATES";
		case 10:
			return "RENAISSANCE";
		default:
			return "VAMPIRES";
		}
	}

	/**
	 * Takes a 1-based set number and returns the drawable prefix, or null outside 1–12. setPane
	 * only passes 1–12.
	 */
	private static String getAvatarSetName(int i) {
		switch(i) {
		case 1:
			return "boy";
		case 2:
			return "girl";
		case 3:
			return "bunny";
		case 4:
			return "cartoon";
		case 5:
			return "clown";
		case 6:
			return "cowboy";
		case 7:
			return "ghost";
		case 8:
			return "god";
		case 9:
			return "manga";
		case 10:
			return "pirate";
		case 11:
			return "old";
		case 12:
			return "vampire";
		}
		return null;
	}

	/**
	 * Each sprite is drawn from its 20-float vertex array, which holds four vertices of five
	 * floats each. The balance text is centred at 65% of the plate's width.
	 */
	public void render(float delta, Batch batch){
		batch.begin();

		batch.draw(bg.getTexture(), bg.getVertices(), 0, 20);
		batch.draw(header.getTexture(), header.getVertices(), 0, 20);
		batch.draw(chipImage.getTexture(), chipImage.getVertices(), 0, 20);
		batch.draw(chip.getTexture(), chip.getVertices(), 0, 20);
		if(online){
			buttonFont.draw(batch, ""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance), chipImage.getX() + chipImage.getWidth() * 0.65f -  buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().onlineBalance)).width / 2.0f, (470));
		}
		else{
			buttonFont.draw(batch, ""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L)), chipImage.getX() + chipImage.getWidth() * 0.65f -  buttonFont.getBounds(""+getInKorMorB(PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L))).width / 2.0f, (470));

		}

		//draw text
		headingFont.draw(batch, "AVATARS", 400.0f - headingFont.getBounds("AVATARS").width / 2.0f, 475.0f);

		//draw button 
		batch.draw(backButton.getSprite().getTexture(), backButton.getSprite().getVertices(), 0, 20);
		// The batch is ended before the stage draws, so the stage's own begin and end do not nest
		// inside this one.
		batch.end();
		stage.act(delta); 
		stage.draw();  

		if(noMoneyPop != null) {
			noMoneyPop.render(batch);
		}

		if(purchasePop != null) {
			purchasePop.render(batch);
		}

		// Any action on the back button closes the dialog.
		if(backButton.getAction() != null){
			cancel();
		}
		// This creates the popup that the online purchase callback deferred, then clears the flag
		// so only one popup appears per purchase.
		if(showPurchasePop) {
			showPurchasePop=false;
			purchasePop = new PurchasePopup(stage, skin, new DialogCloseInterface() {

				@Override
				public void makeItNull() {
					purchasePop = null;
				}
			}, purchasePopName);
		}
	}

	/**
	 * Scales by the largest unit that fits and keeps at most one decimal. For example, 2500000
	 * gives "2.5M", 50000 gives "50K", and 999 stays "999". The DecimalFormat is created once and
	 * reused.
	 */
	private String getInKorMorB(long bet){
		amountText="";
		if(format==null){
			format=new DecimalFormat("#.#");
		}
		if(bet >= 1000000000000L){
			amountText=format.format(bet/1000000000000f)+"T";
		}
		else if(bet >= 1000000000){
			amountText=format.format(bet/1000000000f)+"B";						
		}
		else if(bet >= 1000000){
			amountText=format.format(bet/1000000f)+"M";						
		}
		else if(bet >= 1000){
			amountText=format.format(bet/1000f)+"K";						
		}
		else{
			amountText=bet+"";
		}
		return amountText;
	}

	@Override
	public void showCash() {
		super.showCash();
		screen.showCash();
		cancel();
	}

	@Override
	public void showChips() {
		super.showChips();
		screen.showChips();
		cancel();
	}

	@Override
	public void showFreechips() {
		super.showFreechips();
		screen.showFreeChips();
		cancel();
	}
}
