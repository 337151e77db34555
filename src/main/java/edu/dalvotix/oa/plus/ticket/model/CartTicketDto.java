package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

public class CartTicketDto
    extends BaseIdSeatDto {
  /**
   * Department codes. DEPARTMENT_PROGRAM is the 0 that CartEventDto checks for.
   */
  public static final int DEPARTMENT_PROGRAM = 0;
  public static final int DEPARTMENT_PRODUCT = 1;
  public static final int DEPARTMENT_COUPON = 2;
  public static final int DEPARTMENT_VOUCHER = 3;

  @c_2(value = "pricePlanId")
  public String pricePlanId;
  @c_2(value = "pricePlanName")
  public String pricePlanName;
  @c_2(value = "sectionName")
  public String sectionName;
  @c_2(value = "listedPrice")
  public Integer listedPrice;
  @c_2(value = "price")
  public Integer price;
  @c_2(value = "quantity")
  public Integer quantity;
  @c_2(value = "subTotalPrice")
  public Integer subTotalPrice;
  @c_2(value = "totalDiscountPrice")
  public Integer totalDiscountPrice;
  @c_2(value = "totalPrice")
  public Integer totalPrice;

  /**
   * Coupon data for this ticket. The available and unavailable lists hold coupon ids as strings.
   */
  @c_2(value = "usedEcoupons")
  public List<UsedECouponDto> usedEcoupons;
  @c_2(value = "ticketPackageCurrentDiscount")
  public Float ticketPackageCurrentDiscount;
  @c_2(value = "ticketPackageCurrentPrice")
  public Integer ticketPackageCurrentPrice;

  @c_2(value = "memberEcouponAvailable")
  public Integer memberEcouponAvailable;
  @c_2(value = "availableEcouponIds")
  public List<String> availableEcouponIds;
  @c_2(value = "unavailableEcouponIds")
  public List<String> unavailableEcouponIds;

  @c_2(value = "totalCulturalGiftMinDiscountAmount")
  public Integer totalCulturalGiftMinDiscountAmount;

  @c_2(value = "savingAmount")
  public Integer savingAmount;
    /** 节目名称 */
    public String programName;
    /** 节目类型 */
    public Integer departmentId;

  /**
   * Arguments go in seat order, then id, and are passed unchanged to BaseIdSeatDto.
   */
  public CartTicketDto(
      String floorId, String rowId, String number, String id
  ) {
    super(floorId, rowId, number, id);
  }
}
