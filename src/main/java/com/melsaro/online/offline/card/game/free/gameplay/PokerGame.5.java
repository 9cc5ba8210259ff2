package com.melsaro.online.offline.card.game.free.gameplay;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.OnResponseListener;
import com.melsaro.online.offline.card.game.free.Poker;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;
import com.melsaro.online.offline.card.game.free.PokerSound;
import com.melsaro.online.offline.card.game.free.Timer;
import java.util.HashMap;
import java.util.Random;
import java.util.Vector;

public final class PokerGame extends Offline implements VideoAndInviteInterface {
	protected boolean onlinePlayerRecieved;
	private boolean playerSet;
	boolean redirect;

	ChipShop buyChips;
	FreeChipsDialog freeChips;

	Poker game;

	public boolean online;

	private boolean displayResult;
	private boolean dontShowCards;
	boolean winnerAnnounced;
	private boolean moneyDistributed;

	private Timer winnerAnimationTimer = new Timer(7500, false);

	boolean gameOver;
	boolean enable;

	PokerView view;

	protected boolean openCards;

	PokerMultiTask controller;

	boolean connectionError;

	long tableAmount;

	private void getOnlinePlayers() {
		if (CasinoStore.storeInstance == null) {
			CasinoStore.storeInstance = new CasinoStore();
		}
		if (CasinoStore.storeInstance.onlinePlayers.size() != 0) {

			Vector<OnlinePlayers> playersUsed = new Vector<OnlinePlayers>();

			for (int i = 0; i < players.size(); i++) {

				if (players.get(i).seatNo == 3) {
					continue;
				}
				OnlinePlayers p;

				do {
					if (CasinoStore.storeInstance == null) {
						CasinoStore.storeInstance = new CasinoStore();
					}
					Vector<OnlinePlayers> onlinePlayers = CasinoStore.storeInstance.onlinePlayers;
					Random random = MathUtils.random$6ece06ac;
					if (CasinoStore.storeInstance == null) {
						CasinoStore.storeInstance = new CasinoStore();
					}
					p = onlinePlayers.get(random.nextInt(CasinoStore.storeInstance.onlinePlayers.size()));
				} while (playersUsed.contains(p));

				players.get(i).name = p.name;

				players.get(i).onlineId = p.id;
				if (p.avatar != null) {
					players.get(i).avtar = p.avatar;
				} else {
					players.get(i).avtar = view.atlas.createSprite("boy4");

				}
				players.get(i).show = true;
				playersUsed.add(p);

			}
			onlinePlayerRecieved = true;
			playerSet = true;
			return;
		}

		HashMap<String, String> request = new HashMap<>();

		request.put("user_id", PokerNewDataStore.getInstance().preference.sharedPrefs.getString("online id", null));

		request.put("limit", "6");
		PokerGame pokerGame = this;
		game.setRequest(request, "getFivePlayers.php", new OnResponseListener() {
			@Override
			public final void onResponse(String response) {
				try {
					JsonReader reader = new JsonReader();
					char[] cs = response.toCharArray();
					JsonValue jValue = reader.parse$49de28d9(cs, cs.length);
					int j = 0;
					for (int i = 0; i < 6; i++) {
						if (pokerGame.players.get(j).seatNo == 3) {
							j++;
							if (j == pokerGame.players.size()) {
								break;
							}
						}
						pokerGame.players.get(j).onlineId = jValue.getString("player " + i + " id", "");
						String name = jValue.getString("player " + i + " name", "player");
						if (name.length()>10 && name.contains(" ")) {
							name = name.substring(0, name.indexOf(" "));
							if(name.length()>10) {
								name = name.substring(0, 10);
							}
						}
						pokerGame.players.get(j).name = name;
						j++;
						if (j == pokerGame.players.size()) {
							break;
						}
					}
					pokerGame.onlinePlayerRecieved = true;
				} catch (Exception e) {
					pokerGame.connectionError = true;
					pokerGame.controller.checkConnection = true;
				}
			}
		});
		playerSet = true;
	}

	private void displayResult() {
		if (!displayResult) {
			return;
		}

		if (!winnerAnnounced) {
			raiseCardsAnimation();
			calculateResult();
		}

		if (!moneyDistributed) {
			HttpStatus.distributeMoney(players);
			setHandStats();
			moneyDistributed = true;
		}

		if (!winnerAnimationTimer.isStarted) {
			winnerAnimationTimer.start();
			return;
		}
		if (winnerAnimationTimer.isTimeOver()) {
			removeBustedPlayers();
			if (gameOver) {
				PokerNewDataStore.getInstance().preference.sharedPrefs.getLong("offline", 50000L);
			}
			if (tournamentType == Tournament.JUMP) {
				redirect = true;
				displayResult = false;
			} else {
				resetGame();

			}
			winnerAnimationTimer.seconds = 0;
			winnerAnimationTimer.initialtime = 0;
			winnerAnimationTimer.isStarted = false;
			winnerAnnounced = false;
		}
	}

	private void raiseCardsAnimation() {

		if (gameOverByFold) {
			openCards = false;
			dontShowCards = false;
			giveWinnerTheChips();
			if (enable) {
				if (PokerSound.instance == null) {
					PokerSound.instance = new PokerSound();
				}
				PokerSound sound = PokerSound.instance;
				if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
					sound.win.play();
				}
			}
			return;
		}
		dontShowCards = true;
		Timeline timeline = Timeline.createParallel();
		Tween tween = Tween.to$12347fe8(view.closedCards, 1, 1.0f);
		tween.targetValues[0]=0.0f;
		tween.targetValues[1]=20.0f;
		Timeline timeline1 = timeline.push(tween);
		Tween tween1 = Tween.to$12347fe8(view.closedCards, 3, 1.0f);
		tween1.targetValues[0]=1.25f;
		tween1.targetValues[1]=1.25f;
		BaseTween tween2 =  timeline1.push(tween1).start$509349dc(tweenManager);
		PokerGame pokerGame = this;
		tween2.callback=new TweenCallback() {

			@Override
			public final void onEvent$7fab59b3(int eventType) {
				if (eventType == TweenCallback.COMPLETE) {
					pokerGame.openCards = true;
				}
			}
		};
		tween2.callbackTriggers=TweenCallback.COMPLETE;
	}

	@Override
	public final void drawBuyChips() {
		if (buyChips == null) {
			PokerGame pokerGame = this;
			buyChips = new ChipShop(null, null, new DialogCloseInterface() {

				@Override
				public final void makeItNull() {
					pokerGame.buyChips = null;
				}
			}, online, game);
		}

	}

	@Override
	public final void drawCash() {
		
	}

	@Override
	public final void drawFreeChips() {
		if (freeChips == null) {
			PokerGame pokerGame = this;
			freeChips = new FreeChipsDialog(new Stage(new ScalingViewport(Scaling.stretch)), new Skin(
					(TextureAtlas) PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas")),
					new DialogCloseInterface() {

						@Override
						public final void makeItNull() {
							pokerGame.freeChips = null;
							pokerGame.controller.setInputProcessor();
						}
					}, game, online, this);
		}
		freeChips.setMultiplexer(controller);
	}

	private void giveLevelPointsAndCheckAllin() {
		Player player = getPlayer();
		if (player == null) {
			return;
		}
		if (player.isWin) {
			PokerNewDataStore.getInstance().addPoints(online, (int) (tableAmount / 5000) * 2);
			if (player.allIn) {
				PokerNewDataStore.getInstance().incrementNoOfAllinWon(online);
			}
		} else {
			PokerNewDataStore.getInstance().addPoints(online, (int) (tableAmount / 5000));
			if (player.allIn) {
				PokerNewDataStore.getInstance().incrementNoOfAllinLost(online);

			}
		}
	}

	private void incrementWinsInCasino() {
		if (tableAmount == 5000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in atlantic" + s,
					instance.getNoOfGamesWonInAtlantic(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 20000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in moscow" + s,
					instance.getNoOfGamesWonInMoscow(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 50000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in singapore" + s,
					instance.getNoOfGamesWonInSingapore(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 100000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in london" + s,
					instance.getNoOfGamesWonInLondon(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 500000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in paris" + s,
					instance.getNoOfGamesWonInParis(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 1000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in losangeles" + s,
					instance.getNoOfGamesWonInLosAngeles(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 5000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in montecarlo" + s,
					instance.getNoOfGamesWonInMonteCarlo(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 10000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in dubai" + s,
					instance.getNoOfGamesWonInDubai(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}

		} else if (tableAmount == 50000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in lasvegas" + s,
					instance.getNoOfGamesWonInLasVegas(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		} else if (tableAmount == 100000000) {
			PokerNewDataStore instance = PokerNewDataStore.getInstance();
			String s = online ? "online" : "";
			instance.preference.putInteger$42fb1de5$6d8afe64("no of games won in macau" + s,
					instance.getNoOfGamesWonInMacau(online) + 1);
			Preferences preferences = instance.preference;
			if (preferences.editor != null) {
				preferences.editor.commit();
				preferences.editor = null;
			}
		}
	}
}
