/*
 * Short form of a topic content item with an Integer type, display texts, image, url and
 * department id. The lowercase constants give names to the ints 0 to 3.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class TopicItemBriefDto extends BaseIdDto {
    public final static int program = 0;
    public final static int article = 1;
    public final static int pack = 2;
    public final static int link = 3;

    @SerializedName("type")
    public Integer type;
    @SerializedName("name")
    public String name;
    @SerializedName("displayCategory")
    public String displayCategory;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("departmentId")
    public Integer departmentId;
}
