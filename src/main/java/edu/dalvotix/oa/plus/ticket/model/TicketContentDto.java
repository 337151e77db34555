/*
 * Represents one ticket as read from JSON, with its price, section, usage, transfer, status and
 * tax fields, and extends BaseIdSeatDto. It adds local display state in private fields that only
 * their getters and setters touch. The int constants form two separate code sets: a TYPE pair
 * valued 0 and 1, and a PURCHASE_TICKET_TYPE trio valued 5 to 7.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TicketContentDto extends BaseIdSeatDto {
    public final static int TYPE_ELECTORNIC = 0;
    public final static int TYPE_PAPER = 1;
    public final static int PURCHASE_TICKET_TYPE_ELECTRONIC = 5;
    public final static int PURCHASE_TICKET_TYPE_PAPER = 6;
    public final static int PURCHASE_TICKET_TYPE_MAIL = 7;

    @SerializedName("price")
    public Integer price;
    @SerializedName("discountPrice")
    public Integer discountPrice;
    @SerializedName("listedPrice")
    public Integer listedPrice;
    @SerializedName("sectionName")
    public String sectionName;
    @SerializedName("pricePlanName")
    public String pricePlanName;
    @SerializedName("serialNum")
    public String serialNum;
    @SerializedName("usedTime")
    public Date usedTime;
    @SerializedName("ecouponRoundDisplayName")
    public String ecouponRoundDisplayName;
    @SerializedName("isUsed")
    public Boolean isUsed;
    @SerializedName("isFirstOwner")
    public Boolean isFirstOwner;
    @SerializedName("subNumber")
    public String subNumber;
    @SerializedName("isTransferring")
    public Boolean isTransferring;
    @SerializedName("ticketPackageId")
    public String ticketPackageId;
    @SerializedName("ticketPackageName")
    public String ticketPackageName;
    @SerializedName("ticketStatusDetail1")
    public String ticketStatusDetail1;
    @SerializedName("ticketStatusDetail2")
    public String ticketStatusDetail2;
    @SerializedName("ticketStatusColor1")
    public String ticketStatusColor1;
    @SerializedName("purchaseTicketType")
    public Integer purchaseTicketType;
    @SerializedName("needIdentify")
    public Boolean needIdentify;
    @SerializedName("ticketType")
    public Integer ticketType;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("token")
    public String token;
    @SerializedName("taxCode")
    public String taxCode;
    @SerializedName("taxCodeDescription")
    public String taxCodeDescription;

    /**
     * Has no SerializedName annotation, unlike the ticket fields above it.
     */
    public Integer departmentId;

    /**
     * Starts as an empty string, not null, so callers can read it before it is ever set.
     */
    private String indexOfTicket = "";
    /**
     * Starts at 1; the getter returns it boxed, while the setter takes a plain int.
     */
    private Integer inspectStatus = 1;
    private String imgUrl;
    private Bitmap qrcode;
    /**
     * Boxed and unset by default, so isValid returns null until setValid is called.
     */
    private Boolean valid;
    /**
     * These position flags are primitives that default to false. Their getters box them and their
     * setters unbox a Boolean, so passing null to setHead, setFoot or setSingle throws a
     * NullPointerException.
     */
    private boolean isHead = false;
    private boolean isFoot = false;
    private boolean isSingle = false;
    private boolean isSelected = false;

    /**
     * Passes the four strings unchanged to the parent constructor; no field of this class is set
     * here, so each keeps its declared default.
     */
    public TicketContentDto(String usedTime, String ecoupon, String purchase, String isUsed) {
        super(usedTime, ecoupon, purchase, isUsed);
    }

    public String getIndexOfTicket() {
        return indexOfTicket;
    }

    public Integer getInspectStatus() {
        return inspectStatus;
    }

    public void setIndexOfTicket(String indexOfTicket) {
        this.indexOfTicket = indexOfTicket;
    }

    public void setInspectStatus(int inspectStatus) {
        this.inspectStatus = inspectStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Boolean isValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Boolean isHead() {
        return isHead;
    }

    public void setHead(Boolean head) {
        isHead = head;
    }

    public Boolean isFoot() {
        return isFoot;
    }

    public void setFoot(Boolean foot) {
        isFoot = foot;
    }

    public Boolean isSingle() {
        return isSingle;
    }

    public void setSingle(Boolean single) {
        isSingle = single;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
