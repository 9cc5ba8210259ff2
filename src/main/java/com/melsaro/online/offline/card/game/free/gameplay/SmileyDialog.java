/*
 * Shows a scrollable two-column grid of 26 smiley images on a gift-style background, lets the
 * player mark at most one, and sends that pick to the game for one seat. The constructor calls
 * setSprite to load the atlas and sprites, then builds the grid and attaches one click listener to
 * the whole table; the listener keeps the chosen index, as a string, in itemSelected. Each frame,
 * render draws the background and header, draws the buy button only while a smiley is selected,
 * and draws the side button. It then draws and updates the stage. A buy action sends the parsed
 * index and closes the dialog; a side-button action closes it and reopens the gifts view.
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

public final class SmileyDialog extends PokerDialogBox {
   Sprite bg;
   PokerButton buygift;
   String itemSelected = null;
   PokerButton left;
   Rectangle tempRect;
   private TextureAtlas atlas;
   private Sprite chip;
   private Sprite giftHeader;
   private PokerGame game;
   private int seatNo;
   Table table;

   public SmileyDialog(Stage stage, Skin skin, DialogCloseInterface DCI, PokerGame game, int seatNo) {
      super(stage, skin, DCI);
      this.game = game;
      // setSprite has to run before the skin and grid are built, because it loads the atlas and
      // the chip sprite that every image uses.
      this.setSprite();
      // Replaces the inherited skin with one backed by the atlas, so the drawable names built
      // below resolve against it.
      this.skin = new Skin(this.atlas);
      this.table = new Table();
      this.pane = new ScrollPane(this.table);
      this.pane.disableX = true;
      this.pane.disableY = false;
      BitmapFont font = this.setFont(20, Color.WHITE, Font.BEBAS);

      // two smileys per row
      for(int count = 0; count < 26; ++count) {
          // Drawable names are 1-based and actor names are 0-based: count 0 uses "smiley1" and
          // gets the name "0", and that name is later parsed into the index sent to the game.
          GiftImage img = new GiftImage(this.skin.getDrawable("smiley" + (count + 1)), this.atlas.createSprite("smileyfocus"), this.chip, font);
          img.name = String.valueOf(count);
          Cell cell = this.table.add((Actor)img);
          cell.padLeft = new Value.Fixed(5.0F);
          cell.padBottom = new Value.Fixed(10.0F);
          cell.padRight = new Value.Fixed(5.0F);
          // A row break after each odd count (1, 3, … 25) gives 13 rows of two.
          if (count % 2 == 1) {
              this.table.row();
          }
      }


      class GiftClick extends ClickListener {
          GiftClick() {

          }

          @Override
          public final void clicked(InputEvent event, float x, float y) {
              super.clicked(event, x, y);
              event.handled = true;
              // The table's children are all GiftImage, so the cast holds when the click lands on
              // one of them.
              GiftImage eventimg = (GiftImage)event.targetActor;
              // Clicking the same image a second time unmarks it and sets itemSelected back to
              // null, which hides the buy button in render.
              eventimg.clicked = !eventimg.clicked;
              if (eventimg.clicked) {
                  SmileyDialog.this.itemSelected = eventimg.name;
              } else {
                  SmileyDialog.this.itemSelected = null;
              }

              // only one smiley stays selected
              String name = eventimg.name;
              // Every image except the clicked one is reset to its plain drawable and unmarked, so
              // at most one stays selected.
              for (Actor img : SmileyDialog.this.table.children) {
                  if (!img.name.equals(name)) {
                      GiftImage image = (GiftImage)img;
                      image.setDrawable(image.nonfocusImage);
                      image.clicked = false;
                  }
              }
          }
      }

      this.table.addListener(new GiftClick());
      // The pane starts 35 above the background's bottom, leaving room for the buy button at 5
      // above it, and is 60 narrower and 80 shorter than the background.
      this.pane.setBounds(this.bg.getX(), this.bg.getY() + 35.0F, this.bg.getWidth() - 60.0F, this.bg.getHeight() - 80.0F);
      this.stage.root.addActor(this.pane);
      this.seatNo = seatNo;
   }

   @Override
   public final void disposeFonts() {
   }

   public final void render(float delta, Batch batch) {
      batch.begin();
      // The count of 20 floats is one sprite quad: four vertices of five floats each.
      batch.draw(this.bg.texture, this.bg.getVertices(), 0, 20);
      batch.draw(this.giftHeader.texture, this.giftHeader.getVertices(), 0, 20);
      if (this.itemSelected != null) {
         Sprite s = this.buygift.getSprite();
         batch.draw(s.texture, s.getVertices(), 0, 20);
      }

      Sprite s = this.left.getSprite();
      batch.draw(s.texture, s.getVertices(), 0, 20);
      batch.end();
      // Stage.draw does its own begin and end, so it runs only after this batch has ended.
      this.stage.draw();
      this.stage.act(delta);
      if (this.buygift.getAction() != null) {
         // itemSelected holds "0" to "25" here, which is parsed back to the grid index for the
         // stored seat.
         this.game.sendSmiley(this.seatNo, Integer.parseInt(this.itemSelected), 3);
         this.cancel();
      } else if (this.left.getAction() != null) {
         this.cancel();
         this.game.openGifts(-1);
      }

   }

   @Override
   public final void setSprite() {
      super.setSprite();
      this.atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
      this.bg = this.atlas.createSprite("giftBg");
      // Sets the top edge at y 480; the header below is aligned the same way.
      this.bg.setPosition(0.0F, 480.0F - this.bg.getHeight());
      this.giftHeader = this.atlas.createSprite("gift header");
      this.giftHeader.setPosition(0.0F, 480.0F - this.giftHeader.getHeight());
      this.buygift = new PokerButton(this.atlas.createSprite("buy gift"), (Sprite)null, "", true, false);
      // Centres the buy button horizontally on the background, 5 above its bottom edge.
      this.buygift.setPosition(this.bg.getWidth() / 2.0F - this.buygift.nonFocusSprite.getWidth() / 2.0F, this.bg.getY() + 5.0F);
      this.chip = this.atlas.createSprite("blue chip");
      this.left = new PokerButton(this.atlas.createSprite("right"), (Sprite)null, "", true, false);
      // Puts the side button's right edge 2.5 in from the background's right edge.
      float leftX = this.bg.getWidth() - this.left.nonFocusSprite.getWidth() - 2.5F;
      float leftHeight = this.left.nonFocusSprite != null ? this.left.nonFocusSprite.getHeight()
            : this.left.focusSprite != null ? this.left.focusSprite.getHeight() : 0.0F;
      // Centres the side button vertically on y 240.
      this.left.setPosition(leftX, 240.0F - leftHeight / 2.0F);
      // touch area three times the button height, centred vertically
      this.tempRect = new Rectangle(this.left.nonFocusSprite.getX(), 240.0F - leftHeight * 1.5F,
            this.left.nonFocusSprite.getWidth(), leftHeight * 3.0F);
   }

   /**
    * A grid cell that draws its smiley, an overlay while marked, a chip icon and a price label.
    */
   public final class GiftImage extends Image {
      boolean clicked;
      Drawable nonfocusImage;
      private BitmapFont font;
      private Sprite chip;
      private Sprite focusImage;
      private int price;

      public GiftImage(Drawable image, Sprite FOCUSimage, Sprite chipImage, BitmapFont font) {
         super(image);
         this.nonfocusImage = image;
         this.focusImage = FOCUSimage;
         this.chip = chipImage;
         // Every image gets the same price of 2500.
         this.price = 2500;
         this.font = font;
      }

      @Override
      public final void draw(Batch batch, float alpha) {
         super.draw(batch, alpha);
         if (this.clicked) {
            // The overlay is moved to the image's current position on every draw, so it follows
            // the image while the pane scrolls.
            this.focusImage.setPosition(super.x, super.y);
            batch.draw(this.focusImage.texture, this.focusImage.getVertices(), 0, 20);
         }

         this.chip.setPosition(super.x + 10.0F, super.y + 4.0F);
         batch.draw(this.chip.texture, this.chip.getVertices(), 0, 20);
         // The price starts at width / 2.25 from the left edge; for a width of 90 that is 40.
         this.font.draw(batch, "" + this.price, super.x + super.width / 2.25F, super.y + 20.0F);
      }
   }
}
