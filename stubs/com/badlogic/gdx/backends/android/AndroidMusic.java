// Stand-in for libGDX AndroidMusic (no rendering, no sound): keeps only its state.
package com.badlogic.gdx.backends.android;

public class AndroidMusic {
    public boolean playing, looping;
    public boolean isPlaying() { return playing; }
    public void setLooping(boolean isLooping) { looping = isLooping; }
    public void stop() { playing = false; }
}
