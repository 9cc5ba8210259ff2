/*
 * Shows a centred win dialog with the win amount and two buttons, and hands the chosen action back
 * to the game. The constructor stores the game and amount, then calls setSprite to build the
 * background, buttons and amount font, so render can only work after construction. Each render
 * call draws everything between its own batch begin and end, and checks the buttons only after the
 * batch is closed.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class BillionaireWinPop extends PokerDialogBox {

	Sprite bg;
	PokerButton playButton;
	PokerButton exitButton;
	private BitmapFont font;
	private PokerGame game;
	private String winAmount;

	public BillionaireWinPop(DialogCloseInterface cancelInterface,PokerGame game,String winAmount) {
		super(null, null, cancelInterface);
		this.game = game;
		this.winAmount = winAmount;
		setSprite();
	}

	@Override
	public void disposeFonts() {
		font.dispose();
	}

	@Override
	public void setSprite() {
		super.setSprite();

		final PokerAssetManager assetManager = PokerAssetManager.getInstance();
		TextureAtlas atlas = assetManager.assetManager
				.get("graphics/allgraphics.atlas");

		bg = atlas.createSprite("allinshootwinpop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Centres bg on the point 400, 240; render also centres the amount text on x 400.
		bg.setPosition(400 - (bg.getWidth() / 2), 240 - (bg.getHeight() / 2));


		playButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		// The two buttons share one row at y 120, centred on x 275 and x 525.
		playButton.setPosition(275 - playButton.getNonFocusSprite().getWidth()/2, 120);
		playButton.setText(Language.getString("Play Again"), setFont(20,  Color.WHITE, Font.BEBAS));

		exitButton = new PokerButton(atlas.createSprite("bttn"), null, "", true, false);
		exitButton.setPosition(525 - exitButton.getNonFocusSprite().getWidth()/2, 120);
		exitButton.setText(Language.getString("Exit"), setFont(20,  Color.WHITE, Font.BEBAS));

		font = setFont(40,  Color.WHITE, Font.BEBAS);
	}

	public void render(Batch batch) {
		batch.begin();
		bg.draw(batch);

		font.draw(batch, winAmount, 400 - (font.getBounds(winAmount).width / 2), 240);
		System.out.println("ShootoutWinPop.render()"+winAmount);
		playButton.draw(batch);
		exitButton.draw(batch);
		batch.end();

		// Play is checked before exit, so if both report an action only the replay runs. In each
		// branch the game call comes before cancel.
		if(playButton.getAction() != null){
			game.startBillionairClub();
			cancel();
		}else if(exitButton.getAction() != null){
			game.exitGame();
			cancel();
		}
	}
}
