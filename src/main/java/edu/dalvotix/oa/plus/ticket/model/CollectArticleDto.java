package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;

/**
 * Collected article. Its id comes from BaseIdDto, and startDateTime may be null.
 */
public class CollectArticleDto extends BaseIdDto {
    @c_2("title")
    public String title;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("startDateTime")
    public Date startDateTime;
}
