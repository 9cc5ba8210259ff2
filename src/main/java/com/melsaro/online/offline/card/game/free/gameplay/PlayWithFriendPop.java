/*
 * Builds the play-with-friends dialog on a given stage and skin: a centred background and three
 * text-sized buttons centred on x = 400. The constructor stores game and screen before running
 * setSprite. The buttons are laid out top to bottom as create table at y 260, join table at 200
 * and manage friends at 140, though they are created in a different order. manageFriendsPop holds
 * an optional child popup, which PlayWithFriendPopClosure2 sets back to null when that popup
 * closes.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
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

public final class PlayWithFriendPop extends PokerDialogBox {

    // Data Members
    NewMainScreen screen;
    Poker game;
    private BitmapFont textFont;
    // Sprites
    Sprite bg;
    PokerButton createTable;
    PokerButton manageFriends;
    /**
     * Sits between the other two buttons on screen, even though it is built last.
     */
    PokerButton joinTable;
    // Friends List Popup
    ManageFriendsPop manageFriendsPop;

    // Construction
    public PlayWithFriendPop(Stage stage, Skin skin, DialogCloseInterface cancelInterface, Poker game, NewMainScreen screen) {
        super(stage, skin, cancelInterface);
        this.game = game;
        this.screen = screen;
        setSprite();
    }

    // Set Graphics
    @Override
    public final void setSprite() {

        // Set Base Graphics
        super.setSprite();
        TextureAtlas atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");

        // BG
        bg = atlas.createSprite("new popup");
        bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Uses the same centring on (400, 240) as OptionPopup.
        bg.setPosition(400.0F - bg.getWidth() / 2.0F, 240.0F - bg.getHeight() / 2.0F);

        // Text Font
        this.textFont = setFont(25, Color.valueOf("bb9436"), Font.BEBAS);

        // Create Table Button
        createTable = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
        createTable.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        createTable.text = Language.getString("CREATE TABLE");
        createTable.setSizeAccToText();
        // Each button is centred on x = 400 from its non-focus sprite width, read after
        // setSizeAccToText has run.
        createTable.setPosition(400.0F - createTable.nonFocusSprite.getWidth() / 2.0F, 260.0F);

        // Manage Friends Button
        manageFriends = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
        manageFriends.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        manageFriends.text = Language.getString("MANAGE FRIENDS");
        manageFriends.setSizeAccToText();
        manageFriends.setPosition(400.0F - manageFriends.nonFocusSprite.getWidth() / 2.0F, 140.0F);

        // Join Table
        joinTable = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", true, false);
        joinTable.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
        joinTable.text = Language.getString("JOIN TABLE");
        joinTable.setSizeAccToText();
        // y = 200 places this button between create table (260) and manage friends (140), 60 units
        // from each.
        joinTable.setPosition(400.0F - joinTable.nonFocusSprite.getWidth() / 2.0F, 200.0F);
    }

    /**
     * The body is empty, so this method releases none of the fonts made in setSprite.
     */
    @Override
    public final void disposeFonts() {
    }
}
