// Stand-in for libGDX scene2d EventListener (no rendering).
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
}
