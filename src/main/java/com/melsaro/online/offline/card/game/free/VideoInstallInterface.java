/*
 * Carries one NewMainScreen reference, set at construction, in a public field.
 */
package com.melsaro.online.offline.card.game.free;

import com.melsaro.online.offline.card.game.free.gameplay.NewMainScreen;

final public class VideoInstallInterface {

	public NewMainScreen screen;
	
	public VideoInstallInterface(NewMainScreen screen_) {
		screen = screen_;
	}
}
