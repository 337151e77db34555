package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * The id comes from BaseIdDto; the other fields are strings, null until set.
 */
public class SearchOrgDto extends BaseIdDto {

    @c_2("englishName")
    public String englishName;

    @c_2("language")
    public String language;

    @c_2("logoUrl")
    public String logoUrl;

    @c_2("name")
    public String name;

    @c_2("pageId")
    public String pageId;
}
