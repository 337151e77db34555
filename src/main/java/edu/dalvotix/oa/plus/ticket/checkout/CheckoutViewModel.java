/*
 * Runs the ticket checkout screen's requests and payment socket. Each request method calls the
 * inherited service on an RxJava io thread and publishes the outcome to LiveData on the main
 * thread. Failures map to a maintenance status, a server-error-or-timeout status, or a per-request
 * FAIL status paired with an ErrorData message. checkout() starts a performance trace that
 * connectToServer stops, which places the socket connection after the checkout call. The socket's
 * JSON messages move dataStatus through order processing, bank-specific payment start, completion
 * or failure, and a close during pay-processing starts a timer-driven reconnect loop. Google Pay
 * readiness and requests, purchase analytics and reset() share the same instance state.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import com.google.firebase.perf.FirebasePerformance;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.AsyncHttpGet;

import io.reactivex.Completable;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutSocketRespondDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.PaymentStatusCode;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.PaymentsUtil;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import com.google.common.base.Preconditions;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;

/**
 * setValue is used throughout, so public methods that write LiveData directly (reset,
 * resetDataStatus, resetArticle, resetBulletin, requestPayment) must be called on the main thread,
 * as LiveData.setValue requires.
 */
public class CheckoutViewModel extends BaseViewModel {

    private static final String TAG = "CheckoutViewModel";

    // Retry mechanism constants
    private static final int RETRY_INTERVAL_SECONDS = 5;

    /**
     * Together with RETRY_INTERVAL_SECONDS this bounds the reconnect loop. Attempt 1 runs at once
     * and each later attempt runs 5 seconds after the previous failure, so attempt 60 starts at
     * about 295 seconds. The call at about 300 seconds finds the count at 60 and stops.
     */
    private static final int MAX_RETRY_COUNT = 60;

    /**
     * Kept so getCheckoutList can look up the network type through the application context.
     */
    private Application application;

    /**
     * One status channel shared by every request and by the socket handler. Values such as
     * MAINTAINING or SERVER_ERROR_OR_TIMEOUT are common to all requests, so the status alone does
     * not say which request produced them.
     */
    private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();

    private MutableLiveData<String> shoppingAgreement = new MutableLiveData<>();

    private MutableLiveData<List<WelfareUnitDto>> welfareUnitList = new MutableLiveData<>();

    private MutableLiveData<CheckoutResultDto> checkoutResult = new MutableLiveData<>();

    private MutableLiveData<CheckoutListDto> checkoutList = new MutableLiveData<>();

    private MutableLiveData<GooglePayConfigDto> googlePayConfig = new MutableLiveData<>();

    /**
     * Holds the Google Pay request built by requestPayment; it is set only when
     * PaymentDataRequest.fromJson returns a non-null request.
     */
    private MutableLiveData<PaymentDataRequest> paymentDataRequest = new MutableLiveData<>();

    private MutableLiveData<ArtFunDto> artfun = new MutableLiveData<>();

    private MutableLiveData<ArticleDto> article = new MutableLiveData<>();

    private MutableLiveData<BulletinDetailDto> bulletinDetail = new MutableLiveData<>();

    private MutableLiveData<AdulthoodCoinInfoDto> adulthoodCoinInfo = new MutableLiveData<>();

    /**
     * Socket from the latest connect callback that returned one, replaced on every reconnect;
     * disconnectToServer closes it.
     */
    private WebSocket webSocket = null;

    /**
     * Latest message parsed from the socket, overwritten per non-empty frame. When connectToServer
     * received a non-empty creditCardCheckUrl, that value replaces the one parsed from the
     * message.
     */
    public CheckoutSocketRespondDto checkoutSocketRespondDto;

    /**
     * Created once by initGooglePay and reused; it stays null until then, and getPaymentsClient
     * hands that null to callers.
     */
    private PaymentsClient paymentsClient;

    private MutableLiveData<Boolean> isReadyToPay = new MutableLiveData<>();

    // Background state tracking
    private boolean isAppInBackground = false;

    // Retry mechanism fields
    private Disposable retryDisposable;

    /**
     * Attempts in the current retry run. startRetryMechanism and stopRetryMechanism reset it to 0,
     * and performRetry raises it before every attempt, whether the app is backgrounded or not.
     */
    private int currentRetryCount = 0;

    /**
     * Guards the retry loop: performRetry and scheduleNextRetry do nothing while it is false. The
     * connect-failure handler reads it to choose between scheduling another attempt and reporting
     * WEB_SOCKET_FAIL.
     */
    private boolean isRetryInProgress = false;

    // Current connection info for retry
    private String currentWebSocketUrl;

    /**
     * connectToServer stores these on every call so performRetry can repeat the same connection.
     * The URL and query id must both be non-null for a retry to start; token and credit-card URL
     * may be null.
     */
    private String currentQueryId;

    private String currentToken;

    private String currentCreditCardCheckUrl;

    // Payment status tracking
    private Integer lastReceivedPaymentStatus;

    /**
     * Shared analytics logger used by logPurchase, logBackToCart and logConfirmCheckout.
     */
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();

    /**
     * The initializers only create placeholder traces. getCheckoutList and checkout each build a
     * new trace before starting it, so every request gets its own start and stop pair.
     */
    private Trace getCheckoutInfoTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_GET_INFO");

    private Trace checkoutRequestTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_REQUEST");

    /**
     * All LiveData fields start without a value; dataStatus has none until the first request or
     * reset().
     */
    public CheckoutViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * These getters hand out the mutable fields as read-only LiveData. The fields are assigned
     * only in their initializers, so checkNotNull never throws on them.
     */
    public LiveData<String> getShoppingAgreementLiveData() {
        return Preconditions.checkNotNull(shoppingAgreement);
    }

    public LiveData<List<WelfareUnitDto>> getWelfareUnitListLiveData() {
        return Preconditions.checkNotNull(welfareUnitList);
    }

    public LiveData<CheckoutResultDto> getCheckoutResultLiveData() {
        return Preconditions.checkNotNull(checkoutResult);
    }

    public LiveData<CheckoutListDto> getCheckoutListLiveData() {
        return Preconditions.checkNotNull(checkoutList);
    }

    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // errorData comes from BaseViewModel. Each generic failure branch below writes an
        // ErrorData carrying the OpenArtsUtil message and the same FAIL status it puts in
        // dataStatus.
        return Preconditions.checkNotNull(errorData);
    }

    public LiveData<Boolean> getIsReadyToPayLiveData() {
        return Preconditions.checkNotNull(isReadyToPay);
    }

    public LiveData<PaymentDataRequest> getPaymentDataRequestLiveData() {
        return Preconditions.checkNotNull(paymentDataRequest);
    }

    public void test() {

        // doOnSubscribe runs on the thread that subscribes, not on a guaranteed main-thread pass,
        // so it uses postValue. subscribeOn moves only the service call to the io scheduler, and
        // observeOn returns both outcomes to the main thread, where setValue is allowed.
        disposables.add(Preconditions.checkNotNull(service).testApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(() ->
                                dataStatus.setValue(DataStatus.DATA_STATUS_TEST_SUCCESS)
                        ,
                        e -> {
                            // Errors are sorted in a fixed order: maintenance first, then timeouts
                            // or service API errors, and anything else falls to the request's own
                            // FAIL status. The same ladder repeats in every request method below.
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // Here the status is set before the error data, so dataStatus
                                // observers run before errorData changes; several methods below
                                // use the reverse order.
                                dataStatus.setValue(DataStatus.DATA_STATUS_TEST_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_TEST_FAIL));
                            }
                        }));
    }

    /**
     * Fetches the checkout list for the given e-coupon mapping and times the call with the trace
     * that the existing comment describes.
     */
    public void getCheckoutList(ECouponMappingListDto dto) {

        // A new trace instance is started on every call and stopped on both result paths. radio_type
        // records the network type at the start.
        getCheckoutInfoTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_GET_INFO");
        getCheckoutInfoTrace.start();
        // Only the four listed network types get their own label; every other value returned by
        // getNetworkType is tagged UNKNOWN.
        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_WIFI:
                getCheckoutInfoTrace.putAttribute("radio_type", "WIFI");
                break;
            case TYPE_3G:
                getCheckoutInfoTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                getCheckoutInfoTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                getCheckoutInfoTrace.putAttribute("radio_type", "5G");
                break;
            default:
                getCheckoutInfoTrace.putAttribute("radio_type", "UNKNOWN");
                break;
        }

        disposables.add(Preconditions.checkNotNull(service).getCheckoutList(dto)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkoutlistDto -> {
                            // The status is set before the list. An observer that reacts to the
                            // success status and reads the checkout list LiveData at that moment
                            // still sees the previous list.
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_CHECKOUT_LIST_SUCCESS);
                            checkoutList.setValue(checkoutlistDto);
                            // The trace is stopped on success and after every failure branch, so
                            // each trace started above is stopped exactly once.
                            getCheckoutInfoTrace.stop();
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // Here the error data is published before the FAIL status, the
                                // reverse of test().
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_CHECKOUT_LIST_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_CHECKOUT_LIST_FAIL);
                            }
                            getCheckoutInfoTrace.stop();
                        }));
    }

    /**
     * Loads the shopping agreement text. Unlike most requests it posts no PROCESSING status, so
     * dataStatus keeps its earlier value until the response arrives.
     */
    public void getShoppingAgreement() {
        disposables.add(Preconditions.checkNotNull(service).getShoppingAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shoppingAgreementDto -> {
                            // As in getCheckoutList, the status precedes the value, so a status
                            // observer reading the agreement at that moment sees the old text.
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_SHOPPING_AGREEMENT_SUCCESS);
                            shoppingAgreement.setValue(shoppingAgreementDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_SHOPPING_AGREEMENT_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_SHOPPING_AGREEMENT_FAIL);
                            }
                        }));
    }

    /**
     * Loads the welfare unit list; like getShoppingAgreement, it posts no PROCESSING status before
     * the call.
     */
    public void getWelfareUnitList() {
        disposables.add(Preconditions.checkNotNull(service).getWelfareUnitList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(welfareUnitDtos -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_WELFARE_UNIT_LIST_SUCCESS);
                            welfareUnitList.setValue(welfareUnitDtos);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_WELFARE_UNIT_LIST_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_WELFARE_UNIT_LIST_FAIL);
                            }
                        }));
    }

    /**
     * Submits the order and starts its trace. Neither result path here stops the trace;
     * connectToServer stops it.
     */
    public void checkout(CheckoutBodyDto dto) {
        // Rebuilt on every call so each checkout has its own trace to start.
        checkoutRequestTrace = FirebasePerformance.getInstance().newTrace("CHECKOUT_REQUEST");
        checkoutRequestTrace.start();
        // Tags the trace with the caller's idempotency key so the trace can be matched to that
        // request.
        checkoutRequestTrace.putAttribute("IDENPOTANCY_KEY", dto.idempotencyKey);

        // Payment types 0, 1 and 3 get a label; any other value leaves PAYMENT_TYPE unset on the
        // trace.
        switch (dto.paymentType) {
            case 0:
                checkoutRequestTrace.putAttribute("PAYMENT_TYPE", "VMJ");
                break;
            case 1:
                checkoutRequestTrace.putAttribute("PAYMENT_TYPE", "AE");
                break;
            case 3:
                checkoutRequestTrace.putAttribute("PAYMENT_TYPE", "GOOGLE_PAY");
                break;
        }

        disposables.add(Preconditions.checkNotNull(service).checkout(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(resultDto -> {
                            // Success publishes only the result and sets no status, so dataStatus
                            // keeps the PROCESSING value posted at subscription until something
                            // else changes it.
                            checkoutResult.setValue(resultDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_CHECK_OUT_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_OUT_FAIL);
                            }
                        }));
    }

    // region call AndroidAsync Library API

    public void connectToServer(String dns, String queryID, String token, String creditCardCheckUrl) {
        // Ends the trace started by checkout(). performRetry calls this method again, so the same
        // stop call runs on every reconnect attempt.
        checkoutRequestTrace.stop();
        // Store connection parameters for retry mechanism
        this.currentWebSocketUrl = dns;
        this.currentQueryId = queryID;
        this.currentToken = token;
        this.currentCreditCardCheckUrl = creditCardCheckUrl;

        // queryID is appended without URL encoding and nothing is inserted between dns and
        // "?hash=". dns may therefore carry a path, and queryID must already be valid in a query
        // string.
        final String u = "https://" + dns + "?hash=" + queryID;

        // The access token is read from CoreSharedHelper on every attempt, so a retry uses
        // whatever token is stored at that moment.
        String headerdata = CoreSharedHelper.getInstance().getAccessToken();
        AsyncHttpRequest request = new AsyncHttpGet(u);
        request.setHeader("Authorization", headerdata)
                .addHeader("X-NTCH-D", "android")
                .addHeader("X-NTCH-V", "2.159.207");

        // The AndroidAsync callbacks do not run on the main thread. Every LiveData update below
        // therefore goes through Completable.complete().observeOn(mainThread), which lets setValue
        // be used.
        AsyncHttpClient.getDefaultInstance().websocket(request, "", new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception e, WebSocket webSocket) {
                // When a socket comes back, the retry loop is ended first. If an exception also
                // arrived, the failure branch below then finds no run in progress and reports
                // WEB_SOCKET_FAIL.
                if (webSocket != null) {
                    // Store the WebSocket reference regardless of error
                    CheckoutViewModel.this.webSocket = webSocket;

                    // Connection successful, stop any retry mechanism
                    stopRetryMechanism();

                    //use this webSocket instance
                    webSocket.setStringCallback(new WebSocket.StringCallback() {

                        // Each non-empty text frame replaces checkoutSocketRespondDto; empty
                        // frames are dropped and leave the previous message in place.
                        public void onStringAvailable(String s) {
                            if (TextUtils.isEmpty(s)) {
                                return;
                            }
                            Gson gson = new Gson();

                            checkoutSocketRespondDto = gson.fromJson(s, CheckoutSocketRespondDto.class);

                            // The caller's non-empty credit-card check URL overrides whatever the
                            // message carried, so every parsed message ends up holding the URL
                            // given to connectToServer.
                            if (!TextUtils.isEmpty(creditCardCheckUrl)) {
                                checkoutSocketRespondDto.creditCardCheckUrl = creditCardCheckUrl;
                            }
                            Completable.complete()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // A message without a paymentStatus changes nothing,
                                            // not even lastReceivedPaymentStatus, which the close
                                            // handler reads to decide whether to reconnect.
                                            if (checkoutSocketRespondDto != null && checkoutSocketRespondDto.paymentStatus != null) {
                                                lastReceivedPaymentStatus = checkoutSocketRespondDto.paymentStatus;
                                                new StringBuilder().append("run: paymentStatus = ").append(checkoutSocketRespondDto.paymentStatus);
                                                // ORDER_PROCESSING is accepted without a status
                                                // change, PAY_PROCESSING picks a bank flow, and
                                                // COMPLETE reports success. Any other code reports
                                                // payment failure.
                                                switch (checkoutSocketRespondDto.paymentStatus) {
                                                    case PaymentStatusCode.PAYMENT_STATE_ORDER_PROCESSING: {
                                                        break;
                                                    }
                                                    case PaymentStatusCode.PAYMENT_STATE_PAY_PROCESSING: {
                                                        // The bank id picks the payment flow to start, and a
                                                        // null or unrecognised id gives
                                                        // CHECK_OUT_UNKNOWN_BANK_ID.
                                                        // lastReceivedPaymentStatus is already
                                                        // PAY_PROCESSING in that case, so a later close
                                                        // still starts a reconnect.
                                                        if (checkoutSocketRespondDto.paymentBankId != null) {
                                                            switch (checkoutSocketRespondDto.paymentBankId) {
                                                                case CheckoutSocketRespondDto.BANK_ID_CTBC: {
                                                                    dataStatus.setValue(DataStatus.DATA_STATUS_START_CTBC_PAY);
                                                                    break;
                                                                }
                                                                case CheckoutSocketRespondDto.BANK_ID_HITRUST: {
                                                                    dataStatus.setValue(DataStatus.DATA_STATUS_START_TRUST_PAY);
                                                                    break;
                                                                }
                                                                default: {
                                                                    dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_OUT_UNKNOWN_BANK_ID);
                                                                    break;
                                                                }
                                                            }
                                                        } else {
                                                            dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_OUT_UNKNOWN_BANK_ID);
                                                        }
                                                        break;
                                                    }
                                                    case PaymentStatusCode.PAYMENT_STATE_COMPLETE: {
                                                        dataStatus.setValue(DataStatus.DATA_STATUS_PAYMENT_STATE_COMPLETE);
                                                        break;
                                                    }
                                                    default: {
                                                        dataStatus.setValue(DataStatus.DATA_STATUS_PAYMENT_STATE_FAIL);
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                    });
                        }
                    });

                    webSocket.setDataCallback(new DataCallback() {
                        public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
                            new StringBuilder().append("onDataAvailable: ").append(byteBufferList.readString());
                        }
                    });
                    // If the last status seen was PAY_PROCESSING, the close starts the retry loop
                    // through reconnectToServer; otherwise the UI gets SOCKET_DISCONNECTED.
                    // disconnectToServer swaps this callback out before closing, so a deliberate
                    // close takes neither path.
                    webSocket.setClosedCallback(new CompletedCallback() {

                        @Override
                        public void onCompleted(Exception e) {
                            if (e != null) {
                                TextUtils.isEmpty(e.toString());
                            }
                            Completable.complete()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() {
                                            // The null check must come first: comparing a null
                                            // Integer with == against an int constant unboxes it
                                            // and throws NullPointerException.
                                            if (lastReceivedPaymentStatus != null && lastReceivedPaymentStatus == PaymentStatusCode.PAYMENT_STATE_PAY_PROCESSING) {
                                                reconnectToServer();
                                            } else {
                                                dataStatus.setValue(DataStatus.DATA_STATUS_SOCKET_DISCONNECTED);
                                            }
                                        }
                                    });
                        }
                    });
                }

                // Failures count only when the exception has non-empty text. During a retry run
                // the next attempt is scheduled instead of alerting the UI, so WEB_SOCKET_FAIL
                // appears only when no run is active.
                if (e != null && !TextUtils.isEmpty(e.toString())) {
                    Completable.complete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Connection failed, try retry mechanism
                                    if (isRetryInProgress) {
                                        // If we're already retrying, continue with next attempt
                                        scheduleNextRetry();
                                    } else {
                                        // First connection failure, notify UI
                                        dataStatus.setValue(DataStatus.DATA_STATUS_WEB_SOCKET_FAIL);
                                    }
                                }
                            });
                }

            }
        });

    }


    /**
     * Ending the retry loop first cancels any pending timer, so no scheduled attempt can reopen
     * the connection after this close.
     */
    public void disconnectToServer() {
        // Stop any ongoing retry mechanism
        stopRetryMechanism();

        if (webSocket != null && webSocket.isOpen()) {
            // Only an open socket is closed. The replacement closed callback keeps this close from
            // starting a reconnect or setting SOCKET_DISCONNECTED.
            webSocket.setClosedCallback(new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    new StringBuilder().append("disconnectToServer: is open = ").append(webSocket.isOpen());
                }
            });
            webSocket.close();
        }
    }

    // endregion call AndroidAsync Library API

    public CheckoutSocketRespondDto getCheckoutSocketRespondDto() {
        // Returns the latest parsed socket message, or null before any message has arrived and
        // after reset().
        return checkoutSocketRespondDto;
    }

    /**
     * Sends the adulthood coin transaction payload. The result value is discarded, so success
     * shows only as the SUCCESS status.
     */
    public void addAdulthoodCoinTransactionInfo(String dto) {

        disposables.add(Preconditions.checkNotNull(service).addAdulthoodCoinTransactionInfo(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(result -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_SUCCESS);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_ADD_ADULTHOOD_COIN_TRANSACTION_INFO_FAIL);
                            }
                        }));
    }

    /**
     * Confirms the ATM checkout state through a call that returns no value. This method sets the
     * FAIL status before the ErrorData.
     */
    public void checkConfirmCheckoutATMState() {

        disposables.add(Preconditions.checkNotNull(service).checkConfirmCheckoutATMState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_SUCCESS);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_CHECK_CONFIRM_CHECKOUT_ATM_STATE_FAIL));
                            }
                        }));
    }


    /**
     * Fetches adulthood coin info for the mapping body and publishes it after the success status.
     */
    public void getAdulthoodCoinInfo(EcouponMappingBodyDto dto) {
        disposables.add(Preconditions.checkNotNull(service).getAdulthoodCoinInfo(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(adulthoodCoinInfoDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_ADULTHOOD_COIN_INFO_SUCCESS);
                            adulthoodCoinInfo.setValue(adulthoodCoinInfoDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_ADULTHOOD_COIN_INFO_FAIL);
                            }
                        }));
    }


    /**
     * Same flow as getAdulthoodCoinInfo, but the result goes to artfun.
     */
    public void getArtFunInfo(EcouponMappingBodyDto dto) {
        disposables.add(Preconditions.checkNotNull(service).getArtFunInfo(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(artfundto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_ART_FUN_INFO_SUCCESS);
                            artfun.setValue(artfundto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_ART_FUN_INFO_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_ART_FUN_INFO_FAIL);
                            }
                        }));
    }

    /**
     * Unlocks art fun with a string payload. Unlike unLockAdulthoodCoin, it posts no PROCESSING
     * status before the call.
     */
    public void unLockArtFun(String dto) {
        disposables.add(Preconditions.checkNotNull(service).unLockArtFun(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_UNLOCK_ART_FUN_SUCCESS);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_UNLOCK_ART_FUN_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_UNLOCK_ART_FUN_FAIL);
                            }
                        }));
    }

    /**
     * Unlocks adulthood coin; the result value is discarded and only the status reports the
     * outcome.
     */
    public void unLockAdulthoodCoin(String dto) {
        disposables.add(Preconditions.checkNotNull(service).unLockAdulthoodCoin(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(result -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_UNLOCK_ADULTHOOD_COIN_SUCCESS);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_UNLOCK_ADULTHOOD_COIN_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_UNLOCK_ADULTHOOD_COIN_FAIL);
                            }
                        }));
    }

    public LiveData<ArtFunDto> getArtFunLiveData() {
        return Preconditions.checkNotNull(artfun);
    }

    public LiveData<AdulthoodCoinInfoDto> getAdulthoodCoinInfoLiveData() {
        return Preconditions.checkNotNull(adulthoodCoinInfo);
    }

    /**
     * Loads the Google Pay configuration into googlePayConfig, which reset() does not clear.
     */
    public void getGooglePayConfig() {
        disposables.add(Preconditions.checkNotNull(service).getGooglePayConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(googlePayConfigDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_GOOGLE_PAY_CONFIG_SUCCESS);
                            googlePayConfig.setValue(googlePayConfigDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_GOOGLE_PAY_CONFIG_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_GOOGLE_PAY_CONFIG_FAIL);
                            }
                        }));
    }

    /**
     * Fetches an article by id into the article LiveData; resetArticle sets it back to null.
     */
    public void getArticleById(String baseID) {
        disposables.add(Preconditions.checkNotNull(service).getArticleById(baseID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(articleDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                            article.setValue(articleDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                            }
                        }));
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        return Preconditions.checkNotNull(article);
    }

    /**
     * Fetches a bulletin by id. As in checkConfirmCheckoutATMState, the FAIL status is set before
     * the ErrorData.
     */
    public void getBulletinById(String baseId) {
        disposables.add(Preconditions.checkNotNull(service).getBulletinById(baseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((request) ->
                        dataStatus.postValue(DataStatus.DATA_STATUS_PROCESSING)
                ).subscribe(bulletinDetailDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_SUCCESS);
                            bulletinDetail.setValue(bulletinDetailDto);
                        }
                        ,
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), DataStatus.DATA_STATUS_GET_BULLETIN_DETAIL_BY_ID_FAIL));
                            }
                        }));
    }

    public LiveData<BulletinDetailDto> getBulletinDetailLiveData() {
        return Preconditions.checkNotNull(bulletinDetail);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initGooglePay() {
        // The client is built on the first call only; later calls reuse it and skip the wallet
        // options.
        if (paymentsClient == null) {
            Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder().setEnvironment(1).build();
            paymentsClient = Wallet.getPaymentsClient(getApplication().getApplicationContext(), walletOptions);
        }
        Optional<JSONObject> isReadyToPayJson = PaymentsUtil.getIsReadyToPayRequest();

        IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
        if (request == null) {
            return;
        }

        // The readiness check finishes asynchronously. isReadyToPay is set on success; if
        // getResult throws ApiException, the LiveData keeps its previous value.
        Task<Boolean> task = paymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                try {
                    Boolean result = task.getResult(com.google.android.gms.common.api.ApiException.class);
                    // Play services Task listeners added without an executor run on the main
                    // thread, so setValue is allowed here.
                    isReadyToPay.setValue(result);
                } catch (com.google.android.gms.common.api.ApiException e) {
                }
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public void requestPayment(CheckoutListDto dto) {
        // The price is passed as a whole-number string because intValue drops any fraction; for
        // example, a totalPrice of 1234.9 becomes "1234".
        Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(Integer.toString(dto.totalPrice.intValue()));
        if (paymentDataRequestJson == null) {
            return;
        }

        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());
        if (request != null) {
            // The request is published only when the JSON parses into one; otherwise
            // paymentDataRequest keeps its previous value.
            paymentDataRequest.setValue(request);
        }
    }

    public PaymentsClient getPaymentsClient() {
        return paymentsClient;
    }

    /**
     * Builds a 16-character key by picking each character uniformly at random from the
     * idempotency_char_pool string resource. Each call draws a fresh key, and the pool must not be
     * empty, since Random.nextInt(0) throws IllegalArgumentException.
     */
    public String getIdempotencyKey() {
        Random random = new Random();
        StringBuilder salt = new StringBuilder(16);

        for (int i = 0; i < 16; i++) {
            salt.append(getApplication().getString(R.string.idempotency_char_pool).charAt(random.nextInt(getApplication().getString(R.string.idempotency_char_pool).length())));
        }

        new StringBuilder().append("getIdempotencyKey: ").append(salt.toString());
        return salt.toString();
    }

    /**
     * Builds one analytics item per event in the current checkout list, each tagged as a program
     * in TWD and priced at that event's total, then logs them with the given transaction values.
     * checkoutList must hold a value, which means a successful getCheckoutList and no reset()
     * since.
     */
    public void logPurchase(String transaction_id, Double value, String currency, Double tax, PromotionLogData promotionLogData) {

        List items = Lists.newArrayList();
        for (CartEventDto eventDto : checkoutList.getValue().events) {
            items.add(AnalyticsLogger.getInstance().dataToItem(eventDto.id, eventDto.name, "program", "unknown", "TWD", eventDto.totalQuantity, Double.valueOf(eventDto.totalPrice.doubleValue()), "unknown", "unknown", "unknown", promotionLogData));
        }

        logger.logPurchase(items, transaction_id, value, currency, tax);
    }

    /**
     * Passes straight through to the shared AnalyticsLogger, as logConfirmCheckout does.
     */
    public void logBackToCart() {
        logger.logBackToCart();
    }

    public void logConfirmCheckout() {
        logger.logConfirmCheckout();
    }

    public void resetArticle() {
        article.setValue(null);
    }

    public void resetBulletin() {
        bulletinDetail.setValue(null);
    }

    /**
     * Clears published data, sets dataStatus to NONE, ends any retry run and forgets the
     * connection info and last payment status. A socket that closes afterwards therefore reports
     * SOCKET_DISCONNECTED instead of reconnecting. The socket itself is not closed here;
     * disconnectToServer does that.
     */
    @Override
    public void reset() {
        shoppingAgreement.setValue(null);
        welfareUnitList.setValue(null);
        checkoutResult.setValue(null);
        checkoutList.setValue(null);
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        isReadyToPay.setValue(null);
        paymentDataRequest.setValue(null);
        checkoutSocketRespondDto = null;
        artfun.setValue(null);
        adulthoodCoinInfo.setValue(null);

        // Stop any ongoing retry mechanism
        stopRetryMechanism();

        // Reset retry-related fields
        currentWebSocketUrl = null;
        currentQueryId = null;
        currentToken = null;
        currentCreditCardCheckUrl = null;
        lastReceivedPaymentStatus = null;

        resetArticle();
        resetBulletin();
    }

    /**
     * Clears only the status and leaves every data LiveData as it is.
     */
    public void resetDataStatus() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Starts the retry mechanism for WebSocket connection
     */
    private void startRetryMechanism() {
        // A run already in progress is left alone, so repeated closes don't restart the count.
        // Otherwise the count restarts at 0 and the first attempt runs at once, without waiting an
        // interval.
        if (isRetryInProgress) {
            return;
        }

        currentRetryCount = 0;
        isRetryInProgress = true;

        performRetry();
    }

    /**
     * Stops the retry mechanism
     */
    private void stopRetryMechanism() {
        // With no run active this does nothing. Otherwise it clears the flag and the count and
        // cancels the pending timer, so no further performRetry fires.
        if (!isRetryInProgress) {
            return;
        }

        isRetryInProgress = false;
        currentRetryCount = 0;

        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
            retryDisposable = null;
        }

    }

    /**
     * Performs a single retry attempt
     */
    private void performRetry() {
        new StringBuilder().append("performRetry: currentRetryCount ").append(currentRetryCount);

        // A timer callback that arrives after the run was stopped finds the flag cleared and
        // exits.
        if (!isRetryInProgress) {
            return;
        }

        // With the count at MAX_RETRY_COUNT (60), the run ends here without setting any status.
        if (currentRetryCount >= MAX_RETRY_COUNT) {
            stopRetryMechanism();
            return;
        }

        // The count rises before the background check, so backgrounded ticks use up attempts; for
        // example, 10 backgrounded ticks leave 50 real connection tries.
        currentRetryCount++;
        new StringBuilder().append("performRetry: Retry attempt ").append(currentRetryCount).append("/").append(MAX_RETRY_COUNT);

        // Check if app is in background
        if (isAppInBackground()) {
            // App is in background, schedule next retry
            scheduleNextRetry();
        } else {
            // App is in foreground, attempt reconnection
            if (currentWebSocketUrl != null && currentQueryId != null) {
                // Reconnects with the stored parameters. The connect callback then ends the run
                // when a socket comes back, or calls scheduleNextRetry when an exception with text
                // arrives.
                connectToServer(currentWebSocketUrl, currentQueryId, currentToken, currentCreditCardCheckUrl);
            } else {
                // Without a stored URL and query id, as after reset(), there is nothing to
                // reconnect to and the run ends.
                stopRetryMechanism();
            }
        }
    }

    /**
     * Schedules the next retry after the specified interval
     */
    private void scheduleNextRetry() {
        // No timer is created once the run has been stopped.
        if (!isRetryInProgress) {
            return;
        }

        // Completable.timer fires on RxJava's computation scheduler and is observed on the main
        // thread, so performRetry and its LiveData writes run there. The handle is held only in
        // retryDisposable, which stopRetryMechanism cancels, and a timer error also ends the run.
        retryDisposable = Completable.timer(RETRY_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> performRetry(),
                        throwable -> stopRetryMechanism()
                );
    }

    /**
     * Handles WebSocket disconnection and starts retry if needed
     */
    private void reconnectToServer() {
        // Only start retry if we have the necessary connection info
        if (currentWebSocketUrl != null && currentQueryId != null) {
            // Reached from the close handler after a PAY_PROCESSING status; the first reconnect
            // attempt is made immediately.
            startRetryMechanism();
        } else {
            // Without stored connection info, the close is reported like an ordinary
            // disconnection.
            dataStatus.setValue(DataStatus.DATA_STATUS_SOCKET_DISCONNECTED);
        }
    }

    /**
     * Sets the background state of the app
     * @param isInBackground true if app is in background, false otherwise
     */
    public void setAppInBackground(boolean isInBackground) {
        // performRetry reads this on every attempt; while it is true, attempts are counted but no
        // connection is opened.
        this.isAppInBackground = isInBackground;
    }

    /**
     * Gets the current background state of the app
     * @return true if app is in background, false otherwise
     */
    public boolean isAppInBackground() {
        return isAppInBackground;
    }

    @Override
    protected void onCleared() {
        // Cancelling the pending retry timer keeps it from calling connectToServer after the
        // ViewModel has been cleared.
        super.onCleared();
        // Clean up retry mechanism when ViewModel is cleared
        stopRetryMechanism();
    }
}
