// Stand-in for libGDX's com.badlogic.gdx.net.HttpStatus (no rendering), whose name the project reuses for its own class.
package com.badlogic.gdx.net;

public class HttpResponseStatus {
    public int statusCode;
    public HttpResponseStatus(int statusCode) { this.statusCode = statusCode; }
}
