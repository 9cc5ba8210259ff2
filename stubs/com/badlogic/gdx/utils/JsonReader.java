// Stand-in for libGDX JsonReader (no rendering): parses with org.json.
package com.badlogic.gdx.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
    public JsonReader() { }
    public JsonValue parse(String json) {
        try {
            return new JsonValue(new JSONObject(json));
        } catch (JSONException e) {
            throw new GdxRuntimeException("Error parsing JSON: " + json, e);
        }
    }
    public JsonValue parse(char[] data, int offset, int length) { return parse(new String(data, offset, length)); }
    public JsonValue parse(char[] data, int length) { return parse(data, 0, length); }
}
