// Stand-in for libGDX FreeTypeFontGenerator (no rendering): a font of the asked size, metrics from that size
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreeTypeFontGenerator {
    public FreeTypeFontGenerator(FileHandle fontFile) { }
    public BitmapFont generateFont(int size, String characters) { return new BitmapFont(size); }
    public void dispose() { }
}
