// Stand-in for libGDX GestureDetector (no rendering): one pointer; tap, pan, panStop and fling from the touches.
package com.badlogic.gdx.input;

import android.os.SystemClock;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;

public class GestureDetector implements InputProcessor {
    private static final float TAP_SQUARE = 20, TAP_INTERVAL = 0.4f;
    private final GestureListener listener;
    private float downX, downY, lastX, lastY, tapX, tapY;
    private long downTime, tapTime;
    private boolean panning;
    private int tapCount;
    public GestureDetector(GestureListener listener) { this.listener = listener; }
    public boolean keyDown(int keycode) { return false; }
    public boolean keyUp(int keycode) { return false; }
    public boolean keyTyped(char character) { return false; }
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        downX = lastX = screenX;
        downY = lastY = screenY;
        downTime = SystemClock.uptimeMillis();
        panning = false;
        return false;
    }
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (!panning && Math.abs(screenX - downX) < TAP_SQUARE && Math.abs(screenY - downY) < TAP_SQUARE) return false;
        panning = true;
        float dx = screenX - lastX, dy = screenY - lastY;
        lastX = screenX;
        lastY = screenY;
        return listener.pan(screenX, screenY, dx, dy);
    }
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        long now = SystemClock.uptimeMillis();
        if (!panning) {
            boolean again = (now - tapTime) / 1000f <= TAP_INTERVAL && Math.abs(screenX - tapX) < TAP_SQUARE && Math.abs(screenY - tapY) < TAP_SQUARE;
            tapCount = again ? tapCount + 1 : 1;
            tapTime = now;
            tapX = screenX;
            tapY = screenY;
            return listener.tap(screenX, screenY, tapCount);
        }
        panning = false;
        float seconds = Math.max((now - downTime) / 1000f, 0.001f);
        boolean handled = listener.panStop();
        return listener.fling((screenX - downX) / seconds, (screenY - downY) / seconds) || handled;
    }
    public boolean mouseMoved(int screenX, int screenY) { return false; }
    public boolean scrolled(int amount) { return false; }
    public interface GestureListener {
        boolean tap(float x, float y, int count);
        boolean longPress(float x, float y);
        boolean fling(float velocityX, float velocityY);
        boolean pan(float x, float y, float deltaX, float deltaY);
        boolean panStop();
        boolean zoom();
        boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2);
    }
}
