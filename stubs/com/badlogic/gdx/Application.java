// Stand-in for libGDX Application (no rendering); implemented by AndroidApplication.
package com.badlogic.gdx;

public interface Application {
    Preferences getPreferences(String name);
    void postRunnable(Runnable runnable);
}
