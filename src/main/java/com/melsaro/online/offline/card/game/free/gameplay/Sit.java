package com.melsaro.online.offline.card.game.free.gameplay;

public final class Sit {
	public static String getTruncatedString(String name) {
		if (name.length() > 10) {
			if (name.contains(" "))
				name = name.substring(0, name.indexOf(" "));
			if (name.length() > 10)
				name = name.substring(0, 10);
		}
		return name;
	}
}
