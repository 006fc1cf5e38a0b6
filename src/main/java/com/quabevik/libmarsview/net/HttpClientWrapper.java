/*
 * Shares one OkHttpClient across all wrapper instances through a static field that the first
 * constructor call creates, and runs requests synchronously on the calling thread.
 */
package com.quabevik.libmarsview.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OKHTTP 包裹类
 */
public class HttpClientWrapper {
    public static final String TAG = HttpClientWrapper.class.getSimpleName();
    public static OkHttpClient client;

    public HttpClientWrapper() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)
                    .build();
        }
    }

    public Response execute2(Request request) throws IOException {
        try {
            return client.newCall(request).execute();
        } catch (Exception e) {
            // Any failure, including runtime exceptions, is rethrown as IOException, so callers
            // handle a single exception type.
            throw new IOException(e);
        }
    }
}
