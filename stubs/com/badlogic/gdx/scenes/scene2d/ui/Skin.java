// Stand-in for libGDX scene2d Skin (no rendering): drawables by name over the atlas's placeholder regions.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Skin {
    private final TextureAtlas atlas;
    public Skin(TextureAtlas atlas) { this.atlas = atlas; }
    public Drawable getDrawable(String name) { return new TextureRegionDrawable(atlas.createSprite(name)); }
}
