/*
 * Shows a timed congratulation popup with caller-supplied text. The constructor stores the text
 * before setSprite runs. render draws the background, the "cong" banner and the text, then cancels
 * the dialog once its Timer, started on the first frame, runs out.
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
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

public final class CongratsDialog extends PokerDialogBox {
	
	private Sprite popBG;
	private Sprite cong;
	
	private String str;
	
	private BitmapFont textFont;
	
	private Timer timer = new Timer(4, true);

	public CongratsDialog(DialogCloseInterface click,String str) {
		super(null, null, click);
		this.str=str;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		
		TextureAtlas allSprite = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		
		popBG = allSprite.createSprite("new popup");
		popBG.setPosition(800 / 2f - popBG.getWidth() / 2f, 480 / 2f	- popBG.getHeight() / 2f);
		
		cong = allSprite.createSprite("cong");
		// Linear filtering is set on the atlas page texture that the sprite shares, so it applies
		// to every sprite drawn from that page.
		cong.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Places the banner so its top sits a quarter of its height below the popup top: popup y
		// 90, height 300 and banner height 80 give y = 90 + 300 - 100 = 290.
		cong.setPosition(800 / 2f - cong.getWidth() / 2f, popBG.getY()+popBG.getHeight()-cong.getHeight()*1.25f);
		
		textFont = setFont(30, Color.WHITE, Font.BEBAS);
	}

	public void render(Batch batch) {
		batch.begin();
		popBG.draw(batch);
		cong.draw(batch);
		
		// The wrap area starts 30% of the popup width left of center and is 60% wide, so a 500
		// wide popup wraps text between x 250 and 550.
		textFont.drawWrapped(batch, str,800 / 2f - popBG.getWidth() * 0.3f, 250, popBG.getWidth() * 0.6f, HAlignment.CENTER);
		batch.end();
		
		// the dialog closes itself once the timer has run out
		if (!timer.isStarted) {
			timer.start();
		} else {
			if (timer.isTimeOver()) {
				cancel();
			}
		}
	}

	@Override
	public void disposeFonts() {
		textFont.dispose();
	}
}
