// Stand-in for libGDX scene2d WidgetGroup (no rendering).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class WidgetGroup extends Group {
}
