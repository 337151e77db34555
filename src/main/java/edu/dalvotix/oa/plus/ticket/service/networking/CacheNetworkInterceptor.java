package edu.dalvotix.oa.plus.ticket.service.networking;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 網路回應寫入快取前設定快取標頭，讓 CacheInterceptor 離線時可讀取快取
 */
public class CacheNetworkInterceptor implements Interceptor {
    private static final int MAX_AGE_SECONDS = 1; // 1秒線上快取

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response networkResponse = chain.proceed(chain.request());
        // header() replaces any Cache-Control value the server sent instead of adding a second
        // one.
        return networkResponse.newBuilder()
                .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                .removeHeader("Pragma")
                .build();
    }
}
