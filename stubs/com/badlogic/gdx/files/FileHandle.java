// Stand-in for libGDX FileHandle (no rendering): a path and its type; local paths lie in the app's files dir.
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    public final String path;
    public final Files.FileType type;
    public FileHandle(String path, Files.FileType type) {
        this.path = path;
        this.type = type;
    }
    public File file() { return type == Files.FileType.Local ? new File(Gdx.files.localDir, path) : new File(path); }
    public InputStream read() {
        try {
            return new FileInputStream(file());
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }
}
