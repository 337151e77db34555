package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.util.Date;
import java.util.List;

/**
 * Counts are boxed Integers with no default, so check for null before unboxing them.
 */
public class SignOutPackageInfoDto extends BaseIdDto {
    @JsonKey("name")
    public String name;
    @JsonKey("description")
    public String description;
    @JsonKey("imageUrl")
    public String imageUrl;
    @JsonKey("numberOfTicketPackages")
    public Integer numberOfTicketPackages;
    @JsonKey("remaining")
    public Integer remaining;
    @JsonKey("saleStartTime")
    public Date saleStartTime;
    @JsonKey("saleEndTime")
    public Date saleEndTime;
    @JsonKey("tags")
    public List<String> tags;
    @JsonKey("ticketPackageCombinations")
    public List<PackageCombineDto> ticketPackageCombinations;
}
