/*
 * Offers a daily challenge: a popup describes a Sit N Go stake passed in by the caller, and
 * pressing Accept asks the game to play an ad. While open, it puts itself in place of the game's
 * video callback listener and restores the previous one in cancel. When a video completes
 * unskipped, onVideoCompleted sets a flag, and the next render takes 70% of the current balance.
 * That render then opens a Sit N Go screen one table tier up and closes the popup.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

import java.text.DecimalFormat;

public final class ChallangePop extends PokerDialogBox implements WatchVideoListener {
    Sprite bg;
    PokerButton accept;
    private BitmapFont headingFont;
    private BitmapFont textFont;
    private NewMainScreen screen;
    private long balance;
    private long nextTableAmount;
    private Poker game;
    /**
     * Listener in place before this popup opened; cancel puts it back so later videos stop
     * reaching this popup.
     */
    private WatchVideoListener previousVideoListener;
    /**
     * Set by the video callback and consumed by render, so the screen switch happens inside
     * render.
     */
    private boolean startChallange;

    public ChallangePop(DialogCloseInterface cancelInterface, NewMainScreen screen, long challangerBal, Poker game, long nextTableAmount) {
        super(null, null, cancelInterface);
        this.screen = screen;
        balance = challangerBal;
        this.game = game;
        this.nextTableAmount = nextTableAmount;
        previousVideoListener = game.game.getCurrentVideoListener();
        game.game.setVideoCallbackListener(this);
        setSprite();
    }

    @Override
    public void setSprite() {
        super.setSprite();
        TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("new popup");
        bg.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bg.setPosition(400 - bg.getWidth() / 2, 240 - bg.getHeight() / 2);
        textFont = setFont(30, Color.WHITE, Font.BEBAS);
        headingFont = setFont(45, Color.ORANGE, Font.BEBAS);
        accept = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, true);
        accept.font = setFont(25, Color.WHITE, Font.BEBAS);
        accept.text = "Accept Challenge";
        accept.setSizeAccToText();
        accept.setPosition(400 - accept.nonFocusSprite.getWidth() / 2, 95);
    }

    /**
     * Shortens a chip count to at most one decimal with a K, M or B suffix: 2,500 gives "2.5K",
     * and 12,000,000 gives "12M" because "#.#" drops a zero decimal. Values under 1,000, negatives
     * included, print whole.
     */
    private static String getInKorMorB(long noOfChips) {
        DecimalFormat formatter = new DecimalFormat("#.#");
        String amt = "";
        if (noOfChips >= 1000000000) {
			/* comparing chips with ONE BILLION */
            amt = formatter.format(noOfChips / 1000000000f) + "B";
        } else if (noOfChips >= 1000000) {
			/* comparing chips with ONE MILLION */
            amt = formatter.format(noOfChips / 1000000f) + "M";
        } else if (noOfChips >= 1000) {
			/* comparing chips with ONE THOUSAND */
            amt = formatter.format(noOfChips / 1000f) + "K";
        } else {
            amt = String.valueOf(noOfChips);
        }

        return amt;
    }

    public void render(Batch batch) {
        batch.begin();
        bg.draw(batch);
        headingFont.draw(batch, "DAILY CHALLENGE", bg.getX() + bg.getWidth() / 2 - headingFont.getBounds("DAILY CHALLENGE").width / 2, 350);
        // The text wraps within 85% of the popup width, starting 42.5% left of its centre so the
        // block is centred; the prize shown is three times nextTableAmount.
        textFont.drawWrapped(batch, "Watch a Video and get a chance to play on a " + getInKorMorB(nextTableAmount) + " CHIPS SIT N GO table and win " + getInKorMorB(nextTableAmount * 3) + " CHIPS with the risk of just " + getInKorMorB(balance) + " CHIPS.", bg.getX() + bg.getWidth() / 2 - bg.getWidth() * 0.425f, 290, bg.getWidth() * 0.85f);
        accept.draw(batch);
        batch.end();
        // A press only requests an ad; the challenge itself starts later, after onVideoCompleted.
        if (accept.getAction() != null) {
            game.game.playAd();
        }
        if (startChallange) {
            // Cleared first so one completed video starts only one challenge.
            startChallange = false;
            long amount;
            // amount is the balance before the deduction, and it also picks the table below.
            if (screen.online)
                amount = PokerNewDataStore.getInstance().onlineBalance;
            else
                amount = PokerNewDataStore.getInstance().getLong(Keys.offline);
            if (screen.online) {
                // Online, 70% is removed through giveMoney as a negative amount, so a 10,000
                // balance loses 7,000; dontDeduct is set on the shared store, which is created if
                // absent.
                screen.giveMoney(-(long) (amount * 0.7f));
                if (CasinoStore.storeInstance == null) {
                    CasinoStore.storeInstance = new CasinoStore();
                }
                CasinoStore.storeInstance.dontDeduct = true;
            } else {
                // Offline, the same 70% is subtracted from the stored offline balance.
                PokerNewDataStore.getInstance().setLong(Keys.offline, PokerNewDataStore.getInstance().getLong(Keys.offline) - (long) (amount * 0.7f));
            }
            // The locals game and screen shadow the fields of the same names, hence this.screen
            // below.
            ApplicationListener game = screen.game;
            // One tier above the index getIndexToPlay gives for the pre-deduction balance.
            int index = NewMainScreen.getIndexToPlay(amount) + 1;
            long tableId = NewMainScreen.getTableAmount(index);
            PokerMultiTask screen = new PokerMultiTask(this.screen.game, this.screen.online, tableId, Tournament.Sit_N_GO);
            if (game.screen != null)
                game.screen.hide();
            game.screen = screen;
            cancel();
        }
    }
    @Override
    public void cancel() {
        // Restores the listener saved in the constructor before the normal close.
        game.game.setVideoCallbackListener(previousVideoListener);
        super.cancel();
    }
    @Override
    public void disposeFonts() {

    }
    @Override
    public void onVideoCompleted(boolean skipped) {
        // A skipped video starts no challenge.
        if (!skipped) {
            startChallange = true;
        }
    }
    @Override
    public void onVideoStarted() {

    }
}
