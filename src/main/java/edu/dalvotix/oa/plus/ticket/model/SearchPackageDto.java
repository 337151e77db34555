package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;
import java.util.List;

/**
 * The sale window (saleStartTime to saleEndTime) is kept apart from startTime and endTime; nothing
 * here checks their order.
 */
public class SearchPackageDto extends BaseIdDto {
    @c_2("description")
    public String description;

    @c_2("endTime")
    public Date endTime;

    @c_2("language")
    public String language;

    @c_2("logoUrl")
    public String logoUrl;

    @c_2("programs")
    public List<SearchPackageProgramDto> programs;

    @c_2("saleEndTime")
    public Date saleEndTime;

    @c_2("saleStartTime")
    public Date saleStartTime;

    @c_2("startTime")
    public Date startTime;

    @c_2("title")
    public String title;
}
