// Stand-in for libGDX Rectangle (no rendering)
package com.badlogic.gdx.math;

public class Rectangle {
    public float x, y, width, height;
    public Rectangle() { }
    public Rectangle(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }
    public Rectangle(Rectangle rect) { this(rect.x, rect.y, rect.width, rect.height); }
    public boolean contains(float x, float y) { return this.x <= x && x <= this.x + width && this.y <= y && y <= this.y + height; }
}
