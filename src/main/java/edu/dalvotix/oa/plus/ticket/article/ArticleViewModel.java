/*
 * Requests a share link for an article and reports the outcome through two LiveData streams. One
 * is a DataStatus that moves from processing to success or to one of three failure states, and the
 * other is the link text itself. The request runs on the inherited service, and its subscription
 * is held in the inherited disposables. Only failures that are neither maintenance nor timeout or
 * server errors also post an ErrorData. reset and resetDataStatus clear the two streams
 * separately.
 */
package edu.dalvotix.oa.plus.ticket.article;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

public class ArticleViewModel extends BaseViewModel {

    private static final String TAG = "ArticleViewModel";

    /**
     * Has no value until shareArticle or resetDataStatus sets one.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();

    private MutableLiveData<String> shareContent = new MutableLiveData<>();


    public ArticleViewModel(@NonNull Application application) {
        super(application);
    }


    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        // checkNotNull throws NullPointerException on null. The field is assigned at declaration,
        // so the same instance is returned each time.
        return Preconditions.checkNotNull(dataStatus);
    }

    public LiveData<String> getShareContentLiveData() {
        return Preconditions.checkNotNull(shareContent);
    }

    @Override
    public void reset() {
        // Clears only the link. dataStatus keeps its last value until resetDataStatus is called.
        shareContent.setValue(null);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return errorData;
    }


    public void shareArticle(String articleId) {
        new StringBuilder().append("shareArticle: ").append(articleId);
        // The service call runs on the io scheduler and its results are observed on the main
        // thread, where LiveData.setValue must run. doOnSubscribe runs on the calling thread, so
        // shareArticle must itself be called from the main thread. checkNotNull throws if the
        // inherited service is null.
        disposables.add(Preconditions.checkNotNull(service).shareArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(shareDto -> {
                            // The status is set before the link, so dataStatus observers see
                            // success before shareContent changes.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_ARTICLE_SUCCESS);
                            shareContent.setValue(shareDto.link);
                        },
                        error -> {
                            // Maintenance maps to MAINTAINING. TimeoutException and
                            // ServiceApiException map to SERVER_ERROR_OR_TIMEOUT. Every other
                            // error maps to the share-failure status.
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_ARTICLE_FAIL);
                                // Only this branch posts a message, built from the error by
                                // OpenArtsUtil and tagged with the same failure status.
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error),
                                        OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_ARTICLE_FAIL));
                            }
                        }));
    }

    public void resetDataStatus() {
        // Returns the status to NONE so observers can tell a new request's result from an old one.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }
}
