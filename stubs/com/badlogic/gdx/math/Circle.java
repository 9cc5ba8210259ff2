// Stand-in for libGDX Circle (no rendering)
package com.badlogic.gdx.math;

public class Circle {
    public float x, y, radius;
    public Circle() { }
}
