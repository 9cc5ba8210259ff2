/*
 * Shows a modal offer for a three-tier chip challenge, built from atlas sprites and laid out
 * according to which of the first two rounds the player has already won. The constructor stores
 * the two won flags and then calls setSprite, which picks button labels and positions from them.
 * render draws the state that matches those flags, then checks which button has a pending action
 * and either starts a round through the screen callback or asks the game to buy an entry.
 * handleTouch marks a button as clicked, and render acts on it on a later frame. Purchase
 * listeners only raise a flag, which render reads at the end of each call.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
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
import com.melsaro.online.offline.card.game.free.ShootEntryListener;

/**
 * The three buy-in buttons sit in fixed columns at 21.5%, 50% and 78.5% of the background width.
 * The later button is only placed, drawn and made clickable once at least one round is won.
 */
public final class BillionairePop extends PokerDialogBox {
    private Sprite bg;

    private PokerButton buyInFirst;
    private PokerButton buyInSecond;
    private PokerButton buyInThird;
    /**
     * Raised by the purchase listeners below and cleared by render as soon as it starts the
     * matching round.
     */
    protected boolean startSecondRound;
    protected boolean startThirdRound;
    private PokerButton later;
    private BitmapFont font;
    private BitmapFont buyInFont;
    private Sprite winAnimation;
    private VideoAndInviteInterface screen;
    private boolean firstRoundWon;
    private boolean secondRoundWon;
    private Poker game;

    /**
     * The won flags must be assigned before setSprite runs, because setSprite reads them to choose
     * labels and layout.
     */
    public BillionairePop(Stage stage, Skin skin, DialogCloseInterface cancelInterface, boolean firstRoundWon, boolean secondRoundWon, Poker game, VideoAndInviteInterface screen) {
        super(stage, skin, cancelInterface);
        this.screen = screen;
        this.game = game;
        this.firstRoundWon = firstRoundWon;
        this.secondRoundWon = secondRoundWon;
        this.setSprite();
    }

    @Override
    public final void setSprite() {
        super.setSprite();
        // AssetManager.get throws if the atlas has not finished loading, so this dialog can only
        // be built after the asset manager has loaded that atlas.
        TextureAtlas allGraphics = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        this.bg = allGraphics.createSprite("billionairepop");
        this.bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the background on an 800x480 layout: 400 and 240 are half of each axis, minus
        // half the sprite size.
        this.bg.setPosition(400.0f - (this.bg.getWidth() / 2.0f), 240.0f - (this.bg.getHeight() / 2.0f));
        this.buyInFirst = new PokerButton(allGraphics.createSprite("shootoutbutton"), null, "", false, true);
        this.buyInSecond = new PokerButton(allGraphics.createSprite("shootoutbutton"), null, "", false, true);
        this.buyInThird = new PokerButton(allGraphics.createSprite("shootoutbutton"), null, "", false, true);
        // Centres each button on its column. For example, with a 600-wide background at x=100 and
        // a 100-wide button, the first button lands at 100+129-50=179.
        this.buyInFirst.setPosition((this.bg.getX() + (this.bg.getWidth() * 0.215f)) - (this.buyInFirst.nonFocusSprite.getWidth() / 2.0f), 125.0f);
        this.buyInSecond.setPosition((this.bg.getX() + (this.bg.getWidth() * 0.5f)) - (this.buyInSecond.nonFocusSprite.getWidth() / 2.0f), 125.0f);
        this.buyInThird.setPosition((this.bg.getX() + (this.bg.getWidth() * 0.785f)) - (this.buyInThird.nonFocusSprite.getWidth() / 2.0f), 125.0f);
        // Gets no position here; one of the won branches below gives it the spot of the button it
        // replaces.
        this.later = new PokerButton(allGraphics.createSprite("shootoutbutton"), null, "", false, true);
        String laterText = Language.getString("LATER");
        this.later.font = setFont(25, Color.WHITE, Font.BEBAS);
        this.later.text = laterText;
        this.winAnimation = allGraphics.createSprite("shootoutwin");
        this.winAnimation.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Only Y is fixed. render sets X before each draw because the one sprite is reused over
        // several columns.
        this.winAnimation.setY(110.0f);
        // If no round is won, the first button shows a chip price, the second a dollar price, and
        // the third is labelled further down.
        if (!this.firstRoundWon) {
            this.buyInFirst.font = setFont(25, Color.WHITE, Font.BEBAS);
            this.buyInFirst.text = "1B CHIPS";
            this.buyInSecond.font = setFont(25, Color.WHITE, Font.BEBAS);
            this.buyInSecond.text = "$75";
        } else {
            // Round already won: a smaller Play button sits above a Later button
            String playText = Language.getString("PLAY");
            this.buyInSecond.font = setFont(25, Color.WHITE, Font.BEBAS);
            this.buyInSecond.text = playText;
            // Later takes the second button's original spot. The second button then moves up by
            // its own height, so the two buttons stack in the middle column.
            this.later.setPosition(this.buyInSecond.nonFocusSprite.getX(), this.buyInSecond.nonFocusSprite.getY());
            float secondY = this.buyInSecond.nonFocusSprite.getY() + this.buyInSecond.nonFocusSprite.getHeight();
            this.buyInSecond.nonFocusSprite.setY(secondY);
            if (this.buyInSecond.focusSprite != null) {
                this.buyInSecond.focusSprite.setY(secondY);
            }
            // setScale scales the sprite around its origin without changing getX or getY, and
            // scaleFactor records the same 0.75 on the button.
            this.buyInSecond.nonFocusSprite.setScale(0.75f);
            if (this.buyInSecond.focusSprite != null) {
                this.buyInSecond.focusSprite.setScale(0.75f);
            }
            this.buyInSecond.nonFocusSprite.setScale(0.75f);
            if (this.buyInSecond.focusSprite != null) {
                this.buyInSecond.focusSprite.setScale(0.75f);
            }
            this.buyInSecond.scaleFactor = 0.75f;
            this.later.nonFocusSprite.setScale(0.75f);
            if (this.later.focusSprite != null) {
                this.later.focusSprite.setScale(0.75f);
            }
            this.later.nonFocusSprite.setScale(0.75f);
            if (this.later.focusSprite != null) {
                this.later.focusSprite.setScale(0.75f);
            }
            this.later.scaleFactor = 0.75f;
        }
        // When both rounds are won, this branch runs after the one above and moves later again, to
        // the third column. Later's last position therefore follows the highest round won.
        if (!this.secondRoundWon) {
            this.buyInThird.font = setFont(25, Color.WHITE, Font.BEBAS);
            this.buyInThird.text = "$100";
        } else {
            String playText = Language.getString("PLAY");
            this.buyInThird.font = setFont(25, Color.WHITE, Font.BEBAS);
            this.buyInThird.text = playText;
            this.later.setPosition(this.buyInThird.nonFocusSprite.getX(), this.buyInThird.nonFocusSprite.getY());
            float thirdY = this.buyInThird.nonFocusSprite.getY() + this.buyInThird.nonFocusSprite.getHeight();
            this.buyInThird.nonFocusSprite.setY(thirdY);
            if (this.buyInThird.focusSprite != null) {
                this.buyInThird.focusSprite.setY(thirdY);
            }
            this.buyInThird.nonFocusSprite.setScale(0.75f);
            if (this.buyInThird.focusSprite != null) {
                this.buyInThird.focusSprite.setScale(0.75f);
            }
            this.buyInThird.nonFocusSprite.setScale(0.75f);
            if (this.buyInThird.focusSprite != null) {
                this.buyInThird.focusSprite.setScale(0.75f);
            }
            this.buyInThird.scaleFactor = 0.75f;
            this.later.nonFocusSprite.setScale(0.75f);
            if (this.later.focusSprite != null) {
                this.later.focusSprite.setScale(0.75f);
            }
            this.later.nonFocusSprite.setScale(0.75f);
            if (this.later.focusSprite != null) {
                this.later.focusSprite.setScale(0.75f);
            }
            this.later.scaleFactor = 0.75f;
        }
        // The main font labels the column headings; the smaller one is for the BUY IN captions in
        // the no-wins layout.
        this.font = setFont(23, Color.WHITE, Font.BEBAS);
        this.buyInFont = setFont(17, Color.WHITE, Font.BEBAS);
    }

    public final void render(Batch batch) {
        batch.begin();
        // A libgdx sprite's vertex array holds 20 floats (four corners, each with x, y, colour, u,
        // v), so this draws the whole background quad.
        batch.draw(this.bg.getTexture(), this.bg.getVertices(), 0, 20);
        if (!this.firstRoundWon) {
            this.buyInFirst.draw(batch);
            this.buyInSecond.draw(batch);
            this.buyInThird.draw(batch);
            // Each heading wraps in a box 30% of the background wide, starting 15% left of its
            // column centre, so the text centres on the column. With a 600-wide background at
            // x=100, the first box spans 139 to 319.
            this.font.drawWrapped(batch, Language.getString("WIN 3 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.215f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WIN 9 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.5f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WIN 13 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.785f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            // The caption is centred on the button using the width of the literal "BUY IN". If the
            // translated string is wider or narrower, it sits off centre.
            this.buyInFont.draw(batch, Language.getString("BUY IN"), (this.buyInFirst.nonFocusSprite.getX() + (this.buyInFirst.nonFocusSprite.getWidth() / 2.0f)) - (this.buyInFont.getBounds("BUY IN").width / 2.0f), 180.0f);
            this.buyInFont.draw(batch, Language.getString("BUY IN"), (this.buyInSecond.nonFocusSprite.getX() + (this.buyInSecond.nonFocusSprite.getWidth() / 2.0f)) - (this.buyInFont.getBounds("BUY IN").width / 2.0f), 180.0f);
            this.buyInFont.draw(batch, Language.getString("BUY IN"), (this.buyInThird.nonFocusSprite.getX() + (this.buyInThird.nonFocusSprite.getWidth() / 2.0f)) - (this.buyInFont.getBounds("BUY IN").width / 2.0f), 180.0f);
        } else if (!this.secondRoundWon) {
            this.buyInSecond.draw(batch);
            this.buyInThird.draw(batch);
            this.later.draw(batch);
            this.font.drawWrapped(batch, Language.getString("WON 3 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.215f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WIN 9 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.5f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WIN 13 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.785f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.draw(batch, Language.getString("BUY IN"), (this.buyInThird.nonFocusSprite.getX() + (this.buyInThird.nonFocusSprite.getWidth() / 2.0f)) - (this.font.getBounds("BUY IN").width / 2.0f), 187.5f);
            // Moves the shared animation sprite to the first column before drawing it.
            this.winAnimation.setX((this.bg.getX() + (this.bg.getWidth() * 0.215f)) - (this.winAnimation.getWidth() / 2.0f));
            batch.draw(this.winAnimation.getTexture(), this.winAnimation.getVertices(), 0, 20);
        } else {
            this.winAnimation.setX((this.bg.getX() + (this.bg.getWidth() * 0.215f)) - (this.winAnimation.getWidth() / 2.0f));
            batch.draw(this.winAnimation.getTexture(), this.winAnimation.getVertices(), 0, 20);
            this.winAnimation.setX((this.bg.getX() + (this.bg.getWidth() * 0.5f)) - (this.winAnimation.getWidth() / 2.0f));
            batch.draw(this.winAnimation.getTexture(), this.winAnimation.getVertices(), 0, 20);
            this.font.drawWrapped(batch, Language.getString("WON 3 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.215f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WON 9 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.5f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.font.drawWrapped(batch, Language.getString("WIN 13 BILLION CHIPS"), this.bg.getX() + (this.bg.getWidth() * 0.785f) - (this.bg.getWidth() * 0.15f), 267.0f, this.bg.getWidth() * 0.3f, BitmapFont.HAlignment.CENTER);
            this.buyInThird.draw(batch);
            this.later.draw(batch);
        }
        batch.end();
        // Actions are checked in a fixed order and only the first one pending is handled in a
        // frame. Every branch closes the dialog.
        if (this.buyInFirst.getAction() != null) {
            this.screen.startBillionairClub();
            cancel();
        } else if (this.buyInSecond.getAction() != null) {
            if (!this.firstRoundWon) {
                this.game.game.buyBillion75(this.entryListener75);
            } else {
                this.screen.startBillionairClubSecondRound();
            }
            // Clears the saved "billion first" flag whichever way the second tier was entered.
            Preferences preferences = PokerNewDataStore.getInstance().preference;
            preferences.putBoolean("billion first", false);
            preferences.flush();
            cancel();
        } else if (this.buyInThird.getAction() != null) {
            if (!this.secondRoundWon) {
                this.game.game.buyBillion100(this.entryListener100);
            } else {
                this.screen.startBillionairClubThirdRound();
            }
            Preferences preferences = PokerNewDataStore.getInstance().preference;
            preferences.putBoolean("billion second", false);
            preferences.flush();
            cancel();
        } else if (this.later.getAction() != null) {
            // The second-round flag is checked first, so with both rounds won only "billion
            // second" is saved as true.
            if (this.secondRoundWon) {
                Preferences preferences = PokerNewDataStore.getInstance().preference;
                preferences.putBoolean("billion second", true);
                preferences.flush();
            } else if (this.firstRoundWon) {
                Preferences preferences = PokerNewDataStore.getInstance().preference;
                preferences.putBoolean("billion first", true);
                preferences.flush();
            }
            cancel();
        }
        // Picks up a purchase that completed through a listener. The flag is cleared first so the
        // round starts only once.
        if (this.startSecondRound) {
            this.startSecondRound = false;
            this.screen.startBillionairClubSecondRound();
            cancel();
        }
        if (this.startThirdRound) {
            this.startThirdRound = false;
            this.screen.startBillionairClubThirdRound();
            cancel();
        }
    }

    @Override
    public final void disposeFonts() {
    }

    /**
     * Tests run in order and the first hit wins. A touch inside the background that hits no active
     * button does nothing. A touch outside it closes the dialog.
     */
    public final void handleTouch(float x, float y) {
        if (this.buyInFirst.nonFocusSprite.getBoundingRectangle().contains(x, y) && !this.firstRoundWon) {
            this.buyInFirst.setClicked();
        } else if (this.buyInSecond.nonFocusSprite.getBoundingRectangle().contains(x, y) && !this.secondRoundWon) {
            this.buyInSecond.setClicked();
        } else if (this.buyInThird.nonFocusSprite.getBoundingRectangle().contains(x, y)) {
            this.buyInThird.setClicked();
        } else if (this.later.nonFocusSprite.getBoundingRectangle().contains(x, y) && (this.firstRoundWon || this.secondRoundWon)) {
            this.later.setClicked();
        } else if (!this.bg.getBoundingRectangle().contains(x, y)) {
            cancel();
        }
    }

    // Set once the purchase completes; the round is started on the next render
    private ShootEntryListener entryListener75 = new ShootEntryListener() {
        @Override
        public void onBuy() {
            BillionairePop.this.startSecondRound = true;
        }
    };

    /**
     * The third-tier counterpart of entryListener75. It flags the third round for render to start.
     */
    private ShootEntryListener entryListener100 = new ShootEntryListener() {
        @Override
        public void onBuy() {
            BillionairePop.this.startThirdRound = true;
        }
    };
}
