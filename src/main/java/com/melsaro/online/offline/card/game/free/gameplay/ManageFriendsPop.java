/*
 * Shows a friends popup: it asks the server for details of the stored friend ids, lays the replies
 * out as a three-column scrolling grid of FriendView tiles, and adds friends by typed ids or
 * through a Facebook friend list. The constructor must call setSprite before any request, because
 * the response handlers and render use the sprites and fonts it creates. Each frame, render draws
 * the fixed art, lets the stage draw the grid, and polls the buttons that handleTouch marked
 * clicked. The rows in friendsData, the table, settingPic and the downloadedPics cache are shared
 * by the response callbacks, the tiles and render.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.FbBmpData;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Freinds;
import com.melsaro.online.offline.card.game.free.FriendListener;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Vector;

public final class ManageFriendsPop extends PokerDialogBox {
    /**
     * One row per friend: [0] is the display name, [1] the balance text, [2] the points value and
     * [3] the image key passed to downloadSprite.
     */
    protected Vector<String[]> friendsData;
    BitmapFont balanceFont;
    /**
     * True while a picture download is running; draw sets it and the download callback clears it,
     * so only one tile fetches at a time.
     */
    boolean settingPic;
    /**
     * Downloaded and clipped pictures, keyed by image string and shared by every tile; it is
     * created on the first completed download.
     */
    HashMap<String, Sprite> downloadedPics;
    /**
     * Set by the text-input callback and consumed, then reset to null, by the next render.
     */
    protected String friendsIdsToAdd;
    DecimalFormat format;
    String tempStr;
    Poker game;
    private BitmapFont font;
    private Sprite bg, loading;
    private PokerButton backButton, addFriendsById, inviteFriends, shareApp;
    private Table table;
    private PokerButton loginToFb;
    /**
     * Snapshot of the stored friend list, taken once in the constructor, in the form ",id1,id2,"
     * that addFriends builds.
     */
    private String friends;
    /**
     * Becomes true once the Facebook friend list arrives; it then hides the login bar and stops
     * handleTouch from clicking it.
     */
    boolean loginFb;

    public ManageFriendsPop(Stage stage, Skin skin, DialogCloseInterface cancelInterface, Poker game) {
        super(stage, skin, cancelInterface);
        this.game = game;
        setSprite();
        // A null stored list becomes "", so the length checks below and in render cannot throw.
        friends = PokerNewDataStore.getInstance().friends;
        if (friends == null)
            friends = "";
        getFriendsDetails("");
        loginFb = false;
    }

    /**
     * Sends the stored ids plus the comma-joined friendsLeft ids, then turns the reply into
     * friendsData. For example, friends ",ab,cd," is trimmed to "ab,cd" before it is sent as "fr".
     */
    void getFriendsDetails(String friendsLeft) {
        // A length of 0 or 1 ("" or a lone ",") holds no id, so with friendsLeft empty no request
        // is made and the grid is never built.
        if (friends.length() > 1 || friendsLeft.length() != 0) {
            String fr = friends;
            if (fr.length() > 1)
                fr = fr.substring(1, fr.length() - 1);
            HashMap<String, String> parameters = new HashMap<String, String>();
            parameters.put("fr", fr);
            parameters.put("frl", friendsLeft);
            game.setRequest(parameters, "pwfFriendsDetails.php", new OnResponseListener() {
                @Override
                public void onResponse(final String responseFromServer) {
                    System.out.println("Friends Details Response ->" + responseFromServer);
                    // An empty or null reply is ignored, which leaves any earlier rows on screen.
                    if (responseFromServer != null && responseFromServer.length() > 0) {
                        JsonReader r = new JsonReader();
                        JsonValue jv = r.parse(responseFromServer);
                        // The reply holds a count "c" and, for player k, the keys pk n, pk b, pk p
                        // and pk img joined as "p1n", "p1b", "p1p" and "p1img"; missing keys fall
                        // back to the defaults shown.
                        int c = Integer.parseInt(jv.getString("c", "0"));
                        friendsData = new Vector<String[]>();
                        for (int i = 0; i < c; i++) {
                            friendsData.add(new String[4]);
                            friendsData.lastElement()[0] = jv.getString("p" + (i + 1) + "n", "Player");
                            // Long names lose whole trailing words while they still contain a
                            // space, then are cut to 10 characters. For example, "John Ronald
                            // Smith" becomes "John Ronald" (11 characters), then "John";
                            // "Christopherson" has no space and becomes "Christophe".
                            if (friendsData.lastElement()[0].length() > 10) {
                                while (friendsData.lastElement()[0].length() > 10 && friendsData.lastElement()[0].contains(" ")) {
                                    friendsData.lastElement()[0] = friendsData.lastElement()[0]
                                            .substring(0, friendsData.lastElement()[0].lastIndexOf(" "));
                                }
                                if (friendsData.lastElement()[0].length() > 10)
                                    friendsData.lastElement()[0] = friendsData.lastElement()[0].substring(0, 10);

                            }
                            friendsData.lastElement()[1] = jv.getString("p" + (i + 1) + "b", "0");
                            // The raw balance must be digits; any other text makes Long.parseLong
                            // throw NumberFormatException.
                            friendsData.lastElement()[1] = formatTotalLong(Long.parseLong(friendsData.lastElement()[1]));
                            friendsData.lastElement()[2] = jv.getString("p" + (i + 1) + "p", "3");
                            friendsData.lastElement()[3] = jv.getString("p" + (i + 1) + "img", "");
                        }
                        // The first reply creates the table and pane; a later reply, such as one
                        // after the Facebook login, rebuilds the existing table from the new rows.
                        if (pane == null)
                            setPane();
                        else {
                            table.clear();
                            for (int i = 0; i < friendsData.size(); i++) {
                                FriendView f = new FriendView(skin.getDrawable("friend frame"), friendsData.get(i)[0],
                                        friendsData.get(i)[1], friendsData.get(i)[2], friendsData.get(i)[3]);
                                Cell cell = table.add(f);
                                // Three tiles per row: i/3 == 0 pads the top of the first row,
                                // index 2, 5, 8 and so on ends a row, and the other tiles get a
                                // 20-pixel gap on the right.
                                if (i / 3 == 0)
                                    cell.padTop(15);
                                if (i % 3 == 2)
                                    table.row();
                                else
                                    cell.padRight(20);
                                cell.padBottom(20);
                            }
                        }
                    }
                }
            });
        }
    }

    // Shortens a balance to one decimal with a T/B/M/K suffix
    String formatTotalLong(long value) {
        // The result is kept in the shared tempStr field, and the DecimalFormat is made once on
        // first use. For example, 1,530,000 divides to 1.53, and "#.#" gives "1.5M", while 999
        // stays "999".
        tempStr = "";
        if (format == null)
            format = new DecimalFormat("#.#");
        if (value >= 1000000000000L)
            tempStr = format.format(value / 1E12f) + "T";
        else if (value >= 1000000000L)
            tempStr = format.format(value / 1E09f) + "B";
        else if (value >= 1000000L)
            tempStr = format.format(value / 1E06f) + "M";
        else if (value >= 1000L)
            tempStr = format.format(value / 1000f) + "K";
        else
            tempStr = String.valueOf(value);
        return tempStr;
    }

    @Override
    public void setSprite() {
        // Builds every sprite, button and font from the loaded atlas; the response handlers and
        // render need these to exist.
        super.setSprite();
        TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        bg = atlas.createSprite("invitebg");
        backButton = new PokerButton(atlas.createSprite("back"), null, "", true, false);
        // Sets the back button's bottom so that its top edge sits at y = 472.5, using the focus
        // sprite's height, or 0, when there is no normal sprite.
        backButton.setPosition(15, 472.5f - (backButton.nonFocusSprite != null ? backButton.nonFocusSprite.getHeight()
                : backButton.focusSprite != null ? backButton.focusSprite.getHeight() : 0));
        addFriendsById = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "",
                false, false);
        addFriendsById.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        addFriendsById.text = "ADD FRIEND";
        // Each bottom button is sized only after its font and text are set, then centred on its x
        // (125, 400 and near 675) at y = 10.
        addFriendsById.setSizeAccToText();
        addFriendsById.setPosition(125 - addFriendsById.nonFocusSprite.getWidth() / 2, 10);

        inviteFriends = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "",
                false, false);
        inviteFriends.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        inviteFriends.text = "INVITE FRIENDS";
        inviteFriends.setSizeAccToText();
        inviteFriends.setPosition(400 - inviteFriends.nonFocusSprite.getWidth() / 2, 10);

        shareApp = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "",
                false, false);
        shareApp.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        shareApp.text = "SHARE APP";
        shareApp.setSizeAccToText();
        shareApp.setPosition(675 - inviteFriends.nonFocusSprite.getWidth() / 2, 10);
        loading = atlas.createSprite("Loading");
        // Centres the loading sprite across the background at a height of 240 and puts its origin
        // at its own centre.
        loading.setPosition((bg.getWidth() / 2 - loading.getWidth() / 2), 240 - loading.getHeight() / 2);
        loading.setOrigin(loading.getWidth() / 2, loading.getHeight() / 2);

        font = setFont(40, Color.WHITE, Font.BEBAS);
        balanceFont = setFont(25, Color.WHITE, Font.BEBAS);

        loginToFb = new PokerButton(atlas.createSprite("leaderboard player tab"), null, "", true, false);
        loginToFb.font = setFont(25, Color.WHITE, Font.BEBAS);
        loginToFb.text = "Login Facebook To Find Your Facebook Friends In The Game";
        loginToFb.setSizeAccToText();
        // The Facebook login bar is centred on x = 400 at y = 375, just above the grid area.
        loginToFb.setPosition(400 - loginToFb.nonFocusSprite.getWidth() / 2, 375);

    }

    /**
     * Needs friendsData to be non-null. It creates the table and scroll pane once, in the 700 by
     * 300 area between the bottom buttons and the login bar, and fills it with the same
     * three-column layout.
     */
    public void setPane() {
        table = new Table();
        pane = new ScrollPane(table);
        pane.setBounds(50, 75, 700, 300);
        // The pane belongs to the stage, so it is drawn by stage.draw in render, not by this
        // dialog's batch.
        stage.root.addActor(pane);
        for (int i = 0; i < friendsData.size(); i++) {
            FriendView f = new FriendView(skin.getDrawable("friend frame"), friendsData.get(i)[0],
                    friendsData.get(i)[1], friendsData.get(i)[2], friendsData.get(i)[3]);
            Cell cell = table.add(f);
            if (i / 3 == 0)
                cell.padTop(15);
            if (i % 3 == 2)
                table.row();
            else
                cell.padRight(20);
            cell.padBottom(20);
        }

    }

    /**
     * The batch is ended before stage.draw, so the scrolling tiles are drawn after, and over, the
     * background and buttons.
     */
    public void render(Batch batch) {
        batch.begin();
        bg.draw(batch);
        backButton.getSprite().draw(batch);
        font.draw(batch, "FRIENDS", 400 - font.getBounds("FRIENDS").width / 2, 460);
        if (friends.length() <= 0) {
            balanceFont.draw(batch, "No Friends Available Right Now",
                    400 - balanceFont.getBounds("No Friends Available Right Now").width / 2, 260);
        }
        if (!loginFb)
            loginToFb.draw(batch);
        addFriendsById.draw(batch);
        inviteFriends.draw(batch);
        shareApp.draw(batch);
        batch.end();
        stage.draw();
        // The frame time passed to the stage is capped at 1/30 s, so a slow frame cannot advance
        // it by more than that.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        // Only one clicked button is acted on per frame, checked in this order: add, invite, back,
        // share, then login.
        if (addFriendsById.getAction() != null) {
            Input.TextInputListener listener = new Input.TextInputListener() {
                @Override
                public void input(String text) {
                    System.out.println("Join Table : ->" + text);
                    friendsIdsToAdd = text;
                }
            };
            // The typed text arrives later through the listener; it is only stored here and
            // handled by the block below on a following frame.
            Gdx.input.getTextInput(listener, "Enter Friend Id", "",
                    "Add Multiple Friends like fd434,sd64,tr34");
        } else if (inviteFriends.getAction() != null)
            game.game.invite(null, true);
        else if (backButton.getAction() != null) {
            cancel();
        } else if (shareApp.getAction() != null)
            game.game.shareApp();
        else if (loginToFb.getAction() != null)
            game.game.getFriendsInGame(friendListener);
        if (friendsIdsToAdd != null) {
            // Input shorter than 3 characters is dropped. Spaces are removed and case is lowered,
            // so " Cd1, AB12 " and "cd1,ab12" are treated the same.
            if (friendsIdsToAdd.length() >= 3) {
                String uid = PokerNewDataStore.getInstance().onlineId.toLowerCase();
                String idString = friendsIdsToAdd.replace(" ", "").toLowerCase();
                // the player's own id is removed from the list
                if (("," + idString + ",").contains("," + uid + ",")) {
                    idString = ("," + idString + ",").replace("," + uid, "");
                    // If only the player's own id was typed, ",ab12," shrinks to "," and nothing
                    // is sent.
                    if (idString.length() >= 3) {
                        while (idString.charAt(0) == ',')
                            idString = idString.substring(1, idString.length());
                        while (idString.charAt(idString.length() - 1) == ',')
                            idString = idString.substring(0, idString.length() - 1);
                        // A list with an empty entry such as "cd1,,ef2" is not sent.
                        if (!idString.contains(",,")) {
                            addFriends(uid, idString);
                        }
                    }
                } else if (!idString.contains(",,"))
                    addFriends(uid, idString);
            }
            // Cleared so that each typed list is handled once.
            friendsIdsToAdd = null;
        }
    }

    /**
     * Sends the typed ids, then appends the returned players to the grid and their ids to the
     * stored friend list.
     */
    void addFriends(String uid, String idString) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        // the request takes the online id without its two-character prefix
        parameters.put("id", uid.substring(2, uid.length()));
        parameters.put("fr", idString);
        game.setRequest(parameters, "pwfAddFriend.php", new OnResponseListener() {
            @Override
            public void onResponse(final String responseFromServer) {
                System.out.println("addFriends()Response->" + responseFromServer);
                JsonReader r = new JsonReader();
                JsonValue jv = r.parse(responseFromServer);
                // The array is sized by the count "c", so a reply with no count adds no friends.
                String[][] moreFriends = new String[Integer.parseInt(jv.getString("c", "0"))][4];
                for (int i = 0; i < moreFriends.length; i++) {
                    moreFriends[i][0] = jv.getString("p" + (i + 1) + "n", "Player");
                    moreFriends[i][1] = jv.getString("p" + (i + 1) + "b", "0");
                    moreFriends[i][2] = jv.getString("p" + (i + 1) + "p", "3");
                    moreFriends[i][3] = jv.getString("p" + (i + 1) + "img", "");
                    // Starting with a comma when the list is empty keeps the ",id1,id2," form that
                    // getFriendsDetails trims. For example, "" becomes ",x9," and then ",x9,y7,".
                    PokerNewDataStore.getInstance().friends += (PokerNewDataStore.getInstance().friends.length() == 0 ? "," : "") + jv.getString("p" + (i + 1) + "id", "") + ",";
                }
                addMoreFriendsToPane(moreFriends);
            }
        });
    }

    /**
     * When no rows exist yet, the new rows become the list and the pane is built. Otherwise they
     * are appended, and the whole table is cleared and refilled so that the three-per-row layout
     * stays continuous. Balances here are stored as received, without formatTotalLong.
     */
    protected void addMoreFriendsToPane(String[][] moreFriends) {
        if (friendsData == null) {
            friendsData = new Vector<String[]>();
            for (int i = 0; i < moreFriends.length; i++) {
                friendsData.add(new String[4]);
                friendsData.lastElement()[0] = moreFriends[i][0];
                friendsData.lastElement()[1] = moreFriends[i][1];
                friendsData.lastElement()[2] = moreFriends[i][2];
                friendsData.lastElement()[3] = moreFriends[i][3];
            }
            setPane();
            return;
        }
        int size = friendsData.size();
        for (int i = 0; i < moreFriends.length; i++) {
            friendsData.add(new String[4]);
            friendsData.lastElement()[0] = moreFriends[i][0];
            friendsData.lastElement()[1] = moreFriends[i][1];
            friendsData.lastElement()[2] = moreFriends[i][2];
            friendsData.lastElement()[3] = moreFriends[i][3];
        }
        table.clear();
        for (int i = 0; i < friendsData.size(); i++) {
            FriendView f = new FriendView(skin.getDrawable("friend frame"), friendsData.get(i)[0],
                    friendsData.get(i)[1], friendsData.get(i)[2], friendsData.get(i)[3]);
            Cell cell = table.add(f);
            if (i / 3 == 0)
                cell.padTop(15);
            if (i % 3 == 2)
                table.row();
            else
                cell.padRight(20);
            cell.padBottom(20);
        }

    }

    @Override
    public void disposeFonts() {

    }

    /**
     * Takes coordinates in the same space as the button positions; the first button whose bounds
     * hold the point is marked, and render acts on it in the next frame.
     */
    public void handleTouch(float x, float y) {
        if (addFriendsById.getNonFocusBounds().contains(x, y))
            addFriendsById.setClicked();
        else if (inviteFriends.getNonFocusBounds().contains(x, y))
            inviteFriends.setClicked();
        else if (shareApp.getNonFocusBounds().contains(x, y))
            shareApp.setClicked();
        else if (backButton.getNonFocusBounds().contains(x, y))
            backButton.setClicked();
        else if (!loginFb && loginToFb.getNonFocusBounds().contains(x, y))
            loginToFb.setClicked();
    }

    /**
     * A grid tile that draws the frame drawable, the friend's name and balance, and a picture that
     * is fetched lazily on draw.
     */
    public final class FriendView extends Image {
        private Sprite pic;
        private FbBmpData imageListener;
        private String name, balance, points, img;

        public FriendView(Drawable drawable, final String n, String b, String p, final String image) {
            super(drawable);
            // Clips and caches the downloaded sprite under the tile's image key. settingPic is
            // cleared even when the sprite is null, so another tile can start its download.
            imageListener = new FbBmpData() {
                @Override
                public void onComplete(Sprite s) {
                    try {

                        if (s != null) {
                            Sprite sprite = CasinoStore.clip(s);
                            sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
                            pic = sprite;
                            if (outer().downloadedPics == null)
                                outer().downloadedPics = new HashMap<String, Sprite>();
                            outer().downloadedPics.put(img, pic);
                        }
                        outer().settingPic = false;
                    } catch (Exception e) {
                    }
                }
            };

            name = n;
            balance = b;
            points = p;
            img = image;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            balanceFont.draw(batch, "" + name, x + 130 - balanceFont.getBounds(name).width / 2,
                    y + height / 2 + 20);
            balanceFont.draw(batch, balance, x + 130 - balanceFont.getBounds(balance).width / 2,
                    y + height / 2 - 2.5f);
            // A tile without a picture first looks in the shared cache and downloads only when no
            // other download is running. For example, with three new tiles, the first to draw
            // starts its fetch and the others wait until onComplete clears settingPic.
            if (pic == null) {
                if (!settingPic) {
                    if (downloadedPics == null) {
                        settingPic = true;
                        System.out.println("Setting Pic" + img);
                        game.downloadSprite(img, imageListener);
                    } else {
                        pic = downloadedPics.get(img);
                        if (pic == null) {
                            settingPic = true;
                            System.out.println("Setting Pic" + img);
                            game.downloadSprite(img, imageListener);
                        }
                    }
                }
            } else {
                pic.setBounds(x + 10, y + height / 2 - 30, 60, 60);
                pic.draw(batch);
            }
        }

        /**
         * Gives the anonymous download listener access to the dialog's shared cache and flag.
         */
        final ManageFriendsPop outer() {
            return ManageFriendsPop.this;
        }
    }

    /**
     * Passed to getFriendsInGame. It receives the Facebook friends, hides the login bar and asks
     * for details of both the stored ids and these ids. For example, ids a and b are joined as
     * "a,b".
     */
    private FriendListener friendListener = new FriendListener() {

        @Override
        public void setFriends(Freinds[] friends) {
            loginFb = true;
            String temp = "";
            for (int i = 0; i < friends.length; i++) {
                temp += friends[i].id + ",";
            }
            if (temp.length() > 0)
                temp = temp.substring(0, temp.length() - 1);
            getFriendsDetails(temp);
        }
    };
}
