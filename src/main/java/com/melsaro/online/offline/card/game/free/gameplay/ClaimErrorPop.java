/*
 * Shows a centered error popup that closes itself on a timer. setSprite loads the popup background
 * from the shared atlas and builds two fonts. Each frame, render draws the background, a title and
 * a wrapped message, then starts or checks a Timer that finally calls cancel. The constructor
 * passes a null stage and skin to the base class, so the popup appears only through render with
 * the caller's batch.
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
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

public final class ClaimErrorPop extends PokerDialogBox {
	private Sprite popBG;
	private BitmapFont font, textFont;
	private Timer timer = new Timer(4, true);

	public ClaimErrorPop(DialogCloseInterface click) {
		super(null, null, click);
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas allSprite = PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");

		popBG = allSprite.createSprite("new popup");
		// Centers the background on an 800 by 480 layout; a 500 wide sprite gives x = 400 - 250 =
		// 150.
		popBG.setPosition(800 / 2f - popBG.getWidth() / 2f, 480 / 2f
				- popBG.getHeight() / 2f);
		font = setFont(35, Color.ORANGE, Font.BEBAS);
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
	}

	public void render(Batch batch) {
		batch.begin();
		popBG.draw(batch);
		// Subtracting half the measured width of the translated title centers it horizontally,
		// whatever the language's string length.
		font.draw(batch, Language.getString("CLAIM ERROR"), 800
				/ 2f
				- font.getBounds(Language.getString("CLAIM ERROR")).width
				/ 2f, popBG.getY() + 250);
		textFont.drawWrapped(batch,
				Language.getString("Sorry the app you want to claim is not installed yet."),
				800 / 2f - popBG.getWidth() * 0.3f, 280,
				popBG.getWidth() * 0.6f, HAlignment.CENTER);
		batch.end();
		// the dialog closes itself once the timer has run out
		if (!timer.isStarted) {
			// The timer starts on the first rendered frame, not at construction, so the countdown
			// covers time the popup is actually shown.
			timer.start();
		} else {
			if (timer.isTimeOver()) {
				cancel();
			}
		}
	}

	@Override
	public void disposeFonts() {
		font.dispose();
		textFont.dispose();
	}
}
