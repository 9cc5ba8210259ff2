// Stand-in for libGDX Screen (no rendering).
package com.badlogic.gdx;

public interface Screen {
    void render(float delta);
    void resume();
    void hide();
}
