/*
 * Dialog shown when the balance is too low. It builds a centred popup with five text buttons (buy
 * chips, buy cash, free chips, watch and earn, invite and earn) and animates the popup in from
 * zero scale. The constructor stores its inputs and calls setSprite, which creates the sprites and
 * fonts, lays out the buttons through changePosition and starts the tween on the caller's manager.
 * disposeFonts releases the heading and body fonts.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.text.DecimalFormat;

public final class NoBalance extends PokerDialogBox
{
    PokerButton buyCash;
    PokerButton buyChips;
    DecimalFormat format;
    PokerButton freeChips;
    BitmapFont headingFont;
    PokerButton inviteFriends;
    Sprite popup;
    long required;
    String tempStr;
    BitmapFont textFont;
    /**
     * Selects the layout in changePosition. The constructor sets it true before setSprite runs, so
     * the watch and invite buttons are always placed when the dialog is created.
     */
    boolean forChips;
    Offline pokerGame;
    /**
     * Tween manager supplied by the caller; the popup animates only as that manager is updated.
     */
    private TweenManager manager;
    String str;
    PokerButton watchVideo;
    
    public NoBalance(final DialogCloseInterface dialogCloseInterface, final Offline pokerGame, final long required, final TweenManager manager, final String str) {
        // forChips must be set before setSprite is called, because changePosition reads it.
        super(null, null, dialogCloseInterface);
        this.forChips = true;
        this.pokerGame = pokerGame;
        this.required = required;
        this.manager = manager;
        this.str = str;
        this.setSprite();
    }
    
    @Override
    public final void setSprite() {
        // The parent's setup runs first, then this dialog adds its own sprites.
        super.setSprite();
        final TextureAtlas textureAtlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas", TextureAtlas.class);
        (this.popup = textureAtlas.createSprite("new popup")).texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centring on (400, 240) puts the popup in the middle of an 800 by 480 layout; a 500 by
        // 300 popup would sit at (150, 90).
        this.popup.setPosition(400.0f - this.popup.getWidth() / 2.0f, 240.0f - this.popup.getHeight() / 2.0f);
        final PokerButton buyChips = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "buy", false, true);
        (this.buyChips = buyChips).font = this.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        buyChips.text = "BUY CHIPS";
        // Sizing to the text must come before setPosition, because the x position subtracts half
        // of the resulting width.
        this.buyChips.setSizeAccToText();
        // Buttons are centred on x = 300, 400 and 500. Buy chips and free chips share the lower
        // row at y = 120, and buy cash sits above at y = 180.
        this.buyChips.setPosition(500.0f - this.buyChips.nonFocusSprite.getWidth() / 2.0f, 120.0f);
        final PokerButton buyCash = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "", false, true);
        (this.buyCash = buyCash).font = this.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        buyCash.text = "BUY CASH";
        this.buyCash.setSizeAccToText();
        this.buyCash.setPosition(400.0f - this.buyCash.nonFocusSprite.getWidth() / 2.0f, 180.0f);
        final PokerButton freeChips = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "free", false, true);
        (this.freeChips = freeChips).font = this.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        freeChips.text = "FREE CHIPS";
        this.freeChips.setSizeAccToText();
        this.freeChips.setPosition(300.0f - this.freeChips.nonFocusSprite.getWidth() / 2.0f, 120.0f);
        this.headingFont = this.setFont(35, Color.ORANGE, Font.BEBAS);
        // The watch and invite buttons get no position here; changePosition places them once their
        // sizes are known.
        final PokerButton watchVideo = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "", false, true);
        (this.watchVideo = watchVideo).font = this.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        watchVideo.text = "WATCH & EARN";
        this.watchVideo.setSizeAccToText();
        final PokerButton inviteFriends = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "", false, true);
        (this.inviteFriends = inviteFriends).font = this.setFont(20, Color.valueOf("5d1313"), Font.BEBAS);
        inviteFriends.text = "INVITE & EARN";
        this.inviteFriends.setSizeAccToText();
        this.textFont = this.setFont(25, Color.WHITE, Font.BEBAS);
        // Order matters: changePosition reads buyCash's y, so it must run after buyCash has been
        // placed.
        this.changePosition();
        this.setAnimation();
    }
    
    private void setAnimation() {
        // Scale starts at zero, and dirty is set so that the new scale takes effect before the
        // first draw.
        this.popup.scaleX = 0.0f;
        this.popup.scaleY = 0.0f;
        this.popup.dirty = true;
        // The tween runs against the supplied manager for a duration of 0.5 and ends at target
        // values 1, 1.
        Timeline.createParallel().push(Tween.to(this.popup, 3, 0.5f).target(1.0f, 1.0f)).start(this.manager);
    }
    
    private void changePosition() {
        if (this.forChips) {
            // Both earn buttons share buyCash's row at y = 180 and sit on either side of it, at x
            // = 300 and 500.
            this.watchVideo.setPosition(300.0f - this.watchVideo.nonFocusSprite.getWidth() / 2.0f, this.buyCash.nonFocusSprite.getY());
            this.inviteFriends.setPosition(500.0f - this.inviteFriends.nonFocusSprite.getWidth() / 2.0f, this.buyCash.nonFocusSprite.getY());
        }
    }
    
    @Override
    public final void disposeFonts() {
        // Each font is nulled after it is disposed, so this must run at most once per dialog; a
        // second call would dereference null.
        this.headingFont.dispose();
        this.headingFont = null;
        this.textFont.dispose();
        this.textFont = null;
    }
}
