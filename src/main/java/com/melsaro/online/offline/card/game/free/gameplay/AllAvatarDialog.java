/*
 * Shows a paged, horizontally scrolling picker of twelve avatar sets with ten avatars each, and
 * lets the player buy a set or choose an avatar from an owned set. The constructor builds the
 * scroll pane and reads owned set numbers, and setSprite places the buttons and works out the hit
 * areas. Each frame, render draws the overlays and carries out any button that handleTouch marked
 * as clicked. The public scrollX is the page position: render keeps moving the pane to it.
 * Purchases and avatar choices are written through PokerNewDataStore, either to local preferences
 * or, when online, as a server request.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.PokerSound;

import java.util.HashMap;
import java.util.Vector;

public final class AllAvatarDialog
extends PokerDialogBox {
    private PokerButton allAvtarClose;
    /**
     * When true, the next handleTouch call does nothing except clear this flag, so the touch that
     * ends a fling is not also taken as a tap.
     */
    public boolean avatarFling;
    private BitmapFont font;
    private PokerButton leftArrow;
    private PokerButton rightArrow;
    /**
     * Target horizontal scroll in pixels, kept at multiples of 777: scrollX / 777 is the
     * zero-based set index and adding 1 gives the set number used for ownership, price and saving.
     * Because render moves the pane back to this value, any code that changes the page must update
     * it.
     */
    public int scrollX;
    private Sprite avtarGlow;
    private Sprite avtarNameGlow;
    /**
     * Screen position where the glow highlight goes for each of the ten avatars on a page, with
     * the top row at indexes 0 to 4 and the bottom row at 5 to 9.
     */
    private Vector2[] pos = new Vector2[10];
    /**
     * Tap areas matching pos by index; a tap inside circles[i] chooses avatar i + 1 of the current
     * set.
     */
    private Rectangle[] circles = new Rectangle[10];
    private Image glow;
    private boolean online;
    private NewMainScreen mainScreen;
    private Image bg;
    private Sprite cash;
    private Sprite chip;
    private Poker game;
    private PokerButton buyButton;
    /**
     * Set numbers (1-based) the player owns; a set not in this list shows the buy controls, and
     * its avatars cannot be chosen.
     */
    Vector<Integer> ownedAvatars;
    /**
     * Set number, as a string, of the most recent buy attempt; the popup titles read it back with
     * parseInt minus 1 to get the set name.
     */
    String tempName;
    /**
     * When true, render builds a purchase popup once and then clears the flag.
     */
    protected boolean setPurchasePop;
    protected PurchasePopup purchasePop;
    /**
     * While non-null it is drawn each frame, and handleTouch sends every touch to it.
     */
    NotEnoughMoneyPopup noMoneyPop;

    /**
     * setSprite runs first, so the font, buttons and glow size exist before anything uses them.
     */
    public AllAvatarDialog(Stage stage, Skin skin, DialogCloseInterface cancelInterface, boolean online, Poker game, NewMainScreen mainScreen) {
        super(stage, skin, cancelInterface);
        this.online = online;
        this.game = game;
        this.mainScreen = mainScreen;
        this.setSprite();
        // Any pane already present is emptied and detached so that only the new avatar pane stays
        // on the stage.
        if (this.pane != null) {
            this.pane.clear();
            if (this.pane.parent != null) {
                this.pane.parent.removeActor(this.pane);
            }
        }
        Table table = new Table();
        this.pane = new ScrollPane(table);
        // Builds one page table per set. Drawable names join the set key with the avatar number:
        // for i = 0 and j = 0 the name is "boy1", and for i = 11 and j = 9 it is "vampire10".
        for (int i = 0; i < 12; ++i) {
            Table pageTable = new Table();
            for (int j = 0; j < 10; ++j) {
                int index = j + 1;
                Image image = new Image(this.skin.getDrawable(String.valueOf(i + 1 == 1 ? "boy" : (i + 1 == 2 ? "girl" : (i + 1 == 3 ? "bunny" : (i + 1 == 4 ? "cartoon" : (i + 1 == 5 ? "clown" : (i + 1 == 6 ? "cowboy" : (i + 1 == 7 ? "ghost" : (i + 1 == 8 ? "god" : (i + 1 == 9 ? "manga" : (i + 1 == 10 ? "pirate" : (i + 1 == 11 ? "old" : "vampire"))))))))))) + index));
                // Each avatar image is followed by a circle image, which the -130 left pad pulls
                // back over the avatar cell.
                Image circle = new Image(this.skin.getDrawable("circle-min"));
                Cell cell = pageTable.add(image);
                Cell circleCell = pageTable.add(circle);
                // The first cell of each row (j 0 and 5) gets a -120 left pad instead of 15, which
                // moves the whole row left.
                if (j == 0 || j == 5) {
                    cell.padLeft = new Value.Fixed(-120.0f);
                } else {
                    cell.padLeft = new Value.Fixed(15.0f);
                }
                cell.padRight = new Value.Fixed(15.0f);
                circleCell.padLeft = new Value.Fixed(-130.0f);
                cell.minWidth = new Value.Fixed(99.0f);
                cell.prefWidth = new Value.Fixed(99.0f);
                cell.maxWidth = new Value.Fixed(99.0f);
                cell.minHeight = new Value.Fixed(99.0f);
                cell.prefHeight = new Value.Fixed(99.0f);
                cell.maxHeight = new Value.Fixed(99.0f);
                // The bottom row (j 5 to 9) gets 25 extra top pad on both the avatar and the
                // circle cells.
                if (j > 4) {
                    cell.padTop = new Value.Fixed(25.0f);
                    circleCell.padTop = new Value.Fixed(25.0f);
                }
                // Calling row after the fifth avatar (j == 4) splits the ten cells into two rows
                // of five.
                if (j != 4) continue;
                pageTable.row();
            }
            pageTable.setPosition(0.0f, 20.0f);
            // Each page is 752 wide plus 25 right pad, so one page step is 752 + 25 = 777 pixels.
            // The last page (i == 11) has no pad, which leaves the content 12 * 752 + 11 * 25
            // wide.
            Cell cell = table.add(pageTable);
            cell.minWidth = new Value.Fixed(752.0f);
            cell.prefWidth = new Value.Fixed(752.0f);
            cell.maxWidth = new Value.Fixed(752.0f);
            cell.minHeight = new Value.Fixed(260.0f);
            cell.prefHeight = new Value.Fixed(260.0f);
            cell.maxHeight = new Value.Fixed(260.0f);
            if (i == 11) continue;
            cell.padRight = new Value.Fixed(25.0f);
        }
        this.pane.setBounds(90.0f, 20.0f, 620.0f, 400.0f);
        this.bg = new Image(this.skin.getDrawable("new popup-min"));
        // Centers the popup background on the point (400, 240).
        this.bg.setPosition(400.0f - this.bg.width / 2.0f, 240.0f - this.bg.height / 2.0f);
        this.glow = new Image(this.skin.getDrawable("BLUR"));
        // The glow image is tinted blue and stays hidden until render finds the page showing the
        // saved avatar set.
        this.glow.color.set(Color.BLUE);
        this.glow.visible = false;
        // bg, glow and pane go straight onto the stage root in this order, so the pane draws above
        // the background and the glow. cancel removes bg and glow again.
        this.stage.root.addActor(this.bg);
        this.stage.root.addActor(this.glow);
        this.stage.root.addActor(this.pane);
        // Online ownership comes from the data store's avatarSet string. Offline ownership comes
        // from the "owned avtars" preference, which defaults to " 1, 2,".
        String owned = this.online ? PokerNewDataStore.getInstance().avatarSet : PokerNewDataStore.getInstance().preference.sharedPrefs.getString("owned avtars", " 1, 2,");
        this.ownedAvatars = new Vector<>();
        if (owned.length() > 0) {
            // Spaces are removed and the string is split on commas, and Java's split drops
            // trailing empty parts: " 1, 2," becomes "1,2," and then ["1", "2"]. Each part must
            // parse as an integer.
            String[] ids = owned.replace(" ", "").split(",");
            for (int i = 0; i < ids.length; ++i) {
                System.out.println("AchievementDialog.setPane()  ->" + ids[i] + "<-");
                this.ownedAvatars.add(Integer.parseInt(ids[i]));
            }
        }
    }

    @Override
    public void disposeFonts() {
        // Disposes the BitmapFont that setSprite created.
        this.font.dispose();
    }

    @Override
    public void setSprite() {
        // Every sprite comes from the preloaded "graphics/allgraphics.atlas" in the asset manager.
        // That atlas must already be loaded when the dialog is built.
        TextureAtlas textureAtlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
        this.leftArrow = new PokerButton(textureAtlas.createSprite("arrow_left"), null, "left", true, false);
        // The arrow is vertically centered on y = 240 using its non-focus sprite height, or its
        // focus sprite height if there is no non-focus sprite, or 0 if it has neither.
        this.leftArrow.setPosition(50.0f, 240.0f - (this.leftArrow.nonFocusSprite != null ? this.leftArrow.nonFocusSprite.getHeight() : this.leftArrow.focusSprite != null ? this.leftArrow.focusSprite.getHeight() : 0.0f) / 2.0f);
        this.rightArrow = new PokerButton(textureAtlas.createSprite("arrow_right"), null, "right", true, false);
        // The right arrow is placed so that its right edge sits at x = 750.
        this.rightArrow.setPosition(750.0f - this.rightArrow.nonFocusSprite.getWidth(), 240.0f - (this.rightArrow.nonFocusSprite != null ? this.rightArrow.nonFocusSprite.getHeight() : this.rightArrow.focusSprite != null ? this.rightArrow.focusSprite.getHeight() : 0.0f) / 2.0f);
        this.allAvtarClose = new PokerButton(textureAtlas.createSprite("cross-min"), null, "close", true, false);
        this.allAvtarClose.setPosition(730.0f, 420.0f);
        this.avtarGlow = textureAtlas.createSprite("BLUR");
        this.avtarGlow.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // tint all four vertices blue
        float blue = Color.BLUE.toFloatBits();
        // In libGDX a sprite holds 20 floats, five per vertex (x, y, color, u, v). Indexes 2, 7,
        // 12 and 17 are the four color slots.
        float[] vertices = this.avtarGlow.vertices;
        vertices[2] = blue;
        vertices[7] = blue;
        vertices[12] = blue;
        vertices[17] = blue;
        this.avtarNameGlow = textureAtlas.createSprite("blur-min");
        this.avtarNameGlow.setPosition(400.0f - this.avtarNameGlow.getWidth() / 2.0f, 340.0f);
        this.font = this.setFont(25, Color.WHITE, Font.BEBAS);
        for (int i = 0; i < this.pos.length; ++i) {
            if (i < 5) {
                // The columns are spaced at 0.635 of the glow width, starting at x = 40. The top
                // row sits at y = 180 and the bottom row at y = 60. For example, column 2 of a
                // 100-wide glow starts at x = 2 * 63.5 + 40 = 167.
                this.pos[i] = new Vector2((float)i * (this.avtarGlow.getWidth() * 0.635f) + 40.0f, 180.0f);
            } else {
                this.pos[i] = new Vector2((float)(i - 5) * (this.avtarGlow.getWidth() * 0.635f) + 40.0f, 60.0f);
            }
            // Each hit rectangle is the glow-sized box shrunk by 40 on every side, so only the
            // central part of a glow area counts as a tap.
            this.circles[i] = new Rectangle(this.pos[i].x + 40.0f, this.pos[i].y + 40.0f, this.avtarGlow.getWidth() - 80.0f, this.avtarGlow.getHeight() - 80.0f);
        }
        this.buyButton = new PokerButton(textureAtlas.createSprite("new button"), textureAtlas.createSprite("new button focus"), "buy", false, true);
        this.buyButton.font = this.font;
        this.buyButton.text = Language.getString("BUY");
        // The buy button is sized to fit the translated "BUY" text before it is placed, so that
        // its right edge lands at x = 370.
        this.buyButton.setSizeAccToText();
        this.buyButton.setPosition(370.0f - this.buyButton.nonFocusSprite.getWidth(), 50.0f);
        this.chip = textureAtlas.createSprite("chip-min");
        this.chip.setPosition(440.0f, 55.0f);
        this.cash = textureAtlas.createSprite("MONEY-min");
        this.cash.setPosition(430.0f, 55.0f);
    }

    public void render(float delta, Batch batch) {
        // The stage draws the pane, background and glow first. The batch pass after it draws the
        // close button, name glow, arrows and buy controls on top.
        this.stage.act(delta);
        this.stage.draw();
        batch.begin();
        Sprite closeSprite = this.allAvtarClose.getSprite();
        batch.draw(closeSprite.texture, closeSprite.getVertices(), 0, 20);
        batch.draw(this.avtarNameGlow.texture, this.avtarNameGlow.getVertices(), 0, 20);
        // The name and glow only show when the pane rests exactly on a page boundary: the pane's
        // visual X (0 if horizontal scrolling is off) must be a multiple of 777. While the pane is
        // moving, the glow is hidden.
        if ((this.pane.scrollX ? this.pane.visualAmountX : 0.0f) % 777.0f == 0.0f) {
            // The highlight only appears on the page for the saved avatar set. A saved avatar
            // index of 0 or less is shown at avatar 1.
            if (this.scrollX / 777 + 1 == PokerNewDataStore.getInstance().getAvatarSetNo(this.online)) {
                int position = 1;
                if (PokerNewDataStore.getInstance().getSelectedAvatarIndex(this.online) > 0) {
                    position = PokerNewDataStore.getInstance().getSelectedAvatarIndex(this.online);
                }
                this.glow.setPosition(this.pos[position - 1].x, this.pos[position - 1].y);
                this.glow.visible = true;
            } else {
                this.glow.visible = false;
            }
            // The set name is centered on x = 400 by subtracting half its measured width.
            this.font.draw(batch, AllAvatarDialog.getAvtarText(this.scrollX / 777), 400.0f - this.font.getBounds(AllAvatarDialog.getAvtarText(this.scrollX / 777)).width / 2.0f, 395.0f);
        } else {
            this.glow.visible = false;
        }
        Sprite leftSprite = this.leftArrow.getSprite();
        batch.draw(leftSprite.texture, leftSprite.getVertices(), 0, 20);
        Sprite rightSprite = this.rightArrow.getSprite();
        batch.draw(rightSprite.texture, rightSprite.getVertices(), 0, 20);

        // Buy controls only show on a resting page whose set is not owned. getPrice picks the
        // icon: under 100 uses the cash sprite, and any other price uses the chip sprite.
        if ((this.pane.scrollX ? this.pane.visualAmountX : 0.0f) % 777.0f == 0.0f && !this.ownedAvatars.contains(this.scrollX / 777 + 1)) {
            this.buyButton.draw(batch);
            this.font.draw(batch, Language.getString("FOR"), 400.0f - this.font.getBounds(Language.getString("FOR")).width / 2.0f, 80.0f);
            this.font.draw(batch, String.valueOf(this.getPrice()), 475.0f, 80.0f);
            if (this.getPrice() < 100) {
                batch.draw(this.cash.texture, this.cash.getVertices(), 0, 20);
            } else {
                batch.draw(this.chip.texture, this.chip.getVertices(), 0, 20);
            }
        }
        batch.end();
        // The popups are drawn after batch.end, outside this frame's batch pass.
        if (this.noMoneyPop != null) {
            this.noMoneyPop.render(batch);
        }
        if (this.purchasePop != null) {
            this.purchasePop.render(batch);
        }
        // leaving this block early still runs the scroll sync and pending purchase popup below
        actions: {
            // Only one button action is handled per frame, checked in this order: left, right,
            // close, buy. The left branch does the same as scrollLeft.
            if (this.leftArrow.getAction() != null) {
                if (this.scrollX > 0) {
                    this.scrollX -= 777;
                }
                this.pane.setScrollX(MathUtils.clamp(this.scrollX, 0.0f, this.pane.maxX));
            } else if (this.rightArrow.getAction() != null) {
                this.scrollRight();
            } else if (this.allAvtarClose.getAction() != null) {
                this.cancel();
            } else if (this.buyButton.getAction() != null) {
                this.tempName = String.valueOf(this.scrollX / 777 + 1);
                int price = this.getPrice();
                // Online purchases check the balance first. A price under 100 is checked against
                // cash, and any other price against onlineBalance. If funds are short, a
                // NotEnoughMoneyPopup opens and the purchase is dropped; its boolean says which
                // currency was short.
                if (this.online) {
                    if (price < 100) {
                        if (PokerNewDataStore.getInstance().cash < (long)this.getPrice()) {
                            this.noMoneyPop = new NotEnoughMoneyPopup(this.stage, this.skin, new AllAvatarDialogClosure4(this), false, this);
                            break actions;
                        }
                    } else if (PokerNewDataStore.getInstance().onlineBalance < (long)this.getPrice()) {
                        this.noMoneyPop = new NotEnoughMoneyPopup(this.stage, this.skin, new AllAvatarDialogClosure4(this), true, this);
                        break actions;
                    }
                    // When there are enough funds, the purchase is sent to "addStoreItems.php"
                    // with the stored online id, the set number as item_name and the price.
                    // AllAvatarDialogClosure2 receives the result, and nothing is added to
                    // ownedAvatars here.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
                    hashMap.put("query_type", "2");
                    hashMap.put("item_no", "3");
                    hashMap.put("item_name", this.tempName);
                    hashMap.put("price", String.valueOf(this.getPrice()));
                    this.game.setRequest(hashMap, "addStoreItems.php", new AllAvatarDialogClosure2(this));
                } else {
                    // Offline funds come from preferences: "offline cash" (default 10) for prices
                    // under 100, and "offline" (default 50000) for others. Sets 1 and 2 have price
                    // 0, so they take the cash branch and always pass.
                    if (price < 100) {
                        if (PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline cash", 10L) < (long)this.getPrice()) {
                            this.noMoneyPop = new NotEnoughMoneyPopup(this.stage, this.skin, new AllAvatarDialogClosure4(this), false, this);
                            break actions;
                        }
                    } else if (PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) < (long)this.getPrice()) {
                        this.noMoneyPop = new NotEnoughMoneyPopup(this.stage, this.skin, new AllAvatarDialogClosure4(this), true, this);
                        break actions;
                    }
                    // An offline purchase marks the set as owned both in memory and in the data
                    // store, and then subtracts the price from the matching preference.
                    this.ownedAvatars.add(Integer.parseInt(this.tempName));
                    PokerNewDataStore.getInstance().addOwnedAvtarSet(this.tempName);
                    if (this.getPrice() < 100) {
                        PokerNewDataStore instance = PokerNewDataStore.getInstance();
                        instance.preference.putLong("offline cash", PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline cash", 10L) - (long)this.getPrice());
                        Preferences preferences = instance.preference;
                        // Each put is committed right away and the editor is cleared, so the new
                        // balance is stored before anything else reads it.
                        if (preferences.editor != null) {
                            preferences.editor.commit();
                            preferences.editor = null;
                        }
                    } else {
                        PokerNewDataStore instance = PokerNewDataStore.getInstance();
                        instance.preference.putLong("offline", PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L) - (long)this.getPrice());
                        Preferences preferences = instance.preference;
                        if (preferences.editor != null) {
                            preferences.editor.commit();
                            preferences.editor = null;
                        }
                    }
                    this.purchasePop = new PurchasePopup(this.stage, this.skin, new AllAvatarDialogClosure3(this), String.valueOf(AllAvatarDialog.getAvtarText(Integer.parseInt(this.tempName) - 1)) + "   AVATAR   PACK");
                }
            }
        }
        // The pane is moved back to the clamped scrollX whenever its visual X differs, which keeps
        // scrollX as the one record of the current page.
        if ((this.pane.scrollX ? this.pane.visualAmountX : 0.0f) != (float)this.scrollX) {
            this.pane.setScrollX(MathUtils.clamp(this.scrollX, 0.0f, this.pane.maxX));
        }
        if (this.setPurchasePop) {
            this.setPurchasePop = false;
            // This popup gets a null stage and skin. Its close callback clears purchasePop so that
            // render stops drawing it.
            this.purchasePop = new PurchasePopup(null, null, new DialogCloseInterface(){

                @Override
                public void makeItNull() {
                    AllAvatarDialog.this.purchasePop = null;
                }
            }, String.valueOf(AllAvatarDialog.getAvtarText(Integer.parseInt(this.tempName) - 1)) + "   AVATAR   PACK");
        }
    }

    // each avatar set occupies 777 pixels of horizontal scroll
    final int getPrice() {
        // Maps the set number on the current page to a price. For example, scrollX = 1554 gives
        // 1554 / 777 + 1 = 3, and set 3 costs 10000. Sets 1 and 2, and any number not listed,
        // return 0.
        switch (this.scrollX / 777 + 1) {
            case 3: {
                return 10000;
            }
            case 4: {
                return 50000;
            }
            case 5: {
                return 100000;
            }
            case 10: 
            case 11: {
                return 5000000;
            }
            case 6: {
                return 2500000;
            }
            case 9: {
                return 500000;
            }
            case 7: {
                return 5000000;
            }
            case 8: 
            case 12: {
                return 100000;
            }
        }
        return 0;
    }

    /**
     * Turns a zero-based set index into its display name. Any index outside 0 to 10 returns
     * "VAMPIRES".
     */
    private static String getAvtarText(int setIndex) {
        switch (setIndex) {
            case 0: {
                return "ANIME BOYS";
            }
            case 1: {
                return "ANIME GIRLS";
            }
            case 2: {
                return "BUNNIES";
            }
            case 3: {
                return "CARTOONS";
            }
            case 4: {
                return "CLOWNS";
            }
            case 5: {
                return "COWBOYS";
            }
            case 6: {
                return "GHOSTS";
            }
            case 7: {
                return "GREEK GODS";
            }
            case 8: {
                return "MANGAS";
            }
            case 9: {
                return "PIRATES";
            }
            case 10: {
                return "RENAISSANCE";
            }
            default: {
                return "VAMPIRES";
            }
        }
    }

    public void scrollLeft() {
        // Steps back one page only when not already at 0, and then clamps to the pane's maxX so
        // the pane never scrolls past its content.
        if (this.scrollX > 0) {
            this.scrollX -= 777;
        }
        this.pane.setScrollX(MathUtils.clamp(this.scrollX, 0.0f, this.pane.maxX));
    }

    public void scrollRight() {
        // 8547 is 11 * 777, the start of the twelfth and last page, so stepping right stops at set
        // 12.
        if (this.scrollX < 8547) {
            this.scrollX += 777;
        }
        this.pane.setScrollX(MathUtils.clamp(this.scrollX, 0.0f, this.pane.maxX));
    }

    public void handleTouch(float x, float y) {
        // While the no-money popup is open, it gets every touch and nothing underneath reacts.
        if (this.noMoneyPop != null) {
            this.noMoneyPop.handleTouch(x, y);
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            return;
        }
        if (this.avatarFling) {
            this.avatarFling = false;
            return;
        }
        // Each button is hit-tested on its non-focus sprite bounds, falling back to its focus
        // sprite. A hit only marks the button as clicked, and render carries out the action on its
        // next frame.
        if ((this.leftArrow.nonFocusSprite != null ? this.leftArrow.nonFocusSprite.getBoundingRectangle() : this.leftArrow.focusSprite != null ? this.leftArrow.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            this.leftArrow.setClicked();
            return;
        }
        if ((this.rightArrow.nonFocusSprite != null ? this.rightArrow.nonFocusSprite.getBoundingRectangle() : this.rightArrow.focusSprite != null ? this.rightArrow.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            this.rightArrow.setClicked();
            return;
        }
        if ((this.allAvtarClose.nonFocusSprite != null ? this.allAvtarClose.nonFocusSprite.getBoundingRectangle() : this.allAvtarClose.focusSprite != null ? this.allAvtarClose.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            this.allAvtarClose.setClicked();
            return;
        }
        if ((this.buyButton.nonFocusSprite != null ? this.buyButton.nonFocusSprite.getBoundingRectangle() : this.buyButton.focusSprite != null ? this.buyButton.focusSprite.getBoundingRectangle() : null).contains(x, y)) {
            if (PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            this.buyButton.setClicked();
            return;
        }
        // Avatar taps count only on a page whose set is owned. The first circle that contains the
        // point selects avatar i + 1, and the method then returns.
        if (this.ownedAvatars.contains(this.scrollX / 777 + 1)) {
            for (int i = 0; i < this.circles.length; ++i) {
                if (!this.circles[i].contains(x, y)) continue;
                if (PokerSound.instance == null) {
                    PokerSound.instance = new PokerSound();
                }
                System.out.println("Setting Avatar");
                PokerNewDataStore instance = PokerNewDataStore.getInstance();
                // The set number and avatar number go under separate keys, "avatar set" and
                // "avatar", each with "online" appended in online mode. Each key is committed on
                // its own.
                instance.preference.putInteger("avatar set" + (this.online ? "online" : ""), this.scrollX / 777 + 1);
                Preferences preferences = instance.preference;
                if (preferences.editor != null) {
                    preferences.editor.commit();
                    preferences.editor = null;
                }
                PokerNewDataStore avatarInstance = PokerNewDataStore.getInstance();
                avatarInstance.preference.putInteger("avatar" + (this.online ? "online" : ""), i + 1);
                Preferences avatarPreferences = avatarInstance.preference;
                if (avatarPreferences.editor != null) {
                    avatarPreferences.editor.commit();
                    avatarPreferences.editor = null;
                }
                // When online and logged in, the "profile setting" preference is also set to 1.
                if (this.online && this.game.game.isLogin()) {
                    PokerNewDataStore profileInstance = PokerNewDataStore.getInstance();
                    profileInstance.preference.putInteger("profile setting", 1);
                    Preferences profilePreferences = profileInstance.preference;
                    if (profilePreferences.editor != null) {
                        profilePreferences.editor.commit();
                        profilePreferences.editor = null;
                    }
                    return;
                }
                return;
            }
        }
    }

    public void onBackPress() {
        if (PokerSound.instance == null) {
            PokerSound.instance = new PokerSound();
        }
        // Does the same removal as cancel, after first making sure a PokerSound instance exists.
        super.cancel();
        if (this.bg.parent != null) {
            this.bg.parent.removeActor(this.bg);
        }
        if (this.glow.parent != null) {
            this.glow.parent.removeActor(this.glow);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // bg and glow were added directly to the stage root, so they are removed here along with
        // whatever the base cancel removes.
        if (this.bg.parent != null) {
            this.bg.parent.removeActor(this.bg);
        }
        if (this.glow.parent != null) {
            this.glow.parent.removeActor(this.glow);
        }
    }

    @Override
    public void showCash() {
        // Each show method passes the request on to the main screen and then closes this dialog.
        super.showCash();
        this.mainScreen.showCash();
        this.cancel();
    }

    @Override
    public void showChips() {
        super.showChips();
        this.mainScreen.showChips();
        this.cancel();
    }

    @Override
    public void showFreechips() {
        super.showFreechips();
        this.mainScreen.showFreeChips();
        this.cancel();
    }

}
