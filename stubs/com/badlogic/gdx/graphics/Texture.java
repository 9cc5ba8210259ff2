// Stand-in for libGDX Texture (no rendering): keeps its pixmap, and a name (the atlas region's) for what Batch records
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

public class Texture {
    private static final Pixmap BLANK = new Pixmap(64, 32, Pixmap.Format.RGBA8888), PANEL = new Pixmap(380, 480, Pixmap.Format.RGBA8888),
            POPUP = new Pixmap(560, 340, Pixmap.Format.RGBA8888), GLOW = new Pixmap(200, 200, Pixmap.Format.RGBA8888),
            TAB = new Pixmap(190, 82, Pixmap.Format.RGBA8888), BOX = new Pixmap(752, 300, Pixmap.Format.RGBA8888);
    static Texture bound;
    public final String name;
    public TextureData data;
    public Texture(String name) { this.name = name; data = new PixmapTextureData(blank(name.toLowerCase()), null, false, false); }
    // placeholder size by region name: "...bg" side panels full height, popups centred, the avatar glow, leaderboard tabs,
    // the shops' list boxes (deck shop tabs sit on top of grey_box, above its lists)
    private static Pixmap blank(String n) {
        return n.contains("bg") ? PANEL : n.contains("popup") || n.endsWith("pop") ? POPUP : n.equals("blur") ? GLOW
                : n.startsWith("leaderboard button") ? TAB : n.equals("grey_box") || n.equals("dabba") ? BOX : BLANK;
    }
    public Texture(Pixmap pixmap) { name = "pixmap"; data = new PixmapTextureData(pixmap, null, false, false); }
    public Texture(int width, int height, Pixmap.Format format) { this(new Pixmap(width, height, format)); }
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) { }
    public void bind() { bound = this; }
    public enum TextureFilter { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }
}
