// Stand-in for libGDX Scaling (no rendering).
package com.badlogic.gdx.utils;

public enum Scaling { fit, fill, fillX, fillY, stretch, stretchX, stretchY, none }
