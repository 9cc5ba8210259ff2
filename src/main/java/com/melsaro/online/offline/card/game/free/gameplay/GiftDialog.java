/*
 * Shows a scrollable two-column grid of 26 gift tiles in which at most one tile is selected at a
 * time, and sends the selected gift when a button is pressed. The constructor builds the tiles,
 * and the table's click listener keeps itemSelected in step with the focused tile. Each render
 * call draws the background and buttons, runs the stage, and then checks the buttons. A buy or
 * gift-to-all press sends the selected gift to this seat or to all seats and closes the dialog,
 * while the right button closes it and opens the game's flag dialog if none exists.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.Iterator;

public final class GiftDialog extends PokerDialogBox {

	/**
	 * Set in setSprite from the right button: it starts at that button's x, is three button widths
	 * wide and three heights tall, and is centred vertically on y=240.
	 */
	Rectangle tempRect;
	Table table;
	Sprite bg;
	private Sprite chip, giftHeader;
	/**
	 * Zero-based index of the selected tile as a string, or null when nothing is selected. Render
	 * shows the gift buttons only while it is non-null and parses it back to an int when sending.
	 */
	String itemSelected = null;
	PokerButton buygift, giftToAll, right;
	private PokerGame game;
	private int seatNo;
	private TextureAtlas atlas;

	public GiftDialog(final Stage stage, final Skin skin,
			final DialogCloseInterface cancelInterface, PokerGame game,
			int seatNo) {
		super(stage, skin, cancelInterface);
		this.game = game;
		// Must run before the skin and pane are built, because it assigns atlas and bg, which both
		// of them read.
		setSprite();
		this.skin = new Skin(atlas);
		table = new Table();
		pane = new ScrollPane(table);
		pane.disableX = true;
		pane.disableY = false;
		GiftImage tempTable;
		final BitmapFont font = setFont(20, Color.WHITE, Font.BEBAS);
		final GiftDialog giftDialog = this;
		// Sprites gift1 to gift26 fill the tiles, and a row ends after each odd index, giving 13
		// rows of two (indexes 0 and 1 form the first row, 2 and 3 the second).
		for (int index = 0; index < 26; ++index) {
			tempTable = giftDialog.new GiftImage(this.skin.getDrawable("gift box"),
					this.skin.getDrawable("gift focus"), chip, atlas
							.createSprite("gift" + (index + 1)), font);
			// The listener tells tiles apart by this name, and render parses it into the gift
			// number.
			tempTable.name = "" + index;
			final Cell cell = giftDialog.table.add(tempTable);
			cell.padLeft = new Value.Fixed(5);
			cell.padBottom = new Value.Fixed(10);
			cell.padRight = new Value.Fixed(5);
			if (index % 2 == 1) {
				giftDialog.table.row();
			}
		}
		table.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				event.handled = true;
				// The table holds only GiftImage tiles, so the click target is cast to one.
				GiftImage table = (GiftImage) event.targetActor;
				// A second click on the same tile toggles it off and clears the selection.
				table.clicked = !table.clicked;
				if (table.clicked) {
					table.setDrawable(table.focusImage);
					itemSelected = table.name;
				} else {
					table.setDrawable(table.nonfocusImage);
					itemSelected = null;
				}
				String name = table.name;
				// Every other tile is reset to unfocused, so at most one tile stays highlighted.
				for (Iterator<Actor> iterator = giftDialog.table.children
						.iterator(); iterator.hasNext();) {
					Actor gift = iterator.next();
					if (!gift.name.equals(name)) {
						GiftImage g = (GiftImage) gift;
						g.setDrawable(g.nonfocusImage);
						g.clicked = false;
					}
				}
			}
		});
		// The pane sits 35 above the bottom of the background, leaving room for the buttons placed
		// at bg.getY()+5, and is 60 narrower and 80 shorter than the background.
		pane.setBounds(bg.getX(), bg.getY() + 35, bg.getWidth() - 60, bg
				.getHeight() - 80);
		stage.root.addActor(pane);
		this.seatNo = seatNo;
	}

	/**
	 * Draws the background, header and buttons, then draws and acts the stage, then handles at
	 * most one button press per frame because each press returns after cancel().
	 */
	public void render(float delta, Batch spriteBatch) {
		spriteBatch.begin();
		spriteBatch.draw(bg.texture, bg.getVertices(), 0, 20);
		spriteBatch.draw(giftHeader.texture, giftHeader.getVertices(), 0,
				20);
		if (itemSelected != null) {
			final Sprite sprite = buygift.getSprite();
			spriteBatch.draw(sprite.texture, sprite.getVertices(), 0, 20);
			final Sprite sprite2 = giftToAll.getSprite();
			spriteBatch.draw(sprite2.texture, sprite2.getVertices(), 0, 20);
		}
		final Sprite sprite = right.getSprite();
		spriteBatch.draw(sprite.texture, sprite.getVertices(), 0, 20);
		spriteBatch.end();
		stage.draw();
		stage.act(delta);
		if (buygift.getAction() != null) {
			game.sendGift(seatNo, Integer.parseInt(itemSelected), 3);
			cancel();
			return;
		}
		if (giftToAll.getAction() != null) {
			game.sendGiftToAll(Integer.parseInt(itemSelected), 3);
			cancel();
			return;
		}
		// The flag dialog is created only when the game has none, so an existing one is reused.
		if (right.getAction() != null) {
			cancel();
			if (game.flagPop == null) {
				game.flagPop = new FlagDialog(game.view.stage, game.view.skin,
						new PokerGameClosure64(game), game);
				game.flagPop.setMultiplexer(game.controller.multiplexer);
			}
		}
	}

	@Override
	public void setSprite() {
		super.setSprite();
		atlas = PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("giftBg");
		// Top-aligns the background on a 480-high screen: y = 480 - height puts its top edge at
		// 480.
		bg.setPosition(0, 480 - bg.getHeight());
		giftHeader = atlas.createSprite("gift header");
		giftHeader.setPosition(0, 480 - giftHeader.getHeight());
		buygift = new PokerButton(atlas.createSprite("buy gift"), null, "",
				true, false);
		buygift.setPosition(6, bg.getY() + 5);
		giftToAll = new PokerButton(atlas.createSprite("gift to all"), null, "",
				true, false);
		// Buy gift sits at the left edge, and gift to all starts 4 past the background's
		// horizontal centre.
		giftToAll.setPosition(bg.getWidth() / 2 + 4, bg.getY() + 5);
		chip = atlas.createSprite("blue chip");
		right = new PokerButton(atlas.createSprite("right"), null, "", true,
				false);
		// Right-aligned with a 2.5 margin and vertically centred on y=240.
		right.setPosition(bg.getWidth() - right.nonFocusSprite.getWidth() - 2.5f, 480 / 2
				- right.getHeight() / 2);
		tempRect = new Rectangle(right.nonFocusSprite.getX(), 240 - (right.getHeight() * 1.5f),
				3 * right.nonFocusSprite.getWidth(), 3 * right.getHeight());
	}

	@Override
	public void disposeFonts() {
	}

	/**
	 * A gift tile that draws the box drawable, then the gift sprite, then a chip icon and the
	 * fixed price 250 on top of it. The listener swaps between focusImage and nonfocusImage to
	 * show selection.
	 */
	public final class GiftImage extends Image {

		Drawable nonfocusImage;
		Drawable focusImage;
		private Sprite itemSprite;
		private BitmapFont font;
		boolean clicked;
		private Sprite chip;
		private int price;

		public GiftImage(Drawable image, Drawable focusImage, Sprite sprite,
				Sprite itemSprite, BitmapFont font) {
			super(image);
			this.nonfocusImage = image;
			this.focusImage = focusImage;
			this.itemSprite = itemSprite;
			this.chip = sprite;
			price = 250;
			this.font = font;
			// This position uses the actor bounds from before table layout, so draw recomputes it
			// on every frame.
			this.itemSprite.setPosition(
					this.x + this.width / 2 - this.itemSprite.getWidth() / 2,
					this.y + this.height / 2 - this.itemSprite.getHeight() / 2);
		}

		@Override
		public void draw(Batch spriteBatch, float v) {
			super.draw(spriteBatch, v);
			// The item is raised 10 above centre to leave room for the chip and price along the
			// bottom.
			itemSprite.setPosition(
					x + width / 2 - itemSprite.getWidth() / 2,
					y + height / 2 - itemSprite.getHeight() / 2 + 10);
			final Sprite sprite = itemSprite;
			spriteBatch.draw(sprite.texture, sprite.getVertices(), 0, 20);
			// Every tile receives the same chip sprite, so it is repositioned and drawn right away
			// for each tile.
			chip.setPosition(x + 10, y + 4);
			final Sprite sprite2 = chip;
			spriteBatch.draw(sprite2.texture, sprite2.getVertices(), 0, 20);
			// The price text starts at width/2.25 from the left edge, just left of centre; for
			// example, a 90-wide tile puts it at x + 40.
			font.draw(spriteBatch, price + "", x + width / 2.25f, y + 20);
		}
	}
}
