package com.melsaro.online.offline.card.game.free;

import com.badlogic.gdx.graphics.g2d.Sprite;

public interface FbBmpData {
	void onComplete(Sprite sprite);
}
