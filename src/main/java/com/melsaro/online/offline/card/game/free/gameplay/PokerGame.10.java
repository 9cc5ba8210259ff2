package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {

    Poker game;
    boolean sitNGoTournament, inviteFriends, watchVideo;
    int tournamentIndex;
    AllinShootWinPop allinShootoutWin;
    AllinShootLosePop allinShootoutLose;
    private boolean holdemClicked, bounceClicked;

    VideoError videoError;
    WatchVideoCongo videoRewardPop;
    NotEnoughBalance notEnoughChips;

    boolean noEnoughBalance;

    protected boolean startVideo;
    boolean videoStarted;
    PokerButton[] tournaments, countries;

    private float[] scaleFactor;
    private Vector2[] positions;

    PokerMultiTask controller;

    private boolean firstWon;

    final void moveTournaments() {

        Timeline timeline = Timeline.createParallel();
        // tween type 1 moves a sprite, 3 scales it
        for(int i = tournamentIndex; i < tournamentIndex + tournaments.length;i ++) {
            PokerButton button = tournaments[i % tournaments.length];

            Tween scaleTween = Tween.to$12347fe8(button.getSprite(), 3, 0.5f);
            scaleTween.targetValues[0] = scaleFactor[i - tournamentIndex];
            scaleTween.targetValues[1] = scaleFactor[i - tournamentIndex];
            timeline.push(scaleTween);

            Tween moveTween = Tween.to$12347fe8(button.getSprite(), 1, 0.5f);
            float height = button.nonFocusSprite != null ? button.nonFocusSprite.getHeight()
                    : button.focusSprite != null ? button.focusSprite.getHeight() : 0.0f;
            moveTween.targetValues[0] = positions[i - tournamentIndex].x - button.nonFocusSprite.getWidth() / 2.0f;
            moveTween.targetValues[1] = positions[i - tournamentIndex].y - height / 2.0f;
            timeline.push(moveTween);
        }

        BaseTween started = timeline.start$509349dc(tweenManager);
        started.callback = new TweenCallback() {

            @Override
            public final void onEvent$7fab59b3(int type) {
                // 8: the timeline has completed
                if(type == 8) {
                    for(int i = 0; i< tournaments.length;i ++){
                        tournaments[i].setScaleFactor(tournaments[i].getSprite().scaleX);
                    }

                }
            }
        };
        started.callbackTriggers = 8;

    }

    boolean showCountries;
    int predecessor = 10, successor = 1, indexToShow = 0;
    boolean predFirst;

    final void startAnimationTowardsLeft(final Sprite[] countries) {
        final int succ = (indexToShow + 1) % countries.length;
        final int pred = indexToShow == 0 ? countries.length - 1 : indexToShow - 1;

        predFirst = false;

        // tween type 1 moves a sprite, 3 scales it
        Timeline timeline = Timeline.createParallel();
        Tween tween = Tween.to$12347fe8(countries[indexToShow], 1, 0.1f);
        tween.targetValues[0] = 367.0f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[indexToShow], 3, 0.1f);
        tween.targetValues[0] = 0.85f;
        tween.targetValues[1] = 0.85f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[succ], 1, 0.1f);
        tween.targetValues[0] = 168.5f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[pred], 1, 0.1f);
        tween.targetValues[0] = 0.0f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[pred], 3, 0.1f);
        tween.targetValues[0] = 0.85f;
        tween.targetValues[1] = 0.85f;
        timeline.push(tween);

        BaseTween started = timeline.start$509349dc(tweenManager);
        started.callback = new TweenCallback() {

            @Override
            public final void onEvent$7fab59b3(int type) {
                // 8: the timeline has completed
                if(type == 8) {

                    int pre1;
                    predFirst = true;

                    if(indexToShow == 0) {
                        indexToShow = countries.length - 1;
                        pre1 = 1;
                        predecessor = countries.length - 2;
                    } else {
                        indexToShow = indexToShow - 1;
                        if(indexToShow == 0) {
                            predecessor = countries.length - 1;
                        } else {
                            predecessor = indexToShow - 1;
                        }

                        if(predecessor == 0) {
                            pre1 = countries.length - 1;
                        } else {
                            pre1 = predecessor - 1;
                        }
                    }

                    successor = (indexToShow + 1) % countries.length;

                    Timeline nextTimeline = Timeline.createParallel();
                    Tween nextTween = Tween.to$12347fe8(countries[indexToShow], 1, 0.3f);
                    nextTween.targetValues[0] = 168.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[indexToShow], 3, 0.3f);
                    nextTween.targetValues[0] = 1.0f;
                    nextTween.targetValues[1] = 1.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[predecessor], 1, 0.3f);
                    nextTween.targetValues[0] = 21.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[predecessor], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[successor], 1, 0.3f);
                    nextTween.targetValues[0] = 313.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[successor], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[pre1], 1, 0.3f);
                    nextTween.targetValues[0] = 168.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[pre1], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);

                    BaseTween nextStarted = nextTimeline.start$509349dc(tweenManager);
                    nextStarted.callback = new TweenCallback() {

                        @Override
                        public final void onEvent$7fab59b3(int type) {
                            if(type == 8) {

                                for(int i = 0; i < countries.length; i++) {
                                    if(i != predecessor && i != successor && i != indexToShow) {
                                        countries[i].setPosition(168.5f, 69);
                                        Sprite sprite = countries[i];
                                        sprite.scaleX = 0.7f;
                                        sprite.scaleY = 0.7f;
                                        sprite.dirty = true;
                                    }
                                }

                            }

                        }

                    };
                    nextStarted.callbackTriggers = 8;
                }

            }

        };
        started.callbackTriggers = 8;
    }

    final void startAnimationTowardsRight(final Sprite[] countries) {

        final int pred = indexToShow == 0 ? countries.length - 1 : predecessor;
        predFirst = true;

        // tween type 1 moves a sprite, 3 scales it
        Timeline timeline = Timeline.createParallel();
        Tween tween = Tween.to$12347fe8(countries[(indexToShow + 1) % countries.length], 1, 0.1f);
        tween.targetValues[0] = 367.0f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[(indexToShow + 1) % countries.length], 3, 0.1f);
        tween.targetValues[0] = 0.85f;
        tween.targetValues[1] = 0.85f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[pred], 1, 0.1f);
        tween.targetValues[0] = 168.5f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[indexToShow], 1, 0.1f);
        tween.targetValues[0] = 0.0f;
        tween.targetValues[1] = 69.0f;
        timeline.push(tween);
        tween = Tween.to$12347fe8(countries[indexToShow], 3, 0.1f);
        tween.targetValues[0] = 0.85f;
        tween.targetValues[1] = 0.85f;
        timeline.push(tween);

        BaseTween started = timeline.start$509349dc(tweenManager);
        started.callback = new TweenCallback() {

            @Override
            public final void onEvent$7fab59b3(int type) {
                // 8: the timeline has completed
                if(type == 8) {

                    int pre1;
                    predFirst = false;

                    indexToShow = (indexToShow + 1) % countries.length;
                    if(indexToShow == 0) {
                        pre1 = countries.length - 2;
                        predecessor = countries.length - 1;
                    } else {
                        pre1 = predecessor;
                        predecessor = indexToShow - 1;
                    }

                    successor = (indexToShow + 1) % countries.length;
                    countries[successor].setPosition(168.5f, 69);

                    Timeline nextTimeline = Timeline.createParallel();
                    Tween nextTween = Tween.to$12347fe8(countries[indexToShow], 1, 0.3f);
                    nextTween.targetValues[0] = 168.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[indexToShow], 3, 0.3f);
                    nextTween.targetValues[0] = 1.0f;
                    nextTween.targetValues[1] = 1.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[predecessor], 1, 0.3f);
                    nextTween.targetValues[0] = 21.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[predecessor], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[successor], 1, 0.3f);
                    nextTween.targetValues[0] = 313.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[successor], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[pre1], 1, 0.3f);
                    nextTween.targetValues[0] = 168.5f;
                    nextTween.targetValues[1] = 69.0f;
                    nextTimeline.push(nextTween);
                    nextTween = Tween.to$12347fe8(countries[pre1], 3, 0.3f);
                    nextTween.targetValues[0] = 0.7f;
                    nextTween.targetValues[1] = 0.7f;
                    nextTimeline.push(nextTween);

                    BaseTween nextStarted = nextTimeline.start$509349dc(tweenManager);
                    nextStarted.callback = new TweenCallback() {

                        @Override
                        public final void onEvent$7fab59b3(int type) {
                            if(type == 8) {

                                for(int i = 0; i < countries.length; i++) {
                                    if(i != predecessor && i != successor && i != indexToShow) {
                                        countries[i].setPosition(168.5f, 69);
                                        Sprite sprite = countries[i];
                                        sprite.scaleX = 0.7f;
                                        sprite.scaleY = 0.7f;
                                        sprite.dirty = true;
                                    }
                                }

                            }
                        }
                    };
                    nextStarted.callbackTriggers = 8;
                }

            }
        };
        started.callbackTriggers = 8;

    }

    // ----------------------------------------------------------------
    // UI elements
    // ----------------------------------------------------------------

    BillionaireWinPop billionWin;

    // ----------------------------------------------------------------
    // Poker Shootout Pops
    // ----------------------------------------------------------------

    ShootoutPop shootoutPop;
    BillionairePop billionPop;
    ShootoutLose shootoutLose;
    BillionLose billionLose;
    ShootoutWinPop shootoutWin;

    public final void setEnable(Vector<PokerGame> dialogs) {
        for(int i = 0; i < dialogs.size(); i++) {
            dialogs.get(i).enable = false;
        }
        enable = true;
    }

    public final void onBackPress() {

        if(!enable) {
            return;
        }

        if(connectionErrorPop!=null){
            return;
        }

        if(vipPop != null) {
            vipPop.cancel();
            return;
        }

        if(shootoutPop != null) {
            shootoutPop.cancel();
            return;
        }

        if(billionPop != null) {
            billionPop.cancel();
            return;
        }

        if(shootoutLose != null) {
            shootoutLose.cancel();
            return;
        }

        if(billionLose != null) {
            billionLose.cancel();
            return;
        }

        if(leaderBoardPop != null) {
            leaderBoardPop.cancel();
            return;
        }

        if(shootoutWin != null) {
            shootoutWin.cancel();
            return;
        }

        if(billionWin != null) {
            billionWin.cancel();
            return;
        }

        if(allinShootPop != null) {
            allinShootPop.cancel();
            return;
        }

        if(showInfo) {
            if(showInfo) {
                showInfo = false;
            }
            return;
        }

        if(exitPopup != null) {
            exitPopup.cancel();
            return;
        }

        if(playOptions != null) {
            playOptions.cancel();
            return;
        }

        if(invitePop != null) {
            invitePop.cancel();
            return;
        }

        if(videoRewardPop != null) {
            videoRewardPop.cancel();
            return;
        }

        if(videoPop != null) {
            videoPop.cancel();
            return;
        }

        if(videoError != null) {
            return;
        }

        if(inviteRewardPop != null) {
            inviteRewardPop.cancel();
            return;
        }

        if(networkErrorPop != null) {
            networkErrorPop.cancel();
            return;
        }

        if(notEnoughChips != null) {
            notEnoughChips.cancel();
            return;
        }

        if(freeChips != null) {
            freeChips.cancel();
            return;
        }

        if(buyChips != null) {
            buyChips.cancel();
            return;
        }

        if(allinShootoutLose != null) {
            allinShootoutLose.cancel();
            return;
        }

        if(allinShootoutWin != null) {
            allinShootoutWin.cancel();
            return;
        }

        if(showCountries) {
            showCountries = false;
            sitNGoTournament = false;
            holdemClicked = bounceClicked = false;
            return;
        }

        if(showInfo) {
            if(showInfo) {
                showInfo = false;
            }
            return;
        }
        if(exitPopup != null) {
            if(PokerSound.instance == null) {
                PokerSound.instance = new PokerSound();
            }
            exitPopup.cancel();
            return;
        } 
        
        if(exitPopup == null) {
            if(!tableSelected) {
                exitPopup = new ExitPopup(new PokerGameClosure53(this), getPlayer(), this, tweenManager);

            } else {
                playOptions = new GameplayOptionPopup(new DialogCloseInterface() {
                    @Override
                    public void makeItNull() {
                        playOptions = null;
                    }
                }, this);
            }

        }
    }

    @Override
    public final void showExit() {
        exitPopup = new ExitPopup(new PokerGameClosure53(this), getPlayer(), this, tweenManager);
    }

    @Override
    public final void showInviteFriend() {
        if(invitePop == null) {
            invitePop = new InviteNotification(new DialogCloseInterface() {

                @Override
                public final void makeItNull() {
                    invitePop = null;
                    if(noEnoughBalance) {
                        showNoEnoughMoneyPopup();
                    }
                }
            }, this, true, tweenManager);
        }
    }

    @Override
    public final void prepareToInvite() {
        loading = true;
        controller.game.gameEngine.setNetworkListener(controller.networkListener);
        inviteFriends = true;
        game.gameEngine.testConnectivity(null);
    }

    @Override
    public final void prepareToWatch() {
        loading = true;
        controller.game.gameEngine.setNetworkListener(controller.networkListener);
        watchVideo = true;
        game.gameEngine.testConnectivity(null);
    }

    

    boolean loading;

    private void startVideo() {

        watchVideo = false;

        if(canPlayAds()) {
            loading = false;
            videoStarted = true;
            game.gameEngine.playAd();
            PokerNewDataStore store = PokerNewDataStore.getInstance();
            store.preference.putInteger$42fb1de5$6d8afe64("video count",
                    store.preference.sharedPrefs.getInt("video count", 0) + 1);
            Preferences preferences = store.preference;
            if(preferences.editor != null) {
                preferences.editor.commit();
                preferences.editor = null;
            }
            game.gameEngine.setCountOfCurrentlyInstalledUserApps();

        } else {
            setVideoError();
        }
    }

    private void setVideoError() {
        loading = false;
        if(videoError == null) {
            videoError = new VideoError(new DialogCloseInterface() {

                @Override
                public void makeItNull() {
                    videoError = null;
                }
            }, game);
        }
    }

    private boolean canPlayAds() {
        if(game.gameEngine.canShowAds()) {

            // the video counter starts over once the timer is older than HALF_HOUR << 4
            if(Timer.getCurrentTime() - PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("video timer", 0L) > ((Timer.HALF_HOUR) << 4)) {
                PokerNewDataStore timerStore = PokerNewDataStore.getInstance();
                timerStore.preference.putLong$34d4a23c$6ec15143("video timer", Timer.getCurrentTime());
                Preferences timerPreferences = timerStore.preference;
                if(timerPreferences.editor != null) {
                    timerPreferences.editor.commit();
                    timerPreferences.editor = null;
                }
                PokerNewDataStore countStore = PokerNewDataStore.getInstance();
                countStore.preference.putInteger$42fb1de5$6d8afe64("video count", 0);
                Preferences countPreferences = countStore.preference;
                if(countPreferences.editor != null) {
                    countPreferences.editor.commit();
                    countPreferences.editor = null;
                }
            }

            if(PokerNewDataStore.getInstance().preference.sharedPrefs.getInt("video count", 0) < 8) {
                return true;
            }
        }
        return false;
    }

    VideoNotification videoPop;
    boolean enable;

    @Override
    public final void showWatchVideo() {
        if(videoPop == null) {
            videoPop = new VideoNotification(new PokerGameClosure56(this), this);

        }
    }

    private void setVideoRewardPop() {
        if(videoRewardPop == null) {
            videoRewardPop = new WatchVideoCongo(new DialogCloseInterface() {

                @Override
                public void makeItNull() {
                    videoRewardPop = null;
                }
            }, game, this, 1500);
        }
    }

    InviteNotification invitePop;

    @Override
    public final void showNoEnoughChips() {
        noEnoughBalance = true;
    }

    @Override
    public final void startShootOutSecondRound(long tableAmount) {
        if(!firstWon) {
            setGame(Tournament.SHOOTOUT, tableAmount);
        } else {
            controller.resetGame(this, tournamentType, tableAmount);
        }
    }

    // ----------------------------------------------------------------
    // UI elements
    // ----------------------------------------------------------------

    FreeChipsDialog freeChips;
    AllinShootPop allinShootPop;

    Leaderboard leaderBoardPop;

    
    
    VIPPop vipPop;
    // ----------------------------------------------------------------
    // Popups for closing
    // ----------------------------------------------------------------

    ExitPopup exitPopup;
    GameplayOptionPopup playOptions;

    boolean showInfo;
    boolean tableSelected;

    // ----------------------------------------------------------------
    // Keep track of opened popup to trigger popup close by back button
    // ----------------------------------------------------------------

    NetworkError networkErrorPop;
    ChipShop buyChips;
    ConnectionError connectionErrorPop;
    InviteRewardPop inviteRewardPop;

}
