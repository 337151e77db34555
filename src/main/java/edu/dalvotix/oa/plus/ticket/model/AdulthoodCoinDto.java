/*
 * Wraps one mergeTransactionId string, set by the constructor and mapped by Gson under the same
 * JSON key.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdulthoodCoinDto implements Serializable {

    @SerializedName("mergeTransactionId")
    public String mergeTransactionId;

    public AdulthoodCoinDto(String mergeTransactionId) {
        this.mergeTransactionId = mergeTransactionId;
    }
}
