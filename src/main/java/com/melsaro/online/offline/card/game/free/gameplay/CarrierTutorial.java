/*
 * Shows a three-page tutorial dialog. Vertical flings change the page, a column of three dots
 * marks the current one, and it has a close cross plus a watch-video button on the last page only.
 * handleTouch marks a button clicked and fling moves carrierCounter between 0 and 2. render draws
 * the page for that counter, then reads the buttons' actions. The video action opens a fixed link
 * through the CarrierInterface and closes the dialog, and the close action only closes it.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class CarrierTutorial extends PokerDialogBox {
    private PokerButton closeButton;
    private Sprite redDot;
    private Sprite whiteDot;
    private CarrierInterface screen;
    /**
     * Index of the shown page into screens; fling keeps it within 0..2.
     */
    private int carrierCounter;
    private Sprite[] screens;
    private Sprite header;
    private PokerButton watchVideo;

    public CarrierTutorial(DialogCloseInterface cancelInterface, CarrierInterface chipShop) {
        super(null,null,cancelInterface);
        setSprite();
        screen = chipShop;
    }

    @Override
    public void setSprite() {
        super.setSprite();
        TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        screens = new Sprite[]{atlas.createSprite("carrier1"), atlas.createSprite("carrier2"), atlas.createSprite("carrier3")};
        whiteDot = atlas.createSprite("carrierdot");
        redDot = atlas.createSprite("carrierdotdark");
        header = atlas.createSprite("carrierheader");
        header.setPosition(0, 0);
        closeButton = new PokerButton(atlas.createSprite("carriercross"), null, "", true, false);
        // a button is measured by its normal sprite, or by its focus sprite when it has no normal one
        closeButton.setPosition(10, 470 - (closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getHeight()
                : closeButton.focusSprite != null ? closeButton.focusSprite.getHeight() : 0));
        watchVideo = new PokerButton(atlas.createSprite("carrier video"), atlas.createSprite("carrier video focus"), "", false, false);
        // The whole height is halved, so the button is centred on y=240: a 60-high sprite lands at
        // y=210.
        watchVideo.setPosition(650, 240 - (watchVideo.nonFocusSprite != null ? watchVideo.nonFocusSprite.getHeight()
                : watchVideo.focusSprite != null ? watchVideo.focusSprite.getHeight() : 0) / 2);
    }

    @Override
    public void disposeFonts() {

    }

    /**
     * Calls batch.begin and batch.end itself, so the batch must not already be drawing when this
     * is called.
     */
    public void render(Batch batch) {
        batch.begin();
        Sprite screenSprite = screens[carrierCounter];
        screenSprite.draw(batch);
        header.draw(batch);
        closeButton.getSprite().draw(batch);
        // Each dot slot draws red for the current page and white otherwise: slot 0 sits below
        // y=200, slot 1 is centred on y=240 and slot 2 starts at y=280, all at x=750.
        if (carrierCounter == 0) {
            redDot.setPosition(750, 200 - redDot.getHeight());
            redDot.draw(batch);
        } else {
            whiteDot.setPosition(750, 200 - redDot.getHeight());
            whiteDot.draw(batch);
        }

        if (carrierCounter == 1) {
            redDot.setPosition(750, 240 - redDot.getHeight() / 2);
            redDot.draw(batch);
        } else {
            whiteDot.setPosition(750, 240 - whiteDot.getHeight() / 2);
            whiteDot.draw(batch);
        }
        if (carrierCounter == 2) {
            redDot.setPosition(750, 280);
            redDot.draw(batch);
            watchVideo.getSprite().draw(batch);
        } else {
            whiteDot.setPosition(750, 280);
            whiteDot.draw(batch);
        }

        batch.end();
        // Actions are read after batch.end, so cancel never runs inside the drawing block; the
        // video button wins if both report one.
        if (watchVideo.getAction() != null) {
            screen.openLink("https://www.youtube.com/watch?v=JvFnXlyU1rQ&feature=youtu.be");
            cancel();
        } else if (closeButton.getAction() != null) {
            cancel();
        }
    }

    /**
     * The video button's rectangle is tested first, so where the two overlap only it is clicked;
     * bounds come from the normal sprite, or the focus sprite when there is none.
     */
    public void handleTouch(float x, float y) {
        if ((watchVideo.nonFocusSprite != null ? watchVideo.nonFocusSprite.getBoundingRectangle()
                : watchVideo.focusSprite != null ? watchVideo.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            watchVideo.setClicked();
        } else if ((closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getBoundingRectangle()
                : closeButton.focusSprite != null ? closeButton.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            closeButton.setClicked();
        }

    }

    /**
     * A negative velocity goes back a page and any other value, zero included, goes forward; from
     * page 2 a forward fling stays at 2.
     */
    public void fling(float velocityY) {
        if (velocityY < 0) {
            if (carrierCounter > 0)
                carrierCounter--;
        } else {
            if (carrierCounter < 2)
                carrierCounter++;

        }
    }
}
