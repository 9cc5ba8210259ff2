// Stand-in for libGDX BitmapFontCache (no rendering): keeps the texts added; draw records them in the Batch
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

public class BitmapFontCache {
    public float color;
    public BitmapFont.TextBounds textBounds = new BitmapFont.TextBounds();
    private final BitmapFont font;
    private final List<String> texts = new ArrayList<>();
    BitmapFontCache(BitmapFont font) { this.font = font; }
    public void clear() { texts.clear(); }
    public void draw(Batch batch) { texts.forEach(Batch::record); }
    public BitmapFont.TextBounds addWrappedText(CharSequence str, float x, float y, float wrapWidth, BitmapFont.HAlignment alignment) {
        BitmapFont.TextBounds bounds = font.getWrappedBounds(str, wrapWidth);
        texts.add(Batch.text(str, font.alignX(bounds, x, wrapWidth, alignment), y));
        textBounds.width = bounds.width;
        textBounds.height = bounds.height;
        return textBounds;
    }
    /** alignment unboxed by ProGuard: 1 = LEFT, 2 = CENTER, 3 = RIGHT */
    public BitmapFont.TextBounds addWrappedText(CharSequence str, float x, float y, float wrapWidth, int alignment) { return addWrappedText(str, x, y, wrapWidth, BitmapFont.HAlignment.values()[alignment - 1]); }
    public void addWrappedText$8183bc2$3bd3485d(CharSequence str, float x, float y, float wrapWidth, int alignment) { addWrappedText(str, x, y, wrapWidth, alignment); }
}
