/*
 * View model that exposes a LiveData of OpenArtsTicketCacheService.DataStatus values, together
 * with the error LiveData inherited from BaseViewModel. Within this class only resetDataStatus
 * writes the status, and it sets it to DATA_STATUS_NONE.
 */
package edu.dalvotix.oa.plus.ticket.qrcode;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import com.google.common.base.Preconditions;

public class QRCodeViewModel extends BaseViewModel {

  @SuppressWarnings("unused")
  private static final String TAG = "QRCodeViewModel";

  /**
   * Starts with no value, so observers are not called until something sets one.
   */
  private MutableLiveData<OpenArtsTicketCacheService.DataStatus>    dataStatus      = new MutableLiveData<>();

  public QRCodeViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void reset() {
  }

  @Override
  public LiveData<BaseViewModel.ErrorData> getErrorMessageLiveData() {
    // checkNotNull throws NullPointerException if the inherited errorData is null; otherwise
    // errorData is returned typed as read-only LiveData.
    return (LiveData) Preconditions.checkNotNull(errorData);
  }

  public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
    return (LiveData) Preconditions.checkNotNull(dataStatus);
  }

  public void resetDataStatus() {
    // LiveData.setValue must run on the main thread; calling it from a background thread throws.
    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
  }
}
