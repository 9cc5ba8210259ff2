// Stand-in for libGDX OrthographicCamera (no rendering): maps screen pixels (y down) to the world (y up)
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3(), direction = new Vector3(), up = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth, viewportHeight, zoom = 1;
    public OrthographicCamera() { }
    public void update() {
        combined.val[0] = 2 / (zoom * viewportWidth);
        combined.val[5] = 2 / (zoom * viewportHeight);
        combined.val[10] = -1;
        combined.val[12] = -position.x * combined.val[0];
        combined.val[13] = -position.y * combined.val[5];
        combined.val[15] = 1;
    }
    public Vector3 unproject(Vector3 screenCoords, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        float x = screenCoords.x - viewportX, y = Gdx.graphics.getHeight() - screenCoords.y - viewportY;
        screenCoords.x = position.x + (x / viewportWidth - 0.5f) * this.viewportWidth * zoom;
        screenCoords.y = position.y + (y / viewportHeight - 0.5f) * this.viewportHeight * zoom;
        return screenCoords;
    }
}
