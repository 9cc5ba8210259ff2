// Stand-in for libGDX Vector3 (no rendering)
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y, z;
    public Vector3() { }
}
