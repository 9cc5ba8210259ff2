/*
 * Popup dialog whose background and play button come from the shared texture atlas. The
 * constructor hands only the close callback to PokerDialogBox, then calls setSprite, so both
 * sprites exist once the object is built.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class OfflineRewardPop extends PokerDialogBox {

    PokerButton play;
    Sprite bg;

    public OfflineRewardPop(
            DialogCloseInterface cancelInterface) {
        super(null, null, cancelInterface);

        setSprite();
    }

    @Override
    public void setSprite() {
        super.setSprite();
        TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
                .get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("offlineloginpop");
        // Centres the background on point (400, 240); for example a 300-by-200 sprite lands at
        // (250, 140).
        bg.setPosition(400 - bg.getWidth() / 2f, 240
                - bg.getHeight() / 2f);


        play = new PokerButton(atlas.createSprite("bounce play"),
                null,
                "play", true, false);
        // Centred on x=400 using the unfocused sprite's width, at fixed y=50.
        play.setPosition(
                400 - play.nonFocusSprite.getWidth()/2,
                50);
        String text = Language.getString("Lets Play");
        // The label text comes from Language and is drawn in a size-25 Bebas font.
        play.font = setFont(25, Color
                .valueOf("5d1313"), Font.BEBAS);
        play.text = text;

    }

    @Override
    public void disposeFonts() {
    }
}
