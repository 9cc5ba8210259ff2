package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.Bubbles;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.HashMap;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {
	private boolean moneyDeducted;
	private boolean noToDeduct;
	long tableAmount;

	private int indexToAdd;
	int seatNoToAdd;

	Leaderboard.LeaderboardListener leaderboardListener;

	boolean gameSet;
	boolean redirect;
	boolean loading;
	Player newPlayer;
	InviteRewardPop inviteRewardPop;
	Timer turnTimer = new Timer(15, true);
	public boolean online;
	Poker game;
	Batch batch$67acb190;

	private Timer giftTimer;
	private Timer smileySendTimer;
	private boolean playerSet;
	Vector<LeaderBoardPlayers> levelPlayers;
	Vector<LeaderBoardPlayers> topPlayers;

	private void setLeaderBoardPlayerImages() {
		for (int i = 0; i < topPlayers.size(); i++) {
			if (!topPlayers.get(i).imageSet) {
				if (!topPlayers.get(i).settingImage)
					topPlayers.get(i).setImage(game);
				return;
			}
		}

		for (int i = 0; i < levelPlayers.size(); i++) {
			if (!levelPlayers.get(i).imageSet) {
				if (!levelPlayers.get(i).settingImage)
					levelPlayers.get(i).setImage(game);
				return;
			}
		}
		setLeaderBoardPlayerImages = false;
		if (leaderboardListener != null)
			leaderboardListener.onComplete(topPlayers, levelPlayers);
		else {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.topPlayers = topPlayers;
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.levelPlayers = levelPlayers;

		}

	}

	private void removeFoldedPlayers() {
		if (MathUtils.random$6ece06ac.nextInt(5) == 2 || MathUtils.random$6ece06ac.nextBoolean())
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i).seatNo == 3)
					continue;
				if (players.get(i).folded) {
					players.remove(i);
					if (playerTurn > i)
						playerTurn--;
					if (i == dealerIndex)
						dealerIndex = -1;
					else if (dealerIndex > i)
						dealerIndex--;
					if (i == endIndex)
						endIndex = MathUtils.random$6ece06ac.nextInt(players.size());
					else if (endIndex > i)
						endIndex--;
				}
			}
	}

	private void sendSmileys() {
		if (PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs
				.getBoolean("shield", false))
			return;
		if (gameStarted && players.size() != 0) {
			{
				if (!smileySendTimer.isStarted)
					smileySendTimer.start();
				if (smileySendTimer.isTimeOver()) {
					int smileyIndex = MathUtils.random$6ece06ac.nextInt(26);
					int fromSeat = MathUtils.random$6ece06ac.nextInt(7);
					if (getPlayer(fromSeat) == null || fromSeat == 3) {

					} else {
						int seatno = MathUtils.random$6ece06ac.nextInt(7);
						if (getPlayer(seatno) != null && seatno != fromSeat)
							sendSmiley(seatno, smileyIndex, fromSeat);
						smileySendTimer.timelimit = (60 + MathUtils.random$6ece06ac
								.nextInt(60)) * 1000;

					}

					smileySendTimer.seconds = 0;
					smileySendTimer.initialtime = 0;
					smileySendTimer.isStarted = false;

				}
			}
		}
	}

	private void sendGifts() {
		if (!PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getBoolean(
				"chat", true))
			return;
		if (gameStarted && players.size() != 0) {
			{
				if (!giftTimer.isStarted)
					giftTimer.start();
				if (giftTimer.isTimeOver()) {
					int gIndex = MathUtils.random$6ece06ac.nextInt(26);
					int fromSeat = MathUtils.random$6ece06ac.nextInt(7);
					if (getPlayer(fromSeat) == null || fromSeat == 3) {

					} else {
						if (noOfGiftSent > 5 && MathUtils.random$6ece06ac.nextBoolean()) {
							sendGiftToAll(gIndex, fromSeat);
							giftTimer.timelimit = (60 + MathUtils.random$6ece06ac
									.nextInt(60)) * 1000;
						} else {
							// the number of hands played limits how many gifts are sent
							switch (noOfHands) {
							case 0:
								return;
							case 1:
								if (noOfGiftSent == 1)
									return;
							case 2:
								if (noOfGiftSent >= 3)
									return;
							case 3:
								if (noOfGiftSent >= 5)
									return;
							}

							noOfGiftSent++;
							int seatno = MathUtils.random$6ece06ac.nextInt(7);
							if (getPlayer(seatno) != null && seatno != fromSeat) {
								sendGift(seatno, gIndex, fromSeat);
								giftTimer.timelimit = (60 + MathUtils.random$6ece06ac
										.nextInt(60)) * 1000;

							}
						}

					}

					giftTimer.seconds = 0;
					giftTimer.initialtime = 0;
					giftTimer.isStarted = false;

				}
			}
		}
	}

	private Timer winnerAnimationTimer = new Timer(7500, false);

	private Sprite bg;
	public boolean serverGained;
	PokerMultiTask controller;
	private BitmapFont headingFont;

	private void drawLoadingScreen() {
		batch$67acb190.draw(bg.texture, bg.getVertices(), 0, 20);
		String loadingText = Language.getString("Loading . . .");
		CharSequence measuredText = Language.getString("Loading");
		headingFont.draw$2c0b139b(batch$67acb190, loadingText,
				400 - headingFont.getBounds(measuredText, 0, measuredText.length(),
						headingFont.cache.textBounds).width / 2, 250);
		for (int i = 0; i < bubbles.length; i++)
			bubbles[i].draw$3498676b(batch$67acb190);

	}

	private void setNetworkError() {
		if (networkErrorPop == null)
			networkErrorPop = new NetworkError(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							networkErrorPop = null;

						}

					}, null, false, false, game);

	}

	private void giveInviteMoney(final int noOfInviteSent) {
		if (inviteRewardPop == null)
			inviteRewardPop = new InviteRewardPop(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							inviteRewardPop = null;

						}
					}, this, noOfInviteSent, tweenManager);
		if (online) {
			game.giveMoney(noOfInviteSent * 1000, new OnResponseListener() {
				
				@Override
				public void onResponse(String data) {
				}
			}, 4);
			PokerNewDataStore.getInstance().onlineBalance += (noOfInviteSent * 1000);
		} else {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			instance.preference$1409144d$5df23dce.putLong$34d4a23c$6ec15143(
					"offline",
					(PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs
							.getLong("offline", 50000)
							+ (noOfInviteSent * 1000)));
			// write the pending changes
			Preferences preferences = instance.preference$1409144d$5df23dce;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		}
	}

	private void redirect() {
		loading = true;
		gameStarted = false;
		Player player = getPlayer();
		long cashInHand = 0;
		if (player != null)
			cashInHand = player.cashInHand;
		players.clear();
		int noOfPlayers = MathUtils.random$6ece06ac.nextInt(4) + 4;
		dealerSeatNo = dealerIndex = MathUtils.random$6ece06ac.nextInt(noOfPlayers);
		endIndex = (dealerIndex + 3) % noOfPlayers;
		players = HttpStatus.setPlayersJumpStyle(players, tableAmount,
				dealerIndex, noOfPlayers, (long) (tableAmount * .02), online,
				numDrawn);
		view.setPlayerAvatars(players);
		if (cashInHand == 0)
			players.remove(3);
		else {
			players.get(3).cashInHand = cashInHand;
			if (online
					&& PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getInt(
							"profile setting", 0) == 0) {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				if (CasinoStore.storeInstance.fbImage != null)
					if (getPlayer() != null) {
						float width = getPlayer().avtar.getWidth();
						float height = getPlayer().avtar.getHeight();
						getPlayer().avtar = new Sprite(
								CasinoStore.storeInstance.fbImage);
						getPlayer().avtar.setSize(width, height);
						getPlayer().avtar.setOrigin(width / 2, height / 2);
					}
			}
		}
		if (online)
			getPlayerFromServerForBounce();
		else {
			resetThings();
			resetGame();
			loading = false;
		}

	}

	final void resetThings() {
		chances.clear();
		turnTimer.seconds = 0;
		turnTimer.initialtime = 0;
		turnTimer.isStarted = false;
		displayResult = false;
		winnerAnimationTimer.seconds = 0;
		winnerAnimationTimer.initialtime = 0;
		winnerAnimationTimer.isStarted = false;
		winnerAnnounced = false;
		chat.clear();
		givingWinningChips = false;

	}

	private void getPlayerFromServerForBounce() {

		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if (CasinoStore.storeInstance.onlinePlayers != null) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			if (CasinoStore.storeInstance.onlinePlayers.size() > 10) {
				OnlinePlayers player;
				Vector<OnlinePlayers> playersSet = new Vector<OnlinePlayers>();
				for (int i = 0; i < players.size(); i++) {
					if (players.get(i).seatNo == 3)
						continue;
					do {
						if (CasinoStore.storeInstance == null)
							CasinoStore.storeInstance = new CasinoStore();
						player = CasinoStore.storeInstance.onlinePlayers
								.get(MathUtils.random$6ece06ac
										.nextInt(CasinoStore.storeInstance.onlinePlayers
												.size()));
					} while (playersSet.contains(player));
					players.get(i).onlineId = player.id;
					if (player.avatar != null)
						players.get(i).avtar = player.avatar;
					else
						players.get(i).avtar = view.atlas.createSprite("boy4");
					players.get(i).settingImage = false;
					players.get(i).show = true;
					playersSet.add(player);
				}
				onlinePlayerRecieved = true;
				playerSet = true;
				resetThings();
				resetGame();
				loading = false;
				return;
			}
		}
		HashMap<String, String> request = new HashMap<String, String>();
		request.put(
				"user_id",
				PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getString("online id",
						null));
		request.put("limit", "" + 6);

		game.setRequest(request, "getFivePlayers.php",
				new OnResponseListener() {

					@Override
					public void onResponse(String data) {
						try {
							int j = 0;
							JsonReader reader = new JsonReader();

							char[] d = data.toCharArray();
							JsonValue jValue = reader.parse$49de28d9(d, d.length);
							for (int i = 0; i < 6; i++) {
								if (players.get(j).seatNo == 3) {
									j++;
									if (j == players.size())
										break;
								}
								players.get(j).onlineId = jValue.getString(
										"player " + i + " id", "");
								String name = jValue.getString("player " + i
										+ " name", "player");
								if (name.length() > 10) {
									if (name.contains(" ")) {
										name = name.substring(0,
												name.indexOf(" "));
										if (name.length() > 10)
											name = name.substring(0, 10);
									}
								}
								players.get(j).name = name;
								j++;

								if (j == players.size())
									break;
							}

							resetGame();
							resetThings();
							loading = false;
						} catch (Exception e) {
							connectionError = true;
							controller.checkConnection = true;
						}
					}

				});
	}

	private void managePlayers() {
		if ((int) (playerAddTimer.timelimit / 1000) > 120 && newPlayer == null)
			playerAddTimer.timelimit = MathUtils.random$6ece06ac.nextInt(60) * 1000;
		if (players.size() < 7) {
			if (!playerAddTimer.isStarted) {
				playerAddTimer.start();
				return;
			}
			if (!playerAddTimer.isTimeOver())
				return;
			playerAddTimer.seconds = 0;
			playerAddTimer.initialtime = 0;
			playerAddTimer.isStarted = false;
			if (online)
				playerAddTimer.timelimit = 300000;
			else
				playerAddTimer.timelimit = MathUtils.random$6ece06ac.nextInt(60) * 1000;
			// look for the first free seat and the index to insert the new player at
			int seatNo = 7;
			int i = 0;
			if (players.get(0).seatNo == 0) {
				int temp = 1;
				for (i = 1; i < players.size(); i++) {
					if (players.get(i).seatNo - temp > 1) {
						if (players.get(i).seatNo != 4)
							seatNo = players.get(i).seatNo - 1;
						else
							seatNo = 2;
						break;
					}
					if (players.get(i).seatNo == 2)
						temp = 3;
					else
						temp = players.get(i).seatNo;
					if (i == players.size() - 1 && players.get(i).seatNo != 6)
						seatNo = 6;
				}
			} else
				seatNo = 0;
			if (seatNo < 7) {
				if (!online) {
					if (seatNo < players.get(dealerIndex).seatNo)
						dealerIndex++;
					Player player = HttpStatus.getNewPlayer(seatNo, tableAmount, players, online);
					players.add(i, player);
					dealerChat.add(new Chat(7, "Welcome " + player.name));
					dealerChat.lastElement().removeTimer.timelimit = 1000;
					view.setAvtar(players.get(i));
					if (playerTurn == seatNo)
						playerTurn = (playerTurn + 1) % players.size();
				} else
					getPlayerFromServer(seatNo, i);
			}
		}
	}

	private Vector<PlayerChances> chances = new Vector<PlayerChances>();

	private Bubbles[] bubbles = new Bubbles[20];

	private Vector<Chat> chat;
	private Vector<Chat> dealerChat;

	boolean winnerAnnounced;

	protected boolean setLeaderBoardPlayerImages;
	private boolean givingWinningChips;

	PokerView view;
	protected boolean onlinePlayerRecieved;
	private int dealerSeatNo;
	boolean gameStarted;
	private int endIndex = 3;

	private int[][] numDrawn;
	private int dealerIndex;
	private int noOfHands;
	private int noOfGiftSent;

	boolean connectionError;
	ConnectionError connectionErrorPop;
	FreeChipsDialog freeChips;
	ChipShop buyChips;
	NetworkError networkErrorPop;

	private void getPlayerFromServer(int seatNoToAdd, final int indexToAdd) {
		this.seatNoToAdd = seatNoToAdd;
		this.indexToAdd = indexToAdd;
		int playerSize;
		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if ((playerSize = CasinoStore.storeInstance.onlinePlayers.size()) > 0) {

			OnlinePlayers player;
			boolean containsPlayer = false;
			do {
				if (CasinoStore.storeInstance == null)
					CasinoStore.storeInstance = new CasinoStore();
				player = CasinoStore.storeInstance.onlinePlayers
						.get(MathUtils.random$6ece06ac.nextInt(playerSize));
				// an empty entry is skipped like a player already at the table
				if (player == null) {
					containsPlayer = true;
					continue;
				}
				containsPlayer = false;
				for (int i = 0; i < players.size(); i++) {
					if (players.get(i).seatNo == 3)
						continue;
					if (players.get(i).onlineId.equals(player.id)) {
						containsPlayer = true;
						break;
					}
				}
			} while (containsPlayer);

			newPlayer = new Player(tableAmount);
			newPlayer.setOnlineStyle(players);
			newPlayer.avtarIndex = MathUtils.random$6ece06ac.nextInt(10) + 1;
			newPlayer.avtarSetIndex = MathUtils.random$6ece06ac.nextInt(12) + 1;

			view.setAvtar(newPlayer);
			newPlayer.name = player.name;
			newPlayer.onlineId = player.id;
			if (player.avatar != null)
				newPlayer.avtar = player.avatar;
			else
				newPlayer.avtar = view.atlas.createSprite("boy4");

			newPlayer.show = true;
			newPlayer.folded = true;
			newPlayer.card1Suit = 1;
			newPlayer.card2Suit = 1;
			newPlayer.card1Value = 1;
			newPlayer.card2Value = 1;
			newPlayer.holdemShow = true;
			newPlayer.seatNo = this.seatNoToAdd;
			addHoldemPlayer = true;
		}

	}

	protected boolean addHoldemPlayer;

	private Timer playerAddTimer;

	private void setConnectionError() {
		if (freeChips != null)
			freeChips.cancel();
		if (buyChips != null)
			buyChips.cancel();
		if (connectionErrorPop == null)
			connectionErrorPop = new ConnectionError(null, null,
					new DialogCloseInterface() {

						@Override
						public void makeItNull() {
							connectionErrorPop = null;
						}
					}, this);

		connectionError = true;
	}

	@Override
	public final void exitGameAndSetToInitial() {
		if (tournamentType != Tournament.Sit_N_GO
				&& tournamentType != Tournament.SHOOTOUT
				&& tournamentType != Tournament.ALLIN_SHOOTOUT)
			if (getPlayer() != null)
				if (moneyDeducted) {
					PokerNewDataStore instance = PokerNewDataStore.getInstance();
					instance.preference$1409144d$5df23dce.putLong$34d4a23c$6ec15143(
							"money to deduct later",
							(PokerNewDataStore.getInstance().preference$1409144d$5df23dce.sharedPrefs.getLong(
									"money to deduct later", 0) + getPlayer().cashInHand));
					// write the pending changes
					Preferences preferences = instance.preference$1409144d$5df23dce;
					if (preferences.editor != null) {
						preferences.editor.commit();
						preferences.editor = null;
					}
				}
		NewMainScreen screen = new NewMainScreen(game, Mode.Online, null, 0);
		if (game.screen != null)
			game.screen.hide();
		game.screen = screen;

		if (PokerSound.instance == null) {
			PokerSound.instance = new PokerSound();
		}
		PokerSound.instance.clockTiktok$dde44d5.stop();
	}

	private void deductMoney() {
		if (CasinoStore.storeInstance == null)
			CasinoStore.storeInstance = new CasinoStore();
		if (noToDeduct || CasinoStore.storeInstance.dontDeduct) {
			if (CasinoStore.storeInstance == null)
				CasinoStore.storeInstance = new CasinoStore();
			CasinoStore.storeInstance.dontDeduct = false;
			moneyDeducted = true;
			gameSet = true;
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			distributeCards();
			controller.serverBusy = false;
			serverGained = false;
			return;
		}
		moneyDeducted = true;
		game.giveMoney(-tableAmount, new OnResponseListener() {

			@Override
			public void onResponse(String data) {
				gameSet = true;
				PokerNewDataStore.getInstance().onlineBalance -= tableAmount;
				if (tournamentType == Tournament.HOLDEM
						|| tournamentType == Tournament.VIP) {
					gameStarted = true;
					PokerGame.access$11$5d5023ac(PokerGame.this, "Welcome " + getPlayer().name);
				} else {
					if (PokerSound.instance == null) {
						PokerSound.instance = new PokerSound();
					}
					distributeCards();
				}
				controller.serverBusy = false;
				serverGained = false;
			}
		}, 5);

	}

	private boolean displayResult;

}
