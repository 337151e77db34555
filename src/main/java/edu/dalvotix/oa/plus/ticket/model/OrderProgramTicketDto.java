/*
 * A bought ticket within an order program, combining BaseSeatDto seat data with price, discount,
 * package, shipping and refund-display fields decoded from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class OrderProgramTicketDto extends BaseSeatDto {
    @SerializedName("orderId") public String orderId;
    @SerializedName("ticketPackageId") public String ticketPackageId;
    @SerializedName("ticketPackageName") public String ticketPackageName;
    @SerializedName("ticketStatusDetail") public String ticketStatusDetail;
    /**
     * Read from the JSON key "logisticInfo" into the field named shipmentInfo.
     */
    @SerializedName("logisticInfo") public ShipmentInfoDto shipmentInfo;
    @SerializedName("price") public Integer price;
    @SerializedName("pricePlanName") public String pricePlanName;
    @SerializedName("sectionName") public String sectionName;
    @SerializedName("isHistory") public Boolean isHistory;
    @SerializedName("listedPrice") public Integer listedPrice;
    @SerializedName("discountPrice") public Integer discountPrice;
    @SerializedName("culturalGiftDeductAmount") public Integer culturalGiftDeductAmount;
    @SerializedName("ecouponRoundDisplayName") public String ecouponRoundDisplayName;
    @SerializedName("subNumber") public String subNumber;
    @SerializedName("taxCode") public String taxCode;
    @SerializedName("showRedirectTickets") public Boolean showRedirectTickets;
    @SerializedName("showRefundDetail") public Boolean showRefundDetail;
    /**
     * Has no SerializedName, so Gson matches it by the field name departmentId under its default
     * naming.
     */
    public Integer departmentId;

    /**
     * Hands the floor, row and column strings to BaseSeatDto's constructor; every field declared
     * in this class starts as null.
     */
    public OrderProgramTicketDto(String floor, String rowString, String colString) {
        super(floor, rowString, colString);
    }
}
