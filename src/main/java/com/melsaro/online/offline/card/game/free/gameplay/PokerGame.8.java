package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.Poker;
import java.text.DecimalFormat;
import java.util.Vector;

/**
 * Main poker game screen: drawing and gameplay logic.
 */
public final class PokerGame  extends Offline implements VideoAndInviteInterface {


	private Sprite titleBg;
	private Sprite classicTitle;
	private Sprite shootoutTitle;
	private Sprite holdemTitle;
	private Sprite sitNGoTitle;
	private Sprite bounceTitle;
	
	
	private boolean holdemClicked;
	private boolean bounceClicked;
	private boolean shootout;
	protected boolean setLeaderBoardPlayerImages;
	Poker game;
	Batch batch;
	private BitmapFont buttonFont;
	private boolean displayResult;
	private boolean givingWinningChips;
	PokerView view;
	private Vector<Chat> chat;
	boolean chatSet;
	boolean tipAnimation;
	boolean throughingAnimation;
	private Vector<SmileyAnimation>  smileys;
	private boolean dontShowCards;
	private DecimalFormat format;
	private String tempStr;
	boolean connectionError;
	long tableAmount;
	int tournamentIndex;
	
	
	Vector<Card> cardsOnDeck = new Vector<Card>();
	
	private Bubbles[] bubbles = new Bubbles[20];
	
	
	boolean enable;
	private long totalAmount;
	
	
	
	/** whether player has won by fold */
	private boolean winByFold;



	/**
	 * Checks the balance; offline, the amount is also taken from the offline cash.
	 */
	private boolean sufficientBalance(long amount) {
		boolean enoughCoins = false;
		if (online) {
			if (PokerNewDataStore.getInstance().onlineBalance >= amount) {
				enoughCoins = true;
			}

		} else {
			if (PokerNewDataStore.getInstance().getLOfflineCash() >= amount) {
				PokerNewDataStore.getInstance().putLOfflineCash(PokerNewDataStore.getInstance().getLOfflineCash() - amount);
				enoughCoins = true;
			}
		}
		return enoughCoins;
	}





	private boolean balanceAvailable(long amount) {
		boolean enoughCoins = false;
		if (online) {
			if (PokerNewDataStore.getInstance().onlineBalance >= amount) {
				enoughCoins = true;
			}

		} else {
			if (PokerNewDataStore.getInstance().getLOfflineCash() >= amount) {
				enoughCoins = true;
			}
		}
		return enoughCoins;
	}

	


	private void drawWinAnimation() {
		if ((online && connectionError) || !givingWinningChips) {
			return;

		}
		for (int i = 0; i < view.winnersChips.length; i++) {
			Sprite sprite = view.winnersChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}

	}

	private void drawThroughingAnimation() {
		if ((online && connectionError) || !throughingAnimation) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			Sprite sprite = view.throughingChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}

	}
	private void drawTipAnimation() {
		if ((online && connectionError) || !tipAnimation) {
			return;
		}
		for (int i = 0; i < 3; i++) {
			Sprite sprite = view.tipChips[i];
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}
		buttonFont.draw(batch, ""+getInKorMorB((long)(tableAmount*0.01f)), view.tipChips[1].getX()+25, view.tipChips[1].getY()+15);

	}
	private void drawChatButtons() {
		
		Player player=null;
		player = getPlayer();
		
		if(player==null) {
			return;
		}
		if (player.isWin) {
			if (player.winByFold) {
				view.chatButton.text=view.WIN_FOLD[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.WIN_FOLD[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.WIN_FOLD[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.WIN_FOLD[3];
				view.chatButton4.draw(batch);
			}else{
				view.chatButton.text=view.WIN_CHAT_MSG[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.WIN_CHAT_MSG[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.WIN_CHAT_MSG[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.WIN_CHAT_MSG[3];
				view.chatButton4.draw(batch);
			}

		} else if (player.folded) {
			if (winByFold) {
				view.chatButton.text=view.LOSE_FOLD[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.LOSE_FOLD[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.LOSE_FOLD[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.LOSE_FOLD[3];
				view.chatButton4.draw(batch);
			}else{
				view.chatButton.text=view.FOLD_CHAT_MSG[0];
				view.chatButton.draw(batch);
				view.chatButton1.text=view.FOLD_CHAT_MSG[1];
				view.chatButton1.draw(batch);
				view.chatButton3.text=view.FOLD_CHAT_MSG[2];
				view.chatButton3.draw(batch);
				view.chatButton4.text=view.FOLD_CHAT_MSG[3];
				view.chatButton4.draw(batch);
			}
		} else{
			view.chatButton.text=view.LOSE_CHAT_MSG[0];
			view.chatButton.draw(batch);
			view.chatButton1.text=view.LOSE_CHAT_MSG[1];
			view.chatButton1.draw(batch);
			view.chatButton3.text=view.LOSE_CHAT_MSG[2];
			view.chatButton3.draw(batch);
			view.chatButton4.text=view.LOSE_CHAT_MSG[3];
			view.chatButton4.draw(batch);
		}		

		
		
	
		if(!chatSet){
			chatSet=true;
			chat.clear();
		
		  for(int i=0;i<players.size();i++){
			  if(players.get(i).seatNo==3){
				 continue;
			  }
			 if(!MathUtils.random.nextBoolean()){
				 continue;
			 }
			  
			 if (players.get(i).folded) {
				if (winByFold) {
					String name = view.LOSE_FOLD[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
				}else{
					String name = view.FOLD_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
				}
				
			} else if (players.get(i).isWin) {
				if (players.get(i).winByFold) {
					String name = view.WIN_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));
					
				}else{
					String name = view.WIN_CHAT_MSG[MathUtils.random.nextInt(4)];
					chat.add(new Chat(players.get(i).seatNo, name));

				}
			} else {
				String name = view.LOSE_CHAT_MSG[MathUtils.random.nextInt(4)];
				chat.add(new Chat(players.get(i).seatNo, name));
			}
			  
		  }
		  
		}
		
		
	
		
	}

	private void drawChat() {
		if (!online) {
			return;
		}

		int current = -1;
		for (int i = 0; i < chat.size(); i++) {
			if(chat.get(i).seatNo == 3 && current == -1){
				if(chat.get(i).draw(batch, view.chatBubble, view.arrow, view.chatFont, view)){
					chat.remove(i);
				}
				current = 3;
			}else if(chat.get(i).seatNo == current){
				continue;
			}else{
				if(chat.get(i).draw(batch, view.chatBubble, view.arrow, view.chatFont, view)){
					chat.remove(i);
				}
			}
		}

	}
	private void drawCardsOnDeck() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		/**game not set yet*/
		if (!gameSet && online) {
			return;
		}
		/**draw cards on deck*/
		for (int i = 0; i < cardsOnDeck.size(); i++) {
			view.drawCardsOnDeck(cardsOnDeck.get(i), i, batch, enable, displayResult, dontShowCards);
		}
	}
	
	private void drawTotalBetAmount() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		
		/**if game is started or game is over*/
		if (gameStarted || displayResult) {

			totalAmount = 0;
			for (int i = 0; i < players.size(); i++) {
				totalAmount += players.get(i).onBet;
			}
			if (totalAmount == 0) {

			} else {
				view.drawPotAmount(totalAmount, batch);
			}

		}
	}
	

	
	private void drawPlayerAndTheirCards() {
		
		/**when network issue*/
		if (online && connectionError) {
			return;
		}
		
		/**draw players*/
		for (int i = 0; i < players.size(); i++) {
			
			if (!players.get(i).show) {
				/**
				 * setting player image
				 */
				if (players.get(i).onlineId == null) {
					continue;
				}else if (neitherPlayerSettingImage()) {

					if (tournamentType == Tournament.JUMP && MathUtils.random.nextInt(3) != 1) {
						players.get(i).show = true;
					} else {
						players.get(i).setImage(game);
					}
					
				}
			}

			view.draw(players.get(i).seatNo,
					players.get(i).avtar,
					players.get(i).cardGot,
					players.get(i).card1Value,
					players.get(i).card1Suit,
					players.get(i).card2Value,
					players.get(i).card2Suit,
					players.get(i).open,
					players.get(i).folded,
					players.get(i).allIn,
					players.get(i).cashInHand,
					players.get(i).onBet,
					displayResult,
					players.get(i).justJoined,
					batch,
					players.get(i),
					dontShowCards,
					gameOverByFold,
					players.get(i).giftSprite, true);

		}
	}

	/**
	 * @return true if none of the player is setting his image
	 */
	private boolean neitherPlayerSettingImage() {
		
		if(setLeaderBoardPlayerImages) {
			return false;
		}

		boolean isTrue = true;
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i).settingImage) {
				isTrue = false;
				break;
			}
		}

		return isTrue;

	}
	
	
	private String getInKorMorB(long bet) {
		tempStr = "";
		if (format == null) {
			format = new DecimalFormat("#.#");
		}
		if (bet >= 1000000000000L) {
			tempStr = format.format(bet / 1000000000000f) + "T";
		} 
		else if (bet >= 1000000000) {
			tempStr = format.format(bet / 1000000000f) + "B";
		} 
		else if (bet >= 1000000) {
			tempStr = format.format(bet / 1000000f) + "M";
		} else if (bet >= 1000) {
			tempStr = format.format(bet / 1000f) + "K";
		} else {
			tempStr = String.valueOf(bet);
		}
		return tempStr;
	}
	
	private void drawBubbles() {
		for (int i = 0; i < bubbles.length; i++) {
			bubbles[i].draw(batch);
		}

	}
	

	PokerButton[] tournaments;
	private void drawTournaments() {
		
		for (int i = tournamentIndex + 4; i <= tournamentIndex + tournaments.length; i++) {
			Sprite sprite = tournaments[i % tournaments.length].getSprite();
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			if (i == tournamentIndex + tournaments.length) {
				sprite = tournaments[(i + 3) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = tournaments[(i + 2) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = tournaments[(i + 1) % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				sprite = tournaments[i % tournaments.length].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		}

	}
	
	PokerButton[] countries;
	PokerButton[] sitNGoCountries;
	int predecessor = 10;
	int successor = 1;
	int indexToShow = 0;
	boolean showCountries;
	boolean predFirst;
	boolean sitNGoTournament;
	private void showCountries() {
		
		if (sitNGoTournament) {
			for (int i = 0; i < countries.length; i++) {
				Sprite sprite = sitNGoCountries[i].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
			
			if ( !predFirst) {
				Sprite sprite = sitNGoCountries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			} else {
				Sprite sprite = sitNGoCountries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = sitNGoCountries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		} else {
			for (int i = 0; i < countries.length; i++) {
				Sprite sprite = countries[i].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
			
			if ( !predFirst) {
				Sprite sprite = countries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			} else {
				Sprite sprite = countries[predecessor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[successor].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
				
				sprite = countries[indexToShow].getSprite();
				batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
			}
		}

		

		Sprite titleBg = this.titleBg;
		batch.draw(titleBg.getTexture(), titleBg.getVertices(), 0, 20);

		if(holdemClicked){
			Sprite sprite = holdemTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}else if(sitNGoTournament){
			Sprite sprite = sitNGoTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);	
		}else if(bounceClicked){
			Sprite sprite = bounceTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);		
		}else if(shootout){
			Sprite sprite = shootoutTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);		
		}else{
			Sprite sprite = classicTitle;
			batch.draw(sprite.getTexture(), sprite.getVertices(), 0, 20);
		}
		
		
	}
	
	
	private void openSitNGoTable() {
		
		if(sufficientBalance()){
			
			PokerNewDataStore.getInstance().achievementsBeforeGame = PokerNewDataStore.getInstance().getAchievements(online);
			
			if (online) {
				setGame(Tournament.Sit_N_GO);
			} else {
				setGame(Tournament.Sit_N_GO);
			}
			
		} else{
			showNoEnoughMoneyPopup();
		}
		
	}

	public boolean online;
	

	@Override
	public final void makeWinAnimation(Sprite sprite) {
	}
	@Override
	public final void startAllInShoot() {
		if (sufficientBalance(50000L)) {
			setGame(Tournament.ALLIN_SHOOTOUT, 50000L);
		} else {
			showNoEnoughMoneyPopup();
		}
	}
	
	
	@Override
	public final void startShootOut(long amount) {
		
		if (!online) {
			PokerNewDataStore.getInstance().putLOfflineCash(PokerNewDataStore.getInstance().getLOfflineCash() - (amount));
		}
		setGame(Tournament.SHOOTOUT, amount);
		
	}

	
	boolean gameStarted;
	boolean gameSet;
	
	private void drawSmileyAnimation() {
		if(gameStarted){

			/**nothing to animate*/
			if(smileys.size()==0)
				return;
	
			
			for(int i=smileys.size()-1;i>=0;i--){
				if(!smileys.get(i).boxAnimation){
					
					/**move the box from the sender's avatar to the receiver's avatar*/
					SmileyAnimation animation = smileys.get(i);
					animation.boxAnimation = true;
					animation.box.setPosition(view.avtarPosition[animation.fromIndex].x,
							view.avtarPosition[animation.fromIndex].y);
					Tween tween = Tween.to(animation.box, 1, 0.5f)
							.target(view.avtarPosition[animation.toIndex].x, view.avtarPosition[animation.toIndex].y);
					Timeline.createParallel().push(tween).start(tweenManager)
							.setCallback(new SmileyAnimationClosure(animation))
							.setCallbackTriggers(TweenCallback.COMPLETE);
				}else if(!smileys.get(i).boxAnimationOver){
					
					Sprite box = smileys.get(i).box;
					batch.draw(box.getTexture(), box.getVertices(), 0, 20);
				}else{
					if(smileys.get(i).smileyTimer.isTimeOver()){
						smileys.remove(i);
					}else{
						/**play the smiley in a loop over the receiver's avatar*/
						int smileyIndex = smileys.get(i).smileyIndex;
						int toIndex = smileys.get(i).toIndex;
						view.frameCounter += Gdx.graphics.getDeltaTime();
						TextureRegion region = view.anim[smileyIndex].getKeyFrame(view.frameCounter, true);
						batch.draw(region, view.avtarPosition[toIndex].x - view.smileySize[smileyIndex].x / 2.0f,
								view.avtarPosition[toIndex].y - view.smileySize[smileyIndex].y / 2.0f,
								region.getRegionWidth(), region.getRegionHeight());
					}
				}

			}
		}
	}

}
