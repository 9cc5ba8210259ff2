// Stand-in for libGDX Graphics (no rendering); implemented by AndroidApplication.
package com.badlogic.gdx;

public interface Graphics {
    float getDeltaTime();
    int getWidth();
    int getHeight();
}
