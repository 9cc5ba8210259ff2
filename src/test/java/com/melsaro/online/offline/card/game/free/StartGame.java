package com.melsaro.online.offline.card.game.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command (./start): runs the game under Robolectric, one typed command per line from standard input. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(StartGame.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		GameDriver driver = new GameDriver();
		ResolveInfo messages = new ResolveInfo();	// one app on this device that takes shared text
		messages.activityInfo = new ActivityInfo();
		messages.activityInfo.packageName = "com.android.messaging";
		messages.activityInfo.name = "com.android.messaging.ShareActivity";
		messages.nonLocalizedLabel = "Messages";
		shadowOf(driver.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messages);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("ready (game server " + System.getProperty("poker.server") + "): tap X Y | drag X1 Y1 X2 Y2 | back | type TEXT | wait MS | screen | quit");
		for (String line; (line = in.readLine()) != null; ) {
			String out;
			try {
				out = driver.run(line);
			} catch (RuntimeException e) {
				out = "error: " + e;
			}
			if (out == null) break;
			if (!out.isEmpty()) System.out.println(out);
		}
	}
}
