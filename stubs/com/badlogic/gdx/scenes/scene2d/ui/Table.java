// Stand-in for libGDX scene2d Table (no rendering): lays its cells in rows from the top down.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import java.util.ArrayList;

public class Table extends WidgetGroup {
    public int align = 1;
    private final ArrayList<Cell> cells = new ArrayList<Cell>();
    private int rows, columns;
    public Table() { childrenOnly = true; }
    public Table(Skin skin) { this(); }
    public Cell add(Actor actor) {
        Cell cell = new Cell(this, actor, rows, columns++);
        cells.add(cell);
        addActor(actor);
        return cell;
    }
    public void row() {
        if (columns > 0) rows++;
        columns = 0;
    }
    public void clearChildren() {
        cells.clear();
        rows = columns = 0;
        super.clearChildren();
    }
    /** Column widths (or row heights): the largest cell span in each, never below 0. */
    private float[] sizes(boolean horizontal) {
        int n = 0;
        for (Cell c : cells) n = Math.max(n, (horizontal ? c.column : c.row) + 1);
        float[] sizes = new float[n];
        for (Cell c : cells) {
            int i = horizontal ? c.column : c.row;
            sizes[i] = Math.max(sizes[i], c.span(horizontal));
        }
        return sizes;
    }
    private static float sum(float[] sizes) {
        float sum = 0;
        for (float s : sizes) sum += s;
        return sum;
    }
    public float getPrefWidth() { return sum(sizes(true)); }
    public float getPrefHeight() { return sum(sizes(false)); }
    /** Places each cell's actor in its column and row (content aligned in the table by align; 2 top, 4 bottom, 8 left, 16 right). */
    public void layout() {
        float[] widths = sizes(true), heights = sizes(false);
        float left = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width - sum(widths) : (width - sum(widths)) / 2;
        float top = (align & 2) != 0 ? 0 : (align & 4) != 0 ? height - sum(heights) : (height - sum(heights)) / 2;
        for (Cell c : cells) {
            float cellX = left + Cell.get(c.padLeft), cellY = top + Cell.get(c.padTop);
            for (int i = 0; i < c.column; i++) cellX += widths[i];
            for (int i = 0; i < c.row; i++) cellY += heights[i];
            float w = c.actorSize(true), h = c.actorSize(false);
            float roomW = widths[c.column] - Cell.get(c.padLeft) - Cell.get(c.padRight), roomH = heights[c.row] - Cell.get(c.padTop) - Cell.get(c.padBottom);
            float ax = (c.align & 8) != 0 ? cellX : (c.align & 16) != 0 ? cellX + roomW - w : cellX + (roomW - w) / 2;
            float ay = (c.align & 2) != 0 ? cellY : (c.align & 4) != 0 ? cellY + roomH - h : cellY + (roomH - h) / 2;
            c.actor.setBounds(ax, height - ay - h, w, h);
        }
        super.layout();
    }
}
