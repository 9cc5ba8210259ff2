/*
 * Lets the Universal Tween Engine animate libGDX sprites. The tween type picks a property:
 * position, centre point, scale, rotation, alpha or RGB colour. getValues copies the current value
 * into the engine's array and returns how many slots it filled. setValues writes interpolated
 * values back, so both switches must agree on slot order and count.
 */
package com.melsaro.online.offline.card.game.free;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

    /**
     * Tween type codes; any other code falls to the default branch of both switches.
     */
    private static final int POSITION_XY = 1;
    private static final int CENTER_XY = 2;
    private static final int SCALE_XY = 3;
    private static final int ROTATION = 4;
    private static final int OPACITY = 5;
    private static final int COLOR_RGB = 6;
	
    @Override
    public final int getValues(Sprite target, int tweenType, float[] returnValues) {
        // The returned count is the tween's number of values; COLOR_RGB fills three slots, so the
        // array must hold at least three.
        switch (tweenType) {
            case POSITION_XY: {
            returnValues[0] = target.getX();
            returnValues[1] = target.getY();
            return 2;
            }
            case CENTER_XY: {
            // Centre is corner plus half size: a sprite at x=10 with width 40 yields 30.
            returnValues[0] = target.getX() + target.getWidth() / 2;
            returnValues[1] = target.getY() + target.getHeight() / 2;
            return 2;
            }
            case SCALE_XY: {
                returnValues[0] = target.scaleX;
                returnValues[1] = target.scaleY;
                return 2;
            }
            case ROTATION: {
                returnValues[0] = target.rotation;
                return 1;
            }
            case OPACITY: {
                returnValues[0] = target.getColor().a;
                return 1;
            }
            case COLOR_RGB:{
                returnValues[0] = target.getColor().r;
                returnValues[1] = target.getColor().g;
                returnValues[2] = target.getColor().b;
                return 3;
            }
            default:
                assert false;
                // Unknown types fail the assertion when assertions are enabled and otherwise
                // return -1.
                return -1;
        }
    }

    @Override
    public final void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case POSITION_XY: {
                target.setPosition(newValues[0], newValues[1]);
                break;
            }
            case CENTER_XY: {
                // Inverse of the centre read: a centre of x=50 on a 40-wide sprite puts the corner
                // at 30.
                target.setPosition(newValues[0] - target.getWidth() / 2, newValues[1] - target.getHeight() / 2);
                break;
            }
            case SCALE_XY: {
                target.scaleX = newValues[0];
                target.scaleY = newValues[1];
                // The fields are set directly rather than through setScale, so dirty is raised to
                // make the sprite recompute its vertices before drawing.
                target.dirty = true;
                break;
            }
            case ROTATION: {
                target.rotation = newValues[0];
                target.dirty = true;
                break;
            }
            case OPACITY: {
                // Red, green and blue are kept and only alpha is replaced; clamp keeps every
                // channel between 0 and 1.
                Color tempColor = target.getColor();
                float tempRed = tempColor.r;
                float tempGreen = tempColor.g;
                float tempBlue = tempColor.b;
                tempColor.r = tempRed;
                tempColor.g = tempGreen;
                tempColor.b = tempBlue;
                tempColor.a = newValues[0];
                tempColor.clamp();
                // push the packed color into the four corner vertices
                float colorBits = tempColor.toFloatBits();
                float[] vertices = target.vertices;
                // Each vertex is five floats with the packed colour third, hence indices 2, 7, 12
                // and 17.
                vertices[2] = colorBits;
                vertices[7] = colorBits;
                vertices[12] = colorBits;
                vertices[17] = colorBits;
                break;
            }
            case COLOR_RGB:{
                Color tempColor = target.getColor();
                float tempRed = newValues[0];
                float tempGreen = newValues[1];
                float tempBlue = newValues[2];
                // Alpha is carried over, so a colour tween leaves the current opacity as it is.
                float tempAlpha = tempColor.a;
                tempColor.r = tempRed;
                tempColor.g = tempGreen;
                tempColor.b = tempBlue;
                tempColor.a = tempAlpha;
                tempColor.clamp();
                float colorBits = tempColor.toFloatBits();
                float[] vertices = target.vertices;
                vertices[2] = colorBits;
                vertices[7] = colorBits;
                vertices[12] = colorBits;
                vertices[17] = colorBits;
                break;
            }
            default:
                assert false;
                break;
        }
    }

}
