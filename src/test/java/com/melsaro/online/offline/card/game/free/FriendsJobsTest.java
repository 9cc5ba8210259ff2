package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import com.badlogic.gdx.Gdx;
import android.widget.GridView;

import com.badlogic.gdx.Net;
import com.melsaro.online.offline.card.game.free.gameplay.PokerGame;
import com.melsaro.online.offline.card.game.free.gameplay.PokerMultiTask;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;
import com.pelrezo.simple.fb.SimpleFacebook;
import com.pelrezo.simple.fb.entities.Profile;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

	/** Starts the game; signs Facebook id fbId in if given. */
	private static GameDriver start(String fbId) {
		SimpleFacebook.signInForTest(fbId == null ? null : new Profile(fbId, "Ann"), new ArrayList<Profile>());
		GameDriver d = new GameDriver();
		d.waitMs(1200);
		return d;
	}

	private static void tapText(GameDriver d, String text) {
		d.tapLine("text \"" + text + "\"");
	}

	/** A second client: POSTs to the stand-in's private-table page. */
	private static String post(String page, String json) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("poker.server") + "/p2pwf/" + page).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) { throw new RuntimeException(e); }
	}

	/** Signs in through FRIENDS and claims the 5K bonus, the 5K private table's buy-in. */
	private static void signInWithBonus(GameDriver d) {
		tapText(d, "FRIENDS");
		assertTrue(d.shows("text \"CREATE TABLE\""));
		d.back();
		tapText(d, "BONUS");
		d.back();
	}

	/** Opens FRIENDS → CREATE TABLE and waits for the server's table id. */
	private static String createTable(GameDriver d) {
		tapText(d, "FRIENDS");
		tapText(d, "CREATE TABLE");
		assertTrue(d.shows("text \"TABLE ID : "));
		return d.screen().replaceAll("(?s).*text \"TABLE ID : (\\d+)\".*", "$1");
	}

	@Test
	public void job24_leaderboardShowsTopTenAndLeague() {
		GameDriver d = start(null);
		tapText(d, "LEADERBOARD");
		assertTrue(d.shows("text \"LEAGUE\""));
		assertTrue(d.screen().contains("text \"TOP 10\""));
		assertEquals(10, CasinoStore.getInstance().topPlayers.size());
		assertEquals(10, CasinoStore.getInstance().levelPlayers.size());
		d.tap(400, 240); // outside its background: closes
		d.waitMs(100);
		assertFalse(d.screen().contains("sprite leaderboard bg"));
		// at an online table: the list shows (bots' "b" ids and my own failed picture count as done)
		CasinoStore.getInstance().topPlayers = null; // fetched once a run: let the table fetch its own
		tapText(d, "GUEST");
		tapText(d, "BONUS"); // 5K online
		d.back();
		d.tap(110, 162); // CLASSIC
		assertTrue(d.until(20000, () -> ((Poker) d.listener()).screen instanceof PokerMultiTask));
		PokerGame game = ((PokerMultiTask) ((Poker) d.listener()).screen).games.get(0);
		assertTrue(d.until(20000, () -> (boolean) GameDriver.field(game, "gameSet"))); // the bots came from the server
		d.tap(20, 16); // the table's leaderboard (0, 448)
		assertTrue(d.shows("text \"10.\""));
		assertTrue(((java.util.List<?>) GameDriver.field(game, "levelPlayers")).size() >= 10);
	}

	@Test
	public void job25_createPrivateTablePlayAHandWithAFriendAndLeave() {
		GameDriver d = start("2501");
		tapText(d, "FRIENDS");
		tapText(d, "CREATE TABLE"); // no chips yet
		assertTrue(d.shows("text \"NOT ENOUGH CHIPS\""));
		assertEquals(0, PokerNewDataStore.getInstance().onlineBalance);
		d.back();
		d.back();
		signInWithBonus(d);
		String tid = createTable(d);
		d.tap(700, 300); // outside the table-id popup: the invite list opens
		d.tap(700, 300); // outside the invite list: it closes
		assertTrue(post("pwfJoin.php", "{\"user_id\":\"2502\",\"table_id\":\"" + tid + "\",\"n\":\"Bob\",\"cb\":\"100000\",\"as\":\"00\"}").contains("entered"));
		d.tapLine("sprite start"); // shown once the friend is seated
		assertTrue(d.shows("text \"RAISE\"")); // dealt; the small blind acts first
		tapText(d, "FOLD");
		assertTrue(d.shows("text \"Bob WINS\""));
		// the next hand, also over before the flop: Bob, now the small blind, folds
		Object table = ((Poker) d.listener()).screen;
		String bob = "{\"id\":\"2502\",\"table_id\":\"" + tid + "\"}";
		assertTrue(d.until(30000, () -> post("pwfResetGame.php", bob).startsWith("{") && (boolean) GameDriver.field(table, "gameStarted")));
		post("pwfMove.php", "{\"id\":\"2502\",\"table_id\":\"" + tid + "\",\"bet\":\"100\",\"pbet\":\"50\",\"move\":\"fold\"}");
		assertTrue(d.shows("text \"Player WINS\""));
		tapText(d, "LOBBY");
		tapText(d, "EXIT TO LOBBY");
		tapText(d, "QUIT");
		assertTrue(d.screen().startsWith("NewMainScreen\n"));
		assertTrue(d.until(20000, () -> post("pwfUpdate.php", "{\"id\":\"2502\",\"table_id\":\"" + tid + "\"}").contains("\"count\":\"1\"")));
		assertTrue(d.until(20000, () -> PokerNewDataStore.getInstance().onlineBalance == 5050)); // 5000 - 5000 buy-in + 5050 back: topped up to 5000, then a small blind won
	}

	@Test
	public void job26_inviteFriendAddedInManageFriendsAndShareTableId() {
		GameDriver d = start("2601");
		signInWithBonus(d);
		tapText(d, "FRIENDS");
		tapText(d, "MANAGE FRIENDS");
		tapText(d, "ADD FRIEND");
		d.type("b5,b8");
		assertTrue(d.shows("text \"Ahmed\""));
		d.tapLine("sprite back");
		tapText(d, "CREATE TABLE");
		assertTrue(d.shows("text \"TABLE ID : "));
		String tid = d.screen().replaceAll("(?s).*text \"TABLE ID : (\\d+)\".*", "$1");
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.whatsapp";
		app.activityInfo.name = "com.whatsapp.Share";
		shadowOf(d.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
		d.tap(725, 210); // an empty seat (693,254), beside the table-id popup
		assertTrue(d.shows("text \"Ahmed\"")); // the friends added in MANAGE FRIENDS
		d.tapLine("sprite share tableid");
		GridView apps = ShadowDialog.getLatestDialog().findViewById(R.id.gridView1);
		apps.performItemClick(null, 0, 0);
		Intent share = shadowOf(d.activity).getNextStartedActivity();
		assertEquals("com.whatsapp", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("table id: " + tid));
		Net net = Gdx.net;
		StringBuilder invitation = new StringBuilder();
		Gdx.net = (r, l) -> {
			if (r.url.endsWith("/pwfSendInvitation.php")) invitation.append(r.content);
			net.sendHttpRequest(r, l);
		};
		tapText(d, "Carlos");
		tapText(d, "INVITE");
		assertTrue(invitation.toString(), invitation.toString().contains("\"id\":\"'b5'\""));
		assertTrue(invitation.toString().contains("\"table_Id\":\"" + tid + "\""));
	}

	@Test
	public void job27_manageFriendsAddsFriendsById() {
		GameDriver d = start("2701");
		tapText(d, "FRIENDS");
		tapText(d, "MANAGE FRIENDS");
		assertTrue(d.shows("No Friends Available Right Now"));
		tapText(d, "ADD FRIEND");
		d.type("b1, B2,fb2701"); // own id dropped
		assertTrue(d.screen(), d.shows("text \"Alex Turner\""));
		assertTrue(d.screen().contains("text \"Maria\""));
		d.tapLine("sprite back");
		tapText(d, "MANAGE FRIENDS"); // reopened: still listed (names cut to 10 letters at a space)
		assertTrue(d.screen(), d.shows("text \"Maria\""));
		assertTrue(d.screen().contains("text \"Alex\""));
	}

	@Test
	public void job28_acceptPrivateTableInvitationFromNotifications() {
		GameDriver d = start("2801");
		tapText(d, "FRIENDS"); // signs in, handing the server the push registration
		d.tap(700, 300); // outside the friends popup: closes it
		// a second client, Bob, creates a table and invites 2801 (again until the registration has reached the server)
		String tid = post("pwfGetTable.php", "{\"user_id\":\"2802\",\"table_amount\":\"5000\",\"n\":\"Bob\",\"cb\":\"100000\",\"as\":\"00\"}")
				.replaceAll(".*\"tid\":\"(\\d+)\".*", "$1");
		for (long end = System.currentTimeMillis() + 20000; MessageStore.getInstance().size() == 0 && System.currentTimeMillis() < end; d.waitMs(250))
			assertEquals("sent", post("pwfSendInvitation.php", "{\"name\":\"Jordan\",\"user_Id\":\"2802\",\"table_Id\":\"" + tid + "\",\"table_amount\":\"5000\",\"id\":\"'2801'\"}"));
		MessageStore.msgInstance = null; // as after a restart: read back from address.txt
		assertEquals(1, MessageStore.getInstance().size());
		tapText(d, "ALERTS");
		assertTrue(d.shows("text \"Bob invited you\""));
		d.tapLine("sprite notification tab");
		assertTrue(d.shows("text \"PRIVATE TABLE INVITATION\""));
		assertEquals(0, MessageStore.getInstance().size());
		tapText(d, "JOIN TABLE");
		assertTrue(d.screen().startsWith("PlayWithFriends\n"));
		assertTrue(d.screen().contains("text \"TABLE ID : " + tid + "\""));
		assertTrue(d.until(20000, () -> post("pwfUpdateBeforeStart.php", "{\"id\":\"2802\",\"table_id\":\"" + tid + "\"}").contains("\"p2id\":\"2801\""))); // seated by pwfJoin
		assertTrue(d.until(20000, () -> PokerNewDataStore.getInstance().onlineBalance == -5000));
	}

	@Test
	public void job25_unknownTableIdJoinsNoTableAndLobbyLeaves() {
		GameDriver d = start("2901");
		tapText(d, "FRIENDS");
		tapText(d, "JOIN TABLE");
		d.type("99999");
		assertTrue(d.shows("text \"TABLE ID : 99999\""));
		d.waitMs(5600); // the pwfJoin answer: fail
		assertEquals(0, PokerNewDataStore.getInstance().onlineBalance);
		tapText(d, "LOBBY");
		tapText(d, "EXIT TO LOBBY");
		assertTrue(d.shows("Are you sure want to quit ?"));
		tapText(d, "QUIT");
		assertTrue(d.screen().startsWith("NewMainScreen\n"));
	}
}
