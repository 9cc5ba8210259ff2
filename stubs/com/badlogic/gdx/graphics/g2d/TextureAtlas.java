// Stand-in for libGDX TextureAtlas (no rendering): no art ships, every region is a blank 64x32 one named as asked
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
    public Sprite createSprite(String name) { return new Sprite(new Texture(name)); }
    public TextureRegion findRegion(String name) { return new TextureRegion(new Texture(name)); }
}
