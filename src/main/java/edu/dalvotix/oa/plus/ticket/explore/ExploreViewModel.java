/*
 * Backs the explore screen. Each load method subscribes to an RxJava call on service, runs it on
 * the io scheduler, and posts the result to LiveData on the main thread, along with a DataStatus
 * value that tells observers which request succeeded or how it failed. Every loader sorts errors
 * the same way: maintenance first, then timeout or service API errors, and otherwise an ErrorData
 * message followed by a FAIL status for that request. getExploreContent zips the ad list, the
 * first topic page and the first suggest page into one ExploreContent and times the load with
 * Firebase Performance traces. The log methods turn ads into analytics items, and
 * logSelectPromotion keeps the last selected program ad as PromotionLogData until
 * clearPromotionData runs. LiveData.setValue is used throughout, so these methods must be called
 * on the main thread.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.BiFunction;

import com.google.common.base.Preconditions;

import com.google.firebase.perf.FirebasePerformance;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDto;
import edu.dalvotix.oa.plus.ticket.model.ExploreAdDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Holds one MutableLiveData per kind of result plus a shared dataStatus. Each loader writes its
 * data field and the status, so a screen watching the status can tell from the SUCCESS value which
 * data field was just filled.
 */
public class ExploreViewModel extends BaseViewModel {
    private static final String TAG = "ExploreViewModel";

    /**
     * Analytics singleton used by logBannerItemClicked and logViewExploreBannerItemList; the other
     * log methods call AnalyticsLogger.getInstance() directly.
     */
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();
    /**
     * Single status stream shared by every request. A later request overwrites the status an
     * earlier one posted, so overlapping loads leave only the last value set.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    private MutableLiveData<BulletinDto> bulletin = new MutableLiveData<>();
    /**
     * Set by getSuggestProgramListByPage. getExploreContent clears it to null and delivers its
     * first suggest page inside ExploreContent instead.
     */
    private MutableLiveData<ProgramPagingDto> suggestProgramList = new MutableLiveData<>();
    /**
     * Filled by both getArticleById and getArticleWithoutLimit; the status value tells which of
     * the two produced the current article.
     */
    private MutableLiveData<ArticleDto> article = new MutableLiveData<>();
    private MutableLiveData<BulletinDetailDto> bulletinDetail = new MutableLiveData<>();
    private MutableLiveData<TopicDto> topic = new MutableLiveData<>();
    /**
     * Combined result of getExploreContent, posted only when all three of its requests have
     * answered.
     */
    private MutableLiveData<ExploreContent> exploreContent = new MutableLiveData<>();
    /**
     * Filled only by getTopicListPage; the first topic page arrives through exploreContent
     * instead.
     */
    private MutableLiveData<TopicListPageDto> topicListPage = new MutableLiveData<>();
    /**
     * Converted page id from convertPageId, cleared by resetPageId and reset.
     */
    private MutableLiveData<String> pageId = new MutableLiveData<>();

    /**
     * These traces are created anew and started on each getExploreContent call.
     */
    private Trace readyToScrollTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_READY_TO_SCROLL");
    /**
     * Replaced at the start of every getExploreContent call and stopped in the zip function once
     * ads and topics have both arrived.
     */
    private Trace getAdListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_AD_LIST");
    private Trace getTopicListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_TOPIC_LIST");
    /**
     * Started only after the ad and topic results are zipped, so it measures the remaining wait
     * for the suggest page plus the hop to the main thread.
     */
    private Trace getSuggestListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_SUGGEST_PROGRAM_LIST");

    /**
     * Set only by logSelectPromotion, and only for program ads. It is read through
     * getPromotionData and cleared by clearPromotionData; reset() leaves it untouched.
     */
    private PromotionLogData promotion = null;

    /**
     * Kept so getExploreContent can reach the application context for the network type lookup.
     */
    private Application application;
    /**
     * Values of AdDto.type that the log methods map to analytics item types; any other type value
     * maps to an empty string.
     */
    private static final int AD_TYPE_PROGRAM = 0;

    private static final int AD_TYPE_ARTICLE = 1;

    private static final int AD_TYPE_LINK = 2;

    private static final int AD_TYPE_PACKAGE = 3;

    private static final int AD_TYPE_TOPIC = 4;

    /**
     * Mutable holder handed to observers and built inside the zip function of getExploreContent.
     * The two ad lists start empty rather than null, and the zip replaces null server lists with
     * empty ones. RxJava 2 never emits null, so after a successful load topicList and
     * suggestProgramList are both set.
     */
    public class ExploreContent {
        /**
         * Filled from the top list of the ad response.
         */
        public List<AdDto> adList = Lists.newArrayList();
        public TopicListPageDto topicList = null;
        public ProgramPagingDto suggestProgramList = null;

        /**
         * Filled from the cover list of the ad response; its size is what the AD_COUNT trace
         * attribute records.
         */
        public List<AdDto> coverAdList = Lists.newArrayList();
    }

    /**
     * After this call getPromotionData returns null until logSelectPromotion stores another
     * program ad.
     */
    public void clearPromotionData() {
        this.promotion = null;
    }

    public ExploreViewModel(@NonNull Application application) {
        super(application);
        // The application is stored as well as passed to the base class, because getExploreContent
        // needs its context.
        this.application = application;
    }

    /**
     * Asks service to convert the page id and posts the result to pageId right after a
     * CONVERT_PAGE_ID_SUCCESS status. PROCESSING is set in doOnSubscribe, which runs on the
     * calling thread at subscribe time, before subscribeOn moves the request to the io scheduler.
     */
    public void convertPageId(String pageId) {
        disposables.add(
                Preconditions.checkNotNull(service).convertPageId(pageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(inputPageId -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CONVERT_PAGE_ID_SUCCESS);
                            this.pageId.setValue(inputPageId);
                        }, throwable -> {
                            // Maintenance is checked first and returns early, so it posts neither
                            // the server-error status nor an ErrorData message.
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            // Timeouts and ServiceApiException share one status and carry no
                            // message. Any other throwable gets a message from OpenArtsUtil.
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // errorData is set before the FAIL status. Because setValue
                                // dispatches synchronously, an observer reacting to FAIL can
                                // already read the message.
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CONVERT_PAGE_ID_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CONVERT_PAGE_ID_FAIL);
                            }
                        }
                )
        );
    }

    /**
     * Unlike the other loaders, this one posts no PROCESSING status when it subscribes. On success
     * it posts GET_ARTICLE_BY_ID_SUCCESS and fills article; errors are sorted as in convertPageId.
     */
    public void getArticleById(String id) {
        disposables.add(
                Preconditions.checkNotNull(service).getArticleById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                            this.article.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                            }
                        }
                )
        );
    }

    /**
     * The getters expose the mutable fields as read-only LiveData; checkNotNull only guards the
     * field reference.
     */
    public LiveData<ArticleDto> getArticleLiveData() {
        return Preconditions.checkNotNull(article);
    }

    /**
     * Same flow as getArticleById but through getArticleWithoutLimit, with a PROCESSING status
     * first and its own success and fail statuses. Both methods write the shared article field.
     */
    public void getArticleWithoutLimit(String id) {
        disposables.add(
                Preconditions.checkNotNull(service).getArticleWithoutLimit(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);

                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_SUCCESS);
                            this.article.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_WITHOUT_LIMIT_FAIL);
                            }
                        }
                )
        );
    }

    /**
     * Loads the bulletin list into bulletin, posting PROCESSING first and then GET_BULLETIN
     * statuses, with the common error sorting.
     */
    public void getBulletin() {
        disposables.add(
                Preconditions.checkNotNull(service).getBulletin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);

                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_SUCCESS);
                            bulletin.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_FAIL);
                            }
                        }
                )
        );
    }

    /**
     * Loads one bulletin's detail into bulletinDetail, which is kept separate from the bulletin
     * list so the two do not overwrite each other.
     */
    public void getBulletinById(String id) {
        disposables.add(
                Preconditions.checkNotNull(service).getBulletinById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_BY_ID_SUCCESS);
                            bulletinDetail.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_BY_ID_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_BULLETIN_BY_ID_FAIL);
                            }
                        }
                )
        );
    }

    public LiveData<BulletinDetailDto> getBulletinDetailLiveData() {
        return Preconditions.checkNotNull(bulletinDetail);
    }

    public LiveData<BulletinDto> getBulletinLiveData() {
        return Preconditions.checkNotNull(bulletin);
    }

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    public LiveData<ExploreContent> getExploreContentLiveData() {
        return Preconditions.checkNotNull(exploreContent);
    }

    /**
     * Returns errorData without a null check; the generic error branch of every loader fills it.
     */
    @Override
    public LiveData<BaseViewModel.ErrorData> getErrorMessageLiveData() {
        return errorData;
    }

    /**
     * Creates new traces and starts the ready-to-scroll, ad and topic traces before subscribing,
     * then zips three requests. zipWith waits for one item from each side, so content is posted
     * only when all three have answered. The first error from any of them ends the chain in the
     * error consumer, and nothing partial is posted.
     */
    public void getExploreContent() {
        // A Firebase Performance trace can be started and stopped only once, so each load needs
        // fresh Trace objects.
        readyToScrollTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_READY_TO_SCROLL");
        getAdListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_AD_LIST");
        getTopicListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_TOPIC_LIST");
        getSuggestListTrace = FirebasePerformance.getInstance().newTrace("EXPLORE_GET_SUGGEST_PROGRAM_LIST");
        readyToScrollTrace.start();
        // The network type is stored as the radio_type attribute. Any type outside the four listed
        // cases is recorded as UNKNOWN.
        OpenArtsUtil.NetworkType deviceNetwork = OpenArtsUtil.getInstance().getNetworkType(this.application.getApplicationContext());
        switch (deviceNetwork) {
            case TYPE_WIFI:
                readyToScrollTrace.putAttribute("radio_type", "WIFI");
                break;
            case TYPE_3G:
                readyToScrollTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                readyToScrollTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                readyToScrollTrace.putAttribute("radio_type", "5G");
                break;
            default:
                readyToScrollTrace.putAttribute("radio_type", "UNKNOWN");
                break;
        }
        // These two traces start before subscription, so they cover request setup as well as the
        // wait for the responses.
        getAdListTrace.start();
        getTopicListTrace.start();
        // Clears the paged suggest list so its observers do not keep a page from an earlier load;
        // the new first page arrives inside exploreContent.
        suggestProgramList.setValue(null);
        // Ads, the first topic page and the first suggest page are combined into one explore content
        disposables.add(
                Preconditions.checkNotNull(service).getAdList().zipWith(
                        Preconditions.checkNotNull(service).getTopicList(0, 1),
                        new BiFunction<ExploreAdDto, TopicListPageDto, ExploreContent>() {
                            @Override
                            public ExploreContent apply(ExploreAdDto adListPage, TopicListPageDto topicListPage) throws Exception {
                                // AD_COUNT counts cover ads only, or 0 when cover is null. For
                                // example, a response with 3 cover ads and 5 top ads records "3".
                                getAdListTrace.putAttribute("AD_COUNT", Integer.toString(adListPage.cover != null ? adListPage.cover.size() : 0));
                                getAdListTrace.stop();
                                // TOPIC_COUNT is the number of topics in the data list of the
                                // first page.
                                getTopicListTrace.putAttribute("TOPIC_COUNT", Integer.toString(topicListPage.data.size()));
                                getTopicListTrace.stop();
                                // The suggest request was subscribed together with the other two,
                                // but its trace starts only now, once ads and topics are in.
                                getSuggestListTrace.start();
                                ExploreContent exploreContent = new ExploreContent();
                                // Null top or cover lists become new empty lists, so the
                                // ExploreContent defaults stay non-null.
                                exploreContent.adList = adListPage.top != null ? adListPage.top : Lists.newArrayList();
                                exploreContent.coverAdList = adListPage.cover != null ? adListPage.cover : Lists.newArrayList();
                                // topicList holds the whole first page object, not just its data
                                // list.
                                exploreContent.topicList = topicListPage;
                                return exploreContent;
                            }
                        }
                ).zipWith(
                        Preconditions.checkNotNull(service).getSuggestProgramList(1),
                        new BiFunction<ExploreContent, ProgramPagingDto, ExploreContent>() {
                            @Override
                            public ExploreContent apply(ExploreContent data, ProgramPagingDto suggestListPage) throws Exception {
                                // Attaches the first suggest page to the content built above and
                                // passes the same instance on.
                                data.suggestProgramList = suggestListPage;
                                return data;
                            }
                        }
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(data -> {
                            // On success the status is posted before the data. Both remaining
                            // traces stop after that, so ready-to-scroll ends only once observers
                            // have received the content.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_EXPLORE_CONTENT_SUCCESS);
                            exploreContent.setValue(data);
                            getSuggestListTrace.stop();
                            readyToScrollTrace.stop();
                        }, throwable -> {
                            // Same error sorting as the other loaders, but with an else-if chain
                            // instead of an early return, so readyToScrollTrace is stopped for
                            // every kind of error.
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_EXPLORE_CONTENT_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_EXPLORE_CONTENT_FAIL);
                            }
                            readyToScrollTrace.stop();
                        }
                )
        );
    }

    public LiveData<String> getPageIdLiveData() {
        return Preconditions.checkNotNull(pageId);
    }

    /**
     * Returns the PromotionLogData stored by the last program ad selection, or null if there was
     * none since creation or since clearPromotionData.
     */
    public PromotionLogData getPromotionData() {
        return this.promotion;
    }

    /**
     * Loads one suggest page into suggestProgramList with GET_SUGGEST_PROGRAM_LIST statuses;
     * getExploreContent fetches page 1 itself.
     */
    public void getSuggestProgramListByPage(int page) {
        disposables.add(
                Preconditions.checkNotNull(service).getSuggestProgramList(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);

                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SUGGEST_PROGRAM_LIST_SUCCESS);
                            suggestProgramList.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SUGGEST_PROGRAM_LIST_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SUGGEST_PROGRAM_LIST_FAIL);
                            }
                        }
                )
        );
    }

    public LiveData<ProgramPagingDto> getSuggestProgramListLiveData() {
        return Preconditions.checkNotNull(suggestProgramList);
    }

    /**
     * Loads a topic by id, passing a fixed second argument of 1, and posts it to topic.
     */
    public void getTopicById(String id) {
        disposables.add(
                Preconditions.checkNotNull(service).getTopicById(id, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_SUCCESS);
                            topic.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_FAIL);
                            }
                        }
                )
        );
    }

    /**
     * Loads a topic list page with the first argument fixed at 0, the same value getExploreContent
     * uses for page 1.
     */
    public void getTopicListPage(int page) {
        disposables.add(
                Preconditions.checkNotNull(service).getTopicList(0, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);

                    }
                }).subscribe(data -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_LIST_SUCCESS);
                            topicListPage.setValue(data);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_LIST_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TOPIC_LIST_FAIL);
                            }
                        }
                )
        );
    }

    public LiveData<TopicListPageDto> getTopicListPageDtoLiveData() {
        return Preconditions.checkNotNull(topicListPage);
    }

    public LiveData<TopicDto> getTopicLiveData() {
        return Preconditions.checkNotNull(topic);
    }

    /**
     * Passes the route straight to the analytics logger.
     */
    public void logBannerItemClicked(String route) {
        logger.logExploreBannerItemClicked(route);
    }

    /**
     * Maps the ad type to an item type and the order to a creative slot, then logs a
     * select-promotion item. For program ads only, it also stores a PromotionLogData that
     * getPromotionData can read later. order should be AD_EXPLORE_BANNER, AD_SEARCH_BANNER or
     * AD_COVER; any other value gives empty slot strings.
     */
    public void logSelectPromotion(int order, AdDto ad, int slotPosition) {
        String itemType;
        switch (ad.type) {

            case AD_TYPE_PROGRAM: {
                itemType = "program";
                break;
            }

            case AD_TYPE_ARTICLE: {
                itemType = "article";
                break;
            }

            case AD_TYPE_LINK: {
                itemType = "link";
                break;
            }

            case AD_TYPE_PACKAGE: {
                itemType = "package";
                break;
            }

            case AD_TYPE_TOPIC: {
                itemType = "topic";
                break;
            }

            default: {
                itemType = "";
                break;
            }

        }

        String creativeSlot;
        switch (order) {

            // This empty case falls through into the search banner case, so both order 0 and order
            // 1 produce banner_top.
            case AD_EXPLORE_BANNER: {
            }
            case AD_SEARCH_BANNER: {
                creativeSlot = "banner_top";
                break;
            }

            case AD_COVER: {
                creativeSlot = "cover";
                break;
            }

            default: {
                creativeSlot = "";
            }


        }

        // adFormat always equals creativeSlot; for example, order AD_COVER gives cover for both.
        String adFormat = creativeSlot;
        // Only program ads replace promotion. Selecting any other type leaves an earlier stored
        // program promotion in place.
        if (ad.type == AD_TYPE_PROGRAM) {
            // Worked case: a program ad selected from the cover at slotPosition 2 stores
            // PromotionLogData(2, cover, cover, ad.id, cover, cover, cover).
            promotion = new PromotionLogData(slotPosition,
                    adFormat,
                    creativeSlot,
                    ad.id,
                    creativeSlot,
                    adFormat,
                    creativeSlot);
        }

        // The select event is logged for every ad type, including unknown types, which get an
        // empty item type.
        AnalyticsLogger.getInstance().logSelectPromotion(
                AnalyticsLogger.getInstance().dataToItem(
                        ad.id,
                        itemType,
                        adFormat,
                        creativeSlot,
                        creativeSlot));
    }

    /**
     * Builds one analytics item per ad, each with banner_top as slot and format and
     * explore_banner_top as both names, then logs the list as a view-banner event. A null or empty
     * list still logs an empty promotion list.
     */
    public void logViewBannerPromotion(List<AdDto> ads) {
        String itemType;
        String adFormat;
        String creativeSlot;
        List promotions = Lists.newArrayList();
        if(ads!=null&&!ads.isEmpty()) {
            for (AdDto ad : ads) {
                switch (ad.type) {

                    case AD_TYPE_PROGRAM: {
                        itemType = "program";
                        break;
                    }

                    case AD_TYPE_ARTICLE: {
                        itemType = "article";
                        break;
                    }

                    case AD_TYPE_LINK: {
                        itemType = "link";
                        break;
                    }

                    case AD_TYPE_PACKAGE: {
                        itemType = "package";
                        break;
                    }

                    case AD_TYPE_TOPIC: {
                        itemType = "topic";
                        break;
                    }

                    default: {
                        itemType = "";
                        break;
                    }

                }

                creativeSlot = "banner_top";
                adFormat = "banner_top";
                String creativeName = "explore_banner_top";
                String promotionName = "explore_banner_top";

                // The index comes from ads.indexOf(ad), which returns the first equal element.
                // Equal ads therefore share the first one's index; for ads A, B, A the indexes are
                // 0, 1, 0.
                Object item = AnalyticsLogger.getInstance().dataToItem(
                        ads.indexOf(ad),
                        itemType,
                        ad.id,
                        adFormat,
                        creativeSlot,
                        creativeSlot,
                        creativeSlot,
                        creativeName,
                        promotionName);
                promotions.add(item);
            }
        }

        AnalyticsLogger.getInstance().logViewBannerPromotion(promotions);
    }

    /**
     * Logs one cover ad as a one-item view-cover list. Its position is the caller's slotPosition,
     * not an index within a list.
     */
    public void logViewCoverPromotion(AdDto ad, int slotPosition) {
        String itemType;
        List promotions = Lists.newArrayList();

        switch (ad.type) {
            case AD_TYPE_PROGRAM: {
                itemType = "program";
                break;
            }
            case AD_TYPE_ARTICLE: {
                itemType = "article";
                break;
            }
            case AD_TYPE_LINK: {
                itemType = "link";
                break;
            }
            case AD_TYPE_PACKAGE: {
                itemType = "package";
                break;
            }
            case AD_TYPE_TOPIC: {
                itemType = "topic";
                break;
            }
            default: {
                itemType = "";
                break;
            }
        }
        String creativeSlot = "cover";
        String adFormat = "cover";

        // The same explore_cover string serves as both the creative name and the promotion name.
        String itemPromotionName = "explore_cover";

        Object item = AnalyticsLogger.getInstance().dataToItem(
                slotPosition,
                itemType,
                ad.id,
                adFormat,
                creativeSlot,
                creativeSlot,
                creativeSlot,
                itemPromotionName,
                itemPromotionName);
        promotions.add(item);
        AnalyticsLogger.getInstance().logViewCoverPromotion(promotions);
    }


    /**
     * Values for the order argument of logSelectPromotion.
     */
    public static final int AD_EXPLORE_BANNER = 0;

    public static final int AD_SEARCH_BANNER = 1;

    public static final int AD_COVER = 2;

    /**
     * Logs explore banners as items built from the id twice and the index. Unlike
     * logViewBannerPromotion, a null or empty list logs nothing.
     */
    public void logViewExploreBannerItemList(List<AdDto> exploreBanners) {
        if (exploreBanners != null && !exploreBanners.isEmpty()) {
            List items = Lists.newArrayList();
            AdDto exploreBanner;
            int exploreBannerIndex;
            // The update clause runs after each loop body, so each banner is fetched and indexed
            // first and then added. Indexes come from indexOf, so equal banners share the first
            // index.
            for (Iterator<AdDto> iterator = exploreBanners.iterator(); iterator.hasNext(); items.add(this.logger.dataToItem(exploreBanner.id, exploreBanner.id, exploreBannerIndex))) {
                exploreBanner = iterator.next();
                exploreBannerIndex = exploreBanners.indexOf(exploreBanner);
            }

            this.logger.logViewExploreBannerItemList(items);
        }
    }

    /**
     * Sets the status back to NONE and clears every data field, so observers that attach again
     * receive null instead of an earlier result. errorData and the stored promotion are not
     * touched.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        bulletin.setValue(null);
        article.setValue(null);
        topic.setValue(null);
        bulletinDetail.setValue(null);
        exploreContent.setValue(null);
        suggestProgramList.setValue(null);
        topicListPage.setValue(null);
        pageId.setValue(null);
    }

    /**
     * The single-field reset methods let a screen clear one value after handling it, since
     * LiveData hands its last value to each new observer again.
     */
    public void resetArticle() {
        article.setValue(null);
    }

    public void resetBulletinDetail() {
        bulletinDetail.setValue(null);
    }

    /**
     * Sets only the status back to NONE and leaves all data fields as they are.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    public void resetPageId() {
        pageId.setValue(null);
    }

    public void resetTopicListPage() {
        topicListPage.setValue(null);
    }

    /**
     * Calls testApi, which completes without a value, so success sets only TEST_SUCCESS. Errors
     * follow the common sorting with TEST statuses.
     */
    public void test() {
        disposables.add(
                Preconditions.checkNotNull(service).testApi().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                }).subscribe(
                        () -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TEST_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                return;
                            }
                            if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TEST_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TEST_FAIL);
                            }
                        }
                )
        );
    }

}
