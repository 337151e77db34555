/*
 * A program inside a ticket package, given by id, title and status; here the status arrives as a
 * string rather than a number.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPackageProgramDto implements Serializable {
    @SerializedName("programId")
    public String programId;

    @SerializedName("programStatus")
    public String programStatus;

    @SerializedName("programTitle")
    public String programTitle;
}
