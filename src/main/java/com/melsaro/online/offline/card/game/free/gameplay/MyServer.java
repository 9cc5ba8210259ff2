/*
 * Declares two constants, PRIVATE and PUBLIC, with no fields or methods.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public enum MyServer {
	PRIVATE, PUBLIC
}
