/*
 * Base class for view models that read through the caching service singleton. Each subclass gets a
 * CompositeDisposable that onCleared disposes, and an errorData LiveData that it exposes through
 * its own getter and resets with clearErrorMessage. Unlike the sensitive variant, it has no token
 * refresh.
 */
package edu.dalvotix.oa.plus.ticket.common;


import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.model.ErrorMessageDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends AndroidViewModel {
    private static final String TAG = "BaseViewModel";
    /**
     * Subscriptions kept here end together when the view model is cleared.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected OpenArtsServiceInterface service;
    /**
     * Holds the latest ErrorData, with null meaning no error. Updates use setValue, so they must
     * be made on the main thread.
     */
    protected MutableLiveData<ErrorData> errorData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        service = OpenArtsTicketCacheService.getInstance();
    }

    public abstract LiveData<ErrorData> getErrorMessageLiveData();

    public void clearErrorMessage() {
        errorData.setValue(null);
    }

    /**
     * Inner class, so instances are created from within a subclass and keep a reference to it.
     */
    public class ErrorData {
        private ErrorMessageDto errorMessageDto;
        private OpenArtsTicketCacheService.DataStatus dataStatus;

        public ErrorData(ErrorMessageDto errorMessageDto, OpenArtsTicketCacheService.DataStatus dataStatus) {
            this.errorMessageDto = errorMessageDto;
            this.dataStatus = dataStatus;
        }

        public ErrorMessageDto getErrorMessageDto() {
            return errorMessageDto;
        }

        public OpenArtsTicketCacheService.DataStatus getDataStatus() {
            return dataStatus;
        }
    }

    public void init() {
    }

    public abstract void reset();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /**
     * Only declared here; no method in this class takes it.
     */
    protected interface UpdateTokenListener {
        void onUpdateSuccess();
        void onUpdateFailed(Exception exception);
    }
}
