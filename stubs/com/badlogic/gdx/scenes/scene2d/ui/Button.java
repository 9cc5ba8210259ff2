// Stand-in for libGDX scene2d Button (no rendering): draws its style's up drawable under its children.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table {
    private final ButtonStyle style;
    public Button(Drawable up) { this(new ButtonStyle(up)); }
    public Button(ButtonStyle style) {
        this.style = style;
        childrenOnly = false;
        width = getPrefWidth();
        height = getPrefHeight();
    }
    public ButtonStyle getStyle() { return style; }
    public float getPrefWidth() { return Math.max(super.getPrefWidth(), style.up == null ? 0 : style.up.getMinWidth()); }
    public float getPrefHeight() { return Math.max(super.getPrefHeight(), style.up == null ? 0 : style.up.getMinHeight()); }
    public void draw(Batch batch, float parentAlpha) {
        if (style.up != null) style.up.draw(batch, x, y, width, height);
        super.draw(batch, parentAlpha);
    }
    public static class ButtonStyle {
        public Drawable up;
        public ButtonStyle() { }
        public ButtonStyle(Drawable up) { this.up = up; }
    }
}
