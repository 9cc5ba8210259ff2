/*
 * Runs a two-stage daily spin dialog. A spin on the bonus wheel awards a fixed chip amount, then a
 * spin on the multiplier wheel pays that bonus times a multiplier. render draws the dialog and
 * also polls the spin and close buttons; a spin press calls rollWheel, whose tween completion
 * callback flips spinCount between 0 and 1 and calls giveChips. Remaining spins are stored in
 * PokerNewDataStore under "spins"; with none left the button plays a rewarded video instead, and
 * the video listener adds a spin back. totalWin carries the bonus amount from the first stage to
 * the second.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Font;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerDialogBox;
import com.melsaro.online.offline.card.game.free.Timer;
import com.melsaro.online.offline.card.game.free.WatchVideoListener;

public final class DailyBonus extends PokerDialogBox {
	/**
	 * Set true after a multiplier payout, so that render, with no spins left, asks for a video to
	 * spin again.
	 */
	protected boolean repeat;
	/**
	 * 0 means the next spin uses the bonus wheel and 1 the multiplier wheel; it is flipped in the
	 * tween completion callback.
	 */
	int spinCount;
	Sprite spinBlock;
	PokerButton spinButton;
	PokerButton spinClose;
	private Sprite wheelFrame;
	private Sprite spinPointer;
	private Sprite spinText;
	private Sprite spinWheel;
	private Sprite multiplierWheel;
	private BitmapFont smallFont;
	private BitmapFont font;
	BonusRewardPopup bonusAnimation;
	private TweenManager tweenManager;
	/**
	 * True while the wheel tween runs; it hides the spin button and shows the good-luck text.
	 */
	boolean rolling;
	/**
	 * Decides whether giveChips credits the online balance through the game or the stored offline
	 * balance.
	 */
	private boolean online;
	private NewMainScreen mainScreen;
	private Poker game;
	private WatchVideoListener videoListener;

	public DailyBonus(Stage stage, Skin skin, DialogCloseInterface cancelInterface, TweenManager tweenManager, boolean online, NewMainScreen mainScreen, Poker game) {
		super(stage, skin, cancelInterface);
		setSprite();
		this.tweenManager = tweenManager;
		this.online = online;
		this.mainScreen = mainScreen;
		this.game = game;
		// Rewarded-video callback: a finished, unskipped video adds one stored spin and restores
		// the SPIN label, so the next press spins instead of playing another ad.
		videoListener = new WatchVideoListener() {
			
			@Override
			public void onVideoStarted() {
				
			}
			
			@Override
			public void onVideoCompleted(boolean skipped) {
				if(!skipped) {
					PokerNewDataStore.getInstance().putInteger("spins" , PokerNewDataStore.getInstance().getInteger("spins", 1) +1);
					spinButton.text = Language.getString("SPIN");
				}
			}
		};
		game.game.setVideoCallbackListener(videoListener);
	}

	@Override
	public void disposeFonts() {
		font.dispose();
	}

	@Override
	public void setSprite() {
		super.setSprite();
		TextureAtlas atlas = (TextureAtlas) PokerAssetManager.getInstance().assetManager
				.get("graphics/allgraphics.atlas");
		spinWheel = atlas.createSprite("spin wheel");
		// Pivot at the centre so the rotation tween turns the wheel in place; the wheel is
		// vertically centred on y = 240.
		spinWheel.setOrigin(spinWheel.getWidth() / 2, spinWheel.getHeight() / 2);
		spinWheel.setPosition(92.0f, 240.0f - spinWheel.getHeight() / 2);
		wheelFrame = atlas.createSprite("wheel frame");
		// The frame, and the spin text below, are centred on the wheel.
		wheelFrame.setPosition(spinWheel.getX() + spinWheel.getWidth() / 2
				- wheelFrame.getWidth() / 2, spinWheel.getY()
				+ spinWheel.getHeight() / 2 - wheelFrame.getHeight() / 2);
		spinPointer = atlas.createSprite("spin pointer");
		// The pointer sits left of the wheel and overlaps it by 40% of its own width.
		spinPointer.setPosition(
				spinWheel.getX() - spinPointer.getWidth() * 0.6f,
				240.0f - spinPointer.getHeight() / 2);
		spinBlock = atlas.createSprite("spin block");
		spinBlock.setPosition(380.0f, 250.0f - spinBlock.getHeight() / 2);
		spinButton = new PokerButton(atlas.createSprite("spin button"), null , "" , true, false);
		// The label reflects the stored spin count at construction time; a missing key counts as
		// one spin.
		if(PokerNewDataStore.getInstance().getInteger("spins", 1) > 0){ 
			spinButton.font = setFont(25, Color.valueOf("130541"), Font.BEBAS);
			spinButton.text = Language.getString("SPIN");
		}
		else { 
			spinButton.font = setFont(25, Color.valueOf("130541"), Font.BEBAS);
			spinButton.text = Language.getString("WATCH\nVIDEO");
		}
		spinButton.setPosition(485.0f , spinBlock.getY()+3.0f);
		
		spinClose = new PokerButton(atlas.createSprite("spin close"), null , "" , false, true);
		// Height comes from whichever sprite the button has, or 0. The close button's bottom then
		// sits 70% of its height below the block's top edge, leaving 30% above it.
		float closeHeight = spinClose.nonFocusSprite != null ? spinClose.nonFocusSprite.getHeight()
				: spinClose.focusSprite != null ? spinClose.focusSprite.getHeight() : 0;
		spinClose.setPosition(spinBlock.getX()+spinBlock.getWidth()-spinClose.nonFocusSprite.getWidth()*1.2f, spinBlock.getY()+spinBlock.getHeight()-closeHeight*0.7f);
		
		spinText = atlas.createSprite("spin text");
		spinText.setPosition(spinWheel.getX() + spinWheel.getWidth() / 2
				- spinText.getWidth() / 2, spinWheel.getY()
				+ spinWheel.getHeight() / 2 - spinText.getHeight() / 2);
		font = setFont(40, Color.WHITE, Font.BEBAS);
		smallFont = setFont(30, Color.WHITE, Font.BEBAS);
		multiplierWheel = atlas.createSprite("multiplierwheel");
		// Uses spinWheel's size for origin and position, so it turns about the same centre at the
		// same spot.
		multiplierWheel.setOrigin(spinWheel.getWidth() / 2, spinWheel.getHeight() / 2);
		multiplierWheel.setPosition(92.0f, 240.0f - spinWheel.getHeight() / 2);
	}
	
	/**
	 * Set by the reward popup's close callback: true once the bonus spin pays out, so the
	 * multiplier wheel is drawn for the second spin.
	 */
	boolean showMultiPlier;
	
	/**
	 * Draws the wheel, texts and buttons, then handles a pending press. The message is picked in
	 * this order: rolling, spins left, multiplier stage pending, repeat, otherwise watch-video.
	 */
	public void render(Batch batch) {
		batch.begin();
		if(showMultiPlier)multiplierWheel.draw(batch);
		else 
		spinWheel.draw(batch);
		wheelFrame.draw(batch);
		spinPointer.draw(batch);
		spinBlock.draw(batch);
		if(rolling){
			font.drawWrapped(batch, Language.getString("Good Luck") , spinBlock.getX()+spinBlock.getWidth()/1.75f - spinBlock.getWidth() * .3f ,325 , spinBlock.getWidth()*0.6f, BitmapFont.HAlignment.CENTER);
		}
		else if(PokerNewDataStore.getInstance().getInteger("spins", 1) > 0){
			font.drawWrapped(batch, "Spin to win" , spinBlock.getX()+spinBlock.getWidth()/1.75f - spinBlock.getWidth() * .3f ,325 , spinBlock.getWidth()*0.6f, BitmapFont.HAlignment.CENTER);
		}
		else if(spinCount == 1) {
			smallFont.drawWrapped(batch, Language.getString("Watch video to Unlock Chips Multiplier") , spinBlock.getX()+spinBlock.getWidth()/1.75f - spinBlock.getWidth() *0.325f ,340 , spinBlock.getWidth()*0.65f, BitmapFont.HAlignment.CENTER);
		}
		else if(repeat){
			smallFont.drawWrapped(batch, Language.getString("Wow you won Big! Watch Video to Spin Again") , spinBlock.getX()+spinBlock.getWidth()/1.75f - spinBlock.getWidth() *0.325f ,340 , spinBlock.getWidth()*0.65f, BitmapFont.HAlignment.CENTER);
		}
		else {
			font.drawWrapped(batch, Language.getString("Watch Video To Spin") , spinBlock.getX()+spinBlock.getWidth()/1.75f - spinBlock.getWidth() *0.325f ,340 , spinBlock.getWidth()*0.65f, BitmapFont.HAlignment.CENTER);
		}
		if(!rolling)
			spinButton.draw(batch);
		spinClose.getSprite().draw(batch);
		spinText.draw(batch);
		batch.end();
		// The popup renders after the dialog's batch is ended, on top of it.
		if(bonusAnimation != null){
			bonusAnimation.render(batch);
		}
		// Button presses are handled here, once per rendered frame.
		if(spinButton.getAction() != null){
			// With no spins left, the press plays an ad instead of spinning. Ads are capped at 8
			// per window of sixteen Timer.HALF_HOUR units, measured from the stored video timer;
			// once the window has passed, the timer restarts and the count resets. If ads are
			// unavailable or the cap is hit, the main screen gets a video error and the dialog
			// closes.
			if(PokerNewDataStore.getInstance().getInteger("spins", 1) <= 0) {
				boolean canShowVideoAd = false;
				if(game.game.canShowAds()) {
					if(Timer.getCurrentTime() - PokerNewDataStore.getInstance().getLong("video timer" , 0l) > (Timer.HALF_HOUR << 4)) {
						PokerNewDataStore.getInstance().putLong("video timer", Timer.getCurrentTime());
						PokerNewDataStore.getInstance().putInteger("video count", 0);
					}
					
					if(PokerNewDataStore.getInstance().getInteger("video count", 0) < 8)
						canShowVideoAd = true;
					else
						canShowVideoAd = false;
				}
	
				if(canShowVideoAd) {
					game.game.playAd();
					PokerNewDataStore.getInstance().putInteger("video count", PokerNewDataStore.getInstance().getInteger("video count", 0) + 1);
				}else {
					mainScreen.setVideoError(false);
					cancel();
				}
				// Returning here skips the spin and the spin decrement for an ad press.
				return;
			}	
			// weighted pick: the rarer the roll, the more wheel slots are reachable
			if(spinCount == 1){
				// Draws 0–99. 70 values give index 0–1, 15 give 0–2, 10 give 0–4 and 4 give 0–6;
				// only 29 reaches all ten entries, so low indexes dominate.
				int index ;
				int rand = MathUtils.random.nextInt(100);
				switch(rand) {
					   case 3 :
					   case 19 :
					   case 27 :
					   case 37 :
					   case 43 :
					   case 59 :
					   case 66 :
					   case 71 :
					   case 81 :
						   case 97 :
						   System.out.println("Priority 3");
						   index = MathUtils.random.nextInt(5);
						   break;
						
					   case 7 :
					   case 17 :
					   case 25 :
					   case 26 :
					   case 36 :
					   case 38 :
					   case 47 :
					   case 55 :
					   case 56 :
					   case 65 :
					   case 57 :
					   case 76 :
					   case 77 :
					   case 86 :
						   case 96 :
							   System.out.println("Priority 4");
						index = MathUtils.random.nextInt(3);
						   break;
						   
					   case 9 :
					   case 14 :
					   case 20 :
						   case 23 :
							   System.out.println("Priority 2");
						index = MathUtils.random.nextInt(7);
						   break;
						   
					   case 29 :
						   System.out.println("Priority 1");
						index = MathUtils.random.nextInt(priorityArrayForMultiplier.length);
						   break;
						   
					   default:
						   System.out.println("Priority 5");
						index = MathUtils.random.nextInt(2);
						   break;
					}
				indexCame = index;	
				// The offset is ten turns, plus the step back to a whole turn, plus 36 degrees per
				// slot, all negated. From rotation 0 with slot 3 it is -(3600 + 360 + 108) =
				// -4068. The next spin from -4068 takes 4068 % 360 = 108 and adds 252 to reach
				// -7920, a multiple of 360, so the stop angle depends only on the slot.
				float finalRotation = -(3600+(360 - Math.abs((int)multiplierWheel.getRotation())% 360) + priorityArrayForMultiplier[index] * 36);	
				rollWheel(finalRotation);
				System.out.println("For Multiplier -->" + indexCame);
			} else {
				// Same weighting as the multiplier branch, mapped through priorityArray for the
				// bonus wheel.
				int index ;
				int rand = MathUtils.random.nextInt(100);
				switch(rand) {
					   case 3 :
					   case 19 :
					   case 27 :
					   case 37 :
					   case 43 :
					   case 59 :
					   case 66 :
					   case 71 :
					   case 81 :
						   case 97 :
						   System.out.println("Priority 3");
						   index = MathUtils.random.nextInt(5);
						   break;
						
					   case 7 :
					   case 17 :
					   case 25 :
					   case 26 :
					   case 36 :
					   case 38 :
					   case 47 :
					   case 55 :
					   case 56 :
					   case 65 :
					   case 57 :
					   case 76 :
					   case 77 :
					   case 86 :
						   case 96 :
							   System.out.println("Priority 4");
						index = MathUtils.random.nextInt(3);
						   break;
						   
					   case 9 :
					   case 14 :
					   case 20 :
						   case 23 :
							   System.out.println("Priority 2");
						index = MathUtils.random.nextInt(7);
						   break;
						   
					   case 29 :
						   System.out.println("Priority 1");
						index = MathUtils.random.nextInt(priorityArray.length);
						   break;
						   
					   default:
						   System.out.println("Priority 5");
						index = MathUtils.random.nextInt(2);
						   break;
					}
				indexCame = index;	
				float finalRotation = -(3600+(360 - Math.abs((int)spinWheel.getRotation())% 360) + priorityArray[index] * 36);	
				rollWheel(finalRotation);
				System.out.println("For Bonus -->" + indexCame);
			}
			// The spin is consumed at press time, before the tween completes.
			PokerNewDataStore.getInstance().putInteger("spins", PokerNewDataStore.getInstance().getInteger("spins", 1) - 1);
			if(PokerNewDataStore.getInstance().getInteger("spins", 1) <=0 ) {
				spinButton.text = Language.getString("WATCH\nVIDEO");
			}
		} else if (spinClose.getAction() != null){
			cancel();
		}
	}
		 
	int indexCame;
	 /**
	  * Indexed by indexCame after the multiplier spin; for example, index 3 doubles the bonus.
	  */
	 protected float multiplier[] = {1.25f, 1.5f, 1.75f, 2.0f, 2.25f, 2.5f, 2.75f, 3.0f, 3.25f, 3.5f};
	 /**
	  * Starts a 10-second tween on the wheel that matches spinCount, ending at its current
	  * rotation plus the given offset; completion pays out.
	  */
	 private void rollWheel(float rotation) {
		 rolling = true;
		 Sprite sprite = null;
		 if(spinCount == 1) {
			 sprite = multiplierWheel;
		 } else {
			 sprite = spinWheel;
		 }
		// tween type 4 animates the sprite's rotation
		Tween tween = Tween.to(sprite, 4, 10.0f);
		tween.target(sprite.getRotation() + rotation);
		tween.start(tweenManager).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(type == TweenCallback.COMPLETE){
					rolling = false;
					// spinCount 0 after the flip means the multiplier wheel just stopped.
					spinCount = (spinCount + 1) % 2;
					if(spinCount == 0) {
						System.out.println("Total Win="+totalWin);
						System.out.println("Multiplied Amount" + (int)(totalWin * multiplier[indexCame]));
						// Pays the multiplied bonus. giveChips, now seeing spinCount 0, credits
						// only the part above what the bonus spin already credited.
						giveChips((int)(totalWin * multiplier[indexCame]));
						repeat = true;
						return;
					}
					System.out.println("Index   --->"+indexCame);
					// Bonus wheel stopped: indexCame 0 to 9 picks the chip amount, from 1000 up to
					// 1000000.
					switch(indexCame){
					case 0:
						giveChips(1000);
						break;
					case 1:
						giveChips(2500);
						break;
					case 2:
						giveChips(5000);
						break;
					case 3:
						giveChips(10000);
						break;
					case 4:
						giveChips(25000);
						break;
					case 5:
						giveChips(50000);
						break;
					case 6:
						giveChips(75000);
						break;
					case 7:
						giveChips(100000);
						break;
					case 8:
						giveChips(500000);
						break;
					case 9:
						giveChips(1000000);
						break;
					}

				}
			}
			 
		 }).setCallbackTriggers(TweenCallback.COMPLETE);

	}

	 /**
	  * Slot offsets, in 36-degree steps, where each wheel stops for each index.
	  */
	 private int[] priorityArray = {3 , 5 , 7 , 9 , 11 , 14 , 16,18 , 20 , 22}; 
	 private int[] priorityArrayForMultiplier = {0 , 4 , 6 , 11 , 13 , 19 , 25 , 27,28 , 32};
	 /**
	  * Bonus amount held between the bonus spin and the multiplier spin.
	  */
	 int totalWin;
	
	/**
	 * Shows the reward popup for amount, then credits the player.
	 */
	final void giveChips(final int amount){
		bonusAnimation = new BonusRewardPopup(stage, skin, new DialogCloseInterface() {
			
			@Override
			public void makeItNull() {
				bonusAnimation = null;
				// After the bonus payout spinCount is 1, so closing the popup switches the drawn
				// wheel to the multiplier one.
				if(spinCount == 1) {
					showMultiPlier = true;
				} else {
					showMultiPlier = false;
				}
			}
		}, tweenManager, amount);
		int win = amount;
		// Example: a 5000 bonus makes totalWin 5000 and credits 5000. A 2.0 multiplier then passes
		// 10000, which credits 10000 - 5000 = 5000 and clears totalWin, for 10000 in total.
		if (spinCount != 0) {
			totalWin+= win;
		} else {
			win = win - totalWin;
			totalWin = 0;
		}
		if(online)
		{	
			
			// The local online balance is raised at once, and the amount is also sent through
			// game.giveMoney; the response is ignored.
			PokerNewDataStore.getInstance().setOnlineBalance(PokerNewDataStore.getInstance().getOnlineBalance() + win);
			game.giveMoney(win, new OnResponseListener() {
				
				@Override
				public void onResponse(String response) {
					
					
				}
			},2);
		}
		else {
			// Offline chips are stored under "offline", starting from 50000 when the key is
			// absent.
			PokerNewDataStore.getInstance().putLong("offline", PokerNewDataStore.getInstance().getLong("offline", 50000l) + win);
		}
		
	}
}
