// Stands in for the Profile entity of the bundled simple-fb library (com.pelrezo.simple.fb.entities.Profile).
package com.pelrezo.simple.fb.entities;

public class Profile {
	private final String id, name;

	public Profile(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
