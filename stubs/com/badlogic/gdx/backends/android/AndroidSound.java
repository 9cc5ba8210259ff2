// Stand-in for libGDX AndroidSound (no rendering, no sound): keeps only whether it was played last.
package com.badlogic.gdx.backends.android;

public class AndroidSound {
    public boolean playing;
    public long play() {
        playing = true;
        return 0;
    }
    public void stop() { playing = false; }
}
