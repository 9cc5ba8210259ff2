/*
 * Shows the end-of-game dialog for the player's finishing rank. For ranks below 4 it draws a place
 * shield with a prize based on the table amount; otherwise it draws a busted message. A play-again
 * button is drawn in either case. The constructor fixes the rank and prize and then builds every
 * sprite and font through setSprite. After that, render is meant to run each frame: it draws, acts
 * on the button, and runs a timer that either closes the dialog or exits the game. handleTouch
 * only marks the button clicked, and render reacts to it afterwards.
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
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;

import java.text.DecimalFormat;

public final class GameOver extends PokerDialogBox {
    private int rank;
    /**
     * Stays 0 for rank 4 or higher. With a table amount of 1000, ranks 1, 2 and 3 get 3000, 2000
     * and 1000.
     */
    private long amountWon;
    private Sprite bg, winShield;
    private BitmapFont bustFont, shieldFont;
    private PokerButton playAgain;
    /**
     * Not started here; the first render call starts it, so the countdown begins when the dialog
     * is first drawn.
     */
    private Timer timer = new Timer(5, true);
    private String tempStr;
    /**
     * Created lazily on the first formatting call and reused after that.
     */
    private DecimalFormat format;

    private Offline screen;

    public GameOver(DialogCloseInterface cancelInterface, int playerRank, long tableAmount, Offline screen) {
        super(null, null, cancelInterface);
        rank = playerRank;
        // the top three places win a multiple of the table amount
        if (rank < 4) {
            switch (rank) {
                case 1:
                    amountWon = tableAmount * 3;
                    break;
                case 2:
                    // Shifting left by one doubles the amount, so 1000 becomes 2000.
                    amountWon = tableAmount << 1;
                    break;
                case 3:
                    amountWon = tableAmount;
                    break;
            }
        }

        this.screen = screen;

        setSprite();
    }

    @Override
    public final void disposeFonts() {

    }

    @Override
    public final void setSprite() {
        super.setSprite();

        TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
                .get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("game over");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the background on the point 400,240. The shield and dialog layout below use the
        // same centre.
        bg.setPosition(400 - bg.getWidth() / 2,
                240 - bg.getHeight() / 2);
        switch (rank) {
            case 1:
                winShield = atlas.createSprite("1ST");
                winShield.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                winShield.setPosition(400 - winShield.getWidth() / 2,
                        240 - winShield.getHeight() / 2);
                break;
            case 2:
                winShield = atlas.createSprite("2ND");
                winShield.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                winShield.setPosition(400 - winShield.getWidth() / 2,
                        240 - winShield.getHeight() / 2);
                break;
            case 3:
                winShield = atlas.createSprite("3RD");
                winShield.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                winShield.setPosition(400 - winShield.getWidth() / 2,
                        240 - winShield.getHeight() / 2);
            default:
                winShield = atlas.createSprite("3RD");
                winShield.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                winShield.setPosition(400 - winShield.getWidth() / 2,
                        240 - winShield.getHeight() / 2);
                break;
        }

        shieldFont = setFont(21, Color.BLACK, Font.NORASI);
        bustFont = setFont(40, Color.ORANGE, Font.KING);

        playAgain = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "",
                false, false);
        String text = Language.getString("PLAY AGAIN");
        playAgain.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        playAgain.text = text;
        playAgain.setSizeAccToText();
        // Centred horizontally and placed 15 units above the bottom edge of the background.
        playAgain.setPosition(400 - playAgain.nonFocusSprite.getWidth() / 2, bg.getY() + 15);
    }

    public final void render(Batch batch) {
        batch.begin();

        bg.draw(batch);

        // Each switch branch in setSprite assigns winShield, so every rank below 4 takes this
        // path, including a rank below 1, whose prize stays 0.
        if (rank < 4 && winShield != null) {
            winShield.draw(batch);
            // The prize text is centred horizontally on the shield and drawn 87.5 units above its
            // bottom edge.
            shieldFont.draw(batch, "$" + getInKorMorB(amountWon),
                    winShield.getX() + winShield.getWidth() / 2 - shieldFont.getBounds("$" + getInKorMorB(amountWon)).width / 2,
                    winShield.getY() + 87.5F);
        } else
            bustFont.draw(batch, Language.getString("You Got Busted"),
                    400 - bustFont.getBounds(Language.getString("You Got Busted")).width / 2,
                    260);

        playAgain.draw(batch);
        batch.end();

        // Checked after batch.end, so the last frame is fully drawn before another sit-and-go
        // starts and the dialog closes.
        if (playAgain.getAction() != null) {
            screen.startAnotherSitNGo();
            this.cancel();
        }

        // The first call only starts the timer; every later call checks whether it has run out.
        if (!timer.isStarted)
            timer.start();

        else {
            if (timer.isTimeOver()) {
                // close the dialog while others are still playing, otherwise leave the game
                if (screen.players.size() > 1)
                    this.cancel();
                else
                    screen.exitGame();
            }
        }
    }

    /**
     * Picks the largest unit the value reaches and keeps at most one decimal. For example, 1500
     * gives 1.5K, 1234567 gives 1.2M, and 999 or any negative value is printed as is.
     */
    private String getInKorMorB(long bet) {
        tempStr = "";
        if (format == null)
            format = new DecimalFormat("#.#");

        if (bet >= 1000000000000L)
            tempStr = format.format(bet / 1000000000000F) + "T";
        else {
            if (bet >= 1000000000)
                tempStr = format.format(bet / 1000000000F) + "B";
            else {
                if (bet >= 1000000)
                    tempStr = format.format(bet / 1000000F) + "M";
                else {
                    if (bet >= 1000)
                        tempStr = format.format(bet / 1000F) + "K";
                    else
                        tempStr = String.valueOf(bet);
                }
            }
        }
        return tempStr;
    }

    /**
     * Hit-tests the button's non-focus sprite bounds, falling back to the focus sprite when the
     * non-focus sprite is absent.
     */
    public final void handleTouch(float x, float y) {
        if ((playAgain.nonFocusSprite != null ? playAgain.nonFocusSprite.getBoundingRectangle()
                : playAgain.focusSprite != null ? playAgain.focusSprite.getBoundingRectangle() : null).contains(x, y))
            playAgain.setClicked();
    }
}
