package com.melsaro.online.offline.card.game.free;

public final class Freinds {
	public String id;
	public String name;
}
