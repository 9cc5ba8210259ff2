/*
 * Profile popup offering two buttons, a Facebook picture option and an avatar chooser. The popup
 * is centred on the 800x480 layout and animated in through the main screen's tween manager.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class ProfileOptions extends PokerDialogBox {

	Sprite popup;
	PokerButton avtarButton;
	PokerButton facebookButton;
	BitmapFont headingFont;
	NewMainScreen mainScreen;
	public ProfileOptions(Stage stage, Skin skin, DialogCloseInterface changeInterface,	NewMainScreen mainScreen) {
		super(stage, skin, changeInterface);
		// mainScreen must be assigned before setSprite, because setAnimation starts its tween on
		// mainScreen.tweenManager.
		this.mainScreen = mainScreen;
		setSprite();
	}

	@Override
	public void setSprite() {
		super.setSprite();

		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		
		popup = atlas.createSprite("new popup");
		popup.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		popup.setPosition(400-popup.getWidth()/2, 240 - popup.getHeight()/2);
		
		facebookButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
		String facebookText = Language.getString("FACEBOOK PIC");
		facebookButton.font = setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
		facebookButton.text = facebookText;
		// The button is first sized to its localized text. Then only its width is scaled to 80%
		// and its height reset to its own sprite height.
		facebookButton.setSizeAccToText();
		facebookButton.setSize(facebookButton.nonFocusSprite.getWidth() * 0.8f, facebookButton.setYAccordingToSelf());
		// The button is centred on the popup's first quarter point, at y 150.
		facebookButton.setPosition(popup.getX() + popup.getWidth()/4 - facebookButton.nonFocusSprite.getWidth()/2, 150);
		
		avtarButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
		String avtarText = Language.getString("CHOOSE AVATAR");
		avtarButton.font = setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
		avtarButton.text = avtarText;
		avtarButton.setSizeAccToText();
		avtarButton.setSize(avtarButton.nonFocusSprite.getWidth() * 0.75f, avtarButton.setYAccordingToSelf());
		// The button is positioned around the popup's three-quarter point, offset by half the
		// Facebook button's width rather than its own.
		avtarButton.setPosition(popup.getX() + popup.getWidth()/2 + popup.getWidth()/4 - facebookButton.nonFocusSprite.getWidth()/2, 150);

		headingFont = setFont(35, Color.ORANGE, Font.BEBAS);
		
		setAnimation();
	}

	private void setAnimation() {
		// The popup starts at zero scale so the tween can grow it; it stays invisible until the
		// tween manager is updated.
		popup.setScale(0, 0);
		
		Timeline parallel = Timeline.createParallel();
		// Starts a parallel timeline with a single 0.5-second tween toward (1, 1), driven by the
		// main screen's tween manager.
		parallel.push(Tween.to(popup, 3, 0.5f).target(1, 1)).start(((NewMainScreen)mainScreen).tweenManager);
	}

	@Override
	public void disposeFonts() {
		headingFont.dispose();
	}

}
