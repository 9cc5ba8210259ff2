/*
 * Keeps a scrollable list of past hands, one row per hand, with the list parked off-screen to the
 * left while hidden. addEntry appends a row showing the hand name and, unless the hand was won by
 * fold, its five cards; it also requests a scroll to the newest row. render does nothing until
 * changeVisibility sets show. When shown, it draws the background, or a placeholder text if
 * nothing has been added yet, then acts the stage, applies any pending scroll and draws the stage.
 * handleTouch hides the list on any touch outside the background and hands input back to the
 * original processor.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.util.Vector;

public final class HandHistory extends PokerDialogBox {

	private Table table;
	private Sprite bg;
	boolean show;
	/**
	 * While set, render pins the pane to its bottom for two frames, counted by scrollCount.
	 */
	private boolean scroll;
	private int scrollCount;
	BitmapFont font;
	/**
	 * Controls both the one-time top separator line and the placeholder text.
	 */
	private boolean firstEntryMade;
	private int name;
	TextureRegion[][] smallCardsRegion;

	public HandHistory(Stage stage, Skin skin,
			DialogCloseInterface cancelInterface,
			TextureRegion[][] smallCardsRegion, int index) {
		super(stage, skin, cancelInterface);
		name = index;
		// Must run before the pane bounds are set, because it assigns bg.
		setSprite();
		table = new Table();
		pane = new ScrollPane(table);
		pane.name = "" + name;
		pane.setBounds(bg.getX(), bg.getY() + 35, bg.getWidth(),
				bg.getHeight() - 80);
		stage.root.addActor(pane);
		// Starts hidden by moving the pane one full width to the left of the screen.
		if (pane.x != -pane.width) {
			pane.x = -pane.width;
		}
		this.smallCardsRegion = smallCardsRegion;
	}

	public void setSprite() {
		super.setSprite();
		final TextureAtlas allgraphics = PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		bg = allgraphics.createSprite("giftBg");
		bg.setPosition(0, 480 - bg.getHeight());
		font = setFont(20, Color.WHITE, Font.BEBAS);
	}

	final void addEntry(String bestHandname, Vector<Card> bestCards,
			boolean winsByFold) {
		// The top line is added only once; every entry then ends with its own line, so each row is
		// bounded by separators.
		if (!firstEntryMade) {
			table.add(new Image(skin.getDrawable("hand history line")));
			table.row();
			firstEntryMade = true;
		}
		final Cell cell = table.add(new BoardImage(bestHandname, bestCards,
				winsByFold));
		// Every row is locked to the background width minus 60; fold wins get height 60 because
		// they draw no cards, and other rows get 100 to fit the card strip.
		final Value.Fixed width = new Value.Fixed(bg.getWidth() - 60);
		cell.minWidth = width;
		cell.prefWidth = width;
		cell.maxWidth = width;
		if (winsByFold) {
			final Value.Fixed height = new Value.Fixed(60);
			cell.minHeight = height;
			cell.prefHeight = height;
			cell.maxHeight = height;
		} else {
			final Value.Fixed height = new Value.Fixed(100);
			cell.minHeight = height;
			cell.prefHeight = height;
			cell.maxHeight = height;
		}
		table.row();
		table.add(new Image(skin.getDrawable("hand history line")));
		table.row();
		scroll = true;
	}

	public void render(Batch spriteBatch) {
		if (show) {
			spriteBatch.begin();
			final Sprite sprite = bg;
			spriteBatch.draw(sprite.texture, sprite.getVertices(), 0, 20);
			if (!firstEntryMade) {
				final BitmapFont font = this.font;
				final String language = Language.getString("NO HANDS PLAYED YET");
				// Centred horizontally by taking half the text width from half the background
				// width, and placed at 0.625 of the background height.
				final float n = (float) (bg.getWidth() / 2.0f);
				final BitmapFont font2 = this.font;
				final CharSequence text = Language.getString("NO HANDS PLAYED YET");
				font.draw(spriteBatch, language, n
						- font2.getBounds(text, 0, text.length(),
								font2.cache.textBounds).width
						/ 2.0f, (float) (bg.getHeight() * 0.625f));
			}
			spriteBatch.end();
			// The frame delta passed to act is capped at about 1/30 second.
			stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.033333335f));
			if (scroll) {
				++scrollCount;
				if (scrollCount == 2) {
					scrollCount = 0;
					scroll = false;
				}
				// clamp(1,0,1) yields 1, so amountY becomes maxY and the pane scrolls to the
				// bottom, where the newest entry sits.
				pane.amountY = pane.maxY
						* MathUtils.clamp(1.0f, 0.0f, 1.0f);
			}
			stage.draw();
		}
	}

	final void changeVisibility() {
		show = !show;
		if (show) {
			// Showing slides the pane to x=0 and requests a scroll to the newest entry; hiding
			// moves it back off-screen to the left.
			if (pane.x != 0.0f) {
				pane.x = 0.0f;
			}
			scroll = true;
		} else {
			if (pane.x != -pane.width) {
				pane.x = -pane.width;
			}
		}
	}

	public void disposeFonts() {
	}

	/**
	 * Any touch inside the background is ignored. The original input processor is restored only if
	 * a multiplexer had been installed, and the flag is cleared so this happens once.
	 */
	final void handleTouch(float screenX, float screenY) {
		if (!bg.getBoundingRectangle().contains(screenX, screenY)) {
			changeVisibility();
			if (multiplexerSet) {
				multiplexerSet = false;
				Gdx.input.setInputProcessor(originalInputProcessor);
			}
		}
	}

	/**
	 * One history row: the wrapped hand name along its top and, for hands not won by fold, a strip
	 * of small cards along its bottom.
	 */
	public final class BoardImage extends Image {

		private Vector<Card> fiveCards;
		private boolean winByFold;
		private String name;

		public BoardImage(String bestHandname, Vector<Card> bestCards,
				boolean winsByFold) {
			this.name = bestHandname;
			if (bestCards != null) {
				// Copies the caller's cards so later changes to that vector don't alter this row;
				// fiveCards stays null when bestCards is null, and draw reads it only when
				// winByFold is false.
				this.fiveCards = new Vector<Card>(bestCards);

			}
			this.winByFold = winsByFold;
		}

		@Override
		public void draw(Batch spriteBatch, float v) {
			super.draw(spriteBatch, v);
			final BitmapFont font = HandHistory.this.font;
			final String name = this.name;
			// The name wraps at the pane width minus 10 and starts 5 in from the pane's left edge
			// and 5 below the row's top.
			final float x = pane.x + 5;
			final float n = this.y + this.height;
			final float n2 = pane.width - 10;
			// The font's shared cache is cleared first so text from the previous draw is not drawn
			// again.
			font.cache.clear();
			font.cache.addWrappedText$8183bc2$3bd3485d(name, x, n - 5.0f, n2, 1);
			font.cache.draw(spriteBatch);
			if (!winByFold) {
				// Each card is drawn 47 by 36 at x = i*47, so five cards span 235 units, and 2.5
				// above the row bottom.
				for (int i = 0; i < fiveCards.size(); ++i) {
					// The row index is suit - 1, and the column is value - 1 except for value 20,
					// which uses column 0; suit 2, value 5, for example, maps to [1][4].
					if (fiveCards.get(i).cardValue == 20) {
						spriteBatch.draw(
								HandHistory.this.smallCardsRegion[fiveCards
										.get(i).cardSuit - 1][0], i * 47 + 0,
								this.y + 2.5f, 0.0f, 0.0f, 47.0f, 36.0f, 1.0f,
								1.0f, 0.0f);
					} else {
						spriteBatch.draw(HandHistory.this.smallCardsRegion[this.fiveCards
								.get(i).cardSuit - 1][this.fiveCards.get(i).cardValue - 1],
								i * 47 + 0, this.y + 2.5f, 0.0f, 0.0f, 47.0f,
								36.0f, 1.0f, 1.0f, 0.0f);
					}
				}
			}
		}
	}
}
