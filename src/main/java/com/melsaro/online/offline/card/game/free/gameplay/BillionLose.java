/*
 * Builds a modal popup from the shared GUI atlas: a background centred on the point (400, 240) and
 * two text buttons, Play Again and Exit, placed symmetrically below it. The constructor stores the
 * game and then calls setSprite, which first runs the parent's sprite setup and then loads the
 * atlas, so that atlas must already be loaded in the asset manager.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class BillionLose extends PokerDialogBox {
    Sprite bg;
    PokerButton exitButton;
    PokerGame game;
    PokerButton playButton;

    public BillionLose(DialogCloseInterface cancelInterface, PokerGame game) {
        super(null, null, cancelInterface);
        this.game = game;
        setSprite();
    }

    @Override
    public final void setSprite() {
        super.setSprite();
        TextureAtlas guiGraphics = (TextureAtlas) PokerAssetManager.getInstance().assetManager
                .get("graphics/allgraphics.atlas");
        this.bg = guiGraphics.createSprite("allinshootlosepop");
        // Linear filtering applies to the whole atlas texture, so every sprite cut from it is
        // smoothed when scaled.
        Texture allgraphics = this.bg.texture;
        allgraphics.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centring subtracts half the size, so for a 300-pixel-wide sprite x = 400 - 150 = 250.
        this.bg.setPosition(400.0f - (this.bg.getWidth() / 2.0f), 240.0f - (this.bg.getHeight() / 2.0f));
        this.playButton = new PokerButton(guiGraphics.createSprite("bttn"), null, "", true, false);
        // The buttons are centred 250 units apart, at x = 275 and x = 525, both with their bottom
        // edge at y = 120.
        this.playButton.setPosition(275.0f - (this.playButton.nonFocusSprite.getWidth() / 2.0f), 120.0f);
        PokerButton pokerButton = this.playButton;
        String string = Language.getString("Play Again");
        pokerButton.font = setFont(20, Color.WHITE, Font.BEBAS);
        pokerButton.text = string;
        this.exitButton = new PokerButton(guiGraphics.createSprite("bttn"), null, "", true, false);
        this.exitButton.setPosition(525.0f - (this.exitButton.nonFocusSprite.getWidth() / 2.0f), 120.0f);
        pokerButton = this.exitButton;
        string = Language.getString("Exit");
        pokerButton.font = setFont(20, Color.WHITE, Font.BEBAS);
        pokerButton.text = string;
    }

    @Override
    public final void disposeFonts() {
    }

}
