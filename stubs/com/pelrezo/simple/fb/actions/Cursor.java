// Stands in for the paging Cursor of the bundled simple-fb library (com.pelrezo.simple.fb.actions.Cursor); no paging here.
package com.pelrezo.simple.fb.actions;

public class Cursor<T> {
}
