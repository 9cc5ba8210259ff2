// Stand-in for libGDX Texture (no rendering): keeps its pixmap, and a name (the atlas region's) for what Batch records
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public class Texture {
    private static final Pixmap BLANK = new Pixmap(64, 32, Pixmap.Format.RGBA8888);
    static Texture bound;
    public final String name;
    public TextureData data;
    public Texture(String name) { this.name = name; data = new PixmapTextureData(BLANK, null, false, false); }
    public Texture(Pixmap pixmap) { name = "pixmap"; data = new PixmapTextureData(pixmap, null, false, false); }
    public Texture(int width, int height, Pixmap.Format format) { this(new Pixmap(width, height, format)); }
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) { }
    public void bind() { bound = this; }
    public enum TextureFilter { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }
}
