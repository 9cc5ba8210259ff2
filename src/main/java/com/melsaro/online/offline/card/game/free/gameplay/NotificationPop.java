/*
 * Shows the player's pending game invitations in a panel that slides in from the right, with one
 * row per message in a scroll pane and a popup for joining or skipping an invitation. The
 * constructor copies the messages from the shared MessageStore into msgs, builds the sprites and
 * starts the slide tween, and then setPane fills the table. deleteMsg removes a message from both
 * msgs and the store and rebuilds the rows. render draws the panel every frame, but draws the list
 * and stage only once the slide has ended, then draws any open invitation popup on top. Rows share
 * the downloadedPics cache and the setting flag, and a row starts a picture download only while
 * setting is false.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.FbBmpData;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.GameInvitation;
import com.melsaro.online.offline.card.game.free.MessageStore;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.HashMap;
import java.util.Vector;

public final class NotificationPop extends PokerDialogBox {

    /**
     * Cache of clipped profile pictures keyed by picture URL, shared by every row and created by
     * the first completed download.
     */
    protected HashMap<String, Sprite> downloadedPics;
    Sprite bg;
    /**
     * Set while a row's picture download is pending; the download callback clears it whether or
     * not a sprite arrived.
     */
    public boolean setting;
    /**
     * Stays null when the store held no messages at construction, which render uses to show the
     * empty text; after deletions it can be empty rather than null.
     */
    private Vector<GameInvitation> msgs;
    private Table table;
    private Sprite cross;
    private TextureAtlas atlas;
    private Sprite loading;
    /**
     * Controls the spinning loading sprite; setPane clears it once the rows are built or there is
     * nothing to list.
     */
    private boolean showLoading;
    private BitmapFont bigFont;
    private PokerButton clearMsgs;
    /**
     * The open invitation popup, or null; its close callback sets this back to null so another one
     * can be opened.
     */
    GameInvitationPop invitePop;
    BitmapFont font;
    Poker game;
    NewMainScreen screen;

    public NotificationPop(final Stage stage, final Skin skin,
            DialogCloseInterface cancelInterface, NewMainScreen screen,
            Poker game) {
        super(stage, skin, cancelInterface);
        // screen must be set before setSprite, because setAnimation starts the tween on
        // screen.tweenManager.
        this.screen = screen;
        this.game = game;
        setSprite();
        this.showLoading = true;
        if (MessageStore.msgInstance == null) {
            MessageStore.msgInstance = new MessageStore();
        }
        MessageStore msgInst = MessageStore.msgInstance;

        int s = 0;
        if (msgInst.msg != null) {
            s = msgInst.msg.size();
        }
        // The vector is created only when there is at least one message, so an empty store leaves
        // msgs null.
        if (s > 0) {
            msgs = new Vector<GameInvitation>();
        }
        for (int i = 0; i < s; i++) {
            GameInvitation temp = null;
            if (MessageStore.msgInstance == null) {
                MessageStore.msgInstance = new MessageStore();
            }
            MessageStore msgStr = MessageStore.msgInstance;
            if (msgStr.msg != null && msgStr.msg.size() > i) {
                temp = msgStr.msg.get(i);
            }

            msgs.add(temp);
        }

        setPane();
    }

    @Override
    public void setSprite() {
        super.setSprite();
        atlas = ((TextureAtlas) PokerAssetManager.getInstance().assetManager
                .get("graphics/allgraphics.atlas"));
        bg = atlas.createSprite("notification bg");
        // Starts at x 800 so that setAnimation can slide it left into view; y stays 0 at both ends
        // of the tween.
        bg.setPosition(800f, 0f);

        loading = atlas.createSprite("Loading");
        loading.setOrigin(
                loading.getWidth() / 2,
                loading.getHeight() / 2);
        // Centres the spinner on the panel's final position: with a 300-wide panel and a 64x64
        // sprite it sits at (618, 208).
        loading.setPosition(800 - bg.getWidth() / 2 - loading.getWidth() / 2,
                240 - loading.getHeight() / 2);

        font = setFont(20, Color.WHITE, Font.BEBAS);
        bigFont = setFont(35, Color.WHITE, Font.BEBAS);
        showLoading = true;

        cross = atlas.createSprite("golcross");

        clearMsgs = new PokerButton(atlas.createSprite("new button"),
                atlas.createSprite("new button focus"), "", false, false);
        clearMsgs.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        clearMsgs.text = "Clear All";
        clearMsgs.setSizeAccToText();
        // Centres the Clear All button horizontally in the panel, 10 units above the bottom.
        clearMsgs.setPosition(800 - bg.getWidth() / 2 - clearMsgs.nonFocusSprite.getWidth() / 2,
                10);
        setAnimation();
    }

    private void setAnimation() {
        final float speed = 0.5f;
        Timeline move = Timeline.createParallel();
        // slides the background in from the right edge
        Tween tween = Tween.to(bg, 1, speed);
        // The target x puts the panel's right edge at 800, and render compares bg's x against this
        // same value to tell that the slide has ended.
        tween.getTargetValues()[0] = 800 - bg.getWidth();
        tween.getTargetValues()[1] = 0;
        move.push(tween).start(this.screen.tweenManager);
    }

    public void render(Batch batch) {
        batch.begin();
        batch.draw(bg.texture, bg.getVertices(), 0, 20);
        // Everything except the background waits until the tween has landed exactly on its target.
        if (bg.getX() == 800 - bg.getWidth()) {
            if (showLoading) {
                batch.draw(loading.texture, loading.getVertices(), 0, 20);
                // Turns the spinner 5 degrees per frame; marking it dirty makes the sprite
                // recompute its vertices with the new rotation before the next draw.
                loading.rotation += -5;
                loading.dirty = true;
            }
            if (msgs == null) {
                font.draw(batch,
                        "No Notification Available",
                        bg.getX() + bg.getWidth() / 2
                                - (font.getBounds("No Notification Available", 0,
                                        "No Notification Available".length(), font.cache.textBounds).width) / 2,
                        240);
            }

            // Centres the heading on the panel, 470 units up.
            bigFont.draw(batch,
                    "NOTIFICATIONS",
                    bg.getX() + bg.getWidth() / 2
                            - (bigFont.getBounds("NOTIFICATIONS", 0, "NOTIFICATIONS".length(),
                                    bigFont.cache.textBounds).width) / 2,
                    240 + 230);
            clearMsgs.draw(batch);
        }
        batch.end();

        // The stage is drawn after batch.end because the stage begins and ends its own batch; act
        // is capped at 1/30 s so a long frame does not push actors too far.
        if (bg.getX() == 800 - bg.getWidth()) {
            stage.draw();
            stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        }

        if (invitePop != null) {
            GameInvitationPop pop = invitePop;
            batch.begin();
            batch.draw(pop.bg.texture, pop.bg.getVertices(), 0, 20);
            String title = Language.getString("PRIVATE TABLE INVITATION");
            pop.font.draw(batch, title,
                    400 - pop.font.getBounds(title, 0, title.length(), pop.font.cache.textBounds).width / 2,
                    pop.bg.getY() + 250);
            // The text starts at 400 - 0.3w and wraps within 0.6w, so it is centred on x 400: a
            // 500-wide popup puts it between 250 and 550.
            pop.textFont.drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584(batch,
                    pop.invitation.name
                            + Language.getString(" is inviting you to his private Poker Table of Table Amount")
                            + pop.invitation.tableAmount,
                    400 - pop.bg.getWidth() * 0.3f, 295, 0.6f * pop.bg.getWidth());
            pop.join.draw(batch);
            pop.skip.draw(batch);
            batch.end();
            // Joining passes the table id to the main screen, sets getTableAmount there and closes
            // the popup, while skipping only closes it.
            if (pop.join.getAction() != null) {
                NewMainScreen mainScreen = pop.screen;
                String tableId = pop.invitation.tableId;
                // throws on a malformed table amount
                Long.parseLong(pop.invitation.tableAmount);
                System.out.println("NewMainScreen.startPrivate()");
                mainScreen.tableIdToJoin = tableId;
                mainScreen.getTableAmount = true;
                pop.cancel();
            } else if (pop.skip.getAction() != null) {
                pop.cancel();
            }
        }
    }

    @Override
    public void disposeFonts() {
    }

    @Override
    public void cancel() {
        // The popup is closed first, so its close callback clears invitePop before this dialog
        // closes.
        if (invitePop != null) {
            invitePop.cancel();
        }
        super.cancel();
    }

    /**
     * Removes the message from msgs by equality, removes only the first store entry with the same
     * msgId, and then rebuilds the rows; if msgs is now empty, setPane returns early and the
     * cleared table stays empty.
     */
    public void deleteMsg(GameInvitation msg) {
        msgs.remove(msg);
        if (MessageStore.msgInstance == null) {
            MessageStore.msgInstance = new MessageStore();
        }
        MessageStore msgStr = MessageStore.msgInstance;
        for (int i = 0; i < msgStr.msg.size(); i++) {
            if (msgStr.msg.get(i).msgId == msg.msgId) {
                msgStr.msg.remove(i);
                break;
            }
        }
        table.clear();
        setPane();
    }

    public final class NotificationImage extends Image {

        GameInvitation msg;
        Sprite pic;
        private FbBmpData imageListener = new FbBmpData() {
            // Clips the sprite, centres its origin and caches it under the picture URL; setting is
            // cleared even for a null sprite, so a later draw finds no cached picture and starts
            // another download.
            @Override
            public void onComplete(Sprite s) {
                try {
                    if (s != null) {
                        Sprite temp = CasinoStore.clip(s);
                        temp.setOrigin(temp.getWidth() / 2, temp.getHeight() / 2);
                        pic = temp;
                        if (downloadedPics == null) {
                            downloadedPics = new HashMap<String, Sprite>();
                        }
                        downloadedPics.put("http://graph.facebook.com/"
                                + msg.id
                                + "/picture?type=large", pic);
                    }
                    setting = false;
                } catch (Exception e) {
                }

            }
        };
        private Sprite cross;
        PokerButton closeButton;

        public NotificationImage(Drawable drawable, GameInvitation msg, Sprite cross) {
            super(drawable);
            this.msg = msg;
            // Each row copies the cross sprite so that its close button can be positioned on its
            // own.
            this.cross = new Sprite(cross);
            closeButton = new PokerButton(this.cross, null, "", true, false);
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Only "Invite" messages get a picture and a caption, but every row draws the close
            // button.
            if (msg.title.equals("Invite")) {
                // Uses the cached picture when there is one, and otherwise starts a download,
                // unless another download is still pending.
                if (setting == false) {
                    if (downloadedPics == null) {
                        setting = true;
                        game.downloadSprite(
                                "http://graph.facebook.com/"
                                + msg.id
                                + "/picture?type=large", imageListener);
                    } else {
                        pic = downloadedPics.get("http://graph.facebook.com/"
                                + msg.id
                                + "/picture?type=large");
                        if (pic == null) {
                            setting = true;
                            game.downloadSprite(
                                    "http://graph.facebook.com/"
                                    + msg.id
                                    + "/picture?type=large", imageListener);
                        }
                    }

                }
                if (pic != null) {
                    // Draws a 60x60 picture 10 units in from the row's left edge, centred
                    // vertically.
                    pic.setBounds(
                            x + 10,
                            y + height / 2 - 30, 60, 60);
                    batch.draw(pic.texture, pic.getVertices(), 0, 20);
                }

                font.draw(batch, msg.name + " invited you", x + 80, y + height / 1.5f);
            }
            // Takes the height of the plain sprite, falling back to the focus sprite and then to
            // 0.
            float closeHeight = closeButton.nonFocusSprite != null ? closeButton.nonFocusSprite.getHeight()
                    : closeButton.focusSprite != null ? closeButton.focusSprite.getHeight() : 0;
            // Puts the button in the row's top-right corner, inset by 10% of its size.
            closeButton.setPosition(x + width
                    - closeButton.nonFocusSprite.getWidth() * 1.1f,
                    y + height
                    - closeHeight * 1.1f);
            Sprite closeSprite = closeButton.getSprite();
            batch.draw(closeSprite.texture, closeSprite.getVertices(), 0, 20);
            // After the click listener marks the button clicked, the row deletes its message
            // during its own draw, which rebuilds the table.
            if (closeButton.getAction() != null) {
                deleteMsg(msg);
            }
        }
    }

    private void setPane() {
        if (msgs == null || msgs.size() == 0) {
            showLoading = false;
            return;
        }
        // Each call makes a new table and scroll pane and adds them to the stage root; the pane
        // covers the panel's width from y 50 to y 430.
        table = new Table();
        pane = new ScrollPane(table);
        pane.setBounds(800 - bg.getWidth(), 50, bg.getWidth(), 380);
        stage.root.addActor(pane);

        for (int i = 0; i < msgs.size(); i++) {
            NotificationImage temp = new NotificationImage(skin.getDrawable("notification tab"), msgs.get(i), cross);

            ClickListener listener = new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    NotificationImage actor = (NotificationImage) event.listenerActor;
                    // the pane starts 50 units above the stage bottom
                    y = event.stageY - 50;

                    float closeHeight = actor.closeButton.nonFocusSprite != null
                            ? actor.closeButton.nonFocusSprite.getHeight()
                            : actor.closeButton.focusSprite != null ? actor.closeButton.focusSprite.getHeight() : 0;
                    System.out.println("X->" + x + ",   y->" + y);
                    System.out.println("Xi->" + actor.x + "   Yi->" + actor.y);
                    System.out.println("Xj->" + actor.closeButton.nonFocusSprite.getX() + "   Yj->"
                            + actor.closeButton.nonFocusSprite.getY());
                    System.out.println("Xk->" + (actor.closeButton.nonFocusSprite.getX()
                            + actor.closeButton.nonFocusSprite.getWidth()) + "   Yk->"
                            + (actor.closeButton.nonFocusSprite.getY() + closeHeight));

                    // Hit-tests the close sprite's rectangle as last placed by draw; a hit only
                    // marks the button, and the deletion happens on the row's next draw.
                    if ((actor.closeButton.nonFocusSprite != null
                            ? actor.closeButton.nonFocusSprite.getBoundingRectangle()
                            : actor.closeButton.focusSprite != null
                                    ? actor.closeButton.focusSprite.getBoundingRectangle()
                                    : null).contains(x, y)) {
                        actor.closeButton.setClicked();
                    } else {
                        // A copy of the message goes to the popup before deleteMsg removes the
                        // original; a popup is created only when none is open, but the message is
                        // deleted either way.
                        GameInvitation invitation = new GameInvitation(actor.msg);
                        if (invitePop == null) {
                            invitePop = new GameInvitationPop(new DialogCloseInterface() {
                                @Override
                                public void makeItNull() {
                                    invitePop = null;
                                }
                            }, invitation, screen);
                        }
                        deleteMsg(actor.msg);
                    }
                }
            };
            // add the listener only if it is not registered yet
            boolean registered = false;
            Object[] items = temp.listeners.items;
            for (int j = temp.listeners.size - 1; j >= 0; j--) {
                if (items[j] == listener) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                temp.listeners.add(listener);
            }
            // Leaves a 5-unit gap below each row.
            table.add(temp).padBottom = new Value.Fixed(5);
            table.row();
        }
        // align to top
        table.align = 2;

        showLoading = false;
    }
}
