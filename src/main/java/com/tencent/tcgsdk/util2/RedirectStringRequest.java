/*
 * A Volley string request that follows HTTP 302 redirects itself. When a request fails with status
 * 302 and has a Location header, a new request with the same method and listeners for that
 * location is added to the same queue. Any other error, or a 302 without a Location header, goes
 * to the caller's error listener, and responses are not cached.
 */
package com.tencent.tcgsdk.util2;

import androidx.annotation.NonNull;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tencent.tcgsdk.TLog;

import java.util.List;
import java.util.Locale;

public class RedirectStringRequest extends StringRequest {

    private static final String TAG = "RedirectStringRequest";

    /**
     * Creates a new request with the given method.
     *  @param method        the request {@link Method} to use
     * @param queue         请求队列
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public RedirectStringRequest(
        @NonNull final RequestQueue queue,
        final int method,
        final String url,
        final Response.Listener<String> listener,
        @NonNull final Response.ErrorListener errorListener) {
        super(method, url, listener,
            new Response.ErrorListener() {
                @Override
                public final void onErrorResponse(@NonNull VolleyError error) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null) {
                        int statusCode = networkResponse.statusCode;
                        if (statusCode == 302) {
                            List<Header> headers = networkResponse.allHeaders;
                            if (headers != null) {
                                for (Header header : headers) {
                                    // Header names are compared case-insensitively, and the first
                                    // Location header wins.
                                    if (header.getName().equalsIgnoreCase("Location")) {
                                        String location = header.getValue();
                                        TLog.d(TAG, String.format(Locale.ENGLISH, "redirect to:%s old url:%s ", location, url));
                                        // Returning here keeps the caller's error listener silent;
                                        // the new request reports success or failure on its own
                                        // and can redirect again.
                                        queue.add(new RedirectStringRequest(queue, method,
                                            location, listener, errorListener));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    errorListener.onErrorResponse(error);
                }
            });
        // Turns off Volley's response cache for this request and for each redirect, since each one
        // is built through this constructor.
        setShouldCache(false);
    }
}
