/*
 * Carries the memberId returned as the result of a binding, which Gson reads from the key
 * memberId.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindingResultDto
        implements Serializable {
    @SerializedName(value = "memberId")
    public String memberId;
}
