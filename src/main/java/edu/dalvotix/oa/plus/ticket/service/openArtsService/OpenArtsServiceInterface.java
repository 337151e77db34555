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

import reactive.CompletionSource;
import reactive.ResultSource;

/**
 * Contract for the OpenArts service calls. Methods that yield data return ResultSource<T>, and
 * those that yield no value return CompletionSource. Ids are plain Strings throughout, so the
 * compiler cannot tell one kind of id from another, and argument order is the only guard between
 * them.
 */
public interface OpenArtsServiceInterface {
    ResultSource<AcceptTicketResultDto> acceptTicket(String ticketId, AcceptTicketDto acceptTicketDto);

    ResultSource<String> addAdulthoodCoinTransactionInfo(String transactionInfo);

    ResultSource<List<AddCartResultDto>> addItemsToCart(AddCartItems addData);

    /**
     * The agent and member variants take the same (String, AddBindDataDto) pair. Only the method
     * name decides which kind of id the String is, so calling the wrong one compiles. The same
     * holds for getMemberBindingRequestDataByAgent/ByMember and
     * getMemberByAgentId/getMemberByMembershipId.
     */
    ResultSource<BindingResultDto> addMemberBindingByAgent(String agentId, AddBindDataDto addBindDataDto);

    ResultSource<BindingResultDto> addMemberBindingByMember(String memberId, AddBindDataDto addBindDataDto);

    ResultSource<List<AddCartResultDto>> addSeatingListToCart(AddCartItems addData);

    ResultSource<ArtFunAvailableDto> checkArtFunAvailable(EcouponMappingBodyDto bodyDto);

    CompletionSource checkConfirmCheckoutATMState();

    ResultSource<Boolean> checkHasTodayTickets();

    ResultSource<Boolean> checkIsCollected(String type, String id);

    ResultSource<CheckMailResultDto> checkIsMailValid(CheckMailBodyDto checkMailBodyDto);

    ResultSource<CheckVirtualEventDto> checkVirtualEventAvailable(String ticketId, TicketTokenDto ticketTokenDto);

    ResultSource<CheckoutResultDto> checkout(CheckoutBodyDto checkoutBodyDto);

    CompletionSource clearExpiredList();

    CompletionSource collectArticle(String articleId);

    CompletionSource collectProduct(String productId);

    CompletionSource collectProgram(String programId);

    ResultSource<String> convertPageId(String pageId);

    ResultSource<ExploreAdDto> getAdList();

    ResultSource<List<AdDto>> getAdListByType(int type);

    ResultSource<AdulthoodCoinInfoDto> getAdulthoodCoinInfo(EcouponMappingBodyDto bodyDto);

    ResultSource<List<MessageTabStatusDto>> getAllMessageTabsStatus();

    ResultSource<ArtFunDto> getArtFunInfo(EcouponMappingBodyDto bodyDto);

    ResultSource<ArticleDto> getArticleById(String articleId);

    ResultSource<ArticleDto> getArticleWithoutLimit(String articleId);

    ResultSource<CouponListDto> getAvailableCouponList(int page);

    ResultSource<BulletinDto> getBulletin();

    ResultSource<BulletinDetailDto> getBulletinById(String bulletinId);

    ResultSource<BulletinPageDto> getBulletinList(int page);

    ResultSource<CartBriefDto> getCartBriefInfo();

    ResultSource<CartDto> getCartInfoWithECouponMapping(ECouponMappingListDto bodyDto);

    ResultSource<List<PricingPlanDto>> getCartItemPlans(String cartItemId);

    ResultSource<CoinRemainDto> getCheckoutCoinAmount(EcouponMappingBodyDto bodyDto);

    ResultSource<CheckoutListDto> getCheckoutList(ECouponMappingListDto bodyDto);

    ResultSource<CoinRemainDto> getCoinAmount();

    ResultSource<CoinExpireInfoDto> getCoinExpireInfo();

    ResultSource<MissionStateDto> getCoinMissionState();

    /**
     * page and pageSize are both ints, so a reversed call compiles. getOrderList and getTopicList
     * use the same order.
     */
    ResultSource<CoinRecordPageDto> getCoinRecord(int page, int pageSize);

    /**
     * productId precedes orderId. Both are Strings, so reversing them is not caught at compile
     * time.
     */
    ResultSource<CoinReturnInfoDto> getCoinReturnDetail(String productId, String orderId, int type);

    ResultSource<PagingDto<CollectArticleDto>> getCollectArticleList(int page);

    ResultSource<PagingDto<String>> getCollectProductList(int page);

    ResultSource<PagingDto<String>> getCollectProgramList(int page);

    ResultSource<PagingDto<CollectArticleDto>> getCollectionArticleList(int page);

    ResultSource<PagingDto<String>> getCollectionProductList(int page);

    ResultSource<PagingDto<String>> getCollectionProgramList(int page);

    ResultSource<CountryCodeDto> getCountryCodeList();

    ResultSource<CouponCheckDto> getCouponCheck(String couponCode);

    ResultSource<CouponRuleDto> getCouponRuleById(String couponId);

    ResultSource<DeleteAccountAgreementDto> getDeleteAccountAgreement();

    ResultSource<DeleteAccountCheckListDto> getDeleteAccountCheckList();

    ResultSource<EventTicketListDto> getEventTicketList(String eventId);

    ResultSource<FavoriteConfigDto> getFavoriteConfig();

    ResultSource<List<AdDto>> getFlagshipAdList(String flagshipId);

    ResultSource<FlagshipDto> getFlagshipById(String flagshipId);

    ResultSource<List<FlagshipBriefDto>> getFlagshipList();

    /**
     * page is a boxed Integer here, as in getFlagshipTopic, getFlagshipTopicList and
     * getSignInPackageInfo, so null can reach implementations. getFlagshipTopicById takes a
     * primitive int and can never receive null.
     */
    ResultSource<ProgramPagingDto> getFlagshipProgramList(String flagshipId, Integer page);

    ResultSource<FlagshipSubscribeStateDto> getFlagshipSubscribeState(String flagshipId);

    /**
     * Keyed by previewId, with a nullable Integer page. getFlagshipTopicById is keyed by topicId
     * with an int page. The id sits in the second String slot in both, so passing one kind of id
     * to the other method compiles.
     */
    ResultSource<TopicDto> getFlagshipTopic(String flagshipId, String previewId, Integer page);

    ResultSource<TopicDto> getFlagshipTopicById(String flagshipId, String topicId, int page);

    ResultSource<TopicListPageDto> getFlagshipTopicList(String flagshipId, Integer page);

    ResultSource<GooglePayConfigDto> getGooglePayConfig();

    ResultSource<PagingDto<TicketDto>> getHistoryList(String memberId, int page);

    ResultSource<List<MemberBindingDto>> getMemberBindingList();

    ResultSource<List<MemberBindingOptionDto>> getMemberBindingOptionList();

    ResultSource<MemberBindingRequestDataDto> getMemberBindingRequestDataByAgent(String agentId);

    ResultSource<MemberBindingRequestDataDto> getMemberBindingRequestDataByMember(String memberId);

    ResultSource<MemberDto> getMemberByAgentId(String agentId);

    ResultSource<MemberDto> getMemberByMembershipId(String membershipId);

    ResultSource<MessageDetailDto> getMessageById(String messageId);

    ResultSource<MessagePageDto> getMessageList(String type);

    ResultSource<MobileBarcodeDto> getMobileBarcode();

    ResultSource<NotificationPageDto> getNotificationList(int page);

    ResultSource<OrderDetailDto> getOrderDetail(String orderId);

    /**
     * The result is a java.io.File rather than a response body. getOrderProof returns the same
     * type, with orderId first in both.
     */
    ResultSource<File> getOrderInvoice(String orderId, String invoiceNo);

    ResultSource<OrderListDto> getOrderList(int page, int pageSize);

    /**
     * startTime and endTime are boxed Longs, so either may be null. The signature fixes no unit
     * for them and no ordering between them.
     */
    ResultSource<OrderListDto> getOrderListWithKeyword(String keyword, Long startTime, Long endTime, int page);

    ResultSource<OrderListDto> getOrderListWithTime(Long startTime, Long endTime, int page);

    ResultSource<File> getOrderProof(String orderId, String paymentId);

    ResultSource<OrderRefundDetailDto> getOrderRefundDetail(String orderId, String orderRefundId);

    ResultSource<List<PackageDto>> getPackageByProgramId(String programId);

    ResultSource<List<SubscribedFlagshipDto>> getPopularFlagshipList();

    ResultSource<List<SubscribedTagDto>> getPopularTagList();

    ResultSource<ProgramDto> getPreviewById(String programId, String previewId);

    ResultSource<PolicyDto> getPrivacyPolicy();

    ResultSource<ProfileDto> getProfile();

    /**
     * Three String parameters in a fixed order: program id, language code, region. Any permutation
     * compiles.
     */
    ResultSource<ProgramDto> getProgramById(String programId, String languageCode, String region);

    ResultSource<ProgramInfoOptionPageDto> getProgramInfoOptionList(String programId, int page);

    ResultSource<ProgramRecommendListDto> getProgramRecommendList(String programId);

    ResultSource<ProgramDto> getProgramWithoutLimit(String programId);

    /**
     * The result is an OkHttp ResponseBody. It can be read only once and holds its connection
     * until closed, so whoever consumes the audio must read it fully or close it.
     */
    ResultSource<ResponseBody> getPurchaseRecaptchaAudio(String recaptchaId, String languageCode);

    ResultSource<RecaptchaQuestionDto> getPurchaseRecaptchaQuestion(String eventId);

    ResultSource<RefundConfirmListDto> getRefundConfirmList(String orderId, RefundConfirmBodyDto bodyDto);

    ResultSource<RefundGuideDto> getRefundGuide();

    ResultSource<RefundOrderDto> getRefundList(String orderId);

    ResultSource<RefundNoticeDto> getRefundNotice(String ticketId);

    ResultSource<List<QueryRefundResultDto>> getRefundResultById(String refundTicketId);

    ResultSource<SeatPreviewDto> getSeatPreviewInfo(String programId);

    /**
     * chartId comes before sectionId and both are Strings, so a swapped call compiles. The
     * ResultDto variants below take eventId first instead.
     */
    ResultSource<List<SeatStateInfoDto>> getSeatStateInfo(String chartId, String sectionId);

    /**
     * Unlike getSeatStateInfo, this call and getSeatStatusBySectionId return the list still inside
     * a ResultDto, so callers unwrap it themselves. Both parameters are Strings with the event id
     * first. Swapping it with the chart id still compiles.
     */
    ResultSource<ResultDto<List<SeatStateInfoDto>>> getSeatStatusByChartId(String eventId, String chartId);

    ResultSource<ResultDto<List<SeatStateInfoDto>>> getSeatStatusBySectionId(String eventId, String sectionId);

    ResultSource<String> getShoppingAgreement();

    ResultSource<List<CartEventDto>> getShoppingCartExpiredInfo();

    ResultSource<CartDto> getShoppingCartInfo();

    ResultSource<CoinMissionDto> getSignInCoinMission(String missionId);

    ResultSource<CoinMissionListDto> getSignInCoinMissionList(int page);

    ResultSource<PackageInfoDto> getSignInPackageInfo(String packageId, Integer page);

    ResultSource<CoinMissionDto> getSignOutCoinMission(String missionId);

    ResultSource<CoinMissionListDto> getSignOutCoinMissionList(int page);

    /**
     * Unlike getSignInPackageInfo, this variant takes no page parameter.
     */
    ResultSource<PackageInfoDto> getSignOutPackageInfo(String packageId);

    ResultSource<PagingDto<SubscribedFlagshipDto>> getSubscribedFlagshipList(String searchTerm, int page);

    ResultSource<PagingDto<SubscribedTagDto>> getSubscribedTagList(String searchTerm, int page);

    ResultSource<ProgramPagingDto> getSuggestProgramList(int page);

    ResultSource<TagContentDto> getTagProgramList(String tagId, int page);

    ResultSource<TagSubscribeStateDto> getTagSubscribeState(String tagId);

    ResultSource<TicketInfoDto> getTicketInfoById(String ticketId);

    ResultSource<RefundDeadlineDto> getTicketRefundDeadline(String ticketId);

    ResultSource<TopicDto> getTopicById(String topicId, int page);

    ResultSource<TopicListPageDto> getTopicList(int page, int pageSize);

    ResultSource<TransferLinkDto> getTransferLink(String ticketId);

    ResultSource<CouponListDto> getUnavailableCouponList(int page);

    /**
     * reserve is a boxed Boolean, so implementations can see three states: true, false and null.
     */
    ResultSource<PagingDto<TicketDto>> getUpcomingList(String memberId, Boolean reserve, int page);

    ResultSource<CouponListDto> getUsedCouponList(int page);

    ResultSource<UserDisabilityInfoDto> getUserDisabilityInfo();

    ResultSource<VirtualEventInfoDto> getVirtualEventInfo(String ticketId, TicketTokenDto ticketTokenDto);

    ResultSource<VirtualEventLinkDto> getVirtualEventLink(String ticketId, TicketTokenDto ticketTokenDto);

    ResultSource<List<WelfareUnitDto>> getWelfareUnitList();

    ResultSource<Boolean> hasOrderWaitForPay();

    CompletionSource reAddToCart(DeprecateCartItem deprecateCartItem);

    ResultSource<RefundResultDto> refund(String orderId, RefundBodyDto bodyDto);

    /**
     * The second argument is a DTO, not a plain boolean, so the expired flag travels as an object.
     */
    ResultSource<RemoveCartEventResultDto> removeCartEvent(String cartItemId, IsExpiredDto isExpired);

    CompletionSource removeCartEventTicket(String ticketId);

    CompletionSource removeMemberBinding(String bindingId);

    CompletionSource removePackage(String packageId);

    ResultSource<RequestCoinResultDto> requestCoin(RequestCoinBodyDto requestCoinBodyDto);

    CompletionSource requestDeleteAccountVerifyCode();

    ResultSource<TokenDto> resetPassword(PhoneDto phoneDto);

    ResultSource<PagingDto<SubscribedFlagshipDto>> searchFlagship(String searchTerm, int page);

    ResultSource<PagingDto<SubscribedTagDto>> searchTag(String keyword, int page);

    ResultSource<ShareDto> shareArticle(String articleId);

    ResultSource<ShareDto> shareProgram(String programId);

    ResultSource<String> signInRecaptcha(RecaptchaBodyDto recaptchaBodyDto);

    CompletionSource signOut(SignOutBodyDto signOutBodyDto);

    ResultSource<TokenDto> signUp(PhoneDto phoneDto);

    CompletionSource subscribeDevice(FirebaseTokenDto tokenDto);

    CompletionSource subscribeFlagshipById(String flagshipId);

    CompletionSource subscribeTagById(String tagId);

    ResultSource<TakeBackTicketDto> takeBackTicket(String ticketId);

    CompletionSource testApi();

    ResultSource<Boolean> ticketChangeCoupon(String ticketId);

    ResultSource<Boolean> unLockAdulthoodCoin(String coinId);

    ResultSource<Boolean> unLockArtFun(String artFunId);

    CompletionSource uncollectedArticle(String articleId);

    CompletionSource uncollectedProduct(String productId);

    CompletionSource uncollectedProgram(String programId);

    CompletionSource unsubscribeDevice(FirebaseTokenDto tokenDto);

    CompletionSource unsubscribeFlagshipById(String flagshipId);

    CompletionSource unsubscribeTagById(String tagId);

    ResultSource<String> updateCartItemPlans(String cartItemId, ChangeCartPlanDto changeCartPlanDto);

    CompletionSource updateFavoriteCategory(UpdateFavoriteCategoryDto updateFavoriteCategoryDto);

    CompletionSource updateFavoriteLocation(UpdateFavoriteLocationDto updateFavoriteLocationDto);

    CompletionSource updateFlagshipSubscribeState(String flagshipId, FlagshipSubscribeStateDto subscribeState);

    ResultSource<String> updateMessageReadStatus(String messageId);

    CompletionSource updateProfile(UpdateProfileDto updateProfileDto);

    CompletionSource updateTagSubscribeState(String tagId, TagSubscribeStateDto subscribeState);

    ResultSource<UseVoucherResultDto> useVoucher(UseVoucherBodyDto bodyDto);

    CompletionSource verifyChangePassword(VerifyChangePasswordDto verifyChangePasswordDto);

    /**
     * The body comes before the coupon code here, the reverse of the id-first order used by the
     * other methods.
     */
    ResultSource<CouponVerifyResultDto> verifyCoupon(CouponVerifyDto verifyCouponData, String couponCode);

    CompletionSource verifyDeleteAccount(DeleteAccountVerifyBodyDto bodyDto);

    CompletionSource verifyDisability(VerifyAuthBodyDto authBodyDto);

    CompletionSource verifySignUp(VerifySignUpBodyDto verifySignUpData);

    ResultSource<VerifyVoucherResultDto> verifyVoucher(VerifyVoucherBodyDto bodyDto);
}
