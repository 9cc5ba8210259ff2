// Stand-in for libGDX TextureAtlas (no rendering): no art ships, every region is a blank one named as asked (size by name: see Texture)
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
    public Sprite createSprite(String name) { return new Sprite(new Texture(name)); }
    public TextureRegion findRegion(String name) { return new TextureRegion(new Texture(name)); }
}
