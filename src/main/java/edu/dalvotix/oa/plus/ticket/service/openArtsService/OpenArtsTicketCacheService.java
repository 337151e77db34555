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

/**
 * Builds the Retrofit client in its public constructor and keeps it, the Gson and the endpoint in
 * static fields, so every instance shares the client built by the most recent construction.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    private static OpenArtsTicketCacheService ourInstance;
    public static final String TAG = OpenArtsTicketCacheService.class.getName();

    /**
     * Replaced on each public construction; stays null until the first one, which is what the
     * private constructor checks.
     */
    private static OpenArtsTicketApi service;
    private static String endPoint;

    /**
     * Connect, read and write each time out after 60 seconds, so a stalled call can wait up to a
     * minute per phase.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 60; //Seconds
    private static final int DEFAULT_READ_TIMEOUT = 60; //Seconds
    private static final int DEFAULT_WRITE_TIMEOUT = 60; //Seconds

    public static Gson gson;

    /**
     * Construction has side effects on static state: it reassigns endPoint, gson and service for
     * the whole class, not just this instance.
     */
    public OpenArtsTicketCacheService(Context context) {
        // The cache lives under the app's cache directory, so the system may delete it; OkHttp
        // then starts with an empty cache.
        File httpCacheDir = new File(context.getCacheDir(), "httpcache");
        // 200 * 1024 * 1024 = 209,715,200 bytes (200 MiB), well inside int range; it widens to the
        // long that Cache takes.
        int cacheSize = 200 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDir, cacheSize);

        // Retrofit rejects a base URL whose path does not end in "/", so keep the trailing slash
        // when changing this.
        endPoint = "https://api.ticketing.example/";

        // Assigned before the Retrofit builder below, which reads it for the converter, so Date
        // fields in responses go through parseDate.
        gson = new GsonBuilder()
                .e()
                .registerTypeAdapterFactory(new ItemTypeAdapterFatory())
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> parseDate(json, typeOfT, context1))
                .create();

        // At Level.NONE this interceptor logs nothing; raise the level here to see traffic.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added: logging, CacheInterceptor,
        // TokenRefreshInterceptor, then the header lambda closest to the network. The network
        // interceptor runs only for requests that reach the network, not for cache hits, and sees
        // the headers the lambda added.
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
                    // This lambda runs on every pass down the chain. If an earlier interceptor
                    // calls proceed more than once, the token is read again each time.
                    Request request = chain.request();

                    // header() replaces any Authorization value already on the request. The token
                    // must not be null, because OkHttp rejects a null header value. Method and
                    // body are carried over unchanged.
                    Request.Builder builder = request.newBuilder()
                            .header("Authorization", CoreSharedHelper.getInstance().getAccessToken())
                            .method(request.method(), request.body());

                    String appVersion = "2.159.207";
                    // split takes a regex, so the dot must be escaped or every character would
                    // count as a separator.
                    String[] versionIdSplit = appVersion.split("\\.");
                    if (versionIdSplit.length > 2)
                        appVersion = versionIdSplit[0] + "." + versionIdSplit[1] + "." + versionIdSplit[2];
                    String OS = "android";
                    // addHeader appends, so a request that already carries x-ntch-d or x-ntch-v
                    // ends up with the header twice.
                    builder.addHeader("x-ntch-d", OS);
                    builder.addHeader("x-ntch-v", appVersion);
                    return chain.proceed(builder.build());
                })
                .cache(cache);

        // baseUrl must be set before build(), and endPoint was assigned above for that reason.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.d())
                .build();
        // Overwrites the shared service, so calls made through getService() after this point use
        // the new client and cache.
        service = retrofit.create(OpenArtsTicketApi.class);
    }

    /**
     * Only valid after a public constructor has set service; otherwise it fails fast with a
     * RuntimeException rather than leaving a null service.
     */
    private OpenArtsTicketCacheService() {
        if (null == service) {
            throw new RuntimeException("OpenArtsTicketCacheService is not initialized properly.");
        }
    }

    // Wrappers that rethrow the checked exceptions of the result mappers unchecked

    public static VerifyVoucherResultDto mapVerifyVoucher(ResultDto dto) {
        // Each wrapper below returns the parser's value or rethrows its throwable. The exception
        // is not wrapped and the code does not return normally after it.
        try {
            return parseVerifyVoucher(dto);
        } catch (Throwable e) {
            // The leading throw lets the compiler see that this branch ends, since the method must
            // either return a value or throw on every path.
            throw sneakyThrow(e);
        }
    }

    public static CoinRemainDto mapCheckoutCoinAmount(ResultDto dto) {
        try {
            return parseCheckoutCoinAmount(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ArticleDto mapArticleWithoutLimit(ResultDto dto) {
        try {
            return parseArticleWithoutLimit(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TokenDto mapSignUp(ResultDto dto) {
        try {
            return parseSignUp(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The raw List return gives no compile-time element type, so callers cast each element
     * themselves.
     */
    public static List mapAllMessageTabsStatus(ResultDto dto) {
        try {
            return parseAllMessageTabsStatus(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static RefundGuideDto mapRefundGuide(ResultDto dto) {
        try {
            return parseRefundGuide(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TagContentDto mapTagProgramList(ResultDto dto) {
        try {
            return parseTagProgramList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TopicDto mapFlagshipTopicById(ResultDto dto) {
        try {
            return parseFlagshipTopicById(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ProgramRecommendListDto mapProgramRecommendList(ResultDto dto) {
        try {
            return parseProgramRecommendList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static OrderRefundDetailDto mapOrderRefundDetail(ResultDto dto) {
        try {
            return parseOrderRefundDetail(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static OrderListDto mapOrderListWithTime(ResultDto dto) {
        try {
            return parseOrderListWithTime(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TokenDto mapResetPassword(ResultDto dto) {
        try {
            return parseResetPassword(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CountryCodeDto mapCountryCodeList(ResultDto dto) {
        try {
            return parseCountryCodeList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapFlagshipAdList(ResultDto dto) {
        try {
            return parseFlagshipAdList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TopicDto mapFlagshipTopic(ResultDto dto) {
        try {
            return parseFlagshipTopic(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ProgramDto mapPreviewById(ResultDto dto) {
        try {
            return parsePreviewById(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static OrderDetailDto mapOrderDetail(ResultDto dto) {
        try {
            return parseOrderDetail(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static AcceptTicketResultDto mapAcceptTicket(ResultDto dto) {
        try {
            return parseAcceptTicket(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CouponVerifyResultDto mapVerifyCoupon(ResultDto dto) {
        try {
            return parseVerifyCoupon(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapPopularFlagshipList(ResultDto dto) {
        try {
            return parsePopularFlagshipList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CartDto mapShoppingCartInfo(ResultDto dto) {
        try {
            return parseShoppingCartInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TopicListPageDto mapFlagshipTopicList(ResultDto dto) {
        try {
            return parseFlagshipTopicList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CoinExpireInfoDto mapCoinExpireInfo(ResultDto dto) {
        try {
            return parseCoinExpireInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Package-private access to the shared client. It returns null until a public constructor has
     * run, and returns whichever client was built last.
     */
    static OpenArtsTicketApi getService() {
        return service;
    }

    public static CouponListDto mapUsedCouponList(ResultDto dto) {
        try {
            return parseUsedCouponList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static RefundNoticeDto mapRefundNotice(ResultDto dto) {
        try {
            return parseRefundNotice(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PagingDto mapSearchFlagship(ResultDto dto) {
        try {
            return parseSearchFlagship(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static RefundOrderDto mapRefundList(ResultDto dto) {
        try {
            return parseRefundList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapPackageByProgramId(ResultDto dto) {
        try {
            return parsePackageByProgramId(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CheckoutResultDto mapCheckout(ResultDto dto) {
        try {
            return parseCheckout(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapCartItemPlans(ResultDto dto) {
        try {
            return parseCartItemPlans(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PagingDto mapCollectProgramList(ResultDto dto) {
        try {
            return parseCollectProgramList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CoinMissionListDto mapSignOutCoinMissionList(ResultDto dto) {
        try {
            return parseSignOutCoinMissionList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static CoinRecordPageDto mapCoinRecord(ResultDto dto) {
        try {
            return parseCoinRecord(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static EventTicketListDto mapEventTicketList(ResultDto dto) {
        try {
            return parseEventTicketList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static TransferLinkDto mapTransferLink(ResultDto dto) {
        try {
            return parseTransferLink(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static FlagshipSubscribeStateDto mapFlagshipSubscribeState(ResultDto dto) {
        try {
            return parseFlagshipSubscribeState(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapRefundResultById(ResultDto dto) {
        try {
            return parseRefundResultById(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ShareDto mapShareArticle(ResultDto dto) {
        try {
            return parseShareArticle(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static BindingResultDto mapAddMemberBindingByAgent(ResultDto dto) {
        try {
            return parseAddMemberBindingByAgent(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapWelfareUnitList(ResultDto dto) {
        try {
            return parseWelfareUnitList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PagingDto mapSearchTag(ResultDto dto) {
        try {
            return parseSearchTag(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PackageInfoDto mapSignInPackageInfo(ResultDto dto) {
        try {
            return parseSignInPackageInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A boxed Boolean is returned as produced by the parser and may be null, so callers should not
     * unbox it without a check.
     */
    public static Boolean mapCheckIsCollected(ResultDto dto) {
        try {
            return parseCheckIsCollected(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String mapConvertPageId(ResultDto dto) {
        try {
            return parseConvertPageId(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Boolean mapHasOrderWaitForPay(ResultDto dto) {
        try {
            return parseHasOrderWaitForPay(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Boolean mapUnLockAdulthoodCoin(ResultDto dto) {
        try {
            return parseUnLockAdulthoodCoin(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static MemberDto mapMemberByAgentId(ResultDto dto) {
        try {
            return parseMemberByAgentId(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static List mapSeatStateInfo(ResultDto dto) {
        try {
            return parseSeatStateInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ProgramPagingDto mapFlagshipProgramList(ResultDto dto) {
        try {
            return parseFlagshipProgramList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PolicyDto mapPrivacyPolicy(ResultDto dto) {
        try {
            return parsePrivacyPolicy(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static SeatPreviewDto mapSeatPreviewInfo(ResultDto dto) {
        try {
            return parseSeatPreviewInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PackageInfoDto mapSignOutPackageInfo(ResultDto dto) {
        try {
            return parseSignOutPackageInfo(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static BulletinDetailDto mapBulletinById(ResultDto dto) {
        try {
            return parseBulletinById(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PagingDto mapUpcomingList(ResultDto dto) {
        try {
            return parseUpcomingList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static PagingDto mapHistoryList(ResultDto dto) {
        try {
            return parseHistoryList(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static UseVoucherResultDto mapUseVoucher(ResultDto dto) {
        try {
            return parseUseVoucher(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Boolean mapCheckHasTodayTickets(ResultDto dto) {
        try {
            return parseCheckHasTodayTickets(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ArtFunAvailableDto mapCheckArtFunAvailable(ResultDto dto) {
        try {
            return parseCheckArtFunAvailable(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a raw List like the other list mappers, so the element type is not checked.
     */
    public static List mapAddItemsToCart(ResultDto dto) {
        try {
            return parseAddItemsToCart(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String mapSignInRecaptcha(ResultDto dto) {
        try {
            return parseSignInRecaptcha(dto);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
}
