/*
 * Gson model for a ticket package: name, sale window, image, tags, remaining count, a nested list
 * of PackageCombineDto combinations and a description, on top of the fields BaseIdDto adds.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PackageInfoDto extends BaseIdDto {
    @SerializedName("name")
    public String name;
    @SerializedName("saleStartTime")
    public Date saleStartTime;
    @SerializedName("saleEndTime")
    public Date saleEndTime;
    /**
     * Boxed Boolean and Integer fields stay null when the JSON leaves out the key, so unboxing
     * them needs a null check first.
     */
    @SerializedName("isEnableNumberOfTicketPackages")
    public Boolean isEnableNumberOfTicketPackages;
    @SerializedName("numberOfTicketPackages")
    public Integer numberOfTicketPackages;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("isPassed")
    public Boolean isPassed;
    @SerializedName("remaining")
    public Integer remaining;
    @SerializedName("ticketPackageCombinations")
    public List<PackageCombineDto> ticketPackageCombinations;
    @SerializedName("description")
    public String description;
}
