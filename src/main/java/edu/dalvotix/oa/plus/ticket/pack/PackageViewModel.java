/*
 * Drives the package and program ticket-selection screens as an Android ViewModel: it loads a
 * program with its packages, marks the sale state of every event, section and pricing plan against
 * server time, and fetches seat states, seat previews, member records, coupon checks and
 * add-to-cart results. Every request is subscribed on the io scheduler, observed on the main
 * thread, and reports progress through the dataStatus LiveData: PROCESSING when it starts, then a
 * success or failure value. Each result goes into its own LiveData, and readable errors go into
 * the inherited errorData. Alongside this it keeps the user's current venue, event, section, plan
 * and seat, and in-memory records of verified members and coupons. Those records decide which
 * plans still need verification when plan items are built, and which coupon codes are attached to
 * seats sent to the cart.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;
import com.google.common.base.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Function;




import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SeatStateInfoDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.model.SectionAreaDto;
import edu.dalvotix.oa.plus.ticket.model.SectionColorDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;



/**
 * The service, errorData and disposables used throughout are not declared here, so they come from
 * BaseViewModel. Every request chain registers its Disposable in disposables, apart from the two
 * page fetches that build a Single by hand.
 */
public class PackageViewModel extends BaseViewModel {
    private static final String TAG = "PackageViewModel";

    /**
     * Only stored through setPackageAutoSelectMode and exposed as LiveData; no method in this
     * class branches on it.
     */
    public enum PackageAutoSelectMode {
        SINGLE_AUTO_SELECT,  //單一自動選案
        MULTI_AUTO_SELECT,
        MULTI_SEAT
    }

    private Application application;
    /**
     * Shared progress signal for every request. Most chains set PROCESSING when subscribed and
     * then one success, failure, maintenance or timeout value. resetDataStatus and reset return it
     * to NONE.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Filled by the sign-in or sign-out package lookups after each program's events have been
     * annotated. reset leaves it alone; only resetPackageInfo clears it.
     */
    private MutableLiveData<PackageInfoDto> packageInfo = new MutableLiveData<>();
    private MutableLiveData<ProgramDto> program = new MutableLiveData<>();
    /**
     * Set inside the program request chains before the program itself is requested, so it holds
     * the package list even if the later program request fails.
     */
    private MutableLiveData<List<PackageDto>> packageList = new MutableLiveData<>();
    /**
     * Holds the latest seat-state result from getSeatStateInfo. The initial load and the update
     * refresh both write here and are told apart only by the dataStatus value.
     */
    private MutableLiveData<ResultDto<List<SeatStateInfoDto>>> seatStateInfo = new MutableLiveData<>();
    private MutableLiveData<MemberDto> member = new MutableLiveData<>();
    private MutableLiveData<CouponCheckDto> couponCheck = new MutableLiveData<>();
    private MutableLiveData<List<AddCartResultDto>> addCartResult = new MutableLiveData<>();
    private MutableLiveData<String> policyUrl = new MutableLiveData<>();
    private MutableLiveData<CouponVerifyResultDto> couponVerifyResult = new MutableLiveData<>();
    private MutableLiveData<String> svgUrl = new MutableLiveData<>();
    /**
     * Receives only the failed entries of a seat add-to-cart call. addSeatResult receives the full
     * result list, and only when no entry failed.
     */
    private MutableLiveData<List<AddCartResultDto>> addSeatFailList = new MutableLiveData<>();
    private MutableLiveData<List<AddCartResultDto>> addSeatResult = new MutableLiveData<>();
    /**
     * Holds agent or membership ids whose member lookup returned an enabled member inside its
     * validity window. It is read by the plan-item builders and is never cleared in this class,
     * including by reset. An id is added again on each successful lookup, so duplicates can build
     * up.
     */
    private List<String> verifiedMemberCheckIdList = Lists.newArrayList();
    private MutableLiveData<SeatPreviewDto> seatPreview = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSaleStarted = new MutableLiveData<>();
    private MutableLiveData<PackageAutoSelectMode> packageAutoSelectMode = new MutableLiveData<>();
    private AnalyticsLogger logger = null;

    //verifiedCoupon 用來記錄認證過的票種
    private List<TreeMap<String, TreeMap<String, CouponVerifyDto>>> verifiedCoupon = Lists.newArrayList();
    //verifiedSeatCoupon 用來記錄認證過的座位票種
    private List<TreeMap<String,TreeMap<String,TreeMap<String,CouponVerifyDto>>>> verifiedSeatCoupon = Lists.newArrayList();

    /**
     * The venue index starts at 0 so the first venue counts as chosen, while the event and
     * ticket-type indices start at -1, which the getters treat as nothing chosen.
     */
    private int currentVenueIndex = 0;
    /**
     * Index into the current venue's events list, used by getCurrentEvent. -1 means no event is
     * chosen, and resetEventIndex and resetChoice put it back to -1.
     */
    private int currentEventIndex = -1;
    private SectionDto currentSection = null;
    /**
     * Index into the current section's getValidPlans(isAgent) list, read by getCurrentPlan. -1
     * means no ticket type is chosen.
     */
    private int currentTicketTypeIndex = -1;
    private BaseSeatDto currentSeat;

    /**
     * Only resetChoice writes it in this class, putting it back to 1.
     */
    private int ticketCount = 1;

    public boolean openTicketConfigDialog = false;

    /**
     * Keeps the Application so getCalendarMonthTags can read string resources, and takes the
     * shared AnalyticsLogger instance.
     */
    public PackageViewModel(@NonNull Application application) {
        super(application);

        this.application = application;
        this.logger = AnalyticsLogger.getInstance();
    }

    /**
     * Runs three requests in a fixed order: server time, then the program's packages, then the
     * program. The package list is published before the program is requested, and the time value
     * from the first step is the reference for every sale-state calculation.
     */
    public void getProgramById(String programId, String selectedPackageId, String selectedPackageCombinationId, boolean isAgent) {
        // The server time is fetched first and used as "now" for every sale-state check below. If
        // that fetch fails, an error message and the FAIL status are published and no program
        // request starts.
        OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(date -> {
                    // The observeOn(mainThread) placed before flatMap makes the package callback
                    // run on the main thread. This is required, because LiveData.setValue must not
                    // be called from a background thread.
                    Disposable disposable = Preconditions.checkNotNull(service).getPackageByProgramId(programId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<List<PackageDto>, SingleSource<ProgramDto>>() {
                                @Override
                                public SingleSource<ProgramDto> apply(List<PackageDto> packageDtos) throws Exception {
                                    packageList.setValue(packageDtos);
                                    // The selected package and combination ids are forwarded to
                                    // the program request. The inner Single is given its own io
                                    // scheduler because the outer chain has already moved to the
                                    // main thread.
                                    return Preconditions.checkNotNull(service).getProgramById(programId, selectedPackageId, selectedPackageCombinationId).subscribeOn(Schedulers.io());
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                            .subscribe(programDto -> {
                                // The success status is emitted before program is set. An observer
                                // that reacts to the status at once reads the previous program
                                // value, not this one.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS);
                                List<EventVenueDto> eventVenues = programDto.eventVenues;

                                // Venues with no events valid for this caller type (agent or not)
                                // are dropped. For example, three venues where one has an empty
                                // getValidEvents(isAgent) leave two, and currentVenueIndex then
                                // refers to this shorter list.
                                if (eventVenues != null && !eventVenues.isEmpty()) {
                                    List<EventVenueDto> validEventVenueDto = Lists.newArrayList();

                                    for (EventVenueDto venueDto : programDto.eventVenues) {
                                        if (!venueDto.getValidEvents(isAgent).isEmpty()) {
                                            validEventVenueDto.add(venueDto);
                                        }
                                    }

                                    programDto.eventVenues = validEventVenueDto;

                                    // Sale states are written directly into the event, section and
                                    // plan objects of this ProgramDto before it is published, so
                                    // observers receive it already annotated.
                                    for (EventVenueDto eventVenue : programDto.eventVenues) {
                                        checkEventAvailable(eventVenue.getValidEvents(isAgent), date, eventVenue.venue.name, isAgent, programDto);
                                    }
                                }
                                // Published even when eventVenues is null or empty. In that case
                                // no filtering or annotation takes place.
                                program.setValue(programDto);
                            }, error -> {
                                // Errors fall into three groups: a maintenance status, a
                                // server-error-or-timeout status (TimeoutException or
                                // ServiceApiException), or anything else. Only the last group also
                                // pushes a readable message into errorData, together with the FAIL
                                // status.
                                if (error instanceof MaintainException) {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                } else {
                                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                                }
                            });
                    disposables.add(disposable);
                }, throwable -> {
                    // Runs when the server-time request fails. The package and program requests
                    // are then never started.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                });
    }

    /**
     * Mutates each event in place. It stamps the venue name, computes the event sale state from
     * server time, its sale window, end time and remaining quantity, then moves down to its
     * sections.
     */
    private void checkEventAvailable(List<EventDto> eventDtoList, Date date, String name, boolean isAgent, ProgramDto program) {
        // A null list is skipped without error, because this method may be called directly with
        // whatever getValidEvents returns.
        if (eventDtoList == null) return;
        for (EventDto eventDto : eventDtoList) {
            eventDto.venue = name;
            boolean available = true;
            // Availability is false only when the quantity is limited and nothing remains. For
            // example, unlimited false with remaining 0 gives false, while unlimited true with
            // remaining 0 stays true.
            if (!eventDto.quantity.unlimited && eventDto.quantity.remainingQuantity <= 0) {
                available = false;
            }
            eventDto.setSaleState(OpenArtsUtil.getInstance().getEventSaleState(eventDto, date, eventDto.onSaleStartDateTime, eventDto.onSaleEndDateTime, eventDto.endDateTime, eventDto.quantity.unlimited, available, isAgent, program));
            // An event with a multiple-parent seating chart keeps its sections in groupSections,
            // and every group is annotated. Otherwise only the default valid sections for this
            // caller type are annotated.
            if (eventDto.isMultipleParentSeatingChart) {
                for (String key : eventDto.groupSections.keySet()) {
                    checkSectionAvailable(eventDto.groupSections.get(key), eventDto.showRemainingQuantity, date, isAgent);
                }
            } else {
                checkSectionAvailable(eventDto.getDefaultValidSections(isAgent), eventDto.showRemainingQuantity, date, isAgent);
            }
        }
    }

    /**
     * Applies the same quantity rule to each section and copies the event's showRemainingQuantity
     * flag into it. The sale state comes from getSaleState, which, unlike the event case, takes no
     * end time, agent flag or program. It then annotates the section's valid plans.
     */
    private void checkSectionAvailable(List<SectionDto> sectionDtoList, boolean isShowRemain, Date date, boolean isAgent) {
        if (sectionDtoList == null) return;
        for (SectionDto sectionDto : sectionDtoList) {
            sectionDto.setShowRemain(isShowRemain);
            boolean available = true;
            if (!sectionDto.quantity.unlimited && sectionDto.quantity.remainingQuantity <= 0) {
                available = false;
            }
            sectionDto.setSaleState(OpenArtsUtil.getInstance().getSaleState(date, sectionDto.onSaleStartDateTime , sectionDto.onSaleEndDateTime, sectionDto.quantity.unlimited, available));
            checkTicketTypeAvailable(sectionDto.getValidPlans(isAgent), isShowRemain, date);
        }
    }

    /**
     * The innermost annotation step. It is also called by plansToMultipleSeatPlanItems to refresh
     * plan states just before seat plan items are built.
     */
    private void checkTicketTypeAvailable(List<PricingPlanDto> pricingPlanDtoList, boolean isShowRemain, Date date) {
        if (pricingPlanDtoList == null) return;
        for (PricingPlanDto planDto : pricingPlanDtoList) {
            planDto.setShowRemain(isShowRemain);
            boolean available = true;
            if (!planDto.quantity.unlimited && planDto.quantity.remainingQuantity <= 0) {
                available = false;
            }
            planDto.setSaleState(OpenArtsUtil.getInstance().getSaleState(date, planDto.onSaleStartDateTime, planDto.onSaleEndDateTime, planDto.quantity.unlimited, available));
        }
    }

    /**
     * Repeats the getProgramById sequence for the program already loaded, but sends no package or
     * combination selection and reports RELOAD statuses. program must hold a value by the time the
     * server time arrives, because its id is read then.
     */
    public void reloadProgram(boolean isAgent) {
        OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(date -> {
                    Disposable disposable = Preconditions.checkNotNull(service).getPackageByProgramId(program.getValue().id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<List<PackageDto>, SingleSource<ProgramDto>>() {
                                @Override
                                public SingleSource<ProgramDto> apply(List<PackageDto> packageDtos) throws Exception {
                                    packageList.setValue(packageDtos);
                                    // Passes null for both the package and the combination id, so
                                    // the reload asks for the program without a package selection.
                                    return Preconditions.checkNotNull(service).getProgramById(program.getValue().id, null, null).subscribeOn(Schedulers.io());
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                            .subscribe(programDto -> {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RELOAD_PROGRAM_SUCCESS);
                                List<EventVenueDto> eventVenues = programDto.eventVenues;

                                if (eventVenues != null && !eventVenues.isEmpty()) {
                                    List<EventVenueDto> validEventVenueDto = Lists.newArrayList();

                                    for (EventVenueDto venueDto : programDto.eventVenues) {
                                        if (!venueDto.getValidEvents(isAgent).isEmpty()) {
                                            validEventVenueDto.add(venueDto);
                                        }
                                    }

                                    programDto.eventVenues = validEventVenueDto;

                                    for (EventVenueDto eventVenue : programDto.eventVenues) {
                                        checkEventAvailable(eventVenue.getValidEvents(isAgent), date, eventVenue.venue.name, isAgent, programDto);
                                    }
                                }
                                program.setValue(programDto);
                            }, error -> {
                                // Unlike the initial load, this handler has no separate timeout
                                // status. A TimeoutException or ServiceApiException goes to
                                // errorData and RELOAD_PROGRAM_FAIL like any other error.
                                if (error instanceof MaintainException) {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                } else {
                                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RELOAD_PROGRAM_FAIL));
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RELOAD_PROGRAM_FAIL);
                                }
                            });
                    disposables.add(disposable);
                }, throwable -> {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RELOAD_PROGRAM_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RELOAD_PROGRAM_FAIL);
                });
    }

    /**
     * Downloads a page as text and publishes it URL-encoded in policyUrl. Any failure sets only
     * GET_POLICY_URL_FAIL, with no errorData message.
     */
    public void getPolicyHtml(String url) {
        Disposable disposable = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> singleEmitter) throws Exception {
                URL myFileUrl = new URL(url);
                URLConnection conn = (URLConnection)FirebasePerfUrlConnection.instrument(myFileUrl.openConnection());
                // Both the connect and read timeouts are 5000 ms. A stalled server therefore
                // surfaces as an error after about five seconds per phase.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.connect();
                InputStream inputStream = conn.getInputStream();
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // readLine drops line terminators, so the lines are joined with no separator
                    // between them.
                    while((line = bufferedReader.readLine())!= null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    // The stream is closed in finally, so it is released even when reading throws
                    // partway through.
                    inputStream.close();
                }
                // URLEncoder uses form encoding, which turns spaces into plus signs. Replacing +
                // with %20 afterwards gives percent-style spaces, while a literal plus is already
                // %2B. For example, "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
                singleEmitter.onSuccess(URLEncoder.encode(stringBuilder.toString(), "UTF-8").replace("+", "%20"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    policyUrl.setValue(result);
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_POLICY_URL_SUCCESS);
                }, error -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_POLICY_URL_FAIL);
                });

    }

    /**
     * forUpdate does not change the request. It only selects which success status is sent, so
     * observers can tell a refresh apart from the first load.
     */
    public void getSeatStateInfo(String sectionId, String showId, boolean forUpdate) {
        Disposable disposable = Preconditions.checkNotNull(service).getSeatStatusBySectionId(sectionId, showId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    seatStateInfo.setValue(result);
                    if (forUpdate) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS);
                    }
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FAIL));
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FAIL);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Before publishing, copies each combination's type down to its programs. For type 0 it also
     * copies the program hint wording and colour onto every event, and for every type it copies
     * the department id onto each event.
     */
    public void getSignInPackageInfo(String agentId, Integer websiteId) {
        Disposable disposable = Preconditions.checkNotNull(service).getSignInPackageInfo(agentId, websiteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_PACKAGE_SUCCESS);
                    for (PackageCombineDto dto : result.ticketPackageCombinations) {
                        for (PackageProgramDto packageProgramDto : dto.programs) {
                            packageProgramDto.type = dto.type;
                            for (ProgramEventDto programEventDto : packageProgramDto.events) {
                                if (packageProgramDto.type == 0) {
                                    programEventDto.programHintWording = packageProgramDto.programHintWording;
                                    programEventDto.programHintColor = packageProgramDto.programHintColor;
                                }
                                programEventDto.departmentId = packageProgramDto.departmentId;
                            }
                        }
                    }
                    packageInfo.setValue(result);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_PACKAGE_FAIL));
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_IN_PACKAGE_FAIL);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Same copying as the sign-in lookup, except department ids are not copied, and the event loop
     * runs only for type-0 programs.
     */
    public void getSignOutPackageInfo(String agentId) {
        Disposable disposable = Preconditions.checkNotNull(service).getSignOutPackageInfo(agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_PACKAGE_SUCCESS);
                    for (PackageCombineDto dto : result.ticketPackageCombinations) {
                        for (PackageProgramDto packageProgramDto : dto.programs) {
                            packageProgramDto.type = dto.type;
                            if (packageProgramDto.type == 0) {
                                for (ProgramEventDto programEventDto : packageProgramDto.events) {
                                    programEventDto.programHintWording = packageProgramDto.programHintWording;
                                    programEventDto.programHintColor = packageProgramDto.programHintColor;
                                }
                            }
                        }
                    }
                    packageInfo.setValue(result);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_PACKAGE_FAIL));
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SIGN_OUT_PACKAGE_FAIL);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The requested agent id, not the id in the result, is recorded as verified. This happens only
     * when the result has a non-empty id, is not disabled, has started and has not expired at the
     * current moment. member is published whether or not those checks pass.
     */
    public void getMemberByAgentId(String agentId) {
        Disposable disposable = Preconditions.checkNotNull(service).getMemberByAgentId(agentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    // Success is reported before the validity checks, so a lookup that returns a
                    // disabled or expired member still reports MEMBER_BY_ID_SUCCESS.
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                    DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    if (!TextUtils.isEmpty(result.id)
                            && result.isDisabled == false
                            && OpenArtsUtil.getInstance().isStart(dateTime.toDate(), result.startDateTime)
                            && !OpenArtsUtil.getInstance().isExpired(dateTime.toDate(), result.endDateTime)) {
                        verifiedMemberCheckIdList.add(agentId);
                    }
                    member.setValue(result);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Same flow as the agent lookup, but it records the requested membership id. Both lookups
     * share the same MEMBER_BY_ID statuses.
     */
    public void getMemberByMembershipId(String membershipId) {
        Disposable disposable = Preconditions.checkNotNull(service).getMemberByMembershipId(membershipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                    DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    if (!TextUtils.isEmpty(result.id)
                            && result.isDisabled == false
                            && OpenArtsUtil.getInstance().isStart(dateTime.toDate(), result.startDateTime)
                            && !OpenArtsUtil.getInstance().isExpired(dateTime.toDate(), result.endDateTime)) {
                        verifiedMemberCheckIdList.add(membershipId);
                    }
                    member.setValue(result);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Publishes the coupon check result as it comes. Maintenance gets its own status, and every
     * other error becomes GET_COUPON_CHECK_FAIL with a message.
     */
    public void getCouponCheck(String code) {
        Disposable disposable = Preconditions.checkNotNull(service).getCouponCheck(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_CHECK_SUCCESS);
                    couponCheck.setValue(result);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * On a passed verification, the plan with id planId in the current section receives the
     * entered codes. A {sectionId: {planId: codes}} record is also appended to verifiedCoupon. A
     * current section must be set before the result arrives, since getCurrentSection is read
     * inside the callback.
     */
    public void verifyCoupon(CouponVerifyDto couponVerifyDto, String planCheckId, String planId, boolean isAgent) {
        Disposable disposable = Preconditions.checkNotNull(service).verifyCoupon(couponVerifyDto, planCheckId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    // The verification result is published before the status, whether it passed or
                    // not, so a status observer can read the result.
                    couponVerifyResult.setValue(result);
                    if (result.passed) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_SUCCESS);
                        for (PricingPlanDto plan : getCurrentSection().getValidPlans(isAgent)) {
                            if (plan.id != null && plan.id.equals(planId)) {
                                // The chained assignment writes each code into the plan's input
                                // field and into a local variable in one step. The locals then
                                // build the plan's new CouponVerifyDto.
                                String firstCode = plan.input1 = couponVerifyDto.firstCode;
                                String secondCode = plan.input2 = couponVerifyDto.secondCode;
                                plan.couponVerifyDto = new CouponVerifyDto(firstCode, secondCode);
                                TreeMap verifiedInput = new TreeMap();
                                verifiedInput.put(plan.id, plan.couponVerifyDto);
                                TreeMap<String, TreeMap<String, CouponVerifyDto>> verifiedPlans = new TreeMap();
                                verifiedPlans.put(getCurrentSection().id, verifiedInput);
                                // A new record is appended on every pass, even for a section and
                                // plan already recorded. getVerifiedCouponDto returns the earliest
                                // matching record in list order.
                                verifiedCoupon.add(verifiedPlans);
                            }
                        }
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                    }
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Records a passed verification as section → seat → plan → codes in verifiedSeatCoupon. seatId
     * should be the floorId+rowId+number string, because addSeatingListToCart looks records up
     * with that key. The plan's input fields are still located through the current section, not
     * through sectionId.
     */
    public void verifySeatCoupon(CouponVerifyDto couponVerifyDto, String planCheckId, String sectionId, String seatId, String planId, boolean isAgent) {
        Disposable disposable = Preconditions.checkNotNull(service).verifyCoupon(couponVerifyDto, planCheckId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    couponVerifyResult.setValue(result);
                    if (result.passed) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_SUCCESS);
                        for (PricingPlanDto plan : getCurrentSection().getValidPlans(isAgent)) {
                            if (plan.id != null && plan.id.equals(planId)) {
                                String firstCode = plan.input1 = couponVerifyDto.firstCode;
                                String secondCode = plan.input2 = couponVerifyDto.secondCode;
                                plan.couponVerifyDto = new CouponVerifyDto(firstCode, secondCode);
                                TreeMap<String,TreeMap<String,TreeMap<String, CouponVerifyDto>>> verifiedPlans = new TreeMap();
                                TreeMap<String,TreeMap<String,CouponVerifyDto>> verifySeat = new TreeMap<>();
                                TreeMap<String,CouponVerifyDto> verifiedInput = new TreeMap();
                                verifiedInput.put(plan.id,plan.couponVerifyDto);
                                verifySeat.put(seatId,verifiedInput);
                                verifiedPlans.put(sectionId,verifySeat);
                                verifiedSeatCoupon.add(verifiedPlans);
                            }
                        }
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                    }
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Uses the GIF processing status while the request runs. On success it picks one of four
     * statuses: direct or not, and with or without a ticketPackageId (an empty id counts as
     * absent).
     */
    public void addItemsToCart(FirebaseAnalytics firebaseAnalytics, AddCartItems addCartItems, boolean isDirect) {
        Disposable disposable = Preconditions.checkNotNull(service).addItemsToCart(addCartItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING_WITH_GIF))
                .subscribe(result -> {
                    addCartResult.setValue(result);
                    if (isDirect) {
                        if (!TextUtils.isEmpty(addCartItems.ticketPackageId)) {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS);
                        } else {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS);
                        }
                    } else {
                        if (!TextUtils.isEmpty(addCartItems.ticketPackageId)) {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_SUCCESS);
                        } else {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS);
                        }
                    }
                    logAddToCart(firebaseAnalytics, addCartItems.cartItems);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_FAIL));
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_FAIL);
                    }
                });
        disposables.add(disposable);
    }

    public void logAddToCart(FirebaseAnalytics firebaseAnalytics, List<AddItemDto> itemDtoList) {
    }

    /**
     * Attaches verified seat coupon codes to each seat, converts the list into AddCartItems and
     * sends it. Each returned result is then sorted into a success or failure list.
     */
    public void addSeatingListToCart(FirebaseAnalytics firebaseAnalytics, SeatingListDto seatingListDto, boolean isDirect) {
        for (SeatToAddDto seatToAddDto : seatingListDto.seatings) {
            // The lookup key is the three seat fields joined with no separator. For example,
            // floorId "F1", rowId "R2" and number "15" give "F1R215", the same form
            // verifySeatCoupon and addVerifiedSeatCoupon expect as seatId.
            String key = seatToAddDto.floorId + seatToAddDto.rowId + seatToAddDto.number;
            // A seat with no verified record keeps whatever firstCode and secondCode it already
            // carried.
            CouponVerifyDto couponVerifyDto = getVerifiedSeatCouponDto(seatToAddDto.sectionId, key, seatToAddDto.pricingPlanId) != null
                    ? getVerifiedSeatCouponDto(seatToAddDto.sectionId, key, seatToAddDto.pricingPlanId) : null;
            if (couponVerifyDto != null) {
                seatToAddDto.firstCode = couponVerifyDto.firstCode;
                seatToAddDto.secondCode = couponVerifyDto.secondCode;
            }
        }
        AddCartItems addCartItems = new AddCartItems(seatingListDto.ticketPackageId, seatingListDto.ticketPackageCombinationId, seatingListDto.packageTargetNumber, seatingListDto.eventId, seatingListDto.toAddItems());
        Disposable disposable = Preconditions.checkNotNull(service).addSeatingListToCart(addCartItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING_WITH_GIF))
                .subscribe(result -> {
                    // This local list has the same name as the LiveData field, which is why the
                    // field is reached through this further down.
                    List<AddCartResultDto> addSeatFailList = Lists.newArrayList();
                    List<SeatToAddDto> successList = Lists.newArrayList();
                    for (AddCartResultDto data : result) {
                        if (data.isSuccess) {
                            for (SeatToAddDto seating : seatingListDto.seatings) {
                                // Successful results are matched back to the requested seats by
                                // floor, row and number. The result's fields must be non-null,
                                // because equals is called on them.
                                if (data.floorId.equals(seating.floorId) && data.rowId.equals(seating.rowId) && data.number.equals(seating.number)) {
                                    successList.add(seating);
                                }
                            }
                        } else {
                            addSeatFailList.add(data);
                        }
                    }
                    logAddSeatToCart(firebaseAnalytics, successList);
                    // The full result is published only when no entry failed. Any failure, even
                    // when every seat failed, publishes just the failed entries with PARTIAL_FAIL.
                    if (addSeatFailList.size() == 0) {
                        addSeatResult.setValue(result);
                        if (isDirect) {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS);
                        } else {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS);
                        }
                    } else {
                        this.addSeatFailList.setValue(addSeatFailList);
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL);
                    }
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                        // Timeouts here use the cart-specific ADD_CART_SERVER_ERROR_OR_TIMEOUT
                        // status. Other errors pick the direct or normal seat failure status from
                        // isDirect.
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        if (isDirect) {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_FAIL));
                        } else {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_FAIL));
                        }
                    }
                });
        disposables.add(disposable);
    }

    public void logAddSeatToCart(FirebaseAnalytics firebaseAnalytics, List<SeatToAddDto> seatToAddDtoList) {
    }

    /**
     * Fetches preview data for one seat. A success status is followed by the value; an error other
     * than maintenance reports GET_SEAT_PREVIEW_FAIL and a message.
     */
    public void getSeatPreviewInfo(String seatId) {
        Disposable disposable = Preconditions.checkNotNull(service).getSeatPreviewInfo(seatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(data -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_SUCCESS);
                    seatPreview.setValue(data);
                }, error -> {
                    if (error instanceof MaintainException) {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_FAIL);
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_FAIL));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Publishes true when startTime is strictly later than dateTime. For example, a start at 10:00
     * compared with 09:00 gives true, while equal instants or an earlier start give false.
     */
    public void checkIsSaleStarted(DateTime startTime, DateTime dateTime) {
        isSaleStarted.setValue(startTime.isAfter(dateTime));
    }

    /**
     * Same download and %20 encoding as getPolicyHtml, but results go to svgUrl with the SVG
     * statuses. This Disposable is not stored in disposables either.
     */
    public void getSvgHtml(String url) {
        Disposable disposable = Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> singleEmitter) throws Exception {
                URL myFileUrl = new URL(url);
                URLConnection conn = (URLConnection)FirebasePerfUrlConnection.instrument(myFileUrl.openConnection());
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.connect();
                InputStream inputStream = conn.getInputStream();
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while((line = bufferedReader.readLine())!= null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    inputStream.close();
                }
                singleEmitter.onSuccess(URLEncoder.encode(stringBuilder.toString(), "UTF-8").replace("+", "%20"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    svgUrl.setValue(result);
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SVG_URL_SUCCESS);
                }, error -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_SVG_URL_FAIL);
                });

    }

    /**
     * Records seat coupon codes locally without a server call, in the same section → seat → plan
     * shape as verifySeatCoupon. It appends a record even if an equal one already exists.
     */
    public void addVerifiedSeatCoupon(String sectionId, String seatId, String planId, CouponVerifyDto couponVerifyDto) {
        TreeMap<String,TreeMap<String,TreeMap<String,CouponVerifyDto>>> verifiedPlans = new TreeMap();
        TreeMap<String,TreeMap<String,CouponVerifyDto>> verifySeat = new TreeMap<>();
        TreeMap<String,CouponVerifyDto> verifiedInput = new TreeMap();
        verifiedInput.put(planId,couponVerifyDto);
        verifySeat.put(seatId,verifiedInput);
        verifiedPlans.put(sectionId,verifySeat);
        verifiedSeatCoupon.add(verifiedPlans);
    }

    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    public void resetMember() {
        member.setValue(null);
    }

    /**
     * Clears both the coupon check and the verification result, but leaves the verifiedCoupon
     * records in place.
     */
    public void resetCouponData() {
        resetCouponCheck();
        resetCouponVerifyResult();
    }

    public void resetCouponCheck() {
        couponCheck.setValue(null);
    }

    public void resetCouponVerifyResult() {
        couponVerifyResult.setValue(null);
    }

    public void resetPackageInfo() {
        packageInfo.setValue(null);
    }

    public void resetPolicyUrl() {
        policyUrl.setValue(null);
    }

    public void resetProgram() {
        program.setValue(null);
    }

    public void resetSeatPreview() {
        seatPreview.setValue(null);
    }

    public void resetIsSaleStarted() {
        isSaleStarted.setValue(null);
    }

    public void resetSaleStarted() {
        isSaleStarted.setValue(null);
    }

    /**
     * Removes only the first record in list order that holds this section, seat and plan. Older
     * duplicates appended by repeated verifications remain and are found by later lookups.
     */
    public void removeVerifySeatCoupon(String sectionId, String seatId, String planId) {
        if (getVerifiedSeatCouponDto(sectionId,seatId,planId) != null) {
            int verifiedPosition = -1;
            for (TreeMap<String,TreeMap<String,TreeMap<String,CouponVerifyDto>>> verifiedPlans : verifiedSeatCoupon) {
                if (verifiedPlans.containsKey(sectionId) && verifiedPlans.get(sectionId).containsKey(seatId) && verifiedPlans.get(sectionId).get(seatId).containsKey(planId)) {
                    // indexOf compares by content (TreeMap equality), so it finds the first record
                    // equal to this one. That is this one or an identical earlier record, and
                    // removing either leaves the same contents.
                    verifiedPosition = verifiedSeatCoupon.indexOf(verifiedPlans);
                    break;
                }
            }
            if (verifiedPosition != -1) {
                verifiedSeatCoupon.remove(verifiedPosition);
            }
        }
    }

    public void resetAddCartResult() {
        addCartResult.setValue(null);
    }

    /**
     * Returns the first section whose id equals sectionId, or null when none match or the list is
     * empty. Each section's id must be non-null.
     */
    public SectionDto findSectionById(List<SectionDto> sectionDtoList, String sectionId) {
        for (SectionDto dto : sectionDtoList) {
            if (dto.id.equals(sectionId)) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Searches the groups in the map's own key order and returns the first section with a matching
     * id, or null when none matches.
     */
    public SectionDto findSectionById(Map<String, List<SectionDto>> groupSections, String sectionId) {
        for (String key : groupSections.keySet()) {
            for (SectionDto dto : groupSections.get(key)) {
                if (dto.id.equals(sectionId)) {
                    return dto;
                }
            }
        }
        return null;
    }

    /**
     * Searches only the plans valid for this caller type. A null section or no matching id gives
     * null, and each plan id must be non-null.
     */
    public PricingPlanDto findPlanById(SectionDto sectionDto, String id, boolean isAgent) {
        if (sectionDto != null) {
            for (PricingPlanDto planDto : sectionDto.getValidPlans(isAgent)) {
                if (planDto.id.equals(id)) {
                    return planDto;
                }
            }
        }
        return null;
    }

    public void setProgram(ProgramDto dto) {
        program.setValue(dto);
    }

    public void setPackageAutoSelectMode(PackageAutoSelectMode mode) {
        packageAutoSelectMode.setValue(mode);
    }

    /**
     * The selection setters do no range checks. The getters below index lists with these values
     * directly, so an out-of-range index fails there.
     */
    public void setCurrentVenueIndex(int currentVenueIndex) {
        this.currentVenueIndex = currentVenueIndex;
    }

    public void setCurrentEventIndex(int currentEventIndex) {
        this.currentEventIndex = currentEventIndex;
    }

    public void setCurrentSection(SectionDto currentSection) {
        this.currentSection = currentSection;
    }

    public void setCurrentTicketTypeIndex(int currentTicketTypeIndex) {
        this.currentTicketTypeIndex = currentTicketTypeIndex;
    }

    public void setCurrentSeatDto(BaseSeatDto seat) {
        this.currentSeat = seat;
    }

    public void resetEventIndex() {
        this.currentEventIndex = -1;
    }

    public void resetSection() {
        this.currentSection = null;
    }

    public void resetTicketTypeIndex() {
        this.currentTicketTypeIndex = -1;
    }

    /**
     * Clears the event, section and ticket-type choice and the ticket count, but keeps the venue
     * index and the current seat.
     */
    public void resetChoice() {
        this.currentEventIndex = -1;
        this.currentSection = null;
        this.currentTicketTypeIndex = -1;
        this.ticketCount = 1;
    }

    /**
     * Returns null when no event is chosen, no venue is available, or the venue has no valid
     * events for this caller type. Otherwise the index is applied to the venue's events list.
     */
    public EventDto getCurrentEvent(boolean isAgent) {
        if (currentVenueIndex == -1 || currentEventIndex == -1 || getCurrentEventVenue() == null || getCurrentEventVenue().getValidEvents(isAgent).isEmpty()) {
            return null;
        }
        return getCurrentEventVenue().events.get(currentEventIndex);
    }

    /**
     * The venue index refers to the program's eventVenues, which the program loaders have already
     * narrowed to venues with valid events.
     */
    public EventVenueDto getCurrentEventVenue() {
        if (currentVenueIndex == -1 || program.getValue() == null || program.getValue().eventVenues == null || program.getValue().eventVenues.isEmpty()) {
            return null;
        }
        return program.getValue().eventVenues.get(currentVenueIndex);
    }

    public SectionDto getCurrentSection() {
        return currentSection;
    }

    /**
     * The ticket-type index is applied to getValidPlans(isAgent) of the current section, so it
     * must have been chosen against the same caller type.
     */
    public PricingPlanDto getCurrentPlan(boolean isAgent) {
        if (currentTicketTypeIndex == -1 || getCurrentSection() == null || getCurrentSection().getValidPlans(isAgent).isEmpty()) {
            return null;
        }
        return getCurrentSection().getValidPlans(isAgent).get(currentTicketTypeIndex);
    }

    public BaseSeatDto getCurrentSeatDto() {
        return currentSeat;
    }

    /**
     * Clears the request results and both coupon record lists. It leaves packageInfo,
     * packageAutoSelectMode, the selection indices, the current seat and verifiedMemberCheckIdList
     * unchanged.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        packageList.setValue(null);
        seatStateInfo.setValue(null);
        member.setValue(null);
        couponCheck.setValue(null);
        addCartResult.setValue(null);
        policyUrl.setValue(null);
        couponVerifyResult.setValue(null);
        svgUrl.setValue(null);
        addSeatFailList.setValue(null);
        addSeatResult.setValue(null);
        policyUrl.setValue(null);
        program.setValue(null);
        seatPreview.setValue(null);
        isSaleStarted.setValue(null);
        verifiedSeatCoupon = Lists.newArrayList();
        verifiedCoupon = Lists.newArrayList();
    }

    /**
     * The LiveData fields are initialised at declaration and never reassigned in this class, so
     * these checks always pass. Callers receive the read-only LiveData type.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    public LiveData<PackageInfoDto> getPackageInfoListLiveData() {
        return Preconditions.checkNotNull(packageInfo);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    public LiveData<ProgramDto> getProgramLiveData() {
        return Preconditions.checkNotNull(program);
    }

    public LiveData<ResultDto<List<SeatStateInfoDto>>> getSeatStateInfoLiveData() {
        return Preconditions.checkNotNull(seatStateInfo);
    }

    /**
     * Builds one area per section from its name, colour and id, serialises the list with Gson, and
     * form-encodes the JSON as UTF-8. Spaces therefore stay as plus signs here, unlike in the page
     * fetches.
     */
    public String getSectionColorJson(List<SectionDto> sectionDtoList) throws UnsupportedEncodingException {
        SectionColorDto sectionColorDto = new SectionColorDto(Lists.newArrayList());
        for (SectionDto sectionDto : sectionDtoList) {
            sectionColorDto.areas.add(new SectionAreaDto(sectionDto.name, sectionDto.color, sectionDto.id));
        }
        String result = new Gson().toJson(sectionColorDto, SectionColorDto.class);
        return URLEncoder.encode(result, "UTF-8");
    }

    public LiveData<MemberDto> getMemberLiveData() {
        return Preconditions.checkNotNull(member);
    }

    public LiveData<CouponCheckDto> getCouponCheckLiveData() {
        return Preconditions.checkNotNull(couponCheck);
    }

    public LiveData<CouponVerifyResultDto> getCouponVerifyResultLiveData() {
        return Preconditions.checkNotNull(couponVerifyResult);
    }

    public LiveData<List<AddCartResultDto>> getAddCartResultLiveData() {
        return Preconditions.checkNotNull(addCartResult);
    }

    public LiveData<String> getPolicyUrlLiveData() {
        return Preconditions.checkNotNull(policyUrl);
    }

    public LiveData<String> getSvgUrlLiveData() {
        return Preconditions.checkNotNull(svgUrl);
    }

    public LiveData<List<AddCartResultDto>> getAddSeatFailListLiveData() {
        return Preconditions.checkNotNull(addSeatFailList);
    }

    /**
     * Scans records in insertion order and returns the codes of the first one whose section map
     * contains this plan id. It returns null when none match, including when the list is empty.
     */
    public CouponVerifyDto getVerifiedCouponDto(String sectionId, String id) {
        for (TreeMap<String, TreeMap<String, CouponVerifyDto>> verifiedPlans : verifiedCoupon) {
            if (verifiedPlans.containsKey(sectionId) && verifiedPlans.get(sectionId).containsKey(id)) {
                return verifiedPlans.get(sectionId).get(id);
            }
        }
        return null;
    }

    /**
     * Scans seat records in insertion order. The section, seat key and plan id must all be present
     * in the same record for a match.
     */
    public CouponVerifyDto getVerifiedSeatCouponDto(String sectionId, String seatingId,String planId) {
        for (TreeMap<String,TreeMap<String,TreeMap<String,CouponVerifyDto>>> verifiedPlans : verifiedSeatCoupon) {
            if (verifiedPlans.containsKey(sectionId) && verifiedPlans.get(sectionId).containsKey(seatingId) && verifiedPlans.get(sectionId).get(seatingId).containsKey(planId)) {
                return verifiedPlans.get(sectionId).get(seatingId).get(planId);
            }
        }
        return null;
    }

    /**
     * Gives the same result as getVerifiedCouponDto; it calls that lookup twice when a record
     * exists.
     */
    public CouponVerifyDto getVerifiedCouponPlan(String sectionId, String planId) {
        return getVerifiedCouponDto(sectionId,planId) != null ? getVerifiedCouponDto(sectionId, planId) : null;
    }

    public CouponVerifyDto getVerifiedCouponSeatPlan(String sectionId, String seatId, String planId) {
        return getVerifiedSeatCouponDto(sectionId, seatId, planId) != null ? getVerifiedSeatCouponDto(sectionId, seatId, planId) : null;
    }

    /**
     * Sorts each plan into one item kind in a fixed priority: disability, coupon, agent member,
     * membership, normal. A plan with a coupon check id needs a coupon unless it is keepVerify and
     * already has a record for this section. For example, keepVerify true with a record falls
     * through to the member checks, while keepVerify false always yields COUPON.
     */
    public List<MultiplePlanItem> plansToMultiplePlanItems(String sectionId, List<PricingPlanDto> pricingPlanDtoList, int position) {
        List<MultiplePlanItem> planItemList = Lists.newArrayList();
        for (PricingPlanDto pricingPlanDto : pricingPlanDtoList) {
            if (pricingPlanDto.isNeedDisabilityVerification != null && pricingPlanDto.isNeedDisabilityVerification) {
                //需要身分驗證
                planItemList.add(new MultiplePlanItem(MultiplePlanItem.DISABILITY, pricingPlanDto, true, position, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId) && (!pricingPlanDto.keepVerify || getVerifiedCouponDto(sectionId , pricingPlanDto.id) == null)) {
                //需要優惠券認證
                planItemList.add(new MultiplePlanItem(MultiplePlanItem.COUPON, pricingPlanDto, true, position, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.agentCheckId)) {
                //需要經紀會員
                planItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, true, position, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.membershipCheckId))  {
                //需要是會員
                planItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, true, position, null));
            } else {
                planItemList.add(new MultiplePlanItem(MultiplePlanItem.NORMAL, pricingPlanDto, true, position, null));
            }
        }
        return planItemList;
    }

    /**
     * Refreshes the sale states of the given plans, then builds one item per selected seat per
     * plan in seat-major order. For example, two seats and three plans give six items. There is no
     * disability branch here, and each seat's coupon record is looked up by its joined key.
     */
    public List<MultiplePlanItem> plansToMultipleSeatPlanItems(String sectionId, List<SeatingItemDto> selectedSeats, List<PricingPlanDto> pricingPlanDtoList, Integer position, boolean isAgent, Date date) {
        EventDto currentEvent = getCurrentEvent(isAgent);
        // Uses the current event's remaining-quantity flag, or false when no event is chosen. A
        // null date falls back to the device clock, not server time.
        checkTicketTypeAvailable(pricingPlanDtoList, currentEvent != null && currentEvent.showRemainingQuantity, date == null ? new DateTime().toDate() : date);
        List<MultiplePlanItem> planItemList = Lists.newArrayList();
        for (SeatingItemDto seatingItemDto : selectedSeats) {
            String key = seatingItemDto.floorId + seatingItemDto.rowId + seatingItemDto.number;
            for (PricingPlanDto pricingPlanDto : pricingPlanDtoList) {
                if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId) && (!pricingPlanDto.keepVerify || getVerifiedSeatCouponDto(sectionId, key, pricingPlanDto.id) == null)) {
                    //需要優惠券認證
                    planItemList.add(new MultiplePlanItem(MultiplePlanItem.COUPON, pricingPlanDto, false, position, null));
                } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.agentCheckId)) {
                    //需要經紀會員
                    planItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, false, position, null));
                } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.membershipCheckId))  {
                    //需要是會員
                    planItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, false, position, null));
                } else {
                    planItemList.add(new MultiplePlanItem(MultiplePlanItem.NORMAL, pricingPlanDto, false, position, null));
                }
            }
        }
        return planItemList;
    }

    /**
     * Produces one tag per distinct year and month of the valid events' start times, in the order
     * first met. The start value's getTime() is multiplied by 1000, so it is treated as seconds
     * and read in the Asia/Shanghai zone.
     */
    public List<String> getCalendarMonthTags(EventVenueDto eventVenue, boolean isAgent) {
        DateTime dateTime;
        List<String> tagList = Lists.newArrayList();
        if (eventVenue == null || eventVenue.getValidEvents(isAgent).isEmpty()) return tagList;
        for (EventDto event : eventVenue.getValidEvents(isAgent)) {
            dateTime = new DateTime(event.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
            String tag = String.format(application.getApplicationContext().getResources().getString(R.string.common_date), dateTime.get(DateTimeFieldType.year()),
                    dateTime.get(DateTimeFieldType.monthOfYear()));
            // contains is a linear check, so each month appears once. For example, three events in
            // the same month give a single tag.
            if (!tagList.contains(tag)) tagList.add(tag);
        }
        return tagList;
    }

    /**
     * Parses a month tag back into a calendar. It reads the first four characters as the year,
     * skips the fifth, and reads everything up to the last character as the month. Month text 11
     * becomes month index 10 on day 1, since GregorianCalendar months start at 0. Empty or null
     * input gives null.
     */
    public Calendar getCalendar(String date) {
        if (TextUtils.isEmpty(date)) return null;
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, date.length() - 1));
        return new GregorianCalendar(year, month - 1, 1);
    }

    /**
     * Keeps the events whose start falls on the same date as calendar, read in the Asia/Shanghai
     * zone. When selectDto is given, any kept event whose raw start value differs from the
     * selected start time is marked INVALID but still returned, and that mark stays on the shared
     * EventDto.
     */
    public List<EventDto> getEventListByDate(Calendar calendar, List<EventDto> eventDtoList, PackageSelectEventDto selectDto) {
        List<EventDto> currentList = Lists.newArrayList();
        if (eventDtoList == null) return currentList;
        for (EventDto eventDto : eventDtoList) {
            DateTime dateTime = new DateTime(eventDto.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
            if (OpenArtsUtil.getInstance().isDateSame(calendar, dateTime.toCalendar(Locale.CHINESE))) {
                if (selectDto != null && eventDto.startDateTime.getTime() != selectDto.startTime.getTime()) {
                    eventDto.setSaleState(OpenArtsUtil.SaleState.INVALID);
                }
                currentList.add(eventDto);
            }
        }
        return currentList;
    }

    /**
     * Returns the position of the last event with a matching id, found by indexOf, or -1 when none
     * matches. Ids must be non-null.
     */
    public int getPositionByEvent(List<EventDto> eventDtoList, EventDto eventDto) {
        int currentPosition = -1;
        for (EventDto event : eventDtoList) {
            if (event.id.equals(eventDto.id)) {
                currentPosition = eventDtoList.indexOf(event);
            }
        }
        return currentPosition;
    }

    /**
     * Returns the field itself, so changes made by a caller alter the list the plan-item builders
     * consult.
     */
    public List<String> getVerifiedMemberCheckIdList() {
        return verifiedMemberCheckIdList;
    }

    public int getCurrentVenueIndex() {
        return currentVenueIndex;
    }

    public VenueDto getCurrentVenue() {
        return getCurrentEventVenue() == null ? null : getCurrentEventVenue().venue;
    }

    /**
     * Clears entered codes, hints, selection, verification flags and counts on every valid plan of
     * every default section. Sections kept only in groupSections are not visited, and the coupon
     * record lists are left untouched.
     */
    public void resetAllPlan(boolean isAgent) {
        if (program != null && program.getValue() != null && program.getValue().eventVenues != null) {
            for (EventVenueDto eventVenueDto : program.getValue().eventVenues) {
                for (EventDto eventDto : eventVenueDto.getValidEvents(isAgent)) {
                    for (SectionDto sectionDto : eventDto.getDefaultValidSections(isAgent)) {
                        for (PricingPlanDto pricingPlanDto : sectionDto.getValidPlans(isAgent)) {
                            pricingPlanDto.verifyHint1 = null;
                            pricingPlanDto.verifyHint2 = null;
                            pricingPlanDto.input1 = null;
                            pricingPlanDto.input2 = null;
                            pricingPlanDto.selected = false;
                            pricingPlanDto.verified = false;
                            pricingPlanDto.showVerifyUI = false;
                            pricingPlanDto.selectCount = 0;
                        }
                    }
                }
            }
        }
    }

    public LiveData<SeatPreviewDto> getSeatPreviewLiveData() {
        return Preconditions.checkNotNull(seatPreview);
    }

    public LiveData<Boolean> getIsSaleStartedLiveData() {
        return Preconditions.checkNotNull(isSaleStarted);
    }

    public LiveData<PackageAutoSelectMode> getPackageAutoSelectModeLiveData() {
        return Preconditions.checkNotNull(packageAutoSelectMode);
    }

    /**
     * SeatingItemDto is used as a BaseSeatDto here, so the same comparison covers selected seats
     * and the clicked seat. An empty selection gives false.
     */
    public boolean isSeatAdded(List<SeatingItemDto> selectedSeats, BaseSeatDto clickedSeat) {
        for (BaseSeatDto seatDto : selectedSeats) {
            if (isSameSeat(seatDto, clickedSeat)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two seats are equal when floor, row and number all match by equals. The fields of the first
     * seat must be non-null.
     */
    public boolean isSameSeat(BaseSeatDto seatDto, BaseSeatDto seatingItemDto) {
        boolean sameFloor = seatDto.floorId.equals(seatingItemDto.floorId);
        boolean sameRow = seatDto.rowId.equals(seatingItemDto.rowId);
        boolean sameNumber = seatDto.number.equals(seatingItemDto.number);
        return sameFloor && sameRow && sameNumber;
    }

    /**
     * For each recorded plan, checks whether the plan in the current section is keepVerify and, if
     * so, drops that record. The current section is used even when the record belongs to another
     * section id, and emptied inner maps stay in the list. It then does the same for seat records.
     */
    public void clearAlwaysVerifyCoupon(boolean isAgent) {
        if (!verifiedCoupon.isEmpty()) {
            for (TreeMap<String,TreeMap<String,CouponVerifyDto>> verifiedPlans : verifiedCoupon) {
                for (String sectionId : verifiedPlans.keySet()) {
                    for (String planId : verifiedPlans.get(sectionId).keySet()) {
                        if (findPlanById(currentSection, planId, isAgent) != null && findPlanById(currentSection, planId, isAgent).keepVerify) {
                            verifiedPlans.get(sectionId).remove(planId);
                        }
                    }
                }
            }
        }
        clearAlwaysVerifySeatCoupon(isAgent);
    }

    /**
     * Applies the same keepVerify rule to seat coupon records, looking plans up in the current
     * section and removing matching plan entries from each seat's map.
     */
    public void clearAlwaysVerifySeatCoupon(boolean isAgent) {
        if (!verifiedSeatCoupon.isEmpty()) {
            for (TreeMap<String,TreeMap<String,TreeMap<String,CouponVerifyDto>>> verifiedPlans : verifiedSeatCoupon) {
                for (String sectionId : verifiedPlans.keySet()) {
                    for (String seatingId : verifiedPlans.get(sectionId).keySet()) {
                        for (String planId : verifiedPlans.get(sectionId).get(seatingId).keySet()) {
                            if (findPlanById(currentSection, planId, isAgent) != null && findPlanById(currentSection, planId, isAgent).keepVerify) {
                                verifiedPlans.get(sectionId).get(seatingId).remove(planId);
                            }
                        }

                    }
                }
            }
        }
    }
}
