/*
 * Tells the player that no more videos are available and closes itself after a delay. The
 * constructor logs an event through the game object, then setSprite loads the popup background and
 * two fonts. render draws the heading and the wrapped message each frame and drives the timer.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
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

public final class VideoError extends PokerDialogBox {

	private Sprite popBG;
	private BitmapFont font, textFont;
	/**
	 * Created together with the dialog but only started by the first render call.
	 */
	private Timer timer = new Timer(4, true);


	public VideoError(DialogCloseInterface parent, Poker game) {
		super(null ,null, parent);
		game.game.logEvent("Unity ad exhaust");
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		popBG = ((TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas")).createSprite("new popup");
		popBG.setPosition(400f - popBG.getWidth() / 2f,
				240f - popBG.getHeight() / 2f);
		font = setFont(35, Color.ORANGE, Font.BEBAS);
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
	}

	public void render(Batch batch) {
		batch.begin();
		batch.draw(popBG.getTexture(), popBG.getVertices(), 0,
				20);
		font.draw(batch, Language.getString("NO MORE VIDEOS"), 400f
				- font.getBounds(Language.getString("NO MORE VIDEOS")).width
				/ 2f, popBG.getY() + 250);
		textFont.drawWrapped(batch, Language.getString("Come back later to watch more videos"), 400f
				- popBG.getWidth() * 0.3f, 250, popBG.getWidth()*0.6f, HAlignment.CENTER);
		batch.end();
		// The first frame starts the timer and each later frame checks it. The countdown therefore
		// runs from when the dialog is first drawn, not from construction, and cancel fires on the
		// first frame after it expires.
		if(!timer.isStarted)
			timer.start();
		else{
			if(timer.isTimeOver())
				cancel();
		}

	}

	@Override
	public void disposeFonts() {
		// Releases the two fonts that setFont created in setSprite.
		font.dispose();
		textFont.dispose();
		
	}

}
