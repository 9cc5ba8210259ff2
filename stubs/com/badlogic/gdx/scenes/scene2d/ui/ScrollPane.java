// Stand-in for libGDX scene2d ScrollPane (no rendering): holds one widget, scrolled by dragging, drawn only inside its bounds.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends WidgetGroup {
    public boolean disableX, disableY;
    public boolean scrollX;
    public float amountY, maxX, maxY, visualAmountX;
    private float amountX;
    private final Actor widget;
    public ScrollPane(Actor widget) {
        this.widget = widget;
        addActor(widget);
    }
    public void setScrollX(float pixels) { amountX = Math.max(0, Math.min(pixels, maxX)); }
    /** Sizes the widget to at least the pane (exactly, on a disabled axis) and shows it from amountX, amountY (0 = top). */
    public void layout() {
        float w = disableX ? width : Math.max(width, widget.getPrefWidth()), h = disableY ? height : Math.max(height, widget.getPrefHeight());
        maxX = w - width;
        maxY = h - height;
        scrollX = maxX > 0;
        amountX = Math.max(0, Math.min(amountX, maxX));
        amountY = Math.max(0, Math.min(amountY, maxY));
        visualAmountX = amountX;
        widget.setBounds(-amountX, amountY - maxY, w, h);
        super.layout();
    }
    /** Moves the widget with a drag of (dx, dy) stage units; true if it moved. */
    public boolean scroll(float dx, float dy) {
        float oldX = amountX, oldY = amountY;
        if (!disableX) amountX -= dx;
        if (!disableY) amountY += dy;
        layout();
        return amountX != oldX || amountY != oldY;
    }
    public Actor hit(float x, float y) { return x < 0 || x >= width || y < 0 || y >= height ? null : super.hit(x, y); }
    public void draw(Batch batch, float parentAlpha) {
        float[] outer = clip;
        clip = new float[] { x, y, width, height };
        super.draw(batch, parentAlpha);
        clip = outer;
    }
}
