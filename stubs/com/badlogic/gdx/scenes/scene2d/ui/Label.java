// Stand-in for libGDX scene2d Label (no rendering): draws its text with the style's font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends Widget {
    private final CharSequence text;
    private final LabelStyle style;
    private int alignment = 8;
    public Label(CharSequence text, LabelStyle style) {
        this.text = text;
        this.style = style;
        width = getPrefWidth();
        height = getPrefHeight();
    }
    public void setAlignment() { setAlignment(8); }
    /** 8 left, 16 right, else centred in the label's width. */
    public void setAlignment(int alignment) { this.alignment = alignment; }
    public float getPrefWidth() { return style.font.getBounds(text).width; }
    public float getPrefHeight() { return style.font.getBounds(text).height; }
    public void draw(Batch batch, float parentAlpha) {
        if (style.background != null) style.background.draw(batch, x, y, width, height);
        float textWidth = getPrefWidth();
        style.font.draw(batch, text, (alignment & 8) != 0 ? x : (alignment & 16) != 0 ? x + width - textWidth : x + (width - textWidth) / 2, y + height);
    }
    public static class LabelStyle {
        public BitmapFont font;
        public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
        public LabelStyle(BitmapFont font, Color fontColor) { this.font = font; }
    }
}
