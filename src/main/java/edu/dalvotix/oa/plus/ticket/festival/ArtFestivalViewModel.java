/*
 * Loads a paged topic list and single articles from the inherited `service`, and publishes the
 * results on the main thread through LiveData. Each request runs on an io thread, and its
 * Disposable goes into the inherited `disposables`. Both requests share one `dataStatus` stream.
 * Success and generic-failure codes differ per request, while the maintenance and
 * server-error-or-timeout codes are common to both. Only a generic failure also posts an ErrorData
 * with a readable message. `reset`, `resetArticle` and `resetDataStatus` clear these streams
 * separately, so callers choose what to clear between screens.
 */
package edu.dalvotix.oa.plus.ticket.festival;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

public class ArtFestivalViewModel extends BaseViewModel {
    private static final String TAG = "ExploreViewModel";
    /**
     * One status stream for both requests, so a later request overwrites the status of an earlier
     * one.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus=new MutableLiveData<>();
    private MutableLiveData<TopicListPageDto> artFestival=new MutableLiveData<>();
    private MutableLiveData<ArticleDto> article=new MutableLiveData<>();
    public ArtFestivalViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Status is set before the data, and setValue notifies active observers at once, so a status
     * observer that reads `artFestival` at that moment still sees the previous page.
     */
    private void onArtFestivalLoaded(TopicListPageDto details) {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ART_FESTIVAL_SUCCESS);
        artFestival.setValue(details);
    }
    /**
     * MaintainException is tested first, so it maps to maintaining even if it also matches the
     * later checks. Anything not listed falls to the generic failure branch.
     */
    private void onArtFestivalError(Throwable error) {
        if (error instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            // The message is posted before the FAIL status, so an observer reacting to the status
            // can already read the matching ErrorData.
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error),
                    OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ART_FESTIVAL_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ART_FESTIVAL_FAIL);
        }
    }
    private void onArticleLoaded(ArticleDto details) {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
        article.setValue(details);
    }
    private void onArticleError(Throwable error) {
        if (error instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error),
                    OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
        }
    }
    public void getArtFestivalList(int page) {
        // Type 1 asks for the art festival's topics; page is the topic page that comes back.
        disposables.add(Preconditions.checkNotNull(service).getTopicList(1,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(this::onArtFestivalLoaded, this::onArtFestivalError));
    }
    public LiveData<TopicListPageDto> getArtFestivalLiveData(){
        return Preconditions.checkNotNull(artFestival);
    }

    /**
     * Unlike the topic list, this request posts no PROCESSING status before it starts.
     */
    public void getArticleById(String id) {
        disposables.add(Preconditions.checkNotNull(service).getArticleById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArticleLoaded, this::onArticleError));
    }
    public LiveData<ArticleDto> getArticleLiveData(){
        return Preconditions.checkNotNull(article);
    }

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // errorData is inherited and written only by the generic failure branches here.
        return errorData;
    }
    @Override
    public void reset() {
        // Clears the status and the topic list but leaves `article`; call resetArticle for that.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        artFestival.setValue(null);
    }
    public void resetArticle(){
        article.setValue(null);
    }
    /**
     * Lets a screen consume a one-shot status, such as a failure, without dropping the loaded
     * data.
     */
    public void resetDataStatus(){
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }
}
