/*
 * Wraps one Boolean isExpired for JSON; the value may be null when built or read without one.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 查詢是否已過期
public class IsExpiredDto implements Serializable {
    @SerializedName(value = "isExpired")
    public Boolean isExpired;

    public IsExpiredDto(Boolean isExpired) {
        this.isExpired = isExpired;
    }
}
