// Stand-in for libGDX Batch + SpriteBatch (no rendering): records what the current frame draws, as text lines
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class Batch {
    private static List<String> current = new ArrayList<>(), last = new ArrayList<>();
    private final Color color = new Color(1, 1, 1, 1);
    private Matrix4 projection;
    public Batch() { }
    /** Called by the backend before each render: the current record becomes the last frame. */
    public static synchronized void startFrame() { last = current; current = new ArrayList<>(); }
    public static synchronized List<String> lastFrame() { return new ArrayList<>(last); }
    static synchronized void record(String entry) { current.add(entry); }
    static String text(CharSequence str, float x, float y) { return "text \"" + str + "\" " + Math.round(x) + " " + Math.round(y); }
    static Rectangle bounds(float[] vertices, int offset, int count) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = offset; i < offset + count; i += 5) {
            minX = Math.min(minX, vertices[i]); maxX = Math.max(maxX, vertices[i]);
            minY = Math.min(minY, vertices[i + 1]); maxY = Math.max(maxY, vertices[i + 1]);
        }
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }
    public void begin() { }
    public void end() { }
    public Color getColor() { return color; }
    public void setColor(Color tint) { color.set(tint); }
    public void setColor(float r, float g, float b, float a) { color.set(new Color(r, g, b, a)); }
    public void setProjectionMatrix(Matrix4 projection) { this.projection = projection; }
    public void draw(Texture texture, float[] spriteVertices, int offset, int count) {
        Rectangle r = bounds(spriteVertices, offset, count);
        sprite(texture, r.x, r.y, r.width, r.height);
    }
    public void draw(TextureRegion region, float x, float y, float width, float height) { sprite(region.texture, x, y, width, height); }
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        Sprite sprite = new Sprite(region.texture);
        sprite.setBounds(x, y, width, height);
        sprite.setOrigin(originX, originY);
        sprite.setScale(scaleX, scaleY);
        sprite.setRotation(rotation);
        sprite.draw(this);
    }
    private static void sprite(Texture texture, float x, float y, float width, float height) {
        record("sprite " + texture.name + " " + Math.round(x) + " " + Math.round(y) + " " + Math.round(width) + " " + Math.round(height));
    }
}
