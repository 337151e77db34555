package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * The id comes from BaseIdDto, plus a name, url and alternate text.
 */
public class SeatPreviewDto extends BaseIdDto {
    @c_2("alternateText")
    public String alternateText;

    @c_2("name")
    public String name;

    @c_2("url")
    public String url;
}
