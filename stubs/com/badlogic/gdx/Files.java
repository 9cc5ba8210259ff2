// Stand-in for libGDX Files merged with AndroidFiles (no rendering): internal files are the app's assets, local files its files dir.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.files.FileHandle;

/** Merged form: Files + AndroidFiles (public 'assets' field). */
public class Files {
    public android.content.res.AssetManager assets;
    public java.io.File localDir;
    public Files(android.content.Context context) {
        assets = context.getAssets();
        localDir = context.getFilesDir();
    }
    public FileHandle internal(String path) { return new AndroidFileHandle(assets, path, FileType.Internal); }
    public enum FileType { Classpath, Internal, External, Absolute, Local }
}
