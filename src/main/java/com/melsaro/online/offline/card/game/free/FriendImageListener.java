package com.melsaro.online.offline.card.game.free;

public interface FriendImageListener extends FbBmpData {
}
