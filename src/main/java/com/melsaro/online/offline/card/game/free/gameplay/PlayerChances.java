/*
 * Turns one seat's action code into feedback, and only when enabled. Codes 1 and 2 play the fold
 * or all-in sound if the "sound" preference is on. Codes 2 to 5 move the seat's chips through the
 * game, and code 6 plays the check sound. Any other code does nothing.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.melsaro.online.offline.card.game.free.PokerSound;

public final class PlayerChances {
	private int seatNo;
    int sound;
	private boolean enable;

	public PlayerChances(int seatNo, int sound, boolean enable) {
		this.seatNo = seatNo;
		this.sound = sound;
		this.enable = enable;
	}

	final void playSound(PokerGame game) {
		if (!enable)
			return;
		PokerSound r;
		switch (sound) {
		case 1:
			// PokerSound.instance is created on first use, so each sounding branch checks it for
			// null before playing.
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			r = PokerSound.instance;
			if (PokerNewDataStore.getInstance().preference.sharedPrefs
					.getBoolean("sound", true))
				r.foldSound.play();
			break;
		case 2:
			game.throughChips(seatNo);
			if (PokerSound.instance == null) {
				PokerSound.instance = new PokerSound();
			}
			r = PokerSound.instance;
			if (PokerNewDataStore.getInstance().preference.sharedPrefs
					.getBoolean("sound", true))
				r.allinSound.play();
			break;
		case 3:
			game.throughChips(seatNo);
			break;
		case 4:
			game.throughChips(seatNo);
			break;
		case 5:
			game.throughChips(seatNo);
			break;
		case 6:
			if (PokerSound.instance == null) {
				PokerSound.instance =  new PokerSound();
			}
			PokerSound.instance.playCheck();
			break;
		}
	}
}
