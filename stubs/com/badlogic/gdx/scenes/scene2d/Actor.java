// Stand-in for libGDX scene2d Actor (no rendering).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/** Merged form: public fields name, parent, visible, x, y, width, height, color, listeners, captureListeners. */
public class Actor {
    public String name;
    public Group parent;
    public boolean visible = true;
    public float x, y, width, height, originX, originY;
    public Color color = new Color(1, 1, 1, 1);
    public Array<EventListener> listeners = new Array<EventListener>(), captureListeners = new Array<EventListener>();
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void clear() { clearActions(); clearListeners(); }
    public boolean addListener(EventListener listener) { listeners.add(listener); return true; }
    public void clearListeners() { listeners.clear(); captureListeners.clear(); }
    public void clearActions() { }
    public void draw(Batch batch, float parentAlpha) { }
    public float getX() { return x; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public Group getParent() { return parent; }
    public boolean remove() { return parent != null && parent.removeActor(this); }
    public void setX(float x) { this.x = x; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; }
    public void setBounds(float x, float y, float width, float height) { setPosition(x, y); this.width = width; this.height = height; }
    public void setOriginX(float originX) { this.originX = originX; }
    public void setOriginY(float originY) { this.originY = originY; }
    public float getPrefWidth() { return width; }
    public float getPrefHeight() { return height; }
    public void layout() { }
    /** The actor at local point (x, y), or null. */
    public Actor hit(float x, float y) { return visible && x >= 0 && x < width && y >= 0 && y < height ? this : null; }
}
