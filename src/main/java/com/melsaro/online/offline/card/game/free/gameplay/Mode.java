/*
 * Lists three play modes as constants: Offline, Online, and PLAY_WITH_FRIENDS.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public enum Mode {
	Offline, Online, PLAY_WITH_FRIENDS
}
