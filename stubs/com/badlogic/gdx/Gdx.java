// Stand-in for libGDX Gdx (no rendering): the backend's objects, set by AndroidApplication.initialize.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Audio audio;
    public static Net net;
    public static GL20 gl;
}
