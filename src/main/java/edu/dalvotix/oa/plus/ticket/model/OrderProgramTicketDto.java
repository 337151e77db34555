package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class OrderProgramTicketDto extends BaseSeatDto {
    @c_2("orderId") public String orderId;
    @c_2("ticketPackageId") public String ticketPackageId;
    @c_2("ticketPackageName") public String ticketPackageName;
    @c_2("ticketStatusDetail") public String ticketStatusDetail;
    /**
     * The key is logisticInfo while the field is named shipmentInfo. Rename one without the other
     * and the value stops mapping.
     */
    @c_2("logisticInfo") public ShipmentInfoDto shipmentInfo;
    @c_2("price") public Integer price;
    @c_2("pricePlanName") public String pricePlanName;
    @c_2("sectionName") public String sectionName;
    @c_2("isHistory") public Boolean isHistory;
    @c_2("listedPrice") public Integer listedPrice;
    @c_2("discountPrice") public Integer discountPrice;
    @c_2("culturalGiftDeductAmount") public Integer culturalGiftDeductAmount;
    @c_2("ecouponRoundDisplayName") public String ecouponRoundDisplayName;
    @c_2("subNumber") public String subNumber;
    @c_2("taxCode") public String taxCode;
    @c_2("showRedirectTickets") public Boolean showRedirectTickets;
    @c_2("showRefundDetail") public Boolean showRefundDetail;
    /**
     * Has no key annotation, unlike the fields above.
     */
    public Integer departmentId;

    /**
     * The seat position comes from the floor, row and column strings passed to the base class.
     */
    public OrderProgramTicketDto(String floor, String rowString, String colString) {
        super(floor, rowString, colString);
    }
}
