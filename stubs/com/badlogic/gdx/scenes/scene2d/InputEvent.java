// Stand-in for libGDX scene2d InputEvent (no rendering).
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    public boolean handled;
    public Actor listenerActor, targetActor;
    public float stageY;
    public Actor getListenerActor() { return listenerActor; }
    public Actor getTargetActor() { return targetActor; }
}
