/*
 * Base class for view models that call the non-caching service singleton, which the constructor
 * picks up. Subclasses get three shared things: a CompositeDisposable that onCleared empties, an
 * errorData LiveData that they publish through their own getter and can reset with
 * clearErrorMessage, and updateToken. updateToken repeats a cached Cognito sign-in and reports the
 * result to an UpdateTokenListener.
 */
package edu.dalvotix.oa.plus.ticket.common;


import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.model.ErrorMessageDto;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.opentixSensitiveService.OpentixNoCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseSensitiveViewModel extends AndroidViewModel {
    private static final String TAG = "BaseSensitiveServiceViewModel";
    /**
     * Every subscription added here is disposed in onCleared, so a request that finishes after the
     * screen is gone no longer reaches this model.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected OpentixNoCacheService service;
    /**
     * A null value means there is no error to show. Because setValue is used, set or clear it on
     * the main thread.
     */
    protected MutableLiveData<ErrorData> errorData = new MutableLiveData<>();

    public BaseSensitiveViewModel(@NonNull Application application) {
        super(application);
        service = OpentixNoCacheService.getInstance();
    }

    public abstract LiveData<ErrorData> getErrorMessageLiveData();

    public void clearErrorMessage() {
        errorData.setValue(null);
    }

    /**
     * ErrorData is an inner class, so each instance keeps a reference to its view model and is
     * built from inside a subclass.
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

    /**
     * Empty hook that a subclass overrides when it needs setup after construction.
     */
    public void init() {
    }

    public abstract void reset();

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /**
     * On success the user name is recorded in analytics before onUpdateSuccess runs. On failure
     * the exception is passed on. The sign-out and password-change callbacks are empty, so the
     * listener hears nothing in those cases.
     */
    protected void updateToken(UpdateTokenListener listener) {
        CognitoServiceUtil.newInstance(
                new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userName) {
                        AnalyticsLogger.getInstance().setUserId(userName);
                        listener.onUpdateSuccess();
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        listener.onUpdateFailed(exception);
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }
        ).signInByCache(getApplication().getApplicationContext());
    }

    public interface UpdateTokenListener {
        void onUpdateSuccess();
        void onUpdateFailed(Exception exception);
    }

}
