// Stand-in for libGDX scene2d Value (no rendering).
package com.badlogic.gdx.scenes.scene2d.ui;

public abstract class Value {
    public abstract float get();
    public static class Fixed extends Value {
        private final float value;
        public Fixed(float value) { this.value = value; }
        public float get() { return value; }
    }
}
