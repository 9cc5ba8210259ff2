/*
 * Shows a pop-up that asks whether the player wants to learn poker, with yes and no buttons. The
 * base dialog gets no stage or skin, and the constructor builds all sprites and fonts at once.
 * Each render draws the popup and then checks the buttons: yes replaces the game's current screen
 * with a poker tutorial, and no closes the dialog.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class NewLearnPokerInfo extends PokerDialogBox {
    private NewMainScreen screen;

    Sprite bg;

    private BitmapFont font;

    PokerButton yesButton;
    PokerButton noButton;

    public NewLearnPokerInfo(final DialogCloseInterface cancelInterface, final NewMainScreen screen) {
        super(null, null, cancelInterface);
        this.screen = screen;
        setSprite();
    }

    @Override
    public final void setSprite() {
        super.setSprite();
        final TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("new popup");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg.setPosition(400 - (bg.getWidth() / 2), 240 - (bg.getHeight() / 2));

        yesButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, false);
        noButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, false);
        noButton.setLabel(Language.getString("NO"), setFont(25, Color.BLACK, Font.BEBAS));
        yesButton.setLabel(Language.getString("YES"), setFont(25, Color.BLACK, Font.BEBAS));
        // Scaled before positioning, so the centring below uses the scaled sprite width.
        yesButton.setScale(0.75f);
        noButton.setScale(0.75f);
        // The buttons are centred at x 275 and 525, either side of the popup's centre at 400.
        yesButton.setPosition((275 - (yesButton.getNonFocusSprite().getWidth() / 2)), 160);
        noButton.setPosition((525 - (noButton.getNonFocusSprite().getWidth() / 2)), 160);
        font = setFont(40, Color.ORANGE, Font.BEBAS);
    }

    public final void render(final Batch batch) {
        batch.begin();
        bg.draw(batch);
        // The text starts 10% in from the popup's left edge and wraps within 80% of its width, so
        // it stays centred on the popup.
        font.drawWrapped(batch, Language.getString("WOULD YOU LIKE TO LEARN POKER?"), bg.getX() + bg.getWidth()*0.1f, 330, bg.getWidth()*0.8f, BitmapFont.HAlignment.CENTER);
        yesButton.draw(batch);
        noButton.draw(batch);
        batch.end();
        // The yes action is checked first, so only one outcome happens per frame.
        if(yesButton.getAction() != null) {
            final Poker game = screen.game;
            // The tutorial uses a normal tournament and the main screen's current online flag.
            final PokerTutorial t = new PokerTutorial(screen.game, Tournament.Normal, screen.online);
            // The outgoing screen is hidden before the tutorial becomes the game's screen.
            if (game.screen != null)
                game.screen.hide();
            game.screen = t;
        } else if(noButton.getAction() != null) {
            cancel();
        }
    }

    @Override
    public final void disposeFonts() {

    }
}
