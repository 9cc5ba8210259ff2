// Stand-in for libGDX ShapeRenderer (no rendering): keeps its state, draws and records nothing
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    private Matrix4 projection;
    private ShapeType type;
    private float red, green;
    public ShapeRenderer() { }
    public void setProjectionMatrix(Matrix4 matrix) { projection = matrix; }
    public void begin(ShapeType type) { this.type = type; }
    public void setColor$4098370b(float r, float g) { red = r; green = g; }
    public void arc$7b599d08(float x, float y, float radius, float degrees) { }
    public void end() { type = null; }
    public enum ShapeType { Point, Line, Filled }
}
