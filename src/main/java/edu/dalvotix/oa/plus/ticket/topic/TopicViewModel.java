/*
 * Loads an article, a topic or a flagship topic through the inherited service and exposes the
 * outcome as LiveData. Each load subscribes on an io thread, delivers on the main thread and adds
 * its subscription to the inherited disposables. It reports PROCESSING on subscribe, then either a
 * success status with the fetched object or an error status. All loads share one dataStatus, and
 * the two topic loads share one topic value. reset and the two narrower reset methods return these
 * values to their empty states.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

public class TopicViewModel extends BaseViewModel {
    private static final String TAG = "TopicViewModel";
    /**
     * Holds the status of whichever load last reported, so a later load overwrites an earlier
     * one's status.
     */
    private MutableLiveData<DataStatus> dataStatus;
    private MutableLiveData<ArticleDto> article;
    private MutableLiveData<TopicDto> topic;

    public TopicViewModel(@NonNull Application application) {
        super(application);

        // Created once here and never reassigned in this class, so the checkNotNull calls in the
        // getters pass.
        dataStatus = new MutableLiveData<DataStatus>();
        article = new MutableLiveData<ArticleDto>();
        topic = new MutableLiveData<TopicDto>();
    }

    public void getArticleById(String articleId) {
        // checkNotNull throws NullPointerException at once if service is null, before anything
        // subscribes. doOnSubscribe runs on the calling thread and calls setValue, which LiveData
        // allows only on the main thread, so call this method from the main thread.
        this.disposables.add(Preconditions.checkNotNull(service).getArticleById(articleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Disposable) obj);
                    }

                    public void accept(Disposable disposable) throws Exception {
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((ArticleDto) obj);
                    }

                    public void accept(ArticleDto dto) throws Exception {
                        // Status is set before the article, and setValue notifies active observers
                        // at once, so a status observer reading the article at that moment still
                        // sees the previous value.
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                        TopicViewModel.this.article.setValue(dto);
                    }
                }, new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Throwable) obj);
                    }

                    public void accept(Throwable e) throws Exception {
                        // MaintainException gives MAINTAINING, a TimeoutException or
                        // ServiceApiException gives SERVER_ERROR_OR_TIMEOUT, and any other error
                        // gives a message from getErrorMessage plus the FAIL status; only that
                        // last branch writes errorData.
                        if (e instanceof MaintainException) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if ((e instanceof TimeoutException) || (e instanceof ServiceApiException)) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            BaseViewModel.ErrorData errorData = new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                            // errorData is set before the status so a status observer already
                            // finds the new message.
                            TopicViewModel.this.errorData.setValue(errorData);
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                        }
                    }
                }));
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        // The raw cast widens the MutableLiveData to read-only LiveData for callers.
        return (LiveData) Preconditions.checkNotNull(this.article);
    }

    public LiveData<DataStatus> getDataStatusLiveData() {
        return (LiveData) Preconditions.checkNotNull(this.dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // Returns the inherited errorData directly, without the null check the other getters make.
        return this.errorData;
    }

    /**
     * Same flow as getArticleById, passing organizerId, topicId and page to the service and
     * publishing into the shared topic value.
     */
    public void getFlagshipTopicById(String organizerId, String topicId, int page) {
        this.disposables.add(Preconditions.checkNotNull(service).getFlagshipTopic(organizerId, topicId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Disposable) obj);
                    }

                    public void accept(Disposable disposable) throws Exception {
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((TopicDto) obj);
                    }

                    public void accept(TopicDto dto) throws Exception {
                        // Both topic loads write the same LiveData, so whichever finishes last
                        // wins.
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_BY_ID_SUCCESS);
                        TopicViewModel.this.topic.setValue(dto);
                    }
                }, new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Throwable) obj);
                    }

                    public void accept(Throwable e) throws Exception {
                        // Classified exactly as in getArticleById, with the flagship fail status.
                        if (e instanceof MaintainException) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if ((e instanceof TimeoutException) || (e instanceof ServiceApiException)) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            BaseViewModel.ErrorData errorData = new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_BY_ID_FAIL);
                            TopicViewModel.this.errorData.setValue(errorData);
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_FLAGSHIP_TOPIC_BY_ID_FAIL);
                        }
                    }
                }));
    }

    /**
     * Same flow as getArticleById for a plain topic page; its success and fail statuses differ
     * from the flagship ones.
     */
    public void getTopicById(String topicId, int page) {
        this.disposables.add(Preconditions.checkNotNull(service).getTopicById(topicId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Disposable) obj);
                    }

                    public void accept(Disposable disposable) throws Exception {
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                }).subscribe(new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((TopicDto) obj);
                    }

                    public void accept(TopicDto dto) throws Exception {
                        TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_SUCCESS);
                        TopicViewModel.this.topic.setValue(dto);
                    }
                }, new Consumer() {
                    public void accept(Object obj) throws Exception {
                        accept((Throwable) obj);
                    }

                    public void accept(Throwable e) throws Exception {
                        if (e instanceof MaintainException) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if ((e instanceof TimeoutException) || (e instanceof ServiceApiException)) {
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            BaseViewModel.ErrorData errorData = new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_FAIL);
                            TopicViewModel.this.errorData.setValue(errorData);
                            TopicViewModel.this.dataStatus.setValue(DataStatus.DATA_STATUS_GET_TOPIC_BY_ID_FAIL);
                        }
                    }
                }));
    }

    public LiveData<TopicDto> getTopicLiveData() {
        return (LiveData) Preconditions.checkNotNull(this.topic);
    }

    @Override
    public void reset() {
        // Observers receive NONE and null for both results, so they must accept null values.
        this.dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        this.article.setValue(null);
        this.topic.setValue(null);
    }

    /**
     * Clears only the article, leaving status and topic as they are.
     */
    public void resetArticle() {
        this.article.setValue(null);
    }

    /**
     * Sets only the status back to NONE; article and topic keep their values.
     */
    public void resetDataStatus() {
        this.dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }
}
