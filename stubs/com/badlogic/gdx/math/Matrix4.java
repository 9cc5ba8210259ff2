// Stand-in for libGDX Matrix4 (no rendering)
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];
}
