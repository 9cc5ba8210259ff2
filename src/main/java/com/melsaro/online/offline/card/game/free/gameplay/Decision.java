/*
 * Lists the three possible outcomes: a win, a loss, or random.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public enum Decision 
{
	WIN, LOSE, RANDOM;
}
