/*
 * Backs a ticket cart screen: each request method runs a service call on the io scheduler,
 * delivers the result on the main thread and reports progress through dataStatus, which goes to
 * processing on subscribe and then to a success or failure status. Results reach observers through
 * LiveData fields, except the refund deadline, which goes into a public field. Errors are sorted
 * in one order: MaintainException gives the maintaining status, TimeoutException or
 * ServiceApiException gives the server error status, and anything else gives an ErrorData plus a
 * fail status for that operation. Some state is shared across calls: getCartItemPlans fills plans,
 * which verifyCoupon then changes in place. The member lookups record check ids that
 * plansToMultiplePlanItems reads, and reset clears most of this state.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.common.base.Preconditions;
import io.reactivex.SingleEmitter;
import com.google.firebase.perf.FirebasePerformance;



import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.ChangeCartPlanDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeprecateCartItem;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.IsExpiredDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;


public class CartViewModel extends BaseViewModel {
    /**
     * Shared analytics singleton; the log methods below only forward to it.
     */
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();
    private final static String TAG = "CartViewModel";

    //狀態
    private final MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();

    //Plan
    private final MutableLiveData<List<PricingPlanDto>> plans = new MutableLiveData<>();

    //Coupon
    private TreeMap<String, CouponVerifyDto> verifiedCoupon = new TreeMap<>(); //適用優惠券
    /**
     * Set only by getCouponCheck on success; cleared to null by resetCouponCheck and reset.
     */
    private final MutableLiveData<CouponCheckDto> couponCheck = new MutableLiveData<>();//取得優惠券檢核碼結果
    private final MutableLiveData<CouponVerifyResultDto> couponVerifyResult = new MutableLiveData<>();//檢驗優惠券結果

    //Member
    private final MutableLiveData<MemberDto> member = new MutableLiveData<>();
    /**
     * Despite the name, this holds the percent-encoded text of the page fetched by getPolicyHtml,
     * not an address.
     */
    private final MutableLiveData<String> policyUrl = new MutableLiveData<>();

    //Artfun
    private final MutableLiveData<ArtFunAvailableDto> artFunAvailable = new MutableLiveData<>();

    /**
     * Check ids recorded by getMemberByAgentId and getMemberById for members found valid.
     * Duplicates are allowed, and reset clears the list in place rather than replacing it.
     */
    private final List<String> verifiedMemberCheckIdList = Lists.newArrayList();

    private final Application application;


    /**
     * Null until getTicketRefundDeadline succeeds, then set before that success status is posted;
     * reset does not clear it.
     */
    public RefundDeadlineDto ticketRefundDeadlineDto = null;

    /**
     * The application is kept in a field and is also passed up to the base class.
     */
    public CartViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Updates each plan's sale state in place and returns nothing; a null list is a no-op. A
     * limited plan with remainingQuantity 0 gets enable false, while an unlimited plan is always
     * enabled whatever its remaining count.
     */
    private void checkTicketTypeAvailable(List<PricingPlanDto> pricingPlanList, Date systemDateTime) {
        if (pricingPlanList == null) {
            return;
        }

        for (PricingPlanDto p : pricingPlanList) {
            boolean enable = p.quantity.unlimited ? true : p.quantity.remainingQuantity > 0;
            // The sale state combines the given time with the plan's sale window, its unlimited
            // flag and the availability just computed.
            OpenArtsUtil.SaleState saleState = OpenArtsUtil.getInstance().getSaleState(systemDateTime, p.onSaleStartDateTime, p.onSaleEndDateTime, p.quantity.unlimited, enable);
            p.setSaleState(saleState);
        }
    }


    /**
     * Same pattern as the other requests: subscribe on io, observe on main, a processing status on
     * subscribe, then success or one of three failure branches.
     */
    public void checkArtFunAvailable(EcouponMappingBodyDto ecouponMappingBodyDto) {
        disposables.add(
                Preconditions.checkNotNull(service).checkArtFunAvailable(ecouponMappingBodyDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe runs on the calling thread when subscribe is called,
                            // and LiveData.setValue throws off the main thread, so these request
                            // methods must be called from the main thread.
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(artFunAvailableDto -> {
                            // The status is set before the value, so a dataStatus observer that
                            // reacts to success still reads the previous artFunAvailable value.
                            dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_ART_FUN_AVAILABLE_SUCCESS);
                            artFunAvailable.setValue(artFunAvailableDto);
                        }, throwable -> {
                            // Branch order matters: maintenance is checked first, then timeout or
                            // API errors, and only the remaining errors produce an ErrorData.
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // errorData is set before the fail status, so a dataStatus
                                // observer that sees the fail status can already read the message.
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_CHECK_ART_FUN_AVAILABLE_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_CHECK_ART_FUN_AVAILABLE_FAIL);
                            }
                        }));
    }

    /**
     * Marks each coupon as selectable, selected by the given cart item, or occupied by another cart item.
     *
     * @param couponDtoList        coupons to mark
     * @param currentCartItemId    id of the cart item being edited
     * @param currentMappingResult current coupon to cart item mapping
     * @return the same list with updated states
     */
    public List<CartECouponDto> checkCouponSelectable(List<CartECouponDto> couponDtoList, String currentCartItemId, ECouponMappingListDto currentMappingResult) {
        // Each coupon is reset to SELECTABLE first, so a state left from an earlier call with
        // another mapping does not carry over.
        for (CartECouponDto couponDto : couponDtoList) {
            couponDto.state = CartECouponDto.State.SELECTABLE;

            // The first mapping that lists the coupon decides. For example, coupon c1 mapped to
            // cart item A becomes SELECTED when currentCartItemId is A, and OCCUPIED when it is B.
            for (ECouponMappingDto mapping : currentMappingResult.mappingList) {
                if (mapping.ecouponIds.contains(couponDto.id)) {
                    couponDto.state = mapping.cartItemId.equals(currentCartItemId) ? CartECouponDto.State.SELECTED : CartECouponDto.State.OCCUPIED;
                    break;
                }
            }
        }

        // The same list object comes back, with its elements changed in place.
        return couponDtoList;
    }

    /**
     * Completes with no value, so success only changes dataStatus.
     */
    public void clearExpiredList() {
        disposables.add(
                Preconditions.checkNotNull(service).clearExpiredList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_CLEAR_EXPIRED_LIST_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_CLEAR_EXPIRED_LIST_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_CLEAR_EXPIRED_LIST_FAIL);
                            }
                        }));
    }

    /**
     * The getters expose the mutable holders as read-only LiveData. The checkNotNull calls cannot
     * fail, because each field is final and initialised at declaration.
     */
    public LiveData<ArtFunAvailableDto> getArtFunAvailableLiveData() {
        return Preconditions.checkNotNull(artFunAvailable);
    }

    public void getCartItemPlans(String cartItemId) {
        // The current time is fetched first so that sale states are judged against that time. The
        // plans request starts only after the time arrives. If the time request fails, no plans
        // request is made and the failure is reported with the plans failure statuses.
        Consumer<Throwable> onPlansFailed = throwable -> {
            // Shared by the time request and the plans request, so either failure is reported with
            // the plans statuses.
            if (throwable instanceof MaintainException) {
                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
            } else {
                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_ADD_GET_CART_ITEM_PLANS_FAIL));
                dataStatus.setValue(DataStatus.DATA_STATUS_ADD_GET_CART_ITEM_PLANS_FAIL);
            }
        };
        // The outer subscription fetches the current time; no processing status is set until the
        // inner plans request subscribes.
        disposables.add(OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(systemDateTime -> {
                    // The inner subscription is added from the main thread once the time arrives,
                    // so disposing disposables also cancels a plans request that is in flight.
                    disposables.add(
                            Preconditions.checkNotNull(service).getCartItemPlans(cartItemId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(disposable -> {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    })
                                    .subscribe(plans -> {
                                        // Success is set before the plans are marked and
                                        // published, so a dataStatus observer reacting to it still
                                        // reads the previous plans value.
                                        dataStatus.setValue(DataStatus.DATA_STATUS_ADD_GET_CART_ITEM_PLANS_SUCCESS);
                                        // Sale states are written into the plan objects before
                                        // publishing, so observers never see the new plans without
                                        // them.
                                        checkTicketTypeAvailable(plans, systemDateTime);
                                        // verifyCoupon later reads and changes this same list.
                                        this.plans.setValue(plans);
                                    }, onPlansFailed));
                }, onPlansFailed));
    }

    public LiveData<List<PricingPlanDto>> getCartItemPlansLiveData() {
        return Preconditions.checkNotNull(plans);
    }

    /**
     * On success the result goes into couponCheck; failures follow the shared three-way split.
     */
    public void getCouponCheck(String couponCheckId) {
        disposables.add(
                Preconditions.checkNotNull(service).getCouponCheck(couponCheckId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(couponCheckDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_COUPON_CHECK_SUCCESS);
                            couponCheck.setValue(couponCheckDto);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL);
                            }
                        }));
    }

    public LiveData<CouponCheckDto> getCouponCheckLiveData() {
        return Preconditions.checkNotNull(couponCheck);
    }

    public LiveData<CouponVerifyResultDto> getCouponVerifyResultLiveData() {
        return Preconditions.checkNotNull(couponVerifyResult);
    }

    /**
     * Every request method writes to this one status holder, so overlapping requests can overwrite
     * each other's statuses.
     */
    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Keeps the coupons from allCoupons whose id is in couponIds, in allCoupons order. For
     * example, allCoupons [c1,c2,c3] with ids [c3,c1] gives [c1,c3].
     */
    public List<CartECouponDto> getECouponsByIdList(List<CartECouponDto> allCoupons, String currentCartItemId, List<String> couponIds, ECouponMappingListDto currentMappingResult) {
        List<CartECouponDto> coupons = Lists.newArrayList();
        // A null or empty input returns a new empty list and skips state marking.
        if (allCoupons == null || allCoupons.size() == 0 || couponIds == null || couponIds.size() == 0) {
            return coupons;
        }

        for (CartECouponDto couponDto : allCoupons) {
            if (couponIds.contains(couponDto.id)) {
                coupons.add(couponDto);
            }
        }

        // The kept elements are the same objects held in allCoupons, so marking their states also
        // changes those entries in allCoupons.
        return checkCouponSelectable(coupons, currentCartItemId, currentMappingResult);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Looks up a member by agent check id. Unlike most methods here, the failure path sets the
     * fail status before errorData.
     */
    public void getMemberByAgentId(String agentCheckId) {
        disposables.add(
                Preconditions.checkNotNull(service).getMemberByAgentId(agentCheckId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(memberDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                            // The zone does not affect toDate, which is the current instant; the
                            // isStart and isExpired checks compare that instant with the member's
                            // window.
                            DateTime datetime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                            // The request's check id, not memberDto.id, is recorded, and only for
                            // an enabled member inside its start/end window whose id passes TextUtils.isEmpty.
                            // plansToMultiplePlanItems then stops treating plans with that check
                            // id as needing verification. Fetching the same id twice adds it
                            // twice.
                            if (!TextUtils.isEmpty(memberDto.id) && !memberDto.isDisabled
                                    && OpenArtsUtil.getInstance().isStart(datetime.toDate(), memberDto.startDateTime)
                                    && !OpenArtsUtil.getInstance().isExpired(datetime.toDate(), memberDto.endDateTime)) {
                                verifiedMemberCheckIdList.add(agentCheckId);
                            }

                            // The member is published whether or not the check id was recorded, so
                            // observers get invalid members as well.
                            member.setValue(memberDto);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // The fail status comes before errorData here, so a status
                                // observer at that moment still sees the previous errorData.
                                dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                            }
                        }));
    }

    /**
     * Same flow as getMemberByAgentId but uses the membership lookup. It records into the same
     * list, so one list covers both agent and membership plans.
     */
    public void getMemberById(String membershipCheckId) {
        disposables.add(
                Preconditions.checkNotNull(service).getMemberByMembershipId(membershipCheckId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(memberDto -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                            // Only the instant matters here; the zone has no effect on the Date
                            // compared.
                            DateTime datetime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                            // The same four validity conditions as the agent lookup decide whether
                            // the check id is recorded.
                            if (!TextUtils.isEmpty(memberDto.id) && !memberDto.isDisabled
                                    && OpenArtsUtil.getInstance().isStart(datetime.toDate(), memberDto.startDateTime)
                                    && !OpenArtsUtil.getInstance().isExpired(datetime.toDate(), memberDto.endDateTime)) {
                                verifiedMemberCheckIdList.add(membershipCheckId);
                            }

                            member.setValue(memberDto);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                            }
                        }));
    }

    public LiveData<MemberDto> getMemberLiveData() {
        return Preconditions.checkNotNull(member);
    }

    /**
     * Downloads the page at url and publishes its text percent-encoded. Failures set only the fail
     * status, with no ErrorData and no maintenance or timeout split.
     */
    public void getPolicyHtml(String url) {
        disposables.add(Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) throws Exception {
                StringBuilder sb = new StringBuilder();
                // A malformed url throws here; Single.create catches exceptions from subscribe and
                // turns them into onError, so it reaches the fail branch.
                URL target = new URL(url);
                // The connection is wrapped for performance monitoring before any request settings
                // are applied.
                URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(target.openConnection());
                // Connect and read each have a 5000 ms limit; exceeding either throws, and the
                // error reaches the fail branch.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();

                // connect must come before this; an HTTP error status makes getInputStream throw,
                // which fails the Single.
                InputStream in = connection.getInputStream();
                try {
                    // No charset is given, so bytes are decoded with the platform default.
                    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));

                    String inputStr;
                    // readLine drops line terminators, so the lines are joined with no separator:
                    // "a\nb" becomes "ab".
                    while ((inputStr = streamReader.readLine()) != null)
                        sb.append(inputStr);
                } finally {
                    // The stream is closed even when reading throws; the error still propagates to
                    // the fail branch.
                    in.close();
                }
                // URLEncoder form-encodes spaces as '+' and literal '+' as %2B, so this
                // replacement only turns spaces into %20. For example, "a b+c" becomes "a+b%2Bc",
                // then "a%20b%2Bc".
                emitter.onSuccess(URLEncoder.encode(sb.toString(), "UTF-8").replace("+", "%20"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(html -> {
                    // The cast is needed because the SingleOnSubscribe is raw, so the emitted
                    // value is typed as Object.
                    policyUrl.setValue((String) html);
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_SUCCESS);
                }, throwable -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_FAIL);
                }));
    }

    public LiveData<String> getPolicyUrlLiveData() {
        return Preconditions.checkNotNull(policyUrl);
    }


    /**
     * cartTicket.id is read when the call is made, before subscription.
     */
    public void getTicketRefundDeadline(CartTicketDto cartTicket, CartEventDto event) {
        disposables.add(
                Preconditions.checkNotNull(service).getTicketRefundDeadline(cartTicket.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(ticketRefundDeadlineDto -> {
                            // The ticket and event passed in are attached to the response, so a
                            // reader of ticketRefundDeadlineDto has the context of the request.
                            ticketRefundDeadlineDto.cartTicketDto = cartTicket;
                            ticketRefundDeadlineDto.eventDto = event;
                            this.ticketRefundDeadlineDto = ticketRefundDeadlineDto;
                            // No LiveData carries this result; observers react to the success
                            // status and read the public field.
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_TICKET_REFUND_DEADLINE_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_GET_TICKET_REFUND_DEADLINE_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_GET_TICKET_REFUND_DEADLINE_FAIL);
                            }
                        }));
    }

    /**
     * Keys are plan ids, as stored by verifyCoupon; returns null for a plan with no passed
     * verification since the last reset.
     */
    public CouponVerifyDto getVerifiedCouponDto(String cItemId) {
        return verifiedCoupon.get(cItemId);
    }

    /**
     * Returns the internal list itself, so changes made by callers affect
     * plansToMultiplePlanItems.
     */
    public List<String> getVerifiedMemberCheckIdList() {
        return verifiedMemberCheckIdList;
    }

    public void logContinueShopping() {
        logger.logContinueShopping();
    }

    public void logDeleteEvent() {
        logger.logDeleteEvent();
    }

    public void logGoCheckout() {
        logger.logGoCheckout();
    }

    public void logRemoveFromCart(CartTicketDto ticketDto) {
        // Builds one analytics item from the ticket, with "program" as its category, then logs it
        // as a one-element list.
        Bundle item = logger.dataToItem(ticketDto.id, ticketDto.programName, "program", ticketDto.pricePlanName, ticketDto.quantity, ticketDto.totalPrice);
        logger.logRemoveFromCart(Lists.newArrayList(item));
    }

    public List<MultiplePlanItem> plansToMultiplePlanItems(List<PricingPlanDto> plans, boolean selectable,
                                                           Integer selectedPlanId, Integer selectedQuantity) {
        List<MultiplePlanItem> multiplePlanItems = Lists.newArrayList();
        // The first verification requirement that applies decides the item's view type
        for (PricingPlanDto plan : plans) {
            // A null isNeedDisabilityVerification counts as false.
            if (plan.isNeedDisabilityVerification != null && plan.isNeedDisabilityVerification) {
                // Disability plans are always type 3, never selectable and never carry a selected
                // quantity, whatever the caller passes.
                multiplePlanItems.add(new MultiplePlanItem(3, plan, false, selectedPlanId, null));
            } else if (!TextUtils.isEmpty(plan.couponCheckId)) {
                // Coupon plans stay type 2 even after verifyCoupon has passed for them, because no
                // verification state is checked here.
                multiplePlanItems.add(new MultiplePlanItem(2, plan, selectable, selectedPlanId, selectedQuantity));
            } else if (!TextUtils.isEmpty(plan.agentCheckId) && !getVerifiedMemberCheckIdList().contains(plan.agentCheckId)) {
                multiplePlanItems.add(new MultiplePlanItem(1, plan, selectable, selectedPlanId, selectedQuantity));
            } else if (!TextUtils.isEmpty(plan.membershipCheckId) && !getVerifiedMemberCheckIdList().contains(plan.membershipCheckId)) {
                multiplePlanItems.add(new MultiplePlanItem(1, plan, selectable, selectedPlanId, selectedQuantity));
            } else if (plan.isNeedDisabilityVerification != null && plan.isNeedDisabilityVerification) {
                multiplePlanItems.add(new MultiplePlanItem(3, plan, selectable, selectedPlanId, selectedQuantity));
            } else {
                // Type 0 is the plain plan with no outstanding verification.
                multiplePlanItems.add(new MultiplePlanItem(0, plan, selectable, selectedPlanId, selectedQuantity));
            }
        }
        return multiplePlanItems;
    }

    /**
     * Completes with no value; success only changes dataStatus.
     */
    public void reAddToCart(DeprecateCartItem deprecateCartItem) {
        disposables.add(
                Preconditions.checkNotNull(service).reAddToCart(deprecateCartItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_RE_ADD_TO_CART_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_RE_ADD_TO_CART_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_RE_ADD_TO_CART_FAIL);
                            }
                        }));
    }

    /**
     * isExpiredDto chooses which pair of success and fail statuses is reported, and it is also
     * sent with the request.
     */
    public void removeCartEvent(String cartId, IsExpiredDto isExpiredDto) {
        disposables.add(
                Preconditions.checkNotNull(service).removeCartEvent(cartId, isExpiredDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(removeCartEventResultDto -> {
                            // The response body is ignored; only the expired flag decides the
                            // success status.
                            if (isExpiredDto.isExpired) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_SUCCESS);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_CART_EVENT_SUCCESS);
                            }
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else if (isExpiredDto.isExpired) {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_FAIL);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_REMOVE_CART_EVENT_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_CART_EVENT_FAIL);
                            }
                        }));
    }

    /**
     * Removes one ticket by id; it has the same status and error pattern as removePackage.
     */
    public void removeCartEventTicket(String cartTicketId) {
        disposables.add(
                Preconditions.checkNotNull(service).removeCartEventTicket(cartTicketId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_CART_EVENT_TICKET_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_REMOVE_CART_EVENT_TICKET_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_CART_EVENT_TICKET_FAIL);
                            }
                        }));
    }

    public void removePackage(String cartItemId) {
        disposables.add(
                Preconditions.checkNotNull(service).removePackage(cartItemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_PACKAGE_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_REMOVE_PACKAGE_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_REMOVE_PACKAGE_FAIL);
                            }
                        }));
    }

    /**
     * Returns the shared state to its initial values. ticketRefundDeadlineDto is left as is, and
     * requests already in flight are not cancelled, so they can still post their statuses
     * afterwards.
     */
    @Override
    public void reset() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        // setValue is used throughout, so reset must run on the main thread.
        errorData.setValue(null);
        plans.setValue(null);
        // The coupon map is replaced with a new one, while the member list below is cleared in
        // place; a list obtained earlier from getVerifiedMemberCheckIdList therefore becomes
        // empty.
        verifiedCoupon = new TreeMap<>();
        couponVerifyResult.setValue(null);
        couponCheck.setValue(null);
        verifiedMemberCheckIdList.clear();
        artFunAvailable.setValue(null);
        resetMember();
        resetPolicyUrl();
    }

    public void resetCouponCheck() {
        couponCheck.setValue(null);
    }

    public void resetCouponVerifyResult() {
        couponVerifyResult.setValue(null);
    }

    /**
     * Sets the status back to none, so the next status update is a fresh change for observers.
     */
    public void resetDataStatus() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }

    public void resetMember() {
        member.setValue(null);
    }

    public void resetPolicyUrl() {
        policyUrl.setValue(null);
    }

    /**
     * Calls the service's test endpoint; as in the member lookups, the fail status is set before
     * errorData.
     */
    public void test() {
        disposables.add(
                Preconditions.checkNotNull(service).testApi()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(() -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_TEST_SUCCESS);
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_TEST_FAIL);
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_TEST_FAIL));
                            }
                        }));
    }

    public void updateItemPlan(String cartId, ChangeCartPlanDto changeCartPlanDto) {
        // The trace is stopped on success and on every error path, so it spans this request's
        // round trip. Each call creates its own trace, since a stopped trace cannot be restarted.
        Trace updatePlanTrace = FirebasePerformance.getInstance().newTrace("CART_UPDATE_ITEM_PLAN");
        // The trace starts before the request is subscribed, so its duration includes scheduling
        // onto the io thread.
        updatePlanTrace.start();
        // The plan id is attached as an attribute so traces can be grouped by plan.
        updatePlanTrace.putAttribute("PLAN_ID", changeCartPlanDto.pricePlanId);
        disposables.add(
                Preconditions.checkNotNull(service).updateCartItemPlans(cartId, changeCartPlanDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(cartItemId -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_CART_ITEM_PLAN_SUCCESS);
                            // The trace is stopped after the success status is posted.
                            updatePlanTrace.stop();
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_UPDATE_CART_ITEM_PLAN_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_UPDATE_CART_ITEM_PLAN_FAIL);
                            }

                            // Stopped after whichever error branch ran, so each of the three
                            // outcomes ends the trace.
                            updatePlanTrace.stop();
                        }));
    }

    /**
     * Sends the coupon codes for verification. The result is always published; only a passed
     * result changes plans and verifiedCoupon.
     */
    public void verifyCoupon(CouponVerifyDto couponVerifyDto, String couponCheckId) {
        disposables.add(
                Preconditions.checkNotNull(service).verifyCoupon(couponVerifyDto, couponCheckId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(couponVerifyResultDto -> {
                            // Published before the passed check, so observers get failed results
                            // too.
                            couponVerifyResult.setValue(couponVerifyResultDto);
                            if (couponVerifyResultDto.passed) {
                                // These are the plans held from the last getCartItemPlans, and
                                // they are changed in place here.
                                List<PricingPlanDto> tmpPlans = plans.getValue();

                                for (PricingPlanDto plan : tmpPlans) {
                                    // Every plan sharing the check id gets the codes. For example,
                                    // plans p1 and p2 both with check id K each get their own copy
                                    // and their own map entry.
                                    if (plan.couponCheckId != null && plan.couponCheckId.equals(couponCheckId)) {
                                        // Each plan gets a new object holding only firstCode and
                                        // secondCode, while the map below keeps the caller's
                                        // object.
                                        plan.couponVerifyDto = new CouponVerifyDto(couponVerifyDto.firstCode, couponVerifyDto.secondCode);
                                        // A later pass for the same plan id overwrites the earlier
                                        // entry.
                                        verifiedCoupon.put(plan.id, couponVerifyDto);
                                    }
                                }
                                // plans is not set again, so plan observers are not told of these
                                // changes; they show up on the next read of the list.
                                dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_SUCCESS);
                            } else {
                                // A result that did not pass gives the fail status without any
                                // ErrorData, unlike the error branch.
                                dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                            }
                        }, throwable -> {
                            if (throwable instanceof MaintainException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL));
                                dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                            }
                        }));
    }
}
