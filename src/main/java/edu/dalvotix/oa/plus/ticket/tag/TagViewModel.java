/*
 * Loads one page of a tag's content from the service off the main thread and publishes the outcome
 * to the UI through LiveData. A status value moves to processing while loading, then to success or
 * to one of several failure states, and the loaded content goes into its own stream. Failures that
 * are not maintenance, timeout or service errors also post an ErrorData with a message. reset and
 * resetDataStatus put the status back to none.
 */
package edu.dalvotix.oa.plus.ticket.tag;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.google.common.base.Preconditions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

public class TagViewModel extends BaseViewModel {
  private static final String TAG = "TagViewModel";

  private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
  private MutableLiveData<TagContentDto> tagContent = new MutableLiveData<>();

  public TagViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Each call starts a new request and adds its subscription to disposables; checkNotNull throws
   * NullPointerException at once if service is unset. Work runs on an io thread, and results and
   * errors arrive on the main thread, where setValue is allowed.
   */
  public void getTagContent(String tagId, Integer page) {
    disposables.add(Preconditions.checkNotNull(service)
        .getTagProgramList(tagId, page)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer() {
          @Override
          public void accept(Object disposable) throws Exception {
            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
          }
        })
        .subscribe(tagContent -> {
          // The status is set before the content, so a status observer that reads tagContent at
          // that moment still sees the previous value.
          dataStatus.setValue(DataStatus.DATA_STATUS_GET_TAG_CONTENT_SUCCESS);
          this.tagContent.setValue((TagContentDto) tagContent);
        }, error -> {
          // The first matching type decides the status, so the order of these tests matters.
          if (error instanceof MaintainException) {
            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
          } else if (error instanceof TimeoutException ||
              error instanceof ServiceApiException) {
            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
          } else {
            // Any other failure is reported to the UI with its message
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage((Throwable) error),
                DataStatus.DATA_STATUS_GET_TAG_CONTENT_FAIL));
            dataStatus.setValue(DataStatus.DATA_STATUS_GET_TAG_CONTENT_FAIL);
          }
        }));
  }

  @Override
  public void reset() {
    this.dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    // Clears the content as well as the status, unlike resetDataStatus, which leaves the last
    // content in place.
    this.tagContent.setValue(null);
  }

  public LiveData<DataStatus> getDataStatusLiveData() {
    return (LiveData)Preconditions.checkNotNull(dataStatus);
  }

  @Override
  public LiveData<ErrorData> getErrorMessageLiveData() {
    return errorData;
  }

  public LiveData<TagContentDto> getTagContentLiveData() {
    return (LiveData)Preconditions.checkNotNull(tagContent);
  }

  public void resetDataStatus() {
    this.dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
  }
}
