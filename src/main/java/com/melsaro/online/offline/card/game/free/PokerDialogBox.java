package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * This is the base for in-game dialogs. cancel undoes the pane, the fonts and the input routing,
 * then notifies the owner.
 */
public abstract  class PokerDialogBox
{
	private DialogCloseInterface cancelInterface;
	public Stage stage;
	public Skin skin;
	
	public PokerDialogBox(Stage inGameStage, Skin inGameSkin, DialogCloseInterface inc) {
		this.stage=inGameStage;
		this.skin=inGameSkin;
		cancelInterface=inc;
	}

	public InputMultiplexer multiplexer;
	public InputProcessor originalInputProcessor;
	public boolean multiplexerSet;
	public ScrollPane pane;

    //This is run on subclass of this class
	public void cancel()
	{
		// The pane is stripped of its children, actions and listeners and detached, so it stops
		// drawing and receiving events once dismissed.
		if(pane!=null)
		{
			pane.clearChildren();
			pane.clearActions();
			pane.listeners.clear();
			pane.captureListeners.clear();
			if(pane.parent!=null)
			{
				pane.parent.removeActor(pane);
			}
		}
		disposeFonts();
		// The flag is cleared before restoring, so a second cancel does not reset the input
		// processor again.
		if(multiplexerSet)
		{
			multiplexerSet = false;
			Gdx.input.setInputProcessor(originalInputProcessor);
		}
		// The owner is told last, after all cleanup. cancelInterface must be non-null, or cancel
		// throws at this point.
		cancelInterface.makeItNull();
		
	}
	//This is run on subclass of this class
	public abstract void disposeFonts();

	//This is run on subclass of this class
	public void setSprite(){}
	
	/**
	 * Each call appends the stage and the processor again to the same multiplexer. The processor
	 * given here is restored by cancel.
	 */
	public final void setMultiplexer(InputProcessor screenInputProcessor)
	{
		originalInputProcessor = screenInputProcessor;
		multiplexerSet = true;
		if(multiplexer == null)
			multiplexer = new InputMultiplexer();

		if(stage == null)
			throw new NullPointerException("processor cannot be null");
		// The stage is added first, so the dialog sees input before the screen underneath it.
		multiplexer.processors.add(stage);
		if(screenInputProcessor == null)
			throw new NullPointerException("processor cannot be null");
		multiplexer.processors.add(screenInputProcessor);
		Gdx.input.setInputProcessor(multiplexer);
	}

    //This is run on subclass of this class
	public void showCash()
	{
		
	}
	
	public void showChips() {
		
		
	}

	public void showFreechips() {
		
	}
	/**
	 *
	 * @param size - size of font
	 * @param color - color of font
	 * @param font - font face used
	 */
	public static BitmapFont setFont(int size, Color color, Font font)
	{
		BitmapFont generated = null;

		if(font==Font.BEBAS)
		{
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(new AndroidFileHandle(Gdx.files.assets, "MyriadPro-Regular.otf", Files.FileType.Internal));
			generated = generator.generateFont(size, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
			generator.dispose(); // Don't forget to dispose to avoid memory leaks!
		}
		else if (font==Font.KING)
		{
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(new AndroidFileHandle(Gdx.files.assets, "MyriadPro-Regular.otf", Files.FileType.Internal));
			generated = generator.generateFont(size, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
			generator.dispose(); // Don't forget to dispose to avoid memory leaks!
		}
		else if(font ==Font.NORASI)
		{
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(new AndroidFileHandle(Gdx.files.assets, "MyriadPro-Regular.otf", Files.FileType.Internal));
			generated = generator.generateFont(size, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
			generator.dispose(); // Don't forget to dispose to avoid memory leaks!
		}
		else
		{
			FreeTypeFontGenerator generator = new FreeTypeFontGenerator(new AndroidFileHandle(Gdx.files.assets, "digital-7.ttf", Files.FileType.Internal));
			generated = generator.generateFont(size, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ 1234567890,./;'[]\\-`~!@#$%^&*()_+{}|:\"<>?=");
			generator.dispose(); // Don't forget to dispose to avoid memory leaks!
		}
		// Linear filtering smooths the glyphs when they are scaled. Only the first texture region
		// is set.
		generated.regions[0].texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		// The given colour is stored as packed float bits and must be non-null.
		generated.cache.color = color.toFloatBits();
		return generated;

	}
}
