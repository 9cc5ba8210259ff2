/*
 * Shows a popup warning that the chosen table is below the player's level, with a randomly picked
 * message, a matching character image and two buttons. The constructor builds the sprites, font
 * and buttons through setSprite from the shared texture atlas, and render draws them each frame.
 * When the Join button reports an action, the screen opens an appropriate table and then starts
 * the game. Play Anyway starts the game directly. Either way the dialog cancels itself.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class BelowLevelPop extends PokerDialogBox{
	PokerButton takeMeButton=null,playAnyWays=null;
	private Sprite alpha,girl;
	Sprite bg;
	private Sprite belowLevel;
	private BitmapFont font;
	/**
	 * Drawn once per popup from 0 to 3, this selects both the message in render and the character
	 * sprite in setSprite, so the two switches must keep the same cases.
	 */
	private int textMode = MathUtils.random.nextInt(4);
	NewMainScreen screen;
	public BelowLevelPop(DialogCloseInterface cI, NewMainScreen screen) {
		super(null, null, cI);
		this.screen = screen;
		// Runs after the screen and field initializers are set, so textMode already holds its
		// value when the girl sprite is picked.
		setSprite();
	}
	/**
	 * Draws from back to front (dimming overlay, background, heading, character, text, buttons),
	 * then acts on a button only after the batch has ended.
	 */
	public void render(Batch batch){
		batch.begin();
		alpha.draw(batch);
		bg.draw(batch);
		belowLevel.draw(batch);
		girl.draw(batch);
		switch(textMode){
		case 0:
			font.drawWrapped(batch,Language.getString("You   are   selecting   a   Table   which   is   below   your   Level .   Join   me   on   a   Higher   Table."),380f,340f,350f,BitmapFont.HAlignment.CENTER);
			break;
		case 1:
			font.drawWrapped(batch,Language.getString("Why   play   with   KIDS,   when   you   can   WIN   against   the   MEN !   Join   me   on   a   Higher   Table."),380f,340f,350f,BitmapFont.HAlignment.CENTER);
			break;
		case 2:
			font.drawWrapped(batch,Language.getString("Why   play   with   FISH,   when   you   can   swim   against   the   SHARKS !   Join   me   on   a   Higher   Table."),380f,340f,350f,BitmapFont.HAlignment.CENTER);
			break;
		case 3:
			font.drawWrapped(batch,Language.getString("Why   play   with   ROOKIES,   when   you   are   a   PRO !                      Join   me   on   a   Higher   Table."),380f,340f,350f,BitmapFont.HAlignment.CENTER);
			break;
		}
		takeMeButton.draw(batch);
		playAnyWays.draw(batch);
		batch.end();
		if(takeMeButton.getAction()!=null){
			screen.openAppropriateTable();
			screen.startGame();
			cancel();
		}
		else if(playAnyWays.getAction()!=null){
			screen.startGame();
			cancel();
		}
	}
	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas)PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		bg = atlas.createSprite("girl pop");
		bg.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		// Centers the background on (400, 240); for example, a 600-wide sprite gets x = 100.
		bg.setPosition(400f-bg.getWidth()/2f, 240f-bg.getHeight()/2f);
		alpha = atlas.createSprite("alpha");
		switch(textMode){
		case 0:
			girl = atlas.createSprite("girl");
			break;
		case 1:
			// Mode 1 picks one of two character sprites with equal chance.
			girl = MathUtils.random.nextBoolean() ? atlas.createSprite("girl 3") :atlas.createSprite("girl 4");
			break;
		case 2:
			girl = atlas.createSprite("girl 1");
			break;
		case 3:
			girl = atlas.createSprite("girl 2");
			break;
		}
		// Places the character against the background's left edge and centers it vertically on the
		// background.
		girl.setPosition(bg.getX(), bg.getY()+bg.getHeight()/2f - girl.getHeight()/2f);
		font = setFont(30,Color.WHITE,Font.BEBAS);

		takeMeButton = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"),"", false, false);
		String joinText = Language.getString("Join");
		takeMeButton.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		takeMeButton.text = joinText;
		takeMeButton.setSizeAccToText();
		// Widens Join to twice its sprite width, keeping the height that setSizeAccToText gave.
		takeMeButton.setSize(takeMeButton.nonFocusSprite.getWidth()*2f, takeMeButton.getHeight());
		takeMeButton.setPosition(625f-takeMeButton.nonFocusSprite.getWidth()/2f, 70f);
		
		playAnyWays = new PokerButton(atlas.createSprite("new button"),atlas.createSprite("new button focus"),"", false, false);
		String playText = Language.getString("Play   Anyway");
		playAnyWays.font = setFont(25, Color.valueOf("5d1313"), Font.BEBAS);
		playAnyWays.text = playText;
		playAnyWays.setSizeAccToText();
		// Both buttons sit at y = 70, centered near x = 425 and x = 625, side by side.
		playAnyWays.setPosition(425f-playAnyWays.nonFocusSprite.getWidth()/2f, 70f);
		
		belowLevel = atlas.createSprite("level text");
		belowLevel.setPosition(475f-belowLevel.getWidth()/2f, 380f);
	}
	@Override
	public void disposeFonts() {		
	}
}
