/*
 * Declares the asynchronous operations for tickets, the shopping cart and checkout, orders and
 * refunds, coins, coupons and vouchers, member bindings, collections, flagships, tags, topics,
 * messages, and account sign-up and deletion. A caller subscribes to each returned Single or
 * Completable, and nothing runs until it does. The contract fixes no threading, no shared state
 * and no required order of calls, so any such rules belong to the implementing class. Most lists
 * are fetched one page at a time by a page number. A few methods take boxed Integer, Long or
 * Boolean parameters, which, unlike their primitive forms, accept null. Binary results come back
 * either as a java.io.File or as a raw okhttp ResponseBody.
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

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;
import io.reactivex.Completable;
import io.reactivex.Single;


/**
 * Contract for the OpenArts service calls. Methods that yield data return Single<T>, and
 * those that yield no value return Completable. Ids are plain Strings throughout, so the
 * compiler cannot tell one kind of id from another, and argument order is the only guard between
 * them.
 */
public interface OpenArtsServiceInterface {
    /**
     * Takes the ticket id and a separate AcceptTicketDto body, so the target ticket never travels
     * inside the body.
     */
    Single<AcceptTicketResultDto> acceptTicket(String ticketId, AcceptTicketDto acceptTicketDto);

    /**
     * The result is a bare String rather than a DTO, so the caller must interpret its content.
     */
    Single<String> addAdulthoodCoinTransactionInfo(String transactionInfo);

    /**
     * addSeatingListToCart has the same input and result types, so the method chosen, not the
     * argument type, decides which path a cart addition takes; both return a list of results
     * rather than a single one.
     */
    Single<List<AddCartResultDto>> addItemsToCart(AddCartItems addData);

    /**
     * Has the same shape as addMemberBindingByMember, (String, AddBindDataDto), so calling the
     * wrong one with a member id in place of an agent id still compiles.
     */
    Single<BindingResultDto> addMemberBindingByAgent(String agentId, AddBindDataDto addBindDataDto);

    Single<BindingResultDto> addMemberBindingByMember(String memberId, AddBindDataDto addBindDataDto);

    Single<List<AddCartResultDto>> addSeatingListToCart(AddCartItems addData);

    /**
     * Takes an EcouponMappingBodyDto, which is not the same type as the ECouponMappingListDto
     * taken by getCartInfoWithECouponMapping and getCheckoutList, despite the near-identical
     * names.
     */
    Single<ArtFunAvailableDto> checkArtFunAvailable(EcouponMappingBodyDto bodyDto);

    /**
     * Takes no arguments and yields no value, so success is only completion and any failure
     * arrives through onError.
     */
    Completable checkConfirmCheckoutATMState();

    /**
     * RxJava 2 Singles cannot emit null, so the Boolean is either true or false, or the Single
     * signals an error instead.
     */
    Single<Boolean> checkHasTodayTickets();

    /**
     * The two String parameters are a type and then an id; checkIsCollected("123", "program")
     * compiles just as readily as the intended order.
     */
    Single<Boolean> checkIsCollected(String type, String id);

    Single<CheckMailResultDto> checkIsMailValid(CheckMailBodyDto checkMailBodyDto);

    /**
     * Takes the same (ticketId, TicketTokenDto) pair as getVirtualEventInfo and
     * getVirtualEventLink, so one token object can be passed to all three.
     */
    Single<CheckVirtualEventDto> checkVirtualEventAvailable(String ticketId, TicketTokenDto ticketTokenDto);

    Single<CheckoutResultDto> checkout(CheckoutBodyDto checkoutBodyDto);

    Completable clearExpiredList();

    /**
     * Each collect method has an uncollected counterpart with the same single-id signature; for
     * example, collectProgram pairs with uncollectedProgram.
     */
    Completable collectArticle(String articleId);

    Completable collectProduct(String productId);

    Completable collectProgram(String programId);

    /**
     * Returns the converted id as a plain String, with no DTO wrapper.
     */
    Single<String> convertPageId(String pageId);

    Single<ExploreAdDto> getAdList();

    /**
     * Unlike getAdList, which takes no filter and returns one ExploreAdDto, this call selects by
     * an int type and returns a list of AdDto.
     */
    Single<List<AdDto>> getAdListByType(int type);

    Single<AdulthoodCoinInfoDto> getAdulthoodCoinInfo(EcouponMappingBodyDto bodyDto);

    Single<List<MessageTabStatusDto>> getAllMessageTabsStatus();

    Single<ArtFunDto> getArtFunInfo(EcouponMappingBodyDto bodyDto);

    Single<ArticleDto> getArticleById(String articleId);

    Single<ArticleDto> getArticleWithoutLimit(String articleId);

    /**
     * Available, unavailable and used coupon lists share one signature, (int page) returning
     * CouponListDto, so only the method name tells them apart.
     */
    Single<CouponListDto> getAvailableCouponList(int page);

    Single<BulletinDto> getBulletin();

    Single<BulletinDetailDto> getBulletinById(String bulletinId);

    Single<BulletinPageDto> getBulletinList(int page);

    Single<CartBriefDto> getCartBriefInfo();

    /**
     * Shares its ECouponMappingListDto body type with getCheckoutList, so one body object can feed
     * both calls.
     */
    Single<CartDto> getCartInfoWithECouponMapping(ECouponMappingListDto bodyDto);

    Single<List<PricingPlanDto>> getCartItemPlans(String cartItemId);

    Single<CoinRemainDto> getCheckoutCoinAmount(EcouponMappingBodyDto bodyDto);

    Single<CheckoutListDto> getCheckoutList(ECouponMappingListDto bodyDto);

    Single<CoinRemainDto> getCoinAmount();

    Single<CoinExpireInfoDto> getCoinExpireInfo();

    Single<MissionStateDto> getCoinMissionState();

    /**
     * page and pageSize are both ints, so a reversed call compiles. getOrderList uses the same
     * order.
     */
    Single<CoinRecordPageDto> getCoinRecord(int page, int pageSize);

    /**
     * productId and orderId are adjacent Strings, so swapping them compiles; the trailing int type
     * is the only parameter the compiler can tell apart from them.
     */
    Single<CoinReturnInfoDto> getCoinReturnDetail(String productId, String orderId, int type);

    Single<PagingDto<CollectArticleDto>> getCollectArticleList(int page);

    /**
     * Yields a page of Strings rather than product DTOs, and getCollectionProductList has exactly
     * the same signature under a different name.
     */
    Single<PagingDto<String>> getCollectProductList(int page);

    Single<PagingDto<String>> getCollectProgramList(int page);

    /**
     * The getCollection* methods mirror the getCollect* ones, which take the same int page and
     * return the same types.
     */
    Single<PagingDto<CollectArticleDto>> getCollectionArticleList(int page);

    Single<PagingDto<String>> getCollectionProductList(int page);

    Single<PagingDto<String>> getCollectionProgramList(int page);

    Single<CountryCodeDto> getCountryCodeList();

    Single<CouponCheckDto> getCouponCheck(String couponCode);

    Single<CouponRuleDto> getCouponRuleById(String couponId);

    Single<DeleteAccountAgreementDto> getDeleteAccountAgreement();

    Single<DeleteAccountCheckListDto> getDeleteAccountCheckList();

    Single<EventTicketListDto> getEventTicketList(String eventId);

    Single<FavoriteConfigDto> getFavoriteConfig();

    Single<List<AdDto>> getFlagshipAdList(String flagshipId);

    Single<FlagshipDto> getFlagshipById(String flagshipId);

    Single<List<FlagshipBriefDto>> getFlagshipList();

    /**
     * page is a boxed Integer, so null is accepted here, while getFlagshipTopicById takes a
     * primitive int and rejects null at compile time.
     */
    Single<ProgramPagingDto> getFlagshipProgramList(String flagshipId, Integer page);

    Single<FlagshipSubscribeStateDto> getFlagshipSubscribeState(String flagshipId);

    /**
     * flagshipId and previewId are both Strings in adjacent positions, and page is a nullable
     * Integer.
     */
    Single<TopicDto> getFlagshipTopic(String flagshipId, String previewId, Integer page);

    /**
     * Takes flagshipId first and then topicId; getFlagshipTopic takes a previewId in that second
     * position instead.
     */
    Single<TopicDto> getFlagshipTopicById(String flagshipId, String topicId, int page);

    Single<TopicListPageDto> getFlagshipTopicList(String flagshipId, Integer page);

    Single<GooglePayConfigDto> getGooglePayConfig();

    /**
     * getUpcomingList takes the same memberId and page, plus a Boolean reserve between them.
     */
    Single<PagingDto<TicketDto>> getHistoryList(String memberId, int page);

    Single<List<MemberBindingDto>> getMemberBindingList();

    Single<List<MemberBindingOptionDto>> getMemberBindingOptionList();

    /**
     * Mirrors getMemberBindingRequestDataByMember exactly in shape, so the caller must pick the
     * method that matches the kind of id it holds.
     */
    Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByAgent(String agentId);

    Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByMember(String memberId);

    /**
     * getMemberByMembershipId has the same one-String shape, so an agent id passed to the
     * membership lookup still compiles.
     */
    Single<MemberDto> getMemberByAgentId(String agentId);

    Single<MemberDto> getMemberByMembershipId(String membershipId);

    Single<MessageDetailDto> getMessageById(String messageId);

    Single<MessagePageDto> getMessageList(String type);

    Single<MobileBarcodeDto> getMobileBarcode();

    Single<NotificationPageDto> getNotificationList(int page);

    Single<OrderDetailDto> getOrderDetail(String orderId);

    /**
     * The result is a File, not a DTO; orderId comes before invoiceNo, and both are Strings.
     */
    Single<File> getOrderInvoice(String orderId, String invoiceNo);

    Single<OrderListDto> getOrderList(int page, int pageSize);

    /**
     * startTime and endTime are boxed Long, so either may be null, and the interface states no
     * time unit for them.
     */
    Single<OrderListDto> getOrderListWithKeyword(String keyword, Long startTime, Long endTime, int page);

    /**
     * The same Long time range as getOrderListWithKeyword, but with no keyword; the int page stays
     * last in both.
     */
    Single<OrderListDto> getOrderListWithTime(Long startTime, Long endTime, int page);

    /**
     * Returns a File, like getOrderInvoice, and takes orderId followed by paymentId.
     */
    Single<File> getOrderProof(String orderId, String paymentId);

    /**
     * orderId comes before orderRefundId; both are Strings, so a swap compiles.
     */
    Single<OrderRefundDetailDto> getOrderRefundDetail(String orderId, String orderRefundId);

    Single<List<PackageDto>> getPackageByProgramId(String programId);

    Single<List<SubscribedFlagshipDto>> getPopularFlagshipList();

    Single<List<SubscribedTagDto>> getPopularTagList();

    /**
     * Takes two String ids, programId then previewId, and returns the same ProgramDto type that
     * getProgramById does.
     */
    Single<ProgramDto> getPreviewById(String programId, String previewId);

    Single<PolicyDto> getPrivacyPolicy();

    Single<ProfileDto> getProfile();

    /**
     * Takes three adjacent Strings, so getProgramById(id, region, languageCode) compiles and
     * passes the values in the wrong slots.
     */
    Single<ProgramDto> getProgramById(String programId, String languageCode, String region);

    Single<ProgramInfoOptionPageDto> getProgramInfoOptionList(String programId, int page);

    Single<ProgramRecommendListDto> getProgramRecommendList(String programId);

    Single<ProgramDto> getProgramWithoutLimit(String programId);

    /**
     * The okhttp ResponseBody is a Closeable resource that the subscriber must read and close.
     */
    Single<ResponseBody> getPurchaseRecaptchaAudio(String recaptchaId, String languageCode);

    Single<RecaptchaQuestionDto> getPurchaseRecaptchaQuestion(String eventId);

    /**
     * Uses orderId plus a body, the same argument shape as refund, but returns a
     * RefundConfirmListDto instead of a RefundResultDto.
     */
    Single<RefundConfirmListDto> getRefundConfirmList(String orderId, RefundConfirmBodyDto bodyDto);

    Single<RefundGuideDto> getRefundGuide();

    Single<RefundOrderDto> getRefundList(String orderId);

    Single<RefundNoticeDto> getRefundNotice(String ticketId);

    /**
     * A single refundTicketId yields a list of results, not one.
     */
    Single<List<QueryRefundResultDto>> getRefundResultById(String refundTicketId);

    Single<SeatPreviewDto> getSeatPreviewInfo(String programId);

    /**
     * Takes chartId and sectionId and returns a bare list, whereas getSeatStatusByChartId and
     * getSeatStatusBySectionId put eventId first and wrap their list in a ResultDto.
     */
    Single<List<SeatStateInfoDto>> getSeatStateInfo(String chartId, String sectionId);

    Single<ResultDto<List<SeatStateInfoDto>>> getSeatStatusByChartId(String eventId, String chartId);

    Single<ResultDto<List<SeatStateInfoDto>>> getSeatStatusBySectionId(String eventId, String sectionId);

    Single<String> getShoppingAgreement();

    Single<List<CartEventDto>> getShoppingCartExpiredInfo();

    Single<CartDto> getShoppingCartInfo();

    Single<CoinMissionDto> getSignInCoinMission(String missionId);

    Single<CoinMissionListDto> getSignInCoinMissionList(int page);

    /**
     * Takes a nullable Integer page, which getSignOutPackageInfo lacks entirely; the sign-in and
     * sign-out coin mission methods, by contrast, match each other in shape.
     */
    Single<PackageInfoDto> getSignInPackageInfo(String packageId, Integer page);

    Single<CoinMissionDto> getSignOutCoinMission(String missionId);

    Single<CoinMissionListDto> getSignOutCoinMissionList(int page);

    Single<PackageInfoDto> getSignOutPackageInfo(String packageId);

    /**
     * searchFlagship has exactly the same (String, int) signature and result type, and
     * getSubscribedTagList mirrors this method for tags.
     */
    Single<PagingDto<SubscribedFlagshipDto>> getSubscribedFlagshipList(String searchTerm, int page);

    Single<PagingDto<SubscribedTagDto>> getSubscribedTagList(String searchTerm, int page);

    Single<ProgramPagingDto> getSuggestProgramList(int page);

    Single<TagContentDto> getTagProgramList(String tagId, int page);

    Single<TagSubscribeStateDto> getTagSubscribeState(String tagId);

    Single<TicketInfoDto> getTicketInfoById(String ticketId);

    Single<RefundDeadlineDto> getTicketRefundDeadline(String ticketId);

    Single<TopicDto> getTopicById(String topicId, int page);

    /**
     * Both parameters are ints, type and then topicPage, so getTopicList(2, 0) and getTopicList(0,
     * 2) both compile.
     */
    Single<TopicListPageDto> getTopicList(int type, int topicPage);

    Single<TransferLinkDto> getTransferLink(String ticketId);

    Single<CouponListDto> getUnavailableCouponList(int page);

    /**
     * reserve is a boxed Boolean, so null compiles here as a third option besides true and false.
     */
    Single<PagingDto<TicketDto>> getUpcomingList(String memberId, Boolean reserve, int page);

    Single<CouponListDto> getUsedCouponList(int page);

    Single<UserDisabilityInfoDto> getUserDisabilityInfo();

    Single<VirtualEventInfoDto> getVirtualEventInfo(String ticketId, TicketTokenDto ticketTokenDto);

    Single<VirtualEventLinkDto> getVirtualEventLink(String ticketId, TicketTokenDto ticketTokenDto);

    Single<List<WelfareUnitDto>> getWelfareUnitList();

    Single<Boolean> hasOrderWaitForPay();

    Completable reAddToCart(DeprecateCartItem deprecateCartItem);

    /**
     * Shares its (orderId, body) shape with getRefundConfirmList, but the two take different body
     * types, RefundBodyDto and RefundConfirmBodyDto.
     */
    Single<RefundResultDto> refund(String orderId, RefundBodyDto bodyDto);

    /**
     * The expiry flag travels as an IsExpiredDto body rather than a boolean, and the result type
     * reports the outcome of the removal.
     */
    Single<RemoveCartEventResultDto> removeCartEvent(String cartItemId, IsExpiredDto isExpired);

    /**
     * Takes a ticketId rather than the cartItemId that removeCartEvent takes, and yields no value.
     */
    Completable removeCartEventTicket(String ticketId);

    Completable removeMemberBinding(String bindingId);

    Completable removePackage(String packageId);

    Single<RequestCoinResultDto> requestCoin(RequestCoinBodyDto requestCoinBodyDto);

    Completable requestDeleteAccountVerifyCode();

    /**
     * signUp takes the same PhoneDto and returns the same TokenDto, so the method name alone
     * decides which flow a given PhoneDto enters.
     */
    Single<TokenDto> resetPassword(PhoneDto phoneDto);

    Single<PagingDto<SubscribedFlagshipDto>> searchFlagship(String searchTerm, int page);

    Single<PagingDto<SubscribedTagDto>> searchTag(String keyword, int page);

    Single<ShareDto> shareArticle(String articleId);

    Single<ShareDto> shareProgram(String programId);

    /**
     * Returns a bare String, not a TokenDto.
     */
    Single<String> signInRecaptcha(RecaptchaBodyDto recaptchaBodyDto);

    Completable signOut(SignOutBodyDto signOutBodyDto);

    Single<TokenDto> signUp(PhoneDto phoneDto);

    /**
     * unsubscribeDevice takes the same FirebaseTokenDto, so one token object serves both
     * subscribing and unsubscribing.
     */
    Completable subscribeDevice(FirebaseTokenDto tokenDto);

    /**
     * Subscribes by id alone, while updateFlagshipSubscribeState also sends a
     * FlagshipSubscribeStateDto body.
     */
    Completable subscribeFlagshipById(String flagshipId);

    Completable subscribeTagById(String tagId);

    Single<TakeBackTicketDto> takeBackTicket(String ticketId);

    Completable testApi();

    /**
     * Like the two unLock methods below, the answer is a non-null Boolean or an error signal.
     */
    Single<Boolean> ticketChangeCoupon(String ticketId);

    Single<Boolean> unLockAdulthoodCoin(String coinId);

    Single<Boolean> unLockArtFun(String artFunId);

    Completable uncollectedArticle(String articleId);

    Completable uncollectedProduct(String productId);

    Completable uncollectedProgram(String programId);

    Completable unsubscribeDevice(FirebaseTokenDto tokenDto);

    Completable unsubscribeFlagshipById(String flagshipId);

    Completable unsubscribeTagById(String tagId);

    /**
     * Returns a bare String, while getCartItemPlans returns a list of PricingPlanDto for the same
     * cartItemId.
     */
    Single<String> updateCartItemPlans(String cartItemId, ChangeCartPlanDto changeCartPlanDto);

    Completable updateFavoriteCategory(UpdateFavoriteCategoryDto updateFavoriteCategoryDto);

    Completable updateFavoriteLocation(UpdateFavoriteLocationDto updateFavoriteLocationDto);

    Completable updateFlagshipSubscribeState(String flagshipId, FlagshipSubscribeStateDto subscribeState);

    /**
     * Marks a message read by messageId and returns a String instead of completing without a
     * value.
     */
    Single<String> updateMessageReadStatus(String messageId);

    Completable updateProfile(UpdateProfileDto updateProfileDto);

    /**
     * Mirrors updateFlagshipSubscribeState, taking an id plus a state DTO and yielding no value.
     */
    Completable updateTagSubscribeState(String tagId, TagSubscribeStateDto subscribeState);

    Single<UseVoucherResultDto> useVoucher(UseVoucherBodyDto bodyDto);

    Completable verifyChangePassword(VerifyChangePasswordDto verifyChangePasswordDto);

    /**
     * The body comes first and couponCode second, which reverses the id-first order that most
     * methods here use.
     */
    Single<CouponVerifyResultDto> verifyCoupon(CouponVerifyDto verifyCouponData, String couponCode);

    /**
     * Like the other verify methods that return Completable, this one reports success only by
     * completing, and any rejection arrives as an error.
     */
    Completable verifyDeleteAccount(DeleteAccountVerifyBodyDto bodyDto);

    Completable verifyDisability(VerifyAuthBodyDto authBodyDto);

    Completable verifySignUp(VerifySignUpBodyDto verifySignUpData);

    /**
     * Takes a VerifyVoucherBodyDto, a different type from the UseVoucherBodyDto that useVoucher
     * takes, so one body object cannot be passed to both.
     */
    Single<VerifyVoucherResultDto> verifyVoucher(VerifyVoucherBodyDto bodyDto);
}
