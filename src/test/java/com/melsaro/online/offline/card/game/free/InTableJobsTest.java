package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.online.offline.card.game.free.gameplay.NewMainScreen;
import com.melsaro.online.offline.card.game.free.gameplay.Player;
import com.melsaro.online.offline.card.game.free.gameplay.PokerButton;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerMultiTask;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.pelrezo.simple.fb.SimpleFacebook;
import com.pelrezo.simple.fb.entities.Profile;
import com.unity3d.ads.android.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 17-23 at a Classic table started from the main menu (seat 0 is a bot from the start). */
@RunWith(RobolectricTestRunner.class)
public class InTableJobsTest {

	private static Preferences prefs() {
		return PokerNewDataStore.getInstance().preference;
	}

	/** A fresh game on the main menu: the data store is made again over this test's prefs (defaults: 50K offline, no
	 *  games played, no hand-strength meter); nobody is signed in. */
	private static GameDriver start() {
		SimpleFacebook.signInForTest(null, new ArrayList<Profile>());
		GameDriver d = new GameDriver();
		d.waitMs(1000);
		return d;
	}

	/** The main menu, offline, with this balance (OFFLINE re-reads it for the stake). */
	private static GameDriver menu(long chips) {
		GameDriver d = start();
		PokerNewDataStore.getInstance().setOfflineBalance(chips);
		d.tap(540, 32);
		d.waitMs(600);
		return d;
	}

	/** CLASSIC from the menu: the stake is the largest one the balance covers, and is taken from it. */
	private static PokerGame classic(GameDriver d) {
		d.tap(110, 160);
		d.waitMs(700);
		return ((PokerMultiTask) ((Poker) d.listener()).screen).games.get(0);
	}

	private static void waitFor(GameDriver d, Object game, String flag) {
		assertTrue(flag, d.until(120000, () -> (Boolean) GameDriver.field(game, flag)));
	}

	private static Player seat(PokerGame game, int seatNo) {
		for (Player p : game.players) if (p.seatNo == seatNo) return p;
		throw new AssertionError("nobody on seat " + seatNo);
	}

	/** A touch on item i of a popup's scroll list, as the Stage hands it on (the placeholder art gives the list no room). */
	private static void pick(Object pop, int i) {
		Group table = (Group) GameDriver.field(pop, "table");
		InputEvent event = new InputEvent();
		event.targetActor = table.children.get(i);
		event.listenerActor = table;
		((ClickListener) table.listeners.get(0)).clicked(event, 0, 0);
	}

	/** A touch on a popup's arrow: the placeholder background does not cover the arrow's spot, so selectView would close. */
	private static void press(Object pop, String button) {
		((PokerButton) GameDriver.field(pop, button)).setClicked();
	}

	@Test
	public void job17_meterUnlockedByVideoShowsAndTogglesAtTable() {
		GameDriver d = menu(50000);
		d.tap(550, 365); // HSM
		d.waitMs(600);
		UnityAds.makeAvailableForTest();
		d.tap(250, 316); // Watch Video
		d.waitMs(1000);
		assertTrue(prefs().getBoolean("hsmv", false));
		assertTrue(prefs().getLong("hsmt", 0) > 0);
		PokerGame game = ((PokerMultiTask) ((Poker) d.listener()).screen).games.get(0);
		waitFor(d, game, "gameStarted");
		d.waitMs(100);
		assertTrue(d.screen(), d.screen().contains("sprite strengthmetre"));
		d.tap(30, 470); // the bar
		d.waitMs(300);
		assertFalse(prefs().getBoolean("hsm", true));
		assertTrue(d.screen(), d.screen().contains("text \"HSM : OFF\""));
	}

	@Test
	public void job17_barWithoutPurchaseOrVideoSaysNotPurchased() {
		GameDriver d = menu(50000);
		classic(d);
		d.tap(30, 470);
		d.waitMs(600);
		assertTrue(d.screen(), d.screen().contains("text \"Hand   strength   meter   is   not   purchased\""));
		assertFalse(prefs().getBoolean("hsm", false));
	}

	@Test
	public void job18_quickChatPhraseAfterTheHandOnline() {
		GameDriver d = start();
		prefs().putLong("money to deduct later", 50000);
		prefs().flush();
		d.tap(430, 32); // GUEST: the chips won signed out go online; the 50K stake is dealt to win (first games)
		assertTrue(d.until(20000, () -> ((NewMainScreen) ((Poker) d.listener()).screen).online));
		PokerGame game = classic(d);
		assertTrue(game.online);
		waitFor(d, game, "gameStarted");
		d.tap(336, 465); // ALL IN (or its pre-selection)
		waitFor(d, game, "winnerAnnounced"); // the chat buttons show once the raised cards of a showdown are down
		assertTrue(d.screen(), d.until(20000, () -> d.screen().contains("text \"" + GameDriver.field(game, "view.chatButton.text") + "\"")));
		String phrase = (String) GameDriver.field(game, "view.chatButton.text");
		d.tap(30, 465); // first chat button
		d.waitMs(600);
		boolean sent = false;
		for (Object chat : (List<?>) GameDriver.field(game, "chat"))
			sent |= (Integer) GameDriver.field(chat, "seatNo") == 3 && phrase.equals(GameDriver.field(chat, "msg"));
		assertTrue(sent);
	}

	@Test
	public void job19_giftToOnePlayer() {
		GameDriver d = menu(99999);
		PokerGame game = classic(d);
		long before = prefs().getLong("offline", 0);
		d.tap(560, 65); // gift button beside seat 0
		d.waitMs(600);
		pick(GameDriver.field(game, "giftPop"), 4);
		d.tap(38, 459); // buy gift
		d.waitMs(1700);
		assertNotNull(seat(game, 0).giftSprite);
		assertEquals("gift5", seat(game, 0).giftSprite.getTexture().name);
		assertEquals(null, seat(game, 1).giftSprite);
		assertEquals(before - 250, prefs().getLong("offline", 0));
	}

	@Test
	public void job19_giftWithoutChipsShowsNoBalance() {
		GameDriver d = menu(50000); // the 50K stake takes it all
		PokerGame game = classic(d);
		d.tap(560, 65);
		d.waitMs(600);
		pick(GameDriver.field(game, "giftPop"), 4);
		d.tap(38, 459);
		d.waitMs(1200);
		assertNotNull(GameDriver.field(game, "noChips"));
		assertTrue(d.screen(), d.screen().contains("text \"You Require 250 chips to buy gift.\""));
		assertEquals(null, seat(game, 0).giftSprite);
		assertEquals(0L, prefs().getLong("offline", -1));
	}

	@Test
	public void job20_flagBoughtAtTableShownOnMySeat() {
		GameDriver d = menu(250000); // 100K stake, 150K left
		PokerGame game = classic(d);
		PokerNewDataStore.getInstance().setFlags(false, "12"); // owned from the shop: flag 1 is not
		long before = prefs().getLong("offline", 0);
		d.tap(560, 65);
		d.waitMs(600);
		press(GameDriver.field(game, "giftPop"), "right");
		d.waitMs(600);
		pick(GameDriver.field(game, "flagPop"), 1);
		d.waitMs(100);
		assertEquals(1, prefs().getInteger("flag", -1));
		assertEquals("flag2", game.getPlayer().giftSprite.getTexture().name);
		assertEquals(before - 100000, prefs().getLong("offline", 0));
		assertEquals(null, GameDriver.field(game, "flagPop"));
	}

	@Test
	public void job21_smileySentToPlayer() {
		GameDriver d = menu(99999);
		PokerGame game = classic(d);
		long before = prefs().getLong("offline", 0);
		d.tap(560, 65);
		d.waitMs(600);
		press(GameDriver.field(game, "giftPop"), "right");
		d.waitMs(600);
		press(GameDriver.field(game, "flagPop"), "right");
		d.waitMs(600);
		pick(GameDriver.field(game, "smileyPop"), 3);
		d.tap(190, 459); // buy
		d.waitMs(600);
		assertEquals(1, ((List<?>) GameDriver.field(game, "smileys")).size());
		assertEquals(before - 2500, prefs().getLong("offline", 0));
		// once its box has flown over, the fourth smiley (data/4.gif) plays at its size, 83x40
		assertTrue(d.until(10000, () -> Pattern.compile("(?m)^sprite pixmap -?\\d+ -?\\d+ 83 40$").matcher(d.screen()).find()));
	}

	@Test
	public void job22_tipTheDealer() {
		GameDriver d = menu(99999);
		PokerGame game = classic(d);
		long before = prefs().getLong("offline", 0);
		waitFor(d, game, "gameStarted");
		d.tap(400, 200); // tip button under the pot
		assertTrue(d.until(10000, () -> d.screen().contains("text \"Thanks Player\"")));
		assertEquals(before - 500, prefs().getLong("offline", 0));
	}

	@Test
	public void job23_tapAvatarShowsProfile() {
		GameDriver d = menu(99999);
		PokerGame game = classic(d);
		d.tap(580, 105); // seat 0's avatar
		d.waitMs(600);
		assertNotNull(GameDriver.field(game, "profilePop"));
		String frame = d.screen();
		assertTrue(frame, frame.contains("text \"Game Won\""));
		assertTrue(frame, frame.contains("text \"" + seat(game, 0).name + "\""));
	}
}
