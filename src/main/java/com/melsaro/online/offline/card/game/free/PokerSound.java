/*
 * Loads every game sound effect and music clip from the Android assets in the constructor and
 * offers small play and stop helpers for them. Callers reach the one shared object through
 * getInstance, which creates it on first use. Each play method first reads the "sound" flag from
 * the shared preferences held by PokerNewDataStore and stays silent when it is false. The stop
 * methods skip that check.
 */
package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.math.MathUtils;
import com.melsaro.online.offline.card.game.free.gameplay.PokerNewDataStore;

final public class PokerSound {
	public AndroidMusic casinoMusic;
	public AndroidSound cardSound;
	public AndroidSound button;
	public AndroidSound coins;
	public AndroidSound winSound;
	public AndroidSound turnBellSound;
	public AndroidSound clockTiktok;
	private AndroidMusic shuffleMusic;
	private AndroidSound checkSound1;
	private AndroidSound checkSound2;
	private AndroidSound checkSound3;
	public AndroidSound foldSound;
	public AndroidSound allinSound;
	public AndroidSound joinSound;

	/**
	 * Gdx.audio and Gdx.files must already be set, so the first getInstance call has to come after
	 * libGDX has started. Each clip is wrapped as an Internal handle over the asset manager, so
	 * every path is relative to the assets folder.
	 */
	public PokerSound() {
		Audio audio =  Gdx.audio;
		Files files = Gdx.files;
		casinoMusic = audio.newMusic(new AndroidFileHandle(files
				.assets, "sound/casino.ogg", Files.FileType.Internal));
		// Looping keeps the casino background music repeating until stopCasino is called.
		casinoMusic.setLooping(true);
		cardSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/cardsound.mp3", Files.FileType.Internal));
		button = audio.newSound(new AndroidFileHandle(files.assets, "sound/Button_Click.wav", Files.FileType.Internal));
		coins = audio.newSound(new AndroidFileHandle(files.assets, "sound/move.ogg", Files.FileType.Internal));
		winSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/win.ogg", Files.FileType.Internal));
		turnBellSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/bell.mp3", Files.FileType.Internal));
		clockTiktok = audio.newSound(new AndroidFileHandle(files.assets, "sound/tiktok.ogg", Files.FileType.Internal));
		shuffleMusic = audio.newMusic(new AndroidFileHandle(files.assets, "sound/shuffle.ogg", Files.FileType.Internal));
		checkSound1 = audio.newSound(new AndroidFileHandle(files.assets, "sound/check 1.ogg", Files.FileType.Internal));
		checkSound2 = audio.newSound(new AndroidFileHandle(files.assets, "sound/check 2.ogg", Files.FileType.Internal));
		checkSound3 = audio.newSound(new AndroidFileHandle(files.assets, "sound/check 3.ogg", Files.FileType.Internal));
		foldSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/fold.ogg", Files.FileType.Internal));
		allinSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/action_allin.wav", Files.FileType.Internal));
		joinSound = audio.newSound(new AndroidFileHandle(files.assets, "sound/joins.mp3", Files.FileType.Internal));
	}

	public static PokerSound instance = null;

	/**
	 * The first call builds the object and loads all clips. Every later call returns that same
	 * object, so the clips load only once.
	 */
	public static PokerSound getInstance() {
		if (instance == null) {
			instance = new PokerSound();
		}
		return instance;
	}

	/**
	 * The isPlaying guard means stop is called only while the music is actually running.
	 */
	public final void stopCasino() {
		if (casinoMusic.isPlaying()) {
			casinoMusic.stop();
		}
	}

	public final void playCard() {
		// The flag defaults to true, so sounds play before the player has ever changed the
		// setting.
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			cardSound.play();
		}
	}

	public final void playCoins() {
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			coins.play();
		}
	}

	/**
	 * Same as playCoins, including the preference check.
	 */
	public final void playCoin() { playCoins(); }

	public final void playFold() {
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			foldSound.play();
		}
	}

	public final void playTurnBell() {
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			turnBellSound.play();
		}
	}

	public final void playWin() {
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			winSound.play();
		}
	}

	public final void playCheck() {
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			// nextInt(3) returns 0, 1 or 2 with equal chance, so each check clip plays about one
			// time in three. For example, 1 selects checkSound2.
			int randomInt = (int) MathUtils.random.nextInt(3);
			switch (randomInt) {
				case 0:
					checkSound1.play();
					break;
				case 1:
					checkSound2.play();
					break;
				case 2:
					checkSound3.play();
			}
		}
	}

	/**
	 * Same as stopTikTok, so a ticking clip can be halted even after sound is switched off.
	 */
	public final void stopClockTiktok() { stopTikTok(); }

	public final void stopTikTok() {
		clockTiktok.stop();
	}
	
	public final void playJoinSound(){
		if (PokerNewDataStore.getInstance().preference.sharedPrefs.getBoolean("sound", true)) {
			joinSound.play();
		}
	}
}
