/*
 * Adds an onThinking hook to the failure and exception callbacks.
 */
package com.pelrezo.simple.fb.listeners;

public interface OnThinkingListetener extends OnErrorListener {
	void onThinking();
}
