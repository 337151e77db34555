/*
 * Backs the program detail and ticket purchase screens: it loads a program with its packages,
 * recommendations and collected flag, keeps a stack of opened programs, and tracks the venue,
 * event, section, pricing plan and ticket count the user has picked. Each load fetches a current
 * time first, zips several service calls into one ProgramStackItem, marks sale states on events,
 * sections and plans, then pushes or replaces the stack top and publishes the program. Coupon and
 * member checks store passing results in in-memory lists that plansToMultiplePlanItems and
 * addSeatingListToCart read back. Every request reports through the one shared dataStatus LiveData
 * plus a result LiveData and errorData, with result callbacks run on the main thread. A program
 * must be on the stack before the index setters, the cart calls or reloadProgram are used, since
 * they dereference the top item.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.os.Bundle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import com.google.common.base.Preconditions;
import android.text.TextUtils;

import com.google.firebase.perf.FirebasePerformance;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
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
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SeatStateInfoDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.model.SectionAreaDto;
import edu.dalvotix.oa.plus.ticket.model.SectionColorDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/**
 * Uses service, disposables and errorData without declaring them, so they come from the
 * BaseViewModel hierarchy. Every request below is added to disposables and observes on the Android
 * main thread, which is why plain setValue is used in the result callbacks.
 */
public class ProgramViewModel extends BaseViewModel {
    private static final String TAG = "ProgramViewModel";

    /**
     * Held for its application Context, which is used to read the network type, the date-format
     * string resource and the cache directory for downloaded captcha audio.
     */
    private Application application;
    /**
     * Analytics singleton; the log methods below turn DTOs into Bundles through its dataToItem
     * overloads and hand them to it.
     */
    private AnalyticsLogger logger = AnalyticsLogger.getInstance();

    /**
     * One status channel shared by every request in this class, so the most recent setValue wins.
     * A request finishing later overwrites the state of one finishing earlier, and observers must
     * tell outcomes apart by the enum value alone.
     */
    private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Set only after a load has pushed or replaced the stack top, so its value and
     * getCurrentProgram() refer to the same ProgramDto when observers run.
     */
    private MutableLiveData<ProgramDto> program = new MutableLiveData<>();
    /**
     * Seat states of one chart and event; getSeatStateInfo sets it before the matching status so
     * status observers can read it.
     */
    private MutableLiveData<ResultDto<List<SeatStateInfoDto>>> seatStateInfo = new MutableLiveData<>();
    /**
     * Receives the full result list only when every seat in an addSeatingListToCart call
     * succeeded; a partial failure leaves it as it was.
     */
    private MutableLiveData<List<AddCartResultDto>> addSeatResult = new MutableLiveData<>();
    /**
     * Receives only the failed entries, and only when at least one seat failed; reset() does not
     * clear it.
     */
    private MutableLiveData<List<AddCartResultDto>> addSeatFailList = new MutableLiveData<>();
    /**
     * Despite the name, holds the downloaded SVG text, URL-encoded with spaces written as %20, not
     * an address.
     */
    private MutableLiveData<String> svgUrl = new MutableLiveData<>();
    /**
     * Holds the downloaded policy page text in the same encoded form as svgUrl.
     */
    private MutableLiveData<String> policyUrl = new MutableLiveData<>();
    private MutableLiveData<CouponCheckDto> couponCheck = new MutableLiveData<>();
    /**
     * Holds the last coupon verification result, passed or not; verifyCoupon and verifySeatCoupon
     * both write it.
     */
    private MutableLiveData<CouponVerifyResultDto> couponVerifyResult = new MutableLiveData<>();
    private MutableLiveData<String> shareContent = new MutableLiveData<>();
    private MutableLiveData<MemberDto> member = new MutableLiveData<>();
    /**
     * Whole result list of addItemsToCart, set whether or not any item succeeded.
     */
    private MutableLiveData<List<AddCartResultDto>> addCartResult = new MutableLiveData<>();
    private MutableLiveData<List<PackageDto>> packageList = new MutableLiveData<>();
    private MutableLiveData<SeatPreviewDto> seatPreview = new MutableLiveData<>();
    /**
     * True only when the current time is strictly after the agent start time; null after a reset.
     */
    private MutableLiveData<Boolean> isSaleStarted = new MutableLiveData<>();
    private MutableLiveData<ProgramRecommendListDto> recommendList = new MutableLiveData<>();
    private MutableLiveData<RecaptchaQuestionDto> question = new MutableLiveData<>();
    /**
     * Temp audio file produced by getPurchaseRecaptchaAudio; reset() leaves it in place and only
     * resetQuestionAudio clears it.
     */
    private MutableLiveData<File> questionAudio = new MutableLiveData<>();

    /**
     * Written only by setAutoSelectMode; nothing in this class reads it back.
     */
    private MutableLiveData<AutoSelectMode> autoSelectMode = new MutableLiveData<>();

    /**
     * The values are stored and published through autoSelectMode only; this class does not branch
     * on them.
     */
    public enum AutoSelectMode {
        /* 後台設定單張自動選位*/
        SINGLE_AUTO_SELECT,
        /* App設定多張自動選位*/
        MULTI_AUTO_SELECT,
        /* 多張手動選位*/
        MULTI_SEAT
    }

    /**
     * One opened program: its ProgramDto, packages, recommendation list, how it was opened and
     * whether the user collected it. The two index fields hold the venue and event selection for
     * this program, so popping back to it can restore what was picked.
     */
    public static class ProgramStackItem {
        public ProgramDto programDto;
        public List<PackageDto> packageDtos;
        public ProgramRecommendListDto recommendListDto;
        public ProgramType type;
        public boolean isCollected;
        /**
         * Index into programDto.eventVenues; 0 selects the first venue.
         */
        public int currentEventVenueIndex = 0;
        /**
         * Index into the chosen venue's valid events; -1 means no event picked yet.
         */
        public int currentEventIndex = -1;

        /**
         * Keeps both index fields at their defaults; ProgramStack.put overwrites them when the
         * item is pushed.
         */
        public ProgramStackItem(ProgramDto programDto, List<PackageDto> packageDtos, ProgramRecommendListDto recommendListDto
                , ProgramType type, boolean isCollected) {
            // A null package list becomes an empty one so later loops over packageDtos need no
            // null check.
            if(packageDtos==null) packageDtos = Lists.newArrayList();
            this.programDto = programDto;
            this.packageDtos = packageDtos;
            this.recommendListDto = recommendListDto;
            this.type = type;
            this.isCollected = isCollected;
            this.currentEventVenueIndex = currentEventVenueIndex;
            this.currentEventIndex = currentEventIndex;

        }

        /**
         * Used by the load chains, which fill the fields one at a time as each zipped response
         * arrives; packageDtos stays null until the zip sets it.
         */
        public ProgramStackItem() {}

        /**
         * Records where a program was opened from. The loaders treat PROGRAM_REFRESH (replace the
         * top) and PROGRAM_RECOMMEND (push and emit an extra status) specially, and every other
         * value simply pushes.
         */
        public enum ProgramType {
            /* program from explore*/
            EXPLORE,
            /* program from topic*/
            TOPIC,
            /* program from search page*/
            SEARCH,
            /* program from cart*/
            CART,
            TICKET,
            /* program from flagship store*/
            FLAGSHIP,
            /* program from flagship store topic*/
            FLAGSHIP_TOPIC,
            /* program from flagship store search*/
            FLAGSHIP_SEARCH,
            /* program from order page*/
            ORDER,
            /* program from qr code*/
            QRCODE,
            /* program from collect*/
            COLLECT,
            /* program from program recommend pop up panel*/
            PROGRAM_RECOMMEND,
            /* program from program detail page refresh program*/
            PROGRAM_REFRESH,
            /* program from art festival page*/
            ART_FESTIVAL,
            /* program from tag page*/
            TAG
        }
    }

    /**
     * Non-static inner class so put can read the outer currentVenueIndex and currentEventIndex.
     * The last list element is the program on screen; earlier ones are the programs to return to.
     */
    public class ProgramStack {
        /**
         * Read directly by getProgramStackSize in the outer class.
         */
        private List<ProgramStackItem> programList = Lists.newArrayList();

        /**
         * Drops the top and returns the new top. With zero or one item it empties the list and
         * returns null: [A, B] gives [A] and returns A, while [A] gives [] and returns null.
         */
        public ProgramStackItem pop() {
            if(programList.size()<=1) {
                programList.clear();
                return null;
            }
            programList.remove(programList.size() - 1);
            return getTop();
        }

        /**
         * Stamps the item with the outer class's current venue and event indexes at push time,
         * overwriting whatever it held. For a newly loaded program these are still the previous
         * selection until setCurrentVenueIndex or setCurrentEventIndex writes the new top.
         */
        public void put(ProgramStackItem programDto) {
            programDto.currentEventVenueIndex = currentVenueIndex;
            programDto.currentEventIndex = currentEventIndex;
            programList.add(programDto);
        }

        public boolean onlyOne() {
            return programList.size()==1;
        }

        public boolean isEmpty() {
            return programList.isEmpty();
        }

        /**
         * Null when empty; getCurrentProgram and the index setters depend on this.
         */
        public ProgramStackItem getTop() {
            if(isEmpty()) return null;
            return programList.get(programList.size() - 1);
        }

        public void clear() {
            programList.clear();
        }

        /**
         * Replaces the top through pop and put. Because pop empties a one-item list, [A] becomes
         * [B]; on an empty list the call is a plain push. put also restamps the item with the
         * current indexes.
         */
        private void updateTop(ProgramStackItem programDto) {
            pop();
            put(programDto);
        }
    }


    /**
     * Coupons that passed verifyCoupon, one single-entry map (section id to plan id to coupon)
     * appended per success. Lookups scan the list from the start, so the earliest entry for a
     * section and plan is the one returned.
     */
    private List<TreeMap<String /*sectionId*/, TreeMap<String /*planId*/, CouponVerifyDto>>> verifiedCoupon = Lists.newArrayList();
    /**
     * Seat-level counterpart keyed by section, seat and plan; filled by addVerifiedSeatCoupon and
     * verifySeatCoupon with one single-entry map each, and trimmed by removeVerifySeatCoupon and
     * clearAlwaysVerifySeatCoupon.
     */
    private List<TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
            TreeMap<String /*planId*/, CouponVerifyDto>>>> verifiedSeatCoupon = Lists.newArrayList();
    /**
     * Check ids whose member lookup returned an active member. Additions do not test for an
     * existing entry, so the same id can appear more than once; this class only tests it with
     * contains().
     */
    private List<String> verifiedMemberCheckIdList = Lists.newArrayList();

    /**
     * History of opened programs; its top item is what getCurrentProgram and the index setters
     * work on.
     */
    private ProgramStack programStack = new ProgramStack();

    /**
     * Selection state read by the getCurrent methods: the venue starts at the first venue while
     * the event and plan indexes use -1 for nothing chosen.
     */
    private int currentVenueIndex = 0;
    private int currentEventIndex = -1;
    /**
     * The section is held as an object rather than an index, so it keeps pointing at a SectionDto
     * from whichever program was current when it was set.
     */
    private SectionDto currentSection = null;
    /**
     * Index into currentSection.getValidPlans, for the same shouldShowHidden value the caller
     * passes later.
     */
    private int currentTicketTypeIndex = -1;
    /**
     * Multiplier in getTotalPrice; resetChoice puts it back to 1.
     */
    private int ticketCount = 1;
    /**
     * Public flag that this class neither reads nor writes; reset() leaves it unchanged.
     */
    public boolean openTicketConfigDialog = false;

    /**
     * Linear scan returning the first section with the given id, or null. Each scanned section
     * needs a non-null id because the comparison calls section.id.equals; a null sectionId just
     * never matches.
     */
    public SectionDto findSectionById(List<SectionDto> sectionList, String sectionId) {
        for (SectionDto section : sectionList) {
            if (section.id.equals(sectionId)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Same search across every chart group in the map's own key order; the first group containing
     * the id decides the result.
     */
    public SectionDto findSectionById(Map<String, List<SectionDto>> groupSections, String sectionId) {
        for (String key : groupSections.keySet()) {
            for (SectionDto section : groupSections.get(key)) {
                if (section.id.equals(sectionId)) {
                    return section;
                }
            }
        }
        return null;
    }

    /**
     * Logs a view of the recommendation list. Department ids map to item categories: 0 is program,
     * 1 and 3 are product, 2 is coupon; an item with any other id is left out of the logged list.
     */
    public void logViewProgramRecommendItemList(List<ProgramBriefDto> recommendItemList) {
        if (recommendItemList == null || recommendItemList.isEmpty()) return;
        List<Bundle> mListItemList = Lists.newArrayList();
        for(ProgramBriefDto itemDto : recommendItemList) {
            switch (itemDto.departmentId) {
                case 0:
                    // The position is taken with indexOf, so two equal items both log the index of
                    // the first one.
                    mListItemList.add(logger.dataToItem(recommendItemList.indexOf(itemDto),
                            itemDto.id, itemDto.name, "program"));
                    break;
                case 1:
                case 3:
                    mListItemList.add(logger.dataToItem(recommendItemList.indexOf(itemDto),
                            itemDto.id, itemDto.name, "product"));
                    break;
                case 2:
                    mListItemList.add(logger.dataToItem(recommendItemList.indexOf(itemDto),
                            itemDto.id, itemDto.name, "coupon"));
                    break;
            }
        }
        logger.logViewProgramRecommendItemList(mListItemList);
    }

    /**
     * Logs a click from one program into a recommended item. The category is chosen by the source
     * program's department and applied to both ends, so a product page recommending a program logs
     * both as product; an unknown department logs nothing at all.
     */
    public void logClickInRecommendation(ProgramDto from, ProgramBriefDto to, List<ProgramBriefDto> itemList, String algorithmType) {
        if (itemList == null || itemList.isEmpty()) return;
        List<Bundle> mListItemList = Lists.newArrayList();
        for(ProgramBriefDto itemDto : itemList) {
            mListItemList.add(logger.dataToItem(itemDto.id));
        }

        // Both from and to are dereferenced, so neither may be null once itemList is non-empty.
        switch (from.departmentId) {
            case 0:
                logger.logClickInRecommendation(
                        logger.dataToItem(from.id, "program"),
                        logger.dataToItem(to.id, "program"),
                        mListItemList, algorithmType);
                break;
            case 1:
            case 3:
                logger.logClickInRecommendation(
                        logger.dataToItem(from.id, "product"),
                        logger.dataToItem(to.id, "product"),
                        mListItemList, algorithmType);
                break;
            case 2:
                logger.logClickInRecommendation(
                        logger.dataToItem(from.id, "coupon"),
                        logger.dataToItem(to.id, "coupon"),
                        mListItemList, algorithmType);
                break;
        }
    }

    /**
     * Logs one selected recommendation at the given position with the same department-to-category
     * mapping; null items and unknown departments log nothing.
     */
    public void logSelectItem(ProgramBriefDto item, int index) {
        if (item == null) return;
        switch (item.departmentId) {
            case 0:
                logger.logSelectItem(logger.dataToItem(index,
                        item.id, item.name, "program"));
                break;
            case 1:
            case 3:
                logger.logSelectItem(logger.dataToItem(index,
                        item.id, item.name, "product"));
                break;
            case 2:
                logger.logSelectItem(logger.dataToItem(index,
                        item.id, item.name, "coupon"));
                break;
        }
    }

    public void logSeatAddToCart() {
        logger.logSeatAddToCart();
    }

    public void logSeatCheckout() {
        logger.logSeatCheckout();
    }

    /**
     * Overload of the name above that logs a seat selection by seat id rather than a
     * recommendation item.
     */
    public void logSelectItem(String seatID) {
        logger.logSeatSelect(seatID);
    }

    /**
     * Keeps the Application for the context lookups made later; no request is started here.
     */
    public ProgramViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Marks each section with the showRemain flag and a sale state from OpenArtsUtil, then does
     * the same for its valid plans. Unlike events, sections and plans need a non-null quantity
     * object.
     */
    private void checkSectionAvailable(List<SectionDto> sectionList, boolean showRemain, final Date currentDate, boolean shouldShowHidden) {
        if (sectionList == null) return;
        for (SectionDto sectionDto : sectionList) {
            sectionDto.setShowRemain(showRemain);
            boolean isAvailable = true;
            // Only a limited section can run out: unlimited false with remaining 0 gives not
            // available, while unlimited true with remaining 0 stays available.
            if (!sectionDto.quantity.unlimited) {
                if (sectionDto.quantity.remainingQuantity <= 0) isAvailable = false;
            }
            sectionDto.setSaleState(OpenArtsUtil.getInstance().getSaleState(currentDate,
                    sectionDto.onSaleStartDateTime,
                    sectionDto.onSaleEndDateTime,
                    sectionDto.quantity.unlimited,
                    isAvailable));
            // Plans are checked with the section's showRemain flag and the same date, so a plan's
            // remaining count is shown exactly when its section's is.
            checkTicketTypeAvailable(sectionDto.getValidPlans(shouldShowHidden), showRemain, currentDate);
        }
    }

    /**
     * Sets showRemain and the sale state on each plan with the same rule as sections: not
     * available only when limited and the remaining quantity is 0 or less.
     */
    private void checkTicketTypeAvailable(List<PricingPlanDto> ticketTypeList, boolean showRemain, final Date currentDate) {
        if (ticketTypeList == null) return;
        for (PricingPlanDto ticketTypeDto : ticketTypeList) {
            ticketTypeDto.setShowRemain(showRemain);
            boolean isAvailable = true;
            if (!ticketTypeDto.quantity.unlimited) {
                if (ticketTypeDto.quantity.remainingQuantity <= 0) isAvailable = false;
            }
            ticketTypeDto.setSaleState(OpenArtsUtil.getInstance().getSaleState(currentDate,
                    ticketTypeDto.onSaleStartDateTime,
                    ticketTypeDto.onSaleEndDateTime,
                    ticketTypeDto.quantity.unlimited,
                    isAvailable));
        }
    }

    /**
     * Copies the stream into a new temp file in the app cache directory, 1024 bytes per read.
     * Returns null if the temp file cannot be created or the copy fails.
     */
    private File inputStreamToFile(Context context, InputStream inputStream, String fileNamePrefix) {
        FileOutputStream outputStream = null;
        File temp = null;
        try {
            // A null suffix makes File use .tmp. The prefix must be at least three characters; a
            // shorter one throws IllegalArgumentException, which the IOException catch below does
            // not handle.
            temp = File.createTempFile(fileNamePrefix, null, context.getCacheDir());
            outputStream = new FileOutputStream(temp);

            int read;
            byte[] bytes = new byte[1024];

            // read returns -1 at end of stream; only the bytes read in each pass are written, so a
            // short last chunk is not padded.
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
        } catch (IOException e) {
            // Deletes the partly written file so a failed copy leaves nothing behind and the
            // method returns null.
            if (temp != null) temp.delete();
            temp = null;
        } finally {
            // Both streams are closed here on every path, including the input stream the caller
            // handed in, so the caller must not read it afterwards.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return temp;
    }

    /**
     * One trace object per kind, shared by every call of that kind made through this ViewModel.
     * The program content trace is replaced with a new one at the start of each program load.
     */
    private Trace getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");
    private Trace addToCartTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_ADD_TO_CART");
    private Trace addSeatToCartTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_ADD_SEAT_TO_CART");

    /**
     * Sends a non-seat cart request. The trace attributes read the current program, venue and
     * event, so all three must be non-null before the call or it throws before any request is
     * made. The outcome is reported through addCartResult, dataStatus and errorData.
     */
    public void addItemsToCart(AddCartItems addCartItems,
                               boolean shouldDirectToCheckout, PromotionLogData promotionLogData, boolean shouldShowHidden) {
        addToCartTrace.start();
        addToCartTrace.putAttribute("PROGRAM_ID", getCurrentProgram().id);
        addToCartTrace.putAttribute("VENUE_NAME", getCurrentVenue().name);
        addToCartTrace.putAttribute("EVENT_ID", getCurrentEvent(shouldShowHidden).id);
        addToCartTrace.putAttribute("ADD_ITEM_COUNT", Integer.toString(addCartItems.cartItems.size()));

        // Tags the trace with the connection type; any type other than 3G, 4G, 5G or WiFi,
        // including none, is recorded as UNKNOWN.
        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_3G:
                addToCartTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                addToCartTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                addToCartTrace.putAttribute("radio_type", "5G");
                break;
            case TYPE_WIFI:
                addToCartTrace.putAttribute("radio_type", "WIFI");
                break;
            default:
                addToCartTrace.putAttribute("radio_type", "UNKNOWN");
        }
        // checkNotNull throws NullPointerException at once if no service is set, before anything
        // is subscribed.
        disposables.add(Preconditions.checkNotNull(service)
                .addItemsToCart(addCartItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the calling thread as the request is subscribed, so observers
                        // can show a loading animation before the network call starts.
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING_WITH_GIF);
                    }
                })
                .subscribe(new Consumer<List<AddCartResultDto>>() {
                    @Override
                    public void accept(List<AddCartResultDto> result) throws Exception {
                        // The result is published before the status, so an observer reacting to
                        // the status already finds the new list in addCartResult.
                        addCartResult.setValue(result);
                        // One successful entry is enough: results [fail, success] count as added,
                        // while [fail, fail] or an empty list count as failed.
                        boolean anyAdded = false;
                        for (AddCartResultDto addCartResultDto : result) {
                            if (addCartResultDto.isSuccess) {
                                anyAdded = true;
                                break;
                            }
                        }
                        if (anyAdded) {
                            if (shouldDirectToCheckout) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS);
                            }
                            // Logs every requested item, not only those the server accepted, with
                            // the quantities and prices taken from the request.
                            logAddToCart(addCartItems.cartItems, promotionLogData, shouldShowHidden);
                            addToCartTrace.stop();
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_FAIL);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Maintenance and timeout or service errors set a status only; any other
                        // error first sets errorData with a readable message and then the failure
                        // status.
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_FAIL));
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_ITEMS_TO_CART_FAIL);
                        }
                        addToCartTrace.stop();
                    }
                })
        );
    }


    /**
     * Sends seats to the cart, attaching any verified per-seat coupon codes and an optional
     * captcha pair. As with addItemsToCart, the current program, venue and event must exist. The
     * outcome is split into full success, partial failure with the failed entries, or an error.
     */
    public void addSeatingListToCart(SeatingListDto seatingListDto, boolean shouldDirectToCheckout,
                                     PromotionLogData promotionLogData, String question, String answer, boolean shouldShowHidden) {
        new StringBuilder().append("addSeatingListToCart: ").append(seatingListDto);
        addSeatToCartTrace.start();
        addSeatToCartTrace.putAttribute("PROGRAM_ID", getCurrentProgram().id);
        addSeatToCartTrace.putAttribute("VENUE_NAME", getCurrentVenue().name);
        addSeatToCartTrace.putAttribute("EVENT_ID", getCurrentEvent(shouldShowHidden).id);
        addSeatToCartTrace.putAttribute("SEAT_COUNT", Integer.toString(seatingListDto.seatings.size()));

        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_3G:
                addSeatToCartTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                addSeatToCartTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                addSeatToCartTrace.putAttribute("radio_type", "5G");
                break;
            case TYPE_WIFI:
                addSeatToCartTrace.putAttribute("radio_type", "WIFI");
                break;
            default:
                addSeatToCartTrace.putAttribute("radio_type", "UNKNOWN");
        }

        // Copies verified coupon codes onto each seat before the request body is built; seats
        // without a stored coupon keep whatever codes they already carry.
        for (SeatToAddDto seatToAddDto : seatingListDto.seatings) {
            CouponVerifyDto couponVerifyDto = null;
            // The seat key is floor, row and number joined with no separator, so floor 1F, row A,
            // number 12 becomes 1FA12. A coupon stored under any other seatId form will not be
            // found here.
            String seatID = seatToAddDto.floorId + seatToAddDto.rowId + seatToAddDto.number;
            if (getVerifiedSeatCouponDto(seatToAddDto.sectionId, seatID, seatToAddDto.pricingPlanId) != null) {
                couponVerifyDto = getVerifiedSeatCouponDto(seatToAddDto.sectionId, seatID, seatToAddDto.pricingPlanId);
            }
            if (couponVerifyDto != null) {
                seatToAddDto.firstCode = couponVerifyDto.firstCode;
                seatToAddDto.secondCode = couponVerifyDto.secondCode;
            }
        }

        // The codes are written onto the seats before toAddItems converts them, so the order of
        // these two steps matters.
        AddCartItems addCartItems = new AddCartItems(seatingListDto.ticketPackageId, seatingListDto.ticketPackageCombinationId,
                seatingListDto.packageTargetNumber, seatingListDto.eventId, seatingListDto.toAddItems());

        // The captcha pair is sent only when both parts are non-empty; one empty part drops both.
        if (!TextUtils.isEmpty(question) && !TextUtils.isEmpty(answer)) {
            addCartItems.captchaQuestion = question;
            addCartItems.captchaAnswer = answer;
        }

        disposables.add(Preconditions.checkNotNull(service)
                .addSeatingListToCart(addCartItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING_WITH_GIF);
                    }
                })
                .subscribe(new Consumer<List<AddCartResultDto>>() {
                    @Override
                    public void accept(List<AddCartResultDto> result) throws Exception {
                        // Splits the results: each successful entry is matched back to the
                        // requested seats by floor, row and number, and failed entries are kept as
                        // returned. With 3 seats sent and 2 accepted, two seats are logged and one
                        // failure is published.
                        List<AddCartResultDto> failList = Lists.newArrayList();
                        List<SeatToAddDto> successSeatToAddDtoList = Lists.newArrayList();
                        for (AddCartResultDto addCartResultDto : result) {
                            if (addCartResultDto.isSuccess) {
                                for (SeatToAddDto toAddDto : seatingListDto.seatings) {
                                    if (addCartResultDto.floorId.equals(toAddDto.floorId) &&
                                            addCartResultDto.rowId.equals(toAddDto.rowId) &&
                                            addCartResultDto.number.equals(toAddDto.number)) {
                                        successSeatToAddDtoList.add(toAddDto);
                                    }
                                }
                            } else {
                                failList.add(addCartResultDto);
                            }
                        }
                        // Analytics logs the accepted seats even on partial failure; an empty list
                        // returns early inside logAddSeatToCart.
                        logAddSeatToCart(successSeatToAddDtoList, promotionLogData, shouldShowHidden);
                        // An empty result list has no failures and so counts as full success.
                        if (failList.size() == 0) {
                            addSeatResult.setValue(result);
                            if (shouldDirectToCheckout) {
                                dataStatus.setValue(DataStatus.DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS);
                            } else {
                                dataStatus.setValue(DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS);
                            }
                        } else {
                            // On partial failure addSeatResult keeps its previous value; only the
                            // failed entries are published.
                            addSeatFailList.setValue(failList);
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL);
                        }

                        addSeatToCartTrace.stop();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // For direct checkout, every error except maintenance, timeouts included,
                        // maps to the direct-checkout failure with errorData, because that branch
                        // is tested before the timeout one. Here the status is set before
                        // errorData, the reverse of addItemsToCart.
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (shouldDirectToCheckout){
                            dataStatus.setValue(DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_DIRECT_ADD_TO_CART_FAIL));

                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_ADD_SEATS_TO_CART_FAIL));
                        }
                        addSeatToCartTrace.stop();
                    }
                })
        );
    }

    /**
     * Appends a new single-entry map and never replaces an older one. Since lookups return the
     * earliest match, re-adding a coupon for the same section, seat and plan has no visible effect
     * until the earlier entry is removed.
     */
    public void addVerifiedSeatCoupon(String sectionId, String seatId, String planId, CouponVerifyDto couponVerifyDto) {
        TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
                TreeMap<String /*planId*/, CouponVerifyDto>>> couponsBySection = new TreeMap<>();

        TreeMap<String /*seatId*/, TreeMap<String /*planId*/, CouponVerifyDto>> couponsBySeat = new TreeMap<>();
        TreeMap<String /*planId*/, CouponVerifyDto> couponsByPlan = new TreeMap<>();

        couponsByPlan.put(planId, couponVerifyDto);
        couponsBySeat.put(seatId, couponsByPlan);
        couponsBySection.put(sectionId, couponsBySeat);

        verifiedSeatCoupon.add(couponsBySection);
    }

    /**
     * Stamps each event with the venue name, computes its sale state through OpenArtsUtil, then
     * checks the sections it shows. Events whose chart flag is true have every chart group
     * checked; all others, including a null flag, have only their default valid sections checked.
     */
    public void checkEventAvailable(List<EventDto> eventList, final Date currentDate,
                                    String eventVenueName, boolean shouldShowHidden, ProgramDto programDto) {
        if (eventList == null) return;
        for (EventDto eventDto : eventList) {
            eventDto.venue = eventVenueName;
            boolean isAvailable = true;
            // A null unlimited flag counts as limited, so the remaining count decides. With no
            // quantity object there is no count, so the event stays available.
            if (eventDto.quantity == null || eventDto.quantity.unlimited == null ||
                    !eventDto.quantity.unlimited) {
                if (eventDto.quantity != null && eventDto.quantity.remainingQuantity <= 0) isAvailable = false;
            }

            // For the sale-state call, unlimited is passed as true only for a present quantity
            // whose flag is Boolean.TRUE.
            eventDto.setSaleState(OpenArtsUtil.getInstance().getEventSaleState(eventDto, currentDate,
                    eventDto.onSaleStartDateTime,
                    eventDto.onSaleEndDateTime,
                    eventDto.endDateTime,
                    eventDto.quantity != null && Boolean.TRUE.equals(eventDto.quantity.unlimited),
                    isAvailable,
                    shouldShowHidden,
                    programDto));

            // When the flag is true, groupSections must be non-null because its key set is
            // iterated.
            if (eventDto.isMultipleParentSeatingChart != null &&
                    eventDto.isMultipleParentSeatingChart) {
                for (String chartNum : eventDto.groupSections.keySet()) {
                    checkSectionAvailable(eventDto.groupSections.get(chartNum),
                            eventDto.showRemainingQuantity, currentDate, shouldShowHidden);
                }
            } else {
                checkSectionAvailable(eventDto.getDefaultValidSections(shouldShowHidden),
                        eventDto.showRemainingQuantity, currentDate, shouldShowHidden);
            }
        }
    }

    /**
     * Uses a strict comparison, so a current time equal to the start time publishes false.
     */
    public void checkIsSaleStarted(DateTime currentDateTime, DateTime agentStartDateTime) {
        isSaleStarted.setValue(currentDateTime.isAfter(agentStartDateTime));
    }

    /**
     * Drops stored coupons for plans that the current section marks keepVerify, then does the same
     * for seat coupons. Every stored entry is checked against getCurrentSection(), whatever
     * section id it is stored under, and plans not found in that section are kept.
     */
    public void clearAlwaysVerifyCoupon(boolean shouldShowHidden) {
        if (!verifiedCoupon.isEmpty()) {
            for (TreeMap<String /*sectionId*/, TreeMap<String /*planId*/, CouponVerifyDto>> couponsBySection : verifiedCoupon) {
                Set<String> sectionIds = couponsBySection.keySet();
                for (String sectionId : sectionIds) {
                    Set<String> planIds = couponsBySection.get(sectionId).keySet();
                    for (String planId : planIds) {
                        // The plan is looked up twice; a plan absent from the current section
                        // yields null and is skipped.
                        if (findPlanById(getCurrentSection(), planId, shouldShowHidden) != null &&
                                findPlanById(getCurrentSection(), planId, shouldShowHidden).keepVerify) {
                            // Removes while looping over the same key set. The loop survives
                            // because every map this class stores holds exactly one plan id, so no
                            // further step follows the removal. Emptied maps stay in the list and
                            // simply never match a lookup.
                            couponsBySection.get(sectionId).remove(planId);
                        }
                    }
                }
            }
        }

        clearAlwaysVerifySeatCoupon(shouldShowHidden);
    }

    /**
     * Seat-level form of the same cleanup: for each stored seat coupon whose plan is keepVerify in
     * the current section, the plan entry is removed and the emptied maps are left in place.
     */
    public void clearAlwaysVerifySeatCoupon(boolean shouldShowHidden) {
        if (!verifiedSeatCoupon.isEmpty()) {
            for (TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
                    TreeMap<String /*planId*/, CouponVerifyDto>>> couponsBySection : verifiedSeatCoupon) {
                Set<String> sectionIds = couponsBySection.keySet();
                for (String sectionId : sectionIds) {
                    Set<String> seatIds = couponsBySection.get(sectionId).keySet();
                    for (String seatId : seatIds) {
                        Set<String> planIds = couponsBySection.get(sectionId).get(seatId).keySet();
                        for (String planId : planIds) {
                            if (findPlanById(getCurrentSection(), planId, shouldShowHidden) != null &&
                                    findPlanById(getCurrentSection(), planId, shouldShowHidden).keepVerify) {
                                couponsBySection.get(sectionId).get(seatId).remove(planId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only empties the stack; the venue and event index fields keep their values.
     */
    public void clearProgramStack() {
        programStack.clear();
    }

    /**
     * Returns the first plan with the given id among the section's valid plans for the hidden
     * flag, or null for a null section or no match. Plan ids must be non-null since equals is
     * called on them.
     */
    public PricingPlanDto findPlanById(SectionDto sectionDto, String planId, boolean shouldShowHidden) {
        if (sectionDto != null) {
            for (PricingPlanDto planDto : sectionDto.getValidPlans(shouldShowHidden)) {
                if (planDto.id.equals(planId)) {
                    return planDto;
                }
            }
        }
        return null;
    }

    /**
     * Returns the position of the first section whose sale state is AVAILABLE, or -1 for none or
     * an empty list; indexOf finds the first element equal to it.
     */
    public int firstAvailableSectionIndex(List<SectionDto> sectionList) {
        for (SectionDto sectionDto : sectionList) {
            if (sectionDto.getSaleState() == OpenArtsUtil.SaleState.AVAILABLE) {
                return sectionList.indexOf(sectionDto);
            }
        }
        return -1;
    }

    /**
     * Each LiveData getter hands out its field as read-only LiveData. The fields are set at
     * construction and never reassigned in this class, so these null checks do not fail.
     */
    public LiveData<List<AddCartResultDto>> getAddCartResultLiveData() {
        return Preconditions.checkNotNull(addCartResult);
    }

    public LiveData<List<AddCartResultDto>> getAddSeatFailListLiveData() {
        return Preconditions.checkNotNull(addSeatFailList);
    }

    public LiveData<AutoSelectMode> getAutoSelectModeLiveData() {
        return Preconditions.checkNotNull(autoSelectMode);
    }

    /**
     * Turns a month tag into a Calendar on the first day of that month. The year is the first four
     * characters and the month is the text from the sixth character up to, but not including, the
     * last one. Null or empty input returns null; a tag shorter than six characters or with
     * non-digits in those places throws.
     */
    public Calendar getCalendar(String monthTag) {
        if (TextUtils.isEmpty(monthTag)) return null;
        int year = Integer.parseInt(monthTag.substring(0, 4));
        // Skips one separator after the year and one trailing character; month text 12 is read as
        // 12.
        int month = Integer.parseInt(monthTag.substring(5, monthTag.length() - 1));
        new StringBuilder().append("getCalendar: year ").append(year);
        new StringBuilder().append("getCalendar: month ").append(month);
        // Calendar months are zero-based, so month 12 becomes 11, and the day is fixed at 1.
        return new GregorianCalendar(year, month - 1, 1);
    }

    /**
     * Builds one month tag per distinct month among the venue's valid events, in the order the
     * months first appear. The tag text comes from the common_date string resource filled with the
     * year and month numbers, so getCalendar can parse it back only if that resource keeps the
     * shape it expects.
     */
    public List<String> getCalendarMonthTags(EventVenueDto eventVenueDto, boolean shouldShowHidden) {
        List<String> monthTags = Lists.newArrayList();
        if (eventVenueDto == null || eventVenueDto.getValidEvents(shouldShowHidden).isEmpty()) return monthTags;
        for (EventDto eventDto : eventVenueDto.getValidEvents(shouldShowHidden)) {
            // startDateTime is read as seconds and multiplied by 1000 for milliseconds, then
            // placed in the Asia/Shanghai zone before the year and month are taken.
            DateTime eventDateTime = new DateTime(eventDto.startDateTime.getTime() * 1000L,
                    DateTimeZone.forID("Asia/Shanghai"));
            String data = String.format(application.getApplicationContext().getResources().getString(R.string.common_date)
                    , eventDateTime.get(DateTimeFieldType.year()), eventDateTime.get(DateTimeFieldType.monthOfYear()));
            // Skips a tag already present, so two events in the same month give one tag; the check
            // is a linear scan.
            if(!monthTags.contains(data)) monthTags.add(data);
        }
        return monthTags;
    }

    /**
     * Looks up a coupon by barcode and publishes the result; errors use the same three-way mapping
     * as the cart calls.
     */
    public void getCouponCheck(String barcode) {
        new StringBuilder().append("getCouponCheck: ").append(barcode);
        disposables.add(Preconditions.checkNotNull(service).getCouponCheck(barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<CouponCheckDto>() {
                    @Override
                    public void accept(CouponCheckDto result) throws Exception {
                        // Unlike the cart calls, the status is set before the value here, so a
                        // status observer that reads couponCheck at that moment still sees the
                        // previous value.
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_COUPON_CHECK_SUCCESS);
                        couponCheck.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_COUPON_CHECK_FAIL));
                        }
                    }
                })
        );

    }

    public LiveData<CouponCheckDto> getCouponCheckLiveData() {
        return Preconditions.checkNotNull(couponCheck);
    }

    public LiveData<CouponVerifyResultDto> getCouponVerifyResultLiveData() {
        return Preconditions.checkNotNull(couponVerifyResult);
    }

    /**
     * Returns the picked event of the picked venue, or null if either index is unset or out of
     * range. The index is applied to the valid-event list for the given hidden flag, so the same
     * index can name different events for different flag values.
     */
    public EventDto getCurrentEvent(boolean shouldShowHidden) {
        if (currentVenueIndex == -1 || currentEventIndex == -1) return null;
        if (getCurrentEventVenue() == null) return null;
        if (getCurrentEventVenue().getValidEvents(shouldShowHidden).isEmpty()) return null;
        if (OpenArtsUtil.isIndexOutBound(getCurrentEventVenue().getValidEvents(shouldShowHidden).size(), currentEventIndex)) {
            return null;
        }
        return getCurrentEventVenue().getValidEvents(shouldShowHidden).get(currentEventIndex);
    }

    /**
     * Returns the venue at currentVenueIndex in the current program, or null when there is no
     * program, no venue list or the index is out of range. Loads drop venues without valid events,
     * so the index counts only the kept ones.
     */
    public EventVenueDto getCurrentEventVenue() {
        if (currentVenueIndex == -1) return null;
        if (getCurrentProgram() == null) return null;
        else if (getCurrentProgram().eventVenues == null) return null;
        else if (getCurrentProgram().eventVenues.isEmpty()) return null;
        else if (OpenArtsUtil.isIndexOutBound(getCurrentProgram().eventVenues.size(), currentVenueIndex)) {
            return null;
        }
        return getCurrentProgram().eventVenues.get(currentVenueIndex);
    }

    /**
     * Returns the plan at currentTicketTypeIndex among the current section's valid plans, or null
     * when no section or plan is picked or the index is out of range.
     */
    public PricingPlanDto getCurrentPlan(boolean shouldShowHidden) {
        if (currentTicketTypeIndex == -1 || currentSection == null) return null;
        if (currentSection.getValidPlans(shouldShowHidden).isEmpty()) return null;
        if (OpenArtsUtil.isIndexOutBound(currentSection.getValidPlans(shouldShowHidden).size(), currentTicketTypeIndex)) {
            return null;
        }
        return currentSection.getValidPlans(shouldShowHidden).get(currentTicketTypeIndex);
    }

    /**
     * Reads the stack top each time, so it changes as soon as a load pushes or replaces the top.
     */
    public ProgramDto getCurrentProgram() {
        return programStack.getTop() == null ? null : programStack.getTop().programDto;
    }

    /**
     * Set only by setCurrentSeatDto; reset() does not clear it.
     */
    private BaseSeatDto currentSeat;

    public BaseSeatDto getCurrentSeatDto() {
        return currentSeat;
    }

    public SectionDto getCurrentSection() {
        return currentSection;
    }

    public VenueDto getCurrentVenue() {
        return getCurrentEventVenue() == null ? null : getCurrentEventVenue().venue;
    }

    public int getCurrentVenueIndex() {
        return currentVenueIndex;
    }

    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Returns the events whose start falls on the same calendar day as targetDate, in list order.
     * Start times are seconds converted to milliseconds in the Asia/Shanghai zone; a null list
     * gives an empty result.
     */
    public List<EventDto> getEventListByDate(Calendar targetDate, List<EventDto> eventList) {
        List<EventDto> dateEventList = Lists.newArrayList();
        if(eventList==null) return dateEventList;
        for (EventDto eventDto : eventList) {
            DateTime eventDateTime = new DateTime(eventDto.startDateTime.getTime() * 1000L,
                    DateTimeZone.forID("Asia/Shanghai"));
            // The Joda time is turned into a Calendar in the same zone for OpenArtsUtil's same-day
            // test.
            if (OpenArtsUtil.getInstance().isDateSame(targetDate, eventDateTime.toCalendar(Locale.CHINESE))) {
                dateEventList.add(eventDto);
            }
        }
        return dateEventList;
    }

    public LiveData<Boolean> getIsSaleStartedLiveData() {
        return Preconditions.checkNotNull(isSaleStarted);
    }

    /**
     * Looks up a member by agent check id. The success status is set for any result, valid or not;
     * the check id is remembered only for an active member.
     */
    public void getMemberByAgentId(String checkId) {
        disposables.add(Preconditions.checkNotNull(service).getMemberByAgentId(checkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<MemberDto>() {
                    @Override
                    public void accept(MemberDto result) throws Exception {
                        // The status fires before the member is published, so status observers
                        // still see the previous member value.
                        dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                        // The validity window is judged with the device clock in the Asia/Shanghai
                        // zone, not the time from OpenArtsUtil.getCurrentTime used by the loads.
                        DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                        // An id is remembered only when the member has a non-empty id, is not
                        // disabled, has started and has not expired; plansToMultiplePlanItems then
                        // treats plans with this check id as verified.
                        if (!TextUtils.isEmpty(result.id) && !result.isDisabled
                                && OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), result.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), result.endDateTime)) {
                            verifiedMemberCheckIdList.add(checkId);
                        }
                        // Published even when the member failed the checks above, so observers
                        // must apply their own test or consult the verified list.
                        member.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                        }
                    }
                })
        );
    }

    /**
     * Same flow as getMemberByAgentId but for a membership check id; a passing id goes into the
     * same verified list, so agent and membership ids share one list.
     */
    public void getMemberByMembershipId(String checkId) {
        disposables.add(Preconditions.checkNotNull(service).getMemberByMembershipId(checkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<MemberDto>() {
                    @Override
                    public void accept(MemberDto result) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_SUCCESS);
                        DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                        if (!TextUtils.isEmpty(result.id) && !result.isDisabled
                                && OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), result.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), result.endDateTime)) {
                            verifiedMemberCheckIdList.add(checkId);
                        }
                        member.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_MEMBER_BY_ID_FAIL));
                        }
                    }
                })
        );
    }

    public LiveData<MemberDto> getMemberLiveData() {
        return Preconditions.checkNotNull(member);
    }

    public LiveData<List<PackageDto>> getPackageListLiveData() {
        return Preconditions.checkNotNull(packageList);
    }

    /**
     * Downloads a page as text and publishes it encoded. Lines are joined with no separator
     * because readLine drops the line ends; the text is URL-encoded as UTF-8 and each + becomes
     * %20, so a b turns into a%20b. Failure sets a status only, with no errorData.
     */
    public void getPolicyHtml(String url) {
        disposables.add(Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter e) throws Exception {
                // Wrapped by Firebase Performance so the request is recorded as a network trace.
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                // Connect and read each time out after 5000 ms; the exception thrown inside create
                // reaches the error consumer below.
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                StringBuilder sb = new StringBuilder();
                try {
                    // InputStreamReader uses the platform default charset, which on Android is
                    // UTF-8.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                } finally {
                    // The input stream is closed whether reading succeeded or threw.
                    in.close();
                }

                new StringBuilder().append("getSvgHtml: ").append(sb.toString());

                /**** return converted html ****/
                e.onSuccess(URLEncoder.encode(sb.toString(), "UTF-8").replace("+", "%20"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // The value is published before the success status.
                        policyUrl.setValue(result);
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_SUCCESS);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_POLICY_URL_FAIL);
                    }
                }));
    }

    public LiveData<String> getPolicyUrlLiveData() {
        return Preconditions.checkNotNull(policyUrl);
    }

    /**
     * Returns the position of the event whose id matches selectedEvent, or -1. The loop does not
     * stop at a match, so with duplicate ids the last match wins; the position comes from indexOf
     * on that element.
     */
    public int getPositionByEvent(List<EventDto> events, EventDto selectedEvent) {
        int pos = -1;
        for (EventDto eventDto : events) {
            if (eventDto.id.equals(selectedEvent.id)) {
                pos = events.indexOf(eventDto);
            }
        }
        return pos;
    }

    /**
     * Loads a program preview for one event and places it on the stack like getProgramById. The
     * current time is fetched first, then four requests are zipped into one ProgramStackItem:
     * collected flag, packages, recommendation list and the preview itself.
     */
    public void getPreviewById(String programId, String eventId, final ProgramStackItem.ProgramType type, final boolean shouldShowHidden) {
        getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");
        getProgramContentTrace.start();
        getProgramContentTrace.putAttribute("PROGRAM_ID", programId);
        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_3G:
                getProgramContentTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                getProgramContentTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                getProgramContentTrace.putAttribute("radio_type", "5G");
                break;
            case TYPE_WIFI:
                getProgramContentTrace.putAttribute("radio_type", "WIFI");
                break;
            default:
                getProgramContentTrace.putAttribute("radio_type", "UNKNOWN");
        }
        // The time fetched here is the date every event, section and plan sale state is computed
        // against.
        disposables.add(OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<Date>() {
                    @Override
                    public void accept(final Date currentDate) {
                        // The inner chain is subscribed from inside the time callback and also
                        // added to disposables, so clearing disposables cancels it.
                        disposables.add(Preconditions.checkNotNull(service)
                                .checkIsCollected(programId, "program")
                                .onErrorResumeNext(new Single<Boolean>() {
                                    @Override
                                    protected void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                                        observer.onSuccess(false);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getPackageByProgramId(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<Boolean, List<PackageDto>, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull Boolean isCollected, @NonNull List<PackageDto> packageDtos) throws Exception {
                                        // The venue and event index fields stay at their defaults;
                                        // put or updateTop overwrites them.
                                        ProgramStackItem item = new ProgramStackItem();
                                        item.isCollected = isCollected;
                                        item.packageDtos = packageDtos;
                                        item.type = type;
                                        return item;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramRecommendList(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramRecommendListDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramRecommendListDto programRecommendListDto) throws Exception {
                                        programStackItem.recommendListDto = programRecommendListDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getPreviewById(programId, eventId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramDto programDto) throws Exception {
                                        programStackItem.programDto = programDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    }
                                })
                                .subscribe(new Consumer<ProgramStackItem>() {
                                    @Override
                                    public void accept(ProgramStackItem result) throws Exception {
                                        new StringBuilder().append("getPreviewById: ").append(program);
                                        // The success status is set before venues are filtered and
                                        // the stack changes, so a status observer calling
                                        // getCurrentProgram at that moment still sees the previous
                                        // top.
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PREVIEW_BY_ID_SUCCESS);
                                        // Keeps only venues that have at least one valid event for
                                        // the hidden flag, so venue indexes used later count only
                                        // the kept venues. A null or empty list is left as it is.
                                        if (result.programDto.eventVenues != null && !result.programDto.eventVenues.isEmpty()) {
                                            List<EventVenueDto> eventVenueDtos = Lists.newArrayList();
                                            for(EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                if(!eventVenueDto.getValidEvents(shouldShowHidden).isEmpty()) eventVenueDtos.add(eventVenueDto);
                                            }
                                            result.programDto.eventVenues = eventVenueDtos;
                                            // Each kept venue must have a non-null venue object,
                                            // since its name is copied onto every event.
                                            for (EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                checkEventAvailable(eventVenueDto.getValidEvents(shouldShowHidden), currentDate,
                                                        eventVenueDto.venue.name, shouldShowHidden, result.programDto);
                                            }
                                        }

                                        // PROGRAM_REFRESH replaces the top, PROGRAM_RECOMMEND
                                        // pushes and adds a second success status, and every other
                                        // type pushes. Unlike getProgramById, a refresh here adds
                                        // no reload status.
                                        if (type == ProgramStackItem.ProgramType.PROGRAM_REFRESH) {
                                            programStack.updateTop(result);
                                        } else if (type == ProgramStackItem.ProgramType.PROGRAM_RECOMMEND) {
                                            programStack.put(result);
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS);
                                        } else {
                                            programStack.put(result);
                                        }

                                        // Published after the stack update so observers reading
                                        // getCurrentProgram get the same program.
                                        program.setValue(result.programDto);
                                        getProgramContentTrace.stop();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (throwable instanceof MaintainException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                        } else {
                                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                    DataStatus.DATA_STATUS_GET_PREVIEW_BY_ID_FAIL));
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PREVIEW_BY_ID_FAIL);
                                        }
                                        getProgramContentTrace.stop();
                                    }
                                })
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure to fetch the time skips the maintenance and timeout split and
                        // always reports the preview failure with errorData.
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                DataStatus.DATA_STATUS_GET_PREVIEW_BY_ID_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PREVIEW_BY_ID_FAIL);
                        getProgramContentTrace.stop();
                    }
                })
        );
    }

    /**
     * Loads a full program by id with the same zip and stack handling as getPreviewById. For
     * PROGRAM_REFRESH it emits the by-id success first and then the reload success, so observers
     * see both states in that order.
     */
    public void getProgramById(String programId, final ProgramStackItem.ProgramType type, final boolean shouldShowHidden) {
        getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");
        getProgramContentTrace.start();
        getProgramContentTrace.putAttribute("PROGRAM_ID", programId);
        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_3G:
                getProgramContentTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                getProgramContentTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                getProgramContentTrace.putAttribute("radio_type", "5G");
                break;
            case TYPE_WIFI:
                getProgramContentTrace.putAttribute("radio_type", "WIFI");
                break;
            default:
                getProgramContentTrace.putAttribute("radio_type", "UNKNOWN");
        }
        disposables.add(OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<Date>() {
                    @Override
                    public void accept(final Date currentDate) {
                        disposables.add(Preconditions.checkNotNull(service)
                                .checkIsCollected(programId, "program")
                                .onErrorResumeNext(new Single<Boolean>() {
                                    @Override
                                    protected void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                                        observer.onSuccess(false);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getPackageByProgramId(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<Boolean, List<PackageDto>, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull Boolean isCollected, @NonNull List<PackageDto> packageDtos) throws Exception {
                                        ProgramStackItem item = new ProgramStackItem();
                                        item.isCollected = isCollected;
                                        item.packageDtos = packageDtos;
                                        item.type = type;
                                        return item;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramRecommendList(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramRecommendListDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramRecommendListDto programRecommendListDto) throws Exception {
                                        programStackItem.recommendListDto = programRecommendListDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramById(programId, null, null)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramDto programDto) throws Exception {
                                        programStackItem.programDto = programDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    }
                                })
                                .subscribe(new Consumer<ProgramStackItem>() {
                                    @Override
                                    public void accept(ProgramStackItem result) throws Exception {
                                        new StringBuilder().append("getProgramById: ").append(program);
                                        // As in the preview load, this status is set before the
                                        // stack top changes.
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS);
                                        if (result.programDto.eventVenues != null && !result.programDto.eventVenues.isEmpty()) {
                                            List<EventVenueDto> eventVenueDtos = Lists.newArrayList();
                                            for(EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                if(!eventVenueDto.getValidEvents(shouldShowHidden).isEmpty()) eventVenueDtos.add(eventVenueDto);
                                            }
                                            result.programDto.eventVenues = eventVenueDtos;
                                            for (EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                checkEventAvailable(eventVenueDto.getValidEvents(shouldShowHidden), currentDate,
                                                        eventVenueDto.venue.name, shouldShowHidden, result.programDto);
                                            }
                                        }

                                        if (type == ProgramStackItem.ProgramType.PROGRAM_REFRESH) {
                                            programStack.updateTop(result);
                                            // This second status overwrites the first on
                                            // dataStatus; an observer attached after both sees
                                            // only the reload status.
                                            dataStatus.setValue(DataStatus.DATA_STATUS_RELOAD_PROGRAM_SUCCESS);
                                        } else if (type == ProgramStackItem.ProgramType.PROGRAM_RECOMMEND) {
                                            programStack.put(result);
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS);
                                        } else {
                                            programStack.put(result);
                                        }

                                        program.setValue(result.programDto);
                                        getProgramContentTrace.stop();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (throwable instanceof MaintainException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                        } else {
                                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                    DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                                        }
                                        getProgramContentTrace.stop();
                                    }
                                })
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                        getProgramContentTrace.stop();
                    }
                })
        );
    }

    public LiveData<ProgramDto> getProgramLiveData() {
        return Preconditions.checkNotNull(program);
    }

    /**
     * Fetches only the recommendation list; no processing status is set on subscribe, so a loading
     * state from another request is left until this result arrives.
     */
    public void getProgramRecommendList(String programId) {
        disposables.add(Preconditions.checkNotNull(service)
                .getProgramRecommendList(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProgramRecommendListDto>() {
                    @Override
                    public void accept(ProgramRecommendListDto result) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_RECOMMEND_LIST_SUCCESS);
                        recommendList.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_PROGRAM_RECOMMEND_LIST_FAIL));
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_RECOMMEND_LIST_FAIL);
                        }
                    }
                })
        );
    }

    /**
     * Counts every item on the stack, the current program included.
     */
    public int getProgramStackSize() {
        return programStack.programList.size();
    }

    /**
     * May be null when no program has been loaded or the stack was cleared.
     */
    public ProgramStackItem getProgramStackTop() {
        return programStack.getTop();
    }

    /**
     * Loads a program through the no-limit endpoint with the same zip, filtering and stack
     * handling as getProgramById. If the second try of the program request fails too, the error
     * reaches the consumer and maps to the no-limit failure status.
     */
    public void getProgramWithoutLimit(final String programId, final ProgramStackItem.ProgramType type, final boolean shouldShowHidden) {
        getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");
        getProgramContentTrace.start();
        getProgramContentTrace.putAttribute("PROGRAM_ID", programId);
        switch (OpenArtsUtil.getInstance().getNetworkType(application.getApplicationContext())) {
            case TYPE_3G:
                getProgramContentTrace.putAttribute("radio_type", "3G");
                break;
            case TYPE_4G:
                getProgramContentTrace.putAttribute("radio_type", "4G");
                break;
            case TYPE_5G:
                getProgramContentTrace.putAttribute("radio_type", "5G");
                break;
            case TYPE_WIFI:
                getProgramContentTrace.putAttribute("radio_type", "WIFI");
                break;
            default:
                getProgramContentTrace.putAttribute("radio_type", "UNKNOWN");
        }
        disposables.add(OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<Date>() {
                    @Override
                    public void accept(final Date currentDate) {
                        // Apart from the program request, nothing gets a second try: a package or
                        // recommendation error ends the load, and a collected-flag error still
                        // resumes as false.
                        disposables.add(Preconditions.checkNotNull(service)
                                .checkIsCollected(programId, "program")
                                .onErrorResumeNext(new Single<Boolean>() {
                                    @Override
                                    protected void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                                        observer.onSuccess(false);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getPackageByProgramId(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<Boolean, List<PackageDto>, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull Boolean isCollected, @NonNull List<PackageDto> packageDtos) throws Exception {
                                        ProgramStackItem item = new ProgramStackItem();
                                        item.isCollected = isCollected;
                                        item.packageDtos = packageDtos;
                                        item.type = type;
                                        return item;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramRecommendList(programId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramRecommendListDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramRecommendListDto programRecommendListDto) throws Exception {
                                        programStackItem.recommendListDto = programRecommendListDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramWithoutLimit(programId)
                                        // retry the request once on failure
                                        .onErrorResumeNext(s ->
                                                Preconditions.checkNotNull(service)
                                                .getProgramWithoutLimit(programId))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramDto programDto) throws Exception {
                                        programStackItem.programDto = programDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    }
                                })
                                .subscribe(new Consumer<ProgramStackItem>() {
                                    @Override
                                    public void accept(ProgramStackItem result) throws Exception {
                                        new StringBuilder().append("getProgramWithoutLimit: ").append(program);
                                        // Reports the same by-id success status as getProgramById,
                                        // so observers cannot tell the two loads apart by this
                                        // value.
                                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS);
                                        if (result.programDto.eventVenues != null && !result.programDto.eventVenues.isEmpty()) {
                                            List<EventVenueDto> eventVenueDtos = Lists.newArrayList();
                                            for(EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                if(!eventVenueDto.getValidEvents(shouldShowHidden).isEmpty()) eventVenueDtos.add(eventVenueDto);
                                            }
                                            result.programDto.eventVenues = eventVenueDtos;
                                            for (EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                checkEventAvailable(eventVenueDto.getValidEvents(shouldShowHidden), currentDate,
                                                        eventVenueDto.venue.name, shouldShowHidden, result.programDto);
                                            }
                                        }

                                        if (type == ProgramStackItem.ProgramType.PROGRAM_REFRESH) {
                                            programStack.updateTop(result);
                                            dataStatus.setValue(DataStatus.DATA_STATUS_RELOAD_PROGRAM_SUCCESS);
                                        } else if (type == ProgramStackItem.ProgramType.PROGRAM_RECOMMEND) {
                                            programStack.put(result);
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS);
                                        } else {
                                            programStack.put(result);
                                        }

                                        program.setValue(result.programDto);
                                        getProgramContentTrace.stop();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (throwable instanceof MaintainException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                        } else {
                                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                    DataStatus.DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL));
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL);
                                        }
                                        getProgramContentTrace.stop();
                                    }
                                })
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                DataStatus.DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_WITHOUT_LIMIT_FAIL);
                        getProgramContentTrace.stop();
                    }
                })
        );
    }

    /**
     * Downloads captcha audio and publishes it as a file. questionKey and questionValue go to the
     * service; the key is otherwise unused here.
     */
    public void getPurchaseRecaptchaAudio(final String questionKey, String questionValue) {
        new StringBuilder().append("getPurchaseRecaptchaAudio: ").append(questionKey);
        disposables.add(Preconditions.checkNotNull(service)
                .getPurchaseRecaptchaAudio(questionKey, questionValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody body) {
                                   // Success is reported before the body stream is obtained; if
                                   // that step throws, the failure status follows right after.
                                   dataStatus.setValue(DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_SUCCESS);
                                   InputStream inputStream;
                                   // The body is read and copied to disk inside this consumer,
                                   // which runs on the main thread because of observeOn.
                                   try {
                                       inputStream = body.byteStream();
                                   } catch (Exception e) {
                                       dataStatus.setValue(DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL);
                                       return;
                                   }
                                   // questionAudio receives null if the temp file could not be
                                   // created or written.
                                   questionAudio.setValue(inputStreamToFile(application.getApplicationContext(),
                                           inputStream, "recaptcha_question"));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   // Same three-way error mapping as the other requests.
                                   if (throwable instanceof MaintainException) {
                                       dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                   } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                       dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                   } else {
                                       dataStatus.setValue(DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL);
                                       errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                               DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL));
                                   }
                               }
                           }
                )
        );
    }

    /**
     * Fetches a captcha question of the given type and publishes it after the success status.
     */
    public void getPurchaseRecaptchaQuestion(String questionType) {
        new StringBuilder().append("getPurchaseRecaptchaQuestion: ").append(questionType);
        disposables.add(Preconditions.checkNotNull(service)
                .getPurchaseRecaptchaQuestion(questionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<RecaptchaQuestionDto>() {
                    @Override
                    public void accept(RecaptchaQuestionDto result) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_SUCCESS);
                        question.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL));
                        }
                    }
                })
        );
    }

    public LiveData<File> getQuestionAudioLiveData() {
        return Preconditions.checkNotNull(questionAudio);
    }

    public LiveData<RecaptchaQuestionDto> getQuestionLiveData() {
        return Preconditions.checkNotNull(question);
    }

    public LiveData<ProgramRecommendListDto> getRecommendListLiveData() {
        return Preconditions.checkNotNull(recommendList);
    }

    /**
     * Fetches seat preview data by id; the status is set first, then the value.
     */
    public void getSeatPreviewInfo(String previewId) {
        disposables.add(Preconditions.checkNotNull(service)
                .getSeatPreviewInfo(previewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<SeatPreviewDto>() {
                    @Override
                    public void accept(SeatPreviewDto result) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_SUCCESS);
                        seatPreview.setValue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_SEAT_PREVIEW_FAIL));
                        }
                    }
                })
        );
    }

    public LiveData<SeatPreviewDto> getSeatPreviewLiveData() {
        return Preconditions.checkNotNull(seatPreview);
    }

    /**
     * Fetches seat states for a chart and event. isUpdate only picks which success status follows,
     * letting observers tell a refresh from a first load; the value is set before the status.
     */
    public void getSeatStateInfo(String chartID, String eventID, final boolean isUpdate) {
        disposables.add(Preconditions.checkNotNull(service)
                .getSeatStatusByChartId(chartID, eventID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<ResultDto<List<SeatStateInfoDto>>>() {
                    @Override
                    public void accept(ResultDto<List<SeatStateInfoDto>> result) throws Exception {
                        seatStateInfo.setValue(result);
                        if (isUpdate) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FAIL));
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_SEAT_STATE_INFO_FAIL);
                        }
                    }
                })
        );
    }

    public LiveData<ResultDto<List<SeatStateInfoDto>>> getSeatStateInfoLiveData() {
        return Preconditions.checkNotNull(seatStateInfo);
    }

    /**
     * Builds a JSON list of section areas (name, color, id) in list order with Gson and
     * URL-encodes it as UTF-8. UTF-8 is always supported, so the declared exception is not thrown
     * in practice.
     */
    public String getSectionColorJson(List<SectionDto> sectionList) throws UnsupportedEncodingException {
        // Null becomes an empty list, giving a JSON object with an empty areas array rather than
        // an error.
        if (sectionList == null) sectionList = Lists.newArrayList();
        SectionColorDto sectionColorDto = new SectionColorDto(Lists.newArrayList());
        for (SectionDto section : sectionList) {
            SectionAreaDto sectionAreaDto = new SectionAreaDto(section.name, section.color, section.id);
            sectionColorDto.areas.add(sectionAreaDto);
        }
        Gson gson = new Gson();
        String json = gson.toJson(sectionColorDto, SectionColorDto.class);
        new StringBuilder().append("getSectionColorJson: ").append(json);
        // Unlike getSvgHtml, spaces stay encoded as +.
        return URLEncoder.encode(json, "UTF-8");
    }

    public LiveData<String> getShareContentLiveData() {
        return Preconditions.checkNotNull(shareContent);
    }

    /**
     * Same download, join and encode steps as getPolicyHtml, publishing into svgUrl with the SVG
     * status values instead; failure sets a status only.
     */
    public void getSvgHtml(String url) {
        disposables.add(Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter e) throws Exception {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                StringBuilder sb = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) sb.append(line);
                } finally {
                    in.close();
                }

                new StringBuilder().append("getSvgHtml: ").append(sb.toString());

                /**** return converted html ****/
                e.onSuccess(URLEncoder.encode(sb.toString(), "UTF-8").replace("+", "%20"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        svgUrl.setValue(result);
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_SVG_URL_SUCCESS);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_SVG_URL_FAIL);
                    }
                }));
    }

    public LiveData<String> getSvgUrlLiveData() {
        return Preconditions.checkNotNull(svgUrl);
    }

    /**
     * Starts at 1 and returns to 1 on resetChoice.
     */
    public int getTicketCount() {
        return ticketCount;
    }

    /**
     * Returns the current plan's price times ticketCount, or 0 when an event, section or plan is
     * not picked or a relevant list is empty. With a price of 800 and ticketCount 3 it returns
     * 2400; the product is int arithmetic.
     */
    public int getTotalPrice(boolean shouldShowHidden) {
        if (currentEventIndex == -1 ||
                currentSection == null ||
                currentEventIndex == -1 ||
                currentTicketTypeIndex == -1 ||
                getCurrentProgram().eventVenues.size() == 0) {
            return 0;
        }
        EventVenueDto eventVenueDto = getCurrentProgram().eventVenues.get(currentVenueIndex);
        if (eventVenueDto.getValidEvents(shouldShowHidden).size() == 0 ||
                eventVenueDto.getValidEvents(shouldShowHidden).get(currentEventIndex).getDefaultValidSections(shouldShowHidden).size() == 0 ||
                currentSection.getValidPlans(shouldShowHidden).size() == 0) {
            return 0;
        }

        return currentSection.getValidPlans(shouldShowHidden).get(currentTicketTypeIndex).price * ticketCount;
    }

    /**
     * Returns the coupon stored for a section and plan, or null. Entries are scanned in insertion
     * order, so the earliest matching one is returned.
     */
    public CouponVerifyDto getVerifiedCouponDto(String sectionId, String planId) {
        for (TreeMap<String /*sectionId*/, TreeMap<String /*planId*/, CouponVerifyDto>> treeMap : verifiedCoupon) {
            if (treeMap.containsKey(sectionId)) {
                if (treeMap.get(sectionId).containsKey(planId)) {
                    return treeMap.get(sectionId).get(planId);
                }
            }
        }
        return null;
    }

    /**
     * Same result as getVerifiedCouponDto, looked up a second time when found.
     */
    public CouponVerifyDto getVerifiedCouponPlan(String sectionId, String planId) {
        if (getVerifiedCouponDto(sectionId, planId) != null) {
            return getVerifiedCouponDto(sectionId, planId);
        }
        return null;
    }

    /**
     * Returns the internal list itself, not a copy, so callers see later additions and the clear
     * done by reset().
     */
    public List<String> getVerifiedMemberCheckIdList() {
        return verifiedMemberCheckIdList;
    }

    /**
     * Scans seat coupons in insertion order and returns the first match for the section, seat and
     * plan, or null.
     */
    public CouponVerifyDto getVerifiedSeatCouponDto(String sectionId, String seatId, String planId) {
        for (TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
                TreeMap<String /*planId*/, CouponVerifyDto>>> couponsBySection : verifiedSeatCoupon) {
            if (couponsBySection.containsKey(sectionId)) {
                if (couponsBySection.get(sectionId).containsKey(seatId)) {
                    if (couponsBySection.get(sectionId).get(seatId).containsKey(planId)) {
                        return couponsBySection.get(sectionId).get(seatId).get(planId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Two seats are the same when floor, row and number are all equal. The first seat's fields
     * must be non-null because equals is called on them.
     */
    public boolean isSameSeat(BaseSeatDto seatDto, BaseSeatDto seatingItemDto) {
        boolean result = seatDto.floorId.equals(seatingItemDto.floorId);
        if (!seatDto.rowId.equals(seatingItemDto.rowId)) result = false;
        if (!seatDto.number.equals(seatingItemDto.number)) result = false;
        return result;
    }

    /**
     * Linear scan; true as soon as one listed seat matches floor, row and number.
     */
    public boolean isSeatAdded(List<SeatingItemDto> seatingItemDtoList, BaseSeatDto seatingItemDto) {
        for (BaseSeatDto seatDto : seatingItemDtoList) {
            if (isSameSeat(seatDto, seatingItemDto)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves the current program. With zero or one program on the stack it empties the stack and
     * leaves the index fields alone. Otherwise it pops and restores the venue and event indexes
     * saved in the new top: leaving B in [A(venue 1, event 2), B] makes A current with venue 1 and
     * event 2.
     */
    public void leaveCurrentProgram() {
        if(programStack.isEmpty() || programStack.onlyOne()) programStack.clear();
        else {
            programStack.pop();
            // The setters also write the values back into the top item, which already holds them.
            setCurrentVenueIndex(programStack.getTop().currentEventVenueIndex);
            setCurrentEventIndex(programStack.getTop().currentEventIndex);
        }
    }

    /**
     * Logs the given seats as add-to-cart items with quantity 1 each in TWD. A seat whose plan is
     * not in the current section is left out of the items but its price still counts toward the
     * total: seats at 500 and 800 log a value of 1300.
     */
    public void logAddSeatToCart(List<SeatToAddDto> seatToAddDtoList, PromotionLogData promotionLogData, boolean shouldShowHidden) {
        if (seatToAddDtoList == null || seatToAddDtoList.isEmpty()) return;

        List<Bundle> cartItems = Lists.newArrayList();
        // The organizer is the first info name of the first OrganizersDto whose type equals the
        // fixed label in the code and whose info list is non-empty; otherwise it stays empty.
        String organizer = "";
        for (OrganizersDto dto : getCurrentProgram().programOrganizers) {
            if (dto.type.equals("主辦單位") && !dto.info.isEmpty()) {
                organizer = dto.info.get(0).name;
                break;
            }
        }

        double valueSum = 0;
        for(SeatToAddDto dto : seatToAddDtoList) {
            // ticketPrice is unboxed here, so a seat with a null price throws.
            valueSum += dto.ticketPrice;
            PricingPlanDto target = findPlanById(getCurrentSection(), dto.pricingPlanId, shouldShowHidden);
            if(target!=null) {
                cartItems.add(logger.dataToItem(dto.pricingPlanId, getCurrentProgram().name, "program",
                        target.name, organizer, "TWD", 1, dto.ticketPrice.doubleValue(), promotionLogData));
            }
        }
        logger.logAddToCart(cartItems, valueSum);
    }

    /**
     * valueSum adds each item's ticketPrice once. An item whose plan is not in the current section
     * (one chosen in another section of the ticket sheet) is left out of the items but still
     * counted in valueSum.
     */
    public void logAddToCart(List<AddItemDto> addItemDtoList, PromotionLogData promotionLogData, boolean shouldShowHidden) {
        // Null or empty input logs nothing, not even a zero-value event.
        if (addItemDtoList == null || addItemDtoList.isEmpty()) return;

        List<Bundle> cartItems = Lists.newArrayList();
        String organizer = "";
        for (OrganizersDto dto : getCurrentProgram().programOrganizers) {
            if (dto.type.equals("主辦單位") && !dto.info.isEmpty()) {
                organizer = dto.info.get(0).name;
                break;
            }
        }

        double valueSum = 0;
        for(AddItemDto dto : addItemDtoList) {
            valueSum += dto.ticketPrice;
            PricingPlanDto target = findPlanById(getCurrentSection(), dto.pricingPlanId, shouldShowHidden);
            if(target!=null) {
                // Each item carries its own quantity, unlike the seat version's 1: an item of
                // quantity 3 at 500 logs quantity 3 and price 500 while adding 500 to the total.
                cartItems.add(logger.dataToItem(dto.pricingPlanId, getCurrentProgram().name, "program",
                        target.name, organizer, "TWD", dto.quantity, dto.ticketPrice.doubleValue(), promotionLogData));
            }
        }
        logger.logAddToCart(cartItems, valueSum);
    }

    public void logTicketAddToCart() {
        logger.logTicketAddToCart();
    }

    public void logTicketCheckout() {
        logger.logTicketCheckout();
    }

    public void logTicketSelect(String sectionName) {
        logger.logTicketSelect(sectionName);
    }

    /**
     * Logs a single item view built from the given fields and promotion data.
     */
    public void logViewItem(String id, String name, String type, String brand, PromotionLogData promotionLogData) {
        logger.logViewItem(logger.dataToItem(id, name, type, brand, promotionLogData));
    }

    /**
     * Refreshes each plan's sale state, then wraps every plan in a MultiplePlanItem whose kind is
     * picked in a fixed order: disability check first, then coupon, then agent member, then
     * membership, else normal. Each item gets the same selectCount and false as its third
     * argument.
     */
    public List<MultiplePlanItem> plansToMultiplePlanItems(String sectionId, List<PricingPlanDto> planList, Integer selectCount,
                                                           boolean shouldShowRemainingQuantity, Date serverDate) {
        // A null serverDate falls back to the device's current time.
        if(serverDate==null) serverDate = new DateTime().toDate();
        // Availability is updated on the plan objects themselves, so the new sale states are seen
        // by every other holder of these plans.
        checkTicketTypeAvailable(planList, shouldShowRemainingQuantity, serverDate);
        List<MultiplePlanItem> multiplePlanItemList = Lists.newArrayList();
        for (PricingPlanDto pricingPlanDto : planList) {
            // Only Boolean.TRUE counts; a null flag falls through to the next checks.
            if (pricingPlanDto.isNeedDisabilityVerification != null && pricingPlanDto.isNeedDisabilityVerification) {
                multiplePlanItemList.add(new MultiplePlanItem(MultiplePlanItem.DISABILITY, pricingPlanDto, false, selectCount, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId) &&
                    (!pricingPlanDto.keepVerify || getVerifiedCouponDto(sectionId, pricingPlanDto.id) == null)) {
                // A plan with a coupon check id needs verification unless it is keepVerify and
                // already has a stored coupon for this section. A keepVerify plan with a stored
                // coupon falls through, to MEMBER if it also has an unverified check id, else to
                // NORMAL.
                multiplePlanItemList.add(new MultiplePlanItem(MultiplePlanItem.COUPON, pricingPlanDto, false, selectCount, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.agentCheckId)) {
                // A plan with an agent check id not yet in the verified list needs member
                // verification; once its id is in the list, it falls through.
                multiplePlanItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, false, selectCount, null));
            } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId) && !getVerifiedMemberCheckIdList().contains(pricingPlanDto.membershipCheckId)) {
                // Membership check ids share the same verified list and the same MEMBER kind.
                multiplePlanItemList.add(new MultiplePlanItem(MultiplePlanItem.MEMBER, pricingPlanDto, false, selectCount, null));
            } else {
                // Plans with no check, or whose checks are already met, are normal.
                multiplePlanItemList.add(new MultiplePlanItem(MultiplePlanItem.NORMAL, pricingPlanDto, false, selectCount, null));
            }
        }

        return multiplePlanItemList;
    }

    /**
     * Reloads the program on top of the stack and always replaces the top with the result. The
     * program id is read from the stack when the time arrives, and the item type is copied from
     * the top when the first pair of responses is combined, so the stack must not become empty in
     * between.
     */
    public void reloadProgram(final boolean shouldShowHidden) {
        disposables.add(OpenArtsUtil.getInstance().getCurrentTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<Date>() {
                    @Override
                    public void accept(final Date currentDate) {
                        // Same zipped requests as the loads, with a collected-flag failure again
                        // resuming as false.
                        disposables.add(Preconditions.checkNotNull(service)
                                .checkIsCollected(getCurrentProgram().id, "program")
                                .onErrorResumeNext(new Single<Boolean>() {
                                    @Override
                                    protected void subscribeActual(@NonNull SingleObserver<? super Boolean> observer) {
                                        observer.onSuccess(false);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getPackageByProgramId(getCurrentProgram().id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<Boolean, List<PackageDto>, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull Boolean isCollected, @NonNull List<PackageDto> packageDtos) throws Exception {
                                        ProgramStackItem item = new ProgramStackItem();
                                        item.isCollected = isCollected;
                                        item.packageDtos = packageDtos;
                                        // Copies the type from the item being replaced, so a
                                        // reload keeps how the program was opened.
                                        item.type = programStack.getTop().type;
                                        return item;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramRecommendList(getCurrentProgram().id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramRecommendListDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramRecommendListDto programRecommendListDto) throws Exception {
                                        programStackItem.recommendListDto = programRecommendListDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .zipWith(Preconditions.checkNotNull(service)
                                        .getProgramById(getCurrentProgram().id, null, null)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()), new BiFunction<ProgramStackItem, ProgramDto, ProgramStackItem>() {
                                    @NonNull
                                    @Override
                                    public ProgramStackItem apply(@NonNull ProgramStackItem programStackItem, @NonNull ProgramDto programDto) throws Exception {
                                        programStackItem.programDto = programDto;
                                        return programStackItem;
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                                    }
                                })
                                .subscribe(new Consumer<ProgramStackItem>() {
                                    @Override
                                    public void accept(ProgramStackItem result) throws Exception {
                                        new StringBuilder().append("reloadProgram: ").append(program);
                                        // Venues without valid events are dropped and sale states
                                        // recomputed as in the loads; no by-id success status is
                                        // emitted before the reload status.
                                        if (result.programDto.eventVenues != null && !result.programDto.eventVenues.isEmpty()) {
                                            List<EventVenueDto> eventVenueDtos = Lists.newArrayList();
                                            for(EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                if(!eventVenueDto.getValidEvents(shouldShowHidden).isEmpty()) eventVenueDtos.add(eventVenueDto);
                                            }
                                            result.programDto.eventVenues = eventVenueDtos;
                                            for (EventVenueDto eventVenueDto : result.programDto.eventVenues) {
                                                checkEventAvailable(eventVenueDto.getValidEvents(shouldShowHidden), currentDate,
                                                        eventVenueDto.venue.name, shouldShowHidden, result.programDto);
                                            }
                                        }
                                        // updateTop stamps the replacement with the current venue
                                        // and event indexes, so the user's selection carries over.
                                        programStack.updateTop(result);
                                        dataStatus.setValue(DataStatus.DATA_STATUS_RELOAD_PROGRAM_SUCCESS);
                                        getProgramContentTrace.stop();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        if (throwable instanceof MaintainException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                        } else {
                                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                                    DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                                        }
                                        getProgramContentTrace.stop();
                                    }
                                })
                        );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure to fetch the time reports the by-id failure with errorData.
                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL);
                    }
                })
        );
    }

    /**
     * Removes the earliest stored map that matches the section, seat and plan, which is the one
     * lookups return. A later duplicate, if any, then becomes the one found.
     */
    public void removeVerifySeatCoupon(String sectionId, String seatId, String planId) {
        if (getVerifiedSeatCouponDto(sectionId, seatId, planId) != null) {
            int position = -1;
            for (TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
                    TreeMap<String /*planId*/, CouponVerifyDto>>> couponsBySection : verifiedSeatCoupon) {
                if (couponsBySection.containsKey(sectionId)) {
                    if (couponsBySection.get(sectionId).containsKey(seatId)) {
                        if (couponsBySection.get(sectionId).get(seatId).containsKey(planId)) {
                            // indexOf compares maps by content, and the first content-equal map is
                            // the same match found by the scan.
                            position = verifiedSeatCoupon.indexOf(couponsBySection);
                            break;
                        }
                    }
                }
            }
            if (position != -1) {
                verifiedSeatCoupon.remove(position);
            }
        }
    }

    /**
     * Clears selection, coupon, seat, share, SVG, policy, program, member, cart, package, preview,
     * sale-start and question state. The program stack, currentSeat, autoSelectMode,
     * questionAudio, addSeatFailList, recommendList and openTicketConfigDialog are left as they
     * are.
     */
    @Override
    public void reset() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        // Only the field returns to the first venue; the stack items keep their saved indexes.
        currentVenueIndex = 0;
        resetChoice();
        resetCouponData();
        resetSeatInfo();
        resetShareContent();
        resetSvgUrl();
        resetPolicyUrl();
        resetProgram();
        // The two coupon lists are replaced with new lists, while the member list below is cleared
        // in place, so a list obtained earlier from getVerifiedMemberCheckIdList becomes empty
        // too.
        verifiedCoupon = Lists.newArrayList();
        verifiedSeatCoupon = Lists.newArrayList();
        verifiedMemberCheckIdList.clear();
        resetMember();
        addCartResult.setValue(null);
        packageList.setValue(null);
        seatPreview.setValue(null);
        isSaleStarted.setValue(null);
        question.setValue(null);
    }

    public void resetAddCartResult() {
        addCartResult.setValue(null);
    }

    /**
     * Clears verification inputs, hints, selection flags and counts on every plan in the default
     * valid sections of every valid event of every venue. Sections reached only through chart
     * groups are not visited, and eventVenues must be non-null when a program is loaded.
     */
    public void resetAllPlan(boolean shouldShowHidden) {
        if (getCurrentProgram() == null) return;
        for (EventVenueDto eventVenueDto : getCurrentProgram().eventVenues) {
            for (EventDto eventDto : eventVenueDto.getValidEvents(shouldShowHidden)) {
                for (SectionDto sectionDto : eventDto.getDefaultValidSections(shouldShowHidden)) {
                    for (PricingPlanDto pricingPlanDto : sectionDto.getValidPlans(shouldShowHidden)) {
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

    /**
     * Clears event, section, plan and count; the venue index is kept.
     */
    public void resetChoice() {
        currentEventIndex = -1;
        currentSection = null;
        currentTicketTypeIndex = -1;
        ticketCount = 1;
    }

    public void resetCouponCheck() {
        couponCheck.setValue(null);
    }

    public void resetCouponData() {
        resetCouponCheck();
        resetCouponVerifyResult();
    }

    public void resetCouponVerifyResult() {
        couponVerifyResult.setValue(null);
    }

    public void resetDataStatus() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Changes only the field; the stack top keeps its saved event index, unlike with
     * setCurrentEventIndex.
     */
    public void resetEventIndex() {
        currentEventIndex = -1;
    }

    public void resetIsSaleStarted() {
        isSaleStarted.setValue(null);
    }

    public void resetMember() {
        member.setValue(null);
    }

    public void resetPolicyUrl() {
        policyUrl.setValue(null);
    }

    public void resetProgram() {
        program.setValue(null);
    }

    public void resetQuestion() {
        question.setValue(null);
    }

    public void resetQuestionAudio() {
        questionAudio.setValue(null);
    }

    /**
     * Same effect as resetIsSaleStarted.
     */
    public void resetSaleStarted() {
        isSaleStarted.setValue(null);
    }

    public void resetSeatInfo() {
        svgUrl.setValue(null);
        addSeatResult.setValue(null);
        seatStateInfo.setValue(null);
    }

    public void resetSeatPreview() {
        seatPreview.setValue(null);
    }

    /**
     * The plan index is kept, so getCurrentPlan returns null until a section is set again and may
     * then point at a different plan.
     */
    public void resetSection() {
        currentSection = null;
    }

    public void resetShareContent() {
        shareContent.setValue(null);
    }

    public void resetSvgUrl() {
        svgUrl.setValue(null);
    }

    public void resetTicketTypeIndex() {
        currentTicketTypeIndex = -1;
    }

    /**
     * Publishes the mode; no other state changes.
     */
    public void setAutoSelectMode(AutoSelectMode mode) {
        autoSelectMode.setValue(mode);
    }

    /**
     * Writes the index both to the field and to the stack top, so it is restored after returning
     * to this program. The stack must not be empty, since getTop() is dereferenced.
     */
    public void setCurrentEventIndex(int currentEventIndex) {
        this.currentEventIndex = currentEventIndex;
        programStack.getTop().currentEventIndex = currentEventIndex;
    }

    public void setCurrentSeatDto(BaseSeatDto currentSeat) {
        this.currentSeat = currentSeat;
    }

    public void setCurrentSection(SectionDto currentSection) {
        this.currentSection = currentSection;
    }

    /**
     * No bounds check; getCurrentPlan returns null for an index outside the valid plans.
     */
    public void setCurrentTicketTypeIndex(int currentTicketTypeIndex) {
        this.currentTicketTypeIndex = currentTicketTypeIndex;
    }

    /**
     * Saves the venue in the field and in the stack top; the event index is not reset by this
     * call, and the stack must not be empty.
     */
    public void setCurrentVenueIndex(int currentVenueIndex) {
        this.currentVenueIndex = currentVenueIndex;
        programStack.getTop().currentEventVenueIndex = currentVenueIndex;
    }

    /**
     * No lower bound is applied; getTotalPrice multiplies by whatever is stored.
     */
    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    /**
     * Requests share data for a program and publishes only its link.
     */
    public void shareProgram(String programId) {
        new StringBuilder().append("shareProgram: ").append(programId);
        disposables.add(Preconditions.checkNotNull(service).shareProgram(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<ShareDto>() {
                    @Override
                    public void accept(ShareDto result) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_PROGRAM_SUCCESS);
                        shareContent.setValue(result.link);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_PROGRAM_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_GET_PROGRAM_SHARE_PROGRAM_FAIL));
                        }
                    }
                })
        );
    }

    /**
     * Calls the test endpoint, which completes without a value; completion sets the test success
     * status.
     */
    public void test() {
        disposables.add(Preconditions.checkNotNull(service).testApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(() -> dataStatus.setValue(DataStatus.DATA_STATUS_TEST_SUCCESS), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_TEST_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_TEST_FAIL));
                        }
                    }
                })
        );
    }

    /**
     * Sends coupon codes with the plan name for verification. On a pass, the plan with the given
     * id in the current section gets the codes as inputs and a fresh CouponVerifyDto built from
     * them, and a section-to-plan entry is appended to verifiedCoupon under the current section's
     * id.
     */
    public void verifyCoupon(CouponVerifyDto couponVerifyDto, String planName, String planId, boolean shouldShowHidden) {
        new StringBuilder().append("verifyCoupon: ").append(planName);
        disposables.add(Preconditions.checkNotNull(service).verifyCoupon(couponVerifyDto, planName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<CouponVerifyResultDto>() {
                    @Override
                    public void accept(CouponVerifyResultDto result) {
                        // Published before the status, whether the coupon passed or not.
                        couponVerifyResult.setValue(result);
                        if (result.passed) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_SUCCESS);
                            // currentSection must be set, since its plans are read here; a pass
                            // with no matching plan stores nothing but still reports success.
                            for (PricingPlanDto pricingPlanDto : getCurrentSection().getValidPlans(shouldShowHidden)) {
                                if (pricingPlanDto.id != null && pricingPlanDto.id.equals(planId)) {
                                    pricingPlanDto.input1 = couponVerifyDto.firstCode;
                                    pricingPlanDto.input2 = couponVerifyDto.secondCode;
                                    pricingPlanDto.couponVerifyDto = new CouponVerifyDto(pricingPlanDto.input1,
                                            pricingPlanDto.input2);

                                    TreeMap<String, CouponVerifyDto> couponsByPlan = new TreeMap<>();
                                    couponsByPlan.put(pricingPlanDto.id, pricingPlanDto.couponVerifyDto);
                                    TreeMap<String /*sectionId*/, TreeMap<String /*planId*/, CouponVerifyDto>> couponsBySection = new TreeMap<>();
                                    couponsBySection.put(getCurrentSection().id, couponsByPlan);
                                    // Appended, not merged, so verifying the same plan twice
                                    // leaves two entries and lookups return the first.
                                    verifiedCoupon.add(couponsBySection);
                                }
                            }
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL));
                        }
                    }
                })
        );
    }

    /**
     * Seat form of verifyCoupon. The plan is still found in the current section, but the stored
     * entry is keyed by the sectionId and seatId passed in; seatId must use the floor, row and
     * number form that addSeatingListToCart builds for the coupon to be applied.
     */
    public void verifySeatCoupon(CouponVerifyDto couponVerifyDto, String planName, String sectionId, String seatId, String planId, boolean shouldShowHidden) {
        new StringBuilder().append("verifyCoupon: ").append(planName);
        disposables.add(Preconditions.checkNotNull(service).verifyCoupon(couponVerifyDto, planName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING);
                    }
                })
                .subscribe(new Consumer<CouponVerifyResultDto>() {
                    @Override
                    public void accept(CouponVerifyResultDto result) {
                        couponVerifyResult.setValue(result);
                        if (result.passed) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_SUCCESS);
                            // A pass with no plan of this id in the current section stores nothing
                            // but still reports success.
                            for (PricingPlanDto pricingPlanDto : getCurrentSection().getValidPlans(shouldShowHidden)) {
                                if (pricingPlanDto.id != null && pricingPlanDto.id.equals(planId)) {
                                    pricingPlanDto.input1 = couponVerifyDto.firstCode;
                                    pricingPlanDto.input2 = couponVerifyDto.secondCode;
                                    pricingPlanDto.couponVerifyDto = new CouponVerifyDto(pricingPlanDto.input1,
                                            pricingPlanDto.input2);

                                    TreeMap<String /*sectionId*/, TreeMap<String /*seatId*/,
                                            TreeMap<String /*planId*/, CouponVerifyDto>>> couponsBySection = new TreeMap<>();

                                    TreeMap<String /*seatId*/, TreeMap<String /*planId*/, CouponVerifyDto>> couponsBySeat = new TreeMap<>();
                                    TreeMap<String /*planId*/, CouponVerifyDto> couponsByPlan = new TreeMap<>();
                                    couponsByPlan.put(pricingPlanDto.id, pricingPlanDto.couponVerifyDto);
                                    couponsBySeat.put(seatId, couponsByPlan);
                                    couponsBySection.put(sectionId, couponsBySeat);

                                    // Same layout as addVerifiedSeatCoupon builds, appended after
                                    // any earlier entry for the same key.
                                    verifiedSeatCoupon.add(couponsBySection);
                                }
                            }
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof MaintainException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                        } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                            dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                        } else {
                            dataStatus.setValue(DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL);
                            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable),
                                    DataStatus.DATA_STATUS_VERIFY_COUPON_FAIL));
                        }
                    }
                })
        );
    }
}
