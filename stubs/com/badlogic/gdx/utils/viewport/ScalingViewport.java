// Stand-in for libGDX ScalingViewport (no rendering): the stage maps the screen onto its 800x480 world itself.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.Scaling;

public class ScalingViewport {
    public final Scaling scaling;
    public ScalingViewport(Scaling scaling) { this.scaling = scaling; }
}
