/*
 * Drives the member-binding screens by running requests through a service inherited from
 * BaseViewModel and publishing the outcomes as LiveData. Each action subscribes an RxJava chain
 * that works on the io scheduler, delivers on the Android main thread and is added to disposables.
 * Every chain reports progress through the shared dataStatus field: PROCESSING on subscribe, then
 * a success or failure code. Service failures are sorted into maintenance,
 * server-error-or-timeout, or a failure that also fills errorData. Two methods fetch a web page
 * directly, read it into a single line and publish it URL-encoded; the reset methods clear the
 * published values.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeoutException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.schedulers.Schedulers;

/**
 * Screens observe one shared dataStatus for every request, so only the latest status is visible
 * when requests overlap; the payload LiveData fields hold the last successful result of each kind.
 */
public class BindingViewModel extends BaseViewModel {

    private static final String TAG = "BindingViewModel";

    /**
     * Binding options from the service; null until loaded and after resetMemberOptionList or
     * reset.
     */
    private MutableLiveData<List<MemberBindingOptionDto>> memberBindingOptionList = new MutableLiveData<>();
    private MutableLiveData<List<MemberBindingDto>> memberBindingList = new MutableLiveData<>();
    private MutableLiveData<BindingResultDto> bindingResult = new MutableLiveData<>();
    /**
     * Data needed to apply for a binding, filled by either the agent or the member variant of the
     * request-data call.
     */
    private MutableLiveData<MemberBindingRequestDataDto> memberBindingRequestData = new MutableLiveData<>();
    /**
     * Holds the URL-encoded page body from getHtmlContent, not raw HTML.
     */
    private MutableLiveData<String> htmlContent = new MutableLiveData<>();
    /**
     * Despite its name, receives the URL-encoded page body from getPolicyHtml, encoded the same
     * way as htmlContent.
     */
    private MutableLiveData<String> policyUrl = new MutableLiveData<>();

    /**
     * Single status channel for all requests in this class; the success and fail codes say which
     * request finished.
     */
    private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();

    public BindingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Submits a binding on behalf of a sponsor; success publishes the returned BindingResultDto,
     * and failures are classified as described on the error handler below. Must be called on the
     * main thread, because doOnSubscribe runs synchronously on the calling thread and setValue
     * rejects other threads.
     */
    public void addMemberBindingByAgent(String sponsorId, AddBindDataDto data) {
        // The subscription is kept in the base class disposables; the service call itself runs on
        // the io scheduler while both callbacks run on the main thread because of observeOn.
        disposables.add(
                Preconditions.checkNotNull(service).addMemberBindingByAgent(sponsorId, data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                result -> {
                                    // Status is set before the result; setValue notifies active
                                    // observers at once, so a status observer reading
                                    // bindingResult at that moment still sees the previous value.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS);
                                    bindingResult.setValue(result);
                                },
                                throwable -> {
                                    // The checks test the throwable itself, not its cause, so a
                                    // MaintainException or TimeoutException wrapped in another
                                    // exception falls through to the generic failure branch.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        // errorData is set before the FAIL status so an observer
                                        // reacting to that status can already read the message;
                                        // the maintenance and timeout branches leave errorData
                                        // unchanged.
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_FAIL);
                                    }
                                }
                        ));
    }

    /**
     * Same flow and error mapping as addMemberBindingByAgent, but the service call is keyed by the
     * member id.
     */
    public void addMemberBindingByMember(String memberId, AddBindDataDto data) {
        disposables.add(
                Preconditions.checkNotNull(service).addMemberBindingByMember(memberId, data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                result -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS);
                                    bindingResult.setValue(result);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_ADD_MEMBER_BINDING_FAIL);
                                    }
                                }
                        )
        );
    }

    public LiveData<BindingResultDto> getBindingResultLiveData() {
        // The LiveData fields are initialised at declaration and nothing here reassigns them, so
        // this check passes; it would throw NullPointerException only if a field were null.
        return Preconditions.checkNotNull(bindingResult);
    }

    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Overrides the base getter so this screen exposes the errorData filled by the failure
     * branches here.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Downloads the page at url on the io scheduler, publishes it URL-encoded in htmlContent and
     * sets GET_HTML_CONTENT_SUCCESS, or GET_HTML_CONTENT_FAIL on any error. A malformed url makes
     * new URL throw inside subscribe, which Single.create turns into onError.
     */
    public void getHtmlContent(String url) {
        disposables.add(Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                URL serverUrl = new URL(url);
                // The connection is wrapped for Firebase performance monitoring before it is used;
                // the cast keeps it usable as a plain URLConnection.
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(serverUrl.openConnection());
                // Connect and read each time out after 10000 ms, twice the limit used by
                // getPolicyHtml; a timeout throws and ends in the FAIL status.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream ins = urlConnection.getInputStream();
                // InputStreamReader is given no charset, so bytes are decoded with the platform
                // default charset.
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                String line;
                StringBuilder builder = new StringBuilder();
                try {
                    // readLine strips line terminators, so lines are joined with nothing between
                    // them: "<p>\nhi</p>" becomes "<p>hi</p>".
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    // Closing the underlying stream in finally releases the connection's input
                    // even when a read throws.
                    ins.close();
                }
                new StringBuilder().append("getHtmlContent: ").append(builder.toString());
                // URLEncoder writes spaces as "+" and literal plus signs as "%2B", so replacing
                // "+" afterwards only turns spaces into "%20": "a b+c" becomes "a+b%2Bc" and then
                // "a%20b%2Bc".
                String result = URLEncoder.encode(builder.toString(), "UTF-8").replace("+", "%20");
                emitter.onSuccess(result);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
        .subscribe(
                content -> {
                    // Unlike the service calls, the content is published before the status, so a
                    // status observer can read htmlContent as soon as SUCCESS arrives.
                    htmlContent.setValue(content);
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_HTML_CONTENT_SUCCESS);
                },
                throwable -> {
                    // Every error maps to this single status; no errorData is set and there is no
                    // maintenance or timeout classification.
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_HTML_CONTENT_FAIL);
                }
        ));
    }

    public LiveData<String> getHtmlContentLiveData() {
        return Preconditions.checkNotNull(htmlContent);
    }

    public LiveData<List<MemberBindingDto>> getMemberBindingListLiveData() {
        return Preconditions.checkNotNull(memberBindingList);
    }

    public LiveData<List<MemberBindingOptionDto>> getMemberBindingOptionListLiveData() {
        return Preconditions.checkNotNull(memberBindingOptionList);
    }

    /**
     * 用經辦人的身分取得要申請 "綁定會員" 需要的資料
     */
    public void getMemberBindingRequestDataByAgent(String sponsorId) {
        // Requests the agent-side application data; success publishes
        // GET_MEMBER_BINDING_REQUEST_DATA_SUCCESS before filling memberBindingRequestData, and
        // errors follow the same three-way mapping as the add methods.
        disposables.add(
                Preconditions.checkNotNull(service).getMemberBindingRequestDataByAgent(sponsorId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                result -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_SUCCESS);
                                    memberBindingRequestData.setValue(result);
                                },
                                throwable -> {
                                    // Same classification as the add methods, with
                                    // GET_MEMBER_BINDING_REQUEST_DATA_FAIL as the generic failure
                                    // code.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_FAIL);
                                    }
                                }
                        )
        );
    }

    /**
     * 用會員的身分取得要申請 "綁定會員" 需要的資料
     */
    public void getMemberBindingRequestDataByMember(String memberId) {
        // Member-side counterpart of the agent request; both write to the same
        // memberBindingRequestData and use the same status codes, so a screen cannot tell from the
        // status alone which variant finished.
        disposables.add(
                Preconditions.checkNotNull(service).getMemberBindingRequestDataByMember(memberId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                result -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_SUCCESS);
                                    memberBindingRequestData.setValue(result);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_REQUEST_DATA_FAIL);
                                    }
                                }
                        )
        );
    }

    public LiveData<MemberBindingRequestDataDto> getMemberBindingRequestDataLiveData() {
        return Preconditions.checkNotNull(memberBindingRequestData);
    }

    /**
     * Loads the current bindings into memberBindingList; the status goes to
     * GET_MEMBER_BINDING_LIST_SUCCESS or to one of the three failure outcomes.
     */
    public void getMemberList() {
        disposables.add(
                Preconditions.checkNotNull(service).getMemberBindingList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                list -> {
                                    // As in the other service calls, the status is set before the
                                    // list, so a status observer sees the old list at that moment.
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_LIST_SUCCESS);
                                    memberBindingList.setValue(list);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_GET_MEMBER_BINDING_LIST_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_LIST_FAIL);
                                    }
                                }
                        )
        );
    }

    /**
     * Loads the binding options into memberBindingOptionList with the same threading and error
     * mapping as getMemberList, using the OPTION_LIST status codes.
     */
    public void getMemberOptionList() {
        disposables.add(
                Preconditions.checkNotNull(service).getMemberBindingOptionList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                list -> {
                                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_OPTION_LIST_SUCCESS);
                                    memberBindingOptionList.setValue(list);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_GET_MEMBER_BINDING_OPTION_LIST_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_MEMBER_BINDING_OPTION_LIST_FAIL);
                                    }
                                }
                        )
        );
    }

    /**
     * Same download and encoding steps as getHtmlContent, but with 5000 ms timeouts, the result
     * published in policyUrl and the GET_POLICY_URL status codes.
     */
    public void getPolicyHtml(String url) {
        disposables.add(Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                URL serverUrl = new URL(url);
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(serverUrl.openConnection());
                // A 5000 ms limit for both connect and read; exceeding either throws and ends in
                // GET_POLICY_URL_FAIL.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();
                InputStream ins = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                String line;
                StringBuilder builder = new StringBuilder();
                try {
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                } finally {
                    ins.close();
                }
                new StringBuilder().append("getSvgHtml: ").append(builder.toString());
                // Spaces end up as "%20" and literal plus signs as "%2B", exactly as in
                // getHtmlContent.
                String result = URLEncoder.encode(builder.toString(), "UTF-8").replace("+", "%20");
                emitter.onSuccess(result);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(
                        content -> {
                            // The encoded content is set before the SUCCESS status, so observers
                            // of that status can read policyUrl right away.
                            policyUrl.setValue(content);
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_SUCCESS);
                        },
                        throwable -> dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_FAIL)
                ));
    }

    public LiveData<String> getPolicyUrlLiveData() {
        return Preconditions.checkNotNull(policyUrl);
    }

    /**
     * Removes one binding by id; the service call completes without a value, so success only sets
     * REMOVE_MEMBER_BINDING_SUCCESS and memberBindingList is left as it was until it is loaded
     * again.
     */
    public void removeMemberBinding(String bindingId) {
        disposables.add(
                Preconditions.checkNotNull(service).removeMemberBinding(bindingId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                () -> dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_MEMBER_BINDING_SUCCESS),
                                throwable -> {
                                    // Same error mapping as the other service calls, with
                                    // REMOVE_MEMBER_BINDING_FAIL as the generic failure code.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        errorData.setValue(new ErrorData(
                                                OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                DataStatus.DATA_STATUS_REMOVE_MEMBER_BINDING_FAIL));
                                        dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_MEMBER_BINDING_FAIL);
                                    }
                                }
                        )
        );
    }

    @Override
    public void reset() {
        // Clears the status first, then every payload LiveData, but leaves errorData untouched.
        // Running requests are not disposed, so a response arriving after reset still fills its
        // field.
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        resetMemberOptionList();
        // Setting null notifies observers, so they must accept a null list after a reset.
        memberBindingList.setValue(null);
        resetMemberBindingRequestData();
        bindingResult.setValue(null);
        htmlContent.setValue(null);
        policyUrl.setValue(null);
    }

    /**
     * Sets only the status back to NONE, so a screen can consume a finished status without
     * discarding the loaded data.
     */
    public void resetDataStatus() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Clears only the application data, so a later request for it publishes a fresh value instead
     * of the one loaded before.
     */
    public void resetMemberBindingRequestData() {
        memberBindingRequestData.setValue(null);
    }

    /**
     * Clears only the option list; reset also uses this method.
     */
    public void resetMemberOptionList() {
        memberBindingOptionList.setValue(null);
    }

    /**
     * Clears both downloaded pages together, htmlContent as well as policyUrl, even though only
     * the second is named here.
     */
    public void resetPolicyUrl() {
        htmlContent.setValue(null);
        policyUrl.setValue(null);
    }

}
