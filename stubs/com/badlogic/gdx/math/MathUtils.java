// Stand-in for libGDX MathUtils (no rendering)
package com.badlogic.gdx.math;

public class MathUtils {
    public static final java.util.Random random = new java.util.Random();
    public static int random(int range) { return random.nextInt(range + 1); }
    public static int random(int start, int end) { return start + random.nextInt(end - start + 1); }
    public static float random(float start, float end) { return start + random.nextFloat() * (end - start); }
    public static boolean randomBoolean() { return random.nextBoolean(); }
    public static float clamp(float value, float min, float max) { return value < min ? min : value > max ? max : value; }
}
