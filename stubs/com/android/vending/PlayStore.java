// Stand-in for the Play Store's listing of this app: it offers the installed version unless a test's own call publishes a newer one.
package com.android.vending;

public final class PlayStore {
	private static String published;

	public static void publishForTest(String version) {
		published = version;
	}

	public static String latestVersion(String installed) {
		return published == null ? installed : published;
	}
}
