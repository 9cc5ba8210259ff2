// Stand-in for libGDX scene2d Cell (no rendering): one actor's place in a Table row.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
    public Value minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight;
    public Value padTop, padLeft, padBottom, padRight;
    final Table table;
    final Actor actor;
    final int row, column;
    int align = 1;
    Cell(Table table, Actor actor, int row, int column) { this.table = table; this.actor = actor; this.row = row; this.column = column; }
    public Cell padTop(float padTop) { this.padTop = new Value.Fixed(padTop); return this; }
    public Cell padLeft(float padLeft) { this.padLeft = new Value.Fixed(padLeft); return this; }
    public Cell padBottom(float padBottom) { this.padBottom = new Value.Fixed(padBottom); return this; }
    public Cell padRight(float padRight) { this.padRight = new Value.Fixed(padRight); return this; }
    public Cell width(float width) { minWidth = prefWidth = maxWidth = new Value.Fixed(width); return this; }
    public Cell height(float height) { minHeight = prefHeight = maxHeight = new Value.Fixed(height); return this; }
    public Cell size(float size) { return size(size, size); }
    public Cell size(float width, float height) { width(width); return height(height); }
    public Cell align(int align) { this.align = align; return this; }
    public Table getTable() { return table; }
    public Cell minHeight(float minHeight) { this.minHeight = new Value.Fixed(minHeight); return this; }
    public Cell minWidth(float minWidth) { this.minWidth = new Value.Fixed(minWidth); return this; }
    public Cell prefHeight(float prefHeight) { this.prefHeight = new Value.Fixed(prefHeight); return this; }
    public Cell prefWidth(float prefWidth) { this.prefWidth = new Value.Fixed(prefWidth); return this; }
    public Cell maxHeight(float maxHeight) { this.maxHeight = new Value.Fixed(maxHeight); return this; }
    public Cell maxWidth(float maxWidth) { this.maxWidth = new Value.Fixed(maxWidth); return this; }
    public void row() { table.row(); }
    static float get(Value value) { return value == null ? 0 : value.get(); }
    /** The actor's size in this cell: its preferred size (or the cell's), within the cell's min and max. */
    float actorSize(boolean horizontal) {
        Value pref = horizontal ? prefWidth : prefHeight, max = horizontal ? maxWidth : maxHeight;
        float size = Math.max(pref != null ? pref.get() : horizontal ? actor.getPrefWidth() : actor.getPrefHeight(), get(horizontal ? minWidth : minHeight));
        return get(max) > 0 ? Math.min(size, get(max)) : size;
    }
    /** Room the cell takes in its column (or row): actor size plus pads. */
    float span(boolean horizontal) { return actorSize(horizontal) + (horizontal ? get(padLeft) + get(padRight) : get(padTop) + get(padBottom)); }
}
