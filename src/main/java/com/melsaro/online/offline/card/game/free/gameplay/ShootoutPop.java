/*
 * Shows the shootout entry dialog for one table stake. Before the first round is won it offers two
 * choices: a round-one entry bought with chips, or a paid entry that skips straight to round two.
 * After a first-round win it offers round two or a later return instead. The constructor records
 * the stake and the round-one state, then builds all sprites, buttons and fonts in setSprite. Each
 * render frame draws the current layout, polls the click actions that handleTouch set, and starts
 * the matching round through the screen interface. A paid skip completes through the entry
 * listener, which raises a flag that render consumes.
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
import com.melsaro.online.offline.card.game.free.ShootEntryListener;

import java.text.DecimalFormat;

public final class ShootoutPop extends PokerDialogBox {

    private PokerButton buytournament2, buytournament1, playButton, exitButton, playLater;
    /**
     * Raised by the entry listener once a purchase completes. Render checks it after the button
     * handling, starts the second round and lowers it again, so it fires only once.
     */
    protected boolean startSecondRound;
    /**
     * Handed to the per-stake purchase calls in render. Its callback only sets the flag, so the
     * round itself is started from the next render pass rather than from inside the purchase
     * callback.
     */
    private ShootEntryListener entryListener = new ShootEntryListener() {
        @Override
        public final void onBuy() {
            ShootoutPop.this.startSecondRound = true;
        }
    };
    private BitmapFont buyinFont;
    private long tableAmount;
    private BitmapFont bigFont, winFont, font;
    private Poker game;
    /**
     * True once round one is won or a pending pop exists for this stake. It switches the whole
     * layout in render and decides which buttons respond in handleTouch.
     */
    private boolean firstRoundWon;
    private VideoAndInviteInterface screen;
    private Sprite winAnimation;
    /**
     * Created on first use in getFormattedAmount and reused after that.
     */
    private DecimalFormat format = null;
    private Sprite casinoName;
    private Sprite bg;
    private String amountText;
    /**
     * Chooses between the plain shootout start and the start used when another shootout follows a
     * win, both for the left button and for a completed purchase.
     */
    private boolean startAnotherAfterWin;

    public ShootoutPop(DialogCloseInterface cancelInterface, long tableAmount,
                       VideoAndInviteInterface screen, Poker game, boolean firstRoundWon, boolean startAnotherAfterWin) {
        super(null, null, cancelInterface);
        this.tableAmount = tableAmount;
        this.screen = screen;
        this.game = game;
        this.firstRoundWon = firstRoundWon;
        // A pending pop stored for this stake, which the LATER button saves, counts as a won first
        // round, so the dialog reopens in its reward layout.
        if (!firstRoundWon) {
            System.out.println("ShootoutPop.ShootoutPop()" + PokerNewDataStore.getInstance().isShootoutPopPending(tableAmount));
            if (PokerNewDataStore.getInstance().isShootoutPopPending(tableAmount))
                this.firstRoundWon = true;
        }
        this.startAnotherAfterWin = startAnotherAfterWin;
        // Called last because setSprite reads tableAmount and firstRoundWon to choose the casino
        // sprite and the right button's label.
        setSprite();
    }

    @Override
    public void setSprite() {
        super.setSprite();
        TextureAtlas textureAtlas = (TextureAtlas) PokerAssetManager
                .getInstance().assetManager.get("graphics/allgraphics.atlas");

        bg = textureAtlas.createSprite("shootoutpop");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the background on the point (400, 240): x is 400 minus half the width and y is
        // 240 minus half the height.
        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);

        // The title sprite is chosen by exact stake. Any stake not listed, for example
        // 25_000_000_000L, falls through to the final sprite.
        if (tableAmount == 5_000) {
            casinoName = textureAtlas.createSprite("oaks");
        } else if (tableAmount == 20_000) {
            casinoName = textureAtlas.createSprite("omni");
        } else if (tableAmount == 50_000) {
            casinoName = textureAtlas.createSprite("jaqk");
        } else if (tableAmount == 100_000) {
            casinoName = textureAtlas.createSprite("planet");
        } else if (tableAmount == 500_000) {
            casinoName = textureAtlas.createSprite("roxy");
        } else if (tableAmount == 1_000_000) {
            casinoName = textureAtlas.createSprite("platinium");
        } else if (tableAmount == 5_000_000) {
            casinoName = textureAtlas.createSprite("euro");
        } else if (tableAmount == 10_000_000) {
            casinoName = textureAtlas.createSprite("ruby");
        } else if (tableAmount == 50_000_000) {
            casinoName = textureAtlas.createSprite("aladdin");
        } else if (tableAmount == 100_000_000) {
            casinoName = textureAtlas.createSprite("royal");
        } else if (tableAmount == 1_000_000_000) {
            casinoName = textureAtlas.createSprite("royal");
        } else {
            casinoName = textureAtlas.createSprite("macau");
        }
        casinoName.setPosition(400 - casinoName.getWidth() / 2, 342.5f);

        // The left button is centred at x 275 and shows the stake itself as the round-one buy-in.
        buytournament1 = new PokerButton(textureAtlas.createSprite("shootoutbutton"), null, "", false, true);
        // For example, a 5_000 stake gives "5K" and a 1_500_000 stake gives "1.5M".
        amountText = getFormattedAmount(tableAmount);

        buytournament1.setFontAndText(setFont(25, Color.WHITE, Font.BEBAS), amountText);
        buytournament1.setPosition(275 - buytournament1.nonFocusSprite.getWidth() / 2, 135);

        buytournament2 = new PokerButton(textureAtlas.createSprite("shootoutbutton"), null, "", false, true);

        String ui = "";

        // Once round one is won, the right button reads PLAY and starts round two with no payment.
        // Otherwise it shows the price of skipping round one, chosen by exact stake; an unlisted
        // stake leaves the label empty.
        if (firstRoundWon) {
            ui = "PLAY";
        } else if (tableAmount == 5_000) {
            ui = "$1";
        } else if (tableAmount == 20_000) {
            ui = "$2";
        } else if (tableAmount == 50_000) {
            ui = "$3";
        } else if (tableAmount == 100_000) {
            ui = "$4";
        } else if (tableAmount == 500_000) {
            ui = "$5";
        } else if (tableAmount == 1_000_000) {
            ui = "$10";
        } else if (tableAmount == 5_000_000) {
            ui = "$15";
        } else if (tableAmount == 10_000_000) {
            ui = "$25";
        } else if (tableAmount == 50_000_000) {
            ui = "$50";
        } else if (tableAmount == 100_000_000) {
            ui = "$75";
        } else if (tableAmount == 1_000_000_000) {
            ui = "$100";
        } else if (tableAmount == 25_000_000_000L) {
            ui = "$250";
        }
        buytournament2.setFontAndText(setFont(25, Color.WHITE, Font.BEBAS), ui);

        buytournament2.setPosition(525 - buytournament2.nonFocusSprite.getWidth() / 2, 135);

        // Placed in the right-hand column below buytournament2. In the reward layout, render lifts
        // buytournament2 to y 190 so the two buttons do not overlap.
        playLater = new PokerButton(textureAtlas.createSprite("shootoutbutton"), null, "", false, true);
        playLater.setFontAndText(setFont(25, Color.WHITE, Font.BEBAS), Language.getString("LATER"));
        playLater.setPosition(525 - playLater.nonFocusSprite.getWidth() / 2, 130);

        winAnimation = textureAtlas.createSprite("shootoutwin");
        winAnimation.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        winAnimation.setPosition(275 - winAnimation.getWidth() / 2, 100);

        winFont = setFont(30, Color.ORANGE, Font.BEBAS);

        playButton = new PokerButton(textureAtlas.createSprite("bounce play"), null, "", true, false);
        playButton.setScale(0.8f);
        playButton.setPosition(275 - playButton.nonFocusSprite.getWidth() / 2, 0);
        playButton.setFontAndText(setFont(20, Color.WHITE, Font.BEBAS), Language.getString("Play Again"));

        exitButton = new PokerButton(textureAtlas.createSprite("bounce play"), null, "", true, false);
        exitButton.setScale(0.8f);
        exitButton.setPosition(525 - exitButton.nonFocusSprite.getWidth() / 2, 0);
        exitButton.setFontAndText(setFont(20, Color.WHITE, Font.BEBAS), Language.getString("Exit"));

        // These assignments are the fonts render actually uses. winFont's colour is reset to
        // orange before each of its draws.
        winFont = setFont(35, Color.valueOf("9cd3ff"), Font.BEBAS);
        font = setFont(25, Color.WHITE, Font.BEBAS);
        bigFont = setFont(45, Color.WHITE, Font.BEBAS);
        buyinFont = setFont(20, Color.WHITE, Font.BEBAS);
    }

    // Short form of the amount (K, M, B, T) with one decimal place
    private String getFormattedAmount(long amount) {
        // Writes the shared amountText field as well as returning the result.
        amountText = "";
        if (format == null) {
            format = new DecimalFormat("#.#");
        }
        // Thresholds are checked from the largest down, so each amount gets the biggest suffix
        // that fits. 20_000 becomes 20 and then "20K". 1_000_000 becomes "1M" because "#.#" drops
        // a zero fraction. Anything under 1_000 is printed unchanged.
        if (amount >= 1_000_000_000_000L) {
            amountText = format.format(amount / 1E12f) + "T";
        } else if (amount >= 1_000_000_000L) {
            amountText = format.format(amount / 1E09f) + "B";
        } else if (amount >= 1_000_000L) {
            amountText = format.format(amount / 1E06f) + "M";
        } else if (amount >= 1_000L) {
            amountText = format.format(amount / 1000f) + "K";
        } else {
            amountText = String.valueOf(amount);
        }
        return amountText;
    }

    /**
     * Draws inside a single begin/end pair, then handles at most one button action, and last
     * starts round two if a purchase has completed.
     */
    public void render(Batch batch) {
        batch.begin();
        bg.draw(batch);
        casinoName.draw(batch);

        // The total is chosen by exact stake and equals the sum of the two round prizes; for 5_000
        // that is 15K plus 50K, giving 65K. It sits at y 110, below both columns.
        bigFont.draw(batch, Language.getString("TOTAL WIN : ") + ((tableAmount == 5_000) ? "65K CHIPS"
                : (tableAmount == 20_000) ? "460K CHIPS"
                : (tableAmount == 50_000) ? "1.4M CHIPS"
                : (tableAmount == 100_000) ? "2.3M CHIPS"
                : (tableAmount == 500_000) ? "6.5M CHIPS"
                : (tableAmount == 1_000_000) ? "28M CHIPS"
                : (tableAmount == 5_000_000) ? "140M CHIPS"
                : (tableAmount == 10_000_000) ? "330M CHIPS"
                : (tableAmount == 50_000_000) ? "650M CHIPS"
                : (tableAmount == 100_000_000) ? "3.3B CHIPS"
                : (tableAmount == 25_000_000_000L) ? "500B CHIPS" : null), 400 - bigFont.getBounds(Language.getString("TOTAL WIN : ") + getTournament1WinAmount()).width / 2, 110);

        // Entry layout: both buy-in buttons, a BUY IN caption above each, and the prize each round
        // pays.
        if (!firstRoundWon) {
            // The caption is centred horizontally on its button and placed one text height above
            // the button's top edge.
            buyinFont.draw(batch, Language.getString("BUY IN"),
                    buytournament1.nonFocusSprite.getX() + buytournament1.nonFocusSprite.getWidth() / 2 - buyinFont.getBounds(Language.getString("BUY IN")).width / 2,
                    buytournament1.nonFocusSprite.getY() + (buytournament1.nonFocusSprite != null ? buytournament1.nonFocusSprite.getHeight() : (buytournament1.focusSprite != null ? buytournament1.focusSprite.getHeight() : 0)) + buyinFont.getBounds(Language.getString("BUY IN")).height);

            buyinFont.draw(batch, Language.getString("BUY IN"),
                    buytournament2.nonFocusSprite.getX() + buytournament2.nonFocusSprite.getWidth() / 2 - buyinFont.getBounds(Language.getString("BUY IN")).width / 2,
                    buytournament2.nonFocusSprite.getY() + (buytournament2.nonFocusSprite != null ? buytournament2.nonFocusSprite.getHeight() : (buytournament2.focusSprite != null ? buytournament2.focusSprite.getHeight() : 0)) + buyinFont.getBounds(Language.getString("BUY IN")).height);

            buytournament1.draw(batch);
            buytournament2.draw(batch);

            font.draw(batch, Language.getString("SKIP ROUND 1"), 525 - font.getBounds(Language.getString("SKIP ROUND 1")).width / 2, 225);

            font.draw(batch, Language.getString("WIN ") + getTournament1WinAmount(), 275
                            - font.getBounds(Language.getString("WIN ") + getTournament1WinAmount()).width / 2,
                    250);

            font.draw(batch, Language.getString("WIN ") + getTournament2WinAmount(), 525
                            - font.getBounds(Language.getString("WIN ") + getTournament2WinAmount()).width / 2,
                    250);

        } else if (firstRoundWon) {

            // reward
            winAnimation.draw(batch);
            // Set on every pass because winFont is created with a different colour in setSprite.
            winFont.setColor(Color.ORANGE);
            winFont.draw(batch, Language.getString("WON"), 275 - winFont.getBounds(Language.getString("WON")).width / 2,
                    265);
            font.draw(batch, getTournament1WinAmount(), 275 - font.getBounds(getTournament1WinAmount()).width / 2, 225);

            // Re-applied each frame so PLAY sits above the later button. The focus sprite is moved
            // as well so both button states line up.
            buytournament2.nonFocusSprite.setY(190);
            if (buytournament2.focusSprite != null)
                buytournament2.focusSprite.setY(190);
            buytournament2.draw(batch);

            font.draw(batch, Language.getString("WIN ") + getTournament2WinAmount(), 525 - font.getBounds(Language.getString("WIN ") + getTournament2WinAmount()).width / 2, 265);


            playLater.draw(batch);
        }

        batch.end();

        // Only one action is handled per frame, checked left button first. Every branch closes the
        // dialog except the paid skip, which waits for the listener.
        if (buytournament1.getAction() != null) {
            if(!startAnotherAfterWin)
                screen.startShootOut(tableAmount);
            else
                screen.startAnotherShootout(tableAmount);
            cancel();
        } else if (buytournament2.getAction() != null) {
            if (firstRoundWon) {
                // The second-round stake is seven times the first, so 5_000 becomes 35_000.
                // Clearing the pending mark stops the next dialog for this stake from opening in
                // the reward layout.
                screen.startShootOutSecondRound(tableAmount * 7);
                PokerNewDataStore.getInstance().clearShootoutPop(tableAmount);
                cancel();
            } else {
                // Each stake maps to its own purchase call. An unlisted stake triggers no
                // purchase, and the dialog stays open.
                if (tableAmount == 5_000) {
                    game.game.buyShoot1(entryListener);
                } else if (tableAmount == 20_000) {
                    game.game.buyShoot2(entryListener);
                } else if (tableAmount == 50_000) {
                    game.game.buyShoot3(entryListener);
                } else if (tableAmount == 100_000) {
                    game.game.buyShoot4(entryListener);
                } else if (tableAmount == 500_000) {
                    game.game.buyShoot5(entryListener);
                } else if (tableAmount == 1_000_000) {
                    game.game.buyShoot10(entryListener);
                } else if (tableAmount == 5_000_000) {
                    game.game.buyShoot15(entryListener);
                } else if (tableAmount == 10_000_000) {
                    game.game.buyShoot25(entryListener);
                } else if (tableAmount == 50_000_000) {
                    game.game.buyShoot50(entryListener);
                } else if (tableAmount == 100_000_000) {
                    game.game.buyShoot75(entryListener);
                } else if (tableAmount == 25_000_000_000L) {
                    game.game.buyShoot100(entryListener);
                }
            }
        } else if (playLater.getAction() != null) {
            // Saves a pending second round for this stake so the constructor restores the reward
            // layout next time.
            PokerNewDataStore.getInstance().storeShootoutPopPending(tableAmount);
            screen.exitShootoutGame();
            cancel();
        }
        // Checked after the button actions, so a purchase completed since the last frame starts
        // its round here and closes the dialog.
        if(startSecondRound) {
            startSecondRound = false;
            if(!startAnotherAfterWin)
                screen.startShootOutSecondRound(tableAmount * 7);
            else
                screen.startAnotherShootout(tableAmount * 7);
            cancel();
        }
    }

    /**
     * Returns the second-round prize text for the exact stake, or null for an unlisted stake.
     */
    private String getTournament2WinAmount() {
        if (tableAmount == 5_000)
            return "50K CHIPS";
        if (tableAmount == 20_000)
            return "400K CHIPS";
        if (tableAmount == 50_000)
            return "1.25M CHIPS";
        if (tableAmount == 100_000)
            return "2M CHIPS";
        if (tableAmount == 500_000)
            return "5M CHIPS";
        if (tableAmount == 1_000_000)
            return "25M CHIPS";
        if (tableAmount == 5_000_000)
            return "125M CHIPS";
        if (tableAmount == 10_000_000)
            return "300M CHIPS";
        if (tableAmount == 50_000_000)
            return "500M CHIPS";
        if (tableAmount == 100_000_000)
            return "3B CHIPS";
        if (tableAmount == 25_000_000_000L)
            return "425B CHIPS";

        return null;
    }

    /**
     * Returns the first-round prize text for the exact stake, or an empty string for an unlisted
     * stake, which render then measures and draws as is.
     */
    private String getTournament1WinAmount() {
        if (tableAmount == 5_000)
            return "15K CHIPS";
        if (tableAmount == 20_000)
            return "60K CHIPS";
        if (tableAmount == 50_000)
            return "150K CHIPS";
        if (tableAmount == 100_000)
            return "300K CHIPS";
        if (tableAmount == 500_000)
            return "1.5M CHIPS";
        if (tableAmount == 1_000_000)
            return "3M CHIPS";
        if (tableAmount == 5_000_000)
            return "15M CHIPS";
        if (tableAmount == 10_000_000)
            return "30M CHIPS";
        if (tableAmount == 50_000_000)
            return "150M CHIPS";
        if (tableAmount == 100_000_000)
            return "300M CHIPS";
        if (tableAmount == 25_000_000_000L)
            return "75B CHIPS";

        return "";
    }

    @Override
    public void disposeFonts() {
        // Releases the four fonts held in fields.
        font.dispose();
        winFont.dispose();
        buyinFont.dispose();
        bigFont.dispose();
    }

    /**
     * A touch only marks a button as clicked; render acts on it during its next pass. The left
     * button responds only before round one is won, and the later button only after. A touch
     * outside the background closes the dialog; a touch inside it that hits no button does
     * nothing.
     */
    public void handleTouch(float x, float y) {
        if (!firstRoundWon && buytournament1.isScreenTouched(x, y)) {
            buytournament1.setClicked();
        } else if (buytournament2.isScreenTouched(x, y)) {
            buytournament2.setClicked();
        } else if (playLater.isScreenTouched(x, y) && firstRoundWon) {
            playLater.setClicked();
        } else if (!bg.getBoundingRectangle().contains(x, y)) {
            cancel();
        }
    }
}
