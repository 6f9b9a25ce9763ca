// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.utils;

import com.briteto.jyengine.bs.OnApiRequestListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts forms to the engine's business server over OkHttp and hands the body and HTTP code to the listener. */
public final class HttpUtil {
    private static final HttpUtil INSTANCE = new HttpUtil();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private HttpUtil() {
    }

    public static HttpUtil ok() {
        return INSTANCE;
    }

    public void httpPost(String url, RequestBody body, OnApiRequestListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            if (listener != null) listener.onFailure(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (listener != null) listener.onResponse(text, response.code(), response.message());
            }
        });
    }
}
