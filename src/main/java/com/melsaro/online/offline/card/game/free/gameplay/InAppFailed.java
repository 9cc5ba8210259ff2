/*
 * Shows a modal "purchase failed" popup centred on the point (400, 240), with a heading, a wrapped
 * message and two buttons. render draws everything in one batch pass and then polls the buttons'
 * actions. handleTouch only marks a button as clicked, so that choice takes effect on the next
 * render. Try again calls shop.repeatPurchaseProcess, while cancel or a touch outside the
 * background calls shop.showCarrierBilling; every one of these paths then closes the dialog with
 * cancel().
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

public final class InAppFailed extends PokerDialogBox {
	private BitmapFont headingFont, textFont;
	private Sprite bg;
	private PokerButton tryAgain,cancel;
	private CarrierInterface shop;
	
	public InAppFailed(DialogCloseInterface closeInterface,CarrierInterface shop) {
		super(null,null,closeInterface);
		// Sprites and fonts are built before shop is stored, and setSprite itself never reads
		// shop.
		setSprite();
		this.shop=shop;
	}
	
	@Override
	public final void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("new popup");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres the popup on (400, 240); for example, a 500-wide sprite lands at x = 150.
		bg.setPosition(400f - bg.getWidth() / 2f,240f - bg.getHeight() / 2f);
		
		tryAgain = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", false, false);
		tryAgain.setText(Language.getString("TRY AGAIN"), setFont(25, Color.BLACK,Font.BEBAS));
		tryAgain.setSizeAccToText();
		// The two buttons are centred 110 units either side of x = 400, at x = 290 and x = 510, on
		// the same baseline y = 130.
		tryAgain.setPosition(290 - tryAgain.getNonFocusSprite().getWidth() / 2, 130);
		
		cancel = new PokerButton(atlas.createSprite("new button"),
				atlas.createSprite("new button focus"), "", false, false);
		cancel.setText(Language.getString("CANCEL"), setFont(25, Color.BLACK,Font.BEBAS));
		cancel.setSizeAccToText();
		cancel.setPosition(510 - cancel.getNonFocusSprite().getWidth() / 2, 130);
		
		headingFont = setFont(45, Color.ORANGE,Font.BEBAS);
		textFont = setFont(30,Color.WHITE,Font.BEBAS);
	}

	public final void render(Batch batch) {
		batch.begin();
		bg.draw(batch);
		tryAgain.draw(batch);
		cancel.draw(batch);
		// Centres the heading on x = 400 by subtracting half its measured width, 250 units above
		// the popup's bottom edge.
		headingFont.draw(batch, Language.getString("PURCHASE FAILED"),(400f- headingFont.getBounds(Language.getString("PURCHASE FAILED")).width / 2f), bg.getY() + 250);
		String msg = Language.getString("NOTHING IS CHARGED FROM YOUR ACCOUNT.");
		// The message box spans the middle 60% of the popup; a 500-wide background gives x = 250
		// and width = 300.
		float x = 400f- (bg.getWidth() * 0.3f);
		float width = bg.getWidth() * 0.6f;
		textFont.drawWrapped(batch, msg, x, 305, width, HAlignment.CENTER);
		batch.end();
		// Button actions are polled after batch.end, so closing the dialog never happens inside an
		// open batch.
		handleClicks();
	}
	
	private void handleClicks() {
		
		// Try again is checked first, so if both buttons report an action only the retry runs.
		if (tryAgain.getAction() != null) {
			shop.repeatPurchaseProcess();
			cancel();
		} else if(cancel.getAction()!=null){
			shop.showCarrierBilling();
			cancel();
		}
	}
	
	@Override
	public final void disposeFonts() {
		
	}

	public final void handleTouch(float x, float y) {
	
		// A button's touch area is its normal sprite, or its focus sprite when it has none
		if ((tryAgain.nonFocusSprite != null ? tryAgain.nonFocusSprite.getBoundingRectangle()
				: tryAgain.focusSprite != null ? tryAgain.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
			tryAgain.setClicked();
		}
		else if ((cancel.nonFocusSprite != null ? cancel.nonFocusSprite.getBoundingRectangle()
				: cancel.focusSprite != null ? cancel.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
			cancel.setClicked();
		}
		else if (!bg.getBoundingRectangle().contains(x, y)) {
			shop.showCarrierBilling();
			cancel();
		}
	}
}
