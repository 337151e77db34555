/*
 * Gson-mapped pricing plan with a name, a price and a quantity, each null when the JSON omits it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutPricingPlanDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public Integer price;
    @SerializedName("quantity")
    public Integer quantity;
}
