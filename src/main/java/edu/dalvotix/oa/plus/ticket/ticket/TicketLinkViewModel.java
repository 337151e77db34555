/*
 * Requests a transfer code for a ticket through the inherited link service and exposes the outcome
 * as two LiveData streams. dataStatus tracks processing, success, failure or maintenance, and
 * transferCode holds the latest result. The request runs on an I/O thread and its callbacks run on
 * the main thread. Its subscription is kept in the inherited disposables, and reset returns both
 * streams to their empty state.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseLinkServiceViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeBody;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeResultDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Preconditions;
public class TicketLinkViewModel extends BaseLinkServiceViewModel {

    private final static String TAG = TicketLinkViewModel.class.getSimpleName();

    /**
     * Both fields are created in the constructor, so the checkNotNull calls in the getters would
     * throw NullPointerException only if a field were later set to null.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus;

    private MutableLiveData<GetTransferCodeResultDto> transferCode;

    public TicketLinkViewModel(@NonNull Application application) {
        super(application);

        dataStatus = new MutableLiveData<>();

        transferCode = new MutableLiveData<>();
    }

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<BaseViewModel.ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Must be called on the main thread. doOnSubscribe sits after subscribeOn, so it runs on the
     * subscribing thread, and setValue there requires the main thread.
     */
    public void getTransferCode(String transferCode) {
        disposables.add(
                Preconditions
                        .checkNotNull(linkService)
                        .getTransferCode(new GetTransferCodeBody(transferCode))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                (getTransferCodeResultDto) -> {
                                    // The status changes to success before the result is stored,
                                    // so a status observer that reads getTransferCodeLiveData at
                                    // that moment still sees the previous value.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TRANSFER_LINK_SUCCESS);
                                    this.transferCode.setValue(getTransferCodeResultDto);
                                },
                                throwable -> {
                                    // Maintenance only sets the status and leaves errorData
                                    // untouched; any other failure sets errorData first and then
                                    // the fail status, so error observers fire before status
                                    // observers.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else {
                                        errorData.setValue(
                                                new BaseViewModel.ErrorData(
                                                        OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                        OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TRANSFER_LINK_FAIL));
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TRANSFER_LINK_FAIL);
                                    }
                                }
                        ));
    }

    public LiveData<GetTransferCodeResultDto> getTransferCodeLiveData() {
        return Preconditions.checkNotNull(transferCode);
    }

    @Override
    public void reset() {
        // errorData is not cleared here; only the status and the last transfer code are.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        transferCode.setValue(null);
    }
}
