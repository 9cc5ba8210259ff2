// Stand-in for libGDX Gdx (no rendering): the backend's objects, set by AndroidApplication.initialize.
package com.badlogic.gdx;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
}
