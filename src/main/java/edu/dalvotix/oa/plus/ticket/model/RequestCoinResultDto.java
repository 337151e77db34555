/*
 * Response giving a granted amount as a nullable Float together with a task name.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文化金
 */
public class RequestCoinResultDto implements Serializable {
    @SerializedName("amount")
    public Float amount;

    @SerializedName("taskName")
    public String taskName;
}
