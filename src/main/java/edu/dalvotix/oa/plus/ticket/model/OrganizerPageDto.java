/*
 * Organizer page reference from JSON with a page ID and a type code; the ORGANIZER_TYPE_ constants
 * name codes 1 and 2.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class OrganizerPageDto extends BaseIdDto {

    public static final int ORGANIZER_TYPE_NORMAL = 1;
    public static final int ORGANIZER_TYPE_FLAGSHIP = 2;

    @SerializedName("type")
    public Integer type;

    @SerializedName("pageId")
    public String pageId;
}
