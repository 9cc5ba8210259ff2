// Stand-in for libGDX Sprite (no rendering): real geometry and color; draw records itself in the Batch
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

public class Sprite extends TextureRegion {
    public float[] vertices = new float[20];
    public float rotation, scaleX = 1, scaleY = 1;
    public boolean dirty = true;
    private float x, y, width, height, originX, originY;
    private final Color color = new Color(1, 1, 1, 1);
    public Sprite(Texture texture) {
        super(texture);
        setColor(color);
        setSize(regionWidth, regionHeight);
        setOrigin(width / 2, height / 2);
    }
    public Sprite(Sprite sprite) {
        super(sprite.texture);
        u = sprite.u; v = sprite.v; regionWidth = sprite.regionWidth; regionHeight = sprite.regionHeight;
        vertices = sprite.vertices.clone();
        rotation = sprite.rotation; scaleX = sprite.scaleX; scaleY = sprite.scaleY; dirty = sprite.dirty;
        x = sprite.x; y = sprite.y; width = sprite.width; height = sprite.height; originX = sprite.originX; originY = sprite.originY;
    }
    public void draw(Batch batch) { batch.draw(texture, getVertices(), 0, 20); }
    public float[] getVertices() {
        if (dirty) {
            dirty = false;
            double radians = Math.toRadians(rotation);
            float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
            for (int i = 0; i < 4; i++) { // bottom-left, top-left, top-right, bottom-right
                float px = ((i / 2) * width - originX) * scaleX, py = (((i + 1) / 2 % 2) * height - originY) * scaleY;
                vertices[i * 5] = x + originX + px * cos - py * sin;
                vertices[i * 5 + 1] = y + originY + px * sin + py * cos;
            }
        }
        return vertices;
    }
    public Rectangle getBoundingRectangle() { return Batch.bounds(getVertices(), 0, 20); }
    public Color getColor() {
        int bits = Float.floatToRawIntBits(vertices[2]);
        bits |= (int) ((bits >>> 24) * (255f / 254f)) << 24;
        color.r = (bits & 0xff) / 255f;
        color.g = ((bits >>> 8) & 0xff) / 255f;
        color.b = ((bits >>> 16) & 0xff) / 255f;
        color.a = ((bits >>> 24) & 0xff) / 255f;
        return color;
    }
    public void setColor(Color tint) { vertices[2] = vertices[7] = vertices[12] = vertices[17] = color.set(tint).toFloatBits(); }
    public void setColor(float r, float g, float b, float a) { setColor(new Color(r, g, b, a)); }
    public void setAlpha(float a) { getColor().a = a; setColor(color); }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getRotation() { return rotation; }
    public float getScaleX() { return scaleX; }
    public void setPosition(float x, float y) { this.x = x; this.y = y; dirty = true; }
    public void setX(float x) { this.x = x; dirty = true; }
    public void setY(float y) { this.y = y; dirty = true; }
    public void setSize(float width, float height) { this.width = width; this.height = height; dirty = true; }
    public void setBounds(float x, float y, float width, float height) { setPosition(x, y); setSize(width, height); }
    public void setOrigin(float originX, float originY) { this.originX = originX; this.originY = originY; dirty = true; }
    public void setRotation(float degrees) { rotation = degrees; dirty = true; }
    public void rotate(float degrees) { setRotation(rotation + degrees); }
    public void setScale(float scaleXY) { setScale(scaleXY, scaleXY); }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; dirty = true; }
    public void scale(float amount) { setScale(scaleX + amount, scaleY + amount); }
}
