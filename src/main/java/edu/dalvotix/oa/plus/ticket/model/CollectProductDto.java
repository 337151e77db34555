/*
 * Page of collected products in which data is a single String, not a list, plus a nullable
 * nextPage.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectProductDto implements Serializable {
    @SerializedName("data")
    public String data;

    @SerializedName("nextPage")
    public Integer nextPage;
}
