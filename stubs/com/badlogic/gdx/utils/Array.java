// Stand-in for libGDX Array (no rendering): a growable list with public items/size.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    @SuppressWarnings("unchecked")
    public T[] items = (T[]) new Object[16];
    public int size;
    public void add(T value) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return items[index];
    }
    public void clear() {
        Arrays.fill(items, null);
        size = 0;
    }
    /** iterates a copy, so the array may change meanwhile */
    public Iterator<T> iterator() { return Arrays.asList(Arrays.copyOf(items, size)).iterator(); }
}
