package com.melsaro.online.offline.card.game.free;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

	@Test
	public void job01_launchReachesMainMenu() {
		GameDriver d = new GameDriver();
		d.waitMs(1500);
		assertTrue(d.screen().startsWith("NewMainScreen\n"));
	}
}
