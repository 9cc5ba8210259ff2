/*
 * Action callback whose completed result is a list of profiles.
 */
package com.pelrezo.simple.fb.listeners;

import com.pelrezo.simple.fb.entities.Profile;

import java.util.List;

public abstract class OnFriendsListener extends
		OnActionListener<List<Profile>> {
}
