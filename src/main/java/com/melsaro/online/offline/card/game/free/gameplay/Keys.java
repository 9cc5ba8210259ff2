package com.melsaro.online.offline.card.game.free.gameplay;

public final class Keys {
	public static final String offline = "offline";
}
