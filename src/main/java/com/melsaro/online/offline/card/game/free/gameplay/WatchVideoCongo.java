/*
 * Congratulates the player after a rewarded video and, while the video limit allows, offers to
 * watch another. setSprite builds the popup, a congratulation banner near its top and a "WATCH
 * MORE" button. render draws them and chooses the message from the reward amount, and handleTouch
 * routes taps. The button is drawn and made clickable only while canShowVideo holds; that check
 * reads, and may reset, the per-period video count in PokerNewDataStore. When the button fires,
 * render calls screen.prepareToWatch and closes the dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

public final class WatchVideoCongo extends PokerDialogBox {

	private Sprite cong, popBG;
	private BitmapFont textFont;
	private PokerButton watchVideo;
	private Poker game;
	private VideoAndInviteInterface screen;
	private int reward;

	public WatchVideoCongo(DialogCloseInterface parent, Poker game,
			VideoAndInviteInterface screen, int reward) {
		super(null, null, parent);
		this.game=game;
		this.screen = screen;
		this.reward = reward;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		
		popBG = textureAtlas.createSprite("new popup");
		popBG.setPosition(400f - popBG.getWidth() / 2f,
				240f - popBG.getHeight() / 2f);
		
		cong = textureAtlas.createSprite("cong");
		cong.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres the banner on x = 400 and places its top a quarter of its height below the
		// popup's top edge, since y is the popup top minus 1.25 banner heights.
		cong.setPosition(400f - cong.getWidth() / 2f, popBG.getY()
				+ popBG.getHeight() - cong.getHeight() * 1.25f);
		
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
		watchVideo = new PokerButton(textureAtlas.createSprite("new button"),
				textureAtlas.createSprite("new button focus"), "", false, true);
		String text = Language.getString("WATCH MORE");
		watchVideo.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		watchVideo.text = text;
		watchVideo.setSizeAccToText();
		watchVideo
				.setPosition(
						400f
								- watchVideo.nonFocusSprite.getWidth() / 2f, 250f / 2f);
	}

	public void render(Batch batch) {
		batch.begin();
		batch.draw(popBG.getTexture(), popBG.getVertices(), 0,
				20);
		batch.draw(cong.getTexture(), cong.getVertices(), 0,
				20);
		// Only rewards of 1500 and 3500 have a message; any other value leaves the body empty.
		if (reward == 1500)
			textFont.drawWrapped(batch, Language
					.getString("You got 1500 bonus chips for watching a video."),
					400f - popBG.getWidth() * 0.4f,
					265f, popBG
							.getWidth() * 0.8f, HAlignment.CENTER);
		else if (reward == 3500)
			textFont.drawWrapped(batch, Language
					.getString("You got 3500 bonus chips for installing the viewed app."),
					400f - popBG.getWidth() * 0.4f,
					265f, popBG
							.getWidth() * 0.8f, HAlignment.CENTER);
		
		// canShowVideo runs every frame, so a period that ends while the dialog is open resets the
		// stored count on the next frame.
		if(canShowVideo()){
			watchVideo.draw(batch);
		}
		batch.end();
		// The action is checked even while the button is hidden, but handleTouch only clicks it
		// while canShowVideo is true.
		if (watchVideo.getAction() != null) {
			screen.prepareToWatch();
			cancel();
		}

	}

	// Resets the video count once the period has passed; allows at most 8 videos per period.
	private boolean canShowVideo(){
		// When ads cannot be shown, this returns false without touching the stored time or count.
		if(game.game.canShowAds()){
			// Timer.HALF_HOUR << 4 is sixteen times HALF_HOUR. Once more time than that has passed
			// since the stored video time, the stored time restarts from now and the count goes
			// back to zero.
			if(Timer.getCurrentTime() - PokerNewDataStore.getInstance().getVideoTime() > Timer.HALF_HOUR << 4){
				PokerNewDataStore.getInstance().setVideoTime(Timer.getCurrentTime());
				PokerNewDataStore.getInstance().setVideoCount(0);
			}
			if(PokerNewDataStore.getInstance().getVideoCount() < 8){
				return true;
			}
		}
		return false;
	}

	@Override
	public void disposeFonts() {
		textFont.dispose();
	}

    public void handleTouch(final float x,final float y){
        if((watchVideo.nonFocusSprite != null ? watchVideo.nonFocusSprite.getBoundingRectangle()
                : watchVideo.focusSprite != null ? watchVideo.focusSprite.getBoundingRectangle() : null)
                .contains(x,y) && canShowVideo()){
            watchVideo.setClicked();
        }else if(!popBG.getBoundingRectangle().contains(x, y))
            cancel();
    }
}
