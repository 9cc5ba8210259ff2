/*
 * Login callback that adds success and declined-permission outcomes to the thinking and error
 * hooks.
 */
package com.pelrezo.simple.fb.listeners;

public interface OnLoginListener extends OnThinkingListetener {
	void onLogin();

	void onNotAcceptingPermissions();
}
