// Stand-in for libGDX InputMultiplexer (no rendering): hands each event to its processors in order until one handles it.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.Array;

public class InputMultiplexer implements InputProcessor {
    public Array<InputProcessor> processors = new Array<InputProcessor>();
    public InputMultiplexer() { }
    public void addProcessor(InputProcessor processor) { processors.add(processor); }
    public boolean keyDown(int keycode) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).keyDown(keycode)) return true;
        return false;
    }
    public boolean keyUp(int keycode) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).keyUp(keycode)) return true;
        return false;
    }
    public boolean keyTyped(char character) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).keyTyped(character)) return true;
        return false;
    }
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
    public boolean mouseMoved(int screenX, int screenY) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).mouseMoved(screenX, screenY)) return true;
        return false;
    }
    public boolean scrolled(int amount) {
        for (int i = 0; i < processors.size; i++) if (processors.get(i).scrolled(amount)) return true;
        return false;
    }
}
