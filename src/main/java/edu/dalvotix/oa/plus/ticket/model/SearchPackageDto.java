/*
 * Ticket-package search hit that adds a title, description, logo, language, the bundled programs
 * and two time windows to the inherited id.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SearchPackageDto extends BaseIdDto {
    @SerializedName("description")
    public String description;

    @SerializedName("endTime")
    public Date endTime;

    @SerializedName("language")
    public String language;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("programs")
    public List<SearchPackageProgramDto> programs;

    /**
     * Sale start and sale end are separate fields from startTime and endTime, and each is decoded
     * on its own.
     */
    @SerializedName("saleEndTime")
    public Date saleEndTime;

    @SerializedName("saleStartTime")
    public Date saleStartTime;

    @SerializedName("startTime")
    public Date startTime;

    @SerializedName("title")
    public String title;
}
