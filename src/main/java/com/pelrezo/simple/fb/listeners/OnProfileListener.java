/*
 * Action callback whose completed result is a single profile.
 */
package com.pelrezo.simple.fb.listeners;

import com.pelrezo.simple.fb.entities.Profile;

public abstract class OnProfileListener extends
		OnActionListener<Profile> {

}
