/*
 * Holds one event as Gson reads it, plus two client-side values (selected and saleState), and
 * derives display decisions from the event's times. Sections are grouped by price id in
 * groupSections. getSections reads one group, and the two valid-section methods filter that group
 * by the event's online window and by whether each section still has plans. getEventNoticeType and
 * needShowAlreadyStartNotice compare the current time with the inherited startDateTime and
 * endDateTime, reading calendar days in the Asia/Shanghai zone.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

// 活動層級
public class EventDto extends BaseDto {
    public static final int SELECT_TYPE_MANUAL = 0;             // 手選方案
    public static final int SELECT_TYPE_AUTO = 1;               // 自動配位，自動方案
    public static final int SELECT_TYPE_MANUAL_AUTO = 2;        // 手選方案&自動配位

    /**
     * Event status codes; needShowAlreadyStartNotice treats only STATUS_NORMAL (0) as available.
     */
    public static final int STATUS_NORMAL = 0;                  // 活動狀態: 正常
    public static final int STATUS_PAUSE = 1;                   // 活動狀態: 休演
    public static final int STATUS_CANCEL = 2;                  // 活動狀態: 取消
    public static final int STATUS_DELAY = 3;                   // 活動狀態: 延期
    public static final int STATUS_CHANGE = 4;                  // 活動狀態: 更換演出者

    /**
     * Mirrors the STATUS_ codes one to one, for example EXTENSION carries 3 like STATUS_DELAY; the
     * stored value is private and this enum has no accessor for it.
     */
    public enum EventState {
        NORMAL(0),
        PAUSE(1),
        CANCEL(2),
        EXTENSION(3),
        CHANGE_PERFORMER(4);

        private Integer value;

        EventState(Integer value) {
            this.value = value;
        }
    }

    /**
     * getEventNoticeType returns CartEventDto.NoticeType, not this enum, so its result cannot be
     * compared directly with these constants.
     */
    public enum NoticeType {
        IS_ENDING_TODAY,
        IS_ENDING_REFUND,
        IS_ENDING_TODAY_AND_REFUND,
        NONE
    }

    @SerializedName(value = "sectionReferenceUrl")
    public String sectionReferenceUrl;

    @SerializedName(value = "sectionReferenceType")
    public Integer sectionReferenceType;

    @SerializedName(value = "refundTicketDateLimit")
    public Date refundTicketDateLimit;

    @SerializedName(value = "seatSvgUrl")
    public String seatSvgUrl;

    @SerializedName(value = "isMultipleParentSeatingChart")
    public Boolean isMultipleParentSeatingChart;

    public String venue = "";
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "onSaleStartDateTimeToShow")
    public Date onSaleStartDateTimeToShow;
    @SerializedName(value = "onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @SerializedName(value = "onlineStartTime")
    public Date onlineStartTime;
    @SerializedName(value = "onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @SerializedName(value = "onlineEndTime")
    public Date onlineEndTime;
    @SerializedName(value = "showSeatings")
    public Boolean showSeatings;
    @SerializedName(value = "seatingType")
    public Integer seatingType;

    @SerializedName(value = "status")
    public Integer status;

    /**
     * Keyed by price id. The list under the key "default" feeds getDefaultValidSections, and any
     * other key is read through getValidSectionsByPrice.
     */
    @SerializedName(value = "groupSections")
    public Map<String, List<SectionDto>> groupSections;

    @SerializedName(value = "parentSeatingChartUrls")
    public Map<String, ParentSeatingChartUrlDto> parentSeatingChartUrls;

    @SerializedName(value = "quantity")
    public QuantityDto quantity;

    @SerializedName(value = "showRemainingQuantity")
    public boolean showRemainingQuantity;

    @SerializedName(value = "firstPricePlanOnlineStartTime")
    public Date firstPricePlanOnlineStartTime;

    @SerializedName(value = "lastPricePlanOnlineEndTime")
    public Date lastPricePlanOnlineEndTime;

    @SerializedName(value = "hideSeatsBeforeOnSale")
    public Boolean hideSeatsBeforeOnSale;

    /**
     * Client-side flags: selected starts false, and saleState starts AVAILABLE until setSaleState
     * changes it.
     */
    public boolean selected = false;
    private OpenArtsUtil.SaleState saleState = OpenArtsUtil.SaleState.AVAILABLE;

    /**
     * Returns null both when groupSections itself is null and when no group exists for priceId, so
     * callers must null-check; the two valid-section methods do this and turn null into an empty
     * list.
     */
    public List<SectionDto> getSections(String priceId) {
        if (groupSections == null) {
            return null;
        } else {
            return groupSections.get(priceId);
        }
    }

    /**
     * Returns NONE when either time is missing. Otherwise it builds two flags and returns the
     * highest-priority combination, checked in the order below.
     */
    public CartEventDto.NoticeType getEventNoticeType() {
        if (startDateTime == null || endDateTime == null) {
            return CartEventDto.NoticeType.NONE;
        } else {
            DateTime currentTime = new DateTime();
            // 建立開始時間行事曆物件
            Calendar startTimeCa = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            // Both calendars use the Asia/Shanghai zone, so isDateSame compares days as seen there
            // and not in the device zone.
            startTimeCa.setTimeInMillis(startDateTime.getTime() * 1000L);

            // 建立結束時間行事曆物件
            Calendar endTimeCa = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            endTimeCa.setTimeInMillis(endDateTime.getTime() * 1000L);

            // 是否為當日結束 IS_ENDING_TODAY (開始與結束同日)
            boolean isEndingToday = currentTime.isAfter(startDateTime.getTime() * 1000L) && OpenArtsUtil.getInstance().isDateSame(startTimeCa, endTimeCa);
            // 是否涉及退票期限 IS_ENDING_REFUND
            boolean isEndingRefund = refundTicketDateLimit != null && currentTime.isAfter(refundTicketDateLimit.getTime() * 1000L);

            // 1.IS_ENDING_TODAY_AND_REFUND
            if (isEndingToday && isEndingRefund) {
                // Example: the current time is past the start, start and end fall on the same
                // Shanghai day, and the refund limit has passed, so this value is returned. With
                // refundTicketDateLimit null, IS_ENDING_TODAY is the most that can result.
                return CartEventDto.NoticeType.IS_ENDING_TODAY_AND_REFUND;
            }
            // 2.IS_ENDING_TODAY
            else if (isEndingToday) {
                return CartEventDto.NoticeType.IS_ENDING_TODAY;
            }
            // 3.IS_ENDING_REFUND
            else if (isEndingRefund) {
                return CartEventDto.NoticeType.IS_ENDING_REFUND;
            }
            // 4.NONE
            else {
                // Also reached when the start is still in the future, because isEndingToday then
                // stays false even for a same-day event, provided the refund limit is unset or not
                // yet passed.
                return CartEventDto.NoticeType.NONE;
            }
        }
    }

    /**
     * With isDisable true, returns the stored "default" list itself, unfiltered, so edits to the
     * result change groupSections; otherwise it returns a new list. The online-window test reads
     * the event's own onlineStartTime and onlineEndTime, so it passes or fails for every section
     * alike; only the non-empty getValidPlans check differs per section.
     */
    public List<SectionDto> getDefaultValidSections(boolean isDisable) {
        List<SectionDto> sections = Lists.newArrayList();

        if (getSections("default") == null) {
            // A fresh empty list, so this method never returns null.
            return sections;
        }

        if (isDisable) {
            return getSections("default");
        } else {
            // The current time is taken once in the Asia/Shanghai zone and reused for every
            // section in the loop.
            DateTime curDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

            for (SectionDto sectionDto : getSections("default")) {
                // 活動在線時間已到、尚未結束，且有可顯示的方案
                if (OpenArtsUtil.getInstance().isStart(curDateTime.toDate(), onlineStartTime)
                        && !OpenArtsUtil.getInstance().isExpired(curDateTime.toDate(), onlineEndTime)
                        && !sectionDto.getValidPlans(isDisable).isEmpty()) {
                    sections.add(sectionDto);
                }
            }
        }

        return sections;
    }

    /**
     * Same filtering as getDefaultValidSections, but for the group keyed by priceId; an unknown
     * priceId yields an empty list rather than null.
     */
    public List<SectionDto> getValidSectionsByPrice(boolean isDisable, String priceId) {
        List<SectionDto> sections = Lists.newArrayList();

        if (getSections(priceId) == null) {
            return sections;
        }

        if (isDisable) {
            return getSections(priceId);
        } else {
            DateTime curDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

            for (SectionDto sectionDto : getSections(priceId)) {
                // 活動在線時間已到、尚未結束，且有可顯示的方案
                if (OpenArtsUtil.getInstance().isStart(curDateTime.toDate(), onlineStartTime)
                        && !OpenArtsUtil.getInstance().isExpired(curDateTime.toDate(), onlineEndTime)
                        && !sectionDto.getValidPlans(isDisable).isEmpty()) {
                    sections.add(sectionDto);
                }
            }
        }

        return sections;
    }

    /**
     * True only when the passed state equals STATUS_NORMAL, isStart reports the start as reached,
     * and start and end fall on the same Shanghai calendar day. Both startDateTime and endDateTime
     * are dereferenced, so both must be set before calling.
     */
    public boolean needShowAlreadyStartNotice(int currentEventState) {
        boolean isAvailable = currentEventState == STATUS_NORMAL;
        // 1.是否已開演
        boolean isAlreadyStart = OpenArtsUtil.getInstance().isStart(new DateTime().toDate(), startDateTime);
        // 建立開始時間行事曆物件
        Calendar startTimeCa = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        startTimeCa.setTimeInMillis(startDateTime.getTime() * 1000L);

        // 建立結束時間行事曆物件
        Calendar endTimeCa = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        endTimeCa.setTimeInMillis(endDateTime.getTime() * 1000L);
        // 2.開始與結束是否同日
        boolean isSameDay = OpenArtsUtil.getInstance().isDateSame(startTimeCa, endTimeCa);

        return isAvailable && isAlreadyStart && isSameDay;
    }

    public OpenArtsUtil.SaleState getSaleState() {
        return saleState;
    }

    public void setSaleState(OpenArtsUtil.SaleState saleState) {
        this.saleState = saleState;
    }
}
