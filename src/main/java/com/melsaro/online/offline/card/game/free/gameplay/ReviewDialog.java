/*
 * Builds a review prompt on a centered popup background with a 25-size text font and two localized
 * buttons, REVIEW LATER and REVIEW NOW, laid out side by side. Each button gets its own 20-size
 * dark red font and is sized to its text before being positioned. The constructor calls setSprite
 * before storing the game reference, and disposeFonts releases textFont.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class ReviewDialog extends PokerDialogBox {

    Sprite bg;
    BitmapFont textFont;
    PokerButton reviewNow;
    PokerButton reviewLater;
    Poker game;

    public ReviewDialog(Stage stage, Skin skin, DialogCloseInterface cancelInterface, Poker game) {

        super(stage, skin, cancelInterface);
        setSprite();
        // game is assigned only after setSprite has run, so setSprite cannot use it.
        this.game = game;
    }

    @Override
    public void setSprite() {
        super.setSprite();

        TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("new popup");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);

        textFont = setFont(25, Color.WHITE, Font.BEBAS);

        reviewLater = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "play", true, false);
        String t = Language.getString("REVIEW LATER");
        reviewLater.font = setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        reviewLater.text = t;
        reviewLater.setSizeAccToText();
        // Centers the button on x = 290, mirrored by REVIEW NOW on x = 510, both at y = 150. The
        // centering reads nonFocusSprite's width after setSizeAccToText has run, so reordering
        // these calls would center on the earlier width.
        reviewLater.setPosition(290 - reviewLater.nonFocusSprite.getWidth() / 2, 150);

        reviewNow = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "play", true, false);
        String t2 = Language.getString("REVIEW NOW");
        reviewNow.font = setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        reviewNow.text = t2;
        reviewNow.setSizeAccToText();
        reviewNow.setPosition(510 - reviewNow.nonFocusSprite.getWidth() / 2, 150);

    }

    @Override
    public void disposeFonts() {
        textFont.dispose();
    }
}
