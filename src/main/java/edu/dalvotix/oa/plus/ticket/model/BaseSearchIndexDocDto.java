/*
 * Wraps one search hit: a relevance score plus the matched source and its highlight. The caller
 * picks the types of source and highlight through the two type parameters.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseSearchIndexDocDto<SourceType, HighLightType> implements Serializable {
    @SerializedName(value = "score")
    public Float score;
    @SerializedName(value = "source")
    public SourceType source;
    @SerializedName(value = "highlight")
    public HighLightType highlight;
}
