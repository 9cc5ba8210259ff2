/*
 * Holds one string, given at construction, in a package-private field.
 */
package com.melsaro.online.offline.card.game.free;

public final class PostJsonDesk {

	String page;
	public PostJsonDesk(String string) {
		page = string;
	}

}
