// Stand-in for libGDX Vector2 (no rendering)
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;
    public Vector2() { }
    public Vector2(float x, float y) { this.x = x; this.y = y; }
}
