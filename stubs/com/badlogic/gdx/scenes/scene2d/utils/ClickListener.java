// Stand-in for libGDX scene2d ClickListener (no rendering): the Stage calls clicked on a tap.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener implements EventListener {
    public ClickListener() { }
    public void clicked(InputEvent event, float x, float y) { }
}
