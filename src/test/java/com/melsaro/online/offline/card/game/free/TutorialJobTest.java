package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialJobTest {

	/** Taps through the help steps (alternating spots, so no double tap) until the frame shows text. */
	private static void tapUntil(GameDriver d, String text) {
		for (int i = 0; i < 100 && !d.screen().contains(text); i++) {
			if (d.screen().contains("text \"NEXT\"")) d.tap(380 + i % 2 * 40, 240);
			d.waitMs(150);
		}
		assertTrue(text, d.screen().contains(text));
	}

	@Test
	public void job42_tutorialGuidesACallAndExitsToMenu() {
		GameDriver d = RulesTest.menu();
		int played = PokerNewDataStore.getInstance().getNoOfGamesPlayed(false);
		d.tap(83, 365); // TUTORIAL
		d.waitMs(600);
		assertTrue(d.screen().contains("WOULD YOU LIKE TO LEARN POKER?"));
		d.tap(275, 304); // YES
		d.waitMs(600);
		assertTrue(d.screen().startsWith("PokerTutorial\n"));
		assertEquals(played + 1, PokerNewDataStore.getInstance().getNoOfGamesPlayed(false));
		tapUntil(d, "Please Make A Call"); // help steps, the deal, the timer/button steps, then the guided move
		d.tap(704, 464); // CALL
		d.waitMs(600);
		assertFalse(d.screen().contains("Please Make A Call"));
		assertTrue(d.screen().contains("text \"$10K\"")); // pot 2K + 4K + my 4K
		d.tap(768, 16); // LOBBY
		d.waitMs(600);
		assertTrue(d.screen().contains("EXIT TUTORIAL"));
		d.tap(400, 308); // EXIT TUTORIAL
		d.waitMs(600);
		assertTrue(d.screen().startsWith("NewMainScreen\n"));
	}
}
