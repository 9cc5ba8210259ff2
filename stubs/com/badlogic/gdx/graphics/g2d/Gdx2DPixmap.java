// Stand-in for libGDX Gdx2DPixmap (no rendering): an RGBA8888 buffer; basePtr is a handle for getPixel
package com.badlogic.gdx.graphics.g2d;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Gdx2DPixmap {
    private static final Map<Long, Gdx2DPixmap> live = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();
    public long basePtr = handles.incrementAndGet();
    public int width, height, format = 4; // GDX2D_FORMAT_RGBA8888
    public ByteBuffer pixelPtr;
    public Gdx2DPixmap(int width, int height) {
        this.width = width;
        this.height = height;
        pixelPtr = ByteBuffer.allocate(width * height * 4);
        live.put(basePtr, this);
    }
    public static int getPixel(long pixmap, int x, int y) {
        Gdx2DPixmap p = live.get(pixmap);
        return p.pixelPtr.getInt((y * p.width + x) * 4);
    }
    public int getGLInternalFormat() { return 6408; } // GL_RGBA
    public int getGLType() { return 5121; } // GL_UNSIGNED_BYTE
    public void dispose() { live.remove(basePtr); }
}
