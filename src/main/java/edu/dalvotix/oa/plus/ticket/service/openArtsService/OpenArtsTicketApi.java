/*
 * Declares the Retrofit service contract that the client uses for all of its remote calls to the
 * booking backend. The calls cover members and bindings, orders and refunds, messages and notices,
 * subscriptions, the cart and checkout, coupons and vouchers, tickets and transfers, culture
 * coins, programs, events, seats and articles. Each method names an absolute URL, so Retrofit uses
 * that URL in place of the base URL it was built with. Methods whose JSON reply is parsed return
 * an RxJava Single wrapping a ResultDto envelope, calls whose reply body is not read return
 * Completable, and invoice, proof and captcha audio come back as a raw ResponseBody. Most calls
 * send "Cache-Control: no-cache", while a few list and program reads allow a max-age of 2592000
 * seconds (30 × 86400, that is 30 days) to be served from an HTTP cache.
 */
package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import edu.dalvotix.oa.plus.ticket.model.AcceptTicketDto;
import edu.dalvotix.oa.plus.ticket.model.AcceptTicketResultDto;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinPageDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.ChangeCartPlanDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CollectBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountVerifyBodyDto;
import edu.dalvotix.oa.plus.ticket.model.DeprecateCartItem;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.ExploreAdDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.FirebaseTokenDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.IsExpiredDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.RefundBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RemoveCartEventResultDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SeatStateInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.SignOutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.model.TransferLinkDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteCategoryDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteLocationDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyChangePasswordDto;
import edu.dalvotix.oa.plus.ticket.model.VerifySignUpBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;



import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import io.reactivex.Completable;
import io.reactivex.Single;


/**
 * Retrofit builds the implementation of this interface at runtime, and each method's annotations
 * define its request. The RxJava call adapter makes Single and Completable results lazy, so no
 * request is sent until something subscribes, and each new subscription sends the request again. A
 * Call is sent only when it is executed or enqueued. Path values are URL-encoded before they are
 * placed in the URL. A query parameter whose boxed value (Long, Integer, Boolean or String) is
 * null is left out of the URL, so those parameters are optional. Primitive int parameters are
 * always sent, so a page of 0 still appears as page=0.
 */
public interface OpenArtsTicketApi {
     /**
     * 取得 用戶基本資料
     * */
    @GET("https://service.arts-booking.example/memberbindings/memberships/{membershipId}/member")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MemberDto>> getMemberById(
            @Path("membershipId") String membershipId);

    /**
     * 取得 用戶基本資料
     * */
    @GET("https://service.arts-booking.example/memberbindings/agents/{agentId}/member")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MemberDto>> getMemberByAgentId(
            @Path("agentId") String agentId);


    /**
     * 以時間範圍查詢訂單列表
     * */
    @GET("https://service.arts-booking.example/orders")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<OrderListDto>> getOrderListWithTime(
            @Query("startDateTime") Long startDateTime,@Query("endDateTime") Long endDateTime,@Query("page") int page);


    /**
     * 取得所有訊息頁籤狀態
     * */
    @GET("https://service.arts-booking.example/messages/allMessageTabs")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<MessageTabStatusDto>>> getAllMessageTabsStatus();


    /**
     * 取得訊息列表
     * */
    @GET("https://service.arts-booking.example/messages")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MessagePageDto>> getMessageList(
            @Query("pageKey") String pageKey);

    /**
     * 取得單筆訊息內容
     * */
    @GET("https://service.arts-booking.example/messages/{messageId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MessageDetailDto>> getMessageById(
            @Path("messageId") String messageId);

    /**
     * 訊息已讀
     * */
    @PUT("https://service.arts-booking.example/messages/consumer/{messageId}/readStatus")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<String>> updateMessageReadStatus(
            @Path("messageId") String messageId);


    /**
     * 取得訂單內容
     * */
    @GET("https://service.arts-booking.example/orders")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<OrderListDto>> getOrderList(
            @Query("type") int type,@Query("page") int page);


    /**
     * 取得訂單內容
     * */
    @GET("https://service.arts-booking.example/orders")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<OrderListDto>> getOrderListWithKeyword(
            @Query("keyword") String keyword, @Query("startDateTime")Long startDateTime,@Query("endDateTime") Long endDateTime,@Query("page") int page);

    /**
     * 取得購票記錄詳細內容
     * */
    @GET("https://service.arts-booking.example/orders/{orderId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<OrderDetailDto>> getOrderDetail(
             @Path("orderId") String orderId);

    /**
     * Fetches an order's invoice as a raw ResponseBody wrapped in Call, the same shape as
     * getOrderProof, rather than as a parsed ResultDto. The order id is the only input.
     */
    @GET("https://service.arts-booking.example/orders/{orderId}/invoice")
    @Headers("Cache-Control: no-cache")
    Call<ResponseBody> getOrderInvoice(@Path("orderId") String orderId);

    /**
     * 取得訂單憑證
     * */
    @GET("https://service.arts-booking.example/orders/{orderId}/proof")
    @Headers("Cache-Control: no-cache")
    Call<ResponseBody> getOrderProof(@Path("orderId") String orderId);

    /**
     * Explore關注訂閱 -- 取得Explore個人化設定(取得訂閱項目&個人化地區/分類)
     * */
    @GET("https://service.arts-booking.example/favorites")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<FavoriteConfigDto>> getFavoriteConfig();


    /**
     * Explore關注訂閱 -- 更新個人化分類的設定
     * */
    @PUT("https://service.arts-booking.example/favorites/categories")
    @Headers("Cache-Control: no-cache")
    Completable updateFavoriteCategory(
            @Body UpdateFavoriteCategoryDto updateFavoriteCategoryDto);

    /**
     * Explore關注訂閱 -- 更新個人化地區的設定
     * */
    @PUT("https://service.arts-booking.example/favorites/locations")
    @Headers("Cache-Control: no-cache")
    Completable updateFavoriteLocation(
            @Body UpdateFavoriteLocationDto updateFavoriteLocationDto);

    /**
     * Feed的取得訂閱的節目標籤列表
     * */
    @GET("https://service.arts-booking.example/subscriptions/consumer/programtags")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<SubscribedTagDto>>> getSubscribedTagList(
            @Query("query") String query,
            @Query("page") int page);

    /**
     * Feed的取得訂閱的旗艦店列表
     * */
    @GET("https://service.arts-booking.example/subscriptions/consumer/organizers")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<SubscribedFlagshipDto>>> getSubscribedFlagshipList(
            @Query("query") String query ,
            @Query("page") int page);


    /**
     * 搜尋節目標籤列表
     * */
    @GET("https://service.arts-booking.example/subscriptions/programtags/searching")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<SubscribedTagDto>>> searchTag(
            @Query("query") String query,
            @Query("page") int page);
    /**
     * 搜尋旗艦店列表
     * */
    @GET("https://service.arts-booking.example/subscriptions/organizers/searching")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<SubscribedFlagshipDto>>> searchFlagship(
            @Query("query") String query,
            @Query("page") int page);

    /**
     * Tag訂閱 -- 單一標籤訂閱
     * */
    @POST("https://service.arts-booking.example/subscriptions/programtags/{programTagId}")
    @Headers("Cache-Control: no-cache")
    Completable subscribeTagById(
            @Path("programTagId") String programTagId);

    /**
     * Tag訂閱 -- 單一標籤取消訂閱
     * */
    @DELETE("https://service.arts-booking.example/subscriptions/programtags/{programTagId}")
    Completable unsubscribeTagById(
            @Path("programTagId") String programTagId);
    /**
     * Flagship訂閱 -- 單一旗艦店訂閱
     * */
    @POST("https://service.arts-booking.example/subscriptions/organizers/{organizerId}")
    @Headers("Cache-Control: no-cache")
    Completable subscribeFlagshipById(
            @Path("organizerId") String organizerId);

    /**
     * Flagship訂閱 -- 單一旗艦店取消訂閱
     * */
    @DELETE("https://service.arts-booking.example/subscriptions/organizers/{organizerId}")
    Completable unsubscribeFlagshipById(
            @Path("organizerId") String organizerId);


    /**
     * Tag訂閱 -- 取得目前標籤狀態
     * */
    @GET("https://service.arts-booking.example/subscriptions/programtags/{programTagId}/status")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TagSubscribeStateDto>> getTagSubscribeState(
            @Path("programTagId") String programTagId);

    /**
     * Flagship訂閱 -- 取得目前訂閱狀態
     * */
    @GET("https://service.arts-booking.example/subscriptions/organizers/{organizerId}/status")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<FlagshipSubscribeStateDto>> getFlagshipSubscribeState(
            @Path("organizerId") String organizerId);

    /**
     * Tag訂閱 -- 更新狀態
     * */
    @PUT("https://service.arts-booking.example/subscriptions/programtags/{programTagId}/status")
    @Headers("Cache-Control: no-cache")
    Completable updateTagSubscribeState(@Path("programTagId") String programTagId,
                                       @Body TagSubscribeStateDto tagSubscribeStateDto);

    /**
     * Flagship訂閱 -- 更新狀態
     * */
    @PUT("https://service.arts-booking.example/subscriptions/organizers/{organizerId}/status")
    @Headers("Cache-Control: no-cache")
    Completable updateFlagshipSubscribeState(
            @Path("organizerId") String organizerId,
            @Body FlagshipSubscribeStateDto flagshipSubscribeStateDto);

    /**
     * 取得用戶是否有未完成的訂單
     * */
    @GET("https://service.arts-booking.example/orders/hasPendingPaymentBookingOrders")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<Boolean>> hasOrderWaitForPay();

    /**
     * 取得優惠券的規則
     * */
    @GET("https://service.arts-booking.example/ecoupons/templates/{templateId}/rule")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CouponRuleDto>> getCouponRuleById(
            @Path("templateId") String templateId);


    /**
     * 取得折價券的資訊
     * */
    @GET("https://service.arts-booking.example/coupons/{couponId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CouponCheckDto>> getCouponCheckInfo(
            @Path("couponId") String couponId);


    /**
     * 電話會員註冊
     * */
    @POST("https://service.arts-booking.example/account/register")
    Single<ResultDto<TokenDto>> signUp(
            @Body PhoneDto number);


    /**
     * 電話會員重設密碼
     * */
    @POST("https://service.arts-booking.example/account/resetPassword")
    Single<ResultDto<TokenDto>> resetPassword(
            @Body PhoneDto phone);


    /**
     * 電話會員填寫驗證碼進行註冊
     * */
    @POST("https://service.arts-booking.example/account/register/verifyCode")
    Completable verifySignUp(
            @Body VerifySignUpBodyDto verifySignUpBodyDto);


    /**
     * 取得會員所有已入場的票券
     * */
    @GET("https://service.arts-booking.example/tickets/history")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<PagingDto<TicketDto>>> getHistoryList(
            @Query("departmentIds") String departmentIds,
            @Query("timezone") Integer timezone,
            @Query("page") Integer page,
            @Query("rowCount") Integer rowCount);


    /**
     * 是否有當日入場的票券
     * */
    @GET("https://service.arts-booking.example/tickets/hasTodayTickets")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<Boolean>> checkHasTodayTickets();


    /**
     *  取得會員尚未入場的票券
     * */
    @GET("https://service.arts-booking.example/tickets/upcoming")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<PagingDto<TicketDto>>> getUpcomingList(
            @Query("departmentIds") String departmentIds,
            @Query("onlyShowUnprintedTickets") Boolean onlyShowUnprintedTickets,
            @Query("timezone") Integer timezone,
            @Query("page") Integer page,
            @Query("rowCount") Integer rowCount);


    /**
     *  取得票券資訊
     * */
    @GET("https://service.arts-booking.example/tickets/{ticketId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TicketInfoDto>> getTicketInfoById(
            @Path("ticketId") String ticketId);


    /**
     *  刪除轉贈連結，取回票券
     * */
    @DELETE("https://service.arts-booking.example/tickets/{ticketId}/transfer")
    Single<ResultDto<TakeBackTicketDto>> takeBackTicket(
            @Path("ticketId") String ticketId);

    /**
     *  建立轉贈連結，轉贈票券
     * */
    @POST("https://service.arts-booking.example/tickets/{ticketId}/transfer")
    Single<ResultDto<TransferLinkDto>> getTransferLink(
            @Path("ticketId") String ticketId);

    /**
     *  接受轉贈票券
     * */
    @POST("https://service.arts-booking.example/tickets/{ticketId}/transfer/accept")
    Single<ResultDto<AcceptTicketResultDto>> acceptTicket(
            @Path("ticketId") String ticketId,
            @Body AcceptTicketDto acceptTicketDto);


    /**
     *  使用電子禮券
     * */
    @POST("https://service.arts-booking.example/tickets/giftvoucher/inspect")
    Single<ResultDto<UseVoucherResultDto>> useVoucher(
            @Body UseVoucherBodyDto voucherBodyDto);

    /**
     *  購物車結帳
     * */
    @POST("https://service.arts-booking.example/cart/checkout2")
    Single<ResultDto<CheckoutResultDto>> checkout(
            @Body CheckoutBodyDto checkoutBodyDto);

    /**
     *  驗證電子禮券
     * */
    @POST("https://service.arts-booking.example/tickets/giftvoucher/verify")
    Single<ResultDto<VerifyVoucherResultDto>> verifyVoucher(
            @Body VerifyVoucherBodyDto verifyVoucherBodyDto);


    /**
     *  申請驗證修改密碼
     * */
    @POST("https://service.arts-booking.example/account/resetPassword/verifyCode")
    Completable verifyChangePassword(
            @Body VerifyChangePasswordDto changePasswordDto);


    /**
     *  驗證使用優惠券
     * */
    @POST("https://service.arts-booking.example/coupons/{couponId}/verifyCode")
    Single<ResultDto<CouponVerifyResultDto>> verifyCoupon(
            @Body CouponVerifyDto couponVerifyDto, @Path("couponId") String couponId);

    /**
     *  將過期商品加回購物車
     * */
    @POST("https://service.arts-booking.example/cart/expired/add-back")
    Completable reAddToCart(
            @Body DeprecateCartItem items);

    /**
     *  取得會員未使用的優惠券
     * */
    @GET("https://service.arts-booking.example/ecoupons/management/unused")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CouponListDto>> getAvailableCouponList(@Query("page") int page);


    /** 取得會員已使用的優惠券 **/
    @GET("https://service.arts-booking.example/ecoupons/management/used")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CouponListDto>> getUsedCouponList(@Query("page") int page);

    /**
     *  取得會員已失效的優惠券
     * */
    @GET("https://service.arts-booking.example/ecoupons/management/invalid")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CouponListDto>> getUnavailableCouponList(@Query("page") int page);

    /**
     *  取得退款預覽
     * */
    @GET("https://service.arts-booking.example/orders2/{orderId}/refund/preview")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundOrderDto>> getRefundList(@Path("orderId") String orderId);


    /**
     *  申請退款
     * */
    @POST("https://service.arts-booking.example/orders2/{orderId}/refund")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundResultDto>> refund(@Path("orderId") String orderId,
                                              @Body RefundBodyDto refundBodyDto);


    /**
     *  取得主題所有資訊
     * */
    @GET("https://service.arts-booking.example/topics/{topicId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TopicDto>> getTopicById(@Path("topicId") String topicId,
                                             @Query("page") int page,
                                             @Query("rowCount") int rowCount,
                                             @Query("version") int version);

    /**
     * Reads the refund information for a single cart item and parses it into a RefundDeadlineDto.
     * The cartItemId is the same kind of identifier that getCartItemPlans and updateCartItemPlan
     * place in their paths, so a caller holding one cart item id can list its price plans, change
     * its plan and check its refund terms. The no-cache header asks any cache along the way to
     * revalidate, so the reply reflects the item's current server-side state and not a copy stored
     * earlier.
     */
    @GET("https://service.arts-booking.example/cart/item/{cartItemId}/refundInfo")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundDeadlineDto>> getTicketRefundDeadline(@Path("cartItemId") String cartItemId);


    /**
     *  得到票券所有方案的資訊
     * */
    @GET("https://service.arts-booking.example/cart/item/{cartItemId}/pricePlans")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<PricingPlanDto>>> getCartItemPlans(@Path("cartItemId") String cartItemId);


    /**
     *  更新票券方案價錢
     * */
    @PUT("https://service.arts-booking.example/cart/item/{cartItemId}/pricePlan")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<String>> updateCartItemPlan(@Path("cartItemId") String cartItemId,
                                                 @Body ChangeCartPlanDto changeCartPlanDto);


    /**
     *  取得購物車內容
     * */
    @POST("https://service.arts-booking.example/cart/unexpired")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CartDto>> getShoppingCartInfo(@Body ECouponMappingListDto eCouponMappingListDto);


    /**
     *  取得過期商品
     * */
    @GET("https://service.arts-booking.example/cart/expired")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<CartEventDto>>> getShoppingCartExpiredInfo();


    /**
     *  清除過期商品
     * */
    @DELETE("https://service.arts-booking.example/cart/expired")
    Completable clearExpiredList();


    /**
     *  移除購物車的場次
     * */
    @HTTP(method = "DELETE", path = "https://service.arts-booking.example/cart/event/{eventId}", hasBody = true)
    Single<ResultDto<RemoveCartEventResultDto>> removeCartEvent(@Path("eventId") String eventId,
                                             @Body IsExpiredDto isExpiredDto);


    /**
     *  取得購物車數量與到期時間
     * */
    @GET("https://service.arts-booking.example/cart/quantityAndExpiredTime")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CartBriefDto>> getShoppingCartBriefInfo();

    /**
     *  取得購物車條款
     * */
    @GET("https://service.arts-booking.example/cart/ticketagreements")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto> getShoppingAgreement();

    /**
     *  取得社福單位列表
     * */
    @GET("https://service.arts-booking.example/cart/socialwelfares")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<WelfareUnitDto>>> getWelfareUnitList();



    /**
     *  訂閱裝置的 Firebase Token
     * */
    @POST("https://service.arts-booking.example/device/subscribe")
    @Headers("Cache-Control: no-cache")
    Completable subscribeDevice(
         @Body FirebaseTokenDto firebaseTokenDto);

    /**
     *  取消訂閱裝置的 Firebase Token
     * */
    @POST("https://service.arts-booking.example/device/unsubscribe")
    @Headers("Cache-Control: no-cache")
    Completable unsubscribeDevice(
        @Body FirebaseTokenDto firebaseTokenDto);

    /**
     *  變更會員資料
     * */
    @PUT("https://service.arts-booking.example/account/profile")
    @Headers("Cache-Control: no-store")
    Completable updateUserProfile(
            @Body UpdateProfileDto updateProfileDto);

    /**
     *  登出
     * */
    @POST("https://service.arts-booking.example/account/signout")
    @Headers("Cache-Control: no-cache")
    Completable signOut(
            @Body SignOutBodyDto signOutBodyDto);


    /**
     *  取得使用者資料
     * */
    @GET("https://service.arts-booking.example/account/profile")
    @Headers("Cache-Control: no-store")
    Single<ResultDto<ProfileDto>> getUserProfile();

    @POST("https://service.arts-booking.example/tickets/{ticketId}/voucher/ecoupons")
    Single<ResultDto<Boolean>> ticketChangeCoupon(@Path("ticketId") String ticketId);


    /**
     *  取得手機條碼載具
     * */
    @GET("https://service.arts-booking.example/invoices/settings/mobileBarcode")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MobileBarcodeDto>> getMobileBarcode();


    /**
     *  取得會員公告
     * */
    @GET("https://service.arts-booking.example/announcements")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<BulletinPageDto>> getBulletinlist(@Query("page") int page);

    /**
     *  取得會員公告
     * */
    @GET("https://service.arts-booking.example/announcements/{announcementId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<BulletinDetailDto>> getBulletinById(@Path("announcementId") String announcementId);



    /**
     *  取得置頂公告
     * */
    @GET("https://service.arts-booking.example/announcements/top")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<BulletinDto>> getBulletin();


    /**
     *  取得文化幣資料
     * */
    @GET("https://service.arts-booking.example/culturecoins/{cultureCoinTaskId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinMissionDto>> getSignInCoinMission(@Path("cultureCoinTaskId") String cultureCoinTaskId);

    /**
     *  取得文化幣資料
     * */
    @GET("https://service.arts-booking.example/culturecoins/{cultureCoinTaskId}/noauth")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinMissionDto>> getSignOutCoinMission(@Path("cultureCoinTaskId") String cultureCoinTaskId);

    /**
     *  取得文化幣資料
     * */
    @GET("https://service.arts-booking.example/culturecoins")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinMissionListDto>> getSignInCoinMissionList(@Query("page") int page);

    /**
     *  取得文化幣資料
     * */
    @GET("https://service.arts-booking.example/culturecoins/noauth")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinMissionListDto>> getSignOutCoinMissionList(@Query("page") int page);

    /**
     *  取得文化幣資料
     * */
    @GET("https://service.arts-booking.example/culturecoins/status")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MissionStateDto>> getCoinMissionState();

    /**
     *  取得金幣數量
     * */
    @GET("https://service.arts-booking.example/culturecoins/amount")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinRemainDto>> getCoinAmount();

    /**
     *  取得金幣數量
     * */
    @POST("https://service.arts-booking.example/culturecoins/cart/info")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinRemainDto>> getCheckoutCoinAmount(@Body EcouponMappingBodyDto eCouponMappingListDto);

    /**
     *  得到消失時間以及金幣
     * */
    @GET("https://service.arts-booking.example/culturecoins/amount/expiring")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinExpireInfoDto>> getCoinExpireInfo();

    /**
     *  獲得消費記錄
     * */
    @GET("https://service.arts-booking.example/culturecoins/record")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinRecordPageDto>> getCoinRecord(@Query("page") int page, @Query("recordType") int recordType);

    /**
     *  文化幣退款 -- 判斷是否可退還，回報原因
     * */
    @GET("https://service.arts-booking.example/culturecoins/order/{orderId}/subnum/{subNumber}/refund")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CoinReturnInfoDto>> getCoinReturnDetail(@Path("orderId") String orderId,
                                                             @Path("subNumber") String subNumber,
                                                             @Query("page") int page);



    /**
     *  取得刪除帳號的條款
     * */
    @GET("https://service.arts-booking.example/account/del/agreement")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<DeleteAccountAgreementDto>> getDeleteAccountAgreement();

    /**
     *  取得刪除帳號的清單
     * */
    @GET("https://service.arts-booking.example/account/del/checklist")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<DeleteAccountCheckListDto>> getDeleteAccountCheckList();

    /**
     *  要求文化幣
     * */
    @POST("https://service.arts-booking.example/culturecoins/code")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RequestCoinResultDto>> requestCoin(@Body RequestCoinBodyDto requestCoinBodyDto);


    /**
     *  申請確認訂單是否完成
     * */
    @POST("https://service.arts-booking.example/cart/verifyBookingOrderStatus")
    Completable checkConfirmCheckoutATMState();


    /**
     *  購物車確認
     * */
    @POST("https://service.arts-booking.example/cart/ecoupons/confirm")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CheckoutListDto>> getCheckoutList(@Body ECouponMappingListDto eCouponMappingListDto);

    /**
     *  取得隱私權政策
     * */
    @GET("https://service.arts-booking.example/account/privacyPolicy")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PolicyDto>> getPrivacyPolicy();

    /**
     * 國際碼列表
     * */
    @GET("https://service.arts-booking.example/account/internationalCallingCodes")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CountryCodeDto>> getCountryCodeList();

    /**
     * 確認帳號資料是否合法
     * */
    @POST("https://service.arts-booking.example/account/verifyAccountInfo")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CheckMailResultDto>> checkIsMailValid(@Body CheckMailBodyDto checkMailBodyDto);

    /**
     * 刪除帳號--發送驗證碼
     * */
    @POST("https://service.arts-booking.example/account/del/sendverify")
    @Headers("Cache-Control: no-cache")
    Completable requestDeleteAccountVerifyCode();

    /**
     * 刪除帳號--驗證
     * */
    @POST("https://service.arts-booking.example/account/del/verify")
    @Headers("Cache-Control: no-cache")
    Completable verifyDeleteAccount(
            @Body DeleteAccountVerifyBodyDto deleteAccountVerifyBodyDto);

    /**
     * 取得套票資訊
     * */
    @GET("https://service.arts-booking.example/ticketpackages/v2/{ticketPackageId}/noauth")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PackageInfoDto>> getSignOutPackageInfo(@Path("ticketPackageId") String ticketPackageId);

    /**
     * 取得套票資訊
     * */
    @GET("https://service.arts-booking.example/ticketpackages/v2/{ticketPackageId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PackageInfoDto>> getSignInPackageInfo(@Path("ticketPackageId") String ticketPackageId,
                                                           @Query("numberOfTicketPackages") Integer numberOfTicketPackages);

    /**
     * 將頁面 ID 轉換為主辦單位 ID
     * */
    @GET("https://service.arts-booking.example/organizers/pages/{pageId}/organizerId")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<String>> convertPageId(@Path("pageId") String pageId);


    /**
     * 取得節目的套票
     * */
    @GET("https://service.arts-booking.example/programs/{programId}/ticketpackage")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<PackageDto>>> getPackageByProgramId(@Path("programId") String programId);


    /**
     * 取得收藏商品
     * */
    @GET("https://service.arts-booking.example/collections/designate")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<String>>> getCollectionProductList(@Query("type") String type,
                                                           @Query("page") int page);

    /**
     * 移除套票
     * */
    @DELETE("https://service.arts-booking.example/cart/items/ticketpackages/{ticketPackageId}")
    @Headers("Cache-Control: no-cache")
    Completable removePackage(@Path("ticketPackageId") String ticketPackageId);


    /**
     * 獲得節目資料
     * */
    @GET("https://service.arts-booking.example/programs/{id}")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<ProgramDto>> getProgramById(@Path("id") String id,
                                                 @Query("ticketPackageId") String ticketPackageId,
                                                 @Query("ticketPackageCombinationId") String comboId);

    /**
     * 獲得節目資料
     * */
    @GET("https://service.arts-booking.example/programs/{programId}/eternal")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ProgramDto>> getProgramWithoutLimit(@Path("programId") String programId);
    /**
     * 加入購物車
     * */
    @POST("https://service.arts-booking.example/cart/items")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<AddCartResultDto>>> addItemsToCart(@Body AddCartItems addCartItems);

    /**
     * 移除購物車的票券
     * */
    @DELETE("https://service.arts-booking.example/cart/item/{ticketId}")
    Completable removeCartEventTicket(@Path("ticketId") String ticketId);

    /**
     * 檢查是否已收藏
     * */
    @GET("https://service.arts-booking.example/collections/{id}/check")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<Boolean>> checkIsCollected(@Path("id") String id,
                                                @Query("type") String type);


    /**
     * 取消收藏
     * */
    @DELETE("https://service.arts-booking.example/collections/{id}/designate")
    Completable unCollectItem(@Path("id") String id,
                                                @Query("type") String type);


    /**
     * 收藏
     * */
    @POST("https://service.arts-booking.example/collections/designate")
    Completable collectItem(@Body CollectBodyDto collectBodyDto);

    /**
     * 取得收藏文章
     * */
    @GET("https://service.arts-booking.example/collections/designate")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<CollectArticleDto>>> getCollectionArticleList(
                                                        @Query("type") String type,
                                                        @Query("page") int page);

    /**
     * 取得收藏節目
     * */
    @GET("https://service.arts-booking.example/collections/designate")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<PagingDto<String>>> getCollectionProgramList(
                                                        @Query("type") String type,
                                                        @Query("page") int page);

    /**
     * 取得推薦節目列表
     * */
    @GET("https://service.arts-booking.example/programs")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<ProgramPagingDto>> getSuggestProgramList(@Query("page") int page);

    /**
     * 取得節目推薦列表
     * */
    @GET("https://service.arts-booking.example/programs/{programId}/recommendation/buy?version=1")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ProgramRecommendListDto>> getProgramRecommendList(@Path("programId") String programId);

    /**
     * 取得節目預覽
     * */
    @GET("https://service.arts-booking.example/programs/{id}/preview")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<ProgramDto>> getPreviewById(@Path("id") String id,
                                                 @Query("code") String code);


    /**
     * 取得場次的資訊訊息
     * */
    @GET("https://service.arts-booking.example/programinfos/events/{eventId}/messages")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ProgramInfoOptionPageDto>> getProgramInfoOptionList(@Path("eventId") String eventId,
                                                                         @Query("page") int page);

    /**
     * 取得身心障礙認證資訊
     * */
    @GET("https://service.arts-booking.example/verifications/disability/consumer/info")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<UserDisabilityInfoDto>> getUserDisabilityInfo();

    /**
     * 取得購票驗證碼題目
     * */
    @GET("https://service.arts-booking.example/captchas/{eventId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RecaptchaQuestionDto>> getPurchaseRecaptchaQuestion(@Path("eventId") String eventId);




    /**
     * 輔助身分認證
     * */
    @POST("https://service.arts-booking.example/verifications/disability/binding")
    @Headers("Cache-Control: no-cache")
    Completable verifyDisability(
            @Body VerifyAuthBodyDto verifyAuthBodyDto);


    /**
     * 取得購票驗證碼語音
     * */
    @GET("https://service.arts-booking.example/captchas/{eventId}/{captchaToken}/aud")
    @Headers("Cache-Control: no-cache")
    @Streaming
    Single<ResponseBody> getPurchaseRecaptchaAudio(@Path("eventId") String eventId,
                                                   @Path("captchaToken") String captchaToken);


    /**
     * 確認是否可使用 ArtFun
     * */
    @POST("https://service.arts-booking.example/artfunnext/cart/check")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ArtFunAvailableDto>> checkArtFunAvailable(@Body EcouponMappingBodyDto artFunCheckDto);

    /**
     * 取得 ARTFUN 的資料
     * */
    @POST("https://service.arts-booking.example/artfunnext/info")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ArtFunDto>> getArtFunInfo(@Body EcouponMappingBodyDto artFunCheckDto);

    /**
     * 解鎖 ArtFun
     * */
    @PUT("https://service.arts-booking.example/artfunnext/{caseSeq}/unlock")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<Boolean>> unLockArtFun(@Path("caseSeq") String caseSeq);

    /**
     * 取得成年禮金的資料
     * */
    @POST("https://service.arts-booking.example/culturalgift/info")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<AdulthoodCoinInfoDto>> getAdulthoodCoinInfo(@Body EcouponMappingBodyDto eCouponMappingListDto);

    /**
     * 解鎖成年禮金
     * */
    @PUT("https://service.arts-booking.example/culturalgift/{mergeTransactionId}/unlock")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<Boolean>> unLockAdulthoodCoin(@Path("mergeTransactionId") String mergeTransactionId);


    /**
     * 新增成年禮金的交易資訊
     * */
    @POST("https://service.arts-booking.example/culturalgift/{mergeTransactionId}/consumerInfo")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<String>> addAdulthoodCoinTransactionInfo(@Path("mergeTransactionId") String mergeTransactionId);

    /**
     * 綁定使用者 step 1
     * */
    @GET("https://service.arts-booking.example/memberbindings/agents")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<MemberBindingOptionDto>>> getMemberBindingOptionList();


    /**
     * 綁定使用者 step 2 (memberId)
     * */
    @GET("https://service.arts-booking.example/memberbindings/memberships/{membershipId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MemberBindingRequestDataDto>> getMemberBindingRequestDataByMember( @Path("membershipId") String membershipId);

    /**
     * 綁定使用者 step 2 (carrierId)
     * */
    @GET("https://service.arts-booking.example/memberbindings/agents/{agentId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<MemberBindingRequestDataDto>> getMemberBindingRequestDataByAgent( @Path("agentId") String agentId);

    /**
     * 綁定使用者 step 3 (binding, memberId)
     * */
    @POST("https://service.arts-booking.example/memberbindings/memberships/{membershipId}/binding")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<BindingResultDto>> addMemberBindingByMember( @Path("membershipId") String membershipId,
                                                                  @Body AddBindDataDto addBindDataDto);
    /**
     * 綁定使用者 step 3 (binding, carrierId)
     * */
    @POST("https://service.arts-booking.example/memberbindings/agents/{agentId}/binding")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<BindingResultDto>> addMemberBindingByAgent( @Path("agentId") String agentId,
                                                                 @Body AddBindDataDto addBindDataDto);

    /**
     * 取得已綁定的列表
     * */
    @GET("https://service.arts-booking.example/memberbindings")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<MemberBindingDto>>> getMemberBindingList();

    /**
     * 移除綁定
     * */
    @DELETE("https://service.arts-booking.example/memberbindings/binding/{memberId}")
    @Headers("Cache-Control: no-cache")
    Completable removeMemberBinding( @Path("memberId") String memberId);


    /**
     * 取得refund的提醒
     * */
    @GET("https://service.arts-booking.example/announcements/consumerrefund")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundGuideDto>> getRefundGuide();

    /**
     * 取得訂單的退款明細
     * */
    @GET("https://service.arts-booking.example/orders/{orderId}/subNumber/{subNumber}/refundDetail")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<OrderRefundDetailDto>> getOrderRefundDetail(@Path("orderId") String orderId,
                                                                 @Path("subNumber") String subNumber);


    /**
     *  取得 Google Pay 設定
     * */
    @GET("https://service.arts-booking.example/payments/getGPConfig")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<GooglePayConfigDto>> getGooglePayConfig();


    /**
     * 取得旗艦店列表
     * */
    @GET("https://service.arts-booking.example/organizers")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<FlagshipBriefDto>>> getFlagshipList();


    /**
     * 取得旗艦店資訊
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<FlagshipDto>> getFlagshipById(@Path("organizerId") String organizerId);


    /**
     * Explore AD的基本資料
     * */
    @GET("https://service.arts-booking.example/advertisements/main")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<ExploreAdDto>> getAdList(@Query("coverRowCount") int coverRowCount);

    /**
     * 依類型取得 AD 列表
     * */
    @GET("https://service.arts-booking.example/advertisements")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<List<AdDto>>> getAdListByType(@Query("type") int type);

    /**
     *  Explore關注訂閱 -- 抓旗艦店可推薦的AD
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}/advertisements")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<AdDto>>> getFlagshipAdList(@Path("organizerId") String organizerId);

    /**
     * Explore Topic 的基本資料
     * */
    @GET("https://service.arts-booking.example/topics")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<TopicListPageDto>> getTopicList(@Query("type") int type,
                                                                          @Query("topicPage") int topicPage,
                                                                          @Query("topicRowCount") int topicRowCount,
                                                                          @Query("contentRowCount") int contentRowCount,
                                                                          @Query("version") int version);

    /**
     * Explore Flagship Topic的基本資料
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}/topics/{topicId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TopicDto>> getFlagshipTopic(@Path("organizerId") String organizerId,
                                                   @Path("topicId") String topicId,
                                                   @Query("page") Integer page);

    /**
     * Explore Flagship Topic的基本資料
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}/topics/{topicId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TopicDto>> getFlagshipTopicById(@Path("organizerId") String organizerId,
                                                     @Path("topicId") String topicId,
                                                     @Query("page") int page,
                                                     @Query("rowCount") int rowCount,
                                                     @Query("version") int version);


    /**
     * Explore Flagship Topic的 List基本資料
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}/topics")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TopicListPageDto>> getFlagshipTopicList(@Path("organizerId") String organizerId,
                                                             @Query("topicPage") Integer topicPage);

    /**
     * Explore Flagship 節目列表
     * */
    @GET("https://service.arts-booking.example/organizers/{organizerId}/programs")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ProgramPagingDto>> getFlagshipProgramList(@Path("organizerId") String organizerId,
                                                               @Query("page") Integer page);


    /**
     * Explore Flagship Tag內容
     * */
    @GET("https://service.arts-booking.example/programtags/{programTagId}/infoAndPrograms")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<TagContentDto>> getTagContent(@Path("programTagId") String programTagId,
                                                   @Query("page") int page);

    /**
     * Explore 判斷有誰被關注
     * */
    @GET("https://service.arts-booking.example/subscriptions/organizers/popular")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<SubscribedFlagshipDto>>> getPopularFlagshipList();

    /**
     * Explore 判斷有誰被關注
     * */
    @GET("https://service.arts-booking.example/subscriptions/programtags/popular")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<SubscribedTagDto>>> getPopularTagList();

    /**
     * [測試] API
     * */
    @GET("https://staging.arts-booking.example/programtag/test")
    @Headers("Cache-Control: no-cache")
    Completable testApi();

    /**
     * 獲得活動限定表演 Ticket List
     * */
    @GET("https://service.arts-booking.example/tickets/event/{eventId}")
    @Headers("Cache-Control: max-age=2592000")
    Single<ResultDto<EventTicketListDto>> getEventTicketList(
                                    @Path("eventId") String eventId,
                                    @Query("timezone") Integer timezone);


    /**
     * Fetches seat states for one event, filtered by a section. This method and
     * getSeatInfoByChartId hit the same seats path and differ only in which query key carries the
     * second argument. For example, eventId "E1" and sectionId "S2" produce a request to the seats
     * path with the single query sectionId=S2. If sectionId is null, Retrofit omits the query, and
     * the request becomes identical to a chart lookup whose chartId is null. Both calls parse the
     * reply as a list of SeatStateInfoDto.
     */
    @GET("https://service.arts-booking.example/events/{eventId}/seats")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<SeatStateInfoDto>>> getSeatInfoBySectionId(
            @Path("eventId") String eventId,
            @Query("sectionId") String sectionId);

    @GET("https://service.arts-booking.example/events/{eventId}/seats")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<SeatStateInfoDto>>> getSeatInfoByChartId(
            @Path("eventId") String eventId,
            @Query("parentSeatingChartId") String chartId);

    /**
     * Posts a TicketTokenDto to the event's virtual-video admission resource and parses a
     * CheckVirtualEventDto. This call, getVirtualEventInfo and getVirtualEventLink all take the
     * same pair of inputs, the event id in the path and the ticket token in the body. They differ
     * only in the last path segment and in the DTO each one returns, so a change to the token
     * body's format affects all three calls at once.
     */
    @POST("https://service.arts-booking.example/events/{eventId}/videovirtual/admission")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<CheckVirtualEventDto>> checkVirtualEventAvailable(
            @Path("eventId") String eventId,
            @Body TicketTokenDto ticketToken);

    /**
     * Posts the same event id and ticket token as checkVirtualEventAvailable, but to the info
     * resource, and parses a VirtualEventInfoDto. Because the request is a POST with no-cache and
     * the token travels in the body rather than the URL, the token does not appear in the query
     * string. Each subscription to the returned Single sends a new request, so retries or
     * resubscription repeat the call.
     */
    @POST("https://service.arts-booking.example/events/{eventId}/videovirtual/info")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<VirtualEventInfoDto>> getVirtualEventInfo(
            @Path("eventId") String eventId,
            @Body TicketTokenDto ticketToken);

    /**
     * Posts the event id and ticket token to the frontend resource and parses a
     * VirtualEventLinkDto. It shares its inputs with the admission and info calls above, so one
     * TicketTokenDto instance can be built once and passed to each of the three. Like them, this
     * call returns a lazy Single that sends nothing until something subscribes to it.
     */
    @POST("https://service.arts-booking.example/events/{eventId}/videovirtual/frontend")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<VirtualEventLinkDto>> getVirtualEventLink(
            @Path("eventId") String eventId,
            @Body TicketTokenDto ticketToken);


    /**
     * 位置預覽
     * */
    @GET("https://service.arts-booking.example/events/perspectives/{perspectiveId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<SeatPreviewDto>> getSeatPreview(
            @Path("perspectiveId") String perspectiveId);

    /**
     * 取得文章
     * */
    @GET("https://service.arts-booking.example/articles/{articleId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ArticleDto>> getArticleById(
            @Path("articleId") String articleId);

    /**
     * 取得文章
     * */
    @GET("https://service.arts-booking.example/articles/{articleId}/eternal")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ArticleDto>> getArticleWithoutLimit(
            @Path("articleId") String articleId);

    /**
     * 分享文章
     * */
    @GET("https://service.arts-booking.example/share/articles/{articleId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ShareDto>> shareArticle(
            @Path("articleId") String articleId);

    /**
     * 分享節目
     * */
    @GET("https://service.arts-booking.example/share/programs/{programId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<ShareDto>> shareProgram(
            @Path("programId") String programId);

    /**
     * 取得退款須知
     * */
    @GET("https://service.arts-booking.example/events/{eventId}/refundAgreements")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundNoticeDto>> getRefundNotice(
            @Path("eventId") String eventId);

    /**
     * 退款前的確認 -- 找到要退的票券
     * */
    @POST("https://service.arts-booking.example/orders2/{orderId}/refund/confirm")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<RefundConfirmListDto>> getRefundConfirmList(
            @Path("orderId") String eventId,
            @Body RefundConfirmBodyDto refundConfirmBodyDto);

    /**
     * 取得通知列表
     * */
    @GET("https://service.arts-booking.example/activities")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<NotificationPageDto>> getNotificationList(
            @Query("page") int page);

    /**
     * 取得退款紀錄的結果
     * */
    @GET("https://service.arts-booking.example/orders/refund/result/{queryId}")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<List<QueryRefundResultDto>>> getRefundResultById(
            @Path("queryId") String queryId);



    /**
     * 驗證 ReCaptcha
     */
    @POST("https://service.arts-booking.example/account/verifyResponse")
    @Headers("Cache-Control: no-cache")
    Single<ResultDto<String>> signInRecaptcha(
            @Body RecaptchaBodyDto recaptchaBody);





}
