package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerMultiTask;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.melsaro.online.offline.card.game.free.gameplay.Tournament;
import com.unity3d.ads.android.UnityAds;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TournamentJobsTest {

	/** Starts the game on the main menu with this offline balance: a touch on an empty spot closes the welcome popup
	 *  (shown once games were played), then OFFLINE re-reads the balance for the stake. */
	private static GameDriver menuWith(long chips) {
		GameDriver d = new GameDriver();
		d.waitMs(1000);
		PokerNewDataStore.getInstance().setOfflineBalance(chips);
		d.tap(740, 100);
		d.waitMs(450);
		d.tap(540, 32);
		d.waitMs(600);
		return d;
	}

	private static long offline() {
		return PokerNewDataStore.getInstance().getOfflineBalance();
	}

	private static PokerMultiTask tables(GameDriver d) {
		return (PokerMultiTask) ((Poker) d.listener()).screen;
	}

	private static void assertTable(GameDriver d, int table, Tournament type, long stake) {
		assertTrue(d.screen(), ((Poker) d.listener()).screen instanceof PokerMultiTask);
		PokerGame g = tables(d).games.get(table);
		assertEquals(type, GameDriver.field(g, "tournamentType"));
		assertEquals(stake, GameDriver.field(g, "tableAmount"));
	}

	/** At a table: the add-table tab opens the table lobby, whose carousel item at X, Y is picked. */
	private static void pickInLobby(GameDriver d, float x, float y) {
		d.tap(218, 16);
		d.waitMs(600);
		d.tap(218, 16);
		d.waitMs(100);
		d.tap(x, y);
		d.waitMs(700);
	}

	@Test
	public void job07_shootoutRoundTwoBoughtSkipsRoundOne() {
		GameDriver d = menuWith(20000);
		InAppBilling.markPaidForTest("shoot2");
		d.tap(110, 230);
		d.waitMs(600);
		assertTrue(d.screen(), d.screen().contains("text \"SKIP ROUND 1\""));
		d.tap(525, 329);
		d.waitMs(600);
		assertTable(d, 0, Tournament.SHOOTOUT, 140000L);
		PokerGame g = tables(d).games.get(0);
		assertEquals(true, GameDriver.field(g, "firstWon"));
		assertEquals(true, GameDriver.field(g, "noToDeduct"));
		assertEquals(20000L, offline());
	}

	@Test
	public void job07_unpaidSkipBuysNothingThenChipsBuyRoundOne() {
		GameDriver d = menuWith(50000);
		d.tap(110, 230);
		d.waitMs(600);
		d.tap(525, 329);
		d.waitMs(600);
		assertTrue(d.screen(), d.screen().startsWith("NewMainScreen\n") && d.screen().contains("text \"$3\""));
		assertEquals(50000L, offline());
		d.tap(275, 329);
		d.waitMs(600);
		assertTable(d, 0, Tournament.SHOOTOUT, 50000L);
		assertEquals(0L, offline());
	}

	@Test
	public void job08_allInShootoutFromTableLobbyCarousel() {
		GameDriver d = menuWith(150000);
		d.tap(110, 162);
		d.waitMs(600);
		pickInLobby(d, 115, 180);
		d.tap(400, 300);
		d.waitMs(600);
		d.tap(400, 344);
		d.waitMs(600);
		assertTable(d, 1, Tournament.ALLIN_SHOOTOUT, 50000L);
		assertEquals(0L, offline());
	}

	@Test
	public void job09_billionaireClubFirstRoundBuysInOneBillion() {
		GameDriver d = menuWith(2500000000L);
		d.tap(490, 230);
		d.waitMs(600);
		d.tap(240, 340);
		d.waitMs(600);
		assertTable(d, 0, Tournament.BILLIONAIRE_CLUB, 1000000000L);
		assertEquals(1500000000L, offline());
		// from the table lobby's carousel: the popup closed unbought takes nothing, the buy-in takes 1B once
		pickInLobby(d, 245, 130);
		d.tap(400, 300);
		d.waitMs(600);
		assertTrue(d.screen(), GameDriver.field(tables(d).games.get(1), "billionPop") != null);
		d.tap(20, 240);
		d.waitMs(600);
		assertEquals(1500000000L, offline());
		d.tap(400, 300);
		d.waitMs(600);
		d.tap(240, 340);
		d.waitMs(600);
		assertTable(d, 1, Tournament.BILLIONAIRE_CLUB, 1000000000L);
		assertEquals(500000000L, offline());
	}

	@Test
	public void job10_vipTableTakesWholeBalance() {
		GameDriver d = menuWith(2000000L);
		d.tap(680, 230);
		d.waitMs(600);
		assertTrue(d.screen(), d.screen().contains("text \"2M\""));
		d.tap(415, 288);
		d.waitMs(600);
		assertTable(d, 0, Tournament.VIP, 2000000L);
		assertEquals(0L, offline());
	}

	@Test
	public void job11_dailyChallengeVideoStartsHigherSitNGo() {
		GameDriver d = menuWith(50000);
		UnityAds.makeAvailableForTest();
		d.tap(395, 365);
		d.waitMs(600);
		assertTrue(d.screen(), d.screen().contains("text \"DAILY CHALLENGE\""));
		d.tap(400, 380);
		d.waitMs(600);
		assertTable(d, 0, Tournament.Sit_N_GO, 100000L);
		assertEquals(15000L, offline());
	}

	@Test
	public void job12_addTablesUpToFourAndSwitchTabs() {
		GameDriver d = menuWith(50000);
		d.tap(110, 162);
		d.waitMs(600);
		for (int n = 1; n <= 4; n++) {
			d.tap(122 + 64 * n + 32, 16);
			d.waitMs(600);
		}
		PokerMultiTask m = tables(d);
		assertEquals(4, m.games.size());
		assertEquals(false, GameDriver.field(m.games.get(3), "tableSelected"));
		d.tap(122 + 64 * 2 + 32, 16);
		d.waitMs(100);
		assertEquals(true, GameDriver.field(m.games.get(2), "enable"));
		assertEquals(false, GameDriver.field(m.games.get(0), "enable"));
	}
}
