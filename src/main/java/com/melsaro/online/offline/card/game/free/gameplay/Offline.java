package com.melsaro.online.offline.card.game.free.gameplay;

public abstract class Offline
        extends PokerOfflineOnlineCommon {


    public GameHands[] pokerHands = new GameHands[11];   //this array will contain the information for the hands which is used in the games
    public boolean handStrengthUsed;
    public abstract void showWatchVideo();

    public abstract void showInviteFriend();

    public abstract void exitGameAndSetToInitial(); //this method must exit from game and set the menus and others item for the previous screen

}
