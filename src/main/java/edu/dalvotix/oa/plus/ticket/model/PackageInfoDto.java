package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;
import java.util.List;

/**
 * Wrapper-typed fields stay null when unset, so check for null before unboxing Boolean or Integer
 * values.
 */
public class PackageInfoDto extends BaseIdDto {
    @c_2("name")
    public String name;
    @c_2("saleStartTime")
    public Date saleStartTime;
    @c_2("saleEndTime")
    public Date saleEndTime;
    @c_2("isEnableNumberOfTicketPackages")
    public Boolean isEnableNumberOfTicketPackages;
    @c_2("numberOfTicketPackages")
    public Integer numberOfTicketPackages;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("tags")
    public List<String> tags;
    @c_2("isPassed")
    public Boolean isPassed;
    @c_2("remaining")
    public Integer remaining;
    @c_2("ticketPackageCombinations")
    public List<PackageCombineDto> ticketPackageCombinations;
    @c_2("description")
    public String description;
}
