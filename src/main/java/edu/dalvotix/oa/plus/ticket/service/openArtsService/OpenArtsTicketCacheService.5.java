package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import edu.dalvotix.oa.plus.ticket.exception.PdfDownloadFailException;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import helper.LiveDataHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OpenArtsServiceInterface over a Retrofit API. Almost every method follows one
 * pattern: call the endpoint, map the payload through a static unwrap helper of this class, then
 * hand any failure to SingleOpenArtsServiceErrorHandlerFunction. getOrderInvoice is the one
 * exception.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {
    public static final String TAG = OpenArtsTicketCacheService.class.getSimpleName();
    /**
     * The field is static, so all instances share it. It is read on every call instead of being
     * captured once, so a value assigned later takes effect on the next request.
     */
    private static OpenArtsTicketApi service;

    /**
     * The unwrap step sits before onErrorResumeNext, so the shared handler sees exceptions thrown
     * while unwrapping as well as request failures. Moving the handler above the map would let
     * unwrap errors reach subscribers unhandled.
     */
    @Override
    public Single<CartDto> getCartInfoWithECouponMapping(ECouponMappingListDto ecouponMappingList) {
        return LiveDataHelper.get(service).getShoppingCartInfo(ecouponMappingList)
                .map(OpenArtsTicketCacheService::unwrapCartInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<PagingDto<TicketDto>> getHistoryList(String type, int page) {
        // The page size is fixed at 20 here; callers choose only the page. The GMT offset is read
        // on each call, so a change in the device time zone shows up on the next request.
        return LiveDataHelper.get(service).getHistoryList(type, OpenArtsUtil.getGmtOffset(), page, 20)
                .map(OpenArtsTicketCacheService::unwrapHistoryList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<PricingPlanDto>> getCartItemPlans(String programId) {
        return LiveDataHelper.get(service).getCartItemPlans(programId)
                .map(OpenArtsTicketCacheService::unwrapCartItemPlans)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberDto> getMemberByAgentId(String agentId) {
        return LiveDataHelper.get(service).getMemberByAgentId(agentId)
                .map(OpenArtsTicketCacheService::unwrapMemberByAgentId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRemainDto> getCheckoutCoinAmount(EcouponMappingBodyDto checkoutCoinAmountBody) {
        return LiveDataHelper.get(service).getCheckoutCoinAmount(checkoutCoinAmountBody)
                .map(OpenArtsTicketCacheService::unwrapCheckoutCoinAmount)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CheckoutListDto> getCheckoutList(ECouponMappingListDto ecouponMappingList) {
        return LiveDataHelper.get(service).getCheckoutList(ecouponMappingList)
                .map(OpenArtsTicketCacheService::unwrapCheckoutList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<EventTicketListDto> getEventTicketList(String eventId) {
        // The same per-call GMT offset as the history list is sent, so both requests use the zone
        // in effect when they are made.
        return LiveDataHelper.get(service).getEventTicketList(eventId, OpenArtsUtil.getGmtOffset())
                .map(OpenArtsTicketCacheService::unwrapEventTicketList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CountryCodeDto> getCountryCodeList() {
        return LiveDataHelper.get(service).getCountryCodeList()
                .map(OpenArtsTicketCacheService::unwrapCountryCodeList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRemainDto> getCoinAmount() {
        return LiveDataHelper.get(service).getCoinAmount()
                .map(OpenArtsTicketCacheService::unwrapCoinAmount)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinExpireInfoDto> getCoinExpireInfo() {
        return LiveDataHelper.get(service).getCoinExpireInfo()
                .map(OpenArtsTicketCacheService::unwrapCoinExpireInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MissionStateDto> getCoinMissionState() {
        return LiveDataHelper.get(service).getCoinMissionState()
                .map(OpenArtsTicketCacheService::unwrapCoinMissionState)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinRecordPageDto> getCoinRecord(int typeCode, int page) {
        // typeCode and page are passed through unchanged, with no range check here.
        return LiveDataHelper.get(service).getCoinRecord(typeCode, page)
                .map(OpenArtsTicketCacheService::unwrapCoinRecord)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CoinReturnInfoDto> getCoinReturnDetail(String orderId, String eventId, int orderType) {
        return LiveDataHelper.get(service).getCoinReturnDetail(orderId, eventId, orderType)
                .map(OpenArtsTicketCacheService::unwrapCoinReturnDetail)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This sends the same request as getCollectionArticleList, with the literal "article"
     * selecting the collection kind. Only the unwrap helper differs between the two.
     */
    @Override
    public Single<PagingDto<CollectArticleDto>> getCollectArticleList(int page) {
        return LiveDataHelper.get(service).getCollectionArticleList("article", page)
                .map(OpenArtsTicketCacheService::unwrapCollectArticleList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * The literal "merchandiseProgramCategoryProgram" is the only thing that separates this
     * request from the program collection. getCollectionProductList sends the identical request.
     */
    @Override
    public Single<PagingDto<String>> getCollectProductList(int page) {
        return LiveDataHelper.get(service).getCollectionProductList("merchandiseProgramCategoryProgram", page)
                .map(OpenArtsTicketCacheService::unwrapCollectProductList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * The literal "program" selects the collection kind. getCollectionProgramList sends the
     * identical request with a different unwrap helper.
     */
    @Override
    public Single<PagingDto<String>> getCollectProgramList(int page) {
        return LiveDataHelper.get(service).getCollectionProgramList("program", page)
                .map(OpenArtsTicketCacheService::unwrapCollectProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This mirrors getCollectArticleList request for request, so a change to the collection key
     * must be made in both methods.
     */
    @Override
    public Single<PagingDto<CollectArticleDto>> getCollectionArticleList(int page) {
        return LiveDataHelper.get(service).getCollectionArticleList("article", page)
                .map(OpenArtsTicketCacheService::unwrapCollectionArticleList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This mirrors getCollectProductList, so the collection key must stay in step with it.
     */
    @Override
    public Single<PagingDto<String>> getCollectionProductList(int page) {
        return LiveDataHelper.get(service).getCollectionProductList("merchandiseProgramCategoryProgram", page)
                .map(OpenArtsTicketCacheService::unwrapCollectionProductList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This mirrors getCollectProgramList, so the collection key must stay in step with it.
     */
    @Override
    public Single<PagingDto<String>> getCollectionProgramList(int page) {
        return LiveDataHelper.get(service).getCollectionProgramList("program", page)
                .map(OpenArtsTicketCacheService::unwrapCollectionProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CouponCheckDto> getCouponCheck(String ruleId) {
        return LiveDataHelper.get(service).getCouponCheckInfo(ruleId)
                .map(OpenArtsTicketCacheService::unwrapCouponCheck)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CouponRuleDto> getCouponRuleById(String ruleId) {
        return LiveDataHelper.get(service).getCouponRuleById(ruleId)
                .map(OpenArtsTicketCacheService::unwrapCouponRule)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<DeleteAccountAgreementDto> getDeleteAccountAgreement() {
        return LiveDataHelper.get(service).getDeleteAccountAgreement()
                .map(OpenArtsTicketCacheService::unwrapDeleteAccountAgreement)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<DeleteAccountCheckListDto> getDeleteAccountCheckList() {
        return LiveDataHelper.get(service).getDeleteAccountCheckList()
                .map(OpenArtsTicketCacheService::unwrapDeleteAccountCheckList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FavoriteConfigDto> getFavoriteConfig() {
        return LiveDataHelper.get(service).getFavoriteConfig()
                .map(OpenArtsTicketCacheService::unwrapFavoriteConfig)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<AdDto>> getFlagshipAdList(String flagshipId) {
        return LiveDataHelper.get(service).getFlagshipAdList(flagshipId)
                .map(OpenArtsTicketCacheService::unwrapFlagshipAdList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FlagshipDto> getFlagshipById(String flagshipId) {
        return LiveDataHelper.get(service).getFlagshipById(flagshipId)
                .map(OpenArtsTicketCacheService::unwrapFlagship)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<FlagshipBriefDto>> getFlagshipList() {
        return LiveDataHelper.get(service).getFlagshipList()
                .map(OpenArtsTicketCacheService::unwrapFlagshipList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * page is a boxed Integer and is passed through as is, so a null from the caller reaches the
     * API call unchanged.
     */
    @Override
    public Single<ProgramPagingDto> getFlagshipProgramList(String flagshipId, Integer page) {
        return LiveDataHelper.get(service).getFlagshipProgramList(flagshipId, page)
                .map(OpenArtsTicketCacheService::unwrapFlagshipProgramList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<FlagshipSubscribeStateDto> getFlagshipSubscribeState(String flagshipId) {
        return LiveDataHelper.get(service).getFlagshipSubscribeState(flagshipId)
                .map(OpenArtsTicketCacheService::unwrapFlagshipSubscribeState)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * Unlike getFlagshipTopicById, this passes only the caller's page and adds no extra fixed
     * arguments.
     */
    @Override
    public Single<TopicDto> getFlagshipTopic(String flagshipId, String topicId, Integer page) {
        return LiveDataHelper.get(service).getFlagshipTopic(flagshipId, topicId, page)
                .map(OpenArtsTicketCacheService::unwrapFlagshipTopic)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<TopicDto> getFlagshipTopicById(String flagshipId, String topicId, int page) {
        // The trailing 10 and 1 are fixed for every call; callers control only the flagship, the
        // topic and the page.
        return LiveDataHelper.get(service).getFlagshipTopicById(flagshipId, topicId, page, 10, 1)
                .map(OpenArtsTicketCacheService::unwrapFlagshipTopicById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<TopicListPageDto> getFlagshipTopicList(String flagshipId, Integer page) {
        return LiveDataHelper.get(service).getFlagshipTopicList(flagshipId, page)
                .map(OpenArtsTicketCacheService::unwrapFlagshipTopicList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<GooglePayConfigDto> getGooglePayConfig() {
        return LiveDataHelper.get(service).getGooglePayConfig()
                .map(OpenArtsTicketCacheService::unwrapGooglePayConfig)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<MemberBindingDto>> getMemberBindingList() {
        return LiveDataHelper.get(service).getMemberBindingList()
                .map(OpenArtsTicketCacheService::unwrapMemberBindingList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<MemberBindingOptionDto>> getMemberBindingOptionList() {
        return LiveDataHelper.get(service).getMemberBindingOptionList()
                .map(OpenArtsTicketCacheService::unwrapMemberBindingOptionList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByAgent(String agent) {
        return LiveDataHelper.get(service).getMemberBindingRequestDataByAgent(agent)
                .map(OpenArtsTicketCacheService::unwrapMemberBindingRequestDataByAgent)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MemberBindingRequestDataDto> getMemberBindingRequestDataByMember(String memberId) {
        return LiveDataHelper.get(service).getMemberBindingRequestDataByMember(memberId)
                .map(OpenArtsTicketCacheService::unwrapMemberBindingRequestDataByMember)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * The interface name speaks of a membership id, but the value is sent to getMemberById.
     */
    @Override
    public Single<MemberDto> getMemberByMembershipId(String ticketMemberId) {
        return LiveDataHelper.get(service).getMemberById(ticketMemberId)
                .map(OpenArtsTicketCacheService::unwrapMemberByMembershipId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MessageDetailDto> getMessageById(String messageId) {
        return LiveDataHelper.get(service).getMessageById(messageId)
                .map(OpenArtsTicketCacheService::unwrapMessageDetail)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MessagePageDto> getMessageList(String memberId) {
        return LiveDataHelper.get(service).getMessageList(memberId)
                .map(OpenArtsTicketCacheService::unwrapMessageList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<MobileBarcodeDto> getMobileBarcode() {
        return LiveDataHelper.get(service).getMobileBarcode()
                .map(OpenArtsTicketCacheService::unwrapMobileBarcode)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<NotificationPageDto> getNotificationList(int page) {
        return LiveDataHelper.get(service).getNotificationList(page)
                .map(OpenArtsTicketCacheService::unwrapNotificationList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<OrderDetailDto> getOrderDetail(String orderId) {
        return LiveDataHelper.get(service).getOrderDetail(orderId)
                .map(OpenArtsTicketCacheService::unwrapOrderDetail)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This is the only method that skips the shared error handler. Network failures reach
     * subscribers as the raw Throwable from Retrofit, and a body that could not be written to a
     * file arrives as PdfDownloadFailException.
     */
    @Override
    public Single<File> getOrderInvoice(String cacheDir, String orderId) {
        // Single.create makes the result cold: each subscription enqueues its own request and
        // writes its own file.
        return Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) throws Exception {
                // This method goes through getService() rather than reading the static field
                // directly as the other methods do.
                LiveDataHelper.get(getService()).getOrderInvoice(orderId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // response.body() is handed over as is, and the file is written under
                        // cacheDir with the "invoice" argument. A null return from the helper is
                        // the only failure signal checked here.
                        File file = OpenArtsUtil.getInstance().responseBodyToFile(cacheDir, response.body(), "invoice");
                        // A null file becomes an error because an RxJava 2 Single may not succeed
                        // with null. Passing null to onSuccess would surface as a
                        // NullPointerException instead of PdfDownloadFailException.
                        if (file == null) {
                            emitter.onError(new PdfDownloadFailException());
                        } else {
                            emitter.onSuccess(file);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        String tag = OpenArtsTicketCacheService.TAG;
                        emitter.onError(t);
                    }
                });
            }
        });
    }
}
