/*
 * Base callback for an action that returns T. Only onComplete can be overridden, because the other
 * three hooks are final and do nothing.
 */
package com.pelrezo.simple.fb.listeners;

import com.pelrezo.simple.fb.actions.Cursor;

public abstract class OnActionListener<T> implements OnThinkingListetener{
	public Cursor<T> mCursor;

	@Override
	public final void onThinking() {

	}

	public void onComplete(T response) {

	}

	@Override
	public final void onFail() {

	}

	@Override
	public final void onException() {

	}
}
