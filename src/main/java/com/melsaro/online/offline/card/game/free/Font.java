package com.melsaro.online.offline.card.game.free;

public enum Font {
	BEBAS, KING, NORASI, TIMER
}
