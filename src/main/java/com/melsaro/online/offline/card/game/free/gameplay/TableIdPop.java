/*
 * Shows a popup for a friends table. It displays an animated "Loading" line until PlayWithFriends
 * has a table id, then shows the id and a share button. setSprite loads the background, font and
 * button, then starts a tween that grows the background from zero scale. render draws the text
 * only once the scale is exactly 1 and calls shareTable when the button reports an action.
 * handleTouch sends a tap to the share button once an id exists; a tap outside the background sets
 * openInvite and closes the popup.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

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

public final class TableIdPop extends PokerDialogBox {
   private Sprite bg;
   private String dot;
   private PlayWithFriends game;
   private PokerButton shareTableId;
   private BitmapFont textFont;

   public TableIdPop(DialogCloseInterface DCI, PlayWithFriends playWithFriends) {
      // This popup is created without a stage or skin; everything is drawn directly with a batch.
      super(null, null, DCI);
      this.game = playWithFriends;
      this.setSprite();
   }

   @Override
   public final void disposeFonts() {
   }

   public final void handleTouch(float x, float y) {
      // The share button accepts taps only once a table id exists, the same condition under which
      // render draws it.
      if (this.game.tableId != null) {
         PokerButton button = this.shareTableId;
         Rectangle bounds;
         // The button's bounds come from its non-focus sprite, or from its focus sprite if there
         // is none.
         if (button.nonFocusSprite != null) {
            bounds = button.nonFocusSprite.getBoundingRectangle();
         } else if (button.focusSprite != null) {
            bounds = button.focusSprite.getBoundingRectangle();
         } else {
            bounds = null;
         }

         // A tap on the button returns early, so it is never also treated as a tap outside the
         // popup.
         if (bounds.contains(x, y)) {
            this.shareTableId.setClicked();
            return;
         }
      }

      // A tap outside the background's bounding rectangle sets openInvite and then closes the
      // popup.
      if (!this.bg.getBoundingRectangle().contains(x, y)) {
         this.game.openInvite = true;
         this.cancel();
      }

   }

   public final void render(Batch batch) {
      batch.begin();
      batch.draw(this.bg.texture, this.bg.getVertices(), 0, 20);
      // Nothing but the background is drawn until the grow tween reaches its target scale of 1.
      if (this.bg.scaleX == 1.0F) {
         if (this.game.tableId == null) {
            this.dot = "";

            // The dot string is rebuilt on every frame; with tableIdDots at 3 it becomes " .  .  .
            // ".
            for(int i = 0; i < this.game.tableIdDots; ++i) {
               this.dot = new StringBuilder(String.valueOf(this.dot)).append(" . ").toString();
            }

            float centerX = this.bg.getX() + this.bg.getWidth() / 2.0F;
            float textY = this.bg.getY() + this.bg.getHeight() / 2.0F + 20.0F;
            // "Loading" starts at centre minus width/1.5 and the dots start at centre plus
            // width/1.5; for a text width of 150 these are -100 and +100, which leaves a gap of 50
            // after the word.
            this.textFont.draw(batch, "Loading", centerX - this.textFont.getBounds("Loading").width / 1.5F, textY);
            this.textFont.draw(batch, this.dot, centerX + this.textFont.getBounds("Loading").width / 1.5F, textY);
         } else {
            String text = "TABLE ID : " + this.game.tableId;
            // The id line is centred horizontally, 20 above the background's vertical middle.
            this.textFont.draw(batch, text,
                  this.bg.getX() + this.bg.getWidth() / 2.0F - this.textFont.getBounds("TABLE ID : " + this.game.tableId).width / 2.0F,
                  this.bg.getY() + this.bg.getHeight() / 2.0F + 20.0F);
            Sprite sprite = this.shareTableId.getSprite();
            batch.draw(sprite.texture, sprite.getVertices(), 0, 20);
         }
      }

      batch.end();
      // The button's action is checked on every render, whether or not the button was drawn.
      if (this.shareTableId.getAction() != null) {
         this.game.shareTable();
      }

   }

   @Override
   public final void setSprite() {
      super.setSprite();
      TextureAtlas atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
      this.bg = atlas.createSprite("new popup");
      this.bg.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // Centres the popup on the point (400, 240).
      this.bg.setPosition(400.0F - this.bg.getWidth() / 2.0F, 240.0F - this.bg.getHeight() / 2.0F);
      this.textFont = this.setFont(45, Color.WHITE, Font.BEBAS);
      this.shareTableId = new PokerButton(atlas.createSprite("share tableid"), (Sprite)null, "", true, false);
      // Centres the share button horizontally, 25 above the background's bottom edge.
      this.shareTableId.setPosition(this.bg.getX() + this.bg.getWidth() / 2.0F - this.shareTableId.nonFocusSprite.getWidth() / 2.0F, this.bg.getY() + 25.0F);
      this.setAnimation();
   }

   // popup grows from zero to full scale
   private void setAnimation() {
      Sprite sprite = this.bg;
      sprite.scaleX = 0.0F;
      sprite.scaleY = 0.0F;
      sprite.dirty = true;
      Timeline timeline = Timeline.createParallel();
      // Creates a tween of type 3 on the background over 0.5 seconds, with both target values set
      // to 1.0.
      Tween tween = Tween.to(this.bg, 3, 0.5F);
      tween.getTargetValues()[0] = 1.0F;
      tween.getTargetValues()[1] = 1.0F;
      // The tween runs on the game's tweenManager, so it advances only while that manager is
      // updated.
      timeline.push(tween).start(this.game.tweenManager);
   }
}
