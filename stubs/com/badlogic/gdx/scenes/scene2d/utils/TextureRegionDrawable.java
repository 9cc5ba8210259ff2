// Stand-in for libGDX scene2d TextureRegionDrawable (no rendering): draws its region through the Batch.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable implements Drawable {
    public final TextureRegion region;
    public TextureRegionDrawable(TextureRegion region) { this.region = region; }
    public void draw(Batch batch, float x, float y, float width, float height) { batch.draw(region, x, y, width, height); }
    public float getMinWidth() { return region.getRegionWidth(); }
    public float getMinHeight() { return region.getRegionHeight(); }
}
