/*
 * Exposes the user's collected articles, products and programs and their flagship and tag
 * subscriptions to the UI as LiveData, filled from asynchronous service calls. Every request
 * method runs its service call on the io scheduler, delivers the outcome on the Android main
 * thread, sets the shared dataStatus to processing on subscribe, and then sets an
 * operation-specific success or fail status. Any payload goes into that operation's own LiveData.
 * Failures are sorted the same way in every method: maintenance, timeout and API errors get shared
 * statuses, and any other error also posts an ErrorData carrying its message and fail status. The
 * reset methods push null or DATA_STATUS_NONE so observers can start over.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Holds one MutableLiveData per kind of result. Each is created once in the constructor and never
 * reassigned, so a getter returns the same instance for the whole life of the view model. The
 * getters hand them out typed as read-only LiveData, so only this class writes values.
 */
public class CollectViewModel extends BaseViewModel {

    private static final String TAG = CollectViewModel.class.getSimpleName();

    /**
     * Analytics singleton fetched once per instance. It is used only by subscribeFlagshipById,
     * subscribeTagById, unsubscribeFlagshipById and unsubscribeTagById.
     */
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();
    /**
     * One status shared by every operation in the class. Each request first writes
     * DATA_STATUS_PROCESSING and then its own success or fail value, or a shared maintenance or
     * server-error value. With two requests in flight, observers see both PROCESSING writes and
     * then whichever outcome arrives last. The specific status value is the only sign of which
     * operation just ended.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus;
    /**
     * Latest page from getCollectProgramList. Each call replaces it rather than appending.
     * resetProgramList or reset sets it to null.
     */
    private MutableLiveData<PagingDto<String>> collectProgramList;
    /**
     * Latest page from getCollectProductList. Each call replaces the previous page, and
     * resetProductList or reset clears it to null.
     */
    private MutableLiveData<PagingDto<String>> collectProductList;
    /**
     * Latest page of CollectArticleDto from getCollectArticleList. resetArticleList and reset
     * clear it to null.
     */
    private MutableLiveData<PagingDto<CollectArticleDto>> collectArticleList;
    /**
     * Single article loaded by getCollectArticleWithoutLimit. resetArticle and reset clear it.
     */
    private MutableLiveData<ArticleDto> article;
    /**
     * Answer from checkIsCollected. collectArticle and uncollectedArticle do not write it, so
     * after either one it keeps the last checked value until checkIsCollected runs again. It is
     * null after reset or resetIsCollected.
     */
    private MutableLiveData<Boolean> isCollected;



    // 訂閱
    private MutableLiveData<PagingDto<SubscribedFlagshipDto>> subscribedFlagshipList;
    /**
     * Page filled by geSubscribeFlagshipList when encodedToken is neither null nor empty. It is
     * kept apart from the unfiltered list so a filtered load does not overwrite the unfiltered
     * one.
     */
    private MutableLiveData<PagingDto<SubscribedFlagshipDto>> subscribedFlagshipSearchList;
    /**
     * Page filled by getSubscribedTagList when encodedToken is null or empty. This is the tag
     * counterpart of subscribedFlagshipList.
     */
    private MutableLiveData<PagingDto<SubscribedTagDto>> subscribedTagList;
    /**
     * Page filled by getSubscribedTagList when encodedToken has a value.
     */
    private MutableLiveData<PagingDto<SubscribedTagDto>> subscribedTagSearchList;
    /**
     * Last state loaded by getFlagshipSubscribeState. The update methods that send a
     * FlagshipSubscribeStateDto do not write it back here on success.
     */
    private MutableLiveData<FlagshipSubscribeStateDto> flagshipSubscribeState;
    /**
     * Last state loaded by getTagSubscribeState. updateTagSubscribeState does not write to it.
     */
    private MutableLiveData<TagSubscribeStateDto> tagSubscribeState;
    /**
     * Popular flagships as a plain List with no paging wrapper, from the no-argument
     * getPopularFlagshipList.
     */
    private MutableLiveData<List<SubscribedFlagshipDto>> popularFlagshipList;
    /**
     * Popular tags as a plain List, from getPopularTagList.
     */
    private MutableLiveData<List<SubscribedTagDto>> popularTagList;

    /**
     * Keyword search results from searchFlagship. This holder is separate from
     * subscribedFlagshipSearchList, which only the token-filtered subscription load fills.
     */
    private MutableLiveData<PagingDto<SubscribedFlagshipDto>> searchFlagshipResult;
    /**
     * Keyword search results from searchTag. Only resetSearchTagResult clears it; reset does not.
     */
    private MutableLiveData<PagingDto<SubscribedTagDto>> searchTagResult;

    /**
     * Creates every holder with no value set. Observers attached before the first request
     * therefore get no callback at all. After a reset they do get a callback, with a null or
     * DATA_STATUS_NONE value.
     */
    public CollectViewModel(@NonNull Application application) {
        super(application);

        dataStatus = new MutableLiveData<>();
        collectProgramList = new MutableLiveData<>();
        collectProductList = new MutableLiveData<>();
        collectArticleList = new MutableLiveData<>();
        article = new MutableLiveData<>();
        isCollected = new MutableLiveData<>();

        subscribedFlagshipList = new MutableLiveData<>();
        subscribedFlagshipSearchList = new MutableLiveData<>();
        subscribedTagList = new MutableLiveData<>();
        subscribedTagSearchList = new MutableLiveData<>();
        flagshipSubscribeState = new MutableLiveData<>();
        tagSubscribeState = new MutableLiveData<>();
        popularFlagshipList = new MutableLiveData<>();
        popularTagList = new MutableLiveData<>();

        searchFlagshipResult = new MutableLiveData<>();
        searchTagResult = new MutableLiveData<>();
    }

    /**
     * Asks the service whether an article is collected for the given token and publishes the
     * Boolean to isCollected. Call this on the main thread. doOnSubscribe sits after observeOn,
     * but its callback runs when subscribe() is called, on the caller's thread.
     * MutableLiveData.setValue there throws off the main thread. The same holds for every request
     * method below.
     */
    public void checkIsCollected(String articleId, String encodedToken) {
        // Guava's checkNotNull throws NullPointerException straight away if the base class's
        // service is null. Nothing is subscribed or added to disposables in that case, and
        // dataStatus stays as it was.
        disposables.add(Preconditions.checkNotNull(service).checkIsCollected(articleId, encodedToken)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // The status is written before the value. An observer of
                                    // dataStatus that reads getIsCollectedLiveData().getValue()
                                    // during this notification still gets the previous Boolean,
                                    // because setValue notifies active observers synchronously.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_IS_COLLECTED_SUCCESS);
                                    isCollected.setValue(result);
                                }, throwable -> {
                                    // The three branches exclude each other and are tested in this
                                    // order. A maintenance error never reaches the generic branch,
                                    // so it posts no ErrorData.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        // TimeoutException is the java.util.concurrent one.
                                        // Timeouts and ServiceApiException share a status used by
                                        // every method, so the status alone does not say which
                                        // request failed. Neither of these posts to errorData.
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        // Every error not classed above ends here. This is the
                                        // only branch that gives the UI a message, built by
                                        // OpenArtsUtil from the throwable.
                                        DataStatus newDataStatus = DataStatus.DATA_STATUS_CHECK_IS_COLLECTED_FAIL;

                                        // In this method errorData is written before dataStatus.
                                        // An observer that reacts to
                                        // DATA_STATUS_CHECK_IS_COLLECTED_FAIL can already read the
                                        // matching ErrorData.
                                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                        dataStatus.setValue(newDataStatus);
                                    }
                                }));
    }

    /**
     * Marks an article as collected. The service call signals only completion, so success changes
     * dataStatus and nothing else. No token is passed here, unlike checkIsCollected.
     */
    public void collectArticle(String articleId) {
        new StringBuilder().append("collectArticle: ").append(articleId);

        // The subscription is added to the base class's disposables like every other request here.
        // Otherwise the flow matches checkIsCollected except for the statuses it writes.
        disposables.add(Preconditions.checkNotNull(service).collectArticle(articleId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_COLLECT_ARTICLE_SUCCESS),
                                           throwable -> {
                                               // The maintenance, timeout and API-error branches
                                               // are identical in every method. Only the generic
                                               // branch's fail status differs from one operation to
                                               // the next.
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_COLLECT_ARTICLE_FAIL;

                                                   // Here dataStatus is written before errorData.
                                                   // Observers of dataStatus are notified with
                                                   // DATA_STATUS_COLLECT_ARTICLE_FAIL before errorData
                                                   // holds this failure's message. The collect,
                                                   // uncollect and list-loading methods use this order.
                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Same flow as collectArticle, for a product. collectProductList is not refreshed on success,
     * so a page loaded earlier keeps its old contents until getCollectProductList runs again.
     */
    public void collectProduct(String productId) {
        new StringBuilder().append("collectProduct: ").append(productId);

        disposables.add(Preconditions.checkNotNull(service).collectProduct(productId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_COLLECT_PRODUCT_SUCCESS),
                                           throwable -> {
                                               // A maintenance error yields DATA_STATUS_MAINTAINING
                                               // and no ErrorData, as in every other method.
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Status first, then ErrorData, as in
                                                   // collectArticle. The ErrorData carries the same
                                                   // DATA_STATUS_COLLECT_PRODUCT_FAIL so an errorData
                                                   // observer knows which operation failed.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_COLLECT_PRODUCT_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Same flow as collectArticle, for a program. collectProgramList is left as it is on success.
     */
    public void collectProgram(String programId) {
        new StringBuilder().append("collectProgram: ").append(programId);

        disposables.add(Preconditions.checkNotNull(service).collectProgram(programId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_COLLECT_PROGRAM_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for the program collect call. Its
                                                   // status is DATA_STATUS_COLLECT_PROGRAM_FAIL, so the
                                                   // UI can tell it apart from the product and article
                                                   // variants.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_COLLECT_PROGRAM_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Loads one page of subscribed flagships and routes it by encodedToken. A null or "" token
     * stores the page in subscribedFlagshipList, and any other value stores it in
     * subscribedFlagshipSearchList. For example, (null, 1) updates the default list, while ("x",
     * 1) updates only the search list and leaves the default page as it was. Each call replaces
     * the stored page rather than appending to it.
     */
    public void geSubscribeFlagshipList(String encodedToken, int page) {
        disposables.add(Preconditions.checkNotNull(service).getSubscribedFlagshipList(encodedToken, page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // The status is set before the page is stored. A status
                                    // observer that reads either list during this notification
                                    // sees the previous page.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_SUBSCRIBE_FLAGSHIP_LIST_SUCCESS);

                                    // 無 filter 的 default list
                                    if (Strings.isNullOrEmpty(encodedToken)) {

                                        // The unfiltered branch. resetSubscribeFlagshipResult does
                                        // not clear this holder, but reset does.
                                        subscribedFlagshipList.setValue(result);
                                    } else {

                                        // The filtered branch. Neither reset() nor any other
                                        // method here clears it except
                                        // resetSubscribeFlagshipResult.
                                        subscribedFlagshipSearchList.setValue(result);
                                    }
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // The generic failure writes the status first and
                                                   // then ErrorData. Neither flagship list is touched,
                                                   // so both keep their last pages.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SUBSCRIBE_FLAGSHIP_LIST_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        // checkNotNull passes the field through, since the constructor always assigns it. The
        // other holder getters follow the same pattern.
        return Preconditions.checkNotNull(article);
    }

    /**
     * Loads one page of collected articles into collectArticleList. The page number goes straight
     * to the service, with no token and no check on its range.
     */
    public void getCollectArticleList(int page) {
        disposables.add(Preconditions.checkNotNull(service).getCollectionArticleList(page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Success status before the value. A status observer reads the
                                    // old page if it queries collectArticleList at this point.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_COLLECTION_ARTICLE_LIST_SUCCESS);
                                    collectArticleList.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // On a generic failure collectArticleList keeps its
                                                   // last page. Only the status and ErrorData change.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_COLLECTION_ARTICLE_LIST_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    public LiveData<PagingDto<CollectArticleDto>> getCollectArticleListLiveData() {
        return Preconditions.checkNotNull(collectArticleList);
    }


    /**
     * Fetches one article by id into article, going through the service's getArticleWithoutLimit
     * instead of an ordinary article call. A later call replaces the earlier article, so only the
     * latest requested id is held.
     */
    public void getCollectArticleWithoutLimit(String articleId) {
        disposables.add(Preconditions.checkNotNull(service).getArticleWithoutLimit(articleId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // The status goes out before the article is stored, as in the
                                    // other loaders.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_SUCCESS);
                                    article.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure: ErrorData first, then status, so
                                                   // an observer of
                                                   // DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL finds
                                                   // the message ready. article keeps whatever it held
                                                   // before.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Loads one page of collected products into collectProductList, replacing any earlier page.
     */
    public void getCollectProductList(int page) {
        disposables.add(Preconditions.checkNotNull(service).getCollectionProductList(page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Success status first, then the page, matching the other list
                                    // loaders.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_COLLECTION_PRODUCT_LIST_SUCCESS);
                                    collectProductList.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for the product list. The page
                                                   // stays as it was, and the status precedes
                                                   // ErrorData.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_COLLECTION_PRODUCT_LIST_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    public LiveData<PagingDto<String>> getCollectProductListLiveData() {
        return Preconditions.checkNotNull(collectProductList);
    }

    /**
     * Loads one page of collected programs into collectProgramList. Repeated calls overwrite one
     * another, and the last response to arrive wins.
     */
    public void getCollectProgramList(int page) {
        disposables.add(Preconditions.checkNotNull(service).getCollectionProgramList(page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // As with the product list, observers of the status are told
                                    // before the new page is stored.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_COLLECTION_PROGRAM_LIST_SUCCESS);
                                    collectProgramList.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for the program list. Status
                                                   // first, then ErrorData.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_COLLECTION_PROGRAM_LIST_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    public LiveData<PagingDto<String>> getCollectProgramListLiveData() {
        return Preconditions.checkNotNull(collectProgramList);
    }


    /**
     * Single stream for the outcome of every operation. Observers switch on the specific
     * DataStatus value. DATA_STATUS_PROCESSING is written by all requests, so on its own it does
     * not say which request started.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Returns the base class's errorData as it is, without the checkNotNull the other getters use.
     * Only the generic failure branch of each method posts to it.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return errorData;
    }

    /**
     * Loads the subscription state for one flagship into flagshipSubscribeState.
     * updateFlagshipSubscribeNotificationState and updateFlagshipSubscribePinState do not refresh
     * it, so calling this again is what reloads it after an update.
     */
    public void getFlagshipSubscribeState(String flagshipId) {
        disposables.add(Preconditions.checkNotNull(service).getFlagshipSubscribeState(flagshipId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // The status is written before the DTO is stored.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_FLAGSHIP_SUBSCRIBE_STATE_SUCCESS);
                                    flagshipSubscribeState.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // ErrorData first, then the fail status, as in every
                                                   // other load or update method from here on except
                                                   // the subscribed tag list.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_FLAGSHIP_SUBSCRIBE_STATE_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    public LiveData<FlagshipSubscribeStateDto> getFlagshipSubscribeStateLiveData() {
        return Preconditions.checkNotNull(flagshipSubscribeState);
    }

    public LiveData<Boolean> getIsCollectedLiveData() {
        return Preconditions.checkNotNull(isCollected);
    }

    /**
     * Fetches the popular flagships with no paging or arguments and stores the whole List. A later
     * call replaces it.
     */
    public void getPopularFlagshipList() {
        disposables.add(Preconditions.checkNotNull(service).getPopularFlagshipList()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Success status before the list, so a status observer that
                                    // reads the list at this point sees the previous one.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_POPULAR_FLAGSHIP_LIST_SUCCESS);
                                    popularFlagshipList.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure: popularFlagshipList keeps its
                                                   // last list. The ErrorData is posted before the
                                                   // status.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_POPULAR_FLAGSHIP_LIST_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    public LiveData<List<SubscribedFlagshipDto>> getPopularFlagshipListLiveData() {
        return Preconditions.checkNotNull(popularFlagshipList);
    }

    /**
     * Tag counterpart of getPopularFlagshipList. The whole List goes into popularTagList.
     */
    public void getPopularTagList() {
        disposables.add(Preconditions.checkNotNull(service).getPopularTagList()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Success status first, then the list.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_POPULAR_TAG_LIST_SUCCESS);
                                    popularTagList.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for the popular tags. The list is
                                                   // unchanged, and ErrorData precedes the status.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_POPULAR_TAG_LIST_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    public LiveData<List<SubscribedTagDto>> getPopularTagListLiveData() {
        return Preconditions.checkNotNull(popularTagList);
    }

    /**
     * Results of searchFlagship only. It is unrelated to the token-filtered subscription page
     * returned by getSubscribeFlagshipSearchListLiveData.
     */
    public LiveData<PagingDto<SubscribedFlagshipDto>> getSearchFlagshipResultListLiveData() {
        return Preconditions.checkNotNull(searchFlagshipResult);
    }

    public LiveData<PagingDto<SubscribedTagDto>> getSearchTagResultListLiveData() {
        return Preconditions.checkNotNull(searchTagResult);
    }

    /**
     * Unfiltered subscribed flagships, written when geSubscribeFlagshipList gets a null or empty
     * encodedToken.
     */
    public LiveData<PagingDto<SubscribedFlagshipDto>> getSubscribeFlagshipListLiveData() {
        return Preconditions.checkNotNull(subscribedFlagshipList);
    }

    /**
     * Token-filtered subscribed flagships from geSubscribeFlagshipList.
     */
    public LiveData<PagingDto<SubscribedFlagshipDto>> getSubscribeFlagshipSearchListLiveData() {
        return Preconditions.checkNotNull(subscribedFlagshipSearchList);
    }

    /**
     * Unfiltered subscribed tags, written when getSubscribedTagList gets a null or empty
     * encodedToken.
     */
    public LiveData<PagingDto<SubscribedTagDto>> getSubscribeTagListLiveData() {
        return Preconditions.checkNotNull(subscribedTagList);
    }

    /**
     * Token-filtered subscribed tags from getSubscribedTagList.
     */
    public LiveData<PagingDto<SubscribedTagDto>> getSubscribeTagSearchListLiveData() {
        return Preconditions.checkNotNull(subscribedTagSearchList);
    }

    /**
     * Mirrors geSubscribeFlagshipList for tags. A null or "" encodedToken stores the page in
     * subscribedTagList, and any other value stores it in subscribedTagSearchList. For example,
     * ("", 2) updates the default tag list, while ("t", 2) updates only the search list.
     */
    public void getSubscribedTagList(String encodedToken, int page) {
        disposables.add(Preconditions.checkNotNull(service).getSubscribedTagList(encodedToken, page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // The status is posted before either tag list changes.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_SUBSCRIBE_TAG_LIST_SUCCESS);

                                    // 無 filter 的 default list
                                    if (Strings.isNullOrEmpty(encodedToken)) {

                                        // The unfiltered branch. resetSubscribeTagResult clears
                                        // this holder, but reset does not.
                                        subscribedTagList.setValue(result);
                                    } else {

                                        // The filtered branch. reset clears this one, not the
                                        // default tag list.
                                        subscribedTagSearchList.setValue(result);
                                    }
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // For the tag list, the status is set before
                                                   // ErrorData, unlike the flagship list's neighbours
                                                   // in this part of the class. Neither tag list is
                                                   // touched.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SUBSCRIBE_TAG_LIST_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Loads one tag's subscription state into tagSubscribeState. updateTagSubscribeState does not
     * write it back, so this call is how the state is reloaded.
     */
    public void getTagSubscribeState(String tagId) {
        disposables.add(Preconditions.checkNotNull(service).getTagSubscribeState(tagId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Status before the DTO, as elsewhere.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_SUCCESS);
                                    tagSubscribeState.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // ErrorData first, then
                                                   // DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_FAIL.
                                                   // tagSubscribeState keeps its previous value.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_GET_TAG_SUBSCRIBE_STATE_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    public LiveData<TagSubscribeStateDto> getTagSubscribeStateLiveData() {
        return Preconditions.checkNotNull(tagSubscribeState);
    }

    /**
     * Returns dataStatus to DATA_STATUS_NONE and pushes null into most holders. setValue(null)
     * notifies active observers with null, so observers of these holders must accept null.
     * subscribedFlagshipSearchList, subscribedTagList, searchFlagshipResult and searchTagResult
     * are left as they are; they have their own reset methods. Like every setter here, it must run
     * on the main thread.
     */
    @Override
    public void reset() {
        // NONE rather than null, so status observers always receive an enum constant after a
        // reset.
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        isCollected.setValue(null);
        flagshipSubscribeState.setValue(null);
        tagSubscribeState.setValue(null);
        popularFlagshipList.setValue(null);
        popularTagList.setValue(null);

        // Of the four subscription pages, only the unfiltered flagship page and the filtered tag
        // page are cleared here.
        subscribedFlagshipList.setValue(null);
        subscribedTagSearchList.setValue(null);

        // Delegates to the single-holder resets. Calling any of them alone clears exactly what
        // reset would for that holder.
        resetArticle();
        resetProgramList();
        resetProductList();
        resetArticleList();
    }

    public void resetArticle() {
        article.setValue(null);
    }

    public void resetArticleList() {
        collectArticleList.setValue(null);
    }

    /**
     * Sets DATA_STATUS_NONE without touching any data. Because LiveData hands its latest value to
     * an observer when it becomes active again, this keeps a handled success or fail status from
     * being delivered a second time.
     */
    public void resetDataStatus() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Only isCollected is cleared, so the next checkIsCollected result arrives as a change from
     * null.
     */
    public void resetIsCollected() {
        isCollected.setValue(null);
    }

    public void resetProductList() {
        collectProductList.setValue(null);
    }

    public void resetProgramList() {
        collectProgramList.setValue(null);
    }

    /**
     * Clears flagship keyword results. reset does not do this.
     */
    public void resetSearchFlagshipResult() {
        searchFlagshipResult.setValue(null);
    }

    /**
     * Clears tag keyword results. This is the only method that does.
     */
    public void resetSearchTagResult() {
        searchTagResult.setValue(null);
    }

    /**
     * Clears subscribedFlagshipSearchList, the list that geSubscribeFlagshipList fills when
     * Strings.isNullOrEmpty(encodedToken) does not hold.
     */
    public void resetSubscribeFlagshipResult() {
        subscribedFlagshipSearchList.setValue(null);
    }

    /**
     * Clears subscribedTagList, the list that getSubscribedTagList fills when Strings.isNullOrEmpty(encodedToken)
     * holds.
     */
    public void resetSubscribeTagResult() {
        subscribedTagList.setValue(null);
    }

    /**
     * Searches flagships by keyword and page and stores the page in searchFlagshipResult. The
     * keyword goes to the service unchecked, and each call replaces the previous results rather
     * than adding to them.
     */
    public void searchFlagship(String keyword, int page) {
        disposables.add(Preconditions.checkNotNull(service).searchFlagship(keyword, page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // Success status first, then the results.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_FLAGSHIP_SUCCESS);
                                    searchFlagshipResult.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure: ErrorData before status.
                                                   // searchFlagshipResult keeps its earlier results.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SEARCH_FLAGSHIP_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Tag search counterpart of searchFlagship. Each call overwrites searchTagResult.
     */
    public void searchTag(String keyword, int page) {
        disposables.add(Preconditions.checkNotNull(service).searchTag(keyword, page)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(result -> {
                                    // As in searchFlagship, status observers are notified before
                                    // the results are stored.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_TAG_SUCCESS);
                                    searchTagResult.setValue(result);
                                },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for tag search. ErrorData is
                                                   // posted first, and searchTagResult is left
                                                   // unchanged.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SEARCH_TAG_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Subscribes to a flagship by organizerId. organizerName and isFromFlagShip go only to
     * analytics. The service call signals completion only, and no subscription list or state
     * holder is refreshed afterwards.
     */
    public void subscribeFlagshipById(String organizerId, String organizerName, boolean isFromFlagShip) {
        disposables.add(Preconditions.checkNotNull(service).subscribeFlagshipById(organizerId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> {
                                               // Logging happens only after the service completes,
                                               // so a failed subscribe is never logged. The tag and
                                               // unsubscribe methods instead log in doOnSubscribe.
                                               dataStatus.setValue(DataStatus.DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS);
                                               logger.logSubscribeFlagship(organizerId, organizerName, isFromFlagShip);
                                           },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure: ErrorData first, then the status.
                                                   // No analytics event is sent on this path.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SUBSCRIBE_FLAGSHIP_BY_ID_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Subscribes to a tag by id. name and fromFlagshipPage are used only for the analytics event.
     */
    public void subscribeTagById(String tagId, String name, boolean fromFlagshipPage) {
        disposables.add(Preconditions.checkNotNull(service).subscribeTagById(tagId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> {
                                    // Logs inside doOnSubscribe, so the event is recorded as soon
                                    // as the request starts, before the service answers and
                                    // whether or not it later fails.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    logger.logSubscribeTag(tagId, name, fromFlagshipPage);
                                })
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_SUBSCRIBE_TAG_BY_ID_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for subscribing a tag. The
                                                   // analytics event has already been sent by this
                                                   // point.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_SUBSCRIBE_TAG_BY_ID_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Reverses collectArticle for one article id. isCollected is not touched, so it can still read
     * true until checkIsCollected runs again.
     */
    public void uncollectedArticle(String articleId) {
        new StringBuilder().append("uncollectedArticle: ").append(articleId);

        disposables.add(Preconditions.checkNotNull(service).uncollectedArticle(articleId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS),
                                           throwable -> {
                                               // Error sorting is as in collectArticle. Only the
                                               // generic branch posts a message.
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Status before ErrorData, as in the collect
                                                   // methods.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UNCOLLECTED_ARTICLE_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Reverses collectProduct. collectProductList keeps the page it holds, which may still list
     * the product.
     */
    public void uncollectedProduct(String productId) {
        new StringBuilder().append("uncollectedProduct: ").append(productId);

        disposables.add(Preconditions.checkNotNull(service).uncollectedProduct(productId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_UNCOLLECTED_PRODUCT_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for removing a product, posted
                                                   // with DATA_STATUS_UNCOLLECTED_PRODUCT_FAIL.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UNCOLLECTED_PRODUCT_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Reverses collectProgram. No held list is updated on success.
     */
    public void uncollectedProgram(String programId) {
        new StringBuilder().append("uncollectedProgram: ").append(programId);

        disposables.add(Preconditions.checkNotNull(service).uncollectedProgram(programId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_UNCOLLECTED_PROGRAM_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for removing a program. The status
                                                   // comes first, then ErrorData.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UNCOLLECTED_PROGRAM_FAIL;

                                                   dataStatus.setValue(newDataStatus);
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                               }
                                           }));
    }

    /**
     * Unsubscribes from a flagship by organizerId. As in subscribeTagById, the analytics call sits
     * in doOnSubscribe, so it fires at the start of every attempt.
     */
    public void unsubscribeFlagshipById(String organizerId, String name, boolean fromFlagshipPage) {
        disposables.add(Preconditions.checkNotNull(service).unsubscribeFlagshipById(organizerId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    // This runs on the calling thread together with the PROCESSING
                                    // write, before the request leaves the io scheduler.
                                    logger.logUnsubscribeFlagship(organizerId, name, fromFlagshipPage);
                                })
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for unsubscribing a flagship.
                                                   // ErrorData comes before the status.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UNSUBSCRIBE_FLAGSHIP_BY_ID_FAIL;
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Unsubscribes from a tag by id, logging at subscribe time like unsubscribeFlagshipById.
     */
    public void unsubscribeTagById(String tagId, String name, boolean fromFlagshipPage) {
        disposables.add(Preconditions.checkNotNull(service).unsubscribeTagById(tagId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    logger.logUnsubscribeTag(tagId, name, fromFlagshipPage);
                                })
                                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_SUCCESS),
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for unsubscribing a tag, with the
                                                   // same order as the other unsubscribe call.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UNSUBSCRIBE_TAG_BY_ID_FAIL;
                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Sends the whole saveDto to the service's updateFlagshipSubscribeState. The success status
     * depends on saveDto.isNotification: true gives the NOTIFY_SUCCESS status, false gives
     * NOT_NOTIFY_SUCCESS. The field is read only when the call completes, so a change to saveDto
     * made while the request is running decides which status is posted.
     */
    public void updateFlagshipSubscribeNotificationState(String flagShipId, FlagshipSubscribeStateDto saveDto) {
        disposables.add(Preconditions.checkNotNull(service).updateFlagshipSubscribeState(flagShipId, saveDto)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> {
                                               // Reads the DTO the caller passed, not
                                               // flagshipSubscribeState, which this method leaves
                                               // unchanged.
                                               if (saveDto.isNotification) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS);
                                               } else {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS);
                                               }
                                           },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // One fail status covers both notify and not-notify
                                                   // attempts. ErrorData is posted first.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOTIFICATION_STATUS_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Uses the same service call and DTO type as updateFlagshipSubscribeNotificationState. The two
     * differ only in which field picks the success status: isSticky here. For example, isSticky
     * true gives DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_SUCCESS, and false gives the NOT_PIN
     * variant. The whole saveDto is handed over, not only isSticky.
     */
    public void updateFlagshipSubscribePinState(String flagShipId, FlagshipSubscribeStateDto saveDto) {
        disposables.add(Preconditions.checkNotNull(service).updateFlagshipSubscribeState(flagShipId, saveDto)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> {
                                               // Checked at completion time on the main thread,
                                               // like isNotification in the sibling method.
                                               if (saveDto.isSticky) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_SUCCESS);
                                               } else {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_NOT_PIN_SUCCESS);
                                               }
                                           },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Pin and unpin attempts share this fail status.
                                                   // ErrorData precedes it.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UPDATE_FLAGSHIP_SUBSCRIBE_PIN_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }

    /**
     * Sends saveDto for one tag. The success status comes only from saveDto.isNotification, read
     * when the call completes. For example, isNotification false gives
     * DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS. tagSubscribeState
     * is not updated.
     */
    public void updateTagSubscribeState(String tagId, TagSubscribeStateDto saveDto) {
        disposables.add(Preconditions.checkNotNull(service).updateTagSubscribeState(tagId, saveDto)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(__ -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                                .subscribe(() -> {
                                               // Only isNotification picks the status here; no
                                               // other field of the DTO affects which success value
                                               // is posted.
                                               if (saveDto.isNotification) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOTIFY_SUCCESS);
                                               } else {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_NOT_NOTIFY_SUCCESS);
                                               }
                                           },
                                           throwable -> {
                                               if (throwable instanceof MaintainException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                               } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                                   dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                               } else {
                                                   // Generic failure for the tag update. ErrorData is
                                                   // written first, then the status.
                                                   DataStatus newDataStatus = DataStatus.DATA_STATUS_UPDATE_TAG_SUBSCRIBE_NOTIFICATION_STATUS_FAIL;

                                                   errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), newDataStatus));
                                                   dataStatus.setValue(newDataStatus);
                                               }
                                           }));
    }
}
