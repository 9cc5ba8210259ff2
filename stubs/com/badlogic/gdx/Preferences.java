// Stand-in for libGDX Preferences merged with AndroidPreferences (no rendering): puts go to an editor that flush commits.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/** Merged form: Preferences + AndroidPreferences (public sharedPrefs / editor fields). */
public class Preferences {
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;
    public Preferences(SharedPreferences sharedPrefs) { this.sharedPrefs = sharedPrefs; }
    private SharedPreferences.Editor edit() {
        if (editor == null) editor = sharedPrefs.edit();
        return editor;
    }
    public Preferences putBoolean(String key, boolean val) { edit().putBoolean(key, val); return this; }
    public Preferences putInteger(String key, int val) { edit().putInt(key, val); return this; }
    public Preferences putLong(String key, long val) { edit().putLong(key, val); return this; }
    public Preferences putString(String key, String val) { edit().putString(key, val); return this; }
    public boolean getBoolean(String key, boolean defValue) { return sharedPrefs.getBoolean(key, defValue); }
    public int getInteger(String key) { return getInteger(key, 0); }
    public int getInteger(String key, int defValue) { return sharedPrefs.getInt(key, defValue); }
    public long getLong(String key) { return getLong(key, 0); }
    public long getLong(String key, long defValue) { return sharedPrefs.getLong(key, defValue); }
    public String getString(String key, String defValue) { return sharedPrefs.getString(key, defValue); }
    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
