/*
 * Builds one shared Retrofit client for the ticketing API and exposes each endpoint as an RxJava
 * Single or Completable through the OpenArtsServiceInterface methods. The Context constructor must
 * run first. It creates the HTTP cache, the Gson instance and the OkHttp interceptor chain, and
 * stores the generated OpenArtsTicketApi in a static field that getInstance and every request
 * method read. A typical Single call gets a ResultDto from that API and unwraps it, either with a
 * lambda that reads its result field or with a static map or unchecked wrapper around a private
 * extract cast. Any error then goes to a new SingleOpenArtsServiceErrorHandlerFunction, while
 * Completable calls go straight to a CompletableOpenArtsServiceErrorHandlerFunction. The two file
 * downloads turn Retrofit callbacks into a Single and write the body to a file through
 * OpenArtsUtil.
 */
package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import edu.dalvotix.oa.plus.ticket.model.AcceptTicketResultDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.model.TransferLinkDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheNetworkInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.ItemTypeAdapterFatory;
import edu.dalvotix.oa.plus.ticket.service.networking.TokenRefreshInterceptor;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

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
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinPageDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.ExploreAdDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import com.google.gson.JsonParseException;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.model.RemoveCartEventResultDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import java.lang.reflect.Type;
import edu.dalvotix.oa.plus.ticket.model.AcceptTicketDto;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CollectBodyDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.service.exception.CompletableOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.exception.PdfDownloadFailException;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SeatStateInfoDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.ChangeCartPlanDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountVerifyBodyDto;
import edu.dalvotix.oa.plus.ticket.model.DeprecateCartItem;
import edu.dalvotix.oa.plus.ticket.model.FirebaseTokenDto;
import edu.dalvotix.oa.plus.ticket.model.IsExpiredDto;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SignOutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteCategoryDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteLocationDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyChangePasswordDto;
import edu.dalvotix.oa.plus.ticket.model.VerifySignUpBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.common.base.Preconditions;
import io.reactivex.Completable;
import edu.dalvotix.oa.plus.ticket.service.networking.TicketServerInterceptor;

/**
 * All state is static, so every instance talks through the same client, whether it was made with
 * new or by getInstance. A later call to the Context constructor swaps that client out from under
 * all of them.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    /**
     * Filled lazily by getInstance through the private constructor. The Context constructor never
     * writes it, so an object created with new stays separate from this singleton while still
     * using the same static client.
     */
    private static OpenArtsTicketCacheService ourInstance;
    /**
     * Full class name, read as a tag inside the download failure callbacks.
     */
    public static final String TAG = OpenArtsTicketCacheService.class.getName();

    /**
     * Retrofit proxy assigned at the end of the Context constructor and read by every request
     * method. While it is null, getInstance throws, the Preconditions checks throw
     * NullPointerException, and the methods that call it directly fail the same way when invoked.
     */
    private static OpenArtsTicketApi service;
    /**
     * Base URL handed to Retrofit. Retrofit rejects a base URL whose path does not end in a slash,
     * so the trailing slash has to stay; every relative path in OpenArtsTicketApi resolves against
     * it.
     */
    private static String endPoint;

    /**
     * The three timeouts are applied separately with TimeUnit.SECONDS. So 60 means a full minute
     * each for connecting, reading and writing, not one shared minute for the whole call.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 60; //Seconds
    private static final int DEFAULT_READ_TIMEOUT = 60; //Seconds
    private static final int DEFAULT_WRITE_TIMEOUT = 60; //Seconds

    /**
     * Public and static so other code can parse JSON with the same lenient settings and Date
     * handling that the Retrofit converter uses. It is null until the Context constructor has run
     * and is replaced on each later call.
     */
    public static Gson gson;

    /**
     * Must run before getInstance or any request method, because it fills the static service field
     * they depend on. Each call rebuilds the cache, Gson instance, HTTP client and API proxy, and
     * overwrites the static fields for every existing instance.
     */
    public OpenArtsTicketCacheService(Context context) {
        // Cached responses live in an httpcache folder inside the app's cache directory. The
        // system may clear that directory when storage runs low, so the cache is never a durable
        // store.
        File httpCacheDir = new File(context.getCacheDir(), "httpcache");
        // 200 * 1024 * 1024 = 209,715,200 bytes, or 200 MiB, well inside int range. Once stored
        // responses pass this size, OkHttp evicts the least recently used entries.
        int cacheSize = 200 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDir, cacheSize);

        // Set on every construction, so the static field holds the base URL only after the first
        // Context constructor call.
        endPoint = "https://api.ticketing.example/";

        // Assigned before the Retrofit builder below, which reads it for the converter, so Date
        // fields in responses go through deserializeDate.
        gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(new ItemTypeAdapterFatory())
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> deserializeDate(json, typeOfT, context1))
                .create();

        // As the first application interceptor, it sees each request before later interceptors add
        // the Authorization and x-ntch headers. Raising the level above NONE would therefore log
        // requests without those headers. At NONE it passes traffic through without logging.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added: logging, CacheInterceptor,
        // TokenRefreshInterceptor, then the header lambda, with anything
        // TicketServerInterceptor.addTo registers coming after. CacheNetworkInterceptor is a
        // network interceptor, so it runs only for requests that reach the network, after OkHttp's
        // cache, and never for responses served from the cache.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new TokenRefreshInterceptor(context))
                .addNetworkInterceptor(new CacheNetworkInterceptor())
                // Adds the access token and the client platform/version headers to every request
                .addInterceptor(chain -> {
                    Request request = chain.request();

                    // header() replaces any Authorization value already on the request. The token
                    // is read from CoreSharedHelper each time a request passes through, so a token
                    // stored after the client was built is still used. Rebuilding with the same
                    // method and body leaves both unchanged.
                    Request.Builder builder = request.newBuilder()
                            .header("Authorization", CoreSharedHelper.getInstance().getAccessToken())
                            .method(request.method(), request.body());

                    // Fixed version string; only its first three dot-separated parts are sent.
                    String appVersion = "2.159.207";
                    // The dot is escaped because split takes a regular expression in which a bare
                    // dot matches any character. Unescaped, every character would be a separator
                    // and split would return an empty array.
                    String[] versionIdSplit = appVersion.split("\\.");
                    if (versionIdSplit.length > 2)
                        appVersion = versionIdSplit[0] + "." + versionIdSplit[1] + "." + versionIdSplit[2];
                    String OS = "android";
                    // addHeader appends instead of replacing, so a request that already carried
                    // x-ntch-d or x-ntch-v would go out with that header twice.
                    builder.addHeader("x-ntch-d", OS);
                    builder.addHeader("x-ntch-v", appVersion);
                    // Requests are immutable in OkHttp, so the rest of the chain sees the rebuilt
                    // copy and the original request object is left as it was.
                    return chain.proceed(builder.build());
                })
                .cache(cache);

        // Receives the builder before build(), so whatever it registers ends up in the same client
        // Retrofit uses. Moving this call after the Retrofit builder would leave those additions
        // out.
        TicketServerInterceptor.addTo(okHttpClientBuilder);
        // okHttpClientBuilder.build() is called inside this builder, so every interceptor and the
        // cache must be registered before this statement runs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Only after this assignment can getInstance succeed and the request methods run.
        service = retrofit.create(OpenArtsTicketApi.class);
    }

    /**
     * Reached only through getInstance. It enforces the call order: if the Context constructor has
     * not run, service is null and this throws. That leaves ourInstance null, so a later
     * getInstance tries again.
     */
    private OpenArtsTicketCacheService() {
        if (null == service) {
            throw new RuntimeException("OpenArtsTicketCacheService is not initialized properly.");
        }
    }

    // Wrappers that rethrow the checked exceptions of the result mappers unchecked

    public static VerifyVoucherResultDto mapVerifyVoucher(ResultDto dto) {
        // Backs verifyVoucher. The cast runs inside the Single's map, so a ClassCastException
        // becomes that Single's error and goes to its SingleOpenArtsServiceErrorHandlerFunction
        // instead of escaping to the caller.
        try {
            return extractVerifyVoucher(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinRemainDto mapCheckoutCoinAmount(ResultDto dto) {
        // Casts to CoinRemainDto exactly like mapCoinAmount. This one serves
        // getCheckoutCoinAmount, whose request carries an EcouponMappingBodyDto, while
        // mapCoinAmount serves getCoinAmount, which sends no body.
        try {
            return extractCheckoutCoinAmount(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ArticleDto mapArticleWithoutLimit(ResultDto dto) {
        // Serves getArticleWithoutLimit. getArticleById maps through uncheckedGetArticleById
        // instead, though both end in the same ArticleDto cast.
        try {
            return extractArticleWithoutLimit(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TokenDto mapSignUp(ResultDto dto) {
        // mapSignUp and mapResetPassword both produce a TokenDto from a PhoneDto request with
        // identical casts, so both endpoints must deliver the same result class.
        try {
            return extractSignUp(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapAllMessageTabsStatus(ResultDto dto) {
        // Returns a raw List. getAllMessageTabsStatus hands it on as List<MessageTabStatusDto>
        // without checking the elements, so a wrong element type only surfaces as
        // ClassCastException where a caller reads an element.
        try {
            return extractAllMessageTabsStatus(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RefundGuideDto mapRefundGuide(ResultDto dto) {
        try {
            return extractRefundGuide(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TagContentDto mapTagProgramList(ResultDto dto) {
        // Casts to TagContentDto, the same class getTagProgramList produces from the getTagContent
        // endpoint by reading the result field directly.
        try {
            return extractTagProgramList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TopicDto mapFlagshipTopicById(ResultDto dto) {
        // Both this and mapFlagshipTopic yield TopicDto. getFlagshipTopicById maps with this one
        // and sends the page together with the fixed values 10 and 1.
        try {
            return extractFlagshipTopicById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramRecommendListDto mapProgramRecommendList(ResultDto dto) {
        try {
            return extractProgramRecommendList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static OrderRefundDetailDto mapOrderRefundDetail(ResultDto dto) {
        try {
            return extractOrderRefundDetail(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static OrderListDto mapOrderListWithTime(ResultDto dto) {
        // One of three OrderListDto wrappers, alongside mapOrderList and mapOrderListWithKeyword.
        // Their extractors are the same cast, so all three order-list endpoints must yield
        // OrderListDto.
        try {
            return extractOrderListWithTime(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TokenDto mapResetPassword(ResultDto dto) {
        try {
            return extractResetPassword(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CountryCodeDto mapCountryCodeList(ResultDto dto) {
        try {
            return extractCountryCodeList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapFlagshipAdList(ResultDto dto) {
        // Raw List that getFlagshipAdList passes on as List<AdDto>; element types are never
        // checked here.
        try {
            return extractFlagshipAdList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TopicDto mapFlagshipTopic(ResultDto dto) {
        try {
            return extractFlagshipTopic(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramDto mapPreviewById(ResultDto dto) {
        // ProgramDto is also the cast target of mapProgramWithoutLimit and
        // uncheckedGetProgramById. A change to that class therefore affects the preview,
        // unrestricted and by-id program calls together.
        try {
            return extractPreviewById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static OrderDetailDto mapOrderDetail(ResultDto dto) {
        try {
            return extractOrderDetail(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static AcceptTicketResultDto mapAcceptTicket(ResultDto dto) {
        // Serves acceptTicket, which sends the agent id and the AcceptTicketDto body; the reply is
        // cast to AcceptTicketResultDto.
        try {
            return extractAcceptTicket(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CouponVerifyResultDto mapVerifyCoupon(ResultDto dto) {
        try {
            return extractVerifyCoupon(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapPopularFlagshipList(ResultDto dto) {
        try {
            return extractPopularFlagshipList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CartDto mapShoppingCartInfo(ResultDto dto) {
        // Same CartDto cast as uncheckedGetCartInfoWithECouponMapping, so the cart with and
        // without coupon mapping shares one result class.
        try {
            return extractShoppingCartInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TopicListPageDto mapFlagshipTopicList(ResultDto dto) {
        try {
            return extractFlagshipTopicList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinExpireInfoDto mapCoinExpireInfo(ResultDto dto) {
        try {
            return extractCoinExpireInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static OpenArtsTicketApi getService() {
        // Package-private accessor for the static service field. getOrderInvoice reads the client
        // through it while other methods read the field itself, so both see the same value, null
        // included.
        return service;
    }

    public static CouponListDto mapUsedCouponList(ResultDto dto) {
        // mapUsedCouponList, mapAvailableCouponList and mapUnavailableCouponList all cast to
        // CouponListDto. The three coupon endpoints differ only in the API method called, not in
        // how the reply is read.
        try {
            return extractUsedCouponList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RefundNoticeDto mapRefundNotice(ResultDto dto) {
        try {
            return extractRefundNotice(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapSearchFlagship(ResultDto dto) {
        // Returns a raw PagingDto; searchFlagship supplies the element type through an explicit
        // type argument on map.
        try {
            return extractSearchFlagship(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RefundOrderDto mapRefundList(ResultDto dto) {
        try {
            return extractRefundList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapPackageByProgramId(ResultDto dto) {
        try {
            return extractPackageByProgramId(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CheckoutResultDto mapCheckout(ResultDto dto) {
        try {
            return extractCheckout(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapCartItemPlans(ResultDto dto) {
        // Raw List that getCartItemPlans presents as List<PricingPlanDto>; the elements are not
        // checked here.
        try {
            return extractCartItemPlans(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapCollectProgramList(ResultDto dto) {
        // Serves getCollectProgramList, while getCollectionProgramList uses
        // mapCollectionProgramList. Both requests send "program" and both extractors are the same
        // PagingDto cast, so the two calls differ only in the wrapper name.
        try {
            return extractCollectProgramList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinMissionListDto mapSignOutCoinMissionList(ResultDto dto) {
        try {
            return extractSignOutCoinMissionList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinRecordPageDto mapCoinRecord(ResultDto dto) {
        try {
            return extractCoinRecord(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static EventTicketListDto mapEventTicketList(ResultDto dto) {
        // Serves getEventTicketList, whose request also sends the value of
        // OpenArtsUtil.getGmtOffset() read at call time.
        try {
            return extractEventTicketList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TransferLinkDto mapTransferLink(ResultDto dto) {
        try {
            return extractTransferLink(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static FlagshipSubscribeStateDto mapFlagshipSubscribeState(ResultDto dto) {
        try {
            return extractFlagshipSubscribeState(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapRefundResultById(ResultDto dto) {
        try {
            return extractRefundResultById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ShareDto mapShareArticle(ResultDto dto) {
        // mapShareArticle and mapShareProgram both cast to ShareDto, so article and program shares
        // come back as the same class.
        try {
            return extractShareArticle(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static BindingResultDto mapAddMemberBindingByAgent(ResultDto dto) {
        // mapAddMemberBindingByAgent and mapAddMemberBindingByMember both cast to
        // BindingResultDto. The two calls differ only in whether an agent id or a member id goes
        // into the request.
        try {
            return extractAddMemberBindingByAgent(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapWelfareUnitList(ResultDto dto) {
        try {
            return extractWelfareUnitList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapSearchTag(ResultDto dto) {
        try {
            return extractSearchTag(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PackageInfoDto mapSignInPackageInfo(ResultDto dto) {
        try {
            return extractSignInPackageInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapCheckIsCollected(ResultDto dto) {
        // Returns a boxed Boolean. Inside Single.map a null payload does not become false: RxJava
        // 2 rejects a null mapper result and signals NullPointerException as the error.
        try {
            return extractCheckIsCollected(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String mapConvertPageId(ResultDto dto) {
        // Casts the payload to String. A payload of any other class fails with ClassCastException
        // and reaches convertPageId's error handler.
        try {
            return extractConvertPageId(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapHasOrderWaitForPay(ResultDto dto) {
        try {
            return extractHasOrderWaitForPay(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapUnLockAdulthoodCoin(ResultDto dto) {
        try {
            return extractUnLockAdulthoodCoin(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MemberDto mapMemberByAgentId(ResultDto dto) {
        // Serves getMemberByAgentId; getMemberByMembershipId uses
        // uncheckedGetMemberByMembershipId, and both casts target MemberDto.
        try {
            return extractMemberByAgentId(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapSeatStateInfo(ResultDto dto) {
        try {
            return extractSeatStateInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramPagingDto mapFlagshipProgramList(ResultDto dto) {
        try {
            return extractFlagshipProgramList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PolicyDto mapPrivacyPolicy(ResultDto dto) {
        try {
            return extractPrivacyPolicy(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static SeatPreviewDto mapSeatPreviewInfo(ResultDto dto) {
        try {
            return extractSeatPreviewInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PackageInfoDto mapSignOutPackageInfo(ResultDto dto) {
        try {
            return extractSignOutPackageInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static BulletinDetailDto mapBulletinById(ResultDto dto) {
        try {
            return extractBulletinById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapUpcomingList(ResultDto dto) {
        // Raw PagingDto that getUpcomingList gives its element type through an explicit type
        // argument; mapHistoryList does the same cast for the history list.
        try {
            return extractUpcomingList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapHistoryList(ResultDto dto) {
        try {
            return extractHistoryList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static UseVoucherResultDto mapUseVoucher(ResultDto dto) {
        try {
            return extractUseVoucher(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapCheckHasTodayTickets(ResultDto dto) {
        try {
            return extractCheckHasTodayTickets(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ArtFunAvailableDto mapCheckArtFunAvailable(ResultDto dto) {
        try {
            return extractCheckArtFunAvailable(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapAddItemsToCart(ResultDto dto) {
        // Serves addItemsToCart. addSeatingListToCart calls the same endpoint but maps through
        // uncheckedAddSeatingListToCart, and both results are raw Lists presented as
        // List<AddCartResultDto>.
        try {
            return extractAddItemsToCart(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String mapSignInRecaptcha(ResultDto dto) {
        try {
            return extractSignInRecaptcha(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }



    public static OpenArtsTicketCacheService getInstance() {
        // The first call creates the singleton through the private constructor, which throws until
        // the Context constructor has run. After that the same object is returned without
        // rechecking service, and it reads whatever client the statics hold at request time.
        if (ourInstance == null) {
            ourInstance = new OpenArtsTicketCacheService();
        }
        return ourInstance;
    }

    // The wrappers below call an extractor and rethrow any checked exception unchecked.

    public static ShareDto mapShareProgram(ResultDto dto) {
        try {
            return extractShareProgram(dto);
        } catch (Throwable e) {
            // Catching Throwable routes every failure through rethrow, including the
            // ClassCastException from a mismatched cast and any Error. The throw in front of the
            // call tells the compiler this path never completes normally, so no return is needed
            // after the catch.
            throw rethrow(e);
        }
    }

    public static CouponListDto mapAvailableCouponList(ResultDto dto) {
        try {
            return extractAvailableCouponList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CouponCheckDto mapCouponCheck(ResultDto dto) {
        try {
            return extractCouponCheck(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MessagePageDto mapMessageList(ResultDto dto) {
        // Serves getMessageList, which sends a member id; mapMessageById serves the single message
        // read by its id.
        try {
            return extractMessageList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static AdulthoodCoinInfoDto mapAdulthoodCoinInfo(ResultDto dto) {
        try {
            return extractAdulthoodCoinInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapCollectionProgramList(ResultDto dto) {
        try {
            return extractCollectionProgramList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapSubscribedTagList(ResultDto dto) {
        try {
            return extractSubscribedTagList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CouponRuleDto mapCouponRuleById(ResultDto dto) {
        try {
            return extractCouponRuleById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TicketInfoDto mapTicketInfoById(ResultDto dto) {
        try {
            return extractTicketInfoById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CartBriefDto mapCartBriefInfo(ResultDto dto) {
        // Serves getCartBriefInfo, whose API method is getShoppingCartBriefInfo. CartBriefDto is
        // distinct from the CartDto of the full cart calls.
        try {
            return extractCartBriefInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String mapUpdateCartItemPlans(ResultDto dto) {
        // The cart plan update replies with a plain String rather than a DTO, and this cast passes
        // it through as is.
        try {
            return extractUpdateCartItemPlans(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MemberBindingRequestDataDto mapMemberBindingRequestDataByMember(ResultDto dto) {
        try {
            return extractMemberBindingRequestDataByMember(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static DeleteAccountCheckListDto mapDeleteAccountCheckList(ResultDto dto) {
        try {
            return extractDeleteAccountCheckList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapTicketChangeCoupon(ResultDto dto) {
        try {
            return extractTicketChangeCoupon(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramPagingDto mapSuggestProgramList(ResultDto dto) {
        try {
            return extractSuggestProgramList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinRemainDto mapCoinAmount(ResultDto dto) {
        try {
            return extractCoinAmount(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static FlagshipDto mapFlagshipById(ResultDto dto) {
        try {
            return extractFlagshipById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RefundResultDto mapRefund(ResultDto dto) {
        // Serves refund. RefundResultDto is distinct from the RefundOrderDto of getRefundList and
        // from the QueryRefundResultDto list of getRefundResultById.
        try {
            return extractRefund(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TagSubscribeStateDto mapTagSubscribeState(ResultDto dto) {
        try {
            return extractTagSubscribeState(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinReturnInfoDto mapCoinReturnDetail(ResultDto dto) {
        try {
            return extractCoinReturnDetail(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static VirtualEventInfoDto mapVirtualEventInfo(ResultDto dto) {
        try {
            return extractVirtualEventInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static DeleteAccountAgreementDto mapDeleteAccountAgreement(ResultDto dto) {
        try {
            return extractDeleteAccountAgreement(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ExploreAdDto mapAdList(ResultDto dto) {
        // Casts to ExploreAdDto for getAdList, while getAdListByType goes through
        // uncheckedGetAdListByType and yields a List<AdDto>. The two ad calls therefore return
        // different shapes.
        try {
            return extractAdList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CouponListDto mapUnavailableCouponList(ResultDto dto) {
        try {
            return extractUnavailableCouponList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static String mapShoppingAgreement(ResultDto dto) {
        try {
            return extractShoppingAgreement(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinMissionDto mapSignInCoinMission(ResultDto dto) {
        try {
            return extractSignInCoinMission(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MessageDetailDto mapMessageById(ResultDto dto) {
        try {
            return extractMessageById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TopicListPageDto mapTopicList(ResultDto dto) {
        try {
            return extractTopicList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static TopicDto mapTopicById(ResultDto dto) {
        try {
            return extractTopicById(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RecaptchaQuestionDto mapPurchaseRecaptchaQuestion(ResultDto dto) {
        try {
            return extractPurchaseRecaptchaQuestion(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static PagingDto mapCollectProductList(ResultDto dto) {
        try {
            return extractCollectProductList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramDto mapProgramWithoutLimit(ResultDto dto) {
        try {
            return extractProgramWithoutLimit(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static MissionStateDto mapCoinMissionState(ResultDto dto) {
        try {
            return extractCoinMissionState(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CheckVirtualEventDto mapCheckVirtualEventAvailable(ResultDto dto) {
        // Serves checkVirtualEventAvailable. The same pair of event id and TicketTokenDto also
        // drives getVirtualEventInfo and getVirtualEventLink.
        try {
            return extractCheckVirtualEventAvailable(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static FavoriteConfigDto mapFavoriteConfig(ResultDto dto) {
        try {
            return extractFavoriteConfig(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // The extractors cast a response's result to the type the call expects.

    private static AcceptTicketResultDto extractAcceptTicket(ResultDto dto) throws Exception {
        // The cast succeeds only if the deserialized result is an instance of the target class.
        // That depends on the response type OpenArtsTicketApi declares for the endpoint, so
        // changing one without the other breaks the call at runtime, not at compile time.
        return (AcceptTicketResultDto) dto.getResult();
    }

    private static String extractAddAdulthoodCoinTransactionInfo(ResultDto dto) throws Exception {
        // Returns the coin transaction reply as a plain String, passed on by
        // uncheckedAddAdulthoodCoinTransactionInfo.
        return (String) dto.getResult();
    }

    private static List extractAddItemsToCart(ResultDto dto) throws Exception {
        // A raw List cast checks only that the payload is some List. Its elements stay unchecked
        // until a caller reads them through a typed reference.
        return (List) dto.getResult();
    }

    private static BindingResultDto extractAddMemberBindingByAgent(ResultDto dto) throws Exception {
        return (BindingResultDto) dto.getResult();
    }

    private static BindingResultDto extractAddMemberBindingByMember(ResultDto dto) throws Exception {
        return (BindingResultDto) dto.getResult();
    }

    private static List extractAddSeatingListToCart(ResultDto dto) throws Exception {
        // Same raw List cast as extractAddItemsToCart; both cart-adding calls read their reply
        // this way.
        return (List) dto.getResult();
    }

    private static ArtFunAvailableDto extractCheckArtFunAvailable(ResultDto dto) throws Exception {
        return (ArtFunAvailableDto) dto.getResult();
    }

    private static Boolean extractCheckHasTodayTickets(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static Boolean extractCheckIsCollected(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static CheckMailResultDto extractCheckIsMailValid(ResultDto dto) throws Exception {
        return (CheckMailResultDto) dto.getResult();
    }

    private static CheckVirtualEventDto extractCheckVirtualEventAvailable(ResultDto dto) throws Exception {
        // The return type must match mapCheckVirtualEventAvailable, which passes this value on
        // unchanged.
        return (CheckVirtualEventDto) dto.getResult();
    }

    private static CheckoutResultDto extractCheckout(ResultDto dto) throws Exception {
        return (CheckoutResultDto) dto.getResult();
    }

    private static String extractConvertPageId(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static ExploreAdDto extractAdList(ResultDto dto) throws Exception {
        return (ExploreAdDto) dto.getResult();
    }

    private static List extractAdListByType(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static AdulthoodCoinInfoDto extractAdulthoodCoinInfo(ResultDto dto) throws Exception {
        return (AdulthoodCoinInfoDto) dto.getResult();
    }

    private static List extractAllMessageTabsStatus(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ArtFunDto extractArtFunInfo(ResultDto dto) throws Exception {
        return (ArtFunDto) dto.getResult();
    }

    private static ArticleDto extractArticleById(ResultDto dto) throws Exception {
        return (ArticleDto) dto.getResult();
    }

    private static ArticleDto extractArticleWithoutLimit(ResultDto dto) throws Exception {
        return (ArticleDto) dto.getResult();
    }

    private static CouponListDto extractAvailableCouponList(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static BulletinDto extractBulletin(ResultDto dto) throws Exception {
        // BulletinDto here, BulletinDetailDto in extractBulletinById and BulletinPageDto in
        // extractBulletinList: three bulletin calls with three result classes that must not be
        // swapped.
        return (BulletinDto) dto.getResult();
    }

    private static BulletinDetailDto extractBulletinById(ResultDto dto) throws Exception {
        return (BulletinDetailDto) dto.getResult();
    }

    private static BulletinPageDto extractBulletinList(ResultDto dto) throws Exception {
        return (BulletinPageDto) dto.getResult();
    }

    private static CartBriefDto extractCartBriefInfo(ResultDto dto) throws Exception {
        return (CartBriefDto) dto.getResult();
    }

    private static CartDto extractCartInfoWithECouponMapping(ResultDto dto) throws Exception {
        // Backs uncheckedGetCartInfoWithECouponMapping with the same CartDto cast as
        // extractShoppingCartInfo.
        return (CartDto) dto.getResult();
    }

    private static List extractCartItemPlans(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static CoinRemainDto extractCheckoutCoinAmount(ResultDto dto) throws Exception {
        return (CoinRemainDto) dto.getResult();
    }

    private static CheckoutListDto extractCheckoutList(ResultDto dto) throws Exception {
        return (CheckoutListDto) dto.getResult();
    }

    private static CoinRemainDto extractCoinAmount(ResultDto dto) throws Exception {
        return (CoinRemainDto) dto.getResult();
    }

    private static CoinExpireInfoDto extractCoinExpireInfo(ResultDto dto) throws Exception {
        return (CoinExpireInfoDto) dto.getResult();
    }

    private static MissionStateDto extractCoinMissionState(ResultDto dto) throws Exception {
        return (MissionStateDto) dto.getResult();
    }

    private static CoinRecordPageDto extractCoinRecord(ResultDto dto) throws Exception {
        return (CoinRecordPageDto) dto.getResult();
    }

    private static CoinReturnInfoDto extractCoinReturnDetail(ResultDto dto) throws Exception {
        return (CoinReturnInfoDto) dto.getResult();
    }

    private static PagingDto extractCollectArticleList(ResultDto dto) throws Exception {
        // The six PagingDto extractors from here on have identical bodies. Merging them means
        // updating every wrapper that names one, such as mapCollectionProgramList and
        // mapCollectProductList.
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractCollectProductList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractCollectProgramList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractCollectionArticleList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractCollectionProductList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractCollectionProgramList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static CountryCodeDto extractCountryCodeList(ResultDto dto) throws Exception {
        return (CountryCodeDto) dto.getResult();
    }

    private static CouponCheckDto extractCouponCheck(ResultDto dto) throws Exception {
        return (CouponCheckDto) dto.getResult();
    }

    private static CouponRuleDto extractCouponRuleById(ResultDto dto) throws Exception {
        return (CouponRuleDto) dto.getResult();
    }

    private static DeleteAccountAgreementDto extractDeleteAccountAgreement(ResultDto dto) throws Exception {
        return (DeleteAccountAgreementDto) dto.getResult();
    }

    private static DeleteAccountCheckListDto extractDeleteAccountCheckList(ResultDto dto) throws Exception {
        return (DeleteAccountCheckListDto) dto.getResult();
    }

    private static EventTicketListDto extractEventTicketList(ResultDto dto) throws Exception {
        return (EventTicketListDto) dto.getResult();
    }

    private static FavoriteConfigDto extractFavoriteConfig(ResultDto dto) throws Exception {
        return (FavoriteConfigDto) dto.getResult();
    }

    private static List extractFlagshipAdList(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static FlagshipDto extractFlagshipById(ResultDto dto) throws Exception {
        return (FlagshipDto) dto.getResult();
    }

    private static List extractFlagshipList(ResultDto dto) throws Exception {
        // Backs mapFlagshipList; getFlagshipList presents this raw List as List<FlagshipBriefDto>.
        return (List) dto.getResult();
    }

    private static ProgramPagingDto extractFlagshipProgramList(ResultDto dto) throws Exception {
        return (ProgramPagingDto) dto.getResult();
    }

    private static FlagshipSubscribeStateDto extractFlagshipSubscribeState(ResultDto dto) throws Exception {
        return (FlagshipSubscribeStateDto) dto.getResult();
    }

    private static TopicDto extractFlagshipTopic(ResultDto dto) throws Exception {
        // A flagship topic is read as a plain TopicDto, the same type mapTopicById returns for a
        // topic by id.
        return (TopicDto) dto.getResult();
    }

    /**
     * Each extractor casts ResultDto.getResult() to one fixed type, and nothing checks the
     * payload's real class first. A payload of another class throws ClassCastException at the
     * cast. A null payload passes the cast and comes back as null, so callers must handle null.
     */
    private static TopicDto extractFlagshipTopicById(ResultDto dto) throws Exception {
        return (TopicDto) dto.getResult();
    }

    private static TopicListPageDto extractFlagshipTopicList(ResultDto dto) throws Exception {
        return (TopicListPageDto) dto.getResult();
    }

    private static GooglePayConfigDto extractGooglePayConfig(ResultDto dto) throws Exception {
        return (GooglePayConfigDto) dto.getResult();
    }

    private static PagingDto extractHistoryList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static List extractMemberBindingList(ResultDto dto) throws Exception {
        // Raw List for the member binding list, which getMemberBindingList presents as
        // List<MemberBindingDto>.
        return (List) dto.getResult();
    }

    private static List extractMemberBindingOptionList(ResultDto dto) throws Exception {
        // Raw List for the binding options, which getMemberBindingOptionList presents as
        // List<MemberBindingOptionDto>.
        return (List) dto.getResult();
    }

    private static MemberBindingRequestDataDto extractMemberBindingRequestDataByAgent(ResultDto dto)
            throws Exception {
        // The agent and member variants both cast to MemberBindingRequestDataDto; only the id used
        // in the request differs.
        return (MemberBindingRequestDataDto) dto.getResult();
    }

    private static MemberBindingRequestDataDto extractMemberBindingRequestDataByMember(ResultDto dto)
            throws Exception {
        return (MemberBindingRequestDataDto) dto.getResult();
    }

    private static MemberDto extractMemberByAgentId(ResultDto dto) throws Exception {
        return (MemberDto) dto.getResult();
    }

    private static MemberDto extractMemberByMembershipId(ResultDto dto) throws Exception {
        return (MemberDto) dto.getResult();
    }

    private static MessageDetailDto extractMessageById(ResultDto dto) throws Exception {
        return (MessageDetailDto) dto.getResult();
    }

    private static MessagePageDto extractMessageList(ResultDto dto) throws Exception {
        return (MessagePageDto) dto.getResult();
    }

    private static MobileBarcodeDto extractMobileBarcode(ResultDto dto) throws Exception {
        return (MobileBarcodeDto) dto.getResult();
    }

    private static NotificationPageDto extractNotificationList(ResultDto dto) throws Exception {
        return (NotificationPageDto) dto.getResult();
    }

    private static OrderDetailDto extractOrderDetail(ResultDto dto) throws Exception {
        return (OrderDetailDto) dto.getResult();
    }

    private static OrderListDto extractOrderList(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderListDto extractOrderListWithKeyword(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderListDto extractOrderListWithTime(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderRefundDetailDto extractOrderRefundDetail(ResultDto dto) throws Exception {
        return (OrderRefundDetailDto) dto.getResult();
    }

    private static List extractPackageByProgramId(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static List extractPopularFlagshipList(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static List extractPopularTagList(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ProgramDto extractPreviewById(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static PolicyDto extractPrivacyPolicy(ResultDto dto) throws Exception {
        return (PolicyDto) dto.getResult();
    }

    private static ProfileDto extractProfile(ResultDto dto) throws Exception {
        return (ProfileDto) dto.getResult();
    }

    private static ProgramDto extractProgramById(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static ProgramInfoOptionPageDto extractProgramInfoOptionList(ResultDto dto) throws Exception {
        return (ProgramInfoOptionPageDto) dto.getResult();
    }

    private static ProgramRecommendListDto extractProgramRecommendList(ResultDto dto) throws Exception {
        return (ProgramRecommendListDto) dto.getResult();
    }

    private static ProgramDto extractProgramWithoutLimit(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static RecaptchaQuestionDto extractPurchaseRecaptchaQuestion(ResultDto dto) throws Exception {
        return (RecaptchaQuestionDto) dto.getResult();
    }

    private static RefundConfirmListDto extractRefundConfirmList(ResultDto dto) throws Exception {
        return (RefundConfirmListDto) dto.getResult();
    }

    private static RefundGuideDto extractRefundGuide(ResultDto dto) throws Exception {
        return (RefundGuideDto) dto.getResult();
    }

    private static RefundOrderDto extractRefundList(ResultDto dto) throws Exception {
        return (RefundOrderDto) dto.getResult();
    }

    private static RefundNoticeDto extractRefundNotice(ResultDto dto) throws Exception {
        return (RefundNoticeDto) dto.getResult();
    }

    private static List extractRefundResultById(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static SeatPreviewDto extractSeatPreviewInfo(ResultDto dto) throws Exception {
        return (SeatPreviewDto) dto.getResult();
    }

    private static List extractSeatStateInfo(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static String extractShoppingAgreement(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static List extractShoppingCartExpiredInfo(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static CartDto extractShoppingCartInfo(ResultDto dto) throws Exception {
        return (CartDto) dto.getResult();
    }

    private static CoinMissionDto extractSignInCoinMission(ResultDto dto) throws Exception {
        // The sign-in and sign-out single-mission extractors both cast to CoinMissionDto, and the
        // two list extractors both cast to CoinMissionListDto.
        return (CoinMissionDto) dto.getResult();
    }

    private static CoinMissionListDto extractSignInCoinMissionList(ResultDto dto) throws Exception {
        return (CoinMissionListDto) dto.getResult();
    }

    private static PackageInfoDto extractSignInPackageInfo(ResultDto dto) throws Exception {
        // The sign-in and sign-out package extractors share PackageInfoDto, though their requests
        // take different arguments.
        return (PackageInfoDto) dto.getResult();
    }

    private static CoinMissionDto extractSignOutCoinMission(ResultDto dto) throws Exception {
        return (CoinMissionDto) dto.getResult();
    }

    private static CoinMissionListDto extractSignOutCoinMissionList(ResultDto dto) throws Exception {
        return (CoinMissionListDto) dto.getResult();
    }

    private static PackageInfoDto extractSignOutPackageInfo(ResultDto dto) throws Exception {
        return (PackageInfoDto) dto.getResult();
    }

    private static PagingDto extractSubscribedFlagshipList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractSubscribedTagList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static ProgramPagingDto extractSuggestProgramList(ResultDto dto) throws Exception {
        return (ProgramPagingDto) dto.getResult();
    }

    private static TagContentDto extractTagProgramList(ResultDto dto) throws Exception {
        return (TagContentDto) dto.getResult();
    }

    private static TagSubscribeStateDto extractTagSubscribeState(ResultDto dto) throws Exception {
        return (TagSubscribeStateDto) dto.getResult();
    }

    private static TicketInfoDto extractTicketInfoById(ResultDto dto) throws Exception {
        return (TicketInfoDto) dto.getResult();
    }

    private static RefundDeadlineDto extractTicketRefundDeadline(ResultDto dto) throws Exception {
        return (RefundDeadlineDto) dto.getResult();
    }

    private static TopicDto extractTopicById(ResultDto dto) throws Exception {
        return (TopicDto) dto.getResult();
    }

    private static TopicListPageDto extractTopicList(ResultDto dto) throws Exception {
        return (TopicListPageDto) dto.getResult();
    }

    private static TransferLinkDto extractTransferLink(ResultDto dto) throws Exception {
        return (TransferLinkDto) dto.getResult();
    }

    private static CouponListDto extractUnavailableCouponList(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static PagingDto extractUpcomingList(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static CouponListDto extractUsedCouponList(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static UserDisabilityInfoDto extractUserDisabilityInfo(ResultDto dto) throws Exception {
        return (UserDisabilityInfoDto) dto.getResult();
    }

    private static VirtualEventInfoDto extractVirtualEventInfo(ResultDto dto) throws Exception {
        return (VirtualEventInfoDto) dto.getResult();
    }

    private static VirtualEventLinkDto extractVirtualEventLink(ResultDto dto) throws Exception {
        return (VirtualEventLinkDto) dto.getResult();
    }

    private static List extractWelfareUnitList(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static Boolean extractHasOrderWaitForPay(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    // Reads a JSON number of epoch milliseconds as a Date
    private static Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonPrimitive throws IllegalStateException when the value is an object or array.
        // getAsLong also parses a numeric string, and a non-numeric string throws
        // NumberFormatException. Worked example: 86400000 becomes a Date one day after the epoch.
        // A JSON null never reaches this method, because Gson's tree adapter returns null for it
        // first.
        return new Date(json.getAsJsonPrimitive().getAsLong());
    }

    private static RefundResultDto extractRefund(ResultDto dto) throws Exception {
        return (RefundResultDto) dto.getResult();
    }

    private static RemoveCartEventResultDto extractRemoveCartEvent(ResultDto dto) throws Exception {
        return (RemoveCartEventResultDto) dto.getResult();
    }

    private static RequestCoinResultDto extractRequestCoin(ResultDto dto) throws Exception {
        return (RequestCoinResultDto) dto.getResult();
    }

    private static TokenDto extractResetPassword(ResultDto dto) throws Exception {
        return (TokenDto) dto.getResult();
    }

    private static PagingDto extractSearchFlagship(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto extractSearchTag(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static ShareDto extractShareArticle(ResultDto dto) throws Exception {
        return (ShareDto) dto.getResult();
    }

    private static ShareDto extractShareProgram(ResultDto dto) throws Exception {
        return (ShareDto) dto.getResult();
    }

    private static String extractSignInRecaptcha(ResultDto dto) throws Exception {
        // The recaptcha sign-in reply is a plain String, passed through by this cast.
        return (String) dto.getResult();
    }

    private static TokenDto extractSignUp(ResultDto dto) throws Exception {
        return (TokenDto) dto.getResult();
    }

    private static TakeBackTicketDto extractTakeBackTicket(ResultDto dto) throws Exception {
        return (TakeBackTicketDto) dto.getResult();
    }

    private static Boolean extractTicketChangeCoupon(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static Boolean extractUnLockAdulthoodCoin(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static Boolean extractUnLockArtFun(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static String extractUpdateCartItemPlans(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static String extractUpdateMessageReadStatus(ResultDto dto) throws Exception {
        // Message read-status updates reply with a String, not a DTO.
        return (String) dto.getResult();
    }

    private static UseVoucherResultDto extractUseVoucher(ResultDto dto) throws Exception {
        return (UseVoucherResultDto) dto.getResult();
    }

    private static CouponVerifyResultDto extractVerifyCoupon(ResultDto dto) throws Exception {
        return (CouponVerifyResultDto) dto.getResult();
    }

    private static VerifyVoucherResultDto extractVerifyVoucher(ResultDto dto) throws Exception {
        return (VerifyVoucherResultDto) dto.getResult();
    }

    // Bridges below call the helpers above and rethrow any checked exception unchecked
    public static RemoveCartEventResultDto mapRemoveCartEvent(ResultDto dto) {
        try {
            return extractRemoveCartEvent(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ArtFunDto mapArtFunInfo(ResultDto dto) {
        try {
            return extractArtFunInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static OrderListDto mapOrderList(ResultDto dto) {
        try {
            return extractOrderList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static OrderListDto mapOrderListWithKeyword(ResultDto dto) {
        try {
            return extractOrderListWithKeyword(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * This bridge calls the sign-in mission-list helper. The sign-out single-mission helper is
     * reached through mapSignOutCoinMission instead.
     */
    public static CoinMissionListDto mapSignInCoinMissionList(ResultDto dto) {
        try {
            return extractSignInCoinMissionList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static ProgramInfoOptionPageDto mapProgramInfoOptionList(ResultDto dto) {
        try {
            return extractProgramInfoOptionList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapFlagshipList(ResultDto dto) {
        try {
            return extractFlagshipList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static Boolean mapUnLockArtFun(ResultDto dto) {
        try {
            return extractUnLockArtFun(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static CoinMissionDto mapSignOutCoinMission(ResultDto dto) {
        try {
            return extractSignOutCoinMission(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static List mapMemberBindingOptionList(ResultDto dto) {
        try {
            return extractMemberBindingOptionList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static RefundConfirmListDto mapRefundConfirmList(ResultDto dto) {
        try {
            return extractRefundConfirmList(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static BindingResultDto mapAddMemberBindingByMember(ResultDto dto) {
        try {
            return extractAddMemberBindingByMember(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static UserDisabilityInfoDto mapUserDisabilityInfo(ResultDto dto) {
        try {
            return extractUserDisabilityInfo(dto);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Unchecked wrappers around the guarded mappers; any failure is rethrown as is.
    public static BulletinDto uncheckedGetBulletin(ResultDto dto) {
        try {
            // The unchecked wrappers follow the same pattern as the map ones: they catch Throwable
            // and rethrow it undeclared. The two families differ only in naming.
            return extractBulletin(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProfileDto uncheckedGetProfile(ResultDto dto) {
        try {
            return extractProfile(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MemberDto uncheckedGetMemberByMembershipId(ResultDto dto) {
        try {
            return extractMemberByMembershipId(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetPopularTagList(ResultDto dto) {
        try {
            return extractPopularTagList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetSubscribedFlagshipList(ResultDto dto) {
        try {
            return extractSubscribedFlagshipList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static NotificationPageDto uncheckedGetNotificationList(ResultDto dto) {
        try {
            return extractNotificationList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CheckMailResultDto uncheckedCheckIsMailValid(ResultDto dto) {
        try {
            return extractCheckIsMailValid(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CartDto uncheckedGetCartInfoWithECouponMapping(ResultDto dto) {
        try {
            return extractCartInfoWithECouponMapping(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static VirtualEventLinkDto uncheckedGetVirtualEventLink(ResultDto dto) {
        try {
            return extractVirtualEventLink(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedAddSeatingListToCart(ResultDto dto) {
        try {
            return extractAddSeatingListToCart(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ArticleDto uncheckedGetArticleById(ResultDto dto) {
        try {
            return extractArticleById(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CheckoutListDto uncheckedGetCheckoutList(ResultDto dto) {
        try {
            return extractCheckoutList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProgramDto uncheckedGetProgramById(ResultDto dto) {
        try {
            return extractProgramById(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetAdListByType(ResultDto dto) {
        try {
            return extractAdListByType(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectionProductList(ResultDto dto) {
        try {
            return extractCollectionProductList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectionArticleList(ResultDto dto) {
        try {
            return extractCollectionArticleList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static GooglePayConfigDto uncheckedGetGooglePayConfig(ResultDto dto) {
        try {
            return extractGooglePayConfig(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BulletinPageDto uncheckedGetBulletinList(ResultDto dto) {
        try {
            return extractBulletinList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MemberBindingRequestDataDto uncheckedGetMemberBindingRequestDataByAgent(ResultDto dto) {
        try {
            return extractMemberBindingRequestDataByAgent(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectArticleList(ResultDto dto) {
        try {
            return extractCollectArticleList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetMemberBindingList(ResultDto dto) {
        try {
            return extractMemberBindingList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RequestCoinResultDto uncheckedRequestCoin(ResultDto dto) {
        try {
            return extractRequestCoin(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetShoppingCartExpiredInfo(ResultDto dto) {
        try {
            return extractShoppingCartExpiredInfo(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String uncheckedAddAdulthoodCoinTransactionInfo(ResultDto dto) {
        try {
            return extractAddAdulthoodCoinTransactionInfo(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RefundDeadlineDto uncheckedGetTicketRefundDeadline(ResultDto dto) {
        try {
            return extractTicketRefundDeadline(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static TakeBackTicketDto uncheckedTakeBackTicket(ResultDto dto) {
        try {
            return extractTakeBackTicket(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String uncheckedUpdateMessageReadStatus(ResultDto dto) {
        try {
            return extractUpdateMessageReadStatus(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MobileBarcodeDto uncheckedGetMobileBarcode(ResultDto dto) {
        try {
            return extractMobileBarcode(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Single<List<MessageTabStatusDto>> getAllMessageTabsStatus() {
        // Preconditions.checkNotNull runs when this method is called, not when the Single is
        // subscribed. A missing client therefore throws NullPointerException straight to the
        // caller instead of going through the error handler. Errors raised later, including a
        // failed cast in map, do reach the new SingleOpenArtsServiceErrorHandlerFunction.
        return Preconditions.checkNotNull(service).getAllMessageTabsStatus()
                .map(OpenArtsTicketCacheService::mapAllMessageTabsStatus)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<AcceptTicketResultDto> acceptTicket(String agentId, AcceptTicketDto acceptVenue) {
        // agentId and the AcceptTicketDto body go to the API unchanged; nothing is validated
        // locally.
        return Preconditions.checkNotNull(service).acceptTicket(agentId, acceptVenue)
                .map(OpenArtsTicketCacheService::mapAcceptTicket)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CheckoutResultDto> checkout(CheckoutBodyDto checkoutBodyDto) {
        // The checkout body is forwarded as given, and mapCheckout casts the reply to
        // CheckoutResultDto.
        return Preconditions.checkNotNull(service).checkout(checkoutBodyDto)
                .map(OpenArtsTicketCacheService::mapCheckout)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable checkConfirmCheckoutATMState() {
        // A Completable carries no reply body, so there is no map step. Only completion or an
        // error reaches the caller, and errors pass through a new
        // CompletableOpenArtsServiceErrorHandlerFunction.
        return Preconditions.checkNotNull(service).checkConfirmCheckoutATMState()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable collectProgram(String id) {
        // All collect calls share the collectItem endpoint and differ only in the type string in
        // CollectBodyDto. uncollectedProgram sends the same "program" value to unCollectItem, so
        // the two strings must change together.
        return Preconditions.checkNotNull(service).collectItem(new CollectBodyDto(id, "program"))
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable collectProduct(String id) {
        // This product type string is also used by uncollectedProduct and by both product
        // collection list calls, so all four must agree.
        return Preconditions.checkNotNull(service).collectItem(new CollectBodyDto(id, "merchandiseProgramCategoryProgram"))
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable collectArticle(String id) {
        // The article type string matches uncollectedArticle and both article collection list
        // calls.
        return Preconditions.checkNotNull(service).collectItem(new CollectBodyDto(id, "article"))
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<AdDto>> getAdListByType(int type) {
        // The type is sent as an int with no range check here.
        return Preconditions.checkNotNull(service).getAdListByType(type)
                .map(OpenArtsTicketCacheService::uncheckedGetAdListByType)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ArticleDto> getArticleById(String id) {
        return Preconditions.checkNotNull(service).getArticleById(id)
                .map(OpenArtsTicketCacheService::uncheckedGetArticleById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ArticleDto> getArticleWithoutLimit(String id) {
        return Preconditions.checkNotNull(service).getArticleWithoutLimit(id)
                .map(OpenArtsTicketCacheService::mapArticleWithoutLimit)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<BulletinDetailDto> getBulletinById(String id) {
        return Preconditions.checkNotNull(service).getBulletinById(id)
                .map(OpenArtsTicketCacheService::mapBulletinById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<BulletinPageDto> getBulletinList(int page) {
        // The API method is spelled getBulletinlist, with a lower-case l, and the page is passed
        // as is.
        return Preconditions.checkNotNull(service).getBulletinlist(page)
                .map(OpenArtsTicketCacheService::uncheckedGetBulletinList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<String> convertPageId(String page) {
        return Preconditions.checkNotNull(service).convertPageId(page)
                .map(OpenArtsTicketCacheService::mapConvertPageId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<Boolean> checkIsCollected(String path, String id) {
        // path and id are both forwarded unchecked; the Boolean reply comes back through
        // mapCheckIsCollected.
        return Preconditions.checkNotNull(service).checkIsCollected(path, id)
                .map(OpenArtsTicketCacheService::mapCheckIsCollected)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<BulletinDto> getBulletin() {
        return Preconditions.checkNotNull(service).getBulletin()
                .map(OpenArtsTicketCacheService::uncheckedGetBulletin)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CartBriefDto> getCartBriefInfo() {
        // The interface name getCartBriefInfo maps to the API's getShoppingCartBriefInfo.
        return Preconditions.checkNotNull(service).getShoppingCartBriefInfo()
                .map(OpenArtsTicketCacheService::mapCartBriefInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<AddCartResultDto>> addItemsToCart(AddCartItems groupInfo) {
        return Preconditions.checkNotNull(service).addItemsToCart(groupInfo)
                .map(OpenArtsTicketCacheService::mapAddItemsToCart)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ArtFunDto> getArtFunInfo(EcouponMappingBodyDto ecouponMappingBodyDto) {
        // getArtFunInfo, checkArtFunAvailable and getAdulthoodCoinInfo all send an
        // EcouponMappingBodyDto as the request body.
        return Preconditions.checkNotNull(service).getArtFunInfo(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::mapArtFunInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<Boolean> checkHasTodayTickets() {
        return Preconditions.checkNotNull(service).checkHasTodayTickets()
                .map(OpenArtsTicketCacheService::mapCheckHasTodayTickets)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<BindingResultDto> addMemberBindingByAgent(String agentId, AddBindDataDto bindData) {
        return Preconditions.checkNotNull(service).addMemberBindingByAgent(agentId, bindData)
                .map(OpenArtsTicketCacheService::mapAddMemberBindingByAgent)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<BindingResultDto> addMemberBindingByMember(String memberId, AddBindDataDto bindData) {
        return Preconditions.checkNotNull(service).addMemberBindingByMember(memberId, bindData)
                .map(OpenArtsTicketCacheService::mapAddMemberBindingByMember)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<AddCartResultDto>> addSeatingListToCart(AddCartItems addCartItems) {
        // Calls the same addItemsToCart endpoint as addItemsToCart. It differs only in the wrapper
        // used to read the reply, which performs the same raw List cast.
        return Preconditions.checkNotNull(service).addItemsToCart(addCartItems)
                .map(OpenArtsTicketCacheService::uncheckedAddSeatingListToCart)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ArtFunAvailableDto> checkArtFunAvailable(EcouponMappingBodyDto ecouponMappingBodyDto) {
        return Preconditions.checkNotNull(service).checkArtFunAvailable(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::mapCheckArtFunAvailable)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CouponListDto> getAvailableCouponList(int type) {
        // The coupon list type is sent as an int. getUsedCouponList and getUnavailableCouponList
        // take the same kind of int and share the CouponListDto result.
        return Preconditions.checkNotNull(service).getAvailableCouponList(type)
                .map(OpenArtsTicketCacheService::mapAvailableCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<AdulthoodCoinInfoDto> getAdulthoodCoinInfo(EcouponMappingBodyDto ecouponMappingBodyDto) {
        return Preconditions.checkNotNull(service).getAdulthoodCoinInfo(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::mapAdulthoodCoinInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ExploreAdDto> getAdList() {
        // Always passes 10 to the API, so callers of getAdList cannot change that argument;
        // getAdListByType is the variant that takes its int from the caller.
        return Preconditions.checkNotNull(service).getAdList(10)
                .map(OpenArtsTicketCacheService::mapAdList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable clearExpiredList() {
        return Preconditions.checkNotNull(service).clearExpiredList()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<String> addAdulthoodCoinTransactionInfo(String eCouponNum) {
        return Preconditions.checkNotNull(service).addAdulthoodCoinTransactionInfo(eCouponNum)
                .map(OpenArtsTicketCacheService::uncheckedAddAdulthoodCoinTransactionInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CheckVirtualEventDto> checkVirtualEventAvailable(String eventId, TicketTokenDto ticketTokenDto) {
        return Preconditions.checkNotNull(service).checkVirtualEventAvailable(eventId, ticketTokenDto)
                .map(OpenArtsTicketCacheService::mapCheckVirtualEventAvailable)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CheckMailResultDto> checkIsMailValid(CheckMailBodyDto checkMailBodyDto) {
        return Preconditions.checkNotNull(service).checkIsMailValid(checkMailBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedCheckIsMailValid)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }



    @Override
    public Single<CartDto> getCartInfoWithECouponMapping(ECouponMappingListDto ecouponMappingList) {
        // Uses the same getShoppingCartInfo endpoint as getShoppingCartInfo(), but sends the
        // caller's mapping list instead of an empty one.
        return Preconditions.checkNotNull(service).getShoppingCartInfo(ecouponMappingList)
                .map(OpenArtsTicketCacheService::uncheckedGetCartInfoWithECouponMapping)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<TicketDto>> getHistoryList(String type, int page) {
        // Reads OpenArtsUtil.getGmtOffset() on every call, so the value sent is the one current at
        // call time. It always sends 20 as the final argument, after the page.
        return Preconditions.checkNotNull(service).getHistoryList(type, OpenArtsUtil.getGmtOffset(), page, 20)
                .map(OpenArtsTicketCacheService::mapHistoryList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<PricingPlanDto>> getCartItemPlans(String programId) {
        return Preconditions.checkNotNull(service).getCartItemPlans(programId)
                .map(OpenArtsTicketCacheService::mapCartItemPlans)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberDto> getMemberByAgentId(String agentId) {
        return Preconditions.checkNotNull(service).getMemberByAgentId(agentId)
                .map(OpenArtsTicketCacheService::mapMemberByAgentId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRemainDto> getCheckoutCoinAmount(EcouponMappingBodyDto checkoutCoinAmountBody) {
        return Preconditions.checkNotNull(service).getCheckoutCoinAmount(checkoutCoinAmountBody)
                .map(OpenArtsTicketCacheService::mapCheckoutCoinAmount)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CheckoutListDto> getCheckoutList(ECouponMappingListDto ecouponMappingList) {
        return Preconditions.checkNotNull(service).getCheckoutList(ecouponMappingList)
                .map(OpenArtsTicketCacheService::uncheckedGetCheckoutList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<EventTicketListDto> getEventTicketList(String eventId) {
        // Like getHistoryList, sends the value of OpenArtsUtil.getGmtOffset() read at call time
        // alongside the event id.
        return Preconditions.checkNotNull(service).getEventTicketList(eventId, OpenArtsUtil.getGmtOffset())
                .map(OpenArtsTicketCacheService::mapEventTicketList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CountryCodeDto> getCountryCodeList() {
        return Preconditions.checkNotNull(service).getCountryCodeList()
                .map(OpenArtsTicketCacheService::mapCountryCodeList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRemainDto> getCoinAmount() {
        return Preconditions.checkNotNull(service).getCoinAmount()
                .map(OpenArtsTicketCacheService::mapCoinAmount)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinExpireInfoDto> getCoinExpireInfo() {
        return Preconditions.checkNotNull(service).getCoinExpireInfo()
                .map(OpenArtsTicketCacheService::mapCoinExpireInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MissionStateDto> getCoinMissionState() {
        return Preconditions.checkNotNull(service).getCoinMissionState()
                .map(OpenArtsTicketCacheService::mapCoinMissionState)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRecordPageDto> getCoinRecord(int typeCode, int page) {
        // typeCode and page go straight to the API; neither is range-checked here.
        return Preconditions.checkNotNull(service).getCoinRecord(typeCode, page)
                .map(OpenArtsTicketCacheService::mapCoinRecord)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinReturnInfoDto> getCoinReturnDetail(String orderId, String eventId, int orderType) {
        return Preconditions.checkNotNull(service).getCoinReturnDetail(orderId, eventId, orderType)
                .map(OpenArtsTicketCacheService::mapCoinReturnDetail)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<CollectArticleDto>> getCollectArticleList(int page) {
        // getCollectArticleList and getCollectionArticleList send identical requests, the
        // "article" type and the page, and differ only in the wrapper name.
        return Preconditions.checkNotNull(service).getCollectionArticleList("article", page)
                .map(OpenArtsTicketCacheService::uncheckedGetCollectArticleList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<String>> getCollectProductList(int page) {
        // Identical request to getCollectionProductList; both send the product type string with
        // the page.
        return Preconditions.checkNotNull(service).getCollectionProductList("merchandiseProgramCategoryProgram", page)
                .map(OpenArtsTicketCacheService::mapCollectProductList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<String>> getCollectProgramList(int page) {
        // Identical request to getCollectionProgramList; both send "program" with the page.
        return Preconditions.checkNotNull(service).getCollectionProgramList("program", page)
                .map(OpenArtsTicketCacheService::mapCollectProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<CollectArticleDto>> getCollectionArticleList(int page) {
        return Preconditions.checkNotNull(service).getCollectionArticleList("article", page)
                .map(OpenArtsTicketCacheService::uncheckedGetCollectionArticleList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<String>> getCollectionProductList(int page) {
        return Preconditions.checkNotNull(service).getCollectionProductList("merchandiseProgramCategoryProgram", page)
                .map(OpenArtsTicketCacheService::uncheckedGetCollectionProductList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<String>> getCollectionProgramList(int page) {
        return Preconditions.checkNotNull(service).getCollectionProgramList("program", page)
                .map(OpenArtsTicketCacheService::mapCollectionProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CouponCheckDto> getCouponCheck(String ruleId) {
        // getCouponCheck calls the API's getCouponCheckInfo with the rule id.
        return Preconditions.checkNotNull(service).getCouponCheckInfo(ruleId)
                .map(OpenArtsTicketCacheService::mapCouponCheck)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CouponRuleDto> getCouponRuleById(String ruleId) {
        return Preconditions.checkNotNull(service).getCouponRuleById(ruleId)
                .map(OpenArtsTicketCacheService::mapCouponRuleById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<DeleteAccountAgreementDto> getDeleteAccountAgreement() {
        return Preconditions.checkNotNull(service).getDeleteAccountAgreement()
                .map(OpenArtsTicketCacheService::mapDeleteAccountAgreement)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<DeleteAccountCheckListDto> getDeleteAccountCheckList() {
        return Preconditions.checkNotNull(service).getDeleteAccountCheckList()
                .map(OpenArtsTicketCacheService::mapDeleteAccountCheckList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FavoriteConfigDto> getFavoriteConfig() {
        return Preconditions.checkNotNull(service).getFavoriteConfig()
                .map(OpenArtsTicketCacheService::mapFavoriteConfig)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<AdDto>> getFlagshipAdList(String flagshipId) {
        return Preconditions.checkNotNull(service).getFlagshipAdList(flagshipId)
                .map(OpenArtsTicketCacheService::mapFlagshipAdList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FlagshipDto> getFlagshipById(String flagshipId) {
        return Preconditions.checkNotNull(service).getFlagshipById(flagshipId)
                .map(OpenArtsTicketCacheService::mapFlagshipById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<FlagshipBriefDto>> getFlagshipList() {
        return Preconditions.checkNotNull(service).getFlagshipList()
                .map(OpenArtsTicketCacheService::mapFlagshipList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ProgramPagingDto> getFlagshipProgramList(String flagshipId, Integer page) {
        // page is a boxed Integer forwarded unchanged, so a null page is passed through to the API
        // as is.
        return Preconditions.checkNotNull(service).getFlagshipProgramList(flagshipId, page)
                .map(OpenArtsTicketCacheService::mapFlagshipProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FlagshipSubscribeStateDto> getFlagshipSubscribeState(String flagshipId) {
        return Preconditions.checkNotNull(service).getFlagshipSubscribeState(flagshipId)
                .map(OpenArtsTicketCacheService::mapFlagshipSubscribeState)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<TopicDto> getFlagshipTopic(String flagshipId, String topicId, Integer page) {
        // As in getFlagshipProgramList, page is a boxed Integer forwarded unchanged, while
        // getFlagshipTopicById takes a primitive int.
        return Preconditions.checkNotNull(service).getFlagshipTopic(flagshipId, topicId, page)
                .map(OpenArtsTicketCacheService::mapFlagshipTopic)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<TopicDto> getFlagshipTopicById(String flagshipId, String topicId, int page) {
        // Sends the page followed by the fixed values 10 and 1, the same trailing pair that
        // getTopicById sends.
        return Preconditions.checkNotNull(service).getFlagshipTopicById(flagshipId, topicId, page, 10, 1)
                .map(OpenArtsTicketCacheService::mapFlagshipTopicById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<TopicListPageDto> getFlagshipTopicList(String flagshipId, Integer page) {
        return Preconditions.checkNotNull(service).getFlagshipTopicList(flagshipId, page)
                .map(OpenArtsTicketCacheService::mapFlagshipTopicList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<GooglePayConfigDto> getGooglePayConfig() {
        return Preconditions.checkNotNull(service).getGooglePayConfig()
                .map(OpenArtsTicketCacheService::uncheckedGetGooglePayConfig)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<MemberBindingDto>> getMemberBindingList() {
        return Preconditions.checkNotNull(service).getMemberBindingList()
                .map(OpenArtsTicketCacheService::uncheckedGetMemberBindingList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<MemberBindingOptionDto>> getMemberBindingOptionList() {
        return Preconditions.checkNotNull(service).getMemberBindingOptionList()
                .map(OpenArtsTicketCacheService::mapMemberBindingOptionList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByAgent(String agent) {
        return Preconditions.checkNotNull(service).getMemberBindingRequestDataByAgent(agent)
                .map(OpenArtsTicketCacheService::uncheckedGetMemberBindingRequestDataByAgent)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByMember(String memberId) {
        return Preconditions.checkNotNull(service).getMemberBindingRequestDataByMember(memberId)
                .map(OpenArtsTicketCacheService::mapMemberBindingRequestDataByMember)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberDto> getMemberByMembershipId(String ticketMemberId) {
        // The interface's membership-id lookup calls the API's getMemberById.
        return Preconditions.checkNotNull(service).getMemberById(ticketMemberId)
                .map(OpenArtsTicketCacheService::uncheckedGetMemberByMembershipId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MessageDetailDto> getMessageById(String messageId) {
        return Preconditions.checkNotNull(service).getMessageById(messageId)
                .map(OpenArtsTicketCacheService::mapMessageById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MessagePageDto> getMessageList(String memberId) {
        return Preconditions.checkNotNull(service).getMessageList(memberId)
                .map(OpenArtsTicketCacheService::mapMessageList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MobileBarcodeDto> getMobileBarcode() {
        return Preconditions.checkNotNull(service).getMobileBarcode()
                .map(OpenArtsTicketCacheService::uncheckedGetMobileBarcode)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<NotificationPageDto> getNotificationList(int page) {
        return Preconditions.checkNotNull(service).getNotificationList(page)
                .map(OpenArtsTicketCacheService::uncheckedGetNotificationList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<OrderDetailDto> getOrderDetail(String orderId) {
        return Preconditions.checkNotNull(service).getOrderDetail(orderId)
                .map(OpenArtsTicketCacheService::mapOrderDetail)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<File> getOrderInvoice(String cacheDir, String orderId) {
        // Nothing is sent until the Single is subscribed, and each subscription enqueues a fresh
        // request. The raw SingleOnSubscribe leaves the emitter untyped, so the File is emitted
        // without a compile-time type check.
        return Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) throws Exception {
                // Unlike methods that check service before returning, this check runs inside
                // subscribe. Single.create delivers anything thrown there as the Single's error,
                // so a missing client arrives as onError rather than as a thrown exception.
                Preconditions.checkNotNull(getService()).getOrderInvoice(orderId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // For an unsuccessful HTTP status, Retrofit's body() is null, and that
                        // value is handed to responseBodyToFile as it is, along with the cache
                        // directory and the "invoice" label.
                        File file = OpenArtsUtil.getInstance().responseBodyToFile(cacheDir, response.body(), "invoice");
                        // A null return from responseBodyToFile is reported as
                        // PdfDownloadFailException, so callers get one failure type when no file
                        // comes back.
                        if (file == null) {
                            emitter.onError(new PdfDownloadFailException());
                        } else {
                            emitter.onSuccess(file);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        String tag = OpenArtsTicketCacheService.TAG;
                        // Transport failures are passed on unchanged. This method attaches no
                        // SingleOpenArtsServiceErrorHandlerFunction, so callers see the raw
                        // throwable rather than a handled one.
                        emitter.onError(t);
                    }
                });
            }
        });
    }
    /**
    * 實作 OpenArtsServiceInterface 的購票相關服務。
    */

    // Log 用的標籤

    // 呼叫 OpenArts Ticket API 相關方法的 Service

    /**
     * 取得所有訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderList(int page, int limit) {
        // Reads the result field directly instead of calling mapOrderList, so no cast is written
        // here. A null result still fails, because RxJava 2's map signals NullPointerException for
        // a null mapper value.
        return Preconditions.checkNotNull(service)
                .getOrderList(page, limit)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依關鍵字取得訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderListWithKeyword(String search, Long startDate, Long endDate, int page) {
        // startDate and endDate are boxed Longs forwarded unchanged, so null passes through to the
        // API as is.
        return Preconditions.checkNotNull(service)
                .getOrderListWithKeyword(search, startDate, endDate, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依時間取得訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderListWithTime(Long startDate, Long endDate, int page) {
        return Preconditions.checkNotNull(service)
                .getOrderListWithTime(startDate, endDate, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 下載訂單證明檔案並存到暫存路徑
     * @param cacheDir 存放暫存檔案的路徑
     * @param orderId 訂單 ID
     * @return 取得的檔案
     */
    @Override
    public Single<File> getOrderProof(final String cacheDir, final String orderId) {
        // Same callback-to-Single bridge as getOrderInvoice, but typed as SingleOnSubscribe<File>,
        // reading the service field directly and labelling the file "proof".
        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(final SingleEmitter<File> emitter) throws Exception {
                // As in getOrderInvoice, the null check runs inside subscribe, so a missing client
                // becomes the Single's error.
                Preconditions.checkNotNull(service).getOrderProof(orderId).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        String tag = OpenArtsTicketCacheService.TAG;
                        // Failures pass through unchanged; no
                        // SingleOpenArtsServiceErrorHandlerFunction is attached to this Single.
                        emitter.onError(throwable);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // body() is null for an unsuccessful status and is forwarded as is; a null
                        // file is then reported as PdfDownloadFailException.
                        final File file = OpenArtsUtil.getInstance().responseBodyToFile(cacheDir, response.body(), "proof");

                        if (file == null) {
                            emitter.onError(new PdfDownloadFailException());
                        } else {
                            emitter.onSuccess(file);
                        }
                    }
                });
            }
        });
    }

    /**
     * 取得訂單退票資訊
     */
    @Override
    public Single<OrderRefundDetailDto> getOrderRefundDetail(final String orderId, final String ticketId) {
        return Preconditions.checkNotNull(service)
                .getOrderRefundDetail(orderId, ticketId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目內相關套票列表
     * @param pId 節目 ID
     */
    @Override
    public Single<List<PackageDto>> getPackageByProgramId(final String pId) {
        return Preconditions.checkNotNull(service)
                .getPackageByProgramId(pId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
    
    /**
     * 取得熱門旗艦院列表
     */
    @Override
    public Single<List<SubscribedFlagshipDto>> getPopularFlagshipList() {
        return Preconditions.checkNotNull(service)
                .getPopularFlagshipList()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得熱門標籤列表
     */
    @Override
    public Single<List<SubscribedTagDto>> getPopularTagList() {
        return Preconditions.checkNotNull(service)
                .getPopularTagList()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 透過節目 ID 取得節目預覽資料
     * @param id        節目 ID
     * @param areaId    票區 ID
     */
    @Override
    public Single<ProgramDto> getPreviewById(String id, String areaId) {
        return Preconditions.checkNotNull(service)
                .getPreviewById(id, areaId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得隱私權條例
     */
    @Override
    public Single<PolicyDto> getPrivacyPolicy() {
        return Preconditions.checkNotNull(service)
                .getPrivacyPolicy()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得會員資訊
     */
    @Override
    public Single<ProfileDto> getProfile() {
        // The interface's getProfile calls the API's getUserProfile.
        return Preconditions.checkNotNull(service)
                .getUserProfile()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目詳細資訊
     * @param programId   節目 code
     * @param sessionId   場次 sessionNo
     * @param areaId      票區 No
     */
    @Override
    public Single<ProgramDto> getProgramById(String programId, String sessionId, String areaId) {
        return Preconditions.checkNotNull(service)
                .getProgramById(programId, sessionId, areaId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目選項列表
     * @param pId 節目 ID
     */
    @Override
    public Single<ProgramInfoOptionPageDto> getProgramInfoOptionList(String pId, int page) {
        return Preconditions.checkNotNull(service)
                .getProgramInfoOptionList(pId, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得推薦節目
     */
    @Override
    public Single<ProgramRecommendListDto> getProgramRecommendList(String programId) {
        return Preconditions.checkNotNull(service)
                .getProgramRecommendList(programId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目
     */
    @Override
    public Single<ProgramDto> getProgramWithoutLimit(String id) {
        return Preconditions.checkNotNull(service)
                .getProgramWithoutLimit(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ResponseBody> getPurchaseRecaptchaAudio(String sessionId, String token) {
        // Returns the raw ResponseBody with no map step, so the caller owns the body and must read
        // and close it.
        return Preconditions.checkNotNull(service)
                .getPurchaseRecaptchaAudio(sessionId, token)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RecaptchaQuestionDto> getPurchaseRecaptchaQuestion(String sessionId) {
        return Preconditions.checkNotNull(service)
                .getPurchaseRecaptchaQuestion(sessionId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundConfirmListDto> getRefundConfirmList(String orderId, RefundConfirmBodyDto requestBody) {
        return Preconditions.checkNotNull(service)
                .getRefundConfirmList(orderId, requestBody)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundGuideDto> getRefundGuide() {
        return Preconditions.checkNotNull(service)
                .getRefundGuide()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundOrderDto> getRefundList(String id) {
        return Preconditions.checkNotNull(service)
                .getRefundList(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundNoticeDto> getRefundNotice(String orderId) {
        return Preconditions.checkNotNull(service)
                .getRefundNotice(orderId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<QueryRefundResultDto>> getRefundResultById(String id) {
        return Preconditions.checkNotNull(service)
                .getRefundResultById(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得場次票區縮圖等預覽內容
     * @param sessionId 場次 ID
     */
    @Override
    public Single<SeatPreviewDto> getSeatPreviewInfo(final String sessionId) {
        // getSeatPreviewInfo calls the API's getSeatPreview with the session id.
        return Preconditions.checkNotNull(service)
                .getSeatPreview(sessionId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得座位狀態資訊
     * @param sessionId 場次 ID
     * @param chartId   區域 ID
     */
    @Override
    public Single<List<SeatStateInfoDto>> getSeatStateInfo(String sessionId, String chartId) {
        // Calls the same getSeatInfoByChartId endpoint as getSeatStatusByChartId but unwraps the
        // result. chartId fills the slot that getSeatStatusByChartId names sectionId.
        return Preconditions.checkNotNull(service)
                .getSeatInfoByChartId(sessionId, chartId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依 chartId 取得座位狀態
     * @param sessionId 場次 ID
     * @param sectionId 區域 ID
     */
    @Override
    public Single<ResultDto<List<SeatStateInfoDto>>> getSeatStatusByChartId(String sessionId, String sectionId) {
        // Returns the whole ResultDto without unwrapping, so callers see the envelope along with
        // the seat list.
        return Preconditions.checkNotNull(service).getSeatInfoByChartId(sessionId, sectionId).onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依區域 ID 取得座位狀態
     * @param sessionId 場次 ID
     * @param sectionId 區域 ID
     */
    @Override
    public Single<ResultDto<List<SeatStateInfoDto>>> getSeatStatusBySectionId(String sessionId, String sectionId) {
        // Same envelope-returning shape as getSeatStatusByChartId, but through the
        // getSeatInfoBySectionId endpoint.
        return Preconditions.checkNotNull(service).getSeatInfoBySectionId(sessionId, sectionId).onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購票協議 String
     */
    @Override
    public Single<String> getShoppingAgreement() {
        return Preconditions.checkNotNull(service)
                .getShoppingAgreement()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購物車過期資訊
     */
    @Override
    public Single<List<CartEventDto>> getShoppingCartExpiredInfo() {
        return Preconditions.checkNotNull(service)
                .getShoppingCartExpiredInfo()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購物車資訊
     */
    @Override
    public Single<CartDto> getShoppingCartInfo() {
        // Every cart request sends a new ECouponMappingListDto built from Lists.newArrayList(). Callers
        // cannot pass their own coupon mappings through this method.
        return Preconditions.checkNotNull(service)
                .getShoppingCartInfo(new ECouponMappingListDto(Lists.newArrayList()))
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務(登入)
     * @param id 任務 ID
     */
    @Override
    public Single<CoinMissionDto> getSignInCoinMission(String id) {
        return Preconditions.checkNotNull(service)
                .getSignInCoinMission(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務列表(登入)
     */
    @Override
    public Single<CoinMissionListDto> getSignInCoinMissionList(int page) {
        return Preconditions.checkNotNull(service)
                .getSignInCoinMissionList(page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得對應的套票資料
     * @param programId 節目 ID
     * @param packageId 套票 ID
     */
    @Override
    public Single<PackageInfoDto> getSignInPackageInfo(String programId, Integer packageId) {
        // packageId is a boxed Integer forwarded unchanged together with the program id; the
        // sign-out variant takes its package id as a String instead.
        return Preconditions.checkNotNull(service)
                .getSignInPackageInfo(programId, packageId)
                .map(packageInfoDtoResultDto -> packageInfoDtoResultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務(未登入)
     * @param id 任務 ID
     */
    @Override
    public Single<CoinMissionDto> getSignOutCoinMission(String id) {
        return Preconditions.checkNotNull(service)
                .getSignOutCoinMission(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務列表(未登入)
     */
    @Override
    public Single<CoinMissionListDto> getSignOutCoinMissionList(int page) {
        return Preconditions.checkNotNull(service)
                .getSignOutCoinMissionList(page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得對應的套票資料
     * @param packageId packageId
     */
    @Override
    public Single<PackageInfoDto> getSignOutPackageInfo(String packageId) {
        return Preconditions.checkNotNull(service)
                .getSignOutPackageInfo(packageId)
                .map(packageInfoDtoResultDto -> packageInfoDtoResultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得自訂旗艦院列表(需登入)
     */
    @Override
    public Single<PagingDto<SubscribedFlagshipDto>> getSubscribedFlagshipList(String token, int page) {
        // The token is passed explicitly as an argument here, in addition to the Authorization
        // header that the client interceptor adds to every request.
        return Preconditions.checkNotNull(service)
                .getSubscribedFlagshipList(token, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得自訂標籤列表(需登入)
     */
    @Override
    public Single<PagingDto<SubscribedTagDto>> getSubscribedTagList(String token, int page) {
        return Preconditions.checkNotNull(service)
                .getSubscribedTagList(token, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ProgramPagingDto> getSuggestProgramList(int page) {
        // The try block turns any exception thrown while the chain is built into Single.error,
        // such as checkNotNull's NullPointerException when service is null. This method therefore
        // reports a missing client through the Single rather than by throwing, as its neighbours
        // do.
        try {
            return Preconditions.checkNotNull(service)
                    .getSuggestProgramList(page)
                    .map(resultDto -> resultDto.result)
                    .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * 取得標籤內容
     * @param tagId 標籤 ID
     * @param page 頁數
     */
    @Override
    public Single<TagContentDto> getTagProgramList(String tagId, int page) {
        // The interface's getTagProgramList calls the API's getTagContent.
        return Preconditions.checkNotNull(service)
                .getTagContent(tagId, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得標籤訂閱狀態
     * @param tagId 標籤 ID
     */
    @Override
    public Single<TagSubscribeStateDto> getTagSubscribeState(String tagId) {
        return Preconditions.checkNotNull(service)
                .getTagSubscribeState(tagId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得票券資訊
     * @param id 票券 ID
     */
    @Override
    public Single<TicketInfoDto> getTicketInfoById(String id) {
        return Preconditions.checkNotNull(service)
                .getTicketInfoById(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得電子票退票期限
     * @param ticketId 電子票 ID
     */
    @Override
    public Single<RefundDeadlineDto> getTicketRefundDeadline(String ticketId) {
        return Preconditions.checkNotNull(service)
                .getTicketRefundDeadline(ticketId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
    /**
     * 取得節目精選內容
     * @param topicId 節目精選 ID
     * @param page 頁數
     */
    @Override
    public Single<TopicDto> getTopicById(String topicId, int page) {
        // Sends the fixed values 10 and 1 after the page, the same trailing pair that
        // getFlagshipTopicById sends.
        return Preconditions.checkNotNull(service)
                .getTopicById(topicId, page, 10, 1)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目精選頁面的清單內容
     */
    @Override
    public Single<TopicListPageDto> getTopicList(int type, int topicPage) {
        // type and topicPage come from the caller. The trailing 10, 10 and 1 are fixed for every
        // topic list request.
        return Preconditions.checkNotNull(service)
                .getTopicList(type, topicPage, 10, 10, 1)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得某張票券的轉讓連結
     */
    @Override
    public Single<TransferLinkDto> getTransferLink(String ticketId) {
        return Preconditions.checkNotNull(service)
                .getTransferLink(ticketId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
    /**
    * Implements OpenArtsServiceInterface by delegating each call to the shared OpenArtsTicketApi.
    * Calls that return Single are converted by a static to... method of this class, then passed to
    * onErrorResumeNext with a new SingleOpenArtsServiceErrorHandlerFunction. Calls that return Completable
    * are passed unchanged to n with a new CompletableOpenArtsServiceErrorHandlerFunction. Each call
    * builds its own handler, so no handler state is shared between requests.
    */


    @Override
    public Single<CouponListDto> getUnavailableCouponList(int i) {
        // From here on the methods call the service field without Preconditions. A null service
        // still makes the method throw NullPointerException when invoked, just without Guava's
        // check.
        return service.getUnavailableCouponList(i)
                .map(OpenArtsTicketCacheService::mapUnavailableCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override
    public Single<PagingDto<TicketDto>> getUpcomingList(String s, Boolean aBoolean, int i) {
        // The explicit type argument on map fixes the result as PagingDto<TicketDto>, since
        // mapUpcomingList returns a raw PagingDto. The other arguments are the caller's String and
        // Boolean, the GMT offset read at call time, the page, and the fixed 20 that
        // getHistoryList also sends.
        return service.getUpcomingList(s, aBoolean, OpenArtsUtil.getGmtOffset(), i, 20)
                .<PagingDto<TicketDto>>map(OpenArtsTicketCacheService::mapUpcomingList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override
    public Single<CouponListDto> getUsedCouponList(int i) {
        return service.getUsedCouponList(i)
                .map(OpenArtsTicketCacheService::mapUsedCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<UserDisabilityInfoDto> getUserDisabilityInfo() {
        return service.getUserDisabilityInfo()
                .map(OpenArtsTicketCacheService::mapUserDisabilityInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<VirtualEventInfoDto> getVirtualEventInfo(String s, TicketTokenDto ticketTokenDto) {
        // getVirtualEventInfo and getVirtualEventLink send the same pair of event id and
        // TicketTokenDto as checkVirtualEventAvailable.
        return service.getVirtualEventInfo(s, ticketTokenDto)
                .map(OpenArtsTicketCacheService::mapVirtualEventInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<VirtualEventLinkDto> getVirtualEventLink(String s, TicketTokenDto ticketTokenDto) {
        return service.getVirtualEventLink(s, ticketTokenDto)
                .map(OpenArtsTicketCacheService::uncheckedGetVirtualEventLink)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<List<WelfareUnitDto>> getWelfareUnitList() {
        // The explicit type argument turns the raw List from mapWelfareUnitList into
        // List<WelfareUnitDto>; the elements are still unchecked.
        return service.getWelfareUnitList()
                .<List<WelfareUnitDto>>map(OpenArtsTicketCacheService::mapWelfareUnitList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<Boolean> hasOrderWaitForPay() {
        // As with the other Boolean calls, a null payload would make map signal
        // NullPointerException rather than produce false.
        return service.hasOrderWaitForPay()
                .map(OpenArtsTicketCacheService::mapHasOrderWaitForPay)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable reAddToCart(DeprecateCartItem deprecateCartItem) {
        return service.reAddToCart(deprecateCartItem)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<RefundResultDto> refund(String s, RefundBodyDto refundBodyDto) {
        return service.refund(s, refundBodyDto)
                .map(OpenArtsTicketCacheService::mapRefund)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    /**
     * isExpiredDto must not be null, because its isExpired field is read before the request is
     * built; the cart event id s is forwarded as given.
     */
    @Override 
    public Single<RemoveCartEventResultDto> removeCartEvent(String s, IsExpiredDto isExpiredDto) {
        new StringBuilder("removeCartEvent: isExpired = ").append(isExpiredDto.isExpired);
        return service.removeCartEvent(s, isExpiredDto)
                .map(OpenArtsTicketCacheService::mapRemoveCartEvent)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable removeCartEventTicket(String cartEventId) {
        return service.removeCartEventTicket(cartEventId)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable removeMemberBinding(String s) {
        return service.removeMemberBinding(s)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable removePackage(String packageId) {
        return service.removePackage(packageId)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<RequestCoinResultDto> requestCoin(RequestCoinBodyDto requestCoinBodyDto) {
        return service.requestCoin(requestCoinBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedRequestCoin)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable requestDeleteAccountVerifyCode() {
        return service.requestDeleteAccountVerifyCode()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<TokenDto> resetPassword(PhoneDto phone) {
        // resetPassword and signUp send the same PhoneDto and both read a TokenDto from the reply.
        return service.resetPassword(phone)
                .map(OpenArtsTicketCacheService::mapResetPassword)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<PagingDto<SubscribedFlagshipDto>> searchFlagship(String s, int i) {
        // The explicit type argument gives the raw PagingDto from mapSearchFlagship its
        // SubscribedFlagshipDto element type.
        return service.searchFlagship(s, i)
                .<PagingDto<SubscribedFlagshipDto>>map(OpenArtsTicketCacheService::mapSearchFlagship)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<PagingDto<SubscribedTagDto>> searchTag(String s, int i) {
        // Same shape as searchFlagship, with SubscribedTagDto elements.
        return service.searchTag(s, i)
                .<PagingDto<SubscribedTagDto>>map(OpenArtsTicketCacheService::mapSearchTag)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<ShareDto> shareArticle(String s) {
        return service.shareArticle(s)
                .map(OpenArtsTicketCacheService::mapShareArticle)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<ShareDto> shareProgram(String s) {
        return service.shareProgram(s)
                .map(OpenArtsTicketCacheService::mapShareProgram)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<String> signInRecaptcha(RecaptchaBodyDto recaptchaBodyDto) {
        return service.signInRecaptcha(recaptchaBodyDto)
                .map(OpenArtsTicketCacheService::mapSignInRecaptcha)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable signOut(SignOutBodyDto signOutBodyDto) {
        return service.signOut(signOutBodyDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<TokenDto> signUp(PhoneDto phone) {
        return service.signUp(phone)
                .map(OpenArtsTicketCacheService::mapSignUp)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable subscribeDevice(FirebaseTokenDto firebaseTokenDto) {
        // subscribeDevice and unsubscribeDevice both send a FirebaseTokenDto; only the API method
        // differs.
        return service.subscribeDevice(firebaseTokenDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable subscribeFlagshipById(String s) {
        // subscribeFlagshipById and unsubscribeFlagshipById take the same flagship id string.
        return service.subscribeFlagshipById(s)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable subscribeTagById(String s) {
        return service.subscribeTagById(s)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<TakeBackTicketDto> takeBackTicket(String s) {
        return service.takeBackTicket(s)
                .map(OpenArtsTicketCacheService::uncheckedTakeBackTicket)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable testApi() {
        return service.testApi()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<Boolean> ticketChangeCoupon(String s) {
        return service.ticketChangeCoupon(s)
                .map(OpenArtsTicketCacheService::mapTicketChangeCoupon)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<Boolean> unLockAdulthoodCoin(String s) {
        return service.unLockAdulthoodCoin(s)
                .map(OpenArtsTicketCacheService::mapUnLockAdulthoodCoin)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Single<Boolean> unLockArtFun(String s) {
        return service.unLockArtFun(s)
                .map(OpenArtsTicketCacheService::mapUnLockArtFun)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable uncollectedArticle(String s) {
        // Sends the same article type string that collectArticle sends, so the two must change
        // together.
        return service.unCollectItem(s, "article")
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable uncollectedProduct(String s) {
        // Sends the product item type, the same value that collectProduct sends.
        return service.unCollectItem(s, "merchandiseProgramCategoryProgram")
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable uncollectedProgram(String s) {
        // Sends "program", matching collectProgram and the program collection list calls.
        return service.unCollectItem(s, "program")
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable unsubscribeDevice(FirebaseTokenDto firebaseTokenDto) {
        return service.unsubscribeDevice(firebaseTokenDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable unsubscribeFlagshipById(String s) {
        return service.unsubscribeFlagshipById(s)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable unsubscribeTagById(String s) {
        return service.unsubscribeTagById(s)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<String> updateCartItemPlans(String s, ChangeCartPlanDto changeCartPlanDto) {
        // The interface's plural updateCartItemPlans calls the API's singular updateCartItemPlan,
        // and the reply is a String.
        return service.updateCartItemPlan(s, changeCartPlanDto)
                .map(OpenArtsTicketCacheService::mapUpdateCartItemPlans)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable updateFavoriteCategory(UpdateFavoriteCategoryDto updateFavoriteCategoryDto) {
        return service.updateFavoriteCategory(updateFavoriteCategoryDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable updateFavoriteLocation(UpdateFavoriteLocationDto updateFavoriteLocationDto) {
        return service.updateFavoriteLocation(updateFavoriteLocationDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable updateFlagshipSubscribeState(String s, FlagshipSubscribeStateDto flagshipSubscribeStateDto) {
        // Sends the flagship id with the whole FlagshipSubscribeStateDto, the same DTO type that
        // getFlagshipSubscribeState returns.
        return service.updateFlagshipSubscribeState(s, flagshipSubscribeStateDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<String> updateMessageReadStatus(String s) {
        return service.updateMessageReadStatus(s)
                .map(OpenArtsTicketCacheService::uncheckedUpdateMessageReadStatus)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable updateProfile(UpdateProfileDto updateProfileDto) {
        // The interface's updateProfile calls the API's updateUserProfile.
        return service.updateUserProfile(updateProfileDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable updateTagSubscribeState(String s, TagSubscribeStateDto tagSubscribeStateDto) {
        // Mirrors updateFlagshipSubscribeState for tags, sending the TagSubscribeStateDto type
        // that getTagSubscribeState returns.
        return service.updateTagSubscribeState(s, tagSubscribeStateDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<UseVoucherResultDto> useVoucher(UseVoucherBodyDto useVoucherBodyDto) {
        return service.useVoucher(useVoucherBodyDto)
                .map(OpenArtsTicketCacheService::mapUseVoucher)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable verifyChangePassword(VerifyChangePasswordDto verifyChangePasswordDto) {
        return service.verifyChangePassword(verifyChangePasswordDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Single<CouponVerifyResultDto> verifyCoupon(CouponVerifyDto couponVerifyDto, String s) {
        // The body comes first and the string second, the reverse of most two-argument calls here,
        // and both reach the API in that order.
        return service.verifyCoupon(couponVerifyDto, s)
                .map(OpenArtsTicketCacheService::mapVerifyCoupon)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public Completable verifyDeleteAccount(DeleteAccountVerifyBodyDto deleteAccountVerifyBodyDto) {
        return service.verifyDeleteAccount(deleteAccountVerifyBodyDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable verifyDisability(VerifyAuthBodyDto verifyAuthBodyDto) {
        return service.verifyDisability(verifyAuthBodyDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public Completable verifySignUp(VerifySignUpBodyDto verifySignUpBodyDto) {
        return service.verifySignUp(verifySignUpBodyDto)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<VerifyVoucherResultDto> verifyVoucher(VerifyVoucherBodyDto verifyVoucherBodyDto) {
        // verifyVoucher and useVoucher each send their own body type and read distinct result
        // classes.
        return service.verifyVoucher(verifyVoucherBodyDto)
                .map(OpenArtsTicketCacheService::mapVerifyVoucher)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

	/**
	 * Outcome labels, mostly one SUCCESS and one FAIL value per request, grouped by the marker
	 * comments. ordinal() and values() follow declaration order, so inserting a constant shifts
	 * the ordinal of every later one.
	 */
	public enum DataStatus {
		//
		// ################ Client Error or Connection ##########################
		//
		DATA_STATUS_NONE,
		DATA_STATUS_PROCESSING,
		DATA_STATUS_PROCESSING_WITH_GIF,
		DATA_STATUS_LOADING,
		DATA_STATUS_NO_INTERNET,
		//
		// ################ API ####################
		//
		// -------------- Ticket ----------------
		DATA_STATUS_GET_UPCOMING_TICKET_LIST_SUCCESS,
		DATA_STATUS_GET_UPCOMING_TICKET_LIST_FAIL,
		DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_SUCCESS,
		DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_FAIL,
		DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_SUCCESS,
		DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_FAIL,
		DATA_STATUS_GET_HISTORY_TICKET_LIST_SUCCESS,
		DATA_STATUS_GET_HISTORY_TICKET_LIST_FAIL,
		DATA_STATUS_GET_HISTORY_VOUCHER_LIST_SUCCESS,
		DATA_STATUS_GET_HISTORY_VOUCHER_LIST_FAIL,
		DATA_STATUS_GET_EVENT_TICKET_LIST_SUCCESS,
		DATA_STATUS_GET_EVENT_TICKET_LIST_FAIL,
		// -------------- User Basic ----------------
		DATA_STATUS_GET_PROFILE_SUCCESS,
		DATA_STATUS_GET_PROFILE_FAIL,
		DATA_STATUS_UPDATE_PROFILE_SUCCESS,
		DATA_STATUS_UPDATE_PROFILE_FAIL,
		DATA_STATUS_GET_USER_DISABILITY_INFO_SUCCESS,
		DATA_STATUS_GET_USER_DISABILITY_INFO_FAIL,
		DATA_STATUS_VERIFY_DISABILITY_SUCCESS,
		DATA_STATUS_VERIFY_DISABILITY_FAIL,
		// -------------- Cart ----------------
		DATA_STATUS_GET_SUGGEST_PROGRAM_LIST_SUCCESS,
		DATA_STATUS_GET_SUGGEST_PROGRAM_LIST_FAIL,
		DATA_STATUS_CHECK_OUT_SUCCESS,
		DATA_STATUS_CHECK_OUT_FAIL,
		DATA_STATUS_CHECK_OUT_UNKNOWN_BANK_ID,
		DATA_STATUS_ADD_TO_CART_SUCCESS,
		DATA_STATUS_ADD_TO_CART_FAIL,
		DATA_STATUS_RE_ADD_TO_CART_SUCCESS,
		DATA_STATUS_RE_ADD_TO_CART_FAIL,
		DATA_STATUS_REMOVE_CART_EVENT_TICKET_SUCCESS,
		DATA_STATUS_REMOVE_CART_EVENT_TICKET_FAIL,
		DATA_STATUS_REMOVE_CART_EVENT_SUCCESS,
		DATA_STATUS_REMOVE_CART_EVENT_FAIL,
		DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_SUCCESS,
		DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_FAIL,
		DATA_STATUS_CLEAR_EXPIRED_LIST_SUCCESS,
		DATA_STATUS_CLEAR_EXPIRED_LIST_FAIL,
		// -------------- Program ----------------
		DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS,
		DATA_STATUS_GET_PROGRAM_BY_ID_FAIL,
		/**
		 * A third outcome for the program-by-id call, next to its SUCCESS and FAIL values.
		 */
		DATA_STATUS_GET_PROGRAM_BY_ID_FAIL_DRAFT,
		/**
		 * Has no FAIL counterpart in this enum; the recommend-list call has its own pair further
		 * down.
		 */
		DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS,
		DATA_STATUS_GET_PREVIEW_BY_ID_SUCCESS,
		DATA_STATUS_GET_PREVIEW_BY_ID_FAIL,
		DATA_STATUS_GET_PURCHASE_INFO_SUCCESS,
		DATA_STATUS_GET_PURCHASE_INFO_FAIL,
		DATA_STATUS_GET_PREVIEW_PURCHASE_INFO_SUCCESS,
		DATA_STATUS_GET_PREVIEW_PURCHASE_INFO_FAIL,
		DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS,
		DATA_STATUS_DIRECT_ADD_TO_CART_FAIL,
		DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS,
		DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_FAIL,
		DATA_STATUS_GET_CART_INFO_SUCCESS,
		DATA_STATUS_GET_CART_INFO_FAIL,
		DATA_STATUS_GET_CART_BRIEF_INFO_SUCCESS,
		DATA_STATUS_GET_CART_BRIEF_INFO_FAIL,
		DATA_STATUS_GET_CART_EXPIRED_INFO_SUCCESS,
		DATA_STATUS_GET_CART_EXPIRED_INFO_FAIL,
		// -------------- Ticket Transfer ----------------
		DATA_STATUS_GET_TRANSFER_LINK_SUCCESS,
		DATA_STATUS_GET_TRANSFER_LINK_FAIL,
		DATA_STATUS_GET_TICKET_INFO_BY_ID_SUCCESS,
		DATA_STATUS_GET_TICKET_INFO_BY_ID_FAIL,
		DATA_STATUS_ACCEPT_TICKET_SUCCESS,
		DATA_STATUS_ACCEPT_TICKET_FAIL,
		DATA_STATUS_TAKE_BACK_TICKET_SUCCESS,
		DATA_STATUS_TAKE_BACK_TICKET_FAIL,
		DATA_STATUS_GET_CHECKOUT_LIST_SUCCESS,
		DATA_STATUS_GET_CHECKOUT_LIST_FAIL,
		// -------------- Order ----------------
		DATA_STATUS_GET_SHOPPING_AGREEMENT_SUCCESS,
		DATA_STATUS_GET_SHOPPING_AGREEMENT_FAIL,
		DATA_STATUS_GET_WELFARE_UNIT_LIST_SUCCESS,
		DATA_STATUS_GET_WELFARE_UNIT_LIST_FAIL,
		DATA_STATUS_GET_ORDER_LIST_SUCCESS,
		DATA_STATUS_GET_ORDER_LIST_FAIL,
		DATA_STATUS_GET_ORDER_LIST_WITH_TIME_SUCCESS,
		DATA_STATUS_GET_ORDER_LIST_WITH_TIME_FAIL,
		DATA_STATUS_GET_ORDER_LIST_WITH_KEYWORD_SUCCESS,
		DATA_STATUS_GET_ORDER_LIST_WITH_KEYWORD_FAIL,
		DATA_STATUS_GET_ORDER_DETAIL_SUCCESS,
		DATA_STATUS_GET_ORDER_DETAIL_FAIL,
		DATA_STATUS_GET_ORDER_INVOICE_SUCCESS,
		DATA_STATUS_GET_ORDER_INVOICE_FAIL,
		DATA_STATUS_GET_ORDER_PROOF_SUCCESS,
		DATA_STATUS_GET_ORDER_PROOF_FAIL,
		// -------------- Order -> Payment ----------------
		DATA_STATUS_PAYMENT_STATE_PROCESSING,
		DATA_STATUS_PAYMENT_STATE_COMPLETE,
		DATA_STATUS_PAYMENT_STATE_FAIL,
		// -------------- Web Socket ----------------
		DATA_STATUS_WEB_SOCKET_FAIL,
		// -------------- Search ----------------
		DATA_STATUS_SEARCH_PROGRAM_SUCCESS,
		DATA_STATUS_SEARCH_PROGRAM_FAIL,
		DATA_STATUS_SEARCH_SUGGESTION_SUCCESS,
		DATA_STATUS_SEARCH_SUGGESTION_FAIL,
		DATA_STATUS_SEARCH_PACKAGE_BY_OFFSET_SUCCESS,
		DATA_STATUS_SEARCH_PACKAGE_BY_OFFSET_FAIL,
		DATA_STATUS_SEARCH_ORGANIZER_BY_OFFSET_SUCCESS,
		DATA_STATUS_SEARCH_ORGANIZER_BY_OFFSET_FAIL,
		DATA_STATUS_SEARCH_HOT_KEYWORD_SUCCESS,
		DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL,
		// -------------- Google Pay ----------------
		DATA_STATUS_GET_GOOGLE_PAY_CONFIG_SUCCESS,
		DATA_STATUS_GET_GOOGLE_PAY_CONFIG_FAIL,
		// -------------- SERVICE ----------------
		DATA_STATUS_SIGN_UP_SUCCESS,
		DATA_STATUS_SIGN_UP_FAIL,
		DATA_STATUS_CHECK_IS_MAIL_VALID_SUCCESS,
		DATA_STATUS_CHECK_IS_MAIL_VALID_FAIL,
		DATA_STATUS_SIGN_IN_RECAPTCHA_SUCCESS,
		DATA_STATUS_SIGN_IN_RECAPTCHA_FAIL,
		DATA_STATUS_VERIFY_SIGN_UP_SUCCESS,
		DATA_STATUS_VERIFY_SIGN_UP_FAIL,
		DATA_STATUS_GET_COUNTRY_CODE_LIST_SUCCESS,
		DATA_STATUS_GET_COUNTRY_CODE_LIST_FAIL,
		DATA_STATUS_RESET_PASSWORD_SUCCESS,
		DATA_STATUS_RESET_PASSWORD_FAIL,
		DATA_STATUS_VERIFY_CHANGE_PASSWORD_SUCCESS,
		DATA_STATUS_VERIFY_CHANGE_PASSWORD_FAIL,
		DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS,
		DATA_STATUS_GET_SEAT_STATE_INFO_FAIL,
		DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS,
		/**
		 * Has no FAIL counterpart in this enum.
		 */
		DATA_STATUS_GET_SVG_URL_SUCCESS,
		DATA_STATUS_GET_SVG_URL_FAIL,
		DATA_STATUS_GET_POLICY_URL_SUCCESS,
		DATA_STATUS_GET_POLICY_URL_FAIL,
		DATA_STATUS_GET_COUPON_CHECK_SUCCESS,
		DATA_STATUS_GET_COUPON_CHECK_FAIL,
		DATA_STATUS_VERIFY_COUPON_SUCCESS,
		DATA_STATUS_VERIFY_COUPON_FAIL,
		DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS,
		DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS,
		DATA_STATUS_ADD_SEATS_TO_CART_FAIL,
		DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL,
		DATA_STATUS_ADD_GET_PRIVACY_POLICY_SUCCESS,
		DATA_STATUS_ADD_GET_PRIVACY_POLICY_FAIL,
		DATA_STATUS_ADD_GET_CART_ITEM_PLANS_SUCCESS,
		DATA_STATUS_ADD_GET_CART_ITEM_PLANS_FAIL,
		DATA_STATUS_UPDATE_CART_ITEM_PLAN_SUCCESS,
		DATA_STATUS_UPDATE_CART_ITEM_PLAN_FAIL,
		DATA_STATUS_GET_AD_LIST_SUCCESS,
		DATA_STATUS_GET_AD_LIST_FAIL,
		DATA_STATUS_GET_EXPLORE_CONTENT_SUCCESS,
		DATA_STATUS_GET_EXPLORE_CONTENT_FAIL,
		DATA_STATUS_GET_BULLETIN_SUCCESS,
		DATA_STATUS_GET_BULLETIN_FAIL,
		DATA_STATUS_GET_TOPIC_LIST_SUCCESS,
		DATA_STATUS_GET_TOPIC_LIST_FAIL,
		DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS,
		DATA_STATUS_GET_ARTICLE_BY_ID_FAIL,
		DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_SUCCESS,
		DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_FAIL,
		DATA_STATUS_UNLOCK_ADULTHOOD_COIN_SUCCESS,
		DATA_STATUS_UNLOCK_ADULTHOOD_COIN_FAIL,
		DATA_STATUS_GET_ADULTHOOD_COIN_INFO_SUCCESS,
		DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL,
		DATA_STATUS_GET_BULLETIN_BY_ID_SUCCESS,
		DATA_STATUS_GET_BULLETIN_BY_ID_FAIL,
		DATA_STATUS_GET_TOPIC_BY_ID_SUCCESS,
		DATA_STATUS_GET_TOPIC_BY_ID_FAIL,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_BY_ID_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_BY_ID_FAIL,
		DATA_STATUS_GET_MESSAGE_LIST_SUCCESS,
		DATA_STATUS_GET_MESSAGE_LIST_FAIL,
		DATA_STATUS_GET_ALL_MESSAGE_STATUS_SUCCESS,
		DATA_STATUS_GET_ALL_MESSAGE_STATUS_FAIL,
		DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_SUCCESS,
		DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_FAIL,
		DATA_STATUS_GET_MESSAGE_BY_ID_SUCCESS,
		DATA_STATUS_GET_MESSAGE_BY_ID_FAIL,
		DATA_STATUS_GET_NOTIFICATION_LIST_SUCCESS,
		DATA_STATUS_GET_NOTIFICATION_LIST_FAIL,
		DATA_STATUS_GET_BULLETIN_LIST_SUCCESS,
		DATA_STATUS_GET_BULLETIN_LIST_FAIL,
		DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_SUCCESS,
		DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_FAIL,
		DATA_STATUS_SUBSCRIBE_DEVICE_SUCCESS,
		DATA_STATUS_SUBSCRIBE_DEVICE_FAIL,
		DATA_STATUS_UNSUBSCRIBE_DEVICE_SUCCESS,
		DATA_STATUS_UNSUBSCRIBE_DEVICE_FAIL,
		DATA_STATUS_GET_PROGRAM_INFO_OPTION_LIST_SUCCESS, // 場次資訊的選項列表
		DATA_STATUS_GET_PROGRAM_INFO_OPTION_LIST_FAIL,
		DATA_STATUS_GET_AREA_LIST_SUCCESS,
		DATA_STATUS_GET_AREA_LIST_FAIL,
		DATA_STATUS_GET_CATEGORY_LIST_SUCCESS,
		DATA_STATUS_GET_CATEGORY_LIST_FAIL,
		DATA_STATUS_GET_FAVORITE_CONFIG_SUCCESS,
		DATA_STATUS_GET_FAVORITE_CONFIG_FAIL,
		DATA_STATUS_UPDATE_FAVORITE_LOCATION_SUCCESS,
		DATA_STATUS_UPDATE_FAVORITE_LOCATION_FAIL,
		DATA_STATUS_UPDATE_FAVORITE_CATEGORY_SUCCESS,
		DATA_STATUS_UPDATE_FAVORITE_CATEGORY_FAIL,
		DATA_STATUS_COLLECT_PROGRAM_SUCCESS,
		DATA_STATUS_COLLECT_PROGRAM_FAIL,
		DATA_STATUS_COLLECT_PRODUCT_SUCCESS,
		DATA_STATUS_COLLECT_PRODUCT_FAIL,
		DATA_STATUS_UNCOLLECTED_PROGRAM_SUCCESS,
		DATA_STATUS_UNCOLLECTED_PROGRAM_FAIL,
		DATA_STATUS_UNCOLLECTED_PRODUCT_SUCCESS,
		DATA_STATUS_UNCOLLECTED_PRODUCT_FAIL,
		DATA_STATUS_COLLECT_ARTICLE_SUCCESS,
		DATA_STATUS_COLLECT_ARTICLE_FAIL,
		DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS,
		DATA_STATUS_UNCOLLECTED_ARTICLE_FAIL,
		DATA_STATUS_GET_COLLECTION_PROGRAM_LIST_SUCCESS,
		DATA_STATUS_GET_COLLECTION_PROGRAM_LIST_FAIL,
		DATA_STATUS_SUBSCRIBE_FLAGSHIP_LIST_SUCCESS,
		DATA_STATUS_SUBSCRIBE_FLAGSHIP_LIST_FAIL,
		DATA_STATUS_SUBSCRIBE_TAG_LIST_SUCCESS,
		DATA_STATUS_SUBSCRIBE_TAG_LIST_FAIL,
		DATA_STATUS_GET_COLLECTION_PRODUCT_LIST_SUCCESS,
		DATA_STATUS_GET_COLLECTION_PRODUCT_LIST_FAIL,
		DATA_STATUS_GET_COLLECTION_ARTICLE_LIST_SUCCESS,
		DATA_STATUS_GET_COLLECTION_ARTICLE_LIST_FAIL,
		DATA_STATUS_GET_COLLECTION_SUCCESS,
		DATA_STATUS_GET_COLLECTION_FAIL,
		DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_SUCCESS,
		DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL,
		DATA_STATUS_GET_PROGRAM_SHARE_PROGRAM_SUCCESS,
		DATA_STATUS_GET_PROGRAM_SHARE_PROGRAM_FAIL,
		DATA_STATUS_GET_PROGRAM_SHARE_ARTICLE_SUCCESS,
		DATA_STATUS_GET_PROGRAM_SHARE_ARTICLE_FAIL,
		DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_SUCCESS,
		DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL,
		DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_SUCCESS,
		DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL,
		DATA_STATUS_GET_INVOICE_SETTING_SUCCESS,
		DATA_STATUS_GET_INVOICE_SETTING_FAIL,
		DATA_STATUS_GET_MOBILE_BARCODE_SUCCESS,
		DATA_STATUS_GET_MOBILE_BARCODE_FAIL,
		DATA_STATUS_UPDATE_MOBILE_BARCODE_SUCCESS,
		DATA_STATUS_UPDATE_MOBILE_BARCODE_FAIL,
		DATA_STATUS_GET_COMPANY_INVOICE_DATA_SUCCESS,
		DATA_STATUS_GET_COMPANY_INVOICE_DATA_FAIL,
		DATA_STATUS_UPDATE_COMPANY_INVOICE_SUCCESS,
		DATA_STATUS_UPDATE_COMPANY_INVOICE_FAIL,
		DATA_STATUS_GET_CONTACT_ADDRESS_LIST_SUCCESS,
		DATA_STATUS_GET_CONTACT_ADDRESS_LIST_FAIL,
		DATA_STATUS_ADD_CONTACT_ADDRESS_SUCCESS,
		DATA_STATUS_ADD_CONTACT_ADDRESS_FAIL,
		DATA_STATUS_UPDATE_CONTACT_ADDRESS_SUCCESS,
		DATA_STATUS_UPDATE_CONTACT_ADDRESS_FAIL,
		DATA_STATUS_DELETE_CONTACT_ADDRESS_SUCCESS,
		DATA_STATUS_DELETE_CONTACT_ADDRESS_FAIL,
		DATA_STATUS_DELETE_BARCODE_SUCCESS,
		DATA_STATUS_DELETE_BARCODE_FAIL,
		DATA_STATUS_DELETE_COMPANY_INVOICE_SUCCESS,
		DATA_STATUS_DELETE_COMPANY_INVOICE_FAIL,
		/**
		 * General failure values not tied to one request, placed after the per-request pairs.
		 */
		DATA_STATUS_MAINTAINING,
		DATA_STATUS_SERVER_ERROR_OR_TIMEOUT,
		DATA_STATUS_CLIENT_ERROR,
		DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT,
		DATA_STATUS_GET_MEMBER_BINDING_OPTION_LIST_SUCCESS,
		DATA_STATUS_GET_MEMBER_BINDING_OPTION_LIST_FAIL,
		DATA_STATUS_GET_MEMBER_BINDING_LIST_SUCCESS,
		DATA_STATUS_GET_MEMBER_BINDING_LIST_FAIL,
		DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_SUCCESS,
		DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_FAIL,
		DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS,
		DATA_STATUS_ADD_MEMBER_BINDING_FAIL,
		DATA_STATUS_REMOVE_MEMBER_BINDING_SUCCESS,
		DATA_STATUS_REMOVE_MEMBER_BINDING_FAIL,
		DATA_STATUS_MEMBER_BY_ID_SUCCESS,
		DATA_STATUS_MEMBER_BY_ID_FAIL,
		DATA_STATUS_GET_AVAILABLE_COUPON_LIST_SUCCESS,
		DATA_STATUS_GET_AVAILABLE_COUPON_LIST_FAIL,
		DATA_STATUS_GET_USED_COUPON_LIST_SUCCESS,
		DATA_STATUS_GET_USED_COUPON_LIST_FAIL,
		DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_SUCCESS,
		DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_FAIL,
		DATA_STATUS_GET_COUPON_LIST_SUCCESS,
		DATA_STATUS_GET_COUPON_LIST_FAIL,
		DATA_STATUS_GET_COUPON_RULE_SUCCESS,
		DATA_STATUS_GET_COUPON_RULE_FAIL,
		DATA_STATUS_GET_HTML_CONTENT_SUCCESS,
		DATA_STATUS_GET_HTML_CONTENT_FAIL,
		DATA_STATUS_GET_CART_ECOUPON_INFO_SUCCESS,
		DATA_STATUS_GET_CART_ECOUPON_INFO_FAIL,
		DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS,
		DATA_STATUS_ADD_ITEMS_TO_CART_FAIL,
		DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_SUCCESS,
		DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_FAIL,
		DATA_STATUS_PACKAGE_BY_PROGRAM_ID_SUCCESS,
		DATA_STATUS_PACKAGE_BY_PROGRAM_ID_FAIL,
		DATA_STATUS_GET_SIGN_IN_PACKAGE_SUCCESS,
		DATA_STATUS_GET_SIGN_IN_PACKAGE_FAIL,
		DATA_STATUS_GET_SIGN_OUT_PACKAGE_SUCCESS,
		DATA_STATUS_GET_SIGN_OUT_PACKAGE_FAIL,
		DATA_STATUS_REMOVE_PACKAGE_SUCCESS,
		DATA_STATUS_REMOVE_PACKAGE_FAIL,
		DATA_STATUS_SIGN_OUT_SUCCESS,
		DATA_STATUS_SIGN_OUT_FAIL,
		DATA_STATUS_GET_ART_FESTIVAL_SUCCESS,
		DATA_STATUS_GET_ART_FESTIVAL_FAIL,
		DATA_STATUS_GET_TRANSFER_CODE_SUCCESS,
		DATA_STATUS_GET_TRANSFER_CODE_FAIL,
		DATA_STATUS_GET_SEAT_PREVIEW_SUCCESS,
		DATA_STATUS_GET_SEAT_PREVIEW_FAIL,
		DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_SUCCESS,
		DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL,
		DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_SUCCESS,
		DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL,
		DATA_STATUS_GET_TOPIC_LIST_BY_PAGE_SUCCESS,
		DATA_STATUS_GET_TOPIC_LIST_BY_PAGE_FAIL,
		DATA_STATUS_GET_TOPIC_LIST_BY_PAGE_LOAD_MORE_SUCCESS,
		DATA_STATUS_GET_TOPIC_LIST_BY_PAGE_LOAD_MORE_FAIL,
		DATA_STATUS_RELOAD_PROGRAM_SUCCESS,
		DATA_STATUS_RELOAD_PROGRAM_FAIL,
		DATA_STATUS_GET_AD_BY_TYPE_SUCCESS,
		DATA_STATUS_GET_AD_BY_TYPE_FAIL,
		DATA_STATUS_GET_REFUND_CONFIRM_LIST_SUCCESS,
		DATA_STATUS_GET_REFUND_CONFIRM_LIST_FAIL,
		DATA_STATUS_REFUND_SUCCESS,
		DATA_STATUS_REFUND_FAIL,
		DATA_STATUS_GET_QUERY_REFUND_RESULT_BY_ID_SUCCESS,
		DATA_STATUS_GET_QUERY_REFUND_RESULT_BY_ID_FAIL,
		DATA_STATUS_CHECK_VIRTUAL_EVENT_AVAILABLE_SUCCESS,
		DATA_STATUS_CHECK_VIRTUAL_EVENT_AVAILABLE_FAIL,
		DATA_STATUS_GET_VIRTUAL_EVENT_LINK_SUCCESS,
		DATA_STATUS_GET_VIRTUAL_EVENT_LINK_FAIL,
		DATA_STATUS_GET_VIRTUAL_EVENT_INFO_SUCCESS,
		DATA_STATUS_GET_VIRTUAL_EVENT_INFO_FAIL,
		DATA_STATUS_CHECK_HAS_TODAY_TICKETS_SUCCESS,
		DATA_STATUS_CHECK_HAS_TODAY_TICKETS_FAIL,
		DATA_STATUS_TICKET_CHANGE_COUPON_SUCCESS,
		DATA_STATUS_TICKET_CHANGE_COUPON_FAIL,
		DATA_STATUS_GET_RETURN_INVOICE_DATA_SUCCESS,
		DATA_STATUS_GET_RETURN_INVOICE_DATA_FAIL,
		DATA_STATUS_GO_RETURN_INVOICE_SUCCESS,
		DATA_STATUS_GO_RETURN_INVOICE_FAIL,
		DATA_STATUS_GET_PROGRAM_RECOMMEND_LIST_SUCCESS,
		DATA_STATUS_GET_PROGRAM_RECOMMEND_LIST_FAIL,
		DATA_STATUS_GET_FLAGSHIP_AD_LIST_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_AD_LIST_FAIL,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_LIST_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_LIST_FAIL,
		DATA_STATUS_GET_TAG_CONTENT_SUCCESS,
		DATA_STATUS_GET_TAG_CONTENT_FAIL,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_TOPIC_FAIL,
		DATA_STATUS_GET_FLAGSHIP_PROGRAM_LIST_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_PROGRAM_LIST_FAIL,
		DATA_STATUS_GET_FLAGSHIP_LIST_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_LIST_FAIL,
		DATA_STATUS_GET_FLAGSHIP_BY_ID_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_BY_ID_FAIL,
		DATA_STATUS_GET_FLAGSHIP_CONTENT_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_CONTENT_FAIL,
		DATA_STATUS_GET_ART_FUN_INFO_SUCCESS,
		DATA_STATUS_GET_ART_FUN_INFO_FAIL,
		DATA_STATUS_UNLOCK_ART_FUN_SUCCESS,
		DATA_STATUS_UNLOCK_ART_FUN_FAIL,
		DATA_STATUS_CHECK_ART_FUN_AVAILABLE_SUCCESS,
		DATA_STATUS_CHECK_ART_FUN_AVAILABLE_FAIL,
		DATA_STATUS_GET_TICKET_REFUND_DEADLINE_SUCCESS,
		DATA_STATUS_GET_TICKET_REFUND_DEADLINE_FAIL,
		DATA_STATUS_DELETE_ACCOUNT_AGREEMENT_SUCCESS,
		DATA_STATUS_DELETE_ACCOUNT_AGREEMENT_FAIL,
		DATA_STATUS_DELETE_ACCOUNT_CHECK_LIST_SUCCESS,
		DATA_STATUS_DELETE_ACCOUNT_CHECK_LIST_FAIL,
		DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS,
		DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_FAIL,
		DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS,
		DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_FAIL,
		DATA_STATUS_CONVERT_PAGE_ID_SUCCESS,
		DATA_STATUS_CONVERT_PAGE_ID_FAIL,
		DATA_STATUS_GET_COIN_AMOUNT_SUCCESS,
		DATA_STATUS_GET_COIN_AMOUNT_FAIL,
		DATA_STATUS_GET_CHECKOUT_COIN_AMOUNT_SUCCESS,
		DATA_STATUS_GET_CHECKOUT_COIN_AMOUNT_FAIL,
		DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_LIST_SUCCESS,
		DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_LIST_FAIL,
		DATA_STATUS_GET_SIGN_IN_COIN_MISSION_LIST_SUCCESS,
		DATA_STATUS_GET_SIGN_IN_COIN_MISSION_LIST_FAIL,
		DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_SUCCESS,
		DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_FAIL,
		DATA_STATUS_GET_SIGN_IN_COIN_MISSION_SUCCESS,
		DATA_STATUS_GET_SIGN_IN_COIN_MISSION_FAIL,
		DATA_STATUS_GET_COIN_EXPIRE_INFO_SUCCESS,
		DATA_STATUS_GET_COIN_EXPIRE_INFO_FAIL,
		DATA_STATUS_REQUEST_COIN_SUCCESS,
		DATA_STATUS_REQUEST_COIN_FAIL,
		DATA_STATUS_GET_COIN_RECORD_SUCCESS,
		DATA_STATUS_GET_COIN_RECORD_FAIL,
		DATA_STATUS_GET_COIN_MISSION_STATE_SUCCESS,
		DATA_STATUS_GET_COIN_MISSION_STATE_FAIL,
		DATA_STATUS_GET_REFUND_LIST_SUCCESS,
		DATA_STATUS_GET_REFUND_LIST_FAIL,
		DATA_STATUS_GET_COIN_RETURN_DETAIL_SUCCESS,
		DATA_STATUS_GET_COIN_RETURN_DETAIL_FAIL,
		DATA_STATUS_GET_REFUND_GUIDE_SUCCESS,
		DATA_STATUS_GET_REFUND_GUIDE_FAIL,
		DATA_STATUS_GET_FLAGSHIP_SUBSCRIBE_STATE_SUCCESS,
		DATA_STATUS_GET_FLAGSHIP_SUBSCRIBE_STATE_FAIL,
		DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_SUCCESS,
		DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_FAIL,
		DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS,
		DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_FAIL,
		DATA_STATUS_SUBSCRIBE_TAG_BY_ID_SUCCESS,
		/**
		 * Two payment-start values sit between the tag-subscribe SUCCESS and FAIL values, so that
		 * pair is not adjacent in ordinal order.
		 */
		DATA_STATUS_START_CTBC_PAY,
		DATA_STATUS_START_TRUST_PAY,
		DATA_STATUS_SUBSCRIBE_TAG_BY_ID_FAIL,
		DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS,
		DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_FAIL,
		DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_SUCCESS,
		DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_FAIL,
		/**
		 * The notify and not-notify successes share a single FAIL value.
		 */
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS,
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS,
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_FAIL,
		DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS,
		DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS,
		DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_FAIL,
		/**
		 * The pin and not-pin successes likewise share one FAIL value.
		 */
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_SUCCESS,
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOT_PIN_SUCCESS,
		DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_FAIL,
		DATA_STATUS_CHECK_IS_COLLECTED_SUCCESS,
		DATA_STATUS_CHECK_IS_COLLECTED_FAIL,
		DATA_STATUS_GET_POPULAR_FLAGSHIP_LIST_SUCCESS,
		DATA_STATUS_GET_POPULAR_FLAGSHIP_LIST_FAIL,
		DATA_STATUS_GET_POPULAR_TAG_LIST_SUCCESS,
		DATA_STATUS_GET_POPULAR_TAG_LIST_FAIL,
		DATA_STATUS_SEARCH_FLAGSHIP_SUCCESS,
		DATA_STATUS_SEARCH_FLAGSHIP_FAIL,
		DATA_STATUS_SEARCH_TAG_SUCCESS,
		DATA_STATUS_SEARCH_TAG_FAIL,
		DATA_STATUS_GET_REFUND_DETAIL_SUCCESS,
		DATA_STATUS_GET_REFUND_DETAIL_FAIL,
		DATA_STATUS_GET_REFUND_NOTICE_SUCCESS,
		DATA_STATUS_GET_REFUND_NOTICE_FAIL,
		DATA_STATUS_VERIFY_VOUCHER_SUCCESS,
		DATA_STATUS_VERIFY_VOUCHER_FAIL,
		DATA_STATUS_USE_VOUCHER_SUCCESS,
		DATA_STATUS_USE_VOUCHER_FAIL,
		DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_SUCCESS,
		DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_FAIL,
		DATA_STATUS_CHECK_HAS_ORDER_WAIT_FOR_PAY_SUCCESS,
		DATA_STATUS_CHECK_HAS_ORDER_WAIT_FOR_PAY_FAIL,
		DATA_STATUS_SOCKET_DISCONNECTED,
		DATA_STATUS_SEARCH_ALL_TYPE_SUCCESS,
		DATA_STATUS_SEARCH_ALL_TYPE_FAIL,
		DATA_STATUS_TEST_SUCCESS,
		DATA_STATUS_TEST_FAIL,
		/**
		 * A trailing comma after the last constant is legal in a Java enum, so new values can be
		 * appended without touching this line.
		 */
		DATA_STATUS_UPDATE_TOKEN_FAIL,
	}


    // Throws any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable,
        // checked or not, propagates unchanged. T is inferred as RuntimeException at each call
        // site, which is why callers need no throws clause. The method never returns normally.
        throw (T) thrown;
    }
}
