package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import checks.NullChecks;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.exception.PdfDownloadFailException;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SeatStateInfoDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.model.TransferLinkDto;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.File;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 實作 OpenArtsServiceInterface 的購票相關服務。
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    // Log 用的標籤
    public static final String TAG;

    // 呼叫 OpenArts Ticket API 相關方法的 Service
    private static OpenArtsTicketApi service;

    /**
     * 取得所有訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderList(int page, int limit) {
        // Most methods in this class share this shape. They unwrap ResultDto.result, then route
        // every error through SingleOpenArtsServiceErrorHandlerFunction. Keep the handler after
        // map so it also receives the NullPointerException that RxJava 2 raises when result is
        // null. Here checkNotNull runs when the method is called, not on subscribe.
        return NullChecks.checkNotNull(service)
                .getOrderList(page, limit)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依關鍵字取得訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderListWithKeyword(String search, Long startDate, Long endDate, int page) {
        // search, startDate and endDate go to the API unchanged. The boxed Longs are not checked
        // for null here.
        return NullChecks.checkNotNull(service)
                .getOrderListWithKeyword(search, startDate, endDate, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依時間取得訂單 List
     */
    @Override
    public Single<OrderListDto> getOrderListWithTime(Long startDate, Long endDate, int page) {
        return NullChecks.checkNotNull(service)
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
        // Single.create defers the download until someone subscribes, and every new subscription
        // enqueues a fresh request. Because checkNotNull runs inside subscribe, anything it throws
        // reaches the subscriber as onError, as RxJava does for a throwing create callback. It is
        // not thrown to the caller of getOrderProof.
        return Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(final SingleEmitter<File> emitter) throws Exception {
                // enqueue runs the request asynchronously. Exactly one of the two callbacks below
                // completes the emitter, with one onSuccess or one onError.
                NullChecks.checkNotNull(service).getOrderProof(orderId).enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        String tag = OpenArtsTicketCacheService.TAG;
                        // The failure is emitted exactly as received. This method does not go
                        // through SingleOpenArtsServiceErrorHandlerFunction, so callers see raw
                        // network or cancellation errors here, unlike every other method in this
                        // class.
                        emitter.onError(throwable);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // Retrofit also calls onResponse for non-2xx statuses, and body() is null
                        // in that case. The outcome then rests only on what responseBodyToFile
                        // returns. "proof" is handed to the util as given.
                        final File file = OpenArtsUtil.getInstance().responseBodyToFile(cacheDir, response.body(), "proof");

                        // A null file is the only failure signal from the write. It becomes
                        // PdfDownloadFailException, so this Single never tries to succeed with
                        // null, which RxJava 2 rejects.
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
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
                .getPackageByProgramId(pId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
    
    /**
     * 取得熱門旗艦院列表
     */
    @Override
    public Single<List<SubscribedFlagshipDto>> getPopularFlagshipList() {
        return NullChecks.checkNotNull(service)
                .getPopularFlagshipList()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得熱門標籤列表
     */
    @Override
    public Single<List<SubscribedTagDto>> getPopularTagList() {
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
                .getPreviewById(id, areaId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得隱私權條例
     */
    @Override
    public Single<PolicyDto> getPrivacyPolicy() {
        return NullChecks.checkNotNull(service)
                .getPrivacyPolicy()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得會員資訊
     */
    @Override
    public Single<ProfileDto> getProfile() {
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
                .getProgramInfoOptionList(pId, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得推薦節目
     */
    @Override
    public Single<ProgramRecommendListDto> getProgramRecommendList(String programId) {
        return NullChecks.checkNotNull(service)
                .getProgramRecommendList(programId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目
     */
    @Override
    public Single<ProgramDto> getProgramWithoutLimit(String id) {
        return NullChecks.checkNotNull(service)
                .getProgramWithoutLimit(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This method has no map step, so the raw ResponseBody stream reaches the caller. The caller
     * owns it and has to close it, as with any OkHttp body.
     */
    @Override
    public Single<ResponseBody> getPurchaseRecaptchaAudio(String sessionId, String token) {
        return NullChecks.checkNotNull(service)
                .getPurchaseRecaptchaAudio(sessionId, token)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * The sessionId passed here names the session whose recaptcha question is fetched.
     * getPurchaseRecaptchaAudio takes the same sessionId plus a token.
     */
    @Override
    public Single<RecaptchaQuestionDto> getPurchaseRecaptchaQuestion(String sessionId) {
        return NullChecks.checkNotNull(service)
                .getPurchaseRecaptchaQuestion(sessionId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * requestBody is sent as given together with orderId. Only result from the response reaches
     * the caller.
     */
    @Override
    public Single<RefundConfirmListDto> getRefundConfirmList(String orderId, RefundConfirmBodyDto requestBody) {
        return NullChecks.checkNotNull(service)
                .getRefundConfirmList(orderId, requestBody)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundGuideDto> getRefundGuide() {
        return NullChecks.checkNotNull(service)
                .getRefundGuide()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundOrderDto> getRefundList(String id) {
        return NullChecks.checkNotNull(service)
                .getRefundList(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<RefundNoticeDto> getRefundNotice(String orderId) {
        return NullChecks.checkNotNull(service)
                .getRefundNotice(orderId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * The result is a list. A response without result fails in map and is then routed through the
     * handler.
     */
    @Override
    public Single<List<QueryRefundResultDto>> getRefundResultById(String id) {
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        // This uses the same request as getSeatStatusByChartId, with sessionId and chartId passed
        // in the same order, but only result is returned.
        return NullChecks.checkNotNull(service)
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
        // This method calls the same endpoint as getSeatStateInfo but keeps the whole ResultDto
        // wrapper, so callers can read more than result. Errors still pass through the handler.
        return NullChecks.checkNotNull(service).getSeatInfoByChartId(sessionId, sectionId).onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 依區域 ID 取得座位狀態
     * @param sessionId 場次 ID
     * @param sectionId 區域 ID
     */
    @Override
    public Single<ResultDto<List<SeatStateInfoDto>>> getSeatStatusBySectionId(String sessionId, String sectionId) {
        // This works like getSeatStatusByChartId but uses the section endpoint. The ResultDto
        // wrapper is kept here as well.
        return NullChecks.checkNotNull(service).getSeatInfoBySectionId(sessionId, sectionId).onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購票協議 String
     */
    @Override
    public Single<String> getShoppingAgreement() {
        return NullChecks.checkNotNull(service)
                .getShoppingAgreement()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購物車過期資訊
     */
    @Override
    public Single<List<CartEventDto>> getShoppingCartExpiredInfo() {
        return NullChecks.checkNotNull(service)
                .getShoppingCartExpiredInfo()
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得購物車資訊
     */
    @Override
    public Single<CartDto> getShoppingCartInfo() {
        // Every cart request sends a new ECouponMappingListDto built from Lists.g(). Callers
        // cannot pass their own coupon mappings through this method.
        return NullChecks.checkNotNull(service)
                .getShoppingCartInfo(new ECouponMappingListDto(Lists.g()))
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務(登入)
     * @param id 任務 ID
     */
    @Override
    public Single<CoinMissionDto> getSignInCoinMission(String id) {
        // This signed-in variant uses its own endpoint. getSignOutCoinMission is the counterpart
        // for users who are not logged in.
        return NullChecks.checkNotNull(service)
                .getSignInCoinMission(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務列表(登入)
     */
    @Override
    public Single<CoinMissionListDto> getSignInCoinMissionList(int page) {
        return NullChecks.checkNotNull(service)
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
        // Unlike getSignOutPackageInfo, which takes only a String packageId, this call takes the
        // program ID as well and an Integer packageId.
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
                .getSignOutCoinMission(id)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得金幣任務列表(未登入)
     */
    @Override
    public Single<CoinMissionListDto> getSignOutCoinMissionList(int page) {
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
                .getSignOutPackageInfo(packageId)
                .map(packageInfoDtoResultDto -> packageInfoDtoResultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得自訂旗艦院列表(需登入)
     */
    @Override
    public Single<PagingDto<SubscribedFlagshipDto>> getSubscribedFlagshipList(String token, int page) {
        // The token is passed in by the caller, not read inside this class. The same applies to
        // getSubscribedTagList.
        return NullChecks.checkNotNull(service)
                .getSubscribedFlagshipList(token, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得自訂標籤列表(需登入)
     */
    @Override
    public Single<PagingDto<SubscribedTagDto>> getSubscribedTagList(String token, int page) {
        return NullChecks.checkNotNull(service)
                .getSubscribedTagList(token, page)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * This is the only method that wraps building the chain in try/catch. Anything thrown at that
     * point, including from checkNotNull, is returned as Single.error and is not thrown to the
     * caller. Keep this in mind if you make it match the other methods.
     */
    @Override
    public Single<ProgramPagingDto> getSuggestProgramList(int page) {
        try {
            return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        return NullChecks.checkNotNull(service)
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
        // Only topicId and page come from the caller. The trailing 10 and 1 are the same for every
        // call, so changing them affects every topic request.
        return NullChecks.checkNotNull(service)
                .getTopicById(topicId, page, 10, 1)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得節目精選頁面的清單內容
     */
    @Override
    public Single<TopicListPageDto> getTopicList(int page, int topicCount) {
        // page and topicCount come from the caller. The trailing 10, 10 and 1 are fixed for every
        // topic list request.
        return NullChecks.checkNotNull(service)
                .getTopicList(page, topicCount, 10, 10, 1)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * 取得某張票券的轉讓連結
     */
    @Override
    public Single<TransferLinkDto> getTransferLink(String ticketId) {
        return NullChecks.checkNotNull(service)
                .getTransferLink(ticketId)
                .map(resultDto -> resultDto.result)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }
}
