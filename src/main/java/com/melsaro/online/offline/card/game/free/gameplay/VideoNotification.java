/*
 * Invites the player to watch a rewarded video. setSprite loads the popup, two fonts and a "START
 * VIDEO" button. render draws the heading, a wrapped text about the chip rewards and the button,
 * and handleTouch routes taps. Once the button reports an action, render calls
 * screen.prepareToWatch and closes the dialog. A tap outside the background closes it without
 * starting a video.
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

public final class VideoNotification extends PokerDialogBox {

	private Sprite bg;
	private BitmapFont textFont, font;
	private PokerButton watchAgain;

	private VideoAndInviteInterface screen;

	public VideoNotification(DialogCloseInterface parent,
			VideoAndInviteInterface screen) {
		super(null,null, parent);
		this.screen = screen;
		setSprite();
	}

	@Override
	public void setSprite() {
		
		TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager
				.getInstance().assetManager.get("graphics/allgraphics.atlas");

		bg = textureAtlas.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg.setPosition(400f - bg.getWidth() / 2f,
				240f - bg.getHeight() / 2f);
		textFont = setFont(25, Color.WHITE, Font.BEBAS);
		font = setFont(35, Color.ORANGE, Font.BEBAS);
		watchAgain = new PokerButton(textureAtlas.createSprite("new button"),
				textureAtlas.createSprite("new button focus"), "", true, false);
		String text = Language.getString("START VIDEO");
		watchAgain.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		watchAgain.text = text;
		// The button is sized to its label first, because the next call centres it on x = 400
		// using the non-focus sprite's width.
		watchAgain.setSizeAccToText();
		watchAgain
				.setPosition(
						400f - watchAgain.nonFocusSprite.getWidth()
								/ 2f, 250f / 2f);
	}

	public void render(Batch batch) {
		batch.begin();
		batch.draw(bg.getTexture(), bg.getVertices(), 0,
				20);
		
		font.draw(batch, Language.getString("WATCH VIDEO"), 400f
				- font.getBounds(Language.getString("WATCH VIDEO")).width
				/ 2f, bg.getY() + 250);
		
		// The whole multi-line text, newlines and padding spaces included, goes to
		// Language.getString as a single string. drawWrapped then centres each line within 80% of
		// the popup width, starting 40% of that width left of x = 400.
		textFont.drawWrapped(batch, Language.getString("Watch Video + Download App"+"\n"+" 1500 Chips  +   3500 Chips"+"\n\n"+"     =  5000 Bonus Chips   "), 400f
				- bg.getWidth() * 0.4f, 290, bg.getWidth()*0.8f, HAlignment.CENTER);
		
		watchAgain.draw(batch);
		batch.end();
		if (watchAgain.getAction() != null) {
			screen.prepareToWatch();
			cancel();
		}

	}

	@Override
	public void disposeFonts() {
		textFont.dispose();
		font.dispose();
	}

    public void handleTouch(final float x,final float y){
        // The hit area is the non-focus sprite's rectangle, falling back to the focus sprite's;
        // taps inside the background but off the button are ignored.
        if((watchAgain.nonFocusSprite != null ? watchAgain.nonFocusSprite.getBoundingRectangle()
                : watchAgain.focusSprite != null ? watchAgain.focusSprite.getBoundingRectangle() : null)
                .contains(x,y)){
            watchAgain.setClicked();
        }else if(!bg.getBoundingRectangle().contains(x, y))
            cancel();
    }
}
