// Stand-in for libGDX JsonValue (no rendering): a parsed org.json object.
package com.badlogic.gdx.utils;

import org.json.JSONObject;

public class JsonValue {
    private final JSONObject json;
    public JsonValue(JSONObject json) { this.json = json; }
    public String getString(String name, String defaultValue) {
        Object value = json.opt(name);
        return value == null || value == JSONObject.NULL ? defaultValue : value.toString();
    }
}
