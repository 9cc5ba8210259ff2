// Stand-in for libGDX Pixmap (no rendering): an RGBA8888 pixel buffer, image bytes decoded with ImageIO
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class Pixmap {
    public Gdx2DPixmap pixmap;
    public boolean disposed;
    public Pixmap(int width, int height, Format format) { pixmap = new Gdx2DPixmap(width, height); }
    public Pixmap(byte[] encodedData, int len) { this(decode(encodedData, len)); }
    private Pixmap(BufferedImage image) {
        this(image.getWidth(), image.getHeight(), Format.RGBA8888);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                pixmap.pixelPtr.putInt((y * pixmap.width + x) * 4, (argb << 8) | (argb >>> 24));
            }
    }
    private static BufferedImage decode(byte[] data, int len) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data, 0, len));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public static void setFilter$7680c3ab$13462e() { }
    public void dispose() { disposed = true; pixmap.dispose(); }
    public enum Format {
        Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888;
        public static Format fromGdx2DPixmapFormat(int format) { return new Format[] { null, Alpha, LuminanceAlpha, RGB888, RGBA8888, RGB565, RGBA4444 }[format]; }
    }
}
