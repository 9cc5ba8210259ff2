// Stand-in for libGDX TextureRegion (no rendering)
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public float u, v;
    public int regionWidth, regionHeight;
    public TextureRegion(Texture texture) { this(texture, 0, 0, texture.data.getWidth(), texture.data.getHeight()); }
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        u = x / (float) texture.data.getWidth();
        v = y / (float) texture.data.getHeight();
        regionWidth = width;
        regionHeight = height;
    }
    public Texture getTexture() { return texture; }
    public int getRegionWidth() { return regionWidth; }
    public int getRegionHeight() { return regionHeight; }
    public TextureRegion[][] split(int tileWidth, int tileHeight) {
        int x = Math.round(u * texture.data.getWidth()), y = Math.round(v * texture.data.getHeight());
        TextureRegion[][] tiles = new TextureRegion[regionHeight / tileHeight][regionWidth / tileWidth];
        for (int row = 0; row < tiles.length; row++)
            for (int col = 0; col < tiles[row].length; col++)
                tiles[row][col] = new TextureRegion(texture, x + col * tileWidth, y + row * tileHeight, tileWidth, tileHeight);
        return tiles;
    }
}
