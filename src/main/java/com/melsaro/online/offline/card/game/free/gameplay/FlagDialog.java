/*
 * Shows a scrollable two-column grid of 68 flags and lets the player pick one. Each cell is a
 * FlagImage that checks the data store's current flag index and flag list for game.online. It
 * labels itself "USING", "USE" or a chip price, and a click applies the same test to choose the
 * cost passed to game.setFlag. The dialog then closes. render draws the background, header and
 * right-button sprites, then the stage. When the right button reports an action, it closes this
 * dialog and, if chat is enabled, shows the smiley dialog for game.giftSeatNo.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;

public final class FlagDialog extends PokerDialogBox {
	Sprite bg;
	PokerGame game;
	private TextureAtlas atlas;
	private Sprite chip;
	private Sprite flagHeader;
	PokerButton right;
	Rectangle tempRect1;

	private Table table;
	public FlagDialog(final Stage stage,final Skin skin,DialogCloseInterface cancelInterface,PokerGame game) {
		super(stage,skin,cancelInterface);
		this.game=game;
		// setSprite has to run before the Skin is built, because it is what loads this.atlas.
		this.setSprite();
		this.skin= new Skin(this.atlas);
		this.table = new Table();
		this.pane= new ScrollPane(this.table);
		this.pane.disableX=true;
		this.pane.disableY=false;
		Actor actor;
		Cell cell;
		BitmapFont font1 = setFont(20, Color.WHITE, Font.BEBAS);
		// Atlas regions are named from 1 ("flag1" to "flag68"), while actor names and indices
		// start at 0. The click listener parses the name back into the index.
		for(int i = 0; i < 68; i++)
		{
			actor = new FlagImage(this.skin.getDrawable("gift box"), this.skin.getDrawable("gift focus"), this.chip, this.atlas.createSprite("flag"+(i+1)), font1,i);
			actor.setName(String.valueOf(i));
			cell = this.table.add(actor);
			cell.padLeft(5f);
			cell.padBottom(10f);
			cell.padRight(5f);
			// A row is closed after each odd index, so cells 0 and 1 fill the first row and the 68
			// flags make 34 rows.
			if(i%2 == 1)
			{
				this.table.row();
			}
		}
		this.table.addListener(new ClickListener()
		{
			@Override
			public final void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				event.handled=true;
				int i = Integer.parseInt(((FlagImage) event.targetActor).getName());
				String flags=PokerNewDataStore.getInstance().getFlags(FlagDialog.this.game.online);
				// The current flag and any flag already in the list cost 0, and any other flag
				// costs 100000. The list test looks for " i,", so for i=5 it matches " 5," but not
				// " 15,".
				if(PokerNewDataStore.getInstance().getFlagIndex(FlagDialog.this.game.online)==i)
				{
					FlagDialog.this.game.setFlag(i, 0);
				}else if(flags.contains(" "+i+","))
				{
					FlagDialog.this.game.setFlag(i, 0);
				}else
				{
					FlagDialog.this.game.setFlag(i, 100000);
				}
				// The dialog closes after every click on a cell, whichever cost branch ran.
				FlagDialog.this.cancel();
			}
		});
		// The pane sits 35 units above the background's bottom and is 60 units narrower and 80
		// units shorter than it.
		this.pane.setBounds(bg.getX(), bg.getY()+35, bg.getWidth()-60, bg.getHeight()-80);
		this.stage.root.addActor(this.pane);						
	}


	@Override
	public final void setSprite() {
		super.setSprite();
		this.atlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas");
		this.bg = this.atlas.createSprite("giftBg");
		// The background and header are aligned to the top of a 480-unit-high view.
		this.bg.setPosition(0,480-this.bg.getHeight());
		this.flagHeader=atlas.createSprite("flag header");
		this.flagHeader.setPosition(0,480-this.flagHeader.getHeight());
		this.chip = this.atlas.createSprite("blue chip");
		this.right = new PokerButton(this.atlas.createSprite("right"), null, "", true, false);
		this.right.setPosition(this.bg.getWidth()-this.right.getSprite().getWidth()-2.5f,240-this.right.getSprite().getHeight()/2f);
		// tempRect1 is three times the button's width and height. It starts at the button's x and
		// is centred vertically on 240, spanning 240 minus 1.5h to 240 plus 1.5h.
		this.tempRect1 = new Rectangle(this.right.getSprite().getX(), 240-this.right.getSprite().getHeight()*1.5f, this.right.getSprite().getWidth()*3, this.right.getSprite().getHeight()*3);
	}

	public final void render(float delta,Batch batch)
	{
		batch.begin();
		// Offset 0 and count 20 draw one sprite quad: four vertices of five floats each.
		batch.draw(this.bg.getTexture(), this.bg.getVertices(), 0, 20);
		batch.draw(this.flagHeader.getTexture(), this.flagHeader.getVertices(), 0, 20);

		batch.draw(this.right.getSprite().getTexture(), this.right.getSprite().getVertices(), 0, 20);

		batch.end();

		// The stage is drawn after the sprite batch ends, so the flag grid appears above the
		// background and header.
		stage.draw();
		stage.act(delta);

		if(this.right.getAction() != null)
		{
			cancel();
			int seat=this.game.giftSeatNo;
			if(PokerNewDataStore.getInstance().getChatSetting())
			{
				// The smiley dialog is created only the first time and reused afterwards, but its
				// input multiplexer is set on every open.
				if(this.game.smileyPop == null)
					this.game.smileyPop = new SmileyDialog(this.game.view.stage, this.game.view.skin, new PokerGameClosure66(game),game,seat);
				this.game.smileyPop.setMultiplexer(this.game.controller.multiplexer);
			}
			return;
		}
		
	}

	@Override
	public final void disposeFonts() {
	}

	public final class FlagImage extends Image
	{

		private Drawable nonfocusImage;
		private Drawable focusImage;
		private Sprite itemSprite;
		private Sprite chip;
		private int price;
		private BitmapFont font;
		private int index;

		public FlagImage(Drawable image,Drawable focusImage,Sprite chip,Sprite sprite,BitmapFont font1,int index) {
			super(image);
			this.nonfocusImage = image;
			this.focusImage = focusImage;
			this.itemSprite = sprite;
			this.itemSprite.setOrigin(this.itemSprite.getWidth()/2f, this.itemSprite.getHeight()/2f);
			this.itemSprite.setScale(0.55f);
			this.chip = chip;
			this.price = 1000;
			this.font = font1;
			// The position is recomputed in draw because the cell's x and y change once the table
			// lays it out and as the pane scrolls.
			this.itemSprite.setPosition(this.x+this.width/2f-this.itemSprite.getWidth()/2f, this.y+this.height/2f-this.itemSprite.getHeight()/2f);
			this.index=index;
		}

		@Override
		public final void draw(Batch batch,float parentAlpha)
		{
			super.draw(batch, parentAlpha);
			// The extra 10 units lift the flag above the label line, which is drawn at y+20.
			this.itemSprite.setPosition(this.x+this.width/2f-this.itemSprite.getWidth()/2f, this.y+this.height/2f-this.itemSprite.getHeight()/2f+10);
			batch.draw(this.itemSprite.getTexture(), this.itemSprite.getVertices(), 0, 20);
			// These are the same data-store checks the click listener uses, so the label matches
			// the cost a click would apply.
			String flags=PokerNewDataStore.getInstance().getFlags(game.online);
			if(PokerNewDataStore.getInstance().getFlagIndex(game.online)==index)
			{
				font.draw(batch, "USING", this.x+this.width/2f-font.getBounds("USING").width/2f, this.y+20);
			}else if(flags.contains(" "+index+","))
			{
				font.draw(batch, "USE", this.x+this.width/2f-font.getBounds("USE").width/2f, this.y+20);
			}
			else{
				this.chip.setPosition(this.x+5f, this.y+4f);
				batch.draw(this.chip.getTexture(), this.chip.getVertices(), 0, 20);
				// The text starts at width/2.65 instead of being centred, which leaves room for
				// the chip drawn at the left edge.
				this.font.draw(batch, "100K", this.x+this.width/2.65f, this.y+20);}
		}
	}
}
