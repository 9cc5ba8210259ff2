/*
 * Friend picker for the play-with-friends screen: the background slides in from the left, the
 * stored friends list is sent to the server, and the returned friends appear as toggleable rows in
 * a scroll pane. The response listener only fills friendsData and raises setPane. The next render
 * call then builds the Table and ScrollPane and adds them to the stage, so all UI construction
 * stays in the render path. Clicking a row adds or removes its id in friendsToInvite. The invite
 * button passes those ids to screen.sendInvite and closes the dialog, while the share button calls
 * screen.shareTable.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.FbBmpData;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.HashMap;
import java.util.Vector;

public final class InviteFriendsToGame extends PokerDialogBox {

	/**
	 * The flag is shared by every FriendImage row, so while one picture download is pending no
	 * other row starts one.
	 */
	public boolean setting;
	BitmapFont statFont;
	PokerButton inviteButton;
	PokerButton shareTableId;
	Sprite bg, selectTab, picFrame, tab;
	Poker game;
	
	private PlayWithFriends screen;
	private Table table;
	private boolean showLoading;
	private boolean noFriends;
	private Sprite or;
	private String friends;
	private TextureAtlas atlas;
	private Sprite loading;
	/**
	 * Each entry holds five strings: [0] the shortened name, [1] and [2] the "b" and "p" values
	 * with defaults "0" and "3", [3] the image source passed to downloadSprite, and [4] the id
	 * sent with invites.
	 */
	protected Vector<String[]> friendsData;
	/**
	 * Raised by the response listener once friendsData is complete, then consumed and cleared by
	 * render.
	 */
	protected boolean setPane;
	
	/**
	 * Ids taken from player[4]; deselecting a row removes the first equal id.
	 */
	Vector<String> friendsToInvite=new Vector<String>();
	public InviteFriendsToGame(Stage stage, Skin skin,
			DialogCloseInterface closeInterface,Poker game,PlayWithFriends screen) {
		super(stage, skin,closeInterface);
		this.game =game;
		this.screen=screen;
		// screen must be assigned before this call, because setSprite starts the slide-in tween on
		// screen's tweenManager.
		setSprite();
		
		String otherFriends="";
		 friends = PokerNewDataStore.getInstance().friends;
		 // With otherFriends empty, a friends string of length 0 or 1 counts as no friends: the
		 // spinner is hidden and no request is sent.
		 if(friends.length()<=1 && otherFriends.length()<=0){
			 noFriends=true;
			 showLoading=false;
			 return;
		 }
		 // Drops the first and last characters, which the check above guarantees exist; for
		 // example, "[12,34]" becomes "12,34".
		 friends=friends.substring(1, friends.length()-1);
		 
		HashMap<String, String> vars = new HashMap<String, String>();
		vars.put("fr", friends);
		vars.put("frl", otherFriends);
		game.setRequest(vars, "pwfFriendsDetails.php", new OnResponseListener() {

			@Override
			public final void onResponse(String response) {
				System.out.println("Friends Details Response ->" + response);
				// A null or empty response leaves setPane false, so the loading spinner keeps
				// turning.
				if(response!=null && response.length()>0){
					JsonReader reader=new JsonReader();
					JsonValue val=reader.parse(response);
					// The count comes from key "c", defaulting to 0. Per-friend keys are numbered
					// from 1, as in "p1n", "p1b" and "p1id".
					int count=Integer.parseInt(val.getString("c","0"));
					friendsData=new Vector<String[]>();
					for(int i=0;i<count;i++){
						friendsData.add(new String[5]);
						friendsData.lastElement()[0]=val.getString("p"+(i+1)+"n","Player");
						// Shorten long names to 10 characters, dropping trailing words first
						if(friendsData.lastElement()[0].length()>10){
							while(friendsData.lastElement()[0].length()>10 && friendsData.lastElement()[0].contains(" ")){
								friendsData.lastElement()[0]=friendsData.lastElement()[0].substring(0,friendsData.lastElement()[0].lastIndexOf(" "));
							}
							if(friendsData.lastElement()[0].length()>10){
								friendsData.lastElement()[0]=friendsData.lastElement()[0].substring(0,10);
							}
						}
						friendsData.lastElement()[1]=val.getString("p"+(i+1)+"b","0");
						friendsData.lastElement()[2]=val.getString("p"+(i+1)+"p","3");
						friendsData.lastElement()[3]=val.getString("p"+(i+1)+"img","");
						friendsData.lastElement()[4]=val.getString("p"+(i+1)+"id","");
					}
					// Set only after the whole vector is built, so render never sees a partial
					// list.
					setPane=true;
				}
			}
		});
		
	}

	@Override
	public final void setSprite() {
		super.setSprite();
		atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("leaderboard bg");
		bg.setPosition(0, 0);
		inviteButton = new PokerButton(atlas.createSprite("new button"),	atlas.createSprite("new button focus"), "", false, false);
		inviteButton.setText(Language.getString("INVITE"), setFont(25, Color.BLACK,Font.BEBAS));
		inviteButton.setSizeAccToText();
		inviteButton.setPosition(bg.getWidth()/2-inviteButton.getNonFocusSprite().getWidth()/2,80);
		
		
		selectTab = atlas.createSprite("leaderboard player tab");
		tab = atlas.createSprite("leaderboard tab");
		
		picFrame = atlas.createSprite("propic");
		picFrame.setOrigin(picFrame.getWidth() / 2f, picFrame.getHeight() / 2f);
		picFrame.setSize(50,50);
		statFont = setFont(25, Color.WHITE,Font.BEBAS);
		
		loading=atlas.createSprite("Loading");
		// The origin is set at the centre so that render's per-frame rotate spins the spinner in
		// place.
		loading.setPosition(bg.getWidth()/2f-loading.getWidth()/2f, 240f-loading.getHeight()/2f);
		loading.setOrigin(loading.getWidth()/2,loading.getHeight()/2);
		
		// The share button has no focus sprite; render draws its sprite directly instead of
		// calling the button's draw.
		shareTableId=new PokerButton(atlas.createSprite("share tableid"), null, "", true, false);
		shareTableId.setPosition(bg.getWidth()/2f-shareTableId.getNonFocusSprite().getWidth()/2f,10);
		
		or=atlas.createSprite("or");
		or.setPosition(bg.getWidth()/2f-or.getWidth()/2f, 60);
	
		showLoading=true;
		// The background starts one full width off-screen to the left, then tweens toward (0, 0)
		// over 0.5 seconds. render shows content only once x is exactly 0.
		bg.setX(-bg.getWidth());
		Timeline tl = Timeline.createParallel();
		tl.push(Tween.to(bg, 1, .5f).target(0,0)).start(((PlayWithFriends)screen).tweenManager);
		
	}

	@Override
	public final void disposeFonts() {
	
	}

	public final void render(float delta,Batch batch) {
		batch.begin();
		bg.draw(batch);
		if (bg.getX() == 0) {
			if (showLoading) {
				loading.draw(batch);
				// Turns 5 degrees per frame, so the spin speed follows the frame rate.
				loading.rotate(-5);
			}
			else if(noFriends){
				String msg = Language.getString("NO FRIENDS ADDED, ADD FRIENDS IN MANAGE FRIENDS OPTION");
				float x = bg.getWidth() / 2 - (bg.getWidth() * 0.45f);
				float y = bg.getHeight() * 0.725f;
				float width = (bg.getWidth() * 0.9f);
				statFont.drawWrapped(batch, msg, x, y, width, HAlignment.CENTER);
			}
			else{
				statFont.draw(batch, Language.getString("SELECT FRIENDS"), bg.getWidth() / 2 - statFont.getBounds(Language.getString("SELECT FRIENDS")).width / 2	,bg.getHeight() - 15	);
				if(friendsToInvite.size()>0){
					inviteButton.draw(batch);
				}else{
					// Dims the invite button to half alpha while nothing is selected, then
					// restores full alpha for later draws.
					inviteButton.setAlpha(.5f);
					inviteButton.draw(batch);
					inviteButton.setAlpha(1);
				}
			}
			or.draw(batch);
			shareTableId.getSprite().draw(batch);
		}
		
		batch.end();
		// The stage is drawn only after batch.end, so the two draw passes never nest.
		if (bg.getX() == 0) {
			
				// Keeps the pane pinned to x = 0 each frame.
				if (pane != null)
					if (pane.getX() != 0)
						pane.setX(0);
				stage.draw();
				stage.act(delta);	
		}	
		if(inviteButton.getAction()!=null){
			// Copies the selected ids into an array sized to the selection before sending.
			String invites[]=new String[friendsToInvite.size()];
			screen.sendInvite(friendsToInvite.toArray(invites));
			cancel();
		}else if(shareTableId.getAction()!=null){
			screen.shareTable();
		}
		if (setPane) {
			setPane=false;
			System.out.println("InviteFriendsToGame.setPane()"+friendsData.size());
			// Runs on the first render after the response, building one row per friend, each sized
			// to the tab sprite.
			table = new Table(skin);
			pane = new ScrollPane( table);
			pane.setOriginX(pane.getWidth() / 2);
			pane.setOriginY(pane.getHeight());

			for (int i = 0; i < friendsData.size(); i++) {
				FriendImage image = new FriendImage(friendsData.get(i));
				table.add(image)
						.width(tab.getWidth())
						.height(tab.getHeight())
						.getTable().row();
			}
			table.addListener(new ClickListener() {
				@Override
				public final void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					event.handled = true;
					// A single listener on the table handles every row. It toggles the row that
					// was hit and keeps friendsToInvite in step with its clicked state.
					FriendImage touchedPlayer = (FriendImage) event.getTargetActor();
					touchedPlayer.clicked=!touchedPlayer.clicked;
					if(touchedPlayer.clicked)
						friendsToInvite.add(touchedPlayer.player[4]);
					else
						friendsToInvite.remove(touchedPlayer.player[4]);
				}
			});
			// The pane leaves the bottom 130 units for the invite, "or" and share controls, and 45
			// units at the top for the heading (175 − 130).
			pane.setBounds(bg.getX(), bg.getY()+130, bg.getWidth(), bg	.getHeight()-175);
			stage.getRoot().addActor(pane);
			// Hiding the spinner lets render show the heading and the invite button.
			showLoading = false;
		}
			
	}

	/**
	 * Row actor that draws its own tab, picture, frame and name using the actor's x, y, width and
	 * height. It starts a picture download the first time it is drawn with no picture and no
	 * download pending.
	 */
	public final class FriendImage extends Image{
		private Sprite pic;
		boolean clicked;
		String[] player;

		public FriendImage(String[] player) {
			this.player = player;
		}
		@Override
		public final void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			if (clicked) {
				selectTab.setPosition(x, y);
				selectTab.draw(batch);
			}else{	
				tab.setPosition(x, y);
				tab.draw(batch);
			}
			if (pic != null) {
				// The picture is placed 47.5 units in from the row's left edge, centred vertically
				// and sized to the frame. The frame is drawn over it at the same spot.
				pic.setBounds(x + 47.5f, y + height/2 - pic.getHeight() / 2,	picFrame.getWidth(), picFrame.getHeight());
				pic.draw(batch);
				picFrame
						.setPosition(x + 47.5f, y + height/2 - pic.getHeight() / 2);
				picFrame.draw(batch);
			}else if(!setting){
				setting=true;
				game.downloadSprite(player[3], imgListener);
			}
			if(player[0]!=null)
				statFont.draw(batch, player[0], x+width/2.5f, y+height*.5f+statFont.getBounds(player[0]).height/2f);
			else
				statFont.draw(batch, "Player", x+width/2.5f, y+height*.5f+statFont.getBounds("Player").height/2f);
			
		}
		/**
		 * Clips the downloaded sprite and applies linear filtering. It clears setting even when s
		 * is null, so a failed download lets a later draw try again.
		 */
		private FbBmpData imgListener=new FbBmpData() {

			@Override
			public final void onComplete(Sprite s) {
				try {
					if (s != null) {
						Sprite clip=CasinoStore.clip(s);
						clip.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
						clip.setOrigin(clip.getWidth()/2, clip.getHeight()/2);
						pic=clip;
					}
					setting = false;
				} catch (Exception e) {

				}
			}
		};
	}
}
