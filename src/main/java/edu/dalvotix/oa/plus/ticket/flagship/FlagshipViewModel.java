/*
 * Loads flagship, article, ad, topic and program data through the inherited service and
 * republishes each result in its own LiveData for the screens that observe this view model. Every
 * public get* method builds an Rx chain that runs the request on the io scheduler and delivers the
 * result on the Android main thread. On subscribe, each chain marks the shared dataStatus as
 * processing, then hands the outcome to a paired loaded or error method. Loaded methods set a
 * success status and then store the data; error methods sort the failure into a maintenance,
 * server-or-timeout, or request-specific failure status. reset, resetArticle and resetDataStatus
 * clear chosen LiveData so a screen can start over.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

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

import com.google.firebase.perf.metrics.Trace;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * service, disposables and errorData are not declared here and come from BaseViewModel; each
 * subscription is added to disposables so the base class can manage it.
 */
public class FlagshipViewModel extends BaseViewModel {

    private static final String TAG = "FlagshipViewModel";
    private Trace getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");

    /**
     * Shared by every request in this class, and the last setValue wins. With two requests in
     * flight, a PROCESSING from one can follow a SUCCESS from the other, so observers identify the
     * finished call by the request-specific status value.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus;
    private MutableLiveData<List<AdDto>> adList;
    private MutableLiveData<TopicListPageDto> topicList;
    private MutableLiveData<TopicDto> topic;
    private MutableLiveData<ProgramPagingDto> programList;
    private MutableLiveData<List<FlagshipBriefDto>> flagshipList;
    private MutableLiveData<FlagshipDto> flagship;
    private MutableLiveData<FlagshipContent> content;
    private MutableLiveData<ArticleDto> article;


    private Application application;

    /**
     * Holder that the zip in getFlagshipContent fills in two steps: the first sets flagshipDto and
     * adList, the second adds topicList. It is an inner, non-static class, so each instance keeps
     * a reference to this view model.
     */
    public class FlagshipContent {

        public List<AdDto> adList;
        public FlagshipDto flagshipDto;
        public TopicListPageDto topicList;

    }

    /**
     * Fetches one article; a successful result goes to the article LiveData, which reset leaves
     * untouched and only resetArticle clears.
     */
    public void getArticleById(String articleId) {
        disposables.add(Preconditions.checkNotNull(service)
                .getArticleById(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits downstream of subscribeOn, so this runs synchronously
                        // on the thread that calls the get* method. Because LiveData.setValue only
                        // works on the main thread, every get* method here must be called from the
                        // main thread.
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onArticleByIdLoaded, this::onArticleByIdError));
    }

    /**
     * The status is set before the article, and LiveData notifies observers synchronously. A
     * dataStatus observer reacting to the success value therefore still reads the previous article
     * from getArticleLiveData(); the new article arrives in a separate notification right after.
     */
    private void onArticleByIdLoaded(ArticleDto article) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
        this.article.setValue(article);
    }

    /**
     * The checks run in order: MaintainException first, then TimeoutException or
     * ServiceApiException, and anything else falls through to the request-specific failure. Every
     * error handler below repeats this three-way split with only the FAIL status changed.
     */
    private void onArticleByIdError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            // Only this catch-all branch publishes a message. errorData is set before dataStatus,
            // so a status observer that sees the FAIL value can already read the message from
            // getErrorMessageLiveData(). The maintenance and server-or-timeout branches leave
            // errorData as it was.
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
        }
    }

    /**
     * Fetches the ad list for one flagship. getFlagshipContent requests the same list again as
     * part of its combined call rather than reusing this one.
     */
    public void getFlagshipAdList(String flagshipId) {
        disposables.add(Preconditions.checkNotNull(service)
                .getFlagshipAdList(flagshipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipAdListLoaded, this::onFlagshipAdListError));
    }

    /**
     * Fetches a single flagship by id; the result goes to the flagship LiveData, which reset does
     * not clear.
     */
    public void getFlagshipById(String flagshipId) {
        disposables.add(Preconditions.checkNotNull(service)
                .getFlagshipById(flagshipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipLoaded, this::onFlagshipError));
    }

    /**
     * Combines three requests for one flagship into a single FlagshipContent: the flagship, its ad
     * list and page 1 of its topic list. zipWith pairs the first emission of each source, so
     * nothing is published until all three succeed. If any one of them fails,
     * onFlagshipContentError receives that error and no partial result reaches content or
     * topicList.
     */
    public void getFlagshipContent(String flagshipId) {
        new StringBuilder().append("getFlagshipContent: ").append(flagshipId);
        disposables.add(Preconditions.checkNotNull(service).getFlagshipById(flagshipId)
                .zipWith(Preconditions.checkNotNull(service).getFlagshipAdList(flagshipId), new BiFunction<FlagshipDto, List<AdDto>, FlagshipContent>() {
                    @NonNull
                    @Override
                    public FlagshipContent apply(@NonNull FlagshipDto flagshipDto, @NonNull List<AdDto> adDtos) throws Exception {
                        // A fresh holder is made for each emission; topicList stays null here
                        // until the next zip step fills it.
                        FlagshipContent content = new FlagshipContent();
                        content.flagshipDto = flagshipDto;
                        content.adList = adDtos;
                        return content;
                    }
                })
                .zipWith(Preconditions.checkNotNull(service).getFlagshipTopicList(flagshipId, 1), new BiFunction<FlagshipContent, TopicListPageDto, FlagshipContent>() {
                    @NonNull
                    @Override
                    public FlagshipContent apply(@NonNull FlagshipContent flagshipContent, @NonNull TopicListPageDto topicListPageDto) throws Exception {
                        // The holder is mutated and returned rather than copied, so the object
                        // that reaches onFlagshipContentLoaded is the one created in the first
                        // step.
                        flagshipContent.topicList = topicListPageDto;
                        return flagshipContent;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Because subscribeOn comes after both zips, the subscriptions to all
                        // three sources happen on io; this status is set once for the combined
                        // request.
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipContentLoaded, this::onFlagshipContentError));
    }

    /**
     * Loads the flagship list with no arguments; results go to flagshipList, which reset leaves in
     * place.
     */
    public void getFlagshipList() {
        disposables.add(Preconditions.checkNotNull(service).getFlagshipList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipListLoaded, this::onFlagshipListError));
    }

    /**
     * page is passed through unchanged. Each loaded topic replaces the previous value in the topic
     * LiveData instead of being appended, so combining pages is up to the observer.
     */
    public void getFlagshipTopic(String flagshipId, String topicId, Integer page) {
        disposables.add(Preconditions.checkNotNull(service).getFlagshipTopic(flagshipId, topicId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipTopicLoaded, this::onFlagshipTopicError));
    }

    /**
     * Feeds the same topicList LiveData as getFlagshipContent, but this path does not copy the
     * flagship's pageColor into the items. Entries published here keep whatever textColor the
     * service returned.
     */
    public void getFlagshipTopicList(String flagshipId, Integer page) {
        disposables.add(Preconditions.checkNotNull(service).getFlagshipTopicList(flagshipId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onFlagshipTopicListLoaded, this::onFlagshipTopicListError));
    }

    /**
     * page is the page of the organizer's programs to load. The result goes to programList.
     */
    public void getOrganizerProgramList(String organizerId, Integer page) {
        // A new call does not dispose an earlier one still running, so two pages requested back to
        // back both reach onProgramListLoaded, and the one that finishes last stays in
        // programList.
        disposables.add(Preconditions.checkNotNull(service).getFlagshipProgramList(organizerId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onProgramListLoaded, this::onProgramListError));
    }

    /**
     * Stores the list in adList, which getAdListLiveData exposes and reset does not clear.
     */
    private void onFlagshipAdListLoaded(List<AdDto> ads) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_AD_LIST_SUCCESS);
        adList.setValue(ads);
    }

    private void onFlagshipAdListError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_AD_LIST_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_AD_LIST_FAIL);
        }
    }

    private void onFlagshipTopicLoaded(TopicDto topic) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_SUCCESS);
        this.topic.setValue(topic);
    }

    private void onFlagshipTopicError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_FAIL);
        }
    }

    /**
     * Needs content.topicList.data to be non-null, because iterating a null list throws before
     * topicList or content is set. Each topic item is recolored in place: if the flagship's
     * pageColor is some value c, every TopicListDto on page 1 gets textColor c. The recolored page
     * object is then held by both topicList and content, so observers of either see the new
     * colors.
     */
    private void onFlagshipContentLoaded(FlagshipContent content) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_CONTENT_SUCCESS);
        for (TopicListDto topicListDto : content.topicList.data) {
            topicListDto.textColor = content.flagshipDto.pageColor;
        }
        // topicList is set before content, so an observer of content that reads
        // getTopicListLiveData() already gets this page.
        topicList.setValue(content.topicList);
        this.content.setValue(content);
    }

    /**
     * A failure in any of the three zipped requests ends here. A failed ad list alone therefore
     * produces one of these statuses and discards the flagship that did load.
     */
    private void onFlagshipContentError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_CONTENT_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_CONTENT_FAIL);
        }
    }

    /**
     * Uses the same success and fail statuses as the flagship list handlers. A dataStatus observer
     * cannot tell the two requests apart by status alone and has to check whether flagship or
     * flagshipList changed.
     */
    private void onFlagshipLoaded(FlagshipDto data) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_SUCCESS);
        flagship.setValue(data);
    }

    private void onFlagshipError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_FAIL);
        }
    }

    private void onFlagshipListLoaded(List<FlagshipBriefDto> data) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_SUCCESS);
        flagshipList.setValue(data);
    }

    private void onFlagshipListError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_LIST_FAIL);
        }
    }

    /**
     * Replaces topicList with the page as received, with no merging of earlier pages and no
     * recoloring.
     */
    private void onFlagshipTopicListLoaded(TopicListPageDto pageDto) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_LIST_SUCCESS);
        topicList.setValue(pageDto);
    }

    private void onFlagshipTopicListError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_LIST_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_LIST_FAIL);
        }
    }

    /**
     * Replaces any earlier ProgramPagingDto, including one from a different organizer.
     */
    private void onProgramListLoaded(ProgramPagingDto programPagingDto) throws Exception {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_PROGRAM_LIST_SUCCESS);
        programList.setValue(programPagingDto);
    }

    private void onProgramListError(Throwable throwable) throws Exception {
        if (throwable instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_PROGRAM_LIST_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FLAGSHIP_PROGRAM_LIST_FAIL);
        }
    }

    /**
     * The getters expose each field as read-only LiveData. checkNotNull never fails after
     * construction, since the constructor creates every field and nothing reassigns them.
     */
    public LiveData<List<AdDto>> getAdListLiveData() {
        return Preconditions.checkNotNull(adList);
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        return Preconditions.checkNotNull(article);
    }

    /**
     * Every LiveData starts without a value, so observers receive nothing until a request or reset
     * calls setValue.
     */
    public FlagshipViewModel(@NonNull Application application) {
        super(application);
        dataStatus = new MutableLiveData<>();
        adList = new MutableLiveData<>();
        topicList = new MutableLiveData<>();
        topic = new MutableLiveData<>();
        programList = new MutableLiveData<>();
        flagshipList = new MutableLiveData<>();
        flagship = new MutableLiveData<>();
        content = new MutableLiveData<>();
        article = new MutableLiveData<>();
        this.application = application;
    }

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // Unlike the other getters, this returns the inherited errorData without a null check.
        return errorData;
    }

    public LiveData<FlagshipContent> getFlagshipContentLiveData() {
        return Preconditions.checkNotNull(content);
    }

    public LiveData<List<FlagshipBriefDto>> getFlagshipListLiveData() {
        return Preconditions.checkNotNull(flagshipList);
    }

    public LiveData<FlagshipDto> getFlagshipLiveData() {
        return Preconditions.checkNotNull(flagship);
    }

    public LiveData<ProgramPagingDto> getProgramListLiveData() {
        return Preconditions.checkNotNull(programList);
    }

    public LiveData<TopicDto> getTopicLiveData() {
        return Preconditions.checkNotNull(topic);
    }

    public LiveData<TopicListPageDto> getTopicListLiveData() {
        return Preconditions.checkNotNull(topicList);
    }

    /**
     * Clears the status plus content, topic, topicList and programList, but keeps adList,
     * flagshipList, flagship and article; resetArticle clears article separately. Like every
     * setValue here, it must run on the main thread.
     */
    @Override
    public void reset() {
        // Observers are notified of NONE and then of each null below, so every observer of these
        // LiveData must accept a null value.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        content.setValue(null);
        topic.setValue(null);
        topicList.setValue(null);
        programList.setValue(null);
    }

    public void resetArticle() {
        article.setValue(null);
    }

    /**
     * Clears only the status, so an observer that resubscribes, for example after a configuration
     * change, receives NONE instead of the last SUCCESS or FAIL again.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }
}
