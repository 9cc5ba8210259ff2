/*
 * Shared base for the poker game screens. It holds the table's tournament type, its players,
 * betting amounts, the turn index and a tween manager. Subclasses must supply the win animation
 * and the current player. Every other hook is an empty default that does nothing unless a subclass
 * overrides it.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Vector;

public abstract class PokerOfflineOnlineCommon {
	public Tournament tournamentType;
	public Vector<Player> players;
	boolean gameOverByFold;
	public long toBet;
	public long raiseAmount=0;
	public int playerTurn;
	public float raiseX;
	public TweenManager tweenManager;

	public void giveAnotherChance(long amount){
		
	}
	public abstract void makeWinAnimation(Sprite potPot);
	public abstract Player getPlayer();

	public void showExit() {
		 
	}

	public void  drawCash(){
		 
	}
	public void drawBuyChips() {
		 
	}
	public void drawFreeChips() {		 
	}
	public void showProfile(Player newPlayer) {
	}
	public void exitGame() {}
	public void startAnotherSitNGo() {}
	public void getLeaderBoardDetails(Leaderboard.LeaderboardListener leaderboardListener) {}
}
