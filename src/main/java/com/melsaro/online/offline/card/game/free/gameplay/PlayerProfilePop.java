/*
 * Shows a player's profile as a dialog that slides in from the left. setSprite loads the atlas
 * sprites and fonts and starts the slide. render draws the avatar, shortened name, cash balance
 * and either an Add Friend button or a green Friend label. handleTouch routes taps. Once the
 * button reports an action, render sends an add-friend request whose reply goes to
 * PlayWithFriendsClosure32.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.HashMap;

public final class PlayerProfilePop extends PokerDialogBox {
	private BitmapFont amountFont, nameFont;
	private Sprite bg, chipBox, picFrame, profilePic, profileStick;
	private PlayWithFriends game;
	private Player player;
	private PokerButton addFriend;
	private String name;

	/**
	 * player and game are assigned before setSprite runs because setAnimation starts its tween on
	 * game.tweenManager.
	 */
	public PlayerProfilePop(DialogCloseInterface in, Player pl, final PlayWithFriends g) {
		super(null, null, in);

		player = pl;
		game = g;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();

		TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get(
				"graphics/allgraphics.atlas");
		bg = atlas.createSprite("profile bg");
		bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bg.setPosition(0, 0);

		chipBox = atlas.createSprite("chips");
		chipBox.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		chipBox.setPosition(bg.getX() + bg.getWidth() / 2 - chipBox.getWidth() / 2, 185f);

		nameFont = setFont(25, Color.WHITE, Font.BEBAS);
		amountFont = setFont(22, Color.WHITE, Font.BEBAS);

		picFrame = atlas.createSprite("profile pic frame 1");
		picFrame.setPosition(bg.getWidth() / 2 - picFrame.getWidth() / 2, 285f);

		profileStick = atlas.createSprite("profile stick");
		profileStick.setPosition(bg.getWidth() / 2 - profileStick.getWidth() / 2, 165f);

		addFriend = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", false, false);
		addFriend.font = setFont(22, Color.BLACK, Font.BEBAS);
		addFriend.text = "Add Friend";
		addFriend.setSizeAccToText();
		addFriend.setPosition(
				bg.getWidth() / 2 - addFriend.getSprite().getWidth() / 2, 100);
		setAnimation();
	}

	private void setAnimation() {
		// The background starts one full width off the left edge and is tweened back to (0, 0)
		// over 0.5.
		bg.setX( -bg.getWidth());
		Timeline.createParallel().push(
				Tween.to(bg, 1, 0.5f).target(0, 0)
						).start(game.tweenManager);

	}

	public void render(final Batch batch) {
		batch.begin();
		bg.draw(batch);
		// Until the tween leaves bg exactly at x 0, only the sliding background is drawn.
		if (bg.getX() == 0) {
			if (profilePic == null) {
				profilePic = new Sprite(player.avtar);
			}
			// The avatar is 114 by 114, offset by 57 on each axis so it sits centred in the frame.
			profilePic.setBounds(picFrame.getX() + picFrame.getWidth() / 2 - 57,
					picFrame.getY() + picFrame.getHeight() / 2 - 57, 114, 114);
			profilePic.draw(batch);
			picFrame.draw(batch);
			chipBox.draw(batch);
			// The display name is worked out once and cached. For example, "Alexander Smith" (15
			// chars) is cut at the space to "Alexander", and "Christopher" (11 chars, no space) is
			// cut to "Christophe". A null name becomes "Player".
			if (name == null) {
				if (player.name != null) {
					name = player.name;
					if (name.length() > 10) {

						if (name.contains(" "))
							name = name.substring(0, name.indexOf(" "));
						if (name.length() > 10)
							name = name.substring(0, 10);
					}
				} else
					name = "Player";
			}
			if (name != null)
				nameFont.draw(batch, name, bg.getWidth() / 2 - nameFont.getBounds(name).width / 2, 275f);
			// The balance is centred at 60% of the chip box width. Its y is raised by half the
			// text height to centre it vertically on the box.
			amountFont.draw(batch, player.cashBalance + "", chipBox.getX()
					+ chipBox.getWidth() * 0.6f - amountFont.getBounds(player.cashBalance + "").width / 2, chipBox.getY() + chipBox.getHeight() / 2
					+ amountFont.getBounds(player.cashBalance + "").height / 2);
			profileStick.draw(batch);

			// friends is searched for the id wrapped in commas, so only a whole comma-bounded
			// entry matches. For example, ",12," does not match inside ",123,".
			if (!PokerNewDataStore.getInstance().friends.contains(","
					+ player.onlineId + ",")) {

				addFriend.draw(batch);
			} else {
				nameFont.setColor(Color.GREEN);
				nameFont.draw(batch, "Friend", bg.getWidth() / 2 - nameFont
						.getBounds("Friend").width / 2, 100);
				// nameFont is shared with the name drawing, so its colour is put back to white.
				nameFont.setColor(Color.WHITE);
			}
		}
		batch.end();
		// The request is sent after batch.end and carries this user's id as "id" and the viewed
		// player's id as "fr". A player without an online id sends nothing.
		if (addFriend.getAction() != null) {
			String onlineId = player.onlineId;
			if (onlineId == null || onlineId.length() <= 0)
				return;
			HashMap<String, String> map = new HashMap<>();
			map.put("id", game.onlineId);
			map.put("fr", onlineId);
			game.game.setRequest(map, "pwfAddFriendWhileGame.php",
					new PlayWithFriendsClosure32(game, onlineId));
		}
	}

	@Override
	public void disposeFonts() {
	}

	/**
	 * The button is hit-tested only while the player is not yet a friend. A tap outside the
	 * background cancels the dialog, and any other tap inside it is ignored.
	 */
	public void handleTouch(final float x, final float y) {

		if (!PokerNewDataStore.getInstance().friends.contains(","
				+ player.onlineId + ",") && addFriend != null) {
			Rectangle recA = addFriend.getBoundingRectangle();
			if (recA.contains(x, y)) {
				addFriend.setClicked();
				return;
			}
		}

		Rectangle rec = bg.getBoundingRectangle();
		if (!rec.contains(x, y))
			cancel();
	}
}
