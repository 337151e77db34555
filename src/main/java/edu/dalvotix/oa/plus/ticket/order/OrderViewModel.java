/*
 * Loads a user's orders, order detail, invoice and proof files, refund data and a pending-payment
 * flag from the inherited service, and exposes each result as its own LiveData for the UI to
 * observe. Every request method follows one pattern: the service call runs on the io scheduler,
 * results arrive on the Android main thread, and the subscription is added to the inherited
 * disposables. Within that pattern, dataStatus moves to PROCESSING at subscription and then to a
 * success or failure value for that request. All requests share the single dataStatus stream, so
 * overlapping requests overwrite each other's status, and observers must tell outcomes apart by
 * the status value. Failures are sorted into maintenance, server error or timeout, and other
 * errors, and only the last kind also posts errorData.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderProgramDto;
import edu.dalvotix.oa.plus.ticket.model.OrderProgramTicketDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.File;
import java.util.concurrent.TimeoutException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Preconditions;

/**
 * Values stay in the LiveData fields until a reset method or a new response replaces them, so an
 * observer that attaches later receives the last published value.
 */
public class OrderViewModel extends BaseViewModel {

    private static final String TAG = "OrderViewModel";

    /**
     * Single status stream shared by every request in this class; it moves to
     * DATA_STATUS_PROCESSING when a request is subscribed and then to that request's success,
     * failure, maintaining or server-error value when it ends.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();

    /**
     * The four list holders below are filled by getOrderList according to its orderType argument;
     * each keeps only the latest page received, because a new response replaces the previous value
     * instead of appending to it.
     */
    private MutableLiveData<OrderListDto> orderTotalList = new MutableLiveData<>();
    private MutableLiveData<OrderListDto> orderPayingList = new MutableLiveData<>();
    private MutableLiveData<OrderListDto> orderCompleteList = new MutableLiveData<>();
    private MutableLiveData<OrderListDto> orderFailList = new MutableLiveData<>();
    /**
     * Set by getOrderDetail only after each ticket has been given its program's departmentId.
     */
    private MutableLiveData<OrderDetailDto> orderDetail = new MutableLiveData<>();
    /**
     * Shared by the keyword search and the time-range search, so whichever of them completes last
     * decides its value; the dataStatus value shows which search produced it.
     */
    private MutableLiveData<OrderListDto> orderSearchList = new MutableLiveData<>();
    /**
     * File results from getOrderInvoice and getOrderProof, each written only on success and both
     * cleared by reset.
     */
    private MutableLiveData<File> orderInvoice = new MutableLiveData<>();
    private MutableLiveData<File> orderProof = new MutableLiveData<>();

    /**
     * Refund data holders; all three are cleared by reset, and refundGuide also has its own reset
     * method.
     */
    private MutableLiveData<RefundGuideDto> refundGuide = new MutableLiveData<>();
    private MutableLiveData<OrderRefundDetailDto> refundDetail = new MutableLiveData<>();
    private MutableLiveData<RefundNoticeDto> refundNotice = new MutableLiveData<>();

    /**
     * Result of the pending-payment check; it is null before the first check and after
     * resetHasOrderWaitForPay, so observers must handle a null Boolean.
     */
    private MutableLiveData<Boolean> hasOrderWaitForPay = new MutableLiveData<>();

    /**
     * Passes the Application to BaseViewModel; no request starts until one of the request methods
     * is called.
     */
    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each getter exposes a field read-only as LiveData; checkNotNull returns the field unchanged
     * and would throw NullPointerException only if it were null, which cannot happen because every
     * field is assigned at declaration and not reassigned in this class.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    public LiveData<OrderListDto> getOrderCompleteListLiveData() {
        return Preconditions.checkNotNull(orderCompleteList);
    }

    public LiveData<OrderListDto> getOrderFailListLiveData() {
        return Preconditions.checkNotNull(orderFailList);
    }


    public LiveData<OrderDetailDto> getOrderDetailLiveData() {
        return Preconditions.checkNotNull(orderDetail);
    }

    public LiveData<OrderListDto> getOrderPayingListLiveData() {
        return Preconditions.checkNotNull(orderPayingList);
    }

    public LiveData<OrderListDto> getOrderTotalListLiveData() {
        return Preconditions.checkNotNull(orderTotalList);
    }

    public LiveData<OrderListDto> getOrderSearchListLiveData() {
        return Preconditions.checkNotNull(orderSearchList);
    }

    public LiveData<File> getOrderInvoiceLiveData() {
        return Preconditions.checkNotNull(orderInvoice);
    }

    public LiveData<File> getOrderProofLiveData() {
        return Preconditions.checkNotNull(orderProof);
    }

    public LiveData<RefundGuideDto> getRefundGuideLiveData() {
        return Preconditions.checkNotNull(refundGuide);
    }

    public LiveData<OrderRefundDetailDto> getRefundDetailLiveData() {
        return Preconditions.checkNotNull(refundDetail);
    }

    public LiveData<RefundNoticeDto> getRefundNoticeLiveData() {
        return Preconditions.checkNotNull(refundNotice);
    }

    @Override
    public LiveData<BaseViewModel.ErrorData> getErrorMessageLiveData() {
        // errorData is inherited from BaseViewModel and is posted only by the last branch of each
        // request's error handler.
        return Preconditions.checkNotNull(errorData);
    }

    public LiveData<Boolean> getHasOrderWaitForPayLiveData() {
        return Preconditions.checkNotNull(hasOrderWaitForPay);
    }

    /**
     * Like every setter here, setValue must run on the main thread; active observers receive
     * DATA_STATUS_NONE synchronously.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Each of the single-holder reset methods clears one value, and most of these values are left
     * alone by reset(), so a screen can drop one list without touching the others.
     */
    public void resetOrderTotalList() {
        orderTotalList.setValue(null);
    }

    public void resetOrderPayingList() {
        orderPayingList.setValue(null);
    }

    public void resetOrderCompleteList() {
        orderCompleteList.setValue(null);
    }

    public void resetOrderFailList() {
        orderFailList.setValue(null);
    }

    public void resetSearchList() {
        orderSearchList.setValue(null);
    }

    public void resetRefundGuide() {
        refundGuide.setValue(null);
    }

    public void resetHasOrderWaitForPay() {
        hasOrderWaitForPay.setValue(null);
    }

    /**
     * Clears the status, both files, the detail and all refund holders, but keeps the four order
     * lists, the search list and the pending-payment flag, which only their own reset methods
     * clear.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        orderProof.setValue(null);
        orderInvoice.setValue(null);
        orderDetail.setValue(null);
        refundGuide.setValue(null);
        refundDetail.setValue(null);
        refundNotice.setValue(null);
    }

    /**
     * Asks the service whether any order is waiting for payment. doOnSubscribe runs on the thread
     * that subscribes, which is the caller's thread and not the io scheduler, so this and every
     * other request method must be called on the main thread for its setValue to be legal.
     */
    public void hasOrderWaitForPay() {
        // The null check runs on the caller's thread, so a missing service throws
        // NullPointerException here, before any status change or request.
        disposables.add(Preconditions.checkNotNull(service).hasOrderWaitForPay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    // Set as soon as the subscription is made, before the io work begins, so a
                    // loading state can show at once.
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((hasOrderWaitForPay) -> {
                            // The status is set before the value, so an observer reacting to the
                            // success status still reads the previous hasOrderWaitForPay value;
                            // observers of the Boolean itself receive the new one.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_HAS_ORDER_WAIT_FOR_PAY_SUCCESS);
                            this.hasOrderWaitForPay.setValue(hasOrderWaitForPay);
                        },
                        (error) -> {
                            // Error handling repeated in every request: a MaintainException maps
                            // to DATA_STATUS_MAINTAINING, and a TimeoutException or
                            // ServiceApiException maps to the server-error status, with no
                            // errorData posted in either case.
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                // Both exception types share one status, so the UI cannot tell a
                                // timeout from a service error through dataStatus alone.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // Any other error posts a message from OpenArtsUtil together with
                                // this request's fail status before dataStatus changes, so a
                                // status observer can already read the matching errorData.
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_HAS_ORDER_WAIT_FOR_PAY_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_HAS_ORDER_WAIT_FOR_PAY_FAIL);
                            }
                        }));
    }

    /**
     * Fetches one page of orders of the given type; page is a boxed Integer, and a null page
     * returns at once with no request made and dataStatus left unchanged.
     */
    public void getOrderList(int orderType, Integer page) {
        if (page == null) {
            return;
        }
        disposables.add(Preconditions.checkNotNull(service).getOrderList(orderType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((orderListDto) -> {
                            // Success is reported for every orderType, including one that the
                            // switch below does not handle.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_SUCCESS);
                            // 0: all orders, 1: paying, 2: complete, 3: failed
                            switch (orderType) {
                                // For example, orderType 2 stores the page in orderCompleteList; a
                                // value outside 0 to 3 updates no list, so only the success status
                                // changes.
                                case 0:
                                    orderTotalList.setValue(orderListDto);
                                    break;
                                case 1:
                                    orderPayingList.setValue(orderListDto);
                                    break;
                                case 2:
                                    orderCompleteList.setValue(orderListDto);
                                    break;
                                case 3:
                                    orderFailList.setValue(orderListDto);
                                    break;
                            }

                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_FAIL);
                            }
                        }));
    }

    /**
     * Loads one order's detail by order number and publishes it only after adjusting its tickets.
     */
    public void getOrderDetail(String orderNum) {
        disposables.add(Preconditions.checkNotNull(service).getOrderDetail(orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((orderDetailDto) -> {
                            // Before publishing, every ticket is stamped with the departmentId of
                            // the program that contains it; a program with departmentId 7 and two
                            // tickets leaves both tickets with departmentId 7. This changes the
                            // received object in place, on the main thread.
                            for (OrderProgramDto programDto : orderDetailDto.programs) {
                                for (OrderProgramTicketDto ticket : programDto.tickets) {
                                    ticket.departmentId = programDto.departmentId;
                                }
                            }
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_DETAIL_SUCCESS);
                            // orderDetail receives the already modified object, after the success
                            // status has been set.
                            orderDetail.setValue(orderDetailDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_DETAIL_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_DETAIL_FAIL);
                            }
                        }));
    }

    /**
     * Requests the invoice for an order, passing apiKey through to the service unchanged, and
     * publishes the resulting File; the file is not opened or checked here.
     */
    public void getOrderInvoice(String apiKey, String orderNum) {
        disposables.add(Preconditions.checkNotNull(service).getOrderInvoice(apiKey, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((file) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_INVOICE_SUCCESS);
                            // A failed invoice request never reaches this line, so orderInvoice
                            // keeps its previous file or null.
                            orderInvoice.setValue(file);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_INVOICE_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_INVOICE_FAIL);
                            }
                        }));
    }

    /**
     * Searches orders by keyword, bounded by beginTime and endTime; the Long bounds are passed to
     * the service as given, and page is a plain int here, unlike getOrderList's nullable page.
     */
    public void getOrderListWithKeyword(String keyword, Long beginTime, Long endTime, int page) {
        disposables.add(Preconditions.checkNotNull(service).getOrderListWithKeyword(keyword, beginTime, endTime, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((orderListDto) -> {
                            // Both search methods write orderSearchList, so this success status is
                            // what distinguishes a keyword result from a time-range result.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_KEYWORD_SUCCESS);
                            orderSearchList.setValue(orderListDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_KEYWORD_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_KEYWORD_FAIL);
                            }
                        }));
    }

    /**
     * Same flow as the keyword search but filtered only by the time range; its result replaces any
     * earlier keyword result in orderSearchList.
     */
    public void getOrderListWithTime(Long beginTime, Long endTime, int page) {
        disposables.add(Preconditions.checkNotNull(service).getOrderListWithTime(beginTime, endTime, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((orderListDto) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_TIME_SUCCESS);
                            orderSearchList.setValue(orderListDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new BaseViewModel.ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_TIME_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_LIST_WITH_TIME_FAIL);
                            }
                        }));
    }

    /**
     * Requests the order's proof file with the same apiKey and order-number arguments as
     * getOrderInvoice, and publishes it to orderProof.
     */
    public void getOrderProof(String apiKey, String orderNum) {
        disposables.add(Preconditions.checkNotNull(service).getOrderProof(apiKey, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((file) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_PROOF_SUCCESS);
                            orderProof.setValue(file);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_PROOF_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ORDER_PROOF_FAIL);
                            }
                        }));
    }

    /**
     * Fetches the refund guide, which takes no arguments; the result stays in refundGuide until
     * reset or resetRefundGuide clears it.
     */
    public void getRefundGuide() {
        disposables.add(Preconditions.checkNotNull(service).getRefundGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((refundGuideDto) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_GUIDE_SUCCESS);
                            refundGuide.setValue(refundGuideDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_GUIDE_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_GUIDE_FAIL);
                            }
                        }));
    }

    /**
     * Calls the service's getOrderRefundDetail with the apiKey and order number and publishes the
     * result to refundDetail.
     */
    public void getRefundDetail(String apiKey, String orderNum) {
        disposables.add(Preconditions.checkNotNull(service).getOrderRefundDetail(apiKey, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((orderRefundDetailDto) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_DETAIL_SUCCESS);
                            refundDetail.setValue(orderRefundDetailDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_DETAIL_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_DETAIL_FAIL);
                            }
                        }));
    }

    /**
     * Fetches the refund notice for one order number; a failure leaves refundNotice holding its
     * previous value, because only the success path sets it.
     */
    public void getRefundNotice(String orderNumber) {
        disposables.add(Preconditions.checkNotNull(service).getRefundNotice(orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe((refundNoticeDto) -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_NOTICE_SUCCESS);
                            refundNotice.setValue(refundNoticeDto);
                        },
                        (error) -> {
                            if (error instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_NOTICE_FAIL));
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_NOTICE_FAIL);
                            }
                        }));
    }
}
