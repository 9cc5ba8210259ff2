/*
 * Runs when the avatar selection dialog closes. It drops the avatar list, cancels any avatar shop
 * in progress and calls showAvtars. It then rebuilds the offline and guest profile sprites from
 * the currently chosen avatar set and index.
 */
package com.melsaro.online.offline.card.game.free.gameplay;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.melsaro.online.offline.card.game.free.DialogCloseInterface;
import com.melsaro.online.offline.card.game.free.PokerAssetManager;

final class NewMainScreenClosure78 implements DialogCloseInterface
{
    private NewMainScreen screen;
    
    NewMainScreenClosure78(final NewMainScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public final void makeItNull() {
        this.screen.allAvatars = null;
        // avatarShop may be null when no shop was opened, so cancel is called only when one
        // exists.
        if (this.screen.avatarShop != null) {
            this.screen.avatarShop.cancel();
        }
        this.screen.showAvtars();
        // Each region name is the set name followed by the selected index, so a set named S with
        // index 4 gives region "S4". The false argument picks the offline avatar and true picks
        // the guest one. Linear filtering smooths both sprites when they are scaled.
        final TextureAtlas textureAtlas = PokerAssetManager.getInstance().assetManager.get("graphics/allgraphics.atlas", TextureAtlas.class);
        (this.screen.offlinePic = textureAtlas.createSprite(new StringBuilder(String.valueOf(NewMainScreen.getAvatarSetName(PokerNewDataStore.getInstance().getAvatarSetNo(false)))).append(PokerNewDataStore.getInstance().getSelectedAvatarIndex(false)).toString())).texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        (this.screen.guestPic = textureAtlas.createSprite(new StringBuilder(String.valueOf(NewMainScreen.getAvatarSetName(PokerNewDataStore.getInstance().getAvatarSetNo(true)))).append(PokerNewDataStore.getInstance().getSelectedAvatarIndex(true)).toString())).texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
