// Stand-in for libGDX Net (no rendering); implemented by AndroidApplication over HttpURLConnection.
package com.badlogic.gdx;

import com.badlogic.gdx.net.HttpResponseStatus;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public interface Net {
    void sendHttpRequest(HttpRequest httpRequest, HttpResponseListener httpResponseListener);
    class HttpRequest {
        public final String method;
        public String url;
        public int timeOut;
        public java.util.Map<String, String> headers = new java.util.HashMap<String, String>();
        public String content;
        public HttpRequest(String httpMethod) { method = httpMethod; }
    }
    /** merged with the Android backend response: public fields 'status' and 'connection'; the body is read at once */
    class HttpResponse {
        public HttpResponseStatus status;
        public HttpURLConnection connection;
        private final byte[] result;
        public HttpResponse(HttpURLConnection connection) throws IOException {
            this.connection = connection;
            status = new HttpResponseStatus(connection.getResponseCode());
            InputStream in = status.statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(out);
                in.close();
            }
            result = out.toByteArray();
        }
        public byte[] getResult() { return result; }
        public String getResultAsString() { return new String(result, java.nio.charset.StandardCharsets.UTF_8); }
    }
    interface HttpResponseListener {
        void handleHttpResponse(HttpResponse httpResponse);
        void failed(Exception t);
    }
}
