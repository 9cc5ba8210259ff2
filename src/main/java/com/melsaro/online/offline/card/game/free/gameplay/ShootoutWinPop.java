/*
 * Builds a win dialog made of a centred background and two buttons, Play Again and Exit, placed
 * side by side at x 275 and 525 and y 120. The constructor stores the game and the win amount
 * text, then calls setSprite to create the sprites and fonts. disposeFonts releases the one font
 * held in a field.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class ShootoutWinPop extends PokerDialogBox {

    PokerButton playButton, exitButton;
    BitmapFont font;
    Sprite bg;

    PokerGame game;
    String winAmount;

    public ShootoutWinPop(
            DialogCloseInterface cancelInterface, PokerGame game, String winAmount) {
        super(null, null, cancelInterface);
        this.game = game;
        this.winAmount = winAmount;
        // Called after the fields are stored, so setSprite runs with the game and win amount
        // already in place.
        setSprite();
    }

    @Override
    public void setSprite() {
        super.setSprite();
        TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager
                .getInstance().assetManager.get("graphics/allgraphics.atlas");

        bg = textureAtlas.createSprite("allinshootwinpop");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the background on the point (400, 240), in the same way as the other shootout
        // dialog.
        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);

        playButton = new PokerButton(textureAtlas.createSprite("bttn"), null, "", true, false);
        playButton.setPosition(275 - playButton.nonFocusSprite.getWidth() / 2, 120);
        playButton.setFontAndText(setFont(20, Color.WHITE, Font.BEBAS), Language.getString("Play Again"));

        exitButton = new PokerButton(textureAtlas.createSprite("bttn"), null, "", true, false);
        exitButton.setPosition(525 - exitButton.nonFocusSprite.getWidth() / 2, 120);
        exitButton.setFontAndText(setFont(20, Color.WHITE, Font.BEBAS), Language.getString("Exit"));

        // A 40-point font kept in a field; it is the only font disposeFonts releases.
        font = setFont(40, Color.WHITE, Font.BEBAS);
    }

    @Override
    public void disposeFonts() {
        font.dispose();
    }
}
