/*
 * Sets up a chip-transfer popup: a centred background, a slider bar between minus and plus
 * buttons, localised confirm and cancel buttons, two fonts, and a step size taken from the current
 * balance. getBalance picks the online balance or the stored offline balance, depending on the
 * screen's online flag. getInKorMorB shortens an amount for display. setSprite builds everything
 * once, from the constructor.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

import java.text.DecimalFormat;

public final class TransferPop extends PokerDialogBox {
   Sprite bar;
   Sprite bg;
   PokerButton cancelButton;
   PokerButton confirmButton;
   float barWidth;
   long increment;
   PokerButton minus;
   PokerButton plus;
   Sprite slider;
   Rectangle tempRect;
   long transferAmount;
   NewMainScreen screen;
   private DecimalFormat format;
   private String tempStr;
   BitmapFont balanceFont;
   BitmapFont transferFont;

   public TransferPop(DialogCloseInterface DCI, NewMainScreen newMainScreen) {
      super(null, null, DCI);
      this.screen = newMainScreen;
      this.setSprite();
   }

   @Override
   public final void disposeFonts() {
   }

   public final long getBalance() {
      // The offline balance is read from the "offline" preference and defaults to 50000 if it is
      // not stored.
      return this.screen.online ? PokerNewDataStore.getInstance().onlineBalance : PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L);
   }

   /**
    * "#.#" keeps at most one decimal and drops a trailing zero: 1500000 becomes "1.5M", 2000
    * becomes "2K", and 999 stays "999".
    */
   public final String getInKorMorB(long bet) {
      this.tempStr = "";
      // The formatter is created on first use and then reused; tempStr is overwritten on every
      // call.
      if (this.format == null) {
         this.format = new DecimalFormat("#.#");
      }

      // The largest unit is tested first; if the checks ran the other way, every amount of 1000 or
      // more would match K.
      if (bet >= 1000000000000L) {
         this.tempStr = this.format.format(bet / 1.0E12F) + "T";
      } else if (bet >= 1000000000L) {
         this.tempStr = this.format.format(bet / 1.0E9F) + "B";
      } else if (bet >= 1000000L) {
         this.tempStr = this.format.format(bet / 1000000.0F) + "M";
      } else if (bet >= 1000L) {
         this.tempStr = this.format.format(bet / 1000.0F) + "K";
      } else {
         this.tempStr = String.valueOf(bet);
      }

      return this.tempStr;
   }

   @Override
   public final void setSprite() {
      super.setSprite();
      TextureAtlas atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
      this.bg = atlas.createSprite("transfer popup");
      this.bg.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      this.bg.setPosition(400.0F - this.bg.getWidth() / 2.0F, 240.0F - this.bg.getHeight() / 2.0F);
      this.bar = atlas.createSprite("transfer bar");
      this.bar.setPosition(213.0F, 175.0F);
      this.plus = new PokerButton(atlas.createSprite("transfer +"), (Sprite)null, "", true, false);
      this.plus.setPosition(597.0F, 167.0F);
      this.minus = new PokerButton(atlas.createSprite("transfer -"), (Sprite)null, "", true, false);
      this.minus.setPosition(172.0F, 167.0F);
      this.transferFont = this.setFont(45, Color.WHITE, Font.BEBAS);
      this.balanceFont = this.setFont(25, Color.WHITE, Font.BEBAS);
      // Each step is 7.5% of the balance, cut down to a long; a balance of 50000 gives 3750.
      this.increment = (long)((float)this.getBalance() * 0.075F);
      this.barWidth = this.bar.getWidth();
      // tempRect is a separate copy of the bar's bounds at build time.
      this.tempRect = new Rectangle(this.bar.getBoundingRectangle());
      // The confirm button uses the same sprite for its focus and non-focus states.
      this.confirmButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button"), "", false, false);
      PokerButton button = this.confirmButton;
      String label = Language.getString("CONFIRM");
      button.font = this.setFont(30, Color.BLACK, Font.BEBAS);
      button.text = label;
      // Only the confirm button is resized to fit its label.
      this.confirmButton.setSizeAccToText();
      this.confirmButton.setPosition(290.0F - this.confirmButton.nonFocusSprite.getWidth() / 2.0F, 90.0F);
      this.cancelButton = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, false);
      button = this.cancelButton;
      label = Language.getString("CANCEL");
      button.font = this.setFont(30, Color.BLACK, Font.BEBAS);
      button.text = label;
      // The cancel button's x uses the confirm button's width, so the two buttons are centred on
      // 290 and 510 by the same width.
      this.cancelButton.setPosition(510.0F - this.confirmButton.nonFocusSprite.getWidth() / 2.0F, 90.0F);
      this.slider = atlas.createSprite("transfer slider");
      // Only the slider's y is set here, centring it vertically on the bar.
      this.slider.setY(this.bar.getY() + this.bar.getHeight() / 2.0F - this.slider.getHeight() / 2.0F);
   }
}
