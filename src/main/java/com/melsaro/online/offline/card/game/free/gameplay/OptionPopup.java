/*
 * Shows a buy-in prompt over a game screen. setSprite builds a centred background, a button and a
 * text font, then starts a tween that grows the background from zero scale to full size. render
 * draws the prompt text and button only after that tween has finished. It then acts on a pending
 * button action by comparing the player's balance with the table amount. handleTouch marks the
 * button clicked, or closes the dialog when the touch lands outside the background.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;

public final class OptionPopup extends PokerDialogBox {

    // Data Members
    private Sprite bg;
    private PokerButton buyIn;
    private BitmapFont textFont;
    private Offline screen;
    /**
     * Chips needed to buy in; render compares this with the balance and passes it to
     * giveAnotherChance when the balance covers it.
     */
    private long tableAmount;
    /**
     * Picks the balance source in render: the online balance when true, the stored offline
     * preference otherwise.
     */
    private boolean online;

    // Construction
    public OptionPopup(DialogCloseInterface cancelInterface, long tableAmount, Offline newOfflinePoker, boolean online) {
        super(null, null, cancelInterface);
        this.online = online;
        this.tableAmount = tableAmount;
        screen = newOfflinePoker;
        // screen must be assigned before this call, because setSprite ends in setAnimation, which
        // starts the tween on screen.tweenManager.
        setSprite();
    }

    // Dispose
    @Override
    public final void disposeFonts() {
        textFont.dispose();
    }

    // Set Graphics
    @Override
    public final void setSprite() {

        // Set Base Graphics
        super.setSprite();
        TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");

        // BG
        bg = atlas.createSprite("new popup");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the sprite on the point (400, 240) by subtracting half its width and half its
        // height.
        bg.setPosition(400.0F - bg.getWidth() / 2.0F, 240.0F - bg.getHeight() / 2.0F);

        // Buy In
        buyIn = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "buy", true, false);
        buyIn.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        buyIn.text = Language.getString("BUY IN");
        buyIn.setSizeAccToText();
        buyIn.setPosition(400.0F - buyIn.nonFocusSprite.getWidth() / 2.0F, 150.0F);

        // TextFont
        textFont = setFont(25, Color.valueOf("bb9436"), Font.BEBAS);

        // Animation
        setAnimation();
    }

    // Animation
    private void setAnimation() {

        // BG - scale up from zero (tween type 3)
        bg.setScale(0, 0);
        Timeline.createParallel()
                .push(Tween.to(bg, 3, 0.5f).target(1, 1))
                .start(screen.tweenManager);
    }

    // Render
    public final void render(Batch batch) {

        // Render
        batch.begin();
        bg.draw(batch);

        // Text and button appear only when the horizontal scale is exactly 1, the target value of
        // the opening tween, so nothing is drawn over the background while it is still growing.
        if (bg.getScaleX() == 1) {
            textFont.draw(batch, Language.getString("Would you like to buy in ?"), 400.0F - textFont.getBounds(Language.getString("Would you like to buy in ?")).width / 2.0F, 315.0F);
            buyIn.draw(batch);
        }
        batch.end();

        // Button Action
        if (buyIn != null && buyIn.getAction() != null) {
            // A missing offline preference counts as 50000 chips; for example, with no saved value
            // and a table amount of 20000, 50000 >= 20000 takes the giveAnotherChance branch.
            long chips = (online) ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L);
            // A balance equal to the table amount is enough to buy in; only a smaller one leads to
            // the buy-chips screen.
            if (chips >= tableAmount) {
                screen.giveAnotherChance(tableAmount);
            } else {
                // Fill In Chips
                screen.drawBuyChips();
            }
            // Close Popup
            cancel();
        }
    }

    // Handle Touch
    public final void handleTouch(float x, float y) {

        // Buy In Touched
        if (buyIn != null && (buyIn.nonFocusSprite != null ? buyIn.nonFocusSprite : buyIn.focusSprite).getBoundingRectangle().contains(x, y)) {
            // The hit test uses the non-focus sprite's bounds, falling back to the focus sprite
            // when that is null.
            buyIn.setClicked();
            // Creates the shared sound instance on first use if nothing has created it yet.
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
        } // Out Side Touched
        else if (!bg.getBoundingRectangle().contains(x, y)) {
            // Only touches outside the background close the dialog; a touch inside it but off the
            // button matches neither branch and is ignored.
            cancel();
        }
    }
}
