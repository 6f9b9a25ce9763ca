/*
 * Wraps an OkHttp response, capturing its status code and declared body length up front and
 * reading the body text lazily, once, on first request; callers get the text, length, status and
 * the caller-supplied kind value through getters.
 */
package com.tencent.open.http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInfo {
    private int statusCode;
    private int contentLength;
    private Response response;
    private int kind;

    ResponseInfo(Response res, int k) {
        response = res;
        kind = k;

        statusCode = response.code();

        ResponseBody resp = response.body();
        if (resp != null) {
            // OkHttp reports -1 when the length is unknown, so this field can be negative; the
            // long is narrowed to int.
            contentLength = (int) resp.contentLength();
        } else {
            contentLength = 0;
        }

    }

    private String body = null;
    /**
     * The text is cached because OkHttp's string() consumes the body stream and can only be read
     * once; a missing body yields an empty string, never null.
     */
    public String getBody() throws IOException {
        String s = body;
        if (s != null) return s;

        ResponseBody resp = response.body();
        if (resp != null) {
            body = resp.string();
        }

        if (body == null) {
            body = "";
        }

        return body;
    }

    public int getContentLength() {
        return contentLength;
    }

    public int getKind() {
        return kind;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
