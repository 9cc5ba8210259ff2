// Stand-in for libGDX AndroidFileHandle (no rendering): internal files are read from the app's assets.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFileHandle extends FileHandle {
    private final android.content.res.AssetManager assets;
    public AndroidFileHandle(android.content.res.AssetManager assets, String fileName, Files.FileType type) {
        super(fileName, type);
        this.assets = assets;
    }
    public InputStream read() {
        if (type != Files.FileType.Internal) return super.read();
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }
}
