/*
 * Wraps one cart item id for JSON under the key cartItemId, set by the constructor.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeprecateCartItem implements Serializable {
    @SerializedName("cartItemId")
    public String cartItemId;

    public DeprecateCartItem(String cartItemId) {
        this.cartItemId = cartItemId;
    }
}
