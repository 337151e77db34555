/*
 * Groups AddItemDto entries for one eventId under an optional ticket package, package combination
 * and target number. Its captcha question and answer are left null by the constructor until
 * assigned.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddCartItems implements Serializable {

    @SerializedName("captchaQuestion")
    public String captchaQuestion;

    @SerializedName("captchaAnswer")
    public String captchaAnswer;

    /**
     * Unannotated, so Gson still writes it under its field name toCart; it starts false.
     */
    public boolean toCart = false;

    @SerializedName("ticketPackageId")
    public String ticketPackageId;

    @SerializedName("ticketPackageCombinationId")
    public String ticketPackageCombinationId;

    @SerializedName("packageTargetNumber")
    public Integer packageTargetNumber;

    @SerializedName("eventId")
    public String eventId;

    @SerializedName("cartItems")
    public List<AddItemDto> cartItems;

    public AddCartItems(String ticketPackageId, String ticketPackageCombinationId, Integer packageTargetNumber, String eventId, List<AddItemDto> cartItems) {
        this.ticketPackageId = ticketPackageId;
        this.ticketPackageCombinationId = ticketPackageCombinationId;
        this.packageTargetNumber = packageTargetNumber;
        this.eventId = eventId;
        this.cartItems = cartItems;
    }
}
