/*
 * Decides for each OkHttp call whether to answer from the network or from the on-disk cache. When
 * the shared helper reports no connection, the request is rewritten to accept only cached copies
 * up to four weeks stale. Otherwise it asks for a copy no older than one second, and any
 * IOException on that path falls back to a cache-only lookup. If the cache also misses, the caller
 * gets the original network exception rather than the cache error.
 */
package edu.dalvotix.oa.plus.ticket.service.networking;

import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 判斷網路連接狀況與設定快取模式
 */
public class CacheInterceptor implements Interceptor {
    private static final String TAG = "CacheInterceptor";
    /**
     * 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days.
     */
    private static final int MAX_STALE_SECONDS = 60 * 60 * 24 * 28; // 4週離線快取
    private static final int MAX_AGE_SECONDS = 1; // 1秒線上快取

    private Response getCachedResponse(Chain chain, Request request) throws IOException {
        Response cachedResponse = chain.proceed(request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build());

        if (cachedResponse.code() == 504) {
            throw new IOException("快取未命中且網絡不可用");
        }

        return cachedResponse.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE_SECONDS)
                .removeHeader("Pragma")
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        if (!CoreSharedHelper.isHasInternetConnection()) {
            Request cachedRequest = originalRequest.newBuilder()
                    .removeHeader("Cache-Control")
                    .removeHeader("Pragma")
                    .cacheControl(new CacheControl.Builder()
                            .maxStale(MAX_STALE_SECONDS, TimeUnit.SECONDS)
                            .onlyIfCached()
                            .build())
                    .build();
            return getCachedResponse(chain, cachedRequest);
        }

        // The online path also clears the caller's cache headers and asks for a copy no older than
        // MAX_AGE_SECONDS, i.e. one second.
        Request request = originalRequest.newBuilder()
                .removeHeader("Cache-Control")
                .removeHeader("Pragma")
                .cacheControl(new CacheControl.Builder()
                        .maxAge(MAX_AGE_SECONDS, TimeUnit.SECONDS)
                        .build())
                .build();

        try {
            Response networkResponse = chain.proceed(request);
            return networkResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                    .removeHeader("Pragma")
                    .build();
        } catch (IOException e) {
            // Timeouts and refused connections take this branch; every other IOException reaches
            // the identical fallback below, so any network IOException leads to one cache attempt.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof InterruptedIOException) {
                // 請求超時或連線失敗時同樣改用快取
                try {
                    // The fallback uses originalRequest rather than the rewritten one. On a miss,
                    // the network exception e is rethrown and cacheException is dropped.
                    return getCachedResponse(chain, originalRequest);
                } catch (IOException cacheException) {
                    throw e;
                }
            }

            try {
                return getCachedResponse(chain, originalRequest);
            } catch (IOException cacheException) {
                throw e;
            }
        }
    }

}
