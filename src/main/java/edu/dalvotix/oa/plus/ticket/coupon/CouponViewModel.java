/*
 * Loads coupon data through the inherited service and publishes it as LiveData for observers. Each
 * public load subscribes on the io scheduler and switches to the main thread. On subscribe it sets
 * dataStatus to processing, and on success it stores the result and then a matching success
 * status. A failure sets a maintenance or server-error-or-timeout status; any other failure sets a
 * request-specific fail status together with errorData built from the throwable. Every
 * subscription is added to the inherited disposables, and reset, resetCouponRule and
 * resetDataStatus clear the published values.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import com.google.common.base.Preconditions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.ErrorMessageDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class CouponViewModel extends BaseViewModel {

  private static final String TAG = "CouponViewModel";

  /**
   * One status stream serves every request, so with overlapping loads the last setValue wins;
   * observers tell requests apart by the specific success or fail constant.
   */
  private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
  /**
   * Each list field holds only the latest page fetched, because setValue replaces the previous
   * page rather than appending to it.
   */
  private MutableLiveData<CouponListDto> availableCouponList = new MutableLiveData<>();
  private MutableLiveData<CouponListDto> usedCouponList = new MutableLiveData<>();
  private MutableLiveData<CouponListDto> unavailabeCouponList = new MutableLiveData<>();
  private MutableLiveData<CouponRuleDto> couponRule = new MutableLiveData<>();

  public CouponViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Fetches one page of available coupons, passing the page number to the service unchanged. Call
   * it on the main thread: doOnSubscribe runs on the subscribing thread, and LiveData.setValue
   * rejects other threads.
   */
  public void getAvailableCouponList(int page) {
    // If service is null, Preconditions.checkNotNull throws NullPointerException here, before
    // anything is subscribed.
    disposables.add(
            Preconditions.checkNotNull(service)
                    .getAvailableCouponList(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING)
                    )
                    .subscribe(couponListDto -> {
                              // Each coupon is tagged AVAILABLE before the list is published, so
                              // observers see the category already set.
                              for (CouponDto couponDto : couponListDto.data) {
                                couponDto.category = CouponDto.Category.AVAILABLE;
                              }
                              availableCouponList.setValue(couponListDto);
                              dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AVAILABLE_COUPON_LIST_SUCCESS);
                            },
                            throwable -> {
                              // MaintainException is checked first, and only the final branch
                              // fills errorData, so maintenance, timeout and ServiceApiException
                              // cases emit a status without an error message.
                              if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                              } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                              } else {
                                // Any other throwable is converted by OpenArtsUtil into the
                                // ErrorMessageDto that travels with the fail status.
                                ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);

                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AVAILABLE_COUPON_LIST_FAIL;
                                // errorData is set before dataStatus, so an observer reacting to
                                // the fail status already finds the matching ErrorData.
                                errorData.setValue(new ErrorData(message, status));
                                dataStatus.setValue(status);
                              }
                            }
                    )
    );
  }

  /**
   * Exposed as read-only LiveData; checkNotNull only guards the field, which is assigned when the
   * object is built.
   */
  public LiveData<CouponListDto> getAvailableCouponListLiveData() {
    return Preconditions.checkNotNull(availableCouponList);
  }

  // Loads the available, used and unavailable lists one after another.
  public void getCouponList() {
    // Always requests page 1 of each list. A failure in any step skips the later requests, but
    // lists already published stay set. The outer subscribeOn runs the first request on io, and
    // each later request carries its own subscribeOn.
    disposables.add(
            Preconditions.checkNotNull(service)
                    .getAvailableCouponList(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<CouponListDto, SingleSource<CouponListDto>>() {
                      @Override
                      public SingleSource<CouponListDto> apply(CouponListDto couponListDto) throws Exception {
                        // The observeOn(mainThread) before each flatMap makes the setValue calls
                        // inside apply run on the main thread. An exception thrown here reaches
                        // the error consumer below and ends in the generic branch with
                        // DATA_STATUS_GET_COUPON_LIST_FAIL; a NullPointerException from a null
                        // data list is one example.
                        for (CouponDto couponDto : couponListDto.data) {
                          couponDto.category = CouponDto.Category.AVAILABLE;
                        }
                        availableCouponList.setValue(couponListDto);
                        // The used list is requested only after the available list is published,
                        // which fixes the order as available, used, unavailable.
                        return Preconditions.checkNotNull(service).getUsedCouponList(1).subscribeOn(Schedulers.io());
                      }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<CouponListDto, SingleSource<CouponListDto>>() {
                      @Override
                      public SingleSource<CouponListDto> apply(CouponListDto couponListDto) throws Exception {
                        for (CouponDto couponDto : couponListDto.data) {
                          couponDto.category = CouponDto.Category.USED;
                        }
                        usedCouponList.setValue(couponListDto);
                        return Preconditions.checkNotNull(service).getUnavailableCouponList(1).subscribeOn(Schedulers.io());
                      }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable(new Function<CouponListDto, CompletableSource>() {
                      @Override
                      public CompletableSource apply(CouponListDto couponListDto) throws Exception {
                        for (CouponDto couponDto : couponListDto.data) {
                          couponDto.category = CouponDto.Category.UNAVAILABLE;
                        }
                        unavailabeCouponList.setValue(couponListDto);
                        // The returned source completes as soon as it is subscribed, so the chain
                        // completes right after the unavailable list is published.
                        return CompletableObserver::onComplete;
                      }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING)
                    )
                    .subscribe(
                            () -> {
                              // Unlike the single-list loads, success here is one status covering
                              // all three lists; no per-list success status is emitted.
                              dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_LIST_SUCCESS);
                            },
                            throwable -> {
                              if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                              } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                              } else {
                                ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);

                                // This single fail status does not say which of the three requests
                                // failed.
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_LIST_FAIL;
                                errorData.setValue(new ErrorData(message, status));
                                dataStatus.setValue(status);
                              }
                            }
                    )
    );
  }

  /**
   * Passes couponId to the service unchanged; with overlapping calls, whichever rule arrives last
   * stays in couponRule.
   */
  public void getCouponRuleById(String couponId) {
    disposables.add(
            Preconditions.checkNotNull(service)
                    .getCouponRuleById(couponId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING)
                    )
                    .subscribe(couponRuleDto -> {
                              // As in the list loads, the rule is published before the success
                              // status, so a status observer already finds the new rule.
                              couponRule.setValue(couponRuleDto);
                              dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_RULE_SUCCESS);
                            },
                            throwable -> {
                              if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                              } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                              } else {
                                ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);

                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_RULE_FAIL;
                                errorData.setValue(new ErrorData(message, status));
                                dataStatus.setValue(status);
                              }
                            }
                    )
    );
  }

  /**
   * Emits null after reset or resetCouponRule.
   */
  public LiveData<CouponRuleDto> getCouponRuleLiveData() {
    return Preconditions.checkNotNull(couponRule);
  }

  /**
   * A new observer receives the last status at once, including an old success or fail status,
   * until resetDataStatus or reset sets DATA_STATUS_NONE.
   */
  public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
    return Preconditions.checkNotNull(dataStatus);
  }

  /**
   * errorData is set only in the generic failure branches, never for maintenance, timeout or
   * ServiceApiException.
   */
  @Override
  public LiveData<ErrorData> getErrorMessageLiveData() {
    return Preconditions.checkNotNull(errorData);
  }

  public LiveData<CouponListDto> getUnavailabeCouponListLiveData() {
    return Preconditions.checkNotNull(unavailabeCouponList);
  }

  /**
   * Follows the same flow as getAvailableCouponList, with UNAVAILABLE tags and the
   * unavailable-list success and fail statuses.
   */
  public void getUnavailableCouponList(int page) {
    disposables.add(
            Preconditions.checkNotNull(service)
                    .getUnavailableCouponList(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING)
                    )
                    .subscribe(couponListDto -> {
                              for (CouponDto couponDto : couponListDto.data) {
                                couponDto.category = CouponDto.Category.UNAVAILABLE;
                              }
                              unavailabeCouponList.setValue(couponListDto);
                              dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_SUCCESS);
                            },
                            throwable -> {
                              if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                              } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                              } else {
                                ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);

                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UNAVAILABLE_COUPON_LIST_FAIL;
                                errorData.setValue(new ErrorData(message, status));
                                dataStatus.setValue(status);
                              }
                            }
                    )
    );
  }

  /**
   * Follows the same flow for used coupons, tagged USED and reported with the used-list statuses.
   */
  public void getUsedCouponList(int page) {
    disposables.add(
            Preconditions.checkNotNull(service)
                    .getUsedCouponList(page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable ->
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING)
                    )
                    .subscribe(couponListDto -> {
                              for (CouponDto couponDto : couponListDto.data) {
                                couponDto.category = CouponDto.Category.USED;
                              }
                              usedCouponList.setValue(couponListDto);
                              dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_USED_COUPON_LIST_SUCCESS);
                            },
                            throwable -> {
                              if (throwable instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                              } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                              } else {
                                ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);

                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_USED_COUPON_LIST_FAIL;
                                errorData.setValue(new ErrorData(message, status));
                                dataStatus.setValue(status);
                              }
                            }
                    )
    );
  }

  public LiveData<CouponListDto> getUsedCouponListLiveData() {
    return Preconditions.checkNotNull(usedCouponList);
  }

  /**
   * Clears every published value, so observers then receive null for the lists and the rule and
   * must handle it. The status is set to NONE first, so a status observer sees NONE before the
   * data becomes null.
   */
  @Override
  public void reset() {
    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    availableCouponList.setValue(null);
    usedCouponList.setValue(null);
    unavailabeCouponList.setValue(null);
    resetCouponRule();
  }

  /**
   * Clears only the rule and leaves the lists and the status as they are.
   */
  public void resetCouponRule() {
    couponRule.setValue(null);
  }

  /**
   * Sets DATA_STATUS_NONE without touching the data. Because LiveData replays its latest value,
   * this keeps an already handled status from being delivered again to an observer that starts
   * observing later.
   */
  public void resetDataStatus() {
    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
  }
}
