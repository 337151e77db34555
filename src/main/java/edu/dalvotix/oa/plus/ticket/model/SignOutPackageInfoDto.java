/*
 * Describes a package: its name, description, image, counts, sale window and tags, plus the list
 * of package combinations it holds, on top of what BaseIdDto provides. Counts are boxed Integer
 * values, so an absent JSON value stays null and must be checked before unboxing.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class SignOutPackageInfoDto extends BaseIdDto {
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("numberOfTicketPackages")
    public Integer numberOfTicketPackages;
    @SerializedName("remaining")
    public Integer remaining;
    @SerializedName("saleStartTime")
    public Date saleStartTime;
    @SerializedName("saleEndTime")
    public Date saleEndTime;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("ticketPackageCombinations")
    public List<PackageCombineDto> ticketPackageCombinations;
}
