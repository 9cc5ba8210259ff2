// Stand-in for libGDX ApplicationListener merged with Game (no rendering): renders the current screen.
package com.badlogic.gdx;

/** Merged form: libGDX Game + ApplicationListener (has a public 'screen' field). */
public abstract class ApplicationListener {
    public Screen screen;
    public abstract void create();
    public void render() { if (screen != null) screen.render(Gdx.graphics.getDeltaTime()); }
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
    }
}
