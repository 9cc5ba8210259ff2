/*
 * Shows an in-game options popup that scales its background in with a tween. Only once it reaches
 * full scale does it draw toggles for sound, music, vibration, gift (stored under "chat") and
 * shield, the auto buy-in and auto top-up switches for some tournament types, and an exit-to-lobby
 * button. Each toggle picks its on or off sprite from the shared preferences on every frame, so a
 * change shows on the next frame without any local state. handleTouch tests one chain of icons in
 * a fixed order and then tests the two auto switches separately. render polls the exit button,
 * then closes the dialog before asking the game to show its exit flow.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;

public final class GameplayOptionPopup extends PokerDialogBox {
    /**
     * Each on/off pair shares one position so only one of them is drawn per frame. Touch tests use
     * only the on sprite's bounds.
     */
    private Sprite popBg, soundOn, soundOff, musicOn, musicOff, vibrationOn, vibrationOff, 
    giftOn, giftOff, shieldOn, shieldOff, on, off;
    private BitmapFont font, headingFont;
    private PokerButton exitButton;
    /**
     * Hit areas for the two auto switches. They are fixed in setSprite at the same spots where
     * render draws the switch sprites.
     */
    private Rectangle autoBuyRect, autoTopUpRect;
    private Offline game;

    public GameplayOptionPopup(DialogCloseInterface cancelInterface, Offline game) {
        super(null, null, cancelInterface);
        this.game = game;

        setSprite();
    }

    /**
     * Releases the two fonts created in setSprite.
     */
    @Override
    public final void disposeFonts() {
        font.dispose();
        headingFont.dispose();
    }

    @Override
    public final void setSprite() {
        super.setSprite();

        TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
                .get("graphics/allgraphics.atlas");
        popBg = atlas.createSprite("new popup");
        popBg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        popBg.setPosition(400 - popBg.getWidth() / 2,
                240 - popBg.getHeight() / 2);

        font = setFont(25, Color.WHITE, Font.BEBAS);

        soundOn = atlas.createSprite("sound on");
        soundOff = atlas.createSprite("sound off");
        // The five icons sit in a row at y 260, spaced 79 units apart (51 plus 28). Their left
        // edges are 50, 129, 208, 287 and 366 units right of the background's left edge.
        soundOn.setPosition(popBg.getX() + 50, 260);
        soundOff.setPosition(popBg.getX() + 50, 260);

        musicOn = atlas.createSprite("music on");
        musicOff = atlas.createSprite("music off");
        musicOn.setPosition(popBg.getX() + 50 + 51 + 28, 260);
        musicOff.setPosition(popBg.getX() + 50 + 51 + 28, 260);

        vibrationOn = atlas.createSprite("vibration on");
        vibrationOff = atlas.createSprite("vibration off");
        vibrationOn.setPosition(popBg.getX() + 50 + 102 + 56,
                260);
        vibrationOff.setPosition(popBg.getX() + 50 + 102 + 56,
                260);

        giftOn = atlas.createSprite("gift on");
        giftOff = atlas.createSprite("gift off");
        giftOn.setPosition(popBg.getX() + 50 + 153 + 84, 260);
        giftOff.setPosition(popBg.getX() + 50 + 153 + 84, 260);

        shieldOn = atlas.createSprite("shield icon_n");
        shieldOff = atlas.createSprite("shield icon_f");
        shieldOn.setPosition(popBg.getX() + 50 + 204 + 112, 260);
        shieldOff.setPosition(popBg.getX() + 50 + 204 + 112, 260);

        on = atlas.createSprite("on_button-min");
        on.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        off = atlas.createSprite("off_button-min");
        off.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        exitButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
        String text = Language.getString("EXIT TO LOBBY");
        exitButton.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        exitButton.text = text;
        exitButton.setSizeAccToText();
        // Centred horizontally and placed 25 units above the bottom edge of the background.
        exitButton.setPosition(400 - exitButton.nonFocusSprite.getWidth() / 2, popBg.getY() + 25);

        headingFont = setFont(35, Color.ORANGE, Font.BEBAS);

        // Both areas end at x 550 and sit 40 units apart, matching the label baselines at +100 and
        // +140 drawn from x 250.
        autoBuyRect = new Rectangle(550 - on.getWidth(), popBg.getY() + 80, on.getWidth(), on.getHeight());
        autoTopUpRect = new Rectangle(550 - on.getWidth(), popBg.getY() + 120, on.getWidth(), on.getHeight());

        setAnimation();
    }

    // grows the popup from nothing to full size
    private void setAnimation() {
        // Starts at zero scale; render draws none of the contents until the scale is back to
        // exactly 1.
        popBg.setScale(0);

        Timeline timeline = Timeline.createParallel();
        // Tweens the background scale to 1,1 over half a time unit. It advances only as
        // game.tweenManager is updated.
        timeline.push(Tween.to(popBg, 3, .5f).target(1, 1)).start(game.tweenManager);
    }

    public final void render(Batch batch) {
        batch.begin();
        popBg.draw(batch);

        // Exact comparison works because the tween finishes on its target value of 1.
        if (popBg.getScaleX() == 1) {
            if (game.tournamentType == Tournament.Normal || game.tournamentType == Tournament.HOLDEM
                    || game.tournamentType == Tournament.JUMP || game.tournamentType == Tournament.PLAY_WITH_FRIENDS) {
                // The auto buy-in row appears for HOLDEM, JUMP and PLAY_WITH_FRIENDS; auto top-up
                // also appears for Normal.
                if (game.tournamentType != Tournament.Normal)
                    font.draw(batch, Language.getString("AUTO BUY IN"), 250, popBg.getY() + 100);

                font.draw(batch, Language.getString("AUTO TOP UP"), 250, popBg.getY() + 140);
            }

            headingFont.draw(batch, Language.getString("OPTIONS"),
                    400 - headingFont.getBounds(Language.getString("OPTIONS")).width / 2,
                    popBg.getY() + popBg.getHeight() - 35);

            // Sound, music, vibration and chat default to on when the preference is missing;
            // shield defaults to off.
            if (PokerNewDataStore.getInstance().preference.getBoolean("sound", true))
                soundOn.draw(batch);
            else
                soundOff.draw(batch);

            if (PokerNewDataStore.getInstance().preference.getBoolean("music", true))
                musicOn.draw(batch);
            else
                musicOff.draw(batch);

            if (PokerNewDataStore.getInstance().preference.getBoolean("vibration", true))
                vibrationOn.draw(batch);
            else
                vibrationOff.draw(batch);

            if (PokerNewDataStore.getInstance().preference.getBoolean("chat", true))
                giftOn.draw(batch);
            else
                giftOff.draw(batch);

            if (PokerNewDataStore.getInstance().preference.getBoolean("shield", false))
                shieldOn.draw(batch);
            else
                shieldOff.draw(batch);

            if (game.tournamentType == Tournament.Normal || game.tournamentType == Tournament.HOLDEM
                    || game.tournamentType == Tournament.JUMP || game.tournamentType == Tournament.PLAY_WITH_FRIENDS) {
                if (game.tournamentType != Tournament.Normal) {
                    if (PokerNewDataStore.getInstance().preference.getBoolean("auto buy", true)) {
                        // The same on and off sprites serve both rows, so each is repositioned
                        // right before it is drawn.
                        on.setPosition(550 - on.getWidth(), popBg.getY() + 80);
                        on.draw(batch);
                    } else {
                        off.setPosition(550 - on.getWidth(), popBg.getY() + 80);
                        off.draw(batch);
                    }
                }

                if (PokerNewDataStore.getInstance().preference.getBoolean("auto topup", true)) {
                    on.setPosition(550 - on.getWidth(), popBg.getY() + 120);
                    on.draw(batch);
                } else {
                    off.setPosition(550 - on.getWidth(), popBg.getY() + 120);
                    off.draw(batch);
                }
            }

            exitButton.draw(batch);
        }

        batch.end();

        // Set by handleTouch through setClicked. The popup is cancelled first, then the game shows
        // its exit flow.
        if (exitButton.getAction() != null) {
            System.out.println("GameplayOptionPopup.handleEvents()");

            cancel();
            game.showExit();
        }
    }

    /**
     * The chain tests sound, vibration, music, gift, the exit button, a touch outside the
     * background (which closes the popup) and finally the shield icon. Only the first match acts,
     * and a touch inside the background that hits none of these changes nothing.
     */
    public final void handleTouch(float x, float y) {
        if (soundOn.getBoundingRectangle().contains(x, y)) {
            PokerNewDataStore.getInstance().changeSoundSettings();

            if (PokerSound.instance == null)
                PokerSound.instance = new PokerSound();
        } else {
            if (vibrationOn.getBoundingRectangle().contains(x, y)) {
                PokerNewDataStore.getInstance().changeVibrationSettings();

                if (PokerSound.instance == null)
                    PokerSound.instance = new PokerSound();
            } else {
                if (musicOn.getBoundingRectangle().contains(x, y)) {
                    PokerNewDataStore.getInstance().changeMusicSettings();

                    if (PokerSound.instance == null)
                        PokerSound.instance = new PokerSound();
                } else if (giftOn.getBoundingRectangle().contains(x, y)) {
                    PokerNewDataStore.getInstance().changeGiftSettings();

                    if (PokerSound.instance == null)
                        PokerSound.instance = new PokerSound();
                } else {
                    if ((exitButton.nonFocusSprite != null ? exitButton.nonFocusSprite.getBoundingRectangle()
                            : exitButton.focusSprite != null ? exitButton.focusSprite.getBoundingRectangle() : null)
                            .contains(x, y)) {
                        exitButton.setClicked();

                        if (PokerSound.instance == null)
                            PokerSound.instance = new PokerSound();
                    } else {
                        // The bounding rectangle follows the current scale, so during the opening
                        // tween a touch near the edge counts as outside and closes the popup.
                        if (!popBg.getBoundingRectangle().contains(x, y))
                            cancel();
                        else {
                            if (shieldOn.getBoundingRectangle().contains(x, y)) {
                                Preferences preference = PokerNewDataStore.getInstance().preference;
                                // Flips the stored shield flag and flushes it at once so it
                                // persists, the same pattern the auto switches below use.
                                preference.putBoolean("shield", !preference.getBoolean("shield", false));
                                preference.flush();
                            }
                        }
                    }
                }
            }
        }

        // Runs whatever the chain above did, so one touch can toggle an icon and an auto switch if
        // their areas overlapped.
        if (game.tournamentType == Tournament.Normal || game.tournamentType == Tournament.HOLDEM
                || game.tournamentType == Tournament.JUMP || game.tournamentType == Tournament.PLAY_WITH_FRIENDS) {
            // Auto buy-in is ignored for Normal tournaments, matching render, which hides that
            // switch there.
            if (autoBuyRect.contains(x, y) && game.tournamentType != Tournament.Normal) {
                Preferences preference = PokerNewDataStore.getInstance().preference;
                preference.putBoolean("auto buy", !preference.getBoolean("auto buy", true));
                preference.flush();

                if (PokerSound.instance == null)
                    PokerSound.instance = new PokerSound();
            } else {
                // Tested in the else branch, so a single touch flips at most one of the two auto
                // switches.
                if (autoTopUpRect.contains(x, y)) {
                    Preferences preference = PokerNewDataStore.getInstance().preference;
                    preference.putBoolean("auto topup", !preference.getBoolean("auto topup", true));
                    preference.flush();

                    if (PokerSound.instance == null)
                        PokerSound.instance = new PokerSound();
                }
            }
        }
    }
}
