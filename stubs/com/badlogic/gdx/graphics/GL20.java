// Stand-in for libGDX GL20 (no rendering): only a texture upload is kept, into the bound Texture's pixmap
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

public interface GL20 {
    default void glEnable(int cap) { }
    default void glBlendFunc(int sfactor, int dfactor) { }
    default void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, java.nio.Buffer pixels) {
        com.badlogic.gdx.graphics.g2d.Gdx2DPixmap to = Texture.bound.data.consumePixmap().pixmap;
        for (int row = 0; row < height; row++)
            for (int col = 0; col < width; col++)
                to.pixelPtr.putInt(((yoffset + row) * to.width + xoffset + col) * 4, ((ByteBuffer) pixels).getInt((row * width + col) * 4));
    }
}
