package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.net.HttpStatus;
import com.melsaro.online.offline.card.game.free.gameplay.Card;
import com.melsaro.online.offline.card.game.free.gameplay.GameHands;
import com.melsaro.online.offline.card.game.free.gameplay.NewMainScreen;
import com.melsaro.online.offline.card.game.free.gameplay.Offline;
import com.melsaro.online.offline.card.game.free.gameplay.Player;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerMultiTask;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.unity3d.ads.android.UnityAds;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: hand ranking, dealing, pots, blinds, achievements, bonus and video timers. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** "As Td 5c": value A23456789TJQK (ace 1), suit shdc. */
	private static Vector<Card> cards(String s) {
		Vector<Card> v = new Vector<Card>();
		for (String c : s.split(" "))
			v.add(new Card("A23456789TJQK".indexOf(c.charAt(0)) + 1, "shdc".indexOf(c.charAt(1)) + 1));
		return v;
	}

	private static Player player(Vector<Card> hole) {
		Player p = new Player(0);
		p.card1Value = hole.get(0).cardValue;
		p.card1Suit = hole.get(0).cardSuit;
		p.card2Value = hole.get(1).cardValue;
		p.card2Suit = hole.get(1).cardSuit;
		return p;
	}

	/** The showdown as PokerGame runs it: computeResult for each player, then GameHands.sort per hand type. */
	private static int[] ranks(Vector<Card> board, Vector<Player> players) {
		Offline table = new Offline() {
			public void showWatchVideo() {}
			public void showInviteFriend() {}
			public void exitGameAndSetToInitial() {}
			public void makeWinAnimation(Sprite s) {}
			public Player getPlayer() { return null; }
		};
		for (int i = 0; i < table.pokerHands.length; i++) table.pokerHands[i] = new GameHands();
		for (int i = 0; i < players.size(); i++) players.get(i).computeResult(board, table, i);
		int rank = 0;
		for (int i = 0; i < table.pokerHands.length; i++)
			if (table.pokerHands[i].getSize() > 0) rank = table.pokerHands[i].sort(players, i, rank);
		int[] r = new int[players.size()];
		for (int i = 0; i < r.length; i++) r[i] = players.get(i).rank;
		return r;
	}

	private static int[] ranks(String board, String... holes) {
		Vector<Player> players = new Vector<Player>();
		for (String h : holes) players.add(player(cards(h)));
		return ranks(cards(board), players);
	}

	@Test
	public void handTypes_royalFlushDownToHighCard_aceLowStraights() {
		String[][] hands = { // hole, board, expected hand (0 royal flush ... 9 high card)
				{ "As Ks", "Qs Js Ts 2h 3d", "0" }, { "9h 8h", "7h 6h 5h Ad Ac", "1" }, { "Ah 2h", "3h 4h 5h Kd Kc", "1" },
				{ "7c 7d", "7h 7s Kd 2c 3h", "2" }, { "Kc Kd", "Kh 2s 2d 9c 5h", "3" }, { "Ac 9c", "2c 5c Jc Kd Qh", "4" },
				{ "Ts 9h", "8d 7c 6s 2h 2c", "5" }, { "Ad 2c", "3h 4s 5d Kc Qh", "5" }, { "Ad Kc", "Qh Js Td 3c 2h", "5" },
				{ "5s 5h", "5d Kc 9h 2s 3c", "6" }, { "Jh Js", "4c 4d Ah 9s 2c", "7" }, { "Ah Kd", "Ac 7s 5h 3d 2c", "8" },
				{ "Qd Kc", "Ah 2s 3d 8c 9h", "9" } }; // K-A-2 does not wrap into a straight
		for (String[] h : hands)
			assertEquals(h[0] + " " + h[1], Integer.parseInt(h[2]), player(cards(h[0])).getHand(cards(h[1])));
	}

	@Test
	public void showdown_tieBreaksWithinAHandType() {
		assertArrayEquals("kicker", new int[] { 1, 2, 3 }, ranks("Kh 9c 5d 4s 2h", "Kd Qc", "Ks Jc", "Kc 3d"));
		assertArrayEquals("wheel is the lowest straight", new int[] { 2, 1 }, ranks("3h 4s 5d Kc Qh", "Ad 2c", "6d 2s"));
		assertArrayEquals("second pair", new int[] { 1, 2 }, ranks("Kh Kd 9s 4c 2h", "9c 3d", "4h Ac"));
		assertArrayEquals("two pair kicker", new int[] { 1, 2 }, ranks("Kh Kd 7s 7c 2h", "Ac 3d", "Qc 3s"));
		assertArrayEquals("full house: trips first", new int[] { 2, 1 }, ranks("Qh Qd 5s 5c 2h", "5h 2d", "Qc 3d"));
		assertArrayEquals("ace-high flush", new int[] { 2, 1 }, ranks("Kh 9h 5h 2h 3c", "Qh Jh", "Ah 4d"));
		assertArrayEquals("board plays: split", new int[] { 2, 2, 1 }, ranks("Ah Kh Qd Js 9c", "2c 3d", "4c 5d", "8c 8d"));
	}

	private static Player bettor(int rank, long onBet, long cash) {
		Player p = new Player(cash);
		p.rank = rank;
		p.onBet = onBet;
		return p;
	}

	@Test
	public void pot_allInWinnerTakesMainPot_sidePotAndSplit() {
		Vector<Player> side = new Vector<Player>();
		side.add(bettor(1, 1000, 0)); // all in
		side.add(bettor(2, 3000, 7000));
		side.add(bettor(3, 3000, 7000));
		HttpStatus.distributeMoney(side);
		assertEquals(3000, side.get(0).cashInHand); // 3 x 1000
		assertEquals(11000, side.get(1).cashInHand); // side pot 2 x 2000
		assertEquals(7000, side.get(2).cashInHand);
		assertEquals(10, side.get(1).winPercentage);

		Vector<Player> split = new Vector<Player>();
		split.add(bettor(1, 2000, 8000));
		split.add(bettor(1, 2000, 8000));
		split.add(bettor(2, 2000, 8000));
		split.add(bettor(0, 500, 9500)); // folded
		HttpStatus.distributeMoney(split);
		assertEquals(11250, split.get(0).cashInHand);
		assertEquals(11250, split.get(1).cashInHand);
		assertEquals(8000, split.get(2).cashInHand);
		assertEquals(9500, split.get(3).cashInHand);
	}

	@Test
	public void dealing_drawsEachOfThe52CardsOnce() {
		int[][] drawn = new int[13][4];
		Vector<Card> deck = new Vector<Card>();
		for (int i = 0; i < 17; i++) HttpStatus.setThreeCards(deck, drawn);
		HttpStatus.setLastTwoCard(deck, drawn);
		Set<Integer> seen = new HashSet<Integer>();
		for (Card c : deck) {
			assertTrue(c.cardValue >= 1 && c.cardValue <= 13 && c.cardSuit >= 1 && c.cardSuit <= 4);
			seen.add(c.cardValue * 10 + c.cardSuit);
		}
		assertEquals(52, seen.size());
	}

	/** Starts the app and waits for the main menu; closes the welcome-back popup a returning player gets. */
	static GameDriver menu() {
		GameDriver d = new GameDriver();
		d.until(20000, () -> d.screen().startsWith("NewMainScreen\n"));
		d.waitMs(300);
		if (d.screen().contains("sprite welcome back")) d.back();
		return d;
	}

	@Test
	public void firstGamesAtSmallTable_dealtToWin_blinds2PercentOfStake() {
		GameDriver d = menu();
		PokerNewDataStore.getInstance().setNoOfGamesPlayed(false, 0);
		d.tap(110, 162); // CLASSIC
		d.waitMs(800);
		try {
			PokerGame game = ((PokerMultiTask) ((Poker) d.listener()).screen).games.get(0);
			assertEquals(1000, game.players.get(1).onBet); // small blind: 2% of the 50K stake
			assertEquals(2000, game.players.get(2).onBet);
			int[] r = ranks(game.communityCards, game.players);
			for (int i = 0; i < r.length; i++)
				assertTrue("seat " + i + " rank " + r[i], i == 3 ? r[i] == 1 : r[i] > 1);
		} finally {
			PokerNewDataStore.getInstance().setOfflineBalance(50000); // the buy-in; the store outlives this app
		}
	}

	@Test
	public void achievements_gamesPlayedAndLevelAppendEachIdOnce() {
		menu();
		PokerNewDataStore store = PokerNewDataStore.getInstance();
		store.setAchievement(true, "");
		store.setNoOfGamesPlayed(true, 10);
		PixmapTextureData.checkNoOfGamesPlayed(true);
		PixmapTextureData.checkNoOfGamesPlayed(true);
		assertEquals(" 1, 2,", store.getAchievements(true));
		store.setPoints(true, "75.9"); // level 5: 10 points, then x1.5 a level
		PixmapTextureData.checkLevel(true);
		assertEquals(" 1, 2, 35, 36,", store.getAchievements(true));
		store.setPoints(true, "75.9375"); // exactly level 6
		PixmapTextureData.checkLevel(true);
		assertEquals(" 1, 2, 35, 36, 37,", store.getAchievements(true));
	}

	@Test
	public void timers_videoCountResetsAfter8Hours_bonusHourly() {
		GameDriver d = menu();
		NewMainScreen menu = (NewMainScreen) ((Poker) d.listener()).screen;
		PokerNewDataStore store = PokerNewDataStore.getInstance();
		long chips = store.getOfflineBalance();
		store.preference.putLong("bonti", Timer.getCurrentTime() - 3600000L - 1000);
		store.preference.flush();
		assertEquals("CLAIM BONUS", NewMainScreen.getBonusText());
		d.tap(124, 435); // BONUS
		d.waitMs(600);
		assertEquals(chips + 5000, store.getOfflineBalance());
		assertTrue(NewMainScreen.getBonusText().startsWith("00:59:"));

		UnityAds.makeAvailableForTest();
		store.preference.putLong("video timer", Timer.getCurrentTime() - 8 * 3600000L + 60000);
		store.preference.putInteger("video count", 8);
		store.preference.flush();
		menu.prepareToWatch();
		d.waitMs(100);
		assertEquals(8, store.preference.getInteger("video count", 0));
		assertTrue(d.screen().contains("NO MORE VIDEOS"));
		store.preference.putLong("video timer", Timer.getCurrentTime() - 8 * 3600000L - 1000);
		store.preference.flush();
		menu.prepareToWatch();
		assertEquals(1, store.preference.getInteger("video count", 0));
	}
}
