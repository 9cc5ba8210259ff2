package com.melsaro.online.offline.card.game.free.gameplay;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.TextButton;
import com.melsaro.online.offline.card.game.free.Timer;
import java.text.DecimalFormat;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {

    PokerMultiTask controller;
    Poker game;
    Batch batch$67acb190;
    PokerView view;
    public boolean online;
    Vector<Card> cardsOnDeck = new Vector<Card>();
    private int dealerIndex;
    Timer turnTimer = new Timer( 15, true );
    private Timer dealerTimer = new Timer( 180, false );
    boolean gameStarted, winnerAnnounced, distributeAnimation, throughingAnimation, tipAnimation;
    private boolean dontShowCards;
    protected boolean openCards;
    ShootoutPop shootoutPop;
    AllinShootPop allinShootPop;
    BillionairePop billionPop;
    VIPPop vipPop;
    private boolean showBlindNotification;
    AllinShootWinPop allinShootoutWin;
    ShootoutWinPop shootoutWin;
    BillionaireWinPop billionWin;
    AllinShootLosePop allinShootoutLose;
    ShootoutLose shootoutLose;
    BillionLose billionLose;
    long tableAmount;
    boolean enable;
    boolean tableSelected;
    boolean gameSet;
    private int toastTurn;
    private Timer toastTimer = new Timer( 1, true );
    boolean gameOver;
    private boolean toVibrate, tearDown;
    private Timer redirectTimer;
    private Timer blindNotiTimer;
    private Timer cardOpenTimer;
    private Timer tipTimer;
    private Timer hsmNotiTimer;
    private Timer botInputTimer = new Timer( 3, true );
    TextButton shopText, freeChipsText, backText;
    PokerButton shop, freeChipsButton, backButton, balanceButton, infoButton, leaderBoard;
    private boolean playerSet;
    protected boolean onlinePlayerRecieved;
    private boolean moneyDeducted;
    NotEnoughBalance notEnoughChips;
    NoBalance noChips;
    private Sprite bg, header, picFrame, lowerHeader, help, chip, supernovaText, vipText, billionText, alpha;
    private BitmapFont balanceFont, buttonFont, headingFont, levelFont;
    private Timer playerAddTimer;
    protected boolean addHoldemPlayer;
    HandHistory handHistory;
    ChipShop buyChips;
    boolean connectionError;
    ConnectionError connectionErrorPop;
    private boolean displayResult;
    ExitPopup exitPopup;
    FlagDialog flagPop;
    private DecimalFormat format;
    FreeChipsDialog freeChips;
    GameOver gameOverPopup;
    private boolean getLeaderBoardDetails;
    private int giftCount;
    private int giftIndex;
    GiftDialog giftPop;
    boolean hsmNoti;
    private int indexToAdd;
    boolean inviteFriends;
    InviteNotification invitePop;
    InviteRewardPop inviteRewardPop;
    Leaderboard leaderBoardPop;
    boolean loading;
    private String msg;
    protected boolean networkError;
    NetworkError networkErrorPop;
    Player newPlayer;
    protected int noOfInviteSent;
    OptionPopup optionPopup;
    GameplayOptionPopup playOptions;
    ProfilePopup profilePop;
    boolean redirect;
    boolean sendGiftAnimation;
    boolean sendGiftsToAll;
    public boolean serverGained;
    protected boolean setLeaderBoardPlayerImages;
    private long shootoutBet;
    boolean showCountries;
    boolean showInfo;
    public boolean showVideoRewardPop;
    SmileyDialog smileyPop;
    protected boolean startVideo;
    private String tempStr;
    VideoError videoError;
    VideoNotification videoPop;
    WatchVideoCongo videoRewardPop;
    boolean watchVideo;
    int playerInput = -1;
    private Vector<PlayerChances> chances = new Vector<PlayerChances>();
    private Vector<Chat> dealerChat;

    final void render( float delta ) {

        PokerSound.getInstance().stopCasino();

        if( redirect ) {

            if( !redirectTimer.isStarted )
                redirectTimer.start();
        }

        batch$67acb190.begin();
        if( online && controller.serverBusy && !tableSelected ) {

            bg.draw$17d2f830$3498676b( batch$67acb190 );
            headingFont.draw$2c0b139b( batch$67acb190, Language.getString( "connecting . . ." ),
                    400.0f - headingFont.getBounds$2f52bc60( Language.getString( "connecting"
            ) ).width / 2, 250.0f );

            drawBubbles();
        } else {

            if( !tableSelected ) {

                bg.draw$17d2f830$3498676b( batch$67acb190 );
                header.draw$17d2f830$3498676b( batch$67acb190 );
                infoButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                lowerHeader.draw$17d2f830$3498676b( batch$67acb190 );
                drawBubbles();
                balanceButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                chip.draw$17d2f830$3498676b( batch$67acb190 );

                if( online )
                    balanceFont.draw$2c0b139b( batch$67acb190, "" + getInKorMorB( PokerNewDataStore
                            .getInstance().onlineBalance ), balanceButton.getX() + balanceButton
                            .getWidth() * 0.65f - balanceFont.getBounds$2f52bc60( "" + getInKorMorB( PokerNewDataStore
                            .getInstance().onlineBalance ) ).width / 2, 470.0f );
                else
                    balanceFont.draw$2c0b139b( batch$67acb190, "" + getInKorMorB( PokerNewDataStore.getInstance()
                            .getOfflineAmount() ),
                            balanceButton.getX() + balanceButton.getWidth()
                                    * 0.65f - balanceFont.getBounds$2f52bc60( "" + getInKorMorB( PokerNewDataStore
                            .getInstance().getOfflineAmount() ) ).width / 2, 470.0f );
                shop.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                shopText.setAlpha( shop.getAlpha() );
                shopText.draw$3498676b( batch$67acb190 );
                backButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                backText.draw$3498676b( batch$67acb190 );
                freeChipsButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                freeChipsText.setAlpha( freeChipsButton.getAlpha() );
                freeChipsText.draw$3498676b( batch$67acb190 );

                if( showCountries )
                    showCountries();
                else
                    drawTournaments();
            }

            if( tableSelected ) {

                view.bgSprite.draw$17d2f830$3498676b( batch$67acb190 );
                view.handHistory.getSprite().draw$17d2f830$3498676b( batch$67acb190 );

                if( tournamentType == Tournament.VIP )
                    vipText.draw$17d2f830$3498676b( batch$67acb190 );
                else if( tournamentType == Tournament.BILLIONAIRE_CLUB )
                    billionText.draw$17d2f830$3498676b( batch$67acb190 );
                else {
                    if( tableAmount == 25000000000L || tableAmount == 175000000000L )
                        supernovaText.draw$17d2f830$3498676b( batch$67acb190 );
                    view.drawTournament$f0fa9c5( batch$67acb190, tournamentType );
                }

                header.draw$17d2f830$3498676b( batch$67acb190 );
                infoButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );

                if( online )
                    leaderBoard.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
                view.exitButton.draw$3498676b( batch$67acb190 );

                if( gameStarted ) {

                    view.dealer[0].draw$17d2f830$3498676b( batch$67acb190 );
                } else {

                    view.dealerCard.setPosition( 380.0f, 285.0f );
                    view.dealerCard.setScale( 0.5f );
                    view.dealerCard.draw$17d2f830$3498676b( batch$67acb190 );
                    if( dealerTimer.isTimerStarted() && !dealerTimer.isTimeOver() )
                        view.dealer[2].draw$17d2f830$3498676b( batch$67acb190 );
                    else {
                        view.dealer[1].draw$17d2f830$3498676b( batch$67acb190 );
                        dealerTimer.reset();
                    }
                }

                if( winnerAnnounced && !dontShowCards && !( online && connectionError ) )
                    view.drawWinnerBackgroundEffect$1745f017( players, batch$67acb190 );

                if( gameStarted && !gameOver )
                    batch$67acb190.draw( view.tipButton.getSprite().texture, view.tipButton
                            .getSprite().getVertices(), 0, 20 );

                if( turnTimer.isTimerStarted() && gameStarted && !players.get( playerTurn ).folded
                        && !players.get( playerTurn ).allIn && !( online && connectionError ) )
                    view.drawTimer$6e61cdce( batch$67acb190, turnTimer.getTimelimit(), turnTimer
                            .getTimeInMillis(), players.get( playerTurn ).seatNo );

                drawPlayerAndTheirCards();

                if( tournamentType != Tournament.ALLIN_SHOOTOUT && dealerIndex != -1
                        && dealerIndex < players.size() )
                    view.drawDealer$5e7412f2( batch$67acb190, players.get( dealerIndex ).seatNo );

                if( dontShowCards )
                    view.drawClosedCards$38e2ea3f( batch$67acb190, players );

                if( online && connectionError ) {

                    toVibrate = true;
                } else {

                    Player player = getPlayer();
                    if( tournamentType == Tournament.JUMP && player != null && player.folded )
                        view.bounce.draw$3498676b( batch$67acb190 );

                    if( gameStarted && !tearDown && player != null && !player.folded && !player.allIn ) {

                        if( players.get( playerTurn ).seatNo != 3 ) {

                            view.drawPreControls$6fdffa77( batch$67acb190, this );
                            toVibrate = true;
                        } else {

                            if( players.get( playerTurn ).onBet < toBet
                                    && raiseAmount < ( toBet - players.get( playerTurn ).onBet ) ) {

                                raiseAmount = toBet - players.get( playerTurn ).onBet;
                                raiseX = view.raiseBar.getY() + 45.0f + ( ( toBet - players.get( playerTurn ).onBet ) * 375L / players
                                        .get( playerTurn ).cashInHand );
                            }

                            if( toVibrate ) {

                                PokerSound sound = PokerSound.getInstance();
                                if( PokerNewDataStore.getInstance().preference$1409144d$5df23dce.getBoolean( "sound", true ) )
                                    sound.turnBell$dde44d5.play();
                                game.vibrate();
                                toVibrate = false;
                            }

                            if( tournamentType != Tournament.ALLIN_SHOOTOUT )

                                view.drawControls$5d40b0d3( batch$67acb190, players.get( playerTurn ).onBet, players.get( playerTurn ).cashInHand, toBet, raiseX, raiseAmount );
                            else {

                                view.foldButton.draw$3498676b( batch$67acb190 );
                                view.allinButton.draw$3498676b( batch$67acb190 );
                            }
                        }
                    } else
                        toVibrate = true;
                }

                if( online && connectionError )
                    toVibrate = true;
                else {

                    Player player = getPlayer();
                    if( gameStarted && !tearDown && player != null ) {

                        if( player.open || player.cardGot == 2 ) {

                            if( !player.justJoined )
                                view.drawHandStrength$43c3efd6( batch$67acb190, cardsOnDeck,
                                    player.card1Suit, player.card2Suit, player.card1Value, player.card2Value,
                                    player.getHand( cardsOnDeck ), this );
                            else
                                view.drawWaitForNextHand$3498676b( batch$67acb190 );
                        }
                    } else
                        toVibrate = true;
                }

                drawTotalBetAmount();

                if( !( online && connectionError ) ) {

                    if( distributeAnimation )
                        view.closedCard.draw$17d2f830$3498676b( batch$67acb190 );
                }

                drawCardsOnDeck();

                if( !( online && connectionError ) && winnerAnnounced && !dontShowCards ) {

                    view.drawWinner$231737f8$c6ebdd( players, batch$67acb190, this );
                    if( online )
                        drawChatButtons();
                }

                drawThroughingAnimation();

                drawTipAnimation();

                drawWinAnimation();

                drawChat();

                if( dealerChat.size() > 0 ) {

                    if( dealerChat.get( 0 ).draw$4963373d( batch$67acb190, view.chatBubble, view.arrow, view.chatFont,
                            view ) )
                        dealerChat.remove( 0 );
                }

                if( !( online && connectionError ) && msg != null ) {

                    view.drawMoveOfThePlayer$310de706( toastTurn, batch$67acb190, msg );
                    if( toastTimer.isTimeOver() )
                        msg = null;
                }

                if( !( online && connectionError ) ) {

                    if( gameOver && tournamentType != Tournament.BILLIONAIRE_CLUB
                            && tournamentType != Tournament.Sit_N_GO
                            && tournamentType != Tournament.SHOOTOUT
                            && tournamentType != Tournament.ALLIN_SHOOTOUT
                            && players.size() > 1 && gameStarted ) {

                        view.drawJoinButton$3498676b( batch$67acb190 );
                    }
                }

                if( showBlindNotification ) {

                    if( !blindNotiTimer.isTimerStarted() )
                        blindNotiTimer.start();
                    else if( blindNotiTimer.isTimeOver() ) {

                        // slide the notification out, then hide it once fully off screen
                        if( view.blindNoti.getX() == 0.0f )
                            Timeline.createParallel().push( Tween.to$12347fe8( view.blindNoti, 1, 0.25f )
                                    .target( -view.blindNoti.getWidth(), view.blindNoti.getY() ) )
                                    .start$509349dc( tweenManager );
                        if( view.blindNoti.getX() == -view.blindNoti.getWidth() ) {
                            blindNotiTimer.reset();
                            showBlindNotification = false;
                        }
                    }

                    if( showBlindNotification ) {

                        if( !blindNotiTimer.isTimeOver() )
                            if( view.blindNoti.getX() == -view.blindNoti.getWidth() )
                                Timeline.createParallel().push( Tween.to$12347fe8( view.blindNoti, 1, 0.25f )
                                        .target( 0.0f, view.blindNoti.getY() ) ).start$509349dc( tweenManager );

                        String blinds = PokerView.inComas( shootoutBet / 2L ) + "/" + PokerView.inComas( shootoutBet );
                        view.blindNoti.draw$17d2f830$3498676b( batch$67acb190 );
                        view.popupFonts.draw$2c0b139b( batch$67acb190, Language.getString( "BLINDS ARE NOW" ),
                                view.blindNoti.getX() + view.blindNoti.getWidth() * 0.55f
                                - view.popupFonts.getBounds$2f52bc60( "BLINDS ARE NOW" ).width / 2,
                                view.blindNoti.getY() + view.blindNoti.getHeight() / 2 + 2.5f
                                + view.popupFonts.getBounds$2f52bc60( "BLINDS ARE NOW" ).height );
                        view.popupFonts.draw$2c0b139b( batch$67acb190, blinds,
                                view.blindNoti.getX() + view.blindNoti.getWidth() * 0.55f
                                - view.popupFonts.getBounds$2f52bc60( blinds ).width / 2,
                                view.blindNoti.getY() + view.blindNoti.getHeight() / 2 - 2.5f );
                    }
                }

                if( sendGiftAnimation )
                    view.gifts[giftIndex][0].draw$17d2f830$3498676b( batch$67acb190 );

                if( sendGiftsToAll )
                    view.drawGiftsToAllAnimation$320bd9b9( giftIndex, batch$67acb190, giftCount );

                drawSmileyAnimation();

                if( hsmNoti ) {

                    if( view.hsmNotiBar.getY() == 480.0f - view.hsmNotiBar.getHeight() * 2 ) {

                        if( !hsmNotiTimer.isTimerStarted() )
                            hsmNotiTimer.start();
                        else if( hsmNotiTimer.isTimeOver() ) {

                            hsmNotiTimer.reset();
                            hsmNoti = false;
                        }
                    }

                    view.hsmNotiBar.draw$17d2f830$3498676b( batch$67acb190 );
                    buttonFont.draw$2c0b139b( batch$67acb190, Language.getString( "Hand   strength   meter   is   not   purchased" ),
                            400.0f - buttonFont.getBounds$2f52bc60( Language.getString( "Hand   strength   meter   is   not   purchased" ) ).width / 2,
                            view.hsmNotiBar.getY() + view.hsmNotiBar.getHeight() / 2 + 10.0f );
                }
            }

            if( loading || redirect )
                drawLoadingScreen();

            if( online && !gameSet && tableSelected ) {

                if( tournamentType == Tournament.JUMP )
                    drawLoadingScreen();
                else {

                    alpha.draw$17d2f830$3498676b( batch$67acb190 );
                    headingFont.draw$2c0b139b( batch$67acb190, Language.getString( "Loading . . ." ),
                            400.0f - headingFont.getBounds$2f52bc60( Language.getString( "Loading"
                    ) ).width / 2, 250.0f );
                }
            }
        }
        batch$67acb190.end();

        if( !( online && connectionError ) && showInfo ) {

            batch$67acb190.begin();
            help.draw$17d2f830$3498676b( batch$67acb190 );
            batch$67acb190.end();
        }

        if( handHistory != null && handHistory.show )
            handHistory.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( allinShootoutLose != null ) {

            AllinShootLosePop lose = allinShootoutLose;
            batch$67acb190.begin();
            lose.bg.draw$17d2f830$3498676b( batch$67acb190 );
            lose.closeButton.getSprite().draw$17d2f830$3498676b( batch$67acb190 );
            lose.playButton.draw$3498676b( batch$67acb190 );
            lose.exitButton.draw$3498676b( batch$67acb190 );
            batch$67acb190.end();

            if( lose.playButton.getAction() != null )
                lose.game.startAnotherAllInShootout();
            else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
            else if( lose.closeButton.getAction() != null )
                lose.cancel();
        }

        if( shootoutLose != null ) {

            ShootoutLose lose = shootoutLose;
            batch$67acb190.begin();
            lose.bg.draw$17d2f830$3498676b( batch$67acb190 );
            lose.playButton.draw$3498676b( batch$67acb190 );
            lose.exitButton.draw$3498676b( batch$67acb190 );
            batch$67acb190.end();

            if( lose.playButton.getAction() != null ) {

                PokerGame pokerGame = lose.game;
                long amount = pokerGame.tableAmount;
                // these table amounts are replayed at a seventh of their value
                if( pokerGame.tableAmount == 35000L || pokerGame.tableAmount == 140000L || pokerGame.tableAmount == 350000L
                        || pokerGame.tableAmount == 700000L || pokerGame.tableAmount == 3500000L || pokerGame.tableAmount == 7000000L
                        || pokerGame.tableAmount == 35000000L || pokerGame.tableAmount == 70000000L
                        || pokerGame.tableAmount == 350000000L || pokerGame.tableAmount == 700000000L )
                    amount = pokerGame.tableAmount / 7L;

                if( pokerGame.sufficientBalance( amount ) )
                    pokerGame.controller.resetGame( pokerGame, pokerGame.tournamentType, amount );
                else
                    pokerGame.showNoEnoughMoneyPopup$25db0a5( amount );
            } else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
        }

        if( billionLose != null ) {

            BillionLose lose = billionLose;
            batch$67acb190.begin();
            lose.bg.draw$17d2f830$3498676b( batch$67acb190 );
            lose.playButton.draw$3498676b( batch$67acb190 );
            lose.exitButton.draw$3498676b( batch$67acb190 );
            batch$67acb190.end();

            if( lose.playButton.getAction() != null ) {

                PokerGame pokerGame = lose.game;
                if( pokerGame.sufficientBalance( 1000000000L ) )
                    pokerGame.controller.resetGame( pokerGame, pokerGame.tournamentType, 1000000000L );
                else
                    pokerGame.showNoEnoughMoneyPopup$25db0a5( 1000000000L );
            } else if( lose.exitButton.getAction() != null )
                lose.game.exitGame();
        }

        if( leaderBoardPop != null )
            leaderBoardPop.render$1d7fd4a1( delta, batch$67acb190 );

        if( giftPop != null )
            giftPop.render$1d7fd4a1( delta, batch$67acb190 );

        if( smileyPop != null )
            smileyPop.render$1d7fd4a1( delta, batch$67acb190 );

        if( flagPop != null )
            flagPop.render$1d7fd4a1( delta, batch$67acb190 );

        if( shootoutWin != null ) {

            ShootoutWinPop win = shootoutWin;
            batch$67acb190.begin();
            win.bg.draw$17d2f830$3498676b( batch$67acb190 );
            win.font.draw$2c0b139b( batch$67acb190, win.winAmount,
                    400.0f - win.font.getBounds$2f52bc60( win.winAmount ).width / 2, 240.0f );
            System.out.println( "ShootoutWinPop.render()" + win.winAmount );
            win.playButton.draw$3498676b( batch$67acb190 );
            win.exitButton.draw$3498676b( batch$67acb190 );
            batch$67acb190.end();

            if( win.playButton.getAction() != null ) {

                PokerGame pokerGame = win.game;
                if( pokerGame.shootoutPop == null )
                    pokerGame.shootoutPop = new ShootoutPop( new PokerGameClosure58( pokerGame ), pokerGame.tableAmount / 7L,
                            pokerGame, pokerGame.game, false, true );
                win.cancel();
            } else if( win.exitButton.getAction() != null ) {

                win.game.exitGame();
                win.cancel();
            }
        }

        if( billionWin != null )
            billionWin.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( allinShootoutWin != null )
            allinShootoutWin.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( allinShootPop != null )
            allinShootPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( shootoutPop != null )
            shootoutPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( billionPop != null )
            billionPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( vipPop != null )
            vipPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( notEnoughChips != null )
            notEnoughChips.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( noChips != null ) {

            NoBalance noBalance = noChips;
            batch$67acb190.begin();
            noBalance.popup.draw$17d2f830$3498676b( batch$67acb190 );

            if( noBalance.popup.getScaleX() == 1.0f ) {

                noBalance.freeChips.draw$3498676b( batch$67acb190 );
                noBalance.buyChips.draw$3498676b( batch$67acb190 );

                if( noBalance.forChips ) {

                    long required = noBalance.required;
                    noBalance.tempStr = "";
                    if( noBalance.format == null )
                        noBalance.format = new DecimalFormat( "#.#" );

                    // shorten the amount to T / B / M / K
                    if( required >= 1000000000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E12f ) + "T";
                    else if( required >= 1000000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E09f ) + "B";
                    else if( required >= 1000000L )
                        noBalance.tempStr = noBalance.format.format( required / 1E06f ) + "M";
                    else if( required >= 1000L )
                        noBalance.tempStr = noBalance.format.format( required / 1000.0f ) + "K";
                    else
                        noBalance.tempStr = String.valueOf( required );

                    noBalance.textFont.drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584( batch$67acb190,
                            Language.getString( "You Require " ) + noBalance.tempStr + " chips " + noBalance.str,
                            400.0f - noBalance.popup.getWidth() * 0.4f, 290.0f, 0.8f * noBalance.popup.getWidth() );
                    noBalance.watchVideo.draw$3498676b( batch$67acb190 );
                    noBalance.inviteFriends.draw$3498676b( batch$67acb190 );
                    noBalance.headingFont.draw$2c0b139b( batch$67acb190, Language.getString( "NOT ENOUGH CHIPS" ),
                            400.0f - noBalance.headingFont.getBounds$2f52bc60( Language.getString( "NOT ENOUGH CHIPS" ) ).width / 2,
                            noBalance.popup.getY() + noBalance.popup.getHeight() * 0.9f );
                } else {

                    noBalance.textFont.drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584( batch$67acb190,
                            Language.getString( "You Require " ) + noBalance.required
                            + Language.getString( " cash to buy a spin." ),
                            400.0f - noBalance.popup.getWidth() * 0.4f, 290.0f, 0.8f * noBalance.popup.getWidth() );
                    noBalance.headingFont.draw$2c0b139b( batch$67acb190, Language.getString( "NOT ENOUGH CASH" ),
                            400.0f - noBalance.headingFont.getBounds$2f52bc60( Language.getString( "NOT ENOUGH CASH" ) ).width / 2,
                            noBalance.popup.getY() + noBalance.popup.getHeight() * 0.9f );
                    noBalance.buyCash.draw$3498676b( batch$67acb190 );
                }
            }
            batch$67acb190.end();

            if( noBalance.freeChips.getAction() != null ) {

                noBalance.pokerGame.drawFreeChips();
                noBalance.cancel();
            } else if( noBalance.buyChips.getAction() != null ) {

                noBalance.pokerGame.drawBuyChips();
                noBalance.cancel();
            } else if( noBalance.buyCash.getAction() != null ) {

                noBalance.pokerGame.drawCash();
                noBalance.cancel();
            } else if( noBalance.watchVideo.getAction() != null ) {

                noBalance.pokerGame.showWatchVideo();
                noBalance.cancel();
            } else if( noBalance.inviteFriends.getAction() != null ) {

                noBalance.pokerGame.showInviteFriend$1385ff();
                noBalance.cancel();
            }
        }

        if( invitePop != null )
            invitePop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( inviteRewardPop != null )
            inviteRewardPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( networkErrorPop != null )
            networkErrorPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( videoRewardPop != null )
            videoRewardPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( videoPop != null )
            videoPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( videoError != null )
            videoError.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( optionPopup != null )
            optionPopup.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( exitPopup != null )
            exitPopup.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( playOptions != null )
            playOptions.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( buyChips != null )
            buyChips.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( freeChips != null )
            freeChips.render$1d7fd4a1( delta, batch$67acb190 );

        if( gameOverPopup != null )
            gameOverPopup.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( profilePop != null ) {

            ProfilePopup profile = profilePop;
            batch$67acb190.begin();
            profile.bg.draw$17d2f830$3498676b( batch$67acb190 );

            if( profile.bg.getX() == 0.0f ) {

                if( profile.profilePic == null )
                    profile.profilePic = new Sprite( profile.player.avtar );
                profile.profilePic.setBounds( profile.picFrame.getX() + profile.picFrame.getWidth() / 2 - 57.0f,
                        profile.picFrame.getY() + profile.picFrame.getHeight() / 2 - 57.0f, 114.0f, 114.0f );
                profile.profilePic.draw$17d2f830$3498676b( batch$67acb190 );
                profile.picFrame.draw$17d2f830$3498676b( batch$67acb190 );
                profile.chipBox.draw$17d2f830$3498676b( batch$67acb190 );

                // long names are cut to the first word, at most 10 characters
                if( profile.name == null ) {

                    if( profile.player.name != null ) {

                        profile.name = profile.player.name;
                        if( profile.name.length() > 10 ) {

                            if( profile.name.contains( " " ) )
                                profile.name = profile.name.substring( 0, profile.name.indexOf( " " ) );
                            if( profile.name.length() > 10 )
                                profile.name = profile.name.substring( 0, 10 );
                        }
                    } else
                        profile.name = "Player";
                }

                if( profile.name != null )
                    profile.nameFont.draw$2c0b139b( batch$67acb190, profile.name,
                            profile.bg.getWidth() / 2 - profile.nameFont.getBounds$2f52bc60( profile.name ).width / 2, 275.0f );

                String level = Language.getString( "LEVEL " ) + ( profile.player.profileLevel + 1 );
                profile.levelFont.draw$2c0b139b( batch$67acb190, level,
                        profile.bg.getWidth() / 2 - profile.levelFont.getBounds$2f52bc60( level ).width / 2, 250.0f );
                profile.amountFont.draw$2c0b139b( batch$67acb190, "" + profile.player.cashBalance,
                        profile.chipBox.getX() + profile.chipBox.getWidth() * 0.6f
                        - profile.amountFont.getBounds$2f52bc60( "" + profile.player.cashBalance ).width / 2,
                        profile.chipBox.getY() + profile.chipBox.getHeight() / 2
                        + profile.amountFont.getBounds$2f52bc60( "" + profile.player.cashBalance ).height / 2 );
                profile.profileStick.draw$17d2f830$3498676b( batch$67acb190 );
                profile.statFont.draw$2c0b139b( batch$67acb190, Language.getString( "Rank" ), 15.0f, 150.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, Language.getString( "Game Won" ), 15.0f, 100.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, Language.getString( "Win %" ), 15.0f, 50.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, ":", 125.0f, 150.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, ":", 125.0f, 100.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, ":", 125.0f, 50.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, profile.player.profileRank,
                        190.0f - profile.statFont.getBounds$2f52bc60( profile.player.profileRank ).width / 2, 150.0f );
                profile.statFont.draw$2c0b139b( batch$67acb190, "" + profile.player.gamesWon,
                        190.0f - profile.statFont.getBounds$2f52bc60( "" + profile.player.gamesWon ).width / 2, 100.0f );

                if( profile.winPercentage$5f790d9c == null )
                    profile.winPercentage$5f790d9c = new DecimalFormat( "##.##" )
                            .format( profile.player.profileWinPercentage );
                profile.statFont.draw$2c0b139b( batch$67acb190, profile.winPercentage$5f790d9c + "%",
                        190.0f - profile.statFont.getBounds$2f52bc60( profile.winPercentage$5f790d9c + "%" ).width / 2, 50.0f );
            }
            batch$67acb190.end();
        }

        if( connectionErrorPop != null )
            connectionErrorPop.render$1d7fd4a1$3498676b( batch$67acb190 );

        if( turnTimer.isTimeOver() ) {

            turnTimer.reset();
            turnTimer.start();
            playerInput = 1;
            view.raiseClicked = false;
            takeAction();
        }

        if( gameStarted ) {

            if( players.get( playerTurn ).seatNo != 3 ) {

                if( playerInput == -1 ) {

                    if( !players.get( playerTurn ).folded && !players.get( playerTurn ).allIn
                            && !tearDown ) {

                        playerInput = players.get( playerTurn ).getInput( cardsOnDeck, toBet );

                        // in all-in shootout a bot either folds or goes all in
                        if( tournamentType == Tournament.ALLIN_SHOOTOUT ) {

                            switch( playerInput ) {

                                case 3:

                                    if( MathUtils.random$6ece06ac.nextBoolean() )
                                        playerInput = 2;
                                    else
                                        playerInput = 1;

                                    break;

                                case 4:
                                    playerInput = 2;
                                    break;

                                case 5:
                                    playerInput = 2;
                                    break;

                                default:
                                    break;
                            }
                        }
                        botInputTimer.start();
                    } else {

                        if( !tearDown )
                            playerTurn = ( playerTurn + 1 ) % players.size();
                        checkRound();
                    }
                } else
                    takeAction();
            } else {

                if( players.get( playerTurn ).folded || players.get( playerTurn ).allIn ) {

                    playerTurn = ( playerTurn + 1 ) % players.size();
                    if( players.get( playerTurn ).seatNo == 3 )
                        closeAllPops();
                    checkRound();
                }
            }
            checkGameStatus();
            if( tearDown )
                checkRound();
        }

        if( gameStarted && players.size() != 0 ) {

            if( !tipTimer.isTimerStarted() )
                tipTimer.start();

            if( !tipAnimation )
                if( tipTimer.isTimeOver() ) {

                    int index = MathUtils.random$6ece06ac.nextInt( 7 );

                    if( index != 3 ) {
                        if( getPlayer( index ) != null ) {
                            tipTheDealer( index );
                            tipTimer.changeTimeLimit$2563266( MathUtils.random$6ece06ac.nextInt( 60 ) + 60 );
                        }
                    }
                    tipTimer.reset();
                }
        }

        sendGifts();

        sendSmileys();

        displayResult();

        tweenManager.update( delta );

        handleClicks();

        if( tournamentType == Tournament.HOLDEM || tournamentType == Tournament.Normal || tournamentType == Tournament.VIP )
            managePlayers();

        if( online && tableSelected && !gameSet ) {

            if( controller.isServerBusy() && !playerSet )
                return;

            controller.serverBusy = true;
            serverGained = true;
            if( !playerSet ) {

                try {
                    getOnlinePlayers();
                } catch( Exception e ) {

                    connectionError = true;
                }
            }

            if( playerSet && onlinePlayerRecieved && !moneyDeducted ) {

                deductMoney();
            }
        }

        if( connectionError )
            setConnectionError();
        else {

            if( connectionErrorPop != null )
                connectionErrorPop.cancel();
        }
        if( noOfInviteSent > 0 ) {

            giveInviteMoney( noOfInviteSent );
            noOfInviteSent = 0;
        }

        if( networkError ) {

            networkError = false;
            setNetworkError();
        }

        if( showVideoRewardPop ) {

            showVideoRewardPop = false;
            setVideoRewardPop();
        }

        if( startVideo ) {

            startVideo = false;
            startVideo();
        }

        if( tournamentType == Tournament.JUMP )
            removeFoldedPlayers();

        if( chances.size() > 0 ) {

            for( int i = chances.size() - 1; i >= 0; i-- ) {

                if( !throughingAnimation ) {
                    chances.get( i ).playSound( this );
                    chances.remove( i );
                }
                else
                    break;
            }
        }

        if( openCards && displayResult ) {

            // open one player's cards per timer tick, then pay the winner
            if( !cardOpenTimer.isTimerStarted() )
                cardOpenTimer.start();
            else if( cardOpenTimer.isTimeOver() ) {

                for( int i = 0; i < players.size(); i++ ) {

                    if( !players.get( i ).open ) {

                        players.get( i ).open = true;
                        break;
                    } else if( i == players.size() - 1 ) {

                        openCards = false;
                        dontShowCards = false;
                        giveWinnerTheChips();
                        if( enable )
                            PokerSound.getInstance().playWin();
                    }
                }
                cardOpenTimer.reset();
            }
        }

        if( addHoldemPlayer && newPlayer != null && !distributeAnimation ) {

            if( newPlayer.seatNo < players.get( dealerIndex ).seatNo )
                dealerIndex++;
            if( indexToAdd >= players.size() )
                players.add( newPlayer );
            else
                players.add( indexToAdd, newPlayer );
            playerAddTimer.changeTimeLimit$2563266( MathUtils.random$6ece06ac.nextInt( 60 ) );
            addDealerChat$4f708078( "Welcome " + newPlayer.name );
            newPlayer = null;
            addHoldemPlayer = false;
            PokerSound.getInstance().playJoinSound();
        }

        if( redirect )
            if( redirectTimer.isTimeOver() ) {

                redirect = false;
                redirect();
                redirectTimer.reset();
            }

        if( setLeaderBoardPlayerImages )
            setLeaderBoardPlayerImages();

        if( getLeaderBoardDetails )
            if( neitherPlayerSettingImage() ) {

                getLeaderBoardDetails = false;
                getLeaderBoardDetails();
            }
    }
}
