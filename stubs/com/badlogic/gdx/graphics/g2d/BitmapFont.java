// Stand-in for libGDX BitmapFont (no rendering): metrics from the size (a glyph is 0.5 x size wide, a line size high)
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import java.util.ArrayList;
import java.util.List;

public class BitmapFont {
    public TextureRegion[] regions = { new TextureRegion(new Texture("font")) };
    public BitmapFontCache cache = new BitmapFontCache(this);
    private final int size;
    private float scaleX = 1, scaleY = 1;
    private final Color color = new Color(1, 1, 1, 1);
    public BitmapFont(int size) { this.size = size; }
    public void dispose() { }
    public TextBounds getBounds(CharSequence str) { return getBounds(str, 0, str.length(), new TextBounds()); }
    public TextBounds getBounds(CharSequence str, int start, int end, TextBounds textBounds) {
        textBounds.width = 0.5f * size * scaleX * (end - start);
        textBounds.height = size * scaleY;
        return textBounds;
    }
    public TextBounds getWrappedBounds(CharSequence str, float wrapWidth) {
        TextBounds bounds = new TextBounds();
        List<String> lines = wrap(str, wrapWidth);
        for (String line : lines)
            bounds.width = Math.max(bounds.width, getBounds(line).width);
        bounds.height = lines.size() * size * scaleY;
        return bounds;
    }
    public TextBounds getWrappedBounds$3bab75f2$1d70b318(CharSequence str) { return getWrappedBounds(str, 650); }
    /** Greedy word wrap: the lines str takes within wrapWidth. */
    private List<String> wrap(CharSequence str, float wrapWidth) {
        List<String> lines = new ArrayList<>();
        int max = Math.max(1, (int) (wrapWidth / (0.5f * size * scaleX)));
        for (String paragraph : str.toString().split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                if (!line.isEmpty() && line.length() + 1 + word.length() > max) {
                    lines.add(line);
                    line = word;
                } else
                    line = line.isEmpty() ? word : line + " " + word;
            }
            lines.add(line);
        }
        return lines;
    }
    float alignX(TextBounds bounds, float x, float wrapWidth, HAlignment alignment) {
        return alignment == HAlignment.CENTER ? x + (wrapWidth - bounds.width) / 2 : alignment == HAlignment.RIGHT ? x + wrapWidth - bounds.width : x;
    }
    public BitmapFontCache getCache() { return cache; }
    public Color getColor() { return color; }
    public TextureRegion getRegion() { return regions[0]; }
    public TextureRegion[] getRegions() { return regions; }
    public void setColor(Color color) { this.color.set(color); }
    public void setColor(float r, float g, float b, float a) { color.set(new Color(r, g, b, a)); }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public TextBounds draw(Batch batch, CharSequence str, float x, float y) {
        Batch.record(Batch.text(str, x, y));
        return getBounds(str);
    }
    public TextBounds drawWrapped(Batch batch, CharSequence str, float x, float y, float wrapWidth) { return drawWrapped(batch, str, x, y, wrapWidth, HAlignment.LEFT); }
    public TextBounds drawWrapped(Batch batch, CharSequence str, float x, float y, float wrapWidth, HAlignment alignment) {
        TextBounds bounds = getWrappedBounds(str, wrapWidth);
        Batch.record(Batch.text(str, alignX(bounds, x, wrapWidth, alignment), y));
        return bounds;
    }
    public void drawWrapped$2f089b79$47719a2$4631e3a9$5d2e6584(Batch batch, CharSequence str, float x, float y, float wrapWidth) { drawWrapped(batch, str, x, y, wrapWidth, HAlignment.CENTER); }
    public static class TextBounds {
        public float width, height;
    }
    public enum HAlignment { LEFT, CENTER, RIGHT }
}
