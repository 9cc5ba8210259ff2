/*
 * Holds one online player's id, name and avatar, along with the callback that fills in the avatar
 * when a downloaded picture arrives.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.melsaro.online.offline.card.game.free.CasinoStore;
import com.melsaro.online.offline.card.game.free.FbBmpData;

public final class OnlinePlayers {

    public boolean settingImage;
    String id;
    String name;
    Sprite avatar;
    protected boolean imageSet;
    /**
     * Clips the picture to a 120x120 sprite with a centred origin; imageSet and settingImage are
     * updated even when no sprite arrives, so callers can tell that the request has ended.
     */
    FbBmpData imageListener = new FbBmpData() {
        @Override
        public void onComplete(Sprite s) {
            try {
                if (s != null) {
                    Sprite temp = CasinoStore.clip(s);
                    temp.setSize(120, 120);
                    temp.setOrigin(
                            temp.getWidth() / 2,
                            temp.getHeight() / 2);
                    avatar = temp;

                }
                imageSet = true;
                settingImage = false;
            } catch (Exception e) {
            }

        }
    };

    public OnlinePlayers(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
