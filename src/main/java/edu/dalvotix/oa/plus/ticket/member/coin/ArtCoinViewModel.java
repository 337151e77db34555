/*
 * Holds the art-coin screen state as LiveData and fills it from OpenArtsServiceInterface requests
 * run with RxJava. Each request method subscribes on the IO scheduler, delivers on the main
 * thread, marks the shared dataStatus PROCESSING, then on success sets a SUCCESS status and stores
 * the response in one data field, or on error maps the throwable to MAINTAINING,
 * SERVER_ERROR_OR_TIMEOUT or a FAIL status with an ErrorData message. Views observe the
 * get...LiveData accessors and read dataStatus to learn which request finished, because some
 * requests share one data field. The reset methods put fields back to null or DATA_STATUS_NONE
 * between uses.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.google.common.base.Preconditions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

/**
 * Every request writes the same dataStatus stream, so overlapping calls interleave their statuses
 * and the last setValue wins. For example, calling getCoinAmount and then requestCoin can leave
 * REQUEST_COIN_SUCCESS showing even though the coin amount also arrived.
 */
public class ArtCoinViewModel extends BaseViewModel {
    private static final String TAG = "ArtCoinViewModel";
    /**
     * Single status stream for all requests; observers switch on its value to decide which data
     * field has just changed or which request failed.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Written by both getCheckoutCoinAmount and getCoinAmount; only the status value,
     * GET_CHECKOUT_COIN_AMOUNT_SUCCESS or GET_COIN_AMOUNT_SUCCESS, tells the two results apart.
     */
    private MutableLiveData<CoinRemainDto> coinAmount = new MutableLiveData<>();
    /**
     * Shared by the sign-in and sign-out mission list requests; the later response replaces the
     * earlier one.
     */
    private MutableLiveData<CoinMissionListDto> missionList = new MutableLiveData<>();
    /**
     * Shared by getSignInCoinMission and getSignOutCoinMission in the same way as missionList.
     */
    private MutableLiveData<CoinMissionDto> mission = new MutableLiveData<>();
    private MutableLiveData<CoinExpireInfoDto> expireInfo = new MutableLiveData<>();
    private MutableLiveData<ArticleDto> article = new MutableLiveData<>();
    private MutableLiveData<RequestCoinResultDto> requestCoinResult = new MutableLiveData<>();
    private MutableLiveData<CoinRecordPageDto> coinRecordPage = new MutableLiveData<>();
    private MutableLiveData<MissionStateDto> missionState = new MutableLiveData<>();
    /**
     * Holds a return-detail response with the orderId and subNum of the request copied into it.
     */
    private MutableLiveData<CoinReturnInfoDto> coinReturnInfo = new MutableLiveData<>();
    public ArtCoinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches one article; this method and getCoinMissionState and getCoinReturnDetail post the
     * error message before the FAIL status, unlike the coin amount and mission methods below.
     */
    public void getArticleById(String id){
        // Preconditions.checkNotNull throws NullPointerException right here, on the caller's
        // thread, if service is unset, so no status is emitted and nothing is added to
        // disposables. The subscription goes into the inherited disposables container so it can be
        // disposed with the others.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getArticleById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                // doOnSubscribe fires when the chain is subscribed, on the calling thread before
                // the IO work is scheduled, so this method must be called on the main thread for
                // LiveData.setValue to succeed.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                // Status is set before the data, and setValue notifies active observers at once,
                // so a dataStatus observer that reads getArticleLiveData().getValue() at this
                // moment still sees the previous article.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                article.setValue(response);
            }, throwable -> {
                // Error mapping: MaintainException becomes MAINTAINING, TimeoutException or
                // ServiceApiException becomes SERVER_ERROR_OR_TIMEOUT, and anything else becomes a
                // message plus the request-specific FAIL status; the first two post no ErrorData.
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL;
                    // The ErrorData is set before the FAIL status, so an observer reacting to FAIL
                    // can already read the matching message.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                    dataStatus.setValue(status);
                }
            }));
    }

    public LiveData<ArticleDto> getArticleLiveData(){
        return (LiveData) Preconditions.checkNotNull(article);
    }

    /**
     * Fetches the coin amount for a checkout body; the result lands in the same coinAmount field
     * that getCoinAmount uses.
     */
    public void getCheckoutCoinAmount(EcouponMappingBodyDto body){
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCheckoutCoinAmount(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CHECKOUT_COIN_AMOUNT_SUCCESS);
                coinAmount.setValue(response);
            }, throwable -> {
                // In this method the FAIL status is emitted first, so an observer sees FAIL and
                // then, for maintenance or server errors, a second status that overrides it, e.g.
                // FAIL followed by MAINTAINING.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CHECKOUT_COIN_AMOUNT_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    // Here the ErrorData arrives after FAIL was already emitted, so a FAIL
                    // observer that reads the error LiveData at that moment sees the earlier
                    // message.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CHECKOUT_COIN_AMOUNT_FAIL));
                }
            }));
    }

    /**
     * Fetches the remaining coin amount; same flow and error order as getCheckoutCoinAmount, with
     * the GET_COIN_AMOUNT statuses.
     */
    public void getCoinAmount() {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCoinAmount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_AMOUNT_SUCCESS);
                coinAmount.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_AMOUNT_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_AMOUNT_FAIL));
                }
            }));
    }

    /**
     * Fetches coin expiry information into expireInfo, emitting FAIL first on error like
     * getCoinAmount.
     */
    public void getCoinExpireInfo() {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCoinExpireInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_EXPIRE_INFO_SUCCESS);
                expireInfo.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_EXPIRE_INFO_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_EXPIRE_INFO_FAIL));
                }
            }));
    }

    /**
     * Fetches the mission state into missionState; errors follow the getArticleById order, with
     * the message set before FAIL.
     */
    public void getCoinMissionState(){
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCoinMissionState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_MISSION_STATE_SUCCESS);
                missionState.setValue(response);
            }, throwable -> {
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_MISSION_STATE_FAIL;
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                    dataStatus.setValue(status);
                }
            }));
    }

    /**
     * Fetches one page of coin records; page and pageSize go to the service as given, with no
     * range check here.
     */
    public void getCoinRecord(int page, int pageSize){
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCoinRecord(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_RECORD_SUCCESS);
                // Each response replaces the previous page, so pages do not accumulate here; a
                // caller that lists many pages must keep its own list.
                coinRecordPage.setValue(response);
            }, throwable -> {
                // This method has no timeout branch: a TimeoutException or ServiceApiException
                // falls into the else branch and yields a message plus GET_COIN_RECORD_FAIL rather
                // than SERVER_ERROR_OR_TIMEOUT.
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_RECORD_FAIL;
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                    dataStatus.setValue(status);
                }
            }));
    }

    /**
     * Exposes the record page as read-only LiveData so observers cannot set it; the null check
     * always passes because the field is set at construction.
     */
    public LiveData<CoinRecordPageDto> getCoinRecordLiveData(){
        return (LiveData) Preconditions.checkNotNull(coinRecordPage);
    }

    /**
     * Fetches return details for one order item; type goes to the service but is not kept in the
     * result.
     */
    public void getCoinReturnDetail(String orderId, String subNum, int type){
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getCoinReturnDetail(orderId, subNum, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_RETURN_DETAIL_SUCCESS);
                // The lambda captures orderId and subNum and writes them into the response before
                // publishing, so an observer knows which order the detail belongs to even if
                // several requests were made.
                response.orderId = orderId;
                response.subNum = subNum;
                coinReturnInfo.setValue(response);
            }, throwable -> {
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COIN_RETURN_DETAIL_FAIL;
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                    dataStatus.setValue(status);
                }
            }));
    }

    /**
     * Read-only view of coinReturnInfo, cleared by resetCoinReturnInfo and by reset.
     */
    public LiveData<CoinReturnInfoDto> getCoinReturnDetailLiveData(){
        return (LiveData) Preconditions.checkNotNull(coinReturnInfo);
    }

    /**
     * Observers use this stream to tell which request finished or failed, since several data
     * fields are shared between requests.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData(){
        return (LiveData) Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Returns the errorData inherited from BaseViewModel, which every request in this class
     * writes; each ErrorData carries the FAIL status naming the request that failed.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData(){
        return this.errorData;
    }

    /**
     * Read-only view of expireInfo; the other accessors below follow the same pattern for their
     * fields.
     */
    public LiveData<CoinExpireInfoDto> getExpireInfoLiveData(){
        return (LiveData) Preconditions.checkNotNull(expireInfo);
    }

    /**
     * Holds whichever of the sign-in or sign-out mission lists arrived last.
     */
    public LiveData<CoinMissionListDto> getMissionListLiveData(){
        return (LiveData) Preconditions.checkNotNull(missionList);
    }

    /**
     * Holds whichever of the sign-in or sign-out missions arrived last.
     */
    public LiveData<CoinMissionDto> getMissionLiveData(){
        return (LiveData) Preconditions.checkNotNull(mission);
    }

    public LiveData<MissionStateDto> getMissionStateLiveData(){
        return (LiveData) Preconditions.checkNotNull(missionState);
    }

    /**
     * Holds results from both getCoinAmount and getCheckoutCoinAmount, so check dataStatus to know
     * which one arrived.
     */
    public LiveData<CoinRemainDto> getRemainCoinAmountLiveData(){
        return (LiveData) Preconditions.checkNotNull(coinAmount);
    }

    public LiveData<RequestCoinResultDto> getRequestCoinResultLiveData(){
        return (LiveData) Preconditions.checkNotNull(requestCoinResult);
    }

    /**
     * Fetches a sign-in mission by id into mission; on error FAIL is emitted first and may then be
     * overridden.
     */
    public void getSignInCoinMission(String missionId) {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getSignInCoinMission(missionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                // The SUCCESS status names the sign-in request, which is the only way to tell this
                // result from a sign-out one in the shared mission field.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_SUCCESS);
                mission.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_FAIL));
                }
            }));
    }

    /**
     * Fetches the sign-in mission list for a type into missionList; the type value is passed
     * through unchanged.
     */
    public void getSignInCoinMissionList(int type) {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getSignInCoinMissionList(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_LIST_SUCCESS);
                missionList.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_LIST_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_COIN_MISSION_LIST_FAIL));
                }
            }));
    }

    /**
     * Fetches a sign-out mission by id into the same mission field used by getSignInCoinMission.
     */
    public void getSignOutCoinMission(String missionId) {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getSignOutCoinMission(missionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_SUCCESS);
                mission.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_FAIL));
                }
            }));
    }

    /**
     * Fetches the sign-out mission list for a type into the shared missionList field.
     */
    public void getSignOutCoinMissionList(int type) {
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getSignOutCoinMissionList(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_LIST_SUCCESS);
                missionList.setValue(response);
            }, throwable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_LIST_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_COIN_MISSION_LIST_FAIL));
                }
            }));
    }

    /**
     * Asks the service for a coin by id and publishes the result in requestCoinResult.
     */
    public void requestCoin(String coinId){
        // The coinId is wrapped in a RequestCoinBodyDto to form the request body; a null id is
        // passed on unchecked here.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).requestCoin(new RequestCoinBodyDto(coinId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
            })
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_COIN_SUCCESS);
                requestCoinResult.setValue(response);
            }, throwable -> {
                // As in the other coin methods, REQUEST_COIN_FAIL is shown first and then
                // overridden for maintenance or server errors.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_COIN_FAIL);
                if(throwable instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if(throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_COIN_FAIL));
                }
            }));
    }

    /**
     * Clears every data field to null and the status to DATA_STATUS_NONE, so observers must accept
     * null values. It uses setValue, so it must run on the main thread, and it does not dispose
     * requests still in flight, whose results can still arrive after the reset.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        coinAmount.setValue(null);
        missionList.setValue(null);
        mission.setValue(null);
        expireInfo.setValue(null);
        article.setValue(null);
        requestCoinResult.setValue(null);
        coinRecordPage.setValue(null);
        missionState.setValue(null);
        // coinReturnInfo is cleared through resetCoinReturnInfo, the same method callers use to
        // clear only that field.
        resetCoinReturnInfo();
    }

    /**
     * Each single-field reset lets a screen clear one value, for example so a stale article is not
     * shown again when an observer re-attaches and LiveData replays the last value.
     */
    public void resetArticle(){
        article.setValue(null);
    }

    public void resetCoinRecordPage(){
        coinRecordPage.setValue(null);
    }

    public void resetCoinReturnInfo(){
        coinReturnInfo.setValue(null);
    }

    /**
     * Returning to DATA_STATUS_NONE stops a re-attached observer from acting again on the last
     * SUCCESS or FAIL status that LiveData would replay.
     */
    public void resetDataStatus(){
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    public void resetMission(){
        mission.setValue(null);
    }

    public void resetMissionList() {
        missionList.setValue(null);
    }

    public void resetMissionState() {
        missionState.setValue(null);
    }

    /**
     * Clears the last coin request result so a new observer does not treat an earlier result as
     * new.
     */
    public void resetRequestCoinResult(){
        requestCoinResult.setValue(null);
    }
}
