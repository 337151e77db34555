package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;

/**
 * Both fields are boxed, so either one may be null when its key is absent.
 */
public class QuantityDto implements Serializable {

    @JsonName("remainingQuantity")
    public Integer remainingQuantity;

    @JsonName("unlimited")
    public Boolean unlimited;

}
