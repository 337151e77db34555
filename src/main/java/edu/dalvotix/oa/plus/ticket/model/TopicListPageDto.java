/*
 * One page of topic lists together with the next page number, which is a boxed Integer and may be
 * null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicListPageDto implements Serializable {
    @SerializedName("nextPage")
    public Integer nextPage;
    @SerializedName("data")
    public List<TopicListDto> data;
}
