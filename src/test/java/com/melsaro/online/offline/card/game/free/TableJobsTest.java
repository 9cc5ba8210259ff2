package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.melsaro.online.offline.card.game.free.gameplay.HandHistory;
import com.melsaro.online.offline.card.game.free.gameplay.NewMainScreen;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerMultiTask;
import com.melsaro.online.offline.card.game.free.gameplay.Tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bot tables, offline (screen pixels, y down; world y = 480 - screen y). */
@RunWith(RobolectricTestRunner.class)
public class TableJobsTest {
	// main menu
	private static final int CLASSIC = 110, HOLDEM = 300, BOUNCE = 490, SIT_N_GO = 680, TABLES_Y = 162;
	// table: bottom bar, top bar
	private static final int ALL_IN = 336, FOLD = 640, BET = 768, BAR_Y = 464, LOBBY = 768, INFO = 90, TOP_Y = 16;

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("support", 0);
	}

	private static PokerGame table(GameDriver d) {
		return ((PokerMultiTask) ((Poker) d.listener()).screen).games.get(0);
	}

	private static boolean myTurn(PokerGame g) {
		return (boolean) GameDriver.field(g, "gameStarted") && g.players.size() > g.playerTurn && g.players.get(g.playerTurn).seatNo == 3;
	}

	/** Main menu → the table button at x (stake: the balance's level). */
	private static GameDriver openTable(int x) {
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		d.tap(x, TABLES_Y);
		d.waitMs(800);
		return d;
	}

	/** Waits for the first turn, goes ALL IN and waits for the hand's result (dealt to win: first games at a table below 100K). */
	private static void playAllInHand(GameDriver d) {
		PokerGame g = table(d);
		assertTrue(d.until(60000, () -> myTurn(g)));
		d.tap(ALL_IN, BAR_Y);
		assertTrue(d.until(120000, () -> prefs().getInt("hands played", 0) == 1));
	}

	@Test
	public void job03_classicTableAllInHandWinsAndCountsStats() {
		GameDriver d = openTable(CLASSIC);
		PokerGame g = table(d);
		assertEquals(Tournament.Normal, g.tournamentType);
		assertEquals(50000L, GameDriver.field(g, "tableAmount"));
		assertEquals(0L, prefs().getLong("offline", -1));	// bought in
		playAllInHand(d);
		assertEquals(1, prefs().getInt("hands won", 0));
		assertTrue(g.getPlayer().cashInHand > 50000L);
		assertTrue(prefs().getLong("biggest pot won", 0) > 0);
	}

	@Test
	public void job03_stakeAboveBalanceShowsNotEnoughBalance() {
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		d.tap(530, 295);	// ">" : 100K
		d.waitMs(600);
		d.tap(CLASSIC, TABLES_Y);
		d.waitMs(1200);
		String frame = d.screen();
		assertTrue(frame, frame.startsWith("NewMainScreen\n") && frame.contains("You Require 100K chips to play this table."));
		assertEquals(50000L, prefs().getLong("offline", 50000));
	}

	@Test
	public void job03_belowLevelTableOffersHigherTable() {
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		d.tap(270, 295);	// "<" twice: 5K
		d.waitMs(600);
		d.tap(270, 295);
		d.waitMs(600);
		d.tap(CLASSIC, TABLES_Y);
		d.waitMs(800);
		assertTrue(d.screen(), d.screen().contains("Higher"));
		d.tap(625, 400);	// Join (625, 70): the table of my level
		d.waitMs(800);
		assertEquals(50000L, GameDriver.field(table(d), "tableAmount"));
		assertEquals(0L, prefs().getLong("offline", -1));
	}

	@Test
	public void job04_holdemTableSeatsMeForNextHand() {
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		d.tap(270, 295);	// "<": 20K
		d.waitMs(600);
		d.tap(HOLDEM, TABLES_Y);
		d.waitMs(800);
		PokerGame g = table(d);
		assertEquals(Tournament.HOLDEM, g.tournamentType);
		assertTrue((boolean) GameDriver.field(g, "gameStarted"));
		assertTrue(g.getPlayer().folded);
		assertTrue(d.screen().contains("\"WAIT FOR NEXT HAND\""));
		assertEquals(30000L, prefs().getLong("offline", -1));
	}

	@Test
	public void job05_bounceAfterFoldMovesToNewTable() {
		GameDriver d = openTable(BOUNCE);
		PokerGame g = table(d);
		assertEquals(Tournament.JUMP, g.tournamentType);
		assertTrue(d.until(60000, () -> myTurn(g)));
		d.tap(FOLD, BAR_Y);
		d.waitMs(600);
		assertTrue(d.screen().contains("\"BOUNCE\""));
		long chips = g.getPlayer().cashInHand;
		java.util.List<Object> before = new java.util.ArrayList<>(g.players);
		d.tap(BET, BAR_Y);	// BOUNCE
		d.waitMs(1200);
		assertTrue(java.util.Collections.disjoint(before, g.players));	// a new table of new bots, me included
		assertEquals(chips, g.getPlayer().cashInHand + g.getPlayer().onBet);	// my stack comes along (less a blind of the new hand)
	}

	@Test
	public void job06_sitNGoTournamentTakesEntry() {
		GameDriver d = openTable(SIT_N_GO);
		PokerGame g = table(d);
		assertEquals(Tournament.Sit_N_GO, g.tournamentType);
		assertEquals(0L, prefs().getLong("offline", -1));
		assertEquals(50000L, g.getPlayer().cashInHand);
		assertTrue(d.screen().contains("sprite sit 'n' go "));
	}

	@Test
	public void job13_optionsToggleSoundThenExitToLobbyReturnsChips() {
		GameDriver d = openTable(CLASSIC);
		assertEquals(0L, prefs().getLong("offline", -1));
		d.tap(LOBBY, TOP_Y);
		d.waitMs(1000);
		assertTrue(d.screen().contains("\"OPTIONS\""));
		d.tap(202, 204);	// sound icon
		d.waitMs(300);
		assertFalse(prefs().getBoolean("sound", true));
		d.tap(400, 354);	// EXIT TO LOBBY
		d.waitMs(1000);
		assertTrue(d.screen().contains("\"Are you sure want to quit ?\""));
		d.tap(525, 299);	// QUIT
		d.waitMs(800);
		assertTrue(((Poker) d.listener()).screen instanceof NewMainScreen);
		assertEquals(50000L, prefs().getLong("offline", -1));
	}

	@Test
	public void job14_bustedPlayerBuysBackIn() {
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		d.tap(270, 295);	// "<": 20K
		d.waitMs(600);
		d.tap(HOLDEM, TABLES_Y);
		d.waitMs(800);
		d.tap(LOBBY, TOP_Y);	// options: AUTO BUY IN and AUTO TOP UP off
		d.waitMs(1000);
		d.tap(518, 314);
		d.waitMs(500);
		d.tap(518, 274);
		d.waitMs(500);
		d.tap(LOBBY, TOP_Y);	// outside the options: closes them
		assertFalse(prefs().getBoolean("auto buy", true) || prefs().getBoolean("auto topup", true));
		PokerGame g = table(d);
		g.getPlayer().cashInHand = 0;	// stands for a lost stack: losing is not dealt deterministically
		assertTrue(d.until(240000, () -> (boolean) GameDriver.field(g, "gameOver") && (boolean) GameDriver.field(g, "gameStarted")));
		assertEquals(null, g.getPlayer());
		d.tapLine("sprite JOIN");
		assertTrue(d.screen(), d.shows("\"Would you like to buy in ?\""));
		d.tapLine("sprite new button");	// BUY IN
		d.waitMs(600);
		assertFalse((boolean) GameDriver.field(g, "gameOver"));
		assertEquals(20000L, g.getPlayer().cashInHand);
		assertEquals(10000L, prefs().getLong("offline", -1));
	}

	private static String entries(HandHistory history) {
		StringBuilder s = new StringBuilder();
		for (Object a : ((com.badlogic.gdx.scenes.scene2d.Group) GameDriver.field(history, "table")).children)
			if (a instanceof HandHistory.BoardImage) s.append(GameDriver.field(a, "name")).append('\n');
		return s.toString();
	}

	@Test
	public void job15_handHistoryListsTheWinner() {
		GameDriver d = openTable(CLASSIC);
		d.tap(32, 94);	// hand history (0, 370)
		d.waitMs(600);
		assertTrue(d.screen().contains("\"NO HANDS PLAYED YET\""));
		d.tap(400, 470);	// outside: hides it
		d.waitMs(300);
		HandHistory history = (HandHistory) GameDriver.field(table(d), "handHistory");
		assertFalse((boolean) GameDriver.field(history, "show"));
		playAllInHand(d);
		d.tap(32, 94);
		// entered when the next hand is dealt; with placeholder art the list pane has no height, so read its rows
		assertTrue(d.until(60000, () -> entries(history).contains("Player Wins ")));
		assertTrue((boolean) GameDriver.field(history, "show"));
	}

	@Test
	public void job16_infoShowsHandRankingsUntilNextTouch() {
		GameDriver d = openTable(CLASSIC);
		d.tap(INFO, TOP_Y);
		d.waitMs(600);
		assertTrue((boolean) GameDriver.field(table(d), "showInfo"));
		assertTrue(d.screen().contains("sprite Help "));
		d.tap(400, 240);
		d.waitMs(100);
		assertFalse((boolean) GameDriver.field(table(d), "showInfo"));
	}
}
