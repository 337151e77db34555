/*
 * Loads messages, notifications, bulletins, articles and message-tab states from the inherited
 * service (cast to OpenArtsServiceInterface), and publishes each result to its own LiveData. Every
 * request runs on the RxJava io scheduler and delivers on the Android main thread, and its
 * subscription joins the inherited disposables collection. All requests share one dataStatus
 * LiveData: it becomes PROCESSING when a request subscribes, then a SUCCESS, MAINTAINING,
 * SERVER_ERROR_OR_TIMEOUT or FAIL value. Overlapping requests therefore overwrite each other's
 * status, so observers see whichever request changed it last. Errors of no known kind also go to
 * the inherited errorData, and the reset methods put the LiveData back to NONE or null.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinPageDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * 公告 ViewModel
 */
public class NotificationViewModel extends BaseViewModel {

    private static final String TAG = "NotificationViewModel";

    // =========================================================================
    // 公用
    // =========================================================================

    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();

    /**
     * Exposes the inherited errorData as read-only LiveData, so observers cannot post to it. Only
     * the unclassified-error branches of the request methods below set it.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return errorData;
    }

    /**
     * The null check cannot fail here, because dataStatus is assigned at declaration and this
     * class never reassigns it. It only returns the field as LiveData so callers cannot set it.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions
                .checkNotNull(dataStatus);
    }

    /**
     * LiveData.setValue dispatches even when the value does not change, so observers are told NONE
     * again. Like every setValue here, it must run on the main thread.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Clears all state this class holds. Status goes first, so an observer reacting to NONE may
     * still see old data for a moment. errorData is not cleared, and running subscriptions are not
     * disposed, so a request already in flight can repopulate its LiveData after this call.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);

        resetMessageDetail();
        resetBulletinDetail();
        resetArticle();

        // The lists become null, not empty pages, so observers must treat null as "nothing
        // loaded".
        messageList.setValue(null);
        notificationList.setValue(null);
        bulletinList.setValue(null);

        // Has the same effect as resetMessageTabStatusList.
        messageTabStatusList.setValue(null);
    }

    // =========================================================================
    // 訊息
    // =========================================================================

    private MutableLiveData<MessagePageDto> messageList = new MutableLiveData<>();

    /**
     * Filled only by getProgramMessageById and cleared by resetMessageDetail or reset.
     */
    private MutableLiveData<MessageDetailDto> messageDetail = new MutableLiveData<>();

    /**
     * 取得 訊息清單
     *
     * @param parameter
     *             查詢條件
     */
    public void getMessageList(@Nullable String parameter) {

        // Pipeline shared by every request method: subscribeOn moves the service call to the io
        // scheduler, and observeOn sends both callbacks to the main thread, as LiveData.setValue
        // requires. doOnSubscribe sits below subscribeOn, so it runs on the calling thread during
        // subscribe. This method must therefore be called on the main thread, or setting
        // PROCESSING fails. The parameter may be null and is passed on unchanged.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getMessageList(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    // Status is set before the data, so an observer acting on
                    // GET_MESSAGE_LIST_SUCCESS still reads the previous messageList value. Observe
                    // getMessageListLiveData for the page itself.
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_LIST_SUCCESS);
                    messageList.setValue(it);
                }, throwable -> {
                    // FAIL is posted first, before the type checks. For a MaintainException,
                    // observers therefore get two callbacks in turn, FAIL then MAINTAINING. Only
                    // the last branch leaves FAIL as the final value.
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_LIST_FAIL);
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        // The error pairs the message text from OpenArtsUtil with the FAIL status,
                        // so an errorData observer can tell which request failed.
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_LIST_FAIL));
                    }
                }));
    }

    public LiveData<MessagePageDto> getMessageListLiveData() {
        return Preconditions
                .checkNotNull(messageList);
    }

    /**
     * 取得 訊息
     */
    public void getProgramMessageById(String id) {

        // Unlike getMessageList, FAIL is posted only in the last branch. Maintenance and
        // server/timeout errors reach observers as one status change, with no FAIL before it.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getMessageById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_SUCCESS);
                    // Replaces any earlier detail, so a second call with another id overwrites the
                    // first result on success. On failure the old detail stays in place.
                    messageDetail.setValue(it);
                }, throwable -> {
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        dataStatus.setValue(
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_FAIL);
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_FAIL));
                    }
                }));
    }

    /**
     * Returns the same instance each time, so every observer sees values from each
     * getProgramMessageById call.
     */
    public LiveData<MessageDetailDto> getMessageDetailLiveData() {
        return Preconditions
                .checkNotNull(messageDetail);
    }

    /**
     * 更新訊息為已查看
     *
     * @param messageId
     *          訊息id
     */
    public void updateMessageReadStatus(String messageId) {

        // Sends the read flag only. The success value is ignored, and no LiveData other than
        // dataStatus changes. messageList still shows the old read state until getMessageList is
        // called again.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .updateMessageReadStatus(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_SUCCESS);

                }, throwable -> {
                    // Same FAIL-first order as getMessageList: for maintenance or server/timeout
                    // errors, observers see UPDATE_MESSAGE_READ_STATUS_FAIL, then the more
                    // specific status.
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_FAIL);
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MESSAGE_READ_STATUS_FAIL));
                    }
                }));
    }

    /**
     * Observers receive null, so views bound to the detail must handle null as "no message
     * loaded".
     */
    public void resetMessageDetail() {
        messageDetail.setValue(null);
    }

    // =========================================================================
    // 公告
    // =========================================================================

    private MutableLiveData<NotificationPageDto> notificationList = new MutableLiveData<>();

    /**
     * Filled by getBulletinList. It is kept apart from notificationList, and the two hold
     * different page types.
     */
    private MutableLiveData<BulletinPageDto> bulletinList = new MutableLiveData<>();

    /**
     * Set by getBulletinById and cleared by resetBulletinDetail or reset.
     */
    private MutableLiveData<BulletinDetailDto> bulletinDetail = new MutableLiveData<>();

    /**
     * Holds the result of getArticleById. It is shared by all callers, so the most recent
     * successful load wins.
     */
    private MutableLiveData<ArticleDto> article = new MutableLiveData<>();

    /**
     * 取得 公告資料清單
     *
     * @param numberOfNotifications
     *          公告顯示數
     */
    public void getNotificationList( int numberOfNotifications ) {

        // The count goes to the service unchanged, and zero or negative values are not checked
        // here. A failure leaves notificationList unchanged, so observers keep the previous page.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getNotificationList(numberOfNotifications)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    // Status before data again, so an observer reacting to
                    // GET_NOTIFICATION_LIST_SUCCESS reads the old notificationList until the next
                    // line runs.
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_NOTIFICATION_LIST_SUCCESS);
                    notificationList.setValue(it);
                }, throwable -> {
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        dataStatus.setValue(
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_NOTIFICATION_LIST_FAIL);
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_NOTIFICATION_LIST_FAIL));
                    }
                }));
    }

    public LiveData<NotificationPageDto> getNotificationListLiveData() {
        return Preconditions
                .checkNotNull(notificationList);
    }

    /**
     * 取得 公告資料清單
     */
    public void getBulletinList(int parameter) {

        // The int parameter is passed to the service without checks. The result goes to
        // bulletinList, not notificationList, even though both methods carry the same doc comment.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getBulletinList(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_LIST_SUCCESS);
                    // Set only on success. After reset, this LiveData stays null until a call
                    // succeeds.
                    bulletinList.setValue(it);
                }, throwable -> {
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        dataStatus.setValue(
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_LIST_FAIL);
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_LIST_FAIL));
                    }
                }));
    }

    public LiveData<BulletinPageDto> getBulletinListLiveData() {
        return Preconditions
                .checkNotNull(bulletinList);
    }

    /**
     * 公告 - 顯示公告明細
     *
     * @param id
     *          公告id
     */
    public void getBulletinById(String id) {

        // Same single-status failure handling as getProgramMessageById: BULLETIN_DETAIL_BY_ID_FAIL
        // appears only for errors that are neither maintenance nor server/timeout.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getBulletinById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_SUCCESS);
                    // A later call with a different id replaces this value. Call
                    // resetBulletinDetail to clear it between screens.
                    bulletinDetail.setValue(it);
                }, throwable -> {
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        dataStatus.setValue(
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_FAIL);
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_FAIL));
                    }
                }));
    }

    /**
     * Observers get null after resetBulletinDetail or reset, and a BulletinDetailDto after each
     * successful getBulletinById.
     */
    public LiveData<BulletinDetailDto> getBulletinDetailLiveData() {
        return Preconditions
                .checkNotNull(bulletinDetail);
    }

    /**
     * Only bulletinDetail is cleared. bulletinList and dataStatus keep their values.
     */
    public void resetBulletinDetail() {
        bulletinDetail.setValue(null);
    }

    // =========================================================================
    // 文章
    // =========================================================================

    /**
     * 取得 文章
     *
     * @param id
     *          文章id
     */
    public void getArticleById(String id) {

        // Same pipeline as the other methods, but the success value goes to article, and this is
        // the only request that updates it.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getArticleById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                    article.setValue(it);
                }, throwable -> {
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        // In this branch errorData is posted before dataStatus, the reverse of the
                        // other detail methods. An errorData observer therefore runs while
                        // dataStatus is still PROCESSING or an earlier value.
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
                        dataStatus.setValue(
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                    }
                }));
    }

    /**
     * Observers see null after resetArticle or reset, and an ArticleDto after each successful
     * getArticleById.
     */
    public LiveData<ArticleDto> getArticleLiveData() {
        return Preconditions
                .checkNotNull(article);
    }

    /**
     * Clears only the article. A request still in flight can set it again when it completes.
     */
    public void resetArticle() {
        article.setValue(null);
    }

    // =========================================================================
    // 訊息 Tab 狀態
    // =========================================================================

    private MutableLiveData<List<MessageTabStatusDto>> messageTabStatusList = new MutableLiveData<>();

    /**
     * 取得 訊息的所有 Tab 狀態
     */
    public void getAllMessageTabsStatus() {

        // Takes no arguments and fetches the state of every message tab at once. The whole list
        // replaces messageTabStatusList on success.
        disposables.add(((OpenArtsServiceInterface) Preconditions.checkNotNull(service))
                .getAllMessageTabsStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus
                        .setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(it -> {
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ALL_MESSAGE_STATUS_SUCCESS);
                    // The list is stored as the service returns it. This class neither copies it
                    // nor checks it for null or empty.
                    messageTabStatusList.setValue(it);
                }, throwable -> {
                    // FAIL-first order, as in getMessageList: a maintenance error shows
                    // GET_ALL_MESSAGE_STATUS_FAIL, then MAINTAINING.
                    dataStatus.setValue(
                            OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ALL_MESSAGE_STATUS_FAIL);
                    if (throwable instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if ((throwable instanceof TimeoutException) || (throwable instanceof ServiceApiException)) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new BaseViewModel.ErrorData(
                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ALL_MESSAGE_STATUS_FAIL));
                    }
                }));
    }

    /**
     * Returns the shared tab-state LiveData. It is null until getAllMessageTabsStatus succeeds,
     * and again after a reset.
     */
    public LiveData<List<MessageTabStatusDto>> getMessageTabStatusListLiveData() {
        return Preconditions
                .checkNotNull(messageTabStatusList);
    }

    /**
     * Does the same as the last step of reset, but leaves the other LiveData alone.
     */
    public void resetMessageTabStatusList() {
        messageTabStatusList.setValue(null);
    }

    // =========================================================================

    public NotificationViewModel(@NonNull Application application) {
        // Passes the Application to BaseViewModel. Nothing else is set up here, because every
        // LiveData field is initialised at declaration.
        super(application);
    }
}
