/*
 * Builds one shared Retrofit client for the transfer-code endpoint and exposes it through the
 * OpenTixLinkServiceInterface call. The Context constructor does all the setup: a 200 MiB OkHttp
 * disk cache under the app cache directory, a Gson that reads dates as epoch milliseconds, an
 * OkHttp client with timeouts and interceptors, and a Retrofit proxy stored in a static field.
 * getInstance returns a lazily created instance whose private constructor only checks that this
 * static proxy exists, so the Context constructor must run first. Calls unwrap the response
 * envelope and send failures through a shared error-handling function.
 */
package edu.dalvotix.oa.plus.ticket.service.openTixLinkService;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeBody;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeResultDto;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheNetworkInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.ItemTypeAdapterFatory;



import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.common.base.Preconditions;
import io.reactivex.Single;
import edu.dalvotix.oa.plus.ticket.service.networking.TicketServerInterceptor;


public class OpenTixLinkCacheService implements OpenTixLinkServiceInterface {

    /**
     * Timeouts are in seconds: 10 to connect, and 20 for each read and each write.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 20;
    private static final int DEFAULT_READ_TIMEOUT = 20;

    /**
     * Set by getInstance, not by the Context constructor; because it shares the static fields
     * below, it uses the service built by the most recent Context construction.
     */
    private static OpenTixLinkCacheService ourInstance;
    private static String endPoint;

    /**
     * Static and public, so every Context construction replaces it for all readers.
     */
    public static Gson gson;
    private static OpenTixLinkServiceApi service;

    public OpenTixLinkCacheService(Context context) {

        File httpCacheDirectory = new File(context.getCacheDir(), "httpcache");
        // 200 * 1024 * 1024 = 209,715,200 bytes, well within int range.
        int cacheSize = 200 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);
        // Base URL for Retrofit; the one call in the API interface uses an absolute URL, which
        // Retrofit uses in place of this base.
        endPoint = "https://search.tickets.example/";
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ItemTypeAdapterFatory())
                // dates arrive as epoch milliseconds
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> {
                    // Reads the JSON value as a long count of milliseconds since the epoch, so
                    // 1000 becomes one second after midnight UTC on 1 January 1970; an object or
                    // array here makes getAsJsonPrimitive throw.
                    return new Date(json.getAsJsonPrimitive().getAsLong());
                })
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new CacheInterceptor())
                .addNetworkInterceptor(new CacheNetworkInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override

                    public Response intercept(Chain chain) throws IOException {

                        Request original = chain.request();

                        // Copies the request with Content-Type replaced by JSON (header, not
                        // addHeader) and keeps the original method and body; application
                        // interceptors run in the order they were added, so logging and
                        // CacheInterceptor see the request before this header is set.
                        Request request = original.newBuilder()
                                .header("Content-Type", "application/json")
                                .method(original.method(), original.body())
                                .build();

                        return chain.proceed(request);
                    }
                })
                .cache(cache);

        // Receives the builder before build(), so anything it configures is part of the client
        // built below.
        TicketServerInterceptor.addTo(okHttpClient);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // Kept static so that instances from getInstance, which skip this setup, can reach it.
        service = retrofit.create(OpenTixLinkServiceApi.class);
    }

    // Only usable after the Context constructor has set up the service.
    private OpenTixLinkCacheService() {

        // Without a prior Context construction the static service is null and this throws, which
        // makes getInstance fail too.
        if (service == null) {
            throw new RuntimeException("OpenTixLinkCloudCacheService is not initialized properly.");
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the first call
     * throws if the Context constructor has not run.
     */
    public static OpenTixLinkCacheService getInstance() {
        if (ourInstance == null) {
            ourInstance = new OpenTixLinkCacheService();
        }
        return ourInstance;
    }

    @Override
    public Single<GetTransferCodeResultDto> getTransferCode(GetTransferCodeBody body) {
        // checkNotNull throws NullPointerException at call time when no service exists; otherwise
        // the ResultDto envelope is unwrapped to its result, and any error in the chain, from the
        // network or the mapping, goes to the shared handler.
        return Preconditions.checkNotNull(service).getTransferCode(body)
            .map(getTransferCodeResultDtoResultDto -> getTransferCodeResultDtoResultDto.getResult())
            .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
}
