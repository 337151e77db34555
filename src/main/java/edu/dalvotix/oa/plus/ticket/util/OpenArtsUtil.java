/*
 * Gathers helpers for a ticketing Android app behind one lazily built shared instance. They build
 * Chinese-style date strings from epoch-second timestamps in the Asia/Shanghai zone, decide sale
 * states, validate and mask input, probe connectivity, and handle small file, audio and
 * web-content tasks. getEventSaleState layers program, event and price-plan windows over
 * getEventSaleStateByDefaultRule. Both judge time through isStart and isExpired, which read Date
 * values as second counts (isStart only when the value has at most ten digits). The only instance
 * field is the MediaPlayer shared by playAudioFromFile and stopAudio.
 */
package edu.dalvotix.oa.plus.ticket.util;




import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.instacart.library.truetime.TrueTime;
import com.instacart.library.truetime.TrueTimeRx;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.ErrorMessageDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ClientSideApiRequestException;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceUnreachableException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;



/**
 * Has no explicit constructor, so the implicit public one lets callers make instances apart from
 * getInstance(); each such instance has its own MediaPlayer, so stopAudio only stops audio started
 * through the same object.
 */
public class OpenArtsUtil {
    private static final String GOOGLE = "google.com";
    private static final String TAG = "OpenArtsUtil";

    /**
     * isWifiConnectedToInternet first tries a TCP connect to port 53 on this address. The
     * setting "ticket.dns.server" (system property) points it elsewhere.
     */
    private static final String DNS_SERVER_IP = "8.8.8.8";

    private static String cssContent;

    /**
     * Outcome type of getSaleState, getEventSaleStateByDefaultRule and getEventSaleState.
     * getSaleState reports a passed end as DEPRECATE, while the default rule reports it as
     * SALE_OVER and keeps DEPRECATE for a passed deprecateTime, so a constant's meaning depends on
     * which method produced it.
     */
    public enum SaleState {
        AVAILABLE, //正常尚可販售
        PRESALE, //尚未開賣
        DEPRECATE, //過期不可販售
        SOLD_OUT, //已販售完畢
        PAUSE, //售票中斷
        CANCEL, //取消
        SALE_OVER, //販售結束
        INVALID //停用
    }

    /**
     * Set on the first getInstance() call and kept afterwards; getEventSaleState, isValidROCDate
     * and getCityByZipCode reach helpers through getInstance() rather than this, so those paths
     * use the shared object's helpers.
     */
    private static OpenArtsUtil instance;

    /**
     * Produced by getNetworkType, which returns TYPE_UNKNOWN both for an unmapped cellular type
     * and when the phone-state permission is missing, and does not return TYPE_NONE.
     */
    public enum NetworkType {
        TYPE_3G, TYPE_4G, TYPE_5G, TYPE_WIFI, TYPE_UNKNOWN, TYPE_NONE
    }

    /**
     * The dollar sign is a literal prefix and grouping uses the default locale's separator, so
     * 1234567 gives $1,234,567 in a comma-grouping locale, 0 gives $0, and -500 gives $-500 with
     * the sign after the symbol.
     */
    public String getMoneyFormat(int money) {
        String moneyFormat = "$";
        DecimalFormat moneyDecimalFormat = new DecimalFormat("#,###");
        moneyFormat += moneyDecimalFormat.format(money);

        return moneyFormat;
    }

    public static final String mimeType = "text/html; charset=UTF-8";
    public static final String encoding = "base64";

    /**
     * Formats an epoch-second timestamp as year/month/day in Asia/Shanghai, optionally adding the
     * weekday in parentheses and a 24-hour time. Example: 1700000000 is 2023-11-15 06:13:20 there,
     * so with both flags set the result is 2023/11/15(三) 06:13 when the short weekday name is 周三,
     * and 2023/11/15 with neither.
     */
    public String getDateExpression(@NonNull long date, boolean needWeekDay, boolean needTime) {

        // Pads hour and minute to two digits (6 becomes 06); year, month and day are appended
        // unpadded, so 5 May 2024 shows as 2024/5/5.
        DecimalFormat df = new DecimalFormat("00");

        // date is in seconds; multiplying by 1000 gives the milliseconds Joda expects, so a
        // millisecond value passed here would put the date far in the future.
        DateTime dateTime = new DateTime(date * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String dateExpression = dateTime.year().get() +
                "/" +
                dateTime.monthOfYear().get() +
                "/" +
                dateTime.dayOfMonth().get();

        if(needWeekDay){
            dateExpression +=
                    "(" + dateTime.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") + ")";
        }

        if(needTime){
            dateExpression += " " +
                    df.format(dateTime.hourOfDay().get()) +
                    ":" +
                    df.format(dateTime.minuteOfHour().get());
        }
        return dateExpression;
    }

    /**
     * Returns the first date via the single-date overload and appends " - " plus the second only
     * when needRemoveWhenSameDay is false or the two fall on different Shanghai days. Example with
     * needTime set and needWeekDay clear: 06:13 and 20:00 on 2023/11/15 give just 2023/11/15
     * 06:13, dropping the second time, while a next-day end gives 2023/11/15 06:13 - 2023/11/16
     * 20:00.
     */
    public String getDateExpression(@NonNull long date, @NonNull long date2, boolean needWeekDay, boolean needTime, boolean needRemoveWhenSameDay) {

        DateTime dateTime1 = new DateTime(date * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        DateTime dateTime2 = new DateTime(date2 * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String dateExpression = getDateExpression(date, needWeekDay, needTime);

        if (!needRemoveWhenSameDay || !dateTime1.toLocalDate().isEqual(dateTime2.toLocalDate())) {
            dateExpression += " - ";
            dateExpression += getDateExpression(date2, needWeekDay, needTime);
        }

        return dateExpression;
    }

    /**
     * Date with weekday and no time, the same text as getDateExpression(date, true, false), e.g.
     * 2023/11/15(三) for 1700000000 when the short weekday name is 周三.
     */
    public String getStartDateExpression(@NonNull long date) {

        DateTime dateTime = new DateTime(date * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String dateExpression = dateTime.year().get() +
                "/" +
                dateTime.monthOfYear().get() +
                "/" +
                dateTime.dayOfMonth().get() +
                "(" +
                dateTime.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                ")";

        return dateExpression;
    }

    /**
     * startDate is in seconds but startTimeList entries are used as milliseconds. With a null list
     * or fewer than two entries it shows startDate's date, weekday and time. Otherwise it sorts
     * the caller's list in place, so the list must be mutable. It then shows the earliest entry's
     * date and time plus the second entry's time joined by 、, adding ... for three or more.
     * Example: entries for 19:30 and 14:30 on 2023/11/15 give 2023/11/15(三) 14:30、19:30.
     */
    public String getDateExpressionWithTime(@NonNull long startDate, List<Long> startTimeList) {

        DecimalFormat df = new DecimalFormat("00");

        DateTime dateTime1 = new DateTime(startDate * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String expression = "";

        if (startTimeList == null || startTimeList.size() < 2) {
            return dateTime1.year().get() +
                    "/" +
                    dateTime1.monthOfYear().get() +
                    "/" +
                    dateTime1.dayOfMonth().get() +
                    "(" +
                    dateTime1.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                    ")" +
                    " " +
                    df.format(dateTime1.hourOfDay().get()) +
                    ":" +
                    df.format(dateTime1.minuteOfHour().get());
        } else {

            // ascending order
            startTimeList.sort((l1, l2) -> {
                if (l1 > l2) {
                    return 1;
                } else if (l1 < l2) {
                    return -1;
                } else {
                    return 0;
                }
            });

            // After the ascending sort, indices 0 and 1 hold the two earliest times; these values
            // go to DateTime unscaled, unlike startDate above.
            DateTime dateTime2 = new DateTime(startTimeList.get(0),
                    DateTimeZone.forID("Asia/Shanghai"));

            DateTime dateTime3 = new DateTime(startTimeList.get(1),
                    DateTimeZone.forID("Asia/Shanghai"));

            if (startTimeList.size() == 2) {
                // The year comes from startDate while month, day and weekday come from the
                // earliest list entry, so both are expected to fall in the same year.
                expression = dateTime1.year().get() +
                        "/" +
                        dateTime2.monthOfYear().get() +
                        "/" +
                        dateTime2.dayOfMonth().get() +
                        "(" +
                        dateTime2.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                        ")" +
                        " " +
                        df.format(dateTime2.hourOfDay().get()) +
                        ":" +
                        df.format(dateTime2.minuteOfHour().get()) +
                        "、" +
                        df.format(dateTime3.hourOfDay().get()) +
                        ":" +
                        df.format(dateTime3.minuteOfHour().get());
            } else {
                expression = dateTime1.year().get() +
                        "/" +
                        dateTime2.monthOfYear().get() +
                        "/" +
                        dateTime2.dayOfMonth().get() +
                        "(" +
                        dateTime2.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                        ")" +
                        " " +
                        df.format(dateTime2.hourOfDay().get()) +
                        ":" +
                        df.format(dateTime2.minuteOfHour().get()) +
                        "、" +
                        df.format(dateTime3.hourOfDay().get()) +
                        ":" +
                        df.format(dateTime3.minuteOfHour().get()) +
                        "...";
            }
            return expression;
        }
    }

    /**
     * Decides one event's state in this order: event.status 2 gives CANCEL and 1 gives PAUSE; a
     * passed deprecateTime gives DEPRECATE; then the program's and event's online start and end
     * times pick a branch. programDto must be non-null, and every end time handed to isExpired
     * must be non-null. Null start times are read by isStart as not started.
     */
    public SaleState getEventSaleState(EventDto event, Date now, Date start, Date end, Date deprecateTime, boolean isOnStock,
                                       boolean hasAvailableTickets, boolean isOnlineSellDisabled, ProgramDto programDto) {

        switch (event.status) {
            case 2:
                return SaleState.CANCEL;
            case 1:
                return SaleState.PAUSE;
            default:
                break;
        }

        // The checks in this method use this device-clock instant; the now argument only reaches
        // getEventSaleStateByDefaultRule.
        DateTime nowDateTime = new DateTime();

        if (isExpired(nowDateTime.toDate(), deprecateTime)) {
            return SaleState.DEPRECATE;
        }

        boolean isProgramStart = isStart(nowDateTime.toDate(), programDto.onlineStartTime);
        boolean isEventStart = isStart(nowDateTime.toDate(), event.onlineStartTime);
        boolean isEventEnd = isExpired(nowDateTime.toDate(), event.onlineEndTime);

        // True while now lies after the program's first event online start and not after its last
        // event online end.
        boolean isAnyEventStart = isStart(nowDateTime.toDate(), programDto.firstEventOnlineStartTime)
                && !isExpired(nowDateTime.toDate(), programDto.lastEventOnlineEndTime);

        boolean isPricePlanStart = isStart(nowDateTime.toDate(), event.firstPricePlanOnlineStartTime);
        boolean isPricePlanEnd = isExpired(nowDateTime.toDate(), event.lastPricePlanOnlineEndTime);
        boolean isAnyPricePlanStart = isPricePlanStart && !isPricePlanEnd;

        // 0: program online start passed but this event's online window has not opened or has
        // already closed; 1: program started and event window open; -1: program online start not
        // passed.
        int status;
        if (isProgramStart && (!isEventStart || isEventEnd)) {
            status = 0;
        } else if (isProgramStart && isEventStart) {
            status = 1;
        } else {
            status = -1;
        }

        switch (status) {
            case 0:

                // When online selling is not disabled but no event window of the program is open,
                // the default rule decides instead of the program and event dates below.
                if (!isOnlineSellDisabled && !isAnyEventStart) {
                    return getEventSaleStateByDefaultRule(event, now, start, end, deprecateTime, isOnStock, hasAvailableTickets);
                }

                // A program whose last event has ended is SALE_OVER before any event-level date is
                // looked at.
                if (isExpired(nowDateTime.toDate(), programDto.lastEventEndTime)) {
                    return SaleState.SALE_OVER;
                }

                if (event.status == 1) {
                    return SaleState.PAUSE;
                }

                // Event ended gives DEPRECATE; on-sale start not reached gives PRESALE; remaining
                // quantity 0 gives SALE_OVER, where the default rule would give SOLD_OUT; on-sale
                // end passed gives DEPRECATE; otherwise AVAILABLE. event.quantity must be non-null
                // to get that far.
                if (isExpired(nowDateTime.toDate(), event.endDateTime)) {
                    return SaleState.DEPRECATE;
                } else if (!isStart(nowDateTime.toDate(), event.onSaleStartDateTime)) {
                    return SaleState.PRESALE;
                } else if (event.quantity.remainingQuantity == 0) {
                    return SaleState.SALE_OVER;
                } else if (isExpired(nowDateTime.toDate(), event.onSaleEndDateTime)) {
                    return SaleState.DEPRECATE;
                } else {
                    return SaleState.AVAILABLE;
                }
            case 1:
                // While the first price plan has not started, only the event's on-sale window
                // counts: before or inside it the state is PRESALE, after it SALE_OVER.
                if(!isPricePlanStart &&
                        !getInstance().isStart(nowDateTime.toDate(), event.onSaleStartDateTime)) {
                    return SaleState.PRESALE;
                } else if(!isPricePlanStart &&
                        getInstance().isStart(nowDateTime.toDate(), event.onSaleStartDateTime) &&
                        !getInstance().isExpired(nowDateTime.toDate(), event.onSaleEndDateTime)){
                    return SaleState.PRESALE;
                } else if(!isPricePlanStart &&
                        getInstance().isExpired(nowDateTime.toDate(), event.onSaleEndDateTime)) {
                    return SaleState.SALE_OVER;
                } else if((!isOnlineSellDisabled && !isAnyPricePlanStart) ||
                        getInstance().isStart(nowDateTime.toDate(), event.onSaleStartDateTime)){
                    if((!isOnlineSellDisabled && !isAnyPricePlanStart) ||
                            !getInstance().isExpired(nowDateTime.toDate(), event.onSaleEndDateTime)) {
                        if(isPricePlanEnd){
                            return SaleState.SALE_OVER;
                        }
                        return getEventSaleStateByDefaultRule(event, now, start, end, deprecateTime, isOnStock, hasAvailableTickets);
                    }
                    return SaleState.SALE_OVER;
                } else {
                    return SaleState.PRESALE;
                }
            default:
        }

        // Status -1: the program's online start has not passed or is null.
        return getEventSaleStateByDefaultRule(event, now, start, end, deprecateTime, isOnStock, hasAvailableTickets);
    }

    /**
     * Plain time-window rule and fallback of getEventSaleState. start and end must be non-null
     * since getTime is called, and deprecateTime too once the window is entered. Order: start not
     * passed gives PRESALE; deprecateTime passed gives DEPRECATE; end passed gives SALE_OVER;
     * otherwise stock decides.
     */
    public SaleState getEventSaleStateByDefaultRule(EventDto event, Date now, Date start, Date end, Date deprecateTime, boolean isOnStock,
                                       boolean hasAvailableTickets){
        SaleState state;
        // A zero start or end, the epoch, is taken as no sale window, so the event is AVAILABLE
        // whatever the stock flags say.
        if (start.getTime() != 0 && end.getTime() != 0) {
            if (!isStart(now, start)) {
                state = SaleState.PRESALE;
            } else if (isExpired(now, deprecateTime)) {
                state = SaleState.DEPRECATE;
            } else if (isExpired(now, end)) {
                state = SaleState.SALE_OVER;
            } else {
                // isOnStock alone is enough for AVAILABLE; without it hasAvailableTickets chooses
                // between AVAILABLE and SOLD_OUT.
                if (isOnStock) {
                    state = SaleState.AVAILABLE;
                } else {
                    if (hasAvailableTickets) {
                        state = SaleState.AVAILABLE;
                    } else {
                        state = SaleState.SOLD_OUT;
                    }
                }
            }
        } else {
            state = SaleState.AVAILABLE;
        }

        return state;
    }

    /**
     * Two-boundary rule: PRESALE until start passes (also for a null start), DEPRECATE once end
     * passes, and inside the window AVAILABLE if isOnStock or hasAvailableTickets, else SOLD_OUT.
     */
    public SaleState getSaleState(Date now, Date start, Date end, boolean isOnStock,
                                  boolean hasAvailableTickets) {
        SaleState state = SaleState.PRESALE;

        if (isStart(now, start)) {
            if (isExpired(now, end)) {
                state = SaleState.DEPRECATE;
            } else {
                if (isOnStock) {
                    state = SaleState.AVAILABLE;
                } else {
                    if (hasAvailableTickets) {
                        state = SaleState.AVAILABLE;
                    } else {
                        state = SaleState.SOLD_OUT;
                    }
                }
            }

        }

        return state;
    }

    /**
     * Compares year, month and day as each Calendar sees them in its own time zone, ignoring the
     * time of day; Calendars for the same instant in different zones can compare unequal.
     */
    public boolean isDateSame(Calendar date1, Calendar date2) {
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.MONTH) == date2.get(Calendar.MONTH)
                && date1.get(Calendar.DAY_OF_MONTH) == date2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True only when now is strictly after expireDate. expireDate's getTime() is always multiplied
     * by 1000, with no digit-count test as in isStart, so it must hold seconds: new
     * Date(1700000000) stands for 2023-11-15 06:13:20 Shanghai time. expireDate must be non-null,
     * since both the try and catch paths call getTime on it.
     */
    public boolean isExpired(Date now, Date expireDate) {
        try {
            DateTime nowDateTime = new DateTime(now, DateTimeZone.forID("Asia/Shanghai"));
            DateTime expireDateTime = new DateTime(expireDate.getTime() * 1000,
                    DateTimeZone.forID("Asia/Shanghai"));
            if (nowDateTime.isAfter(expireDateTime)) {
                return true;
            }
        } catch (Exception e) {
            DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"),
                    DateTimeZone.forID("Asia/Shanghai"));
            DateTime expireDateTime = new DateTime(expireDate.getTime() * 1000,
                    DateTimeZone.forID("Asia/Shanghai"));
            if (nowDateTime.isAfter(expireDateTime)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when firstDate is strictly before secondDate; a null secondDate gives false.
     */
    public boolean isFirstDateBeforeSecondDate(Date firstDate, Date secondDate) {
        if (secondDate == null) {
            return false;
        }
        long timestamp = secondDate.getTime();
        // Ten or fewer characters means seconds: 1700000000 becomes 1700000000000 ms, while a
        // 13-digit millisecond value is kept as is.
        if (Long.valueOf(timestamp).toString().length() <= 10) {
            timestamp *= 1000;
            secondDate = new Date(timestamp);
        }

        try {
            // firstDate is used as milliseconds without scaling; Joda reads a null instant as the
            // current time.
            DateTime fixDateTime = new DateTime(firstDate);
            DateTime expireDateTime = new DateTime(secondDate.getTime(),
                    DateTimeZone.forID("Asia/Shanghai"));

            if (fixDateTime.isBefore(expireDateTime)) {
                return true;
            }
        } catch (Exception e) {
            DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"),
                    DateTimeZone.forID("Asia/Shanghai"));
            DateTime expireDateTime = new DateTime(secondDate.getTime(),
                    DateTimeZone.forID("Asia/Shanghai"));
            if (nowDateTime.isAfter(expireDateTime)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when now is strictly after startDate; a null startDate gives false. startDate gets the
     * same seconds-or-milliseconds test as in isFirstDateBeforeSecondDate, while now is used
     * unscaled.
     */
    public boolean isStart(Date now, Date startDate) {
        if (startDate == null) {
            return false;
        }
        long timestamp = startDate.getTime();
        if (Long.valueOf(timestamp).toString().length() <= 10) {
            timestamp *= 1000;
            startDate = new Date(timestamp);
        }
        try {
            DateTime nowDateTime = new DateTime(now);
            DateTime startDateTime = new DateTime(startDate.getTime(),
                    DateTimeZone.forID("Asia/Shanghai"));
            if (nowDateTime.isAfter(startDateTime)) {
                return true;
            }
        } catch (Exception e) {
            DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"),
                    DateTimeZone.forID("Asia/Shanghai"));
            DateTime startDateTime = new DateTime(startDate.getTime(),
                    DateTimeZone.forID("Asia/Shanghai"));

            if (nowDateTime.isAfter(startDateTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Emits one Boolean and completes. First comes a TCP connect to port 53 with a 1500 ms
     * timeout; success emits true. On any failure it connects to a fixed HTTPS site with a 1500 ms
     * connect timeout and emits whether the response code is 200. If that throws, it emits false.
     * Work runs on the io scheduler and the result arrives on the main thread.
     */
    public static Observable<Boolean> isWifiConnectedToInternet() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Socket sock = new Socket();
                try {
                    SocketAddress socketAddress = new InetSocketAddress(System.getProperty("ticket.dns.server", DNS_SERVER_IP), 53);
                    // Success shows only that a TCP connection to port 53 could be made; no DNS
                    // query is sent.
                    sock.connect(socketAddress, 1500);
                    emitter.onNext(true);
                    emitter.onComplete();
                } catch (Exception e) {
                    HttpURLConnection con = null;
                    try {
                        con =
                                (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL("https://www.ticketing.example").openConnection());
                        con.setConnectTimeout(1500);
                        con.connect();
                        // Only a final status of 200 counts as online; any other code emits false.
                        emitter.onNext(con.getResponseCode() == HttpURLConnection.HTTP_OK);
                        emitter.onComplete();
                    } catch (Exception exception) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    } finally {
                        if (con != null) {
                            con.disconnect();
                        }
                    }
                } finally {
                    sock.close();
                }
            }
        }).debounce(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks only the upper bound: size 3 with index 3 gives true, index 2 gives false, and a
     * negative index also gives false.
     */
    public static boolean isIndexOutBound(int size, int index) {
        if (index >= size) {
            return true;
        }

        return false;
    }

    /**
     * Picks the preview or normal status-bar colour. The translucent flag is cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added first because setStatusBarColor only takes effect on
     * a window with that combination.
     */
    public void enablePreviewStatusBar(Activity activity, boolean needPreviewStatusBar) {
        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(activity.getResources().getColor(
                needPreviewStatusBar ? R.color.preview_status_bar : R.color.normal_status_bar));

    }

    /**
     * Player shared by playAudioFromFile and stopAudio; null when nothing is loaded, and set back
     * to null on completion, on a failed load and on stop.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Makes one package-targeted copy of intent for each resolving activity whose lowercased
     * package name does not contain oa.plus, and records those packages. If the system's default
     * resolution is one of them, the original intent starts directly; otherwise a chooser is built
     * from the copies.
     */
    public void startActivityExcludingOwnApp(@NonNull Context context, @NonNull Intent intent,
                                             @NonNull String chooserTitle) {
        PackageManager pm = context.getPackageManager();
        List<Intent> targetIntentList = new ArrayList<>();
        Set<String> supportedAppSet = new HashSet<>();

        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            if (!info.activityInfo.packageName.toLowerCase().contains("oa.plus")) {
                Intent targetedShareIntent = new Intent(intent);
                targetedShareIntent.setPackage(info.activityInfo.packageName);
                supportedAppSet.add(info.activityInfo.packageName);
                targetIntentList.add(targetedShareIntent);
            }
        }

        // verify an action will be performed before startActivity with a chooser
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        // Throws when nothing resolves at all or every handler's package was filtered out, so
        // callers must catch ActivityNotFoundException.
        if (resolveInfo == null || supportedAppSet.isEmpty()) {
            throw new ActivityNotFoundException();
        }

        // When several apps match and none is the default, resolveActivity returns the system's
        // picker, whose package is not in the set, so the chooser branch runs with the excluded
        // packages left out.
        if (supportedAppSet.contains(resolveInfo.activityInfo.packageName)) {
            // allow default target
            context.startActivity(intent);
        } else {
            // The list has at least one entry here because the set is non-empty; its first intent
            // becomes the chooser's base and the rest are passed as EXTRA_INITIAL_INTENTS.
            Intent chooserIntent = Intent.createChooser(targetIntentList.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntentList.toArray(new Parcelable[0]));
            context.startActivity(chooserIntent);
        }
    }

    /**
     * Does nothing for a null view; otherwise hides the soft keyboard for the view's window.
     * HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open.
     */
    public void hideKeyBoard(Activity activity, View view) {

        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = view.getApplicationWindowToken();
        imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * identity must be non-null. Any ten-character string starting with uppercase Y or Z passes
     * with no further check. Otherwise it needs a letter of either case, then 1 or 2, then eight
     * digits: A123456789 passes, while A323456789 and A12345678 fail.
     */
    public boolean isIdentityValid(String identity) {
        String identityInitial[] = new String[]{"Y", "Z"};
        for (String code : identityInitial) {
            if (identity.startsWith(code) && identity.length() == 10) {
                return true;
            }
        }

        // authentic taiwanese identity
        String reg = "^[A-Za-z][12]\\d{8}$";
        return identity.matches(reg);
    }

    /**
     * Needs a slash followed by exactly seven characters from digits, uppercase letters, dot,
     * minus and plus: /ABC1234 passes, /abc1234 and /ABC123 fail. The value must be non-null.
     */
    public boolean isPhoneBarcodeValid(String phoneBarcode) {
        String phoneCarrierRegularExpression = "^(\\/)([0-9A-Z\\.\\-\\+]{7})$";
        return phoneBarcode.matches(phoneCarrierRegularExpression);
    }

    /**
     * Only requires a non-empty string, so any characters pass, even spaces; null throws.
     */
    public boolean isPhoneValid(String mobile) {
        return mobile.length() > 0;
    }

    /**
     * Null or empty returns true, so an unfilled optional date passes. Otherwise it needs
     * yyyy/MM/dd: ten characters and three slash-separated integer parts of lengths 4, 2 and 2.
     * The month must be 1 to 12 and the day must exist in it. Examples: 2024/02/29 passes;
     * 2023/02/29, 2023/04/31 and 2023/4/05 fail.
     */
    public static boolean checkDateFormat(String stringDate) {

        if (TextUtils.isEmpty(stringDate)) {
            return true;
        }
        int dateLength = 10;
        if (stringDate.length() != dateLength) {
            return false;
        }

        int yearLength = 4;
        int monthLength = 2;
        int dayLength = 2;

        String date[] = stringDate.split("/");
        if (date.length != 3) {
            return false;
        }
        if (date[0].length() != yearLength || date[1].length() != monthLength || date[2].length() != dayLength) {
            return false;
        }

        int yearInt;
        int monthInt;
        int dayInt;
        try {
            yearInt = Integer.parseInt(date[0]);
            monthInt = Integer.parseInt(date[1]);
            dayInt = Integer.parseInt(date[2]);
        } catch (NumberFormatException e) {
            return false;
        }

        int minMonth = 1;
        int maxMonth = 12;
        int minDay = 1;
        int maxDay = 31;

        if (monthInt < minMonth || monthInt > maxMonth || dayInt < minDay || dayInt > maxDay) {
            return false;
        }

        // 2, 4, 6, 9, 11 never have day 31
        if (((monthInt == 2) || (monthInt == 4) || (monthInt == 6) || (monthInt == 9) ||
                (monthInt == 11)) && (dayInt > 30))
            return false;
        // test for February
        if (monthInt == 2) {
            if (isLeapYear(yearInt)) {
                if (dayInt > 29)
                    return false;
            } else {
                if (dayInt > 28)
                    return false;
            }
        }
        return true;
    }

    /**
     * Gregorian rule: divisible by 4 and not by 100, unless divisible by 400; 2024 and 2000 are
     * leap years, 1900 and 2023 are not.
     */
    private static boolean isLeapYear(int year) {
        int div4 = 4;
        int div100 = 100;
        int div400 = 400;
        if (year % div4 != 0)
            return false;
        if (year % div100 != 0)
            return true;
        return year % div400 == 0;
    }

    /**
     * Three to seven digits in all: 123 and 1234567 pass, while 12, 12345678 and 12a fail. The
     * value must be non-null.
     */
    public boolean isDonateUnitValid(String donateUnit) {
        String donateUnitRegularExpression = "^[0-9]{3}([0-9]{0,4})$";
        return donateUnit.matches(donateUnitRegularExpression);
    }

    /**
     * Null or empty gives false; otherwise Android's built-in email pattern must match the whole
     * string.
     */
    public boolean isMailAddressValid(String emailAddress) {
        return !TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    /**
     * The input is reversed first so index 0 is the rightmost digit. Example: 79927398713 sums to
     * 70 and passes. Separators are not skipped: getNumericValue gives -1 for a space or dash and
     * that enters the sum, so callers must pass digits only.
     */
    public boolean isCreditCardNumberValid(String creditCardNumber) {
        int doubleNumberDigitIndex = 2;
        int doubleNumberDigitsThreshold = 9;
        int tenAsDivisor = 10;

        // Rules:
        // 1. Starting from the end of the number, walk to the beginning.
        // 2. Take every other number, and multiply each by 2.
        // 3. If any resulting number is over 9, sum the digits of that number
        // (ie. 18 => 1+8 or 9.)
        // 4. For the numbers not multiplied by 2, leave them alone.
        // 5. Sum all numbers generated and determined.
        // 6. If the last digit of that sum is 0, the number is likely valid;
        // otherwise it is not.
        StringBuffer sb = new StringBuffer(creditCardNumber);
        sb.reverse();
        creditCardNumber = sb.toString();
        int sum = 0;
        for (int i = 0; i < creditCardNumber.length(); i++) {
            char ch = creditCardNumber.charAt(i);
            int checkDigit = Character.getNumericValue(ch);
            // At Double digit number, we follow the rules
            int qualifier = i % doubleNumberDigitIndex;
            if (qualifier != 0) {
                int doubledValue = checkDigit * doubleNumberDigitIndex;
                if (doubledValue > doubleNumberDigitsThreshold) {
                    int modValue = doubledValue % tenAsDivisor;
                    checkDigit = modValue + (doubledValue / tenAsDivisor);
                } else {
                    checkDigit *= doubleNumberDigitIndex;
                }
            }
            sum += checkDigit;
        }
        // An empty string or all zeros sums to 0, which would pass the modulo test, so it is
        // rejected here.
        if (sum == 0)
            return false;
        if (sum % tenAsDivisor == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs exactly eight digits, since matches() anchors the whole string; 00000000 and 11111111
     * are rejected outright. Each digit is weighted 1,2,1,2,1,2,4,1 and the tens and units of each
     * product are added once, so 7×4 = 28 adds 10. Example: 12345671 sums to 35, a multiple of 5,
     * and passes. companyInvoiceNumber must be non-null.
     */
    public static boolean isCompanyInvoiceNumberValid(String companyInvoiceNumber) {
        String reg = "[0-9]{8}$";
        if (!companyInvoiceNumber.matches(reg)) {
            return false;
        }
        if (companyInvoiceNumber.equals("00000000") || companyInvoiceNumber.equals("11111111")) {
            return false;
        }

        List<Integer> intVar = new ArrayList<>(Arrays.asList(-1, -1, -1, -1, -1, -1, -1, -1, -1));
        int[] checksum = {1, 2, 1, 2, 1, 2, 4, 1};
        int sum_value = 0;
        for (int i = 0; i < 8; i++) {
            intVar.set(i, Integer.parseInt(String.valueOf(companyInvoiceNumber.charAt(i))));
            int count_check = checksum[i] * intVar.get(i);
            sum_value += (count_check / 10 + count_check % 10);
        }
        // && binds tighter than ||, so besides a multiple of 5 the only other pass is total+1
        // being a multiple of 5 with 7 as the seventh digit: 12345670 totals 34, and 35 with that
        // 7 lets it pass.
        if (sum_value % 5 == 0) {
            return true;
        } else return sum_value % 5 == 0
                || (sum_value + 1) % 5 == 0
                && intVar.get(6) == 7;
    }

    /**
     * Whitespace at either end is ignored and at least eight characters must remain: " abcdefg "
     * trims to seven and fails. No character classes are required; null throws.
     */
    public boolean isPasswordValid(String password) {
        String newPassword = password.trim();
        if (newPassword.length() < 8) {
            return false;
        }
        if(TextUtils.isEmpty(newPassword)){
            return false;
        }
        return true;
    }

    /**
     * Drops the leading zero for the listed country and prefix pairs; each line is one pair
     * because && binds tighter than ||. Examples: (886, 0912345678) gives +886 912345678; (81,
     * 0801234567) gives +81 801234567; (81, 0701234567) keeps it as +81 0701234567. Both arguments
     * must be non-null.
     */
    public String phoneWithCountryCode(String countryCode, String phone) {
        if (countryCode.equals("886") && phone.startsWith("09")
                || countryCode.equals("44") && phone.startsWith("07")
                || countryCode.equals("61") && phone.startsWith("04")
                || countryCode.equals("81") && (phone.startsWith("080") || phone.startsWith("090"))) {
            return "+" + countryCode + " " + phone.substring(1);
        } else {
            return "+" + countryCode + " " + phone;
        }
    }

    /**
     * Keeps the first 5 + prefix-length characters and the last three, inserting one common_block
     * string per character beyond eight after the prefix. Example: prefix +886 and phone
     * +886912345678 (13 characters) keep +88691234 and 678 with 13 − 4 − 8 = 1 block between.
     * phone must have at least 5 + prefix-length characters, or substring throws.
     */
    public String maskPhone(Context context, String phonePrefix, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        String firstTwoDigits = phone.substring(0, 5 + phonePrefix.length());
        String lastDigits = phone.substring(phone.length() - 3);
        String blockDigits = "";
        int blockNum = phone.length() - phonePrefix.length();

        for (int i = 0; i < blockNum - 8; i++) {
            blockDigits += context.getResources().getString(R.string.common_block);
        }

        phone = firstTwoDigits +
                blockDigits +
                lastDigits;
        return phone;
    }

    /**
     * Five or more characters get their last four replaced by four common_block strings; shorter
     * values keep only the first character with a block per hidden one, and a single character
     * becomes one block. Example: 0912345678 gives 091234 plus four blocks. Null or empty returns
     * null.
     */
    public String maskPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return null;
        }

        if (phone.length() >= 5) {
            phone = phone.substring(0, phone.length() - 4);
            for (int i = 0; i <= 3; i++) {
                phone += context.getResources().getString(R.string.common_block);
            }
        } else if (phone.length() == 4) {
            phone = phone.substring(0, 1);
            for (int i = 0; i <= 2; i++) {
                phone += context.getResources().getString(R.string.common_block);
            }
        } else if (phone.length() == 3) {
            phone = phone.substring(0, 1);
            for (int i = 0; i <= 1; i++) {
                phone += context.getResources().getString(R.string.common_block);
            }
        } else if (phone.length() == 2) {
            phone = phone.substring(0, 1);
            for (int i = 0; i <= 0; i++) {
                phone += context.getResources().getString(R.string.common_block);
            }
        } else if (!TextUtils.isEmpty(phone) && phone.length() == 1) {
            phone = context.getResources().getString(R.string.common_block);
        }

        return phone;
    }

    /**
     * Null or empty returns null. One character becomes a single block, two keep the first and
     * mask the second, and longer names keep the first and last with a block per inner character,
     * so ABCD becomes A, two blocks, D.
     */
    public String maskName(Context context, String name) {
        String firstText = "";
        String lastText = "";

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        if (!TextUtils.isEmpty(name) && name.length() == 1) {
            name = context.getResources().getString(R.string.common_block);
        } else if (TextUtils.isEmpty(name) || name.length() != 2) {
            firstText = name.substring(0, 1);
            lastText = name.substring(name.length() - 1);

            String blockText = "";
            for (int i = 0; i < name.length() - 2; i++) {
                blockText += context.getResources().getString(R.string.common_block);
            }
            name = firstText + blockText + lastText;
        } else {
            firstText = name.substring(0, 1);
            lastText = context.getResources().getString(R.string.common_block);
            name = firstText + lastText;
        }
        return name;
    }

    /**
     * Keeps the first two characters and everything from index 5, replacing indices 2 to 4 with
     * three blocks: ABCDEFG becomes AB, three blocks, FG. Null or empty returns null; a non-empty
     * address shorter than five characters makes substring throw.
     */
    public String maskAddress(Context context, String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        address = address.substring(0, 2) +
                context.getResources().getString(R.string.common_block) +
                context.getResources().getString(R.string.common_block) +
                context.getResources().getString(R.string.common_block) +
                address.substring(5, address.length());

        return address;
    }

    public String maskMail(Context context, String email) {
        if (TextUtils.isEmpty(email)) {
            return null;
        }

        if (email.contains("@")) {
            // split drops trailing empty strings, so abc@ yields one part, and a leading @ gives
            // an empty account that stays unmasked: @host.test comes back unchanged.
            String account = email.split("@")[0];

            if (!TextUtils.isEmpty(account)) {
                if (account.length() >= 5) {
                    account = account.substring(0, account.length() - 4);
                    for (int i = 0; i <= 3; i++) {
                        account += context.getResources().getString(R.string.common_block);
                    }
                } else if (account.length() == 4) {
                    account = account.substring(0, 1);
                    for (int i = 0; i <= 2; i++) {
                        account += context.getResources().getString(R.string.common_block);
                    }
                } else if (account.length() == 3) {
                    account = account.substring(0, 1);
                    for (int i = 0; i <= 1; i++) {
                        account += context.getResources().getString(R.string.common_block);
                    }
                } else if (account.length() == 2) {
                    account = account.substring(0, 1);
                    for (int i = 0; i <= 0; i++) {
                        account += context.getResources().getString(R.string.common_block);
                    }
                } else if (!TextUtils.isEmpty(account) && account.length() == 1) {
                    account = context.getResources().getString(R.string.common_block);
                }
            }

            // Only exactly two parts keep a domain; abc@ and a value with a second @ both end as
            // the masked account plus a bare @, dropping anything after.
            if (email.split("@").length == 2) {
                email = account + "@" + email.split("@")[1];
            } else {
                email = account + "@";
            }
        } else {
            if (!TextUtils.isEmpty(email)) {
                if (email.length() >= 5) {
                    email = email.substring(0, email.length() - 4);
                    for (int i = 0; i <= 3; i++) {
                        email += context.getResources().getString(R.string.common_block);
                    }
                } else if (email.length() == 4) {
                    email = email.substring(0, 1);
                    for (int i = 0; i <= 2; i++) {
                        email += context.getResources().getString(R.string.common_block);
                    }
                } else if (email.length() == 3) {
                    email = email.substring(0, 1);
                    for (int i = 0; i <= 1; i++) {
                        email += context.getResources().getString(R.string.common_block);
                    }
                } else if (email.length() == 2) {
                    email = email.substring(0, 1);
                    for (int i = 0; i <= 0; i++) {
                        email += context.getResources().getString(R.string.common_block);
                    }
                } else if (!TextUtils.isEmpty(email) && email.length() == 1) {
                    email = context.getResources().getString(R.string.common_block);
                }
            }


        }

        return email;
    }

    /**
     * Reads the app-wide notification switch from NotificationManager; individual channel settings
     * are not considered.
     */
    public boolean isNotificationPermissionEnabled(Context context){
        NotificationManager manager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        return manager.areNotificationsEnabled();
    }

    /**
     * Accepts an ROC-calendar date written yyy/MM/dd with a three-digit year and returns true only
     * for today or a later day. The regex allows day 31 in every month; after adding 1911 to the
     * year, checkDateFormat rejects impossible days. For example, 113/02/29 becomes 2024/02/29 and
     * passes, while 112/02/29 becomes 2023/02/29 and fails. rocDateText must be non-null.
     */
    public boolean isValidROCDate(String rocDateText) {
        // check regular expression
        String rocDateRegularExpression = "^[0-9]{3}/((0[1-9])|(1[0-2]))/((0[1-9])|(1[0-9])|(2[0-9])|(3[01]))$";
        Pattern pattern = Pattern.compile(rocDateRegularExpression);
        Matcher matcher = pattern.matcher(rocDateText);
        if (!matcher.matches()) {
            return false;
        }

        // parsing input date roc text
        String[] inputDateRoc = rocDateText.split("/");
        int inputYearAD = Integer.parseInt(inputDateRoc[0]) + 1911;
        String inputMonth = inputDateRoc[1];
        String inputDay = inputDateRoc[2];
        String inputDateAD = inputYearAD + "/" + inputMonth + "/" + inputDay;

        // check date format
        if (!checkDateFormat(inputDateAD)) {
            return false;
        }

        // compare with today 00:00:00 , only day
        DateTime inputDateTime = new DateTime(inputYearAD, Integer.parseInt(inputMonth), Integer.parseInt(inputDay), 0, 0);
        DateTime nowDateTime = new DateTime();
        // The input is midnight in the device's default zone, so today's date is already in the
        // past yet passes through the same-day check, while earlier days fail.
        if (!inputDateTime.isAfter(nowDateTime)) {
            if (!getInstance().isDateSame(nowDateTime.toCalendar(Locale.CHINESE), inputDateTime.toCalendar(Locale.CHINESE))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Converts yyy/M/d ROC text to midnight in Asia/Taipei without validation: 113/5/1 gives
     * 2024-05-01T00:00. isValidROCDate uses the device's default zone, but this zone is fixed.
     * Non-numeric parts throw NumberFormatException, fewer than three parts throw
     * ArrayIndexOutOfBoundsException, and an impossible day such as 112/2/30 makes Joda throw.
     */
    public DateTime getDateTimeFromROCDate(String rocDateText){
        String[] inputDateRoc = rocDateText.split("/");
        int inputYearAD = Integer.parseInt(inputDateRoc[0]) + 1911;
        int inputMonth = Integer.parseInt(inputDateRoc[1]);
        int inputDay = Integer.parseInt(inputDateRoc[2]);

        return new DateTime(inputYearAD, inputMonth, inputDay, 0, 0, 0, 0, DateTimeZone.forID("Asia/Taipei"));
    }

    /**
     * Finds the city through getCityByZipCode, which reparses the bundled JSON, then the area
     * inside it. For a zip code no city has, the city is null and reading its areas throws
     * NullPointerException, so only known zip codes may be passed.
     */
    public TaiwanAreaDto getAreaByZipCode(Context context, String zipCode){

        for(TaiwanAreaDto areaDto : getCityByZipCode(context, zipCode).areas){
            if (areaDto.zip.equals(zipCode)) {
                return areaDto;
            }
        }

        return null;
    }

    /**
     * Linear search of one city's areas by exact zip match; returns null when none matches. city
     * must be non-null.
     */
    public TaiwanAreaDto getAreaFromCity(Context context, TaiwanCityDto city, String zipCode){

        for(TaiwanAreaDto areaDto : city.areas){
            if (areaDto.zip.equals(zipCode)) {
                return areaDto;
            }
        }

        return null;
    }

    /**
     * Parses the city JSON on every call and returns the city whose areas contain the zip code, or
     * null. break leaves only the inner loop, so the scan goes through every city and, if two
     * cities listed the same zip, the later one would win.
     */
    public TaiwanCityDto getCityByZipCode(Context context, String zipCode){
        TaiwanCityDto city = null;
        for(TaiwanCityDto cityDto : getInstance().getTaiwanInfo(context).taiwan){
            for(TaiwanAreaDto areaDto : cityDto.areas){
                if(areaDto.zip.equals(zipCode)){
                    city = cityDto;
                    break;
                }
            }
        }

        return city;
    }

    /**
     * Parses the taiwan_city_area_info string resource with a new Gson on each call; nothing is
     * cached, so repeated lookups pay the parse every time.
     */
    public TaiwanDto getTaiwanInfo(Context context){
        String taiwanCityJson = context.getResources().getString(R.string.taiwan_city_area_info);
        Gson gson = new Gson();
        return gson.fromJson(taiwanCityJson, TaiwanDto.class);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static OpenArtsUtil getInstance() {
        if (instance == null) {
            instance = new OpenArtsUtil();
        }
        return instance;
    }

    /**
     * Maps an error to an ErrorMessageDto. An unreachable service, SSL handshake or protocol
     * failure, or Cognito internal error gets code -1, and a socket timeout gets -2. Anything else
     * is treated as a ClientSideApiRequestException whose error body is parsed as a ResultDto; its
     * error is returned, possibly null. Any exception on the way, including a ClassCastException
     * for other types, yields a new ErrorMessageDto with default fields.
     */
    public ErrorMessageDto getErrorMessage(Throwable t) {

        Gson gson = new Gson();
        ErrorMessageDto errorMessageDto;
        try {
            if (t instanceof ServiceUnreachableException ||
                    t instanceof SSLHandshakeException || t instanceof SSLProtocolException ||
                    t instanceof CognitoInternalErrorException) {
                errorMessageDto = new ErrorMessageDto();
                errorMessageDto.code = -1;
            } else if (t instanceof SocketTimeoutException) {
                errorMessageDto = new ErrorMessageDto();

                errorMessageDto.code = -2;
            } else {
                ClientSideApiRequestException clientSideApiRequestException =
                        (ClientSideApiRequestException) t;
                // OkHttp's string() reads and closes the body, so a second call for the same
                // exception finds it consumed and falls to the catch.
                String json = clientSideApiRequestException.getResponse().errorBody().string();
                ResultDto resultDto = gson.fromJson(json, ResultDto.class);
                errorMessageDto = resultDto.error;
            }
        } catch (Exception error) {
            errorMessageDto = new ErrorMessageDto();
        }

        return errorMessageDto;
    }

    /**
     * Reports Wi-Fi when the active network has a Wi-Fi transport. Otherwise, only with
     * READ_PHONE_STATE granted, it maps the data network type: the listed 3G technologies give
     * TYPE_3G, LTE and IWLAN give TYPE_4G, NR gives TYPE_5G, and anything else TYPE_UNKNOWN. No
     * active network also lands in the telephony branch, since capabilities are then null.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.TYPE_WIFI;
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            switch (tm.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EVDO_0: //3G (EVDO rev.0)
                case TelephonyManager.NETWORK_TYPE_EVDO_A: //3G (EVDO rev.A)
                case TelephonyManager.NETWORK_TYPE_EVDO_B: //3G (EVDO rev.B)
                case TelephonyManager.NETWORK_TYPE_EHRPD: //3G (eHRPD)
                case TelephonyManager.NETWORK_TYPE_HSDPA: //3G (HSDPA)
                case TelephonyManager.NETWORK_TYPE_HSPA:  //3G (HSPA)
                case TelephonyManager.NETWORK_TYPE_HSPAP: //3G (HSPA+)
                case TelephonyManager.NETWORK_TYPE_HSUPA: //3G (HSUPA)
                case TelephonyManager.NETWORK_TYPE_UMTS: //3G (UMTS)
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA: //3G (TD-SCDMA)
                    return NetworkType.TYPE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE: //4G
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return NetworkType.TYPE_4G;
                case TelephonyManager.NETWORK_TYPE_NR: //5G
                    return NetworkType.TYPE_5G;
                default:
                    return NetworkType.TYPE_UNKNOWN;
            }
        } else {
            return NetworkType.TYPE_UNKNOWN;
        }
    }

    /**
     * Emits countdownTime, countdownTime − 1, down to 0, one per second starting one second after
     * subscription, then completes: countdown(3) emits 3, 2, 1, 0 at 1, 2, 3 and 4 seconds.
     * interval runs on RxJava's computation scheduler by default, so observers touching views must
     * switch threads themselves.
     */
    public Observable countdown(long countdownTime) {

        Observable<Long> observable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long increaseTime) throws Exception {
                        return countdownTime - increaseTime;
                    }
                })
                .take(countdownTime + 1);

        return observable;
    }

    /**
     * Multiplies by the display density and truncates toward zero: 10 dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    public int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density);
    }

    /**
     * Null or empty gives an empty string. Otherwise the HTML passes through replaceHtmlTagForApp
     * and its bytes in the platform default charset are Base64-encoded; Base64.DEFAULT inserts
     * line breaks into long output.
     */
    public String encodeBase64(String htmlText) {
        if (TextUtils.isEmpty(htmlText)) {
            return "";
        }
        return Base64.encodeToString(replaceHtmlTagForApp(htmlText).getBytes(), Base64.DEFAULT);
    }

    /**
     * Wraps the fragment in a complete HTML page whose style block makes links bold and not
     * underlined, and turns each empty paragraph pair into <br>. linkText must be non-null.
     */
    public String fixWebViewLinkColor(String linkText) {
        return "<html><head><style type=\"text/css\">a{color:#e14e2d; text-decoration:none; font-weight:bold;}</style></head>" +
                "<body>" + linkText.replace("<p></p>", "<br>") + "</body></html>";
    }

    /**
     * Date-only span of two epoch-second timestamps in Asia/Shanghai: one date when both fall on
     * the same day, otherwise start - end. Example: 1700000000 and 1700086400 give 2023/11/15 -
     * 2023/11/16.
     */
    public String getDurationExpression(@NonNull long startTime, @NonNull long endTime) {

        DateTime startDateTime = new DateTime(startTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        DateTime endDateTime = new DateTime(endTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String durationExpression = "";

        if (startDateTime.toLocalDate().isEqual(endDateTime.toLocalDate())) {
            durationExpression = startDateTime.year().get() +
                    "/" +
                    startDateTime.monthOfYear().get() +
                    "/" +
                    startDateTime.dayOfMonth().get();
        } else {
            durationExpression = startDateTime.year().get() +
                    "/" +
                    startDateTime.monthOfYear().get() +
                    "/" +
                    startDateTime.dayOfMonth().get() +
                    " - " +
                    endDateTime.year().get() +
                    "/" +
                    endDateTime.monthOfYear().get() +
                    "/" +
                    endDateTime.dayOfMonth().get();
        }
        return durationExpression;
    }

    /**
     * Shows the start's date and weekday followed by both clock times joined by 、; the end's date
     * is not printed, so both are expected on the same day. Example: 1700000000 and 1700018000
     * give 2023/11/15(三) 06:13、11:13 when the short weekday name is 周三.
     */
    public String getDurationExpressionSameDateWithTwoEvents(@NonNull long startTime, @NonNull long endTime) {
        DecimalFormat df = new DecimalFormat("00");
        DateTime startDateTime = new DateTime(startTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        DateTime endDateTime = new DateTime(endTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String durationExpression = startDateTime.year().get() +
                "/" +
                startDateTime.monthOfYear().get() +
                "/" +
                startDateTime.dayOfMonth().get() +
                "(" +
                startDateTime.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                ")" +
                " " +
                df.format(startDateTime.hourOfDay().get()) +
                ":" +
                df.format(startDateTime.minuteOfHour().get()) + "、" +
                df.format(endDateTime.hourOfDay().get()) +
                ":" +
                df.format(endDateTime.minuteOfHour().get());
        return durationExpression;
    }

    /**
     * On the same Shanghai day, needTime defers to getDateExpressionWithTime, whose list entries
     * are milliseconds; otherwise getDateExpressionWithoutTime is used and ends in a space. On
     * different days, start and end dates with weekdays are joined by " - ", with no times and the
     * list ignored.
     */
    public String getDurationExpressionWithWeekDay(@NonNull long startTime, @NonNull long endTime,
                                                   boolean needTime, List<Long> getPdfListStartTime) {
        DateTime startDateTime = new DateTime(startTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        DateTime endDateTime = new DateTime(endTime * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String durationExpression = "";

        if (startDateTime.toLocalDate().isEqual(endDateTime.toLocalDate())) {
            if (needTime) {
                durationExpression = getDateExpressionWithTime(startTime, getPdfListStartTime);
            } else {
                durationExpression = getDateExpressionWithoutTime(startTime);
            }
        } else {
            durationExpression = startDateTime.year().get() +
                    "/" +
                    startDateTime.monthOfYear().get() +
                    "/" +
                    startDateTime.dayOfMonth().get() +
                    "(" +
                    startDateTime.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                    ")" +
                    " - " +
                    endDateTime.year().get() +
                    "/" +
                    endDateTime.monthOfYear().get() +
                    "/" +
                    endDateTime.dayOfMonth().get() +
                    "(" +
                    endDateTime.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                    ")";
        }
        return durationExpression;
    }

    /**
     * Date and weekday followed by a trailing space, e.g. 2023/11/15(三) plus a space for
     * 1700000000 when the short weekday name is 周三.
     */
    public String getDateExpressionWithoutTime(@NonNull long startDate) {

        DateTime dateTime1 = new DateTime(startDate * 1000,
                DateTimeZone.forID("Asia/Shanghai"));

        String dateExpression = dateTime1.year().get() +
                "/" +
                dateTime1.monthOfYear().get() +
                "/" +
                dateTime1.dayOfMonth().get() +
                "(" +
                dateTime1.dayOfWeek().getAsShortText(Locale.CHINESE).replace("周", "") +
                ")" +
                " ";

        return dateExpression;
    }

    /**
     * Releases any player from an earlier call first, so only one file plays at a time through
     * this object. prepare() loads synchronously and blocks the calling thread. On completion the
     * listener releases the player and clears the field; an IOException while loading does the
     * same.
     */
    public void playAudioFromFile(File file) {
        if(mediaPlayer != null ) {
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
        } catch (IOException e) {
            if(mediaPlayer != null ) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

    }

    /**
     * Stops, releases and clears the current player; does nothing when none is loaded, for example
     * after playback has already completed.
     */
    public void stopAudio(){
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Copies a response body to path + fileName + .pdf in 4 KB chunks and returns the file. The
     * name is plain concatenation, so path needs its trailing separator: /dir/ with ticket gives
     * /dir/ticket.pdf, while /dir gives /dirticket.pdf. A null body or empty fileName returns
     * null, as does any IOException, which can leave a partly written file behind.
     */
    public File responseBodyToFile(String path, ResponseBody body, String fileName) {
        if (body == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        InputStream is = null;
        OutputStream output = null;
        try {
            File file = new File(path + fileName + ".pdf");
            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                is = body.byteStream();
                output = new FileOutputStream(file);

                while (true) {
                    int read = is.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    output.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    String s = "file download: " + fileSizeDownloaded + " of " + fileSize;
                }

                output.flush();

                return file;
            } finally {
                if (is != null) {
                    is.close();
                }

                if (output != null) {
                    output.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Two literal replacements: the exact text word-wrap: break-word becomes white-space:pre-wrap,
     * and each empty <p></p> becomes <br>. The wrapper div built by getHtmlContentWithCSS contains
     * the first text with this exact spacing.
     */
    public String replaceHtmlTagForApp(String htmlText) {

        htmlText = htmlText.replace("word-wrap: break-word", "white-space:pre-wrap");
        htmlText = htmlText.replace("<p></p>", "<br>");

        return htmlText;
    }

    /**
     * Day of month, hour, minute and second read as one integer, e.g. the 15th at 06:13:20 gives
     * 15061320; the largest value, 31235959, fits in an int. Calls within the same second return
     * the same value, and a value recurs at the same day and time in a later month.
     */
    public int getUniqueTimeId() {
        Date date = new Date();
        SimpleDateFormat dataFormat = new SimpleDateFormat("ddHHmmss", Locale.CHINESE);
        return Integer.parseInt(dataFormat.format(date));
    }

    /**
     * True when the package has a launch intent that resolves to at least one activity with
     * MATCH_DEFAULT_ONLY; a package without a launchable activity reports false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Downloads a style sheet from a fixed address and emits its lines joined without newlines. No
     * scheduler is set, so it runs on the subscribing thread. Any failure, including an error
     * status of 400 or above that makes getInputStream throw, emits an empty string rather than an
     * error. getHtmlContentWithCSS then builds with empty server CSS, and its onErrorReturnItem
     * fallback is not reached.
     */
    public static Single<String> getCssContent() {
        return Single.fromCallable(() -> {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            BufferedReader reader = null;
            String line = "";

            try {
                URL url = new URL("https://service.ticketing.example/app/assets/summer-note.css");
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String inputLine;
                StringBuilder builder = new StringBuilder();
                while ((inputLine = reader.readLine()) != null) {
                    builder.append(inputLine);
                }
                line = builder.toString();

            } catch (Exception e) {
                return "";
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            }

            return line;
        });
    }

    /**
     * Current offset from UTC in minutes, daylight saving included, for the device's default zone:
     * UTC+8 gives 480, and zones west of UTC give negative values.
     */
    public static Integer getGmtOffset() {
        Calendar cal = Calendar.getInstance();
        return (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60 * 1000);
    }

   /**
    * Builds an HTML page with description inserted as is inside a div, under a style block of an
    * image max-width rule plus the CSS from getCssContent. Only an error in that chain switches to
    * the webView_css resource, which is read when the chain is built. Runs on io and delivers on
    * the main thread.
    */
   public static Single<String> getHtmlContentWithCSS(Context context, String description) {


        return getCssContent().flatMap(cssFromServer -> {return Single.fromCallable(() -> {
                    return "<head><style type=\"text/css\">img { max-width: 100%; }" + cssFromServer + "</style></head><body>" + "<div style=\"max-width: 100%; word-wrap: break-word\" class=\"summernoteBoxContent\">" + description + "</div>" + "</body>";
        });}).onErrorReturnItem("<head><style type=\"text/css\">" + context.getResources().getString(R.string.webView_css) + "</style></head>" + "<body>" + "<div style=\"max-width: 100%; word-wrap: break-word\" class=\"summernoteBoxContent\">" + description + "</div>" + "</body>").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wi-Fi triggers the active probe of isWifiConnectedToInternet, and cellular relies on the
     * network's INTERNET capability. No manager, no active network or any other transport yields
     * false. The just() results emit on the subscribing thread, unlike the probe, which delivers
     * on the main thread.
     */
    public static Observable<Boolean> checkNetworkConnectionObservable(Context context) {
        Observable<Boolean> isConnectedObservable = Observable.just(false);
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    isConnectedObservable = isWifiConnectedToInternet();
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    isConnectedObservable = Observable.just(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
                }
            }
        }

        return isConnectedObservable;
    }

    /**
     * Starts TrueTime's NTP initialization on an io thread and returns at once. IOExceptions are
     * swallowed inside the action, and any other error reaches the empty error consumer. A failed
     * start is silent, so code reading TrueTime must cope with it being uninitialized.
     */
    public void initTrueTime() {
        Completable.fromAction(
                () -> {
                    try {
                        TrueTime.build().initialize();
                    } catch (IOException e) {
                        // initialization failure is ignored
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, e -> {
                });

    }

    /**
     * Returns TrueTimeRx's Single for a fixed NTP host, subscribed on the io scheduler and
     * observed on the Android main thread.
     */
    public Single<Date> getCurrentTime(){
        return TrueTimeRx.build()
                        .initializeRx("time.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
