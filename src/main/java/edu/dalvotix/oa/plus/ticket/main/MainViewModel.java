/*
 * Main-screen view model that loads shopping-cart data through the injected service with RxJava,
 * publishes the results in LiveData, and turns each failure into an
 * OpenArtsTicketCacheService.DataStatus value or an ErrorData message. Every request runs on the
 * io scheduler and delivers on the main thread, so callbacks can call setValue directly. Most
 * failure handlers first publish a generic *_FAIL status and may then overwrite it with a more
 * specific one; active observers receive both values in turn, while an inactive observer sees only
 * the last. The same view model also registers the device's FCM token and runs the
 * unsubscribe-then-sign-out sequence.
 */
package edu.dalvotix.oa.plus.ticket.main;





import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.FirebaseTokenDto;
import edu.dalvotix.oa.plus.ticket.model.SignOutBodyDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceUnreachableException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.common.base.Preconditions;
import android.text.TextUtils;
import com.google.firebase.perf.FirebasePerformance;
import io.reactivex.schedulers.Schedulers;

import static edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus.*;

public class MainViewModel extends BaseViewModel {
    private static final String TAG = "MainViewModel";

    /**
     * Kept so the success callbacks can get an application Context when they ask for the current
     * network type.
     */
    private Application application;
    /**
     * Single status channel shared by every request below, so a screen watching it cannot tell
     * which call produced a value except through the value itself.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    private MutableLiveData<CartDto> cartInfo = new MutableLiveData<>();
    private MutableLiveData<CartBriefDto> cartBriefInfo = new MutableLiveData<>();
    /**
     * Stays null until getCartExpiredInfo succeeds, and goes back to null after
     * clearShoppingCartExpiredInfo or reset.
     */
    private MutableLiveData<List<CartEventDto>> cartExpiredInfoList = new MutableLiveData<>();
    //Firebase Performance trace
    private Trace getCartInfoTrace = FirebasePerformance.getInstance().newTrace("CART_GET_INFO");
    //Firebase Analytics logger
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();

    /**
     * The Application is passed to BaseViewModel and also kept in a field for the network-type
     * lookups.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Clears both the full cart and the brief cart but leaves the expired-event list alone; reset
     * calls both clear methods.
     */
    public void clearShoppingCart() {
        cartInfo.setValue(null);
        cartBriefInfo.setValue(null);
    }

    public void clearShoppingCartExpiredInfo() {
        cartExpiredInfoList.setValue(null);
    }

    /**
     * Unlike the other loaders, this one never sets DATA_STATUS_PROCESSING, and it reports success
     * only through cartBriefInfo, not through dataStatus.
     */
    public void getCartBriefInfo() {
        // Clearing first means an observer sees null until the new response arrives, or the value
        // stays null if the request fails.
        cartBriefInfo.setValue(null);

        // The subscription goes into the inherited disposables container, so its lifetime follows
        // whatever BaseViewModel does with that container.
        disposables.add(Preconditions.checkNotNull(service)
                .getCartBriefInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rsp -> {
                            cartBriefInfo.setValue(rsp);
                        },
                        throwable -> {
                            // The generic failure status is set first; a maintenance error
                            // replaces it straight away.
                            dataStatus.setValue(DATA_STATUS_GET_CART_BRIEF_INFO_FAIL);
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else if (!(throwable instanceof TimeoutException) && !(throwable instanceof ServiceApiException)) {
                                // Only errors that are neither a timeout nor a ServiceApiException
                                // produce an ErrorData message; for those two,
                                // DATA_STATUS_GET_CART_BRIEF_INFO_FAIL is the only signal.
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DATA_STATUS_GET_CART_BRIEF_INFO_FAIL));
                            }
                        }
                ));
    }

    public LiveData<CartBriefDto> getCartBriefInfoLiveData() {
        return Preconditions.checkNotNull(cartBriefInfo);
    }

    /**
     * Fetches the expired cart events and times the request with a performance trace, tagged with
     * the radio type on success.
     */
    public void getCartExpiredInfo() {
        // A new trace is built on every call because the one in the field may already have been
        // stopped; getCartInfo writes to the same field, so a callback stops whichever trace the
        // field holds when its response arrives.
        getCartInfoTrace = FirebasePerformance.getInstance().newTrace("CART_GET_INFO");
        getCartInfoTrace.start();

        disposables.add(Preconditions.checkNotNull(service)
                .getShoppingCartExpiredInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DATA_STATUS_PROCESSING))
                .subscribe(
                        rsp -> {
                            // The success status is published before the list itself, so an
                            // observer reacting to the status still reads the previous
                            // cartExpiredInfoList value.
                            dataStatus.setValue(DATA_STATUS_GET_CART_EXPIRED_INFO_SUCCESS);

                            // Maps the network type to a "radio_type" attribute; any type other
                            // than the four listed, for example an unknown connection, is recorded
                            // as "UNKNOWN".
                            switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
                                case TYPE_WIFI:
                                    getCartInfoTrace.putAttribute("radio_type", "WIFI");
                                    break;
                                case TYPE_3G:
                                    getCartInfoTrace.putAttribute("radio_type", "3G");
                                    break;
                                case TYPE_4G:
                                    getCartInfoTrace.putAttribute("radio_type", "4G");
                                    break;
                                case TYPE_5G:
                                    getCartInfoTrace.putAttribute("radio_type", "5G");
                                    break;
                                default:
                                    getCartInfoTrace.putAttribute("radio_type", "UNKNOWN");
                                    break;
                            }
                            // The trace is stopped only on success, so a failed request leaves it
                            // started and never reports it.
                            getCartInfoTrace.stop();

                            cartExpiredInfoList.setValue(rsp);
                        },
                        throwable -> {
                            // Failures share the GET_CART_INFO fail status with getCartInfo rather
                            // than having a status of their own.
                            dataStatus.setValue(DATA_STATUS_GET_CART_INFO_FAIL);
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                // Timeouts and service API errors get their own status here and
                                // produce no ErrorData message.
                                dataStatus.setValue(DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DATA_STATUS_GET_CART_INFO_FAIL));
                            }
                        }
                ));
    }

    public LiveData<List<CartEventDto>> getCartExpiredInfoListLiveData() {
        return Preconditions.checkNotNull(cartExpiredInfoList);
    }

    /**
     * Loads the full cart, records the event and package counts on the trace, then publishes the
     * cart.
     */
    public void getCartInfo() {
        getCartInfoTrace = FirebasePerformance.getInstance().newTrace("CART_GET_INFO");
        getCartInfoTrace.start();

        disposables.add(Preconditions.checkNotNull(service)
                .getShoppingCartInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DATA_STATUS_PROCESSING))
                .subscribe(
                        rsp -> {
                            dataStatus.setValue(DATA_STATUS_GET_CART_INFO_SUCCESS);

                            // With 2 events and 3 packages, for example, the trace gets
                            // EVENT_COUNT "2" and PACKAGE_COUNT "3".
                            getCartInfoTrace.putAttribute("EVENT_COUNT", Integer.toString(rsp.events.size()));
                            getCartInfoTrace.putAttribute("PACKAGE_COUNT", Integer.toString(rsp.ticketPackages.size()));

                            switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
                                case TYPE_WIFI:
                                    getCartInfoTrace.putAttribute("radio_type", "WIFI");
                                    break;
                                case TYPE_3G:
                                    getCartInfoTrace.putAttribute("radio_type", "3G");
                                    break;
                                case TYPE_4G:
                                    getCartInfoTrace.putAttribute("radio_type", "4G");
                                    break;
                                case TYPE_5G:
                                    getCartInfoTrace.putAttribute("radio_type", "5G");
                                    break;
                                default:
                                    getCartInfoTrace.putAttribute("radio_type", "UNKNOWN");
                                    break;
                            }
                            getCartInfoTrace.stop();

                            // As in getCartExpiredInfo, the success status is sent before cartInfo
                            // is updated.
                            cartInfo.setValue(rsp);
                        },
                        throwable -> {
                            dataStatus.setValue(DATA_STATUS_GET_CART_INFO_FAIL);
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else {
                                // Here timeouts and service API errors fall through to ErrorData
                                // as well, unlike in getCartExpiredInfo and
                                // getCartInfoWithECouponMapping.
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DATA_STATUS_GET_CART_INFO_FAIL));
                            }
                        }
                ));
    }

    public LiveData<CartDto> getCartInfoLiveData() {
        return Preconditions.checkNotNull(cartInfo);
    }


    /**
     * Reloads the cart with the given e-coupon mapping and writes it into the same cartInfo
     * LiveData as getCartInfo, without a performance trace.
     */
    public void getCartInfoWithECouponMapping(ECouponMappingListDto ecouponList) {
        disposables.add(Preconditions.checkNotNull(service)
                .getCartInfoWithECouponMapping(ecouponList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DATA_STATUS_PROCESSING))
                .subscribe(
                        rsp -> {
                            dataStatus.setValue(DATA_STATUS_GET_CART_INFO_SUCCESS);
                            cartInfo.setValue(rsp);
                        },
                        throwable -> {
                            dataStatus.setValue(DATA_STATUS_GET_CART_INFO_FAIL);
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DATA_STATUS_GET_CART_INFO_FAIL));
                            }
                        }
                ));
    }


    /**
     * The returned object is the same instance every call, so observers attached once keep
     * receiving later statuses.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Returns true as soon as one package has isPassed false; packages [passed, not passed] give
     * true on the second entry, and a missing cart or package list gives false.
     */
    public boolean hasNotFinishPackage() {
        if (cartInfo.getValue() == null || cartInfo.getValue().ticketPackages == null)
            return false;

        for (CartTicketPackageDto ticketPackage : cartInfo.getValue().ticketPackages) {
            if (!ticketPackage.isPassed)
                return true;
        }

        return false;
    }

    //Log begin checkout event
    public void logBeginCheckout(List<CartEventDto> events, double cost) {
        // A null or empty list logs nothing, not even an event with zero items.
        if (events == null || events.isEmpty()) return;

        ArrayList<Bundle> itemList = Lists.newArrayList();

        // Each item carries the whole cost argument rather than a per-event share; with three
        // events and cost 120.0, every bundle gets 120.0 and the event total is also 120.0.
        for (CartEventDto event : events)
            itemList.add(logger.dataToItem(event.id, event.name, event.totalQuantity.intValue(), cost));

        // Sends one begin-checkout event with all item bundles and the cost passed in.
        logger.logBeginCheckout(itemList, cost);
    }

    @Override
    public void reset() {
        // Clears cart data, expired info, the inherited error message and the status together, so
        // a reused view model starts with no stale values.
        clearShoppingCart();
        clearShoppingCartExpiredInfo();
        clearErrorMessage();
        resetDataStatus();
    }

    /**
     * DATA_STATUS_NONE is the idle value observers see after reset.
     */
    public void resetDataStatus() {
        dataStatus.setValue(DATA_STATUS_NONE);
    }

    /**
     * Registers the given FCM token with the service; success and failure are reported only
     * through dataStatus and errorData.
     */
    public void subscribeDevice(String fcmToken) {
        disposables.add(Preconditions.checkNotNull(service)
                .subscribeDevice(new FirebaseTokenDto(fcmToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DATA_STATUS_PROCESSING))
                .subscribe(() -> {
                            // The call completes with no payload, so the status change is the only
                            // result.
                            dataStatus.setValue(DATA_STATUS_SUBSCRIBE_DEVICE_SUCCESS);
                        },
                        throwable -> {
                            dataStatus.setValue(DATA_STATUS_SUBSCRIBE_DEVICE_FAIL);
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DATA_STATUS_SUBSCRIBE_DEVICE_FAIL));
                            }
                        }
                ));
    }

    /**
     * Unsubscribes the device and then signs out; andThen starts signOut only after
     * unsubscribeDevice completes, so an error in the first step skips sign-out and goes straight
     * to the error handler.
     */
    public void unsubscribeDeviceAndSignOut(String token) {
        // The first call uses this local reference and the chained signOut checks service again;
        // both refer to the same field.
        OpenArtsServiceInterface oasi = Preconditions.checkNotNull(service);

        // Falls back to the given token when no FCM token is stored
        oasi
                .unsubscribeDevice(new FirebaseTokenDto(TextUtils.isEmpty(CoreSharedHelper.getInstance().getFCMToken()) ? token : CoreSharedHelper.getInstance().getFCMToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Preconditions.checkNotNull(service).signOut(new SignOutBodyDto(token))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(() -> {
                            // The stored FCM token is cleared only after both steps succeed, so a
                            // failed sign-out keeps it for a retry.
                            CoreSharedHelper.getInstance().setFCMToken(null);
                            dataStatus.setValue(DATA_STATUS_SIGN_OUT_SUCCESS);
                        },
                        throwable -> {
                            // No PROCESSING status is set beforehand and no generic failure status
                            // is sent first; each error type maps to exactly one status, and
                            // ServiceUnreachableException becomes DATA_STATUS_NO_INTERNET.
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else if (throwable instanceof ServiceUnreachableException) {
                                dataStatus.setValue(DATA_STATUS_NO_INTERNET);
                            } else {
                                dataStatus.setValue(DATA_STATUS_SIGN_OUT_FAIL);
                            }
                        });
    }
}
