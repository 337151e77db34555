/*
 * One event in the cart: pickup options, prices, cart items and the id and times from BaseDto,
 * plus two checks that decide which notice to show. Both checks read departmentId, startDateTime
 * and endDateTime, use OpenArtsUtil to compare calendars in the Asia/Shanghai zone, and take the
 * current time from a new Joda DateTime.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.gson.annotations.SerializedName;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class CartEventDto
    extends BaseDto {
  /**
   * Checkout type codes 0 and 1; no field of this class stores them.
   */
  public static final int CHECKOUT_TYPE_MULTIPLE = 0;
  public static final int CHECKOUT_TYPE_SEPARATE = 1;
  // 1 => 電子票, 2 => 親領票, 3 => 郵寄票/宅配票, 4 => 宅配票
  public final int PICKUP_TYPE_ELECTRONIC = 1;
  /**
   * Like PICKUP_TYPE_ELECTRONIC, these final fields are not static, so each instance carries its
   * own copy and they can only be read through an instance.
   */
  public final int PICKUP_TYPE_DISTRIBUTION = 2;
  public final int PICKUP_TYPE_MAIL = 3;
  public final int PICKUP_TYPE_DELIVERY = 4;

  @SerializedName(value = "name")
  public String name;
  @SerializedName(value = "venueName")
  public String venueName;
  @SerializedName(value = "programId")
  public String programId;
  /**
   * Both checks below treat 0 as the session-type case, and they unbox this value, so a null
   * departmentId throws NullPointerException there.
   */
  @SerializedName(value = "departmentId")
  public Integer departmentId;
  @SerializedName(value = "shoppingCartType")
  public Integer shoppingCartType;

  @SerializedName(value = "totalPrice")
  public Integer totalPrice;
  @SerializedName(value = "totalQuantity")
  public Integer totalQuantity;
  @SerializedName(value = "savingAmount")
  public Integer savingAmount;

  /**
   * Mapped from the JSON key issuingIds rather than pickupTypes; holds the PICKUP_TYPE_ codes the
   * event offers.
   */
  @SerializedName(value = "issuingIds")
  public List<Integer> pickupTypes;
  @SerializedName(value = "isEnabledCulturalGift")
  public Boolean isEnabledCulturalGift;

  @SerializedName(value = "cartItems")
  public List<CartTicketDto> cartItems;

    /** 圖片 */
    @SerializedName(value = "imageUrl")
    public String imageUrl;
    @SerializedName(value = "description")
    public String description;

  /**
   * 計算票是否電子票
   */
  public boolean isElectronicProvided() {
    // A missing list means no pickup types, so the result is false. contains boxes 1 to an
    // Integer, which matches list entries through equals.
    if (pickupTypes == null) {
      return false;
    } else {
      return pickupTypes.contains(PICKUP_TYPE_ELECTRONIC);
    }
  }

  /**
   * 節目已經開始，需要顯示提示
   * 1. 節目類型為 場次型節目
   * 2. 現在時間已過開始時間
   * 3. 時段 為 當天
   */
  public boolean needShowAlreadyStartNotice() {
    // 条件1-1
    boolean condition1 = departmentId == 0;
    // 条件2-1
    boolean condition2 = OpenArtsUtil.getInstance().isStart(new DateTime().toDate(), startDateTime);
    // 条件3-1
    Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    // startDateTime and endDateTime must be non-null here, because unlike getEventNoticeType this
    // method has no null check and computes all three conditions before combining them.
    calendarStart.setTimeInMillis(startDateTime.getTime() * 1000);
    Calendar calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendarEnd.setTimeInMillis(endDateTime.getTime() * 1000);
    boolean condition3 = OpenArtsUtil.getInstance().isDateSame(calendarStart, calendarEnd);
    // Example: departmentId 0, with isStart and isDateSame both true, gives true; if any one
    // condition is false, the result is false.
    return condition1 && condition2 && condition3;
  }


  /**
   * Picks a notice for an event whose departmentId is 0 from two flags. The first is set when now
   * is past the start and the start and end fall on the same date; the second when now is past the
   * given voucher end. Any other departmentId, or a missing start or end, gives NONE.
   */
  public NoticeType getEventNoticeType(Date voucherEndDateTime) {
    if (departmentId == 0) {
      if (startDateTime == null || endDateTime == null) {
        return NoticeType.NONE;
      }
    } else {
      return NoticeType.NONE;
    }

    boolean todayIsEndingDay = false; // 今天为场次结束日期
    boolean todayIsVoucherEnd = false; // 今日为电子票兑换最后一天

    DateTime nowDateTime = new DateTime();

    Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendarStart.setTimeInMillis(startDateTime.getTime() * 1000);
    Calendar calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
    calendarEnd.setTimeInMillis(endDateTime.getTime() * 1000);

    // 开始日期同为本日开始,且和结束日期为同一天,则结束日期为当日
    if (nowDateTime.isAfter(startDateTime.getTime() * 1000) && OpenArtsUtil.getInstance().isDateSame(calendarStart, calendarEnd)) {
      todayIsEndingDay = true;
    }

    // A null voucher end leaves todayIsVoucherEnd false, so the result can then only be
    // IS_ENDING_TODAY or NONE.
    if (voucherEndDateTime != null && nowDateTime.isAfter(voucherEndDateTime.getTime() * 1000)) {
      todayIsVoucherEnd = true;
    }

    // The case with both flags true is tested first. Example: ending day true and voucher flag
    // false skips the first branch and returns IS_ENDING_TODAY.
    if (todayIsEndingDay && todayIsVoucherEnd) {
      return NoticeType.IS_ENDING_TODAY_AND_REFUND;
    } else if (todayIsEndingDay) {
      return NoticeType.IS_ENDING_TODAY;
    } else if (todayIsVoucherEnd) {
      return NoticeType.IS_ENDING_REFUND;
    } else {
      return NoticeType.NONE;
    }
  }


  /**
   * Results of getEventNoticeType; NONE also covers events with any other departmentId and events
   * with a missing start or end time.
   */
  public enum NoticeType {
    IS_ENDING_TODAY,
    IS_ENDING_REFUND,
    IS_ENDING_TODAY_AND_REFUND,
    NONE,
  }
}
