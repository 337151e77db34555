/*
 * Drives the account-deletion screens by running four service calls and publishing their outcomes
 * through LiveData. Each call runs on an io thread, delivers on the main thread, and first sets
 * dataStatus to PROCESSING. The result then moves dataStatus to a SUCCESS or FAIL value, and the
 * agreement and check-list payloads go into their own LiveData. All four calls share one error
 * mapping: maintenance, timeout or service-API errors become shared statuses, and any other error
 * also posts a message to errorData. The reset methods put the status back to NONE and clear
 * payloads, because LiveData replays its last value to each new observer.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountVerifyBodyDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

public class DeleteAccountViewModel extends BaseViewModel {
    private static final String TAG = "DeleteAccountViewModel";
    /**
     * Single status shared by all four calls; if a second call starts before the first finishes,
     * their PROCESSING and result values overwrite each other in arrival order.
     */
    private final MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Holds the last agreement received, or null after reset or resetAgreement.
     */
    private final MutableLiveData<DeleteAccountAgreementDto> agreement = new MutableLiveData<>();
    /**
     * Holds the last check list received, or null after reset or resetCheckList.
     */
    private final MutableLiveData<DeleteAccountCheckListDto> checkList = new MutableLiveData<>();
    private final Application application;

    public DeleteAccountViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        // The field is final and initialised, so checkNotNull never throws here; it only hands the
        // field out as read-only LiveData.
        return Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Must be called on the main thread: doOnSubscribe runs on the subscribing thread, and
     * LiveData.setValue rejects any other thread.
     */
    public void getDeleteAccountAgreement() {
        // The subscription goes into the inherited disposables, which collects the subscriptions
        // of every call in this class.
        disposables.add(Preconditions.checkNotNull(service)
            .getDeleteAccountAgreement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(response -> {
                // The status is set before the payload, so a status observer runs while agreement
                // still holds its previous value, which is null after a reset.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_AGREEMENT_SUCCESS);
                agreement.setValue(response);
            }, err -> {
                // Errors are checked in this order: maintenance first, then timeout or API errors;
                // only the remaining case builds a user message.
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if (err instanceof TimeoutException || err instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    // errorData is set before the FAIL status, so an observer reacting to FAIL can
                    // already read the message.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_AGREEMENT_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_AGREEMENT_FAIL);
                }
            }));
    }

    public LiveData<DeleteAccountAgreementDto> getDeleteAccountAgreementLiveData() {
        return Preconditions.checkNotNull(agreement);
    }

    /**
     * Follows the same flow and error mapping as getDeleteAccountAgreement, ending in the
     * check-list statuses and the checkList payload.
     */
    public void getDeleteAccountCheckList() {
        disposables.add(Preconditions.checkNotNull(service)
            .getDeleteAccountCheckList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(response -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_CHECK_LIST_SUCCESS);
                checkList.setValue(response);
            }, err -> {
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if (err instanceof TimeoutException || err instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_CHECK_LIST_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_ACCOUNT_CHECK_LIST_FAIL);
                }
            }));
    }

    public LiveData<DeleteAccountCheckListDto> getDeleteAccountCheckListLiveData() {
        return Preconditions.checkNotNull(checkList);
    }

    /**
     * Exposes the inherited errorData; in this class only the last error branch of each call
     * writes it.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    public void requestDeleteAccountVerifyCode() {
        disposables.add(Preconditions.checkNotNull(service)
            .requestDeleteAccountVerifyCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(() -> {
                // The service returns no payload for this request, so success is reported only
                // through dataStatus.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS);
            }, err -> {
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if (err instanceof TimeoutException || err instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_REQUEST_DELETE_ACCOUNT_VERIFY_CODE_FAIL);
                }
            }));
    }

    @Override
    public void reset() {
        // Clears the status and both payloads but leaves errorData holding its last message.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        agreement.setValue(null);
        checkList.setValue(null);
    }

    public void resetAgreement() {
        // Clears only the agreement; the status and check list are left as they are.
        this.agreement.setValue(null);
    }

    public void resetCheckList() {
        this.checkList.setValue(null);
    }

    public void resetDataStatus() {
        // Resets the status without touching the payloads, so a new observer does not receive an
        // old SUCCESS or FAIL again.
        this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Passes args to the service unchanged; as with the verify-code request, success carries no
     * payload.
     */
    public void verifyDeleteAccount(DeleteAccountVerifyBodyDto args) {
        disposables.add(Preconditions.checkNotNull(service)
            .verifyDeleteAccount(args)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(d -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(() -> {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS);
            }, err -> {
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else if (err instanceof TimeoutException || err instanceof ServiceApiException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_FAIL));
                    // A timeout in this step reports SERVER_ERROR_OR_TIMEOUT rather than this FAIL
                    // status, so the screen must handle both.
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_FAIL);
                }
            }));
    }
}
