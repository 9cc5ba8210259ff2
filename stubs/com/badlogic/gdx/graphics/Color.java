// Stand-in for libGDX Color (no rendering)
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color CLEAR = new Color(0, 0, 0, 0);
    public static final Color RED = new Color(1, 0, 0, 1);
    public static final Color GREEN = new Color(0, 1, 0, 1);
    public static final Color BLUE = new Color(0, 0, 1, 1);
    public static final Color YELLOW = new Color(1, 1, 0, 1);
    public static final Color ORANGE = new Color(1, 0.78f, 0, 1);
    public float r, g, b, a;
    public Color(float r, float g, float b, float a) { this.r = r; this.g = g; this.b = b; this.a = a; clamp(); }
    public static Color valueOf(String hex) {
        return new Color(Integer.parseInt(hex.substring(0, 2), 16) / 255f, Integer.parseInt(hex.substring(2, 4), 16) / 255f,
                Integer.parseInt(hex.substring(4, 6), 16) / 255f, hex.length() != 8 ? 1 : Integer.parseInt(hex.substring(6, 8), 16) / 255f);
    }
    public int toIntBits() { return ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r); }
    public float toFloatBits() { return Float.intBitsToFloat(toIntBits() & 0xfeffffff); }
    public Color clamp() {
        r = Math.min(1, Math.max(0, r)); g = Math.min(1, Math.max(0, g)); b = Math.min(1, Math.max(0, b)); a = Math.min(1, Math.max(0, a));
        return this;
    }
    public Color set(Color color) { r = color.r; g = color.g; b = color.b; a = color.a; return this; }
}
