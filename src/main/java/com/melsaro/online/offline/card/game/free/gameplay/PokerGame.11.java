package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerSound;
import java.util.HashMap;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface
{


	PokerView view;
	private Vector<Chat> chat;
	private Vector<Chat> dealerChat;
	private int giftCount;
	Player playerForGift;
	public boolean online;
	private int giftIndex;

	Poker game;



	public final void addChat$255f295(int messageId)
	{
		Player player = getPlayer();
		if (player != null)
		{
			if (player.isWin)
			{
				if (player.winByFold)
				{
					chat.add(new Chat(3, view.WIN_FOLD[messageId]));
				}
				else
				{
					chat.add(new Chat(3, view.WIN_CHAT_MSG[messageId]));
				}
			}
			else if (player.folded)
			{
				if (winByFold)
				{
					chat.add(new Chat(3, view.LOSE_FOLD[messageId]));
				}
				else
				{
					chat.add(new Chat(3, view.FOLD_CHAT_MSG[messageId]));
				}
			}
			else
			{
				chat.add(new Chat(3, view.LOSE_CHAT_MSG[messageId]));
			}
		}
	}

	private void addDealerChat$4f708078(String message)
	{
		dealerChat.add(new Chat(7, message));
		dealerChat.lastElement().removeTimer.timelimit = 1000;
	}


	@Override
	public final void startAnotherSitNGo()
	{
		if (sufficientBalance(tableAmount))
		{
			controller.resetGame(this, tournamentType, tableAmount);
		}
		else
		{
			showNoEnoughMoneyPopup$25db0a5(tableAmount);
		}
	}

	public final void startAnotherAllInShootout()
	{
		if (sufficientBalance(50000))
		{
			controller.resetGame(this, tournamentType, 50000);
		}
		else
		{
			showNoEnoughMoneyPopup$25db0a5(50000);
		}
	}

	@Override
	public final void startAnotherShootout(long amount)
	{
		controller.resetGame(this, tournamentType, amount);
	}

	@Override
	public final void exitShootoutGame()
	{
		exitGame();
		if (PokerSound.instance==null)
		{
			PokerSound.instance=new PokerSound();
		}
		PokerSound.instance.clockTiktok.stop();
	}

	@Override
	public final void startGame()
	{
	}

	@Override
	public final void openAppropriateTable()
	{
	}

	@Override
	public final void returnMoney()
	{
	}

	public final void dispose()
	{
		logoutFont.dispose();
		levelFont.dispose();
		buttonFont.dispose();
		headingFont.dispose();
		balanceFont.dispose();
		if (view!=null)
		{
			view.disposeFonts();
		}
	}

	public final void openGifts(int seatIndex)
	{
		if (seatIndex == -1)
		{
			seatIndex = giftSeatNo;
		}
		else
		{
			giftSeatNo = seatIndex;
		}
		if (!PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("chat", true))
		{
			return;
		}
		if (giftPop == null)
		{
			final PokerGame outer = this;
			giftPop = new GiftDialog(view.stage, view.skin, new DialogCloseInterface()
			{
				@Override
				public void makeItNull()
				{
					outer.giftPop = null;
				}
			}, this, seatIndex);
		}
		giftPop.setMultiplexer(controller.multiplexer);
	}

	public final void sendGift(final int seatIndex, final int giftIndex, final int fromIndex)
	{
		if (fromIndex == 3 && !balanceAvailable(250))
		{
			showNoEnoughMoneyPopup$39e7db2f(250, "to buy gift.");
			return;
		}
		playerForGift = null;
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo == seatIndex)
			{
				playerForGift = players.get(i);
				break;
			}
		}
		if (playerForGift == null)
		{
			return;
		}
		sendGiftAnimation = true;

		this.giftIndex = giftIndex;
		view.gifts[giftIndex][0].setPosition(view.avtarPosition[fromIndex].x, view.avtarPosition[fromIndex].y);
		Timeline timeLine = Timeline.createParallel();
		timeLine.push(Tween.to(view.gifts[giftIndex][0], 1, 1).target(view.avtarPosition[seatIndex].x, view.avtarPosition[seatIndex].y));
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					outer.playerForGift.giftSprite = new Sprite(outer.view.gifts[giftIndex][0]);
					outer.sendGiftAnimation = false;
					if (fromIndex == 3)
					{
						outer.giveMoney(-250);
						outer.game.game.logEvent("Gift Sent");
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}

	public final void sendGiftToAll(final int giftIndex, final int fromSeatIndex)
	{
		if (fromSeatIndex == 3 && !balanceAvailable((players.size() - 1) * 250))
		{
			showNoEnoughMoneyPopup$39e7db2f((players.size() - 1) * 250, "to buy gifts for all.");
			return;
		}
		Timeline timeLine = Timeline.createParallel();
		giftCount = 0;
		this.giftIndex = giftIndex;
		for (int i = 0; i < view.gifts[giftIndex].length; i++)
		{
			view.gifts[giftIndex][i].setPosition(view.avtarPosition[fromSeatIndex].x, view.avtarPosition[fromSeatIndex].y);
		}
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo != fromSeatIndex)
			{
				timeLine.push(Tween.to(view.gifts[giftIndex][giftCount++], 1, 1).target(view.avtarPosition[players.get(i).seatNo].x, view.avtarPosition[players.get(i).seatNo].y));
			}
		}
		sendGiftsToAll = true;
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					for (int i = 0; i < outer.players.size(); i++)
					{
						if (outer.players.get(i).seatNo != fromSeatIndex)
						{
							outer.players.get(i).giftSprite = new Sprite(outer.view.gifts[giftIndex][0]);
						}
					}
					outer.sendGiftsToAll = false;
					if (fromSeatIndex == 3)
					{
						outer.giveMoney((outer.players.size() - 1) * -250);
						outer.game.game.logEvent("Gift Sent To ALL");
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}


	public final void tipTheDealer(int seatIndex)
	{
		if (seatIndex == 3 && !balanceAvailable((long)(tableAmount * 0.01f)))
		{
			showNoEnoughMoneyPopup$39e7db2f((long)(tableAmount * 0.01f), "to tip the dealer.");
			return;
		}
		showAnimationOfTip(seatIndex);
	}
	private void showAnimationOfTip(final int seatIndex)
	{
		tipAnimation = true;
		if (enable)
		{
			if (PokerSound.instance==null)
			{
				PokerSound.instance=new PokerSound();
			}
			PokerSound instance=PokerSound.instance;
			if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true))
			{
				instance.coins.play();
			}
		}
		Timeline timeLine = Timeline.createParallel();
		for (int i = 0; i < 3; i++)
		{
			view.tipChips[i].setPosition(view.avtarPosition[seatIndex].x - (view.tipChips[0].getWidth() / 2), view.avtarPosition[seatIndex].y - 60);
			timeLine.push(Tween.to(view.tipChips[i], 1, 0.5f * ((i / 8.0f) + 1)).target(400 - (view.tipChips[0].getWidth() / 2), 340));
		}
		Timeline myTl = (Timeline) timeLine.start(tweenManager);
		final PokerGame outer = this;
		myTl.setCallback(new TweenCallback()
		{
			public void onEvent(int type, BaseTween<?> source)
			{
				if (type == TweenCallback.COMPLETE)
				{
					try
					{
						outer.tipAnimation = false;
						if (seatIndex == 3)
						{
							outer.giveMoney(-(long)(outer.tableAmount * 0.01f));
						}
						outer.addDealerChat$4f708078("Thanks " + Sit.getTruncatedString(outer.getPlayer(seatIndex).name));
						outer.game.game.logEvent("Tipped The Dealer");
					}
					catch (Exception e)
					{
					}
				}
			}
		});
		myTl.setCallbackTriggers(TweenCallback.COMPLETE);
	}
	private Player getPlayer(int index)
	{
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).seatNo == index)
			{
				return players.get(i);
			}
		}
		return null;
	}
	Leaderboard leaderBoardPop;

	public final void showLeaderBoard()
	{
		if (leaderBoardPop == null)
		{
			final PokerGame outer = this;
			leaderBoardPop = new Leaderboard(view.stage, view.skin, new DialogCloseInterface()
			{
				@Override
				public void makeItNull()
				{
					outer.leaderBoardPop = null;
					outer.leaderboardListener = null;
				}
			}, game, this);
			leaderBoardPop.setMultiplexer(controller.multiplexer);
		}
	}

	public final void setFlag(int index, int noOfChips)
	{
		if (noOfChips != 0)
		{
			long chips;
			if (online)
			{
				chips = PokerNewDataStore.getInstance().onlineBalance;
			}
			else
			{
				chips = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000);
			}
			if (chips <= noOfChips)
			{
				showNoEnoughMoneyPopup$39e7db2f(noOfChips, "to set the Flag.");
				return;
			}
			giveMoney(-noOfChips);
		}
		getPlayer().giftSprite = view.flags[index];
		PokerNewDataStore.getInstance().setFlagIndex(index, online);
	}

	@Override
	public final void startBillionairClub()
	{
		if (!firstWon)
		{
			setGame(Tournament.BILLIONAIRE_CLUB, 1000000000);
		}
		else
		{
			controller.resetGame(this, tournamentType, 1000000000);
		}
	}

	int giftSeatNo;

	@Override
	public final void startBillionairClubSecondRound()
	{
		controller.resetGame(this, tournamentType, 3000000000L);
	}

	@Override
	public final void startBillionairClubThirdRound()
	{
		controller.resetGame(this, tournamentType, 5000000000L);
	}

	@Override
	public final void startVIP()
	{
		boolean allChips;
		if (online)
		{
			allChips = PokerNewDataStore.getInstance().onlineBalance >= 1000000;
		}
		else
		{
			allChips = PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000) >= 1000000;
		}
		if (allChips)
		{
			if (online)
			{
				setGame(Tournament.VIP, PokerNewDataStore.getInstance().onlineBalance);
			}
			else
			{
				setGame(Tournament.VIP, PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000));
				PokerNewDataStore.getInstance().preference.putLong("offline", 0);
				PokerNewDataStore.getInstance().preference.flush();
			}
		}
		else
		{
			showNoEnoughMoneyPopup$25db0a5(1000000);
		}
	}
	boolean enable;
	@Override
	public final void getLeaderBoardDetails(Leaderboard.LeaderboardListener leaderboardListener)
	{
		super.getLeaderBoardDetails(leaderboardListener);
		this.leaderboardListener = leaderboardListener;
		if (!requestMadeForLeaderboard)
		{
			requestMadeForLeaderboard = true;
			getLeaderBoardDetails = true;
		}
	}
	private void getLeaderBoardDetails()
	{
		topPlayers = new Vector<LeaderBoardPlayers>();
		levelPlayers = new Vector<LeaderBoardPlayers>();
		HashMap<String, String> request = new HashMap<String, String>();
		request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));
		final PokerGame outer = this;
		game.setRequest(request, "leaderboard2.php", new OnResponseListener()
		{
			@Override
			public void onResponse(String response)
			{
				System.out.println(response);
				JsonReader reader = new JsonReader();
				char[] chars = response.toCharArray();
				JsonValue value = reader.parse(chars, 0, chars.length);
				String playerId = null;
				String playerName = null;
				String balance = null;
				double points = 0;

				for (int i = 0; i < 10; i++)
				{
					playerId = value.getString("player " + i + " id", null);
					playerName = value.getString("player " + i + " name", null);
					balance = value.getString("player " + i + " balance", null);
					String pointString = value.getString("player " + i + " points", null);
					points = Double.parseDouble(pointString);
					if (playerId != null)
					{
						topPlayers.add(new LeaderBoardPlayers());
						LeaderBoardPlayers vector = topPlayers.lastElement();
						vector.id = playerId;
						vector.name = playerName;
						if (vector.name.length() > 10)
						{
							if (vector.name.contains(" "))
							{
								vector.name = vector.name.substring(0, vector.name.indexOf(" "));
							}
							if (vector.name.length() > 10)
							{
								vector.name = vector.name.substring(0, 10);
							}
						}
						vector.balance = vector.getInKorMorB(Long.parseLong(balance));
						vector.setPoints(points);
						vector.rank = i + 1;
					}
				}
				for (int i = 0; i < 10; i++)
				{
					playerId = value.getString("level player " + i + " id", null);
					playerName = value.getString("level player " + i + " name", null);
					balance = value.getString("level player " + i + " balance", null);
					String pointString = value.getString("level player " + i + " points", null);
					points = Double.parseDouble(pointString);
					if (playerId != null)
					{
						levelPlayers.add(new LeaderBoardPlayers());
						LeaderBoardPlayers vector = levelPlayers.lastElement();
						vector.id = playerId;
						vector.name = playerName;
						if (vector.name.length() > 10)
						{
							if (vector.name.contains(" "))
							{
								vector.name = vector.name.substring(0, vector.name.indexOf(" "));
							}
							if (vector.name.length() > 10)
							{
								vector.name = vector.name.substring(0, 10);
							}
						}
						vector.balance = vector.getInKorMorB(Long.parseLong(balance));
						vector.setPoints(points);
						vector.rank = i + 1;
					}
				}
				String worldRank = value.getString("world rank", "" + 1000);
				int rank = Integer.parseInt(worldRank);
				String levelRank = value.getString("level rank", "" + 11);
				int level = Integer.parseInt(levelRank);
				if (rank > 10 && notContainsId(outer.topPlayers))
				{
					outer.topPlayers.add(new LeaderBoardPlayers());
					LeaderBoardPlayers vector = outer.topPlayers.lastElement();
					vector.id = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null);
					vector.name = PokerNewDataStore.getInstance().getName(true);
					if (vector.name.length() > 10)
					{
						if (vector.name.contains(" "))
						{
							vector.name = vector.name.substring(0, vector.name.indexOf(" "));
						}
						if (vector.name.length() > 10)
						{
							vector.name = vector.name.substring(0, 10);
						}
					}
					vector.setPoints(PokerNewDataStore.getInstance().getPoints(true));
					vector.balance = vector.getInKorMorB(Long.parseLong("" + PokerNewDataStore.getInstance().onlineBalance));
					vector.rank = rank;
					if (CasinoStore.storeInstance == null)
					{
						CasinoStore.storeInstance = new CasinoStore();
					}
					vector.fbPic = CasinoStore.storeInstance.fbImage;
				}

				if (level > 10 && notContainsId(outer.levelPlayers))
				{
					outer.levelPlayers.add(new LeaderBoardPlayers());
					LeaderBoardPlayers vector = outer.levelPlayers.lastElement();
					vector.id = PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null);
					vector.name = PokerNewDataStore.getInstance().getName(true);
					if (vector.name.length() > 10)
					{
						if (vector.name.contains(" "))
						{
							vector.name = vector.name.substring(0, vector.name.indexOf(" "));
						}
						if (vector.name.length() > 10)
						{
							vector.name = vector.name.substring(0, 10);
						}
					}
					vector.setPoints(PokerNewDataStore.getInstance().getPoints(true));
					vector.balance = vector.getInKorMorB(Long.parseLong("" + PokerNewDataStore.getInstance().onlineBalance));
					vector.rank = level;
					if (CasinoStore.storeInstance == null)
					{
						CasinoStore.storeInstance = new CasinoStore();
					}
					vector.fbPic = CasinoStore.storeInstance.fbImage;
				}
				outer.setLeaderBoardPlayerImages = true;
			}
		});
	}
	protected static boolean notContainsId(Vector<LeaderBoardPlayers> players)
	{
		if (players == null || players.size() == 0)
		{
			return true;
		}
		for (int i = 0; i < players.size(); i++)
		{
			if (players.get(i).id.equals(PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null)))
			{
				return false;
			}
		}
		return true;
	}
	public final void sendSmiley(int seatNo, int index, int fromSeat)
	{
		System.out.println("PokerGame.sendSmileyIndex="+index+"   from index="+fromSeat+"    to index="+seatNo);
		if (fromSeat == 3)
		{
			if (!balanceAvailable(250*10))
			{
				showNoEnoughMoneyPopup$39e7db2f(250*10, "to buy smiley.");
				return;
			}
			giveMoney(-250*10);
		}
		smileys.add(new SmileyAnimation(index, seatNo, fromSeat, view.box));
	}
	private Vector<SmileyAnimation> smileys;
	protected boolean setLeaderBoardPlayerImages;
	BitmapFont logoutFont;

	Leaderboard.LeaderboardListener leaderboardListener;
	private BitmapFont levelFont;
	private BitmapFont buttonFont;
	private BitmapFont headingFont;
	private BitmapFont balanceFont;
	private boolean firstWon;
	Vector<LeaderBoardPlayers> topPlayers;
	Vector<LeaderBoardPlayers> levelPlayers;
	private boolean getLeaderBoardDetails;
	PokerMultiTask controller;
	private boolean requestMadeForLeaderboard;
	private boolean winByFold;
	GiftDialog giftPop;
	boolean sendGiftAnimation;
	boolean sendGiftsToAll;
	long tableAmount;
	boolean tipAnimation;
}
