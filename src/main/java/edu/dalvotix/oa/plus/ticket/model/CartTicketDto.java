/*
 * One ticket in a cart event: its seat location and id from BaseIdSeatDto, its price plan and
 * section, its prices from listed price through subtotal and discount to total, and the e-coupons
 * used on it or listed for it. programName and departmentId have no SerializedName, so Gson
 * matches them by their field names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartTicketDto
    extends BaseIdSeatDto {
  /**
   * Department codes 0 to 3; CartEventDto treats a departmentId of 0 as the program case in its
   * notice checks.
   */
  public static final int DEPARTMENT_PROGRAM = 0;
  public static final int DEPARTMENT_PRODUCT = 1;
  public static final int DEPARTMENT_COUPON = 2;
  public static final int DEPARTMENT_VOUCHER = 3;

  @SerializedName(value = "pricePlanId")
  public String pricePlanId;
  @SerializedName(value = "pricePlanName")
  public String pricePlanName;
  @SerializedName(value = "sectionName")
  public String sectionName;
  @SerializedName(value = "listedPrice")
  public Integer listedPrice;
  @SerializedName(value = "price")
  public Integer price;
  @SerializedName(value = "quantity")
  public Integer quantity;
  @SerializedName(value = "subTotalPrice")
  public Integer subTotalPrice;
  @SerializedName(value = "totalDiscountPrice")
  public Integer totalDiscountPrice;
  @SerializedName(value = "totalPrice")
  public Integer totalPrice;

  /**
   * E-coupons applied to this ticket as objects, while availableEcouponIds and
   * unavailableEcouponIds refer to coupons only by their id strings.
   */
  @SerializedName(value = "usedEcoupons")
  public List<UsedECouponDto> usedEcoupons;
  @SerializedName(value = "ticketPackageCurrentDiscount")
  public Float ticketPackageCurrentDiscount;
  @SerializedName(value = "ticketPackageCurrentPrice")
  public Integer ticketPackageCurrentPrice;

  @SerializedName(value = "memberEcouponAvailable")
  public Integer memberEcouponAvailable;
  @SerializedName(value = "availableEcouponIds")
  public List<String> availableEcouponIds;
  @SerializedName(value = "unavailableEcouponIds")
  public List<String> unavailableEcouponIds;

  @SerializedName(value = "totalCulturalGiftMinDiscountAmount")
  public Integer totalCulturalGiftMinDiscountAmount;

  @SerializedName(value = "savingAmount")
  public Integer savingAmount;
    /** 节目名称 */
    public String programName;
    /** 节目类型 */
    public Integer departmentId;

  /**
   * Passes the seat and id on in the order BaseIdSeatDto expects (floor, row, number, then id);
   * every other field starts null.
   */
  public CartTicketDto(
      String floorId, String rowId, String number, String id
  ) {
    super(floorId, rowId, number, id);
  }
}
