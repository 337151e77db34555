package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class OrganizerPageDto extends BaseIdDto {

    /**
     * Organizer types start at 1, not 0.
     */
    public static final int ORGANIZER_TYPE_NORMAL = 1;
    public static final int ORGANIZER_TYPE_FLAGSHIP = 2;

    @c_2("type")
    public Integer type;

    @c_2("pageId")
    public String pageId;
}
