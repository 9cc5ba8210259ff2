// Stand-in for libGDX scene2d Stage (no rendering): an 800x480 world, y up, fed screen touches (y down).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import java.util.ArrayList;

public class Stage implements InputProcessor {
    public Group root = new Group();
    public Actor keyboardFocus;
    public Actor scrollFocus;
    private final Batch batch = new Batch();
    private Actor target;
    private ScrollPane pane;
    private boolean handled;
    private float lastX, lastY;
    public Stage(ScalingViewport viewport) { }
    public void act(float delta) { root.layout(); }
    public void draw() {
        root.layout();
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }
    public void addActor(Actor actor) { root.addActor(actor); }
    public Group getRoot() { return root; }
    public void cancelTouchFocusExcept(EventListener listener, Actor actor) { target = null; pane = null; handled = false; }
    private static float stageX(int screenX) { return screenX * 800f / Gdx.graphics.getWidth(); }
    private static float stageY(int screenY) { return 480 - screenY * 480f / Gdx.graphics.getHeight(); }
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        root.layout();
        lastX = stageX(screenX);
        lastY = stageY(screenY);
        target = root.hit(lastX, lastY);
        pane = null;
        handled = false;
        for (Actor a = target; a != null; a = a.parent) {
            if (pane == null && a instanceof ScrollPane) pane = (ScrollPane) a;
            handled |= pane != null || a.listeners.size > 0;
        }
        if (!handled) target = null;
        return handled;
    }
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        float x = stageX(screenX), y = stageY(screenY);
        ScrollPane p = pane != null ? pane : scrollFocus instanceof ScrollPane ? (ScrollPane) scrollFocus : null;
        if (p == null) return false;
        if (p.scroll(x - lastX, y - lastY)) target = null;
        lastX = x;
        lastY = y;
        return true;
    }
    /** Runs the ClickListeners of the touched actor and its ancestors that the up point is still over. */
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float x = stageX(screenX), y = stageY(screenY);
        boolean was = handled;
        ArrayList<Actor> path = new ArrayList<Actor>();
        for (Actor a = target; a != null; a = a.parent) path.add(a);
        InputEvent event = new InputEvent();
        event.targetActor = target;
        event.stageY = y;
        target = null;
        pane = null;
        handled = false;
        for (Actor a : path) {
            float lx = x, ly = y;
            for (Actor p = a; p != null; p = p.parent) { lx -= p.x; ly -= p.y; }
            if (lx < 0 || ly < 0 || lx >= a.width || ly >= a.height) continue;
            event.listenerActor = a;
            for (int i = 0; i < a.listeners.size; i++)
                if (a.listeners.get(i) instanceof ClickListener) ((ClickListener) a.listeners.get(i)).clicked(event, lx, ly);
        }
        return was;
    }
    public boolean keyDown(int keycode) { return false; }
    public boolean keyUp(int keycode) { return false; }
    public boolean keyTyped(char character) { return false; }
    public boolean mouseMoved(int screenX, int screenY) { return false; }
    public boolean scrolled(int amount) { return false; }
}
