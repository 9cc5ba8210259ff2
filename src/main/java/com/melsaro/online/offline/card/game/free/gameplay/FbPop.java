/*
 * Builds a plain popup from the atlas with no animation and no font of its own. It centres the
 * background on (400, 240) and places a single play button, horizontally centred, at y 50.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class FbPop extends PokerDialogBox
{
	Sprite bg;
	PokerButton play;
	public FbPop(final DialogCloseInterface cancelInterface)
	{
		super(null,null,cancelInterface);
		setSprite();
	}

	@Override
	public final void setSprite()
	{
		super.setSprite();
		TextureAtlas atlas=PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		this.bg = atlas.createSprite("fbloginpop");
		this.bg.setPosition(400f-this.bg.getWidth()/2f,240f-this.bg.getHeight()/2f);
		// Passing null for the focus sprite gives this button no separate focused image.
		this.play=new PokerButton(atlas.createSprite("bounce play"),null, "play",
				true, false);
		this.play.setPosition(400f-this.play.getSprite().getWidth()/2f,50);
		String text = Language.getString("Lets Play");
		this.play.setFont(setFont(25,Color.valueOf("5d1313"),Font.BEBAS), text);
	}

	@Override
	public final void disposeFonts() {
	}
}
