/*
 * Callback contract that separates a reported failure from a thrown exception.
 */
package com.pelrezo.simple.fb.listeners;

public interface OnErrorListener {
	void onFail();

	void onException();
}
