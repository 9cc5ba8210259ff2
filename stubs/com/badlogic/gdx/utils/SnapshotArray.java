// Stand-in for libGDX SnapshotArray (no rendering): an Array whose iteration works on a copy.
package com.badlogic.gdx.utils;

public class SnapshotArray<T> extends Array<T> {
}
