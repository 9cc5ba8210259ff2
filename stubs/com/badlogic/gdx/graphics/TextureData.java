// Stand-in for libGDX TextureData (no rendering)
package com.badlogic.gdx.graphics;

public interface TextureData {
    boolean isPrepared();
    void prepare();
    Pixmap consumePixmap();
    boolean disposePixmap();
    void consumeCustomData(int target);
    int getWidth();
    int getHeight();
    Pixmap.Format getFormat();
    boolean useMipMaps();
    boolean isManaged();
    int getType();
}
