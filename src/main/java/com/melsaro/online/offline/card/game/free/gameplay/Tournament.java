/*
 * Lists the tournament and table modes the gameplay code can tell apart.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

public enum Tournament {
   Normal,
   Sit_N_GO,
   HOLDEM,
   PLAY_WITH_FRIENDS,
   JUMP,
   SHOOTOUT,
   ALLIN_SHOOTOUT,
   BILLIONAIRE_CLUB,
   VIP,
   LEARN_POKER;
}
