// Stand-in for libGDX Gdx under its ProGuard-merged name (no rendering): the backend's objects, set by AndroidApplication.initialize.
package android.support.v4.app;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;

/** Plays the role of com.badlogic.gdx.Gdx (ProGuard-mangled static fields). */
public class FragmentActivity$2 {
    public static Application app$38ed6fa5;
    public static Audio audio$58b2e16b;
    public static Files files$50d02bec$6532ca2d;
    public static GL20 gl$4bbcf184;
    public static Graphics graphics$499c0e60;
    public static Input input$4b691edf;
    public static Net net$2e03e5ae;
}
