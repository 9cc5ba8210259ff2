// Stand-in for libGDX scene2d ImageTextButton (no rendering): only its style is used.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ImageTextButton extends Button {
    public ImageTextButton(ImageTextButtonStyle style) { super(style); }
    public static class ImageTextButtonStyle extends Button.ButtonStyle {
        public com.badlogic.gdx.graphics.g2d.BitmapFont font;
        public ImageTextButtonStyle() { }
    }
}
