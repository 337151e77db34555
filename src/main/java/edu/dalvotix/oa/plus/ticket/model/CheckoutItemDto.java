/*
 * Gson-mapped summary of a checkout event, with its name, image, venue, total quantity and price,
 * and a list of pricing plans, on top of the BaseTimeDto fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutItemDto extends BaseTimeDto {
    @SerializedName("name")
    public String name;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("venue")
    public String venue;
    @SerializedName("eventTotalQuantity")
    public Integer eventTotalQuantity;
    @SerializedName("eventTotalPrice")
    public Integer eventTotalPrice;
    @SerializedName("pricePlan")
    public List<CheckoutPricingPlanDto> pricePlan;
}
