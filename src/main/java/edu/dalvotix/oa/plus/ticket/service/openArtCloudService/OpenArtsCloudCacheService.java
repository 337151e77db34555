/*
 * Builds the networking stack for the search service and exposes its calls. The public constructor
 * must run first: it fills the static gson, endPoint and service fields. getInstance creates its
 * instance through a private constructor that throws if service is still null. Every call goes to
 * the Retrofit interface, unwraps the ResultDto envelope with getResult, and sends any error
 * through the project's error-handler function.
 */
package edu.dalvotix.oa.plus.ticket.service.openArtCloudService;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.OrgHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.PackageHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllPagingDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchOrgDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPackageDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPageBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramsBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchQueryDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestDto;
import edu.dalvotix.oa.plus.ticket.service.exception.CompletableOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheNetworkInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.ItemTypeAdapterFatory;


import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.google.common.base.Preconditions;
import edu.dalvotix.oa.plus.ticket.service.networking.TicketServerInterceptor;

public class OpenArtsCloudCacheService implements OpenArtsCloudServiceInterface {

  /**
   * Created lazily by getInstance and never by the public constructor.
   */
  private static OpenArtsCloudCacheService ourInstance;

  private static OpenArtCloudServiceApi service;
  /**
   * Public and static, and replaced every time the public constructor runs.
   */
  public static Gson gson;
  private static String endPoint;
  /**
   * Timeouts here and on the next two lines are in seconds: 10 to connect, 20 to read and 20 to
   * write.
   */
  private static final int DEFAULT_CONNECTION_TIMEOUT = 10;
  private static final int DEFAULT_READ_TIMEOUT = 20;
  private static final int DEFAULT_WRITE_TIMEOUT = 20;
  private static final String TAG = "OpenArtsCloudCacheServi";

  /**
   * Each call builds a new cache, Gson and client and overwrites the static service. The object
   * this constructor returns is separate from the one getInstance hands out.
   */
  public OpenArtsCloudCacheService(Context context) {
    File httpCacheDirectory = new File(context.getCacheDir(), "httpcache");
    // 200 * 1024 * 1024 = 209,715,200 bytes for the on-disk cache.
    int cacheSize = 200 * 1024 * 1024;
    Cache cache = new Cache(httpCacheDirectory, cacheSize);

    // Only the base URL; every method in the API interface uses an absolute URL, which takes its
    // place.
    endPoint = "https://search.artsticket.example/";
    // The Date deserializer reads the JSON value as a long and passes it to new Date, which takes
    // milliseconds since the epoch. A non-primitive value makes getAsJsonPrimitive throw.
    OpenArtsCloudCacheService.gson = new GsonBuilder()
      .registerTypeAdapterFactory(new ItemTypeAdapterFatory())
      .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> new Date(json.getAsJsonPrimitive().getAsLong()))
      .create();
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    // Level NONE means this interceptor logs nothing.
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    // Application interceptors run in the order added: logging, CacheInterceptor, then the header
    // lambda. The network interceptor runs only for requests that reach the network, below the
    // cache. Because CacheInterceptor sits above the lambda, its cache-only fallbacks pass through
    // the lambda too.
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
      .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
      .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
      .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
      .addInterceptor(httpLoggingInterceptor)
      .addInterceptor(new CacheInterceptor())
      .addNetworkInterceptor(new CacheNetworkInterceptor())
      .addInterceptor(chain -> {
            Request originRequest = chain.request();
            // Content-Type is set to application/json on every request, GET included. The method
            // and body are passed on unchanged.
            Request request = originRequest.newBuilder()
              .header("Content-Type", "application/json")
              .method(originRequest.method(), originRequest.body())
              .build();
            return chain.proceed(request);
          }
      )
      .cache(cache);

    // Called after every interceptor above is added and before the client is built, so anything it
    // registers joins this client.
    TicketServerInterceptor.addTo(okHttpClientBuilder);
    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(endPoint)
      .client(okHttpClientBuilder.build())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build();

    // Stored statically so that the instance from getInstance, which builds nothing, can use it.
    OpenArtsCloudCacheService.service = retrofit.create(OpenArtCloudServiceApi.class);
  }

  /**
   * Builds nothing itself; it only checks that the public constructor has already set service.
   */
  private OpenArtsCloudCacheService() {
    if (service == null) {
      throw new RuntimeException("OpenArtsCloudCacheService is not initialized properly.");
    }
  }

  /**
   * Creates the instance on first use without locking. If the public constructor has not run, the
   * private constructor throws a RuntimeException.
   */
  public static OpenArtsCloudCacheService getInstance() {
    if (ourInstance == null) {
      ourInstance = new OpenArtsCloudCacheService();
    }
    return ourInstance;
  }

  @Override
  public Single<List<AreaDto>> getAreaList(String language) {
    // Under RxJava 2, a null from getResult fails the Single with a NullPointerException. Both
    // that error and network errors go to the handler function.
    return Preconditions.checkNotNull(service).getAreaList(language)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<List<CategoryDto>> getCategoryList(String language) {
    return Preconditions.checkNotNull(service).getCategoryList(language)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchKeyWordResultDto> getSearchHotKeyWordList(String language) {
    // Same pattern: getResult unwraps the envelope, and errors go to the handler function.
    return Preconditions.checkNotNull(service).getSearchHotKeyWordList(language)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchSuggestDto> getSearchSuggestion(SearchSuggestBodyDto body) {
    // Same unwrap-and-handle pattern as getAreaList.
    return Preconditions.checkNotNull(service).getSearchSuggestion(body)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchAllTypeResultDto> searchAllType(SearchAllTypeBodyDto body) {
    // Same unwrap-and-handle pattern as getAreaList.
    return Preconditions.checkNotNull(service).searchAllType(body)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>> searchOrganizer(SearchPageBodyDto body) {
    // Same unwrap-and-handle pattern as getAreaList.
    return Preconditions.checkNotNull(service).searchOrganizer(body)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>> searchPackage(SearchPageBodyDto body) {
    // Same unwrap-and-handle pattern as getAreaList.
    return Preconditions.checkNotNull(service).searchPackage(body)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Single<SearchResultDto> searchProgram(SearchQueryDto searchQueryDto) {
    // Same unwrap-and-handle pattern as getAreaList.
    return Preconditions.checkNotNull(service).searchProgram(searchQueryDto)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }
  @Override
  public Single<SearchResultDto> searchProgramListByIds(SearchProgramsBodyDto searchProgramsBodyDto) {
    // Forwards to getProgramListByIds in the API interface, which has a different name from this
    // method.
    return Preconditions.checkNotNull(service).getProgramListByIds(searchProgramsBodyDto)
      .map(ResultDto::getResult)
      .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
  }

  @Override
  public Completable timeoutTest() {
    // A Completable has no envelope to unwrap, so only the error path is redirected, using the
    // Completable version of the handler.
    return Preconditions.checkNotNull(service).timeoutTest()
            .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
  }
}
