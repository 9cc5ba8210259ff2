// Stand-in for libGDX scene2d Group (no rendering).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.SnapshotArray;
import java.util.ArrayList;

public class Group extends Actor {
    public SnapshotArray<Actor> children = new SnapshotArray<Actor>();
    /** Like Touchable.childrenOnly: hits go to children, never to the group itself. */
    protected boolean childrenOnly;
    /** Stage rectangle {x, y, width, height} outside which children are not drawn (set by a ScrollPane), or null. */
    protected static float[] clip;
    public void addActor(Actor actor) {
        if (actor.parent != null) actor.parent.removeActor(actor);
        children.add(actor);
        actor.parent = this;
    }
    public boolean removeActor(Actor actor) {
        ArrayList<Actor> kept = new ArrayList<Actor>();
        for (Actor a : children) if (a != actor) kept.add(a);
        if (kept.size() == children.size) return false;
        children.clear();
        for (Actor a : kept) children.add(a);
        actor.parent = null;
        return true;
    }
    public void clearChildren() {
        for (Actor a : children) a.parent = null;
        children.clear();
    }
    public void clear() { super.clear(); clearChildren(); }
    public void layout() { for (int i = 0; i < children.size; i++) children.get(i).layout(); }
    /** Draws the visible children offset by this group's position (as libGDX does for untransformed groups). */
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < children.size; i++) {
            Actor c = children.get(i);
            if (!c.visible) continue;
            float cx = c.x, cy = c.y;
            c.x = cx + x;
            c.y = cy + y;
            if (clip == null || c.x < clip[0] + clip[2] && c.x + c.width > clip[0] && c.y < clip[1] + clip[3] && c.y + c.height > clip[1]) c.draw(batch, parentAlpha);
            c.x = cx;
            c.y = cy;
        }
    }
    public Actor hit(float x, float y) {
        if (!visible) return null;
        for (int i = children.size - 1; i >= 0; i--) {
            Actor c = children.get(i), hit = c.hit(x - c.x, y - c.y);
            if (hit != null) return hit;
        }
        return childrenOnly ? null : super.hit(x, y);
    }
}
