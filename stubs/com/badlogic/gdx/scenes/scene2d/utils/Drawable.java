// Stand-in for libGDX scene2d Drawable (no rendering).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable {
    void draw(Batch batch, float x, float y, float width, float height);
    float getMinWidth();
    float getMinHeight();
}
