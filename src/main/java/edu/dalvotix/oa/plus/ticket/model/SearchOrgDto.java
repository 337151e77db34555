/*
 * Organizer search hit: the inherited id plus names, language, logo link and a page id, decoded
 * from the same-named JSON keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SearchOrgDto extends BaseIdDto {

    @SerializedName("englishName")
    public String englishName;

    @SerializedName("language")
    public String language;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("pageId")
    public String pageId;
}
