/*
 * A dialog for leaving the tutorial, with a popup background and two buttons built from the shared
 * atlas. handleTouch marks a button clicked when the touch point lies inside it. Restart can only
 * be hit when resultDisplayed is true.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class TutorialExit extends PokerDialogBox {
   Sprite bg;
   PokerButton exit;
   BitmapFont font;
   PokerTutorial game;
   PokerButton restart;
   boolean resultDisplayed;

   public TutorialExit(DialogCloseInterface cancelDC, PokerTutorial game, boolean resultDisplayed) {
      super(null, null, cancelDC);
      // setSprite runs before game and resultDisplayed are assigned, which is fine because it
      // reads neither of them.
      this.setSprite();
      this.game = game;
      this.resultDisplayed = resultDisplayed;
   }

   @Override
   public final void disposeFonts() {
   }

   @Override
   public final void setSprite() {
      super.setSprite();
      TextureAtlas atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
      this.bg = atlas.createSprite("new popup");
      this.bg.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
      // Centres the popup on (400, 240). For example, a 500-wide popup gets x = 400 - 250 = 150.
      this.bg.setPosition(400.0F - this.bg.getWidth() / 2.0F, 240.0F - this.bg.getHeight() / 2.0F);
      this.exit = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, false);
      this.restart = new PokerButton(atlas.createSprite("new button"), atlas.createSprite("new button focus"), "", false, false);
      PokerButton button = this.restart;
      String label = Language.getString("RESTART TUTORIAL");
      // Font and text are assigned before setSizeAccToText so that the sizing uses this label.
      button.font = this.setFont(25, Color.BLACK, Font.BEBAS);
      button.text = label;
      this.restart.setSizeAccToText();
      button = this.exit;
      label = Language.getString("EXIT TUTORIAL");
      button.font = this.setFont(25, Color.BLACK, Font.BEBAS);
      button.text = label;
      this.exit.setSizeAccToText();
      // Placing must follow setSizeAccToText because x is computed from the resized width. Both
      // buttons are centred at x = 400, with restart above exit.
      this.exit.setPosition(400.0F - this.exit.nonFocusSprite.getWidth() / 2.0F, 160.0F);
      this.restart.setPosition(400.0F - this.restart.nonFocusSprite.getWidth() / 2.0F, 240.0F);
      this.font = this.setFont(40, Color.ORANGE, Font.BEBAS);
   }

   public final void handleTouch(float x, float y) {
      // When resultDisplayed is false, restart is ignored and only the exit bounds are tested.
      if (this.resultDisplayed && this.restart.getBoundingRectangle().contains(x, y)) {
         this.restart.setClicked();
      } else if (this.exit.getBoundingRectangle().contains(x, y)) {
         this.exit.setClicked();
      }
   }
}
