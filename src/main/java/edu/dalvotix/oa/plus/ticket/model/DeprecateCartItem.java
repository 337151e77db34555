package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Names a single cart item by its cartItemId.
 */
public class DeprecateCartItem implements Serializable {
    @JsonField("cartItemId")
    public String cartItemId;

    public DeprecateCartItem(String cartItemId) {
        this.cartItemId = cartItemId;
    }
}
