// Stand-in for libGDX scene2d Image (no rendering): draws its Drawable over its bounds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends Widget {
    private Drawable drawable;
    public Image() { }
    public Image(Drawable drawable) {
        this.drawable = drawable;
        width = getPrefWidth();
        height = getPrefHeight();
    }
    public void setDrawable(Drawable drawable) { this.drawable = drawable; }
    public float getPrefWidth() { return drawable == null ? 0 : drawable.getMinWidth(); }
    public float getPrefHeight() { return drawable == null ? 0 : drawable.getMinHeight(); }
    public void draw(Batch batch, float parentAlpha) { if (drawable != null) drawable.draw(batch, x, y, width, height); }
}
